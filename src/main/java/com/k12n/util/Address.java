/*
 * Three nested holders form a province, city and county tree. Each level has a name, and every
 * level above county also holds a list of the level below. No lookup or validation happens here.
 */
package com.k12n.util;

import java.util.List;

/**
 * assets 中 city.json 的省、市、区结构
 */
public class Address {

    public static class Province {
        private String areaName;
        /**
         * Null until set, so callers walking the tree must check each list.
         */
        private List<City> cities;

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public List<City> getCities() {
            return cities;
        }

        public void setCities(List<City> cities) {
            this.cities = cities;
        }
    }

    public static class City {
        private String areaName;
        private List<County> counties;

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public List<County> getCounties() {
            return counties;
        }

        public void setCounties(List<County> counties) {
            this.counties = counties;
        }
    }

    public static class County {
        /**
         * County is the leaf level and holds only a name.
         */
        private String areaName;

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }
    }
}
