// Stand-in for the e-book reader core (not served by any registry): the reader draws no book images,
// so its image manager holds nothing.
package org.geometerplus.zlibrary.ui.android.image;

public final class ZLAndroidImageManager {
    public ZLAndroidImageManager() {
    }
}
