/*
 * Deletes a note and loads all notes for a BookNoteView through an Api created in the constructor.
 * Deletion parses the reply itself and reports retCode 0 as delBookNoteSuccess with the data as
 * text, and anything else as delBookNoteFailure. Loading delegates to DefaultCallback and its
 * onSuccess and onFail.
 */
package org.geometerplus.android.fbreader.valviria.ui.presenter;

import android.util.Log;

import com.valviria.booklibrarymvp.model.bean.ApiResponse;
import com.valviria.booklibrarymvp.model.service.Api;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.utils.JsonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.geometerplus.android.fbreader.valviria.ui.view.BookNoteView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookNotePresenter {
/**
 * Both fields are public, so other code can replace them after construction. The delete callback
 * reads mBaseView when the reply arrives, while loadAllData hands its current value to
 * DefaultCallback at request time.
 */
public BookNoteView mBaseView;
public Api mApi;

    public BookNotePresenter(BookNoteView view){
    this.mBaseView =  view;
    this. mApi = ApiManager.create(Api.class);
}

    public void delBookNote(int userId, int postId) {
        mApi.deleteNote("DelNote",userId,postId,"android").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        ApiResponse apiResponse = JsonUtil.fromJson(response.body().string(), ApiResponse.class);
                        if (apiResponse.retCode == 0) {
                            mBaseView.delBookNoteSuccess(apiResponse.data.toString());
                        } else {
                            mBaseView.delBookNoteFailure(apiResponse.retCode, apiResponse.retMessage);
                        }
                    } catch (IOException e) {
                        Log.e("debug", "msg:" + e.getMessage());
                        // A body that cannot be read, a non-2xx status and a transport failure all
                        // report code -1, so the view cannot tell them apart by code alone.
                        mBaseView.delBookNoteFailure(-1, "未知错误");
                    }
                } else {
                    mBaseView.delBookNoteFailure(-1, "未知错误");
                }
            }


            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mBaseView.delBookNoteFailure(-1, "未知错误");
            }
        });
    }

    public void loadAllData(int userId, long bookId) {
        mApi.getBookNote("BookNotes",userId,bookId,"android").enqueue(new DefaultCallback(mBaseView));
    }
}
