/*
 * Groups one order's data and its refund data into a small tree of plain objects: the outer bean
 * holds a phone string, two qiyu id strings, one OrderInfoBean and one RefundInfoBean, and
 * OrderInfoBean in turn holds a list of GoodsListBean entries. No method computes, checks or
 * converts anything. Each getter returns its field as stored and each setter overwrites it, so the
 * fields are the only state and the setters may be called in any order.
 */
package com.k12n.presenter.net.bean;

import java.util.List;

public class GoodsSaleDetilsBean {

    /**
     * None of the outer fields has an initializer, so each is null until its setter runs; a
     * chained read such as getOrder_info().getGoods_list() throws NullPointerException when
     * order_info was never set.
     */
    private String goods_service_phone;
    /**
     * Holds a reference to a separate OrderInfoBean; replacing it through setOrder_info swaps the
     * whole nested object rather than merging field by field.
     */
    private OrderInfoBean order_info;
    private String qiyu_groupId;
    private String qiyu_staffId;
    /**
     * Holds the refund part; it is independent of order_info, and nothing ties the two together or
     * keeps them consistent.
     */
    private RefundInfoBean refund_info;

    public String getGoods_service_phone() {
        return goods_service_phone;
    }

    /**
     * Returns the stored instance itself, not a copy, so changes made through the returned object
     * show up in this bean too.
     */
    public OrderInfoBean getOrder_info() {
        return order_info;
    }

    public String getQiyu_groupId() {
        return qiyu_groupId;
    }

    public String getQiyu_staffId() {
        return qiyu_staffId;
    }

    public RefundInfoBean getRefund_info() {
        return refund_info;
    }

    public void setGoods_service_phone(String goods_service_phone) {
        this.goods_service_phone = goods_service_phone;
    }

    public void setOrder_info(OrderInfoBean order_info) {
        this.order_info = order_info;
    }

    public void setQiyu_groupId(String qiyu_groupId) {
        this.qiyu_groupId = qiyu_groupId;
    }

    public void setQiyu_staffId(String qiyu_staffId) {
        this.qiyu_staffId = qiyu_staffId;
    }

    public void setRefund_info(RefundInfoBean refund_info) {
        this.refund_info = refund_info;
    }

    /**
     * Holds the delivery and contact strings of one order plus its goods list; apart from
     * logistics, every field starts null.
     */
    public static class OrderInfoBean {

        private String order_sn;
        private String package_name;
        private String student_name;
        private String address;
        private String contacts_name;
        private String contacts_phone;
        /**
         * Starts as the empty string, so getLogistics returns "" rather than null until a setter
         * runs, but setLogistics(null) still stores null; the RefundInfoBean field of the same
         * name is a separate field that starts null instead.
         */
        private String logistics ="";
        private String member_school_content;
        private String deliver_type;
        private String deliver_text;
        /**
         * Null until setGoods_list runs; a null list and an empty list are different states, and
         * code that loops over getGoods_list() must handle null first.
         */
        private List<GoodsListBean> goods_list;

