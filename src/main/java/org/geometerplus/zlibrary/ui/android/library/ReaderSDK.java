/*
 * Does one-time setup of the reader's config, image manager and library for an application, and
 * afterwards hands out the library instance.
 */
package org.geometerplus.zlibrary.ui.android.library;

import android.app.Application;

import org.geometerplus.android.fbreader.config.ConfigShadow;
import org.geometerplus.zlibrary.ui.android.image.ZLAndroidImageManager;

public class ReaderSDK {

    private static boolean isInit = false;

    private static ConfigShadow myConfig;
    private static ZLAndroidLibrary myLibrary;

    /**
     * Only the first call does the setup; later calls, even with another Application, change
     * nothing.
     */
    public static void init(Application application){
        if(!isInit){
            isInit = true;
            myConfig = new ConfigShadow(application);
            new ZLAndroidImageManager();
            myLibrary = new ZLAndroidLibrary(application);
        }
    }

    /**
     * Returns null until init has run.
     */
    public static ZLAndroidLibrary library(){
        return myLibrary;
    }

}
