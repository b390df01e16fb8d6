/*
 * Tests the campus reading market screen, reached from the home tile, against the test servers. It
 * checks the goods list and store title, the goods detail page and consult source, and the more
 * list with its paging. It also covers school choice through the default student, the bind prompt
 * without a student, the login gate and the error panel. post sends form requests as the logged-in
 * user to set up students. Students persist on the server, so tests that change them delete what
 * they add.
 */
package com.k12n.smallb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.k12n.AppTest;
import com.k12n.R;
import com.k12n.activity.LoginActivity;
import com.k12n.activity.MainActivity;
import com.k12n.activity.SchoolRollWriteSecondActivity;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.customview.X5WebView;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** The campus reading market from its home tile to a goods detail, and its consult buttons. */
public class SmallBActivityTest extends AppTest {

    /** A form post to the shop server as the logged-in user, as the app's own screens make it; the reply's data. */
    private static JsonElement post(String actOp, String form) throws IOException {
        // Builds the URL from the test shop server's base. setDoOutput makes the connection send a
        // body, so it is a POST.
        HttpURLConnection c = (HttpURLConnection) new URL(servers.shopBase + "mobileapi2/index.php?" + actOp).openConnection();
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            // The body starts with the token, and form is appended as it is. Each caller therefore
            // passes an empty form or one that starts with "&".
            o.write(("token=" + SharedPreferencesUtil.getToken() + form).getBytes(StandardCharsets.UTF_8));
        }
        // The "\\A" delimiter makes Scanner read the whole reply as one token. The JSON's data
        // member is returned, or null when it has none.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(s.next()).getAsJsonObject().get("data");
        }
    }

    /** A student of the first primary school (whose store holds the market), as the school-roll form adds one. */
    private static void addStudent() throws IOException {
        // The name is URL-encoded so its Chinese characters survive the form encoding.
        post("act=member_index&op=member_student_save", "&member_truename=" + URLEncoder.encode("张小明", "UTF-8")
                + "&member_school_id=1&member_grade=3&member_class=2");
    }

    private SmallBActivity openMarket() throws IOException {
        MainActivity main = reachMain();
        loginAs("student", "123456");
        addStudent();
        tapHomeTile(main, "校园阅读");
        SmallBActivity market = (SmallBActivity) launchNext();
        waitFor(() -> {
            // An existing comment already covers the reason for the frames.
            passTime(50); // frames for the pull-to-refresh it starts with
            return market.mBaseQuickAdapter.getItemCount() > 0;
        });
        return market;
    }

    @Test
    public void marketTileOpensTheMarketAndAGoodsDetail() throws IOException {
        SmallBActivity market = openMarket();
        View root = market.getWindow().getDecorView();
        // The first school's market holds four goods.
        assertEquals(4, market.mBaseQuickAdapter.getItemCount());
        assertTrue(find(root, "第一小学校园书店") != null); // the store's name in the title bar
        assertTrue(find(root, "校园大集") != null);

        RecyclerView goods = market.findViewById(R.id.rlv);
        layOut(goods);
        // Taps the first row's click area to open its goods detail.
        goods.getChildAt(0).findViewById(R.id.rl).performClick();
        NewGoodsDetialActivity detail = (NewGoodsDetialActivity) launchNext();
        assertEquals("301", detail.getIntent().getStringExtra("goods_id"));
        X5WebView web = detail.findViewById(R.id.x5);
        // The detail page's URL names the goods and carries the login token.
        assertTrue(web.getUrl().contains("goods_301"));
        assertTrue(web.getUrl().contains("&token="));

        detail.findViewById(R.id.actv_service).performClick();
        ConsultSource source = Unicorn.getConsultSource();
        assertEquals(264001L, source.groupId); // the store's chat group, from the market reply
        // The consult card's title is the goods name from the market list.
        assertEquals(market.mBaseQuickAdapter.getData().get(0).getGoods_name(), source.productDetail.getTitle());
    }

    @Test
    public void moreListsAllTheMarketGoods() throws IOException {
        SmallBActivity market = openMarket();
        market.findViewById(R.id.stv_more).performClick();
        Intent next = shadowOf(app()).peekNextStartedActivity();
        // The more screen is started for the market's store, here store 2.
        assertEquals("2", next.getStringExtra("storeId"));
        SmallbMealListActivity list = (SmallbMealListActivity) launchNext();
        RecyclerView rlv = list.findViewById(R.id.rlv);
        waitFor(() -> {
            passTime(50);
            return rlv.getAdapter().getItemCount() > 0;
        });
        assertEquals(4, rlv.getAdapter().getItemCount());
    }

    @Test
    public void moreListLoadsItsLastPageToo() throws IOException {
        SmallBActivity market = openMarket();
        market.findViewById(R.id.stv_more).performClick();
        SmallbMealListActivity list = (SmallbMealListActivity) launchNext();
        RecyclerView rlv = list.findViewById(R.id.rlv);
        com.scwang.smartrefresh.layout.SmartRefreshLayout srl = list.findViewById(R.id.srl);
        waitFor(() -> {
            passTime(50);
            return rlv.getAdapter().getItemCount() == 4;
        });
        // pages of 3: the market's 4 goods come as a full first page and a last page of one
        org.robolectric.util.ReflectionHelpers.setField(list, "pageSize", 3);
        // A refresh starts again from the first page, so three goods show.
        srl.autoRefresh();
        waitFor(() -> {
            passTime(50);
            return !srl.isRefreshing() && rlv.getAdapter().getItemCount() == 3;
        });
        // A pull-up at the end is simulated by calling the private load-more method, which fetches
        // the second page.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(srl, "startLoadmore"); // pulled up at the list's end
        waitFor(() -> {
            passTime(50);
            return !srl.isLoading();
        });
        // A full page of three and a last page of one make 3 + 1 = 4.
        assertEquals(4, rlv.getAdapter().getItemCount());
    }

    @Test
    public void theMarketIsTheOneOfTheDefaultStudentsSchool() throws IOException {
        MainActivity main = reachMain();
        loginAs("student", "123456");
        // Deletes every student, so the one saved next is the only one and the default.
        for (JsonElement st : post("act=member_index&op=member_student_list", "").getAsJsonArray())
            post("act=member_index&op=member_student_del", "&zm_id=" + st.getAsJsonObject().get("zm_id").getAsString());
        // a student of the secondary school, whose store holds the second market; in the third grade, whose
        // reading goods that market holds
        String zm = post("act=member_index&op=member_student_save", "&member_truename=" + URLEncoder.encode("陈小东", "UTF-8")
                + "&member_school_id=2&member_grade=3&member_class=4").getAsJsonObject().getAsJsonArray("member").get(0).getAsJsonObject().get("zm_id").getAsString();
        try {
            tapHomeTile(main, "校园阅读");
            SmallBActivity market = (SmallBActivity) launchNext();
            // The reading list's adapter is private, so it is read through reflection.
            com.chad.library.adapter.base.BaseQuickAdapter<SmallBReadBean.GoodsListBean, ?> read = org.robolectric.util.ReflectionHelpers.getField(market, "smallBReadAdapter");
            waitFor(() -> {
                passTime(50);
                // Both lists load separately, so the wait needs both to be non-empty.
                return market.mBaseQuickAdapter.getItemCount() > 0 && read.getItemCount() > 0;
            });
            assertTrue(find(market.getWindow().getDecorView(), "实验中学书市") != null);
            assertEquals("101", read.getData().get(0).getGoods_id()); // the reading list is that market's too

            market.findViewById(R.id.stv_more).performClick();
            SmallbMealListActivity list = (SmallbMealListActivity) launchNext();
            RecyclerView rlv = list.findViewById(R.id.rlv);
            waitFor(() -> {
                passTime(50);
                return rlv.getAdapter().getItemCount() > 0;
            });
            layOut(rlv);
            // One goods is present and the other absent, so the more list follows the chosen
            // school's market.
            assertTrue(find(rlv, "小学语文同步练习 三年级上") != null && find(rlv, "作业本套装") == null);
        } finally {
            // Removes the added student even on failure, because later tests rely on the first
            // school's student.
            post("act=member_index&op=member_student_del", "&zm_id=" + zm);
        }
    }

    /** On opening, the reading list is already the one for the student's grade, as a pull-to-refresh brings it. */
    @Test
    public void theReadingListIsTheStudentsGradesFromTheFirstLoad() throws IOException {
        SmallBActivity market = openMarket();
        com.chad.library.adapter.base.BaseQuickAdapter<SmallBReadBean.GoodsListBean, ?> read = org.robolectric.util.ReflectionHelpers.getField(market, "smallBReadAdapter");
        waitFor(() -> {
            passTime(50);
            return read.getItemCount() > 0;
        });
        // of the market's 301, 201, 202 and 103, the third grade's
        assertEquals(2, read.getItemCount());
        assertEquals("301", read.getData().get(0).getGoods_id());
        assertEquals("202", read.getData().get(1).getGoods_id());
    }

    @Test
    public void marketServiceButtonOpensTheStoreGroupChat() throws IOException {
        SmallBActivity market = openMarket();
        market.findViewById(R.id.aciv_service).performClick();
        // The market's service button uses the store's chat group and title.
        assertEquals(264001L, Unicorn.getConsultSource().groupId);
        assertEquals("征订二", Unicorn.getConsultSource().title);
    }

    @Test
    public void withoutAStudentTheMarketAsksToBindOne() throws IOException {
        MainActivity main = reachMain();
        loginAs("student", "123456");
        // With every student removed, the market has no school to load.
        for (JsonElement st : post("act=member_index&op=member_student_list", "").getAsJsonArray())
            post("act=member_index&op=member_student_del", "&zm_id=" + st.getAsJsonObject().get("zm_id").getAsString());
        tapHomeTile(main, "校园阅读");
        SmallBActivity market = (SmallBActivity) launchNext();
        waitFor(() -> {
            passTime(50);
            // The rl panel is the bind prompt, shown in place of goods.
            return market.findViewById(R.id.rl).getVisibility() == View.VISIBLE;
        });
        assertEquals(0, market.mBaseQuickAdapter.getItemCount());
        market.findViewById(R.id.actv_school).performClick(); // 绑定学生
        assertEquals(SchoolRollWriteSecondActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The page's starter on its fragment, as a caller would use it. */
    @Test
    public void theFragmentsStarterOpensTheMarketScreen() {
        MainActivity main = reachMain();
        // The starter launches the market screen with the given id as its id extra.
        com.k12n.kactivity.SmallBFragment.getInstance(main, "2");
        assertEquals(SmallBActivity.class.getName(), shadowOf(app()).peekNextStartedActivity().getComponent().getClassName());
        assertEquals("2", launchNext().getIntent().getStringExtra("id"));
    }

    @Test
    public void marketTileAsksForLoginFirst() {
        MainActivity main = reachMain();
        // This test makes no loginAs call, so the tile leads to login instead of the market.
        tapHomeTile(main, "校园阅读");
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withTheMarketUnreachableTheMarketShowsItsErrorPanel() throws IOException {
        MainActivity main = reachMain();
        loginAs("student", "123456");
        addStudent();
        // IOConstant.SMALL is a static field shared by every test. It is saved here and restored
        // in finally, so the unreachable address does not leak into others.
        String market = com.k12n.global.IOConstant.SMALL;
        com.k12n.global.IOConstant.SMALL = unreachableBase() + "mobileapi2/index.php?act=sgroup_market_activity&op=activity_list";
        try {
            tapHomeTile(main, "校园阅读");
            SmallBActivity screen = (SmallBActivity) launchNext();
            waitFor(() -> {
                passTime(50);
                // The error panel shows and the content frame stays hidden when the market request
                // fails.
                return screen.findViewById(R.id.nsll).getVisibility() == View.VISIBLE;
            });
            assertEquals(View.GONE, screen.findViewById(R.id.frameLayout).getVisibility());
        } finally {
            com.k12n.global.IOConstant.SMALL = market;
        }
    }
}
