/*
 * Shows the user's profile screen, lets the user replace the avatar, and opens the nickname
 * editor. Tapping the avatar row first checks camera and storage permissions, then opens a
 * single-image picker with a square crop. The picked file comes back in onActivityResult, is
 * Base64-encoded and posted together with the stored token. The avatar URL the server returns is
 * drawn as a circle on the row. Tapping the name row starts the nickname activity with request
 * code 10; when it returns result 10, refreshData reloads the profile, fills the rows and writes
 * mobile, username and avatar back to shared preferences. Both network calls are tagged with this
 * activity and are cancelled in onDestroy.
 */
package com.k12n.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.k12n.R;
import com.k12n.customview.ToolBarView;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.EditMyHeadInfo;
import com.k12n.presenter.net.bean.MyInfo;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.tinker.app.SampleApplicationLike;
import com.k12n.util.Base64FileUtil;
import com.k12n.util.LogUtil;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MyEditPersonalInformationActivity extends BaseQuickActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Request code that marks the image picker's result in onActivityResult. It must stay
     * different from 10, which the nickname editor uses, and from the settings dialog's code.
     */
    private final static int REQUEST_CODE = 0x00;
    private SuperTextView mUserPhoto;
    private SuperTextView mUserName;
    private SuperTextView mUserPhoneNumber;
    private ToolBarView mTbv;
    /**
     * Set to true when the settings dialog is shown, and reset to false on each avatar tap. As a
     * result the dialog appears at most once per tap, even when returning from settings denies the
     * permissions again.
     */
    private boolean canclePermission = false;

    /**
     * EasyPermissions calls this method again once every permission asked for under code 100 is
     * granted, so the picker opens right after the grant without a second tap. The 100 here must
     * match the code passed to requestPermissions below.
     */
    @AfterPermissionGranted(100)
    public void ImageSelectorTask() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            showImageSelector();
        } else {
            // The user's answer reaches onRequestPermissionsResult, which hands it to
            // EasyPermissions. That leads either to the @AfterPermissionGranted re-run or to
            // onPermissionsDenied.
            EasyPermissions.requestPermissions(this, "允许程序访问手机摄像头", 100, perms);
        }
    }

    /**
     * Configures the picker for exactly one image, cropped 1:1 to 200 by 200, with a camera
     * option. The chosen path comes back to onActivityResult under REQUEST_CODE as the string list
     * extra "result".
     */
    private void showImageSelector() {
//        单选
        ImageLoader loader = new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                // The picker draws its thumbnails through this loader, so Glide does the image
                // loading for it.
                Glide.with(context).load(path).into(imageView);
            }
        };
        ImgSelActivity.startActivity(this, new ImgSelConfig.Builder(SampleApplicationLike.instance, loader)
                // 多选
                .multiSelect(false)
                // 记住上次的选择
                .rememberSelected(false)
                .btnBgColor(Color.WHITE)
                .btnTextColor(Color.parseColor("#e01b2b"))
                .statusBarColor(Color.parseColor("#ffffff"))
                .backResId(R.mipmap.titlebar_back)
                .title("选择图片")
                .titleColor(Color.parseColor("#000000"))
                .titleBgColor(Color.WHITE)
                .cropSize(1, 1, 200, 200)
                .needCrop(true)
                .needCamera(true)
                .maxNum(1)
                .build(), REQUEST_CODE);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_my_edit_personal_information;
    }

    @Override
    public void initView() {
        mUserPhoto = (SuperTextView) findViewById(R.id.stv_edit_personal_userphoto);
        mUserName = (SuperTextView) findViewById(R.id.stv_edit_personal_username);
        mUserPhoneNumber = (SuperTextView) findViewById(R.id.stv_edit_personal_userphonenumber);
        mTbv = (ToolBarView) findViewById(R.id.tbv_edit_personal_information);
    }

    @Override
    public void initData() {
        mTbv.setCenterText("编辑个人信息");
        mTbv.setOnClick(new ToolBarView.OnClick() {
            @Override
            public void OnclickLeft() {
                finish();
            }

            @Override
            public void OnclickRight() {

            }
        });

        // Clears the once-per-tap limit on the settings dialog before the permission check starts
        // again.
        mUserPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canclePermission = false;
                ImageSelectorTask();
            }
        });

        mUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyEditPersonalInformationActivity.this, MyEditPersonalInformationUsernameActivity.class);
                // Request code 10 pairs with the check in onActivityResult. The profile is
                // reloaded only when the editor also finishes with result code 10, which it sets
                // after a successful save.
                startActivityForResult(intent, 10);
            }
        });
    }


    @Override
    public void sendRequestHttp() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker returns no data or a result other than RESULT_OK, and in that case
        // nothing is uploaded.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("result");
            // Multi-select is off, so the list normally holds one path; each path in it is encoded
            // and uploaded on its own.
            for (String path : images) {
                LogUtil.e("headpath", path);
                //将path拿到改成base64 然后调接口上传头像
                try {
                    // Encoding the file can throw. The exception is caught for each path, so a
                    // failure only prints a stack trace and no request is sent.
                    ChangeHead(path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // After the user returns from the system settings page, the permission check runs again.
        // If the permissions are now granted the picker opens; if not, onPermissionsDenied runs,
        // but canclePermission is already true, so the dialog is not shown a second time.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE){
            ImageSelectorTask();
        }
        if (requestCode == 10 && resultCode == 10){
            refreshData();
        }
    }


    /**
     * 用户信息修改
     */
    private void ChangeHead(String encodedFile) throws Exception {
        //把头像转成BASE64
        changeHeadData(Base64FileUtil.encodeBase64File(encodedFile));
    }

    /**
     * 修改头像
     */
    private void changeHeadData(final String file2base64) {
        // With no stored token the empty default applies, and the upload is skipped without any
        // message to the user.
        String token = SharedPreferencesUtil.getString(SampleApplicationLike.instance, "token", "");
        if (token != null && !token.isEmpty()) {
            HttpParams params = new HttpParams();
            params.put("token", token);
            params.put("file", file2base64);
            // Passing this as the tag lets onDestroy cancel the request if the activity goes away
            // first.
            OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_index&op=cavatar", this, params,
                    new DialogCallback<ResponseBean<EditMyHeadInfo>>(this, true, true) {
                        @Override
                        public void onReLoading() {
                            super.onReLoading();
                            // A reload resends the same Base64 payload, which is captured as a
                            // final parameter, so the file is not encoded again.
                            changeHeadData(file2base64);
                        }

                        @Override
                        public void onSuccess(Response<ResponseBean<EditMyHeadInfo>> response) {
                            EditMyHeadInfo bean = response.body().data;
                            hanleChangeData(bean);
                        }
                    });
        }
    }

    /**
     * 处理修改后的bean
     *
     * @param bean
     */
    private void hanleChangeData(EditMyHeadInfo bean) {
        // The row shows the URL returned by the server rather than the local file, so it displays
        // the stored avatar.
        final String user_avatar = bean.getAvatarurl();
        RequestBuilder<Bitmap> r = Glide.with(this).asBitmap().load(user_avatar);
        r.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Glide hands over the decoded bitmap, and it is wrapped as a circular drawable
                // before being placed on the right of the avatar row.
                RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                roundedBitmapDrawable.setCircular(true);
                mUserPhoto.setRightTvDrawableRight(roundedBitmapDrawable);
            }
        });
        // The toast appears at once; it does not wait for the avatar image to finish loading.
        ToastUtil.makeText("修改成功!");
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a "don't ask again" denial leads to the settings dialog; an ordinary denial does
        // nothing, and the user can simply tap again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            if (!canclePermission) {
                canclePermission = true;
                // The dialog's result returns to onActivityResult with
                // AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE, which then re-runs the permission
                // check.
                new AppSettingsDialog.Builder(this)
                        .setNegativeButton("取消")
                        .setPositiveButton("确定")
                        .setTitle("设置权限")
                        .setRationale("您需要在设置中打开相机、存储权限！")
                        .build()
                        .show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and triggers the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public MyEditPersonalInformationActivity() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every OkGo request tagged with this activity, which covers both the avatar
        // upload and the profile refresh.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        String token = SharedPreferencesUtil.getString(SampleApplicationLike.instance, "token", "");
        if (token != null && !token.isEmpty()) {
            HttpParams params = new HttpParams();
            params.put("token", token);
            OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_index&op=index", this, params,
                    new DialogCallback<ResponseBean<MyInfo>>(this, true, true) {
                        @Override
                        public void onReLoading() {
                            super.onReLoading();
                            // A reload repeats the whole request, reading the token again.
                            refreshData();
                        }

                        @Override
                        public void onSuccess(Response<ResponseBean<MyInfo>> response) {
                            MyInfo bean = response.body().data;
                            hanleData(bean);
                        }
                    });

        }


    }

    /**
     * 处理获取的bean
     *
     * @param bean
     */
    private void hanleData(MyInfo bean) {
        // Fills the rows from the profile and stores the values that the nickname editor reads
        // when it opens.
        String user_avatar = bean.getUser_avatar();
        bean.getMember_id();
        String username = bean.getUsername();
        String mobile = bean.getMobile();
        RequestBuilder<Bitmap> r = Glide.with(this).asBitmap().load(user_avatar);
        r.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                roundedBitmapDrawable.setCircular(true);
                mUserPhoto.setRightTvDrawableRight(roundedBitmapDrawable);
            }
        });
        // Falls back to the mobile number when the username is empty. For example, username "" and
        // mobile "5551234" show "5551234". If both are empty, the row keeps its old text.
        if (username != null && !username.equals("")) {
            mUserName.setRightString(username);
        } else {
            if (mobile != null && !mobile.equals("")) {
                mUserName.setRightString(mobile);
            }
        }
        // The phone row is set even when mobile is null or empty.
        mUserPhoneNumber.setRightString(mobile);
        // The nickname editor prefills its field from these "username" and "mobile" entries, so
        // they must be written before it is next opened.
        SharedPreferencesUtil.putString(SampleApplicationLike.instance, "mobile", mobile);
        SharedPreferencesUtil.putString(SampleApplicationLike.instance, "username", username);
        SharedPreferencesUtil.putString(SampleApplicationLike.instance, "user_avatar", user_avatar);

    }
}
