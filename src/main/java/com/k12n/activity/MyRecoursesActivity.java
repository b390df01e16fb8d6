/*
 * Shows the resources listed for the stored token, pages through them from a server, and opens
 * each one according to its category. onCreate binds the views, reads the token and asks for page
 * 0. requestWares posts the paging parameters, and its callback turns each returned bean into a
 * Resource appended to resInfoDatas; the adapter shows that same list directly. Load-more gestures
 * advance curPage and request again, and a row's delete button removes the item on the server and
 * reloads from page 0. Tapping a row opens a document after a storage-permission check, plays a
 * video fullscreen, or queues audio, asking first when not on Wi-Fi.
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
import android.widget.Button;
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
import com.k12n.Listener.MyMultiPurposeListener;
import com.k12n.R;
import com.k12n.adapter.FavoritiesGrideViewAdapter;
import com.k12n.adapter.HomeGrideViewAdapter;
import com.k12n.customview.AudioPlayer.music.MusicPlaylist;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.NewResource;
import com.k12n.presenter.net.bean.Resource;
import com.k12n.presenter.net.bean.StudentIDInfo;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.net.bean.datainfobean.BaseMsgInfo;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.service.MusicPlayerManager;
import com.k12n.util.DateFormatUtil;
import com.k12n.util.LogUtil;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.ToastUtil;
import com.k12n.util.URLEncoderURI;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MyRecoursesActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{

    @InjectView(R.id.rv_recourselist)
    RecyclerView rvRecourselist;
    @InjectView(R.id.iv_norecourse)
    ImageView ivNorecourse;
    @InjectView(R.id.tv_norecourse)
    TextView tvNorecourse;
    @InjectView(R.id.rl_norecourse)
    RelativeLayout rlNorecourse;
    @InjectView(R.id.iv_titlebar_left)
    ImageView ivTitlebarLeft;
    @InjectView(R.id.rl_bg)
    RelativeLayout rlBg;

    private Context context;
    private Activity activity;
    private String token;
    private MyRecourseListViewAdapter recourseListViewAdapter;
    private int curPage = 0;//用户普通刷新的页面索引
    private int pageSize = 10;  //每次刷新返回的数据条数
    private HomeGrideViewAdapter homeGrideViewAdapter;
    private FavoritiesGrideViewAdapter favoritiesGrideViewAdapter;
    /**
     * Load modes: first page, refresh and load-more; state is set to one of these before each
     * request.
     */
    private final int STATE_NORMAL = 0;
    private final int STATE_REFRESH = 1;
    private final int STATE_MORE = 2;
    private int state = STATE_NORMAL;
    /**
     * Holds every resource loaded so far, across pages. The adapter is handed this same list, so
     * adding to it, clearing it or indexing it by row position here all act on what the list
     * shows.
     */
    private ArrayList<Resource> resInfoDatas = new ArrayList<>();
    private boolean hasmore;
    private Resource resourcesInfo;
    /**
     * Storage permissions checked before a document opens, under request code 103.
     */
    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private ArrayList<StudentIDInfo> studentID = new ArrayList<>();
    @InjectView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Reused queue object; initAudioPlay refills it with the whole loaded list each time a
     * different track starts.
     */
    private MusicPlaylist musicPlayList = new MusicPlaylist();

    /**
     * Starts the tapped track only when nothing is playing or a different res_id is playing.
     * Tapping the track that is already playing keeps its playback and only calls
     * gotoSongPlayerActivity. The queue is the full loaded list, so position, the row index, is
     * also the queue index.
     */
    private void initAudioPlay(int position) {
        String res_id = resInfoDatas.get(position).getRes_id();
        if (MusicPlayerManager.get().getPlayingSong() == null || !res_id.equals(MusicPlayerManager.get().getPlayingSong().getRes_id())) {
            musicPlayList.setQueue(resInfoDatas);
            musicPlayList.setTitle("网络歌曲");
            MusicPlayerManager.get().playQueue(musicPlayList, position);
        }
        gotoSongPlayerActivity();
    }

    /**
     * Requests nothing when no token is stored, leaving the list empty and the empty view as laid
     * out. With a token it resets to the first page and loads it with the loading flag set.
     */
    private void initData() {
        String token = SharedPreferencesUtil.getString(context, "token", "");
        this.token = token;
        if (this.token != null && !this.token.isEmpty()) {
            state = STATE_NORMAL;
            curPage = 0;
            requestWares(true);
        }
    }

    /**
     * Gives the list to the adapter and swaps the empty view for the list; called with
     * resInfoDatas after each successful load that left it non-empty.
     */
    private void initRecyclerView(List<Resource> list) {
        recourseListViewAdapter.setData(list);
        rlNorecourse.setVisibility(View.GONE);
        rvRecourselist.setVisibility(View.VISIBLE);
    }

    private void initUI() {
        recourseListViewAdapter = new MyRecourseListViewAdapter(context);
        rvRecourselist.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvRecourselist.setAdapter(recourseListViewAdapter);
    }

    /**
     * Returns true only when an active network exists and it is Wi-Fi. With no active network it
     * returns false, so playMusic then shows the mobile-data prompt.
     */
    private static boolean isWifi(Context mContext) {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    /**
     * Advances to the next page before requesting; if that request fails, onError steps curPage
     * back so the next gesture asks for the same page. Example: with page 0 loaded, the gesture
     * makes curPage 1; a failure returns it to 0, while a success makes the next gesture ask for
     * 2.
     */
    private void loadMoreData() {
        curPage++;
        state = STATE_MORE;
        requestWares(false);
    }

    /**
     * 点击文档，申请权限后打开预览
     */
    private void playFile(Resource resourcesInfo) {
        // Kept in a field because requestPermission takes no argument and may run again after the
        // grant, when it reads this field.
        this.resourcesInfo = resourcesInfo;
        requestPermission();
    }

    /**
     * Encodes the URL before the fullscreen player gets it; on UnsupportedEncodingException
     * nothing plays and only a stack trace is printed.
     */
    private void playMedia(Resource resourcesInfo) {
        String res_url = resourcesInfo.getRes_url();
        LogUtil.e("res_url", res_url);
        try {
            String strUTF8 = URLEncoderURI.encode(res_url, "UTF-8");
            LogUtil.e("strUTF8", strUTF8);
            JZVideoPlayer.startFullscreen(MyRecoursesActivity.this, JZVideoPlayerStandard.class, strUTF8, resourcesInfo.getRes_name());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    private void playMusic(int position) {
        // On Wi-Fi the track starts at once; otherwise the dialog asks first, and only its
        // positive button starts the track.
        if (isWifi(context)) {
            initAudioPlay(position);
        } else {
            showNoWifiDialog(position);
        }

    }

    /**
     * EasyPermissions calls this method again once every permission in request 103 is granted, so
     * the document opens right after the user allows access, without a second tap.
     */
    @AfterPermissionGranted(103)
    private void requestPermission() {
        if (EasyPermissions.hasPermissions(this, perms)) {
            //有权限，直接打开
            try {
                // Any exception from opening the viewer is caught and reported with a toast
                // instead of escaping the click.
                FileDisplayActivity.show(context, resourcesInfo);
            } catch (Exception e) {
                ToastUtil.makeText(context, "文件打开失败");
            }
        } else {
            // Shows the rationale and then the system prompt; the answer comes back through
            // onRequestPermissionsResult below.
            EasyPermissions.requestPermissions(this, "需要访问手机存储权限！", 103, perms);
        }
    }

    /**
     * Posts one page request for the current token and curPage. The page parameter carries the
     * page size and curpage the page index, e.g. page=10, curpage=2 for the third page. isloading
     * is true for first loads and reloads and false for load-more. It is passed twice to
     * DialogCallback, and in onError it also tells which kind of request failed.
     */
    private void requestWares(boolean isloading) {
        HttpParams params = new HttpParams();
        params.put("token", token, new boolean[0]);
        params.put("page", "" + pageSize, new boolean[0]);
        params.put("curpage", "" + curPage, new boolean[0]);
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_resources&op=resources_list", this, params, new DialogCallback<ResponseBean<NewResource>>(MyRecoursesActivity.this, isloading, isloading) {

            @Override
            public void onReLoading() {
                // Retries the same curPage as a first load.
                super.onReLoading();
                requestWares(true);
            }

            @Override
            public void onError(Response<ResponseBean<NewResource>> response) {
                super.onError(response);
                // A failed load-more stops its spinner and goes back to the page it came from.
                if (!isloading) {
                    curPage--;
                    srl.finishLoadmore();
                }
            }

            @Override
            public void onSuccess(Response<ResponseBean<NewResource>> response) {
                // Runs after every success, first loads included, so the load-more footer stops in
                // each case.
                srl.finishLoadmore();

                List<NewResource.ResourcesListBean> resources_list = response.body().data.getResources_list();
                // Each bean is copied field by field into a new Resource and appended, so earlier
                // pages are kept; a fresh list after a delete comes from clearing resInfoDatas
                // before the request.
                for (int i = 0; i < resources_list.size(); i++) {

                    NewResource.ResourcesListBean resourcesListBean = resources_list.get(i);
                    Resource resource = new Resource();
                    resource.setRes_type_name(resourcesListBean.getRes_type_name());
                    resource.setRes_suffix(resourcesListBean.getRes_suffix());
                    resource.setRes_type_id(resourcesListBean.getRes_type_id());
                    resource.setRes_url(resourcesListBean.getRes_url());
                    resource.setRes_name(resourcesListBean.getRes_name());
                    resource.setGc_name(resourcesListBean.getGc_name());
                    resource.setRes_id(resourcesListBean.getRes_id());
                    resource.setRes_img(resourcesListBean.getRes_img());
                    resource.setTime(resourcesListBean.getTime());
                    resource.setRes_size(resourcesListBean.getRes_size());

                    resInfoDatas.add(resource);

                }

                // The list stays visible whenever anything is loaded, even if this page came back
                // empty. The empty view appears only when nothing is loaded and this was page 0.
                if (resInfoDatas.size() > 0) {
                    initRecyclerView(resInfoDatas);
                } else {
                    if (curPage == 0) {
                        rlNorecourse.setVisibility(View.VISIBLE);
                        rvRecourselist.setVisibility(View.GONE);
                    }

                }


            }


        });
    }

    /**
     * Posts the resource's res_id with the token; the success handler ignores the reply.
     */
    private void saveRecord(Resource resource) {
        String id = resource.getRes_id();
        HttpParams params = new HttpParams();
        params.put("token", token, new boolean[0]);
        params.put("res_id", id, new boolean[0]);
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_resources&op=member_resources_add", this, params, new DialogCallback<ResponseBean<BaseMsgInfo>>(MyRecoursesActivity.this, false, false) {

            @Override
            public void onSuccess(Response<ResponseBean<BaseMsgInfo>> response) {
            }


        });
    }

    /**
     * 音频 无wifi友好提示播放
     */
    private void showNoWifiDialog(int position) {
        // position is captured from playMusic and used unchanged when the positive button starts
        // playback; the negative button only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("您当前正在使用移动网络，继续播放将消耗流量")
                .setPositiveButton("继续播放", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        initAudioPlay(position);
                    }
                })
                .setNegativeButton("退出播放", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // User cancelled the dialog

                    }
                });
        // Create the AlertDialog object
        Dialog dialog = builder.create();
        // Tapping outside does not dismiss the dialog, so the user has to pick one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // When the video player consumes the back press, such as by leaving fullscreen, the
        // activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @OnClick({R.id.iv_titlebar_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titlebar_left:

                finish();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myrecourses);
        // Views must be injected before initUI and the srl setup, which use these fields.
        ButterKnife.inject(this);
        context = this;
        // context is assigned just above because initData reads the token through it.
        initData();
        activity=this;
        initUI();

        // Pull-to-refresh is off and onRefreshData is empty, so only the load-more gesture
        // triggers requests here.
        srl.setEnableRefresh(false);
        srl.setOnMultiPurposeListener(new MyMultiPurposeListener() {
            @Override
            public void onLoadingmoreData(RefreshLayout refreshlayout) {
                loadMoreData();
            }

            @Override
            public void onPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {

            }

            @Override
            public void onRefreshData(RefreshLayout refreshlayout) {

            }

            @Override
            public void onReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {

            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the injected views; cancelTag then drops pending requests tagged with this
        // activity, so their callbacks do not reach the nulled views.
        ButterKnife.reset(this);
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every video when the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //当权限被拒绝
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog
                    .Builder(this)
                    .setNegativeButton("取消")
                    .setPositiveButton("确定")
                    .setTitle("设置权限")
                    .setRationale("您需要在设置中打开定位权限！")
                    .build().show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied and rerun the method annotated with request code 103.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    class MyRecourseListViewAdapter extends RecyclerView.Adapter {


        /**
         * Replaced by setData with the list it receives, which is resInfoDatas itself, not a copy.
         */
        private List<Resource> mdatas = new ArrayList<>();
        private final LayoutInflater mInflater;
        private Context context;

        private boolean isNull() {
            if (mdatas != null && mdatas.size() > 0) {
                return true;
            }
            return false;
        }


        @Override
        public int getItemCount() {
            // Returns 0 for a null or empty list.
            if (mdatas != null && mdatas.size() > 0) {
                return mdatas.size();
            } else {
                return 0;
            }

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // position indexes mdatas, which is resInfoDatas, so the same index also works for
            // playMusic.
            Resource resource = mdatas.get(position);

            ((ViewHolder) holder).bind(resource,position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = mInflater.inflate(R.layout.item_myrecourse, parent, false);
            return new ViewHolder(view);

        }

        /**
         * A non-empty list replaces mdatas and refreshes the rows; a null or empty one clears the
         * current list without a notify call.
         */
        public void setData(List<Resource> datas) {
            if (datas != null && datas.size() > 0) {
                mdatas = datas;

                notifyDataSetChanged();
            } else {
                mdatas.clear();
            }
        }

        private MyRecourseListViewAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
            this.context = context;
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @InjectView(R.id.iv_type)
            ImageView ivType;
            @InjectView(R.id.btn_delete)
            Button btnDelete;
            @InjectView(R.id.btn_complete)
            Button btnComplete;
            @InjectView(R.id.btn_pause)
            Button btnPause;
            @InjectView(R.id.rl_action)
            RelativeLayout rlAction;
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

            public String filePath;
            private Resource resourcesInfo;

            ViewHolder(View itemView) {
                super(itemView);
                // Fills the row's view fields through the ViewHolder injector, using the item view
                // as source.
                ButterKnife.inject(this, itemView);


            }

            /**
             * Fills one row and sets its click handlers; a recycled holder gets new listeners on
             * each bind, and these replace the earlier ones.
             */
            public void bind(Resource resourcesInfo,  int position) {
                this.resourcesInfo = resourcesInfo;
                String res_type_name = this.resourcesInfo.getRes_type_name();
                String res_suffix = this.resourcesInfo.getRes_suffix();
                String res_type_id = this.resourcesInfo.getRes_type_id();
                String res_url = this.resourcesInfo.getRes_url();
                String res_name = this.resourcesInfo.getRes_name();
                String gc_name = this.resourcesInfo.getGc_name();
                final String res_id = this.resourcesInfo.getRes_id();
                String res_img = this.resourcesInfo.getRes_img();


                // The suffix picks a stock icon for document types. The gc_name branches below
                // then load res_img into the same view for the two media categories, using that
                // category's icon as placeholder and error image.
                if (res_suffix!=null) {
                    if (res_suffix.equals("excel")){
                        ivType.setImageResource(R.mipmap.excel);
                    }else if (res_suffix.equals("ppt")){
                        ivType.setImageResource(R.mipmap.ppt);
                    }else if (res_suffix.equals("txt")){
                        ivType.setImageResource(R.mipmap.txt);
                    }else if (res_suffix.equals("pdf")){
                        ivType.setImageResource(R.mipmap.pdf);
                    }else if (res_suffix.equals("word")){
                        ivType.setImageResource(R.mipmap.word);
                    }
                }

                if (gc_name.equals("视频")) {

                    res_img = this.resourcesInfo.getRes_img();
                    Glide.with(context).load(res_img).
                            apply(new RequestOptions().dontAnimate().placeholder(R.mipmap.movie).error(R.mipmap.movie).centerCrop())
                            .into(ivType);
                }else if (gc_name.equals("音频")){
                    res_img = this.resourcesInfo.getRes_img();
                    Glide.with(context).load(res_img).
                            apply(new RequestOptions().dontAnimate().placeholder(R.mipmap.music).error(R.mipmap.music).centerCrop())
                            .into(ivType);
                }

                tvName.setText(this.resourcesInfo.getRes_name());
                tvSize.setText(this.resourcesInfo.getRes_size());
                tvTime.setText(DateFormatUtil.stampToDetialDate(this.resourcesInfo.getTime()));
                // Routes the tap by gc_name: one category opens through the permission-checked
                // file viewer, one queues audio from this row's bind-time position, and one plays
                // fullscreen video; any other category does nothing.
                rlItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (gc_name.equals("文档")) {
                            playFile(resourcesInfo);
                        } else if (gc_name.equals("音频")) {
                            playMusic(position);
                        } else if(gc_name.equals("视频")){
                            playMedia(resourcesInfo);
                        }
                    }
                });
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Re-reads the token from preferences into the activity field before
                        // posting res_id.
                        token = SharedPreferencesUtil.getString(MyRecourseListViewAdapter.this.context, "token", "");
                        HttpParams params = new HttpParams();
                        params.put("token", token, new boolean[0]);
                        params.put("res_id", res_id, new boolean[0]);
                        // The activity is the tag this request carries, so onDestroy cancels it.
                        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_resources&op=member_resources_del", MyRecoursesActivity.this, params, new DialogCallback<ResponseBean<BaseMsgInfo>>(MyRecoursesActivity.this, false, false) {

                            @Override
                            public void onSuccess(Response<ResponseBean<BaseMsgInfo>> response) {
                                // Only a non-empty msg triggers the toast and the reload. The list
                                // is then cleared and redrawn empty, curPage goes back to 0, and
                                // the first page is fetched again as a first load.
                                String msg = response.body().data.getMsg();
                                if (!TextUtils.isEmpty(msg)) {
                                    ToastUtil.makeText(MyRecourseListViewAdapter.this.context, msg);
                                    resInfoDatas.clear();
                                    recourseListViewAdapter.notifyDataSetChanged();
                                    curPage = 0;
                                    requestWares(true);

                                }
                            }

                        });

                    }
                });


            }


        }
    }

}
