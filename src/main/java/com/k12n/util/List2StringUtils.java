/*
 * Joins list items with commas, using each item's string form. For example, [1, 2, 3] gives
 * "1,2,3", a null item shows as "null", and an empty or null list gives an empty string.
 */
package com.k12n.util;

import java.util.List;

public class List2StringUtils {

    /**
     * 列表用逗号连接成字符串
     */
    public static String listToString(List<?> list) {
        StringBuilder sb = new StringBuilder();
        if (list == null) return "";
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) sb.append(",");
            sb.append(list.get(i));
        }
        return sb.toString();
    }
}
