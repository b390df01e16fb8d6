/*
 * Holds one order's detail as plain serializable data: top-level order fields, a list of
 * GoodsInfoBean line items, a list of OrderStudentListBean entries and a ReasonBean list. No
 * method computes anything. Each getter returns its field as stored and each setter overwrites it,
 * so the object itself is the only shared state, and lists pass by reference between whoever sets
 * and reads them. A few values are public fields with no accessors, so callers must read and write
 * those directly.
 */
package com.k12n.presenter.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Relies on default Java serialization with no declared serialVersionUID, so the runtime derives
 * one from the class shape. Adding, removing or retyping a field, here or in the nested classes,
 * stops older serialized copies from reading back. Serialization also succeeds only if every list
 * assigned here, and every element in it, is itself serializable.
 */
public class MyOrderDetialInfo implements Serializable {
    /**
     * These three public fields start as empty strings rather than null, so a fresh instance can
     * be read without a null check. Being public, they can still be assigned null by any caller.
     */
    public String qiyu_staffId = "";
    public String qiyu_groupId = "";
    public String goods_service_phone = "";

    public String getAdd_time() {
        return add_time;
    }

    public String getAddress_type() {
        return address_type;
    }

    public String getAgent() {
        return agent;
    }

    public String getAgent_buy() {
        return agent_buy;
    }

    public String getAgent_student() {
        return agent_student;
    }

    public String getAgent_student_num() {
        return agent_student_num;
    }

