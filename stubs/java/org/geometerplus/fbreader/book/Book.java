// Stand-in for the e-book reader core (not served by any registry): a downloaded book, known by the
// library server's book id, with its model read from the file.
package org.geometerplus.fbreader.book;

import org.geometerplus.fbreader.bookmodel.BookModel;

public class Book extends AbstractBook {
    private final String myPath;
    private final BookModel myModel;

    public Book(long id, String title, String path, BookModel model) {
        super(id, title);
        myPath = path;
        myModel = model;
    }

    public String getPath() {
        return myPath;
    }

    public BookModel getModel() {
        return myModel;
    }
}
