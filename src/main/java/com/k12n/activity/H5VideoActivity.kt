/*
 * Hosts an X5 WebView and loads either a url extra or a default page built from the current time,
 * the saved token and the URL-encoded user extra. When an audioId is present, it calls the page's
 * homePlay JavaScript to start playback. A loading popup from PopupDialogUtils is shown in
 * initView and dismissed when the page finishes or after the delayed play call. The chrome client
 * swaps in the web page's full-screen view and forces landscape, then restores the normal view and
 * portrait on exit. A home button slides in on tap and slides back 5 seconds later. Back and a
 * second home tap move the task to the background.
 */
package com.k12n.activity

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.PixelFormat
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.k12n.R
import com.k12n.customview.X5VideoWebView
import com.k12n.impl.IDissmissPlay
import com.k12n.util.PopupDialogUtils
import com.k12n.util.SharedPreferencesUtil
import com.k12n.util.logd
import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import kotlinx.android.synthetic.main.activity_h5video.*
import org.json.JSONObject
import java.net.URLEncoder

class H5VideoActivity : BaseQuickActivity(), IDissmissPlay {

    /**
     * An empty string means no playback request; onPageFinished, onNewIntent and onKeyDown all
     * branch on whether it is empty.
     */
    private var audioId = ""
    /**
     * Cleared on the first qualifying onPageFinished, so the delayed homePlay call is scheduled at
     * most once even if more page loads finish.
     */
    private var isShowPlay = true
    private var onClickPlayHandle = OnClickPlayHandle()

    override fun getLayout(): Int {
        return R.layout.activity_h5video
    }

