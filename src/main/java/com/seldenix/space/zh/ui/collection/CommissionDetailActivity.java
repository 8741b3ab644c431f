/*
 * Shows one settlement record as trade or refund amounts, platform income, commission, rate and
 * time. It has two entry paths. When the Intent carries a waitSettleId, queryAgentWaitSettleItem
 * fetches the record from the gateway and fills the views itself. Otherwise a record object passed
 * in the Intent is shown through setData, and the screen closes with a toast if that record is
 * missing. An isFromIncomePage flag additionally reveals the user refund row, whose value is
 * filled only on the network path.
 */
package com.seldenix.space.zh.ui.collection;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.beans.AgentWaitSettleItemBean;
import com.seldenix.space.zh.bean.beans.AgentWaitSettleItemListBean;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.ToastUtil;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 佣金详情
 */
public class CommissionDetailActivity extends NormalActivity {

    @BindView(R.id.tv_receive_type)
    TextView tv_receive_type;

    @BindView(R.id.tv_store_name)
    TextView tv_store_name;

    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;

    @BindView(R.id.tv_real_pay)
    TextView tv_real_pay;

    @BindView(R.id.tv_platform_income)
    TextView tv_platform_income;

    @BindView(R.id.tv_commission_rate)
    TextView tv_commission_rate;

    @BindView(R.id.tv_commission)
    TextView tv_commission;

    @BindView(R.id.tv_trading_time)
    TextView tv_trading_time;

    @BindView(R.id.tv_user_refund_amount_value)
    TextView tv_user_refund_amount_value;

    @BindView(R.id.ll_user_refund_amount)
    LinearLayout ll_user_refund_amount;

