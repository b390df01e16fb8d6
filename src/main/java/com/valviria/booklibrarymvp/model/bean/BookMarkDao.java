/*
 * Maps BookMark objects to rows of the SQLite table BOOK_MARK for greenDAO's AbstractDao, which
 * drives inserts, loads and key handling through the overrides here. Three orderings must stay
 * aligned: the Property ordinals, the column list in createTable, and the 1-based bind positions
 * and 0-based cursor offsets used when writing and reading. On insert, an entity with a null id
 * gets its id from SQLite, and updateKeyAfterInsert writes that id back into the entity. CONTENT
 * and BOOK_NAME are the only nullable data columns; every other column is NOT NULL and is read
 * without a null check.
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
 * DAO for table "BOOK_MARK".
 */
public class BookMarkDao extends AbstractDao<BookMark, Long> {

    /**
     * Must match the literal table name written in createTable and dropTable.
     */
    public static final String TABLENAME = "BOOK_MARK";

    /**
     * Properties of entity BookMark.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal equals the cursor offset used in readEntity, so Id is column 0 and LastRead
         * is column 16.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ServerBookmarkId = new Property(1, long.class, "serverBookmarkId", false, "SERVER_BOOKMARK_ID");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property Percent = new Property(3, int.class, "percent", false, "PERCENT");
        public final static Property ChapterNum = new Property(4, int.class, "chapterNum", false, "CHAPTER_NUM");
        public final static Property Timne = new Property(5, long.class, "timne", false, "TIMNE");
        public final static Property ParagraphIndex = new Property(6, int.class, "paragraphIndex", false, "PARAGRAPH_INDEX");
        public final static Property ElementIndex = new Property(7, int.class, "elementIndex", false, "ELEMENT_INDEX");
        public final static Property CharIndex = new Property(8, int.class, "charIndex", false, "CHAR_INDEX");
        public final static Property ParagraphEndIndex = new Property(9, int.class, "paragraphEndIndex", false, "PARAGRAPH_END_INDEX");
        public final static Property ElemetEndIndex = new Property(10, int.class, "elemetEndIndex", false, "ELEMET_END_INDEX");
        public final static Property CharEndIndex = new Property(11, int.class, "charEndIndex", false, "CHAR_END_INDEX");
        public final static Property PageIndex = new Property(12, int.class, "pageIndex", false, "PAGE_INDEX");
        public final static Property BookId = new Property(13, long.class, "bookId", false, "BOOK_ID");
        public final static Property BookType = new Property(14, int.class, "bookType", false, "BOOK_TYPE");
        public final static Property BookName = new Property(15, String.class, "bookName", false, "BOOK_NAME");
        public final static Property LastRead = new Property(16, int.class, "lastRead", false, "LAST_READ");
    }


    public BookMarkDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also hands the owning DaoSession to the base class.
     */
    public BookMarkDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "BOOK_MARK"
        // (...), so a repeated call does nothing. With false, a second call fails because the
        // table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order fixes the layout readEntity expects. Adding a column means updating
        // this list, Properties, both bindValues methods and both readEntity methods together.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_MARK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SERVER_BOOKMARK_ID\" INTEGER NOT NULL ," + // 1: serverBookmarkId
                "\"CONTENT\" TEXT," + // 2: content
                "\"PERCENT\" INTEGER NOT NULL ," + // 3: percent
                "\"CHAPTER_NUM\" INTEGER NOT NULL ," + // 4: chapterNum
                "\"TIMNE\" INTEGER NOT NULL ," + // 5: timne
                "\"PARAGRAPH_INDEX\" INTEGER NOT NULL ," + // 6: paragraphIndex
                "\"ELEMENT_INDEX\" INTEGER NOT NULL ," + // 7: elementIndex
                "\"CHAR_INDEX\" INTEGER NOT NULL ," + // 8: charIndex
                "\"PARAGRAPH_END_INDEX\" INTEGER NOT NULL ," + // 9: paragraphEndIndex
                "\"ELEMET_END_INDEX\" INTEGER NOT NULL ," + // 10: elemetEndIndex
                "\"CHAR_END_INDEX\" INTEGER NOT NULL ," + // 11: charEndIndex
                "\"PAGE_INDEX\" INTEGER NOT NULL ," + // 12: pageIndex
                "\"BOOK_ID\" INTEGER NOT NULL ," + // 13: bookId
                "\"BOOK_TYPE\" INTEGER NOT NULL ," + // 14: bookType
                "\"BOOK_NAME\" TEXT," + // 15: bookName
                "\"LAST_READ\" INTEGER NOT NULL );"); // 16: lastRead
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_MARK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BookMark entity) {
        // Statements are reused between entities, and clearing first resets every position to
        // NULL. Without it, a null content or bookName, which is skipped below, would keep the
        // previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves position 1 as NULL, so SQLite assigns the next AUTOINCREMENT key; a set
        // id writes that exact key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind positions are 1-based and run one ahead of the Property ordinal: serverBookmarkId,
        // ordinal 1, binds at 2, and lastRead, ordinal 16, binds at 17.
        stmt.bindLong(2, entity.getServerBookmarkId());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
        // Int fields widen to long for bindLong and are read back with getInt.
        stmt.bindLong(4, entity.getPercent());
        stmt.bindLong(5, entity.getChapterNum());
        stmt.bindLong(6, entity.getTimne());
        stmt.bindLong(7, entity.getParagraphIndex());
        stmt.bindLong(8, entity.getElementIndex());
        stmt.bindLong(9, entity.getCharIndex());
        stmt.bindLong(10, entity.getParagraphEndIndex());
        stmt.bindLong(11, entity.getElemetEndIndex());
        stmt.bindLong(12, entity.getCharEndIndex());
        stmt.bindLong(13, entity.getPageIndex());
        stmt.bindLong(14, entity.getBookId());
        stmt.bindLong(15, entity.getBookType());
 
        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(16, bookName);
        }
        stmt.bindLong(17, entity.getLastRead());
    }

    /**
     * Same binding as the Database overload, but against Android's SQLiteStatement directly. The
     * two must change in step, or the two write paths store different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BookMark entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getServerBookmarkId());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
        stmt.bindLong(4, entity.getPercent());
        stmt.bindLong(5, entity.getChapterNum());
        stmt.bindLong(6, entity.getTimne());
        stmt.bindLong(7, entity.getParagraphIndex());
        stmt.bindLong(8, entity.getElementIndex());
        stmt.bindLong(9, entity.getCharIndex());
        stmt.bindLong(10, entity.getParagraphEndIndex());
        stmt.bindLong(11, entity.getElemetEndIndex());
        stmt.bindLong(12, entity.getCharEndIndex());
        stmt.bindLong(13, entity.getPageIndex());
        stmt.bindLong(14, entity.getBookId());
        stmt.bindLong(15, entity.getBookType());
 
        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(16, bookName);
        }
        stmt.bindLong(17, entity.getLastRead());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset+0; a NULL there yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BookMark readEntity(Cursor cursor, int offset) {
        // offset is where this table's columns begin in the cursor. At offset 0, bookName is read
        // from column 15; a query that puts 5 other columns first passes offset 5, and bookName is
        // read from column 20.
        BookMark entity = new BookMark( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // serverBookmarkId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.getInt(offset + 3), // percent
            cursor.getInt(offset + 4), // chapterNum
            cursor.getLong(offset + 5), // timne
            cursor.getInt(offset + 6), // paragraphIndex
            cursor.getInt(offset + 7), // elementIndex
            cursor.getInt(offset + 8), // charIndex
            cursor.getInt(offset + 9), // paragraphEndIndex
            cursor.getInt(offset + 10), // elemetEndIndex
            cursor.getInt(offset + 11), // charEndIndex
            cursor.getInt(offset + 12), // pageIndex
            cursor.getLong(offset + 13), // bookId
            cursor.getInt(offset + 14), // bookType
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // bookName
            cursor.getInt(offset + 16) // lastRead
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BookMark entity, int offset) {
        // Fills an existing instance in place instead of allocating a new one, using the same
        // offsets as the constructor form above; the two must stay in step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setServerBookmarkId(cursor.getLong(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPercent(cursor.getInt(offset + 3));
        entity.setChapterNum(cursor.getInt(offset + 4));
        entity.setTimne(cursor.getLong(offset + 5));
        entity.setParagraphIndex(cursor.getInt(offset + 6));
        entity.setElementIndex(cursor.getInt(offset + 7));
        entity.setCharIndex(cursor.getInt(offset + 8));
        entity.setParagraphEndIndex(cursor.getInt(offset + 9));
        entity.setElemetEndIndex(cursor.getInt(offset + 10));
        entity.setCharEndIndex(cursor.getInt(offset + 11));
        entity.setPageIndex(cursor.getInt(offset + 12));
        entity.setBookId(cursor.getLong(offset + 13));
        entity.setBookType(cursor.getInt(offset + 14));
        entity.setBookName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setLastRead(cursor.getInt(offset + 16));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BookMark entity, long rowId) {
        // Copies SQLite's new row id into the entity so later updates and deletes can find the
        // row, and hands the same value back to the base class as the entity's key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BookMark entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BookMark entity) {
        // A non-null id means the entity already has a row key; a null id marks an entity that
        // this DAO has not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows BookMark rows to be changed in place through the base class's
        // update calls.
        return true;
    }
    
}
