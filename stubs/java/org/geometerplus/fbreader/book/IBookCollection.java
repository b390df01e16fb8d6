// Stand-in for the e-book reader core (not served by any registry): the books the reader can open.
package org.geometerplus.fbreader.book;

public interface IBookCollection<B extends AbstractBook> {
    enum Status {
        Succeeded
    }

    interface Listener<B> {
        void onBookEvent(BookEvent event, B book);

        void onBuildEvent(Status status);
    }
}
