/*
 * Shows the given user's read-aloud recordings as a single-column list and turns taps on its
 * entries into new screens. onCreate reads the user id from the arguments. onCreateView then
 * registers with EventBus, builds the presenter and asks it to load. The presenter hands back a
 * MultiTypeAdapter through setAdapter and switches the loading, content and error states. Tapped
 * items post events, which the @Subscribe handlers turn into pushed fragments through
 * startFragment, until onDestroyView releases the presenter and unregisters.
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
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.mvp.presenter.MyReadVoiceFragmentPresenter;
import com.valviria.zdbooklibrary.mvp.view.VoiceActivityDetailView;
import com.valviria.zdbooklibrary.ui.event.ClickMyReadVoiceRecommendEvent;
import com.valviria.zdbooklibrary.ui.event.MyReadVoiceFragmentRefresh;
import com.valviria.zdbooklibrary.ui.event.MyReadVoiceListEvent;
import com.valviria.zdbooklibrary.ui.event.ReadActivityBookDetailEvent;
import com.valviria.zdbooklibrary.ui.fragment.base.StateLayoutBaseFragment;
import com.valviria.zdbooklibrary.ui.fragment.first.child.BookDetailNewFragment;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyReadVoiceFragment extends StateLayoutBaseFragment implements VoiceActivityDetailView{

    private MyReadVoiceFragmentPresenter presenter;

    private RecyclerView recyclerView;

    private int userId;

    /**
     * Runs once per view creation. It registers here and unregisters in onDestroyView so the pair
     * stays balanced, because EventBus rejects a second register of the same subscriber. The
     * presenter is rebuilt with each new view and must exist before the first load call.
     */
    private void initView(View view){
        //初始化EventBus
        EventBus.getDefault().register(this);
        //标题
        initStateLayoutAndToolbar(view, "我的朗读");
        //列表控件
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        //初始化Presenter
        presenter = new MyReadVoiceFragmentPresenter(_mActivity,this);
        presenter.getMyReadVoice(userId);
    }

    /**
     * Packs the id into the arguments so onCreate can read it back, including after the system
     * recreates the fragment.
     */
    public static MyReadVoiceFragment newInstance(int userId){
        MyReadVoiceFragment fragment = new MyReadVoiceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("userId",userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Retry hook that repeats the initial load request for the same user id.
     */
    @Override
    public void TryToLoadContentImplement() {
        presenter.getMyReadVoice(userId);
    }

    /**
     * 点击我的朗读推荐条目的事件
     * @param event
     */
    @Subscribe
    public void clickMyReadVoiceRecommendEvent(ClickMyReadVoiceRecommendEvent event){
        // The event's contents are not read; its arrival alone opens the recommendation screen for
        // this fragment's user.
        startFragment(MyReadVoiceRecommendFragment.newInstance(userId,"被推荐的朗读","个被推荐朗读",0));
    }

    /**
     * 点击我的朗读列表条目的事件
     * @param event
     */
    @Subscribe
    public void clickReadBookDetail(ReadActivityBookDetailEvent event){
        startFragment(BookDetailNewFragment.newInstance(userId,event.bookId,event.bookName,0));
    }

    /**
     * 我的朗读列表条目点击事件
     * @param event
     */
    @Subscribe
    public void clickReadVoiceList(MyReadVoiceListEvent event){
        startFragment(MyReadVoiceListFragment.newInstance(userId,event.bookId,event.bookName));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, userId keeps its default of 0 and that value goes to every request
        // and every opened screen.
        if (null != bundle){
            userId = bundle.getInt("userId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_read_voice,container,false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // presenter is only assigned in initView, so this relies on onCreateView having run for
        // this view.
        presenter.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 刷新事件
     * @param event
     */
    @Subscribe
    public void onRefresh(MyReadVoiceFragmentRefresh event){
        // Reloads the whole list for the same user whenever this event is posted while the view
        // exists.
        presenter.getMyReadVoice(userId);
    }

    @Override
    public void setAdapter(MultiTypeAdapter adapter) {
        // A span count of 1 makes the grid behave as a plain vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(_mActivity,1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void startFragment(SupportFragment fragment) {
        start(fragment);
    }

    private void initToolbar(View view, String title) {

    }

    @Override
    public void showContentView() {
        stateLayout.showContentView();
    }

    @Override
    public void showLoadingView() {
        stateLayout.showLoadingView();
    }

    @Override
    public void showErrorView() {
        stateLayout.showErrorView();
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
}
