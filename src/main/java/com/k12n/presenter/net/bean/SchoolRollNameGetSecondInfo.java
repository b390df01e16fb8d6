/*
 * Models a response made of an integer code, public error and msg texts, and one DataBean that
 * carries a few flags plus a list of MemberBean student records. Data is read from the outside in:
 * getData(), then getMember(), then each MemberBean's getters, and any step can yield null or a
 * default when the value was never set. DataBean and MemberBean implement Serializable but the
 * outer class does not, so only the data part is marked for Java object serialization. The name
 * preset means different things at two levels: in DataBean it is a String that starts as "", in
 * MemberBean it is an int that starts at 0.
 */
package com.k12n.presenter.net.bean;

import java.io.Serializable;
import java.util.List;

public class SchoolRollNameGetSecondInfo {

    /**
     * A primitive int, so an unset code reads as 0, the same as an explicit 0.
     */
    private int code;
    private DataBean data;
    /**
     * error and msg are public fields with no accessors, while code and data go through getters
     * and setters; DataBean has its own private msg, so a response can carry two separate msg
     * texts.
     */
    public String error;
    public String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored DataBean itself, or null when setData was never called, so
     * getData().getMember() needs a null check first.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Static nested and Serializable, so it can be created and passed on without the outer
     * response object.
     */
    public static class DataBean implements Serializable {

        private String msg;
        /**
         * add_switch is a string flag; compare it as text, since a numeric comparison would need
         * parsing and fails on null.
         */
        private String add_switch;
        /**
         * start and has_package are public booleans with no accessors; each is false until
         * assigned.
         */
        public boolean start;
        public boolean has_package;
        /**
         * Starts as "" rather than null, so getPreset on a new DataBean returns an empty string;
         * setPreset(null) replaces it with null, after which a call such as getPreset().length()
         * would throw.
         */
        private String preset = "";
        /**
         * Held by reference: setMember keeps the list passed in and getMember returns that same
         * list, so changes on either side are shared; it is null until set, and an empty list
         * means no members.
         */
        private List<MemberBean> member;

        public List<MemberBean> getMember() {
            return member;
        }

