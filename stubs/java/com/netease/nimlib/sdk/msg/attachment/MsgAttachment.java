// Stand-in for the NetEase IM SDK (used through the Qiyu customer-service stand-in): a message attachment.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {
    String toJson(boolean send);
}
