/*
 * Top-level helpers for an Android app's screens: clipboard copy, screen size and dp-to-pixel
 * conversion, EditText input filters, a foreground check and an ID-number format check. The
 * network helpers each send one POST through OkUtil.postRequest with a DialogCallback and act on
 * the parsed ResponseBean when it arrives. They then show a school-roll prompt, build the
 * recommendation list for a RecommendAdapter, or open a package detail screen. startModule maps a
 * string type code to a screen launch. The only shared mutable state is the top-level scroHeight
 * counter.
 */
package com.k12n.util

import android.app.Activity
import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.InputFilter
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.EditText

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.k12n.activity.LoginActivity
import com.k12n.activity.MainActivity
import com.k12n.activity.MySchoolRollActivity
import com.k12n.activity.PackageDetialActivity
import com.k12n.activity.SchoolRollWriteSecondActivity
import com.k12n.activity.STATE_MINE
import com.k12n.activity.ServiceDescriptionH5Activity
import com.k12n.adapter.RecommendAdapter
import com.k12n.customview.Cosin
import com.k12n.global.IOConstant
import com.k12n.home.NewHomeFragment
import com.k12n.home.StudiesActivity
import com.k12n.presenter.callbck.DialogCallback
import com.k12n.presenter.exception.MyException
import com.k12n.presenter.net.bean.RecommendBean
import com.k12n.presenter.net.bean.basebean.ResponseBean
import com.k12n.presenter.net.bean.datainfobean.StudentCodeBean
import com.k12n.presenter.netUtil.OkUtil
import com.k12n.smallb.SmallBActivity
import com.k12n.start.StartsActivity
import com.k12n.tinker.app.SampleApplicationLike
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.util.LinkedList
import java.util.regex.Pattern

/**
 * 复制文本
 */
fun copyText(text: String) {
    // An empty string returns early, so neither the clipboard nor the toast is touched.
    if (text.isEmpty()) return
    // The clipboard service comes from the application instance rather than a caller's context, so
    // this can be called without an Activity.
    val cm: ClipboardManager = SampleApplicationLike.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // 创建普通字符型ClipData 
    val mClipData: ClipData = ClipData.newPlainText(null, text)
    // 将ClipData内容放到系统剪贴板里。
    cm.setPrimaryClip(mClipData)
    // The toast shows only after setPrimaryClip has been called.
    ToastUtil.makeText("复制成功")
}
/**
 * 获取屏幕 高
 */
fun defaultDisplayHeight(activity: Activity): Int {
    // The system WindowManager's default display fills the metrics, so the value is in physical
    // pixels and is not converted to dp.
    val wm = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val metrics = DisplayMetrics()
    wm.defaultDisplay.getMetrics(metrics)
    return metrics.heightPixels
}
/**
 * 获取屏幕 宽
 */
fun defaultDisplayWidth(activity: Activity): Int {
    // Same lookup as defaultDisplayHeight but returns widthPixels; the two helpers are independent
    // and can be called in any order.
    val wm = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val metrics = DisplayMetrics()
    wm.defaultDisplay.getMetrics(metrics)
    return metrics.widthPixels
}

/**
 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
 */
fun dip2px(context: Context, dpValue: Float): Int {
    // density is the dp-to-pixel ratio of the device.
    val scale = context.resources.displayMetrics.density
    // Adding 0.5 before truncating rounds to the nearest pixel; with density 2.75 and 10 dp, 27.5
    // + 0.5 = 28.0 gives 28.
    return (dpValue * scale + 0.5f).toInt()
}

/**
 * 禁止 输入空格和换行符
 */
fun setEditTextInputSpace(editText: EditText) {
    // A filter returning "" drops the typed chunk and returning null keeps it unchanged.
    val spaceFilter = InputFilter label@{ source, _, _, _, _, _ ->
        if (source == " " || source.toString().contentEquals("\n")) {
            // Only a chunk that is exactly one space or exactly a newline is dropped; pasted text
            // that contains spaces among other characters passes through unchanged.
            return@label ""
        }
        null
    }
    val filter1 = InputFilter { _, _, _, _, _, _ ->
        null
    }
    // Assigning the array replaces every filter already on the view, including any set in layout
    // XML.
    editText.filters = arrayOf(spaceFilter, filter1)
}

