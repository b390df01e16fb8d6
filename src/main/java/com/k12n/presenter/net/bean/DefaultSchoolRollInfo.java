/*
 * Wraps an envelope of an integer code, an error text and one DataBean holding a member's school
 * roll record: identity and contact fields, school, grade, class and region ids with their display
 * names. Both classes are plain holders whose accessors only read or assign a field. Nothing here
 * ties code, error and data together: a non-zero code can sit beside a non-null data, and data
 * stays null until it is set.
 */
package com.k12n.presenter.net.bean;

public class DefaultSchoolRollInfo {

    /**
     * code is a primitive int, so it reads 0 when never set, and an unset code cannot be told
     * apart from an explicit 0.
     */
    private int code;
    private DataBean data;
    /**
     * error is independent of code; it is null until set and is not cleared when code changes.
     */
    private String error;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * DataBean keeps every field as a String, ids and is_default included, so tests on them are
     * string comparisons rather than numeric or boolean checks and must tolerate null.
     */
    public static class DataBean {

        private String is_default;
        private String member_delivery;
        private String member_gts_time;
        /**
         * member_id_card, member_mobile and member_parent_phone are stored exactly as given, with
         * no format or length check, so any validation has to happen before the setter is called.
         */
        private String member_id_card;
        private String member_student_number;
        private String member_parent_phone;
        private String member_parent_name;
        /**
         * The region is held twice, as three ids (areaid, provinceid, cityid) and as the free text
         * member_areainfo; setting one does not update the other, so code changing the region must
         * set both.
         */
        private String member_areaid;
        private String member_provinceid;
        private String member_cityid;
        /**
         * member_grade and member_class pair with member_grade_name and member_class_name further
         * down; the id and name of each pair are set independently and can drift apart.
         */
        private String member_grade;
        private String member_class;
        private String member_truename;
        private String member_mobile;
        /**
         * member_school_id and member_school_name follow the same rule: two separate fields with
         * no link between them.
         */
        private String member_school_id;
        private String member_school_name;
        private String member_parent_type;
        private String member_areainfo;
        private String zm_id;
        private String member_id;
        private String member_class_name;
        private String member_grade_name;

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }

        public String getMember_delivery() {
            return member_delivery;
        }

        public void setMember_delivery(String member_delivery) {
            this.member_delivery = member_delivery;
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

        public String getMember_student_number() {
            return member_student_number;
        }

        public void setMember_student_number(String member_student_number) {
            this.member_student_number = member_student_number;
        }

        public String getMember_parent_phone() {
            return member_parent_phone;
        }

        public void setMember_parent_phone(String member_parent_phone) {
            this.member_parent_phone = member_parent_phone;
        }

        public String getMember_parent_name() {
            return member_parent_name;
        }

        public void setMember_parent_name(String member_parent_name) {
            this.member_parent_name = member_parent_name;
        }

        public String getMember_areaid() {
            return member_areaid;
        }

        public void setMember_areaid(String member_areaid) {
            this.member_areaid = member_areaid;
        }

        public String getMember_provinceid() {
            return member_provinceid;
        }

        public void setMember_provinceid(String member_provinceid) {
            this.member_provinceid = member_provinceid;
        }

        public String getMember_cityid() {
            return member_cityid;
        }

        public void setMember_cityid(String member_cityid) {
            this.member_cityid = member_cityid;
        }

        public String getMember_grade() {
            return member_grade;
        }

        public void setMember_grade(String member_grade) {
            this.member_grade = member_grade;
        }

        public String getMember_class() {
            return member_class;
        }

        public void setMember_class(String member_class) {
            this.member_class = member_class;
        }

        public String getMember_truename() {
            return member_truename;
        }

        public void setMember_truename(String member_truename) {
            this.member_truename = member_truename;
        }

        public String getMember_mobile() {
            return member_mobile;
        }

        public void setMember_mobile(String member_mobile) {
            this.member_mobile = member_mobile;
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

        public String getMember_parent_type() {
            return member_parent_type;
        }

        public void setMember_parent_type(String member_parent_type) {
            this.member_parent_type = member_parent_type;
        }

        public String getMember_areainfo() {
            return member_areainfo;
        }

        public void setMember_areainfo(String member_areainfo) {
            this.member_areainfo = member_areainfo;
        }

        public String getZm_id() {
            return zm_id;
        }

        public void setZm_id(String zm_id) {
            this.zm_id = zm_id;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getMember_class_name() {
            return member_class_name;
        }

        public void setMember_class_name(String member_class_name) {
            this.member_class_name = member_class_name;
        }

        public String getMember_grade_name() {
            return member_grade_name;
        }

        public void setMember_grade_name(String member_grade_name) {
            this.member_grade_name = member_grade_name;
        }
    }
}
