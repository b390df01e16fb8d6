/*
 * Orders after-sale goods by refund_state parsed as an integer, smallest first.
 */
package com.k12n.parator;

import com.k12n.presenter.net.bean.AfterSaleGoodsListInfo;

import java.util.Comparator;

public class SubscribeComparator implements Comparator<AfterSaleGoodsListInfo.GoodsInfoBean> {

    @Override
    public int compare(AfterSaleGoodsListInfo.GoodsInfoBean lhs, AfterSaleGoodsListInfo.GoodsInfoBean rhs) {
        // Numeric, not string, order. For example, states "2" and "10" give 2 < 10 and return -1,
        // where string order would put "10" first. A null or non-numeric state throws
        // NumberFormatException.
        if (Integer.valueOf(lhs.getRefund_state()) < Integer.valueOf(rhs.getRefund_state())) {
            return  -1;
        }else if (Integer.valueOf(lhs.getRefund_state()) > Integer.valueOf(rhs.getRefund_state())) {
            return 1;
        }else {
            return 0;
        }
    }
}
