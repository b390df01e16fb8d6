/*
 * Entry point that another app launches with login extras. It copies optional manifest meta-data
 * into settings, checks storage permission, then continues in gooninit. With a non-empty
 * ProvideUserId extra it logs in through EnterPresenter, and the result comes back through
 * thirdPartyLoginSuccess or thirdPartyLoginFailed. On success it stores the user, wipes local book
 * data if a different user was logged in before, and loads the bookshelf before opening
 * MainActivity. Without that extra it opens MainActivity as user 0 at once. Values travel through
 * BLUtils preferences and static ShareUtil fields, and the activity finishes after starting
 * MainActivity.
 */
package com.valviria.zdbooklibrary.ui.activity;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lzy.okserver.OkDownload;
import com.valviria.booklibrarymvp.database.ZDDatabase;
import com.valviria.booklibrarymvp.model.BookShelfModel;
import com.valviria.booklibrarymvp.model.bean.ApiResponseBean;
import com.valviria.booklibrarymvp.model.bean.BookListResponse;
import com.valviria.booklibrarymvp.model.bean.User;
import com.valviria.booklibrarymvp.model.db.DBUserUtil;
import com.valviria.booklibrarymvp.model.db.DbBookUtil;
import com.valviria.booklibrarymvp.model.db.DbBooksFolderUtil;
import com.valviria.booklibrarymvp.sdk.Global;
import com.valviria.booklibrarymvp.utils.BLUtils;
import com.valviria.booklibrarymvp.utils.FileUtil;
import com.valviria.booklibrarymvp.utils.SecurityUtil;
import com.valviria.booklibrarymvp.utils.ShareUtil;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.mvp.presenter.EnterPresenter;
import com.valviria.zdbooklibrary.mvp.ui.BaseProgressActivity;
import com.valviria.zdbooklibrary.mvp.view.ThirdPartyUserView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 第三方创建的Activity
 *      Activity receive data, start MainActivity and
 *      quit soon
 *
 */

public class EnterActivity extends BaseProgressActivity implements ThirdPartyUserView {
    public static final int ACCESS_COARSE_LOCATION_REQUEST_CODE = 10;
    public static final int ACCESS_APPLICATION_SETTING_REQUEST_CODE = 11;
    public static final int BEGIN_READ_REQUEST_CODE = 12;
    public static final int DOWNLOAD_REQUEST_CODE = 13;
    public static final int CHAPTER_CLICK_REQUEST_CODE = 14;
    public static final int ALBUM_DOWNLOAD_REQUEST_CODE = 15;
    public static final int SHELF_DOWNLOAD_REQUEST_CODE = 16;



    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Order matters: onRequestPermissionsResult reads result index 1, which is the write
     * permission.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private EnterPresenter mEnterPresenter;
    private Context mContext;

    /**
     * These defaults hold until gooninit fills them from preferences and intent extras.
     */
    private int mUserId = 0;
    private int mLibraryId = 0;
    private String mLibraryName = "";
    private BookShelfModel bookShelfModel;
    /**
     * Kept so that onDestroy can cancel a shelf request still in flight.
     */
    private Disposable shelfDisposable;
    /**
     * Copied from the Type and TypeData extras and forwarded unchanged to MainActivity.
     */
    int enterType;
    long enterTypeData;

