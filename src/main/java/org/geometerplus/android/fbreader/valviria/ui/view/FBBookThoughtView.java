package org.geometerplus.android.fbreader.valviria.ui.view;

import android.view.View;

import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;

/**
 * View contract for the book thought list: receives its adapter, count updates, dialogs and the
 * anchored and report popup windows.
 */
public interface FBBookThoughtView extends BaseNewView {

    void setAdapter(MultiTypeAdapter adapter);

    void onRefreshThoughtCount(int count);

    void onRefreshFinish();

    void showDialog(String content, String dialogTitle, int eventId, int cancelEvent, int startThree);

    void showPopupWindow(View anchor,int x,int y,boolean haveText);

    void hidePopupWindow();

    void showReportPopupWindow(int x,int y);

    void hideReportPopupWindow();

}
