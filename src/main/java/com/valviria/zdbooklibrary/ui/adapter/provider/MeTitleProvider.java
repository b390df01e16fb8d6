/*
 * Binds the header of the "me" page from a User: avatar, nickname line and three tap targets. The
 * avatar is loaded through ImageLoaderUtil with a GlideCircleTransform when the user has a header
 * URL, and otherwise comes from a bundled drawable. The three taps post a MeEvent with the row
 * position, a LoginEvent, or a ChangeStudentEvent on the default EventBus. The provider keeps no
 * state, and the subscribers decide what each tap does.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.User;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.booklibrarymvp.ui.myview.GlideCircleTransform;
import com.valviria.booklibrarymvp.utils.ImageLoaderUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.event.ChangeStudentEvent;
import com.valviria.zdbooklibrary.ui.event.LoginEvent;
import com.valviria.zdbooklibrary.ui.event.MeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的页面标题
 */
public class MeTitleProvider extends ItemViewProvider<User,MeTitleProvider.Holder> {


    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull User user, int position) {
        holder.setData(user,position);
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_me_title, parent, false);
        return new Holder(itemView);
    }

    static class Holder extends RecyclerView.ViewHolder {
        private LinearLayout meTitleLL;

        private ImageView headerIV;
        private TextView nameTV;
        private TextView cardTV;
        private TextView login_debug;
        private TextView change_student;

        public Holder(View itemView) {
            super(itemView);
            meTitleLL=(LinearLayout)itemView.findViewById(R.id.me_title_ll);

            headerIV=(ImageView)itemView.findViewById(R.id.header_iv);
            nameTV=(TextView)itemView.findViewById(R.id.name_tv);
            cardTV=(TextView)itemView.findViewById(R.id.library_card_tv);
            login_debug = (TextView) itemView.findViewById(R.id.login_debug);
            change_student = (TextView) itemView.findViewById(R.id.change_student);


        }

        public void setData(@NonNull final User user,final int position){
                Log.d("header","read header:"+user.getHeaderUrl());
                // Both null and empty URLs fall back to the local drawable, so a recycled holder
                // never keeps the previous user's avatar.
                if(user.getHeaderUrl()!=null && !user.getHeaderUrl().isEmpty()){
                    ImageLoaderUtil.ImageLoader(headerIV,user.getHeaderUrl(),new GlideCircleTransform(headerIV.getContext()));
                }else{
                    headerIV.setImageResource(R.drawable.honor_tx_118x118);
                }
                // For the nickname "Ann" the line reads "Ann的主页".
                nameTV.setText(user.nickName+"的主页");
                // The library card line is hidden on every bind, whatever the user data.
                cardTV.setVisibility(View.GONE);
                // Posts a MeEvent built from the position alone, unlike the menu rows, whose
                // MeEvent also carries a type.
                meTitleLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new MeEvent(position));
                    }
                });

            // These two listeners do not depend on the user, so every bind sets the same handlers.
            login_debug.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new LoginEvent());
                }
            });

            change_student.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new ChangeStudentEvent());
                }
            });
        }
    }
}
