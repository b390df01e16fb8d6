/*
 * Shows a result screen for a student ID card submission and, when the user leaves, closes the
 * earlier screens of that flow through their static references. It then posts
 * MySchoolRollActivity.UPSTUDENT on the default EventBus. The toolbar back button and the finish
 * button both run activityFinish before this activity goes. The image and texts are set only when
 * the "type" extra equals ID_CARD; otherwise the layout keeps its own content.
 */
package com.k12n.kactivity

import android.app.Activity
import android.content.Intent
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.k12n.R
import com.k12n.activity.MySchoolRollActivity
import com.k12n.activity.NewAddStudentStatusActivity
import com.k12n.activity.SchoolRollWriteSecondActivity
import com.k12n.customview.ToolBarView
import com.k12n.newbase.BaseTitleActivity
import org.greenrobot.eventbus.EventBus

class StudentIdCardActivity : BaseTitleActivity() {
    override fun aGetLayoutView(): Int {
        return R.layout.activity_student_type_id_card
    }

    override fun sendRequestHttp() {

    }

    /**
     * 完结上传学生导流页面
     */
    private fun activityFinish() {
        // Each activity here is reached through a static field, and the safe calls skip any field
        // that is null, so a screen that was never opened is simply passed over.
        SchoolRollWriteSecondActivity.schoolRollWriteSecondActivity?.finish()
        NewAddStudentStatusActivity.newAddStudentStatusActivity?.finish()
        if (IdCardUpActivity.idCardActivity != null) {
            IdCardUpActivity.idCardActivity?.finish()
        }
        if (StudentEditActivity.studentEditActivity != null) {
            StudentEditActivity.studentEditActivity?.finish()
        }
        if (IdCardLookActivity.idCardLookActivity != null) {
            IdCardLookActivity.idCardLookActivity?.finish()
        }
        // The event is posted only after all the finish requests above have been made.
        EventBus.getDefault().post(MySchoolRollActivity.UPSTUDENT)
    }

    override fun onClickLeft() {
        // The flow's earlier screens are closed before the base class handles the back action for
        // this screen.
        activityFinish()
        super.onClickLeft()
    }

    /**
     * The defaults give the under-review image and messages, and initData calls this with no
     * arguments.
     */
    private fun setDatas(
        img: Int = R.mipmap.jinhangzhong,
        content_1: String = "学生信息正在审核中！",
        content_2: String = "学生信息正在审核中，请耐心等待。"
    ) {
        findViewById<AppCompatImageView>(R.id.aciv_logo).setImageResource(img)
        findViewById<AppCompatTextView>(R.id.actv_content_1).apply {
            text = content_1
        }
        findViewById<AppCompatTextView>(R.id.actv_content_2).apply {
            text = content_2
        }
        // Unlike the toolbar path, this button finishes the activity directly and does not go
        // through the base class handler.
        findViewById<AppCompatTextView>(R.id.actv_finish).setOnClickListener {
            activityFinish()
            finish()
        }
    }

    override fun initData() {
        findViewById<ToolBarView>(R.id.tbv).setCenterText(getString(R.string.student_title))
        // A missing extra reads as null, which does not equal ID_CARD, so no content is set.
        if (intent.getStringExtra("type") == ID_CARD) {
            setDatas()
        }
    }

    companion object {
        val ID_CARD: String = "id_card"
        /**
         * The type is stored under the "type" key, which initData compares with ID_CARD.
         */
        fun start(activity: Activity, type: String) {
            val intent = Intent(activity, StudentIdCardActivity::class.java)
            intent.putExtra("type", type)
            activity.startActivity(intent)
        }
    }
}
