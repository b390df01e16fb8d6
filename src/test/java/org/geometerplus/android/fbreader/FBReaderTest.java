package org.geometerplus.android.fbreader;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.ui.android.R;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.valviria.zdbooklibrary.sdk.Global;
import com.valviria.zdbooklibrary.ui.activity.EnterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import stubserver.StubServers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FBReaderTest {
    static StubServers servers;
    static Application app() { return RuntimeEnvironment.getApplication(); }
    static void waitFor(BooleanSupplier c) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (c.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }
    static Activity launchNext() throws Exception {
        Intent next = shadowOf(app()).getNextStartedActivity();
        if (next == null) return null;
        System.out.println("NEXT " + next);
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
    }

    static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view shows " + text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }
    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    protected Activity library;

    protected FBReader openBook() throws Exception {
        System.setProperty("java.vm.name", "Dalvik");
        if (servers == null) servers = StubServers.start();
        File f = new File(Environment.getExternalStorageDirectory(), com.valviria.zdbooklibrary.common.Config.TEXT_MODE_FILE);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), servers.libraryBase.getBytes(StandardCharsets.UTF_8));
        OkGo.getInstance().init(app());
        Global.init(app());
        HttpURLConnection c = (HttpURLConnection) new URL(servers.shopBase + "mobileapi2/index.php?act=login&op=index").openConnection();
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) { o.write("username=student&password=123456&client=android".getBytes()); }
        String body;
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) { body = s.next(); }
        System.out.println("LOGIN " + body);
        JsonObject data = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent enter = new Intent(app(), EnterActivity.class).putExtra("SiteId", 96).putExtra("SiteToken", "YOUR_SITE_TOKEN")
                .putExtra("LoginClass", "com.k12n.activity.LoginActivity").putExtra("ChangeStudentClass", "com.k12n.activity.MySchoolRollActivity")
                .putExtra("Type", 1).putExtra("TypeData", 0L)
                .putExtra("ProvideUserId", data.get("user_id").getAsString() + "/" + data.get("token").getAsString());
        app().startActivity(enter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        launchNext();
        Activity[] lib = new Activity[1];
        waitFor(() -> { try { return (lib[0] = launchNext()) != null; } catch (Exception e) { throw new RuntimeException(e); } });
        RecyclerView list = lib[0].findViewById(com.valviria.zdbooklibrary.R.id.recyclerView);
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
        library = lib[0];
        return read();
    }

    /** 阅读 on the book detail: the book is downloaded (once) and the reader opens. */
    protected FBReader read() {
        waitFor(() -> library.findViewById(com.valviria.zdbooklibrary.R.id.begin_read_tv) != null);
        library.findViewById(com.valviria.zdbooklibrary.R.id.begin_read_tv).performClick();
        Activity[] reader = new Activity[1];
        waitFor(() -> { try { return (reader[0] = launchNext()) != null; } catch (Exception e) { throw new RuntimeException(e); } });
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
