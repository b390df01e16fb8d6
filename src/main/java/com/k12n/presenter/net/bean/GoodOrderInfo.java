/*
 * Holds a tree of mutable value objects: GoodOrderInfo at the top with an int code, an error
 * string and a DataBean, which holds one OrderInfoBean, which in turn holds the nested store,
 * receiver, goods-line and credit records. Every type is a static nested class with private fields
 * and public accessors that only read or assign the field, so callers reach deep values by
 * chaining getters from the outermost object down. No method validates, converts, copies or
 * null-checks anything, and an unset field keeps the Java default of 0, false, 0.0 or null.
 * Accessor names are built from the underscore field names unchanged, so renaming a field means
 * renaming its getter and setter with it.
 */
package com.k12n.presenter.net.bean;

import java.util.List;

/**
 * Top-level holder with three independent fields and no constructor, so Java supplies the implicit
 * no-argument one and every field starts at its default. Nothing here ties code to error or data:
 * a caller can set any mix, and reading one says nothing about the others. The class does not
 * override equals, hashCode or toString. Two instances holding identical values are therefore
 * unequal under equals, and hash-based collections treat each instance as distinct.
 */
public class GoodOrderInfo {

    /**
     * Primitive int, so it can never be null; if it is never set, getCode returns 0. A caller
     * cannot tell an explicit 0 from an absent value by reading this field alone. No range or
     * meaning is enforced here, so any int from Integer.MIN_VALUE to Integer.MAX_VALUE is stored
     * unchanged.
     */
    private int code;
    /**
     * Stays null until setData is called. A chain such as getData().getOrder_info().getOrder_sn()
     * throws NullPointerException at the first null link, so callers that cannot rule out an empty
     * payload must test each step.
     */
    private DataBean data;
    /**
     * A plain reference that may be null, empty or any text; the class applies no check linking
     * its presence to the value of code.
     */
    private String error;

    /**
     * Returns the stored primitive directly, giving 0 for an instance on which setCode was never
     * called.
     */
    public int getCode() {
        return code;
    }

    /**
     * Returns the same DataBean reference that was stored, not a copy. Changes made through the
     * returned object are therefore visible to every other holder of this GoodOrderInfo.
     */
    public DataBean getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    /**
     * Overwrites the previous value with no check; calling it twice keeps only the last value.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Stores the reference as given, including null. Passing null after a DataBean was set drops
     * the only link this object has to it.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * Static nested class, so it can be created with new GoodOrderInfo.DataBean() without an outer
     * instance and holds no hidden reference to one. Its single field is the only path from the
     * top-level object to the order record.
     */
    public static class DataBean {

        /**
         * Null until setOrder_info is called. Every deeper value in this tree is reached through
         * this one reference, so a null here hides the whole record beneath it.
         */
        private OrderInfoBean order_info;

        public OrderInfoBean getOrder_info() {
            return order_info;
        }

        /**
         * Assigns the reference as passed, with no copy. The caller and this bean then share the
         * same OrderInfoBean, and later changes through either are seen by both.
         */
        public void setOrder_info(OrderInfoBean order_info) {
            this.order_info = order_info;
        }

        /**
         * Largest node of the tree. It mixes scalar fields (mostly String, plus one int, nine
         * booleans, one double and one Object) with references to four further nested types and to
         * wildcard lists. Like the other types it has only the implicit constructor, so all nested
         * references and lists start null and must be set before use.
         */
        public static class OrderInfoBean {

            /**
             * Time-named fields such as this one, delay_time, finnshed_time and payment_time are
             * plain String. No parsing happens here, and any format the caller assumes must be
             * checked at the point of use.
             */
            private String add_time;
            private String buyer_email;
            private String buyer_id;
            private String buyer_name;
            private String delay_time;
            private String delete_state;
            private String evaluation_state;
            /**
             * Null until set. It carries a second, separate copy of fields also found on this
             * class, such as order_id, store_id and reciver_name, and nothing here keeps the two
             * copies in step.
             */
            private ExtendOrderCommonBean extend_order_common;
            /**
             * Spelled as it stands; its getter and setter carry the same spelling
             * (getFinnshed_time, setFinnshed_time), so any code that refers to it must use it
             * exactly.
             */
            private String finnshed_time;
            /**
             * Monetary-looking fields here, including order_amount, shipping_fee, refund_amount,
             * pd_amount and rcb_amount, are String. Arithmetic needs an explicit parse first. For
             * example, Double.parseDouble("12.50") gives 12.5, while a null argument throws
             * NullPointerException and non-numeric text throws NumberFormatException.
             */
            private String goods_amount;
            /**
             * Primitive int here, but the field with the same name in ExtendStoreBean is a String.
             * The two cannot be compared or assigned without conversion, and this one reads 0 when
             * never set.
             */
            private int goods_count;
            /**
             * First of eight if_-prefixed primitive booleans, through if_share. Each one reads
             * false until its setter is called, so an unset flag cannot be told apart from an
             * explicit false.
             */
            private boolean if_buyer_cancel;
            private boolean if_complain;
            private boolean if_deliver;
            private boolean if_evaluation;
            private boolean if_lock;
            private boolean if_receive;
            private boolean if_refund_cancel;
            private boolean if_share;
            private String invoice;
            private String lock_state;
            /**
             * String, like goods_amount, while real_pay_amount is a double. Comparing them needs a
             * parse, and a string such as "10" differs from "10.00" under String.equals even
             * though both parse to 10.0.
             */
            private String order_amount;
            private String order_from;
            private String order_id;
            private String order_sn;
            private String order_state;
            /**
             * Primitive boolean on this class, whereas ExtendStoreBean keeps is_own_shop as a
             * String. No code here derives one from the other, so they can disagree.
             */
            private boolean ownshop;
            private String pay_sn;
            private String payment_code;
            private String payment_name;
            private String payment_time;
            private String pd_amount;
            private String rcb_amount;
            /**
             * The only double field in this class. It can hold values that a decimal string cannot
             * express exactly; for example, 0.1 + 0.2 evaluates to 0.30000000000000004. Display or
             * comparison code should round it rather than rely on exact equality.
             */
            private double real_pay_amount;
            /**
             * Receiver address, name and phone are flat Strings on this class, while
             * ExtendOrderCommonBean holds its own reciver_name plus a ReciverInfoBean. Each copy
             * is stored independently, so an update to one leaves the others unchanged.
             */
            private String reciver_addr;
            private String reciver_name;
            private String reciver_phone;
            private String refund;
            private String refund_amount;
            private String refund_state;
            private String shipping_code;
            private String shipping_fee;
            private String state_desc;
            private String store_id;
            private String store_member_id;
            private String store_name;
            /**
             * Declared as Object, so any value type can be stored. A reader must check with
             * instanceof before casting, or risk ClassCastException, and must allow for null.
             */
            private Object store_phone;
            /**
             * Two parallel item lists sit here, extend_order_goods with ExtendOrderGoodsBean and
             * goods_list with GoodsListBean, and no code in this file keeps them in step. Both
             * start null rather than empty, so iterating either without a null check throws
             * NullPointerException.
             */
            private List<ExtendOrderGoodsBean> extend_order_goods;
            private ExtendStoreBean extend_store;
            private List<GoodsListBean> goods_list;
            /**
             * Wildcard list: elements can be read only as Object, and no element except null can
             * be added through this reference. The element type is not fixed anywhere in this
             * class.
             */
            private List<?> promotion;
            /**
             * Same wildcard typing as promotion. Null until its setter runs, and any List, of any
             * element type, is accepted.
             */
            private List<?> zengpin_list;

