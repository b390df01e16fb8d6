/*
 * Screen callbacks, added to BaseView, for the success or failure of deleting a book note.
 */
package org.geometerplus.android.fbreader.valviria.ui.view;

import com.valviria.booklibrarymvp.view.BaseView;

public interface BookNoteView extends BaseView {

    void delBookNoteSuccess(String data);

    void delBookNoteFailure(int errorCode, String error);
}
