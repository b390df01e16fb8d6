/*
 * Models a response built from an activity-info object, a list of goods and one member-student
 * object, plus a title, an is_more value, a has_goods count and two public qiyu fields. The nested
 * classes are plain holders with getters and setters and no logic, validation or defaults beyond
 * Java's own: unset references are null and the int is 0. Every class implements Serializable, so
 * a whole instance can be written as one object graph. That requires every stored value, including
 * the Object-typed ones, to be serializable as well.
 */
package com.k12n.smallb;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; renaming, adding
 * or removing a field changes it, and instances serialized earlier then fail with
 * InvalidClassException when read.
 */
public class SmallBean implements Serializable {


    /**
     * A single nested object, not a list; it stays null until setActivity_info is called, so check
     * for null before calling its getters.
     */
    private ActivityInfoBean activity_info;

    /**
     * The getter returns this very list rather than a copy, so changes made through it alter the
     * bean; for serialization the runtime list must be Serializable, as an ArrayList is.
     */
    private List<GoodsListBean> goods_list;

    /**
     * Primitive int, so it reads 0 when never set and cannot tell a missing value from zero;
     * unlike is_more it is numeric.
     */
    private int has_goods;

    /**
     * Kept as text, so compare it with equals rather than ==, because two equal strings need not
     * be the same object; expect null when it is unset.
     */
    private String is_more;

    /**
     * Holds one member record rather than a list, and is null when it is absent.
     */
    private MemberStudentBean member_student;

    private String title;

    /**
     * Both fields are public with no accessors and are read and written directly; Java
     * serialization still records them under these names, like the private fields.
     */
    public String qiyu_groupId;
    public String qiyu_staffId;


