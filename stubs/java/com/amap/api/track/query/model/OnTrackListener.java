// Stand-in for the AMap Track SDK's com.amap.api.track.query.model.OnTrackListener: the answers to
// AMapTrackClient's queries, delivered on the main thread.
package com.amap.api.track.query.model;

public interface OnTrackListener {

    void onQueryTerminalCallback(QueryTerminalResponse response);

    void onCreateTerminalCallback(AddTerminalResponse response);

    void onDistanceCallback(DistanceResponse response);

    void onLatestPointCallback(LatestPointResponse response);

    void onHistoryTrackCallback(HistoryTrackResponse response);

    void onQueryTrackCallback(QueryTrackResponse response);

    void onAddTrackCallback(AddTrackResponse response);

    void onParamErrorCallback(ParamErrorResponse response);
}
