/*
 * Builds styled text with red parts by wrapping pieces of the given strings in HTML font tags and
 * parsing the result with Html.fromHtml.
 */
package com.k12n.util;

import android.text.Html;
import android.text.Spanned;

public class TextColorUtils {

    /**
     * 前面的标记(如必填的 *)为红色
     */
    public static Spanned setTextColor(String left, String right) {
        // The strings are inserted as they are, so any markup inside them is parsed too; for
        // example, a left of "<b>*</b>" comes out bold as well as red.
        return Html.fromHtml("<font color='#D92D2F'>" + left + "</font>" + right);
    }

    /**
     * 中间的内容为红色
     */
    public static Spanned setTextColor(String left, String middle, String right) {
        return Html.fromHtml(left + "<font color='#D92D2F'>" + middle + "</font>" + right);
    }

    /**
     * 右边的内容为红色
     */
    public static Spanned setTextRightColor(String left, String right) {
        return Html.fromHtml(left + "<font color='#D92D2F'>" + right + "</font>");
    }

    /**
     * 左边用给定颜色，右边为红色
     */
    public static Spanned setTextSettingColor(String left, String color, String right) {
        // color goes inside the attribute quotes as given, so it must be a value the font tag
        // accepts, such as "#333333".
        return Html.fromHtml("<font color='" + color + "'>" + left + "</font><font color='#D92D2F'>" + right + "</font>");
    }
}
