/*
 * Shows a student's subscription packages from the server, with a paged list of recommended books
 * below them, and handles ordering and sharing for each package. mSrl's autoRefresh and
 * pull-to-refresh both run sendRequestData, which clears the package rows and starts two loads:
 * getStudyActivity for the packages and the recommendation load. Each package response is kept in
 * the static field data, and handleStudentHelpInfoData uses it to choose which views to show and
 * to fill the adapter. A row tap fills the hidden share card and calls isAllow. The server then
 * either opens the package detail or shows a dialog whose buttons capture the share card as an
 * image. initView and initData set up the EventBus and observer registrations that onDestroyView
 * removes, and onDestroyView also cancels the adapter's timers and the tagged package request.
 */
package com.k12n.solicit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.WriterException;
import com.k12n.Listener.MyMultiPurposeListener;
import com.k12n.R;
import com.k12n.activity.LoginActivity;
import com.k12n.activity.MainActivity;
import com.k12n.activity.MySchoolRollActivity;
import com.k12n.activity.PackageDetialActivity;
import com.k12n.activity.SchoolRollWriteSecondActivity;
import com.k12n.activity.ServiceDescriptionH5Activity;
import com.k12n.adapter.RecommendAdapter;
import com.k12n.customview.MarqueeMustView;
import com.k12n.customview.MyRecyclervVew;
import com.k12n.customview.ToolBarView;
import com.k12n.fragment.BaseQuickFragment;
import com.k12n.global.IOConstant;
import com.k12n.impl.BitmapCallBack;
import com.k12n.observer.EventMessage;
import com.k12n.observer.ObServerManager;
import com.k12n.observer.Observers;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.exception.MyException;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.net.bean.datainfobean.SubscribePackageListInfo;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.tinker.app.SampleApplicationLike;
import com.k12n.uppackage.UpPackage;
import com.k12n.util.Glideutils;
import com.k12n.util.KotlinUtilsKt;
import com.k12n.util.RetailBookUtils;
import com.k12n.util.ServiceUtils;
import com.k12n.util.ShareUtils;
import com.k12n.util.ShareViewUtils;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.zxing.encoding.EncodingHandler;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class SolicitFragment extends BaseQuickFragment implements View.OnClickListener, Observers {
    /**
     * onEventMainThred compares incoming EventBus strings with this value, and only an exact match
     * reloads the screen.
     */
    public static final String POST = "solicit";
    /**
     * Holds the last package-list response, or after a server error a stub carrying only the
     * customer-service ids. Row clicks, the service button, isAllow and the share buttons all read
     * it, and because it is static it is shared by every instance of this fragment.
     */
    public static SubscribePackageListInfo data;
    private ToolBarView tbv;
    private List<String> list = new ArrayList<>();
    private AppCompatImageView actv_service;
    private ConstraintLayout mRlWhole;
    private AppCompatTextView mActvHint;
    private AppCompatTextView mActvSchool;
    private RelativeLayout mRl;
    private LinearLayout mLl;
    private MyRecyclervVew mMv;
    private SmartRefreshLayout mSrl;
    private AppCompatImageView mAcivSolicit;
    private AppCompatImageView mAcivSchool;
    private RecommendAdapter mRecommendAdapter;
    private RetailBookUtils mRetailBookUtils;
    private RelativeLayout mNocontant;
    private TextView mTvError;
    /**
     * Created in initData and passed once to Test; it is cleared and refilled in place, so the
     * adapter keeps the same list reference.
     */
    private List<SubscribePackageListInfo.PackageDataBean> mPackageDataBeanList;
    /**
     * Adapter for mMv, built in initData; onDestroyView cancels its timers and then sets it to
     * null.
     */
    private Test mTest;
    /**
     * Card captured to a bitmap when sharing; the four fields below are its contents and are
     * filled before each capture.
     */
    private ConstraintLayout clShareTags;
    private CardView acivShareImgs;
    private AppCompatTextView actvShareName;
    private AppCompatTextView actvShareTag;
    private AppCompatImageView acivShareCode;
    private MarqueeMustView textBannerView;

    @Override
    public int getLayout() {
        return R.layout.fragment_solicit;
    }

    private RecyclerView rv_recommend;
    private AppCompatTextView actv_space;
    private AppCompatTextView actv_bottom_space;
    /**
     * Most recent UMImage built from a captured share card; every share replaces it.
     */
    private UMImage image;

    @Override
    public void initView() {
        // Registering on EventBus here pairs with the unregister in onDestroyView; registering an
        // object that is already registered makes EventBus throw.
        EventBus.getDefault().register(this);
        tbv = (ToolBarView) view.findViewById(R.id.tbv);
        mRlWhole = (ConstraintLayout) view.findViewById(R.id.rl_whole);
        mActvHint = (AppCompatTextView) view.findViewById(R.id.actv_hint);
        mActvSchool = (AppCompatTextView) view.findViewById(R.id.actv_school);
        actv_space = (AppCompatTextView) view.findViewById(R.id.actv_space);
        actv_bottom_space = (AppCompatTextView) view.findViewById(R.id.actv_bottom_space);
        mRl = (RelativeLayout) view.findViewById(R.id.rl);
        mLl = (LinearLayout) view.findViewById(R.id.ll);
        mMv = (MyRecyclervVew) view.findViewById(R.id.mv);
        rv_recommend = (RecyclerView) view.findViewById(R.id.rv_recommend);
        actv_service = (AppCompatImageView) view.findViewById(R.id.actv_service);
        mMv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSrl = (SmartRefreshLayout) view.findViewById(R.id.srl);
        mAcivSolicit = (AppCompatImageView) view.findViewById(R.id.aciv_solicit);
        mAcivSchool = (AppCompatImageView) view.findViewById(R.id.aciv_school);
        mNocontant = (RelativeLayout) view.findViewById(R.id.nocontant);
        mTvError = (TextView) view.findViewById(R.id.tv_error);
        // Both image buttons go to this fragment's onClick, which picks the action by view id.
        mAcivSolicit.setOnClickListener(this);
        mAcivSchool.setOnClickListener(this);
        rv_recommend.setLayoutManager(new LinearLayoutManager(getActivity()));
        clShareTags = (ConstraintLayout) view.findViewById(R.id.cl_share_tags);
        acivShareImgs = (CardView) view.findViewById(R.id.aciv_share_imgs_tag);
        actvShareName = (AppCompatTextView) view.findViewById(R.id.actv_share_name);
        actvShareTag = (AppCompatTextView) view.findViewById(R.id.actv_share_tag);
        acivShareCode = (AppCompatImageView) view.findViewById(R.id.aciv_share_code);
        textBannerView = (MarqueeMustView) view.findViewById(R.id.text_banner_view);
    }

    @Override
    public void sendRequestData(String... args) {
        // mPackageDataBeanList and mTest are created in initData, so this method must not run
        // before it; clearing and notifying first removes the old rows while the new request is in
        // flight. The args are ignored.
        mPackageDataBeanList.clear();
        mTest.notifyDataSetChanged();
        // Asynchronous; its callbacks later update the views and the static data.
        getStudyActivity();
        // 猜你喜欢
        KotlinUtilsKt.snedrecommend("1", getActivity(), rv_recommend, mRecommendAdapter, mSrl, mRetailBookUtils, actv_space);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void initData() {
        // Created first because the refresh and load-more callbacks below read and change its page
        // counter.
        mRetailBookUtils = new RetailBookUtils();
        // 注册观察者
        ObServerManager.getInstance().addObserver(this);
        // When the fragment has arguments the toolbar is hidden; without them it is shown with a
        // title and no left button.
        Bundle arguments = getArguments();
        if (arguments != null) {
            tbv.setVisibility(View.GONE);
        } else {
            tbv.setVisibility(View.VISIBLE);
            tbv.setLeftVisiblity(View.GONE);
            tbv.setCenterText("学生征订");
        }
        mPackageDataBeanList = new LinkedList<>();
        mRecommendAdapter = new RecommendAdapter(getActivity());
        mTest = new Test(mPackageDataBeanList);
        mMv.setAdapter(mTest);
        // The callback gets the tapped row position as type and indexes data.getPackage_data(),
        // which handleStudentHelpInfoData also copied into the adapter's list, so the two
        // positions match. For row 2, the card gets package 2's banner, name and
        // "有效订购时间:start~stop" before isAllow checks package 2. The card is filled first so a later
        // share captures the right package.
        mTest.setOnClickItem((type) -> {
            if (data != null) {
                Glideutils.loadDrawable(data.getPackage_data().get(type).getZsa_banner(), acivShareImgs);
                actvShareName.setText(data.getPackage_data().get(type).getZsp_name());
                actvShareTag.setText("有效订购时间:" + data.getPackage_data().get(type).getStart_time() + "~" + data.getPackage_data().get(type).getStop_time());
                isAllow(data.getPackage_data().get(type).getZsp_id(), type, data.getPackage_data().get(type).getEndTimeStamp(), data.getMember_student().getZm_id());
            }
        });
        actv_service.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Before any response has arrived, data is null and both customer-service ids are
                // sent as empty strings.
                ServiceUtils.Companion.startService(getActivity(), "", "", "征订一套餐", data != null ? data.qiyu_staffId : "", data != null ? data.qiyu_groupId : "");
            }
        });
        // Opens the school-roll form with empty member_user_bind and zm_id and request code 1.
        mActvSchool.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), SchoolRollWriteSecondActivity.class);
            intent.putExtra("member_user_bind", "");
            intent.putExtra("zm_id", "");
            startActivityForResult(intent, 1);
        });
        // Starts the first load, which runs through onRefreshData below.
        mSrl.autoRefresh();
        mSrl.setOnMultiPurposeListener(new MyMultiPurposeListener() {
            @Override
            public void onPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {

            }

            @Override
            public void onReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {

            }

            @Override
            public void onRefreshData(RefreshLayout refreshlayout) {
                // A pull-to-refresh resets paging: it hides the bottom spacer, sets the page back
                // to 1, clears the recommended books, reloads everything and checks the student
                // code again.
                actv_bottom_space.setVisibility(View.GONE);
                mRetailBookUtils.setCurPage(1);
                mRecommendAdapter.getDataS().clear();
                sendRequestData();
                KotlinUtilsKt.isStudentCodeYesOrNO(getActivity());
            }

            @Override
            public void onLoadingmoreData(RefreshLayout refreshlayout) {
                // The page is incremented before the request, so the first load-more asks for page
                // 2, and its books are appended to the adapter.
                mRetailBookUtils.setCurPage(mRetailBookUtils.getCurPage() + 1);
                mRetailBookUtils.requestBookShopData(getActivity(), mSrl, (list) -> {
                    mRecommendAdapter.addBookDatas(list);
                }, actv_bottom_space);
            }


        });


    }

    private void getStudyActivity() {
        // Tag 12 is the one cancelled in onDestroyView; the DialogCallback is given mSrl.
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=sgroup_activity&op=package_lists", 12, new HttpParams(), new DialogCallback<ResponseBean<SubscribePackageListInfo>>(getActivity(), mSrl) {
            @Override
            public void onSuccess(Response<ResponseBean<SubscribePackageListInfo>> response) {
                // Makes mLl, both image buttons and mRl visible; handleStudentHelpInfoData then
                // hides whichever of them the response does not need.
                setViewGone(View.VISIBLE);
                // Stored before handleStudentHelpInfoData runs, because that method reads doc_tip
                // from the static field rather than from its parameter.
                data = response.body().data;
                mMv.setVisibility(View.VISIBLE);
                mNocontant.setVisibility(View.GONE);
                handleStudentHelpInfoData(response.body().data);
            }

            @Override
            public void onError(Response<ResponseBean<SubscribePackageListInfo>> response) {
                // Only MyException errors get handling here; other failures leave the views as
                // they were.
                if (response.getException() instanceof MyException) {
                    // A "请登录" error opens the login screen with request code 200, removes the
                    // stored token and marks the home screen for refresh. It returns early, so the
                    // package views are not changed.
                    if (((MyException) response.getException()).getResponseBean().error.equals("请登录")) {

                        LoginActivity.startLogin(SolicitFragment.this.getActivity(), 0, 200);
                        SharedPreferencesUtil.remove(SampleApplicationLike.instance, "token");
                        MainActivity.setHomeRefresh(true);
                        return;
                    }
                    // For other server errors the package views are hidden and data is replaced by
                    // a stub holding only the service ids, so the service button still works. The
                    // server's message is shown in mNocontant, and the two image buttons that
                    // setViewGone just hid are shown again.
                    setViewGone(View.GONE);
                    if (response.getException() instanceof MyException) {
                        data = new SubscribePackageListInfo();
                        data.qiyu_staffId = ((MyException) response.getException()).getResponseBean().qiyu_staffId;
                        data.qiyu_groupId = ((MyException) response.getException()).getResponseBean().qiyu_groupId;
                        mMv.setVisibility(View.GONE);
                        mNocontant.setVisibility(View.VISIBLE);
                        mTvError.setText(((MyException) response.getException()).getResponseBean().error);
                    }
                    mAcivSolicit.setVisibility(View.VISIBLE);
                    mAcivSchool.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Returns without change for a null response. Without member_student nothing here runs, so the
     * rows cleared by sendRequestData stay empty. If member_class is null, the whole refresh
     * layout is hidden and the list is not refilled.
     */
    private void handleStudentHelpInfoData(SubscribePackageListInfo subscribePackageListInfo) {
        if (subscribePackageListInfo == null) {
            return;
        }
        if (subscribePackageListInfo.getMember_student() != null) {
            mSrl.setVisibility(View.VISIBLE);
            if (subscribePackageListInfo.getMember_student().getMember_class() == null) {
                mSrl.setVisibility(View.GONE);
                return;
            }
            // With no packages, the hint in mRl replaces the list, the school link and the notice
            // banner.
            if (subscribePackageListInfo.getPackage_data() == null || subscribePackageListInfo.getPackage_data().size() == 0) {
                mLl.setVisibility(View.GONE);
                mActvSchool.setVisibility(View.GONE);
                textBannerView.setVisibility(View.GONE);
                mMv.setVisibility(View.GONE);
                mRl.setVisibility(View.VISIBLE);
                mActvHint.setText("对不起，您暂无可用征订活动！");
            } else {
                mLl.setVisibility(View.GONE);
                mRl.setVisibility(View.GONE);
                mMv.setVisibility(View.VISIBLE);
                /**
                 * 服务公告
                 */
                if (data.doc_tip != null) {
                    // The banner is made visible only for non-empty text; empty text is still set
                    // but the banner keeps its current visibility.
                    if (!data.doc_tip.isEmpty()) {
                        textBannerView.setVisibility(View.VISIBLE);
                    }
                    textBannerView.setText(data.doc_tip);
                    // Posted to the view's queue so the marquee settings apply after the text is
                    // set; a repeat limit of -1 makes TextView scroll without end.
                    textBannerView.post(() -> {
                        //   选中以启动滚动
                        textBannerView.setSelected(true);
                        //  设置单行
                        textBannerView.setSingleLine(true);
                        //   设置跑马灯效果
                        textBannerView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        //   设置循环滚动
                        textBannerView.setMarqueeRepeatLimit(-1);
                    });
                }
            }
            // Refilled even when there are no packages, so the adapter then shows zero rows.
            mPackageDataBeanList.clear();
            if (subscribePackageListInfo.getPackage_data() != null) {
                mPackageDataBeanList.addAll(subscribePackageListInfo.getPackage_data());
            }
            mTest.notifyDataSetChanged();

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mTest != null) {
            // The adapter's timers are cancelled before the reference is dropped; after this,
            // mTest is null until initData builds a new adapter.
            mTest.cancelAllTimers();
            mTest = null;
        }
        // Drops a pending getStudyActivity request so its callbacks do not run against a destroyed
        // view.
        OkGo.getInstance().cancelTag(12);
        // Pairs with addObserver in initData, and the EventBus unregister with the register in
        // initView, so a view built again registers both once more.
        ObServerManager.getInstance().removeIndexObserver(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void UpDate(EventMessage eventMessage) {
        if (eventMessage.getType().equals("soll")) {

        }
    }

    @Override
    public void onClick(View v) {
        // start is always 0 when passed to LoginActivity.start.
        int start = 0;
        switch (v.getId()) {
            case R.id.aciv_school:
                // MySchoolRollActivity opens only when LoginActivity.start returns true, with
                // request code 100 and the "soll" tag.
                if (LoginActivity.start(getActivity(), start, 15))
                    MySchoolRollActivity.getInstance(getActivity(), 100, "soll");
                break;
            case R.id.aciv_solicit:
                // The notice page gets the stored token appended to its URL query and the given
                // title.
                ServiceDescriptionH5Activity.getInstance(getActivity(), IOConstant.DOMAIN_H5 + "mobileapi2/index.php?act=index&op=sgroup_know&token=".concat(SharedPreferencesUtil.getToken()), "征订须知与提示");
                break;
        }
    }

    /**
     * Sets one visibility on four views together: VISIBLE after a successful load and GONE after a
     * server error.
     */
    private void setViewGone(int type) {
        mLl.setVisibility(type);
        mAcivSolicit.setVisibility(type);
        mAcivSchool.setVisibility(type);
        mRl.setVisibility(type);
    }


    /**
     * Runs on the main thread for any String posted to EventBus, but only POST triggers the
     * reload. The reload does the same as onRefreshData, except that it leaves the bottom spacer
     * as it is and does not show the refresh header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThred(String from) {
        if (TextUtils.equals(from, POST)) {
            mRetailBookUtils.setCurPage(1);
            mRecommendAdapter.getDataS().clear();
            sendRequestData();
            KotlinUtilsKt.isStudentCodeYesOrNO(getActivity());
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each time the fragment is shown again after being hidden, the student code is checked
        // again.
        if (!hidden) {    // 重新显示时
            KotlinUtilsKt.isStudentCodeYesOrNO(getActivity());
        }
    }

    // 校验套餐是否可订购：可订购则进入详情，否则弹出提示对话框
    private void isAllow(String packageId, int position, String endTimeStamp, String zmId) {
        // The server gets the token, the package id and the student's zm_id, and the request is
        // tagged with this fragment.
        HttpParams params = new HttpParams();
        params.put("token", SharedPreferencesUtil.getToken());
        params.put("zsp_id", packageId);
        params.put("zm_id", zmId);
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=sgroup_activity&op=getpackage", this, params, new DialogCallback<ResponseBean<String>>(getActivity(), true) {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                // Reads the package again from data at the same position to build the detail
                // intent, only while a reload has not moved another package there.
                if (data != null && data.getPackage_data() != null && position < data.getPackage_data().size()
                        && TextUtils.equals(packageId, data.getPackage_data().get(position).getZsp_id())) {
                    // The detail screen receives the package id, the package bean itself as a
                    // Serializable, the student zm_id and the banner URL.
                    Intent intent = new Intent(getActivity(), PackageDetialActivity.class);
                    intent.putExtra("packageid", data.getPackage_data().get(position).getZsp_id());
                    intent.putExtra("datas", (Serializable) data.getPackage_data().get(position));
                    intent.putExtra("zmId", zmId);
                    intent.putExtra("imgurl", data.getPackage_data().get(position).getZsa_banner());
                    startActivity(intent);
                }
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {//弹出对话框
                // Errors that are not MyException get DialogCallback's default handling; only a
                // refusal reported by the server opens the share dialog.
                if (!(response.getException() instanceof MyException)) {
                    super.onError(response);
                    return;
                }
                // The dialog shows the server's error text and cannot be cancelled, so it closes
                // only through its buttons, and each button dismisses it.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_new_solicit_share, null);
                AppCompatTextView actvContent = (AppCompatTextView) view.findViewById(R.id.dialog_content);
                actvContent.setText(((MyException) response.getException()).getResponseBean().error);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setView(view);
                builder.setCancelable(false);
                final AlertDialog alertDialog = builder.create();
                alertDialog.show();
                view.findViewById(R.id.dialog_student).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the school-roll screen like aciv_school does, but without the
                        // login check.
                        MySchoolRollActivity.getInstance(getActivity(), 100, "soll");
                        alertDialog.dismiss();
                    }
                });
                view.findViewById(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                view.findViewById(R.id.dialog_qq).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        //生成二维码
                        shareCode(UpPackage.update_url + data.getPackage_data().get(position).getZsp_id());
                        // The 300 ms delay lets the card redraw with the new code before
                        // clShareTags is captured and shared to SHARE_MEDIA.QQ.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                ShareUtils.INSTANCE.captureView(clShareTags, getActivity().getWindow(), new BitmapCallBack() {
                                    @Override
                                    public void bitMapCallBack(@NotNull Bitmap bitmap) {
                                        image = new UMImage(getActivity(), bitmap);
                                        image.compressStyle = UMImage.CompressStyle.SCALE;
                                        ShareUtils.INSTANCE.shareImg(getActivity(), SHARE_MEDIA.QQ, image);
                                    }
                                });
                            }
                        }, 300);
                    }
                });
                view.findViewById(R.id.dialog_friends).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        // ShareViewUtils turns the package's share_qrcode into a bitmap. The
                        // callback places it on the card, waits 300 ms, captures clShareTags and
                        // shares the image to SHARE_MEDIA.WEIXIN_CIRCLE.
                        new ShareViewUtils().getBitmap(data.getPackage_data().get(position).share_qrcode, new Function1<Bitmap, Unit>() {
                            @Override
                            public Unit invoke(Bitmap bitmap) {
                                acivShareCode.setImageBitmap(bitmap);
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        ShareUtils.INSTANCE.captureView(clShareTags, getActivity().getWindow(), new BitmapCallBack() {
                                            @Override
                                            public void bitMapCallBack(@NotNull Bitmap bitmap) {
                                                image = new UMImage(getActivity(), bitmap);
                                                image.compressStyle = UMImage.CompressStyle.SCALE;
                                                ShareUtils.INSTANCE.shareImg(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, image);
                                            }
                                        });
                                    }
                                }, 300);
                                return null;
                            }
                        });
                    }
                });
                view.findViewById(R.id.dialog_weixin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        // Same steps as the button above, but the captured card is shared to
                        // SHARE_MEDIA.WEIXIN.
                        new ShareViewUtils().getBitmap(data.getPackage_data().get(position).share_qrcode, new Function1<Bitmap, Unit>() {
                            @Override
                            public Unit invoke(Bitmap bitmap) {
                                acivShareCode.setImageBitmap(bitmap);
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        ShareUtils.INSTANCE.captureView(clShareTags, getActivity().getWindow(), new BitmapCallBack() {
                                            @Override
                                            public void bitMapCallBack(@NotNull Bitmap bitmap) {
                                                image = new UMImage(getActivity(), bitmap);
                                                image.compressStyle = UMImage.CompressStyle.SCALE;
                                                ShareUtils.INSTANCE.shareImg(getActivity(), SHARE_MEDIA.WEIXIN, image);
                                            }
                                        });
                                    }
                                }, 300);
                                return null;
                            }
                        });
                    }
                });
            }

        });
    }

    /**
     * Encodes url as a 300-pixel QR bitmap in acivShareCode. On WriterException only the stack
     * trace is printed, and the card keeps its previous code image, which the capture then uses.
     */
    private void shareCode(String url) {
        Bitmap qrCode = null;
        try {
            qrCode = EncodingHandler.createQRCode(url, 300);
            acivShareCode.setImageBitmap(qrCode);
        } catch (WriterException e) {
            e.printStackTrace();
        }

    }

}
