// Stand-in for the AMap Track SDK's com.amap.api.track.query.model.ParamErrorResponse, a result type of
// OnTrackListener. The app's listeners take it and read nothing from it, and no query here yields it.
package com.amap.api.track.query.model;

public class ParamErrorResponse extends BaseResponse {

    public ParamErrorResponse(boolean success, String errorMsg) {
        super(success, errorMsg);
    }
}
