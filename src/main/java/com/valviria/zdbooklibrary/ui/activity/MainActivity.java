/*
 * Hosts the library's main screen: it reads user, library and entry details from the launching
 * intent and loads MainFragment into the container on fresh creation. It also binds the reader's
 * book collection service for the activity's lifetime, unbinding in onDestroy. After each resume a
 * handler runs a refresh 30 seconds later, asking the presenter to reload home data with the
 * stored user's token. The presenter answers through the LibraryTabView callbacks; only
 * refreshHomeSuccess acts, showing a non-cancelable expired-account dialog that finishes the
 * activity. A PDF reader result with status -1 removes that book's download tasks.
 */
package com.valviria.zdbooklibrary.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;

import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.valviria.booklibrarymvp.model.bean.HomeMessage;
import com.valviria.booklibrarymvp.model.bean.User;
import com.valviria.booklibrarymvp.model.db.DBUserUtil;
import com.valviria.booklibrarymvp.utils.BLUtils;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.mvp.presenter.FirstTabPresenter;
import com.valviria.zdbooklibrary.mvp.view.LibraryTabView;
import com.valviria.zdbooklibrary.ui.fragment.MainFragment;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.geometerplus.android.fbreader.libraryService.BookCollectionShadow;
import org.geometerplus.fbreader.Paths;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.application.ZLApplication;

public class MainActivity extends SupportActivity implements LibraryTabView {
    /**
     * Skips the refresh when mUserId is 0, which is the default when the intent carries no
     * "userId". Otherwise it looks up the stored user to get its token. Only onResume posts this
     * runnable, once per resume, and the runnable does not post itself again.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // 定时调用
            if (mUserId != 0) {
                User user = DBUserUtil.getInstance(MainActivity.this).getUserInfoById(mUserId);
                mFirstTabPresenter.refreshHome(mUserId, user.token);
            }
        }
    };
    /**
     * Built without a looper argument, so it posts to the thread that created the activity. It is
     * set to null in onDestroy, which is why onPause and onResume check for null first.
     */
    private Handler handler = new Handler();
    /**
     * onActivityResult acts only when this request code and OPEN_PDF_RESULT_CODE both match.
     */
    public static final int OPEN_PDF_REQUEST_CODE = 10;//打开pdf电子书的时候响应的码
    public static final int OPEN_PDF_RESULT_CODE = 110;//打开pdf电子书的时候响应的码
    private int mUserId;
    private String mLibraryName;
    private int mLibraryId;
    private Context mContext;
    private FirstTabPresenter mFirstTabPresenter;
    int enterType;
    long enterTypeData;
    private FBReaderApp myFBReaderApp;

