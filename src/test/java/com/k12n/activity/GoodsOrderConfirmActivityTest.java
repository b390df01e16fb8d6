/*
 * Tests mall orders from the cart. confirmFromCart puts one goods in the cart, makes sure the
 * member has an address and checks out to the confirm screen. placeAndPay pays with Alipay and
 * polls the shop server until the cart has become an unpaid order. The server's answer on the
 * order, unpaid or marked paid, decides which screen the app opens next. WeChat pay is run by
 * installing a WeChat package the SDK accepts and sending its reply back through the SDK's own
 * message channel. Other tests cover a member with no address and the store-pickup choice in the
 * address picker. Addresses are removed after each test.
 */
package com.k12n.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;


import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.k12n.AppTest;
import com.k12n.R;
import com.k12n.shoppingcart.ShoppingCarFragmentTest;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** A mall order confirmed from the cart, placed on the server and paid by Alipay or WeChat (the billing stand-ins answer unpaid). */
public class GoodsOrderConfirmActivityTest extends AppTest {

    /** The cart's one piece of goods checked out: the confirm screen, once the server's summary is shown. */
    static Activity confirmFromCart() throws Exception {
        ShoppingCarFragmentTest.oneInCart();
        // An address is added only when the member has none, so the confirm screen has a
        // recipient. dropAddresses removes it again.
        if (shop("mobileapi2/index.php?act=member_address&op=index").getAsJsonObject("data").getAsJsonArray("address_list").size() == 0)
            shop("mobileapi2/index.php?act=member_address&op=address_add", "true_name", "张三", "mob_phone", "13800000001",
                    "city_id", "4301", "area_id", "430101", "area_info", "湖南省 示例市 示例区", "address", "学府路1号");
        Activity confirm = ShoppingCarFragmentTest.checkOut(reachMain());
        // tv_total stays empty until the server's order summary has been shown.
        waitFor(() -> ((TextView) confirm.findViewById(R.id.tv_total)).length() > 0);
        return confirm;
    }

    /** Taps Alipay on the pay screen reached from the confirm screen; the order the server placed (state 10, unpaid). */
    static JsonObject placeAndPay() throws Exception {
        Activity confirm = confirmFromCart();
        assertEquals("¥31.0", ((TextView) confirm.findViewById(R.id.tv_total)).getText().toString()); // 25.00 + 6.00 freight
        confirm.findViewById(R.id.bt_pay).performClick();
        Activity pay = launchNext();
        assertTrue(pay instanceof GoodsChosePayActivity);
        waitFor(() -> find(pay.getWindow().getDecorView(), "支付宝支付") != null);
        tap(pay.getWindow().getDecorView(), "支付宝支付");
        JsonArray orders;
        boolean placed;
        // The loop stops once the cart is empty and the newest unpaid order is worth 31.00. That
        // amount ties the order to this checkout, since orders from earlier tests remain on the
        // server.
        do {
            placed = shop(ShoppingCarFragmentTest.LIST).getAsJsonArray("data").size() == 0; // the cart's goods became the order (asked first: the order is made before the cart empties)
            orders = shop("mobileapi2/index.php?act=member_retail_order&op=new_order_list", "state_type", "10").getAsJsonArray("data");
        } while (!placed || orders.size() == 0 || !orders.get(0).getAsJsonObject().get("order_amount").getAsString().equals("31.00"));
        return orders.get(0).getAsJsonObject();
    }

    /** The servers live across tests: the address added here goes again. */
    @After
    public void dropAddresses() throws Exception {
        // Every address the member has is deleted, using the token still kept from login. That
        // includes the one confirmFromCart added.
        for (JsonElement a : shop("mobileapi2/index.php?act=member_address&op=index").getAsJsonObject("data").getAsJsonArray("address_list"))
            shop("mobileapi2/index.php?act=member_address&op=address_del", "address_id", a.getAsJsonObject().get("address_id").getAsString());
    }

