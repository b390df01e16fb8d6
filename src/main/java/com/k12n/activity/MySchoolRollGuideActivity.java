/*
 * Runs a two-step guide. The first tap on ll hides iv1 and shows iv2. A tap while iv1 is no longer
 * visible stores false under is_first_guide_school_roll and closes the screen. Back presses do
 * nothing, so tapping through is the only way out.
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

public class MySchoolRollGuideActivity extends Activity {
    @InjectView(R.id.ll)
    LinearLayout ll;
    @InjectView(R.id.iv_1)
    ImageView iv1;
    @InjectView(R.id.iv_2)
    ImageView iv2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myschoolroll_guide);
        // Must follow setContentView so the ids resolve in the inflated layout.
        ButterKnife.inject(this);
    }

    @OnClick(R.id.ll)
    public void onViewClicked() {
        if (iv1.getVisibility()==View.VISIBLE){
            iv1.setVisibility(View.GONE);
            iv2.setVisibility(View.VISIBLE);
        }else{
            SharedPreferencesUtil.putBoolean(getApplicationContext(),"is_first_guide_school_roll",false);
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        // 引导页显示时屏蔽返回键
    }
}
