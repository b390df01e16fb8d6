package com.valviria.zdbooklibrary.ui.fragment.first.child;

import static org.junit.Assert.assertTrue;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.valviria.booklibrarymvp.utils.BLUtils;
import com.valviria.zdbooklibrary.LibraryTest;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.activity.MainActivity;
import com.valviria.zdbooklibrary.ui.fragment.second.BookShelfFragment;

import org.junit.Test;

import java.io.File;

/** The bookshelf shows the books the user put on it (here from another device). */
public class ShelfAlbumCombineFragmentTest extends LibraryTest {

    @Test
    public void theShelfShowsTheUsersBooks() throws Exception {
        loginAs("student", "123456");
        MainActivity main = enterLibrary();
        libraryPost("Method", "AddShelf", "ServerId", "" + BLUtils.getIntValue(main, "user_id", 0), "BookId", "3");
        tapId(main, R.id.enter_shelf);
        opened(main, ShelfAlbumCombineFragment.class);
        shown(opened(main, BookShelfFragment.class).getView(), "四季的秘密");
    }

    /** A shelf book downloaded before, whose file has since been deleted, is downloaded again when the user taps it. */
    @Test
    public void aBookWhoseFileWasDeletedIsDownloadedAgain() throws Exception {
        loginAs("student", "123456");
        MainActivity main = enterLibrary();
        libraryPost("Method", "AddShelf", "ServerId", "" + BLUtils.getIntValue(main, "user_id", 0), "BookId", "3");
        tapId(main, R.id.enter_shelf);
        BookShelfFragment shelf = opened(main, BookShelfFragment.class);
        shown(shelf.getView(), "四季的秘密");
        shelf.getView().findViewById(R.id.book_cover_iv).performClick();
        waitFor(() -> finished("download3"));
        File saved = new File(DownloadManager.getInstance().get("download3").filePath);
        assertTrue(saved.delete());
        shelf.getView().findViewById(R.id.book_cover_iv).performClick();
        waitFor(() -> finished("download3") && saved.exists());
        OkDownload.getInstance().removeAll(false); // the process ends: its download records go with it
    }

    /** Runs the app until the download under this tag has finished. */
    static boolean finished(String tag) {
        passTime(50);
        Progress p = DownloadManager.getInstance().get(tag);
        return p != null && p.status == Progress.FINISH;
    }
}
