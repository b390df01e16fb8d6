/*
 * Shows the order list for the token stored in shared preferences, and lets the user cancel,
 * refund or delete an order. Once ButterKnife has bound the layout, initAdapter connects the list
 * adapter's cancel, refund and delete callbacks to dialogs. A confirmed dialog posts to the order
 * API with the stored token, shows the server's message and reloads the list through initData; for
 * cancel and refund this happens only when that message is non-empty. initData also runs on every
 * onResume and switches the screen between the list and a panel for no orders or errors. Replies
 * can arrive after onDestroyView has nulled the views, so the panel methods check for null, and
 * onDestroy cancels the OkGo requests tagged with this fragment.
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
import com.k12n.adapter.AllOrdersRecyclerViewAdapter;
import com.k12n.adapter.ReasonRecyclerViewAdapter;
import com.k12n.customview.RecycleViewDivider;
import com.k12n.customview.RoundCornerDialog;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.MyOrderInfo;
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
 * 我的订单界面
 */

public class SubscribeAllOrdersFragment extends Fragment {

    /**
     * These views are bound by ButterKnife.inject in onCreateView and set back to null by
     * ButterKnife.reset in onDestroyView, so methods that can run from a network reply check them for
     * null first.
     */
    @InjectView(R.id.rv_allorderslist)
    RecyclerView rvAllorderslist;
    @InjectView(R.id.iv_orderloading)
    ImageView ivOrderloading;
    @InjectView(R.id.rl_loading)
    RelativeLayout rlLoading;

