/*
 * Checks a required text value: returns true when it holds non-blank text, and otherwise shows msg
 * as a toast and returns false.
 */
package com.k12n.util;

import android.text.TextUtils;

public class TextIsEmptyUtils {

    /**
     * 内容为空时提示 msg 并返回 false
     */
    public static boolean getIsEmpty(String text, String msg) {
        // Trimming first means input made only of spaces, such as "   ", counts as empty.
        if (TextUtils.isEmpty(text == null ? null : text.trim())) {
            ToastUtil.makeText(msg);
            return false;
        }
        return true;
    }
}
