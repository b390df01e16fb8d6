package com.k12n.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 注册、填写资料时的格式校验
 */
public class RegisterUtil {

    /**
     * 11 位手机号，1 开头
     */
    public static boolean isPhoneNumber(String phone) {
        // The input is trimmed before matching, so surrounding spaces still pass.
        return !TextUtils.isEmpty(phone) && Pattern.matches("^1\\d{10}$", phone.trim());
    }

    /**
     * 18 位身份证号(最后一位可为 X)或 15 位老身份证号
     */
    public static boolean isIDCard(String idCard) {
        // Also trimmed. A lowercase x is accepted at the end of the 18-digit form as well as X.
        return !TextUtils.isEmpty(idCard) && Pattern.matches("^(\\d{17}[\\dXx]|\\d{15})$", idCard.trim());
    }

    /**
     * 8 到 25 位，包含字母和数字
     */
    public static boolean isPassword(String password) {
        // Not trimmed, so spaces make it fail. Only ASCII letters and digits are allowed, and the
        // lookaheads require at least one of each: abcdefgh fails, abcdefg1 passes.
        return !TextUtils.isEmpty(password) && Pattern.matches("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z0-9]{8,25}$", password);
    }

    public static boolean isURL(String url) {
        // Requires http or https followed by "://" and no whitespace. Nothing else about the host
        // is checked.
        return !TextUtils.isEmpty(url) && Pattern.matches("^(https?)://[^\\s]+$", url.trim());
    }
}
