/*
 * Loads and lists an order report for one store. onCreate takes the store id from the intent, sets
 * up the list with the inner OrderStatisticsAdapter and runs onRefresh, which pull-to-refresh also
 * calls. orderReport posts the signed request and, on success, refills two lists that the adapter
 * reads directly: the daily order counts and the daily amounts. The adapter pairs the two lists by
 * position, so row n shows count entry n and amount entry n. The number of rows is the length of
 * the longer list.
 */
package com.seldenix.space.zh.ui.main.supervision;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.supervision.OrderReportBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 订单统计: the order report of one supervised store, one row per day with the online and offline
 * order counts and amounts. Opened from OrderManagerActivity with the store id under
 * "ORDERS_NO_TAG".
 */
public class OrderStatisticsActivity extends NormalActivity implements OnRefreshListener {

    /**
     * The key under which the caller passes the store id. Its value is sent as storeId.
     */
    public static final String ORDERS_NO_TAG = "ORDERS_NO_TAG";

    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout mRlEmptShow;

    /**
     * 门店id
     */
    private String mStoreId = "";
    /**
     * Both lists are owned here and read in place by the adapter. They are cleared and refilled
     * together on each successful response.
     */
    private final List<OrderReportBean.OrderReportNum> mOrderNumList = new ArrayList<>();
    private final List<OrderReportBean.OrderReportAmount> mOrderAmountList = new ArrayList<>();
    private OrderStatisticsAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outbound_order);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(ORDERS_NO_TAG)) {
            // Without this extra the id stays empty, and the request is still sent with an empty
            // storeId.
            mStoreId = bundle.getString(ORDERS_NO_TAG, "");
        }
        showIvMenu(true, false, "订单统计");
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        mAdapter = new OrderStatisticsAdapter();
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mSwipeTarget.setAdapter(mAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        // The first load takes the same path as pull-to-refresh.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        orderReport();
    }

    /**
     * 订单促销报表
     */
    private void orderReport() {
        // Without mechanism info no request is made, and the lists keep their current contents.
        if (SwapSpaceApplication.getInstance().getMechanismInfo() == null) return;
        Map<String, Object> params = new HashMap<>();
        JSONObject dataJson = new JSONObject();
        dataJson.put("supervisionId", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        dataJson.put("storeId", mStoreId);
        params.put("data", dataJson);
        // The sign is computed over a map that holds only data, so data is the entry it covers.
        params.put("sign", ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true));

        String url = UrlUtils.API_gateway_supervision_orderReport;
        OkGo.<String>post(url, true, true, this).tag(url)
                .upRequestBody(mapToBody(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The wait dialog shown in onStart and the refresh spinner are cleared
                        // before the response is checked.
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false);
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = gatewayReturnBean.getCode();
                        String message = gatewayReturnBean.getMessage();
                        // Code 99204 shows the expired-login dialog. Confirming it clears the
                        // login flag, closes every activity and opens the login screen.
                        if (code == 99204) {
                            MessageDialog.show(OrderStatisticsActivity.this, "", "\n登录已失效，请重新登录！", "确定",
                                    (dialog, which) -> {
                                        ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                        AppManager.getAppManager().finishAllActivity();
                                        gotoActivity(OrderStatisticsActivity.this, LoginMechanismActivity.class);
                                    });
                        } else if (code == 2000 && "OK".equals(gatewayReturnBean.getStatus())) {
                            // Success needs both code 2000 and status OK. The lists are cleared
                            // first, so a refresh replaces the report rather than adding to it.
                            mOrderNumList.clear();
                            mOrderAmountList.clear();
                            String data = gatewayReturnBean.getData();
                            // Empty data, or a report missing both lists, leaves both lists empty,
                            // so the item count is 0 and the empty view is shown.
                            if (!StringUtils.isEmpty(data)) {
                                OrderReportBean orderReportBean = JSON.parseObject(data, OrderReportBean.class);
                                if (orderReportBean != null) {
                                    if (orderReportBean.getOrderNumResListDTO() != null) {
                                        mOrderNumList.addAll(orderReportBean.getOrderNumResListDTO());
                                    }
                                    if (orderReportBean.getOrderReportResListDTO() != null) {
                                        mOrderAmountList.addAll(orderReportBean.getOrderReportResListDTO());
                                    }
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                            // Only the empty view is toggled here; the list's own visibility is
                            // left as it is.
                            mRlEmptShow.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                        } else {
                            // Any other code shows the gateway's message and keeps the previous
                            // report on screen.
                            MessageDialog.show(OrderStatisticsActivity.this, "", "\n" + message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // On failure the previous report stays on screen.
                        swipeToLoadLayout.setRefreshing(false);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog is shown when the request starts and is dismissed by
                        // whichever callback ends it.
                        WaitDialog.show(OrderStatisticsActivity.this, "查询中");
                    }
                });
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    /**
     * 每天一行：日期、线上/线下订单数、线上/线下金额（剩余金额）。The count and amount lists are
     * matched by position.
     */
    private class OrderStatisticsAdapter extends RecyclerView.Adapter<OrderStatisticsAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The padding is 12dp converted to pixels and truncated. For example, density 3 gives
            // 36px and density 2.625 gives 31px.
            float density = getResources().getDisplayMetrics().density;
            int pad = (int) (12 * density);
            LinearLayout item = new LinearLayout(parent.getContext());
            item.setOrientation(LinearLayout.VERTICAL);
            item.setPadding(pad, pad, pad, pad);
            item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView tvDate = new TextView(parent.getContext());
            tvDate.setTextColor(Color.BLACK);
            tvDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            item.addView(tvDate);
            TextView tvNum = new TextView(parent.getContext());
            tvNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            item.addView(tvNum);
            TextView tvAmount = new TextView(parent.getContext());
            tvAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            item.addView(tvAmount);
            // Each row is built in code as three text lines. The holder keeps them so binding
            // needs no view lookups.
            return new ViewHolder(item, tvDate, tvNum, tvAmount);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            String date = "";
            // Where either list is shorter, the missing part of a row stays blank. For example, 5
            // count entries and 3 amount entries give 5 rows, and rows 4 and 5 have no amounts.
            if (position < mOrderNumList.size()) {
                OrderReportBean.OrderReportNum num = mOrderNumList.get(position);
                date = num.getDate();
                // Counts go through MoneyUtils.formatDouble in the same way as the amounts.
                holder.tvNum.setText("线上订单: " + MoneyUtils.formatDouble(num.getOnlineNum()) + "    线下订单: " + MoneyUtils.formatDouble(num.getOfflineNum()));
            } else {
                holder.tvNum.setText("");
            }
            if (position < mOrderAmountList.size()) {
                OrderReportBean.OrderReportAmount amount = mOrderAmountList.get(position);
                // The row's date comes from the count entry. The amount entry's date is used only
                // when that one is missing or empty. The two entries are matched by position, not
                // by date.
                if (StringUtils.isEmpty(date)) {
                    date = amount.getDate();
                }
                holder.tvAmount.setText("线上金额: ¥" + MoneyUtils.formatDouble(amount.getOnlineAmount())
                        + "(剩余¥" + MoneyUtils.formatDouble(amount.getOnlineSurplusAmount()) + ")"
                        + "\n线下金额: ¥" + MoneyUtils.formatDouble(amount.getOfflineAmount())
                        + "(剩余¥" + MoneyUtils.formatDouble(amount.getOfflineSurplusAmount()) + ")");
            } else {
                holder.tvAmount.setText("");
            }
            holder.tvDate.setText(StringUtils.isEmpty(date) ? "" : date);
        }

        @Override
        public int getItemCount() {
            // The longer of the two lists sets the number of rows.
            return Math.max(mOrderNumList.size(), mOrderAmountList.size());
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final TextView tvDate;
            final TextView tvNum;
            final TextView tvAmount;

            ViewHolder(View itemView, TextView tvDate, TextView tvNum, TextView tvAmount) {
                super(itemView);
                this.tvDate = tvDate;
                this.tvNum = tvNum;
                this.tvAmount = tvAmount;
            }
        }
    }
}
