/*
 * Highlights a text range given by the caller with a fixed reddish foreground colour and no
 * background or outline colour; compareTo only delegates to the superclass.
 */
package org.geometerplus.fbreader.fbreader;

import org.geometerplus.zlibrary.core.util.ZLColor;
import org.geometerplus.zlibrary.text.view.ZLTextHighlighting;
import org.geometerplus.zlibrary.text.view.ZLTextPosition;
import org.geometerplus.zlibrary.text.view.ZLTextSimpleHighlighting;
import org.geometerplus.zlibrary.text.view.ZLTextView;

public class SpeechHighlighting extends ZLTextSimpleHighlighting {
    private FBReaderApp mFBReaderApp;

    public SpeechHighlighting(ZLTextView textView, ZLTextPosition startIndex, ZLTextPosition endIndex, FBReaderApp fbReaderApp) {
        super(textView, startIndex, endIndex);
        mFBReaderApp = fbReaderApp;
    }

    @Override
    public ZLColor getForegroundColor() {
        // Each call builds a new ZLColor with red 210, green 79, blue 80.
        return new ZLColor(210, 79, 80);
    }

    @Override
    public int compareTo(ZLTextHighlighting highlighting) {
        return super.compareTo(highlighting);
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
