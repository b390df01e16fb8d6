// Stand-in for the e-book reader core (not served by any registry): a reader setting kept in memory.
package org.geometerplus.zlibrary.core.options;

public final class ZLStringOption {
    private String myValue;

    public ZLStringOption(String defaultValue) {
        myValue = defaultValue;
    }

    public String getValue() {
        return myValue;
    }

    public void setValue(String value) {
        myValue = value;
    }
}
