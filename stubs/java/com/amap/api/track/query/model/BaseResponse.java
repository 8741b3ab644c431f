// Stand-in for the AMap Track SDK's common response part: whether a query succeeded, and why not.
package com.amap.api.track.query.model;

public class BaseResponse {

    private final boolean success;
    private final String errorMsg;

    public BaseResponse(boolean success, String errorMsg) {
        this.success = success;
        this.errorMsg = errorMsg;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
