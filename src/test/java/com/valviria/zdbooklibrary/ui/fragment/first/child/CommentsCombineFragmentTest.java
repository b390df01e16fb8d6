package com.valviria.zdbooklibrary.ui.fragment.first.child;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.valviria.booklibrarymvp.utils.BLUtils;
import com.valviria.zdbooklibrary.LibraryTest;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.activity.MainActivity;
import com.valviria.zdbooklibrary.ui.fragment.third.child.ReadHistoryFragment;
import com.valviria.zdbooklibrary.ui.fragment.third.child.mycomment.MyCommentFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My comments and my reading history, as the server keeps them for the user. */
public class CommentsCombineFragmentTest extends LibraryTest {
    MainActivity main;
    String uid;

    @Before
    public void enter() throws Exception {
        loginAs("student", "123456");
        main = enterLibrary();
        uid = "" + BLUtils.getIntValue(main, "user_id", 0);
    }

    @Test
    public void myCommentsListWhatIWrote() throws Exception {
        myComment("1", "5", "小蝌蚪终于找到了妈妈");
    }

    /** A like on my comment reaches the server; the same tap again takes it back there. */
    @Test
    public void aLikeOnMyCommentIsTakenBack() throws Exception {
        View row = myComment("2", "4", "乌鸦上了狐狸的当");
        row.findViewById(R.id.like_ll).performClick();
        waitFor(() -> count("乌鸦上了狐狸的当", "LikeCount") == 1);
        row.findViewById(R.id.like_ll).performClick();
        waitFor(() -> count("乌鸦上了狐狸的当", "LikeCount") == 0);
    }

    /** My comment is dated the day I wrote it; one I disliked shows as disliked, not liked, when I open my comments again. */
    @Test
    public void aCommentIDislikedShowsDislikedOnItsDay() throws Exception {
        View row = myComment("3", "3", "四季的图画真好看");
        assertTrue(((TextView) row.findViewById(R.id.time_tv)).getText().toString().startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        row.findViewById(R.id.unlike_ll).performClick();
        waitFor(() -> count("四季的图画真好看", "UnlikeCount") == 1);
        main.onBackPressed();
        waitFor(() -> find(main, MyCommentFragment.class) == null);
        tapId(main, R.id.enter_notes);
        row = row(shown(opened(main, MyCommentFragment.class).getView(), "四季的图画真好看"));
        assertEquals(R.drawable.icon_cai_red, shadowOf(((ImageView) row.findViewById(R.id.unlike_iv)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.icon_zan_gray, shadowOf(((ImageView) row.findViewById(R.id.like_iv)).getDrawable()).getCreatedFromResId());
    }

    /** A comment already deleted on another device: deleting it here again tells the server's reason. */
    @Test
    public void deletingACommentGoneFromTheServerTellsWhy() throws Exception {
        View row = myComment("1", "5", "一只小小鸟");
        libraryPost("Method", "DeleteComment", "ServerId", uid, "CommentId", "" + count("一只小小鸟", "CommentId"));
        row.findViewById(R.id.delete_iv).performClick();
        passTime(50);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> {
            passTime(50);
            return "评论不存在".equals(ShadowToast.getTextOfLatestToast());
        });
    }

    /** My comment on this book, sent to the server; its row in 我的评论, once listed there. */
    View myComment(String bookId, String score, String text) throws Exception {
        libraryPost("Method", "SubmitComment", "ServerId", uid, "BookId", bookId, "Score", score, "Description", text);
        tapId(main, R.id.enter_notes);
        opened(main, CommentsCombineFragment.class);
        return row(shown(opened(main, MyCommentFragment.class).getView(), text));
    }

    /** The comment's row that holds this view. */
    static View row(View v) {
        while (v.findViewById(R.id.like_ll) == null) v = (View) v.getParent();
        return v;
    }

    /** A count (LikeCount, UnlikeCount) the server keeps on my comment with this text. */
    int count(String text, String key) {
        try {
            for (JsonElement c : JsonParser.parseString(libraryPost("Method", "MyComment", "ServerId", uid)).getAsJsonObject().getAsJsonArray("Data"))
                if (text.equals(c.getAsJsonObject().get("Description").getAsString())) return c.getAsJsonObject().get(key).getAsInt();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return -1;
    }

    @Test
    public void historyListsTheBooksIOpened() throws Exception {
        libraryPost("Method", "AddBrowseRecord", "ServerId", uid, "ProductId", "2");
        tapId(main, R.id.enter_history);
        shown(opened(main, ReadHistoryFragment.class).getView(), "狐狸和乌鸦");
    }
}
