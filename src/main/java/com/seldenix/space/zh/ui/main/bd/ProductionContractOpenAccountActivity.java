/*
 * Collects an account name, a bank name and an account number for a store, checks that none is
 * empty, and posts them with the store id to the completeStoreContract gateway. The store id and
 * tip text arrive as intent extras in onCreate. They are passed on unchanged to
 * ProductionContractPreviewPostActivity when the server accepts the data. A reply with code 99204
 * offers a dialog that leads back to login, code 2000 with status OK moves on, and any other reply
 * shows the server's message. The wait dialog is shown in onStart and dismissed on success or
 * error.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.ShapeButton;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * @description:BD制作合同开户窗口
 */

public class ProductionContractOpenAccountActivity extends NormalActivity {

    //接收
    public static final String TIP_TAG="TIP_TAG";//合同描述
    /**
     * STORE_ID and TIP_TAG hold the same strings as the keys in
     * ProductionContractPreviewPostActivity, which is what lets extras put with these constants be
     * read there.
     */
    public static final String STORE_ID="STORE_ID";//店铺ID
    /**
     * Both fields start as empty strings, but Bundle.getString returns null for a missing key, so
     * if an extras bundle exists without a key, that field becomes null.
     */
    private String mTip="";//展示的打印小票描述
    private String mStoreId="";//店铺ID

    //空间操作
    //0.进入进行数据判断
    //1.提交开户行数据
    //2.进入进行调到发送合同页

    @BindView(R.id.edt_production_contract_open_account)
    EditText mEdtOpenAccount;
    @BindView(R.id.edt_production_contract_open_bank_name)
    EditText mEdtBankName;
    @BindView(R.id.edt_production_contract_open_bank_no)
    EditText mEdtBankNo;
    @BindView(R.id.btn_production_contract_rechager_commit)
    ShapeButton mBtnNext;//开始制作按钮

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place when the base activity's
        // onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_production_contract_open_account);
        // Fills the @BindView fields; it must follow setContentView, because the lookups search
        // the window for the layout's ids.
        ButterKnife.bind(this);
        //接收传值
        Bundle bd = getIntent().getExtras();
        // With no extras at all, both fields keep their empty defaults.
        if (bd != null) {
            mTip = bd.getString(TIP_TAG);
            mStoreId = bd.getString(STORE_ID);
        }
        initView();
    }

    //初始化view
    private void initView() {
        showIvMenuHasBack(true, false, "制作合同", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        // A tap runs completeStoreContract, which validates the three inputs before any network
        // call.
        mBtnNext.setOnClickListener(view->{
            //开始制作合同
            completeStoreContract();
        });
    }

    /**
     * 提交开户行数据
     */
    private void completeStoreContract(){
        //0.进入进行数据判断
        String mOpenAccuntStr = mEdtOpenAccount.getText().toString();//开户名称
        String mBankNameStr = mEdtBankName.getText().toString();//开户行名称
        String mBankNoStr = mEdtBankNo.getText().toString();//银行账号

        // The checks run in field order and stop at the first empty value, so each tap shows at
        // most one error toast; TextUtils.isEmpty does not trim, so a value of only spaces passes.
        if (TextUtils.isEmpty(mOpenAccuntStr)){
            Toasty.error(this,"请输入开户名称").show();
            return;
        }
        if (TextUtils.isEmpty(mBankNameStr)){
            Toasty.error(this,"请输入开户行名称").show();
            return;
        }
        if (TextUtils.isEmpty(mBankNoStr)){
            Toasty.error(this,"请输入银行卡账号").show();
            return;
        }
        //1.提交开户行数据
        Map<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        // The gateway body is a map with a single data entry holding these JSON fields; userCode
        // is read from the mechanism info held by the application singleton.
        jsonObject.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        jsonObject.put("storeId",mStoreId);
        jsonObject.put("accountName",mOpenAccuntStr);
        jsonObject.put("accountBank",mBankNameStr);//开户行
        jsonObject.put("accountNo",mBankNoStr);
        params.put("data", jsonObject);

        String authorization = getAuthorizationAccessToken();
        // The signature is computed while params holds only data; sign is added afterward, so it
        // is not part of the signed content.
        String sign = ApiSignGateway.getSignAll(params, this, 2, authorization, true);

        params.put("sign", sign);
        String url = UrlUtils.API_geteway_completeStoreContract;

        // onStart shows the wait dialog before the request goes out, and onSuccess and onError
        // each dismiss it.
        OkGo.<String>post(url, true, true, this).tag(url)
                .upRequestBody(mapToBody(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = bean.getCode();
                        String message = bean.getMessage();
                        WaitDialog.dismiss();
                        // Code 99204 shows a dialog; only when the user confirms does it clear the
                        // mechanism login flag, call finishAllActivity and open
                        // LoginMechanismActivity.
                        if (code == 99204) {
                            MessageDialog.show(ProductionContractOpenAccountActivity.this, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                                dialog.dismiss();
                                ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                AppManager.getAppManager().finishAllActivity();
                                gotoActivity(ProductionContractOpenAccountActivity.this, LoginMechanismActivity.class);
                            });
                            return;
                        }
                        // Success needs both code 2000 and status OK; a 2000 with any other status
                        // falls to the else branch and shows the message.
                        if (code == 2000 && !StringUtils.isEmpty(bean.getStatus()) && "OK".equals(bean.getStatus())) {
                            //数据
                            Bundle b=new Bundle();
                            // Forwards the same store id and tip so the preview screen can fetch
                            // and show the contract, then finishes this screen so back does not
                            // return to this form.
                            b.putString(ProductionContractOpenAccountActivity.STORE_ID,mStoreId);
                            b.putString(ProductionContractOpenAccountActivity.TIP_TAG,mTip);
                            gotoActivity(ProductionContractOpenAccountActivity.this, ProductionContractPreviewPostActivity.class,b);
                            finish();
                            return;
                        } else {
                            MessageDialog.show(ProductionContractOpenAccountActivity.this, "", "\n"+ message);
                            return;
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        // On a transport error only the dialog is closed; no message is shown, and
                        // the button can be tapped again.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(ProductionContractOpenAccountActivity.this, "提交中。。。。");
                    }
                });


    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void backFinish() {
        // The back action closes this screen without submitting anything.
        finish();
    }

    @Override
    public void rightMenu() {

    }
}
