// Stand-in for the Qiyu customer-service SDK: the look of the chat screen (avatars as URIs, colors).
package com.qiyukf.unicorn.api;

public class UICustomization {
    public String rightAvatar;
    public String leftAvatar;
    public int avatarShape;
    public int tipsTextColor;
    public boolean titleCenter;
}
