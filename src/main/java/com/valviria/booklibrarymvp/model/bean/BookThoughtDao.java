/*
 * greenDAO data access object that stores BookThought entities in the BOOK_THOUGHT SQLite table.
 * The Properties constants, the CREATE TABLE columns, the statement bindings and both cursor
 * readers all follow one column order, 0 to 22. That order must stay the same in all of them
 * whenever a field is added, removed or moved. The id column is SQLite's rowid alias, so inserting
 * an entity with a null id lets SQLite choose the key, which updateKeyAfterInsert then writes
 * back. The Long id and the String columns are written and read with null checks, while the
 * primitive columns are NOT NULL.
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
 * Maps BookThought to table BOOK_THOUGHT, keyed by the nullable Long id.
 */
public class BookThoughtDao extends AbstractDao<BookThought, Long> {

    /**
     * Table name for greenDAO; createTable and dropTable spell it out again in their SQL, so
     * renaming it means changing all three.
     */
    public static final String TABLENAME = "BOOK_THOUGHT";

    /**
     * Properties of entity BookThought.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, entity field name, primary-key flag and
         * column name. The ordinal is the cursor offset used by readEntity, and ordinal + 1 is the
         * statement parameter in bindValues. Id uses a boxed Long so it can be null before insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ServerThoughtId = new Property(1, long.class, "serverThoughtId", false, "SERVER_THOUGHT_ID");
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
        public final static Property BookId = new Property(3, long.class, "bookId", false, "BOOK_ID");
        /**
         * String properties such as BookName may be NULL in the table; all int and long properties
         * are NOT NULL.
         */
        public final static Property BookName = new Property(4, String.class, "bookName", false, "BOOK_NAME");
        public final static Property ReplyCount = new Property(5, int.class, "replyCount", false, "REPLY_COUNT");
        public final static Property LikeCount = new Property(6, int.class, "likeCount", false, "LIKE_COUNT");
        public final static Property UnlikeCount = new Property(7, int.class, "unlikeCount", false, "UNLIKE_COUNT");
        public final static Property Chapter = new Property(8, String.class, "chapter", false, "CHAPTER");
        public final static Property Content = new Property(9, String.class, "content", false, "CONTENT");
        public final static Property Description = new Property(10, String.class, "description", false, "DESCRIPTION");
        /**
         * IsPublic, Liked, Unliked and OwnThought are stored as plain int columns, not booleans,
         * and read with getInt.
         */
        public final static Property IsPublic = new Property(11, int.class, "isPublic", false, "IS_PUBLIC");
        public final static Property Liked = new Property(12, int.class, "liked", false, "LIKED");
        public final static Property Unliked = new Property(13, int.class, "unliked", false, "UNLIKED");
        public final static Property ParagraphIndex = new Property(14, int.class, "paragraphIndex", false, "PARAGRAPH_INDEX");
        public final static Property ElementIndex = new Property(15, int.class, "elementIndex", false, "ELEMENT_INDEX");
        public final static Property CharIndex = new Property(16, int.class, "charIndex", false, "CHAR_INDEX");
        public final static Property ChapterNum = new Property(17, int.class, "chapterNum", false, "CHAPTER_NUM");
        public final static Property OwnThought = new Property(18, int.class, "ownThought", false, "OWN_THOUGHT");
        public final static Property NickName = new Property(19, String.class, "nickName", false, "NICK_NAME");
        public final static Property HeaderUrl = new Property(20, String.class, "headerUrl", false, "HEADER_URL");
        public final static Property PageIndex = new Property(21, int.class, "pageIndex", false, "PAGE_INDEX");
        /**
         * BookType is the last ordinal, 22; a new property would take 23 and needs a matching
         * column, binding at 24 and cursor read.
         */
        public final static Property BookType = new Property(22, int.class, "bookType", false, "BOOK_TYPE");
    }


    /**
     * Both constructors pass straight to AbstractDao; the second also hands it the DaoSession this
     * DAO belongs to.
     */
    public BookThoughtDao(DaoConfig config) {
        super(config);
    }

    public BookThoughtDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes _id the rowid alias, so a NULL id gets the next rowid on
        // insert. Columns for primitive fields are NOT NULL, so inserting a row without them
        // fails.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_THOUGHT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"SERVER_THOUGHT_ID\" INTEGER NOT NULL," + // 1: serverThoughtId
                "\"TIME\" INTEGER NOT NULL," + // 2: time
                "\"BOOK_ID\" INTEGER NOT NULL," + // 3: bookId
                "\"BOOK_NAME\" TEXT," + // 4: bookName
                "\"REPLY_COUNT\" INTEGER NOT NULL," + // 5: replyCount
                "\"LIKE_COUNT\" INTEGER NOT NULL," + // 6: likeCount
                "\"UNLIKE_COUNT\" INTEGER NOT NULL," + // 7: unlikeCount
                "\"CHAPTER\" TEXT," + // 8: chapter
                "\"CONTENT\" TEXT," + // 9: content
                "\"DESCRIPTION\" TEXT," + // 10: description
                "\"IS_PUBLIC\" INTEGER NOT NULL," + // 11: isPublic
                "\"LIKED\" INTEGER NOT NULL," + // 12: liked
                "\"UNLIKED\" INTEGER NOT NULL," + // 13: unliked
                "\"PARAGRAPH_INDEX\" INTEGER NOT NULL," + // 14: paragraphIndex
                "\"ELEMENT_INDEX\" INTEGER NOT NULL," + // 15: elementIndex
                "\"CHAR_INDEX\" INTEGER NOT NULL," + // 16: charIndex
                "\"CHAPTER_NUM\" INTEGER NOT NULL," + // 17: chapterNum
                "\"OWN_THOUGHT\" INTEGER NOT NULL," + // 18: ownThought
                "\"NICK_NAME\" TEXT," + // 19: nickName
                "\"HEADER_URL\" TEXT," + // 20: headerUrl
                "\"PAGE_INDEX\" INTEGER NOT NULL," + // 21: pageIndex
                "\"BOOK_TYPE\" INTEGER NOT NULL );"); // 22: bookType
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error from
        // execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_THOUGHT\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity. Statement parameters count from 1, so
     * the field with ordinal n binds at n + 1: id at 1, bookName at 5, bookType at 23.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BookThought entity) {
        // The statement is reused between entities and a null field is simply left unbound, so
        // without this clear it would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();


        Long id = entity.getId();
        // Leaving a null id unbound writes NULL into _id, which lets SQLite assign the key on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields are bound every time, with no null check; int values widen to long for
        // bindLong.
        stmt.bindLong(2, entity.getServerThoughtId());
        stmt.bindLong(3, entity.getTime());
        stmt.bindLong(4, entity.getBookId());

        // Each String column is bound only when non-null, so a null field stays NULL in the row.
        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(5, bookName);
        }
        stmt.bindLong(6, entity.getReplyCount());
        stmt.bindLong(7, entity.getLikeCount());
        stmt.bindLong(8, entity.getUnlikeCount());

        String chapter = entity.getChapter();
        if (chapter != null) {
            stmt.bindString(9, chapter);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(10, content);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(11, description);
        }
        stmt.bindLong(12, entity.getIsPublic());
        stmt.bindLong(13, entity.getLiked());
        stmt.bindLong(14, entity.getUnliked());
        stmt.bindLong(15, entity.getParagraphIndex());
        stmt.bindLong(16, entity.getElementIndex());
        stmt.bindLong(17, entity.getCharIndex());
        stmt.bindLong(18, entity.getChapterNum());
        stmt.bindLong(19, entity.getOwnThought());

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(20, nickName);
        }

        String headerUrl = entity.getHeaderUrl();
        if (headerUrl != null) {
            stmt.bindString(21, headerUrl);
        }
        // pageIndex and bookType bind at 22 and 23, the last two parameters, for columns 21 and
        // 22.
        stmt.bindLong(22, entity.getPageIndex());
        stmt.bindLong(23, entity.getBookType());
    }

    /**
     * Binds exactly as the DatabaseStatement version does, but on Android's SQLiteStatement; the
     * two must be changed together whenever a column changes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BookThought entity) {
        // Cleared first for the same reason: skipped null fields would otherwise keep the old
        // entity's values.
        stmt.clearBindings();


        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getServerThoughtId());
        stmt.bindLong(3, entity.getTime());
        stmt.bindLong(4, entity.getBookId());

        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(5, bookName);
        }
        stmt.bindLong(6, entity.getReplyCount());
        stmt.bindLong(7, entity.getLikeCount());
        stmt.bindLong(8, entity.getUnlikeCount());

        String chapter = entity.getChapter();
        if (chapter != null) {
            stmt.bindString(9, chapter);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(10, content);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(11, description);
        }
        stmt.bindLong(12, entity.getIsPublic());
        stmt.bindLong(13, entity.getLiked());
        stmt.bindLong(14, entity.getUnliked());
        stmt.bindLong(15, entity.getParagraphIndex());
        stmt.bindLong(16, entity.getElementIndex());
        stmt.bindLong(17, entity.getCharIndex());
        stmt.bindLong(18, entity.getChapterNum());
        stmt.bindLong(19, entity.getOwnThought());

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(20, nickName);
        }

        String headerUrl = entity.getHeaderUrl();
        if (headerUrl != null) {
            stmt.bindString(21, headerUrl);
        }
        stmt.bindLong(22, entity.getPageIndex());
        stmt.bindLong(23, entity.getBookType());
    }

    /**
     * Reads the key from the row's first column; offset lets this entity's columns start partway
     * through a wider row, as in a join.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first so a NULL _id comes back as null rather than as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from one cursor row. The arguments must follow the order of
     * BookThought's full constructor, which matches the column ordinals 0 to 22.
     */
    @Override
    public BookThought readEntity(Cursor cursor, int offset) {
        // With offset 0 the id comes from column 0 and bookType from column 22; String columns
        // that are NULL give null, not an empty string.
        BookThought entity = new BookThought( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // serverThoughtId
                cursor.getLong(offset + 2), // time
                cursor.getLong(offset + 3), // bookId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // bookName
                cursor.getInt(offset + 5), // replyCount
                cursor.getInt(offset + 6), // likeCount
                cursor.getInt(offset + 7), // unlikeCount
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // chapter
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // content
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // description
                cursor.getInt(offset + 11), // isPublic
                cursor.getInt(offset + 12), // liked
                cursor.getInt(offset + 13), // unliked
                cursor.getInt(offset + 14), // paragraphIndex
                cursor.getInt(offset + 15), // elementIndex
                cursor.getInt(offset + 16), // charIndex
                cursor.getInt(offset + 17), // chapterNum
                cursor.getInt(offset + 18), // ownThought
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // nickName
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // headerUrl
                cursor.getInt(offset + 21), // pageIndex
                cursor.getInt(offset + 22)); // bookType
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the row, so a field whose column is NULL
     * is set back to null.
     */
    @Override
    public void readEntity(Cursor cursor, BookThought entity, int offset) {
        // Same offsets as the constructor-based reader above: with offset 3, the id comes from
        // column 3 and bookType from column 25.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setServerThoughtId(cursor.getLong(offset + 1));
        entity.setTime(cursor.getLong(offset + 2));
        entity.setBookId(cursor.getLong(offset + 3));
        entity.setBookName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setReplyCount(cursor.getInt(offset + 5));
        entity.setLikeCount(cursor.getInt(offset + 6));
        entity.setUnlikeCount(cursor.getInt(offset + 7));
        entity.setChapter(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setContent(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDescription(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsPublic(cursor.getInt(offset + 11));
        entity.setLiked(cursor.getInt(offset + 12));
        entity.setUnliked(cursor.getInt(offset + 13));
        entity.setParagraphIndex(cursor.getInt(offset + 14));
        entity.setElementIndex(cursor.getInt(offset + 15));
        entity.setCharIndex(cursor.getInt(offset + 16));
        entity.setChapterNum(cursor.getInt(offset + 17));
        entity.setOwnThought(cursor.getInt(offset + 18));
        entity.setNickName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setHeaderUrl(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPageIndex(cursor.getInt(offset + 21));
        entity.setBookType(cursor.getInt(offset + 22));
    }

    /**
     * Called after an insert with SQLite's new rowId. That value equals _id because _id is the
     * rowid alias. Storing it on the entity lets a later update or delete find the row.
     */
    @Override
    protected final Long updateKeyAfterInsert(BookThought entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity gives a null key instead of throwing.
     */
    @Override
    public Long getKey(BookThought entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this reads entity.getId() directly, so entity must not be null; an entity not
     * yet inserted, with a null id, has no key.
     */
    @Override
    public boolean hasKey(BookThought entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true allows update calls on this entity type through this DAO.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
