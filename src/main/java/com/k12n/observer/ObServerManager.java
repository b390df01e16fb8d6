/*
 * Process-wide singleton subject that keeps an ordered list of Observers and pushes an
 * EventMessage to each of them, in the order they were added, when upDate is called.
 */
package com.k12n.observer;

import java.util.LinkedList;

import org.jetbrains.annotations.NotNull;

public class ObServerManager implements Observable {

    private LinkedList<Observers> mLinkedList = new LinkedList<>();
    private EventMessage mEventMessage = new EventMessage();
    public final  static String shop = "shop";
    public String seven="windows";

    private static ObServerManager mObServerManager;

    private ObServerManager(){}

    /**
     * Creates the single instance on first use, checking for null both before and after taking the
     * class lock.
     */
    public static ObServerManager getInstance(){

        if (mObServerManager == null) {
            synchronized (ObServerManager.class){
               if (mObServerManager == null) {
                   mObServerManager = new ObServerManager();
               }
            }
        }

        return mObServerManager;
    }


    @Override
    public void addObserver(@NotNull Observers o) {
        // contains compares with equals, so adding an observer already in the list leaves one
        // entry.
        if (!mLinkedList.contains(o)) {
            mLinkedList.add(o);
        }
    }

    @Override
    public void removeAllObserver() {
        if (mLinkedList != null) {
            mLinkedList.clear();
        }
    }

    @Override
    public void removeIndexObserver(@NotNull Observers o) {
        if (mLinkedList != null && mLinkedList.contains(o)) {
            mLinkedList.remove(o);
        }
    }

    @Override
    public void upDate(@NotNull EventMessage event) {
        if (mLinkedList != null && mLinkedList.size()>0) {
            // For-each on a LinkedList: an observer that adds or removes observers inside UpDate
            // changes the list mid-loop, and the iterator then throws
            // ConcurrentModificationException.
            for (Observers observers: mLinkedList) {
                 observers.UpDate(event);
            }
        }
    }
}
