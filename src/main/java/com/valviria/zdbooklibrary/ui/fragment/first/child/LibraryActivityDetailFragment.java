/*
 * Shows the details of one library activity and the count of users on its award list. onCreate
 * reads the user id and the activity from the arguments, and initView depends on that activity
 * being set. initView wires the buttons, hides each section whose text field is empty and asks
 * AwardListPresenter for data behind a loading view. The presenter answers through onSuccess,
 * which fills the page through drawActivityContent and toggles the award-list section, or through
 * onFail, which shows the error view. The retry callback repeats the same request.
 */
package com.valviria.zdbooklibrary.ui.fragment.first.child;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.valviria.booklibrarymvp.model.bean.LibraryActivity;
import com.valviria.booklibrarymvp.model.bean.User;
import com.valviria.booklibrarymvp.photopicker.intent.PhotoPreviewIntent;
import com.valviria.booklibrarymvp.ui.base.BaseBackFragment;
import com.valviria.booklibrarymvp.ui.myview.StateLayout;
import com.valviria.booklibrarymvp.ui.myview.TimerLinearLayout;
import com.valviria.booklibrarymvp.utils.BLUtils;
import com.valviria.booklibrarymvp.utils.CollectionUtil;
import com.valviria.booklibrarymvp.utils.ImageLoaderUtil;
import com.valviria.booklibrarymvp.utils.ImageUtil;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.booklibrarymvp.utils.ShareUtil;
import com.valviria.booklibrarymvp.utils.TimeUtil;
import com.valviria.booklibrarymvp.view.BaseView;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.mvp.presenter.AwardListPresenter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LibraryActivityDetailFragment  extends BaseBackFragment implements BaseView, StateLayout.RetryListener{

    private AwardListPresenter mPresenter;
    /**
     * Stays 0 when no arguments were given; 0 also hides the share button in initView.
     */
    private int mUserId ;
    private RelativeLayout toolbarRL;
    private ImageView backIV;
    private TextView mTitleTextView ;
    private StateLayout mStateLayout;
    private TextView mActivityTitleTV ;
    private TimerLinearLayout mTimerLayout ;
    private TextView mTimeTV ;
    private TextView mAwardListTV ;
    private TextView mActivityMethodTV ;
    private TextView mActivityAwardTV ;
    private TextView mGetMethodTV ;
    private ImageView mAwardIV ;
    private TextView mActivityDetailTV ;
    /**
     * Activity shown on this page, set once from the arguments in onCreate and read by every
     * handler below.
     */
    private LibraryActivity mLibraryActivity;
    private TextView readBookTV ;
    private LinearLayout shareLL ;
    private LinearLayout awardLL ;
    private LinearLayout rewardLL ;
    private LinearLayout getRewardLL ;
    private LinearLayout awardImageLL ;
    private LinearLayout activityDescLL;
    private TextView shareTV ;

    /**
     * Packs the two values under the keys onCreate reads back; the activity goes in as a
     * Serializable, so each new instance gets its own copy from the Bundle.
     */
    public static LibraryActivityDetailFragment newInstance(int UserId, LibraryActivity libraryActivity) {
        Bundle args = new Bundle();
        args.putInt("userId", UserId);
        args.putSerializable("libraryActivity", libraryActivity);
        LibraryActivityDetailFragment fragment = new LibraryActivityDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mUserId = bundle.getInt("userId");
            mLibraryActivity = (LibraryActivity) bundle.getSerializable("libraryActivity");
        }

        // The presenter gets this fragment as its BaseView, so its results arrive in onSuccess or
        // onFail.
        mPresenter = new AwardListPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_library_activity_detail, container, false);
        initView(rootView);

        return rootView;
    }

    private void initView(View rootView) {

        toolbarRL = (RelativeLayout) rootView.findViewById(R.id.toolbar);
        mTitleTextView = (TextView)rootView.findViewById(R.id.title_tv);
        mStateLayout = (StateLayout) rootView.findViewById(R.id.stateLayout) ;
        mActivityTitleTV = (TextView) rootView.findViewById(R.id.activity_title_tv);
        mTimerLayout = (TimerLinearLayout) rootView.findViewById(R.id.timer_ll);
        mTimeTV  = (TextView) rootView.findViewById(R.id.time_tv);
        mAwardListTV = (TextView) rootView.findViewById(R.id.award_list_tv);
        mActivityMethodTV  = (TextView) rootView.findViewById(R.id.method_tv) ;
        mActivityAwardTV = (TextView) rootView.findViewById(R.id.award_tv);
        mGetMethodTV = (TextView) rootView.findViewById(R.id.how_get_award_tv);
        mAwardIV = (ImageView) rootView.findViewById(R.id.award_iv);
        mActivityDetailTV = (TextView) rootView.findViewById(R.id.detail_tv);
        shareLL = (LinearLayout) rootView.findViewById(R.id.activity_share_ll);
        awardLL = (LinearLayout) rootView.findViewById(R.id.award_ll);
        rewardLL  = (LinearLayout) rootView.findViewById(R.id.reward_ll);
        getRewardLL = (LinearLayout) rootView.findViewById(R.id.get_award_ll);
        awardImageLL  = (LinearLayout) rootView.findViewById(R.id.award_iamge_ll);
        activityDescLL = (LinearLayout) rootView.findViewById(R.id.activity_desc_ll);

        readBookTV  = (TextView) rootView.findViewById(R.id.read_book_tv);
        backIV  = (ImageView) rootView.findViewById(R.id.back_iv) ;

        shareTV = (TextView) rootView.findViewById(R.id.share_tv);
        // INVISIBLE rather than GONE keeps the button's space in the layout, so the other items do
        // not shift when it is hidden.
        if(mUserId == 0){
            shareTV.setVisibility(View.INVISIBLE);
        }

        // Replaces the toolbar's layout params to add a top margin from a dimension resource, with
        // full width and wrapped height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.lib_activity_top_margin) ;
        toolbarRL.setLayoutParams(layoutParams);
        mTitleTextView.setText("活动详情");
        toolbarRL.setBackgroundResource(R.drawable.toolbar_text_bg);

        // Tints the shared white back arrow black so it shows on this toolbar's background.
        backIV.setImageDrawable(ImageUtil.tintDrawable(_mActivity,
                com.valviria.booklibrarymvp.R.drawable.ic_arrow_back_white_24dp, com.valviria.booklibrarymvp.R.color.black));
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _mActivity.onBackPressed();
            }
        });

        shareTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing uses the library id held statically in ShareUtil and a user id read
                // through BLUtils under "user_id" (default 0), not mUserId. When the library id is
                // 0 or negative, nothing happens.
                int libraryId = ShareUtil.libraryId;
                int userId = BLUtils.getIntValue(_mActivity,"user_id",0);
                if(libraryId > 0 ){
                    if(mLibraryActivity == null)
                        return;
                    int activityId = mLibraryActivity.id ;
                    String activityName = mLibraryActivity.desc;
                    ShareUtil.showShareActivityDialog(_mActivity,libraryId,userId,activityId,activityName);
                }
            }
        });

        // Underlines the text so it reads as a link.
        readBookTV.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG );
        readBookTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Picks the next page from activityType: 0 opens the book detail for bookId, 1
                // opens a search seeded with activityTypeExtra, 2 opens book categories, and 3 or
                // any other value opens nothing.
                if(mLibraryActivity != null){
                    if(mLibraryActivity.activityType ==0){
                        start(BookDetailNewFragment.newInstance(mUserId,mLibraryActivity.bookId,"",1));
                    } else if(mLibraryActivity.activityType == 1){
                        start(SearchBookFragment.newInstance(mUserId,mLibraryActivity.activityTypeExtra,ShareUtil.libraryId));
                    } else if(mLibraryActivity.activityType == 2){
                        start(BookClassifyFragment.newInstance(mUserId,ShareUtil.libraryId));
                    } else if(mLibraryActivity.activityType == 3){

                    }
                }
            }
        });

        shareLL.setVisibility(View.VISIBLE);

        // Each of the next four sections is shown only when its field is non-null and non-empty.
        // For example, a null award hides the reward block, and "" for location hides the pickup
        // block.
        String str = mLibraryActivity.award ;
        if(str != null && !str.isEmpty()) {
            rewardLL.setVisibility(View.VISIBLE);
        } else {
            rewardLL.setVisibility(View.GONE);
        }

        str = mLibraryActivity.location ;
        if(str != null && !str.isEmpty()) {
            getRewardLL.setVisibility(View.VISIBLE);
        } else {
            getRewardLL.setVisibility(View.GONE);
        }

        str = mLibraryActivity.awardPicUrl ;
        if(str != null && !str.isEmpty()) {
            awardImageLL.setVisibility(View.VISIBLE);
        } else {
            awardImageLL.setVisibility(View.GONE);
        }

        str =  mLibraryActivity.detail;
        if(str != null && !str.isEmpty())
        {
            activityDescLL.setVisibility(View.VISIBLE);
        } else {
            activityDescLL.setVisibility(View.GONE);
        }

        // The preview opens only when there is an award image URL. It shows that single URL at
        // index 0 and passes 100 as the request code.
        mAwardIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mLibraryActivity.awardPicUrl == null || mLibraryActivity.awardPicUrl.isEmpty())
                    return;

                ArrayList<String> imagePaths = new ArrayList<>();
                imagePaths.add(mLibraryActivity.awardPicUrl);
                openPhotoPreview(_mActivity,imagePaths, 0, 100);
            }
        });

        // The request starts as soon as the view is built, so each new view triggers a fresh
        // fetch. The loading view stays up until onSuccess or onFail replaces it.
        mStateLayout.showLoadingView();
        mPresenter.loadAllData(mUserId,mLibraryActivity.id,ShareUtil.libraryId);

        // Connects the StateLayout's retry action to TryToLoadContent below.
        mStateLayout.setRetryListener(this);

    }

    @Override
    public void TryToLoadContent() {
        mStateLayout.showLoadingView();
        mPresenter.loadAllData(mUserId,mLibraryActivity.id,ShareUtil.libraryId);
    }

    @Override
    public void onSuccess(String json) {
        drawActivityContent();

        List<User> userList = CollectionUtil.asList(JsonUtil.fromJson(json, User[].class));
        if ((userList == null || userList.size() <= 0)) {
            awardLL.setVisibility(View.GONE);
        }  else {
            awardLL.setVisibility(View.VISIBLE);
        }

        mStateLayout.showContentView();
    }

    @Override
    public void onFail(int errorCode, String errorMsg) {
        mStateLayout.showErrorView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    private static final int REQUEST_CAMERA_CODE = 10;
    private static final int REQUEST_PREVIEW_CODE = 20;
    private ArrayList<String> imagePaths = new ArrayList<>();

    /**
     * 打开图片预览
     *
     * @param activity     上下文
     * @param imagePaths   所有图片路径集合
     * @param current      当前需要预览图片的下标
     * @param REQUEST_CODE 请求码
     */
    public static void openPhotoPreview(Activity activity, ArrayList<String> imagePaths, int current, int REQUEST_CODE) {
        final PhotoPreviewIntent intent = new PhotoPreviewIntent(activity);
        intent.setPhotoPaths(imagePaths);
        intent.setCurrentItem(current);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    private void drawActivityContent() {

        long m = new Date().getTime()/1000 ;
        long left = mLibraryActivity.endTime - m ;
        long tmp = left ;
        //剩余天数
        int day = (int) (tmp / (60 * 60 * 24)) ;
        //小时数(去掉天数)
        tmp = tmp - day * (60L * 60 * 24) ;
        int hour = (int) (tmp / (60 * 60)) ;
        //分钟数
        tmp = tmp - hour * (60 * 60) ;
        int minute =   (int)( tmp / 60);
        //秒数
        tmp = tmp - 60 * minute ;
        int second =  (int)(tmp);
        // The countdown starts only while the end is still ahead; past activities leave the timer
        // as it is.
        if(left > 0){
            mTimerLayout.setTime(day,hour,minute,second);
            mTimerLayout.beginRun();
        }
        mActivityTitleTV.setText(mLibraryActivity.desc);
        // Shows the period as start and end, both formatted by TimeUtil.DateToString4, joined by a
        // dash.
        mTimeTV.setText(TimeUtil.DateToString4(mLibraryActivity.startTime) +"——" + TimeUtil.DateToString4(mLibraryActivity.endTime));
        mAwardListTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the award list for this activity, passing its id and its desc as the
                // title.
                start(AwardListFragment.newInstance(mUserId,mLibraryActivity.id,mLibraryActivity.desc));
            }
        });
        mActivityMethodTV.setText(mLibraryActivity.getMethod);
        mActivityAwardTV.setText(mLibraryActivity.award);
        mGetMethodTV.setText(mLibraryActivity.location);
        // The image loads asynchronously through ImageLoaderUtil, and its section was already
        // hidden in initView when the URL is empty.
        ImageLoaderUtil.ImageLoader(mAwardIV,mLibraryActivity.awardPicUrl);
        mActivityDetailTV.setText(mLibraryActivity.detail);
    }
}
