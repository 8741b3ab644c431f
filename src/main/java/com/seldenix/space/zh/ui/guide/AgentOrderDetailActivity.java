/*
 * Shows one agent order's detail. onCreate reads the order code and a display type from the
 * launching intent's extras, sets up the toolbar and the goods list, then calls getCurrentOrder;
 * pull-to-refresh calls it again through onRefresh. getCurrentOrder posts a signed JSON body. On
 * an "OK" status it parses the message string into ExchangeOrderDetailedBean and fills the bound
 * views and the goods list adapter. The type field, read once at start, decides whether the
 * settled time or the estimated settle time is shown, while the order state decides the refund
 * labels, the commission source and the state text.
 */
package com.seldenix.space.zh.ui.guide;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.adapter.guide.AgentOrderInfoAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.goodorder.ExchangeOrderDetailedBean;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 类注释：代理商订单详情
 */
public class AgentOrderDetailActivity extends NormalActivity implements OnRefreshListener {

    @BindView(R.id.tv_converBean)
    TextView tvConverBean;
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
    @BindView(R.id.tv_storeName)
    TextView tvStoreName;
    @BindView(R.id.tv_settleDate)
    TextView tvSettleDate;
    @BindView(R.id.order_good_recycler)
    RecyclerView orderGoodRecycler;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Taken from the "orderCode" extra; it stays null when the extra is absent and is then sent as
     * a null value in the request map.
     */
    private String orderCode;
    /**
     * Replaced by each successful response that carries a non-empty message.
     */
    private ExchangeOrderDetailedBean exchangeOrderDetailedBean = null;
    /**
     * Recreated only for responses whose detail list is non-empty; otherwise any adapter already
     * attached stays in place.
     */
    private AgentOrderInfoAdapter agentOrderInfoAdapter;

