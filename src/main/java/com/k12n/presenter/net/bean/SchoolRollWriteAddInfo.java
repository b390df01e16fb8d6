/*
 * Holds the result of a school-roll add request as plain data: an outer object with a numeric
 * code, a message and a DataBean. The DataBean in turn holds its own message, two boolean flags
 * and a list of MemberBean records, each a flat set of per-student values. None of the classes
 * computes or validates anything: every getter returns the stored field and every setter
 * overwrites it, so whatever code builds the objects fills them and other code then reads them
 * field by field. Unset reference fields stay null, int fields stay 0 and booleans stay false, so
 * readers must check for null at each level, from getData() down to each member's fields.
 */
package com.k12n.presenter.net.bean;

import java.util.List;

public class SchoolRollWriteAddInfo {

    /**
     * Public with no getter or setter, unlike data and msg, so callers read and write it directly;
     * it is 0 until assigned, which a reader cannot tell apart from a stored 0.
     */
    public int code;
    /**
     * Null until setData is called; getData returns this same reference, so callers must
     * null-check it before reading the member list or the flags inside.
     */
    private DataBean data;
    /**
     * Top-level message, separate from DataBean's own msg; setting or reading one never touches
     * the other, so a caller showing text must pick which level to read.
     */
    private String msg;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Stores the given reference as is, without copying; passing null clears the data, and later
     * getData calls return null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Payload of the response: a message, two flags exposed as public fields and the list of
     * member records; only msg and member go through accessors.
     */
    public static class DataBean {
        /**
         * Independent of the outer class's msg; the two can hold different text at the same time.
         */
        private String msg;
        /**
         * Null until setMember is called, and it may also be empty; code that iterates it must
         * handle both cases, since an empty list and null are not the same.
         */
        private List<MemberBean> member;

        /**
         * Public boolean with no accessors, read and written directly as a field; it defaults to
         * false, so an object where it was never set reads the same as one set to false.
         */
        public boolean has_package;
        /**
         * Not tied to MemberBean's member_start, which is a per-member String; this is one boolean
         * for the whole payload, false unless assigned.
         */
        public boolean start;

        /**
         * Returns the stored list itself, not a copy, so adding or removing items through the
         * result changes this DataBean's contents for every other reader.
         */
        public List<MemberBean> getMember() {
            return member;
        }

