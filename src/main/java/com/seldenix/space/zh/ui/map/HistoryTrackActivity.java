/*
 * Shows one person's recorded movement for a chosen day on an AMap map, together with that day's
 * fence polygons, and marks days of the month on a calendar. initData picks the user code and
 * terminal name, either from an OrganUserBean passed in the intent or from the logged-in account.
 * initView then sets up the map and both clients, and fires three signed gateway POSTs for today;
 * picking a calendar date clears the map and fires the same three for that date. The status reply
 * decides whether the track is loaded. queryTrackOnePoint resolves the terminal id from
 * TERMINAL_NAME, then pages through track points using the shared fields mPoints and mPage. It
 * draws tracks as red polylines, with gray dotted links between separate tracks, and centers the
 * camera on the field two.
 */
package com.seldenix.space.zh.ui.map;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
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
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.SimpleOnTrackListener;
import com.seldenix.space.zh.bean.bd.FenceUserLastStatusBean;
import com.seldenix.space.zh.bean.bd.GeoTerminalBean;
import com.seldenix.space.zh.bean.bd.TrackBean;
import com.seldenix.space.zh.bean.newmerchanism.OrganUserBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements the calendar listener so that a picked date reloads the status, fences and month
 * marks, and the location listener so that mapLocationClient can deliver fixes to
 * onLocationChanged.
 */
public class HistoryTrackActivity extends NormalActivity implements CalendarView.OnCalendarSelectListener, AMapLocationListener {

    /**
     * Lifecycle calls are forwarded to this view by hand: onCreate in initView, then onResume,
     * onPause and onDestroy in the matching activity callbacks.
     */
    @BindView(R.id.track_map)
    TextureMapView trackMap;
    /**
     * Shows the selected date as year年month月day日 without zero padding; tapping it opens or closes
     * the calendar.
     */
    @BindView(R.id.tv_history_select)
    TextView tvHistorySelect;
    @BindView(R.id.iv_up_arrow)
    ImageView ivUpArrow;
    /**
     * Starts hidden (initView sets it GONE); its scheme marks come from
     * selectUserFenceAnomalyInfo.
     */
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    /**
     * Switched between the open and closed icons by the isWork value in the status reply.
     */
    @BindView(R.id.iv_history_track_status)
    ImageView ivHistoryTrackStatus;
    @BindView(R.id.rl_up_arrow)
    RelativeLayout rlUpArrow;

    /**
     * First vertex of the fence being drawn, used as the camera target right after that fence is
     * added; it keeps its value between calls.
     */
    private LatLng one;
    /**
     * First point of the drawn track, used as the camera center after a track query; it is only
     * ever assigned, never set back to null, so it keeps the last drawn value across date changes.
     */
    private LatLng two;
    /**
     * Built in initView and stopped and destroyed in onDestroy; fixes arrive in onLocationChanged.
     */
    public AMapLocationClient mapLocationClient = null;//定位主类
    public AMapLocationClientOption mLocationOption = null;//定位参数
    /**
     * Only drawTrackOnMap adds to this list and only clearTracksOnMap empties it; polylines drawn
     * by queryTrackOnePoint go straight to the map and are removed only by the map clear in
     * onCalendarSelect.
     */
    private List<Polyline> polylines = new LinkedList<>();//轨迹线路覆盖物集合
    /**
     * Removed from the map and emptied together with polylines in clearTracksOnMap.
     */
    private List<Marker> endMarkers = new LinkedList<>();//终点图标覆盖物集合

    /**
     * Holds points gathered across the pages of a single-track query until the last page arrives
     * and the whole list is drawn; queryFenceUserLastStatus clears it before the first page.
     */
    private List<Point> mPoints = new ArrayList<>();

    /**
     * Created in initMapTrack, which initView runs before any query; every terminal and track
     * request in this class goes through it.
     */
    public AMapTrackClient aMapTrackClient = null;//轨迹上传和查询的接口类

    /**
     * Name used to look up the terminal id in the track service; set in initData, and
     * getUserTerminalInfo may replace it. It stays empty if the intent carries the key but a null
     * bean.
     */
    public String TERMINAL_NAME = ""; //终端名称
    /**
     * Service id sent with every terminal, track and history request here.
     */
    private static final long SERVICE_ID = 1023431;//猎鹰服务id
    /**
     * Person whose track is shown, read from the intent extras under ORG_DATA_TAG.
     */
    private OrganUserBean mOrganUserBeans;
    /**
     * Extras key under which a caller puts a Serializable OrganUserBean to show that person
     * instead of the logged-in account.
     */
    public static String ORG_DATA_TAG = "ORG_DATA_TAG";

    /**
     * Size of the last page returned by queryTrackPoint, compared there to decide whether to fetch
     * another page.
     */
    private int historyPoints = 0;

    /**
     * Page number sent with the next track request; starts at 1, is reset to 1 before each new
     * day's query, and goes up by one for each full page.
     */
    private int mPage = 1;
    /**
     * A page of exactly this size is taken to mean more may follow. For example, 2100 points come
     * back as 999, 999 and then 102: the first two pages are stored and trigger another request,
     * and the short third page triggers the draw.
     */
    private int mPageSize = 999;

    /**
     * userCode sent in the data object of every gateway request from this screen.
     */
    private String mUserCode;

