package com.k12n;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.k12n.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The start (mvn -q test -Pstart): the app from its launcher, through its real Application, against the
 * stand-in servers; a user accepts the privacy dialog and the user agreement, pages through the guide and
 * reaches the main screen, closes the server's notice and the login guide there and sees the home tab (with its lessons banner) filled
 * from the shop server. A PNG of each screen goes to
 * target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
    private final File dir = new File("target/screens");
    private int n;

    @Test
    public void start() throws IOException {
        dir.mkdirs();
        Activity splash = launchApp();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        shot(splash, "splash-privacy");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_logout_confirm).performClick();

        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Activity agreement = launchNext();
        shot(agreement, "user-agreement");
        agreement.findViewById(R.id.actv_yes).performClick();

        Activity next = launchNext();
        if (!(next instanceof MainActivity)) {
            ViewPager pages = next.findViewById(R.id.vp_guide);
            for (int i = 0; i < pages.getAdapter().getCount(); i++) {
                pages.setCurrentItem(i);
                shot(next, "guide-" + (i + 1));
            }
            next.findViewById(R.id.btn_start).performClick();
            next = launchNext();
        }
        MainActivity main = (MainActivity) next;
        RecyclerView modules = main.getHomeFragment().requireView().findViewById(R.id.mv_column);
        waitFor(() -> modules.getAdapter().getItemCount() > 0 && ShadowDialog.getLatestDialog().isShowing());
        shot(main, "main-notice");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_logout_cancel).performClick();
        waitFor(() -> main.findViewById(R.id.aciv_guide_bottom) != null);
        shot(main, "main-login-guide");
        main.findViewById(R.id.aciv_guide_bottom).performClick();
        ViewGroup lessons = main.getHomeFragment().requireView().findViewById(R.id.include_layout_view).findViewById(R.id.actv_content);
        waitFor(() -> ((ViewGroup) lessons.getChildAt(0)).getChildCount() > 0);
        shot(main, "main-home");
    }

    /** Lets images arrive, then draws the activity's window and any dialog on it into a PNG. */
    private void shot(Activity a, String name) throws IOException {
        long end = System.currentTimeMillis() + 700;
        waitFor(() -> System.currentTimeMillis() > end);
        View decor = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        decor.draw(c);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            View dv = d.getWindow().getDecorView();
            c.drawARGB(128, 0, 0, 0);
            c.translate((b.getWidth() - dv.getWidth()) / 2f, (b.getHeight() - dv.getHeight()) / 2f);
            dv.draw(c);
        }
        try (OutputStream o = new FileOutputStream(new File(dir, String.format("%02d-%s.png", ++n, name)))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }
}
