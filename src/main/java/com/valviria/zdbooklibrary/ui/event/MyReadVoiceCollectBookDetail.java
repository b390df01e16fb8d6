/*
 * Carries a book id and name, set together by the one constructor.
 */
package com.valviria.zdbooklibrary.ui.event;

public class MyReadVoiceCollectBookDetail {
    public long bookId;
    public String bookName;

    public MyReadVoiceCollectBookDetail(long bookId, String bookName) {
        this.bookId = bookId;
        this.bookName = bookName;
    }
}
