/*
 * Holds one category entry, made of stc_id and stc_name, together with a list of child
 * ClassListBean records. All values are text and are stored without checks or copies.
 */
package com.k12n.presenter.net.bean.datainfobean;

import java.util.List;

public class LocalStoreClassficationInfo {

    private String stc_id;
    private String stc_name;
    /**
     * This stays null until setClass_list runs. getClass_list returns this same list, so changes
     * made through it alter this object.
     */
    private List<ClassListBean> class_list;

    public List<ClassListBean> getClass_list() {
        return class_list;
    }

    public String getStc_id() {
        return stc_id;
    }

    public String getStc_name() {
        return stc_name;
    }

    public void setClass_list(List<ClassListBean> class_list) {
        this.class_list = class_list;
    }

    public void setStc_id(String stc_id) {
        this.stc_id = stc_id;
    }

    public void setStc_name(String stc_name) {
        this.stc_name = stc_name;
    }

    /**
     * Both this record and the outer class have stc_id and stc_name. Nothing links them, so a
     * child's stc_parent_id is never checked against the outer stc_id.
     */
    public static class ClassListBean {

        private String stc_id;
        private String store_id;
        private String stc_name;
        private String stc_parent_id;
        /**
         * stc_sort is text, so sorting by it as a String puts "10" before "9". Parse it before
         * ordering numerically.
         */
        private String stc_sort;
        private String stc_state;

        public String getStc_id() {
            return stc_id;
        }

        public String getStc_name() {
            return stc_name;
        }

        public String getStc_parent_id() {
            return stc_parent_id;
        }

        public String getStc_sort() {
            return stc_sort;
        }

        public String getStc_state() {
            return stc_state;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStc_id(String stc_id) {
            this.stc_id = stc_id;
        }

        public void setStc_name(String stc_name) {
            this.stc_name = stc_name;
        }

        public void setStc_parent_id(String stc_parent_id) {
            this.stc_parent_id = stc_parent_id;
        }

        public void setStc_sort(String stc_sort) {
            this.stc_sort = stc_sort;
        }

        public void setStc_state(String stc_state) {
            this.stc_state = stc_state;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }
    }
}
