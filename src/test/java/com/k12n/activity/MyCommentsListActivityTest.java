/*
 * Takes an order from cart to received through direct shop API calls and server helpers, then
 * opens the review list for that order. From there it opens the review form, submits a review and
 * confirms it, and checks that the server no longer lists the goods as awaiting review.
 */
package com.k12n.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.k12n.AppTest;
import com.k12n.R;
import com.k12n.shoppingcart.ShoppingCarFragmentTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Reviewing the goods of a received order (the list the order detail's 评价 opens, then the review form). */
public class MyCommentsListActivityTest extends AppTest {

    @Test
    public void reviewTheGoodsOfAReceivedOrder() throws Exception {
        ShoppingCarFragmentTest.oneInCart();
        // The order is placed through buy_step2 rather than the UI. The order_id and order_sn in
        // its data object drive the steps that follow.
        JsonObject placed = shop("mobileapi2/index.php?act=member_buy&op=buy_step2", "cart_id", "101|1", "ifcart", "0", "pay_name", "alipay", "type", "1")
                .getAsJsonObject("data");
        String orderId = placed.get("order_id").getAsString();
        // The order is marked paid, then shipped, then received, in that sequence, so the review
        // list has a received order to show.
        servers.setOrderPaid(placed.get("order_sn").getAsString());
        servers.setOrderShipped(placed.get("order_sn").getAsString());
        shop("mobileapi2/index.php?act=member_retail_order&op=order_receive", "order_id", orderId);
        reachMain();
        Activity list = Robolectric.buildActivity(MyCommentsListActivity.class,
                new Intent(app(), MyCommentsListActivity.class).putExtra("order_id", orderId)).setup().get();
        View root = list.getWindow().getDecorView();
        // List rows are only created during layout, so on each poll the root is measured and laid
        // out at a fixed 720x1280 until a visible btn_comment exists.
        waitFor(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            View b = root.findViewById(R.id.btn_comment);
            return b != null && b.getVisibility() == View.VISIBLE;
        });
        root.findViewById(R.id.btn_comment).performClick();
        Activity form = launchNext();
        assertEquals(MyCommentsActivity.class, form.getClass());
        ((EditText) form.findViewById(R.id.et_suggestion)).setText("印刷清楚，孩子喜欢");
        form.findViewById(R.id.tv_titlebar_right).performClick();
        // Submitting asks for confirmation, and the review is only sent once the dialog's confirm
        // button is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_logout_confirm).performClick();
        waitFor(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        // Success is judged from the server's evaluate_goods_list for the order, not only from the
        // toast.
        JsonObject goods = shop("mobileapi2/index.php?act=member_retail_order&op=evaluate_goods_list", "order_id", orderId)
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("0", goods.get("evaliate_status").getAsString()); // reviewed: no more 评价 button
    }
}
