/*
 * Action that expects an Integer paragraph index and an Integer chapter number as its parameters.
 * It takes that paragraph's text from the reader activity and passes it, with the user and book
 * ids from construction, to the presenter's voice-list request.
 */
package org.geometerplus.android.fbreader;

import org.geometerplus.fbreader.fbreader.FBReaderApp;

public class ClickOnVoiceAction extends FBAndroidAction {

    private int mUserId;
    private long mBookId;
    private int mParagraphIndex = 0;


    ClickOnVoiceAction(FBReader baseActivity, FBReaderApp fbreader, int userId, long bookId) {
        super(baseActivity, fbreader);
        mUserId = userId;
        mBookId = bookId;
    }

    @Override
    protected void run(Object... params) {
        // The index is also kept in a field. Missing parameters, or ones that are not Integers,
        // throw here at the cast or array access.
        mParagraphIndex = (int)params[0];
        int chapterNum = (int)params[1];
        String content = BaseActivity.getParagraphText(mParagraphIndex);
        BaseActivity.getPresenter().getMoreVoiceList(mUserId,mBookId,chapterNum,content,mParagraphIndex,1,20);
    }
}
