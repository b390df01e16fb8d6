/*
 * Keeps the library search keyword history in the greenDAO SearchLibraryHistory table, in the same
 * database file as the bookshelf helper. A lazily created single instance holds one DevOpenHelper,
 * and each call opens a new DaoMaster and DaoSession over it. save first looks the keyword up so
 * that a repeated keyword overwrites its row. queryAll returns the newest six entries by
 * createTime.
 */
package com.valviria.booklibrarymvp.model.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.valviria.booklibrarymvp.RxRetrofitApp;
import com.valviria.booklibrarymvp.model.bean.DaoMaster;
import com.valviria.booklibrarymvp.model.bean.DaoSession;
import com.valviria.booklibrarymvp.model.bean.SearchLibraryHistory;
import com.valviria.booklibrarymvp.model.bean.SearchLibraryHistoryDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DbSearchLibraryHistoryUtil {

    private static DbSearchLibraryHistoryUtil mDb;
    private Context mContext;
    private DaoMaster.DevOpenHelper mOpenHelper;
    private static final String mDbName = "zd_book.db";

    public static DbSearchLibraryHistoryUtil getInstance() {
        if (mDb == null) {
            synchronized (DbSearchLibraryHistoryUtil.class) {
                // Double-checked locking; the private constructor makes getInstance the only way
                // to get an instance.
                if (mDb == null) mDb = new DbSearchLibraryHistoryUtil();
            }
        }
        return mDb;
    }

    private DbSearchLibraryHistoryUtil() {
        mContext = RxRetrofitApp.getApplication();
        init();
    }

    private void init() {
        if (mOpenHelper == null) {
            mOpenHelper = new DaoMaster.DevOpenHelper(mContext, mDbName, null);
        }
    }

    public void delete(SearchLibraryHistory history) {
        // Deletes by the entity's id, so history must come from query, queryAll or an earlier
        // save.
        DaoMaster daoMaster = new DaoMaster(getWriteableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        SearchLibraryHistoryDao searchLibraryHistoryDao = daoSession.getSearchLibraryHistoryDao();
        searchLibraryHistoryDao.delete(history);
    }

    public SQLiteDatabase getReadableDatabase() {
        if (mOpenHelper == null) init();
        return mOpenHelper.getReadableDatabase();
    }

    public SQLiteDatabase getWriteableDatabase() {
        if (mOpenHelper == null) init();
        return mOpenHelper.getWritableDatabase();
    }

    public SearchLibraryHistory query(SearchLibraryHistory history) {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        SearchLibraryHistoryDao searchLibraryHistoryDao = daoSession.getSearchLibraryHistoryDao();

        QueryBuilder<SearchLibraryHistory> queryBuilder = searchLibraryHistoryDao.queryBuilder();
        // Exact keyword match; if several rows share the keyword, only the first one returned is
        // used.
        queryBuilder.where(SearchLibraryHistoryDao.Properties.Keyword.eq(history.keyword));

        List<SearchLibraryHistory> list = queryBuilder.list();
        if (list == null || list.size() == 0) {
            return null;
        }
        return list.get(0);
    }

    public List<SearchLibraryHistory> queryAll() {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        SearchLibraryHistoryDao searchLibraryHistoryDao = daoSession.getSearchLibraryHistoryDao();

        QueryBuilder<SearchLibraryHistory> queryBuilder = searchLibraryHistoryDao.queryBuilder();
        // At most six entries, newest createTime first; older rows stay in the table and are
        // simply not returned.
        int limit = 6;
        queryBuilder.limit(limit);
        queryBuilder.orderDesc(SearchLibraryHistoryDao.Properties.CreateTime);//按照时间降序排列

        return queryBuilder.list();
    }

    public void save(SearchLibraryHistory history) {
        // Example: if the keyword is already stored with id 5, history takes id 5 and save()
        // overwrites that row, including its createTime. Searching a keyword again with a newer
        // time therefore moves it to the top of queryAll instead of adding a duplicate.
        SearchLibraryHistory temp = query(history);
        if (temp != null) {
            history.id = temp.id;
        }
        DaoMaster daoMaster = new DaoMaster(getWriteableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        SearchLibraryHistoryDao searchLibraryHistoryDao = daoSession.getSearchLibraryHistoryDao();
        searchLibraryHistoryDao.save(history);
    }

}
