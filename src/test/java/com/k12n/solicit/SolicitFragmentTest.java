/*
 * Drives the app under Robolectric from a student login to the subscription tab, then through a
 * package's detail screen to its books, share poster and order confirmation. Each test logs in,
 * puts the student on the roll and reaches the main screen, in that order, before loading the tab.
 * Robolectric never runs a started activity by itself, so each test takes the next started intent,
 * checks its target and extras, and builds that activity with launch. shopData calls the shop
 * server directly, both to set up state and to read what a screen should show.
 */
package com.k12n.solicit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.k12n.AppTest;
import com.k12n.R;
import com.k12n.activity.ActivityDetailsActivity;
import com.k12n.activity.BookDetialActivity;
import com.k12n.activity.MainActivity;
import com.k12n.activity.PackageDetialActivity;
import com.k12n.activity.StudentOrderConfirmActivity;
import com.k12n.customview.X5WebView;
import com.k12n.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The subscription tab's packages for the default student, a package's books and notice, on to its order confirmation. */
public class SolicitFragmentTest extends AppTest {

    /** The roster's student on the member's roll (the school-roll screen adds one the same way). */
    public static void studentOnRoll() throws Exception {
        // Called after loginAs and before reachMain in every test here, so the student is already
        // on the roll when the tab first asks for packages.
        shopData("member_index", "member_student_save", "member_truename", "李小明", "member_school_id", "1", "member_grade", "3", "member_class", "2");
    }

