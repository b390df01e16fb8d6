/*
 * Binds the header of a personal home page: the user's avatar, drawn through GlideCircleTransform,
 * and the nickname. The provider inflates the row and passes each User to the holder's setData.
 * fragmentPageIndex is stored by one constructor, but the bind path shown does not read it.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.content.Context;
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

public class PersonalHomePageHeaderProvider extends ItemViewProvider<User, PersonalHomePageHeaderProvider.ViewHolder> {
    private int fragmentPageIndex = 0;
    public PersonalHomePageHeaderProvider(){}
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull User user,int position) {
        viewHolder.setData(user);
    }
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_personal_homepage_header, parent, false);
        return new ViewHolder(root);
    }

    public PersonalHomePageHeaderProvider(int pageIndex) {
        fragmentPageIndex = pageIndex;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView userHeaderIV;
        private TextView userNameTV;
        /**
         * Taken from itemView once, so each bind can build its GlideCircleTransform without
         * looking up a context.
         */
        private Context context;
        public ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            userHeaderIV = (ImageView) itemView.findViewById(R.id.user_header_iv);
            userNameTV = (TextView) itemView.findViewById(R.id.user_name_tv);
        }

        public void setData(User user) {
            // A new GlideCircleTransform is made on every bind; the avatar URL comes from
            // user.getHeaderUrl().
            ImageLoaderUtil.HeaderImageLoader(userHeaderIV, user.getHeaderUrl(), new GlideCircleTransform(context));
            userNameTV.setText(user.nickName);
        }
    }
}
