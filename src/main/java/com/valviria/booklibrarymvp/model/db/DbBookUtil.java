/*
 * Wraps greenDAO access to one SQLite database file holding books, notes, thoughts and bookmarks,
 * behind a lazily created singleton. The only state kept between calls is the DevOpenHelper. Each
 * public method asks it for a database, wraps that in a new DaoMaster and DaoSession, takes the
 * DAO it needs, and runs a query, insert, update or delete. Book rows carry a LocalCache flag that
 * splits them into shelf rows (0) and cache rows (1), so one bookId can have a row of each kind,
 * and most Book lookups pick one side. Bookmarks are split the same way by LastRead, with 0 for
 * ordinary marks. Several save and update methods first call a query method of this class to find
 * the stored row, then write through a second session.
 */
package com.valviria.booklibrarymvp.model.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.valviria.booklibrarymvp.RxRetrofitApp;
import com.valviria.booklibrarymvp.model.bean.Book;
import com.valviria.booklibrarymvp.model.bean.BookDao;
import com.valviria.booklibrarymvp.model.bean.BookMark;
import com.valviria.booklibrarymvp.model.bean.BookMarkDao;
import com.valviria.booklibrarymvp.model.bean.BookNote;
import com.valviria.booklibrarymvp.model.bean.BookNoteDao;
import com.valviria.booklibrarymvp.model.bean.BookThought;
import com.valviria.booklibrarymvp.model.bean.BookThoughtDao;
import com.valviria.booklibrarymvp.model.bean.DaoMaster;
import com.valviria.booklibrarymvp.model.bean.DaoSession;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Reached only through getInstance(). The private constructor keeps one instance per process, so
 * every caller shares the same open helper.
 */
public class DbBookUtil {

    /**
     * Volatile so the double-checked lock in getInstance() never hands another thread a reference
     * to a half-built instance.
     */
    private static volatile DbBookUtil mDb;
    /**
     * 数据库名
     */
    private static final String mDbName = "zd_book.db";
    /**
     * 上下文
     */
    private Context mContext;

    /**
     * Created once by init() and kept for the life of the singleton. greenDAO's DevOpenHelper
     * drops and recreates every table when the schema version changes, so stored rows do not
     * survive an upgrade.
     */
    private DaoMaster.DevOpenHelper mOpenHelper;

    private DbBookUtil() {
        // mContext must be set before init() runs, because init() builds the helper from it.
        mContext = RxRetrofitApp.getApplication();
        init();
    }
    /**
     * 单例模式，获取instance实例
     */
    public static DbBookUtil getInstance() {
        // The first unlocked check lets every call after creation return without taking the class
        // lock.
        if (null == mDb) {
            synchronized (DbBookUtil.class) {
                // The second check runs under the lock, so two threads that both passed the first
                // check cannot each build an instance.
                if (null == mDb) {
                    mDb = new DbBookUtil();
                }
            }
        }

        return mDb;
    }

    private void init(){
        // The null check makes init() idempotent. The constructor creates the helper, and the
        // later calls from the two database accessors leave it as it is.
        if(mOpenHelper== null){
            // Passing null as the cursor factory gives SQLite's default cursors; the file name
            // comes from mDbName.
            mOpenHelper = new DaoMaster.DevOpenHelper(mContext, mDbName, null);
        }
    }
    /**
     * Removes every BookNote row of every book in one DAO call, including notes without a Desc;
     * deletBookNoteHasContentAll is the narrower delete.
     */
    public void deletBookNoteAll(){
        // The same setup recurs in every method below: get the database from the helper, wrap it
        // in a new DaoMaster, open a new DaoSession, then take one DAO from it. Nothing from the
        // session outlives the call.
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookNoteDao bookDao = daoSession.getBookNoteDao();
        bookDao.deleteAll();
    }

    /**
     * Deletes only notes whose Desc column holds text, so notes with a null or empty Desc stay.
     * Matches are loaded first, then removed one row at a time.
     */
    public void deletBookNoteHasContentAll(){
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookNoteDao bookDao = daoSession.getBookNoteDao();
        QueryBuilder<BookNote> qb = bookDao.queryBuilder();
        // Conditions passed together to where() are joined with AND, as in every multi-condition
        // where() in this class.
        qb.where(BookNoteDao.Properties.Desc.isNotNull(),BookNoteDao.Properties.Desc.notEq(""));
        List<BookNote> bookNotes = qb.list();
        if(bookNotes!=null){
            for (BookNote bookNote : bookNotes){
                bookDao.delete(bookNote);
            }
        }
    }

