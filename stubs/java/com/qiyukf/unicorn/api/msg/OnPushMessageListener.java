// Stand-in for the Qiyu customer-service SDK: hears messages pushed by the service (none here).
package com.qiyukf.unicorn.api.msg;

public interface OnPushMessageListener {
}
