/*
 * Shelf management contract that lets a presenter open a SupportFragment.
 */
package com.valviria.zdbooklibrary.mvp.view;

import me.yokeyword.fragmentation.SupportFragment;

public interface ManagerBookShelfMainView extends BaseView {


    void startFragment(SupportFragment fragment);
}
