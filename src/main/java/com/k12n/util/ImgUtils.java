/*
 * Saves images from a URL to storage and finds app storage folders. saveBitMap and
 * saveUrlImageToGallery each start a new thread that opens an HttpURLConnection, decodes the
 * response into a Bitmap and writes it as a quality-100 JPEG. saveBitMap passes the bitmap to
 * saveImageToGallery, which writes a timestamped file, asks the media scanner to index it and
 * reports the result through showToast. showToast posts to the main looper, so results can be
 * reported from worker threads. getFilePath is separate: it picks app-specific external storage
 * when it is mounted, else the internal files folder, and creates the directory.
 */
package com.k12n.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class ImgUtils {

    /**
     * "mounted" is the value of Environment.MEDIA_MOUNTED. On that branch the path comes from
     * getExternalFilesDir(dirName). Otherwise dirName becomes a subfolder of getFilesDir(). mkdirs
     * also creates any missing parent folders.
     */
    public static String getFilePath(Context context, String dirName) {
        String subPath = null;
        if ("mounted".equals(Environment.getExternalStorageState())) {
            subPath = context.getExternalFilesDir(dirName).getAbsolutePath();
        } else {
            subPath = context.getFilesDir() + File.separator + dirName;
        }
        File file = new File(subPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        LogUtil.e("filePath====>", subPath);
        return subPath;
    }

    //保存bitmap到本地
    public static void saveBitMap(final Context context, final String url) {
        // Networking runs on a new thread for each call, because Android refuses network calls on
        // the main thread. A malformed URL prints a trace and returns with no Toast. An
        // IOException while connecting, reading or saving does the same.
        new Thread(new Runnable() {
            URL url1 = null;

            @Override
            public void run() {
                try {
                    url1 = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    return;
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) url1.openConnection();
                    try {
                        conn.setDoInput(true);
                        conn.connect();
                        InputStream is = conn.getInputStream();
                        Bitmap bmap;
                        try {
                            bmap = BitmapFactory.decodeStream(is);
                        } finally {
                            is.close();
                        }
                        // decodeStream returns null when the bytes are not an image it can decode.
                        // Only that case shows the failure Toast before anything is written.
                        if (bmap == null) {
                            showToast(context, "保存失败");
                            return;
                        }
                        // saveImageToGallery runs on this worker thread, which is why it posts
                        // its Toast to the main thread. The stream is closed before that call.
                        saveImageToGallery(context, bmap);
                    } finally {
                        conn.disconnect();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    // 保存到sdcard
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "imagedir";
        // Files go to an "imagedir" folder at the external storage root. mkdir creates only this
        // last level, not missing parents.
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The name is the current time in milliseconds. Two saves in the same millisecond get the
        // same name, and the later one overwrites the earlier.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);


        // An IOException while opening or writing the file returns false and shows no Toast.
        try {
            FileOutputStream fos = new FileOutputStream(file);
            boolean isSuccess;
            try {
                //通过io流的方式来压缩保存图片
                isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }

            //保存图片后发送广播通知更新数据库
            Uri uri = Uri.fromFile(file);
            // The scan request is sent whether or not compress succeeded, and before the Toast is
            // queued.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (isSuccess) {
                // A Toast needs a thread with a Looper, so it is posted to the main thread.
                showToast(context, "保存成功");
                return true;
            } else {
                showToast(context, "保存失败");
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A Handler on the main looper works from any calling thread. The Toast appears once the main
     * thread handles the message, which may be after the caller has returned.
     */
    private static void showToast(final Context context, final String text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Unlike saveBitMap, this writes to one fixed file, "imgdir .jpg" at the external storage
     * root, so each call replaces the previous image. It sends no scan broadcast and shows no
     * Toast. MalformedURLException is a subclass of IOException, so a bad URL is caught by the
     * same handler as other I/O errors. A null decode returns silently.
     */
    public static void saveUrlImageToGallery(final Context context, final String imgurl) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL url;
                try {
                    url = new URL(imgurl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    try {
                        conn.setDoInput(true);
                        conn.connect();
                        InputStream is = conn.getInputStream();
                        Bitmap bitmap;
                        try {
                            bitmap = BitmapFactory.decodeStream(is);
                        } finally {
                            is.close();
                        }
                        if (bitmap == null) {
                            return;
                        }
                        FileOutputStream fos = new FileOutputStream(new File(Environment.getExternalStorageDirectory() + "/imgdir" + " .jpg"));
                        try {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.flush();
                        } finally {
                            fos.close();
                        }
                    } finally {
                        conn.disconnect();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
