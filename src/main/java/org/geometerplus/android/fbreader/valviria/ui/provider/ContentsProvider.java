/*
 * Shows each BookContents.Contents entry as a single title row. Tapping the title posts an
 * OpenBookByBookContentsEvent carrying the position captured at bind time, which subscribers must
 * map back to the entry. The provider keeps no state of its own, and each bind replaces the click
 * listener, so a recycled row reports the position it was last bound with.
 */
package org.geometerplus.android.fbreader.valviria.ui.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.BookContents;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;

import org.geometerplus.android.fbreader.valviria.ui.event.OpenBookByBookContentsEvent;
import org.geometerplus.zlibrary.ui.android.R;
import org.greenrobot.eventbus.EventBus;

public class ContentsProvider extends ItemViewProvider<BookContents.Contents, ContentsProvider.Holder> {
    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull BookContents.Contents item, int position) {
        holder.setData(item, position);
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_book_contents, parent, false);
        return new Holder(view);
    }

    static class Holder extends RecyclerView.ViewHolder {
        private TextView contentsTitleTV;
        /**
         * The title view is found once so setData only sets the text and the listener.
         */
        public Holder(View itemView) {
            super(itemView);
            contentsTitleTV = (TextView)itemView.findViewById(R.id.contents_title_tv);
        }
        public void setData(@NonNull BookContents.Contents contents, int position){
            contentsTitleTV.setText(contents.title);
            contentsTitleTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new OpenBookByBookContentsEvent(position));
                }
            });
        }
    }
}
