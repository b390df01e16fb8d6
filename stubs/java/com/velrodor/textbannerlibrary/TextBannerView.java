// Stand-in for the TextBannerView library (com.velrodor.textbannerlibrary): shows a list of lines one at a time,
// switching every interval with the slide animation of the chosen direction, and reports a tap on a line with its
// text and position. Layout attributes and animations are the ones named in the library's R (checked in).
package com.velrodor.textbannerlibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

public class TextBannerView extends RelativeLayout {
    private final ViewFlipper flipper;
    private final List<String> datas = new ArrayList<>();
    private ITextBannerItemClickListener listener;
    private int interval = 3000;
    private int animDuration = 1500;
    private int direction;
    private int textColor = Color.BLACK;
    private float textSize = -1;
    private int gravity = Gravity.START | Gravity.CENTER_VERTICAL;
    private boolean singleLine;
    private boolean started;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!started || datas.size() < 2) return;
            flipper.showNext();
            postDelayed(this, interval + animDuration);
        }
    };

    public TextBannerView(Context context) {
        this(context, null);
    }

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextBannerViewStyle);
            interval = a.getInteger(R.styleable.TextBannerViewStyle_setInterval, interval);
            animDuration = a.getInteger(R.styleable.TextBannerViewStyle_setAnimDuration, animDuration);
            direction = a.getInt(R.styleable.TextBannerViewStyle_setDirection, direction);
            textColor = a.getColor(R.styleable.TextBannerViewStyle_setTextColor, textColor);
            textSize = a.getDimension(R.styleable.TextBannerViewStyle_setTextSize, textSize);
            singleLine = a.getBoolean(R.styleable.TextBannerViewStyle_setSingleLine, false);
            int g = a.getInt(R.styleable.TextBannerViewStyle_setGravity, 0);
            gravity = (g == 1 ? Gravity.CENTER_HORIZONTAL : g == 2 ? Gravity.END : Gravity.START) | Gravity.CENTER_VERTICAL;
            a.recycle();
        }
        flipper = new ViewFlipper(context);
        addView(flipper, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int[][] anims = {
                {R.anim.anim_bottom_in, R.anim.anim_top_out},
                {R.anim.anim_top_in, R.anim.anim_bottom_out},
                {R.anim.anim_right_in, R.anim.anim_left_out},
                {R.anim.anim_left_in, R.anim.anim_right_out}};
        int[] pair = anims[direction >= 0 && direction < anims.length ? direction : 0];
        flipper.setInAnimation(animation(pair[0]));
        flipper.setOutAnimation(animation(pair[1]));
    }

    private Animation animation(int resId) {
        try {
            Animation animation = AnimationUtils.loadAnimation(getContext(), resId);
            animation.setDuration(animDuration);
            return animation;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public void setDatas(List<String> list) {
        datas.clear();
        if (list != null) datas.addAll(list);
        flipper.removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            final int position = i;
            TextView view = new TextView(getContext());
            view.setText(datas.get(i));
            view.setTextColor(textColor);
            if (textSize > 0) view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            view.setGravity(gravity);
            if (singleLine) {
                view.setSingleLine(true);
                view.setEllipsize(TextUtils.TruncateAt.END);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onItemClick(datas.get(position), position);
                }
            });
            flipper.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (started) startViewAnimator();
    }

    public void setItemOnClickListener(ITextBannerItemClickListener listener) {
        this.listener = listener;
    }

    public void startViewAnimator() {
        started = true;
        removeCallbacks(next);
        postDelayed(next, interval);
    }

    public void stopViewAnimator() {
        started = false;
        removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
