/*
 * Shows an organization's statistics screen with two tabs: operating figures and a paged, sortable
 * product list. Both tabs share one time filter (today, week, month, or a month picked from a
 * year-month picker). The fields blockDataType, queryType, monthStr, the two sort states, loadType
 * and mPage hold that state, and every click handler, the pull-to-refresh callback and the
 * load-more callback read them to choose a request. Each request builds a JSON body holding a
 * "data" object and a "sign" computed over it, then posts it. The success callback then fills the
 * operating text views or replaces or extends the list behind the adapter. onCreate must bind
 * views before initView, because initView attaches listeners to the bound fields and fires the
 * first operating-data query.
 */
package com.seldenix.space.zh.ui.datacenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.adapter.datacenter.OrganProductDataAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.datacenter.OrganOperateDataBean;
import com.seldenix.space.zh.bean.datacenter.OrganProductDataBean;
import com.seldenix.space.zh.bean.datacenter.OrganProductDataListBean;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.DateUtils;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * The activity is its own pull-to-refresh listener, so onRefresh at the end of the class reloads
 * whichever tab blockDataType marks as active, with the current time and sort state.
 */
public class MyDataCenterActivity extends NormalActivity implements OnRefreshListener {
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.store_info_recycler)
    SwipeMenuRecyclerView storeInfoRecycler;
    @BindView(R.id.swipe_target)
    NestedScrollView swipeTarget;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.ll_my_operate_data)
    LinearLayout llMyOperateData;
    @BindView(R.id.tv_store_caigou_total_title)
    TextView tvStoreCaigouTotalTitle;
    @BindView(R.id.ll_store_caigou_total_title)
    LinearLayout llStoreCaigouTotalTitle;
    @BindView(R.id.iv_store_caigou_total)
    ImageView ivStoreCaigouTotal;
    @BindView(R.id.tv_store_caigou_total_dou_title)
    TextView tvStoreCaigouTotalDouTitle;
    @BindView(R.id.ll_store_caigou_total_dou_title)
    LinearLayout llStoreCaigouTotalDouTitle;
    @BindView(R.id.iv_store_caigou_total_dou)
    ImageView ivStoreCaigouTotalDou;
    @BindView(R.id.tv_today_time_type)
    TextView tvTodayTimeType;
    @BindView(R.id.tv_week_time_type)
    TextView tvWeekTimeType;
    @BindView(R.id.tv_month_time_type)
    TextView tvMonthTimeType;
    @BindView(R.id.tv_custom_time_type)
    TextView tvCustomTimeType;
    @BindView(R.id.tv_startDate)
    TextView tvStartDate;
    @BindView(R.id.tv_endDate)
    TextView tvEndDate;
    @BindView(R.id.ll_yunying_data_title)
    LinearLayout llYunyingDataTitle;
    @BindView(R.id.ll_goods_data_title)
    LinearLayout llGoodsDataTitle;
    @BindView(R.id.ll_operate_data)
    LinearLayout llOperateData;
    @BindView(R.id.ll_goods_data)
    LinearLayout llGoodsData;
    @BindView(R.id.ll_store_yunying_data)
    LinearLayout llStoreYunyingData;
    @BindView(R.id.tv_store_caigou_order_num)
    TextView tvStoreCaigouOrderNum;
    @BindView(R.id.tv_store_caigou_order_store_total_num)
    TextView tvStoreCaigouOrderStoreTotalNum;
    @BindView(R.id.tv_store_caigou_order_total_dou_num)
    TextView tvStoreCaigouOrderTotalDouNum;
    @BindView(R.id.tv_buhuo_order_num)
    TextView tvBuhuoOrderNum;
    @BindView(R.id.tv_buhuo_order_total_dou_amount)
    TextView tvBuhuoOrderTotalDouAmount;
    @BindView(R.id.tv_tuozhan_store_num)
    TextView tvTuozhanStoreNum;
    @BindView(R.id.tv_store_recharge_store_num)
    TextView tvStoreRechargeStoreNum;
    @BindView(R.id.tv_store_recharge_store_total_dou)
    TextView tvStoreRechargeStoreTotalDou;
    @BindView(R.id.tv_store_recharge_store_time_num)
    TextView tvStoreRechargeStoreTimeNum;
    @BindView(R.id.tv_custom_pay_order_store_num)
    TextView tvCustomPayOrderStoreNum;
    @BindView(R.id.tv_custom_pay_order_people_num)
    TextView tvCustomPayOrderPeopleNum;
    @BindView(R.id.tv_custom_pay_order_total_dou_num)
    TextView tvCustomPayOrderTotalDouNum;
    @BindView(R.id.tv_custom_pay_order_total_send_dou_num)
    TextView tvCustomPayOrderTotalSendDouNum;
    @BindView(R.id.tv_custom_xiandui_store_num)
    TextView tvCustomXianduiStoreNum;
    @BindView(R.id.tv_custom_xiandui_people_times)
    TextView tvCustomXianduiPeopleTimes;
    @BindView(R.id.tv_custom_xiandui_total_dou_num)
    TextView tvCustomXianduiTotalDouNum;
    @BindView(R.id.tv_cash_store_num)
    TextView tvCashStoreNum;
    @BindView(R.id.tv_cash_people_times)
    TextView tvCashPeopleTimes;
    @BindView(R.id.tv_cash_total_dou_num)
    TextView tvCashTotalDouNum;
    @BindView(R.id.tv_cash_total_send_dou_num)
    TextView tvCashTotalSendDouNum;

    /**
     * Tells the product-list callback how to merge a page: 1 clears the list and refills it, 2
     * appends the new items. Only the load-more listener sets it to 2.
     */
    private int loadType = 1;
    /**
     * Page number sent as "page" in the product request; the product callback increments it after
     * a page leaves at least 10 items in the list.
     */
    private int mPage = 1;
    /**
     * Page size sent as "size" in every product request; the callback compares the list size
     * against the literal 10, which equals this value.
     */
    private int mSize = 10;
    /**
     * Active tab: 1 means the operating-data panel, 2 means the product panel. The time-type
     * handlers, the picker callback and onRefresh branch on it to decide which endpoint to call.
     */
    private int blockDataType = 1;
    /**
     * Time filter sent as "queryType" after string concatenation, e.g. 3 becomes "3". Per the
     * query method's doc, 1 is today, 2 this week, 3 this month, 4 a custom month.
     */
    private int queryType = 1;
    /**
     * Month last picked in the date dialog, formatted by DateUtils.getDateMonthString. Today, week
     * and month clicks reset it to "", while the custom click keeps it so the earlier choice is
     * reused.
     */
    private String monthStr;
    /**
     * The three purchase-amount states share the 1 to 3 range and the three purchase-count states
     * below use 4 to 6, so a value from one group never equals a constant from the other.
     */
    private static final int PURCHASEAMOUNT_DEFAULT = 3;//采购金额默认
    private static final int PURCHASEAMOUNT_JIANGXU = 2;//采购金额降序
    private static final int PURCHASEAMOUNT_SHENGXU = 1;//采购金额升序

    private static final int PURCHASEBEAN_DEFAULT = 6;//采购数量默认
    private static final int PURCHASEBEAN_JIANGXU = 5;//采购数量降序
    private static final int PURCHASEBEAN_SHENGXU = 4;//采购数量升序

    /**
     * Current sort state of the purchase-amount column, one of PURCHASEAMOUNT_*; it is passed to
     * queryOrganProductData as productNumSortBy.
     */
    private int purchaseAmountType;
    /**
     * Current sort state of the purchase-count column, one of PURCHASEBEAN_*; it is passed as
     * beanCountSortBy. A click on either column resets the other column to its default.
     */
    private int purchaseBeanType;
    @BindView(R.id.ll_statistics_date)
    LinearLayout llStatisticsDate;
    @BindView(R.id.tv_goods_data_title)
    TextView tvGoodsDataTitle;
    @BindView(R.id.tv_yunying_data_title)
    TextView tvYunyingDataTitle;
    @BindView(R.id.tv_my_baosun_times)
    TextView tvMyBaosunTimes;
    @BindView(R.id.tv_my_baosun_total_dou)
    TextView tvMyBaosunTotalDou;
    @BindView(R.id.tv_store_baocun_times)
    TextView tvStoreBaocunTimes;
    @BindView(R.id.tv_store_baocun_total_dou)
    TextView tvStoreBaocunTotalDou;

    /**
     * Adapter built once in initView over organProductDataAllBeans; the callbacks change that list
     * in place and then call notifyDataSetChanged.
     */
    private OrganProductDataAdapter organProductDataAdapter;

    /**
     * Backing list of all product rows loaded so far. The adapter holds this same instance, so it
     * is cleared and refilled rather than reassigned.
     */
    private List<OrganProductDataBean> organProductDataAllBeans = new ArrayList<OrganProductDataBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the title layout type is already in place when the base
        // class's own creation runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_data_center);
        // Must run after setContentView, so the annotated ids resolve to inflated views, and
        // before initView, which attaches listeners to those fields.
        ButterKnife.bind(this);
        showIvMenu(true, false, "数据中心");
        setIvLeftMenuIcon();
        setStatusBarColor(MyDataCenterActivity.this, com.just.agentweb.R.color.white);
        setToolbarColor(com.just.agentweb.R.color.white);
        setNavBarColor(getWindow());
        initView();
    }

    /**
     * Wires every control to the shared state fields and ends by requesting today's operating
     * data, so the operating tab is filled first.
     */
    private void initView() {
        //刷新上拉加载
        swipeToLoadLayout.setOnRefreshListener(this);

        //设置列表布局
        storeInfoRecycler.setLayoutManager(new LinearLayoutManager(this));
        //增加默认底部上拉加载更多
        storeInfoRecycler.useDefaultLoadMore();
        // Resets the load-more footer to the "not empty, more available" state before any data
        // arrives, so the first scroll to the bottom can trigger onLoadMore.
        storeInfoRecycler.loadMoreFinish(false, true);
        storeInfoRecycler.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Switching to append mode makes the product callback add the next page to the
                // existing rows instead of replacing them.
                loadType = 2;
                // Reuses the current time filter and both sort states; the month argument here is
                // always "".
                queryOrganProductData(queryType + "", purchaseAmountType, purchaseBeanType, "");
            }
        });
        organProductDataAdapter = new OrganProductDataAdapter(MyDataCenterActivity.this, organProductDataAllBeans);
        storeInfoRecycler.setAdapter(organProductDataAdapter);
        //首次加载默认降序
        purchaseAmountType = PURCHASEAMOUNT_JIANGXU;
        purchaseBeanType = PURCHASEBEAN_DEFAULT;
        //运营数据
        llYunyingDataTitle.setOnClickListener(v -> {
            blockDataType = 1;
            llOperateData.setVisibility(View.VISIBLE);
            llGoodsData.setVisibility(View.GONE);
            tvYunyingDataTitle.setVisibility(View.VISIBLE);
            tvGoodsDataTitle.setVisibility(View.INVISIBLE);
            // queryType 4 is the custom-month filter, the only one whose request may carry a
            // month.
            if (queryType == 4) {
                queryOrganOperateData(queryType + "", monthStr);
            } else {
                monthStr = "";
                queryOrganOperateData(queryType + "", monthStr);
            }
        });
        //商品数据
        llGoodsDataTitle.setOnClickListener(v -> {
            blockDataType = 2;
            llOperateData.setVisibility(View.GONE);
            llGoodsData.setVisibility(View.VISIBLE);
            tvYunyingDataTitle.setVisibility(View.INVISIBLE);
            tvGoodsDataTitle.setVisibility(View.VISIBLE);
            if (queryType == 4) {
                queryOrganProductData(queryType + "", purchaseAmountType, purchaseBeanType, monthStr);
            } else {
                monthStr = "";
                queryOrganProductData(queryType + "", purchaseAmountType, purchaseBeanType, monthStr);
            }
        });
        //今日
        tvTodayTimeType.setOnClickListener(v -> {
            queryType = 1;
            monthStr = "";
            llStatisticsDate.setVisibility(View.GONE);
            tvTodayTimeType.setBackgroundResource(R.drawable.bg_round_2_solid_14fedb01_stroke_fedb01);
            tvWeekTimeType.setBackgroundResource(R.drawable.bg_round_2_solid_f8f8f8);
            tvMonthTimeType.setBackgroundResource(R.drawable.bg_round_2_solid_f8f8f8);
            tvCustomTimeType.setBackgroundResource(R.drawable.bg_round_2_solid_f8f8f8);

            tvTodayTimeType.setTextColor(getResources().getColor(R.color.black_333333));
            tvWeekTimeType.setTextColor(getResources().getColor(R.color.color_999999));
            tvMonthTimeType.setTextColor(getResources().getColor(R.color.color_999999));
            tvCustomTimeType.setTextColor(getResources().getColor(R.color.color_999999));

            // Only values 1 and 2 trigger a request; any other blockDataType leaves the panels
            // untouched.
            if (blockDataType == 1) {
                queryOrganOperateData(queryType + "", monthStr);
            } else if (blockDataType == 2) {
                queryOrganProductData(queryType + "", purchaseAmountType, purchaseBeanType, monthStr);
            }
        });
        //本周
        tvWeekTimeType.setOnClickListener(v -> {
            queryType = 2;
            monthStr = "";
            llStatisticsDate.setVisibility(View.GONE);
            tvWeekTimeType.setBackgroundResource(R.drawable.bg_round_2_solid_14fedb01_stroke_fedb01);
            tvTodayTimeType.setBackgroundResource(R.drawable.bg_round_2_solid_f8f8f8);
            tvMonthTimeType.setBackgroundResource(R.drawable.bg_round_2_solid_f8f8f8);
            tvCustomTimeType.setBackgroundResource(R.drawable.bg_round_2_solid_f8f8f8);

            tvWeekTimeType.setTextColor(getResources().getColor(R.color.black_333333));
            tvTodayTimeType.setTextColor(getResources().getColor(R.color.color_999999));
            tvMonthTimeType.setTextColor(getResources().getColor(R.color.color_999999));
            tvCustomTimeType.setTextColor(getResources().getColor(R.color.color_999999));

            if (blockDataType == 1) {
                queryOrganOperateData(queryType + "", monthStr);
            } else if (blockDataType == 2) {
                queryOrganProductData(queryType + "", purchaseAmountType, purchaseBeanType, monthStr);
            }
        });
        //本月
        tvMonthTimeType.setOnClickListener(v -> {
            queryType = 3;
            monthStr = "";
            llStatisticsDate.setVisibility(View.GONE);
            tvMonthTimeType.setBackgroundResource(R.drawable.bg_round_2_solid_14fedb01_stroke_fedb01);
            tvWeekTimeType.setBackgroundResource(R.drawable.bg_round_2_solid_f8f8f8);
            tvTodayTimeType.setBackgroundResource(R.drawable.bg_round_2_solid_f8f8f8);
            tvCustomTimeType.setBackgroundResource(R.drawable.bg_round_2_solid_f8f8f8);

            tvMonthTimeType.setTextColor(getResources().getColor(R.color.black_333333));
            tvWeekTimeType.setTextColor(getResources().getColor(R.color.color_999999));
            tvTodayTimeType.setTextColor(getResources().getColor(R.color.color_999999));
            tvCustomTimeType.setTextColor(getResources().getColor(R.color.color_999999));

            if (blockDataType == 1) {
                queryOrganOperateData(queryType + "", monthStr);
            } else if (blockDataType == 2) {
                queryOrganProductData(queryType + "", purchaseAmountType, purchaseBeanType, monthStr);
            }
        });
        //自定义
        tvCustomTimeType.setOnClickListener(v -> {
            queryType = 4;
            tvCustomTimeType.setBackgroundResource(R.drawable.bg_round_2_solid_14fedb01_stroke_fedb01);
            tvWeekTimeType.setBackgroundResource(R.drawable.bg_round_2_solid_f8f8f8);
            tvMonthTimeType.setBackgroundResource(R.drawable.bg_round_2_solid_f8f8f8);
            tvTodayTimeType.setBackgroundResource(R.drawable.bg_round_2_solid_f8f8f8);

            tvCustomTimeType.setTextColor(getResources().getColor(R.color.black_333333));
            tvWeekTimeType.setTextColor(getResources().getColor(R.color.color_999999));
            tvMonthTimeType.setTextColor(getResources().getColor(R.color.color_999999));
            tvTodayTimeType.setTextColor(getResources().getColor(R.color.color_999999));
            llStatisticsDate.setVisibility(View.VISIBLE);

            if (blockDataType == 1) {
                queryOrganOperateData(queryType + "", monthStr);
            } else if (blockDataType == 2) {
                queryOrganProductData(queryType + "", purchaseAmountType, purchaseBeanType, monthStr);
            }
        });

        //采购金额跳转监听
        llStoreCaigouTotalTitle.setOnClickListener(view -> {
            tvStoreCaigouTotalTitle.setVisibility(View.VISIBLE);
            tvStoreCaigouTotalDouTitle.setVisibility(View.INVISIBLE);
            // Resetting the count column to default means queryOrganProductData omits
            // beanCountSortBy, so the server receives only one sort key.
            purchaseBeanType = PURCHASEBEAN_DEFAULT;
            ivStoreCaigouTotalDou.setBackgroundResource(R.mipmap.price_default);
            if (purchaseAmountType == PURCHASEAMOUNT_DEFAULT) {//默认-》降序
                ivStoreCaigouTotal.setBackgroundResource(R.mipmap.price_jian);
                purchaseAmountType = PURCHASEAMOUNT_JIANGXU;
            } else if (purchaseAmountType == PURCHASEAMOUNT_JIANGXU) {//降序-》升序
                ivStoreCaigouTotal.setBackgroundResource(R.mipmap.price_sheng);
                purchaseAmountType = PURCHASEAMOUNT_SHENGXU;
            } else if (purchaseAmountType == PURCHASEAMOUNT_SHENGXU) {//升序-》降序
                ivStoreCaigouTotal.setBackgroundResource(R.mipmap.price_jian);
                purchaseAmountType = PURCHASEAMOUNT_JIANGXU;
            }
            queryOrganProductData(queryType + "", purchaseAmountType, purchaseBeanType, monthStr);

        });
        //采购数量跳转监听
        llStoreCaigouTotalDouTitle.setOnClickListener(view -> {
            tvStoreCaigouTotalTitle.setVisibility(View.INVISIBLE);
            tvStoreCaigouTotalDouTitle.setVisibility(View.VISIBLE);
            purchaseAmountType = PURCHASEAMOUNT_DEFAULT;
            ivStoreCaigouTotal.setBackgroundResource(R.mipmap.price_default);
            if (purchaseBeanType == PURCHASEBEAN_DEFAULT) {//默认-》降序
                ivStoreCaigouTotalDou.setBackgroundResource(R.mipmap.price_jian);
                purchaseBeanType = PURCHASEBEAN_JIANGXU;
            } else if (purchaseBeanType == PURCHASEBEAN_JIANGXU) {//降序-》升序
                ivStoreCaigouTotalDou.setBackgroundResource(R.mipmap.price_sheng);
                purchaseBeanType = PURCHASEBEAN_SHENGXU;
            } else if (purchaseBeanType == PURCHASEBEAN_SHENGXU) {//升序-》降序
                ivStoreCaigouTotalDou.setBackgroundResource(R.mipmap.price_jian);
                purchaseBeanType = PURCHASEBEAN_JIANGXU;
            }
            queryOrganProductData(queryType + "", purchaseAmountType, purchaseBeanType, monthStr);

        });
        //开始时间
        tvStartDate.setOnClickListener(v -> showTimeDialog(tvStartDate));
        //结束时间
        tvEndDate.setOnClickListener(v -> showTimeDialog(tvEndDate));
        //获取我的运营统计数据
        queryOrganOperateData("1", "");

    }

    /**
     * Opens a year-month picker, preset to the current date. On confirm it stores the month in
     * monthStr, writes it into the given text view and reloads the active tab with the literal
     * query type "4".
     */
    private void showTimeDialog(final TextView textView) {
        Calendar selectedDate = Calendar.getInstance();//当前日期作为选中日期
        Calendar startDate = Calendar.getInstance();//起始日期
        Calendar endDate = Calendar.getInstance();//终止日期
        // Calendar months are zero-based, so month 1 here is February; these two calls bound the
        // scrollable years in the picker.
        startDate.set(1900, 1, 1);
        endDate.set(5900, 1, 1);
        //获取颜色
        int remindTextColor = SwapSpaceApplication.getInstance().getResources().getColor(com.kongzue.dialog.R.color.black);
        int titleBgColor = SwapSpaceApplication.getInstance().getResources().getColor(R.color.base_theme_color);
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The same formatter is applied three times to the same date, so the stored field,
                // the label and the request all carry one identical string.
                monthStr = DateUtils.getDateMonthString(date);
                textView.setText(DateUtils.getDateMonthString(date));
                if (blockDataType == 1) {
                    // "4" is passed literally rather than from queryType, so a pick always
                    // requests custom-month data, whichever time pill is highlighted.
                    queryOrganOperateData("4", DateUtils.getDateMonthString(date));
                } else if (blockDataType == 2) {
                    queryOrganProductData("4", purchaseAmountType, purchaseBeanType, DateUtils.getDateMonthString(date));
                }
            }
        })
                .setDate(selectedDate)
                .setTitleBgColor(titleBgColor)
                .setCancelColor(remindTextColor)
                .setSubmitColor(remindTextColor)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, false, false, false, false})
                .isCenterLabel(true)
                .build()
                .show();
    }


    /**
     * 根据不同的时间类型获取我的运营统计数据
     *
     * @param queryType 查询类型，1=今日，2=本周，3=本月，4=自定义
     * @param monthDate 自定义月份，非空时传入
     */

    private void queryOrganOperateData(String queryType, String monthDate) {
        // Fetches the operating statistics and writes them into the operating panel. The request
        // holds organId, queryType and, only when monthDate is non-empty, monthDate inside "data";
        // a "sign" entry computed over that map sits next to it.
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        //构建body数据
        JSONObject data1 = new JSONObject();
        data1.put("organId", getMechanismOrganSysNo());
        data1.put("queryType", queryType);
        if (!TextUtils.isEmpty(monthDate)) {
            data1.put("monthDate", monthDate);
        }
        paramsMap.put("data", data1);
        // The signature is computed while paramsMap holds only "data", and is added afterwards, so
        // the sign never covers itself. Adding other keys before this call would change what gets
        // signed.
        String sign = ApiSignGateway.getSignAll(paramsMap, MyDataCenterActivity.this, 2, getAuthorizationAccessToken(), true);
        paramsMap.put("sign", sign);
        // The body is serialized after "sign" is added, so the JSON sent carries both keys. The
        // same map is also handed to paramsObject below.
        String gsonString1 = JSON.toJSONString(paramsMap);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, gsonString1);
        // The progress dialog opened here is closed in onSuccess and in onError.
        showProgressDialog();
        OkGo.<String>post(UrlUtils.api_queryOrganOperateData, true, true)
                .tag(UrlUtils.api_queryOrganOperateData)
                .paramsObject(paramsMap)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                        dismissProgressDialog();
                        // Stops the pull-to-refresh spinner on every successful response,
                        // including the error-dialog paths below.
                        swipeToLoadLayout.setRefreshing(false);
                        // An empty body ends the callback after the dialog, before any parsing, so
                        // the panel keeps its previous figures.
                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(MyDataCenterActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        GatewayReturnBean returnValue = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        String data = returnValue.getData();
                        String message = returnValue.getMessage();
                        // Three outcomes: status "OK" with data fills the views; "OK" with empty
                        // data shows the server message or a fallback text; any other status does
                        // the same. A data value of "{}" passes neither test and leaves the views
                        // unchanged with no dialog.
                        if ("OK".equals(returnValue.getStatus())) {
                            if (!StringUtils.isEmpty(data)) {
                                if (!TextUtils.isEmpty(data) && !data.equals("{}")) {
                                    OrganOperateDataBean organOperateDataBean = JSONObject.parseObject(data, OrganOperateDataBean.class);
                                    if (null != organOperateDataBean) {
                                        //采购订单
                                        int purchaseStoreCount = organOperateDataBean.getPurchaseStoreCount();
                                        int purchaseOrderCount = organOperateDataBean.getPurchaseOrderCount();
                                        double purchaseBeanCount = organOperateDataBean.getPurchaseBeanCount();
                                        // Counts are shown with String.valueOf, while bean and
                                        // money amounts go through MoneyUtils.formatDouble; each
                                        // figure below follows this same split.
                                        tvStoreCaigouOrderStoreTotalNum.setText(String.valueOf(purchaseStoreCount));//店铺总数
                                        tvStoreCaigouOrderNum.setText(String.valueOf(purchaseOrderCount));
                                        tvStoreCaigouOrderTotalDouNum.setText(MoneyUtils.formatDouble(purchaseBeanCount));
                                        //补货订单
                                        int replenishOrderCount = organOperateDataBean.getReplenishOrderCount();
                                        double replenishBeanCount = organOperateDataBean.getReplenishBeanCount();
                                        tvBuhuoOrderNum.setText(String.valueOf(replenishOrderCount));
                                        tvBuhuoOrderTotalDouAmount.setText(MoneyUtils.formatDouble(replenishBeanCount));
                                        //拓展店铺
                                        int storeCount = organOperateDataBean.getStoreCount();
                                        tvTuozhanStoreNum.setText(String.valueOf(storeCount));
                                        //客户充值
                                        int rechargeStoreCount = organOperateDataBean.getRechargeStoreCount();
                                        int rechargeTimesCount = organOperateDataBean.getRechargeTimesCount();
                                        double rechargeBeanCount = organOperateDataBean.getRechargeBeanCount();
                                        tvStoreRechargeStoreNum.setText(String.valueOf(rechargeStoreCount));
                                        tvStoreRechargeStoreTimeNum.setText(String.valueOf(rechargeTimesCount));
                                        tvStoreRechargeStoreTotalDou.setText(MoneyUtils.formatDouble(rechargeBeanCount));
                                        //自定义支付订单
                                        int payStoreCount = organOperateDataBean.getPayStoreCount();
                                        int payNumCount = organOperateDataBean.getPayNumCount();
                                        double payAmount = organOperateDataBean.getPayAmount();
                                        double payGiveBeanCount = organOperateDataBean.getPayGiveBeanCount();
                                        tvCustomPayOrderStoreNum.setText(String.valueOf(payStoreCount));
                                        tvCustomPayOrderPeopleNum.setText(String.valueOf(payNumCount));
                                        tvCustomPayOrderTotalDouNum.setText(MoneyUtils.formatDouble(payAmount));
                                        tvCustomPayOrderTotalSendDouNum.setText(MoneyUtils.formatDouble(payGiveBeanCount));
                                        //自定义线对订单
                                        int cashAgainstStoreCount = organOperateDataBean.getCashAgainstStoreCount();
                                        int cashAgainstNumCount = organOperateDataBean.getCashAgainstNumCount();
                                        double cashAgainstBeanCount = organOperateDataBean.getCashAgainstBeanCount();
                                        tvCustomXianduiStoreNum.setText(String.valueOf(cashAgainstStoreCount));
                                        tvCustomXianduiPeopleTimes.setText(String.valueOf(cashAgainstNumCount));
                                        tvCustomXianduiTotalDouNum.setText(MoneyUtils.formatDouble(cashAgainstBeanCount));
                                        //自定义兑货劵核销
                                        int cashCouponStoreCount = organOperateDataBean.getCashCouponStoreCount();
                                        int cashCouponNumCount = organOperateDataBean.getCashCouponNumCount();
                                        double cashCouponAmount = organOperateDataBean.getCashCouponAmount();
                                        double cashCouponGiveBeanCount = organOperateDataBean.getCashCouponGiveBeanCount();
                                        tvCashStoreNum.setText(String.valueOf(cashCouponStoreCount));
                                        tvCashPeopleTimes.setText(String.valueOf(cashCouponNumCount));
                                        tvCashTotalDouNum.setText(MoneyUtils.formatDouble(cashCouponAmount));
                                        tvCashTotalSendDouNum.setText(MoneyUtils.formatDouble(cashCouponGiveBeanCount));
                                    }
                                }
                            } else {
                                if (!StringUtils.isEmpty(message)) {
                                    MessageDialog.show(MyDataCenterActivity.this, "", "\n" + message);
                                } else {
                                    MessageDialog.show(MyDataCenterActivity.this, "", "\n" + "后台异常，未返回任何数据，\n请联系相关人员！");
                                }
                            }
                        } else {
                            if (!StringUtils.isEmpty(message)) {
                                MessageDialog.show(MyDataCenterActivity.this, "", "\n" + message);
                            } else {
                                MessageDialog.show(MyDataCenterActivity.this, "", "\n" + "后台异常，未返回任何数据，\n请联系相关人员！");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Fetches one page of product statistics and merges it into organProductDataAllBeans according
     * to loadType. It also updates the load-more footer and refreshes the adapter.
     */
    private void queryOrganProductData(String queryType, int productNumSortBy, int beanCountSortBy, String monthDate) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        //构建body数据
        JSONObject data1 = new JSONObject();
        data1.put("organId", getMechanismOrganSysNo());
        // A sort key is sent only when its column is not at default. Ascending maps to "0" and any
        // other non-default state to "1". Example: PURCHASEAMOUNT_JIANGXU (2) sends
        // productNumSortBy "1".
        if (productNumSortBy != PURCHASEAMOUNT_DEFAULT) {//采购金额不是默认都添加升降序参数
            data1.put("productNumSortBy", productNumSortBy == PURCHASEAMOUNT_SHENGXU ? "0" : "1");
        }

        if (beanCountSortBy != PURCHASEBEAN_DEFAULT) {//采购数量不是默认都添加升降序参数
            data1.put("beanCountSortBy", beanCountSortBy == PURCHASEBEAN_SHENGXU ? "0" : "1");
        }
        data1.put("queryType", queryType);
        // Unlike the operating query, monthDate is added whenever queryType is "4", even if the
        // string is empty or null.
        if (queryType.equals("4")) {
            data1.put("monthDate", monthDate);
        }
        data1.put("page", mPage);
        data1.put("size", mSize);
        paramsMap.put("data", data1);
        // As in the operating query, the sign is computed before it is put into the map, so it
        // covers only "data".
        String sign = ApiSignGateway.getSignAll(paramsMap, MyDataCenterActivity.this, 2, getAuthorizationAccessToken(), true);
        paramsMap.put("sign", sign);
        String gsonString1 = JSON.toJSONString(paramsMap);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, gsonString1);
        showProgressDialog();
        OkGo.<String>post(UrlUtils.api_queryOrganProductData, true, true)
                .tag(UrlUtils.api_queryOrganProductData)
                .paramsObject(paramsMap)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                        dismissProgressDialog();
                        swipeToLoadLayout.setRefreshing(false);
                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(MyDataCenterActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        GatewayReturnBean returnValue = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        String data = returnValue.getData();
                        String message = returnValue.getMessage();
                        if ("OK".equals(returnValue.getStatus())) {
                            if (!StringUtils.isEmpty(data)) {
                                // A data string of "[]" counts as no rows, the same as an empty
                                // item list, and goes to the empty-page branch further down.
                                if (!TextUtils.isEmpty(data) && !data.equals("[]")) {
                                    OrganProductDataListBean organProductDataListBean = JSONObject.parseObject(data, OrganProductDataListBean.class);
                                    List<OrganProductDataBean> itemList = organProductDataListBean.getItemList();
                                    if (null != itemList && itemList.size() > 0) {
                                        // With loadType 1 the list is cleared before adding, so a
                                        // new filter or sort replaces the old rows; with loadType
                                        // 2 the page is appended.
                                        if (loadType == 1) {
                                            if (null != organProductDataAllBeans && organProductDataAllBeans.size() > 0) {
                                                organProductDataAllBeans.clear();
                                            }
                                            organProductDataAllBeans.addAll(itemList);
                                        } else if (loadType == 2) {
                                            organProductDataAllBeans.addAll(itemList);
                                        }

                                        // Tests the total list size, not the page size. Example: a
                                        // first page of 10 rows gives 10, so mPage goes to 2 and
                                        // the footer reports more data; a first page of 7 rows
                                        // gives 7 and the footer reports no more data.
                                        if (organProductDataAllBeans.size() >= 10) {
                                            mPage++;
                                            if (null != storeInfoRecycler) {
                                                // loadMoreFinish(dataEmpty, hasMore): false and true
                                                // keep the footer ready for another onLoadMore call.
                                                storeInfoRecycler.loadMoreFinish(false, true);
                                            }
                                        } else {
                                            if (null != storeInfoRecycler) {
                                                storeInfoRecycler.loadMoreFinish(false, false);
                                            }
                                        }
                                        organProductDataAdapter.notifyDataSetChanged();
                                    } else {
                                        // On an empty page in replace mode the old rows are
                                        // dropped and the footer is told the data is empty; in
                                        // append mode the existing rows stay and the footer still
                                        // reports more data.
                                        if (loadType == 1) {
                                            if (null != organProductDataAllBeans && organProductDataAllBeans.size() > 0) {
                                                organProductDataAllBeans.clear();
                                            }
                                            storeInfoRecycler.loadMoreFinish(true, true);
                                        } else {
                                            storeInfoRecycler.loadMoreFinish(false, true);
                                        }
                                        // notifyDataSetChanged runs in both branches because the
                                        // list may have been cleared even when no rows arrived.
                                        organProductDataAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    if (loadType == 1) {
                                        if (null != organProductDataAllBeans && organProductDataAllBeans.size() > 0) {
                                            organProductDataAllBeans.clear();
                                        }
                                        storeInfoRecycler.loadMoreFinish(true, true);
                                    } else {
                                        storeInfoRecycler.loadMoreFinish(false, true);
                                    }
                                    organProductDataAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // Reached when the status is "OK" but data is empty; the server
                                // message is preferred over the fixed fallback text.
                                if (!StringUtils.isEmpty(message)) {
                                    MessageDialog.show(MyDataCenterActivity.this, "", "\n" + message);
                                } else {
                                    MessageDialog.show(MyDataCenterActivity.this, "", "\n" + "后台异常，未返回任何数据，\n请联系相关人员！");
                                }
                            }
                        } else {
                            if (!StringUtils.isEmpty(message)) {
                                MessageDialog.show(MyDataCenterActivity.this, "", "\n" + message);
                            } else {
                                MessageDialog.show(MyDataCenterActivity.this, "", "\n" + "后台异常，未返回任何数据，\n请联系相关人员！");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }


    /**
     * Toolbar hooks; this screen does nothing for the right menu, save or cancel actions.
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
     * The back action closes the activity.
     */
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Called by SwipeToLoadLayout on a pull. It reloads the active tab with the stored time
     * filter, month and sort states; any blockDataType other than 1 reloads the product list.
     */
    @Override
    public void onRefresh() {
        if (blockDataType == 1) {
            queryOrganOperateData(queryType + "", monthStr);
        } else {
            queryOrganProductData(queryType + "", purchaseAmountType, purchaseBeanType, monthStr);
        }

    }
}
