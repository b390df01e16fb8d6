// Stand-in for the Qiyu customer-service SDK: sends chat messages. There is no chat server, so sent messages are
// kept in order.
package com.qiyukf.unicorn.api.msg;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageService {
    private static final List<IMMessage> sent = new ArrayList<>();

    public static void sendMessage(IMMessage message) {
        sent.add(message);
    }
}
