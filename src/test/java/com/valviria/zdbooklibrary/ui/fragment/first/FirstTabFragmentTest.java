package com.valviria.zdbooklibrary.ui.fragment.first;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.valviria.booklibrarymvp.utils.BLUtils;
import com.valviria.zdbooklibrary.LibraryTest;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.activity.MainActivity;
import com.valviria.zdbooklibrary.ui.fragment.first.child.AlbumDetailFragment;
import com.valviria.zdbooklibrary.ui.fragment.first.child.AlbumListFragment;
import com.valviria.zdbooklibrary.ui.fragment.first.child.BookClassifyFragment;
import com.valviria.zdbooklibrary.ui.fragment.first.child.ClassifyBookListFragment;
import com.valviria.zdbooklibrary.ui.fragment.first.child.RankFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

/** The library's home, its rankings, categories and albums, each filled from the library server. */
public class FirstTabFragmentTest extends LibraryTest {
    MainActivity main;

    @Before
    public void enter() throws Exception {
        loginAs("student", "123456");
        main = enterLibrary();
    }

    @Test
    public void homeShowsTheAlbumsAndRecommendedBooks() {
        FirstTabFragment home = opened(main, FirstTabFragment.class);
        shown(home.getView(), "低年级必读");
        shown(home.getView(), "小蝌蚪找妈妈");
    }

    @Test
    public void rankingsListTheBooks() {
        tapId(main, R.id.enter_rank);
        RankFragment rank = opened(main, RankFragment.class);
        shown(rank.getView(), "四季的秘密");
    }

    /** The same readings and comments, ordered by the kind and the time range chosen (two readers read 小蝌蚪找妈妈 long ago). */
    @Test
    public void rankingsOrderByTheKindAndTimeRangeChosen() throws Exception {
        String uid = "" + BLUtils.getIntValue(main, "user_id", 0);
        libraryPost("Method", "AddBrowseRecord", "ServerId", uid, "BookId", "2"); // just now, on another device
        libraryPost("Method", "SubmitComment", "ServerId", uid, "BookId", "3", "Score", "5", "Description", "春夏秋冬都讲到了");
        tapId(main, R.id.enter_rank);
        RankFragment rank = opened(main, RankFragment.class);
        rankedFirst(rank, "小蝌蚪找妈妈");
        ((Spinner) rank.getView().findViewById(R.id.spinner1)).setSelection(1); // 智读热议榜
        rankedFirst(rank, "四季的秘密");
        ((Spinner) rank.getView().findViewById(R.id.spinner1)).setSelection(2); // 智读阅读榜, 总榜
        rankedFirst(rank, "小蝌蚪找妈妈");
        ((Spinner) rank.getView().findViewById(R.id.spinner2)).setSelection(1); // 最近1月
        rankedFirst(rank, "狐狸和乌鸦");
        ((Spinner) rank.getView().findViewById(R.id.spinner1)).setSelection(3); // 智读好评榜
        rankedFirst(rank, "四季的秘密");
        ((Spinner) rank.getView().findViewById(R.id.spinner1)).setSelection(4); // 智读用户榜: the readers, not the books
        RecyclerView list = rank.getView().findViewById(R.id.recyclerView);
        waitFor(() -> {
            passTime(50);
            layOut(list);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(1);
            return h != null && h.itemView.findViewById(R.id.user_name_tv) != null;
        });
    }

    /** Runs the app until the ranking's first book (the row under the spinners) is this one. */
    static void rankedFirst(RankFragment rank, String book) {
        RecyclerView list = rank.getView().findViewById(R.id.recyclerView);
        waitFor(() -> {
            passTime(50);
            layOut(list);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(1);
            return h != null && h.itemView.findViewById(R.id.book_name_tv) != null
                    && book.contentEquals(((TextView) h.itemView.findViewById(R.id.book_name_tv)).getText());
        });
    }

    @Test
    public void aCategoryListsItsBooks() {
        tapId(main, R.id.enter_category);
        BookClassifyFragment types = opened(main, BookClassifyFragment.class);
        tap(shown(types.getView(), "寓言"), "寓言");
        ClassifyBookListFragment books = opened(main, ClassifyBookListFragment.class);
        shown(books.getView(), "狐狸和乌鸦");
    }

    @Test
    public void anAlbumListsItsBooks() {
        tapId(main, R.id.enter_album);
        AlbumListFragment albums = opened(main, AlbumListFragment.class);
        ((android.view.View) shown(albums.getView(), "自然科学启蒙").getParent()).findViewById(R.id.album_cover).performClick();
        AlbumDetailFragment album = opened(main, AlbumDetailFragment.class);
        shown(album.getView(), "四季的秘密");
    }

    /** 一键下载 of an album of two books puts them on the shelf and fetches them, and says so; a second time, that all are already there. */
    @Test
    public void anAlbumIsDownloadedAtOnce() {
        tapId(main, R.id.enter_album);
        AlbumListFragment albums = opened(main, AlbumListFragment.class);
        ((View) shown(albums.getView(), "低年级必读").getParent()).findViewById(R.id.album_cover).performClick();
        opened(main, AlbumDetailFragment.class);
        tapId(main, R.id.one_key_download_tv);
        waitFor(() -> "已添加到书架".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> {
            passTime(50);
            Progress one = DownloadManager.getInstance().get("download1"), two = DownloadManager.getInstance().get("download2");
            return one != null && one.status == Progress.FINISH && two != null && two.status == Progress.FINISH;
        });
        tapId(main, R.id.one_key_download_tv);
        waitFor(() -> "您已经全部下载本专辑书籍".equals(ShadowToast.getTextOfLatestToast()));
        OkDownload.getInstance().removeAll(false); // the process ends: its download records go with it
    }

    /** When the album list cannot be had (the library answers with a server error), the list says so and loads again on a tap. */
    @Test
    public void aFailedAlbumListOffersARetry() {
        stubserver.Library library = servers.library;
        View[] error = new View[1];
        AlbumListFragment albums;
        servers.library = null; // the library's server fails each request
        try {
            tapId(main, R.id.enter_album);
            albums = opened(main, AlbumListFragment.class);
            waitFor(() -> {
                passTime(50);
                error[0] = find(albums.getView(), "加载失败，点击重试");
                return error[0] != null && error[0].isShown();
            });
        } finally {
            servers.library = library;
        }
        error[0].performClick();
        shown(albums.getView(), "自然科学启蒙");
    }

    /** Back from changing the student, the library signs the user in again; when the shop's session has ended, it says so. */
    @Test
    public void aRefusedSignInAfterChangingTheStudentSaysWhy() throws Exception {
        tapId(main, R.id.change_student_tv);
        ShadowActivity.IntentForResult change = shadowOf(main).getNextStartedActivityForResult();
        String token = app().getSharedPreferences("config", 0).getString("token", "");
        HttpURLConnection c = (HttpURLConnection) new URL(servers.shopBase + "mobileapi2/index.php?act=logout&op=index&token=" + token).openConnection();
        assertEquals(200, c.getResponseCode());
        shadowOf(main).receiveResult(change.intent, Activity.RESULT_OK, new Intent().putExtra("ChangeResult", 1));
        waitFor(() -> {
            passTime(50);
            return "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast());
        });
    }
}
