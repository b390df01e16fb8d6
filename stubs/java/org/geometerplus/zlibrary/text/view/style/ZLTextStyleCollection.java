// Stand-in for the e-book reader core (not served by any registry): holds the base text style.
package org.geometerplus.zlibrary.text.view.style;

public final class ZLTextStyleCollection {
    private final ZLTextBaseStyle myBaseStyle = new ZLTextBaseStyle();

    public ZLTextBaseStyle getBaseStyle() {
        return myBaseStyle;
    }
}
