/*
 * Exercises audio listening through the real screens and the test shop server. playFirst opens the
 * listening page, taps its first resource, confirms the prompt and returns the player, while
 * myResources walks the My tab to the resources list and waits for a given count. The tests share
 * MusicPlayerManager's singleton state, reading its playing song and, by reflection, its media
 * player and listeners. Saved play state is checked in shared preferences, and two tests build the
 * recommended-sounds adapter directly on a bare activity to check its change notices.
 */
package com.k12n.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.k12n.AppTest;
import com.k12n.R;
import com.k12n.activity.MainActivity;
import com.k12n.activity.MyRecoursesActivity;
import com.k12n.adapter.HomeSoundsRecommedListRecyclerViewAdapter;
import com.k12n.customview.AudioPlayer.MusicPlayerActivity;
import com.k12n.presenter.net.bean.Resource;
import com.k12n.service.MusicPlayerManager;
import com.k12n.start.StartsActivity;
import com.k12n.util.SharedPreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Listening (the player, my resources) and the song share. */
public class HomeListenFragmentTest extends AppTest {

    /** The device can play whatever the server hands out. */
    @Before
    public void playableMedia() {
        // Every data source reports a 180000 ms track with no preparation delay, so the shadow
        // player can prepare and start without real media.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(180000, 0));
    }

