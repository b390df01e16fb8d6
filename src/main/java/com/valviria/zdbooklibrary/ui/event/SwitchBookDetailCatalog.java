/*
 * Carries a page count and a catalog value used to switch to the detail catalog page.
 */
package com.valviria.zdbooklibrary.ui.event;

/**
 * desc   :  跳转书籍详情的目录界面
 */

public class SwitchBookDetailCatalog {
    public int fragmentPageCount;
    public int catalog;

    public SwitchBookDetailCatalog(int fragmentPageCount, int catalog) {
        this.fragmentPageCount = fragmentPageCount;
        this.catalog = catalog;
    }
}
