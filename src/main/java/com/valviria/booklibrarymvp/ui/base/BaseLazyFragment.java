/*
 * Runs a subclass's initLazyView at most once, when the fragment first becomes visible, and passes
 * the saved state when it is being restored. The mInited flag, shared by onActivityCreated and
 * onHiddenChanged, guards the single call. onCreate keeps the saved bundle, so a first show
 * through hide/show can still pass it.
 */
package com.valviria.booklibrarymvp.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

/***
 * 懒加载的Fragment: 首次可见时才调用initLazyView
 */
public abstract class BaseLazyFragment extends BaseFragment {
    private static final long WAIT_TIME = 2000L;
    private long TOUCH_TIME = 0;

    /**
     * Set true right before each initLazyView call, so a later onHiddenChanged(false) does not
     * repeat it.
     */
    private boolean mInited = false;
    private Bundle mSavedInstanceState;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState == null) {
            // 正常的走到Fragment的onActivityCreated时会走这个分支
            if (!isHidden()) {
                mInited = true;
                // A fragment added hidden skips this and waits for onHiddenChanged(false).
                initLazyView(null);
            }
        } else if (isSupportVisible()) {
            // 当前Fragment是可见的，但是Activity被摧毁了
            // 接下来走到Fragment的onActivityCreated时就会来到这个分支
            mInited = true;
            initLazyView(savedInstanceState);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    /**
     * 1. 当使用fragment hide 和 show 方法, 这个方法会因为fragment是否隐藏而调用到
     *
     * 2. 当mInited=true 说明fragment的initLazyView方法已经被调到了,整个类只能调用一次
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!mInited && !hidden) {
            mInited = true;
            initLazyView(mSavedInstanceState);
        }
    }


    protected abstract void initLazyView(@Nullable Bundle savedInstanceState);
}
