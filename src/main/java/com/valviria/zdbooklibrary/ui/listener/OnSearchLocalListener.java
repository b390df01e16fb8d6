/*
 * Callback invoked with a key string to run a local search.
 */
package com.valviria.zdbooklibrary.ui.listener;

public interface OnSearchLocalListener {

    void searchedLocal(String key);
}
