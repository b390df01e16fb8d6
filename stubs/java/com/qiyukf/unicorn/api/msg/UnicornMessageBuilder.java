// Stand-in for the Qiyu customer-service SDK: makes chat messages.
package com.qiyukf.unicorn.api.msg;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class UnicornMessageBuilder {
    /** A text message to one session (staff or group). */
    public static class TextMessage implements IMMessage {
        public final String sessionId;
        public final String content;

        TextMessage(String sessionId, String content) {
            this.sessionId = sessionId;
            this.content = content;
        }

        @Override
        public MsgAttachment getAttachment() {
            return null;
        }
    }

    public static IMMessage buildTextMessage(String sessionId, String text) {
        return new TextMessage(sessionId, text);
    }
}
