/*
 * Holds a response made of three nested plain beans. The outer object carries an int code, an
 * error string and one DataBean. The DataBean carries a single MemberStudentBean, and that bean
 * carries one member record of personal, family-contact, location, school and store fields, all as
 * Strings. No method computes, checks or converts anything: each getter returns whatever its
 * setter last stored, or the field default (0 for code, null for every reference) if that setter
 * was never called. None of the three classes declares a constructor, so each gets the implicit
 * no-argument one, and instances start empty and are filled through the setters.
 */
package com.k12n.presenter.net.bean;

public class MyDefaultSchoolRollInfo {

    /**
     * This is a primitive int, so a response that never sets it reads as 0 rather than null. A
     * caller cannot tell an absent code from an explicit 0.
     */
    private int code;
    /**
     * This is null until setData is called. Code that reaches the member record must null-check
     * this value and then getMember_student() before reading any field, since either level may be
     * missing.
     */
    private DataBean data;
    /**
     * This is null when never set, and nothing in this class ties its presence to the value of
     * code. Both must be read to judge a response.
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
     * This is static nested, so it can be created without an outer instance. It wraps exactly one
     * MemberStudentBean rather than a list, so data can carry only a single record.
     */
    public static class DataBean {

        private MemberStudentBean member_student;

        public MemberStudentBean getMember_student() {
            return member_student;
        }

        /**
         * This keeps the given reference rather than a copy, so later changes made through that
         * reference show up here.
         */
        public void setMember_student(MemberStudentBean member_student) {
            this.member_student = member_student;
        }

        /**
         * Every field is a String, including those whose names suggest numbers, dates or flags,
         * such as the ids, is_default and member_birth_time. Any comparison or arithmetic must
         * parse the text at the call site and handle null first.
         */
        public static class MemberStudentBean {

            /**
             * This is text rather than a boolean, so a caller testing it must compare strings. A
             * null here is distinct from every text value it might hold.
             */
            private String is_default;
            private String member_address;
            private String member_areaid;
            private String member_areainfo;
            /**
             * No date format is enforced; the text is returned exactly as it was set.
             */
            private String member_birth_time;
            private String member_cityid;
            /**
             * Grade, class, school and nation each appear as a bare field and a matching _name
             * field. The two members of each pair are set separately and nothing keeps them in
             * agreement, so code that changes one should change the other too.
             */
            private String member_class;
            private String member_class_name;
            private String member_enrollment_number;
            private String member_erp_id;
            /**
             * Father, mother and relatives each have a name and phone pair with independent
             * setters, so any of those six values may be null on its own.
             */
            private String member_father_name;
            private String member_father_phone;
            private String member_grade;
            private String member_grade_name;
            private String member_gts_time;
            private String member_id;
            /**
             * The identity-card, phone and address fields are held as plain Strings with no
             * masking. This class has no toString override, so printing an instance shows only the
             * class name and hash, not these values.
             */
            private String member_id_card;
            private String member_left_behind;
            private String member_mobile;
            private String member_mother_name;
            private String member_mother_phone;
            private String member_nation_id;
            private String member_nation_name;
            private String member_native_place;
            private String member_parent_type;
            private String member_province;
            private String member_relatives_name;
            private String member_relatives_phone;
            private String member_school_id;
            private String member_school_name;
            private String member_sex;
            private String member_start;
            private String member_student_number;
            private String member_truename;
            /**
             * store_id and store_name are another separately set pair, and the bean does not check
             * that they match.
             */
            private String store_id;
            private String store_name;
            private String zm_id;

            /**
             * Like every accessor that follows, this is a direct field read with no trimming or
             * default substitution, so an unset field returns null.
             */
            public String getIs_default() {
                return is_default;
            }

            public void setIs_default(String is_default) {
                this.is_default = is_default;
            }

            public String getMember_address() {
                return member_address;
            }

            public void setMember_address(String member_address) {
                this.member_address = member_address;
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

            /**
             * Setting the class name leaves member_class unchanged; update both when the pair must
             * stay matched.
             */
            public void setMember_class_name(String member_class_name) {
                this.member_class_name = member_class_name;
            }

            public String getMember_enrollment_number() {
                return member_enrollment_number;
            }

            /**
             * member_enrollment_number, member_student_number and member_id are three separate
             * fields, and setting one never changes the others.
             */
            public void setMember_enrollment_number(String member_enrollment_number) {
                this.member_enrollment_number = member_enrollment_number;
            }

            public String getMember_erp_id() {
                return member_erp_id;
            }

            public void setMember_erp_id(String member_erp_id) {
                this.member_erp_id = member_erp_id;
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

            /**
             * The value is stored verbatim with no digit or length check, so an empty string,
             * spaces or null all pass through unchanged.
             */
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

            /**
             * As with class, replacing the grade name here does not touch member_grade.
             */
            public void setMember_grade_name(String member_grade_name) {
                this.member_grade_name = member_grade_name;
            }

            public String getMember_gts_time() {
                return member_gts_time;
            }

            public void setMember_gts_time(String member_gts_time) {
                this.member_gts_time = member_gts_time;
            }

            public String getMember_id() {
                return member_id;
            }

            public void setMember_id(String member_id) {
                this.member_id = member_id;
            }

            public String getMember_id_card() {
                return member_id_card;
            }

            /**
             * There is no format validation here: whatever text is passed, including null, becomes
             * the value that getMember_id_card() returns.
             */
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

            public String getMember_nation_id() {
                return member_nation_id;
            }

            /**
             * member_nation_name is not derived from this id, so a caller changing it must also
             * call setMember_nation_name or the old name stays.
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

            public String getMember_native_place() {
                return member_native_place;
            }

            public void setMember_native_place(String member_native_place) {
                this.member_native_place = member_native_place;
            }

            public String getMember_parent_type() {
                return member_parent_type;
            }

            /**
             * This is free text like the rest. The bean neither restricts it to a fixed set of
             * values nor relates it to which parent phone fields are filled.
             */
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

            /**
             * The school name is not looked up from this id, so switching schools also needs
             * setMember_school_name, or the bean carries the previous name.
             */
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

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public String getStore_name() {
                return store_name;
            }

            /**
             * This overwrites the name alone; store_id keeps whatever it held before.
             */
            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public String getZm_id() {
                return zm_id;
            }

            public void setZm_id(String zm_id) {
                this.zm_id = zm_id;
            }
        }
    }
}
