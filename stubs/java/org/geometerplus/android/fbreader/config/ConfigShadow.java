// Stand-in for the e-book reader core (not served by any registry): the reader keeps its settings
// in memory, so there is nothing to connect to.
package org.geometerplus.android.fbreader.config;

import android.content.Context;

public class ConfigShadow {
    public ConfigShadow(Context context) {
    }
}
