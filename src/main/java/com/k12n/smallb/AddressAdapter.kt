/*
 * Fills R.layout.item_select_address rows for a RecyclerView, setting the name and tag by the
 * entry's type and the full address on every row. Tapping a row's card returns that entry to the
 * hosting activity as result 102 and finishes it, unless the file-level selectType is "1" or "2".
 * Tapping the "more" label opens MyAddressActivity in "select" mode. SelectAddressActivity sets
 * selectType before any row is tapped.
 */
package com.k12n.smallb

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.k12n.R
import com.k12n.activity.MyAddressActivity
import com.k12n.util.ToastUtil

class AddressAdapter: BaseQuickAdapter<SelectAddressBean.AddressArrBean, BaseViewHolder> {
    var activity: Activity

    constructor(activity: Activity):super(R.layout.item_select_address) {
        this.activity = activity

    }
    override fun convert(helper: BaseViewHolder, item: SelectAddressBean.AddressArrBean) {
        // Type 1 shows the member name, type 2 the seller name and phone joined by full-width
        // spaces, and type 3 the recipient name. Any other type leaves these views unchanged, so a
        // recycled row keeps an earlier item's text.
        when(item.type){
            1 -> {
                helper.itemView.findViewById<AppCompatTextView>(R.id.actv_shop_name).text = item.addressInfo.member_truename
                helper.itemView.findViewById<AppCompatTextView>(R.id.actv_shop_tag).text = "配送到校"
            }
            2 -> {
                helper.itemView.findViewById<AppCompatTextView>(R.id.actv_shop_name).text = item.addressInfo.seller_name + "　　　　　" +
                        item.addressInfo.telphone
                helper.itemView.findViewById<AppCompatTextView>(R.id.actv_shop_tag).text = "到店自提"
            }
            3 -> {
                helper.itemView.findViewById<AppCompatTextView>(R.id.actv_shop_name).text = item.addressInfo.true_name
                helper.itemView.findViewById<AppCompatTextView>(R.id.actv_shop_tag).text = "配送个人"
                // Only type 3 sets this label's text, but the click listener below is attached to
                // it for every type.
                helper.itemView.findViewById<AppCompatTextView>(R.id.actv_shop_more).text = "更多"
            }
        }
        helper.itemView.findViewById<AppCompatTextView>(R.id.actv_shop_address).text = item.addressInfo.complete_address
        helper.itemView.findViewById<AppCompatTextView>(R.id.actv_shop_more).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                MyAddressActivity.start(activity, "select")
            }
        })
        helper.itemView.findViewById<CardView>(R.id.card_shop).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // selectType is read when the click happens, so it reflects the latest value
                // SelectAddressActivity stored. "1" shows a toast with empty text, "2" ignores the
                // tap, and null or any other value returns the item.
                if (selectType == "1"){
                    ToastUtil.makeText("")
                }else if (selectType != "2"){
                    // 其他类型时把选中的地址返回给上一个页面
                    val intent = Intent()
                intent.putExtra("data",item)
                // Result code 102 matches the request code used by SelectAddressActivity.start,
                // and the caller reads the entry from the "data" extra. For putExtra to accept it,
                // AddressArrBean must be Parcelable or Serializable.
                activity.setResult(102,intent)
                activity.finish()}
            }
        })

    }
}
