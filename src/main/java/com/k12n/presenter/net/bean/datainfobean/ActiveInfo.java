/*
 * Holds member_id, question and token strings plus a list of StudentListBean entries, each with a
 * name, an id and a selection flag. Only the selection flag is a boolean, defaulting to false, so
 * every entry starts unselected until setCheckImageView(true) is called on it.
 */
package com.k12n.presenter.net.bean.datainfobean;

import java.util.List;

public class ActiveInfo {

    private String member_id;
    private String question;
    private String token;
    private List<StudentListBean> studentList;

    public String getMember_id() {
        return member_id;
    }

    public String getQuestion() {
        return question;
    }

    public String getToken() {
        return token;
    }

    /**
     * Returns the stored list itself, so toggling an entry's flag through it changes this object's
     * data.
     */
    public List<StudentListBean> getStudentList() {
        return studentList;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setStudentList(List<StudentListBean> studentList) {
        this.studentList = studentList;
    }

    public static class StudentListBean {

        private String member_truename;//姓名
        private String zm_id;//id
        /**
         * Each entry keeps its own flag, so several entries can be selected at once.
         */
        private boolean checkImageView;//是否选中

        public boolean isCheckImageView() {
            return checkImageView;
        }

        public void setCheckImageView(boolean checkImageView) {
            this.checkImageView = checkImageView;
        }

        public String getMember_truename() {
            return member_truename;
        }

        public String getZm_id() {
            return zm_id;
        }

        public void setMember_truename(String member_truename) {
            this.member_truename = member_truename;
        }

        public void setZm_id(String zm_id) {
            this.zm_id = zm_id;
        }
    }
}
