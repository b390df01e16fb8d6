/*
 * Keeps reading-report data in a local SQLite database with five tables, one per report kind, and
 * offers insert, query and update calls for each. A single ZDDatabase is shared through
 * getsInstance; the private constructor opens one writable connection through the nested
 * SQLiteOpenHelper, and every method uses that connection. Table names come from TABLE_NAMES,
 * indexed by the int constants, and the column names come from the nested Columns classes, which
 * the CREATE TABLE strings at the end also use. Query methods turn each row into a model object
 * and return rows newest first, sorted by descending _id.
 */
package com.valviria.booklibrarymvp.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.Log;

import com.valviria.booklibrarymvp.database.model.DayReadLog;
import com.valviria.booklibrarymvp.database.model.FinishReadReport;
import com.valviria.booklibrarymvp.database.model.MonthSuggestBook;
import com.valviria.booklibrarymvp.database.model.TryReadReport;

import java.util.ArrayList;
import java.util.List;

/**
 * Add and update methods return true when SQLite reports a new row id above zero or at least one
 * changed row. Query methods always return a list, which is empty when nothing matches.
 */
public class ZDDatabase {

    /**
     * File name SQLiteOpenHelper uses to create or open the database in the app's private database
     * directory.
     */
    private static final String DATABASE_NAME = "zdebookreport.db";
    /**
     * SQLiteOpenHelper compares this with the version stored in the file. If they differ,
     * onUpgrade runs, and it drops every table, so raising this number wipes all stored reports.
     */
    private static final int DATABASE_VERSION = 3;

    /**
     * Each constant is an index into TABLE_NAMES, so MONTH_SUGGEST through KEY_POINT_REPORT must
     * stay 0 to 4 and match the array order.
     */
    public static final int MONTH_SUGGEST = 0;
    public static final int TRY_READ_REPORT = 1;
    public static final int READ_LOG = 2;
    public static final int FINISH_READ_REPORT = 3;
    public static final int KEY_POINT_REPORT = 4;

    /**
     * Ordered to match the index constants above; for example TABLE_NAMES[READ_LOG] is
     * TABLE_NAMES[2], which is "read_log". onUpgrade drops every name listed here.
     */
    public static final String[] TABLE_NAMES = new String[] {
            "month_suggest",
            "try_read_report",
            "read_log",
            "finish_read_report",
            "key_point_report"
    };

    /**
     * Column names of month_suggest, shared by the insert, the query and
     * MONTH_SUGGEST_CREATE_TABLE, so a rename here changes all three.
     */
    public static class ColumnsMonthSuggest {
        public static final String _ID = "_id";
        public static final String MonthTimeTag = "monthtimetag";
        public static final String BookId = "bookid";
    }

    /**
     * Column names of read_log. A row is found by book, day tag and month tag together when it is
     * updated.
     */
    public static class ColumnsReadLog {
        public static final String _ID = "_id";
        public static final String MonthTimeTag = "monthtimetag";
        public static final String DayTimeTag = "daytimetag";
        public static final String BookId = "bookid";
        public static final String LastReadTime = "lastreadtime";
        public static final String Progress = "progress";
    }

    /**
     * Column names of try_read_report. AddTryReadRecord and the finishsubmit update treat user,
     * book and read tag together as the key of a record.
     */
    public static class ColumnsTryReadReport {
        public static final String _ID = "_id";
        public static final String UserId = "userid";
        public static final String BookId = "bookid";
        public static final String Progress = "progress";
        public static final String ReadTag = "readtag";
        public static final String FinishTime = "finishtime";
        public static final String DeviceModel = "devicemodel";
        public static final String FinishSubmit = "finishsubmit";
        public static final String MonthTag = "monthtag";
    }

    /**
     * Column names of finish_read_report. Updates find rows by book and month tag.
     */
    public static class ColumnsFinishReadReport {
        public static final String _ID = "_id";
        public static final String MonthTimeTag = "monthtimetag";
        public static final String BookId = "bookid";
        public static final String Days = "days";
        public static final String FinishSubmit = "finishsubmit";
    }

