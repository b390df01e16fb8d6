/*
 * Shows a countdown as day, hour, minute and second text views and ticks it once a second by
 * posting itself to the view's message queue. setTime loads the remaining time, then beginRun sets
 * the run flag, clears any pending tick and ticks at once. Each tick decrements with borrowing,
 * refreshes the four texts and reposts itself after 1000 ms. Reaching zero or calling stopRun
 * clears the flag, so the next tick removes callbacks instead of reposting.
 */
package com.valviria.booklibrarymvp.ui.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valviria.booklibrarymvp.R;

public class TimerLinearLayout extends LinearLayout implements Runnable {

    /**
     * Filled by initView from the inflated layout in every constructor.
     */
    private TextView task_day_tv, task_hour_tv, task_minute_tv, task_second_tv;

    private int day = 0;
    private int hour = 0;
    private int minute = 0;
    private int second = 0;

    /**
     * Read by each tick to decide whether to repost itself or stop.
     */
    private boolean run = false;

    public TimerLinearLayout(Context context) {
        super(context);
        initView(context);
    }

    public TimerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TimerLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void computeTime() {
        //倒计时的次数是一秒一次，这里就是减一
        second--;
        // The end check runs before any borrowing, so from 0d 0h 0m 1s one tick gives all zeros
        // and stops the countdown.
        if (day == 0 && hour == 0 && minute == 0 && second <= 0) {
            //当这个时候就说明已经完成了，滴答完了
            run = false;
            second = 0;
            return;
        }
        //当秒数小于0
        if (second < 0) {
            //60秒需要进1
            if (day == 0 && hour == 0 && minute == 0) {
                //只剩秒数的时候让秒数变为0
                second = 0;
            } else {
                //重置数据，下面的倒计时需要用到60秒
                minute--;
                // Borrow example: 0d 0h 1m 0s makes second -1, so minute drops to 0 and second
                // becomes 59.
                second = 59;
            }
            //当分钟小于0,60分钟需要进一
            if (minute < 0) {
                //只剩分钟的时候让分钟变为0
                if (day == 0 && hour == 0) {
                    minute = 0;
                } else {
                    //重置数据，下面的倒计时需要用到60分钟
                    hour--;
                    minute = 59;
                }

                //当小时小于0,24小时需要进一
                if (hour < 0) {
                    //没有天数的时候让小时变为0
                    if (day == 0) {
                        hour = 0;
                    } else {
                        //重置数据，下面的倒计时需要用到24小时
                        day--;
                        // Full borrow example: 1d 0h 0m 0s becomes 0d 23h 59m 59s in one tick.
                        hour = 23;
                    }
                }
            }
        }
    }

    private void initView(Context context) {
        //将布局填充到当前控件中
        inflate(context, R.layout.item_timer, this);
        task_day_tv = (TextView) findViewById(R.id.task_day_tv);
        task_hour_tv = (TextView) findViewById(R.id.task_hour_tv);
        task_minute_tv = (TextView) findViewById(R.id.task_minute_tv);
        task_second_tv = (TextView) findViewById(R.id.task_second_tv);

    }

    public void beginRun() {
        run = true;
        // Dropping any pending tick first keeps a second call from starting a second tick chain,
        // which would make the countdown run twice as fast.
        removeCallbacks(this);
        //立即执行一次，之后每秒循环执行
        run();
    }

    public boolean isRun() {
        return run;
    }

    @Override
    public void run() {
        // The first tick runs at once, so the shown time is already one second less than the time
        // given to setTime.
        if (run) {
            computeTime();
            task_day_tv.setText(day + "");
            task_hour_tv.setText(hour + "");
            task_minute_tv.setText(minute + "");
            task_second_tv.setText(second + "");
            //  一秒后再次执行
            postDelayed(this, 1000);
        } else {
            //倒计时已停止，移除待执行的回调
            removeCallbacks(this);
        }
    }

    /**
     * 需要自己传入一个背景资源
     */
    public void setTextBackground(int colorId) {
        task_day_tv.setBackgroundResource(colorId);
        task_hour_tv.setBackgroundResource(colorId);
        task_minute_tv.setBackgroundResource(colorId);
        task_second_tv.setBackgroundResource(colorId);
    }

    /**
     * 需要自己传入一个颜色字体
     */
    public void setTextColor(int colorId) {
        // colorId must be a color resource id, because it is resolved through getResources rather
        // than used as a color value.
        task_day_tv.setTextColor(getResources().getColor(colorId));
        task_hour_tv.setTextColor(getResources().getColor(colorId));
        task_minute_tv.setTextColor(getResources().getColor(colorId));
        task_second_tv.setTextColor(getResources().getColor(colorId));
    }

    /**
     * 设置倒计时剩余的时间
     */
    public void setTime(int day, int hour, int minute, int second) {
        // Values are stored unchecked, and the texts only change on the next tick.
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    /**
     * 如果倒计时需要停止，我们需要自己设置暂停
     */
    public void stopRun() {
        // The tick already posted still runs once, sees the flag cleared and removes the
        // callbacks, so stopping takes effect within a second.
        run = false;
    }
}
