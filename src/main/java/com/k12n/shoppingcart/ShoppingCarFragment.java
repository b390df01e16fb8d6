/*
 * Shows the signed-in member's shopping cart as an expandable list of stores and their goods,
 * loaded from the cart_list endpoint. It lets the member tick goods for checkout or, in edit mode,
 * mark goods for deletion. sendRequestData fetches the cart, and setData turns each store into a
 * Level0CartItem with Level1CartItem children in listCart. The adapter reports ticks and quantity
 * changes back through the upShoppingCarData callbacks, which update listCart, the select-all icon
 * and the total. The checkout button validates the selection and turns it into request strings for
 * one of two order flows, while deletion collects cart ids into memberId and confirms in a dialog
 * before posting them.
 */
package com.k12n.shoppingcart;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hgdendi.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;
import com.k12n.R;
import com.k12n.activity.GoodsDetialActivity;
import com.k12n.activity.GoodsOrderConfirmActivity;
import com.k12n.customview.MyRecyclervVew;
import com.k12n.customview.ToolBarView;
import com.k12n.fragment.BaseQuickFragment;
import com.k12n.global.IOConstant;
import com.k12n.observer.EventMessage;
import com.k12n.observer.ObServerManager;
import com.k12n.observer.Observers;
import com.k12n.pay.ClosePayActivity;
import com.k12n.pay.ClosePayBean;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.callbck.JsonCallback;
import com.k12n.presenter.exception.MyException;
import com.k12n.presenter.net.bean.CartListInfo;
import com.k12n.presenter.net.bean.EditCartInfo;
import com.k12n.presenter.net.bean.GoodsOrderConfirmInfo;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.smallb.NewGoodsDetialActivity;
import com.k12n.util.DialogUtils;
import com.k12n.util.MyBigDecimal;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Serves as the adapter's callback receiver, registered in setData, and as an observer whose
 * UpDate only rereads the login token.
 */
public class ShoppingCarFragment extends BaseQuickFragment implements ShoppingCarAdapter.upShoppingCarData, Observers {

    private static final String TAG = ShoppingCarFragment.class.getSimpleName();

    private LinearLayout llSelectAll;
    private Button btnDelete;
    private Button btn_order;
    /**
     * One entry per store that has a goods list, rebuilt by setData on each successful load; it is
     * cleared and refilled in place rather than reassigned, so the same list object handed to the
     * adapter is the one the callbacks below index by position.
     */
    private List<Level0CartItem> listCart;
    public ShoppingCarAdapter shoppingCarAdapter;
    private ImageView ivSelectAll;//全选
    /**
     * Read from the "back" argument; when true the toolbar shows its left button, which finishes
     * the host activity.
     */
    private boolean back;//是否是底部导航栏
    private ToolBarView tbv;
    /**
     * An empty value makes sendRequestData show the login prompt instead of requesting the cart;
     * UpDate refreshes it from preferences.
     */
    private String token;//登录时返回的密钥、
    private MyRecyclervVew mrlv;
    private SmartRefreshLayout srlCar;
    public CartListInfo result;
    private boolean isChild;//选中子控件后是否勾寻全部子控件
    private boolean isChildDelete;//删除子控件后是否勾寻全部子控件
    public CartDataBean mData;

    private RelativeLayout rl_total_price, rl;

    private TextView item_tv_total_price;
    private int bottom; //滑动的距离
    private ConstraintLayout nocontant;//无数据时布局视图
    private TextView tv;//无数据提示语
    private String logInStr = "您还没有登录,赶紧去登录吧!";
    private String shopStr = "您的购物车还没有商品,赶紧去添加吧!";

    private TextView tv_no_freight;

    private ImageView ivNocontant;
    private LinearLayoutManager mLinearLayoutManager;
    private RelativeLayout cl;
    /**
     * Despite its name, holds the comma-terminated cart ids to delete, such as "7,9,", built by
     * initDelete or initDeleteOverdue and read when the delete dialog is confirmed.
     */
    private String memberId;
    private RelativeLayout overdue; //已经失效隐藏的布局
    private AppCompatTextView actvClear; //清除过期商品
    private int positions;  //判断选中了全部的
    private OverdueAdapter mOverdueAdapter;
    /**
     * Backing list for the expired-goods adapter, filled in setData from the response.
     */
    private List<CartDataBean.DataBean.OverdueShopListBean> mOverdueshopListBeanList = new LinkedList<>();
    private MyRecyclervVew overdueMv;
    /**
     * These four are filled together by getGoodsId and then sent by pay, so pay reads whatever the
     * last getGoodsId call left here.
     */
    private String goodsId = ""; //请求数据的id  点击结算按钮
    private String cartId = "";
    private String goods_type = "";
    private String storeId = "";
    /**
     * Set by getGoodsCartId; goods_type1 ends up as the type of the last ticked item.
     */
    private String cartGoodsInfo = "";
    private String goods_type1 = "";
    /**
     * The last successful cart response; margin and initDeleteOverdue read it, and it stays null
     * until a load succeeds.
     */
    private CartDataBean body;
    private RelativeLayout rlp;

