/*
 * Binds the home screen's list rows, each a HomeOneBean whose itemType picks one of three layouts,
 * and turns taps on them into navigation. convert reads the row's view type and fills a fixed set
 * of views from the row's list of FenleiBean entries, placing each entry by its list index;
 * entries beyond a layout's slots are not shown. Taps on image cards go through startContent to
 * the externally set onClickItemListener. The two package areas of the first layout open
 * PackageDetialActivity directly with the Activity given at construction. The adapter starts with
 * no data, so rows must be supplied later.
 */
package com.k12n.home

import android.app.Activity
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.k12n.R
import com.k12n.activity.PackageDetialActivity
import com.k12n.util.Glideutils
import com.k12n.util.SharedPreferencesUtil
import com.k12n.util.TextViewFlags

/**
 * Passes null as the initial data list to BaseQuickAdapter, so the adapter holds no rows until
 * data is set.
 */
class NewHomeActivityAdapter() : BaseQuickAdapter<HomeOneBean, BaseViewHolder>(null) {
    /**
     * Host used only as the first argument to PackageDetialActivity.start; it stays null when the
     * no-argument constructor is used, and that null is passed on as is.
     */
    private var activity: Activity?=null
    init {
        // Lets the base adapter ask each row for its view type; the value comes straight from
        // HomeOneBean.itemType, so a row's type is decided by its data, not by its position.
        multiTypeDelegate = object : MultiTypeDelegate<HomeOneBean>() {
            override fun getItemType(t: HomeOneBean): Int {
                return t.itemType
            }
        }
        // Maps each view type to its layout; convert has branches for exactly these three codes,
        // so a new type needs both a layout here and a branch there.
        multiTypeDelegate.registerItemType(VcactionCode.ONE, R.layout.item_home_solit)
            .registerItemType(VcactionCode.TWO, R.layout.item_discover)
            .registerItemType(VcactionCode.THREE, R.layout.item_education)
    }
    /**
     * Delegates to the primary constructor first, so the delegate setup in init has already run
     * before the activity is stored.
     */
    constructor(activity: Activity):this(){
        this.activity=activity
    }

    /**
     * Set by the owner of the adapter; while it is null, card taps do nothing.
     */
    var onClickItemListener: OnClickItemListener? = null

    /**
     * Callbacks for taps on rows; convert reaches only startImg, and only through startContent.
     */
    interface OnClickItemListener {
        fun satrtAll(position: Int, type: String, url: String, name: String, ty: String)
        fun startImg(position: Int, type: String, url: String, name: String)
    }

    /**
     * Forwards a tapped entry to the listener as its slot index plus the entry's value_url_type,
     * value_url_content and title, leaving the listener to decide where to go.
     */
    fun startContent(
        index: Int,
        solicitDataBean: HomeOneBean.FenleiBean
    ) {
        // Checked at tap time, not when the click handler is attached, so a listener set after
        // binding still receives taps.
        if (onClickItemListener != null) {
            onClickItemListener!!.startImg(
                index,
                solicitDataBean.value_url_type, solicitDataBean.value_url_content, solicitDataBean.title
            )
        }
    }

