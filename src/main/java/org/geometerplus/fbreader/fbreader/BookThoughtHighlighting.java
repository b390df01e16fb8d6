/*
 * Turns a BookThought into a highlighting that stays inside one paragraph, from the thought's
 * element and char index up to char 0 of the following element. Colour getters return null, and
 * compareTo only delegates to the superclass ordering. The thought and the collection are kept in
 * fields for callers to read.
 */
package org.geometerplus.fbreader.fbreader;

import com.valviria.booklibrarymvp.model.bean.BookThought;

import org.geometerplus.fbreader.book.IBookCollection;
import org.geometerplus.zlibrary.core.util.ZLColor;
import org.geometerplus.zlibrary.text.view.ZLTextFixedPosition;
import org.geometerplus.zlibrary.text.view.ZLTextHighlighting;
import org.geometerplus.zlibrary.text.view.ZLTextPosition;
import org.geometerplus.zlibrary.text.view.ZLTextSimpleHighlighting;
import org.geometerplus.zlibrary.text.view.ZLTextView;

public final class BookThoughtHighlighting extends ZLTextSimpleHighlighting {
    private static ZLTextPosition startPosition(BookThought bookmark) {
        // Paragraph, element and char come straight from the thought; for example paragraph 5,
        // element 3, char 2 gives a start of (5, 3, 2).
        return new ZLTextFixedPosition(
                bookmark.getParagraphIndex(), bookmark.elementIndex, bookmark.charIndex
        );
    }

    private static ZLTextPosition endPosition(BookThought bookmark) {
        // The same example ends at (5, 4, 0): the next element in the same paragraph.
        return new ZLTextFixedPosition(
                bookmark.getParagraphIndex(), bookmark.elementIndex+1, 0
        );
    }

    final IBookCollection Collection;
    public BookThought mBookThough;
    /**
     * Starts at 1 and is public and mutable; nothing in this class changes it.
     */
    public int mThoughtCount = 1;

    public BookThoughtHighlighting(ZLTextView view, IBookCollection collection,
                            BookThought bookmark) {
        super(view, startPosition(bookmark), endPosition(bookmark));
        Collection = collection;
        mBookThough = bookmark;
    }

    @Override
    public int compareTo(ZLTextHighlighting highlighting) {
        return super.compareTo(highlighting);
    }

    @Override
    public ZLColor getForegroundColor() {
        return null;
    }

    @Override
    public ZLColor getBackgroundColor() {
        return null ;
    }

    @Override
    public ZLColor getOutlineColor() {
        return null;
    }
}
