/*
 * Binds one recorded voice for a chapter: play or stop icon, recommendation badge, chapter number,
 * read percent, time, four counters and an audit-state icon. Taps on delete, play and the row do
 * not act on the item itself. Each posts an EventBus event holding the bound adapter position and
 * the page index given to the constructor. The subscriber must look the voice up in its own list
 * for that page.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.model.bean.MyReadVoiceList;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.booklibrarymvp.utils.TimeUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.event.DeleteReadVoiceEvent;
import com.valviria.zdbooklibrary.ui.event.MyReadVoiceDetailEvent;
import com.valviria.zdbooklibrary.ui.event.MyReadVoicePlayEvent;

import org.greenrobot.eventbus.EventBus;

public class MyReadVoiceListItemAdapter extends ItemViewProvider<MyReadVoiceList.MyReadVoice, MyReadVoiceListItemAdapter.ViewHolder> {
    /**
     * Copied into every event so a subscriber shared by several pages can tell which page's list
     * the position belongs to.
     */
    private int fragmentPageIndex = 0;

    public MyReadVoiceListItemAdapter(int pageIndex) {
        fragmentPageIndex = pageIndex;
    }

    /**
     * 设置数据
     *
     * @param viewHolder
     * @param myReadVoice
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull MyReadVoiceList.MyReadVoice myReadVoice, int position) {
        // The position is passed down so the click listeners can report it; the holder keeps no
        // reference to myReadVoice after binding.
        viewHolder.setData(myReadVoice, position, fragmentPageIndex);
    }

    /**
     * 填充item布局
     *
     * @param inflater
     * @param parent
     * @return
     */
    @NonNull
    @Override
    protected MyReadVoiceListItemAdapter.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_my_read_voice_list, parent, false);
        return new MyReadVoiceListItemAdapter.ViewHolder(root);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout voiceDetailRL;
        private ImageView playIV;
        private ImageView recommendIV;
        private TextView chapterTV;
        private TextView readPercentTV;
        private TextView timeTV;
        private TextView listenerCountTV;
        private TextView likeCountTV;
        private TextView collectCountTV;
        private TextView commentCountTV;
        private ImageView deleteIV;
        private ImageView stateIV;

        public ViewHolder(View itemView) {
            super(itemView);
            voiceDetailRL = (RelativeLayout) itemView.findViewById(R.id.read_voice_list_rl);
            playIV = (ImageView) itemView.findViewById(R.id.play_iv);
            recommendIV = (ImageView) itemView.findViewById(R.id.recommend_iv);
            chapterTV = (TextView) itemView.findViewById(R.id.chapter_name_tv);
            readPercentTV = (TextView) itemView.findViewById(R.id.read_percent_tv);
            timeTV = (TextView) itemView.findViewById(R.id.time_tv);
            listenerCountTV = (TextView) itemView.findViewById(R.id.listener_count_tv);
            likeCountTV = (TextView) itemView.findViewById(R.id.like_count_tv);
            collectCountTV = (TextView) itemView.findViewById(R.id.collect_count_tv);
            commentCountTV = (TextView) itemView.findViewById(R.id.comment_count_tv);
            deleteIV = (ImageView) itemView.findViewById(R.id.delete_iv);
            stateIV = (ImageView) itemView.findViewById(R.id.state_iv);
        }

        public void setData(MyReadVoiceList.MyReadVoice myReadVoice, final int position, final int fragmentPageIndex) {
             //设置播放按钮的状态
            if (myReadVoice.playState == 0) {
                playIV.setImageResource(R.drawable.play_725);
            } else {
                playIV.setImageResource(R.drawable.stop_725);
            }
            //是否被推荐
            if (myReadVoice.hasRecommend == 1) {
                recommendIV.setVisibility(View.VISIBLE);
            } else {
                recommendIV.setVisibility(View.GONE);
            }

            // chapterNum 3 gives "第3章"; readPercent 40 on the next line gives "40%".
            chapterTV.setText("第"+myReadVoice.chapterNum+"章");;
            readPercentTV.setText(myReadVoice.readPercent+"%");
            // The display format of productTime is decided by TimeUtil.DateToString5.
            timeTV.setText(TimeUtil.DateToString5(myReadVoice.productTime));
            // The counters use +"" so setText receives a String and not a resource id.
            listenerCountTV.setText(myReadVoice.browseCount+"");
            likeCountTV.setText(myReadVoice.likeCount+"");
            collectCountTV.setText(myReadVoice.collectCount+"");
            commentCountTV.setText(myReadVoice.commentCount+"");
            //设置删除和状态按钮
            int auditState = myReadVoice.auditState;
            // Delete is offered for states 0 and -1 and hidden for 1. A value outside these three
            // leaves both the icon and the delete visibility as an earlier bind set them.
            if(auditState==0){
                //待审核
                stateIV.setImageResource(R.drawable.icon_dsh);
                deleteIV.setVisibility(View.VISIBLE);
            }else if(auditState==1){
                //已通过
                stateIV.setImageResource(R.drawable.icon_ytg);
                deleteIV.setVisibility(View.GONE);
            }else if(auditState==-1) {
                //未通过
                stateIV.setImageResource(R.drawable.icon_wtg);
                deleteIV.setVisibility(View.VISIBLE);
            }
            //直接把删除写在这边，不管你滑动成什么样子，都返回你本来位置的数据
            deleteIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event carries only the position and page index, not the voice, so a
                    // receiver must delete from the same list this adapter is showing.
                    EventBus.getDefault().post(new DeleteReadVoiceEvent(position,fragmentPageIndex));
                }
            });

            playIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Play only posts the position; playIV's icon changes on a later bind once
                    // playState has changed in the data.
                    EventBus.getDefault().post(new MyReadVoicePlayEvent(position,fragmentPageIndex));
                }
            });
            //直接把点击事件写在这边，不管你滑动成什么样子，都返回你本来位置的数据
            voiceDetailRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row taps post MyReadVoiceDetailEvent with the same position and page pair as
                    // delete and play.
                    EventBus.getDefault().post(new MyReadVoiceDetailEvent(position,fragmentPageIndex));
                }
            });
        }
    }
}
