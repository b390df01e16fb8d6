/*
 * Opens a book's detail the way the library's pages do, through ActivityUtil with a fragment name
 * and arguments. It checks that the sent intent resolves to WrapperFragmentActivity through the
 * package manager rather than naming a class, then runs the wrapper until the book's title shows.
 */
package com.valviria.zdbooklibrary.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valviria.booklibrarymvp.utils.ActivityUtil;
import com.valviria.booklibrarymvp.utils.BLUtils;
import com.valviria.zdbooklibrary.LibraryTest;
import com.valviria.zdbooklibrary.ui.fragment.first.child.BookDetailNewFragment;

import org.junit.Test;

/** A book's detail opened through the wrapper's intent action (no class named), as the library's pages open it. */
public class WrapperFragmentActivityTest extends LibraryTest {

    @Test
    public void theWrapperActionOpensABooksDetail() throws Exception {
        loginAs("student", "123456");
        MainActivity main = enterLibrary();
        Bundle args = new Bundle();
        args.putInt("userId", BLUtils.getIntValue(main, "user_id", 0));
        args.putLong("bookId", 3);
        args.putString("bookName", "");
        args.putInt("fragmentPageCount", 1);
        ActivityUtil.StartWrapperFragmentActivity(main, "BookDetailNewFragment", args);
        Intent sent = shadowOf(app()).peekNextStartedActivity();
        // Resolving through the package manager shows the manifest maps the action to the wrapper.
        // Peeking leaves the intent in place so the next line can clear it.
        assertEquals(WrapperFragmentActivity.class.getName(), sent.resolveActivity(app().getPackageManager()).getClassName());
        shadowOf(app()).getNextStartedActivity();
        // Built by hand from the sent intent, so the args bundle reaches the wrapper, which then
        // shows the named fragment for book 3.
        Activity wrapper = org.robolectric.Robolectric.buildActivity(WrapperFragmentActivity.class, sent).setup().get();
        shown(opened(wrapper, BookDetailNewFragment.class).getView(), "四季的秘密");
    }
}
