/*
 * Screen callbacks, added to BaseView, for the success or failure of deleting a comment.
 */
package org.geometerplus.android.fbreader.valviria.ui.view;

import com.valviria.booklibrarymvp.view.BaseView;

public interface BookCommentView extends BaseView {

    void onDeleteCommentSuccess(String data);

    void onDeleteCommentFailed(int type, String message);
}
