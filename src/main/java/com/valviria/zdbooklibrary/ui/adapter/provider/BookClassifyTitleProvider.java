/*
 * Shows a BookType as a coloured title row in the item_book_classify_title layout and opens that
 * type's book list when the row is tapped. Each bind sets the type name, picks one of four circle
 * backgrounds from the row position, and replaces the click listener. A click reads every stored
 * user through DBUserUtil and takes the first user's id. It wraps the BookType in a one-element
 * list and posts a StartBrotherEvent carrying a new ClassifyBookListFragment on the default
 * EventBus, and the subscriber to that event shows the fragment. If no user is stored, the click
 * does nothing.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.BookType;
import com.valviria.booklibrarymvp.model.bean.User;
import com.valviria.booklibrarymvp.model.db.DBUserUtil;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.event.StartBrotherEvent;
import com.valviria.zdbooklibrary.ui.fragment.first.child.ClassifyBookListFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 图书分类
 */
public class BookClassifyTitleProvider extends ItemViewProvider<BookType, BookClassifyTitleProvider.Holder> {


    @Override
    protected void onBindViewHolder(@NonNull BookClassifyTitleProvider.Holder holder, @NonNull BookType bookType, int i) {
        holder.setData(bookType, i);
    }

    @NonNull
    @Override
    protected BookClassifyTitleProvider.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_book_classify_title, parent, false);
        return new BookClassifyTitleProvider.Holder(root);
    }

    static class Holder extends RecyclerView.ViewHolder {
        private TextView classifyNameTextView;
        private LinearLayout classifyTitle;
        private LinearLayout titleLL;
        /**
         * The row's context is kept so the click handler can reach DBUserUtil without a reference
         * to an activity.
         */
        private Context context;

        public Holder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();
            classifyNameTextView = (TextView) itemView.findViewById(R.id.class_type_tv);
            classifyTitle = (LinearLayout) itemView.findViewById(R.id.book_classify_ll);
            titleLL = (LinearLayout) itemView.findViewById(R.id.title_ll);
        }

        public void setData(@NonNull BookType bookType, int position) {
            classifyNameTextView.setText(bookType.typeName);

            Log.d("debug", "BookClassifyTitleProvider position:" + position);

            // Rows share colours in pairs and the pattern repeats every eight rows. Positions 0
            // and 1 get circle_1, 2 and 3 get circle_2, 4 and 5 get circle_3, 6 and 7 get
            // circle_4, and 8 starts again at circle_1. For any position of zero or more the
            // remainder is 0 to 3, so one branch always sets the background.
            if (position / 2 % 4 == 0) {
                titleLL.setBackgroundResource(R.drawable.select_circle_1);
            } else if (position / 2 % 4 == 1) {
                titleLL.setBackgroundResource(R.drawable.select_circle_2);
            } else if (position / 2 % 4 == 2) {
                titleLL.setBackgroundResource(R.drawable.select_circle_3);
            } else if (position / 2 % 4 == 3) {
                titleLL.setBackgroundResource(R.drawable.select_circle_4);
            }

            // The listener is set again on each bind so a recycled row opens its current BookType
            // and not the previous one.
            classifyTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The user table is read when the row is clicked, not when it is bound, so the
                    // click uses whichever users are stored at that moment.
                    List<User> users = DBUserUtil.getInstance(context).getUserInfoAll();
                    if (null != users && users.size() > 0) {
                        int userId = users.get(0).id;
                        // newInstance takes a list of types, so the single tapped type is wrapped
                        // in a new list.
                        List<BookType> bookTypes = new ArrayList<>();
                        bookTypes.add(bookType);
                        EventBus.getDefault().post(new StartBrotherEvent(ClassifyBookListFragment.newInstance(userId, bookTypes)));
                    }
                }
            });
        }
    }
}
