/*
 * Shows a piece of text passed in by the caller on a screen with a toolbar. The companion helper
 * puts the text into the intent extra "content", and initData reads it back into actv_content. The
 * toolbar's left button and actv_read both close the screen.
 */
package com.k12n.activity

import android.app.Activity
import android.content.Intent
import androidx.appcompat.widget.AppCompatTextView
import com.k12n.R
import com.k12n.customview.ToolBarView

class ActivityDetailsActivity : BaseQuickActivity() {
    companion object {
        fun satrt(activity: Activity, content: String) {
            Intent(activity, ActivityDetailsActivity::class.java).apply {
                // The key "content" must match the one initData reads back with getStringExtra.
                putExtra("content", content)
                activity.startActivity(this)
            }
        }
    }

    override fun initData() {
        findViewById<AppCompatTextView>(R.id.actv_content).setText(intent.getStringExtra("content"))

        findViewById<AppCompatTextView>(R.id.actv_read).setOnClickListener {
            finish()
        }
    }

    override fun sendRequestHttp() {

    }

    override fun initView() {
        findViewById<ToolBarView>(R.id.tbv).setCenterText("活动说明")
        findViewById<ToolBarView>(R.id.tbv).setOnClick(object : ToolBarView.OnClick {
            override fun OnclickLeft() {
                finish()
            }

            override fun OnclickRight() {
            }

        })
    }

    override fun getLayout(): Int {
        return R.layout.activity_activity
    }
}
