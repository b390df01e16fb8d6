// Stand-in for the Qiyu customer-service SDK: who the user is (id, token, profile as a JSON list of key/value).
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String authToken;
    public String data;
}
