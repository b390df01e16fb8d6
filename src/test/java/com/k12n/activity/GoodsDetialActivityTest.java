/*
 * Tests a mall goods' detail screen. It is opened through the mall's class grid and a goods name
 * in the class list. As a member the test adds the goods to the cart, follows it, finds it in the
 * followed list opened from the Mine tab, then unfollows it and sees the list empty. As a guest
 * both actions start the login screen for a result. A last test checks the change notice the
 * followed-goods adapter sends when a further page is added.
 */
package com.k12n.activity;

import static com.k12n.fragment.ShopCenterTabFragmentTest.next;
import static com.k12n.fragment.ShopCenterTabFragmentTest.openMall;
import static com.k12n.fragment.ShopCenterTabFragmentTest.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;


import com.k12n.AppTest;
import com.k12n.R;
import com.k12n.adapter.FavoritiesGrideViewAdapter;
import com.k12n.presenter.net.bean.FavoriteListInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A mall goods' detail, add to cart, follow and unfollow it, and the list of followed goods. */
public class GoodsDetialActivityTest extends AppTest {

    private static GoodsDetialActivity openDetail(MainActivity main) {
        tap(openMall(main).findViewById(R.id.gv_class_modules), "课外读物");
        Activity goods = next(GoodsClassficationActivity.class);
        waitForText(goods, "童话故事精选");
        tap(goods.getWindow().getDecorView(), "童话故事精选");
        GoodsDetialActivity detail = (GoodsDetialActivity) next(GoodsDetialActivity.class);
        // rl_detail becomes visible once the server's detail has been shown, so the actions below
        // act on loaded goods.
        waitFor(() -> detail.findViewById(R.id.rl_detail).getVisibility() == View.VISIBLE);
        return detail;
    }

    private static void tapAndToast(Activity a, int id, String toast) {
        // Toasts are cleared first, so an earlier toast with the same text cannot end the wait at
        // once.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static Activity openConcern(MainActivity main) {
        tap(main.bottomNavigationBar, "我的");
        // Idling lets the Mine tab's fragment build its view before concern is looked up in it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.getNewMyTabFragment().getView().findViewById(R.id.concern).performClick();
        return next(MyConcernActivity.class);
    }

    @Test
    public void addToCartThenFollowShowsInTheListAndUnfollowRemovesIt() throws Exception {
        // Logging in before the app starts puts the token in place, so the app starts as this
        // member.
        loginAs("student", "123456");
        MainActivity main = reachMain();
        GoodsDetialActivity detail = openDetail(main);
        tapAndToast(detail, R.id.tv_addcart, "已成功加入购物车");

        tapAndToast(detail, R.id.ll_focus, "已关注");
        Activity concern = openConcern(main);
        waitForText(concern, "童话故事精选");
        tap(concern.getWindow().getDecorView(), "童话故事精选");
        // The followed list's row opens the detail of goods 201, the same goods followed above.
        assertEquals("201", next(GoodsDetialActivity.class).getIntent().getStringExtra("goods_id"));
        // Finishing this list makes the next openConcern show a fresh list read after the
        // unfollow.
        concern.finish();

        tapAndToast(detail, R.id.ll_focus, "已取消关注");
        Activity again = openConcern(main);
        // rl_noContant is the empty view shown once the list comes back with nothing in it.
        waitFor(() -> again.findViewById(R.id.rl_noContant).getVisibility() == View.VISIBLE);
        assertNull(find(again.getWindow().getDecorView(), "童话故事精选"));
    }

    @Test
    public void aGuestIsSentToLoginToAddToCartOrFollow() {
        GoodsDetialActivity detail = openDetail(reachMain());
        for (int id : new int[]{R.id.tv_addcart, R.id.ll_focus}) {
            detail.findViewById(id).performClick();
            // Each tap starts LoginActivity for a result instead of acting, since no token is
            // kept.
            assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivityForResult().intent.getComponent().getClassName());
        }
    }

    /** A further page of followed goods is told to the grid as inserted after the goods shown. */
    @Test
    public void aFurtherPageOfFollowedGoodsIsInsertedAfterThem() {
        // A bare Activity serves as the adapter's context.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        FavoritiesGrideViewAdapter adapter = new FavoritiesGrideViewAdapter(a, new ArrayList<>(Arrays.asList(new FavoriteListInfo.FavoritesListBean(), new FavoriteListInfo.FavoritesListBean())));
        List<String> told = notices(adapter);
        // Adding at position 2, the current size, one item: start 2, count 1.
        adapter.addData(adapter.getDatas().size(), Arrays.asList(new FavoriteListInfo.FavoritesListBean()));
        assertEquals(Arrays.asList("inserted 2+1"), told);
    }
}
