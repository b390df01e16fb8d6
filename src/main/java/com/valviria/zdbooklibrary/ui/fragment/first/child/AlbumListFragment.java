/*
 * Shows a paged grid of albums, fetched by AlbumListPresenter in one of three modes chosen from
 * the arguments: albums related to a reference album, albums related to a reference book, or the
 * library's general list. Each load method applies the same precedence, so a nonzero
 * referenceAlbumId wins over referenceBookId. The first page is requested from initViewImpl or a
 * retry, and later pages from loadMoreData. pageIndex records the last page requested, onFail
 * steps it back, and onSuccess replaces the items on page 1 and appends them on later pages.
 */
package com.valviria.zdbooklibrary.ui.fragment.first.child;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.valviria.booklibrarymvp.model.bean.Album;
import com.valviria.booklibrarymvp.model.bean.AlbumList;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.booklibrarymvp.view.BaseView;
import com.valviria.zdbooklibrary.mvp.presenter.AlbumListPresenter;
import com.valviria.zdbooklibrary.ui.adapter.provider.AlbumGridProvider;
import com.valviria.zdbooklibrary.ui.fragment.base.UserIdBaseFragment;

public class AlbumListFragment extends UserIdBaseFragment implements BaseView {
    /**
     * Default mode: both reference ids are stored as 0.
     */
    public static AlbumListFragment newInstance(int userId, int libraryId) {

        Bundle args = new Bundle();
        args.putInt("userId", userId);
        args.putInt("libraryId", libraryId);
        args.putLong("referenceAlbumId", 0);
        args.putInt("referenceBookId", 0);
        AlbumListFragment fragment = new AlbumListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Related-album mode; a referenceAlbumId of 0 falls back to the general list.
     */
    public static AlbumListFragment newInstance(int userId, int libraryId,long referenceAlbumId) {

        Bundle args = new Bundle();
        args.putInt("userId", userId);
        args.putInt("libraryId", libraryId);
        args.putLong("referenceAlbumId", referenceAlbumId);
        args.putInt("referenceBookId", 0);
        AlbumListFragment fragment = new AlbumListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A referenceBookId of 0 falls back to the general list.
     */
    public static AlbumListFragment newInstance2(int userId, int libraryId,int referenceBookId) {//参照书籍ID的相关专辑列表

        Bundle args = new Bundle();
        args.putInt("userId", userId);
        args.putInt("libraryId", libraryId);
        args.putLong("referenceAlbumId", 0);
        args.putInt("referenceBookId", referenceBookId);
        AlbumListFragment fragment = new AlbumListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle() {
        return "专辑列表";
    }

    @Override
    public void TryToLoadContentImplement() {
        // A retry always restarts from page 1, so onSuccess clears the old items.
        pageIndex=1;
        if(referenceAlbumId!=0) {//根据参照获取数据
            mPresenter.getRelatedAlbumList(mUserId, mLibraryId, pageIndex, referenceAlbumId);
        }else if(referenceBookId!=0) {
            mPresenter.getBookMoreRelatedAlbums(mUserId, mLibraryId, referenceBookId, pageIndex);
        }else if(referenceAlbumId==0 && referenceBookId==0){//默认请求
            mPresenter.getAlbumList(mUserId, mLibraryId, pageIndex);
        }
    }

    @Override
    public void createProvider() {
        mMultiTypeAdapter.register(Album.class, new AlbumGridProvider(mUserId, mLibraryId));
    }

    /**
     * Last page requested, starting at 1; loadMoreData raises it and onFail lowers it after a
     * failed later page.
     */
    private int pageIndex = 1;
    /**
     * Must be true for loadMoreData to fetch another page.
     */
    private boolean hasData = true;

    @Override
    public void loadMoreData(int pageIndex) {

        // A page is fetched only if the listener is beyond the last one requested, so a repeated
        // callback for the same page does nothing. The page after the last requested one is
        // fetched, so after a failed page (onFail steps back) the next call asks for it again.
        if (pageIndex > this.pageIndex && hasData) {
            // For example, with this.pageIndex at 1, a call with 2 raises the field to 2 and
            // requests page 2; a second call with 2 then does nothing.
            pageIndex = ++this.pageIndex;
                if(referenceAlbumId!=0) {//根据参照获取数据
                    mPresenter.getRelatedAlbumList(mUserId, mLibraryId, pageIndex, referenceAlbumId);
                }else if(referenceBookId!=0) {
                    mPresenter.getBookMoreRelatedAlbums(mUserId, mLibraryId, referenceBookId, pageIndex);
                }else if(referenceAlbumId==0 && referenceBookId==0){//默认请求
                    mPresenter.getAlbumList(mUserId, mLibraryId, pageIndex);
                }
        }
    }


    long referenceAlbumId;
    int referenceBookId;
    int mLibraryId;
    AlbumListPresenter mPresenter;

    @Override
    public void initViewImpl(View view) {
        // Resets paging, so the reply to this page-1 request replaces any items kept from before.
        pageIndex =1;
        if(referenceAlbumId!=0) {//根据参照获取数据
            mPresenter.getRelatedAlbumList(mUserId, mLibraryId, 1, referenceAlbumId);
        }else if(referenceBookId!=0) {
            mPresenter.getBookMoreRelatedAlbums(mUserId, mLibraryId, referenceBookId, 1);
        }else if(referenceAlbumId==0 && referenceBookId==0){//默认请求
            mPresenter.getAlbumList(mUserId, mLibraryId, 1);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mLibraryId = bundle.getInt("libraryId");
            referenceAlbumId = bundle.getLong("referenceAlbumId");
            referenceBookId = bundle.getInt("referenceBookId");
        }

        // Created after the reference ids are read, once per fragment instance, and used by every
        // load method.
        mPresenter = new AlbumListPresenter(this);
    }

    @Override
    public void onFail(int code, String msg) {
        // A failed later page only steps pageIndex back and leaves the shown items in place; only
        // a failed first page shows the error view. For example, if page 3 fails, pageIndex drops
        // to 2 and the next loadMoreData(3) asks for page 3 again.
        if (pageIndex > 1) {
            pageIndex--;
        } else {
            stateLayout.showErrorView();
        }
    }

    @Override
    public void onSuccess(String json) {
        stateLayout.showContentView();
        AlbumList albumList = JsonUtil.fromJson(json, AlbumList.class);
        // An empty page leaves both the current items and pageIndex unchanged, so the grid keeps
        // showing the earlier pages.
        if(albumList!=null && albumList.List.size() > 0) {
            // Page 1 replaces the items; later pages are appended after them.
            if(pageIndex==1) {
                mItems.clear();
            }
            for (Album album : albumList.List) {
                mItems.add(album);
            }
            if(mMultiTypeAdapter!=null){
                mMultiTypeAdapter.notifyDataSetChanged();
            }
        }
    }
}
