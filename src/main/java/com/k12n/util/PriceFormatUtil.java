/*
 * Formats a double with grouping separators and at most four decimals. For example, 1234.5 becomes
 * "1,234.5".
 */
package com.k12n.util;

import java.text.DecimalFormat;

public class PriceFormatUtil {

    public static String priceFormat(double price) {

        DecimalFormat format = new DecimalFormat("#,###.####");

        return format.format(price);
    }
}
