/*
 * Sends a reply to a book thought using the "SendReply" method with platform "android", passing
 * the result to the given BaseView through DefaultCallback.
 */
package org.geometerplus.android.fbreader.valviria.ui.presenter;

import com.valviria.booklibrarymvp.model.service.Api;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.view.BaseView;

public class ReplyThoughtPresenter {
    private Api mApi;
    private BaseView mBaseView;

    /**
     * The Api proxy is created once and reused for every reply.
     */
    public ReplyThoughtPresenter(BaseView baseView) {
        mBaseView = baseView;
        mApi = ApiManager.create(Api.class);
    }

    public void sendBookThoughtReply(int userId, long bookId, int serverId, String comment, long ReplyId) {
        mApi.sendBookThoughtReply("SendReply", userId, bookId, serverId, comment, ReplyId,"android")
                .enqueue(new DefaultCallback(mBaseView));
    }
}
