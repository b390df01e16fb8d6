/*
 * Lists the address choices for an order and returns the one the user picks to the caller. start
 * launches this screen for result 102 with type, store_id and order_list_type. initData copies
 * type into the shared selectType that AddressAdapter reads, sets up the list, and posts the
 * token, store id and order list type to IOConstant.SCHOOL_ADDRESS. The response replaces the list
 * and decides whether the add-address button shows. An EventBus string "address_person", received
 * between initData and onDestroy, sends the same request again so the list is reloaded.
 */
package com.k12n.smallb

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.LinearLayoutManager

import com.k12n.R
import com.k12n.activity.AddressWriteActivity
import com.k12n.customview.MyRecyclervVew
import com.k12n.customview.ToolBarView
import com.k12n.global.IOConstant
import com.k12n.newbase.BaseTitleActivity
import com.k12n.presenter.callbck.DialogCallback
import com.k12n.presenter.net.bean.basebean.ResponseBean
import com.k12n.presenter.netUtil.OkUtil
import com.k12n.util.SharedPreferencesUtil
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response

import java.util.LinkedList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SelectAddressActivity : BaseTitleActivity() {
    private var mStoreId: String = ""
    private var mOrderListType: String = ""

    override fun aGetLayoutView(): Int {
        return R.layout.select_address_activity
    }

    var addressAdapter: AddressAdapter? = null

    override fun initData() {
        findViewById<ToolBarView>(R.id.tbv).setCenterText("选择收货地址")
        EventBus.getDefault().register(this)
        findViewById<Button>(R.id.btn_commit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@SelectAddressActivity, AddressWriteActivity::class.java)
                intent.putExtra("address_id", "")
                intent.putExtra("from", "add")
                startActivity(intent)
            }
        })
        // This must run before any row is clicked, because AddressAdapter's click handler reads
        // selectType. Since it is a top-level var, it holds the value from the most recently
        // opened screen.
        selectType = intent.getStringExtra("type")
        // If the store_id or order_list_type extra is absent, getStringExtra yields null, and
        // assigning that to these non-null fields throws. start always supplies all three extras.
        mStoreId = intent.getStringExtra("store_id")
        mOrderListType = intent.getStringExtra("order_list_type")
        addressAdapter = AddressAdapter(this@SelectAddressActivity)
        findViewById<MyRecyclervVew>(R.id.select_mrv).layoutManager = LinearLayoutManager(this)
        findViewById<MyRecyclervVew>(R.id.select_mrv).adapter = addressAdapter
        sendRequestHttp()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThred(event: String?) {
        if (TextUtils.equals(event, "address_person")) {
            sendRequestHttp()
        }
    }

    override fun sendRequestHttp() {
        paramsPost.put("token", SharedPreferencesUtil.getToken())
        paramsPost.put("store_id", mStoreId)
        paramsPost.put("order_list_type", mOrderListType)
        OkUtil.postRequest(IOConstant.SCHOOL_ADDRESS, this, paramsPost, object : DialogCallback<ResponseBean<SelectAddressBean>>(this, true) {
            override fun onSuccess(response: Response<ResponseBean<SelectAddressBean>>) {
                val selectAddressBean = response.body().data
                // The list is cleared and refilled rather than replaced, so the adapter is always
                // given the same LinkedList instance. An empty addressArr leaves the list empty.
                linkedSelectAddressBean.clear()
                linkedSelectAddressBean.addAll(selectAddressBean.addressArr)
                addressAdapter?.setNewData(linkedSelectAddressBean)
                // Only a value of exactly 1 shows the add button; 0 or any other value hides it.
                if (selectAddressBean.is_newadd_people_address == 1) {
                    findViewById<Button>(R.id.btn_commit).visibility = View.VISIBLE
                } else {
                    findViewById<Button>(R.id.btn_commit).visibility = View.GONE
                }
            }
        })
    }

    val linkedSelectAddressBean = LinkedList<SelectAddressBean.AddressArrBean>()
    val paramsPost = HttpParams()

    companion object {
        fun start(activity: Activity, type: String, store_id: String, order_list_type: String) {
            val intent = Intent(activity, SelectAddressActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("store_id", store_id)
            intent.putExtra("order_list_type", order_list_type)
            // Request code 102 pairs with the result code 102 that AddressAdapter sets when an
            // address is chosen.
            activity.startActivityForResult(intent, 102)
        }
    }
}