/**
 * 设置车牌号输入限制
 */
fun setEditZ(ed: EditText) {
    // 字母转大写并排除易混字母，数字放行，其余字符丢弃
    val typeFilter = InputFilter { charSequence, _, _, _, _, _ ->
        if (charSequence == "") { //删除等特殊字符，直接返回
            // Empty input, as produced by deletions, is kept as is so that erasing still works.
            return@InputFilter null
        }
        //查看是否是汉字
        val chinese: Boolean = charSequence.toString().matches(Regex("[\u4E00-\u9FFFㄅ-ㄏ]"))
        // Pattern.matches needs the whole chunk to match, so only a single typed letter takes this
        // branch.
        if (Pattern.matches("[a-zA-Z]", charSequence)) {
            // The letter is uppercased first, so "o" becomes "O", matches the excluded set and is
            // dropped, while "a" is kept as "A".
            return@InputFilter if (charSequence.toString().toUpperCase().matches(Regex("(O|o|I|i|Z|z|V|v|Q|q|P|p|U|u|Y|y)"))) {
                ""
            } else charSequence.toString().toUpperCase()
        } else if (!chinese && !Pattern.matches("[一-龥]", charSequence)) {
            // A single digit is kept unchanged.
            if (Pattern.matches("[0-9]", charSequence)) {
                return@InputFilter null
            } else {
                // Any other single non-letter, non-digit character, and any multi-character chunk
                // such as pasted text, is discarded.
                return@InputFilter ""
            }
        } else {
            // Chinese characters and the listed phonetic symbols are dropped.
            return@InputFilter ""
        }
    }
    // The view ends up with this one filter, replacing any length or other filters it had before.
    ed.filters = arrayOf(typeFilter)
}

/**
 * 检测App是否处在后台
 */
fun isAppInBackground(context: Context): Boolean {
    // Stays true unless a check below finds the app's package in the foreground.
    var isInBackground = true //默认处于后台
    val am =
        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // On API levels above KITKAT_WATCH the running process list is scanned; older levels look at
    // the top task instead.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) { //5.0及以上版本
        val runningProcesses =
            am.runningAppProcesses
        for (processInfo in runningProcesses) {
            // Only processes with foreground importance are checked, and the app counts as
            // foreground if its package name appears in any of their package lists.
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (activeProcess in processInfo.pkgList) {
                    if (activeProcess == context.packageName) { //判断是否处于后台
                        isInBackground = false
                    }
                }
            }
        }
    } else { //5.0以下版本
        val taskInfo =
            am.getRunningTasks(1)
        // getRunningTasks(1) returns at most the single top task, so index 0 is that task.
        val componentInfo = taskInfo[0].topActivity
        val packageName = componentInfo!!.packageName
        if (packageName == context.packageName) { //判断是否处于后台
            isInBackground = false
        }
    }
    // Returns true when no check matched, including when no foreground process lists the package.
    return isInBackground
}

/**
 * 验证身份证格式（1.15位；2.18位；3.最后一位验证：如果是0-9直接是正确,如果有Y y,x X也是正确的）
 */
fun isIDCard(codeId: String?): Boolean {
    // Accepts exactly 15 digits, exactly 18 digits, or 17 digits followed by X, x, Y or y;
    // "12345678901234567X" matches, while 16 digits or a trailing "Z" does not.
    val regex = "(^\\d{15}\$)|(^\\d{18}\$)|(^\\d{17}(\\d|X|x|Y|y)\$)"
    // A null input returns false without building the Regex.
    return codeId != null && Regex(regex).matches(codeId)
}

/**
 * 判断学籍号是否存在
 */
