package com.valviria.booklibrarymvp.ui.base;

/**
 * 主页标签下的懒加载Fragment: 首次可见时才初始化内容
 */
public abstract class BaseLazyMainFragment extends BaseLazyFragment {
}
