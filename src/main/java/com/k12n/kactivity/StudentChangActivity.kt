/*
 * Asks a student to confirm a move to another class and submits it. start saves the calling screen
 * in the static activity and passes the member record, school, a "grade/class" string, class id
 * and ID number as extras. initData shows the old enrollment from the record beside the new one
 * from the extras, and the commit button runs sendRequestHttp, which posts to UPDATE_MEMBER. The
 * response's turn_type picks the next step. "2" opens StudentIdCardActivity, while "1" closes the
 * caller, posts UPSTUDENT and closes this screen. Both static references are cleared in onDestroy
 * only while this instance is the stored one.
 */
package com.k12n.kactivity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.k12n.R
import com.k12n.activity.MySchoolRollActivity
import com.k12n.global.IOConstant
import com.k12n.newbase.BaseTitleActivity
import com.k12n.presenter.callbck.DialogCallback
import com.k12n.presenter.net.bean.AllBean
import com.k12n.presenter.net.bean.SchoolRollNameGetSecondInfo
import com.k12n.presenter.net.bean.basebean.ResponseBean
import com.k12n.presenter.netUtil.OkUtil
import com.k12n.util.TextColorUtils
import com.k12n.util.ToastUtil
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_chang.*
import org.greenrobot.eventbus.EventBus

/**
 * @Describe: 更改就读班级
 */
class StudentChangActivity : BaseTitleActivity() {


    companion object {
        /**
         * Holds the screen that called start, so the success handler can finish it when turn_type
         * is "1".
         */
        var activity: Activity? = null
        const val EVENT = "event_chang"
        var studentChangActivity: StudentChangActivity? = null
        /**
         * The empty defaults let callers omit extras, but initData still reads every key, so an
         * empty grade simply leaves the new grade and class unset.
         */
        fun start(
            activity: Activity,
            datas: SchoolRollNameGetSecondInfo.DataBean.MemberBean,
            school: String = "",
            grade: String = "",
            class_id: String = "",
            member_id_card: String = ""
        ) {
            this.activity = activity
            val intent = Intent(activity, StudentChangActivity::class.java)
            intent.putExtra("datas", datas)
            intent.putExtra("school", school)
            intent.putExtra("grade", grade)
            intent.putExtra("class_id", class_id)
            intent.putExtra("member_id_card", member_id_card)
            activity.startActivity(intent)
        }
    }

    /**
     * Assigned in initData, and sendRequestHttp reads zm_id from it, which works because the
     * commit button is wired only after assignment.
     */
    lateinit var memberBean: SchoolRollNameGetSecondInfo.DataBean.MemberBean

    /**
     * Fills the old-enrollment rows, pairing each label with the matching field of the record.
     */
    private fun setDatas(datas: SchoolRollNameGetSecondInfo.DataBean.MemberBean) {
        actv_student_name_raw.text = "${datas.member_truename}同学,你原就读于"
        actv_school_raw.setText(TextColorUtils.setTextRightColor("学校: ",datas.member_school_name))
        actv_school_grade_raw.setText(TextColorUtils.setTextRightColor("年级: ",datas.member_grade_name))
        actv_school_class_raw.setText(TextColorUtils.setTextRightColor("班级: ",datas.member_class_name))

    }

    override fun aGetLayoutView(): Int = R.layout.activity_chang

    override fun initData() {
        studentChangActivity = this
        tbv.setCenterText(getString(R.string.student_title))
        memberBean =
            intent.getSerializableExtra("datas") as SchoolRollNameGetSecondInfo.DataBean.MemberBean
        setDatas(memberBean)
        actv_school_cash.setText(TextColorUtils.setTextRightColor("学校: ",intent.getStringExtra("school")))
        // For example "Grade 3/Class 2" splits into two parts that go to the grade and class rows.
        // Without a slash the size is 1 and both rows stay unchanged, and any parts beyond the
        // second are ignored.
        val split = intent.getStringExtra("grade").split("/")
        if (split.size > 1) {
            actv_school_grade.setText(TextColorUtils.setTextRightColor("年级: ",split[0]))
            actv_school_class.setText(TextColorUtils.setTextRightColor("班级: ",split[1]))
        }

        // Cancel closes the screen without sending anything.
        aciv_student_chang_cancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        aciv_student_chang_commit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                sendRequestHttp()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check keeps a newer instance's references when an older one is destroyed
        // later.
        if (studentChangActivity === this) {
            studentChangActivity = null
            activity = null
        }
    }

    override fun sendRequestHttp() {
        val params = HttpParams()
        params.put("zm_id", memberBean.zm_id)
        // class_id and member_id_card come from the start extras, while zm_id comes from the
        // record.
        params.put("class_id", intent.getStringExtra("class_id"))
        params.put("member_id_card", intent.getStringExtra("member_id_card"))
        OkUtil.postRequest(
            IOConstant.UPDATE_MEMBER, this, params,
            object : DialogCallback<ResponseBean<AllBean>>(this, true) {
                override fun onSuccess(response: Response<ResponseBean<AllBean>>) {
                    // The server message is shown for every success, and for a turn_type other
                    // than "1" or "2" this screen simply stays open.
                    ToastUtil.makeText(response.body().data.msg)
                    when (response.body().data.turn_type) {
                        "2" -> {
                            // Only this screen closes here, so the caller stays on the stack under
                            // the ID card screen.
                            StudentIdCardActivity.start(
                                this@StudentChangActivity,
                                StudentIdCardActivity.ID_CARD
                            )
                            finish()
                        }
                        "1" -> {
                            // The safe call skips finishing the caller when the static reference
                            // has already been cleared.
                            activity?.finish()
                            EventBus.getDefault()
                                .post(MySchoolRollActivity.UPSTUDENT)
                            finish()
                        }
                    }
                }
            })
    }
}