            public String getAdd_time() {
                return add_time;
            }

            public String getBuyer_email() {
                return buyer_email;
            }

            public String getBuyer_id() {
                return buyer_id;
            }

            public String getBuyer_name() {
                return buyer_name;
            }

            public String getDelay_time() {
                return delay_time;
            }

            public String getDelete_state() {
                return delete_state;
            }

            public String getEvaluation_state() {
                return evaluation_state;
            }

            public ExtendOrderCommonBean getExtend_order_common() {
                return extend_order_common;
            }

            /**
             * Returns the String as stored, null when never set; no formatting or parsing is
             * applied.
             */
            public String getFinnshed_time() {
                return finnshed_time;
            }

            public String getGoods_amount() {
                return goods_amount;
            }

            /**
             * Reads the primitive count, so an instance never given a value yields 0 rather than
             * null.
             */
            public int getGoods_count() {
                return goods_count;
            }

            /**
             * Boolean getters use the is prefix followed by the field name unchanged, giving names
             * like isIf_buyer_cancel. Any code that locates accessors by name must use that exact
             * form.
             */
            public boolean isIf_buyer_cancel() {
                return if_buyer_cancel;
            }

            public boolean isIf_complain() {
                return if_complain;
            }

            public boolean isIf_deliver() {
                return if_deliver;
            }

            public boolean isIf_evaluation() {
                return if_evaluation;
            }

            public boolean isIf_lock() {
                return if_lock;
            }

            public boolean isIf_receive() {
                return if_receive;
            }

            public boolean isIf_refund_cancel() {
                return if_refund_cancel;
            }

            public boolean isIf_share() {
                return if_share;
            }

            public String getInvoice() {
                return invoice;
            }

            public String getLock_state() {
                return lock_state;
            }

            public String getOrder_amount() {
                return order_amount;
            }

            public String getOrder_from() {
                return order_from;
            }

