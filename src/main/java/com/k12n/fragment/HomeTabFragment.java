/*
 * Builds a scrolling page from two server requests: a home payload that fills a slider, six
 * category tiles, an image and two overlays, and pages of goods shown in a grid. onViewCreated
 * calls initData, which posts the index request (whose success runs refreshUI) and immediately
 * also requestRecommendData for page one. A pull-to-refresh repeats that, and load-more advances
 * curPage under STATE_MORE. The fields state, curPage and hasmore are shared between the
 * refresh-layout callbacks and the network callbacks, and those callbacks read state when a
 * response arrives. The scroll position drives the top bar's colour, and the pull distance decides
 * whether the erweima overlay appears on the next refresh.
 */
package com.k12n.fragment;

import android.animation.ArgbEvaluator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.google.gson.Gson;
import com.k12n.Listener.MyMultiPurposeListener;
import com.k12n.R;
import com.k12n.activity.ClassficationActivity;
import com.k12n.activity.GoodsSearchActivity;
import com.k12n.activity.LoginActivity;
import com.k12n.activity.MainGuideActivity;
import com.k12n.activity.ResourceSecondActivity;
import com.k12n.activity.SubscribePackageActivity;
import com.k12n.adapter.HomeGrideViewAdapter;
import com.k12n.customview.GridViewForScrollView;
import com.k12n.customview.ObservableScrollView;
import com.k12n.customview.ScanActivity;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.ClassTypeInfo;
import com.k12n.presenter.net.bean.HomeInfo;
import com.k12n.presenter.net.bean.RecommendInfo;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.util.LogUtil;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.valviria.zdbooklibrary.ui.activity.EnterActivity;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements PermissionCallbacks so EasyPermissions can report the outcome of the camera request
 * made in smsTask. All click handling goes through onClick, which HomeTabFragment$$ViewInjector
 * attaches to thirteen views.
 */
public class HomeTabFragment extends Fragment implements EasyPermissions.PermissionCallbacks {
    @InjectView(R.id.home_slider)
    SliderLayout homeSlider;
    @InjectView(R.id.custom_indicator)
    PagerIndicator customIndicator;
    @InjectView(R.id.image_zhuxue)
    ImageView imageZhuxue;
    @InjectView(R.id.text_zhuxue)
    TextView textZhuxue;
    @InjectView(R.id.ll_bigtype_zhuxue)
    LinearLayout llBigtypeZhuxue;
    @InjectView(R.id.image_jiaocai)
    ImageView imageJiaocai;
    @InjectView(R.id.text_jiaocai)
    TextView textJiaocai;
    @InjectView(R.id.ll_bigtype_jiaocai)
    LinearLayout llBigtypeJiaocai;
    @InjectView(R.id.image_jiaofu)
    ImageView imageJiaofu;
    @InjectView(R.id.text_jiaofu)
    TextView textJiaofu;
    @InjectView(R.id.ll_bigtype_jiaofu)
    LinearLayout llBigtypeJiaofu;
    @InjectView(R.id.image_yuedu)
    ImageView imageYuedu;
    @InjectView(R.id.text_yuedu)
    TextView textYuedu;
    @InjectView(R.id.ll_bigtype_yuedu)
    LinearLayout llBigtypeYuedu;
    @InjectView(R.id.image_gongju)
    ImageView imageGongju;
    @InjectView(R.id.text_gongju)
    TextView textGongju;
    @InjectView(R.id.ll_bigtype_gongju)
    LinearLayout llBigtypeGongju;
    @InjectView(R.id.image_ziyuan)
    ImageView imageZiyuan;
    @InjectView(R.id.text_ziyuan)
    TextView textZiyuan;
    @InjectView(R.id.ll_bigtype_ziyuan)
    LinearLayout llBigtypeZiyuan;
    @InjectView(R.id.divider_bottom)
    View dividerBottom;
    @InjectView(R.id.text_clsa_title)
    TextView textClsaTitle;
    @InjectView(R.id.horline_clsa_top)
    View horlineClsaTop;
    @InjectView(R.id.vertline_clsa_center)
    View vertlineClsaCenter;
    @InjectView(R.id.tv_goodname_clsaleft1)
    TextView tvGoodnameClsaleft1;
    @InjectView(R.id.tv_goodprice_clsaleft1)
    TextView tvGoodpriceClsaleft1;
    @InjectView(R.id.iv_clsa_left1)
    ImageView ivClsaLeft1;
    @InjectView(R.id.horline_clsa_left1)
    View horlineClsaLeft1;
    @InjectView(R.id.rl_clsa_left1)
    RelativeLayout rlClsaLeft1;
    @InjectView(R.id.iv_clsa_left2)
    ImageView ivClsaLeft2;
    @InjectView(R.id.tv_goodname_clsaleft2)
    TextView tvGoodnameClsaleft2;
    @InjectView(R.id.tv_goodprice_clsaleft2)
    TextView tvGoodpriceClsaleft2;
    @InjectView(R.id.horline_clsa_left2)
    View horlineClsaLeft2;
    @InjectView(R.id.rl_clsa_left2)
    RelativeLayout rlClsaLeft2;
    @InjectView(R.id.iv_clsa_right1)
    ImageView ivClsaRight1;
    @InjectView(R.id.tv_goodname_clsaright1)
    TextView tvGoodnameClsaright1;
    @InjectView(R.id.tv_goodprice_clsaright1)
    TextView tvGoodpriceClsaright1;
    @InjectView(R.id.horline_clsa_right1)
    View horlineClsaRight1;
    @InjectView(R.id.iv_clsa_right2)
    ImageView ivClsaRight2;
    @InjectView(R.id.tv_goodname_clsaright2)
    TextView tvGoodnameClsaright2;
    @InjectView(R.id.tv_goodprice_clsaright2)
    TextView tvGoodpriceClsaright2;
    @InjectView(R.id.horline_clsa_right2)
    View horlineClsaRight2;
    @InjectView(R.id.iv_clsa_right3)
    ImageView ivClsaRight3;
    @InjectView(R.id.tv_goodname_clsaright3)
    TextView tvGoodnameClsaright3;
    @InjectView(R.id.tv_goodprice_clsaright3)
    TextView tvGoodpriceClsaright3;
    @InjectView(R.id.horline_clsa_right3)
    View horlineClsaRight3;
    @InjectView(R.id.layout_clsa_right)
    LinearLayout layoutClsaRight;
    @InjectView(R.id.divider_clsa_bottom)
    View dividerClsaBottom;

