/*
 * Loads a web page into webView_video and drives a home button. The button rests shifted 100
 * pixels right. A first tap slides it back and schedules HomeHandler to shift it again after five
 * seconds, and a tap while it is back posts "home_" on EventBus. isClose is shared by the click
 * listener, HomeHandler and onDestroyView, and records which of the two positions the button
 * holds.
 */
package com.k12n.fragment

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Message

import com.k12n.R
import com.k12n.activity.H5VideoActivity
import com.k12n.customview.X5VideoWebView
import com.k12n.impl.IDissmissPlay
import com.k12n.util.SharedPreferencesUtil
import com.k12n.util.ToastUtil

import kotlinx.android.synthetic.main.activity_h5video.*

import org.greenrobot.eventbus.EventBus

/**
 * Shows the H5 page in a web view.
 */
class H5VideoFragment : BaseQuickFragment() {
    override fun getLayout() = R.layout.activity_h5video
    var web: X5VideoWebView? = null

    override fun initData() {
        initPosition()
        val user = arguments?.getString("user")
        web = webView_video
        // The query carries the current time, the stored token and the user argument,
        // percent-encoded by Uri.encode.
        webView_video.loadUrl("https://app.sample-school.example/h5/?from=groupmessage&isappinstalled=0&time=${System.currentTimeMillis()}&token=${SharedPreferencesUtil.getToken()}&userInfo=${Uri.encode(user)}#/")
    }

    fun initPosition() {
        // post defers the shift until the view has been laid out, and a zero duration makes the
        // move instant.
        aciv_home.post {
            ObjectAnimator.ofFloat(aciv_home, "translationX", 0f, 100f)
                .setDuration(0)
                .start()
        }
    }

    override fun initView() {

        aciv_home.setOnClickListener {
            if (isClose) {
                ObjectAnimator.ofFloat(aciv_home, "translationX", 100f, 0f)
                    .setDuration(0)
                    .start()
                isClose = false
                // handleMessage ignores the what value 10, so any message shifts the button away
                // again.
                homeHandler.sendEmptyMessageDelayed(10, 5000)
            } else {
                EventBus.getDefault().post("home_")
            }

        }
    }

    private var homeHandler = HomeHandler()

    inner class HomeHandler : Handler() {
        override fun handleMessage(msg: Message?) {
            initPosition()
            isClose = true
        }
    }

    override fun onDestroyView() {
        // Drops the pending delayed message so HomeHandler cannot touch aciv_home after the view
        // is gone.
        homeHandler.removeCallbacksAndMessages(null)
        isClose = true
        super.onDestroyView()
        ToastUtil.makeText("解绑 销毁")
    }


    private var audioId = ""
    private var isShowPlay = true
    private var isClose = true

    companion object {
        var h5VideoActivity: H5VideoActivity? = null
        var iDissmissPlay: IDissmissPlay? = null
        fun startUrl(activity: Activity, audioId: String, user: String) {
            val intent = Intent(activity, H5VideoActivity::class.java)
            intent.putExtra("audioId", audioId)
            intent.putExtra("user", user)
            activity.startActivity(intent)
        }
    }
}
