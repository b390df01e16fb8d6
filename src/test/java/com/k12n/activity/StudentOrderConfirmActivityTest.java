/*
 * Covers ordering a textbook package end to end. confirm() logs the student in, puts them on the
 * school roll, opens the package from the subscription tab, waits for its books, and returns the
 * confirm screen once the student's name has loaded. The first test checks the contact name and
 * phone validation, pays through WeChat, then reads the placed order back from the shop server and
 * shows that a repeat purchase is refused. The second test builds both book-list adapters directly
 * and checks that a recycled row opens its own book.
 */
package com.k12n.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.k12n.AppTest;
import com.k12n.R;
import com.k12n.adapter.CartViewAdapter;
import com.k12n.adapter.PackageDetialListViewAdapter;
import com.k12n.presenter.net.bean.PackageDetialInfoB;
import com.k12n.solicit.SolicitFragmentTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** A textbook package confirmed (the subscription tab, a package, 立即征订), its contact checked, the order placed by WeChat pay. */
public class StudentOrderConfirmActivityTest extends AppTest {

    /** The package's confirm screen, once the student came from the server. */
    private static Activity confirm() throws Exception {
        loginAs("student", "123456");
        SolicitFragmentTest.studentOnRoll();
        MainActivity main = reachMain();
        // tapRow finds the package row by its title and clicks its R.id.rl view.
        MySchoolRollActivityTest.tapRow(SolicitFragmentTest.packages(main), "三年级秋季教辅套餐", R.id.rl);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The detail screen was started from main, so its intent is taken from main's shadow and
        // launched through SolicitFragmentTest.launch.
        Activity detail = SolicitFragmentTest.launch(shadowOf(main).getNextStartedActivity());
        // Waiting for a book title makes sure the package's books have loaded before tv_order
        // (立即征订) is pressed.
        waitFor(() -> find(detail.getWindow().getDecorView(), "小学语文同步练习 三年级上") != null);
        detail.findViewById(R.id.tv_order).performClick();
        Activity order = SolicitFragmentTest.launch(shadowOf(detail).getNextStartedActivity());
        // The name appearing in actv_name marks the student data as arrived, so the contact fields
        // are filled before the test changes them.
        waitFor(() -> "李小明".contentEquals(((TextView) order.findViewById(R.id.actv_name)).getText()));
        return order;
    }

    /** 去支付 on the confirm screen, then WeChat on the pay screen. */
    private static void payByWeChat(Activity order) {
        order.findViewById(R.id.tv_order).performClick();
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Activity pay = launchNext();
        assertEquals(ChosePayActivity.class, pay.getClass());
        // The WeChat option is awaited because it is not there when the pay screen first opens.
        waitFor(() -> find(pay.getWindow().getDecorView(), "微信支付") != null);
        tap(pay.getWindow().getDecorView(), "微信支付");
    }

    @Test
    public void theContactIsCheckedThenThePackageIsOrderedAndRefusedASecondTime() throws Exception {
        GoodsOrderConfirmActivityTest.installWeChat();
        Activity order = confirm();
        EditText name = order.findViewById(R.id.acet_link_person), phone = order.findViewById(R.id.acet_phone_person);
        // Clearing the prefilled name makes the name check fail first.
        name.setText("");
        order.findViewById(R.id.tv_order).performClick();
        assertEquals("请输入联系人姓名", ShadowToast.getTextOfLatestToast());
        MyAddressActivityTest.type(order, R.id.acet_link_person, "WANG"); // the field keeps typed letters and digits (KotlinUtils.setEditZ)
        // A seven-digit number fails the phone check. While either check fails, no screen is
        // started, as the next assertion confirms.
        phone.setText("1380000");
        order.findViewById(R.id.tv_order).performClick();
        assertEquals("请输入正确的联系人手机号！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(app()).peekNextStartedActivity());

        phone.setText("13800000002");
        payByWeChat(order);
        // weChatAnswers sends the WeChat result back. The order stays unpaid, and the app then
        // opens the order's detail screen.
        GoodsOrderConfirmActivityTest.weChatAnswers();
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast()); // the billing stand-in does not pay
        assertEquals(com.k12n.kotlin.NewGoodsDetiailActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        // The order list queried with state_type 10 must have this order first; its fields are the
        // package id and the contact typed above.
        JsonObject placed = shop("mobileapi2/index.php?act=member_retail_order&op=new_order_list", "state_type", "10")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("3", placed.get("order_list_type").getAsString()); // a package order
        assertEquals("1", placed.get("zsp_id").getAsString());
        assertEquals("WANG", placed.get("contacts_name").getAsString());
        assertEquals("13800000002", placed.get("contacts_phone").getAsString());

        payByWeChat(order); // the same package again
        // The second attempt is refused with a toast naming the student, and the server still
        // lists only one order.
        waitFor(() -> "李小明已征订过该套餐，请勿重复购买".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, shop("mobileapi2/index.php?act=member_retail_order&op=new_order_list").getAsJsonArray("data").size());
    }

    /** A row of a package's books (PackageDetialListViewAdapter, CartViewAdapter), also a recycled one, opens the detail of its own book. */
    @Test
    public void aPackageBookRowOpensThatBooksDetail() {
        // A bare Activity is enough as a context, because the adapters are used without their own
        // screens.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        List<PackageDetialInfoB.PackageDetialBDataBean> books = new ArrayList<>();
        for (String id : new String[]{"101", "102"}) {
            PackageDetialInfoB.PackageDetialBDataBean book = new PackageDetialInfoB.PackageDetialBDataBean();
            book.setGoods_id(id);
            books.add(book);
        }
        ListView list = new ListView(a);
        for (BaseAdapter adapter : new BaseAdapter[]{new PackageDetialListViewAdapter(a, books), new CartViewAdapter(a, books)}) {
            // Row 0's view is passed back as convertView for position 1. The click must carry book
            // 102, not the id bound when the row was first made.
            View row = adapter.getView(0, null, list);
            adapter.getView(1, row, list).findViewById(R.id.rl_checkbox).performClick();
            Intent detail = shadowOf(a).getNextStartedActivity();
            assertEquals(BookDetialActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals("102", detail.getStringExtra("goodid"));
        }
    }
}
