/*
 * Binds an Album as a detail header showing its name, upload time, book count, cover and a
 * recommendation reason that collapses to three lines. After each bind, a posted runnable waits
 * until the text is laid out, checks whether the last visible line is ellipsized and shows the
 * more toggle only then. The toggle expands the reason by lifting its height limit to the screen
 * height and collapses it back to three lines, switching its label between the two states. The
 * download button posts an AlbumDownloadEvent with the album id.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.util.DisplayMetrics;
import android.util.Log;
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
import com.valviria.booklibrarymvp.utils.TimeUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.event.AlbumDownloadEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * desc: 专辑的详情页面
 */

public class AlbumDetailProvider extends ItemViewProvider<Album, AlbumDetailProvider.Holder> {

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull Album item, int position) {
        holder.setData(item,position);
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.album_detail, parent, false);
        return new Holder(view);
    }

    static class Holder extends RecyclerView.ViewHolder{

        TextView album_name_tv;
        TextView upload_time_tv;
        TextView book_count_tv;
        ImageView album_cover_iv;
        TextView suggest_reason_tv;
        TextView more_tv;
        TextView one_key_download_tv;

        public Holder(View itemView) {
            super(itemView);
            album_name_tv=itemView.findViewById(R.id.album_name_tv);
            upload_time_tv=itemView.findViewById(R.id.upload_time_tv);
            book_count_tv=itemView.findViewById(R.id.book_count_tv);
            album_cover_iv=itemView.findViewById(R.id.album_cover_iv);
            suggest_reason_tv=itemView.findViewById(R.id.suggest_reason_tv);
            more_tv=itemView.findViewById(R.id.more_tv);
            one_key_download_tv=itemView.findViewById(R.id.one_key_download_tv);
            // Set once per holder, since it reads only the holder's own views and needs no album
            // data.
            more_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An ellipsis on the last line means the text is collapsed, so it expands; no
                    // ellipsis means it is already expanded, so it collapses back to three lines.
                    if(suggest_reason_tv.getLayout().getEllipsisCount(suggest_reason_tv.getLineCount()-1)>0){
                        DisplayMetrics displayMetrics = itemView.getContext().getResources().getDisplayMetrics();
                        // A maximum height in pixels replaces the three-line limit, so the reason
                        // can grow up to one screen of height.
                        suggest_reason_tv.setMaxHeight(displayMetrics.heightPixels);
                        more_tv.setText("收起");
                    }else {
                        more_tv.setText("更多...");
                        suggest_reason_tv.setMaxLines(3);
                    }
                }
            });
        }

        public void setData(@NonNull final Album album, int position) {
            album_name_tv.setText(album.Name);
            upload_time_tv.setText("上传时间: "+ TimeUtil.DateToString3(album.CreateTime));
            book_count_tv.setText("书籍本数: "+album.BookCount);
            // Reset to the collapsed state on every bind, so a recycled holder that was expanded
            // does not carry that over to another album.
            suggest_reason_tv.setMaxLines(3);
            more_tv.setText("更多...");
            suggest_reason_tv.setText(album.Reason);
            ImageLoaderUtil.ImageLoader(album_cover_iv,album.CoverUrl);
            // Posted because getLayout returns null until the TextView has been laid out with the
            // new text.
            suggest_reason_tv.post(new Runnable() {
                @Override
                public void run() {
                    int ellipsisCount = suggest_reason_tv.getLayout().getEllipsisCount(suggest_reason_tv.getLineCount() - 1);//获取省略号数量
                    suggest_reason_tv.getLayout().getEllipsisCount(suggest_reason_tv.getLineCount() - 1);
                    Log.d("eli","ellipsisCount:"+ellipsisCount);
                    // A reason that fits in two lines, for example, has no ellipsis, so the toggle
                    // stays hidden.
                    if(ellipsisCount>0){  //说明没显示完
                        more_tv.setVisibility(View.VISIBLE);
                    }else {
                        more_tv.setVisibility(View.GONE);
                    }
                }
            });
            //一键下载
            one_key_download_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlbumDownloadEvent albumDownloadEvent=new AlbumDownloadEvent(album.Id);
                    EventBus.getDefault().post(albumDownloadEvent);
                }
            });

        }

    }
}
