/*
 * Shows the "my" tab: it loads the member summary from the server and fills the avatar, name,
 * order counters and message badge, and it routes taps to the order, address, settings, service
 * and call screens. initData posts the stored token, and its success callback passes the result to
 * hanleData, which also keeps the service phone number for calls. Reloads come from
 * pull-to-refresh, an observer event and an EventBus string. initView registers this fragment with
 * ObServerManager and EventBus, and onDestroyView removes it from both. Phone calls go through
 * EasyPermissions with request code 100.
 */
package com.k12n.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.Gravity
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.RelativeGuide
import com.bumptech.glide.Glide
import com.k12n.R
import com.k12n.activity.LoginActivity
import com.k12n.activity.MainActivity
import com.k12n.activity.MyAddressActivity
import com.k12n.activity.MyConcernActivity
import com.k12n.activity.MyMessageActivity
import com.k12n.activity.MyMessageNotificationActivity
import com.k12n.activity.MyRecoursesActivity
import com.k12n.activity.MySchoolRollActivity
import com.k12n.activity.MyStoreOrderRefundsAndReturnsActivity
import com.k12n.activity.MySuggestionsActivity
import com.k12n.activity.SettingActivity
import com.k12n.customview.TextViewTest
import com.k12n.global.IOConstant
import com.k12n.mallorders.MallordersActivity
import com.k12n.observer.EventMessage
import com.k12n.observer.ObServerManager
import com.k12n.observer.Observers
import com.k12n.presenter.callbck.DialogCallback
import com.k12n.presenter.net.bean.MyInfo
import com.k12n.presenter.net.bean.basebean.ResponseBean
import com.k12n.presenter.netUtil.OkUtil
import com.k12n.tinker.app.SampleApplicationLike
import com.k12n.util.DialogUtils
import com.k12n.util.ServiceUtils
import com.k12n.util.SharedPreferencesUtil
import com.k12n.util.StatusBarUrils
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response

import kotlinx.android.synthetic.main.fragment_tab_my_v19.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * Used as the request code when the avatar opens MyMessageActivity, and compared with the result
 * code in onActivityResult.
 */
const val MYMESSAGE = 0x3E9
class NewMyTabFragment : BaseQuickFragment(), Observers, EasyPermissions.PermissionCallbacks {

    private var data: MyInfo? = null
    /**
     * Fallback number for the call dialog, replaced by service_phone when a response carries a
     * non-null one.
     */
    private var servicePhone:String="400-123-4567"
    /**
     * Fills the header from a server result and keeps it in data, which the customer-service
     * button reads later. The name falls back to mobile only when username is an empty string.
     * Each counter goes through setNumber.
     */
    private fun hanleData(data: MyInfo?) {
        if(data?.service_phone!=null){
            servicePhone=data?.service_phone!!
        }
        this.data = data
        Glide.with(activity!!)
            .load(data?.user_avatar)
            .into(riv_head)
        if (data?.username?.isEmpty()!!) {
            tv_name.text = data?.mobile
        } else {
            tv_name.text = data?.username
        }
        setNumber(tv1, data?.zorder_NewsNum!!.news.toInt())
        setNumber(tv2, data?.zorder_NewsNum!!.pay.toInt())
        setNumber(tv3, data?.zorder_NewsNum!!.send.toInt())
        setNumber(tv4, data?.zorder_NewsNum!!.finish.toInt())
        // The badge is hidden only for a non-null count that parses to 0; otherwise the raw string
        // is shown as the badge text.
        val it = data?.message_num
        if (it != null && it.toInt() == 0) {
            txt_badge.visibility = View.GONE
        } else {
            txt_badge.text = it
            txt_badge.visibility = View.VISIBLE
        }


    }

    /**
     * Permission list spread into EasyPermissions checks and requests.
     */
    var perms = arrayOf(
        android.Manifest.permission.CALL_PHONE
    )

