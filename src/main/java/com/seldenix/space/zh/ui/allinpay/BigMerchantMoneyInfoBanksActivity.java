/*
 * Lets the user enter a bank card number and confirm it; the number is sent with the organization
 * id to a gateway endpoint that changes the bound card. onCreate binds the views, wires click
 * handling and hides the second button, then onClick checks the input and calls
 * changeOrganRegisterBindBankCard. That method builds a signed JSON body, shows a progress dialog
 * and posts it; the callback closes the screen when the reply status is OK and otherwise shows the
 * server's message. The confirm button stays disabled from the tap until the request finishes.
 */
package com.seldenix.space.zh.ui.allinpay;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.luck.picture.lib.tools.DoubleUtils;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class BigMerchantMoneyInfoBanksActivity extends NormalActivity implements View.OnClickListener {

    @BindView(R.id.et_bank_code)
    EditText etBankCode;
    @BindView(R.id.btn_info_next_three)
    Button btnInfoNextThree;
    @BindView(R.id.tv_update_phone)
    TextView tvUpdatePhone;
    @BindView(R.id.btn_info_accumulation_fund)
    Button btnInfoAccumulationFund;
    @BindView(R.id.tv_reset_network)
    TextView tvResetNetwork;
    int type = 0;
    private int merchant_type=0;
    private String TAG = getClass().getName();
    private boolean propertyType = false;
    private boolean isWebType = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the value is already in place while the base class sets
        // itself up.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_merchant_money_info_bank);
        // Must follow setContentView: binding searches the window's views and throws if a bound id
        // is missing.
        ButterKnife.bind(this);
        showIvMenu(true, false, "验证收款账号");
        setIvLeftMenuIcon();
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        setNavBarColor(getWindow());
        btnInfoNextThree.setOnClickListener(this);
        btnInfoAccumulationFund.setOnClickListener(this);
        tvUpdatePhone.setOnClickListener(this);
        tvResetNetwork.setOnClickListener(this);

        // merchant_type keeps its default of 0 when there are no extras or no such key.
        Bundle extras = getIntent().getExtras();
        if (extras !=null) {
            if (extras.containsKey("merchant_type")) {
                merchant_type = extras.getInt("merchant_type");
            }
        }
        btnInfoNextThree.setText("确定");
        btnInfoAccumulationFund.setVisibility(View.GONE);
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void backFinish() {
        finish();

    }

    @Override
    public void onClick(View v) {
        // Only the confirm button has a case; clicks on the other views registered in onCreate
        // match nothing.
        switch (v.getId()) {

            case R.id.btn_info_next_three:
                // Ignores a tap that follows the previous one too quickly, before any input is
                // read.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                String trim = etBankCode.getText().toString().trim();
                // Blank or whitespace-only input shows a toast and sends nothing, so the button
                // stays enabled.
                if (StringUtils.isEmpty(trim)){
                    Toasty.normal(BigMerchantMoneyInfoBanksActivity.this,"请输入银行卡号！").show();

                    return;
                }
                // Disabled before the request so repeated taps cannot send the same card again
                // while it is in flight.
                this.btnInfoNextThree.setEnabled(false);
                changeOrganRegisterBindBankCard(trim);
                break;
        }
    }

    private void changeOrganRegisterBindBankCard(String trim) {
        // The map gets data first and sign second, so the signature is computed over a map holding
        // only data; the finished map, for example {data:{organId, bindBankCard:"123"}, sign}, is
        // then serialized whole as the request body.
        Map<String, Object> params = new HashMap<String, Object>();
        JSONObject dataJson = new JSONObject();
        dataJson.put("organId", getMechanismOrganSysNo());
        dataJson.put("bindBankCard", trim);
        params.put("data", dataJson);

        String authorization = getAuthorizationAccessToken();
        params.put("sign", ApiSignGateway.getSignAll(params, this, 2, authorization, true));

        String jsonStr = JSON.toJSONString(params);
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);

        // Dismissed at the start of onSuccess and in onError.
        showProgressDialog();

        OkGo.<String>post(UrlUtils.api_changeOrganRegisterBindBankCard, true, true)
                .tag(UrlUtils.api_changeOrganRegisterBindBankCard)
                .paramsObject(params)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override

                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        // An empty reply shows a fixed dialog and keeps the screen open; the
                        // button is re-enabled later in onFinish.
                        if (StringUtils.isEmpty(response.body())){
                            MessageDialog.show(BigMerchantMoneyInfoBanksActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }

                        GatewayReturnBean svr = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        svr.getData();


                        String msg = svr.getMessage();
                        // Comparing against the literal avoids a null pointer when the reply has
                        // no status; OK shows the server message as a toast and closes the screen.
                        if ("OK".equals(svr.getStatus())) {
                            Toasty.normal(BigMerchantMoneyInfoBanksActivity.this,msg).show();
                            finish();
                        } else {
                            // Without a server message the fixed fallback text is shown instead,
                            // so the dialog is never blank.
                            if (StringUtils.isEmpty(msg)) {
                                msg = "后台异常，未返回任何数据，\n请联系相关人员！";
                            }
                            MessageDialog.show(BigMerchantMoneyInfoBanksActivity.this, "", "\n" + msg);

                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request only closes the progress dialog; no message is shown,
                        // and the button depends on onFinish.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // allow another attempt once the request is done
                        btnInfoNextThree.setEnabled(true);
                    }
                });

    }

}