fun isStudentCodeYesOrNO(activity: Activity?) {
    // Posts the school-roll check with no extra parameters and shows a prompt only when the
    // response carries a zm_id.
    OkUtil.postRequest(
        IOConstant.STUDENT_CODE,
        1,
        null,
        object : DialogCallback<ResponseBean<StudentCodeBean>>(activity) {
            // Overridden without calling super, so nothing in this callback reacts to a failed
            // request.
            override fun onError(response: com.lzy.okgo.model.Response<ResponseBean<StudentCodeBean>>?) {

            }

            override fun onSuccess(response: com.lzy.okgo.model.Response<ResponseBean<StudentCodeBean>>) {
                var student = response.body().data
                val zm_id = student.zm_id
                if (zm_id?.isNotEmpty() == true) {
                    // activity must be non-null whenever a prompt is needed, because of the
                    // non-null assertion here.
                    val alertDialogUtils = AlertDialogUtils(activity!!)
                    val pupTitle = student.pup_title
                    alertDialogUtils.setTitle(pupTitle, size = 20f)
                    val pupContent = student.pup_content
                    alertDialogUtils.setContent(pupContent)
                    val pupButton = student.pup_button
                    if (pupButton?.isNotEmpty() == true) {
                        // More than one button entry fills both buttons; with exactly one entry
                        // the cancel button is hidden and the confirm label depends on whether
                        // that entry is "edit_extend".
                        if (student.pup_button.size > 1) {
                            alertDialogUtils.setButtonText("编辑学籍", "学籍列表")
                        } else {
                            alertDialogUtils.setCancelIsGone(View.GONE)
                            if (student.pup_button[0] == "edit_extend") {
                                alertDialogUtils.setButtonText(confirm = "编辑学籍")
                            } else {
                                alertDialogUtils.setButtonText(confirm = "学籍列表")

                            }
                        }
                    }

                    alertDialogUtils.show()
                    // The listener is attached after show(), and the confirm handler chooses its
                    // action from the button's label at click time rather than from pup_button.
                    alertDialogUtils.onEditStudentCode = object : AlertDialogUtils.OnEditStudentCode {
                        override fun onEditStudentCodeConfirm() {
                            if (alertDialogUtils.getConfirmgetText() == "编辑学籍") {
                                val memberBind = SharedPreferencesUtil.getString(
                                    SampleApplicationLike.instance,
                                    "member_user_bind", ""
                                )
                                // The editor screen is opened with the stored member_user_bind
                                // value, an empty string if none was saved, together with the
                                // student's zm_id.
                                SchoolRollWriteSecondActivity.getInstance(
                                    activity, memberBind,
                                    student.zm_id, "0", 2, 18, "", false
                                )
                            } else {
                                MySchoolRollActivity.getInstance(activity, 18)
                            }
                        }

                        // Cancel always opens the editor, so with two buttons the left one edits
                        // and the right one lists.
                        override fun onEditStudentCodeCancel() {
                            val memberBind = SharedPreferencesUtil.getString(
                                SampleApplicationLike.instance,
                                "member_user_bind", ""
                            )
                            SchoolRollWriteSecondActivity.getInstance(
                                activity, memberBind,
                                student.zm_id, "0", 2, 18, "", false
                            )
                        }

                    }
                }
            }
        }
    )
}

/**
 * Reuses the view's current layout params, so the view must already have them, and sets only their
 * height; setLayoutParams then applies the new height.
 */
fun setTextHeight(text: AppCompatTextView, height: Int) {
    val layoutParams = text.getLayoutParams()
    layoutParams.height = height
    text.setLayoutParams(layoutParams)

}

/**
 * A single top-level value, so every caller shares one counter for the life of the process.
 */
var scroHeight = 0//记录 recoru滑动的距离

/**
 * 推荐的模块
 */

