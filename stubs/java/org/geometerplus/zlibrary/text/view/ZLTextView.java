// Stand-in for the e-book reader core (not served by any registry): lays the paragraphs of the open
// book out into lines and pages for the view size, font size and line spacing (each section of the
// book, such as an EPUB's chapter file, starting on a new page), and keeps the page
// being read, the colours and the highlightings. It has no Android code: the widget that draws it
// gives the size and a text measurer.
package org.geometerplus.zlibrary.text.view;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.geometerplus.zlibrary.core.util.ZLColor;
import org.geometerplus.zlibrary.text.model.ZLTextModel;
import org.geometerplus.zlibrary.text.model.ZLTextParagraph;
import org.geometerplus.zlibrary.text.view.style.ZLTextBaseStyle;
import org.geometerplus.zlibrary.text.view.style.ZLTextStyleCollection;

public class ZLTextView {
    public static class PagePosition {
        public final int Current;
        public final int Total;

        PagePosition(int current, int total) {
            Current = current;
            Total = total;
        }
    }

    public interface Measurer {
        float width(String text, int from, int to, float fontSize);
    }

    /** One line of the page: elements [From, To) of a paragraph, at Top below the text area top. */
    public static final class Line {
        public final int Paragraph;
        public final int From;
        public final int To;
        public final float Top;
        public final float[] X;
        public final float[] Width;

        Line(int paragraph, int from, int to, float top, float[] x, float[] width) {
            Paragraph = paragraph;
            From = from;
            To = to;
            Top = top;
            X = x;
            Width = width;
        }
    }

    private static final Measurer PLAIN_MEASURER = new Measurer() {
        @Override
        public float width(String text, int from, int to, float fontSize) {
            float w = 0;
            for (int i = from; i < to; ++i) {
                char c = text.charAt(i);
                w += Character.isWhitespace(c) ? 0.3f * fontSize
                        : ZLTextParagraph.isCJK(c) ? fontSize : 0.55f * fontSize;
            }
            return w;
        }
    };

    private final ZLTextStyleCollection myStyles = new ZLTextStyleCollection();
    private ZLTextModel myModel;
    private Measurer myMeasurer = PLAIN_MEASURER;
    private float myDensity = 1;
    private int myWidth = 720;
    private int myHeight = 1280;

    private final List<int[]> myPages = new ArrayList<>();
    private int myCurrentPage;
    private String myLayoutKey;
    private final Map<Integer, float[]> myWidths = new HashMap<>();
    private final Map<Integer, int[]> myLineStarts = new HashMap<>();

    private ZLColor myBackgroundColor = new ZLColor(255, 255, 255);
    private ZLColor myTextColor = new ZLColor(0, 0, 0);
    private final List<ZLTextHighlighting> myHighlightings = new ArrayList<>();

    public void setModel(ZLTextModel model) {
        myModel = model;
        myPages.clear();
        myLayoutKey = null;
        myCurrentPage = 0;
        myHighlightings.clear();
    }

    public ZLTextModel getModel() {
        return myModel;
    }

    public ZLTextStyleCollection getTextStyleCollection() {
        return myStyles;
    }

    public void setMeasurer(Measurer measurer, float density) {
        myMeasurer = measurer;
        myDensity = density;
    }

    public void setSize(int width, int height) {
        if (width > 0 && height > 0) {
            myWidth = width;
            myHeight = height;
        }
    }

    public float getFontSize() {
        return myStyles.getBaseStyle().FontSizeOption.getValue() * myDensity;
    }

    public float getLineHeight() {
        return getFontSize() * myStyles.getBaseStyle().LineSpaceOption.getValue() / 10f;
    }

    public float getMargin() {
        return 16 * myDensity;
    }

    private float paragraphGap() {
        return getFontSize() * 0.4f;
    }

