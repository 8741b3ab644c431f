/*
 * Shows an organisation's recharge records for a chosen date range and recharge type as a paged
 * list, with the totals of beans and amount paid above it. onCreate binds the views, and initView
 * sets a default range from the start of the current month to today. Every query goes through
 * getUserList, which posts a signed JSON body; its callback either replaces the list (refresh) or
 * appends to it (load more). The fields selectType, mStartTime, mEndTime, loadType and page are
 * shared state: timeChoose and the type dialog change them, and onRefresh resets loadType and page
 * before each fresh query. The adapter is built over the same list object that the callback fills,
 * so the list is only changed in place and then notifyDataSetChanged is called.
 */
package com.seldenix.space.zh.ui.beans;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.adapter.beans.ChargeBeansRecordAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.beans.ChargeBeansRecordBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.DateUtils;
import com.seldenix.space.zh.utils.ToastManage;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.SelectChargeBeansTypeDialog;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 充值记录
 */
public class ChargeRecordActivity extends NormalActivity implements OnRefreshListener, SkiActivity.ITimeChoose {

    /**
     * The views below are filled by ButterKnife.bind in onCreate and set back to null by the
     * binding's unbind, so they can be used only between those two points.
     */
    @BindView(R.id.tv_select_date)
    TextView tvSelectDate;
    @BindView(R.id.iv_select_date)
    ImageView ivSelectDate;
    @BindView(R.id.ll_select_date)
    LinearLayout llSelectDate;
    @BindView(R.id.iv_select_type)
    ImageView ivSelectType;
    @BindView(R.id.select_type_tv)
    TextView select_type_tv;
    @BindView(R.id.ll_select_type)
    LinearLayout llSelectType;

    @BindView(R.id.tv_total_charge_beans)
    TextView tvTotalChargeBeans;
    @BindView(R.id.tv_total_pay_value)
    TextView tvTotalPayValue;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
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

