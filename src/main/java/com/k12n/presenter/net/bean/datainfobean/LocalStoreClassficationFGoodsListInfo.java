/*
 * Holds a list of goods records in which every value, including prices, counts, times and flags,
 * is kept as a String. The outer class carries only the goods_list reference. GoodsListBean is a
 * flat record of ninety text fields, read and written through plain getters and setters. No method
 * validates, converts, trims or copies anything. A field therefore stays null until its setter
 * runs, and any parsing, comparing or defaulting falls to the code that reads the values.
 */
package com.k12n.presenter.net.bean.datainfobean;

import java.util.List;

/**
 * The wrapper's only state is goods_list, and it adds no behaviour beyond storing and returning
 * that one reference.
 */
public class LocalStoreClassficationFGoodsListInfo {

    /**
     * This stays null until setGoods_list runs, so callers must check for null before iterating.
     * An empty list and a missing list are different states here.
     */
    private List<GoodsListBean> goods_list;

    /**
     * Returns the stored list itself rather than a copy. Adding or removing elements through the
     * result changes the list this object holds.
     */
    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    /**
     * Stores the reference as given, with no null check and no copy. Later changes the caller
     * makes to its own list also show up here.
     */
    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * As a static nested class it needs no outer instance and can be created and filled on its
     * own. All its fields are String and start as null.
     */
    public static class GoodsListBean {

        /**
         * goods_commonid and goods_id are independent fields. The class enforces no link between
         * them, so setting one never changes the other.
         */
        private String goods_commonid;
        private String goods_id;
        /**
         * store_id and store_name are kept separately. Nothing keeps them consistent, so updating
         * one leaves the other as it was.
         */
        private String store_id;
        private String store_name;
        private String goods_name;
        private String goods_jingle;
        /**
         * gc_id and gc_id_1 to gc_id_3 are four unrelated strings. No field or method ties them
         * into one structure.
         */
        private String gc_id;
        private String gc_id_1;
        private String gc_id_2;
        private String gc_id_3;
        private String brand_id;
        /**
         * The price fields are text, so comparing them as Strings goes character by character. For
         * example, "9.00".compareTo("12.50") is positive because '9' sorts after '1', which puts
         * 9.00 after 12.50. Parse them first, for instance with new BigDecimal(...), for numeric
         * work. Passing null there throws NullPointerException.
         */
        private String goods_price;
        private String goods_promotion_price;
        private String goods_promotion_type;
        private String goods_marketprice;
        /**
         * goods_serial is text, so a value like "0123" keeps its leading zero, which storing it as
         * an int would drop.
         */
        private String goods_serial;
        private String goods_storage_alarm;
        private String goods_trans_v;
        /**
         * goods_click, goods_salenum and goods_collect hold count-like values as text. Sorted as
         * Strings, "100" comes before "20". Integer.parseInt throws NumberFormatException for text
         * that is not a whole number, such as "12.5".
         */
        private String goods_click;
        private String goods_salenum;
        private String goods_collect;
        /**
         * spec_name and goods_spec are stored as raw text, and this class never splits or decodes
         * them.
         */
        private String spec_name;
        private String goods_spec;
        /**
         * goods_storage and goods_storage_alarm are both text. Checking one against the other
         * needs both parsed to numbers first, or "9" compares above "10".
         */
        private String goods_storage;
        private String goods_image;
        private String goods_state;
        private String goods_verify;
        /**
         * goods_addtime and goods_edittime are Strings, not a time type, so any date handling and
         * ordering is up to the caller.
         */
        private String goods_addtime;
        private String goods_edittime;
        /**
         * areaid_1 and areaid_2 are separate values, and nothing here relates them.
         */
        private String areaid_1;
        private String areaid_2;
        private String color_id;
        /**
         * transport_id and goods_freight are held independently, with no check that either is set
         * when the other is.
         */
        private String transport_id;
        private String goods_freight;
        private String goods_vat;
        private String goods_commend;
        private String goods_stcids;
        /**
         * evaluation_good_star and evaluation_count are text. Averages or totals need both parsed,
         * and either may be null if never set.
         */
        private String evaluation_good_star;
        private String evaluation_count;
        /**
         * is_virtual and the other is_ and have_ fields are plain Strings, not booleans. Test them
         * by calling equals on the expected literal rather than on the getter result, because a
         * field that was never set returns null, and calling equals on null throws
         * NullPointerException.
         */
        private String is_virtual;
        private String virtual_indate;
        private String virtual_limit;
        private String virtual_invalid_refund;
        private String is_fcode;
        private String is_appoint;
        private String is_presell;
        private String is_book;
        private String have_gift;
        private String is_own_shop;
        /**
         * contract_1 to contract_10 are ten separate fields with no array or indexed accessor.
         * Code that walks all of them must call each getter by name.
         */
        private String contract_1;
        private String contract_2;
        private String contract_3;
        private String contract_4;
        private String contract_5;
        private String contract_6;
        private String contract_7;
        private String contract_8;
        private String contract_9;
        private String contract_10;
        /**
         * book_buyers and zc_id are text like the rest, so numeric use needs parsing.
         */
        private String book_buyers;
        private String zc_id;
        private String zc_name;
        /**
         * book_down_payment and book_final_payment are amounts stored as text. The price parsing
         * rules apply, and nothing checks that they sum to goods_price.
         */
        private String book_down_payment;
        private String book_final_payment;
        private String book_down_time;
        /**
         * is_chain and presell_deliverdate are kept as given. presell_deliverdate is a String, so
         * comparing dates as text only works if every value shares one fixed layout.
         */
        private String is_chain;
        private String presell_deliverdate;
        private String delivery;
        /**
         * goods_body and mobile_body are stored unchanged, with no escaping, trimming or length
         * limit.
         */
        private String goods_body;
        private String mobile_body;
        /**
         * goods_barcode and isbn are text, which keeps leading zeros and any separators exactly as
         * supplied.
         */
        private String goods_barcode;
        private String author;
        private String translator;
        private String paper;
        private String packing;
        private String foreign_language;
        private String folio;
        /**
         * sys_id and revision are plain text fields with no format rules in this class.
         */
        private String sys_id;
        private String revision;
        private String body_language;
        private String publishing_company;
        private String publication_time;
        private String printing_time;
        /**
         * page_count and num_count look numeric but are Strings. Parse them before doing
         * arithmetic, or "100" + "20" joins to "10020" instead of adding up.
         */
        private String page_count;
        private String num_count;
        private String isbn;
        private String binding;
        private String grade;
        private String school_type;
        private String impression;

