/*
 * Drives the after-sales flow from start to finish against the test servers. receivedOrder
 * prepares a received order through the shop API. applyScreen walks from the mine tab's completed
 * orders to the after-sales screen, and pick chooses a reason in the picker the server fills. The
 * return test submits a reason and a description, reads the returns list back from the server, and
 * checks that a second application for the same goods is refused. The refund test checks the new
 * refund list instead, and both call receivedOrder before reachMain so the order exists when the
 * lists load.
 */
package com.k12n.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.k12n.AppTest;
import com.k12n.R;
import com.k12n.shoppingcart.ShoppingCarFragmentTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A return applied for with a reason on a received order, from the 已收货 list, found in the returns list. */
public class GoodsOrdersApplyAfterSalesActivityTest extends AppTest {
    /**
     * Shop API path of the member's return list; the return test reads entry 0 of its
     * refund_return_list and expects it to be the return it just submitted.
     */
    static final String RETURNS = "mobileapi2/index.php?act=member_return&op=get_return_list";

    /** A mall order of goods 101 placed, paid and shipped (test side) and received on the server; its order_sn. */
    public static String receivedOrder() throws Exception {
        // The goods go into the cart first, so buy_step2 can order them with the cart_id value
        // 101|1 and ifcart 0.
        ShoppingCarFragmentTest.oneInCart();
        String sn = shop("mobileapi2/index.php?act=member_buy&op=buy_step2", "cart_id", "101|1", "ifcart", "0", "pay_name", "alipay", "type", "1")
                .getAsJsonObject("data").get("order_sn").getAsString();
        // The test server moves the order to paid, then to shipped, before order_receive marks it
        // received as the buyer, so it lands in the completed orders list.
        servers.setOrderPaid(sn);
        servers.setOrderShipped(sn);
        shop("mobileapi2/index.php?act=member_retail_order&op=order_receive", "order_sn", sn);
        return sn;
    }

    /**
     * Measures and lays out the whole window at 720x1280 so list rows exist and views can be found
     * by text. Callers call it again inside waitFor conditions because the lists fill in later.
     */
    public static View laidOut(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        return root;
    }