    /**
     * Deletes by the entity's primary key, so the Book must carry the Id of a stored row; its
     * bookId plays no part.
     */
    public void delete(Book book){
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookDao bookDao = daoSession.getBookDao();
        bookDao.delete(book);

    }

    /**
     * Clears the whole Book table, shelf rows and cache rows alike; deleteAll(int) narrows this to
     * one LocalCache value.
     */
    public void deleteAll(){
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookDao bookDao = daoSession.getBookDao();
        bookDao.deleteAll();
    }

    /**
     * Same effect as deleteAll(1): removes only cache rows and leaves shelf rows with LocalCache 0
     * untouched.
     */
    public void deleteAllBookCache(){
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookDao bookDao = daoSession.getBookDao();
        QueryBuilder qb = bookDao.queryBuilder();
        qb.where(BookDao.Properties.LocalCache.eq(1));
        List<Book> bookList = qb.list();
        if(bookList!=null){
            for (Book book : bookList){
                bookDao.delete(book);
            }
        }
    }

    /**
     * key is the local primary key (Id), not the server note id; deleteBookNoteByServerId matches
     * on the server id instead.
     */
    public void deleteBookNoteByKey(long key){
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookNoteDao bookDao = daoSession.getBookNoteDao();
        bookDao.deleteByKey(key);
    }

    /**
     * Every local row carrying this server note id is deleted, so several rows sharing one server
     * id all go.
     */
    public void deleteBookNoteByServerId(long bookNoteId){
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookNoteDao bookDao = daoSession.getBookNoteDao();
        QueryBuilder qb = bookDao.queryBuilder();
        qb.where(BookNoteDao.Properties.ServerBookNoteId.eq(bookNoteId));
        List<BookNote> list = qb.list();
        for (BookNote bookNote :list){
            bookDao.delete(bookNote);
        }
    }

    /**
     * Removes by the thought's primary key.
     */
    public void deleteBookThought(BookThought bookThought){
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookThoughtDao bookDao = daoSession.getBookThoughtDao();
        bookDao.delete(bookThought);
    }

    /**
     * Clears every thought of every book.
     */
    public void deleteBookThoughtAll(){
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookThoughtDao bookDao = daoSession.getBookThoughtDao();
        bookDao.deleteAll();

    }

    /**
     * Matches on ServerThoughtId and deletes every local row that carries it.
     */
    public void deleteBookThoughtByServerId(long id){
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookThoughtDao bookDao = daoSession.getBookThoughtDao();
        QueryBuilder qb = bookDao.queryBuilder();
        qb.where(BookThoughtDao.Properties.ServerThoughtId.eq(id));
        List<BookThought> list = qb.list();
        if(list!=null){
            for (BookThought bookThought : list){
                bookDao.delete(bookThought);
            }

        }
    }

    /**
     * Takes a LastRead value, not a book id, so the matching bookmarks of all books are removed.
     * The lookup runs in its own session through queryBookmarkByLastRead(int), which returns null
     * instead of an empty list; the null check below covers that case.
     */
    public void deleteBookmarkAll(int lastRead){
        List<BookMark> markList = queryBookmarkByLastRead(lastRead);
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookMarkDao bookMarkDao = daoSession.getBookMarkDao();
        if(markList!=null){
            for (BookMark bookMark :markList){
                bookMarkDao.delete(bookMark);
            }

        }
    }

    /**
     * key is the bookmark's primary key.
     */
    public void deleteBookmarkByKey(long key){
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookMarkDao bookMarkDao = daoSession.getBookMarkDao();
        bookMarkDao.deleteByKey(key);
    }

    /**
     * key is the Book primary key (Id), not bookId. The row is removed whatever its LocalCache
     * value.
     */
    public void deleteBy(long key){
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookDao bookDao = daoSession.getBookDao();
        bookDao.deleteByKey(key);
    }

    /**
     * Both accessors call init() first, so a helper exists before it is used. SQLiteOpenHelper
     * keeps the database it has opened, so repeated calls return that open instance instead of
     * reopening the file.
     */
    public SQLiteDatabase getReadableDatabase() {
        init();
        return mOpenHelper.getReadableDatabase();
    }

    /**
     * Used by every write and by most reads in this class.
     */
    public SQLiteDatabase getWriteableDatabase() {
        init();
        return mOpenHelper.getWritableDatabase();
    }

    /**
     * Always inserts and returns the new row id, which greenDAO also writes into the entity's key.
     * A note whose key is already stored makes the insert fail; saveBookNote chooses between
     * insert and update instead.
     */
    public long insertBookNote(BookNote bookNote){
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookNoteDao bookDao = daoSession.getBookNoteDao();
       return bookDao.insert(bookNote);
    }

