/*
 * Shows a list of audio resources fetched from the server and plays the one the user picks.
 * onCreate binds the views and starts initData. Its callback stores the returned list in
 * resInfoDatas and passes that same list to a new RecourseListViewAdapter, or shows the empty view
 * when there is no data or an error. Each row's download button calls playMusic with its position.
 * playMusic checks for Wi-Fi, asks for confirmation on other networks, and then passes the index
 * to initAudioPlay. Because the adapter holds the same list object as resInfoDatas, a row position
 * is also a valid index into resInfoDatas.
 */
package com.k12n.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.k12n.R;
import com.k12n.customview.AudioPlayer.music.MusicPlaylist;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.Resource;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.service.MusicPlayerManager;
import com.k12n.util.DateFormatUtil;
import com.k12n.util.Glideutils;
import com.k12n.util.LogUtil;
import com.k12n.util.SharedPreferencesUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MusicRecommedActivity extends BaseActivity implements
        EasyPermissions.PermissionCallbacks
{
    @InjectView(R.id.tv_titlebar_center)
    TextView              tvTitlebarCenter;
    @InjectView(R.id.iv_titlebar_left)
    ImageView             ivTitlebarLeft;
    @InjectView(R.id.rl_bg)
    RelativeLayout        rlBg;
    @InjectView(R.id.rv_music)
    RecyclerView          rvMusic;
    @InjectView(R.id.home_swipe)
    SmartRefreshLayout    homeSwipe;
    @InjectView(R.id.iv_nocontant)
    ImageView             ivNocontant;
    @InjectView(R.id.tv_nocontant)
    TextView              tvNocontant;
    @InjectView(R.id.rl_nocontant)
    RelativeLayout        rlNocontant;
    @InjectView(R.id.iv_error)
    ImageView             ivError;
    @InjectView(R.id.tv_reLoading)
    TextView              tvReLoading;
    @InjectView(R.id.ll_error)
    RelativeLayout        llError;
    private Context       context;
    private Activity      activity;

    private ArrayList<Resource> resInfoDatas = new ArrayList<Resource>();
    private RecourseListViewAdapter recourseListViewAdapter;
    private Resource           resourcesInfo;
    private MusicPlaylist      musicPlayList = new MusicPlaylist();

    /**
     * Restarts playback only when nothing is playing or a song with a different res_id is playing;
     * tapping the row whose song is already playing leaves it running. In both cases the player
     * screen is opened afterwards.
     */
    private void initAudioPlay(int index)
    {
        String resId = resInfoDatas.get(index).getRes_id();
        if(MusicPlayerManager.get().getPlayingSong() == null
                || (!resId.equals(MusicPlayerManager.get().getPlayingSong().getRes_id())))
        {
            // The whole list becomes the queue, so index selects the tapped row within it; for
            // example, index 2 starts the third row of the list.
            musicPlayList.setQueue(resInfoDatas);
            musicPlayList.setTitle("网络歌曲");
            //开始播放
            MusicPlayerManager.get().playQueue(musicPlayList, index);
        }
        gotoSongPlayerActivity();
    }

    /**
     * Posts the token saved in SharedPreferences (an empty string when none is saved) and class_id
     * as gc_id to the resources endpoint. The callback handles three cases: success with a list,
     * an error, and a reload request.
     */
    private void initData(final String class_id, final boolean flg)
    {
        String token = SharedPreferencesUtil.getString(context, "token", "");
        //构造请求的url和参数
        HttpParams params = new HttpParams();

        params.put("token", token);
        params.put("gc_id", class_id);

        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=resources", this, params, new DialogCallback<ResponseBean<List<Resource>>>(this, true, true)
        {
            @Override
            public void onSuccess(Response<ResponseBean<List<Resource>>> response)
            {
                // Replaces resInfoDatas with the response list, so later playMusic indices refer
                // to this new list.
                resInfoDatas = (ArrayList<Resource>) (response.body().data);

                // An empty list takes the same path as an error: the empty-content view replaces
                // the RecyclerView.
                if(resInfoDatas.size() > 0)
                {
                    initRecyclerView(resInfoDatas);
                }
                else
                {
                    rlNocontant.setVisibility(View.VISIBLE);
                    rvMusic.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(Response<ResponseBean<List<Resource>>> response)
            {
                super.onError(response);
                rlNocontant.setVisibility(View.VISIBLE);
                rvMusic.setVisibility(View.GONE);
            }

            @Override
            public void onReLoading()
            {
                super.onReLoading();
                // Retries with the same arguments, so the reload requests the same category again.
                initData(class_id, flg);
            }
        });

    }

    /**
     * Builds a new adapter and layout manager on every call, so a later successful load replaces
     * the previous adapter instead of updating it.
     */
    private void initRecyclerView(List<Resource> list)
    {
        recourseListViewAdapter = new RecourseListViewAdapter(context);
        rvMusic.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.VERTICAL, false));
        rvMusic.setAdapter(recourseListViewAdapter);
        recourseListViewAdapter.setData(list);

        //显示内容，隐藏空内容
        rlNocontant.setVisibility(View.GONE);
        rvMusic.setVisibility(View.VISIBLE);

    }

    private void initSwipeRefreshLayout()
    {

        // Both pull-to-refresh and load-more are turned off; the listener below only logs.
        homeSwipe.setEnableRefresh(false);    //禁用刷新
        homeSwipe.setEnableLoadmore(false);   //禁用加载
        homeSwipe.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(RefreshLayout refreshlayout)
            {
                LogUtil.e("homeswip", "onrefresh");

            }
        });
    }

    private void initUI()
    {
        initSwipeRefreshLayout();
    }

    /**
     * Returns false when there is no active network as well as on mobile data, so both cases go to
     * the confirmation dialog in playMusic.
     */
    private static boolean isWifi(Context applicationContext)
    {
        ConnectivityManager cm = (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo        info = cm.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);//必须在setContentView之前
        setContentView(R.layout.activity_music_recommed);
        // Injection must follow setContentView because the lookups search the inflated layout.
        // context must be set before initData, which reads the token through it.
        ButterKnife.inject(this);
        context = this;
        activity = this;

        initUI();
        // Loads category id "2"; the reload retry reuses the same id.
        initData("2", true);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        ButterKnife.reset(this);
        // Cancels pending OkGo requests tagged with this activity, so their callbacks no longer
        // arrive for a finished screen.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms)
    {
    }

    /**
     * Only a permanently denied permission opens the settings dialog with a storage-permission
     * message; a plain denial does nothing.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms)
    {
        // 用户拒绝了权限
        // 如果用户拒绝权限并且选择不再提醒，那么跳转到app设置页面进行权限设置
        if(EasyPermissions.somePermissionPermanentlyDenied(this, perms))
        {
            new AppSettingsDialog.Builder(this)
                    .setNegativeButton("取消")
                    .setPositiveButton("确定")
                    .setTitle("设置权限")
                    .setRationale("您需要在设置中打开存储权限！")
                    .build()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions is what makes it call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Bound by the injector to the back arrow; it closes the screen.
     */
    @OnClick(R.id.iv_titlebar_left)
    public void onClick()
    {
        this.finish();
    }

    /**
     * On Wi-Fi the track starts at once; otherwise, including when there is no active network, the
     * user must confirm first.
     */
    private void playMusic(int index)
    {
        if(isWifi(context))
        {
            initAudioPlay(index);
        }
        else
        {
            showNoWifiDialog(index);
        }

    }

    /**
     * index is final so the positive-button listener can pass it to initAudioPlay. The negative
     * button only closes the dialog and leaves playback unchanged.
     */
    private void showNoWifiDialog(final int index)
    {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder
                .setMessage("您当前正在使用移动网络，继续播放将消耗流量")
                .setPositiveButton(
                        "继续播放", new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int id)
                            {
                                initAudioPlay(index);
                            }
                        }
                )
                .setNegativeButton(
                        "退出播放", new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int id)
                            {

                            }
                        }
                );

        AlertDialog alertDialog = alertDialogBuilder.create();
        // A touch outside the dialog does not close it, so the user has to pick one of the two
        // buttons or press back.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * An inner class, so its holders can call the activity's playMusic for the tapped row.
     */
    class RecourseListViewAdapter extends RecyclerView.Adapter
    {
        private Context             context;
        private LayoutInflater      mInflater;
        /**
         * Starts empty so that getItemCount and clear work before setData supplies a list.
         */
        private List<Resource> mdatas = new ArrayList<Resource>();

        private RecourseListViewAdapter(Context context)
        {
            this.context = context;
            mInflater = LayoutInflater.from(context);
        }

        private boolean isNull()
        {
            return mdatas != null && mdatas.size() > 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            Resource m = mdatas.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bind(m, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View view = mInflater.inflate(R.layout.item_recourse, parent, false);
            return new ViewHolder(view);
        }


        @Override
        public int getItemCount()
        {
            // A null or empty list yields 0 rows; otherwise there is one row per resource.
            return (mdatas != null && mdatas.size() > 0) ? mdatas.size() : 0;
        }

        /**
         * A non-empty list is kept by reference, not copied, which keeps row positions aligned
         * with resInfoDatas. Null or empty input clears the current list instead.
         */
        public void setData(List<Resource> datas)
        {
            if(datas != null && datas.size() > 0)
            {
                mdatas = datas;
                notifyDataSetChanged();
            }
            else
            {
                mdatas.clear();
            }
        }


        class ViewHolder extends RecyclerView.ViewHolder
        {
            public String filePath;

            @InjectView(R.id.iv_type)
            ImageView        ivType;
            @InjectView(R.id.btn_download)
            Button           btnDownload;
            @InjectView(R.id.btn_complete)
            Button           btnComplete;
            @InjectView(R.id.btn_pause)
            Button           btnPause;
            @InjectView(R.id.rl_action)
            RelativeLayout   rlAction;
            @InjectView(R.id.tv_name)
            TextView         tvName;
            @InjectView(R.id.tv_time)
            TextView         tvTime;
            @InjectView(R.id.tv_size)
            TextView         tvSize;
            @InjectView(R.id.home_textright)
            RelativeLayout   homeTextright;
            @InjectView(R.id.rl_item)
            RelativeLayout   rlItem;
            private Resource resourcesInfo;

            ViewHolder(View itemView)
            {
                super(itemView);
                ButterKnife.inject(this, itemView);
            }

            /**
             * Fills the row from info and sets the download button to play this row. position is
             * captured at bind time; it matches the data because lists are only swapped as a
             * whole, followed by notifyDataSetChanged.
             */
            public void bind(Resource info, final int position)
            {
                resourcesInfo = info;

                String resType = resourcesInfo.getRes_type_name();
                String res_type_id = resourcesInfo.getRes_type_id();

                final String srtName = resourcesInfo.getRes_url();
                final String srtName1 = resourcesInfo.getRes_name();
                String type_address = resourcesInfo.getRes_img();
                String type_type = resourcesInfo.getGc_name();
                Glideutils.loadImg(type_address, ivType);
                tvName.setText(resourcesInfo.getRes_name());
                tvSize.setText(resourcesInfo.getRes_size());
                tvTime.setText(DateFormatUtil.stampToDetialDate(resourcesInfo.getTime()));

                btnDownload.setOnClickListener(new View.OnClickListener()
                {
                    public void onClick(View v)
                    {
                        // A tap passes the row position to playMusic, which applies the Wi-Fi
                        // check before playing.
                        playMusic(position);
                    }
                });
            }
        }
    }

}
