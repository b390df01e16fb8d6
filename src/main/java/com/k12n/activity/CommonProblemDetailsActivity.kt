/*
 * Shows one common problem's answer as HTML in a web view and lets the user rate it as useful or
 * useless. initData takes the feedback id from the intent, loads the detail with
 * sendContent(true), and reveals the two rating buttons only when the page has finished loading.
 * Rating it useful sends the request straight away with an empty reason. Rating it useless first
 * opens a dialog where a reason is picked. After any rating succeeds, "cp" is posted on EventBus
 * and the detail is fetched again without reloading the page.
 */
package com.k12n.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperTextView
import com.k12n.R
import com.k12n.adapter.NewReasonRecyclerViewAdapter
import com.k12n.customview.RoundCornerDialog
import com.k12n.customview.ToolBarView
import com.k12n.customview.X5VideoWebView
import com.k12n.global.IOConstant
import com.k12n.mallorders.MallOrdersBean
import com.k12n.presenter.callbck.DialogCallback
import com.k12n.presenter.net.bean.CommonProplemDetailsBean
import com.k12n.presenter.net.bean.basebean.ResponseBean
import com.k12n.presenter.netUtil.OkUtil
import com.k12n.util.SharedPreferencesUtil
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import org.greenrobot.eventbus.EventBus
import java.util.LinkedList

class CommonProblemDetailsActivity : BaseQuickActivity() {
    companion object {
        fun start(activity: Activity, id: String) {
            Intent(activity, CommonProblemDetailsActivity::class.java).apply {
                putExtra("id", id)
                activity.startActivity(this)
            }
        }
    }

    /**
     * Holds the last detail returned by sendContent; it stays null until the first response
     * arrives.
     */
    private var data: CommonProplemDetailsBean? = null
    private var reasonListViewAdapter: NewReasonRecyclerViewAdapter? = null
    /**
     * Holds the feedback id from the intent, which is sent with every detail and rating request.
     */
    private var id_2: String = ""
    /**
     * Holds the reason sent with the next rating. It is reset to empty for useful and filled from
     * the dialog for useless.
     */
    private var reason: String = ""
    /**
     * These fixed reason texts are offered in the useless dialog, in display order.
     */
    private val mReason = listOf("答案描述不清楚", "操作之后未解", "对这个功能不满意", "案太复杂,没看懂", "答案内容有错误")

    /**
     * Builds a new adapter and a fresh list of five ReasonBean items, one per mReason entry, each
     * time the dialog opens, so an earlier pick is not kept.
     */
    private fun initReasonAdapter(mrecyclerviewReason: RecyclerView) {
        val mData = LinkedList<MallOrdersBean.DataBean.ReasonBean>()
        reasonListViewAdapter = NewReasonRecyclerViewAdapter(this)
        mrecyclerviewReason.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mrecyclerviewReason.adapter = reasonListViewAdapter
        mReason.forEach {
            mData.add(MallOrdersBean.DataBean.ReasonBean().apply {
                setReason_info(it)
            })
        }
        reasonListViewAdapter?.run {
            setData(mData)
        }
    }

    // type 1 marks the answer as useful, anything else as useless
    private fun isUseFul(type: Int) {
        val httpParams = HttpParams().apply {
            put("token", SharedPreferencesUtil.getToken())
            put("feedback_id", id_2)
            put("reason", reason)
        }
        // Picks the endpoint by type, while the token, id and reason parameters stay the same for
        // both.
        OkUtil.postRequest(if (type == 1) {
            IOConstant.COMMON_PROPLEM_DETAILS_YES
        } else {
            IOConstant.COMMON_PROPLEM_DETAILS_NO
        }, this, httpParams, object : DialogCallback<ResponseBean<CommonProplemDetailsBean>>(this, true) {
            override fun onSuccess(response: Response<ResponseBean<CommonProplemDetailsBean>>) {
                EventBus.getDefault().post("cp")
                // Passing false refreshes the click count, title and icons but leaves the already
                // loaded page in place.
                sendContent(false)
            }
        })
    }