fun snedrecommend(
    type: String,
    activity: Activity,
    recyclerView: RecyclerView,
    recommendAdapter: RecommendAdapter,
    srl: SmartRefreshLayout,
    retailBookUtils: RetailBookUtils,
    textv: AppCompatTextView? = null
) {
    // The request carries the saved token and the caller's class_type.
    val params = HttpParams()
    params.put("token", SharedPreferencesUtil.getToken())
    params.put("class_type", type)
    OkUtil.postRequest(
        IOConstant.RECOMMEND,
        activity,
        params,
        object : DialogCallback<ResponseBean<RecommendBean>>(activity) {
            // The list is hidden only when there is no group recommendation, no activity_id, and
            // both listen_recommend and retail_recommend equal "2"; a null flag does not equal
            // "2", so it keeps the list visible.
            override fun onSuccess(response: Response<ResponseBean<RecommendBean>>) {
                val recommendBean = response.body().data
                val sgroup_recommend = recommendBean.sgroup_recommend
                //所有推荐都为空时隐藏列表
                if (!(sgroup_recommend?.isNotEmpty() == true
                            || recommendBean.active_recommend?.activity_id?.isNotEmpty() == true
                            || !TextUtils.equals(
                        recommendBean.listen_recommend,
                        "2"
                    ) || !TextUtils.equals(recommendBean.retail_recommend, "2"))
                ) {
                    recyclerView.visibility = View.GONE
                    // Load-more is turned off while the list is hidden and turned back on further
                    // down once it is shown.
                    srl.setEnableLoadmore(false)
                    textv?.let {
                        setTextHeight(it, 250)
                    }
                    return
                } else {
                    recyclerView.visibility = View.VISIBLE
                    textv?.let {
                        setTextHeight(it, 20)
                    }

                }
                srl.setEnableLoadmore(true)
                // Each entry's id selects the row kind: 6 is the header row added first, then 1
                // group, 2 activity, 3 listening and 4 goods, in that order.
                val list = LinkedList<com.k12n.presenter.net.bean.RecommendBean>()
                val sgroupTitle = RecommendBean()
                sgroupTitle.id = 6
                list.add(sgroupTitle)
                //布局一
                if (sgroup_recommend?.isNotEmpty() == true) {
                    var recommendBean1 = RecommendBean()
                    recommendBean1.id = 1
                    recommendBean1.zm_id = recommendBean.zm_id
                    recommendBean1.sgroup_recommend = recommendBean.sgroup_recommend
                    list.add(recommendBean1)
                }

                //布局二 活动推介
                recommendBean.active_recommend?.let {
                    // This check only tests for null, while the visibility test above needs a
                    // non-empty activity_id.
                    if (it.activity_id != null) {
                        var recommendBean1 = RecommendBean()
                        recommendBean1.id = 2
                        recommendBean1.active_recommend = recommendBean.active_recommend
                        list.add(recommendBean1)
                    }
                }
                //听课推荐
                if (TextUtils.equals(recommendBean.listen_recommend, "1")) {
                    var recommendBean1 = RecommendBean()
                    recommendBean1.id = 3
                    list.add(recommendBean1)
                }
                //商品推荐
                if (TextUtils.equals(recommendBean.retail_recommend, "1")) {
                    var recommendBean1 = RecommendBean()
                    recommendBean1.id = 4
                    // The goods row uses 3 per row unless the server sends a non-zero rowNumber.
                    recommendBean1.rowNumber = 3
                    if (recommendBean.rowNumber != 0) {
                        recommendBean1.rowNumber = recommendBean.rowNumber
                    }
                    // The goods list starts empty and is filled when the book-shop request
                    // returns.
                    recommendBean1.goods_list = LinkedList<RecommendBean.GoodsListBean>()
                    list.add(recommendBean1)
                }
                // Rows are appended to whatever the adapter already holds.
                recommendAdapter.addDatas(list)
                //请求商品推荐数据，填入商品推荐项
                retailBookUtils.requestBookShopData(
                    activity, srl,
                    object : RetailBookUtils.CallrecommendImpl {
                        override fun callRecommend(mDats: List<RecommendBean.GoodsListBean>) {
                            // Every id 4 row in the adapter gets the fetched goods, and then the
                            // adapter is set on the RecyclerView again.
                            for (i in recommendAdapter.dataS) {
                                if (i.id == 4) {
                                    i.goods_list = mDats
                                }
                            }
                            recyclerView.adapter = recommendAdapter
                        }
                    }
                )
            }
        }
    )
}

