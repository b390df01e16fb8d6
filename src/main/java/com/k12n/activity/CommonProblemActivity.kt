/*
 * Lists common problems fetched from the server and opens a detail screen for the tapped one.
 * initView creates the adapter and attaches it to the list. initData then loads the list, sends
 * item taps to CommonProblemDetailsActivity with the item's feedback_id, and registers this screen
 * on the default EventBus. The same request runs again whenever a rating is reported, and the
 * registration is dropped in onDestroy.
 */
package com.k12n.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.k12n.R
import com.k12n.adapter.CommonAdapter
import com.k12n.customview.MyRecyclervVew
import com.k12n.customview.ToolBarView
import com.k12n.global.IOConstant
import com.k12n.presenter.callbck.DialogCallback
import com.k12n.presenter.net.bean.CommonProplemBean
import com.k12n.presenter.net.bean.basebean.ResponseBean
import com.k12n.presenter.netUtil.OkUtil
import com.k12n.util.SharedPreferencesUtil
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommonProblemActivity : BaseQuickActivity() {
    private lateinit var commonAdapter: CommonAdapter

    /**
     * Relies on initView having already assigned commonAdapter; otherwise the lateinit access
     * throws.
     */
    override fun initData() {
        sendRequestHttp()
        commonAdapter.setOnItemClickListener { adapter, view, position ->
            CommonProblemDetailsActivity.start(this, commonAdapter.data[position].feedback_id)
        }
        EventBus.getDefault().register(this)
    }

    override fun initView() {
        findViewById<ToolBarView>(R.id.tbv).setCenterText("常见问题")
        findViewById<ToolBarView>(R.id.tbv).setOnClick(object : ToolBarView.OnClick {
            override fun OnclickLeft() {
                finish()
            }

            override fun OnclickRight() {

            }
        })
        findViewById<MyRecyclervVew>(R.id.rv_my_back).layoutManager = LinearLayoutManager(this)
        commonAdapter = CommonAdapter()
        findViewById<MyRecyclervVew>(R.id.rv_my_back).adapter = commonAdapter
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the register call in initData so the bus no longer holds a reference to
        // a destroyed screen.
        EventBus.getDefault().unregister(this)
    }

    // "cp" is posted after a problem has been rated, so the list is reloaded
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThred(event: String) {
        if (event.equals("cp")) {
            sendRequestHttp()
        }
    }

    override fun sendRequestHttp() {
        val httpParams = HttpParams().apply {
            put("token", SharedPreferencesUtil.getToken())
        }
        // Posts the stored token. On success the whole list is replaced through setNewData, so a
        // reload after a rating shows fresh rows instead of appending them.
        OkUtil.postRequest(IOConstant.COMMON_PROPLEM, this, httpParams, object : DialogCallback<ResponseBean<List<CommonProplemBean>>>(this) {
            override fun onSuccess(response: Response<ResponseBean<List<CommonProplemBean>>>) {
                commonAdapter.setNewData(response.body().data as List<CommonProplemBean>)
            }
        })
    }

    override fun getLayout(): Int {
        return R.layout.activity_my_back
    }
}
