/*
 * Holds a message, an int type value and a list of PackageDataBean entries, each a flat set of
 * String values with an id, name, description, image, link, store and several time and delivery
 * fields. Both classes only store and return values, with no parsing or checks. Both implement
 * Serializable, so an instance can be written with Java serialization together with its list.
 */
package com.k12n.presenter.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization requires every object reachable from here to be serializable too, so
 * PackageDataBean also implements it; the list itself must be a serializable implementation such
 * as ArrayList, or writing fails with NotSerializableException.
 */
public class SchoolRollWriteDeleteInfo implements Serializable{

    private String msg;
    /**
     * Null until set; getPackage_data returns this same reference, so changes made through it
     * affect this object.
     */
    private List<PackageDataBean> package_data;
    /**
     * Primitive int, so it is 0 when never set and can never be null.
     */
    private int package_type;

    public String getMsg() {
        return msg;
    }

    public List<PackageDataBean> getPackage_data() {
        return package_data;
    }

    public int getPackage_type() {
        return package_type;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPackage_data(List<PackageDataBean> package_data) {
        this.package_data = package_data;
    }

    public void setPackage_type(int package_type) {
        this.package_type = package_type;
    }

    /**
     * No serialVersionUID is declared here or in the outer class, so Java derives one from the
     * class structure; adding, removing or retyping a field changes it, and data serialized before
     * the change then fails to read back with InvalidClassException.
     */
    public static class PackageDataBean implements Serializable {
        private String activity_desc;
        private String activity_image;
        private String deliver_day;
        /**
         * start_time, end_time, deliver_start_time and the other time fields are plain Strings; no
         * date parsing happens here, and nothing checks an ordering such as start before end.
         */
        private String start_time;
        private String activity_id;
        private String store_name;
        private String end_time;
        private String activity_image_linkName;
        private String deliver_time;
        private String deliver_type;
        private String deliver_start_time;
        private String activity_name;
        private String activity_image_link;
        private String store_id;

        public String getActivity_desc() {
            return activity_desc;
        }

        public String getActivity_image() {
            return activity_image;
        }

        public String getDeliver_day() {
            return deliver_day;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getActivity_id() {
            return activity_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getActivity_image_linkName() {
            return activity_image_linkName;
        }

        public String getDeliver_time() {
            return deliver_time;
        }

        public String getDeliver_type() {
            return deliver_type;
        }

        public String getDeliver_start_time() {
            return deliver_start_time;
        }

        public String getActivity_name() {
            return activity_name;
        }

        public String getActivity_image_link() {
            return activity_image_link;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setActivity_desc(String activity_desc) {
            this.activity_desc = activity_desc;
        }

        public void setActivity_image(String activity_image) {
            this.activity_image = activity_image;
        }

        public void setDeliver_day(String deliver_day) {
            this.deliver_day = deliver_day;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setActivity_image_linkName(String activity_image_linkName) {
            this.activity_image_linkName = activity_image_linkName;
        }

        public void setDeliver_time(String deliver_time) {
            this.deliver_time = deliver_time;
        }

        public void setDeliver_type(String deliver_type) {
            this.deliver_type = deliver_type;
        }

        public void setDeliver_start_time(String deliver_start_time) {
            this.deliver_start_time = deliver_start_time;
        }

        public void setActivity_name(String activity_name) {
            this.activity_name = activity_name;
        }

        public void setActivity_image_link(String activity_image_link) {
            this.activity_image_link = activity_image_link;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }
    }
}
