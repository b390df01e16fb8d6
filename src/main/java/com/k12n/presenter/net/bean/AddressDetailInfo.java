/*
 * Wraps a single address record: a person's name, mobile phone, area text and street address, plus
 * the ids of the address, its city and its area. Every value, ids included, is a string.
 */
package com.k12n.presenter.net.bean;

public class AddressDetailInfo {

    private AddressInfoBean address_info;

    public AddressInfoBean getAddress_info() {
        return address_info;
    }

    public void setAddress_info(AddressInfoBean address_info) {
        this.address_info = address_info;
    }

    /**
     * The record itself, reached through getAddress_info on the outer object.
     */
    public static class AddressInfoBean {

        private String true_name;
        private String mob_phone;
        private String area_info;
        private String address;
        /**
         * Three ids are kept: the address's own, its city's and its area's.
         */
        private String address_id;
        private String city_id;
        private String area_id;

        public String getTrue_name() {
            return true_name;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }

        public String getMob_phone() {
            return mob_phone;
        }

        public void setMob_phone(String mob_phone) {
            this.mob_phone = mob_phone;
        }

        public String getArea_info() {
            return area_info;
        }

        public void setArea_info(String area_info) {
            this.area_info = area_info;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress_id() {
            return address_id;
        }

        public void setAddress_id(String address_id) {
            this.address_id = address_id;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getArea_id() {
            return area_id;
        }

    }
}
