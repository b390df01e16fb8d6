/*
 * Shows one book's detail header inside a multitype RecyclerView list. The provider builds a
 * Holder from item_book_imformation. On each bind it first registers a download listener on the
 * provider's DownloadTask, then fills the views from a BookStateAdded. User actions in the item go
 * to the optional click listener and are posted on the default EventBus with fragmentCountPage, so
 * subscribers can tell which page sent them. Download callbacks come back through
 * MyDownloadListener, which redraws the holder's DownLoadButton. For album books, a nested
 * horizontal RecyclerviewAdapter lists albums, and a click on one posts a StartBookDetailEvent
 * that carries an AlbumListFragment.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.valviria.booklibrarymvp.model.bean.Album;
import com.valviria.booklibrarymvp.model.bean.Book;
import com.valviria.booklibrarymvp.model.db.DbBookUtil;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.booklibrarymvp.ui.myview.DownLoadButton;
import com.valviria.booklibrarymvp.utils.ImageLoaderUtil;
import com.valviria.booklibrarymvp.utils.TextUtil;
import com.valviria.booklibrarymvp.utils.TimeUtil;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.mvp.model.BookStateAdded;
import com.valviria.zdbooklibrary.ui.event.AddBookToShelfEvent;
import com.valviria.zdbooklibrary.ui.event.BookDetailWriteCommentEvent;
import com.valviria.zdbooklibrary.ui.event.ClickBookReadButtonEvent;
import com.valviria.zdbooklibrary.ui.event.ClickDownloadButtonEvent;
import com.valviria.zdbooklibrary.ui.event.StartBookDetailEvent;
import com.valviria.zdbooklibrary.ui.event.SwitchBookDetailCatalog;
import com.valviria.zdbooklibrary.ui.fragment.first.child.AlbumListFragment;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Binds BookStateAdded items to Holder. Every holder this provider binds shares the same
 * downloadTask, click listener, page number and ids.
 */
public class BookDetailProvider extends ItemViewProvider<BookStateAdded, BookDetailProvider.Holder> {
    /**
     * Stays 1 unless the four-argument constructor sets it. It is copied into every event the
     * holder posts, so subscribers can match an event to its page.
     */
    private int fragmentCountPage = 1;

    /**
     * Null unless the four-argument constructor is used. While it is null, no download listener is
     * registered and the download button is never refreshed on bind.
     */
    private DownloadTask downloadTask;
    /**
     * Only the one-argument constructor sets this. Every click handler checks it for null before
     * calling it, so events still get posted without it.
     */
    private View.OnClickListener mOnClickListener;
    /**
     * userId and libraryId only pass through setData to the album adapter, which uses them to
     * build the AlbumListFragment.
     */
    private int userId;
    private int libraryId;

    public BookDetailProvider() {

    }

    /**
     * Leaves fragmentCountPage at 1, downloadTask null and both ids at 0.
     */
    public BookDetailProvider(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    /**
     * Leaves mOnClickListener null, so clicks in items from this provider only post EventBus
     * events.
     */
    public BookDetailProvider(int fragmentCountPage, DownloadTask downloadTask, int userId, int libraryId) {
        this.downloadTask = downloadTask;
        this.fragmentCountPage = fragmentCountPage;
        this.userId = userId;
        this.libraryId = libraryId;
    }

    /**
     * Registering the listener comes before setData so the holder's tag and downloadTask are set
     * before the button is drawn. The holder is passed twice because setData and the listener both
     * keep it explicitly.
     */
    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull BookStateAdded book, int position) {
        holder.setDownloadTaskListener(downloadTask, book.book, holder);
        holder.setData(book, mOnClickListener, downloadTask, holder, fragmentCountPage, userId, libraryId);
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View root = inflater.inflate(R.layout.item_book_imformation, parent, false);
        return new Holder(root);
    }

