// Stand-in for the AMap Track SDK's com.amap.api.track.query.model.AddTerminalRequest: create a
// terminal with a name in a track service.
package com.amap.api.track.query.model;

public class AddTerminalRequest {

    private final String terminal;
    private final long sid;

    public AddTerminalRequest(String terminal, long sid) {
        this.terminal = terminal;
        this.sid = sid;
    }

    public String getTerminal() {
        return terminal;
    }

    public long getSid() {
        return sid;
    }
}
