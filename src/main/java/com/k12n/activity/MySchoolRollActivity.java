/*
 * Shows the signed-in member's list of student records fetched from the server, and lets the user
 * add, edit, delete or mark a default record, or open a student card. onCreate binds the views,
 * registers on EventBus, stores the instance in the static context, reads the "code" and "type"
 * extras, builds the title bar and adapter, and then issues the list request. Each successful load
 * goes through handleData, which announces the default record, rebuilds the adapter and shows
 * either the list or the empty view. Successful delete and default actions write the
 * "default_change", "schoolroll_change" and "isHome" preference flags. On back, backEvent uses
 * "default_change" to decide whether to return the default record's fields to the caller. Opening
 * a card first needs storage permission through EasyPermissions and then downloads an image.
 */
package com.k12n.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.k12n.R;
import com.k12n.adapter.SchoolRollTabAdapter;
import com.k12n.customview.RoundImageView;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.SchoolRollItemInfo;
import com.k12n.presenter.net.bean.SchoolRollWriteDefaultInfo;
import com.k12n.presenter.net.bean.SchoolRollWriteDeleteInfo;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.tinker.app.SampleApplicationLike;
import com.k12n.util.ActivityManagerUtils;
import com.k12n.util.DialogUtils;
import com.k12n.util.Glideutils;
import com.k12n.util.LogUtil;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Description 我的学籍列表
 */
