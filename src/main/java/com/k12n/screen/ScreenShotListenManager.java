/*
 * startListen records the start time and registers an observer on the external images table,
 * including its descendants. On each change, handleMediaContentChange reads the newest image row
 * and reports its path only if the path holds "screenshot", the image was added after listening
 * began, and a listener is set. stopListen unregisters the observer and drops the listener.
 */
package com.k12n.screen;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * 监听系统截屏：相册新增的图片路径含 "screenshot" 时回调 OnScreenShotListener
 */
public class ScreenShotListenManager {

    public interface OnScreenShotListener {
        void onShot(String imagePath);
    }

    private final Context mContext;
    private OnScreenShotListener mListener;
    private ContentObserver mExternalObserver;
    private long mStartListenTime;

    public ScreenShotListenManager(Context context) {
        // Keeps the application context, so the observer does not hold the activity that was
        // passed in.
        mContext = context.getApplicationContext();
    }

    public void setListener(OnScreenShotListener listener) {
        mListener = listener;
    }

    public void startListen() {
        // Images added before this moment are ignored, so older screenshots already in the gallery
        // never trigger a callback.
        mStartListenTime = System.currentTimeMillis();
        // Change callbacks run on the main looper, so onShot may touch the UI directly.
        mExternalObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                // The changed uri is ignored. The whole table is queried for its newest row
                // instead.
                handleMediaContentChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            }
        };
        mContext.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, mExternalObserver);
    }

    public void stopListen() {
        if (mExternalObserver != null) {
            mContext.getContentResolver().unregisterContentObserver(mExternalObserver);
            mExternalObserver = null;
        }
        // Clearing the listener also keeps any change already queued from reaching it.
        mListener = null;
    }

    private void handleMediaContentChange(Uri contentUri) {
        try (Cursor cursor = mContext.getContentResolver().query(contentUri,
                new String[]{MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED},
                null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " desc")) {
            if (cursor == null || !cursor.moveToFirst()) return;
            String path = cursor.getString(0);
            // DATE_ADDED is in seconds. Multiplying by 1000 gives milliseconds to compare with the
            // start time, e.g. 5 s becomes 5000 ms.
            long dateAdded = cursor.getLong(1) * 1000;
            // The path is lowercased first, so "Screenshot" and "screenshot" both match.
            if (path != null && path.toLowerCase().contains("screenshot") && dateAdded >= mStartListenTime
                    && mListener != null) {
                mListener.onShot(path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
