/*
 * Carries a User reference; the constructor stores it without copying.
 */
package com.valviria.zdbooklibrary.ui.event;

import com.valviria.booklibrarymvp.model.bean.User;

/**
 * 登录事件
 */

public class HomeLoginEvent {
    public User user;

    public HomeLoginEvent(User user) {
        this.user = user;
    }
}
