// Stand-in for the Qiyu customer-service SDK: an attachment kept as its JSON text.
package com.qiyukf.unicorn.api.msg.attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class UnicornAttachmentBase implements MsgAttachment {
    protected String attach;

    public UnicornAttachmentBase(String attach) {
        this.attach = attach;
    }

    @Override
    public String toJson(boolean send) {
        return attach;
    }
}
