/*
 * Tests how the library takes or refuses the shop's session. Each test logs in at the shop. It
 * then either enters the library and checks what was saved, or ends the shop session through the
 * shop's logout URL and watches the library react. The logout is a direct HTTP call with the token
 * from the app's config preferences, so the app notices nothing until it next asks a server.
 */
package com.valviria.zdbooklibrary.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.valviria.booklibrarymvp.model.db.DBUserUtil;
import com.valviria.booklibrarymvp.utils.BLUtils;
import com.valviria.zdbooklibrary.LibraryTest;
import com.valviria.zdbooklibrary.ui.fragment.first.FirstTabFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

/** Entering the library with the shop's user and token, and the logout when the account has expired. */
public class EnterActivityTest extends LibraryTest {

    @Test
    public void theShopUserEntersTheLibrary() throws Exception {
        loginAs("student", "123456");
        MainActivity main = enterLibrary();
        // A non-zero user_id shows the library sign-in stored its user; 0 is the default when
        // nothing was saved.
        assertTrue(BLUtils.getIntValue(main, "user_id", 0) != 0);
        assertEquals("示例图书馆", BLUtils.getStringValue(main, "library_name", ""));
        assertEquals(servers.libraryBase, BLUtils.getStringValue(main, "server_url", ""));
    }

    @Test
    public void onceTheShopSessionEndsTheLibraryLogsOut() throws Exception {
        loginAs("student", "123456");
        MainActivity main = enterLibrary();
        int uid = BLUtils.getIntValue(main, "user_id", 0);
        String token = app().getSharedPreferences("config", 0).getString("token", "");
        // Ending the session on the shop's side, outside the app, leaves the library's stored user
        // in place until the refresh below asks again.
        HttpURLConnection c = (HttpURLConnection) new URL(servers.shopBase + "mobileapi2/index.php?act=logout&op=index&token=" + token).openConnection();
        assertEquals(200, c.getResponseCode());
        // Refreshing the home tab makes the library ask again, and the answer that the account has
        // expired shows as the dialog awaited next.
        find(main, FirstTabFragment.class).onRefresh();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog expired = (AlertDialog) ShadowDialog.getLatestDialog();
        expired.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        passTime(10);
        assertTrue(main.isFinishing());
        // Confirming the dialog finishes the library and deletes the user saved at entry, looked
        // up by the uid read before the logout.
        assertEquals(null, DBUserUtil.getInstance(main).getUserInfoById(uid));
    }

    /** A shop login the library refuses keeps the user on the entry screen with the server's message. */
    @Test
    public void aRefusedEntrySaysWhy() throws Exception {
        loginAs("student", "123456");
        tapHomeTile(reachMain(), "数字资源");
        // The row is found while the session still holds, so the logout falls between the study
        // page and the entry.
        View row = shown(launchNext().getWindow().getDecorView(), "在线阅读");
        String token = app().getSharedPreferences("config", 0).getString("token", "");
        HttpURLConnection c = (HttpURLConnection) new URL(servers.shopBase + "mobileapi2/index.php?act=logout&op=index&token=" + token).openConnection();
        assertEquals(200, c.getResponseCode());
        tap(row, "在线阅读");
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity enter = launchNext();
        waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(enter.isFinishing());
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }
}
