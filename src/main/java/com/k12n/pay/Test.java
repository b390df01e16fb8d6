/*
 * Holds a nested tree of plain values with no behaviour of its own: a top-level int code and a
 * DataBean, which groups one FenleiBean with two lists, one of LunboBean and one of NavigationBean
 * entries. Each class only stores what its setters receive and hands it back from its getters, so
 * whoever fills the tree decides its content. A name-based mapper such as the default Gson in
 * Convert matches JSON keys to field names exactly as written. Nothing is validated or defaulted
 * beyond Java's own defaults: absent parts stay null and code stays 0, so readers must null-check
 * each level before descending.
 */
package com.k12n.pay;

import java.util.List;

public class Test {
    /**
     * Stays 0 until setCode runs. If the tree is filled by Gson and the key is missing, the field
     * keeps 0, so a missing code cannot be told apart from an explicit 0.
     */
    private int code;
    /**
     * Null until setData is called. getData hands back the very object that was stored, so changes
     * made through it are seen by every other holder of this Test.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Overwrites the code with no range check; negative or unexpected values are kept as given.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups three sections that are set independently. Any one of them may be null while the
     * others are filled, so each needs its own null check.
     */
    public static class DataBean {
        /**
         * A single object rather than a list, so only one FenleiBean can be held at a time.
         */
        private FenleiBean fenlei;
        /**
         * Stored by reference with no copy: if a caller later adds to or clears the list it passed
         * in, getLunbo shows that change. An empty list and a null field are different states, and
         * code that iterates must handle both.
         */
        private List<LunboBean> lunbo;
        /**
         * Same rules as lunbo: same reference as given, and it may be null, empty or hold null
         * elements.
         */
        private List<NavigationBean> navigation;

        public FenleiBean getFenlei() {
            return fenlei;
        }

        public List<LunboBean> getLunbo() {
            return lunbo;
        }

        public List<NavigationBean> getNavigation() {
            return navigation;
        }

        /**
         * Replaces the whole FenleiBean reference; fields of the old object are not merged into
         * the new one.
         */
        public void setFenlei(FenleiBean fenlei) {
            this.fenlei = fenlei;
        }

        /**
         * Keeps the caller's list itself, so later edits to that list show through getLunbo.
         */
        public void setLunbo(List<LunboBean> lunbo) {
            this.lunbo = lunbo;
        }

        public void setNavigation(List<NavigationBean> navigation) {
            this.navigation = navigation;
        }

        /**
         * Six String fields and nothing else. Values that look numeric, such as zmn_sort, are
         * still text, so sorting entries by a String comparison is lexicographic: "10" sorts
         * before "9". Parse to a number first if numeric order is wanted.
         */
        public static class NavigationBean {
            /**
             * Field names must match incoming keys exactly, including underscores, when the bean
             * is filled by name. With Gson's default settings, renaming a field without an
             * annotation makes it stay null after parsing, with no error raised.
             */
            private String zmn_id;
            private String zmn_img;
            private String zmn_name;
            private String zmn_sort;
            private String zmn_type;
            private String zmn_value;

            public String getZmn_id() {
                return zmn_id;
            }

            public String getZmn_img() {
                return zmn_img;
            }

            public String getZmn_name() {
                return zmn_name;
            }

            /**
             * Returns the raw text as stored; no trimming or numeric conversion happens here.
             */
            public String getZmn_sort() {
                return zmn_sort;
            }

            public String getZmn_type() {
                return zmn_type;
            }

            public String getZmn_value() {
                return zmn_value;
            }

            public void setZmn_id(String zmn_id) {
                this.zmn_id = zmn_id;
            }

            public void setZmn_img(String zmn_img) {
                this.zmn_img = zmn_img;
            }

            public void setZmn_name(String zmn_name) {
                this.zmn_name = zmn_name;
            }

            public void setZmn_sort(String zmn_sort) {
                this.zmn_sort = zmn_sort;
            }

            public void setZmn_type(String zmn_type) {
                this.zmn_type = zmn_type;
            }

            public void setZmn_value(String zmn_value) {
                this.zmn_value = zmn_value;
            }
        }

        /**
         * Has the same eight String fields as ContentBean, ContentBeanX and ContentBeanXX, but is
         * a separate class. An instance cannot be passed where one of those is expected, so moving
         * data between them means copying field by field.
         */
        public static class LunboBean {
            private String module_code;
            /**
             * Kept as raw text; nothing here parses it or checks its format, so comparing two
             * values is a plain String comparison.
             */
            private String update_time;
            private String value_id;
            private String value_img;
            private String value_name;
            /**
             * Text, so ordering by it with String comparison is lexicographic rather than numeric.
             */
            private String value_sort;
            private String value_url_content;
            /**
             * Stored exactly as received; nothing in this class relates it to value_url_content or
             * checks that the two agree.
             */
            private String value_url_type;

