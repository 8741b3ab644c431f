/*
 * Shows one sales return order for an organization and lets staff move it to its next state.
 * onCreate reads the "orderId" extra and calls getReturnOrderDetail, which posts a signed JSON
 * request, parses the reply and fills the labels and the item list. It also stores returnState,
 * returnId, orderCode and the item list in fields. A tap on the bottom button (tv_confirm_pickup)
 * reads returnState and calls one of three follow-up requests: verify for state 10, pick-up
 * confirmation for 24, or a bottom dialog whose submit button posts the received items for state
 * 21. Each follow-up, on status "OK", sets result code 10050 and finishes the activity.
 */
package com.seldenix.space.zh.ui.tools.property;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.seldenix.space.zh.adapter.property.SalesOrderReturnDetailAdapter;
import com.seldenix.space.zh.adapter.property.ShoppingCartSaleForSearchRecyclerAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.bean.property.RefundAfterBean;
import com.seldenix.space.zh.bean.property.RefundAfterChildBean;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.decoration.RecycleViewDivider;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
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

/**
 * Acts as its own click listener for the detail screen and for the views inside the receipt
 * dialog, and registers itself as the dialog list adapter's ButtonInterface in inttView.
 */
public class SalesOrderReturnDetailActivity extends NormalActivity implements View.OnClickListener, ShoppingCartSaleForSearchRecyclerAdapter.ButtonInterface {

