/*
 * Holds one message as a title, contents and time strings plus an int member_id, with plain
 * accessors; the strings start null, and member_id starts at 0.
 */
package com.k12n.presenter.net.bean;

public class MessageNotificationInfo {

    private String news_title;
    private String news_contens;
    private String time;
    /**
     * An int, so it can never be null; a value of 0 looks the same as a never-set field.
     */
    private int member_id;

    public int getMember_id() {
        return member_id;
    }

    public String getNews_contens() {
        return news_contens;
    }

    public String getNews_title() {
        return news_title;
    }

    public String getTime() {
        return time;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public void setNews_contens(String news_contens) {
        this.news_contens = news_contens;
    }

    public void setNews_title(String news_title) {
        this.news_title = news_title;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
