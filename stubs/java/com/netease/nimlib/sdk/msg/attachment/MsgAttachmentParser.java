// Stand-in for the NetEase IM SDK (used through the Qiyu customer-service stand-in): reads an attachment from JSON.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachmentParser {
    MsgAttachment parse(String attach);
}
