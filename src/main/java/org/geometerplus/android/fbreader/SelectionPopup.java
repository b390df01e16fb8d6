/*
 * Shows and drives the reader's text-selection popup, a floating panel over the page. It offers
 * highlight colours, copy, dictionary lookup, note, thought, share, error report and delete
 * actions for the selected passage. The panel is inflated into the root layout stored by
 * setPanelInfo when show_ runs, and setupNavigation then refreshes the note area from the current
 * BookNote. That BookNote, supplied through setBookNote, is the shared state most actions read,
 * and those actions return early when it is null. Note changes go to FBReaderApp for the on-page
 * mark, to the local database and, for notes with a server id, to the server through Util
 * callbacks, while move places the panel relative to the selection's screen coordinates.
 */
package org.geometerplus.android.fbreader;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valviria.booklibrarymvp.model.bean.BookNote;
import com.valviria.booklibrarymvp.model.bean.BookThought;
import com.valviria.booklibrarymvp.model.bean.JuHeResponse;
import com.valviria.booklibrarymvp.model.db.DbBookUtil;
import com.valviria.booklibrarymvp.utils.BLUtils;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.booklibrarymvp.utils.ShareUtil;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.booklibrarymvp.view.BaseView;

import java.util.Date;

import org.geometerplus.android.fbreader.valviria.ui.activity.ReportErrorActivity;
import org.geometerplus.android.fbreader.valviria.ui.activity.WriteNoteActivity;
import org.geometerplus.android.fbreader.valviria.ui.activity.WriteThoughtActivity;
import org.geometerplus.android.fbreader.valviria.util.Util;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.book.BookEvent;
import org.geometerplus.fbreader.book.IBookCollection;
import org.geometerplus.fbreader.bookmodel.TOCTree;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.util.ZLColor;
import org.geometerplus.zlibrary.text.view.ZLTextWordCursor;
import org.geometerplus.zlibrary.ui.android.R;

class SelectionPopup extends PopupPanel implements View.OnClickListener, IBookCollection.Listener<Book> {

    /**
     * Key under which this panel is registered; runNavigation passes it to showPopup and getId
     * returns it.
     */
    final static String ID = "SelectionPopup";

    /**
     * Reader application given to the constructor; used for colour options, reader actions, the
     * current book and note updates.
     */
    private FBReaderApp mFBReaderApp;
    /**
     * Activity last passed to createControlPanel; it is assigned before that method's early
     * return, so it tracks the latest activity even when the panel is reused.
     */
    private FBReader mFBReader;

    /**
     * Activity and root layout stored by setPanelInfo and used by show_ to inflate the panel;
     * volatile, so a write from one thread is seen by others.
     */
    private volatile FBReader myActivity;
    private volatile RelativeLayout myRoot;
    private volatile boolean myIsInProgress;

    private ZLTextWordCursor myStartPosition;

    /**
     * ivDeleteLine removes a plain highlight, while ivDeleteNote deletes a note after
     * confirmation.
     */
    private ImageView ivDeleteLine, ivDeleteNote;

    /**
     * Four colour swatches; the disabled one marks the current colour.
     */
    private ImageView ivLine1, ivLine2, ivLine3, ivLine4;
    private LinearLayout llCopy, llDictionary, llMakeNote, llThought, llShare;
    private LinearLayout llCorrection, llShowNote;
    private TextView tvShowType, tvShowNoteText;
    /**
     * Note for the current selection, set through setBookNote. Null means no note exists, and most
     * actions then do nothing beyond hiding the panel.
     */
    private BookNote mBookNote;
    /**
     * Note description shown in the panel; recomputed from mBookNote by setupNavigation and
     * createControlPanel and never left null.
     */
    private String mNoteText = "";

    /**
     * Keeps the app reference only; no views exist until createControlPanel runs.
     */
    SelectionPopup(FBReaderApp application) {
        super(application);
        mFBReaderApp = application;
    }

