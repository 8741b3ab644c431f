/*
 * Shows one organization order: the order number and a view mode (sourceType) come in through the
 * intent, a first gateway request loads the order's base info and then starts a second request for
 * its product rows. The base-info callback stores mOrderBaseInfoBean, expressBean, preBuyNum and
 * sysNo before the product request is sent, so the product callback can use them for totals, the
 * prepurchase button and the bottom buttons. The status of the first product row picks the title
 * and which action buttons appear. Those buttons lead to cancelling (confirm check, then reason
 * list, then picker, then cancel request), confirming receipt, deleting, viewing logistics,
 * after-sale, or paying through the Alipay SDK, whose result comes back on the main thread through
 * PayHandler. Successful actions set RESULT_OK and close the screen.
 */
package com.seldenix.space.zh.ui.order.mini;

import android.annotation.SuppressLint;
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
import android.widget.RelativeLayout;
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
import com.seldenix.space.zh.ui.yucai.StoreYuCaiOrderDetailActivity;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.CommanParameter;
import com.seldenix.space.zh.utils.CommonUtils;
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

/******************************************************************************
 * 类描述： 机构订单详情
 *****************************************************************************/
public class    OrderDetailMerchantActivity extends NormalActivity implements OnItemClickListener {

    /**
     * Full class name from getClass(); used only as the log tag when the intent carries no order
     * number.
     */
    String TAG = getClass().getName();

    /**
     * Stays null until the product request succeeds with a non-empty list, so refreshExpend can
     * ignore taps made before data arrives; each expand or collapse replaces it with a new
     * instance.
     */
    private MyOrderChildDetailsAdapter myOrderChildAdapter;

    /**
     * Taken from the "order_SysNo" extra; sent as orderSysNo to both detail requests and later as
     * the groupId of the cancel check, while deletion uses the product row's own sysNo instead.
     */
    String orderSysNo = null;
    @BindView(R.id.lv_order_details)
    MyListView lvOrderDetails;
    @BindView(R.id.tv_order_detail_cancel_time)
    TextView tv_order_detail_cancel_time;
    @BindView(R.id.tv_order_detail_pay_time)
    TextView tv_order_detail_pay_time;//支付时间
    @BindView(R.id.shop_name_tv)
    TextView shop_name_tv;
    @BindView(R.id.tv_order_detail_order_send_time)
    TextView tvOrderDetailOrderSendTime;
    @BindView(R.id.tv_order_detail_order_collect_time)
    TextView tvOrderDetailOrderCollectTime;

    @BindView(R.id.tv_order_detail_message)
    TextView tv_order_detail_message;//留言

    @BindView(R.id.tv_order_detail_complete_time)
    TextView tv_order_detail_complete_time;
    /**
     * Its text is set per status in setBottomTxtAndButton and its click handler branches on that
     * text, so the label decides which action a tap runs.
     */
    @BindView(R.id.btn_confirm_mation_receipt)
    TextView btn_confirm_mation_receipt;//取消订单/确认收货/删除订单
    @BindView(R.id.tv_look_logistics)
    TextView tv_look_logistics;//查看物流

    /**
     * Made visible only for statuses 1 and 6 on source 33 orders; a tap starts doPayOrder with the
     * order's groupId.
     */
    @BindView(R.id.tv_pay)
    TextView tv_pay;//立即支付

    @BindView(R.id.tv_order_detail_order_time)//下单时间
    TextView tvOrderDetailOrderTime;
    @BindView(R.id.tv_order_detail_order_no)//订单编号
    TextView tvOrderDetailOrderNo;
    @BindView(R.id.tv_order_detail_order_show_total_number)//商品总数
    TextView tvOrderDetailOrderShowTotalNumber;
    @BindView(R.id.tv_order_detail_order_show_total_number_beans)//商品总共消耗豆子
    TextView tvOrderDetailOrderShowTotalNumberBeans;//商品总共消耗豆子
    @BindView(R.id.tv_order_detail_order_show_hotline)
    TextView tvOrderDetailOrderShowHotline;

    @BindView(R.id.btn_apply_after)//申请售后
    TextView btn_apply_after;

    @BindView(R.id.order_adress)
    TextView order_adress;
    @BindView(R.id.order_name)
    TextView order_name;
    @BindView(R.id.order_phone)
    TextView order_phone;

    /**
     * Order total in the agent layout; filled in the product callback with either 元 or 豆 depending
     * on the first row's source.
     */
    @BindView(R.id.good_caiGou_total_price)
    TextView good_caiGou_total_price;
    @BindView(R.id.good_total_num)
    TextView good_total_num;//共 * 件商品
    /**
     * Organization-side total built from each row's orgPoint times quantity.
     */
    @BindView(R.id.organ_caiGou_total_price)
    TextView organ_caiGou_total_price;

    @BindView(R.id.ll_addr1)
    LinearLayout llAddr1;

    /**
     * Read from the intent with -1 when absent; the value 8 switches to the agent view, which
     * skips the bottom buttons and title change and shows the organization totals block.
     */
    private int sourceType;

    /**
     * Shipping charge in beans from the base info; added to the goods total for orders whose first
     * row source is not 33.
     */
    private double expressBean;
    /**
     * Prepurchase count from base info; any value above 0 shows the prepurchase button for
     * statuses 0, 2, 3, 4 and 5. It stays 0 if the base-info request fails.
     */
    private int preBuyNum;
    /**
     * Order key from base info, passed as "orderId" when the prepurchase button opens its detail
     * screen; 0 until base info loads.
     */
    private int sysNo;
    /**
     * This block and the one below are shown alternately: organization totals for an agent user
     * with sourceType 8, store totals otherwise.
     */
    @BindView(R.id.ll_store_total_beans)
    LinearLayout ll_store_total_beans;
    @BindView(R.id.ll_organ_total_beans)
    LinearLayout ll_organ_total_beans;

    /**
     * Label, container and arrow of the expand row; refreshExpend keeps the three in step with the
     * collapsed or expanded list.
     */
    @BindView(R.id.expend_list_tv)
    TextView expend_list_tv;
    @BindView(R.id.expend_list_ll)
    LinearLayout expend_list_ll;
    @BindView(R.id.expend_list_iv)
    ImageView expend_list_iv;

    /**
     * Prepurchase button; its visibility comes from preBuyNum and the first row's status.
     */
    @BindView(R.id.btn_store_prePurchaseOrder)
    TextView btn_store_prePurchaseOrder;
    /**
     * Container for commission and bean totals; only an agent user with sourceType 8 can see it.
     */
    @BindView(R.id.ll_platform)
    LinearLayout ll_platform;//佣金及豆子总数
    @BindView(R.id.rl_platform_commission_total)
    RelativeLayout rl_platform_commission_total;
    @BindView(R.id.tv_platform_commission_total)
    TextView tv_platform_commission_total;
    @BindView(R.id.tv_beans_total)
    TextView tv_beans_total;

