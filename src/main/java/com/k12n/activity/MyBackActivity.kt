/*
 * Lists the user's feedback records. initData sets up the RecyclerView and adapter, then requests
 * the list; onSuccess appends the returned MyBackBean items. Tapping a row stores that bean in the
 * companion dataList and opens FaceBackDetailsActivity, which reads it from there. The adapter
 * must exist before the request is sent, because the callback writes into it.
 */
package com.k12n.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.k12n.R
import com.k12n.customview.ToolBarView
import com.k12n.global.IOConstant
import com.k12n.presenter.callbck.DialogCallback
import com.k12n.presenter.net.bean.MyBackBean
import com.k12n.presenter.net.bean.basebean.ResponseBean
import com.k12n.presenter.netUtil.OkUtil
import com.k12n.util.SharedPreferencesUtil
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_my_back.*

class MyBackActivity : BaseQuickActivity() {
    // Created in initData before sendRequestHttp. Reading a lateinit property before it is set
    // throws.
    private lateinit var myBackAdapter: MyBackAdapter

    override fun initData() {
        rv_my_back.layoutManager = LinearLayoutManager(this)
        myBackAdapter = MyBackAdapter()
        rv_my_back.adapter = myBackAdapter
        sendRequestHttp()
        myBackAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // The row's data is read by position and cast to MyBackBean; this is the value the
                // details screen receives.
                dataList = myBackAdapter.data.get(position) as MyBackBean
                startActivity(Intent(this@MyBackActivity, FaceBackDetailsActivity::class.java))
            }

        }

    }

    override fun initView() {
        tbv.centerText = "我的反馈记录"
        tbv.onClick = object : ToolBarView.OnClick {
            override fun OnclickLeft() {
                finish()
            }

            override fun OnclickRight() {
            }
        }

    }

    override fun getLayout(): Int {
        return R.layout.activity_my_back
    }

    // Posts the saved token to IOConstant.MY_BACK. The results are appended, so a second call
    // would add the records again.
    override fun sendRequestHttp() {
        val httpParams = HttpParams()
        httpParams.put("token", SharedPreferencesUtil.getToken())
        OkUtil.postRequest(
                IOConstant.MY_BACK, this, httpParams,
                object : DialogCallback<ResponseBean<List<MyBackBean>>>(this, true) {
                    override fun onSuccess(response: Response<ResponseBean<List<MyBackBean>>>) {
                        myBackAdapter.addData(response.body().data as MutableCollection<out MyBackBean>)
                    }
                })
    }

    companion object {
        /**
         * Shared hand-off slot for the details screen, overwritten on each tap.
         */
        var dataList: MyBackBean? = null
    }

}
