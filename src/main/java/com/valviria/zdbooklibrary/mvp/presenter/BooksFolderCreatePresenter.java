/*
 * Sends folder and shelf edits to the server as JSON bodies built by string concatenation:
 * creating a folder, adding books to a folder, removing books from a folder and removing books
 * from the shelf. Every method places the caller's bookList text between square brackets as it is,
 * so it must already be a comma-separated list of ids, such as 18157,20487, which gives
 * [18157,20487]. Folder creation reports through DefaultCallback. The add and remove methods parse
 * the body into ApiResponse and call the matching success or failure method on
 * BooksFolderCreateView. The shelf removal has empty callbacks, so its result never reaches the
 * view.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import android.util.Log;

import com.valviria.booklibrarymvp.model.bean.ApiResponse;
import com.valviria.booklibrarymvp.model.service.Api;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.zdbooklibrary.mvp.view.BooksFolderCreateView;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BooksFolderCreatePresenter {
    private Api mApi;
    private BooksFolderCreateView mBaseView;

    public BooksFolderCreatePresenter(BooksFolderCreateView baseView) {
        mBaseView = baseView;
        mApi = ApiManager.create(Api.class);
    }

    public void createBooksFolder(int userId, String folderName, long folderId, String bookList){
        /**
         {
         "ServerId":1,
         "OriFolderId":000,
         "Method":"CreateFolder",
         "Platform":"android",
         "FolderName":"ddddddd",
         "BookList":[]
         }
         */
        // escape the folder name so it stays a single JSON string value
        String safeFolderName = folderName == null ? "null" : folderName.replace("\\", "\\\\").replace("\"", "\\\"");
        // Only the folder name is a quoted string value; the ids are inserted as bare numbers. A
        // null name is sent as the text "null" inside quotes, and a name such as ab"c is sent as
        // ab\"c.
        String jsonStr = "{\"ServerId\":"+userId+",\"OriFolderId\":"+folderId+",\"Method\":\"CreateFolder\",\"Platform\":\"android\",\"FolderName\":\""+safeFolderName+"\",\"BookList\":["+bookList+"]}";
        Log.d("debug", "createBooksFolder jsonStr:"+jsonStr);
        // Every request in this class is sent as JSON with a UTF-8 charset.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        Call<ResponseBody> createFolderCall = mApi.createBooksFolder(requestBody);
        // DefaultCallback reports the outcome of folder creation to the view, so the parsing in
        // the methods below does not apply to it.
        createFolderCall.enqueue(new DefaultCallback(mBaseView));
    }

    /**
     * shelfFolderId is sent as OriFolderId and folderId as FolderId. For example, userId 1,
     * folderId 222, shelfFolderId 0 and bookList 18157,20487 give ServerId 1, OriFolderId 0,
     * FolderId 222 and BookList [18157,20487].
     */
    public void addBooksToFolder(int userId, long folderId, long shelfFolderId, String bookList){
        /**
         {
         "ServerId":1,
         "OriFolderId":000,
         "Method":"AddFolderBook",
         "Platform":"android",
         "FolderId":222,
         "BookList":[18157,20487]
         }
         */
        String jsonStr = "{\"ServerId\":"+userId+",\"OriFolderId\":"+shelfFolderId+",\"Method\":\"AddFolderBook\",\"Platform\":\"android\",\"FolderId\":"+folderId+",\"BookList\":["+bookList+"]}";
        Log.d("debug", "addBooksToFolder jsonStr:"+jsonStr);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        Call<ResponseBody> createFolderCall = mApi.addFolderBook(requestBody);
        createFolderCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure is reported with code -1, not a server code.
                mBaseView.addBooksToFolderFailed(-1, "未知错误");
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-2xx HTTP status also becomes code -1, so the view can tell only retCode
                // values that came from the server apart from local failures.
                if (response.isSuccessful()) {
                    try {
                        String str = response.body().string();
                        ApiResponse resp = JsonUtil.fromJson(str, ApiResponse.class);
                        // retCode 0 means success, and the view receives the string form of the
                        // data field. Any other code is passed on with the server's own message.
                        if (resp.retCode == 0) {
                            mBaseView.addBooksToFolderSuccess(resp.data.toString());
                        } else {
                            mBaseView.addBooksToFolderFailed(resp.retCode, resp.retMessage);
                        }
                    } catch (IOException e) {
                        Log.e("debug", "msg:" + e.getMessage());
                        mBaseView.addBooksToFolderFailed(-1, "未知错误");
                    }
                }else{
                    mBaseView.addBooksToFolderFailed(-1, "未知错误");
                }
            }
        });
    }

    /**
     * Unlike adding books, this request has no OriFolderId; only the folder id, user and book ids
     * are sent.
     */
    public void removeBooksFromFolder(int userId, long folderId, String bookList){
        /**
         Method=DeleteFolderBook
         FolderId=222
         BookList=[18157,20487]
         */
        String jsonStr = "{\"ServerId\":"+userId+",\"FolderId\":"+folderId+",\"Method\":\"DeleteFolderBook\",\"Platform\":\"android\",\"BookList\":["+bookList+"]}";
        Log.d("debug", "removeBooksFromFolder jsonStr:"+jsonStr);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        Call<ResponseBody> createFolderCall = mApi.removeBookFromFolder(requestBody);
        createFolderCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mBaseView.removeBooksFromFolderFailed(-1, "未知错误");
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // This callback reports errors the same way as addBooksToFolder: -1 for network,
                // HTTP or read failures, and the server's retCode and message otherwise.
                if (response.isSuccessful()) {
                    try {
                        String str = response.body().string();
                        ApiResponse resp = JsonUtil.fromJson(str, ApiResponse.class);
                        if (resp.retCode == 0) {
                            mBaseView.removeBooksFromFolderSuccess(resp.data.toString());
                        } else {
                            mBaseView.removeBooksFromFolderFailed(resp.retCode, resp.retMessage);
                        }
                    } catch (IOException e) {
                        Log.e("debug", "msg:" + e.getMessage());
                        mBaseView.removeBooksFromFolderFailed(-1, "未知错误");
                    }
                }else{
                    mBaseView.removeBooksFromFolderFailed(-1, "未知错误");
                }
            }
        });
    }

    /**
     * The request body holds only the user and the book ids; no folder field is sent.
     */
    public void deleteBooksFromShelf(int userId, String bookList){
        /**
         {
         "ServerId":1,
         "Method":"RemoveBookFromShelf",
         "Platform":"android",
         "BookList":[18157,20487]
         }
         */
        String jsonStr = "{\"ServerId\":"+userId+",\"Method\":\"RemoveBookFromShelf\",\"Platform\":\"android\",\"BookList\":["+bookList+"]}";
        Log.d("debug", "deleteBooksFromShelf jsonStr:"+jsonStr);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        Call<ResponseBody> deleteBookCall = mApi.deleteBookFromShelf(requestBody);
        // Both callbacks are empty, so neither success nor failure of the shelf removal is passed
        // to the view.
        deleteBookCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }
        });
    }
}
