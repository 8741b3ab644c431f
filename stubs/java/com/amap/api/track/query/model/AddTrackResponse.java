// Stand-in for the AMap Track SDK's com.amap.api.track.query.model.AddTrackResponse: the new track's
// id.
package com.amap.api.track.query.model;

public class AddTrackResponse extends BaseResponse {

    private final long trid;

    public AddTrackResponse(boolean success, String errorMsg, long trid) {
        super(success, errorMsg);
        this.trid = trid;
    }

    public long getTrid() {
        return trid;
    }
}
