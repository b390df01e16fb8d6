/*
 * Shows the after-sale page: a titlebar reading "售后", a back arrow and a single text view.
 * onCreate sets the layout and injects the views before init runs, because init reads the injected
 * fields. The activity itself is the back arrow's click listener, and its onClick finishes the
 * screen.
 */
package com.k12n.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.k12n.R;

public class MyOrderAfterSaleActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "MyOrderAfterSaleActivity";
    private Context context;
    @InjectView(R.id.tv_titlebar_center)
    TextView tvTitlebarCenter;
    @InjectView(R.id.iv_titlebar_center)
    ImageView ivTitlebarCenter;
    @InjectView(R.id.iv_titlebar_left)
    ImageView ivTitlebarLeft;
    @InjectView(R.id.iv_titlebar_right)
    ImageView ivTitlebarRight;
    @InjectView(R.id.tv_titlebar_left)
    TextView tvTitlebarLeft;
    @InjectView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;
    @InjectView(R.id.titlebar)
    RelativeLayout titlebar;
    @InjectView(R.id.tv)
    TextView tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_after_sale);
        ButterKnife.inject(this);
        context = this;
        init();
    }

    private void init() {
        tvTitlebarCenter.setVisibility(View.VISIBLE);
        ivTitlebarLeft.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setText("售后");
        // Registering this sends arrow clicks into onClick below, which works out the source from
        // the view id.
        ivTitlebarLeft.setOnClickListener(this);
    }


    /**
     * onResume and onPause only call super and add no behavior.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the back arrow's id is handled; a click from any other view matches no case and
            // does nothing.
            case R.id.iv_titlebar_left:
                finish();
                break;
        }
    }
}
