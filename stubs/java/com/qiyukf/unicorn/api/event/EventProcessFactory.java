// Stand-in for the Qiyu customer-service SDK: gives the handler for an SDK event type (null = default handling).
package com.qiyukf.unicorn.api.event;

public interface EventProcessFactory {
    UnicornEventBase eventOf(int eventType);
}
