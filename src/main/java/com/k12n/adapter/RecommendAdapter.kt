/*
 * Shows a mixed recommendation feed in which each RecommendBean's id selects both the row layout
 * and how the row is bound. Rows are appended through addDatas, and addBookDatas grows the goods
 * of the last row. getItemViewType, onCreateViewHolder and onBindViewHolder all read the same id,
 * so they must agree on its values. Types 1 and 4 host nested RecyclerViews, type 2 is a shop
 * activity card, and type 3 is a text banner fed from lists held on NewHomeFragment.
 */
package com.k12n.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.k12n.R
import com.k12n.activity.H5VideoActivity
import com.k12n.home.NewHomeFragment
import com.k12n.home.RetailBookAdapter
import com.k12n.presenter.net.bean.RecommendBean
import com.k12n.presenter.net.bean.datainfobean.ShopRecommendInfo
import com.k12n.smallb.SmallBActivity
import com.k12n.solicit.SolicitRecommendAdapter
import com.k12n.util.Glideutils
import com.k12n.util.isAllow
import com.velrodor.textbannerlibrary.ITextBannerItemClickListener
import com.velrodor.textbannerlibrary.TextBannerView

import java.util.LinkedList

/**
 * activity serves as the context for inflating, layout managers and nested adapters, and is passed
 * to the click handlers.
 */
