/*
 * Keeps one shared handle to MusicService for the whole process. initService first starts the
 * service so it keeps running on its own, then binds to it; the connection callback stores the
 * service and calls setUp on it. Until that callback fires, getService returns null, so callers
 * must check for null. Each call to get replaces the stored Context, so starting and binding use
 * the Context of the latest caller.
 */
package com.k12n.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

public class MusicServiceHelper {

    /**
     * Set only by onServiceConnected; null before the first connection and again after a
     * disconnect.
     */
    MusicService mService;
    Context cxt;
    /**
     * True from a successful bindService call until the connection callback runs; it stops a
     * second bind while the first is still pending.
     */
    private boolean mBinding;

    private static MusicServiceHelper instance = new MusicServiceHelper();

    private MusicServiceHelper() {
    }

    public static MusicServiceHelper get(Context cxt) {
        instance.cxt = cxt;
        return instance;
    }

    public MusicService getService() {
        return mService;
    }

    /**
     * 开启服务，先通过startService保证service能一直执行，然后通过bindService进行绑定，来获取其中的binder
     */
    public void initService() {
        // Skips when already connected or still binding; if bindService returns false, mBinding
        // stays false, so a later call tries again.
        if (mService == null && !mBinding) {
            Intent intent = new Intent(cxt, MusicService.class);
            ServiceConnection mServiceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    MusicService.MyBinder binder = (MusicService.MyBinder) service;
                    mService = binder.getMusicService();
                    mBinding = false;
                    mService.setUp();
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    mService = null;
                    mBinding = false;
                }
            };
            cxt.startService(intent);
            mBinding = cxt.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
        }
    }

}
