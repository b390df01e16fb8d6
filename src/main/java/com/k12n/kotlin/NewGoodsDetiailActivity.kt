/*
 * Shows one order's detail screen. The list item passed to start supplies order_sn,
 * order_list_type and order_id, which sendRequestHttp posts; loadDatas then fills the views, keeps
 * the result in goodsDetailsBean and wires the action buttons. Cancel, refund and confirm receipt
 * post requests whose success runs sendUpDatas, which reloads the detail through myHandler and
 * posts "mallorder" on EventBus. Pay, after-sales, item taps and customer service open other
 * screens instead. Calling the service number goes through EasyPermissions with request code 100,
 * and is_sure carries the confirm-receipt round trip with the server.
 */
package com.k12n.kotlin

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.allen.library.SuperTextView
import com.k12n.R
import com.k12n.activity.BookDetialActivity
import com.k12n.activity.ChosePayActivity
import com.k12n.activity.GoodsChosePayActivity
import com.k12n.activity.GoodsDetialActivity
import com.k12n.activity.GoodsOrdersApplyAfterSalesActivity
import com.k12n.activity.MainActivity
import com.k12n.activity.SubscribeOrdersAfterMarketActivity
import com.k12n.adapter.ReasonRecyclerViewAdapter
import com.k12n.adapter.VerticalGoodsAdapter
import com.k12n.after.AfterDetailsActivity
import com.k12n.customview.RoundCornerDialog
import com.k12n.customview.ToolBarView
import com.k12n.global.IOConstant
import com.k12n.mallorders.MallOrdersOneItem
import com.k12n.newbase.BaseTitleActivity
import com.k12n.presenter.callbck.DialogCallback
import com.k12n.presenter.net.bean.MyOrderDetialInfo
import com.k12n.presenter.net.bean.ReasonBean
import com.k12n.presenter.net.bean.basebean.ResponseBean
import com.k12n.presenter.net.bean.datainfobean.BaseMsgInfo
import com.k12n.presenter.netUtil.OkUtil
import com.k12n.smallb.NewGoodsDetialActivity
import com.k12n.tinker.app.SampleApplicationLike
import com.k12n.util.DialogUtils
import com.k12n.util.GoodsTypeUtils
import com.k12n.util.PayDataArray
import com.k12n.util.ServiceUtils
import com.k12n.util.SharedPreferencesUtil
import com.k12n.util.ToastUtil
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 *  订单列表 -> 订单详情
 * 商品订单详情
 */
class NewGoodsDetiailActivity : BaseTitleActivity(), EasyPermissions.PermissionCallbacks {

    companion object {

        /**
         * initData reads the item back with getSerializableExtra under the same "datas" key, so
         * both sides must keep that key in step.
         */
        fun start(activity: Activity, datas: MallOrdersOneItem) {
            val intent = Intent(activity, NewGoodsDetiailActivity::class.java)
            intent.putExtra("datas", datas)
            activity.startActivity(intent)
        }
    }

    /**
     * Recreated each time showReasonDialog opens; the dialog's confirm button reads the chosen
     * reason id from whichever adapter is current.
     */
    private var reasonListViewAdapter: ReasonRecyclerViewAdapter? = null
    /**
     * Null until the first successful detail response and replaced on every reload; the item click
     * handlers read it at click time, so taps before the first load open nothing.
     */
    private var goodsDetailsBean: MyOrderDetialInfo? = null
    /**
     * Source of the detail request parameters; if the extra is missing this stays null and
     * sendRequestHttp throws at order_list_type before posting.
     */
    private var mDatas: MallOrdersOneItem? = null
    private lateinit var verticalGoodsAdapter: VerticalGoodsAdapter
    /**
     * Starts empty; receiveOrder sets it to "1" when the server answers code 300, so the next
     * confirmation is sent as a real submit, and it goes back to "" once sent or when the dialog
     * is cancelled.
     */
    private var is_sure ="" //是否确认操作 （1：正常提交；空：询问提交）
    /**
     * Reloads are routed through this handler: sendUpDatas posts message 1 and handleMessage calls
     * sendRequestHttp.
     */
    private val myHandler = MyHandler()
    private val perms = arrayOf(Manifest.permission.CALL_PHONE)
    /**
     * Used both as the dialog text and the dialed number; loadDatas overwrites this default only
     * when the detail carries a non-empty goods_service_phone.
     */
    private var servicePhone = "400"

