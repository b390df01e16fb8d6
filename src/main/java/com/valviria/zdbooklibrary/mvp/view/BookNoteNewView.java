/*
 * Note screen contract on this package's BaseView that receives its list adapter, a message dialog
 * and a refresh-finished signal.
 */
package com.valviria.zdbooklibrary.mvp.view;

import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;

public interface BookNoteNewView extends BaseView {

    void setAdapter(MultiTypeAdapter adapter);

    void showDialog(String msg);

    void onRefreshFinish();
}
