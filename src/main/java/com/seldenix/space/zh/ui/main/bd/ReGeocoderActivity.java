/*
 * Map screen for picking a point: a pin stays fixed at the center of the map, and each time the
 * camera stops the center is reverse-geocoded, which starts a paged nearby place search that fills
 * the list under the map. The camera can be moved by dragging, by a one-shot location fix, by
 * tapping a list row or by a point returned from the search screen. isItemClickAction and
 * isInputKeySearch mark the moves that must not trigger a new search. loadType and currentPage
 * decide whether a result page replaces the list or extends it. A side panel loads a province,
 * city and district tree from the server and keeps the district the user drills down to. The
 * confirm button returns the selected row's snippet, that district and the current point to the
 * caller with result code 7815.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.ItemCityAdapter;
import com.seldenix.space.zh.adapter.ItemDistickAdapter;
import com.seldenix.space.zh.adapter.ItemProviceadapter;
import com.seldenix.space.zh.adapter.bd.SearchResultAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.ProvinceListBean;
import com.seldenix.space.zh.utils.CommanParameter;
import com.seldenix.space.zh.utils.SingUtils;
import com.seldenix.space.zh.utils.ToastManage;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.GetRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.utils.permissions.RxPermissions;
import com.seldenix.space.zh.view.MyDividerItemDecoration;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * The activity is the map's location source, the location client's listener, the geocode and place
 * search listener and the list adapter's row callback, so every asynchronous result comes back
 * into the fields below.
 */
public class ReGeocoderActivity extends NormalActivity implements LocationSource, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener, SearchResultAdapter.ItemCallBack {

    /**
     * Found by the same id as the bound map field, so both refer to one view; every activity
     * lifecycle call is forwarded to it.
     */
    private MapView mapView;
    private AMap aMap;

