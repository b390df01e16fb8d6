/*
 * Application subclass that, when the process starts, creates the location service and vibrator
 * handle exposed as public fields, then initialises Global with this application.
 */
package com.valviria.zdbooklibrary.app;

import android.app.Service;
import android.os.Vibrator;
import android.util.Log;

import com.valviria.zdbooklibrary.common.LocationService;
import com.valviria.zdbooklibrary.sdk.Global;

import org.geometerplus.zlibrary.ui.android.library.ZLAndroidApplication;

public class ZDLibraryApplication extends ZLAndroidApplication {
	public LocationService locationService;
	public Vibrator mVibrator;

	@Override
	public void onCreate() {
		// Lets the base reader application finish its own setup before these services are created.
		super.onCreate();
		Log.d("zd", "ZDLibraryApplication enter");
		/***
		 * 初始化定位服务
		 */
		locationService = new LocationService(getApplicationContext());
		mVibrator =(Vibrator)getApplicationContext().getSystemService(Service.VIBRATOR_SERVICE);
		// Runs last, after both public fields have been assigned.
		Global.init(this);
	}
}
