/*
 * Serializable response payload for the address request: an area label plus a list of member
 * records. The activity puts area into its header sentence and hands the list to the adapter. It
 * returns one AddressListBean to its caller through a Bundle with putSerializable, which is why
 * both classes implement Serializable.
 */
package com.k12n.pay;

import java.io.Serializable;
import java.util.List;

public class CloseAddressBean implements Serializable {

    /**
     * finishs treats a null list and an empty one alike: no result is returned and the screen
     * stays open.
     */
    private List<AddressListBean> address_list;
    /**
     * Inserted into the header sentence by showData through concat, so it must not be null there.
     */
    private String area;

    public List<AddressListBean> getAddress_list() {
        return address_list;
    }

    public String getArea() {
        return area;
    }

    public void setAddress_list(List<AddressListBean> address_list) {
        this.address_list = address_list;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * One member record as returned by the request. The activity and adapter read only the name,
     * school, grade and class names, zm_id and the is flag. Every other field simply travels with
     * the record when it is passed back.
     */
    public static class AddressListBean implements Serializable {

        /**
         * Shown as the row's first line.
         */
        private String member_truename;
        /**
         * These contact fields are not read by the activity or the adapter; they are only carried
         * along.
         */
        private String member_mobile;
        private String member_parent_type;
        private String member_relatives_name;
        private String member_relatives_phone;
        private String member_mother_name;
        private String member_mother_phone;
        private String member_father_name;
        private String member_father_phone;
        private String contacts_phone;
        private String contacts_name;
        /**
         * School, grade and class names are joined with single spaces into the row's second line,
         * and none may be null.
         */
        private String member_school_name;
        private String member_grade_name;
        private String member_class_name;
        /**
         * Compared with the id the activity was started with, to preselect this record.
         */
        private String zm_id;
        /**
         * Selection flag kept on the model rather than on the row, so it survives row recycling
         * and is serialized with the returned record. showData sets it on a zm_id match; each tap
         * rewrites it on every record, leaving only the tapped one true.
         */
        private boolean is;


        public String getContacts_name() {
            return contacts_name;
        }

        public String getContacts_phone() {
            return contacts_phone;
        }

        public String getMember_class_name() {
            return member_class_name;
        }

        public String getMember_father_name() {
            return member_father_name;
        }

        public String getMember_father_phone() {
            return member_father_phone;
        }

        public String getMember_grade_name() {
            return member_grade_name;
        }

        public String getMember_mobile() {
            return member_mobile;
        }

        public String getMember_mother_name() {
            return member_mother_name;
        }

        public String getMember_mother_phone() {
            return member_mother_phone;
        }

        public String getMember_parent_type() {
            return member_parent_type;
        }

        public String getMember_relatives_name() {
            return member_relatives_name;
        }

        public String getMember_relatives_phone() {
            return member_relatives_phone;
        }

        public String getMember_school_name() {
            return member_school_name;
        }

        public String getMember_truename() {
            return member_truename;
        }

        public String getZm_id() {
            return zm_id;
        }

        /**
         * True marks the record the adapter draws with the tick image.
         */
        public boolean isIs() {
            return is;
        }

        public void setContacts_name(String contacts_name) {
            this.contacts_name = contacts_name;
        }

        public void setContacts_phone(String contacts_phone) {
            this.contacts_phone = contacts_phone;
        }

        /**
         * Setting it does not redraw the list; the adapter must be notified afterwards.
         */
        public void setIs(boolean is) {
            this.is = is;
        }

        public void setMember_class_name(String member_class_name) {
            this.member_class_name = member_class_name;
        }

        public void setMember_father_name(String member_father_name) {
            this.member_father_name = member_father_name;
        }

        public void setMember_father_phone(String member_father_phone) {
            this.member_father_phone = member_father_phone;
        }

        public void setMember_grade_name(String member_grade_name) {
            this.member_grade_name = member_grade_name;
        }

        public void setMember_mobile(String member_mobile) {
            this.member_mobile = member_mobile;
        }

        public void setMember_mother_name(String member_mother_name) {
            this.member_mother_name = member_mother_name;
        }

        public void setMember_mother_phone(String member_mother_phone) {
            this.member_mother_phone = member_mother_phone;
        }

        public void setMember_parent_type(String member_parent_type) {
            this.member_parent_type = member_parent_type;
        }

        public void setMember_relatives_name(String member_relatives_name) {
            this.member_relatives_name = member_relatives_name;
        }

        public void setMember_relatives_phone(String member_relatives_phone) {
            this.member_relatives_phone = member_relatives_phone;
        }

        public void setMember_school_name(String member_school_name) {
            this.member_school_name = member_school_name;
        }

        public void setMember_truename(String member_truename) {
            this.member_truename = member_truename;
        }

        public void setZm_id(String zm_id) {
            this.zm_id = zm_id;
        }
    }
}
