/*
 * Attachment built from a raw JSON string, held by the base class in attach. It exposes the
 * productCustomField value, parsed on first read and cached.
 */
package com.k12n.olservice.attachment;

import android.text.TextUtils;

import com.qiyukf.unicorn.api.msg.attachment.UnicornAttachmentBase;

import org.json.JSONException;
import org.json.JSONObject;

public class DemoCustomProductAttachment extends UnicornAttachmentBase {
    private String customProductString;


    public DemoCustomProductAttachment(String attach) {
        super(attach);
    }


    public String getCustomProductString()  {
        // A null or empty cache triggers parsing. On bad JSON or a missing key the trace is
        // printed and the empty value is returned, so parsing is retried on the next call.
        if (TextUtils.isEmpty(customProductString)) {
            try {
                customProductString = new JSONObject(attach).getString("productCustomField");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return customProductString;
        } else {
            return customProductString;
        }
    }

    public void setCustomProductString(String customProductString) {
        this.customProductString = customProductString;
    }
}
