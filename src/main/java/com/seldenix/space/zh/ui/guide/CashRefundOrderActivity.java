/*
 * Shows a refunded cash order for a shopping guide. onCreate takes salaryItemId from the intent
 * extras and runs queryBigStoreOrderInfo. That method posts a signed request to the same big-store
 * order info endpoint that CashOrderDetailActivity uses. It then fills the refund beans, refund
 * amount, deducted commission, codes, dates and item list from the returned BigStoreOrderInfoBean.
 * Pull-to-refresh reruns that query with the same salaryItemId. A reply code of 99204 clears the
 * login state, closes every activity and opens the login screen; any other unsuccessful reply
 * shows its message in a dialog.
 */
package com.seldenix.space.zh.ui.guide;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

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
import com.seldenix.space.zh.adapter.guide.BigStoreOrderInfoAdapter;
import com.seldenix.space.zh.adapter.guide.BigStoreOrderInfoBean;
import com.seldenix.space.zh.adapter.guide.BigStoreOrderItem;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 导购-现金-退款订单详情
 */
public class CashRefundOrderActivity extends NormalActivity implements OnRefreshListener {

    /**
     * ButterKnife.bind in onCreate fills these fields. Because they are required bindings, any id
     * missing from activity_cash_refund_order_detail makes that bind throw.
     */
    @BindView(R.id.tv_storeName)
    TextView tvStoreName;
    @BindView(R.id.orderItemRecyclerView)
    RecyclerView orderItemRecyclerView;
    @BindView(R.id.tv_refundBean)
    TextView tvRefundBean;
    @BindView(R.id.tv_refundAmount)
    TextView tvRefundAmount;
    @BindView(R.id.tv_commissionRate)
    TextView tvCommissionRate;
    @BindView(R.id.tv_deductCommission)
    TextView tvDeductCommission;
    @BindView(R.id.tv_orderCode)
    TextView tvOrderCode;
    @BindView(R.id.tv_orderDate)
    TextView tvOrderDate;
    @BindView(R.id.tv_refundDate)
    TextView tvRefundDate;
    @BindView(R.id.tv_refund_orderCode)
    TextView tv_refund_orderCode;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private BigStoreOrderInfoAdapter bigStoreOrderInfoAdapter;

