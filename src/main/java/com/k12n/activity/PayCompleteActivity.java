/*
 * Shows the result after a payment, with a refreshable list of recommended goods below it and two
 * buttons to move on. onCreate reads the pay status, order type and PayConfirmInfo from the extras
 * that start puts in, sets the title text from the order list type, then starts an automatic
 * refresh. A refresh resets paging and asks KotlinUtilsKt.snedrecommend for goods by order list
 * type. Loading more advances the RetailBookUtils page and appends what requestBookShopData
 * returns.
 */
package com.k12n.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.k12n.Listener.MyMultiPurposeListener;
import com.k12n.R;
import com.k12n.adapter.RecommendAdapter;
import com.k12n.pay.PayCallBack;
import com.k12n.presenter.net.bean.BookGoodInfo;
import com.k12n.presenter.net.bean.PayConfirmInfo;
import com.k12n.presenter.net.bean.RecommendBean;
import com.k12n.presenter.net.bean.StudentIDInfo;
import com.k12n.util.ActivityCollectorUtil;
import com.k12n.util.KotlinUtilsKt;
import com.k12n.util.RetailBookUtils;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class PayCompleteActivity extends BaseActivity {

    @InjectView(R.id.tv_complete)
    TextView tvComplete;
    @InjectView(R.id.tv_myorder)
    TextView tvMyorder;
    @InjectView(R.id.tv_completeorder)
    TextView tvCompleteorder;
    private String paystatus;
    private Context context;
    @InjectView(R.id.iv_titlebar_left)
    ImageView ivTitlebarLeft;
    public static final String TAG = "PackageNamesListActivity";
    private String pay_type;
    private String order_type;
    private String class_tyep = "";
    private PayConfirmInfo mPayConfirmInfo;
    @InjectView(R.id.rlv_recommend)
    RecyclerView rlv_recommend;
    @InjectView(R.id.srl)
    SmartRefreshLayout srl;
    private RecommendAdapter mRecommendAdapter;
    private RetailBookUtils mRetailBookUtils;
    /**
     * Static handle to the live screen. onDestroy clears it only while it still refers to this
     * instance.
     */
    public static PayCompleteActivity instance;
    private BookGoodInfo bookGoodInfo;
    private String input_name;
    private String input_phone;
    private ArrayList<StudentIDInfo> studentID = new ArrayList<>();
    public static String solicitOne = "solicitOne";
    public static String solicitTwo = "solicitTwo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paycomplete);
        ButterKnife.inject(this);
        context = this;
        instance = this;
        // getExtras() must be non-null here. start always supplies both string keys, so launching
        // through start meets this.
        paystatus = (String) getIntent().getExtras().get("paystatus");
        order_type = (String) getIntent().getExtras().get("order_type");
        mPayConfirmInfo=(PayConfirmInfo) getIntent().getSerializableExtra("datas");
        rlv_recommend.setLayoutManager(new LinearLayoutManager(this));
        mRetailBookUtils = new RetailBookUtils();
        mRecommendAdapter = new RecommendAdapter(this);
        initUI();
        srl.autoRefresh();
        srl.setOnMultiPurposeListener(new MyMultiPurposeListener() {

            @Override
            public void onRefreshData(RefreshLayout refreshLayout) {
                // Resets to page 1 and empties the adapter's data before reloading, so a
                // pull-to-refresh replaces the list rather than appending to it.
                mRetailBookUtils.setCurPage(1);
                mRecommendAdapter.getDataS().clear();
                if (mPayConfirmInfo!=null) {
                    String order_list_type = mPayConfirmInfo.getOrder_list_type();
                    KotlinUtilsKt.snedrecommend(order_list_type, PayCompleteActivity.this, rlv_recommend, mRecommendAdapter, srl, mRetailBookUtils, null);
                } else {
                    // Without PayConfirmInfo there is no order list type to ask with, so the
                    // refresh is just ended and the list stays empty.
                    srl.finishRefresh();
                }
            }

            @Override
            public void onLoadingmoreData(RefreshLayout refreshLayout) {
                // The page counter is bumped before the request. After a refresh sets it to 1, the
                // first load-more makes it 2 and the next makes it 3.
                mRetailBookUtils.setCurPage(mRetailBookUtils.getCurPage() + 1);
                mRetailBookUtils.requestBookShopData(PayCompleteActivity.this, srl, new RetailBookUtils.CallrecommendImpl() {
                    @Override
                    public void callRecommend(@NotNull List<? extends RecommendBean.GoodsListBean> dataS) {
                        // New goods are appended to what the adapter already holds.
                        mRecommendAdapter.addBookDatas(dataS);
                    }
                });
            }

            // Pull and release progress need no handling on this screen.
            @Override
            public void onPulling(RefreshHeader header, float percent, int offset, int headerHeight, int maxDragHeight) {
            }

            @Override
            public void onReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int maxDragHeight) {
            }
        });
    }
    private void initUI() {
        if (mPayConfirmInfo!=null){
            // An order_list_type of "3" shows the static PackageDetialActivity.mZsp_send_time as
            // read at this moment. Any other type shows a fixed success message. With no
            // PayConfirmInfo, the layout's own text stays.
            if (TextUtils.equals(mPayConfirmInfo.getOrder_list_type(),"3")){
                tvComplete.setText(PackageDetialActivity.mZsp_send_time);
            }else {
                tvComplete.setText("支付成功");
            }
        }
    }

    /**
     * Puts the three extras that onCreate reads. onCreate reads the PayConfirmInfo back with
     * getSerializableExtra.
     */
    public static void start(Activity context, String status, String order_type, PayConfirmInfo payConfirmInfo) {
        Intent intent = new Intent(context, PayCompleteActivity.class);
        intent.putExtra("paystatus", status);
        intent.putExtra("order_type", order_type);
        intent.putExtra("datas", payConfirmInfo);
        context.startActivity(intent);
    }
    @OnClick({R.id.iv_titlebar_left, R.id.tv_myorder, R.id.tv_completeorder})
    public void onClick(View view) {
        switch (view.getId()) {
            // The title-bar icon case has no action, so tapping it leaves the screen open.
            case R.id.iv_titlebar_left:
                break;
            case R.id.tv_myorder:
                // The other screens are finished first. PayCallBack.start then receives the same
                // PayConfirmInfo, with this activity as its context.
                ActivityCollectorUtil.finishAllExceptMain();
                PayCallBack payCallBack = new PayCallBack();
                payCallBack.start(mPayConfirmInfo, PayCompleteActivity.this);
                break;
            case R.id.tv_completeorder:
                // The main screen is started first. Next the string event home_has_package_false
                // is posted on the default EventBus for any subscriber. Only then are the other
                // collected screens finished.
                Intent intent = new Intent(context, MainActivity.class);
                context.startActivity(intent);
                EventBus.getDefault().post("home_has_package_false");

                ActivityCollectorUtil.finishAllExceptMain();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending OkGo requests tagged with this activity.
        OkGo.getInstance().cancelTag(this);
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Any key other than back falls through to the default handling. With back consumed, the two
     * order buttons are the in-screen way onward.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key is swallowed on this screen
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
