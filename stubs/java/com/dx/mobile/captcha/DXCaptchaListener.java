// Stand-in for the DingXiang captcha SDK's listener com.dx.mobile.captcha.DXCaptchaListener: the
// captcha view reports each event by its text ("onCaptchaJsLoaded", "passByServer", "success", ...)
// with its data; "success" carries the captcha token under "token".
package com.dx.mobile.captcha;

import android.webkit.WebView;

import java.util.Map;

public interface DXCaptchaListener {

    void handleEvent(WebView webView, String event, Map<String, String> params);
}
