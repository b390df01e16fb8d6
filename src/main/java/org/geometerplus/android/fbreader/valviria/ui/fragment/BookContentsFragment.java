/*
 * Shows the table of contents of the book currently open in the reader and jumps to a chosen
 * chapter. onCreate reads the ids from the arguments, takes the current book from the running
 * reader application and maps its TOC tree to a flat chapter list. onCreateView reuses the common
 * refresh layout with the toolbar hidden and pull-to-refresh off, and lists each chapter indented
 * by level. A click finishes the hosting activity, moves the text view to the chapter's paragraph,
 * shows the book text and stores the reading position.
 */
package org.geometerplus.android.fbreader.valviria.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valviria.booklibrarymvp.model.bean.ChapterModel;
import com.valviria.booklibrarymvp.ui.base.BaseBackFragment;
import com.valviria.booklibrarymvp.ui.myview.StateLayout;

import java.util.ArrayList;
import java.util.List;

import org.geometerplus.android.fbreader.valviria.util.TocTreeMapper;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.text.view.ZLTextView;
import org.geometerplus.zlibrary.ui.android.R;

/**
 * 说明：阅读器内的目录 Fragment，点击章节关闭当前界面并跳到该章节
 */
public class BookContentsFragment extends BaseBackFragment {
    private int mUserId = 0;
    private long mBookId = 0;
    private FBReaderApp mFBReaderApp;
    /**
     * Starts empty, so the list shows no rows when no book is open.
     */
    private List<ChapterModel> mItems = new ArrayList<>();

    /**
     * The ids travel in the arguments so that they survive the fragment being recreated.
     */
    public static BookContentsFragment newInstance(int userId, long bookId) {
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        args.putLong("bookId", bookId);
        BookContentsFragment fragment = new BookContentsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mUserId = arguments.getInt("userId");
            mBookId = arguments.getLong("bookId");
        }
        // The reader application is a process-wide singleton; a null instance is tolerated and
        // leaves the list empty.
        mFBReaderApp = (FBReaderApp) ZLApplication.Instance();
        Book book = mFBReaderApp != null ? mFBReaderApp.getCurrentBook() : null;
        if (book != null) {
            // The mapping runs once here, so the list reflects the book that was open when the
            // fragment was created.
            mItems = TocTreeMapper.getInstance().transform(book.getModel().TOCTree);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_has_swipe_refresh, container, false);
        StateLayout stateLayout = (StateLayout) view.findViewById(R.id.stateLayout);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        // Only the list is used from the shared layout; the toolbar is hidden and refreshing is
        // disabled because the contents are fixed.
        toolbar.setVisibility(View.GONE);
        swipeRefreshLayout.setEnabled(false);
        recyclerView.setBackgroundResource(R.drawable.bg_1);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.setAdapter(new ContentsAdapter());
        // Switches the state layout straight to the content view, since no loading step follows.
        stateLayout.showContentView();
        return view;
    }

    /**
     * 关闭目录界面，跳到章节所在的页并保存阅读位置
     */
    private void openChapter(ChapterModel chapter) {
        ZLTextView textView = mFBReaderApp.getTextView();
        // Without a text view there is nowhere to jump, so the screen stays open.
        if (textView != null) {
            _mActivity.finish();
            // Paragraph start with word 0 and char 0, so the jump lands on the first character of
            // the chapter's paragraph.
            textView.gotoPosition(chapter.paragraphIndex, 0, 0);
            mFBReaderApp.showBookTextView();
            // Saves the new position so the reader reopens at this chapter.
            mFBReaderApp.storePosition();
        }
    }

    private class ContentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_contents, parent, false);
            // ViewHolder is abstract, so an empty anonymous subclass is enough to hold the item
            // view.
            return new RecyclerView.ViewHolder(itemView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final ChapterModel chapter = mItems.get(position);
            TextView titleTv = (TextView) holder.itemView.findViewById(R.id.contents_title_tv);
            titleTv.setText(chapter.displayName);
            // Indents 16dp per level below the top, and the top level or any lower level value
            // gets no indent. For example, level 3 at density 2 gives 32 × 2 = 64px.
            int indent = (int) (16 * getResources().getDisplayMetrics().density) * Math.max(chapter.currentLevel - 1, 0);
            titleTv.setPadding(indent, titleTv.getPaddingTop(), titleTv.getPaddingRight(), titleTv.getPaddingBottom());
            // The chapter is captured on each bind, so recycled rows always open the chapter they
            // currently show.
            titleTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openChapter(chapter);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }
}