    @Test
    public void anUnpaidOrderShowsItsDetail() throws Exception {
        placeAndPay();
        // After Alipay the app asks the server about the order. Unpaid, it shows a toast and
        // starts the goods order detail screen.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast());
        assertEquals(com.k12n.kotlin.NewGoodsDetiailActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPaidOrderCompletes() throws Exception {
        String sn = placeAndPay().get("order_sn").getAsString();
        // setOrderPaid marks the order paid on the server. The app's check then reports success
        // and starts PayCompleteActivity.
        assertTrue(servers.setOrderPaid(sn));
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        Intent done = shadowOf(app()).getNextStartedActivity();
        assertEquals(PayCompleteActivity.class.getName(), done.getComponent().getClassName());
        // The paystatus extra as the app sets it on success.
        assertEquals("sucess", done.getStringExtra("paystatus"));
    }

    /** The cart's one piece of goods checked out by a member with no address: the confirm screen, once it has shown the server's summary. */
    private Activity confirmWithoutAddress() throws Exception {
        ShoppingCarFragmentTest.oneInCart();
        // Called directly here, not only after the test, so the checkout finds no address.
        dropAddresses();
        Activity confirm = ShoppingCarFragmentTest.checkOut(reachMain());
        // With no address, the total is no sign of a loaded screen; the goods list's adapter is
        // set once the summary has come.
        waitFor(() -> ((ListView) confirm.findViewById(R.id.lv_cart)).getAdapter() != null);
        return confirm;
    }

    /** The member's unpaid orders, newest first. */
    private static JsonArray unpaid() {
        try {
            // state_type 10 asks for the unpaid orders, as in placeAndPay.
            return shop("mobileapi2/index.php?act=member_retail_order&op=new_order_list", "state_type", "10").getAsJsonArray("data");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The address row tapped: the picker the confirm screen opens, with the server's list shown (the store's pickup is always in it). */
    private static Activity picker(Activity confirm) {
        confirm.findViewById(R.id.rl_address).performClick();
        // MyAddressActivityTest.child launches the activity the confirm screen started.
        Activity pick = MyAddressActivityTest.child(confirm);
        waitFor(() -> find(pick.getWindow().getDecorView(), "到店自提") != null);
        return pick;
    }

    @Test
    public void aMemberWithoutAddressIsRefused() throws Exception {
        Activity confirm = confirmWithoutAddress();
        // With no address the confirm screen shows the add-address prompt.
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tv_add_address).getVisibility());
        confirm.findViewById(R.id.bt_pay).performClick();
        // The refusal comes from the app before any request, and no pay screen is started.
        assertEquals("收件人信息不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }

    @Test
    public void thePickerOffersToAddAnAddressToAMemberWithout() throws Exception {
        Activity pick = picker(confirmWithoutAddress());
        // btn_commit is the picker's add-address button, shown to a member without addresses.
        assertEquals(View.VISIBLE, pick.findViewById(R.id.btn_commit).getVisibility());
    }

    @Test
    public void storePickupShowsTheStoreAndTheOrderIsPlacedThere() throws Exception {
        Activity confirm = confirmWithoutAddress();
        Activity pick = picker(confirm);
        // The pickup row is tapped on its card_shop view, which takes the tap.
        MySchoolRollActivityTest.tapRow(pick.getWindow().getDecorView(), "到店自提", R.id.card_shop);
        // The picker's choice goes back to the confirm screen, which then shows the store's
        // address and contact.
        MyAddressActivityTest.back(confirm, pick);
        TextView address = confirm.findViewById(R.id.tv_address);
        waitFor(() -> address.getText().toString().startsWith("自提地址"));
        assertEquals("自提地址:示例市示例区学府路1号", address.getText().toString()); // store 1's, whose goods these are
        assertEquals("书店联系人:示例书店", ((TextView) confirm.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("0731-0000000", ((TextView) confirm.findViewById(R.id.tv_phone)).getText().toString());
        // Pickup needs a contact name and phone typed on the confirm screen.
        MyAddressActivityTest.type(confirm, R.id.acet_link_person, "张三");
        MyAddressActivityTest.type(confirm, R.id.acet_phone_person, "13800000009");
        int before = unpaid().size(); // the servers live across tests
        confirm.findViewById(R.id.bt_pay).performClick();
        Activity pay = launchNext();
        waitFor(() -> find(pay.getWindow().getDecorView(), "支付宝支付") != null);
        tap(pay.getWindow().getDecorView(), "支付宝支付");
        // The server is polled until one more unpaid order exists than before the tap.
        waitFor(() -> unpaid().size() > before);
        JsonObject order = unpaid().get(0).getAsJsonObject();
        // The order records the store's address and the contact typed, as its receiver fields.
        assertEquals("示例市示例区学府路1号", order.get("reciver_addr").getAsString());
        assertEquals("张三", order.get("reciver_name").getAsString());
        assertEquals("13800000009", order.get("reciver_phone").getAsString());
    }

    /** The test phone has WeChat: the package the WeChat SDK looks for, signed as the SDK checks, with its pay entry. */
    static void installWeChat() {
        android.content.pm.PackageInfo wx = new android.content.pm.PackageInfo();
        wx.packageName = "com.tencent.mm";
        // The signature is read from the SDK's own constant by reflection, so the SDK's signature
        // check against it passes.
        wx.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature((String) ReflectionHelpers.getStaticField(
                ReflectionHelpers.loadClass(PayReq.class.getClassLoader(), "com.tencent.mm.opensdk.openapi.WXApiImplComm"), "WX_APP_SIGNATURE"))};
        wx.applicationInfo = new android.content.pm.ApplicationInfo();
        wx.applicationInfo.packageName = wx.packageName;
        wx.applicationInfo.metaData = new android.os.Bundle();
        // Metadata keys the SDK reads from WeChat's package: an SDK version value and the class of
        // its pay entry.
        wx.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x27000D00);
        wx.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.base.stub.WXPayEntryActivity");
        shadowOf(app().getPackageManager()).installPackage(wx);
    }

    /** WeChat takes the app's pay request and answers it (the user left without paying) to the app's WXPayEntryActivity; the request. */
    static PayReq weChatAnswers() {
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        // The pay request went to the WeChat package; its extras rebuild the PayReq the app sent.
        Intent toWeChat = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        PayReq req = new PayReq();
        req.fromBundle(toWeChat.getExtras());
        PayResp resp = new PayResp();
        // A user-cancel answer with the request's prepayId, as WeChat would send when the user
        // leaves.
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.prepayId = req.prepayId;
        MMessageActV2.Args back = new MMessageActV2.Args();
        back.targetPkgName = app().getPackageName();
        back.targetClassName = com.k12n.wxapi.WXPayEntryActivity.class.getName();
        back.bundle = new android.os.Bundle();
        resp.toBundle(back.bundle);
        back.content = "weixin://sendresp";
        // MMessageActV2.send starts an activity in the app. That intent is taken, given the
        // wx_token_key extra and launched as WXPayEntryActivity, so the app handles the answer.
        MMessageActV2.send(app(), back);
        Intent answer = shadowOf(app()).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        Robolectric.buildActivity(com.k12n.wxapi.WXPayEntryActivity.class, answer).setup();
        return req;
    }

    @Test
    public void weChatPayOfAnOrderLeftUnpaid() throws Exception {
        // WeChat is installed before paying, so the SDK finds it and sends the request there.
        installWeChat();
        Activity confirm = confirmFromCart();
        confirm.findViewById(R.id.bt_pay).performClick();
        Activity pay = launchNext();
        waitFor(() -> find(pay.getWindow().getDecorView(), "微信支付") != null);
        tap(pay.getWindow().getDecorView(), "微信支付");
        PayReq req = weChatAnswers();
        // The newest unpaid order, the one just placed.
        JsonObject order = shop("mobileapi2/index.php?act=member_retail_order&op=new_order_list", "state_type", "10").getAsJsonArray("data").get(0).getAsJsonObject();
        // The server's pay reply makes the prepay id from the order's pay_sn, and the app passed
        // it on into the request.
        assertEquals("prepay" + order.get("pay_sn").getAsString(), req.prepayId); // the request built from the server's reply
        assertEquals("Sign=WXPay", req.packageValue);
        assertEquals("wxpay", order.get("payment_code").getAsString());
        // After the cancel the app asks the server about the order, which is still unpaid.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast());
        Intent detail = shadowOf(app()).getNextStartedActivity();
        assertEquals(com.k12n.kotlin.NewGoodsDetiailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the order as a MallOrdersOneItem in datas, with the same
        // order_sn.
        assertEquals(order.get("order_sn").getAsString(), ((com.k12n.mallorders.MallOrdersOneItem) detail.getSerializableExtra("datas")).order_sn);
    }
}
