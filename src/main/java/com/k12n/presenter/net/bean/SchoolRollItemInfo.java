/*
 * Holds one student's school-roll record as plain string fields, with no logic beyond storing and
 * returning them. It implements Serializable, so a whole instance can be written to a Java object
 * stream; every String field serializes along with it. Each private field has one getter and one
 * setter, while the public fields have no accessors and are read and assigned directly. Nothing is
 * validated, trimmed or converted, so any field is null until something sets it.
 */
package com.k12n.presenter.net.bean;

import java.io.Serializable;

public class SchoolRollItemInfo implements Serializable{
    /**
     * The two id-card fields are public with no getter or setter, so callers read and assign them
     * directly, and they start as null.
     */
    public String id_card_front;
    public String id_card_back;
    private String program_date;
    private String program_url;//规划
    private String member_truename;
    private String member_sex;
    private String member_areainfo;
    private String member_start;
    private String member_school_name;
    private String member_class_name;
    private String member_grade_name;
    private String member_student_type;
    private String member_state;
    private String  member_state_msg;//审核意见
    private String zm_id;//组明id
    private String m_id;
    private String member_id;//会员id
    private String audit_type;
    private String parent_name;
    private String parent_type;
    private String parent_phone;
    private String student_avatar;
    /**
     * Kept as text, so callers must compare strings, e.g. "1".equals(getIs_default()), which also
     * stays false rather than throwing when the value is null.
     */
    private String is_default ; //是否默认学生 "0" "1"
    /**
     * student_limit is also a string; any numeric use needs parsing first, which fails on null or
     * non-digit text.
     */
    private String student_limit;

    /**
     * student_avata is a separate public field from the private student_avatar; setStudent_avatar
     * writes only the private one, so the two can hold different values.
     */
    public String student_avata;

    public String getAudit_type() {
        return audit_type;
    }

    public String getIs_default() {
        return is_default;
    }

    public String getStudent_limit() {
        return student_limit;
    }

    public String getStudent_avatar() {
        return student_avatar;
    }

    public String getParent_phone() {
        return parent_phone;
    }

    public String getParent_type() {
        return parent_type;
    }

    public String getParent_name() {
        return parent_name;
    }

    public String getMember_id() {
        return member_id;
    }

    /*审核中与规划成功二选一， 0没规划,1规划成功，2审核中；
            审核成功与审核失败二选一， 0审核中, 1审核成功, 2审核失败 3人工审核*/
    public String check_type;

    /*未审核时有*/
    /*类型，1  OCR与KS里没有学生，2  OCR与KS中能查到学生，但是生日性别不一致
    3  OCR与KS中能查到学生，户籍地不一致，4  高中改初中，证件号和姓名一致
    5：转学证号一致,高中也一致，不提示
            */
    public String error_type;
    //证件号为空为0；1 证件有误
    public String member_idcard_state ;
    //规划失败再次规划提示 member_idcard_state = 2时有
    public String check_reason;
    //member_class 班级
    public String member_class_id;
    //身份证
    public String member_id_card;


    public String getM_id() {
        return m_id;
    }

    public String getZm_id() {
        return zm_id;
    }

    public String getMember_areainfo() {
        return member_areainfo;
    }

    public String getMember_class_name() {
        return member_class_name;
    }

    public String getMember_grade_name() {
        return member_grade_name;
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

    public String getMember_state_msg() {
        return member_state_msg;
    }

    public String getMember_truename() {
        return member_truename;
    }

    public String getProgram_date() {
        return program_date;
    }

    public String getProgram_url() {
        return program_url;
    }

    public String getMember_student_type() {
        return member_student_type;
    }

    /**
     * Unlike DataBean.preset in SchoolRollNameGetSecondInfo, which starts as "", this field has no
     * initial value, so getPreset returns null until setPreset is called.
     */
    private String preset;

    public String getPreset() {
        return preset;
    }

    /**
     * Each setter stores the given reference as is, so null or an empty string is kept and a later
     * call simply overwrites the earlier value.
     */
    public void setAudit_type(String audit_type) {
        this.audit_type = audit_type;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public void setStudent_limit(String student_limit) {
        this.student_limit = student_limit;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }

    public void setParent_phone(String parent_phone) {
        this.parent_phone = parent_phone;
    }

    public void setParent_type(String parent_type) {
        this.parent_type = parent_type;
    }

    public void setStudent_avatar(String student_avatar) {
        this.student_avatar = student_avatar;
    }

    public void setM_id(String m_id) {
        this.m_id = m_id;
    }

    public void setZm_id(String zm_id) {
        this.zm_id = zm_id;
    }

    public void setMember_areainfo(String member_areainfo) {
        this.member_areainfo = member_areainfo;
    }

    public void setMember_class_name(String member_class_name) {
        this.member_class_name = member_class_name;
    }

    public void setMember_grade_name(String member_grade_name) {
        this.member_grade_name = member_grade_name;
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

    public void setMember_student_type(String member_student_type) {
        this.member_student_type = member_student_type;
    }

    public void setMember_state(String member_state) {
        this.member_state = member_state;
    }

    public void setMember_state_msg(String member_state_msg) {
        this.member_state_msg = member_state_msg;
    }

    public void setMember_truename(String member_truename) {
        this.member_truename = member_truename;
    }

    public void setProgram_date(String program_date) {
        this.program_date = program_date;
    }

    public void setProgram_url(String program_url) {
        this.program_url = program_url;
    }

    public void setPreset(String preset) {
        this.preset = preset;
    }

}
