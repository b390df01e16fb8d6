/*
 * Lists one library's activities in a single-column RecyclerView, backed by a MultiTypeAdapter in
 * which LibraryActivityProvider renders each LibraryActivity. initView builds the toolbar and
 * list, then asks LibraryActivityListPresenter for the activities behind a loading view. onSuccess
 * stamps the current user id on each result, appends them to the shared item list and refreshes
 * the adapter. The fragment registers on EventBus while its view exists and opens any fragment
 * carried by a StartLibraryActivityDetailEvent.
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

import com.valviria.booklibrarymvp.model.bean.LibraryActivity;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.ui.base.BaseBackFragment;
import com.valviria.booklibrarymvp.ui.myview.StateLayout;
import com.valviria.booklibrarymvp.utils.CollectionUtil;
import com.valviria.booklibrarymvp.utils.ImageUtil;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.booklibrarymvp.view.BaseView;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.mvp.presenter.LibraryActivityListPresenter;
import com.valviria.zdbooklibrary.ui.adapter.provider.LibraryActivityProvider;
import com.valviria.zdbooklibrary.ui.event.StartLibraryActivityDetailEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//图书馆活动列表页面
public class LibraryActivityListFragment extends BaseBackFragment implements BaseView, StateLayout.RetryListener {
    private LibraryActivityListPresenter mPresenter;
    private StateLayout mStateLayout;
    private RecyclerView mRecyclerView;
    private RelativeLayout toolbarRL;
    private ImageView backIV;
    private TextView mTitleTextView;
    /**
     * Both ids default to 0 when no arguments were given, and are sent as they are to the
     * presenter.
     */
    private int mUserId = 0;
    private int mLibraryId = 0;

    private MultiTypeAdapter mMultiTypeAdapter;
    /**
     * Item list given to the adapter in initView. onSuccess appends to it and then calls
     * notifyDataSetChanged so the adapter redraws.
     */
    private List<Object> mItems = new ArrayList<>();

    public static LibraryActivityListFragment newInstance(int userId, int libraryId) {
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        args.putInt("libraryId", libraryId);
        LibraryActivityListFragment fragment = new LibraryActivityListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mUserId = bundle.getInt("userId");
            mLibraryId = bundle.getInt("libraryId");
        }

        mPresenter = new LibraryActivityListPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_lib_actvity_list, container, false);
        initView(rootView);

        return rootView;
    }

    private void initView(View rootView) {
        // Registration happens on each view creation and is matched by the unregister in
        // onDestroyView, so the subscription lasts only while the view exists.
        EventBus.getDefault().register(this);

        mStateLayout = (StateLayout) rootView.findViewById(R.id.stateLayout);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);

        toolbarRL = (RelativeLayout) rootView.findViewById(R.id.toolbar);
        backIV = (ImageView) rootView.findViewById(R.id.back_iv);
        mTitleTextView = (TextView) rootView.findViewById(R.id.title_tv);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.lib_activity_top_margin) ;
        toolbarRL.setLayoutParams(layoutParams);
        mTitleTextView.setText("活动列表");
        mTitleTextView.setTextColor(getResources().getColor(R.color.colorAppTheme)) ;
        toolbarRL.setBackgroundResource(R.drawable.toolbar_text_bg);

        backIV.setImageDrawable(ImageUtil.tintDrawable(_mActivity,
                com.valviria.booklibrarymvp.R.drawable.ic_arrow_back_white_24dp, com.valviria.booklibrarymvp.R.color.black));
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _mActivity.onBackPressed();

            }
        });
        mMultiTypeAdapter = new MultiTypeAdapter(mItems);
        // Only LibraryActivity items have a provider, so mItems is expected to hold only that
        // type.
        mMultiTypeAdapter.register(LibraryActivity.class, new LibraryActivityProvider());


        // A span count of 1 makes the grid a single vertical column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 1);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mMultiTypeAdapter);

        // Clears items kept from an earlier view before the first load on this one.
        mItems.clear();
        mStateLayout.showLoadingView();
        mPresenter.loadAllData(mUserId, mLibraryId);

        mStateLayout.setRetryListener(this);
    }

    @Override
    public void TryToLoadContent() {
        mStateLayout.showLoadingView();
        mPresenter.loadAllData(mUserId, mLibraryId);
    }

    @Override
    public void onSuccess(String json) {
        // The content view is shown before parsing, so an empty result shows an empty list rather
        // than the error view.
        mStateLayout.showContentView();
        List<LibraryActivity> libraryActivities = CollectionUtil.asList(JsonUtil.fromJson(json, LibraryActivity[].class));
        // Copies mUserId into each activity's userid so the list items carry the user id.
        for (int i = 0; i < libraryActivities.size(); i++) {
            libraryActivities.get(i).userid = mUserId ;
        }

        mItems.addAll(libraryActivities);
        // The null check covers a response that arrives before initView has created the adapter.
        if (mMultiTypeAdapter != null)
            mMultiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(int errorCode, String errorMsg) {
        mStateLayout.showErrorView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unregister follows super.onDestroyView, which ends the registration made in
        // initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * With the default thread mode, EventBus calls this handler on the thread that posted the
     * event, and it pushes the carried fragment through start.
     */
    @Subscribe
    public void startLibraryActivityDetail(StartLibraryActivityDetailEvent event) {
        start(event.fragment);
    }

}
