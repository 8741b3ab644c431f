/*
 * Shows the details of one transaction, identified by the profitId extra, and adapts the screen to
 * that transaction's order type. onCreate binds the views and reads the extra, then initView calls
 * getTradeData, which sends a GET request under a progress dialog. The JSON reply is read as a
 * NetJavaApi3 envelope whose message field holds a TradeDetailBean as a JSON string. The order
 * type decides which of the receive and refund blocks and which optional rows are visible, and the
 * text views are then filled from the bean. refundDisplay sends a signed query and shows the
 * refund bar when the status is OK.
 */
package com.seldenix.space.zh.ui.collection;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.collection.TradeDetailBean;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TradeDetailActivity extends NormalActivity {

    @BindView(R.id.tv_receive_type)
    TextView tvReceiveType;
    @BindView(R.id.tv_user_actual_money)
    TextView tvUserActualMoney;
    @BindView(R.id.tv_shop_receive_money)
    TextView tvShopReceiveMoney;
    @BindView(R.id.tv_pay_userName)
    TextView tvPayUserName;
    @BindView(R.id.tv_order_source)
    TextView tvOrderSource;
    @BindView(R.id.tv_user_get_bean)
    TextView tvUserGetBean;
    @BindView(R.id.tv_waiter_name)
    TextView tvWaiterName;
    @BindView(R.id.tv_pay_method)
    TextView tvPayMethod;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.ll_package_money)
    LinearLayout ll_package_money;
    @BindView(R.id.tv_package_money)
    TextView tv_package_money;
    @BindView(R.id.ll_discount)
    LinearLayout ll_discount;
    @BindView(R.id.tv_discount)
    TextView tv_discount;
    @BindView(R.id.ll_receive_block)
    LinearLayout llReceiveBlock;

    @BindView(R.id.tv_recharge_money)
    TextView tvRechargeMoney;
    @BindView(R.id.tv_recharge_source)
    TextView tvRechargeSource;
    @BindView(R.id.tv_withdraw_fee)
    TextView tvWithdrawFee;
    @BindView(R.id.ll_recharge_money)
    LinearLayout llRechargeMoney;
    @BindView(R.id.ll_recharge_source)
    LinearLayout llRechargeSource;
    @BindView(R.id.ll_withdraw_fee)
    LinearLayout llWithdrawFee;

    @BindView(R.id.ll_order_money)
    LinearLayout llOrderMoney;
    @BindView(R.id.ll_no_join_money)
    LinearLayout llNoJoinMoney;
    @BindView(R.id.ll_discount_total)
    LinearLayout llDiscountTotal;
    @BindView(R.id.ll_refund)
    LinearLayout llRefund;
    @BindView(R.id.ll_refund_block)
    LinearLayout llRefundBlock;

    @BindView(R.id.tv_user_deduce_bean)
    TextView tvUserDeduceBean;
    @BindView(R.id.tv_shop_refund_money)
    TextView tvShopRefundMoney;
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;
    @BindView(R.id.tv_refund_user_name)
    TextView tvRefundUserName;
    @BindView(R.id.ll_shop_refund_discount)
    LinearLayout ll_shop_refund_discount;
    @BindView(R.id.tv_shop_refund_discount)
    TextView tv_shop_refund_discount;
    @BindView(R.id.tv_refund_type)
    TextView tvRefundType;
    @BindView(R.id.tv_refund_method)
    TextView tvRefundMethod;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.tv_is_refund)
    TextView tvIsRefund;
    @BindView(R.id.tv_withdraw_status)
    TextView tvWithdrawStatus;
    @BindView(R.id.tv_withdraw_time)
    TextView tvWithdrawTime;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_no_join_money)
    TextView tvNoJoinMoney;
    @BindView(R.id.tv_discount_total)
    TextView tvDiscountTotal;
    @BindView(R.id.sl_trade_detail)
    ScrollView slTradeDetail;

    @BindView(R.id.tv_withdrawal_status)
    TextView tvWithdrawalStatus;
    @BindView(R.id.tv_refund)
    TextView tvRefund;


    private String userId;
    private String profitId;
    private String storeId;
    private String storeSysNo;

    /**
     * Holds the most recently parsed trade; it is assigned only once a non-null bean has been
     * parsed.
     */
    private TradeDetailBean mTradeDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title layout type is set before super.onCreate, so keep it ahead of that call.
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_detail);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // call has just inflated.
        ButterKnife.bind(this);
        showIvMenuHasBack(true,false,"订单详情",R.color.base_theme_color);
        setToolbarColor(R.color.merchanism_main_title);
        setStatusBarColor(this,R.color.merchanism_main_title);
        Bundle extras = getIntent().getExtras();
        // When the extra is missing, profitId stays null and the request below sends the text
        // "null" as its value.
        if (extras != null && extras.containsKey("profitId")){
            profitId = extras.getString("profitId");
        }
        initView();
        // initView starts the request before initClick runs, so the network call is already in
        // flight when click setup happens.
        initClick();
    }

    private void initView() {
        getTradeData();
    }

    @Override
    public void rightMenu() {

    }

    /**
     * The toolbar back action closes the screen without setting a result.
     */
    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    private void getTradeData(){
        Map<String, String> map = new HashMap<>();
        // The empty-string prefix turns a null profitId into the literal "null", so the map never
        // holds a null value.
        map.put("profitId", "" + profitId);

        String api_url = UrlUtils.API_REPORT_TRADE_DETAIL;
        showProgressDialog();
        OkGo.get(api_url).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is dismissed before parsing, so it also closes when the body fails to
                // parse into an envelope and the method returns early.
                dismissProgressDialog();
                NetJavaApi3 api = JSON.parseObject(response.body(), NetJavaApi3.class);
                if (api == null) {
                    return;
                }
                String message = api.getMessage();
                // Both conditions must hold: status "OK" and a non-empty message, because the
                // message itself is the JSON of the trade.
                if (api.getStatus().equals("OK") && !TextUtils.isEmpty(message)){
                    TradeDetailBean bean = JSON.parseObject(message, TradeDetailBean.class);
                    if (bean != null) {
                        mTradeDetailBean = bean;

                        // The order type picks the block layout. Type 1 shows the order,
                        // non-participating and discount-total rows. Type 2 hides those rows and
                        // shows the recharge money and source rows instead. Any type not matched
                        // by a branch keeps whatever visibility the layout gave.
                        if (bean.getOrderType() == 1){
                            llReceiveBlock.setVisibility(View.VISIBLE);
                            llRefundBlock.setVisibility(View.GONE);

                            llOrderMoney.setVisibility(View.VISIBLE);
                            llNoJoinMoney.setVisibility(View.VISIBLE);
                            llDiscountTotal.setVisibility(View.VISIBLE);

                            llRechargeMoney.setVisibility(View.GONE);
                            llRechargeSource.setVisibility(View.GONE);
                            llWithdrawFee.setVisibility(View.GONE);

                        }else if (bean.getOrderType() == 2){
                            llReceiveBlock.setVisibility(View.VISIBLE);
                            llRefundBlock.setVisibility(View.GONE);

                            llOrderMoney.setVisibility(View.GONE);
                            llNoJoinMoney.setVisibility(View.GONE);
                            llDiscountTotal.setVisibility(View.GONE);

                            llRechargeMoney.setVisibility(View.VISIBLE);
                            llRechargeSource.setVisibility(View.VISIBLE);
                            llWithdrawFee.setVisibility(View.GONE);

                        }else if (bean.getOrderType() == 9 || bean.getOrderType() == 10 || bean.getOrderType() == 6 || bean.getOrderType() == 8){
                            // For types 6, 8, 9 and 10 the receive block is shown with all of its
                            // optional rows hidden.
                            llReceiveBlock.setVisibility(View.VISIBLE);
                            llRefundBlock.setVisibility(View.GONE);

                            llOrderMoney.setVisibility(View.GONE);
                            llNoJoinMoney.setVisibility(View.GONE);
                            llDiscountTotal.setVisibility(View.GONE);

                            llRechargeMoney.setVisibility(View.GONE);
                            llRechargeSource.setVisibility(View.GONE);
                            llWithdrawFee.setVisibility(View.GONE);
                        }else if (bean.getOrderType() == 3 || bean.getOrderType() == 4 || bean.getOrderType() == 7){
                            // For types 3, 4 and 7 the refund block replaces the receive block.
                            // The order, non-participating and discount-total rows are left as
                            // they were, since they sit in the hidden receive path.
                            llReceiveBlock.setVisibility(View.GONE);
                            llRefundBlock.setVisibility(View.VISIBLE);

                            llRechargeSource.setVisibility(View.GONE);
                            llWithdrawFee.setVisibility(View.VISIBLE);
                        }

                        tvReceiveType.setText(bean.getOrderTypeDesc());
                        // The phone is written only when it is non-empty, so otherwise the
                        // layout's own text stays in both name fields.
                        if (!TextUtils.isEmpty(bean.getPhone())){
                            String phone = bean.getPhone();
                            tvPayUserName.setText(phone);
                            tvRefundUserName.setText(phone);
                        }
                        // The same trade amount fills the paid, refund, order and recharge rows.
                        // Only the visible block shows it.
                        tvUserActualMoney.setText("¥" + bean.getTradeAmount());
                        tvRefundMoney.setText("¥" + bean.getTradeAmount());
                        tvShopReceiveMoney.setText("¥" + bean.getStoreAmount());
                        // The same three refund types get a leading minus, so a store amount of
                        // 12.50 is shown as "-¥12.50".
                        if (bean.getOrderType() == 3 || bean.getOrderType() == 4 || bean.getOrderType() == 7){
                            tvShopRefundMoney.setText("-¥" + bean.getStoreAmount());
                        }else {
                            tvShopRefundMoney.setText("¥" + bean.getStoreAmount());
                        }

                        tvWithdrawStatus.setText(bean.getWithdrawStatusName());
                        tvWithdrawTime.setText(bean.getWithdrawTime());

                        tvOrderMoney.setText("¥" + bean.getTradeAmount());
                        tvNoJoinMoney.setText("¥" + bean.getNonpartAmount());
                        tvDiscountTotal.setText("¥" + bean.getPreferentialAmount());

                        tvRechargeMoney.setText("¥" + bean.getTradeAmount());
                        tvWithdrawFee.setText("¥" + bean.getWithdrawFee());

                        tvOrderSource.setText(bean.getOrderSource());
                        // The bean count fills both the gained and the deducted row, one in each
                        // block.
                        tvUserGetBean.setText(bean.getBeans());
                        tvUserDeduceBean.setText(bean.getBeans());
                        tvWaiterName.setText(bean.getWaiterName());
                        tvIsRefund.setText(bean.getIsRefunded());

                        tvPayMethod.setText(bean.getPayMethodName());
                        tvPayTime.setText(bean.getTradeTime());
                        // The suffix is added only to a non-empty source description, so an empty
                        // description shows an empty row rather than the suffix alone.
                        tvRechargeSource.setText(TextUtils.isEmpty(bean.getTradeSourceDesc())?"":bean.getTradeSourceDesc()+"充值");
                        tvWithdrawalStatus.setText(bean.getWithdrawStatusName());

                        tvRefundType.setText(bean.getOrderTypeDesc());
                        tvRefundMethod.setText(bean.getPayMethodName());
                        tvRefundTime.setText(bean.getTradeTime());

                        if (!TextUtils.isEmpty(bean.getDiscountRate())){
                            // A rate that is not numeric makes the BigDecimal constructor throw
                            // NumberFormatException. The text is set only when a rate is present.
                            BigDecimal b = new BigDecimal(bean.getDiscountRate());
                            BigDecimal a = new BigDecimal(100);

                            // rate as a percentage, shown in tenths when it is a whole multiple of ten (e.g. 0.8 -> 8折)
                            double mul = b.multiply(a).doubleValue();
                            // A rate of 0.85 gives 85.0; 85.0 % 10 is 5, so 85.0 goes unchanged to
                            // subZeroAndDot. Only whole multiples of ten are divided down.
                            String format = MoneyUtils.subZeroAndDot("" + (mul % 10 == 0 ? mul / 10 : mul));

                            tv_shop_refund_discount.setText(format +"折");
                            tv_discount.setText(format +"折");
                        }
                        int discountWay = bean.getDiscountWay();
                        int orderType = bean.getOrderType();
                        // The discount rows are shown only for discount way 1 on order type 1 or
                        // 3. This is decided apart from whether a rate text was set above.
                        if (discountWay == 1 && (orderType == 1 || orderType == 3)){
                            ll_shop_refund_discount.setVisibility(View.VISIBLE);
                            ll_discount.setVisibility(View.VISIBLE);
                        }else {
                            ll_shop_refund_discount.setVisibility(View.GONE);
                            ll_discount.setVisibility(View.GONE);
                        }

                        TextUtils.isEmpty(bean.getTradeNo());

                        List<TradeDetailBean.OrderItemsBean> orderItems = bean.getOrderItems();
                        if (orderItems != null && orderItems.size() > 0){
                            // Only the first order item is shown. Amount "12.5" with number 2
                            // reads "￥12.5 * 2". A null or empty list hides the row.
                            TradeDetailBean.OrderItemsBean orderItemsBean = orderItems.get(0);
                            String amount = orderItemsBean.getAmount();
                            int number = orderItemsBean.getNumber();

                            ll_package_money.setVisibility(View.VISIBLE);
                            tv_package_money.setText("￥"+amount + " * " + number);
                        }else {
                            ll_package_money.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a failed request the dialog is closed and nothing else on the screen changes.
                dismissProgressDialog();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

        });
    }

    /**
     * Asks whether the trade can be refunded and shows the refund bar when the reply status is OK.
     */
    private void refundDisplay(String tradeNo, String storeId) {
        Map<String, Object> map = new HashMap<>();
        map.put("tradeNo", tradeNo);
        map.put("storeId", storeId);

        // The signature covers only tradeNo and storeId, because it is computed before the sign
        // entry is added to the same map.
        String sign = ApiSign.getSignObject(map, ("YOUR_SIGN_KEY"));
        map.put("sign", sign);

        String paramsJson = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramsJson);
        String api_url = UrlUtils.API_pay_refund_display;
        showProgressDialog();
        // The map, now including the sign, travels as query parameters of a GET request.
        OkGo.<String>get(api_url).paramsObject(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();

                NetJavaApi3 api = JSON.parseObject(response.body(), NetJavaApi3.class);
                // A null envelope leaves the refund bar's visibility untouched.
                if (api != null){
                    if (api.getStatus().equals("OK")){
                        llRefund.setVisibility(View.VISIBLE);
                        // The cast requires the scroll view's parent to be a RelativeLayout,
                        // otherwise it throws ClassCastException. The margin is a raw 50, and
                        // layout margins are in pixels.
                        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) slTradeDetail.getLayoutParams();
                        layoutParams.bottomMargin = 50;
                        slTradeDetail.setLayoutParams(layoutParams);
                    }else {
                        llRefund.setVisibility(View.GONE);
                        TextUtils.isEmpty(api.getMessage());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                dismissProgressDialog();
                // Unlike getTradeData, a failure here also shows a dialog with an empty title
                // after dismissing the progress dialog.
                MessageDialog.show(TradeDetailActivity.this,"","\n网络不佳!");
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
     * Runs in onCreate after initView, so any click handling added here is set up after the detail
     * request has started.
     */
    private void initClick() {

    }

    private long mLastClickTime = 0;
    public static final long TIME_INTERVAL = 2000L;

}
