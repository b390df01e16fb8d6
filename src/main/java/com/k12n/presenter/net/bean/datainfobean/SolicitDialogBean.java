/*
 * Stores data as plain mutable objects: a top-level record of strings and one int, plus two nested
 * records. PackageDataBean nests GoodsListBean, and UserInfoBean sits beside it. There is no logic
 * beyond getters and setters, so every value comes out exactly as it went in, with no parsing,
 * trimming or checks. No class declares a constructor, so each instance starts with every String
 * and object field null and type at 0, until a setter or other code assigns it. Nested objects are
 * stored and returned by reference, so the parent and any caller share one instance.
 */
package com.k12n.presenter.net.bean.datainfobean;

/**
 * Only the implicit public no-argument constructor exists, so code that builds one must create it
 * empty and then fill it field by field.
 */
public class SolicitDialogBean {

    /**
     * Kept as raw text; nothing here checks that it is well formed, so whoever reads getLink_jump
     * must handle null or empty values itself.
     */
    private String link_jump;
    /**
     * Null until set, and package details live only inside this one nested object, so callers must
     * null-check getPackage_data() before reading into it.
     */
    private PackageDataBean package_data;
    /**
     * The setting_ fields (button, content, type, url type) and the value_ fields (the same four
     * plus img, name and url content) are independent. Nothing here links either group to type, so
     * any rule for choosing between them lives outside this class.
     */
    private String setting_button;
    private String setting_content;
    /**
     * Kinds like this are Strings, so comparing them needs equals() rather than ==, unlike the int
     * type field below.
     */
    private String setting_type;
    private String setting_url_type;
    /**
     * The only primitive field, so it can never be null: an unset value reads as 0, which a caller
     * cannot tell apart from an explicit 0.
     */
    private int type;
    private UserInfoBean user_info;
    private String value_button;
    private String value_content;
    /**
     * Stored as plain text like every other value; no loading or URL checking happens here.
     */
    private String value_img;
    private String value_name;
    private String value_type;
    private String value_url_content;
    private String value_url_type;

    /**
     * Getters hand the field back directly with no defaulting, so a never-set String field comes
     * back as null, not as an empty string.
     */
    public String getLink_jump() {
        return link_jump;
    }

    /**
     * Returns the very PackageDataBean held here, so changes made through it are seen by every
     * other holder of this bean.
     */
    public PackageDataBean getPackage_data() {
        return package_data;
    }

    public String getSetting_button() {
        return setting_button;
    }

    public String getSetting_content() {
        return setting_content;
    }

    public String getSetting_type() {
        return setting_type;
    }

    public String getSetting_url_type() {
        return setting_url_type;
    }

