/*
 * Builds and drives a reading-menu panel layered over the reader activity. It inflates a
 * navigation layout into a host RelativeLayout, shows whether a cached download has finished,
 * whether voice and thought display are on and whether the current paragraph is bookmarked, and
 * turns taps into reader actions, dialogs, event-bus posts and server calls. setPanelInfo must
 * supply the activity and root before show_ can create anything. runNavigation asks for the panel
 * to be shown by its ID, show_ builds and refreshes it, update refreshes it again, and hide_ and
 * removeWindow collapse or detach it. Bookmarks are written to the local database first and then
 * mirrored to the server through Util callbacks.
 */
package org.geometerplus.android.fbreader;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.valviria.booklibrarymvp.model.bean.Book;
import com.valviria.booklibrarymvp.model.bean.BookMark;
import com.valviria.booklibrarymvp.model.db.DbBookUtil;
import com.valviria.booklibrarymvp.utils.AppInfoUtil;
import com.valviria.booklibrarymvp.utils.BLUtils;
import com.valviria.booklibrarymvp.utils.FileUtil;
import com.valviria.booklibrarymvp.utils.ImageUtil;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.booklibrarymvp.utils.ShareUtil;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.booklibrarymvp.view.BaseView;

import java.util.Date;
import java.util.List;

import org.geometerplus.android.fbreader.valviria.ui.activity.BookChapterThoughtActivity;
import org.geometerplus.android.fbreader.valviria.ui.event.BookDetailFragmentRefreshEvent;
import org.geometerplus.android.fbreader.valviria.ui.event.FBReaderDownloadBookEvent;
import org.geometerplus.android.fbreader.valviria.ui.event.FBReaderShowVoiceEvent;
import org.geometerplus.android.fbreader.valviria.ui.event.GetBookShelfFromServerEvent;
import org.geometerplus.android.fbreader.valviria.util.Util;
import org.geometerplus.fbreader.book.AbstractBook;
import org.geometerplus.fbreader.bookmodel.TOCTree;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.fbreader.util.AutoTextSnippet;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.text.view.ZLTextWordCursor;
import org.geometerplus.zlibrary.ui.android.R;
import org.greenrobot.eventbus.EventBus;

/**
 * Popup panel registered under ID whose views are created lazily for one activity at a time and
 * rebuilt when a different activity hosts it.
 */
public class MyNavigationPopup extends ZLApplication.PopupPanel implements View.OnClickListener {
    public static final String ID = "MyNavigationPopup";
    /**
     * Host activity and root container are volatile, and both stay null until setPanelInfo is
     * called, so show_ does nothing until then.
     */
    private volatile FBReader myActivity;
    private volatile RelativeLayout myRoot;
    /**
     * Inflated panel; null before the first show_ and again after removeWindow, which makes the
     * next show_ inflate a fresh copy.
     */
    private volatile MyNavigationWindow myWindow;
    /**
     * When true, update skips its refresh; runNavigation resets it to false before each show
     * request.
     */
    private volatile boolean myIsInProgress;
    private final FBReaderApp myFBReader;
    /**
     * Copy of the text view's start cursor, taken only on the first runNavigation call and kept
     * across later calls because it is set only while null.
     */
    private ZLTextWordCursor myStartPosition;
    private ImageView downloadIV;
    /**
     * A value of 1 shows the read-aloud row and its divider, and any other value hides them; it is
     * read only while createPanel builds the views.
     */
    private int canReadAloud;
    private LinearLayout llSubMenu, llSetting, llShowThought, llSettingBookmark,llShowVoice;
    private ImageView ivShowThought, ivSettingBookmark,ivShowVoice;
    private TextView tvShowThought, tvSettingBookmark,tvShowVoice;
    /**
     * Created on demand by showProgressDialog and discarded by hideProgressDialog, so each show
     * after a hide builds a new dialog.
     */
    private ProgressDialog progressDialog;
    private View show_voice_vtv;

    /**
     * Keeps the app reference for all later reader calls and the read-aloud flag for the next
     * panel build.
     */
    MyNavigationPopup(FBReaderApp fbreader, int canReadAloud) {
        super(fbreader);
        myFBReader = fbreader;
        Log.d("voice","MyNavigationPopup constractor canReadAloud:"+canReadAloud);
        this.canReadAloud = canReadAloud;
    }

