/*
 * Shows a paged list of settlement detail records for the current organization, fetched from the
 * gateway and narrowed by an optional settlement number and a day range. onCreate reads orderId
 * and pointType from the intent. initView wires the toolbar, list, item routing and load-more,
 * then calls onRefresh for the first request. getUserList builds a signed request from the shared
 * fields startTimeStr, endTimeStr, page and loadType. Its callback replaces or extends the backing
 * list, advances page after a full page and switches between the list and the empty view, while
 * the filter dialog writes the day range into those fields and restarts at page 1.
 */
package com.seldenix.space.zh.ui.beans;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.adapter.beans.SettlementDetaileddapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.beans.AgentWaitSettleItemListBean;
import com.seldenix.space.zh.ui.collection.CommissionDetailActivity;
import com.seldenix.space.zh.ui.collection.TradeDetailActivity;
import com.seldenix.space.zh.ui.guide.AgentOrderDetailActivity;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.order.mini.OrderDetailMerchantActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.DateUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.GoodOrderSelectDialog;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Registered as the pull-to-refresh listener of swipeToLoadLayout, so a pull calls onRefresh and
 * reloads from the first page.
 */
public class SettlementDetailedActivity extends NormalActivity implements OnRefreshListener {
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Optional settlement number from the intent; when non-empty it is sent as settleNo to narrow
     * the query.
     */
    private String orderId;
    /**
     * Intent value compared against "50" and "51": either one changes the title, hides the filter
     * button and sets the type passed to the agent order detail screen.
     */
    private String pointType;
    private SettlementDetaileddapter settlementDetaileddapter;
    /**
     * Backing list for the adapter; it is cleared or extended in place and followed by
     * notifyDataSetChanged, and its size decides whether the empty view shows.
     */
    private List<com.seldenix.space.zh.bean.beans.AgentWaitSettleItemListBean> agentWaitSettleItemListAllBeans = new ArrayList<>();
    /**
     * Stays empty until a day is picked or the filter is confirmed, and is sent as beginDate on
     * every request.
     */
    String startTimeStr = "";//开始时间
    String endTimeStr = "";//结束时间
    /**
     * Read in the response callback: 1 replaces the list with the new rows, 2 appends them.
     */
    private int loadType = 1;//1,默认加载 2,上拉加载更多
    /**
     * Next page to request; reset to 1 on refresh or confirm, and raised by one in the callback
     * only after a full page arrives.
     */
    private int page = 1;
    /**
     * Page size sent to the server; the callback's full-page check uses the literal 10, so both
     * must change together.
     */
    private int size = 10;
    /**
     * Millisecond value of the picked day, parsed back from its yyyy-MM-dd text so it falls at
     * local midnight.
     */
    long startTime1 = 0;//开始时间的时间戳
    long endTime1 = 0;//结束时间的时间戳

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the title layout choice is set ahead of the base class
        // setup.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement_detailed_layout);
        // Binding must run after setContentView, because the @BindView fields are looked up in the
        // inflated layout and stay null until then.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        pointType = intent.getStringExtra("pointType");
        // initView ends with onRefresh, so the first request already uses orderId; both extras
        // must be read before it.
        initView();
    }

    private void initView() {
        // Title defaults to the pending settlement text, and pointType "50" or "51" each swap in
        // another title.
        String title = "待结算明细";
        if ("50".equals(pointType)) {
            title = "奖励明细";
        } else if ("51".equals(pointType)) {
            title = "明细";
        }
        showIvMenuHasBack(true, false, title, R.color.base_theme_color);
        setIvLeftMenuIcon();
        //设置NavigationBar的颜色
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);

        // The filter button appears for every other pointType value, including null; the left text
        // view gets the same label but stays invisible, keeping its space.
        if (!"50".equals(pointType) && !"51".equals(pointType)) {
            getLeftTv().setText("筛选");
            getLeftTv().setVisibility(View.INVISIBLE);
            getBtnTitleSave2().setVisibility(View.VISIBLE);
            getBtnTitleSave2().setText("筛选");
            getBtnTitleSave2().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSelectDialog();
                }
            });
        }

        swipeToLoadLayout.setOnRefreshListener(this);

        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        settlementDetaileddapter = new SettlementDetaileddapter(this, agentWaitSettleItemListAllBeans);
        swipeTarget.setAdapter(settlementDetaileddapter);
        // Pull-up loading on the outer layout is turned off; paging runs through the recycler
        // view's own default load-more footer, which calls the listener set below.
        swipeToLoadLayout.setLoadMoreEnabled(false);

        swipeTarget.useDefaultLoadMore();
        // The first argument of loadMoreFinish flags an empty data set and the second whether more
        // can load; this starts the footer as non-empty with more available.
        swipeTarget.loadMoreFinish(false, true);
        settlementDetaileddapter.setItemClickListener((view, objectBean) -> {
            // Concatenating with "" turns the business type into a string whatever its declared
            // type, so it can drive the string switch; a null value would become "null", which
            // matches no case.
            String businType = "" + objectBean.getBusinessType();

            if (TextUtils.isEmpty(businType)) {
                return;
            }
            // Business types 1 to 3 open merchant order detail by group sys number, 7 and 8 agent
            // order detail by group code, 10 and 11 trade detail by profit id, and 19, 20, 22 and
            // 23 pass the whole record to commission detail. Other types do nothing, and each
            // id-based case returns when its id is empty.
            switch (businType) {
                case "1":
                case "2":
                case "3":
                    if (TextUtils.isEmpty(objectBean.getOrderGroupSysNo())) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("order_SysNo", "" + objectBean.getOrderGroupSysNo());
                    bundle.putInt("sourceType", 8);
                    gotoActivity(this, OrderDetailMerchantActivity.class, bundle);
                    break;
                case "7":
                case "8":
                    if (TextUtils.isEmpty(objectBean.getOrderGroupCode())) {
                        return;
                    }
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("orderCode", objectBean.getOrderGroupCode());
                    // Same pointType check as the title: "50" or "51" pass type 1, anything else
                    // type 2.
                    if ("50".equals(pointType) || "51".equals(pointType)) {
                        bundle1.putInt("type", 1);
                    } else {
                        bundle1.putInt("type", 2);
                    }
                    gotoActivity(this, AgentOrderDetailActivity.class, bundle1);
                    break;
                case "10":
                case "11":
                    if (TextUtils.isEmpty(objectBean.getProfitId())) {
                        return;
                    }
                    Intent intent = new Intent(this, TradeDetailActivity.class);
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("profitId", "" + objectBean.getProfitId());
                    intent.putExtras(bundle2);
                    startActivity(intent);
                    break;
                case "19":
                case "20":
                case "22":
                case "23":
                    Bundle bundle3 = new Bundle();
                    // The record itself goes into the bundle through putSerializable, which needs
                    // its class to implement Serializable.
                    bundle3.putSerializable("chargeBeansRecordBean", objectBean);
                    gotoActivity(this, CommissionDetailActivity.class, bundle3);
                    break;
            }
        });
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marks the coming response as an append; page already holds the next number
                // because the previous full page advanced it.
                loadType = 2;
                getUserList(page, size);
            }
        });

        initListener();
        onRefresh();
    }

    /**
     * Builds the filter dialog afresh on each open, pre-filled from startTimeStr and endTimeStr.
     * Picking a day writes the field straight away, Reset clears both fields, and Confirm fills in
     * defaults, checks the order and reloads from page 1.
     */
    private void showSelectDialog() {
        GoodOrderSelectDialog.Builder builder = new GoodOrderSelectDialog.Builder(this);
        GoodOrderSelectDialog goodOrderSelectDialog = builder.create();
        builder.getGet_out_ll().setVisibility(View.VISIBLE);
        builder.getTitleTv().setText("筛选");
        builder.getTv_time_start().setOnClickListener(v -> {
            //时间选择器
            Calendar calendar = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();

            // Calendar months are zero-based, so this lower bound is February 1 of 1900; the upper
            // bound endDate stays at now, so future days cannot be picked.
            startDate.set(1900, 1, 1);
            TimePickerBuilder pvTime = new TimePickerBuilder(SettlementDetailedActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

                    // When an end day is already shown, the picked day is formatted and parsed
                    // back to get its local-midnight time in ms; both branches end with the same
                    // field and text updates.
                    if (!StringUtils.isEmpty(builder.getTv_time_end().getText().toString())) {

                        long time1 = 0;

                        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");

                        String staTime = builder.getTv_time_end().getText().toString();
                        String endDate = format2.format(date.getTime());

                        try {
                            time1 = format2.parse(endDate).getTime();
                            format2.parse(staTime).getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // Logs the previous start value, before it is overwritten on the next
                        // line.
                        Log.e("startTime1", startTime1 + "++");
                        startTime1 = time1;
                        // startTimeStr changes here, before Confirm, so a pull-to-refresh
                        // afterwards also sends the new day.
                        startTimeStr = format.format(date.getTime());
                        if (!StringUtils.isEmpty(startTimeStr)) {
                            builder.getTv_time_start().setText(startTimeStr);
                            // The filter dialog was dismissed while the picker was open and is
                            // shown again only from this selection callback.
                            goodOrderSelectDialog.show();
                        }
                    } else {
                        //结束时间为空的情况下直接把开始时间给赋值了
                        startTimeStr = format.format(date.getTime());
                        try {
                            // A parse failure leaves startTime1 unchanged; the string was just
                            // produced by the same pattern.
                            startTime1 = format.parse(startTimeStr).getTime();
                        } catch (ParseException e) {

                        }
                        if (!StringUtils.isEmpty(startTimeStr)) {

                            builder.getTv_time_start().setText(startTimeStr);
                            goodOrderSelectDialog.show();
                        }
                    }
                }
            });
            // Only the year, month and day columns are shown, and the picker opens on today.
            pvTime.setDate(calendar)
                    .setRangDate(startDate, endDate)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setTitleText("开始时间")
                    .isCenterLabel(true)
                    .build()
                    .show();
            // Hiding the filter dialog lets the picker take the screen; the same dialog instance
            // is reused when the callback shows it again.
            goodOrderSelectDialog.dismiss();
        });
        builder.getTv_time_end().setOnClickListener(v -> {
            //时间选择器
            Calendar calendar = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();

            // Same bounds as the start picker: February 1 of 1900 up to now.
            startDate.set(1900, 1, 1);

            TimePickerBuilder pvTime = new TimePickerBuilder(SettlementDetailedActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    if (!StringUtils.isEmpty(builder.getTv_time_start().getText().toString())) {

                        // Starts as the raw picked time and becomes the day's midnight value once
                        // the formatted text parses.
                        long time2 = date.getTime();

                        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
                        String staTime = builder.getTv_time_start().getText().toString();
                        String endDate = format2.format(date.getTime());

                        try {
                            format2.parse(staTime).getTime();
                            time2 = format2.parse(endDate).getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // Like the start picker, endTimeStr is written before Confirm and is sent
                        // by the next request of any kind.
                        endTimeStr = format.format(date.getTime());

                        endTime1 = time2;
                        if (!StringUtils.isEmpty(endTimeStr)) {
                            builder.getTv_time_end().setText(endTimeStr);
                            goodOrderSelectDialog.show();
                        }
                    } else {
                        //开始时间为空的情况下直接把结束时间给赋值了
                        endTimeStr = format.format(date.getTime());

                        try {

                            endTime1 = format.parse(endTimeStr).getTime();
                        } catch (ParseException e) {

                        }
                        if (!StringUtils.isEmpty(endTimeStr)) {

                            builder.getTv_time_end().setText(endTimeStr);
                            goodOrderSelectDialog.show();
                        }
                    }
                }
            });
            pvTime.setDate(calendar)
                    .setRangDate(startDate, endDate)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setTitleText("结束时间")
                    .isCenterLabel(true)
                    .build()
                    .show();
            goodOrderSelectDialog.dismiss();
        });

        // Clears both the dialog text and the shared fields without sending a request; the list
        // changes on the next Confirm or refresh.
        builder.getResetTv().setOnClickListener(v -> {
            builder.getTv_time_start().setText("");
            builder.getTv_time_end().setText("");
            startTimeStr = "";
            endTimeStr = "";
            goodOrderSelectDialog.dismiss();
        });
        builder.getSureTv().setOnClickListener(v -> {
            String staTime = builder.getTv_time_start().getText().toString().trim();
            String endDate = builder.getTv_time_end().getText().toString().trim();
            // Start given with no end: the end becomes today, from the current time in seconds
            // formatted as yyyy-MM-dd.
            if (!TextUtils.isEmpty(staTime)) {
                if (TextUtils.isEmpty(endDate)) {
                    endDate = DateUtils.timeStamp2Date1("" + System.currentTimeMillis() / 1000, "yyyy-MM-dd");
                }
            }
            // End given with no start: the start becomes seven days earlier, since 604800 is 7 ×
            // 86400 seconds; if the end text cannot be parsed, the start stays empty.
            if (TextUtils.isEmpty(staTime)) {
                if (!TextUtils.isEmpty(endDate)) {
                    staTime = "";
                    try {
                        staTime = DateUtils.timeStamp2Date1("" + (DateUtils.dateToStamp1(endDate) / 1000 - 604800), "yyyy-MM-dd");
                    } catch (ParseException e) {
                    }
                }
            }

            // With both fields empty, Confirm sends the range from seven days ago through today.
            if (TextUtils.isEmpty(staTime) && TextUtils.isEmpty(endDate)) {
                //默认的开始时间是之前的7天，默认的结束时间是当天
                staTime = DateUtils.timeStamp2Date1("" + (System.currentTimeMillis() / 1000 - 604800), "yyyy-MM-dd");
                endDate = DateUtils.timeStamp2Date1("" + System.currentTimeMillis() / 1000, "yyyy-MM-dd");
            }
            // A result of 1 is treated as the start lying after the end: a toast is shown, the
            // fields keep their old values and the dialog stays open.
            int timeCompare = DateUtils.timeCompare(staTime, endDate, "yyyy-MM-dd");
            if (timeCompare == 1) {
                Toasty.normal(this, "结束时间不能小于开始时间，请重新选择时间").show();
            } else {
                startTimeStr = staTime;
                endTimeStr = endDate;
                // Filtered results start over at page 1 and replace the whole list.
                page = 1;
                loadType = 1;
                getUserList(page, size);
                goodOrderSelectDialog.dismiss();
            }
        });
        // The texts are set after show, so each opening reflects the current filter fields.
        goodOrderSelectDialog.show();
        builder.getTv_time_start().setText(startTimeStr);
        builder.getTv_time_start().setHint("开始时间");
        builder.getTv_time_end().setText(endTimeStr);
        builder.getTv_des_txt().setText("");
    }

    private void initListener() {
        // The right toolbar text opens the base class's time chooser, passing false.
        getRightTv().setOnClickListener(v -> {
            showTimeChooseDialog2(false);
        });
    }

    /**
     * Left empty, so this toolbar callback does nothing on this screen; the two below are the
     * same.
     */
    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Replaces the list from page 1; it is also the first load, called at the end of initView.
        loadType = 1;
        page = 1;//每次重新请求，都将页码重置为1
        getUserList(page, size);
    }

    private void getUserList(int page, int size) {
        Map<String, Object> data = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        // Body fields go into a JSON object under "data", with page and size sent as strings
        // beside it.
        jsonObject.put("organId", getMechanismOrganSysNo());
        jsonObject.put("beginDate", startTimeStr);
        jsonObject.put("endDate", endTimeStr);
        // settleNo is added only when an order id arrived in the intent.
        if (!TextUtils.isEmpty(orderId)) {
            jsonObject.put("settleNo", orderId);
        }
        data.put("data", jsonObject);
        data.put("page", page + "");
        data.put("size", size + "");
        showProgressDialog();
        // The signature is computed over the map after data, page and size are in it and is added
        // last, so any new field must be put before this line to be covered.
        data.put("sign", ApiSignGateway.getSignAll(data, SettlementDetailedActivity.this, 2, getAuthorizationAccessToken(), true));
        String queryDivideDetail = UrlUtils.api_queryAgentWaitSettleItemList;
        // The request is tagged with its URL, so requests to this endpoint share one tag.
        OkGo.<String>post(queryDivideDetail, true, true, SettlementDetailedActivity.this)
                .tag(queryDivideDetail)
                .upRequestBody(mapToBody(data))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The refresh spinner and progress dialog are cleared first, so each
                        // return path below leaves them closed.
                        swipeToLoadLayout.setRefreshing(false);
                        dismissProgressDialog();
                        String netData = "";
                        String message = null;
                        String searchResultParameter = "后台异常，未返回任何数据，\n" +
                                "请联系相关人员！";
                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(SettlementDetailedActivity.this, "温馨提示", "后台异常，未返回任何数据，\n" +
                                    "请联系相关人员！");
                            return;
                        }
                        // fastjson maps the gateway envelope; data arrives as a string holding
                        // JSON of its own and is parsed again below.
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        netData = gatewayReturnBean.getData();
                        message = gatewayReturnBean.getMessage();
                        // Code 99204 triggers a forced logout: after the user confirms, the login
                        // flag is cleared, all activities are finished and the login screen opens.
                        if (gatewayReturnBean.getCode() == 99204) {
                            //强制退出
                            MessageDialog.show(SettlementDetailedActivity.this, "", "\n登录已失效，请重新登录！",
                                    "确定", (dialog, which) -> {
                                        SwapSpaceApplication swapSpaceApplication = ((SwapSpaceApplication) getApplicationContext());
                                        swapSpaceApplication.imdata.setMechanismIsLogin(false);
                                        AppManager.getAppManager().finishAllActivity();
                                        gotoActivity(SettlementDetailedActivity.this, LoginMechanismActivity.class);
                                    });
                            return;
                        }
                        // With status OK, a non-empty data string is handled as the list; an empty
                        // one shows the message, or the default text when there is none.
                        if ("OK".equals(gatewayReturnBean.getStatus())) {
                            if (!StringUtils.isEmpty(netData)) {
                                // An "[]" payload on a refresh empties the list and flags it
                                // empty; on a load-more it only resets the footer as non-empty
                                // with more.
                                if (TextUtils.isEmpty(netData) || netData.equals("[]")) {
                                    if (loadType == 1) {
                                        if (agentWaitSettleItemListAllBeans != null && agentWaitSettleItemListAllBeans.size() > 0) {
                                            agentWaitSettleItemListAllBeans.clear();
                                        }
                                        swipeTarget.loadMoreFinish(true, true);
                                    } else {
                                        swipeTarget.loadMoreFinish(false, true);
                                    }
                                    settlementDetaileddapter.notifyDataSetChanged();
                                } else {
                                    ArrayList<com.seldenix.space.zh.bean.beans.AgentWaitSettleItemListBean> tempBeans = JSON.parseObject(netData, new TypeReference<ArrayList<com.seldenix.space.zh.bean.beans.AgentWaitSettleItemListBean>>() {
                                    });
                                    if (tempBeans != null && tempBeans.size() > 0) {
                                        if (tempBeans != null && tempBeans.size() > 0) {
                                            if (loadType == 1) {
                                                if (agentWaitSettleItemListAllBeans != null && agentWaitSettleItemListAllBeans.size() > 0) {
                                                    agentWaitSettleItemListAllBeans.clear();
                                                }
                                                agentWaitSettleItemListAllBeans.addAll(tempBeans);
                                            } else if (loadType == 2) {
                                                agentWaitSettleItemListAllBeans.addAll(tempBeans);
                                            }
                                            // A page of 10 or more means another page may exist,
                                            // so page advances. Example: a refresh gets 10 rows
                                            // and page becomes 2, load-more asks for page 2, and
                                            // if that returns 4 they are appended, page stays 2
                                            // and the footer reports no more.
                                            if (tempBeans.size() >= 10) {
                                                //如果集合数量等于pageSize就能加载更多
                                                SettlementDetailedActivity.this.page = SettlementDetailedActivity.this.page + 1;
                                                if (swipeTarget != null) {
                                                    swipeTarget.loadMoreFinish(false, true);
                                                }
                                            } else {
                                                //集合数量小于pageSize就能加载结束
                                                if (swipeTarget != null) {
                                                    swipeTarget.loadMoreFinish(false, false);
                                                }
                                            }
                                            settlementDetaileddapter.notifyDataSetChanged();
                                        } else {
                                            if (loadType == 2) {
                                                if (swipeTarget != null) {
                                                    swipeTarget.loadMoreFinish(false, false);
                                                }
                                            }
                                        }
                                    } else {
                                        // A payload that parses to an empty list is handled the
                                        // same way as "[]".
                                        if (loadType == 1) {
                                            if (agentWaitSettleItemListAllBeans != null && agentWaitSettleItemListAllBeans.size() > 0) {
                                                agentWaitSettleItemListAllBeans.clear();
                                            }
                                            swipeTarget.loadMoreFinish(true, true);
                                        } else {
                                            swipeTarget.loadMoreFinish(false, true);
                                        }
                                    }
                                }
                                // The list and empty view are swapped based on the whole backing
                                // list, so a load-more that returns nothing keeps the earlier rows
                                // visible.
                                if (agentWaitSettleItemListAllBeans != null && agentWaitSettleItemListAllBeans.size() > 0) {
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
                            } else {
                                if (!StringUtils.isEmpty(message)) {
                                    searchResultParameter = message;
                                }
                                MessageDialog.show(SettlementDetailedActivity.this, "", "\n" + searchResultParameter);
                            }
                        } else {
                            if (!StringUtils.isEmpty(message)) {
                                searchResultParameter = message;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network error only the spinner and progress dialog are cleared; the
                        // list and page stay as they were, so a retry asks for the same page.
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
}
