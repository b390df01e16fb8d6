// Stand-in for the e-book reader core (not served by any registry): an RGB colour compared by value.
package org.geometerplus.zlibrary.core.util;

public final class ZLColor {
    private final int myRgb;

    public ZLColor(int argb) {
        myRgb = argb & 0xFFFFFF;
    }

    public ZLColor(int r, int g, int b) {
        this(((r & 0xFF) << 16) | ((g & 0xFF) << 8) | (b & 0xFF));
    }

    public int intValue() {
        return myRgb;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ZLColor && ((ZLColor) o).myRgb == myRgb;
    }

    @Override
    public int hashCode() {
        return myRgb;
    }

    @Override
    public String toString() {
        return String.format("#%06x", myRgb);
    }
}
