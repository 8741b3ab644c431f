/*
 * Shows one sales order: it reads the order id from the launching intent, fetches the order detail
 * with a GET request, and fills the status, property, contact, payment and time fields plus an
 * item list from the reply. onCreate must set the content view and bind views before initView and
 * before the request, because both use bound views. The two phone images dial numbers held in
 * fields that only a successful reply fills, so until then a tap shows a toast instead. A wait
 * dialog opens when the request starts and closes on success or on error.
 */
package com.seldenix.space.zh.ui.tools.property;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.property.SalesOrderDetailAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.property.PropretyOrdersChildDetailBean;
import com.seldenix.space.zh.bean.property.PropretyOrdersDetailBean;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.GetRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

//销售订单详情页面
public class SalesOrderDetailActivity extends NormalActivity implements View.OnClickListener {
    /**
     * Order id taken from the intent extras. It stays empty when the extra is missing, and the
     * request is still sent with that empty value.
     */
    String orderId = "";
    @BindView(R.id.tv_sales_order_state)
    TextView tvSalesOrderState;     //订单状态
    @BindView(R.id.tv_property_name)
    TextView tvPropertyName;         //物业名称
    @BindView(R.id.tv_property_phone)
    TextView tvPropertyPhone;        //物业电话
    @BindView(R.id.img_property_phone)
    ImageView imgPropertyPhone;         //呼叫物业
    @BindView(R.id.tv_property_adree)
    TextView tvPropertyAdree;        //物业地址
    @BindView(R.id.tv_user_name)
    TextView tvUserName;             //联系人姓名
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;            //联系人电话
    @BindView(R.id.img_user_phone)
    ImageView imgUserPhone;          //呼叫用户
    /**
     * Number dialled from the contact phone icon. It comes from the reply's separate call field,
     * not from the displayed phone text, and stays empty until a reply sets it.
     */
    private String callContactCellPhone = "";   //联系人电话
    /**
     * Number dialled from the property phone icon. It is filled the same way from the reply's own
     * call field.
     */
    private String callStoreCellPhone = "";   //物业电话
    @BindView(R.id.lv_item_order)
    ListView lvItemOrder;   //订单商品列表
    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;               //订单编号
    @BindView(R.id.tv_order_payment)
    TextView tvOrderPayment;            //支付方式
    @BindView(R.id.tv_order_order_time)
    TextView tvOrderOrderTime;            //订单时间
    @BindView(R.id.tv_order_pay_time)
    TextView tvOrderPayTime;            //支付时间
    @BindView(R.id.tv_order_delivery_time)
    TextView tvOrderDeliveryTime;           //配送时间
    @BindView(R.id.tv_order_sign_time)
    TextView tvOrderSignTime;           //签收时间
    @BindView(R.id.tv_order_pick_time)
    TextView tvOrderPickTime;           //自提时间

    /**
     * Built in initView over the list below. It is null until then, so initView must run before
     * any reply can arrive.
     */
    SalesOrderDetailAdapter salesOrderDetailAdapter = null;
    /**
     * List handed to the adapter when the adapter is built. The reply later replaces this field
     * with the parsed items, which are then passed to addData.
     */
    List<PropretyOrdersChildDetailBean> propretyChildOrdersBeansList2 = new ArrayList<>();

    @Override
    public void rightMenu() {

    }


    @Override
    public void backFinish() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title layout type is chosen before the base onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        //加载View的布局xml
        setContentView(R.layout.activity_pro_sales_order_detail);
        // Binding must follow setContentView so the ids resolve in the inflated layout. It must
        // also precede initView, which uses the bound image and list views.
        ButterKnife.bind(this);
        //设置中间的名字
        showIvMenu(true, false, "订单详情");

