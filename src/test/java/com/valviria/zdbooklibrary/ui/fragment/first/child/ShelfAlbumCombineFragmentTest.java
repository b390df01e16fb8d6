package com.valviria.zdbooklibrary.ui.fragment.first.child;

import com.valviria.booklibrarymvp.utils.BLUtils;
import com.valviria.zdbooklibrary.LibraryTest;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.activity.MainActivity;
import com.valviria.zdbooklibrary.ui.fragment.second.BookShelfFragment;

import org.junit.Test;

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
}
