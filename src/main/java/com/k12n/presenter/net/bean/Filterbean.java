/*
 * Wraps a single choseid string that is passed at construction and can be replaced later.
 */
package com.k12n.presenter.net.bean;

public class Filterbean {
    /**
     * Package-private, so classes in this package can read or write it directly, bypassing
     * setChoseid.
     */
    String choseid;


    public Filterbean(String choseid) {
        this.choseid = choseid;

    }

    public String getChoseid() {
            return choseid;
    }

    public void setChoseid(String choseid) {
        this.choseid = choseid;
    }
}
