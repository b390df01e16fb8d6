/*
 * Holds one student record, a list of package entries and a few top-level values as a mutable
 * object graph that only stores data. The outer class and both nested classes implement
 * Serializable, so the whole graph can pass through Java serialization as one unit. Any object
 * reached from a field that is not serializable would make that fail. Nothing is derived or
 * validated. Each getter returns the stored value as is and each setter overwrites it, so fields
 * keep Java defaults (null, 0, false) until set. Callers share state only through the references
 * these accessors hand out.
 */
package com.k12n.presenter.net.bean.datainfobean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape.
 * Adding, removing or retyping a field changes that value, and instances serialized before the
 * change then fail to read back with an InvalidClassException.
 */
public class SubscribePackageListInfo implements Serializable {

    /**
     * A single nested record that is null until set. Nothing here creates a default instance, so
     * callers that reach into it must check for null first.
     */
    private MemberStudentBean member_student;
    /**
     * Free text stored as given; no code in this class reads, trims or formats it.
     */
    private String msg;
    /**
     * A primitive int, so a value that was never set reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int package_type;
    /**
     * An int rather than a boolean, so any integer can be held; nothing here limits it to
     * particular values.
     */
    private int isUpgrade;
    /**
     * Public with no accessor, so callers read and write it directly; it starts as null.
     */
    public String doc_tip;
    /**
     * The list reference is stored as given. Java serialization writes the concrete list object,
     * so the implementation passed in must itself be serializable or writing this object throws
     * NotSerializableException.
     */
    private List<PackageDataBean> package_data;
    /**
     * Public like doc_tip, but initialised to an empty string, so it reads as non-null unless a
     * caller assigns null.
     */
    public String qiyu_staffId = "";//七鱼客服ID
    /**
     * Has the same empty-string default as the field above; the two are independent and nothing
     * keeps them consistent.
     */
    public String qiyu_groupId = "";//七鱼客服分组ID

    public int getIsUpgrade() {
        return isUpgrade;
    }

    public void setIsUpgrade(int isUpgrade) {
        this.isUpgrade = isUpgrade;
    }

    /**
     * Returns the live nested object, not a copy, so edits made through it show up in this
     * instance.
     */
    public MemberStudentBean getMember_student() {
        return member_student;
    }

