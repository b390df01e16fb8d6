// Stand-in for the e-book reader core (not served by any registry): the base text style of the reader.
package org.geometerplus.zlibrary.text.view.style;

import org.geometerplus.zlibrary.core.options.ZLIntegerOption;
import org.geometerplus.zlibrary.core.options.ZLStringOption;

public final class ZLTextBaseStyle {
    public final ZLStringOption FontFamilyOption = new ZLStringOption("sans-serif");
    /** Font size in dp. */
    public final ZLIntegerOption FontSizeOption = new ZLIntegerOption(20);
    /** Line height in tenths of the font size. */
    public final ZLIntegerOption LineSpaceOption = new ZLIntegerOption(12);
}
