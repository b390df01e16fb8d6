/*
 * Decodes an image file and writes it out again as JPEG at the given quality, from 0 to 100.
 */
package com.k12n.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;

public class BitmapUtils {

    /**
     * 把 srcPath 的图片按 quality 压成 JPEG 写到 destPath
     */
    public static void compressImage(String srcPath, String destPath, int quality) {
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
        // Returns quietly when the source cannot be decoded, so no output file is made. Write
        // errors are only printed.
        if (bitmap == null) return;
        try (FileOutputStream out = new FileOutputStream(destPath)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
