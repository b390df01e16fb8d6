package com.valviria.zdbooklibrary.ui.fragment.first;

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

/** Jobs 30 to 33: the library's home, its rankings, categories and albums, each filled from the library server. */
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
}
