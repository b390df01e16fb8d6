package com.valviria.zdbooklibrary.ui.fragment.third.child.myreadvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valviria.booklibrarymvp.database.VoiceCollectDatabase;
import com.valviria.booklibrarymvp.utils.ActivityUtil;
import com.valviria.booklibrarymvp.utils.BLUtils;
import com.valviria.booklibrarymvp.utils.SecurityUtil;
import com.valviria.zdbooklibrary.LibraryTest;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.common.Config;
import com.valviria.zdbooklibrary.ui.activity.MainActivity;
import com.valviria.zdbooklibrary.ui.activity.WrapperFragmentActivity;
import com.valviria.zdbooklibrary.ui.fragment.first.child.BookDetailNewFragment;
import com.valviria.zdbooklibrary.ui.fragment.first.child.SearchBookFragment;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.android.fbreader.valviria.ui.activity.MoreVoiceListActivity;
import org.geometerplus.android.fbreader.zhidu.SoundService;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

/**
 * The readers' recordings: a paragraph's voice mark in the reader, 更多 for all its recordings, one of them
 * opened (WrapperFragmentActivity, MyReadVoiceDetailFragment), played through SoundService, collected and commented
 * on, then all of its reader's recordings (MyReadVoiceRecommendFragment).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyReadVoiceDetailFragmentTest extends LibraryTest {
    static final String RAIN = "春雨沙沙，落在田野里，也落在屋檐上。";
    SoundService sound;

    /** The system binds the app's sound service when asked; Robolectric's player is told how long a recording lasts. */
    @Before
    public void serveSoundService() {
        Intent i = new Intent(app(), SoundService.class);
        sound = Robolectric.buildService(SoundService.class, i).create().get();
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(i, i.getComponent(), sound.onBind(i));
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /** Each test is a new process: the library's and the reader's singletons start empty again. */
    @After
    public void endLibrary() {
        ReflectionHelpers.setStaticField(ZLApplication.class, "ourInstance", null);
        ReflectionHelpers.setStaticField(com.valviria.zdbooklibrary.sdk.Global.class, "isInit", false);
        ReflectionHelpers.setStaticField(com.valviria.booklibrarymvp.model.db.DbBookUtil.class, "mDb", null);
        ReflectionHelpers.setStaticField(com.valviria.booklibrarymvp.model.db.DBUserUtil.class, "dbUserUtil", null);
        ReflectionHelpers.setStaticField(com.valviria.booklibrarymvp.database.ZDDatabase.class, "sInstance", null);
        ReflectionHelpers.setStaticField(com.valviria.booklibrarymvp.database.ZDDatabaseCache.class, "sInstance", null);
        ReflectionHelpers.setStaticField(VoiceCollectDatabase.class, "sInstance", null);
    }

    /** From the library: the rain paragraph's voice mark in the reader, 更多, then 朗读者小雨's recording opened. */
    MyReadVoiceDetailFragment openRecording() throws Exception {
        loginAs("student", "123456");
        MainActivity main = enterLibrary();
        tap(main.getWindow().getDecorView(), "搜索");
        SearchBookFragment search = opened(main, SearchBookFragment.class);
        EditText ed = search.getView().findViewById(R.id.search_ed);
        ed.setText("春天");
        ed.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        tap(shown(search.getView().findViewById(R.id.recyclerView), "春天的声音"), "春天的声音");
        shown(opened(main, BookDetailNewFragment.class).getView(), "【朗读】春天的声音"); // a book that may be read aloud
        tapId(main, R.id.begin_read_tv);
        Activity[] next = new Activity[1];
        waitFor(() -> (next[0] = launchNext()) != null);
        FBReader reader = (FBReader) next[0];

        // each paragraph has a voice mark; a tap on the rain paragraph's shows its readers
        ZLAndroidWidget page = (ZLAndroidWidget) reader.getViewWidget();
        page.draw(new Canvas(Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888)));
        int y = 0;
        while (y < page.getHeight() && (page.voiceMarkAt(page.getWidth() - 1, y) < 0 || !RAIN.equals(reader.getParagraphText(page.voiceMarkAt(page.getWidth() - 1, y))))) y += 2;
        assertTrue("no voice mark at the paragraph", y < page.getHeight());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, page.getWidth() - 1, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, page.getWidth() - 1, y, 0));
        tap(shown(reader.getWindow().getDecorView(), "更多"), "更多");

        // all of the paragraph's recordings, none of another paragraph's
        MoreVoiceListActivity list = (MoreVoiceListActivity) launchNext();
        tap(shown(list.getWindow().getDecorView(), "朗读者小雨"), "朗读者小雨");
        assertEquals("2", ((TextView) list.findViewById(org.geometerplus.zlibrary.ui.android.R.id.voice_count_tv)).getText().toString());

        Intent sent = shadowOf(app()).getNextStartedActivity();
        Class<? extends Activity> c = Class.forName(sent.resolveActivity(app().getPackageManager()).getClassName()).asSubclass(Activity.class);
        Activity wrapper = Robolectric.buildActivity(c, sent).setup().get();
        MyReadVoiceDetailFragment voice = opened(wrapper, MyReadVoiceDetailFragment.class);
        shown(voice.getView(), "朗读者小雨");
        return voice;
    }

    /** Runs the app, swiping the screen's lists up, until a view with this id is shown under root; taps it. */
    static void tapInList(View root, int id) {
        waitFor(() -> {
            passTime(50);
            View v = root.findViewById(id);
            if (v != null && v.isShown()) return true;
            scroll(root);
            return false;
        });
        root.findViewById(id).performClick();
    }

    @Test
    public void aParagraphsRecordingIsListedPlayedAndCollected() throws Exception {
        MyReadVoiceDetailFragment voice = openRecording();
        Activity wrapper = voice.getActivity();
        String uid = "" + BLUtils.getIntValue(wrapper, "user_id", 0);

        String url = servers.libraryBase + "/files/voice/501.wav";
        tapId(wrapper, R.id.play_iv);
        waitFor(() -> {
            MediaPlayer mp = ReflectionHelpers.getField(sound, "mMediaPlayer");
            return mp != null && shadowOf(mp).getState() == ShadowMediaPlayer.State.STARTED;
        });
        assertEquals(DataSource.toDataSource(url), shadowOf((MediaPlayer) ReflectionHelpers.getField(sound, "mMediaPlayer")).getDataSource());

        // collected on the server, then kept on the device with its audio file
        tapId(wrapper, R.id.collect_iv);
        File saved = new File(Config.VOICE_SAVE_PATH + SecurityUtil.getLowerMD5(url));
        waitFor(() -> {
            passTime(50);
            return !VoiceCollectDatabase.getInstance(app()).getBookVoiceList(4).isEmpty() && saved.length() > 0;
        });
        assertEquals(501, VoiceCollectDatabase.getInstance(app()).getBookVoiceList(4).get(0).productId);
        String detail = libraryPost("Method", "GetAudioDetail", "userId", uid, "audioId", "501");
        assertTrue(detail, detail.contains("\"CollectCount\":1,\"IsCollect\":1"));

        // 写评论 opens the comment screen; the comment written there is listed under the recording, dated today
        tapId(wrapper, R.id.write_comment_rl);
        WriteVoiceCommentFragment write = opened(wrapper, WriteVoiceCommentFragment.class);
        ((EditText) write.getView().findViewById(R.id.comment_et)).setText("读得真好");
        write.getView().findViewById(R.id.submit_tv).performClick();
        View comment = shown(voice.getView(), "读得真好");
        while (comment.findViewById(R.id.time_tv) == null) comment = (View) comment.getParent();
        assertTrue(((TextView) comment.findViewById(R.id.time_tv)).getText().toString().startsWith(new SimpleDateFormat("MM-dd").format(new Date())));

        // Ta的声音: all of this reader's recordings, of any paragraph
        shown(voice.getView(), "Ta的声音（2）");
        tapId(wrapper, R.id.more_voice_list_tv);
        MyReadVoiceRecommendFragment his = opened(wrapper, MyReadVoiceRecommendFragment.class);
        waitFor(() -> {
            passTime(50);
            TextView count = his.getView().findViewById(R.id.voice_count_tv);
            return count != null && "2".contentEquals(count.getText());
        });
    }

    /** Runs the app until the sound service plays the recording at this url. */
    void playing(String url) {
        waitFor(() -> {
            passTime(50);
            MediaPlayer mp = ReflectionHelpers.getField(sound, "mMediaPlayer");
            return mp != null && shadowOf(mp).getState() == ShadowMediaPlayer.State.STARTED
                    && DataSource.toDataSource(url).equals(shadowOf(mp).getDataSource());
        });
    }

    @Test
    public void nextOnTheLastRecordingStaysThereAndPreviousPlaysTheOneBefore() throws Exception {
        // the paragraph has two recordings: 小雨's, then 阿明's
        MyReadVoiceDetailFragment voice = openRecording();
        Activity wrapper = voice.getActivity();
        tapId(wrapper, R.id.next_iv);
        playing(servers.libraryBase + "/files/voice/502.wav");
        tapId(wrapper, R.id.next_iv);
        tapId(wrapper, R.id.previous_iv);
        playing(servers.libraryBase + "/files/voice/501.wav");
    }

    @Test
    public void aCommentWrittenFromTheFullCommentListIsListedThere() throws Exception {
        // 更多评论 under a recording, its 写评论, the sent comment listed in that full comment list
        commentInTheFullList(openRecording());
    }

    /** 更多评论 under the recording, a comment written there with its 写评论; the full comment list, once it lists the comment. */
    static VoiceCommentListFragment commentInTheFullList(MyReadVoiceDetailFragment voice) {
        Activity wrapper = voice.getActivity();
        tapInList(voice.getView(), R.id.more_voice_comment_tv);
        VoiceCommentListFragment all = opened(wrapper, VoiceCommentListFragment.class);
        tapInList(all.getView(), R.id.write_comment_iv);
        WriteVoiceCommentFragment form = opened(wrapper, WriteVoiceCommentFragment.class);
        ((EditText) form.getView().findViewById(R.id.comment_et)).setText("听了好几遍");
        form.getView().findViewById(R.id.submit_tv).performClick();
        shown(all.getView(), "听了好几遍");
        return all;
    }

    /** The phone is turned while the share list is on its way: the list is not shown on the old screen, and the app goes on. */
    @Test
    public void theScreenTurnedBeforeTheShareListCame() throws Exception {
        MyReadVoiceDetailFragment voice = openRecording();
        Activity wrapper = voice.getActivity();
        ((Toolbar) voice.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_share, 0);
        wrapper.recreate();
        passTime(1000);
        Activity turned = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).stream().filter(a -> a.getClass() == wrapper.getClass() && a != wrapper).findFirst().get();
        shown(opened(turned, MyReadVoiceDetailFragment.class).getView(), "朗读者小雨");
    }

    @Test
    public void aCommentInTheFullCommentListCanBeRepliedTo() throws Exception {
        // 回复 under a comment in the full comment list opens the reply form over the list
        VoiceCommentListFragment all = commentInTheFullList(openRecording());
        tapInList(all.getView(), R.id.reply_ll);
        VoiceDetailCommentReplyDialogFragment reply = opened(all.getActivity(), VoiceDetailCommentReplyDialogFragment.class);
        assertTrue(reply.getView().findViewById(R.id.comment_et).isShown());
    }

    /** Opened without its list of recordings (the wrapper's arguments hold none): 分享 shares nothing and the page stays. */
    @Test
    public void shareOnAPageOpenedWithoutItsRecordingsSharesNothing() throws Exception {
        loginAs("student", "123456");
        MainActivity main = enterLibrary();
        Bundle args = new Bundle();
        args.putInt("userId", BLUtils.getIntValue(main, "user_id", 0));
        ActivityUtil.StartWrapperFragmentActivity(main, "MyReadVoiceDetailFragment", args);
        Activity wrapper = Robolectric.buildActivity(WrapperFragmentActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        MyReadVoiceDetailFragment voice = opened(wrapper, MyReadVoiceDetailFragment.class);
        ((Toolbar) voice.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_share, 0);
        passTime(500);
        assertTrue(voice.isResumed());
    }

    /** Ta的声音 on the recording's page, and 小雨's recording opened again from there: a second detail page over the first. */
    static MyReadVoiceDetailFragment openedAgainOverIt(MyReadVoiceDetailFragment voice) {
        Activity wrapper = voice.getActivity();
        shown(voice.getView(), "Ta的声音（2）");
        tapId(wrapper, R.id.more_voice_list_tv);
        MyReadVoiceRecommendFragment his = opened(wrapper, MyReadVoiceRecommendFragment.class);
        tapInList(his.getView(), R.id.read_voice_list_rl);
        waitFor(() -> {
            passTime(50);
            MyReadVoiceDetailFragment last = find(wrapper, MyReadVoiceDetailFragment.class);
            return last != voice && last.getView() != null;
        });
        MyReadVoiceDetailFragment again = find(wrapper, MyReadVoiceDetailFragment.class);
        shown(again.getView(), "朗读者小雨");
        return again;
    }

    @Test
    public void writingOnARecordingOpenedOverAnotherOpensOneForm() throws Exception {
        MyReadVoiceDetailFragment again = openedAgainOverIt(openRecording());
        FragmentActivity wrapper = again.getActivity();
        again.getView().findViewById(R.id.write_comment_rl).performClick();
        opened(wrapper, WriteVoiceCommentFragment.class);
        passTime(500);
        assertEquals(1, wrapper.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof WriteVoiceCommentFragment).count());
    }

    @Test
    public void aCommentLikedOnARecordingOpenedOverAnotherIsLikedOnce() throws Exception {
        // the comment is written on 小雨's recording, which is then opened again over its page
        MyReadVoiceDetailFragment voice = openRecording();
        tapId(voice.getActivity(), R.id.write_comment_rl);
        WriteVoiceCommentFragment write = opened(voice.getActivity(), WriteVoiceCommentFragment.class);
        ((EditText) write.getView().findViewById(R.id.comment_et)).setText("声音真好听");
        write.getView().findViewById(R.id.submit_tv).performClick();
        shown(voice.getView(), "声音真好听");
        MyReadVoiceDetailFragment again = openedAgainOverIt(voice);
        View comment = shown(again.getView(), "声音真好听");
        while (comment.findViewById(R.id.like_iv) == null) comment = (View) comment.getParent();
        comment.findViewById(R.id.like_iv).performClick();
        waitFor(() -> {
            passTime(50);
            return ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing);
        });

        // another reader likes it too: two likes
        String mobile = "13900000048";
        String code = shop("mobileapi2/index.php?act=login&op=mobile", "mobile", mobile, "log_type", "1").getAsJsonObject("data").get("captcha").getAsString();
        JsonObject other = shop("mobileapi2/index.php?act=login&op=register", "mobile", mobile, "captcha", code, "password", "123456").getAsJsonObject("data");
        String reader = libraryPost("Method", "ThirdPartyUserStr", "LibraryId", "96", "LibraryKey", "YOUR_SITE_TOKEN",
                "ProvideUserIdStr", other.get("user_id").getAsString() + "/" + other.get("token").getAsString());
        String serverId = JsonParser.parseString(reader).getAsJsonObject().getAsJsonObject("Data").get("ServerId").getAsString();
        String id = null;
        for (com.google.gson.JsonElement c : JsonParser.parseString(libraryPost("Method", "AudioComments", "audioId", "501")).getAsJsonObject()
                .getAsJsonObject("Data").getAsJsonArray("CommentList"))
            if ("声音真好听".equals(c.getAsJsonObject().get("Description").getAsString())) id = c.getAsJsonObject().get("ID").getAsString();
        String likes = libraryPost("Method", "LikeObject", "ServerId", serverId, "ObjectId", id, "ObjectType", "1", "LikeType", "5");
        assertTrue(likes, likes.contains("\"LikeCount\":2"));
    }
}