    /**
     * Column names of key_point_report. AddKeyPointReport fills every column here except
     * daytimetag.
     */
    public static class ColumnsKeyPointReport {
        public static final String _ID = "_id";
        public static final String BookId = "bookid";
        public static final String DayTimeTag = "daytimetag";
        public static final String Progress = "progress";
        public static final String ReadTime = "readtime";
        public static final String KeyPointType = "keypointtype";
        public static final String FinishSubmit = "finishsubmit";
    }

    /**
     * Created on the first getsInstance call and then kept for the life of the process.
     */
    private static ZDDatabase sInstance;
    private DatabaseHelper mDbHelper;
    private SQLiteDatabase mDb;
    private Context mContext;

    /**
     * Opens the report database for writing.
     */
    private ZDDatabase(Context context) {
        // The context passed to the first getsInstance call is the one kept here and given to the
        // helper.
        mContext = context;
        mDbHelper = new DatabaseHelper(context);
        // Creates the tables through DatabaseHelper.onCreate on first use, or runs onUpgrade when
        // DATABASE_VERSION changed. This can do file I/O, so the first getsInstance call bears
        // that cost.
        mDb = mDbHelper.getWritableDatabase();

        // enable write ahead logging
        mDb.enableWriteAheadLogging();
    }

    /**
     * Allow access to single instance of this object.
     */
    public static ZDDatabase getsInstance(Context context) {
        // Later calls return the existing instance and ignore their context argument.
        if (sInstance == null) {
            sInstance = new ZDDatabase(context);
        }
        return sInstance;
    }

    /**
     * SQLiteDatabase.insert returns -1 on failure. Because _id is AUTOINCREMENT starting at 1, any
     * row id above zero means the row was stored.
     */
    private boolean AddMonthSuggestBookInternal(int bookId, long monthTimeTag) {
        ContentValues values = new ContentValues();
        values.put(ColumnsMonthSuggest.MonthTimeTag, monthTimeTag);
        values.put(ColumnsMonthSuggest.BookId, bookId);
        // No uniqueness constraint exists on month tag or book id, so inserting the same pair
        // twice stores two rows.
        long rowId = mDb.insert(TABLE_NAMES[MONTH_SUGGEST], null, values);
        Log.d("db", "add MONTH_SUGGEST db rowId: " + rowId + " MonthTag:" + monthTimeTag + " BookId:" + bookId);
        return rowId > 0;
    }

    private void DeleteMonthSuggestBook() {
        // Passing null as the where clause deletes every row in month_suggest, whatever its month
        // tag.
        int result = mDb.delete(TABLE_NAMES[MONTH_SUGGEST], null, null);
        Log.d("db", "DeleteMonthSuggestBook:" + result);
    }

    /**
     * Replaces the whole suggestion table: every existing row is deleted first, then each book is
     * inserted in list order. An empty list leaves the table empty. The insert results are not
     * passed back to the caller.
     */
    public void UpdateMonthSuggestBooks(List<MonthSuggestBook> books) {
        DeleteMonthSuggestBook();
        for(int i=0; i < books.size(); i++){
            AddMonthSuggestBookInternal(books.get(i).BookId, books.get(i).MonthTimeTag);
        }
    }

    /**
     * 插入一条成功看点读报告
     */
    public boolean AddTryReadRecord(int userId, int bookId, int progress, long readTag, long finishTime
            , String deviceModel, int FinishSubmit, long monthTag) {
        // Looks for a record with the same user, book and read tag. If one exists, nothing is
        // inserted and true is returned, so calling this twice with the same key stores one row.
        List<TryReadReport> readReports = GetTryReadReport(userId, bookId, readTag);
        if(readReports != null && readReports.size() > 0) {
            Log.d("data", "list bigger:" + readReports.size());
            // The list is sorted by descending _id, so index 0 is the most recently inserted
            // match.
            Log.d("data", "item 1, devicemodel:" + readReports.get(0).DeviceModel + " readtag:" + readReports.get(0).ReadTag
                    + " fini time:" + readReports.get(0).FinishTime);
            return true;
        } else {
            Log.d("data", "list size zero");
            // No match was found, so a new row is inserted and its success is returned.
            return AddTryReadRecordInternal(userId, bookId, progress, readTag, finishTime, deviceModel, FinishSubmit, monthTag);
        }
    }

