/*
 * Shows and edits the signed-in user's profile. onCreate loads the User for the given id from
 * DBUserUtil, and refreshUi fills the avatar, nickname, library name, card number and optional
 * fans number from it. Tapping the avatar opens a photo picker whose result lands in imagePaths
 * via onActivityResult. Tapping the name starts ModifyNickNameFragment, whose result returns
 * through onFragmentResult. The confirm button sends the generated file name, the image path and
 * the nickname to MePresenter.updateUserInfo behind a progress dialog. onSuccess writes the
 * results to the database and posts a MeEvent when it goes back; both callbacks then leave the
 * page, starting MainActivity on first login and going back otherwise.
 */
package com.valviria.zdbooklibrary.ui.fragment.enter.child;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.valviria.booklibrarymvp.model.bean.Qiniu;
import com.valviria.booklibrarymvp.model.bean.User;
import com.valviria.booklibrarymvp.model.db.DBUserUtil;
import com.valviria.booklibrarymvp.photopicker.SelectModel;
import com.valviria.booklibrarymvp.photopicker.intent.PhotoPickerIntent;
import com.valviria.booklibrarymvp.ui.base.BaseBackFragment;
import com.valviria.booklibrarymvp.ui.myview.GlideCircleTransform;
import com.valviria.booklibrarymvp.utils.ImageLoaderUtil;
import com.valviria.booklibrarymvp.utils.ImageUtil;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.booklibrarymvp.view.BaseView;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.mvp.presenter.MePresenter;
import com.valviria.zdbooklibrary.ui.activity.MainActivity;
import com.valviria.zdbooklibrary.ui.event.MeEvent;
import com.valviria.zdbooklibrary.ui.fragment.third.ThirdTabFragment;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class MeFragment extends BaseBackFragment implements View.OnClickListener, BaseView{
    /**
     * Request code for the photo picker; it is matched only in onActivityResult.
     */
    private static final int REQUEST_CAMERA_CODE = 10;
    private static final int REQUEST_PREVIEW_CODE = 20;
    //当点了“修改昵称”后，从修改昵称页面回来后传递标识
    private static final int MODIFY_NICKNAME_REQUEST_CODE = 10;


    private TextView mTitleTextView;
    private TextView mSureTextView;
    private ImageView mHeaderImageView;
    private TextView mNameTextView;
    private TextView mLibraryNameTextView;
    private TextView mReaderNoTextView;
    private LinearLayout mContentContainer;
    private LinearLayout mNavigationContainer;
    private TextView mChangeNameTV;
    private TextView mChangeHeaderTV;
    private TextView mIKnowTV;
    private TextView mWechatTV;
    private LinearLayout mWechatFansLL;
    private TextView mChangePasswordTV;
    private Toolbar toolbar;


    private int mLibraryId;
    private int mUserId;
    /**
     * Decides the first-login layout (navigation container shown, white title and icon) and where
     * the page goes after a save.
     */
    private boolean mIsFirstLogin = false;
    private ProgressDialog mProgressDialog;
    /**
     * These start as "" so that refreshUi and the save request see empty strings rather than null
     * when no user was found or nothing was picked.
     */
    private String headerUrl = "";
    private String nickName = "";
    private String libraryName = "";
    private String cardNo = "";
    /**
     * mHeaderName and mFilePath are filled only when an image was picked and are reset to "" after
     * every save result, so a later save without a new pick sends empty values.
     */
    private String mHeaderName = "";
    private String mFilePath = "";

    private User mUser;

    private MePresenter mPresenter;

    /**
     * Paths returned by the photo picker; index 0 is the image that is previewed and later sent
     * for upload.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();

    public static MeFragment newInstance(int libraryId, int userId, String libraryName,  boolean isFirstLogin){
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        bundle.putInt("libraryId", libraryId);
        bundle.putString("libraryName", libraryName);
        bundle.putBoolean("isFirstLogin", isFirstLogin);
        MeFragment fragment = new MeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle!=null){
            mUserId = bundle.getInt("userId");
            mLibraryId = bundle.getInt("libraryId");
            libraryName = bundle.getString("libraryName");
            mIsFirstLogin = bundle.getBoolean("isFirstLogin");
            DBUserUtil instance = DBUserUtil.getInstance(_mActivity);
            // mUser stays null when there are no arguments; refreshUi then keeps the default empty
            // values and the default avatar.
            mUser = instance.getUserInfoById(mUserId);
        }

        mPresenter = new MePresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        initView(view);
        return view;
    }

    private void initView(View view){
        toolbar = view.findViewById(R.id.toolbar);
        mTitleTextView = view.findViewById(R.id.title_tv);
        mHeaderImageView = view.findViewById(R.id.header_iv);
        mNameTextView = view.findViewById(R.id.name_tv);
        mLibraryNameTextView = view.findViewById(R.id.library_name_tv);
        mReaderNoTextView = view.findViewById(R.id.reader_tv);
        mSureTextView = view.findViewById(R.id.sure_tv);
        mContentContainer = view.findViewById(R.id.content_container);
        mNavigationContainer = view.findViewById(R.id.navigation_container);
        mChangeNameTV = view.findViewById(R.id.change_name_tv);
        mChangeHeaderTV = view.findViewById(R.id.change_header_tv);
        mIKnowTV = view.findViewById(R.id.i_know_tv);
        mWechatTV = view.findViewById(R.id.whchat_fans_tv);
        mWechatFansLL = view.findViewById(R.id.whchat_fans_LL);
        mChangePasswordTV = view.findViewById(R.id.change_wechat_password_tv);

        mContentContainer.setVisibility(View.VISIBLE);
        if (mIsFirstLogin) {
            mNavigationContainer.setVisibility(View.VISIBLE);
            mTitleTextView.setTextColor(_mActivity.getResources().getColor(R.color.white));
            toolbar.setNavigationIcon(ImageUtil.tintDrawable(_mActivity, com.valviria.booklibrarymvp.R.drawable.ic_arrow_back_white_24dp, com.valviria.booklibrarymvp.R.color.white));
        }else {
            mNavigationContainer.setVisibility(View.GONE);
            mTitleTextView.setTextColor(_mActivity.getResources().getColor(R.color.colorAppTheme));
            toolbar.setNavigationIcon(ImageUtil.tintDrawable(_mActivity, com.valviria.booklibrarymvp.R.drawable.ic_arrow_back_white_24dp, com.valviria.booklibrarymvp.R.color.grey));
        }
        mTitleTextView.setText("我的信息");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSoftInput();
                _mActivity.onBackPressed();
            }
        });
        // Runs after all the lookups because it writes into those views.
        refreshUi();
        mSureTextView.setOnClickListener(this);
        mNameTextView.setOnClickListener(this);
        mHeaderImageView.setOnClickListener(this);
        mChangeNameTV.setOnClickListener(this);
        mChangeHeaderTV.setOnClickListener(this);
        mIKnowTV.setOnClickListener(this);
        mChangePasswordTV.setOnClickListener(this);
    }

    private void refreshUi(){
        if(mUser != null){
            headerUrl = mUser.getHeaderUrl();
            nickName = mUser.nickName;
            cardNo = mUser.cardNo;
        }
        // An empty header URL shows the bundled default avatar; otherwise the URL is loaded with a
        // circular crop.
        if (headerUrl.isEmpty()) {
            mHeaderImageView.setImageResource(R.drawable.honor_tx_118x118);
        } else {
            ImageLoaderUtil.ImageLoader(mHeaderImageView, headerUrl, new GlideCircleTransform(_mActivity));
        }
        // The fans row appears only when the stored user has a non-empty fans number.
        if(mUser != null && mUser.fansNo != null && mUser.fansNo.isEmpty()== false){
            mWechatFansLL.setVisibility(View.VISIBLE);
            mWechatTV.setText(mUser.fansNo);
        }else{
            mWechatFansLL.setVisibility(View.GONE);
        }

        mNameTextView.setText(nickName);
        mLibraryNameTextView.setText(libraryName);
        mReaderNoTextView.setText(cardNo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("debug", "MeFragment onActivityResult requestCode:" + requestCode + "  resultCode:" + resultCode + "  data:" + data);
        // Only OK results are handled, so a cancelled picker leaves the current selection and
        // avatar unchanged.
        if(resultCode == RESULT_OK){
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    ArrayList<String> list = data.getStringArrayListExtra("select_result");
                    // The returned list replaces the previous selection rather than adding to it.
                    if(imagePaths != null && imagePaths.size() > 0){
                        imagePaths.clear();
                    }
                    imagePaths.addAll(list);
                    // Previews the first picked image in the avatar view; nothing is uploaded
                    // until the confirm button is pressed.
                    if(imagePaths != null && imagePaths.size() > 0){
                        ImageLoaderUtil.ImageLoader(mHeaderImageView, imagePaths.get(0), new GlideCircleTransform(_mActivity));
                    }
                    break;
                case REQUEST_PREVIEW_CODE:
                    data.getStringArrayListExtra("preview_result");
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.header_iv:
            case R.id.change_header_tv:
                // Tapping the avatar, the name or the acknowledge button hides the navigation
                // container shown on first login and keeps the profile content visible.
                mContentContainer.setVisibility(View.VISIBLE);
                mNavigationContainer.setVisibility(View.GONE);
                openPhotoPicker();
                break;
            case R.id.name_tv:
            case R.id.change_name_tv:
                mContentContainer.setVisibility(View.VISIBLE);
                mNavigationContainer.setVisibility(View.GONE);
                startForResult(ModifyNickNameFragment.newInstance(nickName), MODIFY_NICKNAME_REQUEST_CODE);
                break;
            case R.id.sure_tv:
                // With a picked image, the upload name is built from the user id and the current
                // milliseconds, so repeated uploads get distinct names. For example, user 42 at
                // 123456 gives "android_42_header_123456.png". Without a picked image, empty name
                // and path strings are passed on.
                if(imagePaths.size() > 0){
                    Date date = new Date();
                    long timeStamp = date.getTime();
                    mHeaderName = "android_" + mUserId + "_header_" + timeStamp + ".png";
                    mFilePath = imagePaths.get(0);
                }
                // A new dialog is created for each save; onSuccess or onFail dismisses it and sets
                // the field back to null.
                mProgressDialog = new ProgressDialog(_mActivity);
                mProgressDialog.setMessage("正在保存数据……");
                mProgressDialog.show();
                mPresenter.updateUserInfo(mUserId,mHeaderName, mFilePath, nickName);
                break;
            case R.id.i_know_tv:
                mContentContainer.setVisibility(View.VISIBLE);
                mNavigationContainer.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onSuccess(final String resultJson) {
        Log.d("debug", "MeFragment resultJson:" + resultJson);
        // Reset first so that the next save does not resend the same image.
        mHeaderName = "";
        mFilePath = "";
        if(mProgressDialog!=null){
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        Qiniu qiniu = JsonUtil.fromJson(resultJson, Qiniu.class);
        //更新用户
        DBUserUtil instance = DBUserUtil.getInstance(_mActivity);
        // Reads the stored user again and always sets the nickname from this page. The header URL
        // is replaced only when the response carries a non-empty one, so a save without a new
        // image keeps the old avatar.
        User user = instance.getUserInfoById(mUserId);
        user.setNickName(nickName);
        if(qiniu.headerUrl != null && qiniu.headerUrl.isEmpty() == false){
            user.setHeaderUrl(qiniu.headerUrl);
        }
        instance.updataUserInfo(user);
        // On first login it continues to MainActivity with the same ids and library name and
        // finishes this activity. Otherwise the third tab receives the returned header URL and
        // nickname through MeEvent before the page goes back.
        if(mIsFirstLogin){
            Intent intent = new Intent(_mActivity, MainActivity.class);
            intent.putExtra("libraryId", mLibraryId);
            intent.putExtra("userId", mUserId);
            intent.putExtra("libraryName", libraryName);
            _mActivity.startActivity(intent);
            _mActivity.finish();
        }else{
            MeEvent meEvent = new MeEvent(ThirdTabFragment.EVENT_TYPE_THIRD_TAG_FRAGMENT, 9999, qiniu.headerUrl, nickName);
            EventBus.getDefault().post(meEvent);
            _mActivity.onBackPressed();
        }
    }

    @Override
    public void onFail(int responseCode, String responseBody) {
        mHeaderName = "";
        mFilePath = "";
        if(mProgressDialog!=null){
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        ToastUtil.showToast(responseBody);
        // Navigation mirrors onSuccess, so a failed save on first login still proceeds to
        // MainActivity, but neither the database nor the third tab is updated.
        if(mIsFirstLogin){
            Intent intent = new Intent(_mActivity, MainActivity.class);
            intent.putExtra("libraryId", mLibraryId);
            intent.putExtra("userId", mUserId);
            intent.putExtra("libraryName", libraryName);
            _mActivity.startActivity(intent);
            _mActivity.finish();
        }else{
            _mActivity.onBackPressed();
        }
    }

    /**
     * 接收修改昵称页面返回的昵称
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only the nickname request with an OK result and non-null data is accepted; the new name
        // is shown at once and is sent on the next confirm.
        if(requestCode == MODIFY_NICKNAME_REQUEST_CODE && resultCode == RESULT_OK && data != null){
            nickName = data.getString("nickName");
            mNameTextView.setText(nickName);
            getArguments().putString("nickName", nickName);
        }
    }

    public void openPhotoPicker(){
        PhotoPickerIntent intent = new PhotoPickerIntent(_mActivity);
        // Multi-select mode with a maximum total of one, the camera enabled and the current paths
        // preselected; the result returns through onActivityResult under REQUEST_CAMERA_CODE.
        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCarema(true);
        intent.setMaxTotal(1);
        intent.setSelectedPaths(imagePaths);
        startActivityForResult(intent, REQUEST_CAMERA_CODE);
    }
}
