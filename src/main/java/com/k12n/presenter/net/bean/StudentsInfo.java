/*
 * Wraps a list of StudentInfo entries, each holding only a member id and name, as Serializable
 * data. The list is stored and returned by reference.
 */
package com.k12n.presenter.net.bean;

import java.io.Serializable;
import java.util.List;

public  class StudentsInfo implements Serializable {

    private List<StudentInfo> data;

    public List<StudentInfo> getData() {
        return data;
    }

    public void setData(List<StudentInfo> data) {
        this.data = data;
    }
    public static class StudentInfo implements Serializable{
        private String member_id;
        private String member_truename;

        /**
         * Leaves both fields null until the setters run.
         */
        public StudentInfo() {
        }

        public String getMember_id() {
            return member_id;
        }

        public String getMember_truename() {
            return member_truename;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setMember_truename(String member_truename) {
            this.member_truename = member_truename;
        }

        public StudentInfo(String member_id, String member_truename) {
            this.member_id = member_id;
            this.member_truename = member_truename;
        }
    }
    /**
     * The no-argument form leaves data null, not an empty list.
     */
    public StudentsInfo() {
    }

    /**
     * Keeps the caller's list itself, so later edits to it show here.
     */
    public StudentsInfo(List<StudentInfo> data) {
        this.data = data;
    }
}
