/*
 * Response holder with a single message string.
 */
package com.k12n.presenter.net.bean;

public class AddressDefaultInfo {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
