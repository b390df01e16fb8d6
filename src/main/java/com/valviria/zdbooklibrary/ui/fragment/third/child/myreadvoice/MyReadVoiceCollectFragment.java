/*
 * Lists the read-aloud entries the user has collected. From here the user can open a book's detail
 * page or the per-book screen of collected recordings. onCreate reads userId from the arguments.
 * initView registers with EventBus, builds MyReadVoiceCollectFragmentPresenter and asks it for the
 * list. The presenter answers through setAdapter, the show methods and startFragment. Bus events
 * open a book's detail page after a connection check, forward a tapped row to the presenter, or
 * reload the list. onDestroyView notifies the presenter and unregisters.
 */
package com.valviria.zdbooklibrary.ui.fragment.third.child.myreadvoice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.utils.AppInfoUtil;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.mvp.presenter.MyReadVoiceCollectFragmentPresenter;
import com.valviria.zdbooklibrary.mvp.view.VoiceActivityDetailView;
import com.valviria.zdbooklibrary.ui.event.MyReadVoiceCollectBookDetail;
import com.valviria.zdbooklibrary.ui.event.MyReadVoiceCollectDetailEvent;
import com.valviria.zdbooklibrary.ui.event.MyReadVoiceCollectFragmentRefreshEvent;
import com.valviria.zdbooklibrary.ui.fragment.base.StateLayoutBaseFragment;
import com.valviria.zdbooklibrary.ui.fragment.first.child.BookDetailNewFragment;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Describe :我收藏的朗读界面
 */
public class MyReadVoiceCollectFragment extends StateLayoutBaseFragment implements VoiceActivityDetailView {

    /**
     * Stays 0 when the fragment has no arguments, and it is still sent with every presenter call
     * and navigation.
     */
    private int userId;
    private RecyclerView recyclerView;

    private MyReadVoiceCollectFragmentPresenter presenter;


    private void initView(View view) {
        EventBus.getDefault().register(this);

        recyclerView = view.findViewById(R.id.recyclerView);
        initStateLayoutAndToolbar(view, "我收藏的朗读");
        // A new presenter is built for each view and notified in onDestroyView.
        presenter = new MyReadVoiceCollectFragmentPresenter(_mActivity, this);
        presenter.getMyReadVoiceCollectList(userId);
    }

    public static MyReadVoiceCollectFragment newInstance(int userId) {
        MyReadVoiceCollectFragment fragment = new MyReadVoiceCollectFragment();
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    private void initToolbar(View view, String text) {

    }

    @Override
    public void TryToLoadContentImplement() {
        // Retrying from the error view repeats the same request for this user.
        presenter.getMyReadVoiceCollectList(userId);
    }

    /**
     * 进入书本详情
     *
     * @param event
     */
    @Subscribe
    public void clickBookDetail(MyReadVoiceCollectBookDetail event) {
        // Without a connection, only a toast appears and no screen opens.
        if (AppInfoUtil.isThereInternetConnection(getActivity())){
            // The id and name come from the event, and the final 0 is passed to
            // BookDetailNewFragment unchanged.
            startFragment(BookDetailNewFragment.newInstance(userId,event.bookId,event.bookName,0));
        }else {
            ToastUtil.showToast(R.string.error);
        }
    }

    /**
     * 进入我收藏的朗读二级界面
     *
     * @param event
     */
    @Subscribe
    public void myReadVoiceDetailEvent(MyReadVoiceCollectDetailEvent event) {
        // Only the row position and userId are forwarded; the presenter resolves the row.
        presenter.clickMyReadVoiceDetail(userId, event.position);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // If there are no arguments, userId keeps its default of 0.
        if (bundle != null) {
            userId = bundle.getInt("userId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_read_voice_collect, container, false);
        initView(view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is notified before unregistering. After this, refresh and click events no
        // longer reach this fragment.
        presenter.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 刷新布局
     */
    @Subscribe
    public void onRefresh(MyReadVoiceCollectFragmentRefreshEvent event) {
        // Any refresh event posted while the view exists reloads the full list. This handler does
        // not switch to the loading view itself.
        presenter.getMyReadVoiceCollectList(userId);
    }

    @Override
    public void setAdapter(MultiTypeAdapter adapter) {
        // A single-column grid, with a new layout manager set on each call.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showContentView() {
        stateLayout.showContentView();
    }

    @Override
    public void showErrorView() {
        stateLayout.showErrorView();
    }

    @Override
    public void showLoadingView() {
        stateLayout.showLoadingView();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void showProgressDialog(String message) {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void hasData(boolean hasData) {

    }

    @Override
    public void startFragment(SupportFragment supportFragment) {
        start(supportFragment);
    }

}
