/*
 * Draws the User row at the top of the personal home page: the header image, loaded through
 * ImageLoaderUtil with a GlideCircleTransform, and the nickname. The holder finds both views once,
 * when it is created. Each bind only rewrites their contents from the given User, so a recycled
 * holder shows the newly bound user.
 */
package com.valviria.booklibrarymvp.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.R;
import com.valviria.booklibrarymvp.model.bean.User;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.booklibrarymvp.ui.myview.GlideCircleTransform;
import com.valviria.booklibrarymvp.utils.ImageLoaderUtil;

public class PersonalHomePageHeaderProvider extends ItemViewProvider<User, PersonalHomePageHeaderProvider.ViewHolder> {
    /**
     * Stays 0 with the no-argument constructor; the int constructor sets it.
     */
    private  int fragmentPageIndex = 0;
    static class ViewHolder extends RecyclerView.ViewHolder{
        private Context context;
        private ImageView userHeaderIV;
        private TextView userNameTV;
        public ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            userHeaderIV = itemView.findViewById(R.id.user_header_iv);
            userNameTV = itemView.findViewById(R.id.user_name_tv);
        }

        /**
         * 给控件绑定数据
         * @param user
         */
        public void setData(User user){
            //加载用户头像
            ImageLoaderUtil.HeaderImageLoader(userHeaderIV,user.getHeaderUrl(),new GlideCircleTransform(context));
            //加载用户昵称
            userNameTV.setText(user.nickName);
        }
    }

    public PersonalHomePageHeaderProvider(){

    }
   public PersonalHomePageHeaderProvider(int  fragmentPageIndex ){
        this.fragmentPageIndex = fragmentPageIndex;
    }
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_personal_homepage_header,parent,false);
        return new PersonalHomePageHeaderProvider.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder,@NonNull User item,int position) {
        holder.setData(item);
    }
}
