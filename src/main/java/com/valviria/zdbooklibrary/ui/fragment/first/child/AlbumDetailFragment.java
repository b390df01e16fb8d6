/*
 * Shows the detail page of one album as a three-column grid: an album header, a row of related
 * albums and then the album's books, with more books loaded as the user scrolls. onCreate reads
 * the user, album and library ids from the arguments, plus the saved region, school and grade.
 * onCreateView builds the list and requests the first page through the presenter, which reports
 * back through onSuccess, onAlbumMoreBooksSucess and the other view callbacks. One-key download
 * requests arrive as EventBus events. A user id of 0 starts a login activity first, and storage
 * permission is requested before downloading. After a successful login the stored user fields are
 * updated and the page reloads.
 */
package com.valviria.zdbooklibrary.ui.fragment.first.child;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.valviria.booklibrarymvp.model.bean.Album;
import com.valviria.booklibrarymvp.model.bean.AlbumDetailData;
import com.valviria.booklibrarymvp.model.bean.AlbumMoreBooks;
import com.valviria.booklibrarymvp.model.bean.Book;
import com.valviria.booklibrarymvp.model.bean.HotAlbumData;
import com.valviria.booklibrarymvp.model.bean.OnKeyDownloadData;
import com.valviria.booklibrarymvp.model.bean.TextSeperator;
import com.valviria.booklibrarymvp.model.bean.User;
import com.valviria.booklibrarymvp.model.db.DBUserUtil;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.ui.listener.EndlessRecyclerOnScrollListener;
import com.valviria.booklibrarymvp.ui.myview.BetterRecyclerView;
import com.valviria.booklibrarymvp.utils.BLUtils;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.booklibrarymvp.utils.ShareUtil;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.mvp.presenter.AlbumDetailPresenter;
import com.valviria.zdbooklibrary.mvp.view.AlbumDownloadView;
import com.valviria.zdbooklibrary.ui.activity.EnterActivity;
import com.valviria.zdbooklibrary.ui.adapter.BookItemDecoration;
import com.valviria.zdbooklibrary.ui.adapter.provider.AlbumDetailProvider;
import com.valviria.zdbooklibrary.ui.adapter.provider.BookGridProvider;
import com.valviria.zdbooklibrary.ui.adapter.provider.HotAlbumProvider;
import com.valviria.zdbooklibrary.ui.adapter.provider.TextSeperatorProvider;
import com.valviria.zdbooklibrary.ui.event.AlbumDownloadEvent;
import com.valviria.zdbooklibrary.ui.event.HomeLoginEvent;
import com.valviria.zdbooklibrary.ui.event.OneKeyDownloadSucessEvent;
import com.valviria.zdbooklibrary.ui.fragment.base.StateLayoutBaseFragment;
import com.valviria.zdbooklibrary.util.PermissionUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AlbumDetailFragment extends StateLayoutBaseFragment implements AlbumDownloadView {
    private static final int SPAN_COUNT = 3;
    private MultiTypeAdapter mMultiTypeAdapter;
    private BetterRecyclerView mRecyclerView;

    /**
     * 0 means no logged-in user; StartDetailFragment uses that value to send the user to login
     * before any download.
     */
    private int mUserId = 0;


    private long mAlbumId = 0;
    private int mLibraryId = 0;

    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;

    AlbumDetailPresenter mPresenter;
    /**
     * Backs the adapter directly, so every change here must be followed by notifyDataSetChanged.
     */
    private List<Object> mItems = new ArrayList<>();

    /**
     * Last page requested from the presenter: page 1 comes from LoadAlbumDetails, and later pages
     * come from LoadAlbumBooks.
     */
    private int pageIndex = 1;

    /**
     * Cleared when a page of more books comes back empty, which stops further load-more requests
     * until a full reload sets it again.
     */
    private boolean hasData = true;

    /**
     * Filled from saved preferences in onCreate and again after login, then sent with every
     * album-detail request.
     */
    String region = "";
    String school = "";
    String grade = "";

    private void initView(View view) {
        // Paired with the unregister in onDestroyView, so each created view registers once.
        EventBus.getDefault().register(this);
        mRecyclerView = (BetterRecyclerView) view.findViewById(R.id.recyclerView);
        initStateLayoutAndToolbar(view, "专辑详情");
        mMultiTypeAdapter = new MultiTypeAdapter(mItems);
        mMultiTypeAdapter.register(Album.class, new AlbumDetailProvider());
        mMultiTypeAdapter.register(HotAlbumData.class, new HotAlbumProvider(getContext()));
        mMultiTypeAdapter.register(Book.class, new BookGridProvider());
        mMultiTypeAdapter.register(TextSeperator.class, new TextSeperatorProvider());
        final GridLayoutManager manager = new GridLayoutManager(_mActivity, SPAN_COUNT);
        // The album header, the related-album row and the separators take the full width of 3
        // spans, and each book takes 1, so books sit three to a row; any other type defaults to 1.
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                Object object = mItems.get(position);
                if (object instanceof Album) {
                    return SPAN_COUNT;
                }
                else if( object instanceof HotAlbumData) {
                    return SPAN_COUNT;
                }
                else if (object instanceof Book) {
                    return 1;
                }
                else if(object instanceof TextSeperator) {
                    return SPAN_COUNT;
                }
                return 1;
            }
        };
        final int spacing = getResources().getDimensionPixelSize(R.dimen.normal_space);
        manager.setSpanSizeLookup(spanSizeLookup);
        // The decoration gets the same lookup, so its spacing follows the same full-width and
        // single-cell layout.
        mRecyclerView.addItemDecoration(new BookItemDecoration(spacing, spanSizeLookup));
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mMultiTypeAdapter);
        stateLayout.showLoadingView();

        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(manager) {
            @Override
            public void onLoadMore(int currentPage) {
                // Only a page number beyond the last one requested triggers a load. For example,
                // with pageIndex 1, a currentPage of 2 requests page 2 and sets pageIndex to 2,
                // and a repeated currentPage of 2 is then ignored.
                if (currentPage > pageIndex) {
                    if (hasData) {
                        pageIndex = pageIndex + 1;
                        mPresenter.LoadAlbumBooks(mUserId, mLibraryId, pageIndex, mAlbumId);
                    }
                }
                Log.d("ll","currentPage:"+currentPage);
            }
        };
        mRecyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);

        // Reset before the first request so paging starts at 1 each time the view is rebuilt.
        pageIndex = 1;

        mPresenter.LoadAlbumDetails(mUserId, mLibraryId, 1, mAlbumId,region,school,grade);
    }

    /**
     * onCreate reads these values back; albumId is a long and must be read with getLong.
     */
    public static AlbumDetailFragment newInstance(int userId, long albumId, int libraryId) {
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        bundle.putLong("albumId", albumId);
        bundle.putInt("libraryId", libraryId);
        AlbumDetailFragment fragment = new AlbumDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every registered album page receives this event, so only the page whose album id matches
     * acts on it. Without a user id it starts the login activity with request code 100, which
     * onActivityResult handles.
     */
    @Subscribe
    public void StartDetailFragment(AlbumDownloadEvent album) {
        Log.d("al", "album id:" + album.albumId);
        if (mUserId == 0 && album.albumId == mAlbumId) {
            Intent intent = new Intent();
            intent.setClassName(getContext(), ShareUtil.loginclass);
            startActivityForResult(intent, 100);
        } else {
            if (album.albumId == mAlbumId) {
                int permission = ContextCompat.checkSelfPermission(_mActivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);

                if (permission != PackageManager.PERMISSION_GRANTED) {//用户未给应用授取权限
                    // When a rationale should be shown, a toast appears before the request.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(_mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        ToastUtil.showToast("下载文件需要存储权限!");
                    }
                    // The outcome comes back through onRequestPermissionsResult under the same
                    // request code.
                    PermissionUtil.requestStoragePermission(_mActivity, this, EnterActivity.ALBUM_DOWNLOAD_REQUEST_CODE);
                } else {
                    mPresenter.DownloadAlbum(mUserId, mLibraryId, mAlbumId);
                }
            }
        }
    }


    /**
     * Resets the paging state before reloading so the scroll listener can request page 2 onward
     * again after a retry or a login.
     */
    @Override
    public void TryToLoadContentImplement() {
        pageIndex = 1;
        hasData = true;
        mPresenter.LoadAlbumDetails(mUserId, mLibraryId, 1, mAlbumId,region,school,grade);
    }

    TextSeperator getAllBooksSeperator() {
        return getTextSeperator(0xffeeeeee,0xffca4f6c,"所有书籍");
    }

    TextSeperator getRelatedAlbumSeperator() {
        return getTextSeperator(0xffeeeeee,0xffca4f6c,"相关专辑推荐");
    }

    /**
     * The colors are ARGB ints with a 0xff alpha byte, so they are fully opaque.
     */
    TextSeperator getTextSeperator(int seperatorColor,int textColor,String title) {
        TextSeperator seperator = new TextSeperator();
        seperator.SeperatorColor = seperatorColor;
        seperator.TextColor = textColor;
        seperator.Title = title;
        return seperator;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mUserId = bundle.getInt("userId");
            mAlbumId = bundle.getLong("albumId");
            mLibraryId = bundle.getInt("libraryId");
        }
        mPresenter = new AlbumDetailPresenter(this);
        // Read with an empty default, so a user without saved values sends empty strings.
        region = BLUtils.getStringValue(getContext(), "user_region", "");
        school = BLUtils.getStringValue(getContext(), "user_school_name", "");
        grade = BLUtils.getStringValue(getContext(), "user_grade_name", "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Matches the request code 100 used when the login activity is started. A LoginResult of 1
        // triggers the third-party login with the returned user id, and a result without extras is
        // reported as no input.
        if (requestCode == 100) {
            if (data != null && data.getExtras() != null) {
                int result = data.getExtras().getInt("LoginResult");
                String userId = data.getExtras().getString("ProvideUserId");
                if (result == 1) {
                    ToastUtil.showToast("登陆成功：" + userId);
                    mPresenter.LoginThirdParty(userId, mLibraryId, ShareUtil.SiteKey);
                } else {
                    ToastUtil.showToast("登陆失败");
                }
            } else {
                ToastUtil.showToast("返回：无输入数据");
            }

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_only_state_layout_opt, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onAlbumDownloadSuccess(String json) {
        // The response can arrive after the fragment has lost its context; returning here skips
        // the preference write and toasts that need one.
        if (getContext() == null)
            return;
        OnKeyDownloadData downloadData = JsonUtil.fromJson(json, OnKeyDownloadData.class);
        if (downloadData.Success == 1) {
            // Repeat 1 means every book was already downloaded, so nothing else changes. A new
            // download sets the local cache flag to 1 and posts an event for other screens.
            if (downloadData.Repeat == 1) {
                ToastUtil.showToast("您已经全部下载本专辑书籍");
            } else {
                ToastUtil.showToast("已添加到书架");
                BLUtils.setIntValue(getContext(), "local_cache_invalid", 1);
                EventBus.getDefault().post(new OneKeyDownloadSucessEvent());
            }

        } else {
            ToastUtil.showToast("一键下载失败");
        }
    }

    @Override
    public void onAlbumDownloadFail(int errorCode, String errorInfo) {
        ToastUtil.showToast("下载专辑失败");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == EnterActivity.ALBUM_DOWNLOAD_REQUEST_CODE) {
            // An empty result array, as when the request is interrupted, counts as denied.
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (granted) {
                mPresenter.DownloadAlbum(mUserId, mLibraryId, mAlbumId);
            } else {
                ToastUtil.showToast("阅读书籍需要先给与存储权限");
            }
        }
    }

    @Override
    public void onSuccess(String json) {
        stateLayout.showContentView();
        // Clearing first makes each full load replace the list instead of adding to it.
        mItems.clear();
        AlbumDetailData albumData = JsonUtil.fromJson(json, AlbumDetailData.class);
        Album album = albumData.Details;
        // A missing album header is skipped, so the list then starts with the related-album
        // separator.
        if (album != null) {
            album.BookCount = albumData.BookCount;
            mItems.add(album);
        }
        mItems.add(getRelatedAlbumSeperator());
        HotAlbumData albumList = new HotAlbumData();
        albumList.albumList = albumData.RelatedAlbums;
        // When the server reports more related albums, a placeholder Album flagged viewRelateAlbum
        // is added as the last entry of the related row.
        if (albumData.RelatedHasMore == 1) {
            Album album1 = new Album();
            album1.viewRelateAlbum = true;
            album1.CoverUrl = "http://binary.books.example/more_zj.png";
            album1.Name = "";
            albumList.albumList.add(album1);
        }
        mItems.add(albumList);

        mItems.add(getAllBooksSeperator());


        for (Book book : albumData.BookList) {
            // Books from the first page get shelf state 0; books added later by
            // onAlbumMoreBooksSucess keep the value they arrived with.
            book.bookShelfState = 0;
            mItems.add(book);
        }
        mMultiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(int errorCode, String errorInfo) {
        stateLayout.showErrorView();
    }

    @Override
    public void onAlbumMoreBooksSucess(String json) {
        AlbumMoreBooks books = JsonUtil.fromJson(json, AlbumMoreBooks.class);
        // An empty or missing list means the last page has been passed, so hasData turns off
        // further requests.
        if (books.BookList != null && books.BookList.size() > 0) {
            for (Book book : books.BookList) {
                mItems.add(book);
            }
            mMultiTypeAdapter.notifyDataSetChanged();
        } else {
            hasData = false;
        }
    }

    @Override
    public void onAlbumMoreBooksFail(int errorCode, String errorInfo) {
        // Undoes the increment from onLoadMore so the failed page number can pass the currentPage
        // > pageIndex check again.
        pageIndex--;
    }

    @Override
    public void thirdPartyLoginSuccess(User user) {
        // Removes any stored record with this user's id before saving the new one.
        DBUserUtil.getInstance(getContext()).deleteUserInfoById(user.id);
        DBUserUtil.getInstance(getContext()).saveUserInfo(user);

        //保存用户信息
        BLUtils.setIntValue(getContext(), "user_id", user.id);
        // Written under the same keys that onCreate reads, so the next album page that is created
        // picks up this user's region, school and grade.
        BLUtils.setStringValue(getContext(), "user_school_name", user.SchoolName);
        BLUtils.setStringValue(getContext(), "user_region", user.Region);
        BLUtils.setStringValue(getContext(), "user_grade_name", user.GradeName);
        // The chained assignment updates both the static ShareUtil values and this fragment's
        // fields used in the next request.
        grade =  ShareUtil.Grade = user.GradeName;
        school = ShareUtil.SchoolName = user.SchoolName;
        region = ShareUtil.Region = user.Region;
        mUserId = user.id;
        // Reloads with the new user id and profile fields, then posts HomeLoginEvent so other
        // screens learn of the login.
        TryToLoadContent();
        EventBus.getDefault().post(new HomeLoginEvent(user));
    }
}
