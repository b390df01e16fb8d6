/*
 * Shows a rotating notice bar as one list row. The holder styles a LooperTextView once when it is
 * created. Each bind collects the msg text of every entry in NewsList.newses, in order, and hands
 * that list to the view through setTipList.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.NewsList;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.booklibrarymvp.ui.myview.LooperTextView;
import com.valviria.zdbooklibrary.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播公告栏
 */
public class LooperTextViewProvider extends ItemViewProvider<NewsList,LooperTextViewProvider.Holder> {


    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull NewsList looperText, int position) {
        holder.setData(looperText);



    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_looper_textview, parent, false);
        return new Holder(itemView);
    }

    static class Holder extends RecyclerView.ViewHolder {
        private LooperTextView looperTextView;

        public Holder(View itemView) {
            super(itemView);
            looperTextView=itemView.findViewById(R.id.looperview);
            // Background and white text are applied at creation, so every reuse of the holder
            // keeps this style without it being set again on bind.
            looperTextView.setBackgroundResource(R.drawable.new_bg);
            looperTextView.setTextColor(itemView.getResources().getColor(R.color.white));

        }



            public void setData (@NonNull final NewsList looperText){
                // A fresh list is built on each bind, so the view never receives entries from a
                // previously bound NewsList.
                List<String> view_news = new ArrayList<>();
                for (int i = 0; i < looperText.newses.size(); i++) {
                    view_news.add(looperText.newses.get(i).msg);
                }

                looperTextView.setTipList(view_news);

           }
        }
    }
