/*
 * Screen contract for a voice list, which receives its adapter and a completion callback that
 * carries an onlyForLibrary value.
 */
package org.geometerplus.android.fbreader.valviria.ui.view;

import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;

public interface MoreVoiceListView extends BaseNewView {

    void setAdapter(MultiTypeAdapter adapter);

    void MoreVoiceListDownloaded(int onlyForLibrary);

}
