/*
 * Shows all thoughts for a book in a single-column list with pull-to-refresh. onCreate reads the
 * user, book, title and paragraph extras, creates the presenter with this activity as its view,
 * and then initView builds the UI and starts the first load. The presenter reports back through
 * onSuccess with a JSON array, which replaces the shared item list and refreshes the adapter. It
 * can instead report through onFail, which shows the error state and a toast. Both callbacks stop
 * the refresh spinner if it is running.
 */
package org.geometerplus.android.fbreader.valviria.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valviria.booklibrarymvp.model.bean.BookThought;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.ui.myview.StateLayout;
import com.valviria.booklibrarymvp.utils.CollectionUtil;
import com.valviria.booklibrarymvp.utils.ImageUtil;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.booklibrarymvp.view.BaseView;

import java.util.ArrayList;
import java.util.List;

import org.geometerplus.android.fbreader.valviria.presenter.BookThoughtPresenter;
import org.geometerplus.android.fbreader.valviria.ui.provider.BookThoughtProvider;
import org.geometerplus.zlibrary.ui.android.R;

/**
 * 书籍的所有想法
 *
 */

public class BookThoughtActivity extends AppCompatActivity implements BaseView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Created in onCreate before initView, because initView calls loadAllData straight away.
     */
    private BookThoughtPresenter mPresenter;

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private StateLayout mStateLayout;
    private MultiTypeAdapter mMultiTypeAdapter;
    /**
     * Backing list handed to the adapter by reference. onSuccess clears and refills it in place,
     * so the adapter only needs a notify and is never rebuilt.
     */
    private List<Object> mItems = new ArrayList<>();

    private Toolbar mToolbar;
    private TextView mTitleTextView;

    private int mUserId;
    private String mBookName = "";
    private long mBookId = 0;
    /**
     * Sent with every load request, both the first load and each refresh; it is 0 when the intent
     * omits it.
     */
    private int mParagraphIndex = 0;
    private int mPageIndex = 0;


    private void initView() {
        mStateLayout = (StateLayout) findViewById(R.id.stateLayout);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mTitleTextView = (TextView) findViewById(R.id.title_tv);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);

        mRecyclerView.setBackgroundResource(R.drawable.bg_1);
        // One dimension drives both the vertical padding inside the list and the margins on all
        // four sides around it.
        int space = getResources().getDimensionPixelSize(R.dimen.recycleView_space_size);
        mRecyclerView.setPadding(0, space, 0, space);

        FrameLayout.LayoutParams ftLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ftLayoutParams.leftMargin = space;
        ftLayoutParams.rightMargin = space;
        ftLayoutParams.topMargin = space;
        ftLayoutParams.bottomMargin = space;
        // Frame-layout params that carry those margins; they take effect when the list sits inside
        // a FrameLayout parent.
        mRecyclerView.setLayoutParams(ftLayoutParams);

        mTitleTextView.setText(mBookName);

        initToolbarNav(mToolbar);

        mSwipeRefreshLayout.setOnRefreshListener(this);

        mMultiTypeAdapter = new MultiTypeAdapter(mItems);
        // Each BookThought placed in mItems is drawn by BookThoughtProvider.
        mMultiTypeAdapter.register(BookThought.class, new BookThoughtProvider());
        // A grid with a span count of 1 lays the items out as a single vertical column.
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mMultiTypeAdapter);

        // The loading view stays visible until onSuccess or onFail switches the state layout.
        mStateLayout.showLoadingView();

        mPresenter.loadAllData(mUserId, mBookId, mParagraphIndex);
    }

    protected void initToolbarNav(Toolbar toolbar) {
        toolbar.setNavigationIcon(ImageUtil.tintDrawable(this,
                com.valviria.booklibrarymvp.R.drawable.ic_arrow_back_white_24dp, com.valviria.booklibrarymvp.R.color.grey));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_has_swipe_refresh);

        Intent intent = getIntent();
        if (intent != null) {
            mUserId = intent.getIntExtra("userId", 0);
            mBookId = intent.getLongExtra("bookId", 0);
            mBookName = intent.getStringExtra("bookName");
            mParagraphIndex = intent.getIntExtra("paragraphIndex", 0);
            mPageIndex = intent.getIntExtra("pageIndex", 0);
        }

        // Must come before initView, which uses the presenter to start the first load.
        mPresenter = new BookThoughtPresenter(this);

        initView();
    }

    @Override
    public void onFail(int failType, String msg) {
        // Clears the spinner whether the failed load came from a pull or from the first call in
        // initView.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        mStateLayout.showErrorView();

        ToastUtil.showToast(msg);
    }

    @Override
    public void onRefresh() {
        // Requests the whole list again with the same arguments. onSuccess replaces the items
        // instead of appending to them.
        mPresenter.loadAllData(mUserId, mBookId, mParagraphIndex);
    }

    @Override
    public void onSuccess(String strResult) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        mStateLayout.showContentView();

        // The result is read as a JSON array of thoughts. If the conversion gives null or an empty
        // list, mItems stays cleared and the content view shows no rows.
        BookThought[] datas = JsonUtil.fromJson(strResult, BookThought[].class);
        List<BookThought> bookThoughts = CollectionUtil.asList(datas);
        mItems.clear();
        if (bookThoughts != null && bookThoughts.size() > 0) {
            mItems.addAll(bookThoughts);
        }
        if (mMultiTypeAdapter != null) {
            mMultiTypeAdapter.notifyDataSetChanged();
        }

    }
}
