/*
 * Fragment for the home "listen" tab. It loads a carousel and category icons from one request and
 * a paged list of recommended sounds from another, then shows them in a slider, a four-column grid
 * and a list. Both requests start together from initData. The shared state and curPage fields tell
 * the recommend callback whether to replace the list on a normal load or pull-to-refresh, or to
 * append to it on load-more. An error overlay with a reload button appears only until the first
 * successful index load. Tapping a recommended item queues the list for playback, and asks first
 * when the device is not on Wi-Fi.
 */
package com.k12n.fragment;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.k12n.Listener.MyMultiPurposeListener;
import com.k12n.R;
import com.k12n.activity.ServiceDescriptionH5Activity;
import com.k12n.activity.SoundsClassficationActivity;
import com.k12n.adapter.HomeClassModulesGrideViewAdapter;
import com.k12n.adapter.HomeSoundsRecommedGrideViewAdapter;
import com.k12n.customview.AudioPlayer.music.MusicPlaylist;
import com.k12n.customview.GridViewForScrollView;
import com.k12n.customview.ListViewForScrollView;
import com.k12n.customview.ObservableScrollView;
import com.k12n.customview.ScanActivity;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.HomeInfo;
import com.k12n.presenter.net.bean.Resource;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.net.bean.datainfobean.HomeSoundsInfo;
import com.k12n.presenter.net.bean.datainfobean.SoundsRecommendInfo;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.service.MusicPlayerManager;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Description: 首页 听
 */
