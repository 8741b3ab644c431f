// Stand-in for the AMap Track SDK's com.amap.api.track.query.entity.Track: one track of a terminal,
// with the points gathered under it in a queried time span.
package com.amap.api.track.query.entity;

import java.util.List;

public class Track {

    private final Point startPoint;
    private final List<Point> points;

    public Track(Point startPoint, List<Point> points) {
        this.startPoint = startPoint;
        this.points = points;
    }

    public Point getStartPoint() {
        return startPoint;
    }

    /** The points in time order; null when the query asked for no points. */
    public List<Point> getPoints() {
        return points;
    }
}
