// Stand-in for the AMap Track SDK's com.amap.api.track.query.model.LatestPointResponse, a result type of
// OnTrackListener. The app's listeners take it and read nothing from it, and no query here yields it.
package com.amap.api.track.query.model;

public class LatestPointResponse extends BaseResponse {

    public LatestPointResponse(boolean success, String errorMsg) {
        super(success, errorMsg);
    }
}
