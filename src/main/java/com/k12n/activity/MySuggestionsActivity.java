/*
 * Runs a feedback screen: the user types a suggestion, attaches up to three pictures, and submits
 * them. A short list of common problems is shown below, loaded from the server. onCreate inflates
 * and binds the views, then init sets up the title bar, text counter and problem list, and
 * initWidget sets up the picture grid. Adding a picture goes through a permission check, then the
 * gallery, then onActivityResult, which appends to selectList. Submitting runs showSubmitDialog,
 * then a confirm dialog, then toFeedBack, which Base64-encodes each selected picture and posts it
 * with the text. An EventBus "opinion" event reloads the problem list.
 */
package com.k12n.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.k12n.R;
import com.k12n.adapter.CommonAdapter;
import com.k12n.adapter.GridImageAdapter;
import com.k12n.customview.MyRecyclervVew;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.CommonProplemBean;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.net.bean.datainfobean.BaseMsgInfo;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.util.Base64FileUtil;
import com.k12n.util.DialogUtils;
import com.k12n.util.FullyGridLayoutManager;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.ToastUtil;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.Permission;
import com.luck.picture.lib.permissions.RxPermissions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MySuggestionsActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    @InjectView(R.id.tv_titlebar_center)
    TextView tvTitlebarCenter;
    @InjectView(R.id.iv_titlebar_center)
    ImageView ivTitlebarCenter;
    @InjectView(R.id.iv_titlebar_left)
    ImageView ivTitlebarLeft;
    @InjectView(R.id.iv_titlebar_right)
    ImageView ivTitlebarRight;
    @InjectView(R.id.tv_titlebar_left)
    TextView tvTitlebarLeft;
    @InjectView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;
    @InjectView(R.id.titlebar)
    RelativeLayout titlebar;
    @InjectView(R.id.et_suggestion)
    EditText etSuggestion;
    @InjectView(R.id.stv_text_amount)
    SuperTextView stv_text_amount;
    @InjectView(R.id.recycler)
    RecyclerView mRecyclerView;
    @InjectView(R.id.actv_my_back)
    SuperTextView actv_my_back;
    @InjectView(R.id.actv_my_problem)
    SuperTextView actv_my_problem;
    @InjectView(R.id.stv_img_uploading)
    SuperTextView stv_img_uploading;
    /**
     * Holds the Base64 strings of the pictures for one submission. toFeedBack clears and refills
     * it on every attempt.
     */
    private List<String> mStringList = new ArrayList<>();
    private GridImageAdapter adapter;
    /**
     * Media picked from the gallery. It is handed to the grid adapter and appended to in
     * onActivityResult, and it is the source for upload encoding and previews.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    //选择图片张数
    private int maxSelectNum = 3;
    /**
     * Set to this activity in onCreate. The toasts and the token lookup read it, so it must be set
     * before either can run.
     */
    private Context context;
    private static final String TAG = "MySuggestionsActivity";
    private CommonAdapter mCommonAdapter;
    @InjectView(R.id.aciv)
    AppCompatImageView aciv;
    @InjectView(R.id.rv_my_back)
    MyRecyclervVew rv_my_back;
    private PictureSelector mPictureSelector;
    private PictureSelectionModel mPictureSelectionModel;


    /**
     * Must run after ButterKnife.inject, since every view touched here is an injected field. It
     * ends by firing the first problem-list request.
     */
    private void init() {
        rv_my_back.setLayoutManager(new LinearLayoutManager(this));
        mCommonAdapter = new CommonAdapter();
        rv_my_back.setAdapter(mCommonAdapter);

        ivTitlebarLeft.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setVisibility(View.VISIBLE);
        tvTitlebarRight.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setText("意见建议");
        // The right title text is set to the submit label but hidden two lines later. Submission
        // goes through the separate tv_suggestion_submit view wired in onCreate.
        tvTitlebarRight.setText("提交");
        ivTitlebarLeft.setOnClickListener(this);
        tvTitlebarRight.setVisibility(View.GONE);
        // The timer fires once, 500 ms after setup, to raise the keyboard on the suggestion box.
        // It then cancels itself so the timer's thread does not linger.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) etSuggestion.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etSuggestion, 0);
                timer.cancel();
            }
        }, 500);

        etSuggestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter counts trimmed text. For example, "  hi  " shows "2/1000", and text
                // made only of spaces shows "0/1000".
                if (!etSuggestion.getText().toString().trim().equals("")) {
                    int length = etSuggestion.getText().toString().trim().length();
                    stv_text_amount.setRightString(length+"/1000");
                }else {
                    stv_text_amount.setRightString("0/1000");
                }
            }
        });

        mCommonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped row, passing that row's feedback id taken
                // from the adapter's current data.
                CommonProblemDetailsActivity.Companion.start(MySuggestionsActivity.this, mCommonAdapter.getData().get(position).getFeedback_id());
            }
        });

        requestProblem();

    }

    /**
     * 初始化图片选择器
     */
    private void initWidget() {

        // Lays the chosen pictures out in 3 columns. The adapter gets the same selectList and the
        // maxSelectNum limit.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The guard skips preview when nothing is selected. pictureToVideo maps the
                // media's type string to 1, 2 or 3, and any other value falls through with no
                // preview.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(MySuggestionsActivity.this).externalPicturePreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(MySuggestionsActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(MySuggestionsActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }


    /**
     * 请求常见问题
     */
    private void requestProblem() {
        // Sends the stored login token; the server's reply fills the common-problem list.
        HttpParams params = new HttpParams();
        String token = SharedPreferencesUtil.getToken();
        params.put("token", token);

        OkUtil.postRequest(IOConstant.COMMON_PROPLEM, this, params, new DialogCallback<ResponseBean<List<CommonProplemBean>>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<List<CommonProplemBean>>> response) {
                List<CommonProplemBean> list = response.body().data;
                List<CommonProplemBean> newlist = new ArrayList<>();
                // An empty reply leaves newlist empty, so setNewData below clears whatever rows
                // were shown before.
                if (list.isEmpty())//为空不显示
                {

                } else {
                    // Shows at most the first two rows.
                    CommonProplemBean propleBean = list.get(0);
                    newlist.add(propleBean);
                    // For example, five problems returned gives rows 0 and 1, and one problem
                    // returned gives just row 0.
                    if (list.size() >= 2) {
                        CommonProplemBean propleBean1 = list.get(1);
                        newlist.add(propleBean1);

                    }
                }
                mCommonAdapter.setNewData(newlist);

            }
        });
    }

    /**
     * Called by the grid's add slot. It first asks for storage write access through RxPermissions.
     * When that is granted it opens the gallery; otherwise it falls back to the EasyPermissions
     * path in ImageSelectorTask, which asks for camera and storage together.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @SuppressLint("CheckResult")
        @Override
        public void onAddPicClick() {

            RxPermissions rxPermissions = new RxPermissions(MySuggestionsActivity.this);
            rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) {
                            if (permission.granted) {
                                showAlbum();
                            } else {
                                ImageSelectorTask();
                            }
                        }
                    });

        }

    };

    private void showAlbum() {
        // The pick limit is whatever remains of the cap. With one picture already in the adapter's
        // list, the gallery allows 3 - 1 = 2 more, and at least one must be chosen. Compression is
        // on, which gives each media the compressed path that toFeedBack encodes.
        PictureSelector.create(MySuggestionsActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum - adapter.getList().size())
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .rotateEnabled(false)
                .forResult(188);
    }



    /**
     * 提交信息
     */
    private void showSubmitDialog() {
        // Text is trimmed before both checks, so leading and trailing spaces never count toward
        // the length.
        final String et_suggestion = etSuggestion.getText().toString().trim();
        if(et_suggestion.equals(""))
        {
            ToastUtil.makeText(context, "请提出您的宝贵建议！");
            return;
        }
        // Needs more than ten characters: a 10-character entry is rejected, and an 11-character
        // entry passes to the confirm dialog.
        if (et_suggestion.length() <= 10) {
            ToastUtil.makeText("请填写10个字以上的问题描述以便我们提供更好的帮助");
            return;
        }

        DialogUtils dialog = new DialogUtils();
        // Only onConfirm sends anything. Cancelling closes the dialog and leaves the text and
        // pictures as they are.
        dialog.show("确定要提交吗?", MySuggestionsActivity.this).setHeight(200).setContentGrivate().setExecute(new DialogUtils.ExecuteImpl() {
            @Override
            public void onConfirm() {
                //点击了确认
                toFeedBack(et_suggestion);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void toFeedBack(String s) {
        /**
         * client	请求来源
         * feedback	反馈内容
         * picArr0, picArr1, ...	压缩图片的Base64编码
         * token	用户登录token
         */
        mStringList.clear();
        // Each picture is encoded from its compressed path. A picture that throws is logged and
        // skipped, so the list stays gap-free. For example, if the second of three fails, the
        // other two go out as picArr0 and picArr1.
        for (LocalMedia media:selectList              ) {
            String imgBase64 = null;
            try {
                imgBase64 = Base64FileUtil.encodeBase64File(media.getCompressPath());
                mStringList.add(imgBase64);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reads the token with getString on the stored key "token", defaulting to an empty string.
        String token = SharedPreferencesUtil.getString(context, "token", "");
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("feedback", etSuggestion.getText().toString().trim());
        params.put("client","android");
        // Adds one numbered parameter per encoded image, starting at picArr0, in selection order.
        for (int i = 0; i < mStringList.size(); i++) {
            params.put("picArr" + i, mStringList.get(i));
        }
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_feedback&op=feedback_add", this, params, new DialogCallback<ResponseBean<BaseMsgInfo>>(this, true, false) {
            @Override
            public void onSuccess(Response<ResponseBean<BaseMsgInfo>> response) {
                // Shows the message returned by the server and closes the screen, but only after a
                // successful reply.
                String success = response.body().data.getMsg();
                ToastUtil.makeText(context, success);
                finish();
            }
        });
    }


    /**
     * EasyPermissions calls this method again once all permissions under request code 100 are
     * granted. It then finds them held and opens the gallery.
     */
    @AfterPermissionGranted(100)
    public void ImageSelectorTask() {
        // Asks for camera and both storage permissions together, since the gallery is opened with
        // its camera entry enabled.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            showAlbum();
        } else {
            EasyPermissions.requestPermissions(this, "允许程序访问手机摄像头",
                    100, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results under PictureConfig.CHOOSE_REQUEST are handled; any other request code is
        // ignored.
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == RESULT_OK) {
                    // 图片选择结果回调
                    List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                    // New picks are appended, not substituted. For example, one earlier picture
                    // plus two new ones gives three and shows "3/3" in the counter.
                    selectList.addAll(localMediaList);
                    stv_img_uploading.setRightString(selectList.size()+"/3");
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();

                }


                break;
        }
    }


    @Override
    public void onClick(View v) {
        // Only the left title-bar icon is routed here, and it closes the screen.
        switch (v.getId()) {
            case R.id.iv_titlebar_left:
                finish();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, or the view lookups find nothing. init
        // and initWidget then rely on the bound fields.
        setContentView(R.layout.activity_my_suggestions);
        ButterKnife.inject(this);
        context = this;
        // Registers for the "opinion" event handled below. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        init();
        initWidget();

        actv_my_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MySuggestionsActivity.this,MyBackActivity.class));
            }
        });
        actv_my_problem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MySuggestionsActivity.this,CommonProblemActivity.class));
            }
        });
        // The submit button is looked up directly rather than injected; it starts the validation
        // and confirm flow.
        findViewById(R.id.tv_suggestion_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSubmitDialog();
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkGo requests tagged with this activity, so their callbacks do not touch the
        // screen after it is gone.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }


    /**
     * Delivered on the main thread, where it is safe to reset the adapter. Only the exact string
     * "opinion" triggers a reload; other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThred(String event) {
        if ("opinion".equals(event))
        {
            requestProblem();
        }

    }


    /**
     * Only defers to the base class; there is no screen-specific pause work.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * On any denial, shows a dialog that offers the app's system settings page so the user can
     * turn on camera and storage access there.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        new AppSettingsDialog.Builder(this).setNegativeButton("取消")
                .setPositiveButton("确定").setTitle("设置权限")
                .setRationale("您需要在设置中打开相机、存储权限！")
                .build().show();
    }


    /**
     * Forwarding is required for EasyPermissions to call the granted and denied callbacks above
     * and to re-run ImageSelectorTask.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //只需要将回调转发给EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Only defers to the base class; nothing is refreshed on resume.
     */
    @Override
    protected void onResume() {
        super.onResume();

    }


}
