package com.valviria.zdbooklibrary.ui.fragment.second.child;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.valviria.booklibrarymvp.utils.BLUtils;
import com.valviria.zdbooklibrary.LibraryTest;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.activity.MainActivity;
import com.valviria.zdbooklibrary.ui.fragment.second.BookShelfFragment;

import org.junit.Test;

/** Job 15 (a): from the shelf's manage screen the user puts a book into a new folder; the server's shelf shows it there. */
public class ManagerBookShelfMainFragmentTest extends LibraryTest {

    @Test
    public void aBookGoesIntoANewFolder() throws Exception {
        loginAs("student", "123456");
        MainActivity main = enterLibrary();
        String uid = "" + BLUtils.getIntValue(main, "user_id", 0);
        libraryPost("Method", "AddShelf", "ServerId", uid, "BookId", "3");
        tapId(main, R.id.enter_shelf);
        shown(opened(main, BookShelfFragment.class).getView(), "四季的秘密");
        tapId(main, R.id.action_finish);
        ManagerBookShelfMainFragment manager = opened(main, ManagerBookShelfMainFragment.class);
        shown(opened(main, ManagerBooksFragment.class).getView(), "四季的秘密");
        find(main, ManagerBooksFragment.class).getView().findViewById(R.id.book_cover_iv).performClick();
        tapId(main, R.id.folder_iv);
        tap(shown(opened(main, ManagerBooksGroupFragment.class).getView(), "新建分组"), "新建分组");
        BooksFolderNameDialogFragment dialog = opened(main, BooksFolderNameDialogFragment.class);
        ((EditText) dialog.getView().findViewById(R.id.name_et)).setText("童话");
        dialog.getView().findViewById(R.id.ok_tv).performClick();
        shown(opened(main, ManagerBooksFragment.class).getView(), "童话");
        ((Toolbar) manager.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_finish, 0);
        waitFor(() -> {
            passTime(50);
            try {
                return libraryPost("Method", "GetShelf", "ServerId", uid).contains("童话");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        String shelf = libraryPost("Method", "GetShelf", "ServerId", uid);
        assertTrue(shelf, shelf.matches("(?s).*\"Folder\":\\[.*\"FolderName\":\"童话\".*\"BookId\":3.*"));
    }
}
