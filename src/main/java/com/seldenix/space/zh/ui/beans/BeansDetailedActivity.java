/*
 * Shows the logged-in organisation's bean account records as a paged list, with income and outcome
 * totals on top, filtered by month or by a custom date range and by record type. initView sets up
 * the list, its item-click routing and the filter controls, then calls onRefresh. onRefresh resets
 * paging and calls getUserList. getUserList builds a signed request from shared fields
 * (selectType, curMonth or mStartTime/mEndTime, page), and its callback replaces or appends
 * records according to loadType, advances page and toggles the empty view. Filter changes update
 * those fields and then call onRefresh, so each new filter starts again from page 1.
 */
package com.seldenix.space.zh.ui.beans;

import android.content.DialogInterface;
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
import com.seldenix.space.zh.adapter.beans.BeansDetaileddapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.beans.BeansDetailedBean;
import com.seldenix.space.zh.ui.collection.CollectionMerchantDetailActivity;
import com.seldenix.space.zh.ui.collection.CommissionListActivity;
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

import org.apache.commons.lang3.StringUtils;

/**
 * Implements OnRefresh for pull-to-refresh and ITimeChoose so the base class's date picker can
 * report a chosen range back through timeChoose.
 */
public class BeansDetailedActivity extends NormalActivity implements OnRefreshListener, SkiActivity.ITimeChoose {

    /**
     * These views are null until ButterKnife.bind runs in onCreate, so nothing may touch them
     * earlier.
     */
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
    @BindView(R.id.tv_select_date)
    TextView tvSelectDate;
    @BindView(R.id.iv_select_date)
    ImageView ivSelectDate;
    @BindView(R.id.ll_select_date)
    LinearLayout llSelectDate;
    @BindView(R.id.select_type_tv)
    TextView select_type_tv;
    @BindView(R.id.iv_select_type)
    ImageView ivSelectType;
    @BindView(R.id.ll_select_type)
    LinearLayout llSelectType;
    /**
     * Adapter and list share one list instance, so the callback changes chargeBeansRecordBeanList
     * in place and then calls notifyDataSetChanged, never replacing the reference.
     */
    private BeansDetaileddapter chargeBeansRecordAdapter;
    private List<BeansDetailedBean.ItemListBean> chargeBeansRecordBeanList = new ArrayList<>();

    /**
     * Custom range in yyyy-MM-dd form, sent as beginDate/endDate only while curMonth is empty.
     */
    private String mStartTime = "";
    private String mEndTime = "";
    /**
     * When non-empty, the request sends monthDate instead of the date range; timeChoose sets it to
     * null, switching all later requests to the range.
     */
    private String curMonth;
    /**
     * 0 means no type filter, 1 means income (收入) and 2 means outcome (支出); queryType is sent only
     * when this is not 0.
     */
    private int selectType = 0;