    /** Lays the book out again when the size, font size or line spacing changed, keeping the page start. */
    private void layout() {
        ZLTextBaseStyle style = myStyles.getBaseStyle();
        String key = myWidth + "x" + myHeight + "/" + style.FontSizeOption.getValue() + "/"
                + style.LineSpaceOption.getValue() + "/" + myDensity + "/" + myMeasurer.hashCode();
        if (key.equals(myLayoutKey) || myModel == null) {
            return;
        }
        int[] start = myPages.isEmpty() ? null : myPages.get(myCurrentPage);
        myLayoutKey = key;
        myWidths.clear();
        myLineStarts.clear();
        myPages.clear();
        myPages.add(new int[]{0, 0});
        float height = myHeight - 2 * getMargin();
        float lineHeight = getLineHeight();
        float y = 0;
        for (int p = 0; p < myModel.getParagraphsNumber(); ++p) {
            for (int from : lineStarts(p)) {
                if (y > 0 && (y + lineHeight > height || from == 0 && myModel.startsSection(p))) {
                    myPages.add(new int[]{p, from});
                    y = 0;
                }
                y += lineHeight;
            }
            y += paragraphGap();
        }
        myCurrentPage = start == null ? 0 : pageOf(start[0], start[1]);
    }

    private float[] widths(int p) {
        float[] w = myWidths.get(p);
        if (w == null) {
            ZLTextParagraph para = myModel.getParagraph(p);
            w = new float[para.getElementCount()];
            for (int i = 0; i < w.length; ++i) {
                w[i] = myMeasurer.width(para.getText(), para.getElementStart(i), para.getElementEnd(i), getFontSize());
            }
            myWidths.put(p, w);
        }
        return w;
    }

    private float spaceWidth() {
        return myMeasurer.width(" ", 0, 1, getFontSize());
    }

    private int[] lineStarts(int p) {
        int[] starts = myLineStarts.get(p);
        if (starts == null) {
            ZLTextParagraph para = myModel.getParagraph(p);
            float[] w = widths(p);
            float max = myWidth - 2 * getMargin();
            float space = spaceWidth();
            List<Integer> list = new ArrayList<>();
            list.add(0);
            float x = 0;
            int lineStart = 0;
            for (int i = 0; i < w.length; ++i) {
                float need = i == lineStart ? w[i] : x + (para.hasSpaceAfter(i - 1) ? space : 0) + w[i];
                if (i > lineStart && need > max) {
                    list.add(i);
                    lineStart = i;
                    x = w[i];
                } else {
                    x = need;
                }
            }
            starts = new int[list.size()];
            for (int i = 0; i < starts.length; ++i) {
                starts[i] = list.get(i);
            }
            myLineStarts.put(p, starts);
        }
        return starts;
    }

    private int pageOf(int paragraph, int element) {
        int lo = 0;
        int hi = myPages.size() - 1;
        while (lo < hi) {
            int mid = (lo + hi + 1) / 2;
            int[] s = myPages.get(mid);
            if (s[0] < paragraph || (s[0] == paragraph && s[1] <= element)) {
                lo = mid;
            } else {
                hi = mid - 1;
            }
        }
        return lo;
    }

    /** The lines of the current page. */
    public List<Line> getPageLines() {
        List<Line> lines = new ArrayList<>();
        if (myModel == null) {
            return lines;
        }
        layout();
        int[] start = myPages.get(myCurrentPage);
        int[] next = myCurrentPage + 1 < myPages.size() ? myPages.get(myCurrentPage + 1) : null;
        float lineHeight = getLineHeight();
        float space = spaceWidth();
        float y = 0;
        for (int p = start[0]; p < myModel.getParagraphsNumber(); ++p) {
            ZLTextParagraph para = myModel.getParagraph(p);
            int[] starts = lineStarts(p);
            float[] w = widths(p);
            for (int li = 0; li < starts.length; ++li) {
                int from = starts[li];
                if (p == start[0] && from < start[1]) {
                    continue;
                }
                if (next != null && p == next[0] && from == next[1]) {
                    return lines;
                }
                int to = li + 1 < starts.length ? starts[li + 1] : w.length;
                float[] xs = new float[to - from];
                float[] ws = new float[to - from];
                float x = 0;
                for (int i = from; i < to; ++i) {
                    xs[i - from] = x;
                    ws[i - from] = w[i];
                    x += w[i] + (para.hasSpaceAfter(i) ? space : 0);
                }
                lines.add(new Line(p, from, to, y, xs, ws));
                y += lineHeight;
            }
            y += paragraphGap();
            if (next != null && p + 1 > next[0]) {
                break;
            }
        }
        return lines;
    }

