/*
 * Shows the products of one order and lets the user confirm that it was received. onCreate reads
 * receiptType, sourceType and the group order number from the intent extras. It loads the order's
 * products with getProductOtherInfo and wires the confirm button to a two-button dialog whose
 * positive button calls receiptGoods with the same order number. The product query fills the list
 * and the count and bean-total texts. A successful receipt sets two refresh flags on the
 * application object, opens ConfirmationReceiptSuccessActivity with receiptType and sourceType
 * passed on, and closes this screen. Both requests put a data object and a sign into a map, and
 * both treat gateway code 99204 as an expired login.
 */
package com.seldenix.space.zh.ui.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.OrderConffirmationReceivptAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.OrderDetailProductBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.ShowMenberTipDialog;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ConfirmationReceiptActivity extends NormalActivity {

    private String TAG = getClass().getName();
    @BindView(R.id.lv_order_details)
    ListView lvOrderDetails;
    @BindView(R.id.tv_order_detail_order_show_total_number)
    TextView tvOrderDetailOrderShowTotalNumber;
    @BindView(R.id.tv_order_detail_order_show_total_number_beans)
    TextView tvOrderDetailOrderShowTotalNumberBeans;
    @BindView(R.id.btn_confirm_mation_receipt)
    Button btnConfirmMationReceipt;

    //订单编号
    String orderSysNo = null;
    //团购订单编号
    public static final String GROUPOSYSY_NO = "groupOrderSysNo";
    /**
     * Holds the dialog built on each button click; both dialog buttons dismiss it through this
     * field, so it is assigned before show() is called.
     */
    ShowMenberTipDialog mShowMenberTipDialog = null;
    /**
     * Picks the toolbar colour here and is forwarded to the success screen, which chooses its next
     * screen from it; it stays 1 when the ORDER_RECEIPT extra is absent.
     */
    int receiptType = 1;
    /**
     * Only read from the extras and forwarded unchanged to the success screen.
     */
    private int sourceType = 0;   //1 源头中心采购 2 大商户采购  3 小商户采购 4 后台添加  7零售订单 8团采  9 个人申请采购 11 物业群组中心 12物业缴费确认订单 13物业缴费评测订单 14 消费机主动支出 15 消费机申请订购
    // 23门禁订单 25提货订单
    private String mGroupOrderSysNo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while NormalActivity.onCreate
        // runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirmation_receipt);
        // Binding must come after setContentView, because the binder looks the four views up in
        // the inflated layout and throws if one is missing.
        ButterKnife.bind(this);
        setIvLeftMenuIcon();
        showIvMenu(true, false, "确认收货");

        Intent mIntent = getIntent();
        orderSysNo = mIntent.getStringExtra("order_SysNo");

        Bundle mBundle = getIntent().getExtras();

        // Each extra is read only when its key is present, so missing keys keep the field defaults
        // of 1, 0 and the empty string.
        if (mBundle != null && mBundle.containsKey("ORDER_RECEIPT")) {
            receiptType = mBundle.getInt("ORDER_RECEIPT");
        }
        if (mBundle != null && mBundle.containsKey("sourceType")) {
            sourceType = mBundle.getInt("sourceType", 0);
        }
        //获取团购订单编号
        if (mBundle != null && mBundle.containsKey(GROUPOSYSY_NO)) {
            mGroupOrderSysNo = mBundle.getString(GROUPOSYSY_NO);
        }

        // Only a null extra value reaches the else branch; the default empty string still sends
        // the query.
        if (mGroupOrderSysNo != null) {
            //查询采购订单商品详情数据
            getProductOtherInfo(mGroupOrderSysNo);
        } else {
            Log.e(TAG, "onCreate: 订单编号为空");
        }
        // Types 2, 3 and 4 all switch the toolbar and status bar to the merchanism title colour;
        // any other value keeps the base colours.
        switch (receiptType) {
            case 2:
                setToolbarColor(R.color.merchanism_main_title);
                setStatusBarColor(this, R.color.merchanism_main_title);
                break;
            case 3:
                setToolbarColor(R.color.merchanism_main_title);
                setStatusBarColor(this, R.color.merchanism_main_title);
                break;
            case 4:
                setToolbarColor(R.color.merchanism_main_title);
                setStatusBarColor(this, R.color.merchanism_main_title);
                break;
        }

        // Each click builds a new dialog; confirming dismisses it before sending the receipt
        // request, and cancelling only dismisses it.
        btnConfirmMationReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShowMenberTipDialog.Builder mBuilder = new ShowMenberTipDialog.Builder(ConfirmationReceiptActivity.this, 2);
                mBuilder.setPositiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mShowMenberTipDialog.dismiss();
                        //确认收货

                        receiptGoods(mGroupOrderSysNo);
                    }
                });
                //设置取消按钮
                mBuilder.setNagetiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mShowMenberTipDialog.dismiss();
                    }
                });

                mShowMenberTipDialog = mBuilder.create();
                mShowMenberTipDialog.show();
            }
        });
        setNavBarColor(getWindow());
    }

    /**
     * These three NormalActivity callbacks do nothing on this screen.
     */
    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void backFinish() {
        // Back closes only this screen and sends nothing.
        finish();
    }

    /**
     * 订单查询的商品信息展示
     *
     * @param groupOrderSysNo
     */
    private void getProductOtherInfo(String groupOrderSysNo) {

        // The data object is put into the map before getSignAll is called, so the sign is computed
        // with data present and added as a second entry.
        final Map<String, Object> config = new HashMap<>();
        JSONObject dataPamarms = new JSONObject();
        //订单sysNo
        dataPamarms.put("orderSysNo", groupOrderSysNo);
        config.put("data", dataPamarms);
        config.put("sign", ApiSignGateway.getSignAll(config, this, 2, getAuthorizationAccessToken(), true));

        String URL = UrlUtils.API_geteway_orderDetailProductInfo;

        // onStart shows the wait dialog for this request, and onSuccess and onError each dismiss
        // it.
        OkGo.<String>post(URL, true, true, this)
                .tag(URL)
                .upRequestBody(mapToBody(config))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The gateway reply is parsed twice: first into GatewayReturnBean, then
                        // its data string into the product list below.
                        GatewayReturnBean mProductOtherInfo = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = mProductOtherInfo.getCode();
                        String msg = mProductOtherInfo.getMessage();
                        WaitDialog.dismiss();
                        // Code 99204 shows a login-expired dialog; its button clears the mechanism
                        // login flag, finishes every activity tracked by AppManager and opens
                        // LoginMechanismActivity.
                        if (code == 99204) {
                            MessageDialog.show(ConfirmationReceiptActivity.this, "",
                                    "\n" + "登录已失效，请重新登录！", "确定", new android.content.DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(android.content.DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                            AppManager.getAppManager().finishAllActivity();
                                            gotoActivity(ConfirmationReceiptActivity.this, LoginMechanismActivity.class);
                                        }
                                    });
                        } else if (code == 2000 && !StringUtils.isEmpty(mProductOtherInfo.getStatus()) && mProductOtherInfo.getStatus().equals("OK")) {
                            String mData = mProductOtherInfo.getData();
                            // An empty data string or an empty list returns silently and leaves
                            // the list and both totals unchanged.
                            if (TextUtils.isEmpty(mData)) {
                                return;
                            }
                            List<OrderDetailProductBean> mOrderDetailProducts = JSONArray.parseObject(mData, new TypeReference<ArrayList<OrderDetailProductBean>>() {
                            });

                            if (mOrderDetailProducts == null || mOrderDetailProducts.size() < 1) {
                                return;
                            }

                            // Point pay is summed over every product, but golden pay and golden
                            // special pay are read from the first product only. With point pays of
                            // 2, 0 and 3.5, the loop skips the 0 and sums 5.5; a negative value
                            // would also be skipped.
                            OrderDetailProductBean mData1 = mOrderDetailProducts.get(0);
                            double pellet = 0;
                            for (int i = 0; i < mOrderDetailProducts.size(); i++) {
                                double pointPay = mOrderDetailProducts.get(i).getPointPay();
                                if (pointPay > 0) {
                                    //累加各商品的豆支付
                                    pellet = pellet + pointPay;
                                }

                            }

                            // Each positive part appends its amount and unit, so when no part is
                            // positive the total text is just a single space.
                            String price = "";

                            if (pellet > 0) {
                                price = price + MoneyUtils.formatDouble(pellet) + "豆 ";
                            }

                            if (mData1.getGoldenPay() > 0) {
                                price = price + "  " +
                                        mData1.getGoldenPay() + "金豆 ";
                            }
                            if (mData1.getGoldenSpecialPay() > 0) {
                                price = price + "  "
                                        + mData1.getGoldenSpecialPay() + "金豆+ ";
                            }

                            // The count is the number of entries in the product list.
                            tvOrderDetailOrderShowTotalNumber.setText("共" + mOrderDetailProducts.size() + "件商品");

                            tvOrderDetailOrderShowTotalNumberBeans.setText(price + " ");
                            OrderConffirmationReceivptAdapter mOrderDetailsAdapter = new OrderConffirmationReceivptAdapter(ConfirmationReceiptActivity.this, mOrderDetailProducts);
                            lvOrderDetails.setAdapter(mOrderDetailsAdapter);

                        } else {
                            MessageDialog.show(ConfirmationReceiptActivity.this, "", "\n" + msg);
                        }
                    }

                    // A failed request only closes the wait dialog; no message is shown and the
                    // screen stays empty.
                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(ConfirmationReceiptActivity.this, "查询中");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });

    }

    /**
     * 确认收货
     */
    private void receiptGoods(String groupOrderSysNo) {
        //接口参数
        final Map<String, Object> config = new HashMap<>();
        // The receipt request sends the group order number together with the organisation user
        // code of the mechanism currently held by SwapSpaceApplication.
        JSONObject dataPamarms = new JSONObject();
        dataPamarms.put("groupOrderSysNo", groupOrderSysNo);
        dataPamarms.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());

        config.put("data", dataPamarms);
        config.put("sign", ApiSignGateway.getSignAll(config, ConfirmationReceiptActivity.this, 2, getAuthorizationAccessToken(), true));

        String url = UrlUtils.API_geteway_confirmOrganPurchaseOrder;

        OkGo.<String>post(url, true, true, this)
                .tag(url)
                .upRequestBody(mapToBody(config))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        GatewayReturnBean mReceiptGoods = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = mReceiptGoods.getCode();
                        String msg = mReceiptGoods.getMessage();

                        WaitDialog.dismiss();

                        // Handled the same way as in the product query.
                        if (code == 99204) {
                            MessageDialog.show(ConfirmationReceiptActivity.this, "",
                                    "\n" + "登录已失效，请重新登录！", "确定", new android.content.DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(android.content.DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                            AppManager.getAppManager().finishAllActivity();
                                            gotoActivity(ConfirmationReceiptActivity.this, LoginMechanismActivity.class);
                                        }
                                    });
                        } else if (code == 2000 && !StringUtils.isEmpty(mReceiptGoods.getStatus()) && mReceiptGoods.getStatus().equals("OK")) {

                            SwapSpaceApplication mSwapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
                            //设置刷新机构的用户信息
                            mSwapSpaceApplication.setMenberOrderIsRefreshUserInfoOne(2);
                            mSwapSpaceApplication.setMenberOrderIsRefreshUserInfoThree(2);

                            //跳转的确认收货成功页面
                            Bundle mBundle = new Bundle();
                            mBundle.putInt("ORDER_RECEIPT", receiptType);
                            mBundle.putInt("sourceType", sourceType);
                            gotoActivity(ConfirmationReceiptActivity.this, ConfirmationReceiptSuccessActivity.class, mBundle);
                            // Closing here means back from the success screen does not return to
                            // the order that was just confirmed.
                            finish();

                        } else {
                            MessageDialog.show(ConfirmationReceiptActivity.this, "", "\n" + msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(ConfirmationReceiptActivity.this, "查询中");

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        WaitDialog.dismiss();
                    }
                });
    }

}
