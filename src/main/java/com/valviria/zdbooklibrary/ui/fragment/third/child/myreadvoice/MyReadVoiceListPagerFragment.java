/*
 * One page of the tabbed recordings list, covering one user, one book and the page index kept in
 * which. Several instances are alive at once and all subscribe to the same EventBus event types.
 * Each handler therefore compares the event's page index with which and ignores events meant for
 * another page, forwarding matching ones to the presenter. The presenter loads the list, supplies
 * the adapter through setAdapter and drives the StateLayout. Deleting needs confirmation in a
 * dialog, and EventBus registration and the presenter both live from onCreateView to
 * onDestroyView.
 */
package com.valviria.zdbooklibrary.ui.fragment.third.child.myreadvoice;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.ui.base.BaseFragment;
import com.valviria.booklibrarymvp.ui.myview.StateLayout;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.mvp.presenter.MyReadVoiceListPagerFragmentPresenter;
import com.valviria.zdbooklibrary.mvp.view.VoiceActivityDetailView;
import com.valviria.zdbooklibrary.ui.event.DeleteReadVoiceEvent;
import com.valviria.zdbooklibrary.ui.event.MyReadVoiceDetailEvent;
import com.valviria.zdbooklibrary.ui.event.MyReadVoicePauseEvent;
import com.valviria.zdbooklibrary.ui.event.MyReadVoicePlayEvent;
import com.valviria.zdbooklibrary.ui.event.MyReadVoiceStartPlayEvent;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyReadVoiceListPagerFragment extends BaseFragment implements VoiceActivityDetailView {

    /**
     * 默认位置在0
     */
    private int which = 0;

    /**
     * 用户id
     */
    private int userId;

    /**
     * 书本的id
     */
    private long bookId;

    private RecyclerView recyclerView;

    private StateLayout stateLayout;

    private MyReadVoiceListPagerFragmentPresenter presenter;

    private void initView(View view){
        EventBus.getDefault().register(this);
        recyclerView = view.findViewById(R.id.recyclerView);
        // The default RecyclerView item animator is a SimpleItemAnimator, so the cast holds as
        // long as no other animator has been set.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        // With change animations off, an item updated in place is redrawn directly instead of
        // cross-fading between its old and new views.
        itemAnimator.setSupportsChangeAnimations(false);
        stateLayout = view.findViewById(R.id.stateLayout);
        // The page index goes to the presenter both at construction and with the load request.
        presenter = new MyReadVoiceListPagerFragmentPresenter(_mActivity,this,which);
        presenter.getMyReadVoiceList(userId,bookId,which);
    }

    public static MyReadVoiceListPagerFragment newInstance(int userId,long bookId,int which){
        MyReadVoiceListPagerFragment fragment = new MyReadVoiceListPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("userId",userId);
        bundle.putLong("bookId",bookId);
        bundle.putInt("which",which);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 先判断是不是发给当前页面的，否则不处理
     * @param event
     */
    @Subscribe
    public void MyReadVoiceStartPlayEvent(MyReadVoiceStartPlayEvent event){
        // Start-play and pause events carry their page in a field named which, the other events in
        // fragmentPageIndex, and both are compared with this page's index.
        if (event.which != which){
            return;
        }
        presenter.onStartPlay(event.position);
    }

    /**
     * 删除一条朗读
     * @param event
     */
    @Subscribe
    public void clickDeleteVoice(DeleteReadVoiceEvent event){
        // A delete posted for page 1 is dropped by pages 0, 2 and 3, so only one dialog appears.
        if (event.fragmentPageIndex != which){
            return;
        }
        new AlertDialog.Builder(_mActivity)
                .setMessage("确定删除这一条吗？")
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    // Inside these listeners, which is the clicked button's id and shadows the
                    // page-index field.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Nothing is deleted unless the positive button is pressed. The position
                        // comes from the event captured by the enclosing handler.
                        presenter.deleteReadVoice(userId,event.position);
                    }
                })
                .create().show();
    }

    /**
     * 点击播放音频
     * @param event
     */
    @Subscribe(priority = 2)
    public void clickVoicePlay(MyReadVoicePlayEvent event){

        Log.d("debug","MyReadVoiceListPagerFragment clickVoicePlay fragmentPageIndex:"+event.fragmentPageIndex+" which:"+which);

        //判断是不是发给自己的
        if (event.fragmentPageIndex != which){
            return;
        }
        presenter.playMyReadVoice(event.position);
        // Priority 2 delivers this event to these subscribers before lower-priority ones in the
        // same thread mode. Once the owning page has handled it, cancelling stops delivery to
        // every remaining subscriber of this posting.
        EventBus.getDefault().cancelEventDelivery(event);
    }

    /**
     * 显示朗读详细
     * @param event
     */
    @Subscribe
    public void myReadVoiceDetailEvent(MyReadVoiceDetailEvent event){
        //判断是不是发给当前页面的
        if (event.fragmentPageIndex != which){
            return;
        }
        presenter.clickMyReadVoiceDetail(userId,event.position);
    }

    @Subscribe
    public void myReadVoicePauseEvent(MyReadVoicePauseEvent event){
        if (event.which != which){
            return;
        }
        presenter.onPausePlay(event.position);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, which stays 0 and this page answers events meant for page 0.
        if (null != bundle){
            userId = bundle.getInt("userId");
            bookId = bundle.getLong("bookId");
            which = bundle.getInt("which");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_read_voice_pager,container,false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("debug","MyReadVoiceListPagerFragment onDestroyView fragmentPageCount:"+which);
        // presenter is assigned in initView, so this relies on onCreateView having run for this
        // view.
        presenter.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setAdapter(MultiTypeAdapter adapter) {
        // One span lays the items out as a single vertical column.
        GridLayoutManager layoutManager = new GridLayoutManager(_mActivity,1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("debug","MyReadVoiceListPagerFragment onPause fragmentPageCount:"+which);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d("debug","MyReadVoiceListPagerFragment onHiddenChanged hidden:"+hidden+" fragmentPageCount:"+which);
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
    public void hasData(boolean hasData) {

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
}
