// Stand-in for the AMap Track SDK's com.amap.api.track.query.entity.TrackPoint: the start or end of a
// history track, wrapping the gathered Point.
package com.amap.api.track.query.entity;

public class TrackPoint {

    private final Point location;

    public TrackPoint(Point location) {
        this.location = location;
    }
}
