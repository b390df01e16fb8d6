/*
 * Holds a list of grades, each with an id, a name, a selection flag and its list of classes; each
 * class carries its own grade id, class id and name, and all the classes only store and return
 * values.
 */
package com.k12n.presenter.net.bean;

import java.util.List;

public class SchoolRollWriteGradeAndClassListInfo {

    private List<GradeListBean> grade_list;

    public List<GradeListBean> getGrade_list() {
        return grade_list;
    }

    public void setGrade_list(List<GradeListBean> grade_list) {
        this.grade_list = grade_list;
    }

    public static class GradeListBean {
        /**
         * Explicitly starts false; its accessors are isChecked and setChecked, so as a bean
         * property it is named checked, not isChecked.
         */
        private boolean isChecked = false;
        private String grade_name;
        /**
         * Null until set; the getter hands back this same list, not a copy.
         */
        private List<ClassDataBean> class_data;
        private String grade_id;


        public String getGrade_name() {
            return grade_name;
        }

        public List<ClassDataBean> getClass_data() {
            return class_data;
        }

        public String getGrade_id() {
            return grade_id;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setGrade_name(String grade_name) {
            this.grade_name = grade_name;
        }

        public void setClass_data(List<ClassDataBean> class_data) {
            this.class_data = class_data;
        }

        public void setGrade_id(String grade_id) {
            this.grade_id = grade_id;
        }

        public static class ClassDataBean {

            /**
             * Stored separately from the enclosing GradeListBean's grade_id; nothing here checks
             * that the two match.
             */
            private String grade_id;
            private String class_id;
            private String class_name;

            public String getGrade_id() {
                return grade_id;
            }

            public String getClass_id() {
                return class_id;
            }

            public String getClass_name() {
                return class_name;
            }

            public void setGrade_id(String grade_id) {
                this.grade_id = grade_id;
            }

            public void setClass_id(String class_id) {
                this.class_id = class_id;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }
        }
    }
}
