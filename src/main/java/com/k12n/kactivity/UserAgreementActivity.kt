/*
 * Shows the user agreement page from the server in a web view, with two buttons to decline or
 * accept it. Declining only closes the screen. Accepting saves the boolean "ishttp" as true, then
 * opens the guide or the main screen depending on SplashActivity.data. Links tapped inside the
 * page never load in this view; two of them open in ServiceDescriptionH5Activity instead.
 */
package com.k12n.kactivity

import android.content.Intent
import androidx.appcompat.widget.AppCompatTextView
import com.k12n.R
import com.k12n.activity.BaseQuickActivity
import com.k12n.activity.GuideActivity
import com.k12n.activity.MainActivity
import com.k12n.activity.ServiceDescriptionH5Activity
import com.k12n.activity.SplashActivity
import com.k12n.customview.X5WebView
import com.k12n.global.IOConstant
import com.k12n.tinker.app.SampleApplicationLike
import com.k12n.util.SharedPreferencesUtil
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class UserAgreementActivity : BaseQuickActivity() {
    /**
     * Built from IOConstant.DOMAIN and loaded into the web view by initView.
     */
    private val url = IOConstant.DOMAIN + "mobileapi2/index.php?act=index&op=protocol"
    override fun getLayout(): Int {
        return R.layout.activity_user_agreement
    }

    override fun initView() {
        findViewById<X5WebView>(R.id.x5_web_agreement).loadUrl(url)
    }

    override fun initData() {
        findViewById<AppCompatTextView>(R.id.actv_no).setOnClickListener {
            finish()
        }
        findViewById<AppCompatTextView>(R.id.actv_yes).setOnClickListener {
            // The flag is written before the next screen starts, so it is already saved when the
            // other screen reads it.
            SharedPreferencesUtil.putBoolean(
                    SampleApplicationLike.instance,
                    "ishttp",
                    true
            )
            val data = SplashActivity.data
            // Non-empty SplashActivity.data goes to GuideActivity, and null or empty data goes to
            // MainActivity. Both branches call finish so that back does not return here.
            if (data != null && data.isNotEmpty()) {
                startActivity(Intent(this@UserAgreementActivity, GuideActivity::class.java))
                finish()
            } else {
                startActivity(Intent(this@UserAgreementActivity, MainActivity::class.java))
                finish()
            }
        }
        val webView: WebView = findViewById<X5WebView>(R.id.x5_web_agreement)
        // Because it returns true for every URL, the web view never follows a link itself. Only
        // URLs containing the document or privacy query open a screen, built on DOMAIN_H5 rather
        // than DOMAIN. Any other link does nothing.
        webView.setWebViewClient(object : WebViewClient() {
            //方法重写
            override fun shouldOverrideUrlLoading(
                    webView: WebView,
                    url: String
            ): Boolean {
                if (url.contains("index.php?act=index&op=document")) {
                    ServiceDescriptionH5Activity.getInstance(
                            this@UserAgreementActivity,
                            IOConstant.DOMAIN_H5 + "mobileapi2/index.php?act=index&op=document",
                            "用户协议"
                    )
                }
                if (url.contains("index.php?act=index&op=privacy")) {
                    ServiceDescriptionH5Activity.getInstance(
                            this@UserAgreementActivity,
                            IOConstant.DOMAIN_H5 + "mobileapi2/index.php?act=index&op=privacy",
                            "隐私政策"
                    )
                }
                return true
            }

        })
    }

}