public class HomeListenFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    /**
     * Root view cached by onCreateView, so later calls return the same inflated layout instead of
     * inflating a new one.
     */
    private View view;
    @InjectView(R.id.home_slider) SliderLayout homeSlider;
    @InjectView(R.id.custom_indicator) PagerIndicator customIndicator;
    @InjectView(R.id.gv_class_modules) GridViewForScrollView gvClassModules;
    @InjectView(R.id.gv_home) ListViewForScrollView gvHome;
    @InjectView(R.id.sv_home) ObservableScrollView svHome;
    @InjectView(R.id.iv_error) ImageView ivError;
    @InjectView(R.id.tv_reLoading) TextView tvReLoading;
    @InjectView(R.id.ll_error) RelativeLayout llError;
    @InjectView(R.id.home_rl) RelativeLayout homeRl;
    @InjectView(R.id.home_swipe) SmartRefreshLayout homeSwipe;
    @InjectView(R.id.ll_recommed) LinearLayout llRecommed;
    @InjectView(R.id.tv_recommed_title) TextView tvRecommedTitle;
    private ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    ArrayList arr = new ArrayList();
    private HomeClassModulesGrideViewAdapter homeClassModulesGrideViewAdapter;
    private HomeSoundsRecommedGrideViewAdapter homeGrideViewAdapter;
    private List<HomeSoundsInfo.SoundDaohangBean> daoHangData;
    private List<HomeSoundsInfo.LunboBean> lunboData;
    private ArrayList<Resource> recommendData;

    private Context context;
    private String token;
    private HomeInfo.ResourcesBean resources;
    private String erweima;
    private AppCompatActivity activity;
    /**
     * Stays true until the first successful index response, and showError acts only while it is
     * true.
     */
    private boolean isFirst = true;
    private boolean isFirstShow = true;
    private boolean canShowErweima = false;
    /**
     * Page number of the recommend list. It starts at 1, goes up on load-more and goes back down
     * when that load fails.
     */
    private int curPage = 1;
    /**
     * Number of items asked for per page, sent as the "page" parameter.
     */
    private int pageSize = 10;
    private boolean hasmore;//是否有更多数据
    private final int STATE_NORMAL = 0;
    private final int STATE_REFRESH = 1;
    private final int STATE_MORE = 2;
    /**
     * Either STATE_NORMAL or STATE_MORE is assigned in the code. The recommend callbacks read it
     * to choose between replacing and appending, and between finishing the refresh header and the
     * load-more footer.
     */
    private int state = STATE_NORMAL;
    /**
     * One playlist object is reused for every playback; its queue and title are overwritten on
     * each new song.
     */
    private MusicPlaylist musicPlayList = new MusicPlaylist();

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        activity = (AppCompatActivity) getActivity();
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Inflates only on the first call. ButterKnife.inject still runs every time so the fields
        // point into the cached view after a reset.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_tab_home_listen, container, false);
        }
        ButterKnife.inject(this, view);
        initUI();

        return view;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load starts here rather than in onCreateView, after the view and injected
        // fields exist, because the callbacks write to those views.
        initData(true);
    }

    /**
     * 初始化数据
     */
    private void initData(final boolean showDialog) {
        // Resets paging so the recommend request below asks for page 1 and its result replaces the
        // list instead of being appended.
        state = STATE_NORMAL;
        curPage = 1;
        token = SharedPreferencesUtil.getString(context, "token", "");
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", token);
        // The fragment is passed along with the request, the same object onDestroy gives to
        // OkGo.cancelTag. That way pending requests can be dropped when the fragment is destroyed.
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=index&op=sound_index",
                this, httpParams, new DialogCallback<ResponseBean<HomeSoundsInfo>>(getActivity(),
                        false, false) {

                    @Override
                    public void onSuccess(Response<ResponseBean<HomeSoundsInfo>> response) {
                        // A success hides the error overlay and clears isFirst, so later failed
                        // refreshes leave the loaded content on screen without the overlay.
                        showError(false);
                        HomeSoundsInfo data = response.body().data;
                        refreshUI(data);
                    }

                    @Override public void onError(Response<ResponseBean<HomeSoundsInfo>> response) {
                        super.onError(response);
                        HomeListenFragment.this.showError(true);
                    }
                });
        // Sent right after the index request without waiting for it, so the two responses can
        // arrive in either order.
        requestRecommendData();
    }

    /**
     * 刷新UI
     */
    private void refreshUI(HomeSoundsInfo data) {
        // If a list is null or empty, the matching slider or grid is left as it was, not cleared.
        lunboData = data.getLunbo();
        daoHangData = data.getSound_daohang();
        if (lunboData != null && lunboData.size() > 0) {
            initSlider(lunboData);
        }
        if (daoHangData != null && daoHangData.size() > 0) {
            initCalssModulesData(daoHangData);
        }
    }

    /**
     * 初始化UI
     */
    private void initUI() {
        gvHome.setFocusable(false);
        initSwipeRefreshLayout();
    }

    /**
     * 初始化轮播
     */
    private void initSlider(List<HomeSoundsInfo.LunboBean> lunboData) {
        // Clears old slides first, so a pull-to-refresh does not add the carousel a second time.
        homeSlider.removeAllSliders();
        for (int i = 0; i < lunboData.size(); i++) {
            // These are copied into final locals so each slide's click listener keeps its own
            // type, url and name.
            final String pic_data = lunboData.get(i).getZra_url();
            final String zra_type = lunboData.get(i).getZra_type();
            final String pic_name = lunboData.get(i).getZra_name();
            TextSliderView textSliderView = new TextSliderView(context);
            textSliderView.description(lunboData.get(i).getZra_name())
                    .image(lunboData.get(i).getZra_img())
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                        @Override public void onSliderClick(BaseSliderView slider) {
                            toNext(zra_type, pic_data, pic_name);
                        }
                    });
            //add your extra information
            textSliderView.bundle(new Bundle());
            // The slide's url is also stored in its bundle under "extra".
            textSliderView.getBundle().putString("extra", lunboData.get(i).getZra_url());
            homeSlider.addSlider(textSliderView);
            homeSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
            homeSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
            homeSlider.setCustomIndicator(customIndicator);
            // Slides auto-advance every 5000 ms once startAutoCycle has run in onResume.
            homeSlider.setDuration(5000);
        }
    }

    /**
     * 首页点击跳转下一页
     */

    private void toNext(String zra_type, String pic_data, String pic_name) {
        // Type "7" opens the url as an H5 page. Type "8" treats the url field as a category id and
        // the name as its title. Any other type falls through and nothing happens.
        switch (zra_type) {
            case "7":
                //跳H5详情页
                Intent intent = new Intent(context, ServiceDescriptionH5Activity.class);
                intent.putExtra("link", pic_data);
                startActivity(intent);
                break;
            case "8":
                //跳分类
                Intent intent2 = new Intent(context, SoundsClassficationActivity.class);
                intent2.putExtra("class_name", pic_name);
                intent2.putExtra("class_id", pic_data);
                context.startActivity(intent2);
                break;
        }
    }

    /**
     * 初始化分类模块数据
     */
    private void initCalssModulesData(List<HomeSoundsInfo.SoundDaohangBean> daoHang) {
        // A new adapter is built on each call, so a refresh replaces the grid content.
        homeClassModulesGrideViewAdapter = new HomeClassModulesGrideViewAdapter(getActivity());
        gvClassModules.setAdapter(homeClassModulesGrideViewAdapter);
        gvClassModules.setNumColumns(4);
        homeClassModulesGrideViewAdapter.setData(daoHang);
    }

    /**
     * 请求推荐数据
     */
    private void requestRecommendData() {
        token = SharedPreferencesUtil.getString(context, "token", "");
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", token);
        httpParams.put("is_recommend", "1");
        // "page" carries the page size and "curpage" the page number. The first load sends
        // page=10, curpage=1, and one load-more then sends page=10, curpage=2.
        httpParams.put("page", "" + pageSize);
        httpParams.put("curpage", "" + curPage);
        OkUtil.postRequest(
                IOConstant.DOMAIN + "mobileapi2/index.php?act=index&op=resources_recommend", this,
                httpParams,
                new DialogCallback<ResponseBean<SoundsRecommendInfo>>(getActivity(), false,
                        false) {
                    @Override
                    public void onSuccess(Response<ResponseBean<SoundsRecommendInfo>> response) {
                        // The cast requires the bean to return an ArrayList; any other List type
                        // throws ClassCastException here.
                        recommendData =
                                (ArrayList<Resource>) response.body().data.getSounds_list();
                        String title = response.body().data.getTitle();
                        if (!TextUtils.isEmpty(title)) {
                            tvRecommedTitle.setText(title);
                        }
                        // This server flag alone decides whether the next load-more sends a
                        // request or just shows the "no more" toast.
                        hasmore = response.body().hasmore;
                        // On a normal load, a null or empty list hides both the list and its section header.
                        if (recommendData == null || recommendData.size() <= 0) {
                            // On load-more, an empty page only closes the footer and keeps the
                            // items already shown. curPage is not rolled back in this case.
                            if (state == STATE_MORE) {
                                homeSwipe.finishLoadmore();
                            } else {
                                gvHome.setVisibility(View.GONE);
                                llRecommed.setVisibility(View.GONE);
                                finishRefreshData();
                            }
                        } else {
                            gvHome.setVisibility(View.VISIBLE);
                            // A non-empty list goes through initGrideViewData, which uses state to
                            // choose between replacing and appending.
                            initGrideViewData(recommendData);
                            llRecommed.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseBean<SoundsRecommendInfo>> response) {
                        super.onError(response);
                        // A failed load-more undoes the page increment from loadMoreData, so the
                        // next attempt asks for the same page. For example, curPage goes from 3
                        // back to 2.
                        if (state == STATE_MORE) {
                            curPage--;
                            homeSwipe.finishLoadmore();
                        }
                        // Called on every failure. It only has an effect if the pull-to-refresh
                        // header is still showing.
                        finishRefreshData();
                    }
                });
    }

    /**
     * 初始化推荐数据
     */
    private void initGrideViewData(ArrayList<Resource> recommendData) {

        switch (state){
            case STATE_NORMAL:
                // The adapter and its click handler are created once. Later normal loads only swap
                // the data.
                if (homeGrideViewAdapter == null) {
                    homeGrideViewAdapter = new HomeSoundsRecommedGrideViewAdapter(getActivity());
                    gvHome.setAdapter(homeGrideViewAdapter);
                    homeGrideViewAdapter.setData(recommendData);
                    homeGrideViewAdapter.setOnClickListener(
                            new HomeSoundsRecommedGrideViewAdapter.OnClickListener() {
                                @Override public void onClick(int position, ArrayList<Resource> datas) {
                                    // A tap passes the position and the adapter's current list, so
                                    // playback queues everything shown so far.
                                    playMusic(position, datas);
                                }
                            });
                } else {
                    homeGrideViewAdapter.setData(recommendData);
                }
                finishRefreshData();
                break;

            case STATE_MORE:
                // New items go in at the current end. With 10 items shown, the next page is
                // inserted starting at index 10.
                homeGrideViewAdapter.addData(homeGrideViewAdapter.getDatas().size(),recommendData);
                // Scrolls to the new size, for example position 20 after a second page of 10.
                gvHome.smoothScrollToPosition(homeGrideViewAdapter.getDatas().size());
                homeSwipe.finishLoadmore();
                break;
        }
        gvHome.setVisibility(View.VISIBLE);

    }

    /**
     * 控件没有获取数据时显示
     */
    private void showError(boolean b) {
        // Before any successful load, a failure shows the overlay and a success hides it for good.
        // After that this method does nothing.
        if (isFirst) {
            if (b) {
                llError.setVisibility(View.VISIBLE);
            } else {
                isFirst = false;
                llError.setVisibility(View.GONE);
            }
        }
    }

    @TargetApi(19) private void setTranslucentStatus(boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override public void onStart() {
        super.onStart();
    }

    @Override public void onResume() {
        super.onResume();
        // The carousel cycles only while the fragment is resumed; onPause stops it again.
        homeSlider.startAutoCycle();
    }

    @Override public void onPause() {
        super.onPause();
        homeSlider.stopAutoCycle();
    }

    @Override public void onStop() {
        super.onStop();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Fields are nulled first and pending requests tied to this fragment are cancelled. This
        // keeps their callbacks from writing to views that are gone.
        ButterKnife.reset(this);
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Reload hides the overlay and repeats the whole first load, both the index and page 1 of the
     * recommendations.
     */
    @OnClick(R.id.tv_reLoading) public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_reLoading) {
            llError.setVisibility(View.GONE);
            initData(true);
        }
    }
//--------------------------------------------------------------------------------------

    /**
     * 初始化刷新和加载
     */
    private void initSwipeRefreshLayout() {

        homeSwipe.setEnableLoadmore(true);
        homeSwipe.setOnMultiPurposeListener(new MyMultiPurposeListener() {
            // Pull-to-refresh reuses initData, so the carousel and categories are reloaded along
            // with page 1 of the recommendations.
            @Override public void onRefreshData(RefreshLayout layout) {
                state = STATE_NORMAL;
                curPage = 1;
                initData(false);
            }

            @Override public void onPulling(RefreshHeader header, float percent, int offset,
                    int headerHeight, int extendHeight) {

            }

            @Override
            public void onReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {

            }

            // When the server has reported no more pages, the footer is closed right away so its
            // spinner does not keep running.
            @Override public void onLoadingmoreData(RefreshLayout layout) {
                if (hasmore) {
                    loadMoreData();
                } else {
                    ToastUtil.makeText(context,"没有更多了...");
                    homeSwipe.finishLoadmore();
                }
            }
        });
    }

    /**
     * 关闭刷新
     */
    private void finishRefreshData() {
        // The null check covers calls made after reset has cleared the field, and the isRefreshing
        // check lets load-more and error paths call this freely.
        if (homeSwipe != null && homeSwipe.isRefreshing()) {
            homeSwipe.finishRefresh();
        }
    }

    private void loadMoreData() {
        // The page is incremented before the request. The error callback undoes this, so curPage
        // only stays ahead after a response arrives.
        curPage++;
        state = STATE_MORE;
        requestRecommendData();
    }
//-----------------------------------------------------------------------

    /**
     * 获取权限
     */
    @AfterPermissionGranted(102) private void smsTask() {
        if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.CAMERA)) {
            // Have permission, do the thing!
            Intent intent = new Intent(context, ScanActivity.class);
            intent.putExtra("from", "yueda");
            startActivity(intent);
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, "需要访问相机存储权限！", 102, Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        // Forwarding is needed for EasyPermissions to dispatch to onPermissionsGranted,
        // onPermissionsDenied and the annotated method.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override public void onPermissionsDenied(int requestCode, List<String> perms) {

        //如果用户点击拒绝并不再询问时调用
        // (Optional) Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setPositiveButton("确定").setNegativeButton("取消")
                    .setTitle("设置权限")
                    .setRationale("您需要在设置中打开相机权限！")
                    .build()
                    .show();
        }
    }
    private static boolean isWifi(Context mContext){
        // Returns true only when there is an active network and it is Wi-Fi. With no active
        // network it returns false, so playMusic shows the mobile-data dialog.
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null &&activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    /**
     * 推荐中的歌曲点击播放
     */
    private void playMusic(int position, ArrayList<Resource> datas) {
        // On Wi-Fi, playback starts right away. Otherwise the user has to confirm the use of
        // mobile data first.
        if (isWifi(context)){
            initAudioPlay(position, datas);
        }else{
            showNoWifiDialog(position, datas);
        }
    }

    private void showNoWifiDialog(final int position, final ArrayList<Resource> datas) {
        // The positive button plays the chosen item. The negative button does nothing more than
        // close the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("您当前正在使用移动网络，继续播放将消耗流量")
            .setPositiveButton("继续播放", new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                    initAudioPlay(position, datas);
                }
            })
            .setNegativeButton("退出播放", new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {

                }
            });
        Dialog dialog = builder.create();
        // A touch outside the dialog does not dismiss it, so the user picks one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 播放音频，已在播放同一首时不重新排队
     */
    private void initAudioPlay(int position, ArrayList<Resource> datas) {
        final String res_id = datas.get(position).getRes_id();
        // The queue is rebuilt only when nothing is playing or a different res_id is playing.
        // Tapping the song that is already playing keeps its progress.
        if (MusicPlayerManager.get().getPlayingSong() == null || !res_id.equals(
                MusicPlayerManager.get().getPlayingSong().getRes_id())) {
            musicPlayList.setQueue(datas);
            musicPlayList.setTitle("网络歌曲");
            // The whole list becomes the queue and playback starts at the tapped index. Tapping
            // item 3 plays it, then continues with item 4.
            MusicPlayerManager.get().playQueue(musicPlayList, position);
        }
        // Opens the player screen in both cases, including when the song was already playing.
        gotoSongPlayerActivity();
    }
}
