// Stand-in for the e-book reader core (not served by any registry): the reader screen. It opens the
// downloaded book at the given position, shows it in a plain page view, turns pages on flings and
// side taps, builds the project's popups and actions and runs them by id, turns a long-press
// selection into a BookNote for the selection popup, and hands paragraphs to the project's speech
// code one after another. A tapped voice mark shows the paragraph's recordings in a row; its 更多
// opens the project's list of them (MoreVoiceListActivity). The project's popups, actions and helpers
// are reached by name, so that this stand-in builds while parts of the project are still out of the build.
package org.geometerplus.android.fbreader;

import android.app.Activity;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.BookNote;
import com.valviria.booklibrarymvp.model.bean.MyReadVoiceList;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.geometerplus.android.fbreader.libraryService.BookCollectionShadow;
import org.geometerplus.android.fbreader.valviria.ui.adapter.UserVoiceHeaderAdapter;
import org.geometerplus.android.fbreader.valviria.ui.presenter.FBReaderPresenter;
import org.geometerplus.android.fbreader.valviria.ui.view.FBReaderView;
import org.geometerplus.android.fbreader.valviria.ui.event.FBReaderDownloadBookEvent;
import org.geometerplus.android.fbreader.valviria.ui.event.FBReaderShowVoiceEvent;
import org.geometerplus.fbreader.Paths;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.fbreader.bookmodel.TOCTree;
import org.geometerplus.fbreader.fbreader.BookNoteHighlighting;
import org.geometerplus.fbreader.fbreader.ColorProfile;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.core.view.ZLViewWidget;
import org.geometerplus.zlibrary.text.model.ZLTextModel;
import org.geometerplus.zlibrary.text.view.ZLTextFixedPosition;
import org.geometerplus.zlibrary.text.view.ZLTextPosition;
import org.geometerplus.zlibrary.text.view.style.ZLTextBaseStyle;
import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class FBReader extends Activity implements ZLApplication.ZLApplicationWindow, ZLAndroidWidget.Listener, FBReaderView {
    public interface ResponseOnTouch {
        void onTouchResponse(int position);
    }

    private static final String PACKAGE = "org.geometerplus.android.fbreader.";
    private static final String SPEECH_UTIL = PACKAGE + "valviria.util.SpeechUtil";

    private FBReaderApp myFBReaderApp;
    private ZLAndroidWidget myWidget;
    private RelativeLayout myRoot;
    private final List<Object> myPopups = new ArrayList<>();
    private Book myBook;
    private int myUserId;
    private long myBookId;
    private int myBookShelfState;
    private String myBookName;
    private int myCanReadAloud;
    private int myShownPage = -1;
    private boolean mySelectionPanelShow;
    private ZLTextFixedPosition mySelectionStart;
    private ZLTextFixedPosition mySelectionEnd;
    private boolean mySpeechMode;
    private int mySpeechParagraph = -1;
    private int mySpeechRun;
    private Object myPresenter;
    private RecyclerView myVoiceHeaders;
    private LinearLayout myVoiceBar;
    private TextView myMoreVoices;
    private MediaPlayer myVoicePlayer;
    private ProgressDialog myProgressDialog;

    public static void openBookActivity(Context context, Book book, Bookmark bookmark, int userId, long bookId,
                                        String localSavePath, int bookShelfState, String name, int canReadAloud,
                                        int percent, boolean createdBookmark, boolean lastRead) {
        Intent intent = new Intent(context, FBReader.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("userId", userId);
        intent.putExtra("bookId", bookId);
        intent.putExtra("path", localSavePath);
        intent.putExtra("bookShelfState", bookShelfState);
        intent.putExtra("bookName", name != null ? name : book.getTitle());
        intent.putExtra("canReadAloud", canReadAloud);
        intent.putExtra("percent", percent);
        intent.putExtra("createdBookmark", createdBookmark);
        intent.putExtra("lastRead", lastRead);
        if (bookmark != null) {
            intent.putExtra("position", new int[]{bookmark.ParagraphIndex, bookmark.ElementIndex, bookmark.CharIndex});
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        myFBReaderApp = (FBReaderApp) ZLApplication.Instance();
        if (myFBReaderApp == null) {
            myFBReaderApp = new FBReaderApp(Paths.systemInfo(this), new BookCollectionShadow());
        }
        myFBReaderApp.setWindow(this);
        Intent intent = getIntent();
        myUserId = intent.getIntExtra("userId", 0);
        myBookId = intent.getLongExtra("bookId", 0);
        myBookShelfState = intent.getIntExtra("bookShelfState", 0);
        myBookName = intent.getStringExtra("bookName");
        myCanReadAloud = intent.getIntExtra("canReadAloud", 0);
        myBook = ((BookCollectionShadow) myFBReaderApp.Collection).getBookByFile(intent.getStringExtra("path"), myBookId);
        if (myBook == null) {
            Toast.makeText(this, "无法打开这本书", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        int[] position = intent.getIntArrayExtra("position");
        myFBReaderApp.openBook(myBook, intent.getBooleanExtra("createdBookmark", true) || position == null
                ? null : new ZLTextFixedPosition(position[0], position[1], position[2]));

        myRoot = new RelativeLayout(this);
        myWidget = new ZLAndroidWidget(this, myFBReaderApp, this);
        myWidget.setVoiceMarksAllowed(myCanReadAloud == 1);
        myRoot.addView(myWidget, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(myRoot);
        setStatusBarVisibility(false);

        createPopup("MyNavigationPopup", myFBReaderApp, myCanReadAloud);
        createPopup("MyNavigationBottomPopup", myFBReaderApp);
        createPopup("ReaderSettingPopup", myFBReaderApp);
        createPopup("ReadMenuPopup", myFBReaderApp);
        createPopup("ReadCloseMenuPopup", myFBReaderApp);
        createPopup("SelectionPopup", myFBReaderApp);
        createPopup("MagnifyPopup", myFBReaderApp);
        addActions();

        Object model = callStatic("com.valviria.booklibrarymvp.utils.BLUtils", "getIntValue", this, "reader_model", 1);
        callStatic(PACKAGE + "valviria.util.FBReaderUtil", "checkReaderModel", this, myFBReaderApp, model != null ? model : 1);
        myPresenter = create(PACKAGE + "valviria.ui.presenter.FBReaderPresenter", this, this);
        EventBus.getDefault().register(this);
        myFBReaderApp.runAction("openBook", myFBReaderApp.BookTextView.getProgressPercent());
    }

    private void createPopup(String name, Object... args) {
        Object popup = create(PACKAGE + name, args);
        if (popup != null) {
            myPopups.add(popup);
            call(popup, "setPanelInfo", this, myRoot);
        }
    }

    private void addActions() {
        final FBReaderApp app = myFBReaderApp;
        app.addAction("toc", new ZLApplication.ZLAction() {
            @Override
            protected void run(Object... params) {
                Intent intent = new Intent().setClassName(FBReader.this, PACKAGE + "MyTOCActivity");
                intent.putExtra("userId", myUserId);
                intent.putExtra("bookId", myBookId);
                intent.putExtra("which", params.length > 0 ? (Integer) params[0] : 0);
                startActivity(intent);
            }
        });
        app.addAction("increaseFont", new FontAction(2));
        app.addAction("decreaseFont", new FontAction(-2));
        app.addAction("selectionHidePanel", new ZLApplication.ZLAction() {
            @Override
            protected void run(Object... params) {
                ZLApplication.PopupPanel popup = app.getPopupById("SelectionPopup");
                if (popup != null && popup == app.getActivePopup()) {
                    app.hideActivePopup();
                } else if (popup instanceof PopupPanel) {
                    ((PopupPanel) popup).hide_();
                }
                setSelectionPanelShow(false);
                app.clearSelection();
                repaint();
            }
        });
        app.addAction("selectionClear", new ZLApplication.ZLAction() {
            @Override
            protected void run(Object... params) {
                app.clearSelection();
                repaint();
            }
        });
        addAction("openBook", "com.valviria.reader.actions.OpenBookAction", this, app, myBookId, myUserId);
        addAction("pagePercentRefresh", "com.valviria.reader.actions.PagePercentRefreshAction", this, app, myBookId, myUserId);
        addAction("selectParagraph", PACKAGE + "SelectParagraphAction", this, app);
        addAction("clickOnVoice", PACKAGE + "ClickOnVoiceAction", this, app, myUserId, myBookId);
        addAction("hideMagnify", PACKAGE + "HideMagnifyAction", this, app);
    }

    private void addAction(String id, String className, Object... args) {
        Object action = create(className, args);
        if (action instanceof ZLApplication.ZLAction) {
            myFBReaderApp.addAction(id, (ZLApplication.ZLAction) action);
        }
    }

    private final class FontAction extends ZLApplication.ZLAction {
        private final int myStep;

        FontAction(int step) {
            myStep = step;
        }

        @Override
        protected void run(Object... params) {
            ZLTextBaseStyle style = myFBReaderApp.BookTextView.getTextStyleCollection().getBaseStyle();
            style.FontSizeOption.setValue(Math.max(12, Math.min(style.FontSizeOption.getValue() + myStep, 40)));
            repaint();
        }
    }

    private void repaint() {
        if (myWidget != null) {
            myWidget.reset();
            myWidget.repaint();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (myFBReaderApp != null) {
            myFBReaderApp.setWindow(this);
            repaint();
        }
    }

    @Override
    protected void onPause() {
        if (myFBReaderApp != null && myBook != null && myBook == myFBReaderApp.getCurrentBook()) {
            myFBReaderApp.storePosition();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (myBook != null) {
            EventBus.getDefault().unregister(this);
            stopSpeech();
            stopVoice();
            for (Object popup : myPopups) {
                call(popup, "removeWindow", this);
            }
        }
        if (myFBReaderApp != null && myFBReaderApp.getWindow() == this) {
            myFBReaderApp.setWindow(null);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadBook(FBReaderDownloadBookEvent event) {
        call(myPresenter, "clickDownloadBookButton", myUserId, (int) myBookId, myBookId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowVoice(FBReaderShowVoiceEvent event) {
        repaint();
    }

    // ZLApplicationWindow

    @Override
    public void close() {
        finish();
    }

    @Override
    public ZLViewWidget getViewWidget() {
        return myWidget;
    }

    // ZLAndroidWidget.Listener

    @Override
    public void onPageShown() {
        int page = myFBReaderApp.BookTextView.pagePosition().Current;
        if (page != myShownPage) {
            myShownPage = page;
            myFBReaderApp.runAction("pagePercentRefresh", myFBReaderApp.BookTextView.getProgressPercent());
        }
    }

    @Override
    public void onTap(float x, float y) {
        FBReaderApp app = myFBReaderApp;
        ZLTextFixedPosition hit = app.BookTextView.hitTest(x, y);
        if (mySpeechMode) {
            if (hit != null) {
                app.runAction("selectParagraph", hit.ParagraphIndex);
            }
            return;
        }
        if (mySelectionPanelShow) {
            app.runAction("selectionHidePanel");
            return;
        }
        if (myVoiceBar != null && myVoiceBar.getVisibility() == android.view.View.VISIBLE) {
            myVoiceBar.setVisibility(android.view.View.GONE);
            stopVoice();
            return;
        }
        if (app.getActivePopup() != null) {
            app.hideActivePopup();
            return;
        }
        int paragraph = app.getIsShowThought() ? myWidget.thoughtMarkAt(x, y) : -1;
        if (paragraph >= 0) {
            TOCTree tree = app.getCurrentTOCElement();
            Intent intent = new Intent().setClassName(this, PACKAGE + "valviria.ui.activity.BookThoughtNewActivity");
            intent.putExtra("userId", myUserId);
            intent.putExtra("bookId", myBookId);
            intent.putExtra("bookName", getBookName());
            intent.putExtra("chapterName", tree != null ? tree.getText() : "");
            intent.putExtra("bookType", "epub");
            intent.putExtra("paragraphIndex", paragraph);
            startActivity(intent);
            return;
        }
        paragraph = myWidget.voiceMarkAt(x, y);
        if (paragraph >= 0) {
            app.runAction("clickOnVoice", paragraph, app.getChapterNum());
            return;
        }
        BookNoteHighlighting note = hit != null ? app.findBookNoteHighlighting(hit.ParagraphIndex, hit.ElementIndex) : null;
        if (note != null) {
            showSelectionPopup(note.mBookNote, note.getStartPosition(), note.getEndPosition());
            return;
        }
        int width = myWidget.getWidth();
        if (x < width / 3f) {
            myWidget.turnPage(false);
        } else if (x > width * 2 / 3f) {
            myWidget.turnPage(true);
        } else {
            call(app.getPopupById("MyNavigationPopup"), "runNavigation");
            call(app.getPopupById("MyNavigationBottomPopup"), "runNavigation");
        }
    }

    @Override
    public void onSelectionStart(float x, float y) {
        ZLTextFixedPosition hit = myFBReaderApp.BookTextView.hitTest(x, y);
        if (hit == null || mySpeechMode) {
            return;
        }
        if (mySelectionPanelShow) {
            myFBReaderApp.runAction("selectionHidePanel");
        }
        mySelectionStart = hit;
        mySelectionEnd = hit;
        myFBReaderApp.setSelection(hit, hit);
        magnify(x, y);
        repaint();
    }

    @Override
    public void onSelectionMove(float x, float y) {
        ZLTextFixedPosition hit = myFBReaderApp.BookTextView.hitTest(x, y);
        if (mySelectionStart == null || hit == null) {
            return;
        }
        mySelectionEnd = hit;
        if (hit.compareTo(mySelectionStart) < 0) {
            myFBReaderApp.setSelection(hit, mySelectionStart);
        } else {
            myFBReaderApp.setSelection(mySelectionStart, hit);
        }
        magnify(x, y);
        repaint();
    }

    private void magnify(float x, float y) {
        ZLApplication.PopupPanel magnify = myFBReaderApp.getPopupById("MagnifyPopup");
        if (magnify != null) {
            if (magnify != myFBReaderApp.getActivePopup()) {
                myFBReaderApp.showPopup("MagnifyPopup");
            }
            call(magnify, "move", (int) x, (int) y);
        }
    }

    @Override
    public void onSelectionEnd() {
        myFBReaderApp.runAction("hideMagnify");
        if (mySelectionStart == null) {
            return;
        }
        ZLTextPosition start = mySelectionStart.compareTo(mySelectionEnd) <= 0 ? mySelectionStart : mySelectionEnd;
        ZLTextPosition end = start == mySelectionStart ? mySelectionEnd : mySelectionStart;
        mySelectionStart = null;
        mySelectionEnd = null;
        BookNote note = makeBookNote(start, end);
        BookNote saved = ((BookCollectionShadow) myFBReaderApp.Collection).findBookNote(note);
        if (saved != null && saved.bookId == note.bookId) {
            note.desc = saved.desc;
        }
        showSelectionPopup(note, start, end);
    }

    private BookNote makeBookNote(ZLTextPosition start, ZLTextPosition end) {
        FBReaderApp app = myFBReaderApp;
        ZLTextModel model = app.BookTextView.getModel();
        TOCTree tree = app.getCurrentTOCElement();
        ColorProfile colors = app.ViewOptions.getColorProfile();
        Object lineColor = colors.CurrentLineColorOption.getValue();
        BookNote note = new BookNote();
        note.bookId = myBook.getId();
        note.bookName = getBookName();
        note.bookType = 0;
        note.time = System.currentTimeMillis() / 1000;
        note.percent = app.BookTextView.getProgressPercent();
        note.paragraphIndex = start.getParagraphIndex();
        note.elementIndex = start.getElementIndex();
        note.charIndex = 0;
        note.paragraphEndIndex = end.getParagraphIndex();
        note.elementEndIndex = end.getElementIndex();
        note.charEndIndex = model.getParagraph(end.getParagraphIndex()).getElementText(end.getElementIndex()).length();
        note.content = model.getText(start.getParagraphIndex(), start.getElementIndex(), 0,
                end.getParagraphIndex(), end.getElementIndex(), note.charEndIndex);
        note.chapterNum = app.getChapterNum();
        note.chapter = tree != null ? tree.getText() : "";
        note.lineColor = lineColor.equals(colors.LineColorOption2.getValue()) ? 2
                : lineColor.equals(colors.LineColorOption3.getValue()) ? 3
                : lineColor.equals(colors.LineColorOption4.getValue()) ? 4 : 1;
        note.desc = "";
        return note;
    }

    private void showSelectionPopup(BookNote note, ZLTextPosition start, ZLTextPosition end) {
        ZLApplication.PopupPanel popup = myFBReaderApp.getPopupById("SelectionPopup");
        if (popup == null) {
            return;
        }
        call(popup, "setBookNote", note);
        call(popup, "runNavigation");
        float[] s = myFBReaderApp.BookTextView.getElementBounds(start.getParagraphIndex(), start.getElementIndex());
        float[] e = myFBReaderApp.BookTextView.getElementBounds(end.getParagraphIndex(), end.getElementIndex());
        call(popup, "move", s != null ? (int) s[0] : 0, s != null ? (int) s[1] : 0,
                e != null ? (int) e[2] : myWidget.getWidth(), e != null ? (int) e[3] : myWidget.getHeight());
    }

    // What the project's popups and actions call

    public FBReaderPresenter getPresenter() {
        return (FBReaderPresenter) myPresenter;
    }

    public String getParagraphText(int paragraphIndex) {
        ZLTextModel model = myFBReaderApp.BookTextView.getModel();
        return model != null && paragraphIndex >= 0 && paragraphIndex < model.getParagraphsNumber()
                ? model.getParagraph(paragraphIndex).getText() : "";
    }

    public void speechBook(boolean restart) {
        mySpeechMode = true;
        int paragraph = restart || mySpeechParagraph < 0
                ? myFBReaderApp.BookTextView.getStartCursor().getParagraphIndex() : mySpeechParagraph;
        speak(paragraph);
    }

    public void speechBookByParagraphIndex(int paragraphIndex) {
        mySpeechMode = true;
        speak(paragraphIndex);
    }

    public void setSpeechMode(boolean speechMode) {
        mySpeechMode = speechMode;
    }

    public void exitSpeechMode() {
        mySpeechMode = false;
        stopSpeech();
        repaint();
    }

    private void stopSpeech() {
        mySpeechParagraph = -1;
        callStatic(SPEECH_UTIL, "stopSpeechSynthesis");
        if (myFBReaderApp != null) {
            myFBReaderApp.clearSpeechHighlighting();
        }
    }

    /** Reads one paragraph aloud, marks it, and goes on with the next one when it is done. */
    private void speak(final int paragraph) {
        ZLTextModel model = myFBReaderApp.BookTextView.getModel();
        if (model == null || paragraph < 0 || paragraph >= model.getParagraphsNumber()) {
            exitSpeechMode();
            return;
        }
        mySpeechParagraph = paragraph;
        final int run = ++mySpeechRun;
        int count = model.getParagraph(paragraph).getElementCount();
        myFBReaderApp.setSpeechHighlighting(new ZLTextFixedPosition(paragraph, 0, 0),
                new ZLTextFixedPosition(paragraph, Math.max(count - 1, 0), 0));
        if (myFBReaderApp.BookTextView.getElementBounds(paragraph, 0) == null) {
            myFBReaderApp.BookTextView.gotoPosition(paragraph, 0, 0);
        }
        repaint();
        try {
            Class<?> listenerType = Class.forName("com.iflytek.cloud.SynthesizerListener");
            Object listener = Proxy.newProxyInstance(getClassLoader(), new Class<?>[]{listenerType}, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, final Object[] args) {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0]
                                : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "speech";
                    }
                    if (method.getName().equals("onCompleted")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mySpeechMode && mySpeechRun == run) {
                                    if (args != null && args.length > 0 && args[0] != null) {
                                        exitSpeechMode();
                                    } else {
                                        speak(paragraph + 1);
                                    }
                                }
                            }
                        });
                    }
                    return null;
                }
            });
            callStatic(SPEECH_UTIL, "initSpeechSynthesis", this, getParagraphText(paragraph), listener);
        } catch (Throwable e) {
            Log.w("reader", "speech", e);
        }
    }

    public void hideMagnifyPopup() {
        ZLApplication.PopupPanel popup = myFBReaderApp.getPopupById("MagnifyPopup");
        if (popup != null && popup == myFBReaderApp.getActivePopup()) {
            myFBReaderApp.hideActivePopup();
        } else if (popup instanceof PopupPanel) {
            ((PopupPanel) popup).hide_();
        }
    }

    public void pageRefresh() {
        repaint();
    }

    public void setStatusBarVisibility(boolean visible) {
        if (visible) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void setSelectionPanelShow(boolean show) {
        mySelectionPanelShow = show;
    }

    public int getUserIdOwn() {
        return myUserId;
    }

    /** 0 while the book is not on the user's shelf. */
    public int getISInBag() {
        return myBookShelfState;
    }

    public String getBookName() {
        return myBookName != null ? myBookName : myBook != null ? myBook.getTitle() : "";
    }

    public void onPreferencesUpdate(Book book) {
        repaint();
    }

    // FBReaderView

    @Override
    public void showDayTargetAchived() {
        showMessage("今日阅读目标已完成");
    }

    @Override
    public void showMonthTargetAchived() {
        showMessage("本月阅读目标已完成");
    }

    /** Shows the readers' recordings of a paragraph in a row over the page, 更多 at its end. */
    @Override
    public void setUserVoiceAdapter(UserVoiceHeaderAdapter userVoiceAdapter, final int paragraphIndex) {
        if (myVoiceHeaders == null) {
            myVoiceBar = new LinearLayout(this);
            myVoiceBar.setBackgroundColor(0xEEFFFFFF);
            myVoiceHeaders = new RecyclerView(this);
            myVoiceHeaders.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            myVoiceBar.addView(myVoiceHeaders, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            myMoreVoices = new TextView(this);
            myMoreVoices.setText("更多");
            myMoreVoices.setPadding(24, 24, 24, 24);
            myVoiceBar.addView(myMoreVoices);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            myRoot.addView(myVoiceBar, params);
        }
        myVoiceHeaders.setAdapter(userVoiceAdapter);
        myMoreVoices.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                showMoreVoices(paragraphIndex);
            }
        });
        myVoiceBar.setVisibility(android.view.View.VISIBLE);
    }

    /** All the recordings of the paragraph, in the project's list (which sets a result when the user goes back to reading). */
    private void showMoreVoices(int paragraphIndex) {
        stopVoice();
        myVoiceBar.setVisibility(android.view.View.GONE);
        TOCTree tree = myFBReaderApp.getCurrentTOCElement();
        Intent intent = new Intent().setClassName(this, PACKAGE + "valviria.ui.activity.MoreVoiceListActivity");
        intent.putExtra("userId", myUserId);
        intent.putExtra("bookId", myBookId);
        intent.putExtra("bookName", getBookName());
        intent.putExtra("chapterNum", myFBReaderApp.getChapterNum());
        intent.putExtra("chapterName", tree != null ? tree.getText() : "");
        intent.putExtra("paragraphIndex", paragraphIndex);
        intent.putExtra("paragaphText", getParagraphText(paragraphIndex));
        startActivityForResult(intent, 1001);
    }

    /** Plays one reader's recording of the paragraph. */
    @Override
    public void SelectUserVoice(MyReadVoiceList.MyReadVoice myVoice) {
        stopVoice();
        if (myVoice == null || myVoice.audioUrl == null) {
            return;
        }
        try {
            myVoicePlayer = new MediaPlayer();
            myVoicePlayer.setDataSource(myVoice.audioUrl);
            myVoicePlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            myVoicePlayer.prepareAsync();
        } catch (Exception e) {
            Log.w("reader", "voice", e);
            stopVoice();
        }
    }

    private void stopVoice() {
        if (myVoicePlayer != null) {
            myVoicePlayer.release();
            myVoicePlayer = null;
        }
    }

    @Override
    public void CollectVoiceSucess() {
        showMessage("收藏成功");
    }

    @Override
    public void CancelCollectVoiceSucess() {
        showMessage("已取消收藏");
    }

    @Override
    public void submitVoiceSucess() {
        showMessage("提交成功");
    }

    @Override
    public void submitVoiceFail() {
        showMessage("提交失败");
    }

    @Override
    public void showProgressDialog(String content) {
        if (myProgressDialog == null) {
            myProgressDialog = new ProgressDialog(this);
            myProgressDialog.setCancelable(false);
        }
        myProgressDialog.setMessage(content);
        myProgressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        if (myProgressDialog != null) {
            myProgressDialog.dismiss();
            myProgressDialog = null;
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void repaintWindow() {
        repaint();
    }

    // Reaching the project's classes by name

    private Object create(String className, Object... args) {
        try {
            for (Constructor<?> c : Class.forName(className).getDeclaredConstructors()) {
                if (c.getParameterTypes().length == args.length) {
                    c.setAccessible(true);
                    return c.newInstance(args);
                }
            }
        } catch (Throwable e) {
            Log.w("reader", "not available: " + className, e);
        }
        return null;
    }

    private static Object call(Object target, String name, Object... args) {
        for (Class<?> c = target != null ? target.getClass() : null; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
                    try {
                        m.setAccessible(true);
                        return m.invoke(target, args);
                    } catch (Throwable e) {
                        Log.w("reader", name, e);
                        return null;
                    }
                }
            }
        }
        return null;
    }

    private static Object callStatic(String className, String name, Object... args) {
        try {
            for (Method m : Class.forName(className).getMethods()) {
                if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
                    return m.invoke(null, args);
                }
            }
        } catch (Throwable e) {
            Log.w("reader", className + "." + name, e);
        }
        return null;
    }
}
