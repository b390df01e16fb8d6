/*
 * Covers the splash screen's branching on the isPrivacy and is_first_enter preferences. With
 * neither set, a privacy dialog appears: declining finishes the splash, and accepting leads
 * through the user agreement (which stores ishttp) and the guide pages to main. With both preset,
 * no dialog appears and the splash opens the launch ad, whose countdown, skip and tap paths each
 * end on main. Two more tests cover a splash brought to the front of a running task and the
 * hot-fix result service ending the process only in the background.
 */
package com.k12n.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.k12n.AppTest;
import com.k12n.R;
import com.k12n.kactivity.UserAgreementActivity;
import com.k12n.tinker.app.SampleApplicationLike;
import com.k12n.tinker.app.service.SampleResultService;
import com.tencent.tinker.lib.service.PatchResult;
import com.k12n.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

/** Privacy consent, the first-run path (agreement, guide) and a later run through the launch ad. */
public class SplashActivityTest extends AppTest {

    @Test
    public void decliningPrivacyFinishesTheSplash() {
        Activity splash = launchApp();
        assertTrue(splash instanceof SplashActivity);
        // tv_logout_cancel is the dialog's decline button, reached through the shadow's
        // latest-dialog record rather than through the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_logout_cancel).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(SharedPreferencesUtil.getBoolean(app(), "isPrivacy", false));
        // getNextStartedActivity returns null when no activity was started, so declining opens
        // neither the agreement nor main.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void acceptingGoesThroughAgreementAndGuideToMain() {
        launchApp();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_logout_confirm).performClick();
        assertTrue(SharedPreferencesUtil.getBoolean(app(), "isPrivacy", false));
        // The agreement is started after a delay, so the test waits until an intent is queued;
        // peek leaves it in place for launchNext.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);

        Activity agreement = launchNext();
        assertTrue(agreement instanceof UserAgreementActivity);
        agreement.findViewById(R.id.actv_yes).performClick();
        assertTrue(SharedPreferencesUtil.getBoolean(app(), "ishttp", false));

