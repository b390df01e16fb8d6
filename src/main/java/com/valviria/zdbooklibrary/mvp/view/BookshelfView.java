/*
 * Empty marker type over the booklibrarymvp BaseView; SecondTabPresenter takes a view of this
 * type.
 */
package com.valviria.zdbooklibrary.mvp.view;

public interface BookshelfView extends com.valviria.booklibrarymvp.view.BaseView {

}