    /**
     * Returns this activity component's meta-data bundle, or null when the component is unknown or
     * declares none; the lookup error is only logged.
     */
    private Bundle getActivityMetaDataBundle(PackageManager packageManager, ComponentName componentName) {
        Bundle metaData = null;
        try {
            ActivityInfo actInfo = packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA);
            metaData = actInfo.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("getMetaDataBundle", e.getMessage(), e);
        }
        return metaData;
    }

    /**
     * Returns the application-level meta-data bundle, or null when the package is unknown or
     * declares none; the lookup error is only logged.
     */
    private Bundle getAppMetaDataBundle(PackageManager packageManager, String packageName) {
        Bundle metaData = null;
        try {
            ApplicationInfo appInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            metaData = appInfo.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("getMetaDataBundle", e.getMessage(), e);
        }
        return metaData;
    }


    /**
     * Falls back to defaultValue when the application has no meta-data or lacks the key. A key
     * whose value is not a string yields null rather than the default.
     */
    private String getMetaDataStringApplication(String key, String defaultValue) {
        String value = defaultValue;
        PackageManager pm = getPackageManager();
        String packageName = getPackageName();
        Bundle metaData = getAppMetaDataBundle(pm, packageName);
        if (metaData != null) {
            if (metaData.containsKey(key)) {
                value = metaData.getString(key);
            }
        }
        return value;
    }

    /**
     * Same lookup as getMetaDataStringApplication, but against this activity's own meta-data.
     */
    private String getMetaDataStringFromActivity(String key, String defaultValue) {
        String value = defaultValue;
        PackageManager pm = getPackageManager();
        Bundle metaData = getActivityMetaDataBundle(pm, getComponentName());
        if (metaData != null) {
            if (metaData.containsKey(key)) {
                value = metaData.getString(key);

            }
        }
        return value;
    }

    /**
     * Continues start-up after the permission step. It is called from onCreate when permission is
     * already held, or from onRequestPermissionsResult. It loads cached user and library values,
     * picks the server URL and reads the launch extras. Then it either starts a login or opens
     * MainActivity as a guest.
     */
    private void gooninit() {
        List<User> userInfos = DBUserUtil.getInstance(mContext).getUserInfoAll();
        // Only the first stored user is used. With none, the earlier user_id and user_name
        // preferences stay as they are.
        if (userInfos != null && userInfos.size() > 0) {
            mUserId = userInfos.get(0).id;
            BLUtils.setIntValue(this, "user_id", mUserId);
            String userName = userInfos.get(0).nickName;
            BLUtils.setStringValue(this, "user_name", userName);
        }
        // Saved with setLongValue in thirdPartyLoginSuccess and narrowed back to int here.
        mLibraryId = (int) BLUtils.getLongValue(mContext, "library_id", 0);
        mLibraryName = BLUtils.getStringValue(mContext, "library_name", "");

        //自定义服务器api
        String textApi = FileUtil.getFileContent();
        Log.d("debug","EnterActivity onCreate textApi:"+textApi);
        // A non-empty custom API address from FileUtil overrides the built-in server URL; null or
        // empty falls back to the default.
        if(textApi != null && !textApi.isEmpty()) {
            BLUtils.setStringValue(this, "server_url", textApi);
        }else{
            BLUtils.setStringValue(this, "server_url", "http://library.example");
        }

        // The launching intent must carry extras, because these reads call getExtras() without a
        // null check. The login and student-change class names are kept in static ShareUtil
        // fields.
        ShareUtil.loginclass = getIntent().getExtras().getString("LoginClass");
        ShareUtil.changeclass = getIntent().getExtras().getString("ChangeStudentClass");
        // Missing Type or TypeData extras read as 0.
        enterType = getIntent().getExtras().getInt("Type");
        enterTypeData = getIntent().getExtras().getLong("TypeData");
        Global.setSdkmode(true);

        Log.d("ok","enter :" +ShareUtil.loginclass);
//      如果已经有登录信息
        mUserId = 0;
        if(mUserId != 0 && mLibraryId != 0) {
            int sdkMode = BLUtils.getIntValue(this, "sdk_mode", 0);
            if(sdkMode == 1) {
                Global.setSdkmode(true);
            } else {
                Global.setSdkmode(false);
            }

            Intent mainIntent = new Intent(this, MainActivity.class);
            mainIntent.putExtra("userId", mUserId);
            mainIntent.putExtra("libraryId", mLibraryId);
            mainIntent.putExtra("libraryName", mLibraryName);
            startActivity(mainIntent);
            finish();
            ZDDatabase.getsInstance(this);
        } else {
            // ProvideUserId decides the path: non-empty means a third-party login, while null or
            // empty means guest entry.
            String openid = "";
            if(getIntent() != null
                    && getIntent().getExtras() != null) {
                openid = getIntent().getExtras().getString("ProvideUserId");
                ShareUtil.provideuserid = openid;
            }

            // SiteId becomes the library id on both paths. SiteToken is kept in ShareUtil.SiteKey
            // and also passed to the login call.
            mLibraryId = getIntent().getExtras().getInt("SiteId");
            String siteKey = getIntent().getExtras().getString("SiteToken");
            ShareUtil.SiteKey = siteKey;

            if(openid != null && !openid.isEmpty()) {
                Log.d("login", "getIntent().getExtras():" + getIntent().getExtras());

                mLibraryName = "";
                // bookShelfModel must exist before the login starts, because
                // thirdPartyLoginSuccess uses it to load the shelf.
                bookShelfModel = new BookShelfModel(this);
                mEnterPresenter = new EnterPresenter(this);
                // This activity is handed to the presenter as its ThirdPartyUserView, so the
                // outcome is expected back through thirdPartyLoginSuccess or
                // thirdPartyLoginFailed; the activity stays open until then.
                mEnterPresenter.LoginThirdParty(openid, mLibraryId, siteKey);
            } else {
                // Guest entry clears the profile fields an earlier login left in ShareUtil and
                // stores user_id 0. It removes the user record with id 0, then opens MainActivity
                // without waiting for any network call.
                ShareUtil.Grade="";
                ShareUtil.SchoolName="";
                ShareUtil.Region="";
                BLUtils.setStringValue(EnterActivity.this, "library_name", "示例图书馆");

                Global.setSdkmode(true);

                BLUtils.setIntValue(this, "user_id", 0);
                DBUserUtil.getInstance(this).deleteUserInfoById(0L);
                Intent mainIntent = new Intent(EnterActivity.this, MainActivity.class);
                mainIntent.putExtra("userId", 0);
                mainIntent.putExtra("enterType", enterType);
                mainIntent.putExtra("enterTypeData", enterTypeData);
                mainIntent.putExtra("libraryId", mLibraryId);
                ShareUtil.libraryId = mLibraryId;
                startActivity(mainIntent);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d("tab", " enter enter activity onCreate");
        setContentView(R.layout.activity_enter);
        mContext = this;

        String textValue;

        // weixin_appid and wrapper_activity_action are optional application meta-data; a missing
        // or empty value leaves the existing setting untouched.
        textValue = getMetaDataStringApplication("weixin_appid", null);
        Log.d("wei", "weixin_appid:"+textValue);
        if(textValue != null && textValue.length() > 0) {
            ShareUtil.APPID = textValue;
        }

        textValue = getMetaDataStringApplication("wrapper_activity_action", null);
        Log.d("wei", "wrapper_activity_action:"+textValue);
        if(textValue != null && textValue.length() > 0) {
            Global.setWrapper_activity_action(textValue);
        }

        // When checkPermission returns false, start-up is left to onRequestPermissionsResult.
        if(false == SecurityUtil.checkPermission(this,PERMISSIONS_STORAGE,REQUEST_EXTERNAL_STORAGE)) {
           return;
        } else {
            gooninit();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = false;
        if(null != grantResults && grantResults.length > 1 ) {
            Log.d("permision","EnterActivity onRequestPermissionsResult requestCode:"+requestCode + " permissions:"+permissions[1]+" result:"+grantResults[1]);
            granted = (grantResults[1] == PackageManager.PERMISSION_GRANTED) ? true:false;

            if(false == granted)
            {
                ToastUtil.showToast("阅读书籍需要先给与存储权限");
                gooninit();
            } else {
                gooninit();
            }
        }
    }

    @Override
    public void thirdPartyLoginSuccess(User user) {

        // A stored user_id of 0 means no earlier login. For example, previous id 7 and new id 9
        // wipe all local books, folders, bookmarks, thoughts, notes and download tasks, while 7
        // followed by 7 keeps them.
        int prevUserId = BLUtils.getIntValue(this, "user_id", 0);
        if(prevUserId != 0)
        {
            Log.d("user", "ori userid:"+prevUserId + " new userid:"+user.id);
            if(prevUserId != user.id) {
                Log.d("user", " user not equal, clear data");

                DbBookUtil.getInstance().deleteAll();
                DbBooksFolderUtil.getInstance().deleteAllBooksFolder();
                DbBookUtil.getInstance().deleteBookmarkAll();
                DbBookUtil.getInstance().deleteBookThoughtAll();
                DbBookUtil.getInstance().deletBookNoteAll();
                OkDownload okDownload = OkDownload.getInstance();
                okDownload.removeAll(true);
            }
        } else {
            Log.d("user", "user first login");
        }
        // Removes any stored user with id 0 before saving the logged-in user.
        DBUserUtil.getInstance(EnterActivity.this).deleteUserInfoById(0L);
        DBUserUtil.getInstance(EnterActivity.this).saveUserInfo(user);
        mLibraryName = user.libraryName;
        // mLibraryId still holds the SiteId extra read in gooninit.
        BLUtils.setLongValue(this, "library_id", mLibraryId);
        BLUtils.setStringValue(this, "library_name", user.libraryName);
        BLUtils.setStringValue(this, "user_name", user.nickName);
        BLUtils.setIntValue(this, "user_id", user.id);

        // These session flags are reset to 0 for the new user. sdk_mode 1 is the value that
        // gooninit's stored-login branch turns into Global.setSdkmode(true).
        BLUtils.setIntValue(this, "has_show_navigation", 0);
        BLUtils.setIntValue(this, "library_fans_login", 0);


        BLUtils.setIntValue(this, "sdk_mode", 1);
        BLUtils.setStringValue(this, "user_school_name", user.SchoolName);
        BLUtils.setStringValue(this, "user_region", user.Region);
        BLUtils.setStringValue(this, "user_grade_name", user.GradeName);

        ShareUtil.Grade = user.GradeName;
        ShareUtil.SchoolName = user.SchoolName;
        ShareUtil.Region = user.Region;

        showProgressDialog("加载书架");

        // The shelf request runs on the io scheduler and delivers its callbacks on the main
        // thread, so the dialog can be hidden and activities started inside them.
        shelfDisposable = bookShelfModel
                .getBookShelf(user.getId(), false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponseBean<BookListResponse>>() {
                    @Override
                    public void accept(ApiResponseBean<BookListResponse> responseBean) throws Exception {
                        hideProgressDialog();
                        if(responseBean != null) {

                            // Only a successful response opens MainActivity and finishes this
                            // screen. A null or failed response, or an error, hides the dialog and
                            // leaves the user here with a toast.
                            if(responseBean.isSuccess()) {
                                Global.setSdkmode(true);

                                int currentEnterType = enterType;
                                Intent mainIntent = new Intent(EnterActivity.this, MainActivity.class);
                                mainIntent.putExtra("userId", user.getId());
                                mainIntent.putExtra("enterType", enterType);
                                mainIntent.putExtra("enterTypeData", enterTypeData);
                                mainIntent.putExtra("libraryId", mLibraryId);
                                startActivity(mainIntent);
                                finish();
                            } else {
                                ToastUtil.showToast("服务器错误");
                            }
                        } else {
                             ToastUtil.showToast("服务器错误");
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideProgressDialog();
                        ToastUtil.showToast(throwable.getMessage());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        if (shelfDisposable != null && !shelfDisposable.isDisposed()) {
            shelfDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void thirdPartyLoginFailed(int errorNum, String userName) {
        ToastUtil.showToast(userName);
    }
}
