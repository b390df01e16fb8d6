/*
 * Binds each feedback entry to an item_my_back row. The title shows the entry's content, and the
 * time line shows a fixed "feedback time" label followed by ftime as formatted by DateFormatUtil.
 */
package com.k12n.activity

import android.annotation.SuppressLint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.k12n.R
import com.k12n.presenter.net.bean.MyBackBean
import com.k12n.util.DateFormatUtil

class MyBackAdapter : BaseQuickAdapter<MyBackBean, BaseViewHolder>(R.layout.item_my_back) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: MyBackBean) {
        helper.itemView.findViewById<TextView>(R.id.item_actv_title).text = item.content
        helper.itemView.findViewById<TextView>(R.id.item_actv_time).text = "反馈时间:" + DateFormatUtil.stampToDetialDate(item.ftime)
    }
}