    public void runNavigation() {
        // Anything other than GONE counts as already shown, so repeated requests while the panel
        // is on screen return without re-showing it.
        if(myWindow!=null&&myWindow.getVisibility()!=View.GONE){
            return;
        }
        myIsInProgress = false;
        if (myStartPosition == null) {
            myStartPosition = new ZLTextWordCursor(myFBReader.getTextView().getStartCursor());
        }
        // Requests display of the panel under ID; the actual view work happens in show_.
        Application.showPopup(ID);
    }

    /**
     * Must be called before show_, because show_ only builds the panel when an activity is known.
     */
    public void setPanelInfo(FBReader activity, RelativeLayout root) {
        myActivity = activity;
        myRoot = root;
    }

    @Override
    protected void update() {
        // Refreshes the labels only when a panel exists; before the first show there are no views
        // to update.
        if (!myIsInProgress && myWindow != null) {
            setupNavigation();
        }
    }

    private void createPanel(FBReader activity, RelativeLayout root) {
        // Reuses the existing panel when it belongs to the same activity; a different activity
        // gets a fresh inflate into the new root.
        if (myWindow != null && activity == myWindow.getContext()) {
            return;
        }

        // Inflating with root as parent attaches the layout right away, which is why the panel is
        // then looked up through root.
        activity.getLayoutInflater().inflate(R.layout.my_navigation_panel, root);
        myWindow = (MyNavigationWindow) root.findViewById(R.id.my_navigation_panel);
        ImageView backIv = (ImageView) myWindow.findViewById(R.id.back_iv);
        LinearLayout contentsLl = (LinearLayout) myWindow.findViewById(R.id.contents_ll);
        LinearLayout bookNoteLl = (LinearLayout) myWindow.findViewById(R.id.book_note_ll);
        LinearLayout bookThoughtLl = (LinearLayout) myWindow.findViewById(R.id.book_thought_ll);
        // The sub-menu, thought, bookmark and voice views are kept in fields because onClick,
        // setupNavigation, hide_ and removeWindow change them later.
        llSubMenu=(LinearLayout)myWindow.findViewById(R.id.sub_menu_ll);
        llSetting=(LinearLayout)myWindow.findViewById(R.id.setting_ll);
        llShowThought=(LinearLayout)myWindow.findViewById(R.id.show_thought_ll);
        ivShowThought=(ImageView)myWindow.findViewById(R.id.show_thought_iv);
        tvShowThought=(TextView)myWindow.findViewById(R.id.show_thought_tv);
        llSettingBookmark=(LinearLayout)myWindow.findViewById(R.id.setting_bookmark_ll);
        tvSettingBookmark=(TextView)myWindow.findViewById(R.id.setting_bookmark_tv);
        ivSettingBookmark=(ImageView)myWindow.findViewById(R.id.setting_bookmark_iv);
        LinearLayout llShareSetting=(LinearLayout)myWindow.findViewById(R.id.share_setting_ll);
        downloadIV = (ImageView) myWindow.findViewById(R.id.download_iv);
        llShowVoice=(LinearLayout)myWindow.findViewById(R.id.show_voice_ll);
        show_voice_vtv=myWindow.findViewById(R.id.show_voice_vtv);
        ivShowVoice=(ImageView)myWindow.findViewById(R.id.show_voice_iv);
        tvShowVoice=(TextView)myWindow.findViewById(R.id.show_voice_tv);

        Log.d("voice","canReadAloud="+canReadAloud);
        // Only the exact value 1 enables read-aloud, so for example 0 or 2 both hide the row and
        // its divider.
        if(canReadAloud==1){
            llShowVoice.setVisibility(View.VISIBLE);
            show_voice_vtv.setVisibility(View.VISIBLE);
        }else {
            llShowVoice.setVisibility(View.GONE);
            show_voice_vtv.setVisibility(View.GONE);
        }
        // Tints use myActivity rather than the activity parameter; show_ passes myActivity, so
        // they are the same object there.
        backIv.setImageDrawable(ImageUtil.tintDrawable(myActivity,R.drawable.ic_arrow_back_white_24dp,R.color.white));
        // The thought row shows the enabled text with a white tint when thought display is on, and
        // the other text with the secondary colour when it is off.
        if(myFBReader.getIsShowThought()){
            ivShowThought.setImageDrawable(ImageUtil.tintDrawable(myActivity,R.drawable.icon_xs,R.color.white));
            tvShowThought.setText("显示看法");
            tvShowThought.setTextColor(myActivity.getResources().getColor(R.color.white));
        }else {
            ivShowThought.setImageDrawable(ImageUtil.tintDrawable(myActivity,R.drawable.icon_xs,R.color.text_second));
            tvShowThought.setText("关闭看法");
            tvShowThought.setTextColor(myActivity.getResources().getColor(R.color.text_second));
        }
        // The bookmark check uses the paragraph of the first visible word, so any saved bookmark
        // with that paragraph index marks the page as bookmarked.
        int paragraphIndex = myFBReader.BookTextView.getStartCursor().getParagraphIndex();
        AbstractBook book = myFBReader.getCurrentBook();
        // With no current book the bookmark row keeps whatever text and tint the layout defines.
        if(book!=null){
            List<BookMark> bookmarkList = DbBookUtil.getInstance().queryBookmarkByParagraphIndex(book.getId(), paragraphIndex);
            if (bookmarkList!= null&& bookmarkList.size()>0){
                tvSettingBookmark.setText("已设书签");
                tvSettingBookmark.setTextColor(myActivity.getResources().getColor(R.color.text_second));
                ivSettingBookmark.setImageDrawable(ImageUtil.tintDrawable(myActivity,R.drawable.icon_setting_bookmark,R.color.text_second));
            }else {
                tvSettingBookmark.setText("设置书签");
                tvSettingBookmark.setTextColor(myActivity.getResources().getColor(R.color.white));
                ivSettingBookmark.setImageDrawable(ImageUtil.tintDrawable(myActivity,R.drawable.icon_setting_bookmark,R.color.white));
            }
        }

        // Every clickable view routes to this object's onClick, which tells them apart by view id.
        downloadIV.setOnClickListener(this);
        contentsLl.setOnClickListener(this);
        bookNoteLl.setOnClickListener(this);
        bookThoughtLl.setOnClickListener(this);
        backIv.setOnClickListener(this);
        llSetting.setOnClickListener(this);
        llShowThought.setOnClickListener(this);
        llSettingBookmark.setOnClickListener(this);
        llShareSetting.setOnClickListener(this);
        llShowVoice.setOnClickListener(this);
    }

