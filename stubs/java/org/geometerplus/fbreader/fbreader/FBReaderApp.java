// Stand-in for the e-book reader core (not served by any registry): the reader application. Made
// once per process, it is ZLApplication.Instance(); it holds the open book, its text view, the
// note, thought, speech and selection marks, and keeps the last-read position.
package org.geometerplus.fbreader.fbreader;

import com.valviria.booklibrarymvp.model.bean.BookNote;
import com.valviria.booklibrarymvp.model.bean.BookThought;

import java.util.ArrayList;
import java.util.List;

import org.geometerplus.android.fbreader.libraryService.BookCollectionShadow;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.book.IBookCollection;
import org.geometerplus.fbreader.bookmodel.TOCTree;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.core.util.SystemInfo;
import org.geometerplus.zlibrary.core.util.ZLColor;
import org.geometerplus.zlibrary.core.view.ZLViewWidget;
import org.geometerplus.zlibrary.text.view.ZLTextHighlighting;
import org.geometerplus.zlibrary.text.view.ZLTextPosition;
import org.geometerplus.zlibrary.text.view.ZLTextSimpleHighlighting;
import org.geometerplus.zlibrary.text.view.ZLTextView;

public final class FBReaderApp extends ZLApplication {
    /** The selected text, drawn on the selection background colour. */
    public final class SelectionHighlighting extends ZLTextSimpleHighlighting {
        SelectionHighlighting(ZLTextPosition start, ZLTextPosition end) {
            super(BookTextView, start, end);
        }

        @Override
        public ZLColor getForegroundColor() {
            return null;
        }

        @Override
        public ZLColor getBackgroundColor() {
            return ViewOptions.getColorProfile().SelectionBackgroundOption.getValue();
        }

        @Override
        public ZLColor getOutlineColor() {
            return null;
        }
    }

    public final IBookCollection<Book> Collection;
    public final ZLTextView BookTextView = new ZLTextView();
    public final ViewOptions ViewOptions = new ViewOptions(BookTextView.getTextStyleCollection());

    private final SystemInfo mySystemInfo;
    private Book myBook;
    private boolean myShowThought = true;
    private boolean myShowVoice = true;
    private SelectionHighlighting mySelection;
    private SpeechHighlighting mySpeech;

    public FBReaderApp(SystemInfo systemInfo, IBookCollection<Book> collection) {
        mySystemInfo = systemInfo;
        Collection = collection;
    }

    public ZLTextView getTextView() {
        return BookTextView;
    }

    public Book getCurrentBook() {
        return myBook;
    }

    /** Opens a book at a position and loads its saved note and thought marks. */
    public void openBook(Book book, ZLTextPosition position) {
        myBook = book;
        mySelection = null;
        mySpeech = null;
        BookTextView.setModel(book.getModel().TextModel);
        BookCollectionShadow shadow = shadow();
        if (shadow != null) {
            for (BookNote note : shadow.loadBookNotes(book.getId())) {
                BookTextView.addHighlighting(new BookNoteHighlighting(this, BookTextView, note));
            }
            for (BookThought thought : shadow.loadBookThoughts(book.getId())) {
                BookTextView.addHighlighting(new BookThoughtHighlighting(BookTextView, Collection, thought));
            }
            countThoughts();
        }
        if (position != null) {
            BookTextView.gotoPosition(position);
        }
    }

    private BookCollectionShadow shadow() {
        return Collection instanceof BookCollectionShadow ? (BookCollectionShadow) Collection : null;
    }

    private List<TOCTree> chapters() {
        List<TOCTree> list = new ArrayList<>();
        if (myBook != null) {
            list.addAll(myBook.getModel().TOCTree.allTrees());
            list.remove(0);
        }
        return list;
    }

    /** The last table-of-contents entry that starts at or before the page start. */
    public TOCTree getCurrentTOCElement() {
        int paragraph = BookTextView.getStartCursor().getParagraphIndex();
        TOCTree best = null;
        for (TOCTree tree : chapters()) {
            TOCTree.Reference ref = tree.getReference();
            if (ref != null && ref.ParagraphIndex <= paragraph
                    && (best == null || ref.ParagraphIndex >= best.getReference().ParagraphIndex)) {
                best = tree;
            }
        }
        return best;
    }

    /** The pre-order number of the current entry (0 = the first entry), as TocTreeMapper counts it. */
    public int getChapterNum() {
        TOCTree tree = getCurrentTOCElement();
        return tree == null ? 0 : chapters().indexOf(tree);
    }

    /** The number of elements in a paragraph, that is the element index just past its end. */
    public int getParagraphEndCursor(int paragraphIndex) {
        if (myBook == null || paragraphIndex < 0 || paragraphIndex >= BookTextView.getModel().getParagraphsNumber()) {
            return 0;
        }
        return BookTextView.getModel().getParagraph(paragraphIndex).getElementCount();
    }

    public void previousChapter() {
        gotoChapter(-1);
    }

    public void nextChapter() {
        gotoChapter(1);
    }

    /** Goes to the start of the nearest chapter on a later (step 1) or earlier (step -1) page. */
    private void gotoChapter(int step) {
        int page = BookTextView.pagePosition().Current;
        TOCTree target = null;
        for (TOCTree tree : chapters()) {
            if (tree.getReference() == null) {
                continue;
            }
            int p = BookTextView.getPageNumber(tree.getReference().ParagraphIndex, 0);
            if (step > 0 ? p > page && target == null : p < page) {
                target = tree;
            }
        }
        if (target != null) {
            BookTextView.gotoPosition(target.getReference().ParagraphIndex, 0, 0);
            showBookTextView();
        }
    }

