/*
 * Wraps a list of ReasonBean entries with a getter and setter; the list is kept by reference and
 * is null until set.
 */
package com.k12n.presenter.net.bean.datainfobean;

import com.k12n.presenter.net.bean.ReasonBean;

import java.util.List;

public class GoodsOrderApplyAfterSalesReasonInfo {

    private List<ReasonBean> reason;

    public List<ReasonBean> getReason() {
        return reason;
    }

    public void setReason(List<ReasonBean> reason) {
        this.reason = reason;
    }

}
