/*
 * Holds province, city and street strings, set once in the constructor. There are no getters or
 * setters, so only field-level access such as reflection reads them.
 */
package com.k12n.presenter.net.bean.datainfobean;

/**
 * H5 页面取用的定位信息(转成 json 返回给页面)
 */
public class LocationInfo {

    private String location_province;
    private String location_city;
    private String location_street;

    public LocationInfo(String location_province, String location_city, String location_street) {
        this.location_province = location_province;
        this.location_city = location_city;
        this.location_street = location_street;
    }
}