    public ActivityInfoBean getActivity_info() {
        return activity_info;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public int getHas_goods() {
        return has_goods;
    }

    public String getIs_more() {
        return is_more;
    }

    public MemberStudentBean getMember_student() {
        return member_student;
    }

    public String getTitle() {
        return title;
    }

    public void setActivity_info(ActivityInfoBean activity_info) {
        this.activity_info = activity_info;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    public void setHas_goods(int has_goods) {
        this.has_goods = has_goods;
    }

    public void setIs_more(String is_more) {
        this.is_more = is_more;
    }

    public void setMember_student(MemberStudentBean member_student) {
        this.member_student = member_student;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * One activity entry. All fifteen values are text, including the start, end and deliver times,
     * and nothing here parses them, so callers must convert them before doing date arithmetic or
     * ordering.
     */
    public static class ActivityInfoBean implements Serializable {

        /**
         * Public and without accessors, unlike the fourteen private fields beside it, so it is the
         * one activity value that is accessed as a field.
         */
        public String activity_id;

        private String activity_desc;

        private String activity_image;

        /**
         * Paired by name with activity_image_linkName, but the class keeps no link between them,
         * so each must be set on its own.
         */
        private String activity_image_link;

        private String activity_image_linkName;

        private String activity_name;

        /**
         * The three deliver values and deliver_type are independent strings; nothing checks that
         * they agree with each other or with start_time and end_time.
         */
        private String deliver_day;

        private String deliver_start_time;

        private String deliver_time;

        private String deliver_type;

        /**
         * Stored as text beside start_time; the class does not check that the end comes after the
         * start.
         */
        private String end_time;

        private String erp_activity_id;

        private String start_time;

        /**
         * store_id also appears in GoodsListBean and MemberStudentBean; each copy is independent,
         * and nothing here keeps them equal.
         */
        private String store_id;

        private String store_name;


        /**
         * Getters return the stored reference directly, and null for any value that was never set.
         */
        public String getActivity_desc() {
            return activity_desc;
        }

        public String getActivity_image() {
            return activity_image;
        }

        public String getActivity_image_link() {
            return activity_image_link;
        }

        public String getActivity_image_linkName() {
            return activity_image_linkName;
        }

        public String getActivity_name() {
            return activity_name;
        }

        public String getDeliver_day() {
            return deliver_day;
        }

        public String getDeliver_start_time() {
            return deliver_start_time;
        }

        public String getDeliver_time() {
            return deliver_time;
        }

        public String getDeliver_type() {
            return deliver_type;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getErp_activity_id() {
            return erp_activity_id;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        /**
         * Setters store their argument without checks, so null or empty strings are accepted and
         * simply replace the previous value.
         */
        public void setActivity_desc(String activity_desc) {
            this.activity_desc = activity_desc;
        }

        public void setActivity_image(String activity_image) {
            this.activity_image = activity_image;
        }

        public void setActivity_image_link(String activity_image_link) {
            this.activity_image_link = activity_image_link;
        }

        public void setActivity_image_linkName(String activity_image_linkName) {
            this.activity_image_linkName = activity_image_linkName;
        }

        public void setActivity_name(String activity_name) {
            this.activity_name = activity_name;
        }

        public void setDeliver_day(String deliver_day) {
            this.deliver_day = deliver_day;
        }

        public void setDeliver_start_time(String deliver_start_time) {
            this.deliver_start_time = deliver_start_time;
        }

        public void setDeliver_time(String deliver_time) {
            this.deliver_time = deliver_time;
        }

        public void setDeliver_type(String deliver_type) {
            this.deliver_type = deliver_type;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setErp_activity_id(String erp_activity_id) {
            this.erp_activity_id = erp_activity_id;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }
    }

    /**
     * Shares its simple name with SmallBReadBean.GoodsListBean but is a separate type. Here
     * goods_type is a String rather than an int, grade_id stands in place of grade, there is no
     * status field, and usable_repertory is an Object. SmallBReadAdapter accepts only the other
     * type, so entries from this list must be converted before it can show them.
     */
    public static class GoodsListBean implements Serializable {

        private String detail_url;

        private String erp_goods_id;

        private String goods_id;

        private String goods_image;

        private String goods_marketprice;

        private String goods_name;

        private String goods_price;

        /**
         * Text, so code testing for type 3 must compare strings, e.g. "3".equals(goods_type), not
         * an int.
         */
        private String goods_type;

        private String grade_id;

        /**
         * The package prices are separate strings beside goods_price and goods_marketprice;
         * nothing here chooses between them.
         */
        private String package_goods_market_price;

        private String package_goods_price;

        private String store_goods_name;

        private String store_id;

        /**
         * Typed Object, so it can hold any value, such as a string or a number; callers must check
         * its type before casting, and serialization fails with NotSerializableException if the
         * stored value is not Serializable.
         */
        private Object usable_repertory;


        public String getDetail_url() {
            return detail_url;
        }

        public String getErp_goods_id() {
            return erp_goods_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public String getGoods_marketprice() {
            return goods_marketprice;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_type() {
            return goods_type;
        }

        public String getGrade_id() {
            return grade_id;
        }

        public String getPackage_goods_market_price() {
            return package_goods_market_price;
        }

        public String getPackage_goods_price() {
            return package_goods_price;
        }

        public String getStore_goods_name() {
            return store_goods_name;
        }

        public String getStore_id() {
            return store_id;
        }

        /**
         * Returns the raw Object; a cast to the wrong type fails with ClassCastException at the
         * caller.
         */
        public Object getUsable_repertory() {
            return usable_repertory;
        }

        public void setDetail_url(String detail_url) {
            this.detail_url = detail_url;
        }

        public void setErp_goods_id(String erp_goods_id) {
            this.erp_goods_id = erp_goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public void setGoods_marketprice(String goods_marketprice) {
            this.goods_marketprice = goods_marketprice;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public void setGoods_type(String goods_type) {
            this.goods_type = goods_type;
        }

        public void setGrade_id(String grade_id) {
            this.grade_id = grade_id;
        }

        public void setPackage_goods_market_price(String package_goods_market_price) {
            this.package_goods_market_price = package_goods_market_price;
        }

        public void setPackage_goods_price(String package_goods_price) {
            this.package_goods_price = package_goods_price;
        }

        public void setStore_goods_name(String store_goods_name) {
            this.store_goods_name = store_goods_name;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        /**
         * Accepts any Object, including null, without checking its type.
         */
        public void setUsable_repertory(Object usable_repertory) {
            this.usable_repertory = usable_repertory;
        }
    }

    /**
     * Holds one member's profile: identifiers, school, grade and class, family contacts and
     * address, plus several status and audit values, all as text except two Object fields. Like
     * the other nested classes it only stores and returns values, and no field depends on another.
     */
    public static class MemberStudentBean implements Serializable {

        /**
         * member_name_flag and member_nation_id are Object while member_nation_name is a String;
         * each is set on its own, so an id and a name can disagree, and both Object values must be
         * Serializable for the bean to serialize.
         */
        private Object member_name_flag;

        private Object member_nation_id;

        /**
         * member_grade and member_grade_name are separate strings, as are the class and school
         * id/name pairs; nothing keeps either member of a pair in step with the other.
         */
        private String member_grade;

        /**
         * member_id, zm_id and member_erp_id are distinct text identifiers, and none of them is
         * derived from another here.
         */
        private String member_id;

        private String zm_id;

        private String member_grade_name;

        private String member_mobile;

        private String member_sex;

        private String member_relatives_name;

        private String member_relatives_phone;

        private String member_left_behind;

        /**
         * Held as text, like is_edit, so compare it with equals and expect null when it is unset.
         */
        private String is_default;

        private String audit_type;

        /**
         * The mother, father and relatives phone numbers and member_mobile are independent
         * strings; none of them is validated or normalized here.
         */
        private String member_mother_phone;

        private String member_father_phone;

        private String from_erp;

        private String member_start;

        /**
         * member_addtime, member_gts_time, member_updatetime, member_start and member_birth_time
         * are kept as strings, with no parsing or format check.
         */
        private String member_addtime;

        private String member_gts_time;

        private String member_updatetime;

        private String store_id;

        private String member_areainfo;

        private String member_areaid;

        private String member_cityid;

        private String member_address;

        private String member_enrollment_number;

        private String store_name;

        private String member_truename;

        private String member_student_number;

        private String member_father_name;

        private String member_mother_name;

        private String member_erp_id;

        private String member_school_id;

        private String member_school_name;

        private String member_province;

        private String member_id_card;

        private String member_birth_time;

        private String member_class;

        private String member_class_name;

        private String member_native_place;

        private String member_nation_name;

        private String member_erp_msg;

        private String member_extend_from;

        private String member_erp_status;

        private String member_parent_type;

        /**
         * The accessors below are ordered alphabetically, not in field order, so when adding a
         * field, place its getter and setter by name.
         */
        private String is_edit;


        /**
         * Each getter returns its field unchanged; String getters give null for unset values, and
         * the two Object getters return whatever was stored.
         */
        public String getAudit_type() {
            return audit_type;
        }

        public String getFrom_erp() {
            return from_erp;
        }

        public String getIs_default() {
            return is_default;
        }

        public String getIs_edit() {
            return is_edit;
        }

        public String getMember_address() {
            return member_address;
        }

        public String getMember_addtime() {
            return member_addtime;
        }

        public String getMember_areaid() {
            return member_areaid;
        }

        public String getMember_areainfo() {
            return member_areainfo;
        }

        public String getMember_birth_time() {
            return member_birth_time;
        }

        public String getMember_cityid() {
            return member_cityid;
        }

        public String getMember_class() {
            return member_class;
        }

        public String getMember_class_name() {
            return member_class_name;
        }

        public String getMember_enrollment_number() {
            return member_enrollment_number;
        }

        public String getMember_erp_id() {
            return member_erp_id;
        }

        public String getMember_erp_msg() {
            return member_erp_msg;
        }

        public String getMember_erp_status() {
            return member_erp_status;
        }

        public String getMember_extend_from() {
            return member_extend_from;
        }

        public String getMember_father_name() {
            return member_father_name;
        }

        public String getMember_father_phone() {
            return member_father_phone;
        }

        public String getMember_grade() {
            return member_grade;
        }

        public String getMember_grade_name() {
            return member_grade_name;
        }

        public String getMember_gts_time() {
            return member_gts_time;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getMember_id_card() {
            return member_id_card;
        }

        public String getMember_left_behind() {
            return member_left_behind;
        }

        public String getMember_mobile() {
            return member_mobile;
        }

        public String getMember_mother_name() {
            return member_mother_name;
        }

        public String getMember_mother_phone() {
            return member_mother_phone;
        }

        /**
         * Returns Object, so the caller must check the runtime type before casting.
         */
        public Object getMember_name_flag() {
            return member_name_flag;
        }

        public Object getMember_nation_id() {
            return member_nation_id;
        }

        public String getMember_nation_name() {
            return member_nation_name;
        }

        public String getMember_native_place() {
            return member_native_place;
        }

        public String getMember_parent_type() {
            return member_parent_type;
        }

        public String getMember_province() {
            return member_province;
        }

        public String getMember_relatives_name() {
            return member_relatives_name;
        }

        public String getMember_relatives_phone() {
            return member_relatives_phone;
        }

        public String getMember_school_id() {
            return member_school_id;
        }

        public String getMember_school_name() {
            return member_school_name;
        }

        public String getMember_sex() {
            return member_sex;
        }

        public String getMember_start() {
            return member_start;
        }

        public String getMember_student_number() {
            return member_student_number;
        }

        public String getMember_truename() {
            return member_truename;
        }

        public String getMember_updatetime() {
            return member_updatetime;
        }

        public String getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getZm_id() {
            return zm_id;
        }

        /**
         * Setters assign without validation, so passing null clears that field.
         */
        public void setAudit_type(String audit_type) {
            this.audit_type = audit_type;
        }

        public void setFrom_erp(String from_erp) {
            this.from_erp = from_erp;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }

        public void setIs_edit(String is_edit) {
            this.is_edit = is_edit;
        }

        public void setMember_address(String member_address) {
            this.member_address = member_address;
        }

        public void setMember_addtime(String member_addtime) {
            this.member_addtime = member_addtime;
        }

        public void setMember_areaid(String member_areaid) {
            this.member_areaid = member_areaid;
        }

        public void setMember_areainfo(String member_areainfo) {
            this.member_areainfo = member_areainfo;
        }

        public void setMember_birth_time(String member_birth_time) {
            this.member_birth_time = member_birth_time;
        }

        public void setMember_cityid(String member_cityid) {
            this.member_cityid = member_cityid;
        }

        public void setMember_class(String member_class) {
            this.member_class = member_class;
        }

        public void setMember_class_name(String member_class_name) {
            this.member_class_name = member_class_name;
        }

        public void setMember_enrollment_number(String member_enrollment_number) {
            this.member_enrollment_number = member_enrollment_number;
        }

        public void setMember_erp_id(String member_erp_id) {
            this.member_erp_id = member_erp_id;
        }

        public void setMember_erp_msg(String member_erp_msg) {
            this.member_erp_msg = member_erp_msg;
        }

        public void setMember_erp_status(String member_erp_status) {
            this.member_erp_status = member_erp_status;
        }

        public void setMember_extend_from(String member_extend_from) {
            this.member_extend_from = member_extend_from;
        }

        public void setMember_father_name(String member_father_name) {
            this.member_father_name = member_father_name;
        }

        public void setMember_father_phone(String member_father_phone) {
            this.member_father_phone = member_father_phone;
        }

        public void setMember_grade(String member_grade) {
            this.member_grade = member_grade;
        }

        public void setMember_grade_name(String member_grade_name) {
            this.member_grade_name = member_grade_name;
        }

        public void setMember_gts_time(String member_gts_time) {
            this.member_gts_time = member_gts_time;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setMember_id_card(String member_id_card) {
            this.member_id_card = member_id_card;
        }

        public void setMember_left_behind(String member_left_behind) {
            this.member_left_behind = member_left_behind;
        }

        public void setMember_mobile(String member_mobile) {
            this.member_mobile = member_mobile;
        }

        public void setMember_mother_name(String member_mother_name) {
            this.member_mother_name = member_mother_name;
        }

        public void setMember_mother_phone(String member_mother_phone) {
            this.member_mother_phone = member_mother_phone;
        }

        /**
         * Accepts any Object, but a value that is not Serializable here makes serializing the
         * whole SmallBean fail.
         */
        public void setMember_name_flag(Object member_name_flag) {
            this.member_name_flag = member_name_flag;
        }

        public void setMember_nation_id(Object member_nation_id) {
            this.member_nation_id = member_nation_id;
        }

        public void setMember_nation_name(String member_nation_name) {
            this.member_nation_name = member_nation_name;
        }

        public void setMember_native_place(String member_native_place) {
            this.member_native_place = member_native_place;
        }

        public void setMember_parent_type(String member_parent_type) {
            this.member_parent_type = member_parent_type;
        }

        public void setMember_province(String member_province) {
            this.member_province = member_province;
        }

        public void setMember_relatives_name(String member_relatives_name) {
            this.member_relatives_name = member_relatives_name;
        }

        public void setMember_relatives_phone(String member_relatives_phone) {
            this.member_relatives_phone = member_relatives_phone;
        }

        public void setMember_school_id(String member_school_id) {
            this.member_school_id = member_school_id;
        }

        public void setMember_school_name(String member_school_name) {
            this.member_school_name = member_school_name;
        }

        public void setMember_sex(String member_sex) {
            this.member_sex = member_sex;
        }

        public void setMember_start(String member_start) {
            this.member_start = member_start;
        }

        public void setMember_student_number(String member_student_number) {
            this.member_student_number = member_student_number;
        }

        public void setMember_truename(String member_truename) {
            this.member_truename = member_truename;
        }

        public void setMember_updatetime(String member_updatetime) {
            this.member_updatetime = member_updatetime;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public void setZm_id(String zm_id) {
            this.zm_id = zm_id;
        }
    }
}
