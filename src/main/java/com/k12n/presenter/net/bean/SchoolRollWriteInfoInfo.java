/*
 * Holds one response payload as two plain data holders: a block of per-field values in
 * EditStudentMenuBean and a student record in MemberBean. The outer object only owns references to
 * the two nested objects and never links their contents. To read a field you first call
 * getEdit_student_menu() or getMember() and check the result for null, since both stay null until
 * their setters run. Every accessor stores or returns values directly, with no validation,
 * conversion or copying. Java serialization of an outer instance also writes both nested objects,
 * which works because both nested classes implement Serializable too.
 */
package com.k12n.presenter.net.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field changes that value, and streams written under the earlier shape
 * then fail to deserialize.
 */
public  class SchoolRollWriteInfoInfo implements Serializable {

    /**
     * Null until setEdit_student_menu runs. A chained call such as getEdit_student_menu().getSex()
     * throws NullPointerException on an object where it was never set.
     */
    private EditStudentMenuBean edit_student_menu;
    /**
     * Independent of edit_student_menu: setting one never touches the other, so a filled member
     * with a null menu, or the reverse, is a reachable state.
     */
    private MemberBean member;

    /**
     * Returns the stored reference itself, so changes made through it show up in this object
     * without calling the setter again.
     */
    public EditStudentMenuBean getEdit_student_menu() {
        return edit_student_menu;
    }

    public MemberBean getMember() {
        return member;
    }