    /**
     * Created in initGrideView on each initUI call. initGrideViewData later replaces or appends
     * its data.
     */
    private HomeGrideViewAdapter homeGrideViewAdapter;
    @InjectView(R.id.text_clsb_title)
    TextView textClsbTitle;
    @InjectView(R.id.horline_clsb_top)
    View horlineClsbTop;
    @InjectView(R.id.horline_clsb_center)
    View horlineClsbCenter;
    @InjectView(R.id.iv_clsb_top1)
    ImageView ivClsbTop1;
    @InjectView(R.id.tv_goodname_clsbtop1)
    TextView tvGoodnameClsbtop1;
    @InjectView(R.id.tv_goodprice_clsbriht1)
    TextView tvGoodpriceClsbriht1;
    @InjectView(R.id.horline_clsb_top1)
    View horlineClsbTop1;
    @InjectView(R.id.iv_clsb_top2)
    ImageView ivClsbTop2;
    @InjectView(R.id.tv_goodname_clsbtop2)
    TextView tvGoodnameClsbtop2;
    @InjectView(R.id.tv_goodprice_clsbtop2)
    TextView tvGoodpriceClsbtop2;
    @InjectView(R.id.horline_clsb_top2)
    View horlineClsbTop2;
    @InjectView(R.id.iv_clsb_top3)
    ImageView ivClsbTop3;
    @InjectView(R.id.tv_goodname_clsbtop3)
    TextView tvGoodnameClsbtop3;
    @InjectView(R.id.tv_goodprice_clsbtop3)
    TextView tvGoodpriceClsbtop3;
    @InjectView(R.id.horline_clsb_top3)
    View horlineClsbTop3;
    @InjectView(R.id.layout_clsb_top)
    LinearLayout layoutClsbTop;
    @InjectView(R.id.iv_clsb_bottom1)
    ImageView ivClsbBottom1;
    @InjectView(R.id.tv_goodname_clsbbottom1)
    TextView tvGoodnameClsbbottom1;
    @InjectView(R.id.tv_goodprice_clsbbottom1)
    TextView tvGoodpriceClsbbottom1;
    @InjectView(R.id.horline_clsb_bottom1)
    View horlineClsbBottom1;
    @InjectView(R.id.iv_clsb_bottom2)
    ImageView ivClsbBottom2;
    @InjectView(R.id.tv_goodname_clsbbottom2)
    TextView tvGoodnameClsbbottom2;
    @InjectView(R.id.tv_goodprice_clsbbottom2)
    TextView tvGoodpriceClsbbottom2;
    @InjectView(R.id.horline_clsb_bottom2)
    View horlineClsbBottom2;
    @InjectView(R.id.iv_clsb_bottom3)
    ImageView ivClsbBottom3;
    @InjectView(R.id.tv_goodname_clsbbottom3)
    TextView tvGoodnameClsbbottom3;
    @InjectView(R.id.tv_goodprice_clsbbottom3)
    TextView tvGoodpriceClsbbottom3;
    @InjectView(R.id.horline_clsb_bottom3)
    View horlineClsbBottom3;
    @InjectView(R.id.layout_clsb_botoom)
    LinearLayout layoutClsbBotoom;
    @InjectView(R.id.divider_clsb_bottom)
    View dividerClsbBottom;
    @InjectView(R.id.text_clsc_title)
    TextView textClscTitle;
    @InjectView(R.id.horline_clsc_top)
    View horlineClscTop;
    @InjectView(R.id.vertline_clsc_center)
    View vertlineClscCenter;
    @InjectView(R.id.tv_goodname_clscleft1)
    TextView tvGoodnameClscleft1;
    @InjectView(R.id.tv_goodprice_clscleft1)
    TextView tvGoodpriceClscleft1;
    @InjectView(R.id.iv_clsc_left1)
    ImageView ivClscLeft1;
    @InjectView(R.id.horline_clsc_left1)
    View horlineClscLeft1;
    @InjectView(R.id.rl_clsc_left1)
    RelativeLayout rlClscLeft1;

