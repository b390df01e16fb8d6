package com.k12n.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;


import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.k12n.AppTest;
import com.k12n.R;
import com.k12n.activity.ChosePayActivity;
import com.k12n.shoppingcart.ShoppingCarFragmentTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 12: campus market goods checked out from the cart confirm on ClosePayActivity (the server's summary); Alipay on ChosePayActivity places the market order, which stays unpaid. */
public class ClosePayActivityTest extends AppTest {

    /** The servers live across tests: the address added here goes again. */
    @After
    public void dropAddresses() throws Exception {
        for (JsonElement a : shop("mobileapi2/index.php?act=member_address&op=index").getAsJsonObject("data").getAsJsonArray("address_list"))
            shop("mobileapi2/index.php?act=member_address&op=address_del", "address_id", a.getAsJsonObject().get("address_id").getAsString());
    }

    @Test
    public void marketGoodsConfirmAndGoOnToPay() throws Exception {
        ShoppingCarFragmentTest.oneInCart();
        for (JsonElement store : shop(ShoppingCarFragmentTest.LIST).getAsJsonArray("data"))
            for (JsonElement g : store.getAsJsonObject().getAsJsonArray("goods_list"))
                shop("mobileapi2/index.php?act=member_cart&op=cart_del", "cart_id", g.getAsJsonObject().get("cart_id").getAsString());
        shop("mobileapi2/index.php?act=sgroup_market_activity&op=add_cart", "goods_id", "201", "quantity", "2");
        shop("mobileapi2/index.php?act=member_address&op=address_add", "true_name", "张三", "mob_phone", "13800000001",
                "city_id", "4301", "area_id", "430101", "area_info", "湖南省 示例市 示例区", "address", "学府路1号");
        Activity confirm = ShoppingCarFragmentTest.checkOut(reachMain());
        assertEquals(ClosePayActivity.class, confirm.getClass());
        TextView total = confirm.findViewById(R.id.item_tv_total_price);
        waitFor(() -> total.length() > 0);
        assertEquals("¥45.80", total.getText().toString()); // 2 x 19.90 + 6.00 freight
        confirm.findViewById(R.id.btn_order).performClick();
        Activity pay = launchNext();
        assertEquals(ChosePayActivity.class, pay.getClass());
        pay.findViewById(R.id.rl_zhifubao).performClick();
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast()); // the billing stand-in does not pay
        JsonObject order = shop("mobileapi2/index.php?act=member_retail_order&op=new_order_list", "state_type", "10")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("2", order.get("order_list_type").getAsString()); // a campus market order
        assertEquals("45.80", order.get("order_amount").getAsString());
        assertEquals(0, shop(ShoppingCarFragmentTest.LIST).getAsJsonArray("data").size());
    }
}
