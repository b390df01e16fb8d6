/*
 * Handles the reader screen's server work: loading and downloading a book (adding it to the shelf
 * first when needed), collecting voices, reporting reading progress, paging voice recordings and
 * uploading a recorded voice. Each action starts a network or database call and reports back
 * through the FBReaderView passed at construction. RxJava chains run their work on the io
 * scheduler and deliver results on the Android main thread, while Retrofit calls use enqueue
 * callbacks. Most flows show a progress dialog and hide it on each outcome they handle. Across
 * calls, only submitTryKey carries state: it blocks a second same-day try-read submission while
 * one is still pending.
 */
package org.geometerplus.android.fbreader.valviria.ui.presenter;

import android.content.Context;
import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.valviria.booklibrarymvp.database.ZDDatabaseCache;
import com.valviria.booklibrarymvp.model.BookDetailModel;
import com.valviria.booklibrarymvp.model.ReadActivityModel;
import com.valviria.booklibrarymvp.model.VoiceModel;
import com.valviria.booklibrarymvp.model.bean.ApiResponse;
import com.valviria.booklibrarymvp.model.bean.ApiResponseBean;
import com.valviria.booklibrarymvp.model.bean.Book;
import com.valviria.booklibrarymvp.model.bean.BookDownload;
import com.valviria.booklibrarymvp.model.bean.MyReadVoiceList;
import com.valviria.booklibrarymvp.model.bean.Qiniu;
import com.valviria.booklibrarymvp.model.db.DbBookUtil;
import com.valviria.booklibrarymvp.model.service.Api;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.utils.BookReaderUtil;
import com.valviria.booklibrarymvp.utils.DateTimeUtils;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.booklibrarymvp.utils.QiniuUtil;
import com.valviria.booklibrarymvp.utils.SystemUtil;
import com.valviria.booklibrarymvp.view.BaseView;
import com.valviria.booklibrarymvp.voice.VoiceCollectControl;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.geometerplus.android.fbreader.valviria.ui.adapter.UserVoiceHeaderAdapter;
import org.geometerplus.android.fbreader.valviria.ui.event.BookDetailFragmentRefreshEvent;
import org.geometerplus.android.fbreader.valviria.ui.view.BaseCallback1;
import org.geometerplus.android.fbreader.valviria.ui.view.FBReaderView;
import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class FBReaderPresenter {

    private FBReaderView view;
    private Context context;
    private Api api;
    private BookDetailModel model;
    /**
     * Recorded by clickDownloadBookButton alongside userId.
     */
    private long bookId; // 书籍id
    private int userId; // 用户id


    /**
     * Holds the detail loaded by the latest clickDownloadBookButton; the add-to-shelf callback
     * changes and saves this same object.
     */
    private Book book;
    /**
     * Keys are "try_" plus today's start time, present only from the moment a try-read report is
     * enqueued until its callback runs. Because the key carries no book id, one pending submission
     * blocks all books for that day.
     */
    HashMap<String, String> submitTryKey = new HashMap<String, String>();

    /**
     * Two-stage download: prepareBookDownload first asks the server for the download address, and
     * only a successful response with data leads to BookReaderUtil.downloadBook, which streams
     * Progress updates for the file. Being static, it works only from its arguments and needs no
     * presenter instance.
     */
    public static void downloadBook(final int userId, final Book book, final FBReaderView view) {
        view.showProgressDialog("加载中……");
        // 获取书籍下载地址
        BookReaderUtil.getInstance()
                .prepareBookDownload(userId, book, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponseBean<BookDownload>>() {
                    @Override
                    public void accept(ApiResponseBean<BookDownload> bookDownloadApiResponseBean) throws Exception {
                        // A null response bean is treated as a server error, and the dialog is
                        // closed before returning.
                        if (bookDownloadApiResponseBean == null) {
                            view.hideProgressDialog();
                            view.showMessage("服务器出错");
                            return;
                        }
                        if (bookDownloadApiResponseBean.isSuccess()) {
                            // A success flag with no data still ends the flow, with a message that
                            // the server returned empty data.
                            if (bookDownloadApiResponseBean.getData() != null) {
                                // 下载书籍文件
                                BookReaderUtil.getInstance()
                                        .downloadBook(book, false)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<Progress>() {
                                            @Override
                                            public void accept(Progress progress) throws Exception {
                                                if (progress == null) {
                                                    view.hideProgressDialog();
                                                } else {
                                                    Log.d("debug", "openBookByBookMark download book progress state:" + progress.status);
                                                    // The save path is copied on every update, so the
                                                    // book points at its file even before the download
                                                    // completes.
                                                    book.localSavePath = progress.filePath;
                                                    if (progress.status == Progress.WAITING ||
                                                            progress.status == Progress.LOADING) {
                                                        // The cast happens before the division so that
                                                        // integer division does not truncate the ratio, e.g.
                                                        // 250 of 1000 bytes gives 0.25 * 100 = 25 and the
                                                        // dialog shows "25%", whereas 250 / 1000 in ints
                                                        // would be 0.
                                                        float progressFloat = ((float) progress.currentSize / progress.totalSize) * 100;
                                                        view.showProgressDialog((int) progressFloat + "%");
                                                    } else {
                                                        // Any status other than WAITING or LOADING closes
                                                        // the dialog, with the latest file path kept.
                                                        book.localSavePath = progress.filePath;
                                                        view.hideProgressDialog();
                                                    }
                                                }
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                view.hideProgressDialog();
                                                view.showMessage(throwable.getMessage());
                                            }
                                        }, new Action() {
                                            @Override
                                            public void run() throws Exception {
                                                Log.d("debug", "openBookByBookMark download book Complete");
                                                // 书籍下载完成
                                                EventBus.getDefault().post(new BookDetailFragmentRefreshEvent());
                                                view.hideProgressDialog();
                                            }
                                        });
                            } else {
                                view.hideProgressDialog();
                                view.showMessage("服务端返回数据为空");
                            }
                        } else {
                            view.hideProgressDialog();
                            view.showMessage(bookDownloadApiResponseBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failure of the address request (the first stage) lands here.
                        view.hideProgressDialog();
                        view.showMessage(throwable.getMessage());
                    }
                });
    }

    /**
     * Builds the Retrofit Api proxy and a BookDetailModel bound to the given context; view and
     * context are kept for every later callback.
     */
    public FBReaderPresenter(Context context, FBReaderView view) {
        this.view = view;
        this.context = context;
        api = ApiManager.create(Api.class);
        model = new BookDetailModel(context);
    }

    /**
     * Loads the book detail first and then branches. If the book is already on the shelf
     * (bookShelfState 1), it downloads at once. Otherwise it checks the local shelf size, asks the
     * server to add the book, marks and saves the book locally, and only then downloads it.
     */
    public void clickDownloadBookButton(int userId, int serverId, long bookId) {
        view.showProgressDialog("加载中……");
        this.userId = userId;
        this.bookId = bookId;
        model.getBookDetail(userId, serverId, bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponseBean<Book>>() {
                    @Override
                    public void accept(ApiResponseBean<Book> response) throws Exception {
                        if (response == null) {
                            return;
                        }
                        if (response.isSuccess()) {
                            book = response.getData();
                            if (book == null) {
                                view.hideProgressDialog();
                                return;
                            }
                            if (book.bookShelfState == 1) { // 加入过书架
                                downloadBook(userId, book, view);
                            } else {
                                // 没加入书架,验证总藏书量是否超过限制
                                List<Book> bookList = DbBookUtil.getInstance().queryAll();
                                if (bookList != null) {
                                    if (bookList.size() >= 60) { // 超过限制
                                        view.hideProgressDialog();
                                        view.showMessage("书架已满，请整理书架");
                                        return;
                                    }
                                }
                                // 加入书架,传入ServerId
                                api.addBookToShelf("AddShelf", userId, bookId, "android")
                                        .enqueue(new BaseCallback1(view) {
                                            @Override
                                            public void onSuccess(String resultJson) {
                                                book.bookShelfState = 1;
                                                book.setBookShelfState(1);
                                                // The saved record already carries state 1, so a
                                                // later clickDownloadBookButton on a fresh detail
                                                // would still depend on the server's bookShelfState,
                                                // not on this save.
                                                DbBookUtil.getInstance().save(book);
                                                downloadBook(userId, book, view);
                                            }

                                            @Override
                                            public void onFailed(String msg) {
                                                view.hideProgressDialog();
                                                view.showMessage(msg);
                                            }

                                        });
                            }
                        } else {
                            view.hideProgressDialog();
                            view.showMessage(response.getMsg());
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
     * Each call builds its own VoiceCollectControl. Only onNext hides the dialog, then reports
     * CollectVoiceSucess or shows the error message; onError and onComplete do nothing.
     */
    public void CollectVoice(Context context, int UserId, long id) {
        VoiceCollectControl voiceCollectControl = new VoiceCollectControl(context);
        voiceCollectControl.collectVoice(UserId, id, new VoiceCollectControl.VoiceCollectControlListener() {
            @Override
            public void onNext(boolean isRequestSuccess, String errorMessage) {
                view.hideProgressDialog();
                if (isRequestSuccess) {
                    view.CollectVoiceSucess();
                } else {
                    view.showMessage(errorMessage);
                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Mirrors CollectVoice but cancels the collection, and reports CancelCollectVoiceSucess on
     * success.
     */
    public void CancelCollectVoice(Context context, int UserId, long id) {
        VoiceCollectControl voiceCollectControl = new VoiceCollectControl(context);
        voiceCollectControl.cancelCollectVoice(UserId, id, new VoiceCollectControl.VoiceCollectControlListener() {
            @Override
            public void onNext(boolean isRequestSuccess, String errorMessage) {
                view.hideProgressDialog();
                if (isRequestSuccess) {
                    view.CancelCollectVoiceSucess();
                } else {
                    view.showMessage(errorMessage);
                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Runs on each reading-progress update. It always logs the day's reading locally. Then, only
     * for a book that is this month's suggested book, it may submit a try-read report (from
     * progress 5 up) and a monthly finish report. Each report is recorded in the local cache when
     * the server answers with retCode 0.
     */
    public void PagePercentRefreshAction(final int UserId, final int BookId, final int progress) {

        // The cache instance is per user, so every record below is scoped to UserId.
        final ZDDatabaseCache dbCacheInstance = ZDDatabaseCache.getsInstance(this.context, UserId);
        // Today's start, the current time and the month's start are the tags that group local
        // records by day and by month.
        final long timetag = DateTimeUtils.getTodayBeginTime();
        final long FinishTime = DateTimeUtils.getCurrentTime();
        final long monthtag = DateTimeUtils.getMonthBeginTime();
        final String deviceModel = SystemUtil.getSystemModel();
        // The day log is written before the suggested-book check, so reading of every book is
        // logged even when no report follows.
        dbCacheInstance.addDayReadLog(BookId, progress, FinishTime, timetag, monthtag);
        boolean isMonthSuggestBook = dbCacheInstance.isMonthSuggestBook(BookId, monthtag);
        // Books that are not this month's suggested book stop here and trigger neither report.
        if (!isMonthSuggestBook) {
            Log.d("db", " book progress :" + progress);
            return;
        }
        // The try-read step needs progress of at least 5: a value of 4 skips straight to the
        // finish-report check, while 5 continues.
        if (progress >= 5) {
            final String tag_key = "try_" + timetag;

            if (!submitTryKey.containsKey(tag_key)) {
                // The cache returns the progress value to report; zero or less means nothing is
                // submitted, and a positive value is sent instead of the raw progress.
                final int ProgressRefactor = dbCacheInstance.IsShowAchieveTryReadRecord(UserId, BookId, timetag, progress, monthtag);
                Log.d("zd", "ProgressRefactor:" + ProgressRefactor);
                if (ProgressRefactor > 0) {
                    // The key is stored before the request is enqueued, so a repeat update
                    // arriving while the request is pending takes the else branch below.
                    submitTryKey.put(tag_key, "true");
                    // The JSON body is built by string concatenation: one TryReadList entry
                    // carrying the value from the cache, the device model and FinishTime.
                    String tryBody = "{\"ServerId\":" + UserId +
                            ",\"BookId\":" + BookId +
                            ",\"Method\":\"SubmitTryReadReport\"" +
                            ",\"Platform\":\"android\"" +
                            ",\"TryReadList\":[{\"BookId\":" + BookId + ",\"Progress\":" + ProgressRefactor + ",\"deviceModel\":\"" + deviceModel + "\",\"FinishTime\":" + FinishTime + "}]}";

                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), tryBody);
                    Call<ResponseBody> call = api.SubmitWithRequestBody(body);
                    DefaultCallback callback = new DefaultCallback(new BaseView() {
                        @Override
                        public void onSuccess(String resultJson) {
                            Log.d("refresh", "resultJson:" + resultJson);
                            ApiResponse retData = JsonUtil.fromJson(resultJson, ApiResponse.class);
                            // Only retCode 0 shows the day achievement and stores the submission
                            // locally with the adjusted progress and flag 1.
                            if (retData.retCode == 0) {
                                view.showDayTargetAchived();
                                dbCacheInstance.AddTryReadRecord(UserId, BookId, ProgressRefactor, timetag, FinishTime, deviceModel, 1, monthtag);
                            }
                            // The key is dropped on every outcome, so a later update the same day
                            // may submit again if the cache still returns a positive value.
                            submitTryKey.remove(tag_key);
                        }

                        @Override
                        public void onFail(int errorCode, String msg) {
                            Log.d("refresh", "errorCode:" + errorCode + " msg:" + msg);
                            submitTryKey.remove(tag_key);
                        }
                    });
                    call.enqueue(callback);
                }
            } else {
                Log.d("hash", " already submit try report,tag_key:" + tag_key + " bookid:" + BookId);
            }
        }
        // This step ignores the progress threshold. It runs only when no finish report is recorded
        // for this month and the cache says the month's reading is complete.
        boolean isFinishReportSubmit = dbCacheInstance.isFinishReportSubmit(BookId, monthtag);
        if (!isFinishReportSubmit) {
            boolean isFinishMonthReadNew = dbCacheInstance.isFinishMonthReadNew(BookId, monthtag);
            if (isFinishMonthReadNew) {
                //提交成书提交成就报表
                String monthTrydata = "{\"ServerId\":" + UserId +
                        ",\"Method\":\"FinishReadList\"" +
                        ",\"Platform\":\"android\"" +
                        ",\"FinishReadList\":[{\"BookId\":" + BookId + ",\"Days\":20,\"deviceModel\":\"" + deviceModel + "\"}]}";
                Log.d("db", "month report:" + monthTrydata);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), monthTrydata);
                api.SubmitWithRequestBody(body).enqueue(new DefaultCallback(new BaseView() {
                    @Override
                    public void onSuccess(String resultJson) {
                        Log.d("refresh", "resultJson:" + resultJson);
                        ApiResponse readDataResult = JsonUtil.fromJson(resultJson, ApiResponse.class);
                        if (readDataResult.retCode == 0) {
                            view.showMonthTargetAchived();
                            dbCacheInstance.AddFinishRead(BookId, 20, monthtag, deviceModel, 1);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        Log.d("refresh", "errorCode:" + errorCode + " msg:" + msg);
                    }
                }));
            }
        }

    }

    /**
     * Reports that a book was opened, sending the device model; both callbacks ignore the result.
     */
    public void OpenBookAction(int UserId, int BookId, int ServerId) {
        String model = SystemUtil.getSystemModel();
        api.SubmitKeyPointReport("SubmitKeyPointReport", UserId, BookId, model, "android")
                .enqueue(new DefaultCallback(new BaseView() {
                    @Override
                    public void onSuccess(String resultJson) {

                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                }));
    }

    /**
     * Fetches one page of voice recordings for a paragraph. It builds a new UserVoiceHeaderAdapter
     * holding the returned list, preselects the first voice when there is one, then hands the
     * adapter and refreparagraphIndex to the view and repaints.
     */
    public void getMoreVoiceList(int userId, long bookId, int serverId, String voiceType, int refreparagraphIndex, int pageIndex, int pageSize) {

        new ReadActivityModel(context)
                .moreVoices(userId, bookId, serverId, voiceType, refreparagraphIndex, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponseBean<MyReadVoiceList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponseBean<MyReadVoiceList> resultJson) {
                        if (resultJson != null) {
                            if (resultJson.isSuccess()) {
                                List<MyReadVoiceList.MyReadVoice> myReadVoices = resultJson.getData().myReadVoices;
                                UserVoiceHeaderAdapter myFavoriteVoiceAdapter = new UserVoiceHeaderAdapter(view);
                                myFavoriteVoiceAdapter.setMyReadVoices(myReadVoices);
                                // An empty page selects nothing, but the view still gets the
                                // adapter and repaints.
                                if (myReadVoices.size() > 0) {
                                    view.SelectUserVoice(myReadVoices.get(0));
                                }
                                view.setUserVoiceAdapter(myFavoriteVoiceAdapter,refreparagraphIndex);
                                view.repaintWindow();
                            } else {
                                view.showMessage(resultJson.getMsg());
                            }
                        } else {
                            view.showMessage("服务器错误");

                        }
                    }
                });
    }

    /**
     * Two steps: it first requests an upload token from the server, describing the recording, then
     * uploads the local file at audioPath under fileName with that token. The outcome goes to
     * submitVoiceSucess or submitVoiceFail. The dialog is hidden on every outcome here, though
     * this method never shows it.
     */
    public void UploadVoiceToServer(int UserId, int BookId, int serverId, String content, int wavLen, String fileName, String audioPath, int type) {

        new VoiceModel()
                .GetUploadVoiceToken(UserId, BookId, serverId,content,wavLen,fileName,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponseBean<Qiniu>>() {
                    @Override
                    public void accept(ApiResponseBean<Qiniu> qiniuApiResponseBean) throws Exception {
                        Log.d("voice","qiniuApiResponseBean:"+qiniuApiResponseBean);
                        Qiniu qiniu = qiniuApiResponseBean.getData();
                        // Without token data the upload is not attempted, and the server's message
                        // is shown.
                        if (qiniu == null) {
                            view.hideProgressDialog();
                            view.showMessage(qiniuApiResponseBean.getMsg());
                            return;
                        }
                        Log.d("voice","fileName:"+fileName);
                        Log.d("voice","filePath:"+audioPath);
                        Log.d("voice","qiniu.token:"+qiniu.token);
                        QiniuUtil.uploadFilePath(fileName, audioPath, qiniu.token, new BaseView() {
                            @Override
                            public void onSuccess(String resultJson) {
                                view.hideProgressDialog();
                                view.submitVoiceSucess();
                            }

                            @Override
                            public void onFail(int errorCode, String msg) {
                                view.hideProgressDialog();
                                view.submitVoiceFail();
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showMessage(throwable.getMessage());
                        view.hideProgressDialog();
                    }
                });
    }
}
