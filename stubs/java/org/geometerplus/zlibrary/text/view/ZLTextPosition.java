// Stand-in for the e-book reader core (not served by any registry): a place in the text as
// (paragraph, element, char).
package org.geometerplus.zlibrary.text.view;

public abstract class ZLTextPosition implements Comparable<ZLTextPosition> {
    public abstract int getParagraphIndex();

    public abstract int getElementIndex();

    public abstract int getCharIndex();

    @Override
    public int compareTo(ZLTextPosition other) {
        int d = getParagraphIndex() - other.getParagraphIndex();
        if (d == 0) {
            d = getElementIndex() - other.getElementIndex();
        }
        if (d == 0) {
            d = getCharIndex() - other.getCharIndex();
        }
        return d;
    }

    @Override
    public String toString() {
        return getParagraphIndex() + ":" + getElementIndex() + ":" + getCharIndex();
    }
}