    /**
     * Insert-only, like insertBookNote, returning the new row id.
     */
    public long insertBookThought(BookThought bookThought){
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookThoughtDao bookDao = daoSession.getBookThoughtDao();
       return bookDao.insert(bookThought);
    }

    /**
     * Returns only shelf rows (LocalCache 0). The result is an empty list, not null, when there
     * are none.
     */
    public List<Book> queryAll(){
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookDao bookDao = daoSession.getBookDao();
        QueryBuilder qb = bookDao.queryBuilder();
        qb.where(BookDao.Properties.LocalCache.eq(0));
        return qb.list();
    }

    /**
     * @param bookId
     * @return
     */
    public List<Book> queryAllBy(long bookId){
        // Returns every row with this bookId whatever its LocalCache, so a book with both a shelf
        // row and a cache row yields two entries. updateOfflineDownloadId and
        // updateOnlineDownloadId rely on this to update both. The result is an empty list, not
        // null, when nothing matches.
        SQLiteDatabase db =getReadableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookDao bookDao = daoSession.getBookDao();
        QueryBuilder qb = bookDao.queryBuilder();
        qb.where(BookDao.Properties.BookId.eq(bookId));
        return qb.list();
    }


    /**
     * Cache rows (LocalCache 1) in folder id that are not marked removed (RemoveState 0).
     */
    public List<Book> queryBookCacheByFolderId(long id){
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookDao bookDao = daoSession.getBookDao();
        QueryBuilder<Book> qb = bookDao.queryBuilder();
        qb.where(BookDao.Properties.BooksFolderId.eq(id),BookDao.Properties.LocalCache.eq(1),BookDao.Properties.RemoveState.eq(0));
        List<Book> bookList = qb.list();
        // greenDAO's list() gives an empty list when nothing matches. This converts it to null,
        // the convention most list queries here share, so callers must null-check.
        if(bookList.isEmpty()){
            return null;
        }
        return bookList;
    }


    /**
     * Notes of one book on one page; null when the page has none.
     */
    public List<BookNote> queryBookLineByBookId(long bookId, int pageIndex){
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookNoteDao bookDao = daoSession.getBookNoteDao();
        QueryBuilder<BookNote> qb = bookDao.queryBuilder();
        qb.where(BookNoteDao.Properties.BookId.eq(bookId),BookNoteDao.Properties.PageIndex.eq(pageIndex));
        List<BookNote> bookNoteList = qb.list();
        if(bookNoteList.isEmpty()){
            return null;
        }
        return bookNoteList;
    }

    /**
     * Every note of the book regardless of page; null when there are none.
     */
    public List<BookNote> queryBookNoteAllByBookId(long bookId){
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookNoteDao bookDao = daoSession.getBookNoteDao();
        QueryBuilder<BookNote> qb = bookDao.queryBuilder();
        qb.where(BookNoteDao.Properties.BookId.eq(bookId));
        List<BookNote> bookNoteList = qb.list();
        if(bookNoteList.isEmpty()){
            return null;
        }
        return bookNoteList;
    }

    /**
     * Same filter and null-on-empty result as queryBookNoteAllByBookId.
     */
    public List<BookNote> queryBookNoteByBookId(long bookId){
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookNoteDao bookDao = daoSession.getBookNoteDao();
        QueryBuilder<BookNote> qb = bookDao.queryBuilder();
        qb.where(BookNoteDao.Properties.BookId.eq(bookId));
        List<BookNote> bookNoteList = qb.list();
        if(bookNoteList.isEmpty()){
            return null;
        }
        return bookNoteList;
    }



