/*
 * Shows one textbook subscription package for a student. It loads the package over HTTP, fills
 * three lists (mandatory, optional and already bought goods), prices the optional items the user
 * selects, and passes the chosen goods to StudentOrderConfirmActivity. onCreate wires things in a
 * fixed order: injection, findViewById lookups, intent extras, then adapters. A refresh then
 * drives sendHttp, whose response flows into handleData. Selection state lives on the OptionalBean
 * items, which OptionalAdapter, the price methods, the select-all box and the order builder all
 * share. A parallel set of "Screen" views mirrors the page and is captured with a QR code for
 * sharing or saving.
 */
package com.k12n.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.zxing.WriterException;
import com.k12n.R;
import com.k12n.customview.MyRecyclervVew;
import com.k12n.customview.ToolBarView;
import com.k12n.global.IOConstant;
import com.k12n.impl.BitmapCallBack;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.BookGoodInfo;
import com.k12n.presenter.net.bean.PackageDetialInfo;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.net.bean.datainfobean.SubscribePackageListInfo;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.screen.ScreenShot;
import com.k12n.screen.ScreenShotListenManager;
import com.k12n.uppackage.UpPackage;
import com.k12n.util.ActivityManagerUtils;
import com.k12n.util.Glideutils;
import com.k12n.util.ServiceUtils;
import com.k12n.util.ShareUtils;
import com.k12n.util.ShareViewUtils;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.TextViewColorUtils;
import com.k12n.util.TextViewFlags;
import com.k12n.util.TimeUtils;
import com.k12n.util.ToastUtil;
import com.k12n.zxing.encoding.EncodingHandler;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 套餐详情activity
 */
public class PackageDetialActivity extends BaseActivity {
    public static final String TAG = "PackageDetialActivity";
    /**
     * Shipping time from the most recent handleData call. Because the field is static, it outlives
     * this instance and is overwritten on each refresh.
     */
    public static String mZsp_send_time;

    @InjectView(R.id.tv_order)
    TextView tvOrder;
    @InjectView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @InjectView(R.id.checkbox_all)
    CheckBox checkboxAll;
    @InjectView(R.id.tbv)
    ToolBarView tbv;
    @InjectView(R.id.item_title_name)
    AppCompatTextView mItemTitleName;
    @InjectView(R.id.item_time)
    AppCompatTextView mItemTime;
    @InjectView(R.id.item_btn)
    AppCompatTextView mItemBtn;
    @InjectView(R.id.mv)
    MyRecyclervVew mMv;
    @InjectView(R.id.mlv)
    MyRecyclervVew mMlv;
    @InjectView(R.id.actv_price)
    AppCompatTextView mActvPrice;
    @InjectView(R.id.tv_total)
    TextView mTvTotal;
    /**
     * Package description, sent to the details page and the service panel. It stays empty until a
     * response arrives.
     */
    private String packageintroduce = "";
    /**
     * Last successful package response. It is null until then, and several click handlers return
     * early while it is null.
     */
    private PackageDetialInfo data;
    /**
     * The backing lists are owned by the activity and passed to the adapters. handleData clears
     * and refills them in place, so the adapters keep the same list instances.
     */
    private List<PackageDetialInfo.GoodsDataBean.MandatoryBean> mMandatoryBeanList = new LinkedList<>();
    private List<PackageDetialInfo.GoodsDataBean.OptionalBean> mOptionalBeanLinkedList = new LinkedList<>();
    private MandatoryAdapter mMandatoryAdapter;
    private OptionalAdapter mOptionalAdapter;
    private boolean isCheckedAll;
    private String token;
    private String packageid;
    private LayoutInflater mInflater;
    private String activitiesid;
    private Context context;
    /**
     * Reused order lines, cleared at the start of each order submission.
     */
    private ArrayList<BookGoodInfo.BookOrderInfo> bookOrderInfos = new ArrayList<>();
    /**
     * Payment mode from the response. When it equals "4", getTotalPrice returns 0.0. It is null
     * until handleData runs, so the price methods must not be called earlier.
     */
    private String packagepayway;
    /**
     * Created by the first handleData call only, and cancelled in onDestroy.
     */
    private MyCountDownTimer mMyCountDownTimer;
    /**
     * After handleData this is the same object as data; isGone reads the package prices from it.
     */
    private PackageDetialInfo mEvent;

    private String zsp_selected_type;
    private String zsp_is_selected;
    private String zsp_price;
    private String mZmId = "";
    private String member_user_bind;
    private ScreenShotListenManager screenShotListenManager;
    private AppCompatTextView acivTime;
    private List<PackageDetialInfo.GoodsDataBean.BuyGoodsBean> mBuyGoodsBeanList = new LinkedList<>();
    private BoughtAdapter mBoughtAdapter;
    private String mImgurl;
    private MyRecyclervVew mlvBought;
    private AppCompatTextView acivQq;
    private AppCompatTextView acivWeixinFriend;
    private AppCompatTextView acivWeixin;
    private AppCompatTextView acivDownload;
    private AppCompatTextView cancle;
    private PopupWindow popupWindow;
    private View inflateShare;
    private RelativeLayout ll_dialog_content;
    private AppCompatTextView actvNameScreen;
    /**
     * Window attributes used by both popups for dimming. Each popup's dismiss listener restores
     * alpha 1.0 on this shared object.
     */
    private WindowManager.LayoutParams attributes;

    @InjectView(R.id.rl_dia)
    RelativeLayout mRlDia;
    @InjectView(R.id.actv_dia_price)
    AppCompatTextView actv_dia_price;
    @InjectView(R.id.tv_dia_total)
    AppCompatTextView tv_dia_total;

