/*
 * Shows the logged-in user's shopping cart in a RecyclerView, loaded from the cart_list endpoint
 * with the token kept in SharedPreferences. The user can tick items, change quantities, delete
 * items or send the ticked items to the order confirmation screen. The fragment owns the title
 * bar, the bottom pay bar and the empty and error panels. Its inner adapter owns the item list,
 * each item's checked flag and the total-price text, and it calls back into the fragment's init
 * and isCheckAll after edits. The tag on the title bar's right text holds the mode, so views must
 * be injected and initUI must run before any code reads that tag.
 */
package com.k12n.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.k12n.R;
import com.k12n.activity.GoodsDetialActivity;
import com.k12n.activity.GoodsOrderConfirmActivity;
import com.k12n.customview.NumberAddSubView;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.CartIDInfo;
import com.k12n.presenter.net.bean.CartListInfo;
import com.k12n.presenter.net.bean.EditCartInfo;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.util.LogUtil;
import com.k12n.util.MyBigDecimal;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ShoppingCarTabFragment extends Fragment {

    private boolean isFirst = true;
    private Context context;
    private View view;
    /**
     * Result of the last isCheckAll scan. It stays unchanged when that scan sees an empty list.
     */
    private boolean isCheckedAll;
    private CartListViewAdapter cartListViewAdapter;
    private BigDecimal totalprice;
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
    @InjectView(R.id.ll_sort)
    LinearLayout llSort;
    @InjectView(R.id.rl_bg)
    RelativeLayout rlBg;
    @InjectView(R.id.checkbox_all)
    CheckBox checkboxAll;
    @InjectView(R.id.btn_order)
    Button btnOrder;
    @InjectView(R.id.btn_del)
    Button btnDel;
    @InjectView(R.id.rl_bt)
    RelativeLayout rlBt;
    @InjectView(R.id.tv_total)
    TextView tvTotal;
    @InjectView(R.id.rl_totalprice)
    RelativeLayout rlTotalprice;
    @InjectView(R.id.rl_topay)
    RelativeLayout rlTopay;
    @InjectView(R.id.listview_cart)
    RecyclerView listviewCart;
    @InjectView(R.id.rl_title)
    RelativeLayout rlTitle;
    @InjectView(R.id.iv_nocontant)
    ImageView ivNocontant;
    @InjectView(R.id.tv_nocontant)
    TextView tvNocontant;
    @InjectView(R.id.rl_nocontant)
    RelativeLayout rlNocontant;
    @InjectView(R.id.iv_error)
    ImageView ivError;
    @InjectView(R.id.tv_reLoading)
    TextView tvReLoading;
    @InjectView(R.id.ll_error)
    RelativeLayout llError;
    private Activity activity;
    /**
     * Re-read from SharedPreferences before every request. The fragment and the adapter share it.
     */
    private String token;
    public HashMap<Integer, Boolean> ischeck;
    /**
     * Mode values stored as the tag of tvTitlebarRight. ACTION_EDIT means the normal buy mode,
     * whose label invites editing. ACTION_CAMPLATE means delete mode.
     */
    private static final int ACTION_EDIT = 1;
    private static final int ACTION_CAMPLATE = 2;

    private ArrayList<CartIDInfo> selectid = new ArrayList<>();
    private List<Double> selectprice = new ArrayList<>();


    /**
     * Posts the token to the cart_list endpoint and sends the result to the error panel, the empty
     * panel or initListView. Without a stored token it returns before any request, so the views
     * keep their current state.
     */
    private void init(boolean show) {
        token = SharedPreferencesUtil.getString(context, "token", "");
        if (null == token || token.isEmpty()) {
            return;
        }
        HttpParams params = new HttpParams();
        params.put("token", token);
        String url = IOConstant.DOMAIN + "mobileapi2/index.php?act=member_cart&op=cart_list";
        OkUtil.postRequest(url, this, params,
                new DialogCallback<ResponseBean<CartListInfo>>(getActivity(), true, false) {


                    @Override
                    public void onError(Response<ResponseBean<CartListInfo>> response) {
                        super.onError(response);
                        showError(true);
                        showNocontant();
                    }

                    // The error panel is hidden first, so a reload after a failure clears it even
                    // if the list then turns out to be empty.
                    @Override
                    public void onSuccess(Response<ResponseBean<CartListInfo>> response) {
                        showError(false);
                        CartListInfo data = response.body().data;
                        if (data.getCart_list() != null && data.getCart_list().size() > 0) {
                            // Only the goods of the first entry in cart_list are shown. An entry
                            // whose goods list is empty or null changes no view here.
                            ArrayList<CartListInfo.CartListBean.GoodsBean> carts = (ArrayList<CartListInfo.CartListBean.GoodsBean>) data.getCart_list().get(0).getGoods();
                            if (carts != null && carts.size() > 0) {

                                initListView(carts);
                            }

                        } else {
                            showNocontant();
                        }


                    }
                });

    }

    /**
     * With an existing adapter the new goods replace its data and the total is redrawn. The rest
     * makes the list, the pay bar and the edit toggle visible and hides the empty panel.
     */
    private void initListView(ArrayList<CartListInfo.CartListBean.GoodsBean> carts) {
        Log.e("initListView", "ShoppingCarTabFragment");
        if (cartListViewAdapter != null) {
            cartListViewAdapter.setData(carts);

        } else {

            cartListViewAdapter = new CartListViewAdapter(context);
        }
        tvTitlebarRight.setVisibility(View.VISIBLE);
        rlTopay.setVisibility(View.VISIBLE);
        rlNocontant.setVisibility(View.GONE);
        listviewCart.setVisibility(View.VISIBLE);

        // The tag is unboxed to int, so it must already have been set by initUI or freshData. A
        // null tag would throw NullPointerException here. In edit mode the total row is shown, and
        // in delete mode it stays hidden.
        int act = (int) tvTitlebarRight.getTag();
        if (ACTION_EDIT == act) {
            rlTotalprice.setVisibility(View.VISIBLE);
        } else if (ACTION_CAMPLATE == act) {
            rlTotalprice.setVisibility(View.GONE);
        }


    }

    /**
     * Runs once per onCreateView. It starts in edit mode with the pay bar and total hidden until
     * data arrives, and it attaches a fresh adapter with a vertical layout manager.
     */
    private void initUI() {
        tvTitlebarRight.setText("编辑");
        tvTitlebarRight.setTag(ACTION_EDIT);
        rlTopay.setVisibility(View.GONE);
        rlTotalprice.setVisibility(View.GONE);
        cartListViewAdapter = new CartListViewAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        listviewCart.setLayoutManager(layoutManager);
        listviewCart.setAdapter(cartListViewAdapter);
    }

    /**
     * Syncs the select-all box with the items. For flags true, false, true the loop stops at index
     * 1 with false. It stays true only when every item is checked.
     */
    private void isCheckAll(ArrayList<CartListInfo.CartListBean.GoodsBean> carts) {
        for (int i = 0; i < carts.size(); i++) {
            if (!carts.get(i).getIschecked()) {
                isCheckedAll = false;
                break;
            } else {
                isCheckedAll = true;
            }
        }
        if (isCheckedAll) {
            checkboxAll.setChecked(true);
        } else {
            checkboxAll.setChecked(false);

        }
    }

    /**
     * Public entry point for reloading. It empties the adapter, puts the UI back into edit mode
     * with the order button, hides the bars, unticks select-all, then refetches.
     */
    public void freshData(boolean show) {
        LogUtil.e("ShoppingCarTabFragment", "refresh");
        if (cartListViewAdapter != null) {
            cartListViewAdapter.clearData();
        }
        tvTitlebarRight.setText("编辑");
        tvTitlebarRight.setTag(ACTION_EDIT);
        btnOrder.setVisibility(View.VISIBLE);
        btnDel.setVisibility(View.GONE);
        rlTopay.setVisibility(View.GONE);
        rlTotalprice.setVisibility(View.GONE);
        checkboxAll.setChecked(false);
        init(show);
    }

    /**
     * One handler for five views, chosen by id. The ViewInjector's listeners also route clicks
     * here.
     */
    @OnClick({R.id.btn_order, R.id.btn_del, R.id.checkbox_all, R.id.tv_titlebar_right, R.id.tv_reLoading})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_order:
                toOrder();
                break;
            case R.id.btn_del:
                toDelete();
                break;
            case R.id.checkbox_all:
                // The box has already toggled by the time the click arrives, so its new state is
                // pushed to every item.
                cartListViewAdapter.checkAll_None(checkboxAll.isChecked());
                break;
            case R.id.tv_titlebar_right:
                // The tag is read on each click, so showDelControl and hideDelControl must keep it
                // in step with the label they set.
                int act = (int) view.getTag();
                if (ACTION_EDIT == act) {
                    showDelControl();
                } else if (ACTION_CAMPLATE == act) {
                    hideDelControl();
                }
                break;
            case R.id.tv_reLoading:
                // The error panel is hidden before the request starts. If the request fails again,
                // onError shows the panel again.
                llError.setVisibility(View.GONE);
                init(true);
                break;
        }
    }

    /**
     * Leaves delete mode. It clears all ticks so nothing chosen for deletion carries over into
     * ordering, then recomputes the total, which is now ¥ of 0.
     */
    private void hideDelControl() {
        tvTitlebarRight.setText("编辑");
        rlTotalprice.setVisibility(View.VISIBLE);
        btnOrder.setVisibility(View.VISIBLE);
        btnDel.setVisibility(View.GONE);
        tvTitlebarRight.setTag(ACTION_EDIT);
        cartListViewAdapter.checkAll_None(false);
        checkboxAll.setChecked(false);
        cartListViewAdapter.showTotalPrice();
    }

    /**
     * Enters delete mode, swapping the order button for the delete button and hiding the total. It
     * also clears all ticks.
     */
    private void showDelControl() {
        tvTitlebarRight.setText("完成");
        rlTotalprice.setVisibility(View.GONE);
        btnOrder.setVisibility(View.GONE);
        btnDel.setVisibility(View.VISIBLE);
        tvTitlebarRight.setTag(ACTION_CAMPLATE);
        cartListViewAdapter.checkAll_None(false);
        checkboxAll.setChecked(false);

    }

    private void showError(boolean isshow) {
        if (isshow) {
            llError.setVisibility(View.VISIBLE);
        } else {
            llError.setVisibility(View.GONE);
        }
    }

    /**
     * getCheckData builds a new list on every call, so this method scans the items up to three
     * times.
     */
    public void toOrder() {

        if (cartListViewAdapter.getCheckData() == null || cartListViewAdapter.getCheckData().size() <= 0) {

            ToastUtil.makeText(context, "请选择要购买的商品");

        } else {

            final Intent intent = new Intent(context, GoodsOrderConfirmActivity.class);
            // Passes the checked GoodsBean list as a Serializable extra, so the list and its items
            // must be serializable.
            intent.putExtra("carts", (Serializable) cartListViewAdapter.getCheckData());
            context.startActivity(intent);

        }
    }

    /**
     * Deletion goes ahead only when at least one item is ticked. Otherwise a toast asks the user
     * to pick items.
     */
    private void toDelete() {
        if (cartListViewAdapter.getCheckData() == null || cartListViewAdapter.getCheckData().size() <= 0) {

            ToastUtil.makeText(context, "请选择要删除的商品");

        } else {
            cartListViewAdapter.delCart();

        }

    }

    /**
     * Empty state hides the list, the edit toggle, the pay bar and the total together. The toggle
     * is hidden so the mode cannot be switched with nothing in the list.
     */
    private void showNocontant() {
        rlNocontant.setVisibility(View.VISIBLE);
        listviewCart.setVisibility(View.GONE);
        tvTitlebarRight.setVisibility(View.GONE);
        rlTopay.setVisibility(View.GONE);
        rlTotalprice.setVisibility(View.GONE);
    }


    /**
     * context and activity are taken here, before onCreateView, because the adapter and every
     * request use them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.e("onCreateView", "ShoppingCarTabFragment");
        // The inflated view is kept across view recreation and reused. Injection and initUI still
        // run on each call, so a new adapter replaces the old one.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_cart, container, false);
        }
        ButterKnife.inject(this, view);
        initUI();
        init(true);
        return view;
    }

    /**
     * Unbinds the views and cancels OkGo requests tagged with this fragment, which is the tag
     * object passed to every OkUtil.postRequest here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Holds the cart goods as a mutable list and keeps each item's checked flag on the GoodsBean
     * itself. That makes selection survive rebinding and lets getCheckData and getTotalPrice read
     * it directly.
     */
    class CartListViewAdapter extends RecyclerView.Adapter {

        private ArrayList<CartListInfo.CartListBean.GoodsBean> mdatas = new ArrayList<>();
        private LayoutInflater mInflater;
        private Context context;
        /**
         * Overwritten with the current row's quantity on each bind. It holds the last bound row's
         * value.
         */
        private int count;

        /**
         * Sends the cart_id values of every checked item to the cart_del endpoint. On a data value
         * of "1" it reloads the whole cart through the fragment's init.
         */
        public void delCart() {
            // isNull returns true when the list has items, so this returns on an empty list.
            if (!isNull())
                return;

            // For checked ids 5 and 9 this builds "5,9,", and the substring below trims it to
            // "5,9". Items with a null cart_id are skipped.
            String memberId = "";
            Iterator iterator = mdatas.iterator();
            while (iterator.hasNext()) {
                CartListInfo.CartListBean.GoodsBean good = (CartListInfo.CartListBean.GoodsBean) iterator.next();
                if (good.ischecked()) {
                    int index = mdatas.indexOf(good);
                    String id = mdatas.get(index).getCart_id();
                    if (id != null) {
                        memberId += id + ",";
                    }
                }
            }
            //取出最后一个逗号
            memberId = memberId.substring(0, memberId.length() - 1);
            LogUtil.e("memberId", memberId);
            token = SharedPreferencesUtil.getString(context, "token", "");
            if (null == token || token.isEmpty()) {
                return;
            }
            HttpParams params = new HttpParams();
            params.put("token", token);
            params.put("cart_id", memberId);
            String url = IOConstant.DOMAIN + "mobileapi2/index.php?act=member_cart&op=cart_del";
            OkUtil.postRequest(url, ShoppingCarTabFragment.this, params,
                    new DialogCallback<ResponseBean<String>>(getActivity(), true, false) {

                        @Override
                        public void onSuccess(Response<ResponseBean<String>> response) {
                            // Only the exact string "1" counts as success. Any other value shows
                            // the busy message and leaves the list as it is.
                            if (response.body().data.equals("1")) {

                                ToastUtil.makeText(context, "删除成功");

                                ShoppingCarTabFragment.this.init(true);
                            } else {
                                ToastUtil.makeText(context, "网络忙，请稍后再试");

                            }

                        }
                    });
        }

        /**
         * Sends the new quantity for one cart id. The server's returned quantity, not the
         * requested value, is written back into the item at position, followed by a full rebind
         * and a new total.
         */
        private void updateCount(String cartId, int quantity, int position) {
            token = SharedPreferencesUtil.getString(context, "token", "");
            if (null == token || token.isEmpty()) {
                return;
            }
            HttpParams params = new HttpParams();
            params.put("token", token);
            params.put("cart_id", cartId);
            params.put("quantity", quantity);
            String url = IOConstant.DOMAIN + "mobileapi2/index.php?act=member_cart&op=cart_edit_quantity";
            OkUtil.postRequest(url, ShoppingCarTabFragment.this, params,
                    new DialogCallback<ResponseBean<EditCartInfo>>(getActivity(), true, false) {

                        @Override
                        public void onSuccess(Response<ResponseBean<EditCartInfo>> response) {
                            int quantity = response.body().data.getQuantity();
                            mdatas.get(position).setGoods_num(quantity + "");
                            notifyDataSetChanged();
                            showTotalPrice();

                        }
                    });
        }

        /**
         * Sets every item's flag to on, refreshes each row and recomputes the total. Nothing
         * happens on an empty list.
         */
        private void checkAll_None(boolean on) {
            if (!isNull())
                return;
            int index = 0;
            for (CartListInfo.CartListBean.GoodsBean good : mdatas) {
                good.setIschecked(on);
                notifyItemChanged(index);
                index++;
            }
            showTotalPrice();
        }

        /**
         * Each pass takes the current head of the list, so indexOf returns 0 every time. Removing
         * the items one by one with notifyItemRemoved(0) keeps the RecyclerView in step.
         */
        private void clearData() {

            if (mdatas != null && mdatas.size() > 0) {


                Iterator<CartListInfo.CartListBean.GoodsBean> iterator = mdatas.iterator();
                while (iterator.hasNext()) {

                    CartListInfo.CartListBean.GoodsBean product = iterator.next();

                    int position = mdatas.indexOf(product);

                    iterator.remove();
                    notifyItemRemoved(position);
                }
            }

        }

        /**
         * Sums quantity times price over the checked items only. Two checked items of quantity 2
         * at "12.5" and quantity 1 at "3" give 28.0. An empty list gives 0.
         */
        private float getTotalPrice() {
            float total = 0.0f;
            if (!isNull())
                return total;
            for (CartListInfo.CartListBean.GoodsBean good : mdatas) {
                if (good.ischecked()) {
                    // goods_num is parsed as an int and goods_price as a float. A non-numeric
                    // string throws NumberFormatException.
                    total += Integer.parseInt(good.getGoods_num()) * Float.parseFloat(good.getGoods_price());
                }

            }
            return total;
        }

        /**
         * True when the list is non-null and not empty. The callers use it as a guard that lets
         * them proceed.
         */
        private boolean isNull() {

            return mdatas != null && mdatas.size() > 0;

        }

        /**
         * Returns a new list holding the checked items in list order. It is empty, never null,
         * when nothing is checked.
         */
        private List<CartListInfo.CartListBean.GoodsBean> getCheckData() {
            List<CartListInfo.CartListBean.GoodsBean> temp = new ArrayList<CartListInfo.CartListBean.GoodsBean>();
            Iterator<CartListInfo.CartListBean.GoodsBean> iterator = mdatas.iterator();
            while (iterator.hasNext()) {
                CartListInfo.CartListBean.GoodsBean good = iterator.next();
                System.out.println(good.getGoods_name() + "**11**" + good.ischecked());
                if (good.ischecked()) {
                    System.out.println(good.getGoods_name() + "**22**" + good.ischecked());
                    temp.add(good);
                }
            }

            System.out.println("temp----" + temp.size());
            return temp;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @InjectView(R.id.cb_checkbox)
            CheckBox cbCheckbox;
            @InjectView(R.id.rl_checkbox)
            RelativeLayout rlCheckbox;
            @InjectView(R.id.home_imageleft)
            ImageView homeImageleft;
            @InjectView(R.id.home_textright_top)
            TextView homeTextrightTop;
            @InjectView(R.id.tv_pricekey)
            TextView tvPricekey;
            @InjectView(R.id.tv_pricevalue)
            TextView tvPricevalue;
            @InjectView(R.id.add_sub_view)
            NumberAddSubView addSubView;
            @InjectView(R.id.home_textright)
            RelativeLayout homeTextright;
            @InjectView(R.id.ll_imageleft)
            RelativeLayout llImageleft;

            /**
             * Binds the row's fields from the inflated item view through ButterKnife.
             */
            ViewHolder(View view) {
                super(view);
                ButterKnife.inject(this, view);
            }
        }

        private CartListViewAdapter(Context context) {
            this.context = context;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View convertView = mInflater.inflate(R.layout.item_carts_goods, parent, false);
            return new ViewHolder(convertView);
        }

        /**
         * Fills one row and attaches its listeners. The listeners capture position and cart_id as
         * they were at bind time.
         */
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

            final String cart_id = mdatas.get(position).getCart_id();
            // goods_num must parse as an int, both here and in NumberAddSubView.setValue.
            count = Integer.parseInt(mdatas.get(position).getGoods_num());

            Glide.with(context).load(mdatas.get(position).getGoods_image()).apply(new RequestOptions().dontAnimate().centerCrop().placeholder(R.mipmap.default_square).error(R.mipmap.default_square))
                    .into(((ViewHolder) holder).homeImageleft);
            ((ViewHolder) holder).homeTextrightTop.setText(mdatas.get(position).getGoods_name());
            ((ViewHolder) holder).tvPricevalue.setText(mdatas.get(position).getGoods_price());
            ((ViewHolder) holder).cbCheckbox.setChecked(mdatas.get(position).ischecked());
            ((ViewHolder) holder).addSubView.setValue(count);
            ((ViewHolder) holder).addSubView.setOnButtonClickListener(new NumberAddSubView.OnButtonClickListener() {
                @Override
                public void onButtonAddClickListener(View view, int value) {
                    // Both the add and the subtract callbacks send the new value to the server.
                    // The item's stored quantity changes only when updateCount succeeds.
                    updateCount(cart_id, value, position);
                    LogUtil.e("value", value + "");
                }

                @Override
                public void onButtonCannotAddClickListener(View view, int value) {
                    ToastUtil.makeText(context, "不可超过最大购买数：" + value);

                }

                @Override
                public void onButtonCannotSubClickListener(View view, int value) {

                    ToastUtil.makeText(context, "不可低于最少购买数：" + value);

                }

                @Override
                public void onButtonSubClickListener(View view, int value) {
                    updateCount(cart_id, value, position);
                }
            });

            ((ViewHolder) holder).rlCheckbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A click on the checkbox area flips the box and the item's flag together and
                    // recomputes the total. It then resyncs select-all and rebinds every row.
                    if (((ViewHolder) holder).cbCheckbox.isChecked()) {
                        ((ViewHolder) holder).cbCheckbox.setChecked(false);
                        mdatas.get(position).setIschecked(false);
                        showTotalPrice();

                    } else {
                        ((ViewHolder) holder).cbCheckbox.setChecked(true);
                        mdatas.get(position).setIschecked(true);
                        showTotalPrice();
                    }
                    isCheckAll(mdatas);
                    notifyDataSetChanged();
                }
            });
            ((ViewHolder) holder).homeTextright.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //商品详情
                    Intent intent = new Intent(context, GoodsDetialActivity.class);
                    // The detail screen receives only the goods_id of the tapped row.
                    intent.putExtra("goods_id", mdatas.get(position).getGoods_id());
                    LogUtil.e("goodid", mdatas.get(position).getGoods_id());
                    context.startActivity(intent);
                }
            });


        }

        @Override
        public int getItemCount() {
            // Null and empty lists both report 0 rows.
            if (mdatas != null && mdatas.size() > 0)
                return mdatas.size();
            else
                return 0;
        }

        /**
         * The float total goes through MyBigDecimal.format and is shown with a ¥ prefix.
         */
        private void showTotalPrice() {
            BigDecimal bigDecimal = MyBigDecimal.format(getTotalPrice());
            tvTotal.setText("¥" + bigDecimal);
        }

        /**
         * A non-empty list replaces the adapter's list by reference and rebinds. The total is
         * recomputed in both branches.
         */
        public void setData(ArrayList<CartListInfo.CartListBean.GoodsBean> mdatas) {
            if (mdatas != null && mdatas.size() > 0) {
                this.mdatas = mdatas;
                notifyDataSetChanged();
            } else {
                // A null or empty input clears the current list without a notify call, so rows
                // already on screen stay until the next layout.
                this.mdatas.clear();
            }
            showTotalPrice();
        }


    }

}