class RecommendAdapter(var activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mDatas = LinkedList<RecommendBean>()

    private var goodsList = LinkedList<ShopRecommendInfo.GoodsListBean>()
    /**
     * Holds the nested adapter made by the most recent type-4 bind and is replaced on each such
     * bind; it is null until one happens.
     */
    var retailBookAdapter: RetailBookAdapter? = null


    /**
     * Returns the same list object, not a copy, so changes made through it alter the rows without
     * any notify.
     */
    val dataS: LinkedList<RecommendBean>
        get() = mDatas


    /**
     * 添加列表数据的时候添加进 图书列表 商品列表数据
     */
    fun addBookDatas(goodsListBean: List<RecommendBean.GoodsListBean>) {
        // An empty list does nothing, not even a notify.
        if (goodsListBean.isNotEmpty()) {
            // With no rows yet the goods are dropped, though notifyDataSetChanged still runs.
            if (mDatas.size > 0) {
                // Goods are appended when the last row already has some, e.g. 10 plus 5 gives 15;
                // a null or empty goods_list is replaced by the new list instead.
                if (mDatas[mDatas.size - 1].goods_list != null && mDatas[mDatas.size - 1].goods_list.isNotEmpty()) {
                    mDatas[mDatas.size - 1].goods_list.addAll(goodsListBean)
                } else {
                    mDatas[mDatas.size - 1].setGoods_list(goodsListBean)
                }
            }
            notifyDataSetChanged()

        }
    }


    /**
     * Appends rows without notifying the RecyclerView, so they show only after a later notify,
     * such as the one in addBookDatas.
     */
    fun addDatas(data: List<RecommendBean>) {
        mDatas.addAll(data)
    }


    override fun getItemCount(): Int {
        return mDatas.size
    }

    /**
     * The row's id is the view type, so it must be one onCreateViewHolder handles, or the row gets
     * the blank placeholder.
     */
    override fun getItemViewType(position: Int): Int {
        return mDatas[position].id
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        // Only ids 1 to 4 are bound here; type 6 and unknown ids keep whatever their inflated
        // layout shows.
        when (mDatas[position].id) {
            1 -> {
                holder.itemView.findViewById<RecyclerView>(R.id.item_recy_recommend)
                        .setLayoutManager(LinearLayoutManager(activity))
                val adapter1 = SolicitRecommendAdapter(mDatas[position].sgroup_recommend, activity, mDatas[position].zm_id)
                holder.itemView.findViewById<RecyclerView>(R.id.item_recy_recommend).adapter = adapter1
                val mSgroupRecommend = mDatas[position].sgroup_recommend
                adapter1.setOnClickItem(object : SolicitRecommendAdapter.OnClickItem {
                    // The clicked index i is ignored; the handler passes the outer row position
                    // captured at bind time, together with that row's zm_id and sgroup_recommend.
                    override fun OnItemClick(i: Int) {
                        isAllow(position,
                                mDatas[position].zm_id,
                                activity,
                                mDatas[position].sgroup_recommend)

                    }
                })
            }

            2 -> {
                //小b店信息
                val bShop = mDatas[position].active_recommend
                holder.itemView.findViewById<AppCompatTextView>(R.id.item_title_name_b).text = bShop.activity_name
                Glideutils.loadDrawable(bShop.activity_image, holder.itemView.findViewById<CardView>(R.id.item_card))
                holder.itemView.findViewById<AppCompatTextView>(R.id.item_time_b).text = "活动时间:" + bShop.start_time + "~" + bShop.end_time

                holder.itemView.findViewById<AppCompatTextView>(R.id.item_time_race_b).text = "发货时间:" + bShop.deliver_time

                holder.itemView.findViewById<AppCompatTextView>(R.id.actv_stop_b).text = "所属门店:" + bShop.store_name

                // The listener is set again on each bind, so a recycled card opens the store of
                // the row it was last bound to.
                holder.itemView.findViewById<CardView>(R.id.cv_b_).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        SmallBActivity.getInstance(activity, bShop.store_name)
                    }
                })


            }
            3 -> {
                //有道推荐
                holder.itemView.findViewById<TextBannerView>(R.id.actv_content).setDatas(NewHomeFragment.linkedList)
                holder.itemView.findViewById<TextBannerView>(R.id.actv_content).setItemOnClickListener(object :
                        ITextBannerItemClickListener {
                    // This position is the banner entry's index, shadowing the row position, and
                    // it picks the matching element of NewHomeFragment.textBannerList.
                    override fun onItemClick(data: String?, position: Int) {
                        val json: String = Gson().toJson(NewHomeFragment.textBannerList?.get(position))
                        H5VideoActivity.startUrl(activity, json, NewHomeFragment.person)
                    }


                })


                holder.itemView.findViewById<ConstraintLayout>(R.id.cd_udtk).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Tapping the whole card opens the first banner entry, and only when that
                        // list is non-null and non-empty.
                        if (NewHomeFragment.textBannerList != null && NewHomeFragment.textBannerList?.size != 0) {


                            val json: String = Gson().toJson(NewHomeFragment.textBannerList?.get(0))
                            H5VideoActivity.startUrl(activity, json, NewHomeFragment.person)
                        }
                    }

                })


            }

            4 -> {
                //零售网店书
                holder.itemView.findViewById<RecyclerView>(R.id.item_recy_recommend).layoutManager = GridLayoutManager(activity, mDatas[position].rowNumber)
                // A fresh nested adapter is built on each bind and also stored in
                // retailBookAdapter.
                retailBookAdapter = RetailBookAdapter(activity)

                holder.itemView.findViewById<RecyclerView>(R.id.item_recy_recommend).adapter = retailBookAdapter

                retailBookAdapter?.setNewData(mDatas[position].goods_list)
            }


        }


    }

    /**
     * Types 1 and 4 inflate the same item_recy layout but get different holder classes; each id
     * not listed falls to the white placeholder layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val inflate = LayoutInflater.from(activity).inflate(R.layout.item_recy, parent, false)
                SolicitViewHolder(inflate)
            }
            2 -> {
                val view: View = LayoutInflater.from(activity).inflate(R.layout.item_small_b, parent, false)
                SmallBViewHolder(view)
            }
            3 -> {
                val view: View = LayoutInflater.from(activity).inflate(R.layout.audio_layout, parent, false)
                YdtkViewHolder(view)

            }
            4 -> {
                val view: View = LayoutInflater.from(activity).inflate(R.layout.item_recy, parent, false)
                RetailViewHolder(view)
            }
            6 -> {
                val textInflater = LayoutInflater.from(activity).inflate(R.layout.text, parent, false)
                TextViewHolder(textInflater)
            }


            else -> {
                val view = LayoutInflater.from(activity).inflate(R.layout.layout_white, parent, false)
                placeholderViewHolder(view)
            }
        }
    }

    /**
     * The holder classes carry no fields; onBindViewHolder finds views through itemView instead.
     */
    class placeholderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class RetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class YdtkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class SmallBViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class SolicitViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
