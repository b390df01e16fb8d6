/*
 * Fetches pages of recommended goods from the goods-list endpoint and passes each non-empty page
 * to a caller-supplied callback, or ends the SmartRefreshLayout's load-more when the page is
 * empty. Both overloads post the same params: token, the recommend flag, a page size of 10 and
 * curPage. The class never changes curPage, so the caller sets it before each call. The second
 * overload also shows a text view on an empty page and hides it otherwise.
 */
package com.k12n.util

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.k12n.global.IOConstant
import com.k12n.presenter.callbck.DialogCallback
import com.k12n.presenter.net.bean.RecommendBean
import com.k12n.presenter.net.bean.basebean.ResponseBean
import com.k12n.presenter.netUtil.OkUtil
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class RetailBookUtils {
    /**
     * Kept across calls and filled again with the same keys on each request.
     */
    private var paramsPost = HttpParams()
    /**
     * Sent as "curpage" and read when the request is built, so set it (for example to 2 for the
     * second page) before calling.
     */
    var curPage = 1
    /**
     * Sent as "page", the number of items per page.
     */
    private val pageSize = 10
    fun requestBookShopData(activity: Activity, srl: SmartRefreshLayout, callrecommendImpl: CallrecommendImpl) {
        paramsPost.put("token", SharedPreferencesUtil.getToken())
        paramsPost.put("is_recommend", "1")
        paramsPost.put("page", pageSize.toString())
        paramsPost.put("curpage", curPage.toString())
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=goods&op=goods_list", this, paramsPost, object : DialogCallback<ResponseBean<RecommendBean?>?>(activity) {
            override fun onSuccess(response: Response<ResponseBean<RecommendBean?>?>) {
                val data: RecommendBean? = response.body()!!.data
                // A missing or empty list means there is nothing more to load, so load-more is
                // ended and the callback is not called.
                if (data!!.goods_list == null || data!!.goods_list.size === 0) {
                    srl.finishLoadmore()
                } else {
                    if (callrecommendImpl != null)
                        callrecommendImpl.callRecommend(data!!.goods_list)
                }
            }
        })
    }

    /**
     * Receives the goods list of each non-empty page.
     */
    interface CallrecommendImpl {
        fun callRecommend(mDats: List<RecommendBean.GoodsListBean>)
    }

    /**
     * Makes the same request as the overload above and also uses text as an empty-page marker.
     */
    fun requestBookShopData(activity: Activity, srl: SmartRefreshLayout, callrecommendImpl: CallrecommendImpl, text: AppCompatTextView) {
        paramsPost.put("token", SharedPreferencesUtil.getToken())
        paramsPost.put("is_recommend", "1")
        paramsPost.put("page", pageSize.toString())
        paramsPost.put("curpage", curPage.toString())
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=goods&op=goods_list", this, paramsPost, object : DialogCallback<ResponseBean<RecommendBean?>?>(activity) {
            override fun onSuccess(response: Response<ResponseBean<RecommendBean?>?>) {
                val data: RecommendBean? = response.body()!!.data
                if (data!!.goods_list == null || data!!.goods_list.size === 0) {
                    text.visibility=View.VISIBLE
                    srl.finishLoadmore()
                } else {
                    text.visibility=View.GONE
                    if (callrecommendImpl != null)
                        callrecommendImpl.callRecommend(data!!.goods_list)
                }
            }
        })
    }
}
