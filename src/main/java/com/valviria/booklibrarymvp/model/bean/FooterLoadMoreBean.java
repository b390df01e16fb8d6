/*
 * Plain holder with two public fields, layId and desc, set directly by callers.
 */
package com.valviria.booklibrarymvp.model.bean;

/**
 * 描述：列表尾部展示加载的相关信息
 */
public class FooterLoadMoreBean {

    public int layId;
    public String desc;

}
