/*
 * Supplies the load-more footer row of a multi-type list. onCreateViewHolder inflates
 * footer_load_more, the holder looks up its progress bar once, and each bind hands the
 * FooterLoadMoreBean to the holder.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.FooterLoadMoreBean;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.zdbooklibrary.R;

/**
 * 上拉加载更多
 */
public class FooterLoadMoreProvider extends ItemViewProvider<FooterLoadMoreBean, FooterLoadMoreProvider.Holder> {


    /**
     * Defaults to 1 and is set only through the int constructor.
     */
    private int fragmentPageCount = 1;

    public FooterLoadMoreProvider() {
    }

    public FooterLoadMoreProvider(int fragmentPageCount) {
        this.fragmentPageCount = fragmentPageCount;
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull FooterLoadMoreBean item, int i) {

        holder.setData(item);
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        // attachToRoot is false so the RecyclerView adds the view itself, while root still
        // supplies the layout parameters.
        return new Holder(inflater.inflate(R.layout.footer_load_more, root, false));
    }

    static class Holder extends RecyclerView.ViewHolder {

        private ProgressBar progressBar;

        public Holder(View itemView) {
            super(itemView);
            // Looked up once at creation so that binds need no view search.
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar_load_more);
        }


        public void setData(FooterLoadMoreBean item) {

        }
    }
}
