// Stand-in for the e-book reader core (not served by any registry): the widget that shows the text.
package org.geometerplus.zlibrary.core.view;

public interface ZLViewWidget {
    void reset();

    void repaint();

    /** Screen brightness, 0 to 100. */
    int getScreenBrightness();

    void setScreenBrightness(int percent);
}