    /**
     * On API 19 and later, makes the status and navigation bars translucent so content can draw
     * beneath them.
     */
    private void initState() {
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }
    /**
     * On API 21 and later, sets the status bar to the given color resource. Any exception, such as
     * a missing resource, is caught and printed, and the bar color stays unchanged.
     */
    public static void setWindowStatusBarColor(Activity activity, int colorResId) {
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Valid only after onCreate has assigned myFBReaderApp. onCreate uses it to bind the
     * collection service and onDestroy uses it to unbind.
     */
    public BookCollectionShadow getCollection() {
        return (BookCollectionShadow) myFBReaderApp.Collection;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("debug","MainActivity onActivityResult requestCode:"+requestCode+"  resultCode:"+resultCode + " data:"+data);
        if (requestCode == OPEN_PDF_REQUEST_CODE && resultCode == OPEN_PDF_RESULT_CODE) {
            if (data != null) {
                // Missing extras default to 0, so only an explicit pdf_status of -1 triggers
                // cleanup. For example, status -1 with bookId 42 removes the tasks "download42"
                // and "listener_42", where either exists.
                int pdfStatus = data.getIntExtra("pdf_status", 0);
                long bookId = data.getLongExtra("bookId", 0);
                if(pdfStatus == -1){
                    DownloadTask task = OkDownload.getInstance().getTask("download" + bookId);
                    if(task != null){
                        task.remove(true);
                    }
                    DownloadTask listenertask = OkDownload.getInstance().getTask("listener_" + bookId);
                    if(listenertask != null){
                        listenertask.remove(true);
                    }
                }
            }
        }
    }
    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("tab"," enter main activity onCreate");
        // Window features must be requested before setContentView, so this line has to come before
        // the layout is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.black));
        }
        ActionBar supportActionBar = getSupportActionBar();
        if(supportActionBar!=null){
            supportActionBar.hide();
        }
        setContentView(R.layout.v_activity_main);
        mContext = this;
        Intent intent = getIntent();
        // Each missing extra defaults to 0. A userId of 0 disables the periodic refresh in
        // runnable.
        mUserId = intent.getIntExtra("userId", 0);
        enterType = intent.getIntExtra("enterType", 0);
        enterTypeData = intent.getLongExtra("enterTypeData", 0);
        mLibraryId = intent.getIntExtra("libraryId",0);
        // The library name comes from the stored key "library_name" rather than from the intent,
        // and defaults to an empty string.
        mLibraryName = BLUtils.getStringValue(mContext,"library_name","");
        mFirstTabPresenter = new FirstTabPresenter(this);
        Log.d("tab","savedInstanceState:"+savedInstanceState);
        Log.d("tab","mUserId:"+mUserId);
        View view = findViewById(R.id.activity_fl_container);
        Log.d("opt","activity_fl_container v:"+String.valueOf(view));
        // Only on a fresh start: after recreation the fragment framework restores the root
        // fragment, and loading it again would add a duplicate.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.activity_fl_container, MainFragment.newInstance(mLibraryId,mUserId,mLibraryName,enterType,enterTypeData));
        }
        // Reuses the existing global app instance if there is one, and otherwise creates one with
        // a new BookCollectionShadow. This must happen before the bind below, because
        // getCollection reads myFBReaderApp.
        myFBReaderApp = (FBReaderApp) ZLApplication.Instance();
        if (myFBReaderApp == null) {
            myFBReaderApp = new FBReaderApp(Paths.systemInfo(this), new BookCollectionShadow());
        }
        // Paired with unbind in onDestroy.
        getCollection().bindToService(this, null);
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // 设置横向(和安卓4.x动画相同)
        return new DefaultHorizontalAnimator();
    }


    @Override
    public void onSuccess(String data) {

    }

    @Override
    public void onFail(int code, String msg) {

    }

    @Override
    public void refreshHomeSuccess(String data) {
        HomeMessage homeMessage = JsonUtil.fromJson(data, HomeMessage.class);
        // The dialog appears only when expire equals exactly 1. Its single button dismisses the
        // dialog and closes this activity, and it cannot be cancelled by tapping outside.
        if (homeMessage.expire == 1){
            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setTitle("退出登录")
                    .setMessage("账号已过期，请重新登录？")
                    .setCancelable(false).setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .create();
            alertDialog.show();
        }
    }

    @Override
    public void refreshHomeFail(int code, String msg) {

    }

    @Override
    public void loadHotBookSuccess(String data) {

    }

    @Override
    public void loadHotBookFail(int code, String msg) {

    }

    @Override
    public void loadAlbumSucess(String data) {

    }

    @Override
    public void loadAlbumFail(int code, String msg) {

    }

    @Override
    public void loadActivitySuccess(String data) {

    }

    @Override
    public void loadActivityFail(int code, String msg) {

    }

    @Override
    public void refreshRecommendBookSuccess(String data) {

    }

    @Override
    public void refreshRecommendBookFail(int code, String msg) {

    }

    @Override
    public void thirdPartyLoginSuccess(User user) {

    }

    protected boolean useThemestatusBarColor = false;
    protected boolean useStatusBarColor = true;

    @Override
    protected void onDestroy() {
        // Removes any pending refresh and drops the handler, so a later onResume or onPause skips
        // it.
        super.onDestroy();
        getCollection().unbind();
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler = null;
        }
    }

    @Override
    protected void onPause() {
        // Cancels a refresh that has not run yet, so no network refresh starts while the screen is
        // paused.
        super.onPause();
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (handler != null) {
            // Schedules a single refresh 30000 ms after each resume. A pause before then cancels
            // it.
            handler.postDelayed(runnable, 30000);
        }
    }
}
