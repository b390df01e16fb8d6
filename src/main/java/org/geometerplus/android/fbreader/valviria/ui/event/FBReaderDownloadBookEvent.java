/*
 * Data-free marker class; only its type distinguishes it.
 */
package org.geometerplus.android.fbreader.valviria.ui.event;

public class FBReaderDownloadBookEvent {
    public FBReaderDownloadBookEvent(){

    }
}
