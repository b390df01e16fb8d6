/*
 * Holds one package record and everything nested under it as plain Serializable value objects. The
 * top-level class carries package-level fields plus three nested objects: GoodsDataBean for the
 * goods lists, MemberStudentBean for a student profile and DeliverAddress for a shipping address.
 * GoodsDataBean in turn holds three lists, one of BuyGoodsBean, one of MandatoryBean and one of
 * OptionalBean items. Nothing is computed here: each accessor reads or writes exactly one field,
 * some fields are public and used directly, and no method checks, parses or copies what it
 * receives. Most values are Strings, so callers convert numbers, prices and flags themselves.
 */
package com.k12n.presenter.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so the whole object graph must be serializable too. Each nested type
 * here implements it as well, but the List and Object fields only serialize if the objects placed
 * in them at run time do. No serialVersionUID is declared, so the JVM derives one from the class
 * structure. Adding, removing or retyping a field changes that value, and streams written before
 * the change then fail to read back with InvalidClassException.
 */
public class PackageDetialInfo implements Serializable {

    /**
     * Two public fields declared on one line with no accessors; callers assign and read them
     * directly. Both are free text with no format enforced here and either may be null, so
     * comparing the two values as times means parsing them first.
     */
    public String start_time,stop_time;
    /**
     * This field and the other private fields are reached only through the matching getter and
     * setter pairs further down. They stay null until a setter runs, since no constructor or
     * initializer gives them a value.
     */
    private String class_id;
    /**
     * Unlike the other String fields, this one and qiyu_groupId start as an empty string instead
     * of null. Calling length() or equals() on them right after construction therefore does not
     * throw, unless some caller later assigns null. Both are public and have no accessors.
     */
    public String qiyu_staffId = "";
    public String qiyu_groupId = "";
    /**
     * Kept as text like every money-related field in this class; no numeric type, scale or
     * rounding is applied anywhere in this file.
     */
    private String currency;
    /**
     * freight and ship_fee are separate text fields with no link between them. A total built from
     * them must be computed by the caller after parsing. For example, "5" and "3.5" must become
     * numbers before adding, because joining them as Strings gives "53.5".
     */
    private String freight;
    /**
     * A single reference to the nested goods holder, null until set. Code that reaches through
     * getGoods_data().getMandatory() therefore has to check both levels for null.
     */
    private GoodsDataBean goods_data;
    private String grade_id;
    private String member_id;
    /**
     * The student profile nested in this package. It has its own member_id, and nothing here keeps
     * that value equal to the top-level member_id field.
     */
    private MemberStudentBean member_student;
    private String package_number;
    /**
     * Package-level pay-way value. GoodsDataBean has a field of the same name, and the two are
     * independent: setting one leaves the other unchanged.
     */
    private String package_payway;
    private String school_id;
    private String send_type;
    private String ship_fee;
    private String tishi_text;
    /**
     * zsa_id and the zsp_ fields below hold values exactly as they were set. None is checked for
     * presence, so each may be null when read.
     */
    private String zsa_id;
    private String zsp_content;
    private String zsp_erp_id;
    private String zsp_goods_num;
    private String zsp_id;
    /**
     * A String, not a boolean, so any test on it is a text comparison. Writing the comparison as
     * literal.equals(value) avoids a NullPointerException while the field is still unset.
     */
    private String zsp_is_selected;
    /**
     * zsp_marketprice and zsp_price are kept as text. Comparing them as Strings is lexical, so
     * "9.00" orders after "10.00"; a numeric comparison needs parsing first.
     */
    private String zsp_marketprice;
    private String zsp_name;
    private String zsp_price;
    private String zsp_selected_type;
    private String zsp_status;
    private String zsp_type;
    /**
     * Held as text, so a count such as "3" must go through Integer.parseInt before it can be
     * compared with a list size. Parsing null or non-digit text throws NumberFormatException.
     */
    private String goods_mandatory_num;//当前套餐必选商品数量

    /**
     * The only primitive at the top level. It is false whenever no value has been assigned, and it
     * cannot hold null, so an absent value and false look the same to callers.
     */
    public boolean sgroup_deliver;

