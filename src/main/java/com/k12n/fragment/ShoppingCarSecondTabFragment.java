/*
 * Shows the signed-in user's shopping cart as a fully expanded grouped list and lets the user
 * change quantities and delete selected items through POST requests carrying the stored token.
 * onCreateView inflates the layout, binds widgets, builds the adapter with its delete and quantity
 * callbacks, then calls initRequest to load the cart. Each successful load stores the groups in
 * cart_list and passes them to initExpandableListViewData, which fills the adapter and switches
 * between the list and the empty-cart panel. The memberId field holds a comma-joined list of
 * selected cart ids built by initDelete and consumed by initDeleteRequest after the dialog
 * confirms, so those must run in that order.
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
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.k12n.R;
import com.k12n.adapter.MyCartSecondAdapter;
import com.k12n.customview.RoundCornerDialog;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.CartListInfo;
import com.k12n.presenter.net.bean.EditCartInfo;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class ShoppingCarSecondTabFragment extends Fragment {

    private static final String TAG = ShoppingCarSecondTabFragment.class.getSimpleName();
    /**
     * These package-private fields are assigned by ShoppingCarSecondTabFragment$$ViewInjector
     * during ButterKnife.inject in onCreateView and nulled by ButterKnife.reset in onDestroy.
     */
    @InjectView(R.id.tv_titlebar_center)
    TextView tvTitlebarCenter;
    @InjectView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;
    @InjectView(R.id.lv_my_shopping_cart)
    ExpandableListView lvMyShoppingCart;
    @InjectView(R.id.iv_select_all)
    ImageView ivSelectAll;
    @InjectView(R.id.ll_select_all)
    LinearLayout llSelectAll;
    @InjectView(R.id.btn_order)
    Button btnOrder;
    @InjectView(R.id.btn_delete)
    Button btnDelete;
    @InjectView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @InjectView(R.id.rl_total_price)
    RelativeLayout rlTotalPrice;
    @InjectView(R.id.rl)
    RelativeLayout rl;
    @InjectView(R.id.iv_no_contant)
    ImageView ivNoContant;
    @InjectView(R.id.rl_no_contant)
    RelativeLayout rlNoContant;
    @InjectView(R.id.iv_error)
    ImageView ivError;
    @InjectView(R.id.tv_reLoading)
    TextView tvReLoading;
    @InjectView(R.id.ll_error)
    RelativeLayout llError;
    /**
     * Created once in initExpandableListView; receives the select-all and bottom-bar widgets along
     * with context.
     */
    private MyCartSecondAdapter myCartSecondAdapter;
    private Context context;
    /**
     * Holds selected cart ids, not a token: initDelete fills it as ids each followed by a comma,
     * e.g. "12,15,", and initDeleteRequest strips the last comma before sending it.
     */
    private String memberId;
    /**
     * Groups from the last successful cart load; the group and child positions reported by the
     * adapter index into this list.
     */
    private List<CartListInfo.CartListBean> cart_list;

    /**
     * Returns true for a Back key event with repeat count zero, consuming it, and false for
     * anything else; set on the delete dialog together with setCanceledOnTouchOutside(false).
     */
    DialogInterface.OnKeyListener keylistener=new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode==KeyEvent.KEYCODE_BACK&&event.getRepeatCount()==0) {
                return true;
            }
            return false;
        }};
    /**
     * 修改购物车数量的网络请求
     */
    private void initChangeCountRequest(String cart_id, final int count, final int groupPosition, final int childPosition) {
        // This local shadows the field and holds the login token; when it is empty no request is
        // sent and the view is left unchanged.
        String memberId = SharedPreferencesUtil.getString(context, "token", "");
        if (memberId != null && !memberId.isEmpty()) {
            HttpParams params = new HttpParams();
            params.put("token", memberId);
            params.put("cart_id", cart_id);
            params.put("quantity", count);
            OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_cart&op=cart_edit_quantity", this, params, new DialogCallback<ResponseBean<EditCartInfo>>(getActivity(), true, false) {
                @Override
                public void onSuccess(Response<ResponseBean<EditCartInfo>> response) {
                    // Only the quantity returned by the server is written back, so the shown count
                    // follows the server's value rather than the requested count.
                    EditCartInfo data = response.body().data;
                    int quantity = data.getQuantity();
                    // Relies on cart_list still having the shape it had when the adapter reported
                    // these positions.
                    CartListInfo.CartListBean.GoodsBean goodsBean = cart_list.get(groupPosition).getGoods().get(childPosition);
                    // goods_num is stored as a String, so the int is converted by concatenation,
                    // e.g. 3 becomes "3".
                    goodsBean.setGoods_num(quantity + "");
                    // Re-setting the list re-expands the groups and also returns the title bar and
                    // bottom bar to the non-edit state.
                    initExpandableListViewData(cart_list);
                }
            });
        }
    }

    /**
     * 点击删除
     */
    private void initDelete() {
        // Cleared first so ids collected for an earlier deletion do not carry over.
        memberId = "";
        for (int i = 0; i < cart_list.size(); i++) {
            List<CartListInfo.CartListBean.GoodsBean> goods = cart_list.get(i).getGoods();
            for (int j = 0; j < goods.size(); j++) {
                CartListInfo.CartListBean.GoodsBean goodsBean = goods.get(j);
                boolean isSelect = goodsBean.getIsSelect();
                if (isSelect) {
                    String cart_id = goodsBean.getCart_id();
                    // Prefixing a comma puts commas on both sides of every stored id, so "1" is
                    // not matched inside "11". Example: memberId "11," gives ",11,"; checking id 1
                    // looks for ",1,", finds none, and memberId becomes "11,1,".
                    if (!("," + memberId).contains("," + cart_id + ",")) {
                        memberId = memberId + cart_id + ",";
                    }
                }
            }
        }
        // An empty string means no item was selected, so the user gets a toast asking them to
        // choose items to delete instead of a dialog.
        if (!TextUtils.isEmpty(memberId)) {
            showDeleteDialog();
        } else {
            ToastUtil.makeText(context, "请选择要删除的商品");
        }
    }

    private void initDeleteRequest() {
        // Drops the trailing comma, e.g. "11,1," becomes "11,1"; this needs a non-empty memberId,
        // which initDelete ensures before it shows the dialog.
        memberId = memberId.substring(0, memberId.length() - 1);
        // From here memberId names the token and this.memberId the cart ids.
        String memberId = SharedPreferencesUtil.getString(context, "token", "");
        if (memberId != null && !memberId.isEmpty()) {
            HttpParams params = new HttpParams();
            params.put("token", memberId);
            params.put("cart_id", this.memberId);
            OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_cart&op=cart_del", this, params, new DialogCallback<ResponseBean<String>>(getActivity(), true, false) {
                @Override
                public void onSuccess(Response<ResponseBean<String>> response) {
                    String data = response.body().data;
                    // The server reports success as data "1"; success reloads the whole cart, and
                    // any other value shows a network-busy toast.
                    if (data.equals("1")) {
                        ToastUtil.makeText(context, "删除成功");
                        initRequest();
                    } else {
                        ToastUtil.makeText(context, "网络忙，请稍后再试");
                    }
                }
            });
        }
    }

    /**
     * 初始化可折叠的listview
     */
    private void initExpandableListView() {
        myCartSecondAdapter = new MyCartSecondAdapter( context, llSelectAll, ivSelectAll, btnOrder, btnDelete, rlTotalPrice, tvTotalPrice);
        lvMyShoppingCart.setAdapter(myCartSecondAdapter);
        // Delete presses in the adapter go to initDelete, which collects the selection and asks
        // for confirmation.
        myCartSecondAdapter.setOnDeleteListener(new MyCartSecondAdapter.OnDeleteListener() {
            @Override
            public void onDelete() {
                initDelete();
            }
        });
        // Quantity changes go straight to the server with the positions needed to update cart_list
        // afterwards.
        myCartSecondAdapter.setOnChangeCountListener(new MyCartSecondAdapter.OnChangeCountListener() {
            @Override
            public void onChangeCount(String cart_id, int count, int groupPosition, int childPosition) {
                initChangeCountRequest(cart_id, count, groupPosition, childPosition);
            }
        });
    }

    /**
     * 初始化可折叠listview的数据
     */
    private void initExpandableListViewData(List<CartListInfo.CartListBean> cart_list) {
        // A null or empty list shows the empty-cart panel and hides the edit button.
        if (cart_list != null && cart_list.size() > 0) {
            myCartSecondAdapter.setData(cart_list);
            // Every group is expanded on each refresh, and because group clicks are consumed below
            // they stay open.
            for (int i = 0; i < myCartSecondAdapter.getGroupCount(); i++) {
                //设置expandableSmallListView全部展开
                lvMyShoppingCart.expandGroup(i);
            }
            lvMyShoppingCart.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v,
                                            int groupPosition, long id) {
                    // 设置一个分组被点击都直接返回true（不可点击展开和关闭）
                    return true;
                }
            });

            // Resets to the non-edit state: title text "编辑" (edit), totals and order button shown,
            // delete button hidden, the same as the else branch of onViewClicked.
            tvTitlebarRight.setVisibility(View.VISIBLE);
            tvTitlebarRight.setText("编辑");
            rlNoContant.setVisibility(View.GONE);
            lvMyShoppingCart.setVisibility(View.VISIBLE);
            rl.setVisibility(View.VISIBLE);
            rlTotalPrice.setVisibility(View.VISIBLE);
            btnOrder.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.GONE);
        } else {
            tvTitlebarRight.setVisibility(View.GONE);
            rlNoContant.setVisibility(View.VISIBLE);
            lvMyShoppingCart.setVisibility(View.GONE);
            rl.setVisibility(View.GONE);
        }
    }

    private void initRequest() {
        // Without a stored token nothing is loaded and the current views stay as they are.
        String token = SharedPreferencesUtil.getString(context, "token", "");
        if (!TextUtils.isEmpty(token)) {
            HttpParams params = new HttpParams();
            params.put("token", token);
            OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_cart&op=cart_list", this, params, new DialogCallback<ResponseBean<CartListInfo>>(getActivity(), true,false) {
                @Override
                public void onSuccess(Response<ResponseBean<CartListInfo>> response) {
                    // The error panel is hidden on any successful response before the data is
                    // examined.
                    showError(false);
                    CartListInfo data = response.body().data;
                    if (data != null) {
                        data.getCart_count();
                        data.getSum();
                        cart_list = data.getCart_list();
                        initExpandableListViewData(cart_list);
                    } else {
                        tvTitlebarRight.setVisibility(View.GONE);
                        rlNoContant.setVisibility(View.VISIBLE);
                        lvMyShoppingCart.setVisibility(View.GONE);
                        rl.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(Response<ResponseBean<CartListInfo>> response) {
                    super.onError(response);
                    // Shows the error panel, whose reload text calls onClick and so initRequest
                    // again.
                    showError(true);
                }
            });
        }
    }

    private void showDeleteDialog() {
        View dialogView = View.inflate(context, R.layout.dialog_two_btn, null);
        final RoundCornerDialog roundCornerDialog = new RoundCornerDialog(context, 0, 0, dialogView, R.style.RoundCornerDialog);
        roundCornerDialog.show();
        roundCornerDialog.setCanceledOnTouchOutside(false);
        roundCornerDialog.setOnKeyListener(keylistener);
        TextView tv_message = (TextView) dialogView.findViewById(R.id.tv_message);
        // The cast needs tv_message's parent in dialog_two_btn to be a RelativeLayout; the height
        // 200 and margins 15 are in pixels.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_message.getLayoutParams();
        layoutParams.height = 200;
        layoutParams.leftMargin = 15;
        layoutParams.rightMargin = 15;
        tv_message.setLayoutParams(layoutParams);
        tv_message.setGravity(Gravity.CENTER);
        tv_message.setText("确定要删除商品吗？");

        TextView tv_logout_confirm = (TextView) dialogView.findViewById(R.id.tv_logout_confirm);
        TextView tv_logout_cancel = (TextView) dialogView.findViewById(R.id.tv_logout_cancel);
        // Confirm dismisses the dialog and then sends the delete; cancel only dismisses, leaving
        // memberId filled until initDelete clears it on the next press.
        tv_logout_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                roundCornerDialog.dismiss();
                initDeleteRequest();
            }
        });
        tv_logout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                roundCornerDialog.dismiss();
            }
        });
    }



    /**
     * Edit mode is read from the current title text rather than a flag: "编辑" (edit) switches to
     * "完成" (done), hiding totals and the order button and showing delete, and any other text
     * returns to the normal state.
     */
    @OnClick(R.id.tv_titlebar_right)
    public void onViewClicked() {
        String trim = tvTitlebarRight.getText().toString().trim();
        if (trim.equals("编辑")) {
            tvTitlebarRight.setText("完成");
            rlTotalPrice.setVisibility(View.GONE);
            btnOrder.setVisibility(View.GONE);
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            tvTitlebarRight.setText("编辑");
            rlTotalPrice.setVisibility(View.VISIBLE);
            btnOrder.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // context is captured once here and used by the later requests, toasts and the delete
        // dialog.
        context = getActivity();
        View view = View.inflate(context, R.layout.fragment_cart_second, null);
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        // On KitKat (API 19) and newer the v19 layout replaces the first one, so both layouts must
        // define every id the injector requires.
        if (currentapiVersion >= android.os.Build.VERSION_CODES.KITKAT) {
            view = View.inflate(context, R.layout.fragment_cart_second_v19, null);
        }
        // Binding has to come before initExpandableListView, which hands bound widgets to the
        // adapter.
        ButterKnife.inject(this, view);
        initExpandableListView();
        initRequest();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any OkGo requests tagged with this fragment, then nulls the bound widget fields.
        OkGo.getInstance().cancelTag(this);
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 刷新购物车页面
     */
    public void freshData() {
        // Public reload that runs the same cart request as the first load.
        initRequest();
    }

    @OnClick(R.id.tv_reLoading)
    public void onClick() {
        // The reload text in the error panel retries the cart request.
        initRequest();
    }

    /**
     * 显示错误页面
     */
    private void showError(boolean flag) {
        // Only the error panel changes; the list and empty-cart panels keep whatever state they
        // had.
        if (flag){
            llError.setVisibility(View.VISIBLE);
        }else {
            llError.setVisibility(View.GONE);
        }
    }
}
