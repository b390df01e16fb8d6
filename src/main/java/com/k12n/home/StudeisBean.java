/*
 * Carries a titled list of image entries for StudiesActivity, which puts the title in its toolbar
 * and hands the list to ImgAdapter. Each ListBean entry holds only Strings: an image, a link type
 * and content, a name, plus code, id, sort and update time values.
 */
package com.k12n.home;

import java.util.List;

public class StudeisBean {
    private String title;
    /**
     * Null until set; StudiesActivity indexes into it by adapter position when a row is tapped.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class ListBean {
        private String module_code;
        /**
         * Passed with value_name to ServiceDescriptionH5Activity, but only when value_url_type is
         * "1".
         */
        private String value_url_content;
        /**
         * Loaded onto each row's card by ImgAdapter.
         */
        private String value_img;
        private String value_id;
        /**
         * Compared to "1" as text by StudiesActivity, so values such as "01" or " 1" open nothing.
         */
        private String value_url_type;
        private String value_sort;
        private String value_name;
        private String update_time;

        public String getModule_code() {
            return module_code;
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

        public void setModule_code(String module_code) {
            this.module_code = module_code;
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
    }
}
