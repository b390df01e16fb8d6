/*
 * Tests the settings screen opened from the mine tab. The first test goes through the notices
 * switch, cache clearing, the version check and logging out, then puts the old token back to show
 * the server no longer takes it. Another publishes a newer version on the test server and checks
 * the update is downloaded and offered for install, restoring the published version afterwards.
 * The others cover about and contact, cancelling a new member's account, and a logout whose
 * request cannot reach the shop, which leaves the user logged in.
 */
package com.k12n.activity;

import static com.k12n.activity.LoginActivityTest.confirmDialog;
import static com.k12n.activity.LoginActivityTest.dialogSays;
import static com.k12n.activity.LoginActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.k12n.AppTest;
import com.k12n.R;
import com.k12n.customview.SwitchButton;
import com.k12n.global.IOConstant;
import com.k12n.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Settings from the "mine" tab: notices switch, clear cache, version check, about and contact, log out, cancel the account. */
public class SettingActivityTest extends AppTest {

    /**
     * Clicks the settings entry in the mine fragment and returns the settings screen it starts;
     * other test classes use it too.
     */
    static SettingActivity settings(MainActivity main) {
        MyMessageActivityTest.mine(main).getView().findViewById(R.id.setting).performClick();
        return (SettingActivity) open(main);
    }

    @Test
    public void switchNoticesClearTheCacheCheckTheVersionAndLogOut() throws IOException {
        loginAs("student", "123456");
        MainActivity main = reachMain();
        tap(main.bottomNavigationBar, "我的");
        SettingActivity set = settings(main);
        SwitchButton notices = set.findViewById(R.id.switchButton);
        // Notices start switched on; one tap turns them off on the server and stores MSGNOTICE
        // false on the phone.
        assertTrue(notices.isChecked());
        notices.performClick();
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SharedPreferencesUtil.getBoolean(app(), "MSGNOTICE", true));

        // A 4096-byte file in the cache directory gives clearing something to remove; afterwards
        // the file is gone and the size reads 0.00MB.
        File cached = new File(set.getCacheDir(), "page.cache");
        Files.write(cached.toPath(), new byte[4096]);
        set.findViewById(R.id.clear_cache).performClick();
        assertTrue(dialogSays("是否确认清除缓存?"));
        confirmDialog("是否确认清除缓存?");
        assertFalse(cached.exists());
        assertEquals("0.00MB", ((SuperTextView) set.findViewById(R.id.clear_cache)).getRightString());

        // Storage permissions are granted so the version check can run without a permission
        // dialog.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        set.findViewById(R.id.update).performClick();
        waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // The token is kept so the old session can be tried again after logging out.
        String token = SharedPreferencesUtil.getToken();
        set.findViewById(R.id.logoutBtn).performClick();
        assertTrue(dialogSays("确定要退出登录吗?"));
        confirmDialog("确定要退出登录吗?");
        waitFor(set::isFinishing);
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertTrue(SharedPreferencesUtil.getToken().isEmpty());
        // The result intent carries "is" true after logging out.
        assertTrue(shadowOf(set).getResultIntent().getBooleanExtra("is", false));
        // the server no longer takes the old token
        SharedPreferencesUtil.putString(app(), "token", token);
        // With the old token put back, a second logout reaches a server that has dropped that
        // session and answers with the please-log-in toast.
        set = settings(main);
        set.findViewById(R.id.logoutBtn).performClick();
        confirmDialog("确定要退出登录吗?");
        waitFor(() -> "请登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aNewerVersionIsDownloadedAndOfferedForInstall() {
        // Publishes a version above the installed one so the main screen offers an update on
        // start; the finally block puts the version back for later tests.
        servers.publishVersion("2", "0", "修复了已知问题");
        try {
            shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            MainActivity main = reachMain();
            // The offer dialog shows the published update notes, which identify it for confirming.
            waitFor(() -> dialogSays("修复了已知问题"));
            confirmDialog("修复了已知问题");
            waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
            // The downloaded file is handed to the installer as an ACTION_VIEW intent with the APK
            // MIME type.
            Intent install = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The download lands in the app's external files directory and must not be empty.
            assertTrue(new File(app().getExternalFilesDir(null), "app_update.apk").length() > 0);
        } finally {
            servers.publishVersion("1", "0", "");
        }
    }

