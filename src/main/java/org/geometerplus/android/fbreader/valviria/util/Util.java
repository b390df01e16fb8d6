/*
 * Static helpers for the reader: they send server requests for the shelf, bookmarks, notes,
 * thoughts, complaints, likes, logs, chapter lists, device ids and downloads, keep text-to-speech
 * settings through BLUtils, and show modal dialogs. Most request helpers tag the call with a
 * method name and the "android" platform, and hand the result to a BaseView through
 * DefaultCallback. addBookToShelf parses the reply itself, and uploadBookChapter returns an
 * Observable for the caller to subscribe to. startDownloadBook chains GetTimeStamp, GetRndID and
 * GetToken to sign its request. The static slots val1 and val2 are shared between calls to
 * showImageDialog and its dismiss listeners.
 */
package org.geometerplus.android.fbreader.valviria.util;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.valviria.booklibrarymvp.model.bean.ApiResponse;
import com.valviria.booklibrarymvp.model.bean.ApiResponseBean;
import com.valviria.booklibrarymvp.model.bean.BookChapterModel;
import com.valviria.booklibrarymvp.model.bean.BookMark;
import com.valviria.booklibrarymvp.model.bean.BookNote;
import com.valviria.booklibrarymvp.model.bean.BookThought;
import com.valviria.booklibrarymvp.model.bean.ChapterModel;
import com.valviria.booklibrarymvp.model.bean.User;
import com.valviria.booklibrarymvp.model.db.DBUserUtil;
import com.valviria.booklibrarymvp.model.db.DbBookUtil;
import com.valviria.booklibrarymvp.model.service.Api;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.model.service.ApiRxJava;
import com.valviria.booklibrarymvp.model.service.JuHeApi;
import com.valviria.booklibrarymvp.model.service.JuHeService;
import com.valviria.booklibrarymvp.ui.ReadFinishEvent;
import com.valviria.booklibrarymvp.utils.BLUtils;
import com.valviria.booklibrarymvp.utils.DeviceUuidFactory;
import com.valviria.booklibrarymvp.utils.ImageUtil;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.booklibrarymvp.utils.SecurityUtil;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.booklibrarymvp.view.BaseView;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.Calendar;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.geometerplus.android.fbreader.valviria.ui.presenter.DefaultCallback;
import org.geometerplus.android.fbreader.valviria.ui.presenter.JuHeCallback;
import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.zlibrary.ui.android.R;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Util {
    /**
     * Keys under which BLUtils stores the speech settings; a getter and its setter must use the
     * same key to see each other's value.
     */
    private static final String XF_SPEECH_SPEED = "xfSpeechSpeed";
    private static final String XF_SPEECH_TIMER = "xfSpeechTimer";
    private static final String XF_SPEECH_VOICE_NAME = "xfSpeechVoiceName";
    private static final String XF_SPEECH_VOLUME = "xfSpeechVolume";
    /**
     * Resource ids of up to two image dialogs on screen, with 0 meaning an empty slot;
     * showImageDialog fills them after showing and its dismiss listener clears them.
     */
    static int val1 = 0;
    static int val2 = 0;

    /**
     * Always yields an eight-digit number. nextInt gives 0..99999998, the modulo folds that to
     * 0..89999999, and adding 10000000 shifts it to 10000000..99999999; for example 95000000 %
     * 90000000 = 5000000, plus 10000000 = 15000000.
     */
    public static int GetRndID(){
        Random r = new Random();
        int randID = (r.nextInt(99999999) % 90000000) + 10000000;
        Log.d("reader", "GetRanId randId:" + randID);
        return randID;
    }
    /**
     * Whole seconds elapsed since 2010-01-01 00:00:00 in the device's default time zone. The
     * current millis are read before the same Calendar is reset to that epoch, so the two reads
     * don't interfere.
     */
    public static int GetTimeStamp(){
        Calendar nowCal = Calendar.getInstance();
        long now = nowCal.getTimeInMillis();
        // Months are zero-based in Calendar, so 0 is January; set() leaves milliseconds untouched,
        // so the next line clears them to make the epoch exact.
        nowCal.set(2010, 0, 1, 0, 0, 0);
        nowCal.set(Calendar.MILLISECOND, 0);
        Log.d("reader", "now:" + now + "  pretime:" + nowCal.getTimeInMillis());
        // Each side is truncated to seconds before subtracting; the int cast keeps the result
        // small enough for the int request parameter.
        return (int) (now/1000 - nowCal.getTimeInMillis()/1000);
    }

    /**
     * Derives an eight-character lowercase hex token from the two ids. Each id is MD5-hashed as
     * its decimal string; hex characters 5..9 of the time hash and 16..20 of the random hash are
     * joined into ten characters, hashed again, and the first eight characters of that hash are
     * returned. The same pair of inputs always gives the same token.
     */
    public static String GetToken(int timeID, int randID){
        String timeIDMD5 = SecurityUtil.getLowerMD5("" + timeID);
        String randIDMD5 = SecurityUtil.getLowerMD5("" + randID);
        String token = SecurityUtil.getLowerMD5(timeIDMD5.substring(5, 10) + randIDMD5.substring(16, 21));
        Log.d("reader", "timeIDMD5:" + timeIDMD5 + "  substring:" + timeIDMD5.substring(5, 10));
        Log.d("reader", "randIDMD5:" + randIDMD5 + "  substring:" + randIDMD5.substring(16, 21));
        Log.d("reader", "tokenMD5:" + token + "  substring:" + token.substring(0, 8));
        return token.substring(0, 8);
    }
    /**
     * Unlike addToBookShelf, this parses the reply itself. A retCode of 0 sends data.toString() to
     * onSuccess; any other code passes the server's code and message to onFail. An HTTP error, a
     * transport failure or a body read IOException all report -1 with the same fixed message.
     */
    public static void addBookToShelf(int serverId, long bookId, final BaseView baseView) {
        ApiManager.create(Api.class).addBookToShelf("AddShelf",
                serverId,
                bookId,
                "android").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                baseView.onFail(-1, "未知错误");
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // The body can be read only once, so string() is called a single time and
                        // its text goes straight into the parser.
                        ApiResponse apiResponse = JsonUtil.fromJson(response.body().string(), ApiResponse.class);
                        if (apiResponse.retCode == 0) {
                            baseView.onSuccess(apiResponse.data.toString());
                        } else {
                            baseView.onFail(apiResponse.retCode, apiResponse.retMessage);
                        }
                    } catch (IOException e) {
                        Log.e("debug","msg:"+e.getMessage());
                        baseView.onFail(-1, "未知错误");
                    }
                } else {
                    baseView.onFail(-1, "未知错误");
                }
            }
        });
    }
    /**
     * Returns the stored value, or the default (0 here, "xiaoyan" for the voice, "50" for volume
     * and speed) when nothing has been saved.
     */
    public static int getXFSpeechTimer(Context context) {
        return BLUtils.getIntValue(context, XF_SPEECH_TIMER, 0);
    }

    public static String getXFSpeechVoiceName(Context context) {
        return BLUtils.getStringValue(context, XF_SPEECH_VOICE_NAME, "xiaoyan");
    }

    public static String getXFSpeechVolume(Context context) {
        return BLUtils.getStringValue(context, XF_SPEECH_VOLUME, "50");
    }

    public static String getXfSpeechSpeed(Context context) {
        return BLUtils.getStringValue(context, XF_SPEECH_SPEED, "50");
    }

    public static void getBookOneThought(int serverId, long thoughtId,long bookId, BaseView baseView) {
        // A serverId of 0 returns before any request is made, so baseView gets neither onSuccess
        // nor onFail in that case.
        if (serverId == 0) {
            return;
        }
        ApiManager.create(Api.class).bookOneThought(
                "BookOneThought",
                serverId,
                thoughtId,
                bookId,
                "android"
        ).enqueue(new DefaultCallback(baseView));
    }

    /**
     * Sends the same AddShelf request as addBookToShelf, but leaves reply handling to
     * DefaultCallback.
     */
    public static void addToBookShelf(int serverId, long bookId, BaseView baseView) {
        ApiManager.create(Api.class).addBookToShelf("AddShelf",
                serverId,
                bookId,
                "android").enqueue(new DefaultCallback(baseView));
    }

    /**
     * Wraps complainObject with a throwaway BaseView: success shows the caller's tips text as a
     * toast, and failure is dropped without feedback.
     */
    public static void complainObjectSimple(int serverId, long bookId, int comObjId, int comObjType, final String tips) {
        complainObject(serverId, bookId, comObjId, comObjType, new BaseView() {
            @Override
            public void onSuccess(String data) {
                ToastUtil.showToast(tips);
            }

            @Override
            public void onFail(int errCode, String errMsg) {

            }
        });
    }

    public static void complainObject(int serverId, long bookId, int comObjId, int comObjType, BaseView baseView) {
        ApiManager.create(Api.class).complainObject("ComplainObject", serverId, bookId, comObjId, comObjType, "android").enqueue(new DefaultCallback(baseView));
    }

    /**
     * bookmarkList is spliced verbatim between the square brackets, so it must already be
     * comma-separated JSON values. For example "12,15" produces "BookmarkList":[12,15], and an
     * empty string produces an empty array.
     */
    public static void delBookMark(int serverId, String bookmarkList, BaseView baseView) {
        String json = "{\"ServerId\":" + serverId + ",\"Method\":\"DelBookmark\",\"Platform\":\"android\",\"BookmarkList\":[" + bookmarkList + "]}";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);


        ApiManager.create(Api.class).deleteBookMark(requestBody).enqueue(new DefaultCallback(baseView));
    }

    public static void delBookNote(int serverId, int noteId, BaseView baseView) {
        ApiManager.create(Api.class).deleteNote("DelNote", serverId, noteId, "android").enqueue(new DefaultCallback(baseView));
    }

    public static void deleteThought(int serverId, long bookId, BaseView baseView) {
        ApiManager.create(Api.class).deleteThought("DelThought", serverId, bookId, "android").enqueue(new DefaultCallback(baseView));
    }

    public static void deleteThoughtReply(int serverId, long replyId, BaseView baseView) {
        ApiManager.create(Api.class).deleteThoughtReply("DelReply", serverId, replyId, "android").enqueue(new DefaultCallback(baseView)
        );
    }

    /**
     * A new DeviceUuidFactory is built on each call; its id is returned in UUID string form.
     */
    public static String getDeviceId(Context context) {
      DeviceUuidFactory mDeviceUuidFactory = new DeviceUuidFactory(context);
        return mDeviceUuidFactory.getUuid().toString();
    }

    /**
     * The book's type is read from the local database entry for bookId, and that result is used
     * directly, so the book is expected to be stored locally before this is called.
     */
    public static void getDownloadId(long bookId, final int serverId, BaseView baseView) {
        startDownloadBook(serverId, bookId, DbBookUtil.getInstance().queryBy(bookId).getBookType(), baseView);
    }

    public static void likeObject(int serverId, int bookId, int likeType, int likeObject, BaseView baseView) {
        ApiManager.create(Api.class).likeObject("LikeObject", serverId, bookId, likeType, likeObject, "android").enqueue(new DefaultCallback(baseView));
    }

    /**
     * Each setter returns whatever BLUtils reports for the write and stores under the same key its
     * getter reads.
     */
    public static boolean setXFSpeechSpeed(Context context, String speed) {
        return BLUtils.setStringValue(context, XF_SPEECH_SPEED, speed);
    }

    public static boolean setXFSpeechTimer(Context context, int timer) {
        return BLUtils.setIntValue(context, XF_SPEECH_TIMER, timer);
    }

    public static boolean setXFSpeechVoiceName(Context context, String name) {
        return BLUtils.setStringValue(context, XF_SPEECH_VOICE_NAME, name);
    }

    public static boolean setXFSpeechVolume(Context context, String volume) {
        return BLUtils.setStringValue(context, XF_SPEECH_VOLUME, volume);
    }

    /**
     * Shows the award dialog with the user's nickname and the gift code. The window is sized and
     * placed only after create(), because getWindow() is read from the built dialog, and show()
     * comes last so the attributes apply.
     */
    public static void showDialog(Context context,String giftCode) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.ZdNoActionBar);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_read_award, null, false);
        TextView okTv = view.findViewById(R.id.ok_tv);
        TextView userNameTv = view.findViewById(R.id.user_name_tv);
        TextView codeTv = view.findViewById(R.id.code_tv);

        builder.setView(view);
        // Takes the first stored user record, so at least one user must exist in the database when
        // this runs.
        User userInfo = DBUserUtil.getInstance(context).getUserInfoAll().get(0);
        if (userInfo != null) {
            if (userInfo.nickName!= null) {
                userNameTv.setText(userInfo.nickName);
            }
        }
        codeTv.setText("兑奖码：" + giftCode);

        final AlertDialog dialog = builder.create();

        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.LEFT | Gravity.TOP);
        int screenWidth = ImageUtil.getScreenWidth(context);
        int screenHight = ImageUtil.getScreenHight(context);

        // With left and top gravity, offsets of 15% and 10% plus a 70% by 80% size center the
        // dialog across the width and leave 10% below it. On a 1080x1920 screen this gives x 162,
        // y 192, width 756 and height 1536.
        lp.x = (int)(screenWidth * 0.15);
        lp.y = (int)(screenHight * 0.10);
        lp.width = (int)(screenWidth * 0.7); // 宽度
        lp.height = (int)(screenHight * 0.8); // 高度

        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.show();

    }

    /**
     * The positive button first dismisses the dialog and then posts a ReadFinishEvent on the
     * default EventBus, so any subscriber to that event is told the reader should finish.
     */
    public static void showErrorDialog(Context context, String msg) {
        new android.app.AlertDialog.Builder(context).setMessage(msg).setPositiveButton("是",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        EventBus.getDefault().post(new ReadFinishEvent());
                    }
                }).create().show();
    }

    /**
     * Shows a full-image dialog unless the same resource id is already recorded in val1 or val2,
     * which stops the same image from stacking. Only two ids are tracked: when both slots are
     * taken, a third image still shows but is not recorded.
     */
    public static void showImageDialog(Context context ,int imageresid) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context, R.style.transparentnew_dialog);
        Log.d("window","val1:"+val1+" val2:"+val2);
        if (val1 == imageresid) {
            Log.d("window","val1 shown");
            return;
        }
        else if(val2 == imageresid) {
            Log.d("window","val2 shown");
            return;
        }
        //show effect
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.image_dialog, null, false);
        ImageView closebt = view.findViewById(R.id.close_bt);
        ImageView iv = view.findViewById(R.id.background_iv);

        iv.setImageResource(imageresid);
        builder.setView(view);

        final android.app.AlertDialog dialog = builder.create();
        closebt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Clearing the matching slot on dismiss lets the same image be shown again later; whether
        // it closed by the button or by back, the slot is freed here.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (val1 == imageresid) {
                    val1 = 0;
                    Log.d("window"," close val1");
                }
                else if (val2 == imageresid) {
                    val2 = 0;
                    Log.d("window"," close val2");
                }
            }
        });
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.LEFT | Gravity.TOP);
        // Touches outside the image don't close it, so the close button or back is the way out and
        // the dismiss listener still runs.
        dialog.setCanceledOnTouchOutside(false);

        int screenWidth = ImageUtil.getScreenWidth(context);
        int screenHight = ImageUtil.getScreenHight(context);

        lp.x = (int)(screenWidth * 0.15);
        lp.y = (int)(screenHight * 0.10);
        lp.width = (int)(screenWidth * 0.7); // 宽度
        lp.height = (int)(screenHight * 0.8); // 高度

        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        dialog.show();

        // The slot is recorded only after show(); the first empty slot wins, so val1 is filled
        // before val2.
        if (val1 == 0) {
            val1 = imageresid;
            Log.d("window","shown to val1 ");
        }
        else if (val2 == 0){
            val2 = imageresid;
            Log.d("window","shown to val2 ");
        }
    }

    /**
     * The timestamp and random id are sent alongside the token derived from them, so all three
     * must come from this one call sequence to match.
     */
    public static void startDownloadBook(int serverId, long bookId, int bookType, BaseView baseView) {
        int timeStamp = GetTimeStamp();
        int randId = GetRndID();
        String token = GetToken(timeStamp, randId);
        ApiManager.create(Api.class).finishDownloadBook("ExtraDownloadNew", serverId, bookId, bookType, randId, timeStamp, token, "android").enqueue(
                new DefaultCallback(baseView)
        );
    }

    public static void submitLog(int serverId, long bookId, int bookType, int like, int comObjId, BaseView baseView) {
        ApiManager.create(Api.class).submitLog("SubmitLog", serverId, bookId, bookType, like, comObjId, "android").enqueue(new DefaultCallback(baseView));
    }

    /**
     * Translation goes to the JuHe service rather than the book server, and JuHeCallback relays
     * the outcome to baseView.
     */
    public static void translateWords(String word, BaseView baseView) {
        JuHeService.create(JuHeApi.class).juheTranslateWord("YOUR_JUHE_APP_KEY", word).enqueue(new JuHeCallback(baseView));
    }

    /**
     * Serialises the chapter list into a JSON body under the "ParagrapList" key, one object per
     * chapter with its type, display name and position indices. A null list sends an empty array.
     * If building the JSON throws, null is returned, so callers must check for null before
     * subscribing.
     */
    public static Observable<ApiResponseBean<Void>> uploadBookChapter(int serverId, BookChapterModel bookChapterModel) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("Method", "UploadBookChapter");
            jo.put("ServerId", serverId);
            jo.put("BookId", bookChapterModel.bookId);
            jo.put("Platform", "android");
            JSONArray jpl = new JSONArray();
            if (bookChapterModel.chapterModelList != null) {
                int size = bookChapterModel.chapterModelList.size();
                for (int i = 0; i < size; i++) {
                    ChapterModel chapter = bookChapterModel.chapterModelList.get(i);
                    JSONObject jop = new JSONObject();
                    jop.put("BookType", chapter.bookType);
                    jop.put("DisplayString", chapter.displayName);
                    jop.put("PageIndex", chapter.pageIndex);
                    jop.put("ParagraphIndex", chapter.paragraphIndex);
                    jop.put("ChapterIndex", chapter.chapterIndex);
                    jop.put("ParentChapterIndex", chapter.parentChapterIndex);
                    jop.put("CurrentLevel", chapter.currentLevel);
                    jpl.put(jop);
                }
            }
            jo.put("ParagrapList", jpl);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jo.toString());
            return ApiManager.create(ApiRxJava.class).uploadBookChapter(requestBody);
        } catch (JSONException e) {
        }
        return null;
    }

    /**
     * Sends every position and visibility field of the local thought as individual request
     * parameters, in the order the Api method declares them.
     */
    public static void uploadBookThought(final BookThought localThought, int serverId, BaseView baseView) {
        ApiManager.create(Api.class).submitThought("SubmitThought", serverId, localThought.bookId, localThought.chapterNum, localThought.description, localThought.chapter,
                localThought.content, localThought.paragraphIndex, localThought.elementIndex, localThought.charIndex, localThought.isPublic,
                localThought.pageIndex, localThought.bookType, "android").
                enqueue(new DefaultCallback(baseView));
    }

    /**
     * Reflowing-text bookmarks pass fixed 0 values in the two slots where uploadPDFBookmark sends
     * the book type and page index; the position comes from the paragraph, element and character
     * indices instead.
     */
    public static void uploadBookmark(Bookmark bookmark, int serverId, int chapterIndex, int percent, BaseView baseView) {
        final Api api = ApiManager.create(Api.class);
        Call<ResponseBody> call = api.addBookmark("AddBookmark", serverId, bookmark.BookId, 0L, 0, bookmark.getText(), percent, chapterIndex, bookmark.ParagraphIndex, bookmark.ElementIndex, bookmark.CharIndex, "android");
        call.enqueue(new DefaultCallback(baseView));
    }

    /**
     * Compared with uploadPDFBookNote, this fills the server note id with 0, book type with 0,
     * page index with -1 and line colour with 1. It sends the original text as the description and
     * the bookmark text as the content, then the start indices, the percent and the end indices
     * taken from getEnd().
     */
    public static void uploadBooknote(Bookmark bookmark, int serverId, int chapterIndex, int percent, BaseView baseView) {
        ApiManager.create(Api.class).submitBooknote("SubmitNote", serverId, bookmark.BookId, 0L, 0, -1, chapterIndex, 1, bookmark.getOriginalText(), bookmark.getText()
                , bookmark.ParagraphIndex, bookmark.ElementIndex, bookmark.CharIndex, percent, bookmark.getEnd().getParagraphIndex(), bookmark.getEnd().getElementIndex(), bookmark.getEnd().getCharIndex(), "android").
                enqueue(new DefaultCallback(baseView));
    }

    /**
     * Unlike the other request helpers, this call sends no platform argument, only the generated
     * device id with the server and user ids.
     */
    public static void uploadDeviceId(Context context, int serverId, long userId, BaseView baseView) {
        String deviceId = getDeviceId(context);
        ApiManager.create(Api.class).uploadDeviceId("UpdateDeviceId", serverId, deviceId, userId).enqueue(new DefaultCallback(baseView));
    }

    /**
     * PDF notes take every field, including the server note id and the end position, from the
     * stored BookNote, in the same parameter order that uploadBooknote uses.
     */
    public static void uploadPDFBookNote(BookNote bookNote, int serverId, BaseView baseView) {
        ApiManager.create(Api.class).submitBooknote("SubmitNote", serverId, bookNote.bookId, bookNote.serverBookNoteId, bookNote.bookType,
                bookNote.pageIndex, bookNote.chapterNum, bookNote.lineColor, bookNote.desc, bookNote.content, bookNote.paragraphIndex, bookNote.elementIndex
                , bookNote.charIndex, bookNote.percent, bookNote.paragraphEndIndex, bookNote.elementEndIndex, bookNote.charEndIndex, "android")
                .enqueue(new DefaultCallback(baseView));
    }public static void uploadPDFBookmark(BookMark localMark, int serverId, BaseView baseView) {
        // Sends the stored PDF bookmark's own book type and page index in the slots that
        // uploadBookmark fills with zeros.
        ApiManager.create(Api.class).addBookmark("AddBookmark", serverId, localMark.bookId, localMark.bookType, localMark.pageIndex,
                localMark.content, localMark.percent, localMark.chapterNum, localMark.paragraphIndex, localMark.elementIndex,
                localMark.charIndex, "android").enqueue(new DefaultCallback(baseView));
    }

}
