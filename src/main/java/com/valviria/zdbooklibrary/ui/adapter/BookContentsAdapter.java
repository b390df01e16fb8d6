/*
 * Shows a book's table of contents, one title per row. Tapping a title posts a
 * BookContentsClickEvent with a constant first argument of 1 and the row's position. getDatas
 * returns the same list given to setDatas, so the holder of the adapter can map a posted position
 * back to its entry.
 */
package com.valviria.zdbooklibrary.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.BookContents;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.event.BookContentsClickEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BookContentsAdapter extends RecyclerView.Adapter<BookContentsAdapter.ViewHoller> {
    private Context context;
    private LayoutInflater mLayoutInflater;

    public BookContentsAdapter(Context context){
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
    }
    /**
     * Returns the stored list itself, not a copy.
     */
    public List<BookContents.Contents> getDatas() {
        return datas;
    }

    private List<BookContents.Contents> datas;

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Stores the reference without notifying the view. The caller must trigger a refresh, and a
     * null list shows zero rows.
     */
    public void setDatas(List<BookContents.Contents> datas) {
        this.datas = datas;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHoller holder, int position) {
        holder.setData(datas.get(position),position);
    }

    @Override
    public ViewHoller onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.item_book_contents,parent,false);
        return new ViewHoller(v);
    }

    static class ViewHoller extends RecyclerView.ViewHolder {
        private TextView contentsTitleTV;
        public ViewHoller(View itemView) {
            super(itemView);
            contentsTitleTV = itemView.findViewById(R.id.contents_title_tv);
        }
        public void setData(BookContents.Contents contents, final int position){
            contentsTitleTV.setText(contents.title);
            contentsTitleTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The posted index is the position captured when this row was last bound, not
                    // one looked up at click time.
                    EventBus.getDefault().post(new BookContentsClickEvent(1,position));
                }
            });
        }
    }
}
