/*
 * Only empty nested types: a data class holding a grade-list class, with no fields or methods in
 * either.
 */
package com.k12n.presenter.net.bean;

public class SchoolRollWriteGradeListInfo {

    public static class DataBean {

        public static class GradeListBean {
        }
    }
}