    /**
     * Null when the intent has no such extra. It is kept for the life of the activity and sent
     * again on each refresh.
     */
    private String salaryItemId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_refund_order_detail);
        // Binding has to follow setContentView so that the layout's views exist to be looked up.
        ButterKnife.bind(this);
        showIvMenuHasBack(true,false,"退款订单详情", R.color.base_theme_color);
        setIvLeftMenuIcon();
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));

        // getExtras returns null for an intent with no extras, so b is checked before each key is
        // read.
        Bundle b = this.getIntent().getExtras();
        if (b != null && b.containsKey("salaryItemId")){
            salaryItemId = b.getString("salaryItemId");
        }
        swipeToLoadLayout.setOnRefreshListener(this);

        // Set before the callback attaches an adapter; a RecyclerView with no layout manager lays
        // out no rows.
        orderItemRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        queryBigStoreOrderInfo();
    }

    /**
     * Sends {data: {salaryItemId}, sign} and renders the reply. It is called from onCreate and
     * from onRefresh, and each call is a new request.
     */
    private void queryBigStoreOrderInfo() {
        Map<String,Object> map = new HashMap<>();
        JSONObject jsonData = new JSONObject();
        jsonData.put("salaryItemId",salaryItemId);
        map.put("data",jsonData);
        // getSignAll is called while the map holds only data. sign is added afterwards, so it was
        // absent from the map the signer received.
        String signAll = ApiSignGateway.getSignAll(map,this,
                2,getAuthorizationAccessToken(),true);
        map.put("sign",signAll);
        String httpUrl = UrlUtils.API_gateway_queryBigStoreOrderInfo;
        PostRequest<String> postJsonString = OkGo.<String>post(httpUrl,true,true,this)
                .tag(httpUrl).upRequestBody(mapToBody(map));
        postJsonString.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Null once the binding has been unbound, so it is checked before the spinner is
                // stopped.
                if (swipeToLoadLayout!=null) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                dismissProgressDialog();
                String body = response.body(); //这个就是返回来的结果
                GatewayReturnBean returnBean = JSON.parseObject(body, GatewayReturnBean.class);
                int code = returnBean.getCode();
                String message = returnBean.getMessage();
                // Closes any WaitDialog as well as the base progress dialog closed above, before
                // the code is examined.
                WaitDialog.dismiss();
                //判断code是否是99204
                if (code == 99204) {
                    // Confirming clears the login flag, finishes all activities through
                    // AppManager, and only then starts LoginMechanismActivity from this activity.
                    MessageDialog.show(CashRefundOrderActivity.this, "", "\n" + "登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            //重新登录
                            ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                            //关闭所有Activity
                            AppManager.getAppManager().finishAllActivity();
                            gotoActivity(CashRefundOrderActivity.this, LoginMechanismActivity.class);
                        }
                    });
                    // Stops here so the else branch's message dialog is not shown as well.
                    return;
                }
                // Needs both code 2000 and status "OK". Code 2000 with any other status also goes
                // to the else branch.
                if (code == 2000 && !StringUtils.isEmpty(returnBean.getStatus()) && "OK".equals(returnBean.getStatus())) {
                    String data = returnBean.getData();
                    // An empty data string leaves the screen unchanged and shows no message.
                    if (!TextUtils.isEmpty(data)) {
                        BigStoreOrderInfoBean bigStoreOrderInfoBean = JSONObject.parseObject(data, BigStoreOrderInfoBean.class);
                        if (bigStoreOrderInfoBean != null) {
                            String storeName = bigStoreOrderInfoBean.getStoreName();
                            String refundBean = bigStoreOrderInfoBean.getRefundBean();
                            String refundAmount = bigStoreOrderInfoBean.getRefundAmount();
                            String commissionRate = bigStoreOrderInfoBean.getCommissionRate();
                            String deductCommission = bigStoreOrderInfoBean.getDeductCommission();
                            String orderCode = bigStoreOrderInfoBean.getOrderCode();
                            String orderDate = bigStoreOrderInfoBean.getOrderDate();
                            String refundDate = bigStoreOrderInfoBean.getRefundDate();
                            List<BigStoreOrderItem> bigStoreOrderItemList = bigStoreOrderInfoBean.getBigStoreOrderItemList();

                            tvStoreName.setText(storeName);
                            // Server strings get only a unit: refundBean "80" shows "80豆",
                            // refundAmount "8.00" shows "￥8.00", and deductCommission "0.40" shows
                            // "￥0.40".
                            tvRefundBean.setText(refundBean + "豆");
                            tvRefundAmount.setText("￥" +refundAmount);
                            tvCommissionRate.setText(commissionRate + "%");
                            tvDeductCommission.setText("￥" + deductCommission);
                            tvOrderCode.setText(orderCode);
                            tvOrderDate.setText(orderDate);
                            tvRefundDate.setText(refundDate);

                            // A null or empty list sets no adapter, so a refresh keeps any rows
                            // already shown.
                            if (bigStoreOrderItemList != null && bigStoreOrderItemList.size() > 0) {
                                bigStoreOrderInfoAdapter = new BigStoreOrderInfoAdapter(CashRefundOrderActivity.this, bigStoreOrderItemList);
                                orderItemRecyclerView.setAdapter(bigStoreOrderInfoAdapter);
                            }
                        }
                    }
                } else {
                    MessageDialog.show(CashRefundOrderActivity.this, "", "\n" + message);
                }
            }

            // A failed request stops the refresh spinner and closes the progress dialog.
            @Override
            public void onError(Response<String> response) {
                if (swipeToLoadLayout!=null) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                dismissProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The progress dialog appears for refreshes too, alongside the swipe spinner.
                showProgressDialog();
            }
        });
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    /**
     * 刷新监听
     */
    @Override
    public void onRefresh() {
        // Reruns the whole query and relies on the onSuccess and onError callbacks to stop the
        // spinner.
        queryBigStoreOrderInfo();
    }
}
