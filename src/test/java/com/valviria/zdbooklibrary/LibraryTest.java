package com.valviria.zdbooklibrary;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.k12n.AppTest;
import com.valviria.zdbooklibrary.ui.activity.EnterActivity;
import com.valviria.zdbooklibrary.ui.activity.MainActivity;
import com.valviria.zdbooklibrary.ui.fragment.first.FirstTabFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** What the library's tests share: entering the library as the shop's study page does, and finding its fragments. */
public abstract class LibraryTest extends AppTest {

    /**
     * Retrofit hands its callbacks to the main thread only when it runs on Android's VM, which it tells by the VM's
     * name; the library's presenters touch views in them. So its platform is made once as on a phone.
     */
    static {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, LibraryTest.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Each test is a new process: the library's screens of the last one no longer listen for its events. */
    @After
    public void newEventBus() {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /**
     * Enters the library as a user does: the home's 数字资源 tile opens the study page (StartsActivity, type "2"),
     * whose 在线阅读 row starts EnterActivity (NewStudyAdapter.toZDSdk: the shop's user id and token); once the user
     * has granted storage, it signs in and opens the library.
     */
    protected static MainActivity enterLibrary() {
        tapHomeTile(reachMain(), "数字资源");
        Activity study = launchNext();
        tap(shown(study.getWindow().getDecorView(), "在线阅读"), "在线阅读");
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        launchNext();
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Activity a = launchNext();
        waitFor(() -> find(a, FirstTabFragment.class) != null);
        return (MainActivity) a;
    }

    /** What another of the user's devices did meanwhile: a call to the library API (form fields name, value, ...). */
    protected static String libraryPost(String... kv) throws IOException {
        StringBuilder form = new StringBuilder("Platform=android");
        for (int i = 0; i < kv.length; i += 2) form.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(servers.libraryBase + "/api/Home").openConnection();
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner sc = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return sc.next();
        }
    }

    /** Runs the app (timers and frames too) until a view under root shows this text; returns it. */
    protected static View shown(View root, String text) {
        View[] v = new View[1];
        waitFor(() -> {
            passTime(50);
            if ((v[0] = find(root, text)) != null) return true;
            scroll(root);
            return false;
        });
        return v[0];
    }

    /** Swipes each list under v up by half its height, as a finger looking further down would. */
    protected static void scroll(View v) {
        if (v instanceof RecyclerView) v.scrollBy(0, v.getHeight() / 2);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scroll(((ViewGroup) v).getChildAt(i));
    }

    /** Runs the app until a view with this id is on screen in the activity, then taps it. */
    protected static void tapId(Activity a, int id) {
        waitFor(() -> {
            passTime(50);
            View v = a.findViewById(id);
            return v != null && v.isShown();
        });
        a.findViewById(id).performClick();
    }

    /** Runs the app until a fragment of this class is added in the activity; returns it. */
    protected static <T extends Fragment> T opened(Activity a, Class<T> c) {
        waitFor(() -> {
            passTime(50);
            return find(a, c) != null && find(a, c).getView() != null;
        });
        return find(a, c);
    }

    /** The added fragment of this class anywhere in the activity's fragment tree (the last one added), or null. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T find(Activity a, Class<T> c) {
        return (T) find(((FragmentActivity) a).getSupportFragmentManager(), c);
    }

    private static Fragment find(FragmentManager fm, Class<?> c) {
        Fragment found = null;
        for (Fragment f : fm.getFragments()) {
            if (c.isInstance(f) && f.isAdded()) found = f;
            Fragment inner = find(f.getChildFragmentManager(), c);
            if (inner != null) found = inner;
        }
        return found;
    }
}