    //地图选点
    private GeocodeSearch geocoderSearch;
    /**
     * Listener supplied by the map that draws the location dot; it is stored only after location
     * permission is granted, and deactivate clears it.
     */
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * One-shot location client, created on demand by activate or by the locate button; deactivate
     * destroys it and sets it to null, so the next start builds a new one.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    /**
     * Center pin, added only once the map has loaded; it is pinned by screen pixels, so panning
     * moves the map under it. startJumpAnimation does nothing while it is still null.
     */
    private Marker locationMarker;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.keyWord)
    EditText keyWord;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.btn_location_ok)
    Button btnLocationOk;
    /**
     * Category filter passed, together with searchKey, to every nearby search.
     */
    private String searchType = "";

    //附近搜索
    private int currentPage = 0;
    /**
     * Holds the most recent search request so onPoiSearched can drop results that belong to older
     * ones; currentPage above is reset to 0 after each reverse geocode and advanced only when a
     * full page arrives.
     */
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    //当前选中的点
    private LatLonPoint searchLatlonPoint;
    //定位得到的点
    private LatLonPoint searchLatlonPointLoc;
    //搜索关键字
    private String searchKey = "";


    //item显示列表
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;


    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;

    @BindView(R.id.activity_main)
    LinearLayout activityMain;
    @BindView(R.id.ll_address_show11)
    LinearLayout llAddressShow;

    //提示搜索的东西
    private List<PoiItem> poiItemAllList = new ArrayList<>();
    /**
     * Shares poiItemAllList, so changes to that list only need notifyDataSetChanged to show.
     */
    private SearchResultAdapter searchResultAdapter;

    /**
     * Set just before a list-row tap animates the camera, so the camera stop that follows keeps
     * the current list instead of geocoding again; every camera stop clears it.
     */
    private boolean isItemClickAction;
    /**
     * While true it also suppresses geocoding on a camera stop; the locate button, each camera
     * stop and each location fix clear it.
     */
    private boolean isInputKeySearch;

    //搜索存储数据
    private String searchPointName;
    /**
     * Name, address and district of a point chosen on the search screen; onPoiSearched combines
     * them into one extra first row of the next first page, then clears the name so the row is
     * added once.
     */
    private String searchPointAddress;
    private String searchPointDistrict;

    //当前城市名字
    private String cityNames = "";

    @BindView(R.id.tv_current_city_name)
    TextView tvCurrentCityName;
    @BindView(R.id.tv_address_province_show1)
    TextView tvAddressProvinceShow;
    @BindView(R.id.tv_address_city_show1)
    TextView tvAddressCityShow;
    @BindView(R.id.tv_address_district_show1)
    TextView tvAddressDistrictShow;
    @BindView(R.id.lv_area_provice1)
    ListView lvAreaProvice;
    @BindView(R.id.lv_area_city1)
    ListView lvAreaCity;
    @BindView(R.id.lv_area_district1)
    ListView lvAreaDistrict;
    @BindView(R.id.prl_address_show_menu1)
    PercentRelativeLayout prlAddressShowMenu;


    /**
     * 1 makes the next place result replace the list (set by geoAddress); 2 makes it append (set
     * by load-more).
     */
    private int loadType = 1;//加载的类型

    /**
     * The chosen district's value and its province, city and district names joined without
     * separators; both stay empty until a district is picked and are returned on confirm even when
     * empty.
     */
    private String receiveAreaSysNo = "";//地址sysno
    private String receiveAreaSysNoName = "";//地址名字

    private RxPermissions mRxPermissions;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);

        // activate uses this helper to request location permissions before any fix is started.
        mRxPermissions = new RxPermissions(this);

        // Binding must follow setContentView so that rlTop and the other bound views exist when
        // they are used below.
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "地图选点", R.color.merchanism_main_title);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);

        //设置高度
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int height = metric.heightPixels;
        // The top map area gets four twelfths of the screen height, with the integer division done
        // first: 1920 px gives 1920/12 = 160, times 4 = 640 px; 2340 px gives 195 × 4 = 780 px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (height / 12 * 4));
        rlTop.setLayoutParams(layoutParams);

        mapView = findViewById(R.id.map);//地图
        // MapView needs onCreate with the saved state before init calls getMap on it.
        mapView.onCreate(savedInstanceState);
        //设置地图
        init();
        //设置界面
        initView();

        ivLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are cleared so that the camera stop after this fix geocodes the new
                // center again. A one-shot high-accuracy fix then starts, and the client is
                // rebuilt first if deactivate has destroyed it.
                isInputKeySearch = false;
                isItemClickAction = false;
                if (mlocationClient == null) {
                    mlocationClient = new AMapLocationClient(ReGeocoderActivity.this);
                    mLocationOption = new AMapLocationClientOption();
                    mlocationClient.setLocationListener(ReGeocoderActivity.this);
                    mLocationOption.setOnceLocation(true);
                    mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                    mlocationClient.setLocationOption(mLocationOption);
                    mlocationClient.startLocation();
                } else {
                    mlocationClient.startLocation();
                }
            }
        });

        //确定
        btnLocationOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no rows there is nothing to return, so the screen stays open.
                if (poiItemAllList == null || poiItemAllList.size() == 0) {
                    Toasty.normal(ReGeocoderActivity.this, "请选择定位点").show();
                    return;
                }
                //获取到选择的地址
                int selectedPosition = searchResultAdapter.getSelectedPosition();
                PoiItem poiItem = poiItemAllList.get(selectedPosition);
                if (poiItem != null) {
                    // For the extra row built from a search-screen point, the snippet is the
                    // district followed by the address.
                    String addressName = poiItem.getSnippet();
                    Intent intent = new Intent();
                    intent.putExtra("addressName", addressName);
                    intent.putExtra("receiveAreaSysNo", receiveAreaSysNo);
                    intent.putExtra("receiveAreaSysNoName", receiveAreaSysNoName);
                    // The coordinates come from searchLatlonPoint, the last camera center or fix,
                    // not from the row itself; a row tap moves the camera there, and the camera
                    // stop sets the point. They are sent as text, so 116.39 becomes "116.39".
                    if (searchLatlonPoint != null) {
                        double longitude = searchLatlonPoint.getLongitude();
                        double latitude = searchLatlonPoint.getLatitude();
                        //高德的经纬度
                        intent.putExtra("amapLongitude", "" + longitude);
                        intent.putExtra("amapLatitude", "" + latitude);
                    }
                    setResult(7815, intent);
                    finish();
                } else {
                    Toasty.normal(ReGeocoderActivity.this, "选择的定位点信息为空，请重新定位。").show();
                }

            }
        });

        //地址点击
        tvCurrentCityName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the district panel, hides the keyboard and fetches the area tree from the
                // server again on every tap.
                prlAddressShowMenu.setVisibility(View.VISIBLE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                getData();
            }
        });

    }


    private void initView() {

        // Only load-more is used on this list; pull-to-refresh is turned off.
        swipeToLoadLayout.setRefreshEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        MyDividerItemDecoration myItemDecorationGrid = new MyDividerItemDecoration(this, linearLayoutManager.getOrientation(), false);
        myItemDecorationGrid.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_1dp));
        swipeTarget.addItemDecoration(myItemDecorationGrid);

        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeTarget.useDefaultLoadMore();

        searchResultAdapter = new SearchResultAdapter(ReGeocoderActivity.this, poiItemAllList, ReGeocoderActivity.this);
        swipeTarget.setAdapter(searchResultAdapter);

        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // loadType 2 makes onPoiSearched append to the existing rows, and the page asked
                // for is the one advanced by the previous full page.
                loadType = 2;
                String cityName = tvCurrentCityName.getText().toString().trim();
                if (StringUtils.isEmpty(cityName)) {
                    cityName = "";
                }
                doSearchQuery(cityName);
            }
        });

        try {
            geocoderSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // Reverse-geocode results arrive in onRegeocodeSearched on this activity.
        geocoderSearch.setOnGeocodeSearchListener(this);
        //搜索
        keyWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current city name and, when one exists, the selected point to the
                // search screen as a starting position.
                Bundle bundle = new Bundle();
                bundle.putString("cityName", cityNames);
                // The selected point is set only after the first camera stop or location fix.
                // Before that the search screen opens without a current position.
                if (searchLatlonPoint != null) {
                    bundle.putDouble("currentLatitude", searchLatlonPoint.getLatitude());
                    bundle.putDouble("currentLongitude", searchLatlonPoint.getLongitude());
                }
                // Opened with request code 9903; onActivityResult acts on result code 9903 when it
                // carries lo and la.
                gotoActivity(ReGeocoderActivity.this, LocationSearchActivity.class, bundle, true, 9903);
            }
        });
    }

    /**
     * 初始化AMap对象
     */
    private void init() {
        // getMap and setUpMap run only on the first call, while the two listeners below are set on
        // every call.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                //获取到移动后的地点
                searchLatlonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
                // A move caused by a row tap or by isInputKeySearch keeps the list. Any other stop
                // reverse-geocodes the new center, which leads to a fresh first page, and bounces
                // the pin.
                if (!isItemClickAction && !isInputKeySearch) {
                    geoAddress();
                    startJumpAnimation();
                }
                // Both flags are cleared after each stop, so only the single move they marked is
                // skipped.
                isInputKeySearch = false;
                isItemClickAction = false;
                // The locate icon shows one image while the center equals the last location fix
                // and the other once the map has been panned away from it.
                if (searchLatlonPoint != null && searchLatlonPointLoc != null && searchLatlonPoint.equals(searchLatlonPointLoc)) {
                    ivLocation.setImageResource(R.mipmap.auo);
                } else {
                    ivLocation.setImageResource(R.mipmap.aun);
                }
            }
        });

        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // Placing the pin projects the camera target to screen pixels, which needs the map
                // to have loaded.
                addMarkerInScreenCenter(null);
            }
        });
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // The map's own zoom and locate controls are hidden; this screen uses its own locate icon.
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setLocationSource(this);// 设置定位监听
        // 是否显示定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        // 是否可触发定位并显示定位层
        aMap.setMyLocationEnabled(true);
        // 显示的定位方式
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        // The location dot uses a custom icon centered on the fix, with the same color value for
        // both the circle's border and its fill.
        MyLocationStyle myLocationStyle = aMap.getMyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ays));
        myLocationStyle.strokeColor(281689660);// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(281689660);// 设置圆形的填充颜色
        myLocationStyle.anchor(0.5f, 0.5f);
        aMap.setMyLocationStyle(myLocationStyle);
    }


    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Location stops and the client is destroyed on every pause; deactivate also drops the map
        // listener.
        deactivate();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client may already be null after onPause has run deactivate.
        mapView.onDestroy();
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Title bar hooks with no action on this screen.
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


    //高德•定位
    public void geoAddress() {
        // Marks the next place result as a first page, even when no point exists and nothing is
        // requested.
        loadType = 1;
        if (searchLatlonPoint != null) {
            // The address is asked for within 200 m of the selected point; the answer arrives in
            // onRegeocodeSearched, which starts the nearby search.
            RegeocodeQuery query = new RegeocodeQuery(searchLatlonPoint, 200, GeocodeSearch.AMAP);
            query.setRadius(200);
            geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
        }
    }

    //附近的查询
    protected void doSearchQuery(String cityNames) {
        // Each call builds a new query and search object, so query always names the latest request
        // and any older result still in flight is ignored.
        query = new PoiSearch.Query(searchKey, searchType, "");
        query.setCityLimit(false);
        // A page size of 10 is also the count onPoiSearched uses to decide whether more pages
        // exist.
        query.setPageSize(10);
        query.setDistanceSort(false);
        query.setPageNum(currentPage);
        Log.e("===", "doSearchQuery:   页数 currentPage =" + currentPage);
        try {
            poiSearch = new PoiSearch(this, query);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        poiSearch.setOnPoiSearchListener(this);
        // With a point, results are limited to a 1000 m circle around it; without one, no bound is
        // set.
        if (searchLatlonPoint != null) {
            PoiSearch.SearchBound mSearchBoundPOI = new PoiSearch.SearchBound(searchLatlonPoint, 1000, true);
            poiSearch.setBound(mSearchBoundPOI);
        }
        poiSearch.searchPOIAsyn();
    }

    /**
     * 逆地理编码回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Only a successful geocode with a formatted address starts the search; the address only
        // decides whether a fresh first page is loaded from page 0.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                currentPage = 0;

                String cityName = tvCurrentCityName.getText().toString().trim();
                if (StringUtils.isEmpty(cityName)) {
                    cityName = "";
                }
                doSearchQuery(cityName);

            }
        }
    }

    /**
     * 地理编码回调
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {

        // The map calls this once the location layer is enabled. Location permissions are
        // requested first; only on a grant is the listener stored and, if no client exists yet, a
        // one-shot high-accuracy fix started.
        mRxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)//请求权限
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // When a client already exists, only the listener is replaced and no new
                        // fix is started here.
                        if (aBoolean) {
                            mListener = listener;
                            if (mlocationClient == null) {
                                mlocationClient = new AMapLocationClient(ReGeocoderActivity.this);
                                mLocationOption = new AMapLocationClientOption();
                                mlocationClient.setLocationListener(ReGeocoderActivity.this);
                                mLocationOption.setOnceLocation(true);
                                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                                mlocationClient.setLocationOption(mLocationOption);
                                mlocationClient.startLocation();
                            }
                        } else {
                            ToastManage.s(ReGeocoderActivity.this, "获取位置信息权限被拒绝");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both the error and the completion path dismiss the wait dialog.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        WaitDialog.dismiss();
                    }
                });

    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Stops and destroys the client and drops the listener and the options, so
        // onLocationChanged ignores fixes until activate runs again.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
        if (mListener != null) {
            mListener = null;
        }
        if (mLocationOption != null) {
            mLocationOption = null;
        }
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A fix is used only while the map listener is set and the error code reports success.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null && amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                LatLng curLatlng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                // The fix becomes both the selected point and the reference point that the camera
                // stop compares against for the locate icon.
                searchLatlonPoint = new LatLonPoint(curLatlng.latitude, curLatlng.longitude);
                searchLatlonPointLoc = new LatLonPoint(curLatlng.latitude, curLatlng.longitude);
                // The camera flies to the fix at zoom 18 after 300 ms; the camera stop that
                // follows then geocodes the fix.
                new Handler().postDelayed((new Runnable() {
                    @Override
                    public void run() {
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(curLatlng, 18));
                    }
                }), 300);
                Log.e("===", "onLocationChanged: 定位成功");
                isInputKeySearch = false;
                if (searchLatlonPoint != null) {
                    ivLocation.setImageResource(R.mipmap.auo);
                }
            } else {
                // A failed fix is only logged; the point and the list stay as they were.
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("location", errText);
            }
        }
    }

    /**
     * poi查询回调
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {


        // Results are used only on success and only when they belong to the latest query; any
        // others are dropped without touching the list.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {
                if (result.getQuery().equals(query)) {// 是否是同一条
                    List<PoiItem> poiItems = result.getPois();// 取得搜索到的poiitems有分页数据
                    if (poiItems != null && poiItems.size() > 0) {
                        // A full page advances currentPage and tells the list that more can load,
                        // while a shorter page ends load-more. For example, 10 items on page 0
                        // make the next load-more ask for page 1, and 7 items stop it.
                        if (poiItems.size() >= 10) {
                            currentPage++;
                            swipeTarget.loadMoreFinish(false, true);
                        } else {
                            swipeTarget.loadMoreFinish(false, false);
                        }
                        // A first page replaces the whole list; a load-more page is added after
                        // the existing rows.
                        if (loadType == 1) {
                            poiItemAllList.clear();
                        }
                        // When a point came back from the search screen, it is put first as its
                        // own entry, built from the stored name, district and address. It is added
                        // once, to the first page, and the stored name is then cleared.
                        if (loadType == 1 && !TextUtils.isEmpty(searchPointName)) {
                            PoiItem poiItem1 = new PoiItem("111111", searchLatlonPoint, searchPointName, (searchPointDistrict + searchPointAddress));
                            poiItemAllList.add(0, poiItem1);
                            searchPointName = null;
                        }
                        poiItemAllList.addAll(poiItems);
                        // The selection goes back to row 0 after appends too, so a row picked on
                        // earlier pages is no longer selected after load-more.
                        searchResultAdapter.setSelectedPosition(0);
                        searchResultAdapter.notifyDataSetChanged();
                        for (int k = 0; k < poiItemAllList.size(); k++) {

                            Log.e("===", "  kk = " + k + "  title = " + poiItemAllList.get(k).getTitle());
                        }
                    } else {
                        // An empty first page clears the list, marks it as having no data and
                        // drops any pending search-point name; an empty later page only ends
                        // load-more.
                        if (loadType == 1) {
                            poiItemAllList.clear();
                            searchResultAdapter.notifyDataSetChanged();
                            swipeTarget.loadMoreFinish(true, false);
                            searchPointName = null;
                        } else {
                            swipeTarget.loadMoreFinish(false, false);
                        }
                    }
                }
            } else {
                // A success code with no result or query clears the list.
                poiItemAllList.clear();
                searchResultAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }


    /**
     * 在屏幕中心添加一个Marker
     */
    private void addMarkerInScreenCenter(LatLng locationLatLng) {
        // The pin is fixed at the screen pixel of the current camera target, which is the map
        // center.
        LatLng latLng = aMap.getCameraPosition().target;
        Point screenPosition = aMap.getProjection().toScreenLocation(latLng);
        locationMarker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.purple_pin)));
        //设置Marker在屏幕上,不跟随地图移动
        locationMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        // z-index 1 draws the pin above map overlays that have a lower z-index.
        locationMarker.setZIndex(1);
    }

    /**
     * 屏幕中心标记的跳动动画
     * 先升起，再落回原处
     */
    public void startJumpAnimation() {
        if (locationMarker != null) {
            // The rise target is worked out on screen: the pin's pixel is moved up by 125 dp, then
            // projected back to a map position for TranslateAnimation.
            final LatLng latLng = locationMarker.getPosition();
            Point point = aMap.getProjection().toScreenLocation(latLng);
            point.y -= dip2px(this, 125);
            LatLng target = aMap.getProjection().fromScreenLocation(point);
            //使用TranslateAnimation,填写一个需要移动的目标点
            Animation animation = new TranslateAnimation(target);
            // The curve goes out and back: 0 gives 0, 0.25 gives 0.375, 0.5 gives 0.5, 0.75 gives
            // about 0.067 and 1 gives 0. So the pin rises about half of the 125 dp and lands where
            // it started.
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    float f = input;
                    if (input <= 0.5) {
                        f = (float) (0.5 - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        f = (float) (0.5 - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                    return f;
                }
            });
            //整个移动所需要的时间
            animation.setDuration(600);
            //设置动画
            locationMarker.setAnimation(animation);
            //开始动画
            locationMarker.startAnimation();
        } else {
            Log.e("ama", "screenMarker is null");
        }
    }

    private static int dip2px(Context context, float dpValue) {
        // Scales dp by the display density and rounds half up by adding 0.5 before truncating; at
        // density 3.0, 125 dp gives 375.5, so 375 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts on result code 9903 from the search screen, and only when the bundle holds both lo
        // and la.
        if (resultCode == 9903) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                if (extras.containsKey("lo") && extras.containsKey("la")) {
                    double lo = extras.getDouble("lo");
                    double la = extras.getDouble("la");
                    // The stored name, address and district become the extra first row once this
                    // move's camera stop runs geoAddress and the first page arrives.
                    searchPointName = extras.getString("name");
                    searchPointAddress = extras.getString("address");
                    searchPointDistrict = extras.getString("district");
                    LatLng latLng = new LatLng(la, lo);
                    // The point is set at once, so the search bound and the extra row use it even
                    // before the camera has stopped.
                    searchLatlonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
                }

            }
        }
    }

    @Override
    public void btnBack(int itemIndex) {
        // A tap on the row that is already selected does nothing. Any other row flags the move as
        // a row tap so its camera stop keeps the list, moves the camera to that row at zoom 18 and
        // selects it.
        if (itemIndex != searchResultAdapter.getSelectedPosition()) {
            PoiItem poiItem = poiItemAllList.get(itemIndex);
            LatLng latLng = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
            isItemClickAction = true;
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
            searchResultAdapter.setSelectedPosition(itemIndex);
            searchResultAdapter.notifyDataSetChanged();
        }
    }


    //获取地区数据
    private void getData() {
        // Adds the common parameters for the current timestamp and the store id, then computes
        // sign from the map before sign itself is put into it.
        Map<String, String> map = new HashMap<String, String>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("SysNo", getStoreId());
        map.put("sign", SingUtils.getSing(map, this));
        OkGo.<String>get(UrlUtils.API_GET_AREA_CODE).params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        // Everything after the first = in the body is parsed as a JSON array of
                        // provinces; a body of a=[...] yields [...]. A body without = shows an
                        // error dialog and leaves the old tree in place.
                        String body = response.body().toString();
                        if (!StringUtils.isEmpty(body) && body.contains("=")) {
                            int i = body.indexOf("=");
                            String substring = body.substring(i + 1, body.length());
                            mProvinceListBeanList = JSONObject.parseObject(substring, new TypeReference<ArrayList<ProvinceListBean>>() {
                            });
                            showData();
                        } else {
                            MessageDialog.show(ReGeocoderActivity.this, "", "\n返回数据异常");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(ReGeocoderActivity.this, "温馨提示", "网络不佳");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog opens when the request starts; both the success and the
                        // error path dismiss it.
                        WaitDialog.show(ReGeocoderActivity.this, "加载中");
                    }
                });
    }

    //展示数据
    List<ProvinceListBean> mProvinceListBeanList = null;
    //第二级
    private List<ProvinceListBean.ChildrenBeanX> cityDataList = new ArrayList<>();
    //第三级
    private List<ProvinceListBean.ChildrenBeanX.ChildrenBean> mDistrictListBeanList = new ArrayList<>();

    private void showData() {
        // Resets the panel to the province level. A province row fills the city list, a city row
        // fills the district list, and a district row closes the panel and keeps the choice. Each
        // level's listener is set inside the one above it, so it reads the list chosen one step
        // earlier.
        lvAreaProvice.setVisibility(View.VISIBLE);
        lvAreaCity.setVisibility(View.INVISIBLE);
        lvAreaDistrict.setVisibility(View.INVISIBLE);
        tvAddressProvinceShow.setVisibility(View.VISIBLE);
        // An empty province list stops here with a toast, before any adapter is set.
        if (mProvinceListBeanList != null && mProvinceListBeanList.size() == 0) {
            Toasty.normal(this, "没有地址信息，无法选择").show();
            return;
        }

        final ItemProviceadapter itemProviceadapter = new ItemProviceadapter(ReGeocoderActivity.this, mProvinceListBeanList);
        lvAreaProvice.setAdapter(itemProviceadapter);
        lvAreaProvice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The city list becomes the tapped province's children; when that is empty, a
                // toast is shown and the province level stays on screen.
                cityDataList = mProvinceListBeanList.get(position).getChildren();

                if (cityDataList != null && cityDataList.size() == 0) {
                    Toasty.normal(ReGeocoderActivity.this, "当前地区没有数据，请选择其他地区").show();
                    return;
                }
                ItemCityAdapter pItemCityAdapter = new ItemCityAdapter(ReGeocoderActivity.this, cityDataList);
                lvAreaCity.setAdapter(pItemCityAdapter);
                lvAreaProvice.setVisibility(View.INVISIBLE);
                lvAreaCity.setVisibility(View.VISIBLE);
                lvAreaDistrict.setVisibility(View.INVISIBLE);
                tvAddressProvinceShow.setText(mProvinceListBeanList.get(position).getText());
                tvAddressCityShow.setVisibility(View.VISIBLE);
                tvAddressDistrictShow.setVisibility(View.INVISIBLE);

                lvAreaCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The district list becomes the tapped city's children, and the city label
                        // shows its name.
                        mDistrictListBeanList = cityDataList.get(position).getChildren();
                        lvAreaProvice.setVisibility(View.INVISIBLE);
                        lvAreaCity.setVisibility(View.INVISIBLE);
                        lvAreaDistrict.setVisibility(View.VISIBLE);
                        tvAddressProvinceShow.setVisibility(View.VISIBLE);
                        tvAddressCityShow.setVisibility(View.VISIBLE);
                        tvAddressDistrictShow.setVisibility(View.VISIBLE);
                        tvAddressCityShow.setText(cityDataList.get(position).getText());

                        ItemDistickAdapter itemDistickAdapter = new ItemDistickAdapter(ReGeocoderActivity.this, mDistrictListBeanList);
                        lvAreaDistrict.setAdapter(itemDistickAdapter);
                        lvAreaDistrict.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                tvAddressDistrictShow.setText(mDistrictListBeanList.get(position).getText());

                                // The chosen city's label becomes the current city, and a nearby
                                // search runs with whatever loadType and page are current.
                                prlAddressShowMenu.setVisibility(View.INVISIBLE);
                                String cityName = tvAddressCityShow.getText().toString();
                                if (!StringUtils.isEmpty(cityName)) {
                                    tvCurrentCityName.setText(cityName);
                                    doSearchQuery(cityName);
                                }
                                // The district's value is kept, and the three labels are joined:
                                // province A, city B and district C give ABC. Both are returned on
                                // confirm.
                                receiveAreaSysNo = mDistrictListBeanList.get(position).getValue();
                                String province = tvAddressProvinceShow.getText().toString();
                                String city = tvAddressCityShow.getText().toString();
                                String country = tvAddressDistrictShow.getText().toString();
                                receiveAreaSysNoName = province + city + country;
                            }
                        });
                    }
                });
            }
        });


        // Tapping the province label goes back to the province level with a new adapter and the
        // prompt text; the city and district labels are hidden but keep their text.
        tvAddressProvinceShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mProvinceListBeanList != null && mProvinceListBeanList.size() > 0) {
                    lvAreaProvice.setVisibility(View.VISIBLE);
                    lvAreaCity.setVisibility(View.INVISIBLE);
                    lvAreaDistrict.setVisibility(View.INVISIBLE);
                    tvAddressProvinceShow.setVisibility(View.VISIBLE);
                    tvAddressProvinceShow.setText("请选择");
                    tvAddressCityShow.setVisibility(View.INVISIBLE);
                    tvAddressDistrictShow.setVisibility(View.INVISIBLE);

                    final ItemProviceadapter itemProviceadapter = new ItemProviceadapter(ReGeocoderActivity.this, mProvinceListBeanList);
                    lvAreaProvice.setAdapter(itemProviceadapter);
                }
            }
        });

    }

}
