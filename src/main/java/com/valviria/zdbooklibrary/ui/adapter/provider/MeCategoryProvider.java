/*
 * Binds one entry of the "me" page menu from a SpinnerType: a title, an optional content line and
 * a tappable row. A tap posts a MeEvent carrying the item's type and adapter position on the
 * default EventBus, and its subscriber handles navigation.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.SpinnerType;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.event.MeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的页面分类条目
 */
public class MeCategoryProvider extends ItemViewProvider<SpinnerType,MeCategoryProvider.Holder> {
    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull SpinnerType spinnerType, int position) {
        // The position is passed down so the click event can identify which row was tapped.
        holder.setData(spinnerType,position);

    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_me_category, parent, false);
        return new Holder(itemView);
    }

    static class Holder extends RecyclerView.ViewHolder {
        private RelativeLayout meCateGoryRL;

        private TextView titleTV,contentTV;
        public Holder(View itemView) {
            super(itemView);
            meCateGoryRL=(RelativeLayout)itemView.findViewById(R.id.me_category_rl);

            titleTV=(TextView)itemView.findViewById(R.id.title_tv);
            contentTV=(TextView)itemView.findViewById(R.id.content_tv);


        }

        public void setData(@NonNull final SpinnerType spinnerType, final int position){
            titleTV.setText(spinnerType.title);
            // Null or empty content removes the second line entirely with GONE, so the title row
            // shrinks.
            if(spinnerType.content!=null&&!spinnerType.content.isEmpty()){
                contentTV.setVisibility(View.VISIBLE);
                contentTV.setText(spinnerType.content);
            }else {
                contentTV.setVisibility(View.GONE);
            }

            // The listener is replaced on each bind. The anonymous class captures this bind's
            // spinnerType and position, so a recycled holder does not post values from an earlier
            // row.
            meCateGoryRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new MeEvent(spinnerType.type,position));
                }
            });
        }
    }
}
