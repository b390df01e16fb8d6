/*
 * Wraps external-storage access: checking that storage is mounted, resolving its root path,
 * testing whether a path exists, and loading a configured text file from that root as one string.
 * Failures come back as return values (false, a marker string or null) rather than as exceptions.
 */
package com.valviria.booklibrarymvp.utils;

import android.os.Environment;

import com.valviria.zdbooklibrary.common.Config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class FileUtil {
    /**
     * @return 判断sdcard是否存在
     */
    public static boolean isSdCardExist() {
        // Only the fully mounted state counts; a read-only mount reports a different state and
        // yields false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * @return 获取sdcard路径
     */
    public static String getSdCardPath() {

        boolean exist = isSdCardExist();
        //定义SD卡的路径
        String sdPath = "不适用";
        //判断SD卡存在则获取其路径
        if (exist) {
            //获取跟目录
            sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        // When storage is not mounted, the result is fixed marker text rather than null or a path,
        // so it must not be used as a directory.
        return sdPath;
    }

    /**
     * @param filePath
     * @return 判断文件是否存在
     */
    public static boolean checkFile(String filePath) {
        // Null or empty paths return false without touching the file system.
        if (filePath != null && !filePath.isEmpty()) {
            boolean result = false;
            try {
                File f = new File(filePath);
                if (!f.exists()) {
                    return false;
                } else {
                    result = true;
                }
            } catch (Exception e) {
                return false;
            }
            return result;
        }
        return false;
    }

    /**
     * @return 获取文件文本内容
     */
    public static String getFileContent() {
        StringBuffer stringBuffer = new StringBuffer();
        BufferedReader bufferedReader = null;
        try {
            File file = new File(Environment.getExternalStorageDirectory(), Config.TEXT_MODE_FILE);
            if (!file.exists()) {
                return null;
            }
            bufferedReader = new BufferedReader(new FileReader(file));
            String s = bufferedReader.readLine();
            while (s != null) {
                // readLine drops line terminators, so lines are joined with nothing between them:
                // a file with lines "ab" and "cd" yields "abcd". An empty existing file yields an
                // empty string, while a missing file or any read error yields null.
                stringBuffer.append(s);
                s = bufferedReader.readLine();
            }
            bufferedReader.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return stringBuffer.toString();
    }

}
