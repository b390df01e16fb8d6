// Stand-in for the e-book reader core (not served by any registry): the colours of the reader.
package org.geometerplus.fbreader.fbreader;

import org.geometerplus.zlibrary.core.options.ZLColorOption;
import org.geometerplus.zlibrary.core.util.ZLColor;

/**
 * One nameless colour set; the reader core stores colours per named profile, dark ones included.
 */
public final class ColorProfile {
    public final ZLColorOption BackgroundOption = new ZLColorOption(new ZLColor(255, 255, 255));
    public final ZLColorOption SelectionBackgroundOption = new ZLColorOption(new ZLColor(82, 131, 194));
    public final ZLColorOption CurrentLineColorOption = new ZLColorOption(new ZLColor(255, 115, 0));
    public final ZLColorOption LineColorOption1 = new ZLColorOption(new ZLColor(255, 115, 0));
    public final ZLColorOption LineColorOption2 = new ZLColorOption(new ZLColor(64, 169, 255));
    public final ZLColorOption LineColorOption3 = new ZLColorOption(new ZLColor(82, 196, 26));
    public final ZLColorOption LineColorOption4 = new ZLColorOption(new ZLColor(245, 34, 45));
}
