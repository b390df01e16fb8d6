/*
 * Shows the detail of one refund or after-sale request and lets the user cancel it. onCreate binds
 * the views, then initData reads the order and refund numbers from the intent, sets the cancel
 * label and dialog question, and posts a refund_info request when a token is stored. The reply is
 * kept in data, fed to the goods list adapter and to initUI, which fills the fields and arms the
 * cancel link. Confirming the dialog posts the cancel request, broadcasts an "aftergoods" event
 * and closes the screen. onDestroy cancels pending requests and clears the static instance.
 */
package com.k12n.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.k12n.R;
import com.k12n.adapter.PackageDetialListViewAdapter;
import com.k12n.customview.ListViewForScrollView;
import com.k12n.global.IOConstant;
import com.k12n.observer.EventMessage;
import com.k12n.observer.ObServerManager;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.QuitBean;
import com.k12n.presenter.net.bean.SubAfterSaleDetialInfo;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.util.DateFormatUtil;
import com.k12n.util.DialogUtils;
import com.k12n.util.KotlinUtilsKt;
import com.k12n.util.LogUtil;
import com.k12n.util.ServiceUtils;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class SubAfterMarketDetailActivity extends BaseActivity {
    public static final String TAG = "SubAfterMarketDetailActivity";
    /**
     * Set on every onCreate and cleared in onDestroy while it still points at that screen.
     */
    public static SubAfterMarketDetailActivity instance;

    @InjectView(R.id.tv_detial_packagename)
    TextView tvDetialPackagename;
    @InjectView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @InjectView(R.id.rl_orderdetial_bg)
    RelativeLayout rlOrderdetialBg;
    @InjectView(R.id.tv_ordertitle)
    TextView tvOrdertitle;
    @InjectView(R.id.tv_ordernumber)
    TextView tvOrdernumber;
    @InjectView(R.id.tv_orderstauts)
    TextView tvOrderstauts;
    @InjectView(R.id.tv_packagename)
    TextView tvPackagename;
    @InjectView(R.id.lv_goods)
    ListViewForScrollView lvGoods;
    @InjectView(R.id.ll_required)
    LinearLayout llRequired;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.tv_timeout)
    TextView tvTimeout;
    @InjectView(R.id.rl_checktime)
    RelativeLayout rlChecktime;
    @InjectView(R.id.tv_price_key)
    TextView tvPriceKey;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.rl_price)
    RelativeLayout rlPrice;
    @InjectView(R.id.tv_reason_key)
    TextView tvReasonKey;
    @InjectView(R.id.tv_reason)
    TextView tvReason;
    @InjectView(R.id.rl_reason)
    RelativeLayout rlReason;
    @InjectView(R.id.tv_describe_key)
    TextView tvDescribeKey;
    @InjectView(R.id.tv_describe_value)
    TextView tvDescribeValue;
    @InjectView(R.id.rl_describe)
    RelativeLayout rlDescribe;
    @InjectView(R.id.tv_result_key)
    TextView tvResultKey;
    @InjectView(R.id.tv_result)
    TextView tvResult;
    @InjectView(R.id.rl_result)
    RelativeLayout rlResult;
    @InjectView(R.id.sv_aftersaledetial)
    ScrollView svAftersaledetial;
    @InjectView(R.id.tv_detial)
    TextView tv_detial;
    @InjectView(R.id.rl)
    RelativeLayout rl;
    @InjectView(R.id.stv_returns)
    SuperTextView stv_returns;

    private Context context;
    private String order_sn;
    private String token;
    private String packageid;
    private String mType;
    /**
     * The dialog question chosen in initData from the type extra; showLogoutDialog reads it when
     * the cancel link is clicked.
     */
    private String titleContent;
    /**
     * refund_sn keys the detail request, while the cancel request uses the copy in data instead.
     * mIf_cancel equal to "1" shows the cancel row rl, and any other value hides it.
     */
    private String refund_sn, mIf_cancel;
    /**
     * The server reply from the detail request. It stays null until onSuccess runs, which is why
     * the phone and service listeners check it before use.
     */
    private SubAfterSaleDetialInfo data;
    private AftersaleDetialListViewAdapter aftersaleDetialListViewAdapter;
    private PackageDetialListViewAdapter packageDetialListViewAdapter;
    private AppCompatTextView mActvGoodsService, mActvGoodsPhone;
    private LayoutInflater mInflater;
    private Boolean buttonClickable = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_aftermarket_detial);
        // Views must be bound before initData, which writes to tv_detial and rl straight away.
        ButterKnife.inject(this);
        // context has to be set before initData, which reads the stored token through it.
        context = this;
        instance = this;
        mInflater = LayoutInflater.from(this);
        initData();
        // initView runs once the request has only been sent, not answered, so its listeners guard
        // against data still being null.
        initView();
    }

    private void initData() {
        order_sn = (String) getIntent().getExtras().get("order_sn");
        refund_sn = (String) getIntent().getExtras().get("refund_sn");
        token = SharedPreferencesUtil.getString(context, "token", "");
        mType = getIntent().getStringExtra("type");
        mIf_cancel = getIntent().getStringExtra("if_cancel");
        // equals is called on both the type and if_cancel extras, so the intent must carry them or
        // a NullPointerException is thrown. type "1" gives the refund wording, and any other value
        // gives the after-sale wording.
        if (mType.equals("1")) {
            tv_detial.setText("取消退款");
            titleContent = "确定取消退款?";
        } else {
            tv_detial.setText("取消售后");
            titleContent = "确定取消售后?";
        }

        if (mIf_cancel.equals("1")) {
            rl.setVisibility(View.VISIBLE);
        } else {
            rl.setVisibility(View.GONE);
        }
        // Without a stored token no request is sent, and the screen keeps only the label and row
        // visibility set above.
        if (!TextUtils.isEmpty(token)) {
            HttpParams params = new HttpParams();
            params.put("token", token);
            params.put("order_sn", order_sn);
            params.put("refund_sn", refund_sn);
            OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_order&op=refund_info", this, params,
                    new DialogCallback<ResponseBean<SubAfterSaleDetialInfo>>(SubAfterMarketDetailActivity.this, true, true) {
                        @Override
                        public void onReLoading() {
                            super.onReLoading();
                            initData();
                        }

                        @Override
                        public void onSuccess(Response<ResponseBean<SubAfterSaleDetialInfo>> response) {
                            // data is stored before the list and fields are built, so the initView
                            // listeners and the cancel dialog all work from this same reply.
                            data = response.body().data;
                            // The cast expects getGoods_list to return an ArrayList. A null or
                            // empty list leaves lvGoods without an adapter, but initUI still fills
                            // the rest of the screen.
                            ArrayList<SubAfterSaleDetialInfo.GoodsListBean> data1 = (ArrayList<SubAfterSaleDetialInfo.GoodsListBean>) data.getGoods_list();
                            if (data1 != null && data1.size() > 0) {
                                initRecycleview(data1);
                            }
                            initUI(data);
                        }
                    });
        }
        // Long-pressing the copy row copies whatever tvOrdernumber shows, which initUI fills with
        // the refund number once the reply arrives. Returning false marks the long click as not
        // consumed.
        findViewById(R.id.rl_copy).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                KotlinUtilsKt.copyText(tvOrdernumber.getText().toString());
                return false;
            }
        });
    }


    /**
     * Builds the goods list from the reply and then moves the enclosing ScrollView back to its
     * top.
     */
    private void initRecycleview(ArrayList<SubAfterSaleDetialInfo.GoodsListBean> data) {
        aftersaleDetialListViewAdapter = new AftersaleDetialListViewAdapter(this, data);
        lvGoods.setAdapter(aftersaleDetialListViewAdapter);
        svAftersaledetial.smoothScrollTo(0, 0);
    }


    /**
     * Fills the detail fields from the reply. Each optional text hides its row when empty, so a
     * row appears only when the server sent that value.
     */
    private void initUI(SubAfterSaleDetialInfo data) {
        if (data == null) {
            return;
        }
        tvOrdernumber.setText(data.getRefund_sn());
        tvTime.setText(DateFormatUtil.stampToDetialDate(data.getAdd_time()));
        tvPackagename.setText(data.getPackage_name());
        if (!TextUtils.isEmpty(data.getRefund_amount())) {
            // For a refund_amount of "12.50" the price row shows "¥12.50". An empty or null amount
            // hides both the value and its row.
            tvPrice.setText("¥" + data.getRefund_amount());
            tvPrice.setVisibility(View.VISIBLE);
            rlPrice.setVisibility(View.VISIBLE);
        } else {
            tvPrice.setVisibility(View.GONE);
            rlPrice.setVisibility(View.GONE);
        }
        // Only the exact state text "退款同意" shows stv_returns, with the pay type on its right when
        // one is present; any other state hides it. refund_state must be non-null here because
        // equals is called on it.
        String refund_state = data.getRefund_state();
        if(refund_state.equals("退款同意")){
            if(data.getOrder_pay_type()!=null){
                stv_returns.setRightString(data.getOrder_pay_type());
            }
            stv_returns.setVisibility(View.VISIBLE);
        }else{
            stv_returns.setVisibility(View.GONE);
        }

        tvOrderstauts.setText(refund_state);
        String buyer_message = data.getBuyer_message();
        String reason_info = data.getReason_info();
        if (!TextUtils.isEmpty(reason_info)) {
            tvReason.setText(reason_info);
            rlReason.setVisibility(View.VISIBLE);
        } else {
            rlReason.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(buyer_message)) {
            tvDescribeValue.setText(buyer_message);
            rlDescribe.setVisibility(View.VISIBLE);

        } else {
            rlDescribe.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(buyer_message)) {
            tvDescribeValue.setText(buyer_message);
            rlDescribe.setVisibility(View.VISIBLE);

        } else {
            rlDescribe.setVisibility(View.GONE);
        }

        String refund_text = data.getRefund_text();
        if (!TextUtils.isEmpty(refund_text)) {
            tvResult.setText(refund_text);
            rlResult.setVisibility(View.VISIBLE);

        } else {
            rlResult.setVisibility(View.GONE);
        }
        // A non-empty timeout is shown in the check-time row; an empty one hides that row.
        String timeout = data.getTimeout();
        if (!TextUtils.isEmpty(timeout)) {
            tvTimeout.setText(timeout);
            rlChecktime.setVisibility(View.VISIBLE);
        } else {
            rlChecktime.setVisibility(View.GONE);
        }


        // The cancel link is armed only here, after a reply has arrived, so clicking it earlier
        // does nothing. The listener passes this reply on to the confirmation dialog.
        tv_detial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLogoutDialog(data);
            }
        });
    }

    /**
     * Looks these two views up by hand rather than through injection. Both listeners read the
     * field data at click time, so they act only once the detail reply has been stored.
     */
    private void initView() {
        mActvGoodsService = (AppCompatTextView) findViewById(R.id.actv_goods_service);
        mActvGoodsPhone = (AppCompatTextView) findViewById(R.id.actv_goods_phone);
        mActvGoodsPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data != null) {
                    // Dials the goods service phone number carried in the reply.
                    ServiceUtils.Companion.callPhone(SubAfterMarketDetailActivity.this, data.goods_service_phone);
                }
            }
        });
        mActvGoodsService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data != null) {
                    // Opens the service chat with the staff and group ids from the reply and a
                    // note carrying the refund number.
                    ServiceUtils.Companion.startService(SubAfterMarketDetailActivity.this,
                            "",
                            "",
                            "征订一订单详情页",
                            data.qiyu_staffId,
                            data.qiyu_groupId, "退款售后单号:" + data.getRefund_sn());
                }
            }
        });
    }

    /**
     * Sends the cancel request for the refund number in the reply, using the token from getToken
     * rather than the one read in initData. On success it shows the server's message, notifies
     * ObServerManager's observers with an event of type "aftergoods", then finishes this screen.
     */
    private void setafterGoods(final SubAfterSaleDetialInfo data) {
        if (data == null) {
            return;
        }
        HttpParams params = new HttpParams();
        params.put("token", SharedPreferencesUtil.getToken());
        params.put("refund_sn", data.getRefund_sn());
        OkUtil.postRequest(IOConstant.AFTER, this, params, new DialogCallback<ResponseBean<QuitBean>>(SubAfterMarketDetailActivity.this) {

            @Override
            public void onSuccess(Response<ResponseBean<QuitBean>> response) {
                ToastUtil.makeText(response.body().data.getMsg());
                EventMessage eventMessage = new EventMessage();
                eventMessage.setType("aftergoods");
                ObServerManager.getInstance().upDate(eventMessage);
                finish();
            }
        });
    }

    /**
     * Feeds the reply's goods rows into lvGoods. The list is held as given, and the adapter never
     * modifies it.
     */
    class AftersaleDetialListViewAdapter extends BaseAdapter {

        private final ArrayList<SubAfterSaleDetialInfo.GoodsListBean> data;
        private Context context;

        public AftersaleDetialListViewAdapter(Context context, ArrayList<SubAfterSaleDetialInfo.GoodsListBean> data) {
            this.context = context;
            this.data = data;
        }


        @Override
        public int getCount() {
            int count = 0;
            if (data != null && data.size() > 0) {
                count = data.size();
            }
            return count;
        }

        @Override
        public Object getItem(int i) {
            return data.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            if (view == null) {
                view = View.inflate(context, R.layout.item_aftersaledetial_list, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Each bind loads the goods image centre-cropped without animation, and falls back to
            // default_square if loading fails.
            Glide.with(context).load(data.get(i).getGoods_image()).apply(new RequestOptions().dontAnimate().centerCrop().error(R.mipmap.default_square)
            ).into(holder.homeImageleft);

            String state = data.get(i).getGoods_refund_state();
            // An empty state clears the text, so a recycled row does not keep the previous row's
            // state.
            if (!TextUtils.isEmpty(state)) {
                holder.homeTextrightState.setText(state);
            } else {
                holder.homeTextrightState.setText("");
            }
            holder.homeTextrightTop.setText(data.get(i).getGoods_name());

            // A new listener is set on every bind so that the click uses the current position i,
            // not the one the recycled view was first built for. The book screen it opens receives
            // the goods id and the activity's packageid field.
            holder.homeTextright.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, BookDetialActivity.class);
                    intent.putExtra("goodid", data.get(i).getGoods_id());
                    intent.putExtra("packageid", packageid);
                    LogUtil.e("goodid", data.get(i).getGoods_id());
                    context.startActivity(intent);
                }
            });


            return view;
        }

        /**
         * Its constructor binds these four fields from the row view passed in.
         */
        class ViewHolder {
            @InjectView(R.id.home_imageleft)
            ImageView homeImageleft;
            @InjectView(R.id.home_textright_top)
            TextView homeTextrightTop;
            @InjectView(R.id.home_textright_state)
            TextView homeTextrightState;
            @InjectView(R.id.home_textright)
            RelativeLayout homeTextright;

            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }
    }


    /**
     * Bound to the title's left icon; closes the screen.
     */
    @OnClick(R.id.iv_title_left)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Asks the question picked in initData. Only the confirm button sends the cancel request;
     * cancelling the dialog does nothing.
     */
    private void showLogoutDialog(final SubAfterSaleDetialInfo data) {
        DialogUtils dialogUtils = new DialogUtils();
        dialogUtils.show(titleContent, this).setHeight(200).setContentGrivate().setExecute(new DialogUtils.ExecuteImpl() {
            @Override
            public void onConfirm() {
                setafterGoods(data);
            }

            @Override
            public void onCancel() {
            }
        });
    }

}
