/*
 * Defines a three-level tree of serializable data holders whose field names cover member, address
 * and store details. The outer object holds an int flag and a list of entries, and each entry
 * pairs an int type with one record of sixty-three String fields. None of the classes has logic
 * beyond reading and writing fields, so values come back exactly as they were set, with no
 * validation, parsing or defaults. Each level implements Serializable because Java serialization
 * of the outer object also writes out the list elements and their records. Until a setter or a
 * direct assignment fills them, fields hold 0 or null.
 */
package com.k12n.smallb;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape. Adding,
 * removing or retyping a field in any of the three classes changes that value, and bytes written
 * under the earlier shape then fail to read back with InvalidClassException. No constructor is
 * declared either, so new instances start with the flag at 0 and the list null.
 */
public class SelectAddressBean implements Serializable{

    /**
     * Stored as an int rather than a boolean, so any int value is kept unchanged. This class gives
     * no meaning to 0 or to other values and never reads the field itself.
     */
    private int is_newadd_people_address;
    /**
     * Null until setAddressArr is called, so readers must handle null as well as an empty list.
     * For the outer object to serialize, the List implementation must itself be serializable, and
     * so must every element, which AddressArrBean is.
     */
    private List<AddressArrBean> addressArr;

    /**
     * Returns the raw int, so 0 can mean either an explicit 0 or a value that was never set;
     * nothing here tells the two apart.
     */
    public int getIs_newadd_people_address() {
        return is_newadd_people_address;
    }

    public void setIs_newadd_people_address(int is_newadd_people_address) {
        this.is_newadd_people_address = is_newadd_people_address;
    }

