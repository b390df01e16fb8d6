/*
 * Rounds a double to one or two decimal places in several ways and returns a double; the methods
 * that go through text fix Locale.ROOT so the formatted string uses '.' and parses back.
 */
package com.k12n.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class DoubleFormatUtil {
    /**
     * 保留一位小数：四舍五入
     */
    public static double halfUpFormat(double value) {
        // Double.toString gives the shortest decimal form of the double. So 0.15 rounds to 0.2
        // even though it is stored just under 0.15.
        return new BigDecimal(Double.toString(value)).setScale(1, RoundingMode.HALF_UP).doubleValue();
    }


    /**
     * 保留两位小数并转换成double类型
     */
    public static double saveTwoFormata(double value) {
        // DecimalFormat rounds HALF_EVEN by default, so 0.125 gives ".12"; '#' drops a zero
        // integer part, and Double.valueOf still parses ".12" as 0.12.
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        return Double.valueOf(df.format(value));
    }


    public static double saveTwoFormatb(double value) {
        return Double.valueOf(String.format(Locale.ROOT, "%.2f", value));

    }

    public static double saveTwoFormatc(double value) {
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.ROOT);
        nf.setMaximumFractionDigits(2);
        nf.setRoundingMode(RoundingMode.HALF_UP);
        // 不输出千分位分隔符，否则无法解析回double
        nf.setGroupingUsed(false);
        // nf.format(d) 直接处理小数位,注意返回的是String
        return (Double.valueOf(nf.format(value)));

    }

    public static double saveTwoFormatd(double value) {
        // Math.round works on the binary value: 1.005 * 100 is just under 100.5, so the result is
        // 1.0, not 1.01.
        return (double) Math.round(value * 100) / 100;
    }

}
