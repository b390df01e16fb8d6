/*
 * Abstract base for screens with a bottom container, R.id.bottom_container, that holds an
 * OccupiedFragment. onCreate shows that fragment right after the base setup. showQuickControl
 * reuses a fragment already present in the container before creating a new one, so repeated calls
 * or recreation do not stack copies. getResources pins the font scale at 1, so text sized in sp
 * ignores the system font-size setting in every subclass.
 */
package com.k12n.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.fragment.app.FragmentTransaction;

import com.k12n.R;
import com.k12n.customview.AudioPlayer.BottomFragment;
import com.k12n.fragment.OccupiedFragment;

public abstract class MusicBottomBaseActivity extends BaseQuickActivity {
    public OccupiedFragment mOccupiedFragment;
    private BottomFragment fragment;
    private String TAG = "MusicBottomBaseActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showQuickControl(true);
    }

    /**
     * Does not call super, so Activity's default restoring of saved view state is skipped here.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * When the system font scale is not 1, the configuration is set to 1. For example, with a
     * system scale of 1.3, sp text is drawn as if the scale were 1. On API 17 and later the
     * resources come from a configuration context, and scaledDensity is reset to density times 1.
     * Older versions update the existing resources in place.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        //字体缩放固定为 1，不跟随系统字体大小设置
        Configuration config = res.getConfiguration();
        DisplayMetrics dm = res.getDisplayMetrics();
        if (res != null && config.fontScale != 1) {
            config.fontScale = 1f;
            if (Build.VERSION.SDK_INT >= 17) {
                res = createConfigurationContext(config).getResources();
                dm.scaledDensity = dm.density * config.fontScale;
            } else {
                res.updateConfiguration(config, dm);
            }
        }
        return res;
    }

    /**
     * 是否显示底部容器中的 Fragment
     *
     * @param isShow true 显示，false 隐藏
     */
    protected void showQuickControl(boolean isShow) {
        // Picks up an OccupiedFragment the fragment manager already holds in the container before
        // deciding. commitAllowingStateLoss avoids an exception when the call comes after state
        // was saved, at the cost of that change not being kept in saved state.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mOccupiedFragment == null
                && getSupportFragmentManager().findFragmentById(R.id.bottom_container) instanceof OccupiedFragment) {
            mOccupiedFragment = (OccupiedFragment) getSupportFragmentManager().findFragmentById(R.id.bottom_container);
        }
        if (isShow) {
            // Adds a fragment the first time, then only shows it afterwards. Hiding does nothing
            // when no fragment exists.
            if (mOccupiedFragment == null) {
                mOccupiedFragment = new OccupiedFragment();
                transaction.add(R.id.bottom_container, mOccupiedFragment)
                        .commitAllowingStateLoss();
            } else {
                transaction.show(mOccupiedFragment).commitAllowingStateLoss();
            }
        } else {
            if (mOccupiedFragment != null) {
                transaction.hide(mOccupiedFragment).commitAllowingStateLoss();
            }
        }
    }

}
