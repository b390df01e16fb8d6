/*
 * Holds everything the home page is built from: banner slides, navigation entries, category
 * blocks, and three further lists of the same shape as a category item. Each nested class is a
 * flat holder of string fields filled from server data. The category item can also carry nested
 * goods, package and student objects. Prices, counts, ids and flags all stay as text, so callers
 * parse them at the point of use. Lists and nested objects are null until set.
 */
package com.k12n.home;

import java.util.List;

/**
 * 首页的第一类bean 项目bean
 * 轮播图，导航栏目，全部分类（选教材，中小学教育，发现好书，优质资源，名师备课，最新发布，课件拼团上新）
 */

public class HomeOneBean {


    /**
     * Public and without accessors, it is read and written directly. It is 0 unless assigned.
     */
    public int itemType;
    /**
     * Banner slides, in the order they were set. The bean itself does not sort them by value_sort.
     */
    private List<LunboBean> lunbo;
    /**
     * HomeColUmnAdapter takes a list of this element type, so this list can be passed straight to
     * it.
     */
    private List<NavigationBean> navigation;
    /**
     * Category block items. Each may carry plain value_* fields, nested goods, package or student
     * data, or a mix of these.
     */
    private List<FenleiBean> fenlei;
    /**
     * The field name matches its getter and setter pair, so a mapper that goes by property name
     * must see the key spelled exactly this way.
     */
    private List<EducationDataBean> educationDataBean;
    /**
     * Spelled with a lowercase "b", unlike educationDataBean. Its accessors keep the same
     * spelling, so the matching data key must too.
     */
    private List<DiscoverDataBean> discoverDatabean;
    /**
     * Public with no getter or setter, unlike the other lists, so callers reach it directly as a
     * field.
     */
    public List<SolicitDataBean> solicitDataBean;

    /**是否是学生和是否显示易搭团卡**/
    public String is_haveStu;
    /**
     * A primitive, so it reads false when unset, whereas is_haveStu is a string that reads null
     * when unset.
     */
    public boolean isShowYdtk;



