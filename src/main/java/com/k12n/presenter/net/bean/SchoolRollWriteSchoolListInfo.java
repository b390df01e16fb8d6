/*
 * Wraps a list of schools, each entry an id and a name as strings, with plain accessors and no
 * checks.
 */
package com.k12n.presenter.net.bean;

import java.util.List;

public class SchoolRollWriteSchoolListInfo {

    /**
     * Stored and returned by reference and null until set; nothing here rejects duplicate ids or
     * null entries.
     */
    private List<SchoolListBean> school_list;

    public List<SchoolListBean> getSchool_list() {
        return school_list;
    }

    public void setSchool_list(List<SchoolListBean> school_list) {
        this.school_list = school_list;
    }

    public static class SchoolListBean {

        private String school_id;
        private String school_name;

        public String getSchool_id() {
            return school_id;
        }

        public void setSchool_id(String school_id) {
            this.school_id = school_id;
        }

        public String getSchool_name() {
            return school_name;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

    }
}
