// Stand-in for the e-book reader core (not served by any registry): a popup panel of the reader
// screen that builds its views into the screen's root layout when first shown.
package org.geometerplus.android.fbreader;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.geometerplus.zlibrary.core.application.ZLApplication;

/**
 * Each show rebuilds the controls through createControlPanel once setPanelInfo has run, then shows
 * myWindow; removeWindow detaches the window only for the activity that owns it.
 */
public abstract class PopupPanel extends ZLApplication.PopupPanel {
    protected volatile SimplePopupWindow myWindow;
    private volatile FBReader myActivity;
    private volatile RelativeLayout myRoot;

    protected PopupPanel(ZLApplication application) {
        super(application);
    }

    public abstract void createControlPanel(FBReader activity, RelativeLayout root);

    public void setPanelInfo(FBReader activity, RelativeLayout root) {
        myActivity = activity;
        myRoot = root;
    }

    @Override
    protected void show_() {
        if (myActivity != null) {
            createControlPanel(myActivity, myRoot);
        }
        if (myWindow != null) {
            myWindow.show();
        }
    }

    @Override
    protected void hide_() {
        if (myWindow != null) {
            myWindow.hide();
        }
    }

    public final void removeWindow(Activity activity) {
        if (myWindow != null && activity == myWindow.getContext()) {
            ViewGroup parent = (ViewGroup) myWindow.getParent();
            myWindow.hide();
            if (parent != null) {
                parent.removeView(myWindow);
            }
            myWindow = null;
        }
    }

    public final boolean isShown() {
        return myWindow != null && myWindow.getVisibility() == android.view.View.VISIBLE;
    }
}
