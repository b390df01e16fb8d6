/*
 * Maps Book entities to rows of the SQLite table BOOK through greenDAO's AbstractDao, keyed by the
 * nullable Long id in column _id. Properties fixes each field's ordinal and column name.
 * createTable lays the columns out in that same order, bindValues writes field k to statement
 * parameter k+1, and both readEntity methods read field k from cursor column offset+k. A change to
 * one column therefore has to be made in all five places at the same index. On an insert with a
 * null id, SQLite picks the rowid and updateKeyAfterInsert copies it back into the entity.
 */
package com.valviria.booklibrarymvp.model.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK".
 */
public class BookDao extends AbstractDao<Book, Long> {

    /**
     * The table name is also written literally inside createTable and dropTable, so a rename has
     * to change all three.
     */
    public static final String TABLENAME = "BOOK";

    /**
     * Properties of entity Book.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name. Id
         * alone is the key and the only boxed type, so it can be null before insert. The primitive
         * types below map to NOT NULL columns and the String ones to nullable TEXT.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1, column BOOK_ID: an ordinary column separate from the _id key, and createTable
         * puts no UNIQUE constraint on it, so two rows may hold the same bookId.
         */
        public final static Property BookId = new Property(1, long.class, "bookId", false, "BOOK_ID");
        public final static Property BooksFolderId = new Property(2, long.class, "booksFolderId", false, "BOOKS_FOLDER_ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Cover = new Property(4, String.class, "cover", false, "COVER");
        public final static Property Author = new Property(5, String.class, "author", false, "AUTHOR");
        public final static Property Publish = new Property(6, String.class, "publish", false, "PUBLISH");
        public final static Property PublishTime = new Property(7, long.class, "publishTime", false, "PUBLISH_TIME");
        public final static Property Introduction = new Property(8, String.class, "introduction", false, "INTRODUCTION");
        public final static Property AvgScore = new Property(9, String.class, "avgScore", false, "AVG_SCORE");
        public final static Property BookShelfState = new Property(10, int.class, "bookShelfState", false, "BOOK_SHELF_STATE");
        public final static Property EpubUrl = new Property(11, String.class, "epubUrl", false, "EPUB_URL");
        public final static Property RankIndex = new Property(12, int.class, "rankIndex", false, "RANK_INDEX");
        public final static Property ThoughtCount = new Property(13, int.class, "thoughtCount", false, "THOUGHT_COUNT");
        public final static Property ReplyCount = new Property(14, int.class, "replyCount", false, "REPLY_COUNT");
        public final static Property NoteCount = new Property(15, int.class, "noteCount", false, "NOTE_COUNT");
        public final static Property PdfUrl = new Property(16, String.class, "pdfUrl", false, "PDF_URL");
        public final static Property EpubExist = new Property(17, int.class, "epubExist", false, "EPUB_EXIST");
        public final static Property PdfExist = new Property(18, int.class, "pdfExist", false, "PDF_EXIST");
        public final static Property BookCatalog = new Property(19, String.class, "bookCatalog", false, "BOOK_CATALOG");
        public final static Property EndRent = new Property(20, int.class, "endRent", false, "END_RENT");
        public final static Property LocalCache = new Property(21, int.class, "localCache", false, "LOCAL_CACHE");
        public final static Property RemoveState = new Property(22, int.class, "removeState", false, "REMOVE_STATE");
        public final static Property OnlineDownloadId = new Property(23, long.class, "onlineDownloadId", false, "ONLINE_DOWNLOAD_ID");
        public final static Property OfflineDownloadId = new Property(24, long.class, "offlineDownloadId", false, "OFFLINE_DOWNLOAD_ID");
        public final static Property OfflineOutDate = new Property(25, long.class, "offlineOutDate", false, "OFFLINE_OUT_DATE");
        /**
         * Last ordinal, 26. A new property would take ordinal 27, parameter 28 in both bindValues
         * methods and cursor column offset+27 in both readEntity methods.
         */
        public final static Property LocalSavePath = new Property(26, String.class, "localSavePath", false, "LOCAL_SAVE_PATH");
    }


    /**
     * Builds the DAO without a session; the overload below also hands a DaoSession to the base
     * class.
     */
    public BookDao(DaoConfig config) {
        super(config);
    }
    
