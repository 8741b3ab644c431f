// Stand-in for the AMap Track SDK's com.amap.api.track.TrackParam: which service and terminal a
// track service run is for, the track the points go to, and the notification shown while it runs.
package com.amap.api.track;

import android.app.Notification;

public class TrackParam {

    private final long sid;
    private final long tid;
    private long trackId;
    private Notification notification;

    public TrackParam(long sid, long tid) {
        this.sid = sid;
        this.tid = tid;
    }

    public void setNotification(Notification notification) {
        // The notification is stored but never shown in this stub, while the AMap client shows it
        // as long as its track service runs.
        this.notification = notification;
    }

    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }

    long getSid() {
        return sid;
    }

    long getTid() {
        return tid;
    }

    long getTrackId() {
        return trackId;
    }
}
