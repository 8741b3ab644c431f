/*
 * Drives the AMap track service from two toggle buttons and draws today's data for one terminal on
 * a TextureMapView. Starting the service runs a chain of callbacks: query the terminal by name,
 * create it if it is absent, optionally add a track, then call startTrack. The ids found along the
 * way are kept in terminalId and trackId, so gathering with upload ticked must come after the
 * service has started. Every start or stop result lands in onTrackLifecycleListener, which alone
 * updates the running flags and button labels. Both query buttons look the terminal up again,
 * clear the map and pass points to drawPoints.
 */
package com.seldenix.space.zh.ui.map;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.OnTrackLifecycleListener;
import com.amap.api.track.TrackParam;
import com.amap.api.track.query.entity.HistoryTrack;
import com.amap.api.track.query.entity.Point;
import com.amap.api.track.query.entity.Track;
import com.amap.api.track.query.model.AddTerminalRequest;
import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.AddTrackRequest;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.HistoryTrackRequest;
import com.amap.api.track.query.model.HistoryTrackResponse;
import com.amap.api.track.query.model.QueryTerminalRequest;
import com.amap.api.track.query.model.QueryTerminalResponse;
import com.amap.api.track.query.model.QueryTrackRequest;
import com.amap.api.track.query.model.QueryTrackResponse;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.SimpleOnTrackListener;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * 猎鹰轨迹服务：开启/停止轨迹服务与定位采集，可选把采集的点上报到单独的一条轨迹，
 * 并在地图上画出当天的轨迹线或历史轨迹点。终端名为当前用户编号，服务 id 与轨迹管理相同。
 * 地图与轨迹 SDK 的原生部分在 JVM 上不能加载，此页只能在真机上正常使用。
 */
public class MapTrackActivity extends NormalActivity {

    TextureMapView activityTrackServiceMap;
    TextView activityTrackServiceStartTrack;
    TextView activityTrackServiceStartGather;
    CheckBox activityTrackServiceUploadToTrack;
    TextView tvQueryTrackLine;
    TextView tvQueryTrackPoint;

