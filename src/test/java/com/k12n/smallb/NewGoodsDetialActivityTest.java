package com.k12n.smallb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.k12n.AppTest;
import com.k12n.R;
import com.k12n.activity.MainActivity;
import com.k12n.customview.X5WebView;
import com.k12n.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A campus-market goods, opened from the market hall of a member with a school roll, added to the cart. */
public class NewGoodsDetialActivityTest extends AppTest {

    /** A member with a school roll opens the campus market from the home and waits until it lists more than this many goods. */
    private static SmallBActivity market(int moreThan) throws Exception {
        loginAs("student", "123456");
        shopData("member_index", "member_student_save", "member_truename", "李小明", "member_school_id", "1", "member_grade", "3", "member_class", "2");
        MainActivity main = reachMain();
        tapHomeTile(main, "校园阅读");
        SmallBActivity market = (SmallBActivity) launchNext();
        waitFor(() -> {
            passTime(50);
            return market.mBaseQuickAdapter.getItemCount() > moreThan;
        });
        return market;
    }

    /** Taps the first goods of the market's list: its detail page. */
    private static NewGoodsDetialActivity firstGoods(SmallBActivity market) {
        RecyclerView goods = market.findViewById(R.id.rlv);
        layOut(goods);
        goods.getChildAt(0).findViewById(R.id.rl).performClick();
        return (NewGoodsDetialActivity) launchNext();
    }

    @Test
    public void aMarketGoodsIsAddedToTheCart() throws Exception {
        NewGoodsDetialActivity detail = firstGoods(market(0));
        detail.findViewById(R.id.tv_addcart).performClick();
        waitFor(() -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", shop("mobileapi2/index.php?act=member_cart&op=cart_list").get("cart_count").getAsString());
    }

    /** A related goods link tapped in the page opens that goods on its own page; back on the first, add-to-cart still adds the goods shown. */
    @Test
    public void aLinkedGoodsLeavesThisPagesGoodsInTheCart() throws Exception {
        SmallBActivity market = market(1);
        String shown = market.mBaseQuickAdapter.getData().get(0).getGoods_id();
        String linked = market.mBaseQuickAdapter.getData().get(1).getGoods_id();
        NewGoodsDetialActivity detail = firstGoods(market);

        android.webkit.WebView page = (android.webkit.WebView) ((X5WebView) detail.findViewById(R.id.x5)).getView();
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "https://shop.example/wap/tmpl/goods_detail_app.html?goods_id=" + linked + "&token=" + SharedPreferencesUtil.getToken());
        assertEquals(linked, shadowOf(detail).getNextStartedActivity().getStringExtra("goods_id"));

        detail.findViewById(R.id.tv_addcart).performClick();
        waitFor(() -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(shown, shop("mobileapi2/index.php?act=member_cart&op=cart_list").getAsJsonArray("data").get(0).getAsJsonObject()
                .getAsJsonArray("goods_list").get(0).getAsJsonObject().get("goods_id").getAsString());
    }
}
