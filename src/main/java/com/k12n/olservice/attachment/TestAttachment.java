/*
 * Parser that wraps every incoming JSON string in a DemoCustomProductAttachment without inspecting
 * it.
 */
package com.k12n.olservice.attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

public class TestAttachment implements MsgAttachmentParser {

    @Override
    public MsgAttachment parse(String json) {
        return new DemoCustomProductAttachment(json);
    }
}
