/*
 * Lists libraries found by a search and shows each library's name with the search key highlighted
 * in the app theme color. The key is fixed at construction, and setDatas replaces the contents of
 * the adapter's own list. A click on a row goes to the OnItemClickListener set through
 * setOnItemClickListener, with the position read at click time.
 */
package com.valviria.zdbooklibrary.ui.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.Library;
import com.valviria.booklibrarymvp.utils.TextUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class LibrarySearchResultAdapter extends RecyclerView.Adapter<LibrarySearchResultAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Owned by the adapter and never null. setDatas copies into it, so later changes to the
     * caller's list do not reach this adapter.
     */
    private List<Library> mItems = new ArrayList<>();
    private LayoutInflater mInflater;
    private OnItemClickListener mClickListener;
    private String mSearchKey;

    public LibrarySearchResultAdapter(Context context, String searchKey) {
        this.mInflater = LayoutInflater.from(context);
        this.mSearchKey = searchKey;
        this.mContext = context;
    }

    public Library getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public int getItemCount() {
        return this.mItems.size();
    }

    public void setDatas(List<Library> list) {
        mItems.clear();
        // The list is cleared first, so a new result replaces the old one rather than adding to
        // it.
        mItems.addAll(list);
    }

    //设置item的点击事件
    public void setOnItemClickListener(OnItemClickListener clickListener) {
        mClickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // TextUtil.highlight builds the styled name from the library name, the key given at
        // construction and the theme color.
        SpannableStringBuilder style = TextUtil.highlight(mItems.get(position).name, mSearchKey, mContext.getResources().getColor(R.color.colorAppTheme));
        holder.tvName.setText(style);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_search_library_result, parent, false);
        final MyViewHolder holder = new MyViewHolder(view);

        //设置item的点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read when the row is clicked, not when it is created, because one holder is
                // reused for different positions. If the holder has no current position, the value
                // is RecyclerView.NO_POSITION and is passed on unchanged.
                int pos = holder.getAdapterPosition();
                // Without a listener the click is ignored.
                if (mClickListener != null) {
                    mClickListener.onItemClick(pos, v, holder);
                }
            }
        });

        return holder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.library_name_tv);
        }
    }
}
