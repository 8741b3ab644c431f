/*
 * Shows a paged list of bean-transfer records for the current organization, filtered by a date
 * range and optionally by a store, with a total above the list. onCreate binds views and calls
 * initView, which wires the list, its load-more callback and the header click handlers. initData
 * then sets the default range and triggers the first load. Every reload goes through onRefresh,
 * which resets paging and calls getUserList, while load-more calls getUserList with the page
 * already advanced. The filter fields mStartTime, mEndTime and storeId are shared state read by
 * each request, and the network callback fills the one list the adapter displays.
 */
package com.seldenix.space.zh.ui.beans;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.adapter.beans.TransferBeanRecordAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.beans.AgentOrganStoreListBean;
import com.seldenix.space.zh.bean.beans.TransferBaseRecordBean;
import com.seldenix.space.zh.bean.beans.TransferRecordBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.search.SearchStoreActivity;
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
 * 转豆记录页面
 */
public class TransferBeanRecordActivity extends NormalActivity implements
        OnRefreshListener, SkiActivity.ITimeChoose {

    @BindView(R.id.tv_select_date)
    TextView tvSelectDate;
    @BindView(R.id.iv_select_date)
    ImageView ivSelectDate;
    @BindView(R.id.ll_select_date)
    LinearLayout llSelectDate;
    @BindView(R.id.iv_select_type)
    ImageView ivSelectType;
    @BindView(R.id.ll_select_type)
    LinearLayout llSelectType;
    @BindView(R.id.tv_total_charge_beans)
    TextView tvTotalChargeBeans;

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
    @BindView(R.id.select_type_tv)
    TextView select_type_tv;

    /**
     * The same list instance is handed to the adapter in initView; the code only clears and
     * refills it, so notifyDataSetChanged shows the changes.
     */
    private List<TransferRecordBean> transferRecordBeans = new ArrayList<>();
    /**
     * Range bounds as yyyy-MM-dd text, sent as beginDate and endDate; they are empty until
     * initData or the date picker fills them.
     */
    private String mStartTime = "";
    private String mEndTime = "";
    private TransferBeanRecordAdapter transferBeanRecordAdapter;

    /**
     * Read by the network callback to decide whether returned rows replace the list (1) or are
     * appended (2).
     */
    private int loadType = 1;//1,首次加载和下拉刷新   2  上拉加载
    /**
     * Next page to request; onRefresh resets it to 1, and the callback advances it only after a
     * full page arrives.
     */
    private int page = 1;//页数
    private int size = 10;//页面大小


    /**
     * Builder of the most recently opened store dialog, kept so the store search result can be
     * written into its field.
     */
    private SelectChargeBeansTypeDialog.Builder builder;

    /**
     * Opens the store search screen and receives the chosen store.
     */
    private ActivityResultLauncher<Intent> requestDataLauncher;
    /**
     * Store filter; when it is null or empty, getUserList leaves storeId out of the request.
     */
    private String storeId;
    /**
     * Last chosen store name, put back into the dialog's field when the dialog is reopened.
     */
    private String selectStoreName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //在super.onCreate()方法前调用，action包括对ToolBar的设置
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_beans_record);
        // Must run after setContentView so the @BindView fields find their views in the inflated
        // layout.
        ButterKnife.bind(this);
        // initView reads the bound views, so it must come after binding.
        initView();
    }

    private void initView() {
        showIvMenuHasBack(true, false, "转豆记录", R.color.base_theme_color);
        //统一设置返回按钮和返回文字
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        setTimeSelectListener(this);
        // The pull gesture calls onRefresh on this activity.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        // Passes the shared list itself, so later in-place changes reach the adapter.
        transferBeanRecordAdapter = new TransferBeanRecordAdapter(this, transferRecordBeans);
        swipeTarget.setAdapter(transferBeanRecordAdapter);

        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marks this load as an append so the callback keeps the current rows; page
                // already points past the last full page.
                loadType = 2;
                getUserList(page, size);
            }
        });

        initListener();
        // Runs after the adapter exists, because initData ends with a refresh whose result fills
        // it.
        initData();
    }


    //默认时间段为本月第一天到今天
    private void initData() {
        // Fills the default range only when a bound is missing. The end date is today, taken from
        // the current time in seconds, and the header shows only the year and month.
        if (TextUtils.isEmpty(mStartTime) || TextUtils.isEmpty(mEndTime)) {
            mStartTime = getMonthFirstDay();
            mEndTime = DateUtils.timeStamp2Date1(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");
            String endDateMonth = DateUtils.timeStamp2Date1(System.currentTimeMillis() / 1000 + "", "yyyy-MM");
            tvSelectDate.setText(endDateMonth);
        }
        // Registered during onCreate, which the Activity Result API requires before the activity
        // starts. On RESULT_OK with data, it reads the chosen store, echoes its name into the open
        // dialog if there is one, and stores the name and id for the next request; it does not
        // reload by itself.
        requestDataLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                Intent intent = result.getData();
                // The search screen must put the store under the storeListBean extra, since its
                // name is read right away.
                AgentOrganStoreListBean.StoreListBean storeListBean = (AgentOrganStoreListBean.StoreListBean) intent.getSerializableExtra("storeListBean");
                if (builder != null && builder.getStore_name_et() != null) {
                    builder.getStore_name_et().setText(storeListBean.getStoreName());
                }
                selectStoreName = storeListBean.getStoreName();
                storeId = storeListBean.getStoreId();
            }
        });
        //模拟加载刷新
        onRefresh();
    }


    /**
     * 显示日期dialog
     */
    private void showDateDialog() {
        if (!TextUtils.isEmpty(mStartTime) && !TextUtils.isEmpty(mEndTime)) {
            // With both bounds set, the picker opens on the current range.
            initCustomTimePicker7(mStartTime, mEndTime, true, true, null);
        } else {
            // Otherwise it falls back to the first of the month through today before opening the
            // picker.
            mStartTime = getMonthFirstDay();
            mEndTime = DateUtils.timeStamp2Date(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");
            initCustomTimePicker7(mStartTime, mEndTime, true, true, null);

        }
    }

    //获取这个月的第一天
    private String getMonthFirstDay() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // Moves today's date to day 1 of the same month and keeps the year and month, so a current
        // day of the 17th yields the 1st.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.getTime();
        return format.format(calendar.getTime()) + "";

    }

    /**
     * 初始化列表头部的监听
     */
    private void initListener() {
        llSelectDate.setOnClickListener(v -> {
            showDateDialog();
        });
        llSelectType.setOnClickListener(v -> {
            // Each click builds a new dialog, and the builder field points at the latest one.
            builder = new SelectChargeBeansTypeDialog.Builder(TransferBeanRecordActivity.this);
            SelectChargeBeansTypeDialog dialog = builder.create();
            //只显示店铺名称一栏
            builder.getCharge_type_ll().setVisibility(View.GONE);
            builder.getStore_name_ll().setVisibility(View.VISIBLE);
            builder.getGet_out_ll().setVisibility(View.GONE);
            //记住上次选择的店铺名字
            if (!TextUtils.isEmpty(selectStoreName)) {
                builder.getStore_name_et().setText(selectStoreName);
            }
            //跳转到选择店铺的搜索页
            builder.getStore_name_et().setOnClickListener(v1 -> {
                Intent intent = new Intent(TransferBeanRecordActivity.this, SearchStoreActivity.class);
                // The result comes back through requestDataLauncher, which sets storeId and the
                // name.
                requestDataLauncher.launch(intent);
            });
            builder.getResetTv().setOnClickListener(v1 -> {
                // Clearing storeId drops the store filter from the next request; the remembered
                // name stays as it is.
                storeId = null;
                onRefresh();
                dialog.dismiss();

            });
            // Applies whatever storeId is currently set, which may come from the search screen.
            builder.getSureTv().setOnClickListener(v1 -> {
                //模拟第一次进入的下拉刷新
                onRefresh();

                dialog.dismiss();
            });
            dialog.show();
        });
    }


    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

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
        // Every full reload starts at page 1 and replaces the list; pull-to-refresh, both filters,
        // the date choice and initData all come through here.
        loadType = 1;
        page = 1;
        getUserList(page, size);

    }

    //日期选择
    @Override
    public void timeChoose(String mStartTimes, String mEndTimes) {
        try {
            // Compares the two dates in seconds against 180 days (60*60*24*180 = 15,552,000). A
            // 181-day span is 15,638,400 seconds and is rejected with a toast, leaving the current
            // range unchanged; exactly 180 days passes.
            if (DateUtils.dateToStamp1(mEndTimes) / 1000 - DateUtils.dateToStamp1(mStartTimes) / 1000 > 60 * 60 * 24*180) {
                ToastManage.s(this, "时间跨度必须小于180天");
            } else {
                // Once a range is chosen, the header switches from the year-month form to start 至
                // end.
                tvSelectDate.setText(mStartTimes + "至" + mEndTimes);
                mStartTime = mStartTimes;
                mEndTime = mEndTimes;
                //模拟第一次进入的下拉刷新
                onRefresh();
            }
        } catch (ParseException exception) {

        }

    }


    /**
     * 转豆记录
     *
     * @param page
     * @param size
     */
    private void getUserList(int page, int size) {

        // Builds the request body, with the filters inside data and page and size beside it.
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("organSysNo", getMechanismOrganSysNo());
        if (!TextUtils.isEmpty(storeId)) {
            jsonObject.put("storeId", storeId + "");
        }
        jsonObject.put("beginDate", mStartTime);//转换开始时间
        jsonObject.put("endDate", mEndTime);//转换结束时间
        map.put("data", jsonObject);
        // This page is the parameter, which shadows the field of the same name.
        map.put("page", page);
        map.put("size", size);
        // The map is passed to getSignAll after data, page and size are set, so those entries are
        // present when the sign is built.
        map.put("sign", ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true));
        showProgressDialog();
        // Posts the map as the request body; the callback below handles the result.
        OkGo.<String>post(UrlUtils.api_queryAgentOrganTransferList, true, true, this)
                .tag(UrlUtils.api_queryAgentOrganTransferList)
                .upRequestBody(mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Stops the pull-to-refresh spinner and the progress dialog first, so they
                        // close whichever branch follows.
                        swipeToLoadLayout.setRefreshing(false);
                        dismissProgressDialog();
                        // An empty body shows a notice and changes neither the list nor paging.
                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(TransferBeanRecordActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                        } else {
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            String data = gatewayReturnBean.getData();
                            String message = gatewayReturnBean.getMessage();
                            // Code 99204 is handled as an expired login: confirming clears the
                            // login flag, finishes all activities and opens the login screen.
                            if (gatewayReturnBean.getCode() == 99204) {
                                //登陆失效，重新登陆
                                MessageDialog.show(TransferBeanRecordActivity.this, "",
                                        "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                                            ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                            AppManager.getAppManager().finishAllActivity();
                                            gotoActivity(TransferBeanRecordActivity.this, LoginMechanismActivity.class);
                                        });
                            } else if ("OK".equals(gatewayReturnBean.getStatus())) {
                                // The list is touched only when status is OK and data is
                                // non-empty; otherwise the server message, or a default text, is
                                // shown.
                                if (!StringUtils.isEmpty(data)) {
                                    // Data of "{}" is treated like no data, so a refresh empties
                                    // the list.
                                    if (!TextUtils.isEmpty(data)&&
                                            !data.equals("{}")) {
                                        TransferBaseRecordBean transferBaseRecordBean = JSON.parseObject(data, TransferBaseRecordBean.class);
                                       // The total is updated from every parsed response before
                                       // the rows are checked, so it changes even when the page
                                       // has no rows.
                                       List<TransferRecordBean> storeConvertItemsDTOList = transferBaseRecordBean.getStoreConvertItemsDTOList();
                                           //动态更新顶部资产数据   在接口成功返回后更新顶部数据
                                            updateTopAmount(transferBaseRecordBean);
                                        if (storeConvertItemsDTOList != null
                                                && storeConvertItemsDTOList.size() > 0) {
                                            if (storeConvertItemsDTOList != null && storeConvertItemsDTOList.size() > 0) {
                                                // A refresh replaces the rows, and a load-more
                                                // appends them.
                                                if (loadType == 1) {
                                                    if (transferRecordBeans != null && transferRecordBeans.size() > 0) {
                                                        transferRecordBeans.clear();
                                                    }
                                                    transferRecordBeans.addAll(storeConvertItemsDTOList);
                                                } else if (loadType == 2) {
                                                    transferRecordBeans.addAll(storeConvertItemsDTOList);
                                                }
                                                // A page of 10 or more, matching the default size,
                                                // means more may follow, so the field page
                                                // (qualified because the parameter shadows it) moves
                                                // forward and load-more stays on. For example, 10
                                                // rows move page from 1 to 2, while 7 rows leave
                                                // page as it is and end loading.
                                                if (storeConvertItemsDTOList.size() >= 10) {
                                                    TransferBeanRecordActivity.this.page++;
                                                    if (swipeTarget != null) {
                                                        swipeTarget.loadMoreFinish(false, true);
                                                    }
                                                } else {
                                                    if (swipeTarget != null) {
                                                        swipeTarget.loadMoreFinish(false, false);
                                                    }
                                                }
                                                transferBeanRecordAdapter.notifyDataSetChanged();
                                            } else {
                                                if (loadType == 2){
                                                    if (swipeTarget != null) {
                                                        swipeTarget.loadMoreFinish(false, false);
                                                    }
                                                }
                                            }
                                        } else {
                                            // When there are no rows, a refresh clears the list
                                            // and reports it empty to the recycler view, while a
                                            // load-more keeps the existing rows.
                                            if (loadType == 1) {
                                                if (transferRecordBeans != null && transferRecordBeans.size() > 0) {
                                                    transferRecordBeans.clear();
                                                }
                                                swipeTarget.loadMoreFinish(true, true);
                                            } else {
                                                swipeTarget.loadMoreFinish(false, true);
                                            }
                                            transferBeanRecordAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        // Blank or "{}" data gets the same handling as the no-row
                                        // case.
                                        if (loadType == 1) {
                                            if (transferRecordBeans != null && transferRecordBeans.size() > 0) {
                                                transferRecordBeans.clear();
                                            }
                                            swipeTarget.loadMoreFinish(true, true);
                                        } else {
                                            swipeTarget.loadMoreFinish(false, true);
                                        }
                                        transferBeanRecordAdapter.notifyDataSetChanged();
                                    }
                                    // After every OK branch above, the final row count decides
                                    // whether the list or the empty view is shown.
                                    if (transferRecordBeans != null
                                            && transferRecordBeans.size() > 0) {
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
                                    String mess;
                                    if (!StringUtils.isEmpty(message)) {
                                        mess = message;
                                    } else {
                                        mess = "后台异常，未返回任何数据，\n请联系相关人员！";
                                    }
                                    MessageDialog.show(TransferBeanRecordActivity.this, "", "\n" + mess);
                                }
                            } else {
                                // Any status other than OK shows the server message, or a default
                                // text when the message is empty.
                                String mess;
                                if (!StringUtils.isEmpty(message)) {
                                    mess = message;
                                } else {
                                    mess = "后台异常，未返回任何数据，\n请联系相关人员！";
                                }
                                MessageDialog.show(TransferBeanRecordActivity.this, "", "\n" + mess);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure, only the spinner and the progress dialog are closed; the
                        // list, page and loadType stay as they were.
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
     * Writes the response's total followed by 豆 into the header text.
     */
    private void updateTopAmount(TransferBaseRecordBean transferBaseRecordBean) {
        tvTotalChargeBeans.setText(transferBaseRecordBean.getTotalBeans()+"豆");
    }
}
