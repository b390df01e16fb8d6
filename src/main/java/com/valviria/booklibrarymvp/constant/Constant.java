/*
 * Integer codes for complaints: reason codes numbered 1 to 5, and target-content kinds numbered 1
 * to 6.
 */
package com.valviria.booklibrarymvp.constant;

/**
 * @项目名: BookLibraryMVP
 * @包名: com.valviria.booklibrarymvp.constant
 * @文件名: Constant
 */
public class Constant {
    public static final int COMPLAIN_TYPE_SHEQING = 1;//涉情
    public static final int COMPLAIN_TYPE_QIZHA = 2;//欺诈
    public static final int COMPLAIN_TYPE_AD = 3;//广告
    public static final int COMPLAIN_TYPE_FANDONG = 4;//反动
    public static final int COMPLAIN_TYPE_OTHER = 5;//其他

    /**
     * These target-kind codes share values with the reason codes above, so a number only has
     * meaning alongside the field it belongs to.
     */
    public static final int COMPLAIN_DEPTH_TYPE_COMMENT = 1;
    public static final int COMPLAIN_DEPTH_TYPE_OPINION = 2;
    public static final int COMPLAIN_DEPTH_TYPE_REPLY = 3;
    public static final int COMPLAIN_DEPTH_TYPE_READ_VOICE = 4;
    public static final int COMPLAIN_DEPTH_TYPE_READ_VOICE_COMMENT = 5;
    public static final int COMPLAIN_DEPTH_TYPE_READ_VOICE_REPLY = 6;
}
