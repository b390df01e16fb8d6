/*
 * Mutable data holder for one category or module entry. It mixes display text, an image reference,
 * sort and link fields, and a referred person's details. A no-argument constructor plus one getter
 * and setter per field let a JSON mapper or a caller fill it field by field. Nothing is validated
 * or derived.
 */
package com.k12n.home;

/**
 * 分类特性（重复使用）
 */

public class ClassIfyBean {

    /**
     * The only numeric field. Unlike value_img, which is a string, it reads 0 when never set.
     */
    private int img;

    /**被推荐人姓名，及其名字**/
    private String member_truename;
    private String module_code;

    private String type;
    /**
     * The sort order is kept as text, so ordering by it needs parsing first. Compared as strings,
     * "10" sorts before "9".
     */
    private String value_sort;
    private String value_id;

    private String value_img;

    private String value_name;

    private String name;

    private String title;

    /**
     * Link type and link content are two separate strings; this class neither ties the content to
     * the type nor checks either one.
     */
    private String value_url_type;
    private String value_url_content;
    private String update_time;
    private String zm_id;

    /**
     * Leaves every field at its default (null for strings, 0 for img), so readers must expect
     * nulls for anything not set.
     */
    public ClassIfyBean() {

    }


    public int getImg() {
        return img;
    }

    public String getMember_truename() {
        return member_truename;
    }

    public String getModule_code() {
        return module_code;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getValue_id() {
        return value_id;
    }

    public String getValue_img() {
        return value_img;
    }

    public String getValue_name() {
        return value_name;
    }

    public String getValue_sort() {
        return value_sort;
    }

    public String getValue_url_content() {
        return value_url_content;
    }

    public String getValue_url_type() {
        return value_url_type;
    }

    public String getZm_id() {
        return zm_id;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setMember_truename(String member_truename) {
        this.member_truename = member_truename;
    }

    public void setModule_code(String module_code) {
        this.module_code = module_code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setValue_id(String value_id) {
        this.value_id = value_id;
    }

    public void setValue_img(String value_img) {
        this.value_img = value_img;
    }

    public void setValue_name(String value_name) {
        this.value_name = value_name;
    }

    public void setValue_sort(String value_sort) {
        this.value_sort = value_sort;
    }

    public void setValue_url_content(String value_url_content) {
        this.value_url_content = value_url_content;
    }

    public void setValue_url_type(String value_url_type) {
        this.value_url_type = value_url_type;
    }

    public void setZm_id(String zm_id) {
        this.zm_id = zm_id;
    }
}