    @InjectView(R.id.actv_tag)
    AppCompatTextView actv_tag;
    private AppCompatImageView acivShareScreen;
    /**
     * Last image handed to the share call. It is rebuilt on each capture.
     */
    UMImage image;
    private SmartRefreshLayout mSrlPackage;
    private AppCompatImageView aciv_service;
    private AppCompatTextView mActvSendTime;
    private AppCompatTextView mActvName;
    private RelativeLayout rlTagScreen;
    private ToolBarView tbvScreen;
    private AppCompatTextView itemTitleNameScreen;
    private AppCompatTextView itemTimeScreen;
    private AppCompatTextView acivTimeScreen;
    private AppCompatTextView actvSendTimeScreen;
    private MyRecyclervVew mvScreen;
    private MyRecyclervVew mlvScreen;
    private MyRecyclervVew mlvBoughtScreen;
    /**
     * Optional "datas" extra. start() does not put it, so it is null when the page is opened
     * through start().
     */
    private SubscribePackageListInfo.PackageDataBean packageDataBean;
    @InjectView(R.id.actv_bought)
    AppCompatTextView actv_bought;
    /**
     * Last captured share bitmap. The save button writes it out, and onDestroy recycles it.
     */
    Bitmap bitmap;
    /**
     * Static reference to the last created instance. It is set in onCreate and cleared in onDestroy.
     */
    public static PackageDetialActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_packagedetial);
        // Injection must come first, because initView, initUI and initData all use injected
        // fields.
        ButterKnife.inject(this);
        // Registered here and unregistered in onDestroy. It delivers String events to
        // onEventMainThred.
        EventBus.getDefault().register(this);
        ActivityManagerUtils.add(this);
        // The returned manager is kept so onDestroy can stop listening.
        screenShotListenManager = ScreenShot.getInstance().registerScreenShotListener(this);
        context = this;
        instance = this;
        mInflater = LayoutInflater.from(this);
        // initView must precede initUI and initData, which use the views it looks up (tbvScreen,
        // mlvBought and the other Screen lists). initData creates the adapters that handleData
        // later notifies.
        initView();
        initUI();
        initData();
        mSrlPackage.autoRefresh();
        mSrlPackage.setEnableLoadmore(false);
        // Each pull calls sendHttp and closes the refresh indicator immediately, without waiting
        // for the response. The data arrives later through the request callback.
        mSrlPackage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                sendHttp();
                mSrlPackage.finishRefresh();
            }
        });
        aciv_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until a package has loaded. It then passes the package name, price,
                // image url and description, plus the staff and group ids from the response.
                if (data != null) {
                    ServiceUtils.Companion.startService(PackageDetialActivity.this, "", "", "征订一详情页",
                            ServiceUtils.Companion.getGoodsDetial(data.getZsp_name(), data.getZsp_price(), mImgurl, "", packageintroduce),
                            data.qiyu_staffId, data.qiyu_groupId);
                }
            }
        });

        /*--- 分享弹窗 start ---*/
        inflateShare = LayoutInflater.from(this).inflate(R.layout.dialog_share_packstudent_set, null);
        acivQq = inflateShare.findViewById(R.id.aciv_qq);
        acivWeixinFriend = inflateShare.findViewById(R.id.aciv_weixin_friend);
        acivWeixin = inflateShare.findViewById(R.id.aciv_weixin);
        acivDownload = inflateShare.findViewById(R.id.aciv_download);
        cancle = inflateShare.findViewById(R.id.cancle);
        // One full-screen popup, created once and reused for every share from the page.
        popupWindow = new PopupWindow(inflateShare,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.AppTheme_popwindow_anim_style);

        CardView acivShareImgs = findViewById(R.id.aciv_share_imgs);
        // The share card uses the list item's banner when one was passed in, otherwise the imgurl
        // extra.
        if (packageDataBean != null) {
            Glideutils.loadDrawable(packageDataBean.getZsa_banner(), acivShareImgs);
        } else {
            Glideutils.loadDrawable(mImgurl, acivShareImgs);
        }
        final AppCompatImageView acivShareCode = findViewById(R.id.aciv_share_code);
        final ConstraintLayout clShareTags = findViewById(R.id.cl_share_tags);
        findViewById(R.id.aciv_share_img_list).setOnClickListener(v -> {
            // The save button is hidden in this popup; dialogScreen's own popup shows it instead.
            acivDownload.setVisibility(View.INVISIBLE);
            popupWindow.showAtLocation(inflateShare, Gravity.BOTTOM, 0, 0);
            // Dims the window to alpha 0.5 while the popup is shown; the dismiss listener restores
            // 1.0.
            attributes = getWindow().getAttributes();
            attributes.alpha = 0.5f;
            getWindow().setAttributes(attributes);
            popupWindow.setOnDismissListener(() -> {
                attributes.alpha = 1.0f;
                getWindow().setAttributes(attributes);
            });
        });
        acivQq.setOnClickListener(v -> {
            popupWindow.dismiss();
            // This QR code is generated locally from the update url plus packageid. The other two
            // share buttons load the response's share_qrcode image instead.
            shareCode(acivShareCode, UpPackage.update_url + packageid);
            // The capture runs 300 ms after posting, once the QR bitmap has been placed in
            // acivShareCode. The result is kept in the bitmap field for the save button and shared
            // with scale compression.
            new Handler().postDelayed(() -> ShareUtils.INSTANCE.captureView(clShareTags, getWindow(), shotBitmap -> {
                bitmap = shotBitmap;
                image = new UMImage(PackageDetialActivity.this, shotBitmap);
                image.compressStyle = UMImage.CompressStyle.SCALE;
                ShareUtils.INSTANCE.shareImg(PackageDetialActivity.this, SHARE_MEDIA.QQ, image);
            }), 300);
        });
        acivWeixinFriend.setOnClickListener(v -> {
            popupWindow.dismiss();
            // No share happens without loaded data, since the QR image comes from
            // data.share_qrcode.
            if (data == null) return;
            new ShareViewUtils().getBitmap(data.share_qrcode, qrBitmap -> {
                acivShareCode.setImageBitmap(qrBitmap);
                new Handler().postDelayed(() -> ShareUtils.INSTANCE.captureView(clShareTags, getWindow(), shotBitmap -> {
                    bitmap = shotBitmap;
                    image = new UMImage(PackageDetialActivity.this, shotBitmap);
                    image.compressStyle = UMImage.CompressStyle.SCALE;
                    ShareUtils.INSTANCE.shareImg(PackageDetialActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, image);
                }), 300);
                // Returning null satisfies the Kotlin Function1<Bitmap, Unit> callback signature.
                return null;
            });
        });
        acivWeixin.setOnClickListener(v -> {
            popupWindow.dismiss();
            if (data == null) return;
            new ShareViewUtils().getBitmap(data.share_qrcode, qrBitmap -> {
                acivShareCode.setImageBitmap(qrBitmap);
                new Handler().postDelayed(() -> ShareUtils.INSTANCE.captureView(clShareTags, getWindow(), shotBitmap -> {
                    bitmap = shotBitmap;
                    image = new UMImage(PackageDetialActivity.this, shotBitmap);
                    image.compressStyle = UMImage.CompressStyle.SCALE;
                    ShareUtils.INSTANCE.shareImg(PackageDetialActivity.this, SHARE_MEDIA.WEIXIN, image);
                }), 300);
                return null;
            });
        });
        // Saves the most recent capture from this popup's share buttons. Before any share has run,
        // bitmap is still null.
        acivDownload.setOnClickListener(v -> ShareUtils.INSTANCE.saveBitmapAsPng(bitmap, this));
        cancle.setOnClickListener(v -> popupWindow.dismiss());
        /*--- 分享弹窗 end ---*/
    }

    /**
     * 收到截屏事件时弹出分享框
     *
     * @param fileName
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThred(String fileName) {
        // Any other String posted on the bus is ignored. fileName must not be null.
        if (fileName.equals("screen_dialog")) {
            dialogScreen();
        }
    }

    /**
     * Builds a new popup from the same layout on every call. It shows a preview capture of
     * ll_dialog_content, and its share targets capture rlTagScreen, the Screen copy of the page.
     */
    private void dialogScreen() {
        View inflate = LayoutInflater.from(PackageDetialActivity.this).inflate(R.layout.dialog_share_packstudent_set, null);
        ConstraintLayout clShareTag = inflate.findViewById(R.id.cl_share_tag);
        clShareTag.setVisibility(View.VISIBLE);
        final AppCompatTextView actvTitleTag = inflate.findViewById(R.id.actv_title_tag);
        actvTitleTag.setText("分享当前图片到");

        TextView aciv_qq = inflate.findViewById(R.id.aciv_qq);
        TextView aciv_weixin_friend = inflate.findViewById(R.id.aciv_weixin_friend);
        TextView aciv_weixin = inflate.findViewById(R.id.aciv_weixin);
        TextView aciv_download = inflate.findViewById(R.id.aciv_download);
        TextView cancle = inflate.findViewById(R.id.cancle);

        aciv_download.setVisibility(View.VISIBLE);
        final AppCompatImageView acivShareImg = inflate.findViewById(R.id.aciv_bg);
        // This capture is only a preview and is not stored in the bitmap field.
        ShareUtils.INSTANCE.captureView(ll_dialog_content, getWindow(), new BitmapCallBack() {
            @Override
            public void bitMapCallBack(@NotNull Bitmap bitmap) {
                acivShareImg.setImageBitmap(bitmap);
            }
        });
        // This local popup shadows the field, so dismissing it does not touch the share popup
        // created in onCreate.
        final PopupWindow popupWindow = new PopupWindow(inflate,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.AppTheme_popwindow_anim_style);
        popupWindow.showAtLocation(inflate, Gravity.BOTTOM, 0, 0);
        attributes = getWindow().getAttributes();
        attributes.alpha = 0.5f;
        getWindow().setAttributes(attributes);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                attributes.alpha = 1.0f;
                getWindow().setAttributes(attributes);
            }
        });
        aciv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The QR target is acivShareScreen inside rlTagScreen, so the generated code
                // appears in the captured image.
                shareCode(acivShareScreen, UpPackage.update_url + packageid);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ShareUtils.INSTANCE.captureView(rlTagScreen, getWindow(), new BitmapCallBack() {
                            @Override
                            public void bitMapCallBack(@NotNull Bitmap bitmap) {
                                // Only this target stores its capture in the field. The two
                                // targets below share the bitmap without keeping it.
                                PackageDetialActivity.this.bitmap = bitmap;
                                image = new UMImage(PackageDetialActivity.this, bitmap);
                                image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
                                ShareUtils.INSTANCE.shareImg(PackageDetialActivity.this, SHARE_MEDIA.QQ, image);
                            }
                        });
                    }
                }, 300);
            }
        });
        aciv_weixin_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (data == null) return;
                new ShareViewUtils().getBitmap(data.share_qrcode, new Function1<Bitmap, Unit>() {
                    @Override
                    public Unit invoke(Bitmap bitmap) {
                        acivShareScreen.setImageBitmap(bitmap);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ShareUtils.INSTANCE.captureView(rlTagScreen, getWindow(), new BitmapCallBack() {
                                    @Override
                                    public void bitMapCallBack(@NotNull Bitmap bitmap) {
                                        image = new UMImage(PackageDetialActivity.this, bitmap);
                                        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
                                        ShareUtils.INSTANCE.shareImg(PackageDetialActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, image);
                                    }
                                });
                            }
                        }, 300);
                        return null;
                    }
                });
            }
        });
        aciv_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (data == null) return;
                new ShareViewUtils().getBitmap(data.share_qrcode, new Function1<Bitmap, Unit>() {
                    @Override
                    public Unit invoke(Bitmap bitmap) {
                        acivShareScreen.setImageBitmap(bitmap);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ShareUtils.INSTANCE.captureView(rlTagScreen, getWindow(), new BitmapCallBack() {
                                    @Override
                                    public void bitMapCallBack(@NotNull Bitmap bitmap) {
                                        image = new UMImage(PackageDetialActivity.this, bitmap);
                                        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
                                        ShareUtils.INSTANCE.shareImg(PackageDetialActivity.this, SHARE_MEDIA.WEIXIN, image);
                                    }
                                });
                            }
                        }, 300);
                        return null;
                    }
                });
            }
        });
        aciv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the share buttons, saving leaves the popup open and always uses the
                // locally generated QR code.
                shareCode(acivShareScreen, UpPackage.update_url + packageid);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ShareUtils.INSTANCE.captureView(rlTagScreen, getWindow(), new BitmapCallBack() {
                            @Override
                            public void bitMapCallBack(@NotNull Bitmap bitmap) {
                                ShareUtils.INSTANCE.saveBitmapAsPng(bitmap, PackageDetialActivity.this);
                            }
                        });
                    }
                }, 300);
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Applies a package response to the page: texts on both the visible and Screen copies, the
     * timer, list contents, default selections, checkbox visibility, the discount box and the
     * price labels. A null event leaves the page unchanged.
     */
    private void handleData(PackageDetialInfo event) {
        if (event == null) {
            return;
        }

        mEvent = event;
        // The discount box starts hidden, and only the isGone calls further down can show it
        // again.
        mRlDia.setVisibility(View.GONE);
        mItemTitleName.setText(event.getZsp_name());
        itemTitleNameScreen.setText(event.getZsp_name());
        activitiesid = event.getZsa_id();
        packageintroduce = event.getZsp_content();
        TextView actv_share_name = findViewById(R.id.actv_share_name);
        TextView actv_share_tag = findViewById(R.id.actv_share_tag);
        actv_share_name.setText(event.getZsp_name());
        actv_share_tag.setText("有效订购时间:" + event.start_time + "~" + event.stop_time);
        // Html.fromHtml colours the school, grade, class and name red. getMember_student() must be
        // non-null.
        mActvName.setText(Html.fromHtml("您正在进行教材征订:<br/><font color='#ee1d23'>" +
                event.getMember_student().getMember_school_name() + "　" +
                event.getMember_student().getMember_grade_name() + event.getMember_student().getMember_class_name() + "　" +
                event.getMember_student().getMember_truename() + "</font>"));
        actvNameScreen.setText("您正在为".concat(event.getMember_student().getMember_truename()).concat("进行教材征订"));
        mZsp_send_time = event.zsp_send_time;

        /*--- 倒计时展示 start ---*/
        if (mMyCountDownTimer == null) {
            // The timer is built only on the first response, so later refreshes keep the running
            // count-down. endTimeStamp is in seconds: with an end 90 s ahead, total is about 90000
            // ms and onTick runs each second. With an end already passed, the total is negative
            // and the timer finishes at once.
            long currentTimeMillis = System.currentTimeMillis();
            long total = Long.valueOf(event.endTimeStamp) * 1000 - currentTimeMillis;
            mMyCountDownTimer = new MyCountDownTimer(total, 1000);
            mMyCountDownTimer.start();
        }
        /*--- 倒计时展示 end ---*/

        mActvSendTime.setText("发货时间:" + event.zsp_send_time);
        actvSendTimeScreen.setText("发货时间:" + event.zsp_send_time);

        packagepayway = event.getPackage_payway();
        zsp_selected_type = event.getZsp_selected_type();
        zsp_is_selected = event.getZsp_is_selected();
        zsp_price = event.getZsp_price();

        mItemTime.setText("有效订购时间:".concat(event.start_time).concat("~").concat(event.stop_time));
        itemTimeScreen.setText("有效订购时间:".concat(event.start_time).concat("~").concat(event.stop_time));

        // Lists are cleared before refilling, so a refresh replaces the rows rather than
        // appending. The refill must happen before isSelectAllType and the price calls, which read
        // the isSelect flags on these same items.
        mMandatoryBeanList.clear();
        mOptionalBeanLinkedList.clear();
        mBuyGoodsBeanList.clear();

        mMandatoryBeanList.addAll(event.getGoods_data().getMandatory());
        mOptionalBeanLinkedList.addAll(event.getGoods_data().getOptional());
        mBuyGoodsBeanList.addAll(event.getGoods_data().getBuy_goods());

        // 列表刷新
        mMandatoryAdapter.notifyDataSetChanged();
        mOptionalAdapter.notifyDataSetChanged();
        mBoughtAdapter.notifyDataSetChanged();

        // 可选商品中默认选中(2)的置为选中，全部默认选中时勾选全选
        isSelectAllType(event);

        // The select-all box is shown only when there is at least one optional item.
        if ((event.getGoods_data().getOptional().size() > 0) || (event.getGoods_data().getOptional().size() > 0 && event.getGoods_data().getBuy_goods().size() > 0)) {
            checkboxAll.setVisibility(View.VISIBLE);
        } else {
            checkboxAll.setVisibility(View.GONE);
        }

        // These two checks run in sequence, and the second decides the final state of the discount
        // box. It goes through isGone only when everything is selected and nothing has been
        // bought; otherwise it is hidden.
        if (getTotalPrice() < getRawPrice()) {
            isGone();
        } else {
            mRlDia.setVisibility(View.GONE);
        }
        if (checkboxAll.isChecked() && event.getGoods_data().getBuy_goods().size() == 0) {
            isGone();
        } else {
            mRlDia.setVisibility(View.GONE);
        }
        checkboxAll.setText("全选");
        /*--- 价格显示 start ---*/
        if (event.getGoods_data().getBuy_goods().size() == 0) {
            // With no bought goods and every optional item selected, the response's package price
            // and market price are shown. Otherwise the labels show the summed prices of the
            // current selection.
            if (checkboxAll.isChecked()) {
                mActvPrice.setText(TextViewColorUtils.setColor("¥".concat(event.getZsp_price())));
                mTvTotal.setText("合计:".concat("¥".concat(event.getZsp_marketprice())));
            } else {
                mActvPrice.setText(TextViewColorUtils.setColor("¥".concat(getTotalPrice() + "")));
                mTvTotal.setText("合计:".concat("¥".concat(getRawPrice() + "")));
            }

        } else {
            mActvPrice.setText(TextViewColorUtils.setColor("¥".concat(getTotalPrice() + "")));
            mTvTotal.setText("合计:".concat("¥".concat(getRawPrice() + "")));
        }
        // The discount box always receives the package prices, whether or not it is visible.
        actv_dia_price.setText("¥".concat(event.getZsp_price()));
        tv_dia_total.setText("原价:".concat("¥".concat(event.getZsp_marketprice())));
        TextViewFlags.setFlags(tv_dia_total);
        // Pay mode "4" overrides the labels set above with the summed values. Because
        // getTotalPrice yields 0.0 in that mode, the price shows as ¥0.0.
        if (packagepayway.equals("4")) {
            mActvPrice.setText(TextViewColorUtils.setColor("¥".concat(getTotalPrice() + "")));
            mTvTotal.setText("合计:".concat("¥".concat(getRawPrice() + "")));
        }
        /*--- 价格显示 end ---*/
    }

    /**
     * Selects each optional item whose getMandatory_and_is_default is "2". The select-all box is
     * ticked only when every item has that value. Items with another value keep their current
     * flag. With an empty optional list the box ends up checked.
     */
    private boolean isSelectAllType(PackageDetialInfo event) {
        if (event == null) {
            return false;
        }
        boolean result = true;
        for (int i = 0; i < mOptionalAdapter.getData().size(); i++) {
            if (TextUtils.equals(mOptionalAdapter.getData().get(i).getMandatory_and_is_default(), "2")) {
                mOptionalAdapter.getData().get(i).setSelect(true);
            } else {
                result = false;
            }
        }
        checkboxAll.setChecked(result);
        mOptionalAdapter.notifyDataSetChanged();
        return false;
    }

    //    以下为获取列表价格方法
    private double getRawPrice() {
        // Sums market prices over every mandatory item plus each selected optional item, rounded
        // through df. Example: mandatory 12.5 and 7.5 with one selected optional at 10 gives 30.0,
        // formatted "30.00" and parsed back to 30.0, so labels show "¥30.0". Each price string
        // must parse as a number, or BigDecimal throws.
        double v_dobue = 0.0;
        if (mMandatoryAdapter != null && mMandatoryAdapter.getData().size() > 0) {
            for (PackageDetialInfo.GoodsDataBean.MandatoryBean mandatoryBean : mMandatoryAdapter.getData()) {
                BigDecimal b1 = new BigDecimal(v_dobue);
                BigDecimal b2 = new BigDecimal(mandatoryBean.getGoods_marketprice());
                v_dobue = b1.add(b2).doubleValue();
            }
        }
        if (mMandatoryAdapter != null && mOptionalAdapter.getData().size() > 0) {
            for (PackageDetialInfo.GoodsDataBean.OptionalBean optionalBean : mOptionalAdapter.getData()) {
                if (optionalBean.isSelect()) {
                    BigDecimal b1 = new BigDecimal(v_dobue);
                    BigDecimal b2 = new BigDecimal(optionalBean.getGoods_marketprice());
                    v_dobue = b1.add(b2).doubleValue();
                }
            }
        }
        // Locale.ROOT keeps the decimal separator a dot so parseDouble can read the value back. A
        // zero sum formats as ".00", which still parses to 0.0.
        return Double.parseDouble(df.format(v_dobue));
    }

    /**
     * The pattern "#.00" rounds to two places using DecimalFormat's default HALF_EVEN rounding.
     */
    private DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.ROOT));

    /**
     * Sums selling prices: every mandatory item at goods_price, plus each selected optional item
     * at poor_student_price when its poor_student_type is "1", otherwise goods_price. Example:
     * mandatory 10.5 and 20 plus a selected optional at 5.25, with an unselected one at 8, gives
     * 35.75. Pay mode "4" returns 0.0 straight away.
     */
    private double getTotalPrice() {
        double v_dobue = 0.0;
        if (packagepayway.equals("4")) {
            return Double.parseDouble(df.format(v_dobue));
        }
        if (mMandatoryAdapter != null && mMandatoryAdapter.getData().size() > 0) {
            for (PackageDetialInfo.GoodsDataBean.MandatoryBean mandatoryBean : mMandatoryAdapter.getData()) {
                BigDecimal b1 = new BigDecimal(v_dobue);
                BigDecimal b2 = new BigDecimal(mandatoryBean.getGoods_price());
                v_dobue = b1.add(b2).doubleValue();
            }
        }

        if (mOptionalAdapter != null && mOptionalAdapter.getData().size() > 0) {
            for (PackageDetialInfo.GoodsDataBean.OptionalBean optionalBean : mOptionalAdapter.getData()) {
                if (optionalBean.isSelect()) {
                    if ("1".equals(optionalBean.poor_student_type)) {
                        BigDecimal b1 = new BigDecimal(v_dobue);
                        BigDecimal b2 = new BigDecimal(optionalBean.poor_student_price);
                        v_dobue = b1.add(b2).doubleValue();
                    } else {
                        BigDecimal b1 = new BigDecimal(v_dobue);
                        BigDecimal b2 = new BigDecimal(optionalBean.getGoods_price());
                        v_dobue = b1.add(b2).doubleValue();
                    }
                }
            }
        }

        return Double.parseDouble(df.format(v_dobue));
    }

    /**
     * 更新
     */
    private void upOptionalData() {
        // Runs after an optional item is toggled: it redraws the list, syncs the select-all box
        // with isCheckBox and rewrites the price labels. data must be loaded, since the
        // all-selected branch reads its bought goods and package prices.
        mOptionalAdapter.notifyDataSetChanged();
        checkboxAll.setChecked(isCheckBox());
        if (checkboxAll.isChecked()) {
            if (data.getGoods_data().getBuy_goods().size() == 0) {
                isGone();
                mActvPrice.setText(TextViewColorUtils.setColor("¥".concat(data.getZsp_price())));
                mTvTotal.setText("合计:".concat("¥".concat(data.getZsp_marketprice())));
            } else {
                mRlDia.setVisibility(View.GONE);
                mActvPrice.setText(TextViewColorUtils.setColor("¥".concat(getTotalPrice() + "")));
                mTvTotal.setText("合计:".concat("¥".concat(getRawPrice() + "")));
            }
        } else {
            mActvPrice.setText(TextViewColorUtils.setColor("¥".concat(getTotalPrice() + "")));
            mTvTotal.setText("合计:".concat("¥".concat(getRawPrice() + "")));
            mRlDia.setVisibility(View.GONE);
        }
        // Whenever the discount box ends up hidden, the labels fall back to the summed prices.
        // This also replaces the package price set above when isGone kept the box hidden.
        if (mRlDia.getVisibility() == View.GONE) {
            mActvPrice.setText(TextViewColorUtils.setColor("¥".concat(getTotalPrice() + "")));
            mTvTotal.setText("合计:".concat("¥".concat(getRawPrice() + "")));
        }
    }

    /**
     * Returns true when every optional item is selected, and also when the list is empty or the
     * adapter does not exist yet. It stops at the first unselected item.
     */
    private boolean isCheckBox() {
        if (mOptionalAdapter != null) {
            for (PackageDetialInfo.GoodsDataBean.OptionalBean optionalBean : mOptionalAdapter.getData()) {
                Log.d(TAG, "isCheckBox: " + optionalBean.isSelect());
                if (!optionalBean.isSelect()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Reads the saved token that sendHttp needs and creates the three adapters. Each adapter is
     * attached to both its visible list and its Screen copy, so both render from the same backing
     * list.
     */
    private void initData() {
        // Placeholder price shown until the first response.
        mActvPrice.setText(TextViewColorUtils.setColor("¥".concat("0.00")));

        token = SharedPreferencesUtil.getString(context, "token", "");
        member_user_bind = SharedPreferencesUtil.getString(context, "member_user_bind", "");
        mMv.setLayoutManager(new LinearLayoutManager(this));
        mMlv.setLayoutManager(new LinearLayoutManager(this));
        mlvBought.setLayoutManager(new LinearLayoutManager(this));
        mvScreen.setLayoutManager(new LinearLayoutManager(this));
        mlvScreen.setLayoutManager(new LinearLayoutManager(this));
        mlvBoughtScreen.setLayoutManager(new LinearLayoutManager(this));

        mMandatoryAdapter = new MandatoryAdapter(mMandatoryBeanList);

        mMv.setAdapter(mMandatoryAdapter);
        mvScreen.setAdapter(mMandatoryAdapter);

        mOptionalAdapter = new OptionalAdapter(mOptionalBeanLinkedList);
        mMlv.setAdapter(mOptionalAdapter);
        mlvScreen.setAdapter(mOptionalAdapter);

        mBoughtAdapter = new BoughtAdapter(mBuyGoodsBeanList);
        mlvBought.setAdapter(mBoughtAdapter);
        mlvBoughtScreen.setAdapter(mBoughtAdapter);
    }

    /**
     * Reads the launch extras. getExtras() must be non-null, which holds when the page is started
     * through start(). The toolbar's left button finishes the activity.
     */
    private void initUI() {
        Bundle extras = getIntent().getExtras();
        packageid = (String) extras.get("packageid");
        mZmId = getIntent().getStringExtra("zmId");
        mImgurl = getIntent().getStringExtra("imgurl");
        packageDataBean = (SubscribePackageListInfo.PackageDataBean) getIntent().getSerializableExtra("datas");
        tbv.setCenterText("活动详情");
        tbvScreen.setCenterText("活动详情");
        tbv.setOnClick(new ToolBarView.OnClick() {
            @Override
            public void OnclickLeft() {
                finish();
            }

            @Override
            public void OnclickRight() {

            }
        });
        // The underlined details link opens the package description page.
        mItemBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mItemTime.getPaint().setAntiAlias(true);

        mItemBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityDetailsActivity.Companion.satrt(PackageDetialActivity.this, packageintroduce);
            }
        });
    }

    /**
     * Encodes result as a 500-pixel QR bitmap and shows it in iv. On a WriterException the stack
     * trace is printed and iv keeps its previous image.
     */
    private void shareCode(ImageView iv, String result) {
        try {
            //根据字符串生成二维码图片并显示在界面上，第二个参数为图片的大小
            Bitmap qrCodeBitmap = EncodingHandler.createQRCode(result, 500);
            iv.setImageBitmap(qrCodeBitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the views that are not injected, including the Screen copies. Each of them must
     * exist in activity_packagedetial.
     */
    private void initView() {
        mlvBought = findViewById(R.id.mlv_bought);
        acivTime = findViewById(R.id.aciv_time);
        mSrlPackage = findViewById(R.id.srl_package);
        aciv_service = findViewById(R.id.aciv_service);
        mActvSendTime = findViewById(R.id.actv_send_time);
        mActvName = findViewById(R.id.actv_name);
        rlTagScreen = findViewById(R.id.rl_tag_screen);
        tbvScreen = findViewById(R.id.tbv_screen);
        itemTitleNameScreen = findViewById(R.id.item_title_name_screen);
        itemTimeScreen = findViewById(R.id.item_time_screen);
        acivTimeScreen = findViewById(R.id.aciv_time_screen);
        actvSendTimeScreen = findViewById(R.id.actv_send_time_screen);
        mvScreen = findViewById(R.id.mv_screen);
        mlvScreen = findViewById(R.id.mlv_screen);
        mlvBoughtScreen = findViewById(R.id.mlv_bought_screen);
        actvNameScreen = findViewById(R.id.actv_name_screen);
        ll_dialog_content = findViewById(R.id.ll_dialog_content);
        acivShareScreen = findViewById(R.id.aciv_share_screen);
    }

    /**
     * Row binder for mandatory goods. Its view fields are reassigned on every convert call, so
     * they only point to the most recently bound row.
     */
    private class MandatoryAdapter extends BaseQuickAdapter<PackageDetialInfo.GoodsDataBean.MandatoryBean, BaseViewHolder> {
        //        列表(必选)
        private RelativeLayout llImageleft;
        private RelativeLayout rlCheckbox;
        private AppCompatImageView cbCheckbox;
        private RelativeLayout homeTextright;
        private AppCompatImageView homeImageleft;
        private AppCompatTextView itemPackName;
        private AppCompatTextView itemCurrentPrice;
        private AppCompatTextView itemRawPrice;
        private AppCompatTextView acivDetails;

        public MandatoryAdapter(@Nullable List<PackageDetialInfo.GoodsDataBean.MandatoryBean> data) {
            super(R.layout.item_packagedetail_newoptional, data);
        }

        private void initView(BaseViewHolder helper) {
            llImageleft = helper.getView(R.id.ll_imageleft);
            cbCheckbox = helper.getView(R.id.cb_checkbox);
            homeTextright = helper.getView(R.id.home_textright);
            homeImageleft = helper.getView(R.id.home_imageleft);
            itemPackName = helper.getView(R.id.item_pack_name);
            itemCurrentPrice = helper.getView(R.id.item_current_price);
            itemRawPrice = helper.getView(R.id.item_raw_price);
            acivDetails = helper.getView(R.id.aciv_details);
        }

        @Override
        protected void convert(BaseViewHolder helper, PackageDetialInfo.GoodsDataBean.MandatoryBean item) {
            initView(helper);

            // Mandatory rows cannot be deselected, so their checkbox is hidden.
            cbCheckbox.setVisibility(View.GONE);

            Glideutils.loadImg(item.getGoods_image(), homeImageleft);
            itemPackName.setText(item.getGoods_name());
            // The shown price uses poor_student_price when poor_student_type is "1". The
            // original-price visibility still compares goods_price with goods_marketprice as
            // doubles. Example: 8 against 10 shows it; 10 against 10 hides it with INVISIBLE, so
            // the row keeps its layout.
            if ("1".equals(item.poor_student_type)) {
                itemCurrentPrice.setText("建档立卡" + "¥".concat(item.poor_student_price));
            } else {
                itemCurrentPrice.setText("¥".concat(item.getGoods_price()));
            }
            if (Double.valueOf(item.getGoods_price()) < Double.valueOf(item.getGoods_marketprice())) {
                itemRawPrice.setVisibility(View.VISIBLE);
            } else {
                itemRawPrice.setVisibility(View.INVISIBLE);
            }
            itemRawPrice.setText("原价:".concat("¥").concat(item.getGoods_marketprice()));
            TextViewFlags.setFlags(itemRawPrice);

            llImageleft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the image opens the book detail page with this item's id, brief and
                    // prices.
                    BookDetialActivity.getInstance(PackageDetialActivity.this, item.getGoods_id(), packageid, item.getBrief(), item.getGoods_price(), item.getGoods_marketprice());
                }
            });
        }
    }

    /**
     * Row binder for optional goods. The selection flag lives on each OptionalBean, so it survives
     * row recycling and is read by the price and order code.
     */
    private class OptionalAdapter extends BaseQuickAdapter<PackageDetialInfo.GoodsDataBean.OptionalBean, BaseViewHolder> {
        //        列表(可选)
        private RelativeLayout llImageleft;
        private AppCompatImageView cbCheckbox;
        private AppCompatImageView homeImageleft;
        private AppCompatTextView itemPackName;
        private AppCompatTextView itemCurrentPrice;
        private AppCompatTextView itemRawPrice;
        private LinearLayout ll_checkbox;

        public OptionalAdapter(@Nullable List<PackageDetialInfo.GoodsDataBean.OptionalBean> data) {
            super(R.layout.item_packagedetail_newoptional, data);
        }

        private void initView(BaseViewHolder helper) {
            llImageleft = helper.getView(R.id.ll_imageleft);
            cbCheckbox = helper.getView(R.id.cb_checkbox);
            homeImageleft = helper.getView(R.id.home_imageleft);
            itemPackName = helper.getView(R.id.item_pack_name);
            itemCurrentPrice = helper.getView(R.id.item_current_price);
            itemRawPrice = helper.getView(R.id.item_raw_price);
        }

        @Override
        protected void convert(BaseViewHolder helper, PackageDetialInfo.GoodsDataBean.OptionalBean item) {
            initView(helper);

            Glideutils.loadImg(item.getGoods_image(), homeImageleft);
            itemPackName.setText(item.getGoods_name());
            if ("1".equals(item.poor_student_type)) {
                itemCurrentPrice.setText("建档立卡" + "¥".concat(item.poor_student_price));
            } else {
                itemCurrentPrice.setText("¥".concat(item.getGoods_price()));
            }
            if (Double.valueOf(item.getGoods_price()) < Double.valueOf(item.getGoods_marketprice())) {
                itemRawPrice.setVisibility(View.VISIBLE);
            } else {
                itemRawPrice.setVisibility(View.INVISIBLE);
            }
            itemRawPrice.setText("原价:".concat("¥").concat(item.getGoods_marketprice()));
            TextViewFlags.setFlags(itemRawPrice);

            // The icon follows the item's flag on every bind, so notifyDataSetChanged after a
            // change keeps the icons in step.
            if (item.isSelect()) {
                cbCheckbox.setImageResource(R.mipmap.select);
            } else {
                cbCheckbox.setImageResource(R.mipmap.unselect);
            }
            llImageleft.setOnClickListener(view1 -> BookDetialActivity.getInstance(PackageDetialActivity.this, item.getGoods_id(), packageid, item.getBrief(), item.getGoods_price(), item.getGoods_marketprice()));

            // Flips this item's flag, then recomputes the select-all box and prices through
            // upOptionalData.
            cbCheckbox.setOnClickListener(view12 -> {
                if (item.isSelect()) {
                    item.setSelect(false);
                } else {
                    item.setSelect(true);
                }
                upOptionalData();
            });
        }
    }

    /**
     * Row binder for goods already bought. These rows have no checkbox, and the items are neither
     * priced nor ordered by this page.
     */
    private class BoughtAdapter extends BaseQuickAdapter<PackageDetialInfo.GoodsDataBean.BuyGoodsBean, BaseViewHolder> {
        //        列表(已购)
        private RelativeLayout llImageleft;
        private AppCompatImageView cbCheckbox;
        private AppCompatImageView homeImageleft;
        private AppCompatTextView itemPackName;
        private AppCompatTextView itemCurrentPrice;
        private AppCompatTextView itemRawPrice;
        private RelativeLayout homeTextright;
        private RelativeLayout rlCheckbox;
        private AppCompatTextView acivDetails;

        public BoughtAdapter(@Nullable List<PackageDetialInfo.GoodsDataBean.BuyGoodsBean> data) {
            super(R.layout.item_packagedetail_newoptional, data);
        }

        private void initView(BaseViewHolder helper) {
            llImageleft = helper.getView(R.id.ll_imageleft);
            cbCheckbox = helper.getView(R.id.cb_checkbox);
            homeTextright = helper.getView(R.id.home_textright);
            homeImageleft = helper.getView(R.id.home_imageleft);
            itemPackName = helper.getView(R.id.item_pack_name);
            itemCurrentPrice = helper.getView(R.id.item_current_price);
            itemRawPrice = helper.getView(R.id.item_raw_price);
            acivDetails = helper.getView(R.id.aciv_details);
        }

        @Override
        protected void convert(BaseViewHolder helper, final PackageDetialInfo.GoodsDataBean.BuyGoodsBean item) {
            initView(helper);
            cbCheckbox.setVisibility(View.GONE);

            Glideutils.loadImg(item.getGoods_image(), homeImageleft);
            itemPackName.setText(item.getGoods_name());
            if ("1".equals(item.poor_student_type)) {
                itemCurrentPrice.setText("建档立卡" + "¥".concat(item.poor_student_price));
            } else {
                itemCurrentPrice.setText("¥".concat(item.getGoods_price()));
            }
            if (Double.valueOf(item.getGoods_price()) < Double.valueOf(item.getGoods_marketprice())) {
                itemRawPrice.setVisibility(View.VISIBLE);
            } else {
                itemRawPrice.setVisibility(View.INVISIBLE);
            }

            itemRawPrice.setText("原价:".concat("¥").concat(item.getGoods_marketprice()));
            TextViewFlags.setFlags(itemRawPrice);

            llImageleft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BookDetialActivity.getInstance(PackageDetialActivity.this, item.getGoods_id(), packageid, item.getBrief(), item.getGoods_price(), item.getGoods_marketprice());
                }
            });
        }
    }

    /**
     * 设置 可选 商品 的 选中状态
     *
     * @param data       默认数据
     * @param isSelctAll 是否全选
     */
    private void setSelectAll(PackageDetialInfo data, boolean isSelctAll) {
        // Sets every optional item to isSelctAll and redraws the list; data is used only as a
        // loaded-state guard.
        if (data == null) return;
        for (int i = 0; i < mOptionalAdapter.getData().size(); i++) {
            mOptionalAdapter.getData().get(i).setSelect(isSelctAll);
        }
        mOptionalAdapter.notifyDataSetChanged();
    }

    /**
     * Releases what onCreate and handleData set up: pending OkGo requests tagged with this
     * activity, the screenshot listener, the timer, the last share bitmap, the EventBus
     * registration and the activity registry entry.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
        screenShotListenManager.stopListen();
        if (mMyCountDownTimer != null) {
            mMyCountDownTimer.cancel();
        }
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        EventBus.getDefault().unregister(this);
        ActivityManagerUtils.remove(this);
        // Clears the static reference only if no newer instance has replaced it.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * All four injected click targets land here. Taps on the two price labels reach this method
     * but match no case.
     */
    @OnClick({R.id.tv_order,
            R.id.checkbox_all,
            R.id.actv_price,
            R.id.tv_total,
    })
    public void onClick(View view) {
        switch (view.getId()) {
            /*提交订单*/
            case R.id.tv_order:
                // The order is rebuilt from scratch on each tap: every mandatory item plus each
                // selected optional item, each with quantity "1".
                bookOrderInfos.clear();

//                        必选数据
                if (mMandatoryAdapter.getData() != null && mMandatoryAdapter.getData().size() > 0) {
                    for (int i = 0; i < mMandatoryAdapter.getData().size(); i++) {
                        BookGoodInfo.BookOrderInfo bookOrderInfo = new BookGoodInfo.BookOrderInfo();
                        bookOrderInfo.setBook_name(mMandatoryAdapter.getData().get(i).getGoods_name());
                        bookOrderInfo.setBook_image(mMandatoryAdapter.getData().get(i).getGoods_image());
                        bookOrderInfo.setGoods_id(mMandatoryAdapter.getData().get(i).getGoods_id());
                        bookOrderInfo.setNum("1");
                        bookOrderInfos.add(bookOrderInfo);
                    }
                }

//                        可选数据
                if (mOptionalAdapter.getData() != null && mOptionalAdapter.getData().size() > 0) {
                    for (int i = 0; i < mOptionalAdapter.getData().size(); i++) {
                        if (mOptionalAdapter.getData().get(i).isSelect()) {
                            BookGoodInfo.BookOrderInfo bookOrderInfo = new BookGoodInfo.BookOrderInfo();
                            bookOrderInfo.setBook_name(mOptionalAdapter.getData().get(i).getGoods_name());
                            bookOrderInfo.setBook_image(mOptionalAdapter.getData().get(i).getGoods_image());
                            bookOrderInfo.setGoods_id(mOptionalAdapter.getData().get(i).getGoods_id());
                            bookOrderInfo.setNum("1");
                            bookOrderInfos.add(bookOrderInfo);
                        }
                    }
                }

                if (bookOrderInfos != null && bookOrderInfos.size() > 0) {
                    BookGoodInfo bookGoodInfo = new BookGoodInfo();
                    bookGoodInfo.setGoods_info(bookOrderInfos);
                    bookGoodInfo.setZsa_id(activitiesid);
                    bookGoodInfo.setZsp_id(packageid);
                    // When the discount box is visible, its package prices are sent; otherwise the
                    // main labels are sent. In both cases these are the displayed strings,
                    // including the "¥" sign and the label prefixes.
                    if (mRlDia.getVisibility() == View.VISIBLE) {
                        bookGoodInfo.setTotalprice(actv_dia_price.getText().toString());
                        bookGoodInfo.setClose(tv_dia_total.getText().toString());
                    } else {
                        bookGoodInfo.setTotalprice(mActvPrice.getText().toString());
                        bookGoodInfo.setClose(mTvTotal.getText().toString());
                    }
                    bookGoodInfo.setPackagename(data.getZsp_name());
                    bookGoodInfo.setPackage_payway(packagepayway);
                    if (data != null) {
                        // Contacts, the delivery flag and the address for the confirmation page
                        // come from the loaded member data.
                        Intent intent = new Intent(context, StudentOrderConfirmActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("books", bookGoodInfo);
                        intent.putExtra("packageid", packageid);
                        intent.putExtra("zmId", mZmId);
                        intent.putExtra("name", data.getMember_student().getContacts_name());
                        intent.putExtra("phone", data.getMember_student().getContacts_phone());
                        intent.putExtra("isShow", data.sgroup_deliver);
                        intent.putExtra("address", data.deliver_address);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } else {
                    // Reached only when no order line was produced, meaning there are no mandatory
                    // items and no selected optional item.
                    ToastUtil.makeText(this, "还未选择任何商品");
                }
                break;

            case R.id.checkbox_all:
                /*--- 全选执行此处 start ---*/
                if (data == null) return;
                // The CheckBox has already toggled when the click arrives, so isChecked is the new
                // state.
                if (checkboxAll.isChecked()) {
                    setSelectAll(data, true);

                    // When zsp_is_selected is "0", selecting everything can show the discount box
                    // and, except in pay mode "4", the package prices. Otherwise the summed prices
                    // are shown.
                    if (TextUtils.equals("0", data.getZsp_is_selected())) {
                        isGone();
                        if (packagepayway.equals("4")) {
                            mActvPrice.setText(TextViewColorUtils.setColor("¥".concat(getTotalPrice() + "")));
                            mTvTotal.setText("合计:".concat("¥".concat(getRawPrice() + "")));
                        } else {
                            mActvPrice.setText(TextViewColorUtils.setColor("¥".concat(data.getZsp_price())));
                            mTvTotal.setText("合计:".concat("¥".concat(data.getZsp_marketprice())));
                        }
                    } else {
                        mActvPrice.setText(TextViewColorUtils.setColor("¥".concat(getTotalPrice() + "")));
                        mTvTotal.setText("合计:".concat("¥".concat(getRawPrice() + "")));
                    }
                } else {
                    // Deselecting all hides the discount box, so the prices then cover only the
                    // mandatory goods.
                    setSelectAll(data, false);
                    mRlDia.setVisibility(View.GONE);
                    mActvPrice.setText(TextViewColorUtils.setColor("¥".concat(getTotalPrice() + "")));
                    mTvTotal.setText("合计:".concat("¥".concat(getRawPrice() + "")));
                }
                break;
        }

    }

    /**
     * Decides the discount box visibility: it is shown only when the package price is below the
     * market price and data.isGone is not "true". Example: 99 against 120 with isGone "false"
     * shows it; 120 against 120 hides it. Prices come from mEvent and the flag from data; the
     * prices must be numeric strings.
     */
    private void isGone() {
        if (mEvent == null) {
            mRlDia.setVisibility(View.GONE);
            return;
        }
        if (Double.valueOf(mEvent.getZsp_price()) < Double.valueOf(mEvent.getZsp_marketprice())) {
            if (TextUtils.equals(data.isGone, "true")) {
                mRlDia.setVisibility(View.GONE);
            } else {
                mRlDia.setVisibility(View.VISIBLE);
            }
        } else {
            mRlDia.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Posts token and zsp_id to the package goods endpoint. Without a saved token nothing is
     * requested and the page stays empty.
     */
    private void sendHttp() {
        if (token == null || token.isEmpty()) {
            return;
        }
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("zsp_id", packageid);

        String mUrl = IOConstant.DOMAIN + "mobileapi2/index.php?act=sgroup_activity&op=package_goods_list";
        OkUtil.postRequest(mUrl, this, params, new DialogCallback<ResponseBean<PackageDetialInfo>>(this, false, true) {
            @Override
            public void onSuccess(Response<ResponseBean<PackageDetialInfo>> response) {
                // Replaces the loaded package. The bought-goods heading is shown only when there
                // are bought goods, and the tag only when zsp_is_show_title is "1".
                data = response.body().data;
                if (data.getGoods_data().getBuy_goods().size()==0){
                    actv_bought.setVisibility(View.GONE);
                }else{
                    actv_bought.setVisibility(View.VISIBLE);
                }
                if ("1".equals(data.zsp_is_show_title)) {
                    actv_tag.setVisibility(View.VISIBLE);
                } else {
                    actv_tag.setVisibility(View.GONE);
                }

                handleData(data);
            }

            @Override
            public void onError(Response<ResponseBean<PackageDetialInfo>> response) {
            }
        });
    }

    /**
     * Launches the page with the three extras that initUI reads. There is no "datas" extra, so the
     * share card falls back to imgurl.
     */
    public static void start(Activity activity, String zmId, String imgurl, String packageid) {
        Intent mIntent = new Intent(activity, PackageDetialActivity.class);
        mIntent.putExtra("zmId", zmId);
        mIntent.putExtra("imgurl", imgurl);
        mIntent.putExtra("packageid", packageid);
        activity.startActivity(mIntent);
    }

    /**
     * 倒计时
     */
    public class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    表示以「  毫秒 」为单位 倒计时的总数
         *                          例如 millisInFuture = 1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick()
         *                          例如: countDownInterval = 1000 ; 表示每 1000 毫秒调用一次 onTick()
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Writes the remaining time, formatted by TimeUtils, to both the page and its Screen copy.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            acivTime.setText(TimeUtils.longToString(millisUntilFinished));
            acivTimeScreen.setText(TimeUtils.longToString(millisUntilFinished));
        }

        /**
         * Nothing happens at zero, so the labels keep the text of the last tick.
         */
        @Override
        public void onFinish() {
        }
    }
}
