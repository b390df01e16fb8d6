// Stand-in for the e-book reader core (not served by any registry): the reader's link to the app.
package org.geometerplus.zlibrary.ui.android.library;

import android.app.Application;

import org.geometerplus.fbreader.Paths;

public final class ZLAndroidLibrary {
    private final Application myApplication;

    public ZLAndroidLibrary(Application application) {
        myApplication = application;
        Paths.systemInfo(application);
    }

    public Application getApplication() {
        return myApplication;
    }
}
