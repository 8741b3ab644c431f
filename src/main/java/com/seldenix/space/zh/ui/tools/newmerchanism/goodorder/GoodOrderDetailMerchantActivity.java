/*
 * Shows one exchange order's detail for an organization account and lets the user act on it.
 * onCreate reads the order number from the intent and fires two gateway requests in parallel. One
 * fills the recipient, address and time fields and stores the base-info bean. The other loads the
 * product list, which drives the title, totals, the collapsible list and the status-dependent
 * bottom buttons. Those buttons lead to cancel (via a reason picker), confirm receipt, delete,
 * logistics, after-sales, or Alipay payment, whose result comes back on the UI thread through
 * PayHandler.
 */
package com.seldenix.space.zh.ui.tools.newmerchanism.goodorder;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alipay.sdk.app.PayTask;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.kongzue.dialog.v2.BottomMenu;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.seldenix.space.zh.adapter.MyOrderChildDetailsAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.XPermissionActivity;
import com.seldenix.space.zh.bean.DoPayOrderBean;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.OrderBaseInfoBean;
import com.seldenix.space.zh.bean.OrderDetailProductBean;
import com.seldenix.space.zh.bean.PayResult;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.bean.newmerchanism.CancelReasonBean;
import com.seldenix.space.zh.ui.aftermarket.ApplyAfterMarketActivity;
import com.seldenix.space.zh.ui.beans.ChargeFailActivity;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.tools.newmerchanism.LogisticsActivity;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.CommanParameter;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.utils.SingUtils;
import com.seldenix.space.zh.utils.ToastManage;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.GetRequest;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.MyListView;
import com.seldenix.space.zh.view.ShowMenberTipDialog;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 商品兑换的订单详情界面（机构版）
 */
public class GoodOrderDetailMerchantActivity extends NormalActivity implements OnItemClickListener {

    /**
     * Pay-now button; setBottomTxtAndButton shows it only for pending-payment statuses on source
     * 33 orders and binds it to doPayOrder.
     */
    @BindView(R.id.tv_pay)
    TextView tv_pay;//立即支付
    @BindView(R.id.btn_apply_after)
    TextView btn_apply_after;//申请售后
    @BindView(R.id.tv_look_logistics)
    TextView tv_look_logistics;//查看物流
    @BindView(R.id.tv_order_detail_message)
    TextView tv_order_detail_message;//留言字段
    @BindView(R.id.tv_order_detail_pay_time)
    TextView tv_order_detail_pay_time;//支付时间

    /**
     * Bound by ButterKnife but not written anywhere in this class.
     */
    @BindView(R.id.shop_name_tv)
    TextView shop_name_tv;
    @BindView(R.id.order_name)
    TextView order_name;//收货人姓名
    @BindView(R.id.order_adress)
    TextView order_adress;//收货地址
    @BindView(R.id.order_phone)
    TextView order_phone;//收货人电话

    /**
     * Its text is the only thing the click listener checks to decide between cancel, confirm
     * receipt and delete, so any change to the literal labels here must be matched in the
     * listener.
     */
    @BindView(R.id.btn_confirm_mation_receipt)
    TextView btn_confirm_mation_receipt;//底部按钮，会根据不同状态来变化

    /**
     * Reassigned a fresh adapter whenever the shown product list switches between collapsed and
     * full.
     */
    @BindView(R.id.lv_order_details)
    MyListView lvOrderDetails;//商品列表
    @BindView(R.id.tv_order_detail_cancel_time)
    TextView tv_order_detail_cancel_time;//取消时间
    @BindView(R.id.tv_order_detail_order_show_total_number)
    TextView tvOrderDetailOrderShowTotalNumber;//共多少件商品
    @BindView(R.id.tv_order_detail_order_show_total_number_beans)
    TextView tvOrderDetailOrderShowTotalNumberBeans;//多少豆/元
    @BindView(R.id.tv_order_detail_order_show_hotline)
    TextView tvOrderDetailOrderShowHotline;//客服热线
    @BindView(R.id.tv_order_detail_order_no)
    TextView tvOrderDetailOrderNo;//订单编号
    @BindView(R.id.tv_order_detail_order_time)
    TextView tvOrderDetailOrderTime;//下单时间
    @BindView(R.id.tv_order_detail_order_collect_time)
    TextView tvOrderDetailOrderCollectTime;//签收时间
    @BindView(R.id.tv_order_detail_order_send_time)
    TextView tvOrderDetailOrderSendTime;//发货时间

    @BindView(R.id.tv_order_detail_complete_time)
    TextView tv_order_detail_complete_time;//完成时间

    /**
     * Tapping this row toggles between the first three products and the full list via
     * refreshExpend.
     */
    @BindView(R.id.expend_list_ll)
    LinearLayout expend_list_ll;
    @BindView(R.id.expend_list_tv)
    TextView expend_list_tv;
    @BindView(R.id.expend_list_iv)
    ImageView expend_list_iv;


