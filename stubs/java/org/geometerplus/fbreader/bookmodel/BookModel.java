// Stand-in for the e-book reader core (not served by any registry): an opened book, its paragraphs
// and its table of contents.
package org.geometerplus.fbreader.bookmodel;

import org.geometerplus.zlibrary.text.model.ZLTextModel;

public final class BookModel {
    public final ZLTextModel TextModel;
    public final TOCTree TOCTree;

    public BookModel(ZLTextModel textModel, TOCTree tocTree) {
        TextModel = textModel;
        TOCTree = tocTree;
    }
}