    /** Taps the row that opens an OptionPicker until the picker shows (its choices come from the server), picks choice i. */
    public static void pick(View row, int i) {
        // The dialog that is latest before the taps is kept so the loop can tell a new picker from
        // an older dialog. The row is tapped only while no new dialog has appeared, so a slow
        // server reply does not stack several pickers.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        waitFor(() -> {
            if (ShadowAlertDialog.getLatestAlertDialog() == before) row.performClick();
            return ShadowAlertDialog.getLatestAlertDialog() != before;
        });
        // The new dialog's view is a NumberPicker, and its value i is the 0-based index of the
        // choice, so pick(row, 2) chooses the third reason.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) shadowOf(picker).getView()).setValue(i);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs what the positive click posted, so the chosen reason is on
        // screen before the caller reads it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** From the mine tab's completed orders, the first order's 申请售后: the after-sales screen once its goods are listed. */
    private static Activity applyScreen(View mine) {
        // Opens the completed-orders list and waits until an order's tv_aftersales is laid out and
        // visible, since the rows come from the server.
        mine.findViewById(R.id.ll_mysubscribe_completed).performClick();
        Activity orders = launchNext();
        waitFor(() -> laidOut(orders).findViewById(R.id.tv_aftersales) != null
                && laidOut(orders).findViewById(R.id.tv_aftersales).getVisibility() == View.VISIBLE);
        // findViewById returns the first tv_aftersales in the view tree, which is the first
        // order's button.
        laidOut(orders).findViewById(R.id.tv_aftersales).performClick();
        Activity apply = launchNext();
        ListView goods = apply.findViewById(R.id.lv_after_sales);
        // Returns only once the goods list has an adapter and at least one row, so callers can use
        // getChildAt(0) at once; laidOut is called so the ListView creates its rows.
        waitFor(() -> goods.getAdapter() != null && laidOut(apply) != null && goods.getChildCount() > 0);
        return apply;
    }

    @Test
    public void returnAReceivedOrderWithAReason() throws Exception {
        // The order has to exist on the server before reachMain, because the mine tab and the
        // orders list load from the server.
        String sn = receivedOrder();
        MainActivity main = reachMain();
        tap(main.bottomNavigationBar, "我的");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View mine = main.getNewMyTabFragment().requireView();
        Activity apply = applyScreen(mine);
        assertEquals(GoodsOrdersApplyAfterSalesActivity.class, apply.getClass());
        ListView goods = apply.findViewById(R.id.lv_after_sales);
        goods.getChildAt(0).findViewById(R.id.tv_return).performClick();
        Activity form = launchNext();
        assertEquals(GoodsOrdersApplyAfterSalesRefundActivity.class, form.getClass());
        // Committing before a reason is chosen is refused with a toast, and the form stays open
        // for the next step.
        form.findViewById(R.id.btn_commit).performClick();
        assertEquals("请选择退货原因", ShadowToast.getTextOfLatestToast());
        // Index 2 of the server's reasons is 商品有质量问题; tv_reason shows it, and the server later
        // returns it as reason_info.
        pick(form.findViewById(R.id.rl_reason), 2);
        assertEquals("商品有质量问题", ((TextView) form.findViewById(R.id.tv_reason)).getText().toString());
        ((EditText) form.findViewById(R.id.et_describe)).setText("封面破损");
        form.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> "申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        // After the success toast, the server's return list is read directly, and entry 0 must
        // carry this order_sn, the chosen reason and the typed description.
        JsonObject ret = shop(RETURNS).getAsJsonObject("data").getAsJsonArray("refund_return_list").get(0).getAsJsonObject();
        assertEquals(sn, ret.get("order_sn").getAsString());
        assertEquals("商品有质量问题", ret.get("reason_info").getAsString());
        assertEquals("封面破损", ret.get("buyer_message").getAsString());
        // the same goods can't be applied for twice
        assertEquals("该商品已申请售后", shop("mobileapi2/index.php?act=member_refund&op=refund_post", "order_sn", sn, "refund_type", "2",
                "goods_id", "101", "reason_id", "3").get("error").getAsString());

        // The after-sales screen's second page (index 1) must show this return's price and
        // quantity texts, found once the page has loaded.
        mine.findViewById(R.id.ll_mysubscribe_aftersale).performClick();
        Activity after = launchNext();
        ((androidx.viewpager.widget.ViewPager) after.findViewById(R.id.vp_viewpager)).setCurrentItem(1);
        waitFor(() -> find(laidOut(after), "¥25.00") != null);
        assertNotNull(find(laidOut(after), "x1"));
    }

    /** A refund applied for with a reason, its quantity prefilled, is submitted and listed. */
    @Test
    public void refundAReceivedOrderWithAReason() throws Exception {
        String sn = receivedOrder();
        MainActivity main = reachMain();
        tap(main.bottomNavigationBar, "我的");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Activity apply = applyScreen(main.getNewMyTabFragment().requireView());
        ListView goods = apply.findViewById(R.id.lv_after_sales);
        // tv_refund opens the same form class as tv_return; only a reason is picked here, with no
        // description typed.
        goods.getChildAt(0).findViewById(R.id.tv_refund).performClick();
        Activity form = launchNext();
        assertEquals(GoodsOrdersApplyAfterSalesRefundActivity.class, form.getClass());
        pick(form.findViewById(R.id.rl_reason), 0);
        form.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> "申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        // The refund is checked in member_order's new_refund_list data, not in the returns list
        // that the return test reads.
        assertEquals(sn, shopData("member_order", "new_refund_list").getAsJsonObject().getAsJsonArray("refund_return_list")
                .get(0).getAsJsonObject().get("order_sn").getAsString());
    }
}
