/*
 * Confirmation screen for exchanging selected products for beans. It lists the products handed
 * over in the "produceOtherInfoBeanArrayList" extra and sums their bean prices per pay type into
 * one summary line. It loads the default delivery address from the server and, after the user
 * confirms, creates the order with that address and a remark. The address id b_AddressSysNo is
 * filled by getOrderList or by an address returned from the address screen, and the confirm button
 * refuses to proceed while it is null. After an order is created it opens
 * MechanismSMOrdersActivity with request 9905. When an activity returns result code 9905, this
 * screen sets 9904 and finishes, so the exit passes further up the chain.
 */
package com.seldenix.space.zh.ui.tools.mechanism.smallmerchant;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.mechanism.OrderConfirmDetailsMerchantimsAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.ReceivingAddresBean;
import com.seldenix.space.zh.bean.mechanism.MechanismShopDataBean;
import com.seldenix.space.zh.ui.tools.newmerchanism.MerchantUpdateAddressMangerActivity;
import com.seldenix.space.zh.utils.CommanParameter;
import com.seldenix.space.zh.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.GetRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.MyListView;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class OrderConfirmMerchantimsAcitivyt extends NormalActivity implements View.OnClickListener {
    /**
     * 提交订单
     */
    @BindView(R.id.btn_order_pay)
    Button btnOrderPay;
    @BindView(R.id.order_name)
    TextView orderName;
    @BindView(R.id.order_phone)
    TextView orderPhone;
    @BindView(R.id.order_adress)
    TextView orderAdress;
    @BindView(R.id.swipe_target_order)
    MyListView swipeTargetOrder;
    @BindView(R.id.et_confirm_order_instruction)
    EditText etConfirmOrderInstruction;
    /**
     * Kept so that onDestroy can release the ButterKnife bindings.
     */
    Unbinder unbinder;
    @BindView(R.id.order_sum_money)
    TextView orderSumMoney;

    //订单总的积分
    private double totoaCurrentPoint = 0;
    /**
     * Sum of golden-bean price times quantity for items of pay type 2.
     */
    private double totoaCurrentgoldenPoint = 0;
    /**
     * Sum of golden-bean price times quantity for items of pay type 3, shown with a "金豆+" suffix.
     */
    private double totoaCurrentGoldenPlusPoint = 0;
    /**
     * Weighted total in which each golden and golden-plus bean counts 1.5 and each plain bean
     * counts 1. It is compared with 300 only.
     */
    private double totalNumberPoint = 0;
    /**
     * Null until the extras supply a list. The confirm dialog iterates over it, so it must be set
     * before confirm is pressed.
     */
    private ArrayList<MechanismShopDataBean> produceOtherInfoBeanArrayList = null;
    /**
     * The delivery address id sent as AddressSysNo. Null means no address is known yet, and the
     * order button then only shows a warning.
     */
    private String b_AddressSysNo = null;

    @BindView(R.id.lin_adress_select)
    LinearLayout linAdressSelect;
    @BindView(R.id.lin_adress_select_vis)
    LinearLayout linAdressSelectVis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        // Called before setContentView, so the title bar is configured before the layout is set.
        initToolBar();
        setContentView(R.layout.activity_confirm_order_merchantims);
        unbinder = ButterKnife.bind(this);
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        initView();
        Bundle extras = getIntent().getExtras();
        // Expects the starting intent to carry extras. Without a "produceOtherInfoBeanArrayList"
        // key, the list, its adapter and the summary are all skipped.
        if (extras.containsKey("produceOtherInfoBeanArrayList")) {
            produceOtherInfoBeanArrayList = extras.getParcelableArrayList("produceOtherInfoBeanArrayList");
            if (produceOtherInfoBeanArrayList != null && produceOtherInfoBeanArrayList.size() > 0) {
                OrderConfirmDetailsMerchantimsAdapter orderConfirmDetailsMerchantimsAdapter = new OrderConfirmDetailsMerchantimsAdapter(this, produceOtherInfoBeanArrayList);
                swipeTargetOrder.setAdapter(orderConfirmDetailsMerchantimsAdapter);
                StringBuilder builderOrder = new StringBuilder();
                // Built from the string "1.5", so the factor is exact when it multiplies the
                // golden totals.
                BigDecimal decimalPoint = new BigDecimal("1.5");

                for (int i = 0; i < produceOtherInfoBeanArrayList.size(); i++) {
                    //计算商品总的豆子数
                    MechanismShopDataBean mechanismShopDataBean = produceOtherInfoBeanArrayList.get(i);
                    if (mechanismShopDataBean != null) {
                        // Concatenating with "" turns the pay type into text, so the comparisons
                        // below are string matches. Any value other than 0 to 3 adds nothing to
                        // any total.
                        String PricePayType = "" + mechanismShopDataBean.getPrice_PayType();
                        //0:支持币和金豆支付方式1:支持币支付方式2:支持金豆3:支持金豆plus
                        // 1:常规商品（币） 2:专属商品（金豆） 3:专属商品plus
                        if (PricePayType.equals("1")||PricePayType.equals("0")) {
                            // Pay types 0 and 1 both count toward the plain bean total through
                            // getCurrencyPoint.
                            String okStoreCurrencyPoint = "" + mechanismShopDataBean.getCurrencyPoint();
                            if (!StringUtils.isEmpty(okStoreCurrencyPoint)) {
                                // Adds price times quantity. For example, two type-1 lines at 50
                                // beans × 3 and 20 beans × 1 give totoaCurrentPoint 170.
                                double currentPoint = totoaCurrentPoint+ Double.parseDouble(okStoreCurrencyPoint) *mechanismShopDataBean.getProductNum();
                                totoaCurrentPoint = currentPoint;
                            }
                        } else if (PricePayType.equals("2")) {
                            String okStoreCurrencyPoint = "" + mechanismShopDataBean.getGoldenPoint();
                            if (!StringUtils.isEmpty(okStoreCurrencyPoint)) {
                                double currentPoint = totoaCurrentgoldenPoint + Double.parseDouble(okStoreCurrencyPoint) *mechanismShopDataBean.getProductNum();
                                totoaCurrentgoldenPoint = currentPoint;
                            }
                        } else if (PricePayType.equals("3")) {
                            // Pay type 3 also reads getGoldenPoint, but it adds to the golden-plus
                            // total instead of the golden total.
                            String okStoreCurrencyPoint = "" + mechanismShopDataBean.getGoldenPoint();
                            if (!StringUtils.isEmpty(okStoreCurrencyPoint)) {
                                double currentPoint = totoaCurrentGoldenPlusPoint + Double.parseDouble(okStoreCurrencyPoint) *mechanismShopDataBean.getProductNum();
                                totoaCurrentGoldenPlusPoint = currentPoint;
                            }
                        }
                    }
                }
                //计算商品总的积分
                if (totoaCurrentGoldenPlusPoint > 0) {//金豆PLUS
                    // The double is turned into a string first, so the BigDecimal carries the
                    // double's printed value rather than its binary expansion.
                    BigDecimal currentPoint1 = new BigDecimal("" + totoaCurrentGoldenPlusPoint);
                    builderOrder.append(totoaCurrentGoldenPlusPoint + "金豆+\t\t\t");
                    //订单总的积分
                    totalNumberPoint += decimalPoint.multiply(currentPoint1).doubleValue();
                }
                if (totoaCurrentgoldenPoint > 0) {
                    builderOrder.append(totoaCurrentgoldenPoint + "金豆\t\t\t");
                    BigDecimal currentPoint2 = new BigDecimal("" + totoaCurrentgoldenPoint);
                    // Golden beans are weighted the same way: 20 golden beans add 30.
                    totalNumberPoint += decimalPoint.multiply(currentPoint2).doubleValue();
                }
                // Continuing the example: 60 + 30 + 170 gives totalNumberPoint 260.
                totalNumberPoint +=totoaCurrentPoint;
                if (totalNumberPoint >= 300) {

                    // Plain beans go last in the summary, after any golden-plus and golden parts,
                    // for example "40.0金豆+\t\t\t20.0金豆\t\t\t170.0豆\t\t\t".
                    if (totoaCurrentPoint > 0) {
                        builderOrder.append(totoaCurrentPoint + "豆\t\t\t");
                    }
                } else {
                    if (totoaCurrentPoint > 0) {
                        builderOrder.append(totoaCurrentPoint + "豆\t\t\t");
                    }
                }
                // If every total is zero, the summary is set to an empty string.
                orderSumMoney.setText(builderOrder.toString());
            }
        }
        // Runs even when no products were passed, because it loads the default address and contact
        // details.
        getOrderList();
        setNavBarColor(getWindow());
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    public void initToolBar() {
        showIvMenu(true, false, "确认订单");
        setIvLeftMenuIcon();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //确认订单
            case R.id.btn_order_pay:
                // Blocks ordering until getOrderList or an address pick has set an id.
                if (b_AddressSysNo == null) {
                    Toasty.warning(this, "请先填写收货地址").show();
                    return;
                }
                SelectDialog.show(this, "", "\n是否确认兑换?", "确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Builds "sysNo,num" pairs joined by "|". For example, products 11 × 2 and
                        // 15 × 1 give "11,2|15,1".
                        StringBuilder builderOrder = new StringBuilder();
                        for (int j = 0; j < produceOtherInfoBeanArrayList.size(); j++) {
                            if (j == 0) {
                                builderOrder.append(produceOtherInfoBeanArrayList.get(j).getSysNo() + ""
                                        + "," + produceOtherInfoBeanArrayList.get(j).getProductNum());
                            } else {
                                builderOrder.append("|" + produceOtherInfoBeanArrayList.get(j).getSysNo() + ""
                                        + "," + produceOtherInfoBeanArrayList.get(j).getProductNum());
                            }
                        }
                        String mark = etConfirmOrderInstruction.getText().toString().trim();
                        // An empty or whitespace-only remark is sent as "备注", so the mark
                        // parameter is never empty.
                        if (StringUtils.isEmpty(mark)) {
                            mark = "备注";
                        }
                        //生成订单
                        confirmOrderInfo(mark, b_AddressSysNo);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
                break;
            case R.id.lin_adress_select_vis://收货地址选择
                // Opens the address manager with request code 10024. The chosen address or a
                // refresh flag comes back in onActivityResult.
                gotoActivity(this, MerchantUpdateAddressMangerActivity.class, null, true, 10024);
                break;
        }
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy. It releases the bound views, and a second unbind would
        // throw.
        unbinder.unbind();
    }

    /**
     * 初始化View
     */
    private void initView() {
        btnOrderPay.setOnClickListener(this);
        // orderPhone gets this listener, but onClick has no case for it, so tapping the phone does
        // nothing.
        orderPhone.setOnClickListener(this);
        linAdressSelectVis.setOnClickListener(this);
    }

    /**
     * 获取订单列表
     */
    private void getOrderList() {
        Map<String, String> maps = new HashMap<>();
        // Common parameters come from the current timestamp. The sign is computed over the
        // finished map before "sign" itself is added, so adding or changing a parameter after this
        // point would leave it out of the signature.
        maps.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        maps.put("OrganId", getMechanismOrganSysNo());
        maps.put("OrganUserId", getUserId_2());
        String sign = SingUtils.getSing(maps);
        maps.put("sign", sign);
        GetRequest getRequest = OkGo.get(UrlUtils.API_ORGANSMALLCONFIRMORDERLIST).params(maps);
        StringCallback  stringCallback = new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String resultJson = response.body();
                NetWorkApiBean mDetailsResultBean = JSON.parseObject(resultJson, NetWorkApiBean.class);
                // Only code 1001 counts as success; any other code shows a warning toast.
                // "content" is a JSON text whose "result" member is again a JSON text, so it is
                // parsed twice.
                if (mDetailsResultBean.getResult().getCode() == 1001) {
                    String content = mDetailsResultBean.getContent();
                    if (!StringUtils.isEmpty(content)) {
                        JSONObject jsonObject = JSONObject.parseObject(content);
                        String result = jsonObject.getString("result");
                        if (!StringUtils.isEmpty(result)) {
                            JSONObject resultSub = JSONObject.parseObject(result);
                            if (!StringUtils.isEmpty("" + resultSub.getString("AresSysNo"))) {
                                // This address id is what the confirm click later sends as
                                // AddressSysNo.
                                b_AddressSysNo = "" + resultSub.getString("AresSysNo");
                            }
                            if (!StringUtils.isEmpty("" + resultSub.getString("ContactName"))) {
                                orderName.setText(resultSub.getString("ContactName"));
                            }
                            if (!StringUtils.isEmpty("" + resultSub.getString("Address"))) {
                                orderAdress.setText(resultSub.getString("Address"));
                            }
                            if (!StringUtils.isEmpty("" + resultSub.getString("ContactMobile"))) {
                                orderPhone.setText(resultSub.getString("ContactMobile"));
                            }
                        }
                    }
                } else {
                    Toasty.warning(OrderConfirmMerchantimsAcitivyt.this, "获取信息失败").show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog shown here is dismissed in onSuccess or onError, whichever runs.
                WaitDialog.show(OrderConfirmMerchantimsAcitivyt.this, "加载中");
            }
        };
        getRequest.execute(stringCallback);
    }

    /**
     * 生成订单信息
     *
     * @param instructions 备注
     * @param diZhiId      地址
     */
    private void confirmOrderInfo(final String instructions, String diZhiId) {
        Map<String, String> maps = new HashMap<>();
        maps.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        maps.put("AddressSysNo", diZhiId);
        maps.put("mark", instructions);
        maps.put("OrganId", getMechanismOrganSysNo());
        maps.put("OrganUser", getUserId_2());
        // Java evaluates SingUtils.getSing(maps) before put runs, so the signature covers every
        // parameter except itself.
        maps.put("sign", SingUtils.getSing(maps));
        GetRequest getRequest = OkGo.get(UrlUtils.API_ORGANSMALLORDERCREATE).params(maps);
        StringCallback  stringCallback = new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String resultJson = response.body();
                NetWorkApiBean mDetailsResultBean = JSON.parseObject(resultJson, NetWorkApiBean.class);
                // A response code other than 1001 shows an order-failed tip. With 1001, the nested
                // "success" string decides the next step, and any value other than "true" or
                // "false" does nothing.
                if (mDetailsResultBean.getResult().getCode() == 1001) {
                    String content = mDetailsResultBean.getContent();
                    if (!StringUtils.isEmpty(content)) {
                        JSONObject jsonObject = JSON.parseObject(content);
                        String success = jsonObject.getString("success");
                        if (!StringUtils.isEmpty(success)) {
                            if (success.equals("true")) {
                                // Opens the order list with request 9905. Leaving that list sends
                                // back 9905, which the 9905 case in onActivityResult turns into
                                // this screen finishing.
                                gotoActivity(OrderConfirmMerchantimsAcitivyt.this, MechanismSMOrdersActivity.class, null, true, 9905);
                            } else if (success.equals("false")) {
                                // Shows the server's "msg" text in a dialog and keeps this screen
                                // open, so the user can retry.
                                MessageDialog.show(OrderConfirmMerchantimsAcitivyt.this, "", "\n" + jsonObject.getString("msg"));
                            }
                        }
                    }
                } else {
                    TipDialog.show(OrderConfirmMerchantimsAcitivyt.this, "下单失败！", 1, 1);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(OrderConfirmMerchantimsAcitivyt.this, "加载中");

            }
        };
        getRequest.execute(stringCallback);
    }

    /**
     * 处理地址返回事件
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 10019 delivers a picked address, and its SysNo replaces the current address
        // id. A null data intent throws here. Result code 804 with isRefresh true, from the address
        // screen, reloads the default address.
        if (resultCode == 10019) {
            ReceivingAddresBean mReceivingAddresBean = data.getParcelableExtra("mReceivingAddresBean");
            if (mReceivingAddresBean != null) {
                b_AddressSysNo = mReceivingAddresBean.getSysNo() + "";
                orderName.setText(mReceivingAddresBean.getReceiveName());
                orderAdress.setText(mReceivingAddresBean.getArea_CityName() + "  " + mReceivingAddresBean.getReceiveAddress());
                orderPhone.setText(mReceivingAddresBean.getReceiveCellPhone());
            }
        } else if (resultCode == 804) {
            if (data.getBooleanExtra("isRefresh", false)) {
                getOrderList();
            }
        } else if (resultCode == 9905) {
            // Finishes with 9904 so the screen that opened this one also learns that the flow has
            // ended.
            setResult(9904);
            finish();
        }
    }

}
