/*
 * Singleton parser for custom product messages. It wraps the attachment string in a
 * DemoCustomProductAttachment and fills the product string at once from productCustomField.
 */
package com.k12n.olservice.parser;

import com.k12n.olservice.attachment.DemoCustomProductAttachment;
import com.qiyukf.unicorn.api.msg.attachment.CustomProductParser;
import com.qiyukf.unicorn.api.msg.attachment.UnicornAttachmentBase;

import org.json.JSONException;
import org.json.JSONObject;

public class DemoMsgParser implements CustomProductParser {
    private static DemoMsgParser instance;//单例
    private DemoMsgParser() {}
    //单例设计模式

    public static DemoMsgParser getInstance() {
        // The instance is created on the first call and reused after that.
        if (instance == null) {
            instance = new DemoMsgParser();
        }
        return instance;
    }
    /**
     * 根据json字符串返回发送消息对应的附件
     */
    @Override
    public UnicornAttachmentBase parseCustomProduct(String attachment) {
        // 构建附件实例
        DemoCustomProductAttachment demoCustomProductAttachment = new DemoCustomProductAttachment(attachment);
        // On malformed JSON or a missing key the trace is printed and the attachment is still
        // returned. Its product string stays unset, so the getter will parse again lazily.
        try {
            demoCustomProductAttachment.setCustomProductString(new JSONObject(attachment).getString("productCustomField"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return demoCustomProductAttachment;
    }
}
