/*
 * Mall tests that also export helpers used by other tests: openMall switches to the mall tab and
 * waits for its category tiles, next waits for a started activity, launches it and checks its
 * class, and waitForText and touch find views by their shown text. Screens are walked from
 * category tiles, all categories and the local store to goods lists, search and detail, with texts
 * from the test shop server. One test builds the store-category grid adapter directly to check
 * where added goods go and how each insertion is announced.
 */
package com.k12n.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;


import com.k12n.AppTest;
import com.k12n.R;
import com.k12n.adapter.LocalStoreClassficationGrideViewAdapter;
import com.k12n.presenter.net.bean.datainfobean.LocalStoreClassficationFGoodsListInfo;
import com.k12n.activity.GoodsClassficationActivity;
import com.k12n.activity.GoodsDetialActivity;
import com.k12n.activity.GoodsSearchActivity;
import com.k12n.activity.LocalStoreActivity;
import com.k12n.activity.LocalStoreGoodsClassficationActivity;
import com.k12n.activity.MainActivity;
import com.k12n.activity.ShopAllClassficationActivity;
import com.k12n.global.IOConstant;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The mall tab, a category's goods, all categories, the local store and a store category's goods. */
public class ShopCenterTabFragmentTest extends AppTest {

    /** The mall tab with its category tiles loaded from shopping/index. */
    public static View openMall() {
        return openMall(reachMain());
    }

    public static View openMall(MainActivity main) {
        tap(main.bottomNavigationBar, "商城");
        ShopCenterTabFragment mall = main.getShopCenterTabFragment();
        waitFor(() -> {
            // Frames are let pass on each poll so the grid lays out its tiles; without this the
            // tile text may never be found.
            passTime(50);
            return mall.getView() != null && find(mall.getView().findViewById(R.id.gv_class_modules), "教材教辅") != null; // the category tiles, not the goods tabs
        });
        return mall.getView();
    }

    public static Activity next(Class<? extends Activity> expected) {
        // The start is awaited because the activity may be started only after a network reply
        // arrives.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Activity a = launchNext();
        assertEquals(expected, a.getClass());
        return a;
    }

    /** Waits, letting frames pass so that lists lay out, until the screen shows the text. */
    public static void waitForText(Activity a, String text) {
        waitFor(() -> {
            passTime(50);
            return find(a.getWindow().getDecorView(), text) != null;
        });
    }

    /** A finger's tap (down, up) on the view showing this text, for lists that take taps from touch events. */
    public static void touch(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        // The view's window position plus half its size gives its centre, where both events are
        // sent through the decor view so the list's own touch handling sees them.
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        float x = xy[0] + v.getWidth() / 2f, y = xy[1] + v.getHeight() / 2f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 10, action, x, y, 0));
        // 400 ms pass after the lift so the list can act on the tap before the caller looks for
        // its result.
        passTime(400);
    }

    /** The mall tab's failed load shows 重新加载, which fills the tab once the shop is back. */
    @Test
    public void aFailedLoadShowsReloadingWhichFillsTheTabOnceTheShopIsBack() throws IOException {
        MainActivity main = reachMain();
        ShopCenterTabFragment mall = main.getShopCenterTabFragment();
        String shop = IOConstant.DOMAIN;
        // The domain is pointed at an unreachable base so that the tab's first load fails and its
        // error view shows.
        IOConstant.DOMAIN = unreachableBase();
        try {
            tap(main.bottomNavigationBar, "商城");
            waitFor(() -> mall.getView() != null && mall.getView().findViewById(R.id.ll_error).isShown()
                    && find(mall.getView().findViewById(R.id.ll_error), "重新加载") != null);
        } finally {
            // Restored in finally so that a failed wait does not leave later loads, including the
            // reload below, pointed at the unreachable base.
            IOConstant.DOMAIN = shop;
        }
        tap(mall.getView().findViewById(R.id.ll_error), "重新加载");
        waitFor(() -> {
            passTime(50);
            return find(mall.getView().findViewById(R.id.gv_class_modules), "教材教辅") != null;
        });
        // The filled tab must also take the error layer away entirely, as GONE rather than merely
        // covered.
        assertEquals(View.GONE, mall.getView().findViewById(R.id.ll_error).getVisibility());
    }

    @Test
    public void aCategoryTileListsThatCategorysGoodsAndOpensOne() {
        tap(openMall().findViewById(R.id.gv_class_modules), "教材教辅");
        Activity goods = next(GoodsClassficationActivity.class);
        waitForText(goods, "小学语文同步练习 三年级上");
        // A book from another category must not appear, so the list holds only this category's
        // goods.
        assertNull(find(goods.getWindow().getDecorView(), "童话故事精选"));
        tap(goods.getWindow().getDecorView(), "小学语文同步练习 三年级上");
        assertEquals("101", next(GoodsDetialActivity.class).getIntent().getStringExtra("goods_id"));
    }

    @Test
    public void allCategoriesShowTheChosenTopClassAndASubclassSearchesItsGoods() {
        tap(openMall().findViewById(R.id.gv_class_modules), "全部分类");
        Activity all = next(ShopAllClassficationActivity.class);
        waitForText(all, "小学");
        // Subclasses of other top classes stay hidden until their top class is chosen.
        assertNull(find(all.getWindow().getDecorView(), "文学"));
        // touch is used instead of tap because this list reacts to touch events rather than to
        // clicks.
        touch(all, "课外读物");
        waitForText(all, "文学");
        touch(all, "文学");
        Activity search = next(GoodsSearchActivity.class);
        waitForText(search, "童话故事精选");
        assertNull(find(search.getWindow().getDecorView(), "少儿科学百科"));
    }

    @Test
    public void theLocalStoreListsItsCategoriesAndACategoryItsGoods() {
        openMall().findViewById(R.id.iv_local_store).performClick();
        Activity store = next(LocalStoreActivity.class);
        waitForText(store, "读物");
        tap(store.getWindow().getDecorView(), "读物");
        Activity cls = next(LocalStoreGoodsClassficationActivity.class);
        waitForText(cls, "少儿科学百科");
        assertNull(find(cls.getWindow().getDecorView(), "小学语文同步练习 三年级上"));
    }

    /** Goods given for a place among a store category's goods go there and are told to the grid as inserted there: a further page after the goods shown, others at the top. */
    @Test
    public void goodsAddedAtAPlaceInAStoreCategoryGoThere() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        LocalStoreClassficationGrideViewAdapter adapter = new LocalStoreClassficationGrideViewAdapter(a, new ArrayList<>(Arrays.asList(new LocalStoreClassficationFGoodsListInfo.GoodsListBean())));
        List<String> told = notices(adapter);
        // Adding at the current size appends: with one goods shown, the two added are announced as
        // inserted at 1 with count 2.
        adapter.addData(adapter.getDatas().size(), Arrays.asList(new LocalStoreClassficationFGoodsListInfo.GoodsListBean(), new LocalStoreClassficationFGoodsListInfo.GoodsListBean()));
        LocalStoreClassficationFGoodsListInfo.GoodsListBean first = new LocalStoreClassficationFGoodsListInfo.GoodsListBean();
        // Adding at 0 puts the goods ahead of the three already there.
        adapter.addData(0, Arrays.asList(first));
        assertEquals(Arrays.asList("inserted 1+2", "inserted 0+1"), told);
        assertEquals(first, adapter.getDatas().get(0));
    }
}
