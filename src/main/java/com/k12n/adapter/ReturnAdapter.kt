/*
 * Binds each return record into the same item_my_store_order_refunds layout that RefundsAdapter
 * uses, but shows rl_return and hides rl_refund. The product summary and tag icon follow the same
 * rules there: the first goods entry or the zsa_ fallback, and an icon chosen by order_list_type
 * 3, 2 or any other value. It differs in which children are clickable and in the deliver button,
 * which appears only once the seller has agreed and ship_state is "1".
 */
package com.k12n.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.k12n.R
import com.k12n.presenter.net.bean.MyStoreOrderRefundsInfo.RefundReturnListBean
import com.k12n.util.Glideutils

class ReturnAdapter : BaseQuickAdapter<RefundReturnListBean, BaseViewHolder>(R.layout.item_my_store_order_refunds){
    override fun convert(helper: BaseViewHolder, item: RefundReturnListBean) {
        item.apply {
            helper.run {
                val itemView = this.itemView
                // Both panel visibilities are set on every bind because the row may be reused from
                // an earlier position.
                val rl_refund=itemView.findViewById<RelativeLayout>(R.id.rl_refund)
                rl_refund.visibility = View.GONE
                val rl_return=itemView.findViewById<RelativeLayout>(R.id.rl_return)
                rl_return.visibility = View.VISIBLE
                // Taps on tv_return_opinion, ll_big and tv_return_deliver go to the adapter's child click listener.
                this.addOnClickListener(R.id.tv_return_opinion)?.addOnClickListener(R.id.ll_big)?.addOnClickListener(R.id.tv_return_deliver)
                val tv_store_name=itemView.findViewById<TextView>(R.id.tv_store_name)
                tv_store_name.text = store_name

                // As in the refund list, only the first goods entry is shown, with its image,
                // name, price and count.
                if (!goods_list.isNullOrEmpty()) {
                    var goods_list0 = goods_list[0]
                    Glideutils.loadImg(goods_list0.goods_image,itemView.findViewById<ImageView>(R.id.iv_goods_image))
                    val tv_goods_text=itemView.findViewById<TextView>(R.id.tv_goods_text)
                    tv_goods_text.text=goods_list0.goods_name
                    val tv_pricevalue = itemView.findViewById<TextView>(R.id.tv_pricevalue)
                    tv_pricevalue.text = goods_list0.goods_price
                    val tv_pricekey=itemView.findViewById<TextView>(R.id.tv_pricekey)
                    tv_pricekey.visibility=View.VISIBLE
                    val tv_number = itemView.findViewById<TextView>(R.id.tv_number)
                    tv_number.text = "x"+goods_list0.goods_num
                } else {
                    // The goods-less fallback clears the price and hides its label, so a recycled
                    // row shows no stale price.
                    Glideutils.loadImg(zsa_banner,itemView.findViewById<ImageView>(R.id.iv_goods_image))
                    val tv_goods_text=itemView.findViewById<TextView>(R.id.tv_goods_text)
                    tv_goods_text.text=zsa_name
                    val tv_pricevalue = itemView.findViewById<TextView>(R.id.tv_pricevalue)
                    tv_pricevalue.text = ""
                    val tv_pricekey=itemView.findViewById<TextView>(R.id.tv_pricekey)
                    tv_pricekey.visibility=View.GONE
                    val tv_number = itemView.findViewById<TextView>(R.id.tv_number)
                    tv_number.text = "x"+goods_num
                }
                // Types 3 and 2 each have their own tag icon; any other value gets the store icon.
                when (order_list_type) {
                    3 -> itemView.findViewById<AppCompatImageView>(R.id.item_tag)
                            .setImageResource(R.mipmap.order_solcation);
                    2 -> itemView.findViewById<AppCompatImageView>(R.id.item_tag)
                            .setImageResource(R.mipmap.order_shchool_read);
                    else -> itemView.findViewById<AppCompatImageView>(R.id.item_tag)
                            .setImageResource(R.mipmap.order_store);
                }
                //商家是否同意
                if (seller_state!=null&&seller_state=="同意"){
                    // The ship_state check below overrides this line. The net result is that
                    // tv_return_deliver is visible only for seller_state 同意 with ship_state "1";
                    // for example, 同意 with ship_state "0" or null hides it, and any other
                    // seller_state hides it whatever ship_state is.
                    itemView.findViewById<TextView>(R.id.tv_return_deliver).visibility = View.VISIBLE
                    //客户是否发布物流信息
                    if (ship_state!=null&&ship_state=="1"){
                        itemView.findViewById<TextView>(R.id.tv_return_deliver).visibility = View.VISIBLE
                    }else{
                        itemView.findViewById<TextView>(R.id.tv_return_deliver).visibility = View.GONE
                    }
                }else{
                    itemView.findViewById<TextView>(R.id.tv_return_deliver).visibility = View.GONE
                }

                // add_time is shown as the raw string from the record, without date parsing or
                // formatting.
                val tv_date = itemView.findViewById<TextView>(R.id.tv_date)
                tv_date.text = add_time
                val tv_refund_price=itemView.findViewById<TextView>(R.id.tv_refund_price)
                // The amount is placed after the yuan sign as given, so "30" displays as ¥30.
                tv_refund_price.text = "¥"+refund_amount
            }
        }
    }
}