    /**
     * Only resets and repaints the widget; the reader core's version also makes BookTextView the
     * current view.
     */
    public void showBookTextView() {
        ZLViewWidget widget = getViewWidget();
        if (widget != null) {
            widget.reset();
            widget.repaint();
        }
    }

    /** Keeps the page start as the book's last-read position. */
    public void storePosition() {
        BookCollectionShadow shadow = shadow();
        if (myBook != null && shadow != null) {
            shadow.storeLastRead(myBook, BookTextView.getStartCursor(), BookTextView.getProgressPercent(), getChapterNum());
        }
    }

    @Override
    protected void onWindowClosing() {
        storePosition();
    }

    public boolean getIsShowThought() {
        return myShowThought;
    }

    public void setIsShowThought(boolean show) {
        myShowThought = show;
    }

    public boolean getIsShowVoice() {
        return myShowVoice;
    }

    public void setIsShowVoice(boolean show) {
        myShowVoice = show;
    }

    public SelectionHighlighting getSelection() {
        return mySelection;
    }

    public void setSelection(ZLTextPosition start, ZLTextPosition end) {
        clearSelection();
        mySelection = new SelectionHighlighting(start, end);
        BookTextView.addHighlighting(mySelection);
    }

    public void clearSelection() {
        if (mySelection != null) {
            BookTextView.removeHighlighting(mySelection);
            mySelection = null;
        }
    }

    public void setSpeechHighlighting(ZLTextPosition start, ZLTextPosition end) {
        clearSpeechHighlighting();
        mySpeech = new SpeechHighlighting(BookTextView, start, end, this);
        BookTextView.addHighlighting(mySpeech);
    }

    public void clearSpeechHighlighting() {
        if (mySpeech != null) {
            BookTextView.removeHighlighting(mySpeech);
            mySpeech = null;
        }
    }

    /** The note mark that covers this element, or null. */
    public BookNoteHighlighting findBookNoteHighlighting(int paragraph, int element) {
        for (ZLTextHighlighting h : BookTextView.getHighlightings()) {
            if (h instanceof BookNoteHighlighting && h.covers(paragraph, element)) {
                return (BookNoteHighlighting) h;
            }
        }
        return null;
    }

    public void addBookNoteHighlighting(BookNote note) {
        removeNote(note);
        clearSelection();
        BookTextView.addHighlighting(new BookNoteHighlighting(this, BookTextView, note));
        showBookTextView();
    }

    /** Keeps the selected text as a line in the note's colour, saved on the device. */
    public void updateSelectBookNote(BookNote note) {
        BookCollectionShadow shadow = shadow();
        if (shadow != null) {
            shadow.saveBookNote(note);
        }
        addBookNoteHighlighting(note);
    }

    public void removeSelectionLine(BookNote note) {
        removeNote(note);
        clearSelection();
        showBookTextView();
    }

    public void removeSelectionBookNote(BookNote note) {
        removeSelectionLine(note);
    }

    private void removeNote(BookNote note) {
        for (ZLTextHighlighting h : BookTextView.getHighlightings()) {
            if (h instanceof BookNoteHighlighting && sameNote(((BookNoteHighlighting) h).mBookNote, note)) {
                BookTextView.removeHighlighting(h);
            }
        }
    }

    private static boolean sameNote(BookNote a, BookNote b) {
        if (a == b || (a.id != null && a.id.equals(b.id))) {
            return true;
        }
        if (a.serverBookNoteId > 0 && a.serverBookNoteId == b.serverBookNoteId) {
            return true;
        }
        return a.paragraphIndex == b.paragraphIndex && a.elementIndex == b.elementIndex
                && a.paragraphEndIndex == b.paragraphEndIndex && a.elementEndIndex == b.elementEndIndex;
    }

    public void addBookThoughtHighlighting(BookThought thought) {
        BookTextView.addHighlighting(new BookThoughtHighlighting(BookTextView, Collection, thought));
        countThoughts();
        showBookTextView();
    }

    public void removeBookThought(long serverThoughtId) {
        for (ZLTextHighlighting h : BookTextView.getHighlightings()) {
            if (h instanceof BookThoughtHighlighting && ((BookThoughtHighlighting) h).mBookThough.serverThoughtId == serverThoughtId) {
                BookTextView.removeHighlighting(h);
            }
        }
        countThoughts();
        showBookTextView();
    }

    /** Sets on each thought mark how many thoughts stand at its paragraph. */
    private void countThoughts() {
        List<BookThoughtHighlighting> thoughts = new ArrayList<>();
        for (ZLTextHighlighting h : BookTextView.getHighlightings()) {
            if (h instanceof BookThoughtHighlighting) {
                thoughts.add((BookThoughtHighlighting) h);
            }
        }
        for (BookThoughtHighlighting t : thoughts) {
            t.mThoughtCount = 0;
            for (BookThoughtHighlighting o : thoughts) {
                if (o.getStartPosition().getParagraphIndex() == t.getStartPosition().getParagraphIndex()) {
                    t.mThoughtCount++;
                }
            }
        }
    }
}
