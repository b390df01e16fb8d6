// Stand-in for the e-book reader core (not served by any registry): a tree whose nodes are numbered in pre-order.
package org.geometerplus.zlibrary.core.tree;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ZLTree<T extends ZLTree<T>> {
    public final T Parent;
    public final int Level;
    private final List<T> mySubtrees = new ArrayList<>();

    @SuppressWarnings("unchecked")
    protected ZLTree(T parent) {
        Parent = parent;
        Level = parent == null ? 0 : parent.Level + 1;
        if (parent != null) {
            ((ZLTree<T>) parent).mySubtrees.add((T) this);
        }
    }

    public final List<T> subtrees() {
        return Collections.unmodifiableList(mySubtrees);
    }

    public final boolean hasChildren() {
        return !mySubtrees.isEmpty();
    }

    /** Size of this subtree, this node included. */
    public final int getSize() {
        int size = 1;
        for (T t : mySubtrees) {
            size += t.getSize();
        }
        return size;
    }

    /** The node at this pre-order index (this node is 0), or null past the end. */
    @SuppressWarnings("unchecked")
    public final T getTreeByParagraphNumber(int index) {
        if (index == 0) {
            return (T) this;
        }
        --index;
        for (T t : mySubtrees) {
            int size = t.getSize();
            if (index < size) {
                return t.getTreeByParagraphNumber(index);
            }
            index -= size;
        }
        return null;
    }

    /** This node and all below it, in pre-order. */
    @SuppressWarnings("unchecked")
    public final List<T> allTrees() {
        List<T> list = new ArrayList<>();
        list.add((T) this);
        for (T t : mySubtrees) {
            list.addAll(t.allTrees());
        }
        return list;
    }
}
