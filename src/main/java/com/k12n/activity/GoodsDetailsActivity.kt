/*
 * Shows one after-sale refund or return request and lets the user copy its number, contact
 * customer service or phone support. One of two start overloads packs the intent extras, and
 * initData reads them. Title 1 posts the refund row's ids to REFUND_SALE; any other title posts
 * refund_id and order_list_type to RETURN_SALE. Both callbacks store the reply in mGoodsData and
 * pass it to setDatas, which fills the labels and the horizontal goods list. The click handlers
 * read mGoodsData as well, so before any reply arrives they fall back to empty or fixed values.
 */
package com.k12n.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.k12n.R
import com.k12n.customview.ToolBarView
import com.k12n.global.IOConstant
import com.k12n.presenter.callbck.DialogCallback
import com.k12n.presenter.net.bean.GoodsSaleDetilsBean
import com.k12n.presenter.net.bean.MyStoreOrderRefundsInfo
import com.k12n.presenter.net.bean.basebean.ResponseBean
import com.k12n.presenter.netUtil.OkUtil
import com.k12n.util.Glideutils
import com.k12n.util.ServiceUtils
import com.k12n.util.SharedPreferencesUtil
import com.k12n.util.copyText
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_goods_details.*

class GoodsDetailsActivity : BaseQuickActivity() {
    companion object {
        /**
         * Carries the whole refund row as a Serializable extra; initData reads it back under
         * "datas" only when title is 1, so callers of this overload are expected to pass 1.
         */
        fun start(activity: Activity, title: Int, refund: MyStoreOrderRefundsInfo.RefundReturnListBean) {
            val mIntent = Intent(activity, GoodsDetailsActivity::class.java)
            mIntent.putExtra("datas", refund)
            mIntent.putExtra("title", title)
            activity.startActivity(mIntent)
        }

        /**
         * Passes only ids; initData reads "refund_id" and "order_list_type" only when title is not
         * 1 and then uses the RETURN_SALE request.
         */
        fun start(activity: Activity, title: Int, refund_id: String, order_list_type: String) {
            val mIntent = Intent(activity, GoodsDetailsActivity::class.java)
            mIntent.putExtra("title", title)
            mIntent.putExtra("refund_id", refund_id)
            mIntent.putExtra("order_list_type", order_list_type)
            activity.startActivity(mIntent)
        }
    }
// Must be assigned in initView before any response reaches setDatas, because reading an unassigned
// lateinit property throws.
private lateinit var  goodsAdapter:GoodsDetailsAdapter
    private var mRefund: MyStoreOrderRefundsInfo.RefundReturnListBean? = null
    // Holds the latest server reply and stays null until onSuccess runs; the service and phone
    // handlers and setDatas all read it.
    private var mGoodsData: GoodsSaleDetilsBean? = null
    // Decides both the toolbar text and which request runs, and setDatas checks it again to show
    // or hide the logistics row.
    private var mTitle=0
    private var refund_id = ""
    private var order_list_type = ""
    override fun initData() {
        mTitle = intent.getIntExtra("title", 0)
        // The same test on mTitle selects the header text here and the request branch below, so
        // the two always match.
        tbv.setCenterText(if (mTitle == 1) "退款详情" else "退货详情")
        if(mTitle==1){
            mRefund = intent.getSerializableExtra("datas") as MyStoreOrderRefundsInfo.RefundReturnListBean?
            sendRequestHttp()
        }else{
            refund_id = intent.getStringExtra("refund_id")
            order_list_type = intent.getStringExtra("order_list_type")
            returnDetails()
        }
        tbv.setOnClick(object : ToolBarView.OnClick {
            override fun OnclickLeft() {
                finish()
            }

            override fun OnclickRight() {}
        })
        actv_refund_order.setRightTvClickListener(object : SuperTextView.OnRightTvClickListener {
            override fun onClickListener() {
                // Copies only the value part of the label set in setDatas. For example, a label
                // ending in ":R123" yields "R123".
                copyText(str(actv_refund_order.getLeftString()))
            }
        })

        actv_goods_service.setOnClickListener {
            ServiceUtils.startService(
                this,
                "",
                "",
                "退款详情页",
                mGoodsData?.qiyu_staffId.let {
                    if (it.isNullOrEmpty())
                        ""
                    else mGoodsData?.qiyu_staffId!!
                },
                mGoodsData?.qiyu_groupId.let {
                    if (it.isNullOrEmpty())
                        ""
                    else mGoodsData?.qiyu_groupId!!
                },
                "退款售后单号:${mGoodsData?.refund_info?.refund_sn ?: ""}"
            )
        }
        actv_goods_phone.setOnClickListener {
            ServiceUtils.callPhone(
                this,
                mGoodsData?.goods_service_phone.let { if (it.isNullOrEmpty()) "400" else mGoodsData?.goods_service_phone!! })
        }

    }

    override fun initView() {
        // The goods thumbnails scroll sideways in a single row.
        rv_goods_item.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        goodsAdapter = GoodsDetailsAdapter()
        rv_goods_item.adapter = goodsAdapter

    }


