/*
 * Reader action run with a progress value. In SDK mode it sends that progress, with the stored
 * user and book ids, to the presenter; otherwise it only asks the activity to refresh the page.
 * Both paths are posted to the UI thread.
 */
package com.valviria.reader.actions;

import com.valviria.booklibrarymvp.sdk.Global;

import org.geometerplus.android.fbreader.FBAndroidAction;
import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.fbreader.fbreader.FBReaderApp;

public class PagePercentRefreshAction extends FBAndroidAction {
	private long bookid;
	private int mUserId;
	public PagePercentRefreshAction(FBReader baseActivity, FBReaderApp fbreader,long bookid,int userId) {
		super(baseActivity, fbreader);
		this.bookid=bookid;
		this.mUserId=userId;
	}

	@Override
	protected void run(Object... params) {
		// params[0] must be an Integer; the value is captured by the Runnables below, so it must
		// stay effectively final.
		int Progress = (Integer)params[0];
		android.util.Log.d("progress", "Progress:"+Progress);
		
		// The mode is checked on every run, not once at construction.
		if(Global.isSdkmode()){
			// 这里去更新阅读进度
			BaseActivity.runOnUiThread(new Runnable(){

				@Override
				public void run() {
					BaseActivity.getPresenter().PagePercentRefreshAction(mUserId, (int) bookid, Progress);
				}
				
			});		
		}else{
			BaseActivity.runOnUiThread(new Runnable(){

				@Override
				public void run() {
					BaseActivity.pageRefresh();
				}
				
			});	
		}
	}

}
