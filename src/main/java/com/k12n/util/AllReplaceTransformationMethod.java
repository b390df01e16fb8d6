/*
 * Shows lowercase letters as uppercase by mapping each character in LOWER to the one at the same
 * index in UPPER.
 */
package com.k12n.util;

import android.text.method.ReplacementTransformationMethod;

/**
 * 身份证输入时把小写字母显示为大写(如末位 x 显示为 X)
 */
public class AllReplaceTransformationMethod extends ReplacementTransformationMethod {

    /**
     * Both arrays must keep the same length and order. Only the display changes; the stored text
     * keeps its lowercase letters.
     */
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
