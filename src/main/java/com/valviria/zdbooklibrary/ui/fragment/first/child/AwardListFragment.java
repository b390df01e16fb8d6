/*
 * Shows the winner list of one activity: a styled toolbar with a back arrow, the activity title, a
 * winner count and a single-column list of users. onCreate reads the user id, activity id and
 * title from the arguments and builds AwardListPresenter. The presenter must exist before
 * onCreateView calls initView, which makes the first request using the library id from ShareUtil.
 * The state layout shows loading until onSuccess or onFail, and its retry listener calls
 * TryToLoadContent to repeat the same request.
 */
package com.valviria.zdbooklibrary.ui.fragment.first.child;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.User;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.ui.base.BaseBackFragment;
import com.valviria.booklibrarymvp.ui.myview.StateLayout;
import com.valviria.booklibrarymvp.utils.CollectionUtil;
import com.valviria.booklibrarymvp.utils.ImageUtil;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.booklibrarymvp.utils.ShareUtil;
import com.valviria.booklibrarymvp.view.BaseView;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.mvp.presenter.AwardListPresenter;
import com.valviria.zdbooklibrary.ui.adapter.provider.AwardUserProvider;

import java.util.ArrayList;
import java.util.List;

public class AwardListFragment extends BaseBackFragment implements BaseView, StateLayout.RetryListener {
    public static AwardListFragment newInstance(int userId, int activityId, String title) {
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        args.putInt("activityId", activityId);
        args.putString("activityTitle", title);
        AwardListFragment fragment = new AwardListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private RecyclerView mRecyclerView;
    private StateLayout mStateLayout;
    private int mUserId = 0;
    private int mActivityId = 0;
    private String activityTitle;
    /**
     * The list mMultiTypeAdapter is built on in initView; onSuccess refills it before notifying
     * the adapter.
     */
    private List<Object> mItems = new ArrayList<>();
    private MultiTypeAdapter mMultiTypeAdapter;
    private TextView mTitleTextView;
    private RelativeLayout toolbarRL;
    private TextView awardNumTV;
    private TextView activityTitleTV;
    private ImageView backIV;

    private void initView(View view) {
        mStateLayout = (StateLayout) view.findViewById(R.id.stateLayout);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mTitleTextView = (TextView) view.findViewById(R.id.title_tv);
        awardNumTV = (TextView) view.findViewById(R.id.award_num_tv);
        activityTitleTV = (TextView) view.findViewById(R.id.activity_title_tv);
        toolbarRL = (RelativeLayout) view.findViewById(R.id.toolbar);
        backIV = (ImageView) view.findViewById(R.id.back_iv);
        mTitleTextView = (TextView) view.findViewById(R.id.title_tv);
            // The toolbar gets new LinearLayout params with a top margin from
            // lib_activity_top_margin, replacing the params it had from the inflated layout.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = getResources().getDimensionPixelOffset(R.dimen.lib_activity_top_margin);
            toolbarRL.setLayoutParams(params);
        mTitleTextView.setText("中奖名单");
        mTitleTextView.setTextColor(getResources().getColor(R.color.colorAppTheme));
        toolbarRL.setBackgroundResource(R.drawable.toolbar_text_bg);
        // The back arrow is tinted with the black color resource through ImageUtil.tintDrawable;
        // tapping it goes back the same way the system back key does.
        backIV.setImageDrawable(ImageUtil.tintDrawable(_mActivity, com.valviria.booklibrarymvp.R.drawable.ic_arrow_back_white_24dp, com.valviria.booklibrarymvp.R.color.black));
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 _mActivity.onBackPressed();
            }
        });
        // Concatenating with "" shows a null title as the text "null" instead of throwing.
        activityTitleTV.setText(""+activityTitle);
        mMultiTypeAdapter = new MultiTypeAdapter(mItems);
        mMultiTypeAdapter.register(User.class, new AwardUserProvider());

        // A span count of 1 lays the users out one per row.
        GridLayoutManager manager = new GridLayoutManager(_mActivity, 1);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mMultiTypeAdapter);
        // The loading view stays until the first reply swaps it for the content view or the error
        // view.
        mStateLayout.showLoadingView();
        mPresenter.loadAllData(mUserId,mActivityId,ShareUtil.libraryId);
        // From the error view, a retry runs TryToLoadContent through this listener.
        mStateLayout.setRetryListener(this);
    }

    private AwardListPresenter mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mUserId = bundle.getInt("userId");
            mActivityId = bundle.getInt("activityId");
            activityTitle = bundle.getString("activityTitle");
        }
        // onCreate runs before onCreateView in the fragment lifecycle, so the presenter is ready
        // when initView calls it.
        mPresenter = new AwardListPresenter(this);
    }

    @Override
    public void TryToLoadContent() {
        // A retry repeats the first request with the same ids and shows the loading view again.
        mStateLayout.showLoadingView();
        mPresenter.loadAllData(mUserId, mActivityId,ShareUtil.libraryId);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_award_list, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onFail(int code, String msg) {
        // Any failure, whatever the code, replaces the list with the error view.
        mStateLayout.showErrorView();

    }

    @Override
    public void onSuccess(String json) {
        mStateLayout.showContentView();

        List<User> users = CollectionUtil.asList(JsonUtil.fromJson(json, User[].class));
        // A null parse result leaves the count and the list unchanged but still shows the content
        // view; an empty array sets the count to 0 and empties the list.
        if(users!=null){
            if(awardNumTV!=null) {
                // The count is the number of users in this reply, written as text.
                awardNumTV.setText("" + users.size());
            }
            // Users replace the previous contents of mItems on each load.
            mItems.clear();
            mItems.addAll(users);
            mMultiTypeAdapter.notifyDataSetChanged();
        }

    }
}
