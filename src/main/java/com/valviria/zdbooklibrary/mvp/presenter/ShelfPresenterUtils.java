/*
 * Merges the shelf data from the server with book details already stored locally, then rebuilds
 * the local shelf tables and a second set of rows marked as local cache. SyncToLocalCache works in
 * a fixed order. It merges each returned book with its stored row, wipes the book and folder
 * tables, and writes the merged books and folders. It then reads them back grouped by folder,
 * clears the cache rows and saves the read-back data as cache rows. All database work runs on the
 * calling thread, and the method returns the same response object, whose lists it changed in
 * place.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import android.content.Context;

import com.valviria.booklibrarymvp.R;
import com.valviria.booklibrarymvp.model.bean.ApiResponseBean;
import com.valviria.booklibrarymvp.model.bean.Book;
import com.valviria.booklibrarymvp.model.bean.BookListResponse;
import com.valviria.booklibrarymvp.model.bean.BooksFolder;
import com.valviria.booklibrarymvp.model.db.DbBookUtil;
import com.valviria.booklibrarymvp.model.db.DbBooksFolderUtil;
import com.valviria.booklibrarymvp.utils.ImageLoaderUtil;

import java.util.List;

/**
 * 书架联网数据与本地数据库合并工具类
 */

public class ShelfPresenterUtils {
    //书架没有改变
    public static final int SHELF_NOCHANGE = 0;
    //书架发生改变
    public static final int SHELF_CHANGED = 1;

