/*
 * Shows each Album as a grid cell with its name and cover and turns a tap on the cover into
 * navigation. The album's inShelf flag picks the destination: either the in-shelf detail fragment,
 * which also receives the album name and reason, or the general album detail fragment. Either one
 * is wrapped in a StartBookDetailEvent and posted on the EventBus. The user and library ids fixed
 * at construction are copied into each holder when it is created.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.Album;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.booklibrarymvp.utils.ImageLoaderUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.event.StartBookDetailEvent;
import com.valviria.zdbooklibrary.ui.fragment.first.child.AlbumDetailFragment;
import com.valviria.zdbooklibrary.ui.fragment.first.child.AlbumDetailInShelfFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * desc: 专辑的封面
 */

public class AlbumGridProvider extends ItemViewProvider<Album, AlbumGridProvider.ViewHolder> {
    private int userId;
    private int libraryId;

    public AlbumGridProvider(int userId,int libraryId){
        this.userId=userId;
        this.libraryId=libraryId;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Album item, int position) {
        holder.setData(item,position);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_album, parent, false);
        // The ids go into the holder at creation rather than at each bind, which works because
        // they never change for this provider.
        return new ViewHolder(view,userId,libraryId);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView album_cover; //专辑封面
        private TextView album_name;    //专辑名字
        private int userId;             //用户的id
        private int libraryId;          //图书馆的id

        public ViewHolder(View view,int userId,int libraryId) {
            super(view);
            album_cover=view.findViewById(R.id.album_cover);
            album_name=view.findViewById(R.id.album_name);
            this.userId=userId;
            this.libraryId=libraryId;
        }

        void setData(@NonNull final Album album, int position) {
            album_name.setText(album.Name);
            ImageLoaderUtil.ImageLoaderByDownload(album_cover,album.CoverUrl);
            // Both branches replace the listener on every bind, so a recycled cell never keeps the
            // previous album's destination.
            if(album.inShelf){ //专辑在书架内，点击跳转到书架内专辑详情页面
                album_cover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Name and reason travel with the id here, whereas the out-of-shelf page
                        // below receives only ids.
                        AlbumDetailInShelfFragment detailInShelfFragment= AlbumDetailInShelfFragment.newInstance(userId,album.Id,album.Name,album.Reason,libraryId);
                        StartBookDetailEvent event=new StartBookDetailEvent(detailInShelfFragment);
                        EventBus.getDefault().post(event);
                    }
                });
            }else {//专辑在书架外，点击跳转到专辑详情页面
                album_cover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AlbumDetailFragment albumDetailFragment=AlbumDetailFragment.newInstance(userId,album.Id,libraryId);
                        StartBookDetailEvent event=new StartBookDetailEvent(albumDetailFragment);
                        EventBus.getDefault().post(event);
                    }
                });
            }
        }

    }
}
