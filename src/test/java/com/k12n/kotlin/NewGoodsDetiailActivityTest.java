/*
 * Checks the order detail screen by placing an order on the test servers, then reaching it the way
 * a user does: the My tab, one of its order-list entries, then a tap on the first order row. The
 * openFirstOrder helper drives that path up to the row tap, and detail waits until the launched
 * screen has bound the server's reply. The mall-order test compares the shown amounts, state,
 * address and goods with the order just placed. The package-order test compares the package,
 * student, contact and order number with what the server holds.
 */
package com.k12n.kotlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.google.gson.JsonObject;
import com.k12n.AppTest;
import com.k12n.R;
import com.k12n.activity.MainActivity;
import com.k12n.shoppingcart.ShoppingCarFragmentTest;

import org.junit.Test;

/** An order's detail, opened from its row in my orders, shows the server's order. */
public class NewGoodsDetiailActivityTest extends AppTest {

    /** Opens the list of the My tab's entry and taps its first order's goods row. */
    private static void openFirstOrder(int entry) {
        MainActivity main = reachMain();
        tap(main.bottomNavigationBar, "我的");
        // Runs the main looper's queued tasks so the tab switch finishes and the My tab's view
        // exists before the entry is looked up in it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.getNewMyTabFragment().requireView().findViewById(entry).performClick();
        Activity list = launchNext();
        RecyclerView rows = list.findViewById(R.id.mv);
        // The rows arrive from the server later, and a RecyclerView creates row views only when
        // laid out, so each poll lays the list out again before looking for a name view.
        waitFor(() -> {
            layOut(rows);
            return rows.findViewById(R.id.tv_name) != null;
        });
        View row = rows.findViewById(R.id.tv_name);
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
    }

    private static Activity detail() {
        // Asserts the screen class first, so a wrong screen fails here and not as a timeout in the
        // wait below.
        Activity d = launchNext();
        assertEquals(NewGoodsDetiailActivity.class, d.getClass());
        // The order number is filled only once the detail reply is bound, so a non-empty right
        // string marks the screen as ready for the asserts.
        waitFor(() -> ((SuperTextView) d.findViewById(R.id.stv_order)).getRightString().length() > 0);
        return d;
    }

    private static String right(Activity a, int id) {
        return ((SuperTextView) a.findViewById(id)).getRightString();
    }

    @Test
    public void aMallOrderFromItsRow() throws Exception {
        ShoppingCarFragmentTest.oneInCart();
        // Adds a delivery address, which buy_step2 below needs in order to place the order.
        shop("mobileapi2/index.php?act=member_address&op=address_add", "true_name", "张三", "mob_phone", "13800000001",
                "city_id", "4301", "area_id", "430101", "area_info", "湖南省 示例市 示例区", "address", "学府路1号");
        // Places the order directly on the server, as the confirm screen would, and keeps the
        // reply's data for its order_sn.
        JsonObject o = shop("mobileapi2/index.php?act=member_buy&op=buy_step2", "cart_id", "101|1", "ifcart", "0", "pay_name", "alipay", "type", "1")
                .getAsJsonObject("data");
        openFirstOrder(R.id.mysubscribe_unpay);
        Activity d = detail();
        View root = d.getWindow().getDecorView();
        assertEquals(o.get("order_sn").getAsString(), right(d, R.id.stv_order));
        // The cart holds one piece of goods 101 at 25.00. With 6.00 freight, the payment below is
        // 25.00 + 6.00 = 31.00.
        assertEquals("¥25.00", right(d, R.id.stv_sumprice));
        assertEquals("¥6.00", right(d, R.id.stv_freight));
        assertEquals("¥31.00", right(d, R.id.stv_payment));
        assertNotNull(find(root, "待付款"));
        // The name and phone are joined by full-width spaces, and the match is on the whole
        // string.
        assertNotNull(find(root, "张三　　　13800000001"));
        RecyclerView goods = d.findViewById(R.id.recy_goods);
        layOut(goods);
        assertNotNull(find(goods, "小学语文同步练习 三年级上"));
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_topay).getVisibility()); // unpaid: pay and cancel
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_tocancle).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.tv_toreceive).getVisibility());
    }

    @Test
    public void aPackageOrderFromItsRow() throws Exception {
        loginAs("student", "123456");
        // A package order needs a student record, so one is saved before the order is placed.
        shopData("member_index", "member_student_save", "member_truename", "李小明", "member_school_id", "1", "member_grade", "3", "member_class", "2");
        // The add_order reply gives only order_id. The order number to compare is fetched at the
        // end through new_order_info.
        String id = shopData("order", "add_order", "zsp_id", "1", "order_type", "2", "contacts_name", "李妈妈", "contacts_phone", "13800000002",
                "goods_info", "[{\"goods_id\":\"101\",\"num\":\"1\"}]").getAsJsonObject().get("order_id").getAsString();
        openFirstOrder(R.id.subscribeorders);
        Activity d = detail();
        View root = d.getWindow().getDecorView();
        assertEquals("三年级秋季教辅套餐", ((android.widget.TextView) d.findViewById(R.id.tv_packagename)).getText().toString());
        assertNotNull(find(root, "学生:李小明"));
        assertNotNull(find(root, "联系人姓名:李妈妈"));
        assertEquals("个人地址", ((SuperTextView) d.findViewById(R.id.actv_link_address)).getLeftString());
        assertEquals(shopData("member_retail_order", "new_order_info", "order_id", id).getAsJsonObject().get("order_sn").getAsString(),
                right(d, R.id.stv_order));
    }
}
