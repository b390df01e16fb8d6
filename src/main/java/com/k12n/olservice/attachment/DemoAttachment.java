/*
 * Chat message attachment holding a text and an image URL. It is serialized to a JSON object keyed
 * by TAG_STRING and TAG_URL.
 */
package com.k12n.olservice.attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONException;
import org.json.JSONObject;

public class DemoAttachment implements MsgAttachment {
    public static final String TAG_STRING = "tag_string";
    public static final String TAG_URL = "tag_url";


    private String msgContent;
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    @Override
    public String toJson(boolean b) {
        // The boolean argument is ignored. Putting a null value removes that key, so a missing URL
        // yields an object with only the text key.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(TAG_STRING,getMsgContent());
            jsonObject.put(TAG_URL,getImgUrl());
        }catch (JSONException e){

        }

        return jsonObject.toString();
    }

}
