// Stand-in for the e-book reader core (not served by any registry): the reader's view settings.
package org.geometerplus.fbreader.fbreader;

import org.geometerplus.zlibrary.core.options.ZLStringOption;
import org.geometerplus.zlibrary.text.view.style.ZLTextStyleCollection;

public final class ViewOptions {
    public final ZLStringOption ColorProfileName = new ZLStringOption("defaultLight");
    private final ColorProfile myColorProfile = new ColorProfile();
    private final ZLTextStyleCollection myTextStyleCollection;

    ViewOptions(ZLTextStyleCollection textStyleCollection) {
        myTextStyleCollection = textStyleCollection;
    }

    /**
     * Ignores ColorProfileName; the reader core returns the profile this option names.
     */
    public ColorProfile getColorProfile() {
        return myColorProfile;
    }

    public ZLTextStyleCollection getTextStyleCollection() {
        return myTextStyleCollection;
    }
}
