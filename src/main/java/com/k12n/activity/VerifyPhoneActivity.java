/*
 * Screen where the user enters a phone number and a verification code. Tapping send checks the
 * number and starts a 60-second countdown drawn on the send button. Tapping verify checks the
 * number again and compares the entered code with server_code. Text watchers on both fields enable
 * the verify button only while both hold non-blank text, and a touch override hides the soft
 * keyboard when the user taps outside the focused input. The static instance field exposes the
 * live activity and is cleared on destroy.
 */
package com.k12n.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.k12n.R;
import com.k12n.tinker.app.SampleApplicationLike;
import com.k12n.util.LogUtil;
import com.k12n.util.ToastUtil;

public class VerifyPhoneActivity extends AppCompatActivity implements View.OnClickListener {
    private Context context;
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this activity.
     */
    public static VerifyPhoneActivity instance = null;
    @InjectView(R.id.iv_titlebar_left)
    ImageView ivTitlebarLeft;
    @InjectView(R.id.tv_titlebar_left)
    TextView tvTitlebarLeft;
    @InjectView(R.id.tv_titlebar_center)
    TextView tvTitlebarCenter;
    @InjectView(R.id.iv_titlebar_center)
    ImageView ivTitlebarCenter;
    @InjectView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;
    @InjectView(R.id.iv_titlebar_right)
    ImageView ivTitlebarRight;
    @InjectView(R.id.titlebar)
    RelativeLayout titlebar;
    @InjectView(R.id.et_phone)
    EditText etPhone;
    @InjectView(R.id.btn_send_code)
    Button btnSendCode;
    @InjectView(R.id.et_code)
    EditText etCode;
    @InjectView(R.id.btn_verify)
    Button btnRegister;
    /**
     * Expected code for verify; any value not equal to the trimmed input, null included, is
     * treated as a wrong code.
     */
    private String server_code;
    /**
     * Holds the latest countdown so onDestroy can cancel it; each countDowm call replaces it.
     */
    private TimeCount timeCount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify);
        // Must follow setContentView, because inject looks up every annotated id in the content
        // view and throws if one is missing.
        ButterKnife.inject(this);
        context = this;
        instance = this;
        initUI();

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks, which would otherwise keep updating btnSendCode after
        // the activity is gone.
        if (timeCount != null) {
            timeCount.cancel();
        }
        // A newer instance may already have replaced the static reference; clearing it only when
        // it is this keeps that newer one reachable.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void initUI() {
        tvTitlebarCenter.setVisibility(View.VISIBLE);
        ivTitlebarLeft.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setText("验证手机号");
        ivTitlebarLeft.setOnClickListener(this);
        btnSendCode.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        // Both watchers run the same check after every edit: if the trimmed phone or code is
        // empty, the verify button is greyed and disabled; otherwise it is red and enabled. For
        // example, a filled-in phone with a code of only spaces stays disabled, because the code
        // trims to "".
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etPhone.getText().toString().trim().equals("") || etCode.getText().toString().trim().equals("")) {
                    btnRegister.setBackgroundResource(R.drawable.shape_myhome_rec_red_no);
                    btnRegister.setEnabled(false);
                } else {
                    btnRegister.setBackgroundResource(R.drawable.shape_myhome_rec_red);
                    btnRegister.setEnabled(true);
                }

            }
        });
        // Same rule as the phone watcher, so editing either field re-evaluates both.
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etPhone.getText().toString().trim().equals("") || etCode.getText().toString().trim().equals("")) {
                    btnRegister.setBackgroundResource(R.drawable.shape_myhome_rec_red_no);
                    btnRegister.setEnabled(false);
                } else {
                    btnRegister.setBackgroundResource(R.drawable.shape_myhome_rec_red);
                    btnRegister.setEnabled(true);
                }

            }
        });

    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; any other id does nothing.
        switch (v.getId()) {
            case R.id.iv_titlebar_left:
                finish();
                break;
            case R.id.btn_send_code:
                getServerCode();
                break;
            case R.id.btn_verify:
                verify();
                break;


        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast. First the phone must pass
     * registerUtil.isPhoneNumber, then the trimmed code must equal server_code exactly;
     * String.equals gives false when server_code is null. A mismatch also logs both values under
     * TAG.
     */
    private void verify() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (!SampleApplicationLike.registerUtil.isPhoneNumber(phone)) {
            ToastUtil.makeText(context, "请输入正确的手机号！");
            return;
        }
        if (!code.equals(server_code)) {
            LogUtil.e(TAG, code + "," + server_code);
            ToastUtil.makeText(context, "请输入正确的验证码！");
            return;
        }

    }

    /**
     * Only a number accepted by isPhoneNumber starts the countdown; an invalid one shows a toast
     * and leaves the button as it was.
     */
    private void getServerCode() {
        String phone = etPhone.getText().toString().trim();
        if (!SampleApplicationLike.registerUtil.isPhoneNumber(phone)) {
            ToastUtil.makeText(context, "请输入正确的手机号！");
            return;
        }
        countDowm();
    }

    /**
     * Drives the send button's look. onTick shows the remaining whole seconds in a grey,
     * non-clickable state, and onFinish restores a red, clickable resend label.
     */
    class TimeCount extends CountDownTimer {
        @Override
        public void onTick(long millisUntilFinished) {
            btnSendCode.setClickable(false);
            // Integer division floors, so 59,400 ms left shows "59秒".
            btnSendCode.setText(millisUntilFinished / 1000 + "秒");
            btnSendCode.setTextColor(Color.parseColor("#cccccc"));
            btnSendCode.setBackgroundResource(R.drawable.shape_myhome_rec_red_no);
        }

        @Override
        public void onFinish() {
            btnSendCode.setClickable(true);
            btnSendCode.setText("重新发送");
            btnSendCode.setTextColor(Color.parseColor("#e01b2b"));
            btnSendCode.setBackgroundResource(R.drawable.shape_myhome_rec_red);
        }

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            //参数依次为总时长,和计时的时间间隔
        }


    }

    /**
     * 定义计时器，多少秒执行完毕，每隔多少秒执行一次
     */
    private void countDowm() {
        // 60000 ms in total with a 1000 ms interval gives about one tick per second for a minute.
        timeCount = new TimeCount(60000, 1000);
        timeCount.start();
    }

    private static final String TAG = "VerifyPhoneActivity";

    /***********************
     * dispatchTouchEvent begin
     **********************************/
//    点击空白区域，输入法消失
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Keyboard hiding is checked only on ACTION_DOWN, before the normal dispatch, so the
        // touched view still receives the event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its
     * on-window bounds; null or non-EditText focus returns false, so the keyboard stays. The
     * bounds are exclusive. With the field at left 20, top 300 and size 600×100, a touch at (100,
     * 350) is inside and gives false, while (100, 500) gives true; a touch exactly on x = 20 also
     * counts as outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }
    /***********************
     * dispatchTouchEvent end
     **********************************/
}
