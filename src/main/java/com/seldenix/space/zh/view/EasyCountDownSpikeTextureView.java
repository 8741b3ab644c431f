/*
 * Counts down a duration that is set field by field and writes it into the text once a second.
 * start() turns the fields into milliseconds and reports an error when there is nothing to count.
 * Otherwise it shows the first value, fires onStarted and runs a CountDownTimer that redraws on
 * each tick and fires onCompleted at zero. Subclasses hook in through showTime and the three empty
 * callbacks.
 */
package com.seldenix.space.zh.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * 秒杀倒计时（时:分:秒）
 */
public class EasyCountDownSpikeTextureView extends AppCompatTextView {

    protected int mDay;
    protected int mHour;
    protected int mMinute;
    protected int mSecond;
    private CountDownTimer mTimer;

    public EasyCountDownSpikeTextureView(Context context) {
        super(context);
    }

    public EasyCountDownSpikeTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTimeHour(int hour) {
        mHour = hour;
    }

    public void setTimeMinute(int minute) {
        mMinute = minute;
    }

    public void setTimeSecond(int second) {
        mSecond = second;
    }

    /**
     * 剩余毫秒数
     */
    protected long getLeftMillis() {
        // Long arithmetic from the first step avoids int overflow; e.g. 1 day, 2 h, 3 min, 4 s
        // gives 93784000.
        return (((mDay * 24L + mHour) * 60 + mMinute) * 60 + mSecond) * 1000;
    }

    public void start() {
        // Cancels any running timer first so two timers never write the text at once.
        stop();
        long left = getLeftMillis();
        if (left <= 0) {
            onTimeError();
            return;
        }
        showTime(left);
        onStarted();
        mTimer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                showTime(0);
                onCompleted();
            }
        };
        mTimer.start();
    }

    public void stop() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    protected void showTime(long millis) {
        long seconds = millis / 1000;
        // Hours are not wrapped at a day, so 93784000 ms shows as 26:03:04.
        long hours = seconds / 3600;
        setText(String.format(Locale.CHINA, "%02d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60));
    }

    protected void onStarted() {
    }

    protected void onCompleted() {
    }

    protected void onTimeError() {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach stops ticks from updating a view that has left the window.
        stop();
    }
}
