/*
 * Shows one web page for signing and keeps navigation inside that page's history. onCreate looks
 * up the web view by id and reads the address from the extras, then initWebView configures the
 * view before loading, so the settings apply from the first page on. The hardware back key and the
 * toolbar back both step back through the history before the screen closes.
 */
package com.seldenix.space.zh.ui.guide;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh3721.organization.R;

/**
 * 提现签约
 * Opened by MeichaiWithdrawalActivity (request code 4740) with the decoded "signUrl" the withdrawal
 * request returned; shows the signing page in a web view. Back walks the page history first.
 */
public class GpWithDrawalSignContractActivity extends NormalActivity {

    private WebView mWebView;

    private String signUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digital_protocal_webview);
        // No generated binding exists for this screen, so the view is looked up here.
        mWebView = findViewById(R.id.digital_protocal_webview);
        setToolbarColor(R.color.group_merchant_main_color);
        setStatusBarColor(this, R.color.group_merchant_main_color);
        showIvMenu(true, false, "签约");
        setNavBarColor(getWindow());
        // Registered with AppManager so that a global finishAllActivity closes this screen as
        // well.
        AppManager.getAppManager().addActivity(this);

        Bundle bundle = getIntent().getExtras();
        // Without the extra, signUrl stays null and initWebView loads nothing, leaving an empty
        // page.
        if (bundle != null && bundle.containsKey("signUrl")) {
            signUrl = bundle.getString("signUrl");
        }
        initWebView();
    }

    private void initWebView() {
        mWebView.setWebChromeClient(new WebChromeClient());
        // With a plain WebViewClient, links open inside this view instead of being handed to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript and DOM storage are needed for script-driven pages, and the wide viewport
        // with overview mode scales a wide page to fit the screen.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        if (signUrl != null) {
            mWebView.loadUrl(signUrl);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the screen stays open while the page goes back one
        // step.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void backFinish() {
        // The toolbar back button behaves the same way as the hardware key.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    /**
     * These toolbar callbacks do nothing on this screen.
     */
    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }
}
