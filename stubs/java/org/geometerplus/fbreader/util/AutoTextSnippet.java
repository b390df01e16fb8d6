// Stand-in for the e-book reader core (not served by any registry): the text of up to a number of
// elements from a cursor on, across paragraphs.
package org.geometerplus.fbreader.util;

import org.geometerplus.zlibrary.text.model.ZLTextModel;
import org.geometerplus.zlibrary.text.view.ZLTextFixedPosition;
import org.geometerplus.zlibrary.text.view.ZLTextPosition;
import org.geometerplus.zlibrary.text.view.ZLTextWordCursor;

public class AutoTextSnippet implements TextSnippet {
    private final ZLTextPosition myStart;
    private final ZLTextPosition myEnd;
    private final String myText;

    /**
     * FBReader's own AutoTextSnippet counts characters and stops at a sentence end; this stub
     * takes whole elements instead, up to maxElements (at least one), and crosses paragraphs until
     * that count or the book's end.
     */
    public AutoTextSnippet(ZLTextWordCursor start, int maxElements) {
        myStart = new ZLTextFixedPosition(start);
        ZLTextModel model = start.getModel();
        if (model == null || start.getParagraphIndex() >= model.getParagraphsNumber()) {
            myEnd = myStart;
            myText = "";
            return;
        }
        int p = start.getParagraphIndex();
        int e = start.getElementIndex();
        int left = Math.max(maxElements, 1);
        while (true) {
            int count = model.getParagraph(p).getElementCount();
            if (e + left <= count || p + 1 >= model.getParagraphsNumber()) {
                e = Math.min(e + left, count);
                break;
            }
            left -= Math.max(count - e, 0);
            ++p;
            e = 0;
        }
        myEnd = new ZLTextFixedPosition(p, Math.max(e - 1, 0), 0);
        myText = model.getText(myStart.getParagraphIndex(), myStart.getElementIndex(), 0, p, e, 0);
    }

    @Override
    public ZLTextPosition getStart() {
        return myStart;
    }

    @Override
    public ZLTextPosition getEnd() {
        return myEnd;
    }

    @Override
    public String getText() {
        return myText;
    }
}
