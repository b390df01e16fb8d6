// Stand-in for the e-book reader core (not served by any registry): the paragraphs of an opened book
// and where its sections (an EPUB's spine files) start.
package org.geometerplus.zlibrary.text.model;

import java.util.List;
import java.util.Set;

public final class ZLTextModel {
    private final List<ZLTextParagraph> myParagraphs;
    private final Set<Integer> mySectionStarts;

    public ZLTextModel(List<ZLTextParagraph> paragraphs, Set<Integer> sectionStarts) {
        myParagraphs = paragraphs;
        mySectionStarts = sectionStarts;
    }

    /** True when a section of the book starts at this paragraph. */
    public boolean startsSection(int index) {
        return mySectionStarts.contains(index);
    }

    public int getParagraphsNumber() {
        return myParagraphs.size();
    }

    public ZLTextParagraph getParagraph(int index) {
        return myParagraphs.get(index);
    }

    /** The text from start to end (end exclusive), with a line break between paragraphs. */
    public String getText(int p0, int e0, int c0, int p1, int e1, int c1) {
        StringBuilder b = new StringBuilder();
        for (int p = Math.max(p0, 0); p <= p1 && p < myParagraphs.size(); ++p) {
            ZLTextParagraph para = myParagraphs.get(p);
            int from = p == p0 ? para.offset(e0, c0) : 0;
            int to = p == p1 ? para.offset(e1, c1) : para.getText().length();
            if (p > p0) {
                b.append('\n');
            }
            if (to > from) {
                b.append(para.getText(), from, to);
            }
        }
        return b.toString();
    }
}
