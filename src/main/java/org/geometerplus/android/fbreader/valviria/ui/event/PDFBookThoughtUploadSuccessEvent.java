/*
 * Carries a single page index as an int in a public field.
 */
package org.geometerplus.android.fbreader.valviria.ui.event;

public class PDFBookThoughtUploadSuccessEvent {
    public int pageIndex;
    public PDFBookThoughtUploadSuccessEvent(int pageIndex){
        this.pageIndex = pageIndex;
    }
}
