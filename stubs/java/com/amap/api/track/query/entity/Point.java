// Stand-in for the AMap Track SDK's com.amap.api.track.query.entity.Point: one gathered location
// (latitude, longitude, and the time it was located, in ms).
package com.amap.api.track.query.entity;

public class Point {

    private final double lat;
    private final double lng;
    private final long locatetime;

    public Point(double lat, double lng, long locatetime) {
        this.lat = lat;
        this.lng = lng;
        this.locatetime = locatetime;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public long getLocatetime() {
        return locatetime;
    }
}
