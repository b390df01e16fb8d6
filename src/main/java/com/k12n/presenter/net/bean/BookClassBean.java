/*
 * Three-level category tree. Top entries hold an id, a name and a fenlei list. Those entries hold
 * an id, a name, a selection flag and their own fenlei list of leaf entries, and each leaf has an
 * id, a name and a selection flag. Each flag is set through setSelect, read through isSelect, and
 * kept per entry.
 */
package com.k12n.presenter.net.bean;

import java.util.List;

public class BookClassBean {

    private List<ClassListBean> class_list;

    public List<ClassListBean> getClass_list() {
        return class_list;
    }

    public void setClass_list(List<ClassListBean> class_list) {
        this.class_list = class_list;
    }

    public static class ClassListBean {

        private String gc_id;
        private String gc_name;
        /**
         * Second-level entries under this category.
         */
        private List<FenleiBeanX> fenlei;

        public String getGc_id() {
            return gc_id;
        }

        public void setGc_id(String gc_id) {
            this.gc_id = gc_id;
        }

        public String getGc_name() {
            return gc_name;
        }

        public void setGc_name(String gc_name) {
            this.gc_name = gc_name;
        }

        public List<FenleiBeanX> getFenlei() {
            return fenlei;
        }

        public void setFenlei(List<FenleiBeanX> fenlei) {
            this.fenlei = fenlei;
        }

        public static class FenleiBeanX {

            private String gc_id;
            private String gc_name;
            /**
             * Selection flag for this second-level entry; it is false until setSelect is called.
             */
            private boolean isSelect;
            private List<FenleiBean> fenlei;

            public String getGc_id() {
                return gc_id;
            }

            public void setGc_id(String gc_id) {
                this.gc_id = gc_id;
            }

            public String getGc_name() {
                return gc_name;
            }

            public void setGc_name(String gc_name) {
                this.gc_name = gc_name;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }

            public List<FenleiBean> getFenlei() {
                return fenlei;
            }

            public void setFenlei(List<FenleiBean> fenlei) {
                this.fenlei = fenlei;
            }

            /**
             * Leaf level; it carries no further list.
             */
            public static class FenleiBean {

                private String gc_id;
                private String gc_name;
                /**
                 * Also false until set, like the flag one level up.
                 */
                private boolean isSelect;

                public String getGc_id() {
                    return gc_id;
                }

                public void setGc_id(String gc_id) {
                    this.gc_id = gc_id;
                }

                public String getGc_name() {
                    return gc_name;
                }

                public void setGc_name(String gc_name) {
                    this.gc_name = gc_name;
                }

                public boolean isSelect() {
                    return isSelect;
                }

                public void setSelect(boolean isSelect) {
                    this.isSelect = isSelect;
                }

            }
        }
    }
}
