package com.valviria.zdbooklibrary.ui.event;

/**
 * desc   : 在MainFragment中,点击书籍管理的显示和隐藏按钮后,传递给ManagerBooksFragment的进行刷新
 */

public class RefreshManagerBooksFragment {
}
