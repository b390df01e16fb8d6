/*
 * Opens the photo preview screen for a list of image paths, starting at the given index. The
 * result returns to the calling Activity under the given request code.
 */
package com.valviria.booklibrarymvp.utils;

import android.app.Activity;

import com.valviria.booklibrarymvp.photopicker.intent.PhotoPreviewIntent;

import java.util.ArrayList;

public class PicturePickerUtil {

	public static void openPhotoPreview(Activity context,ArrayList<String> imgs,int currentItem,int code) {
		PhotoPreviewIntent intent = new PhotoPreviewIntent(context);
		intent.setPhotoPaths(imgs);
		intent.setCurrentItem(currentItem);
		context.startActivityForResult(intent, code);
	}

}
