/*
 * Shows the result screen after a contract is signed: it requests the signed contract's details
 * from the server and fills a table of read-only rows whose visibility depends on the
 * authentication type passed in the intent. onCreate sets up the toolbar and colours, binds the
 * views, starts the request, then reads authType in initView and applies one of three row layouts.
 * When the POST answers with status OK, the callback parses the message as a SignSuccessfulBean,
 * reapplies the layout for authType and copies each non-empty value into its field. The confirm
 * button and the back key both finish with RESULT_OK.
 */
package com.seldenix.space.zh.ui.signcontract;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.signcontract.SignSuccessfulBean;
import com.seldenix.space.zh.utils.ApiSign;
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

import qiu.niorgai.StatusBarCompat;

public class SignSuccessfulActivity extends NormalActivity {
    /**
     * Rows (TableRow) and their inputs (EditText) come in pairs: the Visibility helpers toggle
     * only rows, while the response handler fills the inputs.
     */
    @BindView(R.id.img_success)
    ImageView imgSuccess;
    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.et_merchant_name)
    EditText etMerchantName;
    @BindView(R.id.et_credit)
    EditText etCredit;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_legal_name)
    EditText etLegalName;
    @BindView(R.id.et_legal_id)
    EditText etLegalId;
    @BindView(R.id.et_contract_no)
    EditText etContractNo;
    @BindView(R.id.et_contract_validity)
    EditText etContractValidity;
    @BindView(R.id.et_orgnation)
    EditText etOrgnation;
    @BindView(R.id.btn_certification)
    Button btnCertification;
    @BindView(R.id.tab_merchant_name)
    TableRow tabMerchantName;
    @BindView(R.id.tab_shxydm)
    TableRow tabShxydm;
    @BindView(R.id.tab_name)
    TableRow tabName;
    @BindView(R.id.tab_legal_name)
    TableRow tabLegalName;
    @BindView(R.id.tab_legal_id)
    TableRow tabLegalId;
    @BindView(R.id.tab_contract_no)
    TableRow tabContractNo;
    @BindView(R.id.tab_contract_validity)
    TableRow tabContractValidity;
    @BindView(R.id.tab_orgnation)
    TableRow tabOrgnation;
    @BindView(R.id.et_organizaCode)
    EditText etOrganizaCode;
    @BindView(R.id.tab_organizaCode)
    TableRow tabOrganizaCode;
    @BindView(R.id.et_taxCode)
    EditText etTaxCode;
    @BindView(R.id.tab_taxCode)
    TableRow tabTaxCode;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * 0, 1 and 3 pick a layout in initView, and the response handler tests 0, 1 and 2 or 3, so a
     * value of 2 is only handled by the response handler.
     */
    int authType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_succeed);
        // Binding has to follow setContentView, since it looks the views up in the inflated
        // layout, and both the request callback and initView touch these fields.
        ButterKnife.bind(this);
        showIvMenu(false, false, "签署成功");
        setIvLeftMenuIcon();
        getToolbar().setBackgroundColor(getResources().getColor(R.color.group_merchant_main_color));
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.group_merchant_main_color));
        setNavBarColor(getWindow());
        AppManager.getAppManager().addActivity(this);
        // The request runs asynchronously, and its success handler reads authType, which only
        // initView sets from the extras, so the handler depends on initView having run before the
        // response is handled.
        contractSign();
        initView();
    }

    private void initView() {
        // A missing bundle or key leaves authType at 0, the personal layout. For example, extras
        // {authType=3} pick Visibility3, while {authType=2} match no branch, so the rows keep
        // their layout visibility until a response arrives.
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            if (mBundle.containsKey("authType")) {
                authType = mBundle.getInt("authType");
            }
        }
        if (authType == 0) {
            Visibility1();
        } else if (authType == 1) {
            Visibility2();
        } else if (authType == 3) {
            Visibility3();
        }
        // Confirms with RESULT_OK, the same result the hardware back key returns.
        btnCertification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Personal layout: shows tabName and tabLegalId and hides tabMerchantName, tabShxydm,
     * tabOrgnation and tabLegalName. None of the three helpers touch the contract number,
     * validity, organisation-code or tax-code rows.
     */
    private void Visibility1() {
        tabMerchantName.setVisibility(View.GONE);
        tabShxydm.setVisibility(View.GONE);
        tabOrgnation.setVisibility(View.GONE);
        tabName.setVisibility(View.VISIBLE);
        tabLegalName.setVisibility(View.GONE);
        tabLegalId.setVisibility(View.VISIBLE);
    }

    /**
     * Company layout. It differs from Visibility3 only in showing tabShxydm instead of
     * tabOrgnation.
     */
    private void Visibility2() {
        tabMerchantName.setVisibility(View.VISIBLE);
        tabShxydm.setVisibility(View.VISIBLE);
        tabOrgnation.setVisibility(View.GONE);
        tabName.setVisibility(View.GONE);
        tabLegalName.setVisibility(View.VISIBLE);
        tabLegalId.setVisibility(View.VISIBLE);
    }

    /**
     * Used for authType 3 in initView, and for both 2 and 3 once the response arrives.
     */
    private void Visibility3() {
        tabMerchantName.setVisibility(View.VISIBLE);
        tabShxydm.setVisibility(View.GONE);
        tabOrgnation.setVisibility(View.VISIBLE);
        tabName.setVisibility(View.GONE);
        tabLegalName.setVisibility(View.VISIBLE);
        tabLegalId.setVisibility(View.VISIBLE);
    }

    @Override
    public void backFinish() {
        finish();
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key sets RESULT_OK and finishes, then still passes the event to the superclass;
        // other keys are only forwarded.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                setResult(RESULT_OK);
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    //商家签约成功返回信息
    private void contractSign() {
        // Both entries are signed before the sign entry is added, so the signature covers only
        // contractVerifyId and sysCode. The contract id is read from the application object's
        // imdata.
        Map<String, String> dataMap_rsa = new HashMap<>();
        dataMap_rsa.put("contractVerifyId", ((SwapSpaceApplication) getApplicationContext()).imdata.getCheckContractId());
        dataMap_rsa.put("sysCode", "1006");
        String signs = ApiSign.getSign(dataMap_rsa, "YOUR_SIGN_KEY");
        dataMap_rsa.put("sign", signs);
        // The map, now with three entries, is serialised with fastjson and sent as a JSON request
        // body rather than as form fields.
        String json = JSON.toJSONString(dataMap_rsa);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, json);
        String url_ = UrlUtils.API_group_store_contractInfo;
        PostRequest<String> stringPostRequest = OkGo.<String>post(url_).tag(url_).upRequestBody(body);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // An empty body ends with a notice dialog and no field changes.
                boolean isNull = StringUtils.isEmpty(response.body().toString());
                if (isNull) {
                    MessageDialog.show(SignSuccessfulActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                } else {
                    NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                    String status = netJavaApi.getStatus();
                    String messages = netJavaApi.getMessage();
                    // Only OK and ERROR are handled. Any other status leaves the screen as laid
                    // out, with the wait dialog already dismissed.
                    if (status.equals("OK")) {
                        // The message field carries the bean as a nested JSON string, so it is
                        // parsed a second time; a null result skips all field updates.
                        SignSuccessfulBean signSuccessfulBean = JSONObject.parseObject(messages,
                                new TypeReference<SignSuccessfulBean>() {
                                });
                        if (signSuccessfulBean != null) {
                            String organizaCode = signSuccessfulBean.getOrganizaCode();//组织代码
                            String taxCode = signSuccessfulBean.getTaxCode();//税号
                            // The organisation-code and tax-code rows do not depend on authType:
                            // each shows only when its value is non-empty, so an empty taxCode
                            // hides tabTaxCode for every type.
                            if (TextUtils.isEmpty(organizaCode)) {
                                tabOrganizaCode.setVisibility(View.GONE);
                            } else {
                                tabOrganizaCode.setVisibility(View.VISIBLE);
                                etOrganizaCode.setText(organizaCode);
                            }

                            if (TextUtils.isEmpty(taxCode)) {
                                tabTaxCode.setVisibility(View.GONE);
                            } else {
                                tabTaxCode.setVisibility(View.VISIBLE);
                                etTaxCode.setText(taxCode);
                            }
                            // The layout is reapplied here before filling, so authType 2, which
                            // initView skipped, still gets Visibility3. In every branch an empty
                            // value leaves the field's current text in place rather than clearing
                            // it.
                            if (authType == 0) {//个人认证
                                Visibility1();
                                // For personal auth the user name fills etName, while the company
                                // and merchant branches put it into etLegalName.
                                String userName = signSuccessfulBean.getUserName();//姓名
                                if (!StringUtils.isEmpty(userName)) {
                                    etName.setText(userName);
                                }
                                String userCard = signSuccessfulBean.getUserCard();//身份证号
                                if (!StringUtils.isEmpty(userCard)) {
                                    etLegalId.setText(userCard);
                                }
                                String contractId = signSuccessfulBean.getContractId();//合同编号
                                if (!StringUtils.isEmpty(contractId)) {
                                    etContractNo.setText(contractId);
                                }
                            } else if (authType == 1) {//企业认证
                                Visibility2();
                                String enterpriName = signSuccessfulBean.getEnterpriName();//商户名称
                                if (!StringUtils.isEmpty(enterpriName)) {
                                    etMerchantName.setText(enterpriName);
                                }
                                // The company branch fills etCredit from getCreditCode, while the
                                // merchant branch fills etOrgnation from getBusinessCode instead.
                                String creditCode = signSuccessfulBean.getCreditCode();
                                if (!StringUtils.isEmpty(creditCode)) {
                                    etCredit.setText(creditCode);
                                }
                                String userName = signSuccessfulBean.getUserName();//真实姓名
                                if (!StringUtils.isEmpty(userName)) {
                                    etLegalName.setText(userName);
                                }

                                String userCard = signSuccessfulBean.getUserCard();//身份证号
                                if (!StringUtils.isEmpty(userCard)) {
                                    etLegalId.setText(userCard);
                                }
                                String contractId = signSuccessfulBean.getContractId();//合同编号
                                if (!StringUtils.isEmpty(contractId)) {
                                    etContractNo.setText(contractId);
                                }
                            } else if (authType == 2 || authType == 3) {//商户认证
                                Visibility3();
                                String enterpriName = signSuccessfulBean.getEnterpriName();//商户名称
                                if (!StringUtils.isEmpty(enterpriName)) {
                                    etMerchantName.setText(enterpriName);
                                }
                                String enterpriCode = signSuccessfulBean.getBusinessCode();
                                if (!StringUtils.isEmpty(enterpriCode)) {
                                    etOrgnation.setText(enterpriCode);
                                }
                                String userName = signSuccessfulBean.getUserName();//真实姓名
                                if (!StringUtils.isEmpty(userName)) {
                                    etLegalName.setText(userName);
                                }

                                String userCard = signSuccessfulBean.getUserCard();//身份证号
                                if (!StringUtils.isEmpty(userCard)) {
                                    etLegalId.setText(userCard);
                                }
                                String contractId = signSuccessfulBean.getContractId();//合同编号
                                if (!StringUtils.isEmpty(contractId)) {
                                    etContractNo.setText(contractId);
                                }
                            }
                        }
                    } else if (status.equals("ERROR")) {
                        // Falls back to a fixed notice when the server reports ERROR with an empty
                        // message; otherwise the server's own message is shown as is.
                        String allMessages = "后台异常，未返回任何数据，\n请联系相关人员！";
                        if (!StringUtils.isEmpty(messages)) {
                            allMessages = messages;
                        }
                        MessageDialog.show(SignSuccessfulActivity.this, "", "\n" + allMessages);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Any failure dismisses the wait dialog opened in onStart and shows the same
                // network-timeout notice.
                WaitDialog.dismiss();
                MessageDialog.show(SignSuccessfulActivity.this, "网络提示", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog opened here is closed by both onSuccess and onError.
                WaitDialog.show(SignSuccessfulActivity.this, "加载中...");
            }
        });
    }

}