    /**
     * Public reference with no accessor, null until assigned. It is a separate object from
     * member_student and can carry a different member_id.
     */
    public DeliverAddress deliver_address;
    /**
     * Public, unlike the private zsp_ fields above, so this field and zsp_send_time have no
     * accessors and are assigned and read directly.
     */
    public String zsp_is_show_title;
    public String zsp_send_time;
    /**
     * A String rather than a boolean, so whatever values it takes are matched as text by callers.
     * Nothing in this class sets or reads it.
     */
    public String isGone;
    public String share_qrcode;
    /**
     * Held as text, so time arithmetic needs Long.parseLong first. That call throws
     * NumberFormatException on null and on anything that is not a plain integer.
     */
    public String endTimeStamp;

    /**
     * Each getter and setter pair below is a plain field read or write. Setters store the given
     * reference unchanged, including null, and getters return the current reference.
     */
    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    /**
     * Returns the live holder rather than a copy, so edits made to its lists through this
     * reference are seen by every other holder of this package.
     */
    public GoodsDataBean getGoods_data() {
        return goods_data;
    }

    /**
     * Replaces the whole goods holder. The previous holder and its lists are no longer reachable
     * through this package, although callers that kept a reference to it can still use it.
     */
    public void setGoods_data(GoodsDataBean goods_data) {
        this.goods_data = goods_data;
    }

