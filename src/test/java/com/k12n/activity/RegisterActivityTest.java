/*
 * Tests registration by SMS code, its refusals, and reactivating a cancelled account. register
 * fills the screen with the code the test server says it sent, so each test goes through the real
 * send-code and register requests. Cancelling is done by a direct member request through post,
 * which also sets up students when needed. A second registration of a cancelled number then brings
 * up the reactivation dialog. If the account kept students, confirming it leads to a screen that
 * must have one ticked, and a network failure there ends at the login screen. The last test routes
 * the register screen's result back to login after an unknown-account login.
 */
package com.k12n.activity;

import static com.k12n.activity.LoginActivityTest.confirmDialog;
import static com.k12n.activity.LoginActivityTest.dialogSays;
import static com.k12n.activity.LoginActivityTest.loginFromMine;
import static com.k12n.activity.LoginActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.k12n.AppTest;
import com.k12n.R;
import com.k12n.global.IOConstant;
import com.k12n.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Register with an SMS code, and re-activate a cancelled account (with and without kept students). */
public class RegisterActivityTest extends AppTest {
    /**
     * Password used for every registration here and by other test classes; it has letters and
     * digits and 8 characters, unlike the digits-only one that registerRefusals expects to be
     * refused.
     */
    static final String PASS = "abc12345";

    /**
     * Opens the register screen from the login screen and returns it.
     */
    static RegisterActivity registerScreen(LoginActivity login) {
        login.findViewById(R.id.ll_register).performClick();
        return (RegisterActivity) open(login);
    }

    /** Types the phone, asks for the code, types what the phone received and the password, and registers. */
    static void register(RegisterActivity reg, String mobile, String pass) {
        ((EditText) reg.findViewById(R.id.et_phone)).setText(mobile);
        // The code is only read once the server has recorded one for this number and the sent
        // toast has shown, so the typed code matches what was sent.
        reg.findViewById(R.id.btn_send_code).performClick();
        waitFor(() -> servers.smsCode(mobile) != null && "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) reg.findViewById(R.id.et_code)).setText(servers.smsCode(mobile));
        ((EditText) reg.findViewById(R.id.et_password)).setText(pass);
        ((CheckBox) reg.findViewById(R.id.cb)).setChecked(true);
        // The checkbox is ticked before registering; only the password and code decide the
        // refusals tested below.
        reg.findViewById(R.id.btn_register).performClick();
    }

    /** Test-side: a member's request straight to the shop server (setting up what another screen does). */
    static void post(String actOp, String form) throws IOException {
        // Turns "act/op" into the shop's query form, so "logout/index_logout" becomes
        // act=logout&op=index_logout.
        HttpURLConnection c = (HttpURLConnection) new URL(IOConstant.DOMAIN + "mobileapi2/index.php?act=" + actOp.replace("/", "&op="))
                .openConnection();
        // Marks the connection for output, so the form is sent as the request body.
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            // The member's token is appended to the form, so the request acts for whoever the app
            // is logged in as.
            o.write((form + "&token=" + SharedPreferencesUtil.getToken()).getBytes(StandardCharsets.UTF_8));
        }
        // Reads the reply to its end and discards it; the request is only known to be complete
        // once the reply has been read.
        try (InputStream in = c.getInputStream()) {
            while (in.read() >= 0) ;
        }
    }

    /**
     * A new number registers, the screen finishes with the register result, the token and mobile
     * are kept, and the server accepts the login.
     */
    @Test
    public void registerWithAnSmsCode() {
        LoginActivity login = loginFromMine(reachMain());
        RegisterActivity reg = registerScreen(login);
        register(reg, "13900000011", PASS);
        waitFor(reg::isFinishing);
        // Login expects this result code from the register screen.
        assertEquals(RegisterActivity.STATE_REGISTER, shadowOf(reg).getResultCode());
        assertFalse(SharedPreferencesUtil.getToken().isEmpty());
        assertEquals("13900000011", SharedPreferencesUtil.getString(app(), "mobile", ""));
        assertNull(SharedPreferencesUtil.getString(app(), "input_password", null)); // the password is not kept on the phone
        // A non-null login from the server means the number and password were stored.
        assertNotNull(servers.login("13900000011", PASS));
    }

    @Test
    public void registerRefusals() {
        // Each refusal happens on the same open screen, and the test checks that none of them logs
        // the user in.
        LoginActivity login = loginFromMine(reachMain());
        RegisterActivity reg = registerScreen(login);
        ((EditText) reg.findViewById(R.id.et_phone)).setText("1390000");
        reg.findViewById(R.id.btn_send_code).performClick();
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
        assertNull(servers.smsCode("1390000"));
        // A password of digits alone is refused with the password-rule toast, after a real code
        // was sent for this number.
        register(reg, "13900000012", "12345678");
        assertEquals("请设置8～25位包含字母数字的密码", ShadowToast.getTextOfLatestToast());
        ((EditText) reg.findViewById(R.id.et_code)).setText("000000".equals(servers.smsCode("13900000012")) ? "111111" : "000000");
        ((EditText) reg.findViewById(R.id.et_password)).setText(PASS);
        // The code typed above is chosen to differ from the one sent: 111111 if the sent code is
        // 000000, otherwise 000000; the server then answers with the wrong-code toast.
        reg.findViewById(R.id.btn_register).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // the seed member's number is taken
        ((EditText) reg.findViewById(R.id.et_phone)).setText("13800000001");
        reg.findViewById(R.id.btn_send_code).performClick();
        waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // None of the refused attempts may finish the screen or leave a token.
        assertFalse(reg.isFinishing());
        assertTrue(SharedPreferencesUtil.getToken().isEmpty());
    }