    public boolean AddTryReadRecordInternal(int userId, int bookId, int progress, long readTag, long finishTime
            , String deviceModel, int FinishSubmit, long monthTag) {
        // Inserts one try_read_report row without the duplicate check that AddTryReadRecord
        // performs.
        ContentValues values = new ContentValues();
        values.put(ColumnsTryReadReport.UserId, userId);
        values.put(ColumnsTryReadReport.BookId, bookId);
        values.put(ColumnsTryReadReport.Progress, progress);
        values.put(ColumnsTryReadReport.ReadTag, readTag);
        values.put(ColumnsTryReadReport.FinishTime, finishTime);
        values.put(ColumnsTryReadReport.DeviceModel, deviceModel);
        values.put(ColumnsTryReadReport.FinishSubmit, FinishSubmit);
        values.put(ColumnsTryReadReport.MonthTag, monthTag);
        long rowId = mDb.insert(TABLE_NAMES[TRY_READ_REPORT], null, values);
        Log.d("db", "add db rowId: " + rowId);
        return rowId > 0;
    }

    public boolean AddDayReadLog(int bookId, long monthTag, long dayTimeTag, long lasetReadTime, int progress) {
        // Adds a new read_log row. To change the progress of an existing day row, use
        // UpdateDayReadLog instead, which matches by book, day tag and month tag.
        ContentValues values = new ContentValues();
        values.put(ColumnsReadLog.BookId, bookId);
        values.put(ColumnsReadLog.MonthTimeTag, monthTag);
        values.put(ColumnsReadLog.DayTimeTag, dayTimeTag);
        values.put(ColumnsReadLog.LastReadTime, lasetReadTime);
        values.put(ColumnsReadLog.Progress, progress);
        long rowId = mDb.insert(TABLE_NAMES[READ_LOG], null, values);
        Log.d("db", "add dayreadlog db rowId: " + rowId);
        return rowId > 0;
    }

    public boolean AddFinishReadLog(int bookId, long monthTag, int days, int finishSubmit) {
        // Adds a finish_read_report row. UpdateFinishReportFinishSubmit later changes its
        // finishsubmit value by book and month tag.
        ContentValues values = new ContentValues();
        values.put(ColumnsFinishReadReport.BookId, bookId);
        values.put(ColumnsFinishReadReport.MonthTimeTag, monthTag);
        values.put(ColumnsFinishReadReport.Days, days);
        values.put(ColumnsFinishReadReport.FinishSubmit, finishSubmit);
        long rowId = mDb.insert(TABLE_NAMES[FINISH_READ_REPORT], null, values);
        Log.d("db", "add finishreadlog db rowId: " + rowId);
        return rowId > 0;
    }

    public boolean AddKeyPointReport(int bookId, int progress, long readTime, int KeyPointType, int finishSubmit) {
        // daytimetag is not put into values, so rows stored through this method keep NULL in that
        // column.
        ContentValues values = new ContentValues();
        values.put(ColumnsKeyPointReport.BookId, bookId);
        values.put(ColumnsKeyPointReport.Progress, progress);
        values.put(ColumnsKeyPointReport.ReadTime, readTime);
        values.put(ColumnsKeyPointReport.KeyPointType, KeyPointType);
        values.put(ColumnsKeyPointReport.FinishSubmit, finishSubmit);
        long rowId = mDb.insert(TABLE_NAMES[KEY_POINT_REPORT], null, values);
        Log.d("db", "add keypoint db rowId: " + rowId);
        return rowId > 0;
    }

