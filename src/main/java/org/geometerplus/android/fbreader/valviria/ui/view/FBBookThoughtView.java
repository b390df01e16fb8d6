/*
 * Contract a presenter uses to drive a screen of book thoughts: it installs a MultiTypeAdapter,
 * reports a count and the end of a refresh, and opens or closes a dialog and two popups that
 * locate an entry by a parent position plus a position inside it.
 */
package org.geometerplus.android.fbreader.valviria.ui.view;

import android.view.View;

import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;

public interface FBBookThoughtView extends BaseNewView {

    void setAdapter(MultiTypeAdapter adapter);

    void onRefreshThoughtCount(int count);

    void onRefreshFinish();

    void showDialog(String title, String content, int parentPosition, int position, int type);

    void showPopupWindow(View anchor,int parentPosition,int position,boolean isSelf);

    void hidePopupWindow();

    void showReportPopupWindow(int parentPosition,int position);

    void hideReportPopupWindow();

}
