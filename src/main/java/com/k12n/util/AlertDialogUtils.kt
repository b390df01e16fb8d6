/*
 * Wraps one confirm dialog built from a single inflated layout, with chainable setters that fill
 * in the title, content and buttons and choose which controls are visible. The dialog cannot be
 * cancelled by back or outside taps, so it closes only through its close icon, cancel or confirm.
 * Cancel always dismisses and then calls onEditStudentCodeCancel. Confirm dismisses only while
 * isDissmiss is true and then calls onEditStudentCodeConfirm. The close icon dismisses with no
 * callback. Callers set options first, then call show().
 */
package com.k12n.util

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.k12n.R
import com.k12n.customview.IdCardEditView
import com.k12n.tinker.app.SampleApplicationLike

class AlertDialogUtils {
    var activity: Activity
    var mView: View? = null
    var alertDialog: AlertDialog? = null
    /**
     * Set to false to keep the dialog open on confirm; the confirm callback runs either way.
     */
    var isDissmiss = true

    constructor(activity: Activity) {
        this.activity = activity
        val inflate =
            LayoutInflater.from(SampleApplicationLike.instance).inflate(R.layout.dialog_studentcode_manager, null)
        mView = inflate
        var builder = AlertDialog.Builder(this.activity);
        builder.setView(mView)
        alertDialog = builder.create()
        alertDialog!!.setCancelable(false)
        inflate.findViewById<AppCompatImageView>(R.id.aciv_dismiss).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                alertDialog?.dismiss()
            }

        })
        inflate.findViewById<AppCompatTextView>(R.id.actv_cancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                alertDialog?.dismiss()
                onEditStudentCode?.onEditStudentCodeCancel()
            }
        })
        inflate.findViewById<AppCompatTextView>(R.id.actv_confirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isDissmiss) {
                    alertDialog?.dismiss()
                }
                onEditStudentCode?.onEditStudentCodeConfirm()
            }
        })
    }

    /**
     * Returns the same field that getStudetnIdCard reads as text.
     */
    fun getAced(): EditText {
        return mView!!.findViewById<IdCardEditView>(R.id.aced_student)
    }

    fun getConfirmgetText(): String {
        return (mView!!.findViewById<View>(R.id.actv_confirm) as AppCompatTextView).text.toString()
    }

    fun getStudetnIdCard(): String {
        return (mView!!.findViewById<View>(R.id.aced_student) as IdCardEditView).text.toString()
    }

    /**
     * Both labels are always set, so an omitted argument leaves that button with empty text.
     */
    fun setButtonText(cansel: String = "", confirm: String = "") {
        (mView!!.findViewById<View>(R.id.actv_cancel) as AppCompatTextView).text = cansel
        (mView!!.findViewById<View>(R.id.actv_confirm) as AppCompatTextView).text = confirm

    }

    /**
     * Takes a visibility constant such as View.GONE or View.VISIBLE and applies it as given.
     */
    fun setCancelIsGone(gone: Int): AlertDialogUtils {
        mView!!.findViewById<AppCompatTextView>(R.id.actv_cancel).visibility = gone
        return this
    }

    fun setContent(content: String): AlertDialogUtils {
        (mView!!.findViewById<View>(R.id.actv_content) as AppCompatTextView).text = content
        return this
    }

    fun setContentGravity(gravity: Int): AlertDialogUtils {
        (mView!!.findViewById<View>(R.id.actv_content) as AppCompatTextView).gravity = gravity
        return this
    }

    fun setDeleteIsGone(gone: Int): AlertDialogUtils {
        mView!!.findViewById<AppCompatImageView>(R.id.aciv_dismiss).visibility = gone
        return this
    }

    fun setStudetnIdCardIsGone(gone: Int = View.GONE): AlertDialogUtils {
        mView!!.findViewById<IdCardEditView>(R.id.aced_student).visibility = gone
        return this
    }

    /**
     * The color must be a form that Color.parseColor accepts, or it throws; the size is in scaled
     * pixels.
     */
    fun setTitle(
        title: String,
        color: String = "#000000",
        size: Float = 15f
    ): AlertDialogUtils {
        val actvTitle = mView!!.findViewById<AppCompatTextView?>(R.id.actv_title)
        actvTitle.text = title
        actvTitle.textSize = size
        actvTitle.setTextColor(Color.parseColor(color))
        return this
    }

    fun show() {
        alertDialog?.show()
        // Cleared after show so the ID field can take focus and raise the soft keyboard, which the
        // next line asks to be visible.
        alertDialog!!.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        alertDialog!!.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    /**
     * When null, the buttons only dismiss.
     */
    var onEditStudentCode: OnEditStudentCode? = null

    interface OnEditStudentCode {
        fun onEditStudentCodeConfirm()
        fun onEditStudentCodeCancel()
    }

}
