/*
 * Builds the personal tab: a profile header, order-count badges and shortcuts to order, address,
 * message and setting screens. initView finds every view, makes this fragment their click listener
 * and turns pull-to-refresh into a call to initData. initData fetches the member profile with the
 * stored token and hands it to hanleData, which fills the header, the message badge and four order
 * counters and saves name, mobile and avatar to preferences. onClick maps each tapped view id to
 * an activity, passing an order-status code where the target screen needs one. initData and
 * hanleData read context and views that initView assigns, so initView has to run first.
 */
package com.k12n.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.k12n.R;
import com.k12n.activity.MyAddressActivity;
import com.k12n.activity.MyCommentsListActivity;
import com.k12n.activity.MyConcernActivity;
import com.k12n.activity.MyEditPersonalInformationActivity;
import com.k12n.activity.MyGoodsOrderActivity;
import com.k12n.activity.MyMessageNotificationActivity;
import com.k12n.activity.MyOrderRefundsAndReturnsActivity;
import com.k12n.activity.MyRecoursesActivity;
import com.k12n.activity.MySchoolRollActivity;
import com.k12n.activity.MySubscribeOrderActivity;
import com.k12n.activity.SettingActivity;
import com.k12n.activity.SubscribeAfterSaleListActivity;
import com.k12n.customview.RoundImageView;
import com.k12n.customview.TextViewTest;
import com.k12n.global.IOConstant;
import com.k12n.mallorders.MallordersActivity;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.MyInfo;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.util.LogUtil;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.StatusBarUrils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MyTabFragment extends BaseQuickFragment implements View.OnClickListener {
    private static final String TAG = "MyTabFragment";
    private RoundImageView mRivHead;
    private TextView mTxtBadge;
    private TextView mTvName;
    private TextView mTvLogin;
    private TextView mTextView;
    private TextViewTest mTv1;
    private FrameLayout mLlMysubscribeUnpay;
    private TextViewTest mTv2;
    private FrameLayout mLlMysubscribeUndelivered;
    private TextViewTest mTv3;
    private FrameLayout mLlMysubscribeDelivered;
    private TextViewTest mTv4;
    private FrameLayout mLlMysubscribeCompleted;
    private TextViewTest mTv5;
    private FrameLayout mLlMysubscribeAftersale;
    private SuperTextView mGoodsOrder;
    private SuperTextView mConcern;
    private SuperTextView mHostiry;
    private RelativeLayout mRlMyMessageNotification;
    private SuperTextView mAddress;
    private SuperTextView mSetting;
    private LinearLayout mLlSchoolrollinfo;
    private ScrollView mSvMytab;
    private SmartRefreshLayout mSrl;


    /**
     * The last profile received, replaced on each successful load.
     */
    private MyInfo server_datas;
    private SuperTextView subscribeorders;
    private Context context;

    private void hanleData(MyInfo server_datas) {
        this.server_datas =server_datas;
        Log.d(TAG, "hanleData: " + this.server_datas.getZorder_NewsNum().getPay());
        String user_avatar = server_datas.getUser_avatar();
        server_datas.getMember_id();
        String username = server_datas.getUsername();
        String mobile =server_datas.getMobile();
        String messageCount = server_datas.getMessage_num();
        // message_num arrives as a string: null or empty keeps count at 0 and hides the badge; any
        // other value must parse as an int, or Integer.parseInt throws NumberFormatException.
        int count=0;
        if (!TextUtils.isEmpty(messageCount))
           count=Integer.parseInt(messageCount);

        // Glide loads the avatar asynchronously into a SimpleTarget, so mRivHead gets the drawable
        // only when it is ready; with no URL the bundled default head is shown at once.
        if (user_avatar!=null&&!user_avatar.isEmpty()){
            Glide.with(getActivity()).load(user_avatar).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable drawable,
                                            @Nullable Transition<? super Drawable> transition) {
                    mRivHead.setImageDrawable(drawable);
                }
            });
        }else {
            mRivHead.setImageResource(R.mipmap.default_head);
        }
        // Display name falls back in order: username, then mobile, then empty text; with an empty
        // username and a non-empty mobile, the mobile is shown.
        if (username!=null&&!username.equals("")){
            mTvName.setText(username);
        }else if (mobile!=null&&!mobile.equals("")){
            mTvName.setText(mobile);
        }else {
            mTvName.setText("");
        }
        // The badge shows the original string, not the parsed number, and only when the count is
        // above zero.
        if (count >0) {
            mTxtBadge.setText(messageCount);
            mTxtBadge.setVisibility(View.VISIBLE);
        } else {
            mTxtBadge.setVisibility(View.GONE);
        }

        // The four counters come as strings from getZorder_NewsNum: news, pay, send and finish go
        // to mTv1 through mTv4, and each must be numeric for parseInt.
        setNumber(mTv1, Integer.parseInt(server_datas.getZorder_NewsNum().getNews()));
        setNumber(mTv2, Integer.parseInt(server_datas.getZorder_NewsNum().getPay()));
        setNumber(mTv3, Integer.parseInt(server_datas.getZorder_NewsNum().getSend()));
        setNumber(mTv4, Integer.parseInt(server_datas.getZorder_NewsNum().getFinish()));

        //记录信息
        SharedPreferencesUtil.putString(context, "mobile", mobile);
        // Values are stored as received, without the display fallbacks applied above.
        SharedPreferencesUtil.putString(context, "username", username);
        SharedPreferencesUtil.putString(context, "user_avatar", user_avatar);
    }

    /**
     * INVISIBLE hides the school-roll entry but keeps its space in the layout; this happens only
     * when the stored member_user_bind is "2", and a missing value defaults to "0", which leaves
     * it shown.
     */
    private void initUI() {
        //根据member_user_bind进行赋值
        String member_user_bind = SharedPreferencesUtil.getString(context, "member_user_bind", "0");
            LogUtil.e("member_user_bind", member_user_bind);
        if (member_user_bind.equals("2")) {
            mLlSchoolrollinfo.setVisibility(View.INVISIBLE);
        } else {
            mLlSchoolrollinfo.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Hides the counter at 0 and caps the text: 150 shows as "+99", 7 as "7", and a negative value
     * is shown as it is.
     */
    private void setNumber(TextViewTest textViewTest, int news) {
        if(news==0){
            textViewTest.setVisibility(View.GONE);
        }else {
            textViewTest.setVisibility(View.VISIBLE);
        }

        if (news >= 100) {
            textViewTest.setText("+99");
        } else {
            textViewTest.setText(news + "");
        }
    }




    /**
     * Sets a fully transparent status bar, alpha 00 in the ARGB string, each time the layout is
     * requested, then returns the layout id.
     */
    @Override
    public int getLayout() {

        //全透明状态栏
        StatusBarUrils.settingStatusBar(getActivity(), "#00000000", true);
        return R.layout.fragment_tab_my_v19;
    }

    /**
     * Repeats the school-roll check from initUI, so a pull-to-refresh also picks up a changed
     * member_user_bind.
     */
    @Override
    public void initData() {
        String member_user_bind = SharedPreferencesUtil.getString(context, "member_user_bind", "0");
        LogUtil.e("member_user_bind", member_user_bind);
        if (member_user_bind.equals("2")) {
            mLlSchoolrollinfo.setVisibility(View.INVISIBLE);
        } else {
            mLlSchoolrollinfo.setVisibility(View.VISIBLE);
        }

        // 请求个人信息
        String token = SharedPreferencesUtil.getString(context, "token", "");
        // Without a token nothing is fetched: the header shows the default avatar and the
        // placeholder name, and finishRefresh ends a pull-to-refresh that may have called this.
        if (token != null && !token.isEmpty()) {
            HttpParams params = new HttpParams();
            params.put("token", token);
            // The profile endpoint is DOMAIN plus a fixed query string; mSrl goes to the callback
            // along with the activity, and success both fills the header and ends the refresh.
            OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_index&op=index", this, params, new DialogCallback<ResponseBean<MyInfo>>(getActivity(),mSrl) {

                @Override
                public void onSuccess(Response<ResponseBean<MyInfo>> response) {
                    MyInfo data = response.body().data;
                    hanleData(data);
                    mSrl.finishRefresh();
                }
            });
        }else{
            mRivHead.setImageResource(R.mipmap.default_head);
            mTvName.setText("用户名");
            mSrl.finishRefresh();
            return;
        }
    }

    @Override
    public void initView() {
        // context must be set before initUI and before any click handler builds an Intent from it;
        // every view is looked up in view, and tapped views are routed to onClick.
        context = getActivity();
        mLlSchoolrollinfo = view.findViewById(R.id.ll_schoolrollinfo);
        mLlSchoolrollinfo.setOnClickListener(this);
        mTvLogin = view.findViewById(R.id.tv_login);
        mTvName = view.findViewById(R.id.tv_name1);
        mRivHead = view.findViewById(R.id.riv_head1);
        mRivHead.setOnClickListener(this);
        mTv1 = view.findViewById(R.id.tv1);
        mLlMysubscribeUnpay = view.findViewById(R.id.ll_subscribe_unpay);
        mLlMysubscribeUnpay.setOnClickListener(this);
        mTv2 = view.findViewById(R.id.tv2);
        mLlMysubscribeUndelivered = view.findViewById(R.id.ll_mysubscribe_undelivered);
        mLlMysubscribeUndelivered.setOnClickListener(this);
        mTv3 = view.findViewById(R.id.tv3);
        mLlMysubscribeDelivered = view.findViewById(R.id.ll_mysubscribe_delivered);
        mLlMysubscribeDelivered.setOnClickListener(this);
        mTv4 = view.findViewById(R.id.tv4);
        mLlMysubscribeCompleted = view.findViewById(R.id.ll_mysubscribe_completed);
        mLlMysubscribeCompleted.setOnClickListener(this);
        mTv5 = view.findViewById(R.id.tv5);
        mLlMysubscribeAftersale = view.findViewById(R.id.ll_mysubscribe_aftersale);
        mLlMysubscribeAftersale.setOnClickListener(this);
        mGoodsOrder = view.findViewById(R.id.stv_goods_order);
        mGoodsOrder.setOnClickListener(this);
        mConcern = view.findViewById(R.id.stv_mysubscribes);
        mConcern.setOnClickListener(this);
        mHostiry = view.findViewById(R.id.stv_resources);
        mHostiry.setOnClickListener(this);
        mTxtBadge = view.findViewById(R.id.txt_badge);
        mRlMyMessageNotification = (SuperTextView) view.findViewById(R.id.rl_my_message_notification);
        mRlMyMessageNotification.setOnClickListener(this);
        mAddress = view.findViewById(R.id.stv_address);
        mAddress.setOnClickListener(this);
        mSetting = view.findViewById(R.id.stv_setting);
        mSetting.setOnClickListener(this);
        mSrl = view.findViewById(R.id.srl);
        subscribeorders = view.findViewById(R.id.rl_my_subscribe_orders);
        subscribeorders.setOnClickListener(this);
        // initUI runs only once the school-roll view exists; with load-more off, pull-to-refresh
        // is the only gesture, and it reruns initData.
        initUI();
        mSrl.setEnableLoadmore(false);
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onClick(View view) {
        // Each case starts one activity; cases that share a body, such as rl_my_subscribe_orders
        // and rl_my_subscribe, open the same screen with the same extras.
        switch (view.getId()) {
            case R.id.riv_head1:
                //编辑我的个人信息
                startActivity(new Intent(context, MyEditPersonalInformationActivity.class));
                break;
            // MyGoodsOrderActivity takes word codes in "orderstatus": "unpay", "unreceive" or
            // "allorders".
            case R.id.ll_my_unpay:
                //查看待付款订单
                Intent intent = new Intent(context, MyGoodsOrderActivity.class);
                intent.putExtra("orderstatus", "unpay");
                startActivity(intent);
                break;
            case R.id.ll_my_unreceive:
                //查看已发货订单
                Intent intentShipped = new Intent(context, MyGoodsOrderActivity.class);
                intentShipped.putExtra("orderstatus", "unreceive");
                startActivity(intentShipped);
                break;
            case R.id.ll_my_aftersale:
                //售后列表
                Intent aftersale = new Intent(context, MyOrderRefundsAndReturnsActivity.class);
                startActivity(aftersale);
                break;
            case R.id.ll_my_unevaluation:
                //待评价列表
                Intent unevaluationIntent = new Intent(context, MyCommentsListActivity.class);
                startActivity(unevaluationIntent);
                break;
            case R.id.stv_goods_order:
                //商城订单
                MallordersActivity.start(getActivity(), "allorders", "商城订单");
                break;
            case R.id.ll_my_allorders:
                //全部订单
                Intent allorderIntent = new Intent(context, MyGoodsOrderActivity.class);
                allorderIntent.putExtra("orderstatus", "allorders");
                startActivity(allorderIntent);
                break;
            //我的学籍信息
            case R.id.ll_schoolrollinfo:
                startActivity(new Intent(context, MySchoolRollActivity.class));
                break;
            //资源云库
            case R.id.stv_resources:
                startActivity(new Intent(context, MyRecoursesActivity.class));
                break;
            //点击消息按钮
            case R.id.rl_my_message_notification:
                startActivity(new Intent(context, MyMessageNotificationActivity.class));
                break;
            case R.id.rl_my_subscribe_orders://课程订单
            case R.id.rl_my_subscribe:
                // MySubscribeOrderActivity takes numeric codes by tile: "0" for the course-order
                // and all-orders entries, "1" for ll_subscribe_unpay, "2" undelivered, "3"
                // delivered and "4" completed.
                Intent intent1 = new Intent(context, MySubscribeOrderActivity.class);
                intent1.putExtra("orderstatus", "0");
                startActivity(intent1);
                break;
            case R.id.ll_mysubscribe_allorders://全部课程订单
                Intent intent2 = new Intent(context, MySubscribeOrderActivity.class);
                intent2.putExtra("orderstatus", "0");
                startActivity(intent2);
                break;
            case R.id.ll_subscribe_unpay:
                Intent intent7 = new Intent(context, MySubscribeOrderActivity.class);
                intent7.putExtra("orderstatus", "1");
                startActivity(intent7);
                break;
            case R.id.ll_mysubscribe_delivered:
                Intent intent3 = new Intent(context, MySubscribeOrderActivity.class);
                intent3.putExtra("orderstatus", "3");
                startActivity(intent3);
                break;
            case R.id.ll_mysubscribe_completed://查看已完成课程订单
                Intent intent4 = new Intent(context, MySubscribeOrderActivity.class);
                intent4.putExtra("orderstatus", "4");
                startActivity(intent4);
                break;
            case R.id.ll_mysubscribe_undelivered:
                Intent intent5 = new Intent(context, MySubscribeOrderActivity.class);
                intent5.putExtra("orderstatus", "2");
                startActivity(intent5);

                break;
            //地址管理
            case R.id.stv_address:
                // The address screen gets an empty "from" extra.
                Intent intent6 = new Intent(context, MyAddressActivity.class);
                intent6.putExtra("from", "");
                startActivity(intent6);

                break;
            //关注
            case R.id.stv_mysubscribes:
                startActivity(new Intent(context, MyConcernActivity.class));
                break;
            case R.id.stv_setting:
                startActivityForResult(new Intent(context, SettingActivity.class), 200);
                break;
            case R.id.ll_mysubscribe_aftersale:
                startActivity(new Intent(context, SubscribeAfterSaleListActivity.class));
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //关闭butterknife
        ButterKnife.reset(this);
        OkGo.getInstance().cancelTag(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //关闭butterknife
        ButterKnife.reset(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
