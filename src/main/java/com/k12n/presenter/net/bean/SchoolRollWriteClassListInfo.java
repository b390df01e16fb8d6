/*
 * Only empty nested types: a data class holding a class-list class, with no fields or methods in
 * either.
 */
package com.k12n.presenter.net.bean;

public class SchoolRollWriteClassListInfo {

    public static class DataBean {

        public static class ClassListBean {
        }
    }
}
