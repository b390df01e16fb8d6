// Stand-in for the e-book reader core (not served by any registry): a place in a book to open at.
package org.geometerplus.fbreader.book;

import org.geometerplus.fbreader.util.TextSnippet;
import org.geometerplus.zlibrary.text.view.ZLTextFixedPosition;
import org.geometerplus.zlibrary.text.view.ZLTextPosition;

public final class Bookmark extends ZLTextFixedPosition {
    public final long BookId;
    public final String BookTitle;
    private final String myText;
    private final String myOriginalText;
    private final ZLTextPosition myEnd;
    public boolean createdBookmark;
    public boolean lastReadBookmark;
    public int percent;

    /**
     * Drops collection, modelId and the visibility arguments; the reader core's Bookmark keeps its
     * model id and visibility.
     */
    public Bookmark(IBookCollection collection, Book book, String modelId, TextSnippet snippet, String visible, boolean isVisible) {
        super(snippet.getStart());
        BookId = book.getId();
        BookTitle = book.getTitle();
        myText = snippet.getText();
        myOriginalText = snippet.getText();
        myEnd = snippet.getEnd();
    }

    public String getText() {
        return myText;
    }

    public String getOriginalText() {
        return myOriginalText;
    }

    public ZLTextPosition getEnd() {
        return myEnd;
    }
}
