/*
 * Decides which screen follows launch. Until the user accepts the privacy dialog, stored as
 * isPrivacy, nothing loads, and declining closes the app. After acceptance, the first entry
 * fetches the guide images into the companion lists, and the request's onFinish calls enterHome.
 * enterHome routes to GuideActivity, AdvertisementActivity or UserAgreementActivity. Later
 * launches wait staTime milliseconds and then open AdvertisementActivity.
 */
package com.k12n.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.k12n.R
import com.k12n.global.IOConstant
import com.k12n.kactivity.UserAgreementActivity
import com.k12n.presenter.callbck.DialogCallback
import com.k12n.presenter.net.bean.GuideBean
import com.k12n.presenter.net.bean.basebean.ResponseBean
import com.k12n.presenter.netUtil.OkUtil
import com.k12n.tinker.app.SampleApplicationLike
import com.k12n.util.DialogUtils
import com.k12n.util.Glideutils
import com.k12n.util.SharedPreferencesUtil
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import java.util.LinkedList

/**
 * 启动页，处理逻辑
 */
class SplashActivity : BaseActivity() {
    
    /**
     * Delay in milliseconds before the advertisement screen opens on later launches. It is 7 by
     * default and set to 1500 when SampleApplicationLike.data is null.
     */
    private var staTime = 7
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the launch intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the splash closes at
        // once. Neither the dialog nor any request runs.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
        //进行页面的切换
        if (SharedPreferencesUtil.getBoolean(this, "isPrivacy", false)){
            requestGuideImg()
        }else{
            //弹出 隐私政策权限的Dialog
            val dialog = DialogUtils(R.style.Theme_CustomDialog1)
                .show("我们需要获取以下权限/信息:\n1、获取位置信息便于推荐附近门店;\n2、获取相机权限便于扫码购书;\n3、获取存储权限用于存储商品图片与更新应用;\n4、应用及第三方sdk获取设备等一系列信息，提供更好的客服服务;\n5、我们已采取安全措施保护您的信息安全；未经您同意,我们不会从第三方获取、共享或向其提供您的信息；您可以删除您的个人信息，我们也提供了账户注销的渠道。\n您可选择同意授权或拒绝授权,感谢您的理解和配合!",
                    this).setHeight(800).setTitleTopVisibility(View.VISIBLE).setTitleTopText("欢迎使用示例应用").
                setTitleTopTextSize(17f).setTitleVisibility(View.VISIBLE).setTitleText("为遵守并响应相关监督要求，同时更好的保护您的权益。").setTitleTextSize(15f)
            // Confirming stores isPrivacy so the dialog is not shown on later launches, then
            // continues to the guide request. Cancelling finishes the splash without opening any
            // other screen.
            dialog.setExecute(object : DialogUtils.ExecuteImpl{
                override fun onConfirm() {
                    SharedPreferencesUtil.putBoolean(this@SplashActivity,"isPrivacy",true)
                    requestGuideImg()
                }

                override fun onCancel() {
                    finish()
                }
            })
        }
        val intent = intent
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
        }


    }
    
    /**
     * 请求启动页图片
     *
     * */
    private fun requestGuideImg() {
        // is_first_enter defaults to true, so only a first entry fetches the guide images.
        // Otherwise the code goes straight to routing.
        if (SharedPreferencesUtil.getBoolean(SampleApplicationLike.instance, "is_first_enter", true)) {
            //第一次加载启动页
            OkUtil.postRequest(IOConstant.GUIDE_IMG, this, HttpParams(),
                    object : DialogCallback<ResponseBean<List<GuideBean>>>(this) {
                        override fun onSuccess(response: Response<ResponseBean<List<GuideBean>>>) {
                            //第一次进入获取图片组
                            if (response.body().data != null && (response.body().data as Collection<*>).isNotEmpty()) {
                                // Both lists are cleared before filling, so a repeated request
                                // does not duplicate entries in these shared companion lists.
                                data.clear()
                                imgList.clear()
                                data.addAll(response.body().data as Collection<GuideBean>)
                                (response.body().data as Collection<*>).forEach {
                                    // One AppCompatImageView is created per guide entry, loaded
                                    // with its launch_img, and kept in imgList. enterHome later
                                    // checks imgList for emptiness.
                                    val imageView = AppCompatImageView(this@SplashActivity)
                                    it as GuideBean
                                    Glideutils.loadAppImgDrawable(it.launch_img, imageView)
                                    imgList.add(imageView)
                                }

                            }
                        }

                        // Routing is placed in onFinish rather than onSuccess, so enterHome runs
                        // after a failed request as well as a successful one.
                        override fun onFinish() {
                            super.onFinish()
                            enterHome()
                        }

                    })


        } else {
            enterHome()
        }
    }
    
    
    /**
     * Left empty, so the back key cannot leave the splash screen.
     */
    override fun onBackPressed() {
        //屏蔽返回键
    }
    
    /**
     * The splash finishes right after starting the target, so it is not left in the back stack.
     */
    private fun start(activity: Class<out Activity>) {
        startActivity(Intent(applicationContext, activity))
        finish()
    }
    
    /**
     * 进入首页(是否第一次使用app)
     */
    protected fun enterHome() {
        // On first entry the route is chosen as follows. If ishttp is false, UserAgreementActivity
        // opens. If ishttp is true and imgList is empty, AdvertisementActivity opens. If ishttp is
        // true and images loaded, GuideActivity opens.
        if (SharedPreferencesUtil.getBoolean(applicationContext, "is_first_enter", true)) {
            if (SharedPreferencesUtil.getBoolean(SampleApplicationLike.instance, "ishttp", false)) {
                if (imgList.isEmpty()) {
                    start(AdvertisementActivity::class.java)
                } else
                    start(GuideActivity::class.java)
            } else start(UserAgreementActivity::class.java)
            
        } else {
            // For example, with SampleApplicationLike.data non-null the delay stays at 7 ms. With
            // it null, the delay is 1500 ms.
            if (SampleApplicationLike.data == null) staTime = 1500
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    start(AdvertisementActivity::class.java)
                }
            }, staTime.toLong())
        }
    }
    
    
    /**
     * Held in the companion object, so the fetched guide data and image views outlive this
     * activity instance after it finishes.
     */
    companion object {
        var data = LinkedList<GuideBean>()
        
        
        var imgList = LinkedList<AppCompatImageView>()
    }
}
