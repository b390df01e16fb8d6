/*
 * Screen for viewing and editing a user's profile: avatar, nick name, library, reader number and
 * WeChat details. onCreate reads the user id and creates the presenter. initView binds the views,
 * attaches the listeners and asks the presenter for the user, and the presenter pushes the data
 * back through the MyInformationView callbacks. Each edit of the name field goes straight to the
 * presenter. A newly picked avatar comes back through onActivityResult into imagePaths. The
 * confirm button uploads either that picked image or the current avatar URL, and the back arrow
 * asks before leaving because nothing is sent until confirm.
 */
package com.valviria.zdbooklibrary.ui.fragment.third.child;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.valviria.booklibrarymvp.ui.base.BaseFragment;
import com.valviria.booklibrarymvp.ui.myview.GlideCircleTransform;
import com.valviria.booklibrarymvp.utils.AppInfoUtil;
import com.valviria.booklibrarymvp.utils.ImageLoaderUtil;
import com.valviria.booklibrarymvp.utils.ImageUtil;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.mvp.presenter.MyInformationPresenter;
import com.valviria.zdbooklibrary.mvp.view.MyInformationView;
import com.valviria.zdbooklibrary.ui.fragment.enter.child.ChangeWeChatPasswordFragment;

import java.util.ArrayList;

public class MyInformationFragment extends BaseFragment implements MyInformationView, View.OnClickListener {
    /**
     * Passed to presenter.changeHeader and matched in onActivityResult to receive the picked
     * images.
     */
    private static final int REQUEST_CAMERA_CODE = 10;                                              //Request code for choosing photo from camera
    /**
     * Matched in onActivityResult; the paths it reads there are not stored.
     */
    private static final int REQUEST_PREVIEW_CODE = 20;                                             //Request code for watching photo's detail

    private Toolbar toolbar;
    private TextView mTitleTextView;
    private ImageView mHeaderImageView;                                                             //用户头像
    private EditText mNameET;                                                                     //用户名称
    private TextView mLibraryNameTextView;                                                          //用户图书馆名称
    private TextView mReaderNoTextView;                                                             //用户读者证编号
    private TextView mSureTextView;                                                                 //确定
    /**
     * Each handled click in onClick makes this container visible and hides the navigation
     * container.
     */
    private LinearLayout mContentContainer;                                                         //ScrollView content
    private LinearLayout mNavigationContainer;                                                      //navigation

    private TextView mChangeHeaderTV;                                                               //更改头像提示
    private TextView mChangeNameTV;                                                                 //更改用户名提示
    private TextView mIKnowTV;                                                                      //我知道了
    private TextView mWechatTV;                                                                     //微信号
    private LinearLayout mWechatFansLL;
    private TextView mChangePasswordTV;                                                             //修改微信密码


    /**
     * Filled only from a successful pick result. Only element 0 is used, both for the avatar
     * preview and as the upload path.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();                                       //展示图片数据集合
    /**
     * Set only when the presenter reports a non-empty URL, so it stays null until then. It is the
     * upload path whenever nothing has been picked.
     */
    private String currentHeaderUrl;                                                                //当前头像Url

    /**
     * Filled by onRefreshOther and passed to ChangeWeChatPasswordFragment; null until the user
     * data has arrived.
     */
    private String weChatNum;


    private int userId;
    /**
     * Created on demand in showProgressDialog and set back to null in hideProgressDialog, so every
     * show after a hide builds a new dialog.
     */
    private ProgressDialog progressDialog;
    private MyInformationPresenter presenter;


