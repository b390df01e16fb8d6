/*
 * Holds one bookshelf folder for both Gson and greenDAO. Gson fills folderId, name and books from
 * the FolderId, FolderName and Books keys. BooksFolderDao reads and writes id, folderId,
 * oldFolderId, name and localCache through the five-argument constructor and the getters and
 * setters. books has no getter or setter and is not one of the DAO's columns.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 书架上的文件夹, 由BooksFolderDao保存. books不入库, 由书籍表按folderId查出.
 * localCache为1表示本地缓存(未同步)的记录, 0表示书架记录.
 */
public class BooksFolder {

    /**
     * Row key, null until the DAO inserts the entity; updateKeyAfterInsert then stores the new row
     * id here.
     */
    public Long id;

    @SerializedName("FolderId")
    public long folderId;

    public long oldFolderId;

    @SerializedName("FolderName")
    public String name;

    public int localCache;

    @SerializedName("Books")
    public List<Book> books;

    /**
     * Argument order matches the column order that BooksFolderDao.readEntity reads: id, folderId,
     * oldFolderId, name, localCache.
     */
    public BooksFolder(Long id, long folderId, long oldFolderId, String name, int localCache) {
        this.id = id;
        this.folderId = folderId;
        this.oldFolderId = oldFolderId;
        this.name = name;
        this.localCache = localCache;
    }

    public BooksFolder() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getFolderId() {
        return folderId;
    }

    public void setFolderId(long folderId) {
        this.folderId = folderId;
    }

    public long getOldFolderId() {
        return oldFolderId;
    }

    public void setOldFolderId(long oldFolderId) {
        this.oldFolderId = oldFolderId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLocalCache() {
        return localCache;
    }

    public void setLocalCache(int localCache) {
        this.localCache = localCache;
    }
}
