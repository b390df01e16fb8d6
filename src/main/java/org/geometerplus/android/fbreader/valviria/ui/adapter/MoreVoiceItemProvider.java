/*
 * Binds one MyReadVoice entry in a multitype list, showing a circular avatar, the user name, a
 * formatted production time, a collect count and a collected marker. Taps are not handled here:
 * the avatar posts EnterUserHomePageEvent with the user id, the user name and 0, and the whole row
 * posts ClickVoiceItemEvent with its position, both through the default EventBus. Whatever
 * subscriber is registered for those events decides what happens next, so this provider only turns
 * data into views and clicks into events.
 */
package org.geometerplus.android.fbreader.valviria.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.event.ClickVoiceItemEvent;
import com.valviria.booklibrarymvp.event.EnterUserHomePageEvent;
import com.valviria.booklibrarymvp.model.bean.MyReadVoiceList;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.booklibrarymvp.ui.myview.GlideCircleTransform;
import com.valviria.booklibrarymvp.utils.ImageLoaderUtil;
import com.valviria.booklibrarymvp.utils.TimeUtil;

import org.geometerplus.zlibrary.ui.android.R;
import org.greenrobot.eventbus.EventBus;

public class MoreVoiceItemProvider extends ItemViewProvider<MyReadVoiceList.MyReadVoice, MoreVoiceItemProvider.ViewHolder> {


    @NonNull
    @Override
    protected MoreVoiceItemProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_more_voice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull MoreVoiceItemProvider.ViewHolder holder, @NonNull MyReadVoiceList.MyReadVoice myReadVoice, int position) {
        // All binding is delegated to the holder, which also installs the click listeners.
        holder.setData(myReadVoice,position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView userCollectCountTV;
        /**
         * The item view's context is kept for building the GlideCircleTransform on each bind.
         */
        private Context context;
        private ImageView userHeaderIV;
        private ImageView collectIV;
        private TextView userNameTV;
        private TextView timeTV;
        public ViewHolder(View itemView){
            super(itemView);
            context = itemView.getContext();
            userHeaderIV = itemView.findViewById(R.id.user_header_iv);
            collectIV = itemView.findViewById(R.id.collect_iv);
            userNameTV = itemView.findViewById(R.id.user_name_tv);
            timeTV = itemView.findViewById(R.id.time_tv);
            userCollectCountTV = itemView.findViewById(R.id.collect_count_tv);
        }

        public void setData(final MyReadVoiceList.MyReadVoice myReadVoice,final int position){
            // Loads userHeaderUrl into the avatar, cropped to a circle by the transform.
            ImageLoaderUtil.HeaderImageLoader(userHeaderIV,myReadVoice.userHeaderUrl,new GlideCircleTransform(context));
            userHeaderIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new EnterUserHomePageEvent(myReadVoice.userId,myReadVoice.userName,0));
                }
            });
            // Only a value of 1 shows the collected marker; any other value hides it, and both
            // branches are set because rows are recycled.
            if (myReadVoice.hasCollect==1){
                collectIV.setVisibility(View.VISIBLE);
            }else {
                collectIV.setVisibility(View.GONE);
            }
            userNameTV.setText(myReadVoice.userName);
            timeTV.setText(TimeUtil.DateToString(myReadVoice.productTime));
            // Appending an empty string turns the count into a String before it is shown as text.
            userCollectCountTV.setText(myReadVoice.collectCount+"");
            // A new listener replaces the old one on every bind, so the posted position is the one
            // captured at this binding.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new ClickVoiceItemEvent(position));
                }
            });
        }
    }
}
