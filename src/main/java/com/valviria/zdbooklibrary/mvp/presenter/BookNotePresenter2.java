/*
 * Drives a list screen that shows one kind of book item at a time in a single MultiTypeAdapter
 * over the shared mItems list: contents entries, bookmarks, notes or thoughts. Each loader shows
 * the loading view and runs a BookDetailModel request on the io scheduler. Back on the main
 * thread, it replaces mItems with the new data, rewrites the local DbBookUtil copy where that kind
 * has one, and refreshes the adapter. Delete and the openBookBy methods look up mItems by
 * position, so they rely on the list still holding what the last loader put there. Opening fetches
 * the book detail first, turns the chosen item into a BookMark and hands both to OpenReaderUtil.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.valviria.booklibrarymvp.model.BookDetailModel;
import com.valviria.booklibrarymvp.model.bean.ApiResponseBean;
import com.valviria.booklibrarymvp.model.bean.Book;
import com.valviria.booklibrarymvp.model.bean.BookContents;
import com.valviria.booklibrarymvp.model.bean.BookMark;
import com.valviria.booklibrarymvp.model.bean.BookNote;
import com.valviria.booklibrarymvp.model.bean.BookThought;
import com.valviria.booklibrarymvp.model.db.DbBookUtil;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.utils.ShareUtil;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.zdbooklibrary.mvp.view.BookNoteNewView;
import com.valviria.zdbooklibrary.ui.adapter.provider.BookContentsProvider;
import com.valviria.zdbooklibrary.ui.adapter.provider.BookMarkProvider;
import com.valviria.zdbooklibrary.ui.adapter.provider.BookNoteProvider;
import com.valviria.zdbooklibrary.ui.adapter.provider.BookThoughtProvider;
import com.valviria.zdbooklibrary.util.OpenReaderUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.geometerplus.android.fbreader.valviria.ui.provider.ContentsProvider;

public class BookNotePresenter2 {

	/**
	 * Receives progress, loading, error and message calls, and is passed to OpenReaderUtil when a
	 * book is opened.
	 */
	private BookNoteNewView view;
	/**
	 * Source of every server request here; built from the context in the constructor.
	 */
	private BookDetailModel model;
	private Context context;

	/**
	 * Built in the constructor with one provider per item class it can render, then handed to the
	 * view.
	 */
	private MultiTypeAdapter multiTypeAdapter;
	/**
	 * Backing list shared with the adapter. Changing it and then calling notifyDataSetChanged is
	 * how the screen updates. It holds mixed types, so callers cast by position.
	 */
	private List<Object> mItems = new ArrayList<>();

	public BookNotePresenter2(Context context, BookNoteNewView view) {
		this.view = view;
		this.context = context;
		model = new BookDetailModel(context);

		if (multiTypeAdapter == null) {
			multiTypeAdapter = new MultiTypeAdapter(mItems);
			multiTypeAdapter.register(BookNote.class, new BookNoteProvider());
			multiTypeAdapter.register(BookMark.class, new BookMarkProvider());
			multiTypeAdapter.register(BookContents.class, new BookContentsProvider());
			// Both BookContents and its nested Contents are registered because getBookContents
			// shows the individual entries when there are any, and the whole BookContents object
			// otherwise.
			multiTypeAdapter.register(BookContents.Contents.class, new ContentsProvider());
			multiTypeAdapter.register(BookThought.class, new BookThoughtProvider());

			view.setAdapter(multiTypeAdapter);
		}
	}

	/**
	 * The item at position must be a BookNote, or the cast fails. It is captured before the dialog
	 * opens, so the confirmed delete acts on that object.
	 */
	public void deleteBookNote(final int userId, final int position) {
		final BookNote bookNote = (BookNote) mItems.get(position);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage("确定要删除这一条吗?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// The progress dialog opened here is hidden in both the result and error
				// consumers.
				view.showProgressDialog("正在加载……");
				// The server id is narrowed to int for the model call. The request runs on the io
				// scheduler and its result is handled on the main thread.
				model.deleteBookNote((int) bookNote.serverBookNoteId, userId)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new Consumer<ApiResponseBean<Void>>() {
							@Override
							public void accept(ApiResponseBean<Void> bean) throws Exception {
								view.hideProgressDialog();
								if (bean != null) {
									if (bean.isSuccess()) {
										// The local copy is removed by server id. The list entry
										// is removed by object rather than by position, so the
										// right row disappears even if positions shifted since the
										// tap.
										DbBookUtil.getInstance().deleteBookNoteByServerId(bookNote.serverBookNoteId);
										mItems.remove(bookNote);
										if (multiTypeAdapter != null) {
											multiTypeAdapter.notifyDataSetChanged();
										}
									} else {
										// A response that is not a success shows the server's
										// message and leaves the list untouched.
										view.showMessage(bean.getMsg());
									}
								} else {
									view.showMessage("服务器错误");
								}
							}
						}, new Consumer<Throwable>() {
							@Override
							public void accept(Throwable throwable) throws Exception {
								view.showMessage(throwable.getMessage());
								view.hideProgressDialog();
							}
						});
			}
		}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).create();

		// Nothing is sent until the user confirms; the negative button only dismisses the dialog.
		builder.show();

	}

	/**
	 * Shows the table of contents. Unlike the other loaders, it writes nothing to DbBookUtil.
	 */
	public void getBookContents(final int userId, final long bookId) {
		view.showLoadingView();

		model.getBookContents(userId, bookId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<ApiResponseBean<BookContents>>() {
							   @Override
							   public void accept(ApiResponseBean<BookContents> bean) throws Exception {
								   // The content view and the end of refresh happen first, for
								   // every reply, including failure and null replies.
								   view.showContentView();
								   view.onRefreshFinish();
								   if (bean != null) {
									   if (bean.isSuccess()) {
										   // The list is cleared on any success, so a success with
										   // null data leaves the screen empty.
										   mItems.clear();
										   BookContents bookContents = bean.getData();
										   if (bookContents != null) {
											   mItems.clear();
											   List<BookContents.Contents> contentsList = bookContents.contentsList;
											   // For example, a BookContents with 3 entries yields
											   // 3 Contents rows. With a null or empty list, the
											   // BookContents itself becomes the single row.
											   if (contentsList != null && contentsList.size() > 0) {
												   for (BookContents.Contents contents : bookContents.contentsList) {
													   mItems.add(contents);
												   }
											   } else {
												   mItems.add(bookContents);
											   }
										   }
										   if (multiTypeAdapter != null) {
											   multiTypeAdapter.notifyDataSetChanged();
										   }
									   } else {
										   view.showMessage(bean.getMsg());
									   }
								   } else {
									   view.showMessage("服务器错误");
								   }

							   }
						   }, new Consumer<Throwable>() {
							   @Override
							   public void accept(Throwable throwable) throws Exception {
								   // On a thrown error, the error view replaces the content and
								   // the list keeps its previous items.
								   view.showErrorView();
								   view.showMessage(throwable.getMessage());
								   view.onRefreshFinish();
							   }
						   }

				);

	}

	public void getBookMark(final int userId, final long bookId) {
		view.showLoadingView();

		// Bookmarks are requested for the library in ShareUtil.libraryId as well as the user and
		// book.
		model.getBookmarks(userId, ShareUtil.libraryId, bookId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<ApiResponseBean<List<BookMark>>>() {
							   @Override
							   public void accept(ApiResponseBean<List<BookMark>> bean) throws Exception {
								   view.showContentView();
								   view.onRefreshFinish();
								   if (bean != null) {
									   if (bean.isSuccess()) {
										   // Before the fresh list is saved, the local store is
										   // cleared with deleteBookmarkAll(0), so the local copy
										   // mirrors the server list.
										   DbBookUtil.getInstance().deleteBookmarkAll(0);
										   mItems.clear();
										   List<BookMark> bookMarks = bean.getData();
										   if (bookMarks != null && bookMarks.size() > 0) {
											   for (BookMark bookMark : bookMarks) {
												   // Server items are stamped with the requested bookId
												   // before being shown and saved.
												   bookMark.bookId = bookId;
												   bookMark.lastRead = 0;//表示不是上次阅读的
												   mItems.add(bookMark);
												   DbBookUtil.getInstance().saveBookmark(bookMark);
											   }
										   }
										   if (multiTypeAdapter != null) {
											   multiTypeAdapter.notifyDataSetChanged();
										   }
									   } else {
										   view.showMessage(bean.getMsg());
									   }
								   } else {
									   view.showMessage("服务器错误");
								   }

							   }
						   }, new Consumer<Throwable>() {
							   @Override
							   public void accept(Throwable throwable) throws Exception {
								   view.showErrorView();
								   view.showMessage(throwable.getMessage());
								   view.onRefreshFinish();
							   }
						   }

				);
	}


	/**
	 * The type argument is passed to the model unchanged.
	 */
	public void getBookNote(final int userId, final long bookId, int type) {
		view.showLoadingView();

		model.getBooknotes(userId, bookId, type)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<ApiResponseBean<List<BookNote>>>() {
							   @Override
							   public void accept(ApiResponseBean<List<BookNote>> bean) throws Exception {
								   view.showContentView();
								   view.onRefreshFinish();
								   if (bean != null) {
									   if (bean.isSuccess()) {
										   // Local notes are cleared through
										   // deletBookNoteHasContentAll before each server note is
										   // saved with the requested bookId.
										   DbBookUtil.getInstance().deletBookNoteHasContentAll();
										   mItems.clear();
										   List<BookNote> bookNotes = bean.getData();
										   if (bookNotes != null && bookNotes.size() > 0) {
											   for (BookNote bookNote : bookNotes) {
												   bookNote.bookId = bookId;
												   mItems.add(bookNote);
												   DbBookUtil.getInstance().saveBookNote(bookNote);
											   }
										   }
										   if (multiTypeAdapter != null) {
											   multiTypeAdapter.notifyDataSetChanged();
										   }
									   } else {
										   view.showMessage(bean.getMsg());
									   }
								   } else {
									   view.showMessage("服务器错误");
								   }

							   }
						   }, new Consumer<Throwable>() {
							   @Override
							   public void accept(Throwable throwable) throws Exception {
								   view.showErrorView();
								   view.showMessage(throwable.getMessage());
								   view.onRefreshFinish();
							   }
						   }

				);
	}

	public void getBookThought(final int userId, final long bookId) {
		view.showLoadingView();

		model.getBookthoughts(userId, bookId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<ApiResponseBean<List<BookThought>>>() {
							   @Override
							   public void accept(ApiResponseBean<List<BookThought>> bean) throws Exception {
								   view.showContentView();
								   view.onRefreshFinish();
								   if (bean != null) {
									   if (bean.isSuccess()) {
										   // All local thoughts are removed and then replaced by
										   // the server list, each stamped with the requested
										   // bookId.
										   DbBookUtil.getInstance().deleteBookThoughtAll();
										   mItems.clear();
										   List<BookThought> bookThoughts = bean.getData();
										   if (bookThoughts != null && bookThoughts.size() > 0) {
											   for (BookThought bookThought : bookThoughts) {
												   bookThought.bookId = bookId;
												   mItems.add(bookThought);
												   DbBookUtil.getInstance().saveBookThought(bookThought);
											   }
										   }
										   if (multiTypeAdapter != null) {
											   multiTypeAdapter.notifyDataSetChanged();
										   }
									   } else {
										   view.showMessage(bean.getMsg());
									   }
								   } else {
									   view.showMessage("服务器错误");
								   }

							   }
						   }, new Consumer<Throwable>() {
							   @Override
							   public void accept(Throwable throwable) throws Exception {
								   view.showErrorView();
								   view.showMessage(throwable.getMessage());
								   view.onRefreshFinish();
							   }
						   }

				);
	}


	/**
	 * Acts only when the item at position is a BookContents.Contents; for any other item type the
	 * call does nothing.
	 */
	public void openBookByBookContents(final Context context, final int userId, final long bookId, String bookTitle, final int position) {
		final Object item = mItems.get(position);
		if (item instanceof BookContents.Contents) {
			model.getBookDetail(userId, ShareUtil.libraryId, bookId)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Consumer<ApiResponseBean<Book>>() {
						@Override
						public void accept(ApiResponseBean<Book> bean) throws Exception {
							if (bean != null) {
								if (bean.isSuccess()) {
									Book book = bean.getData();
									// The contents entry is mapped to a BookMark using the given
									// bookId, and the reader opens at that position.
									BookMark bookMark = OpenReaderUtil.ContentsToBookMarkMapper((BookContents.Contents) item, bookId);
									OpenReaderUtil.openBookByBookMark(context, userId, book, bookMark, view, true);
								} else {
									view.showMessage(bean.getMsg());
								}
							} else {
								view.showMessage("服务器错误");
							}
						}
					}, new Consumer<Throwable>() {
						@Override
						public void accept(Throwable throwable) throws Exception {
							// Errors here go to a toast rather than through the view, and no
							// progress or loading state is changed.
							ToastUtil.showToast(throwable.getMessage());
						}
					});
		}

	}

	public void openBookByBookMark(final Context context, final int userId, final long bookId, String bookTitle, final int position) {
		// The item at position must be a BookMark. It is read before the detail request starts.
		final BookMark bookMark = (BookMark) mItems.get(position);
		model.getBookDetail(userId, ShareUtil.libraryId, bookId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<ApiResponseBean<Book>>() {
					@Override
					public void accept(ApiResponseBean<Book> bean) throws Exception {
						if (bean != null) {
							if (bean.isSuccess()) {
								Book book = bean.getData();
								// The bookmark captured before the request is used, so later list
								// changes do not affect which item opens.
								OpenReaderUtil.openBookByBookMark(context, userId, book, bookMark, view, true);
							} else {
								view.showMessage(bean.getMsg());
							}
						} else {
							view.showMessage("服务器错误");
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						ToastUtil.showToast(throwable.getMessage());
					}
				});

	}

	/**
	 * The note at position is read before the request and mapped to a BookMark after the detail
	 * arrives. That item must be a BookNote.
	 */
	public void openBookByBookNote(final Context context, final int userId, final long bookId, String bookTitle, final int position) {
		final BookNote bookNote = (BookNote) mItems.get(position);
		model.getBookDetail(userId, ShareUtil.libraryId, bookId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<ApiResponseBean<Book>>() {
					@Override
					public void accept(ApiResponseBean<Book> bean) throws Exception {
						if (bean != null) {
							if (bean.isSuccess()) {
								Book book = bean.getData();
								BookMark bookMark = OpenReaderUtil.BookNoteToBookMarkMapper(bookNote);
								OpenReaderUtil.openBookByBookMark(context, userId, book, bookMark, view, true);
							} else {
								view.showMessage(bean.getMsg());
							}
						} else {
							view.showMessage("服务器错误");
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						ToastUtil.showToast(throwable.getMessage());
					}
				});
	}

	public void openBookByBookThought(final Context context, final int userId, final long bookId, String bookTitle, final int position) {
		// The item at position must be a BookThought. It is captured before the request and mapped
		// to a BookMark only once the book detail succeeds.
		final BookThought bookThought = (BookThought) mItems.get(position);
		model.getBookDetail(userId, ShareUtil.libraryId, bookId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<ApiResponseBean<Book>>() {
					@Override
					public void accept(ApiResponseBean<Book> bean) throws Exception {
						if (bean != null) {
							if (bean.isSuccess()) {
								Book book = bean.getData();
								BookMark bookMark = OpenReaderUtil.BookThoughtToBookMarkMapper(bookThought);
								OpenReaderUtil.openBookByBookMark(context, userId, book, bookMark, view, true);
							} else {
								view.showMessage(bean.getMsg());
							}
						} else {
							view.showMessage("服务器错误");
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						ToastUtil.showToast(throwable.getMessage());
					}
				});
	}

}
