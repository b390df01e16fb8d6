/*
 * Runs a screen where a student photographs the front and back of an ID card, previews each photo
 * and submits both for verification. A tap on a card slot records which side is wanted, checks
 * permissions, then opens a single-image picker. The picked file is compressed with Luban, and the
 * result is posted to MyHandler, which fills the matching slot on the main thread. Each side is
 * stored both as a file path, for the full-screen preview, and as a Base64 string, for upload.
 * Saving requires both strings and posts them with the student data from the launching intent.
 */
package com.k12n.kactivity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow

import com.bumptech.glide.Glide
import com.k12n.R
import com.k12n.global.IOConstant
import com.k12n.newbase.BaseTitleActivity
import com.k12n.presenter.callbck.DialogCallback
import com.k12n.presenter.net.bean.EditMyHeadInfo
import com.k12n.presenter.net.bean.SchoolRollWriteInfoInfo
import com.k12n.presenter.net.bean.basebean.ResponseBean
import com.k12n.presenter.netUtil.OkUtil
import com.k12n.util.Base64FileUtil
import com.k12n.util.ToastUtil
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.yuyh.library.imgsel.ImgSelActivity
import com.yuyh.library.imgsel.ImgSelConfig
import com.yuyh.library.imgsel.ImageLoader

import java.io.File

import kotlinx.android.synthetic.main.activity_id_card.*
import kotlinx.android.synthetic.main.dialog_pop_student_img.view.*

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Implements PermissionCallbacks so that EasyPermissions can report grant and denial results back
 * to this activity.
 */
class IdCardUpActivity : BaseTitleActivity(), EasyPermissions.PermissionCallbacks {


    /**
     * Used both to launch the picker and to filter results in onActivityResult; nothing shown here
     * changes it from 0.
     */
    private var REQUEST_CODE = 0
    /**
     * Set by the slot click listeners before the picker opens, and read by changeHead when
     * compression starts.
     */
    private var position = 0
    private val TAG = IdCardUpActivity::class.java.simpleName
    /**
     * Paths of the shown front and back images, used only by the preview popup.
     */
    private var path1 = ""
    private var path2 = ""
    val myHandler = MyHandler()
    /**
     * Base64 of each side; an empty string means that side has no image, and the save button
     * checks this.
     */
    private var img1 = ""
    private var img2 = ""

    /**
     * Compresses the picked image off the main thread and hands the resulting path to MyHandler,
     * so the UI is only touched on the handler's thread.
     */
    private fun changeHead(path: String) {
        val slot = position
        // ignoreBy(80) sets Luban's size threshold, below which the file is left uncompressed.
        Luban.with(this).load(path).ignoreBy(80).setCompressListener(object : OnCompressListener {
            override fun onStart() {

            }

            override fun onSuccess(file: File) {
                val myMessage = Message.obtain()
                myMessage.obj = file.path
                // what takes the value of position when compression started, not when it finished,
                // so it decides which slot is filled: 1 is the front and 2 is the back.
                myMessage.what = slot
                myHandler.sendMessage(myMessage)
            }

            // On a compression failure the original uncompressed path is posted, so the slot is
            // still filled.
            override fun onError(e: Throwable?) {
                val myMessage = Message.obtain()
                myMessage.obj = path
                myMessage.what = slot
                myHandler.sendMessage(myMessage)
            }
        }).launch()

    }

