/*
 * Shows a school-roll record whose ID card check failed, offering two ways forward. start passes a
 * SchoolRollItemInfo as the "datas" extra, and initData shows the check reason and both ID card
 * images. The first button starts a service with a text summary of the student and posts a check
 * request to CHECK_MEMBER_IDCARD. On success it closes the open StudentEditActivity and this
 * screen, then posts MySchoolRollActivity.UPSTUDENT on EventBus. The second button copies the
 * record into a SchoolRollWriteInfoInfo and opens IdCardUpActivity.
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
import com.k12n.presenter.net.bean.EditMyHeadInfo
import com.k12n.presenter.net.bean.SchoolRollItemInfo
import com.k12n.presenter.net.bean.SchoolRollWriteInfoInfo
import com.k12n.presenter.netUtil.OkUtil
import com.k12n.util.Glideutils
import com.k12n.util.ServiceUtils
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_id_card_look.*
import org.greenrobot.eventbus.EventBus

/**
 * @Describe:  身份证查看
 */
class IdCardLookActivity : BaseTitleActivity() {


    /**
     * idCardLookActivity holds the last instance set in initData until another instance overwrites
     * it or that instance is destroyed.
     */
    companion object {
        var idCardLookActivity: IdCardLookActivity?=null
        /**
         * initData reads the record back with getSerializableExtra under the same "datas" key and
         * casts it, so the key and type must match.
         */
        fun start(activity: Activity, datas: SchoolRollItemInfo) {
            val i = Intent(activity, IdCardLookActivity::class.java)
            i.putExtra("datas",datas)
            activity.startActivity(i)
        }
    }

    override fun initData() {
        idCardLookActivity=this
        tbv.setCenterText("学籍信息")
        val datas: SchoolRollItemInfo = intent.getSerializableExtra("datas") as SchoolRollItemInfo

        // A null check_reason shows the label with an empty reason instead of the text "null".
        actv_2.setText("审核失败原因："+(datas.check_reason ?: ""))
        Glideutils.loadImg(datas.id_card_front,aciv_id_card_z)
        Glideutils.loadImg(datas.id_card_back,aciv_id_card_f)

        aciv_1.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The last argument is a multi-line summary built from the record's school, grade,
                // class, name and ID number.
                ServiceUtils.startService(this@IdCardLookActivity,"身份证验证","","","","","身份证验证:\n" +
                        "学校:${datas.member_school_name}\n" +
                        "年级:${datas.member_grade_name}\n" +
                        "班级:${datas.member_class_name}\n" +
                        "姓名:${datas.member_truename}\n" +
                        "省份证:${datas.member_id_card}")
                // Both image fields go out as empty strings with check_type 1, and the identity
                // fields are copied from the record shown.
                val params = HttpParams()
                params.put("check_type","1")
                params.put("id_card_front","")
                params.put("id_card_back","")
                params.put("class_id",datas.member_class_id)
                params.put("zm_id",datas.zm_id)
                params.put("m_id",datas.m_id)
                params.put("preset",datas.preset)
                params.put("member_truename",datas.member_truename)
                params.put("error_type",datas.error_type)
                params.put("member_id_card",datas.member_id_card)
                // Only onSuccess is overridden, so a failed request gets DialogCallback's own
                // handling and this screen stays open.
                OkUtil.postRequest(IOConstant.CHECK_MEMBER_IDCARD,this@IdCardLookActivity,params,object : DialogCallback<EditMyHeadInfo>(null){
                    override fun onSuccess(response: Response<EditMyHeadInfo>?) {
                        // Closing the edit screen before this one keeps the user from landing back
                        // on it, and the event then reaches UPSTUDENT subscribers.
                        if (StudentEditActivity.studentEditActivity!=null){
                            StudentEditActivity.studentEditActivity?.finish()
                        }
                        finish()
                        EventBus.getDefault().post(MySchoolRollActivity.UPSTUDENT)
                    }
                })
            }
        })

        aciv_2.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // member_class_id maps onto member_class and the other fields copy by name;
                // anything not set keeps MemberBean's defaults.
                var datas2 = SchoolRollWriteInfoInfo()
                var datas3 = SchoolRollWriteInfoInfo.MemberBean()
                datas3.zm_id=datas.zm_id
                datas3.member_truename=datas.member_truename
                datas3.member_class=datas.member_class_id
                datas3.member_id_card=datas.member_id_card
                datas3.error_type=datas.error_type
                datas3.m_id=datas.m_id
                datas3.preset=datas.preset
                datas2.member=datas3
                IdCardUpActivity.start(this@IdCardLookActivity,datas2)
            }
        })
    }

    /**
     * Nothing is fetched on open; the only request goes out from the aciv_1 click.
     */
    override fun sendRequestHttp() {

    }

    override fun aGetLayoutView(): Int = R.layout.activity_id_card_look

    override fun onDestroy() {
        // The reference is cleared only if it still points here, so a newer instance stored by its
        // own initData is not wiped.
        if (idCardLookActivity == this) {
            idCardLookActivity = null
        }
        super.onDestroy()
    }
}
