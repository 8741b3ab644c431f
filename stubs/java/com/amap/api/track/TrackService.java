// Part of the AMap Track SDK stand-in (com.amap.api.track): the track service itself, kept in the
// app's process. It holds the terminals and tracks the app creates and the points gathered for them,
// and answers AMapTrackClient's queries from them. While gathering runs, every gather interval it
// takes the device's last known location (from LocationManager) as a point of the current track.
package com.amap.api.track;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.track.query.entity.Point;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class TrackService {

    static final class Terminal {
        final long tid;
        /** Points by track id; 0 holds the points gathered without a track. */
        final Map<Long, List<Point>> tracks = new HashMap<>();

        Terminal(long tid) {
            this.tid = tid;
        }
    }

    /**
     * Terminals, tracks and points live only in this process's memory, so they are gone once the
     * process ends. The AMap service keeps them on its server.
     */
    private static final Map<String, Terminal> terminals = new HashMap<>();
    private static long lastId = 0;

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static boolean running;
    private static long runningSid;
    private static long runningTid;
    private static long currentTrackId;
    private static boolean gathering;
    private static int gatherIntervalSeconds = 5;
    private static Context gatherContext;

    private static final Runnable GATHER = new Runnable() {
        @Override
        public void run() {
            if (!gathering) {
                return;
            }
            gatherOnce();
            MAIN.postDelayed(this, Math.max(gatherIntervalSeconds, 1) * 1000L);
        }
    };

    private TrackService() {
    }

    private static String key(long sid, String name) {
        return sid + "/" + name;
    }

    static synchronized Terminal findTerminal(long sid, String name) {
        return terminals.get(key(sid, name));
    }

    static synchronized Terminal findTerminal(long sid, long tid) {
        String prefix = sid + "/";
        for (Map.Entry<String, Terminal> entry : terminals.entrySet()) {
            if (entry.getKey().startsWith(prefix) && entry.getValue().tid == tid) {
                return entry.getValue();
            }
        }
        return null;
    }

    static synchronized Terminal addTerminal(long sid, String name) {
        Terminal terminal = new Terminal(++lastId);
        terminals.put(key(sid, name), terminal);
        return terminal;
    }

    static synchronized long addTrack(Terminal terminal) {
        long trid = ++lastId;
        terminal.tracks.put(trid, new ArrayList<Point>());
        return trid;
    }

    /** Starts the service for a terminal; false when it was already running. */
    static synchronized boolean start(long sid, long tid, long trackId) {
        boolean wasRunning = running;
        running = true;
        runningSid = sid;
        runningTid = tid;
        currentTrackId = trackId;
        return !wasRunning;
    }

    static synchronized void stop() {
        stopGather();
        running = false;
    }

    static synchronized boolean isRunning() {
        return running;
    }

    static synchronized void setTrackId(long trackId) {
        currentTrackId = trackId;
    }

    static synchronized void setGatherInterval(int seconds) {
        gatherIntervalSeconds = seconds;
    }

    /** Starts gathering; false when it was already gathering. */
    static synchronized boolean startGather(Context context) {
        gatherContext = context.getApplicationContext();
        if (gathering) {
            return false;
        }
        gathering = true;
        MAIN.post(GATHER);
        return true;
    }

    static synchronized void stopGather() {
        gathering = false;
        MAIN.removeCallbacks(GATHER);
    }

    private static void gatherOnce() {
        // This only reads the last fix the system already holds and never asks for location
        // updates. If nothing else on the device requests locations, the same fix comes back each
        // time and is dropped below as a duplicate.
        Location location = lastKnownLocation();
        if (location == null) {
            return;
        }
        long time = location.getTime() > 0 ? location.getTime() : System.currentTimeMillis();
        synchronized (TrackService.class) {
            Terminal terminal = findTerminal(runningSid, runningTid);
            if (terminal == null) {
                return;
            }
            List<Point> points = terminal.tracks.get(currentTrackId);
            if (points == null) {
                points = new ArrayList<>();
                terminal.tracks.put(currentTrackId, points);
            }
            Point last = points.isEmpty() ? null : points.get(points.size() - 1);
            if (last != null && last.getLocatetime() == time && last.getLat() == location.getLatitude()
                    && last.getLng() == location.getLongitude()) {
                return;
            }
            points.add(new Point(location.getLatitude(), location.getLongitude(), time));
        }
    }

    private static Location lastKnownLocation() {
        Context context = gatherContext;
        if (context == null) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
                LocationManager.PASSIVE_PROVIDER}) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission for, or no such, provider
            }
        }
        return best;
    }
}
