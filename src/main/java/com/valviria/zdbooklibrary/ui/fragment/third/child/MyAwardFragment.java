/*
 * Shows one user's awards as a single-column list. onCreate reads the user id from the arguments
 * and creates the presenter. onCreateView inflates the layout, and initView sets up the list,
 * shows the loading view and asks the presenter for data. The presenter answers through onSuccess
 * or onFail, which switch the state layout to content or error. TryToLoadContentImplement, the
 * base-class hook, sends the same request again. The presenter has to exist before initView runs,
 * and it does because onCreate always runs before onCreateView.
 */
package com.valviria.zdbooklibrary.ui.fragment.third.child;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.Award;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.ui.myview.StateLayout;
import com.valviria.booklibrarymvp.utils.CollectionUtil;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.booklibrarymvp.view.BaseView;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.mvp.presenter.MyAwardPresenter;
import com.valviria.zdbooklibrary.ui.adapter.provider.MyAwardProvider;
import com.valviria.zdbooklibrary.ui.fragment.base.StateLayoutBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的奖品
 */
public class MyAwardFragment extends StateLayoutBaseFragment implements BaseView {

    /**
     * The same list object is passed to the adapter, so onSuccess clears and refills it in place
     * rather than assigning a new list.
     */
    private List<Object> mItems = new ArrayList<>();                                                //数据集合
    private MultiTypeAdapter mMultiTypeAdapter;                                                     //适配器
    private RecyclerView mRecyclerView;                                                             //展示我的奖品
    private MyAwardPresenter mPresenter;                                                            //Presenter
    /**
     * Stays 0 when no arguments are set; newInstance always puts a value under "userId".
     */
    private int mUserId = 0;                                                                        //用户ID

    private void initView(View view) {
        stateLayout = (StateLayout) view.findViewById(R.id.stateLayout);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mRecyclerView.setBackgroundResource(R.drawable.bg_1);
        int padding = getResources().getDimensionPixelSize(R.dimen.recycleView_space_size);
        // The same dimension is used for the inner padding here and for the outer margins below,
        // so items sit inset by twice that value from the frame edges.
        mRecyclerView.setPadding(padding, padding, padding, padding);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.leftMargin = padding;
        layoutParams.rightMargin = padding;
        layoutParams.topMargin = padding;
        layoutParams.bottomMargin = padding;
        mRecyclerView.setLayoutParams(layoutParams);

        // The base class gets the toolbar title here, after stateLayout has been assigned above.
        initStateLayoutAndToolbar(view, "我的奖品");

        mMultiTypeAdapter = new MultiTypeAdapter(mItems);
        // Only Award items get a provider; onSuccess never adds anything but Award objects to
        // mItems.
        mMultiTypeAdapter.register(Award.class, new MyAwardProvider());
        // A grid with a span count of 1 lays items out as a plain vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 1);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mMultiTypeAdapter);

        // The loading view goes up before the request, so that onSuccess or onFail can replace it
        // with content or error.
        stateLayout.showLoadingView();
        // Depends on mPresenter, which onCreate created before the view existed.
        mPresenter.loadAllData(mUserId);
    }

    /**
     * 创建MyAwardFragment实例
     *
     * @param userId 用户id
     * @return MyAwardFragment实例
     */
    public static MyAwardFragment newInstance(int userId) {
        Bundle args = new Bundle();
        // The key must match the one onCreate reads back.
        args.putInt("userId", userId);
        MyAwardFragment fragment = new MyAwardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void TryToLoadContentImplement() {
        // Repeats the first load for the same user id but does not show the loading view itself.
        mPresenter.loadAllData(mUserId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mUserId = bundle.getInt("userId");
        }

        mPresenter = new MyAwardPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_only_state_layout, container, false);
        //初始化View
        initView(view);
        return view;
    }

    @Override
    public void onSuccess(String s) {
        stateLayout.showContentView();
        // Parses the reply as a JSON array of Award; the null check below covers a conversion that
        // yields no list.
        List<Award> awards = CollectionUtil.asList(JsonUtil.fromJson(s, Award[].class));
        // The content view is already shown at this point. When the reply has no awards, mItems is
        // left as it was, so earlier results stay on screen and no empty state appears.
        if (awards != null && awards.size() > 0) {
            mItems.clear();
            mItems.addAll(awards);
            if (mMultiTypeAdapter != null) {
                mMultiTypeAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFail(int errorCode, String errorMsg) {
        // Any failure code is shown the same way. The error view is where a retry can lead back to
        // TryToLoadContentImplement.
        stateLayout.showErrorView();
    }
}