    /**
     * Builds whatever activity the intent names and runs it through setup, passing the intent so
     * its extras reach the activity. The raw Class cast lets forName's result go to buildActivity,
     * and a missing class fails the test as an AssertionError.
     */
    public static Activity launch(Intent next) {
        try {
            return (Activity) Robolectric.buildActivity((Class) Class.forName(next.getComponent().getClassName()), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static View packages(MainActivity main) throws Exception {
        tap(main.bottomNavigationBar, "征订");
        // Idling lets the bottom bar's fragment switch finish, so requireView below finds the
        // tab's view instead of throwing.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View tab = main.getSolicitFragment().requireView();
        RecyclerView list = tab.findViewById(R.id.mv);
        waitFor(() -> {
            passTime(100); // the pull-to-refresh starts its load after its animation
            return list.getAdapter().getItemCount() > 0;
        });
        // Exact width but unspecified height makes the list as tall as all its rows, so every
        // package row gets a view a tap can find, not just those that would fit on screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return tab;
    }

    /** The default student's first package, opened from the tab with its books shown. */
    private static PackageDetialActivity openPackage() throws Exception {
        loginAs("student", "123456");
        studentOnRoll();
        MainActivity main = reachMain();
        View tab = packages(main);
        com.k12n.activity.MySchoolRollActivityTest.tapRow(tab, "三年级秋季教辅套餐", R.id.rl);
        // The tap asks the server before anything starts, and the bought-package test gets a
        // refusal instead of a screen. So this waits by peeking, which leaves the intent for the
        // next line to take.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PackageDetialActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("packageid"));

        PackageDetialActivity detail = (PackageDetialActivity) launch(next);
        // Waiting for the first book's title means the package's goods have loaded, so callers can
        // tap a book or the order button at once.
        waitFor(() -> find(detail.getWindow().getDecorView(), "小学语文同步练习 三年级上") != null);
        return detail;
    }

    @Test
    public void aPackageOpensWithItsBooksAndGoesOnToConfirm() throws Exception {
        PackageDetialActivity detail = openPackage();

        detail.findViewById(R.id.tv_order).performClick();
        // Taken at once, without a wait: the order button is expected to start the confirm screen
        // with no server call first.
        Intent confirm = shadowOf(detail).getNextStartedActivity();
        assertEquals(StudentOrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("1", confirm.getStringExtra("packageid"));
        Activity order = launch(confirm);
        assertEquals("三年级秋季教辅套餐", ((TextView) order.findViewById(R.id.tv_packagename)).getText().toString());
        waitFor(() -> "李小明".contentEquals(((TextView) order.findViewById(R.id.actv_name)).getText())); // the student, from the server
    }

    @Test
    public void aPackageBookShowsTheDetailPageTheServerNames() throws Exception {
        PackageDetialActivity pack = openPackage();
        com.k12n.activity.MySchoolRollActivityTest.tapRow(pack.getWindow().getDecorView(), "小学语文同步练习 三年级上", R.id.ll_imageleft);
        BookDetialActivity book = (BookDetialActivity) launch(shadowOf(pack).getNextStartedActivity());
        X5WebView web = book.findViewById(R.id.web);
        waitFor(() -> web.getUrl() != null);
        // Asks the server for the same goods and package and takes its detail_url. The page must
        // begin with that URL plus goods_id, token and zsp_id: for detail_url D and token T, that
        // is "D?goods_id=101&token=T&zsp_id=1&", and anything after the last & may vary.
        String page = shopData("sgroup_activity", "goods_info", "goods_id", "101", "packageid", "1").getAsJsonObject().get("detail_url").getAsString();
        assertTrue(web.getUrl(), web.getUrl().startsWith(page + "?goods_id=101&token=" + SharedPreferencesUtil.getToken() + "&zsp_id=1&"));
    }

    @Test
    public void aPackagePosterGoesToTheWeChatShare() throws Exception {
        PackageDetialActivity detail = openPackage();
        detail.findViewById(R.id.aciv_share_img_list).performClick();
        ((View) org.robolectric.util.ReflectionHelpers.getField(detail, "acivWeixin")).performClick();
        waitFor(() -> {
            passTime(300); // the poster is captured a moment after its QR image is in
            return "分享错误".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()); // the share stand-in's answer
        });
    }

    /**
     * Returns the content view of the first showing dialog that has one, or null. It is called
     * again after the wait to get that same view.
     */
    private static TextView refusal() {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(R.id.dialog_content) != null) return d.findViewById(R.id.dialog_content);
        return null;
    }

    @Test
    public void aPackageAlreadyBoughtIsRefusedWithTheServersReason() throws Exception {
        loginAs("student", "123456");
        studentOnRoll();
        MainActivity main = reachMain();
        View tab = packages(main);
        // the roll's first package is bought once already
        String sn = shopData("order", "add_order", "zsp_id", "1", "order_type", "2", "goods_info", "[{\"goods_id\":\"101\",\"num\":\"1\"}]")
                .getAsJsonObject().get("order_id").getAsString();
        // The cancel in finally runs even when an assertion fails, so the package is not left
        // bought on the shop server for later tests.
        try {
            com.k12n.activity.MySchoolRollActivityTest.tapRow(tab, "三年级秋季教辅套餐", R.id.rl);
            waitFor(() -> refusal() != null);
            TextView why = refusal();
            assertEquals("李小明已征订过该套餐，请勿重复购买", why.getText().toString());
            assertEquals(null, shadowOf(main).getNextStartedActivity());
        } finally {
            shopData("member_order", "order_cancel", "order_id", sn);
        }
    }

    /** The tab's view built again while the fragment stays (taken off and put back, as a back stack or pager does). */
    @Test
    public void theTabsViewIsBuiltAgainWhileTheFragmentStays() throws Exception {
        loginAs("student", "123456");
        studentOnRoll();
        MainActivity main = reachMain();
        packages(main);
        SolicitFragment tab = main.getSolicitFragment();
        // Detaching destroys the fragment's view but keeps the fragment, and attaching builds a
        // new view. commitNow finishes each step before the next line runs.
        main.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        assertNotNull(tab.getView());
        org.greenrobot.eventbus.EventBus.getDefault().post(SolicitFragment.POST); // the reload its subscriber does
    }
}
