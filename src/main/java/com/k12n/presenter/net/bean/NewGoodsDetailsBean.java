/*
 * Describes one order's details as plain data: identifiers and amounts, contact and address text,
 * state and delivery strings, and three lists for goods lines, ReasonBean entries and operation
 * strings. Every field has a getter and setter, grouped alphabetically with getters first, and no
 * method computes or checks anything. Most values are Strings, so totals, fees and phone numbers
 * reach the caller as text; order_list_type is the only int.
 */
package com.k12n.presenter.net.bean;

import java.util.List;

public class NewGoodsDetailsBean {


    private String order_id;
    private String order_sn;
    private String package_name;
    private String store_name;
    private String member_school_content;
    private String add_time;
    private String contacts_phone;
    private String contacts_name;
    /**
     * order_amount, goods_amount and shipping_fee are stored separately. Nothing here makes
     * "105.00" equal "100.00" plus "5.00", so code showing a breakdown cannot assume the three add
     * up.
     */
    private String order_amount;
    private String goods_amount;
    private String shipping_fee;
    /**
     * The u_address_ fields are a second set of name, phone and text, separate from contacts_name
     * and contacts_phone. The class never copies values between the two sets.
     */
    private String u_address_name;
    private String u_address_phone;
    private String u_address_info;
    /**
     * These two strings are stored as given. Nothing in this class reads them beyond their own
     * getters.
     */
    private String qiyu_staffId;
    private String qiyu_groupId;
    private String goods_service_phone;
    /**
     * order_state and order_state_txt are set independently. A caller that changes one must change
     * the other itself if they are to stay in step.
     */
    private String order_state;
    private String order_state_txt;
    /**
     * A primitive int, so it reads 0 when never set. Unlike the public field of the same name in
     * the refund bean, this one is private and has accessors.
     */
    private int order_list_type;
    private String order_pay_type;
    private String deliver_type;
    private String deliver_text;
    private String member_truename;
    private List<GoodsInfoBean> goods_info;
    private List<ReasonBean> reason;
    /**
     * A list of plain strings, kept in whatever order the setter received it. It is null until
     * set.
     */
    private List<String> operation;

    public String getAdd_time() {
        return add_time;
    }

    public String getContacts_name() {
        return contacts_name;
    }

    public String getContacts_phone() {
        return contacts_phone;
    }

    public String getDeliver_text() {
        return deliver_text;
    }

    public String getDeliver_type() {
        return deliver_type;
    }

    public String getGoods_amount() {
        return goods_amount;
    }

    public List<GoodsInfoBean> getGoods_info() {
        return goods_info;
    }

    public String getGoods_service_phone() {
        return goods_service_phone;
    }

    public String getMember_school_content() {
        return member_school_content;
    }

    public String getMember_truename() {
        return member_truename;
    }

    /**
     * Returns the stored list, not a copy, so a caller that filters it in place alters this
     * object.
     */
    public List<String> getOperation() {
        return operation;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getOrder_id() {
        return order_id;
    }

    public int getOrder_list_type() {
        return order_list_type;
    }

    public String getOrder_pay_type() {
        return order_pay_type;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getOrder_state() {
        return order_state;
    }

    public String getOrder_state_txt() {
        return order_state_txt;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getQiyu_groupId() {
        return qiyu_groupId;
    }

    public String getQiyu_staffId() {
        return qiyu_staffId;
    }

    public List<ReasonBean> getReason() {
        return reason;
    }

    public String getShipping_fee() {
        return shipping_fee;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getU_address_info() {
        return u_address_info;
    }

    public String getU_address_name() {
        return u_address_name;
    }

    public String getU_address_phone() {
        return u_address_phone;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setContacts_name(String contacts_name) {
        this.contacts_name = contacts_name;
    }

    public void setContacts_phone(String contacts_phone) {
        this.contacts_phone = contacts_phone;
    }

    public void setDeliver_text(String deliver_text) {
        this.deliver_text = deliver_text;
    }

    public void setDeliver_type(String deliver_type) {
        this.deliver_type = deliver_type;
    }

    public void setGoods_amount(String goods_amount) {
        this.goods_amount = goods_amount;
    }

    public void setGoods_info(List<GoodsInfoBean> goods_info) {
        this.goods_info = goods_info;
    }

    public void setGoods_service_phone(String goods_service_phone) {
        this.goods_service_phone = goods_service_phone;
    }

    public void setMember_school_content(String member_school_content) {
        this.member_school_content = member_school_content;
    }

    public void setMember_truename(String member_truename) {
        this.member_truename = member_truename;
    }

    public void setOperation(List<String> operation) {
        this.operation = operation;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_list_type(int order_list_type) {
        this.order_list_type = order_list_type;
    }

    public void setOrder_pay_type(String order_pay_type) {
        this.order_pay_type = order_pay_type;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    public void setOrder_state_txt(String order_state_txt) {
        this.order_state_txt = order_state_txt;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setQiyu_groupId(String qiyu_groupId) {
        this.qiyu_groupId = qiyu_groupId;
    }

    public void setQiyu_staffId(String qiyu_staffId) {
        this.qiyu_staffId = qiyu_staffId;
    }

    public void setReason(List<ReasonBean> reason) {
        this.reason = reason;
    }

    public void setShipping_fee(String shipping_fee) {
        this.shipping_fee = shipping_fee;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setU_address_info(String u_address_info) {
        this.u_address_info = u_address_info;
    }

    public void setU_address_name(String u_address_name) {
        this.u_address_name = u_address_name;
    }

    public void setU_address_phone(String u_address_phone) {
        this.u_address_phone = u_address_phone;
    }

    /**
     * One goods line. Its quantity field is named num, unlike goods_num in the refund goods bean,
     * so code mapping between the two must translate the name.
     */
    public static class GoodsInfoBean {

        private String goods_id;
        /**
         * The price is text, for example "23.80". Getting a line total by multiplying with num
         * needs both strings parsed first, with null or malformed values handled by the caller.
         */
        private String goods_price;
        private String goods_image;
        private String goods_name;
        private String num;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getNum() {
            return num;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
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

        /**
         * Stores the quantity string unchanged; "0", "" and null are all accepted.
         */
        public void setNum(String num) {
            this.num = num;
        }
    }
}
