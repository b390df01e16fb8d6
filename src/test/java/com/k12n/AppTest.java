package com.k12n;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.k12n.activity.MainActivity;
import com.k12n.activity.SplashActivity;
import com.k12n.global.IOConstant;
import com.k12n.service.MusicPlayerManager;
import com.k12n.service.MusicService;
import com.k12n.service.MusicServiceHelper;
import com.k12n.tinker.app.SampleApplicationLike;
import com.k12n.util.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import stubserver.StubServers;

/**
 * What the start and the tests share: the stand-in servers (started once), the app pointed at them
 * the way its own server switch does, a fresh process's state for each test, and waiting on the app's
 * HTTP threads while the main looper runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
    protected static StubServers servers;

    /** Runs before Robolectric creates the manifest's Application, so its launch-ad request goes to the stand-in. */
    @BeforeClass
    public static void pointAppAtServers() throws IOException {
        if (servers == null) servers = StubServers.start();
        else servers.reset();
        IOConstant.DOMAIN = servers.shopBase;
        IOConstant.DOMAIN_H5 = servers.shopBase;
        IOConstant.YDTK = servers.shopBase;
        IOConstant.INSTANCE.init();
    }

    /** The library reads its server from this file when it is entered (EnterActivity), then keeps it in server_url. */
    @Before
    public void pointLibraryAtServer() throws IOException {
        File f = new File(Environment.getExternalStorageDirectory(), com.valviria.zdbooklibrary.common.Config.TEXT_MODE_FILE);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), servers.libraryBase.getBytes(StandardCharsets.UTF_8));
    }

    /** The system binds the app's music service when the app asks (Robolectric binds nothing by itself). */
    @Before
    public void serveMusicService() {
        Intent i = new Intent(app(), MusicService.class);
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(i, i.getComponent(),
                Robolectric.buildService(MusicService.class, i).create().get().onBind(i));
    }

    /** Each test is a new process: the statics the app keeps across screens start empty again. */
    @After
    public void endProcess() throws InterruptedException {
        // Replies still on their way are handled while this test's app is there, not in the next test's start.
        okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        for (long end = System.currentTimeMillis() + 3000; calls.runningCallsCount() > 0 && System.currentTimeMillis() < end; ) Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
        SampleApplicationLike.instance = null;
        SampleApplicationLike.data = null;
        ReflectionHelpers.setStaticField(SharedPreferencesUtil.class, "sharedPreferences", null);
        SplashActivity.Companion.getData().clear();
        SplashActivity.Companion.getImgList().clear();
        ReflectionHelpers.setField(MusicServiceHelper.get(null), "mService", null);
        for (String f : new String[]{"musicService", "musicPlaylist", "mediaPlayer", "token", "mContext"})
            ReflectionHelpers.setField(MusicPlayerManager.get(), f, null);
        ReflectionHelpers.setField(MusicPlayerManager.get(), "currentMediaId", "-1");
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper (the app's callbacks) until the condition holds, for at most 15 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets time pass on the main looper (timers, delayed posts). */
    protected static void passTime(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Launches (created, started, resumed, visible) the activity the app last asked for; null if none. */
    @SuppressWarnings("unchecked")
    protected static Activity launchNext() {
        Intent next = shadowOf(app()).getNextStartedActivity();
        if (next == null) return null;
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(c, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity the launcher would start (the manifest's MAIN/LAUNCHER). */
    protected static Activity launchApp() {
        Intent i = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        app().startActivity(i);
        return launchNext();
    }

    /**
     * A later run (privacy accepted, first run over): launcher, splash, launch ad to its end, the main screen, where
     * the user closes the server's notice (interdict) once it has come, so no other dialog is mistaken for it.
     */
    protected static MainActivity reachMain() {
        MainActivity main = reachMainWithNotice();
        waitFor(() -> main.getMData() != null);
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            TextView title = d.findViewById(R.id.tv_title);
            if (d.isShowing() && title != null && main.getMData().getInterdict_title().contentEquals(title.getText()))
                d.findViewById(R.id.tv_logout_cancel).performClick();
        }
        return main;
    }

    /** The same, leaving the notice to come. */
    protected static MainActivity reachMainWithNotice() {
        SharedPreferencesUtil.putBoolean(app(), "isPrivacy", true);
        SharedPreferencesUtil.putBoolean(app(), "is_first_enter", false);
        launchApp();
        passTime(1500);
        launchNext();
        passTime(6100);
        return (MainActivity) launchNext();
    }

    /** Taps the view showing this text (its nearest clickable ancestor), as a finger would. */
    protected static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view shows " + text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** Lays a list out at the screen's width and its full height, so its rows exist to be tapped. */
    /** What the adapter tells its views from now on: "all", "inserted start+count" or "changed start+count". */
    protected static List<String> notices(androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter) {
        List<String> told = new ArrayList<>();
        adapter.registerAdapterDataObserver(new androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { told.add("all"); }
            @Override public void onItemRangeInserted(int start, int count) { told.add("inserted " + start + "+" + count); }
            @Override public void onItemRangeChanged(int start, int count) { told.add("changed " + start + "+" + count); }
        });
        return told;
    }

    protected static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

    /** Taps the home tab's module tile with this name, once the tiles came from the server. */
    protected static void tapHomeTile(MainActivity main, String name) {
        androidx.recyclerview.widget.RecyclerView tiles = main.getHomeFragment().requireView().findViewById(R.id.mv_column);
        waitFor(() -> tiles.getAdapter().getItemCount() > 0);
        layOut(tiles);
        tap(tiles, name);
    }

    protected static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /**
     * Logs in through the shop server (login/index) and keeps what LoginActivity keeps from the reply, for
     * tests that begin behind login.
     */
    protected static void loginAs(String username, String password) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(servers.shopBase + IOConstant.LOGIN_URL).openConnection();
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(("username=" + URLEncoder.encode(username, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8")
                    + "&client=android").getBytes(StandardCharsets.UTF_8));
        }
        String body;
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            body = s.next();
        }
        JsonObject data = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
        for (String[] k : new String[][]{{"token", "token"}, {"yd_user_id", "user_id"}, {"username", "username"}, {"mobile", "mobile"}})
            SharedPreferencesUtil.putString(app(), k[0], data.get(k[1]).getAsString());
    }

    /** Posts a form to the shop server (path as IOConstant holds it) with the token kept at login; the reply as JSON. */
    protected static JsonObject shop(String path, String... kv) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(servers.shopBase + path).openConnection();
        c.setDoOutput(true);
        StringBuilder form = new StringBuilder("token=" + URLEncoder.encode(SharedPreferencesUtil.getString(app(), "token", ""), "UTF-8"));
        for (int i = 0; i < kv.length; i += 2) form.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        try (OutputStream o = c.getOutputStream()) {
            o.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(s.next()).getAsJsonObject();
        }
    }

    /** The same post by act and op, giving the reply's data. */
    protected static JsonElement shopData(String act, String op, String... kv) throws IOException {
        return shop("mobileapi2/index.php?act=" + act + "&op=" + op, kv).get("data");
    }

    /** The shop's address on this machine with a port where nothing listens: requests there fail as with no network. */
    protected static String unreachableBase() throws IOException {
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            return "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
    }
}