    @Override
    public int getLayout() {
        return R.layout.fragment_shoppingcar;
    }

    @Override
    public void initView() {
        // Binds the views that every other method uses; they are null until this runs.
        cl = (RelativeLayout) view.findViewById(R.id.cl);
        srlCar = view.findViewById(R.id.srl_car);
        rl_total_price = view.findViewById(R.id.rl_total_price);
        tv_no_freight = view.findViewById(R.id.tv_no_freight);
        rl = view.findViewById(R.id.rl);
        llSelectAll = view.findViewById(R.id.ll_select_all);
        btnDelete = view.findViewById(R.id.btn_delete);
        ivSelectAll = view.findViewById(R.id.iv_select_all);
        nocontant = view.findViewById(R.id.error_cl);
        ivNocontant = view.findViewById(R.id.iv_nocontant);
        tv = view.findViewById(R.id.tv);
        tbv = view.findViewById(R.id.tbv);
        mrlv = view.findViewById(R.id.mrlv);
        item_tv_total_price = view.findViewById(R.id.item_tv_total_price);

        // Only the main cart list gets its layout manager here; the expired list gets its own in
        // initData.
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mrlv.setLayoutManager(mLinearLayoutManager);

        btn_order = view.findViewById(R.id.btn_order);

        overdue = view.findViewById(R.id.overdue);

        actvClear = view.findViewById(R.id.actv_clear);

        overdueMv = view.findViewById(R.id.overdue_mv);

        rlp = view.findViewById(R.id.rlp);

    }

