/*
 * Lists a user's recorded voice readings, at most three rows, each with a play button, a recommend
 * badge, a book name, a read percent and a time. A play tap goes through the presenter's
 * VoiceLogManager. If its VoiceManager is playing or paused, the same URL toggles pause and
 * resume, and a different URL stops playback. Otherwise the holder registers a playback callback
 * that swaps this row's icon and asks the presenter to play the URL. A row tap posts its position
 * on EventBus. Play taps need the presenter, which only the two-argument constructor sets.
 */
package com.valviria.booklibrarymvp.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.R;
import com.valviria.booklibrarymvp.event.ClickVoiceItemInHomePageEvent;
import com.valviria.booklibrarymvp.model.bean.MyReadVoiceList;
import com.valviria.booklibrarymvp.presenter.MyPersonalHomePageFragmentPresenter;
import com.valviria.booklibrarymvp.utils.TimeUtil;
import com.valviria.booklibrarymvp.voice.VoiceLogManager;
import com.valviria.booklibrarymvp.voice.VoiceManager;
import com.valviria.booklibrarymvp.voice.VoicePlayCallBack;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @项目名: BookLibraryMVP
 * @包名: com.valviria.booklibrarymvp.adapter
 * @文件名: PersonalHomePageVoiceAdapter
 */
public class PersonalHomePageVoiceAdapter extends RecyclerView.Adapter<PersonalHomePageVoiceAdapter.ViewHolder> {

    private List<MyReadVoiceList.MyReadVoice> homePageVoices;
    private int fragmentPageIndex = 0;
    /**
     * Gives access to the shared VoiceLogManager and starts playback. It stays null when the
     * one-argument constructor is used.
     */
    private MyPersonalHomePageFragmentPresenter presenter;

    public PersonalHomePageVoiceAdapter(MyPersonalHomePageFragmentPresenter presenter, int fragmentPageIndex) {
        this.presenter = presenter;
        this.fragmentPageIndex = fragmentPageIndex;
    }

    public PersonalHomePageVoiceAdapter(int fragmentPageIndex) {
        this.fragmentPageIndex = fragmentPageIndex;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_item_personal_homepage_voice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The presenter is passed in because ViewHolder is a static class and cannot reach the
        // adapter's fields.
        holder.setData(presenter, homePageVoices.get(position), position);
    }

    @Override
    public int getItemCount() {
        if (homePageVoices != null) {
            // Caps the row count at three. For example, five voices show three rows and two voices
            // show two.
            return homePageVoices.size() > 3 ? 3 : homePageVoices.size();
        } else {
            return 0;
        }
    }

    public void setHomePageVoices(List<MyReadVoiceList.MyReadVoice> homePageVoices) {
        // Only the reference is stored, and the adapter is not notified.
        this.homePageVoices = homePageVoices;
    }

    /*********************************内部类*************************************/

    static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView playIV;
        private ImageView recommendIV;
        private TextView bookNameTV;
        private TextView readPercentTV;
        private TextView timeTV;


        public ViewHolder(@NonNull View view) {
            super(view);
            playIV = (ImageView) view.findViewById(R.id.play_iv);
            recommendIV = (ImageView) view.findViewById(R.id.recommend_iv);
            bookNameTV = (TextView) view.findViewById(R.id.book_name_tv);
            readPercentTV = (TextView) view.findViewById(R.id.read_percent_tv);
            timeTV = (TextView) view.findViewById(R.id.time_tv);
        }


        /**
         * Registers the callback on the shared VoiceManager with the tapped row's icon captured.
         * Start shows the stop icon, pause and finish show the play icon, and the length and
         * progress callbacks do nothing.
         */
        private void setAudioManagerListener(VoiceManager audioManager, ImageView playview) {
            audioManager.setVoicePlayListener(new VoicePlayCallBack() {
                @Override
                public void playStart() {
                    Log.d("voice", "playStart");
                    playview.setImageResource(R.drawable.stop_726);
                }

                @Override
                public void voiceTotalLength(long length, String url) {
                }

                @Override
                public void playDoing(long currentTime, String url) {
                }

                @Override
                public void playPause() {
                    Log.d("voice", "playPause");
                    playview.setImageResource(R.drawable.play_726);
                }

                @Override
                public void playFinish() {
                    Log.d("voice", "playFinish");
                    playview.setImageResource(R.drawable.play_726);
                }
            });
        }

        public void setData(MyPersonalHomePageFragmentPresenter presenter, MyReadVoiceList.MyReadVoice homePageVoice, int position) {
            // Resets the icon on every bind, because a recycled row could still show the stop icon
            // left by another item.
            playIV.setImageResource(R.drawable.play_726);
            playIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VoiceLogManager mVoiceLogManager = presenter.getVoiceLogManager();
                    // isPlay stays true only when the manager is neither playing nor paused, and
                    // only then does this tap start new audio.
                    boolean isPlay = true;
                    if (mVoiceLogManager.getVoiceManager().isPause() || mVoiceLogManager.getVoiceManager().isPlaying()) {//正在播放或暂停中
                        // TextUtils.equals tolerates null URLs. When another row's audio is
                        // playing, this tap stops it but does not start this row's audio, so a
                        // further tap is needed for that.
                        if (TextUtils.equals(mVoiceLogManager.getVoiceManager().getPlayFileUrl(), homePageVoice.audioUrl)) {
                            mVoiceLogManager.getVoiceManager().continueOrPausePlay();
                        } else {
                            mVoiceLogManager.getVoiceManager().stopPlay();
                        }
                        isPlay = false;
                    }
                    if (isPlay) {
                        // The listener is set before playback starts, so the playStart callback
                        // can reach this row's icon.
                        setAudioManagerListener(mVoiceLogManager.getVoiceManager(), playIV);
                        presenter.startPlayByUrl(homePageVoice.audioUrl, homePageVoice.productId);
                    }
                }
            });

            // Only the value 1 shows the badge. Any other value sets GONE explicitly, so a
            // recycled row doesn't keep a badge from an earlier item.
            if (homePageVoice.hasRecommend == 1) {
                recommendIV.setVisibility(View.VISIBLE);
            } else {
                recommendIV.setVisibility(View.GONE);
            }
            bookNameTV.setText(homePageVoice.bookName);
            // Appends "%" to Java's default string form of the number.
            readPercentTV.setText(homePageVoice.readPercent + "%");
            timeTV.setText(TimeUtil.DateToString5(homePageVoice.productTime));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured at bind time and sent as the event payload.
                    EventBus.getDefault().post(new ClickVoiceItemInHomePageEvent(position));
                }
            });
        }
    }

}
