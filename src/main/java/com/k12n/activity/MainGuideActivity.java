/*
 * Two-step first-run guide. The first tap on the container hides iv1 and shows iv2. The next tap
 * stores "is_first_guide_home" as false and finishes. Back presses are swallowed, so tapping
 * through is the only way to leave.
 */
package com.k12n.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.k12n.R;
import com.k12n.util.SharedPreferencesUtil;

public class MainGuideActivity extends Activity {
    @InjectView(R.id.ll)
    LinearLayout ll;
    @InjectView(R.id.iv_1)
    ImageView iv1;
    @InjectView(R.id.iv_2)
    ImageView iv2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_guide);
        ButterKnife.inject(this);


    }

    @OnClick(R.id.ll)
    public void onViewClicked() {
        // The visibility of iv1 tracks the current step. If iv1 starts hidden, the first tap
        // already finishes the guide.
        if ( iv1.getVisibility()==View.VISIBLE){
            iv1.setVisibility(View.GONE);
            iv2.setVisibility(View.VISIBLE);
        }else{
            /**
             * 保存首次进入软件引导,关闭
             */
            SharedPreferencesUtil.putBoolean(getApplicationContext(),"is_first_guide_home",false);
            finish();
        }
    }

    /**
     * Omitting super keeps the activity open when back is pressed.
     */
    @Override
    public void onBackPressed() {
        /**
         * 屏蔽返回键
         */
    }
}
