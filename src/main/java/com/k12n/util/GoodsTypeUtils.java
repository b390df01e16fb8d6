/*
 * Shows only the order action buttons whose codes appear in a list, and first hides every button
 * so that a reused view does not keep the state of an earlier order.
 */
package com.k12n.util;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class GoodsTypeUtils {

    /**
     * 根据订单支持的操作列表显示对应按钮
     *
     * @param data     状态
     */
    public static void setType(List<String> data, TextView payView, TextView cancelView, TextView refundView, TextView returnView, TextView receipt, LinearLayout ll, TextView extend, TextView deleteView, boolean isAppDelete) {
        // extend is hidden here and nothing in this method shows it again; ll is never made
        // visible here, so a container hidden by an unknown code stays hidden until the caller
        // shows it.
        payView.setVisibility(View.GONE);
        cancelView.setVisibility(View.GONE);
        refundView.setVisibility(View.GONE);
        returnView.setVisibility(View.GONE);
        receipt.setVisibility(View.GONE);
        deleteView.setVisibility(View.GONE);
        extend.setVisibility(View.GONE);
        // Each known code shows its button, and a repeated code changes nothing. Any unknown code
        // hides the whole ll container, even when other codes showed buttons: ["pay", "x"] shows
        // pay inside a hidden row.
        if (data!=null&&!data.isEmpty()) {
            for (String status : data) {
                if (status.equals("pay")) {
                    payView.setVisibility(View.VISIBLE);
                } else if (status.equals("cancel")) {
                    cancelView.setVisibility(View.VISIBLE);
                } else if (status.equals("refund")) {
                    refundView.setVisibility(View.VISIBLE);
                } else if (status.equals("return")) {
                    returnView.setVisibility(View.VISIBLE);
                } else if (status.equals("reciver")) {
                    receipt.setVisibility(View.VISIBLE);
                } else if (status.equals("delete")) {
                    deleteView.setVisibility(View.VISIBLE);
                } else {
                    ll.setVisibility(View.GONE);
                }


            }
        } else {
            // With no codes, delete is the only button that can appear, and only when isAppDelete
            // is true.
            if (isAppDelete) {
                deleteView.setVisibility(View.VISIBLE);
            }

        }


    }
}