    /**
     * Returns the stored reference itself, not a copy, so adding or removing through the returned
     * list changes this bean's contents.
     */
    public List<AddressArrBean> getAddressArr() {
        return addressArr;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * here. Passing null is accepted and clears the field.
     */
    public void setAddressArr(List<AddressArrBean> addressArr) {
        this.addressArr = addressArr;
    }

        /**
         * Static nested, so instances carry no hidden reference to a SelectAddressBean. They can
         * be created as new SelectAddressBean.AddressArrBean() and serialized on their own. Each
         * list element combines one type code with one info record.
         */
        public static class AddressArrBean implements Serializable{

        /**
         * Null until set, so an entry can carry a type with no record, and readers should
         * null-check before calling getters on it.
         */
        private AddressInfoBean addressInfo;
        /**
         * Defaults to 0 when never set, and no range is checked on write.
         */
        private int type;


        public AddressInfoBean getAddressInfo() {
            return addressInfo;
        }

        /**
         * Stores the record by reference, so later setter calls on that same record object are
         * visible through this entry.
         */
        public void setAddressInfo(AddressInfoBean addressInfo) {
            this.addressInfo = addressInfo;
        }

        /**
         * Returns the stored int as is, and, as with the outer flag, 0 also stands for never set.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Static nested inside AddressArrBean, so it is named
         * SelectAddressBean.AddressArrBean.AddressInfoBean and needs no enclosing instance. Every
         * field is a String, including those whose names suggest ids, times, flags or phone
         * numbers. No number or date parsing happens here, a malformed value is stored as given,
         * and any conversion is up to the caller.
         */
        public static class AddressInfoBean  implements Serializable{

            /**
             * Every field below starts null and stays null unless assigned. No getter substitutes
             * a default, so code that formats or compares these values must handle null.
             */
            private String address_id;
            private String member_id;
            private String member_mobile;
            private String member_truename;
            private String member_sex;
            private String member_birth_time;
            private String member_province;
            private String member_native_place;
            private String member_id_card;
            private String member_father_name;
            private String member_mother_name;
            private String member_father_phone;
            private String member_mother_phone;
            private String member_enrollment_number;
            private String member_left_behind;
            private String member_addtime;
            private String member_updatetime;
            private String member_gts_time;
            private String member_areaid;
            private String member_cityid;
            private String member_areainfo;
            private String member_extend_from;
            private String member_nation_id;
            private String member_nation_name;
            private String member_erp_id;
            private String member_erp_status;
            private String member_erp_msg;
            private String member_parent_type;
            private String audit_type;
            private String member_start;
            private String is_del;
            private String member_grade;
            private String member_grade_name;
            private String member_class;
            private String member_class_name;
            private String member_school_id;
            private String member_school_name;
            private String member_student_number;
            private String member_name_flag;
            private String member_relatives_name;
            private String member_relatives_phone;
            private String zm_id;
            /**
             * Public, unlike most fields in this class, so code can read or write it directly as
             * well as through getTelphone and setTelphone. Both paths act on the same field.
             */
            public String telphone;
            private String address;
            private String area_id;
            /**
             * Public like telphone, and independent of member_truename; setting one leaves the
             * other unchanged.
             */
            public String true_name;
            private String mob_phone;
            private String area_info;
            private String dlyp_id;
            private String from_erp;
            private String add_time;
            private String store_id;
            /**
             * Public, so a direct assignment and setSeller_name have the same effect on later
             * reads.
             */
            public String seller_name;
            private String store_name;
            private String company;
            /**
             * A separate field from the public telphone, and no accessor copies a value between
             * the two.
             */
            private String tel_phone;
            private String is_edit;
            private String store_address;
            private String content_phone;
            private String content_people;
            /**
             * Public, and nothing builds it from address, area_info or the other parts, so it
             * holds only what was assigned.
             */
            public String complete_address;
            /**
             * is_default and the next field, if_default, are stored independently, and setting one
             * leaves the other as it was.
             */
            private String is_default;
            private String if_default;

            /**
             * Each accessor pair from here on reads or replaces one field with no checks, trimming
             * or copying. Strings are immutable, so returning the stored reference cannot expose
             * later changes.
             */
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

            public String getMember_mobile() {
                return member_mobile;
            }

            public void setMember_mobile(String member_mobile) {
                this.member_mobile = member_mobile;
            }

            /**
             * Reads member_truename, which is separate from the true_name field behind
             * getTrue_name.
             */
            public String getMember_truename() {
                return member_truename;
            }

            public void setMember_truename(String member_truename) {
                this.member_truename = member_truename;
            }

            public String getMember_sex() {
                return member_sex;
            }

            public void setMember_sex(String member_sex) {
                this.member_sex = member_sex;
            }

            public String getMember_birth_time() {
                return member_birth_time;
            }

            public void setMember_birth_time(String member_birth_time) {
                this.member_birth_time = member_birth_time;
            }

            public String getMember_province() {
                return member_province;
            }

            public void setMember_province(String member_province) {
                this.member_province = member_province;
            }

            public String getMember_native_place() {
                return member_native_place;
            }

            public void setMember_native_place(String member_native_place) {
                this.member_native_place = member_native_place;
            }

            public String getMember_id_card() {
                return member_id_card;
            }

            public void setMember_id_card(String member_id_card) {
                this.member_id_card = member_id_card;
            }

            public String getMember_father_name() {
                return member_father_name;
            }

            public void setMember_father_name(String member_father_name) {
                this.member_father_name = member_father_name;
            }

            public String getMember_mother_name() {
                return member_mother_name;
            }

            public void setMember_mother_name(String member_mother_name) {
                this.member_mother_name = member_mother_name;
            }

            public String getMember_father_phone() {
                return member_father_phone;
            }

            public void setMember_father_phone(String member_father_phone) {
                this.member_father_phone = member_father_phone;
            }

            public String getMember_mother_phone() {
                return member_mother_phone;
            }

            public void setMember_mother_phone(String member_mother_phone) {
                this.member_mother_phone = member_mother_phone;
            }

            public String getMember_enrollment_number() {
                return member_enrollment_number;
            }

            public void setMember_enrollment_number(String member_enrollment_number) {
                this.member_enrollment_number = member_enrollment_number;
            }

            public String getMember_left_behind() {
                return member_left_behind;
            }

            public void setMember_left_behind(String member_left_behind) {
                this.member_left_behind = member_left_behind;
            }

            public String getMember_addtime() {
                return member_addtime;
            }

            public void setMember_addtime(String member_addtime) {
                this.member_addtime = member_addtime;
            }

            public String getMember_updatetime() {
                return member_updatetime;
            }

            public void setMember_updatetime(String member_updatetime) {
                this.member_updatetime = member_updatetime;
            }

            public String getMember_gts_time() {
                return member_gts_time;
            }

            public void setMember_gts_time(String member_gts_time) {
                this.member_gts_time = member_gts_time;
            }

            public String getMember_areaid() {
                return member_areaid;
            }

            public void setMember_areaid(String member_areaid) {
                this.member_areaid = member_areaid;
            }

            public String getMember_cityid() {
                return member_cityid;
            }

            public void setMember_cityid(String member_cityid) {
                this.member_cityid = member_cityid;
            }

            public String getMember_areainfo() {
                return member_areainfo;
            }

            public void setMember_areainfo(String member_areainfo) {
                this.member_areainfo = member_areainfo;
            }

            public String getMember_extend_from() {
                return member_extend_from;
            }

            public void setMember_extend_from(String member_extend_from) {
                this.member_extend_from = member_extend_from;
            }

            /**
             * The declared return type is Object even though the field and its setter use String.
             * A caller has to cast or convert to get text, and calling toString on a null result
             * throws NullPointerException.
             */
            public Object getMember_nation_id() {
                return member_nation_id;
            }

            /**
             * Takes a String, so a value read back through the getter as Object can be cast to
             * String without failing.
             */
            public void setMember_nation_id(String member_nation_id) {
                this.member_nation_id = member_nation_id;
            }

            public String getMember_nation_name() {
                return member_nation_name;
            }

            public void setMember_nation_name(String member_nation_name) {
                this.member_nation_name = member_nation_name;
            }

            public String getMember_erp_id() {
                return member_erp_id;
            }

            public void setMember_erp_id(String member_erp_id) {
                this.member_erp_id = member_erp_id;
            }

            public String getMember_erp_status() {
                return member_erp_status;
            }

            public void setMember_erp_status(String member_erp_status) {
                this.member_erp_status = member_erp_status;
            }

            public String getMember_erp_msg() {
                return member_erp_msg;
            }

            public void setMember_erp_msg(String member_erp_msg) {
                this.member_erp_msg = member_erp_msg;
            }

            public String getMember_parent_type() {
                return member_parent_type;
            }

            public void setMember_parent_type(String member_parent_type) {
                this.member_parent_type = member_parent_type;
            }

            public String getAudit_type() {
                return audit_type;
            }

            public void setAudit_type(String audit_type) {
                this.audit_type = audit_type;
            }

            public String getMember_start() {
                return member_start;
            }

            public void setMember_start(String member_start) {
                this.member_start = member_start;
            }

            public String getIs_del() {
                return is_del;
            }

            public void setIs_del(String is_del) {
                this.is_del = is_del;
            }

            public String getMember_grade() {
                return member_grade;
            }

            public void setMember_grade(String member_grade) {
                this.member_grade = member_grade;
            }

            public String getMember_grade_name() {
                return member_grade_name;
            }

            public void setMember_grade_name(String member_grade_name) {
                this.member_grade_name = member_grade_name;
            }

            public String getMember_class() {
                return member_class;
            }

            public void setMember_class(String member_class) {
                this.member_class = member_class;
            }

            public String getMember_class_name() {
                return member_class_name;
            }

            public void setMember_class_name(String member_class_name) {
                this.member_class_name = member_class_name;
            }

            public String getMember_school_id() {
                return member_school_id;
            }

            public void setMember_school_id(String member_school_id) {
                this.member_school_id = member_school_id;
            }

            public String getMember_school_name() {
                return member_school_name;
            }

            public void setMember_school_name(String member_school_name) {
                this.member_school_name = member_school_name;
            }

            public String getMember_student_number() {
                return member_student_number;
            }

            public void setMember_student_number(String member_student_number) {
                this.member_student_number = member_student_number;
            }

            /**
             * Returns Object for a String field, like getMember_nation_id, so callers need a cast
             * or a null-aware conversion to use the value as text.
             */
            public Object getMember_name_flag() {
                return member_name_flag;
            }

            public void setMember_name_flag(String member_name_flag) {
                this.member_name_flag = member_name_flag;
            }

            public String getMember_relatives_name() {
                return member_relatives_name;
            }

            public void setMember_relatives_name(String member_relatives_name) {
                this.member_relatives_name = member_relatives_name;
            }

            /**
             * member_relatives_phone is independent of member_father_phone, member_mother_phone
             * and the record's other phone fields.
             */
            public String getMember_relatives_phone() {
                return member_relatives_phone;
            }

            public void setMember_relatives_phone(String member_relatives_phone) {
                this.member_relatives_phone = member_relatives_phone;
            }

            public String getZm_id() {
                return zm_id;
            }

            public void setZm_id(String zm_id) {
                this.zm_id = zm_id;
            }

            /**
             * Returns the public field, so a value assigned directly to telphone is what this
             * method returns.
             */
            public String getTelphone() {
                return telphone;
            }

            public void setTelphone(String telphone) {
                this.telphone = telphone;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getArea_id() {
                return area_id;
            }

            public void setArea_id(String area_id) {
                this.area_id = area_id;
            }

            /**
             * Returns the public true_name field, which direct assignments also change.
             */
            public String getTrue_name() {
                return true_name;
            }

            public void setTrue_name(String true_name) {
                this.true_name = true_name;
            }

            /**
             * mob_phone is independent of member_mobile, and no accessor copies one into the
             * other.
             */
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

            public String getDlyp_id() {
                return dlyp_id;
            }

            public void setDlyp_id(String dlyp_id) {
                this.dlyp_id = dlyp_id;
            }

            public String getFrom_erp() {
                return from_erp;
            }

            public void setFrom_erp(String from_erp) {
                this.from_erp = from_erp;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            /**
             * Reads the public seller_name field, so a direct write is reflected here.
             */
            public String getSeller_name() {
                return seller_name;
            }

            public void setSeller_name(String seller_name) {
                this.seller_name = seller_name;
            }

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            /**
             * Reads tel_phone, not the public telphone field behind getTelphone.
             */
            public String getTel_phone() {
                return tel_phone;
            }

            public void setTel_phone(String tel_phone) {
                this.tel_phone = tel_phone;
            }

            public String getIs_edit() {
                return is_edit;
            }

            public void setIs_edit(String is_edit) {
                this.is_edit = is_edit;
            }

            public String getStore_address() {
                return store_address;
            }

            public void setStore_address(String store_address) {
                this.store_address = store_address;
            }

            public String getContent_phone() {
                return content_phone;
            }

            public void setContent_phone(String content_phone) {
                this.content_phone = content_phone;
            }

            public String getContent_people() {
                return content_people;
            }

            public void setContent_people(String content_people) {
                this.content_people = content_people;
            }

            /**
             * Returns only what was assigned to complete_address; it is never computed from the
             * other address fields.
             */
            public String getComplete_address() {
                return complete_address;
            }

            public void setComplete_address(String complete_address) {
                this.complete_address = complete_address;
            }

            /**
             * Reads is_default only, so a value stored through setIf_default does not affect this
             * result.
             */
            public String getIs_default() {
                return is_default;
            }

            public void setIs_default(String is_default) {
                this.is_default = is_default;
            }

            /**
             * Reads if_default only, independent of getIs_default.
             */
            public String getIf_default() {
                return if_default;
            }

            public void setIf_default(String if_default) {
                this.if_default = if_default;
            }
        }
    }
}
