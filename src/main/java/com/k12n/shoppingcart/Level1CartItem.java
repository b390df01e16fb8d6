/*
 * Child row of the cart list: one goods entry copied into public fields. is holds checkout
 * selection and isSelectDelect holds delete-mode selection; ShoppingCarAdapter toggles each one in
 * place on tap. goods_type "2" or "3" shows an extra marker image, and buy_limit is passed on to
 * the subtract callback.
 */
package com.k12n.shoppingcart;

import java.io.Serializable;

public class Level1CartItem implements Serializable {

    public String goods_image;
    public String cart_id;
    public String goods_name;
    public String goods_price;
    public String goods_num;
    public boolean is;
    public int position;
    public int sum;
    public boolean isSelectDelect;
    public String goods_id;
    public String store_id;
    public String goods_type;
    public String detail_url;
    public String status;
    public int buy_limit;

    /**
     * All fields are passed by position, and many of them are neighbouring Strings, so arguments
     * given in the wrong order still compile.
     */
    public Level1CartItem(String goods_image, String cart_id, String goods_name, String goods_price, String goods_num,
                          boolean is, int position, int sum, boolean isSelectDelect,
                          String goods_id,String store_id,String goods_type,String detail_url,String status,int buy_limit) {
        this.goods_image = goods_image;
        this.cart_id = cart_id;
        this.goods_name = goods_name;
        this.goods_price = goods_price;
        this.goods_num = goods_num;
        this.is = is;
        this.position = position;
        this.sum = sum;
        this.isSelectDelect = isSelectDelect;
        this.goods_id=goods_id;
        this.store_id=store_id;
        this.goods_type=goods_type;
        this.detail_url=detail_url;
        this.status=status;
        this.buy_limit=buy_limit;
    }
}
