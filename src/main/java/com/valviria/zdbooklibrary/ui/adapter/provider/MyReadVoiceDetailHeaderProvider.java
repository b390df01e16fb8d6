/*
 * Binds one read-voice record to a player-style header showing the book, the reader, counts, play
 * progress and the control buttons. onBindViewHolder passes setData the page index fixed at
 * construction, not the adapter position. setData sets every icon and visibility on both branches,
 * so recycled holders carry nothing over. It also lets the book-text view scroll inside the list.
 * Each button only posts an EventBus event: previous, play and next carry the page index, the
 * avatar carries the user and the page index, and collect and like carry the product id with the
 * current flag. Playback and the state changes happen in whatever subscribes to those events.
 */
package com.valviria.zdbooklibrary.ui.adapter.provider;

import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.event.EnterUserHomePageEvent;
import com.valviria.booklibrarymvp.model.bean.MyReadVoiceList;
import com.valviria.booklibrarymvp.ui.adapter.multitype.ItemViewProvider;
import com.valviria.booklibrarymvp.ui.myview.GlideCircleTransform;
import com.valviria.booklibrarymvp.utils.ImageLoaderUtil;
import com.valviria.booklibrarymvp.utils.TimeUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.event.ClickCollectVoiceEvent;
import com.valviria.zdbooklibrary.ui.event.ClickLikeVoiceEvent;
import com.valviria.zdbooklibrary.ui.event.VoiceDetailCurrentPlayEvent;
import com.valviria.zdbooklibrary.ui.event.VoiceDetailNextPlayEvent;
import com.valviria.zdbooklibrary.ui.event.VoiceDetailPreviousPlayEvent;

import org.greenrobot.eventbus.EventBus;

