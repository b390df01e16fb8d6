/*
 * Binds each refund record of a store order list into item_my_store_order_refunds, showing the
 * refund panel and hiding the return panel of that shared layout. convert fills the store name and
 * a product summary, taken from the first goods entry or, when there are no goods, from the zsa_
 * fields. It then picks a tag icon by order_list_type and sets the action button text from
 * if_cancel and refund_sale_type. Taps on tv_refund and ll_big are registered as child clicks, so
 * the adapter's child click listener receives them.
 */
package com.k12n.adapter

import android.text.TextUtils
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

//myStore 退款
class RefundsAdapter : BaseQuickAdapter<RefundReturnListBean, BaseViewHolder>(
        R.layout.item_my_store_order_refunds) {
    /**
     * Runs for each bound position on a possibly recycled row, so each branch below writes every
     * view it touches; otherwise an earlier row's text or visibility could stay on screen.
     */
    override fun convert(helper: BaseViewHolder, item: RefundReturnListBean) {
        item.apply {
            helper.run {
                // addOnClickListener returns the helper, which lets the second registration chain
                // onto the first.
                addOnClickListener(R.id.tv_refund)
                        ?.addOnClickListener(R.id.ll_big)
                val itemView = this.itemView
                val tv_store_name=itemView.findViewById<TextView>(R.id.tv_store_name)
                tv_store_name.text = store_name

                // Only the first goods entry is shown, so an order with several goods still shows
                // one image, name, price and count.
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
                    // With no goods, the row falls back to zsa_banner and zsa_name. The price text
                    // is cleared and the price label hidden so a reused row does not keep an
                    // earlier product's price.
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
                // Types 3 and 2 each have their own tag icon; any other value uses the store icon.
                when (order_list_type) {
                    3 -> itemView.findViewById<AppCompatImageView>(R.id.item_tag)
                            .setImageResource(R.mipmap.order_solcation);
                    2 -> itemView.findViewById<AppCompatImageView>(R.id.item_tag)
                            .setImageResource(R.mipmap.order_shchool_read);
                    else -> itemView.findViewById<AppCompatImageView>(R.id.item_tag)
                            .setImageResource(R.mipmap.order_store);
                }
                // A null if_cancel always gives 退款详情 (refund details). For type 3, if_cancel "1"
                // gives 取消退款 (cancel refund) when refund_sale_type is "1", and 取消售后 (cancel
                // after-sales) otherwise. Other types check only if_cancel, so type 2 with
                // if_cancel "1" gives 取消退款, and with "0" gives 退款详情.
                if (if_cancel != null) {
                    if (order_list_type==3){//假期
                        if (TextUtils.equals(if_cancel,"1")){
                            if (refund_sale_type=="1"){
                                val tv_refund=itemView.findViewById<TextView>(R.id.tv_refund)
                                tv_refund.text = "取消退款"
                            }else{
                                val tv_refund=itemView.findViewById<TextView>(R.id.tv_refund)
                                tv_refund.text = "取消售后"
                            }
                        } else {
                            itemView.findViewById<TextView>(R.id.tv_refund).text = "退款详情"
                        }
                    }else{
                        if (TextUtils.equals(if_cancel,"1")){
                            itemView.findViewById<TextView>(R.id.tv_refund).text = "取消退款"
                        } else {
                            itemView.findViewById<TextView>(R.id.tv_refund).text = "退款详情"
                        }
                    }
                } else {
                    itemView.findViewById<TextView>(R.id.tv_refund).text = "退款详情"
                }
                

                val tv_date = itemView.findViewById<TextView>(R.id.tv_date)
                tv_date.text = add_time
                val tv_refund_price=itemView.findViewById<TextView>(R.id.tv_refund_price)
                // refund_amount is shown as given after the yuan sign, with no number formatting,
                // so "12.50" displays as ¥12.50.
                tv_refund_price.text = "¥"+refund_amount
                // The layout holds both panels. This adapter shows rl_refund and hides rl_return,
                // which is the reverse of ReturnAdapter.
                val rl_refund=itemView.findViewById<RelativeLayout>(R.id.rl_refund)
                rl_refund.visibility = View.VISIBLE
                val rl_return=itemView.findViewById<RelativeLayout>(R.id.rl_return)
                rl_return.visibility = View.GONE

            }
        }
    }
}
