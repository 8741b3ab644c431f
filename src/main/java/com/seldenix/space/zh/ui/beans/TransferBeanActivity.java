/*
 * Lets an organization account give beans to a merchant store. On create it asks the server for
 * the account's available beans and shows them at the top. Tapping the merchant field opens a
 * store search page, whose result fills in the store name and storeId. The confirm button checks
 * the typed amount and that storeId is set, then posts the transfer; success closes the page, and
 * a refused transfer shows the server message. Both requests build a data object, sign it, add the
 * signature and post the map as the body.
 */
package com.seldenix.space.zh.ui.beans;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.beans.AgentOrganStoreListBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.search.SearchStoreActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.ToastManage;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class TransferBeanActivity extends NormalActivity {

    @BindView(R.id.tv_total_beans)
    TextView tvTotalBeans;
    @BindView(R.id.et_merchant_name)
    TextView etMerchantName;
    @BindView(R.id.et_bean_amount)
    EditText etBeanAmount;
    @BindView(R.id.tv_confirm_transfer_bean)
    TextView tvConfirmTransferBean;
    @BindView(R.id.select_store_ll)
    LinearLayout select_store_ll;
    @BindView(R.id.select_store_rcv)
    RecyclerView select_store_rcv;
    /**
     * Set only by the store search result. It stays null until a store is picked, and that blocks
     * the transfer.
     */
    private String storeId;

    /**
     * Registered once in onCreate. Launching it opens the store search page and delivers the
     * chosen store back through the callback.
     */
    private ActivityResultLauncher requestDataLauncher;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_beans);
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "给商户转豆", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);

        getRightTv().setText("赠送记录");
        getRightTv().setVisibility(View.VISIBLE);
        getRightTv().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        getRightTv().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        getIvTitleShow().setVisibility(View.GONE);
        getibRight().setVisibility(View.GONE);
        getIbRightomemenu().setVisibility(View.GONE);
        getLeftTv().setVisibility(View.INVISIBLE);

        // Registering here in onCreate keeps it before the activity is started, which the Activity
        // Result API requires.
        requestDataLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Only an OK result with data is used. A cancelled search leaves the previous store
            // name and storeId unchanged.
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    AgentOrganStoreListBean.StoreListBean storeListBean = (AgentOrganStoreListBean.StoreListBean) data.getSerializableExtra("storeListBean");
                    etMerchantName.setText(storeListBean.getStoreName());
                    storeId = storeListBean.getStoreId();
                }
            }
        });

        // The right title text opens the transfer record list, and this page stays open
        // underneath.
        getRightTv().setOnClickListener(v -> gotoActivity(this, TransferBeanRecordActivity.class));
        initView();
        // An empty key sends an empty storeName. Only the available bean total from the reply is
        // used here.
        queryAgentOrganStoreList("", false);
    }


    private void initView() {
        select_store_rcv.setLayoutManager(new LinearLayoutManager(this));

        // 确认转豆按钮点击事件
        tvConfirmTransferBean.setOnClickListener(v -> {
            // Trimmed so surrounding spaces do not fail parsing; for example, " 20 " becomes 20.
            String beanAmountStr = etBeanAmount.getText().toString().trim();

            // 验证输入
            if (TextUtils.isEmpty(beanAmountStr)) {
                ToastManage.s(this,"请输入豆额");
                return;
            }

            // 检查是否为阿拉伯数字且大于等于1
            try {
                // parseInt rejects decimals, letters and values above 2147483647, and all of these
                // reach the catch. A sign is accepted, so "-5" parses and is stopped by the check
                // below, as is "0".
                int beanAmount = Integer.parseInt(beanAmountStr);
                if (beanAmount < 1) {
                    ToastManage.s(this,"最小转豆数量为1");
                    return;
                }
            } catch (NumberFormatException e) {
                ToastManage.s(this,"请输入正确的豆额");
                return;
            }

            // Checked after the amount, so a bad amount is reported first even when no store is
            // picked. The trimmed text, not the parsed int, is then sent, so "007" passes as 7 but
            // goes out as 007.
            if (TextUtils.isEmpty(storeId)) {
                ToastManage.s(this,"请选择商户");
                return;
            }

            // 执行转豆操作
            recharge(beanAmountStr);
        });

        // 商户名称点击事件
        etMerchantName.setOnClickListener(v -> {
            // The search page's result comes back through requestDataLauncher, not
            // onActivityResult.
            Intent intent = new Intent(this, SearchStoreActivity.class);
            requestDataLauncher.launch(intent);
        });
    }



    /**
     * 查询商户信息以及机构账户信息
     */
    private void queryAgentOrganStoreList(String key, boolean isAlert) {
        // The body is {data: {organSysNo, storeName}, sign}. The signature is computed over the
        // map before the sign key is added, so it covers only data.
        Map<String, Object> map = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("organSysNo", getMechanismOrganSysNo());
        jsonObject.put("storeName", "" + key);
        map.put("data", jsonObject);
        String sign = ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true);
        map.put("sign", sign);
        String url = UrlUtils.api_queryAgentOrganStoreList;
        PostRequest postRequest = OkGo.post(url, true, true, this)
                .tag(url);
        postRequest.upRequestBody(mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The progress dialog is closed before the reply is inspected, so it is gone even
                // when the body is empty.
                dismissProgressDialog();
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(TransferBeanActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                GatewayReturnBean userInfoBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                String gateData = userInfoBean.getData();
                String message = userInfoBean.getMessage();

                // 99204 is checked before status. Confirming the dialog marks the mechanism login
                // false, closes every activity tracked by AppManager and opens the login page.
                if (userInfoBean.getCode() == 99204) {
                    MessageDialog.show(TransferBeanActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SwapSpaceApplication app = (SwapSpaceApplication) TransferBeanActivity.this.getApplicationContext();
                            app.imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            gotoActivity(TransferBeanActivity.this, LoginMechanismActivity.class);
                        }
                    });
                    return;
                }

                // The total is updated only for status OK with a non-empty data string other than
                // {}. Any other reply changes nothing on screen.
                if ("OK".equals(userInfoBean.getStatus()) && !StringUtils.isEmpty(gateData)) {
                    if (!TextUtils.isEmpty(gateData) && !gateData.equals("{}")) {
                        AgentOrganStoreListBean bankInfobean = JSON.parseObject(gateData, AgentOrganStoreListBean.class);
                        updateTopAmount(bankInfobean);
                    }
                }
            }
            @Override
            public void onError(Response<String> response) {
                // A failed request only dismisses the wait dialog. No message is shown, and the
                // total is left unchanged.
                WaitDialog.dismiss();
            }
            @Override
            public void onFinish() {
                super.onFinish();
            }
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }
        });
    }
    /**
     *给商户转豆
     */

    private void recharge( String bean) {
        // Same signing scheme as the store query, with data {organSysNo, transferBeans, storeId}.
        // The amount goes out as the trimmed string the user typed.
        Map<String, Object> map = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("organSysNo", getMechanismOrganSysNo());
        jsonObject.put("transferBeans", "" + bean);
        jsonObject.put("storeId", storeId);
        map.put("data", jsonObject);

        String sign = ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true);
        map.put("sign", sign);

        String url = UrlUtils.api_agentOrganTransferBeans;
        PostRequest request = OkGo.post(url, true, true, this).tag(url);
        request.upRequestBody(mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // An empty body leaves apiResult null; the same notice as the store query is shown.
                NetJavaApi3 apiResult = JSON.parseObject(response.body(), NetJavaApi3.class);
                if (apiResult == null) {
                    MessageDialog.show(TransferBeanActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                String msg = apiResult.getMessage();

                // Any status other than OK shows the server message in a dialog and keeps the page
                // open, so the user can try again.
                if ("OK".equals(apiResult.getStatus())) {
                    ToastManage.s(TransferBeanActivity.this,"转豆成功");
                    finish(); // 返回上一页
                } else {
                    MessageDialog.show(TransferBeanActivity.this, "转豆提示",  msg + "");
                }
            }


            @Override
            public void onError(Response<String> response) {
                // On error only the wait dialog is dismissed. The page stays open and nothing is
                // reported to the user.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }
        });
    }

    @Override
    public void backFinish() {
        finish();
    }


    private void updateTopAmount(AgentOrganStoreListBean bean) {
        // For example, 120 available beans is shown as 总豆额：120豆.
        tvTotalBeans.setText( "总豆额："+bean.getAvailableBeans()+"豆");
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

}
