/*
 * Exercises the shelf's manage flow against the server. Each test logs in, takes the ServerId from
 * the stored user_id, and seeds the server shelf through libraryPost before opening the shelf, so
 * the seeded books are there when it loads. Changes made in the manage screens are ended with
 * action_finish from ManagerBookShelfMainFragment's toolbar. The tests then poll GetShelf until
 * the server reflects them, before asserting on its JSON.
 */
package com.valviria.zdbooklibrary.ui.fragment.second.child;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.valviria.booklibrarymvp.utils.BLUtils;
import com.valviria.zdbooklibrary.LibraryTest;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.activity.MainActivity;
import com.valviria.zdbooklibrary.ui.fragment.second.BookShelfFragment;

import org.junit.Test;

/** From the shelf's manage screen the user puts a book into a new folder; the server's shelf shows it there. */
public class ManagerBookShelfMainFragmentTest extends LibraryTest {

    @Test
    public void aBookGoesIntoANewFolder() throws Exception {
        loginAs("student", "123456");
        MainActivity main = enterLibrary();
        String uid = "" + BLUtils.getIntValue(main, "user_id", 0);
        libraryPost("Method", "AddShelf", "ServerId", uid, "BookId", "3");
        tapId(main, R.id.enter_shelf);
        shown(opened(main, BookShelfFragment.class).getView(), "四季的秘密");
        // The same action_finish id opens the manage screen here and, from the manager's own
        // toolbar, ends managing below.
        tapId(main, R.id.action_finish);
        ManagerBookShelfMainFragment manager = opened(main, ManagerBookShelfMainFragment.class);
        shown(opened(main, ManagerBooksFragment.class).getView(), "四季的秘密");
        // Only book 3 is on the shelf, so the first cover found is that book's, and clicking it
        // selects it for the folder move.
        find(main, ManagerBooksFragment.class).getView().findViewById(R.id.book_cover_iv).performClick();
        tapId(main, R.id.folder_iv);
        tap(shown(opened(main, ManagerBooksGroupFragment.class).getView(), "新建分组"), "新建分组");
        BooksFolderNameDialogFragment dialog = opened(main, BooksFolderNameDialogFragment.class);
        ((EditText) dialog.getView().findViewById(R.id.name_et)).setText("童话");
        dialog.getView().findViewById(R.id.ok_tv).performClick();
        shown(opened(main, ManagerBooksFragment.class).getView(), "童话");
        ((Toolbar) manager.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_finish, 0);
        // Polls every 50 until the server shelf names the folder. libraryPost throws a checked
        // exception the lambda cannot pass on, so it is wrapped as an AssertionError.
        waitFor(() -> {
            passTime(50);
            try {
                return libraryPost("Method", "GetShelf", "ServerId", uid).contains("童话");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        String shelf = libraryPost("Method", "GetShelf", "ServerId", uid);
        // (?s) lets . cross line breaks. The pattern requires a Folder array, then the name 童话,
        // then BookId 3 somewhere after it, in that order. The response is the failure message.
        assertTrue(shelf, shelf.matches("(?s).*\"Folder\":\\[.*\"FolderName\":\"童话\".*\"BookId\":3.*"));
    }

    /** In the manage screen the user opens a folder, renames it and moves its book back out onto the shelf. */
    @Test
    public void aFolderIsRenamedAndItsBookMovedOut() throws Exception {
        loginAs("student", "123456");
        MainActivity main = enterLibrary();
        String uid = "" + BLUtils.getIntValue(main, "user_id", 0);
        libraryPost("Method", "AddShelf", "ServerId", uid, "BookId", "3");
        // BookList is sent as a JSON array holding only book 3, so the folder starts with the book
        // already inside.
        libraryPost("Method", "CreateFolder", "ServerId", uid, "FolderName", "童话", "BookList", "[3]");
        tapId(main, R.id.enter_shelf);
        shown(opened(main, BookShelfFragment.class).getView(), "童话");
        tapId(main, R.id.action_finish);
        ManagerBookShelfMainFragment manager = opened(main, ManagerBookShelfMainFragment.class);
        shown(opened(main, ManagerBooksFragment.class).getView(), "童话");
        find(main, ManagerBooksFragment.class).getView().findViewById(R.id.click_view).performClick();
        ManagerBookShelfFolderFragment folder = opened(main, ManagerBookShelfFolderFragment.class);
        ((EditText) folder.getView().findViewById(R.id.name_et)).setText("科普");
        // The new name is typed before the book is moved out, and neither change is checked on the
        // server until action_finish below.
        shown(folder.getView(), "四季的秘密");
        folder.getView().findViewById(R.id.book_cover_iv).performClick();
        tapId(main, R.id.folder_iv);
        tap(shown(opened(main, ManagerBooksGroupFragment.class).getView(), "移出分组"), "移出分组");
        // Moving the book out closes both the group chooser and the folder page, and the test
        // waits for both to be gone before ending the manage screen.
        waitFor(() -> find(main, ManagerBooksGroupFragment.class) == null && find(main, ManagerBookShelfFolderFragment.class) == null);
        ((Toolbar) manager.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_finish, 0);
        waitFor(() -> {
            passTime(50);
            try {
                return libraryPost("Method", "GetShelf", "ServerId", uid).contains("科普");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        JsonObject data = JsonParser.parseString(libraryPost("Method", "GetShelf", "ServerId", uid)).getAsJsonObject().getAsJsonObject("Data");
        // Book 3 is back at the shelf's top level as Books[0], and the renamed folder is still
        // listed, now with zero books.
        assertEquals(3, data.getAsJsonArray("Books").get(0).getAsJsonObject().get("BookId").getAsInt());
        JsonObject renamed = data.getAsJsonArray("Folder").get(0).getAsJsonObject();
        assertEquals("科普", renamed.get("FolderName").getAsString());
        assertEquals(0, renamed.getAsJsonArray("Books").size());
    }

    /** From a folder's own page the user opens 管理 and renames the folder; the shelf it goes back to shows the new name. */
    @Test
    public void aFolderRenamedFromItsPageIsRenamedOnTheShelf() throws Exception {
        loginAs("student", "123456");
        MainActivity main = enterLibrary();
        String uid = "" + BLUtils.getIntValue(main, "user_id", 0);
        libraryPost("Method", "AddShelf", "ServerId", uid, "BookId", "2");
        libraryPost("Method", "CreateFolder", "ServerId", uid, "FolderName", "童谣", "BookList", "[2]");
        tapId(main, R.id.enter_shelf);
        // The folder's click_view is looked up in the parent of the 童谣 label, so that folder's
        // tile is the one clicked.
        BookShelfFragment shelf = opened(main, BookShelfFragment.class);
        ((View) shown(shelf.getView(), "童谣").getParent()).findViewById(R.id.click_view).performClick();
        BooksShelfFolderFragment folder = opened(main, BooksShelfFolderFragment.class);
        shown(folder.getView(), "狐狸和乌鸦");
        ((Toolbar) folder.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.books_folder_manager, 0);
        ManagerBookShelfMainFragment manager = opened(main, ManagerBookShelfMainFragment.class);
        ((EditText) opened(main, ManagerBookShelfFolderFragment.class).getView().findViewById(R.id.name_et)).setText("儿歌");
        ((Toolbar) manager.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_finish, 0);
        // The shelf fragment found before managing is the one checked, with no server poll, so the
        // new name must appear on it once managing ends.
        shown(shelf.getView(), "儿歌");
    }
}
