/*
 * Mutable holder of a rectangle, given as left, top, width and height, paired with the index of
 * the paragraph it belongs to.
 */
package org.geometerplus.zlibrary.core.util;

public class ParagraphPosition {
    public int left;
    public int top;
    public int width;
    public int height;
    public int paragraphIndex;

    public ParagraphPosition(int left, int top, int width, int height, int paragraphIndex) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.paragraphIndex = paragraphIndex;
    }
}
