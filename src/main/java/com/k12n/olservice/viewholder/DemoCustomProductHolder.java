/*
 * Message list view holder that shows a product attachment's custom string in one TextView,
 * inflated from viewholder_demo_product.
 */
package com.k12n.olservice.viewholder;

import android.content.Context;
import android.widget.TextView;

import com.k12n.R;
import com.k12n.olservice.attachment.DemoCustomProductAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.api.customization.msg_list.baseviewholder.UnicornMessageViewHolder;

public class DemoCustomProductHolder extends UnicornMessageViewHolder {


    private TextView tvDemoViewHolder;

    @Override
    public void bindContentView(IMMessage message, Context context) {
        // The cast requires the message attachment to be a DemoCustomProductAttachment, otherwise
        // ClassCastException. inflateFindView must already have set tvDemoViewHolder.
        DemoCustomProductAttachment demoCustomProductAttachment = (DemoCustomProductAttachment) message.getAttachment();
        tvDemoViewHolder.setText(demoCustomProductAttachment.getCustomProductString());
    }

    @Override
    public void inflateFindView() {

        tvDemoViewHolder = (TextView) findViewById(R.id.tv_demo_view_holder);

    }

    @Override
    public int getViewHolderResId() {
        return R.layout.viewholder_demo_product;
    }

}
