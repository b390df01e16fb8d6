/*
 * Shows one student school-roll record that arrives as the "datas" intent extra, and offers
 * delete, edit and verification actions for it. initData reads the record, fills the views through
 * initDatas and wires the click listeners. When member_state is neither "0" nor "2", initDatas
 * also calls sendRequestHttp, which loads a subscription package and shows either a fragment
 * (package_type 1) or a single activity card (package_type 2). A successful delete broadcasts
 * refresh events, sets preference flags and finishes the screen. The companion holds the live
 * instance and provides cutStudent, which makes a record the default one before it runs a
 * callback.
 */
package com.k12n.kactivity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.k12n.R
import com.k12n.activity.MySchoolRollActivity
import com.k12n.activity.SchoolRollWriteSecondActivity
import com.k12n.global.IOConstant
import com.k12n.impl.onCallback
import com.k12n.newbase.BaseTitleActivity
import com.k12n.presenter.callbck.DialogCallback
import com.k12n.presenter.net.bean.SchoolRollItemInfo
import com.k12n.presenter.net.bean.SchoolRollWriteDefaultInfo
import com.k12n.presenter.net.bean.SchoolRollWriteDeleteInfo
import com.k12n.presenter.net.bean.SchoolRollWriteInfoInfo
import com.k12n.presenter.net.bean.basebean.ResponseBean
import com.k12n.presenter.net.bean.datainfobean.SubscribePackageListInfo
import com.k12n.presenter.netUtil.OkUtil
import com.k12n.smallb.SmallBActivity
import com.k12n.tinker.app.SampleApplicationLike
import com.k12n.util.DialogUtils
import com.k12n.util.Glideutils
import com.k12n.util.SharedPreferencesUtil
import com.k12n.util.TextColorUtils
import com.k12n.util.ToastUtil
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_student_edit.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StudentEditActivity : BaseTitleActivity() {
    /**
     * Set once in initData and then read by every click handler and by both requests, so those run
     * only after the record has been loaded.
     */
    private var schoolRollItemInfo: SchoolRollItemInfo? = null
    /**
     * Recomputed on each edit click and passed to SchoolRollWriteSecondActivity; if no branch
     * matches, it keeps its previous value, starting from 0.
     */
    private var state = 0

    /**
     * Gives the class a subscriber method, which EventBus requires before the register call in
     * initData can succeed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThred(text: SchoolRollItemInfo?) {
    }

    override fun aGetLayoutView(): Int = R.layout.activity_student_edit

    override fun initData() {
        // Paired with the unregister in onDestroy; registering twice or leaving out the unregister
        // would make EventBus fail or keep this activity alive.
        EventBus.getDefault().register(this)
        // Exposes this instance through the companion; onDestroy clears it only while it still
        // points here.
        studentEditActivity = this
        tbv.setCenterText("学籍列表")
        schoolRollItemInfo = intent.getSerializableExtra("datas") as SchoolRollItemInfo
        // Returning here leaves the delete, edit and commit buttons without listeners.
        if (schoolRollItemInfo == null) return
        initDatas(schoolRollItemInfo)
        student_delete?.setOnClickListener {
            DialogUtils()
                    .show("确定要删除吗?", this@StudentEditActivity).setHeight(200).setContentGrivate().setExecute(object : DialogUtils.ExecuteImpl {
                        override fun onConfirm() {
                            // The id depends on preset. Preset "1" sends m_id, and
                            // deleteSchoolRoll then uses the key "m_id". Preset "0" sends zm_id
                            // under the key "zm_id".
                            deleteSchoolRoll(if (schoolRollItemInfo?.preset == "1") schoolRollItemInfo?.m_id!! else schoolRollItemInfo?.zm_id!!, schoolRollItemInfo?.preset!!)
                        }

                        override fun onCancel() {
                        }
                    })

        }
        student_edit?.setOnClickListener {
            // member_state "1" gives state 1 and "2" gives state 2.
            when (schoolRollItemInfo?.member_state) {
                "1" -> {
                    state = 1
                }
                "2" -> {
                    state = 2
                }
                else -> if (!TextUtils.isEmpty(schoolRollItemInfo?.check_type) && schoolRollItemInfo?.member_state == "2") {
                    state = 3
                } else if (TextUtils.isEmpty(schoolRollItemInfo?.check_type) && schoolRollItemInfo?.member_state == "2") {
                    state = 4
                }
            }
            // Arguments in order: the bound-user string from preferences, the id chosen as for
            // delete, preset, state, a second code, a check flag, false and the id-card state. The
            // second code is 2 when check_type is set and member_state is "2", 1 when member_state
            // is "2" and check_type is empty, and 2 otherwise. For example, member_state "2" with
            // an empty check_type gives state 2, code 1 and flag "".
            SchoolRollWriteSecondActivity.getInstance(this@StudentEditActivity, SharedPreferencesUtil.getString(this@StudentEditActivity, "member_user_bind", ""),
                    if (schoolRollItemInfo?.preset == "1") schoolRollItemInfo?.m_id else schoolRollItemInfo?.zm_id, schoolRollItemInfo?.preset,
                    state, if (!TextUtils.isEmpty(schoolRollItemInfo?.check_type) && schoolRollItemInfo?.member_state == "2") 2 else if (schoolRollItemInfo?.member_state == "2") 1 else 2,
                    if (TextUtils.isEmpty(schoolRollItemInfo?.check_type)) "" else "1", false, schoolRollItemInfo?.member_idcard_state)
        }
        btn_commit?.setOnClickListener {
            // check_type "1" opens the self-verification upload with a MemberBean built from the
            // record; member_class takes member_class_id. Any other value opens the read-only
            // verification details.
            if (schoolRollItemInfo?.check_type == "1") {
                val schoolRollWriteInfoInfo = SchoolRollWriteInfoInfo()
                val member = SchoolRollWriteInfoInfo.MemberBean()
                member.member_truename = schoolRollItemInfo?.member_truename
                member.member_class = schoolRollItemInfo?.member_class_id
                member.zm_id = schoolRollItemInfo?.zm_id
                member.member_id_card = schoolRollItemInfo?.member_id_card
                member.error_type = schoolRollItemInfo?.error_type
                member.m_id = schoolRollItemInfo?.m_id
                member.preset = schoolRollItemInfo?.preset
                schoolRollWriteInfoInfo.member = member
                IdCardUpActivity.start(this@StudentEditActivity, schoolRollWriteInfoInfo)
            } else {
                IdCardLookActivity.start(this@StudentEditActivity, schoolRollItemInfo!!)
            }
        }
    }

    private fun initDatas(schoolRollItemInfo: SchoolRollItemInfo?) {
        //头像
        Glideutils.loadImg(schoolRollItemInfo?.student_avatar, R.mipmap.touxiang, riv_photo);
        //学生姓名
        student_name?.text = schoolRollItemInfo?.member_truename
        // The run block picks the status icon. States "0" and "2" get pending or failed icons. Any
        // other state shows the ID text and starts the package request as a side effect, then
        // returns 0 in place of an icon.
        check_type?.setImageResource(run {
            when (schoolRollItemInfo?.member_state) {
                "0" -> R.mipmap.check_loding
                "2" -> R.mipmap.check_lose
                else -> {
                    student_id?.text = "ID:${schoolRollItemInfo?.zm_id}"
                    sendRequestHttp()
                    0
                }
            }
        })

        // The commit button depends on the id-card state. With state "0" it shows only when
        // check_type is "1", labelled for self-verification. With state "2" it shows for
        // check_type "1" or "2", labelled as a details view unless check_type is "1". Every other
        // state hides it.
        when (schoolRollItemInfo?.member_idcard_state) {
            "0" -> {
                btn_commit.visibility = if (!TextUtils.isEmpty(schoolRollItemInfo?.check_type) && schoolRollItemInfo?.check_type == "1") View.VISIBLE else View.GONE
                btn_commit.text = if (schoolRollItemInfo?.check_type != "1") "查看验证详情" else "自助验证"
            }
            "2" -> {
                btn_commit?.visibility = if (!TextUtils.isEmpty(schoolRollItemInfo?.check_type) && (schoolRollItemInfo?.check_type == "2" || schoolRollItemInfo?.check_type == "1")) View.VISIBLE else View.GONE
                btn_commit?.text = if (schoolRollItemInfo?.check_type != "1") "查看验证详情" else "自助验证"
            }
            else -> btn_commit.visibility = View.GONE
        }

        //验证失败的原因
        if (TextUtils.isEmpty(schoolRollItemInfo?.member_state_msg)) {
            actv_error.visibility = View.GONE
        } else {
            // Puts the failure reason after a coloured prefix; the view stays visible only in this
            // branch.
            actv_error.text = TextColorUtils.setTextSettingColor("审核失败:", "#757373", schoolRollItemInfo?.member_state_msg)
        }
        // The title stays hidden until sendRequestHttp succeeds with package_type 1 or 2.
        actv_title.visibility = View.GONE
        // "1" and "2" pick one of two gender icons. A null sex or any other value leaves the view
        // INVISIBLE, so it still takes up layout space.
        aciv_sex?.visibility = if (schoolRollItemInfo?.member_sex != null) when (schoolRollItemInfo.member_sex) {
            "1" -> {
                aciv_sex?.setImageResource(R.mipmap.nan)
                View.VISIBLE
            }
            "2" -> {
                aciv_sex?.setImageResource(R.mipmap.nv)
                View.VISIBLE
            }
            else -> View.INVISIBLE
        } else View.INVISIBLE
        if (!TextUtils.isEmpty(schoolRollItemInfo?.member_school_name)) {
            // Names longer than 10 characters break once after the tenth; a 14-character name
            // shows 10 characters, a newline and the last 4.
            if (schoolRollItemInfo?.member_school_name!!.length > 10) {
                val letters: CharSequence = schoolRollItemInfo.member_school_name!!.subSequence(10, schoolRollItemInfo.member_school_name!!.length)
                student_name_text?.text = "${schoolRollItemInfo.member_school_name!!.substring(0, 10)}\n$letters"
            } else {
                student_name_text?.text = schoolRollItemInfo.member_school_name
            }
        }
        student_grade?.text = "${schoolRollItemInfo?.member_grade_name}${schoolRollItemInfo?.member_class_name}"
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // The identity check stops a newer instance that has already replaced the static reference
        // from being cleared.
        if (studentEditActivity === this) studentEditActivity = null
    }

    /**
     * Sends the record's zm_id and turns the response into the section below the record, which is
     * visible only on success.
     */
    override fun sendRequestHttp() {
        val params = HttpParams()
        params.put("zm_id", schoolRollItemInfo?.zm_id)
        OkUtil.postRequest(IOConstant.ET_PACKAGE_ACTIVITY, this, params, object : DialogCallback<ResponseBean<SubscribePackageListInfo>>(null) {
                    public override fun onSuccess(response: Response<ResponseBean<SubscribePackageListInfo>>) {
                        val subscribePackageListInfo = response.body().data as SubscribePackageListInfo
                        fl_.visibility = View.VISIBLE
                        actv_title.visibility = View.VISIBLE
                        // Type 1 hides the activity card and puts StudentSolicitFragment in fl_.
                        // Type 2 fills the card. Any other type hides the section.
                        if (subscribePackageListInfo.package_type == 1) {
                            cv_b_.visibility = View.GONE
                            actv_title.text = "学生征订"
                            val fragment: Fragment = StudentSolicitFragment()
                            val bundle = Bundle()
                            bundle.putString("zm_id", schoolRollItemInfo?.zm_id)
                            // The fragment receives both the zm_id and the whole response data as
                            // arguments.
                            bundle.putSerializable("datas", response.body().data)
                            fragment.arguments = bundle
                            supportFragmentManager.beginTransaction().add(R.id.fl_, fragment).commit()

                        } else if (subscribePackageListInfo.package_type == 2) {

                            val packageData = subscribePackageListInfo.getPackage_data()
                            actv_title.text = "校园阅读"
                            // With no package entries the title is already set, but the card keeps
                            // whatever visibility it had.
                            if (packageData.isNullOrEmpty())
                                return
                            cv_b_.visibility = View.VISIBLE
                            // Only the first package entry is shown.
                            val bean = packageData[0]
                            item_title_name_b.text = bean.activity_name
                            item_time_b.text = "活动时间:${bean.start_time}~${bean.end_time}"
                            item_time_race_b.text = "发货时间:${bean.deliver_time}"
                            actv_stop_b.text = "所属门店:${bean.store_name}"
                            Glideutils.loadDrawable(bean.activity_image, item_card)

                            cv_b_.setOnClickListener {
                                // Tapping the card first makes this record the default one through
                                // cutStudent, then opens SmallBActivity.
                                cutStudent(this@StudentEditActivity, schoolRollItemInfo?.zm_id!!, object : onCallback {
                                    override fun onCallBack() {
                                        startActivity(Intent(this@StudentEditActivity, SmallBActivity::class.java))
                                    }
                                })
                            }

                        } else {
                            fl_.visibility = View.GONE
                            actv_title.visibility = View.GONE
                        }
                    }

                    // On failure the base handling runs first, then the section and its title are
                    // hidden.
                    override fun onError(response: Response<ResponseBean<SubscribePackageListInfo>>?) {
                        super.onError(response)
                        fl_.visibility = View.GONE
                        actv_title.visibility = View.GONE
                    }

                })

    }

    override fun onResume() {
        super.onResume()
    }

    private fun deleteSchoolRoll(zm_id: String, preset: String) {
        val params = HttpParams()
        // Preset "0" uses the key "zm_id"; any other preset uses "m_id". The passed id sits under
        // that key.
        params.put(if (preset == "0") "zm_id" else "m_id", zm_id)
        params.put("preset", preset)
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_index&op=member_student_del", this, params, object : DialogCallback<ResponseBean<SchoolRollWriteDeleteInfo>>(this@StudentEditActivity, false, false) {
            public override fun onSuccess(response: Response<ResponseBean<SchoolRollWriteDeleteInfo>>) {
                val schoolRollWriteDeleteInfo = response.body().data as SchoolRollWriteDeleteInfo
                // Shows the server message, or a default success text when msg is null.
                ToastUtil.makeText(
                        if (schoolRollWriteDeleteInfo.msg == null) "删除成功" else schoolRollWriteDeleteInfo.msg!!)
                //更新学籍列表(学生征订)
                EventBus.getDefault().post("upStudent")
                //更新学籍列表(小B)
                EventBus.getDefault().post("smallB")
                //默认学籍或学籍列表发生了改变
                SharedPreferencesUtil.putString(this@StudentEditActivity, "default_change", "1")
                // These flags and the "isHome" flag below tell other screens that the roll list
                // changed; they are set only on success.
                SharedPreferencesUtil.putString(this@StudentEditActivity, "schoolroll_change", "1")
                //标记来自删除学籍跳转到Home
                SharedPreferencesUtil.putBoolean(SampleApplicationLike.instance, "isHome", true)
                // The screen closes only after a successful delete; on failure it stays open.
                finish()
            }
        })
    }

    companion object {
        /**
         * Points to the current screen while it lives; initData sets it and onDestroy clears it.
         */
        var studentEditActivity: StudentEditActivity? = null

        /**
         * The record travels as a Serializable extra under "datas", the key initData reads back.
         */
        fun start(activity: Activity, datas: SchoolRollItemInfo) {
            val intent = Intent(activity, StudentEditActivity::class.java)
            intent.putExtra("datas", datas)
            activity.startActivity(intent)
        }

        /**
         * If zm_id already matches the stored default, the callback runs at once. Otherwise a
         * confirmation dialog opens; confirming sets the record as the default and runs the
         * callback only after the server succeeds, and cancelling does nothing.
         */
        fun cutStudent(activity: Activity, zm_id: String, onCallbacks: onCallback) {
            if (!TextUtils.equals(zm_id, SharedPreferencesUtil.getZmid())) {
                DialogUtils().show("点击确认并且当前学籍将切换为默认学籍", activity).setTitleText("请问您是否将为当前学籍进行购买?").setTitleVisibility(View.VISIBLE).setContentTextSize(15f).setHeight(200).setContentGrivate().setExecute(object : DialogUtils.ExecuteImpl {
                    override fun onConfirm() {
                        setDefaultSchoolRoll(zm_id, onCallbacks)
                    }

                    override fun onCancel() {
                    }
                })
            } else {
                onCallbacks.onCallBack()
            }
        }

        /**
         * On success it posts the roll-list refresh event and "solicit" before it runs the
         * callback, so listeners are notified of the new default first.
         */
        private fun setDefaultSchoolRoll(zm_id: String, onCallbacks: onCallback?) {
            val params = HttpParams()
            params.put("zm_id", zm_id)
            OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_index&op=member_student_default", this, params, object : DialogCallback<ResponseBean<SchoolRollWriteDefaultInfo>>(null) {
                public override fun onSuccess(response: Response<ResponseBean<SchoolRollWriteDefaultInfo>>) {
                    EventBus.getDefault().post(MySchoolRollActivity.UPSTUDENT)
                    EventBus.getDefault().post("solicit")
                    onCallbacks?.onCallBack()
                }

            })
        }
    }
}
