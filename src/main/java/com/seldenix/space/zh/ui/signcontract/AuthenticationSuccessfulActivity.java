/*
 * Shows the outcome of a merchant's real-name verification and either submits the verification
 * data or fetches it from the server. initView reads a VerifyInfoBean parcel and an int
 * verifyAuthType from the intent extras. verifyAuthType picks one of three paths: applyCertStatus
 * (which calls saveVerify when it gets code 0), saveVerify directly, or queryStoreVerify. Each
 * path posts a signed JSON body and, on an "OK" reply, fills the EditTexts of one of three row
 * layouts chosen by authType, then stores the contract verify id on the application's imdata.
 * authType is shared state: it comes from the bean, queryStoreVerify may overwrite it, and it is
 * forwarded to PreviewContractActivity, whose result under request 3002 closes this screen.
 */
package com.seldenix.space.zh.ui.signcontract;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.seldenix.space.zh.bean.signcontract.AuthInfoBean;
import com.seldenix.space.zh.bean.signcontract.StoreVerifyBean;
import com.seldenix.space.zh.bean.signcontract.VerifyInfoBean;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.CheckOrderCommonUtils;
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

import qiu.niorgai.StatusBarCompat;

/**
 * 实名认证成功界面
 */
public class AuthenticationSuccessfulActivity extends NormalActivity {
    /**
     * Label above the name field; initView and saveVerify switch its text between the operator
     * title (verifyType 0) and the legal-person title (any other verifyType).
     */
    @BindView(R.id.tv_legal_name_title)
    TextView tvLegalNameTitle;
    @BindView(R.id.et_merchant_re)
    EditText etMerchantRe;
    @BindView(R.id.tab_merchant_name)
    TableRow tabMerchantName;
    @BindView(R.id.et_merchant_name)
    EditText etMerchantName;
    @BindView(R.id.tab_shxydm)
    TableRow tabShxydm;
    @BindView(R.id.et_commercial)
    EditText etCommercial;
    @BindView(R.id.tab_gszch)
    TableRow tabGszch;
    @BindView(R.id.et_registered)
    EditText etRegistered;
    @BindView(R.id.tab_zch)
    TableRow tabZch;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tab_name)
    TableRow tabName;
    @BindView(R.id.et_id)
    EditText etId;
    @BindView(R.id.tab_id)
    TableRow tabId;
    @BindView(R.id.et_phone1)
    EditText etPhone1;
    @BindView(R.id.tab_phone1)
    TableRow tabPhone1;
    @BindView(R.id.et_credit)
    EditText etCredit;
    /**
     * None of Visibility1, Visibility2 or Visibility3 changes this row, so it keeps whatever
     * visibility the layout gives it.
     */
    @BindView(R.id.tab_merchant_rz)
    TableRow tabMerchantRz;
    @BindView(R.id.et_legal_name)
    EditText etLegalName;
    @BindView(R.id.tab_legal_name)
    TableRow tabLegalName;
    @BindView(R.id.et_legal_id)
    EditText etLegalId;
    @BindView(R.id.tab_legal_id)
    TableRow tabLegalId;
    @BindView(R.id.et_legal_phone)
    EditText etLegalPhone;
    @BindView(R.id.tab_legal_phone)
    TableRow tabLegalPhone;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.btn_certification)
    Button btnCertification;
    /**
     * Layout selector with values 0, 1 or 2. It is taken from the bean's business type or set by
     * queryStoreVerify's reply, passed to saveVerify as businessType, and read when the
     * certification button is clicked.
     */
    int authType = 0;
    /**
     * Stays null unless the extras hold a "VerifyInfoBean" parcel; applyCertStatus's success
     * handler reads it again to build the saveVerify call.
     */
    VerifyInfoBean verifyInfoBean = null;
    /**
     * Request path taken by initView: 0 applyCertStatus, 1 saveVerify, 2 queryStoreVerify; any
     * other value sends no request.
     */
    int verifyAuthType = 0;
    /**
     * Copied from the bean in initView and sent in both the applyCertStatus and saveVerify bodies;
     * it stays null when no bean was passed.
     */
    private String openVip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the title layout type is already set when the base
        // class's onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_name_aut_success);
        // Binding must follow setContentView so the @BindView fields resolve against the inflated
        // layout, and it must precede initView, which uses those views at once.
        ButterKnife.bind(this);
        showIvMenu(true, false, "实名认证成功");
        setIvLeftMenuIcon();
        getToolbar().setBackgroundColor(getResources().getColor(R.color.group_merchant_main_color));
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.group_merchant_main_color));
        this.setNavBarColor(getWindow());
        AppManager.getAppManager().addActivity(this);
        initView();
    }

    private void initView() {
        // The bean is read before verifyAuthType because the verifyAuthType branches and
        // applyCertStatus's callback use the bean's fields and openVip.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("VerifyInfoBean")) {
                verifyInfoBean = bundle.getParcelable("VerifyInfoBean");
                if (verifyInfoBean != null) {
                    authType = verifyInfoBean.getBusinessType();
                    openVip = verifyInfoBean.getOpenVip();
                    int verifyType = verifyInfoBean.getVerifyType();
                    // verifyType 0 gives the operator-name title; every other value gives the
                    // legal-person title.
                    if (verifyType == 0) {
                        tvLegalNameTitle.setText("经营者姓名");
                    } else {
                        tvLegalNameTitle.setText("法人姓名");
                    }
                    Log.e("fxg", "openVip:" + openVip);
                    // Any authType other than 0, 1 or 2 leaves every row at its layout default.
                    if (authType == 0) {
                        Visibility1();
                    } else if (authType == 1) {
                        Visibility2();
                    } else if (authType == 2) {
                        Visibility3();
                    }
                }
            }
            // For example, extras holding a bean with business type 2 and verifyAuthType 1 show
            // the Visibility3 rows and then post saveVerify with businessType 2.
            if (bundle.containsKey("verifyAuthType")) {
                verifyAuthType = bundle.getInt("verifyAuthType", 0);
                if (verifyAuthType == 0) {
                    // Path 0 asks the server first; only a reply of status "OK" with code 0 goes
                    // on to saveVerify with the same bean fields, so this path ends like path 1
                    // but only after that check.
                    applyCertStatus();
                } else if (verifyAuthType == 1) {
                    // This branch takes every field from verifyInfoBean, read above, and passes
                    // authType, already set from the bean's business type, as businessType.
                    int verifyType = verifyInfoBean.getVerifyType();
                    String userName = verifyInfoBean.getUserName();
                    String userCard = verifyInfoBean.getUserCard();
                    String regCode = verifyInfoBean.getRegCode();
                    String userPhone = verifyInfoBean.getUserPhone();
                    String picture0 = verifyInfoBean.getPicture0();
                    String picture1 = verifyInfoBean.getPicture1();
                    String picture2 = verifyInfoBean.getPicture2();
                    String enterpriName = verifyInfoBean.getEnterpriName();
                    String creditCode = verifyInfoBean.getCreditCode();
                    String businessCode = verifyInfoBean.getBusinessCode();
                    String organizaCode = verifyInfoBean.getOrganizaCode();
                    String taxCode = verifyInfoBean.getTaxCode();
                    saveVerify(verifyType, userName, userCard, regCode, userPhone, picture0, picture1, picture2, enterpriName, authType, creditCode, businessCode, organizaCode, taxCode);
                } else if (verifyAuthType == 2) {
                    // This path needs no bean. The reply sets authType itself and fills the fields
                    // from the server's stored record.
                    queryStoreVerify();
                }
            }
        }
        // The listener reads authType when the button is clicked, not when it is set up, so a
        // value changed later by queryStoreVerify's reply is the one forwarded. Request code 3002
        // is the one onActivityResult waits for.
        btnCertification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("authType", authType);
                gotoActivity(AuthenticationSuccessfulActivity.this, PreviewContractActivity.class, bundle, true, 3002);
            }
        });
    }

    /**
     * Row set for authType 0: the four single-person rows are shown, and the merchant-name, code
     * and legal-person rows are hidden. Each of the ten rows is set explicitly, so calling this
     * after another layout method leaves no row from that layout visible.
     */
    private void Visibility1() {
        tabMerchantName.setVisibility(View.GONE);
        tabShxydm.setVisibility(View.GONE);
        tabGszch.setVisibility(View.GONE);
        tabZch.setVisibility(View.VISIBLE);
        tabName.setVisibility(View.VISIBLE);
        tabId.setVisibility(View.VISIBLE);
        tabPhone1.setVisibility(View.VISIBLE);
        tabLegalName.setVisibility(View.GONE);
        tabLegalId.setVisibility(View.GONE);
        tabLegalPhone.setVisibility(View.GONE);
    }

    /**
     * Row set for authType 1: merchant name, tabShxydm and the three legal-person rows are shown;
     * tabGszch and the single-person rows are hidden.
     */
    private void Visibility2() {
        tabMerchantName.setVisibility(View.VISIBLE);
        tabShxydm.setVisibility(View.VISIBLE);
        tabGszch.setVisibility(View.GONE);
        tabZch.setVisibility(View.GONE);
        tabName.setVisibility(View.GONE);
        tabId.setVisibility(View.GONE);
        tabPhone1.setVisibility(View.GONE);
        tabLegalName.setVisibility(View.VISIBLE);
        tabLegalId.setVisibility(View.VISIBLE);
        tabLegalPhone.setVisibility(View.VISIBLE);
    }

    /**
     * Row set for authType 2: the same as Visibility2 except that tabGszch is shown in place of
     * tabShxydm.
     */
    private void Visibility3() {
        tabMerchantName.setVisibility(View.VISIBLE);
        tabShxydm.setVisibility(View.GONE);
        tabGszch.setVisibility(View.VISIBLE);
        tabZch.setVisibility(View.GONE);
        tabName.setVisibility(View.GONE);
        tabId.setVisibility(View.GONE);
        tabPhone1.setVisibility(View.GONE);
        tabLegalName.setVisibility(View.VISIBLE);
        tabLegalId.setVisibility(View.VISIBLE);
        tabLegalPhone.setVisibility(View.VISIBLE);
    }

    /**
     * These base-class hooks are left empty, so the right menu, cancel and save actions do nothing
     * on this screen.
     */
    @Override
    public void rightMenu(){}
    @Override
    public void btnCancle() {
    }
    @Override
    public void btnSave() {
    }
    /**
     * Gives result code 100, the same code as the hardware back key in onKeyDown, so the caller
     * sees one result for either way of leaving.
     */
    @Override
    public void backFinish() {
        setResult(100);
        finish();
    }
    private void applyCertStatus() {
        // The verify id and task id come from the application's shared imdata, not from the
        // intent, and openVip comes from the bean read in initView.
        Map<String, String> map = new HashMap<>();
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
        String verificationId = swapSpaceApplication.imdata.getCheckVerifyId();
        String checkTaskId = swapSpaceApplication.imdata.getCheckTaskId();
        map.put("verifyId", verificationId);
        map.put("openVip", openVip);
        map.put("taskId", checkTaskId);
        map.put("sysCode", "1006");
        // The signature is computed before the "sign" entry is added, so it covers verifyId,
        // openVip, taskId and sysCode but not itself.
        map.put("sign", ApiSign.getSign(map, "YOUR_SIGN_KEY"));
        String json = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String url = UrlUtils.API_group_store_applyCertStatus;
        // The request is tagged with its own URL, so requests of this kind can be found by that
        // tag.
        OkGo.<String>post(url)//
                .tag(url)//
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        Boolean isNull = StringUtils.isEmpty(response.body().toString());
                        if (isNull) {
                            MessageDialog.show(AuthenticationSuccessfulActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                        } else {
                            NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                            String status = netJavaApi.getStatus();
                            String message = netJavaApi.getMessage();
                            int code = netJavaApi.getCode();
                            if (status.equals("OK")) {
                                if (code == 0) {//成功
                                    // With no bean there is nothing to submit, so a code 0 reply
                                    // then ends here without a saveVerify call.
                                    if (verifyInfoBean != null) {
                                        // authType is read again from the bean before the call, so
                                        // the layout that saveVerify's reply picks matches the
                                        // business type it submits.
                                        authType = verifyInfoBean.getBusinessType();
                                        int verifyType = verifyInfoBean.getVerifyType();
                                        String userName = verifyInfoBean.getUserName();
                                        String userCard = verifyInfoBean.getUserCard();
                                        String regCode = verifyInfoBean.getRegCode();
                                        String userPhone = verifyInfoBean.getUserPhone();
                                        String picture0 = verifyInfoBean.getPicture0();
                                        String picture1 = verifyInfoBean.getPicture1();
                                        String picture2 = verifyInfoBean.getPicture2();
                                        String enterpriName = verifyInfoBean.getEnterpriName();
                                        String creditCode = verifyInfoBean.getCreditCode();
                                        String businessCode = verifyInfoBean.getBusinessCode();
                                        String organizaCode = verifyInfoBean.getOrganizaCode();
                                        String taxCode = verifyInfoBean.getTaxCode();
                                        saveVerify(verifyType, userName, userCard, regCode, userPhone, picture0, picture1, picture2, enterpriName, authType, creditCode, businessCode, organizaCode, taxCode);
                                    }
                                } else if (code == 3000) {
                                    // Code 3000 shows the server's message as a success toast and
                                    // does not go on to saveVerify.
                                    Toasty.success(AuthenticationSuccessfulActivity.this, message).show();
                                }
                            } else if (status.equals("ERROR")) {
                                // An empty server message is replaced by the fixed no-data text,
                                // so the dialog is never blank.
                                if (StringUtils.isEmpty(message)) {
                                    message = "后台异常，未返回任何数据，\n请联系相关人员！";
                                }
                                MessageDialog.show(AuthenticationSuccessfulActivity.this, "", "\n" + message);
                            }
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(AuthenticationSuccessfulActivity.this, "加载中...");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(AuthenticationSuccessfulActivity.this, "网络提示", "网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * 保存验证商家信息
     *
     * @param verifyType   0个体工商户  1企业
     * @param userName
     * @param userCard
     * @param regCode
     * @param userPhone
     * @param picture0
     * @param picture1
     * @param picture2
     * @param enterpriName
     * @param businessType
     * @param creditCode
     * @param businessCode
     * @param organizaCode
     * @param taxCode
     */
    private void saveVerify(int verifyType, String userName, String userCard, String regCode, String userPhone, String picture0, String picture1, String picture2,
                            String enterpriName, int businessType, String creditCode, String businessCode, String organizaCode, String taxCode) {
        // A raw Map is used here, and the signature below comes from getSignObject, while the
        // other requests use a typed map with getSign. For example, businessType 1 posts
        // declarationId, verifyType, enterpriName, businessType "0", creditCode, userName,
        // userCard, userPhone, picture0 to picture2, openVip, sysCode and sign.
        Map map = new HashMap();
        // The declaration id sent is the store id held by CheckOrderCommonUtils, not a value from
        // the bean.
        String storeId = CheckOrderCommonUtils.getCheckOrderStoreId();
        map.put("declarationId", storeId);
        // The int is sent as its decimal string, so verifyType 1 becomes "1".
        map.put("verifyType", verifyType + "");
        map.put("enterpriName", enterpriName);
        // The local businessType values 1 and 2 are sent as "0" and "1". For example, a
        // businessType of 2 posts businessType "1" with the business, organisation and tax codes.
        // A businessType of 0 posts no businessType, only its registration code with the shared
        // personal and picture fields.
        if (businessType == 0) {
            map.put("regCode", regCode);
        } else if (businessType == 1) {
            map.put("businessType", 0 + "");
            map.put("creditCode", creditCode);
        } else if (businessType == 2) {
            map.put("businessType", 1 + "");
            map.put("businessCode", businessCode);
            map.put("organizaCode", organizaCode);
            map.put("taxCode", taxCode);
        }
        // The person, picture and openVip fields are sent for every businessType, after the
        // type-specific codes.
        map.put("userName", userName);
        map.put("userCard", userCard);
        map.put("userPhone", userPhone);

        map.put("picture0", picture0);
        map.put("picture1", picture1);
        map.put("picture2", picture2);
        map.put("openVip", openVip);
        map.put("sysCode", "1006");
        // Every entry put before this line, the type-specific codes included, is covered by the
        // signature. "sign" is added last so it is not part of its own input.
        map.put("sign", ApiSign.getSignObject(map, "YOUR_SIGN_KEY"));
        String json = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String url = UrlUtils.API_group_store_saveVerify;
        OkGo.<String>post(url)//
                .tag(url)//
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        Boolean isNull = StringUtils.isEmpty(response.body().toString());
                        if (isNull) {
                            MessageDialog.show(AuthenticationSuccessfulActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                        } else {
                            NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                            String status = netJavaApi.getStatus();
                            String message = netJavaApi.getMessage();
                            int code = netJavaApi.getCode();
                            if (status.equals("OK")) {
                                AuthInfoBean authInfo = JSONObject.parseObject(message, new TypeReference<AuthInfoBean>() {
                                });
                                if (authInfo != null) {
                                    if (businessType == 0) {
                                        Visibility1();
                                        // The heading comes from the server's verifyType string:
                                        // one ending in "0", such as "0", gives the
                                        // individual-merchant heading, and anything else, such as
                                        // "1", gives the enterprise heading.
                                        if (authInfo.getVerifyType().endsWith("0")) {
                                            etMerchantRe.setText("个体工商户认证");
                                        } else {
                                            etMerchantRe.setText("企业认证");
                                        }
                                        //单证申请码
                                        String regCode = authInfo.getRegCode();
                                        // Each field gets either the returned value or an empty
                                        // string, so text left from an earlier fill is cleared
                                        // when the server sends nothing.
                                        if (!StringUtils.isEmpty(regCode)) {
                                            etRegistered.setText(regCode);
                                        } else {
                                            etRegistered.setText("");
                                        }
                                        //商家姓名
                                        String userName = authInfo.getUserName();
                                        if (!StringUtils.isEmpty(userName)) {
                                            etName.setText(userName);
                                        } else {
                                            etName.setText("");
                                        }
                                        String userCard = authInfo.getUserCard();
                                        if (!StringUtils.isEmpty(userCard)) {
                                            etId.setText(userCard);
                                        } else {
                                            etId.setText("");
                                        }
                                        String userPhone = authInfo.getUserPhone();
                                        if (!StringUtils.isEmpty(userPhone)) {
                                            etPhone1.setText(userPhone);
                                        } else {
                                            etPhone1.setText("");
                                        }
                                    } else if (businessType == 1) {
                                        String verifyTypeString = authInfo.getVerifyType();
                                        Visibility2();
                                        if (verifyTypeString.endsWith("0")) {
                                            etMerchantRe.setText("个体工商户认证");
                                        } else {
                                            etMerchantRe.setText("企业认证");
                                        }
                                        String enterpriName = authInfo.getEnterpriName();
                                        if (!StringUtils.isEmpty(enterpriName)) {
                                            etMerchantName.setText(enterpriName);
                                        } else {
                                            etMerchantName.setText("");
                                        }
                                        // This title uses the verifyType argument that was
                                        // submitted, not the verifyType in the reply.
                                        if (verifyType == 0) {
                                            tvLegalNameTitle.setText("经营者姓名");
                                        } else {
                                            tvLegalNameTitle.setText("法人姓名");
                                        }
                                        //统一信用代码
                                        String creditCode = authInfo.getCreditCode();
                                        if (!StringUtils.isEmpty(creditCode)) {
                                            etCredit.setText(creditCode);
                                        } else {
                                            etCredit.setText("");
                                        }
                                        //商家姓名
                                        String userName = authInfo.getUserName();
                                        if (!StringUtils.isEmpty(userName)) {
                                            etLegalName.setText(userName);
                                        } else {
                                            etLegalName.setText("");
                                        }
                                        //商家身份证号
                                        String userCard = authInfo.getUserCard();
                                        if (!StringUtils.isEmpty(userCard)) {
                                            etLegalId.setText(userCard);
                                        } else {
                                            etLegalId.setText("");
                                        }
                                        String userPhone = authInfo.getUserPhone();
                                        if (!StringUtils.isEmpty(userPhone)) {
                                            etLegalPhone.setText(userPhone);
                                        } else {
                                            etLegalPhone.setText("");
                                        }
                                    } else if (businessType == 2) {
                                        Visibility3();
                                        if (authInfo.getVerifyType().endsWith("0")) {
                                            etMerchantRe.setText("个体工商户认证");
                                        } else {
                                            etMerchantRe.setText("企业认证");
                                        }
                                        String enterpriName = authInfo.getEnterpriName();
                                        if (!StringUtils.isEmpty(enterpriName)) {
                                            etMerchantName.setText(enterpriName);
                                        } else {
                                            etMerchantName.setText("");
                                        }
                                        if (verifyType == 0) {
                                            tvLegalNameTitle.setText("经营者姓名");
                                        } else {
                                            tvLegalNameTitle.setText("法人姓名");
                                        }
                                        //商家营业执照
                                        String businessCode = authInfo.getBusinessCode();
                                        if (!StringUtils.isEmpty(businessCode)) {
                                            etCommercial.setText(businessCode);
                                        } else {
                                            etCommercial.setText("");
                                        }
                                        //商家姓名
                                        String userName = authInfo.getUserName();
                                        if (!StringUtils.isEmpty(userName)) {
                                            etLegalName.setText(userName);
                                        } else {
                                            etLegalName.setText("");
                                        }
                                        //商家身份证号
                                        String userCard = authInfo.getUserCard();
                                        if (!StringUtils.isEmpty(userCard)) {
                                            etLegalId.setText(userCard);
                                        } else {
                                            etLegalId.setText("");
                                        }
                                        String userPhone = authInfo.getUserPhone();
                                        if (!StringUtils.isEmpty(userPhone)) {
                                            etLegalPhone.setText(userPhone);
                                        } else {
                                            etLegalPhone.setText("");
                                        }
                                    }
                                    // Saves the returned contract verify id on the shared imdata,
                                    // but only when the reply parsed to a non-null AuthInfoBean.
                                    SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
                                    swapSpaceApplication.imdata.setCheckContractId(authInfo.getContractVerifyId());
                                }
                            } else if (status.equals("ERROR")) {
                                if (StringUtils.isEmpty(message)) {
                                    message = "后台异常，未返回任何数据，\n请联系相关人员！";
                                }
                                MessageDialog.show(AuthenticationSuccessfulActivity.this, "", "\n" + message);
                            }
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(AuthenticationSuccessfulActivity.this, "加载中");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(AuthenticationSuccessfulActivity.this, "网络提示", "网络不佳");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }
    // 添加返回键监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            setResult(100);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Sends only storeId and its signature, with no sysCode. Unlike the other two requests, its
     * onStart opens no wait dialog, though onSuccess and onError still call dismiss.
     */
    private void queryStoreVerify() {
        Map map = new HashMap();
        String storeId = CheckOrderCommonUtils.getCheckOrderStoreId();
        map.put("storeId", storeId);
        map.put("sign", ApiSign.getSign(map, "YOUR_SIGN_KEY"));
        OkGo.<String>post(UrlUtils.API_group_store_queryStoreVerify)//
                .tag(UrlUtils.API_group_store_queryStoreVerify)//
                .upRequestBody(mapToBody(map))//
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                        String message = netJavaApi.getMessage();
                        int code = netJavaApi.getCode();
                        String status = netJavaApi.getStatus();
                        if (status.equals("OK")) {
                            if (!StringUtils.isEmpty(message)) {
                                StoreVerifyBean storeVerifyBean = JSONObject.parseObject(message, new TypeReference<StoreVerifyBean>() {
                                });
                                if (storeVerifyBean != null) {
                                    // The server's verifyType sets authType: 0 gives authType 0; 1
                                    // with a businessType ending in "0" gives 1; 1 with any other
                                    // businessType gives 2. For example, verifyType 1 with
                                    // businessType "1" gives authType 2, the Visibility3 rows and
                                    // etCommercial filled from businessCode.
                                    int verifyType = storeVerifyBean.getVerifyType();
                                    if (verifyType == 0) {
                                        authType = 0;
                                        Visibility1();
                                        // Here the heading is fixed by the numeric verifyType
                                        // branch, while saveVerify reads it from the ending of a
                                        // string.
                                        etMerchantRe.setText("个体工商户认证");
                                        //单证申请码
                                        String regCode = storeVerifyBean.getRegCode();
                                        if (!StringUtils.isEmpty(regCode)) {
                                            etRegistered.setText(regCode);
                                        } else {
                                            etRegistered.setText("");
                                        }
                                        //商家姓名
                                        String userName = storeVerifyBean.getUserName();
                                        if (!StringUtils.isEmpty(userName)) {
                                            etName.setText(userName);
                                        } else {
                                            etName.setText("");
                                        }
                                        //商家身份证号
                                        String userCard = storeVerifyBean.getUserCard();
                                        if (!StringUtils.isEmpty(userCard)) {
                                            etId.setText(userCard);
                                        } else {
                                            etId.setText("");
                                        }
                                        //添加电话号码
                                        String userPhone = storeVerifyBean.getUserPhone();
                                        if (!StringUtils.isEmpty(userPhone)) {
                                            etPhone1.setText(userPhone);
                                        } else {
                                            etPhone1.setText("");
                                        }
                                    } else if (verifyType == 1) {
                                        // Every verifyType 1 record gets the enterprise heading,
                                        // whichever of the two row layouts follows.
                                        etMerchantRe.setText("企业认证");
                                        String businessType = storeVerifyBean.getBusinessType();
                                        if (businessType.endsWith("0")) {
                                            authType = 1;
                                            Visibility2();
                                            //商家名称
                                            String enterpriName = storeVerifyBean.getEnterpriName();
                                            if (!StringUtils.isEmpty(enterpriName)) {
                                                etMerchantName.setText(enterpriName);
                                            } else {
                                                etMerchantName.setText("");
                                            }
                                            //统一信用代码
                                            String creditCode = storeVerifyBean.getCreditCode();
                                            if (!StringUtils.isEmpty(creditCode)) {
                                                etCredit.setText(creditCode);
                                            } else {
                                                etCredit.setText("");
                                            }
                                            //添加姓名
                                            String userName = storeVerifyBean.getUserName();
                                            if (!StringUtils.isEmpty(userName)) {
                                                etLegalName.setText(userName);
                                            } else {
                                                etLegalName.setText("");
                                            }
                                            //添加身份证号
                                            String userCard = storeVerifyBean.getUserCard();
                                            if (!StringUtils.isEmpty(userCard)) {
                                                etLegalId.setText(userCard);
                                            } else {
                                                etLegalId.setText("");
                                            }
                                            //申请电话号码
                                            String userPhone = storeVerifyBean.getUserPhone();
                                            if (!StringUtils.isEmpty(userPhone)) {
                                                etLegalPhone.setText(userPhone);
                                            } else {
                                                etLegalPhone.setText("");
                                            }
                                        } else {
                                            authType = 2;
                                            Visibility3();
                                            //商家名称
                                            String enterpriName = storeVerifyBean.getEnterpriName();
                                            if (!StringUtils.isEmpty(enterpriName)) {
                                                etMerchantName.setText(enterpriName);
                                            } else {
                                                etMerchantName.setText("");
                                            }
                                            //商家营业执照
                                            String buName = storeVerifyBean.getBusinessCode();
                                            if (!StringUtils.isEmpty(buName)) {
                                                etCommercial.setText(buName);
                                            } else {
                                                etCommercial.setText("");
                                            }
                                            //添加姓名
                                            String userName = storeVerifyBean.getUserName();
                                            if (!StringUtils.isEmpty(userName)) {
                                                etLegalName.setText(userName);
                                            } else {
                                                etLegalName.setText("");
                                            }
                                            //添加身份证号
                                            String userCard = storeVerifyBean.getUserCard();
                                            if (!StringUtils.isEmpty(userCard)) {
                                                etLegalId.setText(userCard);
                                            } else {
                                                etLegalId.setText("");
                                            }
                                            //申请电话号码
                                            String userPhone = storeVerifyBean.getUserPhone();
                                            if (!StringUtils.isEmpty(userPhone)) {
                                                etLegalPhone.setText(userPhone);
                                            } else {
                                                etLegalPhone.setText("");
                                            }
                                        }
                                    }
                                    // Runs whenever the record parsed to a non-null bean, even if
                                    // its verifyType is neither 0 nor 1; in that case authType and
                                    // the fields are left as they were.
                                    SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
                                    swapSpaceApplication.imdata.setCheckContractId(storeVerifyBean.getContractVerifyId());
                                }
                            }
                        } else {
                            // Every non-"OK" status, "ERROR" included, lands here, and the message
                            // is shown as it was received.
                            MessageDialog.show(AuthenticationSuccessfulActivity.this, "信息提示", "" + message);
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(AuthenticationSuccessfulActivity.this, "", "\n网络连接超时");
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3002) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
