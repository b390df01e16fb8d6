/*
 * Binds each FenleiBean to an item_home_activity row. It sets the title, loads value_img into one
 * of two cards, and shows or hides the school and name lines according to module_code and whether
 * a token is stored. In a list longer than two entries, the last row gets card_studies and every
 * other row gets the plain card; only the visible card is loaded. A tap on either card goes to
 * onClickItemListener.startImg with the row position and the item's URL type, URL content and
 * title. Taps do nothing while no listener is set.
 */
package com.k12n.home

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.k12n.R
import com.k12n.util.Glideutils
import com.k12n.util.SharedPreferencesUtil

/**
 * convert reads data.size from the list given here to tell whether a row is the last one.
 */
class HomeActivityAdapter(data: List<HomeOneBean.FenleiBean>?) :
    BaseQuickAdapter<HomeOneBean.FenleiBean, BaseViewHolder>(R.layout.item_home_activity, data) {

    /**
     * A host sets these callbacks through onClickItemListener; in convert, both cards call
     * startImg.
     */
    interface OnClickItemListener {
        fun satrtAll(position: Int, type: String, url: String, name: String, ty: String)

        fun startImg(position: Int, type: String, url: String, name: String)
    }

    /**
     * Null until a host assigns it; the safe calls then drop every click.
     */
    var onClickItemListener: OnClickItemListener? = null

    /**
     * Rows are recycled, so each branch sets the visibility of both cards. A view reused from the
     * last row must not keep the wide card.
     */
    override fun convert(helper: BaseViewHolder, item: HomeOneBean.FenleiBean) {
        val itemView = helper.itemView
        itemView.findViewById<TextView>(R.id.item_actv_title).text = item.title
        // The last item of a list with more than two entries uses the wide card
        if (helper.layoutPosition == data.size - 1 && data.size > 2) {
            Glideutils.loadDrawable(
                item.value_img,
                itemView.findViewById(R.id.card_studies) as CardView
            )
            itemView.findViewById<CardView>(R.id.card_studies).visibility = View.VISIBLE
            itemView.findViewById<CardView>(R.id.card).visibility = View.GONE
        } else {
            Glideutils.loadDrawable(
                item.value_img,
                itemView.findViewById(R.id.card) as CardView
            )

            itemView.findViewById<CardView>(R.id.card_studies).visibility = View.GONE
            itemView.findViewById<CardView>(R.id.card).visibility = View.VISIBLE
        }

        // Every row gets the same tag image.
        itemView.findViewById<AppCompatImageView>(R.id.item_img)
            .setImageResource(R.mipmap.new_home_tag_red)

        // For sgroup both text lines are made visible, but their text is written only when a token
        // is stored. Without a token, the check further down hides them again.
        if (item.module_code == "sgroup") {
            //学籍
            itemView.findViewById<TextView>(R.id.item_actv_school).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.item_name).visibility = View.VISIBLE
            // A null student shows the not-bound message, otherwise the prefix plus
            // member_truename; both paths show value_name.
            if (SharedPreferencesUtil.getToken().isNotEmpty()) {
                if (item.student == null) {
                    itemView.findViewById<TextView>(R.id.item_actv_school).text = "您尚未绑定学籍"
                    itemView.findViewById<TextView>(R.id.item_name).text = item.value_name
                } else {
                    itemView.findViewById<TextView>(R.id.item_actv_school).text =
                        "当前学籍:${item.student.member_truename}"
                    itemView.findViewById<TextView>(R.id.item_name).text = item.value_name
                }
            }
        }
        if (item.module_code == "read") {
            itemView.findViewById<TextView>(R.id.item_actv_school).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.item_name).visibility = View.GONE
        }
        if (item.module_code == "collect") {
            //收藏
            itemView.findViewById<TextView>(R.id.item_actv_school).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.item_name).visibility = View.GONE
        }
        // This check runs after the module checks, so without a token both lines are hidden
        // whatever the module_code.
        if (SharedPreferencesUtil.getToken().isEmpty()) {
            itemView.findViewById<TextView>(R.id.item_actv_school).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.item_name).visibility = View.GONE
        }

        // layoutPosition is read inside the listener, so it is the row's position at tap time, not
        // at bind time.
        itemView.findViewById<CardView>(R.id.card)
            .setOnClickListener {
                onClickItemListener?.startImg(
                    helper.layoutPosition,
                    item.value_url_type,
                    item.value_url_content,
                    item.title
                )
            }
        itemView.findViewById<CardView>(R.id.card_studies)
            .setOnClickListener {
                onClickItemListener?.startImg(
                    helper.layoutPosition,
                    item.value_url_type,
                    item.value_url_content,
                    item.title
                )
            }
    }

}
