package com.k12n.smallb;

import static com.k12n.fragment.ShopCenterTabFragmentTest.next;
import static com.k12n.fragment.ShopCenterTabFragmentTest.waitForText;

import android.app.Activity;

import com.k12n.AppTest;
import com.k12n.R;
import com.k12n.activity.MainActivity;
import com.k12n.util.KotlinUtilsKt;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 9: a campus-market goods opened from the market hall, added to the cart. */
public class NewGoodsDetialActivityTest extends AppTest {

    @Test
    public void aMarketGoodsIsAddedToTheCart() throws Exception {
        loginAs("student", "123456");
        MainActivity main = reachMain();
        KotlinUtilsKt.startModule(main, "3", "", "校园阅读");
        Activity hall = next(SmallBActivity.class);
        waitForText(hall, "少儿科学百科");
        tap(hall.getWindow().getDecorView(), "少儿科学百科");
        Activity detail = next(NewGoodsDetialActivity.class);
        detail.findViewById(R.id.tv_addcart).performClick();
        waitFor(() -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
