package org.geometerplus.android.fbreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.k12n.AppTest;
import com.k12n.util.SharedPreferencesUtil;
import com.valviria.zdbooklibrary.ui.activity.EnterActivity;

import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.ui.android.R;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/**
 * Job 38, the reader: a book opened from the library's book detail as a user does (logged in, the study
 * tab's 在线阅读 entry into the library, a hot book, 阅读), against the stand-in servers.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FBReaderTest extends AppTest {
    static {
        // On a device Retrofit hands its callbacks to the main thread; it looks for Android by this name.
        System.setProperty("java.vm.name", "Dalvik");
    }

    protected Activity library;

    /** Logged in, into the library (the intent the study tab's 在线阅读 sends), a hot book's detail, 阅读: the reader. */
    protected FBReader openBook() throws Exception {
        loginAs("student", "123456");
        if (com.k12n.tinker.app.SampleApplicationLike.instance == null) { // until the manifest names the Application
            com.lzy.okgo.OkGo.getInstance().init(app());
            com.valviria.zdbooklibrary.sdk.Global.init(app());
        }
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        app().startActivity(new Intent(app(), EnterActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("SiteId", 96).putExtra("SiteToken", "YOUR_SITE_TOKEN")
                .putExtra("LoginClass", "com.k12n.activity.LoginActivity").putExtra("ChangeStudentClass", "com.k12n.activity.MySchoolRollActivity")
                .putExtra("Type", 1).putExtra("TypeData", 0L)
                .putExtra("ProvideUserId", SharedPreferencesUtil.getString(app(), "yd_user_id", "") + "/" + SharedPreferencesUtil.getString(app(), "token", "")));
        launchNext();
        waitFor(() -> (library = launchNext()) != null);
        RecyclerView list = library.findViewById(com.valviria.zdbooklibrary.R.id.recyclerView);
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        waitFor(() -> {
            for (int i = 0; row[0] == null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 720, 1280);
                RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
                if (h != null && h.getClass().getName().contains("HotBookProvider")) row[0] = h;
            }
            return row[0] != null;
        });
        row[0].itemView.findViewById(com.valviria.zdbooklibrary.R.id.item_book_cardView).performClick();
        return read();
    }

    /** 阅读 on the book detail: the book is downloaded (once) and the reader opens. */
    protected FBReader read() {
        waitFor(() -> library.findViewById(com.valviria.zdbooklibrary.R.id.begin_read_tv) != null);
        library.findViewById(com.valviria.zdbooklibrary.R.id.begin_read_tv).performClick();
        Activity[] reader = new Activity[1];
        waitFor(() -> (reader[0] = launchNext()) != null);
        return (FBReader) reader[0];
    }

    /** A finger's tap on the page at (x, y). */
    static void touch(View page, float x, float y) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        long t = android.os.SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A library API call as the app makes it (form fields), for checking what the server holds. */
    static JsonObject library(String... kv) throws Exception {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) b.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(java.net.URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(servers.libraryBase + "/api/Home").openConnection();
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) { o.write(b.toString().getBytes(StandardCharsets.UTF_8)); }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(s.next()).getAsJsonObject();
        }
    }

    static String libraryUser() {
        return String.valueOf(com.valviria.booklibrarymvp.utils.BLUtils.getIntValue(app(), "user_id", 0));
    }

    @Test
    public void opensTurnsPagesReportsAndReopensWhereLeft() throws Exception {
        FBReader reader = openBook();
        FBReaderApp app = (FBReaderApp) ZLApplication.Instance();
        View page = (View) reader.getViewWidget();
        assertEquals("小蝌蚪找妈妈", reader.getBookName());
        assertEquals(0, app.BookTextView.getStartCursor().getParagraphIndex());
        assertEquals("第一章 池塘里的小蝌蚪", app.getCurrentTOCElement().getText());

        // the middle of the page brings up the menus; 字体 opens the settings, where A+ grows the text over more pages
        touch(page, page.getWidth() / 2f, page.getHeight() / 2f);
        View bottom = reader.findViewById(R.id.bottom_navigation_panel);
        assertEquals(View.VISIBLE, bottom.getVisibility());
        reader.findViewById(R.id.font_tv).performClick();
        int size = app.BookTextView.getTextStyleCollection().getBaseStyle().FontSizeOption.getValue();
        for (int i = 0; i < 6; i++) reader.findViewById(R.id.increase_font_tv).performClick();
        assertTrue(app.BookTextView.getTextStyleCollection().getBaseStyle().FontSizeOption.getValue() > size);
        assertTrue(app.BookTextView.pagePosition().Total > 1);
        touch(page, page.getWidth() / 2f, page.getHeight() / 2f);

        // a tap on the right turns the page; the reading percent is logged and this month's pick's try-read report reaches the server
        touch(page, page.getWidth() - 10, page.getHeight() / 2f);
        assertEquals(2, app.BookTextView.pagePosition().Current);
        int para = app.BookTextView.getStartCursor().getParagraphIndex();
        assertTrue(para > 0);
        waitFor(() -> {
            try {
                return library("Method", "GetTryReadReportList", "ServerId", libraryUser()).getAsJsonArray("Data").size() > 0;
            } catch (Exception e) { throw new RuntimeException(e); }
        });

        // back (←) asks whether to keep the book: 加入书架 puts it on the user's shelf on the server and closes the reader
        touch(page, page.getWidth() / 2f, page.getHeight() / 2f);
        reader.findViewById(R.id.back_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.add_to_shelf_tv).performClick();
        waitFor(reader::isFinishing);
        JsonObject shelf = library("Method", "GetShelf", "ServerId", libraryUser()).getAsJsonObject("Data");
        assertEquals(1, shelf.getAsJsonArray("Books").get(0).getAsJsonObject().get("BookId").getAsInt());

        // read again: it opens on the page it was left at
        reader = read();
        app = (FBReaderApp) ZLApplication.Instance();
        assertEquals(2, app.BookTextView.pagePosition().Current);
        assertEquals(para, app.BookTextView.getStartCursor().getParagraphIndex());
    }
}
