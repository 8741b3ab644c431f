/*
 * Shows a store's collection report in three swipeable tabs: today's collections, collection
 * history over a chosen date-time range, and a daily report over a chosen date range. It can also
 * export the current tab's data as a spreadsheet. onCreate reads the store code, store name and
 * settle flag from the launching intent, and fills the default ranges before it builds the
 * fragments, because initFragment copies the history range into its fragment. Picking a range runs
 * timeChoose or mDailyITimeChoose, which enforce a 90-day limit, store the range in the activity
 * and in the matching fragment, update the label and make that fragment reload. The export button
 * takes the range from the fragment on the current page, posts a signed JSON request, and on an OK
 * reply downloads the returned file.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.adapter.SimpleFragmentPagerAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.PaymentExportBean;
import com.seldenix.space.zh.fragment.bd.CollectionDailyFragment;
import com.seldenix.space.zh.fragment.bd.CollectionDetailFragment;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.CommonShareUtils;
import com.seldenix.space.zh.utils.DateUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

//收款报表
public class CollectionReportActivity extends NormalActivity implements SkiActivity.ITimeChoose {

    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.top_export_tv)
    TextView topExportTv;
    @BindView(R.id.top_rl)
    RelativeLayout topRl;
    @BindView(R.id.tl_tb)
    SlidingTabLayout tlTb;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * History tab (page 1); it receives the range chosen in timeChoose and is read by the export
     * on page 1.
     */
    private CollectionDetailFragment collectionDetailFragment;
    /**
     * Today tab (page 0); the activity gives it no range, so export on page 0 uses whatever range
     * the fragment itself holds.
     */
    private CollectionDetailFragment collectionDetailTodayFragment;
    /**
     * WeChat API handle, created in onCreate and passed to the file download after a successful
     * export.
     */
    private IWXAPI api;
    /**
     * Store code from the launching intent; it is given to every fragment and sent in each export
     * request.
     */
    private String storeCode;
    private String childStoreName;
    @BindView(R.id.title_store_name_tv)
    TextView title_store_name_tv;
    @BindView(R.id.select_date_tv)
    public TextView selectDateTv;
    @BindView(R.id.select_date_ll)
    LinearLayout selectDateLl;
    /**
     * Range for the history tab, in "yyyy-MM-dd HH:mm:ss" style; empty until initData fills it.
     */
    public String mStartTime = "";
    public String mEndTime = "";
    /**
     * Range for the daily tab, as bare "yyyy-MM-dd" dates; the export appends the times of day
     * itself.
     */
    public String mDailyStartTime = "";
    public String mDailyEndTime = "";
    @BindView(R.id.daily_select_date_ll)
    public LinearLayout dailySelectDateLl;
    @BindView(R.id.daily_select_date_tv)
    TextView dailySelectDateTv;
    /**
     * Flag from the intent, 0 when the extra is missing; it is copied into both detail fragments.
     */
    public int cashCouponVerifySettleFlag;
    /**
     * Daily report tab (page 2); its range is set only through mDailyITimeChoose.
     */
    private CollectionDailyFragment collectionDailyFragment;

    /**
     * Reads the store extras, then runs initView, initData, initListener and initFragment in that
     * order; initData must come before initFragment, or the history fragment would get empty
     * times.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_report);
        ButterKnife.bind(this);
        setToolbarColor(R.color.group_merchant_main_color);
        setStatusBarColor(this, R.color.group_merchant_main_color);
        getToolbar().setVisibility(View.GONE);
        // The handle is only used later, by the export download.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        Intent intent = getIntent();
        storeCode = intent.getStringExtra("storeCode");
        childStoreName = intent.getStringExtra("storeName");
        cashCouponVerifySettleFlag = intent.getIntExtra("cashCouponVerifySettleFlag", 0);
        initView();
        initData();
        initListener();
        initFragment();
    }


    /**
     * Fills each range only when it is still empty, so a range already set is kept; both default
     * to the last 30 days, ending now.
     */
    private void initData() {
        // The start is 3600*24*30 = 2,592,000 seconds before now. The start pattern has a fixed
        // 00:00:00 and the end a fixed 23:59:59, so the range covers whole days.
        if (TextUtils.isEmpty(mStartTime) || TextUtils.isEmpty(mEndTime)) {
            //获取当前的月日
            mStartTime = DateUtils.timeStamp2Date(((System.currentTimeMillis() / 1000) - (3600 * 24 * 30)) + "", "yyyy-MM-dd 00:00:00");
            mEndTime = DateUtils.timeStamp2Date((System.currentTimeMillis() / 1000) + "", "yyyy-MM-dd 23:59:59");
            String timeSelect = mStartTime + " 至 " + mEndTime;
            selectDateTv.setText(timeSelect);
        }
        // The daily range uses the same 30-day window, but as dates only, which matches the picker
        // and the 90-day check.
        if (TextUtils.isEmpty(mDailyStartTime) || TextUtils.isEmpty(mDailyEndTime)) {
            //获取当前的月日
            mDailyStartTime = DateUtils.timeStamp2Date(((System.currentTimeMillis() / 1000) - (3600 * 24 * 30)) + "", "yyyy-MM-dd");
            mDailyEndTime = DateUtils.timeStamp2Date((System.currentTimeMillis() / 1000) + "", "yyyy-MM-dd");
            String timeSelect = mDailyStartTime + " 至 " + mDailyEndTime;
            dailySelectDateTv.setText(timeSelect);
        }
    }

    /**
     * Builds the three pages in tab order: today (page 0), history (page 1) and daily (page 2).
     * The page indexes used in onPageSelected and getPaymentExport depend on this order.
     */
    private void initFragment() {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("今日收款");
        titles.add("历史收款");
        titles.add("收款日报");
        collectionDetailTodayFragment = CollectionDetailFragment.newInstance(0, storeCode);
        // The today and daily fragments get no range here; only the history fragment is seeded
        // with the activity's default range.
        collectionDetailTodayFragment.cashCouponVerifySettleFlag=cashCouponVerifySettleFlag;
        collectionDetailFragment = CollectionDetailFragment.newInstance(1, storeCode);
        collectionDetailFragment.mStartTime=mStartTime;
        collectionDetailFragment.mEndTime=mEndTime;
        collectionDetailFragment.cashCouponVerifySettleFlag = cashCouponVerifySettleFlag;
        collectionDailyFragment = CollectionDailyFragment.newInstance(0, storeCode);
        fragments.add(collectionDetailTodayFragment);
        fragments.add(collectionDetailFragment);
        fragments.add(collectionDailyFragment);
        SimpleFragmentPagerAdapter outPopuAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        vp.setAdapter(outPopuAdapter);
        tlTb.setViewPager(vp);
        // With three pages, a limit of 2 keeps every fragment alive whichever page is shown, so
        // the fields the activity writes stay on live instances.
        vp.setOffscreenPageLimit(2);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only one date bar is shown at a time: none on page 0, the date-time bar on page
                // 1 and the date-only bar on page 2.
                if (position == 0) {
                    selectDateLl.setVisibility(View.GONE);
                    dailySelectDateLl.setVisibility(View.GONE);
                } else if (position == 2) {
                    selectDateLl.setVisibility(View.GONE);
                    dailySelectDateLl.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    selectDateLl.setVisibility(View.VISIBLE);
                    dailySelectDateLl.setVisibility(View.GONE);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void initListener() {
        // Registers this activity as the base class's ITimeChoose, so its timeChoose receives the
        // history picker's result.
        setTimeSelectListener(this);
        rlLeftBack.setOnClickListener(v -> finish());
        selectDateLl.setOnClickListener(v -> showDateDialog());
        dailySelectDateLl.setOnClickListener(v -> showDateDailyDialog());
        topExportTv.setOnClickListener(v -> getPaymentExport());
    }

    /**
     * Builds the export request for the page now shown, sends it, and shows a progress dialog
     * until the reply or an error arrives.
     */
    private void getPaymentExport() {
        // The page index decides whose range is exported; an index outside 0 to 2 leaves both
        // times empty.
        int fragment_position = vp.getCurrentItem();
        String mStartTimeData = "";
        String mEndTimeData = "";
        if (fragment_position == 0) {
            if (collectionDetailTodayFragment != null) {
                mStartTimeData = collectionDetailTodayFragment.mStartTime;
                mEndTimeData = collectionDetailTodayFragment.mEndTime;
            }
        } else if (fragment_position == 2) {
            if (collectionDailyFragment != null) {
                // The daily fragment holds bare dates, so the day's first and last second are
                // appended to match the date-time format the other pages send.
                mStartTimeData = collectionDailyFragment.mStartTime + " 00:00:00";
                mEndTimeData = collectionDailyFragment.mEndTime + " 23:59:59";
            }
        } else if (fragment_position == 1) {
            if (collectionDetailFragment != null) {
                mStartTimeData = collectionDetailFragment.mStartTime;
                mEndTimeData = collectionDetailFragment.mEndTime;
            }
        }
        Map<String, Object> mapSign = new HashMap<>();
        JSONObject requestJsonOne = new JSONObject();
        // An empty start or end is left out of the payload instead of being sent as an empty
        // string.
        if (!StringUtils.isEmpty(mStartTimeData)) {
            requestJsonOne.put("startTime", mStartTimeData);
        }
        if (!StringUtils.isEmpty(mEndTimeData)) {
            requestJsonOne.put("endTime", mEndTimeData);
        }
        requestJsonOne.put("storeCode", storeCode);
        requestJsonOne.put("organId", getMechanismOrganSysNo());
        requestJsonOne.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        mapSign.put("data", requestJsonOne);
        // The signature is computed while the map holds only "data", and is then added beside it;
        // the body below serialises both keys.
        mapSign.put("sign", ApiSignGateway.getSignAll(mapSign, this, 2, getAuthorizationAccessToken(), true));
        String mapJson = JSON.toJSONString(mapSign);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mapJson);
        OkGo.<String>post(UrlUtils.API_getPaymentExport, true, true)     // 请求方式和请求url
                .tag(UrlUtils.API_getPaymentExport)                 // 请求的 tag, 主要用于取消对应的请求
                .paramsObject(mapSign).upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The reply may arrive after the activity is gone, so the dialog and UI
                        // are touched only while it is not destroyed.
                        if (CollectionReportActivity.this != null && !CollectionReportActivity.this.isDestroyed()) {
                            dismissProgressDialog();
                            try {
                                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                                // Only the status "OK" counts as success; any other status,
                                // including a missing one, shows the gateway's message in a
                                // dialog.
                                if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                                    String data = gatewayReturnBean.getData();
                                    if (!StringUtils.isEmpty(data)) {
                                        // The data field is itself a JSON string, so it is parsed
                                        // a second time to get the export URL; an empty URL does
                                        // nothing.
                                        PaymentExportBean paymentExportBean = JSON.parseObject(data, PaymentExportBean.class);
                                        if (paymentExportBean != null && !TextUtils.isEmpty(paymentExportBean.getExportUrl())) {
                                            //下载文件
                                            CommonShareUtils.INSTANCE.dowloaAudioFile(CollectionReportActivity.this, api, paymentExportBean.getExportUrl(), "收款报表", ".xls");
                                        }
                                    }
                                } else {
                                    MessageDialog.show(CollectionReportActivity.this, "提示", gatewayReturnBean.getMessage());
                                }
                            } catch (Exception e) {
                                // Parse errors in either layer of JSON are caught and only
                                // printed, so a bad reply just closes the progress dialog.
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shown here and closed in onSuccess or onError, each only while the
                        // activity still exists.
                        showProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (CollectionReportActivity.this != null && !CollectionReportActivity.this.isDestroyed()) {
                            dismissProgressDialog();
                        }
                    }
                });
    }


    /**
     * Opens the date-only picker for the daily tab, seeded with the current daily range. It first
     * restores the 30-day default if either end is empty, and sends the result to
     * mDailyITimeChoose.
     */
    private void showDateDailyDialog() {
        if (!TextUtils.isEmpty(mDailyStartTime) && !TextUtils.isEmpty(mDailyEndTime)) {
            initCustomTimePicker9(mDailyStartTime, mDailyEndTime, false, false, null, mDailyITimeChoose);
        } else {
            //获取当前的月日
            mDailyStartTime = DateUtils.timeStamp2Date(((System.currentTimeMillis() / 1000) - (3600 * 24 * 30)) + "", "yyyy-MM-dd");
            mDailyEndTime = DateUtils.timeStamp2Date((System.currentTimeMillis() / 1000) + "", "yyyy-MM-dd");
            initCustomTimePicker9(mDailyStartTime, mDailyEndTime, false, false, null, mDailyITimeChoose);

        }
    }

    /**
     * Opens the date-time picker for the history tab, restoring a 30-day range that ends now if
     * either end is empty. This default keeps the real time of day, unlike initData's whole-day
     * bounds.
     */
    private void showDateDialog() {
        if (!TextUtils.isEmpty(mStartTime) && !TextUtils.isEmpty(mEndTime)) {
            initCustomTimePicker8(mStartTime, mEndTime, "");
        } else {
            //获取当前的月日
            mStartTime = DateUtils.timeStamp2Date(((System.currentTimeMillis() / 1000) - (3600 * 24 * 30)) + "", "yyyy-MM-dd HH:mm:ss");
            mEndTime = DateUtils.timeStamp2Date((System.currentTimeMillis() / 1000) + "", "yyyy-MM-dd HH:mm:ss");
            initCustomTimePicker8(mStartTime, mEndTime, "");
        }
    }


    /**
     * Handles the daily picker's result. It has the same checks as timeChoose but writes to the
     * daily fields, the daily fragment and the daily label.
     */
    SkiActivity.ITimeChoose mDailyITimeChoose = new SkiActivity.ITimeChoose() {
        @Override
        public void timeChoose(String startTime, String endTime) {
            try {
                // Only the date part is parsed. Any time after it is ignored, so the limit is
                // counted in whole calendar days.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Date endDate = format.parse(endTime);
                Date startDate = format.parse(startTime);
                Calendar instance = Calendar.getInstance();
                instance.setTime(endDate);
                // The earliest allowed start is 90 days before the end. For example, with the end
                // on day 100 of a year, the cutoff is day 10: a start on day 10 passes and a start
                // on day 9 is refused.
                instance.add(Calendar.DAY_OF_MONTH, -90);
                Date date = format.parse(format.format(instance.getTime()));
                if (startDate.before(date)) {
                    Toasty.normal(CollectionReportActivity.this, "只支持筛选最多90天的数据").show();
                    return;
                }
                // The activity keeps the new range even if the fragment is null. Label and reload
                // happen only when the fragment exists.
                mDailyStartTime = startTime;
                mDailyEndTime = endTime;
                if (collectionDailyFragment != null) {
                    collectionDailyFragment.mStartTime = startTime;
                    collectionDailyFragment.mEndTime = endTime;
                    if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(startTime)) {
                        String timeSelect = startTime + " 至 " + endTime;
                        if (dailySelectDateTv != null) {
                            dailySelectDateTv.setText(timeSelect);
                        }
                    } else {
                        if (dailySelectDateTv != null) {
                            dailySelectDateTv.setText("- 至 -");
                        }
                    }
                    // Reloads the daily report after its fields are updated, so the new range is
                    // used.
                    collectionDailyFragment.onRefresh();
                }
            } catch (Exception e) {

            }

        }
    };

    @Override
    public void rightMenu() {

    }

    /**
     * Shows the store name from the intent, leaving the layout's title when none was passed.
     */
    private void initView() {
        if (!TextUtils.isEmpty(childStoreName)) {
            title_store_name_tv.setText(childStoreName);
        }
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    /**
     * Closes the screen when the base class asks it to go back.
     */
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Handles the history picker's result. It refuses ranges longer than 90 days, then stores the
     * range in the activity and the history fragment, updates the label and reloads.
     */
    @Override
    public void timeChoose(String startTime, String endTime) {
        try {
            // Parsing only the leading "yyyy-MM-dd" lets the full date-time strings from the
            // picker be compared by day. Any parse failure ends in the empty catch, leaving the
            // old range.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date endDate = format.parse(endTime);
            Date startDate = format.parse(startTime);
            Calendar instance = Calendar.getInstance();
            instance.setTime(endDate);
            instance.add(Calendar.DAY_OF_MONTH, -90);
            Date date = format.parse(format.format(instance.getTime()));
            // A start exactly 90 days before the end is allowed, so the widest range covers 91
            // calendar days.
            if (startDate.before(date)) {
                Toasty.normal(CollectionReportActivity.this, "只支持筛选最多90天的数据").show();
                return;
            }
            // These fields feed the next showDateDialog call, so the picker reopens on the last
            // accepted range.
            mStartTime = startTime;
            mEndTime = endTime;
            if (collectionDetailFragment != null) {
                collectionDetailFragment.mStartTime = startTime;
                collectionDetailFragment.mEndTime = endTime;
                if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(startTime)) {
                    String timeSelect = startTime + " 至 " + endTime;
                    if (selectDateTv != null) {
                        selectDateTv.setText(timeSelect);
                    }
                } else {
                    if (selectDateTv != null) {
                        selectDateTv.setText("- 至 -");
                    }
                }
                // Reloads the history list with the new range just set on the fragment.
                collectionDetailFragment.onRefresh();
            }
        }catch (Exception e){


        }
    }
}
