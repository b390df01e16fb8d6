/*
 * Personal home page contract that only receives the MultiTypeAdapter listing its content.
 */
package com.valviria.zdbooklibrary.mvp.view;

import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;

/**
 * 个人主页
 *
 */

public interface MyPersonalHomePageView extends BaseView {

    void setAdapter(MultiTypeAdapter adapter);
}
