/*
 * Serializable result of three strings: a state value and a pair of hashes whose names match
 * GoodsOrderConfirmInfo.AddressApiBean, with nothing here copying between the two.
 */
package com.k12n.presenter.net.bean;

public class OrderChangeAddressInfo implements java.io.Serializable {

    /**
     * State is text; this class does not define its values.
     */
    private String state;
    private String offpay_hash;
    private String offpay_hash_batch;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getOffpay_hash() {
        return offpay_hash;
    }

    public void setOffpay_hash(String offpay_hash) {
        this.offpay_hash = offpay_hash;
    }

    public String getOffpay_hash_batch() {
        return offpay_hash_batch;
    }

    public void setOffpay_hash_batch(String offpay_hash_batch) {
        this.offpay_hash_batch = offpay_hash_batch;
    }

}
