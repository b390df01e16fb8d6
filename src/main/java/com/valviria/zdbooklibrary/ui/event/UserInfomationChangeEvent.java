/*
 * Signals a user information change and carries no data.
 */
package com.valviria.zdbooklibrary.ui.event;

public class UserInfomationChangeEvent {
}
