/*
 * Binds Book items into a grid cell for a multi-type list adapter, and ties each cell to its
 * book's download task when one exists. onCreateViewHolder inflates the cell, and onBindViewHolder
 * hands each item to ViewHolder.setData, which sets the cover, title, badges, shelf and selection
 * state, and a cover click handler. For shelf books that can still be rented, setData restores the
 * stored download record, registers a MyDownloadListener and draws the current progress. The
 * listener later calls refreshDownloadButton only while the holder's tag still matches its own.
 * Clicks are not handled here; they are posted to EventBus as events carrying the book, the holder
 * or a new fragment.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.valviria.booklibrarymvp.model.bean.Book;
import com.valviria.booklibrarymvp.model.bean.User;
import com.valviria.booklibrarymvp.model.db.DBUserUtil;
import com.valviria.booklibrarymvp.model.db.DbBookUtil;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.booklibrarymvp.ui.myview.RoundProgressBar;
import com.valviria.booklibrarymvp.utils.BLUtils;
import com.valviria.booklibrarymvp.utils.ImageLoaderUtil;
import com.valviria.booklibrarymvp.utils.TextUtil;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.event.BookShelfDownloadEvent;
import com.valviria.zdbooklibrary.ui.event.ManagerShelfEvent;
import com.valviria.zdbooklibrary.ui.event.StartBookDetailEvent;
import com.valviria.zdbooklibrary.ui.fragment.first.child.AlbumDetailFragment;
import com.valviria.zdbooklibrary.ui.fragment.first.child.BookDetailNewFragment;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BookGridProvider extends ItemViewProvider<Book, BookGridProvider.ViewHolder> {
    //页面绑定类型
    private int fragmentPageCount = 1;

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull Book item, int position) {
        // Passes the holder itself as the holder argument, so download listeners and
        // shelf-download events refer to this same cell; fragmentPageCount is forwarded only to
        // the book-detail fragment on click.
        viewHolder.setData(item, position, viewHolder, fragmentPageCount);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_library_book_grid, parent, false);
        return new ViewHolder(root);
    }

    public BookGridProvider() {

    }

    /**
     * The value is later given to BookDetailNewFragment.newInstance when a book that is not on the
     * shelf is clicked; the no-argument constructor leaves it at 1.
     */
    public BookGridProvider(int fragmentPageCount) {
        this.fragmentPageCount = fragmentPageCount;
    }


    /**
     * Holds one grid cell's views plus the download task and listener tag of the book currently
     * bound; because RecyclerView reuses holders, every bind must reset or overwrite each of
     * these.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView cover, selectIV, playIV, voiceTipView, yyz_bq_iv, zjtj_bq_iv;
        private TextView name, noBook;
        /**
         * Tag of the listener registered for the current binding; it is the empty string when
         * there is none, which no listener tag equals since those all start with "listener_".
         */
        private String tag;
        private Context context;
        private RoundProgressBar progressBar;
        private View transView;
        /**
         * Null unless the bound book has a stored download record; it is set in setData,
         * setDownloadTaskListener or setDownloadTask.
         */
        private DownloadTask downloadTask;

        public ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            cover = (ImageView) itemView.findViewById(R.id.book_cover_iv);
            name = (TextView) itemView.findViewById(R.id.book_name_tv);
            noBook = (TextView) itemView.findViewById(R.id.no_book_tv);
            progressBar = (RoundProgressBar) itemView.findViewById(R.id.round_progressbar);
            transView = itemView.findViewById(R.id.transparent_view);
            selectIV = (ImageView) itemView.findViewById(R.id.select_iv);
            playIV = (ImageView) itemView.findViewById(R.id.play_iv);
            voiceTipView = itemView.findViewById(R.id.voice_tip);
            zjtj_bq_iv = (ImageView) itemView.findViewById(R.id.zjtj_bq_iv);
            yyz_bq_iv = (ImageView) itemView.findViewById(R.id.yyz_bq_iv);
        }

        /**
         * Builds the listener key from the task's progress tag; with the "download" + bookId keys
         * used in setData, book 42 gives "listener_download42". The key depends only on the task,
         * so every holder registering on the same task uses the same key.
         */
        private String createTag(DownloadTask task) {
            return "listener_" + task.progress.tag;
        }

        void setData(@NonNull Book data, int position, ViewHolder holder, int fragmentPageIn) {
            // Clears state from the previous binding first; with tag emptied, listeners registered
            // for an earlier book fail their tag check and stop touching this recycled cell.
            downloadTask = null;
            tag = "";
            ImageLoaderUtil.ImageLoaderByDownload(holder.cover, data.cover);

            // Books that can be read aloud get the 【朗读】 prefix, which is passed with the theme
            // color to TextUtil.highlight; other books show the plain name.
            if (data.canReadAloud == 1) {
                String typeTxt = "【朗读】";
                SpannableStringBuilder sbidStr = TextUtil.highlight(typeTxt + data.name, typeTxt, context.getResources().getColor(R.color.colorAppTheme));
                name.setText(sbidStr);
            } else {
                name.setText(data.name);
            }

            //是否是精选，并且是未收藏的书籍为 专辑推荐
            if (data.IsAlbumBook == 1 && data.bookShelfState != 1) {
                // The album-recommendation badge wins over both other badges: when it shows, the
                // read-aloud and recommended badges are hidden whatever their flags say.
                zjtj_bq_iv.setVisibility(View.VISIBLE);
                voiceTipView.setVisibility(View.GONE);
                yyz_bq_iv.setVisibility(View.GONE);
            } else {
                zjtj_bq_iv.setVisibility(View.GONE);
                //标识是否可朗读
                if (data.canReadAloud == 1) {
                    voiceTipView.setVisibility(View.VISIBLE);
                } else {
                    voiceTipView.setVisibility(View.GONE);
                }

                //标识是否有人推荐
                if (data.PeopleSuggest == 1) {
                    yyz_bq_iv.setVisibility(View.VISIBLE);
                } else {
                    yyz_bq_iv.setVisibility(View.GONE);
                }
            }

            //是否提示已下架
            if (data.endRent == 1) {
                // Delisted books (endRent 1) show only the notice; all download and selection
                // overlays are hidden, and the click section below disables the cover.
                noBook.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                transView.setVisibility(View.GONE);
                selectIV.setVisibility(View.GONE);
                playIV.setVisibility(View.GONE);
            } else {
                noBook.setVisibility(View.GONE);

                // Only shelf books show selection marks and download state; in manage mode
                // isSelected 0 draws the unchecked box and any other value draws the checked one.
                if (data.bookShelfState == 1) {//在书架里
                    if (data.isManager == 1) {//可管理状态
                        selectIV.setVisibility(View.VISIBLE);
                        if (data.isSelected == 0) {
                            selectIV.setImageResource(R.drawable.my_zlsb_check1);
                        } else {
                            selectIV.setImageResource(R.drawable.my_zlsb_check2);
                        }
                    } else {
                        selectIV.setVisibility(View.GONE);
                    }

                    //如果endRent==0，显示下载状态
                    if (data.endRent == 0) {
                        //根据bookId查询下载信息
                        Progress progress = DownloadManager.getInstance().get("download" + data.bookId);
                        // The stored record is looked up under "download" + bookId, so this key
                        // must match the tag the download was started with; restore turns the
                        // record back into a task.
                        if (progress != null) {
                            downloadTask = OkDownload.restore(progress);
                            Log.d("debug", "BookGridProvider book downloadTask:" + downloadTask + " tag:download" + data.bookId + " book name:" + data.name + " state:" + downloadTask.progress.status);
                        }
                        Log.d("debug", "BookGridProvider book downloadTask:" + downloadTask + " tag:download" + data.bookId + " book name:" + data.name);

                        // With a task, setDownloadTaskListener registers a listener and sets the
                        // matching holder tag, and then the current progress is drawn at once
                        // instead of waiting for the next callback.
                        if (downloadTask != null) {
                            setDownloadTaskListener(downloadTask, data, holder);
                            refreshDownloadButton(downloadTask.progress);
                        } else {
                            // No stored record yet: the cell shows an empty progress ring under
                            // the overlay, with the play icon hidden.
                            progressBar.setVisibility(View.VISIBLE);
                            transView.setVisibility(View.VISIBLE);
                            playIV.setVisibility(View.GONE);
                            progressBar.setMax(100);
                            progressBar.setProgress(0);
                        }
                    } else {
                        // Reached only when endRent is neither 0 nor 1; such books show no
                        // download state.
                        progressBar.setVisibility(View.GONE);
                        transView.setVisibility(View.GONE);
                        playIV.setVisibility(View.GONE);
                    }
                } else {//没在书架里
                    // Books that are not on the shelf show no selection mark and no download
                    // state.
                    progressBar.setVisibility(View.GONE);
                    selectIV.setVisibility(View.GONE);
                    transView.setVisibility(View.GONE);
                    playIV.setVisibility(View.GONE);
                }
            }


            //如果endRent==0，点击事件有效
            if (data.endRent == 0) {

                // Re-enabled on every bind because a recycled cell may have been disabled for a
                // delisted book; the listener is replaced each time, so it always acts on the
                // current item.
                cover.setEnabled(true);
                //书籍的点击事件
                cover.setOnClickListener(new View.OnClickListener() {
                    // The book's fields are read at click time, not at bind time, so changes to
                    // the Book after binding affect which branch runs.
                    @Override
                    public void onClick(View v) {
                        //如果该书在书架中
                        if (data.bookShelfState == 1) {
                            if (data.isManager == 1) {//管理
                                if (data.isSelected == 0) {//未选择，改变状态
                                    // The flag is flipped on the Book object itself, so the choice
                                    // survives rebinding, where setData reads isSelected again to
                                    // pick the checkbox image.
                                    data.isSelected = 1;
                                    selectIV.setImageResource(R.drawable.my_zlsb_check2);
                                } else {
                                    data.isSelected = 0;
                                    selectIV.setImageResource(R.drawable.my_zlsb_check1);
                                }

                                EventBus.getDefault().post(new ManagerShelfEvent(data));
                            } else {//直接下载
                                // Outside manage mode a shelf click posts the book together with
                                // this holder for downloading.
                                EventBus.getDefault().post(new BookShelfDownloadEvent(data, holder));
                            }
                        } else {
                            // Books that are not on the shelf open the album page when IsAlbum is
                            // 1, and the book detail page otherwise.
                            if (data.IsAlbum == 1) {//如果是专辑，进入专辑详情概述页面
                                startAlbumDetailFragment(data.bookId);
                            } else {//不在书架中，点击进入书籍详情
                                startBookDetailFragment(data.bookId, data.name, fragmentPageIn);
                            }
                        }
                    }
                });
            } else {
                //点击事件无效
                cover.setEnabled(false);
            }
        }

        /**
         * Opens an album by posting the new fragment in a StartBookDetailEvent. The user id is
         * that of the first stored user, or 0 when none is stored; the library id is read through
         * BLUtils under "library_id" with default 0 and narrowed from long to int.
         */
        private void startAlbumDetailFragment(long albumId) {
            int userId = 0;
            List<User> userList = DBUserUtil.getInstance(context).getUserInfoAll();
            if (userList != null && userList.size() > 0) {
                userId = userList.get(0).id;
            }

            int libraryId = (int) BLUtils.getLongValue(context, "library_id", 0L);

            AlbumDetailFragment fragment = AlbumDetailFragment.newInstance(userId, albumId, libraryId);
            EventBus.getDefault().post(new StartBookDetailEvent(fragment));
        }

        /**
         * Uses the same user lookup as startAlbumDetailFragment, then posts a
         * BookDetailNewFragment built from the book id, the name and the page value handed down
         * from the provider.
         */
        private void startBookDetailFragment(long bookId, String bookName, int fragmentPageIn) {
            int userId = 0;
            List<User> userList = DBUserUtil.getInstance(context).getUserInfoAll();
            if (userList != null && userList.size() > 0) {
                userId = userList.get(0).id;
            }

            BookDetailNewFragment fragment = BookDetailNewFragment.newInstance(userId, bookId, bookName, fragmentPageIn);
            EventBus.getDefault().post(new StartBookDetailEvent(fragment));
        }

        /**
         * Stores the task and registers a MyDownloadListener keyed by createTag, then gives the
         * holder that same tag; the listener's callbacks act only while both tags stay equal. A
         * null task leaves the tag unchanged.
         */
        public void setDownloadTaskListener(DownloadTask downloadTask, Book data, ViewHolder holder) {

            this.downloadTask = downloadTask;
            Log.d("debug", "BookGridProvider setDownloadTaskListener downloadTask:" + downloadTask);

            if (this.downloadTask != null) {
                String tag = createTag(this.downloadTask);
                this.downloadTask.register(new MyDownloadListener(context, data.bookId, tag, holder));
                setTag(tag);
            }
        }

        /**
         * Stores the task only; no listener is registered and the tag is left as it is.
         */
        public void setDownloadTask(DownloadTask downloadTask) {
            this.downloadTask = downloadTask;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        /**
         * Removes, from every task OkDownload holds, the listener keyed by createTag for that
         * task. Because the key depends only on the task, this drops such listeners for all
         * holders, not just this one.
         */
        public void unRegister() {
            for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
                task.unRegister(createTag(task));
            }
        }

        /**
         * Redraws the progress ring and icons for the given state. Null shows an empty ring with
         * the overlay and the play icon. Status values not listed leave visibility as it was, but
         * the percentage is always set.
         */
        public void refreshDownloadButton(Progress progress) {

            if (progress == null) {
                progressBar.setVisibility(View.VISIBLE);
                transView.setVisibility(View.VISIBLE);
                playIV.setVisibility(View.VISIBLE);
                progressBar.setMax(100);
                progressBar.setProgress(0);
                return;
            }

            Log.d("debug", "BookGridProvider downloadInfo tag:" + progress.tag + " state:" + progress.status);
            //不同的下载状态，给出不同的提示
            switch (progress.status) {
                // Idle, paused and failed downloads show the play icon; waiting and running ones
                // hide it; finished ones hide the ring, the overlay and the icon.
                case Progress.NONE:
                    progressBar.setVisibility(View.VISIBLE);
                    transView.setVisibility(View.VISIBLE);
                    playIV.setVisibility(View.VISIBLE);
                    break;

                case Progress.PAUSE:
                    progressBar.setVisibility(View.VISIBLE);
                    transView.setVisibility(View.VISIBLE);
                    playIV.setVisibility(View.VISIBLE);
                    break;

                case Progress.LOADING:
                    progressBar.setVisibility(View.VISIBLE);
                    transView.setVisibility(View.VISIBLE);
                    playIV.setVisibility(View.GONE);
                    break;

                case Progress.WAITING:
                    progressBar.setVisibility(View.VISIBLE);
                    transView.setVisibility(View.VISIBLE);
                    playIV.setVisibility(View.GONE);
                    break;

                case Progress.ERROR:
                    progressBar.setVisibility(View.VISIBLE);
                    transView.setVisibility(View.VISIBLE);
                    playIV.setVisibility(View.VISIBLE);
                    break;

                case Progress.FINISH:
                    progressBar.setVisibility(View.GONE);
                    transView.setVisibility(View.GONE);
                    playIV.setVisibility(View.GONE);
                    break;
            }

            // Example: 512 of 2048 bytes gives 0.25 * 100 = 25. A totalSize of 0 makes the float
            // division NaN or infinity, which the int cast turns into 0 or Integer.MAX_VALUE.
            int percent = (int) (progress.currentSize / (float) progress.totalSize * 100.0f);
            Log.d("debug", "BookGridProvider currentSize:" + progress.currentSize + " totalSize:" + progress.totalSize + " percent:" + percent);
            progressBar.setMax(100);
            progressBar.setProgress(percent);
        }

        /**
         * Download callback for one binding. It keeps the book id to record where the file is
         * saved and the holder to redraw. Progress and finish are drawn only while the holder's
         * tag equals this listener's tag, so a holder rebound to another book ignores it.
         */
        public class MyDownloadListener extends DownloadListener {
            private ViewHolder holder;
            private long bookId;
            private Context context;

            /**
             * @param tag    任务的标识
             * @param holder ViewHolder
             */
            public MyDownloadListener(Context context, long bookId, Object tag, ViewHolder holder) {
                super(tag);
                this.holder = holder;
                this.context = context;
                this.bookId = bookId;
            }

            public ViewHolder getHolder() {
                return holder;
            }

            public void setHolder(ViewHolder holder) {
                this.holder = holder;
            }

            @Override
            public void onStart(Progress progress) {
                // Records the download's file path in the local book store as soon as the task
                // starts, whichever book the holder shows by then.
                DbBookUtil.getInstance().updateLocalSavePath(bookId, progress.filePath);
            }

            @Override
            public void onProgress(Progress progress) {
                Log.d("debug", "BookGridProvider MyDownloadListener onProgress tag:" + tag + " holder tag:" + holder.getTag());
                // Skips the redraw once the holder has been rebound to another book or cleared to
                // the empty tag.
                if (!holder.getTag().equals(tag)) return;
                holder.refreshDownloadButton(progress);
            }

            @Override
            public void onError(Progress progress) {
                // Shows the error toast without the tag check, so it appears even if the cell has
                // been reused.
                ToastUtil.showToast("下载出错");
            }

            @Override
            public void onFinish(File file, Progress progress) {
                // Same tag check as onProgress; a matching cell redraws in the FINISH state, which
                // hides the ring, the overlay and the play icon.
                if (!holder.getTag().equals(tag)) return;
                holder.refreshDownloadButton(progress);
                Log.d("download", " BookGridProvider downLoadButton onFinish");
            }

            @Override
            public void onRemove(Progress progress) {
            }
        }
    }
}
