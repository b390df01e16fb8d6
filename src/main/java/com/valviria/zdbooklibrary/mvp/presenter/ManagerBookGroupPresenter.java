/*
 * Fills a grid with book groups that hold at least one cached book, followed by two action tiles,
 * and turns taps into a progress dialog or EventBus events. The constructor builds the adapter
 * over the items list and hands it to the view. getBookFolders appends to that list and refreshes
 * the adapter, and clickBookFolders reads it back by position.
 */
package com.valviria.zdbooklibrary.mvp.presenter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.valviria.booklibrarymvp.model.BookShelfModel;
import com.valviria.booklibrarymvp.model.bean.BooksFolder;
import com.valviria.booklibrarymvp.model.bean.BooksFolderCategory;
import com.valviria.booklibrarymvp.model.db.DbBookUtil;
import com.valviria.booklibrarymvp.model.db.DbBooksFolderUtil;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.mvp.view.ManagerBooksGroupView;
import com.valviria.zdbooklibrary.ui.adapter.provider.BooksFolderCategoryProvider;
import com.valviria.zdbooklibrary.ui.adapter.provider.BooksFolderProvider;
import com.valviria.zdbooklibrary.ui.event.ManagerGroupFragmentMoveIntoGroupEvent;
import com.valviria.zdbooklibrary.ui.event.MoveOutFromGroupEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ManagerBookGroupPresenter {

    private MultiTypeAdapter multiTypeAdapter;
    /**
     * Shared with the adapter, so positions given to clickBookFolders index straight into it.
     */
    private List<Object> items = new ArrayList<>();
    private ManagerBooksGroupView view;
    private int userId;
    private BookShelfModel model;
    private Context context;
    public static final int SPAN_COUNT = 3;

    public ManagerBookGroupPresenter(Context context, ManagerBooksGroupView view) {
        this.view = view;
        this.context= context;

        model = new BookShelfModel(context);

        if (multiTypeAdapter == null) {
            multiTypeAdapter = new MultiTypeAdapter(items);

            multiTypeAdapter.register(BooksFolder.class, new BooksFolderProvider());
            multiTypeAdapter.register(BooksFolderCategory.class, new BooksFolderCategoryProvider());

            // Every position returns span 1, so each folder and tile takes one grid cell.
            view.setAdapter(multiTypeAdapter, new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 1;
                }
            });
        }
    }

    public void clickBookFolders(int position) {
        // A folder posts its id and folderId. A tile of type 1 shows a progress dialog with empty
        // text, type 2 posts MoveOutFromGroupEvent, and any other type does nothing.
        Object object = items.get(position);
        if (object instanceof BooksFolder) {
            BooksFolder booksFolder = (BooksFolder) object;
            EventBus.getDefault().post(new ManagerGroupFragmentMoveIntoGroupEvent(booksFolder.id,booksFolder.folderId));
        } else if (object instanceof BooksFolderCategory) {

            BooksFolderCategory booksFolderCategory = (BooksFolderCategory) object;

            if (booksFolderCategory.type == 1) {
                view.showProgressDialog("");
            }  else if (booksFolderCategory.type == 2) {
                EventBus.getDefault().post(new MoveOutFromGroupEvent());
            }
        }
    }

    public void getBookFolders(long parentId) {
        boolean hasFolderIdShelf = false;
        List<BooksFolder> folders = null;
        // parentId 0 loads every cached folder. Any other value uses the query that takes parentId
        // and sets hasFolderIdShelf, which is passed to the move-out tile.
        if (parentId == 0){
            folders = DbBooksFolderUtil.getInstance().queryBooksShelfCacheAll();
            hasFolderIdShelf = false;
        }else {
            folders = DbBooksFolderUtil.getInstance().queryBooksShelfCacheAllNotId(parentId);
            hasFolderIdShelf = true;
        }
        if (folders != null && folders.size() > 0) {
            for (int i = 0; i < folders.size(); i++) {
                BooksFolder booksFolders=   folders.get(i);
                // A folderId of 0 means books are looked up by the folder's own id; otherwise they
                // are looked up by folderId.
                if (booksFolders.folderId == 0 ){
                    folders.get(i).books = DbBookUtil.getInstance().queryBookCacheByFolderId(booksFolders.id);
                }else{
                    folders.get(i).books = DbBookUtil.getInstance().queryBookCacheByFolderId(booksFolders.folderId);
                }

                // Folders with no books stay out of the grid.
                if (folders.get(i).books != null && folders.get(i).books.size() >0){
                    items.add(folders.get(i));
                }
            }
        }
        // The two tiles always come last; with two folders kept, they sit at positions 2 and 3.
        // items is not cleared first, so each call appends again.
        BooksFolderCategory booksFolderCategoryAddGroup = new BooksFolderCategory(R.drawable.zjfz_icon, "新建分组", 1,true);
        items.add(booksFolderCategoryAddGroup);
        BooksFolderCategory booksFolderCategoryMoveOutGroup = new BooksFolderCategory(R.drawable.ycfz_icon, "移出分组", 2,hasFolderIdShelf);
        items.add(booksFolderCategoryMoveOutGroup);

        multiTypeAdapter.notifyDataSetChanged();
    }

}