    public String getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(String grade_id) {
        this.grade_id = grade_id;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public MemberStudentBean getMember_student() {
        return member_student;
    }

    public void setMember_student(MemberStudentBean member_student) {
        this.member_student = member_student;
    }

    public String getPackage_number() {
        return package_number;
    }

    public void setPackage_number(String package_number) {
        this.package_number = package_number;
    }

    public String getPackage_payway() {
        return package_payway;
    }

    public void setPackage_payway(String package_payway) {
        this.package_payway = package_payway;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getSend_type() {
        return send_type;
    }

    public void setSend_type(String send_type) {
        this.send_type = send_type;
    }

    public String getShip_fee() {
        return ship_fee;
    }

    public void setShip_fee(String ship_fee) {
        this.ship_fee = ship_fee;
    }

    public String getTishi_text() {
        return tishi_text;
    }

    public void setTishi_text(String tishi_text) {
        this.tishi_text = tishi_text;
    }

    public String getZsa_id() {
        return zsa_id;
    }

    public void setZsa_id(String zsa_id) {
        this.zsa_id = zsa_id;
    }

    public String getZsp_content() {
        return zsp_content;
    }

    public void setZsp_content(String zsp_content) {
        this.zsp_content = zsp_content;
    }

    public String getZsp_erp_id() {
        return zsp_erp_id;
    }

    public void setZsp_erp_id(String zsp_erp_id) {
        this.zsp_erp_id = zsp_erp_id;
    }

    public String getZsp_goods_num() {
        return zsp_goods_num;
    }

    public void setZsp_goods_num(String zsp_goods_num) {
        this.zsp_goods_num = zsp_goods_num;
    }

    public String getZsp_id() {
        return zsp_id;
    }

    public void setZsp_id(String zsp_id) {
        this.zsp_id = zsp_id;
    }

    public String getZsp_is_selected() {
        return zsp_is_selected;
    }

    public void setZsp_is_selected(String zsp_is_selected) {
        this.zsp_is_selected = zsp_is_selected;
    }

    public String getZsp_marketprice() {
        return zsp_marketprice;
    }

    public void setZsp_marketprice(String zsp_marketprice) {
        this.zsp_marketprice = zsp_marketprice;
    }

    public String getZsp_name() {
        return zsp_name;
    }

    public void setZsp_name(String zsp_name) {
        this.zsp_name = zsp_name;
    }

    public String getZsp_price() {
        return zsp_price;
    }

    public void setZsp_price(String zsp_price) {
        this.zsp_price = zsp_price;
    }

    public String getZsp_selected_type() {
        return zsp_selected_type;
    }

    public void setZsp_selected_type(String zsp_selected_type) {
        this.zsp_selected_type = zsp_selected_type;
    }

    public String getZsp_status() {
        return zsp_status;
    }

    public void setZsp_status(String zsp_status) {
        this.zsp_status = zsp_status;
    }

    public String getZsp_type() {
        return zsp_type;
    }

    public void setZsp_type(String zsp_type) {
        this.zsp_type = zsp_type;
    }

    /**
     * Returns the stored text; see the field note above for the parsing needed before counting
     * with it.
     */
    public String getGoods_mandatory_num() {
        return goods_mandatory_num;
    }

    public void setGoods_mandatory_num(String goods_mandatory_num) {
        this.goods_mandatory_num = goods_mandatory_num;
    }

    /**
     * Groups the three goods lists of a package together with its own pay-way value. Each list
     * field is null until its setter runs, and an empty list and a missing list are different
     * states. Loops over getBuy_goods(), getMandatory() or getOptional() must therefore test for
     * null first. Lists are stored by reference, so a caller that edits a list it passed in or got
     * back changes what this holder contains.
     */
    public static class GoodsDataBean implements Serializable {

        /**
         * Independent of the outer class's package_payway; nothing copies the value between the
         * two.
         */
        private String package_payway;
        /**
         * Declared by interface type. For this holder to serialize, the concrete list placed here
         * must itself be serializable, as ArrayList is, and so must each element in it.
         */
        private List<BuyGoodsBean> buy_goods;
        private List<MandatoryBean> mandatory;
        private List<OptionalBean> optional;

        public String getPackage_payway() {
            return package_payway;
        }

        public void setPackage_payway(String package_payway) {
            this.package_payway = package_payway;
        }

        public List<BuyGoodsBean> getBuy_goods() {
            return buy_goods;
        }

        /**
         * Stores the caller's list itself, not a copy. Passing null returns the field to its unset
         * state.
         */
        public void setBuy_goods(List<BuyGoodsBean> buy_goods) {
            this.buy_goods = buy_goods;
        }

        public List<MandatoryBean> getMandatory() {
            return mandatory;
        }

        public void setMandatory(List<MandatoryBean> mandatory) {
            this.mandatory = mandatory;
        }

        /**
         * Returns the live list. Toggling the flags on the OptionalBean items inside it changes
         * the state held here and in anything else that shares those items.
         */
        public List<OptionalBean> getOptional() {
            return optional;
        }

        public void setOptional(List<OptionalBean> optional) {
            this.optional = optional;
        }

        /**
         * One bought-goods item. It shares many field names with MandatoryBean and OptionalBean
         * but has no common supertype with them beyond Object and Serializable, so code handling
         * the three lists must treat each type on its own or copy fields across. It alone carries
         * author, edition, publishing_company, season, subject and several other descriptive
         * fields.
         */
        public static class BuyGoodsBean implements Serializable {

            private String goods_id;
            private String goods_type;
            private String goods_price;
            private String author;
            private String division;
            private String edition;
            /**
             * Named erp_goods_id on this type. The other two item types have a field named erp_id
             * and none named erp_goods_id, so copying between the types means mapping the names by
             * hand.
             */
            private String erp_goods_id;
            /**
             * Typed as Object, so it accepts any value the caller assigns, and readers must check
             * the runtime type before casting. Serializing this item throws
             * NotSerializableException if the object held here does not implement Serializable.
             */
            private Object goods;
            private String goods_addtime;
            private String goods_code;
            private String goods_contens;
            private String goods_edittime;
            private String goods_image;
            private String goods_marketprice;
            private String goods_name;
            private String goods_number;
            private String brief;
            private String goods_sort;
            private String goods_status;
            private String grade;
            private String handle_type;
            private String is_compose;
            private String is_invoice;
            /**
             * Text, not a boolean. It exists on all three item types, and nothing here ties its
             * value to the list the item sits in.
             */
            private String is_mandatory;
            private String isbn;
            /**
             * Public fields with no accessors, used directly. The same two names appear on all
             * three item types, so reading them for an arbitrary item has to be done separately
             * for each type.
             */
            public String poor_student_price;
            public String poor_student_type;
            private String publishing_company;
            private String season;
            /**
             * status and goods_status are independent fields on this type; setting one leaves the
             * other unchanged.
             */
            private String status;
            private String store_name;
            private String subject;
            private String teaching_materials;
            private String textbook_category;
            private String version;


            /**
             * goods_id has the same name and type on all three item types. Nothing here checks it
             * for uniqueness, so the same id can appear more than once in a list or across lists.
             */
            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_type() {
                return goods_type;
            }

            public void setGoods_type(String goods_type) {
                this.goods_type = goods_type;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getDivision() {
                return division;
            }

            public void setDivision(String division) {
                this.division = division;
            }

            public String getEdition() {
                return edition;
            }

            public void setEdition(String edition) {
                this.edition = edition;
            }

            public String getErp_goods_id() {
                return erp_goods_id;
            }

            public void setErp_goods_id(String erp_goods_id) {
                this.erp_goods_id = erp_goods_id;
            }

            public Object getGoods() {
                return goods;
            }

            public void setGoods(Object goods) {
                this.goods = goods;
            }

            public String getGoods_addtime() {
                return goods_addtime;
            }

            public void setGoods_addtime(String goods_addtime) {
                this.goods_addtime = goods_addtime;
            }

            public String getGoods_code() {
                return goods_code;
            }

            public void setGoods_code(String goods_code) {
                this.goods_code = goods_code;
            }

            public String getGoods_contens() {
                return goods_contens;
            }

            public void setGoods_contens(String goods_contens) {
                this.goods_contens = goods_contens;
            }

            public String getGoods_edittime() {
                return goods_edittime;
            }

            public void setGoods_edittime(String goods_edittime) {
                this.goods_edittime = goods_edittime;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
            }

            public String getGoods_marketprice() {
                return goods_marketprice;
            }

            public void setGoods_marketprice(String goods_marketprice) {
                this.goods_marketprice = goods_marketprice;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_number() {
                return goods_number;
            }

            public void setGoods_number(String goods_number) {
                this.goods_number = goods_number;
            }

            public String getBrief() {
                return brief;
            }

            public void setBrief(String brief) {
                this.brief = brief;
            }


            /**
             * Held as text. Sorting by it as a String puts "10" before "9", so numeric ordering
             * requires parsing each value first.
             */
            public String getGoods_sort() {
                return goods_sort;
            }

            public void setGoods_sort(String goods_sort) {
                this.goods_sort = goods_sort;
            }

            public String getGoods_status() {
                return goods_status;
            }

            public void setGoods_status(String goods_status) {
                this.goods_status = goods_status;
            }

            public String getGrade() {
                return grade;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public String getHandle_type() {
                return handle_type;
            }

            public void setHandle_type(String handle_type) {
                this.handle_type = handle_type;
            }

            public String getIs_compose() {
                return is_compose;
            }

            public void setIs_compose(String is_compose) {
                this.is_compose = is_compose;
            }

            public String getIs_invoice() {
                return is_invoice;
            }

            public void setIs_invoice(String is_invoice) {
                this.is_invoice = is_invoice;
            }

            public String getIs_mandatory() {
                return is_mandatory;
            }

            public void setIs_mandatory(String is_mandatory) {
                this.is_mandatory = is_mandatory;
            }

            public String getIsbn() {
                return isbn;
            }

            public void setIsbn(String isbn) {
                this.isbn = isbn;
            }

            public String getPublishing_company() {
                return publishing_company;
            }

            public void setPublishing_company(String publishing_company) {
                this.publishing_company = publishing_company;
            }

            public String getSeason() {
                return season;
            }

            public void setSeason(String season) {
                this.season = season;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public String getSubject() {
                return subject;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public String getTeaching_materials() {
                return teaching_materials;
            }

            public void setTeaching_materials(String teaching_materials) {
                this.teaching_materials = teaching_materials;
            }

            public String getTextbook_category() {
                return textbook_category;
            }

            public void setTextbook_category(String textbook_category) {
                this.textbook_category = textbook_category;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }
        }

        /**
         * An item from the mandatory list. Every field here also exists on OptionalBean, which
         * adds status, mandatory_and_is_default and two selection flags. This type therefore has
         * no flag to toggle, and its contents change only through the setters below.
         */
        public static class MandatoryBean implements Serializable {

            private String goods_id;
            private String brief;
            private String erp_id;
            private String goods_addtime;
            private String goods_code;
            private String goods_contens;
            private String goods_edittime;
            private String goods_image;
            private String goods_marketprice;
            private String goods_name;
            private String goods_number;
            private String goods_price;
            private String goods_type;
            private String is_mandatory;
            private String isbn;
            public String poor_student_price;
            public String poor_student_type;
            /**
             * Present here and on OptionalBean. BuyGoodsBean has store_name but no store_id field.
             */
            private String store_id;
            private String store_name;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getBrief() {
                return brief;
            }

            public void setBrief(String brief) {
                this.brief = brief;
            }

            public String getErp_id() {
                return erp_id;
            }

            public void setErp_id(String erp_id) {
                this.erp_id = erp_id;
            }

            public String getGoods_addtime() {
                return goods_addtime;
            }

            public void setGoods_addtime(String goods_addtime) {
                this.goods_addtime = goods_addtime;
            }

            public String getGoods_code() {
                return goods_code;
            }

            public void setGoods_code(String goods_code) {
                this.goods_code = goods_code;
            }

            public String getGoods_contens() {
                return goods_contens;
            }

            public void setGoods_contens(String goods_contens) {
                this.goods_contens = goods_contens;
            }

            public String getGoods_edittime() {
                return goods_edittime;
            }

            public void setGoods_edittime(String goods_edittime) {
                this.goods_edittime = goods_edittime;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
            }

            public String getGoods_marketprice() {
                return goods_marketprice;
            }

            public void setGoods_marketprice(String goods_marketprice) {
                this.goods_marketprice = goods_marketprice;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_number() {
                return goods_number;
            }

            public void setGoods_number(String goods_number) {
                this.goods_number = goods_number;
            }

            /**
             * Returns the price as text. Arithmetic across items, such as summing the mandatory
             * list, must parse each value, and a null entry fails that parse.
             */
            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public String getGoods_type() {
                return goods_type;
            }

            public void setGoods_type(String goods_type) {
                this.goods_type = goods_type;
            }

            public String getIs_mandatory() {
                return is_mandatory;
            }

            public void setIs_mandatory(String is_mandatory) {
                this.is_mandatory = is_mandatory;
            }

            public String getIsbn() {
                return isbn;
            }

            public void setIsbn(String isbn) {
                this.isbn = isbn;
            }

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }
        }

        /**
         * An item from the optional list, and the only item type with changeable selection state:
         * two independent boolean flags, both false on construction. Nothing here links isChecked
         * to isSelect, or either flag to is_mandatory or mandatory_and_is_default, so callers that
         * need them consistent must set them together.
         */
        public static class OptionalBean implements Serializable {

            private String goods_id;
            private String goods_type;
            private String goods_price;
            private String erp_id;
            private String goods_code;
            private String goods_contens;
            private String goods_edittime;
            private String goods_image;
            private String goods_marketprice;
            private String goods_name;
            private String goods_number;
            private String brief;
            private String goods_addtime;
            private String is_mandatory;
            private String isbn;
            public String poor_student_price;
            public String poor_student_type;
            private String status;
            private String store_id;
            private String store_name;
            /**
             * A single String, so any combined meaning its name suggests is left to callers. It is
             * stored and returned as given.
             */
            private String mandatory_and_is_default;
            /**
             * Neither flag is transient, so both the checked and the selected state travel with
             * the object when it is serialized.
             */
            private boolean isChecked = false;
            private boolean isSelect = false;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_type() {
                return goods_type;
            }

            public void setGoods_type(String goods_type) {
                this.goods_type = goods_type;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public String getErp_id() {
                return erp_id;
            }

            public void setErp_id(String erp_id) {
                this.erp_id = erp_id;
            }

            public String getGoods_code() {
                return goods_code;
            }

            public void setGoods_code(String goods_code) {
                this.goods_code = goods_code;
            }

            public String getGoods_contens() {
                return goods_contens;
            }

            public void setGoods_contens(String goods_contens) {
                this.goods_contens = goods_contens;
            }

            public String getGoods_edittime() {
                return goods_edittime;
            }

            public void setGoods_edittime(String goods_edittime) {
                this.goods_edittime = goods_edittime;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
            }

            public String getGoods_marketprice() {
                return goods_marketprice;
            }

            public void setGoods_marketprice(String goods_marketprice) {
                this.goods_marketprice = goods_marketprice;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_number() {
                return goods_number;
            }

            public void setGoods_number(String goods_number) {
                this.goods_number = goods_number;
            }

            public String getBrief() {
                return brief;
            }

            public void setBrief(String brief) {
                this.brief = brief;
            }

            public String getGoods_addtime() {
                return goods_addtime;
            }

            public void setGoods_addtime(String goods_addtime) {
                this.goods_addtime = goods_addtime;
            }

            public String getIs_mandatory() {
                return is_mandatory;
            }

            public void setIs_mandatory(String is_mandatory) {
                this.is_mandatory = is_mandatory;
            }

            public String getIsbn() {
                return isbn;
            }

            public void setIsbn(String isbn) {
                this.isbn = isbn;
            }


            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public String getMandatory_and_is_default() {
                return mandatory_and_is_default;
            }

            public void setMandatory_and_is_default(String mandatory_and_is_default) {
                this.mandatory_and_is_default = mandatory_and_is_default;
            }

            /**
             * Boolean getter with the is prefix, which bean introspection reports as a property
             * named select. The pair further down, using get and set prefixes, is reported as a
             * property named isChecked, so reflective code sees those two spellings.
             */
            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public boolean getIsChecked() {
                return isChecked;
            }

            /**
             * Writes only isChecked; isSelect keeps whatever value it already had.
             */
            public void setIsChecked(boolean isChecked) {
                this.isChecked = isChecked;
            }
        }
    }

    /**
     * A student profile attached to the package, made up entirely of text fields except
     * member_name_flag and member_nation_id, which are typed Object. It has its own member_id,
     * store_id and store_name, separate from the fields of the same names elsewhere in this file.
     */
    public static class MemberStudentBean implements Serializable {

        private String audit_type;
        private String contacts_name;
        private String contacts_phone;
        private String is_default;
        private String is_edit;
        private String member_address;
        private String member_addtime;
        private String member_areaid;
        private String member_areainfo;
        private String member_birth_time;
        private String member_cityid;
        private String member_class;
        private String member_class_name;
        private String member_enrollment_number;
        private String member_erp_id;
        private String member_erp_msg;
        private String member_erp_status;
        private String member_extend_from;
        private String member_father_name;
        private String member_father_phone;
        private String member_grade;
        private String member_grade_name;
        private String member_gts_time;
        private String member_id;
        private String member_id_card;
        private String member_left_behind;
        private String member_mobile;
        private String member_mother_name;
        private String member_mother_phone;
        /**
         * These two Object fields accept any runtime type, so readers must check the type before
         * casting. Serializing the profile fails with NotSerializableException if either holds a
         * non-serializable object.
         */
        private Object member_name_flag;
        private Object member_nation_id;
        private String member_nation_name;
        private String member_native_place;
        private String member_parent_type;
        private String member_province;
        private String member_relatives_name;
        private String member_relatives_phone;
        /**
         * Separate from the outer school_id field; nothing here keeps the two equal.
         */
        private String member_school_id;
        private String member_school_name;
        private String member_sex;
        private String member_start;
        private String member_student_number;
        private String member_truename;
        private String member_updatetime;
        private String poor_card;
        private String store_id;
        private String store_name;
        private String zm_id;

        public String getAudit_type() {
            return audit_type;
        }

        public void setAudit_type(String audit_type) {
            this.audit_type = audit_type;
        }

        public String getContacts_name() {
            return contacts_name;
        }

        public void setContacts_name(String contacts_name) {
            this.contacts_name = contacts_name;
        }

        public String getContacts_phone() {
            return contacts_phone;
        }

        public void setContacts_phone(String contacts_phone) {
            this.contacts_phone = contacts_phone;
        }

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }

        public String getIs_edit() {
            return is_edit;
        }

        public void setIs_edit(String is_edit) {
            this.is_edit = is_edit;
        }

        public String getMember_address() {
            return member_address;
        }

        public void setMember_address(String member_address) {
            this.member_address = member_address;
        }

        public String getMember_addtime() {
            return member_addtime;
        }

        public void setMember_addtime(String member_addtime) {
            this.member_addtime = member_addtime;
        }

        public String getMember_areaid() {
            return member_areaid;
        }

        public void setMember_areaid(String member_areaid) {
            this.member_areaid = member_areaid;
        }

        public String getMember_areainfo() {
            return member_areainfo;
        }

        public void setMember_areainfo(String member_areainfo) {
            this.member_areainfo = member_areainfo;
        }

        /**
         * Stored as text with no format enforced here, so date handling depends on the caller
         * parsing it.
         */
        public String getMember_birth_time() {
            return member_birth_time;
        }

        public void setMember_birth_time(String member_birth_time) {
            this.member_birth_time = member_birth_time;
        }

        public String getMember_cityid() {
            return member_cityid;
        }

        public void setMember_cityid(String member_cityid) {
            this.member_cityid = member_cityid;
        }

        public String getMember_class() {
            return member_class;
        }

        public void setMember_class(String member_class) {
            this.member_class = member_class;
        }

        public String getMember_class_name() {
            return member_class_name;
        }

        public void setMember_class_name(String member_class_name) {
            this.member_class_name = member_class_name;
        }

        public String getMember_enrollment_number() {
            return member_enrollment_number;
        }

        public void setMember_enrollment_number(String member_enrollment_number) {
            this.member_enrollment_number = member_enrollment_number;
        }

        public String getMember_erp_id() {
            return member_erp_id;
        }

        public void setMember_erp_id(String member_erp_id) {
            this.member_erp_id = member_erp_id;
        }

        public String getMember_erp_msg() {
            return member_erp_msg;
        }

        public void setMember_erp_msg(String member_erp_msg) {
            this.member_erp_msg = member_erp_msg;
        }

        public String getMember_erp_status() {
            return member_erp_status;
        }

        public void setMember_erp_status(String member_erp_status) {
            this.member_erp_status = member_erp_status;
        }

        public String getMember_extend_from() {
            return member_extend_from;
        }

        public void setMember_extend_from(String member_extend_from) {
            this.member_extend_from = member_extend_from;
        }

        public String getMember_father_name() {
            return member_father_name;
        }

        public void setMember_father_name(String member_father_name) {
            this.member_father_name = member_father_name;
        }

        /**
         * Phone numbers here are plain text with no validation. Leading zeros or a plus sign
         * survive because no numeric conversion happens.
         */
        public String getMember_father_phone() {
            return member_father_phone;
        }

        public void setMember_father_phone(String member_father_phone) {
            this.member_father_phone = member_father_phone;
        }

        public String getMember_grade() {
            return member_grade;
        }

        public void setMember_grade(String member_grade) {
            this.member_grade = member_grade;
        }

        public String getMember_grade_name() {
            return member_grade_name;
        }

        public void setMember_grade_name(String member_grade_name) {
            this.member_grade_name = member_grade_name;
        }

        public String getMember_gts_time() {
            return member_gts_time;
        }

        public void setMember_gts_time(String member_gts_time) {
            this.member_gts_time = member_gts_time;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getMember_id_card() {
            return member_id_card;
        }

        public void setMember_id_card(String member_id_card) {
            this.member_id_card = member_id_card;
        }

        public String getMember_left_behind() {
            return member_left_behind;
        }

        public void setMember_left_behind(String member_left_behind) {
            this.member_left_behind = member_left_behind;
        }

        public String getMember_mobile() {
            return member_mobile;
        }

        public void setMember_mobile(String member_mobile) {
            this.member_mobile = member_mobile;
        }

        public String getMember_mother_name() {
            return member_mother_name;
        }

        public void setMember_mother_name(String member_mother_name) {
            this.member_mother_name = member_mother_name;
        }

        public String getMember_mother_phone() {
            return member_mother_phone;
        }

        public void setMember_mother_phone(String member_mother_phone) {
            this.member_mother_phone = member_mother_phone;
        }

        public Object getMember_name_flag() {
            return member_name_flag;
        }

        public void setMember_name_flag(Object member_name_flag) {
            this.member_name_flag = member_name_flag;
        }

        public Object getMember_nation_id() {
            return member_nation_id;
        }

        public void setMember_nation_id(Object member_nation_id) {
            this.member_nation_id = member_nation_id;
        }

        public String getMember_nation_name() {
            return member_nation_name;
        }

        public void setMember_nation_name(String member_nation_name) {
            this.member_nation_name = member_nation_name;
        }

        public String getMember_native_place() {
            return member_native_place;
        }

        public void setMember_native_place(String member_native_place) {
            this.member_native_place = member_native_place;
        }

        public String getMember_parent_type() {
            return member_parent_type;
        }

        public void setMember_parent_type(String member_parent_type) {
            this.member_parent_type = member_parent_type;
        }

        public String getMember_province() {
            return member_province;
        }

        public void setMember_province(String member_province) {
            this.member_province = member_province;
        }

        public String getMember_relatives_name() {
            return member_relatives_name;
        }

        public void setMember_relatives_name(String member_relatives_name) {
            this.member_relatives_name = member_relatives_name;
        }

        public String getMember_relatives_phone() {
            return member_relatives_phone;
        }

        public void setMember_relatives_phone(String member_relatives_phone) {
            this.member_relatives_phone = member_relatives_phone;
        }

        public String getMember_school_id() {
            return member_school_id;
        }

        public void setMember_school_id(String member_school_id) {
            this.member_school_id = member_school_id;
        }

        public String getMember_school_name() {
            return member_school_name;
        }

        public void setMember_school_name(String member_school_name) {
            this.member_school_name = member_school_name;
        }

        public String getMember_sex() {
            return member_sex;
        }

        public void setMember_sex(String member_sex) {
            this.member_sex = member_sex;
        }

        public String getMember_start() {
            return member_start;
        }

        public void setMember_start(String member_start) {
            this.member_start = member_start;
        }

        public String getMember_student_number() {
            return member_student_number;
        }

        public void setMember_student_number(String member_student_number) {
            this.member_student_number = member_student_number;
        }

        public String getMember_truename() {
            return member_truename;
        }

        public void setMember_truename(String member_truename) {
            this.member_truename = member_truename;
        }

        public String getMember_updatetime() {
            return member_updatetime;
        }

        public void setMember_updatetime(String member_updatetime) {
            this.member_updatetime = member_updatetime;
        }

        public String getPoor_card() {
            return poor_card;
        }

        public void setPoor_card(String poor_card) {
            this.poor_card = poor_card;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getZm_id() {
            return zm_id;
        }

        public void setZm_id(String zm_id) {
            this.zm_id = zm_id;
        }
    }

    /**
     * A delivery address, attached to the package through the public deliver_address field.
     * complete_address is stored as its own field next to address and area_info, and nothing here
     * builds it from those parts. Changing address therefore does not update complete_address.
     */
    public static class DeliverAddress implements Serializable{

        private String address;
        private String address_id;
        private String area_id;
        private String area_info;
        private String city_id;
        private String complete_address;
        private String dlyp_id;
        /**
         * Text, like the is_default field on MemberStudentBean; the two are unrelated fields on
         * different objects.
         */
        private String is_default;
        private String member_id;
        /**
         * mob_phone and tel_phone are independent fields; either, both or neither may be set.
         */
        private String mob_phone;
        private String tel_phone;
        private String true_name;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress_id() {
            return address_id;
        }

        public void setAddress_id(String address_id) {
            this.address_id = address_id;
        }

        public String getArea_id() {
            return area_id;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }

        public String getArea_info() {
            return area_info;
        }

        public void setArea_info(String area_info) {
            this.area_info = area_info;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        /**
         * Returns the stored combined text as last set, which can differ from address and
         * area_info if only those were changed.
         */
        public String getComplete_address() {
            return complete_address;
        }

        public void setComplete_address(String complete_address) {
            this.complete_address = complete_address;
        }

        public String getDlyp_id() {
            return dlyp_id;
        }

        public void setDlyp_id(String dlyp_id) {
            this.dlyp_id = dlyp_id;
        }

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getMob_phone() {
            return mob_phone;
        }

        public void setMob_phone(String mob_phone) {
            this.mob_phone = mob_phone;
        }

        public String getTel_phone() {
            return tel_phone;
        }

        public void setTel_phone(String tel_phone) {
            this.tel_phone = tel_phone;
        }

        public String getTrue_name() {
            return true_name;
        }

        /**
         * Last accessor in the file; like the rest, it stores the reference as given and accepts
         * null.
         */
        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }
    }

}
