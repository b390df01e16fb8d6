package com.k12n.smallb;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.k12n.AppTest;
import com.k12n.R;
import com.k12n.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 9: a campus-market goods, opened from the market hall of a member with a school roll, added to the cart. */
public class NewGoodsDetialActivityTest extends AppTest {

    @Test
    public void aMarketGoodsIsAddedToTheCart() throws Exception {
        loginAs("student", "123456");
        shopData("member_index", "member_student_save", "member_truename", "李小明", "member_school_id", "1", "member_grade", "3", "member_class", "2");
        MainActivity main = reachMain();
        tapHomeTile(main, "校园阅读");
        SmallBActivity market = (SmallBActivity) launchNext();
        waitFor(() -> {
            passTime(50);
            return market.mBaseQuickAdapter.getItemCount() > 0;
        });
        RecyclerView goods = market.findViewById(R.id.rlv);
        layOut(goods);
        goods.getChildAt(0).findViewById(R.id.rl).performClick();
        NewGoodsDetialActivity detail = (NewGoodsDetialActivity) launchNext();
        detail.findViewById(R.id.tv_addcart).performClick();
        waitFor(() -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", shop("mobileapi2/index.php?act=member_cart&op=cart_list").get("cart_count").getAsString());
    }
}
