/*
 * Shows up to two voice recordings from a list set through setAudios. Each row shows the cover, a
 * play or stop icon, the book name, chapter, read percent, time, listener count and a top badge.
 * Row taps are not handled here. They are posted on the default EventBus, carrying the row
 * position and the fragmentPageIndex given to the constructor, so a subscriber can tell which
 * page's list was tapped. The play icon posts a play event, and the book area posts an event that
 * also carries the whole list.
 */
package com.valviria.zdbooklibrary.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.MyReadVoiceList;
import com.valviria.booklibrarymvp.utils.ImageLoaderUtil;
import com.valviria.booklibrarymvp.utils.TimeUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.event.StartVoiceDetailFragmentEvent;
import com.valviria.zdbooklibrary.ui.event.VoiceDetailPagePlayItemEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ItemVoiceListItemAdapter extends RecyclerView.Adapter<ItemVoiceListItemAdapter.ViewHolder> {

    /**
     * May be null until setAudios is called; getItemCount treats null as zero rows.
     */
    private List<MyReadVoiceList.MyReadVoice> audios;

    public List<MyReadVoiceList.MyReadVoice> getAudios() {
        return audios;
    }

    public void setAudios(List<MyReadVoiceList.MyReadVoice> listAudios) {
        this.audios = listAudios;
    }

    @Override
    public int getItemCount() {
        // Shows at most two items
        if (null != audios) {
            // For example, a list of 5 recordings gives 2 rows and a list of 1 gives 1 row.
            if (audios.size() <= 2) {
                return audios.size();
            } else {
                return 2;
            }
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Passes the full list and the page index; setData picks the item by position.
        holder.setData(audios, position, fragmentPageIndex);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voice_list_item, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView bookCoverIV;
        private ImageView play_iv;
        private ImageView recommend_iv;
        private TextView bookNameTV;
        private TextView chapterNumTV;
        private TextView readPrecentTV;
        private TextView timeTV;
        private TextView listenerCountTV;
        private LinearLayout bookLL;

        public ViewHolder(View itemView) {
            super(itemView);
            bookCoverIV = itemView.findViewById(R.id.book_cover_iv);
            bookNameTV = itemView.findViewById(R.id.book_name_tv);
            chapterNumTV = itemView.findViewById(R.id.chapter_name_tv);
            readPrecentTV = itemView.findViewById(R.id.read_percent_tv);
            timeTV = itemView.findViewById(R.id.time_tv);
            listenerCountTV = itemView.findViewById(R.id.listener_count_tv);
            bookLL = itemView.findViewById(R.id.book_ll);
            recommend_iv = itemView.findViewById(R.id.recommend_iv);
            play_iv = itemView.findViewById(R.id.play_iv);
        }

        /**
         * Both listeners are replaced on every bind, so a recycled holder posts the position of
         * the item it shows now, not the one it showed before.
         */
        public void setData(List<MyReadVoiceList.MyReadVoice> audios, int position,int fragmentPageIndex) {
            MyReadVoiceList.MyReadVoice audio = audios.get(position);

            ImageLoaderUtil.ImageLoader(bookCoverIV, audio.bookCover);
            // A playState of 0 shows the play icon; any other value shows stop.
            if (audio.playState == 0) {
                play_iv.setImageResource(R.drawable.play_725);
            } else {
                play_iv.setImageResource(R.drawable.stop_725);
            }
            bookNameTV.setText(audio.bookName);
            // For example, a chapterNum of 12 gives "第12章".
            chapterNumTV.setText("第" + audio.chapterNum + "章");
            readPrecentTV.setText(audio.readPercent + "%");
            timeTV.setText(TimeUtil.DateToString5(audio.productTime));
            listenerCountTV.setText(audio.browseCount + "");
            // Here the badge follows hasTop and is shown only when it equals 1; GONE also removes
            // its space from the layout.
            if (audio.hasTop == 1) {
                recommend_iv.setVisibility(View.VISIBLE);
            } else {
                recommend_iv.setVisibility(View.GONE);
            }
            play_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The subscriber gets only the position and page index, so it must look the
                    // item up in its own copy of the list.
                    EventBus.getDefault().post(new VoiceDetailPagePlayItemEvent(position,fragmentPageIndex));
                }
            });

            bookLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Carries the whole list, including items beyond the two rows that are
                    // displayed.
                    EventBus.getDefault().post(new StartVoiceDetailFragmentEvent(position, audios,fragmentPageIndex));
                }
            });
        }
    }

    /**
     * Stays 0 when the no-argument constructor is used.
     */
    private int fragmentPageIndex = 0;
    public ItemVoiceListItemAdapter(int fragmentPageIndex) {
        super();
        this.fragmentPageIndex = fragmentPageIndex;
    }
    public ItemVoiceListItemAdapter() {
        super();
    }
}
