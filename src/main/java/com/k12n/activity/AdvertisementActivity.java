/*
 * Splash advertisement screen shown before MainActivity. If app-wide ad data is present, it sets
 * whether the skip area works, sets the countdown length and loads the launch image, falling back
 * to a bundled drawable. If the ad has content, it can also open that content in H5Activity.
 * Without data it shows the bundled drawable and counts down 5 seconds. The countdown finishing
 * and a tap on the skip area both call enterHome. onDestroy stops the timer and cancels OkGo
 * requests tagged with this activity.
 */
package com.k12n.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.k12n.R;
import com.k12n.presenter.net.bean.AdvertisementInfo;
import com.k12n.tinker.app.SampleApplicationLike;
import com.lzy.okgo.OkGo;

public class AdvertisementActivity extends BaseActivity {
    public static final String TAG = "AdvertisementActivity";
    /**
     * 广告页面显示
     **/
    private ImageView mIvAdvertisement;
    private LinearLayout mLlSecond;
    private TextView mTvSecond;
    private TimeCount timeCount;

    /**
     * The skip area is enabled only when is_skip is exactly "1". Any other value, including null,
     * leaves the countdown as the only way forward.
     */
    private void handleData(AdvertisementInfo event) {
        String is_skip = event.getIs_skip();
        if (TextUtils.equals(is_skip, "1")) {
            mLlSecond.setEnabled(true);
        } else {
            mLlSecond.setEnabled(false);
        }
        event.getAdv_pic();
        final String adv_url = event.getContent();
        // down_time must be a decimal integer string, or Integer.valueOf throws. When it is
        // absent, the same fixed 5 second countdown as with no ad data is used.
        if (event.getDown_time() != null && !event.getDown_time().isEmpty()) {
            // For example, a down_time of "3" runs a 4000 ms timer through initSecond.
            initSecond(Integer.valueOf(event.getDown_time()));
        } else {
            initSecond(5);
        }
        Glide.with(SampleApplicationLike.instance).load(event.getApp_launchpage_img()).apply(new RequestOptions().error(R.drawable.adv)).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // The loaded image is set as the view's background rather than its source
                // drawable.
                mIvAdvertisement.setBackgroundDrawable(resource);
            }
        });
        if (!TextUtils.isEmpty(adv_url)) {
            mIvAdvertisement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing unless jump_type is "2". MainActivity is started first and
                    // the web page second, so the page opens above home.
                    if (TextUtils.equals(event.getJump_type(), "2")) {
                        enterHome();
                        Intent intent = new Intent(AdvertisementActivity.this, H5Activity.class);
                        intent.putExtra("link", adv_url);
                        startActivity(intent);
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Updates the seconds label on each one-second tick and enters home when the time runs out.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            enterHome();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder, so 4999 ms left shows "4s".
            mTvSecond.setText((millisUntilFinished / 1000) + "s");
        }
    }

    private void initSecond(int down_time) {
        // One extra second is added to the requested time, so a down_time of 5 runs for 6000 ms.
        timeCount = new TimeCount(down_time * 1000 + 1000, 1000);
        timeCount.start();
        mLlSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling first stops onFinish from calling enterHome a second time after the
                // skip.
                if (timeCount != null)
                    timeCount.cancel();
                enterHome();
            }
        });
    }

    private void initView() {
        mIvAdvertisement = (ImageView) findViewById(R.id.iv_advertisement);
        mLlSecond = (LinearLayout) findViewById(R.id.ll_second);
        mTvSecond = (TextView) findViewById(R.id.tv_second);
    }

    /**
     * An empty override swallows the back key, so the ad screen cannot be left that way.
     */
    @Override
    public void onBackPressed() {

    }

    private void newSadvertising() {
        // SampleApplicationLike.data is a static field read directly, so any ad data it already
        // holds when this screen is created is used.
        if (SampleApplicationLike.data != null) {
            handleData(SampleApplicationLike.data);
        } else {
            Glide.with(this).load(R.drawable.adv).apply(new RequestOptions().dontAnimate().placeholder(R.drawable.adv)
                    .error(R.drawable.adv)).into(mIvAdvertisement);
            initSecond(5);
        }
    }


    protected void enterHome() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertisement);
        initView();
        newSadvertising();
    }

    @Override
    protected void onDestroy() {
        if (timeCount != null) {
            timeCount.cancel();
        }
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