    public List<TryReadReport> GetTryReadReport(long userId, int bookId, long readTag) {

        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        String[] columns = {
                ColumnsTryReadReport._ID,
                ColumnsTryReadReport.UserId,
                ColumnsTryReadReport.BookId,
                ColumnsTryReadReport.Progress,
                ColumnsTryReadReport.ReadTag,
                ColumnsTryReadReport.FinishTime,
                ColumnsTryReadReport.DeviceModel,
                ColumnsTryReadReport.FinishSubmit,
                ColumnsTryReadReport.MonthTag
        };
        // Passed as bound arguments in place of the three ?s, in the same order as the where
        // clause. For example user 7, book 3 and read tag 100 become {"7", "3", "100"}.
        String[] whereArgs = new String[]{Long.toString(userId), Integer.toString(bookId), Long.toString(readTag)};
        // Get the database and run the query
        builder.setTables(TABLE_NAMES[TRY_READ_REPORT]);

        // A row must match all three values. The order clause sorts by descending _id, so newer
        // rows come first.
        Cursor cursor = builder.query(mDb, columns,
                ColumnsTryReadReport.UserId + "=? and " + ColumnsTryReadReport.BookId + "=? and " + ColumnsTryReadReport.ReadTag + "=?", whereArgs, null, null, " " + ColumnsTryReadReport._ID + " desc");

        List<TryReadReport> tryReadReportList = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                TryReadReport report = new TryReadReport();
                // Indexes 0 to 8 follow the order of the columns array above, so changing one
                // without the other shifts every field. Numeric columns are read as text and
                // parsed. A NULL or non-numeric value would make the parse throw
                // NumberFormatException.
                report.set_ID(Integer.parseInt(cursor.getString(0)));
                report.setUserId(Integer.parseInt(cursor.getString(1)));
                report.setBookId(Integer.parseInt(cursor.getString(2)));
                report.setProgress(Integer.parseInt(cursor.getString(3)));
                report.setReadTag(Long.parseLong(cursor.getString(4)));
                report.setFinishTime(Long.parseLong(cursor.getString(5)));
                // devicemodel is the only column taken as text without parsing, so a stored NULL
                // comes back as null.
                report.setDeviceModel(cursor.getString(6));
                report.setFinishSubmit(Integer.parseInt(cursor.getString(7)));
                report.setMonthTag(Long.parseLong(cursor.getString(8)));
                tryReadReportList.add(report);
            }
            // The cursor is closed only after every row has been copied into model objects.
            cursor.close();
        }
        return tryReadReportList;
    }

    /**
     * Same row mapping as GetTryReadReport, but filtered only by user, so it returns every book
     * and read tag for that user, newest first.
     */
    public List<TryReadReport> GetTryReadReportAll(int userId) {

        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        String[] columns = {
                ColumnsTryReadReport._ID,
                ColumnsTryReadReport.UserId,
                ColumnsTryReadReport.BookId,
                ColumnsTryReadReport.Progress,
                ColumnsTryReadReport.ReadTag,
                ColumnsTryReadReport.FinishTime,
                ColumnsTryReadReport.DeviceModel,
                ColumnsTryReadReport.FinishSubmit,
                ColumnsTryReadReport.MonthTag
        };
        // userId is an int here, while GetTryReadReport takes a long. Both are sent to SQLite as
        // decimal text.
        String[] whereArgs = new String[]{Integer.toString(userId)};
        // Get the database and run the query
        builder.setTables(TABLE_NAMES[TRY_READ_REPORT]);

        Cursor cursor = builder.query(mDb, columns,
                ColumnsTryReadReport.UserId + "=?", whereArgs, null, null, " " + ColumnsTryReadReport._ID + " desc");

        List<TryReadReport> tryReadReportList = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                TryReadReport report = new TryReadReport();
                report.set_ID(Integer.parseInt(cursor.getString(0)));
                report.setUserId(Integer.parseInt(cursor.getString(1)));
                report.setBookId(Integer.parseInt(cursor.getString(2)));
                report.setProgress(Integer.parseInt(cursor.getString(3)));
                report.setReadTag(Long.parseLong(cursor.getString(4)));
                report.setFinishTime(Long.parseLong(cursor.getString(5)));
                report.setDeviceModel(cursor.getString(6));
                report.setFinishSubmit(Integer.parseInt(cursor.getString(7)));
                report.setMonthTag(Long.parseLong(cursor.getString(8)));
                tryReadReportList.add(report);
            }
            cursor.close();
        }
        return tryReadReportList;
    }

    /**
     * Returns only the rows whose month tag equals monthTag exactly, newest first. Because
     * UpdateMonthSuggestBooks replaces the whole table, only the month tags from its latest list
     * can match.
     */
    public List<MonthSuggestBook> GetMonthSuggestBook(long monthTag) {

        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        String[] columns = {
                ColumnsMonthSuggest._ID,
                ColumnsMonthSuggest.MonthTimeTag,
                ColumnsMonthSuggest.BookId
        };
        String[] selectionArgs = new String[]{Long.toString(monthTag)};
        // Get the database and run the query
        builder.setTables(TABLE_NAMES[MONTH_SUGGEST]);

        // month_suggest columns are read back in array order: 0 is _id, 1 is the month tag and 2
        // is the book id.
        Cursor cursor = builder.query(mDb, columns,
                ColumnsMonthSuggest.MonthTimeTag + "=?", selectionArgs, null, null, " " + ColumnsMonthSuggest._ID + " desc");

        List<MonthSuggestBook> monthSuggestBooks = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                MonthSuggestBook book = new MonthSuggestBook();
                book.set_ID(Integer.parseInt(cursor.getString(0)));
                book.setMonthTimeTag(Long.parseLong(cursor.getString(1)));
                book.setBookId(Integer.parseInt(cursor.getString(2)));
                monthSuggestBooks.add(book);
            }
            cursor.close();
        }
        return monthSuggestBooks;
    }

    /**
     * No where clause is applied, so every read_log row is returned, newest first, with no
     * filtering by month, day or book.
     */
    public List<DayReadLog> getDayReadLogNeeded() {

        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        String[] columns = {
                ColumnsReadLog._ID,
                ColumnsReadLog.MonthTimeTag,
                ColumnsReadLog.DayTimeTag,
                ColumnsReadLog.BookId,
                ColumnsReadLog.LastReadTime,
                ColumnsReadLog.Progress
        };
        // Get the database and run the query
        builder.setTables(TABLE_NAMES[READ_LOG]);

        Cursor cursor = builder.query(mDb, columns,
                null, null, null, null, " " + ColumnsReadLog._ID + " desc");

        List<DayReadLog> dayReadLogs = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                DayReadLog book = new DayReadLog();
                // Column indexes follow the columns array: _id, month tag, day tag, book id, last
                // read time, progress. Note that book id comes after the two tags, unlike the
                // insert order.
                book.set_ID(Integer.parseInt(cursor.getString(0)));
                book.setMonthTimeTag(Long.parseLong(cursor.getString(1)));
                book.setDayTimeTag(Long.parseLong(cursor.getString(2)));
                book.setBookId(Integer.parseInt(cursor.getString(3)));
                book.setLastReadTime(Long.parseLong(cursor.getString(4)));
                book.setProgress(Integer.parseInt(cursor.getString(5)));
                dayReadLogs.add(book);
            }
            cursor.close();
        }
        return dayReadLogs;
    }

    /**
     * Returns every finish_read_report row, newest first, with no filter.
     */
    public List<FinishReadReport> GetFinishReadReport() {

        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        String[] columns = {
                ColumnsFinishReadReport._ID,
                ColumnsFinishReadReport.MonthTimeTag,
                ColumnsFinishReadReport.BookId,
                ColumnsFinishReadReport.Days,
                ColumnsFinishReadReport.FinishSubmit
        };
        // Get the database and run the query
        builder.setTables(TABLE_NAMES[FINISH_READ_REPORT]);

        Cursor cursor = builder.query(mDb, columns,
                null, null, null, null, " " + ColumnsFinishReadReport._ID + " desc");

        List<FinishReadReport> finishReadReports = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                FinishReadReport book = new FinishReadReport();
                book.set_ID(Integer.parseInt(cursor.getString(0)));
                book.setMonthTimeTag(Long.parseLong(cursor.getString(1)));
                book.setBookId(Integer.parseInt(cursor.getString(2)));
                book.setDays(Integer.parseInt(cursor.getString(3)));
                book.setFinishSubmit(Integer.parseInt(cursor.getString(4)));
                finishReadReports.add(book);
            }
            cursor.close();
        }
        return finishReadReports;
    }

    /**
     * Sets progress and last read time on every row matching book, day tag and month tag. It
     * returns false when no row matches, and in that case no row is inserted.
     */
    public boolean UpdateDayReadLog(int bookId, int progress, long lastReadTime, long dayTag, long monthTag) {
        ContentValues values = new ContentValues();
        values.put(ColumnsReadLog.Progress, progress);
        values.put(ColumnsReadLog.LastReadTime, lastReadTime);
        // Which rows to update, based on book, day and month
        String selection = ColumnsReadLog.BookId + "=? and " + ColumnsReadLog.DayTimeTag + "=? and " + ColumnsReadLog.MonthTimeTag + "=?";
        String[] selectionArgs = {Integer.toString(bookId), Long.toString(dayTag), Long.toString(monthTag)};

        // update returns the number of changed rows. If AddDayReadLog was called more than once
        // for the same key, all of those rows get the same new values.
        int count = mDb.update(
                TABLE_NAMES[READ_LOG],
                values,
                selection,
                selectionArgs);
        return count > 0;
    }

    /**
     * Changes only the finishsubmit column of records matching user, book and read tag. The other
     * fields are kept.
     */
    public boolean UpdateTryReadRecordFinishSubmit(int userId, int bookId, long readTag, int finishSubmit) {
        ContentValues values = new ContentValues();
        values.put(ColumnsTryReadReport.FinishSubmit, finishSubmit);
        // Which rows to update, based on user, book and read tag
        String selection = ColumnsTryReadReport.UserId + "=? and " + ColumnsTryReadReport.BookId + "=? and " + ColumnsTryReadReport.ReadTag + "=?";
        // userId is an int widened to long before conversion, so the text is the same decimal form
        // used by GetTryReadReport.
        String[] selectionArgs = {Long.toString(userId), Integer.toString(bookId), Long.toString(readTag)};

        int count = mDb.update(
                TABLE_NAMES[TRY_READ_REPORT],
                values,
                selection,
                selectionArgs);
        return count > 0;
    }

    /**
     * Changes finishsubmit on every finish_read_report row with this book and month tag, and
     * returns true if at least one row changed.
     */
    public boolean UpdateFinishReportFinishSubmit(int bookId, long monthTag, int finishSubmit) {
        ContentValues values = new ContentValues();
        values.put(ColumnsFinishReadReport.FinishSubmit, finishSubmit);
        // Which rows to update, based on book and month
        String selection = ColumnsFinishReadReport.BookId + "=? and " + ColumnsFinishReadReport.MonthTimeTag + "=?";
        String[] selectionArgs = {Integer.toString(bookId), Long.toString(monthTag)};

        int count = mDb.update(
                TABLE_NAMES[FINISH_READ_REPORT],
                values,
                selection,
                selectionArgs);
        return count > 0;
    }

    /**
     * Static nested helper used only by the ZDDatabase constructor. SQLiteOpenHelper calls
     * onCreate for a new file and onUpgrade when DATABASE_VERSION differs from the stored version.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {
        Context con;

        public DatabaseHelper(Context context) {
            // A null cursor factory makes the platform use its default cursors.
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
            Log.d("db", "---DatabaseHelper constructor---");
            con = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.d("db", "################## database Create!!!!");
            db.execSQL(MONTH_SUGGEST_CREATE_TABLE);
            db.execSQL(TRY_READ_REPORT_CREATE_TABLE);
            db.execSQL(READ_LOG_CREATE_TABLE);
            db.execSQL(FINISH_READ_CREATE_TABLE);
            db.execSQL(KEY_POINT_REPORT_CREATE_TABLE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.d("db", "################## database onUpgrade oldVersion-!!!!" + oldVersion + " newVersion" + newVersion);
            // Drops every table listed in TABLE_NAMES, whatever the old and new versions are, so
            // all stored reports are lost on any version change. IF EXISTS lets this run even when
            // a table is missing.
            for (int i = 0; i < TABLE_NAMES.length; i++)
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAMES[i]);
            // Rebuilds the empty schema with the current column set.
            onCreate(db);
        }
    }

    /**
     * The primary key _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite never reuses ids. This
     * is why sorting by descending _id gives the newest rows first.
     */
    private static final String MONTH_SUGGEST_CREATE_TABLE =
            "CREATE TABLE " + TABLE_NAMES[MONTH_SUGGEST] + " " +
                    "(" +
                    ColumnsMonthSuggest._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    ColumnsMonthSuggest.MonthTimeTag + " BIGINT, " +
                    ColumnsMonthSuggest.BookId + " INTEGER " +
                    ");";

    /**
     * monthtag is declared INTEGER here while the other tables use BIGINT. Both have the same
     * integer affinity in SQLite, so long values are stored the same way.
     */
    private static final String TRY_READ_REPORT_CREATE_TABLE =
            "CREATE TABLE " + TABLE_NAMES[TRY_READ_REPORT] + " " +
                    "(" +
                    ColumnsTryReadReport._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    ColumnsTryReadReport.UserId + " INTEGER, " +
                    ColumnsTryReadReport.BookId + " INTEGER, " +
                    ColumnsTryReadReport.Progress + " INTEGER, " +
                    ColumnsTryReadReport.ReadTag + " BIGINT, " +
                    ColumnsTryReadReport.FinishTime + " BIGINT, " +
                    ColumnsTryReadReport.DeviceModel + " TEXT, " +
                    ColumnsTryReadReport.FinishSubmit + "  INTEGER, " +
                    ColumnsTryReadReport.MonthTag + "  INTEGER" +
                    ");";


    /**
     * Nothing in the schema prevents duplicate rows for the same book, day tag and month tag.
     * UpdateDayReadLog changes all of them at once.
     */
    private static final String READ_LOG_CREATE_TABLE =
            "CREATE TABLE " + TABLE_NAMES[READ_LOG] + " " +
                    "(" +
                    ColumnsReadLog._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    ColumnsReadLog.MonthTimeTag + " BIGINT, " +
                    ColumnsReadLog.DayTimeTag + " BIGINT, " +
                    ColumnsReadLog.BookId + " INTEGER, " +
                    ColumnsReadLog.LastReadTime + " BIGINT, " +
                    ColumnsReadLog.Progress + " INTEGER " +
                    ");";

    /**
     * days and finishsubmit are plain integers; the column holds whatever value AddFinishReadLog
     * or the finishsubmit update writes.
     */
    private static final String FINISH_READ_CREATE_TABLE =
            "CREATE TABLE " + TABLE_NAMES[FINISH_READ_REPORT] + " " +
                    "(" +
                    ColumnsFinishReadReport._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    ColumnsFinishReadReport.MonthTimeTag + " BIGINT, " +
                    ColumnsFinishReadReport.BookId + " INTEGER, " +
                    ColumnsFinishReadReport.Days + " INTEGER, " +
                    ColumnsFinishReadReport.FinishSubmit + " INTEGER " +
                    ");";

    /**
     * daytimetag is part of this schema but AddKeyPointReport never sets it, so rows written
     * through that method keep NULL in this column.
     */
    private static final String KEY_POINT_REPORT_CREATE_TABLE =
            "CREATE TABLE " + TABLE_NAMES[KEY_POINT_REPORT] + " " +
                    "(" +
                    ColumnsKeyPointReport._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    ColumnsKeyPointReport.BookId + " INTEGER, " +
                    ColumnsKeyPointReport.DayTimeTag + " BIGINT, " +
                    ColumnsKeyPointReport.Progress + " INTEGER, " +
                    ColumnsKeyPointReport.ReadTime + " BIGINT, " +
                    ColumnsKeyPointReport.KeyPointType + " INTEGER, " +
                    ColumnsKeyPointReport.FinishSubmit + " INTEGER " +
                    ");";
}
