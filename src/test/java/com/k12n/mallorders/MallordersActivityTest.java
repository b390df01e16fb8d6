/*
 * Covers the My tab's order lists from end to end against the test servers: cancelling an unpaid
 * order, and confirming receipt and then deleting a shipped one. After each step it checks the
 * order's state on the server through LIST. The servers move an order through paid and shipped
 * outside the app, and the test then reselects a tab so the list reloads. Two smaller tests drive
 * parts on their own: the list adapter's change notices, and the cancel-reason dialog called by
 * reflection on an unlaid-out screen.
 */
package com.k12n.mallorders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.k12n.AppTest;
import com.k12n.R;
import com.k12n.activity.MainActivity;
import com.k12n.activity.MyGoodsOrderActivity;
import com.k12n.adapter.GoodsOrdersRecyclerViewAdapter;
import com.k12n.presenter.net.bean.GoodOrderListInfo;
import com.k12n.presenter.net.bean.ReasonBean;
import com.k12n.shoppingcart.ShoppingCarFragmentTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** My orders by state (the My tab's entries), cancelling an unpaid order with a reason, confirming receipt and deleting. */
public class MallordersActivityTest extends AppTest {
    /**
     * Called with no state filter, so onServer and the cancel test find an order whatever its
     * state.
     */
    static final String LIST = "mobileapi2/index.php?act=member_retail_order&op=new_order_list";

    /** An unpaid mall order of goods 101 placed on the server, as the confirm screen places it; its order_sn. */
    static String unpaidOrder() throws Exception {
        // Logs in and leaves one piece of goods 101 in the cart. The order is then placed with
        // buy_step2 directly, without the confirm screen.
        ShoppingCarFragmentTest.oneInCart();
        return shop("mobileapi2/index.php?act=member_buy&op=buy_step2", "cart_id", "101|1", "ifcart", "0", "pay_name", "alipay", "type", "1")
                .getAsJsonObject("data").get("order_sn").getAsString();
    }

    private static RecyclerView laidOut(Activity a) {
        RecyclerView list = a.findViewById(R.id.mv);
        // The width is exactly 720 and the height is unspecified, so every row gets measured and
        // created. The method is called afresh on each poll because rows appear only after the
        // server reply.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list;
    }

    @Test
    public void cancelAnUnpaidOrderFromTheList() throws Exception {
        String sn = unpaidOrder();
        MainActivity main = reachMain();
        tap(main.bottomNavigationBar, "我的");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.getNewMyTabFragment().requireView().findViewById(R.id.mysubscribe_unpay).performClick();
        Activity orders = launchNext();
        assertEquals(MallordersActivity.class, orders.getClass());
        // Both checks are needed: the adapter is set only after the reply, and the cancel button
        // exists only once a row has been laid out.
        waitFor(() -> laidOut(orders).getAdapter() != null && laidOut(orders).findViewById(R.id.tv_tocancle) != null);
        TextView cancel = laidOut(orders).findViewById(R.id.tv_tocancle);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();
        // Confirms without touching the reason list, so the reason sent is the dialog's default
        // one.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_logout_confirm).performClick();
        waitFor(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = null;
        // Searches all orders for the one placed above by its order_sn.
        for (com.google.gson.JsonElement o : shop(LIST).getAsJsonArray("data"))
            if (o.getAsJsonObject().get("order_sn").getAsString().equals(sn)) order = o.getAsJsonObject();
        // The test expects state 0 for a cancelled order.
        assertEquals("0", order.get("order_state").getAsString());
        assertEquals("不想要了", order.get("cancel_reason").getAsString()); // the first reason, chosen by default
    }

    private static JsonObject onServer(String sn) throws Exception {
        // Returns null when the order_sn is no longer listed, which the delete check at the end
        // relies on.
        for (com.google.gson.JsonElement o : shop(LIST).getAsJsonArray("data"))
            if (o.getAsJsonObject().get("order_sn").getAsString().equals(sn)) return o.getAsJsonObject();
        return null;
    }

    @Test
    public void confirmReceiptOnceShippedThenDeleteTheOrder() throws Exception {
        String sn = unpaidOrder();
        // Marks the order paid on the server only, so the app sees the change just on its next
        // list load.
        servers.setOrderPaid(sn);
        MainActivity main = reachMain();
        tap(main.bottomNavigationBar, "我的");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.getNewMyTabFragment().requireView().findViewById(R.id.subscribeorders).performClick();
        Activity orders = launchNext();
        waitFor(() -> laidOut(orders).findViewById(R.id.tv_toreceive) != null);
        assertEquals(View.GONE, laidOut(orders).findViewById(R.id.tv_toreceive).getVisibility()); // paid, not shipped yet: 待发货
        assertEquals("待发货", ((TextView) laidOut(orders).findViewById(R.id.item_tv_group)).getText().toString());

        // Marked shipped after the list has loaded. Selecting another tab below makes the list
        // fetch again and show the new state.
        servers.setOrderShipped(sn);
        com.google.android.material.tabs.TabLayout tabs = orders.findViewById(R.id.tab_class);
        tabs.getTabAt(3).select(); // 待收货
        waitFor(() -> laidOut(orders).findViewById(R.id.tv_toreceive) != null && laidOut(orders).findViewById(R.id.tv_toreceive).getVisibility() == View.VISIBLE);
        laidOut(orders).findViewById(R.id.tv_toreceive).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_logout_confirm).performClick();
        waitFor(() -> "确认收货成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the receipt is confirmed, the test expects state 40.
        assertEquals("40", onServer(sn).get("order_state").getAsString());

        tabs.getTabAt(4).select(); // 已收货
        waitFor(() -> laidOut(orders).findViewById(R.id.tv_delete) != null && laidOut(orders).findViewById(R.id.tv_delete).getVisibility() == View.VISIBLE);
        laidOut(orders).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_logout_confirm).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // A deleted order is gone from the server's list, so onServer finds nothing.
        assertEquals(null, onServer(sn));
    }

    /** The mall orders' list (GoodsOrdersRecyclerViewAdapter): a further page is told as inserted after the rows, an empty one as a change of all. */
    @Test
    public void aFurtherPageOfOrdersIsInsertedAfterTheRows() {
        // A bare activity is enough as the adapter's context, so no app screen is started.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        GoodsOrdersRecyclerViewAdapter adapter = new GoodsOrdersRecyclerViewAdapter(a, new ArrayList<>(Arrays.asList(new GoodOrderListInfo())));
        // Records each change notice the adapter raises, as text, in the order they come.
        List<String> told = notices(adapter);
        // Inserting at position size() = 1 with two items gives the notice "inserted 1+2", meaning
        // start 1 and count 2.
        adapter.addData(adapter.getDatas().size(), Arrays.asList(new GoodOrderListInfo(), new GoodOrderListInfo()));
        // Adding an empty list is reported as a change of all the data, not as an insert.
        adapter.addData(new ArrayList<>());
        assertEquals(Arrays.asList("inserted 1+2", "all"), told);
    }

    /** The goods orders screen's cancel dialog lists the order's reasons from the server, and the one picked goes with the cancel. */
    @Test
    public void theGoodsOrdersCancelDialogListsTheReasonsAndSendsThePickedOne() throws Exception {
        String sn = unpaidOrder();
        JsonObject order = onServer(sn);
        GoodOrderListInfo.OrderListBean bean = new GoodOrderListInfo.OrderListBean();
        bean.setOrder_id(order.get("order_id").getAsString());
        // TypeToken keeps the list's element type, which plain generics lose at run time, so Gson
        // builds ReasonBean items from the order's reason array.
        bean.setReason(new Gson().fromJson(order.get("reason"), new TypeToken<ArrayList<ReasonBean>>() {}.getType()));
        MyGoodsOrderActivity orders = Robolectric.buildActivity(MyGoodsOrderActivity.class,
                new Intent(app(), MyGoodsOrderActivity.class).putExtra("orderstatus", "allorders")).create().start().resume().get(); // not laid out: its list reads orders grouped by payment
        // The dialog method is private, so it is called through reflection with the bean built
        // above.
        ReflectionHelpers.callInstanceMethod(orders, "showCancleReasonDialog", ReflectionHelpers.ClassParameter.from(GoodOrderListInfo.OrderListBean.class, bean));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView reasons = dialog.findViewById(R.id.rl_reason);
        // The reason rows exist only after layout, and tap needs them in order to find the text.
        layOut(reasons);
        tap(reasons, "拍错了");
        dialog.findViewById(R.id.tv_logout_confirm).performClick();
        waitFor(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
        // The server stores the picked reason, not the default one the list cancel test sees.
        assertEquals("拍错了", onServer(sn).get("cancel_reason").getAsString());
    }
}