    public BookDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "BOOK" (...), so
        // calling it when the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here matches the Properties ordinals noted in each trailing comment. "_id"
        // INTEGER PRIMARY KEY makes it SQLite's rowid, so inserting NULL there yields a fresh id.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BOOK_ID\" INTEGER NOT NULL ," + // 1: bookId
                "\"BOOKS_FOLDER_ID\" INTEGER NOT NULL ," + // 2: booksFolderId
                "\"NAME\" TEXT," + // 3: name
                "\"COVER\" TEXT," + // 4: cover
                "\"AUTHOR\" TEXT," + // 5: author
                "\"PUBLISH\" TEXT," + // 6: publish
                "\"PUBLISH_TIME\" INTEGER NOT NULL ," + // 7: publishTime
                "\"INTRODUCTION\" TEXT," + // 8: introduction
                "\"AVG_SCORE\" TEXT," + // 9: avgScore
                "\"BOOK_SHELF_STATE\" INTEGER NOT NULL ," + // 10: bookShelfState
                "\"EPUB_URL\" TEXT," + // 11: epubUrl
                "\"RANK_INDEX\" INTEGER NOT NULL ," + // 12: rankIndex
                "\"THOUGHT_COUNT\" INTEGER NOT NULL ," + // 13: thoughtCount
                "\"REPLY_COUNT\" INTEGER NOT NULL ," + // 14: replyCount
                "\"NOTE_COUNT\" INTEGER NOT NULL ," + // 15: noteCount
                "\"PDF_URL\" TEXT," + // 16: pdfUrl
                "\"EPUB_EXIST\" INTEGER NOT NULL ," + // 17: epubExist
                "\"PDF_EXIST\" INTEGER NOT NULL ," + // 18: pdfExist
                "\"BOOK_CATALOG\" TEXT," + // 19: bookCatalog
                "\"END_RENT\" INTEGER NOT NULL ," + // 20: endRent
                "\"LOCAL_CACHE\" INTEGER NOT NULL ," + // 21: localCache
                "\"REMOVE_STATE\" INTEGER NOT NULL ," + // 22: removeState
                "\"ONLINE_DOWNLOAD_ID\" INTEGER NOT NULL ," + // 23: onlineDownloadId
                "\"OFFLINE_DOWNLOAD_ID\" INTEGER NOT NULL ," + // 24: offlineDownloadId
                "\"OFFLINE_OUT_DATE\" INTEGER NOT NULL ," + // 25: offlineOutDate
                "\"LOCAL_SAVE_PATH\" TEXT);"); // 26: localSavePath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true gives DROP TABLE IF EXISTS "BOOK", which succeeds on a database without
        // the table; false makes that case an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Book entity) {
        // Bindings stay on a statement until cleared. Clearing first means every parameter skipped
        // by a null check below is NULL, not a value left from an earlier entity.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so SQLite assigns the rowid. A set id is written as
        // given, and a plain INSERT of an id already in the table fails on the primary key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields are bound unconditionally because they back the NOT NULL columns; an
        // unset primitive field is written as 0, never NULL.
        stmt.bindLong(2, entity.getBookId());
        stmt.bindLong(3, entity.getBooksFolderId());
 
        // The parameter index is the ordinal plus one. For example, name has ordinal 3 and column
        // NAME, so it goes to parameter 4. A null String is not bound and stays NULL.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(5, cover);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(6, author);
        }
 
        String publish = entity.getPublish();
        if (publish != null) {
            stmt.bindString(7, publish);
        }
        stmt.bindLong(8, entity.getPublishTime());
 
        String introduction = entity.getIntroduction();
        if (introduction != null) {
            stmt.bindString(9, introduction);
        }
 
        String avgScore = entity.getAvgScore();
        if (avgScore != null) {
            stmt.bindString(10, avgScore);
        }
        stmt.bindLong(11, entity.getBookShelfState());
 
        String epubUrl = entity.getEpubUrl();
        if (epubUrl != null) {
            stmt.bindString(12, epubUrl);
        }
        // Counts with ordinals 12 to 15 go to parameters 13 to 16, one above each ordinal, as
        // everywhere in this method.
        stmt.bindLong(13, entity.getRankIndex());
        stmt.bindLong(14, entity.getThoughtCount());
        stmt.bindLong(15, entity.getReplyCount());
        stmt.bindLong(16, entity.getNoteCount());
 
        String pdfUrl = entity.getPdfUrl();
        if (pdfUrl != null) {
            stmt.bindString(17, pdfUrl);
        }
        stmt.bindLong(18, entity.getEpubExist());
        stmt.bindLong(19, entity.getPdfExist());
 
        String bookCatalog = entity.getBookCatalog();
        if (bookCatalog != null) {
            stmt.bindString(20, bookCatalog);
        }
        stmt.bindLong(21, entity.getEndRent());
        stmt.bindLong(22, entity.getLocalCache());
        stmt.bindLong(23, entity.getRemoveState());
        stmt.bindLong(24, entity.getOnlineDownloadId());
        stmt.bindLong(25, entity.getOfflineDownloadId());
        stmt.bindLong(26, entity.getOfflineOutDate());
 
        String localSavePath = entity.getLocalSavePath();
        if (localSavePath != null) {
            stmt.bindString(27, localSavePath);
        }
    }

    /**
     * Same binding, done on Android's SQLiteStatement type. The two overloads must stay identical
     * index for index, or rows bound through one would differ from rows bound through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Book entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getBookId());
        stmt.bindLong(3, entity.getBooksFolderId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(5, cover);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(6, author);
        }
 
        String publish = entity.getPublish();
        if (publish != null) {
            stmt.bindString(7, publish);
        }
        stmt.bindLong(8, entity.getPublishTime());
 
        String introduction = entity.getIntroduction();
        if (introduction != null) {
            stmt.bindString(9, introduction);
        }
 
        String avgScore = entity.getAvgScore();
        if (avgScore != null) {
            stmt.bindString(10, avgScore);
        }
        stmt.bindLong(11, entity.getBookShelfState());
 
        String epubUrl = entity.getEpubUrl();
        if (epubUrl != null) {
            stmt.bindString(12, epubUrl);
        }
        stmt.bindLong(13, entity.getRankIndex());
        stmt.bindLong(14, entity.getThoughtCount());
        stmt.bindLong(15, entity.getReplyCount());
        stmt.bindLong(16, entity.getNoteCount());
 
        String pdfUrl = entity.getPdfUrl();
        if (pdfUrl != null) {
            stmt.bindString(17, pdfUrl);
        }
        stmt.bindLong(18, entity.getEpubExist());
        stmt.bindLong(19, entity.getPdfExist());
 
        String bookCatalog = entity.getBookCatalog();
        if (bookCatalog != null) {
            stmt.bindString(20, bookCatalog);
        }
        stmt.bindLong(21, entity.getEndRent());
        stmt.bindLong(22, entity.getLocalCache());
        stmt.bindLong(23, entity.getRemoveState());
        stmt.bindLong(24, entity.getOnlineDownloadId());
        stmt.bindLong(25, entity.getOfflineDownloadId());
        stmt.bindLong(26, entity.getOfflineOutDate());
 
        String localSavePath = entity.getLocalSavePath();
        if (localSavePath != null) {
            stmt.bindString(27, localSavePath);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key from the first of this entity's columns. offset is where those
        // columns begin in the cursor row: with offset 0 the key comes from column 0, with offset
        // 5 from column 5. A NULL _id yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Book readEntity(Cursor cursor, int offset) {
        // Builds a new Book from 27 consecutive columns starting at offset and passes them to the
        // constructor in ordinal order, so that constructor's parameter order must match. Nullable
        // columns are checked with isNull first; with offset 0, a NULL NAME in column 3 gives name
        // null. Primitive columns are read directly because the table declares them NOT NULL.
        Book entity = new Book( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // bookId
            cursor.getLong(offset + 2), // booksFolderId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cover
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // author
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // publish
            cursor.getLong(offset + 7), // publishTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // introduction
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // avgScore
            cursor.getInt(offset + 10), // bookShelfState
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // epubUrl
            cursor.getInt(offset + 12), // rankIndex
            cursor.getInt(offset + 13), // thoughtCount
            cursor.getInt(offset + 14), // replyCount
            cursor.getInt(offset + 15), // noteCount
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // pdfUrl
            cursor.getInt(offset + 17), // epubExist
            cursor.getInt(offset + 18), // pdfExist
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // bookCatalog
            cursor.getInt(offset + 20), // endRent
            cursor.getInt(offset + 21), // localCache
            cursor.getInt(offset + 22), // removeState
            cursor.getLong(offset + 23), // onlineDownloadId
            cursor.getLong(offset + 24), // offlineDownloadId
            cursor.getLong(offset + 25), // offlineOutDate
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26) // localSavePath
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Book entity, int offset) {
        // Overwrites every field of an existing Book from the same columns the constructor path
        // uses, refreshing the instance in place. Column offset+k always lands in the field with
        // ordinal k; for example, offset+26 goes into localSavePath.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBookId(cursor.getLong(offset + 1));
        entity.setBooksFolderId(cursor.getLong(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCover(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAuthor(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPublish(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPublishTime(cursor.getLong(offset + 7));
        entity.setIntroduction(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAvgScore(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBookShelfState(cursor.getInt(offset + 10));
        entity.setEpubUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRankIndex(cursor.getInt(offset + 12));
        entity.setThoughtCount(cursor.getInt(offset + 13));
        entity.setReplyCount(cursor.getInt(offset + 14));
        entity.setNoteCount(cursor.getInt(offset + 15));
        entity.setPdfUrl(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setEpubExist(cursor.getInt(offset + 17));
        entity.setPdfExist(cursor.getInt(offset + 18));
        entity.setBookCatalog(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setEndRent(cursor.getInt(offset + 20));
        entity.setLocalCache(cursor.getInt(offset + 21));
        entity.setRemoveState(cursor.getInt(offset + 22));
        entity.setOnlineDownloadId(cursor.getLong(offset + 23));
        entity.setOfflineDownloadId(cursor.getLong(offset + 24));
        entity.setOfflineOutDate(cursor.getLong(offset + 25));
        entity.setLocalSavePath(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Book entity, long rowId) {
        // Receives the rowid SQLite returned for the insert. Writing it into the entity means a
        // Book inserted with a null id carries its id afterwards, and the same value is returned
        // as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Book entity) {
        // Null-safe: both a null entity and an entity not yet inserted give a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Book entity) {
        // Unlike getKey, this needs a non-null entity because it calls getId directly. It is true
        // only once an id is set or written back after an insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Declares Book instances changeable by the DAO, which matches updateKeyAfterInsert and
        // the in-place readEntity writing into them.
        return true;
    }
    
}