        Activity guide = launchNext();
        assertTrue(guide instanceof GuideActivity);
        ViewPager pages = guide.findViewById(R.id.vp_guide);
        assertEquals(2, pages.getAdapter().getCount()); // the server's first_launchpage images
        // Page index 1 is the last of the two guide pages, and btn_start is pressed from there.
        pages.setCurrentItem(1);
        guide.findViewById(R.id.btn_start).performClick();
        // is_first_enter is read with default true, so false shows that the guide stored it.
        assertFalse(SharedPreferencesUtil.getBoolean(app(), "is_first_enter", true));
        assertTrue(launchNext() instanceof MainActivity);
    }

    @Test
    public void decliningTheAgreementLeavesItUnaccepted() {
        // With isPrivacy already true, no dialog is shown, and the launch leads straight to the
        // agreement.
        SharedPreferencesUtil.putBoolean(app(), "isPrivacy", true);
        launchApp();
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Activity agreement = launchNext();
        agreement.findViewById(R.id.actv_no).performClick();
        assertTrue(agreement.isFinishing());
        // ishttp is read with default false, so the decline left acceptance unstored.
        assertFalse(SharedPreferencesUtil.getBoolean(app(), "ishttp", false));
    }

    @Test
    public void laterRunShowsTheLaunchAdThenMain() {
        waitFor(() -> SampleApplicationLike.data != null); // the Application asked the server for the ad
        SharedPreferencesUtil.putBoolean(app(), "isPrivacy", true);
        // isPrivacy true and is_first_enter false skip both the dialog and the guide, leading to
        // the ad path.
        SharedPreferencesUtil.putBoolean(app(), "is_first_enter", false);
        launchApp();
        assertNull(ShadowDialog.getLatestDialog());
        // 10 ms of simulated time is enough for the splash to start the ad screen.
        passTime(10);
        Activity ad = launchNext();
        assertTrue(ad instanceof AdvertisementActivity);
        android.widget.TextView second = ad.findViewById(R.id.tv_second);
        assertEquals("3s", second.getText().toString()); // the server's down_time
        passTime(1000);
        // One 1000 ms step lowers the label from 3s to 2s, so the countdown ticks once per second.
        assertEquals("2s", second.getText().toString());
        ad.findViewById(R.id.ll_second).performClick(); // is_skip "1": skipping is allowed
        assertTrue(launchNext() instanceof MainActivity);
    }

    @Test
    public void tappingTheLaunchAdOpensItsLinkOverMain() {
        waitFor(() -> SampleApplicationLike.data != null);
        SharedPreferencesUtil.putBoolean(app(), "isPrivacy", true);
        SharedPreferencesUtil.putBoolean(app(), "is_first_enter", false);
        launchApp();
        passTime(10);
        Activity ad = launchNext();
        ad.findViewById(R.id.iv_advertisement).performClick(); // jump_type "2": the ad's link
        // Each getNextStartedActivity call removes one queued intent, newest first, so link holds
        // the H5 start and main the earlier one.
        Intent link = shadowOf(app()).getNextStartedActivity(), main = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName()); // started first, under the link
        assertEquals(H5Activity.class.getName(), link.getComponent().getClassName());
        // The expected link is built from servers.libraryBase plus the page path, so the check
        // follows whatever base the test servers use.
        assertEquals(servers.libraryBase + "/files/page/sgroup_know.html", link.getStringExtra("link"));
        assertTrue(ad.isFinishing());
    }

    @Test
    public void launchAdCountdownEndsOnMain() {
        SharedPreferencesUtil.putBoolean(app(), "isPrivacy", true);
        SharedPreferencesUtil.putBoolean(app(), "is_first_enter", false);
        launchApp();
        // This test does not wait for the ad data first and allows 1500 ms before picking up the
        // next screen.
        passTime(1500);
        Activity ad = launchNext();
        // 6100 ms of simulated time runs past the countdown, so the ad screen closes itself and
        // opens main without any tap.
        passTime(6100);
        assertTrue(ad.isFinishing());
        assertTrue(launchNext() instanceof MainActivity);
    }

    @Test
    public void launchAdWithoutCountdownStillEndsOnMain() {
        waitFor(() -> SampleApplicationLike.data != null);
        // down_time is cleared on the shared static data before the splash starts, so the ad
        // screen must end without a server countdown.
        SampleApplicationLike.data.setDown_time(null); // an ad the server sent with no countdown
        SharedPreferencesUtil.putBoolean(app(), "isPrivacy", true);
        SharedPreferencesUtil.putBoolean(app(), "is_first_enter", false);
        launchApp();
        passTime(10);
        Activity ad = launchNext();
        assertTrue(ad instanceof AdvertisementActivity);
        passTime(6100);
        assertTrue(ad.isFinishing());
        assertTrue(launchNext() instanceof MainActivity);
    }

    /** The launcher's intent brought to the front of a task already running: the splash only closes, starting nothing. */
    @Test
    public void aSplashBroughtToFrontClosesWithoutStartingTheFlowAgain() {
        SharedPreferencesUtil.putBoolean(app(), "isPrivacy", true);
        Intent i = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT on the launcher intent puts the splash in the case of a
        // task that is already running.
        i.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, i).setup().get();
        // OkGo's OkHttp dispatcher is polled until no calls are running, so requests begun during
        // setup end before time is advanced.
        okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        waitFor(() -> calls.runningCallsCount() == 0);
        passTime(1500);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /** A hot-fix patch that succeeds while the app is in front leaves it running; in the background the process is ended to load it. */
    @Test
    public void aPatchAppliedInFrontLeavesTheAppRunning() {
        reachMain();
        SampleResultService service = Robolectric.buildService(SampleResultService.class).create().get();
        PatchResult ok = new PatchResult();
        ok.isSuccess = true;
        ok.rawPatchFilePath = new java.io.File(app().getCacheDir(), "patch.apk").getPath();
        // clearKilledProcesses empties the shadow's record, so wasKilled reflects only the calls
        // that follow.
        ShadowProcess.clearKilledProcesses();
        service.onPatchResult(ok);
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));

        // A single process entry for this package marked IMPORTANCE_CACHED makes the
        // ActivityManager shadow report the app as in the background.
        android.app.ActivityManager.RunningAppProcessInfo behind = new android.app.ActivityManager.RunningAppProcessInfo(app().getPackageName(), android.os.Process.myPid(), new String[] {app().getPackageName()});
        behind.importance = android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((android.app.ActivityManager) app().getSystemService(android.content.Context.ACTIVITY_SERVICE)).setProcesses(java.util.Collections.singletonList(behind));
        service.onPatchResult(ok);
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
