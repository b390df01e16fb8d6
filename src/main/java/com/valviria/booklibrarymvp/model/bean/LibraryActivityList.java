/*
 * Serializable wrapper that bundles a list of LibraryActivity with a library id and a user id.
 */
package com.valviria.booklibrarymvp.model.bean;

import java.io.Serializable;
import java.util.List;

public class LibraryActivityList implements Serializable {

    public List<LibraryActivity> libraryActivities ;
    public int libraryId;
    public int userId;

    /**
     * The arguments come in the order list, userId, libraryId, which differs from the field order;
     * swapping the two ints still compiles.
     */
    public LibraryActivityList(List<LibraryActivity> libraryActivities, int userId, int libraryId) {
        this.libraryActivities = libraryActivities;
        this.libraryId = libraryId;
        this.userId = userId;
    }
}
