/*
 * A header row model that holds the count shown above a list.
 */
package com.valviria.booklibrarymvp.model.bean;

/**
 * 我的朗读列表的数量标题
 */
public class MyReadCountTitle {
    public int count;

    public void setCount(int count) {
        this.count = count;
    }
}
