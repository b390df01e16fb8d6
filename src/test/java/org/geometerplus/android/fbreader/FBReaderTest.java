/*
 * Drives the reader end to end under Robolectric. Each test logs in, walks the library to a book's
 * detail and opens the reader activity. It then taps, drags and clicks views as a user would,
 * checking the views and also what the library API returns to direct HTTP form posts. openBook
 * chains toDetail and read, and toDetail chains loginAs, enterLibrary and hotBook, so each step
 * finds the screen the previous one left. touch and select make gestures on the page widget, while
 * library, thoughts, note and libraryUser query the server. Process-wide singletons are reset
 * after every test, and several tests delete what they created so the others find the book's marks
 * as before.
 */
package org.geometerplus.android.fbreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valviria.zdbooklibrary.LibraryTest;

import org.geometerplus.android.fbreader.valviria.ui.activity.BookThoughtNewActivity;
import org.geometerplus.fbreader.fbreader.BookThoughtHighlighting;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.fbreader.fbreader.SpeechHighlighting;
import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.core.util.ZLColor;
import org.geometerplus.zlibrary.ui.android.R;
import org.junit.After;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/**
 * The reader and its read-aloud: a book opened from the library's book detail as a user does
 * (logged in, into the library, a hot book, 阅读), against the stand-in servers.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FBReaderTest extends LibraryTest {
    /**
     * Holds the library screens. toDetail or a test sets it, and hotBook, read and the history and
     * notes steps look up their views in it, so it must be set before any of them runs.
     */
    protected Activity library;

    /** Each test is a new process: the library's and the reader's singletons start empty again. */
    @After
    public void endLibrary() throws InterruptedException {
        Thread.sleep(300); // replies still on their way (a report sent on the last page turn) land in this test
        // Running the main looper's queued tasks after the pause lets those late replies'
        // callbacks run now, before the static fields below are cleared under them.
        shadowOf(Looper.getMainLooper()).idle();
        // Nulling these static fields means the next test does not reuse this test's reader
        // application, SDK init flag or database instances.
        ReflectionHelpers.setStaticField(ZLApplication.class, "ourInstance", null);
        ReflectionHelpers.setStaticField(com.valviria.zdbooklibrary.sdk.Global.class, "isInit", false);
        ReflectionHelpers.setStaticField(com.valviria.booklibrarymvp.model.db.DbBookUtil.class, "mDb", null);
        ReflectionHelpers.setStaticField(com.valviria.booklibrarymvp.model.db.DBUserUtil.class, "dbUserUtil", null);
        ReflectionHelpers.setStaticField(com.valviria.booklibrarymvp.database.ZDDatabase.class, "sInstance", null);
        ReflectionHelpers.setStaticField(com.valviria.booklibrarymvp.database.ZDDatabaseCache.class, "sInstance", null);
        ReflectionHelpers.setStaticField(com.valviria.booklibrarymvp.database.VoiceCollectDatabase.class, "sInstance", null);
    }

    /** Logged in, into the library, a hot book's detail, 阅读: the reader. */
    protected FBReader openBook() throws Exception {
        // The order matters: read clicks a button on the detail screen that toDetail leaves open
        // on the library activity.
        toDetail();
        return read();
    }

    /** Logged in, into the library, a hot book's detail. */
    protected void toDetail() throws Exception {
        // Logging in comes before entering the library, and the library activity must exist before
        // hotBook searches its list.
        loginAs("student", "123456");
        library = enterLibrary();
        hotBook();
    }

    /** The library's first tab: a hot book's detail. */
    protected void hotBook() {
        // The list mixes several row types. Only a row whose holder class name contains
        // HotBookProvider is taken, so the first such row in adapter order is opened.
        RecyclerView list = library.findViewById(com.valviria.zdbooklibrary.R.id.recyclerView);
        // A one-element array lets the lambda below store the holder it finds, since a plain local
        // used in a lambda must be effectively final.
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        // The search runs inside the wait condition because the adapter may still be empty, or its
        // rows unbound, until the library's data arrives. Returning false lets the condition be
        // tried again.
        waitFor(() -> {
            // Stops at the first match, once row[0] is no longer null, or at the adapter's end.
            // With zero items the body never runs and the condition returns false.
            for (int i = 0; row[0] == null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                // Scrolling alone only asks for a layout. Measuring and laying out at a fixed 720
                // by 1280 by hand binds position i, so findViewHolderForAdapterPosition can return
                // its holder.
                list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 720, 1280);
                // Null when position i still has no bound holder. That position is skipped in this
                // pass and looked at again on the next try.
                RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
                if (h != null && h.getClass().getName().contains("HotBookProvider")) row[0] = h;
            }
            return row[0] != null;
        });
        // The click goes to the card view inside the found row. read then waits for the detail's
        // read button to show up.
        row[0].itemView.findViewById(com.valviria.zdbooklibrary.R.id.item_book_cardView).performClick();
    }

    /** 阅读 on the book detail: the book is downloaded (once) and the reader opens. */
    protected FBReader read() {
        // The detail loads asynchronously, so the read button is awaited. findViewById returns
        // null for it until the detail is shown.
        waitFor(() -> library.findViewById(com.valviria.zdbooklibrary.R.id.begin_read_tv) != null);
        library.findViewById(com.valviria.zdbooklibrary.R.id.begin_read_tv).performClick();
        Activity[] reader = new Activity[1];
        // launchNext is retried until it yields an activity, because the reader starts only once
        // the book is ready. The cast below assumes that next activity is the reader.
        waitFor(() -> (reader[0] = launchNext()) != null);
        return (FBReader) reader[0];
    }

    /** A finger's tap on the page at (x, y). */
    static void touch(View page, float x, float y) {
        // Advancing 400 ms of main-looper time first puts a gap between this tap and the previous
        // gesture and runs any delayed tasks still queued.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        long t = android.os.SystemClock.uptimeMillis();
        // Down and up at the same point, 50 ms apart, with meta state 0. That is short enough to
        // count as a tap, unlike the 800 ms hold that select uses to start a selection.
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Running the queued main-thread tasks makes the tap's effects, such as menus shown or a
        // page turned, visible to the caller's next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A library API call as the app makes it (form fields), for checking what the server holds. */
    static JsonObject library(String... kv) throws Exception {
        // Builds the form body from name and value pairs: library("Method", "MyThought",
        // "ServerId", "7") sends Method=MyThought&ServerId=7. Only values are URL-encoded. The
        // arguments must come in pairs, or kv[i + 1] throws ArrayIndexOutOfBoundsException on the
        // last name.
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) b.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(java.net.URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(servers.libraryBase + "/api/Home").openConnection();
        // Allowing output makes HttpURLConnection send the request as a POST carrying the body
        // written below.
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) { o.write(b.toString().getBytes(StandardCharsets.UTF_8)); }
        // With the \A delimiter, next() returns the whole response as one token. An empty body
        // makes next() throw NoSuchElementException.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            // The reply must be a JSON object. Callers read its Data member as an array or an
            // object, depending on the method they called.
            return JsonParser.parseString(s.next()).getAsJsonObject();
        }
    }

    /** How many thoughts the user has on the server (MyThought: the books, each with its count). */
    static int thoughts() throws Exception {
        // Sums ThoughtCount over every book in MyThought's Data, so the total covers all of the
        // user's books. Tests compare it with an earlier reading, never with a fixed number.
        int n = 0;
        for (com.google.gson.JsonElement b : library("Method", "MyThought", "ServerId", libraryUser()).getAsJsonArray("Data"))
            n += b.getAsJsonObject().get("ThoughtCount").getAsInt();
        return n;
    }

    /** The user's note on book 1 with this text, as the server holds it; null if none. */
    static JsonObject note(String desc) throws Exception {
        // Only book 1's notes are searched. The first note whose Description equals desc exactly
        // is returned, so if two notes share a text, the earlier one wins.
        for (com.google.gson.JsonElement n : library("Method", "BookNotes", "ServerId", libraryUser(), "BookId", "1").getAsJsonArray("Data"))
            if (desc.equals(n.getAsJsonObject().get("Description").getAsString())) return n.getAsJsonObject();
        return null;
    }

    /**
     * Reads the stored user_id preference as text for the ServerId form field, passing 0 as the
     * default value.
     */
    static String libraryUser() {
        return String.valueOf(com.valviria.booklibrarymvp.utils.BLUtils.getIntValue(app(), "user_id", 0));
    }

    /**
     * One session in the reader: open, night mode and font size, a page turn with its reports,
     * leaving through the shelf dialog, then reopening. Each later step depends on the state the
     * earlier ones leave.
     */
    @Test
    public void opensTurnsPagesReportsAndReopensWhereLeft() throws Exception {
        FBReader reader = openBook();
        FBReaderApp app = (FBReaderApp) ZLApplication.Instance();
        View page = (View) reader.getViewWidget();
        assertEquals("小蝌蚪找妈妈", reader.getBookName());
        // A fresh open starts at the book's beginning: paragraph 0, in the first chapter.
        assertEquals(0, app.BookTextView.getStartCursor().getParagraphIndex());
        assertEquals("第一章 池塘里的小蝌蚪", app.getCurrentTOCElement().getText());
        waitFor(() -> !servers.reports("SubmitKeyPointReport").isEmpty()); // opening the book reports it

        // the middle of the page brings up the menus; 字体 opens the settings, where A+ grows the text over more pages
        touch(page, page.getWidth() / 2f, page.getHeight() / 2f);
        View bottom = reader.findViewById(R.id.bottom_navigation_panel);
        assertEquals(View.VISIBLE, bottom.getVisibility());
        reader.findViewById(R.id.light_model_iv).performClick(); // night: white text on black
        assertEquals(new ZLColor(0, 0, 0), app.BookTextView.getBackgroundColor());
        assertEquals(new ZLColor(255, 255, 255), app.BookTextView.getTextColor());
        reader.findViewById(R.id.light_model_iv).performClick(); // and back to day
        assertEquals(new ZLColor(255, 255, 255), app.BookTextView.getBackgroundColor());
        reader.findViewById(R.id.font_tv).performClick();
        // The size is read before the six A+ clicks, so the check below needs only growth, not a
        // particular step size.
        int size = app.BookTextView.getTextStyleCollection().getBaseStyle().FontSizeOption.getValue();
        for (int i = 0; i < 6; i++) reader.findViewById(R.id.increase_font_tv).performClick();
        assertTrue(app.BookTextView.getTextStyleCollection().getBaseStyle().FontSizeOption.getValue() > size);
        // The larger text is what spreads the book over more than one page here, and the page turn
        // below needs a second page.
        assertTrue(app.BookTextView.pagePosition().Total > 1);
        // A second centre tap hides the menus again, so the edge tap that follows reaches the page
        // instead of a panel.
        touch(page, page.getWidth() / 2f, page.getHeight() / 2f);

        // a tap on the right turns the page; the reading percent is logged and this month's pick's try-read report reaches the server
        touch(page, page.getWidth() - 10, page.getHeight() / 2f);
        // Page numbers start at 1, so 2 means exactly one turn forward.
        assertEquals(2, app.BookTextView.pagePosition().Current);
        // Kept so the reopened reader can be checked to start on this same paragraph.
        int para = app.BookTextView.getStartCursor().getParagraphIndex();
        assertTrue(para > 0);
        // The server is asked until the try-read list is not empty. The HTTP call's checked
        // exceptions are wrapped because the condition lambda cannot throw them.
        waitFor(() -> {
            try {
                return library("Method", "GetTryReadReportList", "ServerId", libraryUser()).getAsJsonArray("Data").size() > 0;
            } catch (Exception e) { throw new RuntimeException(e); }
        });

        // back (←) asks whether to keep the book: 加入书架 puts it on the user's shelf on the server and closes the reader
        touch(page, page.getWidth() / 2f, page.getHeight() / 2f);
        // The centre tap just before shows the menus, so the back button is on screen.
        reader.findViewById(R.id.back_iv).performClick();
        // The latest dialog is the one the back click just opened. Its shelf button saves the book
        // and closes the reader.
        ShadowDialog.getLatestDialog().findViewById(R.id.add_to_shelf_tv).performClick();
        // The shelf is queried only once the reader is finishing.
        waitFor(reader::isFinishing);
        JsonObject shelf = library("Method", "GetShelf", "ServerId", libraryUser()).getAsJsonObject("Data");
        // Book 1 must be the first entry on the user's shelf.
        assertEquals(1, shelf.getAsJsonArray("Books").get(0).getAsJsonObject().get("BookId").getAsInt());

        // read again: it opens on the page it was left at
        reader = read();
        // The application instance is fetched again, not reused from before, so the checks see the
        // reader that is open now.
        app = (FBReaderApp) ZLApplication.Instance();
        assertEquals(2, app.BookTextView.pagePosition().Current);
        assertEquals(para, app.BookTextView.getStartCursor().getParagraphIndex());
    }

    /** A book opened in the reader is in the library's 阅读历史. */
    @Test
    public void aBookReadIsInTheHistory() throws Exception {
        // The count before opening is kept, because the wait below needs one more report than
        // this.
        int reported = servers.reports("SubmitKeyPointReport").size();
        // The reader is closed at once; only the report sent on opening is needed.
        openBook().finish();
        waitFor(() -> servers.reports("SubmitKeyPointReport").size() > reported);
        // Back leaves the detail for the library's main screen, where the history entry is.
        library.onBackPressed();
        ((RecyclerView) library.findViewById(com.valviria.zdbooklibrary.R.id.recyclerView)).scrollToPosition(0);
        // The list was first scrolled to the top, so the history entry is laid out before tapId
        // looks for it.
        tapId(library, com.valviria.zdbooklibrary.R.id.enter_history);
        // The history fragment's view must show the book's title.
        shown(opened(library, com.valviria.zdbooklibrary.ui.fragment.third.child.ReadHistoryFragment.class).getView(), "小蝌蚪找妈妈");
    }

    /** The settings: a paper colour (kept across night and day), the line spacing, and the font family list. */
    @Test
    public void theSettingsChangeColoursSpacingAndListFontFamilies() throws Exception {
        FBReader reader = openBook();
        FBReaderApp app = (FBReaderApp) ZLApplication.Instance();
        View page = (View) reader.getViewWidget();
        touch(page, page.getWidth() / 2f, page.getHeight() / 2f);
        reader.findViewById(R.id.font_tv).performClick();
        // The third paper swatch. Its colour is checked again after night and day, to show the
        // choice is kept.
        reader.findViewById(R.id.background_color3_iv).performClick();
        assertEquals(new ZLColor(235, 229, 211), app.BookTextView.getBackgroundColor());
        ((android.widget.SeekBar) reader.findViewById(R.id.navigation_slider)).setProgress(30); // the brightness
        // In this panel the slider sets the brightness, which is read back from the view widget.
        assertEquals(30, reader.getViewWidget().getScreenBrightness());
        // Option 3 gives the tightest spacing and option 1 the widest. The widest line height must
        // be twice the tight one, within 0.01.
        reader.findViewById(R.id.lineSpaceOption3_iv).performClick();
        float tight = app.BookTextView.getLineHeight();
        reader.findViewById(R.id.lineSpaceOption1_iv).performClick();
        assertEquals(2 * tight, app.BookTextView.getLineHeight(), 0.01);

        // 字体 lists the families with the current one checked; a tap checks another
        reader.findViewById(R.id.font_family_tv).performClick();
        // The font family list opens as a separate activity.
        Activity fonts = launchNext();
        // Waiting for the serif label means the list's rows have been bound.
        waitFor(() -> find(fonts.getWindow().getDecorView(), "serif") != null);
        // Each family's label sits in a row whose parent also holds the select_iv tick. At first
        // only sans-serif carries it, as the current family.
        View sans = (View) find(fonts.getWindow().getDecorView(), "sans-serif").getParent();
        View serif = (View) find(fonts.getWindow().getDecorView(), "serif").getParent();
        assertEquals(View.VISIBLE, sans.findViewById(R.id.select_iv).getVisibility());
        // The page as drawn before the change. It is compared pixel by pixel afterwards, to show
        // the new family is what gets drawn.
        android.graphics.Bitmap before = drawn(page);
        serif.findViewById(R.id.font_rv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("serif", app.BookTextView.getTextStyleCollection().getBaseStyle().FontFamilyOption.getValue()); // the page is drawn in it
        assertTrue(!drawn(page).sameAs(before));
        // The list is laid out again so its rows are rebound and show the new tick state.
        layOut(fonts.findViewById(R.id.recyclerView));
        assertEquals(View.VISIBLE, ((View) find(fonts.getWindow().getDecorView(), "serif").getParent()).findViewById(R.id.select_iv).getVisibility());
        assertEquals(View.GONE, ((View) find(fonts.getWindow().getDecorView(), "sans-serif").getParent()).findViewById(R.id.select_iv).getVisibility());
        // The font list is closed so the reader is on top again for the night and day checks.
        fonts.finish();

        // night, then day again: back on the chosen paper
        touch(page, page.getWidth() / 2f, page.getHeight() / 2f);
        touch(page, page.getWidth() / 2f, page.getHeight() / 2f);
        reader.findViewById(R.id.light_model_iv).performClick();
        assertEquals(new ZLColor(0, 0, 0), app.BookTextView.getBackgroundColor());
        reader.findViewById(R.id.light_model_iv).performClick();
        assertEquals(new ZLColor(235, 229, 211), app.BookTextView.getBackgroundColor());
    }

    /** The page as the view draws it now. */
    static android.graphics.Bitmap drawn(View page) {
        // ARGB_8888 at the view's own size lets two drawings be compared with sameAs. The view
        // must already be laid out, because a zero width or height makes createBitmap throw.
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(page.getWidth(), page.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        page.draw(new android.graphics.Canvas(b));
        return b;
    }

    /** A finger held on one word, dragged to another and lifted: the selection popup comes up over the words. */
    static void select(FBReader reader, int paragraph, int fromElement, int toElement) {
        FBReaderApp app = (FBReaderApp) ZLApplication.Instance();
        View page = (View) reader.getViewWidget();
        // Both elements' bounds come from the current layout, so both must be on the shown page.
        // The first two values are used as a point, nudged by 1 px so the touch lands inside the
        // word.
        float[] a = app.BookTextView.getElementBounds(paragraph, fromElement);
        float[] b = app.BookTextView.getElementBounds(paragraph, toElement);
        // 400 ms of idle first, as in touch, to separate this gesture from the last.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        long t = android.os.SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, a[0] + 1, a[1] + 1, 0));
        // The finger is held 800 ms of looper time with no up event, which makes the press a long
        // press and starts the selection. touch's 50 ms tap would not.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(800));
        t = android.os.SystemClock.uptimeMillis();
        // Moving to the last word stretches the selection over every element from fromElement to
        // toElement.
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, b[0] + 1, b[1] + 1, 0));
        assertEquals(View.VISIBLE, reader.findViewById(R.id.magnify_panel).getVisibility()); // the magnifier follows the finger
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, b[0] + 1, b[1] + 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Once the finger is lifted, the magnifier must be hidden while the selection popup stays
        // up.
        assertTrue(reader.findViewById(R.id.magnify_panel).getVisibility() != View.VISIBLE);
    }

    /**
     * Selects elements 0 to 3 of paragraph 1 and writes a note. The server must keep the selected
     * words as BookContent and the typed text as Description.
     */
    @Test
    public void aNoteOnSelectedWordsReachesTheServerAndTheContents() throws Exception {
        FBReader reader = openBook();
        select(reader, 1, 0, 3);
        reader.findViewById(R.id.make_note_ll).performClick();
        Activity write = launchNext();
        // Sending an empty note must be refused with a toast while the form stays open.
        write.findViewById(com.valviria.zdbooklibrary.R.id.submit_tv).performClick();
        assertEquals("请输入笔记内容", ShadowToast.getTextOfLatestToast());
        ((TextView) write.findViewById(com.valviria.zdbooklibrary.R.id.note_et)).setText("春天来了");
        write.findViewById(com.valviria.zdbooklibrary.R.id.submit_tv).performClick();
        waitFor(write::isFinishing);
        // The note is read back from the server, not from the device.
        JsonObject note = note("春天来了");
        assertEquals("暖和的春", note.get("BookContent").getAsString());
        assertEquals("春天来了", note.get("Description").getAsString());

        // a page further on, the menu's 笔记 opens the contents on the notes tab: the server's note is listed, a tap goes back to it
        FBReaderApp app = (FBReaderApp) ZLApplication.Instance();
        View page = (View) reader.getViewWidget();
        touch(page, page.getWidth() / 2f, page.getHeight() / 2f);
        reader.findViewById(R.id.font_tv).performClick();
        // The text is enlarged as in the first test so there is a second page to turn to.
        for (int i = 0; i < 6; i++) reader.findViewById(R.id.increase_font_tv).performClick();
        touch(page, page.getWidth() / 2f, page.getHeight() / 2f);
        touch(page, page.getWidth() - 10, page.getHeight() / 2f);
        // The page must lie past the note's page, so the jump back below is a real move.
        assertTrue(app.BookTextView.pagePosition().Current > app.BookTextView.getPageNumber(1, 0));
        touch(page, page.getWidth() / 2f, page.getHeight() / 2f);
        reader.findViewById(R.id.book_note_ll).performClick();
        Activity notes = launchNext();
        tap(notes.getWindow().getDecorView(), "笔记");
        waitFor(() -> find(notes.getWindow().getDecorView(), "春天来了") != null);
        // The note row's button closes the contents and shows the page holding paragraph 1,
        // element 0.
        notes.findViewById(R.id.note_ll).performClick();
        assertTrue(notes.isFinishing());
        assertEquals(app.BookTextView.getPageNumber(1, 0), app.BookTextView.pagePosition().Current);

        // The contents are opened a second time, and the deletion is made from this fresh list.
        touch(page, page.getWidth() / 2f, page.getHeight() / 2f);
        reader.findViewById(R.id.book_note_ll).performClick();
        Activity toc = launchNext();
        tap(toc.getWindow().getDecorView(), "笔记");
        waitFor(() -> find(toc.getWindow().getDecorView(), "春天来了") != null);

        // the bin deletes it on the server, once confirmed
        toc.getWindow().getDecorView().findViewById(R.id.delete_iv).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The row vanishing shows the delete ran here; the server is then asked whether the note
        // is gone.
        waitFor(() -> find(toc.getWindow().getDecorView(), "春天来了") == null);
        assertEquals(null, note("春天来了"));
    }

    /** A colour under the selection underlines the words; a tap on them brings the popup back, whose bin takes the line off. */
    @Test
    public void aLineUnderSelectedWordsIsDrawnAndTakenOff() throws Exception {
        FBReader reader = openBook();
        FBReaderApp app = (FBReaderApp) ZLApplication.Instance();
        select(reader, 1, 0, 3);
        // The second line colour. The highlighting found at paragraph 1, element 2, inside the
        // selected 0 to 3, must carry colour 2.
        reader.findViewById(R.id.line2_iv).performClick();
        org.geometerplus.fbreader.fbreader.BookNoteHighlighting line = app.findBookNoteHighlighting(1, 2);
        assertEquals(2, line.mBookNote.lineColor);
        // lines counts only notes without text stored on the device, so this single underline
        // makes 1.
        assertEquals(1, lines());

        View page = (View) reader.getViewWidget();
        touch(page, page.getWidth() / 2f, page.getHeight() / 2f); // the popup goes
        // Element 2 lies inside the underlined words, so a tap on it brings the popup back for
        // that line.
        float[] word = app.BookTextView.getElementBounds(1, 2);
        touch(page, word[0] + 1, word[1] + 1);
        assertEquals(View.VISIBLE, reader.findViewById(R.id.selection_panel).getVisibility());
        reader.findViewById(R.id.delete_line_iv).performClick();
        assertEquals(null, app.findBookNoteHighlighting(1, 2));
        assertEquals(0, lines());
    }

    /** How many lines without a note the device keeps for book 1. */
    static long lines() {
        // Reads the device database, not the server. A null list counts as 0, and a note counts as
        // a line when its desc is null or empty.
        java.util.List<com.valviria.booklibrarymvp.model.bean.BookNote> l = com.valviria.booklibrarymvp.model.db.DbBookUtil.getInstance().queryBookNoteAllByBookId(1);
        return l == null ? 0 : l.stream().filter(n -> n.desc == null || n.desc.isEmpty()).count();
    }

    @Test
    public void theContentsJumpToAChapter() throws Exception {
        FBReader reader = openBook();
        FBReaderApp app = (FBReaderApp) ZLApplication.Instance();
        View page = (View) reader.getViewWidget();
        touch(page, page.getWidth() / 2f, page.getHeight() / 2f);
        reader.findViewById(R.id.book_note_ll).performClick();
        Activity toc = launchNext();
        // The contents fill in asynchronously, so the chapter's title is awaited before it is
        // tapped.
        waitFor(() -> find(toc.getWindow().getDecorView(), "第三章 找到了") != null);
        tap(toc.getWindow().getDecorView(), "第三章 找到了");
        assertTrue(toc.isFinishing());
        assertEquals("第三章 找到了", app.getCurrentTOCElement().getText());
        assertEquals(6, app.BookTextView.getStartCursor().getParagraphIndex()); // the chapter's first page starts with it
        // The third chapter lies past page 1 at the default text size.
        assertTrue(app.BookTextView.pagePosition().Current > 1);
        // a thought written there (the bottom menu's pen) is the chapter's
        touch(page, page.getWidth() / 2f, page.getHeight() / 2f);
        // Written with the bottom menu's pen after the jump. The server must list it under
        // ChapterNum 2, the value asked for below for the third chapter.
        writeThought(reader, R.id.write_start_thought_iv, "找到妈妈了");
        // The first thought in the chapter's list is taken as the one just written.
        JsonObject made = library("Method", "BookChapterThought", "ServerId", libraryUser(), "BookId", "1", "ChapterNum", "2").getAsJsonArray("Data").get(0).getAsJsonObject();
        assertEquals("找到妈妈了", made.get("Description").getAsString());
        library("Method", "DelThought", "ServerId", libraryUser(), "ThoughtId", made.get("ThoughtId").getAsString()); // off the server again, for this class's other tests
        // The menu panel is closed only if writing left it open, so the next centre tap opens the
        // menus instead of closing them.
        if (reader.findViewById(R.id.my_navigation_panel).getVisibility() == View.VISIBLE) touch(page, page.getWidth() / 2f, page.getHeight() / 2f);

        // the bottom menu's 上一章 and 下一章
        int third = app.BookTextView.pagePosition().Current;
        // third is the page after the jump. The previous chapter must land on an earlier page,
        // with a chapter number below 2, and the next chapter then on a later page than that.
        touch(page, page.getWidth() / 2f, page.getHeight() / 2f);
        reader.findViewById(R.id.previous_chapter_tv).performClick();
        int earlier = app.BookTextView.pagePosition().Current;
        assertTrue(earlier < third && app.getChapterNum() < 2);
        reader.findViewById(R.id.next_chapter_tv).performClick();
        assertTrue(app.BookTextView.pagePosition().Current > earlier);
    }

    @Test
    public void aThoughtOnAParagraphIsMarkedAndListedThere() throws Exception {
        FBReader reader = openBook();
        // Taken first so the check below is relative to whatever the server already holds.
        int before = thoughts();
        select(reader, 2, 0, 2);
        reader.findViewById(R.id.make_thought_ll).performClick();
        Activity write = launchNext();
        // An empty thought must be refused with a toast before anything is sent.
        write.findViewById(com.valviria.zdbooklibrary.R.id.submit_tv).performClick();
        assertEquals("请输入您的想法", ShadowToast.getTextOfLatestToast());
        ((TextView) write.findViewById(com.valviria.zdbooklibrary.R.id.thought_et)).setText("小蝌蚪真可爱");
        write.findViewById(com.valviria.zdbooklibrary.R.id.submit_tv).performClick();
        waitFor(write::isFinishing);
        assertEquals(before + 1, thoughts());

        // the page shows a mark at the paragraph; a tap on it lists the paragraph's thoughts from the server
        ZLAndroidWidget page = (ZLAndroidWidget) reader.getViewWidget();
        // The mark's position is found by scanning the drawn page, and a touch there opens that
        // paragraph's thought list.
        int[] at = thoughtMark(page, 2);
        touch(page, at[0], at[1]);
        Activity thoughts = launchNext();
        assertEquals(BookThoughtNewActivity.class, thoughts.getClass());
        waitFor(() -> find(thoughts.getWindow().getDecorView(), "小蝌蚪真可爱") != null);

        // a reply: an empty one is refused by the server, a written one is listed under the thought
        thoughts.findViewById(R.id.reply_ll).performClick();
        // The reply field appears only after the reply button, so the wait is for it to be shown.
        waitFor(() -> thoughts.findViewById(R.id.reply_et) != null && thoughts.findViewById(R.id.reply_et).isShown());
        thoughts.findViewById(R.id.submit_tv).performClick();
        // The refusal arrives later, so the toast is awaited instead of being read at once.
        waitFor(() -> "请输入回复内容".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) thoughts.findViewById(R.id.reply_et)).setText("我也觉得");
        thoughts.findViewById(R.id.submit_tv).performClick();
        // Each try calls passTime(50) before looking, so the reply's request and the list refresh
        // can run. A shown reply list marks success.
        waitFor(() -> { passTime(50); return find(thoughts.getWindow().getDecorView(), v -> v.getId() == R.id.reply_rv && v.isShown()) != null; });
        // The server's copy is checked as well: the paragraph's first thought must hold the reply
        // as the first entry of its ReplyList.
        JsonObject replied = library("Method", "BookParagraphThought", "ServerId", libraryUser(), "BookId", "1", "ParagraphIndex", "2").getAsJsonArray("Data").get(0).getAsJsonObject();
        assertEquals("我也觉得", replied.getAsJsonArray("ReplyList").get(0).getAsJsonObject().get("ReplyContent").getAsString());
        // the reply shows its text, its sender and today's date, and the thought its own date
        View reply = find(thoughts.getWindow().getDecorView(), v -> v.getId() == R.id.reply_rv && v.isShown());
        // The thought's row is the reply list's parent, and it holds the thought's own name and
        // time views.
        View thought = (View) reply.getParent();
        java.util.Date now = new java.util.Date();
        assertEquals("我也觉得", ((TextView) reply.findViewById(R.id.reply_content_tv)).getText().toString());
        // The sender name must equal the thought's author name, since the user replies to their
        // own thought.
        assertEquals(((TextView) thought.findViewById(R.id.user_name_tv)).getText().toString(), ((TextView) reply.findViewById(R.id.sender_name_tv)).getText().toString());
        // The reply's time must start with today's month and day, and the thought's time with the
        // full year, month and day, both in the JVM's default time zone.
        assertTrue(((TextView) reply.findViewById(R.id.time_tv)).getText().toString().startsWith(new java.text.SimpleDateFormat("MM-dd").format(now)));
        assertTrue(((TextView) thought.findViewById(R.id.time_tv)).getText().toString().startsWith(new java.text.SimpleDateFormat("yyyy-MM-dd").format(now)));

        // one's own thought can be deleted there, once confirmed
        thoughts.findViewById(R.id.delete_ll).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> { passTime(50); return find(thoughts.getWindow().getDecorView(), "小蝌蚪真可爱") == null; }); // the server said yes
        assertEquals(before, thoughts());
        // and its mark is gone from the page
        thoughts.finish();
        // thoughtMark draws the page anew, so null means paragraph 2's mark is no longer drawn.
        assertEquals(null, thoughtMark(page, 2));
    }

    /** Where the page, drawn now, shows a thought mark for this paragraph; null if nowhere. */
    static int[] thoughtMark(ZLAndroidWidget page, int paragraph) {
        // The widget is drawn into a throwaway bitmap first, so thoughtMarkAt answers for the page
        // as it is drawn now.
        page.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(page.getWidth(), page.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        // Every 4th pixel in each direction is probed, row by row from the top, so the first hit
        // is the topmost, then leftmost, sampled point. A 720 by 1280 page takes at most 180 times
        // 320 probes.
        for (int y = 0; y < page.getHeight(); y += 4)
            for (int x = 0; x < page.getWidth(); x += 4)
                if (page.thoughtMarkAt(x, y) == paragraph) return new int[]{x, y};
        return null;
    }

    /** The thought form opened with this pen (the bottom menu's, or the selection's menu's): a thought with this text written and sent. */
    static void writeThought(FBReader reader, int pen, String text) {
        // pen is a view id: the bottom menu's write_start_thought_iv or the selection popup's
        // make_thought_ll. That view must be on screen.
        reader.findViewById(pen).performClick();
        Activity write = launchNext();
        ((TextView) write.findViewById(com.valviria.zdbooklibrary.R.id.thought_et)).setText(text);
        write.findViewById(com.valviria.zdbooklibrary.R.id.submit_tv).performClick();
        // The wait lasts until the form is finishing, so callers carry on only after the thought
        // was sent.
        waitFor(write::isFinishing);
    }

    @Test
    public void aThoughtIsListedForItsChapter() throws Exception {
        FBReader reader = openBook();
        int before = thoughts();
        ZLAndroidWidget page = (ZLAndroidWidget) reader.getViewWidget();
        // the bottom menu's pen writes a thought on the page's first paragraph
        touch(page, page.getWidth() / 2f, page.getHeight() / 2f);
        writeThought(reader, R.id.write_start_thought_iv, "找妈妈的想法");
        // The mark is on paragraph 0 because the pen writes on the page's first paragraph, and the
        // reader is still on page 1.
        assertTrue(thoughtMark(page, 0) != null);

        // the menu's 看法 hides the marks and shows them again; its 想法 lists the chapter's thoughts, this one among them
        if (reader.findViewById(R.id.my_navigation_panel).getVisibility() != View.VISIBLE) touch(page, page.getWidth() / 2f, page.getHeight() / 2f);
        // The same entry toggles: the first press hides the marks and the second shows them again.
        reader.findViewById(R.id.show_thought_ll).performClick();
        assertEquals(null, thoughtMark(page, 0));
        reader.findViewById(R.id.show_thought_ll).performClick();
        assertTrue(thoughtMark(page, 0) != null);
        reader.findViewById(R.id.book_thought_ll).performClick();
        Activity chapter = launchNext();
        waitFor(() -> find(chapter.getWindow().getDecorView(), "找妈妈的想法") != null);

        // deleted there, once confirmed, it is gone from the server and its mark from the page
        chapter.findViewById(R.id.delete_ll).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until the open reader has no thought highlighting left, which shows the deletion
        // reached the book already on screen.
        waitFor(() -> ((FBReaderApp) ZLApplication.Instance()).BookTextView.getHighlightings().stream().noneMatch(h -> h instanceof BookThoughtHighlighting));
        assertEquals(before, thoughts());
        chapter.finish();
        assertEquals(null, thoughtMark(page, 0));
    }

    /** The chapter's thoughts, pulled to refresh after the last one was deleted elsewhere, list none. */
    @Test
    public void aChaptersThoughtsRefreshedAfterTheLastIsDeletedElsewhereListNone() throws Exception {
        FBReader reader = openBook();
        ZLAndroidWidget page = (ZLAndroidWidget) reader.getViewWidget();
        touch(page, page.getWidth() / 2f, page.getHeight() / 2f);
        writeThought(reader, R.id.write_start_thought_iv, "别处删掉");
        if (reader.findViewById(R.id.my_navigation_panel).getVisibility() != View.VISIBLE) touch(page, page.getWidth() / 2f, page.getHeight() / 2f);
        reader.findViewById(R.id.book_thought_ll).performClick();
        Activity chapter = launchNext();
        waitFor(() -> find(chapter.getWindow().getDecorView(), "别处删掉") != null);
        // Kept so the code can climb from this row to its enclosing pull-to-refresh layout.
        View row = find(chapter.getWindow().getDecorView(), "别处删掉");

        // deleted elsewhere (on the server), then the list pulled down
        library("Method", "DelThought", "ServerId", libraryUser(), "ThoughtId",
                library("Method", "BookParagraphThought", "ServerId", libraryUser(), "BookId", "1", "ParagraphIndex", "0").getAsJsonArray("Data").get(0).getAsJsonObject().get("ThoughtId").getAsString());
        while (!(row instanceof androidx.swiperefreshlayout.widget.SwipeRefreshLayout)) row = (View) row.getParent();
        // The nearest SwipeRefreshLayout above the row. Its private mListener is then called
        // directly, which runs the same refresh a pull would, with no swipe to simulate.
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout pull = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) row;
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(pull, "mListener")).onRefresh();
        TextView count = chapter.findViewById(R.id.thought_count_tv);
        // The count label reads 共0条 once the refreshed, empty list has arrived. passTime on each
        // try lets the request finish.
        waitFor(() -> { passTime(50); return "共0条".contentEquals(count.getText()); });
        // A little more time, so the list rows are rebuilt too, not just the count, before the row
        // is looked for.
        passTime(50);
        assertEquals(null, find(chapter.getWindow().getDecorView(), "别处删掉"));
    }

    /** The list of a paragraph's thoughts: the toolbar's back arrow closes it. */
    @Test
    public void theBackArrowOfAParagraphsThoughtsClosesThem() throws Exception {
        FBReader reader = openBook();
        select(reader, 2, 0, 2);
        writeThought(reader, R.id.make_thought_ll, "回到书里");
        ZLAndroidWidget page = (ZLAndroidWidget) reader.getViewWidget();
        // Paragraph 2's mark, since the selection was made in paragraph 2.
        int[] at = thoughtMark(page, 2);
        touch(page, at[0], at[1]);
        Activity thoughts = launchNext();
        waitFor(() -> find(thoughts.getWindow().getDecorView(), "回到书里") != null);
        // off the server again first, for this class's other tests
        library("Method", "DelThought", "ServerId", libraryUser(), "ThoughtId",
                library("Method", "BookParagraphThought", "ServerId", libraryUser(), "BookId", "1", "ParagraphIndex", "2").getAsJsonArray("Data").get(0).getAsJsonObject().get("ThoughtId").getAsString());
        // The navigation button has no id of its own. It is found as the ImageButton whose
        // drawable is the toolbar's navigation icon.
        androidx.appcompat.widget.Toolbar bar = thoughts.findViewById(R.id.toolbar);
        find(bar, v -> v instanceof android.widget.ImageButton && ((android.widget.ImageButton) v).getDrawable() == bar.getNavigationIcon()).performClick();
        assertTrue(thoughts.isFinishing());
    }

    @Test
    public void anErrorInTheTextIsReported() throws Exception {
        FBReader reader = openBook();
        select(reader, 1, 0, 3);
        reader.findViewById(R.id.correction_ll).performClick();
        Activity report = launchNext();
        // An empty description must be refused with a toast before anything is sent.
        report.findViewById(com.valviria.zdbooklibrary.R.id.submit_tv).performClick();
        assertEquals("请输入错误描述", ShadowToast.getTextOfLatestToast());
        ((TextView) report.findViewById(com.valviria.zdbooklibrary.R.id.error_desc_et)).setText("错别字");
        report.findViewById(com.valviria.zdbooklibrary.R.id.submit_tv).performClick();
        waitFor(report::isFinishing);
        // The first recorded SubmitBookBug report. It carries the selected words with the
        // description, and the book id as the string 1.
        java.util.Map<String, Object> bug = servers.reports("SubmitBookBug").get(0);
        assertEquals("错别字", bug.get("BugDesc"));
        assertEquals("暖和的春", bug.get("BookContent"));
        assertEquals("1", bug.get("BookId"));
    }

    @Test
    public void readAloudGoesParagraphByParagraphMarkingTheSpokenOne() throws Exception {
        FBReader reader = openBook();
        FBReaderApp app = (FBReaderApp) ZLApplication.Instance();
        View page = (View) reader.getViewWidget();
        touch(page, page.getWidth() / 2f, page.getHeight() / 2f);
        // Here contents_ll starts reading aloud, which shows in the close button becoming visible.
        reader.findViewById(R.id.contents_ll).performClick();
        assertEquals(View.VISIBLE, reader.findViewById(R.id.close_read_iv).getVisibility());
        // the speech engine reads each paragraph out in turn; while one is read it is marked on the page
        java.util.List<String> spoken = new java.util.ArrayList<>();
        // inited and heard hold the last engine instance already started and already recorded, so
        // each instance is handled once.
        TextToSpeech inited = null, heard = null;
        // Runs main-looper tasks one at a time, up to 1000, until the looper is idle. Because &&
        // binds tighter than ||, step 0 runs even if the looper starts idle.
        for (int step = 0; step < 1000 && !shadowOf(Looper.getMainLooper()).isIdle() || step == 0; step++) {
            // One paragraph is recorded per engine instance, so the count check below holds only
            // if each paragraph gets its own TextToSpeech.
            TextToSpeech t = ShadowTextToSpeech.getLastTextToSpeechInstance();
            // A new instance that has not spoken yet gets a successful onInit through the listener
            // the shadow stored, which lets the reader start speaking.
            if (t != inited && shadowOf(t).getLastSpokenText() == null) {
                inited = t;
                shadowOf(t).getOnInitListener().onInit(TextToSpeech.SUCCESS); // the engine is ready
            }
            // Once an instance has spoken, its text is recorded, and the paragraph at that place
            // in the order must be highlighted at that moment.
            if (t != heard && shadowOf(t).getLastSpokenText() != null) {
                heard = t;
                spoken.add(shadowOf(t).getLastSpokenText());
                // p is the spoken paragraph's index, with paragraphs counted in speaking order
                // from 0. covers(p, 0) asks whether the highlighting includes that paragraph's
                // first element.
                int p = spoken.size() - 1;
                assertTrue(app.BookTextView.getHighlightings().stream().anyMatch(h -> h instanceof SpeechHighlighting && h.covers(p, 0)));
            }
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Every paragraph in the model must be spoken exactly once, in order, each matching the
        // reader's own text for it.
        int n = app.BookTextView.getModel().getParagraphsNumber();
        assertEquals(n, spoken.size());
        for (int p = 0; p < n; p++) assertEquals(reader.getParagraphText(p), spoken.get(p));
        // past the last paragraph reading stops
        assertTrue(app.BookTextView.getHighlightings().stream().noneMatch(h -> h instanceof SpeechHighlighting));
        // Closing after the end must also leave no speech highlighting.
        reader.findViewById(R.id.close_read_iv).performClick();
        assertTrue(app.BookTextView.getHighlightings().stream().noneMatch(h -> h instanceof SpeechHighlighting));
    }

    /** The library's 我的笔记: a book's notes from the server, a tap opens the reader at the note. */
    @Test
    public void myNotesInTheLibraryOpenTheBookAtTheNote() throws Exception {
        // No reader is opened first. The note is put on the server directly, so the library's list
        // can come only from the server.
        loginAs("student", "123456");
        library = enterLibrary();
        // A note on paragraph 5, elements 0 to 2, in chapter 1, with its description and the words
        // it covers.
        library("Method", "SubmitNote", "ServerId", libraryUser(), "BookId", "1", "BookType", "0", "ChapterNum", "1", "NoteColor", "1",
                "ParagraphIndex", "5", "ElementIndex", "0", "ParagraphEndIndex", "5", "ElementEndIndex", "2", "Description", "鸭妈妈", "BookContent", "鸭妈妈说");
        tapId(library, com.valviria.zdbooklibrary.R.id.enter_notes);
        // The label is matched with its leading space, as it appears on screen.
        tap(shown(library.getWindow().getDecorView(), " 我的笔记"), " 我的笔记");
        // Exactly one note for the book is expected before its row is opened.
        shown(library.getWindow().getDecorView(), "笔记1个");
        library.findViewById(com.valviria.zdbooklibrary.R.id.thought_ll).performClick();
        tap(shown(library.getWindow().getDecorView(), "鸭妈妈"), "鸭妈妈");
        Activity[] reader = new Activity[1];
        waitFor(() -> (reader[0] = launchNext()) != null);
        // The reader's intent carries the target position, whose first value is the paragraph: 5.
        assertEquals(5, reader[0].getIntent().getIntArrayExtra("position")[0]);
        FBReaderApp app = (FBReaderApp) ZLApplication.Instance();
        // The page shown must be the one that holds paragraph 5, element 0.
        assertEquals(app.BookTextView.getPageNumber(5, 0), app.BookTextView.pagePosition().Current);
    }

    /** The library's 我的笔记 of a book: its 书签 tab opens the reader at a bookmark; a note is deleted there, once confirmed. */
    @Test
    public void myNotesInTheLibraryOpenAtABookmarkAndDeleteANote() throws Exception {
        loginAs("student", "123456");
        library = enterLibrary();
        // A bookmark on paragraph 4, put on the server before the library is visited.
        library("Method", "AddBookmark", "ServerId", libraryUser(), "BookId", "1", "BookType", "0", "PageIndex", "0", "BookContent", "小鸭子",
                "BookPercent", "50", "ChapterNum", "1", "ParagraphIndex", "4", "ElementIndex", "0", "CharIndex", "0");
        library("Method", "SubmitNote", "ServerId", libraryUser(), "BookId", "1", "BookType", "0", "ChapterNum", "1", "NoteColor", "1",
                "ParagraphIndex", "5", "ElementIndex", "0", "ParagraphEndIndex", "5", "ElementEndIndex", "2", "Description", "鸭妈妈", "BookContent", "鸭妈妈说");
        tapId(library, com.valviria.zdbooklibrary.R.id.enter_notes);
        tap(shown(library.getWindow().getDecorView(), " 我的笔记"), " 我的笔记");
        shown(library.getWindow().getDecorView(), "笔记1个");
        library.findViewById(com.valviria.zdbooklibrary.R.id.thought_ll).performClick();
        tap(shown(library.getWindow().getDecorView(), "书签"), "书签");
        ((View) shown(library.getWindow().getDecorView(), "小鸭子").getParent()).findViewById(R.id.thought_ll).performClick();
        Activity[] reader = new Activity[1];
        waitFor(() -> (reader[0] = launchNext()) != null);
        // The bookmark opens the reader with paragraph 4 first in its position.
        assertEquals(4, reader[0].getIntent().getIntArrayExtra("position")[0]);
        FBReaderApp app = (FBReaderApp) ZLApplication.Instance();
        assertEquals(app.BookTextView.getPageNumber(4, 0), app.BookTextView.pagePosition().Current);
        // The reader is closed so the library is on top again for the contents tab.
        reader[0].finish();
        tap(shown(library.getWindow().getDecorView(), "目录"), "目录"); // and at a chapter
        tap(shown(library.getWindow().getDecorView(), "第三章 找到了"), "第三章 找到了");
        waitFor(() -> (reader[0] = launchNext()) != null);
        // The third chapter starts at paragraph 6, as theContentsJumpToAChapter also finds.
        assertEquals(6, reader[0].getIntent().getIntArrayExtra("position")[0]);
        reader[0].finish();

        tap(shown(library.getWindow().getDecorView(), "笔记"), "笔记");
        View row = shown(library.getWindow().getDecorView(), "鸭妈妈");
        while (row.findViewById(R.id.delete_iv) == null) row = (View) row.getParent();
        // The delete button was found by climbing from the note's text to the first ancestor that
        // contains it.
        row.findViewById(R.id.delete_iv).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The row vanishing shows the delete ran; the server must then hold no such note.
        waitFor(() -> find(library.getWindow().getDecorView(), "鸭妈妈") == null);
        assertEquals(null, note("鸭妈妈"));
    }

    @Test
    public void aBookmarkIsSetListedAndTakenOff() throws Exception {
        FBReader reader = openBook();
        View page = (View) reader.getViewWidget();
        touch(page, page.getWidth() / 2f, page.getHeight() / 2f);
        // Sets a bookmark for the current page. The server's list for book 1 must then hold
        // exactly one.
        reader.findViewById(R.id.setting_bookmark_ll).performClick();
        waitFor(() -> {
            try {
                return library("Method", "Bookmarks", "ServerId", libraryUser(), "BookId", "1").getAsJsonArray("Data").size() == 1;
            } catch (Exception e) { throw new RuntimeException(e); }
        });

        // a page further on, the contents' 书签 tab lists it, from the server, dated today; a tap goes back to it
        FBReaderApp app = (FBReaderApp) ZLApplication.Instance();
        touch(page, page.getWidth() / 2f, page.getHeight() / 2f);
        reader.findViewById(R.id.font_tv).performClick();
        for (int i = 0; i < 6; i++) reader.findViewById(R.id.increase_font_tv).performClick();
        touch(page, page.getWidth() / 2f, page.getHeight() / 2f);
        touch(page, page.getWidth() - 10, page.getHeight() / 2f);
        // Six A+ clicks and one right-edge tap land on page 2.
        assertEquals(2, app.BookTextView.pagePosition().Current);
        touch(page, page.getWidth() / 2f, page.getHeight() / 2f);
        reader.findViewById(R.id.book_note_ll).performClick();
        Activity toc = launchNext();
        tap(toc.getWindow().getDecorView(), "书签");
        // The bookmark row shows text from the page's start, so the first 5 characters of
        // paragraph 0 pick it out. That paragraph needs at least 5 characters.
        String start = reader.getParagraphText(0).substring(0, 5);
        waitFor(() -> find(toc.getWindow().getDecorView(), v -> v.getId() == R.id.content_tv && ((TextView) v).getText().toString().startsWith(start)) != null);
        View mark = (View) find(toc.getWindow().getDecorView(), v -> v.getId() == R.id.content_tv && ((TextView) v).getText().toString().startsWith(start)).getParent();
        // The bookmark's time must start with today's date as year, month and day.
        assertTrue(((TextView) mark.findViewById(R.id.time_tv)).getText().toString().startsWith(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
        mark.findViewById(R.id.thought_ll).performClick();
        assertTrue(toc.isFinishing());
        // Back on page 1, where the bookmark was set.
        assertEquals(1, app.BookTextView.pagePosition().Current);

        // the same menu entry on the same page takes it off again
        touch(page, page.getWidth() / 2f, page.getHeight() / 2f);
        // The centre tap above shows the menus again. On the same page, the entry must take the
        // server's list back to zero.
        reader.findViewById(R.id.setting_bookmark_ll).performClick();
        waitFor(() -> {
            try {
                return library("Method", "Bookmarks", "ServerId", libraryUser(), "BookId", "1").getAsJsonArray("Data").size() == 0;
            } catch (Exception e) { throw new RuntimeException(e); }
        });
    }

    /** A bookmark and a note on a page that starts inside a paragraph: the contents' 书签 and 笔记 open that page. */
    @Test
    public void aBookmarkAndANoteOnAPageStartingMidParagraphOpenThatPage() throws Exception {
        FBReader reader = openBook();
        FBReaderApp app = (FBReaderApp) ZLApplication.Instance();
        View page = (View) reader.getViewWidget();
        touch(page, page.getWidth() / 2f, page.getHeight() / 2f);
        reader.findViewById(R.id.font_tv).performClick();
        // Ten A+ clicks and the widest spacing make it likely that a page soon starts inside a
        // paragraph.
        for (int i = 0; i < 10; i++) reader.findViewById(R.id.increase_font_tv).performClick();
        reader.findViewById(R.id.lineSpaceOption1_iv).performClick(); // the largest text, the widest lines
        touch(page, page.getWidth() / 2f, page.getHeight() / 2f);
        // Up to three page turns, stopping as soon as the page starts at an element other than 0.
        for (int i = 0; i < 3 && app.BookTextView.getStartCursor().getElementIndex() == 0; i++) touch(page, page.getWidth() - 10, page.getHeight() / 2f);
        assertTrue(app.BookTextView.getStartCursor().getElementIndex() > 0);
        int at = app.BookTextView.pagePosition().Current;
        // The page's start is kept so the note can be placed right after it and the bookmark found
        // later.
        int para = app.BookTextView.getStartCursor().getParagraphIndex(), element = app.BookTextView.getStartCursor().getElementIndex();
        touch(page, page.getWidth() / 2f, page.getHeight() / 2f);
        // Bookmarks the page whose start is mid-paragraph.
        reader.findViewById(R.id.setting_bookmark_ll).performClick();
        touch(page, page.getWidth() / 2f, page.getHeight() / 2f);
        // Elements element+1 and element+2 follow the page's start, so both lie on this page.
        select(reader, para, element + 1, element + 2);
        reader.findViewById(R.id.make_note_ll).performClick();
        Activity write = launchNext();
        ((TextView) write.findViewById(com.valviria.zdbooklibrary.R.id.note_et)).setText("半段");
        write.findViewById(com.valviria.zdbooklibrary.R.id.submit_tv).performClick();
        waitFor(write::isFinishing);

        // from a page back, the contents' 书签 (the bookmark's row starts with the page's text) and 笔记 (the note's row)
        String marked = reader.getParagraphText(para).substring(app.BookTextView.getModel().getParagraph(para).getElementStart(element)).substring(0, 3);
        // Each tab is tried from one page back, so the jump must return to page at.
        for (String tab : new String[]{"书签", "笔记"}) {
            // A tap near the left edge turns back one page.
            touch(page, 10, page.getHeight() / 2f);
            assertEquals(at - 1, app.BookTextView.pagePosition().Current);
            touch(page, page.getWidth() / 2f, page.getHeight() / 2f);
            reader.findViewById(R.id.book_note_ll).performClick();
            Activity toc = launchNext();
            tap(toc.getWindow().getDecorView(), tab);
            java.util.function.Predicate<View> row = tab.equals("书签") ? v -> v.getId() == R.id.content_tv && ((TextView) v).getText().toString().startsWith(marked)
                    : v -> v instanceof TextView && "半段".contentEquals(((TextView) v).getText());
            waitFor(() -> find(toc.getWindow().getDecorView(), row) != null);
            View v = find(toc.getWindow().getDecorView(), row);
            // The bookmark row jumps through thought_ll and the note row through note_ll; the code
            // climbs from the matched text to the ancestor holding that button.
            int button = tab.equals("书签") ? R.id.thought_ll : R.id.note_ll;
            while (v.findViewById(button) == null) v = (View) v.getParent();
            v.findViewById(button).performClick();
            assertTrue(toc.isFinishing());
            // The tab name is the assertion message, so a failure says which tab missed.
            assertEquals(tab, at, app.BookTextView.pagePosition().Current);
        }
        // both taken off the server again, so this class's other tests find the book's marks as they left them
        library("Method", "DelNote", "ServerId", libraryUser(), "NoteId", note("半段").get("NoteId").getAsString());
        // Only bookmarks on para are removed. Each goes in a one-element array holding the
        // BookmarkId's JSON form.
        for (com.google.gson.JsonElement k : library("Method", "Bookmarks", "ServerId", libraryUser(), "BookId", "1").getAsJsonArray("Data"))
            if (k.getAsJsonObject().get("ParagraphIndex").getAsInt() == para)
                library("Method", "DelBookmark", "ServerId", libraryUser(), "BookmarkList", "[" + k.getAsJsonObject().get("BookmarkId") + "]");
    }

    /** The book detail's 目录: a chapter opens the reader at that chapter. */
    @Test
    public void aChapterOfTheDetailsContentsOpensThere() throws Exception {
        // Stops at the detail and does not press read, so the detail's own contents are what open
        // the reader.
        toDetail();
        tapId(library, com.valviria.zdbooklibrary.R.id.toc_tv); // 目录
        tap(shown(library.getWindow().getDecorView(), "第三章 找到了"), "第三章 找到了");
        Activity[] reader = new Activity[1];
        waitFor(() -> (reader[0] = launchNext()) != null);
        FBReaderApp app = (FBReaderApp) ZLApplication.Instance();
        // Paragraph 6, where the third chapter starts, comes first in the intent's position, and
        // the page shown holds it.
        assertEquals(6, reader[0].getIntent().getIntArrayExtra("position")[0]);
        assertEquals(app.BookTextView.getPageNumber(6, 0), app.BookTextView.pagePosition().Current);
    }

    /** The library's 我的看法: the user's thoughts by book; one deleted there is gone from the server and from the book's page. */
    @Test
    public void myThoughtsInTheLibraryDeleteOneFromTheBook() throws Exception {
        FBReader reader = openBook();
        int before = thoughts();
        select(reader, 2, 0, 2);
        writeThought(reader, R.id.make_thought_ll, "小蝌蚪真可爱");
        // The reader is closed and the library taken back to its main screen, where the notes
        // entry is.
        reader.finish();
        library.onBackPressed();
        ((RecyclerView) library.findViewById(com.valviria.zdbooklibrary.R.id.recyclerView)).scrollToPosition(0);
        tapId(library, com.valviria.zdbooklibrary.R.id.enter_notes);
        tap(shown(library.getWindow().getDecorView(), "我的看法"), "我的看法");
        ((View) shown(library.getWindow().getDecorView(), "看法：" + (before + 1)).getParent()).findViewById(com.valviria.zdbooklibrary.R.id.thought_ll).performClick();
        // The book's row was picked by its label, 看法： followed by before + 1, which assumes all of
        // the user's thoughts belong to this book.
        View row = shown(library.getWindow().getDecorView(), "小蝌蚪真可爱");
        while (row.findViewById(R.id.item_book_thought_ll) == null) row = (View) row.getParent();
        // Opens the thought's detail, where the text must show.
        row.findViewById(R.id.item_book_thought_ll).performClick(); // its detail
        shown(opened(library, com.valviria.zdbooklibrary.ui.fragment.third.child.mythought.ThoughtDetailFragment.class).getView(), "小蝌蚪真可爱");
        // Back from the detail to the book's list, where the delete button is.
        library.onBackPressed();
        tapId(library, R.id.delete_ll);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // passTime on each try lets the delete request finish and the row go.
        waitFor(() -> { passTime(50); return find(library.getWindow().getDecorView(), "小蝌蚪真可爱") == null; });
        assertEquals(before, thoughts());
        // Two backs return to the library's first tab, where hotBook finds the book again.
        library.onBackPressed();
        library.onBackPressed();
        hotBook();
        // Reopened, the book must show no thought highlighting, so the deletion also reached what
        // the reader loads.
        read();
        assertTrue(((FBReaderApp) ZLApplication.Instance()).BookTextView.getHighlightings().stream().noneMatch(h -> h instanceof BookThoughtHighlighting));
    }

    /**
     * Depth-first search that tests a view before its children, and the children in index order,
     * returning the first match or null. Hidden views are searched too, which is why some callers
     * add isShown to their condition.
     */
    static View find(View v, java.util.function.Predicate<View> p) {
        if (p.test(v)) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), p);
                if (f != null) return f;
            }
        return null;
    }
}
