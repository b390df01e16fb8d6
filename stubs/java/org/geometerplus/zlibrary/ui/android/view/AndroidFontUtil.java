// Stand-in for the e-book reader core (not served by any registry): the font families the reader offers.
package org.geometerplus.zlibrary.ui.android.view;

import java.util.ArrayList;
import java.util.Arrays;

public final class AndroidFontUtil {
    public static void fillFamiliesList(ArrayList<String> families) {
        for (String family : Arrays.asList("sans-serif", "serif", "monospace")) {
            if (!families.contains(family)) {
                families.add(family);
            }
        }
    }
}
