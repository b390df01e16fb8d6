/*
 * Holds a recommendation payload as plain data. A top-level RecommendBean carries a list of
 * SgroupRecommend items, one Active_recommend, two string recommendations, a goods_list of
 * GoodsListBean entries, and a flat set of zsp_ and package fields that mirror those in
 * SgroupRecommend. No method computes anything: each getter returns its field as stored and each
 * setter overwrites it with no check. A value therefore stays null, false or 0 until something
 * assigns it, except rowNumber, which starts at 3. The first fields are public with no accessors
 * and are read directly, while the rest are private behind get/set pairs.
 */
package com.k12n.presenter.net.bean;

import java.util.List;

/**
 * Declares no constructor, so the implicit no-argument one runs only the field initializers, which
 * leaves rowNumber at 3, id at 0 and every reference field null.
 */
public class RecommendBean {

    /**
     * Has no getter or setter, so it is read and written directly on the object, and it stays null
     * unless assigned.
     */
    public String zm_id;
    /**
     * Holds the list reference as assigned; nothing here creates an empty list, so iterating it
     * before it is set throws NullPointerException. Its SgroupRecommend elements carry the same
     * field set as the private fields of this class.
     */
    public List<SgroupRecommend> sgroup_recommend;
    /**
     * The only field here with a non-default initializer, so a new instance starts at 3 rather
     * than 0; a later assignment replaces it with no bounds check, so zero or negative values are
     * stored as given.
     */
    public int rowNumber=3;

    /**
     * A single nested object rather than a list; it is null until assigned, so code calling its
     * getters must check it first.
     */
    public Active_recommend active_recommend;

    /**
     * Kept as a plain String rather than a nested type, so any structure inside it is left for the
     * reader to interpret.
     */
    public String retail_recommend;
    /**
     * Like retail_recommend, this is a bare public String with no accessor.
     */
    public String listen_recommend;


    /**
     * A primitive int, so it reads 0 when never assigned, and that cannot be told apart from a
     * real value of 0.
     */
    public int id;
    /**
     * From here to zsa_banner, the private fields repeat those of SgroupRecommend name for name
     * and type for type; that class adds only endTimeStamp. Keeping the two lists aligned keeps
     * field-by-field copying between them possible.
     */
    private String zsp_id;
    private String zsp_name;
    private String zsp_type;
    /**
     * Prices are Strings, like every other zsp_ and package field. Arithmetic needs a parse such
     * as new BigDecimal(zsp_price), which throws NumberFormatException on non-numeric text and
     * NullPointerException when the field is null.
     */
    private String zsp_price;
    private String zsp_marketprice;
    private String zsp_remarks;
    private String zsp_selected_type;
    private String zsp_category;
    private String zsp_banner;
    /**
     * Counts such as zsp_goods_num are text too. Integer.parseInt("") throws
     * NumberFormatException, so an empty value needs a check before conversion.
     */
    private String zsp_goods_num;
    private String zsp_goods_grade;
    private String zsp_frame;
    private String zsp_status;
    private String zsp_content;
    private String zsp_show_name;
    private String zsp_tclx;
    /**
     * Stored as text like the other time fields; no format is checked when it is set.
     */
    private String zsp_send_time;
    private String store_id;
    private String class_id;
    private String category_id;
    private String category_name;
    private String category_number;
    private String category_sort;
    private String erp_season_id;
    private String season_id;
    private String season_name;
    private String package_number;
    /**
     * stop_time and start_time are plain text with no format enforced here. Comparing them as
     * strings orders them correctly only when both share one fixed-width layout; for example, "10"
     * sorts before "9".
     */
    private String stop_time;
    private String start_time;
    private String show_client;
    private String currency;
    private String pay_price;
    private String package_closing_date;
    private String package_payway;
    private String goods_mandatory_num;
    private String frame_time;
    /**
     * The is_ fields are Strings rather than booleans, so a test must compare text. Putting the
     * literal first, as in "x".equals(is_invoice), returns false for a null field instead of
     * throwing.
     */
    private String is_invoice;
    private String is_file;
    private String is_private;
    private String custorm_or_not;
    private String is_book;
    private String is_deliver;
    private String member_id;
    /**
     * member_id and grade_id are kept as Strings, so leading zeros such as "007" survive, where an
     * int field would turn them into 7.
     */
    private String grade_id;
    private String create_time;
    private String update_time;
    private String banner_from;
    private String zsp_erp_id;
    private String zsa_id;
    private String zsa_banner;

