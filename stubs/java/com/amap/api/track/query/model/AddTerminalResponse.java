// Stand-in for the AMap Track SDK's com.amap.api.track.query.model.AddTerminalResponse: the new
// terminal's id.
package com.amap.api.track.query.model;

public class AddTerminalResponse extends BaseResponse {

    private final long tid;

    public AddTerminalResponse(boolean success, String errorMsg, long tid) {
        super(success, errorMsg);
        this.tid = tid;
    }

    public long getTid() {
        return tid;
    }
}
