/*
 * Wraps a response of a numeric code, an error text and a list of member records, each made of
 * five strings. It stores these values without any checks.
 */
package com.k12n.presenter.net.bean;

import java.util.List;

public class SchoolRollInfo {

    private int code;
    private String error;
    /**
     * Null until set; the setter stores the given list reference without copying it.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * audit_type and is_default are text, and the class does not restrict their values, so callers
     * compare strings. Several records in one list may carry the same is_default value, because
     * nothing enforces a single default.
     */
    public static class DataBean {

        private String zm_id;
        private String member_id;
        private String member_truename;
        private String audit_type;
        private String is_default;

        public String getZm_id() {
            return zm_id;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getMember_truename() {
            return member_truename;
        }

        public String getAudit_type() {
            return audit_type;
        }

        public String getIs_default() {
            return is_default;
        }

        public void setZm_id(String zm_id) {
            this.zm_id = zm_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setMember_truename(String member_truename) {
            this.member_truename = member_truename;
        }

        public void setAudit_type(String audit_type) {
            this.audit_type = audit_type;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }
    }
}
