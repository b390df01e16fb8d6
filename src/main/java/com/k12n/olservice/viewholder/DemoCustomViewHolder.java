/*
 * View holder for DemoAttachment messages. It finds two TextViews, writes the attachment's text
 * and image URL into them, then hides the progress bar inherited from the base holder. It also
 * asks to be laid out centred without an avatar.
 */
package com.k12n.olservice.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.k12n.R;
import com.k12n.olservice.attachment.DemoAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.api.customization.msg_list.baseviewholder.UnicornMessageViewHolder;

public class DemoCustomViewHolder extends UnicornMessageViewHolder {
    private TextView tvViewHolderDemoText;
    private TextView tvViewHolderDemoUrl;

    @Override
    public void bindContentView(IMMessage message, Context context) {
        // Throws ClassCastException if the message carries any attachment type other than
        // DemoAttachment.
        DemoAttachment demoAttachment = (DemoAttachment) message.getAttachment();
        tvViewHolderDemoText.setText(demoAttachment.getMsgContent());
        // The URL is shown as plain text; no image is loaded from it.
        tvViewHolderDemoUrl.setText(demoAttachment.getImgUrl());
        //渲染完后，隐藏进度条
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void inflateFindView() {
        //查找到并初始化自定义消息使用到的控件
        tvViewHolderDemoText = (TextView) findViewById(R.id.tv_view_holder_demo_text);
        tvViewHolderDemoUrl = (TextView) findViewById(R.id.tv_view_holder_demo_url);
    }

    @Override
    public int getViewHolderResId() {
        return R.layout.viewholder_demo_custom;
    }

    /**
     * @return 是否居中排版
     */
    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    /**
     * @return 是否显示头像
     */
    @Override
    protected boolean showAvatar() {
        return false;
    }
}
