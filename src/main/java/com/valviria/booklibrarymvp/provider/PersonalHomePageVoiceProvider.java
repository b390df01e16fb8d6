/*
 * Draws the PersonalHomePage row: a count of the page's voices, a vertical list of them, an
 * empty-state text when there are none, and a "more" link when there are more than three. Each
 * bind builds a new PersonalHomePageVoiceAdapter from the provider's presenter and
 * fragmentPageIndex. Tapping the link starts a wrapper screen through the presenter's startIntent.
 * With no presenter, it posts a PersonalHomePageVoiceMoreEvent on the default EventBus instead.
 */
package com.valviria.booklibrarymvp.provider;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.R;
import com.valviria.booklibrarymvp.adapter.PersonalHomePageVoiceAdapter;
import com.valviria.booklibrarymvp.event.PersonalHomePageVoiceMoreEvent;
import com.valviria.booklibrarymvp.model.bean.MyReadVoiceList;
import com.valviria.booklibrarymvp.model.bean.PersonalHomePage;
import com.valviria.booklibrarymvp.presenter.MyPersonalHomePageFragmentPresenter;
import com.valviria.booklibrarymvp.sdk.Global;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 显示个人首页的声音数据
 */
public class PersonalHomePageVoiceProvider extends ItemViewProvider<PersonalHomePage, PersonalHomePageVoiceProvider.ViewHolder> {

    /**
     * Stays 0 with the presenter constructor. The int constructor leaves presenter null, and
     * binding passes that presenter on to the adapter and the click handler, which then posts a
     * PersonalHomePageVoiceMoreEvent.
     */
    private int fragmentPageIndex = 0;
    private MyPersonalHomePageFragmentPresenter presenter;
    /**
     * MyPersonalHomePageFragmentPresenter passes itself here, so the voice adapter and the "more"
     * link can reach its ids and its startIntent.
     */
    public PersonalHomePageVoiceProvider(MyPersonalHomePageFragmentPresenter presenter) {
        this.presenter = presenter;
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        private TextView voiceTitleTV;
        private TextView noVoiceTV;
        private RecyclerView voiceRV;
        private TextView moreVoiceTV;
        private PersonalHomePageVoiceAdapter adapter;
        public ViewHolder(View itemView) {
            super(itemView);
            context =itemView.getContext();
            voiceTitleTV =  itemView.findViewById(R.id.voice_count_tv);
            voiceRV = itemView.findViewById(R.id.voice_rv);
            moreVoiceTV = itemView.findViewById(R.id.more_voice_tv);
            noVoiceTV = itemView.findViewById(R.id.no_voice_title_tv);
            //下划线
            moreVoiceTV.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            //解决RecyclerView嵌入NestedScrollView中出现滑动卡顿问题
            voiceRV.setNestedScrollingEnabled(false);
        }

        /**
         * 给控件绑定数据
         * @param personalHomePage
         */
        public  void  setData(MyPersonalHomePageFragmentPresenter presenter,PersonalHomePage personalHomePage, int fragmentPageIndex){
            List<MyReadVoiceList.MyReadVoice> homePageVoices = personalHomePage.homePageVoices;
            // The count starts at 0, so a null or empty list still shows "0". For example, five
            // voices show "5", hide the empty text and reveal the list.
            int voiceCount = 0;
            // 无声音时,显示空图片显示
            if(homePageVoices == null || homePageVoices.size() == 0){
                voiceRV.setVisibility(View.GONE);
                noVoiceTV.setVisibility(View.VISIBLE);
            }else{
                voiceCount = personalHomePage.homePageVoices.size();
                voiceRV.setVisibility(View.VISIBLE);
                noVoiceTV.setVisibility(View.GONE);
            }
            //加载标签声音个数
            voiceTitleTV.setText(voiceCount + "");


            // 加载数据适配器
            adapter = new PersonalHomePageVoiceAdapter(presenter,fragmentPageIndex);
            adapter.setHomePageVoices(personalHomePage.homePageVoices);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            voiceRV.setLayoutManager(linearLayoutManager);
            voiceRV.setAdapter(adapter);
            //声音大于三个时，显示查看更多
            if(personalHomePage.homePageVoices != null && personalHomePage.homePageVoices.size() > 3){
                moreVoiceTV.setVisibility(View.VISIBLE);
                moreVoiceTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("voice", " click on clickBook");
                        // Without a presenter no intent can be started here, so the event carries
                        // the page owner's id and name and the fragment index instead.
                        if (presenter == null) {
                            EventBus.getDefault().post(new PersonalHomePageVoiceMoreEvent(personalHomePage.userId, personalHomePage.userName, fragmentPageIndex));
                            return;
                        }
                    Intent intent = new Intent();
                        // The intent names no class, only the action from Global. The bundle
                        // carries the signed-in user id, a title built from the owner's name, the
                        // fragment index under the key fragmentPageCount, the page owner as HisId,
                        // the fragment class name and forceviewhis set to 1.
                        intent.setAction( Global.getWrapper_activity_action());
                        Bundle b = new Bundle();
                        b.putInt("userId", presenter.getUserId());
                        b.putString("title", personalHomePage.userName+"的声音");
                        b.putInt("fragmentPageCount", fragmentPageIndex);
                        b.putInt("HisId", presenter.getTargetId());
                        b.putString("ClassName", "MyReadVoiceRecommendFragment");
                        b.putInt("forceviewhis",1);
                        intent.putExtras(b);
                        presenter.startIntent(intent);
                    }
                });
            }else{
                // The link is hidden here and shown again above when a rebound page has more
                // than three voices.
                moreVoiceTV.setVisibility(View.GONE);
            }
        }
    }

    public PersonalHomePageVoiceProvider(int fragmentPageIndex) {
        this.fragmentPageIndex = fragmentPageIndex;
    }


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_personal_homepage_voice,parent,false);
        return new PersonalHomePageVoiceProvider.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder,@NonNull PersonalHomePage item,int position) {
        // The same presenter and index go to every bound row; the holder receives them on each
        // bind rather than keeping them.
        holder.setData(presenter,item,fragmentPageIndex);
    }
}
