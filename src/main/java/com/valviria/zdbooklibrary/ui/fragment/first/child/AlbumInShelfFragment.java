/*
 * Lists the albums on the user's shelf as a grid through AlbumInShelfPresenter, with the toolbar
 * hidden. initViewImpl, a retry via TryToLoadContentImplement and any BookShelfRefreshEvent all
 * request the same list. onSuccess replaces the items with the reply and marks each album as in
 * the shelf. The fragment listens on EventBus from initViewImpl until onDestroyView.
 */
package com.valviria.zdbooklibrary.ui.fragment.first.child;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.valviria.booklibrarymvp.model.bean.Album;
import com.valviria.booklibrarymvp.utils.CollectionUtil;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.booklibrarymvp.view.BaseView;
import com.valviria.zdbooklibrary.mvp.presenter.AlbumInShelfPresenter;
import com.valviria.zdbooklibrary.ui.adapter.provider.AlbumGridProvider;
import com.valviria.zdbooklibrary.ui.fragment.base.UserIdBaseFragment;

import java.util.List;

import org.geometerplus.android.fbreader.valviria.ui.event.BookShelfRefreshEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AlbumInShelfFragment extends UserIdBaseFragment implements BaseView {
    public static AlbumInShelfFragment newInstance(int userId, int libraryId) {
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        args.putInt("libraryId", libraryId);
        AlbumInShelfFragment fragment = new AlbumInShelfFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle() {
        return "专辑";
    }

    @Override
    public void TryToLoadContentImplement() {
        presenter.getAlbumList(mUserId);
    }

    @Override
    public void loadMoreData(int pageIndex) {

    }

    AlbumInShelfPresenter presenter;

    @Override
    public void createProvider() {
        // libraryId, read from the arguments in onCreate, is passed to every album cell.
        mMultiTypeAdapter.register(Album.class,new AlbumGridProvider(mUserId, libraryId));
    }

    @Override
    public void initViewImpl(View view) {
        EventBus.getDefault().register(this);
        if(mToolbar!=null){
            mToolbar.setVisibility(View.GONE);
        }
        presenter = new AlbumInShelfPresenter(this);
        presenter.getAlbumList(mUserId);
    }

    int libraryId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            libraryId = bundle.getInt("libraryId");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFail(int code, String msg) {
        // Any failure replaces the grid with the error view; a retry then goes through
        // TryToLoadContentImplement.
        stateLayout.showErrorView();
    }

    @Subscribe
    public void onRefreshBookShelf(BookShelfRefreshEvent event) {
        // Reloads after shelf changes, such as the refresh AlbumDetailInShelfFragment posts when
        // its management screen reports a change.
        presenter.getAlbumList(mUserId);
    }

    @Override
    public void onSuccess(String json) {
        stateLayout.showContentView();
        List<Album> albums = CollectionUtil.asList(JsonUtil.fromJson(json, Album[].class));
        // Items are cleared before the size check, so an empty reply leaves an empty grid rather
        // than the old albums.
        mItems.clear();
        if(albums!=null && albums.size() > 0) {
            for (Album album : albums) {
                // AlbumListFragment shows albums through the same AlbumGridProvider without
                // setting this flag.
                album.inShelf = true;
                mItems.add(album);
            }
        }
        if(mMultiTypeAdapter!=null){
            mMultiTypeAdapter.notifyDataSetChanged();
        }
    }


}
