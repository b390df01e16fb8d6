/*
 * Tests logging in from the mine tab, logins that are refused, and logging in again after a stored
 * token is rejected. The helpers build the next started activity from its recorded intent, type
 * the account and set the agreement checkbox before tapping login, and find a shown dialog by its
 * tv_message text so a test can confirm it. The first test hands the login's result back to
 * MainActivity through receiveResult, which is what brings up the weak password prompt on the main
 * screen.
 */
package com.k12n.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.k12n.AppTest;
import com.k12n.R;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.util.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in through the gate of the tabs, the refusals, and the relogin when the token is no longer good. */
public class LoginActivityTest extends AppTest {

    @Before
    public void freshLoginPrompt() {
        // DialogCallback.isNoLoginDialog is a static field, so it keeps its value from one test to
        // the next; each test starts it at 0.
        DialogCallback.isNoLoginDialog = 0;
    }

    /** Opens the screen the app asked for (by startActivityForResult or startActivity). */
    static Activity open(Activity from) {
        // The class named by the recorded intent's component is loaded by name and built with that
        // same intent, so the new activity gets its extras.
        Intent i = shadowOf(from).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
            return Robolectric.buildActivity(c, i).setup().get();
        } catch (ClassNotFoundException e) {
            // A class that cannot be loaded fails the test instead of returning null.
            throw new AssertionError(e);
        }
    }

    static LoginActivity loginFromMine(MainActivity main) {
        tap(main.bottomNavigationBar, "我的");
        // A guest tapping 我的 is sent to login, so the next started activity is the LoginActivity.
        return (LoginActivity) open(main);
    }

    static void typeAndLogIn(LoginActivity login, String user, String pass, boolean agreed) {
        ((EditText) login.findViewById(R.id.et_username)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(pass);
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(agreed);
        login.findViewById(R.id.btn_login).performClick();
    }

    /** A dialog up on the screen that shows this message, or null. */
    static Dialog dialogWith(String message) {
        // Only dialogs that are still showing count, and the whole message must match, so a
        // dismissed dialog with the same text is not found again. With no match, confirmDialog
        // dereferences null.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(R.id.tv_message) != null
                    && message.contentEquals(((TextView) d.findViewById(R.id.tv_message)).getText())) return d;
        return null;
    }

    static boolean dialogSays(String message) {
        return dialogWith(message) != null;
    }

    static void confirmDialog(String message) {
        dialogWith(message).findViewById(R.id.tv_logout_confirm).performClick();
    }

    @Test
    public void logInFromTheMineTabThenTheWeakPasswordPrompt() {
        MainActivity main = reachMain();
        LoginActivity login = loginFromMine(main);
        typeAndLogIn(login, "student", "123456", true);
        // A successful login finishes the login screen, and the token and mobile are then stored
        // in SharedPreferences.
        waitFor(login::isFinishing);
        assertFalse(SharedPreferencesUtil.getToken().isEmpty());
        assertEquals("13800000001", SharedPreferencesUtil.getString(app(), "mobile", ""));
        assertNull(SharedPreferencesUtil.getString(app(), "input_password", null)); // the password is not kept on the phone
        // The login result code is 15. It is replayed, with the login's result intent, into the
        // request MainActivity started for result.
        assertEquals(15, shadowOf(login).getResultCode());
        // back on the main screen: the six-digit password is weak, the prompt leads to changing it
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, shadowOf(login).getResultCode(),
                shadowOf(login).getResultIntent());
        assertTrue(dialogSays("当前密码强度过弱,请尽快修改"));
        confirmDialog("当前密码强度过弱,请尽快修改");
        assertEquals(ForgetPasswordActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedLogins() {
        MainActivity main = reachMain();
        LoginActivity login = loginFromMine(main);
        // With the agreement box unchecked, the login is refused with the login_text toast at
        // once, with no wait. The wrong password that follows waits for the server's reply.
        typeAndLogIn(login, "student", "123456", false);
        assertEquals(login.getString(R.string.login_text), ShadowToast.getTextOfLatestToast());
        typeAndLogIn(login, "student", "wrong-pass", true);
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login stores no token and leaves the login screen open.
        assertTrue(SharedPreferencesUtil.getToken().isEmpty());
        assertFalse(login.isFinishing());
        // an unknown account is offered the register screen, with what was typed
        typeAndLogIn(login, "nobody", "12345678", true);
        waitFor(() -> dialogSays("该账号不存在，是否立即去注册？"));
        confirmDialog("该账号不存在，是否立即去注册？");
        Intent reg = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), reg.getComponent().getClassName());
        // The account typed for the unknown login is passed on to the register screen in the
        // userId_name extra.
        assertEquals("nobody", reg.getStringExtra("userId_name"));
    }

    @Test
    public void aTokenNoLongerGoodAsksToLogInAgain() {
        // The token is stored as if logged in, but with a value the test server does not accept;
        // opening the mine tab then shows the 账号在别处登录 dialog.
        SharedPreferencesUtil.putString(app(), "token", "no-longer-good");
        MainActivity main = reachMain();
        tap(main.bottomNavigationBar, "我的");
        waitFor(() -> dialogSays("账号在别处登录"));
        confirmDialog("账号在别处登录");
        // Confirming the dialog clears the token and starts login from main. A fresh login then
        // stores a new, different token.
        assertTrue(SharedPreferencesUtil.getToken().isEmpty());
        LoginActivity login = (LoginActivity) open(main);
        typeAndLogIn(login, "student", "123456", true);
        waitFor(login::isFinishing);
        assertNotEquals("no-longer-good", SharedPreferencesUtil.getToken());
        assertFalse(SharedPreferencesUtil.getToken().isEmpty());
    }
}
