/*
 * Shows a refund explanation form built on the suggestions layout. It hides the upload, image list
 * and two other views of that layout, counts characters as the user types, and raises the keyboard
 * shortly after opening. The submit button checks the trimmed text and, if it is not empty,
 * returns it to the caller under "instruction_data" with result code 102, then closes. A confirm
 * dialog and a feedback request to the member feedback endpoint also read the same text field.
 * Network requests and the keyboard timer are cancelled in onDestroy.
 */
package com.k12n.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.allen.library.SuperTextView;
import com.k12n.R;
import com.k12n.customview.RoundCornerDialog;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.net.bean.datainfobean.BaseMsgInfo;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.Timer;
import java.util.TimerTask;

public class InstructionActivity extends BaseActivity implements View.OnClickListener{
    //退款说明页面
    private static final String TAG = "MySuggestionsActivity";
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
    @InjectView(R.id.et_suggestion)
    EditText etSuggestion;
    @InjectView(R.id.stv_text_amount)
    SuperTextView stv_text_amount;

    /**
     * The result code the caller receives; setResult sends it together with the intent that
     * carries "instruction_data".
     */
    private static final int RESULT_CODE = 102;
    private Context context;
    /**
     * Kept so onDestroy can cancel the keyboard task if the screen closes before the task's delay
     * has passed.
     */
    private Timer timer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_suggestions);
        ButterKnife.inject(this);
        context = this;
        init();
        // These views belong to the shared suggestions layout and are not used here, so they are
        // hidden. They are reached with findViewById because they have no injected fields.
        findViewById(R.id.stv_img_uploading).setVisibility(View.GONE);
        findViewById(R.id.recycler).setVisibility(View.GONE);
        findViewById(R.id.actv_my_back).setVisibility(View.GONE);
        findViewById(R.id.actv_my_problem).setVisibility(View.GONE);
        // The submit button's listener is set here rather than through the injector, because the
        // button has no bound field.
        findViewById(R.id.btn_submit_suggestion).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitData();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_titlebar_left://返回按钮
                finish();
                break;
        }
    }
    /**
     * Must run after ButterKnife.inject, since every view it touches is an injected field.
     */
    private void init() {
        ivTitlebarLeft.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setVisibility(View.VISIBLE);
        tvTitlebarRight.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setText("退款说明");
        tvTitlebarRight.setText("完成");
        tvTitlebarRight.setVisibility(View.GONE);
        ivTitlebarLeft.setOnClickListener(this);
        tvTitlebarRight.setOnClickListener(this);
        timer = new Timer();//延迟弹出键盘
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) etSuggestion.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(etSuggestion, 0);
            }
        }, 500);
        etSuggestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Counts the trimmed text, so leading and trailing spaces are left out: "  hello "
            // shows "5/1000", and text made only of spaces shows "0/1000".
            @Override
            public void afterTextChanged(Editable s) {
                if (!etSuggestion.getText().toString().trim().equals("")) {
                    int wordCount = etSuggestion.getText().toString().trim().length();
                    stv_text_amount.setRightString(wordCount + "/1000");
                } else {
                    stv_text_amount.setRightString("0/1000");
                }
            }
        });
    }

    /**
     * Builds a two-button confirmation dialog. Confirm dismisses it, rereads the trimmed text, and
     * either shows a toast for empty input or sends the text through toFeedBack. Cancel only
     * dismisses the dialog.
     */
    private void showSubmitDialog() {
        View view1 = View.inflate(context, R.layout.dialog_two_btn, null);
        final RoundCornerDialog roundCornerDialog = new RoundCornerDialog(context, 0, 0, view1, R.style.RoundCornerDialog);
        roundCornerDialog.show();
        roundCornerDialog.setCanceledOnTouchOutside(false);
        roundCornerDialog.setOnKeyListener(keylistener);
        TextView te = (TextView) view1.findViewById(R.id.tv_message);
        // The cast requires tv_message's parent in dialog_two_btn to be a RelativeLayout. The
        // height of 200 and the margins of 15 are pixel values, as LayoutParams sizes are.
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) te.getLayoutParams();
        param.height = 200;
        param.leftMargin = 15;
        param.rightMargin = 15;
        te.setLayoutParams(param);
        te.setGravity(Gravity.CENTER);
        TextView tv_logout_confirm = (TextView) view1.findViewById(R.id.tv_logout_confirm);
        TextView tv_logout_cancel = (TextView) view1.findViewById(R.id.tv_logout_cancel);
        te.setText("确定要提交吗？");
        tv_logout_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roundCornerDialog.dismiss();
                String feedback = etSuggestion.getText().toString().trim();
                if (feedback.equals("")) {
                    ToastUtil.makeText(context, "请提出您的宝贵建议！");
                } else {
                    toFeedBack(feedback);
                }
            }
        });

        tv_logout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roundCornerDialog.dismiss();
            }
        });

    }

    /**
     * Consumes back key events with a repeat count of zero, so a plain back press does not close
     * the dialog. Together with setCanceledOnTouchOutside(false), this means the dialog is left
     * through its buttons. Returning false for other keys keeps their default handling.
     */
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        //点击返回键
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                return true;
            }
            return false;
        }
    };
    /**
     * An empty or whitespace-only entry stops here with a toast. Otherwise the trimmed text, not
     * the raw field content, is handed back.
     */
    private void submitData() {
        String instruction_data = etSuggestion.getText().toString().trim();
        if (instruction_data.equals("")) {
            ToastUtil.makeText(context, "请填写退款说明！");
        } else {
            toBack(instruction_data);
        }
    }

    private void toBack(String instruction_data) {
        Intent intent = new Intent();
        intent.putExtra("instruction_data", instruction_data);
        setResult(RESULT_CODE, intent); //返回码102、返回数据
        // Finishing right after setResult delivers code 102 and the text to a caller that started
        // this screen for a result.
        finish();
    }

    /**
     * 网络请求，提交反馈意见给服务器
     *
     * @param feedback    内容反馈
     */
    private void toFeedBack(final String feedback) {
        String token = SharedPreferencesUtil.getString(context, "token", "");
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("feedback", feedback);

        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_feedback&op=feedback_add", this, params, new DialogCallback<ResponseBean<BaseMsgInfo>>(this, true, false) {
            @Override
            public void onSuccess(Response<ResponseBean<BaseMsgInfo>> response) {
                // The toast text is the msg field of the response's data object. The screen then
                // closes without setting a result.
                String msg = response.body().data.getMsg();
                ToastUtil.makeText(context, msg);
                finish();
            }

        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkGo requests tagged with this activity; each request here hands the activity to
        // OkUtil.postRequest.
        OkGo.getInstance().cancelTag(this);
        // Cancelling the timer drops the keyboard task if it has not run yet.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
