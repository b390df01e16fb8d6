/*
 * Lists the goods of one order, identified by the `"order_sn"` intent extra, and lets the user
 * check goods, pick a refund reason and add a remark before posting an after-sale request.
 * `onCreate` binds the views and `initUI` wires the clicks; `initData` then fetches the goods list
 * with the stored token. On success `initData` checks every item, sorts the list and hands it to
 * `AftersaleListViewAdapter`, and keeps the reason list for the reason dialog. The checked state
 * lives on each `GoodsInfoBean`, and the row boxes, the select-all box and the commit step all
 * read and write that same list. Commit is allowed only once a reason text is shown; it posts the
 * checked goods as JSON and, on a non-empty reply message, closes the page and posts `"mallorder"`
 * on EventBus.
 */
package com.k12n.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.k12n.R;
import com.k12n.adapter.ReasonRecyclerViewAdapter;
import com.k12n.customview.ListViewForScrollView;
import com.k12n.customview.RoundCornerDialog;
import com.k12n.global.IOConstant;
import com.k12n.parator.SubscribeComparator;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.AfterSaleGoodsListInfo;
import com.k12n.presenter.net.bean.OrderBookInfo;
import com.k12n.presenter.net.bean.ReasonBean;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.net.bean.datainfobean.BaseMsgInfo;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.util.LogUtil;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the click listener for the back icon, the reason row, the remark row and the commit
 * button, dispatching by view id in `onClick`.
 */
public class SubscribeOrdersAfterMarketActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "SubscribeOrdersAfterMarketActivity";
    @InjectView(R.id.tv_titlebar_center)
    TextView tvTitlebarCenter;
    @InjectView(R.id.iv_titlebar_center)
    ImageView ivTitlebarCenter;
    @InjectView(R.id.iv_titlebar_left)
    ImageView ivTitlebarLeft;
    @InjectView(R.id.iv_titlebar_right)
    ImageView ivTitlebarRight;
    @InjectView(R.id.tv_titlebar_left)
    TextView tvTitlebarLeft;
    @InjectView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;
    @InjectView(R.id.btn_commit)
    Button btnCommit;
    @InjectView(R.id.rl_commit)
    RelativeLayout rlCommit;
    @InjectView(R.id.lv_goods)
    ListViewForScrollView lvGoods;
    @InjectView(R.id.tv_reason_key)
    TextView tvReasonKey;
    @InjectView(R.id.iv_arrow_reason)
    ImageView ivArrowReason;
    @InjectView(R.id.tv_reason_value)
    TextView tvReasonValue;
    @InjectView(R.id.rl_reason)
    RelativeLayout rlReason;
    @InjectView(R.id.tv_instruction_key)
    TextView tvInstructionKey;
    @InjectView(R.id.iv_arrow_instruction)
    ImageView ivArrowInstruction;
    @InjectView(R.id.tv_instruction_value)
    TextView tvInstructionValue;
    @InjectView(R.id.rl_instruction)
    RelativeLayout rlInstruction;
    @InjectView(R.id.sv_aftersale)
    ScrollView svAftersale;
    @InjectView(R.id.all_checkbox)
    CheckBox all_checkbox;

    private Context context;
    private Activity activity;
    /**
     * Recomputed by `isCheckAll` on every commit and sent as the `"isCheckedAll"` parameter.
     */
    private boolean isCheckedAll;
    private AftersaleListViewAdapter aftersaleListViewAdapter;
    private ReasonRecyclerViewAdapter reasonListViewAdapter;
    /**
     * Filled from the goods-list response, so it stays null until that request succeeds; it is
     * passed as-is to each new reason dialog adapter.
     */
    private ArrayList<ReasonBean> reason_list;
    /**
     * `onActivityResult` accepts a remark only when this request code comes back together with
     * result code 102.
     */
    private static final int REQUSET_CODE = 101;
    /**
     * After `initRecycleview`, this is the same list object the adapter holds, sorted in place, so
     * the adapter's check toggles are visible here too.
     */
    private ArrayList<AfterSaleGoodsListInfo.GoodsInfoBean> goodsInfo;
    private String token;
    private String order_sn;

    /**
     * Null until the remark page returns a value; sent as `"sale_text"`.
     */
    private String instruction_data;
    private AfterSaleGoodsListInfo data;
    /**
     * Taken from the response's `zsp_id` and passed to the goods detail page as `"packageid"`.
     */
    private String packageid;

    /**
     * dialog 屏蔽返回键
     */
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
            // Consumes only the first back-key event, with repeat count 0, so a back press does
            // not close the dialog; any other key, or a repeated back event, returns false and is
            // handled normally.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            }
        }
    };
    /**
     * Set when the reason dialog's confirm button is pressed; until then it is null and goes out
     * as `"reason_id"` in that state.
     */
    private String choosedReasonId;

    /**
     * Puts the `"order_sn"` extra that `onCreate` reads.
     */
    public static void start(Activity activity, String orderSn) {
        Intent intent = new Intent(activity, SubscribeOrdersAfterMarketActivity.class);
        intent.putExtra("order_sn", orderSn);
        activity.startActivity(intent);
    }

    /**
     * Keeps no selection state of its own: each row's checkbox mirrors `isChecked` on its bean,
     * and toggles write back to that bean.
     */
    class AftersaleListViewAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<AfterSaleGoodsListInfo.GoodsInfoBean> data;

        /**
         * Stores the caller's list reference, not a copy, so changes made through `getData()` or
         * row clicks affect the activity's `goodsInfo`.
         */
        public AftersaleListViewAdapter(Context context, ArrayList<AfterSaleGoodsListInfo.GoodsInfoBean> data) {
            this.context = context;
            this.data = data;

        }

        @Override
        public int getCount() {
            // A null or empty list yields zero rows.
            if (data != null && data.size() > 0) {
                return data.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Returns the live list; the select-all listener changes the flags on it directly.
         */
        public ArrayList<AfterSaleGoodsListInfo.GoodsInfoBean> getData() {
            return data;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the holder stored in the recycled view's tag, so the bound view fields come
            // from `ViewHolder` only once per row view.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_aftersale_list, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Loads the goods image into the row; a failed load shows `default_square`.
            Glide.with(context).load(data.get(position).getGoods_image()).apply(new RequestOptions().dontAnimate().centerCrop()
                    .error(R.mipmap.default_square)).into(holder.homeImageleft);
            String refund_state = data.get(position).getRefund_state();
            // Every branch sets both the checkbox and the status text visibility because row views
            // are recycled; a skipped branch would show the previous row's state. `"0"` shows the
            // box; `"1"`, `"2"` and `"3"` hide it (INVISIBLE keeps its space) and show a status
            // label; any other value, or empty, hides both. These settings change visibility only:
            // `getCheckData` still returns any bean whose flag is true, whatever its
            // `refund_state`.
            if (!TextUtils.isEmpty(refund_state)) {
                if (refund_state.equals("0")) {
                    //可以售后
                    holder.cbCheckbox.setVisibility(View.VISIBLE);
                    holder.homeTextrightState.setVisibility(View.GONE);
                } else if (refund_state.equals("1")) {
                    holder.cbCheckbox.setVisibility(View.INVISIBLE);
                    holder.homeTextrightState.setText("售后中");
                    holder.homeTextrightState.setVisibility(View.VISIBLE);
                } else if (refund_state.equals("2")) {
                    holder.cbCheckbox.setVisibility(View.INVISIBLE);
                    holder.homeTextrightState.setText("售后成功");
                    holder.homeTextrightState.setVisibility(View.VISIBLE);
                } else if (refund_state.equals("3")) {
                    holder.cbCheckbox.setVisibility(View.INVISIBLE);
                    holder.homeTextrightState.setText("售后失败");
                    holder.homeTextrightState.setVisibility(View.VISIBLE);
                } else {
                    holder.cbCheckbox.setVisibility(View.INVISIBLE);
                    holder.homeTextrightState.setVisibility(View.GONE);

                }
            } else {
                holder.cbCheckbox.setVisibility(View.INVISIBLE);
                holder.homeTextrightState.setVisibility(View.GONE);
            }
            holder.homeTextrightTop.setText(data.get(position).getGoods_name());
            holder.homeTextrightButtom.setText(data.get(position).getBrief());

            // Restores the box from the bean, because a recycled view still carries the check
            // state of whatever row it showed before.
            holder.cbCheckbox.setChecked(data.get(position).getIsChecked());
            // A final copy is needed because `holder` is assigned twice, so the anonymous listener
            // cannot capture it directly.
            ViewHolder finalHolder = holder;
            // The listener is replaced on every bind so that `position` refers to the row this
            // view now shows.
            holder.rlCheckbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Flips the bean flag and the box together, then recomputes the select-all box
                    // from all the beans.
                    if (finalHolder.cbCheckbox.isChecked()) {
                        data.get(position).setIsChecked(false);
                        finalHolder.cbCheckbox.setChecked(false);
                    } else {
                        data.get(position).setIsChecked(true);
                        finalHolder.cbCheckbox.setChecked(true);
                    }
                    getIsAllCheckBox();
                }
            });
            // Opens the goods detail page with the row's goods id and the order-wide `packageid`.
            holder.homeTextright.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, BookDetialActivity.class);
                    intent.putExtra("goodid", data.get(position).getGoods_id());
                    intent.putExtra("packageid", packageid);
                    LogUtil.e("goodid", data.get(position).getGoods_id());
                    context.startActivity(intent);

                }
            });

            return convertView;
        }

        class ViewHolder {
            @InjectView(R.id.cb_checkbox)
            CheckBox cbCheckbox;
            @InjectView(R.id.rl_checkbox)
            RelativeLayout rlCheckbox;
            @InjectView(R.id.home_imageleft)
            ImageView homeImageleft;
            @InjectView(R.id.home_textright_top)
            TextView homeTextrightTop;
            @InjectView(R.id.home_textright_buttom)
            TextView homeTextrightButtom;
            @InjectView(R.id.home_textright_state)
            TextView homeTextrightState;
            @InjectView(R.id.home_textright)
            RelativeLayout homeTextright;
            @InjectView(R.id.ll_imageleft)
            RelativeLayout llImageleft;

            /**
             * `ButterKnife.inject` fills the fields declared above from this row view.
             */
            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }

        /**
         * 获取全部选中的数据
         */
        private ArrayList<AfterSaleGoodsListInfo.GoodsInfoBean> getCheckData() {
            // Builds a new list of the beans whose flag is true, in the adapter's sorted order;
            // with nothing checked it is empty.
            ArrayList<AfterSaleGoodsListInfo.GoodsInfoBean> selectedData = new ArrayList<>();
            for (AfterSaleGoodsListInfo.GoodsInfoBean goodsInfoBean : data) {
                if (goodsInfoBean.getIsChecked()) {
                    selectedData.add(goodsInfoBean);
                }
            }
            return selectedData;
        }

        /**
         * 获取总选择框的选中与未选中
         */
        private void getIsAllCheckBox() {
            // Example: flags `[true, false, true]` break at index 1, so the box is unchecked;
            // `[true, true]` leaves it checked. An empty list skips the loop and leaves
            // `isAllChecked` true, so the box ends up checked.
            if (data == null) return;
            boolean isAllChecked = true;
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getIsChecked()) {
                    isAllChecked = true;
                    continue;
                } else {
                    isAllChecked = false;
                    break;
                }
            }
            all_checkbox.setChecked(isAllChecked);
        }

    }

    /**
     * The order is required. `setContentView` must come before `ButterKnife.inject` so the ids
     * exist. Injection must come before `initUI` touches the fields. `context` and `activity` must
     * be set before `initData` uses them for the request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_subscribeorders_aftermarket);

        ButterKnife.inject(this);
        context = this;
        activity = this;
        order_sn = (String) getIntent().getExtras().get("order_sn");
        initUI();
        initData();
    }

    /**
     * Without a stored token no request is sent, but the select-all listener below is still
     * installed.
     */
    private void initData() {
        token = SharedPreferencesUtil.getString(context, "token", "");
        if (token != null && !token.isEmpty()) {
            HttpParams params = new HttpParams();
            params.put("token", token);
            params.put("order_sn", order_sn);

            OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_order&op=get_order_goods_list", this, params, new DialogCallback<ResponseBean<AfterSaleGoodsListInfo>>(activity, true, true) {
                @Override
                public void onSuccess(Response<ResponseBean<AfterSaleGoodsListInfo>> response) {
                    // Keeps the whole response object, then pulls out the package id, the goods
                    // list and the reason list from it.
                    data = response.body().data;
                    packageid = data.getZsp_id();
                    // The cast needs the returned list to actually be an `ArrayList` at run time;
                    // otherwise it throws `ClassCastException`.
                    goodsInfo = (ArrayList<AfterSaleGoodsListInfo.GoodsInfoBean>) data.getGoods_info();
                    // With no goods, no adapter is created. The select-all click then does
                    // nothing, and `getData` returns without sending.
                    if (goodsInfo != null && goodsInfo.size() > 0) {
                        for (int i = 0; i < goodsInfo.size(); i++) {
                            // Every item starts checked, and the select-all box is set to match.
                            goodsInfo.get(i).setIsChecked(true);
                        }
                        all_checkbox.setChecked(true);
                        initRecycleview(goodsInfo);
                    }

                    // Read even when the goods list is empty, so the reason dialog can still show
                    // reasons.
                    reason_list = (ArrayList<ReasonBean>) data.getReason();

                }

                @Override
                public void onReLoading() {
                    super.onReLoading();
                    // Re-runs the whole `initData`, which sends the request again and replaces the
                    // select-all listener with a new one.
                    initData();
                }

            });

        }

        /**
         * 全选功能
         */
        all_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AftersaleListViewAdapter adapter = aftersaleListViewAdapter;
                // A `CheckBox` flips its own state before the click listener runs, so
                // `isChecked()` here is the new state, and it is copied to every bean.
                if (aftersaleListViewAdapter != null && aftersaleListViewAdapter.getData() != null && !aftersaleListViewAdapter.getData().isEmpty()) {
                    for (int i = 0; i < aftersaleListViewAdapter.getData().size(); i++) {
                        aftersaleListViewAdapter.getData().get(i).setIsChecked(all_checkbox.isChecked());
                    }
                    // Rebinds the rows so each row box shows its bean's updated flag.
                    aftersaleListViewAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initReasonAdapter(RecyclerView rl_reason) {

        // A new adapter is created each time the dialog opens, and the confirm button reads the
        // choice from this newest one.
        reasonListViewAdapter = new ReasonRecyclerViewAdapter(this);
        rl_reason.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rl_reason.setAdapter(reasonListViewAdapter);
        reasonListViewAdapter.setData(reason_list);

    }

    /**
     * Sorts the passed list in place with `SubscribeComparator` before showing it, so the caller's
     * list ends up in the same order as the rows.
     */
    private void initRecycleview(ArrayList<AfterSaleGoodsListInfo.GoodsInfoBean> data) {

        /**
         * 首先进行排序
         */
        Collections.sort(data, new SubscribeComparator());
        aftersaleListViewAdapter = new AftersaleListViewAdapter(context, data);
        lvGoods.setAdapter(aftersaleListViewAdapter);
        // Returns the outer scroll view to the top once the list has its adapter.
        svAftersale.smoothScrollTo(0, 0);
    }

    /**
     * Shows the title bar parts this page uses and routes their clicks, and those of the rows and
     * button, to `onClick`.
     */
    private void initUI() {
        ivTitlebarLeft.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setVisibility(View.VISIBLE);
        tvTitlebarRight.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setText("提交售后");

        ivTitlebarLeft.setOnClickListener(this);
        rlReason.setOnClickListener(this);
        rlInstruction.setOnClickListener(this);
        btnCommit.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Cancels pending OkGo requests tagged with this activity, so their callbacks do not run
     * against a finished page.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Only the four views registered in `initUI` reach this switch; any other id falls through
     * with no action.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_titlebar_left:
                finish();
                break;
            case R.id.rl_reason://选择原因
                showRefundReasonDialog();

                break;
            case R.id.btn_commit:
                showSubmitDialog();
                break;
            case R.id.rl_instruction://备注
                toInstructionActivity();
                break;
        }

    }

    /**
     * 退款原因的dialog
     */
    private void showRefundReasonDialog() {
        // Inflates a fresh dialog each time, with its own reason list adapter.
        View viewcancel = View.inflate(context, R.layout.dialog_cancelreason_two_btn, null);
        final RoundCornerDialog dialogcancel = new RoundCornerDialog(context, 0, 0, viewcancel, R.style.RoundCornerDialog);

        TextView tv_message = (TextView) viewcancel.findViewById(R.id.tv_message);
        RecyclerView rl_reason = (RecyclerView) viewcancel.findViewById(R.id.rl_reason);
        TextView tv_source_confirm = (TextView) viewcancel.findViewById(R.id.tv_logout_confirm);
        TextView tv_cancel_button = (TextView) viewcancel.findViewById(R.id.tv_logout_cancel);

        tv_message.setText("请选择退款原因");
        //原因适配器
        initReasonAdapter(rl_reason);
        //显示dialog
        dialogcancel.show();
        //dialog的屏幕外点击无效
        dialogcancel.setCanceledOnTouchOutside(false);
        //监听dialog的回退键事件
        dialogcancel.setOnKeyListener(keylistener);
        //对话框中的点击事件
        //确定按钮
        tv_source_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //退货选择的id和退货的原因详情
                choosedReasonId = reasonListViewAdapter.getChoosedReasonId();
                // Stores the reason id for `commitData` and shows the reason text in the row.
                // `showSubmitDialog` later checks that text, not the id, to decide whether a
                // reason was picked.
                String reasonDetail = reasonListViewAdapter.getChoosedReasonDetail();
                tvReasonValue.setText(reasonDetail);
                LogUtil.e("choosedReasonId", choosedReasonId);
                dialogcancel.dismiss();
            }
        });
        //取消按钮
        tv_cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogcancel.dismiss();
            }
        });


    }

    /**
     * 提交dialog
     */
    private void showSubmitDialog() {
        // An empty reason text shows a toast and stops before any dialog is built.
        if (tvReasonValue.getText().toString().isEmpty()) {
            ToastUtil.makeText("请选择退款原因");
            return;
        }
        View viewcancel = View.inflate(context, R.layout.dialog_two_btn, null);
        final RoundCornerDialog dialogcancel = new RoundCornerDialog(context, 0, 0, viewcancel, R.style.RoundCornerDialog);
        //显示dialog
        dialogcancel.show();
        //dialog的屏幕外点击无效
        dialogcancel.setCanceledOnTouchOutside(false);
        //监听dialog的回退键事件
        dialogcancel.setOnKeyListener(keylistener);


        TextView tv_message = (TextView) viewcancel.findViewById(R.id.tv_message);
        // The cast requires `tv_message`'s parent in `dialog_two_btn` to be a `RelativeLayout`.
        // The height and margins below are raw pixels, not dp.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tv_message.getLayoutParams();
        params.height = 200;
        params.leftMargin = 15;
        params.rightMargin = 15;
        tv_message.setLayoutParams(params);
        tv_message.setGravity(Gravity.CENTER);

        TextView tv_source_confirm = (TextView) viewcancel.findViewById(R.id.tv_logout_confirm);
        TextView tv_cancel_button = (TextView) viewcancel.findViewById(R.id.tv_logout_cancel);

        tv_message.setText("确定要提交吗？");
        //对话框中的点击事件

        tv_source_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the request starts; `getData` may still return
                // without sending when there is no goods adapter.
                dialogcancel.dismiss();
                getData();
            }
        });

        tv_cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogcancel.dismiss();
            }
        });

    }

    /**
     * remarkData is null if the remark page never returned a value. Nothing is sent while no goods
     * adapter exists.
     */
    private void getData() {
        String remarkData = instruction_data;
        if (aftersaleListViewAdapter == null) {
            return;
        }
        // The list can be empty if the user unchecked everything; `commitData` still posts, with
        // `"[]"` as `goods_info`.
        ArrayList<AfterSaleGoodsListInfo.GoodsInfoBean> checkData = aftersaleListViewAdapter.getCheckData();

        commitData(remarkData, checkData);
    }


    /**
     * Re-reads the token from preferences rather than reusing the field, so an empty token is sent
     * as it is stored.
     */
    private void commitData(String remarkData, ArrayList<AfterSaleGoodsListInfo.GoodsInfoBean> checkData) {
        token = SharedPreferencesUtil.getString(context, "token", "");
        // `goodsInfo` is the adapter's own list, so the result reflects the row toggles.
        isCheckedAll = isCheckAll(goodsInfo);
        List<OrderBookInfo> goodsList = new ArrayList<>();
        // Example: two checked beans produce a two-element list of `OrderBookInfo(goods_id, num)`,
        // which Gson turns into a JSON array of two objects.
        for (int i = 0; i < checkData.size(); i++) {
            String goods_id = checkData.get(i).getGoods_id();
            String num = checkData.get(i).getNum();
            OrderBookInfo orderBookInfo = new OrderBookInfo(goods_id, num);
            goodsList.add(orderBookInfo);
        }
        Gson gson = new Gson();
        String json = gson.toJson(goodsList);
        LogUtil.e("goods_info", json);

        HttpParams params = new HttpParams();
        params.put("order_sn", order_sn);
        params.put("token", token);
        params.put("sale_text", remarkData);
        params.put("reason_id", choosedReasonId);
        //goods_info
        params.put("goods_info", json);
        //isCheckedAll
        params.put("isCheckedAll", isCheckedAll);

        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_order&op=order_sale", SubscribeOrdersAfterMarketActivity.this, params,
                new DialogCallback<ResponseBean<BaseMsgInfo>>(SubscribeOrdersAfterMarketActivity.this, false, false) {
                    @Override
                    public void onSuccess(Response<ResponseBean<BaseMsgInfo>> response) {
                        // Only a non-empty reply message closes the page and posts `"mallorder"`;
                        // with an empty message the page stays open and nothing is shown.
                        BaseMsgInfo body = response.body().data;
                        String msg = body.getMsg();
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.makeText(context, msg);
                            finish();
                            EventBus.getDefault().post("mallorder");
                        }
                    }
                });
    }

    /**
     * Writes the field as a side effect and returns it. Example: `[true, true]` gives true, and
     * `[true, false]` sets false at index 1 and stops. An empty list skips the loop and returns
     * whatever the field already held.
     */
    private boolean isCheckAll(ArrayList<AfterSaleGoodsListInfo.GoodsInfoBean> goodsInfo) {
        for (int i = 0; i < goodsInfo.size(); i++) {
            if (!goodsInfo.get(i).getIsChecked()) {
                isCheckedAll = false;
                break;
            }
            isCheckedAll = true;
        }
        return isCheckedAll;
    }

    /**
     * 备注页面
     */
    private void toInstructionActivity() {
        // The remark page's result comes back through `onActivityResult` under `REQUSET_CODE`.
        Intent intent = new Intent(this, InstructionActivity.class);
        startActivityForResult(intent, REQUSET_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //接受到备注页面的修改后的备注数据
        if (requestCode == REQUSET_CODE && resultCode == 102) {
            // Any other result code, or a null intent, keeps the earlier remark.
            if (data != null) {
                // Saves the remark for `commitData` to send as `"sale_text"`, and shows it in the
                // remark row.
                instruction_data = (String) data.getExtras().get("instruction_data");
                tvInstructionValue.setText(instruction_data);

            }
        }

    }

}
