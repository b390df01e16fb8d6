/*
 * Shows a feedback form with a type spinner and a text box, and submits it through
 * FeedbackPresenter. onCreate builds the four spinner options and creates the presenter with this
 * fragment as its BaseView. initView wires the spinner, which records the chosen option's value in
 * mType, and the submit button, which opens a progress dialog and uploads. The presenter's result
 * comes back through onSuccess or onFail; both close the dialog, and onSuccess also leaves the
 * screen.
 */
package com.valviria.zdbooklibrary.ui.fragment.third.child.setting;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.valviria.booklibrarymvp.model.bean.SpinnerType;
import com.valviria.booklibrarymvp.ui.base.BaseBackFragment;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.booklibrarymvp.view.BaseView;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.mvp.presenter.FeedbackPresenter;
import com.valviria.zdbooklibrary.ui.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FeedbackFragment extends BaseBackFragment implements BaseView {

    private Toolbar mToolbar;
    private TextView mToolTitle;
    private Spinner spinner;
    private EditText editText;
    private Button button;
    private FeedbackPresenter mPresenter;
    /**
     * List order must match spinner positions, because onItemSelected indexes this list directly
     * by position.
     */
    private List<SpinnerType> spinnerTypes = new ArrayList<>();
    private SpinnerAdapter spinnerAdapter;
    private ProgressDialog mProgressDialog;
    /**
     * Value 1 belongs to the "please choose" prompt, so a submit is refused until another option
     * is picked.
     */
    private int mType = 1;
    private int mUserId =0;


    private void initView(View root) {
        mToolbar = root.findViewById(R.id.toolbar);
        mToolTitle = root.findViewById(R.id.title_tv);
        spinner = root.findViewById(R.id.spinner);
        editText = root.findViewById(R.id.feedback_et);
        button = root.findViewById(R.id.save_bt);

        mToolTitle.setText("意见反馈");
        initToolbarNav(mToolbar);

        spinnerAdapter = new SpinnerAdapter();

        spinnerAdapter.setTypes(spinnerTypes);
        spinner.setAdapter(spinnerAdapter);
        // The spinner starts on the prompt entry, at index 0.
        spinner.setSelection(0, true);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.d("debug", "spinner onItemSelected");
                if (spinnerTypes != null) {
                    // The adapter was given this same list, so a spinner position is also an index
                    // into it.
                    SpinnerType spinnerType = spinnerTypes.get(position);
                    mType = spinnerType.value;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Log.d("debug", "spinner onNothingSelected");
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The prompt entry still being selected shows a reminder toast and does not
                // upload.
                if(mType == 1){
                    ToastUtil.showToast("请选择反馈类型");

                }else {
                    String content = editText.getText().toString();
                    // A new dialog is created for each submit; the presenter callbacks below
                    // dismiss it and clear the field.
                    mProgressDialog = new ProgressDialog(_mActivity);
                    mProgressDialog.setMessage("正在加载……");
                    mProgressDialog.show();
                    // Option values are shifted down by one before upload. For example, "发现bug"
                    // (value 3) is sent as type 2, so the three real categories go out as 1 to 3.
                    mPresenter.uploadData(mUserId,content,mType-1);
                }

            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Values 1 to 4 follow list order; only the first one is the prompt.
        SpinnerType type1 = new SpinnerType("请选择反馈类型", 1);
        SpinnerType type2 = new SpinnerType("改进建议", 2);
        SpinnerType type3 = new SpinnerType("发现bug", 3);
        SpinnerType type4 = new SpinnerType("其他", 4);

        spinnerTypes.add(type1);
        spinnerTypes.add(type2);
        spinnerTypes.add(type3);
        spinnerTypes.add(type4);

        Bundle args = getArguments();
        if (args != null) {
            mUserId = args.getInt("userId");
        }
        // Created before the view exists, so mPresenter is already set by the time the submit
        // button can be clicked.
        mPresenter = new FeedbackPresenter(this);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_feedback, container, false);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onFail(int code, String msg) {
        // The null check allows a callback to arrive when no dialog is open. Clearing the field
        // keeps a later callback from dismissing the dialog twice.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        ToastUtil.showToast(msg);
    }

    @Override
    public void onSuccess(String result) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        ToastUtil.showToast("提交成功");

        // After a successful submit, the fragment closes itself by triggering the activity's back
        // handling.
        _mActivity.onBackPressed();

    }

    public static FeedbackFragment newInstance(int userId) {

        FeedbackFragment fragment = new FeedbackFragment();
        Bundle args = new Bundle();
        // The "userId" key must match the one read in onCreate; without arguments, the user id
        // stays 0.
        args.putInt("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }
}