    /**
     * Created while the activity is being constructed, so the no-argument Handler binds to that
     * thread's looper and handleMessage can update views.
     */
    inner class MyHandler : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    val path = msg.obj as String
                    path1 = path
                    // Reads the whole file into Base64 here, on the handler thread, so the upload
                    // needs no file access later.
                    img1 = Base64FileUtil.encodeBase64File(path)
                    aciv_id_card_z.setImageBitmap(BitmapFactory.decodeFile(path))
                    aciv_id_card_z_p.visibility = View.GONE
                    aciv_delete_z.visibility = View.VISIBLE
                    aciv_look_z.visibility = View.VISIBLE
                    // Disables the slot so that it cannot be tapped again until the delete button
                    // re-enables it.
                    aciv_id_card_z.isEnabled = false
                }
                2 -> {
                    val path = msg.obj as String
                    path2 = path
                    img2 = Base64FileUtil.encodeBase64File(path)
                    aciv_id_card_f.setImageBitmap(BitmapFactory.decodeFile(path))
                    aciv_id_card_f_p.visibility = View.GONE
                    aciv_delete_f.visibility = View.VISIBLE
                    aciv_look_f.visibility = View.VISIBLE
                    // The back side also shows an extra tag view, which its delete button hides
                    // again.
                    aciv_id_card_f_p_tag.visibility = View.VISIBLE
                    aciv_id_card_f.isEnabled = false
                }
            }
        }
    }

    /**
     * Shows the image at path in a full-screen popup and dims the window. An empty or null path
     * does nothing, which covers a side that was never picked.
     */
    private fun newStudentRoll(path: String?) {
        if (path == null || path.isEmpty()) {
            return
        }
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_pop_student_img, null)
        view.aciv_img.setImageBitmap(BitmapFactory.decodeFile(path))
        val popupWindow: PopupWindow = PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setBackgroundAlpha(0.5f)
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0)
        view.aciv_img.setOnClickListener {
            popDismiss(popupWindow)
        }
        // Taps on either the image or the surrounding container close the popup.
        view.cl.setOnClickListener {
            popDismiss(popupWindow)
        }
    }


    /**
     * Only acts while the popup is showing, so a second tap cannot restore the alpha or dismiss it
     * twice.
     */
    private fun popDismiss(popupWindow: PopupWindow) {
        if (popupWindow.isShowing) {
            setBackgroundAlpha(1f)
            popupWindow.dismiss()
        }
    }

    companion object {

        /**
         * Holds the live instance. It is set in initData and cleared in onDestroy, but only if it
         * still points at this instance.
         */
        var idCardActivity:IdCardUpActivity?=null
        /**
         * The data is passed as an extra under "datas", and initData reads it back with
         * getSerializableExtra.
         */
        fun start(activity: Activity, datas: SchoolRollWriteInfoInfo) {
            val intent = Intent(activity, IdCardUpActivity::class.java)
            intent.putExtra("datas", datas)
            activity.startActivity(intent)
        }
    }


    /**
     * Configures a single-choice picker with a camera entry. The crop size has no effect because
     * needCrop is false.
     */
    private fun showImageSelector() {
        val imageLoader = object : ImageLoader {
            override fun displayImage(context: Context, path: String, imageView: ImageView) {
                Glide.with(context).load(path).into(imageView);
            }
        }
        var instance = ImgSelConfig.Builder(this, imageLoader)
                // 是否多选
                .multiSelect(false)
                // 是否记住上次选中记录
                .rememberSelected(false)
                // 确定按钮背景色
                .btnBgColor(Color.WHITE)
                // 确定按钮文字颜色
                .btnTextColor(Color.parseColor("#e01b2b"))
                // 使用沉浸式状态栏
                .statusBarColor(Color.parseColor("#ffffff"))
                // 返回图标ResId
                .backResId(R.mipmap.titlebar_back)
                .title("选择图片")
                .titleColor(Color.parseColor("#000000"))
                .titleBgColor(Color.parseColor("#ffffff"))
                // 裁剪大小。needCrop为true的时候配置
                .cropSize(1, 1, 200, 200)
                .needCrop(false)
                // 第一个是否显示相机
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(1)
                .build()

        // The chosen path comes back through onActivityResult under REQUEST_CODE in the "result"
        // list.
        ImgSelActivity.startActivity(this, instance, REQUEST_CODE)
    }


    /**
     * Posts the student's identity fields together with both Base64 images.
     */
    private fun upImg(schoolRollWriteInfoInfo: SchoolRollWriteInfoInfo) {
        val url = IOConstant.CHECK_MEMBER_IDCARD
        val map: HttpParams = HttpParams()
        map.put("check_type", "2")
        map.put("class_id", schoolRollWriteInfoInfo.member.member_class)
        map.put("zm_id", schoolRollWriteInfoInfo.member.zm_id)
        // A blank or null m_id sends grade, school and class instead. For example, m_id "" sends
        // member_grade, member_school_id and member_class, while m_id "7" sends only m_id.
        if (schoolRollWriteInfoInfo.member.m_id == null || schoolRollWriteInfoInfo.member.m_id.isEmpty()) {
            map.put("member_grade", schoolRollWriteInfoInfo.member.member_grade)
            map.put("member_school_id", schoolRollWriteInfoInfo.member.member_school_id)
            map.put("member_class", schoolRollWriteInfoInfo.member.member_class)
        } else {
            map.put("m_id", schoolRollWriteInfoInfo.member.m_id)
        }
        map.put("preset", schoolRollWriteInfoInfo.member.preset)
        map.put("error_type", schoolRollWriteInfoInfo.member.error_type)
        map.put("member_id_card", schoolRollWriteInfoInfo.member.member_id_card)
        map.put("member_truename", schoolRollWriteInfoInfo.member.member_truename)
        map.put("id_card_back", img2)
        map.put("id_card_front", img1)

        OkUtil.postRequest(url, this, map, object : DialogCallback<ResponseBean<EditMyHeadInfo>>(this, true) {

            override fun onSuccess(response: Response<ResponseBean<EditMyHeadInfo>>) {
                // On success it shows a toast saying the submission will be answered within three
                // working days, then opens StudentIdCardActivity in ID_CARD mode.
                ToastUtil.makeText("您的信息已提交，三个工作日将给予答复", Gravity.CENTER)
                StudentIdCardActivity.start(this@IdCardUpActivity,StudentIdCardActivity.ID_CARD)
            }

        })


    }

    /**
     * Wires all slot, delete, preview and save listeners, using the data passed in by start.
     */
    override fun initData() {
        idCardActivity =  this
        tbv.setCenterText("学籍信息")
        val schoolRollWriteInfoInfo = intent.getSerializableExtra("datas") as SchoolRollWriteInfoInfo

        actv_id_card_name.text = "${schoolRollWriteInfoInfo.member.member_truename}同学，请拍摄您的二代身份证进行自助验证。"
        aciv_id_card_z.setOnClickListener {
            // The side is recorded before the permission check, so it still holds when the picker
            // opens later from the permission callback.
            position = 1
            ImageSelectorTask()
        }
        aciv_id_card_f.setOnClickListener {
            position = 2
            ImageSelectorTask()
        }
        btn_save.setOnClickListener {
            // The front is checked first, so with neither side picked only the front message
            // appears.
            if (img1.isNullOrEmpty()) {
                ToastUtil.makeText("请上传正面身份证")
                return@setOnClickListener
            }
            if (img2.isNullOrEmpty()) {
                ToastUtil.makeText("请上传背面身份证")
                return@setOnClickListener
            }
            upImg(schoolRollWriteInfoInfo)

        }

        // Resets the front slot to its placeholder and makes it tappable again; clearing img1
        // makes save refuse until a new front image is picked.
        aciv_delete_z.setOnClickListener {
            img1 = ""
            aciv_id_card_z_p.visibility = View.VISIBLE
            aciv_id_card_z.isEnabled = true
            aciv_delete_z.visibility = View.GONE
            aciv_look_z.visibility = View.GONE
            aciv_id_card_z.setImageResource(R.mipmap.id_card_z)
        }

        aciv_delete_f.setOnClickListener {
            img2 = ""
            aciv_id_card_f_p.visibility = View.VISIBLE
            aciv_id_card_f.isEnabled = true
            aciv_delete_f.visibility = View.GONE
            aciv_look_f.visibility = View.GONE
            aciv_id_card_f.setImageResource(R.mipmap.id_card_f)
            aciv_id_card_f_p_tag.visibility = View.GONE
        }

        aciv_look_z.setOnClickListener {
            newStudentRoll(path1)
        }
        aciv_look_f.setOnClickListener {
            newStudentRoll(path2)
        }

    }

    /**
     * EasyPermissions calls this method again for request 100 once all permissions are granted, so
     * the picker opens without a second tap.
     */
    @AfterPermissionGranted(100)
    fun ImageSelectorTask() {
        val perms = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        if (EasyPermissions.hasPermissions(this, *perms)) {
            showImageSelector()
        } else {
            EasyPermissions.requestPermissions(this, "允许程序访问手机摄像头",
                    100, *perms)
        }
    }


    override fun sendRequestHttp() {

    }

    override fun onDestroy() {
        // The identity check keeps a newer instance from being cleared when an older one is
        // destroyed.
        if (idCardActivity === this) {
            idCardActivity = null
        }
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or a different request code is ignored.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val paths = data.getStringArrayListExtra("result")

                // maxNum(1) means the list normally holds one path, and every path goes into the
                // slot given by the current position.
                paths.forEach {
                    try {
                        changeHead(it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

    }

    override fun aGetLayoutView(): Int {
        return R.layout.activity_id_card
    }

    //授权回调
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 把结果交由EasyPermissions分析
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }


    //授权回调
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }

    /**
     * Changes the alpha of the activity's own window, which is dimmed behind the preview popup and
     * restored to 1 by popDismiss.
     */
    fun setBackgroundAlpha(bgAlpha: Float) {
        val lp = window.attributes
        lp.alpha = bgAlpha //0.0-1.0
        window.attributes = lp
    }


}
