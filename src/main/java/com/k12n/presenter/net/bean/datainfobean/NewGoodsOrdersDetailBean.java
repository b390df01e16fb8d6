/*
 * Holds the details of one order as plain mutable state: order-level text fields, a list of order
 * lines (GoodsListBeanX) that can each carry their own list of component items (GoodsListBean),
 * and a list of ReasonBean entries. Every accessor only reads or writes its field, with no
 * copying, parsing or checking, so the Lists handed out are the very objects the bean holds and
 * changes made through them show in the bean. The outer class and all three nested classes
 * implement Serializable, so a whole order tree can go through Java serialization as long as the
 * List objects set into it are serializable too.
 */
package com.k12n.presenter.net.bean.datainfobean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so Java computes one from each
 * class's structure; adding, removing or retyping a field changes it, and earlier serialized
 * copies then fail to load with InvalidClassException.
 */
public class NewGoodsOrdersDetailBean implements Serializable
{

    /**
     * These two public fields start as empty strings rather than null, so reading them before
     * anything assigns them gives "" and calling String methods on them does not throw, unless
     * null is assigned later.
     */
    public String qiyu_staffId="";
    public String qiyu_groupId="";
    /**
     * Each private String field starts as null and stays null until something assigns it, so
     * callers must check for null before using any of them.
     */
    private String address;
    private String contacts_name;
    private String contacts_phone;
    private String create_time;
    private String order_sn;
    private String order_state_txt;
    private String pay_sn;
    private String payment_code;
    private String payment_time;
    /**
     * shipping_fee, goods_amount and order_amount are kept as text and never parsed here, so any
     * sum or comparison needs parsing first and must cope with null or non-numeric text; as text,
     * "10" sorts before "9.5".
     */
    private String shipping_fee;
    private String store_name;
    private String goods_amount;
    private String order_amount;
    private String state_desc;
    private String send_time;
    private String finnshed_time;
    /**
     * Top level of a two-level tree: each GoodsListBeanX here may hold its own goods_list of
     * GoodsListBean items.
     */
    private List<GoodsListBeanX> goods_list;
    private String order_id;
    /**
     * The only primitive field of the outer class; it defaults to 0 rather than null, so an unset
     * value cannot be told apart from an explicit 0.
     */
    private int order_list_type;
    private List<ReasonBean> reason;
    /**
     * Plain strings with no restriction here on which values appear or in what order.
     */
    private List<String> operation;
    private String deliver_type;
    private String deliver_text;
    /**
     * The if_* flags are Strings, not booleans, and this class gives them no meaning; callers
     * decide which text counts as set, and each reads null until assigned.
     */
    private String if_pay;
    private String if_receive;
    private String if_return;
    private String if_refund;
    private String if_cnacel;
    /**
     * From here on the fields are public with no accessors, so they are read and written directly;
     * goods_service_phone alone among them starts as "" instead of null.
     */
    public String logistics;//物流公司
    public String address_type;
    public String student_name;//学生姓名
    public String member_school_content;//学校班级
    public String goods_service_phone = "";//客服电话

    public String getAddress()
    {
        return address;
    }

    public String getContacts_name()
    {
        return contacts_name;
    }

    public String getContacts_phone()
    {
        return contacts_phone;
    }

    public String getCreate_time()
    {
        return create_time;
    }

    public String getOrder_sn()
    {
        return order_sn;
    }

    public String getOrder_state_txt()
    {
        return order_state_txt;
    }

    public String getPay_sn()
    {
        return pay_sn;
    }

    public String getPayment_code()
    {
        return payment_code;
    }

    public String getPayment_time()
    {
        return payment_time;
    }

    public String getShipping_fee()
    {
        return shipping_fee;
    }