        public String getMsg() {
            return msg;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * up here too.
         */
        public void setMember(List<MemberBean> member) {
            this.member = member;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }


        /**
         * One student record as a flat set of values; almost every field is a String, error_type
         * is an int and member_name_flag is an Object, and none of them are checked or converted
         * here.
         */
        public static class MemberBean {
            private String from_erp;
            private String member_addtime;
            /**
             * is_default, is_edit and is_upgrade are Strings, not booleans, so any test on them is
             * a String comparison done by the caller, which must also allow for null.
             */
            private String is_default;
            private String member_school_name;
            private String member_extend_from;
            private String member_cityid;
            /**
             * Dates and times such as this one, member_addtime and member_updatetime are Strings
             * with no parsing here; any conversion to a date type and any format check happen in
             * the caller.
             */
            private String member_birth_time;
            /**
             * Phone numbers here and in the other phone fields are Strings, so leading zeros and
             * any non-digit characters are kept exactly as stored; nothing in this class checks
             * their format.
             */
            private String member_mother_phone;
            private String member_class;
            private String member_truename;
            private String member_grade;
            private String member_erp_status;
            private String member_updatetime;
            private String member_areaid;
            private String member_enrollment_number;
            private String member_father_phone;
            private String member_state;
            private String member_father_name;
            private String zm_id;
            private String member_sex;
            /**
             * IDs such as member_id, member_school_id and store_id are Strings, so they must be
             * compared with equals rather than ==, which only checks whether both are the same
             * object.
             */
            private String member_id;
            private String force_turn_class;
            private String store_name;
            private String member_class_name;
            private String member_native_place;
            private String member_parent_type;
            private String member_address;
            private String member_relatives_phone;
            private String user_updtime;
            private String member_mother_name;
            private String is_edit;
            private String member_nation_id;
            private String member_erp_msg;
            private String member_areainfo;
            private String member_erp_id;
            private String member_grade_name;
            private String audit_type;
            private String member_left_behind;
            private String is_upgrade;
            private String member_student_number;
            private String member_mobile;
            private String member_start;
            private String student_avatar;
            private String member_id_card;
            private String member_province;
            private String member_gts_time;
            /**
             * Declared as Object, the only such field, so it can hold a value of any type; readers
             * must check its type with instanceof before casting, or a ClassCastException follows.
             */
            private Object member_name_flag;
            private String member_relatives_name;
            private String store_turn_class;
            private String trial_repeat_type;
            private String member_school_id;
            /**
             * The only int field of the record; it is 0 when never set, so 0 cannot be told apart
             * from an unset value.
             */
            private int error_type;
            private String member_nation_name;
            private String store_id;

            public String getAudit_type() {
                return audit_type;
            }

            public int getError_type() {
                return error_type;
            }

            public String getForce_turn_class() {
                return force_turn_class;
            }

            public String getFrom_erp() {
                return from_erp;
            }

            public String getIs_default() {
                return is_default;
            }

            public String getIs_edit() {
                return is_edit;
            }

            public String getIs_upgrade() {
                return is_upgrade;
            }

            public String getMember_address() {
                return member_address;
            }

            public String getMember_addtime() {
                return member_addtime;
            }

            public String getMember_areaid() {
                return member_areaid;
            }

            public String getMember_areainfo() {
                return member_areainfo;
            }

            public String getMember_birth_time() {
                return member_birth_time;
            }

            public String getMember_cityid() {
                return member_cityid;
            }

            public String getMember_class() {
                return member_class;
            }

            public String getMember_class_name() {
                return member_class_name;
            }

            public String getMember_enrollment_number() {
                return member_enrollment_number;
            }

            public String getMember_erp_id() {
                return member_erp_id;
            }

            public String getMember_erp_msg() {
                return member_erp_msg;
            }

            public String getMember_erp_status() {
                return member_erp_status;
            }

            public String getMember_extend_from() {
                return member_extend_from;
            }

            public String getMember_father_name() {
                return member_father_name;
            }

            public String getMember_father_phone() {
                return member_father_phone;
            }

            public String getMember_grade() {
                return member_grade;
            }

            public String getMember_grade_name() {
                return member_grade_name;
            }

            public String getMember_gts_time() {
                return member_gts_time;
            }

            public String getMember_id() {
                return member_id;
            }

            public String getMember_id_card() {
                return member_id_card;
            }

            public String getMember_left_behind() {
                return member_left_behind;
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

            /**
             * Returns whatever object was stored, with its runtime type unchanged, or null if
             * nothing was set.
             */
            public Object getMember_name_flag() {
                return member_name_flag;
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

            public String getMember_parent_type() {
                return member_parent_type;
            }

            public String getMember_province() {
                return member_province;
            }

            public String getMember_relatives_name() {
                return member_relatives_name;
            }

            public String getMember_relatives_phone() {
                return member_relatives_phone;
            }

            public String getMember_school_id() {
                return member_school_id;
            }

            public String getMember_school_name() {
                return member_school_name;
            }

            public String getMember_sex() {
                return member_sex;
            }

            public String getMember_start() {
                return member_start;
            }

            public String getMember_state() {
                return member_state;
            }

            public String getMember_student_number() {
                return member_student_number;
            }

            public String getMember_truename() {
                return member_truename;
            }

            public String getMember_updatetime() {
                return member_updatetime;
            }

            /**
             * Reads a field declared at the end of the class body, after all the accessors; Java
             * allows this, so the field list at the top does not show every field.
             */
            public String getOpen_turn_class() {
                return open_turn_class;
            }

            public String getStore_id() {
                return store_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getStore_turn_class() {
                return store_turn_class;
            }

            public String getStudent_avatar() {
                return student_avatar;
            }

            public String getTrial_repeat_type() {
                return trial_repeat_type;
            }

            public String getUser_updtime() {
                return user_updtime;
            }

            public String getZm_id() {
                return zm_id;
            }

            public void setAudit_type(String audit_type) {
                this.audit_type = audit_type;
            }

            /**
             * Takes a primitive int, so null cannot be stored; a caller passing an Integer that is
             * null gets a NullPointerException on unboxing before this body runs.
             */
            public void setError_type(int error_type) {
                this.error_type = error_type;
            }

            public void setForce_turn_class(String force_turn_class) {
                this.force_turn_class = force_turn_class;
            }

            public void setFrom_erp(String from_erp) {
                this.from_erp = from_erp;
            }

            public void setIs_default(String is_default) {
                this.is_default = is_default;
            }

            public void setIs_edit(String is_edit) {
                this.is_edit = is_edit;
            }

            public void setIs_upgrade(String is_upgrade) {
                this.is_upgrade = is_upgrade;
            }

            public void setMember_address(String member_address) {
                this.member_address = member_address;
            }

            public void setMember_addtime(String member_addtime) {
                this.member_addtime = member_addtime;
            }

            public void setMember_areaid(String member_areaid) {
                this.member_areaid = member_areaid;
            }

            public void setMember_areainfo(String member_areainfo) {
                this.member_areainfo = member_areainfo;
            }

            public void setMember_birth_time(String member_birth_time) {
                this.member_birth_time = member_birth_time;
            }

            public void setMember_cityid(String member_cityid) {
                this.member_cityid = member_cityid;
            }

            public void setMember_class(String member_class) {
                this.member_class = member_class;
            }

            public void setMember_class_name(String member_class_name) {
                this.member_class_name = member_class_name;
            }

            public void setMember_enrollment_number(String member_enrollment_number) {
                this.member_enrollment_number = member_enrollment_number;
            }

            public void setMember_erp_id(String member_erp_id) {
                this.member_erp_id = member_erp_id;
            }

            public void setMember_erp_msg(String member_erp_msg) {
                this.member_erp_msg = member_erp_msg;
            }

            public void setMember_erp_status(String member_erp_status) {
                this.member_erp_status = member_erp_status;
            }

            public void setMember_extend_from(String member_extend_from) {
                this.member_extend_from = member_extend_from;
            }

            public void setMember_father_name(String member_father_name) {
                this.member_father_name = member_father_name;
            }

            public void setMember_father_phone(String member_father_phone) {
                this.member_father_phone = member_father_phone;
            }

            public void setMember_grade(String member_grade) {
                this.member_grade = member_grade;
            }

            public void setMember_grade_name(String member_grade_name) {
                this.member_grade_name = member_grade_name;
            }

            public void setMember_gts_time(String member_gts_time) {
                this.member_gts_time = member_gts_time;
            }

            public void setMember_id(String member_id) {
                this.member_id = member_id;
            }

            public void setMember_id_card(String member_id_card) {
                this.member_id_card = member_id_card;
            }

            public void setMember_left_behind(String member_left_behind) {
                this.member_left_behind = member_left_behind;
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

            /**
             * Accepts any object, including null, with no type check; whatever is passed is
             * exactly what getMember_name_flag later returns.
             */
            public void setMember_name_flag(Object member_name_flag) {
                this.member_name_flag = member_name_flag;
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

            public void setMember_parent_type(String member_parent_type) {
                this.member_parent_type = member_parent_type;
            }

            public void setMember_province(String member_province) {
                this.member_province = member_province;
            }

            public void setMember_relatives_name(String member_relatives_name) {
                this.member_relatives_name = member_relatives_name;
            }

            public void setMember_relatives_phone(String member_relatives_phone) {
                this.member_relatives_phone = member_relatives_phone;
            }

            public void setMember_school_id(String member_school_id) {
                this.member_school_id = member_school_id;
            }

            public void setMember_school_name(String member_school_name) {
                this.member_school_name = member_school_name;
            }

            public void setMember_sex(String member_sex) {
                this.member_sex = member_sex;
            }

            public void setMember_start(String member_start) {
                this.member_start = member_start;
            }

            public void setMember_state(String member_state) {
                this.member_state = member_state;
            }

            public void setMember_student_number(String member_student_number) {
                this.member_student_number = member_student_number;
            }

            public void setMember_truename(String member_truename) {
                this.member_truename = member_truename;
            }

            public void setMember_updatetime(String member_updatetime) {
                this.member_updatetime = member_updatetime;
            }

            /**
             * Writes the field declared last in the class; it sits apart from the others, so look
             * there when renaming or removing it.
             */
            public void setOpen_turn_class(String open_turn_class) {
                this.open_turn_class = open_turn_class;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public void setStore_turn_class(String store_turn_class) {
                this.store_turn_class = store_turn_class;
            }

            public void setStudent_avatar(String student_avatar) {
                this.student_avatar = student_avatar;
            }

            public void setTrial_repeat_type(String trial_repeat_type) {
                this.trial_repeat_type = trial_repeat_type;
            }

            public void setUser_updtime(String user_updtime) {
                this.user_updtime = user_updtime;
            }

            public void setZm_id(String zm_id) {
                this.zm_id = zm_id;
            }

            /**
             * Declared after the accessors that use it, but still a normal instance field, null
             * until setOpen_turn_class is called.
             */
            private String open_turn_class;
        }
    }
}