    @BindView(R.id.tv_total_charge_beans)
    TextView tvTotalChargeBeans;
    @BindView(R.id.tv_total_pay_value)
    TextView tvTotalPayValue;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beans_detailed_layout);
        // Must follow setContentView, because binding looks the views up in the layout that was
        // just inflated.
        ButterKnife.bind(this);
        initView();

    }

    /**
     * 1 means the next response replaces the list (refresh) and 2 means it is appended (load
     * more); the success callback reads it to choose.
     */
    private int loadType = 1;
    /**
     * Next page to request; it starts at 1 and the success callback increases it only after a full
     * page arrives.
     */
    private int page = 1;
    /**
     * Page size; the callback's full-page test uses the literal 10, so changing this alone would
     * break paging.
     */
    private int size = 10;

    private void initView() {
        showIvMenuHasBack(true, false, "豆明细", R.color.base_theme_color);
        setIvLeftMenuIcon();
        //立即设置颜色
        setNavBarColor(getWindow());
        //2.多种颜色方式设置标题栏颜色
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        setTimeSelectListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);

        swipeTarget.setLayoutManager(new LinearLayoutManager(this));// 布局管理器。
        chargeBeansRecordAdapter = new BeansDetaileddapter(BeansDetailedActivity.this, chargeBeansRecordBeanList);
        swipeTarget.setAdapter(chargeBeansRecordAdapter);
        // Pull-up loading on the swipe layout is off; loading more is done by the RecyclerView's
        // own load-more footer.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeTarget.useDefaultLoadMore();
        // Starts the footer as not empty and with more to load, so scrolling to the end can
        // trigger the first load more.
        swipeTarget.loadMoreFinish(false, true);
        // Opens a detail screen chosen by the record's pointType; records with no pointType, an
        // unlisted type or an empty key field do nothing.
        chargeBeansRecordAdapter.setItemClickListener((position, temp) -> {
            String pointType = temp.getPointType();
            if (TextUtils.isEmpty(pointType)) {
                return;
            }
            switch (pointType) {
                case "48":
                    if (TextUtils.isEmpty(temp.getStoreCode())) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("storeCode", temp.getStoreCode());
                    bundle.putString("storeName", temp.getStoreName());
                    bundle.putString("createTimeBeans", temp.getCreateTime());
                    gotoActivity(BeansDetailedActivity.this, CollectionMerchantDetailActivity.class, bundle);
                    break;
                // These three types share one settlement detail screen, which is also given
                // pointType so it can tell them apart.
                case "50":
                case "51":
                case "63":
                    if (TextUtils.isEmpty(temp.getSettleNo())) {
                        return;
                    }
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("orderId", temp.getSettleNo());
                    bundle2.putString("pointType", pointType);
                    gotoActivity(BeansDetailedActivity.this, SettlementDetailedActivity.class, bundle2);
                    break;
                case "53":
                    if (TextUtils.isEmpty(temp.getSysNo())) {
                        return;
                    }
                    Bundle bundleDamaged = new Bundle();
                    bundleDamaged.putString("organConvertItemId", temp.getSysNo());
                    gotoActivity(BeansDetailedActivity.this, UserDamagedDetailedActivity.class, bundleDamaged);

                    break;
                case "62":
                case "64":
                    if (TextUtils.isEmpty(temp.getSysNo())) {
                        return;
                    }
                    Bundle bundleCommission = new Bundle();
                    bundleCommission.putString("orderId", temp.getSettleNo());
                    gotoActivity(BeansDetailedActivity.this, CommissionListActivity.class, bundleCommission);
                    break;
            }
        });
        // Load more asks for the current page, which already points past the last full page
        // because the callback increased it.
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadType = 2;
                getUserList(page, size);
            }
        });
        initListener();
        // Default filter is the current month, so the first request uses monthDate rather than a
        // range.
        curMonth = DateUtils.timeStamp2Date1(System.currentTimeMillis() / 1000 + "", "yyyy-MM");
        // True on first creation, so this always seeds the range with the first day of the month
        // through today; that range is used for the picker but not for requests until curMonth is
        // cleared.
        if (TextUtils.isEmpty(mStartTime) || TextUtils.isEmpty(mEndTime)) {
            mStartTime = getMonthFirstDay();
            mEndTime = DateUtils.timeStamp2Date1(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");
            String curMonth = DateUtils.timeStamp2Date1(System.currentTimeMillis() / 1000 + "", "yyyy-MM");

            tvSelectDate.setText(curMonth);
        }

        onRefresh();
    }

    /**
     * Opens the base class's range picker preset to the current range; if either end is missing,
     * it first resets the range to the first of the month through today.
     */
    private void showDateDialog() {
        if (TextUtils.isEmpty(mStartTime) || TextUtils.isEmpty(mEndTime)) {
            mStartTime = getMonthFirstDay();

            mEndTime = DateUtils.timeStamp2Date(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");
            initCustomTimePicker7(mStartTime, mEndTime, true, true, null);
        } else {
            initCustomTimePicker7(mStartTime, mEndTime, true, true, null);
        }
    }

    private void initListener() {
        llSelectDate.setOnClickListener(view -> {
            showDateDialog();
        });
        // Builds the type filter dialog with only the income/outcome row visible, and highlights
        // the option that matches selectType.
        llSelectType.setOnClickListener(view -> {
            SelectChargeBeansTypeDialog.Builder builder = new SelectChargeBeansTypeDialog.Builder(this);
            SelectChargeBeansTypeDialog dialog = builder.create();
            builder.getGet_out_ll().setVisibility(View.VISIBLE);
            builder.getStore_name_ll().setVisibility(View.GONE);
            builder.getCharge_type_ll().setVisibility(View.GONE);
            builder.getTv_get_type().setBackgroundResource(R.drawable.bg_round_4_eeeeee);
            builder.getTv_out_type().setBackgroundResource(R.drawable.bg_round_4_eeeeee);
            switch (selectType) {
                case 1:
                    builder.getTv_get_type().setBackgroundResource(R.drawable.bg_round_4_fedb01_stroke);
                    break;
                case 2:
                    builder.getTv_out_type().setBackgroundResource(R.drawable.bg_round_4_fedb01_stroke);
                    break;
            }
            // Picking an option updates selectType and the label at once, but no request is sent
            // until the confirm button is pressed.
            builder.getTv_get_type().setOnClickListener(view2 -> {
                selectType = 1;
                builder.getTv_get_type().setBackgroundResource(R.drawable.bg_round_4_fedb01_stroke);
                builder.getTv_out_type().setBackgroundResource(R.drawable.bg_round_4_eeeeee);
                select_type_tv.setText("收入");
            });
            builder.getTv_out_type().setOnClickListener(view2 -> {
                selectType = 2;
                builder.getTv_get_type().setBackgroundResource(R.drawable.bg_round_4_eeeeee);
                builder.getTv_out_type().setBackgroundResource(R.drawable.bg_round_4_fedb01_stroke);
                select_type_tv.setText("支出");
            });
            // Reset clears the type filter, reloads from page 1 and closes the dialog.
            builder.getResetTv().setOnClickListener(view2 -> {
                selectType = 0;
                select_type_tv.setText("筛选");
                builder.getTv_get_type().setBackgroundResource(R.drawable.bg_round_4_fedb01_stroke);
                builder.getTv_out_type().setBackgroundResource(R.drawable.bg_round_4_eeeeee);
                onRefresh();
                dialog.dismiss();
            });
            // Confirm reloads with the current filters through onRefresh, which also resets
            // paging.
            builder.getSureTv().setOnClickListener(view2 -> {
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

    /**
     * Single entry point for a fresh load, used by pull-to-refresh, both filters and initView; it
     * sets replace mode and page 1 before requesting.
     */
    @Override
    public void onRefresh() {
        loadType = 1;
        page = 1;
        getUserList(1, size);
    }

    /**
     * Takes today's Calendar, sets day-of-month to 1 and formats it, so any day of a month gives
     * that month's yyyy-MM-01.
     */
    private String getMonthFirstDay() {//获取当月第一天
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        String day_first = format.format(c.getTime());
        return day_first + "";
    }

    /**
     * Accepts a range from the picker only if it is within 180 days, then switches requests from
     * month mode to range mode and reloads.
     */
    @Override
    public void timeChoose(String startTime, String endTime) {
        long between = 0;
        try {
            // Both dates are turned into epoch milliseconds and divided by 1000, so the span is in
            // seconds.
            between = DateUtils.dateToStamp1(endTime) / 1000 - DateUtils.dateToStamp1(startTime) / 1000;
            boolean isTimeSpan180;
            // The limit is 6*30*24*60*60 = 15,552,000 seconds, which is 180 days; a range exactly
            // 180 days long passes, and 181 days shows a toast and leaves the filters unchanged.
            if (between > 6 * 30 * 24 * 60 * 60) {//判断时间跨度小于180天
                isTimeSpan180 = true;
                ToastManage.s(this, "时间跨度必须小于180天");
            } else {
                isTimeSpan180 = false;
            }
            if (isTimeSpan180) {
                return;
            }
            tvSelectDate.setText(startTime + "至" + endTime);
            tvSelectDate.setTextSize(12);
            mStartTime = startTime;
            mEndTime = endTime;
            //    开始请求数据
            curMonth = null;
            // A date that fails to parse ends up in the empty catch, so the old range and the list
            // stay as they were.
            onRefresh();
        } catch (ParseException e) {
        }
    }

    /**
     * Sends one page query and handles the reply; the page parameter hides the field, so the
     * callback uses BeansDetailedActivity.this.page to move the field forward.
     */
    private void getUserList(int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        JSONObject object = new JSONObject();
        object.put("organId", getMechanismOrganSysNo());
        if (selectType != 0) {
            object.put("queryType", selectType + "");
        }
        if (!TextUtils.isEmpty(curMonth)) {
            object.put("monthDate", curMonth);
        } else {
            object.put("beginDate", mStartTime);
            object.put("endDate", mEndTime);
        }
        object.put("page", page + "");//分页
        object.put("size", pageSize + "");//分页大小
        map.put("data", object);
        // The sign is computed over the map while it holds only data, and is added afterwards, so
        // the sign entry is not part of what is signed.
        String sign = ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true);
        map.put("sign", sign);
        String url = UrlUtils.api_queryOrganAccountBeanInfo;
        showProgressDialog();
        OkGo.<String>post(url, true, true, this).tag(url)
                .upRequestBody(mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        // Both the pull-to-refresh spinner and the progress dialog are stopped
                        // before any branch, so an early return still leaves the screen usable.
                        swipeToLoadLayout.setRefreshing(false);
                        dismissProgressDialog();
                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(BeansDetailedActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        String data = gatewayReturnBean.getData();
                        String message = gatewayReturnBean.getMessage();
                        int code = gatewayReturnBean.getCode();
                        // 99204 marks an expired login; confirming clears the login flag, closes
                        // every activity and opens the login screen, and no list update happens.
                        if (code == 99204) {
                            MessageDialog.show(BeansDetailedActivity.this, "", "\n" + "登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(BeansDetailedActivity.this, LoginMechanismActivity.class);
                                }
                            });
                            return;
                        }
                        String status = gatewayReturnBean.getStatus();
                        if ("OK".equals(status)) {
                            if (StringUtils.isEmpty(data)) {
                                if (StringUtils.isEmpty(message)) {
                                    message = "后台异常，未返回任何数据，\n请联系相关人员！";
                                }
                                MessageDialog.show(BeansDetailedActivity.this, "", "\n" + message);
                            } else {
                                // An empty object is treated as no records: a refresh clears the
                                // list and marks the footer empty, while a load more keeps the
                                // list as it is.
                                if (TextUtils.isEmpty(data) || data.equals("{}")) {
                                    if (loadType == 1) {
                                        if (chargeBeansRecordBeanList != null && chargeBeansRecordBeanList.size() > 0) {
                                            chargeBeansRecordBeanList.clear();
                                        }
                                        swipeTarget.loadMoreFinish(true, true);
                                    } else {
                                        swipeTarget.loadMoreFinish(false, true);
                                    }
                                    chargeBeansRecordAdapter.notifyDataSetChanged();
                                } else {
                                    BeansDetailedBean beansDetailedBean = JSON.parseObject(data, BeansDetailedBean.class);
                                    List<BeansDetailedBean.ItemListBean> itemList = beansDetailedBean.getItemList();
                                    // Totals are taken from every successful non-empty response,
                                    // so a load-more page also refreshes them.
                                    updateTopAmount(beansDetailedBean);
                                    if (itemList != null && itemList.size() > 0) {
                                        if (itemList != null && itemList.size() > 0) {
                                            if (loadType == 1) {
                                                if (chargeBeansRecordBeanList != null && chargeBeansRecordBeanList.size() > 0) {
                                                    chargeBeansRecordBeanList.clear();
                                                }
                                                chargeBeansRecordBeanList.addAll(itemList);
                                            } else if (loadType == 2) {
                                                chargeBeansRecordBeanList.addAll(itemList);
                                            }
                                            // A full page of 10 means more may follow, so page
                                            // moves on and the footer stays active; for example,
                                            // page 1 with 10 records sets page to 2, while 7
                                            // records end loading more.
                                            if (itemList.size() >= 10) {
                                                BeansDetailedActivity.this.page += 1;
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
                                        // A reply with no items clears the list on refresh but
                                        // keeps it on load more, and in both cases the footer
                                        // reports nothing more to load.
                                        if (loadType == 1) {
                                            if (chargeBeansRecordBeanList != null && chargeBeansRecordBeanList.size() > 0) {
                                                chargeBeansRecordBeanList.clear();
                                            }
                                            swipeTarget.loadMoreFinish(true, true);
                                        } else {
                                            swipeTarget.loadMoreFinish(false, false);
                                        }
                                        chargeBeansRecordAdapter.notifyDataSetChanged();
                                    }
                                }
                                // Visibility depends on the merged list, not on this page, so a
                                // load more that returns nothing still shows the earlier records.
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
                        } else {
                            // A non-OK status shows the server message or a default text; for load
                            // more the footer is set back to has-more so the user can scroll again
                            // to retry.
                            if (StringUtils.isEmpty(message)) {
                                message = "后台异常，未返回任何数据，\n请联系相关人员！";
                            }
                            MessageDialog.show(BeansDetailedActivity.this, "", "\n" + message);
                            if (loadType == 2 && swipeTarget != null) {
                                swipeTarget.loadMoreFinish(false, true);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network error only the spinner and dialog are stopped; the list,
                        // page and loadType are left unchanged.
                        swipeToLoadLayout.setRefreshing(false);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Shows the totals from the latest response, converted to text by string concatenation.
     */
    private void updateTopAmount(BeansDetailedBean beansDetailedBean) {
        //总收豆
        tvTotalChargeBeans.setText(beansDetailedBean.getTotalIncome() + "");
        //总处置
        tvTotalPayValue.setText(beansDetailedBean.getTotalOutcome() + "");
    }

    /**
     * The cancel, save and right-menu callbacks are left empty, so these actions do nothing on
     * this screen.
     */
    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }
}
