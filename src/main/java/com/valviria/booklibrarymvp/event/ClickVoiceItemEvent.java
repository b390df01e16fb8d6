/*
 * Carries a clicked position; userId stays zero unless assigned after construction.
 */
package com.valviria.booklibrarymvp.event;

public class ClickVoiceItemEvent {

    public int ClickPosition;
   public int userId;

    public ClickVoiceItemEvent(int clickPosition) {
        this.ClickPosition = clickPosition;
    }
}