            public String getModule_code() {
                return module_code;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public String getValue_id() {
                return value_id;
            }

            public String getValue_img() {
                return value_img;
            }

            public String getValue_name() {
                return value_name;
            }

            public String getValue_sort() {
                return value_sort;
            }

            public String getValue_url_content() {
                return value_url_content;
            }

            public String getValue_url_type() {
                return value_url_type;
            }

            public void setModule_code(String module_code) {
                this.module_code = module_code;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public void setValue_id(String value_id) {
                this.value_id = value_id;
            }

            public void setValue_img(String value_img) {
                this.value_img = value_img;
            }

            public void setValue_name(String value_name) {
                this.value_name = value_name;
            }

            public void setValue_sort(String value_sort) {
                this.value_sort = value_sort;
            }

            public void setValue_url_content(String value_url_content) {
                this.value_url_content = value_url_content;
            }

            public void setValue_url_type(String value_url_type) {
                this.value_url_type = value_url_type;
            }
        }

        /**
         * Holds three sub-sections. Each has a title and one content object; SgroupBean also has a
         * StudentBean.
         */
        public static class FenleiBean {
            /**
             * Each of the three sub-section fields may be null on its own; setting one leaves the
             * others unchanged.
             */
            private CollectBean collect;
            private ReadBean read;
            private SgroupBean sgroup;

            public CollectBean getCollect() {
                return collect;
            }

            public ReadBean getRead() {
                return read;
            }

            public SgroupBean getSgroup() {
                return sgroup;
            }

            /**
             * Replaces the reference outright, so a previously set CollectBean is dropped, not
             * merged.
             */
            public void setCollect(CollectBean collect) {
                this.collect = collect;
            }

            public void setRead(ReadBean read) {
                this.read = read;
            }

            public void setSgroup(SgroupBean sgroup) {
                this.sgroup = sgroup;
            }

            /**
             * A title plus a single ContentBeanXX rather than a list, so this section can carry
             * only one content entry.
             */
            public static class CollectBean {
                /**
                 * Independent of title: either may be null while the other is set.
                 */
                private ContentBeanXX content;
                private String title;

                public ContentBeanXX getContent() {
                    return content;
                }

                public String getTitle() {
                    return title;
                }

                public void setContent(ContentBeanXX content) {
                    this.content = content;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                /**
                 * Same eight fields as ContentBeanX, ContentBean and LunboBean, but its own class.
                 * Adding a field here does not add it to the others, and values must be copied by
                 * hand to move between them.
                 */
                public static class ContentBeanXX {
                    private String module_code;
                    private String update_time;
                    private String value_id;
                    private String value_img;
                    private String value_name;
                    private String value_sort;
                    private String value_url_content;
                    private String value_url_type;

                    public String getModule_code() {
                        return module_code;
                    }

                    /**
                     * Returns the stored text unchanged; any date handling is left to the caller.
                     */
                    public String getUpdate_time() {
                        return update_time;
                    }

                    public String getValue_id() {
                        return value_id;
                    }

                    public String getValue_img() {
                        return value_img;
                    }

                    public String getValue_name() {
                        return value_name;
                    }

                    public String getValue_sort() {
                        return value_sort;
                    }

                    public String getValue_url_content() {
                        return value_url_content;
                    }

                    public String getValue_url_type() {
                        return value_url_type;
                    }

                    public void setModule_code(String module_code) {
                        this.module_code = module_code;
                    }

                    public void setUpdate_time(String update_time) {
                        this.update_time = update_time;
                    }

                    public void setValue_id(String value_id) {
                        this.value_id = value_id;
                    }

                    public void setValue_img(String value_img) {
                        this.value_img = value_img;
                    }

                    public void setValue_name(String value_name) {
                        this.value_name = value_name;
                    }

                    public void setValue_sort(String value_sort) {
                        this.value_sort = value_sort;
                    }

                    public void setValue_url_content(String value_url_content) {
                        this.value_url_content = value_url_content;
                    }

                    public void setValue_url_type(String value_url_type) {
                        this.value_url_type = value_url_type;
                    }
                }
            }

            /**
             * Same shape as CollectBean, a title plus one content object, but it holds a
             * ContentBeanX, so the two section classes are not assignable to each other.
             */
            public static class ReadBean {
                private ContentBeanX content;
                private String title;

                public ContentBeanX getContent() {
                    return content;
                }

                public String getTitle() {
                    return title;
                }

                public void setContent(ContentBeanX content) {
                    this.content = content;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                /**
                 * Field-for-field the same as ContentBeanXX and ContentBean, kept as a distinct
                 * nested type.
                 */
                public static class ContentBeanX {
                    private String module_code;
                    private String update_time;
                    private String value_id;
                    private String value_img;
                    private String value_name;
                    private String value_sort;
                    private String value_url_content;
                    private String value_url_type;

                    public String getModule_code() {
                        return module_code;
                    }

                    public String getUpdate_time() {
                        return update_time;
                    }

                    public String getValue_id() {
                        return value_id;
                    }

                    public String getValue_img() {
                        return value_img;
                    }

                    public String getValue_name() {
                        return value_name;
                    }

                    public String getValue_sort() {
                        return value_sort;
                    }

                    public String getValue_url_content() {
                        return value_url_content;
                    }

                    public String getValue_url_type() {
                        return value_url_type;
                    }

                    public void setModule_code(String module_code) {
                        this.module_code = module_code;
                    }

                    public void setUpdate_time(String update_time) {
                        this.update_time = update_time;
                    }

                    public void setValue_id(String value_id) {
                        this.value_id = value_id;
                    }

                    public void setValue_img(String value_img) {
                        this.value_img = value_img;
                    }

                    public void setValue_name(String value_name) {
                        this.value_name = value_name;
                    }

                    public void setValue_sort(String value_sort) {
                        this.value_sort = value_sort;
                    }

                    public void setValue_url_content(String value_url_content) {
                        this.value_url_content = value_url_content;
                    }

                    public void setValue_url_type(String value_url_type) {
                        this.value_url_type = value_url_type;
                    }
                }
            }

            /**
             * Unlike the other two sections, it also holds one StudentBean. content and student
             * are set separately, so either can be present without the other.
             */
            public static class SgroupBean {
                private ContentBean content;
                /**
                 * A single StudentBean, not a list, so only one student entry fits per section.
                 */
                private StudentBean student;
                private String title;

                public ContentBean getContent() {
                    return content;
                }

                public StudentBean getStudent() {
                    return student;
                }

                public String getTitle() {
                    return title;
                }

                public void setContent(ContentBean content) {
                    this.content = content;
                }

                public void setStudent(StudentBean student) {
                    this.student = student;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                /**
                 * Two String fields. zm_id is text even when it holds digits, so compare it with
                 * equals, not ==, and treat leading zeros as significant.
                 */
                public static class StudentBean {
                    private String member_truename;
                    private String zm_id;

                    public String getMember_truename() {
                        return member_truename;
                    }

                    public String getZm_id() {
                        return zm_id;
                    }

                    public void setMember_truename(String member_truename) {
                        this.member_truename = member_truename;
                    }

                    /**
                     * Stores the id as given; an empty string and null are kept as distinct
                     * values.
                     */
                    public void setZm_id(String zm_id) {
                        this.zm_id = zm_id;
                    }
                }

                /**
                 * Third copy of the eight-field content shape used by ContentBeanXX, ContentBeanX
                 * and LunboBean. Code handling one of these must be written separately for each
                 * type, or copy the fields over.
                 */
                public static class ContentBean {
                    private String module_code;
                    private String update_time;
                    private String value_id;
                    private String value_img;
                    private String value_name;
                    private String value_sort;
                    private String value_url_content;
                    private String value_url_type;

                    public String getModule_code() {
                        return module_code;
                    }

                    public String getUpdate_time() {
                        return update_time;
                    }

                    public String getValue_id() {
                        return value_id;
                    }

                    public String getValue_img() {
                        return value_img;
                    }

                    public String getValue_name() {
                        return value_name;
                    }

                    public String getValue_sort() {
                        return value_sort;
                    }

                    public String getValue_url_content() {
                        return value_url_content;
                    }

                    public String getValue_url_type() {
                        return value_url_type;
                    }

                    public void setModule_code(String module_code) {
                        this.module_code = module_code;
                    }

                    /**
                     * Stored as plain text with no parsing, so an unparseable value is accepted
                     * here and only fails where someone interprets it.
                     */
                    public void setUpdate_time(String update_time) {
                        this.update_time = update_time;
                    }

                    public void setValue_id(String value_id) {
                        this.value_id = value_id;
                    }

                    public void setValue_img(String value_img) {
                        this.value_img = value_img;
                    }

                    public void setValue_name(String value_name) {
                        this.value_name = value_name;
                    }

                    public void setValue_sort(String value_sort) {
                        this.value_sort = value_sort;
                    }

                    public void setValue_url_content(String value_url_content) {
                        this.value_url_content = value_url_content;
                    }

                    /**
                     * Like every setter in this tree, it only assigns the field; there is no
                     * validation, notification or side effect.
                     */
                    public void setValue_url_type(String value_url_type) {
                        this.value_url_type = value_url_type;
                    }
                }
            }
        }
    }
}
