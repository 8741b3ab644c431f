/*
 * Shows one order's details on screen. onCreate takes the order number from the launching Intent
 * and starts two signed POST requests. One request fills the receiver's name, phone and address;
 * the other fills the product rows, the title status, the times and the payment summary. Both
 * replies go through the same gateway check: code 99204 forces a new login, code 2000 with status
 * "OK" fills the views, and any other reply shows its message. Product rows are kept as a full
 * list and a displayed list, and refreshExpend switches the displayed list between the first three
 * rows and all rows.
 */
package com.seldenix.space.zh.ui.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.kongzue.dialog.v2.BottomMenu;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.MyOrderChildDetailsAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.XPermissionActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.OrderBaseInfoBean;
import com.seldenix.space.zh.bean.OrderDetailProductBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.MyListView;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 订单详情
 */
public class OrderDetailActivity extends NormalActivity implements OnItemClickListener {


    @BindView(R.id.lv_order_details)
    MyListView lvOrderDetails;
    @BindView(R.id.tv_order_detail_order_show_total_number)
    TextView tvOrderDetailOrderShowTotalNumber;
    @BindView(R.id.tv_order_detail_order_show_total_number_beans)
    TextView tvOrderDetailOrderShowTotalNumberBeans;
    @BindView(R.id.tv_order_detail_order_show_hotline)
    TextView tvOrderDetailOrderShowHotline;
    @BindView(R.id.tv_order_detail_order_no)
    TextView tvOrderDetailOrderNo;
    @BindView(R.id.tv_order_detail_order_time)
    TextView tvOrderDetailOrderTime;
    @BindView(R.id.tv_order_detail_order_send_time)
    TextView tvOrderDetailOrderSendTime;
    @BindView(R.id.tv_order_detail_order_collect_time)
    TextView tvOrderDetailOrderCollectTime;

    /**
     * Uses the runtime class name, so log lines carry the fully qualified class name.
     */
    String TAG = getClass().getName();

    /**
     * Stays null until the product request succeeds, and refreshExpend uses that null to decide
     * whether to rebuild the ListView.
     */
    private MyOrderChildDetailsAdapter myOrderChildAdapter;
    /**
     * The rows handed to the adapter: either the same list as mAllOrderDetailProductBeanList, or a
     * subList view of its first three rows when folded.
     */
    private List<OrderDetailProductBean> mOrderDetailProductBeanList;
    //地址姓名手机相关信息
    @BindView(R.id.order_name)
    TextView order_name;
    @BindView(R.id.order_phone)
    TextView order_phone;
    @BindView(R.id.order_adress)
    TextView order_adress;

    /**
     * 外部传来的orderNo订单ID
     */
    String orderSysNo=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called ahead of super.onCreate, so the value is already set when the base class's
        // onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        // Must follow setContentView, because the binding looks the views up in the window, and
        // the click listener below needs expend_list_ll to be bound.
        ButterKnife.bind(this);

        showIvMenu(true,true,"订单详情");
        setIvLeftMenuIcon();
        setIvRightIcon(R.mipmap.order_detail_tel_icon);

        //需要传订单ID过来
        orderSysNo = getIntent().getStringExtra("order_SysNo");
        // Without an order number neither request is sent, and every view keeps the text from the
        // layout.
        if (orderSysNo != null) {
            //请求订单基本信息
            getOrderDetailBasic(orderSysNo);
            //请求商品other信息
            getProductOtherInfo(orderSysNo);
        } else {
            Log.e(TAG, "onCreate: 订单编号为空");
        }

        setNavBarColor(getWindow());

