/*
 * Carries an int value and a label text, along with a string type, for a list row that acts as a
 * button.
 */
package com.valviria.booklibrarymvp.model.bean;

/**
 * 列表中的按钮行, type为事件类型
 */
public class ButtonItem {
    public int value;
    public String text;
    public String type;

    public ButtonItem(int value, String text, String type) {
        this.value = value;
        this.text = text;
        this.type = type;
    }
}
