/*
 * Registers a fresh member through the app's login and register screens and opens the "mine" tab.
 * Results are handed back by hand, from register to login and from login to main. The tests then
 * drive the personal-info screen reached from the tab's avatar: renaming through the nickname
 * editor, uploading a picture returned by the image selector, and checking the header, the stored
 * preferences and the returned avatar path. The second test covers a blank name and a name the
 * server refuses. Each test registers a different mobile number.
 */
package com.k12n.activity;

import static com.k12n.activity.LoginActivityTest.confirmDialog;
import static com.k12n.activity.LoginActivityTest.dialogSays;
import static com.k12n.activity.LoginActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.k12n.AppTest;
import com.k12n.R;
import com.k12n.fragment.NewMyTabFragment;
import com.k12n.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/** Personal info, reached from the head of the "mine" tab: the user name and the avatar. */
public class MyMessageActivityTest extends AppTest {

    /** A new member (registered through the app) on the "mine" tab. */
    static MainActivity mineAsNewMember(String mobile) {
        MainActivity main = reachMain();
        LoginActivity login = LoginActivityTest.loginFromMine(main);
        RegisterActivity reg = RegisterActivityTest.registerScreen(login);
        RegisterActivityTest.register(reg, mobile, RegisterActivityTest.PASS);
        // The register screen's result is only read once it is finishing, after registration has
        // completed.
        waitFor(reg::isFinishing);
        // the results go back as they do in the app: register to login, login to the main screen
        shadowOf(login).receiveResult(new Intent(login, RegisterActivity.class), shadowOf(reg).getResultCode(), shadowOf(reg).getResultIntent());
        shadowOf(main).receiveResult(new Intent(main, LoginActivity.class), shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        // Switches to the "mine" tab by tapping its label in the bottom bar.
        tap(main.bottomNavigationBar, "我的");
        return main;
    }

    /**
     * The fragment's view exists only once the tab has been shown, so callers get the fragment
     * after its view is ready.
     */
    static NewMyTabFragment mine(MainActivity main) {
        NewMyTabFragment mine = main.getNewMyTabFragment();
        waitFor(() -> mine.getView() != null);
        return mine;
    }

    /** A small picture on the device, as a camera or gallery would leave it. */
    static File picture(String name) throws IOException {
        // Writes into the app's external cache directory, and a repeated name overwrites the
        // earlier file.
        File f = new File(app().getExternalCacheDir(), name);
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        // try-with-resources closes the stream, so the PNG is complete on disk before its path is
        // used.
        try (OutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        return f;
    }

    @Test
    public void changeTheUserNameAndTheAvatar() throws IOException {
        MainActivity main = mineAsNewMember("13900000031");
        mine(main).getView().findViewById(R.id.riv_head).performClick();
        MyMessageActivity me = (MyMessageActivity) open(main);
        SuperTextView name = me.findViewById(R.id.user_name);
        // Waits until the profile has loaded the member's phone number before anything is edited.
        waitFor(() -> "13900000031".equals(((SuperTextView) me.findViewById(R.id.user_phone_number)).getRightString()));

        name.performClick();
        MyEditPersonalInformationUsernameActivity edit = (MyEditPersonalInformationUsernameActivity) open(me);
        ((EditText) edit.findViewById(R.id.et_username)).setText("小明家长");
        edit.findViewById(R.id.tv_titlebar_right).performClick();
        assertTrue(dialogSays("确定要修改昵称吗？"));
        confirmDialog("确定要修改昵称吗？");
        waitFor(edit::isFinishing);
        // The editor's result is handed back to the info screen as the app would, and the name row
        // then updates from it.
        shadowOf(me).receiveResult(new Intent(me, MyEditPersonalInformationUsernameActivity.class), shadowOf(edit).getResultCode(),
                shadowOf(edit).getResultIntent());
        waitFor(() -> "小明家长".equals(name.getRightString()));
        assertEquals("小明家长", SharedPreferencesUtil.getString(app(), "username", ""));

        // the avatar: a picture chosen in the image selector is uploaded, the server's address comes back
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Kept to show that the returned path differs from the avatar stored before the upload.
        String before = SharedPreferencesUtil.getString(app(), "user_avatar", "");
        me.findViewById(R.id.user_photo).performClick();
        Intent selector = shadowOf(me).getNextStartedActivityForResult().intent;
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture("head.png").getPath());
        // Counting toasts first makes the wait need a new "修改成功" toast, not one shown earlier.
        int toasts = ShadowToast.shownToastCount();
        // The selector's reply lists the chosen file paths under "result".
        shadowOf(me).receiveResult(selector, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", chosen));
        waitFor(() -> ShadowToast.shownToastCount() > toasts && "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The screen is finished first and its result intent read afterwards. The path extra is
        // expected to be an address on the local test server.
        me.finish();
        String path = shadowOf(me).getResultIntent().getStringExtra("path");
        assertNotEquals(before, path);
        assertTrue(path.startsWith("http://127.0.0.1"));
        // back on the "mine" tab, its header shows the new name
        shadowOf(main).receiveResult(new Intent(main, MyMessageActivity.class), shadowOf(me).getResultCode(), shadowOf(me).getResultIntent());
        assertEquals("小明家长", ((TextView) mine(main).getView().findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void anEmptyNameIsNotSent() {
        // Opens the nickname editor the same way as the first test, for another new member.
        MainActivity main = mineAsNewMember("13900000032");
        mine(main).getView().findViewById(R.id.riv_head).performClick();
        MyMessageActivity me = (MyMessageActivity) open(main);
        me.findViewById(R.id.user_name).performClick();
        MyEditPersonalInformationUsernameActivity edit = (MyEditPersonalInformationUsernameActivity) open(me);
        ((EditText) edit.findViewById(R.id.et_username)).setText("  ");
        edit.findViewById(R.id.tv_titlebar_right).performClick();
        confirmDialog("确定要修改昵称吗？");
        assertEquals("请输入昵称！", ShadowToast.getTextOfLatestToast());
        // a name another member has is refused by the server
        ((EditText) edit.findViewById(R.id.et_username)).setText("student");
        edit.findViewById(R.id.tv_titlebar_right).performClick();
        confirmDialog("确定要修改昵称吗？");
        waitFor(() -> "用户名已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!edit.isFinishing());
    }
}
