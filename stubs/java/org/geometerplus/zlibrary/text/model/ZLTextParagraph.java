// Stand-in for the e-book reader core (not served by any registry): one paragraph of a book, cut into
// elements (a word of a spaced script, or a single CJK character or sign), so that positions
// (paragraph, element, char) stay the same for the same file.
package org.geometerplus.zlibrary.text.model;

public final class ZLTextParagraph {
    private final String myText;
    private final int[] myStarts;
    private final int[] myEnds;

    public ZLTextParagraph(String text) {
        myText = text;
        int[] starts = new int[text.length()];
        int[] ends = new int[text.length()];
        int count = 0;
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (Character.isWhitespace(c) || Character.isSpaceChar(c)) {
                ++i;
                continue;
            }
            int start = i;
            if (isWordChar(text, i)) {
                while (i < text.length() && isWordChar(text, i)) {
                    ++i;
                }
            } else {
                i += Character.charCount(text.codePointAt(i));
            }
            starts[count] = start;
            ends[count] = i;
            ++count;
        }
        myStarts = java.util.Arrays.copyOf(starts, count);
        myEnds = java.util.Arrays.copyOf(ends, count);
    }

    private static boolean isWordChar(String text, int i) {
        int cp = text.codePointAt(i);
        return Character.isLetterOrDigit(cp) && !isCJK(cp);
    }

    public static boolean isCJK(int cp) {
        Character.UnicodeScript s = Character.UnicodeScript.of(cp);
        return s == Character.UnicodeScript.HAN || s == Character.UnicodeScript.HIRAGANA
                || s == Character.UnicodeScript.KATAKANA || s == Character.UnicodeScript.HANGUL
                || (cp >= 0x3000 && cp <= 0x303F) || (cp >= 0xFF00 && cp <= 0xFFEF);
    }

    public String getText() {
        return myText;
    }

    public int getElementCount() {
        return myStarts.length;
    }

    public int getElementStart(int index) {
        return myStarts[index];
    }

    public int getElementEnd(int index) {
        return myEnds[index];
    }

    public String getElementText(int index) {
        return myText.substring(myStarts[index], myEnds[index]);
    }

    /** True when blank text stands between this element and the next. */
    public boolean hasSpaceAfter(int index) {
        return index + 1 < myStarts.length && myStarts[index + 1] > myEnds[index];
    }

    /** Text offset of a position inside this paragraph, clamped to the paragraph. */
    public int offset(int element, int charIndex) {
        if (myStarts.length == 0 || element < 0) {
            return 0;
        }
        if (element >= myStarts.length) {
            return myText.length();
        }
        return Math.min(myStarts[element] + Math.max(charIndex, 0), myEnds[element]);
    }
}
