// Stand-in for the e-book reader core (not served by any registry): the reader's Application base.
package org.geometerplus.zlibrary.ui.android.library;

import android.app.Application;

public class ZLAndroidApplication extends Application {
}