    public ZLTextWordCursor getStartCursor() {
        if (myModel == null) {
            return new ZLTextWordCursor(null, 0, 0, 0);
        }
        layout();
        int[] s = myPages.get(myCurrentPage);
        return new ZLTextWordCursor(myModel, s[0], s[1], 0);
    }

    public void gotoHome() {
        myCurrentPage = 0;
    }

    /** Goes to a page, counted from 1. */
    public void gotoPage(int page) {
        layout();
        myCurrentPage = Math.max(0, Math.min(page - 1, myPages.size() - 1));
    }

    /**
     * FBReader estimates both numbers from character counts; this stub counts the pages of a full
     * layout of the book.
     */
    public PagePosition pagePosition() {
        layout();
        return new PagePosition(myCurrentPage + 1, Math.max(myPages.size(), 1));
    }

    /** Goes to the page that holds the paragraph and element (the callers give the char index second). */
    public void gotoPosition(int paragraphIndex, int charIndex, int elementIndex) {
        if (myModel == null) {
            return;
        }
        layout();
        myCurrentPage = pageOf(paragraphIndex, elementIndex);
    }

    /** The page (from 1) that holds the paragraph and element. */
    public int getPageNumber(int paragraphIndex, int elementIndex) {
        if (myModel == null) {
            return 1;
        }
        layout();
        return pageOf(paragraphIndex, elementIndex) + 1;
    }

    public void gotoPosition(ZLTextPosition position) {
        gotoPosition(position.getParagraphIndex(), position.getCharIndex(), position.getElementIndex());
    }

    /** Turns one page forward or back; false when there is none. */
    public boolean turnPage(boolean forward) {
        layout();
        int page = myCurrentPage + (forward ? 1 : -1);
        if (page < 0 || page >= myPages.size()) {
            return false;
        }
        myCurrentPage = page;
        return true;
    }

    /** Reading progress in percent: the current page of the whole book. */
    public int getProgressPercent() {
        PagePosition p = pagePosition();
        return p.Current * 100 / p.Total;
    }

    /** The element under a point of the view (pixels), or null. */
    public ZLTextFixedPosition hitTest(float x, float y) {
        float margin = getMargin();
        Line best = null;
        for (Line line : getPageLines()) {
            if (y >= margin + line.Top && y < margin + line.Top + getLineHeight()) {
                best = line;
            }
        }
        if (best == null || best.To == best.From) {
            return null;
        }
        int element = best.To - 1;
        for (int i = 0; i < best.X.length; ++i) {
            if (x < margin + best.X[i] + best.Width[i]) {
                element = best.From + i;
                break;
            }
        }
        return new ZLTextFixedPosition(best.Paragraph, element, 0);
    }

    /** Left, top, right, bottom of an element on the current page, in view pixels, or null. */
    public float[] getElementBounds(int paragraph, int element) {
        float margin = getMargin();
        for (Line line : getPageLines()) {
            if (line.Paragraph == paragraph && element >= line.From && element < line.To) {
                int i = element - line.From;
                return new float[]{margin + line.X[i], margin + line.Top,
                        margin + line.X[i] + line.Width[i], margin + line.Top + getLineHeight()};
            }
        }
        return null;
    }

    public void setBackgroundColor(ZLColor color) {
        myBackgroundColor = color;
    }

    public ZLColor getBackgroundColor() {
        return myBackgroundColor;
    }

    public void setTextColor(ZLColor color) {
        myTextColor = color;
    }

    public ZLColor getTextColor() {
        return myTextColor;
    }

    public void addHighlighting(ZLTextHighlighting highlighting) {
        myHighlightings.add(highlighting);
    }

    public void removeHighlighting(ZLTextHighlighting highlighting) {
        myHighlightings.remove(highlighting);
    }

    public List<ZLTextHighlighting> getHighlightings() {
        return new ArrayList<>(myHighlightings);
    }
}
