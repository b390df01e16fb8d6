/*
 * Passes a paragraph index, given as the first action parameter, to the reader activity's
 * speechBookByParagraphIndex.
 */
package org.geometerplus.android.fbreader;

import org.geometerplus.fbreader.fbreader.FBReaderApp;

public class SelectParagraphAction extends FBAndroidAction {
	private int paragraphIndex = 0;

	public SelectParagraphAction(FBReader baseActivity, FBReaderApp fbreader) {
		super(baseActivity, fbreader);
	}

	@Override
	protected void run(Object... params) {
		int index;
    	// With no parameters nothing happens; otherwise the index is also kept in paragraphIndex.
    	if (params.length > 0) {
    		index = paragraphIndex = (Integer) params[0];
    		BaseActivity.speechBookByParagraphIndex(index);
		}
	}
}