/**
 * 点击启动 模块
 */
 fun startModule(activity: Activity?, type: String?, url: String = "", name: String = "") {
    // Unknown or null type codes fall through and do nothing.
    when (type) {
        "1" -> {
            ServiceDescriptionH5Activity.getInstance(activity, url, name)
        }
        "2" -> {
            // Types 2, 3 and 8 open their screen only when LoginActivity.start returns true.
            if (LoginActivity.start(activity, 0, STATE_MINE)) {
                StartsActivity.getInstance(activity, "1", name, false)
            }
        }
        "3" -> {
            if (LoginActivity.start(activity, 0, STATE_MINE)) {
                SmallBActivity.getInstance(activity, name)
            }
        }
        "4" -> {
            // The extra flag passed here is read from NewHomeFragment.isShowYdtk at click time.
            StartsActivity.getInstance(activity, "2", name, NewHomeFragment.isShowYdtk)
        }
        "5" -> {
            (activity as? MainActivity)?.bottomNavigationBar?.selectTab(1)
        }
        "6" -> {
            // activity must be a FragmentActivity here, because the hard cast throws otherwise.
            StudiesActivity.getInstance(activity as FragmentActivity, "")
        }
        "7" -> {
            // The page address is built from IOConstant.DOMAIN_H5, a fixed path and the current
            // token; the page title is "征订须知".
            ServiceDescriptionH5Activity.getInstance(
                activity,
                IOConstant.DOMAIN_H5 + "mobileapi2/index.php?act=index&op=sgroup_know" + "&token=${SharedPreferencesUtil.getToken()}",
                "征订须知"
            )
        }
        "8" -> {
            if (LoginActivity.start(activity, 0, STATE_MINE)) {
                if (activity != null) {
                    activity.startActivity(
                        Intent(
                            activity,
                            MySchoolRollActivity::class.java
                        )
                    )
                }
            }

        }
    }
}

/**
 * 点击订阅 购物车 状态时的 课程包 提示
 */
fun isAllow(position: Int, zm_id: String,activity: Activity,data:List<RecommendBean.SgroupRecommend>){
    // An empty list skips the request, and position must be a valid index into data.
    if (data?.isNotEmpty() == true) {
        val params = HttpParams()
        params.put("token", SharedPreferencesUtil.getToken())
        // The request identifies the package by the zsp_id of the entry at position, and also
        // sends the token and zm_id.
        params.put("zsp_id", data?.get(position)!!.zsp_id)
        params.put("zm_id", zm_id)
        OkUtil.postRequest(
            IOConstant.DOMAIN + "mobileapi2/index.php?act=sgroup_activity&op=getpackage",
            activity, params, object : DialogCallback<ResponseBean<String>>(activity, true) {
                override fun onError(response: Response<ResponseBean<String>>) {
                    // A MyException's message is shown as an already-purchased prompt, and the
                    // left button opens the school roll list; other failures get the usual message.
                    val exception = response.exception as? MyException ?: return super.onError(response)
                    // The dialog text is the server's error string, the title is "该套餐已购买", and
                    // only the left button has an action.
                    DialogUtils().show(exception.responseBean.error, activity).setTitleVisibility(
                        View.VISIBLE
                    ).setTitleText("该套餐已购买").setHeight(200)
                        .setLeftText("管理学籍").setRightText("确认").setExecute(object :
                            DialogUtils.ExecuteImpl {
                            override fun onCancel() {
                                MySchoolRollActivity.getInstance(
                                    activity,
                                    100,"soll"
                                )
                            }

                            override fun onConfirm() {

                            }

                        })

                }

                // On success the package detail screen receives name, ids, description, end time,
                // zm_id and banner URL, all taken from data[position].
                override fun onSuccess(response: Response<ResponseBean<String>>?) {
                    val intent = Intent(activity, PackageDetialActivity::class.java)
                    intent.putExtra("packagename", data[position].zsp_name)
                    intent.putExtra("packageid", data[position].zsp_id)
                    intent.putExtra("activitiesid", data[position].zsa_id)
                    intent.putExtra("packageintroduce", data[position].zsp_content)
                    intent.putExtra("time", data[position].endTimeStamp)
                    intent.putExtra("zmId", zm_id)
                    intent.putExtra("imgurl", data[position].zsa_banner)
                    activity?.startActivity(intent)                                   }

            })
    }

}

/**
 * 打印调试日志
 */
fun logd(str:String){
    // Every message is written under one fixed tag so it can be filtered in logcat.
    Log.d("YDJY",str)
}
/**
 * 按百分比换算到区间 lim 内的值
 */
    fun Double.part(lim: Cosin.Limit<Double>): Double {
        // Maps a percentage onto the range: 50.0 with min 10 and max 30 gives 50 × 20 / 100 + 10 =
        // 20; both min and max must be non-null or the assertion throws.
        return this * (lim.max!! - lim.min!!) / 100.0 + lim.min!!
    }
