/*
 * Two public String fields, msg and turn_type, read and written directly with no accessors.
 */
package com.k12n.presenter.net.bean;

public class AllBean {

    public String msg;
    public String turn_type;

}
