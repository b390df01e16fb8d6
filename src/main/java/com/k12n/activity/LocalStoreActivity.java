/*
 * Shows one store's page: a banner slider, a grid of category buttons and a goods list, filled
 * from a single POST to the store endpoint. onCreate sets the layout, binds views, runs initUI and
 * then initData. That order matters because initLocalStoreUI reads store_id from the launching
 * Intent, and initData sends it along with the saved token. Pulling down to refresh calls initData
 * again, and its reply goes through refreshUI to redraw the page. Back finishes the activity, and
 * search opens GoodsSearchActivity with the same store id. onDestroy cancels OkGo requests tagged
 * with this activity, the object passed as the second argument to each postRequest.
 */
package com.k12n.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.k12n.Listener.MyMultiPurposeListener;
import com.k12n.R;
import com.k12n.adapter.LocalShopClassModulesGrideViewAdapter;
import com.k12n.adapter.LocalStoreClassItemListViewAdapter;
import com.k12n.customview.GridViewForScrollView;
import com.k12n.customview.ListViewForScrollView;
import com.k12n.customview.ObservableScrollView;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.net.bean.datainfobean.LocalStoreInfo;
import com.k12n.presenter.net.bean.datainfobean.ShopRecommendInfo;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.util.SharedPreferencesUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class LocalStoreActivity extends BaseActivity {
    /**
     * Log tag, used when a banner is tapped.
     */
    public static final String TAG = "LocalStoreActivity";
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
    @InjectView(R.id.lv_class_item)
    ListViewForScrollView lvClassItem;
    @InjectView(R.id.ll_recommed)
    LinearLayout llRecommed;
    @InjectView(R.id.sv_home)
    ObservableScrollView svHome;
    @InjectView(R.id.iv_error)
    ImageView ivError;
    @InjectView(R.id.tv_reLoading)
    TextView tvReLoading;
    @InjectView(R.id.ll_error)
    RelativeLayout llError;
    @InjectView(R.id.home_rl)
    RelativeLayout homeRl;
    @InjectView(R.id.home_swipe)
    SmartRefreshLayout homeSwipe;
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.ll_back)
    LinearLayout llBack;
    @InjectView(R.id.tv_store_name)
    TextView tvStoreName;

    /**
     * Set to this in onCreate before anything reads it, then used for preferences, intents,
     * adapters and slider views.
     */
    private Context context;
    private String token;
    private String img;
    /**
     * Overwritten for each banner in initSlider, so afterwards it holds the last banner's link.
     */
    private String pic_url;
    private LocalStoreClassItemListViewAdapter localStoreClassItemListViewAdapter;
    /**
     * Banner entries from the last reply; the slider is rebuilt only when this list is non-empty.
     */
    private List<LocalStoreInfo.MbSlidersBean> lunboData;
    /**
     * Category entries from the last reply, shown in gvClassModules.
     */
    private List<LocalStoreInfo.ClassListBean> fenleiData;
    private List<ShopRecommendInfo.GoodsListBean> recommendData;
    private LocalShopClassModulesGrideViewAdapter localShopClassModulesGrideViewAdapter;
    /**
     * store_name and store_id come from the launching Intent's extras, so the Intent must carry
     * extras. Each value is cast to String, and a missing key leaves the field null.
     */
    private String store_name;
    private String store_id;

    public static void start() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, because binding looks the views up in
        // it.
        setContentView(R.layout.activity_local_store);
        ButterKnife.inject(this);
        context = this;
        initUI();//初始化各项控件
        // Runs after initUI so store_id is already read from the Intent when the request is built.
        initData(true);//初始化数据

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops replies still pending, so onSuccess never touches views of a destroyed activity.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Called with true on create and false on refresh; both paths send the same request.
     */
    private void initData(boolean isClearView) {

        // Falls back to an empty string when no token has been saved, and that empty value is
        // still sent.
        token = SharedPreferencesUtil.getString(context, "token", "");

        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("store_id", store_id);


        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=shopping&op=store", this, params, new DialogCallback<ResponseBean<LocalStoreInfo>>(this, true, true) {

            @Override
            public void onSuccess(Response<ResponseBean<LocalStoreInfo>> response) {
                // Only the data part of the response is passed on; refreshUI reads banners,
                // categories and goods from it.
                LocalStoreInfo decoData = response.body().data;
                refreshUI(decoData);
            }

        });
    }

    private void initUI() {
        initLocalStoreUI();
        initSwipeRefreshLayout();
        initListView();
    }

    /**
     * The list is made non-focusable so it does not take focus when rows load, which could scroll
     * the enclosing scroll view down to it.
     */
    private void initListView() {
        lvClassItem.setFocusable(false);
        localStoreClassItemListViewAdapter = new LocalStoreClassItemListViewAdapter(this);
        lvClassItem.setAdapter(localStoreClassItemListViewAdapter);
    }

    private void initLocalStoreUI() {
        store_name = (String) getIntent().getExtras().get("store_name");
        store_id = (String) getIntent().getExtras().get("store_id");
        tvStoreName.setText(store_name);
    }

    private void initSwipeRefreshLayout() {
        //上拉加载禁用
        homeSwipe.setEnableLoadmore(false);
        //上下拉监听
        homeSwipe.setOnMultiPurposeListener(new MyMultiPurposeListener() {
            @Override
            public void onPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
            }

            @Override
            public void onReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
            }

            @Override
            public void onRefreshData(RefreshLayout refreshlayout) {
                initData(false);
            }

            @Override
            public void onLoadingmoreData(RefreshLayout refreshlayout) {
            }
        });
    }

    /**
     * Banners and categories are redrawn only when their lists are non-empty, so an empty reply
     * leaves the previous ones showing. The goods list is always replaced, even with null.
     */
    private void refreshUI(LocalStoreInfo decoData) {


        lunboData = decoData.getMb_sliders();
        fenleiData = decoData.getClass_list();
        // getGoods must return an ArrayList or null, or this cast throws a ClassCastException.
        ArrayList<LocalStoreInfo.GoodsBean> tuijianData = (ArrayList<LocalStoreInfo.GoodsBean>) decoData.getGoods();


        if (lunboData != null && lunboData.size() > 0) {
            initSlider(lunboData);
        }
        if (fenleiData != null && fenleiData.size() > 0) {
            initCalssModulesData(fenleiData);
        }
        localStoreClassItemListViewAdapter.setData(tuijianData);
        // After new data arrives, the page scrolls back to the top.
        svHome.smoothScrollTo(0, 0);
    }

    /**
     * 分类的按钮
     *
     * @param decoDataFenleiData
     */

    private void initCalssModulesData(List<LocalStoreInfo.ClassListBean> decoDataFenleiData) {
        // A new adapter is made on each call, so every refresh replaces the grid's contents rather
        // than adding to them.
        localShopClassModulesGrideViewAdapter = new LocalShopClassModulesGrideViewAdapter(this);
        gvClassModules.setAdapter(localShopClassModulesGrideViewAdapter);
        localShopClassModulesGrideViewAdapter.setData(decoDataFenleiData);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Bound both by the annotation and by the listeners in the injector. The search screen gets
     * store_id as an extra.
     */
    @OnClick({R.id.ll_back, R.id.ll_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_search:
                Intent intent = new Intent(context, GoodsSearchActivity.class);
                intent.putExtra("store_id", store_id);
                startActivity(intent);
                break;
        }
    }


    /**
     * Clears existing slides first, so a refresh with three banners shows three slides, not six.
     * Each slide loads its image and keeps its link for the click handler.
     */
    private void initSlider(List<LocalStoreInfo.MbSlidersBean> bean) {
        if (null == bean) return;
        homeSlider.removeAllSliders();
        for (int i = 0; i < bean.size(); i++) {
            pic_url = bean.get(i).getLink();
            TextSliderView textSliderView = new TextSliderView(context);
            textSliderView
                    .image(bean.get(i).getImg())
                    .addUrl(bean.get(i).getLink())
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                        @Override
                        public void onSliderClick(BaseSliderView slider) {
                            Log.d(TAG, "onSliderClick: " + slider.getLinkUrl());
                            // A null link is checked before isEmpty so a slide without a link does
                            // nothing instead of throwing.
                            if (null == slider.getLinkUrl()) return;
                            if (!slider.getLinkUrl().isEmpty()) {
                                Intent intent = new Intent(LocalStoreActivity.this, ServiceDescriptionH5Activity.class);
                                intent.putExtra("link", slider.getLinkUrl());
                                startActivity(intent);
                            }
                        }
                    });

            //add your extra information
            textSliderView.bundle(new Bundle());
            // The link is also stored under "extra" in the slide's own bundle.
            textSliderView.getBundle()
                    .putString("extra", bean.get(i).getLink());
            homeSlider.addSlider(textSliderView);
            // These settings run once per banner with the same values, so the slider ends up
            // configured the same way whatever the count. 5000 is passed to setDuration.
            homeSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
            homeSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
            homeSlider.setCustomIndicator(customIndicator);
            homeSlider.setDuration(5000);
        }
    }
}
