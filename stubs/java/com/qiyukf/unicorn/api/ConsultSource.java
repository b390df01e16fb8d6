// Stand-in for the Qiyu customer-service SDK: where a consult comes from (page URI, title, custom data) and how
// it is routed (robot first, group, staff) with its product card.
package com.qiyukf.unicorn.api;

public class ConsultSource {
    public final String uri;
    public final String title;
    public final String custom;
    public boolean robotFirst;
    public long groupId;
    public long staffId;
    public boolean isSendProductonRobot;
    public ProductDetail productDetail;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
