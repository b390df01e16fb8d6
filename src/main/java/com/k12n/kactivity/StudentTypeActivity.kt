/*
 * Shows the outcome of binding a student, either success or under review, with two image buttons.
 * One button leaves the flow by posting EventBus strings and finishing the related screens. The
 * other fetches the student's details and opens SchoolRollWriteSecondNameSecondActivity with them.
 * start saves the calling activity in a static field and passes type, has_package, mPreset and
 * zm_id as extras, which initData, the buttons and the request read later. studentTypeActivity
 * points to the live instance, and onDestroy clears both static fields under its own conditions.
 */
package com.k12n.kactivity

import android.app.Activity
import android.content.Intent
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.k12n.R
import com.k12n.activity.MainActivity
import com.k12n.activity.MySchoolRollActivity
import com.k12n.activity.SchoolRollWriteSecondNameSecondActivity
import com.k12n.customview.ToolBarView
import com.k12n.global.IOConstant
import com.k12n.newbase.BaseTitleActivity
import com.k12n.presenter.callbck.DialogCallback
import com.k12n.presenter.net.bean.SchoolRollWriteInfoInfo
import com.k12n.presenter.net.bean.basebean.ResponseBean
import com.k12n.presenter.netUtil.OkUtil
import com.k12n.util.ActivityManagerUtils
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import org.greenrobot.eventbus.EventBus

class StudentTypeActivity : BaseTitleActivity() {
    override fun aGetLayoutView(): Int {
        return R.layout.activity_student_type
    }

    companion object {
        /**
         * The activity that called start. Both exit paths finish it, and it is cleared when this
         * screen finishes for good.
         */
        var activity: Activity? = null
        /**
         * Set in initData. onDestroy clears it only if it still points to this instance, so a
         * newer instance's reference is kept.
         */
        var studentTypeActivity: StudentTypeActivity? = null
        fun start(
            activity: Activity, type: Boolean, has_package: Boolean = false,
            mPreset: String = "",
            zm_id: String = ""
        ) {
            // Saved before launching, so the exit paths can finish the caller later.
            StudentTypeActivity.activity = activity
            val intent = Intent(activity, StudentTypeActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("has_package", has_package)
            intent.putExtra("mPreset", mPreset)
            intent.putExtra("zm_id", zm_id)
            activity.startActivity(intent)
        }
    }

    /**
     * The defaults give the under-review screen. For success, initData replaces the image, both
     * texts and the left button image, and keeps the right button image.
     */
    private fun setDatas(
        img: Int = R.mipmap.jinhangzhong,
        content_1: String = "学生信息正在审核中！",
        content_2: String = "学生信息正在审核中，请耐心等待。\n您可以补充更多其它信息，方便进行教材购买。",
        img_1: Int = R.mipmap.student_list,
        img_2: Int = R.mipmap.student_all
    ) {
        findViewById<AppCompatImageView>(R.id.aciv_logo).setImageResource(img)
        findViewById<AppCompatTextView>(R.id.actv_content_1).apply {
            text = content_1
        }
        findViewById<AppCompatTextView>(R.id.actv_content_2).apply {
            text = content_2
        }
        findViewById<AppCompatImageView>(R.id.aciv_school_cancle).setImageResource(img_1)
        findViewById<AppCompatImageView>(R.id.aciv_school_commit).setImageResource(img_2)
        // The "solicit" event and the has_package event are posted before
        // MySchoolRollActivity.context, the caller and this screen are finished.
        findViewById<AppCompatImageView>(R.id.aciv_school_cancle).setOnClickListener {
            EventBus.getDefault().post("solicit")
            if (intent.getBooleanExtra("has_package", false)) {
                EventBus.getDefault().post("home_has_package_true")
            } else {
                EventBus.getDefault().post("home_has_package_false")
            }
            MySchoolRollActivity.context?.finish()
            activity?.finish()
            finish()
        }
        // Loads the student details. On success the details screen opens, and this screen stays
        // open.
        findViewById<AppCompatImageView>(R.id.aciv_school_commit).setOnClickListener {
            sendRequestHttp()
        }
    }

    /**
     * Passes the member, its zm_id, the original mPreset as "preset", a fixed type of
     * "new_add_student" and the edit menu data.
     */
    private fun startStudetnDetails(datas: SchoolRollWriteInfoInfo) {
        val intent = Intent(this, SchoolRollWriteSecondNameSecondActivity::class.java)
        intent.putExtra("finally_data", datas.member)
        intent.putExtra("zm_id",datas.member.zm_id)
        intent.putExtra("preset",getIntent().getStringExtra("mPreset"))
        intent.putExtra(
            "type",
            "new_add_student"
        )
        intent.putExtra("edit_student_menu", datas.edit_student_menu)
        startActivity(intent)
    }

    override fun initData() {
        studentTypeActivity = this
        findViewById<ToolBarView>(R.id.tbv).setCenterText(getString(R.string.student_title))
        // true gives the success content; false or a missing extra gives the under-review
        // defaults.
        if (intent.getBooleanExtra("type", false)) {
            setDatas(
                img = R.mipmap.chenggong,
                content_1 = "学生信息绑定成功",
                content_2 = "您可以立即购买学生教材\n或者完善更多补充信息",
                img_1 = R.mipmap.student_soli
            )
        } else {
            setDatas()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check stops a later instance's reference from being cleared by an older
        // instance.
        if (studentTypeActivity === this) studentTypeActivity = null
        // isFinishing is false when the activity is recreated, as on rotation, so the caller is
        // kept in that case.
        if (isFinishing) activity = null
    }

    override fun onClickLeft() {
        EventBus.getDefault().post("solicit")
        if (intent.getBooleanExtra("has_package", false)) {
            EventBus.getDefault().post("home_has_package_true")
        } else {
            EventBus.getDefault().post("home_has_package_false")
        }
        activity?.finish()
        // Unlike the left button, back does not finish MySchoolRollActivity.context. It also
        // clears ActivityManagerUtils when MainActivity.isSolicit is set.
        if (MainActivity.isSolicit)ActivityManagerUtils.clear()
        super.onClickLeft()
    }

    override fun sendRequestHttp() {
        val params = HttpParams()
        // When mPreset is "0", the zm_id extra is sent as zm_id. For any other value, including a
        // missing one, it is sent as m_id. For example, mPreset "1" with zm_id "42" sends m_id=42
        // and preset=1.
        if (intent.getStringExtra("mPreset") == "0"){
            params.put("zm_id", intent.getStringExtra("zm_id"))
        }else {
            params.put("m_id", intent.getStringExtra("zm_id"))
        }
        params.put("preset",getIntent().getStringExtra("mPreset"))
        // A fixed edition value is sent with every request.
        params.put("edition", "20180920")
        OkUtil.postRequest(
            IOConstant.DOMAIN + "mobileapi2/index.php?act=member_index&op=member_student_Info",
            this,
            params,
            object : DialogCallback<ResponseBean<SchoolRollWriteInfoInfo>>(this) {
                override fun onSuccess(response: Response<ResponseBean<SchoolRollWriteInfoInfo>>?) {
                    // If the body or its data is missing, this throws NullPointerException instead
                    // of opening the details screen.
                    startStudetnDetails(response?.body()?.data ?: throw NullPointerException())
                }

            }
        )
    }
}
