/*
 * Reads a whole file into a byte array and returns it as Base64 text with no line breaks.
 */
package com.k12n.util;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;

public class Base64FileUtil {

    /**
     * 把文件内容编码成 Base64 字符串
     */
    public static String encodeBase64File(String path) throws Exception {
        File file = new File(path);
        // The buffer is sized from file.length(). A missing file makes FileInputStream throw, and
        // that exception goes to the caller.
        byte[] buffer = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int off = 0;
            while (off < buffer.length) {
                // read may return fewer bytes than asked for, so the loop repeats until the buffer
                // is full or the stream ends.
                int n = in.read(buffer, off, buffer.length - off);
                if (n < 0) break;
                off += n;
            }
        }
        return Base64.encodeToString(buffer, Base64.NO_WRAP);
    }
}