    @BindView(R.id.tv_settleDate_title)
    TextView tvSettleDateTitle;
    /**
     * Defaults to 0 when the extra is missing, which takes the estimated-time branch in both
     * onCreate and the response handler.
     */
    private int type;  //1.结算时间  其他.预计结算时间
    @BindView(R.id.tv_converBean_name)
    TextView tv_converBean_name;
    @BindView(R.id.tv_moneyAmount_name)
    TextView tv_moneyAmount_name;
    @BindView(R.id.rl_settleDate_title)
    RelativeLayout rl_settleDate_title;
    @BindView(R.id.tv_state)
    TextView tv_state;  //订单状态
    @BindView(R.id.tv_commission_name)
    TextView tv_commission_name;  //佣金名称

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_order_detail);
        ButterKnife.bind(this);

        showIvMenuHasBack(true, false, "订单详情", R.color.base_theme_color);

        setIvLeftMenuIcon();
        getibLeft().setImageResource(R.mipmap.bg_back_gray);

        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        // Extras can be null when the activity is started without a bundle, so each key is checked
        // before it is read.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("orderCode")) {
            orderCode = bundle.getString("orderCode");
        }
        // When "type" is absent the title keeps its layout text here, but the response handler
        // sets it again from type, which is then 0.
        if (bundle != null && bundle.containsKey("type")) {
            type = bundle.getInt("type");
            if (type == 1) {
                tvSettleDateTitle.setText("结算时间");
            } else {
                tvSettleDateTitle.setText("预计结算时间");
            }
        }

        // Registered before the first load, so a pull at any time re-issues the same request
        // through onRefresh.
        swipeToLoadLayout.setOnRefreshListener(this);
        orderGoodRecycler.setLayoutManager(new LinearLayoutManager(this));

        getCurrentOrder();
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


    @Override
    public void onRefresh() {
        // Re-requests the whole detail; the views are overwritten, not appended to.
        getCurrentOrder();
    }

    /**
     * 获取订单详情
     */
    private void getCurrentOrder() {
        // The sign is computed while the map holds only orderCode and is then added to it, so the
        // body carries orderCode plus a sign over orderCode alone.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("orderCode", orderCode);
        hashMap.put("sign", ApiSign.getSign(hashMap, "YOUR_SIGN_KEY"));
        String orderDetail = UrlUtils.API_bigStoreOrder_queryOrderDetail;
        // The map, sign included, is serialised with fastjson and posted as a UTF-8 JSON body
        // rather than as form fields.
        final String json = JSON.toJSONString(hashMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // Dismissed in onSuccess or onError, whichever of the two runs.
        showProgressDialog();
        OkGo.<String>post(orderDetail).upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The progress dialog and the refresh spinner are cleared before any
                        // parsing, so they also end on every early return below.
                        final String content = response.body();
                        dismissProgressDialog();
                        swipeToLoadLayout.setRefreshing(false);
                        // If the body cannot be parsed or has no status, the network error text
                        // is shown and the call ends.
                        NetJavaApi3 api = null;
                        try {
                            api = JSON.parseObject(content, NetJavaApi3.class);
                        } catch (Exception e) {
                            api = null;
                        }
                        if (api == null || api.getStatus() == null) {
                            MessageDialog.show(AgentOrderDetailActivity.this, "", "\n网络不佳!");
                            return;
                        }
                        // Only the exact status "OK" counts as success; any other status shows the
                        // server's message in a dialog.
                        if (api.getStatus().equals("OK")) {
                            String message = api.getMessage();
                            // On OK the message field holds the detail itself as a JSON string,
                            // which is parsed a second time into the bean; an empty message leaves
                            // the screen unchanged.
                            if (!StringUtils.isEmpty(message)) {
                                exchangeOrderDetailedBean = JSONObject.parseObject(message, new TypeReference<ExchangeOrderDetailedBean>() {
                                });
                                if (exchangeOrderDetailedBean != null) {
                                    int orderState = exchangeOrderDetailedBean.getOrderState();
                                    // State 9 relabels the amounts as refunds, hides the settle
                                    // time row and retitles the screen; nothing in this method
                                    // restores them for another state, so they persist across
                                    // refreshes of this screen.
                                    if (orderState ==9) {  //退款订单
                                        tv_converBean_name.setText("转换豆退款");
                                        tv_moneyAmount_name.setText("现金退款");
                                        rl_settleDate_title.setVisibility(View.GONE);
                                        showIvMenuHasBack(true, false, "退款订单详情", R.color.base_theme_color);
                                    }
                                    // States that getStateStr does not map show an empty state
                                    // text.
                                    tv_state.setText(getStateStr(orderState));
                                    String storeName = exchangeOrderDetailedBean.getStoreName();
                                    // Amounts become text by string concatenation, so a converBean
                                    // of 120 is shown below as "120豆".
                                    String converBean = exchangeOrderDetailedBean.getConverBean() + "";
                                    String moneyAmount = exchangeOrderDetailedBean.getMoneyAmount() + "";
                                    String orderCode = exchangeOrderDetailedBean.getOrderCode();
                                    String orderDate = exchangeOrderDetailedBean.getOrderDate();
                                    String settleRate = exchangeOrderDetailedBean.getSettleRate();
                                    String commission;
                                    // For a partial return (state 6) the commission line shows the
                                    // deducted amount from subAmount; every other state shows
                                    // addAmount.
                                    if (orderState==6){  //部分退货
                                        tv_commission_name.setText("扣除佣金");
                                        commission = exchangeOrderDetailedBean.getSubAmount();
                                    }else {
                                        tv_commission_name.setText("佣金");
                                        commission = exchangeOrderDetailedBean.getAddAmount();
                                    }
                                    final List<ExchangeOrderDetailedBean.DetailListBean> detailList = exchangeOrderDetailedBean.getDetailList();

                                    tvStoreName.setText(storeName);
                                    tvConverBean.setText(converBean + "豆");
                                    tvMoneyAmount.setText("￥" + moneyAmount);
                                    // settleRate is already a string and only gets a percent sign
                                    // appended, so "5" displays as "5%".
                                    tvCommissionRate.setText(settleRate + "%");
                                    tvCommission.setText(commission + "豆");
                                    tvOrderCode.setText(orderCode);
                                    tvOrderDate.setText(orderDate);

                                    String settleTime = exchangeOrderDetailedBean.getSettleTime();
                                    String estimateSettleTime = exchangeOrderDetailedBean.getEstimateSettleTime();
                                    // The time shown follows the launch type, not the order state:
                                    // type 1 shows settleTime, any other value estimateSettleTime.
                                    if (type == 1) {
                                        tvSettleDateTitle.setText("结算时间");
                                        tvSettleDate.setText(settleTime);
                                    } else {
                                        tvSettleDateTitle.setText("预计结算时间");
                                        tvSettleDate.setText(estimateSettleTime);
                                    }
                                    // A null or empty list leaves whatever adapter the recycler
                                    // already has.
                                    if (detailList != null && detailList.size() > 0) {
                                        agentOrderInfoAdapter = new AgentOrderInfoAdapter(AgentOrderDetailActivity.this, detailList);
                                        orderGoodRecycler.setAdapter(agentOrderInfoAdapter);
                                    }
                                }
                            }

                        } else {
                            // The server's message is shown as-is, after a leading newline.
                            MessageDialog.show(AgentOrderDetailActivity.this, "", "\n" + api.getMessage());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A request failure stops the spinner and the refresh indicator just as
                        // onSuccess does, and shows the same text as an unparseable body.
                        dismissProgressDialog();
                        MessageDialog.show(AgentOrderDetailActivity.this, "", "\n网络不佳!");
                        swipeToLoadLayout.setRefreshing(false);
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
     * Maps an order state to its label; only 0, 1, 3, 6, 9, 12 and 19 have labels, and any other
     * value, e.g. 2, returns an empty string.
     */
    private String getStateStr(int state) {
        String str = "";
        switch (state) {
            case 0:
                str = "待付款";
                break;
            case 3:
                str = "已签收";
                break;
            case 6:
                str = "部分退货";
                break;
            case 9:
                str = "已退货";
                break;
            case 12:
                str = "退款申请";
                break;
            case 1:
                str = "已下单";
                break;
            case 19:
                str = "待核销";
                break;
        }
        return str;
    }

}
