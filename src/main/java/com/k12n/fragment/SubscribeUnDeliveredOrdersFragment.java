/*
 * Loads the user's order list (posted with order_type "20") into a vertical RecyclerView each time
 * the fragment resumes, and switches between list, empty and error states by toggling view
 * visibility. Cancel and refund taps from the list adapter open a dialog where the user picks a
 * reason. Confirming posts the order serial number, the chosen reason id and the stored token. A
 * non-empty server message is toasted and the list is reloaded. Every request is tagged with this
 * fragment so onDestroy can cancel pending ones, and the injected views are cleared when the view
 * is destroyed.
 */
package com.k12n.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.k12n.R;
import com.k12n.adapter.ReasonRecyclerViewAdapter;
import com.k12n.adapter.UnDeliveredRecyclerViewAdapter;
import com.k12n.customview.RecycleViewDivider;
import com.k12n.customview.RoundCornerDialog;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.MyUnCompleteOrderInfo;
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
import java.util.List;

/**
 * 订阅未收货
 */
public class SubscribeUnDeliveredOrdersFragment extends Fragment {

    /**
     * These view fields are filled by ButterKnife.inject in onCreateView and set to null by
     * ButterKnife.reset, so code that runs after the view is gone must null-check them.
     */
    @InjectView(R.id.rv_allorderslist)
    RecyclerView rvAllorderslist;
    @InjectView(R.id.iv_noorder)
    ImageView ivNoorder;
    @InjectView(R.id.tv_noorder)
    TextView tvNoorder;
    @InjectView(R.id.rl_noorder)
    RelativeLayout rlNoorder;
    @InjectView(R.id.iv_orderloading)
    ImageView ivOrderloading;
    @InjectView(R.id.rl_loading)
    RelativeLayout rlLoading;
    /**
     * Set in onCreate, which runs before onCreateView, so it is already available when the layout
     * and dialogs are inflated.
     */
    private Context context;
    private UnDeliveredRecyclerViewAdapter unDeliveredRecyclerViewAdapter;
    /**
     * Re-read from SharedPreferences before every request, so a login or logout elsewhere is
     * picked up on the next call.
     */
    private String token;
    /**
     * Replaced each time a reason dialog opens. Confirm handlers read the field, so they get the
     * adapter of the dialog opened most recently.
     */
    private ReasonRecyclerViewAdapter reasonListViewAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the fragment container is not used as the root when the
        // layout is built.
        View view = View.inflate(context, R.layout.fragment_uncompleteorders, null);
        // Must run before onViewCreated, because initAdapter dereferences the injected
        // RecyclerView.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Runs every time a view is created, so a recreated view gets a fresh adapter and
        // listeners on its new RecyclerView.
        initAdapter();
        super.onViewCreated(view, savedInstanceState);

    }

    private void initAdapter() {
        unDeliveredRecyclerViewAdapter = new UnDeliveredRecyclerViewAdapter(context);
        rvAllorderslist.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rvAllorderslist.setAdapter(unDeliveredRecyclerViewAdapter);
        rvAllorderslist.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.VERTICAL, 16, 0xFF333333));
        // The adapter only reports which order was tapped. The fragment builds the reason dialog
        // and sends the request.
        unDeliveredRecyclerViewAdapter.setOnRefundListener(new UnDeliveredRecyclerViewAdapter.OnRefundListener() {
            @Override
            public void OnRefund(MyUnCompleteOrderInfo myCompleteorderinfo) {
                showRefundReasonDialog(myCompleteorderinfo);
            }
        });
        unDeliveredRecyclerViewAdapter.setOnCancelListener(new UnDeliveredRecyclerViewAdapter.OnCancelListener() {

            @Override
            public void OnCancel(MyUnCompleteOrderInfo myCompleteorderinfo) {
                showCancleReasonDialog(myCompleteorderinfo);
            }
        });
    }

    // Swallows the first back-key press so the dialogs cannot be dismissed with it
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // onKey is called for both the down and up events of a back press, and both have
            // repeat count 0, so both are consumed. Held-down repeats and all other keys return
            // false and pass through.
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                return true;
            } else
                return false;
        }
    };

    /**
     * Builds the refund dialog from the shared reason layout and lists the order's own reasons.
     * Confirm posts the refund with the selected reason id, and the cancel button only closes the
     * dialog.
     */
    private void showRefundReasonDialog(MyUnCompleteOrderInfo myUnDeliveredOrderInfoData) {
        //1.创建一个自定义view
        View view2 = View.inflate(context, R.layout.dialog_cancelreason_two_btn, null);
        //2.创建自定义的dialog
        final RoundCornerDialog roundCornerDialog = new RoundCornerDialog(context, 0, 0, view2, R.style.RoundCornerDialog);
        TextView tv_message = view2.findViewById(R.id.tv_message);
        RecyclerView rl_reason = view2.findViewById(R.id.rl_reason);
        TextView tv_logout_confirm = view2.findViewById(R.id.tv_logout_confirm);
        TextView tv_logout_cancel = view2.findViewById(R.id.tv_logout_cancel);
        tv_message.setText("请选择退款原因");
        // Held in a final local so the click listener can still use it after this method returns.
        final String order_sn = myUnDeliveredOrderInfoData.getOrder_sn();
        // The cast requires getReason to return an ArrayList at runtime. Any other List type
        // throws ClassCastException before the dialog is shown.
        ArrayList<ReasonBean> reason = (ArrayList<ReasonBean>) myUnDeliveredOrderInfoData.getReason();
        initReasonAdapter(rl_reason, reason);
        // With outside touches disabled and the back press swallowed by keylistener, only the two
        // buttons can close this dialog.
        roundCornerDialog.show();
        roundCornerDialog.setCanceledOnTouchOutside(false);
        roundCornerDialog.setOnKeyListener(keylistener);
        tv_logout_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String choosedReasonId = reasonListViewAdapter.getChoosedReasonId();
                LogUtil.e("choosedReasonId", choosedReasonId);

                // The request is sent first and the dialog closes immediately. The result arrives
                // later through the request callback, which toasts and reloads the list.
                refundOrder(order_sn, choosedReasonId);
                roundCornerDialog.dismiss();

            }
        });
        tv_logout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roundCornerDialog.dismiss();

            }
        });

    }

    /**
     * Creates a new reason adapter for the dialog's list and stores it in the shared field, so the
     * dialog's confirm button reads its selection from this adapter.
     */
    private void initReasonAdapter(RecyclerView rl_reason, ArrayList<ReasonBean> reason) {
        reasonListViewAdapter = new ReasonRecyclerViewAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rl_reason.setLayoutManager(linearLayoutManager);
        rl_reason.setAdapter(reasonListViewAdapter);
        reasonListViewAdapter.setData(reason);
    }


    /**
     * Works the same way as the refund reason dialog, but shows the cancel prompt and sends the
     * reason to the cancel endpoint.
     */
    private void showCancleReasonDialog(MyUnCompleteOrderInfo myUnDeliveredOrderInfoData) {
        //1.创建一个自定义view
        View view = View.inflate(context, R.layout.dialog_cancelreason_two_btn, null);
        //2.创建自定义的dialog
        final RoundCornerDialog roundCornerDialog = new RoundCornerDialog(context, 0, 0, view, R.style.RoundCornerDialog);
        TextView tv_message = view.findViewById(R.id.tv_message);
        RecyclerView rl_reason = view.findViewById(R.id.rl_reason);
        TextView tv_logout_confirm = view.findViewById(R.id.tv_logout_confirm);
        TextView tv_logout_cancel = view.findViewById(R.id.tv_logout_cancel);
        tv_message.setText("请选择取消订单的原因");
        // Captured before the dialog opens, so a later change to the adapter's list does not
        // change which order the click targets.
        final String order_sn = myUnDeliveredOrderInfoData.getOrder_sn();
        ArrayList<ReasonBean> reason = (ArrayList<ReasonBean>) myUnDeliveredOrderInfoData.getReason();
        initReasonAdapter(rl_reason, reason);
        roundCornerDialog.show();
        roundCornerDialog.setCanceledOnTouchOutside(false);
        roundCornerDialog.setOnKeyListener(keylistener);

        tv_logout_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String choosedReasonId = reasonListViewAdapter.getChoosedReasonId();
                LogUtil.e("choosedReasonId", choosedReasonId);

                cancleOrder(order_sn, choosedReasonId);
                roundCornerDialog.dismiss();
            }
        });

        tv_logout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roundCornerDialog.dismiss();

            }
        });


    }

    /**
     * Asks a plain yes/no refund question with no reason list. The message view is resized in
     * code: height 200 and side margins 15, in pixels because LayoutParams fields are pixel
     * values.
     */
    private void showRefundDialog(String order_sn) {
        View view = View.inflate(context, R.layout.dialog_two_btn, null);
        final RoundCornerDialog roundCornerDialog = new RoundCornerDialog(context, 0, 0, view, R.style.RoundCornerDialog);
        roundCornerDialog.show();

        roundCornerDialog.setCanceledOnTouchOutside(false);
        roundCornerDialog.setOnKeyListener(keylistener);
        TextView tv_message = view.findViewById(R.id.tv_message);
        // The cast requires tv_message to be a direct child of a RelativeLayout in dialog_two_btn,
        // or it throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_message.getLayoutParams();
        layoutParams.height = 200;
        layoutParams.leftMargin = 15;
        layoutParams.rightMargin = 15;
        tv_message.setLayoutParams(layoutParams);
        tv_message.setGravity(Gravity.CENTER);

        TextView tv_logout_confirm = view.findViewById(R.id.tv_logout_confirm);
        TextView tv_logout_cancel = view.findViewById(R.id.tv_logout_cancel);
        tv_message.setText("确定要申请退款吗？");

        tv_logout_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the dialog closes before the request is sent, the reverse of the order used
                // in the reason dialogs.
                roundCornerDialog.dismiss();
                refundOrder(order_sn);
            }
        });

        tv_logout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roundCornerDialog.dismiss();
            }
        });
    }

    /**
     * Same layout adjustments as the plain refund dialog, but the confirm button sends a cancel
     * request without a reason id.
     */
    private void showCancleDialog(String order_sn) {
        View view = View.inflate(context, R.layout.dialog_two_btn, null);
        final RoundCornerDialog roundCornerDialog = new RoundCornerDialog(context, 0, 0, view, R.style.RoundCornerDialog);
        roundCornerDialog.show();

        roundCornerDialog.setCanceledOnTouchOutside(false);
        roundCornerDialog.setOnKeyListener(keylistener);
        TextView tv_message = view.findViewById(R.id.tv_message);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_message.getLayoutParams();
        layoutParams.height = 200;
        layoutParams.leftMargin = 15;
        layoutParams.rightMargin = 15;
        tv_message.setLayoutParams(layoutParams);
        tv_message.setGravity(Gravity.CENTER);

        TextView tv_logout_confirm = view.findViewById(R.id.tv_logout_confirm);
        TextView tv_logout_cancel = view.findViewById(R.id.tv_logout_cancel);
        tv_message.setText("确定要取消订单吗？");

        tv_logout_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roundCornerDialog.dismiss();
                cancleOrder(order_sn);
            }
        });

        tv_logout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roundCornerDialog.dismiss();
            }
        });
    }

    /**
     * Posts only the serial number and token to the cancel endpoint. Passing this fragment as the
     * tag lets onDestroy cancel the request.
     */
    private void cancleOrder(String order_sn) {
        token = SharedPreferencesUtil.getString(context, "token", "");
        HttpParams params = new HttpParams();
        params.put("order_sn", order_sn);
        params.put("token", token);
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_order&op=order_cancel", SubscribeUnDeliveredOrdersFragment.this, params, new DialogCallback<ResponseBean<BaseMsgInfo>>(getActivity(), false, false) {
            @Override
            public void onSuccess(Response<ResponseBean<BaseMsgInfo>> response) {
                // Assumes the body and its data are present. If the message is empty, nothing is
                // toasted and the list is not reloaded.
                BaseMsgInfo data = response.body().data;
                String msg = data.getMsg();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.makeText(context, msg);
                    initData();
                }
            }
        });
    }

    /**
     * Same request as the one-argument overload, plus reason_id taken from the reason adapter's
     * selection.
     */
    private void cancleOrder(String order_sn, String choosedReasonId) {
        token = SharedPreferencesUtil.getString(context, "token", "");
        HttpParams params = new HttpParams();
        params.put("order_sn", order_sn);
        params.put("reason_id", choosedReasonId);
        params.put("token", token);
        // The reload in the success callback runs through initData, which re-reads the token and
        // returns early if it is empty.
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_order&op=order_cancel", SubscribeUnDeliveredOrdersFragment.this, params, new DialogCallback<ResponseBean<BaseMsgInfo>>(getActivity(), false, false) {
            @Override
            public void onSuccess(Response<ResponseBean<BaseMsgInfo>> response) {
                BaseMsgInfo data = response.body().data;
                String msg = data.getMsg();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.makeText(context, msg);
                    initData();
                }
            }
        });
    }

    /**
     * Posts to the refund endpoint with a fixed refund_state of "2" and no reason id. A non-empty
     * server message triggers a toast and a reload.
     */
    private void refundOrder(String order_sn) {
        token = SharedPreferencesUtil.getString(context, "token", "");
        HttpParams params = new HttpParams();
        params.put("order_sn", order_sn);
        params.put("token", token);
        params.put("refund_state", "2");
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_order&op=order_refund", SubscribeUnDeliveredOrdersFragment.this, params, new DialogCallback<ResponseBean<BaseMsgInfo>>(getActivity(), false, false) {
            @Override
            public void onSuccess(Response<ResponseBean<BaseMsgInfo>> response) {
                BaseMsgInfo data = response.body().data;
                String msg = data.getMsg();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.makeText(context, msg);
                    initData();
                }

            }
        });
    }

    /**
     * Same as the refund overload above, with reason_id added. This is the call made by the refund
     * reason dialog's confirm button.
     */
    private void refundOrder(String order_sn, String choosedReasonId) {
        token = SharedPreferencesUtil.getString(context, "token", "");
        HttpParams params = new HttpParams();
        params.put("order_sn", order_sn);
        params.put("reason_id", choosedReasonId);
        params.put("token", token);
        params.put("refund_state", "2");
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_order&op=order_refund", SubscribeUnDeliveredOrdersFragment.this, params, new DialogCallback<ResponseBean<BaseMsgInfo>>(getActivity(), false, false) {
            @Override
            public void onSuccess(Response<ResponseBean<BaseMsgInfo>> response) {
                BaseMsgInfo data = response.body().data;
                String msg = data.getMsg();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.makeText(context, msg);
                    initData();
                }

            }
        });
    }

    /**
     * Fetches the order list and chooses the screen state. No request is sent when the stored
     * token is empty, so the views keep whatever state they had.
     */
    private void initData() {
        token = SharedPreferencesUtil.getString(context, "token", "");
        if (token == null || token.isEmpty()) {
            return;
        }
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("order_type", "20");
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_order&op=new_order_list", SubscribeUnDeliveredOrdersFragment.this, params, new DialogCallback<ResponseBean<List<MyUnCompleteOrderInfo>>>(getActivity(), false, false) {
            @Override
            public void onSuccess(Response<ResponseBean<List<MyUnCompleteOrderInfo>>> response) {
                List<MyUnCompleteOrderInfo> data = response.body().data;

                // A null or empty list shows the "no orders" state and leaves the adapter's
                // earlier data in place, just hidden.
                if (data == null || data.size() <= 0) {
                    showNoOrder();
                    return;
                }
                // Shows the list before handing over the new data. The adapter receives the
                // server's list directly.
                hiddenNoOrder();
                unDeliveredRecyclerViewAdapter.setData(data);
            }

            @Override
            public void onError(Response<ResponseBean<List<MyUnCompleteOrderInfo>>> response) {
                // The base callback's error handling runs first, and then the error text is shown
                // in the empty-state area.
                super.onError(response);
                showError();
            }
        });

    }

    /**
     * Hides the loading and empty panels and shows the list. Each field is null-checked because a
     * network callback can arrive after ButterKnife.reset.
     */
    public void hiddenNoOrder() {
        if (rlLoading != null)
            rlLoading.setVisibility(View.GONE);
        if (rlNoorder != null)
            rlNoorder.setVisibility(View.GONE);
        if (rvAllorderslist != null)
            rvAllorderslist.setVisibility(View.VISIBLE);

    }

    public void showError() {
        if (rlLoading != null)
            rlLoading.setVisibility(View.GONE);
        if (rvAllorderslist != null)
            rvAllorderslist.setVisibility(View.GONE);
        if (rlNoorder != null) {
            // tvNoorder is used inside the rlNoorder check without its own check. Both are set and
            // reset together by the injector.
            tvNoorder.setText("呀！网络忙，请稍后再试");
            rlNoorder.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // This is the only place a load starts on its own, so the list refreshes on first display
        // and every time the fragment returns to the foreground.
        initData();
    }

    /**
     * Hides both the loading panel and the list, then reuses the shared empty-state panel with the
     * "no orders" text.
     */
    public void showNoOrder() {
        if (rlLoading != null)
            rlLoading.setVisibility(View.GONE);
        if (rvAllorderslist != null)
            rvAllorderslist.setVisibility(View.GONE);
        if (rlNoorder != null) {
            tvNoorder.setText("暂无订单");
            rlNoorder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The view fields are cleared here, so they do not keep the old view once it is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null checks in hiddenNoOrder, showError and showNoOrder depend on this reset when a
        // request finishes after the view is gone.
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any request still pending that was posted with this fragment as its tag, so its
        // callbacks do not run.
        OkGo.getInstance().cancelTag(this);
        // Sets the view fields to null again. They are already null if onDestroyView ran first.
        ButterKnife.reset(this);
    }
}
