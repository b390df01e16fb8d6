/*
 * Shows the shop home tab: a banner slider, a one-row category grid, an optional local-store
 * button, grade tabs and a two-column paged goods list. onCreateView wires the list, refresh
 * layout and tabs, registers for StudentGradeShopItemView reloads, and asks BookClassHttp for
 * grade classes, delivered to setBookClassData. onViewCreated loads the shop index. Building tabs
 * selects the first, whose listener stores the class id in BookClassHttp and requests goods.
 * curPage and the adapter list are shared paging state: every restart sets curPage to 1 and clears
 * the list first, while load-more only increments it.
 */
package com.k12n.fragment;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.google.android.material.tabs.TabLayout;
import com.k12n.Listener.MyMultiPurposeListener;
import com.k12n.R;
import com.k12n.activity.GoodsSearchActivity;
import com.k12n.activity.LocalStoreActivity;
import com.k12n.activity.ServiceDescriptionH5Activity;
import com.k12n.adapter.ShopCenterClassModulesGrideViewAdapter;
import com.k12n.customview.GridViewForScrollView;
import com.k12n.customview.MyRecyclervVew;
import com.k12n.customview.ScanActivity;
import com.k12n.customview.StudentGradeShopItemView;
import com.k12n.global.IOConstant;
import com.k12n.home.HomeTestAdapter;
import com.k12n.presenter.BookClassHttp;
import com.k12n.presenter.OnBookClassDataImpl;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.BookClassBean;
import com.k12n.presenter.net.bean.HomeInfo;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.net.bean.datainfobean.ShopCenterInfo;
import com.k12n.presenter.net.bean.datainfobean.ShopRecommendInfo;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.util.LogUtil;
import com.k12n.util.SharedPreferencesUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class ShopCenterTabFragment extends Fragment implements EasyPermissions.PermissionCallbacks, OnBookClassDataImpl, StudentGradeShopItemView.LodingBookDataImpl {
    /**
     * Copied from each goods response; nothing in this class reads it back.
     */
    private boolean hasmore;
    @InjectView(R.id.iv_scan)
    ImageView ivScan;
    @InjectView(R.id.ll_scan)
    LinearLayout llScan;
    @InjectView(R.id.iv_search)
    ImageView ivSearch;
    @InjectView(R.id.ll_search)
    LinearLayout llSearch;
    @InjectView(R.id.rl_bg)
    RelativeLayout rlBg;
    @InjectView(R.id.home_slider)
    SliderLayout homeSlider;
    @InjectView(R.id.custom_indicator)
    PagerIndicator customIndicator;
    @InjectView(R.id.gv_class_modules)
    GridViewForScrollView gvClassModules;
    @InjectView(R.id.iv_error)
    ImageView ivError;
    @InjectView(R.id.tv_reLoading)
    TextView tvReLoading;
    @InjectView(R.id.ll_error)
    RelativeLayout llError;
    @InjectView(R.id.home_swipe)
    SmartRefreshLayout homeSwipe;
    @InjectView(R.id.iv_local_store)
    ImageView ivLocalStore;
    @InjectView(R.id.rl_local_store)
    RelativeLayout rlLocalStore;
    /**
     * Found with findViewById rather than injected, so ButterKnife.reset leaves it set.
     */
    MyRecyclervVew mlv_shop;
    @InjectView(R.id.test)
    TextView test;
    @InjectView(R.id.ll_shop_height)
    LinearLayout ll_shop_height;
    @InjectView(R.id.actv_title_shop)
    AppCompatTextView actv_title;
    @InjectView(R.id.tab_book_shop)
    TabLayout tabs;
    @InjectView(R.id.sgi_shop)//可点击悬浮按钮
            StudentGradeShopItemView sgi_home;
    private View mInflate;
    private AppCompatActivity activity;
    private Context context;
    private ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    ArrayList arr = new ArrayList();
    private boolean isFirst = true;
    private boolean isFirstShow = true;
    private String token;
    private boolean canShowErweima = false;
    private String erweima;
    private List<ShopCenterInfo.LunboBean> lunboData;
    private List<ShopCenterInfo.FenleiBean> fenleiData;
    private ShopCenterClassModulesGrideViewAdapter shopCenterClassModulesGrideViewAdapter;
    private View view;
    private HomeInfo.ResourcesBean resources;
    private HomeTestAdapter mHomeTestAdapter;
    private List<ShopRecommendInfo.GoodsListBean> recommendData;
    /**
     * Set by setBookClassData. The tab listener reads it to map a tab position to the class at the
     * same index, since the tabs are built from the same list in order.
     */
    private BookClassBean mBookClassBean;
    /**
     * 当前页码
     */
    private int curPage = 1;
    /**
     * 每页条目
     */
    private int pageSize = 10;
    private final int STATE_NORMAL = 0;
    private final int STATE_REFRESH = 1;
    private final int STATE_MORE = 2;
    /**
     * Written by refresh, load-more and grade-change paths.
     */
    private int state = STATE_NORMAL;
    private ShopCenterInfo.StoreBean storeData;
    private String store_id;
    private String schoolroll_change;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        activity = (AppCompatActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The inflated view is kept in a field and reused when the view is created again, so the
        // same hierarchy is re-injected instead of being inflated anew.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_tab_newshopcenter, container, false);
        }
        ButterKnife.inject(this, view);
        mInflate = LayoutInflater.from(getActivity()).inflate(R.layout.error, null);
        mlv_shop = (MyRecyclervVew) view.findViewById(R.id.mlv_shop);
        // Two columns, so recommended goods appear two per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mlv_shop.setLayoutManager(gridLayoutManager);
        mHomeTestAdapter = new HomeTestAdapter(getActivity());
        mlv_shop.setAdapter(mHomeTestAdapter);

        initUI();
        //可点击悬浮
        StudentGradeShopItemView.Companion.setLodingBookDataImpl(this);

        // The class list comes back asynchronously through setBookClassData, which builds the tabs
        // and thereby triggers the first goods request.
        BookClassHttp.Companion.initTabLayoutData(this);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Hides the floating grade view whenever it gets any message, whatever its content.
     */
    class Shop extends Handler {
        @Override
        public void handleMessage(Message msg) {
            sgi_home.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e("ShopCenterTabFragmentonResume","+++++++++++++++++");
        homeSlider.startAutoCycle();

        // Another screen sets this flag to "1" after a school-roll change. Reloading here and
        // writing "0" back means the index is fetched again only once per change, not on every
        // resume.
        schoolroll_change = SharedPreferencesUtil.getString(context, "schoolroll_change", "0");
        LogUtil.e("schollrollchanged",""+schoolroll_change);
        if (schoolroll_change.equals("1")){
            state = STATE_NORMAL;
            curPage = 1;
            initData(false);
            //切换完成后将状态改变
            SharedPreferencesUtil.putString(context,"schoolroll_change","0");
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has injected the views, so initData's callbacks can safely touch
        // llError and the slider.
        initData(true);
    }
    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests are cancelled by this fragment as tag, which is what each call here hands to
        // OkUtil.postRequest, so late responses do not reach views that have been reset.
        ButterKnife.reset(this);
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        OkGo.getInstance().cancelTag(this);
        ButterKnife.reset(this);
    }


    /**
     * removeAllSliders runs first so a refresh replaces the banners instead of adding a second
     * set. Each slide opens its link in ServiceDescriptionH5Activity only when the link is
     * non-empty; otherwise the tap is ignored. The link is also stored in the slide's bundle under
     * "extra".
     */
    private void initSlider(List<ShopCenterInfo.LunboBean> lunboData) {

        homeSlider.removeAllSliders();
        for (int i = 0; i < lunboData.size(); i++) {
            final String pic_url = lunboData.get(i).getPic_url();
            TextSliderView sliderView = new TextSliderView(context);
            sliderView.description(lunboData.get(i).getPic_name())
                      .image(lunboData.get(i).getPic_img())
                      .setScaleType(BaseSliderView.ScaleType.Fit)
                      .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                          @Override
                          public void onSliderClick(BaseSliderView slider) {
                              // pic_url is captured per iteration as a final local, so each
                              // slide's listener keeps its own link.
                              if (!TextUtils.isEmpty(pic_url)) {
                                  Intent intent = new Intent(context, ServiceDescriptionH5Activity.class);
                                  intent.putExtra("link", pic_url);
                                  context.startActivity(intent);
                              }
                          }
                      });
            sliderView.bundle(new Bundle());
            sliderView.getBundle()
                      .putString("extra", lunboData.get(i).getPic_url());
            homeSlider.addSlider(sliderView);
            homeSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
            homeSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
            homeSlider.setCustomIndicator(customIndicator);
            homeSlider.setDuration(5000);
        }

    }
    /**
     * Loads the shop index (banners, categories, local store) with the saved token. On success it
     * hides the error layout and redraws; on failure it shows the error layout, whose reload
     * button calls this again.
     */
    private void initData(final boolean isShowLoading) {
        token = SharedPreferencesUtil.getString(context, "token", "");
        HttpParams params = new HttpParams();
        params.put("token", token);
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=shopping&op=index", this,
                params, new DialogCallback<ResponseBean<ShopCenterInfo>>(getActivity(),false,false) {
                    @Override
                    public void onSuccess(Response<ResponseBean<ShopCenterInfo>> response) {
                        // Assumes a successful response always carries a body with data; refreshUI
                        // reads it without a null check.
                        ShopCenterInfo data = response.body().data;
                        showError(false);
                        refreshUI(data);


                    }

                    @Override
                    public void onError(Response<ResponseBean<ShopCenterInfo>> response) {
                        super.onError(response);
                        showError(true);
                    }

                });
    }
    private void showError(boolean isVisiable) {
        llError.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
    }
    private void refreshUI(ShopCenterInfo data) {
        lunboData = data.getLunbo();
        fenleiData = data.getFenlei();
        store_id = data.getStore_id();
        storeData = data.getStore();
        // The local-store button is shown only when the response has a store with an id. This
        // guarantees storeData is non-null whenever iv_local_store can be clicked.
        if (storeData==null||storeData.getStore_id()==null){
            rlLocalStore.setVisibility(View.GONE);
        }else {
            // Glide falls back to the bundled store icon both while loading and when the image
            // fails, so the button never shows blank.
            Glide.with(context)
                    .load(storeData.getStore_image())
                    .apply(new RequestOptions()
                            .dontAnimate()
                            .placeholder(R.mipmap.iv_localstore)
                            .error(R.mipmap.iv_localstore)
                    )
                    .into(ivLocalStore);
            rlLocalStore.setVisibility(View.VISIBLE);
        }
        // An empty or missing list leaves the previous banners and categories on screen rather
        // than clearing them.
        if (lunboData != null && lunboData.size() > 0) {
            initSlider(lunboData);
        }

        if (fenleiData != null && fenleiData.size() > 0) {

            initCalssModulesData(fenleiData);
        }
    }

    /**
     * Builds a new adapter on each refresh. Setting the column count to the item count puts every
     * category on a single row; for example, 5 categories give 5 columns.
     */
    private void initCalssModulesData(List<ShopCenterInfo.FenleiBean> data) {
        shopCenterClassModulesGrideViewAdapter = new ShopCenterClassModulesGrideViewAdapter(getActivity());
        if (data.size() > 0) {
            gvClassModules.setNumColumns(data.size());
        }
        gvClassModules.setAdapter(shopCenterClassModulesGrideViewAdapter);
        shopCenterClassModulesGrideViewAdapter.setData(data);

    }

    /**
     * Shared handler for the four views bound in the view injector; the ids listed here must match
     * the ones given listeners there.
     */
    @OnClick({R.id.ll_scan, R.id.ll_search, R.id.tv_reLoading,R.id.iv_local_store})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_scan:
                smsTask();
                break;
            case R.id.iv_local_store:
                Intent intent2 = new Intent(context,LocalStoreActivity.class);
                // storeData is non-null here because refreshUI only makes the local-store row
                // visible when it is.
                intent2.putExtra("store_name",storeData.getStore_name());
                intent2.putExtra("store_id",storeData.getStore_id());
                startActivity(intent2);
                break;
            case R.id.ll_search:
                Intent intent = new Intent(context,GoodsSearchActivity.class);
                // store_id comes from the top level of the index response, not from storeData, and
                // is null until initData has succeeded.
                intent.putExtra("store_id",store_id);
                startActivity(intent);
                break;
            case R.id.tv_reLoading:
                // Hides the error right away so the user sees the retry start; a failed request
                // shows it again.
                llError.setVisibility(View.GONE);
                initData(true);
                break;
        }
    }

    private void initUI() {
        initSwipeRefreshLayout();
        // Clearing first keeps a re-created view from stacking a second listener that would fire
        // duplicate goods requests.
        tabs.clearOnTabSelectedListeners();
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Each tab shows a new list, so it starts from the top rather than at the old
                // scroll offset.
                setRecyclerViewPosition();
                //设置tab时的年级变化
                if (mBookClassBean!=null) {
                    // The tab position indexes the same class_list the tabs were built from in
                    // setBookClassData.
                    sgi_home.setGrade(mBookClassBean.getClass_list().get(tab.getPosition()).getFenlei());
                    BookClassHttp.Companion.setGcIdShop(mBookClassBean.getClass_list().get(tab.getPosition()).getGc_id());
                }
                //记录position
                BookClassHttp.Companion.setPositionShop(tab.getPosition());
                //点击之后数据清0
                clearBookData();
                requestRecommendData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });

    }

    private void initSwipeRefreshLayout() {
        homeSwipe.setEnableLoadmore(true);
        homeSwipe.setOnMultiPurposeListener(new MyMultiPurposeListener() {
            @Override
            public void onRefreshData(RefreshLayout refreshLayout) {
                // Pull-to-refresh starts paging over, reloads the current textbook data through
                // BookClassHttp, and refetches the shop index without a loading indicator.
                state = STATE_NORMAL;

                curPage = 1;
                // The list is emptied here, but nothing is requested for it in this method, so the
                // goods stay empty until another path calls requestRecommendData.
                mHomeTestAdapter.getData().clear();
                //当前教材信息初始化
                BookClassHttp.Companion.requestBookShopData(false);
                //请求数据刷新
                initData(false);

            }

            @Override
            public void onLoadingmoreData(RefreshLayout refreshLayout) {
                loadMoreData();
            }

            @Override
            public void onPulling(RefreshHeader header, float fraction, int offset, int headerHeight, int extendHeight) {

            }

            @Override
            public void onReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {

            }
        });
    }

    private void clearBookData() {
        curPage = 1;
        mHomeTestAdapter.getData()
                    .clear();
    }
