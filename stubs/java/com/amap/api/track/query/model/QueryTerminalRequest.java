// Stand-in for the AMap Track SDK's com.amap.api.track.query.model.QueryTerminalRequest: look up a
// terminal of a track service by its name.
package com.amap.api.track.query.model;

public class QueryTerminalRequest {

    private final long sid;
    private final String terminal;

    public QueryTerminalRequest(long sid, String terminal) {
        this.sid = sid;
        this.terminal = terminal;
    }

    public long getSid() {
        return sid;
    }

    public String getTerminal() {
        return terminal;
    }
}
