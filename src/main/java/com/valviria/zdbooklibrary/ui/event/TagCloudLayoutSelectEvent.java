/*
 * Carries the chosen BookType tag and its position in the tag cloud, used to open its classified
 * book list.
 */
package com.valviria.zdbooklibrary.ui.event;

import com.valviria.booklibrarymvp.model.bean.BookType;

/**
 * desc   :   在PersonalHomePageActivity中,点击读后感的某个标签,然后跳转到BookStoreActivity,同时传值值BookClassifiedFragment
 */

public class TagCloudLayoutSelectEvent {

    public BookType bookType;
    public int position;

    public TagCloudLayoutSelectEvent(BookType bookType, int position) {
        this.bookType = bookType;
        this.position = position;
    }
}
