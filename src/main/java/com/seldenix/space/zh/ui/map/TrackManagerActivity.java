/*
 * Lets a signed-in user clock in and out of location tracking with the AMap track SDK, and shows
 * their tracks and fences on a map. On creation it draws today's recorded tracks and the user's
 * fences, then loads the last clock status from the gateway; if that status is not 0 it resumes
 * tracking on the track id saved in SharedPreferences. Tapping the status icon posts a clock
 * record, and only an OK answer starts or stops the service. Starting runs openTrack → startTrack
 * (query or add terminal, maybe add track) → startTrack on the SDK → onStartTrackCallback →
 * startGather. aMapTrackClient, terminalId, trackId, isServiceRunning and isOpenTrack carry state
 * between these callbacks, and every lifecycle status goes to reportData.
 */
package com.seldenix.space.zh.ui.map;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.OnTrackLifecycleListener;
import com.amap.api.track.TrackParam;
import com.amap.api.track.query.entity.HistoryTrack;
import com.amap.api.track.query.entity.Point;
import com.amap.api.track.query.entity.Track;
import com.amap.api.track.query.entity.TrackPoint;
import com.amap.api.track.query.model.AddTerminalRequest;
import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.AddTrackRequest;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.DistanceResponse;
import com.amap.api.track.query.model.HistoryTrackRequest;
import com.amap.api.track.query.model.HistoryTrackResponse;
import com.amap.api.track.query.model.LatestPointResponse;
import com.amap.api.track.query.model.OnTrackListener;
import com.amap.api.track.query.model.ParamErrorResponse;
import com.amap.api.track.query.model.QueryTerminalRequest;
import com.amap.api.track.query.model.QueryTerminalResponse;
import com.amap.api.track.query.model.QueryTrackRequest;
import com.amap.api.track.query.model.QueryTrackResponse;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.tools.DoubleUtils;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.SimpleOnTrackListener;
import com.seldenix.space.zh.bean.bd.CustomException;
import com.seldenix.space.zh.bean.bd.FenceUserLastStatusBean;
import com.seldenix.space.zh.bean.bd.GeoTerminalBean;
import com.seldenix.space.zh.bean.bd.TrackBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.DeviceUtils;
import com.seldenix.space.zh.utils.SharedPreferencesHelper;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;
import com.tencent.bugly.crashreport.CrashReport;

import es.dmoral.toasty.Toasty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 轨迹管理
 */
public class TrackManagerActivity extends NormalActivity {