        /**
         * The getters are ordered by name rather than by declaration, so getContract_10 sits
         * between getContract_1 and getContract_2. Each returns the field exactly as stored,
         * including null.
         */
        public String getAreaid_1() {
            return areaid_1;
        }

        public String getAreaid_2() {
            return areaid_2;
        }

        public String getAuthor() {
            return author;
        }

        public String getBinding() {
            return binding;
        }

        public String getBody_language() {
            return body_language;
        }

        public String getBook_buyers() {
            return book_buyers;
        }

        public String getBook_down_payment() {
            return book_down_payment;
        }

        public String getBook_down_time() {
            return book_down_time;
        }

        public String getBook_final_payment() {
            return book_final_payment;
        }

        public String getBrand_id() {
            return brand_id;
        }

        public String getColor_id() {
            return color_id;
        }

        public String getContract_1() {
            return contract_1;
        }

        public String getContract_10() {
            return contract_10;
        }

        public String getContract_2() {
            return contract_2;
        }

        public String getContract_3() {
            return contract_3;
        }

        public String getContract_4() {
            return contract_4;
        }

        public String getContract_5() {
            return contract_5;
        }

        public String getContract_6() {
            return contract_6;
        }

        public String getContract_7() {
            return contract_7;
        }

        public String getContract_8() {
            return contract_8;
        }

        public String getContract_9() {
            return contract_9;
        }

        public String getDelivery() {
            return delivery;
        }

        public String getEvaluation_count() {
            return evaluation_count;
        }

        public String getEvaluation_good_star() {
            return evaluation_good_star;
        }

        public String getFolio() {
            return folio;
        }