    @Override
    public void initData() {
        // Registers for observer events so a login or logout elsewhere updates the token through
        // UpDate.
        ObServerManager.getInstance().addObserver(this);
        token = SharedPreferencesUtil.getToken();
        // Without arguments back stays false, so the back button is hidden.
        if (getArguments() != null) {
            back = getArguments().getBoolean("back", false);
        }
        if (back) {
            tbv.setLeftVisiblity(View.VISIBLE);
        } else {
            tbv.setLeftVisiblity(View.INVISIBLE);//无需返回 则隐藏返回按钮

        }
        tbv.setCenterText("购物车");
        tbv.setRightText("编辑");
        listCart = new LinkedList<>();//全部商品集合
        listCart.clear();
        // The adapter is given the field list, which setData later refills.
        mOverdueAdapter = new OverdueAdapter(mOverdueshopListBeanList);
        overdueMv.setLayoutManager(new LinearLayoutManager(getActivity()));
        overdueMv.setAdapter(mOverdueAdapter);

        // Loading more is off and the cart request carries no paging; each refresh reloads the
        // whole cart and resets the total text to zero until setData recomputes it.
        srlCar.setEnableLoadmore(false);
        srlCar.autoRefresh();
        srlCar.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                sendRequestData();
                item_tv_total_price.setText("¥0.00");
            }
        });
        mrlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                bottom = dy;
            }
        });
        // The button text selects the mode: "去结算" means checkout, and any other text, such as edit
        // mode's "删除", means delete. Checks run in order: one store, one goods-type group, then at
        // least one tick. With nothing ticked the first two checks pass on empty lists and
        // isSelect stops the order.
        btn_order.setOnClickListener(v -> {
            if (listCart == null) {
                return;
            }
            if (btn_order.getText().equals("去结算")) {
                if (!noShopGoodsOrder()) {
                    ToastUtil.makeText("只能选择一个店铺下单");
                    return;
                }
                if (!noShopOrder()) {
                    ToastUtil.makeText("存在不同的商品套餐,无法下单");
                    return;
                }
                if (!isSelect()) {
                    ToastUtil.makeText("请至少选择一样商品");
                    return;
                }
                // getGoodsId must run before pay, which sends the fields it fills. goods_type is
                // taken from the last ticked item; noShopOrder already kept type "1" from mixing
                // with "2" or "3", so types "2" and "3" go to the ClosePay flow while the rest go
                // to the order confirm request.
                getGoodsId();
                if (goods_type.equals("2") || goods_type.equals("3")) {//跳转闭店结算
                    pay();
                    return;
                }
                getGoodsOrderConfirmInfo(getGoodsCartId());

            } else {//删除选中的子商品
                initDelete();
            }
        });
        // The right toolbar text doubles as the edit-mode state: "编辑" switches into delete mode
        // and "完成" back to checkout mode, also changing the button text that the checkout handler
        // tests. Nothing happens until setData first creates the adapter.
        tbv.setOnClick(new ToolBarView.OnClick() {
            @Override
            public void OnclickLeft() {
                getActivity().finish();
            }

            @Override
            public void OnclickRight() {
                if (shoppingCarAdapter == null) {
                    return;
                }
                if (tbv.getRightText().equals("编辑")) {
                    tbv.setRightText("完成");
                    btn_order.setText("删除");
                    tv_no_freight.setVisibility(View.GONE);
                    item_tv_total_price.setVisibility(View.GONE);
                    view.findViewById(R.id.test).setVisibility(View.GONE);
                    shoppingCarAdapter.setDelete(true);
                } else {
                    tbv.setRightText("编辑");
                    btn_order.setText("去结算");
                    tv_no_freight.setVisibility(View.VISIBLE);
                    item_tv_total_price.setVisibility(View.VISIBLE);
                    view.findViewById(R.id.test).setVisibility(View.VISIBLE);
                    shoppingCarAdapter.setDelete(false);
                }
                shoppingCarAdapter.notifyDataSetChanged();
            }
        });
        // Asks, through the confirm dialog, to delete every expired entry.
        actvClear.setOnClickListener(view -> initDeleteOverdue()); //清空过期商品
    }

    /**
     * Returns false as soon as a ticked item has status "0"; a null status is treated as
     * acceptable, and an empty cart gives true.
     */
    private boolean getGoods() {
        for (int i = 0; i < listCart.size(); i++) {
            for (int i1 = 0; i1 < listCart.get(i).mList.size(); i1++) {
                if (listCart.get(i).mList.get(i1).is) {
                    if (listCart.get(i).mList.get(i1).status != null) {
                        if (listCart.get(i).mList.get(i1).status.equals("0")) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * 获取到商品id
     */
    private void getGoodsId() {
        // The fields are reset so repeated taps do not append to the previous selection. Example:
        // ticked cart 7 with quantity 2 and cart 9 with quantity 1, both goods 100, give cartId
        // "7|2,9|1," and goodsId "100,". The comma put in front before contains() makes ",7|"
        // match only a whole id, so cart 17 is not mistaken for 7.
        goodsId = "";
        cartId = "";
        goods_type = "";
        storeId = "";
        for (int i = 0; i < listCart.size(); i++) {
            for (int i1 = 0; i1 < listCart.get(i).mList.size(); i1++) {
                if (listCart.get(i).mList.get(i1).is) {
                    String cart_id = listCart.get(i).mList.get(i1).cart_id;
                    String goods_num = listCart.get(i).mList.get(i1).goods_num;
                    if (!(("," + cartId).contains("," + cart_id + "|"))) {
                        cartId += cart_id + "|" + goods_num + ",";
                    }
                    String goods_id = listCart.get(i).mList.get(i1).goods_id;
                    if (!(("," + goodsId).contains("," + goods_id + ","))) {
                        goodsId += goods_id + ",";
                    }
                    // Both values are overwritten by each ticked item, so the last one wins;
                    // noShopGoodsOrder already checked that the ticked items' store ids agree.
                    goods_type = listCart.get(i).mList.get(i1).goods_type;
                    storeId = listCart.get(i).storeId;
                }
            }
        }
    }

    /**
     * Builds the same cart id and quantity pairs, but with a leading comma and without removing
     * duplicates: for the example above it returns ",7|2,9|1". It returns "" when nothing is
     * ticked or listCart is empty.
     */
    private String getGoodsCartId() {
        cartGoodsInfo = "";
        goods_type1 = "";
        if (listCart != null && listCart.size() > 0) {
            for (int i = 0; i < listCart.size(); i++) {
                List<Level1CartItem> mList = listCart.get(i).mList;
                for (Level1CartItem level1CartItem : mList) {
                    if (level1CartItem.is) {
                        String cart_id = level1CartItem.cart_id;
                        String goods_num = level1CartItem.goods_num;
                        cartGoodsInfo = cartGoodsInfo + "," + cart_id + "|" + goods_num;
                        goods_type1 = level1CartItem.goods_type;
                    }
                }
            }
        }
        return cartGoodsInfo;
    }

    /**
     * The response body is not read; on success the confirm screen gets a freshly computed
     * getGoodsCartId string, so it reflects the ticks at the moment the reply arrives.
     */
    private void getGoodsOrderConfirmInfo(String cartGoodsInfo) {
        HttpParams params = new HttpParams();
        params.put("token", SharedPreferencesUtil.getToken());
        params.put("cart_id", cartGoodsInfo);
        params.put("ifcart", "1");
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_buy&op=buy_step1", this,
                params, new DialogCallback<ResponseBean<GoodsOrderConfirmInfo>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<ResponseBean<GoodsOrderConfirmInfo>> response) {
                        GoodsOrderConfirmActivity.getInstance(getActivity(), getGoodsCartId(), goods_type1);
                    }
                });
    }

    /**
     * 判断是否可以进行购买
     *
     * @return
     */
    private boolean isSelect() {
        // Stops at the first ticked item in any store.
        for (int i = 0; i < listCart.size(); i++) {
            for (int i1 = 0; i1 < listCart.get(i).mList.size(); i1++) {
                if (listCart.get(i).mList.get(i1).is) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断是否可以进行商品套餐的下单
     *
     * @return
     */
    private boolean noShopOrder() {
        // Each ticked item of type "1" adds "1" and of type "2" or "3" adds "2"; other types add
        // nothing. The list spans all stores seen so far and is checked after each store, so
        // mixing across stores is caught too. Example: store A ticks a type "1" item and store B a
        // type "3" item; after store B the list is ["1","2"] and the method returns false.
        boolean yn = true;
        List<String> list = new ArrayList();
        for (int i = 0; i < listCart.size(); i++) {
            for (int i1 = 0; i1 < listCart.get(i).mList.size(); i1++) {
                if (listCart.get(i).mList.get(i1).is) {
                    if (listCart.get(i).mList.get(i1).goods_type.equals("1")) {
                        list.add("1");
                    } else if (listCart.get(i).mList.get(i1).goods_type.equals("2") ||
                            listCart.get(i).mList.get(i1).goods_type.equals("3")) {
                        list.add("2");
                    }
                }
            }
            for (int i1 = 0; i1 < list.size(); i1++) {
                if (!list.get(0).equals(list.get(i1))) {
                    yn = false;
                    return yn;
                }
            }
        }
        return yn;
    }

    /**
     * Collects the store_id of every ticked item and fails on the first one that differs from the
     * first; with nothing ticked it returns true.
     */
    private boolean noShopGoodsOrder() {
        boolean isNormal = true;
        List<String> listStoreId = new ArrayList();
        for (int i = 0; i < listCart.size(); i++) {//父 店铺
            for (int i1 = 0; i1 < listCart.get(i).mList.size(); i1++) { // 商品
                if (listCart.get(i).mList.get(i1).is) {
                    listStoreId.add(listCart.get(i).mList.get(i1).store_id);
                }
            }
        }
        for (int i2 = 0; i2 < listStoreId.size(); i2++) {
            if (!listStoreId.get(0).equals(listStoreId.get(i2))) {
                isNormal = false;
                return isNormal;
            }
        }
        return isNormal;
    }

    /**
     * True only when every item of every store is marked for deletion; an empty cart also gives
     * true.
     */
    private boolean getIsSelect() {
        for (int i = 0; i < listCart.size(); i++) {
            for (int i1 = 0; i1 < listCart.get(i).mList.size(); i1++) {
                if (!listCart.get(i).mList.get(i1).isSelectDelect) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Sends the fields filled by getGoodsId, so it must only be called after it. The error path
     * shows a MyException's error; other failures get the usual message.
     */
    private void pay() {
        HttpParams params = new HttpParams();
        params.put("token", SharedPreferencesUtil.getToken());
        params.put("if_cart", "1");
        params.put("goods_id", goodsId);
        params.put("cart_id", cartId);
        params.put("store_id", storeId);
        OkUtil.postRequest(IOConstant.CLOSEPAY, 1, params,
                new DialogCallback<ResponseBean<ClosePayBean>>(getActivity(), false) {
                    @Override
                    public void onError(Response<ResponseBean<ClosePayBean>> response) {
                        if (!(response.getException() instanceof MyException)) {
                            super.onError(response);
                            return;
                        }
                        MyException exception = (MyException) response.getException();
                        ToastUtil.makeText(exception.getResponseBean().error);
                    }

                    @Override
                    public void onSuccess(Response<ResponseBean<ClosePayBean>> response) {
                        // The reply body is not read; the pay screen gets the same goodsId, cartId
                        // and storeId that were posted.
                        ClosePayActivity.getIntance(getActivity(), goodsId, cartId, "1",
                                storeId, "3");
                    }
                });
    }

    @Override
    public void sendRequestData(String... args) {
        // Logged-out path: the adapter is emptied, the login text shown and the refresh ended
        // without any network call.
        if (token.isEmpty()) {
            if (shoppingCarAdapter != null) {
                shoppingCarAdapter.getmList().clear();
                shoppingCarAdapter.notifyDataSetChanged();
            }
            nocontant.setVisibility(View.VISIBLE);
            tv.setText(logInStr);
            srlCar.finishRefresh();
            return;
        }
        // Hides the empty view while the request runs; each reply branch decides again.
        setEmptyView("", false);
        HttpParams params = new HttpParams();
        params.put("token", SharedPreferencesUtil.getToken());
        OkGo.<CartDataBean>post(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_cart&op=cart_list")
                .params(params)
                .execute(new JsonCallback<CartDataBean>() {
                    @Override
                    public void onError(Response<CartDataBean> response) {
                        super.onError(response);
                        srlCar.finishRefresh();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<CartDataBean> response) {
                        // Ends the refresh spinner before any branch so every success path stops
                        // it.
                        srlCar.finishRefresh();
                        body = response.body();
                        // margin runs before the null check because it handles a null body itself.
                        margin();
                        if (body == null) {
                            setEmptyView("您还没有添加商品", true);
                            return;
                        }
                        // Only code 200 builds the list; any other code, like a null body, shows
                        // the empty view.
                        if (body.getCode() == 200) {
                            setEmptyView("您还没有添加商品", false);
                            setData(body);
                        } else {
                            setEmptyView("您还没有添加商品", true);
                        }
                    }
                });
    }

    /**
     * Top gravity when the response has stores, centred otherwise; the cast requires rlp to sit in
     * a FrameLayout.
     */
    private void margin() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rlp.getLayoutParams();
        if (body != null && (body.getData() != null && !body.getData().isEmpty())) {
            layoutParams.gravity = Gravity.TOP;
        } else {
            layoutParams.gravity = Gravity.CENTER;
        }
        rlp.setLayoutParams(layoutParams);
    }

    /**
     * isShow true shows the empty view and hides the list, the total bar and the toolbar's right
     * button; false does the reverse. The text is set in both cases, even while hidden.
     */
    private void setEmptyView(String tvString, boolean isShow) {
        int nocontantState;
        int normaState;
        if (isShow) {
            nocontantState = View.VISIBLE;
            normaState = View.GONE;
        } else {
            normaState = View.VISIBLE;
            nocontantState = View.GONE;
        }
        nocontant.setVisibility(nocontantState);
        tv.setText(tvString);
        srlCar.setVisibility(normaState);
        rl_total_price.setVisibility(normaState);
        tbv.setRightVisiblity(normaState);
    }

    /*设置商品数据*/
    private void setData(CartDataBean cartDataBean) {
        if (cartDataBean == null) {
            return;
        }
        // An empty store list puts the toolbar, button and total views back into checkout mode
        // before the edit button is hidden, then hides the expired section and shows the empty
        // message.
        if (cartDataBean.getData().size() == 0) {
            tbv.setRightText("编辑");
            btn_order.setText("去结算");
            tv_no_freight.setVisibility(View.VISIBLE);
            item_tv_total_price.setVisibility(View.VISIBLE);
            view.findViewById(R.id.test).setVisibility(View.VISIBLE);
            if (shoppingCarAdapter != null) {
                shoppingCarAdapter.setDelete(false);
            }
            overdue.setVisibility(View.GONE);
            mOverdueAdapter.getData().clear();
            mOverdueAdapter.notifyDataSetChanged();
            setEmptyView("您的购物车为空,快去添加你的宝贝", true);
            return;
        }
        setEmptyView("您的购物车为空,快去添加你的宝贝", false);
        // Old groups and expired entries are cleared first so a refresh does not duplicate them.
        listCart.clear();
        mOverdueAdapter.getData().clear();
        //失效商品取自最后一个店铺数据
        CartDataBean.DataBean bean = cartDataBean.getData().get(cartDataBean.getData().size() - 1);
        // Only the last store's expired list is shown here, while initDeleteOverdue collects
        // expired ids from every store.
        List<CartDataBean.DataBean.OverdueShopListBean> overdueShopListBeans = bean.getOverdue_shopList();
        mOverdueshopListBeanList.addAll(overdueShopListBeans);
        mOverdueAdapter.setNewData(mOverdueshopListBeanList);
        if (!mOverdueAdapter.getData().isEmpty()) {
            //过期的列表有数据
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mrlv.getLayoutParams();
            // The margin is in pixels, as LayoutParams values are.
            layoutParams.bottomMargin = 10;
            mrlv.setLayoutParams(layoutParams);
            overdue.setVisibility(View.VISIBLE);
            srlCar.setVisibility(View.VISIBLE);
        } else {
            overdue.setVisibility(View.GONE);
        }
        // Stores with a null goods list get no group, so listCart positions can differ from the
        // response positions. Each reload creates new item objects, so any marks held on the
        // previous objects are dropped with them.
        for (int j = 0; j < cartDataBean.getData().size(); j++) {
            List<CartDataBean.DataBean> data = cartDataBean.getData();
            List<Level1CartItem> list = new ArrayList<>();
            if (data.get(j).getGoods_list() != null) {
                for (int i1 = 0; i1 < data.get(j).getGoods_list().size(); i1++) {
                    Level1CartItem level1CartItem = new Level1CartItem(data.get(j).getGoods_list().get(i1).
                            getGoods_image(), data.get(j).getGoods_list().get(i1).getCart_id(), data.get(j).getGoods_list()
                            .get(i1).getGoods_name(), data.get(j).getGoods_list().get(i1)
                            .getGoods_price(), data.get(j).getGoods_list().get(i1).getGoods_num()
                            , false, i1, data.get(j).getGoods_list().size(), false, data.get(j)
                            .getGoods_list().get(i1).getGoods_id(),
                            data.get(j).getGoods_list().get(i1).getStore_id(), data.get(j).getGoods_list().get(i1).getGoods_type(),
                            data.get(j).getGoods_list().get(i1).getDetail_url(), data.get(j).getGoods_list().get(i1).getStatus(),
                            data.get(j).getGoods_list().get(i1).buy_limit);
                    list.add(level1CartItem);
                }
                boolean is_all = data.get(j).getIs_all().equals("1");
                // The raw store count data.size() and index j are passed, counted over all stores
                // including any skipped above.
                Level0CartItem item = new Level0CartItem(list, data.get(j).getStore_name(), false,
                        data.size(), j, 0, false, is_all, data.get(j).getStore_id());
                listCart.add(item);
            }
        }

        // Created once; later loads reuse it together with the refilled listCart.
        if (shoppingCarAdapter == null) {
            shoppingCarAdapter = new ShoppingCarAdapter(listCart, getActivity());
            shoppingCarAdapter.setUpShoppingCarData(this);
        }
        // Expands each store so its goods show without a tap.
        for (int z = 0; z < listCart.size(); z++) {
            shoppingCarAdapter.expandGroup(listCart.get(z));
        }

        mrlv.setAdapter(shoppingCarAdapter);
        // Hides the total bar and the edit button when the adapter's list is empty, for example
        // when every goods list was null.
        if (shoppingCarAdapter.getmList().isEmpty()) {
            rl_total_price.setVisibility(View.GONE);
            tbv.setRightVisiblity(View.GONE);
        }
        // A new listener is set on each load. Type "1" goods open the standard detail screen;
        // other types open the newer detail screen only when status is "1", and otherwise a toast
        // says the item has expired.
        shoppingCarAdapter.setListener(new BaseExpandableRecyclerViewAdapter.ExpandableRecyclerViewOnClickListener<Level0CartItem, Level1CartItem>() {
            @Override
            public boolean onInterceptGroupExpandEvent(Level0CartItem level0CartItem, boolean b) {
                return false;
            }

            @Override
            public void onGroupClicked(Level0CartItem level0CartItem) {

            }

            @Override
            public void onChildClicked(Level0CartItem level0CartItem, Level1CartItem level1CartItem) {
                if (level1CartItem.goods_type.equals("1")) {
                    GoodsDetialActivity.getInstance(getActivity(), level1CartItem.goods_id);
                } else {
                    if (level1CartItem.status.equals("1")) {
                        NewGoodsDetialActivity.getInstance(getActivity(), level1CartItem.detail_url, level1CartItem.goods_id, level1CartItem.store_id
                                , level1CartItem.goods_type, "", "", level1CartItem.goods_name, level1CartItem.goods_image, level1CartItem.goods_price);
                    } else {
                        ToastUtil.makeText(level1CartItem.goods_name.concat("已经失效"));
                    }
                }
            }

            @Override
            public boolean onGroupLongClicked(Level0CartItem level0CartItem) {
                return false;
            }
        });
        // addMoney ignores its argument, so null is fine; the total counts only ticked items.
        addMoney(null);
    }

    /**
     * 删除商品的接口
     */
    private void initDelete() {
        // Collects, without duplicates, the cart ids of items marked for deletion, for example
        // "7,9,"; the same leading-comma check as in getGoodsId keeps id 7 from matching 17. With
        // nothing marked only a toast is shown.
        memberId = "";
        for (int i = 0; i < listCart.size(); i++) {
            for (int i1 = 0; i1 < listCart.get(i).mList.size(); i1++) {
                if (listCart.get(i).mList.get(i1).isSelectDelect) {
                    String cart_id = listCart.get(i).mList.get(i1).cart_id;
                    if (!(("," + memberId).contains("," + cart_id + ","))) {
                        memberId += cart_id + ",";
                    }
                }
            }
        }
        //请求删除商品的接口
        if (!TextUtils.isEmpty(memberId)) {
            //弹出提示框 取消删除
            showDeleteDialog();
        } else {
            ToastUtil.makeText(getActivity(), "请选择要删除的商品");
        }
    }

    private void showDeleteDialog() {
        // Confirm sends the delete for whatever memberId holds at that moment; cancel leaves
        // everything unchanged.
        new DialogUtils().show("确定要删除商品吗?", getActivity())
                .setHeight(200)
                .setContentGrivate()
                .setExecute(new DialogUtils.ExecuteImpl() {
                    @Override
                    public void onConfirm() {
                        initDeleteRequest();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void initDeleteRequest() {
        HttpParams params = new HttpParams();
        // Uses the token field, read at start-up or on the last observer event, while the other
        // requests reread preferences.
        params.put("token", token);
        params.put("cart_id", memberId);
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_cart&op=cart_del", this,
                params, new DialogCallback<ResponseBean<String>>(getActivity(), true, false) {
                    @Override
                    public void onSuccess(Response<ResponseBean<String>> response) {
                        String data = response.body().data;
                        // Only a data value of "1" counts as deleted; the whole cart is then
                        // reloaded so groups, totals and expired entries match the server.
                        if (data.equals("1")) {
                            //隐藏 清空失效商品的那个布局
                            overdue.setVisibility(View.GONE);
                            ToastUtil.makeText("删除成功");
                            sendRequestData();
                        } else {
                            ToastUtil.makeText("网络忙，请稍后再试");
                        }
                    }
                });
    }

    //点击清空商品的时候,传所有失效商品的ID
    private void initDeleteOverdue() {
        // Needs a loaded response; unlike setData, which shows only the last store's expired list,
        // this walks the expired lists of every store and skips null or empty ones.
        if (body == null) {
            return;
        }
        memberId = "";
        for (int i = 0; i < body.getData().size(); i++) {
            if (body.getData().get(i).getOverdue_shopList() == null) {
            } else {
                if (body.getData().get(i).getOverdue_shopList().isEmpty()) {
                } else {
                    for (int i1 = 0; i1 < body.getData().get(i).getOverdue_shopList().size(); i1++) {
                        String cart_id = body.getData().get(i).getOverdue_shopList().get(i1).cart_id;
                        if (!(("," + memberId).contains("," + cart_id + ","))) {
                            memberId += cart_id + ",";
                        }
                    }
                }
            }
        }
        showDeleteDialog();
    }

    private void addMoney(Level0CartItem item) {
        // Each ticked line's goods_num times goods_price is multiplied exactly in BigDecimal, then
        // the products are summed as a double and formatted by MyBigDecimal. Example: quantity "2"
        // at "19.90" plus quantity "1" at "5.00" gives 39.8 + 5.0 = 44.8. A non-numeric quantity
        // or price makes the BigDecimal constructor throw NumberFormatException. The item argument
        // is ignored, so every store is summed each time.
        BigDecimal a = new BigDecimal(0);
        BigDecimal b = new BigDecimal(0);
        double m = 0;
        for (int i = 0; i < listCart.size(); i++) {
            for (int j = 0; j < listCart.get(i).mList.size(); j++) {
                if (listCart.get(i).mList.get(j).is) {
                    a = new BigDecimal(listCart.get(i).mList.get(j).goods_num);
                    b = new BigDecimal(listCart.get(i).mList.get(j).goods_price);
                    m += a.multiply(b).doubleValue();
                }
            }
        }
        item_tv_total_price.setText("¥" + MyBigDecimal.format(m));

    }


    @Override
    public void total(Level0CartItem level0CartItem) {
        // Called by the adapter after a tick changes; recomputes the total over the whole cart.
        addMoney(level0CartItem);
    }

    /**
     * 选中商品后改变 全选状态
     *
     * @param position
     */
    @Override
    public void ChildView(int position, Level0CartItem level0CartItem, Level1CartItem level1CartItem) {


        // The store is ticked only if every item is; the loop breaks at the first unticked one.
        // Example: with three items where the second is unticked, isChild ends false. An empty
        // store also leaves it false. position must be the store's index in listCart.
        isChild = false;
        for (int i = 0; i <
                level0CartItem.mList.size(); i++) {
            if (level0CartItem.mList.get(i).is) {
                isChild = true;
            } else {
                isChild = false;
                break;
            }
        }
        if (isChild) {
            listCart.get(position).is = true;
        } else {
            listCart.get(position).is = false;
        }
    }

    /**
     * 删除时 勾选全部子商品
     */
    @Override
    public void deleteChildView(int position, Level0CartItem level0CartItem, Level1CartItem level1CartItem) {
        // The select-all icon and flag are cleared first; isShopSelect turns them back on if every
        // item in the cart is now marked. The store's own delete flag follows the same all-items
        // rule as ChildView.
        this.positions = position;
        ivSelectAll.setBackgroundResource(R.mipmap.unselect);
        shoppingCarAdapter.isSelectDelete = false;
        isChildDelete = false;
        for (int i = 0; i < level0CartItem.mList.size(); i++) {
            if (level0CartItem.mList.get(i).isSelectDelect) {
                isChildDelete = true;
            } else {
                isChildDelete = false;
                break;
            }
        }
        if (isChildDelete) {
            listCart.get(position).isSelectDelete = true;
        } else {
            listCart.get(position).isSelectDelete = false;
        }
        isShopSelect();
    }

    /**
     * 删除时勾选 或取消 整个店铺勾选
     */
    @Override
    public void deleteShop(int position, boolean isSelect) {

        // Unmarking a store always clears select-all; marking one leaves that to isShopSelect,
        // which sets it only if every item in the cart is now marked. Every item of the store
        // takes the new value.
        if (!isSelect) { //没有全选  则全选按钮不被选中
            ivSelectAll.setBackgroundResource(R.mipmap.unselect);
            shoppingCarAdapter.isSelectDelete = false;
        }
        for (int i = 0; i < listCart.get(position).mList.size(); i++) {
            listCart.get(position).mList.get(i).isSelectDelect = isSelect;
        }
        isShopSelect();
    }

    /**
     * 判断 全选按钮是否被是否被选中状态
     */
    private void isShopSelect() {
        // An empty cart counts as fully marked, so the icon shows as selected.
        if (!getIsSelect()) { //删除item的时候有一个没有选中
            ivSelectAll.setBackgroundResource(R.mipmap.unselect);
            shoppingCarAdapter.isSelectDelete = false;
        } else {
            shoppingCarAdapter.isSelectDelete = true;
            ivSelectAll.setBackgroundResource(R.mipmap.select);
        }
    }


    /**
     * 减少商品数量
     */
    @Override
    public void subtract(Level0CartItem level0CartItem, Level1CartItem level1CartItem, int resultQuantity, int position) {
        // Sends the new target quantity with type "down"; the position argument is not used.
        initChangeCountRequest(level0CartItem, level1CartItem.cart_id, resultQuantity, level1CartItem, false, "down");
    }

    /**
     * 店铺勾选状态同步到其下所有商品
     */
    @Override
    public void upDateType(int position1, boolean check) {
        // Copies the store's tick to each of its items and redraws the list.
        for (int i = 0; i < listCart.get(position1).mList.size(); i++) {
            listCart.get(position1).mList.get(i).is = check;
        }
        shoppingCarAdapter.notifyDataSetChanged();
    }

    /**
     * 增加商品数量
     */
    @Override
    public void add(Level0CartItem level0CartItem, Level1CartItem level1CartItem, int resultQuantity) {
        // Same request as subtract but with type "up".
        initChangeCountRequest(level0CartItem, level1CartItem.cart_id, resultQuantity, level1CartItem, true, "up");
    }

    private void initChangeCountRequest(Level0CartItem level0CartItem, String cartId, int quantity, final Level1CartItem level1CartItem, boolean add, String type) {
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("cart_id", cartId);
        params.put("quantity", quantity);
        params.put("type", type);
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_cart&op=cart_edit_quantity",
                this, params, new DialogCallback<ResponseBean<EditCartInfo>>(getActivity(), false, false) {
                    @Override
                    public void onSuccess(Response<ResponseBean<EditCartInfo>> response) {
                        // The server's quantity, not the requested one, becomes goods_num, so the
                        // line shows what the server accepted; the total and list are then
                        // refreshed.
                        int quantityDB = response.body().data.getQuantity();
                        level1CartItem.goods_num = quantityDB + "";
                        addMoney(level0CartItem);
                        shoppingCarAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void UpDate(EventMessage eventMessage) {
        // Only the token is refreshed; the cart itself reloads on the next refresh or when the
        // fragment is shown again.
        token = SharedPreferencesUtil.getToken();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Reloads each time the fragment becomes visible again after being hidden, so changes made
        // on other screens show up.
        if (!hidden) {
            sendRequestData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
