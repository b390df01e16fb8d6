/*
 * Carries a clicked position; the constructor leaves userId at zero until a caller assigns it.
 */
package com.valviria.booklibrarymvp.event;

public class ClickVoiceItemInHomePageEvent {
    public int ClickPosition;
   public int userId;

    public ClickVoiceItemInHomePageEvent(int clickPosition ) {
        this.ClickPosition = clickPosition;

    }
}
