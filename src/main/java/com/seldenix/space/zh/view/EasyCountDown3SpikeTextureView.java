/*
 * Extends the base countdown to show a day part and to forward the base class's start, completion
 * and error hooks to an optional listener. showTime records the remaining millis, which stop()
 * uses to decide whether to report a stop.
 */
package com.seldenix.space.zh.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * 秒杀倒计时（天 时:分:秒），带开始、结束回调
 */
public class EasyCountDown3SpikeTextureView extends EasyCountDownSpikeTextureView {

    public interface EasyCountDownListener {
        void onCountDownStart();

        void onCountDownStop(long leftTime);

        void onCountDownTimeError();

        void onCountDownCompleted();
    }

    private EasyCountDownListener mListener;
    /**
     * Last value passed to showTime; reaches 0 on completion and is not reset by stop().
     */
    private long mLeftTime;

    public EasyCountDown3SpikeTextureView(Context context) {
        super(context);
    }

    public EasyCountDown3SpikeTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTimeDay(int day) {
        mDay = day;
    }

    public void setEasyCountDownListener(EasyCountDownListener listener) {
        mListener = listener;
    }

    @Override
    protected void showTime(long millis) {
        mLeftTime = millis;
        long seconds = millis / 1000;
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        // E.g. 93784000 ms is 93784 s: 1 day, 2 h, 3 min, 4 s, shown as "1天 02:03:04"; with no
        // whole day only the clock part shows.
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60);
        setText(days > 0 ? days + "天 " + time : time);
    }

    @Override
    public void stop() {
        // Captured before super.stop(). The stop callback fires whenever the last shown time is
        // above zero, including when start() restarts the timer or the view is detached.
        boolean running = mLeftTime > 0;
        super.stop();
        if (running && mListener != null) {
            mListener.onCountDownStop(mLeftTime);
        }
    }

    @Override
    protected void onStarted() {
        if (mListener != null) {
            mListener.onCountDownStart();
        }
    }

    @Override
    protected void onCompleted() {
        if (mListener != null) {
            mListener.onCountDownCompleted();
        }
    }

    @Override
    protected void onTimeError() {
        if (mListener != null) {
            mListener.onCountDownTimeError();
        }
    }
}
