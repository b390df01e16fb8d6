/*
 * Stores and reads BookThought records in the book database through greenDAO, behind one lazily
 * created shared instance. The instance keeps a single DevOpenHelper. Every data method gets the
 * writable database from it, wraps that in a new DaoMaster and DaoSession, and makes one DAO call,
 * so no session carries over between calls.
 */
package com.valviria.booklibrarymvp.model.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.valviria.booklibrarymvp.RxRetrofitApp;
import com.valviria.booklibrarymvp.model.bean.BookThought;
import com.valviria.booklibrarymvp.model.bean.BookThoughtDao;
import com.valviria.booklibrarymvp.model.bean.DaoMaster;
import com.valviria.booklibrarymvp.model.bean.DaoSession;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DBBookThoughtUtil {

    private static final String mDbName = DBConfig.BOOK_DB_NAME;

    /**
     * This field initializer runs before the constructor body calls init(), so the helper is
     * always built with the application context.
     */
    private Context mContext = RxRetrofitApp.getApplication();
    private DaoMaster.DevOpenHelper mOpenHelper;
    private static DBBookThoughtUtil mDb;

    private DBBookThoughtUtil() {
        init();
    }


    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each building one.
     */
    public static DBBookThoughtUtil getInstance() {
        if (mDb == null) {
            synchronized (DBBookThoughtUtil.class) {
                if (mDb == null) {
                    mDb = new DBBookThoughtUtil();
                }
            }
        }
        return mDb;
    }

    /**
     * Builds the open helper only once, so the database getters can call this again without
     * replacing it. The null argument asks for the default cursor factory.
     */
    private void init() {
        if (mOpenHelper == null) {
            mOpenHelper = new DaoMaster.DevOpenHelper(mContext, mDbName, null);
        }
    }

    public void delete(BookThought bookThought) {
        DaoMaster mDaoMaster = new DaoMaster(getWriteableDatabase());
        DaoSession mDaoSession = mDaoMaster.newSession();
        mDaoSession.getBookThoughtDao().delete(bookThought);
    }

    public void deleteAll() {
        DaoMaster mDaoMaster = new DaoMaster(getWriteableDatabase());
        DaoSession mDaoSession = mDaoMaster.newSession();
        mDaoSession.getBookThoughtDao().deleteAll();
    }


    /**
     * 删除一条记录
     * @param id  BookThought的ID
     */
    public void deleteBy(long id) {
        DaoMaster mDaoMaster = new DaoMaster(getWriteableDatabase());
        DaoSession mDaoSession = mDaoMaster.newSession();
        // Deletes by key alone, so the BookThought does not have to be loaded first.
        mDaoSession.getBookThoughtDao().deleteByKey(id);
    }


    public SQLiteDatabase getReadableDatabase() {
        init();
        return mOpenHelper.getReadableDatabase();
    }


    public SQLiteDatabase getWriteableDatabase() {
        init();
        return mOpenHelper.getWritableDatabase();
    }

    /**
     * 所有的记录
     */
    public List<BookThought> queryAll() {
        // No where clause is set, so every stored thought is returned. If there are none, the list
        // is empty.
        DaoMaster mDaoMaster = new DaoMaster(getWriteableDatabase());
        DaoSession mDaoSession = mDaoMaster.newSession();
        QueryBuilder<BookThought> queryBuilder = mDaoSession.getBookThoughtDao().queryBuilder();
        return queryBuilder.list();
    }


    /**
     * 某本书的读书想法
     * @param bookId  书的ID
     */
    public List<BookThought> queryBy(long bookId) {
        DaoMaster mDaoMaster = new DaoMaster(getWriteableDatabase());
        DaoSession mDaoSession = mDaoMaster.newSession();
        QueryBuilder<BookThought> queryBuilder = mDaoSession.getBookThoughtDao().queryBuilder();
        // Keeps only the rows whose BookId column equals bookId. A book with no thoughts gives an
        // empty list.
        queryBuilder.where(BookThoughtDao.Properties.BookId.eq(bookId));
        return queryBuilder.list();
    }


    public BookThought queryByThoughtId(long thoughtId) {
        DaoMaster mDaoMaster = new DaoMaster(getWriteableDatabase());
        DaoSession mDaoSession = mDaoMaster.newSession();
        QueryBuilder<BookThought> queryBuilder = mDaoSession.getBookThoughtDao().queryBuilder();
        queryBuilder.where(BookThoughtDao.Properties.Id.eq(thoughtId));
        List<BookThought> list = queryBuilder.list();
        // Returns null rather than throwing when nothing matches; otherwise the first match is
        // returned.
        if (list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }


    public void save(BookThought bookThought) {
        DaoMaster mDaoMaster = new DaoMaster(getWriteableDatabase());
        DaoSession mDaoSession = mDaoMaster.newSession();
        // insertOrReplace lets the same call create a new thought or overwrite the stored row that
        // has the same key.
        mDaoSession.getBookThoughtDao().insertOrReplace(bookThought);
    }

    public void update(BookThought bookThought) {
        DaoMaster mDaoMaster = new DaoMaster(getWriteableDatabase());
        DaoSession mDaoSession = mDaoMaster.newSession();
        // Unlike save, this only rewrites the existing row matched by the entity's key.
        mDaoSession.getBookThoughtDao().update(bookThought);
    }

}
