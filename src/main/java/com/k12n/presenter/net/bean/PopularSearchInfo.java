/*
 * Holds two lists, a list of strings and his_list, whose element type is left open; both stay null
 * until set.
 */
package com.k12n.presenter.net.bean;

import java.util.List;

public class PopularSearchInfo {
    private List<String> list;
    /**
     * Declared as List<?>, so callers can read elements only as Object and cannot add anything but
     * null through this type.
     */
    private List<?> his_list;

    public List<?> getHis_list() {
        return his_list;
    }

    public void setHis_list(List<?> his_list) {
        this.his_list = his_list;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

}