    /**
     * A zero count hides the view. Counts of 100 and above show "+99", so 150 gives "+99" and 7
     * gives "7".
     */
    private fun setNumber(tv: TextViewTest, number: Int) {
        tv.visibility = if (number == 0) View.GONE else View.VISIBLE
        tv.text = if (number < 100) number.toString() else "+99"

    }
    //切换服务器域名后重新登录
    private fun showListDialog() {
        // Picking an entry stores it in IOConstant.DOMAIN and runs IOConstant.init after the
        // store. It then opens login, removes the saved token so the old session is not reused
        // against the new host, and flags the home tab for refresh.
        val items = arrayOf(
            "https://www.learning-portal.example/",
            "https://new.learning-portal.example/",
            "https://dev1.learning-portal.example/",
            "https://stage1.learning-portal.example/",
            "https://dev2.learning-portal.example/",
            "https://stage2.learning-portal.example/",
            "https://dev3.learning-portal.example/"
        )
        val listDialog = AlertDialog.Builder(activity!!)
        listDialog.setTitle("域名")
        listDialog.setItems(items) { dialog, which ->
            IOConstant.DOMAIN = items[which]
            IOConstant.init()
            LoginActivity.startLogin(activity, 0, 15)
            SharedPreferencesUtil.remove(SampleApplicationLike.instance, "token")
            MainActivity.setHomeRefresh(true)
            dialog.dismiss()
        }
        listDialog.show()
    }
    /**
     * Observer callback; only the "newmy" event type triggers a reload.
     */
    override fun UpDate(type: EventMessage?) {
        if (type?.type == "newmy") {
            initData()
        }
    }

    /**
     * When attached, sets a fully transparent status bar with the dark-icon flag before returning
     * the layout.
     */
    override fun getLayout(): Int {
        if (activity != null) StatusBarUrils.settingStatusBar(activity!!, "#00000000", true)
        return R.layout.fragment_tab_my_v19
    }

    /**
     * Posts the saved token to the member index endpoint under the current domain. DialogCallback
     * gets the refresh layout, and only success feeds hanleData.
     */
    override fun initData() {
        val params = HttpParams()
        params.put("token", SharedPreferencesUtil.getToken())
        OkUtil.postRequest(
            IOConstant.DOMAIN + "mobileapi2/index.php?act=member_index&op=index", this, params,
            object : DialogCallback<ResponseBean<MyInfo>>(activity, srl) {
                override fun onSuccess(response: Response<ResponseBean<MyInfo>>) {
                    hanleData(response.body().data)
                }
            })

    }

    override fun initView() {
        // Both registrations are undone in onDestroyView; without that the fragment would keep
        // receiving events after its views are gone.
        ObServerManager.getInstance().addObserver(this)
        EventBus.getDefault().register(this)   //注册订阅者
        // A member_user_bind value of "2" hides the school-roll entry but keeps its space
        // (INVISIBLE, not GONE); any other value, including the default "0", shows it.
        if (SharedPreferencesUtil.getString(activity, "member_user_bind", "0") == "2") {
            ll_schoolrollinfo.visibility = View.INVISIBLE
        } else {
            ll_schoolrollinfo.visibility = View.VISIBLE
        }


        // Only pull-to-refresh is used; each pull re-runs initData.
        srl.setEnableLoadmore(false)
        srl.setOnRefreshListener {
            initData()
        }
        riv_head.setOnClickListener {
            startActivityForResult(
                Intent(activity, MyMessageActivity::class.java),
                MYMESSAGE
            )
        }
//        迁移报名信息
        ll_schoolrollinfo.setOnClickListener {
            startActivity(Intent(activity, MySchoolRollActivity::class.java))
        }
        //全部订单
        subscribeorders.setOnClickListener {
            MallordersActivity.start(activity, "allorders", "我的订单")
        }
        //待付款
        mysubscribe_unpay.setOnClickListener {
            // Each status entry passes a status code string and a screen title to
            // MallordersActivity; "allorders" lists every order.
            MallordersActivity.start(activity, "10", "待付款")
        }
//        待发货
        ll_mysubscribe_undelivered.setOnClickListener {
            MallordersActivity.start(activity, "20", "待发货")
        }
        //待收货
        ll_mysubscribe_delivered.setOnClickListener {
            MallordersActivity.start(activity, "30", "待收货")
        }
        //已收货
        ll_mysubscribe_completed.setOnClickListener {
            MallordersActivity.start(activity, "40", "已收货")
        }
        //售后
        ll_mysubscribe_aftersale.setOnClickListener {
            startActivity(Intent(activity, MyStoreOrderRefundsAndReturnsActivity::class.java))
        }
        //商城订单
        goods_order.visibility = View.GONE
        goods_order.setOnClickListener {
            MallordersActivity.start(activity, "allorders", "商城订单")
        }


        //关注
        concern.setOnClickListener {
            startActivity(Intent(activity, MyConcernActivity::class.java))
        }
        //历史学习
        hostiry.setOnClickListener {
            startActivity(Intent(activity, MyRecoursesActivity::class.java))
        }
        //通知
        notification.setOnClickListener {
            startActivity(Intent(activity, MyMessageNotificationActivity::class.java))
        }
        //地址
        address.setOnClickListener {
            MyAddressActivity.start(activity, "")
        }
        //设置
        setting.setOnClickListener {
            val setting = Intent(activity, SettingActivity::class.java)
            // Started for result with code 200; onActivityResult only branches on the result code.
            startActivityForResult(setting, 200)
        }
        //电话
        stv_phone.setOnClickListener {
            locationTask()
        }
        //客服
        stv_service.setOnClickListener {
            // Null or empty staff and group ids from the last response are sent as empty strings.
            ServiceUtils.startService(
                activity!!, "", "", "个人中心",
                if (data?.qiyu_staffId.isNullOrEmpty())"" else data?.qiyu_staffId!!,
                if (data?.qiyu_groupId.isNullOrEmpty())"" else data?.qiyu_groupId!!
            )
        }
        //意见反馈
        stv_suggestions.setOnClickListener {
            startActivity(Intent(activity, MySuggestionsActivity::class.java))
        }

        //切换域名
        cut.visibility = View.GONE
        // The switch button is hidden above, so the domain dialog opens only if cut is made
        // visible.
        cut.setOnClickListener {
            showListDialog()
        }
    }
    /**
     * EasyPermissions calls this again after request 100 is granted, so the call dialog appears
     * without a second tap.
     */
    @AfterPermissionGranted(100)
    fun locationTask() {
        if (EasyPermissions.hasPermissions(context!!, *perms)) {

            // With CALL_PHONE granted, shows a dialog holding the service number; confirming dials
            // it directly with ACTION_CALL, and cancelling does nothing.
            DialogUtils().show(servicePhone, activity).setHeight(200).setRightText("呼叫")
                .setContentGrivate().setExecute(object : DialogUtils.ExecuteImpl {


                    @SuppressLint("MissingPermission")
                    override fun onConfirm() {
                        activity!!.startActivity(
                            Intent(
                                Intent.ACTION_CALL,
                                Uri.parse("tel:$servicePhone")
                            )

                        )

                    }

                    override fun onCancel() {

                    }

                })
        } else { // Ask for one permission
            // Uses the same code 100, so the result reaches onPermissionsDenied or the annotated
            // locationTask.
            EasyPermissions.requestPermissions(
                this,
                "程序需要开启拨打电话权限,不然无法使用部分功能",
                100,
                *perms
            )
        }
    }

