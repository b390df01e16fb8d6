/*
 * Shows one order's refund and after-sale applications. start packs the order keys into the
 * Intent. initData wires a vertical list to an AfterDetailsAdapter and then requests data. The
 * response fills the count header, the adapter's list type and the rows. The adapter is created
 * before the request, because the callback reaches it only through safe calls.
 */
package com.k12n.after

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.k12n.R
import com.k12n.global.IOConstant
import com.k12n.newbase.BaseTitleActivity
import com.k12n.presenter.callbck.DialogCallback
import com.k12n.presenter.net.bean.basebean.ResponseBean
import com.k12n.presenter.netUtil.OkUtil
import com.k12n.util.SharedPreferencesUtil
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_after_details.*
import java.util.LinkedList

class AfterDetailsActivity : BaseTitleActivity() {

    /**
     * Held for the activity's lifetime and filled in sendRequestHttp.
     */
    val paramsPost = HttpParams()
    /**
     * Backing list handed to the adapter; each response's refund_list is appended to it, not
     * swapped in.
     */
    var linkedAfterDetailsBean = LinkedList<AfterDetailsBean.RefundListBean>()
    var afterDetailsAdapter: AfterDetailsAdapter?=null


    override fun aGetLayoutView(): Int = R.layout.activity_after_details

    companion object {
        /**
         * All four values travel as String extras and are read back with getStringExtra under the
         * same keys in sendRequestHttp.
         */
        fun start(activity:Activity,is_pack:String,order_sn:String,goods_id:String,order_list_type: String){
            val intent = Intent(activity, AfterDetailsActivity::class.java)
            intent.putExtra("is_pack",is_pack)
            intent.putExtra("order_sn",order_sn)
            intent.putExtra("goods_id",goods_id)
            intent.putExtra("order_list_type",order_list_type)
            activity.startActivity(intent)
        }
    }

    override fun initData() {
        tbv.setCenterText("退款/售后")
        afterDetailsAdapter= AfterDetailsAdapter(this@AfterDetailsActivity)
        mlv_after_details_item.layoutManager = LinearLayoutManager(this@AfterDetailsActivity)
        mlv_after_details_item.adapter = afterDetailsAdapter
        sendRequestHttp()
    }

    override fun sendRequestHttp() {
        // The token comes from stored preferences; the other four values come from the launching
        // Intent.
        paramsPost.put("token", SharedPreferencesUtil.getToken())
        paramsPost.put("is_pack", intent.getStringExtra("is_pack"))
        paramsPost.put("order_sn", intent.getStringExtra("order_sn"))
        paramsPost!!.put("goods_id", intent.getStringExtra("goods_id"))
        paramsPost!!.put("order_list_type", intent.getStringExtra("order_list_type"))


        OkUtil.postRequest(IOConstant.SCHOOL_AFTER_DETAILS,this,paramsPost,object :DialogCallback<ResponseBean<AfterDetailsBean>>(this) {
            override fun onSuccess(response: Response<ResponseBean<AfterDetailsBean>>) {

                val afterDetailsBean=response.body()!!.data
                // For example, a refund_count of 3 gives "3笔售后申请".
                actv_after_details_number.text=""+""+ afterDetailsBean.refund_count+"笔售后申请"

                // This is set before setNewData, so rows are never tappable before the adapter's
                // order_list_type holds this response's value.
                afterDetailsAdapter?.order_list_type= afterDetailsBean.order_list_type
                linkedAfterDetailsBean.addAll(afterDetailsBean.refund_list)
                // Passes the whole accumulated list, so the adapter redraws every row.
                afterDetailsAdapter?.setNewData(linkedAfterDetailsBean)
            }
        })

    }


}
