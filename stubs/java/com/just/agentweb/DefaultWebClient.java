// Stand-in for the unserved AgentWeb library (com.just.agentweb): holds the choice of whether web
// pages may open other apps; the web view here never opens other apps itself.
package com.just.agentweb;

public class DefaultWebClient {

    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }
}