    //接收activity 的传过来的信息
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Branches on resultCode, not requestCode: a result of MYMESSAGE from any launched screen
        // updates the avatar and name from the "path" and "name" extras.
        when (resultCode) {
            MYMESSAGE -> {
                val name = data?.getStringExtra("name")
                val img = data?.getStringExtra("path")
                Glide.with(activity!!)
                    .load(img?.toString())
                    .into(riv_head)
                tv_name.text = name?.toString()

            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ObServerManager.getInstance().removeIndexObserver(this)
        EventBus.getDefault().unregister(this)   //取消注册
    }

    //接收订阅事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThred(event: String) {
        // Every String posted on the default bus is logged; only "newmytab" causes a reload.
        Log.d("test", event.toString())
        if (event == "newmytab") {
            initData()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == 100) {
            // Only when the user has blocked the prompt permanently, sends them to the app's
            // system settings, because a new request would not show a prompt. The dialog is built
            // on MainActivity.instance rather than this fragment.
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                AppSettingsDialog.Builder(MainActivity.instance)
                    .setNegativeButton("取消")
                    .setPositiveButton("确定")
                    .setTitle("设置权限")
                    .setRationale("您需要在设置中打开拨打电话权限!")
                    .build().show()
            }
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Forwards the result so EasyPermissions can invoke the granted/denied callbacks and the
        // @AfterPermissionGranted method.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }
    override fun onResume() {
        super.onResume()
        // Shows the guide highlighting the orders entry while the stored guide flag is false. The
        // "isGuides" preference is then set to true. alwaysShow leaves that decision to this
        // preference check instead of the guide library.
        if (!SharedPreferencesUtil.getIsGuide()) {
            NewbieGuide.with(activity)
                .setLabel("home")
                .alwaysShow(true)//总是显示，开发者自己根据逻辑判断是否显示
                .addGuidePage(
                    GuidePage.newInstance()
                        .addHighLight(
                            subscribeorders,
                            RelativeGuide(R.layout.guide_layout_top, Gravity.TOP)
                        )
                        .setEverywhereCancelable(false)
                        .setLayoutRes(R.layout.guide_layout, R.id.aciv_guide_bottom)
                )
                .show()
            SharedPreferencesUtil.putBoolean(SampleApplicationLike.instance, "isGuides", true)
        }
    }
}
