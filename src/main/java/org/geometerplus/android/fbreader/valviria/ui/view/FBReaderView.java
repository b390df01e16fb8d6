/*
 * Callbacks from the reader's presenter to its screen: reading-target notices, the user-voice
 * adapter and the selected voice, results of collecting and submitting voices, a progress dialog,
 * messages and a window repaint.
 */
package org.geometerplus.android.fbreader.valviria.ui.view;

import com.valviria.booklibrarymvp.model.bean.MyReadVoiceList;

import org.geometerplus.android.fbreader.valviria.ui.adapter.UserVoiceHeaderAdapter;

public interface FBReaderView {
    void showDayTargetAchived();

    void showMonthTargetAchived();

    void setUserVoiceAdapter(UserVoiceHeaderAdapter userVoiceAdapter, int userId);

    void SelectUserVoice(MyReadVoiceList.MyReadVoice myVoice);

    void CollectVoiceSucess();

    void CancelCollectVoiceSucess();

    void submitVoiceSucess();

    void submitVoiceFail();

    void showProgressDialog(String content);

    void hideProgressDialog();

    void showMessage(String message);

    void repaintWindow();

}
