/*
 * Turns a BookNote into a text highlighting whose range runs from the note's start paragraph and
 * element to its end paragraph and element. All three colour getters return null, so this
 * highlighting supplies no foreground, background or outline colour of its own.
 */
package org.geometerplus.fbreader.fbreader;

import com.valviria.booklibrarymvp.model.bean.BookNote;

import org.geometerplus.zlibrary.core.util.ZLColor;
import org.geometerplus.zlibrary.text.view.ZLTextFixedPosition;
import org.geometerplus.zlibrary.text.view.ZLTextPosition;
import org.geometerplus.zlibrary.text.view.ZLTextSimpleHighlighting;
import org.geometerplus.zlibrary.text.view.ZLTextView;

public class BookNoteHighlighting extends ZLTextSimpleHighlighting {
    private static ZLTextPosition startPosition(BookNote note) {
        // Char index is always 0, so the range starts at the beginning of the start element.
        return new ZLTextFixedPosition(note.getParagraphIndex(), note.getElementIndex(), 0);
    }

    private static ZLTextPosition endPosition(BookNote note) {
        // The end also uses char index 0, at the beginning of the end element.
        return new ZLTextFixedPosition(note.getParagraphEndIndex(), note.getElementEndIndex(), 0);
    }

    /**
     * Public and final so holders of the highlighting can get back the note it was built from.
     */
    public final BookNote mBookNote;
    private FBReaderApp mFBReaderApp;

    public BookNoteHighlighting(FBReaderApp fbReaderApp, ZLTextView view, BookNote note) {
        super(view, startPosition(note), endPosition(note));
        mBookNote = note;
        mFBReaderApp = fbReaderApp;
    }

    @Override
    public ZLColor getForegroundColor() {
        return null;
    }

    @Override
    public ZLColor getBackgroundColor() {
        return null;
    }

    @Override
    public ZLColor getOutlineColor() {
        return null;
    }
}
