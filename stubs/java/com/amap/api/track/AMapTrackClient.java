// Stand-in for the AMap Track SDK's com.amap.api.track.AMapTrackClient: the client of the track
// service. There is no AMap server here: the service (TrackService) runs in the app's process and
// answers from what the app gave it: the terminals and tracks it added and the points gathered while
// gathering ran. Results come back on the main thread. Status codes of the lifecycle results: track
// service started 2005 (2006 when it already ran), gathering started 2010 (2009 when it already ran),
// gathering stopped 2013, service stopped 2014; -1 when gathering is asked for with no service running.
package com.amap.api.track;

import android.content.Context;

import com.amap.api.track.query.entity.HistoryTrack;
import com.amap.api.track.query.entity.Point;
import com.amap.api.track.query.entity.Track;
import com.amap.api.track.query.entity.TrackPoint;
import com.amap.api.track.query.model.AddTerminalRequest;
import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.AddTrackRequest;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.HistoryTrackRequest;
import com.amap.api.track.query.model.HistoryTrackResponse;
import com.amap.api.track.query.model.OnTrackListener;
import com.amap.api.track.query.model.QueryTerminalRequest;
import com.amap.api.track.query.model.QueryTerminalResponse;
import com.amap.api.track.query.model.QueryTrackRequest;
import com.amap.api.track.query.model.QueryTrackResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class AMapTrackClient {

    private final Context context;
    private int cacheSize;
    private int locationMode;

    public AMapTrackClient(Context context) {
        this.context = context;
    }

    /** Gather and upload intervals, in seconds. */
    public void setInterval(int gatherInterval, int packInterval) {
        // The packInterval argument is ignored in this stub. The AMap client also uses it to set
        // how often gathered points are uploaded. The gather interval is kept in TrackService, so
        // every client shares it.
        TrackService.setGatherInterval(gatherInterval);
    }

    public void setCacheSize(int cacheSize) {
        // This value is kept but never read in this stub, while the AMap client uses it to size
        // its local cache of points that are not yet uploaded.
        this.cacheSize = cacheSize;
    }

    public void setLocationMode(int locationMode) {
        // This value is kept but never read here. In the AMap client it chooses how locations are
        // obtained; this stub always takes the last known location of the GPS, network and passive
        // providers.
        this.locationMode = locationMode;
    }

    /** The track the gathered points go to. */
    public void setTrackId(long trackId) {
        TrackService.setTrackId(trackId);
    }

    public void startTrack(TrackParam trackParam, final OnTrackLifecycleListener listener) {
        final boolean started = TrackService.start(trackParam.getSid(), trackParam.getTid(), trackParam.getTrackId());
        post(new Runnable() {
            @Override
            public void run() {
                listener.onBindServiceCallback(0, "服务已绑定");
                if (started) {
                    listener.onStartTrackCallback(2005, "轨迹服务启动成功");
                } else {
                    listener.onStartTrackCallback(2006, "轨迹服务已启动");
                }
            }
        });
    }

    public void stopTrack(TrackParam trackParam, final OnTrackLifecycleListener listener) {
        // The trackParam argument is ignored here. There is only one service run in this process,
        // and this stops it together with any gathering.
        TrackService.stop();
        post(new Runnable() {
            @Override
            public void run() {
                listener.onStopTrackCallback(2014, "轨迹服务已停止");
            }
        });
    }

    public void startGather(final OnTrackLifecycleListener listener) {
        if (!TrackService.isRunning()) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onStartGatherCallback(-1, "轨迹服务未启动");
                }
            });
            return;
        }
        final boolean started = TrackService.startGather(context);
        post(new Runnable() {
            @Override
            public void run() {
                if (started) {
                    listener.onStartGatherCallback(2010, "定位采集启动成功");
                } else {
                    listener.onStartGatherCallback(2009, "定位采集已启动");
                }
            }
        });
    }

    public void stopGather(final OnTrackLifecycleListener listener) {
        TrackService.stopGather();
        post(new Runnable() {
            @Override
            public void run() {
                listener.onStopGatherCallback(2013, "定位采集已停止");
            }
        });
    }

    public void queryTerminal(QueryTerminalRequest request, final OnTrackListener listener) {
        final QueryTerminalResponse response;
        if (request.getTerminal() == null || request.getTerminal().isEmpty()) {
            response = new QueryTerminalResponse(false, "终端名称为空", 0);
        } else {
            TrackService.Terminal terminal = TrackService.findTerminal(request.getSid(), request.getTerminal());
            response = new QueryTerminalResponse(true, "", terminal == null ? 0 : terminal.tid);
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryTerminalCallback(response);
            }
        });
    }

    public void addTerminal(AddTerminalRequest request, final OnTrackListener listener) {
        final AddTerminalResponse response;
        if (request.getTerminal() == null || request.getTerminal().isEmpty()) {
            response = new AddTerminalResponse(false, "终端名称为空", 0);
        } else if (TrackService.findTerminal(request.getSid(), request.getTerminal()) != null) {
            response = new AddTerminalResponse(false, "终端已存在", 0);
        } else {
            response = new AddTerminalResponse(true, "", TrackService.addTerminal(request.getSid(), request.getTerminal()).tid);
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onCreateTerminalCallback(response);
            }
        });
    }

    public void addTrack(AddTrackRequest request, final OnTrackListener listener) {
        TrackService.Terminal terminal = TrackService.findTerminal(request.getSid(), request.getTid());
        final AddTrackResponse response = terminal == null
                ? new AddTrackResponse(false, "终端不存在", 0)
                : new AddTrackResponse(true, "", TrackService.addTrack(terminal));
        post(new Runnable() {
            @Override
            public void run() {
                listener.onAddTrackCallback(response);
            }
        });
    }

    /**
     * The terminal's tracks (all with trid -1) that have points in the time span; each with the
     * asked page of those points.
     */
    public void queryTerminalTrack(QueryTrackRequest request, final OnTrackListener listener) {
        final QueryTrackResponse response;
        TrackService.Terminal terminal = TrackService.findTerminal(request.getSid(), request.getTid());
        if (terminal == null) {
            response = new QueryTrackResponse(false, "终端不存在", new ArrayList<Track>());
        } else {
            List<Track> tracks = new ArrayList<>();
            synchronized (TrackService.class) {
                for (Map.Entry<Long, List<Point>> entry : terminal.tracks.entrySet()) {
                    long trid = entry.getKey();
                    if (trid <= 0 || (request.getTrid() > 0 && trid != request.getTrid())) {
                        continue;
                    }
                    List<Point> inSpan = inSpan(entry.getValue(), request.getStartTime(), request.getEndTime());
                    if (inSpan.isEmpty()) {
                        continue;
                    }
                    List<Point> page = request.getIspoints() == 0 ? null
                            : page(inSpan, request.getPage(), request.getPageSize());
                    tracks.add(new Track(inSpan.get(0), page));
                }
            }
            response = new QueryTrackResponse(true, "", tracks);
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryTrackCallback(response);
            }
        });
    }

    /**
     * All points the terminal gathered in the time span, the asked page of them.
     */
    public void queryHistoryTrack(HistoryTrackRequest request, final OnTrackListener listener) {
        final HistoryTrackResponse response;
        TrackService.Terminal terminal = TrackService.findTerminal(request.getSid(), request.getTid());
        if (terminal == null) {
            response = new HistoryTrackResponse(false, "终端不存在", null, null);
        } else {
            List<Point> all = new ArrayList<>();
            synchronized (TrackService.class) {
                for (List<Point> points : terminal.tracks.values()) {
                    all.addAll(points);
                }
            }
            List<Point> inSpan = inSpan(all, request.getStartTime(), request.getEndTime());
            if (request.getOrder() != 0) {
                Collections.reverse(inSpan);
            }
            List<Point> page = page(inSpan, request.getPage(), request.getPageSize());
            TrackPoint start = inSpan.isEmpty() ? null : new TrackPoint(first(inSpan, request.getOrder()));
            TrackPoint end = inSpan.isEmpty() ? null : new TrackPoint(last(inSpan, request.getOrder()));
            HistoryTrack historyTrack = new HistoryTrack(inSpan.size(), start, end, page);
            response = new HistoryTrackResponse(true, "", historyTrack, toJson(inSpan.size(), page));
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onHistoryTrackCallback(response);
            }
        });
    }

    private static Point first(List<Point> points, int order) {
        return order == 0 ? points.get(0) : points.get(points.size() - 1);
    }

    private static Point last(List<Point> points, int order) {
        return order == 0 ? points.get(points.size() - 1) : points.get(0);
    }

    /** The points located from startTime to endTime (ms), in time order. */
    private static List<Point> inSpan(List<Point> points, long startTime, long endTime) {
        List<Point> result = new ArrayList<>();
        for (Point point : points) {
            if (point.getLocatetime() >= startTime && point.getLocatetime() <= endTime) {
                result.add(point);
            }
        }
        Collections.sort(result, new Comparator<Point>() {
            @Override
            public int compare(Point o1, Point o2) {
                return Long.compare(o1.getLocatetime(), o2.getLocatetime());
            }
        });
        return result;
    }

    /** Page numbers start at 1. */
    private static List<Point> page(List<Point> points, int page, int pageSize) {
        if (pageSize <= 0) {
            return new ArrayList<>(points);
        }
        int from = Math.max(page - 1, 0) * pageSize;
        if (from >= points.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(points.subList(from, Math.min(from + pageSize, points.size())));
    }

    private static String toJson(int count, List<Point> points) {
        try {
            JSONObject json = new JSONObject();
            json.put("count", count);
            JSONArray array = new JSONArray();
            for (Point point : points) {
                JSONObject item = new JSONObject();
                item.put("lat", point.getLat());
                item.put("lng", point.getLng());
                item.put("locatetime", point.getLocatetime());
                array.put(item);
            }
            json.put("points", array);
            return json.toString();
        } catch (JSONException e) {
            return "";
        }
    }

    private static void post(Runnable runnable) {
        TrackService.MAIN.post(runnable);
    }
}