    /**
     * Declared above goods_list, which Java allows because methods can refer to fields declared
     * later in the class. It returns the stored list itself, not a copy, so adding to or removing
     * from the result changes this bean.
     */
    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here; passing null clears it.
     */
    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * Unlike sgroup_recommend this list is private, so it is reached only through the pair above.
     */
    private List<GoodsListBean> goods_list;



    /**
     * A static nested holder for one activity block. Every field is a String, including the times
     * and deliver_day, and every accessor pair stores or returns the field with no conversion.
     */
    public static class Active_recommend {

        private String store_name;
        private String store_id;
        /**
         * deliver_time, deliver_day and deliver_start_time are separate text fields; nothing in
         * this class relates them, so any rule linking them lives outside it.
         */
        private String deliver_time;
        private String deliver_type;
        private String activity_id;
        private String activity_name;
        private String deliver_day;
        /**
         * activity_image_link and activity_image_linkName are set independently, so one can be
         * null while the other holds a value.
         */
        private String activity_image_link;
        /**
         * end_time and start_time carry no ordering check, so an end earlier than the start is
         * stored as given.
         */
        private String end_time;
        private String activity_desc;
        private String deliver_start_time;
        private String activity_image;
        private String start_time;
        /**
         * The accessor names repeat this field exactly, giving getActivity_image_linkName and
         * setActivity_image_linkName.
         */
        private String activity_image_linkName;

        /**
         * The accessors below follow one pattern: return the field, or assign the argument, with
         * no trimming, null check or copy.
         */
        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getDeliver_time() {
            return deliver_time;
        }

        public void setDeliver_time(String deliver_time) {
            this.deliver_time = deliver_time;
        }

        public String getDeliver_type() {
            return deliver_type;
        }

        public void setDeliver_type(String deliver_type) {
            this.deliver_type = deliver_type;
        }

        public String getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

        public String getActivity_name() {
            return activity_name;
        }

        public void setActivity_name(String activity_name) {
            this.activity_name = activity_name;
        }

        public String getDeliver_day() {
            return deliver_day;
        }

        public void setDeliver_day(String deliver_day) {
            this.deliver_day = deliver_day;
        }

        public String getActivity_image_link() {
            return activity_image_link;
        }

