/*
 * Fills each row of the item_address layout with the name of one area from the list.
 */
package com.k12n.newaddress

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.k12n.R

class AddressAdapter : BaseQuickAdapter<AddressBean.AreaListBean, BaseViewHolder>(R.layout.item_address) {
    override fun convert(helper: BaseViewHolder, item: AddressBean.AreaListBean?) {
        val view = helper.itemView
        val actvAddress = view.findViewById<AppCompatTextView>(R.id.item_actv_address)
        // A null item sets null text, so the row shows blank.
        actvAddress.text = item?.area_name
    }

}
