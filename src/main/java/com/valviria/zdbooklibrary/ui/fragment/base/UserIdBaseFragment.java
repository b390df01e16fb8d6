/*
 * Stores a user id in the fragment arguments under "userId" and reads it into mUserId in onCreate,
 * so the id has to be added before the fragment is created.
 */
package com.valviria.zdbooklibrary.ui.fragment.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * 需要用户id的列表页基类: 用户id放在参数"userId"中, onCreate时读出到mUserId
 */
public abstract class UserIdBaseFragment extends MultiTypeStateLayoutBaseFragment {
    protected int mUserId;

    /**
     * 把用户id加入参数
     */
    public void addUserId(int userId) {
        // Existing arguments are kept and extended rather than replaced.
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
        }
        args.putInt("userId", userId);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // A missing key reads as 0, the same result as having no arguments at all.
            mUserId = args.getInt("userId");
        }
    }
}
