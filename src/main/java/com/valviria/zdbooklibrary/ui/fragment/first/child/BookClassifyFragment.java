/*
 * Lists a library's book categories as a tree and opens a book list for whichever sub-category the
 * user picks. The user and library ids come from the fragment arguments. Building the view
 * registers with EventBus, wires a multi-type adapter to the shared item list and starts the
 * presenter load. A successful JSON response is flattened into title rows and child-group rows. A
 * tag-selection event then pairs the chosen child with its parent row and starts
 * ClassifyBookListFragment.
 */
package com.valviria.zdbooklibrary.ui.fragment.first.child;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.BookType;
import com.valviria.booklibrarymvp.model.bean.BookTypeList;
import com.valviria.booklibrarymvp.model.bean.BookTypeResponse;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.booklibrarymvp.view.BaseView;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.mvp.presenter.BookClassifyPresenter;
import com.valviria.zdbooklibrary.ui.adapter.provider.BookClassifyProvider;
import com.valviria.zdbooklibrary.ui.adapter.provider.BookClassifyTitleProvider;
import com.valviria.zdbooklibrary.ui.event.StartBrotherEvent;
import com.valviria.zdbooklibrary.ui.event.TagCloudLayoutSelectEvent;
import com.valviria.zdbooklibrary.ui.fragment.base.StateLayoutBaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * <p>description：子栏目书籍分类树列表<p>
 */
public class BookClassifyFragment extends StateLayoutBaseFragment implements BaseView {

    private int mUserId;
    private BookClassifyPresenter mBookClassifyPresenter;

    private RecyclerView mRecyclerView;

    /**
     * Shared with the adapter by reference, so it must be mutated in place rather than reassigned,
     * or the adapter would keep showing the old list.
     */
    private List<Object> mItems = new ArrayList<>();
    private MultiTypeAdapter mMutiTypeAdapter;
    private int libraryId;

    public BookClassifyFragment() {
        // Required empty public constructor
    }

    /**
     * Builds an alternating list: a parent BookType followed by a BookTypeList wrapping its
     * children. For example, parents A and B give [A, A's children, B, B's children], so every
     * children row sits at an odd index just after its parent.
     */
    private void flattenData(List<BookType> bookTypes) {

        // Clearing first keeps a reload or retry from appending a second copy of the tree.
        mItems.clear();

        for (BookType bookType : bookTypes) {
            mItems.add(bookType);
            BookTypeList branch = new BookTypeList(bookType.bookTypes);
            Log.d("debug", "BookClassifyFragment flattenData bookType.bookTypes size:" + bookType.bookTypes.size());
            mItems.add(branch);
        }
    }

    /**
     * 初始化控件
     */
    private void initView(View view) {
        // Balanced by the unregister in onDestroyView, so each created view holds exactly one
        // registration.
        EventBus.getDefault().register(this);

        mRecyclerView = view.findViewById(R.id.recyclerView);

        initStateLayoutAndToolbar(view, "图书分类");


        mMutiTypeAdapter = new MultiTypeAdapter(mItems);
        mMutiTypeAdapter.register(BookType.class, new BookClassifyTitleProvider());
        mMutiTypeAdapter.register(BookTypeList.class, new BookClassifyProvider());

        // A span count of 1 lays the grid out as a single vertical column.
        GridLayoutManager layoutManager = new GridLayoutManager(_mActivity, 1);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mMutiTypeAdapter);

        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        initToolbarNav(mToolbar);

        mBookClassifyPresenter = new BookClassifyPresenter(this);

        // The loading view stays up until the presenter calls onSuccess or onFail.
        stateLayout.showLoadingView();
        mBookClassifyPresenter.loadAllData(mUserId, libraryId);
    }

    
    public static BookClassifyFragment newInstance(int userId, int libraryId) {

        Bundle args = new Bundle();
        args.putInt("userId", userId);
        args.putInt("libraryId", libraryId);
        BookClassifyFragment fragment = new BookClassifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Retries through the presenter created in initView, so this only works once the view has been
     * built.
     */
    @Override
    public void TryToLoadContentImplement() {
        mBookClassifyPresenter.loadAllData(mUserId, libraryId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();

        // Without arguments both ids stay 0 and are passed to the presenter as such.
        if(args != null){
            mUserId = args.getInt("userId");
            libraryId = args.getInt("libraryId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_only_state_layout, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFail(int errorCode, String reason) {
        stateLayout.showErrorView();
    }

    @Override
    public void onSuccess(String data) {
        stateLayout.showContentView();

        BookTypeResponse bookTypeResponse = JsonUtil.fromJson(data, BookTypeResponse.class);
        List<BookType> bookTypes = bookTypeResponse.bookTypes;
        // If the response has no category list, the previous items are kept and only redrawn.
        if(bookTypes != null){
            flattenData(bookTypes);
        }
        if(mMutiTypeAdapter != null) {
            mMutiTypeAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onTagCloudLayoutEvent(TagCloudLayoutSelectEvent event) {

        Log.d("debug", "BookClassifyFragment onTagCloudLayoutEvent position:" + event.position + " mItem size:"  + mItems.size());
        int position = event.position;
        BookType bookType = event.bookType;

        List<BookType> bookTypes = new ArrayList<>();

        // The event position indexes mItems, and position - 1 is taken as the parent title of that
        // children row. For example, position 3 (B's children) maps to item 2, which is B. The
        // pair [parent, chosen child] is then passed on.
        if(mItems.size() > position) {

            bookTypes.add((BookType) mItems.get(position - 1));
            bookTypes.add(bookType);
            start(ClassifyBookListFragment.newInstance(mUserId, bookTypes));
        }
    }

    /**
     * Priority 1 runs this before default-priority subscribers, and cancelling delivery stops them
     * from also receiving the event, so the target fragment is started only once.
     */
    @Subscribe(priority = 1)
    public void startBrotherFragment(StartBrotherEvent event) {
        start(event.targetFragment);
        EventBus.getDefault().cancelEventDelivery(event);
    }
}
