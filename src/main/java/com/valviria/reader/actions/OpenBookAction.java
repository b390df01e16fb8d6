/*
 * Reader action that passes an open-book event, with the reading progress as its first parameter,
 * to the activity's presenter together with the user and book ids fixed at construction.
 */
package com.valviria.reader.actions;

import org.geometerplus.android.fbreader.FBAndroidAction;
import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.fbreader.fbreader.FBReaderApp;

public class OpenBookAction extends FBAndroidAction {
	private long bookid;
	private int mUserId;
	
	public OpenBookAction(FBReader baseActivity, FBReaderApp fbreader,long bookid,int userId) {
		super(baseActivity, fbreader);
		this.bookid=bookid;
		this.mUserId=userId;
	}

	@Override
	protected void run(Object... params) {
		// params[0] must be an Integer; an empty array or another type throws here.
		int Progress = (Integer)params[0];
		android.util.Log.d("progress", "Progress:"+Progress);
		// The long book id is narrowed to int, so ids beyond int range wrap.
		BaseActivity.getPresenter().OpenBookAction(mUserId, (int)bookid, Progress);
	}
	

}
