/*
 * Holds one list of resource entries. Each entry is a flat record whose attributes are all
 * Strings, including values that read as counts or sizes, so any numeric use needs parsing by the
 * caller. Getters and setters read and write the fields directly, with no conversion or
 * validation. Two fields start non-null; all others start as null.
 */
package com.k12n.presenter.net;

import java.util.List;

public class NewResource {

    /**
     * Stays null until setResources_list is called, so readers must tell a missing list apart from
     * an empty one before iterating.
     */
    private List<ResourcesListBean> resources_list;

    /**
     * Returns the stored list itself, not a copy, so adding or removing through the result changes
     * this object's list.
     */
    public List<ResourcesListBean> getResources_list() {
        return resources_list;
    }

    public void setResources_list(List<ResourcesListBean> resources_list) {
        this.resources_list = resources_list;
    }

    /**
     * Static nested class, so entries can be built without an enclosing NewResource instance, for
     * example by a mapper that creates each list element on its own.
     */
    public static class ResourcesListBean {

        private String zmr_id;
        private String gc_id;
        private String member_id;
        private String member_name;
        /**
         * Held as a String, not a number, so a view count of 1200 must be parsed before it can be
         * compared with 999; as text, "1200" sorts before "999".
         */
        private String member_views;
        private String res_id;
        private String res_name;
        private String res_url;
        private String res_url_type;
        /**
         * Starts as the empty string rather than null, so a freshly created entry can have
         * getRes_img passed to string methods without a null check, unless setRes_img later stores
         * null.
         */
        private String res_img = "";
        private String when_long;
        private String gc_name;
        private String edition_name;
        /**
         * Like res_img, starts non-null, while every other String field here starts as null. A new
         * entry returns a non-null value from getTime but null from getRes_name.
         */
        private String time = "";
        private String res_type_id;
        private String res_type_name;
        /**
         * Size is kept as text, with res_suffix in a separate field; nothing here ties the two
         * together or checks their format.
         */
        private String res_size;
        private String res_suffix;

        public String getEdition_name() {
            return edition_name;
        }

        public String getGc_id() {
            return gc_id;
        }

        public String getGc_name() {
            return gc_name;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getMember_name() {
            return member_name;
        }

        public String getMember_views() {
            return member_views;
        }

        public String getRes_id() {
            return res_id;
        }

        public String getRes_img() {
            return res_img;
        }

        public String getRes_name() {
            return res_name;
        }

        public String getRes_size() {
            return res_size;
        }

        public String getRes_suffix() {
            return res_suffix;
        }

        public String getRes_type_id() {
            return res_type_id;
        }

        public String getRes_type_name() {
            return res_type_name;
        }

        public String getRes_url() {
            return res_url;
        }

        public String getRes_url_type() {
            return res_url_type;
        }

        public String getTime() {
            return time;
        }

        public String getWhen_long() {
            return when_long;
        }

        public String getZmr_id() {
            return zmr_id;
        }

        public void setEdition_name(String edition_name) {
            this.edition_name = edition_name;
        }

        public void setGc_id(String gc_id) {
            this.gc_id = gc_id;
        }

        public void setGc_name(String gc_name) {
            this.gc_name = gc_name;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public void setMember_views(String member_views) {
            this.member_views = member_views;
        }

        public void setRes_id(String res_id) {
            this.res_id = res_id;
        }

        /**
         * Accepts null, which replaces the non-null default and brings back the null case that
         * callers of getRes_img otherwise avoid.
         */
        public void setRes_img(String res_img) {
            this.res_img = res_img;
        }

        public void setRes_name(String res_name) {
            this.res_name = res_name;
        }

        public void setRes_size(String res_size) {
            this.res_size = res_size;
        }

        public void setRes_suffix(String res_suffix) {
            this.res_suffix = res_suffix;
        }

        public void setRes_type_id(String res_type_id) {
            this.res_type_id = res_type_id;
        }

        public void setRes_type_name(String res_type_name) {
            this.res_type_name = res_type_name;
        }

        public void setRes_url(String res_url) {
            this.res_url = res_url;
        }

        public void setRes_url_type(String res_url_type) {
            this.res_url_type = res_url_type;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setWhen_long(String when_long) {
            this.when_long = when_long;
        }

        public void setZmr_id(String zmr_id) {
            this.zmr_id = zmr_id;
        }
    }
}