    /**
     * 将后台返回的书架数据与本地已有的书籍信息合并后写入本地数据库，并重建本地缓存
     */
    public static ApiResponseBean<BookListResponse> SyncToLocalCache(Context context, ApiResponseBean<BookListResponse> response){
        // response must not be null, since getData is called on it at once. With null data both
        // merge steps are skipped, but the tables are still wiped below, so the local shelf ends
        // up empty.
        BookListResponse bookListResponse = response.getData();

        // This keeps a reference to the same list so the insert step after the wipe can still
        // reach it; it stays null when the server sent no book list.
        List<Book> books=null;
        if (bookListResponse != null && bookListResponse.books != null) {
            books=bookListResponse.books;

        // Example: the server lists books A and B, and only A has a stored row. A takes the stored
        // offline and download ids, author, publishing details, introduction, catalog and cover,
        // overwriting the server values even where a stored value is empty. Both A and B then get
        // folder 0, shelf state 1, localCache 0 and removeState 0.
        for (int i = 0; i < bookListResponse.books.size(); i++) {
            // The stored row is read here, before the wipe further down; moving the wipe ahead of
            // this loop would lose every merged field.
            Book book = DbBookUtil.getInstance().queryBy(bookListResponse.books.get(i).bookId);
            if (book != null) {
                bookListResponse.books.get(i).offlineOutDate = book.offlineOutDate;
                bookListResponse.books.get(i).offlineDownloadId = book.offlineDownloadId;
                bookListResponse.books.get(i).onlineDownloadId = book.onlineDownloadId;
                bookListResponse.books.get(i).author = book.author;
                bookListResponse.books.get(i).publishTime = book.publishTime;
                bookListResponse.books.get(i).publish = book.publish;
                bookListResponse.books.get(i).introduction = book.introduction;
                bookListResponse.books.get(i).bookCatalog = book.bookCatalog;
                bookListResponse.books.get(i).cover = book.cover;
                // The cover is requested at the cache cover size, read from dimension resources
                // for each matched book.
                int width = context.getResources().getDimensionPixelOffset(R.dimen.cache_cover_width);
                int height = context.getResources().getDimensionPixelOffset(R.dimen.cache_cove_height);
                ImageLoaderUtil.ImageLoaderDownloadFile(bookListResponse.books.get(i).cover, width, height);
            }
            // Folder id 0 marks an ungrouped book, which the read-back below relies on through
            // queryByFolderId(0L).
            bookListResponse.books.get(i).setBooksFolderId(0L);
            bookListResponse.books.get(i).setBookShelfState(1);
            bookListResponse.books.get(i).setLocalCache(0);
            bookListResponse.books.get(i).setRemoveState(0);
        }
        }

        List<BooksFolder> booksFolders=null;
        if (bookListResponse != null && bookListResponse.booksFolders != null) {
            booksFolders=bookListResponse.booksFolders;

        // Books inside a folder are merged the same way, but they take the folder's folderId
        // instead of 0.
        for (BooksFolder booksFolder : bookListResponse.booksFolders) {
            if (booksFolder.books != null && booksFolder.books.size() > 0) {
                for (int j = 0; j < booksFolder.books.size(); j++) {
                    Book book = DbBookUtil.getInstance().queryBy(booksFolder.books.get(j).bookId);
                    if (book != null) {
                        booksFolder.books.get(j).offlineOutDate = book.offlineOutDate;
                        booksFolder.books.get(j).offlineDownloadId = book.offlineDownloadId;
                        booksFolder.books.get(j).onlineDownloadId = book.onlineDownloadId;
                        booksFolder.books.get(j).author = book.author;
                        booksFolder.books.get(j).publishTime = book.publishTime;
                        booksFolder.books.get(j).publish = book.publish;
                        booksFolder.books.get(j).introduction = book.introduction;
                        booksFolder.books.get(j).bookCatalog = book.bookCatalog;
                        booksFolder.books.get(j).cover = book.cover;
                        int width = context.getResources().getDimensionPixelOffset(R.dimen.cache_cover_width);
                        int height = context.getResources().getDimensionPixelOffset(R.dimen.cache_cove_height);
                        ImageLoaderUtil.ImageLoaderDownloadFile(booksFolder.books.get(j).cover, width, height);
                    }
                    booksFolder.books.get(j).setBooksFolderId(booksFolder.folderId);
                    booksFolder.books.get(j).setBookShelfState(1);
                    booksFolder.books.get(j).setLocalCache(0);
                    booksFolder.books.get(j).removeState = 0;
                }
            }

        }
        }

        // 清空数据库数据
        DbBookUtil.getInstance().deleteAll();
        // Once the book table above and the folder table here are emptied, the merged data lives
        // only in the response objects.
        DbBooksFolderUtil.getInstance().deleteAllBooksFolder();

        // 将第一步中取得的服务器返回数据中的书籍插入本地数据库
        if (books!=null) {
            for (int i = 0; i < books.size(); i++) {
                DbBookUtil.getInstance().updateFolderId(books.get(i));
            }
        }

        // 将第一步中取得的服务器返回数据中的书籍组插入本地数据库
        if (booksFolders!=null) {
            for (BooksFolder booksFolder : booksFolders) {
                // A folder whose book list is null or empty is never saved, so empty folders from
                // the server drop out of the local shelf.
                if (booksFolder.books != null && booksFolder.books.size() > 0) {
                    for (int j = 0; j < booksFolder.books.size(); j++) {
                        // 插入本地数据库
                        DbBookUtil.getInstance().updateFolderId(booksFolder.books.get(j));
                    }
                    // The folder is saved after its books, with localCache 0 like the books; the
                    // cache copies made below use 1.
                    booksFolder.setLocalCache(0);
                    DbBooksFolderUtil.getInstance().saveBooksShelf(booksFolder);
                }
            }
        }

        // 读取刚写入的未分组书籍和分组数据
        List<Book> cacheBoosList = DbBookUtil.getInstance().queryByFolderId(0L);
        // Ungrouped books are read back by folder id 0, and each folder's books are read by its
        // own folderId.
        List<BooksFolder> cacheBooksFolderList = DbBooksFolderUtil.getInstance().queryBooksShelfAll();
        if (cacheBooksFolderList != null) {
            for (int i = 0; i < cacheBooksFolderList.size(); i++) {
                BooksFolder booksFolder = cacheBooksFolderList.get(i);
                // This replaces the books list the folder was read with by the rows stored under
                // its folderId.
                cacheBooksFolderList.get(i).books = DbBookUtil.getInstance().queryByFolderId(booksFolder.folderId);
            }
        }
        // Old cache rows are cleared only after the read-back and before the new cache rows are
        // saved.
        DbBookUtil.getInstance().deleteAllBookCache();
        DbBooksFolderUtil.getInstance().deleteAllBooksFolderCache();

        //将书籍数据和分组数据作为本地缓存写入数据库
        if (cacheBoosList != null) {
            for (Book book : cacheBoosList) {
                // Each copy drops the id it was read with and is marked localCache 1 and
                // removeState 0 before saveCache.
                book.setId(null);
                book.localCache = 1;//本地缓存
                book.removeState = 0;
                DbBookUtil.getInstance().saveCache(book);
            }
        }
        if (cacheBooksFolderList != null) {
            for (BooksFolder booksFolder : cacheBooksFolderList) {
                // oldFolderId records the database id of the row read back, before that id is
                // cleared for the cache copy.
                booksFolder.oldFolderId = booksFolder.id;
                booksFolder.setId(null);
                booksFolder.localCache = 1;
                DbBooksFolderUtil.getInstance().insertBookShelf(booksFolder);
                List<Book> booksList = booksFolder.books;
                if (booksList != null) {
                    for (Book book : booksList) {
                        book.setId(null);
                        book.localCache = 1;
                        book.booksFolderId = booksFolder.folderId;
                        book.removeState = 0;
                        DbBookUtil.getInstance().saveCache(book);
                    }
                }
            }
        }
        // The returned object is the argument itself, with the book lists of its data changed by
        // the merge.
        return response;
    }

}