    public String getChoosedReasonId() {
        return choosedReasonId;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDelete_state() {
        return delete_state;
    }

    public String getDeliver_text() {
        return deliver_text;
    }

    public String getDeliver_type() {
        return deliver_type;
    }

    public String getFinnshed_time() {
        return finnshed_time;
    }

    public String getGoods_amount() {
        return goods_amount;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this bean. It is null until setGoods_info is called.
     */
    public List<GoodsInfoBean> getGoods_info() {
        return goods_info;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getMember_mobile() {
        return member_mobile;
    }

    public String getMember_school_content() {
        return member_school_content;
    }

    public String getMember_school_info() {
        return member_school_info;
    }

    public String getMember_truename() {
        return member_truename;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getOrder_id() {
        return order_id;
    }

    /**
     * Unlike most values here this is a primitive, so an instance whose value was never set
     * reports 0, and 0 cannot be told apart from a missing value.
     */
    public int getOrder_list_type() {
        return order_list_type;
    }

    public String getOrder_p_amount() {
        return order_p_amount;
    }

    public String getOrder_pay_type() {
        return order_pay_type;
    }

    public String getOrder_sale_status() {
        return order_sale_status;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getOrder_start_type() {
        return order_start_type;
    }

    public String getOrder_state() {
        return order_state;
    }

    /**
     * Returns the live list reference, or null if none was set.
     */
    public List<OrderStudentListBean> getOrder_student_list() {
        return order_student_list;
    }

    public String getOrder_type() {
        return order_type;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getPay_online() {
        return pay_online;
    }

    public String getPay_sn() {
        return pay_sn;
    }

    public String getPay_state() {
        return pay_state;
    }

    public String getPayment_time() {
        return payment_time;
    }

    public String getProvince_id() {
        return province_id;
    }

    /**
     * Returns the same ReasonBean list that was passed to setReason, or null if none was.
     */
    public List<ReasonBean> getReason() {
        return reason;
    }

    public String getRegion_id() {
        return region_id;
    }

    public String getShipping_fee() {
        return shipping_fee;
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

    public String getZsa_id() {
        return zsa_id;
    }

    public String getZsp_id() {
        return zsp_id;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setAddress_type(String address_type) {
        this.address_type = address_type;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public void setAgent_buy(String agent_buy) {
        this.agent_buy = agent_buy;
    }

    public void setAgent_student(String agent_student) {
        this.agent_student = agent_student;
    }

    public void setAgent_student_num(String agent_student_num) {
        this.agent_student_num = agent_student_num;
    }

    public void setChoosedReasonId(String choosedReasonId) {
        this.choosedReasonId = choosedReasonId;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDelete_state(String delete_state) {
        this.delete_state = delete_state;
    }

    public void setDeliver_text(String deliver_text) {
        this.deliver_text = deliver_text;
    }

    public void setDeliver_type(String deliver_type) {
        this.deliver_type = deliver_type;
    }

    public void setFinnshed_time(String finnshed_time) {
        this.finnshed_time = finnshed_time;
    }

    public void setGoods_amount(String goods_amount) {
        this.goods_amount = goods_amount;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setGoods_info(List<GoodsInfoBean> goods_info) {
        this.goods_info = goods_info;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setMember_mobile(String member_mobile) {
        this.member_mobile = member_mobile;
    }

    public void setMember_school_content(String member_school_content) {
        this.member_school_content = member_school_content;
    }

    public void setMember_school_info(String member_school_info) {
        this.member_school_info = member_school_info;
    }

    public void setMember_truename(String member_truename) {
        this.member_truename = member_truename;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    /**
     * Accepts any int, including 0, which is also the value before any call.
     */
    public void setOrder_list_type(int order_list_type) {
        this.order_list_type = order_list_type;
    }

    public void setOrder_p_amount(String order_p_amount) {
        this.order_p_amount = order_p_amount;
    }

    public void setOrder_pay_type(String order_pay_type) {
        this.order_pay_type = order_pay_type;
    }

    public void setOrder_sale_status(String order_sale_status) {
        this.order_sale_status = order_sale_status;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setOrder_start_type(String order_start_type) {
        this.order_start_type = order_start_type;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    /**
     * Stores the reference as given; no copy is made.
     */
    public void setOrder_student_list(List<OrderStudentListBean> order_student_list) {
        this.order_student_list = order_student_list;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setPay_online(String pay_online) {
        this.pay_online = pay_online;
    }

    public void setPay_sn(String pay_sn) {
        this.pay_sn = pay_sn;
    }

    public void setPay_state(String pay_state) {
        this.pay_state = pay_state;
    }

    public void setPayment_time(String payment_time) {
        this.payment_time = payment_time;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    /**
     * Stores the list reference as given, with no copy or null check.
     */
    public void setReason(List<ReasonBean> reason) {
        this.reason = reason;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public void setShipping_fee(String shipping_fee) {
        this.shipping_fee = shipping_fee;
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

    public void setZsa_id(String zsa_id) {
        this.zsa_id = zsa_id;
    }

    public void setZsp_id(String zsp_id) {
        this.zsp_id = zsp_id;
    }

    /**
     * Every String field below starts as null except order_start_type, so callers should
     * null-check before calling methods such as equals or length on the values.
     */
    private String add_time;
    private String address_type;
    private String agent;
    private String agent_buy;
    private String agent_student;
    private String agent_student_num;
    private String choosedReasonId;
    private String city_id;
    private String create_time;
    private String delete_state;
    private String deliver_text;
    private String deliver_type;
    private String finnshed_time;
    /**
     * Amounts, counts and times are kept as text. Compare them numerically only after parsing,
     * because string order differs: "10".compareTo("9") is negative.
     */
    private String goods_amount;
    private List<GoodsInfoBean> goods_info;
    private String goods_num;
    private String member_id;
    private String member_mobile;
    private String member_school_content;
    private String member_school_info;
    private String member_truename;
    private String order_amount;
    private String order_id;
    /**
     * The only int in the outer class. Every other scalar field is a String.
     */
    private int order_list_type;
    private String order_p_amount;
    private String order_pay_type;
    private String order_sale_status;
    private String order_sn;
    /**
     * Starts as an empty string, so a fresh instance returns "" rather than null from
     * getOrder_start_type. MyOrderInfo does not share this default.
     */
    private String order_start_type = "";
    private String order_state;
    private List<OrderStudentListBean> order_student_list;
    private String order_type;
    private String package_name;
    private String pay_online;
    private String pay_sn;
    private String pay_state;
    private String payment_time;
    private String province_id;
    private List<ReasonBean> reason;
    private String region_id;
    private String shipping_fee;
    private String store_id;
    private String store_name;
    private String zm_id;
    private String zsa_id;
    private String zsp_id;
    /**
     * These public fields have no getters or setters and are read and written directly. All start
     * as null.
     */
    public String contacts_name;
    public String contacts_phone;
    public String order_state_txt;
    public String u_address_name;
    public String u_address_info;
    public String u_address_phone;
    /**
     * Holds strings in the order they were set. Nothing in this class checks or interprets the
     * entries.
     */
    public List<String> operation;

    /**
     * Pairs a member_truename with a zm_id for one entry. These fields share names with
     * outer-class fields but are separate values on each entry.
     */
    public static class OrderStudentListBean implements Serializable {
        /**
         * zm_id : 12
         */

        private String member_truename;
        /**
         * Null until setZm_id is called, like member_truename.
         */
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

        public void setZm_id(String zm_id) {
            this.zm_id = zm_id;
        }
    }

    /**
     * Describes one line item in goods_info. Besides the keyed values it carries a boolean flag
     * with its own accessors and several public fields without accessors.
     */
    public static class GoodsInfoBean implements Serializable {
        /**
         * These public fields have no accessors and start as null.
         */
        public String is_pack;
        public String shoot_type;
        public String detail_url;
        /**
         * Defaults to false and does not appear among the sample keys above. Its value comes only
         * from setIsChecked or from deserialization.
         */
        private boolean isChecked;
        /**
         * goods_marketprice : 5299
         * goods_price : 1599
         * goods_image : Uploads/20170919/2017091911572627171.png
         * num : 1
         * goods_id : 2427903
         * goods_type : 1
         * order_sn : 170915155844792
         * goods_erp_id : 115313
         * refund_or_sale : 0
         * is_mandatory : 1
         */
        public String poor_student_type;
        private String brief;
        private String goods_after_type;
        private String goods_erp_id;
        private String goods_id;
        private String goods_image;
        /**
         * Prices are strings such as "5299" and "1599" in the sample. Parse them before comparing
         * or doing arithmetic, since comparing strings orders them lexically rather than by value.
         */
        private String goods_marketprice;
        private String goods_name;
        private String goods_price;
        private String goods_type;
        /**
         * A primitive int, so it reads 0 when never set, the same as a real 0.
         */
        private int if_after_type;
        private String is_mandatory;
        private String num;
        private String order_sn;
        private String refund_or_sale;

        public String getBrief() {
            return brief;
        }

        public String getGoods_after_type() {
            return goods_after_type;
        }

        public String getGoods_erp_id() {
            return goods_erp_id;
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

        public int getIf_after_type() {
            return if_after_type;
        }

        /**
         * The getter is named getIsChecked rather than isChecked, so tools that find boolean
         * properties by the "is" prefix see it only through this "get" form.
         */
        public boolean getIsChecked() {
            return isChecked;
        }

        public String getIs_mandatory() {
            return is_mandatory;
        }

        public String getNum() {
            return num;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getRefund_or_sale() {
            return refund_or_sale;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public void setGoods_after_type(String goods_after_type) {
            this.goods_after_type = goods_after_type;
        }

        public void setGoods_erp_id(String goods_erp_id) {
            this.goods_erp_id = goods_erp_id;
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

        public void setIf_after_type(int if_after_type) {
            this.if_after_type = if_after_type;
        }

        /**
         * The parameter is named checked, so the plain assignment needs no this qualifier.
         */
        public void setIsChecked(boolean checked) {
            isChecked = checked;
        }

        public void setIs_mandatory(String is_mandatory) {
            this.is_mandatory = is_mandatory;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public void setRefund_or_sale(String refund_or_sale) {
            this.refund_or_sale = refund_or_sale;
        }
    }
}