    /**
     * Refreshes the note area on every show_ and update. A non-empty description shows the note
     * row and delete-note icon and grays the delete-line icon; otherwise the row and icon are gone
     * and the normal delete-line icon is used. Example: desc "good point" shows the row, while
     * desc null becomes "" and hides it.
     */
    private void setupNavigation() {

        Log.d("reader", "SelectionPopup setupNavigation");


        // Looked up into a local that shadows the field of the same name; the field itself is
        // assigned in createControlPanel.
        LinearLayout llShowNote = (LinearLayout) myWindow.findViewById(R.id.show_note_ll);
        tvShowNoteText = (TextView) myWindow.findViewById(R.id.show_note_tv);

        if (null != mBookNote) {
            mNoteText = mBookNote.desc;
            if (null == mNoteText) {
                mNoteText = "";
            }
        } else {
            mNoteText = "";
        }

        String note = mNoteText;

        // The checks run left to right. mBookNote.desc is only read when the text is non-empty,
        // which needs a note with a non-null description, so a null mBookNote never reaches that
        // call.
        if (note != null && !note.isEmpty() && !mBookNote.desc.equals("")) {
            ivDeleteNote.setVisibility(View.VISIBLE);
            llShowNote.setVisibility(View.VISIBLE);
            ivDeleteLine.setImageResource(R.drawable.sz_icon_del_gray);
        } else {
            llShowNote.setVisibility(View.GONE);
            ivDeleteNote.setVisibility(View.GONE);
            ivDeleteLine.setImageResource(R.drawable.sz_icon_del);
        }

        tvShowNoteText.setText(mNoteText);

    }

    @Override
    public void createControlPanel(FBReader activity, RelativeLayout root) {
        Log.d("reader", "SelectionPopup createControlPanel");

        mFBReader = activity;

        // Skips re-inflation when the existing window belongs to this same activity; a different
        // activity gets a fresh panel added to its root.
        if (myWindow != null && activity == myWindow.getContext()) {
            return;
        }

        activity.getLayoutInflater().inflate(R.layout.selection_panel, root);

        myWindow = (SimplePopupWindow) root.findViewById(R.id.selection_panel);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);

        ivLine1 = (ImageView) root.findViewById(R.id.line1_iv);
        ivLine2 = (ImageView) root.findViewById(R.id.line2_iv);
        ivLine3 = (ImageView) root.findViewById(R.id.line3_iv);
        ivLine4 = (ImageView) root.findViewById(R.id.line4_iv);
        llCopy = (LinearLayout) root.findViewById(R.id.copy_ll);
        llDictionary = (LinearLayout) root.findViewById(R.id.dictionary_ll);
        llMakeNote = (LinearLayout) root.findViewById(R.id.make_note_ll);
        llThought = (LinearLayout) root.findViewById(R.id.make_thought_ll);
        llShare = (LinearLayout) root.findViewById(R.id.share_ll);
        llCorrection = (LinearLayout) root.findViewById(R.id.correction_ll);

        ivDeleteLine = (ImageView) root.findViewById(R.id.delete_line_iv);
        ivDeleteNote = (ImageView) root.findViewById(R.id.delete_note_iv);

        llShowNote = (LinearLayout) root.findViewById(R.id.show_note_ll);
        tvShowType = (TextView) root.findViewById(R.id.show_type_tv);
        tvShowNoteText = (TextView) root.findViewById(R.id.show_note_tv);

        // A swatch is disabled to show it as the current colour. The option value is compared with
        // the four resource colours and the matching swatch is turned off; if none matches, all
        // four keep their layout state.
        final ZLColor color = mFBReaderApp.ViewOptions.getColorProfile().SelectionBackgroundOption.getValue();

        ZLColor c1 = new ZLColor(mFBReader.getResources().getColor(R.color.select_line_color1));
        ZLColor c2 = new ZLColor(mFBReader.getResources().getColor(R.color.select_line_color2));
        ZLColor c3 = new ZLColor(mFBReader.getResources().getColor(R.color.select_line_color3));
        ZLColor c4 = new ZLColor(mFBReader.getResources().getColor(R.color.select_line_color4));

