// Stand-in for the e-book reader core (not served by any registry): what a book collection reports.
package org.geometerplus.fbreader.book;

public enum BookEvent {
    BookmarksUpdated
}
