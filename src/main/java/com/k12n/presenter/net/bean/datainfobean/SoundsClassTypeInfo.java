/*
 * Holds two lists of id and name pairs, one for editions and one for grades, each entry a small
 * nested bean with String id and name. Both lists are null until set and are stored and returned
 * by reference, so caller and object share the same List. No ordering, de-duplication or pairing
 * between the two lists happens here.
 */
package com.k12n.presenter.net.bean.datainfobean;

import java.util.List;

public class SoundsClassTypeInfo {
     private List<EditionListBean> edition_list;
     private List<GradeListBean> grade_list;

    public List<EditionListBean> getEdition_list() {
        return edition_list;
    }

    public List<GradeListBean> getGrade_list() {
        return grade_list;
    }

    public void setEdition_list(List<EditionListBean> edition_list) {
        this.edition_list = edition_list;
    }

    public void setGrade_list(List<GradeListBean> grade_list) {
        this.grade_list = grade_list;
    }

    /**
     * Static nested, so entries can be built without an outer instance; ids stay Strings, so
     * numeric sorting needs parsing.
     */
    public static class EditionListBean {

        private String edition_id;
        private String edition_name;

        public String getEdition_id() {
            return edition_id;
        }

        public String getEdition_name() {
            return edition_name;
        }

        public void setEdition_id(String edition_id) {
            this.edition_id = edition_id;
        }

        public void setEdition_name(String edition_name) {
            this.edition_name = edition_name;
        }
    }

    public static class GradeListBean {

        private String grade_id;
        private String grade_name;

        public String getGrade_id() {
            return grade_id;
        }

        public String getGrade_name() {
            return grade_name;
        }

        public void setGrade_id(String grade_id) {
            this.grade_id = grade_id;
        }

        public void setGrade_name(String grade_name) {
            this.grade_name = grade_name;
        }
    }
}