        setIvLeftMenuIcon();
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);

        initView();

        // getExtras can return null when the intent carries no extras, hence the check before
        // reading orderId.
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            if (extras.containsKey("orderId")) {//id

                orderId = extras.getString("orderId", "");

            }
        }


        // The request is sent once per creation, and the reply fills the views later through the
        // callback.
        getOrderDetail(orderId);
        setNavBarColor(getWindow());

    }


    /**
     * Makes this activity the click handler for both phone images and attaches the adapter to the
     * item list. The bound views must exist before this runs.
     */
    private void initView() {

        imgPropertyPhone.setOnClickListener(this);
        imgUserPhone.setOnClickListener(this);
        salesOrderDetailAdapter = new SalesOrderDetailAdapter(this, propretyChildOrdersBeansList2);
        lvItemOrder.setAdapter(salesOrderDetailAdapter);
    }


    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }


    /**
     * Chooses the action by view id. Each phone icon dials its stored number, or shows a toast
     * when that number is null or empty. This is the case before the detail reply arrives, or when
     * the reply leaves the number out.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_property_phone) {
            if (!StringUtils.isEmpty(callStoreCellPhone)) {
                isCallPhones(callStoreCellPhone);
            } else {
                Toasty.info(this, "物业电话为空").show();
            }
        } else if (id == R.id.img_user_phone) {
            if (!StringUtils.isEmpty(callContactCellPhone)) {
                isCallPhones(callContactCellPhone);
            } else {
                Toasty.info(this, "用户电话为空").show();
            }
        }
    }


    private void getOrderDetail(String orderId) {

        Map map = new HashMap<String, String>();
        map.put("orderId", orderId);

        String json = JSON.toJSONString(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        // The map goes out as query parameters, so the id travels as orderId with its value.
        GetRequest<String> r = OkGo.<String>get(UrlUtils.API_ORGANINCOME_GETORDERDETAIL)
                .params(map);
        r.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Closes the loading dialog opened in onStart before any result dialog appears.
                WaitDialog.dismiss();
                String message = "";
                // An empty body means there is no usable reply. The user is told to contact staff,
                // and no view is updated.
                if (StringUtils.isEmpty(response.body().toString())) {
                    message = "后台异常，未返回任何数据，\n请联系相关人员！";
                    MessageDialog.show(SalesOrderDetailActivity.this, "温馨提示", message);

                } else {

                    // The reply carries a status string and a message. On OK the message holds the
                    // order detail as a JSON string; on ERROR it holds the error text.
                    NetJavaApi3 api = JSON.parseObject(response.body(), NetJavaApi3.class);
                    String status = api.getStatus();
                    message = api.getMessage();

                    // Only OK and ERROR are handled. Any other status leaves the screen unchanged,
                    // with the wait dialog already closed.
                    if (status.equals("OK")) {
                        if (!StringUtils.isEmpty(message)) {
                            // An empty JSON array in the message means there is no order data, so
                            // nothing is shown or added.
                            if (!message.equals("[]")) {
                                //有数据
                                PropretyOrdersDetailBean propretyOrdersDetailBean = JSON.parseObject(message, new TypeReference<PropretyOrdersDetailBean>() {
                                });
                                if (propretyOrdersDetailBean != null) {

                                    // Replaces the field with the reply's item list. The adapter
                                    // receives this list through addData after the fields are
                                    // filled.
                                    propretyChildOrdersBeansList2 = propretyOrdersDetailBean.getOrderItemList();//item

                                    int orderState = propretyOrdersDetailBean.getOrderState();//订单状态

                                    // Maps the numeric state to a label, for example 2 shows 已接单
                                    // and 14 shows 待提货. Any value without a branch clears the
                                    // label.
                                    if (orderState == 0) {
                                        tvSalesOrderState.setText("待付款");
                                    } else if (orderState == 1) {
                                        tvSalesOrderState.setText("待接单");
                                    } else if (orderState == 2) {
                                        tvSalesOrderState.setText("已接单");
                                    } else if (orderState == 4) {
                                        tvSalesOrderState.setText("已取货");
                                    } else if (orderState == 5) {
                                        tvSalesOrderState.setText("已取消");
                                    } else if (orderState == 6) {
                                        tvSalesOrderState.setText("已送达");
                                    } else if (orderState == 7) {
                                        tvSalesOrderState.setText("支付失败");
                                    } else if (orderState == 8) {
                                        tvSalesOrderState.setText("待退货");
                                    } else if (orderState == 9) {
                                        tvSalesOrderState.setText("已退货-已退款");
                                    } else if (orderState == 10) {
                                        tvSalesOrderState.setText("退货审核中(平台)");
                                    } else if (orderState == 12) {
                                        tvSalesOrderState.setText("退货审核中(物业)");
                                    } else if (orderState == 13) {
                                        tvSalesOrderState.setText("退换货失效");
                                    } else if (orderState == 14) {
                                        tvSalesOrderState.setText("待提货");
                                    } else if (orderState == 15) {
                                        tvSalesOrderState.setText("已提货");
                                    } else if (orderState == 16) {
                                        tvSalesOrderState.setText("待仓库发货");
                                    } else if (orderState == 17) {
                                        tvSalesOrderState.setText("待送达物业");
                                    } else if (orderState == 18) {
                                        tvSalesOrderState.setText("退换货审核不通过");
                                    } else if (orderState == 19) {
                                        tvSalesOrderState.setText("退货用户撤销");
                                    } else if (orderState == 20) {
                                        tvSalesOrderState.setText("已退货-待退款");
                                    } else if (orderState == 21) {
                                        tvSalesOrderState.setText("机构司机取货成功");
                                    } else if (orderState == 22) {
                                        tvSalesOrderState.setText("物业确认收货");
                                    } else if (orderState == 23) {
                                        tvSalesOrderState.setText("总部司机取货成功");
                                    } else if (orderState == 24) {
                                        tvSalesOrderState.setText("机构确认收货");
                                    } else {
                                        tvSalesOrderState.setText("");
                                    }

                                    // Each text field below follows the same rule: show the value
                                    // when it is non-empty, otherwise set the view to empty text.
                                    String storeName = propretyOrdersDetailBean.getStoreName();//物业名称
                                    if (!StringUtils.isEmpty(storeName)) {
                                        tvPropertyName.setText(storeName);
                                    } else {
                                        tvPropertyName.setText("");
                                    }

                                    String storeCellPhone = propretyOrdersDetailBean.getStoreCellPhone();//物业电话
                                    if (!StringUtils.isEmpty(storeCellPhone)) {
                                        tvPropertyPhone.setText(storeCellPhone);
                                    } else {
                                        tvPropertyPhone.setText("");
                                    }

                                    String storeAddress = propretyOrdersDetailBean.getStoreAddress();//物业地址
                                    if (!StringUtils.isEmpty(storeAddress)) {
                                        tvPropertyAdree.setText(storeAddress);
                                    } else {
                                        tvPropertyAdree.setText("");
                                    }


                                    String contactName = propretyOrdersDetailBean.getContactName();//收货人名称
                                    if (!StringUtils.isEmpty(contactName)) {
                                        tvUserName.setText(contactName);
                                    } else {
                                        tvUserName.setText("");
                                    }

                                    String contactCellPhone = propretyOrdersDetailBean.getContactCellPhone();//收货人电话
                                    if (!StringUtils.isEmpty(contactCellPhone)) {
                                        tvUserPhone.setText(contactCellPhone);
                                    } else {
                                        tvUserPhone.setText("");
                                    }

                                    //呼叫使用的电话
                                    callContactCellPhone = propretyOrdersDetailBean.getCallContactCellPhone();//收货人电话
                                    // Like the contact number set just above, this dialling number
                                    // is stored as received, possibly null or empty. onClick
                                    // checks it before dialling.
                                    callStoreCellPhone = propretyOrdersDetailBean.getCallStoreCellPhone();//物业电话


                                    String orderCode = propretyOrdersDetailBean.getOrderCode();//订单编号
                                    if (!StringUtils.isEmpty(orderCode)) {
                                        tvOrderCode.setText(orderCode);
                                    } else {
                                        tvOrderCode.setText("");
                                    }

                                    int payMethod = propretyOrdersDetailBean.getPayMethod();        //支付方式

                                    // Maps the payment code to a label, for example 1 shows 微信.
                                    // Unlike the state label, a code without a branch leaves the
                                    // view's previous text in place.
                                    if (payMethod == 0) {
                                        tvOrderPayment.setText("支付宝");
                                    } else if (payMethod == 1) {
                                        tvOrderPayment.setText("微信");
                                    } else if (payMethod == 2) {
                                        tvOrderPayment.setText("通联微信");
                                    } else if (payMethod == 3) {
                                        tvOrderPayment.setText("通联支付宝");
                                    } else if (payMethod == 4) {
                                        tvOrderPayment.setText("通联支付宝支付扫码");
                                    } else if (payMethod == 5) {
                                        tvOrderPayment.setText("5通联微信支付扫码");
                                    } else if (payMethod == 6) {
                                        tvOrderPayment.setText("6通联_APP微信");
                                    } else if (payMethod == 7) {
                                        tvOrderPayment.setText("小程序(物业用)");
                                    } else if (payMethod == 8) {
                                        tvOrderPayment.setText("小程序(集团)");
                                    }

                                    // Date strings are shown exactly as they arrive in the reply;
                                    // no parsing or formatting happens here.
                                    String orderDate = propretyOrdersDetailBean.getOrderDate();    //下单时间
                                    if (!StringUtils.isEmpty(orderDate)) {
                                        tvOrderOrderTime.setText(orderDate);
                                    } else {
                                        tvOrderOrderTime.setText("");
                                    }

                                    String payDate = propretyOrdersDetailBean.getPayDate();    //支付时间
                                    if (!StringUtils.isEmpty(payDate)) {
                                        tvOrderPayTime.setText(payDate);
                                    } else {
                                        tvOrderPayTime.setText("");
                                    }

                                    String sendDate = propretyOrdersDetailBean.getSendDate();    //发送时间
                                    if (!StringUtils.isEmpty(sendDate)) {
                                        tvOrderDeliveryTime.setText(sendDate);
                                    } else {
                                        tvOrderDeliveryTime.setText("");
                                    }

                                    String signDate = propretyOrdersDetailBean.getSignDate();    //签收时间
                                    if (!StringUtils.isEmpty(signDate)) {
                                        tvOrderSignTime.setText(signDate);
                                    } else {
                                        tvOrderSignTime.setText("");
                                    }

                                    String selfGainDate = propretyOrdersDetailBean.getSelfGainDate();    //提货
                                    if (!StringUtils.isEmpty(selfGainDate)) {
                                        tvOrderPickTime.setText(selfGainDate);
                                    } else {
                                        tvOrderPickTime.setText("");
                                    }

                                }
                                // This runs after the null check on the parsed bean, so a null
                                // bean passes whatever list the field already holds.
                                salesOrderDetailAdapter.addData(propretyChildOrdersBeansList2);
                            }
                        }
                    } else if (status.equals("ERROR")) {

                        // A blank error message falls back to the generic contact-staff text, so
                        // the dialog does not show only a newline.
                        if (StringUtils.isEmpty(message)) {
                            message = "后台异常，未返回任何数据，\n请联系相关人员！";
                        }
                        MessageDialog.show(SalesOrderDetailActivity.this, "", "\n" + message);

                    }

                }

            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(SalesOrderDetailActivity.this, "网络提示", "网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(SalesOrderDetailActivity.this, "加载中");
            }

        });

    }


}
