/*
 * Holds a member profile in two ways: private fields reached through getters and setters, and four
 * public fields read and written directly. A nested ZorderNewsNumBean holds four String counters,
 * and both classes override toString to print a text dump of selected fields.
 */
package com.k12n.presenter.net.bean;

public class MyInfo {


    private String member_id;
    private String username;
    private String user_avatar;
    private String mobile;
    private String message_num;
    /**
     * This is null unless setZorder_NewsNum is called, in which case toString prints
     * zorder_NewsNum=null without quotes.
     */
    private ZorderNewsNumBean zorder_NewsNum;

    /**
     * These two start as empty strings, so they read as "" rather than null until assigned.
     * service_phone and member_truename have no initialiser and start as null.
     */
    public String qiyu_staffId = "";
    public String qiyu_groupId = "";
    public String service_phone;
    public String member_truename;

    public String getMember_id() {
        return member_id;
    }

    public String getMessage_num() {
        return message_num;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getUsername() {
        return username;
    }

    public ZorderNewsNumBean getZorder_NewsNum() {
        return zorder_NewsNum;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setMessage_num(String message_num) {
        this.message_num = message_num;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setZorder_NewsNum(ZorderNewsNumBean zorder_NewsNum) {
        this.zorder_NewsNum = zorder_NewsNum;
    }

    /**
     * This prints the six private fields and none of the four public ones. A null String shows
     * inside quotes: member_id "7" with a null username gives member_id='7', username='null', so a
     * real null looks the same as the text "null".
     */
    @Override
    public String toString() {
        return "MyInfo{" +
                "member_id='" + member_id + '\'' +
                ", username='" + username + '\'' +
                ", user_avatar='" + user_avatar + '\'' +
                ", mobile='" + mobile + '\'' +
                ", zorder_NewsNum=" + zorder_NewsNum +
                ", message_num='" + message_num + '\'' +
                '}';
    }

    /**
     * This is static nested, so it exists without a MyInfo instance. Its four counters are
     * Strings, so a caller that adds or compares them must parse the text first.
     */
    public static class ZorderNewsNumBean {

        private String news;
        private String pay;
        private String send;
        private String finish;

        public String getFinish() {
            return finish;
        }

        public String getNews() {
            return news;
        }

        public String getPay() {
            return pay;
        }

        public String getSend() {
            return send;
        }

        public void setFinish(String finish) {
            this.finish = finish;
        }

        public void setNews(String news) {
            this.news = news;
        }

        public void setPay(String pay) {
            this.pay = pay;
        }

        public void setSend(String send) {
            this.send = send;
        }

        /**
         * MyInfo.toString reaches this through string concatenation when zorder_NewsNum is set. It
         * prints the counters in news, pay, send, finish order, using the same quoted-null form as
         * its caller.
         */
        @Override
        public String toString() {
            return "ZorderNewsNumBean{" +
                    "news='" + news + '\'' +
                    ", pay='" + pay + '\'' +
                    ", send='" + send + '\'' +
                    ", finish='" + finish + '\'' +
                    '}';
        }
    }
}
