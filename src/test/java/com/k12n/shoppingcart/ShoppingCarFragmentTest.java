/*
 * Drives the cart tab of the main screen against the shop server. Each test starts from oneInCart,
 * which logs in and leaves exactly one piece of goods 101 in the cart. The tests then work the
 * list through the UI and check both the screen and the server's cart. checkOut and oneInCart are
 * public because the order and payment tests reuse them to reach the confirm screen. laidOut must
 * be called again after each change, because the list creates row views only during layout.
 */
package com.k12n.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.k12n.AppTest;
import com.k12n.R;
import com.k12n.activity.GoodsOrderConfirmActivity;
import com.k12n.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The cart from the shop server: change a quantity, choose, check out, delete. */
public class ShoppingCarFragmentTest extends AppTest {
    /**
     * The cart's entries grouped by store, each group with a goods_list.
     */
    public static final String LIST = "mobileapi2/index.php?act=member_cart&op=cart_list";

    /** The cart tab of the main screen. */
    private View openCart() {
        MainActivity main = reachMain();
        tap(main.bottomNavigationBar, "购物车");
        passTime(1000); // the pull-to-refresh it starts with
        return main.getShoppingCarFragment().requireView();
    }

    private static RecyclerView laidOut(View cart) {
        RecyclerView list = cart.findViewById(R.id.mrlv);
        // A fixed 720 width and an unspecified height let every row be laid out, so findViewById
        // can reach them.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list;
    }

    /** The cart's first goods chosen and checked out (去结算): the confirm screen the app opens. */
    public static android.app.Activity checkOut(MainActivity main) {
        tap(main.bottomNavigationBar, "购物车");
        passTime(1000);
        View cart = main.getShoppingCarFragment().requireView();
        // Waits for the first row's choice area, which exists only once the cart reply is bound
        // and laid out.
        waitFor(() -> laidOut(cart).findViewById(R.id.rl) != null);
        // Chooses the first goods, since checkout refuses an empty choice.
        laidOut(cart).findViewById(R.id.rl).performClick();
        tap(cart, "去结算");
        // Starting the next screen is only queued at first, so the wait ends when one is pending,
        // and launchNext then builds it.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return launchNext();
    }

    /** Logs in with one piece of goods 101 in an otherwise empty cart (the servers live across tests). */
    public static void oneInCart() throws Exception {
        loginAs("student", "123456");
        // Deletes every entry in every store group, so exactly one piece of goods 101 remains
        // after the add.
        for (JsonElement store : shop(LIST).getAsJsonArray("data"))
            for (JsonElement g : store.getAsJsonObject().getAsJsonArray("goods_list"))
                shop("mobileapi2/index.php?act=member_cart&op=cart_del", "cart_id", g.getAsJsonObject().get("cart_id").getAsString());
        shop("mobileapi2/index.php?act=member_cart&op=cart_add", "goods_id", "101", "quantity", "1");
    }

    private static JsonArray goods() throws Exception {
        // Reads the first store group's goods. It needs a non-empty cart.
        return shop(LIST).getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonArray("goods_list");
    }

    @Test
    public void changeAQuantityChooseAndCheckOut() throws Exception {
        oneInCart();
        View cart = openCart();
        waitFor(() -> find(laidOut(cart), "小学语文同步练习 三年级上") != null);
        RecyclerView list = laidOut(cart);
        // The plus button updates the server, and the check below reads the quantity back from it.
        list.findViewById(R.id.iv_edit_add).performClick();
        waitFor(() -> "2".contentEquals(((TextView) laidOut(cart).findViewById(R.id.tv_edit_buy_number)).getText()));
        assertEquals("2", goods().get(0).getAsJsonObject().get("goods_num").getAsString());
        laidOut(cart).findViewById(R.id.rl).performClick();
        // Two pieces of goods 101 at 25.00 each give 2 × 25.00 = ¥50.00 once chosen.
        assertEquals("¥50.00", ((TextView) cart.findViewById(R.id.item_tv_total_price)).getText().toString());
        tap(cart, "去结算");
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(GoodsOrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        // The extra is a comma followed by cart_id, a bar and the quantity. A cart_id of 7, for
        // example, gives ",7|2".
        assertEquals("," + goods().get(0).getAsJsonObject().get("cart_id").getAsString() + "|2", next.getStringExtra("data"));
    }

    @Test
    public void checkOutNeedsAChoiceAndDeleteEmptiesTheCart() throws Exception {
        oneInCart();
        View cart = openCart();
        // Waits until the list shows more than one child view, so the cart has been bound before
        // the buttons are tapped.
        waitFor(() -> laidOut(cart).getChildCount() > 1);
        tap(cart, "去结算");
        // Nothing is chosen yet, so checkout only shows a toast and starts no screen.
        assertEquals("请至少选择一样商品", ShadowToast.getTextOfLatestToast());
        // Edit mode is what shows the delete button.
        tap(cart, "编辑");
        tap(cart, "删除");
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());
        laidOut(cart).findViewById(R.id.rl).performClick();
        tap(cart, "删除");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_logout_confirm).performClick();
        // The error panel shows once the cart is empty, after the delete reply.
        waitFor(() -> cart.findViewById(R.id.error_cl).getVisibility() == View.VISIBLE);
        assertEquals(0, shop(LIST).getAsJsonArray("data").size());
    }
}