    public void setMember_student(MemberStudentBean member_student) {
        this.member_student = member_student;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getPackage_type() {
        return package_type;
    }

    public void setPackage_type(int package_type) {
        this.package_type = package_type;
    }

    /**
     * Hands back the same list held in the field, so adding or removing entries through the result
     * changes this object's contents.
     */
    public List<PackageDataBean> getPackage_data() {
        return package_data;
    }

    /**
     * Replaces the reference wholesale. Passing null makes the getter return null, and the caller
     * keeps sharing the list it passed in.
     */
    public void setPackage_data(List<PackageDataBean> package_data) {
        this.package_data = package_data;
    }

    /**
     * A flat record of student and family details held entirely as strings, including identifiers,
     * dates and flag-like codes. Any numeric or date meaning must be parsed by callers, and a null
     * field means it was never set. It implements Serializable itself so it can be written as part
     * of the outer object; like the outer class it declares no serialVersionUID.
     */
    public static class MemberStudentBean implements Serializable {

        /**
         * Separate from the member_id field in PackageDataBean; nothing links the two, so they can
         * hold different values.
         */
        private String member_id;
        private String member_truename;
        private String member_mobile;
        private String member_sex;
        /**
         * The birth, add and update times are plain text with no format enforced. Comparing them
         * as strings orders them correctly only if every value uses the same fixed-width layout.
         */
        private String member_birth_time;
        private String member_addtime;
        private String member_updatetime;
        private String member_parent_type;
        private String member_school_id;
        private String member_school_name;
        private String member_grade;
        private String member_grade_name;
        private String member_class;
        private String member_class_name;
        private String member_erp_id;
        private String member_erp_status;
        private String member_father_name;
        /**
         * Phone numbers are kept as text, so leading zeros and symbols survive; no pattern or
         * length is checked.
         */
        private String member_father_phone;
        private String member_mother_name;
        private String member_mother_phone;
        private String member_enrollment_number;
        private String member_student_number;
        /**
         * Stored as plain text with no checking or masking, and written out with every other field
         * when the object is serialized.
         */
        private String member_id_card;
        private String member_relatives_phone;
        private String member_relatives_name;
        private String member_left_behind;
        private String member_address;
        private String member_areainfo;
        private String member_erp_msg;
        /**
         * City and area identifiers are strings, so equals treats "01" and "1" as different even
         * though they are the same number.
         */
        private String member_cityid;
        private String member_areaid;
        private String member_start;
        /**
         * Flag-like values such as this one, is_edit and audit_type are strings rather than
         * booleans, so callers must compare text. A null value matches no expected text, and
         * calling equals on it throws NullPointerException.
         */
        private String is_default;
        private String audit_type;
        private String member_extend_from;
        private String is_edit;
        /**
         * The same names, store_id and store_name, also appear as separate fields in
         * PackageDataBean. Each class keeps its own copy and nothing syncs them.
         */
        private String store_id;
        private String store_name;
        private String zm_id;
        private String member_nation_id;
        private String member_nation_name;
        private String member_native_place;
        private String member_gts_time;
        private String member_province;

        public String getMember_id() {
            return member_id;
        }

        public String getMember_areainfo() {
            return member_areainfo;
        }

        public void setMember_areainfo(String member_areainfo) {
            this.member_areainfo = member_areainfo;
        }

        public String getMember_province() {
            return member_province;
        }

        public void setMember_province(String member_province) {
            this.member_province = member_province;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getMember_truename() {
            return member_truename;
        }

        public void setMember_truename(String member_truename) {
            this.member_truename = member_truename;
        }

        public String getMember_mobile() {
            return member_mobile;
        }

        public void setMember_mobile(String member_mobile) {
            this.member_mobile = member_mobile;
        }

        public String getMember_sex() {
            return member_sex;
        }

        public void setMember_sex(String member_sex) {
            this.member_sex = member_sex;
        }

        public String getMember_birth_time() {
            return member_birth_time;
        }

        public void setMember_birth_time(String member_birth_time) {
            this.member_birth_time = member_birth_time;
        }

        public String getMember_addtime() {
            return member_addtime;
        }

        public void setMember_addtime(String member_addtime) {
            this.member_addtime = member_addtime;
        }

        public String getMember_updatetime() {
            return member_updatetime;
        }

        public void setMember_updatetime(String member_updatetime) {
            this.member_updatetime = member_updatetime;
        }

        public String getMember_parent_type() {
            return member_parent_type;
        }

        public void setMember_parent_type(String member_parent_type) {
            this.member_parent_type = member_parent_type;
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

        public String getMember_erp_id() {
            return member_erp_id;
        }

        public void setMember_erp_id(String member_erp_id) {
            this.member_erp_id = member_erp_id;
        }

        public String getMember_erp_status() {
            return member_erp_status;
        }

        public void setMember_erp_status(String member_erp_status) {
            this.member_erp_status = member_erp_status;
        }

        public String getMember_father_name() {
            return member_father_name;
        }

        public void setMember_father_name(String member_father_name) {
            this.member_father_name = member_father_name;
        }

        public String getMember_father_phone() {
            return member_father_phone;
        }

        public void setMember_father_phone(String member_father_phone) {
            this.member_father_phone = member_father_phone;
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

        public String getMember_enrollment_number() {
            return member_enrollment_number;
        }

        public void setMember_enrollment_number(String member_enrollment_number) {
            this.member_enrollment_number = member_enrollment_number;
        }

        public String getMember_student_number() {
            return member_student_number;
        }

        public void setMember_student_number(String member_student_number) {
            this.member_student_number = member_student_number;
        }

        public String getMember_id_card() {
            return member_id_card;
        }

        public void setMember_id_card(String member_id_card) {
            this.member_id_card = member_id_card;
        }

        public String getMember_relatives_phone() {
            return member_relatives_phone;
        }

        public void setMember_relatives_phone(String member_relatives_phone) {
            this.member_relatives_phone = member_relatives_phone;
        }

        public String getMember_relatives_name() {
            return member_relatives_name;
        }

        public void setMember_relatives_name(String member_relatives_name) {
            this.member_relatives_name = member_relatives_name;
        }

        public String getMember_left_behind() {
            return member_left_behind;
        }

        public void setMember_left_behind(String member_left_behind) {
            this.member_left_behind = member_left_behind;
        }

        public String getMember_address() {
            return member_address;
        }

        public void setMember_address(String member_address) {
            this.member_address = member_address;
        }

        public String getMember_erp_msg() {
            return member_erp_msg;
        }

        public void setMember_erp_msg(String member_erp_msg) {
            this.member_erp_msg = member_erp_msg;
        }

        public String getMember_cityid() {
            return member_cityid;
        }

        public void setMember_cityid(String member_cityid) {
            this.member_cityid = member_cityid;
        }

        public String getMember_areaid() {
            return member_areaid;
        }

        public void setMember_areaid(String member_areaid) {
            this.member_areaid = member_areaid;
        }

        public String getMember_start() {
            return member_start;
        }

        public void setMember_start(String member_start) {
            this.member_start = member_start;
        }

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }

        public String getAudit_type() {
            return audit_type;
        }

        public void setAudit_type(String audit_type) {
            this.audit_type = audit_type;
        }

        public String getMember_extend_from() {
            return member_extend_from;
        }

        public void setMember_extend_from(String member_extend_from) {
            this.member_extend_from = member_extend_from;
        }

        public String getIs_edit() {
            return is_edit;
        }

        public void setIs_edit(String is_edit) {
            this.is_edit = is_edit;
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

        public String getMember_nation_id() {
            return member_nation_id;
        }

        public void setMember_nation_id(String member_nation_id) {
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

        public String getMember_gts_time() {
            return member_gts_time;
        }

        public void setMember_gts_time(String member_gts_time) {
            this.member_gts_time = member_gts_time;
        }
    }

    /**
     * One entry of the outer list. Prices, counts, times and ids are all strings, so callers must
     * parse them. Integer.parseInt given null or non-numeric text throws NumberFormatException
     * rather than returning zero, and new BigDecimal(null) throws NullPointerException.
     */
    public static class PackageDataBean implements Serializable {

        private String zsp_id;
        private String school_id;
        private String zsp_content;
        private String zsp_name;
        private String zsp_type;
        /**
         * Kept as text, so no rounding happens here. Arithmetic after parsing to double can round,
         * for example 0.1 + 0.2 in double gives 0.30000000000000004, while BigDecimal keeps the
         * decimal digits exactly.
         */
        private String zsp_price;
        /**
         * Independent of zsp_price; nothing here checks how the two compare.
         */
        private String zsp_marketprice;
        private String zsp_status;
        private String create_time;
        private String store_id;
        private String zsa_id;
        private String show_client;
        private String goods_mandatory_num;
        /**
         * The start, end and stop times are separate strings, and nothing checks their order.
         * endTimeStamp further down is yet another independent value that is not derived from any
         * of them.
         */
        private String end_time;
        private String start_time;
        private String stop_time;
        private String activity_id;
        private String activity_name;
        private String class_id;
        private String grade_id;
        private String member_id;
        /**
         * Delivery settings such as this type, deliver_time, deliver_day and deliver_start_time
         * are stored separately as text, and no combination of them is validated.
         */
        private String deliver_type;
        private String package_number;
        private String deliver_time;
        private String zsp_selected_type;
        private String zsp_goods_grade;
        private String is_deliver;
        /**
         * Flag-like strings, as in the student record; compare them as text and allow for null.
         */
        private String is_book;
        private String deliver_day;
        private String deliver_start_time;
        /**
         * A count held as text, separate from goods_mandatory_num; no relation between the two is
         * enforced.
         */
        private String zsp_goods_num;
        private String zsa_banner;
        private String zsp_erp_id;
        /**
         * Stored alongside the price strings but not attached to them, so nothing here applies it
         * when a price is read.
         */
        private String currency;
        private String package_payway;
        private String activity_image;
        /**
         * The link and its display name in activity_image_linkName are set separately, so either
         * one can be present without the other.
         */
        private String activity_image_link;
        private String activity_image_linkName;
        private String package_closing_date;
        private String store_name;
        private String activity_desc;
        /**
         * A String, not a long. Countdown arithmetic needs Long.parseLong, which throws
         * NumberFormatException on null or non-digit text such as "1.5e9".
         */
        private String endTimeStamp;
        /**
         * A primitive boolean that is false until set. Its accessors are isPause and setPause, so
         * JavaBeans introspection sees a property named pause. Java serialization matches by field
         * name and uses isPause, so renaming the field drops its value from previously serialized
         * data.
         */
        private boolean isPause;
        /**
         * A primitive boolean, so unlike the string fields it is never null and reads false when
         * unset.
         */
        private boolean timeFlag;
        /**
         * Public with no accessor, so it is read and written directly; it starts as null.
         */
        public String share_qrcode;

        public String getEndTimeStamp() {
            return endTimeStamp;
        }

        public void setEndTimeStamp(String endTimeStamp) {
            this.endTimeStamp = endTimeStamp;
        }

        public boolean isPause() {
            return isPause;
        }

        /**
         * The parameter is named pause, so the plain assignment reaches the field isPause without
         * needing this.
         */
        public void setPause(boolean pause) {
            isPause = pause;
        }

        public boolean isTimeFlag() {
            return timeFlag;
        }

        public void setTimeFlag(boolean timeFlag) {
            this.timeFlag = timeFlag;
        }

        public String getActivity_desc() {
            return activity_desc;
        }

        public void setActivity_desc(String activity_desc) {
            this.activity_desc = activity_desc;
        }

        public String getZsp_id() {
            return zsp_id;
        }

        public void setZsp_id(String zsp_id) {
            this.zsp_id = zsp_id;
        }

        public String getSchool_id() {
            return school_id;
        }

        public void setSchool_id(String school_id) {
            this.school_id = school_id;
        }

        public String getZsp_content() {
            return zsp_content;
        }

        public void setZsp_content(String zsp_content) {
            this.zsp_content = zsp_content;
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

        public String getZsp_status() {
            return zsp_status;
        }

        public void setZsp_status(String zsp_status) {
            this.zsp_status = zsp_status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getZsa_id() {
            return zsa_id;
        }

        public void setZsa_id(String zsa_id) {
            this.zsa_id = zsa_id;
        }

        public String getShow_client() {
            return show_client;
        }

        public void setShow_client(String show_client) {
            this.show_client = show_client;
        }

        public String getGoods_mandatory_num() {
            return goods_mandatory_num;
        }

        public void setGoods_mandatory_num(String goods_mandatory_num) {
            this.goods_mandatory_num = goods_mandatory_num;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getStop_time() {
            return stop_time;
        }

        public void setStop_time(String stop_time) {
            this.stop_time = stop_time;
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

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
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

        public String getDeliver_type() {
            return deliver_type;
        }

        public void setDeliver_type(String deliver_type) {
            this.deliver_type = deliver_type;
        }

        public String getPackage_number() {
            return package_number;
        }

        public void setPackage_number(String package_number) {
            this.package_number = package_number;
        }

        public String getDeliver_time() {
            return deliver_time;
        }

        public void setDeliver_time(String deliver_time) {
            this.deliver_time = deliver_time;
        }

        public String getZsp_selected_type() {
            return zsp_selected_type;
        }

        public void setZsp_selected_type(String zsp_selected_type) {
            this.zsp_selected_type = zsp_selected_type;
        }

        public String getZsp_goods_grade() {
            return zsp_goods_grade;
        }

        public void setZsp_goods_grade(String zsp_goods_grade) {
            this.zsp_goods_grade = zsp_goods_grade;
        }

        public String getIs_deliver() {
            return is_deliver;
        }

        public void setIs_deliver(String is_deliver) {
            this.is_deliver = is_deliver;
        }

        public String getIs_book() {
            return is_book;
        }

        public void setIs_book(String is_book) {
            this.is_book = is_book;
        }

        public String getDeliver_day() {
            return deliver_day;
        }

        public void setDeliver_day(String deliver_day) {
            this.deliver_day = deliver_day;
        }

        public String getDeliver_start_time() {
            return deliver_start_time;
        }

        public void setDeliver_start_time(String deliver_start_time) {
            this.deliver_start_time = deliver_start_time;
        }

        public String getZsp_goods_num() {
            return zsp_goods_num;
        }

        public void setZsp_goods_num(String zsp_goods_num) {
            this.zsp_goods_num = zsp_goods_num;
        }

        public String getZsa_banner() {
            return zsa_banner;
        }

        public void setZsa_banner(String zsa_banner) {
            this.zsa_banner = zsa_banner;
        }

        public String getZsp_erp_id() {
            return zsp_erp_id;
        }

        public void setZsp_erp_id(String zsp_erp_id) {
            this.zsp_erp_id = zsp_erp_id;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getPackage_payway() {
            return package_payway;
        }

        public void setPackage_payway(String package_payway) {
            this.package_payway = package_payway;
        }

        public String getActivity_image() {
            return activity_image;
        }

        public void setActivity_image(String activity_image) {
            this.activity_image = activity_image;
        }

        public String getActivity_image_link() {
            return activity_image_link;
        }

        public void setActivity_image_link(String activity_image_link) {
            this.activity_image_link = activity_image_link;
        }

        public String getActivity_image_linkName() {
            return activity_image_linkName;
        }

        public void setActivity_image_linkName(String activity_image_linkName) {
            this.activity_image_linkName = activity_image_linkName;
        }

        /**
         * Returned exactly as stored. No comparison with the current date happens here, so callers
         * decide whether the date has passed.
         */
        public String getPackage_closing_date() {
            return package_closing_date;
        }

        public void setPackage_closing_date(String package_closing_date) {
            this.package_closing_date = package_closing_date;
        }

        public String getStore_name() {
            return store_name;
        }

        /**
         * The value is independent of the outer student record's store_name field.
         */
        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }
    }
}
