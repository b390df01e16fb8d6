/*
 * Tests the delivery-address screens under Robolectric for a logged-in member. They open the
 * address list, fill and submit the add and edit form with a district chosen level by level in the
 * area picker, and check both the rows the list renders and the addresses the server stores. A
 * child screen is launched by hand from the intent its caller queued for a result, and its result
 * is later handed back to the caller, so child must run before back for the same request. The
 * tests that count rows first delete every server-side address, so the list starts empty.
 */
package com.k12n.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.k12n.AppTest;
import com.k12n.R;
import com.k12n.newaddress.NewAddressWriteActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Test;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Delivery addresses: list, add (area picked from the server's lists), edit, make default, delete. */
public class MyAddressActivityTest extends AppTest {

    /** The list as the My tab's address entry opens it. */
    private MyAddressActivity openList() throws Exception {
        loginAs("student", "123456");
        Intent i = new Intent(app(), MyAddressActivity.class).putExtra("from", "");
        return Robolectric.buildActivity(MyAddressActivity.class, i).setup().get();
    }

    /** Starts the screen the caller asked for, lets it finish, and hands its result back to the caller. */
    static Activity child(Activity caller) {
        // Peeking leaves the queued intent in place, so a later back on the same caller can still
        // take it. The class to launch is resolved by name from the intent's component, and a
        // missing class becomes a test failure.
        ShadowActivity.IntentForResult f = shadowOf(caller).peekNextStartedActivityForResult();
        Intent next = f.intent;
        try {
            // setup() takes the activity through create, start and resume, so its views exist when
            // it is returned.
            return (Activity) Robolectric.buildActivity((Class) Class.forName(next.getComponent().getClassName()), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Takes the next for-result intent off the caller's queue and delivers the child's result code
     * and data for it. It expects the head of the queue to be the request that child launched, so
     * calls must pair up in the same order.
     */
    static void back(Activity caller, Activity child) {
        ShadowActivity.IntentForResult f = shadowOf(caller).getNextStartedActivityForResult();
        shadowOf(caller).receiveResult(f.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Types into the field a key at a time, through its input filters, as a keyboard does. */
    static void type(Activity a, int id, String text) {
        android.widget.EditText e = a.findViewById(id);
        // Clearing first drops any prefilled text, such as the name an edit form loads, which the
        // appends below would otherwise extend.
        e.setText("");
        // Appending one char at a time runs the Editable's input filters on each key, as typing
        // does, rather than once on the whole string.
        for (char c : text.toCharArray()) e.getText().append(c);
    }

    /**
     * Builds one "name|detail;" entry per adapter item. Each row is freshly inflated with a null
     * convertView, so it shows what the adapter would render now, not views already on screen. For
     * example, one address gives "WANG|湖南省 示例市 示例区 人民路1号;".
     */
    private static String rows(ListView lv) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            b.append(((TextView) row.findViewById(R.id.tv_name)).getText()).append('|')
                    .append(((TextView) row.findViewById(R.id.tv_addressdetail)).getText()).append(';');
        }
        return b.toString();
    }

    /**
     * Opens the add form from the list, types the three fields, then opens the area picker and
     * taps province, city and district in turn. Each tap waits until its level is shown. After the
     * third tap the picker must be finishing, and its result is fed back to the form before the
     * form is submitted from the title bar. The form is returned without waiting, and its
     * for-result intent stays queued on the list because child only peeks.
     */
    private AddressWriteActivity addAddress(MyAddressActivity list, String name, String phone, String detail) {
        list.findViewById(R.id.actv_new_add_address).performClick();
        AddressWriteActivity form = (AddressWriteActivity) child(list);
        type(form, R.id.tv_name, name);
        type(form, R.id.tv_phone, phone);
        type(form, R.id.tv_addressdetail, detail);
        form.findViewById(R.id.rl_district).performClick();
        NewAddressWriteActivity picker = (NewAddressWriteActivity) child(form);
        for (String area : new String[]{"湖南省", "示例市", "示例区"}) {
            waitFor(() -> find(picker.getWindow().getDecorView(), area) != null);
            tap(picker.getWindow().getDecorView(), area);
        }
        assertTrue(picker.isFinishing());
        back(form, picker);
        // The form shows the three picked levels joined by single spaces.
        assertEquals("湖南省 示例市 示例区", ((TextView) form.findViewById(R.id.tv_district)).getText().toString());
        form.findViewById(R.id.tv_titlebar_right).performClick();
        return form;
    }

    /** The member's addresses as the server holds them. */
    static JsonArray addresses() throws Exception {
        // Reads address_list from the object that the member_address index request returns.
        return shopData("member_address", "index").getAsJsonObject().getAsJsonArray("address_list");
    }

    @Test
    public void addEditDefaultAndDelete() throws Exception {
        MyAddressActivity list = openList();
        // Every stored address is deleted so the list starts empty and shows its no-content view.
        for (JsonElement a : addresses()) shopData("member_address", "address_del", "address_id", a.getAsJsonObject().get("address_id").getAsString());
        ListView lv = list.findViewById(R.id.lv);
        waitFor(() -> list.findViewById(R.id.rl_nocontant).getVisibility() == View.VISIBLE);

        AddressWriteActivity form = addAddress(list, "WANG", "13800000002", "人民路1号");
        waitFor(form::isFinishing);
        // Drops the add form's request that child left queued, so the next child call on the list
        // reads the next form's intent.
        shadowOf(list).getNextStartedActivityForResult();
        waitFor(() -> lv.getAdapter().getCount() == 1);
        assertEquals("WANG|湖南省 示例市 示例区 人民路1号;", rows(lv));

        form = addAddress(list, "LEE", "13800000003", "解放路2号");
        waitFor(form::isFinishing);
        shadowOf(list).getNextStartedActivityForResult();
        waitFor(() -> lv.getAdapter().getCount() == 2);

        // edit the second: the form comes filled from the server
        lv.getAdapter().getView(1, null, lv).findViewById(R.id.tv_edit).performClick();
        // The edit form's result is not handed back here, so the waits below depend on the list
        // showing the change on its own.
        AddressWriteActivity edit = (AddressWriteActivity) child(list);
        waitFor(() -> "解放路2号".contentEquals(((TextView) edit.findViewById(R.id.tv_addressdetail)).getText()));
        type(edit, R.id.tv_name, "LEE"); // the name field keeps only letters and digits typed one at a time
        type(edit, R.id.tv_addressdetail, "解放路3号");
        edit.findViewById(R.id.tv_titlebar_right).performClick();
        waitFor(edit::isFinishing);
        waitFor(() -> rows(lv).contains("解放路3号"));
        // The loop checks every stored address, both the untouched first one and the edited second
        // one.
        for (JsonElement a : addresses()) assertEquals("430101", a.getAsJsonObject().get("area_id").getAsString()); // the edit kept its district

        // make the second the default, then delete the first
        lv.getAdapter().getView(1, null, lv).findViewById(R.id.ll_default).performClick();
        // The default flag is read from the server, not from the list row.
        waitFor(() -> isDefault("LEE"));
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.ll_delete).performClick();
        // Deleting goes through a confirmation dialog, and its confirm button has the id
        // tv_logout_confirm.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_logout_confirm).performClick();
        waitFor(() -> lv.getAdapter().getCount() == 1 || lv.getVisibility() == View.GONE);
        // Whichever way the first wait ended, this pins the list to the single remaining LEE row.
        waitFor(() -> rows(lv).equals("LEE|湖南省 示例市 示例区 解放路3号;"));
    }

    /**
     * Returns whether the first server address with this true_name has is_default "1", and false
     * when none has the name. A failed read becomes an AssertionError, so the method can be used
     * inside a polling lambda.
     */
    private static boolean isDefault(String name) {
        try {
            for (JsonElement a : addresses())
                if (a.getAsJsonObject().get("true_name").getAsString().equals(name)) return a.getAsJsonObject().get("is_default").getAsString().equals("1");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return false;
    }

    @Test
    public void theFormChecksItsFieldsBeforeSending() throws Exception {
        // The list is opened only so its add button can start the form.
        MyAddressActivity list = openList();
        list.findViewById(R.id.actv_new_add_address).performClick();
        AddressWriteActivity form = (AddressWriteActivity) child(list);
        type(form, R.id.tv_name, "WANG");
        form.findViewById(R.id.tv_titlebar_right).performClick();
        // The first submit has only a name filled, so it stops at the incomplete-information
        // toast.
        assertEquals("请先完善信息", ShadowToast.getTextOfLatestToast());
        type(form, R.id.tv_phone, "12345");
        type(form, R.id.tv_addressdetail, "人民路1号");
        ((TextView) form.findViewById(R.id.tv_district)).setText("湖南省 示例市 示例区");
        form.findViewById(R.id.tv_titlebar_right).performClick();
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
        assertTrue(!form.isFinishing());
    }

    @Test
    public void thePickerWantsAProvinceBeforeACity() throws Exception {
        loginAs("student", "123456");
        // The picker is started with no intent extras, straight into its first level.
        NewAddressWriteActivity picker = Robolectric.buildActivity(NewAddressWriteActivity.class).setup().get();
        waitFor(() -> find(picker.getWindow().getDecorView(), "湖南省") != null);
        com.google.android.material.tabs.TabLayout tabs = picker.findViewById(R.id.tab);
        // Selecting the third tab before any province is chosen is refused, and the selection
        // returns to the first tab.
        tabs.getTabAt(2).select();
        assertEquals(0, tabs.getSelectedTabPosition());
        assertEquals("请选择市", ShadowToast.getTextOfLatestToast()); // after 请选择省, on the way back to the first level
    }

    @Test
    public void anOrderPicksOneOfTheAddresses() throws Exception {
        // Called here for its login; the list it opens is not used.
        openList();
        for (JsonElement a : addresses()) shopData("member_address", "address_del", "address_id", a.getAsJsonObject().get("address_id").getAsString());
        // One address is added directly on the server, so the selector has exactly one personal
        // address to show.
        shopData("member_address", "address_add", "true_name", "WANG", "mob_phone", "13800000002", "area_info", "湖南省 示例市 示例区", "address", "人民路1号");
        // as the order confirmation's address row opens it
        Intent i = new Intent(app(), com.k12n.smallb.SelectAddressActivity.class).putExtra("type", "").putExtra("store_id", "1").putExtra("order_list_type", "1");
        Activity pick = Robolectric.buildActivity(com.k12n.smallb.SelectAddressActivity.class, i).setup().get();
        View root = pick.getWindow().getDecorView();
        waitFor(() -> find(root, "湖南省 示例市 示例区 人民路1号") != null);
        assertEquals(View.GONE, pick.findViewById(R.id.btn_commit).getVisibility()); // a personal address exists: no add button
        MySchoolRollActivityTest.tapRow(root, "湖南省 示例市 示例区 人民路1号", R.id.card_shop);
        // 102 is the result code the selector sets when a row is tapped, and the chosen bean comes
        // back serialized under "data".
        assertEquals(102, shadowOf(pick).getResultCode());
        com.k12n.smallb.SelectAddressBean.AddressArrBean chosen = (com.k12n.smallb.SelectAddressBean.AddressArrBean) shadowOf(pick).getResultIntent().getSerializableExtra("data");
        assertEquals("WANG", chosen.getAddressInfo().true_name);
    }
}