    /**
     * 查找与给定笔记范围重叠的笔记，返回起始段落最靠前的一条
     */
    public BookNote queryBookNoteByBookNote(BookNote bookNote){
        // The overlap test works on (paragraph, element) positions. It loads every stored note of
        // the same book and filters in memory. A note is kept when its paragraph span meets the given one. On the
        // two boundary paragraphs, element indexes decide, and touching at the same element counts
        // as overlap. Among the kept notes, the one with the smallest paragraphIndex wins. Returns
        // null when nothing overlaps.
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookNoteDao bookDao = daoSession.getBookNoteDao();
        QueryBuilder<BookNote> qb = bookDao.queryBuilder();
        // Only bookId narrows the query; the position test below runs in memory over every note of
        // the book.
        qb.where(BookNoteDao.Properties.BookId.eq(bookNote.bookId));
        List<BookNote> bookNoteList = qb.list();
        // Logs the whole loaded list on each call.
        Log.d("debug","queryBookNoteByBookNote bookNotes:"+bookNoteList);

        BookNote selectBookNote = null;
        // An empty list skips straight to returning null.
        if(!bookNoteList.isEmpty() && bookNoteList.size()>0){
            List<BookNote> bookNotes1 = new ArrayList<>();
            for (BookNote note : bookNoteList) {
                // The paragraph test comes first: the stored span [paragraphIndex,
                // paragraphEndIndex] must meet the given span. For example, with a given note on
                // paragraphs 5..8 and elements 3..10, a stored note on paragraphs 2..4 fails here
                // because 4 < 5.
                if(note.paragraphIndex<=bookNote.paragraphEndIndex && note.paragraphEndIndex>=bookNote.paragraphIndex){
                    boolean overlaps=true;
                    // Boundary case where the stored note starts in the given note's last
                    // paragraph: it overlaps only if it starts at or before elementEndIndex. In
                    // the example, a stored note starting at paragraph 8, element 12, is rejected
                    // because 12 > 10; one starting at element 10 is kept.
                    if(note.paragraphIndex==bookNote.paragraphEndIndex&&note.elementIndex>bookNote.elementEndIndex){//终点在起点之前，不能创建高亮
                        overlaps=false;
                    }
                    // Mirror case where the stored note ends in the given note's first paragraph.
                    // In the example, a stored note on paragraphs 2..5 ending at element 2 is
                    // rejected because 2 < 3; ending at element 3 counts as touching and is kept.
                    if(note.paragraphEndIndex==bookNote.paragraphIndex&&note.elementEndIndex<bookNote.elementIndex){//起点在终点之后，不能创建高亮
                        overlaps=false;
                    }
                    if(overlaps){
                        bookNotes1.add(note);
                    }

                }
            }

            // The comparison uses paragraphIndex alone; elementIndex is never compared. The strict
            // < keeps the first-listed note on ties: candidates starting at paragraphs 7, 4 and 4
            // give the first of the two 4s.
            if(bookNotes1.size()>0){
                selectBookNote = bookNotes1.get(0);
                for (BookNote note : bookNotes1) {
                    Log.d("debug","queryBookNoteByBookNote note paragraphIndex:"+note.paragraphIndex+" selectBookNote paragraphIndex:"+ selectBookNote.paragraphIndex);
                    if(note.paragraphIndex<selectBookNote.paragraphIndex){
                        selectBookNote = note;
                    }
                }

            }
        }
        return selectBookNote;
    }

    /**
     * Looks up by local primary key through a query; returns the first match or null.
     */
    public BookNote queryBookNoteByKey(long noteId){
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookNoteDao bookDao = daoSession.getBookNoteDao();
        QueryBuilder<BookNote> qb = bookDao.queryBuilder();
        qb.where(BookNoteDao.Properties.Id.eq(noteId));
        List<BookNote> bookNoteList = qb.list();
        if(!bookNoteList.isEmpty()&&bookNoteList.size()>0){
            return bookNoteList.get(0);
        }
        return null;
    }

    /**
     * Returns the first local note carrying this server id, or null. The query sets no order, so
     * if several rows share the id, which one comes back is not fixed here.
     */
    public BookNote queryBookNoteByServerId(long noteId){
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookNoteDao bookDao = daoSession.getBookNoteDao();
        QueryBuilder<BookNote> qb = bookDao.queryBuilder();
        qb.where(BookNoteDao.Properties.ServerBookNoteId.eq(noteId));
        List<BookNote> bookNoteList = qb.list();
        if(!bookNoteList.isEmpty()&&bookNoteList.size()>0){
            return bookNoteList.get(0);
        }
        return null;
    }

    /**
     * Every thought of the book; null when there are none.
     */
    public List<BookThought> queryBookThoughtByBookId(long bookId){
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookThoughtDao bookDao = daoSession.getBookThoughtDao();
        QueryBuilder<BookThought> qb = bookDao.queryBuilder();
        qb.where(BookThoughtDao.Properties.BookId.eq(bookId));
        List<BookThought> bookThoughtList = qb.list();
        if(bookThoughtList.isEmpty()){
            return null;
        }
        return bookThoughtList;
    }

    /**
     * Looks up by local primary key; null when absent.
     */
    public BookThought queryBookThoughtByKey(long bookThoughtId){
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookThoughtDao bookDao = daoSession.getBookThoughtDao();
        QueryBuilder<BookThought> qb = bookDao.queryBuilder();
        qb.where(BookThoughtDao.Properties.Id.eq(bookThoughtId));
        List<BookThought> bookThoughtList = qb.list();
        if(bookThoughtList.isEmpty()){
            return null;
        }
        return bookThoughtList.get(0);
    }

