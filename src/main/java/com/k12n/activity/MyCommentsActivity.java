/*
 * Shows a form for reviewing one product from an order and posts the review to the server.
 * onCreate binds the views, reads the product info from the intent and wires the listeners. The
 * title bar's submit text opens a confirmation dialog, and its confirm button sends the rating,
 * comment and anonymous flag. Picking pictures first passes a permission check, then opens a
 * picker; its results are appended to imageUrls and redrawn as a strip whose items can be deleted.
 * A successful submit posts an event and closes the screen.
 */
package com.k12n.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.k12n.R;
import com.k12n.customview.MyRatingBar.BaseRatingBar;
import com.k12n.customview.RoundCornerDialog;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.CommentListInfo;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.net.bean.datainfobean.BaseMsgInfo;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.util.BitmapUtils;
import com.k12n.util.CleanCacheManager;
import com.k12n.util.FileUtils;
import com.k12n.util.Glideutils;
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

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * desc   : 评价
 */

public class MyCommentsActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * Request code for the image picker; onActivityResult only handles results carrying this code.
     */
    private static final int REQUEST_CODE = 0x00;
    private static final String TAG = "MyCommentsActivity";
    /**
     * Set to this activity in onCreate and used as the context for the app-settings dialog when
     * permissions are denied.
     */
    public MyCommentsActivity instance = null;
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
    @InjectView(R.id.iv_imageleft)
    ImageView ivImageleft;
    @InjectView(R.id.home_textright_top)
    TextView homeTextrightTop;
    @InjectView(R.id.baseratingbar_main)
    BaseRatingBar baseratingbarMain;
    @InjectView(R.id.home_textright)
    RelativeLayout homeTextright;
    @InjectView(R.id.et_suggestion)
    EditText etSuggestion;
    @InjectView(R.id.tv_number)
    TextView tvNumber;
    @InjectView(R.id.cb_checkbox)
    CheckBox cbCheckbox;
    @InjectView(R.id.rl_anonymous)
    RelativeLayout rlAnonymous;
    @InjectView(R.id.hsv_comment_imgs)
    HorizontalScrollView hsvCommentImgs;
    @InjectView(R.id.iv_choose_goods_pic)
    ImageView ivChooseGoodsPic;
    private Context context;
    /**
     * Anonymous flag sent with the review: 0 by default and after unticking the box, 1 after
     * ticking it.
     */
    private int isanonymous;
    private String goodid;
    private String order_id;
    private CommentListInfo goodInfo;
    /**
     * Paths of the chosen pictures in display order; each strip item's delete button removes the
     * entry at its own position.
     */
    private ArrayList<String> imageUrls;
    /**
     * Cap on pictures. The picker is given only the remaining slots, e.g. with one already chosen
     * it may return up to three more.
     */
    private final int MAX_PIC = 4;
    /**
     * All three must be granted before the picker opens, since it also offers a camera shot.
     */
    String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
            , Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Reads the comment, star rating and ids at send time, so the request carries whatever the
     * form shows when the user confirms. Both ids come from the intent's product info, not from
     * the order_id field.
     */
    private void commitEvaluationData() {
        String evluationContent = etSuggestion.getText().toString().trim();
        float rating = baseratingbarMain.getRating();
        String order_id = goodInfo.getOrder_id();// 订单id
        String goods_id = goodInfo.getGoods_id();// 商品id
        LogUtil.e("rating", rating + "");
        // Without a stored login token the method sends nothing and shows no message.
        String token = SharedPreferencesUtil.getString(context, "token", "");
        if (!TextUtils.isEmpty(token)) {
            HttpParams params = new HttpParams();
            params.put("token", token);
            params.put("order_id", order_id);
            // The float is sent as text, e.g. a rating of 4.5 goes as "4.5".
            params.put("score", rating + "");
            params.put("isanonymous", isanonymous + "");
            params.put("comment", evluationContent);
            params.put("goods_id", goods_id);
            // onSuccess judges the outcome only by the message text in the response data.
            OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_retail_order&op=evaluate_goods_save", this, params, new DialogCallback<ResponseBean<BaseMsgInfo>>(this, true, false) {
                @Override
                public void onSuccess(Response<ResponseBean<BaseMsgInfo>> response) {
                    String msg = response.body().data.getMsg();
                    // Only this exact message counts as success. Any other message, and a null
                    // one, takes the else branch, which shows a toast and leaves the form open.
                    if (msg != null && msg.equals("评价成功")) {
                        ToastUtil.makeText(context, "评价成功");
                        // The string event tells subscribers on the default EventBus that an order
                        // changed, before this screen finishes.
                        EventBus.getDefault().post("orderchanged");
                        finish();
                    } else {
                        ToastUtil.makeText(context, msg);
                    }


                }
            });
        }

    }

    /**
     * Rebuilds the picture strip from scratch: a new horizontal row gets one inflated item per
     * path, then replaces whatever the scroll view held. With islocal false, each path is first
     * compressed into the cache path at quality 95, and the list entry is replaced by that path.
     * Every caller here passes imageUrls itself with islocal false.
     */
    private void handleCommentPicList(List<String> localUrls, boolean islocal) {
        // 创建线性布局对象
        LinearLayout layout = new LinearLayout(context);
        for (int i = 0; i < localUrls.size(); i++) {
            // 获取要显示图片所在的view对象
            View view = getLayoutInflater().inflate(R.layout.order_comment_pic_item, null);
            ImageView sivPic = (ImageView) view.findViewById(R.id.sdv_pic);
            ImageView deleteivPic = (ImageView) view.findViewById(R.id.iv_imagedelete);
            // Copy of the loop index for the delete listener. It matches the list because each
            // deletion rebuilds the whole strip and captures the positions again.
            int finalI = i;

            if (islocal) {
                // 设置商品评论图片
                sivPic.setImageURI(Uri.parse("file://" + localUrls.get(i)));
            } else {
                String cachePath1 = FileUtils.getCachePath(context);
                BitmapUtils.compressImage(localUrls.get(i), cachePath1, 95);
                // 设置商品评论图片
                sivPic.setImageURI(Uri.parse("file://" + cachePath1));
                imageUrls.set(i, cachePath1);
            }
            deleteivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing and then redrawing keeps the views and the list in step, e.g.
                    // deleting the second of three pictures leaves two, drawn at positions 0 and
                    // 1.
                    imageUrls.remove(finalI);
                    handleCommentPicList(imageUrls, false);
                }
            });
            layout.addView(view);
        }

        // Clearing first keeps a single child in the scroll view, which accepts only one direct
        // child.
        hsvCommentImgs.removeAllViews();
        // 把添加好图片的布局添加到父控件中
        hsvCommentImgs.addView(layout);
    }

    /**
     * Must run before initUI, which reads goodInfo to load the product image; if the intent lacks
     * the extra, goodInfo is null and that load is skipped.
     */
    private void initData() {
        goodInfo = (CommentListInfo) getIntent().getSerializableExtra("goodsInfo");
        order_id = getIntent().getStringExtra("order_id");
        imageUrls = new ArrayList<>();

    }

    private void initUI() {
        ivTitlebarLeft.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setVisibility(View.VISIBLE);
        tvTitlebarRight.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setText("评价晒单");
        tvTitlebarRight.setText("提交");
        if (goodInfo != null) {
            Glideutils.loadImg(goodInfo.getGoods_image(), ivImageleft);
        }
        ivTitlebarLeft.setOnClickListener(this);
        tvTitlebarRight.setOnClickListener(this);
        ivChooseGoodsPic.setOnClickListener(this);
        // 匿名
        rlAnonymous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole row acts as the toggle, flipping the box and the flag in one step.
                if (cbCheckbox.isChecked()) {
                    cbCheckbox.setChecked(false);
                    isanonymous = 0;
                } else {
                    cbCheckbox.setChecked(true);
                    isanonymous = 1;
                }

            }
        });
        etSuggestion.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // The counter shows the trimmed length over 100, e.g. "  nice  " reads 4/100. The
                // listener only displays the count and does not cut the text.
                if (!etSuggestion.getText().toString().trim().equals("")) {
                    int length = etSuggestion.getText().toString().trim()
                            .length();
                    tvNumber.setText(length + "/100");
                } else {
                    tvNumber.setText("0" + "/100");
                }
            }
        });


    }

    /**
     * Handles the three clicks registered in initUI: back closes, submit asks for confirmation
     * first, and the picture button checks permissions.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_titlebar_left:
                finish();
                break;
            case R.id.tv_titlebar_right:// 提交
                showSubmitDialog();
                break;
            case R.id.iv_choose_goods_pic:// 选择图片
                permissionsTask();

                break;

        }
    }


    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && intent != null) {
            // 图片选择结果回调
            ArrayList<String> pathList = intent.getStringArrayListExtra("result");
            // New picks are appended after those already chosen, and the whole strip is redrawn.
            imageUrls.addAll(pathList);
            handleCommentPicList(imageUrls, false);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_comments);
        // Binding must follow setContentView so the views exist, and precede initUI, which uses
        // them.
        ButterKnife.inject(this);
        context = this;
        instance = this;
        initData();
        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkGo requests tagged with this activity.
        CleanCacheManager.cleanExternalCache(this);
        OkGo.getInstance().cancelTag(this);//移除所有网络
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 交给EasyPermissions处理权限结果
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * EasyPermissions calls this method again once every permission requested with code 100 is
     * granted. A user who accepts the system prompt therefore reaches the picker without tapping
     * again.
     */
    @AfterPermissionGranted(100)
    public void permissionsTask() {
        // The picker opens only when none of the three permissions is missing.
        if (EasyPermissions.hasPermissions(this, perms)) {
            showImageSelector();
        } else {
            EasyPermissions.requestPermissions(this, "允许程序开启手机摄像头", 100, perms);
        }
    }

    /**
     * 显示图片选择器
     */
    private void showImageSelector() {

        ImageLoader loader = new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                //使用Glide加载图片
                Glide.with(context).load(path).into(imageView);
            }
        };
        // The picker allows several pictures, asks for each to be cropped square at 200 by 200 and
        // offers a camera shot. Its count limit is the number of slots left under MAX_PIC when the
        // picker opens.
        ImgSelConfig config = new ImgSelConfig.Builder(context, loader)
                .multiSelect(true)
                .rememberSelected(false)
                .btnBgColor(Color.WHITE)
                .btnTextColor(Color.parseColor("#e01b2b"))
                .statusBarColor(Color.parseColor("#ffffff"))
                .backResId(R.mipmap.titlebar_back)
                .title("选择图片")
                .titleColor(Color.parseColor("#000000"))
                .titleBgColor(Color.parseColor("#ffffff"))
                .cropSize(1, 1, 200, 200)
                .needCrop(true)
                .needCamera(true)
                .maxNum(MAX_PIC - imageUrls.size())
                .build();

        // The chosen paths come back to onActivityResult under REQUEST_CODE in the "result"
        // string-list extra.
        ImgSelActivity.startActivity((Activity) context, config, REQUEST_CODE);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * Only a permanent denial brings up the dialog that leads to the app settings. An ordinary
     * denial does nothing, and the next tap asks again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //如果权限被拒绝，弹框提示用户需要启用
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(instance)
                    .setNegativeButton("取消")
                    .setPositiveButton("确定")
                    .setTitle("设置权限")
                    .setRationale("您需要在设置中打开权限！")
                    .build()
                    .show();
        }
    }

    // 提交评价信息确认框
    private void showSubmitDialog() {
        TextView tvLogoutConfirm;
        TextView tvLogoutCancel;
        TextView tvMessage;
        View view = View.inflate(context, R.layout.dialog_two_btn, null);
        // Touching outside and the back key are both disabled below, so the dialog closes only
        // through its two buttons.
        final RoundCornerDialog roundCornerDialog = new RoundCornerDialog(context, 0, 0, view, R.style.RoundCornerDialog);
        roundCornerDialog.show();
        roundCornerDialog.setCanceledOnTouchOutside(false);
        roundCornerDialog.setOnKeyListener(keylistener);
        tvMessage = view.findViewById(R.id.tv_message);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvMessage.getLayoutParams();
        // Layout params take pixels, so the message area is 200 pixels high with 15-pixel side
        // margins.
        layoutParams.height = 200;
        layoutParams.leftMargin = 15;
        layoutParams.rightMargin = 15;
        tvMessage.setLayoutParams(layoutParams);
        tvMessage.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        tvLogoutConfirm = view.findViewById(R.id.tv_logout_confirm);
        tvLogoutCancel = view.findViewById(R.id.tv_logout_cancel);
        tvMessage.setText("确定要提交吗？");
        tvLogoutConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                roundCornerDialog.dismiss();
                // The dialog is dismissed before the request starts.
                commitEvaluationData();
            }
        });

        tvLogoutCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                roundCornerDialog.dismiss();

            }
        });

    }

    /**
     * Consumes the back key when its repeat count is zero, which covers a normal press, so back
     * does not close the submit dialog. Every other key goes on to the default handling.
     */
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                return true;
            }
            return false;
        }
    };

}
