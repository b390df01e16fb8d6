// Stand-in for the e-book reader core (not served by any registry): the table of contents of a book.
package org.geometerplus.fbreader.bookmodel;

import org.geometerplus.zlibrary.core.tree.ZLTree;

public class TOCTree extends ZLTree<TOCTree> {
    public static final class Reference {
        public final int ParagraphIndex;

        Reference(int paragraphIndex) {
            ParagraphIndex = paragraphIndex;
        }
    }

    private String myText;
    private Reference myReference;

    public TOCTree(TOCTree parent) {
        super(parent);
    }

    public String getText() {
        return myText;
    }

    public void setText(String text) {
        myText = text;
    }

    public Reference getReference() {
        return myReference;
    }

    public void setReference(int paragraphIndex) {
        myReference = new Reference(paragraphIndex);
    }
}
