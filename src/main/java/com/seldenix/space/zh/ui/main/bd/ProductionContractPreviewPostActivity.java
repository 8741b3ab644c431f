/*
 * Shows a store's contract details and sends the contract on request. onCreate reads the store id
 * and tip from the intent extras, binds the views and at once requests the contract info for that
 * store. A successful reply is parsed into ContractInfoBean and written to three text views, with
 * the tip text shown next to them. Tapping the commit button posts the same store id to the
 * contract send gateway, then shows a toast and closes the screen on success. Both requests handle
 * replies the same way: code 99204 offers a return to login, code 2000 with status OK is success,
 * and anything else shows the server message.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.os.Bundle;
import android.widget.TextView;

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
import com.seldenix.space.zh.bean.bd.ContractInfoBean;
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
 * @description:BD制作合同预览发送窗口
 */

public class ProductionContractPreviewPostActivity extends NormalActivity {

    //接收
    public static final String TIP_TAG="TIP_TAG";//合同描述
    /**
     * These keys match the strings ProductionContractOpenAccountActivity uses when it starts this
     * screen, so the extras it puts are found here.
     */
    public static final String STORE_ID="STORE_ID";//店铺ID
    /**
     * mTip is shown as is in mTxtPTip; if the bundle lacks the key, it becomes null, which a
     * TextView displays as empty text.
     */
    private String mTip="";//展示的打印小票描述
    /**
     * mStoreId is the only value besides userCode that either request sends.
     */
    private String mStoreId="";//店铺ID

    //空间操作
    //0.进入进行数据判断
    //1.获取合同信息
    //2.发送合同

    @BindView(R.id.txt_production_contract_preview_pos_tip)
    TextView mTxtPTip;
    @BindView(R.id.txt_production_contract_preview_pos_open_name)
    TextView mTxtOpenName;
    @BindView(R.id.txt_production_contract_preview_pos_bank_no)
    TextView mTxtBankNo;
    @BindView(R.id.txt_production_contract_preview_pos_bank_name)
    TextView mTxtBankName;
    @BindView(R.id.btn_production_contract_rechager_commit)
    ShapeButton mBtmCommint;//开始制作按钮

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is in place when the base activity's onCreate
        // runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_production_contract_preview_pos);
        ButterKnife.bind(this);
        //接收传值
        Bundle bd = getIntent().getExtras();
        if (bd != null) {
            mTip = bd.getString(TIP_TAG);
            mStoreId = bd.getString(STORE_ID);
        }
        // initView runs before the fetch, so the title and click listener are ready while the info
        // loads; the text views keep their layout content until a reply arrives.
        initView();
        //获取合同信息
        completeStoreContract();
    }

    //初始化view
    private void initView() {
        showIvMenuHasBack(true, false, "制作合同", R.color.merchanism_main_title);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        // The send button works even before the contract info has loaded, because the send request
        // needs only userCode and the store id.
        mBtmCommint.setOnClickListener(view->{
            //发送合同
            contractPreviewPost();
        });
    }

    /**
     * 获取合同信息
     */
    private void completeStoreContract(){
        //1.获取合同信息接口
        Map<String, Object> params = new HashMap<>();
        // Despite the method name, this request only reads the contract: its data holds just
        // userCode and storeId.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        jsonObject.put("storeId",mStoreId);
        params.put("data", jsonObject);

        String authorization = getAuthorizationAccessToken();
        // The signature is computed while params holds only data; sign is added after it.
        String sign = ApiSignGateway.getSignAll(params, this, 2, authorization, true);

        params.put("sign", sign);
        String url = UrlUtils.API_geteway_contractInfo;

        // onStart shows the wait dialog, which the success and error callbacks dismiss; it uses
        // the same submitting label as the send request.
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
                        // login flag, call finishAllActivity and open LoginMechanismActivity.
                        if (code == 99204) {
                            MessageDialog.show(ProductionContractPreviewPostActivity.this, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                                dialog.dismiss();
                                ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                AppManager.getAppManager().finishAllActivity();
                                gotoActivity(ProductionContractPreviewPostActivity.this, LoginMechanismActivity.class);
                            });
                            return;
                        }
                        // On success, the reply's data field is parsed a second time as
                        // ContractInfoBean; a null result returns without touching the views or
                        // telling the user.
                        if (code == 2000 && !StringUtils.isEmpty(bean.getStatus()) && "OK".equals(bean.getStatus())) {
                            //合同信息返回
                            ContractInfoBean contractInfoBean = JSONObject.parseObject(bean.getData(), ContractInfoBean.class);
                            if (contractInfoBean == null) {
                                return;
                            }
                            // Writes the tip plus the account name, account number and bank from
                            // the reply into the four text views.
                            initData(contractInfoBean);
                            return;
                        } else {
                            MessageDialog.show(ProductionContractPreviewPostActivity.this, "", "\n"+ message);
                            return;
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
                        WaitDialog.show(ProductionContractPreviewPostActivity.this, "提交中。。。。");
                    }
                });
    }

    /**
     * 将合同信息填充到界面
     * @param contractInfoBean 合同参数
     */
    private void initData(ContractInfoBean contractInfoBean) {
        //0.打印描述
        mTxtPTip.setText(mTip);
        //1.开户名称
        mTxtOpenName.setText(contractInfoBean.getAccountName());
        //2.开户行账号
        mTxtBankNo.setText(contractInfoBean.getAccountNo());
        //3.开户行
        mTxtBankName.setText(contractInfoBean.getAccountBank());
    }

    /**
     * 发送POS合同
     */
    private void contractPreviewPost(){
        //1.发送合同接口
        Map<String, Object> params = new HashMap<>();
        // Sends the same data body as the info request, userCode and storeId, to the
        // contractPreviewPost gateway.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        jsonObject.put("storeId",mStoreId);
        params.put("data", jsonObject);

        String authorization = getAuthorizationAccessToken();
        // Signed the same way as the info request, over the map that holds only data.
        String sign = ApiSignGateway.getSignAll(params, this, 2, authorization, true);

        params.put("sign", sign);
        String url = UrlUtils.API_geteway_contractPreviewPost;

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
                        if (code == 99204) {
                            MessageDialog.show(ProductionContractPreviewPostActivity.this, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                                dialog.dismiss();
                                ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                AppManager.getAppManager().finishAllActivity();
                                gotoActivity(ProductionContractPreviewPostActivity.this, LoginMechanismActivity.class);
                            });
                            return;
                        }
                        // A confirmed send shows a success toast and finishes this screen; because
                        // ProductionContractOpenAccountActivity finished itself when it opened
                        // this one, back does not lead to the account form.
                        if (code == 2000 && !StringUtils.isEmpty(bean.getStatus()) && "OK".equals(bean.getStatus())) {
                            Toasty.success(ProductionContractPreviewPostActivity.this,"发送成功").show();
                            finish();
                            return;
                        } else {
                            // A rejected send keeps the screen open with the server message, so
                            // the button can be tapped again.
                            MessageDialog.show(ProductionContractPreviewPostActivity.this, "", "\n"+ message);
                            return;
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        // A transport failure only closes the wait dialog.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(ProductionContractPreviewPostActivity.this, "提交中。。。。");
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
        // The back action closes the screen without sending the contract.
        finish();
    }

    @Override
    public void rightMenu() {

    }
}
