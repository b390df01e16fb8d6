// Stand-in for the e-book reader core (not served by any registry): the reader's directories.
package org.geometerplus.fbreader;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import org.geometerplus.zlibrary.core.util.SystemInfo;

public abstract class Paths {
    private static File ourRoot;

    private static File root() {
        return ourRoot != null ? ourRoot : Environment.getExternalStorageDirectory();
    }

    public static SystemInfo systemInfo(Context context) {
        File dir = context.getExternalFilesDir(null);
        ourRoot = dir != null ? dir : context.getFilesDir();
        final File temp = context.getCacheDir();
        return new SystemInfo() {
            @Override
            public String tempDirectory() {
                return temp.getPath();
            }
        };
    }

    public static String mainBookDirectory() {
        return new File(root(), "Books").getPath();
    }

    public static String defaultDirectory() {
        return root().getPath();
    }
}
