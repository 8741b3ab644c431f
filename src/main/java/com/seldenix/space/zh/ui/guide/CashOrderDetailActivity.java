/*
 * Shows the detail of one cash-paid store order for a shopping guide. onCreate reads salaryItemId
 * and an optional type from the intent extras, labels the settle date by type, then calls
 * queryBigStoreOrderInfo. That method posts a signed request, and its callback fills the store,
 * amount, commission and date views and the item list from the returned BigStoreOrderInfoBean.
 * Pull-to-refresh calls onRefresh, which only reruns the same query, so salaryItemId has to stay
 * set for the whole life of the activity. A reply code of 99204 closes every activity and sends
 * the user to the login screen.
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
 * 导购-现金-订单详情
 */
public class CashOrderDetailActivity extends NormalActivity implements OnRefreshListener {

    @BindView(R.id.tv_storeName)
    TextView tvStoreName;
    @BindView(R.id.order_good_recycler)
    RecyclerView orderGoodRecycler;
    @BindView(R.id.tv_converBean)
    TextView tvConverBean;
    @BindView(R.id.tv_beanAmount)
    TextView tvBeanAmount;
    @BindView(R.id.tv_moneyAmount)
    TextView tvMoneyAmount;
    @BindView(R.id.tv_commissionRate)
    TextView tvCommissionRate;
    @BindView(R.id.tv_commission)
    TextView tvCommission;
    @BindView(R.id.tv_orderCode)
    TextView tvOrderCode;
    @BindView(R.id.tv_orderDate)
    TextView tvOrderDate;
    @BindView(R.id.tv_verifyDate)
    TextView tvVerifyDate;
    @BindView(R.id.tv_settleDate)
    TextView tvSettleDate;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Stays null when the intent has no salaryItemId extra. It is read again on every refresh.
     */
    private String salaryItemId;

