/*
 * Shows the read-aloud recordings the user has collected for one book, with the book name as the
 * title. onCreate reads the arguments that newInstance stored. onCreateView inflates the layout,
 * and initView registers with EventBus, builds the presenter and asks it for the list for userId
 * and bookId. The presenter drives the screen through VoiceActivityDetailView: setAdapter installs
 * the list, the show methods switch the StateLayout, showMessage shows a toast, and startFragment
 * pushes a screen. Bus events carry a row position or a user id. Deleting and opening a home page
 * both first check for a network connection, and a delete also asks for confirmation.
 * onDestroyView notifies the presenter and then unregisters.
 */
package com.valviria.zdbooklibrary.ui.fragment.third.child.myreadvoice;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.event.EnterUserHomePageEvent;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.zdbooklibrary.ui.fragment.third.child.MyPersonalHomePageFragment;
import com.valviria.booklibrarymvp.utils.AppInfoUtil;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.mvp.presenter.MyReadVoiceCollectDetailFragmentPresenter;
import com.valviria.zdbooklibrary.mvp.view.VoiceActivityDetailView;
import com.valviria.zdbooklibrary.ui.event.DeleteReadVoiceEvent;
import com.valviria.zdbooklibrary.ui.event.MyReadVoiceCollectDetailHeaderEvent;
import com.valviria.zdbooklibrary.ui.event.MyReadVoiceDetailEvent;
import com.valviria.zdbooklibrary.ui.fragment.base.StateLayoutBaseFragment;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Describe : 我收藏的朗读二级界面
 */
public class MyReadVoiceCollectDetailFragment extends StateLayoutBaseFragment implements VoiceActivityDetailView {

    private int userId;
    private long bookId;
    private String bookName;
    private RecyclerView recyclerView;

    private MyReadVoiceCollectDetailFragmentPresenter presenter;


    private void initView(View view) {
        EventBus.getDefault().register(this);

        // Uses the bookName that onCreate read as the title. It is null when the arguments have no
        // "bookName".
        initStateLayoutAndToolbar(view,bookName);
        recyclerView = view.findViewById(R.id.recyclerView);
        // A new presenter is built for each view and notified in onDestroyView.
        presenter = new MyReadVoiceCollectDetailFragmentPresenter(_mActivity, this);
        presenter.getMyReadVoiceCollectDetailList(userId, bookId);

    }

    public static MyReadVoiceCollectDetailFragment newInstance(int userId, long bookId, String bookName) {
        MyReadVoiceCollectDetailFragment fragment = new MyReadVoiceCollectDetailFragment();
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        args.putLong("bookId", bookId);
        args.putString("bookName", bookName);
        fragment.setArguments(args);
        return fragment;
    }

    private void initToolbar(View view, String text) {

    }

    @Override
    public void TryToLoadContentImplement() {
        // Retrying from the error view repeats the same request for this user and book.
        presenter.getMyReadVoiceCollectDetailList(userId, bookId);
    }

    /**
     * 确认后取消收藏这条朗读
     *
     * @param event
     */
    @Subscribe
    public void cancelReadVoiceEvent(DeleteReadVoiceEvent event) {
      // Without a connection, only a toast appears. No dialog opens and nothing is removed.
      if (AppInfoUtil.isThereInternetConnection(getActivity())) {
          // "否" only closes the dialog. "是" closes it and then asks the presenter to cancel the
          // collected entry at the event's row position.
          new AlertDialog.Builder(_mActivity).setMessage("确定删除这一条吗？").setNegativeButton("否", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
              }
          }).setPositiveButton("是", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
                  // The position is read from the captured event when the user confirms, and it is
                  // sent with this fragment's userId.
                  presenter.cancelMyReadVoiceCollect(userId, event.position);
              }
          }).create().show();
      }else {
          ToastUtil.showToast(R.string.error);
      }
    }

    /**
     * 点击用户头像
     *
     * @param event
     */
    @Subscribe
    public void clickUserHeader(MyReadVoiceCollectDetailHeaderEvent event) {
        // Sends the row position with the viewer's userId; the third argument is always 0 here.
        presenter.clickMyReadVoiceUserHeader(userId, event.position, 0);
    }

    /**
     * 点击我的朗读作品
     *
     * @param event
     */
    @Subscribe
    public void myReadVoiceDetailEvent(MyReadVoiceDetailEvent event) {
        // Tapping a recording sends only its row position and the userId; the presenter resolves
        // which entry it is.
        presenter.clickMyReadVoiceDetail(userId, event.position);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If there are no arguments, userId and bookId stay 0 and bookName stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getInt("userId");
            bookId = bundle.getLong("bookId");
            bookName = bundle.getString("bookName");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_read_voice_collecet_detail, container, false);
        initView(view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is notified before the bus registration is dropped. After this method, no
        // events reach this fragment.
        presenter.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void hasData(boolean hasData) {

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
    public void startFragment(SupportFragment supportFragment) {
        // The presenter calls this to push the given fragment with the Fragmentation library's
        // start().
        start(supportFragment);
    }

    /**
     * 点击头像进入她/他的主页
     *
     * @param event
     */
    @Subscribe
    public void clickUserHeader(EnterUserHomePageEvent event) {
        // EventBus picks between the two clickUserHeader handlers by event type. With a
        // connection, the pre-increment changes fragmentPageIndex on the shared event object
        // itself and passes the new value. For example, an index of 1 opens the page with 2, and
        // the event keeps 2 for any later subscriber. Without a connection, the index is not
        // changed.
        if (AppInfoUtil.isThereInternetConnection(getActivity())) {
            start(MyPersonalHomePageFragment.newInstance(userId, event.userId, ++event.fragmentPageIndex));
        }else {
            ToastUtil.showToast(R.string.error);
        }
    }

}