    /**
     * Value of Message.what that marks an Alipay result; payV2 posts with it and PayHandler
     * ignores any other what.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Read from the "sourceType" extra, defaulting to -1 when absent; the value 8 skips
     * setBottomTxtAndButton entirely, so no bottom-button listeners get attached for it.
     */
    private int sourceType;//订单类型
    /**
     * Stays null until the product list response arrives, which makes refreshExpend a no-op before
     * then.
     */
    private MyOrderChildDetailsAdapter myOrderChildAdapter;
    /**
     * Created during activity construction with the no-argument Handler constructor, so it is
     * bound to the constructing thread's Looper, the UI thread, and payV2's worker thread can post
     * results to it.
     */
    PayHandler mPayHandler = new PayHandler();
    /**
     * Receives the result map produced by PayTask on the worker thread and turns it into UI
     * feedback on the UI thread.
     */
    class PayHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 支付宝支付结果
            if (msg.what == SDK_PAY_FLAG) {
                // msg.obj is the Map returned by PayTask.payV2, placed there by payV2 below, so
                // the unchecked cast matches what is sent.
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Bundle bundle = new Bundle();
                    Toasty.success(GoodOrderDetailMerchantActivity.this, "支付成功").show();
                    // RESULT_OK lets the caller know the order changed, for example to reload its
                    // list, before this screen closes.
                    setResult(RESULT_OK);
                    GoodOrderDetailMerchantActivity.this.finish();
                } else {
                    // Any status other than the success code opens the charge-failure screen while
                    // this screen stays open.
                    gotoActivity(GoodOrderDetailMerchantActivity.this, ChargeFailActivity.class, null);
                    Toasty.success(GoodOrderDetailMerchantActivity.this, "支付失败").show();

                }
            }
        }
    }

    String TAG = this.getClass().getName();
    /**
     * Stays null if the launching intent lacks the "order_SysNo" extra; in that case no request is
     * sent and the screen stays empty.
     */
    String orderSysNo = null;
    /**
     * The list actually given to the adapter: either the whole product list or, when collapsed, a
     * three-item view of mAllOrderDetailProductBeanList.
     */
    private List<OrderDetailProductBean> mOrderDetailProductBeanList;
    private List<OrderDetailProductBean> mAllOrderDetailProductBeanList;//所有商品列表
    /**
     * True means the full list is shown; refreshExpend flips it, so getProductOtherInfo sets it to
     * true first to make the first toggle collapse the list.
     */
    private boolean isExpend = false;//展开商品列表标志
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the title layout type is already set when the base
        // activity builds its toolbar.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_order_details);
        ButterKnife.bind(this);
        showIvMenu(true, true, "订单详情");
        setIvLeftMenuIcon();
        setIvRightIcon(R.mipmap.order_detail_tel_icon);
        setToolbarColor(R.color.merchanism_main_title);
        setStatusBarColor(this,R.color.merchanism_main_title);
        Intent intent = getIntent();
        // The same number is later reused by the cancel flow, so it must be the order's system
        // number rather than a display number.
        orderSysNo = intent.getStringExtra("order_SysNo");
        sourceType = intent.getIntExtra("sourceType",-1);
        // Both requests are independent and run concurrently; their callbacks may finish in either
        // order.
        if (orderSysNo != null) {
            getOrderDetailBasic(orderSysNo);
            getProductOtherInfo(orderSysNo);
        } else {//没有获取到订单编号
            Log.e(TAG, "onCreate: 订单编号为空");
        }

        setNavBarColor(this.getWindow());

        // The right toolbar icon opens the call menu; the bundle built here is not passed
        // anywhere.
        getibRight().setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isChildUse", true);
            showTelDialog();
        });

        // Expansion only works once the product list has loaded, because refreshExpend checks the
        // adapter first.
        expend_list_ll.setOnClickListener(view -> {//点击展开列表
            refreshExpend();
        });
    }

    /**
     * Bottom menu with one entry; index 0 triggers the permission check and then the dialer.
     */
    public void showTelDialog() {
        BottomMenu.show(this, new String[]{"呼叫 400-123-4567"}, (text, index) -> {
            if (index == 0) {//呼叫
                requestPhone();
            }
        }, true);
    }

    /**
     * Toggles between showing the first three products and all of them, replacing the adapter each
     * time since the adapter is built around one list.
     */
    private void refreshExpend() {
        if (myOrderChildAdapter == null) {
            return;
        }
        // Collapse branch: it only acts when there are more than three products, so with three or
        // fewer the flag flips but the list and label stay unchanged.
        if (isExpend) {//已展开
            isExpend = !isExpend;
            if (mAllOrderDetailProductBeanList != null && mAllOrderDetailProductBeanList.size() > 3) {
                // subList returns a view backed by the full list, so the shown items are the same
                // objects as the first three entries of mAllOrderDetailProductBeanList.
                mOrderDetailProductBeanList = mAllOrderDetailProductBeanList.subList(0, 3);
                myOrderChildAdapter = new MyOrderChildDetailsAdapter(this, mOrderDetailProductBeanList);
                lvOrderDetails.setAdapter(myOrderChildAdapter);
                // The label counts the hidden products; with 7 products it reads "还有4种商品".
                expend_list_tv.setText("还有" + (mAllOrderDetailProductBeanList.size() - 3) + "种商品");
                expend_list_ll.setVisibility(View.VISIBLE);
            }
        } else {    //未展开
            // Expand branch: shows the full list and sets the counter to zero hidden items.
            isExpend = !isExpend;

            mOrderDetailProductBeanList = mAllOrderDetailProductBeanList;
            myOrderChildAdapter = new MyOrderChildDetailsAdapter(this, mOrderDetailProductBeanList);
            lvOrderDetails.setAdapter(myOrderChildAdapter);
            expend_list_tv.setText("还有0种商品");
            expend_list_ll.setVisibility(View.VISIBLE);
        }
    }

    //调用系统拨号
    private void useCallPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" +  phone));// 这里一定要加上tel:
        startActivity(intent);
    }

    //权限申请
    private void requestPhone(){
        // Only on grant does the dialer open; denial and the never-ask state do nothing visible.
        this.requestPermission(new String[]{"android.permission.CALL_PHONE"}, new XPermissionActivity.PermissionHandler() {

            @Override
            public void onGranted() {
                useCallPhone("400-1234567");

            }

            @Override
            public void onDenied() {

            }

            @Override
            public void onNeverAsk() {

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void backFinish() {
        this.finish();
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void onItemClick(int position) {
    }

    /**
     * The right-icon click is handled through the listener set in onCreate, so this callback is
     * left empty.
     */
    @Override
    public void rightMenu() {


    }

    /**
     * 订单详情基本信息获取，根据订单编号
     * @param orderSysNo
     */
    private void getOrderDetailBasic(String orderSysNo) {
        String POST_ORDERDETAIL_BASIC = UrlUtils.API_geteway_orderDetailBasic;
        // Gateway envelope: the business fields go under "data" and a signature over that envelope
        // under "sign".
        Map<String, Object> parammap = new HashMap<>();
        JSONObject map = new JSONObject();
        map.put("orderSysNo", orderSysNo);
        //上报给后台的参数
        parammap.put("data", map);
        // The sign is computed while parammap holds only "data", so the signature never covers
        // itself.
        parammap.put("sign", ApiSignGateway.getSignAll(parammap,this,2,getAuthorizationAccessToken(),true));
        // Tagging the request with its URL makes it identifiable for cancellation by tag in the
        // network layer.
        PostRequest<String> request = OkGo.<String>post(POST_ORDERDETAIL_BASIC, true, true, this).tag(POST_ORDERDETAIL_BASIC);
        request.upRequestBody(mapToBody(parammap)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Every gateway response is first parsed into the common envelope; the payload in
                // getData is a JSON string parsed separately.
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                // The code treats 99204 as an expired login: after the dialog it clears the login
                // flag, closes every activity and opens the organization login screen.
                if (code == 99204) {
                    MessageDialog.show(GoodOrderDetailMerchantActivity.this, "", "\n登录已失效，请重新登录！", "确定",
                            (dialog, which) -> {
                                dialog.dismiss();
                                ( (SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                AppManager.getAppManager().finishAllActivity();
                                GoodOrderDetailMerchantActivity.this.gotoActivity(GoodOrderDetailMerchantActivity.this, LoginMechanismActivity.class);});
                    return;
                }

                // Success requires both code 2000 and status "OK"; anything else shows the server
                // message in a dialog.
                if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus())
                        && gatewayReturnBean.getStatus().equals("OK")) {
                    String strJson = gatewayReturnBean.getData();
                    if (TextUtils.isEmpty(strJson)) {
                        return;
                    }
                    // Stored in the field so the click handlers built by setBottomTxtAndButton can
                    // read the group id later; they return early while it is still null.
                    mOrderBaseInfoBean  = JSON.parseObject(strJson, OrderBaseInfoBean.class);
                    if (mOrderBaseInfoBean == null) {
                        return;
                    }
                    //以下为获取姓名、电话、地址、订单编号、物流时间等信息
                    if (!StringUtils.isEmpty(mOrderBaseInfoBean.getReceiveName())) {
                        order_name.setText("" + mOrderBaseInfoBean.getReceiveName());
                    }

                    if (!StringUtils.isEmpty(mOrderBaseInfoBean.getReceiveCellPhone())) {//手机号
                        order_phone.setText(mOrderBaseInfoBean.getReceiveCellPhone());
                    }

                    // Note is read from the public field directly; an empty note hides the message
                    // row rather than showing an empty label.
                    if (!StringUtils.isEmpty(mOrderBaseInfoBean.note)) {//留言
                        tv_order_detail_message.setText("留言：" + mOrderBaseInfoBean.note);
                        tv_order_detail_message.setVisibility(View.VISIBLE);
                    } else {
                        tv_order_detail_message.setVisibility(View.GONE);
                    }

                    // Trade state 0 hides after-sales here; setBottomTxtAndButton applies the same
                    // rule when it runs after this response.
                    if (mOrderBaseInfoBean.getTradeState() != null && mOrderBaseInfoBean.getTradeState() == 0) {
                        btn_apply_after.setVisibility(View.GONE);
                    }

                    // The address is built only when province, city and district are all present;
                    // otherwise the label is cleared even if the street address exists.
                    if (!StringUtils.isEmpty(mOrderBaseInfoBean.getProvinceName()) && !StringUtils.isEmpty(mOrderBaseInfoBean.getCityName()) && !StringUtils.isEmpty(mOrderBaseInfoBean.getDistrictName())) {//地址
                        order_adress.setText(mOrderBaseInfoBean.getProvinceName() + mOrderBaseInfoBean.getCityName() + mOrderBaseInfoBean.getDistrictName() + mOrderBaseInfoBean.getReceiveAddress());
                    } else {
                        order_adress.setText("");
                    }

                    //订单编号
                    tvOrderDetailOrderNo.setText("订单编号: " + mOrderBaseInfoBean.getOrderMasterID());
                    //取消时间
                    if (!TextUtils.isEmpty(mOrderBaseInfoBean.getCancelTime())) {
                        tv_order_detail_cancel_time.setText("取消时间: " + mOrderBaseInfoBean.getCancelTime());//取消时间
                    } else {
                        tv_order_detail_cancel_time.setText("取消时间: ");//取消时间
                    }
                    //支付时间
                    if (!TextUtils.isEmpty(mOrderBaseInfoBean.getPaymentTime())) {
                        tv_order_detail_pay_time.setText("支付时间: " + mOrderBaseInfoBean.getPaymentTime());//支付时间
                    } else {
                        tv_order_detail_pay_time.setText("支付时间: ");//支付时间
                    }

                    //支付时间，只有天数订单才显示
                    if (mOrderBaseInfoBean.getSource() == 33) {
                        if (!TextUtils.isEmpty(mOrderBaseInfoBean.getPaymentTime()))
                            tv_order_detail_pay_time.setVisibility(View.VISIBLE);
                        else {
                            tv_order_detail_pay_time.setVisibility(View.GONE);
                        }
                    } else {
                        tv_order_detail_pay_time.setVisibility(View.GONE);
                    }

                } else {
                    // Non-success codes show the server message in a dialog with an empty title.
                    MessageDialog.show(GoodOrderDetailMerchantActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            // No progress dialog was opened for this request, so there is nothing to dismiss on
            // error.
            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    /**
     * 订单详情其它信息（商品列表）获取，根据订单编号
     * @param orderSysNo
     */
    OrderBaseInfoBean mOrderBaseInfoBean;//订单基本信息
    /**
     * Loads the order's product lines; the first line's status and source decide the title, bottom
     * buttons and the units of the total.
     */
    private void getProductOtherInfo(String orderSysNo) {
        String POST_ORDERDETAIL_BASIC = UrlUtils.API_geteway_orderDetailProductInfo;
        Map<String, Object> parammap = new HashMap<>();
        JSONObject map = new JSONObject();
        map.put("orderSysNo", orderSysNo);
        parammap.put("data", map);
        parammap.put("sign", ApiSignGateway.getSignAll(parammap,this,2,getAuthorizationAccessToken(),true));

        PostRequest<String> request = OkGo.<String>post(POST_ORDERDETAIL_BASIC, true, true, this).tag(POST_ORDERDETAIL_BASIC);
        // The progress dialog opened here is dismissed in onSuccess and onError, never in
        // onFinish.
        this.showProgressDialog();
        request.upRequestBody(mapToBody(parammap)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                if (code == 99204) {
                    MessageDialog.show(GoodOrderDetailMerchantActivity.this, "", "\n登录已失效，请重新登录！", "确定",
                            (dialog, which) -> {
                                dialog.dismiss();
                                ( (SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                AppManager.getAppManager().finishAllActivity();
                                GoodOrderDetailMerchantActivity.this.gotoActivity(GoodOrderDetailMerchantActivity.this, LoginMechanismActivity.class);});
                    return;
                }

                if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus())
                        && gatewayReturnBean.getStatus().equals("OK")) {
                    String strJson = gatewayReturnBean.getData();
                    if (TextUtils.isEmpty(strJson)) {
                        return;
                    }
                    //从订单详情获取到产品的status--用于判断该产品的订单状态
                    //转换成list
                    mOrderDetailProductBeanList  = JSONArray.parseObject(strJson, new TypeReference<ArrayList<OrderDetailProductBean>>() {
                    });
                    mAllOrderDetailProductBeanList  = JSONArray.parseObject(strJson, new TypeReference<ArrayList<OrderDetailProductBean>>() {
                    });
                    // An empty product list stops here, leaving the title, totals and buttons at
                    // their layout defaults.
                    if (mOrderDetailProductBeanList == null || mOrderDetailProductBeanList.size() < 1) {
                        return;
                    }
                    // Status and source are taken from the first product only, on the assumption
                    // that all lines in one order share them.
                    OrderDetailProductBean orderDetailProductBean = mOrderDetailProductBeanList.get(0);
                    // sourceType 8 skips the bottom setup, so its buttons keep their layout
                    // visibility and get no click listeners.
                    if (orderDetailProductBean != null && sourceType != 8) {//设置底部是否有按键和下单时间的显示
                        setBottomTxtAndButton(orderDetailProductBean);//设置底部是否有按键
                    }


                    // ChangeStatus returns an empty string for unknown codes, and in that case the
                    // current title is left unchanged.
                    if (! TextUtils.isEmpty(ChangeStatus(orderDetailProductBean.getStatus()))) {
                        getTvTitle().setText(ChangeStatus(orderDetailProductBean.getStatus()));
                    }

                    // The same orderDate value is labelled as order time for source 33 and as
                    // payment time for other sources.
                    if (orderDetailProductBean.getSource() == 33) {//天数订单下单时间
                        tvOrderDetailOrderTime.setText("下单时间: " +  orderDetailProductBean.getOrderDate());//下单时间
                    } else {
                        tvOrderDetailOrderTime.setText("支付时间: " +  orderDetailProductBean.getOrderDate());//支付时间
                    }
                    // String concatenation turns a null time into the text "null", so the null
                    // case is caught by the equals check below, not by isEmpty.
                    String aa = ""+orderDetailProductBean.getOutTime();
                    if (!StringUtils.isEmpty(aa)) {//发货时间
                        if (aa.equals("null")) {
                            tvOrderDetailOrderSendTime.setText("发货时间: 无");
                        } else {
                            // A value ending in this fixed timestamp is displayed as "无", the same
                            // as a missing time.
                            if (aa.endsWith("1900-01-01 00:00:00")) {//获取的时间混乱
                                tvOrderDetailOrderSendTime.setText("发货时间: 无");
                            } else {
                                tvOrderDetailOrderSendTime.setText("发货时间: " + orderDetailProductBean.getOutTime());
                            }
                        }
                    } else {
                        tvOrderDetailOrderSendTime.setText("发货时间: 无");
                    }
                    String bb = ""+orderDetailProductBean.getSigninTime();
                    if (!StringUtils.isEmpty(bb)) {//签收时间
                        if (bb.equals("null")) {
                            tvOrderDetailOrderCollectTime.setText("签收时间: " + "无" );
                        } else {
                            if (bb.endsWith("1900-01-01 00:00:00")) {//获取的时间混乱
                                tvOrderDetailOrderCollectTime.setText("签收时间: " + "无" );
                            } else {
                                tvOrderDetailOrderCollectTime.setText("签收时间: " + orderDetailProductBean.getSigninTime());
                            }
                        }
                    } else {
                        tvOrderDetailOrderCollectTime.setText("签收时间: " + "无" );
                    }

                    // The count sums quantities rather than product lines: two lines with
                    // quantities 2 and 3 show "共5件商品".
                    tvOrderDetailOrderShowTotalNumber.setText("共" + getGoodNumbers(mOrderDetailProductBeanList ) + "件商品");

                    // Running total kept as a double but each step goes through BigDecimal built
                    // from decimal strings, which keeps results like 3 × 1.1 at 3.3 instead of
                    // 3.3000000000000003.
                    double AllPoint = 0;

                    if (mOrderDetailProductBeanList.size() > 0) {//展示总值
                        for (int i = 0; i < mOrderDetailProductBeanList.size(); i++) {
                            OrderDetailProductBean bean = mOrderDetailProductBeanList.get(i);
                            if (bean == null) {
                                continue;
                            }
                            // Source 33 lines are totalled by price and shown in yuan; other lines
                            // by points and shown as beans.
                            double Amount = bean.getSource() == 33 ? bean.getPrice() : bean.getPoint();//天数订单按单价（元），否则按豆
                            int Quantity = bean.getQuantity();
                            BigDecimal A = new BigDecimal("" + Amount);
                            BigDecimal Q = new BigDecimal("" + Quantity);

                            // Worked example: line one 2 × 12.5 gives 25.0; line two adds 3 × 1.1
                            // = 3.3, so the total becomes 28.3. Null lines are skipped and add
                            // nothing.
                            if (i == 0) {
                                AllPoint = Q.multiply(A).doubleValue();
                            } else {
                                BigDecimal T = new BigDecimal("" + AllPoint);
                                T = T.add(Q.multiply(A));
                                AllPoint =  T.doubleValue();
                            }
                        }
                        //展示总值
                        if(orderDetailProductBean .getSource() == 33){
                            tvOrderDetailOrderShowTotalNumberBeans.setText(MoneyUtils.formatDouble(AllPoint)+"元");
                        }else {
                            tvOrderDetailOrderShowTotalNumberBeans.setText(MoneyUtils.formatDouble(AllPoint)+"豆");
                        }

                    }
                    // The adapter first receives the full list; when there are more than three
                    // products the next step replaces it with the collapsed view.
                    myOrderChildAdapter =new MyOrderChildDetailsAdapter(GoodOrderDetailMerchantActivity.this,mOrderDetailProductBeanList);
                    lvOrderDetails.setAdapter(myOrderChildAdapter);
                    // Setting isExpend to true before the call makes refreshExpend take its
                    // collapse branch, so long lists start showing three items.
                    if (mOrderDetailProductBeanList.size()>3){//默认折叠商品只展示固定种类
                        isExpend=true;
                        refreshExpend();
                    }
                } else {
                    MessageDialog.show(GoodOrderDetailMerchantActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onError(Response<String> response) {
                dismissProgressDialog();
            }
        });
    }

    //获取商品件数
    private int getGoodNumbers(List<OrderDetailProductBean> mList){
        int quantityInt = 0;
        for (int i = 0; i< mList.size(); i++) {
            quantityInt = quantityInt + mList.get(i).getQuantity();
        }
        return quantityInt;
    }

    /**
     * Resets every status-dependent button and time row to hidden, then reveals the ones for this
     * status, and finally wires the click handlers.
     */
    private void setBottomTxtAndButton(OrderDetailProductBean orderDetailProductBean) {
        int code = orderDetailProductBean.getStatus();
        // The reset is needed because the basic-info callback may already have shown some of these
        // rows.
        btn_confirm_mation_receipt.setVisibility(View.GONE);
        tv_pay.setVisibility(View.GONE);//立即支付按钮
        tv_look_logistics.setVisibility(View.GONE);//物流查看按钮
        btn_apply_after.setVisibility(View.GONE);//申请售后按钮
        tv_order_detail_cancel_time.setVisibility(View.GONE);//订单信息-取消时间
        tv_order_detail_pay_time.setVisibility(View.GONE);//订单信息-支付时间
        tvOrderDetailOrderSendTime.setVisibility(View.GONE);//订单信息-发货时间
        tvOrderDetailOrderCollectTime.setVisibility(View.GONE);//签收时间
        tv_order_detail_complete_time.setVisibility(View.GONE);//订单信息-完成时间
        // Status codes not listed in the switch leave everything hidden after the reset.
        switch (code) {
            // Cancelled: only the cancel-time row is shown; the bottom button stays hidden
            // although its text is set to delete.
            case -1://已取消
                tv_order_detail_cancel_time.setVisibility(View.VISIBLE);
                //删除订单按键隐藏
                btn_confirm_mation_receipt.setVisibility(View.GONE);
                btn_confirm_mation_receipt.setText("删除订单");
                btn_confirm_mation_receipt.setBackgroundResource(R.drawable.bg_round_18_yellow);
                break;
            // Statuses 0 and 2 both offer cancel; pay time appears only for source 33.
            case 0://待发货
            case 2:
                if (orderDetailProductBean.getSource() == 33) {//只有天数订单显示支付时间
                    tv_order_detail_pay_time.setVisibility(View.VISIBLE);//订单信息-支付时间
                }
                btn_confirm_mation_receipt.setVisibility(View.VISIBLE);
                btn_confirm_mation_receipt.setText("取消订单");
                btn_confirm_mation_receipt.setBackgroundResource(R.drawable.bg_round_18_gray);
                break;
            // Statuses 1 and 6 offer cancel, and source 33 orders also get the pay-now button.
            case 1://待支付
            case 6:
                btn_confirm_mation_receipt.setVisibility(View.VISIBLE);//取消订单按钮
                btn_confirm_mation_receipt.setText("取消订单");
                btn_confirm_mation_receipt.setBackgroundResource(R.drawable.bg_round_18_gray);
                if (orderDetailProductBean.getSource() == 33) {//天数订单显示付款按钮
                    tv_pay.setVisibility(View.VISIBLE);//立即支付按钮
                }
                break;
            // Shipped: shows the ship time and the confirm-receipt button; logistics only for
            // source 33.
            case 3://已发货
                if (orderDetailProductBean.getSource() == 33) {//只有天数订单显示支付时间
                    tv_order_detail_pay_time.setVisibility(View.VISIBLE);//订单信息-支付时间
                }
                tvOrderDetailOrderSendTime.setVisibility(View.VISIBLE);//订单信息-发货时间
                btn_confirm_mation_receipt.setVisibility(View.VISIBLE);//确认收货按钮
                btn_confirm_mation_receipt.setText("确认收货");
                btn_confirm_mation_receipt.setBackgroundResource(R.drawable.bg_round_18_yellow);
                if (orderDetailProductBean.getSource() == 33) {
                    tv_look_logistics.setVisibility(View.VISIBLE);//查看物流按钮
                }
                break;
            // Signed: after-sales is offered for source 33 unless the base info reports trade
            // state 0; if the base info has not arrived yet, the button stays visible.
            case 4://已签收
                if (orderDetailProductBean.getSource() == 33) {//只有天数订单显示支付时间
                    tv_order_detail_pay_time.setVisibility(View.VISIBLE);//订单信息-支付时间
                }
                tvOrderDetailOrderSendTime.setVisibility(View.VISIBLE);//订单信息-发货时间
                tvOrderDetailOrderCollectTime.setVisibility(View.VISIBLE);//签收时间
                //删除订单按键隐藏
                btn_confirm_mation_receipt.setVisibility(View.GONE);
                btn_confirm_mation_receipt.setText("删除订单");
                btn_confirm_mation_receipt.setBackgroundResource(R.drawable.bg_round_18_yellow);
                //是否添加售后按钮的控制
                if (orderDetailProductBean.getSource() == 33){ //天数订单显示
                    btn_apply_after.setVisibility(View.VISIBLE);//申请售后按钮
                }

                if (orderDetailProductBean.getSource() == 33){
                    if (mOrderBaseInfoBean != null && mOrderBaseInfoBean.getTradeState() != null && mOrderBaseInfoBean.getTradeState() == 0) {
                        btn_apply_after.setVisibility(View.GONE);//申请售后按钮
                    }
                }

                if (orderDetailProductBean.getSource() == 33) {
                    tv_look_logistics.setVisibility(View.VISIBLE);//查看物流按钮
                }
                break;
            // Status 5 shows at most the pay time and leaves every button hidden.
            case 5:
                if (orderDetailProductBean.getSource() == 33) {//只有天数订单显示支付时间
                    tv_order_detail_pay_time.setVisibility(View.VISIBLE);//订单信息-支付时间
                }
                break;
            // Status 8 shows all time rows including completion time, plus logistics for source
            // 33.
            case 8:
                if (orderDetailProductBean.getSource() == 33) {//只有天数订单显示支付时间
                    tv_order_detail_pay_time.setVisibility(View.VISIBLE);//订单信息-支付时间
                }
                tvOrderDetailOrderSendTime.setVisibility(View.VISIBLE);//订单信息-发货时间
                tvOrderDetailOrderCollectTime.setVisibility(View.VISIBLE);//签收时间
                tv_order_detail_complete_time.setVisibility(View.VISIBLE);//订单信息-完成时间
                //删除订单按键隐藏
                btn_confirm_mation_receipt.setVisibility(View.GONE);
                btn_confirm_mation_receipt.setText("删除订单");
                btn_confirm_mation_receipt.setBackgroundResource(R.drawable.bg_round_18_yellow);
                if (orderDetailProductBean.getSource() == 33) {
                    tv_look_logistics.setVisibility(View.VISIBLE);//查看物流按钮
                }
                break;
        }
        // The label is captured once here, so the listener acts on the text as it was when this
        // method ran.
        final String buttonText = btn_confirm_mation_receipt.getText().toString().trim();

        btn_confirm_mation_receipt.setOnClickListener(view -> {
            if (!StringUtils.isEmpty(buttonText) && buttonText.equals("取消订单")) {//取消订单
                // Source 33 orders load their reasons from the server first; other orders use the
                // fixed local list built below.
                if (orderDetailProductBean.getSource() == 33) {//如果是天数订单
                    queryCancelReason(orderSysNo);//查询取消原因
                } else {//如果不是天数订单

                            // Reason labels and their codes are kept in parallel: the picker index
                            // is the key into reasonMap.
                            ArrayList<String> mReasonStrListMenuShow = new ArrayList<>();//取消原因
                            LinkedHashMap<Integer, String> reasonMap = new LinkedHashMap<>();
                            mReasonStrListMenuShow.add("现在不想兑换");
                            mReasonStrListMenuShow.add("需修改—订单商品");
                            mReasonStrListMenuShow.add("需修改—配送地址");
                            mReasonStrListMenuShow.add("其它原因");

                                // Example: picking the third label, "需修改—配送地址", gives picker index
                                // 2 and sends reason "4".
                                reasonMap.put(0,"1");
                                reasonMap.put(1,"3");
                                reasonMap.put(2,"4");
                                reasonMap.put(3,"6");

                            cancleOrderDialogMechanismBM(orderSysNo, mReasonStrListMenuShow,reasonMap);

                }
            } else if (!StringUtils.isEmpty(buttonText) && buttonText.equals("确认收货")) {//确认收货接口
                SelectDialog.show(GoodOrderDetailMerchantActivity.this, "", "\n确定确认收货吗？", "确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming receipt needs the group id from the base info; if
                                // that response has not arrived, the tap does nothing.
                                if (mOrderBaseInfoBean == null) {
                                    return;
                                }
                                receiptGoods(""+mOrderBaseInfoBean.getGroupId());
                            }
                        }, "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
            } else if (!StringUtils.isEmpty(buttonText) && buttonText.equals("删除订单")) {//删除订单
                // The dialog instance is kept in a field so the button callbacks can dismiss it.
                ShowMenberTipDialog.Builder builder = new ShowMenberTipDialog.Builder(this, 1);
                builder.setPositiveButton(new DialogInterface.OnClickListener() {//确认删除的回调方法
                    public void onClick(DialogInterface dialog, int which) {
                        mShowMenberTipDialog.dismiss();
                        // Deletion is dropped silently when the application holds no login return
                        // info.
                        if (((SwapSpaceApplication) getApplicationContext()).getLoginReturnInfoBean() == null) {
                            return;
                        }
                        // Deletion uses the product line's SysNo, not the orderSysNo from the
                        // intent.
                        String orderSysNo = orderDetailProductBean.getSysNo()+"";//订单编号
                        deleteOrderMechanismBM(orderSysNo);
                    }
                });
                builder.setNagetiveButton(new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mShowMenberTipDialog.dismiss();
                    }
                });
                mShowMenberTipDialog = builder.create();
                mShowMenberTipDialog.show();
            }

        });
        // Logistics and after-sales both pass the group id under the "orderId" key.
        tv_look_logistics.setOnClickListener(view -> {
            if (mOrderBaseInfoBean == null) {
                return;
            }
            //获取跳转信息 传递数据方法
            Bundle bundle = new Bundle();
            bundle.putString("orderId", ""+mOrderBaseInfoBean.getGroupId());
            gotoActivity(GoodOrderDetailMerchantActivity.this, LogisticsActivity.class, bundle);
        });

            // Pay starts from the group id; with no base info loaded yet, the tap is ignored.
            tv_pay.setOnClickListener(view -> {
                if (mOrderBaseInfoBean == null) {
                    return;
                }
                doPayOrder(""+mOrderBaseInfoBean.getGroupId());
            });

        btn_apply_after.setOnClickListener(view -> {
            if (mOrderBaseInfoBean == null) {
                return;
            }
            //获取跳转信息 传递数据方法
            Bundle bundle = new Bundle();
            bundle.putString("orderId", ""+mOrderBaseInfoBean.getGroupId());
            gotoActivity(GoodOrderDetailMerchantActivity.this, ApplyAfterMarketActivity.class, bundle);
            // The detail screen closes once the after-sales screen is started, so returning does
            // not land on a stale detail.
            finish();
        });

    }

    /**
     * 删除订单
     *
     * @param orderSysNo
     */
    public void deleteOrderMechanismBM(String orderSysNo) {
        Map<String, String> parammap = new HashMap<>();
        // Common parameters are stamped with the current system time before signing, so the
        // signature covers that timestamp.
        parammap.putAll(CommanParameter.getParameterData2( getSysTimeyymmddhhmmss()));
        MechanismLoginReturnBean loginReturnBean = ((SwapSpaceApplication) getApplicationContext()).getMechanismInfo();
        // Falls back to an empty organization number when no organization login info is stored.
        String OrganSysNo = "";
        if (loginReturnBean != null && !StringUtils.isEmpty(loginReturnBean.getOrganSysNo())) {
            OrganSysNo = loginReturnBean.getOrganSysNo();
        }
        parammap.put("OrderSysNo", orderSysNo);
        parammap.put("OrganSysNo", OrganSysNo);

        // The signature is taken before "sign" is added, so it covers only the business and common
        // parameters.
        String sign = SingUtils.getSing(parammap);
        parammap.put("sign", sign);
        String POST_IM_LOGIN = UrlUtils.API_DeleteOrganOrder;
        GetRequest<String> request = (GetRequest<String>) OkGo.<String>get(POST_IM_LOGIN).params(parammap);
        this.showProgressDialog();
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String jsonStr = response.body();
                dismissProgressDialog();
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                int code = netWorkApiBean.getResult().getCode();

                // Code 1001 counts as success; the screen closes with RESULT_OK only if the
                // content carries a non-empty Msg.
                if (code == 1001) {
                    JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                    String Msg = jsonObject.getString("Msg");
                    if (!StringUtils.isEmpty(Msg)) {
                        Toasty.success(GoodOrderDetailMerchantActivity.this, Msg+"").show();
                        setResult(RESULT_OK);
                        GoodOrderDetailMerchantActivity.this.finish();
                    } else {
                        Toasty.success(GoodOrderDetailMerchantActivity.this, Msg+"").show();
                    }
                } else {//删除订单失败
                    Toasty.success(GoodOrderDetailMerchantActivity.this, "删除失败").show();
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

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }
        });
    }

    /**
     * @Description 查询取消原因
     * @param orderNo
     */
    private void queryCancelReason(String orderNo)  {
        Map<String, Object> parammap = new HashMap<>();
        JSONObject map = new JSONObject();
        // Type 1 is the only reason type this screen requests.
        map.put("type", 1);
        parammap.put("data", map);
        // The token here comes from the stored organization info, while the other gateway calls
        // use getAuthorizationAccessToken.
        String sustoken = SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken();
        parammap.put("sign", ApiSignGateway.getSignAll(parammap,this,2,sustoken,true));

        String POST_CONTENT_URL = UrlUtils.API_geteway_queryCancelReason;
        PostRequest<String> request = OkGo.<String>post(POST_CONTENT_URL, true, true, this).tag(POST_CONTENT_URL);
        this.showProgressDialog();
        request.upRequestBody(mapToBody(parammap)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                String strJson = gatewayReturnBean.getData();
                // A missing or empty-array payload is treated as an error and the server message
                // is shown as a toast.
                if ( StringUtils.isEmpty(strJson) || strJson.equals("[]")) {//提示错误信息
                    ToastManage.s(GoodOrderDetailMerchantActivity.this, "\n" + message);
                    return;
                }
                //转换成list
                List<CancelReasonBean> cancelReasonBeans  = JSON.parseObject(strJson, new TypeReference<List<CancelReasonBean>>() {
                });
                if (cancelReasonBeans == null || cancelReasonBeans.size() <= 0) {
                    return;
                }
                ArrayList<String> mReasonStrListMenuShow = new ArrayList<>();//取消原因
                LinkedHashMap<Integer, String> reasonMap = new LinkedHashMap<>();

                // Each reason's display name goes into the picker list and its value into
                // reasonMap under the same index.
                for (int i = 0 ; i < cancelReasonBeans.size();i ++) {
                    CancelReasonBean cancelReasonBean = cancelReasonBeans.get(i);
                    mReasonStrListMenuShow.add(cancelReasonBean.getName());
                    reasonMap.put(i, cancelReasonBean.getValue());
                }

                cancleOrderDialogMechanismBM(orderNo, mReasonStrListMenuShow, reasonMap);

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onError(Response<String> response) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * @Description 根据组合单号，确认订单收货
     * @param groupOrderSysNo
     */
    final void receiptGoods(String groupOrderSysNo){
        Map<String, Object> parammap = new HashMap<>();
        JSONObject map = new JSONObject();
        map.put("groupOrderSysNo", groupOrderSysNo);
        // The user code from the stored organization info is sent with the request.
        String userCode = SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode();
        map.put("userCode", userCode);
        parammap.put("data", map);
        parammap.put("sign", ApiSignGateway.getSignAll(parammap,this,2,getAuthorizationAccessToken(),true));

        String POST_CONTENT_URL = UrlUtils.API_geteway_confirmOrganPurchaseOrder;
        PostRequest<String> request = OkGo.<String>post(POST_CONTENT_URL, true, true, this).tag(POST_CONTENT_URL);
        this.showProgressDialog();
        request.upRequestBody(mapToBody(parammap)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                if (code == 99204) {
                    MessageDialog.show(GoodOrderDetailMerchantActivity.this, "", "\n登录已失效，请重新登录！", "确定",
                            (dialog, which) -> {
                                dialog.dismiss();
                                ( (SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                AppManager.getAppManager().finishAllActivity();
                                GoodOrderDetailMerchantActivity.this.gotoActivity(GoodOrderDetailMerchantActivity.this, LoginMechanismActivity.class);});
                    return;
                }
                // Same success rule as the other gateway calls: code 2000 and status "OK".
                if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus())
                        && gatewayReturnBean.getStatus().equals("OK")) {
                    //确认收货成功后，标记订单信息需要刷新
                    SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
                    // Both refresh flags on the application object are set to 2 before this screen
                    // closes.
                    application.setMenberOrderIsRefreshUserInfoOne(2);
                    application.setMenberOrderIsRefreshUserInfoThree(2);

                    // RESULT_OK tells the caller the order changed so it can react after this
                    // screen closes.
                    setResult(RESULT_OK);
                    GoodOrderDetailMerchantActivity.this.finish();

                } else {
                    MessageDialog.show(GoodOrderDetailMerchantActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);

            }

            @Override
            public void onError(Response<String> response) {
                dismissProgressDialog();
            }
        });

    }

    /**
     * Rebuilt on every cancel attempt, so each picker reflects the reasons passed in that time.
     */
    private OptionsPickerView pvNoLinkOptions;
    ShowMenberTipDialog mShowMenberTipDialog = null;//删除订单提示框
    //取消原因选择框
    public void cancleOrderDialogMechanismBM(String OrderSysNo, ArrayList<String> mReasonStrListMenuShow, LinkedHashMap<Integer, String> reasonMap){
        int google_blue = SwapSpaceApplication.getInstance().getResources().getColor(R.color.dialog_btn);
        int dialog_bk = SwapSpaceApplication.getInstance().getResources().getColor(R.color.dialog_title_bg);
        // options1 is the selected index in the first and only column; the other two are unused
        // because only one list is set.
        pvNoLinkOptions = new OptionsPickerBuilder(GoodOrderDetailMerchantActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (mReasonStrListMenuShow == null || mReasonStrListMenuShow.size() <= 0) {
                    return;
                }
                // reasonMap.get returns null for an index with no entry, in which case null is
                // sent as the reason.
                cancelOrder(OrderSysNo, reasonMap.get(options1));
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })

                .setSubmitColor(google_blue)
                .setCancelColor(google_blue)
                .setTitleBgColor(dialog_bk)

                .build();
        // Only the first list is given to the picker; passing null for the other two keeps it
        // single-column.
        pvNoLinkOptions.setNPicker(mReasonStrListMenuShow, null, null);
        // The first reason is preselected, so confirming without scrolling sends the code at index
        // 0.
        pvNoLinkOptions.setSelectOptions(0, 0, 0);
        pvNoLinkOptions.show();

    }

    /**
     * 取消订单，传入组合订单编号和订单取消原因
     * @param groupId
     * @param reason
     */
    private void cancelOrder(String groupId, final String reason) {
        Map<String, String> parammap = new HashMap<>();
        MechanismLoginReturnBean loginReturnBean = (( SwapSpaceApplication )getApplicationContext()).getMechanismInfo();
        String OrganSysNo = "";
        if (loginReturnBean != null && !StringUtils.isEmpty(loginReturnBean.getOrganSysNo())) {
            OrganSysNo = loginReturnBean.getOrganSysNo();
        }
        // An empty organization id is sent when no organization login info is stored.
        parammap.put("organId", OrganSysNo);
        parammap.put("orderId", groupId);
        parammap.put("reason", reason);
        String sign = ApiSign.getSign(parammap, "YOUR_SIGN_KEY");
        parammap.put("sign", sign);
        // The signed map, including its "sign" entry, is serialized as the JSON body.
        String data=JSON.toJSONString(parammap);
        RequestBody body = RequestBody.create( MediaType.parse("application/json; charset=utf-8"), data);

        String POST_CONTENT_URL = UrlUtils.shop_order_cancelOrder;
        // This request is built with the plain post overload, without the gateway flags used by
        // the other calls.
        PostRequest<String> request = OkGo.<String>post(POST_CONTENT_URL).upRequestBody(body);
        this.showProgressDialog();
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                // Default message, replaced by the server's message when the server sends one.
                String var = "后台异常，未返回任何数据，\n请联系相关人员！";
                // An empty body gets its own warning dialog, titled with a reminder, instead of
                // being parsed.
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(GoodOrderDetailMerchantActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }

                NetJavaApi3 response2 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String resultCode = response2.getStatus();
                String s = response2.getMessage();
                // Status "OK" closes the screen with RESULT_OK after a toast with the server
                // message.
                if (resultCode.equals("OK")) {
                    Toasty.success(GoodOrderDetailMerchantActivity.this, s+"").show();
                    setResult(RESULT_OK);
                    GoodOrderDetailMerchantActivity.this.finish();
                } else if (resultCode.equals("ERROR")) {
                    var = !StringUtils.isEmpty(s) ? s : var;
                    MessageDialog.show(GoodOrderDetailMerchantActivity.this, "",  "\n" + var);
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

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }
        });
    }


    /**
     * @Description 支付订单
     */
    private void doPayOrder(String groupId) {
        Map<String, Object> parammap = new HashMap<>();
        JSONObject map = new JSONObject();
        map.put("groupId",groupId);//组合订单编号
        parammap.put("data", map);
        // Signed the same way as the other gateway calls, using the current authorization token.
        parammap.put("sign", ApiSignGateway.getSignAll(parammap,this,2,getAuthorizationAccessToken(),true));

        String POST_CASHIERDESK_ZFB_WX = UrlUtils.API_geteway_doPayOrder;
        PostRequest<String> request = OkGo.<String>post(POST_CASHIERDESK_ZFB_WX, true, true, this).tag(POST_CASHIERDESK_ZFB_WX);
        this.showProgressDialog();
        request.upRequestBody(mapToBody(parammap)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                String strJson = gatewayReturnBean.getData();
                // Only the presence of data is checked, not the code or status; a missing payload
                // shows a generic payment-failure dialog.
                if (!StringUtils.isEmpty(strJson)) {//获取到支付信息
                    DoPayOrderBean doPayOrderBean = JSON.parseObject(strJson, DoPayOrderBean.class);
                    String PayInfo = doPayOrderBean.getPayInfo();
                    // Payment continues on a worker thread; the outcome arrives later in
                    // PayHandler.
                    payV2(PayInfo);
                } else {//提示错误信息
                    MessageDialog.show(GoodOrderDetailMerchantActivity.this, "支付提示", "支付失败，请稍后再试");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);

            }

            @Override
            public void onError(Response<String> response) {
                dismissProgressDialog();
            }
        });
    }

    //支付宝支付
    public void payV2(final  String payInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(GoodOrderDetailMerchantActivity.this);
                // The second argument true asks PayTask to show its loading indicator while it
                // works.
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result has to go back through the handler because touching views from this
                // worker thread is not allowed.
                mPayHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * @Description 订单状态转换为标题文字，未知状态返回空字符串
     */
    private String ChangeStatus(int code) {
        // Every case assigns status, so this initial value never reaches the caller.
        String status = "待支付";
        switch (code) {
            case -5:
                status = "结款审核未通过";
                break;
            case -4:
                status = "已退货";
                break;
            case -3:
                status = "退款中";
                break;
            case -2:
                status = "审核未通过";
                break;
            case -1:
                status = "已取消";
                break;
            case 0:
            case 2:
            // Status 5 shares the "待发货" title with 0 and 2, even though setBottomTxtAndButton
            // gives it no cancel button.
            case 5:
                status = "待发货";
                break;
            case  1:
            case  6:
                status = "待支付";
                break;
            case  3:
                status = "已发货";
                break;
            case  4:
                status = "已签收";
                break;
            // Unknown codes return an empty string, which the caller treats as "keep the current
            // title".
            default:
                status = "";
                break;
        }
        return status;
    }


}