    override fun sendRequestHttp() {
        val params = HttpParams()
        params.put("token", SharedPreferencesUtil.getToken())
        // The order type, refund id, order number and refund number all come from the Serializable
        // row read in initData.
        params.put("order_list_type", mRefund?.order_list_type!!)
        params.put("refund_id", mRefund?.refund_id)
        params.put("order_sn", mRefund?.order_sn)
        params.put("refund_sn", mRefund?.refund_sn)


        OkUtil.postRequest(
            IOConstant.REFUND_SALE,
            this,
            params,
            object : DialogCallback<ResponseBean<GoodsSaleDetilsBean>>(this, true) {
                override fun onSuccess(response: Response<ResponseBean<GoodsSaleDetilsBean>>) {
                    val data = response.body().data
                    mGoodsData = data
                    // The reply's data is stored before it is rendered, so the click handlers see
                    // the same object that the screen shows.
                    setDatas(mGoodsData!!)


                }


            })

    }
    private fun returnDetails(){
        val params = HttpParams()
        params.put("token", SharedPreferencesUtil.getToken())
        params.put("order_list_type", order_list_type)
        // Unlike the refund request, this sends only the token, list type and id.
        params.put("refund_id", refund_id)

        OkUtil.postRequest(
            IOConstant.RETURN_SALE,
            this,
            params,
            object : DialogCallback<ResponseBean<GoodsSaleDetilsBean>>(this, true) {
                override fun onSuccess(response: Response<ResponseBean<GoodsSaleDetilsBean>>) {
                    val data = response.body().data
                    mGoodsData = data
                    setDatas(mGoodsData!!)


                }


            })
    }
    private fun setDatas(mGoodsData: GoodsSaleDetilsBean) {
        // A reply without refund_info leaves every view as laid out; order_info is still
        // dereferenced with !! inside this branch.
        if(mGoodsData.refund_info!=null){
            stv_type.setLeftBottomString(getString(mGoodsData.refund_info?.refund_state))
            actv_link_person_name.setLeftString("联系人姓名:${getString(mGoodsData.order_info?.contacts_name)}")
            actv_link_person_phone.setLeftString("联系人电话:${getString(mGoodsData.order_info!!.contacts_phone)}")
            stv_distribution.setRightString(getString(mGoodsData.order_info!!.deliver_type))
            actv_distribution_tag.setLeftString(getString(mGoodsData.order_info!!.deliver_text))
            actv_student_name.setLeftString("学生:${getString(mGoodsData.order_info!!.student_name)}")
            actv_student_news.setLeftString("学籍信息:${getString(mGoodsData.order_info!!.member_school_content)}")
            actv_refund_order.setLeftString("退款单:${getString(mGoodsData.refund_info!!.refund_sn)}")
            actv_order_code.setLeftString("订单号:${getString(mGoodsData.order_info!!.order_sn)}")
            actv_goods_title.text = if (mGoodsData.order_info!!.package_name.isNullOrEmpty())
                "" else mGoodsData.order_info!!.package_name
            // addData appends to the items already in the adapter, so each call of setDatas adds
            // this reply's goods to the list.
            goodsAdapter.addData(mGoodsData.order_info!!.goods_list)

            stv_one.setRightString(getString(mGoodsData.refund_info?.add_time))
            stv_two.setRightString(getString(mGoodsData.refund_info?.reason_info))
            stv_three.setRightString(getString(mGoodsData.refund_info?.buyer_message))
            stv_four.setRightString(getString(mGoodsData.refund_info?.refund_type))
            stv_five.text = getString(mGoodsData.refund_info?.refund_text)
            // Prefixes the amount with the yuan sign and skips the placeholder, so an amount of
            // 12.5 shows as "¥12.5".
            stv_six.setRightString("\u00a5${mGoodsData.refund_info!!.refund_amount}")
            stv_sone.setRightString(getString(mGoodsData.refund_info!!.seller_state))
            stv_stwo.setRightString(getString(mGoodsData.refund_info!!.seller_message))

            if (this.mTitle == 1) {
                // Refund details hide the logistics row; other titles show it and fill it from
                // refund_info.logistics.
                stv_sthree.visibility=View.GONE
            } else {
                stv_sthree.visibility=View.VISIBLE
                stv_sthree.setRightString(getString(mGoodsData.refund_info!!.logistics))
            }
            stv_sfour.setRightString(getString(mGoodsData.refund_info!!.admin_state))
            stv_sfive.setRightString(getString(mGoodsData.refund_info!!.admin_message))
        }
    }

    // Turns null or empty text into a placeholder. For example, null and "" both give the
    // placeholder, and "abc" gives "abc".
    private fun getString(str1: String?) = if (str1.isNullOrEmpty()) "暂无" else str1
    override fun getLayout() = R.layout.activity_goods_details
    class GoodsDetailsAdapter :
        BaseQuickAdapter<GoodsSaleDetilsBean.OrderInfoBean.GoodsListBean, BaseViewHolder>
            (R.layout.item_order_image_good) {
        override fun convert(helper: BaseViewHolder, item: GoodsSaleDetilsBean.OrderInfoBean.GoodsListBean) {
            // Each row shows the goods image loaded by Glideutils and the goods name underneath.
            Glideutils.loadImg(item.goods_image, helper.itemView.findViewById(R.id.image_good));
            helper.itemView.findViewById<TextView>(R.id.tv_goodname).text = item.goods_name
        }

    }

    // Returns the part after the first ":" of a "label:value" text
    private fun str(text: String) = text.split(":").let { if (it[1].isEmpty()) "" else it[1] }
}
