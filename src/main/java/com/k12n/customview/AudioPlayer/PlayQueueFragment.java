/*
 * Shows the shared MusicPlayerManager's play queue as a titled list dialog and, when a row is
 * tapped, asks the same manager to play the item at that row's index. The row names are read once,
 * when the dialog is created, so a row index matches a queue index only as long as the queue stays
 * unchanged.
 */
package com.k12n.customview.AudioPlayer;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.k12n.presenter.net.bean.Resource;
import com.k12n.service.MusicPlayerManager;

import java.util.List;

/**
 * 播放列表：列出当前播放队列，点击播放所选曲目
 */
public class PlayQueueFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        List<Resource> queue = MusicPlayerManager.get().getQueue();
        // A null queue counts as empty, which gives an empty list and the title ending in (0).
        int size = queue == null ? 0 : queue.size();
        String[] names = new String[size];
        for (int i = 0; i < size; i++) names[i] = queue.get(i).getRes_name();
        return new AlertDialog.Builder(requireActivity())
                .setTitle("播放列表(" + size + ")")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row's zero-based position, the same index the name
                        // was read from.
                        MusicPlayerManager.get().playQueueItem(which);
                    }
                })
                .create();
    }
}
