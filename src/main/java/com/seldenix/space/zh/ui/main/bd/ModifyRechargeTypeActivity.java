/*
 * Shows one store's details and lets the user switch its recharge type between two options, then
 * sends the choice to the gateway. onCreate reads the store id from the launch extras and styles
 * the toolbar. It then calls getStoreInfo, whose response fills the labels and the first radio
 * button through initData. Tapping the commit button calls modifyRechargeType, which reads the
 * radio buttons, posts the new value, and on success sets RESULT_OK and closes. Both requests
 * build the same signed body of userCode plus storeId and handle return codes the same way, so a
 * change to one usually belongs in the other.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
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
import com.seldenix.space.zh.bean.StoreBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.ShapeButton;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

// 修改充值类型
public class ModifyRechargeTypeActivity extends NormalActivity
{
    /**
     * Extras key for the store id; gotoActivity writes it and onCreate reads it back.
     */
    public static final String STORE_ID_TAG = "STORE_ID_TAG";
    @BindView(R.id.txt_modify_recharge_sell_name)
    TextView mTxtSellName;
    @BindView(R.id.txt_modify_recharge_store_name)
    TextView mTxtStoreName;
    @BindView(R.id.txt_modify_recharge_store_address)
    TextView mTxtAddress;
    @BindView(R.id.txt_modify_recharge_open_name)
    TextView mTxtOpenName;
    @BindView(R.id.txt_modify_recharge_phone)
    TextView mTxtPhone;
    @BindView(R.id.txt_modify_recharge_email)
    TextView mTxtEmail;
    @BindView(R.id.txt_modify_recharge_yewu_type)
    TextView mTxtYeWuType;
    @BindView(R.id.txt_modify_recharge_store_nature)
    TextView mTxtNature;
    @BindView(R.id.txt_modify_recharge_store_type)
    TextView mTxtStoreType;
    @BindView(R.id.rbt_modify_recharge_rechager_1)
    RadioButton mRbtRecagerNo;
    @BindView(R.id.rbt_modify_recharge_rechager_2)
    RadioButton mRbtRecager;
    @BindView(R.id.btn_modify_recharge_cmmint)
    ShapeButton mBtnCommint;

    /**
     * Sent as storeId in both requests. It stays empty if the activity starts with no extras, and
     * becomes null if extras exist without this key, since Bundle.getString returns null for a
     * missing key.
     */
    private String mStoreId= "";

    @Override
    protected void onCreate ( Bundle savedInstanceState)
    {
        // Set before super.onCreate so the value is already in place when the base class's
        // onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_recharge_type);
        // Must follow setContentView, because binding looks up each annotated view in the inflated
        // layout and throws if a required one is absent.
        ButterKnife.bind(this);
        Bundle b = getIntent().getExtras();
        if (b != null)
        {
            mStoreId = b.getString(STORE_ID_TAG);
        }
        // initView wires and enables the commit button before getStoreInfo starts its request, so
        // the button can be tapped before the store data arrives.
        initView();
        getStoreInfo();
    }

    @Override
    public void backFinish()
    {
        finish();
    }

    @Override
    public void rightMenu()
    {

    }

    @Override
    public void btnCancle()
    {

    }

    @Override
    public void btnSave()
    {

    }

    private void initView()
    {
        showIvMenuHasBack(true, false,"修改充值类型",R.color.merchanism_main_title);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this,R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        // The tap posts whichever radio button is checked at that moment.
        mBtnCommint.setOnClickListener(v->{
            modifyRechargeType();
        });
        mBtnCommint.setEnabled(true);
    }

    private void getStoreInfo ()
    {
        Map<String, Object> postData = new HashMap<>();
        JSONObject jsonData = new JSONObject();
        // The body is {data:{userCode, storeId}}, and userCode is read from the mechanism info
        // held by the application instance.
        jsonData.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        jsonData.put("storeId",mStoreId);
        postData.put("data", jsonData);
        // The signature is computed over a map that holds only data, and only then added as sign,
        // so sign is never part of what it signs.
        String sign = ApiSignGateway.getSignAll(postData,ModifyRechargeTypeActivity.this,2,getAuthorizationAccessToken(),true);
        postData.put("sign", sign);
        String mGetInfoUrl = UrlUtils.API_geteway_storeInfo;
        // The request is tagged with its own URL, which is the handle for finding or cancelling it
        // through the network library.
        PostRequest request = OkGo.<String>post(mGetInfoUrl, true, true, ModifyRechargeTypeActivity.this).tag(mGetInfoUrl);
        request.upRequestBody(mapToBody(postData));
        request.execute(new StringCallback()
        {
            @Override
            public void onSuccess (Response<String> response)
            {
                WaitDialog.dismiss();
                GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = bean.getCode();
                String msg = bean.getMessage();
                WaitDialog.dismiss();
                // 99204 means the login is no longer valid. After the user confirms, the login
                // flag is cleared, every activity tracked by the app manager is finished and the
                // login screen opens.
                if (code == 99204)
                {
                    MessageDialog.show(ModifyRechargeTypeActivity.this, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) ->
                    {
                        dialog.dismiss();
                        SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
                        application.imdata.setMechanismIsLogin(false);
                        AppManager.getAppManager().finishAllActivity();
                        ModifyRechargeTypeActivity.this.gotoActivity(ModifyRechargeTypeActivity.this, LoginMechanismActivity.class);
                    });
                }else if (code == 2000)
                {
                    // Code 2000 alone is not enough: status must also be exactly "OK" before data
                    // is parsed, otherwise the server message is shown.
                    if (!StringUtils.isEmpty(bean.getStatus()) && "OK".equals(bean.getStatus()))
                    {
                        // data is parsed as a store; when the result is null the labels keep
                        // whatever the layout gave them.
                        StoreBean storeBean = JSONObject.parseObject(bean.getData(),StoreBean.class);
                        if (storeBean == null)
                        {
                            return;
                        }
                        initData(storeBean);
                    }else {
                        MessageDialog.show(ModifyRechargeTypeActivity.this, "", "\n"+msg);
                    }
                }else
                {
                    MessageDialog.show(ModifyRechargeTypeActivity.this, "", "\n"+msg);
                }
            }

            @Override
            public void onError (Response<String> response)
            {
                WaitDialog.dismiss();
            }
            @Override
            public void onFinish ()
            {
                 super.onFinish();
            }
            @Override
            public void onStart (Request<String, ? extends Request> request)
            {
                super.onStart(request);
                // The wait dialog opens when the request starts and is closed again in onSuccess
                // or onError.
                WaitDialog.show(ModifyRechargeTypeActivity.this, "查询中。。。。");
            }
        });
    }

    private void initData(StoreBean bean)
    {
        mTxtSellName.setText(bean.getSellerName());
        mTxtStoreName.setText(bean.getStoreName());
        mTxtAddress.setText(bean.getStoreAddress());
        mTxtOpenName.setText(bean.getUserName());
        mTxtPhone.setText(bean.getUserPhone());
        mTxtEmail.setText(bean.getMail());
        // Maps storeType to a label: 0 gives offline merchant, 4 community merchant, 5 small
        // merchant and 8 outlet merchant. Any value not listed, such as 3, falls through to
        // property-payment merchant.
        String storeTypeName = "";
        int type = bean.getStoreType();
        if (type == 0)
        {
            storeTypeName = "线下商户";
        }else if (type == 4)
        {
            storeTypeName = "社区商户";
        }else if (type == 5)
        {
            storeTypeName = "小商户";
        }else if (type == 8)
        {
            storeTypeName = "网点商户";
        }else
        {
            storeTypeName = "物业缴费商户";
        }
        // The store-type label goes into mTxtYeWuType, while mTxtStoreType below receives the
        // delivery label.
        mTxtYeWuType.setText(storeTypeName);
        String deliverWay = "";
        // 0 means in-store; every other value is shown as home delivery.
        int delverType = bean.getDeliverWay();
        if (delverType == 0)
        {
            deliverWay = "到店";
        }else
        {
            deliverWay = "到家";
        }
        mTxtStoreType.setText(deliverWay);
        String deliverNature = "";
        // 0 is an ordinary merchant, 1 a group merchant, and any other value a sub-merchant.
        int delverNature = bean.getStoreNature();
        if (delverNature == 0)
        {
            deliverNature = "普通商户";
        }else if (delverNature == 1)
        {
            deliverNature = "集团商户";
        }else
        {
            deliverNature = "子商户";
        }
        mTxtNature.setText(deliverNature);
        // Only the first radio button is set here; the second starts checked in the layout, and the
        // shared radio group clears it when the first is checked.
        mRbtRecagerNo.setChecked(bean.getRechargeType() == 0);
    }


    /**
     * mBean is stored under STORE_ID_TAG, so it must hold the store id that both requests send.
     */
    public static void gotoActivity(Context context, String mBean) {
        Intent intent = new Intent(context, ModifyRechargeTypeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(STORE_ID_TAG, mBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void modifyRechargeType ()
    {
        Map<String, Object> postData = new HashMap<>();
        JSONObject jsonData = new JSONObject();
        jsonData.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        jsonData.put("storeId",mStoreId);
        // The inverse of initData: a checked first button sends 0 and anything else sends 1. A
        // store loaded with type 0 and left unchanged therefore posts 0 again.
        int recharType = 0;
        if (mRbtRecagerNo.isChecked())
        {
            recharType = 0;
        }else
        {
            recharType = 1;
        }
        jsonData.put("rechargeType",recharType);
        postData.put("data", jsonData);
        String sign = ApiSignGateway.getSignAll(postData,ModifyRechargeTypeActivity.this,2,getAuthorizationAccessToken(),true);
        postData.put("sign", sign);
        String mGetInfoUrl = UrlUtils.API_geteway_modifyRechargeType;
        PostRequest request = OkGo.<String>post(mGetInfoUrl, true, true, ModifyRechargeTypeActivity.this).tag(mGetInfoUrl);
        request.upRequestBody(mapToBody(postData));
        request.execute(new StringCallback()
        {
            @Override
            public void onSuccess (Response<String> response)
            {
                WaitDialog.dismiss();
                GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = bean.getCode();
                String msg = bean.getMessage();
                WaitDialog.dismiss();
                if (code == 99204)
                {
                    MessageDialog.show(ModifyRechargeTypeActivity.this, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) ->
                    {
                        dialog.dismiss();
                        SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
                        application.imdata.setMechanismIsLogin(false);
                        AppManager.getAppManager().finishAllActivity();
                        ModifyRechargeTypeActivity.this.gotoActivity(ModifyRechargeTypeActivity.this, LoginMechanismActivity.class);
                    });
                }else if (code == 2000)
                {
                    if (!StringUtils.isEmpty(bean.getStatus()) && "OK".equals(bean.getStatus()))
                    {
                        Toasty.success(ModifyRechargeTypeActivity.this, "充值类型修改成功").show();
                        // RESULT_OK tells a caller that started this screen for a result that the
                        // type changed, and the screen then closes.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }else {
                        MessageDialog.show(ModifyRechargeTypeActivity.this, "", "\n"+msg);
                    }
                }else
                {
                    MessageDialog.show(ModifyRechargeTypeActivity.this, "", "\n"+msg);
                }
            }

            @Override
            public void onError (Response<String> response)
            {
                WaitDialog.dismiss();
            }
            @Override
            public void onFinish ()
            {
                super.onFinish();
            }
            @Override
            public void onStart (Request<String, ? extends Request> request)
            {
                super.onStart(request);
                WaitDialog.show(ModifyRechargeTypeActivity.this, "提交中。。。。");
            }
        });
    }
}
