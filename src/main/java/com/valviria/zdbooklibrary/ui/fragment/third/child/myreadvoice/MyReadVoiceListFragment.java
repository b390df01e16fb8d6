/*
 * Hosts one book's recordings as tabbed pages and coordinates audio playback among them. onCreate
 * reads the user id, book id and book name from the arguments. onCreateView links a TabLayout to a
 * ViewPager whose adapter builds the pages from the user and book ids, and creates the presenter
 * that plays and pauses audio. The selected page index is remembered, so play requests arriving by
 * EventBus reach the presenter tagged with their page, and changing pages pauses the current audio
 * first.
 */
package com.valviria.zdbooklibrary.ui.fragment.third.child.myreadvoice;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.mvp.presenter.MyReadVoiceListPresenter;
import com.valviria.zdbooklibrary.mvp.view.VoiceActivityDetailView;
import com.valviria.zdbooklibrary.ui.adapter.MyReadVoiceListFragmentAdapter;
import com.valviria.zdbooklibrary.ui.event.MyReadVoiceListFragmentPauseEvent;
import com.valviria.zdbooklibrary.ui.event.MyReadVoiceListFragmentPlayEvent;
import com.valviria.zdbooklibrary.ui.event.MyReadVoiceListFragmentStartEvent;
import com.valviria.zdbooklibrary.ui.fragment.base.StateLayoutBaseFragment;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyReadVoiceListFragment extends StateLayoutBaseFragment implements VoiceActivityDetailView {

    /**
     * Starts at 0 because onPageSelected is not called for the initial page; after that it follows
     * each selection and is sent with every play request.
     */
    private int selectFragmentPageIndex = 0;

    private MyReadVoiceListPresenter presenter;
    /**
     * 当前用户的id
     */
    private int userId;

    /**
     * 书本名称
     */
    private String bookName;

    /**
     * 书本的id
     */
    private long bookId;

    private TabLayout tabLayout;

    private ViewPager viewPager;

    private void initView(View view){
        // Registered per view and unregistered in onDestroyView, so recreating the view does not
        // register twice.
        EventBus.getDefault().register(this);
        initStateLayoutAndToolbar(view, bookName);
        tabLayout = view.findViewById(R.id.tab);
        viewPager = view.findViewById(R.id.viewPager);

        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());

        // The child fragment manager ties the pages' lifetime to this fragment rather than to the
        // activity.
        viewPager.setAdapter(new MyReadVoiceListFragmentAdapter(getChildFragmentManager(),_mActivity,userId,bookId));

        // Rebuilds the tab strip from the adapter's pages and titles, and keeps tab and page
        // selection in step in both directions.
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.d("debug","MyReadVoiceListFragment onPageScrolled position:"+position+" positionOffset："+positionOffset+" positionOffsetPixels:"+positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                Log.d("debug","MyReadVoiceListFragment onPageSelected position:"+position);
                // Swiping from page 0 to page 2 stores 2 and pauses whatever was playing, so a
                // page that is no longer shown does not keep sounding.
                selectFragmentPageIndex = position;
                //在切换页面时暂停播放旧的页面的音频文件
                presenter.pauseMyReadVoice();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.d("debug","MyReadVoiceListFragment onPageScrollStateChanged state:"+state);
            }
        });

        // The page-change listener and all event handlers call into this presenter.
        presenter = new MyReadVoiceListPresenter(_mActivity,this);

    }

    /**
     * The book id and name travel in the arguments alongside the user id, and onCreate reads all
     * three back.
     */
    public static MyReadVoiceListFragment newInstance(int userId, long bookId, String bookName){
        MyReadVoiceListFragment fragment = new MyReadVoiceListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("userId",userId);
        bundle.putLong("bookId",bookId);
        bundle.putString("bookName",bookName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void TryToLoadContentImplement() {

    }

    /**
     * 停止播放当前页面的音频逻辑
     * @param event
     */
    @Subscribe
    public void myReadVoiceListFragmentPauseEvent(MyReadVoiceListFragmentPauseEvent event){
        presenter.pauseMyReadVoice();
    }

    /**
     * 播放当前页面的音频
     * @param event
     */
    @Subscribe
    public void myReadVoiceListFragmentPlayEvent(MyReadVoiceListFragmentPlayEvent event){
        // The stored page index tells the presenter whose recordings these are, and the event
        // supplies the item position and the sound list.
        presenter.playMyReadVoice(selectFragmentPageIndex,event.position,event.soundList);
    }

    /**
     * 打开朗读详细界面
     * @param event
     */
    @Subscribe
    public void startMyReadVoiceDetailFragment(MyReadVoiceListFragmentStartEvent event){
        Log.d("debug","MyReadVoiceListFragment myReadVoiceList:"+event.myReadVoiceList);
        // The detail screen is opened at an index one below the event's position, so position 3
        // opens at index 2, with the recordings list carried by the event.
        startFragment(MyReadVoiceDetailFragment.newInstance(event.userId,event.position-1,event.myReadVoiceList.getMyReadVoices(),0));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Missing arguments leave both ids at 0 and bookName null, and the null name then becomes
        // the toolbar title.
        if (bundle != null){
            userId = bundle.getInt("userId");
            bookName = bundle.getString("bookName");
            bookId = bundle.getLong("bookId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_read_voice_list,container,false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter before unregistering; both were set up in initView.
        presenter.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setAdapter(MultiTypeAdapter adapter) {

    }

    @Override
    public void hasData(boolean hasData) {

    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void startFragment(SupportFragment fragment) {
        start(fragment);
    }

    @Override
    public void showContentView() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showProgressDialog(String message) {

    }

    @Override
    public void hideProgressDialog() {

    }
}
