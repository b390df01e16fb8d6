/*
 * Measures and deletes the app's cache and files directories. getFolderSize sums file lengths
 * recursively, and getFormatSize turns a byte count into a two-decimal KB, MB or GB string. The
 * clean methods remove everything inside a directory but keep the directory itself. External
 * storage is touched only while it is mounted.
 */
package com.k12n.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用缓存大小的计算与清除
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir may still return null here; getFolderSize turns that into 0.
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清除 /data/data/包名/cache
     */
    public static void cleanInternalCache(Context context) {
        deleteFilesByDirectory(context.getCacheDir());
    }

    /**
     * 清除外部 cache
     */
    public static void cleanExternalCache(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteFilesByDirectory(context.getExternalCacheDir());
        }
    }

    /**
     * 清除 /data/data/包名/files
     */
    public static void cleanFiles(Context context) {
        deleteFilesByDirectory(context.getFilesDir());
    }

    private static void deleteFilesByDirectory(File directory) {
        if (directory == null || !directory.isDirectory()) return;
        File[] files = directory.listFiles();
        if (files == null) return;
        for (File item : files) {
            // Subdirectories are emptied first, because File.delete removes only an empty
            // directory.
            if (item.isDirectory()) deleteFilesByDirectory(item);
            item.delete();
        }
    }

    public static long getFolderSize(File file) {
        long size = 0;
        if (file == null) return 0;
        File[] files = file.listFiles();
        // listFiles returns null for a plain file or an unreadable path. A file then adds its own
        // length, and anything else adds 0.
        if (files == null) return file.isFile() ? file.length() : 0;
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    /**
     * 格式化为 KB / MB / GB
     */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Anything under 1024 bytes is shown as 0.00MB rather than in bytes or KB.
        if (kiloByte < 1) return "0.00MB";
        double megaByte = kiloByte / 1024;
        // Example: 1536 bytes is 1.5 KB, shown as 1.50KB after half-up rounding to two places.
        if (megaByte < 1) return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        double gigaByte = megaByte / 1024;
        // Example: 5242880 bytes is 5120 KB, which is 5 MB, shown as 5.00MB.
        if (gigaByte < 1) return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