    public String getStore_name()
    {
        return store_name;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    public void setContacts_name(String contacts_name)
    {
        this.contacts_name = contacts_name;
    }

    public void setContacts_phone(String contacts_phone)
    {
        this.contacts_phone = contacts_phone;
    }

    public void setCreate_time(String create_time)
    {
        this.create_time = create_time;
    }

    public void setOrder_sn(String order_sn)
    {
        this.order_sn = order_sn;
    }

    public void setOrder_state_txt(String order_state_txt)
    {
        this.order_state_txt = order_state_txt;
    }

    public void setPay_sn(String pay_sn)
    {
        this.pay_sn = pay_sn;
    }

    public void setPayment_code(String payment_code)
    {
        this.payment_code = payment_code;
    }

    public void setPayment_time(String payment_time)
    {
        this.payment_time = payment_time;
    }

    public void setShipping_fee(String shipping_fee)
    {
        this.shipping_fee = shipping_fee;
    }

    public void setStore_name(String store_name)
    {
        this.store_name = store_name;
    }

    public String getGoods_amount()
    {
        return goods_amount;
    }

    public String getOrder_amount()
    {
        return order_amount;
    }

    public String getState_desc()
    {
        return state_desc;
    }

    public void setGoods_amount(String goods_amount)
    {
        this.goods_amount = goods_amount;
    }

    public void setOrder_amount(String order_amount)
    {
        this.order_amount = order_amount;
    }

    public void setState_desc(String state_desc)
    {
        this.state_desc = state_desc;
    }

    public String getSend_time()
    {
        return send_time;
    }

    public String getFinnshed_time()
    {
        return finnshed_time;
    }

    public void setSend_time(String send_time)
    {
        this.send_time = send_time;
    }

    public void setFinnshed_time(String finnshed_time)
    {
        this.finnshed_time = finnshed_time;
    }

    /**
     * Returns the held list itself, not a copy, so adding or removing elements through it changes
     * this order's lines; it is null until set.
     */
    public List<GoodsListBeanX> getGoods_list()
    {
        return goods_list;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list show
     * up in this bean.
     */
    public void setGoods_list(List<GoodsListBeanX> goods_list)
    {
        this.goods_list = goods_list;
    }

    public String getOrder_id()
    {
        return order_id;
    }

    public void setOrder_id(String order_id)
    {
        this.order_id = order_id;
    }

    public List<ReasonBean> getReason()
    {
        return reason;
    }

    /**
     * Same sharing as getGoods_list: the returned list is the bean's own and is null until
     * setOperation runs.
     */
    public List<String> getOperation()
    {
        return operation;
    }

    public void setReason(List<ReasonBean> reason)
    {
        this.reason = reason;
    }

    public void setOperation(List<String> operation)
    {
        this.operation = operation;
    }

    public String getDeliver_type()
    {
        return deliver_type;
    }

    public String getDeliver_text()
    {
        return deliver_text;
    }

    public void setDeliver_type(String deliver_type)
    {
        this.deliver_type = deliver_type;
    }

    public void setDeliver_text(String deliver_text)
    {
        this.deliver_text = deliver_text;
    }

    public String getIf_pay()
    {
        return if_pay;
    }

    public String getIf_receive()
    {
        return if_receive;
    }

    public String getIf_return()
    {
        return if_return;
    }

    public void setIf_pay(String if_pay)
    {
        this.if_pay = if_pay;
    }

    public void setIf_receive(String if_receive)
    {
        this.if_receive = if_receive;
    }

    public void setIf_return(String if_return)
    {
        this.if_return = if_return;
    }

    public String getIf_refund()
    {
        return if_refund;
    }

    public void setIf_refund(String if_refund)
    {
        this.if_refund = if_refund;
    }

    public String getIf_cnacel()
    {
        return if_cnacel;
    }

    public void setIf_cnacel(String if_cnacel)
    {
        this.if_cnacel = if_cnacel;
    }

    /**
     * Returns 0 when the value was never set, since the field is a primitive int.
     */
    public int getOrder_list_type() {
        return order_list_type;
    }

    public void setOrder_list_type(int order_list_type) {
        this.order_list_type = order_list_type;
    }

    /**
     * One order line; code walking the tree must guard both the outer goods_list and this line's
     * own goods_list, since either can be null.
     */
    public static class GoodsListBeanX implements Serializable {
        private String goods_num;
        private String goods_image;
        private String goods_name;
        private String goods_id;
        private String goods_price;
        private String erp_goods_id;
        /**
         * These four public fields have no accessors; if_after_type is an int and defaults to 0,
         * while the three String fields default to null.
         */
        public String is_pack;//是否必须套装
        public int if_after_type;//售后状态
        public String goods_after_type;//售后状态描述
        public String goods_state_desc;//商品状态描述
        private List<GoodsListBean> goods_list;

        public String getErp_goods_id()
        {
            return erp_goods_id;
        }

        public String getGoods_id()
        {
            return goods_id;
        }

        public String getGoods_image()
        {
            return goods_image;
        }

        /**
         * Returns the nested component list by reference; null until setGoods_list is called.
         */
        public List<GoodsListBean> getGoods_list()
        {
            return goods_list;
        }

        public String getGoods_name()
        {
            return goods_name;
        }

        public String getGoods_num()
        {
            return goods_num;
        }

        public String getGoods_price()
        {
            return goods_price;
        }

        public void setErp_goods_id(String erp_goods_id)
        {
            this.erp_goods_id = erp_goods_id;
        }

        public void setGoods_id(String goods_id)
        {
            this.goods_id = goods_id;
        }

        public void setGoods_image(String goods_image)
        {
            this.goods_image = goods_image;
        }

        public void setGoods_list(List<GoodsListBean> goods_list)
        {
            this.goods_list = goods_list;
        }

        public void setGoods_name(String goods_name)
        {
            this.goods_name = goods_name;
        }

        public void setGoods_num(String goods_num)
        {
            this.goods_num = goods_num;
        }

        public void setGoods_price(String goods_price)
        {
            this.goods_price = goods_price;
        }

        /**
         * Component item inside an order line. Like its enclosing classes, it implements
         * Serializable.
         */
        public static class GoodsListBean implements Serializable {
            private String erp_goods_id;
            private String erp_package_id;
            /**
             * goods_id alone in this class starts as "" rather than null, though setGoods_id can
             * still store null.
             */
            private String goods_id = "";
            private String goods_image;
            private String goods_name;
            private String goods_num;
            private String goods_price;

            /**
             * This order_id is separate from the outer bean's order_id, and nothing here keeps the
             * two equal.
             */
            private String order_id;

            public String getErp_goods_id()
            {
                return erp_goods_id;
            }

            public String getErp_package_id()
            {
                return erp_package_id;
            }

            public String getGoods_id()
            {
                return goods_id;
            }

            public String getGoods_image()
            {
                return goods_image;
            }

            public String getGoods_name()
            {
                return goods_name;
            }

            public String getGoods_num()
            {
                return goods_num;
            }

            public String getGoods_price()
            {
                return goods_price;
            }

            public String getOrder_id()
            {
                return order_id;
            }

            public void setErp_goods_id(String erp_goods_id)
            {
                this.erp_goods_id = erp_goods_id;
            }

            public void setErp_package_id(String erp_package_id)
            {
                this.erp_package_id = erp_package_id;
            }

            public void setGoods_id(String goods_id)
            {
                this.goods_id = goods_id;
            }

            public void setGoods_image(String goods_image)
            {
                this.goods_image = goods_image;
            }

            public void setGoods_name(String goods_name)
            {
                this.goods_name = goods_name;
            }

            public void setGoods_num(String goods_num)
            {
                this.goods_num = goods_num;
            }

            public void setGoods_price(String goods_price)
            {
                this.goods_price = goods_price;
            }

            public void setOrder_id(String order_id)
            {
                this.order_id = order_id;
            }
        }
    }

    /**
     * One entry of the `reason` list. It implements Serializable. `sort` and `update_time`
     * are strings, so any ordering by them compares text, not numbers or times.
     */
    public static class ReasonBean implements Serializable {

        /**
         * All seven fields are Strings that start as null; none has a default value.
         */
        private String sort;
        private String reason_type;
        private String reason_id;
        private String to_user;
        private String type;
        private String update_time;
        private String reason_info;

        public String getSort()
        {
            return sort;
        }

        public String getReason_type()
        {
            return reason_type;
        }

        public String getReason_id()
        {
            return reason_id;
        }

        public String getTo_user()
        {
            return to_user;
        }

        public String getType()
        {
            return type;
        }

        public String getUpdate_time()
        {
            return update_time;
        }

        public String getReason_info()
        {
            return reason_info;
        }

        public void setSort(String sort)
        {
            this.sort = sort;
        }

        public void setReason_type(String reason_type)
        {
            this.reason_type = reason_type;
        }

        public void setReason_id(String reason_id)
        {
            this.reason_id = reason_id;
        }

        public void setTo_user(String to_user)
        {
            this.to_user = to_user;
        }

        public void setType(String type)
        {
            this.type = type;
        }

        public void setUpdate_time(String update_time)
        {
            this.update_time = update_time;
        }

        /**
         * Plain assignment with no trimming or length check, so the text is kept exactly as given,
         * null included.
         */
        public void setReason_info(String reason_info)
        {
            this.reason_info = reason_info;
        }
    }
}
