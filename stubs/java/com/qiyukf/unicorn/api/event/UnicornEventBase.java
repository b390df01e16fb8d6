// Stand-in for the Qiyu customer-service SDK: a handler for one SDK event.
package com.qiyukf.unicorn.api.event;

public interface UnicornEventBase {
}
