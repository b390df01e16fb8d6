/*
 * Issues three album-list requests, each enqueued on the Api from the constructor, with
 * DefaultCallback reporting to the same BaseView.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import com.valviria.booklibrarymvp.model.service.Api;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.booklibrarymvp.view.BaseView;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class AlbumListPresenter {
    private Api mApi;
    private BaseView mBaseView;
    public AlbumListPresenter(BaseView baseView) {
        this.mBaseView = baseView;
        this.mApi = ApiManager.create(Api.class);
    }

    // 专辑列表
    public void getAlbumList(int page,int pageSize,int AlbumId){
        Call<ResponseBody> call = mApi.LoadAlbumList("AlbumList" , page,pageSize,AlbumId ,"android") ;
        call.enqueue(new DefaultCallback(mBaseView)) ;
    }

    // 专辑详情里：相关专辑 更多专辑
    public void getRelatedAlbumList(int albumId,int curNO,int pageSize,long bookId){
        // The call receives bookId before pageSize, the reverse of this method's parameter order,
        // and bookId is a long here.
        Call<ResponseBody> call = mApi.LoadMoreRelatedAlbums("MoreRelatedAlbums" , albumId, curNO ,bookId,pageSize ,"android") ;
        call.enqueue(new DefaultCallback(mBaseView)) ;
    }

    // 书籍详情里：相关专辑
    public void getBookMoreRelatedAlbums(int albumId,int curNO,int pageSize,int bookId){
        // Here pageSize precedes bookId in the call, matching the parameter order, and bookId is
        // an int.
        Call<ResponseBody> call = mApi.LoadBookMoreRelatedAlbums("BookMoreRelatedAlbums" , albumId, curNO ,pageSize,bookId ,"android") ;
        call.enqueue(new DefaultCallback(mBaseView)) ;
    }


}
