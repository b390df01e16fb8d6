/*
 * Holds order and payment details in public fields that callers set directly. It implements
 * Serializable, so it can be put into an Intent or Bundle as a Serializable extra.
 */
package com.k12n.util;

import java.io.Serializable;

public class PayDataArray implements Serializable {
	public String zm_id;
	public String goods_id;
	public String address_type;        //收货地址类型
	public String contacts_name;//收货人
	public String contacts_phone;//收货电话
	public String complete_address;//地址
	public String cart_id;
	public String if_cart;
	public String goods_type;
	public String type;
	public String price;
	public int order_list_type;
	public String order_sn;
	public boolean shop;
	public String pay_sn;
	public String pay_type;
	public double freight;



}