    /**
     * Thoughts of one book on one page; null when there are none.
     */
    public List<BookThought> queryBookThoughtByPageIndex(long bookId, int pageIndex){
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookThoughtDao bookDao = daoSession.getBookThoughtDao();
        QueryBuilder<BookThought> qb = bookDao.queryBuilder();
        qb.where(BookThoughtDao.Properties.BookId.eq(bookId),BookThoughtDao.Properties.PageIndex.eq(pageIndex));
        List<BookThought> bookThoughtList = qb.list();
        if(bookThoughtList.isEmpty()){
            return null;
        }
        return bookThoughtList;
    }


    /**
     * Thoughts anchored at one paragraph of the book; null when there are none.
     */
    public List<BookThought> queryBookThoughtByParagraphIndex(long bookId, int paragraphIndex){
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookThoughtDao bookDao = daoSession.getBookThoughtDao();
        QueryBuilder<BookThought> qb = bookDao.queryBuilder();
        qb.where(BookThoughtDao.Properties.BookId.eq(bookId),BookThoughtDao.Properties.ParagraphIndex.eq(paragraphIndex));
        List<BookThought> bookThoughtList = qb.list();
        if(bookThoughtList.isEmpty()){
            return null;
        }
        return bookThoughtList;
    }

    /**
     * LastRead 0 keeps last-read position marks out, so only ordinary bookmarks on this page come
     * back; null when there are none.
     */
    public List<BookMark> queryBookmarkByBookId(long bookId, int pageIndex){
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookMarkDao bookMarkDao = daoSession.getBookMarkDao();
        QueryBuilder<BookMark> qb = bookMarkDao.queryBuilder();
        qb.where(BookMarkDao.Properties.BookId.eq(bookId),BookMarkDao.Properties.PageIndex.eq(pageIndex),BookMarkDao.Properties.LastRead.eq(0));
        List<BookMark> bookMarkList = qb.list();
        if(bookMarkList.isEmpty()){
            return null;
        }
        return bookMarkList;
    }

    /**
     * Filters on LastRead alone, across every book; null when nothing matches.
     * deleteBookmarkAll(int) builds on this.
     */
    public List<BookMark> queryBookmarkByLastRead(int lastRead){
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookMarkDao bookMarkDao = daoSession.getBookMarkDao();
        QueryBuilder<BookMark> qb = bookMarkDao.queryBuilder();
        qb.where(BookMarkDao.Properties.LastRead.eq(lastRead));
        List<BookMark> bookMarkList = qb.list();
        if(bookMarkList.isEmpty()){
            return null;
        }
        return bookMarkList;
    }

    /**
     * Ordinary bookmarks (LastRead 0) anchored at one paragraph of the book; null when there are
     * none.
     */
    public List<BookMark> queryBookmarkByParagraphIndex(long bookId, int paragraphIndex){
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookMarkDao bookMarkDao = daoSession.getBookMarkDao();
        QueryBuilder<BookMark> qb = bookMarkDao.queryBuilder();
        qb.where(BookMarkDao.Properties.BookId.eq(bookId),BookMarkDao.Properties.ParagraphIndex.eq(paragraphIndex),BookMarkDao.Properties.LastRead.eq(0));
        List<BookMark> bookMarkList = qb.list();
        if(bookMarkList.isEmpty()){
            return null;
        }
        return bookMarkList;
    }

    /**
     * Shelf-row lookup: matches bookId among rows with LocalCache 0 and returns the first, or
     * null. save, saveBookDetail, both updateFolderId overloads and updateLocalSavePath use it to
     * find the row they rewrite.
     */
    public Book queryBy(long bookId){
        SQLiteDatabase db =getReadableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookDao bookDao = daoSession.getBookDao();
        QueryBuilder<Book> qb = bookDao.queryBuilder();
        qb.where(BookDao.Properties.BookId.eq(bookId),BookDao.Properties.LocalCache.eq(0));
        List<Book> bookList = qb.list();
        if(bookList.isEmpty()){
            return null;
        }
        return bookList.get(0);

    }

    /**
     * Shelf rows of one folder that are not marked removed; queryBookCacheByFolderId is the
     * cache-side counterpart.
     */
    public List<Book> queryByFolderId(long id){
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookDao bookDao = daoSession.getBookDao();
        QueryBuilder<Book> qb = bookDao.queryBuilder();
        qb.where(BookDao.Properties.BooksFolderId.eq(id),BookDao.Properties.LocalCache.eq(0),BookDao.Properties.RemoveState.eq(0));
        List<Book> bookList = qb.list();
        if(bookList.isEmpty()){
            return null;
        }
        return bookList;
    }

