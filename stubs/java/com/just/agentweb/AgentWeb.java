// Stand-in for the unserved AgentWeb library (com.just.agentweb): a WebView, built in code, placed
// in the caller's parent view with an optional thin progress bar on top and an optional error
// layout shown when the main page fails to load. with(activity) starts the builder chain;
// go(url) loads the page; back() and handleKeyEvent walk the page history; destroy() frees it.
package com.just.agentweb;

import android.app.Activity;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb {

    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    private final FrameLayout mFrame;
    private final WebView mWebView;
    private ProgressBar mIndicator;
    private View mErrorView;

    private AgentWeb(Builder builder) {
        Activity activity = builder.mActivity;
        mFrame = new FrameLayout(activity);
        mWebView = new WebView(activity);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mFrame.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.mIndicatorHeightDp > 0) {
            mIndicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            mIndicator.setMax(100);
            if (builder.mIndicatorColor != -1) {
                mIndicator.getProgressDrawable().setTint(builder.mIndicatorColor);
            }
            int height = (int) (builder.mIndicatorHeightDp * activity.getResources().getDisplayMetrics().density);
            mFrame.addView(mIndicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        if (builder.mErrorLayoutRes != 0) {
            mErrorView = LayoutInflater.from(activity).inflate(builder.mErrorLayoutRes, mFrame, false);
            mErrorView.setVisibility(View.GONE);
            mErrorView.setBackgroundColor(Color.WHITE);
            View reload = builder.mErrorClickId == -1 ? mErrorView : mErrorView.findViewById(builder.mErrorClickId);
            if (reload != null) {
                reload.setOnClickListener(v -> {
                    mErrorView.setVisibility(View.GONE);
                    mWebView.reload();
                });
            }
            mFrame.addView(mErrorView);
        }
        WebViewClient webViewClient = builder.mWebViewClient != null ? builder.mWebViewClient : new WebViewClient();
        webViewClient.mAgentWeb = this;
        mWebView.setWebViewClient(webViewClient);
        WebChromeClient webChromeClient = builder.mWebChromeClient != null ? builder.mWebChromeClient : new WebChromeClient();
        webChromeClient.mAgentWeb = this;
        mWebView.setWebChromeClient(webChromeClient);
        builder.mParent.addView(mFrame, builder.mLayoutParams);
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
        mWebView.loadUrl(url);
        return this;
    }

    /** Goes back one page; false when there is no page to go back to. */
    public boolean back() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent keyEvent) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    public void destroy() {
        ViewGroup parent = (ViewGroup) mFrame.getParent();
        if (parent != null) {
            parent.removeView(mFrame);
        }
        mWebView.stopLoading();
        mWebView.destroy();
    }

    void showErrorView() {
        if (mErrorView != null) {
            mErrorView.setVisibility(View.VISIBLE);
        }
    }

    void showProgress(int progress) {
        if (mIndicator != null) {
            mIndicator.setProgress(progress);
            mIndicator.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
        }
    }

    public static class Builder {

        private final Activity mActivity;
        private ViewGroup mParent;
        private ViewGroup.LayoutParams mLayoutParams;
        private int mIndicatorColor = -1;
        private int mIndicatorHeightDp;
        private WebViewClient mWebViewClient;
        private WebChromeClient mWebChromeClient;
        private int mErrorLayoutRes;
        private int mErrorClickId = -1;

        private Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            mParent = parent;
            mLayoutParams = layoutParams;
            return this;
        }

        public Builder useDefaultIndicator() {
            mIndicatorHeightDp = 2;
            return this;
        }

        public Builder useDefaultIndicator(int color, int heightDp) {
            mIndicatorColor = color;
            mIndicatorHeightDp = heightDp;
            return this;
        }

        public Builder setWebViewClient(WebViewClient webViewClient) {
            mWebViewClient = webViewClient;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient webChromeClient) {
            mWebChromeClient = webChromeClient;
            return this;
        }

        /**
         * The type is ignored in this stub, unlike AgentWeb, which applies the chosen security
         * check level.
         */
        public Builder setSecurityType(SecurityType type) {
            return this;
        }

        public Builder setMainFrameErrorView(int layoutRes, int clickViewId) {
            mErrorLayoutRes = layoutRes;
            mErrorClickId = clickViewId;
            return this;
        }

        /**
         * This stub ignores the choice and never opens other apps. AgentWeb uses it to decide
         * whether a link to another app opens directly, asks the user first or is refused.
         */
        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            return this;
        }

        /**
         * This has no effect in this stub, unlike AgentWeb, where it makes the web view stop at
         * links whose scheme it cannot handle.
         */
        public Builder interceptUnkownUrl() {
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }
}
