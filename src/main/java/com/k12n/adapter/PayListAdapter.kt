/*
 * Fills each item_pay_list row with the image and payName of a PayListBean.DataBean;
 * BaseQuickAdapter supplies the holder and item for each position.
 */
package com.k12n.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.k12n.R
import com.k12n.presenter.net.bean.PayListBean

/**
 * 支付页面列表adapter
 */
class PayListAdapter : BaseQuickAdapter<PayListBean.DataBean, BaseViewHolder>(R.layout.item_pay_list) {
    override fun convert(helper: BaseViewHolder, item: PayListBean.DataBean) {
        // img is used directly as a drawable resource id.
        helper.itemView.findViewById<ImageView>(R.id.item_iv_pay).setImageResource(item.img)
        helper.itemView.findViewById<TextView>(R.id.item_tv_pay).text = item.payName;
    }
}
