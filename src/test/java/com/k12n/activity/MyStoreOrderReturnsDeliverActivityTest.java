/*
 * Tests shipping a return back to the seller. The return is first requested through a direct shop
 * request, and the SHIP request is refused while the seller has not agreed. The seller's agreement
 * is then set on the test server, and the app is entered through the mine tab's after-sales list.
 * From the returns page the test opens the return's details, then uses the row's ship button to
 * reach the shipping form and submit a courier and tracking number. The stored return is read back
 * to confirm the shipping state and logistics text, and a second SHIP request is refused.
 */
package com.k12n.activity;

import static com.k12n.activity.GoodsOrdersApplyAfterSalesActivityTest.laidOut;
import static com.k12n.activity.GoodsOrdersApplyAfterSalesActivityTest.pick;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.allen.library.SuperTextView;
import com.google.gson.JsonObject;
import com.k12n.AppTest;
import com.k12n.R;
import com.k12n.fragment.MyAlterOrderReturnsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A return the seller agreed to, opened from the returns list, then shipped back through the shipping form. */
public class MyStoreOrderReturnsDeliverActivityTest extends AppTest {
    /**
     * Shop request that records a return's shipment; its error field carries the refusal text the
     * test compares.
     */
    static final String SHIP = "mobileapi2/index.php?act=member_return&op=ship_post";

    /**
     * Finds the first row of the returns list. It searches the activity's fragments for a returns
     * fragment that has a view, lays its RecyclerView out so rows are created, and returns the
     * first child, or null while the list is empty or not yet attached.
     */
    private static View returnsRow(Activity after) {
        for (Fragment f : ((FragmentActivity) after).getSupportFragmentManager().getFragments())
            if (f instanceof MyAlterOrderReturnsFragment && f.getView() != null) {
                View list = f.getView().findViewById(R.id.lv);
                layOut(list);
                if (((androidx.recyclerview.widget.RecyclerView) list).getChildCount() > 0)
                    return ((androidx.recyclerview.widget.RecyclerView) list).getChildAt(0);
            }
        return null;
    }

    /**
     * Requests a return on a received order, checks shipping is refused until the seller agrees,
     * then ships through the form and checks the stored shipment.
     */
    @Test
    public void shipBackAReturnTheSellerAgreedTo() throws Exception {
        String sn = GoodsOrdersApplyAfterSalesActivityTest.receivedOrder();
        // refund_type 2 with a goods id and buyer message files a return for goods 101 directly on
        // the shop, so the test starts from an existing return.
        shop("mobileapi2/index.php?act=member_refund&op=refund_post", "order_sn", sn, "refund_type", "2", "goods_id", "101", "reason_id", "3",
                "buyer_message", "封面破损");
        // The first returns entry is the one just filed; its refund_id is what SHIP takes as
        // return_id.
        String id = shop(GoodsOrdersApplyAfterSalesActivityTest.RETURNS).getAsJsonObject("data").getAsJsonArray("refund_return_list")
                .get(0).getAsJsonObject().get("refund_id").getAsString();
        // not before the seller agrees
        assertEquals("商家同意退货后才能发货", shop(SHIP, "return_id", id, "express_id", "1", "invoice_no", "SF1", "refund_type", "1").get("error").getAsString());
        // Done on the server only after the refused attempt, so that refusal depends on the return
        // not yet being agreed.
        servers.agreeReturn(sn);

        MainActivity main = reachMain();
        tap(main.bottomNavigationBar, "我的");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.getNewMyTabFragment().requireView().findViewById(R.id.ll_mysubscribe_aftersale).performClick();
        Activity after = launchNext();
        ((androidx.viewpager.widget.ViewPager) after.findViewById(R.id.vp_viewpager)).setCurrentItem(1);
        waitFor(() -> returnsRow(after) != null);
        // Tapping the row's main area opens the goods details screen for the return, which the
        // next lines check against the posted reason and message.
        returnsRow(after).findViewById(R.id.ll_big).performClick();
        Activity detail = launchNext();
        assertEquals(GoodsDetailsActivity.class, detail.getClass());
        // The reason row must show this text for the reason_id 3 posted above; waiting on it also
        // waits for the details to load.
        waitFor(() -> "商品有质量问题".equals(((SuperTextView) detail.findViewById(R.id.stv_two)).getRightString()));
        assertEquals("封面破损", ((SuperTextView) detail.findViewById(R.id.stv_three)).getRightString());
        assertEquals("同意", ((SuperTextView) detail.findViewById(R.id.stv_sone)).getRightString());

        // The returns activity is still alive under the details screen, so its row can be looked
        // up again for the ship button.
        View deliver = returnsRow(after).findViewById(R.id.tv_return_deliver);
        assertEquals(View.VISIBLE, deliver.getVisibility());
        deliver.performClick();
        Activity form = launchNext();
        assertEquals(MyStoreOrderReturnsDeliverActivity.class, form.getClass());
        // Submitting the empty form is refused with a toast asking for the tracking number, before
        // anything is sent.
        form.findViewById(R.id.btn_commit).performClick();
        assertEquals("请填写物流单号", ShadowToast.getTextOfLatestToast());
        // Chooses the second courier from the company picker; the stored logistics text below is
        // that courier's name and the tracking number.
        pick(form.findViewById(R.id.rl_company), 1);
        ((EditText) form.findViewById(R.id.et_odd_number)).setText("EMS0001");
        form.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject ret = shop(GoodsOrdersApplyAfterSalesActivityTest.RETURNS).getAsJsonObject("data").getAsJsonArray("refund_return_list").get(0).getAsJsonObject();
        // ship_state "2" is the server's value once the return has been shipped.
        assertEquals("2", ret.get("ship_state").getAsString());
        assertEquals("邮政EMS EMS0001", ret.get("logistics").getAsString());
        // The same SHIP request is refused again, now because the return was already shipped.
        assertEquals("退货已发出", shop(SHIP, "return_id", id, "express_id", "1", "invoice_no", "SF1", "refund_type", "1").get("error").getAsString());
    }
}