    /**
     * Returns the stored list itself, so changes made through the result also change this bean.
     * The result is null if the list was never set.
     */
    public List<LunboBean> getLunbo() {
        return lunbo;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setLunbo(List<LunboBean> lunbo) {
        this.lunbo = lunbo;
    }

    public List<NavigationBean> getNavigation() {
        return navigation;
    }

    public void setNavigation(List<NavigationBean> navigation) {
        this.navigation = navigation;
    }

    public List<FenleiBean> getFenlei() {
        return fenlei;
    }

    public void setFenlei(List<FenleiBean> fenlei) {
        this.fenlei = fenlei;
    }

    public List<EducationDataBean> getEducationDataBean() {
        return educationDataBean;
    }

    public void setEducationDataBean(List<EducationDataBean> educationDataBean) {
        this.educationDataBean = educationDataBean;
    }

    public List<DiscoverDataBean> getDiscoverDatabean() {
        return discoverDatabean;
    }

    public void setDiscoverDatabean(List<DiscoverDataBean> discoverDatabean) {
        this.discoverDatabean = discoverDatabean;
    }


    /**
     * One banner slide. Every field is a string, including the id, the sort order and the link
     * type. Numeric checks therefore need parsing, and equality checks need equals.
     */
    public static class LunboBean {
        /**
         * module_code : lunbo
         * value_id : 22
         * value_name : 4
         * value_sort : 3
         * value_url_content :
         * value_url_type : 0
         */

        private String module_code;
        /**
         * Kept as raw text; no format is imposed or parsed here.
         */
        private String update_time;
        private String value_id;
        private String value_img;
        private String value_name;
        private String value_sort;
        private String value_url_content;
        /**
         * Text such as "0", so compare it with "0".equals(...) rather than as a number.
         */
        private String value_url_type;

        public String getModule_code() {
            return module_code;
        }

        public void setModule_code(String module_code) {
            this.module_code = module_code;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getValue_id() {
            return value_id;
        }

        public void setValue_id(String value_id) {
            this.value_id = value_id;
        }

        public String getValue_img() {
            return value_img;
        }

        public void setValue_img(String value_img) {
            this.value_img = value_img;
        }

        public String getValue_name() {
            return value_name;
        }

        public void setValue_name(String value_name) {
            this.value_name = value_name;
        }

        public String getValue_sort() {
            return value_sort;
        }

        public void setValue_sort(String value_sort) {
            this.value_sort = value_sort;
        }

        public String getValue_url_content() {
            return value_url_content;
        }

        public void setValue_url_content(String value_url_content) {
            this.value_url_content = value_url_content;
        }

        public String getValue_url_type() {
            return value_url_type;
        }

        public void setValue_url_type(String value_url_type) {
            this.value_url_type = value_url_type;
        }
    }

    /**
     * One home navigation entry. HomeColUmnAdapter reads only zmn_img and zmn_name from it; the
     * id, sort, type and value are kept for other callers.
     */
    public static class NavigationBean {
        /**
         * zmn_id : 1
         * zmn_name : 选教材
         * zmn_sort : 3
         * zmn_type : classify
         * zmn_value : 分类
         */

        private String zmn_id;
        /**
         * Passed to the image loader as is; a null or empty value leaves the loading outcome to
         * that loader.
         */
        private String zmn_img;
        private String zmn_name;
        /**
         * String sort key. Numeric order needs parsing, since "10" precedes "3" as text.
         */
        private String zmn_sort;
        /**
         * Carries a kind tag such as "classify". The matching zmn_value holds the value that goes
         * with that kind.
         */
        private String zmn_type;
        private String zmn_value;

        public String getZmn_id() {
            return zmn_id;
        }

        public void setZmn_id(String zmn_id) {
            this.zmn_id = zmn_id;
        }

        public String getZmn_img() {
            return zmn_img;
        }

        public void setZmn_img(String zmn_img) {
            this.zmn_img = zmn_img;
        }

        public String getZmn_name() {
            return zmn_name;
        }

        public void setZmn_name(String zmn_name) {
            this.zmn_name = zmn_name;
        }

        public String getZmn_sort() {
            return zmn_sort;
        }

        public void setZmn_sort(String zmn_sort) {
            this.zmn_sort = zmn_sort;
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

    /**
     * One category block item and the shared base of the discover, education and solicit item
     * types. Besides the flat value_* fields it can carry goods, package or student objects. Any
     * of these nested objects may be null when the data leaves it out, so readers check for null
     * before using it.
     */
    public static class FenleiBean {

            /**
             * module_code : fenlei
             * pop_name : 教材
             * title : 选教材
             * value_id : 新初中(人教版)
             * value_name : 新初中(人教版)
             * value_sort : 1
             * value_url_content : {"l1":"初中","l2":"新初中(人教版)","type":"jc_type"}
             * value_url_type : category
             */

            private String module_code;
            /**
             * Label text for the item, kept as given.
             */
            private String pop_name;
            private String title;
            private String update_time;
            /**
             * May hold display text rather than a number: in the documented sample it equals
             * value_name. Do not parse it as an integer without checking.
             */
            private String value_id;
            private String value_img;
            private String value_name;
            private String value_sort;
            /**
             * Can itself hold JSON text. In the documented sample it is an object with l1, l2 and
             * type keys. It stays an unparsed string here, so using those keys needs a second
             * parse.
             */
            private String value_url_content;
            private String value_url_type;

            /**商品信息**/
            private GoodsInfoBean goods_info;
            /**打包信息**/
            private PackageInfoBean package_info;

            /**被推荐人姓名，及其名字**/
            private StudentBean student;



            public String getModule_code() {
                return module_code;
            }

            public void setModule_code(String module_code) {
                this.module_code = module_code;
            }

            public String getPop_name() {
                return pop_name;
            }

            public void setPop_name(String pop_name) {
                this.pop_name = pop_name;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public String getValue_id() {
                return value_id;
            }

            public void setValue_id(String value_id) {
                this.value_id = value_id;
            }

            public String getValue_img() {
                return value_img;
            }

            public void setValue_img(String value_img) {
                this.value_img = value_img;
            }

            public String getValue_name() {
                return value_name;
            }

            public void setValue_name(String value_name) {
                this.value_name = value_name;
            }

            public String getValue_sort() {
                return value_sort;
            }

            public void setValue_sort(String value_sort) {
                this.value_sort = value_sort;
            }

            public String getValue_url_content() {
                return value_url_content;
            }

            public void setValue_url_content(String value_url_content) {
                this.value_url_content = value_url_content;
            }

            public String getValue_url_type() {
                return value_url_type;
            }

            public void setValue_url_type(String value_url_type) {
                this.value_url_type = value_url_type;
            }



        /**
         * Null when the item carries no package.
         */
        public PackageInfoBean getPackage_info() {
            return package_info;
        }

        public void setPackage_info(PackageInfoBean package_info) {
            this.package_info = package_info;
        }

        /**
         * Null when the item names no student.
         */
        public StudentBean getStudent() {
            return student;
        }

        public void setStudent(StudentBean student) {
            this.student = student;
        }

        /**
         * Null when the item is not tied to goods.
         */
        public GoodsInfoBean getGoods_info() {
            return goods_info;
        }

        public void setGoods_info(GoodsInfoBean goods_info) {
            this.goods_info = goods_info;
        }

        /**
         * Package details for an item. All values are strings, including the id and the goods
         * count. package_image is absent from the documented sample, so it may be null.
         */
        public static class PackageInfoBean{
                /**
                 * zsp_id : 57
                 * zsp_name : uoplikhg
                 * zsp_goods_num : 3
                 */

                private String zsp_id;
                private String zsp_name;
                private String package_image;
                /**
                 * Text such as "3". Integer.parseInt throws NumberFormatException on null, empty
                 * or non-digit values, so guard before converting.
                 */
                private String zsp_goods_num;

                public String getZsp_id() {
                    return zsp_id;
                }

                public void setZsp_id(String zsp_id) {
                    this.zsp_id = zsp_id;
                }

                public String getZsp_name() {
                    return zsp_name;
                }

                public void setZsp_name(String zsp_name) {
                    this.zsp_name = zsp_name;
                }

                public String getPackage_image() {
                    return package_image;
                }

                public void setPackage_image(String package_image) {
                    this.package_image = package_image;
                }

                public String getZsp_goods_num() {
                    return zsp_goods_num;
                }

                public void setZsp_goods_num(String zsp_goods_num) {
                    this.zsp_goods_num = zsp_goods_num;
                }


            }

            /**
             * Referred student details. Only the name has a default; zm_id stays null unless set.
             */
            public static class StudentBean{
                /**被推荐人姓名，及其名字**/
                private String zm_id;
                /**
                 * Starts as an empty string, so a never-set name reads "" rather than null. The
                 * setter still stores whatever is passed, null included.
                 */
                private String member_truename = "";

                public String getMember_truename() {
                    return member_truename;
                }

                public void setMember_truename(String member_truename) {
                    this.member_truename = member_truename;
                }

                public String getZm_id() {
                    return zm_id;
                }

                public void setZm_id(String zm_id) {
                    this.zm_id = zm_id;
                }
            }

            /**
             * Full goods record for an item. Every scalar field is a string, whether it holds
             * prices, counts, flags or ids. Arithmetic, ordering and flag tests all need explicit
             * parsing, and any field missing from the data stays null.
             */
            public static class GoodsInfoBean {
                /**
                 * goods_id : 1
                 * goods_name : 【教材】新初中（人教版）畅想购五年级上册语文·国标语文版  教材书(三年级起适用)
                 * goods_code : 0
                 * goods_marketprice : 17.00
                 * goods_price : 8.50
                 * goods_from : 0
                 * goods_status : 0
                 * goods_number : 10
                 * goods_sort : 1
                 * goods_type : 1
                 * brief : 新初中（人教版）畅想购五年级上册语文·国标语文版  教材书(三年级起适用)
                 * textbook_category : 1
                 * grade : 5
                 * isbn : 97875104369
                 * teaching_materials : 语文
                 * version : 人教版
                 * edition : 国标语文版
                 * subject : 语文
                 * goods_contens :
                 * is_show : 1
                 * is_use : 1
                 * season : 上册
                 * is_invoice : 1
                 * division : 小学
                 * grade_id : 5
                 * mandatory_and_is_default : 0
                 * erp_goods_id : 120
                 * erp_grade_id : 0
                 * publishing_company : 开明出版社
                 * store_name : 超级老板
                 * store_goods_names : 【教材】新初中（人教版）畅想购五年级上册语文·国标语文版  教材书(三年级起适用)
                 * handle_type : 0
                 * is_remake : 1
                 * remake_user : 开发者
                 * is_compose : 0
                 * is_mandatory : 0,1
                 * upd_goods_name :
                 * goods : null
                 */

                private String goods_id;
                private String goods_name;
                private String goods_code;
                /**
                 * List price as text, for example "17.00", set beside goods_price "8.50".
                 * Comparing or computing a discount needs both parsed; BigDecimal keeps the two
                 * decimals exact.
                 */
                private String goods_marketprice;
                /**
                 * Selling price as text. Keep it as a string for display, and parse it only for
                 * calculations.
                 */
                private String goods_price;
                private String goods_from;
                /**
                 * Absent from the documented sample, so expect null.
                 */
                private String goods_addtime;
                private String goods_edittime;
                private String goods_status;
                /**
                 * Text such as "10"; parse it before any numeric comparison.
                 */
                private String goods_number;
                private String goods_image;
                private String goods_sort;
                private String goods_type;
                private String brief;
                private String textbook_category;
                /**
                 * In the sample both grade and grade_id read "5". They are still separate fields
                 * and are not kept in sync here.
                 */
                private String grade;
                /**
                 * Kept as a string so that leading zeros and long values survive; a numeric type
                 * would drop or overflow them.
                 */
                private String isbn;
                private String teaching_materials;
                private String version;
                private String edition;
                private String subject;
                private String goods_contens;
                private String is_show;
                private String is_use;
                private String season;
                private String is_invoice;
                private String division;
                private String grade_id;
                /**
                 * A single text value with no parsing or meaning enforced here.
                 */
                private String mandatory_and_is_default;
                private String erp_goods_id;
                private String erp_grade_id;
                private String publishing_company;
                private String store_name;
                private String store_goods_names;
                private String handle_type;
                private String is_remake;
                private String remake_user;
                private String remake_time;
                private String is_compose;
                /**
                 * Can hold several values joined by commas, such as "0,1". Split it before testing
                 * for one value, because equals("0") fails on "0,1".
                 */
                private String is_mandatory;
                private String upd_goods_name;
                /**
                 * Declared as Object, so its runtime type depends on whatever fills it; the
                 * documented sample has null.
                 */
                private Object goods;

                public String getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public String getGoods_code() {
                    return goods_code;
                }

                public void setGoods_code(String goods_code) {
                    this.goods_code = goods_code;
                }

                public String getGoods_marketprice() {
                    return goods_marketprice;
                }

                public void setGoods_marketprice(String goods_marketprice) {
                    this.goods_marketprice = goods_marketprice;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public void setGoods_price(String goods_price) {
                    this.goods_price = goods_price;
                }

                public String getGoods_from() {
                    return goods_from;
                }

                public void setGoods_from(String goods_from) {
                    this.goods_from = goods_from;
                }

                public String getGoods_addtime() {
                    return goods_addtime;
                }

                public void setGoods_addtime(String goods_addtime) {
                    this.goods_addtime = goods_addtime;
                }

                public String getGoods_edittime() {
                    return goods_edittime;
                }

                public void setGoods_edittime(String goods_edittime) {
                    this.goods_edittime = goods_edittime;
                }

                public String getGoods_status() {
                    return goods_status;
                }

                public void setGoods_status(String goods_status) {
                    this.goods_status = goods_status;
                }

                public String getGoods_number() {
                    return goods_number;
                }

                public void setGoods_number(String goods_number) {
                    this.goods_number = goods_number;
                }

                public String getGoods_image() {
                    return goods_image;
                }

                public void setGoods_image(String goods_image) {
                    this.goods_image = goods_image;
                }

                public String getGoods_sort() {
                    return goods_sort;
                }

                public void setGoods_sort(String goods_sort) {
                    this.goods_sort = goods_sort;
                }

                public String getGoods_type() {
                    return goods_type;
                }

                public void setGoods_type(String goods_type) {
                    this.goods_type = goods_type;
                }

                public String getBrief() {
                    return brief;
                }

                public void setBrief(String brief) {
                    this.brief = brief;
                }

                public String getTextbook_category() {
                    return textbook_category;
                }

                public void setTextbook_category(String textbook_category) {
                    this.textbook_category = textbook_category;
                }

                public String getGrade() {
                    return grade;
                }

                public void setGrade(String grade) {
                    this.grade = grade;
                }

                public String getIsbn() {
                    return isbn;
                }

                public void setIsbn(String isbn) {
                    this.isbn = isbn;
                }

                public String getTeaching_materials() {
                    return teaching_materials;
                }

                public void setTeaching_materials(String teaching_materials) {
                    this.teaching_materials = teaching_materials;
                }

                public String getVersion() {
                    return version;
                }

                public void setVersion(String version) {
                    this.version = version;
                }

                public String getEdition() {
                    return edition;
                }

                public void setEdition(String edition) {
                    this.edition = edition;
                }

                public String getSubject() {
                    return subject;
                }

                public void setSubject(String subject) {
                    this.subject = subject;
                }

                public String getGoods_contens() {
                    return goods_contens;
                }

                public void setGoods_contens(String goods_contens) {
                    this.goods_contens = goods_contens;
                }

                public String getIs_show() {
                    return is_show;
                }

                public void setIs_show(String is_show) {
                    this.is_show = is_show;
                }

                public String getIs_use() {
                    return is_use;
                }

                public void setIs_use(String is_use) {
                    this.is_use = is_use;
                }

                public String getSeason() {
                    return season;
                }

                public void setSeason(String season) {
                    this.season = season;
                }

                public String getIs_invoice() {
                    return is_invoice;
                }

                public void setIs_invoice(String is_invoice) {
                    this.is_invoice = is_invoice;
                }

                public String getDivision() {
                    return division;
                }

                public void setDivision(String division) {
                    this.division = division;
                }

                public String getGrade_id() {
                    return grade_id;
                }

                public void setGrade_id(String grade_id) {
                    this.grade_id = grade_id;
                }

                public String getMandatory_and_is_default() {
                    return mandatory_and_is_default;
                }

                public void setMandatory_and_is_default(String mandatory_and_is_default) {
                    this.mandatory_and_is_default = mandatory_and_is_default;
                }

                public String getErp_goods_id() {
                    return erp_goods_id;
                }

                public void setErp_goods_id(String erp_goods_id) {
                    this.erp_goods_id = erp_goods_id;
                }

                public String getErp_grade_id() {
                    return erp_grade_id;
                }

                public void setErp_grade_id(String erp_grade_id) {
                    this.erp_grade_id = erp_grade_id;
                }

                public String getPublishing_company() {
                    return publishing_company;
                }

                public void setPublishing_company(String publishing_company) {
                    this.publishing_company = publishing_company;
                }

                public String getStore_name() {
                    return store_name;
                }

                public void setStore_name(String store_name) {
                    this.store_name = store_name;
                }

                public String getStore_goods_names() {
                    return store_goods_names;
                }

                public void setStore_goods_names(String store_goods_names) {
                    this.store_goods_names = store_goods_names;
                }

                public String getHandle_type() {
                    return handle_type;
                }

                public void setHandle_type(String handle_type) {
                    this.handle_type = handle_type;
                }

                public String getIs_remake() {
                    return is_remake;
                }

                public void setIs_remake(String is_remake) {
                    this.is_remake = is_remake;
                }

                public String getRemake_user() {
                    return remake_user;
                }

                public void setRemake_user(String remake_user) {
                    this.remake_user = remake_user;
                }

                public String getRemake_time() {
                    return remake_time;
                }

                public void setRemake_time(String remake_time) {
                    this.remake_time = remake_time;
                }

                public String getIs_compose() {
                    return is_compose;
                }

                public void setIs_compose(String is_compose) {
                    this.is_compose = is_compose;
                }

                public String getIs_mandatory() {
                    return is_mandatory;
                }

                public void setIs_mandatory(String is_mandatory) {
                    this.is_mandatory = is_mandatory;
                }

                public String getUpd_goods_name() {
                    return upd_goods_name;
                }

                public void setUpd_goods_name(String upd_goods_name) {
                    this.upd_goods_name = upd_goods_name;
                }

                /**
                 * Check the runtime type with instanceof before casting the result.
                 */
                public Object getGoods() {
                    return goods;
                }

                public void setGoods(Object goods) {
                    this.goods = goods;
                }
            }
    }

    /**
     * Adds nothing to FenleiBean. The separate type only lets the discover list be declared
     * distinctly from the others.
     */
    public static  class DiscoverDataBean extends FenleiBean{

            public DiscoverDataBean(){

                // Explicitly calls FenleiBean's implicit no-argument constructor, which is the
                // same as leaving it out.
                super();
            }

    }

    /**
     * Same fields as FenleiBean, used as the element type of the education list.
     */
    public static  class EducationDataBean extends FenleiBean{

        public EducationDataBean(){

            super();
        }

    }

    /**
     * Same fields as FenleiBean, used as the element type of the public solicit list.
     */
    public static  class SolicitDataBean extends FenleiBean{

        public SolicitDataBean(){

            super();
        }
    }


}
