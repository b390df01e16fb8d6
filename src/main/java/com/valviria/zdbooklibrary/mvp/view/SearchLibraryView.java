/*
 * Library search contract, extending no BaseView, that shows saved search history and result
 * pages.
 */
package com.valviria.zdbooklibrary.mvp.view;

import com.valviria.booklibrarymvp.model.bean.Library;
import com.valviria.booklibrarymvp.model.bean.SearchLibraryHistory;

import java.util.List;

public interface SearchLibraryView{

    void showSearchHistory(List<SearchLibraryHistory> results);

    /**
     * The flag is named noMore here but hasMore in the failure callback below.
     */
    void showSearchResult(List<Library> libraries, boolean noMore);

    void searchLibraryFailed(int errorCode, String errorMsg, boolean hasMore);

}