    /**
     * Horizontal album strip for album books. Each cell shows an album's name and cover. A click
     * on any cell builds the fragment from the adapter's own ids, not from the clicked album.
     */
    public static class RecyclerviewAdapter extends RecyclerView.Adapter<RecyclerviewAdapter.ViewHolder> {
        private Context context;
        /**
         * Read on every count and bind, so it must be non-null. setData only creates this adapter
         * when the list has at least one album.
         */
        List<Album> AlbumList;
        private int userId;
        private int libraryId;
        private int referenceBookId;

        /**
         * The arguments come in the order userId, referenceBookId, libraryId. setData passes the
         * bound book's id, cast to int, as referenceBookId.
         */
        public RecyclerviewAdapter(Context context, List<Album> AlbumList, int userId, int referenceBookId, int libraryId) {
            this.context = context;
            this.AlbumList = AlbumList;
            this.userId = userId;
            this.referenceBookId = referenceBookId;
            this.libraryId = libraryId;
        }

        @Override
        public int getItemCount() {
            // Logs the size on every call; RecyclerView may call this often.
            Log.d("al", "count:" + AlbumList.size());
            return AlbumList.size();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(context).inflate(R.layout.hot_album_item, parent, false);
            return new ViewHolder(root);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            holder.name.setText(AlbumList.get(position).Name);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fragment is not started here. The event hands it to whichever EventBus
                    // subscriber navigates.
                    AlbumListFragment albumListFragment = AlbumListFragment.newInstance2(userId, libraryId, referenceBookId);
                    StartBookDetailEvent startBookDetailEvent = new StartBookDetailEvent(albumListFragment);
                    EventBus.getDefault().post(startBookDetailEvent);
                }
            });
            // The cover is reloaded on every bind, so a recycled cell gets its new album's image.
            ImageLoaderUtil.ImageLoaderByDownload(holder.cover, AlbumList.get(position).CoverUrl);

        }

        /**
         * Looks up the two views once per cell, so bind calls skip findViewById.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView name;
            private ImageView cover;

            public ViewHolder(View itemView) {
                super(itemView);
                name = (TextView) itemView.findViewById(R.id.album_name);
                cover = (ImageView) itemView.findViewById(R.id.album_cover);
            }
        }
    }

    /**
     * Holds the views of one detail item. Event subscribers receive this holder inside posted
     * events and can call refreshAddBookToShelfButton or refreshDownloadButton on it after the
     * item is bound.
     */
    public static class Holder extends RecyclerView.ViewHolder {

        /**
         * Taken from itemView and used for colors, text styles, image loading, the album layout
         * manager and download listeners.
         */
        private Context context;
        private LinearLayout bookShelfLinearLayout;

        private AppCompatRatingBar appCompatRatingBar;

        private ImageView bookCoverImageView;
        private TextView bookNameTextView;
        private TextView hotScoreTextView;
        private TextView authorTextView;
        private TextView publicTextView;
        private TextView timeTextView;
        private TextView bookIntroductionTextView;
        private LinearLayout bookDetailLinearLayout;
        private LinearLayout llIntroduction;
        private TextView tvIntroduction;
        private TextView tvToc;
        private TextView tvComment;
        private LinearLayout llWriteComment;
        private LinearLayout album_suggest_ll;
        private LinearLayout voiceTipContainerView;

        private TextView beginReadTextView;
        private TextView tvIntroductionTip;
        private TextView contentsCountTV;
        private TextView shelfStatusTV;
        private ImageView addImageView;
        private ImageView voiceTipView;
        private ImageView voiceInnerIcon;
        private TextView voiceInnerText;

        /**
         * downloadTask is replaced both by setDownloadTaskListener and by every
         * refreshDownloadButton call, so it holds the task last drawn or registered.
         */
        private DownLoadButton downLoadButton;
        private DownloadTask downloadTask;
        /**
         * Null until setDownloadTaskListener gets a non-null task. After that it holds the
         * listener tag of the last registered task. onProgress compares against it.
         */
        private String tag;
        private ImageView yyz_bq_iv;
        private LinearLayout people_suggest_container;
        private TextView suggester;
        private TextView suggest_reason;
        private ImageView zjtj_bq_iv;
        private RecyclerView album_recyclerView;

        public Holder(@NonNull View itemView) {
            super(itemView);
            this.context = itemView.getContext();
            bookCoverImageView = itemView.findViewById(R.id.book_cover_iv);
            appCompatRatingBar = itemView.findViewById(R.id.ratingBar_hots);
            bookNameTextView = itemView.findViewById(R.id.book_name_tv);
            hotScoreTextView = itemView.findViewById(R.id.hots_score_tv);
            authorTextView = itemView.findViewById(R.id.book_author_tv);
            publicTextView = itemView.findViewById(R.id.book_public_tv);
            timeTextView = itemView.findViewById(R.id.book_time_tv);
            beginReadTextView = itemView.findViewById(R.id.begin_read_tv);
            bookIntroductionTextView = itemView.findViewById(R.id.book_introduction_tv);
            bookShelfLinearLayout = itemView.findViewById(R.id.book_shelf_ll);
            bookDetailLinearLayout = itemView.findViewById(R.id.book_detail_ll);
            llIntroduction = itemView.findViewById(R.id.introduction_ll);
            llWriteComment = itemView.findViewById(R.id.write_comment_ll);
            tvIntroductionTip = itemView.findViewById(R.id.introduction_tip_tv);
            contentsCountTV = itemView.findViewById(R.id.contents_count_tv);
            addImageView = itemView.findViewById(R.id.add_iv);
            shelfStatusTV = itemView.findViewById(R.id.shelf_status_tv);
            tvIntroduction = itemView.findViewById(R.id.introduction_tv);
            tvToc = itemView.findViewById(R.id.toc_tv);
            tvComment = itemView.findViewById(R.id.comment_tv);
            downLoadButton = itemView.findViewById(R.id.download_bt);
            voiceTipView = itemView.findViewById(R.id.voice_tip);
            voiceTipContainerView = itemView.findViewById(R.id.voice_tip_container);
            voiceInnerIcon = itemView.findViewById(R.id.voice_inner_icon);
            voiceInnerText = itemView.findViewById(R.id.voice_inner_text);
            yyz_bq_iv = itemView.findViewById(R.id.yyz_bq_iv);
            people_suggest_container = itemView.findViewById(R.id.people_suggest_container);
            suggester = itemView.findViewById(R.id.suggester);
            suggest_reason = itemView.findViewById(R.id.suggest_reason);
            zjtj_bq_iv = itemView.findViewById(R.id.zjtj_bq_iv);
            album_suggest_ll = itemView.findViewById(R.id.album_suggest_ll);
            album_recyclerView = itemView.findViewById(R.id.album_recyclerView);
        }


        /**
         * Depends only on the task's progress tag, so every holder bound to the same task gets the
         * same tag. For example, a progress tag of abc gives listener_abc. unRegister relies on
         * this same formula.
         */
        private String createTag(DownloadTask downloadTask) {
            return "listener_" + downloadTask.progress.tag;
        }

        public String getTag() {
            return tag;
        }

        /**
         * A bookShelfState of 1 means the book is already shelved: the shelf button is disabled,
         * the plus icon hidden and the label changed. Any other value re-enables the button. Both
         * branches set all three views, so a recycled holder never keeps the previous book's
         * state.
         */
        public void refreshAddBookToShelfButton(Book book) {
            if (book.bookShelfState == 1) {
                bookShelfLinearLayout.setEnabled(false);
                addImageView.setVisibility(View.GONE);
                shelfStatusTV.setText("已在书架");
            } else {
                bookShelfLinearLayout.setEnabled(true);
                addImageView.setVisibility(View.VISIBLE);
                shelfStatusTV.setText("书架");
            }
        }


        /**
         * Maps the task's Progress.status to a button state. A null task or null progress gives
         * STATE_NORMAL and leaves the enabled flag alone. NONE and ERROR show normal, PAUSE shows
         * paused, WAITING and LOADING show downloading, and FINISH shows complete and disables the
         * button. A status not listed keeps the old state.
         */
        public void refreshDownloadButton(DownloadTask downloadTask) {
            this.downloadTask = downloadTask;

            Progress progress = null;
            if (downloadTask != null)
                progress = downloadTask.progress;
            if (progress == null) {
                downLoadButton.setState(DownLoadButton.STATE_NORMAL);
            } else {
                Log.d("debug", "BookDetailProvider downloadInfo tag:" + progress.tag + " state:" + progress.status);

                // Re-enables first, so a button disabled by an earlier FINISH can be pressed again
                // once the status changes. Only the FINISH case disables it again.
                downLoadButton.setEnabled(true);
                switch (progress.status) {
                    case Progress.NONE:
                        downLoadButton.setState(DownLoadButton.STATE_NORMAL);
                        break;
                    case Progress.PAUSE:
                        downLoadButton.setState(DownLoadButton.PAUSE);
                        break;
                    case Progress.ERROR:
                        downLoadButton.setState(DownLoadButton.STATE_NORMAL);
                        break;
                    case Progress.WAITING:
                        downLoadButton.setState(DownLoadButton.STATE_DOWNLOADING);
                        break;
                    case Progress.FINISH:
                        downLoadButton.setState(DownLoadButton.STATE_COMPLETE);
                        downLoadButton.setEnabled(false);
                        break;
                    case Progress.LOADING:
                        downLoadButton.setState(DownLoadButton.STATE_DOWNLOADING);
                        // The float casts avoid integer division. For example, 512 of 2048 bytes
                        // gives 0.25 × 100 = 25. With a total of 0, the division gives NaN when
                        // the current size is 0, and the int cast turns that into 0.
                        int percent = (int) (((float) progress.currentSize / (float) progress.totalSize) * 100);

                        Log.d("debug", "BookDetailProvider currentSize:" + progress.currentSize + " totalSize:" + progress.totalSize + " percent:" + percent);
                        downLoadButton.setDownLoadProgress(percent);
                        break;
                }
            }

        }

        /**
         * Fills every view from bookState.book and installs all click handlers. The handlers
         * capture book, bookState, holder and fragmentCountPage from this call. onBindViewHolder
         * passes the holder as both the receiver and the holder argument.
         */
        public void setData(@NonNull BookStateAdded bookState, View.OnClickListener onClickListener, DownloadTask downLoadTask, Holder holder, int fragmentCountPage, int userId, int libraryId) {
            Book book = bookState.book;
            ImageLoaderUtil.ImageLoader(bookCoverImageView, book.cover);
            // A null average score shows as an empty rating bar. The same null check further down
            // shows the score text as 0.0.
            if (book.avgScore == null)
                appCompatRatingBar.setRating((float) 0);
            else
                appCompatRatingBar.setRating(Float.valueOf(book.avgScore));

            // Books that can be read aloud get a theme-colored prefix tag in front of the name,
            // and the voice tip container is shown. Otherwise the container is hidden and the
            // plain name is shown.
            if (book.canReadAloud == 1) {
                SpannableStringBuilder spannable = TextUtil.highlight("【朗读】" + book.name,
                        "【朗读】", context.getResources().getColor(R.color.colorAppTheme));
                bookNameTextView.setText(spannable);
                voiceTipContainerView.setVisibility(View.VISIBLE);
            } else {
                voiceTipContainerView.setVisibility(View.GONE);
                bookNameTextView.setText("" + book.name);
            }

            // For a recommended book, builds a recommender line from name and position, and a
            // reason whose label is styled with textstyle_black. Otherwise the whole
            // recommendation block is hidden. This branch does not make the container visible
            // again.
            if(book.PeopleSuggest == 1){
                String suggest_people = "推荐人: " +book.SuggestPeople + "  " + book.Position;
                suggester.setText(suggest_people);
                SpannableStringBuilder spannable = TextUtil.highlightAppearance("推荐理由:  " + book.SuggestReason,
                        "推荐理由:  ", R.style.textstyle_black, context);
                suggest_reason.setText(spannable);
            }else {
                people_suggest_container.setVisibility(View.GONE);
            }


            if (book.avgScore == null)
                hotScoreTextView.setText("0.0");
            else
                hotScoreTextView.setText("" + book.avgScore);

            // Album books show only the album badge and the album strip. Other books show the
            // voice and recommendation badges according to canReadAloud and PeopleSuggest, and the
            // strip is hidden.
            if (book.IsAlbumBook == 1) {
                zjtj_bq_iv.setVisibility(View.VISIBLE);
                voiceTipView.setVisibility(View.GONE);
                yyz_bq_iv.setVisibility(View.GONE);

                album_suggest_ll.setVisibility(View.VISIBLE);
                // The adapter is only replaced when there is at least one album. With a null or
                // empty list, the RecyclerView keeps whatever adapter it had.
                if(bookState.AlbumList != null && bookState.AlbumList.size() > 0){
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                    album_recyclerView.setLayoutManager(layoutManager);
                    // bookId is cast to int here for referenceBookId, so ids beyond the int range
                    // get truncated.
                    RecyclerviewAdapter adapter = new RecyclerviewAdapter(context, bookState.AlbumList, userId, (int)bookState.book.bookId, libraryId);
                    album_recyclerView.setAdapter(adapter);
                }

            } else {
                zjtj_bq_iv.setVisibility(View.GONE);
                if (book.canReadAloud == 1) {
                    voiceTipView.setVisibility(View.VISIBLE);
                } else {
                    voiceTipView.setVisibility(View.GONE);
                }
                if (book.PeopleSuggest == 1) {
                    yyz_bq_iv.setVisibility(View.VISIBLE);
                } else
                    yyz_bq_iv.setVisibility(View.GONE);

                album_suggest_ll.setVisibility(View.GONE);
            }

            // Null author or publisher fields show just the label, so a recycled holder never
            // keeps the previous book's text.
            if (book.author == null)
                authorTextView.setText("作者：");
            else
                authorTextView.setText("作者：" + book.author);

            if (book.publish == null)
                publicTextView.setText("出版社：");
            else
                publicTextView.setText("出版社：" + book.publish);

            // A publishTime of 0 counts as no date and shows only the label. Any other value is
            // formatted by TimeUtil.DateToString3.
            if (book.publishTime == 0) {
                timeTextView.setText("出版时间：");
            } else
                timeTextView.setText("出版时间：" + TimeUtil.DateToString3(book.publishTime));

            // Indented with two tabs. A null introduction shows the placeholder text instead.
            if (book.introduction == null)
                bookIntroductionTextView.setText("\t\t暂无");
            else
                bookIntroductionTextView.setText("\t\t" + book.introduction);

            // Runs on every bind because the holder is recycled and the shelf state differs
            // between books.
            refreshAddBookToShelfButton(book);

            // Without a task the button keeps its current state. On a recycled holder, that can be
            // the state drawn for an earlier book.
            if (downLoadTask != null) {
                refreshDownloadButton(downLoadTask);
            }

            beginReadTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null)
                        onClickListener.onClick(view);

                    // The event carries this holder, so the subscriber can update the holder's
                    // views after acting on the read request.
                    ClickBookReadButtonEvent event = new ClickBookReadButtonEvent(fragmentCountPage, holder);
                    EventBus.getDefault().post(event);
                }
            });

            bookDetailLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null)
                        onClickListener.onClick(v);
                }
            });

            bookShelfLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null)
                        onClickListener.onClick(v);

                    // The subscriber gets the holder and can call refreshAddBookToShelfButton once
                    // the shelf state changes.
                    AddBookToShelfEvent addBookToShelfEvent = new AddBookToShelfEvent(fragmentCountPage, holder);
                    EventBus.getDefault().post(addBookToShelfEvent);
                }
            });

            // The button's state argument is ignored. The subscriber reads the state from the
            // holder's downloadTask or from the event.
            downLoadButton.setOnDownLoadButtonClickListener(new DownLoadButton.OnDownLoadButtonClickListener() {
                @Override
                public void onClick(View view, int state) {
                    ClickDownloadButtonEvent event = new ClickDownloadButtonEvent(fragmentCountPage, holder);
                    EventBus.getDefault().post(event);
                }
            });

            // The introduction, catalog and comment tabs post SwitchBookDetailCatalog with index
            // 1, 2 or 3. Each tab click recolors all three labels and toggles the sections before
            // notifying.
            tvIntroduction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvIntroduction.setTextColor(context.getResources().getColor(R.color.colorAppTheme));
                    tvToc.setTextColor(context.getResources().getColor(R.color.black));
                    tvComment.setTextColor(context.getResources().getColor(R.color.black));
                    llIntroduction.setVisibility(View.VISIBLE);
                    llWriteComment.setVisibility(View.GONE);
                    bookIntroductionTextView.setVisibility(View.VISIBLE);
                    // Re-sets the text from the book captured at bind time, so it shows the book
                    // bound when the handlers were installed.
                    if (book.introduction == null)
                        bookIntroductionTextView.setText("\t\t暂无");
                    else
                        bookIntroductionTextView.setText("\t\t" + book.introduction);
                    tvIntroductionTip.setVisibility(View.VISIBLE);
                    // The voice views are only re-shown here for books that can be read aloud. The
                    // catalog tab hides them under the same condition, so other books never change
                    // them.
                    if (book.canReadAloud == 1) {
                        voiceTipContainerView.setVisibility(View.VISIBLE);
                        voiceInnerIcon.setVisibility(View.VISIBLE);
                        voiceInnerText.setVisibility(View.VISIBLE);
                    }
                    if (onClickListener != null)
                        onClickListener.onClick(v);

                    SwitchBookDetailCatalog switchBookDetailCatalog = new SwitchBookDetailCatalog(fragmentCountPage, 1);
                    EventBus.getDefault().post(switchBookDetailCatalog);

                }
            });

            tvToc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvIntroduction.setTextColor(context.getResources().getColor(R.color.black));
                    tvToc.setTextColor(context.getResources().getColor(R.color.colorAppTheme));
                    tvComment.setTextColor(context.getResources().getColor(R.color.black));
                    llWriteComment.setVisibility(View.GONE);
                    bookIntroductionTextView.setVisibility(View.GONE);
                    tvIntroductionTip.setVisibility(View.GONE);
                    if (book.canReadAloud == 1) {
                        voiceTipContainerView.setVisibility(View.GONE);
                        voiceInnerIcon.setVisibility(View.GONE);
                        voiceInnerText.setVisibility(View.GONE);
                    }
                    // The catalog tab keeps llIntroduction visible but hides the introduction text
                    // and its tip.
                    llIntroduction.setVisibility(View.VISIBLE);

                    if (onClickListener != null)
                        onClickListener.onClick(v);

                    SwitchBookDetailCatalog switchBookDetailCatalog = new SwitchBookDetailCatalog(fragmentCountPage, 2);
                    EventBus.getDefault().post(switchBookDetailCatalog);
                }
            });

            tvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvIntroduction.setTextColor(context.getResources().getColor(R.color.black));
                    tvToc.setTextColor(context.getResources().getColor(R.color.black));
                    tvComment.setTextColor(context.getResources().getColor(R.color.colorAppTheme));
                    llIntroduction.setVisibility(View.GONE);
                    // getNetworkError is read at click time from the captured bookState. The
                    // write-comment row appears only when it is 0.
                    if (bookState.getNetworkError() == 0)
                        llWriteComment.setVisibility(View.VISIBLE);
                    else {
                        llWriteComment.setVisibility(View.GONE);
                    }
                    bookIntroductionTextView.setVisibility(View.GONE);

                    if (onClickListener != null)
                        onClickListener.onClick(v);

                    SwitchBookDetailCatalog switchBookDetailCatalog = new SwitchBookDetailCatalog(fragmentCountPage, 3);
                    EventBus.getDefault().post(switchBookDetailCatalog);
                }
            });

            llWriteComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the bound book's id so the subscriber knows which book the comment is
                    // for.
                    BookDetailWriteCommentEvent bookDetailWriteCommentEvent = new BookDetailWriteCommentEvent(fragmentCountPage, book.bookId);
                    EventBus.getDefault().post(bookDetailWriteCommentEvent);
                }
            });

        }


        /**
         * Stores the task, registers a new MyDownloadListener for the bound book, and records its
         * tag on the holder. With a null task, nothing is registered and the previous tag stays.
         */
        public void setDownloadTaskListener(DownloadTask downloadTask, Book book, Holder holder) {
            this.downloadTask = downloadTask;

            if (downloadTask != null) {
                String tag = createTag(downloadTask);
                Log.d("debug", "BookDetailProvider setDownloadTaskListener downloadTask:" + downloadTask);
                downloadTask.register(new MyDownloadListener(context, book.bookId, tag, holder));
                setTag(tag);
            }

        }

        /**
         * Receives download callbacks for one task. The tag given to the super constructor is the
         * inherited field that onProgress compares with the holder's current tag.
         */
        public class MyDownloadListener extends DownloadListener {
            private Holder holder;
            private Context context;
            private long bookId;

            public MyDownloadListener(Context context, long bookId, Object tag, Holder holder) {
                super(tag);
                this.holder = holder;
                this.context = context;
                this.bookId = bookId;
            }

            @Override
            public void onStart(Progress progress) {

                // Saves the download's file path for bookId in the local database as soon as the
                // download starts.
                DbBookUtil.getInstance().updateLocalSavePath(bookId, progress.filePath);
            }

            @Override
            public void onProgress(Progress progress) {
                Log.d("debug", "MyDownloadListener onProgress tag:" + tag + " holder tag:" + holder.getTag());
                // Skips the redraw when the holder has since been registered with a different
                // task's tag. This keeps a recycled holder from showing another task's progress.
                if (!holder.getTag().equals(tag)) return;
                // The task is fetched again from OkDownload by progress tag instead of using a
                // captured reference. A null result makes refreshDownloadButton show the normal
                // state.
                DownloadTask downloadTask1 = OkDownload.getInstance().getTask(progress.tag);
                holder.refreshDownloadButton(downloadTask1);
            }

            @Override
            public void onFinish(File file, Progress progress) {
                // Unlike onProgress, this callback has no tag check, so it redraws whichever
                // holder the listener was created with.
                DownloadTask downloadTask1 = OkDownload.getInstance().getTask(progress.tag);
                holder.refreshDownloadButton(downloadTask1);
                Log.d("download", "downLoadButton onFinish");
            }

            @Override
            public void onError(Progress progress) {
                // Only shows a toast. The button is not redrawn here.
                ToastUtil.showToast("下载出错");
            }

            @Override
            public void onRemove(Progress progress) {
            }
        }

        public void setTag(String tag) {
            this.tag = tag;
        }


        /**
         * Unregisters the listener tag of every task in OkDownload's map. Because tags depend only
         * on the task, this removes the listeners that all holders registered for those tasks, not
         * just this holder's.
         */
        public void unRegister() {
            Map<String, DownloadTask> taskMap = OkDownload.getInstance().getTaskMap();
            Collection<DownloadTask> tasks = taskMap.values();
            for (DownloadTask task : tasks)
                task.unRegister(createTag(task));
        }

    }


}