    @Test
    public void aCancelledAccountIsReactivated() throws IOException {
        // Registers, cancels the account, and registers the same number again, which offers
        // reactivation.
        LoginActivity login = loginFromMine(reachMain());
        RegisterActivity reg = registerScreen(login);
        register(reg, "13900000013", PASS);
        waitFor(reg::isFinishing);
        // Cancels the account on the server for the member just registered; the token is then
        // removed locally, as the app would be logged out.
        post("logout/index_logout", "member_id=" + SharedPreferencesUtil.getUserId());
        SharedPreferencesUtil.remove(app(), "token");
        // A cancelled account can no longer log in with its password.
        assertNull(servers.login("13900000013", PASS));

        reg = registerScreen(login);
        register(reg, "13900000013", PASS);
        waitFor(() -> dialogSays("该账号已注销，是否重新激活？"));
        confirmDialog("该账号已注销，是否重新激活？");
        waitFor(() -> !SharedPreferencesUtil.getToken().isEmpty());
        // Reactivating an account with no students goes straight to the main screen.
        assertEquals(MainActivity.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(servers.login("13900000013", PASS));
    }

    /** Registers the mobile with one student, cancels the account, registers it again and reactivates: the screen asking which students are its own. */
    private static AccountIdentityActivity askedWhichStudentsAreItsOwn(String mobile, String student) throws IOException {
        // Shared setup for the two tests with kept students.
        LoginActivity login = loginFromMine(reachMain());
        RegisterActivity reg = registerScreen(login);
        register(reg, mobile, PASS);
        waitFor(reg::isFinishing);
        // Saves one student on the account before cancelling it, so reactivation has a student to
        // ask about.
        post("member_index/member_student_save", "member_truename=" + student + "&member_school_id=1&member_grade=3&member_class=2");
        post("logout/index_logout", "member_id=" + SharedPreferencesUtil.getUserId());
        SharedPreferencesUtil.remove(app(), "token");

        reg = registerScreen(login);
        register(reg, mobile, PASS);
        waitFor(() -> dialogSays("该账号已注销，是否重新激活？"));
        confirmDialog("该账号已注销，是否重新激活？");
        // Confirming reactivation for an account with students opens the identity screen instead
        // of the main screen.
        AccountIdentityActivity who = (AccountIdentityActivity) open(reg);
        RecyclerView list = who.findViewById(R.id.rlView);
        // Waits for the list to hold the single student saved above.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        return who;
    }

    @Test
    public void aCancelledAccountWithStudentsIsAskedWhichAreItsOwn() throws IOException {
        AccountIdentityActivity who = askedWhichStudentsAreItsOwn("13900000014", "李小明");
        RecyclerView list = who.findViewById(R.id.rlView);
        // Confirming with no student ticked is refused with a toast.
        tap(who.getWindow().getDecorView(), "确定");
        assertEquals("请至少勾选一个选项", ShadowToast.getTextOfLatestToast());
        // The list is measured and laid out by hand at 1000 by 1000 so its row exists and can be
        // tapped by its name.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        tap(list, "李小明");
        tap(who.getWindow().getDecorView(), "确定");
        // Once a student is ticked, confirming logs in and goes to the main screen.
        waitFor(() -> !SharedPreferencesUtil.getToken().isEmpty());
        assertEquals(MainActivity.class.getName(), shadowOf(who).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(servers.login("13900000014", PASS));
    }

    @Test
    public void aFailedCheckOfTheKeptStudentsGoesBackToLogin() throws IOException {
        AccountIdentityActivity who = askedWhichStudentsAreItsOwn("13900000015", "王小红");
        RecyclerView list = who.findViewById(R.id.rlView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        tap(list, "王小红");
        String domain = IOConstant.DOMAIN;
        // DOMAIN is static and shared, so it is swapped only around the tap and restored in the
        // finally block, or later requests in the run would also fail.
        IOConstant.DOMAIN = unreachableBase(); // the network fails: no server's error reply
        try {
            tap(who.getWindow().getDecorView(), "确定");
            // The wait ends when the failed check starts a screen, which must be the login screen
            // with no token kept.
            waitFor(() -> shadowOf(who).peekNextStartedActivity() != null);
        } finally {
            IOConstant.DOMAIN = domain;
        }
        assertEquals(LoginActivity.class.getName(), shadowOf(who).getNextStartedActivity().getComponent().getClassName());
        assertTrue(SharedPreferencesUtil.getToken().isEmpty());
    }

    /** Registering from the offer after an unknown account's login brings the user back out of the login screen. */
    @Test
    public void registeringFromTheUnknownAccountOfferEndsTheLogin() {
        // An unknown number's login offers registration; the register screen's result is then
        // handed back to login by hand.
        LoginActivity login = loginFromMine(reachMain());
        LoginActivityTest.typeAndLogIn(login, "13900000012", PASS, true);
        waitFor(() -> dialogSays("该账号不存在，是否立即去注册？"));
        confirmDialog("该账号不存在，是否立即去注册？");
        // The intent login started for a result is kept, so the register screen's result can be
        // delivered to it later.
        android.content.Intent i = shadowOf(login).peekNextStartedActivityForResult().intent;
        RegisterActivity reg = (RegisterActivity) open(login);
        register(reg, "13900000012", PASS);
        waitFor(reg::isFinishing);
        // Hands the register screen's result code and intent to login, which must then finish.
        shadowOf(login).receiveResult(i, shadowOf(reg).getResultCode(), shadowOf(reg).getResultIntent());
        assertTrue(login.isFinishing());
    }
}
