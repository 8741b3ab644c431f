// Stand-in for the AMap Track SDK's com.amap.api.track.query.model.HistoryTrackResponse: the history
// track found, and the same as JSON text (getData).
package com.amap.api.track.query.model;

import com.amap.api.track.query.entity.HistoryTrack;

public class HistoryTrackResponse extends BaseResponse {

    private final HistoryTrack historyTrack;
    private final String data;

    public HistoryTrackResponse(boolean success, String errorMsg, HistoryTrack historyTrack, String data) {
        super(success, errorMsg);
        this.historyTrack = historyTrack;
        this.data = data;
    }

    public HistoryTrack getHistoryTrack() {
        return historyTrack;
    }

    public String getData() {
        return data;
    }
}
