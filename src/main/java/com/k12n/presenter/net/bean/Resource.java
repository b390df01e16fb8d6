/*
 * Describes a resource record with its identity, display data, URL, category and a local download
 * state. Most fields are strings, download is an int meant to take one of the DOWNLOAD_*
 * constants, and status is a boolean. Nothing checks that download actually holds one of those
 * constants. Instances are Serializable with a fixed serialVersionUID, and toString builds a debug
 * text from most fields.
 */
package com.k12n.presenter.net.bean;

import java.io.Serializable;

/**
 * 歌曲类
 */

public class Resource implements Serializable {

    /**
     * A new instance from the no-argument constructor starts with download at 0, which equals this
     * constant, because int fields default to 0.
     */
    public static final int DOWNLOAD_NONE = 0;

    public static final int DOWNLOAD_COMPLETE = 1;

    public static final int DOWNLOAD_ING = 2;

    /**
     * The five states are the plain ints 0 to 4 and are exclusive values rather than bit flags;
     * setDownload accepts any int, so a value such as 7 is stored unchanged.
     */
    public static final int DOWNLOAD_DISABLE = 3;
    public static final int DOWNLOAD_WITH_WIFI = 4;

    /**
     * Fixed at 1, so Java serialization keeps accepting stored instances after field changes it
     * tolerates; a change that breaks compatibility needs this value changed.
     */
    private static final long serialVersionUID = 1L;
    private String res_id;
    private String res_name;
    private String res_img;
    private String res_suffix;
    private String when_long;
    private String res_size;
    private String res_content;
    private String res_url_type;
    private String res_url;
    private String res_type_id;
    private String res_type_name;
    private String gc_id;
    private String gc_name;
    private String is_disable;
    /**
     * Holds one of the DOWNLOAD_* values by convention only; both the setter and the long
     * constructor accept any int.
     */
    private int download;
    /**
     * Starts as the empty string rather than null. The long constructor does not set it, so
     * instances built there keep "" until setEdition_name runs.
     */
    private String edition_name = "";
    private String time;
    /**
     * false until set; neither constructor gives it any other default.
     */
    private boolean status;
    private String number;

    public int getDownload() {
        return download;
    }
    public void setDownload(int download) {
        this.download = download;
    }

    public String getEdition_name() {
        return edition_name;
    }

    public void setEdition_name(String edition_name) {
        this.edition_name = edition_name;
    }

    public String getGc_id() {
        return gc_id;
    }
    public void setGc_id(String gc_id) {
        this.gc_id = gc_id;
    }
    public String getGc_name() {
        return gc_name;
    }
    public void setGc_name(String gc_name) {
        this.gc_name = gc_name;
    }
    public String getIs_disable() {
        return is_disable;
    }
    public void setIs_disable(String is_disable) {
        this.is_disable = is_disable;
    }
    public String getNumber() {
        return number;
    }
    public void setNumber(String number) {
        this.number = number;
    }
    public String getRes_content() {
        return res_content;
    }
    public void setRes_content(String res_content) {
        this.res_content = res_content;
    }
    public String getRes_id() {
        return res_id;
    }
    public void setRes_id(String res_id) {
        this.res_id = res_id;
    }
    public String getRes_img() {
        return res_img;
    }
    public void setRes_img(String res_img) {
        this.res_img = res_img;
    }
    public String getRes_name() {
        return res_name;
    }
    public void setRes_name(String res_name) {
        this.res_name = res_name;
    }
    public String getRes_size() {
        return res_size;
    }
    public void setRes_size(String res_size) {
        this.res_size = res_size;
    }
    public String getRes_suffix() {
        return res_suffix;
    }
    public void setRes_suffix(String res_suffix) {
        this.res_suffix = res_suffix;
    }
    public String getRes_type_id() {
        return res_type_id;
    }
    public void setRes_type_id(String res_type_id) {
        this.res_type_id = res_type_id;
    }
    public String getRes_type_name() {
        return res_type_name;
    }
    public void setRes_type_name(String res_type_name) {
        this.res_type_name = res_type_name;
    }
    public String getRes_url() {
        return res_url;
    }
    public void setRes_url(String res_url) {
        this.res_url = res_url;
    }
    public String getRes_url_type() {
        return res_url_type;
    }
    public void setRes_url_type(String res_url_type) {
        this.res_url_type = res_url_type;
    }
    public String getTime() {
        return time;
    }
    public void setTime(String time) {
        this.time = time;
    }
    public String getWhen_long() {
        return when_long;
    }
    public void setWhen_long(String when_long) {
        this.when_long = when_long;
    }
    public boolean isStatus() {
        return status;
    }
    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Labels the text "Song" and prints when_long twice, as when_long and duration, and res_url
     * twice, as res_url and path. res_size, res_content, download and edition_name are left out,
     * so two objects that differ only in those fields print the same.
     */
    @Override
    public String toString() {
        return "Song{" +
                "res_id=" + res_id +
                ", res_name='" + res_name + '\'' +
                ", res_img=" + res_img +
                ", res_suffix='" + res_suffix + '\'' +
                ", when_long=" + when_long +
                ", res_url_type='" + res_url_type + '\'' +
                ", res_url='" + res_url + '\'' +
                ", res_type_id=" + res_type_id +
                ", duration=" + when_long +
                ", res_type_name=" + res_type_name +
                ", gc_id='" + gc_id + '\'' +
                ", gc_name=" + gc_name +
                ", is_disable='" + is_disable + '\'' +
                ", time='" + time + '\'' +
                ", path='" + res_url + '\'' +
                ", number='" + number + '\'' +
                ", status=" + status +
                '}';
    }

    /**
     * Leaves every field at its default: strings other than edition_name are null, download is 0
     * (DOWNLOAD_NONE) and status is false.
     */
    public Resource() {
    }

    /**
     * Sets every field except edition_name, which keeps its empty-string default. All parameters
     * are positional and mostly strings, so swapping two adjacent string arguments still compiles
     * but misassigns them; the last four are time, number, status and download.
     */
    public Resource(String res_id, String res_name, String res_img, String res_suffix, String when_long, String res_size, String res_content, String res_url_type, String res_url, String res_type_id, String res_type_name, String gc_id, String gc_name, String is_disable, String time, String number, boolean status , int download) {
        this.res_id = res_id;
        this.res_name = res_name;
        this.res_img = res_img;
        this.res_suffix = res_suffix;
        this.when_long = when_long;
        this.res_size = res_size;
        this.res_content = res_content;
        this.res_url_type = res_url_type;
        this.res_url = res_url;
        this.res_type_id = res_type_id;
        this.res_type_name = res_type_name;
        this.gc_id = gc_id;
        this.gc_name = gc_name;
        this.is_disable = is_disable;
        this.download = download;
        this.time = time;
        this.status = status;
        this.number = number;
    }
}
