// Stand-in for the Qiyu customer-service SDK: reads a custom product card from its JSON text.
package com.qiyukf.unicorn.api.msg.attachment;

public interface CustomProductParser {
    UnicornAttachmentBase parseCustomProduct(String attachment);
}
