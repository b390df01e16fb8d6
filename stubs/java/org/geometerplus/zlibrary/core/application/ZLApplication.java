// Stand-in for the e-book reader core (not served by any registry): the one reader application of the
// process, with its popups and actions registered by id.
package org.geometerplus.zlibrary.core.application;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.geometerplus.zlibrary.core.view.ZLViewWidget;

public abstract class ZLApplication {
    private static ZLApplication ourInstance;

    public static ZLApplication Instance() {
        return ourInstance;
    }

    /** What the application runs in (the reader activity). */
    public interface ZLApplicationWindow {
        void close();

        ZLViewWidget getViewWidget();
    }

    public abstract static class ZLAction {
        protected abstract void run(Object... params);
    }

    public abstract static class PopupPanel {
        protected final ZLApplication Application;

        protected PopupPanel(ZLApplication application) {
            Application = application;
            application.myPopups.put(getId(), this);
        }

        public abstract String getId();

        protected abstract void update();

        protected abstract void show_();

        protected abstract void hide_();
    }

    private final Map<String, PopupPanel> myPopups = new LinkedHashMap<>();
    private final Map<String, ZLAction> myActions = new HashMap<>();
    private PopupPanel myActivePopup;
    private ZLApplicationWindow myWindow;

    protected ZLApplication() {
        ourInstance = this;
    }

    public final void setWindow(ZLApplicationWindow window) {
        myWindow = window;
    }

    public final ZLApplicationWindow getWindow() {
        return myWindow;
    }

    public final ZLViewWidget getViewWidget() {
        return myWindow != null ? myWindow.getViewWidget() : null;
    }

    public final void addAction(String id, ZLAction action) {
        myActions.put(id, action);
    }

    public final void runAction(String id, Object... params) {
        ZLAction action = myActions.get(id);
        if (action != null) {
            action.run(params);
        }
    }

    public final PopupPanel getPopupById(String id) {
        return myPopups.get(id);
    }

    public final PopupPanel getActivePopup() {
        return myActivePopup;
    }

    /**
     * Shows one popup and hides the one shown before, except that a top and a bottom bar
     * ("MyNavigationPopup" and "MyNavigationBottomPopup") stand together.
     */
    public final void showPopup(String id) {
        PopupPanel popup = myPopups.get(id);
        if (popup == null) {
            return;
        }
        if (myActivePopup != null && myActivePopup != popup && !isBarPair(myActivePopup.getId(), id)) {
            hideActivePopup();
        }
        myActivePopup = popup;
        popup.show_();
    }

    private static boolean isBarPair(String a, String b) {
        return (a + b).equals("MyNavigationPopupMyNavigationBottomPopup")
                || (a + b).equals("MyNavigationBottomPopupMyNavigationPopup");
    }

    /** Hides the shown popup, and with a bar the other bar of the pair. */
    public final void hideActivePopup() {
        if (myActivePopup == null) {
            return;
        }
        String id = myActivePopup.getId();
        myActivePopup.hide_();
        myActivePopup = null;
        for (PopupPanel popup : myPopups.values()) {
            if (isBarPair(id, popup.getId())) {
                popup.hide_();
            }
        }
    }

    public final void closeWindow() {
        onWindowClosing();
        if (myWindow != null) {
            myWindow.close();
        }
    }

    protected void onWindowClosing() {
    }
}
