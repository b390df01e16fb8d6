// Stand-in for the e-book reader core (not served by any registry): the reader's book collection.
// It opens downloaded book files, and keeps notes, thoughts and the last-read position in the
// library's own local store (DbBookUtil), which it reaches by name so that this stand-in builds
// apart from the library.
package org.geometerplus.android.fbreader.libraryService;

import android.content.Context;
import android.util.Log;

import com.valviria.booklibrarymvp.model.bean.BookMark;
import com.valviria.booklibrarymvp.model.bean.BookNote;
import com.valviria.booklibrarymvp.model.bean.BookThought;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.book.IBookCollection;
import org.geometerplus.fbreader.formats.BookFileReader;
import org.geometerplus.fbreader.util.AutoTextSnippet;
import org.geometerplus.zlibrary.text.view.ZLTextWordCursor;

/**
 * Caches each Book in a static map keyed by server id, path, file length and modification time, so
 * a changed file is read again; calls to the local store go by reflection, and failures are logged
 * and give null or an empty list.
 */
public class BookCollectionShadow implements IBookCollection<Book> {
    private static final String LOCAL_STORE = "com.valviria.booklibrarymvp.model.db.DbBookUtil";
    private static final Map<String, Book> ourBooks = new HashMap<>();

    /**
     * This runs onBound at once on the calling thread, unlike the reader core's collection, which
     * first binds to its library service.
     */
    public void bindToService(Context context, Runnable onBound) {
        if (onBound != null) {
            onBound.run();
        }
    }

    public void unbind() {
    }

    /** The book in this file, known by the server's book id; null when the file can't be read. */
    public Book getBookByFile(String path, long serverBookId) {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        String key = serverBookId + "|" + path + "|" + file.length() + "|" + file.lastModified();
        synchronized (ourBooks) {
            Book book = ourBooks.get(key);
            if (book == null) {
                BookFileReader reader = BookFileReader.read(file);
                if (reader == null) {
                    return null;
                }
                String title = reader.Title != null && !reader.Title.isEmpty()
                        ? reader.Title : file.getName().replaceFirst("\\.[^.]*$", "");
                book = new Book(serverBookId, title, path, reader.Model);
                ourBooks.put(key, book);
            }
            return book;
        }
    }

    @SuppressWarnings("unchecked")
    public List<BookNote> loadBookNotes(long bookId) {
        Object list = store("queryBookNoteAllByBookId", bookId);
        return list instanceof List ? (List<BookNote>) list : new ArrayList<BookNote>();
    }

    @SuppressWarnings("unchecked")
    public List<BookThought> loadBookThoughts(long bookId) {
        Object list = store("queryBookThoughtByBookId", bookId);
        return list instanceof List ? (List<BookThought>) list : new ArrayList<BookThought>();
    }

    /** An earlier saved note over the same text, or null. */
    public BookNote findBookNote(BookNote note) {
        Object found = store("queryBookNoteByBookNote", note);
        return found instanceof BookNote ? (BookNote) found : null;
    }

    public void saveBookNote(BookNote note) {
        store("saveBookNote", note);
    }

    public void storeLastRead(Book book, ZLTextWordCursor start, int percent, int chapterNum) {
        BookMark mark = new BookMark();
        mark.bookId = book.getId();
        mark.bookName = book.getTitle();
        mark.lastRead = 1;
        mark.paragraphIndex = start.getParagraphIndex();
        mark.elementIndex = start.getElementIndex();
        mark.charIndex = start.getCharIndex();
        mark.percent = percent;
        mark.chapterNum = chapterNum;
        mark.timne = System.currentTimeMillis() / 1000;
        mark.content = new AutoTextSnippet(start, 30).getText();
        store("saveLastReadBookmark", mark);
    }

    private static Object store(String name, Object... args) {
        try {
            Class<?> c = Class.forName(LOCAL_STORE);
            Object db = c.getMethod("getInstance").invoke(null);
            for (Method m : c.getMethods()) {
                if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
                    return m.invoke(db, args);
                }
            }
        } catch (Throwable e) {
            Log.w("reader", "local store: " + name, e);
        }
        return null;
    }
}
