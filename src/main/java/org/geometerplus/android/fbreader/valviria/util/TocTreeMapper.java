/*
 * Flattens a TOCTree into ChapterModel entries, one for each node below the root, in the order
 * given by indexByPosition. Node lookups are cached in the static array myItems. transform
 * reallocates that array on every call and getItem fills it lazily, so getItem depends on
 * transform having sized the array first. getCount and indexByPosition walk subtrees recursively
 * to turn a flat position into an array index.
 */
package org.geometerplus.android.fbreader.valviria.util;

import com.valviria.booklibrarymvp.model.bean.ChapterModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.geometerplus.fbreader.bookmodel.TOCTree;
import org.geometerplus.zlibrary.core.tree.ZLTree;

public class TocTreeMapper {
    private static TocTreeMapper INSTANCE;
    private static ZLTree<?>[] myItems;

    private TocTreeMapper() {
    }

    /**
     * Counts the nodes in tree, tree itself included, so a leaf gives 1 and a root with two leaf
     * children gives 3.
     */
    private static int getCount(ZLTree<?> tree) {
        int count = 1;
        Iterator iterator = tree.subtrees().iterator();

        while (iterator.hasNext()) {
            ZLTree<?> child = (ZLTree) iterator.next();
            count += getCount(child);
        }
        return count;
    }

    public static TocTreeMapper getInstance() {
        if (INSTANCE == null) {
            synchronized (TocTreeMapper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new TocTreeMapper();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Adds one to position so that the root, at position 0, is skipped, then subtracts one to get
     * a 0-based slot; getTreeByParagraphNumber(index + 1) is called only when that slot is still
     * empty.
     */
    public static final ZLTree<?> getItem(int position, ZLTree<?> tree) {
        int index = indexByPosition(position + 1, tree) - 1;
        ZLTree result = myItems[index];
        if (result == null) {
            result = tree.getTreeByParagraphNumber(index + 1);
            myItems[index] = result;
        }

        return result;
    }


    /**
     * Position 0 means tree itself; otherwise each child whose whole subtree lies before the
     * position is skipped, which takes its node count off position and adds its getSize to offset,
     * and the search goes down into the first child that contains the position. With children A
     * (holding one child) and B, position 1 lands in A and returns 1.
     */
    private static final int indexByPosition(int position, ZLTree<?> tree) {
        if (position == 0) {
            return 0;
        } else {
            int offset = 1;
            position--;
            Iterator iterator = tree.subtrees().iterator();

            while (iterator.hasNext()) {
                ZLTree<?> child = (ZLTree) iterator.next();
                int count = getCount(child);
                if (count <= position) {
                    position -= count;
                    offset += child.getSize();
                } else {
                    return offset + indexByPosition(position, child);
                }
            }
            // Reached only when position is larger than the number of nodes under tree.
            throw new RuntimeException("That's impossible!!!");
        }
    }

    public List<ChapterModel> transform(TOCTree tree) {
        List<ChapterModel> items = new ArrayList<>();
        // The cache has one slot fewer than the tree's getSize, and count leaves out the root, so
        // i runs over each non-root node.
        myItems = new ZLTree[tree.getSize() - 1];
        int count = getCount(tree) - 1;

        for (int i = 0; i < count; ++i) {
            TOCTree target = (TOCTree) getItem(i, tree);
            // Nodes that cannot be resolved are left out, so the list can be shorter than count
            // while chapterIndex still records i.
            if (target == null) {
                continue;
            }

            TOCTree.Reference reference = target.getReference();
            final String text = target.getText();
            int subIndex = 0;
            if (reference != null) {
                subIndex = target.getReference().ParagraphIndex;
            }
            int subLength = target.Level;
            int parentIndex = 0;
            ZLTree parent = target.Parent;
            // A missing parent, or a parent without a reference, yields parentIndex 0.
            if (parent != null && ((TOCTree) parent).getReference() != null) {
                parentIndex = target.Parent.getReference().ParagraphIndex;
            }
            ChapterModel chapterApi = new ChapterModel();
            chapterApi.setDisplayName(text);
            chapterApi.setParagraphIndex(subIndex);
            chapterApi.setCurrentLevel(subLength);
            // chapterIndex is the flattened position i, not a paragraph index; page index and
            // bookType are fixed at 0.
            chapterApi.setChapterIndex(i);
            chapterApi.setParentChapterIndex(parentIndex);
            chapterApi.setPageIndex(0);
            chapterApi.bookType = 0;
            items.add(chapterApi);

        }

        return items;
    }

}
