/*
 * Opens a book in the reader, downloading it first when needed. openBookByBookMark decides whether
 * a shelved book's local copy is usable or the online copy must be fetched, then asks the server
 * to prepare the download. DownloadBook streams the file while showing progress on the BaseView
 * and, on completion, hands it to openBookReader. If opening fails, the stored download record and
 * file are removed and, when requested, the whole flow is retried once. The mapper methods turn
 * notes, thoughts and contents entries into a BookMark position to open at.
 */
package com.valviria.zdbooklibrary.util;

import android.content.Context;
import android.util.Log;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.valviria.booklibrarymvp.model.bean.ApiResponseBean;
import com.valviria.booklibrarymvp.model.bean.Book;
import com.valviria.booklibrarymvp.model.bean.BookContents;
import com.valviria.booklibrarymvp.model.bean.BookDownload;
import com.valviria.booklibrarymvp.model.bean.BookMark;
import com.valviria.booklibrarymvp.model.bean.BookNote;
import com.valviria.booklibrarymvp.model.bean.BookThought;
import com.valviria.booklibrarymvp.utils.BookReaderUtil;
import com.valviria.booklibrarymvp.utils.FileUtil;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.zdbooklibrary.mvp.view.BaseView;
import com.valviria.zdbooklibrary.ui.activity.MainActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.geometerplus.android.fbreader.valviria.util.FBReaderUtil;
import org.geometerplus.android.fbreader.valviria.util.Util;

public class OpenReaderUtil {
    /**
     * Copies the book id and the paragraph, char, element and page position from a note; a null
     * note yields null.
     */
    public static BookMark BookNoteToBookMarkMapper(BookNote bookNote) {
        BookMark bookMark = null;
        if (null != bookNote) {
            bookMark = new BookMark();
            bookMark.bookId = bookNote.bookId;
            bookMark.paragraphIndex = bookNote.paragraphIndex;
            bookMark.charIndex = bookNote.charIndex;
            bookMark.elementIndex = bookNote.elementIndex;
            bookMark.pageIndex = bookNote.pageIndex;
        }

        return bookMark;
    }

    /**
     * Same field copy as the note mapper, for a thought; null in gives null out.
     */
    public static BookMark BookThoughtToBookMarkMapper(BookThought bookThought) {
        BookMark bookMark = null;
        if (null != bookThought) {
            bookMark = new BookMark();
            bookMark.bookId = bookThought.bookId;
            bookMark.paragraphIndex = bookThought.paragraphIndex;
            bookMark.charIndex = bookThought.charIndex;
            bookMark.elementIndex = bookThought.elementIndex;
            bookMark.pageIndex = bookThought.pageIndex;
        }

        return bookMark;
    }

    /**
     * The book id comes from the caller rather than the entry; a null entry yields null.
     */
    public static BookMark ContentsToBookMarkMapper(BookContents.Contents contents, long bookId) {
        BookMark bookMark = null;
        if (null != contents) {
            bookMark = new BookMark();
            bookMark.bookId = bookId;
            bookMark.paragraphIndex = contents.paragraphIndex;
            // 目录不带 charIndex / elementIndex，统一传 1
            bookMark.charIndex = 1;
            bookMark.elementIndex = 1;
            bookMark.pageIndex = contents.pageIndex;

        }

        return bookMark;
    }

