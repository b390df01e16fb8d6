/*
 * Shows one library activity's details in a paged list and opens related screens from list events.
 * onCreate reads the user id and the activity from the arguments. onCreateView builds the views
 * and a presenter, which requests page 1 at once. The presenter later hands back an adapter
 * through setAdapter, reports hasData, and drives the loading, content and error states. EventBus
 * is registered in initView and unregistered in onDestroyView, so the three subscribers receive
 * clicks only while the view exists.
 */
package com.valviria.zdbooklibrary.ui.fragment.first.child;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valviria.booklibrarymvp.model.bean.FooterLoadMoreBean;
import com.valviria.booklibrarymvp.model.bean.LibraryActivity;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.ui.base.BaseFragment;
import com.valviria.booklibrarymvp.ui.listener.EndlessRecyclerOnScrollListener;
import com.valviria.booklibrarymvp.ui.myview.StateLayout;
import com.valviria.booklibrarymvp.utils.AppInfoUtil;
import com.valviria.booklibrarymvp.utils.BLUtils;
import com.valviria.booklibrarymvp.utils.ImageUtil;
import com.valviria.booklibrarymvp.utils.PicturePickerUtil;
import com.valviria.booklibrarymvp.utils.ShareUtil;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.mvp.presenter.LibraryVoiceActivityDetailPresenter;
import com.valviria.zdbooklibrary.mvp.view.VoiceActivityDetailView;
import com.valviria.zdbooklibrary.ui.event.ReadActivityBookDetailEvent;
import com.valviria.zdbooklibrary.ui.event.ReadActivityPicScanEvent;
import com.valviria.zdbooklibrary.ui.event.ReadActivityRewardListEvent;

import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the presenter's view. It also receives retry callbacks from the StateLayout.
 */
public class LibraryVoiceActivityDetailFragment extends BaseFragment implements VoiceActivityDetailView, SwipeRefreshLayout.OnRefreshListener, StateLayout.RetryListener {
    private int userId;
    /**
     * The last page requested. It starts at 1 and only the scroll listener advances it; a retry
     * re-requests this same page.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private StateLayout stateLayout;
    private TextView titleTextView;
    private ImageView shareIV,backIV;
    private RelativeLayout toolbarRL;
    private RecyclerView recyclerView;
    private FooterLoadMoreBean mFooterLoadMoreBean;
    private int lastVisibleItem;
    private int itemCount;
    private LibraryVoiceActivityDetailPresenter presenter;
    private LibraryActivity libraryActivity;
    /**
     * Set only by the presenter through hasData(). It gates load-more, and because it starts false
     * no extra page is requested until the presenter reports data.
     */
    private boolean hasData = false;

