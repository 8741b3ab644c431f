/*
 * Shows the status details of one dispatch order for a merchant. gotoActivity packs the merchant
 * system number, merchant name and the isBig flag into intent extras, and onCreate reads them
 * back. initView then sets the title and attaches the list, and getPdInformationStatus posts the
 * merchant number to one of two gateway endpoints chosen by the flag. A successful reply replaces
 * the contents of the list the adapter was built on. A 99204 reply clears the login flag, finishes
 * every activity and opens the login screen.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.bd.DispatchOrderDetailAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.bd.PdInformationStatusBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 订货单状态详情
 */
public class DispatchOrderDetailActivity extends NormalActivity {

    /**
     * 商户系统号、商户名称以及是否为大异型商品的传参标识
     * 据此来调用不同的接口  大异型调用getPdInformationStatus  其余用getSmallPdInformationStatus
     */
    private static final String STORE_NO_TAG = "STORE_NO_TAG";
    /**
     * The same key constants are used by gotoActivity when writing and by onCreate when reading. A
     * key that is absent reads back as null for the strings and false for the flag.
     */
    private static final String STORE_NAME_TAG = "STORE_NAME_TAG";
    private static final String IS_BIG_TAG = "IS_BIG_TAG";

    @BindView(R.id.txt_dispatch_order_detail_title)
    TextView mTxtDetailsTitle;             //商户名称

    @BindView(R.id.detail_rv)
    RecyclerView mRcyDetailShow;

    /**
     * Handed to the adapter in initView. It is final and is only cleared and refilled, so the
     * adapter always sees this same instance.
     */
    private final List<PdInformationStatusBean> mPdInformationStatusBean = new ArrayList<>();


    private DispatchOrderDetailAdapter mDispatchOrderDetailAdapter;

    /**
     * The empty default holds only when there are no extras. Otherwise bundle.getString replaces
     * it, and gives null if the key was not put.
     */
    private String mPdSysNo = "";            //商户系统号
    private String mPdSysName = "";          //商户名称
    /**
     * Stays false without extras, which routes the request to the small-goods endpoint.
     */
    private boolean mIsBig;                  //是否是大异型商品

    /**
     * @param context       上下文
     * @param isBig         是否为大异型商品
     * @param bean          商户系统号
     * @param storeName     商户名称
     */
    public static void gotoActivity(
            Context context,
            boolean isBig,
            String  bean,
            String storeName) {
        Intent intent = new Intent(context, DispatchOrderDetailActivity.class);
        Bundle bundle = new Bundle();
        // The merchant system number travels in the parameter named bean.
        bundle.putString(STORE_NO_TAG, bean);
        bundle.putString(STORE_NAME_TAG, storeName);
        bundle.putBoolean(IS_BIG_TAG, isBig);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispatch_order_detail);
        ButterKnife.bind(this);
        // The extras must be read before initView and the request, because the title is built from
        // mPdSysName and the request uses mPdSysNo and mIsBig.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mIsBig = bundle.getBoolean(IS_BIG_TAG);
            mPdSysName = bundle.getString(STORE_NAME_TAG);
            mPdSysNo = bundle.getString(STORE_NO_TAG);
        }
        initView();
        // Runs once per creation of the activity; nothing on this screen triggers a reload.
        getPdInformationStatus();
    }
    @Override
    public void backFinish() {
        finish();
    }
    @Override
    public void btnCancle() {
    }

    @Override
    public void btnSave() {
    }

    @Override
    public void rightMenu() {
    }

    private void initView() {
        showIvMenuHasBack(true, false, "状态详情", R.color.merchanism_main_title);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        // The adapter holds the list itself, so later clear and addAll calls are visible to it
        // once it is notified.
        mDispatchOrderDetailAdapter = new DispatchOrderDetailAdapter(mPdInformationStatusBean);
        mRcyDetailShow.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRcyDetailShow.setAdapter(mDispatchOrderDetailAdapter);
        String titleName = "商户名称：" + mPdSysName;
        mTxtDetailsTitle.setText(titleName);
    }


    /**
     *订货单详情
     * mIsBig 为true  调用的大异型的接口
     */
    public void getPdInformationStatus() {
        // The envelope puts the payload under data, with the signature beside it. getSignAll is
        // given the map as it stands, so data must be put before sign is computed.
        final Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pdSysNo", mPdSysNo);    //商户系统号
        map.put("data", jsonObject);
        map.put("sign", ApiSignGateway.getSignAll(map, DispatchOrderDetailActivity.this, 2, getAuthorizationAccessToken(), true));
        String url;
        // isBig selects getPdInformationStatus; every other case selects
        // getSmallPdInformationStatus. Both receive the same body.
        if(mIsBig){
            url = UrlUtils.API_gateway_getPdInformationStatus;
        }else {
            url = UrlUtils.API_gateway_getSmallPdInformationStatus;
        }
        PostRequest<String> request = OkGo.<String>post(url, true, true, DispatchOrderDetailActivity.this);
        // The request is tagged with its own URL, so the tag identifies the endpoint that was
        // called.
        request.tag(url);
        request.upRequestBody(mapToBody(map));
        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                // The wait dialog is dismissed before branching, so every code path below starts
                // with it closed.
                WaitDialog.dismiss();
                // For 99204, the dialog's confirm button marks the user as logged out. It then
                // finishes every activity and opens LoginMechanismActivity.
                if (code == 99204) {
                    MessageDialog.show(DispatchOrderDetailActivity.this, "", "\n登录已失效，请重新登录！",
                            "确定", (dialog, which) -> {
                                dialog.dismiss();
                                ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                AppManager.getAppManager().finishAllActivity();
                                gotoActivity(DispatchOrderDetailActivity.this, LoginMechanismActivity.class);
                            });
                } else if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {             //成功
                    String resultBeanData = gatewayReturnBean.getData();
                    // An empty string or a literal [] leaves the rows already shown untouched.
                    if (!StringUtils.isEmpty(resultBeanData) && !resultBeanData.equals("[]")) {
                        List<PdInformationStatusBean> bean = JSON.parseObject(resultBeanData, new TypeReference<List<PdInformationStatusBean>>() {
                        });
                        // The list is cleared and then refilled, so the new rows replace the old
                        // ones instead of being appended. This happens only for a non-empty
                        // result.
                        if (null != bean && bean.size() > 0) {
                            mPdInformationStatusBean.clear();
                            mPdInformationStatusBean.addAll(bean);
                            mDispatchOrderDetailAdapter.notifyItemRangeChanged();
                        }
                    }
                } else {
                    // Any other code shows the gateway message in a dialog.
                    MessageDialog.show(DispatchOrderDetailActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
}
