/*
 * Shows one album from the user's shelf as an album header followed by the shelf books that belong
 * to it, loaded through AlbumDetailInShelfPresenter. onCreate reads the album id, title and reason
 * from the arguments, initViewImpl registers on EventBus and requests the books, and onSuccess
 * rebuilds the list and remembers the book ids. A one-key download event for this album starts a
 * download whose reply shows a toast, refreshes the shelf and reloads the page. The toolbar's
 * finish action opens shelf management with the remembered ids, and a changed result posts a
 * refresh that this fragment also receives.
 */
package com.valviria.zdbooklibrary.ui.fragment.first.child;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.valviria.booklibrarymvp.model.bean.Album;
import com.valviria.booklibrarymvp.model.bean.Book;
import com.valviria.booklibrarymvp.model.bean.OnKeyDownloadData;
import com.valviria.booklibrarymvp.model.bean.User;
import com.valviria.booklibrarymvp.utils.CollectionUtil;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.mvp.presenter.AlbumDetailInShelfPresenter;
import com.valviria.zdbooklibrary.mvp.presenter.ShelfPresenterUtils;
import com.valviria.zdbooklibrary.mvp.view.AlbumDownloadView;
import com.valviria.zdbooklibrary.ui.adapter.provider.AlbumDetailInShelfProvider;
import com.valviria.zdbooklibrary.ui.adapter.provider.BookGridProvider;
import com.valviria.zdbooklibrary.ui.event.AlbumDownloadEvent;
import com.valviria.zdbooklibrary.ui.event.StartBrotherForResultEvent;
import com.valviria.zdbooklibrary.ui.fragment.base.UserIdBaseFragment;
import com.valviria.zdbooklibrary.ui.fragment.second.child.ManagerBookShelfMainFragment;

import java.util.ArrayList;
import java.util.List;

import org.geometerplus.android.fbreader.valviria.ui.event.BookShelfRefreshEvent;
import org.geometerplus.android.fbreader.valviria.ui.event.GetBookShelfFromServerEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//书架中的专辑列表
public class AlbumDetailInShelfFragment extends UserIdBaseFragment implements AlbumDownloadView {

    /**
     * Album shown here; download events carrying any other id are ignored.
     */
    long albumId;
    /**
     * Used only to fill the header Album built in onSuccess, because the server reply holds books
     * only.
     */
    String title, reason;
    /**
     * Ids of the books listed by the last non-empty load, handed to the shelf management screen by
     * the finish action.
     */
    ArrayList<Integer> bookList = new ArrayList<>();

    /**
     * Finish action view from the toolbar menu; it is null if the menu has no such item, hence the
     * null checks wherever its visibility is set.
     */
    View v;

    @Subscribe//一键下载触发
    public void StartDetailFragment(AlbumDownloadEvent event){
        Log.d("al", "AlbumDetailInShelf  album id:"+event.albumId);
        // Every registered instance receives each AlbumDownloadEvent, so only the one showing the
        // same album starts the download.
        if(event.albumId == albumId) {
            mPresenter.DownloadAlbum(mUserId, albumId);
        }
    }