        public void setActivity_image_link(String activity_image_link) {
            this.activity_image_link = activity_image_link;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getActivity_desc() {
            return activity_desc;
        }

        public void setActivity_desc(String activity_desc) {
            this.activity_desc = activity_desc;
        }

        public String getDeliver_start_time() {
            return deliver_start_time;
        }

        public void setDeliver_start_time(String deliver_start_time) {
            this.deliver_start_time = deliver_start_time;
        }

        public String getActivity_image() {
            return activity_image;
        }

        public void setActivity_image(String activity_image) {
            this.activity_image = activity_image;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getActivity_image_linkName() {
            return activity_image_linkName;
        }

        public void setActivity_image_linkName(String activity_image_linkName) {
            this.activity_image_linkName = activity_image_linkName;
        }
    }
    /**
     * A static nested item type for sgroup_recommend. Its fields match the top-level private
     * fields plus endTimeStamp, and every member below is a plain accessor pair.
     */
    public static class SgroupRecommend {

        /**
         * zsp_id is a String, so two ids compare equal only through equals; == compares references
         * and can be false for equal text.
         */
        private String zsp_id;
        private String zsp_name;
        private String zsp_type;
        /**
         * zsp_price, zsp_marketprice and pay_price are three separate strings; nothing here
         * derives one from another or checks that they agree.
         */
        private String zsp_price;
        private String zsp_marketprice;
        private String zsp_remarks;
        private String zsp_selected_type;
        private String zsp_category;
        private String zsp_banner;
        private String zsp_goods_num;
        private String zsp_goods_grade;
        private String zsp_frame;
        private String zsp_status;
        private String zsp_content;
        private String zsp_show_name;
        private String zsp_tclx;
        private String zsp_send_time;
        /**
         * store_id here, in Active_recommend and in GoodsListBean are separate fields in separate
         * classes; nothing in this file links their values.
         */
        private String store_id;
        private String class_id;
        private String category_id;
        private String category_name;
        private String category_number;
        private String category_sort;
        private String erp_season_id;
        private String season_id;
        private String season_name;
        private String package_number;
        private String stop_time;
        private String start_time;
        private String show_client;
        private String currency;
        private String pay_price;
        private String package_closing_date;
        private String package_payway;
        private String goods_mandatory_num;
        private String frame_time;
        private String is_invoice;
        private String is_file;
        private String is_private;
        private String custorm_or_not;
        private String is_book;
        private String is_deliver;
        private String member_id;
        private String grade_id;
        private String create_time;
        private String update_time;
        private String banner_from;
        private String zsp_erp_id;
        private String zsa_id;
        private String zsa_banner;
        /**
         * The only field this class has beyond the top-level set. It is a String despite its name,
         * so a caller needing a number must parse it: Long.parseLong("12345") gives 12345L, while
         * null or "" throws NumberFormatException.
         */
        private String endTimeStamp;

        /**
         * Accessors run in the same order as the fields above and end with the endTimeStamp pair.
         */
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

        public String getZsp_type() {
            return zsp_type;
        }

        public void setZsp_type(String zsp_type) {
            this.zsp_type = zsp_type;
        }

        public String getZsp_price() {
            return zsp_price;
        }

        public void setZsp_price(String zsp_price) {
            this.zsp_price = zsp_price;
        }

        public String getZsp_marketprice() {
            return zsp_marketprice;
        }

        public void setZsp_marketprice(String zsp_marketprice) {
            this.zsp_marketprice = zsp_marketprice;
        }

        public String getZsp_remarks() {
            return zsp_remarks;
        }

        public void setZsp_remarks(String zsp_remarks) {
            this.zsp_remarks = zsp_remarks;
        }

        public String getZsp_selected_type() {
            return zsp_selected_type;
        }

        public void setZsp_selected_type(String zsp_selected_type) {
            this.zsp_selected_type = zsp_selected_type;
        }

        public String getZsp_category() {
            return zsp_category;
        }

        public void setZsp_category(String zsp_category) {
            this.zsp_category = zsp_category;
        }

        public String getZsp_banner() {
            return zsp_banner;
        }

        public void setZsp_banner(String zsp_banner) {
            this.zsp_banner = zsp_banner;
        }

        public String getZsp_goods_num() {
            return zsp_goods_num;
        }

        public void setZsp_goods_num(String zsp_goods_num) {
            this.zsp_goods_num = zsp_goods_num;
        }

        public String getZsp_goods_grade() {
            return zsp_goods_grade;
        }

        public void setZsp_goods_grade(String zsp_goods_grade) {
            this.zsp_goods_grade = zsp_goods_grade;
        }

        public String getZsp_frame() {
            return zsp_frame;
        }

        public void setZsp_frame(String zsp_frame) {
            this.zsp_frame = zsp_frame;
        }

        public String getZsp_status() {
            return zsp_status;
        }

        public void setZsp_status(String zsp_status) {
            this.zsp_status = zsp_status;
        }

        public String getZsp_content() {
            return zsp_content;
        }

        public void setZsp_content(String zsp_content) {
            this.zsp_content = zsp_content;
        }

        public String getZsp_show_name() {
            return zsp_show_name;
        }

        public void setZsp_show_name(String zsp_show_name) {
            this.zsp_show_name = zsp_show_name;
        }

        public String getZsp_tclx() {
            return zsp_tclx;
        }

        public void setZsp_tclx(String zsp_tclx) {
            this.zsp_tclx = zsp_tclx;
        }

        public String getZsp_send_time() {
            return zsp_send_time;
        }

        public void setZsp_send_time(String zsp_send_time) {
            this.zsp_send_time = zsp_send_time;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getCategory_number() {
            return category_number;
        }

        public void setCategory_number(String category_number) {
            this.category_number = category_number;
        }

        public String getCategory_sort() {
            return category_sort;
        }

        public void setCategory_sort(String category_sort) {
            this.category_sort = category_sort;
        }

        public String getErp_season_id() {
            return erp_season_id;
        }

        public void setErp_season_id(String erp_season_id) {
            this.erp_season_id = erp_season_id;
        }

        public String getSeason_id() {
            return season_id;
        }

        public void setSeason_id(String season_id) {
            this.season_id = season_id;
        }

        public String getSeason_name() {
            return season_name;
        }

        public void setSeason_name(String season_name) {
            this.season_name = season_name;
        }

        public String getPackage_number() {
            return package_number;
        }

        public void setPackage_number(String package_number) {
            this.package_number = package_number;
        }

        public String getStop_time() {
            return stop_time;
        }

        public void setStop_time(String stop_time) {
            this.stop_time = stop_time;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getShow_client() {
            return show_client;
        }

        public void setShow_client(String show_client) {
            this.show_client = show_client;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getPay_price() {
            return pay_price;
        }

        public void setPay_price(String pay_price) {
            this.pay_price = pay_price;
        }

        public String getPackage_closing_date() {
            return package_closing_date;
        }

        public void setPackage_closing_date(String package_closing_date) {
            this.package_closing_date = package_closing_date;
        }

        public String getPackage_payway() {
            return package_payway;
        }

        public void setPackage_payway(String package_payway) {
            this.package_payway = package_payway;
        }

        public String getGoods_mandatory_num() {
            return goods_mandatory_num;
        }

        public void setGoods_mandatory_num(String goods_mandatory_num) {
            this.goods_mandatory_num = goods_mandatory_num;
        }

        public String getFrame_time() {
            return frame_time;
        }

        public void setFrame_time(String frame_time) {
            this.frame_time = frame_time;
        }

        public String getIs_invoice() {
            return is_invoice;
        }

        public void setIs_invoice(String is_invoice) {
            this.is_invoice = is_invoice;
        }

        public String getIs_file() {
            return is_file;
        }

        public void setIs_file(String is_file) {
            this.is_file = is_file;
        }

        public String getIs_private() {
            return is_private;
        }

        public void setIs_private(String is_private) {
            this.is_private = is_private;
        }

        public String getCustorm_or_not() {
            return custorm_or_not;
        }

        public void setCustorm_or_not(String custorm_or_not) {
            this.custorm_or_not = custorm_or_not;
        }

        public String getIs_book() {
            return is_book;
        }

        public void setIs_book(String is_book) {
            this.is_book = is_book;
        }

        public String getIs_deliver() {
            return is_deliver;
        }

        public void setIs_deliver(String is_deliver) {
            this.is_deliver = is_deliver;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getGrade_id() {
            return grade_id;
        }

        public void setGrade_id(String grade_id) {
            this.grade_id = grade_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getBanner_from() {
            return banner_from;
        }

        public void setBanner_from(String banner_from) {
            this.banner_from = banner_from;
        }

        public String getZsp_erp_id() {
            return zsp_erp_id;
        }

        public void setZsp_erp_id(String zsp_erp_id) {
            this.zsp_erp_id = zsp_erp_id;
        }

        public String getZsa_id() {
            return zsa_id;
        }

        public void setZsa_id(String zsa_id) {
            this.zsa_id = zsa_id;
        }

        public String getZsa_banner() {
            return zsa_banner;
        }

        public void setZsa_banner(String zsa_banner) {
            this.zsa_banner = zsa_banner;
        }

        /**
         * Returns the raw text; no conversion to a time or number happens here.
         */
        public String getEndTimeStamp() {
            return endTimeStamp;
        }

        public void setEndTimeStamp(String endTimeStamp) {
            this.endTimeStamp = endTimeStamp;
        }
    }
    /**
     * A static nested type for goods_list entries. Unlike the other nested classes, it mixes
     * primitive boolean flags with String fields.
     */
    public static class GoodsListBean {

        private String goods_image_url;
        /**
         * A primitive boolean, so an unassigned flag reads false rather than null, and a missing
         * value looks the same as an explicit false.
         */
        private boolean sole_flag;
        private String is_own_shop;
        /**
         * goods_price and goods_marketprice are text, so comparing them needs a numeric parse; as
         * strings, "10.00" sorts before "9.00".
         */
        private String goods_price;
        private String evaluation_count;
        private String is_fcode;
        private String have_gift;
        /**
         * goods_salenum and evaluation_count hold counts as text with no default, so they are null
         * until assigned.
         */
        private String goods_salenum;
        private String store_id;
        private boolean group_flag;
        private boolean xianshi_flag;
        private String goods_name;
        private String store_name;
        private String is_virtual;
        private String goods_jingle;
        private String goods_marketprice;
        private String evaluation_good_star;
        private String is_presell;
        /**
         * goods_image and goods_image_url are independent fields; neither is derived from the
         * other here.
         */
        private String goods_image;
        private String goods_id;

        public String getGoods_image_url() {
            return goods_image_url;
        }

        public void setGoods_image_url(String goods_image_url) {
            this.goods_image_url = goods_image_url;
        }

        /**
         * The boolean getters use the is prefix, so their names are isSole_flag, isGroup_flag and
         * isXianshi_flag rather than get-prefixed ones; the setters keep the set prefix.
         */
        public boolean isSole_flag() {
            return sole_flag;
        }

        public void setSole_flag(boolean sole_flag) {
            this.sole_flag = sole_flag;
        }

        public String getIs_own_shop() {
            return is_own_shop;
        }

        public void setIs_own_shop(String is_own_shop) {
            this.is_own_shop = is_own_shop;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getEvaluation_count() {
            return evaluation_count;
        }

        public void setEvaluation_count(String evaluation_count) {
            this.evaluation_count = evaluation_count;
        }

        public String getIs_fcode() {
            return is_fcode;
        }

        public void setIs_fcode(String is_fcode) {
            this.is_fcode = is_fcode;
        }

        public String getHave_gift() {
            return have_gift;
        }

        public void setHave_gift(String have_gift) {
            this.have_gift = have_gift;
        }

        public String getGoods_salenum() {
            return goods_salenum;
        }

        public void setGoods_salenum(String goods_salenum) {
            this.goods_salenum = goods_salenum;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public boolean isGroup_flag() {
            return group_flag;
        }

        public void setGroup_flag(boolean group_flag) {
            this.group_flag = group_flag;
        }

        public boolean isXianshi_flag() {
            return xianshi_flag;
        }

        public void setXianshi_flag(boolean xianshi_flag) {
            this.xianshi_flag = xianshi_flag;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getIs_virtual() {
            return is_virtual;
        }

        public void setIs_virtual(String is_virtual) {
            this.is_virtual = is_virtual;
        }

        public String getGoods_jingle() {
            return goods_jingle;
        }

        public void setGoods_jingle(String goods_jingle) {
            this.goods_jingle = goods_jingle;
        }

        public String getGoods_marketprice() {
            return goods_marketprice;
        }

        public void setGoods_marketprice(String goods_marketprice) {
            this.goods_marketprice = goods_marketprice;
        }

        public String getEvaluation_good_star() {
            return evaluation_good_star;
        }

        public void setEvaluation_good_star(String evaluation_good_star) {
            this.evaluation_good_star = evaluation_good_star;
        }

        public String getIs_presell() {
            return is_presell;
        }

        public void setIs_presell(String is_presell) {
            this.is_presell = is_presell;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        /**
         * goods_id is text, so equality between items needs equals, and sorting by it as a string
         * puts "10" before "9".
         */
        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }
    }


    /**
     * Accessors for the top-level private fields start here, in declaration order, and mirror
     * those in SgroupRecommend name for name. There is no endTimeStamp pair because that field
     * exists only in the nested class.
     */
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

    public String getZsp_type() {
        return zsp_type;
    }

    public void setZsp_type(String zsp_type) {
        this.zsp_type = zsp_type;
    }

    /**
     * Returns text exactly as stored, so a value like "12.50" needs parsing before any sum;
     * joining two such strings with + gives "12.5012.50" rather than a total.
     */
    public String getZsp_price() {
        return zsp_price;
    }

    public void setZsp_price(String zsp_price) {
        this.zsp_price = zsp_price;
    }

    public String getZsp_marketprice() {
        return zsp_marketprice;
    }

    public void setZsp_marketprice(String zsp_marketprice) {
        this.zsp_marketprice = zsp_marketprice;
    }

    public String getZsp_remarks() {
        return zsp_remarks;
    }

    public void setZsp_remarks(String zsp_remarks) {
        this.zsp_remarks = zsp_remarks;
    }

    public String getZsp_selected_type() {
        return zsp_selected_type;
    }

    public void setZsp_selected_type(String zsp_selected_type) {
        this.zsp_selected_type = zsp_selected_type;
    }

    public String getZsp_category() {
        return zsp_category;
    }

    public void setZsp_category(String zsp_category) {
        this.zsp_category = zsp_category;
    }

    public String getZsp_banner() {
        return zsp_banner;
    }

    public void setZsp_banner(String zsp_banner) {
        this.zsp_banner = zsp_banner;
    }

    public String getZsp_goods_num() {
        return zsp_goods_num;
    }

    public void setZsp_goods_num(String zsp_goods_num) {
        this.zsp_goods_num = zsp_goods_num;
    }

    public String getZsp_goods_grade() {
        return zsp_goods_grade;
    }

    public void setZsp_goods_grade(String zsp_goods_grade) {
        this.zsp_goods_grade = zsp_goods_grade;
    }

    public String getZsp_frame() {
        return zsp_frame;
    }

    public void setZsp_frame(String zsp_frame) {
        this.zsp_frame = zsp_frame;
    }

    public String getZsp_status() {
        return zsp_status;
    }

    public void setZsp_status(String zsp_status) {
        this.zsp_status = zsp_status;
    }

    public String getZsp_content() {
        return zsp_content;
    }

    public void setZsp_content(String zsp_content) {
        this.zsp_content = zsp_content;
    }

    public String getZsp_show_name() {
        return zsp_show_name;
    }

    public void setZsp_show_name(String zsp_show_name) {
        this.zsp_show_name = zsp_show_name;
    }

    public String getZsp_tclx() {
        return zsp_tclx;
    }

    public void setZsp_tclx(String zsp_tclx) {
        this.zsp_tclx = zsp_tclx;
    }

    public String getZsp_send_time() {
        return zsp_send_time;
    }

    public void setZsp_send_time(String zsp_send_time) {
        this.zsp_send_time = zsp_send_time;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getCategory_number() {
        return category_number;
    }

    public void setCategory_number(String category_number) {
        this.category_number = category_number;
    }

    public String getCategory_sort() {
        return category_sort;
    }

    public void setCategory_sort(String category_sort) {
        this.category_sort = category_sort;
    }

    public String getErp_season_id() {
        return erp_season_id;
    }

    public void setErp_season_id(String erp_season_id) {
        this.erp_season_id = erp_season_id;
    }

    public String getSeason_id() {
        return season_id;
    }

    public void setSeason_id(String season_id) {
        this.season_id = season_id;
    }

    public String getSeason_name() {
        return season_name;
    }

    public void setSeason_name(String season_name) {
        this.season_name = season_name;
    }

    public String getPackage_number() {
        return package_number;
    }

    public void setPackage_number(String package_number) {
        this.package_number = package_number;
    }

    /**
     * Accepts any text, including null, with no check that stop_time falls after start_time.
     */
    public String getStop_time() {
        return stop_time;
    }

    public void setStop_time(String stop_time) {
        this.stop_time = stop_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getShow_client() {
        return show_client;
    }

    public void setShow_client(String show_client) {
        this.show_client = show_client;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public String getPackage_closing_date() {
        return package_closing_date;
    }

    public void setPackage_closing_date(String package_closing_date) {
        this.package_closing_date = package_closing_date;
    }

    public String getPackage_payway() {
        return package_payway;
    }

    public void setPackage_payway(String package_payway) {
        this.package_payway = package_payway;
    }

    public String getGoods_mandatory_num() {
        return goods_mandatory_num;
    }

    public void setGoods_mandatory_num(String goods_mandatory_num) {
        this.goods_mandatory_num = goods_mandatory_num;
    }

    public String getFrame_time() {
        return frame_time;
    }

    public void setFrame_time(String frame_time) {
        this.frame_time = frame_time;
    }

    /**
     * Returned as text. is_invoice, is_file, is_private, is_book and is_deliver all need a string
     * comparison rather than a boolean test.
     */
    public String getIs_invoice() {
        return is_invoice;
    }

    public void setIs_invoice(String is_invoice) {
        this.is_invoice = is_invoice;
    }

    public String getIs_file() {
        return is_file;
    }

    public void setIs_file(String is_file) {
        this.is_file = is_file;
    }

    public String getIs_private() {
        return is_private;
    }

    public void setIs_private(String is_private) {
        this.is_private = is_private;
    }

    /**
     * The accessor names repeat the field name exactly, so renaming this field in either class
     * means renaming its getter and setter with it.
     */
    public String getCustorm_or_not() {
        return custorm_or_not;
    }

    public void setCustorm_or_not(String custorm_or_not) {
        this.custorm_or_not = custorm_or_not;
    }

    public String getIs_book() {
        return is_book;
    }

    public void setIs_book(String is_book) {
        this.is_book = is_book;
    }

    public String getIs_deliver() {
        return is_deliver;
    }

    public void setIs_deliver(String is_deliver) {
        this.is_deliver = is_deliver;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(String grade_id) {
        this.grade_id = grade_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getBanner_from() {
        return banner_from;
    }

    public void setBanner_from(String banner_from) {
        this.banner_from = banner_from;
    }

    public String getZsp_erp_id() {
        return zsp_erp_id;
    }

    public void setZsp_erp_id(String zsp_erp_id) {
        this.zsp_erp_id = zsp_erp_id;
    }

    public String getZsa_id() {
        return zsa_id;
    }

    public void setZsa_id(String zsa_id) {
        this.zsa_id = zsa_id;
    }

    /**
     * This is the last accessor pair. With it, every private field declared at the top of the
     * class has both a getter and a setter, while the public fields above them have neither.
     */
    public String getZsa_banner() {
        return zsa_banner;
    }

    public void setZsa_banner(String zsa_banner) {
        this.zsa_banner = zsa_banner;
    }
}
