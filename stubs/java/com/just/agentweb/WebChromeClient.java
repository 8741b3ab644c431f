// Stand-in for the unserved AgentWeb library (com.just.agentweb): the WebChromeClient the app's
// screens extend; the page progress passed up to it moves the AgentWeb's progress indicator.
package com.just.agentweb;

import android.webkit.WebView;

public class WebChromeClient extends android.webkit.WebChromeClient {

    AgentWeb mAgentWeb;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (mAgentWeb != null) {
            mAgentWeb.showProgress(newProgress);
        }
    }
}
