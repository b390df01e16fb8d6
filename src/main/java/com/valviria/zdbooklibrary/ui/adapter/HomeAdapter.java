/*
 * Lists articles, each as a title and a content line. setDatas copies the given items into the
 * adapter's own list, so later changes to the caller's list do not show here. Row taps are
 * forwarded to an OnItemClickListener, if one is set.
 */
package com.valviria.zdbooklibrary.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.Article;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder>{

    private LayoutInflater mInflater;
    private List<Article> mItems = new ArrayList<>();
    private OnItemClickListener mClickListener;

    public HomeAdapter(Context context){
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Reads from the adapter's internal copy; an out-of-range position throws.
     */
    public Article getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Clears and then copies, without notifying the view. A null argument makes addAll throw a
     * NullPointerException after the list has already been cleared.
     */
    public void setDatas(List<Article> list) {
        mItems.clear();
        mItems.addAll(list);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Article entity = mItems.get(position);
        holder.tvTitle.setText(entity.getTitle());
        holder.tvContent.setText(entity.getContent());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_home, parent, false);
        final MyViewHolder holder = new MyViewHolder(view);
        // Attached once per holder rather than on each bind. The position is read when the click
        // happens, so it reflects where the row is now. It can be RecyclerView.NO_POSITION (-1) if
        // the row is being removed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = holder.getAdapterPosition();
                // Checked at click time, so a listener set after rows were created still receives
                // clicks.
                if (mClickListener != null){
                    mClickListener.onItemClick(pos, view, holder);
                }
            }
        });
        return holder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        private TextView tvTitle;
        private TextView tvContent;

        public MyViewHolder(View view){
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
        }
    }
}
