/*
 * Binds an Album as a detail header for an album that is in the shelf, showing its name and
 * recommendation reason with two actions. Tapping the view-original link posts a
 * StartBookDetailEvent wrapping an AlbumDetailFragment. The one-tap download posts an
 * AlbumDownloadEvent with the album id. The user and library ids given to the constructor are
 * forwarded on each bind.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.Album;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.event.AlbumDownloadEvent;
import com.valviria.zdbooklibrary.ui.event.StartBookDetailEvent;
import com.valviria.zdbooklibrary.ui.fragment.first.child.AlbumDetailFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * desc: 艺术馆，专辑的详情页面 - 在书架内
 */

public class AlbumDetailInShelfProvider extends ItemViewProvider<Album, AlbumDetailInShelfProvider.ViewHolder> {
    /**
     * Fixed for the provider's life and passed to every bind, so all rows open detail pages for
     * the same user and library.
     */
    private int userId;
    private int libraryId;

    public AlbumDetailInShelfProvider(int userId,int libraryId){
        this.userId=userId;
        this.libraryId=libraryId;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Album item, int position) {
        holder.setData(item,position,userId,libraryId);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.album_detail_inshelf, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView view_ori_album_tv;
        TextView album_title_tv;
        TextView suggest_reason_tv;
        TextView one_download_tv;

        public ViewHolder(View view) {
            super(view);
            view_ori_album_tv=view.findViewById(R.id.view_ori_album_tv);
            one_download_tv=view.findViewById(R.id.one_download_tv);
            album_title_tv=view.findViewById(R.id.album_title_tv);
            suggest_reason_tv=view.findViewById(R.id.suggest_reason_tv);
        }

        void setData(@NonNull final Album album, int position,final int userId,final int libraryId) {
            album_title_tv.setText(album.Name);
            suggest_reason_tv.setText(album.Reason);

            //查看原专辑
            view_ori_album_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Created only when tapped, from the album most recently bound to this holder.
                    AlbumDetailFragment albumDetailFragment=AlbumDetailFragment.newInstance(userId,album.Id,libraryId);
                    StartBookDetailEvent event=new StartBookDetailEvent(albumDetailFragment);
                    EventBus.getDefault().post(event);
                }
            });
            //一键下载
            one_download_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the album id is sent; the AlbumDownloadEvent subscriber decides what
                    // gets downloaded.
                    AlbumDownloadEvent albumDownloadEvent=new AlbumDownloadEvent(album.Id);
                    EventBus.getDefault().post(albumDownloadEvent);
                }
            });
        }

    }
}
