/*
 * Shows and edits the member's profile. initData posts the stored token to the member index
 * endpoint, fills in the name, phone and circular avatar, and caches mobile, username and avatar
 * in shared preferences. Tapping the photo checks the camera and storage permissions and opens a
 * single-image cropping picker. The picked image is compressed with Luban and passed through
 * MyHandler's message 1 to upImg, which Base64-encodes it and posts it; the returned URL then
 * replaces pathImg. Tapping the name opens the username editor, and the profile is fetched again
 * when that editor returns code 10.
 */
package com.k12n.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.view.KeyEvent
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.k12n.R
import com.k12n.customview.ToolBarView
import com.k12n.global.IOConstant
import com.k12n.presenter.callbck.DialogCallback
import com.k12n.presenter.net.bean.EditMyHeadInfo
import com.k12n.presenter.net.bean.MyInfo
import com.k12n.presenter.net.bean.basebean.ResponseBean
import com.k12n.presenter.netUtil.OkUtil
import com.k12n.tinker.app.SampleApplicationLike
import com.k12n.util.Base64FileUtil
import com.k12n.util.SharedPreferencesUtil
import com.k12n.util.ToastUtil
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.yuyh.library.imgsel.ImageLoader
import com.yuyh.library.imgsel.ImgSelActivity
import com.yuyh.library.imgsel.ImgSelConfig
import java.io.File
import kotlinx.android.synthetic.main.activity_my_edit_personal_information.*
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class MyMessageActivity : BaseQuickActivity(), EasyPermissions.PermissionCallbacks {
    /**
     * Holds the username from the last profile load. finish sends it back as "name", and it is
     * null when the response had no username.
     */
    private var name: String? = null
    /**
     * Holds the avatar URL from the profile load, or from the newer URL returned by a successful
     * upload. finish sends it back as "path".
     */
    private var pathImg: String? = null
    /**
     * Serves as both the request code for the username editor and the result code that editor must
     * return to trigger a reload.
     */
    private val TEN = 10
    /**
     * Request code for the image picker, which is 0. onActivityResult tells picker results from
     * editor results by this code, RESULT_OK and a non-null intent.
     */
    private var REQUEST_CODE: Int = 0


    /**
     * 压缩上传
     */
    private fun ChangeHead(path: String) {
        // Compression runs asynchronously. This method returns before any upload starts, and the
        // result arrives in one of the listener callbacks below.
        Luban.with(this@MyMessageActivity)
                .load(path)
                .ignoreBy(80)
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                    }

                    // Stores the compressed file in mFile and routes the upload through myHandler
                    // instead of calling upImg here. This makes upImg run on the looper that
                    // myHandler was created on.
                    override fun onSuccess(file: File?) {
                        mFile = file
                        myHandler.sendEmptyMessage(1)
                    }

                    // If compression fails, the original uncompressed picked file is uploaded
                    // instead, so the avatar change is still attempted.
                    override fun onError(e: Throwable?) {
                        upImg(path)
                    }


                }).launch()
    }

    /**
     * 加载头像（圆形）
     */
    private fun loadImg(path: String?) {
        Glide.with(this).asBitmap().load(path)
                .into(object : SimpleTarget<Bitmap>() {
                    // Glide decodes the image as a Bitmap so it can be wrapped in a circular
                    // RoundedBitmapDrawable. That drawable is then set as the right-hand drawable
                    // of the user_photo row instead of loading straight into an ImageView.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val drawable: RoundedBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(resources, resource)
                        //设置裁剪效果
                        drawable.isCircular = true
                        user_photo.setRightTvDrawableRight(drawable)
                    }
                })
    }

    /**
     * Set by the compression success callback and read by MyHandler when message 1 arrives. It
     * keeps the last compressed file.
     */
    var mFile: File? = null

    @SuppressLint("HandlerLeak")

    /**
     * 跳转到图片选择器
     */
    private fun showImageSelector() {
        // The picker uses this loader to draw its thumbnails through Glide.
        val loader = object : ImageLoader {
            override fun displayImage(context: Context, path: String?, imageView: ImageView) {
                Glide.with(context).load(path).into(imageView)
            }
        }

        // 自由配置选项
        val config = ImgSelConfig.Builder(SampleApplicationLike.instance, loader)
                // 是否多选
                .multiSelect(false)
                // 确定按钮背景色
                .btnBgColor(Color.WHITE)
                // 确定按钮文字颜色
                .btnTextColor(Color.parseColor("#e01b2b"))
                // 使用沉浸式状态栏
                .statusBarColor(Color.parseColor("#ffffff"))
                // 标题栏背景色
                .titleBgColor(Color.parseColor("#ffffff"))
                // 标题栏文字颜色
                .titleColor(Color.parseColor("#000000"))
                // 第一个是否显示相机
                .needCamera(true)
                .rememberSelected(false)
                .title("选择图片")
                .backResId(R.mipmap.titlebar_back)
                // 最大选择图片数量
                .maxNum(9)
                // 裁剪
                .needCrop(true)
                .cropSize(1, 1, 200, 200)
                .build()

        // 跳转到图片选择器
        ImgSelActivity.startActivity(
                this,
                config,
                REQUEST_CODE)


    }


    /**
     * Created together with the activity, so the no-argument Handler constructor binds it to the
     * looper of the thread that constructed the activity. onDestroy removes any pending message 1.
     */
    val myHandler = MyHandler()

    override fun getLayout(): Int {

        return R.layout.activity_my_edit_personal_information
    }

    override fun initData() {
        // The same request runs again from onActivityResult after the username editor returns code
        // 10.
        sendRequestHttp()
    }

    /**
     * 请求数据
     */
    override fun sendRequestHttp() {

        val params = HttpParams()
        params.put("token", SharedPreferencesUtil.getToken())
        // The token from shared preferences identifies the member. The reply is parsed as
        // ResponseBean<MyInfo>.
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_index&op=index", this, params, object : DialogCallback<ResponseBean<MyInfo>>(this, true) {
            override fun onSuccess(response: Response<ResponseBean<MyInfo>>?) {
                // The safe-call chain turns a missing response or body into null data.
                // showUserData then fills the views and preferences with nulls.
                val data = response?.body()?.data
                showUserData(data)
            }

        })

    }

    private fun showUserData(data: MyInfo?) {
        name = data?.username
        this.pathImg = data?.user_avatar
        loadImg(data?.user_avatar)
        // When the username is null or empty, the name row shows the mobile number instead. name
        // itself still keeps the raw username.
        user_name.setRightString(if (data?.username.isNullOrEmpty()) data?.mobile else data?.username)
        user_phone_number.setRightString(data?.mobile)

        //用户名与手机号保存在本地
        SharedPreferencesUtil.putString(SampleApplicationLike.instance, "mobile", data?.mobile)
        // These values are written even when they are null, so a reply without data overwrites the
        // cached copies.
        SharedPreferencesUtil.putString(SampleApplicationLike.instance, "username", data?.username)
        SharedPreferencesUtil.putString(SampleApplicationLike.instance, "user_avatar", data?.user_avatar
                ?: null)


    }

    /**
     * 上传头像
     */
    private fun upImg(path: String?) {
        // The whole file is read and Base64-encoded into a string, which is sent as the "file"
        // form parameter together with the token.
        val encodeBase64File = Base64FileUtil.encodeBase64File(path)

        val params = HttpParams()
        params.put("token", SharedPreferencesUtil.getToken())
        params.put("file", encodeBase64File)

        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_index&op=cavatar", this, params, object : DialogCallback<ResponseBean<EditMyHeadInfo>>(this, true) {
            override fun onSuccess(response: Response<ResponseBean<EditMyHeadInfo>>) {
                // The avatar URL returned by the server becomes pathImg, so the view and the data
                // passed back by finish both show the new avatar.
                this@MyMessageActivity.pathImg = response.body().data.avatarurl
                loadImg(pathImg)
                ToastUtil.makeText("修改成功")
            }
        })
    }

    override fun initView() {
        tbv.setCenterText("编辑个人信息")
        tbv.setOnClick(object : ToolBarView.OnClick {
            //左边返回按钮的点击事件
            override fun OnclickLeft() {
                finish()
            }

            //右边按钮的点击事件
            override fun OnclickRight() {
            }
        })
        user_photo.setOnClickListener {
            //检测权限
            ImageSelectorTask()
        }
        user_name.setOnClickListener {
            // Started for a result with code TEN. A reload happens only if the editor also
            // finishes with result code TEN.
            startActivityForResult(Intent(this, MyEditPersonalInformationUsernameActivity::class.java), TEN)
        }

    }

    @AfterPermissionGranted(100)
    fun ImageSelectorTask() {
        val perms =
                arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // The spread operator passes the array as varargs. All three permissions must already be
        // granted for the picker to open directly.
        if (EasyPermissions.hasPermissions(this, *perms)) {
            //已获取权限，进行操作
            showImageSelector()

        } else {
            //没有获取权限，申请权限
            EasyPermissions.requestPermissions(this, "允许程序访问手机摄像头", 100, *perms)
        }
    }

    /**
     * 获取返回code的地方
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The username editor must finish with result code 10 for the profile to be fetched again.
        // Other result codes from it are ignored.
        if (requestCode == TEN && resultCode == TEN) {
            sendRequestHttp()
        } else if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            //获取选择器返回的数据

            val images = data.getStringArrayListExtra("result")
            // Each returned path is compressed and uploaded. With multiSelect off this is normally
            // a single path. The try block only catches exceptions thrown while the compression is
            // being set up; later failures go to onError.
            images.forEach {
                //单文件
                try {
                    ChangeHead(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 压缩完成后上传头像
     */
    @SuppressLint("HandlerLeak")
    inner class MyHandler : Handler() {
        /**
         * Only message code 1, which is posted after compression, is handled. Any other code is
         * ignored.
         */
        override fun handleMessage(msg: Message?) {
            if (msg != null) {
                when (msg.what) {
                    1 -> {
                        // If mFile is still null, a null path is passed to upImg.
                        upImg(mFile?.path)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the pending message stops an upload from starting after destruction. cancelTag
        // then cancels OkGo requests tagged with this activity.
        myHandler.removeMessages(1)
        OkGo.getInstance().cancelTag(this)
    }


    /**
     * 回传用户名与头像
     */
    override fun finish() {
        //回传数据
        val intent = Intent()
        // The latest name and avatar path are returned with result code 1001. setResult must run
        // before super.finish for the caller to receive them.
        intent.putExtra("name", name)
        intent.putExtra("path", pathImg)
//回传意图
        setResult(1001, intent)
        super.finish()
    }


    /**
     * 权限监听
     */
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the results to EasyPermissions is what triggers the granted and denied
        // callbacks and the @AfterPermissionGranted(100) re-call of ImageSelectorTask.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * 成功
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }

    /**
     * 失败
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

    }

    /**
     * 按键监听
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null && event.action == KeyEvent.KEYCODE_BACK) {
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }
}
