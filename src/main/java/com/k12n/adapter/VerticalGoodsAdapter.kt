/*
 * Binds each goods item of an order-detail response into an item_goods_vertical row: image, name,
 * price, quantity and after-sale state. The after-sale details button is shown only when
 * if_after_type is 1.
 */
package com.k12n.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.k12n.R
import com.k12n.presenter.net.bean.MyOrderDetialInfo
import com.k12n.util.Glideutils
import kotlinx.android.synthetic.main.item_goods_vertical.view.*

class VerticalGoodsAdapter : BaseQuickAdapter<MyOrderDetialInfo.GoodsInfoBean, BaseViewHolder>(R.layout.item_goods_vertical) {

    override fun convert(helper: BaseViewHolder, item: MyOrderDetialInfo.GoodsInfoBean) {

        // Registers the button as a child-click target, so taps reach the adapter's child-click
        // listener with this row's position.
        helper.addOnClickListener(R.id.item_actv_after_details)

        Glideutils.loadImg(item.goods_image, helper.itemView.iv_photo)

        helper.itemView.tv_name.text = item.goods_name

        // "1" == compares by equals, so a null poor_student_type gets the plain price.
        if("1" == item.poor_student_type) {
            //建档立卡
            helper.itemView.tv_price_value.text = "建档立卡 ¥" + item.goods_price
        } else {
            helper.itemView.tv_price_value.text = "¥" + item.goods_price
        }

        helper.itemView.tv_edit_buy_number.text = "x" + item.num
        helper.itemView.actv_after_state.text = if(!item.goods_after_type.isNullOrEmpty()) item.goods_after_type else ""

        if(item.if_after_type == 1) {
            helper.itemView.item_actv_after_details.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the button's space, so rows with and without it stay the same
            // height.
            helper.itemView.item_actv_after_details.visibility = View.INVISIBLE
        }


    }

}
