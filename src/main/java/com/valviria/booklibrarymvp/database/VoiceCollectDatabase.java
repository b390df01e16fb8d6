/*
 * Keeps a local SQLite copy of collected voice recordings in two tables: books, and voice rows
 * linked to a book by bookid. A single instance opens the writable database once, with write-ahead
 * logging. StoreAllData compares the incoming book list with the stored one by book id and product
 * count. If they differ, it empties both tables and re-inserts everything from the model;
 * otherwise it writes nothing. The two getters read rows back into bean objects, with the highest
 * _id first.
 */
package com.valviria.booklibrarymvp.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.Log;

import com.valviria.booklibrarymvp.model.bean.MyCollectAudioDownloadModel;
import com.valviria.booklibrarymvp.model.bean.MyReadVoiceBook;
import com.valviria.booklibrarymvp.model.bean.MyReadVoiceList;

import java.util.ArrayList;
import java.util.List;

public class VoiceCollectDatabase {
    /**
     * Raising DATABASE_VERSION triggers onUpgrade, which drops every table and recreates it, so
     * all stored rows are lost.
     */
    private static final String DATABASE_NAME 	= "zdebookvoice.db";
	private static final int DATABASE_VERSION 	= 1;
	/**
	 * BOOKS and VOICE index TABLE_NAMES, so the order of that array must match these values.
	 */
	public static final int BOOKS			    = 0;
	public static final int VOICE			    = 1;

	public static final String[] TABLE_NAMES={
	"books",
	"voice"};
	
	public static class ColumnsBooks {
		public static final String _ID				= "_id";
		public static final String BookId			= "bookid";
		public static final String Name				= "name";
		public static final String Author			= "author";
		public static final String ProductCount		= "productcount";
	    public static final String Cover          	= "cover";

	}

	/**
	 * Despite its name, this builds the books table, TABLE_NAMES[BOOKS]. onCreate runs it second.
	 */
	private static final String VOICE_COLLECT_VOICE_CREATE_TABLE = "CREATE TABLE "
			+ TABLE_NAMES[BOOKS]
			+ " ("
			+ ColumnsBooks._ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ ColumnsBooks.BookId
			+ " INTEGER, "
			+ ColumnsBooks.Name
			+ " TEXT, "
			+ ColumnsBooks.Author
			+ " TEXT, "
			+ ColumnsBooks.ProductCount
			+ " INTEGER, "
			+ ColumnsBooks.Cover
			+ " TEXT"
			+ " );";

	/**
	 * bookid ties a voice row to a book by value only. The schema declares no foreign key.
	 */
	public static class ColumnsVoice {
		public static final String _ID                  = "_id";
		public static final String BookId			    = "bookid";
		public static final String Name				    = "name";

		public static final String MemberId 		    = "memberid";
		public static final String HeaderUrl	        = "headerurl";
		public static final String ProductId  	  	    = "productid";
		public static final String ChapterNum		    = "chapternum";
		public static final String BookPercent 	        = "bookpercent";
		public static final String ProductTime          = "producttime";
		public static final String BrowseCount          = "browsecount";

		public static final String LikeCount            = "likecount";
		public static final String CollectCount         = "collectcount";
		public static final String CommentCount         = "commentcount";
		public static final String BookContent          = "bookcontent";
		public static final String AudioUrl             = "audiourl";
	}

	/**
	 * Despite its name, this builds the voice table. ProductId and ProductTime are BIGINT so they
	 * can hold long values.
	 */
	private static final String VOICE_COLLECT_BOOK_CREATE_TABLE = "CREATE TABLE "
			+ TABLE_NAMES[VOICE]
			+ " ("
			+ ColumnsVoice._ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ ColumnsVoice.BookId
			+ " INTEGER, "
			+ ColumnsVoice.Name
			+ " TEXT, "
			+ ColumnsVoice.MemberId
			+ " TEXT, "
			+ ColumnsVoice.HeaderUrl
			+ " TEXT, "
			+ ColumnsVoice.ProductId
			+ " BIGINT, "
			+ ColumnsVoice.ChapterNum
			+ " INTEGER, "
			+ ColumnsVoice.BookPercent
			+ " FLOAT, "
			+ ColumnsVoice.ProductTime
			+ " BIGINT, "
			+ ColumnsVoice.BrowseCount
			+ " INTEGER, "
			+ ColumnsVoice.LikeCount
			+ " INTEGER, "
			+ ColumnsVoice.CollectCount
			+ " INTEGER, "
            + ColumnsVoice.CommentCount
            + " INTEGER, "
			+ ColumnsVoice.BookContent
			+ " TEXT, "
			+ ColumnsVoice.AudioUrl
			+ " TEXT"
			+ " );";




