/*
 * Shows the stored user's shopping cart in a RecyclerView. The user can tick rows, change
 * quantities, delete ticked rows, or pass them on to order confirmation. Each onResume empties the
 * list and calls init(), which posts the stored token to the cart_list endpoint and either hands
 * the first cart's goods to the adapter or shows the empty view. The tag on the title bar's right
 * text holds the mode: ACTION_EDIT is browsing, with the order button and total; ACTION_CAMPLATE
 * is delete mode. Selection lives only in each GoodsBean's checked flag, which the adapter reads
 * for the total, the order list and the delete ids.
 */
package com.k12n.activity;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.k12n.R;
import com.k12n.customview.NumberAddSubView;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.CartIDInfo;
import com.k12n.presenter.net.bean.CartListInfo;
import com.k12n.presenter.net.bean.EditCartInfo;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.util.Glideutils;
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

public class MyCartActivity extends BaseActivity {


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

    /**
     * Created once in initUI and kept for the activity's life. onResume and freshData empty it
     * before each reload rather than replacing it.
     */
    private CartListViewAdapter cartListViewAdapter;

    private Context context;
    private View view;
    private ArrayList<CartIDInfo> selectid = new ArrayList<>();
    private List<Double> selectprice = new ArrayList<>();
    public HashMap<Integer, Boolean> ischeck;
    private Activity activity;
    private String token;
    /**
     * Written only by isCheckAll and kept between calls.
     */
    private boolean isCheckedAll;

