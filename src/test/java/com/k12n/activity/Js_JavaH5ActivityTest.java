/*
 * Tests the web pages of the study area and of the JFB screen through their WebViewClient and
 * JavaScript bridge. The first test goes from the home tile through the section list to a book. It
 * then checks the link the page was given, the resume call, and what the ztJsInterface bridge
 * hands the page: the token, a stored value and the location. Both tests feed addresses to
 * shouldOverrideUrlLoading: an own page loads in the same WebView, while an outside site is sent
 * out by an ACTION_VIEW intent and leaves the last loaded URL unchanged.
 */
package com.k12n.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.k12n.AppTest;
import com.k12n.R;
import com.k12n.global.IOConstant;
import com.k12n.start.StartsActivity;
import com.k12n.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The study page the home tile opens, its sections from the server, and the H5 pages (answer book, JFB page) with their JavaScript bridge. */
public class Js_JavaH5ActivityTest extends AppTest {

    @Test
    public void studyTileOpensAnAnswerBookPageWithItsBridge() throws Exception {
        loginAs("student", "123456");
        MainActivity main = reachMain();
        tapHomeTile(main, "数字资源");
        StartsActivity study = (StartsActivity) launchNext();
        RecyclerView sections = study.findViewById(R.id.new_rl);
        waitFor(() -> {
            passTime(50); // frames for the pull-to-refresh it starts with
            return sections.getAdapter().getItemCount() >= 2;
        });
        // The RecyclerViews are laid out before their children are read, or getChildAt(0) would
        // have no rows. The first section's inner item_rl list holds its books.
        layOut(sections);
        assertTrue(find(sections, "答案解析") != null);
        RecyclerView books = sections.getChildAt(0).findViewById(R.id.item_rl);
        layOut(books);
        books.getChildAt(0).performClick();

        Js_JavaH5Activity page = (Js_JavaH5Activity) launchNext();
        WebView web = page.findViewById(R.id.webview);
        // The page receives its address in the link extra; bookid 12 is the book behind the first
        // row of the first section in the test data.
        assertEquals(IOConstant.INSTANCE.getJFB_MH_DETAILS() + "/jfb_app/v_old/module/bookInfo.html?bookid=12", page.getIntent().getStringExtra("link"));
        assertEquals("javascript:ztJsBridge.onResume()", shadowOf(web).getLastLoadedUrl()); // the page hears the screen resume

        Js_JavaH5Activity.ZTJsInterface js = (Js_JavaH5Activity.ZTJsInterface) shadowOf(web).getJavascriptInterface("ztJsInterface");
        // The bridge is called directly, as the page's JavaScript would call it; setStoreCache and
        // then getStoreCache show the value coming back under its key.
        assertEquals(SharedPreferencesUtil.getToken(), js.getToken());
        assertTrue(js.setStoreCache("grade", "3"));
        assertEquals("3", js.getStoreCache("grade"));
        assertTrue(js.getLocationInfo().contains("长沙市"));

        // the book's own pages stay in the bridged view, an outside site opens in the browser
        String own = IOConstant.INSTANCE.getJFB_MH_DETAILS() + "/jfb_app/v_old/module/next.html";
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, own);
        assertEquals(own, shadowOf(web).getLastLoadedUrl());
        // An outside address is not loaded in the view: the last loaded URL stays the own page,
        // and a browser intent is started instead.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://outside.example/");
        assertEquals(own, shadowOf(web).getLastLoadedUrl());
        assertEquals(Intent.ACTION_VIEW, shadowOf(page).getNextStartedActivity().getAction());
        // goToPage with false sends an outside address to the browser as well.
        js.goToPage("https://outside.example/", false);
        assertEquals(Intent.ACTION_VIEW, shadowOf(page).getNextStartedActivity().getAction());

        // goToPage with true starts a new screen carrying the given link in its extras and
        // finishes the current one.
        js.goToPage(own, true);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(own, next.getStringExtra("link"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void jfbPageOpensOutsideLinksInTheBrowser() {
        // The same check as on the study page, for the JFB screen built straight from its link
        // extra: a page under the same jfb path loads in place, and an outside one goes to the
        // browser.
        String own = IOConstant.DOMAIN + "jfb/dIndex.html";
        JfbWebviewActivity page = Robolectric.buildActivity(JfbWebviewActivity.class,
                new Intent(app(), JfbWebviewActivity.class).putExtra("link", own)).setup().get();
        WebView web = page.findViewById(R.id.webView);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, IOConstant.DOMAIN + "jfb/next.html");
        assertEquals(IOConstant.DOMAIN + "jfb/next.html", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://outside.example/");
        assertEquals(IOConstant.DOMAIN + "jfb/next.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(Intent.ACTION_VIEW, shadowOf(page).getNextStartedActivity().getAction());
    }
}
