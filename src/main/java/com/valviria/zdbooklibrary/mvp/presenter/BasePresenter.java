/*
 * Gives subclasses a protected mApi, created through ApiManager when any subclass is constructed.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import com.valviria.booklibrarymvp.model.service.Api;
import com.valviria.booklibrarymvp.model.service.ApiManager;

public class BasePresenter {
    protected Api mApi;

    public BasePresenter() {
        this.mApi = ApiManager.create(Api.class);
    }
}
