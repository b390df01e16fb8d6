/*
 * Maps BookNote objects to rows of the SQLite table BOOK_NOTE for the greenDAO AbstractDao base
 * class, which calls back into the methods here. Column order is the shared contract. The
 * Properties ordinals, the CREATE TABLE column list, the 1-based bind positions in both bindValues
 * overloads and the cursor offsets in both readEntity overloads must all line up, so a new column
 * has to go in at the same position in every one of them. Inserts bind every column, then
 * updateKeyAfterInsert copies the new row id back into the entity so later updates and deletes can
 * find it by key.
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
 * DAO for table "BOOK_NOTE".
*/
public class BookNoteDao extends AbstractDao<BookNote, Long> {

    /**
     * The base class and queries use this name; it must match the name quoted in createTable and
     * dropTable.
     */
    public static final String TABLENAME = "BOOK_NOTE";

    /**
     * Properties of entity BookNote.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. The ordinal is the cursor offset read in readEntity and one less than the
         * bind position, so Id at ordinal 0 is bound at position 1. Only Id is marked as the
         * primary key, and its column is _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive types here (long, int) pair with NOT NULL columns, while Long and String pair
         * with nullable ones; changing one side without the other breaks inserts or reads.
         */
        public final static Property ServerBookNoteId = new Property(1, long.class, "serverBookNoteId", false, "SERVER_BOOK_NOTE_ID");
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Percent = new Property(4, int.class, "percent", false, "PERCENT");
        public final static Property Desc = new Property(5, String.class, "desc", false, "DESC");
        public final static Property ParagraphIndex = new Property(6, int.class, "paragraphIndex", false, "PARAGRAPH_INDEX");
        public final static Property ElementIndex = new Property(7, int.class, "elementIndex", false, "ELEMENT_INDEX");
        public final static Property CharIndex = new Property(8, int.class, "charIndex", false, "CHAR_INDEX");
        public final static Property ParagraphEndIndex = new Property(9, int.class, "paragraphEndIndex", false, "PARAGRAPH_END_INDEX");
        public final static Property ElementEndIndex = new Property(10, int.class, "elementEndIndex", false, "ELEMENT_END_INDEX");
        public final static Property CharEndIndex = new Property(11, int.class, "charEndIndex", false, "CHAR_END_INDEX");
        public final static Property ChapterNum = new Property(12, int.class, "chapterNum", false, "CHAPTER_NUM");
        public final static Property BookId = new Property(13, long.class, "bookId", false, "BOOK_ID");
        public final static Property PageIndex = new Property(14, int.class, "pageIndex", false, "PAGE_INDEX");
        public final static Property LineColor = new Property(15, int.class, "lineColor", false, "LINE_COLOR");
        public final static Property BookType = new Property(16, int.class, "bookType", false, "BOOK_TYPE");
        public final static Property BookName = new Property(17, String.class, "bookName", false, "BOOK_NAME");
        public final static Property Chapter = new Property(18, String.class, "chapter", false, "CHAPTER");
    }


    /**
     * Both constructors pass straight through to AbstractDao; the second also gives it the
     * DaoSession this DAO belongs to.
     */
    public BookNoteDao(DaoConfig config) {
        super(config);
    }
    
    public BookNoteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when BOOK_NOTE already exists instead
        // of failing with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when it is inserted as
        // NULL; the four TEXT columns are the only other ones that accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_NOTE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SERVER_BOOK_NOTE_ID\" INTEGER NOT NULL ," + // 1: serverBookNoteId
                "\"TIME\" INTEGER NOT NULL ," + // 2: time
                "\"CONTENT\" TEXT," + // 3: content
                "\"PERCENT\" INTEGER NOT NULL ," + // 4: percent
                "\"DESC\" TEXT," + // 5: desc
                "\"PARAGRAPH_INDEX\" INTEGER NOT NULL ," + // 6: paragraphIndex
                "\"ELEMENT_INDEX\" INTEGER NOT NULL ," + // 7: elementIndex
                "\"CHAR_INDEX\" INTEGER NOT NULL ," + // 8: charIndex
                "\"PARAGRAPH_END_INDEX\" INTEGER NOT NULL ," + // 9: paragraphEndIndex
                "\"ELEMENT_END_INDEX\" INTEGER NOT NULL ," + // 10: elementEndIndex
                "\"CHAR_END_INDEX\" INTEGER NOT NULL ," + // 11: charEndIndex
                "\"CHAPTER_NUM\" INTEGER NOT NULL ," + // 12: chapterNum
                "\"BOOK_ID\" INTEGER NOT NULL ," + // 13: bookId
                "\"PAGE_INDEX\" INTEGER NOT NULL ," + // 14: pageIndex
                "\"LINE_COLOR\" INTEGER NOT NULL ," + // 15: lineColor
                "\"BOOK_TYPE\" INTEGER NOT NULL ," + // 16: bookType
                "\"BOOK_NAME\" TEXT," + // 17: bookName
                "\"CHAPTER\" TEXT);"); // 18: chapter
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error rather than
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_NOTE\"";
        db.execSQL(sql);
    }

    /**
     * Fills a reused insert statement; positions are 1-based, so the column with ordinal n goes to
     * position n + 1.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BookNote entity) {
        // Clearing first is required because the statement is reused between entities. A null
        // field is skipped rather than bound, and without this call the previous entity's value
        // would stay at that position instead of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // When id is null, position 1 stays unbound, so SQLite assigns a fresh row id; a set
            // id is written as the row's key.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getServerBookNoteId());
        stmt.bindLong(3, entity.getTime());
 
        String content = entity.getContent();
        if (content != null) {
            // Example: a note whose content is null leaves position 4 unbound, the row stores
            // NULL, and readEntity turns that back into null through its isNull check.
            stmt.bindString(4, content);
        }
        stmt.bindLong(5, entity.getPercent());
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(6, desc);
        }
        stmt.bindLong(7, entity.getParagraphIndex());
        stmt.bindLong(8, entity.getElementIndex());
        stmt.bindLong(9, entity.getCharIndex());
        stmt.bindLong(10, entity.getParagraphEndIndex());
        stmt.bindLong(11, entity.getElementEndIndex());
        stmt.bindLong(12, entity.getCharEndIndex());
        stmt.bindLong(13, entity.getChapterNum());
        stmt.bindLong(14, entity.getBookId());
        stmt.bindLong(15, entity.getPageIndex());
        stmt.bindLong(16, entity.getLineColor());
        stmt.bindLong(17, entity.getBookType());
 
        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(18, bookName);
        }
 
        String chapter = entity.getChapter();
        if (chapter != null) {
            stmt.bindString(19, chapter);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement. Both
     * must keep the same position order, or one path would write columns shifted against the
     * other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BookNote entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getServerBookNoteId());
        stmt.bindLong(3, entity.getTime());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
        stmt.bindLong(5, entity.getPercent());
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(6, desc);
        }
        stmt.bindLong(7, entity.getParagraphIndex());
        stmt.bindLong(8, entity.getElementIndex());
        stmt.bindLong(9, entity.getCharIndex());
        stmt.bindLong(10, entity.getParagraphEndIndex());
        stmt.bindLong(11, entity.getElementEndIndex());
        stmt.bindLong(12, entity.getCharEndIndex());
        stmt.bindLong(13, entity.getChapterNum());
        stmt.bindLong(14, entity.getBookId());
        stmt.bindLong(15, entity.getPageIndex());
        stmt.bindLong(16, entity.getLineColor());
        stmt.bindLong(17, entity.getBookType());
 
        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(18, bookName);
        }
 
        String chapter = entity.getChapter();
        if (chapter != null) {
            stmt.bindString(19, chapter);
        }
    }

    /**
     * Reads only the primary key at the start of the entity's columns, returning null for a NULL
     * _id.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BookNote readEntity(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the row, so the same code works when
        // the cursor holds other columns before it. Arguments are passed by position in BookNote
        // constructor order, so reordering either side silently swaps values of the same type.
        BookNote entity = new BookNote( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // serverBookNoteId
            cursor.getLong(offset + 2), // time
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.getInt(offset + 4), // percent
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // desc
            cursor.getInt(offset + 6), // paragraphIndex
            cursor.getInt(offset + 7), // elementIndex
            cursor.getInt(offset + 8), // charIndex
            cursor.getInt(offset + 9), // paragraphEndIndex
            cursor.getInt(offset + 10), // elementEndIndex
            cursor.getInt(offset + 11), // charEndIndex
            cursor.getInt(offset + 12), // chapterNum
            cursor.getLong(offset + 13), // bookId
            cursor.getInt(offset + 14), // pageIndex
            cursor.getInt(offset + 15), // lineColor
            cursor.getInt(offset + 16), // bookType
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // bookName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // chapter
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BookNote entity, int offset) {
        // Refreshes an existing instance in place using the same column layout as the constructor
        // path, so both overloads must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setServerBookNoteId(cursor.getLong(offset + 1));
        entity.setTime(cursor.getLong(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPercent(cursor.getInt(offset + 4));
        entity.setDesc(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setParagraphIndex(cursor.getInt(offset + 6));
        entity.setElementIndex(cursor.getInt(offset + 7));
        entity.setCharIndex(cursor.getInt(offset + 8));
        entity.setParagraphEndIndex(cursor.getInt(offset + 9));
        entity.setElementEndIndex(cursor.getInt(offset + 10));
        entity.setCharEndIndex(cursor.getInt(offset + 11));
        entity.setChapterNum(cursor.getInt(offset + 12));
        entity.setBookId(cursor.getLong(offset + 13));
        entity.setPageIndex(cursor.getInt(offset + 14));
        entity.setLineColor(cursor.getInt(offset + 15));
        entity.setBookType(cursor.getInt(offset + 16));
        entity.setBookName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setChapter(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BookNote entity, long rowId) {
        // Copies the row id SQLite assigned back into the entity; after this, hasKey returns true
        // and later updates or deletes target this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BookNote entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BookNote entity) {
        // Expects a non-null entity; a null id means the note has no row key yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run update operations for this entity type.
        return true;
    }
    
}