    private Context mContext;
    private DatabaseHelper mDbHelper;
	private SQLiteDatabase mDb;
	/**
	 * The one shared instance that every caller of getInstance gets.
	 */
	private static VoiceCollectDatabase sInstance;


	/**
	 * Creates the instance on the first call and keeps the context from that call. Contexts passed
	 * to later calls are ignored.
	 */
	public static VoiceCollectDatabase getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new VoiceCollectDatabase(context);
		}
		return sInstance;
	}

	private VoiceCollectDatabase(Context ctx) {
        this.mContext = ctx;
        mDbHelper = new DatabaseHelper(mContext);
		// Opens or creates the database file on the calling thread, running onCreate or onUpgrade
		// first when needed.
		mDb       = mDbHelper.getWritableDatabase();
		mDb.enableWriteAheadLogging();
	}


	private static class DatabaseHelper extends SQLiteOpenHelper {
		Context con;
		public DatabaseHelper(Context context) {
			// A null cursor factory selects SQLite's default cursor.
			super(context, VoiceCollectDatabase.DATABASE_NAME, null, VoiceCollectDatabase.DATABASE_VERSION);
			con=context;
		}


		@Override
		public void onCreate(SQLiteDatabase db) {
			Log.d("db","---VoiceCollectDatabase onCreate---");
            // Both tables are created here, the voice table first and then the books table.
            db.execSQL(VoiceCollectDatabase.VOICE_COLLECT_BOOK_CREATE_TABLE);
            db.execSQL(VoiceCollectDatabase.VOICE_COLLECT_VOICE_CREATE_TABLE);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// There is no migration: each table listed in TABLE_NAMES is dropped and then rebuilt
			// empty.
			for(int i=0;i<TABLE_NAMES.length;i++){
				db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAMES[i]);
			}
			onCreate(db);
		}
	}

	public void StoreAllData(MyCollectAudioDownloadModel voiceBookList) {

		// Starts as true, so a size mismatch forces a rewrite without comparing any rows.
		boolean changed=true;
        //比较数据
		List<MyReadVoiceBook> oldVoiceBookList=getAllVoiceBookList();

		// With equal sizes, every stored book must match some incoming book on both id and product
		// count. For example, a stored (7, 3) against an incoming (7, 4) finds no match, so both
		// tables are rewritten. DetailList is never compared, so voice rows are refreshed only
		// when the book list differs.
		if(oldVoiceBookList.size()==voiceBookList.BookList.size()){
			changed=false;
			for(int i=0;i < oldVoiceBookList.size();i++){
				boolean findtag=false;
				for(int j=0;j < voiceBookList.BookList.size();j++){
					if(oldVoiceBookList.get(i).getBookId() == voiceBookList.BookList.get(j).getBookId() &&
                            oldVoiceBookList.get(i).getProductCount() == voiceBookList.BookList.get(j).getProductCount()){
						findtag=true;
						break;
					}
				}
				if(!findtag){
					changed=true;
					break;
				}
			}
		}

		if(changed){
            Log.d("down","voice db changed");
			//需要更新数据
			clearAllCacheData();

			for (int i = 0; i < voiceBookList.BookList.size(); i++) {
                MyReadVoiceBook bookModel=   voiceBookList.BookList.get(i);
                // bookId is cast to int to fit addVoiceBook's parameter.
                addVoiceBook((int) bookModel.bookId, bookModel.bookName, bookModel.author, bookModel.productCount,bookModel.bookCover);
            }


			for (int i = 0; i < voiceBookList.DetailList.size(); i++) {
                MyReadVoiceList.MyReadVoice myReadVoice=voiceBookList.DetailList.get(i);
                // The reader's user name goes into the voice Name column and the user id into
                // MemberId. getBookVoiceList reads them back into the same fields.
                addBookVoice((int) myReadVoice.bookId, myReadVoice.userName, myReadVoice.userId, myReadVoice.userHeaderUrl,
                        myReadVoice.productId, myReadVoice.chapterNum, myReadVoice.readPercent, myReadVoice.productTime,
                        myReadVoice.browseCount, myReadVoice.likeCount,myReadVoice.collectCount,
                        myReadVoice.commentCount,myReadVoice.BookContent,myReadVoice.audioUrl);
            }



		}else{
            // The stored data is left untouched.
            Log.d("down","voice db same");
		}
	}




	/**
	 * (添加收藏列表记录)
	 */
	public boolean addVoiceBook(int bookId, String name, String author,int productCount,String bookCover) {
		// Returns true only when SQLite hands back a positive row id. insert returns -1 on
		// failure.
		ContentValues initialValues = new ContentValues();
		initialValues.put(ColumnsBooks.BookId, bookId);
		initialValues.put(ColumnsBooks.Name, name);
		initialValues.put(ColumnsBooks.Author, author);
		initialValues.put(ColumnsBooks.ProductCount, productCount);
		initialValues.put(ColumnsBooks.Cover, bookCover);
		long   rowId=mDb.insert(VoiceCollectDatabase.TABLE_NAMES[VoiceCollectDatabase.BOOKS], null, initialValues);
		Log.d("db","add db rowId: "+rowId);
		return rowId>0;
	}

	/**
	 * Inserts a single voice row. The arguments map one-to-one onto the columns in declaration
	 * order.
	 */
	public boolean addBookVoice(int bookId, String bookName, int memberId, String headerUrl,
							   long productId,int chapterNum,float bookPercent,long productTime, int browseCount,
							   int likeCount,int collectCount,int commentCount,String bookContent,String audioUrl) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(ColumnsVoice.BookId, bookId);
		initialValues.put(ColumnsVoice.Name, bookName);
		initialValues.put(ColumnsVoice.MemberId, memberId);
		initialValues.put(ColumnsVoice.HeaderUrl, headerUrl);
		initialValues.put(ColumnsVoice.ProductId, productId);
		initialValues.put(ColumnsVoice.ChapterNum, chapterNum);
		initialValues.put(ColumnsVoice.BookPercent, bookPercent);
		initialValues.put(ColumnsVoice.ProductTime, productTime);
		initialValues.put(ColumnsVoice.BrowseCount, browseCount);
		initialValues.put(ColumnsVoice.LikeCount, likeCount);
		initialValues.put(ColumnsVoice.CollectCount, collectCount);
		initialValues.put(ColumnsVoice.CommentCount, commentCount);
		initialValues.put(ColumnsVoice.BookContent, bookContent);
		initialValues.put(ColumnsVoice.AudioUrl,audioUrl);
        long   rowId=mDb.insert(VoiceCollectDatabase.TABLE_NAMES[VoiceCollectDatabase.VOICE], null, initialValues);
        Log.d("db","add addBookVoice rowId: "+rowId);

		return rowId>0;
	}


    public   void  clearAllCacheData(){
        // A null where clause deletes every row. The voice table is emptied before the books
        // table.
        int count=mDb.delete(VoiceCollectDatabase.TABLE_NAMES[VoiceCollectDatabase.VOICE], null, null);
        Log.d("db","VOICE DB count:"+count);
        count=mDb.delete(VoiceCollectDatabase.TABLE_NAMES[VoiceCollectDatabase.BOOKS], null, null);
        Log.d("db","BOOKS DB count:"+count);
    }

	/**
	 * Returns all stored books, newest insert first, or an empty list when none are stored.
	 */
	public List<MyReadVoiceBook> getAllVoiceBookList() {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        String[] projection = {
                ColumnsBooks._ID,
                ColumnsBooks.BookId,
                ColumnsBooks.Name,
				ColumnsBooks.Author,
				ColumnsBooks.ProductCount,
                ColumnsBooks.Cover,
        };

        qb.setTables(VoiceCollectDatabase.TABLE_NAMES[VoiceCollectDatabase.BOOKS]);
        Cursor cursor = qb.query(mDb, projection, null, null, null, null, " " + ColumnsBooks._ID + " desc");
        List<MyReadVoiceBook> records = new ArrayList<MyReadVoiceBook>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
				MyReadVoiceBook record = new MyReadVoiceBook();
                // Numeric columns are read as strings and parsed, so a NULL in bookid or
                // productcount would throw NumberFormatException.
                record.setBookId(Integer.parseInt(cursor.getString(1)));
                record.setBookName(cursor.getString(2));
                record.setAuthor(cursor.getString(3));
                record.setProductCount(Integer.parseInt(cursor.getString(4)));
                record.setBookCover(cursor.getString(5));
				records.add(record);
            }
            // The cursor is closed after all rows have been copied out.
            cursor.close();
        }
        return records;
    }

	public List<MyReadVoiceList.MyReadVoice> getBookVoiceList(int bookId) {
		Log.d("db","BookId:"+bookId);
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		String[] projection = {
				ColumnsVoice._ID,
				ColumnsVoice.BookId,
				ColumnsVoice.Name,
				ColumnsVoice.MemberId,
				ColumnsVoice.HeaderUrl,
				ColumnsVoice.ProductId,
				ColumnsVoice.ChapterNum,
				ColumnsVoice.BookPercent,
				ColumnsVoice.ProductTime,
				ColumnsVoice.BrowseCount,
				ColumnsVoice.LikeCount,
				ColumnsVoice.CollectCount,
				ColumnsVoice.CommentCount,
				ColumnsVoice.BookContent,
				ColumnsVoice.AudioUrl,
		};

		qb.setTables(VoiceCollectDatabase.TABLE_NAMES[VoiceCollectDatabase.VOICE]);
		// Uses a bound parameter rather than concatenating the id into the SQL.
		String selection=ColumnsVoice.BookId+"=?";
		String selectionArgs[]=new String[1];
		selectionArgs[0]= Integer.toString(bookId);
		Cursor cursor = qb.query(mDb, projection, selection, selectionArgs, null, null, " " + ColumnsVoice._ID + " desc");
		List<MyReadVoiceList.MyReadVoice> records = new ArrayList<MyReadVoiceList.MyReadVoice> ();
		if (cursor != null) {
			while (cursor.moveToNext()) {
				Log.d("db","get voice db item");
				// MyReadVoice is an inner class, so each row needs an enclosing MyReadVoiceList
				// instance, created here and then discarded.
				MyReadVoiceList  voiceList=new MyReadVoiceList();
				MyReadVoiceList.MyReadVoice record = voiceList.new MyReadVoice();

				// Cursor indices follow the projection order. Index 0, _id, is never read.
				record.setBookId(Integer.parseInt(cursor.getString(1)));
				record.setUserName( cursor.getString(2));
				record.setUserId(Integer.parseInt(cursor.getString(3)));
				record.setUserHeaderUrl(cursor.getString(4));

				record.setProductId(Long.parseLong(cursor.getString(5)));
				record.setChapterNum(Integer.parseInt(cursor.getString(6)));
				// The FLOAT column is read back by parsing its string form.
				record.setReadPercent(Float.parseFloat(cursor.getString(7)));
				record.setProductTime(Long.parseLong(cursor.getString(8)));

				record.setBrowseCount(Integer.parseInt(cursor.getString(9)));
				record.setLikeCount(Integer.parseInt(cursor.getString(10)));
				record.setCollectCount(Integer.parseInt(cursor.getString(11)));
				record.setCommentCount(Integer.parseInt(cursor.getString(12)));

				record.setBookContent( cursor.getString(13));
				record.setAudioUrl( cursor.getString(14));

                records.add(record);
			}
			cursor.close();
		}
		return records;
	}




}
