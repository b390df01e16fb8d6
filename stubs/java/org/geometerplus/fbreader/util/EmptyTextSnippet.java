// Stand-in for the e-book reader core (not served by any registry): a snippet that only marks a position.
package org.geometerplus.fbreader.util;

import org.geometerplus.zlibrary.text.view.ZLTextPosition;

public class EmptyTextSnippet implements TextSnippet {
    private final ZLTextPosition myPosition;

    public EmptyTextSnippet(ZLTextPosition position) {
        myPosition = position;
    }

    @Override
    public ZLTextPosition getStart() {
        return myPosition;
    }

    @Override
    public ZLTextPosition getEnd() {
        return myPosition;
    }

    @Override
    public String getText() {
        return "";
    }
}