    /**
     * Accepts null and simply replaces the reference. The menu object held before is dropped as a
     * whole, not merged field by field.
     */
    public void setEdit_student_menu(EditStudentMenuBean edit_student_menu) {
        this.edit_student_menu = edit_student_menu;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    /**
     * Flat holder of seventeen values: eleven ints and six Strings. Unset int fields read 0 and
     * unset String fields read null, so a caller cannot tell an int that was set to 0 from one
     * that was never set.
     */
    public static class EditStudentMenuBean implements Serializable {

        /**
         * The ints from sex through register_number are numeric here, while MemberBean keeps
         * member_sex, member_mobile and similar fields as Strings. Moving a value between the two
         * classes needs an explicit parse or format, for example turning the String "1" into the
         * int 1.
         */
        private int sex;
        private int address;
        private int nation;
        private int native_place;
        private int mobile;
        private int parent_name;
        private int parent_phone;
        private int parent_type;
        private int register_number;


        /**
         * birth is an int, while MemberBean holds member_birth_time as a String. Nothing in this
         * class converts between the two.
         */
        private int birth;
        private String truename;
        private String region;
        private String school;
        private String grade;
        /**
         * The field name classx is part of the class's serialized form and of the
         * getClassx/setClassx names callers use, so renaming it is not a private change.
         */
        private String classx;
        private String id_number;
        /**
         * Declared after the String group but still an int, so like the other ints it defaults to
         * 0 rather than null.
         */
        private int school_number;


        /**
         * Returns the primitive value, which is never null; a result of 0 means either set to 0 or
         * never set.
         */
        public int getSex() {
            return sex;
        }

        public int getAddress() {
            return address;
        }

        public int getNation() {
            return nation;
        }

        public int getNative_place() {
            return native_place;
        }

        public int getMobile() {
            return mobile;
        }

        public int getParent_name() {
            return parent_name;
        }

        public int getParent_phone() {
            return parent_phone;
        }

        public int getParent_type() {
            return parent_type;
        }

        public int getRegister_number() {
            return register_number;
        }

        public int getBirth() {
            return birth;
        }

        /**
         * Returns null until setTruename runs. The String getters here do no trimming and never
         * substitute an empty string.
         */
        public String getTruename() {
            return truename;
        }

        public String getRegion() {
            return region;
        }

        public String getSchool() {
            return school;
        }

        public String getGrade() {
            return grade;
        }

        public String getClassx() {
            return classx;
        }

        public String getId_number() {
            return id_number;
        }

        public int getSchool_number() {
            return school_number;
        }

        /**
         * The int setters store any value with no range check, so a negative number passes through
         * unchanged.
         */
        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setAddress(int address) {
            this.address = address;
        }

        public void setNation(int nation) {
            this.nation = nation;
        }

        public void setNative_place(int native_place) {
            this.native_place = native_place;
        }

        public void setMobile(int mobile) {
            this.mobile = mobile;
        }

        public void setParent_name(int parent_name) {
            this.parent_name = parent_name;
        }

        public void setParent_phone(int parent_phone) {
            this.parent_phone = parent_phone;
        }

        public void setParent_type(int parent_type) {
            this.parent_type = parent_type;
        }

        public void setRegister_number(int register_number) {
            this.register_number = register_number;
        }

        public void setBirth(int birth) {
            this.birth = birth;
        }

        /**
         * The String setters keep the reference they are given, null or empty included.
         */
        public void setTruename(String truename) {
            this.truename = truename;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setClassx(String classx) {
            this.classx = classx;
        }

        public void setId_number(String id_number) {
            this.id_number = id_number;
        }

        /**
         * Last setter of this class. A field added here needs its own getter and setter written by
         * hand, like the ones above.
         */
        public void setSchool_number(int school_number) {
            this.school_number = school_number;
        }
    }

    /**
     * Forty-nine String fields. Forty-seven of them are private, each with one getter and one
     * setter; the other two are public and have no accessors. Every value, ids and times included,
     * is held as text, so numeric or time handling is left to callers, and any unset field reads
     * null.
     */
    public static class MemberBean implements Serializable {

        /**
         * Public with no getter or setter, so code reads and writes student_avatar directly as a
         * field. It still takes part in Java serialization like the private fields.
         */
        public String student_avatar;
        private String zm_id;
        private String m_id;
        private String store_id;
        private String store_name;
        /**
         * member_id is a String, so comparisons between ids need equals rather than ==.
         */
        private String member_id;
        private String member_truename;
        private String member_sex;
        private String member_birth_time;
        private String member_address;
        private String member_province;
        private String member_cityid;
        private String member_areaid;
        private String member_areainfo;
        private String member_idcard_state;
        private String member_student_type;
        private String member_school_id;
        private String member_school_name;
        private String member_class;
        private String member_class_name;
        private String member_grade;
        private String member_grade_name;
        private String member_mobile;
        private String member_nation_id;
        private String member_nation_name;
        private String member_native_place;
        private String member_id_card;
        private String member_enrollment_number;
        private String member_student_number;
        private String member_erp_id;
        /**
         * is_default, audit_type, preset and is_edit are Strings, not booleans or ints. Any flag
         * test must compare text, for example with equals against an expected string, and a null
         * value matches nothing.
         */
        private String is_default;
        private String contacts_name;
        private String contacts_phone;
        private String member_erp_msg;
        private String audit_type;
        private String preset;
        private String is_edit;
        /**
         * member_parent_name, member_parent_phone and member_parent_type are stored apart from
         * parent_name and parent_phone further down. No accessor keeps them in step, so writing
         * one leaves the others as they were.
         */
        private String member_parent_name;
        private String member_parent_phone;
        private String member_parent_type;
        /**
         * Public like student_avatar and without accessors, so it is read and written as a plain
         * field.
         */
        public String error_type;
        private String member_erp_status;
        private String member_updatetime;
        /**
         * getParent_name() never falls back to member_parent_name when it is null; callers choose
         * which of the two to show.
         */
        private String parent_name;
        private String parent_phone;
        private String member_start;
        private String member_extend_from;
        private String member_addtime;
        /**
         * member_updatetime, member_addtime and member_gts_time are raw Strings. This class does
         * no parsing, so a badly formed value only surfaces where a caller parses it.
         */
        private String member_gts_time;

        /**
         * Each private field has one plain getter and setter. None of them copy, validate or give
         * a default value.
         */
        public String getZm_id() {
            return zm_id;
        }

        public String getM_id() {
            return m_id;
        }

        public String getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getMember_truename() {
            return member_truename;
        }

        public String getMember_sex() {
            return member_sex;
        }

        /**
         * Returns the raw text, and an unset time reads null rather than an empty string.
         */
        public String getMember_birth_time() {
            return member_birth_time;
        }

        public String getMember_address() {
            return member_address;
        }

        public String getMember_province() {
            return member_province;
        }

        public String getMember_cityid() {
            return member_cityid;
        }

        public String getMember_areaid() {
            return member_areaid;
        }

        public String getMember_areainfo() {
            return member_areainfo;
        }

        public String getMember_idcard_state() {
            return member_idcard_state;
        }

        public String getMember_student_type() {
            return member_student_type;
        }

        public String getMember_school_id() {
            return member_school_id;
        }

        public String getMember_school_name() {
            return member_school_name;
        }

        public String getMember_class() {
            return member_class;
        }

        public String getMember_class_name() {
            return member_class_name;
        }

        public String getMember_grade() {
            return member_grade;
        }

        public String getMember_grade_name() {
            return member_grade_name;
        }

        public String getMember_mobile() {
            return member_mobile;
        }

        public String getMember_nation_id() {
            return member_nation_id;
        }

        public String getMember_nation_name() {
            return member_nation_name;
        }

        public String getMember_native_place() {
            return member_native_place;
        }

        public String getMember_id_card() {
            return member_id_card;
        }

        public String getMember_enrollment_number() {
            return member_enrollment_number;
        }

        public String getMember_student_number() {
            return member_student_number;
        }

        public String getMember_erp_id() {
            return member_erp_id;
        }

        public String getIs_default() {
            return is_default;
        }

        public String getContacts_name() {
            return contacts_name;
        }

        public String getContacts_phone() {
            return contacts_phone;
        }

        public String getMember_erp_msg() {
            return member_erp_msg;
        }

        public String getAudit_type() {
            return audit_type;
        }

        public String getPreset() {
            return preset;
        }

        public String getIs_edit() {
            return is_edit;
        }

        public String getMember_parent_name() {
            return member_parent_name;
        }

        public String getMember_parent_phone() {
            return member_parent_phone;
        }

        public String getMember_parent_type() {
            return member_parent_type;
        }

        public String getMember_erp_status() {
            return member_erp_status;
        }

        public String getMember_updatetime() {
            return member_updatetime;
        }

        public String getParent_name() {
            return parent_name;
        }

        public String getParent_phone() {
            return parent_phone;
        }

        public String getMember_start() {
            return member_start;
        }

        public String getMember_extend_from() {
            return member_extend_from;
        }

        public String getMember_addtime() {
            return member_addtime;
        }

        public String getMember_gts_time() {
            return member_gts_time;
        }

        /**
         * Setters replace the value outright, null included, so a field is cleared by passing
         * null.
         */
        public void setZm_id(String zm_id) {
            this.zm_id = zm_id;
        }

        public void setM_id(String m_id) {
            this.m_id = m_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setMember_truename(String member_truename) {
            this.member_truename = member_truename;
        }

        public void setMember_sex(String member_sex) {
            this.member_sex = member_sex;
        }

        public void setMember_birth_time(String member_birth_time) {
            this.member_birth_time = member_birth_time;
        }

        public void setMember_address(String member_address) {
            this.member_address = member_address;
        }

        public void setMember_province(String member_province) {
            this.member_province = member_province;
        }

        public void setMember_cityid(String member_cityid) {
            this.member_cityid = member_cityid;
        }

        public void setMember_areaid(String member_areaid) {
            this.member_areaid = member_areaid;
        }

        public void setMember_areainfo(String member_areainfo) {
            this.member_areainfo = member_areainfo;
        }

        public void setMember_idcard_state(String member_idcard_state) {
            this.member_idcard_state = member_idcard_state;
        }

        public void setMember_student_type(String member_student_type) {
            this.member_student_type = member_student_type;
        }

        public void setMember_school_id(String member_school_id) {
            this.member_school_id = member_school_id;
        }

        public void setMember_school_name(String member_school_name) {
            this.member_school_name = member_school_name;
        }

        public void setMember_class(String member_class) {
            this.member_class = member_class;
        }

        public void setMember_class_name(String member_class_name) {
            this.member_class_name = member_class_name;
        }

        public void setMember_grade(String member_grade) {
            this.member_grade = member_grade;
        }

        public void setMember_grade_name(String member_grade_name) {
            this.member_grade_name = member_grade_name;
        }

        public void setMember_mobile(String member_mobile) {
            this.member_mobile = member_mobile;
        }

        public void setMember_nation_id(String member_nation_id) {
            this.member_nation_id = member_nation_id;
        }

        public void setMember_nation_name(String member_nation_name) {
            this.member_nation_name = member_nation_name;
        }

        public void setMember_native_place(String member_native_place) {
            this.member_native_place = member_native_place;
        }

        public void setMember_id_card(String member_id_card) {
            this.member_id_card = member_id_card;
        }

        public void setMember_enrollment_number(String member_enrollment_number) {
            this.member_enrollment_number = member_enrollment_number;
        }

        public void setMember_student_number(String member_student_number) {
            this.member_student_number = member_student_number;
        }

        public void setMember_erp_id(String member_erp_id) {
            this.member_erp_id = member_erp_id;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }

        public void setContacts_name(String contacts_name) {
            this.contacts_name = contacts_name;
        }

        public void setContacts_phone(String contacts_phone) {
            this.contacts_phone = contacts_phone;
        }

        public void setMember_erp_msg(String member_erp_msg) {
            this.member_erp_msg = member_erp_msg;
        }

        public void setAudit_type(String audit_type) {
            this.audit_type = audit_type;
        }

        public void setPreset(String preset) {
            this.preset = preset;
        }

        public void setIs_edit(String is_edit) {
            this.is_edit = is_edit;
        }

        public void setMember_parent_name(String member_parent_name) {
            this.member_parent_name = member_parent_name;
        }

        public void setMember_parent_phone(String member_parent_phone) {
            this.member_parent_phone = member_parent_phone;
        }

        public void setMember_parent_type(String member_parent_type) {
            this.member_parent_type = member_parent_type;
        }

        public void setMember_erp_status(String member_erp_status) {
            this.member_erp_status = member_erp_status;
        }

        public void setMember_updatetime(String member_updatetime) {
            this.member_updatetime = member_updatetime;
        }

        public void setParent_name(String parent_name) {
            this.parent_name = parent_name;
        }

        public void setParent_phone(String parent_phone) {
            this.parent_phone = parent_phone;
        }

        public void setMember_start(String member_start) {
            this.member_start = member_start;
        }

        public void setMember_extend_from(String member_extend_from) {
            this.member_extend_from = member_extend_from;
        }

        public void setMember_addtime(String member_addtime) {
            this.member_addtime = member_addtime;
        }

        /**
         * Last accessor in MemberBean. It sets only member_gts_time and leaves member_addtime and
         * member_updatetime untouched.
         */
        public void setMember_gts_time(String member_gts_time) {
            this.member_gts_time = member_gts_time;
        }
    }
}