        public String getAddress() {
            return address;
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

        /**
         * Returns the stored list itself, so adding or removing elements through the result
         * changes this bean's contents.
         */
        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public String getLogistics() {
            return logistics;
        }

        public String getMember_school_content() {
            return member_school_content;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getPackage_name() {
            return package_name;
        }

        public String getStudent_name() {
            return student_name;
        }

        public void setAddress(String address) {
            this.address = address;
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

        /**
         * Keeps the list reference it is given without copying it, so later changes to the
         * caller's list are visible here as well.
         */
        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        public void setLogistics(String logistics) {
            this.logistics = logistics;
        }

        public void setMember_school_content(String member_school_content) {
            this.member_school_content = member_school_content;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public void setPackage_name(String package_name) {
            this.package_name = package_name;
        }

        public void setStudent_name(String student_name) {
            this.student_name = student_name;
        }

        /**
         * One entry of goods_list. Counts and prices are kept as text, so arithmetic needs
         * parsing: Integer.parseInt on a goods_num of "3" gives 3, but on null or "" it throws
         * NumberFormatException.
         */
        public static class GoodsListBean {

            /**
             * This order_sn is its own field, separate from OrderInfoBean.order_sn; nothing here
             * keeps the two values equal.
             */
            private String order_sn;
            private String order_id;
            private String order_item_id;
            private String goods_id;
            private String goods_name;
            private String goods_num;
            private String goods_image;
            /**
             * The only primitive field in this class; it reads 0 when never set, so an unset value
             * cannot be told apart from a real 0.
             */
            private int goods_type;
            /**
             * The price fields are strings, so comparing them as text orders them by character
             * rather than by value: "10.00" sorts before "9.00".
             */
            private String goods_marketprice;
            private String goods_erp_id;
            private String picking_succ;
            private String order_class;
            private String goods_suit_price;
            /**
             * The is_ and picking fields are plain strings with no boolean conversion; this class
             * does not define which values count as set.
             */
            private String is_picking;
            private String picking_time;
            private String goods_contens;
            private String isbn;
            private String is_mandatory;
            private String is_pack;
            private String goods_number;
            private String brief;
            private String goods_price;
            /**
             * num, goods_num and goods_number are three separate string fields; no method here
             * relates them to one another.
             */
            private String num;
            private String goods_discount_price;

            public String getBrief() {
                return brief;
            }

            public String getGoods_contens() {
                return goods_contens;
            }

            public String getGoods_discount_price() {
                return goods_discount_price;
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

            public String getGoods_num() {
                return goods_num;
            }

            public String getGoods_number() {
                return goods_number;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getGoods_suit_price() {
                return goods_suit_price;
            }

            /**
             * Returns the primitive directly, so no null check is needed, unlike the string
             * getters beside it.
             */
            public int getGoods_type() {
                return goods_type;
            }

            public String getIs_mandatory() {
                return is_mandatory;
            }

            public String getIs_pack() {
                return is_pack;
            }

            public String getIs_picking() {
                return is_picking;
            }

            public String getIsbn() {
                return isbn;
            }

            public String getNum() {
                return num;
            }

            public String getOrder_class() {
                return order_class;
            }

            public String getOrder_id() {
                return order_id;
            }

            public String getOrder_item_id() {
                return order_item_id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getPicking_succ() {
                return picking_succ;
            }

            public String getPicking_time() {
                return picking_time;
            }

            public void setBrief(String brief) {
                this.brief = brief;
            }

            public void setGoods_contens(String goods_contens) {
                this.goods_contens = goods_contens;
            }

            public void setGoods_discount_price(String goods_discount_price) {
                this.goods_discount_price = goods_discount_price;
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

            public void setGoods_num(String goods_num) {
                this.goods_num = goods_num;
            }

            public void setGoods_number(String goods_number) {
                this.goods_number = goods_number;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public void setGoods_suit_price(String goods_suit_price) {
                this.goods_suit_price = goods_suit_price;
            }

            public void setGoods_type(int goods_type) {
                this.goods_type = goods_type;
            }

            public void setIs_mandatory(String is_mandatory) {
                this.is_mandatory = is_mandatory;
            }

            public void setIs_pack(String is_pack) {
                this.is_pack = is_pack;
            }

            public void setIs_picking(String is_picking) {
                this.is_picking = is_picking;
            }

            public void setIsbn(String isbn) {
                this.isbn = isbn;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public void setOrder_class(String order_class) {
                this.order_class = order_class;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public void setOrder_item_id(String order_item_id) {
                this.order_item_id = order_item_id;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public void setPicking_succ(String picking_succ) {
                this.picking_succ = picking_succ;
            }

            public void setPicking_time(String picking_time) {
                this.picking_time = picking_time;
            }
        }
    }

    /**
     * Holds the refund record. Every field except logistics starts as "", so calling isEmpty() on
     * those getters' results cannot throw unless a setter stored null.
     */
    public static class RefundInfoBean {

        private String buyer_message = "";
        /**
         * The one field in this class with no initializer, so getLogistics returns null until
         * setLogistics runs.
         */
        private String logistics;
        private String refund_state = "";
        private String refund_text="";//售后描述信息
        private String seller_state="";//商家状态
        private String seller_message="";//商家处理结果描述
        private String reason_info="";
        private String refund_sn="";
        /**
         * The amount is text; turning "" into a number with Double.parseDouble throws
         * NumberFormatException, so the empty default has to be checked before parsing.
         */
        private String refund_amount="";
        private String refund_type="";
        /**
         * Kept as an uninterpreted string; no parsing or format check happens in this class.
         */
        private String add_time="";
        private String admin_state="";
        private String admin_message="";

        public String getAdd_time() {
            return add_time;
        }

        public String getAdmin_message() {
            return admin_message;
        }

        public String getAdmin_state() {
            return admin_state;
        }

        public String getBuyer_message() {
            return buyer_message;
        }

        public String getLogistics() {
            return logistics;
        }

        public String getReason_info() {
            return reason_info;
        }

        public String getRefund_amount() {
            return refund_amount;
        }

        public String getRefund_sn() {
            return refund_sn;
        }

        public String getRefund_state() {
            return refund_state;
        }

        public String getRefund_text() {
            return refund_text;
        }

        public String getRefund_type() {
            return refund_type;
        }

        public String getSeller_message() {
            return seller_message;
        }

        public String getSeller_state() {
            return seller_state;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public void setAdmin_message(String admin_message) {
            this.admin_message = admin_message;
        }

        public void setAdmin_state(String admin_state) {
            this.admin_state = admin_state;
        }

        public void setBuyer_message(String buyer_message) {
            this.buyer_message = buyer_message;
        }

        public void setLogistics(String logistics) {
            this.logistics = logistics;
        }

        public void setReason_info(String reason_info) {
            this.reason_info = reason_info;
        }

        public void setRefund_amount(String refund_amount) {
            this.refund_amount = refund_amount;
        }

        public void setRefund_sn(String refund_sn) {
            this.refund_sn = refund_sn;
        }

        public void setRefund_state(String refund_state) {
            this.refund_state = refund_state;
        }

        public void setRefund_text(String refund_text) {
            this.refund_text = refund_text;
        }

        public void setRefund_type(String refund_type) {
            this.refund_type = refund_type;
        }

        public void setSeller_message(String seller_message) {
            this.seller_message = seller_message;
        }

        public void setSeller_state(String seller_state) {
            this.seller_state = seller_state;
        }
    }
}
