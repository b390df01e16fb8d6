/*
 * Displays the terms-of-service screen, a static layout with a titled bar and a back arrow.
 * onCreate sets the layout, injects the views and then sets up the title bar. This screen sends no
 * network request, and the code never sets tvContent, so it shows whatever the layout gives it.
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

/**
 * @ClassName: MyAboutUsTermsOfServiceActivity
 * @Description: 服务条款
 */
public class MyAboutUsTermsOfServiceActivity extends BaseActivity implements View.OnClickListener {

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
    @InjectView(R.id.tv_content)
    TextView tvContent;

    private Context context;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_about_us_terms_of_service);
        // Must follow setContentView and come before init, which uses the injected title views.
        ButterKnife.inject(this);

        context = this;
        init();
    }

    private void init() {
        tvTitlebarCenter.setVisibility(View.VISIBLE);
        ivTitlebarLeft.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setText("服务条款");
        ivTitlebarLeft.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the back arrow uses this listener; clicks with any other id do nothing.
        if (id == R.id.iv_titlebar_left) {
            finish();
        }
    }
}
