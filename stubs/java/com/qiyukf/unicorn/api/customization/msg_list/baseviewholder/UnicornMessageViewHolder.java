// Stand-in for the Qiyu customer-service SDK: the base of a custom message row in the chat list. No chat screen
// is built here, so nothing creates rows; a subclass names its layout, finds its views and binds a message.
package com.qiyukf.unicorn.api.customization.msg_list.baseviewholder;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class UnicornMessageViewHolder {
    protected IMMessage message;
    protected ProgressBar progressBar;
    protected View view;

    public abstract int getViewHolderResId();

    public abstract void inflateFindView();

    public abstract void bindContentView(IMMessage message, Context context);

    protected boolean isMiddleItem() {
        return false;
    }

    protected boolean showAvatar() {
        return true;
    }

    protected View findViewById(int id) {
        return view == null ? null : view.findViewById(id);
    }
}
