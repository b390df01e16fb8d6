/*
 * Plain holder of five String values: two versions, a site name, a phone and wxgzh. Each has a
 * getter and a setter with no checks, and each stays null until set.
 */
package com.k12n.presenter.net.bean;

public class AboutUsContactUsInfo {

    /**
     * Versions are text, so an order check needs parsing. Compared as Strings, "10" sorts before
     * "9".
     */
    private String mobile_api_version;
    private String mobile_apk_version;
    private String site_name;
    private String phone;
    private String wxgzh;

    public String getMobile_api_version() {
        return mobile_api_version;
    }

    public String getMobile_apk_version() {
        return mobile_apk_version;
    }

    public String getPhone() {
        return phone;
    }

    public String getSite_name() {
        return site_name;
    }

    public String getWxgzh() {
        return wxgzh;
    }

    public void setMobile_api_version(String mobile_api_version) {
        this.mobile_api_version = mobile_api_version;
    }

    public void setMobile_apk_version(String mobile_apk_version) {
        this.mobile_apk_version = mobile_apk_version;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public void setWxgzh(String wxgzh) {
        this.wxgzh = wxgzh;
    }
}