    /**
     * Returns 0 when setType was never called.
     */
    public int getType() {
        return type;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public String getValue_button() {
        return value_button;
    }

    public String getValue_content() {
        return value_content;
    }

    public String getValue_img() {
        return value_img;
    }

    public String getValue_name() {
        return value_name;
    }

    public String getValue_type() {
        return value_type;
    }

    public String getValue_url_content() {
        return value_url_content;
    }

    public String getValue_url_type() {
        return value_url_type;
    }

    /**
     * Setters assign without checks: null, empty strings and repeated calls are all accepted, and
     * the last call wins.
     */
    public void setLink_jump(String link_jump) {
        this.link_jump = link_jump;
    }

    /**
     * Keeps the given reference itself, not a copy, so caller and bean share the nested object
     * afterwards; passing null clears it.
     */
    public void setPackage_data(PackageDataBean package_data) {
        this.package_data = package_data;
    }

    public void setSetting_button(String setting_button) {
        this.setting_button = setting_button;
    }

    public void setSetting_content(String setting_content) {
        this.setting_content = setting_content;
    }

    public void setSetting_type(String setting_type) {
        this.setting_type = setting_type;
    }

    public void setSetting_url_type(String setting_url_type) {
        this.setting_url_type = setting_url_type;
    }

    /**
     * Any int is accepted, including negatives; no range is enforced here.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * As with setPackage_data, the UserInfoBean is kept by reference, so later edits through the
     * caller's reference show up here.
     */
    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public void setValue_button(String value_button) {
        this.value_button = value_button;
    }

    public void setValue_content(String value_content) {
        this.value_content = value_content;
    }

    public void setValue_img(String value_img) {
        this.value_img = value_img;
    }

    public void setValue_name(String value_name) {
        this.value_name = value_name;
    }

    public void setValue_type(String value_type) {
        this.value_type = value_type;
    }

    public void setValue_url_content(String value_url_content) {
        this.value_url_content = value_url_content;
    }

    public void setValue_url_type(String value_url_type) {
        this.value_url_type = value_url_type;
    }

    /**
     * Static nested class, so it can be created on its own without a SolicitDialogBean; like the
     * outer class it only stores and returns values.
     */
    public static class PackageDataBean {

        private String banner_from;
        /**
         * Start and stop times are Strings. Nothing parses them or checks that start comes before
         * stop, so any time comparison must parse both first.
         */
        private String start_time;
        private String stop_time;
        /**
         * zsp_banner, zsa_banner and banner_from are separate strings; setting one never changes
         * the others.
         */
        private String zsp_banner;
        private String zsp_id;
        private String zsp_name;
        /**
         * Separate from UserInfoBean's store_id. The two are never synchronised, so within one
         * SolicitDialogBean they can hold different values.
         */
        private String store_id;
        private String zsa_banner;
        /**
         * Holds a single GoodsListBean object rather than a List, so each package carries at most
         * one goods image, name and price.
         */
        private GoodsListBean goods_list;

        public String getBanner_from() {
            return banner_from;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getStop_time() {
            return stop_time;
        }

        public String getZsp_banner() {
            return zsp_banner;
        }

        public String getZsp_id() {
            return zsp_id;
        }

        public String getZsp_name() {
            return zsp_name;
        }

        public String getStore_id() {
            return store_id;
        }

        public String getZsa_banner() {
            return zsa_banner;
        }

        /**
         * Returns the stored reference, or null if no goods were set.
         */
        public GoodsListBean getGoods_list() {
            return goods_list;
        }

        public void setBanner_from(String banner_from) {
            this.banner_from = banner_from;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setStop_time(String stop_time) {
            this.stop_time = stop_time;
        }

        public void setZsp_banner(String zsp_banner) {
            this.zsp_banner = zsp_banner;
        }

        public void setZsp_id(String zsp_id) {
            this.zsp_id = zsp_id;
        }

        public void setZsp_name(String zsp_name) {
            this.zsp_name = zsp_name;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public void setZsa_banner(String zsa_banner) {
            this.zsa_banner = zsa_banner;
        }

        public void setGoods_list(GoodsListBean goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * Static nested class holding three strings; it can be created and filled independently of
         * PackageDataBean.
         */
        public static class GoodsListBean {

            private String goods_image;
            private String goods_name;
            /**
             * Price is text, not a number. For example "12.50" must be parsed before adding to
             * another price, and a malformed value fails at that parse, not when it is set here.
             */
            private String goods_price;

            public String getGoods_image() {
                return goods_image;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }
        }
    }

    /**
     * Static nested class holding a flat set of member, school, family, address and status fields,
     * almost all as Strings. It can be created and reused without the outer bean.
     */
    public static class UserInfoBean {

        /**
         * These first five fields have their accessors grouped at the end of the class;
         * declaration order has no effect on behaviour.
         */
        private String member_id;
        private String member_truename;
        private String member_mobile;
        private String student_avatar;
        private String store_name;
        private String audit_type;
        private String force_turn_class;
        private String from_erp;
        /**
         * Flag-like fields such as is_default, is_edit, is_upgrade and audit_type are Strings, not
         * booleans, so callers compare text and must allow for null.
         */
        private String is_default;
        private String is_edit;
        private String is_upgrade;
        private String member_address;
        /**
         * Add, birth and update times are all Strings; no format or time zone is applied here, so
         * any date handling belongs to the caller.
         */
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
        /**
         * Parent and relative names and phone numbers are independent strings with no format
         * validation; any phone check must happen elsewhere.
         */
        private String member_father_phone;
        private String member_grade;
        private String member_grade_name;
        private String member_gts_time;
        private String member_id_card;
        private String member_left_behind;
        private String member_mother_name;
        private String member_mother_phone;
        /**
         * The only field typed Object, so it holds whatever was assigned (a String, number or
         * nested structure), and callers must check its runtime type before use.
         */
        private Object member_name_flag;
        private String member_nation_id;
        private String member_nation_name;
        private String member_native_place;
        private String member_parent_type;
        private String member_province;
        private String member_relatives_name;
        private String member_relatives_phone;
        private String member_school_id;
        private String member_school_name;
        private String member_sex;
        private String member_start;
        private String member_state;
        private String member_student_number;
        private String member_updatetime;
        private String open_turn_class;
        /**
         * Separate from PackageDataBean.store_id; updating one leaves the other unchanged.
         */
        private String store_id;
        private String store_turn_class;
        private String trial_repeat_type;
        private String user_updtime;
        /**
         * StudentCodeBean has its own zm_id field; the classes share no state, so each must be set
         * separately.
         */
        private String zm_id;

        public String getAudit_type() {
            return audit_type;
        }

        public String getForce_turn_class() {
            return force_turn_class;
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

        public String getIs_upgrade() {
            return is_upgrade;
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

        public String getMember_id_card() {
            return member_id_card;
        }

        public String getMember_left_behind() {
            return member_left_behind;
        }

        public String getMember_mother_name() {
            return member_mother_name;
        }

        public String getMember_mother_phone() {
            return member_mother_phone;
        }

        /**
         * Returns Object, so reading it as a specific type needs an instanceof check; a direct
         * cast throws ClassCastException if the stored type differs.
         */
        public Object getMember_name_flag() {
            return member_name_flag;
        }

        public String getMember_nation_id() {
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

        public String getMember_state() {
            return member_state;
        }

        public String getMember_student_number() {
            return member_student_number;
        }

        public String getMember_updatetime() {
            return member_updatetime;
        }

        public String getOpen_turn_class() {
            return open_turn_class;
        }

        public String getStore_id() {
            return store_id;
        }

        public String getStore_turn_class() {
            return store_turn_class;
        }

        public String getTrial_repeat_type() {
            return trial_repeat_type;
        }

        public String getUser_updtime() {
            return user_updtime;
        }

        public String getZm_id() {
            return zm_id;
        }

        public void setAudit_type(String audit_type) {
            this.audit_type = audit_type;
        }

        public void setForce_turn_class(String force_turn_class) {
            this.force_turn_class = force_turn_class;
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

        public void setIs_upgrade(String is_upgrade) {
            this.is_upgrade = is_upgrade;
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

        public void setMember_id_card(String member_id_card) {
            this.member_id_card = member_id_card;
        }

        public void setMember_left_behind(String member_left_behind) {
            this.member_left_behind = member_left_behind;
        }

        public void setMember_mother_name(String member_mother_name) {
            this.member_mother_name = member_mother_name;
        }

        public void setMember_mother_phone(String member_mother_phone) {
            this.member_mother_phone = member_mother_phone;
        }

        /**
         * Accepts any object, including null, with no type restriction.
         */
        public void setMember_name_flag(Object member_name_flag) {
            this.member_name_flag = member_name_flag;
        }

        public void setMember_nation_id(String member_nation_id) {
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

        public void setMember_state(String member_state) {
            this.member_state = member_state;
        }

        public void setMember_student_number(String member_student_number) {
            this.member_student_number = member_student_number;
        }

        public void setMember_updatetime(String member_updatetime) {
            this.member_updatetime = member_updatetime;
        }

        public void setOpen_turn_class(String open_turn_class) {
            this.open_turn_class = open_turn_class;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public void setStore_turn_class(String store_turn_class) {
            this.store_turn_class = store_turn_class;
        }

        public void setTrial_repeat_type(String trial_repeat_type) {
            this.trial_repeat_type = trial_repeat_type;
        }

        public void setUser_updtime(String user_updtime) {
            this.user_updtime = user_updtime;
        }

        public void setZm_id(String zm_id) {
            this.zm_id = zm_id;
        }

        /**
         * Accessors for the first five declared fields; they behave exactly like the others,
         * returning the stored value or null.
         */
        public String getMember_id() {
            return member_id;
        }

        public String getMember_truename() {
            return member_truename;
        }

        public String getMember_mobile() {
            return member_mobile;
        }

        public String getStudent_avatar() {
            return student_avatar;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setMember_truename(String member_truename) {
            this.member_truename = member_truename;
        }

        public void setMember_mobile(String member_mobile) {
            this.member_mobile = member_mobile;
        }

        public void setStudent_avatar(String student_avatar) {
            this.student_avatar = student_avatar;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }
    }
}
