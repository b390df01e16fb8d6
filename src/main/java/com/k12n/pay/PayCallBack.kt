/*
 * Turns a payment-confirmation response into UI. payCallBack routes code 601 to payError, which
 * toasts the message and opens the goods detail screen with the order identifiers. Any other code
 * goes to the success path, which toasts and opens PayCompleteActivity with the data.
 * handleErrorData instead opens PayCompleteActivity marked failure, toasting the server error or a
 * fallback. Each path starts the next screen from the caller's Activity.
 */
package com.k12n.pay

import android.app.Activity
import android.content.Intent
import java.io.Serializable
import com.k12n.activity.PayCompleteActivity
import com.k12n.kotlin.NewGoodsDetiailActivity
import com.k12n.mallorders.MallOrdersOneItem
import com.k12n.presenter.net.bean.PayConfirmInfo
import com.k12n.presenter.net.bean.basebean.ResponseBean
import com.k12n.util.ToastUtil
import com.lzy.okgo.model.Response

class PayCallBack {

    /**
     * 传递订单中所需数据
     */
    private fun getDatas(mData: PayConfirmInfo): MallOrdersOneItem {
        val mallOrdersOneItem  = MallOrdersOneItem()
        mallOrdersOneItem.order_sn = mData.order_sn
        mallOrdersOneItem.order_id = mData.order_id
        // order_list_type arrives as a string; toInt throws NumberFormatException unless it is a
        // plain integer, so "2" gives 2.
        mallOrdersOneItem.order_list_type = mData.order_list_type.toInt()
        return mallOrdersOneItem
    }


    /**
     * 处理支付数据
     */
    private fun handlePayConfirmInfoData(mData: PayConfirmInfo, activity: Activity, solicit: String) {
        ToastUtil.makeText("支付成功")
        val intent = Intent(activity, PayCompleteActivity::class.java)
        // PayCompleteActivity receives the confirm data as a Serializable, plus success status and
        // order type.
        intent.putExtra("datas", mData as Serializable)
        intent.putExtra("paystatus", "sucess")
        intent.putExtra("order_type", solicit)
        activity.startActivity(intent)
    }

    /**
     * 订单出问题
     */

    private fun payError(mData: PayConfirmInfo, activity: Activity) {
        if (mData.msg.isNullOrEmpty()) {
            ToastUtil.makeText("支付失败")
        }else{
            ToastUtil.makeText(mData.msg)
        }
        if (mData != null) {
            NewGoodsDetiailActivity.start(activity,getDatas(mData))
        }

    }

    /**
     * 集中处理数据
     */
    fun handleErrorData(response: Response<ResponseBean<PayConfirmInfo>>, activity: Activity, solicit: String) {
        // A non-null error from the response body is shown in place of the generic order-error
        // toast.
        if (response.body().error != null) {
            ToastUtil.makeText(response.body().error)
        }else{
           ToastUtil.makeText("订单错误")
        }
        val intent = Intent(activity, PayCompleteActivity::class.java)
        intent.putExtra("paystatus", "failure")
        intent.putExtra("order_type", solicit)
        activity.startActivity(intent)
    }
    fun payCallBack(
            response: Response<ResponseBean<PayConfirmInfo>>,
            activity: Activity,
            solicit: String
    ) {

        val datas = response.body().data
        // Only 601 is treated as a payment failure; all other codes go to the success handling.
        if (response.body().code == 601){
            payError(datas, activity)
        }else{
            handlePayConfirmInfoData(datas, activity, solicit)
        }
    }

    /**
     * Opens goods detail directly with the order identifiers, without any toast.
     */
    fun start(payConfirmInfo: PayConfirmInfo,activity:Activity){
        NewGoodsDetiailActivity.start(activity,getDatas(payConfirmInfo))
    }

}
