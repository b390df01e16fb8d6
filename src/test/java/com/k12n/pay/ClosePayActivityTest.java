/*
 * Runs campus-market goods from the cart through checkout: the ClosePayActivity confirm screen,
 * then Alipay on ChosePayActivity. confirmMarketGoods leaves only market goods 201 in the cart,
 * adds an address and checks out. It hands back the confirm screen once the server's summary is
 * shown. The first test follows an order that stays unpaid. The second marks the new order paid on
 * the server while Alipay has it, then checks the result screen's recommendations. The @After
 * method deletes every address, because the servers keep data between tests.
 */
package com.k12n.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.k12n.AppTest;
import com.k12n.R;
import com.k12n.activity.ChosePayActivity;
import com.k12n.activity.PayCompleteActivity;
import com.k12n.shoppingcart.ShoppingCarFragmentTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Campus market goods checked out from the cart confirm on ClosePayActivity (the server's summary); Alipay on ChosePayActivity places the market order, which stays unpaid. */
public class ClosePayActivityTest extends AppTest {

    /** The servers live across tests: the address added here goes again. */
    @After
    public void dropAddresses() throws Exception {
        // Deletes every listed address, so the addresses added by confirmMarketGoods do not build
        // up over the tests.
        for (JsonElement a : shop("mobileapi2/index.php?act=member_address&op=index").getAsJsonObject("data").getAsJsonArray("address_list"))
            shop("mobileapi2/index.php?act=member_address&op=address_del", "address_id", a.getAsJsonObject().get("address_id").getAsString());
    }

    /** Two of the campus market's goods 201 checked out from the cart: the confirm screen, once it shows the server's summary. */
    static Activity confirmMarketGoods() throws Exception {
        // Called for its login. The loop below then deletes every cart entry it leaves, including
        // the goods 101 it adds.
        ShoppingCarFragmentTest.oneInCart();
        for (JsonElement store : shop(ShoppingCarFragmentTest.LIST).getAsJsonArray("data"))
            for (JsonElement g : store.getAsJsonObject().getAsJsonArray("goods_list"))
                shop("mobileapi2/index.php?act=member_cart&op=cart_del", "cart_id", g.getAsJsonObject().get("cart_id").getAsString());
        // Adds through the market's own add_cart endpoint, so the cart holds the two market goods
        // as its only entry.
        shop("mobileapi2/index.php?act=sgroup_market_activity&op=add_cart", "goods_id", "201", "quantity", "2");
        shop("mobileapi2/index.php?act=member_address&op=address_add", "true_name", "张三", "mob_phone", "13800000001",
                "city_id", "4301", "area_id", "430101", "area_info", "湖南省 示例市 示例区", "address", "学府路1号");
        Activity confirm = ShoppingCarFragmentTest.checkOut(reachMain());
        // The total is filled only after the summary reply arrives, so a non-empty total means the
        // screen is ready.
        waitFor(() -> ((TextView) confirm.findViewById(R.id.item_tv_total_price)).length() > 0);
        return confirm;
    }

    @Test
    public void marketGoodsConfirmAndGoOnToPay() throws Exception {
        Activity confirm = confirmMarketGoods();
        assertEquals(ClosePayActivity.class, confirm.getClass());
        TextView total = confirm.findViewById(R.id.item_tv_total_price);
        assertEquals("¥45.80", total.getText().toString()); // 2 x 19.90 + 6.00 freight
        confirm.findViewById(R.id.btn_order).performClick();
        Activity pay = launchNext();
        assertEquals(ChosePayActivity.class, pay.getClass());
        pay.findViewById(R.id.rl_zhifubao).performClick();
        // Waits until the payment attempt has queued the next screen, then checks the unpaid
        // notice.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast()); // the billing stand-in does not pay
        JsonObject order = shop("mobileapi2/index.php?act=member_retail_order&op=new_order_list", "state_type", "10")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("2", order.get("order_list_type").getAsString()); // a campus market order
        assertEquals("45.80", order.get("order_amount").getAsString());
        // Placing the order leaves the cart empty on the server.
        assertEquals(0, shop(ShoppingCarFragmentTest.LIST).getAsJsonArray("data").size());
    }

    /** A market order paid (test side) while Alipay has it: the result screen shows the recommended goods. */
    @Test
    public void aPaidMarketOrdersResultShowsItsRecommendations() throws Exception {
        String unpaid = "mobileapi2/index.php?act=member_retail_order&op=new_order_list";
        Activity confirm = confirmMarketGoods();
        // Counts the unpaid orders before the order is placed, so the loop below can tell when the
        // new one exists.
        int before = shop(unpaid, "state_type", "10").getAsJsonArray("data").size();
        confirm.findViewById(R.id.btn_order).performClick();
        launchNext().findViewById(R.id.rl_zhifubao).performClick();
        JsonArray orders;
        // The app places the order in the background, so the server is polled until the unpaid
        // count grows.
        do orders = shop(unpaid, "state_type", "10").getAsJsonArray("data");
        while (orders.size() == before);
        // setOrderPaid returns true when it found and updated the order.
        assertTrue(servers.setOrderPaid(orders.get(0).getAsJsonObject().get("order_sn").getAsString()));
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Activity done = launchNext();
        assertEquals(PayCompleteActivity.class, done.getClass());
        RecyclerView list = done.findViewById(R.id.rlv_recommend);
        waitFor(() -> {
            // Moves the clock on each poll, so the recommendation load and its frames can run.
            passTime(50);
            layOut(list);
            return find(list, "童话故事精选") != null;
        });
        assertNotNull(find(list, "¥19.90"));
    }
}
