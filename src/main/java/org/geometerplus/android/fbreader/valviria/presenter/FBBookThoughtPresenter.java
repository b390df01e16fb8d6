/*
 * Holds the list of thoughts shown for a paragraph or page of a book and drives the
 * FBBookThoughtView that displays it. The constructor builds a MultiTypeAdapter over mItems, so
 * each load or delete edits mItems in place and then calls notifyDataSetChanged. Loads run the
 * model call on the io scheduler and deliver on the main thread, and the user id passed to a load
 * is kept for the later delete, report, copy and popup actions. Click handlers either open a
 * confirmation dialog on the view carrying the item and reply positions, which doDelete and
 * doReportReply take as arguments, or act at once on the item at the given position.
 */
package org.geometerplus.android.fbreader.valviria.presenter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.valviria.booklibrarymvp.model.BookDetailModel;
import com.valviria.booklibrarymvp.model.bean.ApiResponseBean;
import com.valviria.booklibrarymvp.model.bean.BookThought;
import com.valviria.booklibrarymvp.model.bean.ThoughtReply;
import com.valviria.booklibrarymvp.model.db.DbBookUtil;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.view.BaseView;
import com.valviria.reader.utils.ReaderDialogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.geometerplus.android.fbreader.valviria.ui.event.DeleteBookThoughtEventSuccess;
import org.geometerplus.android.fbreader.valviria.ui.event.PDFBookThoughtUploadSuccessEvent;
import org.geometerplus.android.fbreader.valviria.ui.provider.BookThoughtsProvider;
import org.geometerplus.android.fbreader.valviria.ui.view.FBBookThoughtView;
import org.geometerplus.android.fbreader.valviria.util.Util;
import org.greenrobot.eventbus.EventBus;

public class FBBookThoughtPresenter {
    /**
     * Backing list of the adapter, filled only with BookThought objects by the two load methods;
     * every handler reads positions from it, so an index must refer to the list as last loaded.
     */
    private List<Object> mItems = new ArrayList<>();
    private Context context;
    private FBBookThoughtView view;
    private BookDetailModel model;
    /**
     * Stays 0 until a load stores the caller's id. Delete, report and the own-reply check in
     * clickOthersReplyContainer all read this field, so they depend on a load having run first.
     */
    private int userId = 0;
    private MultiTypeAdapter multiTypeAdapter;
    public FBBookThoughtPresenter(Context context, FBBookThoughtView view) {
        this.view = view;
        this.context = context;
        model = new BookDetailModel(context);
        // The field has no initializer, so this test is always true here; the adapter is built,
        // given its BookThought provider and handed to the view exactly once per presenter.
        if (multiTypeAdapter == null) {
            multiTypeAdapter = new MultiTypeAdapter(mItems);
            multiTypeAdapter.register(BookThought.class, new BookThoughtsProvider());
            view.setAdapter(multiTypeAdapter);
        }
    }


