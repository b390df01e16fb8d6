/*
 * Lists the orders that await payment for the token kept in shared preferences, and lets the user
 * cancel one of them. Each time the fragment resumes, initData posts the token to the order-list
 * endpoint. Its callback then shows the list, an empty-state message or an error message. A cancel
 * tap on a row opens a dialog of that order's cancel reasons. Confirming posts the order number
 * and the chosen reason id, and a non-empty reply message is toasted and triggers a reload. The
 * view fields are bound in onCreateView and nulled in onDestroyView, so the methods that switch
 * views check them for null.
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
import com.k12n.adapter.NeedPayRecyclerViewAdapter;
import com.k12n.adapter.ReasonRecyclerViewAdapter;
import com.k12n.customview.RecycleViewDivider;
import com.k12n.customview.RoundCornerDialog;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.MyNeedPayOrderInfo;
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

public class SubscribeNeedPayOrdersFragment extends Fragment {

    @InjectView(R.id.rv_allorderslist)
    RecyclerView rvAllorderslist;
    @InjectView(R.id.iv_orderloading)
    ImageView ivOrderloading;
    @InjectView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @InjectView(R.id.iv_noorder)
    ImageView ivNoorder;
    @InjectView(R.id.tv_noorder)
    TextView tvNoorder;
    @InjectView(R.id.rl_noorder)
    RelativeLayout rlNoorder;
    /**
     * Created in initAdapter on every onViewCreated. It receives the order list from initData's
     * success callback and reports cancel taps through its OnCancelListener.
     */
    private NeedPayRecyclerViewAdapter needPayRecyclerViewAdapter;
    /**
     * Read again from shared preferences before each request instead of once, so every request
     * uses the value stored at that moment.
     */
    private String token;
    /**
     * The hosting activity, set in onCreate. That runs before onCreateView, so the context is
     * ready when the layout is inflated.
     */
    private Context context;
    /**
     * Replaced each time a cancel-reason dialog opens. The confirm handler reads the chosen reason
     * id from whichever adapter this field holds at click time.
     */
    private ReasonRecyclerViewAdapter reasonListViewAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        // Inflated with a null parent, so the layout attributes on the root of
        // fragment_needpayorders are not resolved against container.
        View view = View.inflate(context,R.layout.fragment_needpayorders,null);
        // Binds the annotated fields. They stay bound until ButterKnife.reset in onDestroyView
        // sets them back to null.
        ButterKnife.inject(this,view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Runs after onCreateView has injected the views, so rvAllorderslist is already bound
        // here.
        initAdapter();
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        needPayRecyclerViewAdapter = new NeedPayRecyclerViewAdapter(getActivity());
        rvAllorderslist.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        rvAllorderslist.setAdapter(needPayRecyclerViewAdapter);
        rvAllorderslist.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.VERTICAL , 16, 0xff333333));
        // The adapter only reports which order was tapped. Choosing a reason and sending the
        // request happen in showCancleReasonDialog.
        needPayRecyclerViewAdapter.setOnCancelListener(new NeedPayRecyclerViewAdapter.OnCancelListener() {
            @Override
            public void OnCancel(final MyNeedPayOrderInfo needPayOrderInfo) {
                showCancleReasonDialog(needPayOrderInfo);
            }
        });
    }
    /**
     * With no stored token this returns before any request and changes no view, so neither the
     * list nor an empty-state message is shown.
     */
    private void initData() {
        token = SharedPreferencesUtil.getString(context, "token", "");

        if (token == null || token.isEmpty()) {
            return;
        }

        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("order_type","10");//待付款
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_order&op=new_order_list", this, params, new DialogCallback<ResponseBean<List<MyNeedPayOrderInfo>>>(getActivity(), false, false) {
            @Override
            public void onSuccess(Response<ResponseBean<List<MyNeedPayOrderInfo>>> response) {
                // A non-empty list hides the empty layout and goes to the adapter. A null or empty
                // list, for example a reply whose data is [], goes to showNoOrder instead.
                List<MyNeedPayOrderInfo> allOrders = response.body().data;
                if (allOrders != null && allOrders.size()>0) {
                   hiddenNoOrder();
                    needPayRecyclerViewAdapter.setData(allOrders);
                } else {
                    showNoOrder();

                }
            }

            @Override
            public void onError(Response<ResponseBean<List<MyNeedPayOrderInfo>>> response) {
                // DialogCallback does its own error handling first; then the list is replaced by
                // the network-busy message.
                super.onError(response);
                showError();
            }
        });
    }
    /**
     * 初始化取消原因列表的adapter
     */
    private void initReasonAdapter(RecyclerView recyclerView, ArrayList<ReasonBean> reason) {
        // Builds a fresh adapter for the dialog's list and keeps it in the field, so the confirm
        // handler can read the selection.
        reasonListViewAdapter = new ReasonRecyclerViewAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(reasonListViewAdapter);
        reasonListViewAdapter.setData(reason);
    }
    /**
     * Confirmation dialog for cancelling by order number alone. Confirming dismisses the dialog
     * and then sends the request through the one-argument cancleOrder, without a reason id.
     */
    private void showCancleDialog(final String order_sn) {
        View view = View.inflate(context, R.layout.dialog_two_btn, null);
        final RoundCornerDialog roundCornerDialog = new RoundCornerDialog(context, 0, 0, view, R.style.RoundCornerDialog);

        roundCornerDialog.show();
        // Outside touches are ignored and keylistener swallows Back, so the dialog closes only
        // through its two buttons.
        roundCornerDialog.setCanceledOnTouchOutside(false);
        roundCornerDialog.setOnKeyListener(keylistener);

        TextView cancleReason = view.findViewById(R.id.tv_message);
        //修改宽高才能实现在布局中设置间距效果；
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cancleReason.getLayoutParams();
        layoutParams.height = 200;
        layoutParams.leftMargin = 15;
        layoutParams.rightMargin = 15;
        cancleReason.setLayoutParams(layoutParams);
        //居中设置
        cancleReason.setGravity(Gravity.CENTER);
        TextView atoconfirm = view.findViewById(R.id.tv_logout_confirm);
        TextView atocancel = view.findViewById(R.id.tv_logout_cancel);


        cancleReason.setText("确定要取消订单吗？");
        //确定取消订单
        atoconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                roundCornerDialog.dismiss();
                cancleOrder(order_sn);
            }
        });

        //关闭对话框
        atocancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roundCornerDialog.dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here refreshes the list every time the fragment resumes, and not only when it
        // first appears.
        initData();
    }

    /**
     * 获取不到数据
     */
    public void showNoOrder() {
//        没有获取到数据，显示NoData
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
     * 获取不到数据
     */
    public void showError() {
//        没有获取到数据，显示NoData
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
     * 隐藏没有订单的布局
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
     * 取消订单的接口请求
     */
    private void cancleOrder(String order_sn) {
        token = SharedPreferencesUtil.getString(context, "token","");
        HttpParams params = new HttpParams();
        params.put("order_sn",order_sn);
        params.put("token",token);
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_order&op=order_cancel", this, params, new DialogCallback<ResponseBean<BaseMsgInfo>>(getActivity(), false, false) {
            @Override
            public void onSuccess(Response<ResponseBean<BaseMsgInfo>> response) {
                String msg = response.body().data.getMsg();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.makeText(context, msg);
                    initData();
                }
            }

        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // OkUtil.postRequest receives this fragment as its second argument, and cancelTag(this)
        // asks OkGo to cancel the requests tagged with it.
        OkGo.getInstance().cancelTag(this);
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected views once the view hierarchy is gone. The null checks in the show
        // and hide methods rely on this.
        ButterKnife.reset(this);
    }

    /**
     * Shared by both dialogs. Back-key events with a repeat count of zero are consumed, so Back
     * cannot close the dialog. Other keys and auto-repeated events return false and get the
     * default handling.
     */
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                //截获返回键事件，不会传递到后层
                return true;
            } else {
                return false;
            }
        }
    };
    /**
     * Shows the order's cancel reasons in a list inside the dialog. On confirm it sends the order
     * number together with the selected reason id.
     */
    private void showCancleReasonDialog(final MyNeedPayOrderInfo orderInfo) {
        View view = View.inflate(context, R.layout.dialog_cancelreason_two_btn, null);
        final RoundCornerDialog roundCornerDialog = new RoundCornerDialog(context, 0, 0, view, R.style.RoundCornerDialog);

        TextView cancleReason = view.findViewById(R.id.tv_message);
        RecyclerView rvreason = view.findViewById(R.id.rl_reason);
        TextView atoconfirm = view.findViewById(R.id.tv_logout_confirm);
        TextView atocancel = view.findViewById(R.id.tv_logout_cancel);
        cancleReason.setText("请选择取消订单的原因");
        final String order_sn = orderInfo.getOrder_sn();
        // The cast requires getReason to return an ArrayList at runtime; the reasons are shown in
        // the order they come.
        initReasonAdapter(rvreason, (ArrayList<ReasonBean>) orderInfo.getReason());
        roundCornerDialog.show();
        roundCornerDialog.setCanceledOnTouchOutside(false);
        roundCornerDialog.setOnKeyListener(keylistener);

        //确定操作
        atoconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read from the field that initReasonAdapter set for this dialog. The id is passed
                // on exactly as the adapter returns it.
                String choosedReasonId = reasonListViewAdapter.getChoosedReasonId();
                LogUtil.e("choosedReasonId",choosedReasonId);
                // The request is sent before the dialog is dismissed. The reply is handled in
                // cancleOrder's callback, not here.
                cancleOrder(order_sn,choosedReasonId);
                roundCornerDialog.dismiss();
            }
        });

//取消操作
        atocancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roundCornerDialog.dismiss();
            }
        });
    }
    /**
     *
     * @param order_sn  订单号
     * @param reason_id 取消理由id
     */
    private void cancleOrder(String order_sn, String reason_id) {
        token = SharedPreferencesUtil.getString(context, "token","");
        HttpParams params = new HttpParams();
        params.put("order_sn",order_sn);
        params.put("reason_id",reason_id);
        params.put("token",token);
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_order&op=order_cancel", this, params, new DialogCallback<ResponseBean<BaseMsgInfo>>(getActivity(), false, false) {
            @Override
            public void onSuccess(Response<ResponseBean<BaseMsgInfo>> response) {
                // Only a non-empty message shows a toast and reloads the list. With an empty
                // message the order stays listed until the next onResume.
                String msg = response.body().data.getMsg();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.makeText(context, msg);
                    initData();
                }
            }

        });
    }

}