    @Override
    protected void show_() {
        // Builds the panel only when setPanelInfo has supplied an activity; without one, an
        // earlier panel may still be shown below.
        if (myActivity != null) {
            createPanel(myActivity, myRoot);
        }
        if (myWindow != null) {
            if (myActivity != null) {
                // The status bar is hidden both when showing and when hiding the panel.
                myActivity.setStatusBarVisibility(false);
            }
            myWindow.show();
            // Refreshes the state right after showing, which also covers a panel that was built
            // earlier and whose state may be out of date.
            setupNavigation();
        }
    }

    @Override
    protected void hide_() {
        if (myActivity != null) {
            myActivity.setStatusBarVisibility(false);
        }
        if (myWindow != null) {
            // Collapses the settings sub-menu so the next show starts with it closed.
            if (llSubMenu.getVisibility() == View.VISIBLE){
                llSubMenu.setVisibility(View.GONE);
            }
            myWindow.hide();
        }
    }

    @Override
    public String getId() {
        return ID;
    }

    /**
     * Recomputes the download, voice, thought and bookmark indicators from the current reader and
     * database state; createPanel sets the thought and bookmark parts too, but only when it builds
     * the views.
     */
    private void setupNavigation() {
        DownloadTask downloadTask = getCacheDownloadTask();
        // The grey icon means a cached task exists, still has its file and reports FINISH; a
        // missing task, a missing file or any other status gives the normal icon.
        if (downloadTask != null && downloadTask.progress != null && downloadTask.progress.status == Progress.FINISH) {
            downloadIV.setImageResource(R.drawable.download01_gray);
        } else {
            downloadIV.setImageResource(R.drawable.download01);
        }

        // Voice display uses the same enabled/disabled pairing as thoughts: the enabled text with
        // white, or the other text with the secondary colour.
        if(myFBReader.getIsShowVoice()){
            ivShowVoice.setImageDrawable(ImageUtil.tintDrawable(myActivity,R.drawable.icon_xs,R.color.white));
            tvShowVoice.setText("显示朗读");
            tvShowVoice.setTextColor(myActivity.getResources().getColor(R.color.white));
        }else {
            ivShowVoice.setImageDrawable(ImageUtil.tintDrawable(myActivity,R.drawable.icon_xs,R.color.text_second));
            tvShowVoice.setText("关闭朗读");
            tvShowVoice.setTextColor(myActivity.getResources().getColor(R.color.text_second));
        }
        if(myFBReader.getIsShowThought()){
            ivShowThought.setImageDrawable(ImageUtil.tintDrawable(myActivity,R.drawable.icon_xs,R.color.white));
            tvShowThought.setText("显示看法");
            tvShowThought.setTextColor(myActivity.getResources().getColor(R.color.white));
        }else {
            ivShowThought.setImageDrawable(ImageUtil.tintDrawable(myActivity,R.drawable.icon_xs,R.color.text_second));
            tvShowThought.setText("关闭看法");
            tvShowThought.setTextColor(myActivity.getResources().getColor(R.color.text_second));
        }
        int paragraphIndex = myFBReader.BookTextView.getStartCursor().getParagraphIndex();
        AbstractBook book = myFBReader.getCurrentBook();
        if(book!=null){
            List<BookMark> bookmarkList = DbBookUtil.getInstance().queryBookmarkByParagraphIndex(book.getId(), paragraphIndex);
            if (bookmarkList!= null&& bookmarkList.size()>0){
                tvSettingBookmark.setText("已设书签");
                tvSettingBookmark.setTextColor(myActivity.getResources().getColor(R.color.text_second));
                ivSettingBookmark.setImageDrawable(ImageUtil.tintDrawable(myActivity,R.drawable.icon_setting_bookmark,R.color.text_second));
            }else {
                tvSettingBookmark.setText("设置书签");
                tvSettingBookmark.setTextColor(myActivity.getResources().getColor(R.color.white));
                ivSettingBookmark.setImageDrawable(ImageUtil.tintDrawable(myActivity,R.drawable.icon_setting_bookmark,R.color.white));
            }
        }
    }

