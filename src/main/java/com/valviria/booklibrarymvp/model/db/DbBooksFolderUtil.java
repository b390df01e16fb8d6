/*
 * Stores bookshelf folders in the greenDAO BooksFolder table. That table holds two sets of rows
 * told apart by LocalCache: 0 for the shelf and 1 for the cache. A single lazily created instance
 * keeps one DevOpenHelper on the application context, and each operation builds a fresh DaoMaster
 * and DaoSession over the helper's readable or writable database. Query methods filter on
 * LocalCache plus a key or folderId, and return either a list or the first match or null. Save
 * methods look up the matching row first, so an existing row is updated rather than duplicated,
 * and updateCacheToShelf moves cache rows into the shelf set in place by flipping their flag.
 */
package com.valviria.booklibrarymvp.model.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.valviria.booklibrarymvp.RxRetrofitApp;
import com.valviria.booklibrarymvp.model.bean.BooksFolder;
import com.valviria.booklibrarymvp.model.bean.BooksFolderDao;
import com.valviria.booklibrarymvp.model.bean.DaoMaster;
import com.valviria.booklibrarymvp.model.bean.DaoSession;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DbBooksFolderUtil {

    /**
     * Shared instance set by getInstance; the constructor is public, so other instances can still
     * be made, and each one opens its own helper.
     */
    private static DbBooksFolderUtil mDb;
    private Context mContext;
    /**
     * Opened by init. greenDAO's DevOpenHelper drops and recreates the tables when the schema
     * version changes, so stored rows do not survive a schema change.
     */
    private DaoMaster.DevOpenHelper mOpenHelper;
    /**
     * Same file name as DbSearchLibraryHistoryUtil uses, so both helpers open one database file.
     */
    private static final String mDbName = "zd_book.db";

    /**
     * Double-checked locking: the outer test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from creating two instances.
     */
    public static DbBooksFolderUtil getInstance() {
        if (mDb == null) {
            synchronized (DbBooksFolderUtil.class) {
                if (mDb == null) {
                    mDb = new DbBooksFolderUtil();
                }
            }
        }
        return mDb;
    }

    public DbBooksFolderUtil() {
        // Takes the application context from RxRetrofitApp, so the application must already be
        // created before the first call.
        mContext = RxRetrofitApp.getApplication();
        init();
    }

    private void init() {
        if (mOpenHelper == null) {
            mOpenHelper = new DaoMaster.DevOpenHelper(mContext, mDbName, null);
        }
    }

    /**
     * 删除书架中所有信息
     */
    public void deleteAllBooksFolder() {
        // Clears the whole table, both shelf rows (LocalCache 0) and cache rows (LocalCache 1);
        // deleteAllBooksFolder(int) clears only one set.
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        BooksFolderDao booksFolderDao = daoSession.getBooksFolderDao();
        booksFolderDao.deleteAll();
    }


    /**
     * Deletes only cache rows (LocalCache 1) by loading them and deleting one entity at a time,
     * which has the same effect as deleteAllBooksFolder(1).
     */
    public void deleteAllBooksFolderCache() {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        BooksFolderDao booksFolderDao = daoSession.getBooksFolderDao();
        QueryBuilder queryBuilder = booksFolderDao.queryBuilder();
        queryBuilder.where(BooksFolderDao.Properties.LocalCache.eq(1));
        List<BooksFolder> list = queryBuilder.list();
        if (list!=null){
            for (BooksFolder booksFolder:list){
                booksFolderDao.delete(booksFolder);
            }
        }

    }

    /**
     * 删除书架中的书
     *
     * @param booksFolder
     */
    public void deleteBooksShelf(BooksFolder booksFolder) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        // greenDAO deletes by the entity's primary key, so booksFolder must carry the id it was
        // loaded or saved with.
        daoSession.getBooksFolderDao().delete(booksFolder);
    }

    /**
     * 删除书架中的书
     */
    public void deleteBooksShelfByKey(long id) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        // Deletes the row with this id whichever set it belongs to; an id that is not stored
        // deletes nothing.
        daoSession.getBooksFolderDao().deleteByKey(id);
    }

    /**
     * The null check re-runs init as a guard; after the constructor the helper is already set, and
     * the same applies to getWritableDatabase.
     */
    public SQLiteDatabase getReadableDatabase() {
        if (mOpenHelper == null) {
            init();
        }
        return mOpenHelper.getReadableDatabase();
    }

    public SQLiteDatabase getWritableDatabase() {
        if (mOpenHelper == null) {
            init();
        }
        return mOpenHelper.getWritableDatabase();
    }

    public long insertBookShelf(BooksFolder booksFolder) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        // Returns the new row id. This is a plain insert, so an id that already exists is rejected
        // by the primary key rather than updated; the save methods cover that case.
        return daoSession.getBooksFolderDao().insert(booksFolder);
    }

    /**
     * 查询书架中所有书籍
     */
    public List<BooksFolder> queryBooksShelfAll() {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        BooksFolderDao booksFolderDao = daoSession.getBooksFolderDao();
        QueryBuilder<BooksFolder> queryBuilder = booksFolderDao.queryBuilder();
        // Only shelf rows, the same list queryBooksShelfAll(0) returns.
        queryBuilder.where(BooksFolderDao.Properties.LocalCache.eq(0));
        return queryBuilder.list();
    }

    /**
     * 查询书架中书籍
     *
     * @param folderId
     */
    public BooksFolder queryBooksShelfBy(long folderId) {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        BooksFolderDao booksFolderDao = daoSession.getBooksFolderDao();
        QueryBuilder<BooksFolder> queryBuilder = booksFolderDao.queryBuilder();
        // A cache row with the same folderId is ignored; if several shelf rows share the folderId,
        // only the first one returned is used.
        queryBuilder.where(BooksFolderDao.Properties.FolderId.eq(folderId),
                BooksFolderDao.Properties.LocalCache.eq(0));
        List<BooksFolder> list = queryBuilder.list();
        if (list.isEmpty()) {
            return null;
        } else {
            return list.get(0);
        }
    }

    /**
     * 查询书架中书籍
     *
     * @param id
     */
    public BooksFolder queryBooksShelfByKey(long id) {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        BooksFolderDao booksFolderDao = daoSession.getBooksFolderDao();
        QueryBuilder<BooksFolder> queryBuilder = booksFolderDao.queryBuilder();
        // Matches the id only among shelf rows, so an id that belongs to a cache row gives null.
        queryBuilder.where(BooksFolderDao.Properties.Id.eq(id),
                BooksFolderDao.Properties.LocalCache.eq(0));
        List<BooksFolder> list = queryBuilder.list();
        if (list.isEmpty()) {
            return null;
        } else {
            return list.get(0);
        }
    }

    /**
     * 根据老folderId查询本地缓存
     *
     * @param oldId
     */
    public BooksFolder queryBooksShelfByOldFolderId(long oldId) {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        BooksFolderDao booksFolderDao = daoSession.getBooksFolderDao();
        QueryBuilder<BooksFolder> queryBuilder = booksFolderDao.queryBuilder();
        // Looks the old folderId up among cache rows only, returning the first match or null.
        queryBuilder.where(BooksFolderDao.Properties.OldFolderId.eq(oldId),
                BooksFolderDao.Properties.LocalCache.eq(1));
        List<BooksFolder> list = queryBuilder.list();
        if (list.isEmpty()) {
            return null;
        } else {
            return list.get(0);
        }
    }

    /**
     * 查询缓存所有
     */
    public List<BooksFolder> queryBooksShelfCacheAll() {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        BooksFolderDao booksFolderDao = daoSession.getBooksFolderDao();
        QueryBuilder<BooksFolder> queryBuilder = booksFolderDao.queryBuilder();
        queryBuilder.where(BooksFolderDao.Properties.LocalCache.eq(1));
        return queryBuilder.list();
    }

    /**
     * 查询缓存中除此id外所有
     */
    public List<BooksFolder> queryBooksShelfCacheAllNotId(long id) {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        BooksFolderDao booksFolderDao = daoSession.getBooksFolderDao();
        QueryBuilder<BooksFolder> queryBuilder = booksFolderDao.queryBuilder();
        // Every cache row except the one with this id; an id not in the cache returns all cache
        // rows.
        queryBuilder.where(BooksFolderDao.Properties.Id.notEq(id), BooksFolderDao.Properties.LocalCache.eq(1));
        return queryBuilder.list();
    }

    /**
     * 查询缓存书籍
     *
     * @param folderId
     */
    public BooksFolder queryBooksShelfCacheBy(long folderId) {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        BooksFolderDao booksFolderDao = daoSession.getBooksFolderDao();
        QueryBuilder<BooksFolder> queryBuilder = booksFolderDao.queryBuilder();
        // Cache counterpart of queryBooksShelfBy, used by saveBooksShelfCache to find the row to
        // overwrite.
        queryBuilder.where(BooksFolderDao.Properties.FolderId.eq(folderId),
                BooksFolderDao.Properties.LocalCache.eq(1));
        List<BooksFolder> list = queryBuilder.list();
        if (list.isEmpty()) {
            return null;
        } else {
            return list.get(0);
        }
    }

    /**
     * 查询缓存书籍
     *
     * @param id
     */
    public BooksFolder queryBooksShelfCacheByKey(long id) {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        BooksFolderDao booksFolderDao = daoSession.getBooksFolderDao();
        QueryBuilder<BooksFolder> queryBuilder = booksFolderDao.queryBuilder();
        queryBuilder.where(BooksFolderDao.Properties.Id.eq(id),
                BooksFolderDao.Properties.LocalCache.eq(1));
        List<BooksFolder> list = queryBuilder.list();
        if (list.isEmpty()) {
            return null;
        } else {
            return list.get(0);
        }
    }

    /**
     * 保存书架中的书籍
     */
    public void saveBooksShelf(BooksFolder booksFolder) {
        // Example: a shelf row with id 12 and folderId 7 exists. Saving a new BooksFolder with
        // folderId 7 copies id 12 into it, so save() updates row 12 instead of adding a second
        // row. With no match the id is left as given and save() inserts. Only shelf rows are
        // searched, and the LocalCache value written is whatever booksFolder carries.
        BooksFolder temp = queryBooksShelfBy(booksFolder.folderId);
        if (temp != null) {
            booksFolder.setId(temp.getId());
        }
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        daoSession.getBooksFolderDao().save(booksFolder);
    }

    /**
     * 保存缓存中的书籍
     */
    public void saveBooksShelfCache(BooksFolder booksFolder) {
        // Same id reuse as saveBooksShelf, but the lookup runs over cache rows only.
        BooksFolder temp = queryBooksShelfCacheBy(booksFolder.folderId);
        if (temp != null) {
            booksFolder.setId(temp.getId());
        }
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        daoSession.getBooksFolderDao().save(booksFolder);
    }

    /**
     * 修改数据库信息
     *
     * @param booksFolder
     */
    public void updateBooksShelf(BooksFolder booksFolder) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        // update() matches on the entity's id; unlike the save methods, it does not look the row
        // up by folderId first.
        daoSession.getBooksFolderDao().update(booksFolder);
    }

    /**
     * 修改缓存表名字
     *
     * @param id
     * @param name
     */
    public void updateCacheBooksShelfNameByKey(long id, String name) {
        // Only cache rows are renamed; an id that is missing or belongs to a shelf row returns
        // without writing.
        BooksFolder booksFolder = queryBooksShelfCacheByKey(id);
        if (booksFolder == null) {
            return;
        }
        booksFolder.name = name;
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        daoSession.getBooksFolderDao().save(booksFolder);
    }

    /**
     * 缓存表更新至正式表
     */
    public void updateCacheToShelf() {
        // Each cache row keeps its id and is rewritten with LocalCache 0, so it moves to the shelf
        // set in place. Shelf rows already present are not touched by this method.
        List<BooksFolder> list = queryBooksShelfAll(1);
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        BooksFolderDao booksFolderDao = daoSession.getBooksFolderDao();
        if (list!=null){
            for (BooksFolder booksFolder:list){
                booksFolder.setLocalCache(0);
                booksFolderDao.save(booksFolder);
            }
        }

    }

    /**
     * 删除缓存表或正式表
     */
    public void deleteAllBooksFolder(int shelf) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        BooksFolderDao booksFolderDao = daoSession.getBooksFolderDao();
        QueryBuilder queryBuilder = booksFolderDao.queryBuilder();
        // shelf is the LocalCache value to match: 0 clears shelf rows, 1 clears cache rows, and
        // any other value matches nothing.
        queryBuilder.where(BooksFolderDao.Properties.LocalCache.eq(shelf));
        List<BooksFolder> list = queryBuilder.list();
        if (list!=null){
            for (BooksFolder booksFolder:list){
                booksFolderDao.delete(booksFolder);
            }
        }
    }

    /**
     * 查询
     */
    public List<BooksFolder> queryBooksShelfAll(int shelf) {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        BooksFolderDao booksFolderDao = daoSession.getBooksFolderDao();
        QueryBuilder<BooksFolder> queryBuilder = booksFolderDao.queryBuilder();
        // Same filter as deleteAllBooksFolder(int): 0 returns shelf rows and 1 returns cache rows.
        queryBuilder.where(BooksFolderDao.Properties.LocalCache.eq(shelf));
        return queryBuilder.list();
    }
}
