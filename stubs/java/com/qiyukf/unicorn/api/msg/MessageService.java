// Stand-in for the Qiyu customer-service SDK: sends chat messages. There is no chat server, so a message goes nowhere.
package com.qiyukf.unicorn.api.msg;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MessageService {
    public static void sendMessage(IMMessage message) {
    }
}
