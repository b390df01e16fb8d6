/*
 * Wraps a list of saved addresses, and each entry keeps ids, recipient, phone, area text, street
 * address and a default flag as strings. The outer class is not Serializable while each entry is,
 * so single entries can go through Java serialization but the wrapper cannot.
 */
package com.k12n.presenter.net.bean;

import java.util.List;

public class MyAdressListInfo {

    /**
     * Returned by reference and null until set.
     */
    private List<AddressListBean> address_list;

    public List<AddressListBean> getAddress_list() {
        return address_list;
    }

    public void setAddress_list(List<AddressListBean> address_list) {
        this.address_list = address_list;
    }

    /**
     * Serializable with no declared serialVersionUID, so the runtime derives one from the class
     * shape, and adding or removing members changes it.
     */
    public static class AddressListBean implements java.io.Serializable {

        private String address_id;
        /**
         * The owner id is kept with each address and is not compared with anything here.
         */
        private String member_id;
        private String true_name;
        private String mob_phone;
        /**
         * city_id and area_id sit beside area_info, but the text is not built from the ids here,
         * so the two can disagree if they are set separately.
         */
        private String city_id;
        private String area_id;
        private String area_info;
        private String address;
        /**
         * The default flag is a string, and nothing here ensures that only one entry in a list has
         * it set.
         */
        private String is_default;

        public String getAddress_id() {
            return address_id;
        }

        public void setAddress_id(String address_id) {
            this.address_id = address_id;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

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

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getArea_id() {
            return area_id;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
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

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }

    }
}
