/*
 * Gson fills one category from the TypeId, TypeName and BookTypes keys, and BookTypes nests the
 * same type, so categories form a tree.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 图书分类, bookTypes为其子分类
 */
public class BookType implements Serializable {
    @SerializedName("TypeId")
    public int typeId;
    @SerializedName("TypeName")
    public String typeName;
    @SerializedName("BookTypes")
    public List<BookType> bookTypes;
}
