/*
 * Receives third-party login results: the signed-in user, or an error code with text.
 */
package com.valviria.zdbooklibrary.mvp.view;

import com.valviria.booklibrarymvp.model.bean.User;

public interface ThirdPartyUserView extends BaseProgressView {
    void thirdPartyLoginSuccess(User user);
    void thirdPartyLoginFailed(int errorNum, String userName);
}
