/*
 * Lets the user change their nickname. On create it binds the views, prefills the field from the
 * stored username (or the mobile number if that is empty), and asks for the soft keyboard after
 * 500 ms. The delete icon appears or disappears as the trimmed text becomes non-empty or empty.
 * The right title text opens a confirmation dialog that cannot be dismissed with back or an
 * outside touch. Confirming posts the trimmed name with the stored token; on success it shows the
 * server's message, sets result code 10 and finishes, which tells the profile screen to reload.
 */
package com.k12n.activity;

import android.content.Context;
import android.content.DialogInterface;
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

public class MyEditPersonalInformationUsernameActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = MyEditPersonalInformationUsernameActivity.class.getSimpleName();
    @InjectView(R.id.iv_titlebar_left)
    ImageView ivTitlebarLeft;
    @InjectView(R.id.iv_titlebar_right)
    ImageView ivTitlebarRight;
    @InjectView(R.id.tv_titlebar_center)
    TextView tvTitlebarCenter;
    @InjectView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;
    @InjectView(R.id.et_username)
    EditText etUsername;
    @InjectView(R.id.titlebar)
    RelativeLayout titlebar;
    @InjectView(R.id.iv_delete)
    ImageView ivDelete;
    @InjectView(R.id.iv_titlebar_center)
    ImageView ivTitlebarCenter;
    @InjectView(R.id.tv_titlebar_left)
    TextView tvTitlebarLeft;
    /**
     * Holds this activity and is used for preferences, the dialog and the toasts.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_edit_personal_information_username);
        // Injection must follow setContentView because it looks the views up in that layout, and
        // init must follow injection because it uses the bound fields.
        ButterKnife.inject(this);
        context = this;
        init();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the nickname request if it is still running when the screen closes.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void init() {
        tvTitlebarCenter.setVisibility(View.VISIBLE);
        ivTitlebarLeft.setVisibility(View.VISIBLE);
        tvTitlebarRight.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setText("修改昵称");
        tvTitlebarRight.setText("确定");
        // These entries are written by the profile screen after it loads the user data.
        String username = SharedPreferencesUtil.getString(context, "username", "");
        String mobile = SharedPreferencesUtil.getString(context, "mobile", "");
        // Example: username "" and mobile "5551234" put "5551234" in the field with the cursor
        // after its 7th character; if both are empty, the field is cleared.
        if (username != null && !username.equals("")) {
            etUsername.setText(username);
            etUsername.setSelection(username.length());
        } else {
            if (mobile != null && !mobile.equals("")) {
                etUsername.setText(mobile);
                etUsername.setSelection(mobile.length());
            } else {
                etUsername.setText("");
            }
        }

        ivTitlebarLeft.setOnClickListener(this);
        tvTitlebarRight.setOnClickListener(this);
        ivDelete.setOnClickListener(this);

        //自动弹出键盘
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                timer.cancel();
                InputMethodManager inputMethodManager =
                        (InputMethodManager) etUsername.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(etUsername, 0);
            }
        }, 500);

        // The watcher is added after the prefill, so the text set above does not change the delete
        // icon; its starting visibility comes from the layout until the first edit.
        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so input made only of spaces hides the delete icon.
                String content = etUsername.getText().toString().trim();
                if (!content.equals("")) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_titlebar_left:
                finish();
                break;
            case R.id.tv_titlebar_right:
                //修改昵称
                showChangeDialog();
                break;
            case R.id.iv_delete:
                // Clearing the text also triggers afterTextChanged, which hides the icon as well.
                etUsername.setText("");
                ivDelete.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 显示修改昵称的dialog
     */
    private void showChangeDialog() {
        View view = View.inflate(context, R.layout.dialog_two_btn, null);
        final RoundCornerDialog roundCornerDialog = new RoundCornerDialog(context, 0, 0, view, R.style.RoundCornerDialog);
        roundCornerDialog.show();
        // Together with keylistener, this leaves the two buttons as the only way to close the
        // dialog.
        roundCornerDialog.setCanceledOnTouchOutside(false);
        //设置dialog按返回键时不会消失
        roundCornerDialog.setOnKeyListener(keylistener);
        TextView tv_message = view.findViewById(R.id.tv_message);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_message.getLayoutParams();
        // These LayoutParams values are in pixels: a 200 px tall message area with 15 px side
        // margins.
        layoutParams.height = 200;
        layoutParams.leftMargin = 15;
        layoutParams.rightMargin = 15;
        tv_message.setLayoutParams(layoutParams);
        tv_message.setGravity(Gravity.CENTER);
        //给确定取消按钮添加监听事件
        TextView tv_confirm = view.findViewById(R.id.tv_logout_confirm);
        TextView tv_cancel = view.findViewById(R.id.tv_logout_cancel);
        tv_message.setText("确定要修改昵称吗？");
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //修改昵称
                roundCornerDialog.dismiss();
                // The dialog is dismissed before validation, so empty input only shows a toast and
                // the user must tap confirm again.
                String token = SharedPreferencesUtil.getString(context, "token", "");
                String username = etUsername.getText().toString().trim();
                // Trimming means a name of only spaces counts as empty and is never sent.
                if (username.equals("")) {
                    ToastUtil.makeText(context, "请输入昵称！");
                } else {
                    changeName(token, username);
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击不修改昵称
                roundCornerDialog.dismiss();
            }
        });
    }

    /**
     * 修改昵称
     *
     * @param token
     * @param username
     */
    private void changeName(String token, String username) {
        // Without a stored token no request is made and the user sees no message.
        if (token != null && !token.isEmpty()) {
            HttpParams params = new HttpParams();
            params.put("token", token);
            params.put("username", username);

            OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_index&op=member_edit", this, params,
                    new DialogCallback<ResponseBean<BaseMsgInfo>>(this, true, true) {
                        @Override
                        public void onSuccess(Response<ResponseBean<BaseMsgInfo>> response) {
                            BaseMsgInfo bean = response.body().data;
                            String msg = bean.getMsg();
                            ToastUtil.makeText(context, msg);
                            // Result code 10 is the value the profile screen checks before it
                            // reloads; setResult must come before finish for it to be delivered.
                            setResult(10);
                            finish();
                        }
                    });
        }

    }

    /**
     * Keeps the confirmation dialog open when back is pressed.
     */
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
            // Returning true for back key events with repeat count 0 consumes both the press and
            // the release; other keys fall through to the dialog's default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false; //默认返回 false
            }

        }
    };
}
