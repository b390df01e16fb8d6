/*
 * Binds an AudioList item into a card with a header count, a nested voice list and an underlined
 * more link. The provider passes its page index to ViewHolder.setData on each bind. setData builds
 * a fresh ItemVoiceListItemAdapter from the list's audios. The more link posts a
 * PersonalHomePageVoiceMoreEvent over EventBus with the member id, user name, page index and user
 * id.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.AudioList;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.adapter.ItemVoiceListItemAdapter;
import com.valviria.zdbooklibrary.ui.event.PersonalHomePageVoiceMoreEvent;

import org.greenrobot.eventbus.EventBus;

public class VoiceDetailVoiceListProvider
        extends ItemViewProvider<AudioList, VoiceDetailVoiceListProvider.ViewHolder> {
    /**
     * Page index handed to each ItemVoiceListItemAdapter and included in the more event.
     */
    private int fragmentPageIndex;

    public VoiceDetailVoiceListProvider(int fragmentPageIndex) {
        this.fragmentPageIndex = fragmentPageIndex;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder ViewHolder, @NonNull AudioList dataList, int i) {
        ViewHolder.setData(dataList, fragmentPageIndex);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_voice_detail_voice_list, viewGroup, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView voiceListCountTV;
        private TextView moreVoiceListTV;

        private RecyclerView voiceListRV;
        private Context context;
        private ItemVoiceListItemAdapter adapter;

        public ViewHolder(View itemView) {
            super(itemView);
            this.context = itemView.getContext();

            voiceListCountTV = itemView.findViewById(R.id.voice_list_count_tv);
            moreVoiceListTV = itemView.findViewById(R.id.more_voice_list_tv);
            voiceListRV = itemView.findViewById(R.id.voice_list_rv);

            // Underline and nested scrolling are set once here, because the holder's views are
            // reused across binds.
            moreVoiceListTV.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            voiceListRV.setNestedScrollingEnabled(false);
        }

        public void setData(final AudioList audioList, final int fragmentPageIndex) {
            int vCount = 0;
            if (audioList != null && audioList.getAudios() != null) {
                vCount = audioList.getAudios().size();
            }
            // The header number comes from getHisVoiceCount, not from the audios list size, so the
            // two need not match; for example, the header may read 12 while 3 rows are shown.
            voiceListCountTV.setText("Ta的声音（" + audioList.getHisVoiceCount() + "）");
            // The adapter and layout manager are rebuilt on each bind, so a recycled holder drops
            // the previous item's audios.
            if (audioList != null) {
                adapter = new ItemVoiceListItemAdapter(fragmentPageIndex);
                adapter.setAudios(audioList.audios);
                voiceListRV.setLayoutManager(new LinearLayoutManager(context));
                voiceListRV.setAdapter(adapter);
            }
            moreVoiceListTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The captured list is checked when the link is clicked; if it is null, the
                    // click does nothing.
                    if (audioList == null) return;
                    EventBus.getDefault().post(new PersonalHomePageVoiceMoreEvent(audioList.viewMemberId,
                            audioList.userName, fragmentPageIndex, audioList.userId));
                }
            });
        }
    }
}