        public String getForeign_language() {
            return foreign_language;
        }

        public String getGc_id() {
            return gc_id;
        }

        public String getGc_id_1() {
            return gc_id_1;
        }

        public String getGc_id_2() {
            return gc_id_2;
        }

        public String getGc_id_3() {
            return gc_id_3;
        }

        public String getGoods_addtime() {
            return goods_addtime;
        }

        public String getGoods_barcode() {
            return goods_barcode;
        }

        public String getGoods_body() {
            return goods_body;
        }

        public String getGoods_click() {
            return goods_click;
        }

        public String getGoods_collect() {
            return goods_collect;
        }

        public String getGoods_commend() {
            return goods_commend;
        }

        public String getGoods_commonid() {
            return goods_commonid;
        }

        public String getGoods_edittime() {
            return goods_edittime;
        }

        public String getGoods_freight() {
            return goods_freight;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public String getGoods_jingle() {
            return goods_jingle;
        }

        public String getGoods_marketprice() {
            return goods_marketprice;
        }

        public String getGoods_name() {
            return goods_name;
        }

        /**
         * Returns the raw price text, which can be shown directly. For arithmetic it must be
         * parsed, and the result may be null.
         */
        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_promotion_price() {
            return goods_promotion_price;
        }

        public String getGoods_promotion_type() {
            return goods_promotion_type;
        }

        public String getGoods_salenum() {
            return goods_salenum;
        }

        public String getGoods_serial() {
            return goods_serial;
        }

        public String getGoods_spec() {
            return goods_spec;
        }

        public String getGoods_state() {
            return goods_state;
        }

        public String getGoods_stcids() {
            return goods_stcids;
        }

        /**
         * Returns storage as text. A caller deciding whether stock remains must parse it and treat
         * null as its own case.
         */
        public String getGoods_storage() {
            return goods_storage;
        }

        public String getGoods_storage_alarm() {
            return goods_storage_alarm;
        }

        public String getGoods_trans_v() {
            return goods_trans_v;
        }

        public String getGoods_vat() {
            return goods_vat;
        }

        public String getGoods_verify() {
            return goods_verify;
        }

        public String getGrade() {
            return grade;
        }

        public String getHave_gift() {
            return have_gift;
        }

        public String getImpression() {
            return impression;
        }

        public String getIs_appoint() {
            return is_appoint;
        }

        public String getIs_book() {
            return is_book;
        }

        public String getIs_chain() {
            return is_chain;
        }

        public String getIs_fcode() {
            return is_fcode;
        }

        public String getIs_own_shop() {
            return is_own_shop;
        }

        public String getIs_presell() {
            return is_presell;
        }

        /**
         * May return null when never set, so compare it with the literal on the left side of
         * equals.
         */
        public String getIs_virtual() {
            return is_virtual;
        }

        public String getIsbn() {
            return isbn;
        }

        public String getMobile_body() {
            return mobile_body;
        }

        public String getNum_count() {
            return num_count;
        }

        public String getPacking() {
            return packing;
        }

        public String getPage_count() {
            return page_count;
        }

        public String getPaper() {
            return paper;
        }

        public String getPresell_deliverdate() {
            return presell_deliverdate;
        }

        public String getPrinting_time() {
            return printing_time;
        }

        public String getPublication_time() {
            return publication_time;
        }

        public String getPublishing_company() {
            return publishing_company;
        }

        public String getRevision() {
            return revision;
        }

        public String getSchool_type() {
            return school_type;
        }

        public String getSpec_name() {
            return spec_name;
        }

        public String getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getSys_id() {
            return sys_id;
        }

        public String getTranslator() {
            return translator;
        }

        public String getTransport_id() {
            return transport_id;
        }

        public String getVirtual_indate() {
            return virtual_indate;
        }

        public String getVirtual_invalid_refund() {
            return virtual_invalid_refund;
        }

        public String getVirtual_limit() {
            return virtual_limit;
        }

        public String getZc_id() {
            return zc_id;
        }

        public String getZc_name() {
            return zc_name;
        }

        /**
         * The setters, also in name order, store the argument as given. There is no trimming, null
         * check or format check, so a null or malformed value only surfaces later when something
         * parses it.
         */
        public void setAreaid_1(String areaid_1) {
            this.areaid_1 = areaid_1;
        }

        public void setAreaid_2(String areaid_2) {
            this.areaid_2 = areaid_2;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setBinding(String binding) {
            this.binding = binding;
        }

        public void setBody_language(String body_language) {
            this.body_language = body_language;
        }

        public void setBook_buyers(String book_buyers) {
            this.book_buyers = book_buyers;
        }

        public void setBook_down_payment(String book_down_payment) {
            this.book_down_payment = book_down_payment;
        }

        public void setBook_down_time(String book_down_time) {
            this.book_down_time = book_down_time;
        }

        public void setBook_final_payment(String book_final_payment) {
            this.book_final_payment = book_final_payment;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public void setColor_id(String color_id) {
            this.color_id = color_id;
        }

        public void setContract_1(String contract_1) {
            this.contract_1 = contract_1;
        }

        public void setContract_10(String contract_10) {
            this.contract_10 = contract_10;
        }

        public void setContract_2(String contract_2) {
            this.contract_2 = contract_2;
        }

        public void setContract_3(String contract_3) {
            this.contract_3 = contract_3;
        }

        public void setContract_4(String contract_4) {
            this.contract_4 = contract_4;
        }

        public void setContract_5(String contract_5) {
            this.contract_5 = contract_5;
        }

        public void setContract_6(String contract_6) {
            this.contract_6 = contract_6;
        }

        public void setContract_7(String contract_7) {
            this.contract_7 = contract_7;
        }

        public void setContract_8(String contract_8) {
            this.contract_8 = contract_8;
        }

        public void setContract_9(String contract_9) {
            this.contract_9 = contract_9;
        }

        public void setDelivery(String delivery) {
            this.delivery = delivery;
        }

        public void setEvaluation_count(String evaluation_count) {
            this.evaluation_count = evaluation_count;
        }

        public void setEvaluation_good_star(String evaluation_good_star) {
            this.evaluation_good_star = evaluation_good_star;
        }

        public void setFolio(String folio) {
            this.folio = folio;
        }

        public void setForeign_language(String foreign_language) {
            this.foreign_language = foreign_language;
        }

        public void setGc_id(String gc_id) {
            this.gc_id = gc_id;
        }

        public void setGc_id_1(String gc_id_1) {
            this.gc_id_1 = gc_id_1;
        }

        public void setGc_id_2(String gc_id_2) {
            this.gc_id_2 = gc_id_2;
        }

        public void setGc_id_3(String gc_id_3) {
            this.gc_id_3 = gc_id_3;
        }

        public void setGoods_addtime(String goods_addtime) {
            this.goods_addtime = goods_addtime;
        }

        public void setGoods_barcode(String goods_barcode) {
            this.goods_barcode = goods_barcode;
        }

        public void setGoods_body(String goods_body) {
            this.goods_body = goods_body;
        }

        public void setGoods_click(String goods_click) {
            this.goods_click = goods_click;
        }

        public void setGoods_collect(String goods_collect) {
            this.goods_collect = goods_collect;
        }

        public void setGoods_commend(String goods_commend) {
            this.goods_commend = goods_commend;
        }

        public void setGoods_commonid(String goods_commonid) {
            this.goods_commonid = goods_commonid;
        }

        public void setGoods_edittime(String goods_edittime) {
            this.goods_edittime = goods_edittime;
        }

        public void setGoods_freight(String goods_freight) {
            this.goods_freight = goods_freight;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public void setGoods_jingle(String goods_jingle) {
            this.goods_jingle = goods_jingle;
        }

        public void setGoods_marketprice(String goods_marketprice) {
            this.goods_marketprice = goods_marketprice;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        /**
         * Accepts any text. A value such as "12,50" is stored without complaint and only fails
         * later, because new BigDecimal("12,50") throws NumberFormatException on the comma.
         */
        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public void setGoods_promotion_price(String goods_promotion_price) {
            this.goods_promotion_price = goods_promotion_price;
        }

        public void setGoods_promotion_type(String goods_promotion_type) {
            this.goods_promotion_type = goods_promotion_type;
        }

        public void setGoods_salenum(String goods_salenum) {
            this.goods_salenum = goods_salenum;
        }

        public void setGoods_serial(String goods_serial) {
            this.goods_serial = goods_serial;
        }

        public void setGoods_spec(String goods_spec) {
            this.goods_spec = goods_spec;
        }

        public void setGoods_state(String goods_state) {
            this.goods_state = goods_state;
        }

        public void setGoods_stcids(String goods_stcids) {
            this.goods_stcids = goods_stcids;
        }

        public void setGoods_storage(String goods_storage) {
            this.goods_storage = goods_storage;
        }

        public void setGoods_storage_alarm(String goods_storage_alarm) {
            this.goods_storage_alarm = goods_storage_alarm;
        }

        public void setGoods_trans_v(String goods_trans_v) {
            this.goods_trans_v = goods_trans_v;
        }

        public void setGoods_vat(String goods_vat) {
            this.goods_vat = goods_vat;
        }

        public void setGoods_verify(String goods_verify) {
            this.goods_verify = goods_verify;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setHave_gift(String have_gift) {
            this.have_gift = have_gift;
        }

        public void setImpression(String impression) {
            this.impression = impression;
        }

        public void setIs_appoint(String is_appoint) {
            this.is_appoint = is_appoint;
        }

        public void setIs_book(String is_book) {
            this.is_book = is_book;
        }

        public void setIs_chain(String is_chain) {
            this.is_chain = is_chain;
        }

        public void setIs_fcode(String is_fcode) {
            this.is_fcode = is_fcode;
        }

        public void setIs_own_shop(String is_own_shop) {
            this.is_own_shop = is_own_shop;
        }

        public void setIs_presell(String is_presell) {
            this.is_presell = is_presell;
        }

        public void setIs_virtual(String is_virtual) {
            this.is_virtual = is_virtual;
        }

        public void setIsbn(String isbn) {
            this.isbn = isbn;
        }

        public void setMobile_body(String mobile_body) {
            this.mobile_body = mobile_body;
        }

        public void setNum_count(String num_count) {
            this.num_count = num_count;
        }

        public void setPacking(String packing) {
            this.packing = packing;
        }

        /**
         * Any String is accepted, including one that is not a number, so readers that parse
         * page_count must handle failure.
         */
        public void setPage_count(String page_count) {
            this.page_count = page_count;
        }

        public void setPaper(String paper) {
            this.paper = paper;
        }

        public void setPresell_deliverdate(String presell_deliverdate) {
            this.presell_deliverdate = presell_deliverdate;
        }

        public void setPrinting_time(String printing_time) {
            this.printing_time = printing_time;
        }

        public void setPublication_time(String publication_time) {
            this.publication_time = publication_time;
        }

        public void setPublishing_company(String publishing_company) {
            this.publishing_company = publishing_company;
        }

        public void setRevision(String revision) {
            this.revision = revision;
        }

        public void setSchool_type(String school_type) {
            this.school_type = school_type;
        }

        public void setSpec_name(String spec_name) {
            this.spec_name = spec_name;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public void setSys_id(String sys_id) {
            this.sys_id = sys_id;
        }

        public void setTranslator(String translator) {
            this.translator = translator;
        }

        public void setTransport_id(String transport_id) {
            this.transport_id = transport_id;
        }

        public void setVirtual_indate(String virtual_indate) {
            this.virtual_indate = virtual_indate;
        }

        public void setVirtual_invalid_refund(String virtual_invalid_refund) {
            this.virtual_invalid_refund = virtual_invalid_refund;
        }

        public void setVirtual_limit(String virtual_limit) {
            this.virtual_limit = virtual_limit;
        }

        public void setZc_id(String zc_id) {
            this.zc_id = zc_id;
        }

        /**
         * GoodsListBean defines no equals, hashCode or toString. Two records with identical field
         * values are still unequal under equals and print in the default Object form.
         */
        public void setZc_name(String zc_name) {
            this.zc_name = zc_name;
        }
    }
}