        if (color.equals(c1)) {
            ivLine1.setEnabled(false);
            ivLine2.setEnabled(true);
            ivLine3.setEnabled(true);
            ivLine4.setEnabled(true);
        } else if (color.equals(c2)) {
            ivLine1.setEnabled(true);
            ivLine2.setEnabled(false);
            ivLine3.setEnabled(true);
            ivLine4.setEnabled(true);

        } else if (color.equals(c3)) {
            ivLine1.setEnabled(true);
            ivLine2.setEnabled(true);
            ivLine3.setEnabled(false);
            ivLine4.setEnabled(true);
        } else if (color.equals(c4)) {
            ivLine1.setEnabled(true);
            ivLine2.setEnabled(true);
            ivLine3.setEnabled(true);
            ivLine4.setEnabled(false);
        }

        // Same note-text refresh as setupNavigation, run here so the first display after inflation
        // is already correct.
        if (null != mBookNote) {
            mNoteText = mBookNote.desc;
            if (null == mNoteText) {
                mNoteText = "";
            }
        } else {
            mNoteText = "";
        }

        String note = mNoteText;

        if (note != null && !note.isEmpty() && !mBookNote.desc.equals("")) {
            ivDeleteNote.setVisibility(View.VISIBLE);
            llShowNote.setVisibility(View.VISIBLE);
            ivDeleteLine.setImageResource(R.drawable.sz_icon_del_gray);
        } else {
            llShowNote.setVisibility(View.GONE);
            ivDeleteNote.setVisibility(View.GONE);
            ivDeleteLine.setImageResource(R.drawable.sz_icon_del);
        }

        tvShowNoteText.setText(mNoteText);

        // Every click in the panel goes to onClick, which dispatches on the view id.
        ivLine1.setOnClickListener(this);
        ivLine2.setOnClickListener(this);
        ivLine3.setOnClickListener(this);
        ivLine4.setOnClickListener(this);

        llCopy.setOnClickListener(this);
        llDictionary.setOnClickListener(this);
        llMakeNote.setOnClickListener(this);
        llThought.setOnClickListener(this);

