/*
 * Models the home screen data as one Serializable object graph: top-level strings, a ResourcesBean
 * holding category entries, and lists of FenleiBean and LunboBean entries. Each nested class also
 * implements Serializable, so the whole graph can be written with Java object serialization as
 * long as the runtime list instances and their elements are serializable. There is no logic;
 * getters return stored references and setters replace them, and every field starts null.
 */
package com.k12n.presenter.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure; adding or
 * removing a field changes it, and previously serialized instances then fail to deserialize with
 * InvalidClassException.
 */
public class HomeInfo implements Serializable{

    private String adv;
    private String erweima;
    private ResourcesBean resources;
    private String tupian;
    private List<FenleiBean> fenlei;
    private List<LunboBean> lunbo;
    /**
     * The element type is left as a wildcard, so readers get untyped elements and must cast them;
     * serialization succeeds only if the elements are serializable at runtime.
     */
    private List<?> louceng;

    public String getAdv() {
        return adv;
    }

    public String getErweima() {
        return erweima;
    }

    public List<FenleiBean> getFenlei() {
        return fenlei;
    }

    /**
     * Returns the stored list; since its type is List<?>, callers can read elements only as Object
     * and cannot add anything except null.
     */
    public List<?> getLouceng() {
        return louceng;
    }

    public List<LunboBean> getLunbo() {
        return lunbo;
    }

    public ResourcesBean getResources() {
        return resources;
    }

    public String getTupian() {
        return tupian;
    }

    public void setAdv(String adv) {
        this.adv = adv;
    }

    public void setErweima(String erweima) {
        this.erweima = erweima;
    }

    public void setFenlei(List<FenleiBean> fenlei) {
        this.fenlei = fenlei;
    }

    public void setLouceng(List<?> louceng) {
        this.louceng = louceng;
    }

    public void setLunbo(List<LunboBean> lunbo) {
        this.lunbo = lunbo;
    }

    public void setResources(ResourcesBean resources) {
        this.resources = resources;
    }

    public void setTupian(String tupian) {
        this.tupian = tupian;
    }

    /**
     * Wraps a typed list of class entries and an untyped list; both start null and are returned as
     * stored references, not copies.
     */
    public static class ResourcesBean implements Serializable {
        private List<ResourcesClassBean> resources_class;
        /**
         * Like louceng, this wildcard list holds elements of unchecked type, and each element must
         * itself be serializable for the enclosing HomeInfo to serialize.
         */
        private List<?> resources_adv;

        public List<?> getResources_adv() {
            return resources_adv;
        }

        public List<ResourcesClassBean> getResources_class() {
            return resources_class;
        }

        public void setResources_adv(List<?> resources_adv) {
            this.resources_adv = resources_adv;
        }

        public void setResources_class(List<ResourcesClassBean> resources_class) {
            this.resources_class = resources_class;
        }

        /**
         * A flat entry that points to its parent through gc_parent_id; building a tree from these
         * entries is left to callers, since nothing here links the entries together.
         */
        public static class ResourcesClassBean implements Serializable {

            private String gc_id;
            private String gc_name;
            private String gc_parent_id;
            private String gc_show;
            /**
             * Depth, visibility and ids are all strings, so comparing depths needs parsing first;
             * for example "10" < "2" as text.
             */
            private String gc_deep;
            private String file_allow_ext;

            public String getFile_allow_ext() {
                return file_allow_ext;
            }

            public String getGc_deep() {
                return gc_deep;
            }

            public String getGc_id() {
                return gc_id;
            }

            public String getGc_name() {
                return gc_name;
            }

            public String getGc_parent_id() {
                return gc_parent_id;
            }

            public String getGc_show() {
                return gc_show;
            }

            public void setFile_allow_ext(String file_allow_ext) {
                this.file_allow_ext = file_allow_ext;
            }

            public void setGc_deep(String gc_deep) {
                this.gc_deep = gc_deep;
            }

            public void setGc_id(String gc_id) {
                this.gc_id = gc_id;
            }

            public void setGc_name(String gc_name) {
                this.gc_name = gc_name;
            }

            public void setGc_parent_id(String gc_parent_id) {
                this.gc_parent_id = gc_parent_id;
            }

            public void setGc_show(String gc_show) {
                this.gc_show = gc_show;
            }
        }
    }

    /**
     * One entry of the fenlei list, made of four strings; gc_id_1 is held as text with no link to
     * any ResourcesClassBean object.
     */
    public static class FenleiBean implements Serializable{

        private String zmn_name;
        private String zmn_img;
        private String zmn_url;
        private String gc_id_1;

        public String getGc_id_1() {
            return gc_id_1;
        }

        public String getZmn_img() {
            return zmn_img;
        }

        public String getZmn_name() {
            return zmn_name;
        }

        public String getZmn_url() {
            return zmn_url;
        }

        public void setGc_id_1(String gc_id_1) {
            this.gc_id_1 = gc_id_1;
        }

        public void setZmn_img(String zmn_img) {
            this.zmn_img = zmn_img;
        }

        public void setZmn_name(String zmn_name) {
            this.zmn_name = zmn_name;
        }

        public void setZmn_url(String zmn_url) {
            this.zmn_url = zmn_url;
        }
    }

    /**
     * One entry of the lunbo list; every field, color included, is an uninterpreted string, and
     * any parsing of color is left to the caller.
     */
    public static class LunboBean implements Serializable{

        private String pic_name;
        private String pic_id;
        private String pic_url;
        private String pic_img;
        private String color;

        public String getColor() {
            return color;
        }

        public String getPic_id() {
            return pic_id;
        }

        public String getPic_img() {
            return pic_img;
        }

        public String getPic_name() {
            return pic_name;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setPic_id(String pic_id) {
            this.pic_id = pic_id;
        }

        public void setPic_img(String pic_img) {
            this.pic_img = pic_img;
        }

        public void setPic_name(String pic_name) {
            this.pic_name = pic_name;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }
    }
}
