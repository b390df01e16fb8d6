/*
 * Shows a User as one row of the item_award_user_list layout: a round avatar, the nickname and a
 * reader-card label. The Holder finds its three views once when it is created. Each bind calls
 * setData, which loads the avatar through ImageLoaderUtil and writes both texts. All three views
 * are set on every bind, so a recycled row never shows the previous user.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.User;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.booklibrarymvp.ui.myview.GlideCircleTransform;
import com.valviria.booklibrarymvp.utils.ImageLoaderUtil;
import com.valviria.zdbooklibrary.R;

public class AwardUserProvider extends ItemViewProvider<User, AwardUserProvider.Holder> {


    @Override
    protected void onBindViewHolder(@NonNull AwardUserProvider.Holder holder, @NonNull User user, int i) {
        holder.setData(user);
    }

    @NonNull
    @Override
    protected AwardUserProvider.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_award_user_list, parent, false);
        return new AwardUserProvider.Holder(root);
    }


    static class Holder extends RecyclerView.ViewHolder {
        private ImageView headerImageView;
        private TextView nameTextView;
        private TextView cardNumTextView;


        public Holder(@NonNull View itemView) {
            super(itemView);

            headerImageView = (ImageView) itemView.findViewById(R.id.header_iv);
            nameTextView = (TextView) itemView.findViewById(R.id.name_tv);
            cardNumTextView = (TextView) itemView.findViewById(R.id.card_num_tv);

        }

        public void setData(@NonNull User user) {


            // The avatar URL comes from getHeaderUrl, and a GlideCircleTransform built from the
            // image view's context crops it round.
            ImageLoaderUtil.ImageLoader(headerImageView, user.getHeaderUrl(), new GlideCircleTransform(headerImageView.getContext()));
            nameTextView.setText(user.nickName);
            // The prefix means "reader card number" and is joined to cardNo with no separator, so
            // a cardNo of 1001 shows as 读者卡号1001.
            cardNumTextView.setText("读者卡号" + user.cardNo);
        }
    }
}