    /**
     * Replaces the list with the thoughts of one paragraph. The success path clears mItems before
     * refilling it, and the error path clears it too, so thoughts from an earlier load never stay
     * on screen after this one returns; the count sent to the view is the size of the returned
     * data on success and 0 in every other case.
     */
    public void getBookThoughtFromApi(int userId, final long bookId, final String bookName, int paragraphIndex){
        this.userId = userId;
        view.showLoadingView();
        model.getBookthoughtsByParagraphIndex(userId, bookId, paragraphIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponseBean<List<BookThought>>>() {
                    @Override
                    public void accept(ApiResponseBean<List<BookThought>> result) throws Exception {
                        view.showContentView();
                        view.onRefreshFinish();
                        mItems.clear();
                        if (result != null) {
                            if (result.isSuccess()) {
                                // Each thought is given the caller's bookId and bookName before it
                                // is listed; for example three returned thoughts give three items
                                // and a count of 3.
                                for (BookThought thought : result.getData()) {
                                    thought.bookId = bookId;
                                    thought.bookName = bookName;
                                    mItems.add(thought);
                                }
                                view.onRefreshThoughtCount(result.getData().size());
                            } else {
                                // A response that is not successful leaves the list empty, reports
                                // a count of 0 and shows the server's own message.
                                view.onRefreshThoughtCount(0);
                                view.showMessage(result.getMsg());
                            }
                        } else {
                            view.onRefreshThoughtCount(0);
                            view.showMessage("服务器错误");
                        }
                        // The adapter is notified on every path through this handler, including
                        // the empty ones, so the cleared list is redrawn as well.
                        if (multiTypeAdapter != null) {
                            multiTypeAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    // On error the refresh is finished, the list is cleared and the adapter is
                    // notified, so the view matches the count of 0.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onRefreshFinish();
                        mItems.clear();
                        if (multiTypeAdapter != null) {
                            multiTypeAdapter.notifyDataSetChanged();
                        }
                        view.onRefreshThoughtCount(0);
                        view.showContentView();
                        view.showMessage(throwable.getMessage());
                    }
                });
    }

    /**
     * Same flow as getBookThoughtFromApi, but through model.getBookthoughts, with the third
     * argument passed through unchanged.
     */
    public void getBookThoughtFromApiByPageIndex(int userId, final long bookId, final String bookName, int paragraphIndex){
        this.userId = userId;
        view.showLoadingView();
        model.getBookthoughts(userId, bookId, paragraphIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponseBean<List<BookThought>>>() {
                    @Override
                    public void accept(ApiResponseBean<List<BookThought>> result) throws Exception {
                        view.showContentView();
                        view.onRefreshFinish();
                        mItems.clear();
                        if (result != null) {
                            if (result.isSuccess()) {
                                for (BookThought thought : result.getData()) {
                                    thought.bookId = bookId;
                                    thought.bookName = bookName;
                                    mItems.add(thought);
                                }
                                view.onRefreshThoughtCount(result.getData().size());
                            } else {
                                view.onRefreshThoughtCount(0);
                                view.showMessage(result.getMsg());
                            }
                        } else {
                            view.onRefreshThoughtCount(0);
                            view.showMessage("服务器错误");
                        }
                        if (multiTypeAdapter != null) {
                            multiTypeAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    // On error only the count is set to 0 and a message shown; mItems, the adapter
                    // and the refresh state are left as they were, unlike the error handler of
                    // getBookThoughtFromApi.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onRefreshThoughtCount(0);
                        view.showContentView();
                        view.showMessage(throwable.getMessage());
                    }
                });
    }


    /**************************************viewHolder中每个item的点击******************************************/
    /**
     * 顶想法按钮的点击
     */

    public void clickLikeButton(int position){

    }

    /**
     * 踩想法按钮的点击
     */

    public void clickUnlikeButton(int position){

    }

    /**
     * 删除想法按钮的点击
     */

    public void clickDeleteButton(int position) {
        // Passes commentPosition -1, the value doDelete reads as deleting the thought itself
        // rather than one of its replies; the last argument is 1 for delete dialogs and 2 for the
        // report dialog.
        view.showDialog("删除提示", "确定要删除这一条吗？",
                position, -1, 1);

    }

    /**
     * A commentPosition of -1 deletes the whole thought at ancestorPosition; any other value
     * deletes that reply inside it. ancestorPosition must be within mItems, since get throws
     * otherwise, and the progress dialog shown before each request is hidden in both the failure
     * and the success callback.
     */
    public void doDelete(final int ancestorPosition, final int commentPosition){
        Object object = mItems.get(ancestorPosition);
        if (object instanceof BookThought) {
            final BookThought bookThought = (BookThought) object;
            if (commentPosition == -1) {
                view.showProgressDialog("加载中……");
                Util.deleteThought(userId, bookThought.serverThoughtId, new BaseView() {
                    @Override
                    public void onFail(int errorCode, String message) {
                        view.hideProgressDialog();
                        view.showMessage(message);
                    }

                    @Override
                    public void onSuccess(String message) {
                        // On success the thought leaves the list, the count becomes the new list
                        // size, its local database row is removed by server id, and two events go
                        // out on the default EventBus, one carrying its pageIndex and one its
                        // serverThoughtId.
                        view.hideProgressDialog();
                        mItems.remove(ancestorPosition);
                        multiTypeAdapter.notifyDataSetChanged();
                        view.onRefreshThoughtCount(mItems.size());
                        DbBookUtil.getInstance().deleteBookThoughtByServerId(bookThought.serverThoughtId);
                        EventBus.getDefault().post(new PDFBookThoughtUploadSuccessEvent(bookThought.pageIndex));
                        EventBus.getDefault().post(new DeleteBookThoughtEventSuccess(bookThought.serverThoughtId));
                    }
                });
            } else {
                // Out-of-range reply indexes do nothing, without a message; for example
                // commentPosition 3 on a thought with 3 replies sends no request.
                if(bookThought.thoughtReplies  != null && bookThought.thoughtReplies.size() > commentPosition) {
                    ThoughtReply reply = bookThought.thoughtReplies.get(commentPosition);
                    view.showProgressDialog("加载中……");
                    Util.deleteThoughtReply(userId, reply.replyId, new BaseView() {
                        @Override
                        public void onFail(int errorCode, String message) {
                            view.hideProgressDialog();
                            view.showMessage(message);
                        }

                        @Override
                        public void onSuccess(String message) {
                            view.hideProgressDialog();
                            ((BookThought) mItems.get(ancestorPosition)).getThoughtReplies().remove(commentPosition);
                            // The reply is removed from the thought's own reply list, so the
                            // adapter redraws that item without a reload; the count passed to the
                            // view is still the number of thoughts, not of replies.
                            multiTypeAdapter.notifyDataSetChanged();
                            view.onRefreshThoughtCount(mItems.size());
                        }
                    });
                }
            }
        }
    }

    /**
     * 删除回复的对话框
     */

    public void clickDeleteOthersReplyButton(int position, int commentPosition) {
        // Same dialog as clickDeleteButton but carrying the reply index, which doDelete then uses
        // to delete that reply instead of the thought.
        view.showDialog("删除提示", "确定要删除这一条吗？",
                position, commentPosition, 1);

    }
    /**
     * 回复想法按钮的点击
     */

    public void clickThoughtReplyButton(int position){

    }


    /**
     * 复制回复按钮的点击
     */

    public void clickCopyButton(int position, int commentPosition) {
        // Copies the chosen reply's text to the system clipboard and confirms with a message; an
        // out-of-range commentPosition copies nothing and shows nothing.
        Object object = mItems.get(position);
        if (object instanceof BookThought) {
            BookThought thought = (BookThought) object;
            if(thought.thoughtReplies  != null && thought.thoughtReplies.size() > commentPosition) {
                ThoughtReply reply = thought.thoughtReplies.get(commentPosition);
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(reply.getReplyContent());
                view.showMessage("已复制");
            }
        }
    }


    /**
     * 回复其他人回复按钮的点击
     */

    public void clickOthersReplyButton(int position, int commentPosition) {
        // The presenter sends no request here; it posts a BookThoughtEvent with the thought and
        // reply ids, the reply's sender name and the thought's paragraph and character position
        // for whatever subscribes to it.
        Object object = mItems.get(position);
        if (object instanceof BookThought) {
            BookThought thought = (BookThought) object;
            if(thought.thoughtReplies  != null && thought.thoughtReplies.size() > commentPosition) {
                ThoughtReply reply = thought.thoughtReplies.get(commentPosition);
                EventBus.getDefault().post(new org.geometerplus.android.fbreader.valviria.ui.event.BookThoughtEvent(
                        thought.serverThoughtId, reply.replyId, reply.sendName, thought.paragraphIndex, thought.charIndex));
            }
        }
    }

    /**
     * 点击其他人回复内容
     */

    public void clickOthersReplyContainer(View triggerView, int position, int commentPosition) {
        Object object = mItems.get(position);
        if (object instanceof BookThought) {
            BookThought thought = (BookThought) object;
            if(thought.thoughtReplies  != null && thought.thoughtReplies.size() > commentPosition) {
                ThoughtReply reply = thought.thoughtReplies.get(commentPosition);

                // The last argument is true only when the reply's senderId equals the stored
                // userId, which is 0 until a load has run.
                view.showPopupWindow(triggerView, position, commentPosition, reply.senderId == userId);
            }
        }
    }

    /**
     * Reports a reply when commentPosition is 0 or above. A negative value, such as -1, reports
     * the thought itself. The outcome is shown only as a message.
     */
    public void doReportReply(int position, int commentPosition, int objectType, int reason){
        Object object = mItems.get(position);
        if (object instanceof BookThought) {
            final BookThought thought = (BookThought) object;
            if(commentPosition >= 0) {
                // A reply index beyond the list sends no complaint and shows no message.
                if(thought.thoughtReplies  != null && thought.thoughtReplies.size() > commentPosition) {
                    final ThoughtReply reply = thought.thoughtReplies.get(commentPosition);
                    Util.complainObject(userId, reply.replyId, objectType, reason, new BaseView() {
                        @Override
                        public void onFail(int errorCode, String message) {
                            view.showMessage(message);
                        }

                        @Override
                        public void onSuccess(String message) {
                            view.showMessage("举报成功");
                        }
                    });
                }
            } else {
                Util.complainObject(userId, thought.serverThoughtId, objectType, reason, new BaseView() {
                    @Override
                    public void onFail(int errorCode, String message) {
                        view.showMessage(message);
                    }

                    @Override
                    public void onSuccess(String message) {
                        view.showMessage("举报成功");
                    }
                });
            }
        }
    }

    /**
     * 举报他人的回复按钮的点击
     */

    public void clickReportReplyButton(int position, int commentPosition) {
        // Carries the same position pair as the delete dialogs, with 2 as the last argument
        // instead of 1.
        view.showDialog("举报提示", "确定要举报这一条吗？",
                position, commentPosition, 2);
    }


    /**
     * Opens the complaint popup for a reply when commentPosition is 0 or above, or for the thought
     * itself when it is negative, using the userId stored by the last load; an out-of-range reply
     * index opens nothing.
     */
    public void showComplainDialog(Activity activity, int ancestorPosition, int commentPosition, int objectType) {
        Object object = mItems.get(ancestorPosition);
        if (object instanceof BookThought) {
            BookThought thought = (BookThought) object;
            if(commentPosition >= 0) {
                if(thought.thoughtReplies  != null && thought.thoughtReplies.size() > commentPosition) {
                    ThoughtReply reply = thought.thoughtReplies.get(commentPosition);
                    ReaderDialogUtil.makeComplainPopupWindow(activity, userId, reply.replyId, objectType, "举报成功");
                }
            } else {
                ReaderDialogUtil.makeComplainPopupWindow(activity, userId, thought.serverThoughtId, objectType, "举报成功");
            }
        }
    }

    /**
     * Same as the overload above except that the userId parameter shadows the field, so the
     * caller's id goes to the popup and the stored one is not used.
     */
    public void showComplainDialog(Activity activity,final int userId, int ancestorPosition, int commentPosition, int objectType){
        Object object = mItems.get(ancestorPosition);
        if (object instanceof BookThought) {
            BookThought thought = (BookThought) object;
            if(commentPosition >= 0) {
                if(thought.thoughtReplies  != null && thought.thoughtReplies.size() > commentPosition) {
                    ThoughtReply reply = thought.thoughtReplies.get(commentPosition);
                    ReaderDialogUtil.makeComplainPopupWindow(activity, userId, reply.replyId, objectType, "举报成功");
                }
            } else {
                ReaderDialogUtil.makeComplainPopupWindow(activity, userId, thought.serverThoughtId, objectType, "举报成功");
            }
        }
    }

    //显示举报的对话框
    public void showReportPopupWindow(int ancestorPosition, int commentPosition){
        // Only forwards the positions; the view builds and shows the report popup.
        view.showReportPopupWindow(ancestorPosition, commentPosition);
    }

}
