/*
 * Builds a .jpg path named by the current millisecond time. It uses the external cache, or the
 * internal cache when the external one is unavailable. The file itself is not created.
 */
package com.k12n.util;

import android.content.Context;

import java.io.File;

public class FileUtils {

    /**
     * 外部缓存目录下的一个新图片文件路径(无外部存储时用内部缓存)
     */
    public static String getCachePath(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) dir = context.getCacheDir();
        return new File(dir, System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }
}