        public void setMember(List<MemberBean> member) {
            this.member = member;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getAdd_switch() {
            return add_switch;
        }

        public void setAdd_switch(String add_switch) {
            this.add_switch = add_switch;
        }

        public String getPreset() {
            return preset;
        }

        public void setPreset(String preset) {
            this.preset = preset;
        }

        /**
         * One student record; each private field has a getter and a setter, while the two int
         * fields at the end are public and have none. Unlike SchoolRollNameGetInfo.DataBean it has
         * no member_id field, but it adds is_edit, times, erp, extend and audit fields.
         */
        public static class MemberBean implements Serializable {

            /**
             * Default flag kept as a string; compare it as text, e.g. "1".equals(getIs_default()).
             */
            private String is_default;
            /**
             * Edit flag kept as a string, so it has to be compared as text the same way.
             */
            private String is_edit;
            private String member_address;
            /**
             * The add and update times are plain strings with no format enforced; ordering them
             * means parsing first, since comparing the strings themselves only sorts correctly
             * when every value has the same fixed-width layout.
             */
            private String member_addtime;
            private String member_areaid;
            private String member_areainfo;
            private String member_birth_time;
            private String member_cityid;
            private String member_class;
            private String member_class_name;
            private String member_enrollment_number;
            private String member_erp_id;
            /**
             * erp_id, erp_msg and erp_status are set one at a time, so a status can be present
             * without a message.
             */
            private String member_erp_msg;
            private String member_erp_status;
            /**
             * member_extend_from and member_name_extend are independent strings; nothing here
             * links one to the other.
             */
            private String member_extend_from;
            private String member_father_name;
            private String member_father_phone;
            private String member_grade;
            private String member_grade_name;
            private String member_gts_time;
            /**
             * The id-card number stays a string, which keeps leading zeros and any letter that a
             * numeric type would drop.
             */
            private String member_id_card;
            private String member_left_behind;
            private String member_mobile;
            private String member_mother_name;
            private String member_mother_phone;
            private String member_name_extend;
            private String member_nation_id;
            private String member_nation_name;
            private String member_native_place;
            /**
             * The parent, father, mother and relatives contacts are separate name and phone pairs,
             * none checked against another.
             */
            private String member_parent_name;
            private String member_parent_phone;
            private String member_parent_type;
            private String member_province;
            private String member_relatives_name;
            private String member_relatives_phone;
            /**
             * School id and school name are stored separately and may disagree.
             */
            private String member_school_id;
            private String member_school_name;
            private String member_sex;
            private String member_start;
            private String member_student_number;
            private String member_truename;
            private String member_updatetime;
            private String store_id;
            private String store_name;
            private String zm_id;
            /**
             * audit_type is a String here and in SchoolRollItemInfo, so it can be copied between
             * the two without conversion.
             */
            private String audit_type;

            /**
             * Each getter returns its field directly, null when it was never set.
             */
            public String getIs_default() {
                return is_default;
            }

            /**
             * Each setter stores the argument as is, with no trim or check, and a later call
             * overwrites the earlier value.
             */
            public void setIs_default(String is_default) {
                this.is_default = is_default;
            }

            public String getIs_edit() {
                return is_edit;
            }

            public void setIs_edit(String is_edit) {
                this.is_edit = is_edit;
            }

            public String getMember_address() {
                return member_address;
            }

            public void setMember_address(String member_address) {
                this.member_address = member_address;
            }

            public String getMember_addtime() {
                return member_addtime;
            }

            public void setMember_addtime(String member_addtime) {
                this.member_addtime = member_addtime;
            }

            public String getMember_areaid() {
                return member_areaid;
            }

            public void setMember_areaid(String member_areaid) {
                this.member_areaid = member_areaid;
            }

            public String getMember_areainfo() {
                return member_areainfo;
            }

            public void setMember_areainfo(String member_areainfo) {
                this.member_areainfo = member_areainfo;
            }

            public String getMember_birth_time() {
                return member_birth_time;
            }

            public void setMember_birth_time(String member_birth_time) {
                this.member_birth_time = member_birth_time;
            }

            public String getMember_cityid() {
                return member_cityid;
            }

            public void setMember_cityid(String member_cityid) {
                this.member_cityid = member_cityid;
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

            public String getMember_enrollment_number() {
                return member_enrollment_number;
            }

            public void setMember_enrollment_number(String member_enrollment_number) {
                this.member_enrollment_number = member_enrollment_number;
            }

            public String getMember_erp_id() {
                return member_erp_id;
            }

            public void setMember_erp_id(String member_erp_id) {
                this.member_erp_id = member_erp_id;
            }

            public String getMember_erp_msg() {
                return member_erp_msg;
            }

            public void setMember_erp_msg(String member_erp_msg) {
                this.member_erp_msg = member_erp_msg;
            }

            public String getMember_erp_status() {
                return member_erp_status;
            }

            public void setMember_erp_status(String member_erp_status) {
                this.member_erp_status = member_erp_status;
            }

            public String getMember_extend_from() {
                return member_extend_from;
            }

            public void setMember_extend_from(String member_extend_from) {
                this.member_extend_from = member_extend_from;
            }

            public String getMember_father_name() {
                return member_father_name;
            }

            public void setMember_father_name(String member_father_name) {
                this.member_father_name = member_father_name;
            }

            public String getMember_father_phone() {
                return member_father_phone;
            }

            public void setMember_father_phone(String member_father_phone) {
                this.member_father_phone = member_father_phone;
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

            public String getMember_gts_time() {
                return member_gts_time;
            }

            public void setMember_gts_time(String member_gts_time) {
                this.member_gts_time = member_gts_time;
            }

            public String getMember_id_card() {
                return member_id_card;
            }

            public void setMember_id_card(String member_id_card) {
                this.member_id_card = member_id_card;
            }

            public String getMember_left_behind() {
                return member_left_behind;
            }

            public void setMember_left_behind(String member_left_behind) {
                this.member_left_behind = member_left_behind;
            }

            public String getMember_mobile() {
                return member_mobile;
            }

            public void setMember_mobile(String member_mobile) {
                this.member_mobile = member_mobile;
            }

            public String getMember_mother_name() {
                return member_mother_name;
            }

            public void setMember_mother_name(String member_mother_name) {
                this.member_mother_name = member_mother_name;
            }

            public String getMember_mother_phone() {
                return member_mother_phone;
            }

            public void setMember_mother_phone(String member_mother_phone) {
                this.member_mother_phone = member_mother_phone;
            }

            public String getMember_name_extend() {
                return member_name_extend;
            }

            public void setMember_name_extend(String member_name_extend) {
                this.member_name_extend = member_name_extend;
            }

            public String getMember_nation_id() {
                return member_nation_id;
            }

            public void setMember_nation_id(String member_nation_id) {
                this.member_nation_id = member_nation_id;
            }

            public String getMember_nation_name() {
                return member_nation_name;
            }

            public void setMember_nation_name(String member_nation_name) {
                this.member_nation_name = member_nation_name;
            }

            public String getMember_native_place() {
                return member_native_place;
            }

            public void setMember_native_place(String member_native_place) {
                this.member_native_place = member_native_place;
            }

            public String getMember_parent_name() {
                return member_parent_name;
            }

            public void setMember_parent_name(String member_parent_name) {
                this.member_parent_name = member_parent_name;
            }

            public String getMember_parent_phone() {
                return member_parent_phone;
            }

            public void setMember_parent_phone(String member_parent_phone) {
                this.member_parent_phone = member_parent_phone;
            }

            public String getMember_parent_type() {
                return member_parent_type;
            }

            public void setMember_parent_type(String member_parent_type) {
                this.member_parent_type = member_parent_type;
            }

            public String getMember_province() {
                return member_province;
            }

            public void setMember_province(String member_province) {
                this.member_province = member_province;
            }

            public String getMember_relatives_name() {
                return member_relatives_name;
            }

            public void setMember_relatives_name(String member_relatives_name) {
                this.member_relatives_name = member_relatives_name;
            }

            public String getMember_relatives_phone() {
                return member_relatives_phone;
            }

            public void setMember_relatives_phone(String member_relatives_phone) {
                this.member_relatives_phone = member_relatives_phone;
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

            public String getMember_sex() {
                return member_sex;
            }

            public void setMember_sex(String member_sex) {
                this.member_sex = member_sex;
            }

            public String getMember_start() {
                return member_start;
            }

            public void setMember_start(String member_start) {
                this.member_start = member_start;
            }

            public String getMember_student_number() {
                return member_student_number;
            }

            public void setMember_student_number(String member_student_number) {
                this.member_student_number = member_student_number;
            }

            public String getMember_truename() {
                return member_truename;
            }

            public void setMember_truename(String member_truename) {
                this.member_truename = member_truename;
            }

            public String getMember_updatetime() {
                return member_updatetime;
            }

            public void setMember_updatetime(String member_updatetime) {
                this.member_updatetime = member_updatetime;
            }

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public String getZm_id() {
                return zm_id;
            }

            public void setZm_id(String zm_id) {
                this.zm_id = zm_id;
            }

            public String getAudit_type() {
                return audit_type;
            }

            public void setAudit_type(String audit_type) {
                this.audit_type = audit_type;
            }

            //是否预适应，=1即是预适应
            public int preset;
            /**
             * A public int that reads 0 until assigned; SchoolRollItemInfo keeps error_type as a
             * String, so copying from there means parsing, e.g. Integer.parseInt("2") gives 2, and
             * a null or non-numeric string throws NumberFormatException.
             */
            public int error_type;
        }
    }
}
