/*
 * Lets the user take or pick one square-cropped photo, compresses it, and records a sex choice on
 * screen. Tapping the photo area runs ImageSelectorTask. That method opens the image selector if
 * the camera and storage permissions are held, and otherwise requests them with code 100. Once
 * they are granted, EasyPermissions calls the annotated method again. The selector returns its
 * paths to onActivityResult under REQUEST_CODE. Each path goes to ChangeHead, which compresses it
 * with Luban. On success the file is kept in mFile and message 1 is sent to myHandler.
 */
package com.k12n.kactivity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.k12n.R
import com.k12n.customview.ToolBarView
import com.k12n.newbase.BaseTitleActivity
import com.yuyh.library.imgsel.ImageLoader
import com.yuyh.library.imgsel.ImgSelActivity
import com.yuyh.library.imgsel.ImgSelConfig
import java.io.File
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class StudentNewsActivity : BaseTitleActivity(), EasyPermissions.PermissionCallbacks {

    /**
     * Created along with the activity, so it is bound to the main thread's looper.
     */
    val myHandler = MyHandler()
    private var pathImg: String? = null
    /**
     * The same value, 0, is used to launch the selector and to match its result in
     * onActivityResult.
     */
    private var REQUEST_CODE: Int = 0
    /**
     * Holds the most recently compressed file and becomes null again when compression fails.
     */
    var mFile: File? = null

    /**
     * Compression runs asynchronously and reports through the listener rather than a return value.
     * ignoreBy(80) leaves images under 80 KB uncompressed.
     */
    private fun ChangeHead(path: String) {
        Luban.with(this)
            .load(path)
            .ignoreBy(80)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {

                }

                // The file is stored before the message is sent, so the handler can read it when
                // message 1 arrives.
                override fun onSuccess(file: File?) {
                    mFile = file
                    myHandler.sendEmptyMessage(1)
                }

                // On error mFile is cleared and the user is told.
                override fun onError(e: Throwable?) {
                    mFile = null
                    e?.printStackTrace()
                    Toast.makeText(this@StudentNewsActivity, "图片压缩失败", Toast.LENGTH_SHORT).show()
                }
            })
            .launch()
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, StudentNewsActivity::class.java))
        }
    }

    private fun showImageSelector() {
        // Single selection with maxNum 1, a 1:1 crop giving 200x200 output, and the camera as the
        // first tile. The chosen paths come back to onActivityResult under REQUEST_CODE.
        ImgSelActivity.startActivity(
            this, ImgSelConfig.Builder(this, object : ImageLoader {
                override fun displayImage(context: Context, path: String, imageView: ImageView) {
                    Glide.with(context).load(path).into(imageView)
                }
            })
                .multiSelect(false)       // 单选 or 多选
                .rememberSelected(false)     // 多选 : 是否记住之前的选项, 方便二次编辑
                .btnBgColor(Color.WHITE)  // 按钮背景色
                .btnTextColor(Color.parseColor("#e01b2b")) // 按钮文字颜色
                .statusBarColor(Color.parseColor("#ffffff")) // 状态栏颜色
                .backResId(R.mipmap.titlebar_back)   // 返回图标ResId
                .title("选择图片")          // 标题
                .titleColor(Color.parseColor("#000000"))    // 标题文字颜色
                .titleBgColor(Color.parseColor("#ffffff"))   // 标题栏背景色
                .cropSize(1, 1, 200, 200) // 裁剪尺寸
                .needCrop(true)                 // 是否需要裁剪
                .needCamera(true)               // 第一个是否是相机
                .maxNum(1)                // 最大选择图片数量
                .build(), REQUEST_CODE
        )
    }

    /**
     * The annotation's code matches the request code below, so after a grant the library calls
     * this method again, and it then finds the permissions held.
     */
    @AfterPermissionGranted(100)
    fun ImageSelectorTask() {
        val perms = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // All three permissions must be held. If any is missing, all three are requested together.
        if (EasyPermissions.hasPermissions(this, *perms)) {
            showImageSelector()
        } else {
            EasyPermissions.requestPermissions(this, "允许程序访问手机摄像头", 100, *perms)
        }

    }

    override fun aGetLayoutView(): Int {
        return R.layout.activity_student_news
    }

    override fun sendRequestHttp() {
    }

    override fun initData() {
        findViewById<ToolBarView>(R.id.tbv).setCenterText("补充信息")
        findViewById<ConstraintLayout>(R.id.cl_photo).setOnClickListener {
            ImageSelectorTask()
        }
        // The two listeners keep exactly one check mark visible, and the choice exists only as
        // view visibility.
        findViewById<AppCompatTextView>(R.id.actv_sex_boy_).setOnClickListener {
            findViewById<AppCompatImageView>(R.id.aciv_boy_check_).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.aciv_girl_check_).visibility = View.GONE
        }
        findViewById<AppCompatTextView>(R.id.actv_sex_girl_).setOnClickListener {
            findViewById<AppCompatImageView>(R.id.aciv_boy_check_).visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.aciv_girl_check_).visibility = View.VISIBLE
        }
        findViewById<AppCompatButton>(R.id.btn_save).setOnClickListener {

        }
    }

    /**
     * An inner class, so it can reach the activity's members. It switches on msg.what, and message
     * 1 is the one sent after a successful compression.
     */
    inner class MyHandler : Handler() {
        override fun handleMessage(msg: Message?) {
            if (msg != null) {
                when (msg.what) {
                    1 -> {

                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled selection, another request code or a missing intent is ignored.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            val result = data.getStringArrayListExtra("result")
            // With maxNum 1 there is normally one path. If there are several, each is compressed
            // on its own and the last to succeed is the one left in mFile.
            for (path in result) {
                // The catch only covers exceptions thrown while compression starts; failures
                // during compression arrive in onError.
                try {
                    ChangeHead(path)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (myHandler != null) {
            // Removes any pending message 1 so that it is not handled after the activity is
            // destroyed.
            myHandler.removeMessages(1)
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to EasyPermissions, which calls the granted or denied callbacks and
        // re-invokes the method annotated with the matching code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }


}
