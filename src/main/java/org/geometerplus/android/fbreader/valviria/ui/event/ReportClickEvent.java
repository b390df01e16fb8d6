/*
 * Carries one int position, stored in the field spelled postion.
 */
package org.geometerplus.android.fbreader.valviria.ui.event;

public class ReportClickEvent {
    public int postion;
    public ReportClickEvent(int position){
        this.postion = position;
    }
}
