/*
 * Offers a sleep timer as a list dialog: picking a duration schedules a pause of the shared
 * MusicPlayerManager on the main thread after that many minutes, and picking the first entry only
 * cancels a pending pause. The handler and task are static, so there is one timer per process
 * across dialog instances, and each new choice replaces the previous one.
 */
package com.k12n.customview.AudioPlayer;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.k12n.service.MusicPlayerManager;
import com.k12n.util.ToastUtil;

/**
 * 定时关闭：到时暂停播放；选"不开启"取消已有的定时
 */
public class TimingFragment extends DialogFragment {

    private static final String[] ITEMS = {"不开启", "10分钟后", "20分钟后", "30分钟后", "60分钟后"};
    /**
     * Parallel to ITEMS by index; 0 marks the entry that schedules nothing.
     */
    private static final int[] MINUTES = {0, 10, 20, 30, 60};
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Runnable pauseTask = new Runnable() {
        @Override
        public void run() {
            MusicPlayerManager.get().pause();
        }
    };

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setTitle("定时关闭")
                .setItems(ITEMS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling first keeps at most one pending pause, so picking 20 minutes
                        // after 10 minutes leaves only the 20-minute timer.
                        handler.removeCallbacks(pauseTask);
                        if (MINUTES[which] > 0) {
                            // The last factor is a long, so the delay is computed as a long; 30
                            // minutes gives 30 × 60 × 1000 = 1,800,000 ms.
                            handler.postDelayed(pauseTask, MINUTES[which] * 60 * 1000L);
                            ToastUtil.makeText("将在" + ITEMS[which] + "停止播放");
                        }
                    }
                })
                .create();
    }
}