    private void initView(View view) {
        toolbar = view.findViewById(R.id.toolbar);
        mTitleTextView = (TextView) view.findViewById(R.id.title_tv);
        mHeaderImageView = (ImageView) view.findViewById(R.id.header_iv);
        mNameET = (EditText) view.findViewById(R.id.name_et);
        mLibraryNameTextView = (TextView) view.findViewById(R.id.library_name_tv);
        mReaderNoTextView = (TextView) view.findViewById(R.id.reader_tv);
        mSureTextView = (TextView) view.findViewById(R.id.sure_tv);
        mContentContainer = (LinearLayout) view.findViewById(R.id.content_container);
        mNavigationContainer = (LinearLayout) view.findViewById(R.id.navigation_container);
        mChangeNameTV = (TextView) view.findViewById(R.id.change_name_tv);
        mChangeHeaderTV = (TextView) view.findViewById(R.id.change_header_tv);
        mIKnowTV = (TextView) view.findViewById(R.id.i_know_tv);
        mWechatTV = (TextView) view.findViewById(R.id.whchat_fans_tv);
        mWechatFansLL = (LinearLayout) view.findViewById(R.id.whchat_fans_LL);
        mChangePasswordTV = (TextView) view.findViewById(R.id.change_wechat_password_tv);

        mTitleTextView.setTextColor(_mActivity.getResources().getColor(R.color.colorAppTheme));
        mTitleTextView.setText("我的信息");
        // Tints the shared back-arrow drawable grey to suit this light toolbar.
        toolbar.setNavigationIcon(ImageUtil.tintDrawable(_mActivity, com.valviria.booklibrarymvp.R.drawable.ic_arrow_back_white_24dp, com.valviria.booklibrarymvp.R.color.grey));
        // The listener is on the navigation button and asks for confirmation before leaving, because
        // edits are only sent on confirm.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing "否" only closes the dialog and stays on the screen. Choosing "是" closes
                // it and leaves through the activity's back handling, dropping unsaved edits.
                new AlertDialog.Builder(_mActivity).setMessage("你尚未保存信息，是否退出？").setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        _mActivity.onBackPressed();
                    }
                }).create().show();
            }
        });

        mNameET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, including the setText in onRefreshNickName, so the
                // presenter also receives the name that was loaded from the server.
                presenter.changeNickName(s.toString());
            }
        });

        // All of these views share one listener; onClick tells them apart by view id.
        mSureTextView.setOnClickListener(this);
        mHeaderImageView.setOnClickListener(this);
        mChangeNameTV.setOnClickListener(this);
        mIKnowTV.setOnClickListener(this);
        mChangePasswordTV.setOnClickListener(this);
        mChangeHeaderTV.setOnClickListener(this);

        //请求数据
        presenter.getUser(userId);
    }

    /**
     * 创建MyInformationFragment实例
     *
     * @param userId 用户id
     * @return MyInformationFragment实例
     */
    public static MyInformationFragment newInstance(int userId) {

        MyInformationFragment fragment = new MyInformationFragment();
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getInt("userId");
        }
        // The presenter gets the activity and this view; initView calls it, which is safe because
        // onCreate runs before onCreateView.
        presenter = new MyInformationPresenter(_mActivity, this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        //初始化View
        initView(view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefreshHeader(String headerUrl) {
        // headerUrl must be non-null because isEmpty is called on it. An empty URL shows the
        // bundled default avatar and leaves currentHeaderUrl unchanged.
        if (headerUrl.isEmpty()) {
            mHeaderImageView.setImageResource(R.drawable.honor_tx_118x118);
        } else {
            currentHeaderUrl = headerUrl;
            // Loads the remote avatar cropped to a circle.
            ImageLoaderUtil.ImageLoader(mHeaderImageView, headerUrl, new GlideCircleTransform(_mActivity));
        }
    }

    @Override
    public void onRefreshNickName(String nickName) {
        // Goes through the TextWatcher above, so this also reaches presenter.changeNickName.
        mNameET.setText(nickName);
    }

    @Override
    public void onRefreshOther(String libraryName, String readerNo, String weChatNickName) {
        mLibraryNameTextView.setText(libraryName);
        mReaderNoTextView.setText(readerNo);
        // Kept so the change-password screen can be opened with the WeChat value that is currently
        // shown.
        weChatNum = weChatNickName;
        mWechatTV.setText(weChatNickName);
    }

    @Override
    public void finishEditInformation() {
        // The presenter calls this after a finished edit; it leaves the screen the same way the
        // back arrow's "是" does.
        _mActivity.onBackPressed();
    }

    @Override
    public void showWeChatNum() {
        mWechatFansLL.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideWeChatNum() {
        mWechatFansLL.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showToast(msg);
    }


    @Override
    public void showProgressDialog(String msg) {
        // The dialog cannot be dismissed by the user; only hideProgressDialog closes it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(_mActivity);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * These state callbacks are left empty, so the screen never switches between loading, error
     * and content states.
     */
    @Override
    public void showLoadingView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showContentView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Avatar taps reveal the content and hand imagePaths and REQUEST_CAMERA_CODE to the
            // presenter. The chosen images come back through onActivityResult.
            case R.id.header_iv:
            case R.id.change_header_tv:
                mContentContainer.setVisibility(View.VISIBLE);
                mNavigationContainer.setVisibility(View.GONE);
                presenter.changeHeader(_mActivity, this, imagePaths, REQUEST_CAMERA_CODE);
                break;
            // Name taps only reveal the content container; the name is edited directly in mNameET.
            case R.id.change_name_tv:
            case R.id.name_tv:
                mContentContainer.setVisibility(View.VISIBLE);
                mNavigationContainer.setVisibility(View.GONE);
                break;
            case R.id.i_know_tv:
                mContentContainer.setVisibility(View.VISIBLE);
                mNavigationContainer.setVisibility(View.GONE);
                break;
            case R.id.sure_tv:
                // Chooses what to upload. After picking one photo, imagePaths is [that path] and
                // the path is sent; otherwise the current avatar URL is sent, which can still be
                // null.
                String changePath = "";
                if (imagePaths != null && imagePaths.size() > 0) {
                    changePath = imagePaths.get(0);
                } else {
                    changePath = currentHeaderUrl;
                }
                // Without a connection only a toast is shown and nothing is sent.
                if (AppInfoUtil.isThereInternetConnection(getActivity())) {
                    presenter.uploadHeaderToServer(_mActivity, userId, changePath);
                } else {
                    ToastUtil.showToast(R.string.error);
                }
                break;
            case R.id.change_wechat_password_tv:
                // Opens the password screen with the user id and the WeChat value from the last
                // refresh.
                start(ChangeWeChatPasswordFragment.newInstance(userId, weChatNum));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("debug", "MyInformationFragment onActivityResult requestCode:" + requestCode + "  resultCode:" + resultCode + "  data:" + data);
        // Cancelled or failed results are ignored, so an earlier pick in imagePaths is kept.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //Request code for choosing photo from camera
                case REQUEST_CAMERA_CODE:
                    // An OK result is expected to carry a "select_result" list, because it is
                    // passed straight to addAll below.
                    ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                    // Clearing first keeps only the latest selection; with three earlier paths and
                    // a new pick of one, only that one remains.
                    if (imagePaths != null && imagePaths.size() > 0) {
                        imagePaths.clear();
                    }
                    imagePaths.addAll(paths);
                    if (imagePaths != null && imagePaths.size() > 0) {
                        // Previews the first picked image right away; it is uploaded only when
                        // confirm is tapped.
                        ImageLoaderUtil.ImageLoader(mHeaderImageView, imagePaths.get(0), new GlideCircleTransform(_mActivity));
                    }
                    break;
                //Request code for watching photo's detail
                case REQUEST_PREVIEW_CODE:
                    paths = data.getStringArrayListExtra("preview_result");
                    break;
            }
        }
    }
}