    @Override
    public void onClick(final View view) {
        // Dispatches by the id of the tapped view; ids not matched below are ignored.
        int id = view.getId();
        if (id == R.id.contents_ll) {
            // Speech mode needs a network connection; when offline, only an error toast appears.
            if (AppInfoUtil.isThereInternetConnection(myActivity)) {
                // Hides this popup before starting speech, then shows the read-close popup that
                // takes its place while reading aloud.
                myFBReader.hideActivePopup();
                myActivity.speechBook(true);
                myActivity.setSpeechMode(true);
                ReadCloseMenuPopup popup = (ReadCloseMenuPopup)myFBReader.getPopupById("ReadCloseMenuPopup");
                popup.runNavigation();
            } else {
                ToastUtil.showToast(R.string.error);
            }
        } else if (id == R.id.back_iv) {
            // Hides the panel first in both branches; when getISInBag returns 0 the user is asked
            // whether to add the book to the shelf before leaving, and otherwise the window closes
            // at once.
            myFBReader.hideActivePopup();
            if (myActivity.getISInBag()==0){
                AlertDialog.Builder builder=new AlertDialog.Builder(myActivity);
                View dialogView = myActivity.getLayoutInflater().inflate(R.layout.dialog_reader_exit,null);
                builder.setView(dialogView);
                TextView giveUpTv = (TextView) dialogView.findViewById(R.id.give_up_tv);
                TextView addToShelfTv = (TextView) dialogView.findViewById(R.id.add_to_shelf_tv);
                ImageView close_iv = (ImageView) dialogView.findViewById(R.id.close_iv);
                final AlertDialog dialog = builder.create();
                // A transparent window background lets the dialog layout's own shape show.
                dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

                dialog.show();
                giveUpTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // Giving up closes the reader without touching the shelf.
                        myFBReader.closeWindow();
                    }
                });
                addToShelfTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        showProgressDialog("加载中……");
                        List<Book> bookList = DbBookUtil.getInstance().queryAll();
                        // The shelf limit is checked against local books: with 60 or more the add
                        // is refused with a toast and no server call, while 59 books still go
                        // ahead.
                        if (bookList != null && bookList.size() >= 60) {
                            hideProgressDialog();
                            ToastUtil.showToast("书架已满，请整理书架");
                        } else {
                            // Success and failure both close the reader window; only success posts
                            // the events that refresh the book detail screen and reload the shelf
                            // from the server.
                            Util.addToBookShelf(myActivity.getUserIdOwn(), myFBReader.getCurrentBook().getId(), new BaseView() {
                                @Override
                                public void onSuccess(String result) {
                                    hideProgressDialog();
                                    EventBus.getDefault().post(new BookDetailFragmentRefreshEvent());
                                    EventBus.getDefault().post(new GetBookShelfFromServerEvent());
                                    myFBReader.closeWindow();
                                }

                                @Override
                                public void onFail(int errorCode, String message) {
                                    hideProgressDialog();
                                    ToastUtil.showToast(message);
                                    myFBReader.closeWindow();
                                }

                            });
                        }
                    }
                });
                close_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Closing the dialog leaves the reader open, with the panel already
                        // hidden.
                        dialog.dismiss();
                    }
                });
            }else{
                myFBReader.closeWindow();
            }
        } else if (id == R.id.book_note_ll) {
            myFBReader.hideActivePopup();
            // Opens the table of contents through the reader's "toc" action after the panel is
            // hidden.
            myFBReader.runAction("toc", 0);
        } else if (id == R.id.book_thought_ll) {
            // Opens the chapter thoughts screen for this book and user; the chapter name is empty
            // when the reader has no current TOC element.
            Intent intent = new Intent(myActivity, BookChapterThoughtActivity.class);
            intent.putExtra("userId", myActivity.getUserIdOwn());
            intent.putExtra("bookId", myFBReader.getCurrentBook().getId());
            intent.putExtra("which", 0);
            intent.putExtra("bookType", "epub");
            intent.putExtra("bookName", myActivity.getBookName());
            TOCTree tocTree = myFBReader.getCurrentTOCElement();
            intent.putExtra("chapterName", tocTree!=null ? tocTree.getText() : "");
            myActivity.startActivity(intent);
        }else if (id == R.id.setting_ll) {
            // The settings sub-menu toggles open and closed only while online.
            if (AppInfoUtil.isThereInternetConnection(myActivity)) {
                if (llSubMenu.getVisibility() == View.VISIBLE){
                    llSubMenu.setVisibility(View.GONE);
                }else{
                    llSubMenu.setVisibility(View.VISIBLE);
                }
            } else {
                ToastUtil.showToast(R.string.error);
            }

        } else if (id == R.id.show_voice_ll) {
            // Flips the app-wide voice flag, updates the row to match and posts 1 for on or 0 for
            // off to event-bus subscribers.
            if(myFBReader.getIsShowVoice()){
                myFBReader.setIsShowVoice(false);
                ivShowVoice.setImageDrawable(ImageUtil.tintDrawable(myActivity,R.drawable.icon_xs,R.color.text_second));
                tvShowVoice.setText("关闭朗读");
                tvShowVoice.setTextColor(myActivity.getResources().getColor(R.color.text_second));
                EventBus.getDefault().post(new FBReaderShowVoiceEvent(0));
            }else {
                myFBReader.setIsShowVoice(true);
                ivShowVoice.setImageDrawable(ImageUtil.tintDrawable(myActivity,R.drawable.icon_xs,R.color.white));
                tvShowVoice.setText("显示朗读");
                tvShowVoice.setTextColor(myActivity.getResources().getColor(R.color.white));
                EventBus.getDefault().post(new FBReaderShowVoiceEvent(1));
            }
            // Reset then repaint forces the page to be redrawn with the new voice setting instead
            // of reusing cached page images.
            myFBReader.getViewWidget().reset();
            myFBReader.getViewWidget().repaint();
        } else if(id == R.id.show_thought_ll){
            // Same toggle for thought display, without an event post; the reset and repaint after
            // it redraw the page with or without thoughts.
            if(myFBReader.getIsShowThought()){
                myFBReader.setIsShowThought(false);
                ivShowThought.setImageDrawable(ImageUtil.tintDrawable(myActivity,R.drawable.icon_xs,R.color.text_second));
                tvShowThought.setText("关闭看法");
                tvShowThought.setTextColor(myActivity.getResources().getColor(R.color.text_second));
            }else {
                myFBReader.setIsShowThought(true);
                ivShowThought.setImageDrawable(ImageUtil.tintDrawable(myActivity,R.drawable.icon_xs,R.color.white));
                tvShowThought.setText("显示看法");
                tvShowThought.setTextColor(myActivity.getResources().getColor(R.color.white));
            }
            myFBReader.getViewWidget().reset();
            myFBReader.getViewWidget().repaint();
        }else if(id== R.id.setting_bookmark_ll){
            // Toggles the bookmark on the current page: removes existing ones, otherwise adds a new one
            int paragraphIndex = myFBReader.BookTextView.getStartCursor().getParagraphIndex();
            AbstractBook book = myFBReader.getCurrentBook();
            if(book!=null){
                // The row is first set to the unset state; the delete path leaves it that way and
                // the add path overwrites it below.
                tvSettingBookmark.setText("设置书签");
                tvSettingBookmark.setTextColor(myActivity.getResources().getColor(R.color.white));
                ivSettingBookmark.setImageDrawable(ImageUtil.tintDrawable(myActivity,R.drawable.icon_setting_bookmark,R.color.white));
                List<BookMark> bookmarkList = DbBookUtil.getInstance().queryBookmarkByParagraphIndex(book.getId(), paragraphIndex);
                if (bookmarkList!= null&& bookmarkList.size()>0){
                    // Builds a comma-separated list of server ids while deleting each local row,
                    // so server ids 12 and 15 give "12,15" with no trailing comma.
                    int i = 0;
                    String ids = "";
                    for (BookMark bookMark:bookmarkList){
                        i = i+1;
                        if (i==bookmarkList.size()){
                            ids = ids+bookMark.serverBookmarkId;
                        }else {
                            ids = ids+bookMark.serverBookmarkId+",";
                        }
                        DbBookUtil.getInstance().deleteBookmarkByKey(bookMark.id);
                    }
                    // Local rows are already gone before this request, so a server failure only
                    // shows a toast and does not bring them back.
                    Util.delBookMark(myActivity.getUserIdOwn(), ids, new BaseView() {
                        @Override
                        public void onSuccess(String result) {
                        }

                        @Override
                        public void onFail(int errorCode, String message) {
                            ToastUtil.showToast(message);
                        }

                    });
                }else {
                    final BookMark bookmark = new BookMark();
                    bookmark.bookType = 0;
                    // The server id stays 0 until the upload response supplies the id assigned by
                    // the server.
                    bookmark.serverBookmarkId = 0;
                    bookmark.pageIndex =0;
                    bookmark.bookId = book.getId();
                    // Stores whole seconds; for example 1,700,000,000,123 ms becomes
                    // 1,700,000,000.
                    bookmark.timne = new Date().getTime()/1000;
                    bookmark.chapterNum = myFBReader.getChapterNum();
                    bookmark.bookName = book.getTitle();
                    // Takes a snippet of size 30 from the page start cursor; its text becomes the
                    // bookmark content and its start and end positions become the stored range.
                    final AutoTextSnippet snippet = new AutoTextSnippet(myFBReader.BookTextView.getStartCursor(), 30);
                    bookmark.content = snippet.getText();
                    bookmark.paragraphIndex = snippet.getStart().getParagraphIndex();
                    bookmark.elementIndex = snippet.getStart().getElementIndex();
                    bookmark.charIndex = snippet.getStart().getCharIndex();
                    bookmark.paragraphEndIndex = snippet.getEnd().getParagraphIndex();
                    bookmark.elemetEndIndex = snippet.getEnd().getElementIndex();
                    bookmark.charEndIndex = snippet.getEnd().getCharIndex();
                    bookmark.lastRead = 0;
                    // Saved locally before uploading, so the bookmark exists even if the upload
                    // fails; in that case its server id stays 0.
                    DbBookUtil.getInstance().saveBookmark(bookmark);
                    tvSettingBookmark.setText("已设书签");
                    tvSettingBookmark.setTextColor(myActivity.getResources().getColor(R.color.text_second));
                    ivSettingBookmark.setImageDrawable(ImageUtil.tintDrawable(myActivity,R.drawable.icon_setting_bookmark,R.color.text_second));
                    Util.uploadPDFBookmark(bookmark, myActivity.getUserIdOwn(), new BaseView() {
                        @Override
                        public void onSuccess(String result) {
                            // Only the server id is copied from the parsed response into the local
                            // record before it is updated.
                            BookMark tempBookMark = JsonUtil.fromJson(result, BookMark.class);
                            bookmark.serverBookmarkId = tempBookMark.serverBookmarkId;
                            DbBookUtil.getInstance().updateBookmark(bookmark);
                        }

                        @Override
                        public void onFail(int errorCode, String message) {
                            ToastUtil.showToast(message);
                        }
                    });
                }
            }
        }else if(R.id.share_setting_ll == id){
            myFBReader.hideActivePopup();
            // The library id is stored as a long and cast to int; sharing happens only when it is
            // positive, and otherwise the tap just hides the panel.
            int libraryId = (int)BLUtils.getLongValue(myActivity,"library_id",0);
            if(libraryId > 0){
                int userId = myActivity.getUserIdOwn();
                long bookId = myFBReader.getCurrentBook().getId();
                String bookName = myActivity.getBookName();
                long cTime = new Date().getTime();
                ShareUtil.showShareBookDialog(myActivity,libraryId,userId,bookId,bookName,cTime);
            }
        }else if(R.id.download_iv == id){
            // The download itself is handled by whoever subscribes to this event; the panel only
            // signals the request.
            EventBus.getDefault().post(new FBReaderDownloadBookEvent());
        }
    }

    /**
     * Looks up the cached download for the current book and restores it as a task, or returns null
     * when there is no record or its file is gone.
     */
    public DownloadTask getCacheDownloadTask() {
        DownloadTask downloadTask = null;
        // The tag ties the download record to the book, so book id 42 gives the tag "download42".
        String downloadTag = "download" + myFBReader.getCurrentBook().getId();
        Progress cacheProgress = DownloadManager.getInstance().get(downloadTag);
        if (cacheProgress != null) {
            // Restores a task object from the stored progress record.
            downloadTask = OkDownload.restore(cacheProgress);
        }

        Log.d("debug", "MyNavigation downloadTask:" + downloadTask + " downloadTag:" + downloadTag);
        if (downloadTask != null) {
            String filePath = downloadTask.progress.filePath;
            Log.d("debug", "MyNavigation getCacheDownload filePath:" + filePath);
            // When the recorded file is missing, the task record is removed without deleting
            // files, and no task is returned.
            if (!FileUtil.checkFile(filePath)) {
                downloadTask.remove(false);
                downloadTask = null;
            }
        }
        return downloadTask;
    }

    public void showProgressDialog(String message) {
        // Reuses a dialog that is already open and only changes its message; a new one cannot be
        // dismissed by the back button or by outside taps.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(myActivity);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void hideProgressDialog() {
        if (progressDialog != null) {
            // Dismisses and drops the dialog so the next showProgressDialog builds it again with
            // the current activity.
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    final void removeWindow(Activity activity) {
        // Acts only when the panel belongs to the given activity, so a call from another activity
        // leaves this panel alone.
        if (myWindow == null || activity != myWindow.getContext()) {
            return;
        }
        // Collapses the sub-menu first so the removed panel does not keep it open.
        if (llSubMenu.getVisibility() == View.VISIBLE){
            llSubMenu.setVisibility(View.GONE);
        }
        // The parent is read before removal, because the panel's parent can no longer be looked up
        // once it is detached.
        ViewGroup parent = (ViewGroup) myWindow.getParent();
        myWindow.hide();
        parent.removeView(myWindow);
        // Clearing the field makes the next show_ inflate a new panel instead of reusing the
        // detached one.
        myWindow = null;
    }

    /**
     * Takes effect only when createPanel next builds the views; an existing panel for the same
     * activity keeps its current read-aloud visibility.
     */
    public void setCanReadAloud(int canReadAloud) {
        this.canReadAloud = canReadAloud;
    }
}