    /**
     * Shelf rows in the given BookShelfState; null when there are none.
     */
    public List<Book> queryByShelf(int shelfState){
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookDao bookDao = daoSession.getBookDao();
        QueryBuilder<Book> qb = bookDao.queryBuilder();
        qb.where(BookDao.Properties.BookShelfState.eq(shelfState),BookDao.Properties.LocalCache.eq(0));
        List<Book> bookList = qb.list();
        if(bookList.isEmpty()){
            return null;
        }
        return bookList;
    }

    /**
     * Cache-side counterpart of queryBy: matches LocalCache 1 and returns the first match, or
     * null. saveCache, updateCacheFolderId and updateCacheRemoveState build on it.
     */
    public Book queryCacheBy(long bookId){
        SQLiteDatabase db =getReadableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookDao bookDao = daoSession.getBookDao();
        QueryBuilder<Book> qb = bookDao.queryBuilder();
        qb.where(BookDao.Properties.BookId.eq(bookId),BookDao.Properties.LocalCache.eq(1));
        List<Book> bookList = qb.list();
        if(bookList.isEmpty()){
            return null;
        }
        return bookList.get(0);

    }

    /**
     * Shelf rows marked removed (RemoveState 1). The result is an empty list, not null, when there
     * are none.
     */
    public List<Book> queryRemoveAll(){
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookDao bookDao = daoSession.getBookDao();
        QueryBuilder<Book> qb = bookDao.queryBuilder();
        qb.where(BookDao.Properties.LocalCache.eq(0),BookDao.Properties.RemoveState.eq(1));
        return qb.list();
    }

    /**
     * Inserts or updates a shelf book while keeping locally held data. If a shelf row with this
     * bookId exists, the incoming object takes its primary key, so save() updates that row instead
     * of adding a second one. The stored folder, save path, download ids, expiry, remove state,
     * author, publish data, introduction, catalog and cover then replace whatever the incoming
     * object carried.
     */
    public void save(Book book){
        // Runs before this method's own session is built; queryBy opens a separate session on the
        // helper's database.
        Book bookLocal = queryBy(book.bookId);
        if(bookLocal!=null){
            book.setId(bookLocal.getId());
            book.booksFolderId = bookLocal.booksFolderId;
            book.localSavePath = bookLocal.localSavePath;
            book.offlineOutDate = bookLocal.offlineOutDate;
            book.offlineDownloadId = bookLocal.offlineDownloadId;
            book.onlineDownloadId = bookLocal.onlineDownloadId;
            book.removeState = bookLocal.removeState;
            book.author =bookLocal.author;
            book.publishTime =bookLocal.publishTime;
            book.publish =bookLocal.publish;
            book.introduction =bookLocal.introduction;
            book.bookCatalog =bookLocal.bookCatalog;
            book.cover =bookLocal.cover;
        }
        // greenDAO's save() inserts when the entity has no key and updates when it has one. With
        // no stored row, the book is therefore inserted unless its own id is already set.
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookDao bookDao = daoSession.getBookDao();
        bookDao.save(book);

    }

    /**
     * Works like save(Book), but only the folder, save path, download ids, expiry and remove state
     * are carried over. Author, publish data, introduction, catalog and cover come from the
     * incoming object and overwrite the stored values.
     */
    public void saveBookDetail(Book book){
        Book bookLocal = queryBy(book.bookId);
        if(bookLocal!=null){
            book.setId(bookLocal.getId());
            book.booksFolderId = bookLocal.booksFolderId;
            book.localSavePath = bookLocal.localSavePath;
            book.offlineOutDate = bookLocal.offlineOutDate;
            book.offlineDownloadId = bookLocal.offlineDownloadId;
            book.onlineDownloadId = bookLocal.onlineDownloadId;
            book.removeState = bookLocal.removeState;
        }
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookDao bookDao = daoSession.getBookDao();
        bookDao.save(book);

    }

    /**
     * Inserts or updates depending on whether the note already has a key.
     */
    public void saveBookNote(BookNote bookNote){
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookNoteDao bookNoteDao = daoSession.getBookNoteDao();
        bookNoteDao.save(bookNote);
    }

    /**
     * saveInTx writes the whole list in one transaction, inserting or updating each note by its
     * key.
     */
    public void saveBookNotes(List<BookNote> bookNotes){
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookNoteDao bookNoteDao = daoSession.getBookNoteDao();
        bookNoteDao.saveInTx(bookNotes);
    }

    /**
     * Inserts or updates depending on whether the thought already has a key.
     */
    public void saveBookThought(BookThought bookThought){
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookThoughtDao bookThoughtDao = daoSession.getBookThoughtDao();
        bookThoughtDao.save(bookThought);
    }

