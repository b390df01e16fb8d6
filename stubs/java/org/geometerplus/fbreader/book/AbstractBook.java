// Stand-in for the e-book reader core (not served by any registry): what every book has.
package org.geometerplus.fbreader.book;

public abstract class AbstractBook {
    private final long myId;
    private final String myTitle;

    protected AbstractBook(long id, String title) {
        myId = id;
        myTitle = title;
    }

    /** The library server's id of the book. */
    public long getId() {
        return myId;
    }

    public String getTitle() {
        return myTitle;
    }
}
