/*
 * One option in the folder-management list, holding an icon resource id, a label, a type code and
 * whether the option can be chosen.
 */
package com.valviria.booklibrarymvp.model.bean;

/**
 * 分组管理中的一项操作(新建分组/移出分组)
 */
public class BooksFolderCategory {
    public int resId;
    public String name;
    public int type;
    public boolean enable;

    public BooksFolderCategory(int resId, String name, int type, boolean enable) {
        this.resId = resId;
        this.name = name;
        this.type = type;
        this.enable = enable;
    }
}