        //电话
        getibRight().setOnClickListener(view -> showTelDialog());
        //展开后面的商品列表
        expend_list_ll.setOnClickListener(view->{
            // Each tap flips between the folded view and the full view; the first tap after
            // loading expands, because loading leaves the list folded.
            refreshExpend();
        });
    }

    //电话弹框
    public void showTelDialog(){
        // The menu has a single entry, so index 0 is the only choice that leads anywhere.
        String[] items = {"呼叫 400-123-4567"};
        BottomMenu.show(OrderDetailActivity.this, items,(text, index) -> {
            if (index==0){
                requestPhone();
            }
        }, true);
    }

    @BindView(R.id.expend_list_ll)
    LinearLayout expend_list_ll;
    @BindView(R.id.expend_list_tv)
    TextView expend_list_tv;
    @BindView(R.id.expend_list_iv)
    ImageView expend_list_iv;
    /**
     * True while all rows are shown. getProductOtherInfo sets it to true right before calling
     * refreshExpend, so that first call takes the folding branch.
     */
    private boolean isExpend=false;
    /**
     * Every parsed product row, never trimmed; its size feeds the product count shown in the
     * footer.
     */
    private List<OrderDetailProductBean> mAllOrderDetailProductBeanList;

    //刷新展开
    private void refreshExpend(){
        // Folding branch: show only the first three rows.
        if (isExpend) {
            isExpend=!isExpend;
            // With three or fewer rows only the flag changes. With 5 rows, subList(0, 3) keeps
            // rows 0, 1 and 2.
            if (mAllOrderDetailProductBeanList != null && mAllOrderDetailProductBeanList.size()>3){
                // subList returns a view backed by the full list, not a copy.
                mOrderDetailProductBeanList=mAllOrderDetailProductBeanList.subList(0, 3);
                if (myOrderChildAdapter != null) {
                    myOrderChildAdapter = new MyOrderChildDetailsAdapter(OrderDetailActivity.this,mOrderDetailProductBeanList);
                    lvOrderDetails.setAdapter(myOrderChildAdapter);
                }
            }
        }else{
            // Expanding branch: the displayed list becomes the full list itself.
            isExpend=!isExpend;
            // The adapter is only rebuilt when it already exists. Before the second request
            // returns, only the flag and the field change.
            mOrderDetailProductBeanList=mAllOrderDetailProductBeanList;
            if (myOrderChildAdapter != null) {
                myOrderChildAdapter = new MyOrderChildDetailsAdapter(OrderDetailActivity.this,mOrderDetailProductBeanList);
                lvOrderDetails.setAdapter(myOrderChildAdapter);
            }
        }

    }

    //拨打电话
    private void useCallPhone(String phoneNumber) {
        Intent intent = new Intent();
        // ACTION_DIAL opens the dialer with the number filled in; the user still has to press
        // call.
        intent.setAction("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    //请求拨号权限
    private void requestPhone(){
        // Only onGranted reaches the dialer; on a denial or a "never ask" answer, nothing happens.
        requestPermission(new String[]{"android.permission.CALL_PHONE"}, new XPermissionActivity.PermissionHandler(){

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
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void backFinish() {
        // The title bar's back action closes only this screen.
        finish();
    }

    /**
     * 订单基本信息
     */

    private void getOrderDetailBasic(String orderSysNo) {
        // The request map holds "data", a JSON object carrying the order number, and later "sign".
        Map<String, Object> dataMapa = new HashMap<String, Object>();
        JSONObject jsonData = new JSONObject();

            jsonData.put("orderSysNo",orderSysNo);
        dataMapa.put("data", jsonData);

        //sign
        String sign = ApiSignGateway.getSignAll(dataMapa,this, 2, getAuthorizationAccessToken(),true);
        // The signature is computed while the map holds only "data", and is added afterwards.
        dataMapa.put("sign", sign);

        String json = UrlUtils.API_geteway_orderDetailBasic;
        PostRequest<String> postrequest = OkGo.<String>post(json, true, true, this)
                .tag(json);
        postrequest.upRequestBody(mapToBody(dataMapa)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The code and the message are read before the wait dialog is dismissed and the
                // reply is branched on.
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();//返回请求码
                String message = gatewayReturnBean.getMessage();//返回的错误信息
                // Dismissed ahead of every branch, so the dialog is gone whichever outcome
                // follows.
                WaitDialog.dismiss();
                //token已经失效，需要重新登录
                if (code == 99204) {
                    // Login-expired reply: pressing the button clears the login flag, closes all
                    // activities through AppManager and opens the login screen.
                    MessageDialog.show(OrderDetailActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            gotoActivity(OrderDetailActivity.this, LoginMechanismActivity.class);
                        }
                    });
                } else if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
                    String data = gatewayReturnBean.getData();
                    // An empty payload ends the callback silently, leaving the layout text in
                    // place.
                    if (TextUtils.isEmpty(data)){
                        return;
                    }
                    OrderBaseInfoBean  orderBaseInfoBean = JSON.parseObject(data, OrderBaseInfoBean.class);
                    if (orderBaseInfoBean==null){
                        return;
                    }

                    // Name and phone are written only when non-empty; otherwise the layout text
                    // stays.
                    if (!StringUtils.isEmpty(orderBaseInfoBean.getReceiveName())) {
                        order_name.setText(""+orderBaseInfoBean.getReceiveName());
                    }
                    if (!StringUtils.isEmpty(orderBaseInfoBean.getReceiveCellPhone())) {
                        order_phone.setText(orderBaseInfoBean.getReceiveCellPhone()+"");
                    }
                    // Province, city, district and street are joined with no separators, and only
                    // when the first three are all non-empty; otherwise the address is blanked.
                    if (!StringUtils.isEmpty(orderBaseInfoBean.getProvinceName()) && !StringUtils.isEmpty(orderBaseInfoBean.getCityName()) && !StringUtils.isEmpty(orderBaseInfoBean.getDistrictName())) {
                        order_adress.setText(orderBaseInfoBean.getProvinceName() + orderBaseInfoBean.getCityName() + orderBaseInfoBean.getDistrictName() + orderBaseInfoBean.getReceiveAddress());
                    }else{
                        order_adress.setText("");
                    }
                    // The product request also writes this view, so whichever reply arrives last
                    // sets the order number.
                    tvOrderDetailOrderNo.setText("订单编号: "+ orderBaseInfoBean.getOrderMasterID() );

                } else {
                    // Covers every other reply, including code 2000 whose status is not "OK".
                    MessageDialog.show(OrderDetailActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A transport error only removes the wait dialog; no message is shown.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Both requests show this dialog when they start, and the first reply to arrive
                // dismisses it.
                WaitDialog.show(OrderDetailActivity.this, "查询中");
            }
        });
    }

    /**
     * Loads the product rows. It signs the request and branches on the gateway reply exactly as
     * getOrderDetailBasic does.
     */
    private void getProductOtherInfo(String orderSysNo) {
        Map<String, Object> dataMapa = new HashMap<String, Object>();
        JSONObject jsonData = new JSONObject();

            jsonData.put("orderSysNo",orderSysNo);
        dataMapa.put("data", jsonData);

        //sign
        String sign = ApiSignGateway.getSignAll(dataMapa,this, 2, getAuthorizationAccessToken(),true);
        dataMapa.put("sign", sign);

        String json = UrlUtils.API_geteway_orderDetailProductInfo;
        PostRequest<String> postrequest = OkGo.<String>post(json, true, true, this)
                .tag(json);
        postrequest.upRequestBody(mapToBody(dataMapa)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();//返回请求码
                String message = gatewayReturnBean.getMessage();//返回的错误信息
                WaitDialog.dismiss();
                //token已经失效，需要重新登录
                if (code == 99204) {
                    MessageDialog.show(OrderDetailActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            gotoActivity(OrderDetailActivity.this, LoginMechanismActivity.class);
                        }
                    });
                } else if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
                    String data = gatewayReturnBean.getData();
                    if (TextUtils.isEmpty(data)){
                        return;
                    }
                     // The data is parsed twice, so the displayed list and the full list start as
                     // separate objects.
                     mOrderDetailProductBeanList = JSONArray.parseObject(data, new TypeReference<ArrayList<OrderDetailProductBean>>() {
                    });
                    mAllOrderDetailProductBeanList = JSONArray.parseObject(data, new TypeReference<ArrayList<OrderDetailProductBean>>() {
                    });
                    // A null or empty list returns before first-row access, so get(0) below never
                    // runs on an empty list.
                    if (mOrderDetailProductBeanList!=null && mOrderDetailProductBeanList.size()>=1){
                        //超过3种商品时先折叠只显示前3种
                        if (mOrderDetailProductBeanList.size()>3){
                            // With 5 rows the label reads "还有2种商品" (2 more kinds of goods) and the
                            // expand bar is shown.
                            expend_list_tv.setText("还有"+(mOrderDetailProductBeanList.size()-3)+"种商品");
                            expend_list_ll.setVisibility(View.VISIBLE);
                            // Setting the flag to true makes refreshExpend fold the list. The
                            // adapter is still null at this point, so only the list field changes,
                            // and the adapter built further down uses the folded list.
                            isExpend=true;
                            refreshExpend();
                        }

                    }else{
                        return;
                    }

                   // The status, the order number, the times and the payment summary all come from
                   // the first row only.
                   OrderDetailProductBean firstBean= mOrderDetailProductBeanList.get(0);
                    getTvTitle().setText(ChangeStatus(firstBean.getStatus()));
                    tvOrderDetailOrderNo.setText("订单编号: "+ firstBean.getOrderMasterID() );
                    tvOrderDetailOrderTime.setText("下单时间: "+ firstBean.getOrderDate() );
                    // Appending "" turns a null time into the text "null", which is why that text
                    // is tested; an empty time falls to the else branch.
                    String outTime=firstBean.getOutTime()+"";
                    if (!StringUtils.isEmpty(outTime)){
                        if(outTime.equals("null")){
                            tvOrderDetailOrderSendTime.setText("发货时间: 无");
                        }else {
                            tvOrderDetailOrderSendTime.setText("发货时间: "+outTime );
                        }
                    }else{
                        tvOrderDetailOrderSendTime.setText("发货时间: 无");
                    }
                    String signinTime=firstBean.getSigninTime()+"";
                    if (!StringUtils.isEmpty(signinTime)){
                        if (signinTime.equals("null")){
                            tvOrderDetailOrderCollectTime.setText("签收时间: 无" );
                        }else{
                            tvOrderDetailOrderCollectTime.setText("签收时间: "+signinTime );
                        }
                    }else{
                        tvOrderDetailOrderCollectTime.setText("签收时间: 无" );
                    }
                    // The payment summary is built from the first row. Each part is added only
                    // when its amount is positive, and each part ends with a space.
                    String mBeans = "";
                    OrderDetailProductBean productBean = mOrderDetailProductBeanList.get(0);
                    if (productBean != null) {
                        // The test uses getPointPay, but the text prints getSumPointPay, formatted
                        // by MoneyUtils.
                        if (productBean.getPointPay() > 0) {
                            mBeans += MoneyUtils.formatDouble(productBean.getSumPointPay())+"豆 ";
                        }
                        if (productBean.getGoldenPay() > 0){
                            mBeans += productBean.getGoldenPay() + "金豆 ";
                        }

                        if (productBean.getGoldenSpecialPay() > 0){
                            mBeans += productBean.getGoldenSpecialPay() + "金豆+ ";
                        }

                        // Cash is shown only when the blend flag equals 1 and the cash amount is
                        // positive.
                        if (productBean.getIsBlendPay() == 1 && productBean.getCashPay() > 0){
                            mBeans += productBean.getCashPay() + "元 ";
                        }
                    }
                    // This counts every product row, folded away or not, not the quantity of each row.
                    int totalNumber = mAllOrderDetailProductBeanList.size();
                    tvOrderDetailOrderShowTotalNumber.setText("共" + totalNumber + "件商品");
                    tvOrderDetailOrderShowTotalNumberBeans.setText(""+ mBeans);


                    // Built on the displayed list, so an order with more than three rows starts
                    // folded.
                    myOrderChildAdapter = new MyOrderChildDetailsAdapter(OrderDetailActivity.this,mOrderDetailProductBeanList);

                    lvOrderDetails.setAdapter(myOrderChildAdapter);

                } else {
                    // Any other reply, including code 2000 without status "OK", shows the
                    // gateway's message.
                    MessageDialog.show(OrderDetailActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A transport error only dismisses the wait dialog.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(OrderDetailActivity.this, "查询中");
            }
        });
    }

    /**
     * Maps the first row's status to the title text. Statuses 0, 2 and 5 share "待发货" (awaiting
     * shipment), and 1 and 6 share "待支付" (awaiting payment).
     */
    private String ChangeStatus(int status) {
        String current = "";
        switch (status) {
            case 0:
                current = "待发货";
                break;
            case 1:
            case 6:
                current = "待支付";
                break;
            case 2:
                current = "待发货";
                break;
            case 3:
                current = "已发货";
                break;
            case 4:
                current = "已签收";
                break;
            case 5:
                current = "待发货";
                break;
            case -5:
                current = "结款审核未通过";
                break;
            case -4:
                current = "已退货";
                break;
            case -3:
                current = "退款中";
                break;
            case -2:
                current = "审核未通过";
                break;
            case -1:
                current = "已取消";
                break;
        }
        // An unlisted status, such as 7, returns "", which leaves the title empty.
        return current;
    }


}
