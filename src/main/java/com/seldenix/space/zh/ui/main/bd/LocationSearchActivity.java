/*
 * Lets the user search for places by keyword and hands the chosen one back to the calling screen.
 * onCreate reads an optional city name and a latitude and longitude from the intent extras, then
 * builds one fixed center point. It hooks the Enter key, the search button, a text watcher and the
 * load-more gesture to getSearchData. getSearchData sends an asynchronous AMap input-tips query
 * biased toward that point, and inputtipsListener refills the shared tipAllList and switches
 * between the list and the empty view. Tapping a row calls btnBack, which puts the tip's
 * coordinates, name, district and address into the result with code 9903 and finishes.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.bd.LocationSearchAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.view.MyDividerItemDecoration;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

//搜索页
public class LocationSearchActivity extends NormalActivity implements LocationSearchAdapter.ItemCallBack {

    /**
     * The view fields below hold null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.keyWord)
    EditText keyWord;
    @BindView(R.id.ib_clear)
    ImageButton ibClear;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.bottom_icon)
    ImageView bottomIcon;
    @BindView(R.id.bottom_title)
    TextView bottomTitle;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;

    // 数据适配器
    private LocationSearchAdapter locationSearchAdapter = null;
    //搜索
    private String keySearch = "";
    //全部搜索数据
    private List<Tip> tipAllList = new ArrayList<>();
    //城市名称
    private String cityNames = "";
    //纬度
    private double currentLatitude = 0.0d;
    //经度
    private double currentLongitude = 0.0d;
    /**
     * Built once in onCreate from the two coordinates, and each query uses it as its center. It
     * stays at 0.0, 0.0 when neither coordinate extra is supplied.
     */
    private LatLonPoint currentLatLonPoint;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_search);
        // Must follow setContentView, because it looks up views in the layout that call just set.
        ButterKnife.bind(this);
        this.showIvMenu(true, false, "地图选点", true, this);
        tvTips.setText("没有搜索到哦~");
        ivEmpty.setVisibility(View.INVISIBLE);
        //读取intent参数
        final Bundle bundle = getIntent().getExtras();
        // A present but empty cityName leaves cityNames as "". getSearchData sends "" as the city
        // rather than this value.
        if (bundle != null && bundle.containsKey("cityName")) {
            String cityName = bundle.getString("cityName");
            if (!StringUtils.isEmpty(cityName)) {
                cityNames = cityName;
            } else {
                cityNames = "";
            }
        }

        // Each coordinate is read only when its key exists, so a missing key keeps 0.0 for that
        // axis alone.
        if (bundle != null && bundle.containsKey("currentLatitude")) {
            currentLatitude = bundle.getDouble("currentLatitude");
        }
        if (bundle != null && bundle.containsKey("currentLongitude")) {
            currentLongitude = bundle.getDouble("currentLongitude");
        }

        currentLatLonPoint = new LatLonPoint(currentLatitude, currentLongitude);

        //关联监听
        keyWord.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_DOWN keeps the matching ACTION_UP from starting a second
                // query. Returning false still lets the EditText handle the key itself.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //修改回车键功能
                    // 先隐藏键盘
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    //搜索事件
                    keySearch = keyWord.getText().toString().trim();
                    // Blank input is still searched, sent as an empty keyword.
                    if (StringUtils.isEmpty(keySearch)) {
                        keySearch = "";
                    }
                    getSearchData();
                }
                return false;
            }
        });

        // This first watcher only shows the clear button while the box has text and hides it when
        // the box is empty.
        keyWord.addTextChangedListener(new TextWatcher() {
            /**
             * 编辑框的内容发生改变之前的回调方法
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            /**
             * 编辑框的内容正在发生改变时的回调方法 >>用户正在输入 我们可以在这里实时地 通过搜索匹配用户的输入
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (s.length() > 0) {
                    ibClear.setVisibility(View.VISIBLE);
                } else {
                    ibClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
        //搜索按钮
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //搜索事件
                keySearch = keyWord.getText().toString().trim();
                if (StringUtils.isEmpty(keySearch)) {
                    keySearch = "";
                }
                getSearchData();
            }
        });

        //搜索内容变化
        keyWord.addTextChangedListener(new TextWatcher() {
            /**
             * 编辑框的内容发生改变之前的回调方法
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            /**
             * 编辑框的内容正在发生改变时的回调方法 >>用户正在输入 我们可以在这里实时地 通过搜索匹配用户的输入
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                //搜索事件
                keySearch = keyWord.getText().toString().trim();
                if (StringUtils.isEmpty(keySearch)) {
                    keySearch = "";
                }
                // Queries on each edit that leaves non-empty text. Typing "ab" sends one request
                // for "a" and another for "ab", and each reply replaces the list. Emptying the box
                // sends nothing, so the last results stay on screen.
                if (!StringUtils.isEmpty(s.toString())) {
                    getSearchData();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        //清除
        ibClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting "" fires both watchers: the first hides the clear button, and the second
                // skips the query because the text is now empty.
                keyWord.setText("");
            }
        });


        // Pull-to-refresh is turned off, so only the load-more gesture remains on the list.
        swipeToLoadLayout.setRefreshEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(LocationSearchActivity.this);
        //设置间隔线
        MyDividerItemDecoration itemDecoration = new MyDividerItemDecoration(this, layoutManager.getOrientation(), false);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_1dp));
        swipeTarget.addItemDecoration(itemDecoration);
        // The divider was built from getOrientation() before this line. LinearLayoutManager starts
        // vertical, so the two already agree.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
        //适配器
        locationSearchAdapter = new LocationSearchAdapter(this, tipAllList, this);
        swipeTarget.setAdapter(locationSearchAdapter);
        //<!-- 加载更多 -->
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            // Load-more reruns the current keyword query, which replaces the list rather than
            // adding a further page.
            @Override
            public void onLoadMore() {
                //加载数据
                getSearchData();
            }
        });

        keyWord.setFocusable(true);
        keyWord.setFocusableInTouchMode(true);
        keyWord.requestFocus();

    }

    //数据默认有一页 很多的话就没做分页
    private void getSearchData() {
        // The wait dialog stays up until inputtipsListener dismisses it, and it does so for every
        // result code. The query sends keySearch as the keyword and "" as the city, with
        // currentLatLonPoint as the location bias.
        WaitDialog.show(LocationSearchActivity.this, "加载中");
        InputtipsQuery inputquery = new InputtipsQuery(keySearch, "");
        //设置中心点
        inputquery.setLocation(currentLatLonPoint);
        Inputtips inputTips = new Inputtips(LocationSearchActivity.this, inputquery);
        //监听
        inputTips.setInputtipsListener(inputtipsListener);
        // Returns at once; the tips arrive later in inputtipsListener.
        inputTips.requestInputtipsAsyn();
    }

    //监听搜索回调设置
    Inputtips.InputtipsListener inputtipsListener = new Inputtips.InputtipsListener() {
        @Override
        public void onGetInputtips(List<Tip> list, int rCode) {
            // Clearing first means any failure code or empty reply ends with an empty list and the
            // empty view shown.
            tipAllList.clear();
            WaitDialog.dismiss();
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {// 正确返回
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        Tip tip = list.get(i);
                    }
                    tipAllList.addAll(list);
                } else {
                    tipAllList.clear();
                }
            } else {
                tipAllList.clear();
            }

            //刷新列表
            locationSearchAdapter.notifyDataSetChanged();
            // Passes hasMore as false in both branches, so load-more is not offered again after a
            // reply. dataEmpty is set only when nothing came back.
            if (tipAllList.size() > 0) {
                swipeTarget.setVisibility(View.VISIBLE);
                rlEmptShow.setVisibility(View.GONE);
                swipeTarget.loadMoreFinish(false, false);
            } else {
                swipeTarget.setVisibility(View.GONE);
                rlEmptShow.setVisibility(View.VISIBLE);
                swipeTarget.loadMoreFinish(true, false);
            }
        }
    };

    @Override
    public void backFinish() {
        LocationSearchActivity.this.finish();
    }

    /**
     * adapterPosition indexes tipAllList directly, so it must come from the adapter built on that
     * list. The caller receives code 9903, with "lo" holding the longitude and "la" the latitude.
     */
    @Override
    public void btnBack(int adapterPosition) {
        Tip scans = tipAllList.get(adapterPosition);
        Intent intentQr = new Intent();
        Bundle bundleQr = new Bundle();
        // getPoint can be null for some tips, such as ones without coordinates; then "lo" and
        // "la" are not put.
        if (scans.getPoint() != null) {
            bundleQr.putDouble("lo", scans.getPoint().getLongitude());
            bundleQr.putDouble("la", scans.getPoint().getLatitude());
        }
        bundleQr.putString("name", scans.getName());
        bundleQr.putString("district", scans.getDistrict());
        bundleQr.putString("address", scans.getAddress());
        intentQr.putExtras(bundleQr);
        LocationSearchActivity.this.setResult(9903, intentQr);
        finish();
    }

    /**
     * Left empty, as are btnSave and btnCancle below; this screen takes no action for these
     * callbacks.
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
}