    /**
     * List currently given to the adapter: either the full list or a three-item subList view of
     * it.
     */
    private List<OrderDetailProductBean> mOrderDetailProductBeanList;
    /**
     * Full product list parsed separately from the same JSON, so collapsing to a subList never
     * loses the rows beyond the third.
     */
    private List<OrderDetailProductBean> mAllOrderDetailProductBeanList;
    /**
     * Null until the base-info request succeeds; the receipt, logistics, pay and after-sale
     * handlers check it before reading groupId.
     */
    OrderBaseInfoBean mOrderBaseInfoBean;
    /**
     * Phone used for dialing when the address area is tapped, while order_phone shows the
     * receiveCellPhone value.
     */
    private String decodeReceiveCellPhone;

    /**
     * True while the full list is shown; refreshExpend flips it. The product callback sets it to
     * true before calling refreshExpend so the first call collapses a long list.
     */
    private boolean isExpend = false;

    /**
     * Kept as a field so the button listeners, built before the dialog exists, can dismiss it when
     * tapped.
     */
    ShowMenberTipDialog mShowMenberTipDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // creation runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_details);
        // Must follow setContentView, since ButterKnife resolves the @BindView fields from the
        // inflated layout and every listener below uses them.
        ButterKnife.bind(this);

        showIvMenu(true, true, "订单详情");
        setIvLeftMenuIcon();
        setIvRightIcon(R.mipmap.order_detail_tel_icon);
        setToolbarColor(R.color.merchanism_main_title);
        setStatusBarColor(this, R.color.merchanism_main_title);
        Intent intent = getIntent();
        // Without this extra no request is sent and the page keeps its layout defaults; only an
        // error log is written.
        orderSysNo = intent.getStringExtra("order_SysNo");

        sourceType = intent.getIntExtra("sourceType", -1);
        if (orderSysNo != null) {
            getOrderDetailBasic(orderSysNo);
        } else {
            Log.e(TAG, "onCreate: 订单编号为空");
        }
        setNavBarColor(getWindow());

        // The right toolbar icon opens the hotline menu.
        getibRight().setOnClickListener(v -> {

            Bundle bundle = new Bundle();
            bundle.putBoolean("isChildUse", true);
            showTelDialog();
        });
        // Toggles between the first three products and the full list.
        expend_list_ll.setOnClickListener(view -> refreshExpend());

