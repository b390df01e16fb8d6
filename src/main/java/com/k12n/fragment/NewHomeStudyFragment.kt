/*
 * Shows the study home list in a RecyclerView with pull-to-refresh. Each refresh posts the stored
 * token to NEW_STUDY, gives every section an adapter item id chosen by its name, and replaces the
 * adapter's items. When the isShow argument is true, a second request then fetches a text banner
 * and inserts it as one more item. upDataStudy reloads the same way a pull does, and login()
 * builds its dialog on the activity of the fragment stored in the companion.
 */
package com.k12n.fragment

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.k12n.R
import com.k12n.activity.LoginActivity
import com.k12n.adapter.NewStudyAdapter
import com.k12n.global.IOConstant
import com.k12n.impl.IOnUPdata
import com.k12n.presenter.callbck.DialogCallback
import com.k12n.presenter.net.bean.NewStudyBean
import com.k12n.presenter.net.bean.NewStudyBean.ListBean
import com.k12n.presenter.net.bean.TextBannerBean
import com.k12n.presenter.net.bean.basebean.ResponseBean
import com.k12n.presenter.netUtil.OkUtil
import com.k12n.util.DialogUtils
import com.k12n.util.SharedPreferencesUtil
import com.k12n.util.ToastUtil
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response

import kotlinx.android.synthetic.main.new_study_fragment.*

import java.util.LinkedList

class NewHomeStudyFragment : BaseQuickFragment(), IOnUPdata {
    private val TAG = "NewHomeStudyFragment"

    private lateinit var newStudyAdapter: NewStudyAdapter
    private var mDatasBean = LinkedList<ListBean>()

    var linkedList = LinkedList<String>()

    /**
     * On resultCode "200", adds one item with id 6 that holds the lesson names. It goes at
     * position 1, or at the start when the adapter holds no items.
     */
    private fun requestTextBanner() {
        OkGo.post<String>(
            IOConstant.YDTK +
                    "lessons/lessonIcon/selectMainKnowledgeByRecommendationNew"
        ).execute(object : StringCallback() {
            override fun onSuccess(response: Response<String>) {
                val toJavaBean = Gson().fromJson(response.body(), TextBannerBean::class.java)

                if (toJavaBean.resultCode == "200") {
                    textBannerList = toJavaBean.data
                    // Emptied first so names from an earlier response do not pile up with the new
                    // ones, since the same list object is reused on every response.
                    linkedList.clear()
                    textBannerList!!.forEach {
                        linkedList.add(it.lesson_name)
                    }

                    val listBean = ListBean()
                    listBean.id = 6
                    listBean.stringList = linkedList
                    listBean.dataBeanList = textBannerList
                    // minOf keeps the index in range: with three sections the banner goes to index
                    // 1, after the first, and with none it goes to index 0 instead of past the
                    // end.
                    newStudyAdapter.getDatas().add(minOf(1, newStudyAdapter.getDatas().size), listBean)


                    newStudyAdapter.notifyDataSetChanged()
                } else {
                    ToastUtil.makeText(toJavaBean.resultMsg)
                }
            }
        })
    }

    private var textBannerList: List<TextBannerBean.DataBean>? = null

    override fun initData() {
        // arguments must be present, because with none the !! throws; a missing key reads as
        // false.
        isShow = arguments?.getBoolean("isShow", false)!!

        // Static reference read by login() for its activity; it points at the most recent instance
        // that ran initData.
        newHomeStudyFragment = this
        iOnUPdata = this

        new_rl.layoutManager = LinearLayoutManager(activity)
        newStudyAdapter = NewStudyAdapter(activity!!, mDatasBean)
        new_rl.adapter = newStudyAdapter
        new_srl.setEnableLoadmore(false)
        new_srl.autoRefresh()
        new_srl.setOnRefreshListener {
            sendRequestData()
        }
    }

    override fun initView() {
    }


    override fun getLayout(): Int = R.layout.new_study_fragment
    override fun sendRequestData(vararg str: String) {
        val httpParams = HttpParams()
        httpParams.put("token", SharedPreferencesUtil.getToken())
        OkUtil.postRequest(
            IOConstant.NEW_STUDY,
            this, httpParams, object : DialogCallback<ResponseBean<NewStudyBean>>(activity, new_srl) {
                override fun onSuccess(response: Response<ResponseBean<NewStudyBean>>) {
                    val body = response.body()
                    val data = body.data
                    // Map each section to the item type the adapter shows for it
                    data?.list?.forEachIndexed { _, listBean ->
                        if (listBean.zmn_name == "答案解析") {
                            if (listBean.item_list == null || listBean.item_list.isEmpty()) {
                                listBean.id = 2
                            } else {
                                listBean.id = 1
                            }
                        } else if (listBean.zmn_name == "双语漫画") {
                            if (listBean.item_list == null || listBean.item_list.isEmpty()) {
                                listBean.id = 4
                            } else {
                                listBean.id = 3
                            }
                        } else if (listBean.zmn_name == "在线阅读") {
                            listBean.id = 5
                        }
                    }
                    // Clearing before adding makes each refresh replace the list. A null or empty
                    // list leaves the adapter empty, so a following banner lands at index 0.
                    newStudyAdapter.clear()
                    if (!(data?.list == null || data.list.isEmpty())) {
                        newStudyAdapter.addDatas(data.list)
                    }

                    // The banner request starts only after the fresh items are in the adapter, so
                    // its insert position is counted against them.
                    if (isShow == true) {
                        requestTextBanner()
                    }

                }
            })
    }

    private var isShow = false

    override fun upDataStudy() {
        sendRequestData()
    }

    var iOnUPdata: IOnUPdata? = null

    companion object {
        var newHomeStudyFragment: NewHomeStudyFragment? = null

        /**
         * Shows a login prompt over the stored fragment's activity. Confirming opens
         * LoginActivity, and onCancel does nothing.
         */
        fun login() {
            DialogUtils().show("请登录后获取内容", newHomeStudyFragment?.activity)
                .setRightText("登录")
                .setHeight(200)
                .setContentGrivate().setExecute(object : DialogUtils.ExecuteImpl {
                    override fun onCancel() {
                    }

                    override fun onConfirm() {
                        LoginActivity.startActivitys(newHomeStudyFragment?.activity)
                    }
                })
        }
    }
}