        llShare.setOnClickListener(this);
        llCorrection.setOnClickListener(this);
        ivDeleteLine.setOnClickListener(this);
        ivDeleteNote.setOnClickListener(this);
    }

    @Override
    protected void hide_() {
        if (myWindow != null) {
            myWindow.hide();
        }
    }

    /**
     * Places the panel vertically from the selection's top (yStart) and bottom (yEnd) in parent
     * coordinates; the x values only go to the log, and the panel is always centred horizontally.
     * Does nothing until the window exists.
     */
    public void move(int xStart, int yStart, int xEnd, int yEnd) {
        if (null == myWindow)
            return;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // Height of the panel's parent view, used as the screen height for the fit checks below.
        int screenHeight = (((View) (myWindow.getParent())).getHeight());

        // Space needed above the selection is the panel height plus a 25 px gap. Example with a
        // 200 px dimension: offset is 225 with a note and 125 (200 / 2 + 25) without one.
        int offset = myActivity.getResources().getDimensionPixelOffset(R.dimen.popup_window_select_height) + 25;
        Log.d("reader", "SelectionPopup move xs:" + xStart + "  ys:" + yStart + "  xe:" + xEnd + " ye:" + yEnd + " screenHeight:" + screenHeight);

        // without a note text the popup is only half as high
        String noteText = mBookNote == null ? null : mBookNote.desc;
        if (noteText == null || noteText.isEmpty() || mBookNote.desc.equals("")) {
            offset = myActivity.getResources().getDimensionPixelOffset(R.dimen.popup_window_select_height) / 2 + 25;

        }
        // Gap left below the selection's last line when the panel goes underneath.
        int lineHeightOffset = 25;

        // above the selection if it fits, else below it, else in the middle
        if (yStart >= offset) {
            // Example with offset 125 and a screen height of 1000: yStart 300 gives topMargin 175.
            // yStart 80 with yEnd 120 fails the first test, then 880 ≥ 125 passes and gives
            // topMargin 145. If both tests fail, the top margin is 500.
            lp.topMargin = yStart - offset;
        } else if ((screenHeight - yEnd) >= offset) {
            lp.topMargin = yEnd + lineHeightOffset;
        } else {
            lp.topMargin = screenHeight / 2;
        }
        // Fresh layout params replace the old ones, so earlier rules and margins are dropped on
        // each call.
        myWindow.setLayoutParams(lp);

    }


    @Override
    public void onClick(View arg0) {
        final int id = arg0.getId();

        // Colour swatch 1 is disabled as the current choice, and its colour is stored as the
        // current line colour. The option is written before the null check, so the colour applies
        // to the next highlight even when no note exists yet.
        if (R.id.line1_iv == id) {
            ivLine1.setEnabled(false);
            ivLine2.setEnabled(true);
            ivLine3.setEnabled(true);
            ivLine4.setEnabled(true);

            ZLColor c1 = new ZLColor(mFBReader.getResources().getColor(R.color.select_line_color1));
            mFBReaderApp.ViewOptions.getColorProfile().CurrentLineColorOption.setValue(c1);

            if (mBookNote == null)
                return;
            // The note records the swatch number (1 to 4), not the colour value;
            // updateSelectBookNote then updates the highlight in the reader.
            mBookNote.lineColor = 1;

            mFBReaderApp.updateSelectBookNote(mBookNote);

            // Only notes already known to the server are uploaded; a note with server id 0 or less
            // changes only locally, through updateSelectBookNote.
            if (mBookNote.serverBookNoteId > 0) {
                Util.uploadPDFBookNote(mBookNote, mFBReader.getUserIdOwn(), new BaseView() {
                    @Override
                    public void onFail(int errorCode, String msg) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        // The server reply is parsed for its note id, which is copied into the
                        // current note before the local row is updated.
                        BookNote bookNote = JsonUtil.fromJson(data, BookNote.class);
                        mBookNote.serverBookNoteId = bookNote.serverBookNoteId;
                        DbBookUtil.getInstance().updateBookNote(mBookNote);
                    }
                });

            }

        } else if (R.id.line2_iv == id) {
            // Swatch 2 follows the same steps as swatch 1, with colour 2 and lineColor 2.
            ivLine1.setEnabled(true);
            ivLine2.setEnabled(false);
            ivLine3.setEnabled(true);
            ivLine4.setEnabled(true);

            ZLColor c2 = new ZLColor(mFBReader.getResources().getColor(R.color.select_line_color2));
            mFBReaderApp.ViewOptions.getColorProfile().CurrentLineColorOption.setValue(c2);


            if (mBookNote == null)
                return;
            mBookNote.lineColor = 2;
            mFBReaderApp.updateSelectBookNote(mBookNote);

            if (mBookNote.serverBookNoteId > 0) {
                Util.uploadPDFBookNote(mBookNote, mFBReader.getUserIdOwn(), new BaseView() {
                    @Override
                    public void onFail(int errorCode, String msg) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        BookNote bookNote = JsonUtil.fromJson(data, BookNote.class);
                        mBookNote.serverBookNoteId = bookNote.serverBookNoteId;
                        DbBookUtil.getInstance().updateBookNote(mBookNote);
                    }
                });

            }

        } else if (R.id.line3_iv == id) {
            // Swatch 3 follows the same steps, with colour 3 and lineColor 3.
            ivLine1.setEnabled(true);
            ivLine2.setEnabled(true);
            ivLine3.setEnabled(false);
            ivLine4.setEnabled(true);

            ZLColor c3 = new ZLColor(mFBReader.getResources().getColor(R.color.select_line_color3));
            mFBReaderApp.ViewOptions.getColorProfile().CurrentLineColorOption.setValue(c3);


            if (mBookNote == null)
                return;
            mBookNote.lineColor = 3;
            mFBReaderApp.updateSelectBookNote(mBookNote);

            if (mBookNote.serverBookNoteId > 0) {
                Util.uploadPDFBookNote(mBookNote, mFBReader.getUserIdOwn(), new BaseView() {
                    @Override
                    public void onFail(int errorCode, String msg) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        BookNote bookNote = JsonUtil.fromJson(data, BookNote.class);
                        mBookNote.serverBookNoteId = bookNote.serverBookNoteId;
                        DbBookUtil.getInstance().updateBookNote(mBookNote);
                    }
                });

            }

        } else if (R.id.line4_iv == id) {
            // Swatch 4 follows the same steps, with colour 4 and lineColor 4.
            ivLine1.setEnabled(true);
            ivLine2.setEnabled(true);
            ivLine3.setEnabled(true);
            ivLine4.setEnabled(false);

            ZLColor c4 = new ZLColor(mFBReader.getResources().getColor(R.color.select_line_color4));
            mFBReaderApp.ViewOptions.getColorProfile().CurrentLineColorOption.setValue(c4);


            if (mBookNote == null)
                return;
            mBookNote.lineColor = 4;


            mFBReaderApp.updateSelectBookNote(mBookNote);
            if (mBookNote.serverBookNoteId > 0) {
                Util.uploadPDFBookNote(mBookNote, mFBReader.getUserIdOwn(), new BaseView() {
                    @Override
                    public void onFail(int errorCode, String msg) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        BookNote bookNote = JsonUtil.fromJson(data, BookNote.class);
                        mBookNote.serverBookNoteId = bookNote.serverBookNoteId;
                        DbBookUtil.getInstance().updateBookNote(mBookNote);
                    }
                });

            }

        } else if (R.id.copy_ll == id) {


            // The panel is hidden before the null check, so it closes even when there is nothing
            // to copy.
            mFBReaderApp.runAction("selectionHidePanel");

            if (mBookNote == null)
                return;
            String text = mBookNote.content;

            // Copies the note's stored content, not a fresh read of the selection, through the
            // older android.text clipboard API, then shows a toast.
            ClipboardManager clipboard = (ClipboardManager) mFBReader.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
            ToastUtil.showToast("复制成功");


        } else if (R.id.dictionary_ll == id) {
            // Unlike most actions this one keeps the panel open, because the lookup result is
            // shown inside it.
            if (mBookNote == null)
                return;
            // Sends the note's content for translation; a failure shows its message as a toast.
            Util.translateWords(mBookNote.content, new BaseView() {
                @Override
                public void onFail(int errorCode, String msg) {
                    ToastUtil.showToast(msg);
                }

                @Override
                public void onSuccess(String resultJson) {
                    Log.d("reader", " translateWords resultJson:" + resultJson);
                    JuHeResponse mJuHeResponse = JsonUtil.fromJson(resultJson, JuHeResponse.class);

                    // Reuses the note row for the result. The type label and delete-note icon are
                    // hidden, and the text stays replaced until the next setupNavigation call.
                    llShowNote.setVisibility(View.VISIBLE);
                    tvShowType.setVisibility(View.GONE);
                    ivDeleteNote.setVisibility(View.GONE);

                    tvShowNoteText.setText(mJuHeResponse.jijie.toString());

                }
            });
        } else if (R.id.make_note_ll == id) {
            mFBReaderApp.runAction("selectionHidePanel");
            if (mBookNote == null)
                return;

            // Hands the whole note and the user id to WriteNoteActivity, which does the editing.
            Intent intent = new Intent(mFBReader, WriteNoteActivity.class);
            intent.putExtra("bookNote", mBookNote);
            intent.putExtra("userId", mFBReader.getUserIdOwn());
            mFBReader.startActivity(intent);

        } else if (R.id.make_thought_ll == id) {
            mFBReaderApp.runAction("selectionHidePanel");
            if (mBookNote == null)
                return;
            // Builds a new thought from the note, copying text, description, text position and
            // chapter so the thought points at the same passage.
            BookThought bookThought = new BookThought();

            // Time in whole seconds: milliseconds divided by 1000 with truncation, so 5,999 ms
            // becomes 5.
            bookThought.time = new Date().getTime() / 1000;
            bookThought.bookId = mBookNote.bookId;
            bookThought.bookName = mBookNote.bookName;

            bookThought.content = mBookNote.content;
            bookThought.description = mBookNote.desc;

            bookThought.paragraphIndex = mBookNote.getParagraphIndex();//起始的段落索引
            bookThought.elementIndex = mBookNote.getElementIndex();
            bookThought.charIndex = mBookNote.getCharIndex(); //起始字偏移


            bookThought.chapterNum = mBookNote.chapterNum;
            bookThought.chapter = mBookNote.chapter;

            Intent intent = new Intent(mFBReader, WriteThoughtActivity.class);
            intent.putExtra("userId", mFBReader.getUserIdOwn());
            intent.putExtra("bookThought", bookThought);
            mFBReader.startActivity(intent);


        } else if (R.id.share_ll == id) {
            mFBReaderApp.runAction("selectionHidePanel");

            // Sharing needs a stored library id. When none is saved the default 0 applies and the
            // branch does nothing after hiding the panel; the stored long is cast to int.
            int libraryId = (int) BLUtils.getLongValue(myActivity, "library_id", 0);
            if (libraryId > 0) {
                int userId = mFBReader.getUserIdOwn();
                if (mBookNote == null)
                    return;
                long bookId = mBookNote.bookId;

                String chapterName = "";
                // Chapter name comes from the current table-of-contents element and stays empty
                // when there is none.
                final TOCTree tree = mFBReaderApp.getCurrentTOCElement();
                if (tree != null) {
                    chapterName = tree.getText();
                }
                int chapterNum = mFBReaderApp.getChapterNum();

                String shareText = mBookNote.content;

                // Here the time is in milliseconds, unlike the seconds used for thoughts.
                long time = new Date().getTime();
                String bookTitle = mFBReaderApp.getCurrentBook().getTitle();

                ShareUtil.showShareTextDialog(mFBReader, libraryId,
                        userId,
                        bookId, chapterName, shareText, time, bookTitle, chapterNum);
            }

        } else if (R.id.correction_ll == id) {
            // Opens the error report for the selected text, sending the current book's id and
            // chapter number rather than values from the note.
            mFBReaderApp.runAction("selectionHidePanel");
            if (mBookNote == null)
                return;

            String chapterName = "";
            final TOCTree tree = mFBReaderApp.getCurrentTOCElement();
            if (tree != null) {
                chapterName = tree.getText();
            }

            Intent intent = new Intent(mFBReader, ReportErrorActivity.class);
            intent.putExtra("userId", mFBReader.getUserIdOwn());
            intent.putExtra("bookId", mFBReaderApp.getCurrentBook().getId());
            intent.putExtra("chapterName", chapterName);
            intent.putExtra("bookContent", mBookNote.content);
            intent.putExtra("chapterNum", mFBReaderApp.getChapterNum());
            mFBReader.startActivity(intent);
        } else if (R.id.delete_line_iv == id) {
            // Removes a highlight that has no note text; the panel is hidden first in every case.
            mFBReaderApp.runAction("selectionHidePanel");

            Log.d("reader", "Selection mBookNote:" + mBookNote);
            if (mBookNote != null) {
                Log.d("reader", "Selection delete_line_ll mBookNote bookNoteId:" + mBookNote.id + "  serverBookNoteId:" + mBookNote.serverBookNoteId);
                // only a plain line without a note is removed here
                if (mBookNote.desc == null || mBookNote.desc.isEmpty() || mBookNote.desc.equals("")) {
                    mFBReaderApp.removeSelectionLine(mBookNote);
                    // The database row is deleted only for a note that has a local key; the
                    // on-page line is removed either way.
                    if (mBookNote.id != null) DbBookUtil.getInstance().deleteBookNoteByKey(mBookNote.id);
                }
            } else {
                // With no note, the panel is hidden and the selection is cleared instead.
                mFBReaderApp.runAction("selectionHidePanel");
                Application.runAction("selectionClear");
            }

        } else if (R.id.delete_note_iv == id) {
            // Deleting a note asks for confirmation in a dialog built from a custom layout;
            // nothing is removed until the OK button is pressed.
            AlertDialog.Builder builder = new AlertDialog.Builder(myActivity);
            View contentView = LayoutInflater.from(myActivity).inflate(R.layout.dialog_delete_book_from_shelf, null, false);

            final TextView cancelTv = (TextView) contentView.findViewById(R.id.cancel_tv);
            final TextView okTv = (TextView) contentView.findViewById(R.id.ok_tv);
            TextView tipsTv = (TextView) contentView.findViewById(R.id.tips_tv);
            tipsTv.setText("确定删除这条笔记吗？");
            builder.setView(contentView);
            final AlertDialog dialog = builder.create();
            // White window background behind the custom view.
            dialog.getWindow().setBackgroundDrawableResource(R.color.white);
            cancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            okTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    mFBReaderApp.runAction("selectionHidePanel");

                    if (mBookNote != null) {
                        Log.d("reader", "Selection delete_line_ll mBookNote bookNoteId:" + mBookNote.id + "  serverBookNoteId:" + mBookNote.serverBookNoteId);
                        // The server delete runs only for notes with a server id. The local row
                        // and the on-page mark are removed only after the server reports success.
                        // On failure nothing is removed; with server id 0 they are removed at once.
                        final BookNote noteToDelete = mBookNote;
                        if (noteToDelete.serverBookNoteId > 0) {
                            // The server id is cast from long to int for the request.
                            Util.delBookNote(mFBReader.getUserIdOwn(), (int) noteToDelete.serverBookNoteId, new BaseView() {
                                @Override
                                public void onFail(int errorCode, String msg) {
                                    ToastUtil.showToast(msg);
                                }

                                @Override
                                public void onSuccess(String data) {
                                    // The note is the one present when the dialog was
                                    // confirmed.
                                    DbBookUtil.getInstance().deleteBookNoteByKey(noteToDelete.id);
                                    mFBReaderApp.removeSelectionBookNote(noteToDelete);
                                }
                            });
                        } else {
                            if (noteToDelete.id != null) DbBookUtil.getInstance().deleteBookNoteByKey(noteToDelete.id);
                            mFBReaderApp.removeSelectionBookNote(noteToDelete);
                        }
                    }
                }
            });

            // Shown only after both buttons have their listeners.
            dialog.show();
        }
    }

    /**
     * Toggles the panel. If it is inflated and not GONE, it is hidden through the active popup and
     * the activity is told the panel is closed; otherwise it is shown by ID and the activity is
     * told it is open.
     */
    public void runNavigation() {
        Log.d("reader", "SelectionPopup runNavigation ");

        if ((myWindow != null) && (myWindow.getVisibility() != View.GONE)) {
            mFBReader.setSelectionPanelShow(false);
            Application.hideActivePopup();

        } else {
            myIsInProgress = false;

            if (myStartPosition == null) {
                myStartPosition = new ZLTextWordCursor(mFBReaderApp.getTextView().getStartCursor());
            }

            Application.showPopup(ID);
            mFBReader.setSelectionPanelShow(true);
        }
    }

    /**
     * Sets the note that later actions and the next setupNavigation use; null is allowed and turns
     * the note actions into no-ops.
     */
    public void setBookNote(BookNote bookNote) {
        mBookNote = bookNote;
    }


    @Override
    public void setPanelInfo(FBReader activity, RelativeLayout root) {
        myActivity = activity;
        myRoot = root;
    }

    @Override
    protected void show_() {
        if (myActivity != null)
            createControlPanel(myActivity, myRoot);
        if (myWindow != null) {
            myWindow.show();
            setupNavigation();
        }
    }

    @Override
    protected void update() {
        Log.d("reader", "SelectionPopup update");
        if (myWindow != null) {
            setupNavigation();
        }
    }

    @Override
    public void onBuildEvent(IBookCollection.Status status) {


    }

    @Override
    public void onBookEvent(BookEvent event, Book book) {
        Log.d("reader", "BookmarksActivity onBookEvent");
        switch (event) {
            default:
                return;
            case BookmarksUpdated:
                mFBReaderApp.getViewWidget().reset();
                mFBReaderApp.getViewWidget().repaint();
                break;
        }

    }

    @Override
    public String getId() {
        return ID;
    }


}