    /**
     * Always inserts and returns the new row id; a bookmark whose key is already stored makes the
     * insert fail.
     */
    public long saveBookmark(BookMark bookMark) {
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookMarkDao bookMarkDao = daoSession.getBookMarkDao();
        return bookMarkDao.insert(bookMark);
    }

    /**
     * Writes the list in one transaction, inserting or updating each bookmark by its key.
     */
    public void saveBookmarks(List<BookMark> bookmarkList) {
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookMarkDao bookMarkDao = daoSession.getBookMarkDao();
        bookMarkDao.saveInTx(bookmarkList);
    }

    /**
     * Cache-side upsert: reuses the key of the stored cache row with this bookId, so save()
     * updates it. No other field is merged, so the incoming object replaces the row's contents.
     */
    public void saveCache(Book book){
        Book bookLocal = queryCacheBy(book.bookId);
        if(bookLocal!=null){
            book.setId(bookLocal.getId());

        }
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookDao bookDao = daoSession.getBookDao();
        bookDao.save(book);
    }

    /**
     * Keeps one bookmark per book and lastRead value. The first stored match gives up its id, so
     * save() overwrites it instead of adding a row; with no match, the bookmark is saved as given.
     */
    public void saveLastReadBookmark(BookMark bookMark) {
        // Calls the two-argument overload, keyed by both book and LastRead, not
        // queryBookmarkByLastRead(int).
        BookMark bookMarkLocal = queryBookmarkByLastRead(bookMark.bookId,bookMark.lastRead);
        if(bookMarkLocal!=null){
            bookMark.setId(bookMarkLocal.getId());
        }

        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookMarkDao bookMarkDao = daoSession.getBookMarkDao();
        bookMarkDao.save(bookMark);
    }

    /**
     * update() writes by primary key, so the book must already have an id; every column is
     * overwritten from the object.
     */
    public void update(Book book){
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookDao bookDao = daoSession.getBookDao();
        bookDao.update(book);
    }


    /**
     * Moves all cache rows onto the shelf by setting LocalCache from 1 to 0 and saving each row in
     * place under its existing key.
     */
    public void updateBookCacheToBookShelf() {
        // queryAll(int) gives an empty list rather than null, so the loop does nothing when there
        // is no cache.
        List<Book> list = queryAll(1);
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookDao bookDao = daoSession.getBookDao();
        if(list!=null){
            for (Book book : list){
                book.setLocalCache(0);
                bookDao.save(book);
            }
        }
    }

    /**
     * Updates by primary key; the note must already be stored.
     */
    public void updateBookNote(BookNote bookNote){
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookNoteDao bookNoteDao = daoSession.getBookNoteDao();
        bookNoteDao.update(bookNote);
    }

    /**
     * Updates by primary key; the thought must already be stored.
     */
    public void updateBookThought(BookThought bookThought){
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookThoughtDao bookThoughtDao = daoSession.getBookThoughtDao();
        bookThoughtDao.update(bookThought);
    }

    /**
     * Updates by primary key; the bookmark must already be stored.
     */
    public void updateBookmark(BookMark bookMark) {
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookMarkDao bookMarkDao = daoSession.getBookMarkDao();
        bookMarkDao.update(bookMark);
    }

    /**
     * Changes the folder of the cache row for bookId; does nothing when there is none.
     */
    public void updateCacheFolderId(long bookId, long id) {
        Book book = queryCacheBy(bookId);
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookDao bookDao = daoSession.getBookDao();
        if(book!=null){
            book.setBooksFolderId(id);
            bookDao.save(book);
        }
    }

    /**
     * Sets RemoveState on the cache row for bookId. A non-zero state drops the row out of
     * queryBookCacheByFolderId, which requires 0.
     */
    public void updateCacheRemoveState(long bookId, int state) {
        Book book = queryCacheBy(bookId);
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookDao bookDao = daoSession.getBookDao();
        if(book!=null){
            book.setRemoveState(state);
            bookDao.save(book);
        }
    }

    /**
     * Moves the shelf row for booksLocal.bookId to booksLocal's folder, changing only that column
     * of the stored row.
     */
    public void updateFolderId(Book booksLocal) {
        Book book = queryBy(booksLocal.bookId);
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookDao bookDao = daoSession.getBookDao();
        if(book!=null){
            book.setBooksFolderId(booksLocal.booksFolderId);
            bookDao.save(book);
        }else{
            // With no shelf row, the passed object is saved whole, inserted or updated by its own
            // key.
            bookDao.save(booksLocal);
        }
    }



