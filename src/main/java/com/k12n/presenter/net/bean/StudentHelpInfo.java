/*
 * Carries one student record (MemberStudentBean) and a list of activity entries (ActivityListBean)
 * as plain Serializable data. The outer object holds the two by reference and never connects them.
 * Nothing filters the activity list by the student's store, school or id, so any such matching is
 * up to callers. Both top-level fields are null until their setters run. getActivity_list() hands
 * back the very list it stores, so edits to that list change this object. Every nested value is a
 * String, so unset fields read null and any numeric or time meaning is left to the reader.
 */
package com.k12n.presenter.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also writes the list it holds. That succeeds only when the List object
 * passed to setActivity_list is itself serializable, as java.util.ArrayList is.
 */
public class StudentHelpInfo implements Serializable {

    /**
     * Null until setMember_student runs. Before that, a chained call like
     * getMember_student().getMember_id() throws NullPointerException.
     */
    private MemberStudentBean member_student;
    /**
     * Can be null, empty or filled. The class never swaps null for an empty list, so code that
     * loops over it must check for null first.
     */
    private List<ActivityListBean> activity_list;

    public MemberStudentBean getMember_student() {
        return member_student;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it edits
     * this object's state.
     */
    public List<ActivityListBean> getActivity_list() {
        return activity_list;
    }

    public void setMember_student(MemberStudentBean member_student) {
        this.member_student = member_student;
    }

    /**
     * Stores the list reference as given, so later changes the caller makes to that list show
     * through getActivity_list().
     */
    public void setActivity_list(List<ActivityListBean> activity_list) {
        this.activity_list = activity_list;
    }

    /**
     * Forty-two String fields, each with exactly one getter and one setter. Many names match
     * MemberBean in SchoolRollWriteInfoInfo, but this is a separate type with no conversion
     * between them, so moving a record across means copying field by field.
     */
    public static class MemberStudentBean implements Serializable{

        private String zm_id;
        private String store_id;
        private String store_name;
        private String member_id;
        private String member_truename;
        private String member_sex;
        private String member_birth_time;
        private String member_address;
        private String member_province;
        private String member_cityid;
        private String member_areaid;
        private String member_areainfo;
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
        private String is_default;
        private String audit_type;
        /**
         * The father, mother and relatives name and phone pairs sit beside member_parent_type,
         * parent_name and parent_phone below. The class keeps all of them independent, so updating
         * one contact never updates another.
         */
        private String member_father_name;
        private String member_father_phone;
        private String member_mother_name;
        private String member_mother_phone;
        private String member_gts_time;
        private String member_relatives_name;
        private String member_relatives_phone;
        /**
         * parent_id is a String like the other ids: compare it with equals, and expect null when
         * it was never set.
         */
        private String parent_id;
        /**
         * Held as text rather than a boolean. Any test on it must compare strings and treat null
         * as its own case.
         */
        private String member_left_behind;
        private String member_parent_type;
        private String parent_name;
        private String parent_phone;
        /**
         * Last field of the record. Like every field before it, it defaults to null.
         */
        private String member_start;

        /**
         * Plain getter: returns the field as stored, null when never set, with no trimming or
         * default value.
         */
        public String getZm_id() {
            return zm_id;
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
         * Returns the raw text. No time parsing or format check happens here.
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

        public String getAudit_type() {
            return audit_type;
        }

        public String getMember_father_name() {
            return member_father_name;
        }

        public String getMember_father_phone() {
            return member_father_phone;
        }

        public String getMember_mother_name() {
            return member_mother_name;
        }

        public String getMember_mother_phone() {
            return member_mother_phone;
        }

        public String getMember_gts_time() {
            return member_gts_time;
        }

        public String getMember_relatives_name() {
            return member_relatives_name;
        }

        public String getMember_relatives_phone() {
            return member_relatives_phone;
        }

        public String getParent_id() {
            return parent_id;
        }

        public String getMember_left_behind() {
            return member_left_behind;
        }

        public String getMember_parent_type() {
            return member_parent_type;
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

        /**
         * Accepts any String, null or empty included, and overwrites the previous value without
         * checks.
         */
        public void setZm_id(String zm_id) {
            this.zm_id = zm_id;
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

        public void setAudit_type(String audit_type) {
            this.audit_type = audit_type;
        }

        /**
         * Sets only the name. member_father_phone keeps whatever it held, so update a name and its
         * phone by calling both setters.
         */
        public void setMember_father_name(String member_father_name) {
            this.member_father_name = member_father_name;
        }

        public void setMember_father_phone(String member_father_phone) {
            this.member_father_phone = member_father_phone;
        }

        public void setMember_mother_name(String member_mother_name) {
            this.member_mother_name = member_mother_name;
        }

        public void setMember_mother_phone(String member_mother_phone) {
            this.member_mother_phone = member_mother_phone;
        }

        public void setMember_gts_time(String member_gts_time) {
            this.member_gts_time = member_gts_time;
        }

        public void setMember_relatives_name(String member_relatives_name) {
            this.member_relatives_name = member_relatives_name;
        }

        public void setMember_relatives_phone(String member_relatives_phone) {
            this.member_relatives_phone = member_relatives_phone;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public void setMember_left_behind(String member_left_behind) {
            this.member_left_behind = member_left_behind;
        }

        public void setMember_parent_type(String member_parent_type) {
            this.member_parent_type = member_parent_type;
        }

        /**
         * Writes only parent_name. member_father_name, member_mother_name and
         * member_relatives_name keep their own values.
         */
        public void setParent_name(String parent_name) {
            this.parent_name = parent_name;
        }

        public void setParent_phone(String parent_phone) {
            this.parent_phone = parent_phone;
        }

        public void setMember_start(String member_start) {
            this.member_start = member_start;
        }
    }

    /**
     * Thirteen String fields with paired accessors. store_id and erp_store_id are separate fields,
     * and store_id here does not depend on MemberStudentBean's store_id; nothing in this class
     * ties an activity to the student.
     */
    public static class ActivityListBean implements Serializable{

        private String zsa_id;
        private String zsa_erp_detailed;
        private String zsa_name;
        private String zsa_code;
        /**
         * start_time and stop_time are raw Strings. Nothing here parses them or checks that the
         * start comes before the stop.
         */
        private String start_time;
        private String stop_time;
        private String zsa_content;
        private String create_time;
        /**
         * Kept as plain text, with no format or emptiness check.
         */
        private String zsa_banner;
        private String zsa_erp_id;
        private String erp_store_id;
        private String store_name;
        private String store_id;

        /**
         * Returns the stored value, or null if the setter never ran.
         */
        public String getZsa_id() {
            return zsa_id;
        }

        public String getZsa_erp_detailed() {
            return zsa_erp_detailed;
        }

        public String getZsa_name() {
            return zsa_name;
        }

        public String getZsa_code() {
            return zsa_code;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getStop_time() {
            return stop_time;
        }

        public String getZsa_content() {
            return zsa_content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getZsa_banner() {
            return zsa_banner;
        }

        public String getZsa_erp_id() {
            return zsa_erp_id;
        }

        public String getErp_store_id() {
            return erp_store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getStore_id() {
            return store_id;
        }

        /**
         * Overwrites zsa_id with whatever is passed, null included.
         */
        public void setZsa_id(String zsa_id) {
            this.zsa_id = zsa_id;
        }

        public void setZsa_erp_detailed(String zsa_erp_detailed) {
            this.zsa_erp_detailed = zsa_erp_detailed;
        }

        public void setZsa_name(String zsa_name) {
            this.zsa_name = zsa_name;
        }

        public void setZsa_code(String zsa_code) {
            this.zsa_code = zsa_code;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setStop_time(String stop_time) {
            this.stop_time = stop_time;
        }

        public void setZsa_content(String zsa_content) {
            this.zsa_content = zsa_content;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setZsa_banner(String zsa_banner) {
            this.zsa_banner = zsa_banner;
        }

        public void setZsa_erp_id(String zsa_erp_id) {
            this.zsa_erp_id = zsa_erp_id;
        }

        public void setErp_store_id(String erp_store_id) {
            this.erp_store_id = erp_store_id;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        /**
         * Last setter. It writes store_id alone, and erp_store_id keeps its own value.
         */
        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }
    }
}