    //子线程下载书籍
    private static void DownloadBook(final boolean needRework, final Context context, final int userId, final Book book, final BaseView view, final boolean online, final BookMark bookMark) {
        // Work is subscribed on the io scheduler and every callback is delivered on the main
        // thread, so the BaseView calls below run on the UI thread.
        BookReaderUtil.getInstance().downloadBook(book, online)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Progress>() {
                    @Override
                    public void accept(Progress progress) throws Exception {
                        if (null != progress) {
                            Log.d("debug", "openBookByBookMark download book progress state:" + progress.status + " path:" + progress.filePath);
                            // Each update overwrites localSavePath, so after completion it holds
                            // the path from the last progress event; the completion action opens
                            // or deletes that path.
                            book.localSavePath = progress.filePath;
                            if (progress.status == Progress.LOADING || progress.status == Progress.WAITING) {
                                if (progress.totalSize > 0) {
                                    // Percent of bytes received: for example, 300 of 1200 bytes
                                    // gives 25.0, shown as "25%". With a total of 0 or less, a
                                    // loading text is shown instead.
                                    float fraction = (float) progress.currentSize / (float) progress.totalSize * 100.0f;
                                    view.showProgressDialog((int) fraction + "%");
                                } else {
                                    view.showProgressDialog("加载中……");
                                }
                            } else {
                                // Any other status hides the dialog; opening happens only in the
                                // completion action.
                                view.hideProgressDialog();
                            }
                        } else {
                            view.hideProgressDialog();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //download err
                        view.hideProgressDialog();
                        view.showMessage(throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        //download completed, open book
                        File f = new File(book.localSavePath);
                        Log.d("debug", "openBookByBookMark download book Complete");
                        if (f.exists()) {
                            Log.d("file", "before open book, book exists");
                        } else {
                            Log.d("file", "before open book, book not exist, warning");
                        }
                        view.hideProgressDialog();

                        boolean result = OpenReaderUtil.openBookReader(context, userId, book, bookMark, online);
                        if(!result) {
                            // The record tag depends on the mode: offline uses download plus the
                            // book id, the same tag openBookByBookMark checks, and online uses
                            // online_download plus the id.
                            String downloadTag = "";
                            if (!online) {
                                downloadTag = "download" + book.bookId;
                            } else {
                                downloadTag = "online_download" + book.bookId;
                            }
                            Progress progress = DownloadManager.getInstance().get(downloadTag);
                            Log.d("opt", "open file failed,will remove file "+progress+"  downloadTag:"+downloadTag);
                            if (progress != null) {
                                // remove(true) drops the stored record and also asks for its file
                                // to be deleted, so a later lookup under the offline tag no longer
                                // finds the bad copy.
                                DownloadTask downloadTask = OkDownload.restore(progress);
                                if (downloadTask != null) {
                                    // remove difference file
                                    downloadTask.remove(true);
                                }
                            }
                            Log.d("download", "open book failed book.localSavePath:" + book.localSavePath);
                            ToastUtil.showToast("book open failed");
                            // The file at localSavePath is also deleted directly, which covers the
                            // case where no download record was found.
                            new File(book.localSavePath).delete();
                        }
                        // The retry passes needRework as false, so a failure on the second pass
                        // only cleans up and does not retry again. The retry recomputes the online
                        // mode from the download record.
                        if (!result && needRework) {
                            Log.d("download", " will try to DownloadBook");
                            OpenReaderUtil.openBookByBookMark(context, userId, book, bookMark, view, false);
                        }
                    }
                });
    }

    /**
     * Defaults to online. Only a shelved book (bookShelfState 1) whose offline record restores to
     * a task, with a file that passes FileUtil.checkFile, is opened from the local copy.
     */
    public static void openBookByBookMark(final Context context, final int userId, final Book book, final BookMark bookMark, final BaseView view, final boolean needRework) {
        //准备开始下载、或显示进度
        boolean online = true;
        if (book.bookShelfState == 1) {
            //已在书架，检查本地文件是否完好
            Progress progress = DownloadManager.getInstance().get("download" + book.bookId);
            DownloadTask downloadTask = null;
            if (progress != null) {
                downloadTask = OkDownload.restore(progress);
            }
            Log.d("debug", "BookDetailPresenter openBook downloadTask :" + downloadTask);
            if (downloadTask != null) {
                Progress progress1 = downloadTask.progress;
                Log.d("debug", "BookDetailPresenter openBook downloadTask progress:" + progress1.filePath);
                boolean isSucess = FileUtil.checkFile(progress1.filePath);
                if (isSucess) {    //判断文件可用， 在架完整
                    online = false;
                } else {
                    online = true;
                }
            } else {
                online = true;
            }
        }
        //2、准备下载
        view.showProgressDialog("加载中……");
        // online is reassigned above, so an effectively final copy is needed for the anonymous
        // subscriber to capture it.
        final boolean online2 = online;
        // The server must confirm with a successful response carrying data before DownloadBook
        // starts. A null response, a failure flag, empty data or an error each hides the dialog
        // and shows a message.
        BookReaderUtil.getInstance().prepareBookDownload(userId, book, online).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponseBean<BookDownload>>() {
                    @Override
                    public void accept(ApiResponseBean<BookDownload> bookDownloadApiResponseBean) throws Exception {
                        if (null != bookDownloadApiResponseBean) {
                            if (bookDownloadApiResponseBean.isSuccess()) {
                                if (bookDownloadApiResponseBean.getData() != null) {
                                    //3、开始下载
                                    DownloadBook(needRework, context, userId, book, view, online2, bookMark);
                                } else {
                                    view.hideProgressDialog();
                                    view.showMessage("服务端返回数据为空");
                                }
                            } else {
                                view.hideProgressDialog();
                                view.showMessage(bookDownloadApiResponseBean.getMsg());
                            }
                        } else {
                            //拿到的对象为空
                            view.hideProgressDialog();
                            view.showMessage("服务器出错");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.hideProgressDialog();
                        view.showMessage(throwable.getMessage());
                    }
                });

    }

    /**
     * Returns whether the reader opened the book; DownloadBook treats false as a reason to delete
     * the file and possibly retry.
     */
    public static boolean openBookReader(Context context, int userId, Book book, BookMark bookMark, boolean online) {
        Log.d("zd", "OpenReaderUtil openBookReader book:" + book + " bookMark:" + bookMark);
        /**
         * upload device id
         */
        long bookId = 0;
        // Reports the device against the download id of the chosen mode, and an id of 0 or less
        // skips the report. The callback ignores success and toasts only failures, and neither
        // affects the returned result.
        if (online) {
            bookId = book.onlineDownloadId;
        } else {
            bookId = book.offlineDownloadId;
        }
        if (bookId > 0) {
            Util.uploadDeviceId(context, userId, bookId,new com.valviria.booklibrarymvp.view.BaseView(){
                @Override
                public void onSuccess(String value) {

                }

                @Override
                public void onFail(int code, String msg) {
                    ToastUtil.showToast(msg);
                }
            });
        }

        boolean result = true;
        // 1: PDF
        if (book.getBookType() == 1) {
            if (null != bookMark) {
                int pageIndex = bookMark.pageIndex;
            }
            ToastUtil.showToast("PDF不支持，请联系销售");
        } else {
            // The context must be a MainActivity, because its collection is passed to the reader;
            // any other context throws ClassCastException here.
            MainActivity activity = (MainActivity) context;
            result = FBReaderUtil.openFBReader(context, userId, book, bookMark, activity.getCollection());
        }
        return result;
    }

}
