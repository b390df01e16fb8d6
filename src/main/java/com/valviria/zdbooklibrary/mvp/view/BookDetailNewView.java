/*
 * Book detail contract built on this package's BaseView. The screen receives a MultiTypeAdapter to
 * display and is asked to show dialogs, a report popup for a book and comment, and a new toolbar
 * title.
 */
package com.valviria.zdbooklibrary.mvp.view;

import com.valviria.booklibrarymvp.model.bean.User;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;

/**
 * 书籍详情界面View逻辑控制
 *
 */

public interface BookDetailNewView extends BaseView {
    void setAdapter(MultiTypeAdapter adapter);

    void showDialog(int userUUID);

    void showReportPopupWindow(int bookId, int commentId);

    void hideReportPopupWindow();

    void showAddBookToShelfFailedDialog();

    void thirdPartyLoginSuccess(User user);

    void refreshToolbarTitle(String bookName);


}