    override fun aGetLayoutView(): Int {
        return R.layout.activity_new_goods_detials
    }

    override fun initData() {
        findViewById<ToolBarView>(R.id.tbv).setCenterText("订单详情")
        // The cast accepts null, so a missing extra surfaces later in sendRequestHttp rather than
        // here.
        mDatas = intent.getSerializableExtra("datas") as MallOrdersOneItem?
        findViewById<RecyclerView>(R.id.recy_goods).let {
            it.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            verticalGoodsAdapter = VerticalGoodsAdapter()
            it.adapter = verticalGoodsAdapter
        }
        // Listeners below are registered after the request is started; they read goodsDetailsBean
        // and the adapter data when tapped, not when registered.
        sendRequestHttp()
        // Dispatches on the fetched order's order_list_type. Type 1 opens GoodsDetialActivity, 3
        // opens BookDetialActivity with the order's zsp_id, and 2 opens NewGoodsDetialActivity
        // with the tapped row's fields. Any other value, or no detail yet, does nothing. For
        // example, a type 3 order tapped at position 0 passes row 0's goods_id with the order's
        // zsp_id and order_sn.
        verticalGoodsAdapter.setOnItemClickListener { _, _, position ->

            if (goodsDetailsBean != null && goodsDetailsBean!!.order_list_type == 1) {

                this.let {
                    // A null order_sn or order_list_type throws NullPointerException here instead
                    // of being passed on.
                    GoodsDetialActivity.getInstance(
                        it, verticalGoodsAdapter.data[position].goods_id,
                        goodsDetailsBean?.order_sn ?: throw NullPointerException(),
                        goodsDetailsBean?.order_list_type ?: throw NullPointerException()
                    )
                }
            } else if (goodsDetailsBean?.order_list_type == 3) {

                this.let {
                    BookDetialActivity.getInstance(
                        it,
                        verticalGoodsAdapter.data[position].goods_id,
                        goodsDetailsBean?.zsp_id ?: throw NullPointerException(),
                        goodsDetailsBean?.order_sn ?: throw NullPointerException(),
                        goodsDetailsBean?.order_list_type ?: throw NullPointerException()
                    )
                }
            } else if (goodsDetailsBean?.order_list_type == 2) {
                this.let {
                    // store_id comes from the list item in mDatas, not from the fetched detail;
                    // order_list_type is passed as a String and a missing order_sn throws.
                    NewGoodsDetialActivity.getInstance(
                        it,
                        verticalGoodsAdapter.data[position].detail_url,
                        verticalGoodsAdapter.data[position].detail_url,
                        verticalGoodsAdapter.data[position].goods_id,
                        mDatas?.store_id,
                        goodsDetailsBean?.order_list_type?.toString(),
                        goodsDetailsBean?.qiyu_staffId,
                        goodsDetailsBean?.qiyu_groupId,
                        verticalGoodsAdapter.data[position].goods_name,
                        verticalGoodsAdapter.data[position].goods_image,
                        verticalGoodsAdapter.data[position].goods_price,
                        goodsDetailsBean?.order_sn ?: throw NullPointerException(),
                        verticalGoodsAdapter.data[position].shoot_type,
                        true
                    )
                }
            }
        }
        // Only the after-details child view is handled. A null is_pack becomes "", and a null
        // order_list_type becomes the text "null" through toString.
        verticalGoodsAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.item_actv_after_details) {
                AfterDetailsActivity.start(
                    this,
                    verticalGoodsAdapter.data[position].is_pack?:"",
                    goodsDetailsBean?.order_sn ?: throw NullPointerException(),
                    verticalGoodsAdapter.data[position].goods_id,
                    goodsDetailsBean?.order_list_type.toString()
                )
            }
        }
    }

    /**
     * EasyPermissions calls this annotated method again once request 100 is granted, which is why
     * onPermissionsGranted can stay empty.
     */
    @AfterPermissionGranted(100)
    fun locationTask() {
        if (EasyPermissions.hasPermissions(SampleApplicationLike.instance, *perms)) {
            // Shown only while CALL_PHONE is held. Confirming dials servicePhone directly with
            // ACTION_CALL, which needs that permission.
            DialogUtils().show(servicePhone, this).setHeight(200)
                .setRightText("呼叫")
                .setContentGrivate().setExecute(object : DialogUtils.ExecuteImpl {
                    @SuppressLint("MissingPermission")
                    override fun onConfirm() {
                        //呼叫
                        val intent = Intent(
                            Intent.ACTION_CALL,
                            Uri.parse("tel:" + servicePhone)
                        )
                        startActivity(intent)
                    }

                    override fun onCancel() {}
                })
        } else {
            //没有权限进行权限申请
            EasyPermissions.requestPermissions(
                this, "程序需要开启拨打电话权限,不然无法使用部分功能", 100,
                *perms
            )
        }
    }

    /**
     * 申请权限成功后,回调这里
     *
     * @param requestCode 这里是请求码
     * @param perms       权限列表
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {}

    /**
     * 拒绝权限时回调此方法,并提示拒绝后不再提示
     * 弹起提示框
     * @param requestCode
     * @param perms       list是被拒绝的权限列表
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Only request 100 is handled. The settings dialog appears only when the denial is
        // permanent ("don't ask again"); after an ordinary denial the next tap asks again.
        if (requestCode == 100) {
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                //对勾选后不再提示的情况进行特定处理
                AppSettingsDialog.Builder(this)
                    .setNegativeButton("取消").setPositiveButton("确定").setTitle("设置权限")
                    .setRationale("您需要在设置中打开拨打电话权限!").build().show()
            }
        }
    }

    /**
     * 把权限的处理交给EasyPermissions
     * @param requestCode   权限请求的识别码
     * @param permissions   申请的权限
     * @param grantResults  授权结果
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions, which routes it to
        // onPermissionsGranted/onPermissionsDenied and to the @AfterPermissionGranted(100) method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Runs from initData and from MyHandler's message 1. order_sn and order_id may be sent as
     * null, but a null order_list_type throws before the post. Only the success path is handled
     * here: the response body's data goes to loadDatas.
     */
    override fun sendRequestHttp() {
        val params = HttpParams()
        params.put("token", SharedPreferencesUtil.getToken())
        params.put("order_sn", mDatas?.order_sn)
        params.put("order_list_type", mDatas?.order_list_type ?: throw NullPointerException())
        params.put("order_id", mDatas?.order_id)
        OkUtil.postRequest(
            IOConstant.NEW_GOODS_DETAILS, this, params,
            object : DialogCallback<ResponseBean<MyOrderDetialInfo>>(this, true) {
                override fun onSuccess(response: Response<ResponseBean<MyOrderDetialInfo>>) {
                    loadDatas(response.body().data)
                }
            })
    }

    /**
     * Message 1 reloads the detail; every other what value is ignored.
     */
    inner class MyHandler : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> sendRequestHttp()
                else -> {}
            }
        }
    }

    //基础信息
    private fun loadDatas(info: MyOrderDetialInfo) {
        // Stored first so the item click handlers and later dialogs act on this order.
        goodsDetailsBean = info
        //订单状态
        findViewById<SuperTextView>(R.id.stv_type).let {
            it.setLeftTopString(info.order_state)
            it.setLeftBottomString(info.order_state_txt)
        }
        //配送信息
        val address_type = info.address_type?.let { if (it.isEmpty()) "" else info.address_type }
        val deliverType = when (address_type) {
            "1" -> "配送学校"
            "2" -> "自提地址"
            "3" -> "个人地址"
            else -> ""
        }
        findViewById<SuperTextView>(R.id.actv_link_address).setLeftString(if (info.order_list_type != 3) deliverType else "个人地址")
        //个人地址 如果为空不显示
        info.u_address_info.let {
            // The address block is hidden when u_address_info is null or empty. Otherwise name and
            // phone are joined with full-width spaces on the top line.
            if (it == null || it.isEmpty()) {
                findViewById<LinearLayout>(R.id.rl_people_address).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.rl_people_address).visibility = View.VISIBLE
                findViewById<SuperTextView>(R.id.stv_address).setLeftTopString(
                    info.u_address_name + "　　　" + info.u_address_phone
                )
                findViewById<SuperTextView>(R.id.stv_address).setLeftBottomString(info.u_address_info)
            }
        }
        findViewById<SuperTextView>(R.id.stv_deliver_type)
            .setRightString(info.deliver_type)
        findViewById<SuperTextView>(R.id.stv_deliver_txt)
            .setLeftString(info.deliver_text)

        findViewById<SuperTextView>(R.id.stv_link_person).let {
            it.setLeftTopString("联系人姓名:" + info.contacts_name)
            it.setLeftBottomString("联系人手机号:" + info.contacts_phone)
        }

        findViewById<SuperTextView>(R.id.stv_student_school).let {
            // Each let turns a null or empty value into "", so the label reads "学生:" rather than
            // "学生:null" when the name is absent.
            it.setLeftTopString("学生:${info.member_truename?.let { if (it.isEmpty()) "" else info.member_truename } ?: ""}")
            it.setLeftBottomString("学籍信息:${info.member_school_content?.let { if (it.isEmpty()) "" else info.member_school_content } ?: ""}")
        }

        //套餐名
        findViewById<TextView>(R.id.tv_packagename).let {
            val store = info.package_name?.let { if (it.isEmpty()) "" else info.package_name }
            // A null or empty package name hides the view; the text is still assigned either way.
            if (store == null || store.isEmpty()) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
            }
            it.text = store
        }
        //商品
        verticalGoodsAdapter.setNewData(info.goods_info)
        //商品总额
        findViewById<SuperTextView>(R.id.stv_sumprice).setRightString("¥" + info.goods_amount)
        //运费
        findViewById<SuperTextView>(R.id.stv_freight).setRightString("¥" + info.shipping_fee)
        //学生姓名为空时显示实付金额
        if (info.member_truename.isNullOrEmpty()) findViewById<SuperTextView>(R.id.stv_payment).setLeftString("实付金额:")
        //实付金额
        findViewById<SuperTextView>(R.id.stv_payment).setRightString("¥" + info.order_amount)
        //订单号
        findViewById<SuperTextView>(R.id.stv_order).setRightString(info.order_sn)
        //支付方式
        findViewById<SuperTextView>(R.id.stv_way).setRightString(info.order_pay_type)
        //店铺
        findViewById<SuperTextView>(R.id.stv_shop).setRightString(
            info.store_name?.let { if (it.isEmpty()) "暂无" else info.store_name } ?: "暂无")
        //下单时间
        findViewById<SuperTextView>(R.id.stv_place).setRightString(
            info.add_time?.let { if (it.isEmpty()) "暂无" else info.add_time } ?: "暂无")

        // servicePhone keeps its previous value when the detail has no phone.
        if (info.goods_service_phone != null && info.goods_service_phone.isNotEmpty()) {
            servicePhone = info.goods_service_phone
        }
        // Listeners are rebound on every load, so each tap uses the latest info. The chat starts
        // with the order's qiyu staff and group ids and a line carrying the order number.
        findViewById<AppCompatTextView>(R.id.actv_goods_service).setOnClickListener {
            ServiceUtils.startService(
                this, "", "", "商品订单详情页",
                info.qiyu_staffId, info.qiyu_groupId, "订单号:${info.order_sn}"
            )
        }
        findViewById<AppCompatTextView>(R.id.actv_goods_phone).setOnClickListener {
            locationTask()
        }
        //按钮类型
        if (info.operation != null && info.operation.isNotEmpty()) {
            findViewById<LinearLayout>(R.id.ll_btn).visibility = View.VISIBLE
            GoodsTypeUtils.setType(
                info.operation,
                findViewById<TextView>(R.id.tv_topay),
                findViewById<TextView>(R.id.tv_tocancle),
                findViewById<TextView>(R.id.tv_torefund),
                findViewById<TextView>(R.id.tv_aftersales),
                findViewById<TextView>(R.id.tv_toreceive),
                findViewById<LinearLayout>(R.id.ll_btn),
                findViewById<TextView>(R.id.tv_details),
                findViewById<TextView>(R.id.tv_delete),
                false
            )
        } else {
            findViewById<LinearLayout>(R.id.ll_btn).visibility = View.GONE
        }

        // Cancel and refund share one dialog; the type string passed here decides which request
        // its confirm button sends.
        findViewById<TextView>(R.id.tv_tocancle).setOnClickListener {
            showReasonDialog("请选择取消订单的原因", "取消订单", info)
        }
        findViewById<TextView>(R.id.tv_topay).setOnClickListener {
            toPay(info)
        }
        findViewById<TextView>(R.id.tv_aftersales).setOnClickListener {
            refundGoods(info)
        }
        findViewById<TextView>(R.id.tv_torefund).setOnClickListener {
            showReasonDialog("请选择退款原因", "申请退款", info)
        }
        findViewById<TextView>(R.id.tv_toreceive).setOnClickListener {
            receiveOrderDialog("确定收到货物?", info)
        }

    }

    /**
     * 申请售后
     */
    private fun refundGoods(data: MyOrderDetialInfo) {
        // Type 3 orders go to the subscription after-sales screen with only order_sn. Other types
        // go to the goods after-sales screen with order_id, the type as a String and order_sn.
        if (data.order_list_type == 3) {
            SubscribeOrdersAfterMarketActivity.start(this, data.order_sn)
        } else {
            GoodsOrdersApplyAfterSalesActivity.start(
                this, data.order_id,
                data.order_list_type.toString(), data.order_sn
            )
        }
    }

    private fun showReasonDialog(title: String, type: String, info: MyOrderDetialInfo) {
        // With no reasons to choose from, no dialog is shown; a toast appears instead.
        if (info.reason == null || info.reason.isEmpty()) {
            ToastUtil.makeText("数据出错!请稍后再试")
            return
        }
        val layoutDialog = View.inflate(this, R.layout.dialog_cancelreason_two_btn, null)
        val roundCornerDialog = RoundCornerDialog(this, 0, 0, layoutDialog, R.style.RoundCornerDialog)
        val tv_mess = layoutDialog.findViewById<TextView>(R.id.tv_message)
        val rl_reason = layoutDialog.findViewById<RecyclerView>(R.id.rl_reason)
        val tv_logout_confirm = layoutDialog.findViewById<TextView>(R.id.tv_logout_confirm)
        val tv_logout_cancel = layoutDialog.findViewById<TextView>(R.id.tv_logout_cancel)
        tv_mess.text =title
        initReasonAdapter(rl_reason, info)
        roundCornerDialog.show()
        // Taps outside do not close the dialog; only the two buttons dismiss it.
        roundCornerDialog.setCanceledOnTouchOutside(false)
        tv_logout_confirm.setOnClickListener {
            // Reads the choice at confirm time from the adapter built by initReasonAdapter. A null
            // adapter throws here.
            val choosedReasonId = reasonListViewAdapter?.getChoosedReasonId() ?: throw NullPointerException()
            info.setChoosedReasonId(choosedReasonId)
            // The reason id is stored on info before routing. "申请退款" sends types 1 and 2 to
            // returnOrder and type 3 to refundOrderSolicitOne. Other types send nothing, but the
            // dialog still closes.
            when (type) {
                "取消订单" -> cancelTwoOrder(info)
                "申请退款" -> {
                    when (info.order_list_type) {
                        1, 2 -> returnOrder(info)
                        3 -> refundOrderSolicitOne(info)
                    }
                }
                else -> {
                }
            }
            roundCornerDialog.dismiss()
        }

        tv_logout_cancel.setOnClickListener {
            roundCornerDialog.dismiss()
        }
    }

    private fun initReasonAdapter(rl_reason: RecyclerView, info: MyOrderDetialInfo) {
        reasonListViewAdapter = ReasonRecyclerViewAdapter(this)
        rl_reason.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rl_reason.adapter = reasonListViewAdapter
        // The cast needs info.reason to be an ArrayList at runtime.
        reasonListViewAdapter?.setData(info.reason as ArrayList<ReasonBean>)

    }

    /**
     * Posts order_id, the chosen reason_id and order_list_type. On success it toasts the server
     * message, or an empty string when it is null or empty, and then reloads.
     */
    private fun cancelTwoOrder(info: MyOrderDetialInfo) {
        val params = HttpParams()
        params.put("token", SharedPreferencesUtil.getToken())
        params.put("order_id", info.order_id)
        params.put("reason_id", info.choosedReasonId)
        params.put("order_list_type", info.order_list_type)
        OkUtil.postRequest(
            IOConstant.DOMAIN + "mobileapi2/index.php?act=member_retail_order&op=order_cancel",
            this, params,
            object : DialogCallback<ResponseBean<BaseMsgInfo>>(this, true) {
                override fun onSuccess(response: Response<ResponseBean<BaseMsgInfo>>) {
                    val datas =
                        if (response.body().data.msg == null || response.body().data.msg.isEmpty()) ""
                        else response.body().data.msg
                    ToastUtil.makeText(datas)
                    sendUpDatas()
                }
            })
    }

    //确认收货
    private fun receiveOrderDialog(title: String, info: MyOrderDetialInfo) {
        // Shared by the first receipt prompt and the server's follow-up prompt. Cancelling resets
        // is_sure so a later attempt starts again as a query.
        DialogUtils().show(title, this).setHeight(200).setContentGrivate()
            .setExecute(object : DialogUtils.ExecuteImpl {
                override fun onConfirm() {
                    receiveOrder(info)
                }

                override fun onCancel() {
                    is_sure = ""
                }
            })
    }

    private fun receiveOrder(data: MyOrderDetialInfo) {
        val params = HttpParams()
        params.put("token", SharedPreferencesUtil.getToken())
        params.put("order_id", data.order_id)
        // is_sure is sent and cleared at once so a "1" is used for one request only. For example,
        // the first confirm sends "", the server answers code 300 with a message, is_sure becomes
        // "1" and the dialog reopens with that message. Confirming again sends "1"; any other code
        // then toasts and reloads.
        params.put("is_sure", is_sure)
        is_sure = ""
        params.put("order_list_type", data.order_list_type)
        OkUtil.postRequest(
            IOConstant.DOMAIN + "mobileapi2/index.php?act=member_retail_order&op=order_receive",
            this, params,
            object : DialogCallback<ResponseBean<BaseMsgInfo>>(this, true) {
                override fun onSuccess(response: Response<ResponseBean<BaseMsgInfo>>) {
                    if (response.body().code == 300) {
                        is_sure = "1"
                        receiveOrderDialog(response.body().data.msg, data)
                    } else {
                        val datas =
                            if (response.body().data.msg == null || response.body().data.msg.isEmpty()) ""
                            else response.body().data.msg
                        ToastUtil.makeText(datas)
                        sendUpDatas()
                    }
                }
            })
    }

    //订单付款
    private fun toPay(data: MyOrderDetialInfo) {
        //套餐订单
        if (data.order_list_type == 3) {
            // Type 3 orders pay through ChosePayActivity from an Intent carrying the amount as a
            // Serializable extra, order_sn and goods_type "2". Types other than 1, 2 and 3 open
            // nothing.
            startActivity(Intent(this, ChosePayActivity::class.java).apply {
                val bundle = Bundle()
                bundle.putSerializable("ordertotalprice", data.order_amount)
                this.putExtras(bundle)
                this.putExtra("order_sn", data.order_sn)
                this.putExtra("goods_type", "2")
            })
            return
        }
        //商城订单
        if (data.order_list_type == 2) {
            // Type 2 orders go to ChosePayActivity with a PayDataArray marked type "3" and shop
            // true.
            val payDataArray = PayDataArray()
            payDataArray.order_sn = data.order_sn
            payDataArray.pay_sn = data.pay_sn
            payDataArray.type = "3"
            payDataArray.shop = true
            payDataArray.price = data.order_amount
            payDataArray.goods_type = data.order_list_type.toString()
            ChosePayActivity.getInstance(this, payDataArray)
            return
        }
        //商品订单
        if (data.order_list_type == 1) {
            // Type 1 orders go to GoodsChosePayActivity with PayDataArray type "1" and no shop
            // flag set.
            val payDataArray = PayDataArray()
            payDataArray.order_sn = data.order_sn
            payDataArray.pay_sn = data.pay_sn
            payDataArray.type = "1"
            payDataArray.goods_type = data.order_list_type.toString()
            payDataArray.price = data.order_amount
            GoodsChosePayActivity.getInstance(this, payDataArray)
            return
        }
    }


    /**
     * Refund for types 1 and 2. It sends both order_sn and order_id with the chosen reason; its
     * DialogCallback is built with false where the other requests here pass true.
     */
    private fun returnOrder(data: MyOrderDetialInfo) {
        OkUtil.postRequest(IOConstant.DOMAIN + IOConstant.GOODS_ORDER_REFUND, this, HttpParams().apply {
            put("token", SharedPreferencesUtil.getToken())
            put("order_sn", data.order_sn)
            put("reason_id", data.choosedReasonId)
            put("order_list_type", data.order_list_type)
            put("order_id", data.order_id)
        }, object : DialogCallback<ResponseBean<BaseMsgInfo>>(this, false) {
            override fun onSuccess(response: Response<ResponseBean<BaseMsgInfo>>) {
                val datas = if (response.body().data.msg == null
                    || response.body().data.msg.isEmpty()
                ) ""
                else response.body().data.msg
                ToastUtil.makeText(datas)
                sendUpDatas()
            }
        })
    }

    /**
     * Refund for type 3 orders. It sends order_sn, the chosen reason and refund_state "2" to a
     * different endpoint, with no order_id or order_list_type.
     */
    private fun refundOrderSolicitOne(data: MyOrderDetialInfo) {
        val params = HttpParams()
        params.put("order_sn", data.order_sn)
        params.put("reason_id", data.choosedReasonId)
        params.put("token", SharedPreferencesUtil.getToken())
        params.put("refund_state", "2")
        OkUtil.postRequest(
            IOConstant.DOMAIN + "mobileapi2/index.php?act=member_order&op=order_refund",
            this, params,
            object : DialogCallback<ResponseBean<BaseMsgInfo>>(this, true) {
                override fun onSuccess(response: Response<ResponseBean<BaseMsgInfo>>) {
                    val datas = if (response.body().data.msg == null
                        || response.body().data.msg.isEmpty()
                    ) ""
                    else response.body().data.msg
                    ToastUtil.makeText(datas)
                    sendUpDatas()
                }
            })
    }


    /**
     * Runs after each successful order action. The reload goes through myHandler's message 1
     * instead of calling sendRequestHttp directly. The "mallorder" string is posted on the default
     * EventBus for any subscriber that listens for it.
     */
    private fun sendUpDatas() {
        myHandler.sendEmptyMessage(1)
        EventBus.getDefault().post("mallorder")
    }

}
