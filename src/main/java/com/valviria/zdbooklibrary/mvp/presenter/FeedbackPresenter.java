/*
 * Sends a suggestion to the server and reports the result to a BaseView through DefaultCallback.
 * The Api is created in the constructor.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import com.valviria.booklibrarymvp.model.service.Api;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.view.BaseView;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class FeedbackPresenter {

    private Api mApi;

    private BaseView mBaseView;

    public FeedbackPresenter(BaseView baseView) {
        this.mBaseView = baseView;
        this.mApi = ApiManager.create(Api.class);
    }

    public void uploadData(int userId, String feedBack, int type) {
        // A userId of zero or below sends nothing and calls no view method, so the view gets no
        // result at all.
        if (userId > 0) {
            Call<ResponseBody> call = mApi.submitSuggestion("SubmitSuggestion", userId, feedBack, type, "android");
            call.enqueue(new DefaultCallback(mBaseView));
        }

    }
}