    /**
     * Sets the title layout type before super.onCreate, then binds views and styles the bars;
     * after that, data, views and listeners are initialized.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_track);
        ButterKnife.bind(this);
        showIvMenu(true, false, "历史轨迹");
        setIvLeftMenuIcon();
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        setNavBarColor(getWindow());
        // initData must run before initView, because initView immediately sends requests that read
        // mUserCode and TERMINAL_NAME.
        initData();
        initView(savedInstanceState);
        initClickListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view has its own lifecycle and needs these calls to resume and pause rendering
        // along with the activity.
        trackMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        trackMap.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the map view first, then stops and destroys the location client if initView
        // created it, before the base activity is torn down.
        trackMap.onDestroy();
        if (mapLocationClient != null) {
            mapLocationClient.stopLocation();
            mapLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    private void initData() {
        // With the extras key present, both the user code and the terminal name come from the
        // bean's getJavaUserSysNo, so they are the same string. Otherwise they come from two
        // different fields of the logged-in mechanism info: user_code for the user code and
        // JavaUserId for the terminal name.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(ORG_DATA_TAG)) {
            this.mOrganUserBeans = (OrganUserBean) getIntent().getExtras().getSerializable(ORG_DATA_TAG);
            if (mOrganUserBeans != null) {
                mUserCode = mOrganUserBeans.getJavaUserSysNo();
                TERMINAL_NAME = mOrganUserBeans.getJavaUserSysNo();
            }
        } else {
            mUserCode = SwapSpaceApplication.getInstance().getMechanismInfo().getUser_code();
            TERMINAL_NAME = SwapSpaceApplication.getInstance().getMechanismInfo().getJavaUserId();
        }
    }


    /**
     * Builds a CalendarView day with one empty scheme attached; once it is passed in
     * setSchemeDate, that day is shown as marked.
     */
    private Calendar getSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.addScheme(new Calendar.Scheme());
        return calendar;
    }


    /**
     * Prepares the calendar text, the map and both AMap clients, then requests today's month
     * marks, fences and track status.
     */
    private void initView(Bundle savedInstanceState) {
        // Uses the calendar's own idea of today; the month and day are not padded, so single-digit
        // values show as one digit.
        tvHistorySelect.setText(calendarView.getCurYear() + "年" +
                calendarView.getCurMonth() + "月" +
                calendarView.getCurDay() + "日");

        // The calendar stays closed until the date text or the arrow is tapped.
        calendarView.setVisibility(View.GONE);
        trackMap.getMap().moveCamera(CameraUpdateFactory.zoomTo(14));
        trackMap.onCreate(savedInstanceState);// 此方法必须重写
        // The my-location dot is turned off, so the style set below has no visible effect while it
        // stays off.
        trackMap.getMap().setMyLocationEnabled(false);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000); // 设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.myLocationType(2);// 设置定位蓝点的Style
        trackMap.getMap().setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        // Built on the application context; setting the listener before startLocation ensures the
        // first fix already reaches onLocationChanged.
        mapLocationClient = new AMapLocationClient(getApplicationContext());
        mapLocationClient.setLocationListener(this);  //设置定位回调
        mLocationOption = new AMapLocationClientOption(); // 初始化定位参数
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Sport);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy); // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setNeedAddress(true); // 设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setMockEnable(false);
        // The options must be applied before startLocation; calling stopLocation first means a
        // client that was already running restarts with these options.
        if (null != mapLocationClient) {
            mapLocationClient.setLocationOption(mLocationOption);
            mapLocationClient.stopLocation();// 停止定位后，本地定位服务并不会被销毁
            mapLocationClient.startLocation();// 启动定位
        }
        Log.e("fxg", "TERMINAL_NAME:" + TERMINAL_NAME);
        // The track client must exist before queryFenceUserLastStatus can reach queryTrackOnePoint
        // from its callback.
        initMapTrack();
        // The same instant is formatted twice: as yyyy-MM for the month's calendar marks and as
        // yyyy-MM-dd for the fences and the status check.
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat simpleMonthFormat = new SimpleDateFormat("yyyy-MM");
        String simpleMonth = simpleMonthFormat.format(date);

        String simpleDate = simpleDateFormat.format(date);
        Log.e("fxg", "simpleDateFormat:" + simpleDate);
        Log.e("fxg", "simpleMonthFormat:" + simpleMonth);
        selectUserFenceAnomalyInfo(simpleMonth);
        selectUserFenceList(simpleDate);
        // java.util.Calendar months are zero-based, hence the +1; the values go on unpadded
        // because getDateTimeStamp pads them.
        int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
        int month = java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
        int day = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
        // isCurrentDay is true here, so the track query for today ends at the current time instead
        // of 23:59:00.
        queryFenceUserLastStatus(simpleDate, year + "", month + "", day + "", true);
    }

    /**
     * The date text and the arrow toggle the calendar in the same way; the arrow icon points up
     * while the calendar is open and down while it is closed.
     */
    private void initClickListener() {
        calendarView.setOnCalendarSelectListener(this);
        tvHistorySelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (calendarView.getVisibility() == View.GONE) {
                    calendarView.setVisibility(View.VISIBLE);
                    ivUpArrow.setBackgroundResource(R.mipmap.icon_up_arrow);
                } else {
                    calendarView.setVisibility(View.GONE);
                    ivUpArrow.setBackgroundResource(R.mipmap.icon_down_arrow);
                }
            }
        });
        ivUpArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (calendarView.getVisibility() == View.GONE) {
                    calendarView.setVisibility(View.VISIBLE);
                    ivUpArrow.setBackgroundResource(R.mipmap.icon_up_arrow);
                } else {
                    calendarView.setVisibility(View.GONE);
                    ivUpArrow.setBackgroundResource(R.mipmap.icon_down_arrow);
                }
            }
        });
    }

    /**
     * Asks the server whether track upload was switched on for simpleDate, and loads the day's
     * track only if it was. The request asks for mUserCode, the person whose track is shown.
     * year, month and day may be unpadded, because getDateTimeStamp pads them.
     */
    private void queryFenceUserLastStatus(String simpleDate, String year, String month, String day, boolean isCurrentDay) {
        // The body is a map with "data" holding userCode and workDate; "sign" is added afterwards.
        HashMap<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userCode", mUserCode);
        jsonObject.put("workDate", simpleDate);
        map.put("data", jsonObject);
        // The signature is computed over the map while it holds only "data"; putting "sign" in
        // before this call would change the signed content.
        String sign = ApiSignGateway.getSignAll(map, HistoryTrackActivity.this, 2, getAuthorizationAccessToken(), true);
        map.put("sign", sign);
        String url = UrlUtils.queryFenceUserLastStatus;
        // Tagging the request with its URL lets it be found or cancelled by that tag.
        PostRequest<String> postStringRequest = OkGo.<String>post(url, true, true)
                .tag(url);
        postStringRequest.upRequestBody(mapToBody(map)).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                // An empty body shows a dialog and stops; nothing is parsed.
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(HistoryTrackActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                // Every gateway reply uses the same envelope: a numeric code, a message, a status
                // string and a data string that holds more JSON.
                GatewayReturnBean reRegisterReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int gatewayReturnCode = reRegisterReturnBean.getCode();
                String gatewayReturnMsg = reRegisterReturnBean.getMessage();
                // For code 99204, the wait dialog is closed and a dialog asks the user to log in
                // again. On confirm, the login flag is cleared, AppManager finishes all activities
                // and the login screen is opened.
                if (gatewayReturnCode == 99204) {
                    WaitDialog.dismiss();
                    MessageDialog.show(HistoryTrackActivity.this, "", "\n登录已失效，请重新登录！",
                            "确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(HistoryTrackActivity.this, LoginMechanismActivity.class);
                                }
                            });
                    return;
                } else if (gatewayReturnCode == 2000 && !StringUtils.isEmpty(reRegisterReturnBean.getStatus()) && "OK".equals(reRegisterReturnBean.getStatus())) {
                    String body = reRegisterReturnBean.getData();
                    if (!TextUtils.isEmpty(body)) {
                        FenceUserLastStatusBean fenceUserLastStatusBean = JSON.parseObject(body, FenceUserLastStatusBean.class);
                        fenceUserLastStatusBean.getStatus();
                        // An isWork of 0 shows the closed icon and an error toast and loads no
                        // track; any other value shows the open icon and starts loading.
                        int isWork = fenceUserLastStatusBean.getIsWork();
                        if (isWork == 0) { //0关闭
                            ivHistoryTrackStatus.setBackgroundResource(R.mipmap.icon_track_close);
                            Toasty.error(HistoryTrackActivity.this, "当日上传轨迹开关未开").show();
                        } else {
                            ivHistoryTrackStatus.setBackgroundResource(R.mipmap.icon_track_open);
                            // Both bounds come from the same day. getDateTimeStamp pads a month of
                            // "3" to "03", then parses the day at 00:00:00 and at 23:59:00 in the
                            // device time zone.
                            long startTime = getDateTimeStamp(year + "", month + "", day + "", true);
                            long endTime = getDateTimeStamp(year + "", month + "", day + "", false);
                            showProgressDialog();
                            // Clearing mPoints and setting mPage back to 1 starts the paging from
                            // scratch; without this, points from the previously viewed day would
                            // be drawn together with the new ones.
                            mPoints.clear();
                            mPage = 1;
                            // For today the range ends at the current time; for other days it ends
                            // at the 23:59:00 bound.
                            if (isCurrentDay) {
                                queryTrackOnePoint(startTime, System.currentTimeMillis());
                            } else {
                                queryTrackOnePoint(startTime, endTime);
                            }
                        }
                    }
                } else {
                    MessageDialog.show(HistoryTrackActivity.this, "", "\n" + gatewayReturnMsg);
                }
            }

            // Both overrides only call StringCallback's own handling; no message is shown here on
            // a network error.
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
     * Configures the track client used for the queries and for startTrack; it sets the gather and
     * pack intervals, the cache size and the location mode.
     */
    private void initMapTrack() {
        // 定位采集周期20秒，打包上传周期30秒
        aMapTrackClient = new AMapTrackClient(getApplicationContext());
        aMapTrackClient.setInterval(20, 30);
        aMapTrackClient.setCacheSize(20);
        aMapTrackClient.setLocationMode(1);
    }


    /**
     * Used by startTrack: once the track service reports a start, gathering is started with this
     * same listener, and a successful gather start is shown in a toast.
     */
    final OnTrackLifecycleListener onTrackLifecycleListener = new OnTrackLifecycleListener() {

        @Override
        public void onBindServiceCallback(int status, String msg) {

        }

        @Override
        public void onStartTrackCallback(int errorCode, String msg) {
            // Any of these three codes leads to startGather; any other code shows the returned msg
            // in a short toast.
            if (errorCode == 2005 || errorCode == 2006 || errorCode == 2007) {
                //启动轨迹上报服务成功之后才可启动采集
                aMapTrackClient.startGather(this);
            } else {
                Toast.makeText(HistoryTrackActivity.this, "轨迹上报服务服务启动异常，" + msg, Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onStopTrackCallback(int status, String msg) {

        }

        @Override
        public void onStartGatherCallback(int errorCode, String msg) {
            // Only these two codes produce the success toast; other gather results show nothing.
            if (errorCode == 2010 || errorCode == 2009) {
                Toast.makeText(HistoryTrackActivity.this, "定位采集开启成功！", Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onStopGatherCallback(int status, String msg) {

        }
    };

    /**
     * The title bar's back action simply finishes this screen.
     */
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * These base-class menu and button hooks have no work on this screen.
     */
    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    /**
     * Dates outside the calendar's range are ignored.
     */
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * Shows the picked date unpadded, clears the map and reloads the track status, the fences and
     * the month marks for that date.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        tvHistorySelect.setText(calendar.getYear() + "年" +
                calendar.getMonth() + "月" +
                calendar.getDay() + "日");
        // Only a user tap closes the calendar; a selection made without a click leaves it as it
        // is.
        if (isClick) {
            calendarView.setVisibility(View.GONE);
            ivUpArrow.setBackgroundResource(R.mipmap.icon_down_arrow);
        }
        trackMap.getMap().setMyLocationEnabled(false);
        // Clearing the map removes all overlays, including the fence polygons and the track
        // polylines that are not held in the polylines list.
        trackMap.getMap().clear();
        String month = "";
        String day = "";
        // Months and days below 10 get a leading zero, so 3 becomes "03" while 11 stays "11"; the
        // server dates use yyyy-MM-dd.
        if (calendar.getMonth() < 10) {
            month = "0" + calendar.getMonth();
        } else {
            month = "" + calendar.getMonth();
        }
        if (calendar.getDay() < 10) {
            day = "0" + calendar.getDay();
        } else {
            day = "" + calendar.getDay();
        }
        // isCurrentDay is false even when today is picked, so the query then runs to 23:59:00
        // instead of to the current time.
        queryFenceUserLastStatus(calendar.getYear() + "-" + month + "-" + day, calendar.getYear() + "", calendar.getMonth() + "", calendar.getDay() + "", false);
        selectUserFenceList(calendar.getYear() + "-" + month + "-" + day);
        // The marks are reloaded for the picked date's month, in yyyy-MM form.
        selectUserFenceAnomalyInfo(calendar.getYear() + "-" + month);
    }

    /**
     * 将年月日转为当日开始(00:00:00)或结束(23:59:00)的时间戳
     *
     * @param year    年
     * @param month   月
     * @param day     日
     * @param isStart true 开始时间 false 结束时间
     * @return 毫秒时间戳，解析失败返回 0
     */
    private long getDateTimeStamp(String year, String month, String day, boolean isStart) {
        // Only one-character values get padded: "5" becomes "05", while "05" and "12" are left
        // unchanged.
        if (month.length() == 1) {
            month = "0" + month;
        }
        if (day.length() == 1) {
            day = "0" + day;
        }
        String startDate = year + "-" + month + "-" + day;
        // The string must match dateToStamp's yyyy-MM-dd HH:mm:ss pattern.
        String date = isStart ? startDate + " 00:00:00" : startDate + " 23:59:00";
        Log.e("fxg", "date:" + date);
        // Any parse failure is caught and logged, and the 0 is returned as the bound.
        long timeStamp = 0;
        try {
            timeStamp = dateToStamp(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeStamp;
    }

    /**
     * SimpleDateFormat with no zone set uses the device's default time zone, so the same text
     * yields different epoch milliseconds on devices set to different zones; a string that does
     * not match throws ParseException.
     */
    private long dateToStamp(String s) throws ParseException {
        String format = "yyyy-MM-dd HH:mm:ss";
        // A new formatter is made for each call; a shared SimpleDateFormat is not safe to use
        // across threads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        Date date = simpleDateFormat.parse(s);
        long ts = date.getTime();
        return ts;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A successful fix is read here, but the values are not used anywhere on this screen.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                double latitude = aMapLocation.getLatitude();
                double longitude = aMapLocation.getLongitude();
                String address = aMapLocation.getAddress();
            }
        }
    }

    /**
     * 历史轨迹查询  单端点轨迹  终端 ID 位置轨迹
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    private void queryTrackOnePoint(long startTime, long endTime) {
        // 1：查询结果包含轨迹点
        int isPoints = 1;
        //根据终端名称查询终端ID
        QueryTerminalRequest queryTerminalRequest = new QueryTerminalRequest(SERVICE_ID, TERMINAL_NAME);
        // Works in two asynchronous steps: it looks up the terminal id by TERMINAL_NAME, then
        // queries that terminal's tracks for the time span. Each further page repeats both steps,
        // because the method calls itself with the same startTime and endTime.
        aMapTrackClient.queryTerminal(queryTerminalRequest, new SimpleOnTrackListener() {
            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                // A failed lookup and a missing terminal each close the progress dialog and show a
                // message; only an existing terminal goes on to the track query.
                if (queryTerminalResponse.isSuccess()) {
                    if (queryTerminalResponse.isTerminalExist()) {
                        // 当前终端已经创建
                        long terminalId = queryTerminalResponse.getTid();
                        // 按终端ID分页查询时间段内的轨迹，mPage:页码  mPageSize:每页数量
                        QueryTrackRequest trackRequest = new QueryTrackRequest(SERVICE_ID, terminalId, -1, startTime, endTime, 0, 0, 0, 0, 0, 5 * 1000, isPoints, mPage, mPageSize);
                        // The request just above reads mPage when it is built, so each recursive
                        // call after mPage++ asks for the next page.
                        aMapTrackClient.queryTerminalTrack(trackRequest, new SimpleOnTrackListener() {
                            @Override
                            public void onQueryTrackCallback(QueryTrackResponse queryHisTrackResponse) {
                                //轨迹查询成功
                                if (queryHisTrackResponse.isSuccess()) {
                                    List<Track> tracks = queryHisTrackResponse.getTracks();
                                    // A track without points, e.g. one just created at clock-in,
                                    // has nothing to draw or join, so it is left out when there are
                                    // several.
                                    if (tracks != null && tracks.size() > 1) {
                                        tracks = TrackManagerActivity.tracksWithPoints(tracks);
                                    }
                                    if (tracks != null && tracks.size() > 0) {
                                        // Tracks are ordered by the locate time of their start
                                        // points, so the first one drawn is the earliest and the
                                        // gray links join them in time order.
                                        Collections.sort(tracks, new Comparator<Track>() {
                                            @Override
                                            public int compare(Track o1, Track o2) {
                                                return Long.valueOf(o1.getStartPoint().getLocatetime()).compareTo(Long.valueOf(o2.getStartPoint().getLocatetime()));
                                            }
                                        });
                                        //只有一个轨迹对象
                                        if (tracks.size() == 1) {
                                            List<Point> terminalPoints = tracks.get(0).getPoints();
                                            if (terminalPoints != null && terminalPoints.size() > 0) {
                                                // A full page is stored and the next page requested
                                                // without drawing; a page with fewer than mPageSize
                                                // points is the last one.
                                                if (terminalPoints.size() == mPageSize) {
                                                    mPoints.addAll(terminalPoints);
                                                    mPage++;
                                                    queryTrackOnePoint(startTime, endTime);
                                                } else {
                                                    // On the last page, every accumulated point in
                                                    // mPoints is drawn as one red polyline, 15 px wide,
                                                    // and two becomes the first point of the first page.
                                                    dismissProgressDialog();
                                                    mPoints.addAll(terminalPoints);
                                                    if (mPoints != null && mPoints.size() > 0) {  //成功有数据返回，使用这个接口进行数据绘制
                                                        List<LatLng> listLatLng = new ArrayList<>();
                                                        PolylineOptions options = new PolylineOptions();
                                                        // Points are turned into LatLng in the order the
                                                        // service returned them.
                                                        for (int a = 0; a < mPoints.size(); a++) {
                                                            LatLng latLng = new LatLng(mPoints.get(a).getLat(), mPoints.get(a).getLng());
                                                            if (a == 0) {
                                                                two = latLng;
                                                            }
                                                            listLatLng.add(latLng);
                                                        }
                                                        options.addAll(listLatLng).width(15f).color(Color.RED);
                                                        trackMap.getMap().addPolyline(options);
                                                    }
                                                }
                                            }
                                        } else {//有多个轨迹对象
                                            // With several tracks no further pages are requested
                                            // and mPoints is not used: each track in this reply is
                                            // drawn from its own points.
                                            dismissProgressDialog();
                                            for (int i = 0; i < tracks.size(); i++) {
                                                {
                                                    List<Point> terminalPoints = tracks.get(i).getPoints();
                                                    if (terminalPoints != null && terminalPoints.size() > 0) {
                                                        List<LatLng> listLatLng = new ArrayList<>();
                                                        PolylineOptions options = new PolylineOptions();
                                                        for (int a = 0; a < terminalPoints.size(); a++) {
                                                            LatLng latLng = new LatLng(terminalPoints.get(a).getLat(), terminalPoints.get(a).getLng());
                                                            // two is set only if the first track after sorting
                                                            // has points; otherwise it keeps its earlier value.
                                                            if (i == 0 && a == 0) {
                                                                two = latLng;
                                                            }
                                                            listLatLng.add(latLng);
                                                        }
                                                        options.addAll(listLatLng).width(15f).color(Color.RED);
                                                        trackMap.getMap().addPolyline(options);
                                                    }
                                                    //轨迹中断连接，可以先将拼装断点
                                                    if (i < tracks.size() - 1) {
                                                        PolylineOptions options = new PolylineOptions();
                                                        List<LatLng> latLngs = new ArrayList<>();
                                                        Track current = tracks.get(i);
                                                        Track next = tracks.get(i + 1);
                                                        List<Point> currentPoints = current.getPoints();
                                                        List<Point> nextPoints = next.getPoints();
                                                        // Joins the last point of one track to the first
                                                        // point of the next; for tracks A, B and C this adds
                                                        // two gray dotted links, A to B and B to C.
                                                        Point currentEndPoint = currentPoints.get(currentPoints.size() - 1);
                                                        Point nextStartPoint = nextPoints.get(0);
                                                        LatLng latLng1 = new LatLng(currentEndPoint.getLat(), currentEndPoint.getLng());
                                                        LatLng latLng2 = new LatLng(nextStartPoint.getLat(), nextStartPoint.getLng());
                                                        latLngs.add(latLng1);
                                                        latLngs.add(latLng2);
                                                        options.addAll(latLngs).width(15f).color(Color.GRAY).setDottedLine(true);//灰色线段
                                                        trackMap.getMap().addPolyline(options);
                                                    }
                                                }
                                            }
                                        }
                                        // This runs after either branch. In the paging case it
                                        // also runs before the next page has arrived, with "two"
                                        // still holding the value from an earlier draw, and it is
                                        // skipped if there was none.
                                        if (two != null) {
                                            trackMap.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(two, 11));
                                        }
                                    } else {//查无结果
                                        // A successful reply with no tracks closes the dialog and
                                        // shows an error toast.
                                        dismissProgressDialog();
                                        Toasty.error(HistoryTrackActivity.this, "未查到轨迹").show();
                                    }
                                } else {
                                    // A failed track query closes the dialog and shows an error
                                    // toast.
                                    dismissProgressDialog();
                                    Toasty.error(HistoryTrackActivity.this, "查询轨迹失败").show();
                                }
                            }
                        });
                    } else {
                        // The terminal lookup worked, but no terminal has this name.
                        dismissProgressDialog();
                        Toast.makeText(HistoryTrackActivity.this, "Terminal不存在", Toast.LENGTH_SHORT).show();
                    }
                } else {//查询终端ID失败
                    // Shows the service's error text with the network failure prefix.
                    dismissProgressDialog();
                    showNetErrorHint(queryTerminalResponse.getErrorMsg());
                }

            }
        });
    }

    /**
     * 历史轨迹查询  多端点轨迹  终端 ID 位置轨迹
     *
     * @param page
     * @param pageSize
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    private void queryTrackPoint(int page, int pageSize, long startTime, long endTime) {
        //根据终端名称查询终端ID
        QueryTerminalRequest queryTerminalRequest = new QueryTerminalRequest(SERVICE_ID, TERMINAL_NAME);
        // Like queryTrackOnePoint, it resolves the terminal first, but then uses the history
        // query, which returns one point list for the span; each page is drawn through
        // drawTrackOnMap as its own polyline, with no progress dialog.
        aMapTrackClient.queryTerminal(queryTerminalRequest, new SimpleOnTrackListener() {
            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                if (queryTerminalResponse.isSuccess()) {
                    if (queryTerminalResponse.isTerminalExist()) {
                        // 当前终端已经创建
                        long terminalId = queryTerminalResponse.getTid();
                        // 按终端ID分页查询历史轨迹，page:页码  pageSize:每页数量
                        Log.e("fxg", "queryTrackPoint");
                        Log.e("fxg", "tid:" + terminalId);
                        Log.e("fxg", "startTime:" + startTime);
                        Log.e("fxg", "endTime:" + endTime);
                        Log.e("fxg", "SERVICE_ID:" + SERVICE_ID);
                        HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(SERVICE_ID, terminalId, startTime, endTime, 0, 0, 5000, 0, page, pageSize, "");
                        aMapTrackClient.queryHistoryTrack(historyTrackRequest, new SimpleOnTrackListener() {
                            @Override
                            public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                                if (historyTrackResponse.isSuccess()) {
                                    Log.e("fxg", "data:" + historyTrackResponse.getData());
                                    HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();
                                    // A null history or a count of 0 draws nothing and shows no
                                    // message.
                                    if (historyTrack != null && historyTrack.getCount() != 0) {
                                        List<Point> points = historyTrack.getPoints();
                                        // Stores this page's size before drawing, so the check
                                        // below compares the value from this reply.
                                        historyPoints = points.size();
                                        Log.e("fxg", "points.size()" + points.size());
                                        drawTrackOnMap(points, historyTrack.getStartPoint(), historyTrack.getEndPoint());
                                        if (historyPoints == page * pageSize) {
                                            mPage++;
                                            queryTrackPoint(mPage, mPageSize, startTime, endTime);
                                        }
                                    }
                                }
                            }
                        });
                    } else {
                        // No terminal id exists for TERMINAL_NAME; only a plain toast is shown.
                        Toasty.normal(HistoryTrackActivity.this, "未查到响应的终端id").show();
                    }
                } else {//查询终端ID失败
                    showNetErrorHint(queryTerminalResponse.getErrorMsg());
                }

            }
        });
    }

    /**
     * Shows a short toast: a fixed network failure prefix followed by the given text.
     */
    private void showNetErrorHint(String string) {
        Toast.makeText(HistoryTrackActivity.this, "网络请求失败，错误原因: " + string, Toast.LENGTH_SHORT).show();
    }


    /**
     * 绘制轨迹
     *
     * @param pointList
     * @param startPoint
     * @param endPoint
     */
    private void drawTrackOnMap(List<Point> pointList, TrackPoint startPoint, TrackPoint endPoint) {
        // Every point is added both to the line and to the bounds builder, so the camera can fit
        // the whole drawn line with 30 px of padding.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        PolylineOptions options = new PolylineOptions();
        options.color(Color.RED).width(15f);
        // 构造 PolygonOptions 对象。
        PolygonOptions polyOptions = new PolygonOptions();
// 新增颜色、填充颜色、线宽度。
        polyOptions.fillColor(Color.RED).strokeColor(Color.RED)
                .strokeWidth(15f);
// 添加多边形到地图。
        trackMap.getMap().addPolygon(polyOptions);
        //添加线段覆盖物
        for (Point tracePoint : pointList) {
            LatLng latLng = new LatLng(tracePoint.getLat(), tracePoint.getLng());
            options.add(latLng);
            builder.include(latLng);
        }
        // The returned overlay is kept in polylines so that clearTracksOnMap can remove it later.
        Polyline polyline = trackMap.getMap().addPolyline(options);
        polylines.add(polyline);
        trackMap.getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 30));
    }

    /**
     * 清除覆盖物
     */
    private void clearTracksOnMap() {
        // Each overlay is removed from the map first, and the lists are emptied afterwards, so a
        // second call removes nothing.
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        for (Marker marker : endMarkers) {
            marker.remove();
        }
        endMarkers.clear();
        polylines.clear();
    }


    /**
     * 开始轨迹纪录
     */
    private void startTrack() {
        // Only onQueryTerminalCallback acts; the other callbacks are left empty.
        final OnTrackListener trackListener = new OnTrackListener() {

            @Override
            public void onAddTrackCallback(AddTrackResponse addTrackResponse) {

            }

            @Override
            public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {

            }

            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                //查询终端是否存在的回调，只有值查询不到时，才会进行创建。
                if (queryTerminalResponse.isSuccess()) {
                    // A tid of 0 or less is treated as having no terminal. One is created under
                    // TERMINAL_NAME, and tracking starts with the new tid in the create callback.
                    if (queryTerminalResponse.getTid() <= 0) {
                        AddTerminalRequest addTerminalRequest = new AddTerminalRequest(TERMINAL_NAME, SERVICE_ID);
                        aMapTrackClient.addTerminal(addTerminalRequest, new OnTrackListener() {
                            @Override
                            public void onAddTrackCallback(AddTrackResponse response) {
                            }

                            @Override
                            public void onQueryTerminalCallback(QueryTerminalResponse response) {

                            }

                            @Override
                            public void onDistanceCallback(DistanceResponse distanceResponse) {

                            }

                            @Override
                            public void onLatestPointCallback(LatestPointResponse latestPointResponse) {

                            }

                            @Override
                            public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {

                            }

                            @Override
                            public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {

                            }

                            @Override
                            public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {

                            }

                            @Override
                            public void onCreateTerminalCallback(AddTerminalResponse response) {
                                //创建终端回调
                                if (response.isSuccess()) {
                                    // The new terminal's tid is passed to startTrack;
                                    // onTrackLifecycleListener then starts gathering once the
                                    // service reports a start.
                                    final long tid = response.getTid();
                                    //创建终端成功可以根据需求开启猎鹰轨迹或者猎鹰采集。
                                    aMapTrackClient.startTrack(new TrackParam(SERVICE_ID, tid), onTrackLifecycleListener);
                                } else {
                                    //开启失败，可以根据错误码回调说明，处理相关业务。
                                    Toast.makeText(HistoryTrackActivity.this, "请求失败，" + response.getErrorMsg(), Toast.LENGTH_SHORT).show();

                                }
                            }
                        });
                    } else {//标识当前终端已经创建，可以根据需求开启猎鹰轨迹或者猎鹰采集。
                        // The terminal exists, so tracking starts right away with its tid.
                        long tid = queryTerminalResponse.getTid();
                        aMapTrackClient.startTrack(new TrackParam(SERVICE_ID, tid), onTrackLifecycleListener);
                    }
                } else {
                    //开启失败，可以根据错误码回调说明，处理相关业务。
                    Toast.makeText(HistoryTrackActivity.this, "请求失败，" + queryTerminalResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {

            }

            @Override
            public void onDistanceCallback(DistanceResponse distanceResponse) {

            }

            @Override
            public void onLatestPointCallback(LatestPointResponse latestPointResponse) {

            }

            @Override
            public void onHistoryTrackCallback(HistoryTrackResponse response) {

            }

            @Override
            public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {

            }

        };
        // Entry point of the chain: terminal lookup, then creating the terminal if needed, then
        // startTrack, then startGather.
        QueryTerminalRequest queryTerminalRequest = new QueryTerminalRequest(SERVICE_ID, TERMINAL_NAME);
        aMapTrackClient.queryTerminal(queryTerminalRequest, trackListener);
    }

    /**
     * 查询用户围栏异常信息
     *
     * @param simpleMonth 时间格式(yyyy-MM)
     */
    private void selectUserFenceAnomalyInfo(String simpleMonth) {
        // The body is "data" with userCode and queryMonth in yyyy-MM form; the sign is computed
        // over it and then added, as in the other requests.
        HashMap<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userCode", mUserCode);
        jsonObject.put("queryMonth", simpleMonth);
        map.put("data", jsonObject);
        // The signature covers only "data"; "sign" has to be put into the map after this call.
        String sign = ApiSignGateway.getSignAll(map, HistoryTrackActivity.this, 2, getAuthorizationAccessToken(), true);
        map.put("sign", sign);
        String url = UrlUtils.selectUserFenceAnomalyInfo;
        PostRequest<String> postStringRequest = OkGo.<String>post(url, true, true)
                .tag(url);
        postStringRequest.upRequestBody(mapToBody(map)).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(HistoryTrackActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                GatewayReturnBean reRegisterReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int gatewayReturnCode = reRegisterReturnBean.getCode();
                String gatewayReturnMsg = reRegisterReturnBean.getMessage();
                if (gatewayReturnCode == 99204) {
                    WaitDialog.dismiss();
                    MessageDialog.show(HistoryTrackActivity.this, "", "\n登录已失效，请重新登录！",
                            "确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(HistoryTrackActivity.this, LoginMechanismActivity.class);
                                }
                            });
                    return;
                } else if (gatewayReturnCode == 2000 && !StringUtils.isEmpty(reRegisterReturnBean.getStatus()) && "OK".equals(reRegisterReturnBean.getStatus())) {
                    String body = reRegisterReturnBean.getData();
                    // An empty data string or "[]" means no marks; the calendar is left as it is.
                    if (!StringUtils.isEmpty(body) && !body.equals("[]")) {
                        // The track list is read as day strings in yyyy-MM-dd form; the calendar
                        // is only updated when the list is non-empty, so an empty list keeps any
                        // earlier marks.
                        TrackBean trackBean = JSON.parseObject(body, new TypeReference<TrackBean>() {
                        });
                        if (trackBean != null) {
                            List<String> track = trackBean.getTrack();
                            if (track != null && track.size() > 0) {
                                // Keyed by the scheme calendar's toString, so a day listed twice
                                // gives a single entry.
                                Map<String, Calendar> calendarScheme = new HashMap<>();
                                java.util.Calendar calendar = java.util.Calendar.getInstance();
                                for (int i = 0; i < track.size(); i++) {
                                    try {
                                        // One Calendar instance is reused for each entry; an entry
                                        // that does not parse is logged and skipped, and the
                                        // others still get marked.
                                        calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(track.get(i)));
                                        int year = calendar.get(calendar.YEAR);
                                        // Calendar.MONTH is zero-based, so 1 is added to match
                                        // CalendarView's months, which start at 1.
                                        int month = calendar.get(calendar.MONTH) + 1;
                                        int day = calendar.get(calendar.DAY_OF_MONTH);
                                        Log.e("fxg", "fenceDate:" + year + "年" + month + "月" + day + "日");
                                        // getSchemeCalendar is called twice, once to build the key
                                        // and once for the stored value; both describe the same
                                        // day.
                                        calendarScheme.put(getSchemeCalendar(year, month, day).toString(), getSchemeCalendar(year, month, day));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    Log.e("fxg", "date:" + track.get(i));
                                }
                                // The collected days are passed to the calendar in one call, which
                                // shows them as marked.
                                calendarView.setSchemeDate(calendarScheme);
                            }
                        }
                    }
                } else {
                    MessageDialog.show(HistoryTrackActivity.this, "", "\n" + gatewayReturnMsg);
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
     * 获取用户终端信息
     */
    private void getUserTerminalInfo() {
        // Sends only userCode; the reply's data carries a geo terminal id.
        HashMap<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userCode", mUserCode);
        map.put("data", jsonObject);
        String sign = ApiSignGateway.getSignAll(map, HistoryTrackActivity.this, 2, getAuthorizationAccessToken(), true);
        map.put("sign", sign);
        String url = UrlUtils.getUserTerminalInfo;
        PostRequest<String> postStringRequest = OkGo.<String>post(url, true, true)
                .tag(url);
        postStringRequest.upRequestBody(mapToBody(map)).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(HistoryTrackActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                GatewayReturnBean reRegisterReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int gatewayReturnCode = reRegisterReturnBean.getCode();
                String gatewayReturnMsg = reRegisterReturnBean.getMessage();
                if (gatewayReturnCode == 99204) {
                    WaitDialog.dismiss();
                    MessageDialog.show(HistoryTrackActivity.this, "", "\n登录已失效，请重新登录！",
                            "确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(HistoryTrackActivity.this, LoginMechanismActivity.class);
                                }
                            });
                    return;
                } else if (gatewayReturnCode == 2000 && !StringUtils.isEmpty(reRegisterReturnBean.getStatus()) && "OK".equals(reRegisterReturnBean.getStatus())) {
                    String body = reRegisterReturnBean.getData();
                    if (!StringUtils.isEmpty(body) && !body.equals("[]")) {
                        // After this reply, TERMINAL_NAME holds the returned geo terminal id, so
                        // only terminal lookups started after this point use the new name.
                        GeoTerminalBean trackBean = JSON.parseObject(body, new TypeReference<GeoTerminalBean>() {
                        });
                        TERMINAL_NAME = trackBean.getGeoTerminalId();
                        Log.e("fxg", "GeoTerminalId:" + TERMINAL_NAME);
                    }
                } else {
                    MessageDialog.show(HistoryTrackActivity.this, "", "\n" + gatewayReturnMsg);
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
     * 查询用户某日的电子围栏并绘制到地图
     *
     * @param queryDate 时间格式(yyyy-MM-dd)
     */
    private void selectUserFenceList(String queryDate) {
        // The body is "data" with userCode and queryDate in yyyy-MM-dd form, signed in the same
        // way as the other requests.
        HashMap<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userCode", mUserCode);
        jsonObject.put("queryDate", queryDate);

        map.put("data", jsonObject);
        String sign = ApiSignGateway.getSignAll(map, HistoryTrackActivity.this, 2, getAuthorizationAccessToken(), true);
        map.put("sign", sign);
        String url = UrlUtils.selectUserFenceList;
        PostRequest<String> postStringRequest = OkGo.<String>post(url, true, true)
                .tag(url);
        postStringRequest.upRequestBody(mapToBody(map)).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(HistoryTrackActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                GatewayReturnBean reRegisterReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int gatewayReturnCode = reRegisterReturnBean.getCode();
                String gatewayReturnMsg = reRegisterReturnBean.getMessage();
                if (gatewayReturnCode == 99204) {
                    WaitDialog.dismiss();
                    MessageDialog.show(HistoryTrackActivity.this, "", "\n登录已失效，请重新登录！",
                            "确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(HistoryTrackActivity.this, LoginMechanismActivity.class);
                                }
                            });
                    return;
                } else if (gatewayReturnCode == 2000 && !StringUtils.isEmpty(reRegisterReturnBean.getStatus()) && "OK".equals(reRegisterReturnBean.getStatus())) {
                    String body = reRegisterReturnBean.getData();
                    // An empty data string or "[]" means there are no fences to draw.
                    if (!StringUtils.isEmpty(body) && !body.equals("[]")) {
                        // pointsList 每项是一个围栏，格式为 "经度,纬度;经度,纬度;..."
                        TrackBean trackBean = JSON.parseObject(body, new TypeReference<TrackBean>() {
                        });
                        if (trackBean != null) {
                            List<String> pointsList = trackBean.getPointsList();
                            if (pointsList != null && pointsList.size() > 0) {
                                for (int i = 0; i < pointsList.size(); i++) {
                                    String latLonString = pointsList.get(i);
                                    // Only entries containing a ';' are drawn, so a fence with a
                                    // single vertex or no vertex is skipped.
                                    if (latLonString.contains(";")) {
                                        List<String> latLonList = Arrays.asList(latLonString.split(";"));
                                        PolygonOptions polygonOptions = new PolygonOptions();
                                        for (int j = 0; j < latLonList.size(); j++) {
                                            LatLng latLng = null;
                                            // A pair without ',' adds no vertex. Each pair is
                                            // longitude first, so "a,b" becomes LatLng(b, a).
                                            if (latLonList.get(j).contains(",")) {
                                                String[] latLon = latLonList.get(j).split(",");
                                                latLng = new LatLng(Double.parseDouble(latLon[1]), Double.parseDouble(latLon[0]));
                                                // one is updated only when this fence's first pair
                                                // parses; otherwise it keeps the vertex of an
                                                // earlier fence.
                                                if (j == 0) {
                                                    one = latLng;
                                                }
                                            }
                                            if (latLng != null) {
                                                polygonOptions.add(latLng);
                                            }
                                        }
                                        // Each fence is drawn as its own polygon, with the
                                        // color_blue fill, a red 15 px stroke and its vertices in
                                        // listed order.
                                        polygonOptions.fillColor(getResources().getColor(R.color.color_blue)).strokeColor(getResources().getColor(R.color.red))
                                                .strokeWidth(15f);
                                        trackMap.getMap().addPolygon(polygonOptions);
                                        // The camera moves to each fence's first vertex at zoom 16
                                        // as that fence is added, so with several fences the last
                                        // one drawn is where the camera ends up.
                                        trackMap.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(one, 16));
                                    }
                                }
                            }
                        }
                    }
                } else {
                    MessageDialog.show(HistoryTrackActivity.this, "", "\n" + gatewayReturnMsg);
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
}