    private static final int ACTION_EDIT = 1;//编辑
    private static final int ACTION_CAMPLATE = 2;//完成


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycart);
        // Fills the @InjectView fields and wires the @OnClick handler. It must follow
        // setContentView so the views exist, and precede initUI, which uses them.
        ButterKnife.inject(this);
        context = this;
        activity = this;
        initUI();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets the injected view fields back to null once the activity is being destroyed.
        ButterKnife.reset(this);
        // Requests tagged with this activity, such as the cart list from init(), are cancelled
        // here. The adapter's delete and quantity requests carry the adapter as their tag and are
        // cancelled by that tag.
        OkGo.getInstance().cancelTag(this);
        OkGo.getInstance().cancelTag(cartListViewAdapter);
    }



    private BigDecimal totalprice;


    // init ListView
    private void initUI() {
        tvTitlebarRight.setText("编辑");
        // Starts in browse mode. The tag, not the shown text, is what onClick and initListView
        // read to tell the modes apart.
        tvTitlebarRight.setTag(ACTION_EDIT);
        // The pay bar and the total stay hidden until initListView has rows to show.
        rlTopay.setVisibility(View.GONE);
        rlTotalprice.setVisibility(View.GONE);
        cartListViewAdapter = new CartListViewAdapter(context);
        listviewCart.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        listviewCart.setAdapter(cartListViewAdapter);
    }

    /**
     * Called from init() only when the first cart has goods. The adapter takes the list and
     * recomputes the total, then the list view replaces the empty view.
     */
    private void initListView(ArrayList<CartListInfo.CartListBean.GoodsBean> mdatas) {
        Log.e("initListView", "ShoppingCarTabFragment");
        if (cartListViewAdapter != null) {
            cartListViewAdapter.setData(mdatas);
        } else {
            //应该不会走到这里
            cartListViewAdapter = new CartListViewAdapter(context);
        }
        tvTitlebarRight.setVisibility(View.VISIBLE);
        rlTopay.setVisibility(View.VISIBLE);
        rlNocontant.setVisibility(View.GONE);
        listviewCart.setVisibility(View.VISIBLE);
        // The tag is always an Integer set in this class, so the unboxing cast holds. The total is
        // shown in browse mode and hidden in delete mode.
        int actionType = (int) tvTitlebarRight.getTag();
        if (ACTION_EDIT == actionType) {
            rlTotalprice.setVisibility(View.VISIBLE);
        } else if (ACTION_CAMPLATE == actionType) {
            rlTotalprice.setVisibility(View.GONE);
        }

    }

    /**
     * Empty-cart state. It hides the list, the edit toggle and both bottom bars, so no button can
     * act on rows that are no longer shown.
     */
    private void showNocontant() {
        rlNocontant.setVisibility(View.VISIBLE);
        listviewCart.setVisibility(View.GONE);
        tvTitlebarRight.setVisibility(View.GONE);
        rlTopay.setVisibility(View.GONE);
        rlTotalprice.setVisibility(View.GONE);
    }


    @OnClick({R.id.tv_titlebar_right, R.id.iv_titlebar_left, R.id.checkbox_all, R.id.btn_order, R.id.btn_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_titlebar_right:
                // ACTION_EDIT means the screen is browsing, so a tap enters delete mode;
                // ACTION_CAMPLATE means delete mode, so a tap leaves it.
                int actionType = (int) view.getTag();
                if (ACTION_EDIT == actionType) {
                    showDelControl();
                } else if (ACTION_CAMPLATE == actionType) {
                    hideDelControl();
                }
                break;
            case R.id.iv_titlebar_left: //返回键，返回上一页
                finish();
                break;
            case R.id.checkbox_all: // 全选
                // A CheckBox toggles itself before its click listener runs, so isChecked() already
                // holds the new state, which is applied to every row.
                cartListViewAdapter.checkAll_None(checkboxAll.isChecked());
                break;
            case R.id.btn_order: // 下单
                toOrder();
                break;
            case R.id.btn_del: // 删除
                toDelete();
                break;
        }
    }


    /**
     * 显示删除的控件
     */
    private void showDelControl() {
        tvTitlebarRight.setText("完成");
        rlTotalprice.setVisibility(View.GONE);
        btnOrder.setVisibility(View.GONE);
        btnDel.setVisibility(View.VISIBLE);
        tvTitlebarRight.setTag(ACTION_CAMPLATE);
        // Ticks made while browsing are cleared on entry, so a delete only acts on rows ticked in
        // delete mode.
        cartListViewAdapter.checkAll_None(false);
        checkboxAll.setChecked(false);
    }

    /**
     * 隐藏删除的控件
     */
    private void hideDelControl() {
        tvTitlebarRight.setText("编辑");
        rlTotalprice.setVisibility(View.VISIBLE);
        btnOrder.setVisibility(View.VISIBLE);
        btnDel.setVisibility(View.GONE);
        tvTitlebarRight.setTag(ACTION_EDIT);
        cartListViewAdapter.checkAll_None(false);
        checkboxAll.setChecked(false);
        // checkAll_None returns early on an empty list without touching the total, so this call
        // refreshes the shown price in every case.
        cartListViewAdapter.showTotalPrice();

    }

    /**
     * 去下单
     */
    public void toOrder() {
        //判断选择条目是否为0
        if (cartListViewAdapter.getCheckData() != null && cartListViewAdapter.getCheckData().size() > 0) {
            // getCheckData builds a new ArrayList on each call, which is Serializable, so the cast
            // holds. The next screen receives only the ticked GoodsBean objects under "carts".
            Intent intent = new Intent(context, GoodsOrderConfirmActivity.class);
            intent.putExtra("carts", (Serializable) cartListViewAdapter.getCheckData());
            context.startActivity(intent);
        } else {
            ToastUtil.makeText(context, "请选择要购买的商品");
        }
    }

    /**
     * 去删除
     */
    private void toDelete() {
        //判断选择条目是否为0
        if (cartListViewAdapter.getCheckData() != null && cartListViewAdapter.getCheckData().size() > 0) {
            // The delete request, and the reload after it succeeds, both run inside the adapter.
            cartListViewAdapter.delCart();
        } else {
            ToastUtil.makeText(context, "请选择要删除的商品");
        }
    }


    /**
     * Holds the cart rows and the selection rules. The checked flag on each GoodsBean is the only
     * record of selection, and it is read back by the total, by getCheckData and by delCart.
     */
    class CartListViewAdapter extends RecyclerView.Adapter {

        private final LayoutInflater mInflater;
        /**
         * setData replaces this by reference with the caller's list; clearData and setData empty
         * it in place.
         */
        private ArrayList<CartListInfo.CartListBean.GoodsBean> mdatas = new ArrayList<>();
        /**
         * Overwritten on each bind with that row's goods_num, so it holds the quantity of the last
         * row bound.
         */
        private int count;
        private Context context;

        private CartListViewAdapter(Context context) {
            this.context = context;
            mInflater = LayoutInflater.from(context);
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = mInflater.inflate(R.layout.item_carts_goods, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            // cart_id and position are captured by the listeners below, so each callback works on
            // the row this bind was made for.
            final String cart_id = mdatas.get(position).getCart_id();
            // goods_num arrives as a string; a value that is not an integer throws
            // NumberFormatException here.
            count = Integer.parseInt(mdatas.get(position).getGoods_num());
            String goods_image = mdatas.get(position).getGoods_image();
            Glideutils.loadImg(goods_image, ((ViewHolder) holder).homeImageleft);
            ((ViewHolder) holder).homeTextrightTop.setText(mdatas.get(position).getGoods_name());
            ((ViewHolder) holder).tvPricevalue.setText(mdatas.get(position).getGoods_price());

            ((ViewHolder) holder).cbCheckbox.setChecked(mdatas.get(position).ischecked());
            ((ViewHolder) holder).addSubView.setValue(count);
            ((ViewHolder) holder).addSubView.setOnButtonClickListener(new NumberAddSubView.OnButtonClickListener() {
                @Override
                public void onButtonAddClickListener(View view, int value) {
                    // value is the new quantity chosen by the widget. The bean only changes later,
                    // from the server's reply in updateCount.
                    updateCount(cart_id, value, position);
                    LogUtil.e("value", value + "");

                }

                @Override
                public void onButtonCannotAddClickListener(View view, int value) {
                    // The cannot-add and cannot-sub callbacks only show a message with the limit
                    // passed in value; no request is sent.
                    ToastUtil.makeText(context, "不可超过最大购买数：" + value);

                }

                @Override
                public void onButtonSubClickListener(View view, int value) {
                    updateCount(cart_id, value, position);
                }

                @Override
                public void onButtonCannotSubClickListener(View view, int value) {
                    ToastUtil.makeText(context, "不可低于最少购买数：" + value);

                }
            });

            ((ViewHolder) holder).rlCheckbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap anywhere on the checkbox area flips the box by hand and sets the
                    // bean's flag to match, then recomputes the total.
                    if (((ViewHolder) holder).cbCheckbox.isChecked()) {
                        ((ViewHolder) holder).cbCheckbox.setChecked(false);
                        mdatas.get(position).setIschecked(false);
                        showTotalPrice();
                    } else {
                        ((ViewHolder) holder).cbCheckbox.setChecked(true);
                        mdatas.get(position).setIschecked(true);
                        showTotalPrice();
                    }
                    // 检测是否全选状态
                    isCheckAll(mdatas);
                    // isCheckAll brings the select-all box in line with the rows, then the full
                    // rebind redraws every row from its bean.
                    notifyDataSetChanged();
                }
            });
            ((ViewHolder) holder).homeTextright.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Tapping the text area opens the product page for this row's goods_id.
                    Intent intent = new Intent(context, GoodsDetialActivity.class);
                    intent.putExtra("goods_id", mdatas.get(position).getGoods_id());
                    LogUtil.e("goodid", mdatas.get(position).getGoods_id());
                    context.startActivity(intent);
                }
            });

        }


        /**
         * Returns true when the list has at least one row, whatever the name suggests. Callers use
         * !isNull() to stop on a null or empty list.
         */
        private boolean isNull() {
            if (mdatas != null && mdatas.size() > 0)
                return true;
            return false;
        }


        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            if (mdatas != null && mdatas.size() > 0) {
                return mdatas.size();
            }
            return 0;
        }

        public void setData(ArrayList<CartListInfo.CartListBean.GoodsBean> mdatas) {
            // A non-empty list is taken as it is. An empty or null one leaves the adapter's own
            // list, emptied in place. Both paths end by recomputing the total, which is zero when
            // nothing is ticked.
            if (mdatas != null && mdatas.size() > 0) {
                this.mdatas = mdatas;
                notifyDataSetChanged();
            } else {
                this.mdatas.clear();
            }
            showTotalPrice();
        }

        /**
         * 清空数据
         */
        private void clearData() {
            // Removes rows one at a time, so each removal is announced with its own
            // notifyItemRemoved.
            if (mdatas != null && mdatas.size() > 0) {
                CartListInfo.CartListBean.GoodsBean cartListBean;
                for (Iterator iterator = mdatas.iterator(); iterator.hasNext(); ) {
                    cartListBean = (CartListInfo.CartListBean.GoodsBean) iterator.next();
                    // The index is found before the row is removed, so notifyItemRemoved gets the
                    // position the row had at that moment.
                    int position = mdatas.indexOf(cartListBean);
                    // 从集合中移除
                    iterator.remove();
                    // 通知刷新删除的条目
                    notifyItemRemoved(position);
                }

            }
        }

        /**
         * Joins the cart ids of ticked rows into one comma-separated string and posts it to
         * cart_del. When the reply's data is "1", init() fetches the whole list again instead of
         * removing rows locally.
         */
        public void delCart() {
            if (!isNull()) {
                return;
            }
            String cartGoodsInfo = "";
            CartListInfo.CartListBean.GoodsBean good;

            //遍历拿到数据源中被选中的数据
            for (Iterator iterator = mdatas.iterator(); iterator.hasNext(); ) {
                good = (CartListInfo.CartListBean.GoodsBean) iterator.next();

                if (good.ischecked()) {
                    //获取当前数组的位置
                    int i = mdatas.indexOf(good);
                    String cart_id = mdatas.get(i).getCart_id();
                    if (cart_id != null) {
                        cartGoodsInfo += cart_id + ",";
                    }
                }
            }
            // Drops the trailing comma: ticked ids 12 and 15 build "12,15," which becomes "12,15".
            cartGoodsInfo = cartGoodsInfo.substring(0, cartGoodsInfo.length() - 1);
            LogUtil.e("cartGoodsInfo", cartGoodsInfo);
            // With no stored token the method returns without a request or a message.
            token = SharedPreferencesUtil.getString(context, "token", "");
            if (token == null || token.isEmpty()) {
                return;
            }
            HttpParams params = new HttpParams();
            params.put("token", token);
            params.put("cart_id", cartGoodsInfo);

            // Tagged with the adapter, so onDestroy cancels it through that tag.
            OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_cart&op=cart_del", CartListViewAdapter.this, params, new DialogCallback<ResponseBean<String>>(MyCartActivity.this, true, false) {
                @Override
                public void onSuccess(Response<ResponseBean<String>> response) {
                    if (response.body().data.equals("1")) {
                        ToastUtil.makeText(context, "删除成功");
                        init();
                    } else {
                        ToastUtil.makeText(context, "网络忙，请稍后再试");
                    }
                }
            });
        }


        /**
         * 选中和非选中的方法
         */
        private void checkAll_None(boolean isChecked) {
            if (!isNull()) {
                return;
            }
            // n follows each row's position in list order, for notifyItemChanged.
            int n = 0;
            for (CartListInfo.CartListBean.GoodsBean cartListBean : mdatas) {
                //notifyItemChanged(int position) 更新数据的时候，只执行了onBindViewHolder，因为它相当于是ListView中的getView()方法
                cartListBean.setIschecked(isChecked);
                notifyItemChanged(n);
                n++;
            }
            // The total is recomputed once, after every flag has been set.
            showTotalPrice();
        }

        /**
         * 返回被选中的对象
         */
        private List<CartListInfo.CartListBean.GoodsBean> getCheckData() {
            // Builds a fresh list of ticked rows, in display order, on every call. An empty result
            // means nothing is selected.
            List<CartListInfo.CartListBean.GoodsBean> temp = new ArrayList<>();
            for (CartListInfo.CartListBean.GoodsBean cartListBean : mdatas) {
                System.out.println(cartListBean.getGoods_name() + "**11**" +
                        cartListBean.ischecked());
                if (cartListBean.ischecked()) {
                    System.out.println(cartListBean.getGoods_name() + "**22**" +
                            cartListBean.ischecked());
                    temp.add(cartListBean);
                }
            }
            System.out.println("temp----" + temp.size());
            return temp;
        }

        /**
         * 获取被选元素的总价
         */
        private float getTotalPrice() {
            if (!isNull()) {
                return 0.00f;
            }
            float price = 0.00f;
            for (CartListInfo.CartListBean.GoodsBean cartListBean : mdatas) {
                if (cartListBean.ischecked()) {
                    // Sums quantity times unit price over ticked rows: 2 at 9.90 and 1 at 5.00
                    // give 24.80. The prices are parsed as float, so the sum carries float
                    // rounding until it is formatted.
                    price += Integer.parseInt(cartListBean.getGoods_num()) * Float.parseFloat(cartListBean.getGoods_price());
                }
            }
            return price;
        }

        /**
         * 显示总价
         */
        private void showTotalPrice() {
            // MyBigDecimal.format turns the float total into the BigDecimal shown after the ¥
            // sign.
            BigDecimal format = MyBigDecimal.format(getTotalPrice());
            tvTotal.setText("¥" + format);
        }

        /**
         * 更新购物车数量
         */
        private void updateCount(String cart_id, final int count, final int position) {
            // 更改数量
            token = SharedPreferencesUtil.getString(context, "token", "");
            if (token == null || token.isEmpty()) {
                return;
            }
            // Sends the requested quantity. The row changes only when the server answers.
            HttpParams params = new HttpParams();
            params.put("token", token);
            params.put("cart_id", cart_id);
            params.put("quantity", count);
            OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_cart&op=cart_edit_quantity", CartListViewAdapter.this, params, new DialogCallback<ResponseBean<EditCartInfo>>(activity, true, false) {
                @Override
                public void onSuccess(Response<ResponseBean<EditCartInfo>> response) {
                    // The quantity from the server's reply is stored rather than the requested
                    // count, so the row and the total follow what the server accepted.
                    int quantity = response.body().data.getQuantity();
                    mdatas.get(position).setGoods_num(quantity + "");
                    notifyDataSetChanged();
                    showTotalPrice();
                }

            });
        }


        /**
         * Its fields are filled by the generated ViewHolder injector when the constructor passes
         * the item view to ButterKnife.inject.
         */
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

            ViewHolder(View view) {
                super(view);
                ButterKnife.inject(this, view);
            }
        }

    }


    /**
     * Fetches the cart for the stored token and routes the reply: rows go to initListView, and an
     * empty or missing cart_list goes to showNocontant. Without a token nothing is requested, and
     * the screen stays as onResume left it.
     */
    private void init() {
        token = SharedPreferencesUtil.getString(context, "token", "");
        if (token == null || token.isEmpty()) {
            return;
        }
        HttpParams params = new HttpParams();
        params.put("token", token);
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_cart&op=cart_list", this, params, new DialogCallback<ResponseBean<CartListInfo>>(activity, true, false) {
            @Override
            public void onReLoading() {
                super.onReLoading();
                // A reload request from the dialog callback simply runs the whole fetch again.
                init();
            }

            @Override
            public void onSuccess(Response<ResponseBean<CartListInfo>> response) {
                CartListInfo data = response.body().data;
                if (data.getCart_list() != null && data.getCart_list().size() > 0) {
                    // Only the first entry of cart_list is shown. If that entry has no goods,
                    // neither branch runs and the list stays as it was cleared.
                    ArrayList<CartListInfo.CartListBean.GoodsBean> goods = (ArrayList<CartListInfo.CartListBean.GoodsBean>) data.getCart_list().get(0).getGoods();
                    if (goods != null && goods.size() > 0) {
                        initListView(goods);
                    }
                } else {
                    showNocontant();
                }

            }
        });
    }


    /**
     * Runs on each return to the screen. It empties the list, puts the title bar and bottom bars
     * back into browse mode, then reloads through init().
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (cartListViewAdapter != null) {
            // Clearing first means the list is empty rather than showing old rows while the
            // request is running or after it fails.
            cartListViewAdapter.clearData();
        }

        tvTitlebarRight.setText("编辑");
        tvTitlebarRight.setTag(ACTION_EDIT);
        btnOrder.setVisibility(View.VISIBLE);
        btnDel.setVisibility(View.GONE);
        rlTopay.setVisibility(View.GONE);
        // The pay bar and total stay hidden until initListView shows them again for a non-empty
        // cart.
        rlTotalprice.setVisibility(View.GONE);
        checkboxAll.setChecked(false);
        //请求购物车列表数据
        init();
    }


    /**
     * 刷新数据
     */
    public void freshData() {
        // Does the same reset and reload as onResume, for callers that need a refresh outside the
        // lifecycle.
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
        init();
    }

    /**
     * 检测是否全选
     **/
    private void isCheckAll(ArrayList<CartListInfo.CartListBean.GoodsBean> mdatas) {
        // Stops at the first unticked row and sets false; if every row is ticked, the last pass
        // leaves true. For example, rows ticked, unticked, ticked give false at the second row. An
        // empty list skips the loop and keeps the previous value.
        for (int i = 0; i < mdatas.size(); i++) {

            if (mdatas.get(i).getIschecked() == false) {
                isCheckedAll = false;
                break;
            }
            isCheckedAll = true;
        }
        if (isCheckedAll == true) {
            checkboxAll.setChecked(true);
        } else {
            checkboxAll.setChecked(false);
        }

    }


}
