// Stand-in for the e-book reader core (not served by any registry): a marked range of text.
package org.geometerplus.zlibrary.text.view;

import org.geometerplus.zlibrary.core.util.ZLColor;

public abstract class ZLTextHighlighting implements Comparable<ZLTextHighlighting> {
    public abstract ZLTextPosition getStartPosition();

    public abstract ZLTextPosition getEndPosition();

    public abstract ZLColor getForegroundColor();

    public abstract ZLColor getBackgroundColor();

    public abstract ZLColor getOutlineColor();

    /** True when the element (paragraph, element) lies inside this range (the end element included). */
    public boolean covers(int paragraph, int element) {
        ZLTextPosition s = getStartPosition();
        ZLTextPosition e = getEndPosition();
        if (paragraph < s.getParagraphIndex() || paragraph > e.getParagraphIndex()) {
            return false;
        }
        if (paragraph == s.getParagraphIndex() && element < s.getElementIndex()) {
            return false;
        }
        return paragraph != e.getParagraphIndex() || element <= e.getElementIndex();
    }

    @Override
    public int compareTo(ZLTextHighlighting other) {
        int d = getStartPosition().compareTo(other.getStartPosition());
        return d != 0 ? d : getEndPosition().compareTo(other.getEndPosition());
    }
}
