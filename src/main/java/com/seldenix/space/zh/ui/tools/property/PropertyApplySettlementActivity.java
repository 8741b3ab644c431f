/*
 * Lets an organization request a settlement of its balance. onCreate shows the organization's bank
 * and card from the application-wide mechanism info, and the balance passed in the "search_key"
 * extra; tapping the "all" text copies that balance into the amount field. The confirm button
 * checks the amount, reads the mechanism info again and calls getOrganAccountInfo, which posts a
 * signed JSON request and reports the outcome in dialogs. A wait dialog is shown from onStart
 * until onSuccess or onError dismisses it.
 */
package com.seldenix.space.zh.ui.tools.property;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class PropertyApplySettlementActivity extends NormalActivity implements View.OnClickListener {
    @BindView(R.id.et_request_alipay_number)
    TextView  et_request_alipay_number;
    @BindView(R.id.et_request_alipay_money)
    EditText  et_request_alipay_money;
    @BindView(R.id.tv_all_settment)
    TextView  tv_all_settment;
    @BindView(R.id.tv_canWithAmount)
    TextView  tv_canWithAmount;
    @BindView(R.id.btn_request_money_confirm)
    Button    btn_request_money_confirm;
    /**
     * Balance text exactly as received from the extra; it is empty until then and is copied
     * unchanged into the amount field.
     */
    private   String  accountAmount = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_apply_settlement);
        ButterKnife.bind(this);
        showIvMenu(true, false, "申请结算");
        setIvLeftMenuIcon();
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        // When no mechanism info is held, only a warning toast is shown and the bank label keeps
        // its layout text.
        MechanismLoginReturnBean mechanismInfo = ((SwapSpaceApplication) getApplicationContext()).getMechanismInfo();
        if (mechanismInfo != null) {
            String bankName = mechanismInfo.getBankName();
            String cardNo   = mechanismInfo.getCardNo();
            // The label is set only when both values are non-empty; for example, bank "ABC" and
            // card "1234" give "ABC(1234)".
            if (!StringUtils.isEmpty(bankName) && !StringUtils.isEmpty(cardNo)) {
                et_request_alipay_number.setText(bankName + "(" + cardNo + ")");
            }
        } else {
            Toasty.warning(this, "机构编号不存在").show();
        }

        // The intent must carry extras, because the bundle is used without a null check. When
        // "search_key" is missing, the balance label keeps its layout text; when it is present but
        // empty, the label shows a zero balance.
        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey("search_key")) {
            accountAmount = bundle.getString("search_key", "");
            if (!StringUtils.isEmpty(accountAmount)) {
                // 账户余额
                tv_canWithAmount.setText("账户余额¥" + accountAmount);
            } else {
                tv_canWithAmount.setText("账户余额¥0.00");
            }
        }
        tv_all_settment.setOnClickListener(this);
        btn_request_money_confirm.setOnClickListener(this);
        setNavBarColor(getWindow());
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
    public void backFinish() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all_settment:
                // The copied text may be empty, and the confirm branch then refuses it.
                et_request_alipay_money.setText(accountAmount);
                break;
            case R.id.btn_request_money_confirm:
                // Holds the field's raw text; it is not trimmed here, though parseDouble below
                // ignores surrounding whitespace.
                String trim = et_request_alipay_money.getText().toString();
                if (StringUtils.isEmpty(trim)) {
                    Toasty.warning(this, "请输入结算金额").show();
                    return;
                }
                // Text that is not a number, such as a lone ".", is refused like empty input.
                double withdrawMoney;
                try {
                    withdrawMoney = Double.parseDouble(trim);
                } catch (NumberFormatException e) {
                    Toasty.warning(this, "请输入结算金额").show();
                    return;
                }
                // Written as a negated comparison so that zero, negative values and NaN are all
                // refused: "0.00", "-3" and "NaN" all parse but fail withdrawMoney > 0.
                if (!(withdrawMoney > 0)){
                    Toasty.warning(this, "结算金额不能为0").show();
                    return;
                }
                // Re-read at submit time instead of reusing what onCreate saw, so a missing record
                // is caught here too.
                MechanismLoginReturnBean mechanismInfo = ((SwapSpaceApplication) getApplicationContext()).getMechanismInfo();
                if (mechanismInfo != null) {
                    String organSysNo = mechanismInfo.getOrganSysNo();
                    String bankName   = mechanismInfo.getBankName();
                    String cardNo     = mechanismInfo.getCardNo();
                    String bankNo = mechanismInfo.getBankNo();
                    String cellPhone   = mechanismInfo.getCellPhone();
                    String accountName = mechanismInfo.getAccountName();
                    //提交结算提现申请
                    getOrganAccountInfo(organSysNo,1,et_request_alipay_money.getText().toString(),bankName,bankNo,cardNo,cellPhone,accountName);

                } else {
                    Toasty.warning(this, "机构编号不存在").show();
                }

                break;
        }
    }

    //申请结算
    private void getOrganAccountInfo(String organSysNo,int type, String amount, String bankName, String bankNo,String cardNo,String cellPhone,String accountName) {

        Map<String, Object> params = new HashMap<>();
        params.put("organId", organSysNo);
        params.put("type", type);
        params.put("amount", amount);

        params.put("bankName", bankName);
        params.put("bankNo", bankNo);
        params.put("cardNo", cardNo);
        if (!StringUtils.isEmpty(cellPhone)) {
            params.put("cellPhone", cellPhone);
        }
        params.put("accountName", accountName);
        // The signature is computed over the map before "sign" is added, so the sign key is not
        // part of what it covers; adding or removing a field after this line would leave the
        // signature out of step with the body.
        String newSign = ApiSign.getSignObject(params, "YOUR_API_SIGN_SECRET");
        params.put("sign", newSign);
        String jsonStr = JSON.toJSONString(params);
        // The map is sent as a JSON body with a UTF-8 content type rather than as form fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        OkGo.<String>post(UrlUtils.API_ORGANINCOME_WITHDRAWA).upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // An empty body stops here with a message dialog before any JSON parsing.
                if (StringUtils.isEmpty(response.body().toString())) {
                    MessageDialog.show(PropertyApplySettlementActivity.this, "",
                            "\n后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                NetJavaApi3 bean = JSON.parseObject(response.body(), NetJavaApi3.class);
                String      StrNo       = bean.getStatus();
                String      StrInfo     = bean.getMessage();
                // Only the exact status "OK" counts as success; any other status shows the
                // server's message.
                if (StrNo.equals("OK")) {
                    // On success with an empty message, nothing is shown and the screen stays
                    // open.
                    if (!StringUtils.isEmpty(StrInfo)) {
                        // The first button's listener closes this screen; the second button,
                        // labelled with the text "null", does nothing.
                        SelectDialog.show(PropertyApplySettlementActivity.this, "\n申请提示", StrInfo + "", "返回", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }, "null", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                    }

                } else {
                    // Concatenating with "" turns a null message into the text "null" instead of
                    // throwing.
                    MessageDialog.show(PropertyApplySettlementActivity.this, "\n", StrInfo + "");
                }
            }

            @Override
            public void onError(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                // Network errors only close the wait dialog; no message is shown.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(com.seldenix.space.zh.utils.net.request.base.Request<String, ? extends com.seldenix.space.zh.utils.net.request.base.Request> request) {
                super.onStart(request);
                // Shown when the request starts; onSuccess and onError each dismiss it.
                WaitDialog.show(PropertyApplySettlementActivity.this, "数据加载中");

            }
        });

    }
}