/*
上拉加载数据
 */
    private void loadMoreData() {
        // The page is advanced before the request, so from page 1 the next call sends curpage=2.
        curPage++;
        state = STATE_MORE;
        requestRecommendData();

    }

    /**
     * Fetches one page of recommended goods for the class id BookClassHttp last stored. "page"
     * carries the page size and "curpage" the page number; with curPage 3 it sends page=10,
     * curpage=3. Non-empty results are appended, so callers that want a fresh list must clear the
     * adapter first.
     */
    private void requestRecommendData() {
        token = SharedPreferencesUtil.getString(context, "token", "");
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("is_recommend", "1");
        params.put("page", pageSize + "");
        params.put("curpage", curPage + "");
        String gcIdShop = BookClassHttp.Companion.getGcIdShop();
        params.put("gc_id", gcIdShop);
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=goods&op=goods_list", this, params, new
                DialogCallback<ResponseBean<ShopRecommendInfo>>(getActivity(), false, false) {
            @Override
            public void onSuccess(Response<ResponseBean<ShopRecommendInfo>> response) {
                recommendData = response.body().data.getGoods_list();
                String title = response.body().data.getTitle();
                // The section title changes only when the response has one; otherwise the previous
                // title stays.
                if (!TextUtils.isEmpty(title)){
                    actv_title.setText(title);
                }
                hasmore = response.body().hasmore;
                if (recommendData != null && recommendData.size() > 0) {
                    mHomeTestAdapter.addData(recommendData);
                } else {
                    // An empty page ends the load-more animation and shows the error layout as the
                    // list's empty view.
                    homeSwipe.finishLoadmore();
                    mHomeTestAdapter.notifyDataSetChanged();
                    mHomeTestAdapter.setEmptyView(mInflate);
                }

            }
        });
    }

    /**
     * Sets or clears only the translucent-status bit and leaves other window flags intact: OR
     * turns the bit on, AND with its complement turns it off.
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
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

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and reruns the method annotated with the same request code once the
        // permission is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * With request code 102, EasyPermissions calls this method again after the camera permission
     * is granted, so the scanner opens without a second tap.
     */
    @AfterPermissionGranted(102)
    private void smsTask() {
        if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.CAMERA)) {
            // Already have permission, do the thing
            Intent intent = new Intent(context, ScanActivity.class);
            intent.putExtra("from", "yueda");
            startActivity(intent);
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "需要访问相机存储权限！",
                    102, Manifest.permission.CAMERA);
        }
    }
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the settings dialog; after a plain denial, the next tap on
        // scan asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setPositiveButton("确定")
                    .setNegativeButton("取消")
                    .setTitle("设置权限")
                    .setRationale("您需要在设置中打开相机权限！")
                    .build()
                    .show();
        }
    }
    /*
    tabLyaout监听
     */
    @Override
    public void setBookClassData(@NotNull BookClassBean mBookClassBean) {
        // Receives the grade classes requested in onCreateView and rebuilds the tabs.
        // mBookClassBean is stored before any tab is added because adding the first tab selects it
        // and runs the tab listener, which reads that field. class_list needs at least one entry,
        // since index 0 is read below.
        setRecyclerViewPosition();
        this.mBookClassBean = mBookClassBean;
        tabs.removeAllTabs();
        for (BookClassBean.ClassListBean c : mBookClassBean.getClass_list()) {
            TabLayout.Tab tab = tabs.newTab();
            View view = LayoutInflater.from(activity).inflate(R.layout.widget_choose_icon_tab_bg, null);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_choose_tab);
            tvTitle.setText(c.getGc_name());
            tab.setCustomView(view);
            tabs.addTab(tab);
        }
        //tabLayout刷新后，将显示框的数据和recycleview的数据重新刷新启动
        sgi_home.setVisibility(View.VISIBLE);
        // Sets the grade and class id for the first class again after the tabs are built, so both
        // match tab 0.
        sgi_home.setGrade(mBookClassBean.getClass_list().get(0).getFenlei());
        BookClassHttp.Companion.setGcIdShop(mBookClassBean.getClass_list().get(0).getGc_id());
    }


    @Override
    public void loadingData() {
        curPage = 1;
        mHomeTestAdapter.getData().clear();
        requestRecommendData();
    }


    /**
     * Created with the fragment and handled on the thread that constructs it.
     */
    private Shop mShop = new Shop();

    /**
     * Scrolls the goods list back to its first item.
     */
    private void setRecyclerViewPosition() {
        mlv_shop.scrollToPosition(0);
    }
}
