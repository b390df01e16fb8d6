/*
 * Shows a store's goods in a two-column grid that the server returns one page at a time. initView
 * reads the store id and wires the toolbar back button. initData builds the adapter over
 * mGoodsListBeans, starts the first refresh and hooks up pull-to-refresh and load-more. Refresh
 * empties the list and resets to page 1, and load-more advances the page; both go through
 * sendRequestHttp, whose success handler appends the returned goods and sets the toolbar title
 * from the response. Tapping a card opens the goods detail screen with this store's id.
 */
package com.k12n.smallb

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.k12n.Listener.MyMultiPurposeListener
import com.k12n.R
import com.k12n.activity.BaseQuickActivity
import com.k12n.customview.ToolBarView
import com.k12n.global.IOConstant
import com.k12n.presenter.callbck.DialogCallback
import com.k12n.presenter.net.bean.basebean.ResponseBean
import com.k12n.presenter.netUtil.OkUtil
import com.k12n.util.Glideutils
import com.k12n.util.SharedPreferencesUtil
import com.k12n.util.TextViewFlags
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import kotlinx.android.synthetic.main.activity_smallbmeallist.*
import java.util.LinkedList

class SmallbMealListActivity : BaseQuickActivity() {
    /**
     * Stays null until initData runs; the success handler appends data only when it is set.
     */
    private var adapter: BaseQuickAdapter<SmallBean.GoodsListBean, BaseViewHolder>? = null
    var storeId: String? = null
    /**
     * 1-based page sent as curpage; it is reset to 1 on refresh, raised by load-more, and lowered
     * again when a load-more fails.
     */
    private var curPage = 1
    /**
     * The adapter is built over this same list, so clearing it on refresh and calling addData on
     * success both change the rows shown.
     */
    private val mGoodsListBeans: MutableList<SmallBean.GoodsListBean> = LinkedList()
    /**
     * Page size, sent as the page parameter with the string value "10".
     */
    private val pageSize = 10
    override fun getLayout(): Int {
        return R.layout.activity_smallbmeallist
    }

    override fun initView() {
        storeId = intent.getStringExtra("storeId")
        tbv.setOnClick(object : ToolBarView.OnClick {
            override fun OnclickLeft() {
                finish()
            }

            override fun OnclickRight() {}
        })
        rlv.layoutManager = GridLayoutManager(this, 2)
    }

    override fun initData() {
        adapter = object : BaseQuickAdapter<SmallBean.GoodsListBean, BaseViewHolder>(R.layout.item_b, mGoodsListBeans) {
            override fun convert(helper: BaseViewHolder, item: SmallBean.GoodsListBean) {
                val item_actv_setmeal = helper.getView<AppCompatTextView>(R.id.item_actv_setmeal)
                val goods_image = item.goods_image
                val goods_Image = helper.getView<View>(R.id.aciv_goods) as AppCompatImageView
                Glideutils.loadImg(goods_image, goods_Image)
                (helper.getView<View>(R.id.actv_name) as AppCompatTextView).setText(item.goods_name)
                (helper.getView<View>(R.id.actv_Prompt) as AppCompatTextView).setText("\u00A5" + item.goods_price)
                TextViewFlags.setFlags(helper.getView<View>(R.id.actv_case) as AppCompatTextView, item.goods_marketprice)
                // Goods type "3" shows the set-meal tag; the else branch resets it to GONE because
                // recycled rows keep the previous item's visibility.
                if ("3" == item.goods_type) {
                    item_actv_setmeal.visibility = View.VISIBLE
                } else {
                    item_actv_setmeal.visibility = View.GONE
                }
                helper.getView<CardView>(R.id.rl).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // Passes the store id from the intent, along with this item's detail URL,
                        // id and type.
                        NewGoodsDetialActivity.getInstance(this@SmallbMealListActivity, item.detail_url, item.goods_id, storeId, item.goods_type)
                    }
                })
            }
        }
        rlv.adapter = adapter
        srl.autoRefresh()
        srl.setOnMultiPurposeListener(object : MyMultiPurposeListener() {
            override fun onRefreshData(refreshlayout: RefreshLayout?) {
                // Clearing and notifying before the request keeps stale rows off screen while page
                // 1 reloads, and stops them from appearing twice once page 1 is appended.
                mGoodsListBeans.clear()
                adapter?.notifyDataSetChanged()
                curPage = 1
                sendRequestHttp()
            }

            override fun onLoadingmoreData(refreshlayout: RefreshLayout?) {
                loadMoreData()
            }

            override fun onPulling(header: RefreshHeader?, percent: Float, offset: Int, headerHeight: Int, extendHeight: Int) {}

            override fun onReleasing(header: RefreshHeader?, percent: Float, offset: Int, headerHeight: Int, extendHeight: Int) {}
        })
    }

    /**
     * Kept across requests; each call puts the token, page size and current page again before
     * posting.
     */
    val paramsPost = HttpParams()
    override fun sendRequestHttp() {
        paramsPost.put("token", SharedPreferencesUtil.getToken())
        paramsPost.put("page", pageSize.toString() + "")
        paramsPost.put("curpage", curPage.toString() + "")
        OkUtil.postRequest(IOConstant.LIST, this, paramsPost, object : DialogCallback<ResponseBean<SmallBean?>?>(this, srl) {
            override fun onSuccess(response: Response<ResponseBean<SmallBean?>?>) {
                val smallBean = response.body()!!.data
                // The toolbar title comes from the response, not from an intent extra.
                tbv.setCenterText(smallBean!!.title)
                // Stop loading when the list is null or empty. Otherwise add the goods, then stop
                // when the server reports no more after the first page.
                if (smallBean!!.goods_list == null || smallBean!!.goods_list.size == 0) {
                    srl.finishLoadmore()
                } else {
                    if (adapter != null) {
                        adapter!!.addData(smallBean!!.goods_list)
                    }
                    if (!response.body()!!.hasmore && curPage != 1) {
                        srl.finishLoadmore()
                    }
                }
            }

            override fun onError(response: Response<ResponseBean<SmallBean?>?>) {
                super.onError(response)
                // A failed load-more gives its page back, so the next pull asks for it again.
                if (srl.isLoading) {
                    curPage--
                    srl.finishLoadmore()
                }
            }
        })
    }

    /*加载更多*/
    private fun loadMoreData() {
        // Advances the page by one, for example from 2 to 3, before requesting it; onError steps
        // it back if that request fails.
        curPage = ++curPage
        sendRequestHttp()
    }

    companion object {
        /**
         * Puts the store id that initView reads back, plus a title extra.
         */
        fun satrtActivity(activity: Activity, storeId: String, title: String) {
            val intent = Intent(activity, SmallbMealListActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("storeId", storeId)
            activity.startActivity(intent)
        }
    }
}
