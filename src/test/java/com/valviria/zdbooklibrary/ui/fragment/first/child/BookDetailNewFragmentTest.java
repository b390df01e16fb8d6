/*
 * Drives the book detail screen through the running app, logged in as the same student account
 * before every test. searchAndOpen is the shared way in: it taps 搜索, picks a hot keyword, submits
 * the search and opens the matching result, returning the BookDetailNewFragment each test acts on.
 * Checks read the shown views, toasts, the DownloadManager progress and the local DbBookUtil book
 * record.
 */
package com.valviria.zdbooklibrary.ui.fragment.first.child;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.valviria.booklibrarymvp.model.db.DbBookUtil;
import com.valviria.zdbooklibrary.LibraryTest;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.activity.MainActivity;

import org.geometerplus.android.fbreader.valviria.ui.fragment.thought.WriteCommentFragment;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Search a book by a hot keyword, open its detail, put it on the shelf, comment on it. */
public class BookDetailNewFragmentTest extends LibraryTest {
    MainActivity main;

    @Before
    public void enter() throws Exception {
        loginAs("student", "123456");
        main = enterLibrary();
    }

    /** Searches by the hot keyword and opens the book found. */
    BookDetailNewFragment searchAndOpen(String keyword, String book) {
        tap(main.getWindow().getDecorView(), "搜索");
        SearchBookFragment search = opened(main, SearchBookFragment.class);
        // Tapping the keyword itself is what fills the search box, and the assertion below checks
        // that before the search is sent.
        tap(shown(search.getView(), keyword), keyword);
        EditText ed = search.getView().findViewById(R.id.search_ed);
        assertEquals(keyword, ed.getText().toString());
        ed.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The title is looked for only inside recyclerView, so it is matched in a result row
        // rather than elsewhere on the search screen.
        View found = shown(search.getView().findViewById(R.id.recyclerView), book);
        tap(found, book);
        BookDetailNewFragment detail = opened(main, BookDetailNewFragment.class);
        shown(detail.getView(), book);
        return detail;
    }

    @Test
    public void aBookFoundBySearchGoesOnTheShelf() {
        BookDetailNewFragment detail = searchAndOpen("寓言", "狐狸和乌鸦");
        tap(shown(detail.getView(), "书架"), "书架");
        shown(detail.getView(), "已在书架");
    }

    /** The download button puts the book on the shelf, gets a download grant and saves the EPUB where the reader opens it; an expired grant is renewed. */
    @Test
    public void downloadingSavesTheBookFile() {
        BookDetailNewFragment detail = searchAndOpen("蝌蚪", "小蝌蚪找妈妈");
        detail.getView().findViewById(R.id.download_bt).performClick();
        // Each round advances the app by 50 before reading the progress kept under the tag
        // download1. That progress is null until the download is registered, so both checks are
        // needed.
        waitFor(() -> {
            passTime(50);
            Progress p = DownloadManager.getInstance().get("download1");
            return p != null && p.status == Progress.FINISH;
        });
        File saved = new File(DownloadManager.getInstance().get("download1").filePath);
        assertTrue(saved.length() > 0);
        assertEquals(1, DbBookUtil.getInstance().queryBy(1).bookShelfState);

        // the server's grant runs 30 days: once they are over, reading the downloaded book asks for a new one
        com.valviria.booklibrarymvp.model.bean.Book kept = DbBookUtil.getInstance().queryBy(1);
        // Only the out date moves. With an out date T it is stored as T - 2592001, one past the 30
        // × 86400 window. The id is kept as it was, so the renewal shows up as a changed id.
        DbBookUtil.getInstance().updateOfflineDownloadId(1, kept.offlineDownloadId, kept.offlineOutDate - 30L * 86400 - 1);
        detail.getView().findViewById(R.id.begin_read_tv).performClick();
        waitFor(() -> DbBookUtil.getInstance().queryBy(1).offlineDownloadId != kept.offlineDownloadId);
    }

    @Test
    public void aCommentNeedsAScoreAndTenCharactersThenShowsOnTheBook() {
        BookDetailNewFragment detail = searchAndOpen("四季", "四季的秘密");
        detail.getView().findViewById(R.id.write_comment_ll).performClick();
        WriteCommentFragment write = opened(main, WriteCommentFragment.class);
        EditText content = write.getView().findViewById(R.id.comment_content_et);
        // This is five characters and no score. The score is checked first, so the first toast
        // asks for a score even though the text is also short.
        content.setText("很好看的书");
        write.getView().findViewById(R.id.submit_tv).performClick();
        assertEquals("请选择评分", ShadowToast.getTextOfLatestToast());
        ((android.widget.RatingBar) write.getView().findViewById(R.id.score_rb)).setRating(4);
        write.getView().findViewById(R.id.submit_tv).performClick();
        assertEquals("字数不能少于10", ShadowToast.getTextOfLatestToast());
        // Sixteen characters meets the ten required, and the score of 4 is already set, so this
        // submit goes through.
        content.setText("春夏秋冬讲得清清楚楚，很好看的书");
        write.getView().findViewById(R.id.submit_tv).performClick();
        shown(opened(main, BookDetailNewFragment.class).getView(), "春夏秋冬讲得清清楚楚，很好看的书");
    }

    /** Another reader's comment on the book, reported from its popup, whose rows read as the choices they file. */
    @Test
    public void anotherReadersCommentIsReportedByAChoice() throws Exception {
        String mobile = "13900000035";
        // The captcha comes back in the login response's data and is fed to the register call
        // below. That call returns the new user's id and token.
        String code = shop("mobileapi2/index.php?act=login&op=mobile", "mobile", mobile, "log_type", "1").getAsJsonObject("data").get("captcha").getAsString();
        JsonObject other = shop("mobileapi2/index.php?act=login&op=register", "mobile", mobile, "captcha", code, "password", "123456").getAsJsonObject("data");
        // The library maps the shop user, given as id and token joined by a slash, to its own
        // ServerId, which is used for the comment below.
        String reader = libraryPost("Method", "ThirdPartyUserStr", "LibraryId", "96", "LibraryKey", "YOUR_SITE_TOKEN",
                "ProvideUserIdStr", other.get("user_id").getAsString() + "/" + other.get("token").getAsString());
        String serverId = JsonParser.parseString(reader).getAsJsonObject().getAsJsonObject("Data").get("ServerId").getAsString();
        // BookId 2 is 狐狸和乌鸦, the book searchAndOpen opens next, so the comment lands on the page
        // under test.
        libraryPost("Method", "SubmitComment", "ServerId", serverId, "BookId", "2", "Score", "3", "Description", "狐狸夸乌鸦唱得好，乌鸦就上当了");

        BookDetailNewFragment detail = searchAndOpen("寓言", "狐狸和乌鸦");
        tapId(main, R.id.comment_tv);
        // The loop below climbs from the text to the first ancestor holding report_ll, so the
        // report button clicked is this comment's own.
        View comment = shown(detail.getView(), "狐狸夸乌鸦唱得好，乌鸦就上当了");
        while (comment.findViewById(R.id.report_ll) == null) comment = (View) comment.getParent();
        comment.findViewById(R.id.report_ll).performClick();
        View popup = shadowOf(app()).getLatestPopupWindow().getContentView();
        for (String choice : new String[]{"色情", "欺诈", "广告", "反动", "其他", "取消"}) assertNotNull(choice, find(popup, choice));
        tap(popup, "广告");
        waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
