/*
 * Binds each CommonProplemBean to one item_common_proplem row, showing its feedback_title,
 * useful_num and useless_num in three text views; BaseQuickAdapter calls convert for each shown
 * item.
 */
package com.k12n.adapter

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.k12n.R
import com.k12n.presenter.net.bean.CommonProplemBean

/**
 * 常见问题adapter
 */
class CommonAdapter : BaseQuickAdapter<CommonProplemBean, BaseViewHolder>(R.layout.item_common_proplem) {
    /**
     * Views are looked up by id on each call, and each assignment overwrites what a recycled row
     * showed before.
     */
    override fun convert(helper: BaseViewHolder, item: CommonProplemBean) {
        helper.itemView.findViewById<AppCompatTextView>(R.id.item_actv_proplem_title).text = item.feedback_title
        helper.itemView.findViewById<AppCompatTextView>(R.id.item_actv_praise).text = item.useful_num
        helper.itemView.findViewById<AppCompatTextView>(R.id.item_actv_trample).text = item.useless_num
    }
}
