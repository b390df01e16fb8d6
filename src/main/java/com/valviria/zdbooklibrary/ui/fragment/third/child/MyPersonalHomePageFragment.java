/*
 * Shows the personal home page of targetId as seen by userId. onCreate reads both ids and the page
 * index from the arguments and loads the userId record from the local database. initView registers
 * with EventBus, titles the toolbar with that record's nick name and has a new presenter request
 * the page. The presenter hands over a ready adapter through setAdapter and drives the state
 * layout through the show methods. Book taps and "more voices" taps arrive as EventBus events, and
 * each handler acts only when the event's page index equals fragmentPageIndex, so instances under
 * other pages ignore them.
 */
package com.valviria.zdbooklibrary.ui.fragment.third.child;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.User;
import com.valviria.booklibrarymvp.model.db.DBUserUtil;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.ui.base.BaseFragment;
import com.valviria.booklibrarymvp.ui.myview.StateLayout;
import com.valviria.booklibrarymvp.utils.ImageUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.mvp.presenter.MyPersonalHomePageFragmentPresenter;
import com.valviria.zdbooklibrary.mvp.view.MyPersonalHomePageView;
import com.valviria.zdbooklibrary.ui.event.PersonalHomePageBookEvent;
import com.valviria.zdbooklibrary.ui.event.PersonalHomePageVoiceMoreEvent;
import com.valviria.zdbooklibrary.ui.fragment.first.child.BookDetailNewFragment;
import com.valviria.zdbooklibrary.ui.fragment.third.child.myreadvoice.MyReadVoiceRecommendFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyPersonalHomePageFragment extends BaseFragment implements MyPersonalHomePageView {

    private RelativeLayout toolbarRL;
    private ImageView backIV;
    private TextView titleTextView;
    private RecyclerView recyclerView;
    private StateLayout stateLayout;

    private int userId;
    private int targetId;
    /**
     * Identifies the page this fragment was opened under; both event handlers compare against it.
     */
    private int fragmentPageIndex = 0;
    /**
     * Loaded in onCreate for userId. initView reads its nickName, so the arguments must name a
     * user with a stored record.
     */
    private User user;
    private MyPersonalHomePageFragmentPresenter presenter;


    private void initToolbar(View view, String title) {
        toolbarRL = (RelativeLayout) view.findViewById(R.id.toolbar);
        backIV = (ImageView) view.findViewById(R.id.back_iv);
        titleTextView = (TextView) view.findViewById(R.id.title_tv);
        titleTextView.setText(title);

        // Tints the shared back-arrow drawable white for this toolbar.
        backIV.setImageDrawable(ImageUtil.tintDrawable(_mActivity, com.valviria.booklibrarymvp.R.drawable.ic_arrow_back_white_24dp, com.valviria.booklibrarymvp.R.color.white));
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });
    }

    private void initView(View view) {
        // Paired with the unregister in onDestroyView, so the subscription lasts exactly as long
        // as the view and each created view registers once.
        EventBus.getDefault().register(this);

        // The title uses the nick name of the userId record, with "的主页" appended.
        initToolbar(view, user.nickName + "的主页");
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        stateLayout = (StateLayout) view.findViewById(R.id.stateLayout);

        //获取个人主页数据
        presenter = new MyPersonalHomePageFragmentPresenter(_mActivity, this);
        // A new presenter is made for every created view; onDestroyView calls onDestroyView on it.
        presenter.getPersonalHomePage(userId, targetId);
    }

    /**
     * 创建MyPersonalHomePageFragment实例
     *
     * @param userId    用户id
     * @param targetId  目标用户id
     * @param fragmentIndex 当前fragment所在页面下标
     * @return MyPersonalHomePageFragment实例
     */
    public static MyPersonalHomePageFragment newInstance(int userId, int targetId, int fragmentIndex) {
        MyPersonalHomePageFragment fragment = new MyPersonalHomePageFragment();
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        args.putInt("targetId", targetId);
        args.putInt("fragmentPageIndex", fragmentIndex);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The bundle must use the keys "userId", "targetId" and "fragmentPageIndex" that onCreate
     * reads; a missing key reads as 0.
     */
    public static MyPersonalHomePageFragment newInstance(Bundle bundle) {
        MyPersonalHomePageFragment fragment = new MyPersonalHomePageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Subscribe
    public void clickBook(PersonalHomePageBookEvent personalHomePageBookEvent) {
        // Events from another page index are dropped. For example, an event with index 2 is
        // ignored by an instance whose fragmentPageIndex is 0.
        if (personalHomePageBookEvent.fragmentPageIndex != fragmentPageIndex) {
            return;
        }
        // Opens the book detail for the viewing user and passes the same page index on to it.
        start(BookDetailNewFragment.newInstance(userId, personalHomePageBookEvent.bookId, personalHomePageBookEvent.bookName, fragmentPageIndex));
    }

    @Subscribe
    public void clickMoreVoice(PersonalHomePageVoiceMoreEvent personalHomePageVoiceMoreEvent) {
        if (personalHomePageVoiceMoreEvent.fragmentPageIndex != fragmentPageIndex) {
            return;
        }
        // The voice owner's id comes from the event, not from userId. The title appends "的声音" to
        // the event's userName, so a name A gives "A的声音".
        start(MyReadVoiceRecommendFragment.newInstance(personalHomePageVoiceMoreEvent.userId, personalHomePageVoiceMoreEvent.userName + "的声音" , "个声音",fragmentPageIndex));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getInt("userId");
            targetId = bundle.getInt("targetId");
            fragmentPageIndex = bundle.getInt("fragmentPageIndex");

            // Database lookup by userId; the result is used only for the toolbar title.
            user = DBUserUtil.getInstance(_mActivity).getUserInfoById(userId);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_my_personal_home_page, container, false);
        initView(root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter first, then unregisters so that no events reach a view that has
        // been torn down.
        presenter.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Messages and progress dialogs are not shown on this screen.
     */
    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showProgressDialog(String msg) {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void setAdapter(MultiTypeAdapter multiTypeAdapter) {
        // A one-column grid lays the presenter's adapter out as a vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(multiTypeAdapter);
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
    public void showContentView() {
        stateLayout.showContentView();
    }
}