    /** The listening page (as the study modules open it), a tap on its first resource (not on Wi-Fi: asked first), the player. */
    private MusicPlayerActivity playFirst(MainActivity main) {
        StartsActivity.getInstance(main, "3", "听力", false);
        StartsActivity listen = (StartsActivity) launchNext();
        ListView list = listen.findViewById(R.id.gv_home);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals(2, list.getAdapter().getCount()); // the server's recommended resources
        list.getAdapter().getView(0, null, list).performClick();
        // Playback only begins after the positive button, so the player is awaited through the
        // manager's playing song rather than through the click itself.
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> MusicPlayerManager.get().getPlayingSong() != null);
        return (MusicPlayerActivity) launchNext();
    }

    @Test
    public void playingKeepsThePlayListAndFillsMyResources() throws IOException {
        MainActivity main = reachMain();
        loginAs("student", "123456");
        MusicPlayerActivity player = playFirst(main);
        // Resource 1 is the first of the two recommended items, so it plays first, and the next
        // button moves to resource 2.
        assertEquals("1", MusicPlayerManager.get().getPlayingSong().getRes_id());

        player.findViewById(R.id.iv_next).performClick();
        assertEquals("2", MusicPlayerManager.get().getPlayingSong().getRes_id());
        // The current song and the play list are both persisted as JSON strings under these keys;
        // each check matches a title from the server's data.
        assertTrue(SharedPreferencesUtil.getString(app(), "savedplaySong_gson", "").contains("三年级数学电子课本"));
        assertTrue(SharedPreferencesUtil.getString(app(), "savedplayList_gson", "").contains("三年级语文朗读"));

        // My tab > 历史学习: the resource played is now among mine (member_resources_add), and deleting empties the list.
        MyRecoursesActivity mine = myResources(main, 1);
        RecyclerView rv = mine.findViewById(R.id.rv_recourselist);
        // The RecyclerView has no children until it is measured and laid out, so getChildAt(0)
        // would be null without this.
        layOut(rv);
        rv.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        waitFor(() -> mine.findViewById(R.id.rl_norecourse).getVisibility() == android.view.View.VISIBLE);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myResourcesPlayOrOpenByTheirKind() throws IOException {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = reachMain();
        loginAs("student", "123456");
        // Each call adds a resource to the member's list on the shop server directly; the one
        // added second is listed first.
        shopData("member_resources", "member_resources_add", "res_id", "1"); // the reading (audio)
        shopData("member_resources", "member_resources_add", "res_id", "2"); // the e-textbook (document), newest first
        RecyclerView rv = myResources(main, 2).findViewById(R.id.rv_recourselist);
        layOut(rv);

        rv.getChildAt(0).findViewById(R.id.rl_item).performClick();
        // The first row is the document, which opens the file viewer rather than the player.
        assertEquals(com.k12n.activity.FileDisplayActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        rv.getChildAt(1).findViewById(R.id.rl_item).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // not on Wi-Fi: asked first
        waitFor(() -> MusicPlayerManager.get().getPlayingSong() != null);
        assertEquals("1", MusicPlayerManager.get().getPlayingSong().getRes_id());
        assertEquals(MusicPlayerActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void playAfterAPlaybackErrorPlaysTheSongAgain() {
        MainActivity main = reachMain();
        MusicPlayerActivity player = playFirst(main);
        waitFor(() -> MusicPlayerManager.get().isPlaying());
        // The manager's private media player is read by reflection so that its shadow's state can
        // be checked and its error listener fired.
        android.media.MediaPlayer mp = org.robolectric.util.ReflectionHelpers.getField(MusicPlayerManager.get(), "mediaPlayer");
        waitFor(() -> shadowOf(mp).getState() == ShadowMediaPlayer.State.STARTED);
        shadowOf(mp).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE); // as a device's player: no start after an error
        shadowOf(mp).invokeErrorListener(android.media.MediaPlayer.MEDIA_ERROR_SERVER_DIED, 0); // the stream breaks off
        // After the error the manager must report not playing, and because EMULATE refuses start
        // on an errored player, the play button below can only reach STARTED by preparing the
        // player anew.
        assertFalse(MusicPlayerManager.get().isPlaying());

        player.findViewById(R.id.play_back_play_ib).performClick();
        waitFor(() -> {
            // The field is read again on each poll because the manager may replace the player with
            // a new instance.
            android.media.MediaPlayer now = org.robolectric.util.ReflectionHelpers.getField(MusicPlayerManager.get(), "mediaPlayer");
            return now != null && shadowOf(now).getState() == ShadowMediaPlayer.State.STARTED;
        });
        assertEquals("1", MusicPlayerManager.get().getPlayingSong().getRes_id());
    }

    @Test
    public void aSongShareDoesNotHappen() {
        MainActivity main = reachMain();
        MusicPlayerActivity player = playFirst(main);
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.GET_ACCOUNTS);
        player.findViewById(R.id.ib_share).performClick();
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(board).clickOnItem(2); // WEIXIN
        // Gives the share result 100 ms to come back before the toast is read.
        passTime(100);
        assertFalse(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("分享成功")); // no "分享成功啦": the share stand-in reports a failure
    }

    /** My tab > 历史学习 (My resources), once it lists this many resources. */
    private static MyRecoursesActivity myResources(MainActivity main, int count) {
        tap(main.bottomNavigationBar, "我的");
        // The tab's fragment view is created only after the tab switch, so it is awaited before
        // the history entry is looked up.
        waitFor(() -> main.getNewMyTabFragment().getView() != null);
        main.getNewMyTabFragment().requireView().findViewById(R.id.hostiry).performClick();
        MyRecoursesActivity mine = (MyRecoursesActivity) launchNext();
        RecyclerView rv = mine.findViewById(R.id.rv_recourselist);
        // The adapter is filled asynchronously, and waiting for the exact count keeps callers from
        // seeing an empty or partial list.
        waitFor(() -> rv.getAdapter().getItemCount() == count);
        return mine;
    }

    /** Pulls the view's content up by this many pixels and lets go, as a finger would. */
    private static void pullUp(View v, int by) {
        // All four events share this down time, and event times step by 20 ms, so the gesture
        // lasts 60 ms.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_UP};
        // For by = 1000 the finger goes to y, y - 333.3 and y - 1000, then lifts at y - 1000,
        // pulling the content up by the full amount.
        float[] ys = {y, y - by / 3f, y - by, y - by};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + 20 * i, actions[i], x, ys[i], 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    @Test
    public void pullingUpMyResourcesLoadsMoreAndEnds() throws IOException {
        MainActivity main = reachMain();
        loginAs("student", "123456");
        shopData("member_resources", "member_resources_add", "res_id", "1");
        MyRecoursesActivity mine = myResources(main, 1);
        SmartRefreshLayout srl = mine.findViewById(R.id.srl);
        layOut(srl);
        pullUp(srl, 1000);
        // A pull past the footer must start a load; the test then waits for that load to end with
        // the next page.
        assertTrue(srl.isLoading());
        waitFor(() -> !srl.isLoading()); // the next page came: the footer goes away
    }

    /** The recommended sounds' list (HomeSoundsRecommedListRecyclerViewAdapter): a further batch is told as inserted after the rows, an empty one as a change of all. */
    @Test
    public void aFurtherBatchOfSoundsIsInsertedAfterTheRowsAndAnEmptyOneClearsThem() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        HomeSoundsRecommedListRecyclerViewAdapter adapter = new HomeSoundsRecommedListRecyclerViewAdapter(a, new ArrayList<>(Arrays.asList(new Resource(), new Resource())));
        // notices records each change the adapter announces as text, such as inserted start+count
        // or all.
        List<String> told = notices(adapter);
        adapter.addData(Arrays.asList(new Resource()));
        adapter.addData(new ArrayList<>());
        // With two rows present, one added item is announced as inserted at position 2 with count
        // 1, and the empty batch is announced as a change of everything.
        assertEquals(Arrays.asList("inserted 2+1", "all"), told);
        // The empty batch empties the adapter rather than leaving the earlier three rows.
        assertEquals(0, adapter.getItemCount());
    }

    /** The recommended sounds' list built with no list yet takes a first batch. */
    @Test
    public void theSoundsListBuiltWithoutAListTakesAFirstBatch() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // A null list must not break addData: the first batch becomes the data, giving two rows.
        HomeSoundsRecommedListRecyclerViewAdapter adapter = new HomeSoundsRecommedListRecyclerViewAdapter(a, null);
        adapter.addData(Arrays.asList(new Resource(), new Resource()));
        assertEquals(2, adapter.getItemCount());
    }
}
