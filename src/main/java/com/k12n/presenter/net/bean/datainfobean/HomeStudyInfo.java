/*
 * Groups two lists for a home screen, lunbo entries and study_daohang entries, each a static
 * nested class of strings with plain accessors. The layout mirrors HomeSoundsInfo except that the
 * second list's entries carry an extra zmn_type field. The classes are not shared, so keeping the
 * two files alike means editing both.
 */
package com.k12n.presenter.net.bean.datainfobean;

import java.util.List;

public class HomeStudyInfo {

    /**
     * Lists are kept by reference and are null until set.
     */
    private List<LunboBean> lunbo;
    private List<StudyDaohangBean> study_daohang;

    public List<LunboBean> getLunbo() {
        return lunbo;
    }

    public void setLunbo(List<LunboBean> lunbo) {
        this.lunbo = lunbo;
    }

    public List<StudyDaohangBean> getStudy_daohang() {
        return study_daohang;
    }

    public void setStudy_daohang(List<StudyDaohangBean> study_daohang) {
        this.study_daohang = study_daohang;
    }

    /**
     * Repeats the shape of HomeSoundsInfo.LunboBean under its own type.
     */
    public static class LunboBean {

        private String zra_name;
        private String zra_img;
        private String zra_url;
        private String zra_type;

        public String getZra_name() {
            return zra_name;
        }

        public void setZra_name(String zra_name) {
            this.zra_name = zra_name;
        }

        public String getZra_img() {
            return zra_img;
        }

        public void setZra_img(String zra_img) {
            this.zra_img = zra_img;
        }

        public String getZra_url() {
            return zra_url;
        }

        public void setZra_url(String zra_url) {
            this.zra_url = zra_url;
        }

        public String getZra_type() {
            return zra_type;
        }

        public void setZra_type(String zra_type) {
            this.zra_type = zra_type;
        }

    }

    /**
     * Static nested entry of the study_daohang list, with four string fields and no checks.
     */
    public static class StudyDaohangBean {

        private String zmn_name;
        private String zmn_img;
        /**
         * This field does not exist in the sound version; it is text and is not checked against
         * zmn_value here.
         */
        private String zmn_type;
        private String zmn_value;

        public String getZmn_name() {
            return zmn_name;
        }

        public void setZmn_name(String zmn_name) {
            this.zmn_name = zmn_name;
        }

        public String getZmn_img() {
            return zmn_img;
        }

        public void setZmn_img(String zmn_img) {
            this.zmn_img = zmn_img;
        }

        public String getZmn_type() {
            return zmn_type;
        }

        public void setZmn_type(String zmn_type) {
            this.zmn_type = zmn_type;
        }

        public String getZmn_value() {
            return zmn_value;
        }

        public void setZmn_value(String zmn_value) {
            this.zmn_value = zmn_value;
        }

    }
}
