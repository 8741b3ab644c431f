// Stand-in for the unserved AgentWeb library (com.just.agentweb): the WebViewClient the app's
// screens extend. A main-frame load error passed up to it shows the AgentWeb's error view.
package com.just.agentweb;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {

    AgentWeb mAgentWeb;

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (mAgentWeb != null && request != null && request.isForMainFrame()) {
            mAgentWeb.showErrorView();
        }
    }
}
