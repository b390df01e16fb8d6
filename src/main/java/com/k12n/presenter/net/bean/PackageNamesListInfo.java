/*
 * Combines one activity record with a list of package records. Neither nested type references the
 * other: both carry a zsa_id field, but any matching between the activity and its packages happens
 * outside this class. Unlike the code/error/data wrappers in this package, there is no status code
 * or error text here, only the two payload members, each null until its setter runs.
 */
package com.k12n.presenter.net.bean;

import java.util.List;

public class PackageNamesListInfo {

    /**
     * A single record; getActivity returns null until setActivity is called.
     */
    private ActivityBean activity;
    /**
     * Null until set; setPackage_data stores the given list reference without copying, so later
     * edits to that list are visible through getPackage_data.
     */
    private List<PackageDataBean> package_data;

    public ActivityBean getActivity() {
        return activity;
    }

    public void setActivity(ActivityBean activity) {
        this.activity = activity;
    }

    public List<PackageDataBean> getPackage_data() {
        return package_data;
    }

    public void setPackage_data(List<PackageDataBean> package_data) {
        this.package_data = package_data;
    }

    /**
     * Flat holder of fourteen string fields with a getter and setter for each. Counts such as
     * goods_mandatory_num and zsp_goods_num are text too, so callers parse them before comparing
     * or adding, and a value like "" or "abc" fails only at that point.
     */
    public static class PackageDataBean {

        private String zsp_id;
        /**
         * Same field name as ActivityBean.zsa_id; this class does not check that a package's value
         * equals the activity's.
         */
        private String zsa_id;
        private String currency;

        private String member_id;

        /**
         * goods_mandatory_num and zsp_goods_num are independent texts; nothing here checks them
         * against each other or against the size of any list.
         */
        private String goods_mandatory_num;
        private String school_id;
        private String grade_id;
        private String class_id;
        private String zsp_name;
        /**
         * Any string is accepted for package_payway and zsp_status; the set of valid values is not
         * defined in this class.
         */
        private String package_payway;
        private String zsp_content;
        private String zsp_erp_id;
        private String zsp_goods_num;
        private String zsp_status;

        public String getZsp_id() {
            return zsp_id;
        }

        public void setZsp_id(String zsp_id) {
            this.zsp_id = zsp_id;
        }

        public String getZsa_id() {
            return zsa_id;
        }

        public void setZsa_id(String zsa_id) {
            this.zsa_id = zsa_id;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getGoods_mandatory_num() {
            return goods_mandatory_num;
        }

        public void setGoods_mandatory_num(String goods_mandatory_num) {
            this.goods_mandatory_num = goods_mandatory_num;
        }

        public String getSchool_id() {
            return school_id;
        }

        public void setSchool_id(String school_id) {
            this.school_id = school_id;
        }

        public String getGrade_id() {
            return grade_id;
        }

        public void setGrade_id(String grade_id) {
            this.grade_id = grade_id;
        }

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        public String getZsp_name() {
            return zsp_name;
        }

        public void setZsp_name(String zsp_name) {
            this.zsp_name = zsp_name;
        }

        public String getPackage_payway() {
            return package_payway;
        }

        public void setPackage_payway(String package_payway) {
            this.package_payway = package_payway;
        }

        public String getZsp_content() {
            return zsp_content;
        }

        public void setZsp_content(String zsp_content) {
            this.zsp_content = zsp_content;
        }

        public String getZsp_erp_id() {
            return zsp_erp_id;
        }

        public void setZsp_erp_id(String zsp_erp_id) {
            this.zsp_erp_id = zsp_erp_id;
        }

        public String getZsp_goods_num() {
            return zsp_goods_num;
        }

        public void setZsp_goods_num(String zsp_goods_num) {
            this.zsp_goods_num = zsp_goods_num;
        }

        public String getZsp_status() {
            return zsp_status;
        }

        public void setZsp_status(String zsp_status) {
            this.zsp_status = zsp_status;
        }
    }

    /**
     * Thirteen string fields, each with a getter and setter. start_time, stop_time and create_time
     * are text with no format enforced, so any comparison between them must parse the values
     * outside this class.
     */
    public static class ActivityBean {

        /**
         * Shares its name with PackageDataBean.zsa_id; no link between the two is kept.
         */
        private String zsa_id;
        /**
         * erp_store_id and store_id are stored separately and nothing enforces any relation
         * between them.
         */
        private String erp_store_id;
        private String zsa_code;
        private String zsa_name;
        private String zsa_content;
        private String store_name;
        /**
         * zsa_banner is stored as given; no check is made that it is non-empty or well-formed.
         */
        private String zsa_banner;
        private String zsa_erp_detailed;
        private String store_id;
        private String stop_time;
        private String start_time;
        private String zsa_erp_id;
        private String create_time;

        public String getZsa_id() {
            return zsa_id;
        }

        public void setZsa_id(String zsa_id) {
            this.zsa_id = zsa_id;
        }

        public String getErp_store_id() {
            return erp_store_id;
        }

        public void setErp_store_id(String erp_store_id) {
            this.erp_store_id = erp_store_id;
        }

        public String getZsa_code() {
            return zsa_code;
        }

        public void setZsa_code(String zsa_code) {
            this.zsa_code = zsa_code;
        }

        public String getZsa_name() {
            return zsa_name;
        }

        public void setZsa_name(String zsa_name) {
            this.zsa_name = zsa_name;
        }

        public String getZsa_content() {
            return zsa_content;
        }

        public void setZsa_content(String zsa_content) {
            this.zsa_content = zsa_content;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getZsa_banner() {
            return zsa_banner;
        }

        public void setZsa_banner(String zsa_banner) {
            this.zsa_banner = zsa_banner;
        }

        public String getZsa_erp_detailed() {
            return zsa_erp_detailed;
        }

        public void setZsa_erp_detailed(String zsa_erp_detailed) {
            this.zsa_erp_detailed = zsa_erp_detailed;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getStop_time() {
            return stop_time;
        }

        public void setStop_time(String stop_time) {
            this.stop_time = stop_time;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getZsa_erp_id() {
            return zsa_erp_id;
        }

        public void setZsa_erp_id(String zsa_erp_id) {
            this.zsa_erp_id = zsa_erp_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