            public String getOrder_id() {
                return order_id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getOrder_state() {
                return order_state;
            }

            /**
             * Follows the same is-prefix pattern; the matching setter is setOwnshop, with no If_
             * part because the field has none.
             */
            public boolean isOwnshop() {
                return ownshop;
            }

            public String getPay_sn() {
                return pay_sn;
            }

            public String getPayment_code() {
                return payment_code;
            }

            public String getPayment_name() {
                return payment_name;
            }

            public String getPayment_time() {
                return payment_time;
            }

            public String getPd_amount() {
                return pd_amount;
            }

            public String getRcb_amount() {
                return rcb_amount;
            }

            /**
             * Returns the raw double. A value never set reads as 0.0, which cannot be told apart
             * from a real zero.
             */
            public double getReal_pay_amount() {
                return real_pay_amount;
            }

            public String getReciver_addr() {
                return reciver_addr;
            }

            public String getReciver_name() {
                return reciver_name;
            }

            public String getReciver_phone() {
                return reciver_phone;
            }

            public String getRefund() {
                return refund;
            }

            public String getRefund_amount() {
                return refund_amount;
            }

            public String getRefund_state() {
                return refund_state;
            }

            public String getShipping_code() {
                return shipping_code;
            }

            public String getShipping_fee() {
                return shipping_fee;
            }

            public String getState_desc() {
                return state_desc;
            }

            public String getStore_id() {
                return store_id;
            }

            public String getStore_member_id() {
                return store_member_id;
            }

            public String getStore_name() {
                return store_name;
            }

            /**
             * Returns whatever object was stored, without conversion. Since the static type is
             * Object, string operations require a cast after an instanceof check.
             */
            public Object getStore_phone() {
                return store_phone;
            }

            /**
             * Hands back the stored List itself, not a copy. A caller that adds or removes
             * elements changes the list held by this bean, and any other holder of the same list
             * sees the change.
             */
            public List<ExtendOrderGoodsBean> getExtend_order_goods() {
                return extend_order_goods;
            }

            public ExtendStoreBean getExtend_store() {
                return extend_store;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            /**
             * The return type List<?> lets callers iterate and read elements as Object but blocks
             * adding typed elements through this reference.
             */
            public List<?> getPromotion() {
                return promotion;
            }

            public List<?> getZengpin_list() {
                return zengpin_list;
            }

            /**
             * Setters from here on assign the argument straight to the field with no validation,
             * trimming or copying. A null String, an empty String or any text is stored as given.
             */
            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public void setBuyer_email(String buyer_email) {
                this.buyer_email = buyer_email;
            }

            public void setBuyer_id(String buyer_id) {
                this.buyer_id = buyer_id;
            }

            public void setBuyer_name(String buyer_name) {
                this.buyer_name = buyer_name;
            }

            public void setDelay_time(String delay_time) {
                this.delay_time = delay_time;
            }

            public void setDelete_state(String delete_state) {
                this.delete_state = delete_state;
            }

            public void setEvaluation_state(String evaluation_state) {
                this.evaluation_state = evaluation_state;
            }

            public void setExtend_order_common(ExtendOrderCommonBean extend_order_common) {
                this.extend_order_common = extend_order_common;
            }

            public void setFinnshed_time(String finnshed_time) {
                this.finnshed_time = finnshed_time;
            }

            public void setGoods_amount(String goods_amount) {
                this.goods_amount = goods_amount;
            }

            /**
             * Accepts any int, including negative numbers; nothing here limits the range or
             * cross-checks it against the size of goods_list.
             */
            public void setGoods_count(int goods_count) {
                this.goods_count = goods_count;
            }

            public void setIf_buyer_cancel(boolean if_buyer_cancel) {
                this.if_buyer_cancel = if_buyer_cancel;
            }

            public void setIf_complain(boolean if_complain) {
                this.if_complain = if_complain;
            }

            public void setIf_deliver(boolean if_deliver) {
                this.if_deliver = if_deliver;
            }

            public void setIf_evaluation(boolean if_evaluation) {
                this.if_evaluation = if_evaluation;
            }

            public void setIf_lock(boolean if_lock) {
                this.if_lock = if_lock;
            }

            public void setIf_receive(boolean if_receive) {
                this.if_receive = if_receive;
            }

            public void setIf_refund_cancel(boolean if_refund_cancel) {
                this.if_refund_cancel = if_refund_cancel;
            }

            public void setIf_share(boolean if_share) {
                this.if_share = if_share;
            }

            public void setInvoice(String invoice) {
                this.invoice = invoice;
            }

            public void setLock_state(String lock_state) {
                this.lock_state = lock_state;
            }

            public void setOrder_amount(String order_amount) {
                this.order_amount = order_amount;
            }

            public void setOrder_from(String order_from) {
                this.order_from = order_from;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public void setOrder_state(String order_state) {
                this.order_state = order_state;
            }

            public void setOwnshop(boolean ownshop) {
                this.ownshop = ownshop;
            }

            public void setPay_sn(String pay_sn) {
                this.pay_sn = pay_sn;
            }

            public void setPayment_code(String payment_code) {
                this.payment_code = payment_code;
            }

            public void setPayment_name(String payment_name) {
                this.payment_name = payment_name;
            }

            public void setPayment_time(String payment_time) {
                this.payment_time = payment_time;
            }

            public void setPd_amount(String pd_amount) {
                this.pd_amount = pd_amount;
            }

            public void setRcb_amount(String rcb_amount) {
                this.rcb_amount = rcb_amount;
            }

            /**
             * Stores any double unchanged, including negative values, NaN and infinities. A stored
             * NaN makes every == comparison false, even against itself.
             */
            public void setReal_pay_amount(double real_pay_amount) {
                this.real_pay_amount = real_pay_amount;
            }

            public void setReciver_addr(String reciver_addr) {
                this.reciver_addr = reciver_addr;
            }

            public void setReciver_name(String reciver_name) {
                this.reciver_name = reciver_name;
            }

            public void setReciver_phone(String reciver_phone) {
                this.reciver_phone = reciver_phone;
            }

            public void setRefund(String refund) {
                this.refund = refund;
            }

            public void setRefund_amount(String refund_amount) {
                this.refund_amount = refund_amount;
            }

            public void setRefund_state(String refund_state) {
                this.refund_state = refund_state;
            }

            public void setShipping_code(String shipping_code) {
                this.shipping_code = shipping_code;
            }

            public void setShipping_fee(String shipping_fee) {
                this.shipping_fee = shipping_fee;
            }

            public void setState_desc(String state_desc) {
                this.state_desc = state_desc;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public void setStore_member_id(String store_member_id) {
                this.store_member_id = store_member_id;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            /**
             * Any Object is accepted, so a String, a Number or null can all be stored here, and a
             * later reader must handle each case it may meet.
             */
            public void setStore_phone(Object store_phone) {
                this.store_phone = store_phone;
            }

            /**
             * Keeps the caller's list reference. Later changes the caller makes to that list show
             * up here without another call to this setter.
             */
            public void setExtend_order_goods(List<ExtendOrderGoodsBean> extend_order_goods) {
                this.extend_order_goods = extend_order_goods;
            }

            public void setExtend_store(ExtendStoreBean extend_store) {
                this.extend_store = extend_store;
            }

            public void setGoods_list(List<GoodsListBean> goods_list) {
                this.goods_list = goods_list;
            }

            /**
             * Accepts a List of any element type because of the wildcard. The list reference is
             * kept, not copied.
             */
            public void setPromotion(List<?> promotion) {
                this.promotion = promotion;
            }

            /**
             * Last setter of OrderInfoBean; like the others it stores the reference as passed,
             * null included.
             */
            public void setZengpin_list(List<?> zengpin_list) {
                this.zengpin_list = zengpin_list;
            }

            /**
             * Static nested under OrderInfoBean. It repeats order_id, store_id and reciver_name
             * from its parent alongside its own extra fields, and holds a further nested
             * ReciverInfoBean. All its references start null.
             */
            public static class ExtendOrderCommonBean {

                private String daddress_id;
                /**
                 * Object-typed, like dlyo_pickup_code, voucher_code and voucher_price. Any value
                 * kind can land here, so readers must type-check before use.
                 */
                private Object deliver_explain;
                private Object dlyo_pickup_code;
                private String evalseller_state;
                private String evalseller_time;
                private String evaluation_time;
                /**
                 * Separate from OrderInfoBean.order_id. Nothing in this file checks that the two
                 * carry the same text.
                 */
                private String order_id;
                private String order_message;
                private String order_pointscount;
                private String promotion_info;
                private String reciver_city_id;
                /**
                 * Null until setReciver_info is called. Reading getReciver_info().getAddress()
                 * without a check throws NullPointerException when no receiver object was set.
                 */
                private ReciverInfoBean reciver_info;
                /**
                 * Same name as the field on OrderInfoBean but a different field; setting one does
                 * not change the other.
                 */
                private String reciver_name;
                private String reciver_province_id;
                private String shipping_express_id;
                private String shipping_time;
                private String store_id;
                /**
                 * Both voucher fields are Object, so a price may arrive as a Number, a String or
                 * null. Code doing arithmetic with it must check the runtime type before
                 * converting.
                 */
                private Object voucher_code;
                private Object voucher_price;
                /**
                 * Wildcard list with no element type fixed here; it starts null rather than empty.
                 */
                private List<?> invoice_info;

                public String getDaddress_id() {
                    return daddress_id;
                }

                public Object getDeliver_explain() {
                    return deliver_explain;
                }

                public Object getDlyo_pickup_code() {
                    return dlyo_pickup_code;
                }

                public String getEvalseller_state() {
                    return evalseller_state;
                }

                public String getEvalseller_time() {
                    return evalseller_time;
                }

                public String getEvaluation_time() {
                    return evaluation_time;
                }

                public String getOrder_id() {
                    return order_id;
                }

                public String getOrder_message() {
                    return order_message;
                }

                public String getOrder_pointscount() {
                    return order_pointscount;
                }

                public String getPromotion_info() {
                    return promotion_info;
                }

                public String getReciver_city_id() {
                    return reciver_city_id;
                }

                /**
                 * Returns the same nested instance each time until setReciver_info replaces it;
                 * changes made through it persist in this bean.
                 */
                public ReciverInfoBean getReciver_info() {
                    return reciver_info;
                }

                public String getReciver_name() {
                    return reciver_name;
                }

                public String getReciver_province_id() {
                    return reciver_province_id;
                }

                public String getShipping_express_id() {
                    return shipping_express_id;
                }

                public String getShipping_time() {
                    return shipping_time;
                }

                public String getStore_id() {
                    return store_id;
                }

                public Object getVoucher_code() {
                    return voucher_code;
                }

                /**
                 * Returns the stored Object as is. A caller expecting a number must test
                 * instanceof Number, or parse if it holds a String.
                 */
                public Object getVoucher_price() {
                    return voucher_price;
                }

                public List<?> getInvoice_info() {
                    return invoice_info;
                }

                public void setDaddress_id(String daddress_id) {
                    this.daddress_id = daddress_id;
                }

                public void setDeliver_explain(Object deliver_explain) {
                    this.deliver_explain = deliver_explain;
                }

                public void setDlyo_pickup_code(Object dlyo_pickup_code) {
                    this.dlyo_pickup_code = dlyo_pickup_code;
                }

                public void setEvalseller_state(String evalseller_state) {
                    this.evalseller_state = evalseller_state;
                }

                public void setEvalseller_time(String evalseller_time) {
                    this.evalseller_time = evalseller_time;
                }

                public void setEvaluation_time(String evaluation_time) {
                    this.evaluation_time = evaluation_time;
                }

                public void setOrder_id(String order_id) {
                    this.order_id = order_id;
                }

                public void setOrder_message(String order_message) {
                    this.order_message = order_message;
                }

                public void setOrder_pointscount(String order_pointscount) {
                    this.order_pointscount = order_pointscount;
                }

                public void setPromotion_info(String promotion_info) {
                    this.promotion_info = promotion_info;
                }

                public void setReciver_city_id(String reciver_city_id) {
                    this.reciver_city_id = reciver_city_id;
                }

                public void setReciver_info(ReciverInfoBean reciver_info) {
                    this.reciver_info = reciver_info;
                }

                public void setReciver_name(String reciver_name) {
                    this.reciver_name = reciver_name;
                }

                public void setReciver_province_id(String reciver_province_id) {
                    this.reciver_province_id = reciver_province_id;
                }

                public void setShipping_express_id(String shipping_express_id) {
                    this.shipping_express_id = shipping_express_id;
                }

                public void setShipping_time(String shipping_time) {
                    this.shipping_time = shipping_time;
                }

                public void setStore_id(String store_id) {
                    this.store_id = store_id;
                }

                public void setVoucher_code(Object voucher_code) {
                    this.voucher_code = voucher_code;
                }

                public void setVoucher_price(Object voucher_price) {
                    this.voucher_price = voucher_price;
                }

                /**
                 * Keeps the given list reference, so later edits by the caller are visible through
                 * getInvoice_info.
                 */
                public void setInvoice_info(List<?> invoice_info) {
                    this.invoice_info = invoice_info;
                }

                /**
                 * Innermost receiver record, with six String fields, three of which (mob_phone,
                 * phone and tel_phone) are separate phone values. Nothing here picks between them
                 * or merges them, so a display that wants one number must choose among the three
                 * itself.
                 */
                public static class ReciverInfoBean {

                    private String address;
                    private String area;
                    /**
                     * Independent of phone and tel_phone; any of the three may be null or empty
                     * while the others hold text.
                     */
                    private String mob_phone;
                    private String phone;
                    private String street;
                    private String tel_phone;

                    public String getAddress() {
                        return address;
                    }

                    public String getArea() {
                        return area;
                    }

                    public String getMob_phone() {
                        return mob_phone;
                    }

                    public String getPhone() {
                        return phone;
                    }

                    public String getStreet() {
                        return street;
                    }

                    public String getTel_phone() {
                        return tel_phone;
                    }

                    /**
                     * Stores the address text as given; no trimming or joining with area or street
                     * happens here.
                     */
                    public void setAddress(String address) {
                        this.address = address;
                    }

                    public void setArea(String area) {
                        this.area = area;
                    }

                    public void setMob_phone(String mob_phone) {
                        this.mob_phone = mob_phone;
                    }

                    public void setPhone(String phone) {
                        this.phone = phone;
                    }

                    public void setStreet(String street) {
                        this.street = street;
                    }

                    public void setTel_phone(String tel_phone) {
                        this.tel_phone = tel_phone;
                    }
                }
            }

            /**
             * Static nested under OrderInfoBean, with many String and Object fields plus a
             * StoreCreditBean. Its store_id, store_name and store_phone duplicate fields of the
             * same names on OrderInfoBean, and the two copies are stored and updated separately.
             */
            public static class ExtendStoreBean {

                private String area_info;
                private String bind_all_gc;
                private String city_id;
                private String deliver_region;
                /**
                 * String here but int on OrderInfoBean. A comparison between them needs a parse
                 * such as Integer.parseInt, which throws NumberFormatException on non-numeric
                 * text.
                 */
                private String goods_count;
                private String grade_id;
                /**
                 * Kept as a String, unlike the boolean ownshop on OrderInfoBean. Deriving a
                 * boolean from it requires an explicit rule at the point of use.
                 */
                private String is_own_shop;
                /**
                 * Many fields of this class are declared Object, from the live_store_ group
                 * onward, so they accept any value kind, and readers must check the runtime type
                 * before casting.
                 */
                private Object live_store_address;
                private Object live_store_bus;
                private Object live_store_name;
                private Object live_store_tel;
                private Object mb_sliders;
                private Object mb_title_img;
                private String member_id;
                private String member_name;
                private String province_id;
                private String region_id;
                private String sc_id;
                private String seller_name;
                private String store_address;
                private Object store_aftersales;
                private Object store_avatar;
                private Object store_banner;
                private String store_baozh;
                private String store_baozhopen;
                private String store_baozhrmb;
                private String store_business_phone;
                private String store_close_info;
                private String store_collect;
                private Object store_company_name;
                /**
                 * Null until set. It is a structured object and shares no storage with the flat
                 * store_deliverycredit, store_desccredit and store_servicecredit Strings declared
                 * below.
                 */
                private StoreCreditBean store_credit;
                /**
                 * Primitive ints, so store_credit_average and store_credit_percent read 0 when
                 * never set. Neither is computed from store_credit; each holds only what its
                 * setter was given.
                 */
                private int store_credit_average;
                private int store_credit_percent;
                private String store_decoration_image_count;
                private String store_decoration_only;
                private String store_decoration_switch;
                /**
                 * Same name as a field inside StoreCreditBean, but this one is a String while that
                 * one is a StoreDeliverycreditBean, so the two cannot be assigned to each other.
                 */
                private String store_deliverycredit;
                private String store_desccredit;
                private String store_description;
                private Object store_domain;
                private String store_domain_times;
                private String store_end_time;
                private String store_erp_id;
                private String store_erxiaoshi;
                private String store_free_price;
                private Object store_free_time;
                private String store_huodaofk;
                /**
                 * One of five separate store_id fields in this tree (OrderInfoBean,
                 * ExtendOrderCommonBean, this class and both goods-line classes); no code here
                 * requires them to match.
                 */
                private String store_id;
                private String store_keywords;
                private Object store_label;
                private String store_name;
                private Object store_phone;
                private Object store_presales;
                private Object store_printdesc;
                private Object store_qq;
                private String store_qtian;
                private String store_recommend;
                private String store_region_erpid;
                private String store_sales;
                private String store_servicecredit;
                private String store_shiti;
                private String store_shiyong;
                private Object store_slide;
                private Object store_slide_url;
                private String store_sort;
                private Object store_stamp;
                private String store_state;
                private String store_theme;
                private String store_time;
                private String store_tuihuo;
                private Object store_vrcode_prefix;
                private Object store_workingtime;
                private Object store_ww;
                private String store_xiaoxie;
                private String store_zhping;
                private String store_zip;
                private Object store_zy;

                public String getArea_info() {
                    return area_info;
                }

                public String getBind_all_gc() {
                    return bind_all_gc;
                }

                public String getCity_id() {
                    return city_id;
                }

                public String getDeliver_region() {
                    return deliver_region;
                }

                public String getGoods_count() {
                    return goods_count;
                }

                public String getGrade_id() {
                    return grade_id;
                }

                public String getIs_own_shop() {
                    return is_own_shop;
                }

                public Object getLive_store_address() {
                    return live_store_address;
                }

                public Object getLive_store_bus() {
                    return live_store_bus;
                }

                public Object getLive_store_name() {
                    return live_store_name;
                }

                public Object getLive_store_tel() {
                    return live_store_tel;
                }

                public Object getMb_sliders() {
                    return mb_sliders;
                }

                public Object getMb_title_img() {
                    return mb_title_img;
                }

                public String getMember_id() {
                    return member_id;
                }

                public String getMember_name() {
                    return member_name;
                }

                public String getProvince_id() {
                    return province_id;
                }

                public String getRegion_id() {
                    return region_id;
                }

                public String getSc_id() {
                    return sc_id;
                }

                public String getSeller_name() {
                    return seller_name;
                }

                public String getStore_address() {
                    return store_address;
                }

                public Object getStore_aftersales() {
                    return store_aftersales;
                }

                public Object getStore_avatar() {
                    return store_avatar;
                }

                public Object getStore_banner() {
                    return store_banner;
                }

                public String getStore_baozh() {
                    return store_baozh;
                }

                public String getStore_baozhopen() {
                    return store_baozhopen;
                }

                public String getStore_baozhrmb() {
                    return store_baozhrmb;
                }

                public String getStore_business_phone() {
                    return store_business_phone;
                }

                public String getStore_close_info() {
                    return store_close_info;
                }

                public String getStore_collect() {
                    return store_collect;
                }

                public Object getStore_company_name() {
                    return store_company_name;
                }

                /**
                 * Returns the nested credit object itself; a chain such as
                 * getStore_credit().getStore_desccredit().getCredit() throws NullPointerException
                 * if either link is unset.
                 */
                public StoreCreditBean getStore_credit() {
                    return store_credit;
                }

                /**
                 * Returns the stored int as is; it is not recalculated from the credit beans, so
                 * it can differ from them.
                 */
                public int getStore_credit_average() {
                    return store_credit_average;
                }

                public int getStore_credit_percent() {
                    return store_credit_percent;
                }

                public String getStore_decoration_image_count() {
                    return store_decoration_image_count;
                }

                public String getStore_decoration_only() {
                    return store_decoration_only;
                }

                public String getStore_decoration_switch() {
                    return store_decoration_switch;
                }

                public String getStore_deliverycredit() {
                    return store_deliverycredit;
                }

                public String getStore_desccredit() {
                    return store_desccredit;
                }

                public String getStore_description() {
                    return store_description;
                }

                public Object getStore_domain() {
                    return store_domain;
                }

                public String getStore_domain_times() {
                    return store_domain_times;
                }

                public String getStore_end_time() {
                    return store_end_time;
                }

                public String getStore_erp_id() {
                    return store_erp_id;
                }

                public String getStore_erxiaoshi() {
                    return store_erxiaoshi;
                }

                public String getStore_free_price() {
                    return store_free_price;
                }

                public Object getStore_free_time() {
                    return store_free_time;
                }

                public String getStore_huodaofk() {
                    return store_huodaofk;
                }

                public String getStore_id() {
                    return store_id;
                }

                public String getStore_keywords() {
                    return store_keywords;
                }

                public Object getStore_label() {
                    return store_label;
                }

                public String getStore_name() {
                    return store_name;
                }

                /**
                 * Object-typed, like OrderInfoBean's store_phone, and returned without conversion.
                 */
                public Object getStore_phone() {
                    return store_phone;
                }

                public Object getStore_presales() {
                    return store_presales;
                }

                public Object getStore_printdesc() {
                    return store_printdesc;
                }

                public Object getStore_qq() {
                    return store_qq;
                }

                public String getStore_qtian() {
                    return store_qtian;
                }

                public String getStore_recommend() {
                    return store_recommend;
                }

                public String getStore_region_erpid() {
                    return store_region_erpid;
                }

                public String getStore_sales() {
                    return store_sales;
                }

                public String getStore_servicecredit() {
                    return store_servicecredit;
                }

                public String getStore_shiti() {
                    return store_shiti;
                }

                public String getStore_shiyong() {
                    return store_shiyong;
                }

                public Object getStore_slide() {
                    return store_slide;
                }

                public Object getStore_slide_url() {
                    return store_slide_url;
                }

                public String getStore_sort() {
                    return store_sort;
                }

                public Object getStore_stamp() {
                    return store_stamp;
                }

                public String getStore_state() {
                    return store_state;
                }

                public String getStore_theme() {
                    return store_theme;
                }

                public String getStore_time() {
                    return store_time;
                }

                public String getStore_tuihuo() {
                    return store_tuihuo;
                }

                public Object getStore_vrcode_prefix() {
                    return store_vrcode_prefix;
                }

                public Object getStore_workingtime() {
                    return store_workingtime;
                }

                public Object getStore_ww() {
                    return store_ww;
                }

                public String getStore_xiaoxie() {
                    return store_xiaoxie;
                }

                public String getStore_zhping() {
                    return store_zhping;
                }

                public String getStore_zip() {
                    return store_zip;
                }

                public Object getStore_zy() {
                    return store_zy;
                }

                public void setArea_info(String area_info) {
                    this.area_info = area_info;
                }

                public void setBind_all_gc(String bind_all_gc) {
                    this.bind_all_gc = bind_all_gc;
                }

                public void setCity_id(String city_id) {
                    this.city_id = city_id;
                }

                public void setDeliver_region(String deliver_region) {
                    this.deliver_region = deliver_region;
                }

                public void setGoods_count(String goods_count) {
                    this.goods_count = goods_count;
                }

                public void setGrade_id(String grade_id) {
                    this.grade_id = grade_id;
                }

                public void setIs_own_shop(String is_own_shop) {
                    this.is_own_shop = is_own_shop;
                }

                public void setLive_store_address(Object live_store_address) {
                    this.live_store_address = live_store_address;
                }

                public void setLive_store_bus(Object live_store_bus) {
                    this.live_store_bus = live_store_bus;
                }

                public void setLive_store_name(Object live_store_name) {
                    this.live_store_name = live_store_name;
                }

                public void setLive_store_tel(Object live_store_tel) {
                    this.live_store_tel = live_store_tel;
                }

                public void setMb_sliders(Object mb_sliders) {
                    this.mb_sliders = mb_sliders;
                }

                public void setMb_title_img(Object mb_title_img) {
                    this.mb_title_img = mb_title_img;
                }

                public void setMember_id(String member_id) {
                    this.member_id = member_id;
                }

                public void setMember_name(String member_name) {
                    this.member_name = member_name;
                }

                public void setProvince_id(String province_id) {
                    this.province_id = province_id;
                }

                public void setRegion_id(String region_id) {
                    this.region_id = region_id;
                }

                public void setSc_id(String sc_id) {
                    this.sc_id = sc_id;
                }

                public void setSeller_name(String seller_name) {
                    this.seller_name = seller_name;
                }

                public void setStore_address(String store_address) {
                    this.store_address = store_address;
                }

                public void setStore_aftersales(Object store_aftersales) {
                    this.store_aftersales = store_aftersales;
                }

                public void setStore_avatar(Object store_avatar) {
                    this.store_avatar = store_avatar;
                }

                public void setStore_banner(Object store_banner) {
                    this.store_banner = store_banner;
                }

                public void setStore_baozh(String store_baozh) {
                    this.store_baozh = store_baozh;
                }

                public void setStore_baozhopen(String store_baozhopen) {
                    this.store_baozhopen = store_baozhopen;
                }

                public void setStore_baozhrmb(String store_baozhrmb) {
                    this.store_baozhrmb = store_baozhrmb;
                }

                public void setStore_business_phone(String store_business_phone) {
                    this.store_business_phone = store_business_phone;
                }

                public void setStore_close_info(String store_close_info) {
                    this.store_close_info = store_close_info;
                }

                public void setStore_collect(String store_collect) {
                    this.store_collect = store_collect;
                }

                public void setStore_company_name(Object store_company_name) {
                    this.store_company_name = store_company_name;
                }

                /**
                 * Stores the given reference; passing null detaches the credit tree from this
                 * store object.
                 */
                public void setStore_credit(StoreCreditBean store_credit) {
                    this.store_credit = store_credit;
                }

                /**
                 * Accepts any int with no range check; values outside whatever range a display
                 * assumes pass through unchanged.
                 */
                public void setStore_credit_average(int store_credit_average) {
                    this.store_credit_average = store_credit_average;
                }

                public void setStore_credit_percent(int store_credit_percent) {
                    this.store_credit_percent = store_credit_percent;
                }

                public void setStore_decoration_image_count(String store_decoration_image_count) {
                    this.store_decoration_image_count = store_decoration_image_count;
                }

                public void setStore_decoration_only(String store_decoration_only) {
                    this.store_decoration_only = store_decoration_only;
                }

                public void setStore_decoration_switch(String store_decoration_switch) {
                    this.store_decoration_switch = store_decoration_switch;
                }

                public void setStore_deliverycredit(String store_deliverycredit) {
                    this.store_deliverycredit = store_deliverycredit;
                }

                public void setStore_desccredit(String store_desccredit) {
                    this.store_desccredit = store_desccredit;
                }

                public void setStore_description(String store_description) {
                    this.store_description = store_description;
                }

                public void setStore_domain(Object store_domain) {
                    this.store_domain = store_domain;
                }

                public void setStore_domain_times(String store_domain_times) {
                    this.store_domain_times = store_domain_times;
                }

                public void setStore_end_time(String store_end_time) {
                    this.store_end_time = store_end_time;
                }

                public void setStore_erp_id(String store_erp_id) {
                    this.store_erp_id = store_erp_id;
                }

                public void setStore_erxiaoshi(String store_erxiaoshi) {
                    this.store_erxiaoshi = store_erxiaoshi;
                }

                public void setStore_free_price(String store_free_price) {
                    this.store_free_price = store_free_price;
                }

                public void setStore_free_time(Object store_free_time) {
                    this.store_free_time = store_free_time;
                }

                public void setStore_huodaofk(String store_huodaofk) {
                    this.store_huodaofk = store_huodaofk;
                }

                public void setStore_id(String store_id) {
                    this.store_id = store_id;
                }

                public void setStore_keywords(String store_keywords) {
                    this.store_keywords = store_keywords;
                }

                public void setStore_label(Object store_label) {
                    this.store_label = store_label;
                }

                public void setStore_name(String store_name) {
                    this.store_name = store_name;
                }

                public void setStore_phone(Object store_phone) {
                    this.store_phone = store_phone;
                }

                public void setStore_presales(Object store_presales) {
                    this.store_presales = store_presales;
                }

                public void setStore_printdesc(Object store_printdesc) {
                    this.store_printdesc = store_printdesc;
                }

                public void setStore_qq(Object store_qq) {
                    this.store_qq = store_qq;
                }

                public void setStore_qtian(String store_qtian) {
                    this.store_qtian = store_qtian;
                }

                public void setStore_recommend(String store_recommend) {
                    this.store_recommend = store_recommend;
                }

                public void setStore_region_erpid(String store_region_erpid) {
                    this.store_region_erpid = store_region_erpid;
                }

                public void setStore_sales(String store_sales) {
                    this.store_sales = store_sales;
                }

                public void setStore_servicecredit(String store_servicecredit) {
                    this.store_servicecredit = store_servicecredit;
                }

                public void setStore_shiti(String store_shiti) {
                    this.store_shiti = store_shiti;
                }

                public void setStore_shiyong(String store_shiyong) {
                    this.store_shiyong = store_shiyong;
                }

                public void setStore_slide(Object store_slide) {
                    this.store_slide = store_slide;
                }

                public void setStore_slide_url(Object store_slide_url) {
                    this.store_slide_url = store_slide_url;
                }

                public void setStore_sort(String store_sort) {
                    this.store_sort = store_sort;
                }

                public void setStore_stamp(Object store_stamp) {
                    this.store_stamp = store_stamp;
                }

                public void setStore_state(String store_state) {
                    this.store_state = store_state;
                }

                public void setStore_theme(String store_theme) {
                    this.store_theme = store_theme;
                }

                public void setStore_time(String store_time) {
                    this.store_time = store_time;
                }

                public void setStore_tuihuo(String store_tuihuo) {
                    this.store_tuihuo = store_tuihuo;
                }

                public void setStore_vrcode_prefix(Object store_vrcode_prefix) {
                    this.store_vrcode_prefix = store_vrcode_prefix;
                }

                public void setStore_workingtime(Object store_workingtime) {
                    this.store_workingtime = store_workingtime;
                }

                public void setStore_ww(Object store_ww) {
                    this.store_ww = store_ww;
                }

                public void setStore_xiaoxie(String store_xiaoxie) {
                    this.store_xiaoxie = store_xiaoxie;
                }

                public void setStore_zhping(String store_zhping) {
                    this.store_zhping = store_zhping;
                }

                public void setStore_zip(String store_zip) {
                    this.store_zip = store_zip;
                }

                public void setStore_zy(Object store_zy) {
                    this.store_zy = store_zy;
                }

                /**
                 * Groups three credit objects of three distinct classes that share the same five
                 * fields. Because they are separate types with no common supertype besides Object,
                 * code that handles them uniformly must repeat itself per type or go through
                 * reflection.
                 */
                public static class StoreCreditBean {

                    /**
                     * Typed field, unlike the String of the same name on ExtendStoreBean; null
                     * until its setter runs.
                     */
                    private StoreDeliverycreditBean store_deliverycredit;
                    private StoreDesccreditBean store_desccredit;
                    private StoreServicecreditBean store_servicecredit;

                    public StoreDeliverycreditBean getStore_deliverycredit() {
                        return store_deliverycredit;
                    }

                    public StoreDesccreditBean getStore_desccredit() {
                        return store_desccredit;
                    }

                    public StoreServicecreditBean getStore_servicecredit() {
                        return store_servicecredit;
                    }

                    public void setStore_deliverycredit(StoreDeliverycreditBean store_deliverycredit) {
                        this.store_deliverycredit = store_deliverycredit;
                    }

                    public void setStore_desccredit(StoreDesccreditBean store_desccredit) {
                        this.store_desccredit = store_desccredit;
                    }

                    public void setStore_servicecredit(StoreServicecreditBean store_servicecredit) {
                        this.store_servicecredit = store_servicecredit;
                    }

                    /**
                     * One of three structurally identical classes (StoreDeliverycreditBean,
                     * StoreServicecreditBean, StoreDesccreditBean). An instance of one cannot be
                     * passed where another is expected, even though the fields match name for
                     * name.
                     */
                    public static class StoreDeliverycreditBean {

                        /**
                         * Primitive int, defaulting to 0, while percent next to it is a String. A
                         * percent needs parsing before any arithmetic with credit.
                         */
                        private int credit;
                        /**
                         * Held as text with no format enforced. Double.parseDouble on it throws
                         * NumberFormatException if the stored text is not numeric, and
                         * NullPointerException if it is null.
                         */
                        private String percent;
                        private String percent_class;
                        private String percent_text;
                        private String text;

                        public int getCredit() {
                            return credit;
                        }

                        public String getPercent() {
                            return percent;
                        }

                        public String getPercent_class() {
                            return percent_class;
                        }

                        public String getPercent_text() {
                            return percent_text;
                        }

                        public String getText() {
                            return text;
                        }

                        public void setCredit(int credit) {
                            this.credit = credit;
                        }

                        public void setPercent(String percent) {
                            this.percent = percent;
                        }

                        public void setPercent_class(String percent_class) {
                            this.percent_class = percent_class;
                        }

                        public void setPercent_text(String percent_text) {
                            this.percent_text = percent_text;
                        }

                        public void setText(String text) {
                            this.text = text;
                        }
                    }

                    /**
                     * Same five fields and behavior as StoreDeliverycreditBean; it is the type of
                     * StoreCreditBean.store_servicecredit.
                     */
                    public static class StoreServicecreditBean {

                        private int credit;
                        private String percent;
                        private String percent_class;
                        private String percent_text;
                        private String text;

                        /**
                         * Returns 0 for an instance on which setCredit was never called.
                         */
                        public int getCredit() {
                            return credit;
                        }

                        public String getPercent() {
                            return percent;
                        }

                        public String getPercent_class() {
                            return percent_class;
                        }

                        public String getPercent_text() {
                            return percent_text;
                        }

                        public String getText() {
                            return text;
                        }

                        public void setCredit(int credit) {
                            this.credit = credit;
                        }

                        public void setPercent(String percent) {
                            this.percent = percent;
                        }

                        public void setPercent_class(String percent_class) {
                            this.percent_class = percent_class;
                        }

                        public void setPercent_text(String percent_text) {
                            this.percent_text = percent_text;
                        }

                        public void setText(String text) {
                            this.text = text;
                        }
                    }

                    /**
                     * Same five fields again; it is the type of StoreCreditBean.store_desccredit.
                     * A change made to one of these three classes is not applied to the other two.
                     */
                    public static class StoreDesccreditBean {

                        private int credit;
                        private String percent;
                        private String percent_class;
                        private String percent_text;
                        private String text;

                        public int getCredit() {
                            return credit;
                        }

                        public String getPercent() {
                            return percent;
                        }

                        public String getPercent_class() {
                            return percent_class;
                        }

                        public String getPercent_text() {
                            return percent_text;
                        }

                        public String getText() {
                            return text;
                        }

                        /**
                         * Stores any int unchanged; no range is checked here.
                         */
                        public void setCredit(int credit) {
                            this.credit = credit;
                        }

                        public void setPercent(String percent) {
                            this.percent = percent;
                        }

                        public void setPercent_class(String percent_class) {
                            this.percent_class = percent_class;
                        }

                        public void setPercent_text(String percent_text) {
                            this.percent_text = percent_text;
                        }

                        public void setText(String text) {
                            this.text = text;
                        }
                    }
                }
            }

            /**
             * One item row type used by OrderInfoBean.extend_order_goods. It has fourteen String
             * fields, all also present in GoodsListBean, but the two classes are unrelated by
             * inheritance. Moving data from one to the other takes a field-by-field copy.
             */
            public static class ExtendOrderGoodsBean {

                private String buyer_id;
                private String commis_rate;
                private String gc_id;
                private String goods_id;
                private String goods_image;
                private String goods_name;
                /**
                 * Quantity held as a String, so summing rows needs Integer.parseInt per row; for
                 * example, rows "2" and "3" total 5 only after parsing, since "2" + "3"
                 * concatenates to "23".
                 */
                private String goods_num;
                /**
                 * goods_pay_price and goods_price are both Strings with no link enforced between
                 * them. A difference between them must be computed by parsing both.
                 */
                private String goods_pay_price;
                private String goods_price;
                private String goods_type;
                private String order_id;
                private String promotions_id;
                private String rec_id;
                /**
                 * Row-level store_id, independent of the order-level and store-level copies.
                 */
                private String store_id;

                public String getBuyer_id() {
                    return buyer_id;
                }

                public String getCommis_rate() {
                    return commis_rate;
                }

                public String getGc_id() {
                    return gc_id;
                }

                public String getGoods_id() {
                    return goods_id;
                }

                public String getGoods_image() {
                    return goods_image;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getGoods_num() {
                    return goods_num;
                }

                public String getGoods_pay_price() {
                    return goods_pay_price;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public String getGoods_type() {
                    return goods_type;
                }

                public String getOrder_id() {
                    return order_id;
                }

                public String getPromotions_id() {
                    return promotions_id;
                }

                public String getRec_id() {
                    return rec_id;
                }

                public String getStore_id() {
                    return store_id;
                }

                /**
                 * Setters here, as elsewhere, only assign; a null or empty id is stored without
                 * complaint.
                 */
                public void setBuyer_id(String buyer_id) {
                    this.buyer_id = buyer_id;
                }

                public void setCommis_rate(String commis_rate) {
                    this.commis_rate = commis_rate;
                }

                public void setGc_id(String gc_id) {
                    this.gc_id = gc_id;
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

                public void setGoods_num(String goods_num) {
                    this.goods_num = goods_num;
                }

                public void setGoods_pay_price(String goods_pay_price) {
                    this.goods_pay_price = goods_pay_price;
                }

                public void setGoods_price(String goods_price) {
                    this.goods_price = goods_price;
                }

                public void setGoods_type(String goods_type) {
                    this.goods_type = goods_type;
                }

                public void setOrder_id(String order_id) {
                    this.order_id = order_id;
                }

                public void setPromotions_id(String promotions_id) {
                    this.promotions_id = promotions_id;
                }

                public void setRec_id(String rec_id) {
                    this.rec_id = rec_id;
                }

                public void setStore_id(String store_id) {
                    this.store_id = store_id;
                }
            }

            /**
             * Row type for OrderInfoBean.goods_list. It carries the same fourteen fields as
             * ExtendOrderGoodsBean plus goods_type_cn, goods_url, image_60_url and image_url. The
             * two lists are stored separately, so nothing here guarantees they have the same
             * length or order.
             */
            public static class GoodsListBean {

                private String buyer_id;
                private String commis_rate;
                private String gc_id;
                private String goods_id;
                private String goods_image;
                private String goods_name;
                private String goods_num;
                private String goods_pay_price;
                private String goods_price;
                private String goods_type;
                /**
                 * Separate from goods_type; no code derives one from the other, so they can
                 * disagree.
                 */
                private String goods_type_cn;
                private String goods_url;
                /**
                 * image_60_url, image_url and goods_image are three independent Strings. Nothing
                 * here builds one from another, so each must be set explicitly if it is to be
                 * read.
                 */
                private String image_60_url;
                private String image_url;
                private String order_id;
                private String promotions_id;
                private String rec_id;
                private String store_id;

                public String getBuyer_id() {
                    return buyer_id;
                }

                public String getCommis_rate() {
                    return commis_rate;
                }

                public String getGc_id() {
                    return gc_id;
                }

                public String getGoods_id() {
                    return goods_id;
                }

                public String getGoods_image() {
                    return goods_image;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                /**
                 * Returns the quantity text unparsed, null when never set.
                 */
                public String getGoods_num() {
                    return goods_num;
                }

                public String getGoods_pay_price() {
                    return goods_pay_price;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public String getGoods_type() {
                    return goods_type;
                }

                public String getGoods_type_cn() {
                    return goods_type_cn;
                }

                public String getGoods_url() {
                    return goods_url;
                }

                public String getImage_60_url() {
                    return image_60_url;
                }

                public String getImage_url() {
                    return image_url;
                }

                public String getOrder_id() {
                    return order_id;
                }

                public String getPromotions_id() {
                    return promotions_id;
                }

                public String getRec_id() {
                    return rec_id;
                }

                public String getStore_id() {
                    return store_id;
                }

                public void setBuyer_id(String buyer_id) {
                    this.buyer_id = buyer_id;
                }

                public void setCommis_rate(String commis_rate) {
                    this.commis_rate = commis_rate;
                }

                public void setGc_id(String gc_id) {
                    this.gc_id = gc_id;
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

                public void setGoods_num(String goods_num) {
                    this.goods_num = goods_num;
                }

                public void setGoods_pay_price(String goods_pay_price) {
                    this.goods_pay_price = goods_pay_price;
                }

                public void setGoods_price(String goods_price) {
                    this.goods_price = goods_price;
                }

                public void setGoods_type(String goods_type) {
                    this.goods_type = goods_type;
                }

                /**
                 * Stores the text as given, independent of goods_type.
                 */
                public void setGoods_type_cn(String goods_type_cn) {
                    this.goods_type_cn = goods_type_cn;
                }

                public void setGoods_url(String goods_url) {
                    this.goods_url = goods_url;
                }

                public void setImage_60_url(String image_60_url) {
                    this.image_60_url = image_60_url;
                }

                public void setImage_url(String image_url) {
                    this.image_url = image_url;
                }

                public void setOrder_id(String order_id) {
                    this.order_id = order_id;
                }

                public void setPromotions_id(String promotions_id) {
                    this.promotions_id = promotions_id;
                }

                public void setRec_id(String rec_id) {
                    this.rec_id = rec_id;
                }

                /**
                 * Last setter in the tree; like every other setter in this file it assigns the
                 * argument directly and returns nothing.
                 */
                public void setStore_id(String store_id) {
                    this.store_id = store_id;
                }
            }
        }
    }
}
