// Stand-in for the e-book reader core (not served by any registry): a position that knows the text
// it points into.
package org.geometerplus.zlibrary.text.view;

import org.geometerplus.zlibrary.text.model.ZLTextModel;

/**
 * Indices are final here, so this cursor never moves, unlike the reader core's word cursor, which
 * steps through words and paragraphs.
 */
public class ZLTextWordCursor extends ZLTextPosition {
    private final ZLTextModel myModel;
    private final int myParagraphIndex;
    private final int myElementIndex;
    private final int myCharIndex;

    public ZLTextWordCursor(ZLTextModel model, int paragraphIndex, int elementIndex, int charIndex) {
        myModel = model;
        myParagraphIndex = paragraphIndex;
        myElementIndex = elementIndex;
        myCharIndex = charIndex;
    }

    public ZLTextWordCursor(ZLTextWordCursor cursor) {
        this(cursor.myModel, cursor.myParagraphIndex, cursor.myElementIndex, cursor.myCharIndex);
    }

    public ZLTextModel getModel() {
        return myModel;
    }

    @Override
    public int getParagraphIndex() {
        return myParagraphIndex;
    }

    @Override
    public int getElementIndex() {
        return myElementIndex;
    }

    @Override
    public int getCharIndex() {
        return myCharIndex;
    }
}
