// Stand-in for the DingXiang captcha SDK's view com.dx.mobile.captcha.DXCaptchaView: the captcha view
// in the tree (com.obrevo.mobile.captcha.DXCaptchaView) under the package its callers import. Its
// loading, measuring and configuring are native there; a JVM cannot run them, so this stand-in does
// them in Java: it keeps the configuration it is given, shows a "完成验证" checkbox built in code, and
// when the user ticks it reports "success" with a token to the listener, as the slider would.
package com.dx.mobile.captcha;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class DXCaptchaView extends com.obrevo.mobile.captcha.DXCaptchaView {

    private static long sAllowPrivacyList = -1L;

    private String mAppId;
    private HashMap<String, Object> mConfig;
    private HashMap<String, String> mTokenConfig;
    private DXCaptchaListener mListener;
    private CheckBox mCheckBox;

    public DXCaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The privacy items the captcha may gather (a bit set; -1 allows all).
     */
    public static void setAllowPrivacyList(long allowPrivacyList) {
        sAllowPrivacyList = allowPrivacyList;
    }

    public int getSDKUIVersion() {
        return 2;
    }

    @Override
    public void init(String appId) {
        mAppId = appId;
    }

    @Override
    public void initConfig(HashMap<String, Object> config) {
        mConfig = config;
    }

    @Override
    public void initTokenConfig(HashMap<String, String> tokenConfig) {
        mTokenConfig = tokenConfig;
    }

    /**
     * Shows the captcha and reports its events to the listener: "onCaptchaJsLoaded" once it is shown,
     * "success" with the token once the user completes it.
     */
    @Override
    public void startToLoad(DXCaptchaListener listener) {
        mListener = listener;
        if (mCheckBox == null) {
            mCheckBox = new CheckBox(getContext());
            mCheckBox.setText("完成验证");
            mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        buttonView.setEnabled(false);
                        Map<String, String> params = new HashMap<>();
                        params.put("token", UUID.randomUUID().toString().replace("-", ""));
                        report("success", params);
                    }
                }
            });
            addView(mCheckBox);
        } else {
            mCheckBox.setChecked(false);
            mCheckBox.setEnabled(true);
        }
        report("onCaptchaJsLoaded", new HashMap<String, String>());
    }

    private void report(String event, Map<String, String> params) {
        if (mListener != null) {
            mListener.handleEvent(this, event, params);
        }
    }

    /**
     * Measures the checkbox it shows, in place of the native measuring.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = getPaddingLeft() + getPaddingRight();
        int height = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            width = Math.max(width, child.getMeasuredWidth() + getPaddingLeft() + getPaddingRight());
            height = Math.max(height, child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom());
        }
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    /**
     * Takes the frame it is laid out in, which the WebView hands to its provider (on a JVM one that
     * keeps none), so the checkbox inside it gets the touches that land on it.
     */
    @Override
    protected boolean setFrame(int left, int top, int right, int bottom) {
        boolean changed = left != getLeft() || top != getTop() || right != getRight() || bottom != getBottom();
        setLeft(left);
        setTop(top);
        setRight(right);
        setBottom(bottom);
        return changed;
    }
}
