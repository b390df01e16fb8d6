/*
 * Renders a HotAlbumData item as a horizontal strip of album tiles by nesting a RecyclerView
 * inside the row. The outer holder sets a horizontal LinearLayoutManager once. Each bind installs
 * a fresh RecyclerviewAdapter built from the item, its userId, the provider's referenceAlbumId and
 * the library id read from ShareUtil at bind time. Each tile shows an album name and cover. A
 * click posts a StartBookDetailEvent on the default EventBus, wrapping a fragment chosen from the
 * album's flags.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.HotAlbumData;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.booklibrarymvp.utils.ImageLoaderUtil;
import com.valviria.booklibrarymvp.utils.ShareUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.event.StartBookDetailEvent;
import com.valviria.zdbooklibrary.ui.fragment.first.child.AlbumDetailFragment;
import com.valviria.zdbooklibrary.ui.fragment.first.child.AlbumListFragment;

import org.greenrobot.eventbus.EventBus;

public class HotAlbumProvider extends ItemViewProvider<HotAlbumData, HotAlbumProvider.Holder> {

    private Context context;
    /**
     * Stays 0 when the single-argument constructor is used; only the related-albums tile passes it
     * on.
     */
    private long referenceAlbumId;

    public HotAlbumProvider(Context context) {
        this.context = context;
    }

    public HotAlbumProvider(Context context, long referenceAlbumId) {
        super();
        this.context = context;
        this.referenceAlbumId = referenceAlbumId;
    }

    @Override
    protected void onBindViewHolder(@NonNull final Holder holder, @NonNull final HotAlbumData item, int i) {
        holder.setData(item, referenceAlbumId);
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        // The provider's context, not the parent's, is handed to the holder for the nested layout
        // manager and adapter.
        return new Holder(inflater.inflate(R.layout.hot_album, root, false), context);
    }

    static class Holder extends RecyclerView.ViewHolder {

        RecyclerView hotalbum_recyclerView;
        Context context;


        public Holder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            hotalbum_recyclerView = (RecyclerView) itemView.findViewById(R.id.hotalbum_recyclerView);
            // Set once per holder; binds only replace the adapter, so the layout manager is reused
            // across recycled rows.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            hotalbum_recyclerView.setLayoutManager(layoutManager);
        }

        void setData(@NonNull HotAlbumData item, long referenceAlbumId) {
            Log.d("al", " setdata");
            // ShareUtil.libraryId is read here on every bind, so a change to it applies to rows
            // bound afterwards.
            hotalbum_recyclerView.setAdapter(new RecyclerviewAdapter(context, item, item.userId, referenceAlbumId, ShareUtil.libraryId));
        }
    }

    /**
     * Holds the album data and ids that click handlers forward into fragment factories. The tile
     * count is data.albumList.size(), so albumList must be non-null.
     */
    public static class RecyclerviewAdapter extends RecyclerView.Adapter<RecyclerviewAdapter.ViewHolder> {
        private Context context;
        private HotAlbumData data;
        private int userId;
        private long referenceAlbumId;
        private int libraryId;

        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView name;
            private ImageView cover;

            public ViewHolder(View itemView) {
                super(itemView);
                name = (TextView) itemView.findViewById(R.id.album_name);
                cover = (ImageView) itemView.findViewById(R.id.album_cover);
            }
        }

        public RecyclerviewAdapter(Context context, HotAlbumData data, int userId, long referenceAlbumId, int libraryId) {
            this.context = context;
            this.data = data;
            this.userId = userId;
            this.referenceAlbumId = referenceAlbumId;
            this.libraryId = libraryId;
        }

        @Override
        public int getItemCount() {
            Log.d("al", "count:" + data.albumList.size());
            return data.albumList.size();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(context).inflate(R.layout.hot_album_item, viewGroup, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
            viewHolder.name.setText(data.albumList.get(i).Name);
            // i is captured at bind time and the album is looked up again in data.albumList when
            // the click happens.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flags are checked in order. viewRelateAlbum wins over viewAllAlbum, so a
                    // tile with both opens the related list for referenceAlbumId. A tile with
                    // neither opens the detail of its own album Id.
                    if (data.albumList.get(i).viewRelateAlbum) {
                        AlbumListFragment fragment = AlbumListFragment.newInstance(userId, libraryId, referenceAlbumId);
                        StartBookDetailEvent event = new StartBookDetailEvent(fragment);
                        EventBus.getDefault().post(event);
                    } else if (data.albumList.get(i).viewAllAlbum) {
                        AlbumListFragment fragment = AlbumListFragment.newInstance(userId, libraryId);
                        StartBookDetailEvent event = new StartBookDetailEvent(fragment);
                        EventBus.getDefault().post(event);

                    } else {
                        AlbumDetailFragment fragment = AlbumDetailFragment.newInstance(userId, data.albumList.get(i).Id, libraryId);
                        StartBookDetailEvent event = new StartBookDetailEvent(fragment);
                        EventBus.getDefault().post(event);
                    }
                }
            });
            ImageLoaderUtil.ImageLoaderByDownload(viewHolder.cover, data.albumList.get(i).CoverUrl);
        }
    }
}
