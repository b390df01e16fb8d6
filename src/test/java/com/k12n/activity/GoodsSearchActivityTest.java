/*
 * Tests the goods search screen, both when opened from the mall's search bar and when started as a
 * category screen with class_name and class_id extras. openSearch waits for the hot word 数学 before
 * returning, so each search starts after the server's words are shown; search types a keyword and
 * taps the search button. The history test also reopens the screen to show that clearing the
 * history lasts beyond one activity.
 */
package com.k12n.activity;

import static com.k12n.fragment.ShopCenterTabFragmentTest.next;
import static com.k12n.fragment.ShopCenterTabFragmentTest.openMall;
import static com.k12n.fragment.ShopCenterTabFragmentTest.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.k12n.AppTest;
import com.k12n.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Search the mall's goods, with the server's hot words and the search history kept on the device. */
public class GoodsSearchActivityTest extends AppTest {

    private static Activity openSearch() {
        openMall().findViewById(R.id.ll_search).performClick();
        Activity search = next(GoodsSearchActivity.class);
        // The hot words arrive from the server, so waiting for one of them means the first load is
        // done before any keyword is typed.
        waitForText(search, "数学");
        return search;
    }

    private static void search(Activity a, String word) {
        ((EditText) a.findViewById(R.id.et_bookname)).setText(word);
        a.findViewById(R.id.tv_serach).performClick();
    }

    @Test
    public void aKeywordFindsItsGoodsAndIsKeptInTheHistory() {
        Activity a = openSearch();
        search(a, "童话");
        waitForText(a, "童话故事精选");
        assertNull(find(a.getWindow().getDecorView(), "少儿科学百科"));
        ((EditText) a.findViewById(R.id.et_bookname)).setText("");
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_historysearch).getVisibility());
        assertNotNull(find(a.findViewById(R.id.flowlayout_history), "童话"));

        a.findViewById(R.id.history_deleteall).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.rl_historysearch).getVisibility());
        // The screen is finished and opened again to show that the history stays cleared, not just
        // hidden on this screen.
        a.finish();
        assertEquals(View.GONE, openSearch().findViewById(R.id.rl_historysearch).getVisibility());
    }

    @Test
    public void aBlankKeywordIsNotSearchedAndNoMatchShowsTheEmptyView() {
        Activity a = openSearch();
        // A keyword of spaces only is refused with a toast, so it counts as blank. The unmatched
        // keyword that follows shows nocontant and hides the result area.
        search(a, "  ");
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        search(a, "没有这本书");
        waitFor(() -> a.findViewById(R.id.nocontant).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.ll_searchresult).getVisibility());
    }

    /** In a category (opened as the all-categories screen opens it), the sale tab re-sorts its goods by sales. */
    @Test
    public void theSaleTabSortsACategorysGoodsBySales() {
        reachMain();
        android.content.Intent i = new android.content.Intent(app(), GoodsSearchActivity.class);
        i.putExtra("class_name", "教材教辅");
        i.putExtra("class_id", "1");
        // Started with the category in its extras and no keyword, so this category's four goods
        // load on their own.
        Activity a = org.robolectric.Robolectric.buildActivity(GoodsSearchActivity.class, i).setup().get();
        androidx.recyclerview.widget.RecyclerView goods = a.findViewById(R.id.rv_goods);
        waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 4);
        a.findViewById(R.id.tab_sale).performClick();
        // After the sale tab is tapped, the adapter's first item must change to 作业本套装, which is
        // the first of the four goods when sorted by sales.
        waitFor(() -> "作业本套装".equals(((com.k12n.adapter.ClassficationGrideViewAdapter) goods.getAdapter()).getDatas().get(0).getGoods_name()));
    }
}
