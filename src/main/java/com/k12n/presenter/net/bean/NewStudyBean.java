/*
 * Holds a three-level tree: a list of ListBean entries, each with an item_list of ItemListBean
 * entries, each of which has a bookAreaList of BookAreaListBean entries. All of it is plain data
 * with getters and setters. ListBean also carries two extra lists, one of TextBannerBean.DataBean
 * and one of strings, whose accessor names drop the field's m prefix. Several fields are public
 * with no accessors and are used directly. Nothing here validates values or links the levels, and
 * each list is null until set.
 */
package com.k12n.presenter.net.bean;

import java.util.List;

public class NewStudyBean {


    /**
     * The top of the tree. It is null until setList is called, so callers must check before
     * iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * A public int with no accessor. It reads 0 when never assigned.
         */
        public int id;
        private List<ItemListBean> item_list;
        private String zmn_id;
        private String zmn_name;
        private String zmn_img;
        private String zmn_type;
        private String zmn_value;
        /**
         * zmn_sort is a String, so sorting entries by it compares text: "10" sorts before "9"
         * unless each value is parsed to a number first.
         */
        private String zmn_sort;

        /**
         * These two lists sit beside item_list but have their own accessors. Both getters return
         * the stored references, not copies.
         */
        private List<TextBannerBean.DataBean> mDataBeanList;
        private List<String> mStringList;

        /**
         * Through this getter and setter, JavaBeans naming derives the property name from the
         * methods, so it is dataBeanList rather than mDataBeanList. The same holds for stringList
         * below.
         */
        public List<TextBannerBean.DataBean> getDataBeanList() {
            return mDataBeanList;
        }

        public void setDataBeanList(List<TextBannerBean.DataBean> dataBeanList) {
            this.mDataBeanList = dataBeanList;
        }

        public List<ItemListBean> getItem_list() {
            return item_list;
        }

        public void setItem_list(List<ItemListBean> item_list) {
            this.item_list = item_list;
        }

        public List<String> getStringList() {
            return mStringList;
        }

        public void setStringList(List<String> stringList) {
            this.mStringList = stringList;
        }

        public String getZmn_id() {
            return zmn_id;
        }

        public void setZmn_id(String zmn_id) {
            this.zmn_id = zmn_id;
        }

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

        public String getZmn_sort() {
            return zmn_sort;
        }

        public void setZmn_sort(String zmn_sort) {
            this.zmn_sort = zmn_sort;
        }

        /**
         * One item inside a ListBean. It mixes private fields that have accessors with public
         * fields that have none, so callers use both styles of access.
         */
        public static class ItemListBean {

            private String goodCode;
            /**
             * createDate, hits, title and isFree are public with no getters or setters. hits is an
             * int and reads 0 when unset.
             */
            public String createDate;
            private String id;

            private String isbn;
            private String name;
            private String grade;
            private String segment;
            private String subject;
            private String version;
            private String showType;
            /**
             * sort is an int here, unlike zmn_sort on ListBean, so numeric ordering works without
             * parsing.
             */
            private int sort;
            public int hits;
            /**
             * totalpage, answerCount and answermode are ints that default to 0, so 0 also stands
             * for "never set".
             */
            private int totalpage;
            private int answerCount;
            private int answermode;
            private String image;

            public String title;
            public String isFree;

            /**
             * isEnable is a String while isRelease is an int, so checks on the two take different
             * forms: a text comparison for one, an integer comparison for the other.
             */
            private String isEnable;
            private int isRelease;
            /**
             * The innermost list. It is null until setBookAreaList is called.
             */
            private List<BookAreaListBean> bookAreaList;

            public String getGoodCode() {
                return goodCode;
            }

            public void setGoodCode(String goodCode) {
                this.goodCode = goodCode;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIsbn() {
                return isbn;
            }

            public void setIsbn(String isbn) {
                this.isbn = isbn;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getGrade() {
                return grade;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public String getSegment() {
                return segment;
            }

            public void setSegment(String segment) {
                this.segment = segment;
            }

            public String getSubject() {
                return subject;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public int getIsRelease() {
                return isRelease;
            }

            public void setIsRelease(int isRelease) {
                this.isRelease = isRelease;
            }

            public String getIsEnable() {
                return isEnable;
            }

            public void setIsEnable(String isEnable) {
                this.isEnable = isEnable;
            }

            public String getShowType() {
                return showType;
            }

            public void setShowType(String showType) {
                this.showType = showType;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }


            public List<BookAreaListBean> getBookAreaList() {
                return bookAreaList;
            }

            public void setBookAreaList(List<BookAreaListBean> bookAreaList) {
                this.bookAreaList = bookAreaList;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public int getAnswerCount() {
                return answerCount;
            }

            public void setAnswerCount(int answerCount) {
                this.answerCount = answerCount;
            }

            public int getTotalpage() {
                return totalpage;
            }

            public void setTotalpage(int totalpage) {
                this.totalpage = totalpage;
            }

            public int getAnswermode() {
                return answermode;
            }

            public void setAnswermode(int answermode) {
                this.answermode = answermode;
            }

            /**
             * One area entry for an item. It carries its own id and isbn, which the class never
             * checks against the enclosing item's id and isbn.
             */
            public static class BookAreaListBean {

                private String area_name;
                private String province_name;
                private String city_name;
                private String id;
                private String isbn;
                private String areaCode;
                /**
                 * bookid is separate from id. The class stores both strings without relating them.
                 */
                private String bookid;

                public String getArea_name() {
                    return area_name;
                }

                public void setArea_name(String area_name) {
                    this.area_name = area_name;
                }

                public String getProvince_name() {
                    return province_name;
                }

                public void setProvince_name(String province_name) {
                    this.province_name = province_name;
                }

                public String getCity_name() {
                    return city_name;
                }

                public void setCity_name(String city_name) {
                    this.city_name = city_name;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getIsbn() {
                    return isbn;
                }

                public void setIsbn(String isbn) {
                    this.isbn = isbn;
                }

                public String getAreaCode() {
                    return areaCode;
                }

                public void setAreaCode(String areaCode) {
                    this.areaCode = areaCode;
                }

                public String getBookid() {
                    return bookid;
                }

                /**
                 * Stores the value unchanged; null or an empty string are both accepted.
                 */
                public void setBookid(String bookid) {
                    this.bookid = bookid;
                }
            }
        }
    }
}
