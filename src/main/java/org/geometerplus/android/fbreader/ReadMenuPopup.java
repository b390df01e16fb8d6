/*
 * Builds a speech settings panel from popup_read_menu with two stepped seek bars, one for reading
 * speed and one for a stop timer. It also has an entry that opens XFReaderListActivity and a
 * cancel button that hides the panel and exits speech mode. Each bar starts at the index whose
 * stored value matches the saved setting, and its touch callback writes the chosen value back
 * through Util. Choosing a timer value starts a java.util.Timer whose task counts down the shared
 * time field. Once time drops below zero, the task switches to the main thread to clear the saved
 * timer, exit speech mode and hide the panel.
 */
package org.geometerplus.android.fbreader;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.geometerplus.android.fbreader.valviria.ui.activity.XFReaderListActivity;
import org.geometerplus.android.fbreader.valviria.ui.view.CustomSeekbar;
import org.geometerplus.android.fbreader.valviria.util.Util;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.text.view.ZLTextWordCursor;
import org.geometerplus.zlibrary.ui.android.R;

public class ReadMenuPopup extends ZLApplication.PopupPanel {
    public final static String ID = "ReadMenuPopup";

    private final FBReaderApp myFBReader;

    private volatile boolean myIsInProgress;

    private volatile ReadMenuWindow myWindow;
    private volatile RelativeLayout myRoot;
    private volatile FBReader myActivity;

    private ZLTextWordCursor myStartPosition;

    /**
     * speeds and speedsTitle are parallel: seek bar index i shows speedsTitle[i] and stores
     * speeds[i], so both arrays must keep the same length and order.
     */
    private String[] speeds = new String[]{"20", "40", "60", "80", "100"};
    private String[] speedsTitle = new String[]{"最慢", "较慢", "正常", "较快", "最快"};
    /**
     * Entries after the first are minute counts parsed with Integer.valueOf, and the first entry
     * is the off choice, which maps to a stored timer of 0.
     */
    private String[] timeTitle = new String[]{"关", "15","30","45","60"};
    /**
     * Remaining tick count for the running timer task, set from the chosen entry and decremented
     * once per tick.
     */
    private int time;
    /**
     * Replaced on every timer choice and set to null when switched off or expired, which is why
     * responseOnTouch2 checks it for null.
     */
    private Timer timer = new Timer();

    private List<String> volume_sections = new ArrayList<>();
    private List<String> volume_sections2 = new ArrayList<>();

    public ReadMenuPopup(FBReaderApp fbReader) {
        super(fbReader);
        myFBReader = fbReader;
    }

