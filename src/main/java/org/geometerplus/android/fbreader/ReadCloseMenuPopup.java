/*
 * Shows and hides a close bar, inflated from popup_window_read_close into a root layout over the
 * reader. Its button hides the bar and calls the activity's exitSpeechMode. setPanelInfo must
 * supply the activity and root before show_ can build the bar, and show_ inflates it at most once
 * per activity before making it visible. runNavigation asks the application to display this popup
 * only while the bar is absent or gone, and removeWindow detaches the bar so a later show_
 * inflates a fresh one.
 */
package org.geometerplus.android.fbreader;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.text.view.ZLTextWordCursor;
import org.geometerplus.zlibrary.ui.android.R;

public class ReadCloseMenuPopup extends ZLApplication.PopupPanel {
    public final static String ID = "ReadCloseMenuPopup";

    private final FBReaderApp myFBReader;

    private volatile boolean myIsInProgress;

    private volatile ReadMenuWindow myWindow;
    private volatile RelativeLayout myRoot;
    private volatile FBReader myActivity;

    private ZLTextWordCursor myStartPosition;

    public ReadCloseMenuPopup(FBReaderApp fbReader) {
        super(fbReader);
        myFBReader = fbReader;
    }

    /**
     * Inflating is skipped when the current window was built for the same activity, so repeated
     * show_ calls do not stack copies of the layout inside root.
     */
    private void createPanel(FBReader activity, RelativeLayout root) {
        if (myWindow != null && activity == myWindow.getContext()) {
            return;
        }
        activity.getLayoutInflater().inflate(R.layout.popup_window_read_close, root);
        myWindow = (ReadMenuWindow) root.findViewById(R.id.read_menu_panel);
        ImageView cancelView = (ImageView) root.findViewById(R.id.close_read_iv);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // myActivity is null until setPanelInfo has run, hence the check before ending
                // speech mode.
                hide_();
                if (myActivity != null)
                    myActivity.exitSpeechMode();
            }
        });
    }

    @Override
    protected void hide_() {
        if (myWindow != null) {
            myWindow.hide();
        }
    }

    final void removeWindow(Activity activity) {
        if (myWindow != null && activity == myWindow.getContext()) {
            final ViewGroup root = (ViewGroup) myWindow.getParent();
            myWindow.hide();
            root.removeView(myWindow);
            // Clearing the field makes the next createPanel inflate again instead of returning
            // early.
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
            Application.showPopup(ReadCloseMenuPopup.ID);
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
        // myWindow is still null if setPanelInfo was never called, in which case showing does
        // nothing.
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
