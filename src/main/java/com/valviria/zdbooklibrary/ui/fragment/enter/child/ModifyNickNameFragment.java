/*
 * Shows an editable nickname prefilled from the arguments and, when the done menu item is tapped,
 * hands the edited text back as a fragment result before closing itself. newInstance stores the
 * starting nickname, onCreate copies it into mNickName, and onCreateView inflates the layout and
 * runs initView, which fills the field and wires the toolbar. The result bundle uses the same
 * "nickName" key as the arguments.
 */
package com.valviria.zdbooklibrary.ui.fragment.enter.child;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.valviria.booklibrarymvp.ui.base.BaseBackFragment;
import com.valviria.booklibrarymvp.ui.myview.ClearableEditText;
import com.valviria.booklibrarymvp.utils.ImageUtil;
import com.valviria.zdbooklibrary.R;

public class ModifyNickNameFragment extends BaseBackFragment {

    private ClearableEditText mClearableEditText;
    private Toolbar mToolbar;
    private TextView mTitleTextView;
    /**
     * Holds the starting value until the view is built, and the final value once done is tapped;
     * stays empty when the fragment has no arguments.
     */
    private String mNickName = "";


    private void initView(View view) {
        mToolbar = (Toolbar) view.findViewById(R.id.toolbar);
        mTitleTextView = (TextView) view.findViewById(R.id.title_tv);

        mClearableEditText = (ClearableEditText) view.findViewById(R.id.nick_name_et);
        mClearableEditText.setText(mNickName);
        // Puts the cursor after the last character so typing adds to the existing nickname.
        mClearableEditText.setSelection(mClearableEditText.getText().length());

        mTitleTextView.setText("修改昵称");
        mTitleTextView.setTextColor(_mActivity.getResources().getColor(R.color.white));
        initToolbarFinishMenu(mToolbar);

    }

    /**
     * Callers should create the fragment here so that onCreate finds the nickname under the
     * "nickName" key.
     */
    public static ModifyNickNameFragment newInstance(String nickName) {

        Bundle args = new Bundle();
        args.putString("nickName",nickName);
        ModifyNickNameFragment fragment = new ModifyNickNameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    protected void initToolbarFinishMenu(Toolbar toolbar) {
        toolbar.setNavigationIcon(ImageUtil.tintDrawable(_mActivity, R.drawable.ic_arrow_back_white_24dp, R.color.white));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });

        // The menu supplies the done item checked below; the listener returns true for every item,
        // so all menu clicks count as handled.
        toolbar.inflateMenu(R.menu.menu_picker);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_picker_done) {

                    mNickName = mClearableEditText.getText().toString();
                    Bundle bundle = new Bundle();
                    bundle.putString("nickName", mNickName);
                    // The result is set before onBackPressed pops this fragment, so the caller
                    // receives the edited text together with RESULT_OK.
                    setFragmentResult(RESULT_OK, bundle);
                    _mActivity.onBackPressed();
                }
                return true;
            }
        });
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null) {
            mNickName = bundle.getString("nickName");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_modify_nickname, container, false);
        initView(view);
        return view;
    }
}
