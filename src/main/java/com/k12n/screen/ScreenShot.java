/*
 * A shared single instance starts a screenshot watcher for an activity and shows a toast with the
 * saved image path on each detected shot.
 */
package com.k12n.screen;

import android.app.Activity;

import com.k12n.util.ToastUtil;

/**
 * 页面内截屏监听：截屏后提示截图保存的位置
 */
public class ScreenShot {

    private static final ScreenShot instance = new ScreenShot();

    public static ScreenShot getInstance() {
        return instance;
    }

    public ScreenShotListenManager registerScreenShotListener(Activity activity) {
        ScreenShotListenManager manager = new ScreenShotListenManager(activity);
        manager.setListener(new ScreenShotListenManager.OnScreenShotListener() {
            @Override
            public void onShot(String imagePath) {
                ToastUtil.makeText("截图已保存：" + imagePath);
            }
        });
        manager.startListen();
        // The caller keeps the returned manager and must call stopListen on it, since the observer
        // stays registered until then.
        return manager;
    }
}
