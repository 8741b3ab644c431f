/*
 * Every response type from the AMap track query API lands in one of these eight methods. A
 * subclass that does not override a method silently drops that response. This includes
 * onParamErrorCallback, so a subclass that ignores it will not hear about rejected request
 * parameters.
 */
package com.seldenix.space.zh.bean;

import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.DistanceResponse;
import com.amap.api.track.query.model.HistoryTrackResponse;
import com.amap.api.track.query.model.LatestPointResponse;
import com.amap.api.track.query.model.OnTrackListener;
import com.amap.api.track.query.model.ParamErrorResponse;
import com.amap.api.track.query.model.QueryTerminalResponse;
import com.amap.api.track.query.model.QueryTrackResponse;

/**
 * 猎鹰轨迹回调的空实现，使用时只需重写关心的回调。
 */
public class SimpleOnTrackListener implements OnTrackListener {

    /**
     * Empty, so a terminal query result is discarded unless a subclass overrides this method.
     */
    @Override
    public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {

    }

    /**
     * Receives the outcome of creating a terminal. A subclass that creates terminals must override
     * this method to learn whether it worked.
     */
    @Override
    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {

    }

    @Override
    public void onDistanceCallback(DistanceResponse distanceResponse) {

    }

    @Override
    public void onLatestPointCallback(LatestPointResponse latestPointResponse) {

    }

    @Override
    public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {

    }

    @Override
    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {

    }

    @Override
    public void onAddTrackCallback(AddTrackResponse addTrackResponse) {

    }

    /**
     * Left empty like the rest; nothing else in this class reports requests rejected for bad
     * parameters.
     */
    @Override
    public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {

    }
}
