/*
 * Guards its children behind a login check. When no token is stored, a touch-down is swallowed and
 * a login prompt appears instead. With a token, touches pass through unchanged.
 */
package com.k12n.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.k12n.activity.LoginActivity
import com.k12n.fragment.NewHomeStudyFragment
import com.k12n.util.DialogUtils
import com.k12n.util.SharedPreferencesUtil

class Cl(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet) {


    /**
     * Only ACTION_DOWN is checked. Returning true there keeps the gesture from reaching the
     * children. The !! throws on a null event.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev!!.action == MotionEvent.ACTION_DOWN) {
            if (SharedPreferencesUtil.getToken().isEmpty()) {
                login()
                return true;
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun login() {
        // The dialog and the login screen use the activity of the fragment from
        // newHomeStudyFragment, not this view's own context.
        DialogUtils().show("请登录后获取内容", NewHomeStudyFragment.newHomeStudyFragment?.activity)
                .setRightText("登录")
                .setHeight(200)
                .setContentGrivate()
                .setExecute(object : DialogUtils.ExecuteImpl {
                    // Confirming opens LoginActivity. onCancel is left empty.
                    override fun onConfirm() {
                        LoginActivity.startActivitys(NewHomeStudyFragment.newHomeStudyFragment?.activity)
                    }

                    override fun onCancel() {

                    }
                })

    }

}