    /**
     * Set from getActivity() in onCreate, before onCreateView inflates with it. Every dialog,
     * toast and preference read uses it.
     */
    private Context context;
    /**
     * Rebuilt in initAdapter each time the view is created. The list reply of initData clears it
     * and fills it again.
     */
    private AllOrdersRecyclerViewAdapter alllOrdersRecyclerViewAdapter;
    /**
     * Read again from shared preferences before each request instead of being kept. initData sends
     * nothing when it is null or empty.
     */
    private String token;
    /**
     * Replaced each time a reason dialog opens. The OK handler reads this field only when clicked,
     * so it always asks the adapter of the reason dialog opened most recently.
     */
    private ReasonRecyclerViewAdapter reasonListViewAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the activity context and a null root, so the view is not attached here and
        // the root's layout_ attributes from the XML are not applied.
        View view = View.inflate(context, R.layout.fragment_allorders, null);
        // Must bind before onViewCreated, because initAdapter dereferences rvAllorderslist without
        // a null check.
        ButterKnife.inject(this, view);




        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Runs after inject, so the list view exists. A new adapter and divider are set up for
        // every view this fragment creates.
        initAdapter();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the orders each time the fragment resumes, so coming back from another screen
        // shows the current server state. It passes false as the show flag to DialogCallback.
        initData(false);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();

    }

    /**
     * Together these form the panel shown instead of the list. tvNoorder switches between the
     * no-order text and the network-busy text.
     */
    @InjectView(R.id.iv_noorder)
    ImageView ivNoorder;
    @InjectView(R.id.tv_noorder)
    TextView tvNoorder;
    @InjectView(R.id.rl_noorder)
    RelativeLayout rlNoorder;

    /**
     * 初始化RecyclerView的适配器
     */
    private void initAdapter() {
        alllOrdersRecyclerViewAdapter = new AllOrdersRecyclerViewAdapter(getActivity());
        rvAllorderslist.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        //给RecyclerView设置适配器
        rvAllorderslist.setAdapter(alllOrdersRecyclerViewAdapter);
        // Each addItemDecoration call adds one more divider. Keeping it here means it runs once
        // per created view.
        rvAllorderslist.addItemDecoration(new RecycleViewDivider(
                context, LinearLayoutManager.VERTICAL, 16, 0xFF333333));

        // Cancel and refund open dialogs that take their reason choices from the order bean.
        // Delete gets only the order number and opens a plain yes/no dialog.
        alllOrdersRecyclerViewAdapter.setOnCancelListener(new AllOrdersRecyclerViewAdapter.OnCancelListener() {
            @Override
            public void OnCancel(MyOrderInfo bean) {
                showCancleReasonDialog(bean);
            }
        });

        alllOrdersRecyclerViewAdapter.setOnRefundListener(new AllOrdersRecyclerViewAdapter.OnRefundListener() {
            @Override
            public void OnRefund(MyOrderInfo bean) {
                showRefundReasonDialog(bean);
            }
        });

        alllOrdersRecyclerViewAdapter.setOnDeleteListener(new AllOrdersRecyclerViewAdapter.OnDeleteListener() {
            @Override
            public void OnDelete(String order_sn) {
                showDeleteDialog(order_sn);
            }
        });
    }

    /**
     * Reports a back key event whose repeat count is 0 as handled, so the dialog's default back
     * handling does not run for it. The dialogs that use this listener therefore close only
     * through their buttons.
     */
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                return true;
            }
            return false;
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null while the fragment lives on. Any later network
        // callback must go through the null-checked panel methods.
        ButterKnife.reset(this);
    }

    private void initData(boolean show) {
        // With no stored token, the empty default makes the method return before building a
        // request. The screen then stays as it was.
        token = SharedPreferencesUtil.getString(context, "token", "");
        if (token == null || token.isEmpty()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", token);
        // Sends a fixed order_type of "50" with the token.
        httpParams.put("order_type", "50");
        // Passes the fragment itself to postRequest. onDestroy cancels the OkGo requests tagged
        // with this fragment.
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_order&op=new_order_list", this, httpParams, new DialogCallback<ResponseBean<List<MyOrderInfo>>>(getActivity(), show, false) {
            @Override
            public void onSuccess(Response<ResponseBean<List<MyOrderInfo>>> response) {
                List<MyOrderInfo> datas = response.body().data;
                // If the reply has null or [] data, the "暂无订单" (no orders) panel appears and the
                // adapter keeps its old rows. If it has two orders, the panel is hidden, the
                // adapter is cleared and then given those two.
                if (datas == null || datas.size() <= 0) {
                    showNoOrder();
                    return;
                }
                hiddenNoOrder();
                alllOrdersRecyclerViewAdapter.clear();
                alllOrdersRecyclerViewAdapter.setData(datas);
            }

            @Override
            public void onError(Response<ResponseBean<List<MyOrderInfo>>> response) {
                // DialogCallback's own error handling runs first. Then the panel shows the
                // network-busy message, "呀！网络忙，请稍后再试".
                super.onError(response);
                showError();
            }
        });
    }

    /**
     * Posts order_sn and token to order_cancel without a reason id. The list reloads only when the
     * reply has a non-empty message; an empty message leaves the shown rows as they are.
     */
    private void cancleOrder(String order_sn) {
        token = SharedPreferencesUtil.getString(context, "token", "");
        HttpParams httpParams = new HttpParams();
        httpParams.put("order_sn", order_sn);
        httpParams.put("token", token);
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_order&op=order_cancel", this, httpParams, new DialogCallback<ResponseBean<BaseMsgInfo>>(getActivity(), false, false) {
            @Override
            public void onSuccess(Response<ResponseBean<BaseMsgInfo>> response) {
                // Reads the message from the reply's data object, which this code expects to be
                // present.
                String msg = response.body().data.getMsg();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.makeText(context, msg);
                    initData(false);
                }
            }
        });
    }

    /**
     * Posts order_sn and token to order_del. The list reloads after every successful reply, with
     * or without a message.
     */
    private void deleteOrder(String order_sn) {
        token = SharedPreferencesUtil.getString(context, "token", "");
        HttpParams httpParams = new HttpParams();
        httpParams.put("order_sn", order_sn);
        httpParams.put("token", token);
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_order&op=order_del", this, httpParams, new DialogCallback<ResponseBean<BaseMsgInfo>>(getActivity(), false, false) {
            @Override
            public void onSuccess(Response<ResponseBean<BaseMsgInfo>> response) {
                String msg = response.body().data.getMsg();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.makeText(context, msg);
                }
                initData(false);
            }
        });
    }

    /**
     * Same as deleteOrder, except it posts to order_refund and adds refund_state fixed at "2". The
     * list reloads on every successful reply.
     */
    private void refundOrder(String order_sn) {
        token = SharedPreferencesUtil.getString(context, "token", "");
        HttpParams httpParams = new HttpParams();
        httpParams.put("order_sn", order_sn);
        httpParams.put("token", token);
        httpParams.put("refund_state", "2");
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_order&op=order_refund", this, httpParams, new DialogCallback<ResponseBean<BaseMsgInfo>>(getActivity(), false, false) {
            @Override
            public void onSuccess(Response<ResponseBean<BaseMsgInfo>> response) {
                String msg = response.body().data.getMsg();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.makeText(context, msg);
                }
                initData(false);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the OkGo requests tagged with this fragment, so replies still pending are not
        // delivered once the fragment is destroyed.
        OkGo.getInstance().cancelTag(this);
        ButterKnife.reset(this);
    }

    /**
     * Puts a new ReasonRecyclerViewAdapter on the dialog's list and stores it in
     * reasonListViewAdapter. This is how the OK handler can later ask it for the reason the user
     * picked.
     */
    private void initReasonAdapter(RecyclerView rl_reason, ArrayList<ReasonBean> reason) {
        reasonListViewAdapter = new ReasonRecyclerViewAdapter(getActivity());
        rl_reason.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        //给RecyclerView设置适配器
        rl_reason.setAdapter(reasonListViewAdapter);
        reasonListViewAdapter.setData(reason);
    }

    private void showCancleReasonDialog(MyOrderInfo bean) {
        View view = View.inflate(context, R.layout.dialog_cancelreason_two_btn, null);
        final RoundCornerDialog roundCornerDialog = new RoundCornerDialog(context, 0, 0, view, R.style.RoundCornerDialog);
        TextView tv_message = (TextView) view.findViewById(R.id.tv_message);
        RecyclerView rl_reason = (RecyclerView) view.findViewById(R.id.rl_reason);
        TextView btnOK = (TextView) view.findViewById(R.id.tv_logout_confirm);
        TextView btnCancel = (TextView) view.findViewById(R.id.tv_logout_cancel);
        tv_message.setText("请选择取消订单的原因");
        String order_sn = bean.getOrder_sn();
        // The cast requires the order's reason list to be an ArrayList.
        initReasonAdapter(rl_reason, (ArrayList<ReasonBean>) bean.getReason());
        // Shows the dialog and then turns off outside touch and applies keylistener. From then on,
        // only the two buttons close it.
        roundCornerDialog.show();
        roundCornerDialog.setCanceledOnTouchOutside(false);
        roundCornerDialog.setOnKeyListener(keylistener);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reason id is read when OK is pressed, from the current selection in the
                // reason list. It is logged and sent along with order_sn, and only then is the
                // dialog dismissed.
                String choosedReasonId = reasonListViewAdapter.getChoosedReasonId();
                LogUtil.e("choosedReasonId",choosedReasonId);
                cancleOrder(order_sn, choosedReasonId);
                roundCornerDialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                roundCornerDialog.dismiss();
            }
        });
    }

    /**
     * Same layout and flow as the cancel reason dialog, with the refund prompt "请选择退款原因". OK sends
     * the picked reason through the two-argument refundOrder.
     */
    private void showRefundReasonDialog(MyOrderInfo bean) {
        View view = View.inflate(context, R.layout.dialog_cancelreason_two_btn, null);
        final RoundCornerDialog roundCornerDialog = new RoundCornerDialog(context, 0, 0, view, R.style.RoundCornerDialog);
        TextView tv_message = (TextView) view.findViewById(R.id.tv_message);
        RecyclerView rl_reason = (RecyclerView) view.findViewById(R.id.rl_reason);
        TextView btnOK = (TextView) view.findViewById(R.id.tv_logout_confirm);
        TextView btnCancel = (TextView) view.findViewById(R.id.tv_logout_cancel);
        tv_message.setText("请选择退款原因");
        String order_sn = bean.getOrder_sn();
        initReasonAdapter(rl_reason, (ArrayList<ReasonBean>) bean.getReason());
        roundCornerDialog.show();
        roundCornerDialog.setCanceledOnTouchOutside(false);
        roundCornerDialog.setOnKeyListener(keylistener);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String choosedReasonId = reasonListViewAdapter.getChoosedReasonId();
                // Reads the selection of the adapter stored when this dialog opened, unless
                // another reason dialog has replaced it since then.
                refundOrder(order_sn, choosedReasonId);
                roundCornerDialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                roundCornerDialog.dismiss();
            }
        });

    }

    /**
     * Like the one-argument version, plus reason_id. A successful reply with an empty message
     * neither shows a toast nor reloads the list.
     */
    private void cancleOrder(String order_sn, String reasonId) {
        token = SharedPreferencesUtil.getString(context, "token", "");
        HttpParams httpParams = new HttpParams();
        httpParams.put("order_sn", order_sn);
        httpParams.put("reason_id", reasonId);
        httpParams.put("token", token);
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_order&op=order_cancel", this, httpParams, new DialogCallback<ResponseBean<BaseMsgInfo>>(getActivity(), false, false) {
            @Override
            public void onSuccess(Response<ResponseBean<BaseMsgInfo>> response) {
                String msg = response.body().data.getMsg();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.makeText(context, msg);
                    initData(false);
                }
            }
        });
    }

    /**
     * Posts order_sn, reason_id, token and refund_state "2" to order_refund. It reloads the list
     * only when the reply's message is non-empty.
     */
    private void refundOrder(String order_sn, String reasonId) {
        token = SharedPreferencesUtil.getString(context, "token", "");
        HttpParams httpParams = new HttpParams();
        httpParams.put("order_sn", order_sn);
        httpParams.put("reason_id", reasonId);
        httpParams.put("token", token);
        httpParams.put("refund_state", "2");
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_order&op=order_refund", this, httpParams, new DialogCallback<ResponseBean<BaseMsgInfo>>(getActivity(), false, false) {
            @Override
            public void onSuccess(Response<ResponseBean<BaseMsgInfo>> response) {
                String msg = response.body().data.getMsg();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.makeText(context, msg);
                    initData(false);
                }
            }
        });
    }

    /**
     * Hides the loading panel and the list, then shows "暂无订单". Each view is checked for null
     * because the reply can arrive after onDestroyView. Checking rlNoorder also covers tvNoorder,
     * since the two are bound and cleared together.
     */
    public void showNoOrder() {
        if (rlLoading != null) {
            rlLoading.setVisibility(View.GONE);
        }
        if (rvAllorderslist != null) {
            rvAllorderslist.setVisibility(View.GONE);
        }
        if (rlNoorder != null) {
            tvNoorder.setText("暂无订单");
            rlNoorder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same visibility changes as showNoOrder, but with the network-busy text. It is called from
     * initData's onError.
     */
    public void showError() {
        if (rlLoading != null) {
            rlLoading.setVisibility(View.GONE);
        }
        if (rvAllorderslist != null) {
            rvAllorderslist.setVisibility(View.GONE);
        }
        if (rlNoorder != null) {
            tvNoorder.setText("呀！网络忙，请稍后再试");
            rlNoorder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Undoes showNoOrder and showError. It hides the loading and empty panels and shows the list
     * before the adapter is filled.
     */
    public void hiddenNoOrder() {
        if (rlLoading != null) {
            rlLoading.setVisibility(View.GONE);
        }
        if (rlNoorder != null) {
            rlNoorder.setVisibility(View.GONE);
        }
        if (rvAllorderslist != null) {
            rvAllorderslist.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Yes/no dialog with no reason list. OK dismisses first and then posts through the
     * one-argument cancleOrder, which sends no reason_id.
     */
    private void showCancleDialog(String order_sn) {
        View view = View.inflate(context, R.layout.dialog_two_btn, null);
        final RoundCornerDialog roundCornerDialog = new RoundCornerDialog(context, 0, 0, view, R.style.RoundCornerDialog);
        roundCornerDialog.show();
        roundCornerDialog.setCanceledOnTouchOutside(false);
        roundCornerDialog.setOnKeyListener(keylistener);
        TextView tv_message = (TextView) view.findViewById(R.id.tv_message);
        // The cast requires tv_message's parent in dialog_two_btn to be a RelativeLayout. The
        // height of 200 and margins of 15 are in pixels, because LayoutParams fields are in
        // pixels.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_message.getLayoutParams();
        layoutParams.height = 200;
        layoutParams.leftMargin = 15;
        layoutParams.rightMargin = 15;
        tv_message.setLayoutParams(layoutParams);
        tv_message.setGravity(Gravity.CENTER);
        TextView btnOK = (TextView) view.findViewById(R.id.tv_logout_confirm);
        TextView btnCancel = (TextView) view.findViewById(R.id.tv_logout_cancel);
        tv_message.setText("确定要取消订单吗？");
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                roundCornerDialog.dismiss();
                cancleOrder(order_sn);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                roundCornerDialog.dismiss();
            }
        });
    }

    /**
     * Opened by the adapter's delete callback. OK dismisses the dialog before deleteOrder posts,
     * so a slow request leaves no dialog on screen.
     */
    private void showDeleteDialog(String order_sn) {
        View view = View.inflate(context, R.layout.dialog_two_btn, null);
        final RoundCornerDialog roundCornerDialog = new RoundCornerDialog(context, 0, 0, view, R.style.RoundCornerDialog);
        roundCornerDialog.show();
        roundCornerDialog.setCanceledOnTouchOutside(false);
        roundCornerDialog.setOnKeyListener(keylistener);
        TextView tv_message = (TextView) view.findViewById(R.id.tv_message);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_message.getLayoutParams();
        layoutParams.height = 200;
        layoutParams.leftMargin = 15;
        layoutParams.rightMargin = 15;
        tv_message.setLayoutParams(layoutParams);
        tv_message.setGravity(Gravity.CENTER);
        TextView btnOK = (TextView) view.findViewById(R.id.tv_logout_confirm);
        TextView btnCancel = (TextView) view.findViewById(R.id.tv_logout_cancel);
        tv_message.setText("确定要删除订单吗？");
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                roundCornerDialog.dismiss();
                deleteOrder(order_sn);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                roundCornerDialog.dismiss();
            }
        });
    }

    /**
     * Same yes/no layout, with the text "确定要申请退款吗？". OK dismisses the dialog and then calls the
     * one-argument refundOrder, which sends no reason_id.
     */
    private void showRefundDialog(String order_sn) {
        View view = View.inflate(context, R.layout.dialog_two_btn, null);
        final RoundCornerDialog roundCornerDialog = new RoundCornerDialog(context, 0, 0, view, R.style.RoundCornerDialog);
        roundCornerDialog.show();
        roundCornerDialog.setCanceledOnTouchOutside(false);
        roundCornerDialog.setOnKeyListener(keylistener);
        TextView tv_message = (TextView) view.findViewById(R.id.tv_message);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_message.getLayoutParams();
        layoutParams.height = 200;
        layoutParams.leftMargin = 15;
        layoutParams.rightMargin = 15;
        tv_message.setLayoutParams(layoutParams);
        tv_message.setGravity(Gravity.CENTER);
        TextView btnOK = (TextView) view.findViewById(R.id.tv_logout_confirm);
        TextView btnCancel = (TextView) view.findViewById(R.id.tv_logout_cancel);
        tv_message.setText("确定要申请退款吗？");
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                roundCornerDialog.dismiss();
                refundOrder(order_sn);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                roundCornerDialog.dismiss();
            }
        });
    }

}
