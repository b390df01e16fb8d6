/*
 * Holds an int code and a list of payment choices, each with a payment code string, a display name
 * and an int image value.
 */
package com.k12n.presenter.net.bean;

import java.util.List;

public class PayListBean {

    /**
     * A primitive int reads 0 until set, not null, so 0 cannot be told apart from unset.
     */
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String payment_code;
        private String payName;
        /**
         * A primitive int defaults to 0 when unset; the class stores it as given and does not
         * resolve what it refers to.
         */
        private int img;

        public String getPayment_code() {
            return payment_code;
        }

        public void setPayment_code(String payment_code) {
            this.payment_code = payment_code;
        }

        public String getPayName() {
            return payName;
        }

        public void setPayName(String payName) {
            this.payName = payName;
        }

        public int getImg() {
            return img;
        }

        public void setImg(int img) {
            this.img = img;
        }

    }
}