        // Opens the prepurchase detail for this order using the sysNo stored from base info.
        btn_store_prePurchaseOrder.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", String.valueOf(sysNo));
            gotoActivity(this, StoreYuCaiOrderDetailActivity.class, bundle);
        });

        // Tapping the address area dials the receiver, but only once base info has supplied a
        // non-empty number.
        llAddr1.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(decodeReceiveCellPhone)) {
                isCallPhones(decodeReceiveCellPhone);
            }
        });
    }

    /**
     * Bottom menu with a single hotline entry; choosing index 0 asks for the call permission and
     * then opens the dialer.
     */
    public void showTelDialog() {
        BottomMenu.show(this, new String[]{"呼叫 400-555-0100"}, (dialog, which) -> {
            if (which == 0) {
                requestPhone();
            }
        }, true);
    }

    /**
     * Switches the product list between collapsed and expanded, rebuilding the adapter each time
     * and setting sourceType on the new one. For 5 products while expanded, it keeps rows 0 to 2
     * and labels the row with 2 more kinds; collapsing with 3 or fewer rows only flips the flag.
     */
    private void refreshExpend() {

        // Taps before the product list has loaded do nothing.
        if (myOrderChildAdapter == null) {
            return;
        }

        if (isExpend) {
            isExpend = !isExpend;

            //若此时已超过3
            if (mAllOrderDetailProductBeanList != null && mAllOrderDetailProductBeanList.size() > 3) {
                // subList returns a view backed by the full list, so the full list must not be
                // structurally changed while this view is in use.
                mOrderDetailProductBeanList = mAllOrderDetailProductBeanList.subList(0, 3);

                // A new adapter has no sourceType yet, so it is set again right after.
                myOrderChildAdapter = new MyOrderChildDetailsAdapter(this, mOrderDetailProductBeanList);
                lvOrderDetails.setAdapter(myOrderChildAdapter);
                myOrderChildAdapter.setSourceType(sourceType);

                expend_list_tv.setText("还有" + (mAllOrderDetailProductBeanList.size() - 3) + "种商品");
                expend_list_iv.setImageResource(R.mipmap.bottom_arrow_icon);
                expend_list_ll.setVisibility(View.VISIBLE);
            }

        } else {
            //直接展开
            isExpend = !isExpend;

            // Expanding needs no size check; the full list is non-null whenever the adapter
            // exists, because the adapter is only built after that list passed its null check.
            mOrderDetailProductBeanList = mAllOrderDetailProductBeanList;

            myOrderChildAdapter = new MyOrderChildDetailsAdapter(this, mOrderDetailProductBeanList);
            lvOrderDetails.setAdapter(myOrderChildAdapter);
            myOrderChildAdapter.setSourceType(sourceType);

            expend_list_tv.setText("向上收起");
            expend_list_iv.setImageResource(R.mipmap.up_arrow_icon);
            expend_list_ll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Required by OnItemClickListener; item taps need no action on this screen.
     */
    @Override
    public void onItemClick(int position) {

    }

    /**
     * Required by the base activity; this screen uses the right icon listener set in onCreate
     * instead.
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
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user.
     */
    private void useCallPhone(String mPhoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhoneNumber));
        startActivity(intent);
    }

    /**
     * Asks for CALL_PHONE through the base permission helper; only a grant opens the dialer, and
     * denial or never-ask does nothing.
     */
    private void requestPhone() {
        requestPermission(new String[]{"android.permission.CALL_PHONE"}, new XPermissionActivity.PermissionHandler() {
            @Override
            public void onGranted() {
                useCallPhone("400-5550100");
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
        finish();
    }

    /**
     * Posts a signed body of the form {"data":{"orderSysNo":...},"sign":...} to the base-info
     * endpoint, fills the header, address, time and commission views, then chains
     * getProductOtherInfo so product handling sees the stored base values.
     */
    private void getOrderDetailBasic(String orderSysNo) {
        Map<String, Object> parameter = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderSysNo", orderSysNo);
        parameter.put("data", jsonObject);

        // The signature is computed while the map holds only "data", so "sign" must be added
        // afterwards and never included in its own input.
        String sign = ApiSignGateway.getSignAll(parameter, this, 2, getAuthorizationAccessToken(), true);
        parameter.put("sign", sign);

        String url = UrlUtils.API_geteway_orderDetailBasic;
        PostRequest postRequest = OkGo.<String>post(url, true, true, this).tag(url);
        okhttp3.RequestBody requestBody = mapToBody(parameter);
        postRequest.upRequestBody(requestBody).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                //返回结果
                GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = bean.getCode();
                String message = bean.getMessage();

                // Code 99204 shows the expired-login dialog; on OK it clears the login flag,
                // closes every activity and opens the login screen, and return stops any other
                // handling.
                if (code == 99204) {
                    MessageDialog.show(OrderDetailMerchantActivity.this, "", "\n登录已失效，请重新登录！",
                            "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            gotoActivity(OrderDetailMerchantActivity.this, LoginMechanismActivity.class);
                        }
                    });
                    return;
                }

                // Success needs both code 2000 and status "OK"; any other combination falls
                // through to the server message dialog below.
                if (code == 2000 && !StringUtils.isEmpty(bean.getStatus()) && "OK".equals(bean.getStatus())) {
                    String data = bean.getData();
                    // Empty data ends handling here, so the product request is not started in this
                    // case.
                    if (TextUtils.isEmpty(data)) return;

                    mOrderBaseInfoBean = JSON.parseObject(data, OrderBaseInfoBean.class);

                    if (mOrderBaseInfoBean == null) {
                        return;
                    }

                    expressBean = mOrderBaseInfoBean.getExpressBean();
                    sysNo = mOrderBaseInfoBean.getSysNo();

                    if (!StringUtils.isEmpty(mOrderBaseInfoBean.getReceiveName())) {
                        order_name.setText("" + mOrderBaseInfoBean.getReceiveName());
                    }

                    // Stored even when empty; the address tap listener checks for emptiness before
                    // dialing.
                    decodeReceiveCellPhone = mOrderBaseInfoBean.getDecodeReceiveCellPhone();
                    if (!StringUtils.isEmpty(mOrderBaseInfoBean.getReceiveCellPhone())) {
                        String receiveCellPhone = mOrderBaseInfoBean.getReceiveCellPhone();
                        order_phone.setText(receiveCellPhone);
                    }

                    if (!StringUtils.isEmpty(mOrderBaseInfoBean.note)) {
                        tv_order_detail_message.setText("留言：" + mOrderBaseInfoBean.note);
                        tv_order_detail_message.setVisibility(View.VISIBLE);
                    } else {
                        tv_order_detail_message.setVisibility(View.GONE);//如果没有
                    }

                    // Hides after-sale when tradeState is 0; setBottomTxtAndButton later hides it
                    // for all statuses anyway and repeats this check for status 4.
                    if (mOrderBaseInfoBean.getTradeState() != null && mOrderBaseInfoBean.getTradeState() == 0) { //如果已退货   就隐藏售后需求按钮
                        btn_apply_after.setVisibility(View.GONE);
                    }

                    // The address is shown only when province, city and district are all present,
                    // joined with no separator and followed by the street address; if any of the
                    // three is empty the whole line is blank.
                    if (!StringUtils.isEmpty(mOrderBaseInfoBean.getProvinceName()) && !StringUtils.isEmpty(mOrderBaseInfoBean.getCityName()) && !StringUtils.isEmpty(mOrderBaseInfoBean.getDistrictName())) {
                        order_adress.setText(mOrderBaseInfoBean.getProvinceName() + mOrderBaseInfoBean.getCityName() + mOrderBaseInfoBean.getDistrictName() + mOrderBaseInfoBean.getReceiveAddress());
                    } else {
                        order_adress.setText("");
                    }

                    tvOrderDetailOrderNo.setText("订单编号: " + mOrderBaseInfoBean.getOrderMasterID());

                    if (!TextUtils.isEmpty(mOrderBaseInfoBean.getCancelTime())) {
                        tv_order_detail_cancel_time.setText("取消时间: " + mOrderBaseInfoBean.getCancelTime());
                    } else {
                        tv_order_detail_cancel_time.setText("取消时间: ");
                    }

                    if (!TextUtils.isEmpty(mOrderBaseInfoBean.getPaymentTime())) {
                        tv_order_detail_pay_time.setText("支付时间: " + mOrderBaseInfoBean.getPaymentTime());
                    } else {
                        tv_order_detail_pay_time.setText("支付时间: ");
                    }
                    // Runs before setBottomTxtAndButton, which resets this view's visibility per
                    // status for non-agent views, so for those views this choice is overwritten.
                    if (mOrderBaseInfoBean.getSource() == 33 && !TextUtils.isEmpty(mOrderBaseInfoBean.getPaymentTime())) {
                        tv_order_detail_pay_time.setVisibility(View.VISIBLE);
                    } else {
                        tv_order_detail_pay_time.setVisibility(View.GONE);
                    }
                    // Commission block rules: an agent user with sourceType 8 and isShowCommission
                    // 1 sees the commission row; with isShowCommission 0 and an empty collect
                    // total the whole block is hidden. Any other user or sourceType hides it.
                    if (CommonUtils.currentUserIsAgent()) {
                        if (sourceType == 8) {
                            if (mOrderBaseInfoBean.getIsShowCommission() == 1) {
                                ll_platform.setVisibility(View.VISIBLE);
                                rl_platform_commission_total.setVisibility(View.VISIBLE);
                                tv_platform_commission_total.setText(mOrderBaseInfoBean.getCommissionTotalBean() + "豆");
                            } else {
                                ll_platform.setVisibility(View.GONE);
                                rl_platform_commission_total.setVisibility(View.GONE);
                            }

                            if (!TextUtils.isEmpty(mOrderBaseInfoBean.getCollectTotalBean())) {
                                tv_beans_total.setText(mOrderBaseInfoBean.getCollectTotalBean() + "豆");
                            } else {
                                tv_beans_total.setText("");
                            }

                            // Hides the block when neither commission nor a bean total would
                            // appear, e.g. isShowCommission 0 and collectTotalBean empty.
                            if (TextUtils.isEmpty(mOrderBaseInfoBean.getCollectTotalBean()) && mOrderBaseInfoBean.getIsShowCommission() != 1) {
                                ll_platform.setVisibility(View.GONE);
                            }
                        } else {
                            ll_platform.setVisibility(View.GONE);
                        }
                    } else {
                        ll_platform.setVisibility(View.GONE);
                    }

                    // Saved before the product request starts, since the product callback reads
                    // preBuyNum to show the prepurchase button.
                    preBuyNum = mOrderBaseInfoBean.getPreBuyNum();
                    getProductOtherInfo(orderSysNo);
                    return;
                }

                // Any other code or status shows the server's message text.
                MessageDialog.show(OrderDetailMerchantActivity.this, "", "\n" + message);
            }

            // A failed base request still loads the products, but mOrderBaseInfoBean stays null
            // and expressBean and preBuyNum keep their previous values, 0 on first load.
            @Override
            public void onError(Response<String> response) {
                getProductOtherInfo(orderSysNo);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

        });
    }

    /**
     * Posts the same signed body to the product endpoint, then uses the first row for status,
     * title, dates and buttons, sums quantities and prices across rows, and builds the adapter.
     */
    private void getProductOtherInfo(String orderSysNo) {
        Map<String, Object> parameter = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderSysNo", orderSysNo);
        parameter.put("data", jsonObject);

        String sign = ApiSignGateway.getSignAll(parameter, this, 2, getAuthorizationAccessToken(), true);
        parameter.put("sign", sign);

        String url = UrlUtils.API_geteway_orderDetailProductInfo;
        // Dismissed in onSuccess and onError; the 99204 branch and early returns come after the
        // dismiss.
        showProgressDialog();
        PostRequest postRequest = OkGo.<String>post(url, true, true, this).tag(url);
        okhttp3.RequestBody requestBody = mapToBody(parameter);
        postRequest.upRequestBody(requestBody).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                //返回结果
                GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = bean.getCode();
                String message = bean.getMessage();

                if (code == 99204) {
                    MessageDialog.show(OrderDetailMerchantActivity.this, "", "\n登录已失效，请重新登录！",
                            "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            gotoActivity(OrderDetailMerchantActivity.this, LoginMechanismActivity.class);
                        }
                    });
                    return;
                }

                if (code == 2000 && !StringUtils.isEmpty(bean.getStatus()) && "OK".equals(bean.getStatus())) {
                    String data = bean.getData();
                    if (TextUtils.isEmpty(data)) return;

                    // The same JSON is parsed twice so the shown list and the full list are
                    // separate objects; the shown one can later become a subList without altering
                    // the full one.
                    mOrderDetailProductBeanList = JSONArray.parseObject(data, new TypeReference<ArrayList<OrderDetailProductBean>>() {
                    });
                    mAllOrderDetailProductBeanList = JSONArray.parseObject(data, new TypeReference<ArrayList<OrderDetailProductBean>>() {
                    });

                    // No rows leaves every product-dependent view at its layout default.
                    if (mOrderDetailProductBeanList == null || mOrderDetailProductBeanList.size() < 1)
                        return;

                    // The first row is taken as the source of the order's status, source and dates
                    // for the whole screen.
                    OrderDetailProductBean orderDetailProductBean = mOrderDetailProductBeanList.get(0);

                    if (orderDetailProductBean != null) {
                        //设置底部按钮信息
                        if (sourceType != 8) {
                            setBottomTxtAndButton(orderDetailProductBean);
                        }
                    }

                    // Statuses with no label, such as 8, map to "" and leave the title as set in
                    // onCreate.
                    String changeStatus = ChangeStatus(orderDetailProductBean.getStatus());

                    //修改标题
                    if (!TextUtils.isEmpty(changeStatus) && sourceType != 8) {
                        getTvTitle().setText(ChangeStatus(orderDetailProductBean.getStatus()));
                    }

                    // The same date field is labelled as order time for source 33 rows and as
                    // payment time otherwise.
                    if (orderDetailProductBean.getSource() == 33) {
                        tvOrderDetailOrderTime.setText("下单时间: " + orderDetailProductBean.getOrderDate());
                    } else {
                        tvOrderDetailOrderTime.setText("支付时间: " + orderDetailProductBean.getOrderDate());
                    }

                    int status = orderDetailProductBean.getStatus();

                    // Example: preBuyNum 2 with status 3 shows the button; status 1 or preBuyNum 0
                    // hides it.
                    if (preBuyNum > 0 && (status == 0 || status == 2 || status == 3 || status == 4 || status == 5)) {
                        btn_store_prePurchaseOrder.setVisibility(View.VISIBLE);
                    } else {
                        btn_store_prePurchaseOrder.setVisibility(View.GONE);
                    }

                    // String concatenation turns a null into the text "null", so that text, an
                    // empty value, or a value ending in "1900-01-01 00:00:00" all show "无" (none);
                    // anything else is shown as is.
                    String outTime = "" + orderDetailProductBean.getOutTime();
                    if (!StringUtils.isEmpty(outTime)) {
                        if (outTime.equals("null")) {
                            tvOrderDetailOrderSendTime.setText("发货时间: " + "无");
                        } else {
                            if (outTime.endsWith("1900-01-01 00:00:00")) {//1900-01-01 00:00:00
                                tvOrderDetailOrderSendTime.setText("发货时间: " + "无");
                            } else {
                                tvOrderDetailOrderSendTime.setText("发货时间: " + outTime);
                            }
                        }
                    } else {
                        tvOrderDetailOrderSendTime.setText("发货时间: " + "无");
                    }

                    // Same null, empty and placeholder-date handling as the ship time above,
                    // applied to the sign-in time.
                    String signinTime = "" + orderDetailProductBean.getSigninTime();
                    if (!StringUtils.isEmpty(signinTime)) {
                        if (signinTime.equals("null")) {
                            tvOrderDetailOrderCollectTime.setText("签收时间: " + "无");
                        } else {
                            if (signinTime.endsWith("1900-01-01 00:00:00")) {
                                tvOrderDetailOrderCollectTime.setText("签收时间: " + "无");
                            } else {
                                tvOrderDetailOrderCollectTime.setText("签收时间: " + signinTime);
                            }
                        }
                    } else {
                        tvOrderDetailOrderCollectTime.setText("签收时间: " + "无");
                    }

                    if (CommonUtils.currentUserIsAgent() && sourceType == 8) {
                        ll_organ_total_beans.setVisibility(View.VISIBLE);
                        ll_store_total_beans.setVisibility(View.GONE);
                    } else {
                        ll_organ_total_beans.setVisibility(View.GONE);
                        ll_store_total_beans.setVisibility(View.VISIBLE);
                    }

                    // Example: two rows with quantities 3 and 1 give "共4件商品" here and "4" in
                    // good_total_num.
                    tvOrderDetailOrderShowTotalNumber.setText("共" + getGoodNumbers(mOrderDetailProductBeanList) + "件商品");
                    good_total_num.setText(String.valueOf(getGoodNumbers(mOrderDetailProductBeanList)));


                    //商品相加的和 合计金额
                    double totalPrice = 0d;
                    double totalOrgPrice = 0d;

                    // Per row, source 33 uses price, other sources use point plus the parsed
                    // orgPoint; each is multiplied by quantity and summed through BigDecimal so
                    // 0.1 times 3 yields 0.3 rather than a float-rounded value.
                    if (mOrderDetailProductBeanList.size() > 0) {
                        for (int i = 0; i < mOrderDetailProductBeanList.size(); i++) {

                            OrderDetailProductBean orderDetailProductBeanReal = mOrderDetailProductBeanList.get(i);

                            // Skipped rows add nothing; if row 0 is null the first real row goes
                            // to the add branch, which gives the same sum since totals start at 0.
                            if (orderDetailProductBeanReal == null) continue;

                            double commonBean;
                            double orgPoint = 0d;
                            if (orderDetailProductBeanReal.getSource() == 33) {
                                commonBean = orderDetailProductBeanReal.getPrice();
                            } else {
                                commonBean = orderDetailProductBeanReal.getPoint();
                                String orgPointString = orderDetailProductBeanReal.getOrgPoint();
                                try {
                                    // A null or non-numeric orgPoint throws and is caught, leaving
                                    // that row's orgPoint at 0.
                                    orgPoint = Double.parseDouble(orgPointString);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            int quantity = orderDetailProductBeanReal.getQuantity();

                            // Building from the double's string form keeps the short decimal (e.g.
                            // "0.1") instead of the exact binary expansion new BigDecimal(double)
                            // would give.
                            BigDecimal commonBigDecimal = new BigDecimal(commonBean + "");
                            BigDecimal quantityBigDecimal = new BigDecimal(quantity + "");

                            BigDecimal orgPointDecimal = new BigDecimal(orgPoint + "");

                            // The first row assigns and later rows add; with totals starting at 0
                            // this equals a plain running sum.
                            if (i == 0) {
                                totalPrice = commonBigDecimal.multiply(quantityBigDecimal).doubleValue();
                                totalOrgPrice = orgPointDecimal.multiply(quantityBigDecimal).doubleValue();
                            } else {
                                BigDecimal bigDecimal = new BigDecimal(totalPrice + "");
                                BigDecimal click = bigDecimal.add(commonBigDecimal.multiply(quantityBigDecimal));
                                totalPrice = click.doubleValue();

                                BigDecimal bigDecimalOrgPint = new BigDecimal(totalOrgPrice + "");
                                BigDecimal clickE = bigDecimalOrgPint.add(orgPointDecimal.multiply(quantityBigDecimal));
                                totalOrgPrice = clickE.doubleValue();

                            }
                        }

                        // The first row's source chooses the unit for all totals: 元 for source 33,
                        // beans otherwise.
                        if (orderDetailProductBean.getSource() == 33) { //看给下级的代购订单
                            good_caiGou_total_price.setText(MoneyUtils.formatDouble(totalPrice) + "元");
                            organ_caiGou_total_price.setText(MoneyUtils.formatDouble(totalOrgPrice) + "元");
                            tvOrderDetailOrderShowTotalNumberBeans.setText(MoneyUtils.formatDouble(totalPrice) + "元");
                        } else {
                            if (expressBean > 0) {
                                // Example: totalPrice 100 and expressBean 10 show the formatted
                                // 110 followed by "豆(含运费10.0豆)", since the raw double prints as
                                // 10.0.
                                tvOrderDetailOrderShowTotalNumberBeans.setText(MoneyUtils.formatDouble(totalPrice + expressBean) + "豆(含运费" + expressBean + "豆)");
                                good_caiGou_total_price.setText(MoneyUtils.formatDouble(totalPrice + expressBean) + "豆(含运费" + expressBean + "豆)");
                                organ_caiGou_total_price.setText(MoneyUtils.formatDouble(totalOrgPrice) + "豆");
                            } else {
                                // expressBean is not positive here, so normally 0 is added and
                                // only the goods total shows.
                                tvOrderDetailOrderShowTotalNumberBeans.setText(MoneyUtils.formatDouble(totalPrice + expressBean) + "豆");
                                good_caiGou_total_price.setText(MoneyUtils.formatDouble(totalPrice + expressBean) + "豆");
                                organ_caiGou_total_price.setText(MoneyUtils.formatDouble(totalOrgPrice) + "豆");
                            }
                        }
                    }

                    // The adapter first gets the full list; for more than 3 rows isExpend is then
                    // set to true so refreshExpend collapses it to the first three.
                    myOrderChildAdapter = new MyOrderChildDetailsAdapter(OrderDetailMerchantActivity.this, mOrderDetailProductBeanList);
                    lvOrderDetails.setAdapter(myOrderChildAdapter);
                    myOrderChildAdapter.setSourceType(sourceType);

                    if (mOrderDetailProductBeanList.size() > 3) {
                        isExpend = true;
                        refreshExpend();
                    }
                    return;
                }

                MessageDialog.show(OrderDetailMerchantActivity.this, "", "\n" + message);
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
     * Sums quantity over every row; an empty list gives 0.
     */
    private int getGoodNumbers(List<OrderDetailProductBean> mOrderDetailProductBeanList) {

        int number = 0;

        for (int i = 0; i < mOrderDetailProductBeanList.size(); i++) {
            number += mOrderDetailProductBeanList.get(i).getQuantity();
        }

        return number;
    }

    /**
     * Hides every action button and time row, then the status switch re-enables what that status
     * needs; statuses with no case (e.g. -2 to -5) leave all of them hidden. The click handler
     * reads the button text fixed by the switch.
     */
    private void setBottomTxtAndButton(OrderDetailProductBean bean) {

        //判断订单状态
        int orderDetailStatus = bean.getStatus();

        //默认不显示各种状态
        btn_confirm_mation_receipt.setVisibility(View.GONE);

        tv_pay.setVisibility(View.GONE);
        tv_look_logistics.setVisibility(View.GONE);
        btn_apply_after.setVisibility(View.GONE);

        tv_order_detail_cancel_time.setVisibility(View.GONE);
        tv_order_detail_pay_time.setVisibility(View.GONE);
        tvOrderDetailOrderSendTime.setVisibility(View.GONE);
        tvOrderDetailOrderCollectTime.setVisibility(View.GONE);
        tv_order_detail_complete_time.setVisibility(View.GONE);

        switch (orderDetailStatus) {
            case -1://已取消
                tv_order_detail_cancel_time.setVisibility(View.VISIBLE);
                // The button stays hidden, but its text is still set so the captured text would
                // select delete.
                btn_confirm_mation_receipt.setVisibility(View.GONE);
                btn_confirm_mation_receipt.setText("删除订单");
                btn_confirm_mation_receipt.setBackgroundResource(R.drawable.bg_round_18_yellow);
                break;
            // Statuses 0 and 2 offer cancellation; the pay time row is shown only for source 33.
            case 0: //待发货(正常订单)  待发货提交未支付(代购订单)
            case 2:
                tv_order_detail_pay_time.setVisibility(bean.getSource() == 33 ? View.VISIBLE : View.GONE);
                btn_confirm_mation_receipt.setVisibility(View.VISIBLE);
                btn_confirm_mation_receipt.setText("取消订单");
                btn_confirm_mation_receipt.setBackgroundResource(R.drawable.bg_round_18_gray);
                break;
            // Statuses 1 and 6 offer cancellation, and source 33 orders also get the pay button.
            case 1:
            case 6:  //待发货未支付
                btn_confirm_mation_receipt.setVisibility(View.VISIBLE);
                btn_confirm_mation_receipt.setText("取消订单");
                btn_confirm_mation_receipt.setBackgroundResource(R.drawable.bg_round_18_gray);
                if (bean.getSource() == 33) {
                    tv_pay.setVisibility(View.VISIBLE);//立即支付
                }

                break;
            // Status 5 shows only the pay time row (source 33) and no action button.
            case 5:
                tv_order_detail_pay_time.setVisibility(bean.getSource() == 33 ? View.VISIBLE : View.GONE);
                break;
            // Status 3 offers receipt confirmation and shows ship time; logistics only for source
            // 33.
            case 3://已发货(正常订单) 已出货(代购订单)
                tv_order_detail_pay_time.setVisibility(bean.getSource() == 33 ? View.VISIBLE : View.GONE);
                tvOrderDetailOrderSendTime.setVisibility(View.VISIBLE);
                btn_confirm_mation_receipt.setVisibility(View.VISIBLE);
                btn_confirm_mation_receipt.setText("确认收货");
                btn_confirm_mation_receipt.setBackgroundResource(R.drawable.bg_round_18_yellow);
                //此状态显示查看物流
                if (bean.getSource() == 33) {
                    tv_look_logistics.setVisibility(View.VISIBLE);
                }
                break;
            // Status 4 shows ship and sign-in times; source 33 orders get after-sale unless
            // tradeState is 0.
            case 4://已签收
                tv_order_detail_pay_time.setVisibility(bean.getSource() == 33 ? View.VISIBLE : View.GONE);
                tvOrderDetailOrderSendTime.setVisibility(View.VISIBLE);
                tvOrderDetailOrderCollectTime.setVisibility(View.VISIBLE);

                if (bean.getSource() == 33) {
                    btn_apply_after.setVisibility(View.VISIBLE);//售后需求
                }

                if (bean.getSource() == 33) {  //如果已退货   就隐藏售后需求按钮
                    if (mOrderBaseInfoBean != null && mOrderBaseInfoBean.getTradeState() != null && mOrderBaseInfoBean.getTradeState() == 0) {
                        btn_apply_after.setVisibility(View.GONE);
                    }
                }

                btn_confirm_mation_receipt.setVisibility(View.GONE);
                btn_confirm_mation_receipt.setText("删除订单");
                btn_confirm_mation_receipt.setBackgroundResource(R.drawable.bg_round_18_yellow);
                //此状态显示查看物流
                if (bean.getSource() == 33) {
                    tv_look_logistics.setVisibility(View.VISIBLE);
                }
                break;
            // Status 8 shows all time rows; the action button stays hidden.
            case 8://已完成
                tv_order_detail_pay_time.setVisibility(bean.getSource() == 33 ? View.VISIBLE : View.GONE);
                tvOrderDetailOrderSendTime.setVisibility(View.VISIBLE);
                tvOrderDetailOrderCollectTime.setVisibility(View.VISIBLE);
                tv_order_detail_complete_time.setVisibility(View.VISIBLE);
                btn_confirm_mation_receipt.setVisibility(View.GONE);
                btn_confirm_mation_receipt.setText("删除订单");
                btn_confirm_mation_receipt.setBackgroundResource(R.drawable.bg_round_18_yellow);
                //此状态显示查看物流
                if (bean.getSource() == 33) {
                    tv_look_logistics.setVisibility(View.VISIBLE);
                }
                break;
        }

        // Captured once here, so the listener acts on the text set by the switch above; a status
        // without a case keeps the layout's original text.
        String buttonText = btn_confirm_mation_receipt.getText().toString().trim();
        btn_confirm_mation_receipt.setOnClickListener(v -> {
            if (!StringUtils.isEmpty(buttonText) && buttonText.equals("取消订单")) {
                //普通消费订单 取消 代购商品订单
                getOrganOrderCancelConfirm(orderSysNo);
            } else if (!StringUtils.isEmpty(buttonText) && buttonText.equals("确认收货")) {
                //消费订单 确认收货
                SelectDialog.show(this, "", "\n确定确认收货吗？", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mOrderBaseInfoBean != null) {
                            // Confirming receipt posts the base info's groupId; if base info never
                            // loaded, confirming does nothing.
                            receiptGoods("" + mOrderBaseInfoBean.getGroupId());
                        }
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
            } else if (!StringUtils.isEmpty(buttonText) && buttonText.equals("删除订单")) {
                //先提示用户是否删除
                ShowMenberTipDialog.Builder builder = new ShowMenberTipDialog.Builder(this, 1);
                builder.setPositiveButton(new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {

                        mShowMenberTipDialog.dismiss();

                        if (((SwapSpaceApplication) OrderDetailMerchantActivity.this.getApplicationContext()).getLoginReturnInfoBean() != null) {
                            //请求删除接口
                            String orderSysNo = "" + bean.getSysNo();//普通订单编号  用sysNo
                            deleteOrderMechanismBM(orderSysNo);
                        }
                    }
                });

                builder.setNagetiveButton(new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        mShowMenberTipDialog.dismiss();
                    }
                });

                // Assigned before show, and the listeners run only on a later tap, so the field is
                // set whenever they dismiss it.
                mShowMenberTipDialog = builder.create();
                mShowMenberTipDialog.show();
            }
        });

        // Logistics, pay and after-sale all key on the base info's groupId and do nothing while it
        // is null.
        tv_look_logistics.setOnClickListener(v -> {
            if (mOrderBaseInfoBean == null) return;
            //进入物流界面
            Bundle bundle = new Bundle();
            bundle.putString("orderId", "" + mOrderBaseInfoBean.getGroupId());
            gotoActivity(this, LogisticsActivity.class, bundle);
        });

        //立即支付
        tv_pay.setOnClickListener(v -> {
            if (mOrderBaseInfoBean != null) doPayOrder("" + mOrderBaseInfoBean.getGroupId());
        });

        btn_apply_after.setOnClickListener(v -> {
            if (mOrderBaseInfoBean == null) return;
            //申请售后
            Bundle bundle = new Bundle();
            bundle.putString("orderId", "" + mOrderBaseInfoBean.getGroupId());
            gotoActivity(this, ApplyAfterMarketActivity.class, bundle);
            // This screen closes after opening the after-sale screen.
            finish();
        });
    }

    /**
     * 删除订单数据 机构视图
     *
     * @param orderSysNo
     */
    public void deleteOrderMechanismBM(String orderSysNo) {

        Map<String, String> parameter = new HashMap<>();
        parameter.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));

        MechanismLoginReturnBean organUserInfo = ((SwapSpaceApplication) OrderDetailMerchantActivity.this.getApplicationContext()).getMechanismInfo();
        String organSysNo = "";
        // Falls back to "" when there is no organization login info or its OrganSysNo is empty.
        if (organUserInfo != null) {
            organSysNo = organUserInfo.getOrganSysNo();
            if (StringUtils.isEmpty(organSysNo)) {
                organSysNo = "";
            }
        }

        parameter.put("OrderSysNo", orderSysNo);
        parameter.put("OrganSysNo", organSysNo);

        String sign = SingUtils.getSing(parameter);
        parameter.put("sign", sign);

        String url = UrlUtils.API_DeleteOrganOrder;
        showProgressDialog();
        GetRequest getRequest = OkGo.<String>get(url).params(parameter);
        getRequest.execute(new StringCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);

            }

            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                dismissProgressDialog();
                NetWorkApiBean bean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                if (bean.getResult().getCode() == 1001) {
                    String content = bean.getContent();
                    JSONObject jsonObject = JSONObject.parseObject(content);
                    String msg = jsonObject.getString("Msg");
                    if (!StringUtils.isEmpty(msg)) {
                        Toasty.success(OrderDetailMerchantActivity.this, "" + msg).show();
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        // With an empty Msg the screen stays open and the toast shows empty text.
                        Toasty.success(OrderDetailMerchantActivity.this, "" + msg).show();
                    }
                } else {
                    Toasty.success(OrderDetailMerchantActivity.this, "删除失败").show();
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
     * Loads the cancel reasons (type 1; orderNo is not sent) and passes them, with orderNo, to the
     * picker. Names become the menu and values are keyed by position: reasons [A→x, B→y] give menu
     * [A, B] and map {0:x, 1:y}.
     */
    private void queryCancelReason(String orderNo) {

        Map<String, Object> parameter = new HashMap<>();

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", 1);

        parameter.put("data", jsonObject);

        // The token comes straight from the organization login info rather than
        // getAuthorizationAccessToken as in the detail requests.
        String sign = ApiSignGateway.getSignAll(parameter, this, 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true);
        parameter.put("sign", sign);

        String url = UrlUtils.API_geteway_queryCancelReason;
        showProgressDialog();
        final OrderDetailMerchantActivity normalActivity = this;
        PostRequest postRequest = OkGo.<String>post(url, true, true, this).tag(url);
        okhttp3.RequestBody requestBody = mapToBody(parameter);
        postRequest.upRequestBody(requestBody).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);

            }

            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();

                GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = bean.getCode();

                String message = bean.getMessage();
                String data = bean.getData();

                // The branch depends only on data: empty or "[]" shows the message as a toast; a
                // list that parses to nothing shows no feedback.
                if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                    List<CancelReasonBean> reasonBeans = JSON.parseObject(data, new TypeReference<List<CancelReasonBean>>() {
                    });
                    if (reasonBeans != null && reasonBeans.size() > 0) {

                        ArrayList<String> mReasonStrListMenuShow = new ArrayList<>();
                        LinkedHashMap<Integer, String> reasonMap = new LinkedHashMap<>();

                        for (int i = 0; i < reasonBeans.size(); i++) {
                            CancelReasonBean cancelReasonBean = reasonBeans.get(i);
                            mReasonStrListMenuShow.add(cancelReasonBean.getName());
                            reasonMap.put(i, cancelReasonBean.getValue());
                        }

                        cancleOrderDialogMechanismBM(orderNo, mReasonStrListMenuShow, reasonMap);
                    }
                } else {
                    //消息提示
                    ToastManage.s(normalActivity, "\n" + message);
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
     * Asks the server whether this order can be cancelled. Under status "OK", code 0 goes straight
     * to the reasons, code 1 first warns that other pending unpaid-shipping orders will be
     * cancelled too, and codes 2 and 3 explain that the remaining goods miss the shipping or
     * minimum purchase threshold shown by data. Other codes under "OK" show nothing.
     */
    private void getOrganOrderCancelConfirm(String orderNo) {

        Map<String, Object> parameter = new HashMap<>();

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("groupId", orderNo);

        parameter.put("data", jsonObject);

        String sign = ApiSignGateway.getSignAll(parameter, this, 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true);
        parameter.put("sign", sign);

        String url = UrlUtils.API_geteway_getOrganOrderCancelConfirm;
        showProgressDialog();
        PostRequest postRequest = OkGo.<String>post(url, true, true, this).tag(url);
        okhttp3.RequestBody requestBody = mapToBody(parameter);
        postRequest.upRequestBody(requestBody).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);

            }

            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();

                GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = bean.getCode();
                String message = bean.getMessage();
                String data = bean.getData();
                String status = bean.getStatus();

                if (!StringUtils.isEmpty(status) && status.equals("OK")) {
                    if (code == 0) {
                        //可以取消订单
                        queryCancelReason(orderNo);
                    } else if (code == 1) {
                        //提示用户会同步取消其他待发货订单
                        SelectDialog.show(OrderDetailMerchantActivity.this, "温馨提示", "系统检测到您存在其他没有付邮费的待发货订单，若您确定要取消本单，则系统会同步取消您的其他待发货订单。您确定要取消本订单吗？",
                                "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        queryCancelReason(orderNo);
                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                    } else if (code == 2) {
                        //剩余商品不满足包邮门槛，无法取消
                        SelectDialog.show(OrderDetailMerchantActivity.this, "温馨提示", "剩余商品不满足包邮门槛" + (data) + "豆，无法取消哦，您可联系仓库处理下",
                                "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                    } else if (code == 3) {
                        //剩余商品不满足起购门槛，无法取消
                        SelectDialog.show(OrderDetailMerchantActivity.this, "温馨提示", "剩余商品不满足起购门槛" + (data) + "豆，无法取消哦，您可联系仓库处理下",
                                "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                    }
                } else {
                    // A non-"OK" status shows the server message with a single acknowledge button.
                    MessageDialog.show(OrderDetailMerchantActivity.this, "温馨提示" , "\n" + message, "知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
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
     * Posts the group order number and the organization user code; success sets two refresh flags
     * on the application to 2, returns RESULT_OK and closes.
     */
    final void receiptGoods(String groupOrderSysNo) {

        Map<String, Object> parameter = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("groupOrderSysNo", groupOrderSysNo);
        jsonObject.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        parameter.put("data", jsonObject);

        String sign = ApiSignGateway.getSignAll(parameter, this, 2, getAuthorizationAccessToken(), true);
        parameter.put("sign", sign);

        String url = UrlUtils.API_geteway_confirmOrganPurchaseOrder;
        showProgressDialog();
        PostRequest postRequest = OkGo.<String>post(url, true, true, this).tag(url);
        okhttp3.RequestBody requestBody = mapToBody(parameter);
        postRequest.upRequestBody(requestBody).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {

                dismissProgressDialog();

                //返回结果
                GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = bean.getCode();
                String message = bean.getMessage();
                if (code == 99204) {
                    MessageDialog.show(OrderDetailMerchantActivity.this, "", "\n登录已失效，请重新登录！",
                            "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            gotoActivity(OrderDetailMerchantActivity.this, LoginMechanismActivity.class);
                        }
                    });
                    return;
                }

                if (code == 2000 && !StringUtils.isEmpty(bean.getStatus()) && "OK".equals(bean.getStatus())) {
                    SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
                    // These flags are stored on the application object, so other screens can read
                    // them after this one has closed.
                    swapSpaceApplication.setMenberOrderIsRefreshUserInfoOne(2);
                    swapSpaceApplication.setMenberOrderIsRefreshUserInfoThree(2);//机构订单
                    setResult(RESULT_OK);
                    finish();
                    return;
                }

                MessageDialog.show(OrderDetailMerchantActivity.this, "", "\n" + message);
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

    //显示取消订单原因选择框
    private OptionsPickerView pvNoLinkOptions;

    /**
     * Single-column picker of reason names starting at the first entry; on confirm, the chosen
     * index looks up the reason value in reasonMap and sends it with the order number to
     * cancelOrder.
     */
    public void cancleOrderDialogMechanismBM(final String OrderSysNo,
                                             ArrayList<String> mReasonStrListMenuShow,
                                             final LinkedHashMap<Integer, String> reasonMap) {

        int btnTextColor = SwapSpaceApplication.getInstance().getResources().getColor(R.color.dialog_btn);
        int titleBackColor = SwapSpaceApplication.getInstance().getResources().getColor(R.color.dialog_title_bg);

        pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int options3, View v) {
                // The map lookup uses the index directly, which works because reasonMap was keyed
                // 0, 1, 2 in menu order.
                if (mReasonStrListMenuShow != null && mReasonStrListMenuShow.size() > 0) {
                    String key = reasonMap.get(option1);
                    //请求接口取消订单
                    cancelOrder(OrderSysNo, key);
                }
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int option2, int options3) {
            }
        })
                .setSubmitColor(btnTextColor)//确定按钮文字颜色
                .setCancelColor(btnTextColor)//取消按钮文字颜色
                .setTitleBgColor(titleBackColor)//标题背景颜色
                .build();
        pvNoLinkOptions.setNPicker(mReasonStrListMenuShow, null, null);
        pvNoLinkOptions.setSelectOptions(0, 0, 0);
        pvNoLinkOptions.show();
    }

    /**
     * Posts organId, orderId and reason as a JSON body signed by ApiSign with a fixed key, rather
     * than the gateway wrapper. An empty response shows an alert, status "OK" shows the message
     * and closes with RESULT_OK, "ERROR" shows the server message or the fallback text; other
     * statuses do nothing.
     */
    private void cancelOrder(String OrderSysNo, String key) {

        Map<String, String> parameter = new HashMap<>();

        MechanismLoginReturnBean organUserInfo = ((SwapSpaceApplication) OrderDetailMerchantActivity.this.getApplicationContext()).getMechanismInfo();
        String organSysNo = "";
        if (organUserInfo != null) {
            organSysNo = organUserInfo.getOrganSysNo();
            if (StringUtils.isEmpty(organSysNo)) {
                organSysNo = "";
            }
        }

        parameter.put("organId", organSysNo);
        parameter.put("orderId", OrderSysNo);
        parameter.put("reason", key);//取消理由

        // Signed while the map holds only the three fields; "sign" is then added and the whole map
        // is serialized.
        String apiParameter = ApiSign.getSign(parameter, "YOUR_API_SIGN_KEY");
        parameter.put("sign", apiParameter);

        String json = JSON.toJSONString(parameter);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");

        RequestBody body = RequestBody.create(mediaType, json);
        showProgressDialog();
        PostRequest<String> postRequest = OkGo.<String>post(UrlUtils.shop_order_cancelOrder);
        postRequest.upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {

                dismissProgressDialog();

                boolean empty = StringUtils.isEmpty(response.body());
                String logStrError = "后台异常，未返回任何数据，\n请联系相关人员！";
                if (empty) {
                    MessageDialog.show(OrderDetailMerchantActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                } else {
                    NetJavaApi3 o = JSON.parseObject(response.body(), NetJavaApi3.class);
                    String status = o.getStatus();
                    String msg = o.getMessage();

                    // status is read without a null check, so a response lacking a status field
                    // throws here.
                    if (status.equals("OK")) {

                        Toasty.success(OrderDetailMerchantActivity.this, "" + msg).show();
                        setResult(RESULT_OK);
                        finish();

                    } else if (status.equals("ERROR")) {
                        if (!StringUtils.isEmpty(msg)) {
                            logStrError = msg;
                        }

                        MessageDialog.show(OrderDetailMerchantActivity.this, "", "\n" + logStrError);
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
     * Requests payment info for the group order and hands the payInfo string to payV2; an empty
     * data field shows a payment-failed alert. The response code is not checked.
     */
    private void doPayOrder(String groupId) {

        Map<String, Object> parameter = new HashMap<>();

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("groupId", groupId);
        parameter.put("data", jsonObject);

        String sign = ApiSignGateway.getSignAll(parameter, this, 2, getAuthorizationAccessToken(), true);
        parameter.put("sign", sign);

        String url = UrlUtils.API_geteway_doPayOrder;
        showProgressDialog();
        PostRequest postRequest = OkGo.<String>post(url, true, true, this).tag(url);
        okhttp3.RequestBody requestBody = mapToBody(parameter);
        postRequest.upRequestBody(requestBody).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                String data = bean.getData();
                if (!StringUtils.isEmpty(data)) {
                    DoPayOrderBean doPayOrderBean = JSON.parseObject(data, DoPayOrderBean.class);
                    String payString = doPayOrderBean.getPayInfo();
                    payV2(payString);
                } else {
                    MessageDialog.show(OrderDetailMerchantActivity.this, "支付提示", "支付失败，请稍后再试");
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
     * Message id shared by the worker thread and PayHandler to mark a payment result.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created with the activity, so its no-argument Handler binds to the main thread's Looper and
     * handleMessage runs on the UI thread.
     */
    PayHandler mPayHandler = new PayHandler();

    /**
     * Runs PayTask.payV2 on a new thread because that call waits until payment finishes; the
     * result map is posted to mPayHandler so UI updates happen on the main thread.
     */
    public void payV2(String orderInfo) {

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderDetailMerchantActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mPayHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Reads the payment result: resultStatus "9000" shows success, sets RESULT_OK and closes; any
     * other status opens ChargeFailActivity and shows a payment-failed toast while this screen
     * stays open.
     */
    @SuppressLint("HandlerLeak")
    class PayHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Bundle mNetWorkRefreshHomeBean = new Bundle();

                        Toasty.success(OrderDetailMerchantActivity.this, "支付成功").show();
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        gotoActivity(OrderDetailMerchantActivity.this, ChargeFailActivity.class, null);
                        Toasty.success(OrderDetailMerchantActivity.this, "支付失败").show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Maps a product status to the title text; 0, 2 and 5 share one label, as do 1 and 6, and any
     * unlisted status such as 8 returns "", which leaves the title unchanged.
     */
    private String ChangeStatus(int orderDetailStatus) {

        String statusStr = "";
        switch (orderDetailStatus) {
            case -5:
                statusStr = "结款审核未通过";
                break;
            case -4:
                statusStr = "已退货";
                break;
            case -3://退款中
                statusStr = "退款中";
                break;
            case -2:
                statusStr = "审核未通过";
                break;
            case -1:
                statusStr = "已取消";
                break;
            case 0://待发货
            case 2:
            case 5:
                statusStr = "待发货";
                break;
            case 1:
            case 6:
                statusStr = "待支付";
                break;
            case 3://已发货
                statusStr = "已发货";
                break;
            case 4://已签收
                statusStr = "已签收";
                break;
        }
        return statusStr;
    }
}