    override fun initData() {
        id_2 = intent.getStringExtra("id")
        // Passing true makes this first fetch also load the HTML into the web view.
        sendContent(true)
        findViewById<SuperTextView>(R.id.stv_useful).setOnClickListener {
            reason = ""
            isUseFul(1)
        }
        findViewById<SuperTextView>(R.id.stv_useless).setOnClickListener {
            showRefundReasonDialog()
        }
        findViewById<X5VideoWebView>(R.id.x5_web).run {
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(p0: WebView?, p1: String?) {
                    // Both rating buttons are made visible only here, once the page has finished
                    // loading.
                    this@CommonProblemDetailsActivity.findViewById<SuperTextView>(R.id.stv_useless).visibility = View.VISIBLE
                    this@CommonProblemDetailsActivity.findViewById<SuperTextView>(R.id.stv_useful).visibility = View.VISIBLE
                }
            }
        }
    }

    private fun sendContent(isLoad: Boolean) {
        val httpParams = HttpParams().apply {
            put("token", SharedPreferencesUtil.getToken())
            put("feedback_id", id_2)
        }
        OkUtil.postRequest(IOConstant.COMMON_PROPLEM_DETAILS, "58", httpParams, object : DialogCallback<ResponseBean<CommonProplemDetailsBean>>(this, true) {
            override fun onSuccess(response: Response<ResponseBean<CommonProplemDetailsBean>>) {
                data = response.body().data
                findViewById<ToolBarView>(R.id.tbv).setRightText("点击量:${data!!.check_num}")
                findViewById<AppCompatTextView>(R.id.actv_common_proplem_details).setText(data!!.feedback_title)
                // State "1" shows praise_y with trample, and state "2" shows praise with
                // trample_n. Any other value leaves the current icons unchanged.
                when {
                    TextUtils.equals(1.toString(), data!!.click_state.state) -> {
                        findViewById<SuperTextView>(R.id.stv_useful).setCenterTvDrawableLeft(resources.getDrawable(R.mipmap.praise_y))
                        findViewById<SuperTextView>(R.id.stv_useless).setCenterTvDrawableLeft(resources.getDrawable(R.mipmap.trample))
                    }
                    TextUtils.equals(2.toString(), data!!.click_state.state) -> {
                        findViewById<SuperTextView>(R.id.stv_useful).setCenterTvDrawableLeft(resources.getDrawable(R.mipmap.praise))
                        findViewById<SuperTextView>(R.id.stv_useless).setCenterTvDrawableLeft(resources.getDrawable(R.mipmap.trample_n))
                    }
                }
                // Only the first call, from initData, sets the largest text size and loads
                // feedback_content as HTML with no base URL.
                if (isLoad) {
                    findViewById<X5VideoWebView>(R.id.x5_web).settings.setTextSize(WebSettings.TextSize.LARGEST)
                    findViewById<X5VideoWebView>(R.id.x5_web).loadDataWithBaseURL(null, data!!.feedback_content, "text/html", "utf-8", null)
                }
            }
        })
    }

    private fun showRefundReasonDialog() {
        val view = View.inflate(this, R.layout.dialog_cancelreason_two_btn, null)
        val roundCornerDialog = RoundCornerDialog(this, 0, 0, view, R.style.RoundCornerDialog)
        val tvMessage = view.findViewById<TextView>(R.id.tv_message)
        val mrecyclerviewReason = view.findViewById<RecyclerView>(R.id.rl_reason)
        val tvLogoutConfirm = view.findViewById<TextView>(R.id.tv_logout_confirm)
        val tvLogoutCancel = view.findViewById<TextView>(R.id.tv_logout_cancel)


        tvMessage.text = "请选择无用的原因"

        initReasonAdapter(mrecyclerviewReason)

        roundCornerDialog.show()
        // Touches outside do not dismiss the dialog, so it closes only through confirm or cancel.
        roundCornerDialog.setCanceledOnTouchOutside(false)

        tvLogoutConfirm.setOnClickListener {
            // Reads the adapter's chosen reason before dismissing, then sends the useless rating
            // with type 0.
            reason = reasonListViewAdapter?.getChoosedReasonDetail()!!
            roundCornerDialog.dismiss()
            isUseFul(0)
        }

        tvLogoutCancel.setOnClickListener {
            roundCornerDialog.dismiss()
        }
    }

    /**
     * Left empty because loading is done by sendContent, called from initData.
     */
    override fun sendRequestHttp() {

    }

    override fun initView() {
        findViewById<ToolBarView>(R.id.tbv).setCenterText("问题详情")
        findViewById<ToolBarView>(R.id.tbv).setOnClick(object : ToolBarView.OnClick {
            override fun OnclickLeft() {
                finish()
            }

            override fun OnclickRight() {

            }
        })
    }

    override fun getLayout(): Int {
        return R.layout.activity_common_problem_detalis
    }
}
