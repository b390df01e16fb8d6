package com.valviria.zdbooklibrary.ui.fragment.first.child;

import android.view.View;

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

/** Jobs 41 and 42: my comments and my reading history, as the server keeps them for the user. */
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
        libraryPost("Method", "SubmitComment", "ServerId", uid, "BookId", "1", "Score", "5", "Description", "小蝌蚪终于找到了妈妈");
        tapId(main, R.id.enter_notes);
        opened(main, CommentsCombineFragment.class);
        shown(opened(main, MyCommentFragment.class).getView(), "小蝌蚪终于找到了妈妈");
    }

    /** A like on my comment reaches the server; the same tap again takes it back there. */
    @Test
    public void aLikeOnMyCommentIsTakenBack() throws Exception {
        libraryPost("Method", "SubmitComment", "ServerId", uid, "BookId", "2", "Score", "4", "Description", "乌鸦上了狐狸的当");
        tapId(main, R.id.enter_notes);
        opened(main, CommentsCombineFragment.class);
        View row = shown(opened(main, MyCommentFragment.class).getView(), "乌鸦上了狐狸的当");
        while (row.findViewById(R.id.like_ll) == null) row = (View) row.getParent();
        row.findViewById(R.id.like_ll).performClick();
        waitFor(() -> likes("乌鸦上了狐狸的当") == 1);
        row.findViewById(R.id.like_ll).performClick();
        waitFor(() -> likes("乌鸦上了狐狸的当") == 0);
    }

    /** The likes the server counts on my comment with this text. */
    int likes(String text) {
        try {
            for (JsonElement c : JsonParser.parseString(libraryPost("Method", "MyComment", "ServerId", uid)).getAsJsonObject().getAsJsonArray("Data"))
                if (text.equals(c.getAsJsonObject().get("Description").getAsString())) return c.getAsJsonObject().get("LikeCount").getAsInt();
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
