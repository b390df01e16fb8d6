// Stand-in for the e-book reader core (not served by any registry): a reader setting kept in memory.
package org.geometerplus.zlibrary.core.options;

import org.geometerplus.zlibrary.core.util.ZLColor;

public final class ZLColorOption {
    private ZLColor myValue;

    public ZLColorOption(ZLColor defaultValue) {
        myValue = defaultValue;
    }

    public ZLColor getValue() {
        return myValue;
    }

    public void setValue(ZLColor value) {
        myValue = value;
    }
}
