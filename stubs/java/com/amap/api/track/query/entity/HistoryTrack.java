// Stand-in for the AMap Track SDK's com.amap.api.track.query.entity.HistoryTrack: all points a
// terminal gathered in a queried time span (one page of them), with the span's first and last point.
package com.amap.api.track.query.entity;

import java.util.List;

public class HistoryTrack {

    private final int count;
    private final TrackPoint startPoint;
    private final TrackPoint endPoint;
    private final List<Point> points;

    public HistoryTrack(int count, TrackPoint startPoint, TrackPoint endPoint, List<Point> points) {
        this.count = count;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.points = points;
    }

    /** How many points the whole span holds. */
    public int getCount() {
        return count;
    }

    public TrackPoint getStartPoint() {
        return startPoint;
    }

    public TrackPoint getEndPoint() {
        return endPoint;
    }

    /** The points of the asked page, in time order. */
    public List<Point> getPoints() {
        return points;
    }
}