    @InjectView(R.id.iv_clsc_left2)
    ImageView ivClscLeft2;
    @InjectView(R.id.tv_goodname_clscleft2)
    TextView tvGoodnameClscleft2;
    @InjectView(R.id.tv_goodprice_clscleft2)
    TextView tvGoodpriceClscleft2;
    @InjectView(R.id.horline_clsc_left2)
    View horlineClscLeft2;
    @InjectView(R.id.rl_clsc_left2)
    RelativeLayout rlClscLeft2;

    @InjectView(R.id.iv_clsc_right1)
    ImageView ivClscRight1;
    @InjectView(R.id.tv_goodname_clscright1)
    TextView tvGoodnameClscright1;
    @InjectView(R.id.tv_goodprice_clscright1)
    TextView tvGoodpriceClscright1;
    @InjectView(R.id.horline_clsc_right1)
    View horlineClscRight1;

    @InjectView(R.id.iv_clsc_right2)
    ImageView ivClscRight2;
    @InjectView(R.id.tv_goodname_clscright2)
    TextView tvGoodnameClscright2;
    @InjectView(R.id.tv_goodprice_clscright2)
    TextView tvGoodpriceClscright2;
    @InjectView(R.id.horline_clsc_right2)
    View horlineClscRight2;

    @InjectView(R.id.iv_clsc_right3)
    ImageView ivClscRight3;
    @InjectView(R.id.tv_goodname_clscright3)
    TextView tvGoodnameClscright3;
    @InjectView(R.id.tv_goodprice_clscright3)
    TextView tvGoodpriceClscright3;
    @InjectView(R.id.horline_clsc_right3)
    View horlineClscRight3;
    @InjectView(R.id.layout_clsc_right)
    LinearLayout layoutClscRight;
    @InjectView(R.id.divider_clsc_bottom)
    View dividerClscBottom;
    @InjectView(R.id.text_clsd_title)
    TextView textClsdTitle;
    @InjectView(R.id.horline_clsd_top)
    View horlineClsdTop;
    @InjectView(R.id.horline_clsd_center)
    View horlineClsdCenter;
    @InjectView(R.id.iv_clsd_top1)
    ImageView ivClsdTop1;
    @InjectView(R.id.tv_goodname_clsdtop1)
    TextView tvGoodnameClsdtop1;
    @InjectView(R.id.tv_goodprice_clsdriht1)
    TextView tvGoodpriceClsdriht1;
    @InjectView(R.id.horline_clsd_top1)
    View horlineClsdTop1;
    @InjectView(R.id.iv_clsd_top2)
    ImageView ivClsdTop2;
    @InjectView(R.id.tv_goodname_clsdtop2)
    TextView tvGoodnameClsdtop2;
    @InjectView(R.id.tv_goodprice_clsdtop2)
    TextView tvGoodpriceClsdtop2;
    @InjectView(R.id.horline_clsd_top2)
    View horlineClsdTop2;
    @InjectView(R.id.iv_clsd_top3)
    ImageView ivClsdTop3;
    @InjectView(R.id.tv_goodname_clsdtop3)
    TextView tvGoodnameClsdtop3;
    @InjectView(R.id.tv_goodprice_clsdtop3)
    TextView tvGoodpriceClsdtop3;
    @InjectView(R.id.horline_clsd_top3)
    View horlineClsdTop3;
    @InjectView(R.id.layout_clsd_top)
    LinearLayout layoutClsdTop;
    @InjectView(R.id.iv_clsd_bottom1)
    ImageView ivClsdBottom1;
    @InjectView(R.id.tv_goodname_clsdbottom1)
    TextView tvGoodnameClsdbottom1;
    @InjectView(R.id.tv_goodprice_clsdbottom1)
    TextView tvGoodpriceClsdbottom1;
    @InjectView(R.id.horline_clsd_bottom1)
    View horlineClsdBottom1;
    @InjectView(R.id.iv_clsd_bottom2)
    ImageView ivClsdBottom2;
    @InjectView(R.id.tv_goodname_clsdbottom2)
    TextView tvGoodnameClsdbottom2;
    @InjectView(R.id.tv_goodprice_clsdbottom2)
    TextView tvGoodpriceClsdbottom2;
    @InjectView(R.id.horline_clsd_bottom2)
    View horlineClsdBottom2;
    @InjectView(R.id.iv_clsd_bottom3)
    ImageView ivClsdBottom3;
    @InjectView(R.id.tv_goodname_clsdbottom3)
    TextView tvGoodnameClsdbottom3;
    @InjectView(R.id.tv_goodprice_clsdbottom3)
    TextView tvGoodpriceClsdbottom3;
    @InjectView(R.id.horline_clsd_bottom3)
    View horlineClsdBottom3;
    @InjectView(R.id.layout_clsd_botoom)
    LinearLayout layoutClsdBotoom;
    @InjectView(R.id.divider_clsd_bottom)
    View dividerClsdBottom;
    @InjectView(R.id.text_title)
    TextView textTitle;
    @InjectView(R.id.gv_home)
    GridViewForScrollView gvHome;
    @InjectView(R.id.sv_home)
    ObservableScrollView svHome;
    @InjectView(R.id.iv_scan)
    ImageView ivScan;
    @InjectView(R.id.tv_scan)
    TextView tvScan;
    @InjectView(R.id.ll_scan)
    LinearLayout llScan;
    @InjectView(R.id.iv_message)
    ImageView ivMessage;
    @InjectView(R.id.tv_message)
    TextView tvMessage;
    @InjectView(R.id.ll_message)
    LinearLayout llMessage;
    @InjectView(R.id.ll_search)
    LinearLayout llSearch;
    @InjectView(R.id.rl_bg)
    RelativeLayout rlBg;
    @InjectView(R.id.home_rl)
    RelativeLayout homeRl;

