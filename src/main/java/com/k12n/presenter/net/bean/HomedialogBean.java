/*
 * Holds the settings of one popup as fifteen string fields with plain accessors. Every field
 * starts as "", so each getter returns a non-null value unless a setter stored null, and callers
 * can test emptiness without a null check. No method interprets dates, flags or status; that is
 * left to the caller.
 */
package com.k12n.presenter.net.bean;

public class HomedialogBean {

    private String interdict_id="";
    /**
     * The start and end dates are plain strings; nothing compares them or checks that start comes
     * before end, and both default to "".
     */
    private String interdict_start_date="";
    private String interdict_end_date="";
    /**
     * is_interdict and is_button are string flags, not booleans; this class does not define which
     * values mean on or off.
     */
    private String is_interdict="";
    /**
     * The popup type is kept as a free-form string, with no enum or set of allowed values checked
     * here.
     */
    private String popup_type="";
    private String interdict_title="";
    private String interdict_content="";
    private String is_button="";
    private String button_content="";
    private String interdict_image="";
    private String interdict_page="";
    /**
     * page_url is stored as given, and an unset value reads as "" rather than null, so a caller
     * that opens it must reject the empty string first.
     */
    private String page_url="";
    private String add_time="";
    private String edit_time="";
    private String status="";

    public String getAdd_time() {
        return add_time;
    }

    public String getButton_content() {
        return button_content;
    }

    public String getEdit_time() {
        return edit_time;
    }

    public String getInterdict_content() {
        return interdict_content;
    }

    public String getInterdict_end_date() {
        return interdict_end_date;
    }

    public String getInterdict_id() {
        return interdict_id;
    }

    public String getInterdict_image() {
        return interdict_image;
    }

    public String getInterdict_page() {
        return interdict_page;
    }

    public String getInterdict_start_date() {
        return interdict_start_date;
    }

    public String getInterdict_title() {
        return interdict_title;
    }

    public String getIs_button() {
        return is_button;
    }

    public String getIs_interdict() {
        return is_interdict;
    }

    public String getPage_url() {
        return page_url;
    }

    public String getPopup_type() {
        return popup_type;
    }

    public String getStatus() {
        return status;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setButton_content(String button_content) {
        this.button_content = button_content;
    }

    public void setEdit_time(String edit_time) {
        this.edit_time = edit_time;
    }

    public void setInterdict_content(String interdict_content) {
        this.interdict_content = interdict_content;
    }

    public void setInterdict_end_date(String interdict_end_date) {
        this.interdict_end_date = interdict_end_date;
    }

    public void setInterdict_id(String interdict_id) {
        this.interdict_id = interdict_id;
    }

    public void setInterdict_image(String interdict_image) {
        this.interdict_image = interdict_image;
    }

    public void setInterdict_page(String interdict_page) {
        this.interdict_page = interdict_page;
    }

    public void setInterdict_start_date(String interdict_start_date) {
        this.interdict_start_date = interdict_start_date;
    }

    public void setInterdict_title(String interdict_title) {
        this.interdict_title = interdict_title;
    }

    public void setIs_button(String is_button) {
        this.is_button = is_button;
    }

    public void setIs_interdict(String is_interdict) {
        this.is_interdict = is_interdict;
    }

    public void setPage_url(String page_url) {
        this.page_url = page_url;
    }

    public void setPopup_type(String popup_type) {
        this.popup_type = popup_type;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