    @Test
    public void aboutUsAndContactUs() throws IOException {
        loginAs("student", "123456");
        MainActivity main = reachMain();
        tap(main.bottomNavigationBar, "我的");
        SettingActivity set = settings(main);
        set.findViewById(R.id.about_us).performClick();
        MyAboutUsActivity about = (MyAboutUsActivity) open(set);
        assertEquals("当前版本：1.0", ((TextView) about.findViewById(R.id.tv_versioncode)).getText().toString());
        about.findViewById(R.id.stv_privacy).performClick();
        Intent privacy = shadowOf(about).getNextStartedActivity();
        assertEquals(ServiceDescriptionH5Activity.class.getName(), privacy.getComponent().getClassName());
        // The privacy entry opens the web screen with a link ending in the privacy act and op.
        assertTrue(privacy.getStringExtra("link").endsWith("act=index&op=privacy"));
        about.findViewById(R.id.stv_relation).performClick();
        MyAboutUsContactUsActivity contact = (MyAboutUsContactUsActivity) open(about);
        // The contact number comes from a server reply, so it is waited for; the official-account
        // name is checked after it.
        waitFor(() -> "400-000-0000".contentEquals(((TextView) contact.findViewById(R.id.tv_contact_number)).getText()));
        assertEquals("示例书城", ((TextView) contact.findViewById(R.id.tv_wechat_official_account)).getText().toString());
    }

    @Test
    public void cancelTheAccount() {
        // A freshly registered member is cancelled, so the shared student account stays usable by
        // other tests.
        MainActivity main = MyMessageActivityTest.mineAsNewMember("13900000051");
        SettingActivity set = settings(main);
        set.findViewById(R.id.accountCancel).performClick();
        AccountCancelActivity cancel = (AccountCancelActivity) open(set);
        tap(cancel.getWindow().getDecorView(), "确认注销");
        assertTrue(dialogSays("确认要注销此账号吗?"));
        confirmDialog("确认要注销此账号吗?");
        waitFor(() -> SharedPreferencesUtil.getToken().isEmpty());
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(cancel).getNextStartedActivity().getComponent().getClassName());
        // The cancelled member can no longer log in.
        assertNull(servers.login("13900000051", RegisterActivityTest.PASS));
    }

    /** Logging out while the shop can't be reached: the settings stay open and the user stays logged in. */
    @Test
    public void aLogoutThatCannotReachTheShopLeavesTheUserLoggedIn() throws IOException {
        loginAs("student", "123456");
        MainActivity main = reachMain();
        tap(main.bottomNavigationBar, "我的");
        SettingActivity set = settings(main);
        // QUIT is static and shared, so it is pointed at an unreachable address only inside the
        // try and restored in the finally block.
        String quit = IOConstant.QUIT;
        IOConstant.QUIT = unreachableBase() + "mobileapi2/index.php?act=logout&op=index";
        try {
            set.findViewById(R.id.logoutBtn).performClick();
            confirmDialog("确定要退出登录吗?");
            // Waits until the client has no running calls, so the logout request has failed, then
            // passes 100 ms so its failure handling can run before the checks.
            okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
            waitFor(() -> calls.runningCallsCount() == 0);
            passTime(100);
        } finally {
            IOConstant.QUIT = quit;
        }
        // A failed logout leaves the settings open and keeps the token.
        assertFalse(set.isFinishing());
        assertFalse(SharedPreferencesUtil.getToken().isEmpty());
    }
}
