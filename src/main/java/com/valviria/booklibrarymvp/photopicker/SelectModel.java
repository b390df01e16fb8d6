package com.valviria.booklibrarymvp.photopicker;

/**
 * 图片选择模式, toString为传给选择页的数值
 */
public enum SelectModel {
    SINGLE, MULTI;

    @Override
    public String toString() {
        return String.valueOf(ordinal());
    }
}
