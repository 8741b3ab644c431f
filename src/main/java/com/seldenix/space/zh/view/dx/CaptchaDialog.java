/*
 * Shows a captcha view in a title-less dialog. init creates the view, applies the Profile settings
 * to it, starts loading with the stored listener and makes it the content. dismiss destroys the
 * view.
 */
package com.seldenix.space.zh.view.dx;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import com.dx.mobile.captcha.DXCaptchaListener;
import com.dx.mobile.captcha.DXCaptchaView;
import com.seldenix.space.zh.utils.dx.Profile;

/**
 * 滑块验证码弹窗：把 {@link Profile} 的配置交给验证码视图，显示后由视图把验证事件
 * （加载完成、验证成功及 token 等）回调给 {@link #setListener} 设置的监听。
 */
public class CaptchaDialog extends Dialog {

    private DXCaptchaView mCaptchaView;
    private DXCaptchaListener mListener;

    public CaptchaDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Must be called before init, which hands the listener to startToLoad. A listener set later
     * does not reach a view that is already loading.
     */
    public void setListener(DXCaptchaListener listener) {
        this.mListener = listener;
    }

    /**
     * 弹窗流程的初始化：按配置创建验证码视图并开始加载。
     *
     * @param profile 验证码配置
     * @param width   弹窗宽度(px)，小于等于 0 时宽度占满
     */
    public void init(Profile profile, int width) {
        mCaptchaView = new DXCaptchaView(getContext(), null);
        profile.initInto(mCaptchaView);
        mCaptchaView.startToLoad(mListener);
        setContentView(mCaptchaView, new ViewGroup.LayoutParams(
                width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The null check keeps a dismiss before init, or a second dismiss, away from a destroyed
        // view. Clearing the field means the next init builds a fresh view.
        if (mCaptchaView != null) {
            mCaptchaView.destroy();
            mCaptchaView = null;
        }
    }
}