    @BindView(R.id.tv_confirm_pickup)
    TextView tvConfirmPickup;
    @BindView(R.id.tv_return_order_code)
    TextView tvReturnOrderCode;
    @BindView(R.id.tv_retrun_payment_status)
    TextView tvRetrunPaymentStatus;
    @BindView(R.id.tv_retrun_activity_name)
    TextView tvRetrunActivityName;
    @BindView(R.id.img_call_phone)
    ImageView imgCallPhone;
    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.tv_retrun_reason)
    TextView tvRetrunReason;
    @BindView(R.id.tv_return_money)
    TextView tvReturnMoney;

    @BindView(R.id.tv_return_apply_time)
    TextView tvReturnApplyTime;
    @BindView(R.id.tv_return_goods_time)
    TextView tvReturnGoodsTime;
    @BindView(R.id.tv_return_money_time)
    TextView tvReturnMoneyTime;
    @BindView(R.id.lv_item_order)
    ListView lvItemOrder;
    /**
     * Holds tv_confirm_pickup; the detail response makes it visible only for return states 10, 21
     * and 24.
     */
    @BindView(R.id.ll_report_bottom)
    LinearLayout llReportBottom;//底部操作按钮

    /**
     * Comes from the "orderId" intent extra; stays "" when the extra is missing, and that empty id
     * is still sent to the detail request.
     */
    private String orderId="";
    //退货主表Id
    String returnId="";
    private String organId="";
    //订单号
    String orderCode="";
    /**
     * Copied from the detail response; 0 until that response arrives, and 0 matches no branch in
     * onClick, so a tap on the bottom button before loading completes does nothing.
     */
    int returnState=0;
    /**
     * Filled from RefundAfterBean.getRefundReason() in the detail response, so a state-18 verify
     * sends the loaded refund reason rather than any text entered on this screen.
     */
    String refundVerifyFailReason="";
    /**
     * Backs lv_item_order; built once in inttView over refundAfterChildBeanList2.
     */
    SalesOrderReturnDetailAdapter salesOrderReturnDetailAdapter = null;
    /**
     * Passed to both adapters in inttView; it is cleared and refilled from
     * regimentalChildOrdersBeanslist by the detail response and by the state-21 dialog.
     */
    List<RefundAfterChildBean> refundAfterChildBeanList2 = new ArrayList<>();
    /**
     * 确认收货弹窗的列表适配器
     */
    private ShoppingCartSaleForSearchRecyclerAdapter shoppingCartMiniRecyclerAdapter = null;

    /**
     * The item list exactly as the detail response returned it; the state-21 branch copies it back
     * into refundAfterChildBeanList2 before each dialog.
     */
    List<RefundAfterChildBean> regimentalChildOrdersBeanslist = new ArrayList<>();

    /**
     * Set from getCallContactCellPhone(), a separate value from the contact phone shown in
     * tvNamePhone; the phone icon dials this value.
     */
    private String userPhone="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_sales_order_return_detail);
        // Binding has to happen before inttView, which sets listeners and adapters on the bound
        // views; if the order were reversed those fields would still be null.
        ButterKnife.bind(this);
        showIvMenu(true,false,"退款详情");
        setIvLeftMenuIcon();
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        inttView();
        // getExtras() returns null when the intent carries no extras, so the null check keeps
        // orderId at its "" default.
        Bundle arguments = getIntent().getExtras();
         if (arguments != null) {
             if (arguments.containsKey("orderId")) {
                 orderId = arguments.getString("orderId", "");
             }
         }
        // The request is asynchronous, so onCreate returns before any field or label is filled.
        getReturnOrderDetail(orderId);

        //设置虚拟按键颜色
        setNavBarColor(getWindow());
    }

    /**
     * Attaches click listeners and builds both adapters over the same list. The dialog adapter is
     * created here once and reused by every receipt dialog, so it keeps its state between dialog
     * openings.
     */
    private void inttView() {
        imgCallPhone.setOnClickListener(this);
        tvConfirmPickup.setOnClickListener(this);
        salesOrderReturnDetailAdapter= new SalesOrderReturnDetailAdapter(this,refundAfterChildBeanList2);
        lvItemOrder.setAdapter(salesOrderReturnDetailAdapter);
        shoppingCartMiniRecyclerAdapter = new ShoppingCartSaleForSearchRecyclerAdapter(this, refundAfterChildBeanList2);
        shoppingCartMiniRecyclerAdapter.buttonSetOnclick(this);
    }

    @Override
    public void backFinish() {
        // Called by the base activity's left title button; it only closes the screen and sets no
        // result.
        finish();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    /**
     * Handles taps from the screen and from the receipt dialog; the dialog views get this listener
     * in showShoppingCatDialog.
     */
    @Override
    public void onClick(View v) {

        // Read on every tap, even for branches that never use it; a null value makes the
        // settlement and confirm branches stop.
        MechanismLoginReturnBean mechanismInfo2 = ((SwapSpaceApplication) getApplication()).getMechanismInfo();
        switch (v.getId()) {
            // The dialog's submit button. The item count must be above 0, organization info must
            // be non-null and orderCode must be non-empty before the receipt request is posted.
            case R.id.btn_shopping_cart_settlement2:
                //确认收货的商品集合

                int size = shoppingCartMiniRecyclerAdapter.getData().size();
                if(size>0){
                    List<RefundAfterChildBean> data = shoppingCartMiniRecyclerAdapter.getData();
                    if(mechanismInfo2!=null){
                        organId= mechanismInfo2.getOrganSysNo();
                        if(!StringUtils.isEmpty(orderCode)){
                            // Sends the adapter's current list, so the quantities chosen in the
                            // dialog are the ones posted.
                            returnedOrderConfirm(orderCode,data);
                            // The dialog closes right after the asynchronous request starts, not
                            // after its reply; on an error reply the user reopens it with the
                            // bottom button.
                            if (bottomDialog != null) {
                                bottomDialog.dismiss();
                                bottomDialog=null;
                            }
                        }else{
                            Toasty.info(SalesOrderReturnDetailActivity.this, "订单编号为空").show();
                        }
                    }else {
                        Toasty.warning(SalesOrderReturnDetailActivity.this, "机构编号为空").show();
                    }
                }else{
                    Toasty.warning(SalesOrderReturnDetailActivity.this, "购物车产品为空，无法同意退货！").show();
                }
                break;
            // Dials only when the detail response gave a non-empty callable phone; before the
            // response arrives userPhone is still "" and a toast shows instead.
            case R.id.img_call_phone:
                if(!StringUtils.isEmpty(userPhone)){
                    isCallPhones(userPhone);
                }else{
                    Toasty.info(SalesOrderReturnDetailActivity.this, "用户电话为空").show();
                }
                break;
            // The dialog's close icon; setting bottomDialog to null matches the submit path, and
            // the next open builds a new dialog.
            case R.id.iv_mini_search_closed:
                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                    bottomDialog=null;
                }
                break;
            // Dispatches on the stored returnState. Only 21, 24 and 10 act; any other state, or
            // null organization info, ends silently without a toast.
            case R.id.tv_confirm_pickup:
                if(mechanismInfo2!=null){
                    organId= mechanismInfo2.getOrganSysNo();
                    if(!StringUtils.isEmpty(organId)){
                        // Opens the dialog only when the response contained items. If
                        // regimentalChildOrdersBeanslist is empty nothing happens.
                        if(returnState==21){//确认收货
                            if(regimentalChildOrdersBeanslist.size()>0){
                                if(refundAfterChildBeanList2!=null&&refundAfterChildBeanList2.size()>0){
                                    // The shared list is emptied and refilled from
                                    // regimentalChildOrdersBeanslist each time; these are the same
                                    // items, so counts picked in an earlier dialog show again.
                                    refundAfterChildBeanList2.clear();
                                }
                                //点击展示购物车列表
                                showShoppingCatDialog();
                                // The list is refilled after the dialog is shown; the dialog
                                // adapter was bound to this list in inttView, so the items appear
                                // once it is refilled.
                                refundAfterChildBeanList2.addAll(regimentalChildOrdersBeanslist);
                            }
                        }else if(returnState==24){//机构司机取货
                            // Asks for confirmation first; only the "确认" button posts the pick-up
                            // request with the stored orderId and returnId.
                            SelectDialog.show(SalesOrderReturnDetailActivity.this, "", "\n机构司机确认取货?", "确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    getGoodsOrgan(orderId,returnId);
                                }
                            }, "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setOkCanleTextColor();
                        }else if(returnState==10){//退货审核中(平台)
                            //提示同意退货，还是不同意退货
                            SelectDialog.show(SalesOrderReturnDetailActivity.this, "", "\n您确定同意退货吗?", "同意", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // "8" is the order state sent for approval; the failure reason
                                    // is sent only when the state is "18".
                                    returnedOrderVerify(orderId, "8",returnId, refundVerifyFailReason);
                                }
                            }, "不同意", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Both buttons close the prompt before posting, so a second
                                    // tap cannot post twice from the same prompt.
                                    dialog.dismiss();
                                    //订单状态18：退换货审核不通过
                                    returnedOrderVerify(orderId, "18",returnId, refundVerifyFailReason);
                                }
                            }, true).setOkCanleTextColor();
                        }
                    }else{
                        Toasty.warning(SalesOrderReturnDetailActivity.this, "机构编号为空").show();
                    }
                }
                break;
        }

    }

    /**
     * 获取退货的详情
     */
    private void getReturnOrderDetail(String onOrderIds) {
        // The map holds only the id when the signature is computed; "sign" is added after, so the
        // signature never covers itself. The same order is used in the other signed requests.
        Map<String, String> params = new HashMap<>();
        params.put("id", onOrderIds);
        String sign = ApiSign.getSign(params, "SIGN_KEY_PLACEHOLDER");
        params.put("sign", sign);
        String jsonToken = JSON.toJSONString(params);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType,jsonToken);

        // The JSON body built from params becomes the POST body; the endpoint constant comes from
        // UrlUtils.
        PostRequest<String> levelRequest = OkGo.<String>post(UrlUtils.API_SOPHOUSINGORDER_GETRETURNORDERDETAIL).upRequestBody(body);
        levelRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // An empty body stops processing with a notice; otherwise the body is parsed as
                // NetJavaApi3, whose status picks the branch below.
                boolean backJson = StringUtils.isEmpty(response.body().toString());
                if (backJson) {
                    MessageDialog.show(SalesOrderReturnDetailActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                } else {
                    NetJavaApi3 net=JSON.parseObject(response.body(), NetJavaApi3.class);
                    String status = net.getStatus();
                    String message = net.getMessage();
                    // Only "OK" and "ERROR" are handled; any other status leaves the screen
                    // unchanged.
                    if (status.equals("OK")) {
                        // The payload must be non-empty and not "[]"; either value skips all field
                        // and label updates.
                        if (!StringUtils.isEmpty(message)&&!message.equals("[]")) {
                            // The message string is itself JSON and is parsed a second time into
                            // RefundAfterBean.
                            RefundAfterBean refundAfterBean=JSON.parseObject(message, new TypeReference<RefundAfterBean>(){});
                            if(refundAfterBean!=null){
                                // These fields drive onClick: returnState picks the action, and
                                // returnId, orderCode and the item list feed the follow-up
                                // requests.
                                returnState =refundAfterBean.getReturnState();
                                returnId=refundAfterBean.getId()+"";
                                orderCode=refundAfterBean.getOrderCode();
                                refundVerifyFailReason=refundAfterBean.getRefundReason();
                                // An empty list leaves refundAfterChildBeanList2 with whatever it
                                // held before, because the copy below runs only when items exist.
                                regimentalChildOrdersBeanslist= refundAfterBean.getReturnOrderItemList();
                                if(regimentalChildOrdersBeanslist.size()>0){
                                    if(refundAfterChildBeanList2!=null&&refundAfterChildBeanList2.size()>0){
                                        refundAfterChildBeanList2.clear();
                                    }
                                    refundAfterChildBeanList2.addAll(regimentalChildOrdersBeanslist);
                                }
                                // Local variable with the same name as the field; it only decides
                                // the label text, and the field was already set above.
                                String orderCode = refundAfterBean.getOrderCode();
                                if(!StringUtils.isEmpty(orderCode)){
                                    tvReturnOrderCode.setText("订单号："+orderCode);
                                }else{
                                    tvReturnOrderCode.setText("订单号：");
                                }
                                String activityName = refundAfterBean.getActivityName();
                                if(!StringUtils.isEmpty(activityName)){
                                    tvRetrunActivityName.setText("活动名称："+activityName);
                                }else{
                                    tvRetrunActivityName.setText("活动名称：");
                                }
                                String contactName = refundAfterBean.getContactName();
                                if(StringUtils.isEmpty(contactName)){
                                    contactName="";
                                }
                                String contactCellPhone = refundAfterBean.getContactCellPhone();
                                if(StringUtils.isEmpty(contactCellPhone)){
                                    contactCellPhone="";
                                }
                                // Shown contact name and phone come from contactName and
                                // contactCellPhone, while the dial button uses this separate
                                // callable number.
                                userPhone = refundAfterBean.getCallContactCellPhone();
                                // Missing values were turned into "" above, so an absent name
                                // gives a label that starts with spaces and never reads "null".
                                tvNamePhone.setText(contactName+"   "+contactCellPhone);
                                String contactAddressDetail = refundAfterBean.getContactAddressDetail();
                                if(!StringUtils.isEmpty(contactAddressDetail)){
                                    tvAdress.setText(contactAddressDetail);
                                }else{
                                    tvAdress.setText("");
                                }
                                // Local copy of the state that picks the status text. Unlisted
                                // states, for example 3 or 11, leave the status label and the
                                // bottom bar as the layout left them.
                                int returnState = refundAfterBean.getReturnState();
                                if (returnState == 0) {//待付款
                                    tvRetrunPaymentStatus.setText("待付款");
                                    llReportBottom.setVisibility(View.GONE);
                                } else if (returnState == 1) {//待接单
                                    tvRetrunPaymentStatus.setText("待接单");
                                    llReportBottom.setVisibility(View.GONE);
                                }else if (returnState == 2) {//已接单
                                    tvRetrunPaymentStatus.setText("已接单");
                                    llReportBottom.setVisibility(View.GONE);
                                } else if (returnState == 4) {//已取货
                                    tvRetrunPaymentStatus.setText("已取货");
                                    llReportBottom.setVisibility(View.GONE);
                                } else if (returnState == 5) {//已取消
                                    tvRetrunPaymentStatus.setText("已取消");
                                    llReportBottom.setVisibility(View.GONE);
                                } else if (returnState == 6) {//已送达
                                    tvRetrunPaymentStatus.setText("已送达");
                                    llReportBottom.setVisibility(View.GONE);
                                } else if (returnState == 7) {//支付失败
                                    tvRetrunPaymentStatus.setText("支付失败");
                                    llReportBottom.setVisibility(View.GONE);
                                } else if (returnState == 8) {//待退货
                                    llReportBottom.setVisibility(View.GONE);
                                    tvRetrunPaymentStatus.setText("待退货");
                                } else if (returnState == 9) {//已退货-已退款
                                    llReportBottom.setVisibility(View.GONE);
                                    tvRetrunPaymentStatus.setText("已退货-已退款");
                                } else if (returnState == 10) {//退货审核中（平台）
                                    tvRetrunPaymentStatus.setText("退货审核中(平台)");
                                    // State 10 shows the bar with "同意退货"; onClick then offers
                                    // agree (order state 8) or disagree (order state 18).
                                    llReportBottom.setVisibility(View.VISIBLE);
                                    tvConfirmPickup.setText("同意退货");
                                } else if (returnState == 12 ) {//退货审核中（物业）
                                    tvRetrunPaymentStatus.setText("退货审核中(物业)");
                                    llReportBottom.setVisibility(View.GONE);
                                } else if (returnState == 13 ) {//退换货失效
                                    tvRetrunPaymentStatus.setText("退换货失效");
                                    llReportBottom.setVisibility(View.GONE);
                                } else if (returnState == 14 ) {//待提货
                                    tvRetrunPaymentStatus.setText("待提货");
                                    llReportBottom.setVisibility(View.GONE);
                                } else if (returnState == 15) {//已提货
                                    tvRetrunPaymentStatus.setText("已提货");
                                    llReportBottom.setVisibility(View.GONE);
                                } else if (returnState == 16) {//待仓库发货
                                    tvRetrunPaymentStatus.setText("待仓库发货");
                                    llReportBottom.setVisibility(View.GONE);
                                } else if (returnState == 17) {//待送达物业
                                    tvRetrunPaymentStatus.setText("待送达物业");
                                    llReportBottom.setVisibility(View.GONE);
                                } else if (returnState == 18) {//退货审核不通过||退换货审核不通过.
                                    tvRetrunPaymentStatus.setText("退换货审核不通过");
                                    llReportBottom.setVisibility(View.GONE);
                                } else if (returnState == 19) {//用户撤销退货
                                    tvRetrunPaymentStatus.setText("退货用户撤销");
                                    llReportBottom.setVisibility(View.GONE);
                                } else if (returnState == 20) {//已退货-待退款
                                    tvRetrunPaymentStatus.setText("已退货-待退款");
                                    llReportBottom.setVisibility(View.GONE);
                                }else  if (returnState == 21) {//机构司机取货成功
                                    tvRetrunPaymentStatus.setText("机构司机取货成功");
                                    // State 21 shows "确认收货", which in onClick opens the item
                                    // dialog for the organization's receipt.
                                    llReportBottom.setVisibility(View.VISIBLE);
                                    tvConfirmPickup.setText("确认收货");
                                } else  if (returnState == 22) {//物业确认收货
                                    tvRetrunPaymentStatus.setText("物业确认收货");
                                    llReportBottom.setVisibility(View.GONE);
                                } else  if (returnState == 23) {//总部司机取货成功
                                    tvRetrunPaymentStatus.setText("总部司机取货成功");
                                    llReportBottom.setVisibility(View.GONE);
                                } else  if (returnState == 24) {//机构确认收货，待确认司机取货
                                    tvRetrunPaymentStatus.setText("机构确认收货");
                                    tvConfirmPickup.setText("确认司机取货");
                                    // State 24 shows "确认司机取货", which in onClick asks for
                                    // confirmation and then calls getGoodsOrgan.
                                    llReportBottom.setVisibility(View.VISIBLE);
                                }
                                String refundReason = refundAfterBean.getRefundReason();
                                if(!StringUtils.isEmpty(refundReason)){
                                    tvRetrunReason.setText(refundReason);
                                }else{
                                    tvRetrunReason.setText("");
                                }
                                // The amount is formatted by MoneyUtils.saveOneBitTwoRound from
                                // the raw getRefundAmount() value, not from this string.
                                String refundAmount=refundAfterBean.getRefundAmount()+"";
                                if(!StringUtils.isEmpty(refundAmount)){
                                    tvReturnMoney.setText(MoneyUtils.saveOneBitTwoRound(refundAfterBean.getRefundAmount()));
                                }else{
                                    tvReturnMoney.setText("");
                                }
                                String applicationRefundDate = refundAfterBean.getApplicationRefundDate();
                                if(!StringUtils.isEmpty(applicationRefundDate)){
                                    tvReturnApplyTime.setText(applicationRefundDate);
                                }else{
                                    tvReturnApplyTime.setText("");
                                }

                                String refundVerifyDate = refundAfterBean.getRefundVerifyDate();
                                if(!StringUtils.isEmpty(refundVerifyDate)){
                                    tvReturnGoodsTime.setText(refundVerifyDate);
                                }else{
                                    tvReturnGoodsTime.setText("");
                                }
                                String returnConfirmDate = refundAfterBean.getReturnConfirmDate();
                                if(!StringUtils.isEmpty(returnConfirmDate)){
                                    tvReturnMoneyTime.setText(returnConfirmDate);
                                }else{
                                    tvReturnMoneyTime.setText("");
                                }

                            }

                            //填充数据
                            salesOrderReturnDetailAdapter.addData(refundAfterChildBeanList2);

                        }
                    } else if (status.equals("ERROR")) {
                        // An "ERROR" reply with no message gets a fixed fallback text, so the
                        // dialog never shows an empty body.
                        if(StringUtils.isEmpty(message)){
                            message="后台异常，未返回任何数据，\n请联系相关人员！";
                        }
                        MessageDialog.show(SalesOrderReturnDetailActivity.this, "", "\n" + message);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {

                // A failed request shows only a network notice and leaves every field and label as
                // it was.
                MessageDialog.show(SalesOrderReturnDetailActivity.this, "网络提示", "网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });

    }

    //确认司机取货
    private void getGoodsOrgan(String onOrderIds,String reOrderIds) {
        // Posts orderId and returnId, signed with the same key as the other requests.
        Map<String, String> params = new HashMap<>();
        params.put("orderId", onOrderIds);//主表Id
        params.put("returnId", reOrderIds);
        String sign = ApiSign.getSign(params, "SIGN_KEY_PLACEHOLDER");
        params.put("sign", sign);
        String jsonToken = JSON.toJSONString(params);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType,jsonToken);
        String url = UrlUtils.API_SOPHOUSINGORDER_GETGOODSORGAN;
        // The request is tagged with its URL, so a cancel by that tag can find it.
        PostRequest<String> request = OkGo.<String>post(url).tag(url);
        request.upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                boolean backJson = StringUtils.isEmpty(response.body().toString());
                if (backJson) {
                    MessageDialog.show(SalesOrderReturnDetailActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                } else {
                    NetJavaApi3 net=JSON.parseObject(response.body(), NetJavaApi3.class);
                    String status = net.getStatus();
                    String message = net.getMessage();
                    if (status.equals("OK")) {
                        if(status.equals("OK")){
                            // On "OK" the caller receives result code 10050, the toast shows the
                            // server message, and the activity closes.
                            setResult(10050);
                            Toasty.success(SalesOrderReturnDetailActivity.this, ""+message).show();
                            finish();
                        }else if (status.equals("ERROR")) {
                            if(StringUtils.isEmpty(message)){
                                message="后台异常，未返回任何数据，\n请联系相关人员！";
                            }
                            MessageDialog.show(SalesOrderReturnDetailActivity.this, "", "\n" + message);
                        }
                    } else if (status.equals("ERROR")) {
                        if(StringUtils.isEmpty(message)){
                            message="后台异常，未返回任何数据，\n请联系相关人员！";
                        }
                        MessageDialog.show(SalesOrderReturnDetailActivity.this, "", "\n" + message);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {

                MessageDialog.show(SalesOrderReturnDetailActivity.this, "网络提示", "网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });
    }

    /**
     * 同意/不同意退货、退换货
     */
    private void returnedOrderVerify(String onOrderIds,String orderSt,String reOrderIds,String reFusalStrring) {
        // Order state "8" approves and "18" rejects; the caller chooses which.
        Map<String, String> params = new HashMap<>();
        params.put("orderId", onOrderIds);//主表Id
        params.put("returnId", reOrderIds);
        // The failure reason is added to the map only for "18", and this happens before signing,
        // so the signature covers it only in that case.
        if(orderSt.equals("18")){
            params.put("refundVerifyFailReason", reFusalStrring);
        }
        // The order state is placed before the signature is computed, so it is covered by the
        // sign.
        params.put("orderState", orderSt);
        String sign = ApiSign.getSign(params, "SIGN_KEY_PLACEHOLDER");
        params.put("sign", sign);
        String jsonToken = JSON.toJSONString(params);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType,jsonToken);
        String url = UrlUtils.API_SOPHOUSINGORDER_RETURNEDORDERVERIFY;
        PostRequest<String> request = OkGo.<String>post(url).tag(url);
        request.upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                boolean backJson = StringUtils.isEmpty(response.body().toString());
                if (backJson) {
                    MessageDialog.show(SalesOrderReturnDetailActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                } else {
                    NetJavaApi3 net=JSON.parseObject(response.body(), NetJavaApi3.class);
                    String status = net.getStatus();
                    String message = net.getMessage();
                    if (status.equals("OK")) {
                        // Same result code as the other actions, so the caller cannot tell whether
                        // the return was approved, rejected, picked up or received.
                        setResult(10050);
                        Toasty.success(SalesOrderReturnDetailActivity.this, ""+message).show();
                        finish();
                    } else if (status.equals("ERROR")) {
                        if(StringUtils.isEmpty(message)){
                            message="后台异常，未返回任何数据，\n请联系相关人员！";
                        }
                        MessageDialog.show(SalesOrderReturnDetailActivity.this, "", "\n" + message);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                MessageDialog.show(SalesOrderReturnDetailActivity.this, "网络提示", "网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });
    }

    /**
     * 订单收货确认
     * @param orderCode 订单号
     * @param childBeanList 收货商品
     */
    private void returnedOrderConfirm(String orderCode, List<RefundAfterChildBean> childBeanList) {
        // Builds a body holding only orderCode and the encoded item string; no "sign" entry is
        // added here.
        Map<String, String> params = new HashMap<>();
        params.put("orderCode", orderCode);

        StringBuilder stringBuilder = new StringBuilder();
        // Joins the items as "productId&virProductNum" pairs separated by commas; for product 101
        // with quantity 2 and product 205 with quantity 1 the result is "101&2,205&1".
        if (childBeanList != null && childBeanList.size() > 0) {
            for (int i = 0; i < childBeanList.size(); i++) {
                RefundAfterChildBean sbeans = childBeanList.get(i);
                // The first pair gets no leading comma, so the string never starts or ends with a
                // separator.
                if (i == 0) {
                    stringBuilder.append(sbeans.getProductId() + "&" + sbeans.getVirProductNum());
                } else {
                    stringBuilder.append("," + sbeans.getProductId() + "&" + sbeans.getVirProductNum());
                }

            }
        }
        // A null or empty list gives "", but onClick only calls this when the adapter has at least
        // one item.
        params.put("productReturnInfo", stringBuilder.toString());

        String jsonToken = JSON.toJSONString(params);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, jsonToken);
        // The body goes straight to the confirm endpoint, and no tag is set on this request.
        PostRequest<String> request = OkGo.<String>post(UrlUtils.API_SOPHOUSINGORDER_RETURNORDERORGANCONFIRM).upRequestBody(body);
        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                boolean backJson = StringUtils.isEmpty(response.body().toString());
                if (backJson) {
                    MessageDialog.show(SalesOrderReturnDetailActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                } else {
                    NetJavaApi3 net = JSON.parseObject(response.body(), NetJavaApi3.class);
                    String status = net.getStatus();
                    String message = net.getMessage();
                    if (status.equals("OK")) {
                        setResult(10050);
                        // When the server sends no message, a fixed success text is toasted
                        // instead.
                        if (StringUtils.isEmpty(message)) {
                            message = "机构收货成功";
                        }
                        Toasty.success(SalesOrderReturnDetailActivity.this, "" + message).show();
                        finish();
                    } else if (status.equals("ERROR")) {
                        if (StringUtils.isEmpty(message)) {
                            message = "后台异常，未返回任何数据，\n请联系相关人员！";
                        }
                        MessageDialog.show(SalesOrderReturnDetailActivity.this, "", "\n" + message);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {

                MessageDialog.show(SalesOrderReturnDetailActivity.this, "网络提示", "网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });
    }

    /**
     * Null whenever no receipt dialog is open; the submit and close branches dismiss it and reset
     * it to null.
     */
    Dialog bottomDialog=null;
    /**
     * Builds a new bottom dialog on each call. It is full screen width and half the screen height,
     * and its list reuses the single adapter made in inttView.
     */
    private void showShoppingCatDialog() {
        bottomDialog = new Dialog(this, R.style.BottomDialog_menu);
        View contentView = LayoutInflater.from(this).inflate(R.layout.regimental_float_shop_item, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Width and height come from the current display metrics, so on a screen 1920 pixels tall
        // the dialog is 960 pixels tall.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = getResources().getDisplayMetrics().heightPixels / 2;
        contentView.setLayoutParams(layoutParams);
        // Gravity and animation are set on the dialog window, which exists once setContentView has
        // run.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        // These fields point to the views of the most recently opened dialog and are replaced on
        // every open.
        ivMiniSearchClosed = contentView.findViewById(R.id.iv_mini_search_closed);
        btnShoppingCartSettlement2 = contentView.findViewById(R.id.btn_shopping_cart_settlement2);
        smrvShoppingCart = contentView.findViewById(R.id.smrv_shopping_cart);

        // Both buttons route to this activity's onClick, where their ids select the submit and
        // close branches.
        btnShoppingCartSettlement2.setOnClickListener(this);
        ivMiniSearchClosed.setOnClickListener(this);
        //给recyclerview条目之间添加线条
        LinearLayoutManager layoutManager = new LinearLayoutManager(SalesOrderReturnDetailActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // A fresh layout is inflated on each call, so the divider is added once per RecyclerView
        // and does not pile up.
        smrvShoppingCart.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));
        smrvShoppingCart.setLayoutManager(layoutManager);//设置适配器
        // The adapter was built over refundAfterChildBeanList2, so the dialog lists the items
        // copied into that list.
        smrvShoppingCart.setAdapter(shoppingCartMiniRecyclerAdapter);
    }
    CheckBox cbChekAll;
    Button btnChekAll;
    /**
     * Assigned only when the dialog opens; it is null before the first state-21 dialog.
     */
    ImageView ivMiniSearchClosed;
    TextView tvMiniSearchClear;
    RecyclerView smrvShoppingCart;
    /**
     * The submit button of the latest dialog; taps on it reach the btn_shopping_cart_settlement2
     * branch.
     */
    Button btnShoppingCartSettlement2;
    TextView tvShoppingCartPriceCurrentPoint2;

}
