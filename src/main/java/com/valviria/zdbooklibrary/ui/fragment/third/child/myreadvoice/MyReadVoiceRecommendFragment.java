/*
 * Shows a single-column list of recommended read-voice items for one user and passes taps on that
 * list to a presenter. onCreate reads the arguments that newInstance stored. onCreateView
 * registers with EventBus, builds MyReadVoiceRecommendFragmentPresenter from those arguments and
 * asks it for the list; the presenter then drives this fragment through the view callbacks
 * (setAdapter, the state-layout switches, showMessage, startFragment). Play and detail events are
 * handled only when their fragmentPageIndex matches this instance's, so stacked instances can
 * share one bus. onDestroyView tears the presenter down and unregisters.
 */
package com.valviria.zdbooklibrary.ui.fragment.third.child.myreadvoice;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.mvp.presenter.MyReadVoiceRecommendFragmentPresenter;
import com.valviria.zdbooklibrary.mvp.view.VoiceActivityDetailView;
import com.valviria.zdbooklibrary.ui.event.MyReadVoiceDetailEvent;
import com.valviria.zdbooklibrary.ui.event.MyReadVoicePlayEvent;
import com.valviria.zdbooklibrary.ui.fragment.base.StateLayoutBaseFragment;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyReadVoiceRecommendFragment extends StateLayoutBaseFragment implements VoiceActivityDetailView {
    private RecyclerView recyclerView;
    /**
     * Tells this instance's events apart from those of other instances; the detail handler passes
     * it on increased by one.
     */
    private int fragmentPageIndex = 0;

    private String title;
    private int userId;
    private String listTitle;

    private MyReadVoiceRecommendFragmentPresenter presenter;
    /**
     * HisId and forceviewhis are only forwarded to the presenter.
     */
    private int HisId;
    private int forceviewhis;

    @Override
    public void TryToLoadContentImplement() {
        // Repeats the same list request that initView makes, using the userId and HisId read from
        // the arguments.
        presenter.getMyReadVoiceRecommendList(userId,HisId);
    }

    private void initToolbar(View view,String title) {
    }

    public static MyReadVoiceRecommendFragment newInstance(Bundle bundle) {
        MyReadVoiceRecommendFragment fragment = new MyReadVoiceRecommendFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static MyReadVoiceRecommendFragment newInstance(int userId, String title, String listTitle, int fragmentPageIndex,int hisId,int forceviewhis) {
        MyReadVoiceRecommendFragment fragment = new MyReadVoiceRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("userId",userId);
        bundle.putString("title",title);
        bundle.putString("listTitle",listTitle);
        bundle.putInt("fragmentPageIndex",fragmentPageIndex);
        bundle.putInt("HisId",hisId);
        bundle.putInt("forceviewhis",forceviewhis);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Leaves HisId and forceviewhis out of the bundle, so onCreate's default of 0 applies to both.
     */
    public static MyReadVoiceRecommendFragment newInstance(int userId, String title, String listTitle, int fragmentPageIndex) {
        MyReadVoiceRecommendFragment fragment = new MyReadVoiceRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("userId",userId);
        bundle.putString("title",title);
        bundle.putString("listTitle",listTitle);
        bundle.putInt("fragmentPageIndex",fragmentPageIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments every field keeps its default of 0 or null, so the list is requested
        // for user 0.
        if(null!=arguments){
            userId = arguments.getInt("userId");
            title = arguments.getString("title");
            listTitle = arguments.getString("listTitle");
            fragmentPageIndex = arguments.getInt("fragmentPageIndex");
            HisId = arguments.getInt("HisId",0);
            forceviewhis = arguments.getInt("forceviewhis",0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_read_voice_recommend, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // Paired with the unregister in onDestroyView. EventBus refuses to register the same
        // object twice, so a recreated view needs that earlier unregister.
        EventBus.getDefault().register(this);
        initStateLayoutAndToolbar(view, title);
        recyclerView = view.findViewById(R.id.recyclerView);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        Log.d("ccc","forceviewhis:"+forceviewhis);
        // Built on every view creation, so a recreated view gets a new presenter holding the
        // current arguments.
        presenter = new MyReadVoiceRecommendFragmentPresenter(_mActivity,this,fragmentPageIndex,listTitle,HisId,forceviewhis);
        presenter.getMyReadVoiceRecommendList(userId,HisId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After the unregister that follows, no further play or detail events reach this instance.
        presenter.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(priority = 4)
    public void clickVoicePlay(MyReadVoicePlayEvent event){
        Log.d("debug","MyReadVoiceRecommendFragment clickVoicePlay presenter:"+presenter+" event.fragmentPageIndex:"+event.fragmentPageIndex+" fragmentPageIndex:"+fragmentPageIndex);
        // Priority 4 puts this handler ahead of lower-priority subscribers. On a matching index it
        // plays the item at event.position and cancels delivery so no later subscriber acts on the
        // same tap; other indices pass through. Cancelling is only allowed from a POSTING-mode
        // handler, which is the default used here.
        if(event.fragmentPageIndex == fragmentPageIndex){
            presenter.playMyReadVoice(event.position);
            EventBus.getDefault().cancelEventDelivery(event);
        }else{
            return;
        }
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
    public void hasData(boolean hasData) {
    }

    @Override
    public void setAdapter(MultiTypeAdapter adapter) {
        // A span count of 1 makes the grid a plain vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(_mActivity, 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void showProgressDialog(String message) {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void startFragment(SupportFragment fragment) {
        start(fragment);
    }

    @Subscribe(priority = 4)
    public void myReadVoiceDetailEvent(MyReadVoiceDetailEvent event){
        // Same index filter as clickVoicePlay. For example, an event with index 0 reaching an
        // instance with index 0 asks the presenter for a detail page with index 1, and the event
        // object itself now holds 1.
        if(event.fragmentPageIndex == fragmentPageIndex){
            // the detail page opens one level deeper; the event carries the new index
            presenter.clickMyReadVoiceDetail(userId,event.position,++event.fragmentPageIndex);
            EventBus.getDefault().cancelEventDelivery(event);
        }else{
            return;
        }

    }
}