    /**
     * chargeBeansRecordBean is read only on the path without a waitSettleId.
     */
    private AgentWaitSettleItemListBean chargeBeansRecordBean;
    private String waitSettleId;
    //是否是收入明细 是 收入明细 跳转来到这里
    private boolean isFromIncomePage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);

        //加载布局
        setContentView(R.layout.activity_commission_detail);
        ButterKnife.bind(this);
        //设置标题
        showIvMenuHasBack(true, false, "详情", R.color.base_theme_color);
        setToolbarColor(R.color.merchanism_main_title);
        setStatusBarColor(this, R.color.merchanism_main_title);

        // The cast yields null when the extra is absent, and that null is handled below.
        chargeBeansRecordBean = (AgentWaitSettleItemListBean) getIntent().getSerializableExtra("chargeBeansRecordBean");
        Bundle bundle = getIntent().getExtras();
        // The extras are checked key by key, so a missing bundle or key leaves waitSettleId null
        // and isFromIncomePage false.
        if (bundle != null && bundle.containsKey("waitSettleId")) {
            waitSettleId = bundle.getString("waitSettleId");
        }

        if (bundle != null && bundle.containsKey("isFromIncomePage")) {
            isFromIncomePage = bundle.getBoolean("isFromIncomePage");
        }

        // Only the row's visibility changes here. Its value is set by queryAgentWaitSettleItem, so
        // on the intent-record path the row shows whatever text the layout gives it.
        if (isFromIncomePage) {
            //说明是 收入明细页面 获取的详情 展示用户退款金额
            ll_user_refund_amount.setVisibility(View.VISIBLE);
        }

        // The id path takes precedence, so an id sends a network request even if a record object
        // was also passed.
        if (!TextUtils.isEmpty(waitSettleId)) {
            //说明是通过ID调取的入口
            //根据id 获取详情
            queryAgentWaitSettleItem(waitSettleId);
        } else {
            if (chargeBeansRecordBean == null) {
                //报错提示
                ToastUtil.show(CommissionDetailActivity.this, "数据有误,请稍后再试！");
                // return stops onCreate after finish, so setData is never reached with a null
                // record.
                finish();
                return;
            }
            setData(chargeBeansRecordBean);
        }
    }


    /**
     * Fills the views from the passed record. Empty amounts fall back to "0.00" for the paid and
     * platform fields, while commission, rate and time fall back to "".
     */
    private void setData(AgentWaitSettleItemListBean chargeBeansRecordBean) {
        tv_receive_type.setText(TextUtils.isEmpty(chargeBeansRecordBean.getBusinessTypeDesc()) ? "" : chargeBeansRecordBean.getBusinessTypeDesc());
        tv_store_name.setText(TextUtils.isEmpty(chargeBeansRecordBean.getStoreName()) ? "" : chargeBeansRecordBean.getStoreName());

        // Types 19 and 22 render as a trade and types 20 and 23 render as a refund. Any other type
        // leaves the pay-type, amount, platform and commission views unchanged.
        switch (chargeBeansRecordBean.getBusinessType()) {
            case 19:
            case 22:
                //交易
                tv_pay_type.setText("用户实付(元):");
                tv_real_pay.setText(TextUtils.isEmpty(chargeBeansRecordBean.getUserRealityPaymentAmount()) ? "0.00" : chargeBeansRecordBean.getUserRealityPaymentAmount());
                tv_platform_income.setText(TextUtils.isEmpty(chargeBeansRecordBean.getPlatformAmount()) ? "0.00" : chargeBeansRecordBean.getPlatformAmount());
                tv_commission.setText(TextUtils.isEmpty(chargeBeansRecordBean.getOperationAmount()) ? "" : chargeBeansRecordBean.getOperationAmount());
                break;
            case 20:
            case 23:
                //退款
                tv_pay_type.setText("退款金额(元):");
                tv_real_pay.setText(TextUtils.isEmpty(chargeBeansRecordBean.getUserReturnAmount()) ? "0.00" : chargeBeansRecordBean.getUserReturnAmount());
                // Refund amounts get a leading minus: a platform return of "1.50" shows "-1.50",
                // but an empty value shows "0.00" with no sign.
                tv_platform_income.setText(TextUtils.isEmpty(chargeBeansRecordBean.getPlatformReturnAmount()) ? "0.00" : "-" + chargeBeansRecordBean.getPlatformReturnAmount());
                tv_commission.setText(TextUtils.isEmpty(chargeBeansRecordBean.getOperationAmount()) ? "" : "-" + chargeBeansRecordBean.getOperationAmount());
                break;
        }

        // The rate is shown with a percent suffix, so "0.6" becomes "0.6%".
        tv_commission_rate.setText(TextUtils.isEmpty(chargeBeansRecordBean.getSettleRate()) ? "" : chargeBeansRecordBean.getSettleRate() + "%");
        tv_trading_time.setText(TextUtils.isEmpty(chargeBeansRecordBean.getOperationTime()) ? "" : chargeBeansRecordBean.getOperationTime());
    }

    /**
     * 查询入账详情
     */
    private void queryAgentWaitSettleItem(String waitSettleId) {
        // Builds a request payload of the form {"data": {"waitSettleId": id}}.
        Map<String, Object> map_param = new HashMap<>();
        JSONObject jsonParam = new JSONObject();
        jsonParam.put("waitSettleId", waitSettleId);
        map_param.put("data", jsonParam);
        // The signature is computed before "sign" is added to the map, so it covers only the data
        // entry. The JSON body below is serialized after the sign is added and therefore carries
        // both entries.
        String gatewaySign = ApiSignGateway.getSignAll(map_param, CommissionDetailActivity.this, 2, getAuthorizationAccessToken(), true);
        map_param.put("sign", gatewaySign);
        String param = JSON.toJSONString(map_param);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, param);

        // The URL doubles as the request tag, and the signed JSON is sent as the request body.
        OkGo.<String>post(UrlUtils.api_queryAgentWaitSettleItem, true, true).tag(UrlUtils.api_queryAgentWaitSettleItem).paramsObject(map_param)//
                .upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // An empty body cannot be parsed, so a dialog is shown and the views stay
                // unchanged.
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(CommissionDetailActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                String data = gatewayReturnBean.getData();
                String message = gatewayReturnBean.getMessage();
                // Only an "OK" status fills the views. Any other status falls through to the else
                // branch.
                if ("OK".equals(gatewayReturnBean.getStatus())) {
                    if (StringUtils.isEmpty(data)) {
                        // When data is empty but the gateway sent a message, nothing is shown and
                        // the method simply returns.
                        if (StringUtils.isEmpty(message)) {
                            MessageDialog.show(CommissionDetailActivity.this, "", "\n" + "后台异常，未返回任何数据，\n请联系相关人员！");
                        }
                        return;
                    }
                    // An empty object "{}" is skipped, so the views keep their layout defaults.
                    if (!TextUtils.isEmpty(data) && !data.equals("{}")) {
                        AgentWaitSettleItemBean agentWaitSettleItemBean = JSONObject.parseObject(data, AgentWaitSettleItemBean.class);
                        if (agentWaitSettleItemBean != null) {
                            tv_receive_type.setText(TextUtils.isEmpty(agentWaitSettleItemBean.getBusinessTypeDesc()) ? "" : agentWaitSettleItemBean.getBusinessTypeDesc());
                            tv_store_name.setText(TextUtils.isEmpty(agentWaitSettleItemBean.getStoreName()) ? "" : agentWaitSettleItemBean.getStoreName());

                            // Follows the same type mapping as setData, but takes the platform and
                            // commission amounts from the total fields of AgentWaitSettleItemBean.
                            switch (agentWaitSettleItemBean.getBusinessType()) {
                                case 19:
                                case 22:
                                    //交易
                                    tv_pay_type.setText("用户实付(元):");
                                    tv_real_pay.setText(TextUtils.isEmpty(agentWaitSettleItemBean.getUserRealityPaymentAmount()) ? "0.00" : agentWaitSettleItemBean.getUserRealityPaymentAmount());
                                    tv_platform_income.setText(TextUtils.isEmpty(agentWaitSettleItemBean.getPlatformTotalAmount()) ? "0.00" : agentWaitSettleItemBean.getPlatformTotalAmount());
                                    tv_commission.setText(TextUtils.isEmpty(agentWaitSettleItemBean.getCommissionTotalBean()) ? "" : agentWaitSettleItemBean.getCommissionTotalBean());
                                    break;
                                case 20:
                                case 23:
                                    //退款
                                    tv_pay_type.setText("退款金额(元):");
                                    tv_real_pay.setText(TextUtils.isEmpty(agentWaitSettleItemBean.getUserReturnAmount()) ? "0.00" : agentWaitSettleItemBean.getUserReturnAmount());
                                    tv_platform_income.setText(TextUtils.isEmpty(agentWaitSettleItemBean.getPlatformTotalAmount()) ? "0.00" : "-" + agentWaitSettleItemBean.getPlatformTotalAmount());
                                    tv_commission.setText(TextUtils.isEmpty(agentWaitSettleItemBean.getCommissionTotalBean()) ? "" : "-" + agentWaitSettleItemBean.getCommissionTotalBean());
                                    break;
                            }
                            tv_commission_rate.setText(TextUtils.isEmpty(agentWaitSettleItemBean.getSettleRate()) ? "" : agentWaitSettleItemBean.getSettleRate() + "%");
                            // The user refund total is set only on this path, and it fills the row
                            // revealed for the income page.
                            tv_user_refund_amount_value.setText(TextUtils.isEmpty(agentWaitSettleItemBean.getUserReturnTotalAmount()) ? "" : agentWaitSettleItemBean.getUserReturnTotalAmount());
                            tv_trading_time.setText(TextUtils.isEmpty(agentWaitSettleItemBean.getOperationTime()) ? "" : agentWaitSettleItemBean.getOperationTime());
                        }
                    }

                } else {
                    // For a non-OK status, a dialog appears only when the message is empty. A
                    // non-empty message produces no dialog here.
                    if (StringUtils.isEmpty(message)) {
                        MessageDialog.show(CommissionDetailActivity.this, "", "\n" + "后台异常，未返回任何数据，\n请联系相关人员！");
                    }
                }


            }

            @Override
            public void onError(Response<String> response) {
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    public void backFinish() {
        this.finish();
    }


    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }
}
