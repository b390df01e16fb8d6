/*
 * Binds each refund application into an item_after_details row and makes its card open the refund
 * details screen for that refund_id. It passes the order_list_type that AfterDetailsActivity set
 * on this adapter. The Activity given to the constructor is the one the details screen is started
 * from.
 */
package com.k12n.after

import android.app.Activity
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.k12n.R
import com.k12n.activity.MyStoreOrderRefundsAndReturnsDetailActivity
import com.k12n.util.Glideutils
import com.k12n.util.TextViewColorUtils
import kotlinx.android.synthetic.main.item_after_details.view.*

class AfterDetailsAdapter(var activity:Activity) : BaseQuickAdapter<AfterDetailsBean.RefundListBean, BaseViewHolder>(R.layout.item_after_details){
    // This screen's own list type, set from its details response.
    var order_list_type = 0
    override fun convert(helper: BaseViewHolder, item: AfterDetailsBean.RefundListBean?){

        Glideutils.loadImg(item!!.goods_image, helper.itemView.iv_photo)
        helper.itemView.tv_name.text = item.goods_name
        helper.itemView.tv_price_value.text = "¥" +  item.refund_amount
        helper.itemView.item_number.text = "x" +   item.goods_num
        helper.itemView.item_time.text =   item.add_time
        // should_refund_amount gets its "¥" prefix before setRefundMoney formats it.
        helper.itemView.item_refund_money.text=TextViewColorUtils.setRefundMoney("¥"+ item.should_refund_amount)

        // A new listener replaces the old one on each bind, so a recycled card always opens the
        // refund it now shows.
        helper.itemView.item_cd_after_details.setOnClickListener(object : View.OnClickListener{
            // order_list_type is read at tap time, not at bind time, so it reflects this screen's
            // latest response.
            override fun onClick(v: View?) {

                //退款详情
                MyStoreOrderRefundsAndReturnsDetailActivity.start(activity,item.refund_id,"退款", order_list_type)

            }

        })


    }
}