    /**
     * Created in onCreate from the application context and used for every service, gather and
     * query call; all results come back through listener callbacks, not return values.
     */
    private AMapTrackClient aMapTrackClient;
    /**
     * Filled in onCreate with the user id from the mechanism info, and used as the terminal name
     * for every lookup and creation.
     */
    private String mTerminalName = "";
    /**
     * Stays 0 until the terminal query or creation in startTrack succeeds; stopTrack and onDestroy
     * reuse whatever value it holds.
     */
    private long terminalId = 0;
    /**
     * Set only when a track is added with upload ticked, so it stays 0 if the service was started
     * without upload.
     */
    private long trackId = 0;
    /**
     * Both flags change only inside onTrackLifecycleListener, so a tap made before a callback
     * arrives still sees the old state and takes the old branch.
     */
    private boolean isServiceRunning = false;
    private boolean isGatherRunning = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_track);
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "轨迹服务", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        // The map view must receive onCreate with the saved state before it is used; the resume,
        // pause, save and destroy forwards below complete that pairing.
        activityTrackServiceMap.onCreate(savedInstanceState);

        mTerminalName = SwapSpaceApplication.getInstance().getMechanismInfo().getJavaUserId();
        aMapTrackClient = new AMapTrackClient(getApplicationContext());
        aMapTrackClient.setInterval(5, 30);

        activityTrackServiceStartTrack.setOnClickListener(v -> {
            if (isServiceRunning) {
                // Stopping uses the current terminalId; the label and flags reset only when
                // onStopTrackCallback fires.
                aMapTrackClient.stopTrack(new TrackParam(TrackManagerActivity.SERVICE_ID, terminalId), onTrackLifecycleListener);
            } else {
                startTrack();
            }
        });
        activityTrackServiceStartGather.setOnClickListener(v -> {
            if (isGatherRunning) {
                aMapTrackClient.stopGather(onTrackLifecycleListener);
            } else {
                // The box is read at tap time, so its state at that moment decides whether trackId
                // is handed to the client before gathering starts.
                if (activityTrackServiceUploadToTrack.isChecked()) {
                    aMapTrackClient.setTrackId(trackId);
                }
                aMapTrackClient.startGather(onTrackLifecycleListener);
            }
        });
        tvQueryTrackLine.setOnClickListener(v -> queryTrackLine());
        tvQueryTrackPoint.setOnClickListener(v -> queryTrackPoint());
    }

    /**
     * 查询（没有则创建）终端，勾选上报到轨迹时再创建一条轨迹，然后开启轨迹服务
     */
    private void startTrack() {
        // Every step below runs in a callback, so startTrack returns at once. If the terminal
        // exists and upload is off, one query comes before startTrack. If it is missing and upload
        // is on, query, addTerminal and addTrack all come first.
        aMapTrackClient.queryTerminal(new QueryTerminalRequest(TrackManagerActivity.SERVICE_ID, mTerminalName), new SimpleOnTrackListener() {
            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse response) {
                // On failure nothing is created and the flags stay as they are, so the user can
                // tap again.
                if (!response.isSuccess()) {
                    Toasty.error(MapTrackActivity.this, "网络请求失败，" + response.getErrorMsg()).show();
                    return;
                }
                if (response.isTerminalExist()) {
                    terminalId = response.getTid();
                    startTrackWithTerminal();
                } else {
                    // The terminal is created under the same name and service id, so the next
                    // query finds it instead of creating another.
                    aMapTrackClient.addTerminal(new AddTerminalRequest(mTerminalName, TrackManagerActivity.SERVICE_ID), new SimpleOnTrackListener() {
                        @Override
                        public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                            if (addTerminalResponse.isSuccess()) {
                                terminalId = addTerminalResponse.getTid();
                                startTrackWithTerminal();
                            } else {
                                Toasty.error(MapTrackActivity.this, "创建终端失败，" + addTerminalResponse.getErrorMsg()).show();
                            }
                        }
                    });
                }
            }
        });
    }

    private void startTrackWithTerminal() {
        // The box is read again here, after the asynchronous lookups, so its state when the
        // terminal is ready decides whether a track is created.
        if (activityTrackServiceUploadToTrack.isChecked()) {
            aMapTrackClient.addTrack(new AddTrackRequest(TrackManagerActivity.SERVICE_ID, terminalId), new SimpleOnTrackListener() {
                @Override
                public void onAddTrackCallback(AddTrackResponse addTrackResponse) {
                    if (addTrackResponse.isSuccess()) {
                        // Stored so that a later startGather with upload ticked can pass this
                        // track id to the client.
                        trackId = addTrackResponse.getTrid();
                        TrackParam trackParam = new TrackParam(TrackManagerActivity.SERVICE_ID, terminalId);
                        trackParam.setTrackId(trackId);
                        aMapTrackClient.startTrack(trackParam, onTrackLifecycleListener);
                    } else {
                        Toasty.error(MapTrackActivity.this, "创建轨迹失败，" + addTrackResponse.getErrorMsg()).show();
                    }
                }
            });
        } else {
            aMapTrackClient.startTrack(new TrackParam(TrackManagerActivity.SERVICE_ID, terminalId), onTrackLifecycleListener);
        }
    }

    private final OnTrackLifecycleListener onTrackLifecycleListener = new OnTrackLifecycleListener() {
        // Binding results are ignored; only start and stop outcomes change state.
        @Override
        public void onBindServiceCallback(int status, String msg) {
        }

        @Override
        public void onStartGatherCallback(int status, String msg) {
            // 2009、2010 表示采集已启动或启动成功
            isGatherRunning = status == 2009 || status == 2010;
            activityTrackServiceStartGather.setText(isGatherRunning ? "停止采集" : "开始采集");
            if (!isGatherRunning) {
                Toasty.error(MapTrackActivity.this, "定位采集启动异常，" + msg).show();
            }
        }

        @Override
        public void onStartTrackCallback(int status, String msg) {
            // 2005、2006、2007 表示服务已在运行或启动成功
            isServiceRunning = status == 2005 || status == 2006 || status == 2007;
            activityTrackServiceStartTrack.setText(isServiceRunning ? "停止服务" : "启动服务");
            if (!isServiceRunning) {
                Toasty.error(MapTrackActivity.this, "轨迹上报服务启动异常，" + msg).show();
            }
        }

        @Override
        public void onStopGatherCallback(int status, String msg) {
            // Stop callbacks reset state whatever the status is, so the start labels show even
            // after a failed stop.
            isGatherRunning = false;
            activityTrackServiceStartGather.setText("开始采集");
        }

        @Override
        public void onStopTrackCallback(int status, String msg) {
            // Stopping the service also clears the gather flag and label, since both are reset
            // together here.
            isServiceRunning = false;
            isGatherRunning = false;
            activityTrackServiceStartTrack.setText("启动服务");
            activityTrackServiceStartGather.setText("开始采集");
        }
    };

    /**
     * Returns local midnight of the current day in epoch milliseconds, using the device's default
     * time zone; for example, at 14:30 it returns today at 00:00:00.000.
     */
    private long todayStart() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
        calendar.set(java.util.Calendar.MINUTE, 0);
        calendar.set(java.util.Calendar.SECOND, 0);
        calendar.set(java.util.Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 查询当天的轨迹并逐条画线
     */
    private void queryTrackLine() {
        aMapTrackClient.queryTerminal(new QueryTerminalRequest(TrackManagerActivity.SERVICE_ID, mTerminalName), new SimpleOnTrackListener() {
            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse response) {
                if (!response.isSuccess() || !response.isTerminalExist()) {
                    Toasty.normal(MapTrackActivity.this, "终端不存在").show();
                    return;
                }
                // The time window runs from todayStart() to the moment of the query, so only
                // today's tracks up to now are requested.
                QueryTrackRequest queryTrackRequest = new QueryTrackRequest(TrackManagerActivity.SERVICE_ID, response.getTid(), -1,
                        todayStart(), System.currentTimeMillis(), 0, 0, 0, 0, 0, 5000, 1, 1, 100);
                aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                        if (!queryTrackResponse.isSuccess()) {
                            Toasty.error(MapTrackActivity.this, "查询轨迹失败，" + queryTrackResponse.getErrorMsg()).show();
                            return;
                        }
                        // The map is cleared only after a successful reply, so a failed query
                        // leaves the previous drawing in place, while an empty reply leaves the
                        // map blank.
                        activityTrackServiceMap.getMap().clear();
                        List<Track> tracks = queryTrackResponse.getTracks();
                        if (tracks == null || tracks.isEmpty()) {
                            Toasty.normal(MapTrackActivity.this, "暂无轨迹").show();
                            return;
                        }
                        // Each track becomes its own polyline, and every drawPoints call moves the
                        // camera, so the view ends on the bounds of the last track drawn.
                        for (Track track : tracks) {
                            drawPoints(track.getPoints());
                        }
                    }
                });
            }
        });
    }

    /**
     * 查询当天的历史轨迹点并画线
     */
    private void queryTrackPoint() {
        aMapTrackClient.queryTerminal(new QueryTerminalRequest(TrackManagerActivity.SERVICE_ID, mTerminalName), new SimpleOnTrackListener() {
            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse response) {
                if (!response.isSuccess() || !response.isTerminalExist()) {
                    Toasty.normal(MapTrackActivity.this, "终端不存在").show();
                    return;
                }
                // Uses the same window as queryTrackLine, but returns one merged list of history
                // points instead of separate tracks.
                HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(TrackManagerActivity.SERVICE_ID, response.getTid(),
                        todayStart(), System.currentTimeMillis(), 0, 0, 5000, 0, 1, 999, "");
                aMapTrackClient.queryHistoryTrack(historyTrackRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                        if (!historyTrackResponse.isSuccess()) {
                            Toasty.error(MapTrackActivity.this, "查询轨迹点失败，" + historyTrackResponse.getErrorMsg()).show();
                            return;
                        }
                        activityTrackServiceMap.getMap().clear();
                        HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();
                        // A null history and a zero count are both treated as having no points.
                        if (historyTrack == null || historyTrack.getCount() == 0) {
                            Toasty.normal(MapTrackActivity.this, "暂无轨迹点").show();
                            return;
                        }
                        drawPoints(historyTrack.getPoints());
                    }
                });
            }
        });
    }

    /**
     * Builds one polyline through the points in list order and fits the camera to their bounding
     * box; the list is only read.
     */
    private void drawPoints(List<Point> points) {
        // An empty or null list draws nothing and leaves the camera where it was; returning here
        // also keeps build() from running with no points included.
        if (points == null || points.isEmpty()) {
            return;
        }
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        List<LatLng> latLngs = new ArrayList<>();
        for (Point point : points) {
            LatLng latLng = new LatLng(point.getLat(), point.getLng());
            latLngs.add(latLng);
            boundsBuilder.include(latLng);
        }
        // The same width and colour apply to every line, so lines from separate tracks in
        // queryTrackLine look alike.
        activityTrackServiceMap.getMap().addPolyline(new PolylineOptions().addAll(latLngs).width(10).color(Color.BLUE));
        // 30 is the padding around the bounds, which keeps the end points away from the map's
        // edge.
        activityTrackServiceMap.getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 30));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded so that the map view resumes and pauses together with the activity.
        activityTrackServiceMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        activityTrackServiceMap.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view save its own state into the same bundle that onCreate later passes
        // back to it.
        activityTrackServiceMap.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Only a running service is stopped on exit; gathering is not stopped separately here.
        if (isServiceRunning) {
            aMapTrackClient.stopTrack(new TrackParam(TrackManagerActivity.SERVICE_ID, terminalId), onTrackLifecycleListener);
        }
        // The map is destroyed after stopTrack has been requested and before super.onDestroy.
        activityTrackServiceMap.onDestroy();
        super.onDestroy();
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }
}
