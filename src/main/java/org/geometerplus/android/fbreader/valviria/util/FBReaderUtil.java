/*
 * Helpers for the FBReader text view and for opening books: apply a numbered colour mode to
 * BookTextView and persist it, build a Bookmark at the start of a paragraph, and resolve a library
 * book to an FBReader Book before launching the reader with a start bookmark and reading state.
 */
package org.geometerplus.android.fbreader.valviria.util;

import android.content.Context;
import android.util.Log;

import com.valviria.booklibrarymvp.model.bean.BookMark;
import com.valviria.booklibrarymvp.utils.BLUtils;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.android.fbreader.libraryService.BookCollectionShadow;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.fbreader.book.IBookCollection;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.fbreader.util.EmptyTextSnippet;
import org.geometerplus.zlibrary.core.util.ZLColor;
import org.geometerplus.zlibrary.text.view.ZLTextFixedPosition;

public class FBReaderUtil {

    /**
     * model is saved under reader_model before any check, so an unknown value is still persisted
     * while the view's colours stay unchanged.
     */
    public static void checkReaderModel(Context context, FBReaderApp fbReaderApp, int model) {
        BLUtils.setIntValue(context, "reader_model", model);
       //因当前为黑白模式没有保存黑白模式的选项
        if(model!=6) {
            BLUtils.setIntValue(context, "select_color_model", model);
        }
        // Both black constants hold the same value; models 1 to 5 pair a coloured background with
        // black text, and model 6 reverses this with a black background and white text.
        ZLColor normalPaperWhite = new ZLColor(0, 0, 0);

        ZLColor normalPaperWhite1 = new ZLColor(0, 0, 0);
        ZLColor whiteTextViewColor = new ZLColor(255,255,255);
        ZLColor paperWhiteViewColor = new ZLColor(255, 255, 255);
        ZLColor ashViewColor = new ZLColor(239, 236, 236);
        ZLColor grabTextViewColor = new ZLColor(235, 229, 211);
        ZLColor greeTextViewSColor = new ZLColor(203, 239, 247);
        ZLColor darkTextViewSColor = new ZLColor(144, 144, 145);


        // For example, model 3 gives background RGB (235, 229, 211) with black text.
        if (model == 1) {
            fbReaderApp.BookTextView.setBackgroundColor(paperWhiteViewColor);
            fbReaderApp.BookTextView.setTextColor(normalPaperWhite1);
        } else if (model == 2) {
            fbReaderApp.BookTextView.setBackgroundColor(ashViewColor);
            fbReaderApp.BookTextView.setTextColor(normalPaperWhite1);


        } else if (model == 3) {
            fbReaderApp.BookTextView.setBackgroundColor(grabTextViewColor);
            fbReaderApp.BookTextView.setTextColor(normalPaperWhite1);


        } else if (model == 4) {
            fbReaderApp.BookTextView.setBackgroundColor(greeTextViewSColor);
            fbReaderApp.BookTextView.setTextColor(normalPaperWhite1);

        } else if (model == 5) {
            fbReaderApp.BookTextView.setBackgroundColor(darkTextViewSColor);
            fbReaderApp.BookTextView.setTextColor(normalPaperWhite1);

        } else if (model == 6) {
            fbReaderApp.BookTextView.setBackgroundColor(normalPaperWhite);
            fbReaderApp.BookTextView.setTextColor(whiteTextViewColor);

        }
    }


    /**
     * Returns null when bookMark is null; otherwise it builds a bookmark for fbBook in collection
     * at position (bookMark.paragraphIndex, 1, 1), wrapped in an EmptyTextSnippet.
     */
    public static Bookmark createBookmarkByContent(org.geometerplus.fbreader.book.Book fbBook, BookMark bookMark, IBookCollection collection) {
        Log.d("debug","FBReaderUtil createBookmarkBybookMark bookMark:"+bookMark);
        Bookmark bookmark = null;
        if(bookMark == null){
            return bookmark;
        }
        final ZLTextFixedPosition position = new ZLTextFixedPosition(bookMark.paragraphIndex, 1, 1);
        String paragraphIndex = "";
        bookmark = new Bookmark(collection, fbBook, paragraphIndex, new EmptyTextSnippet(position), "", false);
        return bookmark;
    }


    /**
     * Looks the book up by its local path and id; returns false without launching when the
     * collection has no such book, and true after starting the reader.
     */
    public static boolean openFBReader(Context context, int onlyForLibrary, com.valviria.booklibrarymvp.model.bean.Book book, BookMark noteBook, BookCollectionShadow myCollection) {
        org.geometerplus.fbreader.book.Book fbBook = myCollection.getBookByFile(book.localSavePath,book.bookId);
        if (fbBook == null) {
            return false;
        }
        // Defaults used when noteBook is null: start at paragraph 1, percent 0, not marked as the
        // last-read place, and flagged as a newly created bookmark.
        int paragraphNumber = 1;
        boolean mLastRead = false;
        boolean mCreatedBookmark = true;
        int percent = 0;

        if (noteBook != null) {
            mCreatedBookmark = false;
            mLastRead = noteBook.lastRead == 1;
            percent = noteBook.percent;
            // A stored index of 0 becomes 1, so paragraphIndex 0 and 1 both open at paragraph 1;
            // any other value, such as 57, is used as it is.
            if (noteBook.paragraphIndex == 0) {
                paragraphNumber = 1;
            } else {
                paragraphNumber = noteBook.paragraphIndex;
            }

        }

        Log.d("fbbook","openFBReader fbBook："+fbBook+"  path:"+book.localSavePath);
        final ZLTextFixedPosition position = new ZLTextFixedPosition(paragraphNumber, 1, 1);
        // The reading state is set on the bookmark here and also passed as separate arguments to
        // openBookActivity, together with the book's id, path, shelf state, name and read-aloud
        // flag.
        final Bookmark bookmark = new Bookmark(myCollection, fbBook, "", new EmptyTextSnippet(position), "", false);
        bookmark.createdBookmark = mCreatedBookmark;
        bookmark.lastReadBookmark = mLastRead;
        bookmark.percent = percent;
        if (fbBook != null) {
            FBReader.openBookActivity(context,fbBook,bookmark,onlyForLibrary,book.bookId,book.localSavePath,book.bookShelfState,book.name,book.canReadAloud,percent, mCreatedBookmark, mLastRead);
        }
        return true;
    }


}
