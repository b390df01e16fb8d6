/*
 * Holds one saved library search keyword with its creation time. It is the entity that
 * SearchLibraryHistoryDao writes to and reads from the database table.
 */
package com.valviria.booklibrarymvp.model.bean;

public class SearchLibraryHistory{

    /**
     * The row key, null until a row has been inserted.
     */
    public Long id;

    public String keyword;

    public long createTime;

    /**
     * Used by the DAO to build an entity from one cursor row, in the order id, keyword,
     * createTime.
     */
    public SearchLibraryHistory(Long id, String keyword, long createTime) {
        this.id = id;
        this.keyword = keyword;
        this.createTime = createTime;
    }

    public SearchLibraryHistory() {
    }

    public long getCreateTime() {
        return createTime;
    }

    public Long getId() {
        return id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

}
