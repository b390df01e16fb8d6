/*
 * Flat holder for one advertisement or launch-page record. All fourteen fields are Strings read
 * and written directly, with no parsing, defaults or validation, so every field is null until its
 * setter runs.
 */
package com.k12n.presenter.net.bean;

public class AdvertisementInfo {

    /**
     * Flag values such as is_skip, app_status, app_launchpage_type and jump_type are Strings, not
     * booleans or enums. Callers must compare text, and calling equals on a field that was never
     * set throws a NullPointerException.
     */
    private String is_skip;
    private String id;
    private String title;
    private String adv_url;
    private String adv_pic;
    private String content;
    private String app_launchpage_type;
    /**
     * begin_time, end_time, down_time and update_time are raw text. Any time-window check must
     * first convert them, and no format is enforced here.
     */
    private String begin_time;
    private String end_time;
    private String app_status;
    private String jump_type;
    private String app_launchpage_img;
    private String down_time;
    private String update_time;

    public String getAdv_pic() {
        return adv_pic;
    }

    public String getAdv_url() {
        return adv_url;
    }

    public String getApp_launchpage_img() {
        return app_launchpage_img;
    }

    public String getApp_launchpage_type() {
        return app_launchpage_type;
    }

    public String getApp_status() {
        return app_status;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public String getContent() {
        return content;
    }

    public String getDown_time() {
        return down_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getId() {
        return id;
    }

    public String getIs_skip() {
        return is_skip;
    }

    public String getJump_type() {
        return jump_type;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setAdv_pic(String adv_pic) {
        this.adv_pic = adv_pic;
    }

    public void setAdv_url(String adv_url) {
        this.adv_url = adv_url;
    }

    public void setApp_launchpage_img(String app_launchpage_img) {
        this.app_launchpage_img = app_launchpage_img;
    }

    public void setApp_launchpage_type(String app_launchpage_type) {
        this.app_launchpage_type = app_launchpage_type;
    }

    public void setApp_status(String app_status) {
        this.app_status = app_status;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDown_time(String down_time) {
        this.down_time = down_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_skip(String is_skip) {
        this.is_skip = is_skip;
    }

    public void setJump_type(String jump_type) {
        this.jump_type = jump_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
