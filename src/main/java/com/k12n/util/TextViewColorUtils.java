/*
 * Formats price strings for display by shrinking the first character to 70% of the text size, and
 * for refunds also the part from the decimal point on.
 */
package com.k12n.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

public class TextViewColorUtils {

    /**
     * 价格 "¥12.50"：人民币符号缩小显示
     */
    public static SpannableString setColor(String price) {
        SpannableString spannable = new SpannableString(price);
        // The span covers only index 0, so the currency sign must be the first character; an empty
        // string gets no span.
        if (price.length() > 0)
            spannable.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * 退款金额："¥" 与小数部分缩小显示
     */
    public static SpannableString setRefundMoney(String money) {
        SpannableString spannable = setColor(money);
        int dot = money.indexOf('.');
        // For "¥12.50" the dot is at index 3, so ".50" from 3 to 6 is shrunk along with the sign;
        // a string with no dot, or with the dot at index 0, gets only the sign shrunk.
        if (dot > 0)
            spannable.setSpan(new RelativeSizeSpan(0.7f), dot, money.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
