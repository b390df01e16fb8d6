/*
 * Holds version information as four string fields plus one nested VersionInfoBean, each reached
 * through a plain getter and setter pair. VersionInfoBean repeats two outer names, version_name
 * and update_url, as separate fields, so outer and nested values are stored independently and can
 * differ. Every value is text, including ones that look like flags or codes, so comparisons must
 * be made on strings. Only the nested class overrides toString.
 */
package com.k12n.presenter.net.bean.datainfobean;

public class ATest {

    private String version_name;
    /**
     * Text, not a boolean; callers decide what counts as true by comparing strings, and a value
     * never set is null.
     */
    private String is_update;
    private String update_url;
    /**
     * Null until setVersion_info is called, so reading nested fields needs a null check on
     * getVersion_info first.
     */
    private VersionInfoBean version_info;
    private String open_zdyd_popup;

    public String getVersion_name() {
        return version_name;
    }

    public String getIs_update() {
        return is_update;
    }

    public String getUpdate_url() {
        return update_url;
    }

    public VersionInfoBean getVersion_info() {
        return version_info;
    }

    public String getOpen_zdyd_popup() {
        return open_zdyd_popup;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public void setIs_update(String is_update) {
        this.is_update = is_update;
    }

    public void setUpdate_url(String update_url) {
        this.update_url = update_url;
    }

    public void setVersion_info(VersionInfoBean version_info) {
        this.version_info = version_info;
    }

    public void setOpen_zdyd_popup(String open_zdyd_popup) {
        this.open_zdyd_popup = open_zdyd_popup;
    }

    public static class VersionInfoBean {

        private String version_id;
        /**
         * Stored as a string, so comparing two codes as text orders them character by character:
         * "10" sorts before "9" unless the caller parses both to numbers first.
         */
        private String version_code;
        private String version_name;
        private String update_content;
        private String update_time;
        private String app_type;
        private String update_url;
        private String update_type;
        private String update_image;

        public String getVersion_id() {
            return version_id;
        }

        public String getVersion_code() {
            return version_code;
        }

        public String getVersion_name() {
            return version_name;
        }

        public String getUpdate_content() {
            return update_content;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getApp_type() {
            return app_type;
        }

        public String getUpdate_url() {
            return update_url;
        }

        public String getUpdate_type() {
            return update_type;
        }

        public String getUpdate_image() {
            return update_image;
        }

        public void setVersion_id(String version_id) {
            this.version_id = version_id;
        }

        public void setVersion_code(String version_code) {
            this.version_code = version_code;
        }

        public void setVersion_name(String version_name) {
            this.version_name = version_name;
        }

        public void setUpdate_content(String update_content) {
            this.update_content = update_content;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setApp_type(String app_type) {
            this.app_type = app_type;
        }

        public void setUpdate_url(String update_url) {
            this.update_url = update_url;
        }

        public void setUpdate_type(String update_type) {
            this.update_type = update_type;
        }

        public void setUpdate_image(String update_image) {
            this.update_image = update_image;
        }

        /**
         * Builds a single-line summary by string concatenation; a null field prints as the text
         * null, for example version_id='null'.
         */
        @Override
        public String toString() {
            return "VersionInfoBean{" +
                    "version_id='" + version_id + '\'' +
                    ", version_code='" + version_code + '\'' +
                    ", version_name='" + version_name + '\'' +
                    ", update_content='" + update_content + '\'' +
                    ", update_time='" + update_time + '\'' +
                    ", app_type='" + app_type + '\'' +
                    ", update_url='" + update_url + '\'' +
                    ", update_type='" + update_type + '\'' +
                    '}';
        }
    }
}
