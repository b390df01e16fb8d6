/*
 * Wraps a list whose element type, FenleiBean, is nested in HomeInfo.
 */
package com.k12n.presenter.net.bean;

import java.util.List;

public class ClassTypeInfo {

    private List<HomeInfo.FenleiBean> fenlei;

    public List<HomeInfo.FenleiBean> getFenlei() {
        return fenlei;
    }

    public void setFenlei(List<HomeInfo.FenleiBean> fenlei) {
        this.fenlei = fenlei;
    }

}
