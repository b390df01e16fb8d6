/*
 * Data holder for a list of areas, each with an id and a name stored as strings, reached through
 * plain getters and setters.
 */
package com.k12n.newaddress;

import java.util.List;

public class AddressBean {

    private List<AreaListBean> area_list;

    public List<AreaListBean> getArea_list() {
        return area_list;
    }

    public void setArea_list(List<AreaListBean> area_list) {
        this.area_list = area_list;
    }

    /**
     * One area entry. Both values are strings, including the id.
     */
    public static class AreaListBean {

        private String area_id;
        private String area_name;

        public String getArea_id() {
            return area_id;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

    }
}