    /**
     * id is a bookId passed to queryBy, so only the shelf row gets the new path, and nothing is
     * written when the book has no shelf row.
     */
    public void updateLocalSavePath(long id, String localSavePath) {
        Book book = queryBy(id);
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookDao bookDao = daoSession.getBookDao();
        if(book!=null){
            book.setLocalSavePath(localSavePath);
            bookDao.save(book);
        }
    }

    /**
     * Writes the download id and expiry to every row of the book, shelf and cache alike, since
     * queryAllBy ignores LocalCache.
     */
    public void updateOfflineDownloadId(long id, long downloadId,long outdate) {
        List<Book> booksLocal = queryAllBy(id);
        // Logs the rows as they were before the change.
        Log.d("debug","DbBookUtil updateOfflineDownloadId bookId:"+id+" downloadId:"+downloadId+"  expireEndTime:"+outdate+" older:"+booksLocal);

        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookDao bookDao = daoSession.getBookDao();
        if(booksLocal!=null){
            for (Book bookLocal : booksLocal){
                bookLocal.setOfflineDownloadId(downloadId);
                bookLocal.setOfflineOutDate(outdate);
                bookDao.save(bookLocal);
            }

        }
    }

    /**
     * Sets the online download id on every row of the book, shelf and cache alike, through the
     * same queryAllBy lookup.
     */
    public void updateOnlineDownloadId(long bookId, long downloadId) {
        List<Book> books = queryAllBy(bookId);
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookDao bookDao = daoSession.getBookDao();
        if(books!=null){
            for (Book book :books){
                book.setOnlineDownloadId(downloadId);
                bookDao.save(book);
            }
        }
    }

    /**
     * Deletes only rows whose LocalCache equals catch1: 0 clears the shelf rows and 1 clears the
     * cache rows.
     */
    public void deleteAll(int catch1) {
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookDao bookDao = daoSession.getBookDao();
        QueryBuilder qb = bookDao.queryBuilder();
        qb.where(BookDao.Properties.LocalCache.eq(catch1));
        List<Book> bookList = qb.list();
        if(bookList!=null){
            for (Book book : bookList){
                bookDao.delete(book);
            }
        }
    }

    /**
     * Clears every bookmark, ordinary and last-read alike.
     */
    public void deleteBookmarkAll() {
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookMarkDao bookMarkDao = daoSession.getBookMarkDao();
        bookMarkDao.deleteAll();

    }

    /**
     * Filters on LocalCache = i; queryAll() runs the same query with 0. The result is an empty
     * list, not null.
     */
    public List<Book> queryAll(int i) {
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookDao bookDao = daoSession.getBookDao();
        QueryBuilder qb = bookDao.queryBuilder();
        qb.where(BookDao.Properties.LocalCache.eq(i));
        return qb.list();
    }

    /**
     * Returns the first bookmark of this book with the given LastRead value, or null;
     * saveLastReadBookmark uses it to find the row to overwrite.
     */
    public BookMark queryBookmarkByLastRead(long bookId,int lastRead){
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookMarkDao bookMarkDao = daoSession.getBookMarkDao();
        QueryBuilder<BookMark> qb = bookMarkDao.queryBuilder();
        qb.where(BookMarkDao.Properties.LastRead.eq(lastRead),BookMarkDao.Properties.BookId.eq(bookId));
        List<BookMark> bookMarkList = qb.list();
        if(!bookMarkList.isEmpty()&&bookMarkList.size()>0){
            return bookMarkList.get(0);
        }
        return null;
    }

    /**
     *  更新书籍所在的文件夹
     */
    public void updateFolderId(long bookId, long id) {
        // Same shelf lookup as updateFolderId(Book) but with no fallback: when the book has no
        // shelf row, nothing is written.
        Book book = queryBy(bookId);
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookDao bookDao = daoSession.getBookDao();
        if(book!=null){
            book.setBooksFolderId(id);
            bookDao.save(book);
        }
    }


    /**
     * All ordinary bookmarks (LastRead 0) of the book across pages; null when there are none.
     */
    public List<BookMark> queryBookmarkByBookId(long bookId) {
        SQLiteDatabase db =getWriteableDatabase();
        DaoMaster daoMaster =  new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BookMarkDao bookMarkDao = daoSession.getBookMarkDao();
        QueryBuilder<BookMark> qb = bookMarkDao.queryBuilder();
        qb.where(BookMarkDao.Properties.BookId.eq(bookId),BookMarkDao.Properties.LastRead.eq(0));
        List<BookMark> bookMarkList = qb.list();
        if(bookMarkList.isEmpty()){
            return null;
        }
        return bookMarkList;

    }

}
