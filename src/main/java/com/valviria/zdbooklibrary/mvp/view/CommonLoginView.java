/*
 * Shared contract that adds a callback receiving the User after a third-party login succeeds.
 */
package com.valviria.zdbooklibrary.mvp.view;

import com.valviria.booklibrarymvp.model.bean.User;

/**
 * 登录的公共绘制接口
 *
 */

public interface CommonLoginView extends com.valviria.booklibrarymvp.view.BaseView {
    void thirdPartyLoginSuccess(User user);

}
