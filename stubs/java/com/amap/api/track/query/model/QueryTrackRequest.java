// Stand-in for the AMap Track SDK's com.amap.api.track.query.model.QueryTrackRequest: a terminal's
// tracks (one track, or all with trid -1) in a time span (ms), with a page of their points. The
// correction settings (denoise, map matching, threshold, drive mode, recoup, gap) are kept; the
// stand-in service answers with the points as gathered.
package com.amap.api.track.query.model;

public class QueryTrackRequest {

    private final long sid;
    private final long tid;
    private final long trid;
    private final long startTime;
    private final long endTime;
    private final int denoise;
    private final int mapmatch;
    private final int threshold;
    private final int drivemode;
    private final int recoup;
    private final int gap;
    private final int ispoints;
    private final int page;
    private final int pageSize;

    public QueryTrackRequest(long sid, long tid, long trid, long startTime, long endTime, int denoise, int mapmatch,
                             int threshold, int drivemode, int recoup, int gap, int ispoints, int page, int pageSize) {
        this.sid = sid;
        this.tid = tid;
        this.trid = trid;
        this.startTime = startTime;
        this.endTime = endTime;
        this.denoise = denoise;
        this.mapmatch = mapmatch;
        this.threshold = threshold;
        this.drivemode = drivemode;
        this.recoup = recoup;
        this.gap = gap;
        this.ispoints = ispoints;
        this.page = page;
        this.pageSize = pageSize;
    }

    public long getSid() {
        return sid;
    }

    public long getTid() {
        return tid;
    }

    public long getTrid() {
        return trid;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getIspoints() {
        return ispoints;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }
}
