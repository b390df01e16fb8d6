/*
 * Holds an integer code and one nested DataBean as plain mutable fields, with only getters and
 * setters and no derived values.
 */
package com.k12n.presenter.net.bean.datainfobean;

/**
 * Unlike SubscribePackageListInfo, neither this class nor DataBean implements Serializable, so
 * writing an instance with ObjectOutputStream throws NotSerializableException.
 */
public class TestOne {

    private int code;
    /**
     * Null until set, and the getter returns this same reference.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A primitive int that reads 0 when unset, while the other DataBean fields read null.
         */
        private int type;
        private String value_url_type;
        private String value_content;
        private String value_button;
        /**
         * Typed Object, so it accepts any value. Callers must check the runtime type with
         * instanceof before casting, or a wrong cast throws ClassCastException.
         */
        private Object value_img;
        private String value_type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getValue_url_type() {
            return value_url_type;
        }

        public void setValue_url_type(String value_url_type) {
            this.value_url_type = value_url_type;
        }

        public String getValue_content() {
            return value_content;
        }

        public void setValue_content(String value_content) {
            this.value_content = value_content;
        }

        public String getValue_button() {
            return value_button;
        }

        public void setValue_button(String value_button) {
            this.value_button = value_button;
        }

        public Object getValue_img() {
            return value_img;
        }

        public void setValue_img(Object value_img) {
            this.value_img = value_img;
        }

        public String getValue_type() {
            return value_type;
        }

        public void setValue_type(String value_type) {
            this.value_type = value_type;
        }
    }
}
