/*
 * Tests the forgot-password flow that starts from the login screen. forgetScreen reaches the main
 * screen and opens login from the Mine tab. It can first register a number, then drops the token
 * so the flow runs as a guest, and taps the forgot-password link. Each test types a number and
 * waits for the server's reply, which either starts the second screen or comes back as a toast. On
 * the second screen the test enters the code the servers hold for that number. The servers' login
 * then shows which password is in force.
 */
package com.k12n.activity;

import static com.k12n.activity.LoginActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.k12n.AppTest;
import com.k12n.R;
import com.k12n.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Forgot password, from the login screen: the number, the SMS code, the new password. */
public class ForgetPasswordActivityTest extends AppTest {

    /**
     * With registerFirst null no one is registered. Otherwise the number is registered with
     * RegisterActivityTest.PASS, so a test can later prove that this password stopped working.
     */
    static ForgetPasswordActivity forgetScreen(String registerFirst) {
        MainActivity main = reachMain();
        LoginActivity login = LoginActivityTest.loginFromMine(main);
        if (registerFirst != null) {
            RegisterActivity reg = RegisterActivityTest.registerScreen(login);
            RegisterActivityTest.register(reg, registerFirst, RegisterActivityTest.PASS);
            // The token is removed only after the register screen has finished, so the login
            // screen that follows is used as a guest's.
            waitFor(reg::isFinishing);
            SharedPreferencesUtil.remove(app(), "token");
        }
        login.findViewById(R.id.tv_forget_password).performClick();
        return (ForgetPasswordActivity) open(login);
    }

    @Test
    public void setANewPasswordWithTheSmsCode() {
        // A number registered just for this test, so changing its password leaves the seed
        // member's password alone.
        ForgetPasswordActivity forget = forgetScreen("13900000041");
        ((EditText) forget.findViewById(R.id.et_phone)).setText("13900000041");
        forget.findViewById(R.id.btn_next).performClick();
        // The second screen starts only once the server has answered the number check, hence the
        // wait.
        waitFor(() -> shadowOf(forget).peekNextStartedActivity() != null);
        ForgetPasswordSecondActivity second = (ForgetPasswordSecondActivity) open(forget);
        assertEquals("账号：13900000041", ((TextView) second.findViewById(R.id.tv_account)).getText().toString());
        // the code is sent as the screen opens
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) second.findViewById(R.id.et_code)).setText(servers.smsCode("13900000041"));
        ((EditText) second.findViewById(R.id.et_password)).setText("newpass99");
        second.findViewById(R.id.btn_login).performClick();
        waitFor(second::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(forget.isFinishing());
        // servers.login returns null on a refused login: the new password works and the registered
        // one no longer does.
        assertNotNull(servers.login("13900000041", "newpass99"));
        assertNull(servers.login("13900000041", RegisterActivityTest.PASS));
    }

    @Test
    public void refusals() {
        ForgetPasswordActivity forget = forgetScreen(null);
        EditText phone = forget.findViewById(R.id.et_phone);
        phone.setText("1380000000");
        // Ten digits, one short of a phone number: the next button stays disabled.
        assertTrue(!forget.findViewById(R.id.btn_next).isEnabled());
        phone.setText("23800000001");
        forget.findViewById(R.id.btn_next).performClick();
        // Eleven digits that do not form a mobile number are refused by the app before any
        // request, so the toast is asserted without waiting.
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
        phone.setText("13900000049");
        forget.findViewById(R.id.btn_next).performClick();
        // A well-formed number the server does not know: the refusal comes in the reply, and no
        // screen is started.
        waitFor(() -> "该手机号不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(forget).peekNextStartedActivity());

        // the seed member: a wrong code and a weak password are refused, the password stays
        phone.setText("13800000001");
        forget.findViewById(R.id.btn_next).performClick();
        waitFor(() -> shadowOf(forget).peekNextStartedActivity() != null);
        ForgetPasswordSecondActivity second = (ForgetPasswordSecondActivity) open(forget);
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())); // the code sent as the screen opens
        ((EditText) second.findViewById(R.id.et_code)).setText(servers.smsCode("13800000001"));
        ((EditText) second.findViewById(R.id.et_password)).setText("12345678");
        // The right code but a digits-only password is refused by the app itself, so the toast is
        // already there.
        second.findViewById(R.id.btn_login).performClick();
        assertEquals("请设置8～25位包含字母数字的密码", ShadowToast.getTextOfLatestToast());
        ((EditText) second.findViewById(R.id.et_code)).setText("000000".equals(servers.smsCode("13800000001")) ? "111111" : "000000");
        ((EditText) second.findViewById(R.id.et_password)).setText("abcd1234");
        second.findViewById(R.id.btn_login).performClick();
        // The code typed always differs from the one the servers hold: "111111" if theirs is
        // "000000", else "000000".
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The seed member still logs in with its old password.
        assertNotNull(servers.login("student", "123456"));
    }
}
