/*
 * Shows an agreement page, loaded from a fixed address, in a WebView. onCreate sets up the toolbar
 * and colors, binds the WebView with ButterKnife and then calls initWebView. initWebView first
 * wipes the app's cache directory recursively through deleteFile, then configures the WebView and
 * loads the page. The cancel, save and right-menu callbacks do nothing on this screen, and back
 * simply finishes the activity.
 */
package com.seldenix.space.zh.ui.signcontract;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh3721.organization.R;

import java.io.File;

public class DigitalProtocalActivity extends NormalActivity {

    @BindView(R.id.digital_protocal_webview)
    WebView digitalProtocalWebview;

    private String url = "https://v.sample-merchant.example/digitalProtocal.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already in place when the base class's
        // onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digital_protocal_webview);
        // Must follow setContentView, since the binding searches the decor view for the WebView.
        // initWebView below relies on this field being set.
        ButterKnife.bind(this);
        setToolbarColor(R.color.group_merchant_main_color);
        setStatusBarColor(this, R.color.group_merchant_main_color);
        showIvMenu(true, false, "数字证书使用协议");

        setNavBarColor(getWindow());
        AppManager.getAppManager().addActivity(this);
        initWebView();
    }

    /**
     * The cache is emptied before the WebView is configured. LOAD_CACHE_ELSE_NETWORK then uses any
     * cached copy without checking whether it has expired, and falls back to the network
     * otherwise.
     */
    private void initWebView() {
        clearWebViewCache();
        digitalProtocalWebview.setWebChromeClient(new WebChromeClient());
        //获取WebSettings
        WebSettings webSettings = digitalProtocalWebview.getSettings();
        //打开js支持
        digitalProtocalWebview.getSettings().setJavaScriptEnabled(true);
        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //缩放操作
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //加载需要显示的网页
        digitalProtocalWebview.loadUrl(url);
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Deletes the whole application cache directory, including the directory itself, not only
     * files written by the WebView.
     */
    public void clearWebViewCache() {
        //清理缓存目录
        File file = getApplicationContext().getCacheDir().getAbsoluteFile();
        deleteFile(file);
    }

    /**
     * Works depth-first: for a directory, each child is deleted first, because File.delete only
     * removes an empty directory. A path that does not exist is only logged. This overload takes a
     * File and is separate from Context.deleteFile(String).
     */
    public void deleteFile(File file) {
        Log.i("TAG", "delete file path=" + file.getAbsolutePath());
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    this.deleteFile(files[i]);
                }
            }
            // Removes the directory once its children are gone. Delete results are not checked, so
            // a failed delete shows only as the path logged above.
            file.delete();
        } else {
            Log.e("TAG", "delete file no exists " + file.getAbsolutePath());
        }
    }


}
