/*
 * Loads the user's shelf albums with one enqueued Retrofit call whose response is handled by
 * DefaultCallback on the supplied BaseView.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import com.valviria.booklibrarymvp.model.service.Api;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.view.BaseView;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class AlbumInShelfPresenter {
    private Api mApi;
    private BaseView mBaseView;
    public AlbumInShelfPresenter(BaseView baseView) {
        this.mBaseView = baseView;
        this.mApi = ApiManager.create(Api.class);
    }

    public void getAlbumList(int userid){
        // The argument after userid is always 0 here.
        Call<ResponseBody> call = mApi.LoadShelfAlbums("ShelfAlbums" , userid, 0 ,"android") ;
        call.enqueue(new DefaultCallback(mBaseView)) ;
    }


}
