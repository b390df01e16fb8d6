/*
 * Holds one order's data as plain fields with getters and setters and no logic: member, store,
 * payment, state, time and region values plus a list of ReasonBean entries. Every value except
 * that list is a String, so amounts, times and states arrive and leave as text, and callers do any
 * parsing or comparison. It does not implement Serializable, unlike the refund beans in this
 * package, so it cannot be written with Java serialization.
 */
package com.k12n.presenter.net.bean;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null until a
 * setter runs.
 */
public class MyCompleteOrderInfo {

    private String agent;
    private String agent_buy;
    private String agent_student;
    private String city_id;
    /**
     * The time fields are strings with no format enforced here; comparing the raw text only orders
     * them correctly when every value shares one fixed-width format, otherwise they must be parsed
     * first.
     */
    private String create_time;
    private String delete_state;
    private String finnshed_time;
    /**
     * goods_num is text: "3" must be parsed to an int before arithmetic, and parsing fails on null
     * or an empty string.
     */
    private String goods_num;
    private String member_id;
    private String member_mobile;
    private String member_truename;
    /**
     * order_amount and order_p_amount are separate strings with no relation enforced between them,
     * and nothing here computes one from the other.
     */
    private String order_amount;
    private String order_id;
    private String order_p_amount;
    private String order_pay_type;
    private String order_sale_status;
    private String order_sn;
    private String order_start_type;
    /**
     * order_state, pay_state, delete_state and order_sale_status are independent text fields with
     * no combination checked; a null in any of them makes state.equals(x) throw, while
     * x.equals(state) just returns false.
     */
    private String order_state;
    private String order_type;
    private String package_name;
    private String pay_sn;
    private String pay_state;
    private String payment_time;
    private String province_id;
    /**
     * The only non-String field; it is null until setReason is called, which differs from an empty
     * list for callers that loop over it.
     */
    private List<ReasonBean> reason;
    private String region_id;
    private String store_id;
    private String store_name;
    private String zm_id;
    private String zsa_banner;
    private String zsa_content;
    private String zsa_id;
    private String zsa_name;
    private String zsp_id;

    public String getAgent() {
        return agent;
    }

    public String getAgent_buy() {
        return agent_buy;
    }

    public String getAgent_student() {
        return agent_student;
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

    public String getFinnshed_time() {
        return finnshed_time;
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

    public String getMember_truename() {
        return member_truename;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getOrder_id() {
        return order_id;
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

    public String getOrder_type() {
        return order_type;
    }

    public String getPackage_name() {
        return package_name;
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
     * Returns the stored list itself, so callers that change it change this object.
     */
    public List<ReasonBean> getReason() {
        return reason;
    }

    public String getRegion_id() {
        return region_id;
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

    public String getZsa_banner() {
        return zsa_banner;
    }

    public String getZsa_content() {
        return zsa_content;
    }

    public String getZsa_id() {
        return zsa_id;
    }

    public String getZsa_name() {
        return zsa_name;
    }

    public String getZsp_id() {
        return zsp_id;
    }

    /**
     * Setters only assign, accepting null and any text, so getters return exactly what was last
     * passed in.
     */
    public void setAgent(String agent) {
        this.agent = agent;
    }

    public void setAgent_buy(String agent_buy) {
        this.agent_buy = agent_buy;
    }

    public void setAgent_student(String agent_student) {
        this.agent_student = agent_student;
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

    public void setFinnshed_time(String finnshed_time) {
        this.finnshed_time = finnshed_time;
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

    public void setMember_truename(String member_truename) {
        this.member_truename = member_truename;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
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

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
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

    public void setReason(List<ReasonBean> reason) {
        this.reason = reason;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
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

    public void setZsa_banner(String zsa_banner) {
        this.zsa_banner = zsa_banner;
    }

    public void setZsa_content(String zsa_content) {
        this.zsa_content = zsa_content;
    }

    public void setZsa_id(String zsa_id) {
        this.zsa_id = zsa_id;
    }

    public void setZsa_name(String zsa_name) {
        this.zsa_name = zsa_name;
    }

    /**
     * The class declares no equals, hashCode or toString, so two instances holding identical
     * values are unequal under equals and print in the default Object form.
     */
    public void setZsp_id(String zsp_id) {
        this.zsp_id = zsp_id;
    }


}
