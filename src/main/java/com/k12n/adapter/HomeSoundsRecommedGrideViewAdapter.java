/*
 * Feeds a grid of recommended audio Resources and turns a tap into playback. A tap goes through
 * playMusic, which plays at once on WiFi and otherwise asks in a dialog; both routes end in
 * initAudioPlay. That method hands the whole current list to the shared MusicPlayerManager as a
 * queue starting at the tapped position, unless that item is already the playing song, and then
 * opens the player screen. The constructor takes an Activity because opening the player also sets
 * its transition animation.
 */
package com.k12n.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.k12n.R;
import com.k12n.customview.AudioPlayer.MusicPlayerActivity;
import com.k12n.customview.AudioPlayer.music.MusicPlaylist;
import com.k12n.customview.GlideRoundTransform;
import com.k12n.presenter.net.bean.Resource;
import com.k12n.service.MusicPlayerManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <p>
 * 文件描述：声音页推荐Gride适配器
 * <p>
 */
public class HomeSoundsRecommedGrideViewAdapter extends BaseAdapter {

    private OnClickListener mClickListener;

    /**
     * Null until setData, then the caller's list itself; initAudioPlay passes it whole as the play
     * queue.
     */
    private ArrayList<Resource> datas;
    private LayoutInflater inflater;
    private final Context context;
    /**
     * Same object as context, kept as an Activity for startActivity with
     * overridePendingTransition.
     */
    private final Activity activity;

    /**
     * A single playlist object serves every tap; each new start gives it the current list and a
     * fixed title.
     */
    private MusicPlaylist musicPlayList = new MusicPlaylist();


    public HomeSoundsRecommedGrideViewAdapter(Activity context) {
        this.context = context;
        activity = context;
        this.inflater = LayoutInflater.from(context);
    }

    private void initAudioPlay(int position, ArrayList<Resource> datas) {
        String playingAudioId = datas.get(position).getRes_id();
        // Matches by res_id: tapping the song already playing leaves playback alone and just opens
        // the player, while any other item, or nothing playing, starts the queue there. With item
        // 3 playing, tapping 3 keeps it going and tapping 5 calls playQueue(list, 5).
        if (MusicPlayerManager.get().getPlayingSong() == null
                || !playingAudioId.equals(MusicPlayerManager.get().getPlayingSong().getRes_id())) {
            musicPlayList.setQueue(datas);
            musicPlayList.setTitle("网络歌曲");
            MusicPlayerManager.get().playQueue(musicPlayList, position);
        }

        // Runs on both paths; if the manager still reports no playing song, a toast shows instead
        // of the player.
        gotoSongPlayerActivity();
    }

    /**
     * 网络监听 是否为WIFI
     *
     * @param context
     * @return
     */
    private static boolean isWifi(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Only an active WiFi connection counts; with no active network this returns false, so an
        // offline tap also gets the mobile-data dialog.
        return activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 音频播放时判断网络
     * WIFI:直接播放
     * 否则弹窗 继续/退出 播放
     *
     * @param datas
     */
    private void playMusic(int position, ArrayList<Resource> datas) {
        if (isWifi(context)) {
            initAudioPlay(position, datas);
        } else {
            showNoWifiDialog(position, datas);
        }
    }

    /**
     * 显示非Wifi弹窗
     *
     * @param datas
     */
    private void showNoWifiDialog(final int position, final ArrayList<Resource> datas) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Continue goes through the same initAudioPlay path as WiFi with the captured position and
        // list; quit does nothing more than close the dialog.
        builder.setMessage("您当前正在使用移动网络，继续播放将消耗流量")
                .setPositiveButton("继续播放", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        initAudioPlay(position, datas);
                    }
                })
                .setNegativeButton("退出播放", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        return;
                    }
                });
        final Dialog dialog = builder.create();
        // A touch outside won't dismiss it, so one of the two buttons is needed; the back key is
        // not blocked.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 添加数据
     *
     * @param position
     */
    public void addData(int position, List<Resource> list) {
        // Appends a non-empty batch to the end; a null or empty one clears the list.
        if (list != null && list.size() > 0) {
            this.datas.addAll(list);
            notifyDataSetChanged();
        } else {
            this.datas.clear();
            notifyDataSetChanged();
        }
    }


    /**
     * 清空数据
     */
    public void clearData() {
        if (datas != null && datas.size() > 0) {
            // Removal goes through the iterator so the loop keeps working while the list shrinks,
            // and the list object survives, so a reference from getDatas sees it empty.
            for (Iterator<Resource> it = datas.iterator(); it.hasNext(); ) {
                Resource entity = it.next();
                int position = datas.indexOf(entity);
                it.remove();
            }
            // Only notifies when something was removed; an empty or null list is left untouched.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        if (datas != null && datas.size() > 0) {
            return datas.size();
        } else {
            return 0;
        }
    }

    /**
     * 获取数据
     *
     * @return
     */

    public List<Resource> getDatas() {
        return datas;
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflate only when there is no recycled view; otherwise reuse the holder stored as its
        // tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gv_sounds_recommed, parent, false);
            holder = new ViewHolder();
            holder.tvSoundsTitle = (TextView) convertView.findViewById(R.id.tv_sounds_title);
            holder.tvSoundsContent = (TextView) convertView.findViewById(R.id.tv_sounds_content);
            holder.ivSoundsImage = (ImageView) convertView.findViewById(R.id.iv_sounds_image);
            holder.tvPlayvolume = (TextView) convertView.findViewById(R.id.tv_playvolume);
            holder.tvSize = (TextView) convertView.findViewById(R.id.tv_size);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Placeholder and error both use the default square, and GlideRoundTransform reshapes the
        // image before it is shown.
        Glide.with(context)
                .load(datas.get(position).getRes_img())
                .apply(new RequestOptions().dontAnimate().placeholder(R.mipmap.default_square).error(R.mipmap.default_square).transform(new GlideRoundTransform(context, 5)))
                .into(holder.ivSoundsImage);
        holder.tvSoundsTitle.setText(datas.get(position).getRes_name());
        holder.tvSoundsContent.setText(datas.get(position).getRes_content());
        holder.tvPlayvolume.setText(datas.get(position).getNumber());
        holder.tvSize.setText(datas.get(position).getRes_size());

        // Replaced on each bind so the click plays from this cell's current position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playMusic(position,datas);
            }
        });

        return convertView;
    }


    public boolean gotoSongPlayerActivity() {
        if (MusicPlayerManager.get().getPlayingSong() == null) {
            Toast.makeText(activity, R.string.music_playing_none, Toast.LENGTH_SHORT).show();
            return false;
        }
        Intent intent = new Intent(context, MusicPlayerActivity.class);
        // NEW_TASK is set on the intent, and the open animation plays for the player with no exit
        // animation for this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_open, 0);
        return true;
    }

    /**
     * 设置数据
     *
     * @param datas
     */
    public void setData(ArrayList<Resource> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * 点击声音图片
     */
    public void setOnClickListener(OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    public interface OnClickListener {
        void onClick(int position, ArrayList<Resource> datas);
    }

    static class ViewHolder {
        public ImageView ivSoundsImage;
        public TextView tvSoundsTitle;
        public TextView tvSoundsContent;
        public TextView tvPlayvolume;
        public TextView tvSize;
        public RelativeLayout rlDetialSinglegoods;

    }
}