    private void initView(View view) {
        // Registration happens once per view creation and is balanced by the unregister in
        // onDestroyView.
        EventBus.getDefault().register(this);
        toolbarRL = (RelativeLayout) view.findViewById(R.id.toolbar);
        titleTextView = (TextView) view.findViewById(R.id.title_tv);
        shareIV = (ImageView) view.findViewById(R.id.share_iv);
        backIV = (ImageView) view.findViewById(R.id.back_iv);
        stateLayout = (StateLayout) view.findViewById(R.id.stateLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        // A user id of 0 hides sharing. INVISIBLE still keeps the button's space in the toolbar
        // layout.
        if (userId == 0){
            shareIV.setVisibility(View.INVISIBLE);
        }
        titleTextView.setText("活动详情");
        backIV.setImageDrawable(ImageUtil.tintDrawable(_mActivity, com.valviria.booklibrarymvp.R.drawable.ic_arrow_back_white_24dp, com.valviria.booklibrarymvp.R.color.white));
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _mActivity.onBackPressed();
            }
        });

        shareIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share target uses the static ShareUtil.libraryId and the user id saved in
                // preferences, not the userId field.
                int libraryId = ShareUtil.libraryId;
                int userId = BLUtils.getIntValue(_mActivity, "user_id", 0);
                // Nothing is shown when libraryId is 0 or negative, or when no activity was passed
                // in.
                if (libraryId > 0){
                    if (libraryActivity == null) return;
                    int activityId = libraryActivity.id;
                    String desc = libraryActivity.desc;
                    ShareUtil.showShareActivityDialog(_mActivity,libraryId,userId,activityId,desc);

                }
            }
        });

        presenter = new LibraryVoiceActivityDetailPresenter(_mActivity,this);
        // Dereferences libraryActivity, so the fragment must be built through newInstance with a
        // non-null activity.
        presenter.getReadActivityDetail(userId,libraryActivity.id,pageIndex,pageSize);

        stateLayout.setRetryListener(this);

    }

    /**
     * Puts both values into the arguments Bundle; onCreate reads them back under the same keys.
     */
    public static LibraryVoiceActivityDetailFragment newInstance(int userId,LibraryActivity libraryActivity){

        LibraryVoiceActivityDetailFragment fragment = new LibraryVoiceActivityDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("userId",userId);
        bundle.putSerializable("libraryActivity",libraryActivity);
        fragment.setArguments(bundle);

        return fragment;
    }


    /**
     * Left empty: loading feedback goes through showLoadingView on the StateLayout instead.
     */
    @Override
    public void showProgressDialog(String msg) {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void startFragment(SupportFragment targetFragment) {
        start(targetFragment);
    }



    @Override
    public void showLoadingView() {
        stateLayout.showLoadingView();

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
    public void hasData(boolean hasData) {
        this.hasData = hasData;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getInt("userId");
            libraryActivity = (LibraryActivity) bundle.getSerializable("libraryActivity");

        }

        mFooterLoadMoreBean = new FooterLoadMoreBean();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lib_activit_voice,container,false);
        initView(view);
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter and clears the field so the destroyed view is no longer
        // referenced.
        if (presenter != null) {
            presenter.onDestroyView();
            presenter = null;
        }
        EventBus.getDefault().unregister(this);

    }

    private int mPageIndex = 1;
    private int mPageSize = 10;

    @Override
    public void onRefresh() {
        Log.d("refresh", "####  onRefresh ####");

    }

    @Subscribe
    public void clickActivityPic(ReadActivityPicScanEvent readActivityPicScanEvent){
        String picUrl = readActivityPicScanEvent.picUrl;
        ArrayList<String> strings = new ArrayList<> ();
        strings.add (picUrl);
        // Previews the tapped picture as a one-item list starting at index 0; the last argument is
        // passed through unchanged.
        PicturePickerUtil.openPhotoPreview(_mActivity,strings,0,100);
    }

    @Subscribe
    public void clickReadBookDetail(ReadActivityBookDetailEvent readActivityBookDetailEvent){
        long bookId = readActivityBookDetailEvent.bookId;
        String bookName = readActivityBookDetailEvent.bookName;
        // Checks connectivity before opening the book detail screen; when offline only an error
        // toast appears.
        if (AppInfoUtil.isThereInternetConnection(getActivity())) {
            start(BookDetailNewFragment.newInstance(userId, bookId,bookName,1));
        } else {
            ToastUtil.showToast(R.string.error);
        }

    }

    @Subscribe
    public void clickRewardList(ReadActivityRewardListEvent readActivityRewardListEvent){
        int activityId = readActivityRewardListEvent.activityId;
        String desc = readActivityRewardListEvent.activityDesc;
        // Takes the activity id and description from the event, not from libraryActivity.
        start(AwardListFragment.newInstance(userId,activityId,desc));

    }

    @Override
    public void setAdapter(MultiTypeAdapter adapter) {
        // One span, so the grid lays out as a single-column list.
        final GridLayoutManager layoutManager = new GridLayoutManager(_mActivity,1);
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                Log.d("refresh", "currentPage:" + currentPage + " hasData:" + hasData);
                // Example: pageIndex is 1 and the listener reports currentPage 2 with hasData
                // true, so pageIndex becomes 2 and page 2 is requested. A second report of 2 then
                // fails the greater-than test and is ignored.
                if (currentPage > pageIndex && hasData){
                    pageIndex = currentPage;
                    presenter.getReadActivityDetail(userId,libraryActivity.id,pageIndex,pageSize);

                }
            }

        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void TryToLoadContent() {
        // Retries with the current pageIndex. After a failed page 3 this asks for page 3 again,
        // not page 1.
        presenter.getReadActivityDetail(userId,libraryActivity.id,pageIndex,pageSize);
    }

}
