/*
 * Checks the home tab against the test shop server: its tiles, sections and goods lists, a tile
 * opening its screen, the login and solicit guides, the lessons banner and its video screen, a
 * guest tapping the solicit section, and registration of the fragment when its view is rebuilt.
 * guide idles the main looper and looks for the guide view on the decor view, returning null when
 * none is shown. Each test starts from reachMain, and several log in first so the server answers
 * for a member.
 */
package com.k12n.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.k12n.AppTest;
import com.k12n.R;
import com.k12n.activity.H5VideoActivity;
import com.k12n.activity.MainActivity;
import com.k12n.activity.ServiceDescriptionH5Activity;
import com.k12n.observer.ObServerManager;
import com.k12n.service.MusicPlayerManager;
import com.k12n.util.SharedPreferencesUtil;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;

/** The home tab filled from the shop server's index reply and goods list, its tiles opening their screens. */
public class NewHomeFragmentTest extends AppTest {

    @Test
    public void homeFillsFromTheServer() {
        MainActivity main = reachMain();
        View home = main.getHomeFragment().requireView();
        RecyclerView tiles = home.findViewById(R.id.mv_column);
        RecyclerView sections = home.findViewById(R.id.mv_activity);
        RecyclerView goods = home.findViewById(R.id.mv_item);
        waitFor(() -> tiles.getAdapter().getItemCount() > 0 && goods.getAdapter().getItemCount() > 0);
        assertEquals(4, tiles.getAdapter().getItemCount()); // the four navigation entries
        assertEquals("图书商城", ((TextView) home.findViewById(R.id.actv_goods_book)).getText().toString());
        assertEquals(true, sections.getAdapter().getItemCount() > 0); // sgroup / wonderful / service sections
    }

    @Test
    public void aModuleTileOpensItsScreen() {
        MainActivity main = reachMain();
        View home = main.getHomeFragment().requireView();
        RecyclerView tiles = home.findViewById(R.id.mv_column);
        waitFor(() -> tiles.getAdapter().getItemCount() > 0);
        // The tile list is measured at a 1080-pixel width and laid out so that its first child
        // exists to be clicked.
        tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        tiles.layout(0, 0, 1080, tiles.getMeasuredHeight());
        tiles.getChildAt(0).performClick();
        // The first tile's screen is read from the started-activity queue without being launched.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ServiceDescriptionH5Activity.class.getName(), next.getComponent().getClassName());
    }

    /** The guide over a tab, once it is on the main screen; null while there is none. */
    static View guide(MainActivity main) {
        // Idling the main looper first lets pending posts add or remove the guide before the
        // lookup.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return main.getWindow().getDecorView().findViewById(R.id.aciv_guide_bottom);
    }

    @Test
    public void aNewUserIsGuidedToLogInAndAMemberWithoutAStudentToTheSolicitThenAskedForOne() throws IOException {
        MainActivity guest = reachMain();
        waitFor(() -> guide(guest) != null); // over 我的
        assertTrue(SharedPreferencesUtil.getIsGuideLogin());
        guide(guest).performClick();
        // A tap dismisses the login guide and removes its view.
        assertNull(guide(guest));

        loginAs("student", "123456"); // a member without a student
        MainActivity main = reachMain();
        waitFor(() -> guide(main) != null); // over 征订
        assertTrue(SharedPreferencesUtil.getIsGuideSolicit());
        // The student popup must wait until the solicit guide is dismissed rather than show
        // underneath it.
        assertTrue(!main.getHomeFragment().getPopupWindowStudent().isShowing());
        guide(main).performClick();

        MainActivity next = reachMain(); // the next home load asks for the student
        waitFor(() -> next.getHomeFragment().getPopupWindowStudent().isShowing());
        assertNull(guide(next));
    }

    @Test
    public void theLessonsBannerFlipsThroughTheLessonsAndATapOpensOne() throws IOException {
        loginAs("student", "123456");
        MainActivity main = reachMain();
        View include = main.getHomeFragment().requireView().findViewById(R.id.include_layout_view);
        // The ViewFlipper is the first child of the content container and holds one TextView per
        // lesson; the server supplies two lessons.
        ViewFlipper lessons = (ViewFlipper) ((android.view.ViewGroup) include.findViewById(R.id.actv_content)).getChildAt(0);
        waitFor(() -> lessons.getChildCount() == 2);
        assertEquals(View.VISIBLE, include.findViewById(R.id.cd_udtk).getVisibility());
        assertEquals("《静夜思》朗读与赏析", ((TextView) lessons.getCurrentView()).getText().toString());
        // Half a second passes per poll until the flipper moves to its second lesson, so the test
        // does not depend on the exact flip interval.
        waitFor(() -> { passTime(500); return lessons.getDisplayedChild() == 1; });
        assertEquals("两位数乘法的简便算法", ((TextView) lessons.getCurrentView()).getText().toString());
        lessons.getCurrentView().performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(H5VideoActivity.class.getName(), play.getComponent().getClassName());
        // The lesson goes to the video screen as JSON in the audioId extra, holding the tapped
        // lesson's name.
        assertTrue(play.getStringExtra("audioId").contains("\"lesson_name\":\"两位数乘法的简便算法\""));
        // The lesson's video going full screen, as the web view's engine calls it: the player's view takes the page's place, and gives it back.
        H5VideoActivity video = Robolectric.buildActivity(H5VideoActivity.class, play).setup().get();
        WebView page = video.findViewById(R.id.webView_video);
        ViewGroup parent = (ViewGroup) page.getParent();
        View player = new View(video);
        // onShowCustomView swaps the web view out of its parent for the player's view and turns
        // the screen to landscape; onHideCustomView puts the page back in the same parent.
        page.getWebChromeClient().onShowCustomView(player, () -> { });
        assertEquals(parent, player.getParent());
        assertNull(page.getParent());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, video.getRequestedOrientation());
        page.getWebChromeClient().onHideCustomView();
        assertEquals(parent, page.getParent());
    }

    @Test
    public void aGuestTappingThePackageOfTheSolicitSectionDoesNotCrash() {
        MainActivity main = reachMain(); // not logged in: the section's entry has no student
        RecyclerView sections = main.getHomeFragment().requireView().findViewById(R.id.mv_activity);
        waitFor(() -> sections.getAdapter().getItemCount() > 0);
        layOut(sections);
        // Both tag areas are tapped while logged out, and the test passes if the main screen is
        // still alive after pending work runs.
        sections.findViewById(R.id.item_cl_tag).performClick();
        sections.findViewById(R.id.item_cl_tag1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(!main.isFinishing());
    }

    /** The home's view taken down and built again (the fragment kept): it is registered with the observer manager and the player once, and not while it has no view. */
    @Test
    public void aRebuiltHomeViewIsRegisteredOnceAndNotWhileGone() {
        MainActivity main = reachMain();
        NewHomeFragment home = main.getHomeFragment();
        // Both registration lists are read by reflection, so the counts below check the managers'
        // own lists.
        java.util.List<?> observers = ReflectionHelpers.getField(ObServerManager.getInstance(), "mLinkedList");
        java.util.List<?> players = ReflectionHelpers.getField(MusicPlayerManager.get(), "changedListeners");
        // commitNow detaches the fragment synchronously, destroying its view while the fragment
        // itself is kept.
        main.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        assertFalse(observers.contains(home));
        assertFalse(players.contains(home));
        main.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        // Reattaching builds a new view, and the fragment must appear exactly once in each list,
        // so a second registration without a removal would fail here.
        assertEquals(1, java.util.Collections.frequency(observers, home));
        assertEquals(1, java.util.Collections.frequency(players, home));
    }
}
