/*
 * Holds a response made of a numeric code, an error text and a single nested record whose fields
 * are all strings. It performs no checks, so each getter returns whatever was last set, or null (0
 * for code) if nothing was.
 */
package com.k12n.presenter.net.bean;

public class OrderAfterSaleInfo {

    /**
     * Nothing here interprets the code; callers decide which values mean success, and error is a
     * separate field, so both can be set at once.
     */
    private int code;
    /**
     * A single object rather than a list, unlike the data member of the other code/error/data
     * wrappers in this package; it stays null until setData is called.
     */
    private DataBean data;
    private String error;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * Every field, including doc_time and doc_isdefault, is kept as text, so callers must parse
     * dates or flags themselves.
     */
    public static class DataBean {

        private String doc_id;
        private String doc_title;
        private String doc_content;
        private String doc_isdefault;
        private String doc_time;
        private String doc_code;

        public String getDoc_id() {
            return doc_id;
        }

        public String getDoc_title() {
            return doc_title;
        }

        public String getDoc_content() {
            return doc_content;
        }

        public String getDoc_isdefault() {
            return doc_isdefault;
        }

        public String getDoc_time() {
            return doc_time;
        }

        public String getDoc_code() {
            return doc_code;
        }

        public void setDoc_id(String doc_id) {
            this.doc_id = doc_id;
        }

        public void setDoc_title(String doc_title) {
            this.doc_title = doc_title;
        }

        public void setDoc_content(String doc_content) {
            this.doc_content = doc_content;
        }

        public void setDoc_isdefault(String doc_isdefault) {
            this.doc_isdefault = doc_isdefault;
        }

        public void setDoc_time(String doc_time) {
            this.doc_time = doc_time;
        }

        public void setDoc_code(String doc_code) {
            this.doc_code = doc_code;
        }
    }
}
