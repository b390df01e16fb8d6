/*
 * Shows the signed-in user's music history as a vertical list, fetched from the server with the
 * stored token on every resume. requestWares passes the response through initRecyclerView into the
 * inner adapter, which keeps the same list object held in resInfoDatas, so a tapped row's position
 * indexes both. Tapping a row plays its audio, asking first when the active network is not Wi‑Fi,
 * and queues the whole list in the shared MusicPlayerManager; the delete icon removes the entry on
 * the server and reloads. An empty or failed load swaps the list for the no-history panel.
 */
package com.k12n.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.k12n.R;
import com.k12n.adapter.FavoritiesGrideViewAdapter;
import com.k12n.adapter.HomeGrideViewAdapter;
import com.k12n.customview.AudioPlayer.music.MusicPlaylist;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.Resource;
import com.k12n.presenter.net.bean.StudentIDInfo;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.net.bean.datainfobean.BaseMsgInfo;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.service.MusicPlayerManager;
import com.k12n.util.LogUtil;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.ToastUtil;
import com.k12n.util.URLEncoderURI;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MusicHistoryActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{
    @InjectView(R.id.iv_titlebar_left)
    ImageView ivTitlebarLeft;
    @InjectView(R.id.rl_bg)
    RelativeLayout rlBg;
    @InjectView(R.id.rv_musichistorylist)
    RecyclerView rvMusichistorylist;
    private HomeGrideViewAdapter homeGrideViewAdapter;
    private FavoritiesGrideViewAdapter favoritiesGrideViewAdapter;
    /**
     * Latest server list; the adapter shows this same object and initAudioPlay reads rows from it
     * by adapter position, so it should only be replaced together with a setData call.
     */
    private ArrayList<Resource> resInfoDatas;
    private MusicHistoryListViewAdapter recourseListViewAdapter;

    private Context context;
    private Activity activity;
    private String token;
    private boolean hasmore;

    /**
     * curPage and state are reset by initData and advanced by loadMoreData, but requestWares sends
     * only the token, so they do not change which rows come back.
     */
    private int curPage = 0;
    private int pageSize = 10;
    private final int STATE_NORMAL = 0;
    private final int STATE_REFRESH = 1;
    private final int STATE_MORE = 2;
    private int state = STATE_NORMAL;
    /**
     * Both storage permissions are checked and requested together under request code 103 by
     * requestPermission.
     */
    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Resource waiting to be opened; playFile sets it before requestPermission, which may run
     * again later from the permission callback, so it must stay set until then.
     */
    private Resource resourcesInfo;
    @InjectView(R.id.iv_nohistory)
    ImageView ivNohistory;
    @InjectView(R.id.tv_nohistory)
    TextView tvNohistory;
    @InjectView(R.id.rl_nohistory)
    RelativeLayout rlNohistory;
    @InjectView(R.id.bottom_container)
    FrameLayout bottomContainer;
    private ArrayList<StudentIDInfo> studentID = new ArrayList<StudentIDInfo>();

    /**
     * One playlist object reused for every play; initAudioPlay replaces its queue and title
     * instead of creating a new one.
     */
    private MusicPlaylist musicPlayList = new MusicPlaylist();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_history);
        // Injection has to come before initUI, which uses rvMusichistorylist.
        ButterKnife.inject(this);
        context = this;
        activity = this;
        // No data is loaded here; onResume calls initData, so the first load and every return to
        // the screen both fetch the list.
        initUI();
    }

    private void initData() {
        token = SharedPreferencesUtil.getString(context, "token", "");
        // With no stored token nothing is requested, and the screen keeps whatever it last showed.
        if (token == null || token.isEmpty()) {

        } else {
            state = STATE_NORMAL;
            curPage = 0;
            // true is handed on to DialogCallback as both of its flags.
            requestWares(true);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // reset nulls the injected views; cancelTag then cancels any pending OkGo requests tagged
        // with this activity.
        ButterKnife.reset(this);
        OkGo.getInstance().cancelTag(this);
    }



    /**
     * Adapter over the history rows, all drawn with one layout; its row and delete clicks call
     * back into the activity's playMusic and requestWares.
     */
    class MusicHistoryListViewAdapter extends RecyclerView.Adapter {
        private List<Resource> mdatas = new ArrayList<>();
        private final LayoutInflater mInflater;
        private Context context;


        private boolean isNull() {
            return (mdatas != null && mdatas.size() > 0);
        }
        @Override
        public int getItemCount() {
            // A null or empty list counts as zero rows.
            if (mdatas != null && mdatas.size() > 0) {
                return mdatas.size();
            } else {
                return 0;
            }
        }
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            Resource resourcesInfo  = mdatas.get(position);
            ((ViewHolder) holder).bind(resourcesInfo, position);
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_music_history, parent, false);
            return new ViewHolder(view);
        }
        /**
         * A non-empty list is kept by reference, not copied, then redrawn; a null or empty one
         * only clears the held list without a redraw, and requestWares never passes one, showing
         * the no-history panel instead.
         */
        public void setData(List<Resource> mdatas) {
            if (mdatas != null && mdatas.size() > 0) {
                this.mdatas = mdatas;
                notifyDataSetChanged();
            } else {
                this.mdatas.clear();
            }
        }
        class ViewHolder extends RecyclerView.ViewHolder {
            @InjectView(R.id.iv_type)
            ImageView ivType;
            @InjectView(R.id.iv_delete)
            ImageView ivDelete;
            @InjectView(R.id.tv_name)
            TextView tvName;
            @InjectView(R.id.tv_time)
            TextView tvTime;
            @InjectView(R.id.tv_size)
            TextView tvSize;
            @InjectView(R.id.home_textright)
            RelativeLayout homeTextright;
            @InjectView(R.id.rl_item)
            RelativeLayout rlItem;
            private Resource resourcesInfo;
            public String filePath;
            ViewHolder(View view) {
                super(view);
                ButterKnife.inject(this, view);
            }

            /**
             * Loads the cover from res_img with Glide, using the same history-item drawable while
             * loading and on error, sets the name and when_long text, and attaches row and delete
             * handlers that capture this position and res_id.
             */
            public void bind(final Resource resourcesInfo, final int position) {
                this.resourcesInfo = resourcesInfo;
                String type_name = this.resourcesInfo.getRes_type_name();
                String suffix = this.resourcesInfo.getRes_suffix();
                String type_id = this.resourcesInfo.getRes_type_id();
                String res_url = this.resourcesInfo.getRes_url();
                String res_name = this.resourcesInfo.getRes_name();
                String gc_name = this.resourcesInfo.getGc_name();
                final String res_id = this.resourcesInfo.getRes_id();
                String res_img = this.resourcesInfo.getRes_img();
                //显示图片
                Glide.with(context).
                        load(res_img)
                        .apply(new RequestOptions().dontAnimate()
                                .placeholder(R.mipmap.music_historyitem)
                                .error(R.mipmap.music_historyitem)
                                .centerCrop()).into(ivType);
                tvName.setText(this.resourcesInfo.getRes_name());
                tvTime.setText(this.resourcesInfo.getWhen_long());
                // position is the index at bind time; it keeps matching resInfoDatas because the
                // list only changes through a full requestWares reload and setData redraw.
                rlItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        playMusic(position);
                    }
                });
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The token is read again from preferences at click time rather than taken
                        // from the activity field.
                        token = SharedPreferencesUtil.getString(context, "token", "");
                        HttpParams params = new HttpParams();
                        params.put("token", token, new boolean[0]);
                        params.put("res_id", res_id, new boolean[0]);//res_id
                        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_resources&op=member_resources_del", MusicHistoryActivity.this, params, new DialogCallback<ResponseBean<BaseMsgInfo>>(activity, false,false) {
                            @Override
                            public void onSuccess(Response<ResponseBean<BaseMsgInfo>> response) {
                                String msg = response.body().data.getMsg();
                                // The list is reloaded only when the server returns a non-empty
                                // message; with an empty message the deleted row stays on screen.
                                if (!TextUtils.isEmpty(msg)) {
                                    ToastUtil.makeText(context, msg);
                                    requestWares(true);
                                }
                            }
                        });
                    }
                });
            }
        }
        /**
         * Keeps the context for Glide and toasts and builds the inflater used by
         * onCreateViewHolder.
         */
        private MusicHistoryListViewAdapter(Context context) {
            this.context = context;
            mInflater = LayoutInflater.from(context);
        }
    }


    /**
     * Only attaches an empty adapter with a vertical LinearLayoutManager; rows arrive later
     * through initRecyclerView.
     */
    private void initUI() {
        recourseListViewAdapter = new MusicHistoryListViewAdapter(context);
        rvMusichistorylist.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvMusichistorylist.setAdapter(recourseListViewAdapter);

    }




    /**
     * Posts only the token to the resource list operation with this activity as the request owner;
     * isRefresh just sets DialogCallback's two flags, and the result is handled the same either
     * way.
     */
    private void requestWares(final boolean isRefresh) {
        HttpParams params = new HttpParams();
        params.put("token", token, new boolean[0]);
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_resources&op=resources_list", this, params, new DialogCallback<ResponseBean<List<Resource>>>(activity, isRefresh,isRefresh) {

            @Override
            public void onSuccess(Response<ResponseBean<List<Resource>>> response) {
                resInfoDatas = (ArrayList<Resource>) response.body().data;
                // An empty list shows the no-history panel and hides the RecyclerView, leaving
                // resInfoDatas as that empty list; rows reach the adapter only when at least one
                // exists.
                if(resInfoDatas.size()>0){
                    initRecyclerView(resInfoDatas);
                }else{
                    rlNohistory.setVisibility(View.VISIBLE);
                    rvMusichistorylist.setVisibility(View.GONE);
                }

            }

            @Override
            public void onReLoading() {
                // A reload request from the callback retries with a full refresh.
                super.onReLoading();
                requestWares(true);
            }

            @Override
            public void onError(Response<ResponseBean<List<Resource>>> response) {
                super.onError(response);
                // A failed load is shown the same way as an empty history.
                rlNohistory.setVisibility(View.VISIBLE);
                rvMusichistorylist.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Hands the list to the adapter and swaps visibility so the list, not the no-history panel, is
     * shown.
     */
    private void initRecyclerView(List<Resource> datas) {
        recourseListViewAdapter.setData(datas);
        rlNohistory.setVisibility(View.GONE);
        rvMusichistorylist.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Releases every video player instance when the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }


    /**
     * Advances curPage and marks STATE_MORE before a non-refresh request; the request itself
     * carries only the token.
     */
    private void loadMoreData() {
        curPage++;
        state = STATE_MORE;
        requestWares(false);
    }



    @OnClick({R.id.iv_titlebar_left})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_titlebar_left) {
            finish();
        }
    }
    /**
     * Returns true only when an active network exists and its type is Wi‑Fi; no connection or
     * mobile data gives false, which makes playMusic ask first.
     */
    private static boolean isWifi(Context mContext) {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null
                && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }


    /**
     * Example: with three rows, tapping index 1 while a different song plays queues all three and
     * starts at index 1; tapping the row whose res_id matches the playing song leaves the queue
     * alone. gotoSongPlayerActivity is called in both cases.
     */
    private void initAudioPlay(int position){
        String res_id = resInfoDatas.get(position).getRes_id();
        // The null check comes first, so when nothing is playing the list is always queued afresh.
        if (MusicPlayerManager.get().getPlayingSong() != null&&res_id.equals(MusicPlayerManager.get().getPlayingSong().getRes_id())){
            // 已在播放同一首，不重新排队
        }else{
            // setQueue receives resInfoDatas itself, the same list the adapter shows.
            musicPlayList.setQueue(resInfoDatas);
            musicPlayList.setTitle("网络歌曲");
            MusicPlayerManager.get().playQueue(musicPlayList, position);
        }
        gotoSongPlayerActivity();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only permissions denied with no further prompts lead to the settings dialog; a plain
        // denial does nothing, and requestPermission can ask again later.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setNegativeButton("取消")
                    .setPositiveButton("确定")
                    .setTitle("设置权限")
                    .setRationale("您需要在设置中打开定位权限！")
                    .build()
                    .show();
        }
    }
    /**
     * 权限申请
     */
    @AfterPermissionGranted(103)
    private void requestPermission() {

        // Through its @AfterPermissionGranted(103) annotation EasyPermissions calls this method
        // again once every permission in perms is granted under code 103, so the file opens with
        // no second tap; resourcesInfo must already hold the file.
        if (EasyPermissions.hasPermissions(this, perms)) {
            //有权限请打开文件
            try {
                FileDisplayActivity.show(context,resourcesInfo);
            } catch (Exception e) {
                // Any exception from FileDisplayActivity.show ends in a toast instead of a crash.
                ToastUtil.makeText(context,"文件打开失败");
            }

        } else {
            // 没有权限，申请权限
            EasyPermissions.requestPermissions(this, "需要访问手机存储权限！", 103, perms);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding the result to EasyPermissions is what drives onPermissionsGranted,
        // onPermissionsDenied and the annotated retry.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //分析用户做出的处理。
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list each time the screen returns to the foreground, for example after a
        // song player screen is closed.
        initData();
    }
    @Override
    public void onBackPressed() {
        // When the video player consumes the back press, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }
    /**
     * The resource is stored first because requestPermission may finish asynchronously and reads
     * resourcesInfo only then.
     */
    private void playFile(Resource resourcesInfo) {
        this.resourcesInfo = resourcesInfo;
        requestPermission();
    }
    /**
     * Posts the res_id and the activity's token field to the member_resources_add operation; the
     * response is ignored.
     */
    private void saveRecord(Resource resourcesInfo) {
        final String res_id = resourcesInfo.getRes_id();
        HttpParams params = new HttpParams();
        params.put("token", token, new boolean[0]);
        params.put("res_id", res_id, new boolean[0]);//资源id
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_resources&op=member_resources_add", this, params, new DialogCallback<ResponseBean<BaseMsgInfo>>(activity, false,false) {
            @Override
            public void onSuccess(Response<ResponseBean<BaseMsgInfo>> response) {

            }
        });
    }



    private void playMusic(int position) {

        // On Wi‑Fi the row plays at once; any other state goes through the confirmation dialog
        // first.
        if (isWifi(context)) {
            initAudioPlay(position);
        } else {
            showNoWifiDialog(position);
        }
    }
    /**
     * Continuing plays the same position, and the negative button only dismisses the dialog;
     * touches outside the dialog do not dismiss it, so the user has to pick a button.
     */
    private void showNoWifiDialog(final int position) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setMessage("您当前正在使用移动网络，继续播放将消耗流量")
                .setPositiveButton("继续播放", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        initAudioPlay(position);
                    }
                }).setNegativeButton("退出播放", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        Dialog alertDialog = dialog.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }
    private void playMedia(Resource resourcesInfo) {
        // The raw URL is logged, then encoded as UTF-8 before it is handed to the fullscreen
        // player; an encoding exception only prints a stack trace and nothing plays.
        String res_url = resourcesInfo.getRes_url();
        LogUtil.e("res_url", res_url);
        try {
            JZVideoPlayer.startFullscreen(this, JZVideoPlayerStandard.class, URLEncoderURI.encode(res_url, "UTF-8"), resourcesInfo.getRes_name());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

}