    override fun convert(helper: BaseViewHolder, item: HomeOneBean) {
        // itemViewType is the code the delegate returned for this row, so each branch only looks
        // up views that its registered layout contains.
        when (helper.itemViewType) {
            VcactionCode.ONE -> {
                // Only the first entry of the list is shown in this layout
                item.solicitDataBean.forEachIndexed { index, solicitDataBean ->
                    when (index) {
                        // All of this layout's views are filled from this one entry, so the
                        // student, package and goods data must all arrive in the first element.
                        0 -> {
                            val actvSolTag = helper.itemView.findViewById<AppCompatTextView>(R.id.actv_sol_tag)
                            actvSolTag.text = solicitDataBean.title

                            val actv_school =
                                helper.itemView.findViewById<AppCompatTextView>(R.id.item_actv_school)
                            actv_school.visibility = View.VISIBLE
                            // With no stored token, the school line is shown but left blank; only
                            // with a token does it report the student binding.
                            if (SharedPreferencesUtil.getToken().isEmpty()){
                                actv_school.text = ""
                            }else{

                                // A null student yields a fixed notice; otherwise the text is a
                                // fixed prefix followed by member_truename.
                                if (solicitDataBean.student == null) {
                                    actv_school.text = "您尚未绑定学籍"
                                } else {
                                    actv_school.text = "当前学籍:${solicitDataBean.student.member_truename}"
                                }
                            }


                            // The package image, name and count are set only when package_info is
                            // present.
                            if (solicitDataBean.package_info != null) {
                                val strUrl = solicitDataBean.package_info.package_image
                                Glideutils.loadImgBig(
                                    strUrl,
                                    helper.itemView.findViewById<AppCompatImageView>(R.id.item_aciv_solit_list)
                                )

                                val item_aciv_solit_name =
                                    helper.itemView.findViewById<AppCompatTextView>(R.id.item_aciv_solit_name)
                                item_aciv_solit_name.text = solicitDataBean.package_info.zsp_name
                                val item_actv_solit_number =
                                    helper.itemView.findViewById<AppCompatTextView>(R.id.item_aciv_solit_number)
                                // The count becomes text with a fixed suffix; for example, a
                                // zsp_goods_num of 12 shows as "12精选".
                                item_actv_solit_number.text =
                                    solicitDataBean.package_info.zsp_goods_num.toString() + "精选"
                            }
                            // The goods views are filled only when goods_info is present; whether
                            // they are visible is decided separately below.
                            if (solicitDataBean.goods_info != null) {
                                val strUrl = solicitDataBean.goods_info.goods_image
                                Glideutils.loadImg(
                                    strUrl,
                                    helper.itemView.findViewById<AppCompatImageView>(R.id.item_img_solit_tag)
                                )
                                val book_name =
                                    helper.itemView.findViewById<AppCompatTextView>(R.id.item_tv_bookname)
                                book_name.text =
                                    solicitDataBean.goods_info.goods_name

                                val nowPice =
                                    helper.itemView.findViewById<AppCompatTextView>(R.id.item_actv_current_price)
                                // The price is shown as given with a yuan sign in front; for
                                // example, a goods_price of 9.90 becomes "¥9.90".
                                nowPice.text =
                                    "¥${solicitDataBean.goods_info.goods_price}"

                                val old_pric =
                                    helper.itemView.findViewById<AppCompatTextView>(R.id.item_actv_original_price)
                                // Unlike the current price, the market price is not assigned here;
                                // it is handed to TextViewFlags.setFlags together with the view.
                                TextViewFlags.setFlags(
                                    old_pric,
                                    solicitDataBean.goods_info.goods_marketprice
                                )

                            }

                            // gr_view is hidden exactly when goods_info is null and shown
                            // otherwise, so a recycled row whose new data has no goods hides the
                            // goods views.
                            if (solicitDataBean.goods_info == null) {
                                val gr_view =
                                    helper.itemView.findViewById<Group>(R.id.gr_view)
                                gr_view.visibility = View.GONE
                            } else {
                                val gr_view =
                                    helper.itemView.findViewById<Group>(R.id.gr_view)
                                gr_view.visibility = View.VISIBLE
                            }





                            // value_img is loaded with Glideutils.loadDrawable into the CardView
                            // itself rather than into an image view; apply only makes value_img
                            // the receiver.
                            solicitDataBean.value_img.apply {
                                Glideutils.loadDrawable(
                                    this,
                                    helper.itemView.findViewById<CardView>(R.id.card)
                                )
                            }
                            val acivContent =
                                helper.itemView.findViewById<CardView>(R.id.card)

                            // index is always 0 in this branch, so the listener receives position
                            // 0 for this card.
                            acivContent.setOnClickListener {
                                startContent(
                                    index,
                                    solicitDataBean
                                )
                            }


                            val item_cl_tag =
                                helper.itemView.findViewById<ConstraintLayout>(R.id.item_cl_tag)

                            // Both student and package_info are checked at tap time, and if either
                            // is null the tap does nothing; otherwise the detail screen gets the
                            // student's zm_id, the package image and zsp_id.
                            item_cl_tag.setOnClickListener {
                                if (solicitDataBean.student != null && solicitDataBean.package_info != null)
                                    PackageDetialActivity.start(
                                        activity,
                                        solicitDataBean.student.zm_id,
                                        solicitDataBean.package_info.package_image,
                                        solicitDataBean.package_info.zsp_id
                                    )

                            }

                            val item_cl_tag1 =
                                helper.itemView.findViewById<ConstraintLayout>(R.id.item_cl_tag1)
                            // Uses the same guard and the same arguments as item_cl_tag, so both
                            // areas lead to the same detail screen.
                            item_cl_tag1.setOnClickListener {
                                if (solicitDataBean.student != null && solicitDataBean.package_info != null)
                                    PackageDetialActivity.start(
                                        activity,
                                        solicitDataBean.student.zm_id,
                                        solicitDataBean.package_info.package_image,
                                        solicitDataBean.package_info.zsp_id
                                    )

                            }
                        }
                    }

                }

            }
            VcactionCode.TWO -> {
                // Every entry of discoverDatabean is visited, and the header title is written on
                // each pass.
                item.discoverDatabean.forEachIndexed { index, discoverDataBean ->
                    val actvDiscoverTag =
                        helper.itemView.findViewById<AppCompatTextView>(R.id.actv_discover_tag)
                    // Because each pass overwrites this text, the header ends up with the last
                    // entry's title; for example, with three entries it shows the third entry's
                    // title.
                    actvDiscoverTag.text = discoverDataBean.title
                    // Entries are placed by index into three fixed slots: 0 fills slot 1, 1 fills
                    // slot 2 and 2 fills slot 3; a fourth or later entry only changes the header
                    // title.
                    when (index) {
                        0 -> {
                            val itemActvDiscoverOne =
                                helper.itemView.findViewById<AppCompatTextView>(R.id.item_actv_discover_1)
                            itemActvDiscoverOne.text = discoverDataBean.pop_name
                            discoverDataBean.value_img.apply {
                                // This layout loads value_img with loadAppImgDrawable into an
                                // image view, while the other two layouts use loadDrawable on a
                                // CardView.
                                Glideutils.loadAppImgDrawable(
                                    this,
                                    helper.itemView.findViewById<AppCompatImageView>(R.id.item_1)
                                )
                            }
                            val acivDisover1 =
                                helper.itemView.findViewById<CardView>(R.id.item_aciv_discover_1)

                            // The index passed on is the entry's list index, so the listener can
                            // tell which of the three cards was tapped.
                            acivDisover1.setOnClickListener {
                                startContent(
                                    index,
                                    discoverDataBean
                                )
                            }

                        }
                        1 -> {
                            val itemActvDiscoverOne =
                                helper.itemView.findViewById<AppCompatTextView>(R.id.item_actv_discover_2)
                            itemActvDiscoverOne.text = discoverDataBean.pop_name
                            discoverDataBean.value_img.apply {
                                Glideutils.loadAppImgDrawable(
                                    this,
                                    helper.itemView.findViewById<AppCompatImageView>(R.id.item_2)
                                )
                            }
                            val acivDisover2 =
                                helper.itemView.findViewById<CardView>(R.id.item_aciv_discover_2)

                            acivDisover2.setOnClickListener {
                                startContent(
                                    index,
                                    discoverDataBean
                                )
                            }

                        }
                        2 -> {
                            val itemActvDiscoverOne =
                                helper.itemView.findViewById<AppCompatTextView>(R.id.item_actv_discover_3)
                            itemActvDiscoverOne.text = discoverDataBean.pop_name
                            discoverDataBean.value_img.apply {
                                Glideutils.loadAppImgDrawable(
                                    this,
                                    helper.itemView.findViewById<AppCompatImageView>(R.id.item_3)
                                )
                            }
                            val acivDisover3 =
                                helper.itemView.findViewById<CardView>(R.id.item_aciv_discover_3)

                            acivDisover3.setOnClickListener {
                                startContent(
                                    index,
                                    discoverDataBean
                                )
                            }
                        }
                    }
                }

            }
            VcactionCode.THREE -> {
                // As in the second layout, the header title is rewritten on each pass and ends up
                // with the last entry's title.
                item.educationDataBean.forEachIndexed { index, educationDataBean ->
                    val actvTag =
                        helper.itemView.findViewById<AppCompatTextView>(R.id.actv_tag)
                    actvTag.text = educationDataBean.title
                    // Only two slots exist here: index 0 fills the first education card and index
                    // 1 the second; any further entry only changes the header.
                    when (index) {
                        0 -> {
                            educationDataBean.value_img.apply {
                                Glideutils.loadDrawable(
                                    this,
                                    helper.itemView.findViewById<CardView>(R.id.item_aciv_education_1)
                                )
                            }
                            val acivDisover3 =
                                helper.itemView.findViewById<CardView>(R.id.item_aciv_education_1)

                            // The card that received the image also takes the click, forwarding
                            // index 0 with this entry.
                            acivDisover3.setOnClickListener {
                                startContent(
                                    index,
                                    educationDataBean
                                )
                            }
                        }
                        1 -> {
                            educationDataBean.value_img.apply {
                                Glideutils.loadDrawable(
                                    this,
                                    helper.itemView.findViewById<CardView>(R.id.item_aciv_education_2)
                                )
                            }
                            val acivDisover3 =
                                helper.itemView.findViewById<CardView>(R.id.item_aciv_education_2)

                            // Forwards index 1, so the listener sees position 1 for the second
                            // education card.
                            acivDisover3.setOnClickListener {
                                startContent(
                                    index,
                                    educationDataBean
                                )
                            }
                        }
                    }
                }

            }
        }
    }
}