    /**
     * The root view is kept across onCreateView calls, so inflation happens only while it is null.
     * Later calls re-inject and re-run initUI on the same tree.
     */
    private View view;
    /**
     * context and activity both hold the host activity. They are captured in onCreate before any
     * view or network code here uses them.
     */
    private Context context;
    /**
     * Shared interpolator for the top-bar fade in the scroll listener. evaluate keeps no state
     * between calls.
     */
    private ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    ArrayList arr = new ArrayList();
    /**
     * Stays true until the first home request succeeds. showError changes the error view only
     * while it is true.
     */
    private boolean isFirst = true;
    @InjectView(R.id.home_swipe)
    SmartRefreshLayout homeSwipe;
    @InjectView(R.id.iv_error)
    ImageView ivError;
    @InjectView(R.id.tv_reLoading)
    TextView tvReLoading;
    @InjectView(R.id.ll_error)
    RelativeLayout llError;
    @InjectView(R.id.ll_bigClass)
    LinearLayout llBigClass;
    /**
     * Copied from each goods response. onLoadingmoreData checks it before asking for another page.
     */
    private boolean hasmore;
    @InjectView(R.id.iv_recommend)
    ImageView ivRecommend;
    /**
     * True only until the first showTopView call, so the adv overlay can be chosen only on the
     * first successful home load.
     */
    private boolean isFirstShow = true;
    /**
     * Replaced on every successful home response. fenleiData is read by onClick, so a tile tap
     * before the first response reaches a null list.
     */
    private List<HomeInfo.LunboBean> lunboData;
    private List<HomeInfo.FenleiBean> fenleiData;
    private List<RecommendInfo.GoodsListBean> recommendData;
    private HomeInfo.ResourcesBean resources;
    @InjectView(R.id.iv_erweima)
    ImageView ivErweima;
    @InjectView(R.id.iv_erweimaclose)
    ImageView ivErweimaclose;
    @InjectView(R.id.rl_erweima)
    RelativeLayout rlErweima;
    @InjectView(R.id.iv_adv)
    ImageView ivAdv;
    @InjectView(R.id.iv_advclose)
    ImageView ivAdvclose;
    @InjectView(R.id.rl_adv)
    RelativeLayout rlAdv;
    /**
     * Latest erweima value. The long-click listener reads this field when it fires, so it always
     * uses the most recent response.
     */
    private String erweima;
    /**
     * Set during a pull once the offset passes 300 and cleared below that. showTopView reads it
     * when the refresh's home response arrives.
     */
    private boolean canShowErweima = false;
    private AppCompatActivity activity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Because of the KITKAT check, on API 19 and above the first inflated layout is thrown
        // away and fragment_tab_home_v19 is used. fragment_tab_home is kept only on older
        // versions. inject runs on every call, cached view or not, so the fields always refer to
        // the tree being returned.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_tab_home, container, false);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                view = inflater.inflate(R.layout.fragment_tab_home_v19, container, false);
            }
        }
        ButterKnife.inject(this, view);
        initUI();
        return view;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // onCreate runs before onCreateView and onViewCreated, so context and activity are set
        // before initUI and initData need them.
        super.onCreate(savedInstanceState);
        context = getActivity();
        activity = (AppCompatActivity) getActivity();
    }

    //保存分类信息到本地
    private void saveClassficationInfo(List<HomeInfo.FenleiBean> fenleiData) {
        // Wraps the list in ClassTypeInfo and stores its Gson JSON under the key classTypes,
        // replacing any earlier value. refreshUI calls this only for a non-empty list, so an empty
        // response leaves the stored list as it was.
        ClassTypeInfo cti = new ClassTypeInfo();
        cti.setFenlei(fenleiData);
        Gson gson = new Gson();
        String ss = gson.toJson(cti);
        SharedPreferencesUtil.putString(context, "classTypes", ss);
    }


    /**
     * 设置透明状态栏
     *
     * @param on
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        // Toggles only FLAG_TRANSLUCENT_STATUS on the host window. on ORs the bit in and off masks
        // it out with ~bits; every other flag keeps its value. setAttributes writes the changed
        // params back so the window applies them.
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

    /**
     * Order matters: the refresh listener and the adapter are in place before onViewCreated calls
     * initData, which later delivers data into them.
     */
    private void initUI() {
        // Keeps the grid from taking focus inside the scroll view.
        gvHome.setFocusable(false);
        initSwipeRefreshLayout();
        initGrideView();
        //设置类似ios 头部的渐变
        svHome.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                LogUtil.e("y", y + "");
                // y is below 0 on overscroll at the top. The bar is hidden then and shown again at
                // exactly 0, both times with a fully transparent background.
                if (y <= 0) {
                    if (y < 0) {
                        rlBg.setVisibility(View.GONE);
                    } else {
                        rlBg.setVisibility(View.VISIBLE);
                    }
                    rlBg.setBackgroundColor(0x00ffffff);

                } else if (y > 0 && y < 400) {
                    // Example: y = 200 gives fraction 0.5, putting the bar about halfway from
                    // transparent 0x00FFFFFF to opaque 0xffd2182e. From y = 400 upward the else
                    // branch keeps it solid.
                    float fraction = y / (float) 400;
                    rlBg.setBackgroundColor((int) argbEvaluator.evaluate(fraction, 0x00FFFFFF, 0xffd2182e));
                } else {
                    rlBg.setBackgroundColor(0xffd2182e);
                }
            }

        });
    }

    private void initData(boolean isFirst) {
        // Resetting state and curPage here, not only in onRefreshData, means a retry from
        // tv_reLoading also starts again from page one in the normal state.
        state = STATE_NORMAL;
        curPage = 1;
        // Falls back to an empty string when no token is stored, and that value is still sent as
        // the token parameter.
        token = SharedPreferencesUtil.getString(context, "token", "");
        HttpParams params = new HttpParams();
        params.put("token", token);

        // this is passed to OkUtil.postRequest, the same object that onDestroy hands to OkGo's
        // cancelTag.
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=index", this, params, new DialogCallback<ResponseBean<HomeInfo>>(getActivity(), false, false) {

            @Override
            public void onSuccess(Response<ResponseBean<HomeInfo>> response) {
                showError(false);
                HomeInfo data = response.body().data;
                refreshUI(data);
                // The guide screen opens after every successful home load while
                // is_first_guide_home reads true, which is also the default when the key is unset.
                // Nothing in this class clears that key.
                if (SharedPreferencesUtil.getBoolean(context, "is_first_guide_home", true)) {
                    startActivity(new Intent(context, MainGuideActivity.class));
                }
            }

            @Override
            public void onError(Response<ResponseBean<HomeInfo>> response) {
                super.onError(response);
                // Shows the error view only before the first success. Later failures leave the
                // page as it was.
                showError(true);
            }

        });

        // Requests the first page in the normal state, as reset at the top of this method.
        requestRecommendData();
    }


    private void toValviRiaSDK() {
        // The token is re-read right before launch so ProvideUserId reflects the current login.
        // With no token the extra is left out. The login and student screens are passed as
        // class-name strings, so renaming those activities also requires editing these literals.
        token = SharedPreferencesUtil.getString(context, "token", "");
        Intent intent = new Intent();
        intent.putExtra("SiteId", SiteId);
        intent.putExtra("SiteToken", SiteToken);
        intent.putExtra("LoginClass", "com.k12n.activity.LoginActivity");
        intent.putExtra("ChangeStudentClass", "com.k12n.activity.MySchoolRollActivity");
        intent.putExtra("Type", 1);
        intent.putExtra("TypeData", 0L);
        if (!TextUtils.isEmpty(token)) {
            intent.putExtra("ProvideUserId", token);
        }
        intent.setClass(getActivity(), EnterActivity.class);
        startActivity(intent);

    }

    /**
     * Example: fail, fail, succeed shows the error view twice and then hides it, setting isFirst
     * to false. Any failure after that changes nothing here, and a failure never clears isFirst,
     * so a retry can still hide the view.
     */
    private void showError(boolean b) {
        if (isFirst) {
            if (b) {
                llError.setVisibility(View.VISIBLE);
            } else {
                isFirst = false;
                llError.setVisibility(View.GONE);

            }
        }

    }

    private void refreshUI(HomeInfo homeInfoResponseBean) {
        // showTopView must run first, while isFirstShow still holds the value for this response,
        // because it sets the flag to false.
        showTopView(isFirstShow, homeInfoResponseBean);//显示顶部view
        lunboData = homeInfoResponseBean.getLunbo();
        fenleiData = homeInfoResponseBean.getFenlei();
        resources = homeInfoResponseBean.getResources();
        final String tupian = homeInfoResponseBean.getTupian();
        erweima = homeInfoResponseBean.getErweima();
        // With an empty or missing tupian the image is hidden, so it never shows an old picture
        // after a response that drops it.
        if (!TextUtils.isEmpty(tupian)) {
            Glide.with(context).load(tupian).apply(new RequestOptions().placeholder(R.mipmap.default_rectangle).error(R.mipmap.default_rectangle)).into(ivRecommend);
            ivRecommend.setVisibility(View.VISIBLE);
        } else {
            ivRecommend.setVisibility(View.GONE);
        }

        // An empty or missing slider or category list leaves the previous slider, tiles and stored
        // categories in place.
        if (lunboData != null && lunboData.size() > 0) {
            initSlider(lunboData);
        }

        if (fenleiData != null && fenleiData.size() > 0) {
            LogUtil.e("fenleidata", fenleiData.get(0).getZmn_name());
            initClassfication(fenleiData);
            saveClassficationInfo(fenleiData);
        }
        // A new long-click listener replaces the previous one on each refresh. It opens
        // ErweimaMenuFragment with the current erweima field through the activity's fragment
        // manager.
        ivErweima.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ErweimaMenuFragment.newInstance(erweima).
                        show(activity.getSupportFragmentManager(), "erweimaMenuFragment");
                return true;
            }
        });

    }


    private void initGrideView() {
        // Replaces any earlier adapter and its data whenever initUI runs, including a re-created
        // view.
        homeGrideViewAdapter = new HomeGrideViewAdapter(getActivity());
        gvHome.setAdapter(homeGrideViewAdapter);
    }


    private void initSlider(List<HomeInfo.LunboBean> lunbo) {
        // Removing all sliders first makes a refresh rebuild the slider rather than append
        // duplicates.
        homeSlider.removeAllSliders();
        for (int i = 0; i < lunbo.size(); i++) {
            String pic_url = lunbo.get(i).getPic_url();
            TextSliderView textSliderView = new TextSliderView(context);
            textSliderView.description(lunbo.get(i).getPic_name()).image(lunbo.get(i).getPic_img()).setScaleType(BaseSliderView.ScaleType.Fit).setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                @Override
                public void onSliderClick(BaseSliderView slider) {
                }
            });

            //add your extra information
            textSliderView.bundle(new Bundle());
            // The item's pic_url is kept in the slider view's bundle under the key extra.
            textSliderView.getBundle().putString("extra", lunbo.get(i).getPic_url());

            homeSlider.addSlider(textSliderView);

            // The transformer, indicator and 5000 ms duration are reapplied on each loop iteration
            // with the same values, which has the same effect as setting them once after the loop.
            homeSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
            homeSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
            homeSlider.setCustomIndicator(customIndicator);
            homeSlider.setDuration(5000);
        }

    }

    /**
     * curPage is one-based and sent as curpage. pageSize is sent under the name page.
     */
    private int curPage = 1;
    private int pageSize = 10;
    long mUserId = 90010;
    //知独SDK预留参数
    int SiteId = 96;
    String SiteToken = "YOUR_SITE_TOKEN";
    final private int STATE_NORMAL = 0;         //正常加载或刷新状态
    final private int STATE_REFRESH = 1;        //下拉刷新状态
    final private int STATE_MORE = 2;           //加载更多状态
    /**
     * state decides how initGrideViewData and the goods callbacks treat a response. STATE_NORMAL
     * replaces the grid data and ends a refresh; STATE_MORE appends the data and ends load-more.
     */
    private int state = STATE_NORMAL;           //当前状态

    private void initSwipeRefreshLayout() {
        homeSwipe.setEnableLoadmore(true);
        homeSwipe.setOnMultiPurposeListener(new MyMultiPurposeListener() {
            @Override
            public void onLoadingmoreData(RefreshLayout refreshLayout) {
                //加载更多数据
                if (hasmore) {
                    loadMoreData();
                } else {
                    ToastUtil.makeText(context, "没有更多了...");
                    homeSwipe.finishLoadmore();
                }
            }

            @Override
            public void onPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                // Any pull hides the top bar. Example: pulling to an offset of 350 sets
                // canShowErweima, and dropping back to 250 before release clears it again, since
                // the last onPulling value is what remains.
                if (offset > 0) {
                    rlBg.setVisibility(View.GONE);
                }
                if (offset > 300) {
                    canShowErweima = true;
                } else {
                    canShowErweima = false;
                }
            }

            @Override
            public void onReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                // Offset 0 during release means the header has fully retracted, so the top bar
                // comes back.
                if (offset == 0) {
                    rlBg.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onRefreshData(RefreshLayout refreshLayout) {
                //刷新数据
                state = STATE_NORMAL;
                curPage = 1;
                // Goes through initData, so a refresh re-requests both the home payload and page
                // one of the goods list.
                initData(false);
            }
        });
    }

    //完成刷新
    private void finishRefreshData() {
        // The null check covers calls after ButterKnife.reset. Finishing only while refreshing
        // leaves a running load-more untouched.
        if (homeSwipe != null) {
            if (homeSwipe.isRefreshing()) {
                homeSwipe.finishRefresh();
            }
        }
    }

    private void initGrideViewData(List<RecommendInfo.GoodsListBean> recommendData) {
        // The switch reads state as it is when the response arrives. Both branches end by making
        // the grid visible.
        switch (state) {
            case STATE_NORMAL:
                //第一次加载
                if (homeGrideViewAdapter == null) {
                    homeGrideViewAdapter = new HomeGrideViewAdapter(getActivity());
                    gvHome.setAdapter(homeGrideViewAdapter);
                    homeGrideViewAdapter.setData(recommendData);
                } else {
                    homeGrideViewAdapter.setData(recommendData);
                }

                finishRefreshData();
                break;
            case STATE_MORE:
                // Appends at the current end. Example: with 10 items shown and 10 more arriving,
                // the new items go in at position 10 and the grid scrolls toward position 20, the
                // new size.
                homeGrideViewAdapter.addData(homeGrideViewAdapter.getDatas().size(), recommendData);
                gvHome.smoothScrollToPosition(homeGrideViewAdapter.getDatas().size());
                homeSwipe.finishLoadmore();
                break;
        }


        gvHome.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化首页分类ui
     */

    private void initClassfication(List<HomeInfo.FenleiBean> fenleiData) {
        // Reads entries 0 to 5, so the list needs at least six entries. refreshUI checks only that
        // it is non-empty, and a shorter list throws IndexOutOfBoundsException at the first
        // missing index.
        textZhuxue.setText(fenleiData.get(0).getZmn_name());
        textJiaocai.setText(fenleiData.get(1).getZmn_name());
        textJiaofu.setText(fenleiData.get(2).getZmn_name());
        textYuedu.setText(fenleiData.get(3).getZmn_name());
        textGongju.setText(fenleiData.get(4).getZmn_name());
        textZiyuan.setText(fenleiData.get(5).getZmn_name());

        // The tile row becomes visible only after all six labels have been set.
        llBigClass.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.ll_scan, R.id.ll_message, R.id.ll_search, R.id.tv_reLoading, R.id.rl_clsa_left1, R.id.ll_bigtype_zhuxue, R.id.ll_bigtype_jiaocai, R.id.ll_bigtype_jiaofu, R.id.ll_bigtype_yuedu, R.id.ll_bigtype_gongju, R.id.ll_bigtype_ziyuan, R.id.iv_erweimaclose, R.id.iv_advclose})
    public void onClick(View view) {
        Intent intent;
        // ll_message and rl_clsa_left1 are bound to this method but have no case, so their clicks
        // reach default. The category cases read fenleiData, which is null until the first home
        // response and must hold at least five entries for indexes 1 to 4.
        switch (view.getId()) {
            case R.id.ll_bigtype_zhuxue:
                // The first tile checks the stored token at click time. An empty token sends the
                // user to LoginActivity instead.
                token = SharedPreferencesUtil.getString(context, "token", "");
                if (!TextUtils.isEmpty(token)) {
                    startActivity(new Intent(context, SubscribePackageActivity.class));
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.ll_bigtype_jiaocai:
                intent = new Intent(context, ClassficationActivity.class);
                intent.putExtra("class_name", fenleiData.get(1).getZmn_name());
                intent.putExtra("class_id", "" + fenleiData.get(1).getGc_id_1());
                startActivity(intent);
                break;
            case R.id.ll_bigtype_jiaofu:
                intent = new Intent(context, ClassficationActivity.class);
                intent.putExtra("class_name", fenleiData.get(2).getZmn_name());
                intent.putExtra("class_id", "" + fenleiData.get(2).getGc_id_1());
                startActivity(intent);
                break;
            case R.id.ll_bigtype_yuedu:

                intent = new Intent(context, ClassficationActivity.class);
                intent.putExtra("class_name", fenleiData.get(3).getZmn_name());
                intent.putExtra("class_id", "" + fenleiData.get(3).getGc_id_1());
                startActivity(intent);
                break;
            case R.id.ll_bigtype_gongju:

                intent = new Intent(context, ClassficationActivity.class);
                intent.putExtra("class_name", fenleiData.get(4).getZmn_name());
                intent.putExtra("class_id", "" + fenleiData.get(4).getGc_id_1());
                startActivity(intent);
                break;
            case R.id.ll_bigtype_ziyuan:
                intent = new Intent(context, ResourceSecondActivity.class);
                // Passes whatever the last home response held, which may be null if no response
                // has arrived yet.
                intent.putExtra("resources", resources);
                startActivity(intent);
                break;
            case R.id.ll_scan:
                smsTask();
                break;
            case R.id.ll_search:
                intent = new Intent(context, GoodsSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_reLoading:
                // The error view is hidden before reloading. If the reload fails again, showError
                // shows it again because isFirst is still true.
                llError.setVisibility(View.GONE);
                initData(true);
                break;
            case R.id.iv_erweimaclose:
                rlErweima.setVisibility(View.GONE);
                break;
            case R.id.iv_advclose:
                rlAdv.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The slider cycles only while the fragment is resumed. onPause stops it again.
        homeSlider.startAutoCycle();
    }

    @Override
    public void onPause() {
        super.onPause();
        homeSlider.stopAutoCycle();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // reset clears every injected field. cancelTag with this fragment cancels the OkGo
        // requests tagged with it, so their callbacks no longer run against the cleared fields.
        ButterKnife.reset(this);
        OkGo.getInstance().cancelTag(this);
    }

    private void loadMoreData() {
        // Example: curPage goes from 1 to 2 here. If that request fails, onError moves it back to
        // 1 so the next load-more asks for page 2 again.
        curPage += 1;
        state = STATE_MORE;
        requestRecommendData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, after onCreateView has bound the fields, so each new view
        // starts with fresh data.
        initData(true);
    }

    private String token;
    /**
     * The callbacks read state when the response arrives, not when the request was sent. A refresh
     * that resets state while a load-more is still in flight makes that load-more's result be
     * handled as a normal load.
     */
    private void requestRecommendData() {
        token = SharedPreferencesUtil.getString(context, "token", "");

        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("page", pageSize + "");
        params.put("curpage", curPage + "");
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=goods&op=goods_list", this, params, new DialogCallback<ResponseBean<RecommendInfo>>(getActivity(), false, false) {

            @Override
            public void onSuccess(Response<ResponseBean<RecommendInfo>> response) {

                RecommendInfo data = response.body().data;
                recommendData = data.getGoods_list();
                // hasmore comes from the response envelope rather than from the goods data.
                hasmore = response.body().hasmore;
                // A null or empty list leaves the adapter data as it was. On a normal load or
                // refresh it also hides the grid; on load-more the grid stays visible.
                if (recommendData != null && recommendData.size() > 0) {
                    gvHome.setVisibility(View.VISIBLE);
                    initGrideViewData(recommendData);
                } else if (state == STATE_MORE) {
                    homeSwipe.finishLoadmore();
                } else {
                    gvHome.setVisibility(View.GONE);
                    finishRefreshData();
                }
            }

            @Override
            public void onError(Response<ResponseBean<RecommendInfo>> response) {
                super.onError(response);
                // Only a failed load-more rolls curPage back. A failed normal load just ends the
                // refresh spinner.
                if (state == STATE_MORE) {
                    curPage -= 1;
                    homeSwipe.finishLoadmore();
                } else {
                    finishRefreshData();
                }
            }
        });
    }

    private void showTopView(boolean isFirstShow, HomeInfo bean) {
        //首次显示adv，之后下拉足够距离刷新时显示二维码
        if (!isFirstShow && !TextUtils.isEmpty(bean.getErweima()) && canShowErweima) {
            Glide.with(context).load(bean.getErweima()).apply(new RequestOptions().placeholder(R.mipmap.default_rectangle).error(R.mipmap.default_rectangle)).into(ivErweima);
            rlErweima.setVisibility(View.VISIBLE);
            rlAdv.setVisibility(View.GONE);
        } else if (isFirstShow && !TextUtils.isEmpty(bean.getAdv())) {
            Glide.with(context).load(bean.getAdv()).apply(new RequestOptions().placeholder(R.drawable.adv).error(R.drawable.adv)).into(ivAdv);
            rlErweima.setVisibility(View.GONE);
            rlAdv.setVisibility(View.VISIBLE);
        }

        // The flag is cleared whichever branch ran, so if the first response has an empty adv, the
        // adv overlay is never shown.
        this.isFirstShow = false;
    }

    //扫码，需要相机权限
    @AfterPermissionGranted(102)
    private void smsTask() {
        // @AfterPermissionGranted(102) makes EasyPermissions call this method again once request
        // 102 is fully granted, and the scanner then opens through the first branch.
        if (EasyPermissions.hasPermissions(getContext(), android.Manifest.permission.CAMERA)) {
            Intent intent = new Intent(context, ScanActivity.class);
            intent.putExtra("from", "yueda");
            startActivity(intent);
        } else {
            // Request code 102 ties this request to the annotation on this method.
            EasyPermissions.requestPermissions(this, "需要访问相机存储权限！",
                    102, android.Manifest.permission.CAMERA);
        }
    }

    /**
     * Left empty because the granted path reruns smsTask through its annotation.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanently denied permission leads to the settings dialog. An ordinary denial
        // does nothing further.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setPositiveButton("确定").setNegativeButton("取消").setTitle("设置权限").setRationale("您需要在设置中打开相机权限！").build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied and rerun the annotated smsTask.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