public class MyReadVoiceDetailHeaderProvider extends ItemViewProvider<MyReadVoiceList.MyReadVoice,
        MyReadVoiceDetailHeaderProvider.ViewHolder> {

    /**
     * Leaves fragmentPageIndex at its default of 0.
     */
    public MyReadVoiceDetailHeaderProvider() {

    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MyReadVoiceList.MyReadVoice myReadVoice, int i) {
        // Uses the provider's fragmentPageIndex instead of the position i, so every event from
        // this header is tagged with the page the provider was built for.
        holder.setData(myReadVoice,fragmentPageIndex);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        View root2 = inflater.inflate(R.layout.item_voice_detail_header, root, false);
        return new ViewHolder(root2);
    }

    /**
     * Defaults to 0, which is also the value events carry when the no-argument constructor is
     * used.
     */
    private int fragmentPageIndex=0;
    public MyReadVoiceDetailHeaderProvider(int pageIndex) {
        this.fragmentPageIndex=pageIndex;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView bookCoverIV;
        private TextView chapterNumTV;
        private TextView bookNameTV;
        private TextView bookContentTV;
        private ImageView userHeaderIV;
        private TextView userNameTV;
        private TextView timeTV;
        private TextView listenerCountTV;
        private TextView commentCountTV;
        private TextView shareCountTV;
        private TextView collectCountTV;
        private TextView likeCountTV;
        private TextView playStartTimeTV;
        private TextView playTotalTimeTV;
        private SeekBar playSB;
        private ImageView previousIV;
        private ImageView playIV;
        private ImageView nextIV;
        private ImageView collectIV;
        private ImageView likeIV;

        public ViewHolder(View itemView) {
            super(itemView);

            bookCoverIV = (ImageView) itemView.findViewById(R.id.book_cover_iv);
            chapterNumTV = (TextView) itemView.findViewById(R.id.chapter_name_tv);
            bookNameTV = (TextView) itemView.findViewById(R.id.book_name_tv);
            bookContentTV = (TextView) itemView.findViewById(R.id.book_content_tv);
            userHeaderIV = (ImageView) itemView.findViewById(R.id.user_header_iv);
            userNameTV = (TextView) itemView.findViewById(R.id.user_name_tv);
            timeTV = (TextView) itemView.findViewById(R.id.time_tv);
            listenerCountTV = (TextView) itemView.findViewById(R.id.listener_count_tv);
            commentCountTV = (TextView) itemView.findViewById(R.id.comment_count_tv);
            shareCountTV = (TextView) itemView.findViewById(R.id.share_count_tv);
            collectCountTV = (TextView) itemView.findViewById(R.id.collect_count_tv);
            likeCountTV = (TextView) itemView.findViewById(R.id.like_count_tv);
            playStartTimeTV = (TextView) itemView.findViewById(R.id.start_time_tv);
            playTotalTimeTV = (TextView) itemView.findViewById(R.id.total_time_tv);
            playSB = (SeekBar) itemView.findViewById(R.id.skbProgress);
            previousIV = (ImageView) itemView.findViewById(R.id.previous_iv);
            playIV = (ImageView) itemView.findViewById(R.id.play_iv);
            nextIV = (ImageView) itemView.findViewById(R.id.next_iv);
            collectIV = (ImageView) itemView.findViewById(R.id.collect_iv);
            likeIV = (ImageView) itemView.findViewById(R.id.like_iv);

        }
        /**
         * Called on each bind. Icons, visibility and listeners are all reset here from the
         * record's current flags.
         */
        public void setData(MyReadVoiceList.MyReadVoice myReadVoice, int pageIndex) {


            // Only the value 1 selects the filled like icon. Every other value shows the gray one.
            if (myReadVoice.hasLiked == 1) {
                likeIV.setImageResource(R.drawable.ldxq_icon_dz);
            } else {
                likeIV.setImageResource(R.drawable.ldxq_icon_dz_gray);
            }
            if (myReadVoice.hasCollect == 1) {
                collectIV.setImageResource(R.drawable.ldxq_icon_sc);
            } else {
                collectIV.setImageResource(R.drawable.ldxq_icon_sc_gray);
            }

            ImageLoaderUtil.ImageLoader(bookCoverIV, myReadVoice.bookCover);
            chapterNumTV.setText("第" + myReadVoice.chapterNum + "章" + "  " + myReadVoice.readPercent + "%");
            bookNameTV.setText(myReadVoice.bookName);
            // Lets bookContentTV scroll its own text vertically. The touch listener below is what
            // keeps the enclosing list from taking those drags.
            bookContentTV.setMovementMethod(new ScrollingMovementMethod());
            ImageLoaderUtil.HeaderImageLoader(userHeaderIV, myReadVoice.userHeaderUrl, new GlideCircleTransform(userHeaderIV.getContext()));
            userNameTV.setText(myReadVoice.userName);
            timeTV.setText(TimeUtil.DateToString5(myReadVoice.productTime));
            listenerCountTV.setText(""+myReadVoice.browseCount);
            commentCountTV.setText(""+myReadVoice.commentCount);
            shareCountTV.setText(""+myReadVoice.shareCount);
            collectCountTV.setText(myReadVoice.collectCount+"收藏");
            likeCountTV.setText(myReadVoice.likeCount+"点赞");
            // Assuming milliseconds, the divisions give whole minutes and leftover seconds. For
            // example, playTime 125000 gives 125 seconds, so minute 2 and second 5, shown as "2:5"
            // because there is no zero padding.
            int playMinute = myReadVoice.playTime / 1000 / 60;
            int playSecond = myReadVoice.playTime / 1000 % 60;
            int totalMinute = myReadVoice.totalTime / 1000 / 60;
            int totalSecond = myReadVoice.totalTime / 1000 % 60;
            playStartTimeTV.setText(playMinute + ":" + playSecond);
            playTotalTimeTV.setText(totalMinute + ":" + totalSecond);
            // The max and progress share the units of totalTime and playTime. SeekBar clamps a
            // progress above the max to the max.
            playSB.setMax(myReadVoice.totalTime);
            playSB.setProgress(myReadVoice.playTime);
            bookContentTV.setText(myReadVoice.getBookContent());

            // playState 1 switches to a text view: the book content is shown, the chapter, cover
            // and name are hidden, and the button shows ldxq_stop. Any other value restores the
            // book view and the ldxq_play icon.
            if (myReadVoice.playState == 1) {
                playIV.setImageResource(R.drawable.ldxq_stop);
                bookContentTV.setVisibility(View.VISIBLE);
                chapterNumTV.setVisibility(View.GONE);
                bookCoverIV.setVisibility(View.GONE);
                bookNameTV.setVisibility(View.GONE);
            } else {
                bookContentTV.setVisibility(View.GONE);
                chapterNumTV.setVisibility(View.VISIBLE);
                bookCoverIV.setVisibility(View.VISIBLE);
                bookNameTV.setVisibility(View.VISIBLE);
                playIV.setImageResource(R.drawable.ldxq_play);
            }
            // Only the icon depends on hasPrevious. The listener below is attached either way, so
            // a tap still posts the event when there is no previous item, and the same holds for
            // next.
            if (myReadVoice.hasPrevious) {
                previousIV.setImageResource(R.drawable.ldxq_ht_green);
            } else {
                previousIV.setImageResource(R.drawable.ldxq_ht);
            }
            if (myReadVoice.hasNext) {
                nextIV.setImageResource(R.drawable.ldxq_qj);
            } else {
                nextIV.setImageResource(R.drawable.ldxq_qj_gray);
            }

            // While a gesture is in progress the parent is asked not to intercept, so drags scroll
            // the text and not the list. On ACTION_UP interception is allowed again. Returning
            // false lets the TextView still handle the event and scroll.
            bookContentTV.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return false;
                }
            });

            userHeaderIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes pageIndex along with the user, so the subscriber can tell which page
                    // the request came from.
                    EventBus.getDefault().post(new EnterUserHomePageEvent(myReadVoice.userId,myReadVoice.userName,pageIndex));
                }
            });

            previousIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Carries only the page index. Choosing which recording to play is left to the
                    // subscriber.
                    EventBus.getDefault().post(new VoiceDetailPreviousPlayEvent(pageIndex));
                }
            });


            playIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same event is posted whether the icon currently shows play or stop. Any
                    // toggling is up to the subscriber.
                    EventBus.getDefault().post(new VoiceDetailCurrentPlayEvent(pageIndex));
                }
            });


            nextIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new VoiceDetailNextPlayEvent(pageIndex));
                }
            });


            collectIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the hasCollect value as it was bound. The icon is not changed here, so
                    // it updates only when the header is bound again with new data.
                    EventBus.getDefault().post(new ClickCollectVoiceEvent(myReadVoice.productId,myReadVoice.hasCollect));
                }
            });


            likeIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Behaves like the collect button: sends the bound hasLiked value and leaves
                    // the icon unchanged until the next bind.
                    EventBus.getDefault().post(new ClickLikeVoiceEvent(myReadVoice.productId,myReadVoice.hasLiked));
                }
            });


        }
    }

}