    private BigStoreOrderInfoAdapter bigStoreOrderInfoAdapter;
    @BindView(R.id.tv_settleDate_title)
    TextView tvSettleDateTitle;
    /**
     * Only the value 1 is tested. If there is no type extra, the field stays 0 and
     * tvSettleDateTitle keeps the text from the layout.
     */
    private int type;//1-已结算,其他-预计结算

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_order_detail);
        // Has to come after setContentView, because the binding looks the views up in the window's
        // decor view and throws for any required id it cannot find.
        ButterKnife.bind(this);
        showIvMenuHasBack(true,false,"订单详情", R.color.base_theme_color);
        setIvLeftMenuIcon();
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));

        Bundle b = this.getIntent().getExtras();
        if (b != null && b.containsKey("salaryItemId")){
            salaryItemId = b.getString("salaryItemId");
        }
        if (b != null && b.containsKey("type")){
            type = b.getInt("type");
            // For example, type 1 labels the date "结算时间" (settled), while 2, or an explicit 0,
            // gives "预计结算时间" (expected settlement).
            if (type == 1){
                tvSettleDateTitle.setText("结算时间");
            }else {
                tvSettleDateTitle.setText("预计结算时间");
            }
        }
        swipeToLoadLayout.setOnRefreshListener(this);
        // The success callback sets an adapter later; without this layout manager the RecyclerView
        // would lay out no rows.
        orderGoodRecycler.setLayoutManager(new LinearLayoutManager(this));
        queryBigStoreOrderInfo();
    }

    /**
     * Builds a body of the form {data: {salaryItemId}, sign}, posts it, and renders the reply. It
     * runs once from onCreate and again on every pull-to-refresh, each time as a new request.
     */
    private void queryBigStoreOrderInfo() {
        Map<String,Object> map = new HashMap<>();
        JSONObject jsonData = new JSONObject();
        jsonData.put("salaryItemId",salaryItemId);
        map.put("data",jsonData);
        // getSignAll receives the map while it holds only the data entry. sign is put into the
        // same map afterwards, so it was not in the map the signer saw.
        String signAll = ApiSignGateway.getSignAll(map,this,
                2,getAuthorizationAccessToken(),true);
        map.put("sign",signAll);
        String httpUrl = UrlUtils.API_gateway_queryBigStoreOrderInfo;
        PostRequest<String> postJsonString = OkGo.<String>post(httpUrl,true,true,this)
                .tag(httpUrl).upRequestBody(mapToBody(map));
        postJsonString.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Can be null once the view binding has been unbound, because unbind sets every
                // bound field to null.
                if (swipeToLoadLayout!=null) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                // Both the progress dialog opened in onStart and any WaitDialog are closed before
                // the code is examined, so no spinner stays up whichever branch follows.
                dismissProgressDialog();
                String body = response.body(); //这个就是返回来的结果
                GatewayReturnBean returnBean = JSON.parseObject(body, GatewayReturnBean.class);
                int code = returnBean.getCode();
                String message = returnBean.getMessage();
                WaitDialog.dismiss();
                //判断code是否是99204
                if (code == 99204) {
                    // On confirm, the listener clears the login flag in the application's data,
                    // then closes all activities through AppManager, then opens
                    // LoginMechanismActivity using this activity as the context.
                    MessageDialog.show(CashOrderDetailActivity.this, "", "\n" + "登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            //重新登录
                            ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                            //关闭所有Activity
                            AppManager.getAppManager().finishAllActivity();
                            gotoActivity(CashOrderDetailActivity.this, LoginMechanismActivity.class);
                        }
                    });
                    // Returning here keeps the else branch's message dialog from also appearing.
                    return;
                }
                // Success needs code 2000 and a status of exactly "OK". A pair such as code 2000
                // with status "FAIL" falls to the else branch and shows the server's message.
                if (code == 2000 && !StringUtils.isEmpty(returnBean.getStatus()) && "OK".equals(returnBean.getStatus())) {
                    String data = returnBean.getData();
                    // An empty data string leaves every view as it was and shows no message.
                    if (!TextUtils.isEmpty(data)) {
                        BigStoreOrderInfoBean bigStoreOrderInfoBean = JSONObject.parseObject(data, BigStoreOrderInfoBean.class);
                        if (bigStoreOrderInfoBean != null) {
                            String storeName = bigStoreOrderInfoBean.getStoreName();
                            String converBean = bigStoreOrderInfoBean.getConverBean();
                            String moneyAmount = bigStoreOrderInfoBean.getMoneyAmount();
                            String beanAmount = bigStoreOrderInfoBean.getBeanAmount();
                            String commission = bigStoreOrderInfoBean.getCommission();
                            String commissionRate = bigStoreOrderInfoBean.getCommissionRate();
                            String orderCode = bigStoreOrderInfoBean.getOrderCode();
                            String orderDate = bigStoreOrderInfoBean.getOrderDate();
                            String verifyDate = bigStoreOrderInfoBean.getVerifyDate();
                            String settleDate = bigStoreOrderInfoBean.getSettleDate();
                            List<BigStoreOrderItem> bigStoreOrderItemList = bigStoreOrderInfoBean.getBigStoreOrderItemList();

                            tvStoreName.setText(storeName);
                            // Values are shown as the server sent them, with only a unit added:
                            // converBean "120" becomes "120豆", beanAmount "12.50" becomes
                            // "￥12.50", and commissionRate "5" becomes "5%".
                            tvConverBean.setText(converBean + "豆");
                            tvBeanAmount.setText("￥" + beanAmount);
                            tvMoneyAmount.setText("￥" + moneyAmount);
                            tvCommissionRate.setText(commissionRate + "%");
                            tvCommission.setText("￥" + commission);
                            tvOrderCode.setText(orderCode);
                            tvOrderDate.setText(orderDate);
                            tvVerifyDate.setText(verifyDate);
                            tvSettleDate.setText(settleDate);

                            // If the list is null or empty, no adapter is set, so after a refresh
                            // the recycler keeps the rows of any earlier adapter.
                            if (bigStoreOrderItemList != null && bigStoreOrderItemList.size() > 0) {
                                bigStoreOrderInfoAdapter = new BigStoreOrderInfoAdapter(CashOrderDetailActivity.this, bigStoreOrderItemList);
                                orderGoodRecycler.setAdapter(bigStoreOrderInfoAdapter);
                            }
                        }
                    }
                } else {
                    MessageDialog.show(CashOrderDetailActivity.this, "", "\n" + message);
                }
            }

            // On a network error the refresh spinner is stopped and the progress dialog is closed.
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
                // Runs for refreshes too, so a pull shows both the swipe spinner and this dialog
                // until onSuccess or onError closes them.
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
        // Reruns the full query with the same salaryItemId. The swipe spinner is stopped in
        // onSuccess or onError.
        queryBigStoreOrderInfo();
    }
}
