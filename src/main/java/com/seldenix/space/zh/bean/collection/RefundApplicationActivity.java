/*
 * Shows a refund confirmation screen for one order and submits the refund in two server calls.
 * Order details arrive as Intent extras. They are copied into fields and shown in the bound
 * TextViews, while the trade number, storeId and storeSysNo are kept only for the requests.
 * Tapping the refund button first asks the server how many orders were paid together with this one
 * and what their combined amount is. Then, either directly or after the merchant confirms, it
 * posts the refund for that amount, and a success dialog lets the merchant close the screen.
 */
package com.seldenix.space.zh.bean.collection;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class RefundApplicationActivity extends NormalActivity {



    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;

    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_shop_back_money)
    TextView tvShopBackMoney;
    @BindView(R.id.tv_user_back_bean)
    TextView tvUserBackBean;
    @BindView(R.id.tv_back_pay_type)
    TextView tvBackPayType;

    /**
     * These default to empty strings, unlike the private fields below, which stay null when their
     * extras are absent; an extra that is present but holds null still sets null.
     */
    String createtime = "";
    String mobilephone = "";
    String status = "";
    String totalAmount = "";
    String payTypeName = "";
    public String startTime = "";
    /**
     * Sent as tradeNo in both the merged-order query and the refund submission; it stays empty if
     * the extra is absent.
     */
    public String out_trade_no = "";//订单号
    /**
     * beans, payMethodName and storeAmount are only displayed on screen and are never sent in
     * either request.
     */
    private String beans;
    private String payMethodName;
    private String storeAmount;
    /**
     * 存储号
     */
    private String storeId;
    /**
     * 营业员账号
     */
    private String storeSysNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_application);
        // Binding must follow setContentView, because the generated binder searches the window's
        // decor view and fails on a missing view. initView writes into the bound fields, so it
        // must run after this.
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "退款申请", R.color.base_theme_color);
        setToolbarColor(R.color.merchanism_main_title);
        setStatusBarColor(this, R.color.merchanism_main_title);
        initView();
    }

    private void initView() {

        // Each key is checked on its own, so a missing key leaves that TextView showing the
        // layout's own text rather than a blank.
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("startTime")) {
            startTime = extras.getString("startTime");
        }
        if (extras != null && extras.containsKey("storeAmount")) {//商家金额
            storeAmount = extras.getString("storeAmount");
            if (!StringUtils.isEmpty(storeAmount)) {
                // An empty or null amount shows "¥0" instead of passing an empty string to
                // MoneyUtils.formatDouble.
                tvShopBackMoney.setText("¥" + MoneyUtils.formatDouble(storeAmount));
            } else {
                tvShopBackMoney.setText("¥0");
            }
        }
        if (extras != null && extras.containsKey("payMethodName")) {
            payMethodName = extras.getString("payMethodName");
            if (!StringUtils.isEmpty(payMethodName)) {
                tvBackPayType.setText(payMethodName);
            } else {
                tvBackPayType.setText("");
            }
        }
        if (extras != null && extras.containsKey("beans")) {//返还金额
            beans = extras.getString("beans");
            if (!StringUtils.isEmpty(beans)) {
                // Shown as plain text without currency formatting; an empty or null value becomes
                // "0".
                tvUserBackBean.setText(beans);
            } else {
                tvUserBackBean.setText("0");
            }
        }
        if (extras != null && extras.containsKey("createtime")) {//订单时间
            createtime = extras.getString("createtime");
            if (!StringUtils.isEmpty(startTime + " " + createtime)) {
                tvPayTime.setText(createtime);
            } else {
                tvPayTime.setText("");
            }
        }
        if (extras != null && extras.containsKey("mobilephone")) {//用户手机号
            mobilephone = extras.getString("mobilephone");
            if (!StringUtils.isEmpty(mobilephone)) {
                tvUser.setText(mobilephone);
            } else {
                tvUser.setText("");
            }
        }
        if (extras != null && extras.containsKey("totalAmount")) {//支付金额
            totalAmount = extras.getString("totalAmount");
            // Unlike storeAmount, the total goes to MoneyUtils.formatDouble without an empty
            // check, so it receives whatever string the extra holds.
            tvPayMoney.setText("¥" + MoneyUtils.formatDouble(totalAmount));
        }
        if (extras != null && extras.containsKey("payTypeName")) {//支付类型
            payTypeName = extras.getString("payTypeName");
            if (!StringUtils.isEmpty(payTypeName)) {
                tvPayType.setText(payTypeName);
            } else {
                tvPayType.setText("");
            }
        }
        // out_trade_no is used by both requests; storeId and storeSysNo are used only by the
        // refund submission.
        if (extras != null && extras.containsKey("out_trade_no")) {//订单号
            out_trade_no = extras.getString("out_trade_no");
        }
        if (extras != null && extras.containsKey("storeId")) {
            storeId = extras.getString("storeId");
        }
        if (extras != null && extras.containsKey("storeSysNo")) {
            storeSysNo = extras.getString("storeSysNo");
        }

        // The button is forced visible here, and a tap never refunds directly: it always runs the
        // merged-order check first.
        tvRefund.setVisibility(View.VISIBLE);
        tvRefund.setText("确认退款");
        tvRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMergeOrderNum();
            }
        });
    }

    /**
     * 请求合并订单数
     */

    private void getMergeOrderNum() {
        //订单号
        Map paramap = new HashMap<>();
        paramap.put("tradeNo", out_trade_no);
        // The sign is computed while the map holds only tradeNo, so it covers just that entry; a
        // new parameter must be added before this line to be signed. Both entries then go out as
        // GET query parameters.
        paramap.put("sign", SingUtils.getSing(paramap, getApplicationContext()));
        String json = JSON.toJSONString(paramap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        // onStart shows the wait dialog and both onSuccess and onError dismiss it, so the dialog
        // spans exactly this one request.
        OkGo.<String>get(UrlUtils.API_pay_refund_queryRefundOrderNum)
                .params(paramap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        // Only status "OK" continues; on success the message field carries the
                        // JSON of a RefundOrderNumBean rather than text for the user.
                        NetJavaApi3 netApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                        if (netApi.getStatus().equals("OK")) {
                            String data = netApi.getMessage();
                            // An empty or "{}" payload ends the flow silently, with no refund sent
                            // and no dialog shown.
                            if (TextUtils.isEmpty(data) || "{}".equals(data)) {
                                return;
                            }

                            RefundOrderNumBean refundOrderNumBean = JSON.parseObject(data, RefundOrderNumBean.class);
                            // A missing count also ends silently; the null check has to come
                            // before the value is unboxed into the int below.
                            if (refundOrderNumBean.getOrderNumber() == null) {
                                return;
                            }
                            int orderNumber = refundOrderNumBean.getOrderNumber();
                            // The refund amount is the server's combined total, not the
                            // totalAmount or storeAmount extras; a null amount is sent as an empty
                            // string.
                            String amount = refundOrderNumBean.getAmount() == null ? "" : refundOrderNumBean.getAmount();
                            // A count of 0 or 1 means nothing else was paid together, so the
                            // refund goes straight out. For a count of 3, the dialog says 2 other
                            // orders were paid together and all 3, totalling the formatted amount,
                            // will be refunded.
                            if (orderNumber <= 1) {
                                //退款一笔
                                refundSubmit(out_trade_no, storeId, "" + amount);
                            } else {
                                //退多笔
                                SelectDialog.show(RefundApplicationActivity.this, "异常提示", "尊敬的商户，系统检测到还有" + (orderNumber - 1) +
                                                "笔订单与本笔订单是合并支付的，若您确定要退款，则这" + orderNumber + "笔订单，合计实付金额为￥" + MoneyUtils.formatDouble(amount) + "会一起退款给用户，您确定要一起退款吗？", "确定",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Confirming sends the same single refund call as
                                                // the one-order path, still with this order's trade
                                                // number.
                                                refundSubmit(out_trade_no, storeId, "" + amount); //退多笔
                                            }
                                        }, "取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Cancelling does nothing, leaving the screen open
                                                // for another try.
                                                return;
                                            }
                                        });
                            }
                        } else {
                            // A non-OK reply shows the server's message and skips the refund.
                            MessageDialog.show(RefundApplicationActivity.this, "", "\n" + netApi.getMessage());
                            return;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // A network failure only shows a message; the button stays usable, so the
                        // user can tap it again.
                        MessageDialog.show(RefundApplicationActivity.this, "", "\n网络不佳!");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(RefundApplicationActivity.this, "加载中");
                    }
                });

    }


    @Override
    public void backFinish() {
        // Back from the title bar closes the screen without asking for confirmation.
        this.finish();
    }

    /**
     * btnCancle, btnSave and rightMenu are NormalActivity callbacks left empty, so they do nothing
     * on this screen.
     */
    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }


    /**
     * Posts the refund as a JSON body. The orderNumber parameter is the trade number string sent
     * as tradeNo, not the merged-order count. operatorId is storeSysNo from the extras, and sysId
     * is a fixed value.
     */
    private void refundSubmit(String orderNumber, String storeId, String amount) {
        Map<String, Object> params = new HashMap<>();
        params.put("tradeNo", orderNumber);//订单号
        params.put("storeId", storeId);// 退款存储号
        params.put("amount", amount);// 退款金额
        params.put("operatorId", storeSysNo);
        params.put("sysId", "2015");
        // The sign is computed over the five entries above before sign itself is added, and then
        // the whole map, sign included, is serialized as the body. Any parameter added after this
        // line would not be signed.
        params.put("sign", ApiSign.getSignObject(params, "YOUR_SIGN_KEY"));
        String json = JSON.toJSONString(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        OkGo.<String>post(UrlUtils.API_pay_refund_submit)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        NetJavaApi3 netApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                        // On OK the server message is shown, and only the confirm button closes
                        // the activity; the second button leaves it open.
                        if (netApi.getStatus().equals("OK")) {
                            SelectDialog.show(RefundApplicationActivity.this, "", "\n" + netApi.getMessage(), "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    RefundApplicationActivity.this.finish();
                                }
                            }, "null", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    return;
                                }
                            });
                        } else
                            MessageDialog.show(RefundApplicationActivity.this, "", "\n" + netApi.getMessage());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // A failure keeps the screen open, so the refund can be retried from the
                        // button, which starts again at the merged-order check.
                        MessageDialog.show(RefundApplicationActivity.this, "", "\n网络不佳!");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(RefundApplicationActivity.this, "加载中");
                    }
                });

    }

}
