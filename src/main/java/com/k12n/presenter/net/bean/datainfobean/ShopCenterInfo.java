/*
 * Holds store-related data: a StoreBean with a store's id, name and image, typed lists of
 * LunboBean and FenleiBean entries, a title string and a list of unknown element type. Every
 * accessor only reads or writes its field, so the Lists returned are the bean's own objects and
 * any field never set reads as null. Unlike NewGoodsOrdersDetailBean, none of these classes
 * implements Serializable, so they cannot go through Java serialization as they stand.
 */
package com.k12n.presenter.net.bean.datainfobean;

import java.util.List;

public class ShopCenterInfo
{

    /**
     * store carries its own store_id and this class has a top-level store_id too; nothing here
     * keeps the two in step, so code should read one of them consistently.
     */
    private StoreBean store;
    private String special_offer_title;
    private String store_id;
    private List<LunboBean> lunbo;
    private List<FenleiBean> fenlei;
    /**
     * Declared as List<?>, so elements can only be read as Object and must be checked and cast by
     * callers; nothing except null can be added through this type.
     */
    private List<?> special_offer_list;

    public StoreBean getStore()
    {
        return store;
    }

    public String getSpecial_offer_title()
    {
        return special_offer_title;
    }

    public String getStore_id()
    {
        return store_id;
    }

    public List<LunboBean> getLunbo()
    {
        return lunbo;
    }

    public List<FenleiBean> getFenlei()
    {
        return fenlei;
    }

    /**
     * Returns the wildcard list itself; a caller that knows the element type needs an unchecked
     * cast to treat it as a typed list.
     */
    public List<?> getSpecial_offer_list()
    {
        return special_offer_list;
    }

    public void setStore(StoreBean store)
    {
        this.store = store;
    }

    public void setSpecial_offer_title(String special_offer_title)
    {
        this.special_offer_title = special_offer_title;
    }

    public void setStore_id(String store_id)
    {
        this.store_id = store_id;
    }

    public void setLunbo(List<LunboBean> lunbo)
    {
        this.lunbo = lunbo;
    }

    public void setFenlei(List<FenleiBean> fenlei)
    {
        this.fenlei = fenlei;
    }

    /**
     * Accepts a list of any element type, so nothing here ensures its elements match what readers
     * of getSpecial_offer_list expect.
     */
    public void setSpecial_offer_list(List<?> special_offer_list)
    {
        this.special_offer_list = special_offer_list;
    }

    /**
     * The nested classes are static, so their instances hold no reference to a ShopCenterInfo and
     * can be created on their own.
     */
    public static class StoreBean
    {

        private String store_id;
        private String store_name;
        private String store_image;

        public String getStore_id()
        {
            return store_id;
        }

        public String getStore_name()
        {
            return store_name;
        }

        public String getStore_image()
        {
            return store_image;
        }

        public void setStore_id(String store_id)
        {
            this.store_id = store_id;
        }

        public void setStore_name(String store_name)
        {
            this.store_name = store_name;
        }

        public void setStore_image(String store_image)
        {
            this.store_image = store_image;
        }
    }

    public static class LunboBean
    {

        private String pic_id;
        private String pic_name;
        private String pic_img;
        /**
         * color is raw text that is never checked here, so any parsing into a color value must
         * handle null or malformed input.
         */
        private String color;
        private String pic_url;

        public String getPic_id()
        {
            return pic_id;
        }

        public String getPic_name()
        {
            return pic_name;
        }

        public String getPic_img()
        {
            return pic_img;
        }

        public String getColor()
        {
            return color;
        }

        public String getPic_url()
        {
            return pic_url;
        }

        public void setPic_id(String pic_id)
        {
            this.pic_id = pic_id;
        }

        public void setPic_name(String pic_name)
        {
            this.pic_name = pic_name;
        }

        public void setPic_img(String pic_img)
        {
            this.pic_img = pic_img;
        }

        public void setColor(String color)
        {
            this.color = color;
        }

        public void setPic_url(String pic_url)
        {
            this.pic_url = pic_url;
        }
    }

    /**
     * All thirteen fields are Strings starting as null, including zmn_sort and add_time, so
     * sorting on them compares text, where "10" comes before "9".
     */
    public static class FenleiBean {

        private String zmn_id;
        private String zmn_name;
        private String zmn_show;
        private String zmn_sort;
        private String zmn_type;
        private String zmn_value;
        private String zmn_img;
        private String adminr_id;
        private String add_time;
        private String admin_name;
        private String show_position;
        private String channel_id;
        private String gc_id_1;

        public String getZmn_id()
        {
            return zmn_id;
        }

        public String getZmn_name()
        {
            return zmn_name;
        }

        public String getZmn_show()
        {
            return zmn_show;
        }

        public String getZmn_sort()
        {
            return zmn_sort;
        }

        public String getZmn_type()
        {
            return zmn_type;
        }

        public String getZmn_value()
        {
            return zmn_value;
        }

        public String getZmn_img()
        {
            return zmn_img;
        }

        public String getAdminr_id()
        {
            return adminr_id;
        }

        public String getAdd_time()
        {
            return add_time;
        }

        public String getAdmin_name()
        {
            return admin_name;
        }

        public String getShow_position()
        {
            return show_position;
        }

        public String getChannel_id()
        {
            return channel_id;
        }

        public String getGc_id_1()
        {
            return gc_id_1;
        }

        public void setZmn_id(String zmn_id)
        {
            this.zmn_id = zmn_id;
        }

        public void setZmn_name(String zmn_name)
        {
            this.zmn_name = zmn_name;
        }

        public void setZmn_show(String zmn_show)
        {
            this.zmn_show = zmn_show;
        }

        public void setZmn_sort(String zmn_sort)
        {
            this.zmn_sort = zmn_sort;
        }

        public void setZmn_type(String zmn_type)
        {
            this.zmn_type = zmn_type;
        }

        public void setZmn_value(String zmn_value)
        {
            this.zmn_value = zmn_value;
        }

        public void setZmn_img(String zmn_img)
        {
            this.zmn_img = zmn_img;
        }

        public void setAdminr_id(String adminr_id)
        {
            this.adminr_id = adminr_id;
        }

        public void setAdd_time(String add_time)
        {
            this.add_time = add_time;
        }

        public void setAdmin_name(String admin_name)
        {
            this.admin_name = admin_name;
        }

        public void setShow_position(String show_position)
        {
            this.show_position = show_position;
        }

        public void setChannel_id(String channel_id)
        {
            this.channel_id = channel_id;
        }

        public void setGc_id_1(String gc_id_1)
        {
            this.gc_id_1 = gc_id_1;
        }
    }
}
