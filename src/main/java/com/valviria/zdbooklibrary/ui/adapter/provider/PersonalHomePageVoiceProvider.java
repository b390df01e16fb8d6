/*
 * Shows a section of a personal home page that lists the user's voices in a nested RecyclerView,
 * with a count and a "more" link. The provider's page index flows into every bind, into the inner
 * PersonalHomePageVoiceAdapter and into the "more" event. Each bind rebuilds the inner adapter and
 * layout manager from personalHomePage.homePageVoices. A tap on the link posts an EventBus event
 * with the user id, user name and page index.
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

import com.valviria.booklibrarymvp.model.bean.PersonalHomePage;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.adapter.PersonalHomePageVoiceAdapter;
import com.valviria.zdbooklibrary.ui.event.PersonalHomePageVoiceMoreEvent;

import org.greenrobot.eventbus.EventBus;

public class PersonalHomePageVoiceProvider extends ItemViewProvider<PersonalHomePage,PersonalHomePageVoiceProvider.ViewHolder> {

    /**
     * Stays 0 when the no-argument constructor is used.
     */
    private int fragmentPageIndex = 0;

    public PersonalHomePageVoiceProvider() {
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull PersonalHomePage personalHomePage,int position) {
        viewHolder.setData(personalHomePage,fragmentPageIndex);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_personal_homepage_voice, parent, false);
        return new ViewHolder(root);
    }

    public PersonalHomePageVoiceProvider(int pageIndex) {
        fragmentPageIndex = pageIndex;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView voiceTitleTV;
        private RecyclerView voiceRV;
        private TextView moreVoiceTV;
        private TextView noVoiceTV;
        private Context context;
        private PersonalHomePageVoiceAdapter adapter;
        public ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            voiceTitleTV = (TextView) itemView.findViewById(R.id.voice_count_tv);
            voiceRV = (RecyclerView) itemView.findViewById(R.id.voice_rv);
            moreVoiceTV = (TextView) itemView.findViewById(R.id.more_voice_tv);
            noVoiceTV = (TextView) itemView.findViewById(R.id.no_voice_title_tv);
            //添加下划线
            moreVoiceTV.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            // With nested scrolling off, the inner list does not take scroll gestures for itself,
            // and the outer list scrolls the section.
            voiceRV.setNestedScrollingEnabled(false);
        }

        public void setData(final PersonalHomePage personalHomePage, final int fragmentPageIndex) {
            // size stays 0 for a null or empty list, so the title then shows "0".
            int size = 0;
            // Null and empty are handled alike: the inner list is hidden and noVoiceTV is shown
            // instead.
            if (personalHomePage.homePageVoices == null || personalHomePage.homePageVoices.size() == 0) {
                voiceRV.setVisibility(View.GONE);
                noVoiceTV.setVisibility(View.VISIBLE);
            } else {
                size = personalHomePage.homePageVoices.size();
                voiceRV.setVisibility(View.VISIBLE);
                noVoiceTV.setVisibility(View.GONE);
            }
            voiceTitleTV.setText(""+size);
            // A new adapter is created on every bind and receives homePageVoices even when it is
            // null. Only the list's visibility above changes.
            adapter = new PersonalHomePageVoiceAdapter(fragmentPageIndex);
            adapter.setHomePageVoices(personalHomePage.homePageVoices);
            // The layout manager is also replaced on each bind, so the inner list is set up from
            // scratch for every PersonalHomePage.
            voiceRV.setLayoutManager(new LinearLayoutManager(context));
            voiceRV.setAdapter(adapter);
            moreVoiceTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // personalHomePage and fragmentPageIndex are final parameters captured by the
                    // listener, so the event reports the data of this bind.
                    EventBus.getDefault().post(new PersonalHomePageVoiceMoreEvent(personalHomePage.userId, personalHomePage.userName,fragmentPageIndex));
                }
            });
        }
    }
}