    private void createPanel(FBReader activity, RelativeLayout root) {
        if (myWindow != null && activity == myWindow.getContext()) {
            return;
        }
        activity.getLayoutInflater().inflate(R.layout.popup_read_menu, root);
        myWindow = (ReadMenuWindow) root.findViewById(R.id.read_menu_panel);
        TextView cancelView = (TextView) root.findViewById(R.id.cancel_read_book_tv);
        CustomSeekbar customSeekbar = (CustomSeekbar) root.findViewById(R.id.myCustomSeekBar);
        CustomSeekbar customSeekbar2 = (CustomSeekbar) root.findViewById(R.id.myCustomSeekBar2);
        RelativeLayout cloud_voice_rl = (RelativeLayout) root.findViewById(R.id.cloud_voice_rl);

        volume_sections = Arrays.asList(speedsTitle);
        customSeekbar.initData(volume_sections);

        // If the saved speed matches none of speeds, position stays 0 and the bar shows the
        // slowest entry. For example, a saved "60" gives index 2.
        int position = 0;
        for (int i = 0; i < speeds.length; i++) {
            String speak = Util.getXfSpeechSpeed(myActivity);
            if (speak.equals(speeds[i])) {
                position = i;
                break;
            }

        }
        customSeekbar.setResponseOnTouch(responseOnTouch);
        customSeekbar.setProgress(position);




        volume_sections2 = Arrays.asList(timeTitle);
        customSeekbar2.initData(volume_sections2);
        int position2 = 0;
        // Appending "" turns the saved number into text so it can match a label. A saved 30
        // becomes "30" and selects index 2, while 0 matches no label and leaves index 0, the off
        // entry.
        String speak2 = Util.getXFSpeechTimer(myActivity)+"";
        for (int i = 0; i < timeTitle.length; i++) {
            if (speak2.equals(timeTitle[i])) {
                position2 = i;
                break;
            }

        }
        customSeekbar2.setProgress(position2);
        customSeekbar2.setResponseOnTouch(responseOnTouch2);
        cloud_voice_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(myActivity, XFReaderListActivity.class);
                myActivity.startActivity(intent);
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide_();
                if (myActivity != null)
                    myActivity.exitSpeechMode();
            }
        });
    }

    /**
     * p is the seek bar index and is used directly into speeds. After saving, the activity's
     * speechBook(false) is called.
     */
    private FBReader.ResponseOnTouch responseOnTouch = new FBReader.ResponseOnTouch() {
        @Override
        public void onTouchResponse(int p) {
            Util.setXFSpeechSpeed(myActivity, speeds[p]);
            myActivity.speechBook(false);
        }
    };

    private FBReader.ResponseOnTouch responseOnTouch2 = new FBReader.ResponseOnTouch() {
        @Override
        public void onTouchResponse(int p) {

            // The off choice cancels and drops any running timer and stores 0.
            if (timeTitle[p].equals("关")) {
                Util.setXFSpeechTimer(myActivity, 0);
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
            } else {
                // Any earlier countdown is cancelled so only one timer drives time, and a
                // cancelled java.util.Timer cannot schedule again, hence the new Timer.
                if (timer != null) {
                    timer.cancel();
                }
                time = Integer.valueOf(timeTitle[p]);
                Util.setXFSpeechTimer(myActivity, time);
                timer = new Timer();
                timerTask = createTimerTask();
                // The first tick comes after one second, then one every second. With 15 chosen,
                // ticks take time from 14 down to -1, so expiry handling runs on the 16th tick,
                // about 16 seconds in.
                timer.schedule(timerTask, 1000, 1000);

            }

        }
    };

    private TimerTask timerTask = createTimerTask();

    /**
     * A fresh task is built for each schedule because a TimerTask can be scheduled only once.
     */
    private TimerTask createTimerTask() {
        return new TimerTask() {
        @Override
        public void run() {
            time--;
            if (time < 0) {
                // run executes on the Timer's background thread, so the UI work is posted to the
                // main looper.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    public void run() {
                        Util.setXFSpeechTimer(myActivity, 0);
                        myActivity.exitSpeechMode();
                        hide_();
                        timer.cancel();
                        timer = null;
                    }
                });
            }
        }
        };
    }

    @Override
    protected void hide_() {
        if (myWindow != null) {
            myWindow.hide();
        }
    }

    /**
     * Acts only when the window belongs to the given activity. It detaches the view from its
     * parent and clears the field so the next show_ inflates again, then ends speech mode.
     */
    final void removeWindow(Activity activity) {
        if (myWindow != null && activity == myWindow.getContext()) {
            final ViewGroup root = (ViewGroup) myWindow.getParent();
            myWindow.hide();
            root.removeView(myWindow);
            myWindow = null;
            myActivity.exitSpeechMode();
        }
    }

    public void runNavigation() {
        if (myWindow == null || myWindow.getVisibility() == View.GONE) {
            myIsInProgress = false;
            // The reading position is captured only the first time, since nothing shown here
            // resets it.
            if (myStartPosition == null) {
                myStartPosition = new ZLTextWordCursor(myFBReader.getTextView().getStartCursor());
            }
            Application.showPopup(ReadMenuPopup.ID);
        }
    }

    public void setPanelInfo(final FBReader activity, final RelativeLayout root) {
        myActivity = activity;
        myRoot = root;
    }

    protected void show_() {
        if (myActivity != null) {
            createPanel(myActivity, myRoot);
        }
        // myWindow is still null if setPanelInfo was never called, and then nothing is shown.
        if (myWindow != null) {
            myWindow.show();
            setupNavigation();
        }
    }

    protected void update() {
        if (!myIsInProgress && myWindow != null) {
            setupNavigation();
        }
    }

    private void setupNavigation() {

    }

    @Override
    public String getId() {
        return ID;
    }
}