    public static AlbumDetailInShelfFragment newInstance(int userId, long albumId, String title, String reason, int libraryId) {
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        args.putLong("albumId", albumId);
        args.putString("title", title);
        args.putString("reason", reason);
        args.putInt("libraryId", libraryId);
        AlbumDetailInShelfFragment fragment = new AlbumDetailInShelfFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle() {
        return "专辑";
    }

    int libraryId;

    @Override
    public void createProvider() {
        mMultiTypeAdapter.register(Book.class, new BookGridProvider());
        mMultiTypeAdapter.register(Album.class,new AlbumDetailInShelfProvider(mUserId, libraryId));
    }

    @Override
    protected int getSpanSize(Object item) {
        // An Album item spans 3 grid columns and a Book spans 1, so the header is three book cells
        // wide.
        return item instanceof Album?3:1;
    }

    @Override
    protected void initToolbarMenu(Toolbar toolbar) {
        toolbar.inflateMenu(R.menu.shelf_reorg);

        v = toolbar.findViewById(R.id.action_finish);
        if(v!=null){
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Request code 222 is the one onFragmentResult checks; the ids passed are
                    // those collected by the latest non-empty load.
                    EventBus.getDefault().post(new StartBrotherForResultEvent(ManagerBookShelfMainFragment.newInstance2(mUserId, bookList), 222));
                }
            });
        }
    }

    @Override
    public void TryToLoadContentImplement() {
    }

    @Override
    public void loadMoreData(int pageIndex) {

    }

    AlbumDetailInShelfPresenter mPresenter;

    @Override
    public void initViewImpl(View view) {
        // Registered here and unregistered in onDestroyView, so events are handled only while the
        // view exists.
        EventBus.getDefault().register(this);
        mPresenter = new AlbumDetailInShelfPresenter(this);
        mPresenter.getShelfAlbumBooks(mUserId, albumId);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            albumId = bundle.getLong("albumId");
            title = bundle.getString("title");
            reason = bundle.getString("reason");
            libraryId = bundle.getInt("libraryId");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        Log.d("ss", " onFragmentResult from AlbumDetailInShelfFragment");
        // Only a return from the management screen that reports a changed shelf triggers a
        // refresh; the posted event reaches onRefreshBookShelf here as well as every other
        // registered subscriber.
        if (requestCode == 222 && resultCode == ShelfPresenterUtils.SHELF_CHANGED) {//从书架编辑模式返回
            EventBus.getDefault().post(new BookShelfRefreshEvent());
        }
    }

    @Subscribe
    public void onRefreshBookShelf(BookShelfRefreshEvent event) {
        // Reloads with the same user and album, and the reply arrives in onSuccess.
        mPresenter.getShelfAlbumBooks(mUserId, albumId);
    }


    @Override
    public void onSuccess(String json) {
        stateLayout.showContentView();
        List<Book> books = CollectionUtil.asList(JsonUtil.fromJson(json, Book[].class));
        // The list is rebuilt from scratch, so the header is always the first item, even when the
        // album has no books left on the shelf.
        mItems.clear();
        if(books!=null && books.size() > 0) {
            Album album = new Album();
            album.Name = title;
            album.Reason = reason;
            album.Id = albumId;
            mItems.add(album);
            bookList.clear();
            for (Book book : books) {
                book.bookShelfState = 1;
                mItems.add(book);
                // The id is narrowed to int because the management screen takes a list of Integer.
                bookList.add((int) book.bookId);
            }
            // When books are present the finish action is shown; after an empty reply it is
            // hidden, and bookList keeps its earlier ids without being used.
            if(v!=null){
                v.setVisibility(View.VISIBLE);
            }
        }
        else {
            Album album = new Album();
            album.Name = title;
            album.Reason = reason;
            album.Id = albumId;
            mItems.add(album);
            if(v!=null){
                v.setVisibility(View.GONE);
            }
        }
        mMultiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void thirdPartyLoginSuccess(User user) {

    }

    @Override
    public void onAlbumDownloadSuccess(String json) {
        Log.d("al", "onAlbumDownloadSuccess:"+getContext());
        // The reply can arrive after the fragment has lost its context; it then returns before
        // parsing, showing a toast or reloading.
        if(null == getContext())
            return;
        OnKeyDownloadData downloadData = JsonUtil.fromJson(json, OnKeyDownloadData.class);
        // Success 1 with Repeat 1 shows only the "already downloaded all" toast. Success 1
        // otherwise means books were added, so the shelf is fetched again from the server and this
        // page is reloaded. Any other Success value only shows a failure toast.
        if (downloadData.Success == 1) {
            if(downloadData.Repeat == 1) {
                ToastUtil.showToast("您已经全部下载本专辑书籍");
            }else {
                ToastUtil.showToast("已添加到书架");
                //已经有书籍下载进书架，刷新书架
                EventBus.getDefault().post(new GetBookShelfFromServerEvent());
                //刷新本页面
                mPresenter.getShelfAlbumBooks(mUserId, albumId);
            }
        }else {
            ToastUtil.showToast("一键下载失败");
        }

    }

    @Override
    public void onAlbumDownloadFail(int code, String msg) {

    }

    @Override
    public void onAlbumMoreBooksSucess(String json) {

    }

    @Override
    public void onAlbumMoreBooksFail(int code, String msg) {

    }

    @Override
    public void onFail(int code, String msg) {

    }
}
