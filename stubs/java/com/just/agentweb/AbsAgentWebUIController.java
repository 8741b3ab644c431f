// Stand-in for the unserved AgentWeb library (com.just.agentweb): the UI controller type that the
// app's web client hands a main-frame error to.
package com.just.agentweb;

import android.webkit.WebView;

/**
 * Only the main-frame error hook is declared in this stub. AgentWeb's class also has hooks for
 * JavaScript dialogs, loading and other UI events.
 */
public abstract class AbsAgentWebUIController {

    public abstract void onMainFrameError(WebView view, int errorCode, String description, String failingUrl);
}
