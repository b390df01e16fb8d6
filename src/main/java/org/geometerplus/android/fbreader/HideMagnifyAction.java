/*
 * Action that ignores its parameters and asks the reader activity to hide the magnifier popup.
 */
package org.geometerplus.android.fbreader;

import org.geometerplus.fbreader.fbreader.FBReaderApp;

public class HideMagnifyAction extends FBAndroidAction {
    public HideMagnifyAction(FBReader baseActivity, FBReaderApp fbreader) {
        super(baseActivity, fbreader);
    }

    @Override
    protected void run(Object... params) {
        BaseActivity.hideMagnifyPopup();
    }

}
