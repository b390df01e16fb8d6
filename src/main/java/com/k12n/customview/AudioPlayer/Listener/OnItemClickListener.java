/*
 * Callbacks for clicks on a typed list item or its settings view.
 */
package com.k12n.customview.AudioPlayer.Listener;

import android.view.View;

public interface OnItemClickListener<T> {

	void onItemClick(T item, int position);
	void onItemSettingClick(View view, T item, int position);

}
