/*
 * Binds a LibraryActivity to a row with a cover, a name, a time line and a detail link.
 * activityType 3 is handled separately in two places. It shows the voice icon and the activity's
 * detail text in the time line, and its detail link opens LibraryVoiceActivityDetailFragment.
 * Every other type hides the icon, shows the start and end time, and opens
 * LibraryActivityDetailFragment. Navigation is a StartLibraryActivityDetailEvent posted on the
 * default EventBus, carrying the fragment built from the activity's userid and the activity
 * itself.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.LibraryActivity;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.booklibrarymvp.utils.ImageLoaderUtil;
import com.valviria.booklibrarymvp.utils.TimeUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.event.StartLibraryActivityDetailEvent;
import com.valviria.zdbooklibrary.ui.fragment.first.child.LibraryActivityDetailFragment;
import com.valviria.zdbooklibrary.ui.fragment.first.child.LibraryVoiceActivityDetailFragment;

import org.greenrobot.eventbus.EventBus;

public class LibraryActivityProvider extends ItemViewProvider<LibraryActivity, LibraryActivityProvider.Holder> {



    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull LibraryActivity item, int i) {
        holder.setData(item);
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        return new Holder(inflater.inflate(R.layout.item_library_activity, root, false));
    }

    /**
     * activityType == 3 为朗读活动
     */
    static class Holder extends RecyclerView.ViewHolder {

        private Context context;

        private ImageView voiceIV, coverImageView;
        private TextView nameTextView, timeTextView, detailTextView;


        public Holder(View itemView) {
            super(itemView);
            context = itemView.getContext();

            voiceIV = (ImageView)itemView.findViewById(R.id.voice_iv);
            coverImageView = (ImageView)itemView.findViewById(R.id.cover_iv);
            nameTextView = (TextView) itemView.findViewById(R.id.name_tv);
            timeTextView = (TextView)itemView.findViewById(R.id.time_tv);
            detailTextView = (TextView)itemView.findViewById(R.id.detail_tv);
        }


        public void setData(@NonNull final LibraryActivity libraryActivity) {
            // Each branch sets the voice icon's visibility, so a recycled holder never keeps the
            // icon from an earlier type-3 row.
            if(libraryActivity.activityType == 3) {
                voiceIV.setVisibility(View.VISIBLE);
                timeTextView.setText(libraryActivity.detail);
            } else {
                voiceIV.setVisibility(View.GONE);
                // Both ends are formatted by TimeUtil.DateToString4 and joined with a double dash,
                // giving start——end.
                timeTextView.setText(TimeUtil.DateToString4(libraryActivity.startTime) + "——" + TimeUtil.DateToString4(libraryActivity.endTime));
            }
            ImageLoaderUtil.ImageLoader(coverImageView, libraryActivity.logoUrl);
            nameTextView.setText(libraryActivity.desc);

            // Only the detail text is made clickable. Its listener is replaced on each bind and
            // captures this bind's activity, so the type check and the fragment arguments match
            // the row on screen.
            detailTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(libraryActivity.activityType == 3) {
                        EventBus.getDefault().post(new StartLibraryActivityDetailEvent(LibraryVoiceActivityDetailFragment.newInstance(libraryActivity.userid, libraryActivity)));
                    } else {
                        EventBus.getDefault().post(new StartLibraryActivityDetailEvent(LibraryActivityDetailFragment.newInstance(libraryActivity.userid, libraryActivity)));
                    }
                }
            });
        }
    }

}