public class MySchoolRollActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    @InjectView(R.id.btn_add)
    AppCompatButton btn_add;
    @InjectView(R.id.cl)
    ConstraintLayout cl;
    /**
     * Event string handled by onEventMainThred, which reloads the list. setDefaultSchoolRoll posts
     * it after a successful change.
     */
    public static String UPSTUDENT = "upStudent";
    private static final String TAG = "MySchoolRollActivity";
    /**
     * Set to the live instance in onCreate and cleared in onDestroy only while it still points to
     * that instance. Preference writes and network callbacks use it, so they act through whichever
     * instance was created last.
     */
    public static MySchoolRollActivity context;
    /**
     * Set true when the user deletes, edits, sets a default or opens the add page. backEvent then
     * also clears the ActivityManagerUtils stack if MainActivity.isSolicit is set.
     */
    public boolean isDeleteStudentNews;
    @InjectView(R.id.iv_nocontant)
    ImageView ivNocontant;
    @InjectView(R.id.iv_titlebar_center)
    ImageView ivTitlebarCenter;
    @InjectView(R.id.iv_titlebar_left)
    ImageView ivTitlebarLeft;
    @InjectView(R.id.iv_titlebar_right)
    ImageView ivTitlebarRight;
    @InjectView(R.id.lv)
    ListView lv;
    @InjectView(R.id.rl_nocontant)
    RelativeLayout rlNocontant;
    @InjectView(R.id.titlebar)
    RelativeLayout titlebar;
    @InjectView(R.id.tv_nocontant)
    TextView tvNocontant;
    @InjectView(R.id.tv_titlebar_center)
    TextView tvTitlebarCenter;
    @InjectView(R.id.tv_titlebar_left)
    TextView tvTitlebarLeft;
    @InjectView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;
    /**
     * Holds the last list from the server and stays null until the first successful load. The add
     * button reads the record limit from its first element.
     */
    private List<SchoolRollItemInfo> server_datas;
    private String token;
    private String defaultRoll_change;
    private String areas_default;
    private String schools_default;
    private String grades_default;
    private String names_default;
    private String names = "";
    private SchoolRollTabAdapter schoolRollTabAdapter;
    /**
     * Taken from the "code" extra, defaulting to 0. It is also the request code the caller used,
     * and backEvent passes it to setResult as the result code.
     */
    private int mCode;
    private String mType;
    private String relations_default;
    /**
     * The record chosen for the card is kept in a field so that locationTask, when it runs again
     * after permission is granted, can still reach it.
     */
    private SchoolRollItemInfo schoolRollItemInfoDatas;

    /*返回时操作 */
    private void backEvent() {
        // initUI resets this flag to "0", and a successful default change or delete sets it to
        // "1". Only the "1" case tries to return a student.
        defaultRoll_change = SharedPreferencesUtil.getString(context, "default_change", "0");
        if (defaultRoll_change.equals("1")) {
            // Takes the first record whose is_default is "1". If no record matches, the *_default
            // fields keep whatever they held before, which is null on the first call.
            for (int i = 0; i < server_datas.size(); i++) {
                SchoolRollItemInfo schoolRollItemInfo = server_datas.get(i);
                String is_default = schoolRollItemInfo.getIs_default();
                if ("1".equals(is_default)) {
                    areas_default = schoolRollItemInfo.getMember_areainfo();
                    schools_default = schoolRollItemInfo.getMember_school_name();
                    grades_default = schoolRollItemInfo.getMember_grade_name();
                    names_default = schoolRollItemInfo.getMember_truename();
                    relations_default = schoolRollItemInfo.getParent_type();
                    break;
                }
            }

            // Area, school, grade and name must all be non-empty; relation may be empty. Otherwise
            // the caller receives ChangeResult 0 with an empty ProvideId, just as when the flag is
            // not "1".
            if (!TextUtils.isEmpty(areas_default) && !TextUtils.isEmpty(schools_default) && !TextUtils.isEmpty(grades_default) && !TextUtils.isEmpty(names_default)) {
                Intent intent = new Intent();
                intent.putExtra("ChangeResult", 1);
                intent.putExtra("ProvideId", token);
                intent.putExtra("Area", areas_default);
                intent.putExtra("School", schools_default);
                intent.putExtra("Grade", grades_default);
                intent.putExtra("Name", names_default);
                intent.putExtra("Relation", relations_default);
                LogUtil.e("ChangeResult", "1");
                LogUtil.e("areas_default", areas_default);
                LogUtil.e("schools_default", schools_default);
                LogUtil.e("grades_default", grades_default);
                LogUtil.e("names_default", names_default);

                // Appending " " makes the logged value a string even when the relation is null,
                // for example "null ".
                LogUtil.e("relations_default", relations_default + " ");

                // The result code equals the caller's request code, so a caller started with code
                // 5 sees resultCode 5, together with ChangeResult 1.
                setResult(mCode, intent);
                finish();
            } else {
                LogUtil.e("ChangeResult", "0");
                Intent intent = new Intent();
                intent.putExtra("ChangeResult", 0);
                intent.putExtra("ProvideId", "");
                setResult(mCode, intent);
                finish();
            }
        } else {
            LogUtil.e("ChangeResult", "0");

            Intent intent = new Intent();
            intent.putExtra("ChangeResult", 0);
            intent.putExtra("ProvideId", "");
            setResult(mCode, intent);
            finish();
        }
        // This runs after the result is set and finish is requested, so it only adds the stack
        // clear when this screen changed data in solicit mode.
        if (MainActivity.isSolicit && isDeleteStudentNews) {
            ActivityManagerUtils.clear();
            finish();
        }
    }

    /**
     * 打开学籍列表页面
     */
    public static void getInstance(Activity activity, int mCode) {
        // Uses mCode both as the extra and as the request code, so the caller can match the result
        // code that backEvent returns.
        Intent intent = new Intent(activity, MySchoolRollActivity.class);
        intent.putExtra("code", mCode);
        activity.startActivityForResult(intent, mCode);
    }

    /**
     * 打开学籍列表页面
     */
    public static void getInstance(Activity activity, int mCode, String type) {
        // Same as the two-argument form, but also passes type, which the adapter receives through
        // mType.
        Intent intent = new Intent(activity, MySchoolRollActivity.class);
        intent.putExtra("code", mCode);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, mCode);
    }

    /*获取默认学籍 */
    private void handleData(List<SchoolRollItemInfo> datas) {
        // Every record flagged default is posted, so more than one post happens if the server
        // marks several records as default.
        for (SchoolRollItemInfo schoolRollItemInfo : datas) {//若有默认学生则发送出去
            if ("1".equals(schoolRollItemInfo.getIs_default())) {

                EventBus.getDefault().post(schoolRollItemInfo);
            }
        }

        this.server_datas = datas;
        // A new adapter and a new set of listeners replace the previous ones on every load,
        // including the adapter built in initUI.
        initListView();
        initListData(server_datas);
        // The guide opens on every load for as long as this preference remains true; its default
        // is true, and this class never writes it.
        if (SharedPreferencesUtil.getBoolean(getApplicationContext(), "is_first_guide_school_roll", true)) {
            Intent intent = new Intent(context, MySchoolRollGuideActivity.class);
            startActivity(intent);
        }
    }

    private void initListData(List<SchoolRollItemInfo> datas) {
        // A null or empty list shows the empty view instead of clearing the adapter, so the
        // adapter keeps any older rows behind the hidden list.
        if (datas != null&&datas.size()>0) {
            schoolRollTabAdapter.setData(datas);
            rlNocontant.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
        } else {
            showError();
        }
    }

    /*初始化listview */
    private void initListView() {
        if (mType == null) {
            mType = "";
        }
        schoolRollTabAdapter = new SchoolRollTabAdapter(this, mType);
        lv.setAdapter(schoolRollTabAdapter);
        // preset decides which id parameter deleteSchoolRoll sends to the server.
        schoolRollTabAdapter.setOnDeleteListener((m_id, preset) -> {
            isDeleteStudentNews = true;
            deleteSchoolRoll(m_id, preset);
        });

        // member_areainfo is passed on, but setDefaultSchoolRoll sends only zm_id.
        schoolRollTabAdapter.setOnDefaultListener((zm_id, member_truename, member_areainfo) -> {//设置默认学生
            names = member_truename;
            isDeleteStudentNews = true;
            setDefaultSchoolRoll(zm_id, member_areainfo);
        });
        schoolRollTabAdapter.setOnEditListener((zm_id, m_id, preset) -> {
            isDeleteStudentNews = true;
            editSchoolRoll(zm_id, m_id, preset);
        });
        // Stores the tapped record before locationTask, because the permission callback path
        // re-enters locationTask without arguments.
        schoolRollTabAdapter.setOnCardListener((schoolRollItemInfoDatas) -> {
            this.schoolRollItemInfoDatas = schoolRollItemInfoDatas;
            locationTask();
        });
    }

    /*初始化请求*/
    private void initRequest() {
        // With no stored token nothing is requested, so the list and empty view keep their current
        // state.
        token = SharedPreferencesUtil.getString(context, "token", "");
        if (!TextUtils.isEmpty(token)) {
            HttpParams httpParams = new HttpParams();
            String url = IOConstant.DOMAIN + "mobileapi2/index.php?act=member_index&op=member_student_list";
            OkUtil.postRequest(url, this, httpParams, new DialogCallback<ResponseBean<List<SchoolRollItemInfo>>>(this, true, true) {
                @Override
                public void onReLoading() {
                    super.onReLoading();
                    // Reload requested from the callback simply re-runs the same request.
                    initRequest();
                }

                @Override
                public void onSuccess(Response<ResponseBean<List<SchoolRollItemInfo>>> response) {
                    //处理数据
                    handleData(response.body().data);
                    // After a successful load, any open SchoolRollWriteSecondActivity that still
                    // has a static reference is closed.
                    if (SchoolRollWriteSecondActivity.schoolRollWriteSecondActivity != null) {
                        SchoolRollWriteSecondActivity.schoolRollWriteSecondActivity.finish();
                    }
                }
            });
        }
    }

    /*初始化标题 */
    private void initTitleBar() {
        ivTitlebarLeft.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setVisibility(View.VISIBLE);
        // The right title-bar action is given text and color but stays hidden; adding goes through
        // btn_add instead.
        tvTitlebarRight.setVisibility(View.GONE);
        tvTitlebarCenter.setText("学籍信息列表");
        tvTitlebarRight.setText("添加");
        tvTitlebarRight.setTextColor(Color.parseColor("#ee1d23"));
    }

    /*设置默认学籍 */
    private void setDefaultSchoolRoll(String zm_id, int member_area) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("zm_id", zm_id);
        String url = IOConstant.DOMAIN + "mobileapi2/index.php?act=member_index&op=member_student_default";
        OkUtil.postRequest(url, this, httpParams, new DialogCallback<ResponseBean<SchoolRollWriteDefaultInfo>>(this, false, false) {
            @Override
            public void onSuccess(Response<ResponseBean<SchoolRollWriteDefaultInfo>> response) {
                //处理数据
                String msg = response.body().data.getMsg();
                // Three events go out. Only UPSTUDENT is handled in this class, where it reloads
                // the list and posts "up_home_student".
                EventBus.getDefault().post("solicit");
                EventBus.getDefault().post("smallB");

                SharedPreferencesUtil.putString(MySchoolRollActivity.context, "default_schoolroll", zm_id);
                EventBus.getDefault().post(UPSTUDENT);//刷新默认学生
                // Both flags are set to "1" so that backEvent returns the new default, and
                // "isHome" is set true in the application-level preferences.
                SharedPreferencesUtil.putString(MySchoolRollActivity.context, "schoolroll_change", "1");
                SharedPreferencesUtil.putString(MySchoolRollActivity.context, "default_change", "1");

                SharedPreferencesUtil.putBoolean(SampleApplicationLike.instance,"isHome",true);

                ToastUtil.makeText(msg);
            }
        });
    }

    /*编辑学籍信息 */
    private void editSchoolRoll(String schoolrole, String ps, String xj) {
        // Null ids become "" before the edit page opens. The third value, preset, is passed on
        // unchanged.
        if (schoolrole == null) {
            schoolrole = "";
        }
        if (ps == null) {
            ps = "";
        }
        SchoolRollWriteSecondActivity.getInstance(this, SharedPreferencesUtil.getString(context, "member_user_bind", ""), schoolrole, ps, xj, true);
    }

    /*删除学籍 */
    private void deleteSchoolRoll(String m_id, String preset) {
        String token = SharedPreferencesUtil.getString(context, "token", "");
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", token);
        // With preset "0", the id is sent as zm_id; any other value sends it as m_id. preset
        // itself is always sent as well.
        if (preset.equals("0")) {
            httpParams.put("zm_id", m_id);
        } else {
            httpParams.put("m_id", m_id);
        }
        httpParams.put("preset", preset);
        String url = IOConstant.DOMAIN + "mobileapi2/index.php?act=member_index&op=member_student_del";
        OkUtil.postRequest(url, this, httpParams, new DialogCallback<ResponseBean<SchoolRollWriteDeleteInfo>>(this, false, false) {
            @Override
            public void onSuccess(Response<ResponseBean<SchoolRollWriteDeleteInfo>> response) {
                //处理数据
                response.body().data.getMsg();
                ToastUtil.makeText(MySchoolRollActivity.context, "删除成功！");
                // Reloads the list and then sets the same change flags as a default change, so the
                // next backEvent reports whichever record is now default.
                initRequest();
                SharedPreferencesUtil.putString(MySchoolRollActivity.context, "default_change", "1");
                SharedPreferencesUtil.putString(MySchoolRollActivity.context, "schoolroll_change", "1");

                SharedPreferencesUtil.putBoolean(SampleApplicationLike.instance,"isHome",true);
            }
        });
    }

    private void showError() {
        //显示空页面
        lv.setVisibility(View.GONE);
        tvNocontant.setText("当前账号暂无学籍,请添加学籍");
        rlNocontant.setVisibility(View.VISIBLE);
    }

    /**
     * The flags are reset on each creation, so a return reports ChangeResult 0 unless this screen
     * changes the default or deletes a record.
     */
    protected void initUI() {
        initTitleBar();
        initListView();
        SharedPreferencesUtil.putString(context, "default_change", "0");//默认学籍是否被修改的标记
        SharedPreferencesUtil.putString(context, "schoolroll_change", "0");//学籍信息列表是否有变化的标记
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myschoolroll);
        // Views must be bound before initUI, because the title bar and adapter setup use the
        // injected fields.
        ButterKnife.inject(this);
        //注册EventBus事件总线
        EventBus.getDefault().register(this);
        // context must be set before initUI, which writes preferences through it.
        context = this;
        mCode = getIntent().getIntExtra("code", 0);
        mType = getIntent().getStringExtra("type");

        initUI();

        initRequest();
    }

    /**
     * Dims or restores the whole activity window. The card popup uses 0.5 while it is shown and 1
     * when dismissed.
     */
    public void setBackgroundAlpha(float f) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().setAttributes(lp);
    }

    @OnClick({R.id.iv_titlebar_left, R.id.btn_add})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_titlebar_left:
                backEvent();
                break;
            case R.id.btn_add:
                // The limit comes from the first record. For example, with student_limit "3" and
                // three records, 3 >= 3 shows the limit dialog and returns without opening any
                // page.
                if (server_datas != null && !server_datas.isEmpty()) {
                    int maximumNumber = server_datas.size();
                    String student_limit = this.server_datas.get(0).getStudent_limit();
                    if (maximumNumber >= Integer.parseInt(this.server_datas.get(0).getStudent_limit())) {

                        DialogUtils dialogUtils = new DialogUtils();
                        dialogUtils.show("学籍最多不能超过" + student_limit + "个", this)
                                .setHeight(200)
                                .setContentGrivate()
                                .setCancelVisibility(View.GONE)
                                .setRightText("确定")
                                .setExecute(new DialogUtils.ExecuteImpl() {
                                    @Override
                                    public void onConfirm() {
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });

                        return;
                    }
                }
                // A bind value of "0", which is also the default when the preference is unset,
                // opens IdentityChoseActivity with request code 0. A value of "2" does nothing,
                // and any other value opens the add page.
                String bind = SharedPreferencesUtil.getString(context, "member_user_bind", "0");
                LogUtil.e("member_user_bind", bind);
                if (bind.equals("0")) {
                    Intent intent = new Intent(context, IdentityChoseActivity.class);
                    startActivityForResult(intent, 0);
                } else if (!bind.equals("2")) {
                    NewAddStudentStatusActivity.getInstance(this, SharedPreferencesUtil.getString(context, "member_user_bind", "0"), "", "0", "", true);
                    isDeleteStudentNews = true;
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 with result 1 also sets "isHome" before reloading. Request 0 with result 0
        // matches the IdentityChoseActivity launch. Because 0 is RESULT_CANCELED, leaving that
        // page without a result also reloads the list.
        if (requestCode == 1 && resultCode == 1) {
            SharedPreferencesUtil.putBoolean(SampleApplicationLike.instance,"isHome",true);
            initRequest();
        }
        if (requestCode == 0 && resultCode == 0) {
            initRequest();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注册解绑
        ButterKnife.reset(this);
        // Cancels OkGo requests tagged with this activity, which includes the card image download.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
        // The static reference is cleared only if no newer instance has replaced it.
        if (context == this) {
            context = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThred(String msg) {
        // Only UPSTUDENT is acted on; any other string is ignored here.
        if (TextUtils.equals(msg, UPSTUDENT)) {
            initRequest();
            EventBus.getDefault().post("up_home_student");
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so backEvent alone sets the result and finishes the activity.
        backEvent();
    }

    private void dialogStudentCard(SchoolRollItemInfo schoolRollItemInfoDatas) {
        // Inflating against cl without attaching gives the card root layout params, and the popup
        // then shows the view.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_studnet_card, cl, false);
        RoundImageView imgAvatar = view.findViewById(R.id.dialog_aciv_img);
        AppCompatTextView name = view.findViewById(R.id.dialog_actv_name);
        AppCompatImageView cardImage = view.findViewById(R.id.dia_aciv_img);
        AppCompatImageView sex = view.findViewById(R.id.dia_aciv_sex);
        AppCompatImageView placeholder = view.findViewById(R.id.dia_aciv_img_placeholder);
        ConstraintLayout card=view.findViewById(R.id.dia_card);


        // A sex value of "1" or "2" shows the matching icon. Any other value, including null,
        // hides the icon but keeps its space.
        if (TextUtils.equals(schoolRollItemInfoDatas.getMember_sex(), "1")) {
            sex.setVisibility(View.VISIBLE);
            sex.setImageResource(R.mipmap.nan);
        } else if (TextUtils.equals(schoolRollItemInfoDatas.getMember_sex(), "2")) {
            sex.setVisibility(View.VISIBLE);
            sex.setImageResource(R.mipmap.nv);
        } else {
            sex.setVisibility(View.INVISIBLE);
        }
        Glideutils.loadImg(schoolRollItemInfoDatas.getStudent_avatar(), R.mipmap.touxiang, imgAvatar);
        name.setText(schoolRollItemInfoDatas.getMember_truename());
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT);
        //设置背景颜色变暗
        setBackgroundAlpha(0.5f);
        //设置位置
        popupWindow.showAtLocation(cl, Gravity.CENTER, 0, 0);
        // Tapping the card closes the popup and restores full window alpha. Tapping outside the
        // card does not reach this listener.
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    setBackgroundAlpha(1f);
                    popupWindow.dismiss();
                }
            }
        });




        // The loading animation stays visible until the download succeeds; on error it remains.
        placeholder.setVisibility(View.VISIBLE);
        Glide.with(SampleApplicationLike.instance).asGif().load(R.drawable.loading_img).into(placeholder);
        // POSTs the record's program_date as a JSON body to its program_url. The response is saved
        // as a file named from the current millisecond time, for example "1700000000000.png", and
        // then loaded into the card.
        PostRequest postRequest = OkGo.post(schoolRollItemInfoDatas.getProgram_url());
        postRequest.tag(this);
        postRequest.upRequestBody(RequestBody.create(HttpParams.MEDIA_TYPE_JSON, schoolRollItemInfoDatas.getProgram_date()));
        postRequest.execute(new FileCallback(System.currentTimeMillis() + ".png") {
            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                Log.d(TAG, "onError: "+response.message());
            }

            @Override
            public void onSuccess(Response<File> response) {
                        Glideutils.loadImg(response.body().getPath(), cardImage);
                placeholder.setVisibility(View.GONE);
            }
        });


    }

    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE
            , Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * When every permission for request 100 is granted, EasyPermissions calls this method again,
     * so the card opens without a second tap.
     */
    @AfterPermissionGranted(100)
    public void locationTask() {
        if (EasyPermissions.hasPermissions(this,
                perms)) {//表示已经获取到权限了
            if(schoolRollItemInfoDatas!=null){
                dialogStudentCard(schoolRollItemInfoDatas);
            }
        } else {//没有获取到权限，请求获取权限
            //请求相关权限，第一个参数是上下文，第二个参数是说明，第三个参数是请求码，第四个是要申请的权限
            EasyPermissions.requestPermissions(this, "程序需要开启存储权限,不然无法使用部分功能", 100, perms);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 100) {//如果有权限被拒绝
            // The settings dialog appears only for permanent denials. An ordinary denial leaves
            // the request possible the next time a card is tapped.
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {//判断是否永久被拒绝
                new AppSettingsDialog.Builder(this)
                        .setNegativeButton("取消")
                        .setPositiveButton("确定")
                        .setTitle("设置权限")
                        .setRationale("您需要在设置中打开程序存储权限!")
                        .build()
                        .show();
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the results lets EasyPermissions invoke the granted or denied callbacks and
        // the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
