/*
 * Checks where a goods refund's details appear. In the first test a received order gets a refund
 * posted on the shop server. The UI then goes from the My tab's completed list to the order
 * detail, its after-details screen and the refund detail, and separately through the after-sale
 * list to GoodsDetailsActivity. The second test creates AfterDetailsActivity for a mall order and
 * then a market order, each with a refund, and checks that a row on the first still passes its own
 * order_list_type. text reads a TextView's string by id.
 */
package com.k12n.after;

import static com.k12n.activity.GoodsOrdersApplyAfterSalesActivityTest.laidOut;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.google.gson.JsonObject;
import com.k12n.AppTest;
import com.k12n.R;
import com.k12n.activity.GoodsDetailsActivity;
import com.k12n.activity.GoodsOrdersApplyAfterSalesActivityTest;
import com.k12n.activity.MainActivity;
import com.k12n.activity.MyStoreOrderRefundsAndReturnsDetailActivity;
import com.k12n.kotlin.NewGoodsDetiailActivity;
import com.k12n.shoppingcart.ShoppingCarFragmentTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A goods refund's details as the server gives them, from the order's detail (AfterDetailsActivity) and from the refunds list. */
public class AfterDetailsActivityTest extends AppTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void refundDetailsFromTheOrderAndFromTheRefundsList() throws Exception {
        String sn = GoodsOrdersApplyAfterSalesActivityTest.receivedOrder();
        // Posts a goods refund for book 101 with reason_id 2. The detail screens later show 拍错了 as
        // its reason and the buyer_message as the note.
        shop("mobileapi2/index.php?act=member_refund&op=refund_post", "order_sn", sn, "refund_type", "1", "goods_id", "101", "reason_id", "2",
                "buyer_message", "多买了一本");
        // The refund is read back so that its refund_sn can be matched on the detail screen.
        JsonObject refund = shopData("member_order", "new_refund_list").getAsJsonObject().getAsJsonArray("refund_return_list").get(0).getAsJsonObject();
        MainActivity main = reachMain();
        tap(main.bottomNavigationBar, "我的");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View mine = main.getNewMyTabFragment().requireView();
        mine.findViewById(R.id.ll_mysubscribe_completed).performClick();
        Activity orders = launchNext();
        waitFor(() -> laidOut(orders).findViewById(R.id.tv_name) != null);
        View row = laidOut(orders).findViewById(R.id.tv_name); // the order's goods row
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        Activity order = launchNext();
        assertEquals(NewGoodsDetiailActivity.class, order.getClass());
        View goods = order.findViewById(R.id.recy_goods);
        // The goods list is laid out again on each poll, because the after-details button is found
        // and visible only once the rows are bound to the server's data.
        waitFor(() -> {
            layOut(goods);
            return goods.findViewById(R.id.item_actv_after_details) != null && goods.findViewById(R.id.item_actv_after_details).getVisibility() == View.VISIBLE;
        });
        goods.findViewById(R.id.item_actv_after_details).performClick();
        Activity after = launchNext();
        assertEquals(AfterDetailsActivity.class, after.getClass());
        // The count reads 1笔售后申请 once the single refund has loaded.
        waitFor(() -> "1笔售后申请".equals(text(after, R.id.actv_after_details_number)));
        waitFor(() -> laidOut(after).findViewById(R.id.item_cd_after_details) != null);
        laidOut(after).findViewById(R.id.item_cd_after_details).performClick();
        Activity detail = launchNext();
        assertEquals(MyStoreOrderRefundsAndReturnsDetailActivity.class, detail.getClass());
        waitFor(() -> refund.get("refund_sn").getAsString().equals(text(detail, R.id.tv_bianhao)));
        assertEquals("拍错了", text(detail, R.id.tv_yuanyin));
        // ¥25.00 is the refund amount the server reports for book 101, and the list below is
        // searched for the same text.
        assertEquals("¥25.00", text(detail, R.id.tv_jine));
        assertEquals("待审核", text(detail, R.id.tv_shenhezhuangtai));

        // mine is the My tab view kept from before; its after-sale entry opens the refunds list.
        mine.findViewById(R.id.ll_mysubscribe_aftersale).performClick();
        Activity list = launchNext();
        waitFor(() -> find(laidOut(list), "¥25.00") != null);
        ((View) find(laidOut(list), "¥25.00").getParent()).findViewById(R.id.ll_big).performClick(); // the row's body
        Activity refundDetail = launchNext();
        assertEquals(GoodsDetailsActivity.class, refundDetail.getClass());
        // The SuperTextView right strings hold the reason and the note that was sent as
        // buyer_message.
        waitFor(() -> "拍错了".equals(((SuperTextView) refundDetail.findViewById(R.id.stv_two)).getRightString()));
        assertEquals("多买了一本", ((SuperTextView) refundDetail.findViewById(R.id.stv_three)).getRightString());
    }

    /** A mall order's refunds, then a market order's over them; back on the first, a row opens with the first order's list type. */
    @Test
    public void aRowOpensWithItsOwnOrdersListTypeAfterAnotherDetailsScreen() throws Exception {
        ShoppingCarFragmentTest.oneInCart();
        // oneInCart puts book 101 in the cart, and buy_step2 then places the mall order. The
        // market order is placed separately with a contact and alipay.
        String mall = shop("mobileapi2/index.php?act=member_buy&op=buy_step2", "cart_id", "101|1", "ifcart", "0", "pay_name", "alipay", "type", "1")
                .getAsJsonObject("data").get("order_sn").getAsString();
        String market = shop("mobileapi2/index.php?act=sgroup_market_order&op=add_order2", "if_cart", "0", "goods_id", "101", "contacts_name", "张三",
                "contacts_phone", "13900000000", "pay_type", "alipay").getAsJsonObject("data").get("order_sn").getAsString();
        // Both orders are marked paid and each gets a refund for book 101, so every details screen
        // shows one application.
        for (String sn : new String[]{mall, market}) {
            servers.setOrderPaid(sn);
            shop("mobileapi2/index.php?act=member_refund&op=refund_post", "order_sn", sn, "refund_type", "1", "goods_id", "101", "reason_id", "2");
        }
        Activity first = Robolectric.buildActivity(AfterDetailsActivity.class, new Intent(app(), AfterDetailsActivity.class).putExtra("is_pack", "0")
                .putExtra("order_sn", mall).putExtra("goods_id", "101").putExtra("order_list_type", "1")).setup().get();
        waitFor(() -> "1笔售后申请".equals(text(first, R.id.actv_after_details_number)));
        // The second screen is created while the first is still alive, with order_list_type 2
        // instead of 1.
        Activity second = Robolectric.buildActivity(AfterDetailsActivity.class, new Intent(app(), AfterDetailsActivity.class).putExtra("is_pack", "0")
                .putExtra("order_sn", market).putExtra("goods_id", "101").putExtra("order_list_type", "2")).setup().get();
        waitFor(() -> "1笔售后申请".equals(text(second, R.id.actv_after_details_number)));

        waitFor(() -> laidOut(first).findViewById(R.id.item_cd_after_details) != null);
        laidOut(first).findViewById(R.id.item_cd_after_details).performClick();
        Intent detail = shadowOf(first).getNextStartedActivity();
        assertEquals(MyStoreOrderRefundsAndReturnsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // getIntExtra with default -1 shows the extra arrives as the int 1, the first screen's
        // type, not the second's 2.
        assertEquals(1, detail.getIntExtra("order_list_type", -1));
    }
}
