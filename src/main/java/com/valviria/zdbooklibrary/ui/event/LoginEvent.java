/*
 * Unlike HomeLoginEvent, it carries no user, only the signal itself.
 */
package com.valviria.zdbooklibrary.ui.event;

public class LoginEvent {
    public LoginEvent() {
    }
}
