/*
 * A list row model that holds only the grade string to show.
 */
package com.valviria.booklibrarymvp.model.bean;

/**
 * 首页功能入口行, grade为当前身份年级
 */
public class LibraryFunctionCategory {
    public String grade;
}
