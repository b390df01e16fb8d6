/*
 * Drives the after-sales refund flow against the test shop server. Orders are bought and paid
 * through direct shop requests. The app is then entered through the main screen's mine tab, and
 * refunds are applied for or cancelled with the on-screen buttons and their confirm dialog. The
 * shop's refund list, read back with the REFUNDS request, shows whether each tap took effect. Both
 * tests put goods in the cart first, because paidOrder buys from the cart.
 */
package com.k12n.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.k12n.AppTest;
import com.k12n.R;
import com.k12n.mallorders.MallordersActivity;
import com.k12n.shoppingcart.ShoppingCarFragmentTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A refund applied for with a reason on a paid order, found in the after-sales list, and the application cancelled. */
public class MyStoreOrderRefundsAndReturnsActivityTest extends AppTest {
    /**
     * Shop request whose reply holds data.refund_return_list; its size and first entry's order_sn
     * are the server-side checks in both tests.
     */
    static final String REFUNDS = "mobileapi2/index.php?act=member_order&op=new_refund_list";

    /**
     * Measures the decor view exactly at 720 by 1280 and lays it out, so list rows exist as child
     * views before they are searched; callers call it again before every lookup because rows
     * arrive after network replies.
     */
    private static View laidOut(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        return root;
    }

    /** Buys the cart's goods (101) now and pays for the order; its order number. */
    private static String paidOrder() throws Exception {
        // Posts the buy request directly to the shop rather than through the checkout screens, and
        // reads the new order number from data.order_sn.
        String sn = shop("mobileapi2/index.php?act=member_buy&op=buy_step2", "cart_id", "101|1", "ifcart", "0", "pay_name", "alipay", "type", "1")
                .getAsJsonObject("data").get("order_sn").getAsString();
        // Marks the order paid on the test server so the app lists it with a refund button.
        servers.setOrderPaid(sn);
        return sn;
    }

    /** Taps the first 取消退款 shown, confirms, and waits until the shop lists this many refunds. */
    private static void cancelARefundLeaving(Activity after, int left) {
        // Relays the window first so the row holding the cancel button can be found; the dialog's
        // confirm button must then be pressed for the request to go out.
        tap(laidOut(after), "取消退款");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_logout_confirm).performClick();
        waitFor(() -> {
            try {
                // The count is read from the server, not the screen, so the wait ends only once
                // the cancellation is stored; with two refunds and left 1, it passes after exactly
                // one is gone.
                return shop(REFUNDS).getAsJsonObject("data").getAsJsonArray("refund_return_list").size() == left;
            } catch (Exception e) {
                // The condition cannot throw the request's checked exception, so a failed request
                // is rethrown as an assertion error and fails the test.
                throw new AssertionError(e);
            }
        });
    }

    /**
     * Buys and pays an order, applies for a refund from the orders list, checks the shop stored
     * it, then cancels it from the after-sales list.
     */
    @Test
    public void refundAPaidOrderThenCancelTheApplication() throws Exception {
        ShoppingCarFragmentTest.oneInCart();
        String sn = paidOrder();
        MainActivity main = reachMain();
        tap(main.bottomNavigationBar, "我的");
        // Runs the main looper's pending work so the mine tab's fragment has a view for
        // requireView.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View mine = main.getNewMyTabFragment().requireView();
        mine.findViewById(R.id.ll_mysubscribe_undelivered).performClick();
        Activity orders = launchNext();
        assertEquals(MallordersActivity.class, orders.getClass());
        // The refund button only appears once the order list has loaded, so the check relays the
        // window on every round and also needs the view to be visible.
        waitFor(() -> laidOut(orders).findViewById(R.id.tv_torefund) != null
                && laidOut(orders).findViewById(R.id.tv_torefund).getVisibility() == View.VISIBLE);
        laidOut(orders).findViewById(R.id.tv_torefund).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_logout_confirm).performClick();
        waitFor(() -> "退款申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        // The first refund listed must belong to the order just paid, tying the toast to a stored
        // application.
        assertEquals(sn, shop(REFUNDS).getAsJsonObject("data").getAsJsonArray("refund_return_list").get(0).getAsJsonObject().get("order_sn").getAsString());

        mine.findViewById(R.id.ll_mysubscribe_aftersale).performClick();
        Activity after = launchNext();
        assertEquals(MyStoreOrderRefundsAndReturnsActivity.class, after.getClass());
        waitFor(() -> find(laidOut(after), "取消退款") != null);
        // The refund row must show this amount for the paid order.
        assertNotNull(find(laidOut(after), "¥31.00"));
        cancelARefundLeaving(after, 0);
    }

    /**
     * Applies for a refund on a freshly paid order by a direct shop request, skipping the screens
     * the first test already covers.
     */
    private static void paidOrderWithRefund() throws Exception {
        shop("mobileapi2/index.php?act=member_order&op=order_refund", "order_sn", paidOrder(), "reason_id", "1", "refund_state", "2");
    }

    /**
     * Counts, recursively, the TextViews in the tree whose text equals the given text; two refund
     * rows with one cancel label each give 2.
     */
    private static int rowsShowing(View root, String text) {
        // contentEquals compares against the CharSequence a TextView holds without converting it
        // to a String first.
        int n = root instanceof TextView && text.contentEquals(((TextView) root).getText()) ? 1 : 0;
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) n += rowsShowing(((android.view.ViewGroup) root).getChildAt(i), text);
        return n;
    }

    /** With two refunds listed, cancelling one leaves the list showing just the other. */
    @Test
    public void cancellingOneOfTwoRefundsListsTheOther() throws Exception {
        // Both refunds are bought from the same cart line, so the cart is filled once before the
        // two orders.
        ShoppingCarFragmentTest.oneInCart();
        paidOrderWithRefund();
        paidOrderWithRefund();
        MainActivity main = reachMain();
        tap(main.bottomNavigationBar, "我的");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.getNewMyTabFragment().requireView().findViewById(R.id.ll_mysubscribe_aftersale).performClick();
        Activity after = launchNext();
        // Both rows must be on screen before one is cancelled, or the tap could hit the only row
        // loaded so far.
        waitFor(() -> rowsShowing(laidOut(after), "取消退款") == 2);
        cancelARefundLeaving(after, 1);
        // Waits for the screen to drop the cancelled row; the server count alone does not prove
        // the list refreshed.
        waitFor(() -> rowsShowing(laidOut(after), "取消退款") == 1);
        cancelARefundLeaving(after, 0);
    }
}