    /**
     * Renders chargeBeansRecordBeanList and holds that same list object, so the list must be
     * cleared and refilled in place rather than replaced, or the adapter would keep showing the
     * old one.
     */
    private ChargeBeansRecordAdapter chargeBeansRecordAdapter;
    private List<ChargeBeansRecordBean.RechargeRecord> chargeBeansRecordBeanList = new ArrayList<ChargeBeansRecordBean.RechargeRecord>();
    //充值类型(0=全部，1=线下充值，2=线上充值)，为0时不传，查询全部类型的充值
    private int selectType;
    /**
     * Range bounds as yyyy-MM-dd strings, sent as beginDate and endDate; they are empty until
     * initView fills them with the first day of the current month and today.
     */
    private String mStartTime = "";
    private String mEndTime = "";
    /**
     * The value 1 means the next response replaces the list (refresh) and 2 means it is appended
     * (load more); it is set just before each request and read in that request's callback.
     */
    private int loadType = 1;
    /**
     * The next page number that load more asks for; it is reset to 1 on refresh and raised by one
     * only when a response brings back a full page of 10 or more records.
     */
    private int page = 1;
    /**
     * Page size for every request; the callback's full-page test uses the literal 10, which
     * matches this value.
     */
    private int size = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_beans_record);
        // Must come after setContentView, since the bound views are looked up in the inflated
        // layout; initView then relies on them.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Sets up the toolbar, list and listeners, then fills the default date range; the closing
     * onRefresh is what loads the first page.
     */
    private void initView() {
        //设置toolbar
        showIvMenuHasBack(true, false, "充值记录", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);

        // Registers this activity to receive the date picker's result, which arrives in
        // timeChoose.
        setTimeSelectListener(this);

        swipeToLoadLayout.setOnRefreshListener(this);

        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        chargeBeansRecordAdapter = new ChargeBeansRecordAdapter(this, chargeBeansRecordBeanList);
        swipeTarget.setAdapter(chargeBeansRecordAdapter);
        // Load more reuses the current page value, which the previous successful response has
        // already advanced past the last page shown.
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadType = 2;
                getUserList(page, size);
            }
        });
        initListener();

        // On first open the range is empty, so it defaults to the current month so far: opened on
        // the 17th, the query runs from the 1st to the 17th, and the label shows only year and
        // month.
        if (TextUtils.isEmpty(mStartTime) || TextUtils.isEmpty(mEndTime)) {
            mStartTime = getMonthFirstDay();
            // The current time in seconds since the epoch, as a string, is the form passed to the
            // DateUtils formatter here.
            mEndTime = DateUtils.timeStamp2Date1("" + System.currentTimeMillis() / 1000, "yyyy-MM-dd");
            String timeNow = DateUtils.timeStamp2Date1("" + System.currentTimeMillis() / 1000, "yyyy-MM");
            tvSelectDate.setText(timeNow);
        }
        onRefresh();
    }

    /**
     * Opens the range picker preset with the current range, falling back to the current month so
     * far if either bound is empty.
     */
    private void showDateDialog() {
        if (!TextUtils.isEmpty(mStartTime) && !TextUtils.isEmpty(mEndTime)) {
            initCustomTimePicker7(mStartTime, mEndTime, true, true, null);
        } else {
            mStartTime = getMonthFirstDay();
            mEndTime = DateUtils.timeStamp2Date("" + System.currentTimeMillis() / 1000, "yyyy-MM-dd");
            initCustomTimePicker7(mStartTime, mEndTime, true, true, null);
        }
    }

    /**
     * The type dialog only changes selectType and the label as options are tapped; the query runs
     * only when confirm or reset is pressed, and both call onRefresh and close the dialog.
     */
    private void initListener() {
        llSelectDate.setOnClickListener(view -> showDateDialog());
        llSelectType.setOnClickListener(view -> {
            final SelectChargeBeansTypeDialog.Builder builder = new SelectChargeBeansTypeDialog.Builder(ChargeRecordActivity.this);
            final SelectChargeBeansTypeDialog dialog = builder.create();
            TextView allTypeTv = builder.getAllTypeTv();
            TextView onlineTypeTv = builder.getOnLineTypeTv();
            TextView offlineTypeTv = builder.getOffLineTypeTv();

            // All three options are first given the plain background, then the switch highlights
            // the one matching the current selectType.
            allTypeTv.setBackgroundResource(R.drawable.bg_round_4_eeeeee);
            onlineTypeTv.setBackgroundResource(R.drawable.bg_round_4_eeeeee);
            offlineTypeTv.setBackgroundResource(R.drawable.bg_round_4_eeeeee);

            switch (selectType) {
                case 0:
                    allTypeTv.setBackgroundResource(R.drawable.bg_round_4_fedb01_stroke);
                    break;
                case 1:
                    offlineTypeTv.setBackgroundResource(R.drawable.bg_round_4_fedb01_stroke);
                    break;
                case 2:
                    onlineTypeTv.setBackgroundResource(R.drawable.bg_round_4_fedb01_stroke);
                    break;
            }

            allTypeTv.setOnClickListener(view1 -> {
                selectType = 0;
                allTypeTv.setBackgroundResource(R.drawable.bg_round_4_fedb01_stroke);
                onlineTypeTv.setBackgroundResource(R.drawable.bg_round_4_eeeeee);
                offlineTypeTv.setBackgroundResource(R.drawable.bg_round_4_eeeeee);
                select_type_tv.setText("全部");
            });
            onlineTypeTv.setOnClickListener(view12 -> {
                selectType = 2;
                allTypeTv.setBackgroundResource(R.drawable.bg_round_4_eeeeee);
                onlineTypeTv.setBackgroundResource(R.drawable.bg_round_4_fedb01_stroke);
                offlineTypeTv.setBackgroundResource(R.drawable.bg_round_4_eeeeee);
                select_type_tv.setText("线上充值");
            });
            offlineTypeTv.setOnClickListener(view13 -> {
                selectType = 1;
                allTypeTv.setBackgroundResource(R.drawable.bg_round_4_eeeeee);
                onlineTypeTv.setBackgroundResource(R.drawable.bg_round_4_eeeeee);
                offlineTypeTv.setBackgroundResource(R.drawable.bg_round_4_fedb01_stroke);
                select_type_tv.setText("线下充值");
            });
            // Reset goes back to all types and queries at once, unlike tapping the all option,
            // which waits for confirm.
            builder.getResetTv().setOnClickListener(view14 -> {
                selectType = 0;
                select_type_tv.setText("全部");
                allTypeTv.setBackgroundResource(R.drawable.bg_round_4_fedb01_stroke);
                onlineTypeTv.setBackgroundResource(R.drawable.bg_round_4_eeeeee);
                offlineTypeTv.setBackgroundResource(R.drawable.bg_round_4_eeeeee);
                onRefresh();
                dialog.dismiss();
            });
            builder.getSureTv().setOnClickListener(view15 -> {
                onRefresh();
                dialog.dismiss();
            });
            dialog.show();
        });
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    /**
     * Starts a fresh query from page 1 in replace mode; it is used by pull-to-refresh, the initial
     * load, range changes and the type dialog.
     */
    @Override
    public void onRefresh() {
        loadType = 1;
        page = 1;
        getUserList(1, size);
    }

    /**
     * Takes the current time, moves the day of the month to 1 and formats it as yyyy-MM-dd,
     * keeping the current year and month.
     */
    private String getMonthFirstDay() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        //获取当月第一天
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.getTime();
        return "" + format.format(calendar.getTime());
    }

    /**
     * Applies the picked range only if the span is at most 15552000 seconds (180 × 86400, that is
     * 180 days). A longer span shows a toast and keeps the old range, and if either date cannot be
     * parsed nothing changes.
     */
    @Override
    public void timeChoose(String startTime, String endTime) {
        try {
            // Both dates are converted to milliseconds and divided by 1000, so the difference is
            // in seconds; for example, the 1st to the 31st of a month gives 30 × 86400 = 2592000,
            // well under the limit.
            if ((DateUtils.dateToStamp1(endTime) / 1000) - (DateUtils.dateToStamp1(startTime) / 1000) > 15552000) {
                ToastManage.s(ChargeRecordActivity.this, "时间跨度必须小于180天");
            } else {
                // Once a range is picked, the label shows both bounds instead of the month-only
                // default set in initView.
                tvSelectDate.setText(startTime + "至" + endTime);
                this.mStartTime = startTime;
                this.mEndTime = endTime;
                onRefresh();
            }
        } catch (ParseException e) {

        }
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    /**
     * Builds a data object with the organisation number, the optional rechargeType and the range,
     * puts page and size at the top level, signs the map and posts it as JSON. The callback
     * updates the page field, not pageNum.
     */
    private void getUserList(int pageNum, int pageSize) {
        Map<String, Object> map = new HashMap();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("organSysNo", getMechanismOrganSysNo());
        // rechargeType is left out when selectType is 0, so the server returns all types.
        if (selectType != 0) {
            jsonObject.put("rechargeType", selectType);
        }
        jsonObject.put("beginDate", mStartTime);
        jsonObject.put("endDate", mEndTime);
        map.put("data", jsonObject);
        map.put("page", pageNum);
        map.put("size", pageSize);
        // The signature is computed over the map before sign is added, so it covers data, page and
        // size but not itself; anything put into the map after this line is not covered by it.
        String sign = ApiSignGateway.getSignAll(map, ChargeRecordActivity.this, 2, getAuthorizationAccessToken(), true);
        map.put("sign", sign);
        // The serialized map, including sign, becomes the JSON body; the same map is also passed
        // through paramsObject.
        String json = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        this.showProgressDialog();
        OkGo.<String>post(UrlUtils.api_queryAgentOrganRechargeRecordList, true, true)
                .tag(UrlUtils.api_queryAgentOrganRechargeRecordList)
                .paramsObject(map)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Both success and error stop the refresh spinner and dismiss the progress
                        // dialog first, whatever the response contains.
                        swipeToLoadLayout.setRefreshing(false);
                        dismissProgressDialog();
                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(ChargeRecordActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        GatewayReturnBean parseObject = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        String data = parseObject.getData();
                        String message = parseObject.getMessage();
                        // Code 99204 is handled as an expired login: confirming the dialog clears
                        // the organisation login flag, closes all activities and opens the login
                        // screen.
                        if (parseObject.getCode() == 99204) {
                            MessageDialog.show(ChargeRecordActivity.this, "", "\n登录已失效，请重新登录！",
                                    "确定", (dialog, which) -> {
                                        ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                        AppManager.getAppManager().finishAllActivity();
                                        gotoActivity(ChargeRecordActivity.this, LoginMechanismActivity.class);
                                    });
                        } else {
                            // Any status other than "OK" shows the server's message, or a default
                            // text when that message is empty.
                            if (!"OK".equals(parseObject.getStatus())) {
                                if (StringUtils.isEmpty(message)) {
                                    message = "后台异常，未返回任何数据，\n请联系相关人员！";
                                }
                                MessageDialog.show(ChargeRecordActivity.this, "", "\n" + message);
                            } else {
                                if (StringUtils.isEmpty(data)) {
                                    if (StringUtils.isEmpty(message)) {
                                        message = "后台异常，未返回任何数据，\n请联系相关人员！";
                                    }
                                    MessageDialog.show(ChargeRecordActivity.this, "", "\n" + message);
                                } else {
                                    // A data value of "{}" is handled like a response with no
                                    // records: on refresh the list is cleared and the empty view
                                    // shown, while on load more the existing rows are kept.
                                    if (!TextUtils.isEmpty(data) && !data.equals("{}")) {
                                        ChargeBeansRecordBean chargeBeansRecordBean = JSON.parseObject(data, ChargeBeansRecordBean.class);
                                        List<ChargeBeansRecordBean.RechargeRecord> dataList = chargeBeansRecordBean.getRechargeRecords();
                                        // The totals are refreshed from every successful response
                                        // that has data, including load-more pages.
                                        updateTopAmount(chargeBeansRecordBean);
                                        if (dataList != null && dataList.size() > 0) {
                                            if (dataList != null && dataList.size() > 0) {
                                                if (loadType == 1) {
                                                    if (chargeBeansRecordBeanList != null && chargeBeansRecordBeanList.size() > 0) {
                                                        chargeBeansRecordBeanList.clear();
                                                    }
                                                    chargeBeansRecordBeanList.addAll(dataList);
                                                } else if (loadType == 2) {
                                                    chargeBeansRecordBeanList.addAll(dataList);
                                                }
                                                // A full page advances page and leaves load more on.
                                                // For example, a refresh returning 10 records sets
                                                // page to 2; a load more then returning 4 appends
                                                // them, leaves page at 2 and turns load more off.
                                                if (dataList.size() >= 10) {
                                                    page = page + 1;
                                                    if (swipeTarget != null) {
                                                        swipeTarget.loadMoreFinish(false, true);
                                                    }
                                                } else {
                                                    if (swipeTarget != null) {
                                                        swipeTarget.loadMoreFinish(false, false);
                                                    }
                                                }
                                                chargeBeansRecordAdapter.notifyDataSetChanged();
                                            } else {
                                                if (loadType == 2) {
                                                    if (swipeTarget != null) {
                                                        swipeTarget.loadMoreFinish(false, false);
                                                    }
                                                }
                                            }
                                        } else {
                                            // With no records, a refresh empties the list before
                                            // the adapter is notified, so the empty view below
                                            // appears; a load more leaves the rows already shown.
                                            if (loadType == 1) {
                                                if (chargeBeansRecordBeanList != null && chargeBeansRecordBeanList.size() > 0) {
                                                    chargeBeansRecordBeanList.clear();
                                                }
                                                swipeTarget.loadMoreFinish(true, true);
                                            } else {
                                                swipeTarget.loadMoreFinish(false, true);
                                            }
                                            chargeBeansRecordAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        if (loadType == 1) {
                                            if (chargeBeansRecordBeanList != null && chargeBeansRecordBeanList.size() > 0) {
                                                chargeBeansRecordBeanList.clear();
                                            }
                                            swipeTarget.loadMoreFinish(true, true);
                                        } else {
                                            swipeTarget.loadMoreFinish(false, true);
                                        }
                                        chargeBeansRecordAdapter.notifyDataSetChanged();
                                    }
                                    // Shows either the list or the empty view according to what
                                    // the list now holds, whichever branch above ran.
                                    if (chargeBeansRecordBeanList != null && chargeBeansRecordBeanList.size() > 0) {
                                        if (swipeTarget != null) {
                                            swipeTarget.setVisibility(View.VISIBLE);
                                        }
                                        if (rlEmptShow != null) {
                                            rlEmptShow.setVisibility(View.GONE);
                                        }
                                    } else {
                                        if (swipeTarget != null) {
                                            swipeTarget.setVisibility(View.GONE);
                                        }
                                        if (rlEmptShow != null) {
                                            rlEmptShow.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // A failed request leaves the list, the page number and the totals unchanged.
                    @Override
                    public void onError(Response<String> response) {
                        swipeToLoadLayout.setRefreshing(false);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Writes the totals with the bean unit appended and the currency sign in front.
     */
    private void updateTopAmount(ChargeBeansRecordBean data) {
        tvTotalChargeBeans.setText(data.getTotalRechargeBeans() + "豆");
        tvTotalPayValue.setText("￥" + data.getTotalPayAmount());
    }
}
