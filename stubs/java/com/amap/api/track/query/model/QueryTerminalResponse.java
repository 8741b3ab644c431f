// Stand-in for the AMap Track SDK's com.amap.api.track.query.model.QueryTerminalResponse: whether the
// terminal exists and its id (0 when it doesn't).
package com.amap.api.track.query.model;

public class QueryTerminalResponse extends BaseResponse {

    private final long tid;

    public QueryTerminalResponse(boolean success, String errorMsg, long tid) {
        super(success, errorMsg);
        this.tid = tid;
    }

    public boolean isTerminalExist() {
        return tid > 0;
    }

    public long getTid() {
        return tid;
    }
}
