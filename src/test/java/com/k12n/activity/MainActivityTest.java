/*
 * Tests MainActivity's bottom navigation and what a guest meets there. It covers the five tabs,
 * the mall opening without login, the three tabs that start LoginActivity for result, the mine tab
 * once logged in, the server's notice dialog and where its button leads, and the double back
 * press. Tab state is read through the fragments' isVisible, isAdded and isHidden, and started
 * screens through Robolectric's recorded intents. The test that changes the notice target resets
 * the servers in finally, so later tests see the usual notice.
 */
package com.k12n.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.k12n.AppTest;
import com.k12n.R;
import com.k12n.fragment.NewMyTabFragment;
import com.k12n.fragment.ShopCenterTabFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The main screen, its five tabs, the tabs behind login, the notice, double back to leave. */
public class MainActivityTest extends AppTest {

    @Test
    public void fiveTabsAndTheMallOpenWithoutLogin() {
        MainActivity main = reachMain();
        for (String tab : new String[]{"首页", "商城", "征订", "购物车", "我的"})
            assertNotNull(tab, find(main.bottomNavigationBar, tab));
        assertTrue(main.getHomeFragment().isVisible());
        tap(main.bottomNavigationBar, "商城");
        // Idling the main looper lets the fragment transaction run before the fragments are
        // checked; home ends up hidden, not removed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShopCenterTabFragment mall = main.getShopCenterTabFragment();
        assertTrue(mall.isAdded() && !mall.isHidden());
        assertTrue(main.getHomeFragment().isHidden());
    }

    @Test
    public void tabsBehindLoginSendAGuestToLogin() {
        MainActivity main = reachMain();
        for (String tab : new String[]{"征订", "购物车", "我的"}) {
            tap(main.bottomNavigationBar, tab);
            // Each tap must start LoginActivity for result. Home is still visible after all three
            // taps, so none of those tabs was shown to the guest.
            Intent login = shadowOf(main).getNextStartedActivityForResult().intent;
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        }
        assertTrue(main.getHomeFragment().isVisible());
    }

    @Test
    public void mineOpensOnceLoggedIn() throws Exception {
        // loginAs stores a login before the main screen is built, so 我的 shows its fragment and
        // starts no activity.
        loginAs("student", "123456");
        MainActivity main = reachMain();
        tap(main.bottomNavigationBar, "我的");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        NewMyTabFragment mine = main.getNewMyTabFragment();
        assertTrue(mine.isAdded() && !mine.isHidden());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theServersNoticeShowsAndItsTargetAsksAGuestToLogIn() {
        MainActivity main = reachMainWithNotice();
        // The notice dialog shows some time after the screen does, so the test waits until the
        // latest dialog is showing before reading its title.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("开学季教材征订", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
        notice.findViewById(R.id.tv_logout_confirm).performClick(); // its target, the mall, is behind login
        // The notice's target goes through startActivityForResult to LoginActivity, the same as
        // the tabs behind login.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void aNoticeLeadingToTheSolicitNotesOpensTheShopsPage() throws Exception {
        // With the target set to notice, the button opens ServiceDescriptionH5Activity with the
        // shop's sgroup_know link, whose token parameter is empty for a guest.
        servers.setNoticeTarget("notice");
        try {
            MainActivity main = reachMainWithNotice();
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_logout_confirm).performClick(); // no login needed for it
            Intent page = shadowOf(main).getNextStartedActivity();
            assertEquals(ServiceDescriptionH5Activity.class.getName(), page.getComponent().getClassName());
            assertEquals(servers.shopBase + "mobileapi2/index.php?act=index&op=sgroup_know&token=", page.getStringExtra("link"));
        } finally {
            // The servers are reset in finally, so the default notice comes back even when an
            // assertion fails.
            servers.reset();
        }
    }

    @Test
    public void backTwiceGoesToTheHomeScreen() {
        MainActivity main = reachMain();
        // The first back press starts nothing. The second starts a CATEGORY_HOME intent, which
        // takes the user to the device's home screen.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    /** The shop's page the notice opens reaches the app's login through its bridge; an outside link opens in the browser. */
    @Test
    public void theShopsPageCanAskForLoginAndOpensOutsideLinksInTheBrowser() {
        String link = servers.shopBase + "mobileapi2/index.php?act=index&op=sgroup_know&token=";
        ServiceDescriptionH5Activity page = Robolectric.buildActivity(ServiceDescriptionH5Activity.class,
                new Intent(app(), ServiceDescriptionH5Activity.class).putExtra("link", link).putExtra("title", "征订须知")).setup().get();
        WebView web = page.findViewById(R.id.webviews);
        ((ServiceDescriptionH5Activity.JSInterface) shadowOf(web).getJavascriptInterface("mobile")).login();
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // shouldOverrideUrlLoading returns false for a shop address, so the WebView loads it
        // itself. It returns true for an outside address, which the page hands to the browser with
        // ACTION_VIEW.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, servers.shopBase + "mobileapi2/index.php?act=index&op=privacy"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://outside.example/"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(page).getNextStartedActivity().getAction());
    }
}
