/*
 * Hosts one of three home sections on a single screen, chosen by the type string given to
 * getInstance. getInstance puts type, title and the isShowYdtk flag into the intent and starts
 * this activity for a result with request code 18. initData reads those extras back, sets the
 * toolbar title and adds the matching fragment to R.id.content. Leaving through the toolbar's left
 * button or back sets result code 18 for the caller. When a screen opened from here returns 100 or
 * 18, KotlinUtilsKt.isStudentCodeYesOrNO runs.
 */
package com.k12n.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.k12n.R;
import com.k12n.activity.BaseQuickActivity;
import com.k12n.customview.ToolBarView;
import com.k12n.fragment.HomeListenFragment;
import com.k12n.fragment.HomeStudyFragment;
import com.k12n.fragment.HomeSubscribeFragment;
import com.k12n.fragment.NewHomeStudyFragment;
import com.k12n.solicit.SolicitFragment;
import com.k12n.util.KotlinUtilsKt;

public class StartsActivity extends BaseQuickActivity {
    private HomeSubscribeFragment mHomeSubscribeFragment;
    private HomeStudyFragment mHomeStudyFragment;
    private NewHomeStudyFragment mNewHomeStudyFragment;
    private HomeListenFragment mHomeListenFragment;
    private ToolBarView tbv;
    private SolicitFragment mSolicitFragment;

    //1征订 2学习 3听力
    private String mType = "";
    private String mTitle = "";
    private boolean mIsShowYdtk;

    /**
     * Static launcher that returns nothing. The caller's onActivityResult gets request code 18
     * when this screen closes.
     */
    public static void getInstance(Activity context, String type, String title, boolean isShowYdtk) {
        Intent intent = new Intent(context, StartsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("isShowYdtk", isShowYdtk);
        context.startActivityForResult( intent, 18);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_starts;
    }

    @Override
    public void initView() {
        tbv = findViewById(R.id.tbv);
    }

    @Override
    public void initData() {
        // tbv is only assigned in initView, so this method relies on initView having run before
        // it.
        mType = getIntent().getStringExtra("type");
        mTitle = getIntent().getStringExtra("title");
        mIsShowYdtk = getIntent().getBooleanExtra("isShowYdtk", false);

        tbv.setCenterText(mTitle);
        tbv.setOnClick(new ToolBarView.OnClick() {
            @Override
            public void OnclickLeft() {
                // Sets the same result code 18 as onBackPressed, so the caller gets one result
                // however the user leaves.
                setResult(18);
                finish();
            }

            @Override
            public void OnclickRight() {

            }
        });

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // Only "1", "2" and "3" add a fragment; any other type leaves R.id.content empty. Example:
        // type "2" with isShowYdtk true puts isShow=true into NewHomeStudyFragment's arguments.
        if (mType.equals("1")) {
            mSolicitFragment = new SolicitFragment();
            Bundle bundle = new Bundle();
            bundle.putString("name",mTitle);
            // For type 1 the passed title goes to the fragment as "name". The toolbar shows a
            // fixed heading instead, replacing the setCenterText call above.
            tbv.setCenterText("学生征订");
            mSolicitFragment.setArguments(bundle);
            // show() after add() makes the fragment visible in the same transaction, and each
            // branch commits its own transaction.
            fragmentTransaction.add(R.id.content, mSolicitFragment).show(mSolicitFragment).commit();
        } else if (mType.equals("2")) {
            mNewHomeStudyFragment = new NewHomeStudyFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isShow",mIsShowYdtk);
            mNewHomeStudyFragment.setArguments(bundle);
            fragmentTransaction.add(R.id.content, mNewHomeStudyFragment).show(mNewHomeStudyFragment).commit();
        } else if (mType.equals("3")){
            mHomeListenFragment = new HomeListenFragment();
            fragmentTransaction.add(R.id.content, mHomeListenFragment).show(mHomeListenFragment).commit();
        }

    }

    @Override
    public void sendRequestHttp() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks only resultCode, not requestCode, so any child screen that returns 100 or 18
        // triggers the student-code check.
        if (resultCode == 100 || resultCode == 18) {
            KotlinUtilsKt.isStudentCodeYesOrNO(StartsActivity.this);
        }
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it.
        setResult(18);
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mNewHomeStudyFragment = null;
        mHomeSubscribeFragment = null;
    }

}