    /**
     * Used as both the id and the lookup key of the notification channel that createNotification
     * registers on Android O and above.
     */
    private static final String CHANNEL_ID_SERVICE_RUNNING = "CHANNEL_ID_SERVICE_RUNNING";
    /**
     * Every terminal, track, history and start/stop request in this class carries this same
     * service id, so all terminals and tracks live under one service.
     */
    public static final long SERVICE_ID = 1023431L;
    /**
     * Map view whose lifecycle is forwarded by hand: onCreate in initMap, then onResume, onPause
     * and onDestroy below.
     */
    @BindView(R.id.track_map)
    TextureMapView trackMap;
    /**
     * Shows the clock state by swapping its background between the icon_track_open and
     * icon_track_close mipmaps.
     */
    @BindView(R.id.iv_track_status)
    ImageView ivTrackStatus;
    /**
     * True while the user is clocked in. onClick reads it to choose which status to post.
     * queryFenceUserLastStatus sets it from the server, and it is flipped after each clock record
     * that returns OK.
     */
    private boolean isOpenTrack = false;
    public AMapLocationClient mapLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    //定义AMapTrackClient变量
    public AMapTrackClient aMapTrackClient = null;
    /**
     * Terminal id from the queryTerminal or addTerminal callback. It stays 0 until one of them
     * succeeds, and stopTrack sends whatever value it holds.
     */
    private long terminalId = 0;
    /**
     * Terminal name taken from getJavaUserId in initView. The query methods build their
     * QueryTerminalRequest from it. While it is empty, openTrack shows a tip instead of starting.
     */
    public String TERMINAL_NAME = "";
    /**
     * Filled only by getUserTerminalInfo from the geoTerminalId in its response.
     */
    private String queryTerminalId = "";
    /**
     * Track to resume. In startTrack, 0 means a new track must be added first. A clock-in resets
     * it to 0, and a resumed status reloads it from the "trackId" preference.
     */
    private long trackId;
    /**
     * Set true only when onStartTrackCallback reports success. stopTrack does nothing while it is
     * false, so a stop issued before the service came up sends no stop calls.
     */
    private boolean isServiceRunning;
    /**
     * Allows a single automatic restart after a failed gather start. openService and each
     * successful gather start clear it.
     */
    private boolean gatherRetried = false;
    /**
     * Polylines drawn by drawTrackOnMap are appended here.
     */
    private List<Polyline> polylines = new LinkedList<Polyline>();
    private List<Marker> endMarkers = new LinkedList<Marker>();
    /**
     * Collection and upload periods in seconds, used by openTrack's setInterval.
     * queryFenceUserLastStatus overwrites both before it calls openService, so a resumed session
     * uses the server values. Otherwise they stay at 2 and 6.
     */
    private int collectionSecond = 2;//缺省值为：2秒为间隔
    private int uploadSecond = 6;//缺省值为：6秒为间隔
    /**
     * Last clock status from the server. 0 leaves tracking off; any other value resumes it.
     */
    private int status;
    /**
     * Point count of the last history page. queryTrackPoint sends its request only while this is
     * 0.
     */
    private int historyPoints = 0;
    /**
     * Page number and page size sent with the track queries. initView resets the page to 1 before
     * the first query because queryTrackOnePoint reads the field, not a parameter.
     */
    private int mPage = 1;
    private int mPageSize = 999;
    /**
     * Formats the time stamp in reportData messages.
     */
    SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Device number, user name and organisation user code. initView fills them, and reportData
     * puts them into every crash report message.
     */
    private String terminalNo;
    private String userName;
    private String userOrganCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_manager);
        // Views are bound before initView because initView and the network callbacks touch
        // trackMap and ivTrackStatus.
        ButterKnife.bind(this);
        initView(savedInstanceState);
    }

    /**
     * Sets up the title bar and the map, records who the user is, then fires the start-up
     * requests: today's tracks, today's fences and the last clock status. Their responses arrive
     * asynchronously in any order.
     */
    private void initView(Bundle savedInstanceState) {
        showIvMenu(true, false, "轨迹管理");
        setIvLeftMenuIcon();
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        setNavBarColor(getWindow());
        getRightTv().setVisibility(View.VISIBLE);
        getRightTv().setText("历史轨迹");
        getIvTitleShow().setVisibility(View.GONE);
        getibRight().setVisibility(View.GONE);
        getIbRightomemenu().setVisibility(View.GONE);
        getLeftTv().setVisibility(View.INVISIBLE);
        initMap(savedInstanceState);
        // Identity fields must be set before any lifecycle callback calls reportData.
        userName = SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserName();
        userOrganCode = SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode();
        terminalNo = DeviceUtils.getTerminalNo();
        // Tags Bugly crash reports with the organisation user code and the device number, so
        // reports posted by reportData can be traced to a user and device.
        CrashReport.setUserId(this, userOrganCode);
        CrashReport.setDeviceModel(this, terminalNo);
        getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(TrackManagerActivity.this, HistoryTrackActivity.class);
            }
        });
        // Must be set before queryTrackOnePoint below, because that method builds its
        // QueryTerminalRequest from TERMINAL_NAME at call time.
        TERMINAL_NAME = SwapSpaceApplication.getInstance().getMechanismInfo().getJavaUserId();
        Log.e("fxg", "TERMINAL_NAME:" + TERMINAL_NAME);
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to get the month number that
        // getDateTimeStamp expects.
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        mPage = 1;
        // Draws today's tracks from local midnight (isStartTime true) up to now.
        queryTrackOnePoint(getDateTimeStamp(currentYear + "", month + "", day + "", true), System.currentTimeMillis());
        //获取系统日期
        Date date = new Date();
        //格式化日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        //获取今天的日期
        final String dangqian = sdf.format(date);
        // Today's date as yyyy-MM-dd is the queryDate for the fence list.
        selectUserFenceList(dangqian);
        // The response may resume tracking and sets the interval values that openTrack uses.
        queryFenceUserLastStatus();
        // The battery-optimisation API exists from Android M, so the check and the request run
        // only there. The system settings prompt appears only when the app is not already exempt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!isIgnoringBatteryOptimizations()) {
                requestIgnoreBatteryOptimizations();
            }
        }
    }

    /**
     * Zooms to level 14, forwards onCreate to the map view, and turns on the my-location dot. The
     * dot refreshes every 5000 ms with location type 2.
     */
    private void initMap(Bundle savedInstanceState) {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setMockEnable(true);
        String deviceId = AMapLocationClient.getDeviceId(this);
        Log.e("fxg", "deviceId:" + deviceId);
        trackMap.getMap().moveCamera(CameraUpdateFactory.zoomTo(14));
        // 创建地图
        trackMap.onCreate(savedInstanceState);
        //显示系统定位小蓝点
        trackMap.getMap().setMyLocationEnabled(true);
        trackMap.getMap().setMyLocationStyle(new MyLocationStyle().interval(5000)
                .myLocationType(2));
    }

    @Override
    public void rightMenu() {
    }

    /**
     * The title bar back button only closes the screen. The track service is not stopped here.
     */
    @Override
    public void backFinish() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        trackMap.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before the base class. The track service is not stopped, so
        // gathering set up earlier keeps its own lifecycle.
        trackMap.onDestroy();
        super.onDestroy();
    }

    /** The tracks that hold points; one without, e.g. just created at clock-in, has nothing to draw or join. */
    static List<Track> tracksWithPoints(List<Track> tracks) {
        List<Track> withPoints = new ArrayList<>();
        for (Track t : tracks) {
            // Both null and empty point lists are dropped, and input order is kept. For tracks
            // with 5, 0 and null points the result holds only the first. queryTrackOnePoint relies
            // on this because it reads the first and last point of neighbouring tracks.
            if (t.getPoints() != null && t.getPoints().size() > 0) {
                withPoints.add(t);
            }
        }
        return withPoints;
    }

    @OnClick({R.id.iv_track_status})
    public void onClick() {
        // Fast repeated taps are ignored. The tap only posts the clock record; the service changes
        // state when the OK response arrives.
        if (!DoubleUtils.isFastDoubleClick()) {
            if (isOpenTrack) {
                // Clocked in, so post "0" (clock out). Otherwise post "1" (clock in).
                clockFenceUserSignRecord("0");
            } else {
                clockFenceUserSignRecord("1");
            }
        }
    }

    /**
     * Clears the retry flag so each new start gets its own single gather retry, then runs the full
     * start chain.
     */
    private void openService() {
        gatherRetried = false;
        openTrack();
    }

    private void closeService() {
        stopTrack();
    }

    /**
     * 停止轨迹服务
     */
    private void stopTrack() {
        // The flag is cleared before the SDK calls, so a second stop call before the callbacks
        // arrive sends nothing. Gather is stopped first, then the service; results come back
        // through onStopGatherCallback and onStopTrackCallback.
        if (isServiceRunning) {
            //设置为false，不需要手动结束服务
            isServiceRunning = false;
            aMapTrackClient.stopGather(onTrackLifecycleListener);
            aMapTrackClient.stopTrack(new TrackParam(SERVICE_ID, terminalId), onTrackLifecycleListener);
        }
    }

    /**
     * Reuses or creates the client, then applies the current collection and upload periods, a
     * cache size of 50 and location mode 1. With the defaults, points are collected every 2 s and
     * uploaded every 6 s. onStartGatherCallback also calls this on its one retry, which reruns the
     * whole terminal query and start.
     */
    private void openTrack() {
        if (aMapTrackClient == null) {
            aMapTrackClient = new AMapTrackClient(getApplicationContext());
        }
        //设置轨迹采集周期
        aMapTrackClient.setInterval(collectionSecond, uploadSecond);
        //轨迹纠偏缓存
        aMapTrackClient.setCacheSize(50);
        aMapTrackClient.setLocationMode(1);
        Log.e("fxg", "TERMINAL_NAME:" + TERMINAL_NAME);
        if (!StringUtils.isEmpty(TERMINAL_NAME)) {
            startTrack();
        } else {
            TipDialog.show(this, "查询用户终端信息失败", 1);
        }
    }

    private void startTrack() {
        Log.e("fxg", "startTrack");
        Log.e("fxg", "TERMINAL_NAME:" + TERMINAL_NAME);
        // Looks the terminal up by name. The callback chooses among three paths: reuse the
        // terminal and saved track, reuse the terminal with a new track, or create the terminal.
        aMapTrackClient.queryTerminal(new QueryTerminalRequest(SERVICE_ID, TERMINAL_NAME),
                new OnTrackListener() {
                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                        if (queryTerminalResponse.isSuccess()) {
                            if (queryTerminalResponse.isTerminalExist()) {
                                // 当前终端已经创建过，直接使用查询到的terminal id
                                terminalId = queryTerminalResponse.getTid();
                                // trackId 0 means no track to resume, for example right after a
                                // clock-in. A new track is added and its id saved to preferences
                                // so a later resumed session can reuse it.
                                if (trackId == 0) {
                                    aMapTrackClient.addTrack(new AddTrackRequest(SERVICE_ID, terminalId),
                                            new SimpleOnTrackListener() {
                                                @Override
                                                public void onAddTrackCallback(AddTrackResponse addTrackResponse) {
                                                    if (addTrackResponse.isSuccess()) {
                                                        trackId = addTrackResponse.getTrid();
                                                        SharedPreferencesHelper.getInstance().saveData("trackId", trackId);
                                                        Log.e("fxg", "addTrack" + " trackId:" + trackId);
                                                        TrackParam trackParam = new TrackParam(SERVICE_ID, terminalId);
                                                        // The foreground notification is attached only on
                                                        // Android O and above.
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                            trackParam.setNotification(createNotification());
                                                        }
                                                        aMapTrackClient.startTrack(trackParam, onTrackLifecycleListener);
                                                    }
                                                }
                                            });
                                } else {
                                    // Resuming a saved track: its id goes on the TrackParam and no
                                    // new track is added. This branch builds the TrackParam
                                    // without a notification.
                                    Log.e("fxg", "trackId:" + trackId);
                                    TrackParam trackParam = new TrackParam(SERVICE_ID, terminalId);
                                    trackParam.setTrackId(trackId);
                                    aMapTrackClient.startTrack(trackParam, onTrackLifecycleListener);
                                }
                            } else {
                                // No terminal with this name exists yet, so one is created under
                                // SERVICE_ID. This path starts the service without adding a track;
                                // onStartTrackCallback then passes the current trackId to
                                // setTrackId.
                                aMapTrackClient.addTerminal(new AddTerminalRequest(TERMINAL_NAME, SERVICE_ID),
                                        new SimpleOnTrackListener() {
                                            @Override
                                            public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                                if (addTerminalResponse.isSuccess()) {
                                                    terminalId = addTerminalResponse.getTid();
                                                    TrackParam trackParam = new TrackParam(SERVICE_ID, terminalId);
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                        trackParam.setNotification(createNotification());
                                                    }

                                                    aMapTrackClient.startTrack(trackParam, onTrackLifecycleListener);
                                                } else {
                                                    Toast.makeText(TrackManagerActivity.this, "网络请求失败，" + addTerminalResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                            }
                        } else {
                            // The terminal query itself failed, so nothing is started and the SDK
                            // error message is shown.
                            Toast.makeText(TrackManagerActivity.this, "请求失败，" + queryTerminalResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    // This listener implements OnTrackListener directly, so the callbacks this
                    // chain does not use are left empty.
                    @Override
                    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {

                    }

                    @Override
                    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {

                    }

                    @Override
                    public void onAddTrackCallback(AddTrackResponse addTrackResponse) {

                    }

                    @Override
                    public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {

                    }

                    @Override
                    public void onDistanceCallback(DistanceResponse distanceResponse) {

                    }

                    @Override
                    public void onLatestPointCallback(LatestPointResponse latestPointResponse) {

                    }

                    @Override
                    public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {

                    }
                });
    }


    /**
     * Shared by startTrack, stopTrack, stopGather and startGather (which passes this). Every
     * callback first reports its status and message through reportData.
     */
    final OnTrackLifecycleListener onTrackLifecycleListener = new OnTrackLifecycleListener() {
        @Override
        public void onBindServiceCallback(int status, String msg) {
            Log.e("track", "onBindService:" + msg);
            reportData("status:" + status + "," + msg);
        }

        @Override
        public void onStartGatherCallback(int status, String msg) {
            reportData("status:" + status + "," + msg);
            // 2009、2010 表示采集已启动或启动成功，其余情况提示并重新开启
            if (status != 2010 && status != 2009) {
                Toasty.error(TrackManagerActivity.this, "定位采集启动异常，" +
                        "请检查定位开关和定位权限是否开启以及设备网络是否通畅").show();
                if (!gatherRetried) {
                    gatherRetried = true;
                    openTrack();
                }
            } else {
                gatherRetried = false;
            }
        }

        @Override
        public void onStartTrackCallback(int status, String msg) {
            reportData("status:" + status + "," + msg);
            // Statuses 2005, 2006 and 2007 count as started. Gathering must begin only after this
            // point: the current trackId is handed to the client first, then startGather reports
            // back to this same listener.
            if (status == 2005
                    || status == 2006
                    || status == 2007) {
                // 成功启动
                isServiceRunning = true;
                aMapTrackClient.setTrackId(trackId);
                aMapTrackClient.startGather(this);
            } else {
                // 服务启动失败
                isServiceRunning = false;
                Toast.makeText(TrackManagerActivity.this, "轨迹上报服务启动异常，" + msg, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onStopGatherCallback(int status, String msg) {
            reportData("status:" + status + "," + msg);
            // 2013 counts as gather stopped. Other statuses show the raw status and message.
            if (status == 2013) {
                Toast.makeText(TrackManagerActivity.this, "定位采集停止成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(TrackManagerActivity.this, "error " + "onStopGatherCallback, status: " + status + ", msg: " + msg, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onStopTrackCallback(int status, String msg) {
            reportData("status:" + status + "," + msg);
            // On 2014 the client is dropped, so the next openTrack creates a new one instead of
            // reusing the stopped client.
            if (status == 2014) {
                aMapTrackClient = null;
                Toast.makeText(TrackManagerActivity.this, "停止服务成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(TrackManagerActivity.this, "error onStopTrackCallback, status: " + status + ", msg: " + msg, Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * 获取终端信息
     */
    private void getUserTerminalInfo() {
        HashMap<String, Object> params = new HashMap<>();
        JSONObject paramsjson = new JSONObject();
        paramsjson.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getItemCompanyBean().getSysUserId());
        params.put("data", paramsjson);
        // The sign is computed over params after "data" is inserted and is added last, so the data
        // must be in the map before signing.
        params.put("sign", ApiSignGateway.getSignAll(params,
                this, 2, getAuthorizationAccessToken(), true));
        String user_login = UrlUtils.getUserTerminalInfo;
        OkGo.<String>post(user_login, true, true).tag(user_login)
                .upRequestBody(mapToBody(params)).execute(new
                StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(TrackManagerActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = gatewayReturnBean.getCode();
                        String message = gatewayReturnBean.getMessage();
                        // Code 99204 means the login expired. Confirming clears the login flag,
                        // closes every activity through AppManager and opens the login screen.
                        if (code == 99204) {
                            WaitDialog.dismiss();
                            MessageDialog.show(TrackManagerActivity.this, "", "\n" + "登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(TrackManagerActivity.this, LoginMechanismActivity.class);
                                }
                            });
                        } else if (code == 2000) {
                            // Code 2000 alone is not enough: the status must also be exactly "OK",
                            // or the message is shown and nothing is parsed.
                            if (StringUtils.isEmpty(gatewayReturnBean.getStatus()) || !"OK".equals(gatewayReturnBean.getStatus())) {
                                MessageDialog.show(TrackManagerActivity.this, "", "\n" + message);
                                return;
                            }
                            String data = gatewayReturnBean.getData();
                            // An empty string and an empty JSON array are both treated as no
                            // terminal, and queryTerminalId is left unchanged.
                            if (StringUtils.isEmpty(data) || data.equals("[]")) {
                                return;
                            }
                            GeoTerminalBean codeBean = JSON.parseObject(data, new TypeReference<GeoTerminalBean>() {
                            });
                            queryTerminalId = codeBean.getGeoTerminalId();
                            Log.e("fxg", "queryTerminalId:" + queryTerminalId);
                        } else {
                            MessageDialog.show(TrackManagerActivity.this, "", "\n" + message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * 创建轨迹服务运行时显示的通知
     */
    private Notification createNotification() {
        Notification.Builder builder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID_SERVICE_RUNNING,
                    "app service", NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
            builder = new Notification.Builder(getApplicationContext(), CHANNEL_ID_SERVICE_RUNNING);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }
        //intent为点击notification跳转的页面
        Intent nfIntent = new Intent(this, TrackManagerActivity.class);
        // CLEAR_TOP with SINGLE_TOP means tapping the notification brings an existing instance of
        // this screen to the front instead of stacking a new one.
        nfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        builder.setContentIntent(PendingIntent.getActivity(this, 0, nfIntent, 0))
                .setSmallIcon(cn.ljuns.logcollector.R.mipmap.ic_launcher)
                .setContentTitle("转换商城机构版运行中")
                .setContentText("转换商城机构版运行中");
        return builder.build();
    }


    /**
     * 创建轨迹并启动轨迹服务
     */
    private void createTrack() {
        aMapTrackClient.addTrack(new AddTrackRequest(SERVICE_ID, terminalId), new SimpleOnTrackListener() {
            @Override
            public void onAddTrackCallback(AddTrackResponse addTrackResponse) {
                if (addTrackResponse.isSuccess()) {
                    trackId = addTrackResponse.getTrid();
                    Log.e("fxg", "trackId:" + trackId);
                    TrackParam trackParam = new TrackParam(SERVICE_ID, terminalId);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        trackParam.setNotification(createNotification());
                    }

                    aMapTrackClient.startTrack(trackParam, onTrackLifecycleListener);
                }
            }
        });
    }

    /**
     * 日志上报
     */
    private void reportData(String e) {
        String content = "设备信息:" + terminalNo + "+机构人员:" + userName + "(" + userOrganCode + ")" + "+报错信息:" + e + "+日志发生时间:" + dataFormat.format(new Date());
        Log.e("fxg", "message:" + content);
        try {
            throw (new CustomException(content));
        } catch (Exception e2) {
            CrashReport.postCatchedException(e2);
        }


    }

    /**
     * Posts a clock record with status "1" for clock-in or "0" for clock-out, plus the userCode
     * and device terminal number. The tracking service is started or stopped only after an OK
     * response.
     */
    private void clockFenceUserSignRecord(final String status) {
        HashMap<String, Object> params = new HashMap<>();
        JSONObject paramsjson = new JSONObject();
        paramsjson.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getUser_code());
        paramsjson.put("status", status);
        paramsjson.put("terminalNo", DeviceUtils.getTerminalNo());
        params.put("data", paramsjson);
        params.put("sign", ApiSignGateway.getSignAll(params,
                this, 2, getAuthorizationAccessToken(), true));
        String user_login = UrlUtils.clockFenceUserSignRecord;
        OkGo.<String>post(user_login, true, true).tag(user_login)
                .upRequestBody(mapToBody(params)).execute(new
                StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Responses that arrive after the activity is destroyed are dropped so no
                        // dialog is shown on a dead window.
                        if (TrackManagerActivity.this != null && !TrackManagerActivity.this.isDestroyed()) {
                            if (StringUtils.isEmpty(response.body())) {
                                MessageDialog.show(TrackManagerActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                                return;
                            }
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            int code = gatewayReturnBean.getCode();
                            String message = gatewayReturnBean.getMessage();
                            if (code == 99204) {
                                WaitDialog.dismiss();
                                MessageDialog.show(TrackManagerActivity.this, "", "\n" + "登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                        AppManager.getAppManager().finishAllActivity();
                                        gotoActivity(TrackManagerActivity.this, LoginMechanismActivity.class);
                                    }
                                });
                            } else if (!TextUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                                // If the screen is finishing, the OK response changes nothing, not
                                // even isOpenTrack.
                                if (!isFinishing()) {
                                    MessageDialog.show(TrackManagerActivity.this, "", "\n" + message);
                                    if (status.equals("1")) {
                                        // Clock-in clears trackId so startTrack adds a fresh track
                                        // instead of resuming the stored one.
                                        trackId = 0;
                                        openService();
                                        ivTrackStatus.setBackgroundResource(R.mipmap.icon_track_open);
                                    } else if (status.equals("0")) {
                                        closeService();
                                        ivTrackStatus.setBackgroundResource(R.mipmap.icon_track_close);
                                    }
                                    // Toggled rather than set from status. This stays consistent
                                    // because onClick picked the status from isOpenTrack.
                                    isOpenTrack = !isOpenTrack;
                                }
                            } else if (!TextUtils.isEmpty(message)) {
                                MessageDialog.show(TrackManagerActivity.this, "", "\n" + message);
                            } else {
                                MessageDialog.show(TrackManagerActivity.this, "", "\n" + "设置失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }


    /**
     * 查询用户打卡信息
     */
    private void queryFenceUserLastStatus() {
        HashMap<String, Object> params = new HashMap<>();
        JSONObject paramsjson = new JSONObject();
        paramsjson.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getUser_code());
        params.put("data", paramsjson);
        params.put("sign", ApiSignGateway.getSignAll(params,
                this, 2, getAuthorizationAccessToken(), true));
        String user_login = UrlUtils.queryFenceUserLastStatus;
        OkGo.<String>post(user_login, true, true).tag(user_login)
                .upRequestBody(mapToBody(params)).execute(new
                StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (TrackManagerActivity.this != null && !TrackManagerActivity.this.isDestroyed()) {
                            if (StringUtils.isEmpty(response.body())) {
                                MessageDialog.show(TrackManagerActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                                return;
                            }
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            int code = gatewayReturnBean.getCode();
                            String message = gatewayReturnBean.getMessage();
                            if (code == 99204) {
                                WaitDialog.dismiss();
                                MessageDialog.show(TrackManagerActivity.this, "", "\n" + "登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                        AppManager.getAppManager().finishAllActivity();
                                        gotoActivity(TrackManagerActivity.this, LoginMechanismActivity.class);
                                    }
                                });
                            } else if (code == 2000) {
                                if (StringUtils.isEmpty(gatewayReturnBean.getStatus()) || !"OK".equals(gatewayReturnBean.getStatus())) {
                                    MessageDialog.show(TrackManagerActivity.this, "", "\n" + message);
                                    return;
                                }
                                String data = gatewayReturnBean.getData();
                                // With empty data the defaults stay (2 s and 6 s, not clocked in).
                                if (!TextUtils.isEmpty(data)) {
                                    FenceUserLastStatusBean fenceUserLastStatusBean = JSON.parseObject(data, FenceUserLastStatusBean.class);
                                    collectionSecond = fenceUserLastStatusBean.getCollectionSecond();
                                    uploadSecond = fenceUserLastStatusBean.getUploadSecond();
                                    Log.e("fxg", "collectionSecond:" + collectionSecond);
                                    Log.e("fxg", "uploadSecond:" + uploadSecond);
                                    status = fenceUserLastStatusBean.getStatus();
                                    if (status == 0) {
                                        isOpenTrack = false;
                                        ivTrackStatus.setBackgroundResource(R.mipmap.icon_track_close);
                                    } else {
                                        isOpenTrack = true;
                                        // The stored track id is read with a default of 0L. When
                                        // nothing was stored, startTrack then adds a new track
                                        // instead of resuming.
                                        trackId = (long) SharedPreferencesHelper.getInstance().getData("trackId", 0L);
                                        Log.e("fxg", "getTrackId:" + trackId);
                                        // The intervals were assigned above in this same callback,
                                        // so openTrack applies the server values.
                                        openService();
                                        ivTrackStatus.setBackgroundResource(R.mipmap.icon_track_open);
                                    }
                                }
                            } else {
                                MessageDialog.show(TrackManagerActivity.this, "", "\n" + message);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * 查询用户围栏并在地图上绘制
     */
    private void selectUserFenceList(String currDate) {
        HashMap<String, Object> params = new HashMap<>();
        JSONObject paramsjson = new JSONObject();
        paramsjson.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getUser_code());
        paramsjson.put("queryDate", currDate);
        params.put("data", paramsjson);
        params.put("sign", ApiSignGateway.getSignAll(params,
                this, 2, getAuthorizationAccessToken(), true));
        String user_login = UrlUtils.selectUserFenceList;
        OkGo.<String>post(user_login, true, true).tag(user_login)
                .upRequestBody(mapToBody(params)).execute(new
                StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (TrackManagerActivity.this != null && !TrackManagerActivity.this.isDestroyed()) {
                            if (StringUtils.isEmpty(response.body())) {
                                MessageDialog.show(TrackManagerActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                                return;
                            }
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            int code = gatewayReturnBean.getCode();
                            String message = gatewayReturnBean.getMessage();
                            if (code == 99204) {
                                WaitDialog.dismiss();
                                MessageDialog.show(TrackManagerActivity.this, "", "\n" + "登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                        AppManager.getAppManager().finishAllActivity();
                                        gotoActivity(TrackManagerActivity.this, LoginMechanismActivity.class);
                                    }
                                });
                            } else if (code == 2000) {
                                if (StringUtils.isEmpty(gatewayReturnBean.getStatus()) || !"OK".equals(gatewayReturnBean.getStatus())) {
                                    MessageDialog.show(TrackManagerActivity.this, "", "\n" + message);
                                    return;
                                }
                                String data = gatewayReturnBean.getData();
                                if (StringUtils.isEmpty(data) || data.equals("[]")) {
                                    return;
                                }
                                TrackBean codeBean = JSON.parseObject(data, new TypeReference<TrackBean>() {
                                });
                                if (codeBean != null) {
                                    List<String> pointsList = codeBean.getPointsList();
                                    if (pointsList != null && pointsList.size() > 0) {
                                        for (String point : pointsList) {
                                            // An entry without ";" holds at most one pair and is
                                            // skipped entirely, so a fence needs at least two
                                            // pairs to be drawn.
                                            if (point.contains(";")) {
                                                List<String> points = Arrays.asList(point.split(";"));
                                                PolygonOptions polygonOptions = new PolygonOptions();
                                                for (int i = 0; i < points.size(); i++) {
                                                    LatLng latLng = null;
                                                    // Pairs without a comma are skipped. The first
                                                    // number is used as longitude and the second as
                                                    // latitude. For "120.1,30.2;120.3,30.4" the polygon
                                                    // gets LatLng(30.2, 120.1) and LatLng(30.4, 120.3).
                                                    // A non-numeric part throws NumberFormatException
                                                    // out of the callback.
                                                    if (points.get(i).contains(",")) {
                                                        String[] split = points.get(i).split(",");
                                                        Log.e("fendar", Double.parseDouble(split[1]) + "&" + Double.parseDouble(split[0]));
                                                        latLng = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
                                                    }
                                                    if (latLng != null) {
                                                        polygonOptions.add(latLng);
                                                    }
                                                }
                                                // Every fence gets the color_blue fill and a red
                                                // outline 15 px wide.
                                                polygonOptions.fillColor(getResources().getColor(R.color.color_blue)).strokeColor(getResources().getColor(R.color.red))
                                                        .strokeWidth(15);
                                                trackMap.getMap().addPolygon(polygonOptions);
                                            }
                                        }
                                    }
                                }
                            } else {
                                MessageDialog.show(TrackManagerActivity.this, "", "\n" + message);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 分页查询历史轨迹并绘制
     */
    private void queryTrackPoint(final int page, final int pageSize, final long startTime, final long endTime) {
        if (aMapTrackClient == null) {
            aMapTrackClient = new AMapTrackClient(getApplicationContext());
            aMapTrackClient.setInterval(20, 30);
            aMapTrackClient.setCacheSize(50);
            aMapTrackClient.setLocationMode(1);
        }
        aMapTrackClient.queryTerminal(new QueryTerminalRequest(SERVICE_ID, TERMINAL_NAME),
                new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse response) {
                        if (response.isSuccess()) {
                            if (response.isTerminalExist()) {
                                long tid = response.getTid();
                                Log.e("fxg", "queryTrackPoint");
                                Log.e("fxg", "tid:" + tid);
                                Log.e("fxg", "SERVICE_ID:" + SERVICE_ID);
                                Log.e("fxg", "startTime:" + startTime);
                                Log.e("fxg", "endTime:" + endTime);
                                // The history request is sent only while historyPoints is 0. A
                                // successful page with points sets historyPoints to that page's
                                // point count.
                                if (historyPoints == 0) {
                                    HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(SERVICE_ID, tid,
                                            startTime, endTime, 0, 0, 5000, 0, page, pageSize, "");
                                    aMapTrackClient.queryHistoryTrack(historyTrackRequest, new SimpleOnTrackListener() {
                                        @Override
                                        public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                                            if (historyTrackResponse.isSuccess()) {
                                                String data = historyTrackResponse.getData();
                                                Log.e("fxg", "data:" + data);
                                                HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();
                                                if (historyTrack != null && historyTrack.getCount() != 0) {
                                                    List<Point> trackPoints = historyTrack.getPoints();
                                                    historyPoints = trackPoints.size();
                                                    drawTrackOnMap(trackPoints, historyTrack.getStartPoint(), historyTrack.getEndPoint());
                                                    // When the count equals page * pageSize, mPage is
                                                    // advanced and the method is called again with the
                                                    // fields. For example, page 1 of size 999 returning
                                                    // 999 points sets mPage to 2.
                                                    if (historyPoints == page * pageSize) {
                                                        // 基于分页加载机制，若此次返回点数等于page * pageSize，则继续查询下一页
                                                        mPage++;
                                                        queryTrackPoint(mPage, mPageSize, startTime, endTime);
                                                    }
                                                }
                                            }
                                        }
                                    });
                                }
                            } else {
                                // No terminal exists for TERMINAL_NAME, so no history can be
                                // queried.
                                Toasty.normal(TrackManagerActivity.this, "Terminal不存在").show();

                            }
                        } else {
                            // 请求失败
                            showNetErrorHint(response.getErrorMsg());
                        }
                    }
                });

    }

    /**
     * 查询终端轨迹并绘制
     */
    private void queryTrackOnePoint(final long startTime, final long endTime) {
        if (aMapTrackClient == null) {
            aMapTrackClient = new AMapTrackClient(getApplicationContext());
            aMapTrackClient.setInterval(20, 30);
            aMapTrackClient.setCacheSize(50);
            aMapTrackClient.setLocationMode(1);
        }
        aMapTrackClient.queryTerminal(new QueryTerminalRequest(SERVICE_ID, TERMINAL_NAME),
                new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse response) {
                        if (response.isSuccess()) {
                            if (response.isTerminalExist()) {
                                long tid = response.getTid();
                                QueryTrackRequest queryTrackRequest = new QueryTrackRequest(
                                        SERVICE_ID, tid, -1, startTime, endTime, 0, 0, 0, 0, 0,
                                        5000, 1, mPage, mPageSize);

                                aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
                                    @Override
                                    public void onQueryTrackCallback(QueryTrackResponse response) {
                                        if (response.isSuccess()) {
                                            // Tracks without points are removed first, because the
                                            // connector code below reads the first and last point
                                            // of neighbouring tracks and would fail on an empty
                                            // list.
                                            List<Track> trackList = tracksWithPoints(response.getTracks());
                                            // Sorted by start time because the connectors join
                                            // neighbours in list order. Long.compareTo avoids the
                                            // overflow that subtracting two long times could
                                            // cause.
                                            Collections.sort(trackList, new Comparator<Track>() {
                                                @Override
                                                public int compare(Track o1, Track o2) {
                                                    long startTime1 = o1.getStartPoint().getLocatetime();
                                                    long startTime2 = o2.getStartPoint().getLocatetime();
                                                    return Long.valueOf(startTime1).compareTo(Long.valueOf(startTime2));
                                                }
                                            });
                                            Log.e("fxg", "采集点数量:" + trackList.size());
                                            for (int j = 0; j < trackList.size(); j++) {
                                                Track track = trackList.get(j);
                                                List<Point> points = track.getPoints();
                                                //绘制轨迹
                                                List<LatLng> trackLatLngs = new ArrayList<>();
                                                //地图上绘制轨迹线
                                                PolylineOptions trackLine = new PolylineOptions();
                                                for (int i = 0; i < points.size(); i++) {
                                                    trackLatLngs.add(new LatLng(points.get(i).getLat(), points.get(i).getLng()));
                                                }
                                                trackLine.addAll(trackLatLngs).width(15).color(0xffff0000);
                                                trackMap.getMap().addPolyline(trackLine);
                                                //在轨迹列表之间绘制补充线
                                                if (j < trackList.size() - 1) {
                                                    PolylineOptions polylineOptions2 = new PolylineOptions();
                                                    List<LatLng> list2 = new ArrayList<>();
                                                    Track track1 = trackList.get(j);
                                                    Track track2 = trackList.get(j + 1);
                                                    List<Point> points1 = track1.getPoints();
                                                    List<Point> points2 = track2.getPoints();
                                                    Point point = points1.get(points1.size() - 1);
                                                    Point point1 = points2.get(0);
                                                    LatLng latLng = new LatLng(point.getLat(), point.getLng());
                                                    LatLng latLng1 = new LatLng(point1.getLat(), point1.getLng());
                                                    list2.add(latLng);
                                                    list2.add(latLng1);
                                                    polylineOptions2.addAll(list2).width(15).color(0xff888888).setDottedLine(true);
                                                    trackMap.getMap().addPolyline(polylineOptions2);
                                                }

                                            }

                                        }
                                    }
                                });
                            }
                        } else {
                            showNetErrorHint(response.getErrorMsg());
                        }
                    }
                });


    }

    /**
     * 绘制轨迹
     *
     * @param pointList  轨迹坐标串
     * @param startPoint 轨迹起点
     * @param endPoint   轨迹终点
     */
    private void drawTrackOnMap(List<Point> pointList, TrackPoint startPoint, TrackPoint endPoint) {
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        PolylineOptions options = new PolylineOptions();
        options.color(Color.RED);
        options.width(15);
        PolygonOptions polygonOptions = new PolygonOptions();
        polygonOptions.fillColor(Color.RED)
                .strokeColor(Color.RED).strokeWidth(15);
        trackMap.getMap().addPolygon(polygonOptions);
        for (com.amap.api.track.query.entity.Point p : pointList) {
            LatLng amapLatLng = new LatLng(p.getLat(), p.getLng());
            options.add(amapLatLng);

            // Every point widens the bounds, so the camera move below frames the whole line.
            boundsBuilder.include(amapLatLng);
        }

        // 绘制轨迹
        Polyline polyline = trackMap.getMap().addPolyline(options);

        polylines.add(polyline);

        trackMap.getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 30));
    }

    /**
     * Shows the SDK error text in a short toast after a failed terminal query.
     */
    private void showNetErrorHint(String errorMsg) {
        Toast.makeText(this, "网络请求失败，错误原因: " + errorMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 将年、月、日转换为当天开始或结束时刻的时间戳(ms)
     */
    private long getDateTimeStamp(String year, String month, String day, boolean isStartTime) {
        String date = year + "-" + ((month.length() == 1) ? ("0" + month) : (month)) + "-" + ((day.length() == 1) ? ("0" + day) : (day)) + ((isStartTime) ? (" 00:00:00") : (" 23:59:00"));
        Log.e("fxg", "date:" + date);
        long dateTimeStamp = 0;
        try {
            dateTimeStamp = dateToStamp(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateTimeStamp;
    }

    /**
     * 将yyyy-MM-dd HH:mm:ss格式的日期转换为long类型的时间戳(ms)
     */
    private long dateToStamp(String date) throws ParseException {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date ts = dateFormat.parse(date);
        return ts.getTime();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }


    /**
     * Returns false when no PowerManager is available. It is called only behind the Android M
     * check in initView, since the method exists from that level.
     */
    private boolean isIgnoringBatteryOptimizations() {
        boolean isIgnoring = false;
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        if (powerManager != null) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(getPackageName());
        }
        return isIgnoring;
    }

    /**
     * Opens the system prompt asking to exempt this package from battery optimisation. Any
     * exception from starting the intent, such as no activity to handle it, is printed and the
     * screen carries on.
     */
    public void requestIgnoreBatteryOptimizations() {
        try {
            Intent intent = new Intent(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
