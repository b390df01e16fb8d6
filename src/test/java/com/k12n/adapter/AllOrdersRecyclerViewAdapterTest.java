/*
 * Builds a RecyclerView in a bare activity, gives AllOrdersRecyclerViewAdapter one order awaiting
 * payment, lays the list out, and reads the first row's state text, order number and pay button
 * visibility.
 */
package com.k12n.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.k12n.AppTest;
import com.k12n.R;
import com.k12n.presenter.net.bean.MyOrderInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;

/** The subscription orders' 全部 list (SubscribeAllOrdersFragment) as its adapter shows the server's orders. */
public class AllOrdersRecyclerViewAdapterTest extends AppTest {

    /** An order waiting for payment (order_start_type "2") shows as a row with its status and pay button. */
    @Test
    public void waitingPayOrderIsShown() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(a);
        rv.setLayoutManager(new LinearLayoutManager(a));
        // setContentView attaches the list to the activity's window before layOut measures it and
        // creates its rows.
        a.setContentView(rv);
        AllOrdersRecyclerViewAdapter adapter = new AllOrdersRecyclerViewAdapter(a);
        rv.setAdapter(adapter);
        MyOrderInfo order = new MyOrderInfo();
        order.setOrder_sn("81001");
        order.setOrder_start_type("2");
        order.setOrder_type("1");
        order.order_state_txt = "待付款";
        // operation lists pay and cancel, and for this order tv_pay is expected to be visible.
        order.operation = Arrays.asList("pay", "cancel");
        // Arrays.asList is wrapped in a new ArrayList, which gives setData a resizable list.
        adapter.setData(new ArrayList<>(Arrays.asList(order)));

        layOut(rv);

        // getChildAt(0) is the only row, because the adapter holds one order.
        View row = rv.getChildAt(0);
        assertEquals("待付款", ((TextView) row.findViewById(R.id.tv_orderstate)).getText().toString());
        assertEquals("81001", ((TextView) row.findViewById(R.id.tv_ordersnnumber)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_pay).getVisibility());
    }
}
