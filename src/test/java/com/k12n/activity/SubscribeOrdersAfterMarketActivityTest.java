/*
 * Prepares a received package order directly on the shop server, then walks the UI from the My
 * tab's completed subscriptions to the after-sales screen. There, commit is refused until a reason
 * is picked in a dialog. The note is typed on InstructionActivity and handed back by delivering
 * its result to the after-sales screen. After commit, the server's refund list is read back to
 * check the order number, reason, note and both goods. A second test checks that the after-sales
 * list activity is in ObServerManager's list only between setup and destroy.
 */
package com.k12n.activity;

import static com.k12n.activity.GoodsOrdersApplyAfterSalesActivityTest.laidOut;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.k12n.AppTest;
import com.k12n.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** After-sales for a received textbook package order, with a reason and a note written on InstructionActivity. */
public class SubscribeOrdersAfterMarketActivityTest extends AppTest {

    @Test
    public void applyForAfterSalesOnAReceivedPackage() throws Exception {
        loginAs("student", "123456");
        // The student's name, school, grade and class are saved before the package order is
        // placed.
        shopData("member_index", "member_student_save", "member_truename", "李小明", "member_school_id", "1", "member_grade", "3", "member_class", "2");
        String sn = shopData("order", "add_order", "zsp_id", "1", "order_type", "2", "goods_info", "[{\"goods_id\":\"101\",\"num\":\"1\"}]")
                .getAsJsonObject().get("order_sn").getAsString();
        // The new order is marked paid, then shipped, then confirmed received, which brings it to
        // the received state the after-sales entry needs.
        servers.setOrderPaid(sn);
        servers.setOrderShipped(sn);
        shop("mobileapi2/index.php?act=member_retail_order&op=order_receive", "order_sn", sn);
        MainActivity main = reachMain();
        tap(main.bottomNavigationBar, "我的");
        // Idling the main looper lets the tab switch finish, so the My fragment's view exists.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.getNewMyTabFragment().requireView().findViewById(R.id.ll_mysubscribe_completed).performClick();
        Activity orders = launchNext();
        waitFor(() -> laidOut(orders).findViewById(R.id.tv_aftersales) != null);
        laidOut(orders).findViewById(R.id.tv_aftersales).performClick();
        Activity sale = launchNext();
        assertEquals(SubscribeOrdersAfterMarketActivity.class, sale.getClass());
        ListView goods = sale.findViewById(R.id.lv_goods);
        // The screen lists two goods for this order, matching the two goods the refund holds
        // later.
        waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getCount() == 2);
        sale.findViewById(R.id.btn_commit).performClick();
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        sale.findViewById(R.id.rl_reason).performClick();
        Dialog reasons = ShadowDialog.getLatestDialog();
        View list = reasons.findViewById(R.id.rl_reason);
        // The dialog's reason list is laid out first so that tap can find 拍错了 by its text.
        layOut(list);
        tap(list, "拍错了");
        reasons.findViewById(R.id.tv_logout_confirm).performClick();
        assertEquals("拍错了", ((TextView) sale.findViewById(R.id.tv_reason_value)).getText().toString());

        sale.findViewById(R.id.rl_instruction).performClick();
        // The request intent is kept so that the note's result can later be delivered back by
        // hand.
        Intent asked = shadowOf(sale).peekNextStartedActivityForResult().intent;
        Activity note = launchNext();
        assertEquals(InstructionActivity.class, note.getClass());
        note.findViewById(R.id.btn_submit_suggestion).performClick();
        assertEquals("请填写退款说明！", ShadowToast.getTextOfLatestToast());
        ((EditText) note.findViewById(R.id.et_suggestion)).setText("少发了一本");
        note.findViewById(R.id.btn_submit_suggestion).performClick();
        // The note's result code and intent, read from its shadow, are delivered to the sale
        // screen as the answer to the saved request.
        shadowOf(sale).receiveResult(asked, shadowOf(note).getResultCode(), shadowOf(note).getResultIntent());
        assertEquals("少发了一本", ((TextView) sale.findViewById(R.id.tv_instruction_value)).getText().toString());

        sale.findViewById(R.id.btn_commit).performClick();
        // Commit asks for confirmation in a dialog, and the success toast is awaited only after
        // confirming.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_logout_confirm).performClick();
        waitFor(() -> "售后申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject refund = shopData("member_order", "new_refund_list").getAsJsonObject().getAsJsonArray("refund_return_list").get(0).getAsJsonObject();
        assertEquals(sn, refund.get("order_sn").getAsString());
        assertEquals("拍错了", refund.get("reason_info").getAsString());
        assertEquals("少发了一本", refund.get("buyer_message").getAsString());
        assertEquals(2, refund.getAsJsonArray("goods_list").size());
        // every goods of the order is now under after-sales: a second application is refused
        assertEquals("没有可申请售后的商品", shop("mobileapi2/index.php?act=member_order&op=order_sale", "order_sn", sn, "reason_id", "1").get("error").getAsString());
    }

    /** The package after-sales list, opened and closed: it stays with the observer manager only while open. */
    @Test
    public void theAfterSalesListLeavesTheObserverManagerWhenClosed() throws Exception {
        loginAs("student", "123456");
        reachMain();
        // setup runs create, start and resume, by which point the activity must be registered with
        // the manager.
        org.robolectric.android.controller.ActivityController<SubscribeAfterSaleListActivity> open = org.robolectric.Robolectric.buildActivity(SubscribeAfterSaleListActivity.class).setup();
        // The manager's mLinkedList field is read by reflection, and the same list object is
        // checked before and after destroy.
        java.util.List<?> observers = org.robolectric.util.ReflectionHelpers.getField(com.k12n.observer.ObServerManager.getInstance(), "mLinkedList");
        assertEquals(true, observers.contains(open.get()));
        // Pause, stop and destroy run in lifecycle order, and the activity must be gone from the
        // list afterwards.
        open.pause().stop().destroy();
        assertEquals(false, observers.contains(open.get()));
    }
}
