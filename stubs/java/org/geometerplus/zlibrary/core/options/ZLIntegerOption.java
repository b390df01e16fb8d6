// Stand-in for the e-book reader core (not served by any registry): a reader setting kept in memory.
package org.geometerplus.zlibrary.core.options;

public final class ZLIntegerOption {
    private int myValue;

    public ZLIntegerOption(int defaultValue) {
        myValue = defaultValue;
    }

    public int getValue() {
        return myValue;
    }

    public void setValue(int value) {
        myValue = value;
    }
}
