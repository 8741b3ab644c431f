/*
 * Drives a verification-code button through CountDownTimer. Each tick disables the TextView and
 * shows the remaining seconds, and onFinish enables it again. The caller builds it with the total
 * time and the tick interval, then calls start().
 */
package com.seldenix.space.zh.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 发送验证码按钮倒计时：倒计时中不可点击并显示剩余秒数，结束后恢复 “重新获取”
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final TextView mTextView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        mTextView.setEnabled(false);
        // Integer division truncates, so 59,999 ms remaining shows as 59.
        mTextView.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取");
        mTextView.setClickable(true);
        mTextView.setEnabled(true);
    }
}