    override fun initData() {
        // Publishes this activity as the companion's IDissmissPlay, so other code can ask it to
        // step the web view back.
        iDissmissPlay = this
        val url = intent.getStringExtra("url")
        val userInfo = intent.getStringExtra("user")
        // A missing extra becomes an empty string, so the later empty checks need no null
        // handling.
        audioId = intent.getStringExtra("audioId") ?: ""
        Log.d("h5video", "initData:$audioId ")
        // A non-empty url extra from startStudy wins. Otherwise the default page is used, with a
        // null user encoded as an empty string.
        if (url != null && url.isNotEmpty()) {
            webView_video.loadUrl(url)
        } else {
            webView_video.loadUrl("https://app.learning.example/h5/?from=groupmessage&isappinstalled=0&time=${System.currentTimeMillis()}&token=${SharedPreferencesUtil.getToken()}&userInfo=${URLEncoder.encode(userInfo ?: "", "UTF-8")}#/")

        }
        window.setFormat(PixelFormat.TRANSLUCENT)
        webView_video.view.overScrollMode = View.OVER_SCROLL_ALWAYS
        webView_video.webChromeClient = object : WebChromeClient() {
            // The two views record what was swapped out and in, so onHideCustomView can reverse
            // the swap. callback is the X5 handle that must be told when full screen ends.
            var myNormalView: View? = null
            var myVideoView: View? = null
            var callback: IX5WebChromeClient.CustomViewCallback? = null
            override fun onConsoleMessage(p0: ConsoleMessage): Boolean {
                Log.d("webview", "onConsoleMessage: ${p0.message()}")
                return super.onConsoleMessage(p0)
            }

            @SuppressLint("SourceLockedOrientationActivity")
            override fun onHideCustomView() {
                // X5 is notified first and the handle is then cleared, so a repeated hide skips
                // the notification.
                callback?.onCustomViewHidden()
                callback = null
                // Puts the saved normal view back into the parent that holds the video view. If no
                // full-screen view was shown, only the orientation is reset.
                if (myVideoView != null) {
                    var parent = myVideoView!!.parent as ViewGroup
                    parent.removeView(myVideoView)
                    parent.addView(myNormalView)
                }
                if (this@H5VideoActivity.requestedOrientation !=
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                ) {
                    this@H5VideoActivity.requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }

            @SuppressLint("SourceLockedOrientationActivity")
            override fun onShowCustomView(
                    view: View,
                    customViewCallback: IX5WebChromeClient.CustomViewCallback
            ) {
                // Takes the view with this fixed id as the normal content and replaces it in its
                // parent with the full-screen view supplied by X5.
                var normalView = this@H5VideoActivity.findViewById<View>(
                        2131299331
                ) as FrameLayout
                var parent = normalView.parent as ViewGroup
                parent.removeView(normalView)
                parent.addView(view)
                myVideoView = view
                myNormalView = normalView
                callback = customViewCallback
                // Orientation is only requested when it differs from landscape, the same pattern
                // used for portrait on hide.
                if (this@H5VideoActivity.requestedOrientation !=
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                ) {
                    this@H5VideoActivity.requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            }
        }
        webView_video.webViewClient = object : WebViewClient() {

            override fun onPageFinished(p0: WebView?, p1: String?) {
                // With an audioId, the first finished page posts message 1 to onClickPlayHandle
                // after 1500 ms; that handler calls homePlay and then dismisses the popup. Every
                // other finish dismisses the popup at once.
                if (audioId.isNotEmpty() && isShowPlay) {
                    isShowPlay = false
                    onClickPlayHandle.sendEmptyMessageDelayed(1, 1500)

                } else {
                    PopupDialogUtils.getInstance(this@H5VideoActivity).dissmiss()
                }

            }
        }

    }

    /**
     * True while the home button sits shifted 125 px to the right.
     */
    private var isClose = true
    private var homeHandler = HomeHandler()
    /**
     * A zero-duration animator makes translationX jump straight to 125. post defers this to the
     * view's message queue.
     */
    fun initPosition() {
        aciv_home.post {
            var ofFloat = ObjectAnimator.ofFloat(
                    aciv_home,
                    "translationX",
                    0f,
                    125f
            )
            ofFloat.duration = 0
            ofFloat.start()
        }
    }

    override fun initView() {

        // The loading popup is shown before the page loads; onPageFinished or OnClickPlayHandle
        // dismisses it.
        PopupDialogUtils.getInstance(this).show(this)
        h5VideoActivity = this
        initPosition()
        // The first tap moves the button to 0 and schedules HomeHandler for 5000 ms later to push
        // it back. A tap while it is out moves the task to the background instead of finishing.
        aciv_home.setOnClickListener {
            if (isClose) {
                val objectAnimator = ObjectAnimator.ofFloat(
                        aciv_home,
                        "translationX",
                        125f,
                        0f
                )
                objectAnimator.duration = 0
                objectAnimator.start()
                isClose = false
                // The what value 10 is never read; HomeHandler reacts to any message.
                homeHandler.sendEmptyMessageDelayed(10, 5000)
            } else {
                moveTaskToBack(true)
            }
        }

    }

    fun getWeb(): X5VideoWebView {
        return webView_video
    }

    companion object {

        /**
         * Set in initView to the most recently created instance.
         */
        var h5VideoActivity: H5VideoActivity? = null

        /**
         * start opens the default page without audioId. startStudy passes a url that replaces the
         * default page. startUrl passes audioId and user, so the default page loads and then
         * plays.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, H5VideoActivity::class.java))
        }

        fun startStudy(activity: Activity, url: String) {
            val intent = Intent(activity, H5VideoActivity::class.java)
            intent.putExtra("url", url)
            activity.startActivity(intent)
        }

        fun startUrl(activity: Activity, audioId: String, user: String) {
            val intent = Intent(activity, H5VideoActivity::class.java)
            intent.putExtra("audioId", audioId)
            intent.putExtra("user", user)
            activity.startActivity(intent)
        }

        var iDissmissPlay: IDissmissPlay? = null


    }

    override fun sendRequestHttp() {

    }

    /**
     * Created as a field with the no-argument Handler constructor, so it binds to the looper of
     * the thread that builds the activity. After 5 s it re-hides the button and marks it closed.
     */
    inner class HomeHandler : Handler() {
        override fun handleMessage(msg: Message?) {
            initPosition()
            isClose = true
        }

    }

    /**
     * 开始播放的 Handler
     */
    inner class OnClickPlayHandle : Handler() {
        /**
         * JSONObject.quote turns audioId into an escaped JavaScript string literal, so quotes in
         * the id stay inside the argument. The returned value is ignored.
         */
        override fun handleMessage(msg: Message?) {
            webView_video.evaluateJavascript(
                    "javascript:homePlay(${JSONObject.quote(audioId)})",
                    object : ValueCallback<String> {
                        override fun onReceiveValue(value: String?) {
                        }
                    }
            )
            PopupDialogUtils.getInstance(this@H5VideoActivity).dissmiss()
        }

    }

    /**
     * When an existing instance gets a new intent, audioId is replaced. The already-loaded page
     * then plays it, or goHome is called when none is given.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        audioId = intent?.getStringExtra("audioId") ?: ""
        logd("$audioId")
        if (audioId.isNotEmpty()) {
            webView_video.evaluateJavascript(
                    "javascript:homePlay(${JSONObject.quote(audioId)})",
                    object : ValueCallback<String> {
                        override fun onReceiveValue(value: String?) {
                        }
                    }
            )
        } else {
            webView_video.evaluateJavascript("javascript:goHome()", object : ValueCallback<String> {
                override fun onReceiveValue(value: String?) {

                }
            })
        }
    }


    /**
     * Back steps through web history only when history exists and there is no audioId. Otherwise
     * the task moves to the background and the default key handling still runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val webView = webView_video
            if (webView != null && webView.canGoBack()) {
                if (audioId.isEmpty()) {
                    webView.goBack()
                    return true
                }
            }
            moveTaskToBack(true)
            return super.onKeyDown(keyCode, event)
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Implements IDissmissPlay by going one page back in the web view, and only when history
     * exists.
     */
    override fun dissmissPlsy() {
        if (webView_video.canGoBack()) {
            webView_video.goBack()
        }
    }

}
