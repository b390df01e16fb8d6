/*
 * Builds the complaint popup by giving DialogUtil a listener. Each button files a complaint
 * through Util.complainObjectSimple for the same server, object and type, and the buttons differ
 * only in the category code they send.
 */
package com.valviria.reader.utils;

import android.app.Activity;
import android.widget.PopupWindow;

import com.valviria.booklibrarymvp.utils.DialogUtil;

import org.geometerplus.android.fbreader.valviria.util.Util;

public class ReaderDialogUtil {
	
	public static PopupWindow makeComplainPopupWindow(final Activity activity, final int serverId, 
			final long objectId, final int objectType, final String sucessText) {
		
		// Category codes per button: ADClicked 3, SheQingClicked 1, QiZhaClicked 2, FDClicked 4,
		// OtherClicked 5. The same sucessText is passed on for every category.
		return DialogUtil.makeComplainPopupWindow(activity, 
				new DialogUtil.ComplainPopupListener() {
					
			@Override
			public void ADClicked() {
				Util.complainObjectSimple(serverId, objectId, objectType, 3, sucessText);				
			}
				
			@Override
			public void SheQingClicked() {
				Util.complainObjectSimple(serverId, objectId, objectType, 1, sucessText);
			}
				
			@Override
			public void QiZhaClicked() {
				Util.complainObjectSimple(serverId, objectId, objectType, 2, sucessText);
			}
				
			@Override
			public void OtherClicked() {
				Util.complainObjectSimple(serverId, objectId, objectType, 5, sucessText);
			}
				
			@Override
			public void FDClicked() {
				Util.complainObjectSimple(serverId, objectId, objectType, 4, sucessText);
			}
				
			// Cancel files no complaint.
			@Override
			public void CancelClicked() {
					
			}
		});
	}

}
