/*
 * Opens the training hub, where four tiles launch the merchant PPT, qualified merchant, sample map
 * and uninstalled merchant screens, and a scrolling notice line is filled from the gateway. The
 * notice is fetched once while the view is set up and again on pull-to-refresh. Each request posts
 * a signed body. The response then passes a chain of checks on code, status, data and content, and
 * only a non-empty content string reaches stvNotice. Every other outcome returns quietly, shows
 * the server message, or sends the user back to login.
 */
package com.seldenix.space.zh.ui.tools.newmerchanism;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.mechanism.MechanismNoticeBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.DrawableCenterTextView;
import com.seldenix.space.zh.view.ScrollTextView;
import com.seldenix.space.zh3721.organization.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * @describe 新型商户+
 * @function 合格入驻商户、商户PPT等
 */
public class TrainingActivity extends NormalActivity implements View.OnClickListener, OnRefreshListener {

    /**
     * Its background alpha is changed in initView, so the layout must give this view a background
     * drawable.
     */
    @BindView(R.id.ll_trading_show)
    LinearLayout llShowTopShow;
    @BindView(R.id.ivRefresh) ImageView ivRefresh;
    @BindView(R.id.dct_sample_map)DrawableCenterTextView dctSampleMap;

    @BindView(R.id.dct_fit_merchant) DrawableCenterTextView dctFitMerchant;

    @BindView(R.id.dct_business_ppt) DrawableCenterTextView dctBusinessPpt;

    @BindView(R.id.dct_uninstall_merchant) DrawableCenterTextView dctUninstallMerchant;

    @BindView(R.id.ivSpeed) ImageView ivSpeed;

    @BindView(R.id.swipe_target) LinearLayout swipeTarget;

    @BindView(R.id.swipeToLoadLayout)SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.stv_notice)
    ScrollTextView stvNotice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Placed before super.onCreate so the value is already set when the base onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_t);
        // Must come after setContentView, because the binding finds each view in the decor view
        // and fails on any missing id.
        ButterKnife.bind(this);
        showIvMenu(true, false, "培训");
        setIvLeftMenuIcon();
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        setToolbarColor(R.color.merchanism_main_title);
        setStatusBarColor(this, R.color.merchanism_main_title);
        setNavBarColor(getWindow());
        initView();
    }

    private void initView() {
        swipeToLoadLayout.setOnRefreshListener(this);
        dctBusinessPpt.setOnClickListener(this);
        dctFitMerchant.setOnClickListener(this);
        dctSampleMap.setOnClickListener(this);
        dctUninstallMerchant.setOnClickListener(this);

        // Drawable alpha runs from 0 to 255, so 80 leaves the background roughly a third opaque
        // (80 / 255 ≈ 0.31).
        llShowTopShow.getBackground().setAlpha(80);
        // The first notice request goes out as soon as the listeners are attached; pull-to-refresh
        // repeats it.
        getNotice();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void onClick(View v) {
        // Only the four tile ids registered in initView route here, each mapped to one screen
        // class; any other id does nothing.
        switch (v.getId()) {
            case R.id.dct_business_ppt://商务PPT
                gotoActivity(this, MerchantPptActivity.class);
                break;
            case R.id.dct_fit_merchant://合格人入驻商户
                gotoActivity(this, QualifiedMerchantActivity.class);
                break;
            case R.id.dct_sample_map://商户样本图
                gotoActivity(this, MerchantSampleMapActivity.class);
                break;
            case R.id.dct_uninstall_merchant://未安装商户
                gotoActivity(this, UnInstallMerchantActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The pull indicator is stopped at once rather than when the request ends; the response
        // handlers stop it again.
        swipeToLoadLayout.setRefreshing(false);
        if (!StringUtils.isEmpty(""+((SwapSpaceApplication)getApplication()).imdata.getOrganSysNo())) {
            getNotice();
        }
    }
    /**
     * 获取公告
     */
    private void getNotice() {
        // The body has two top-level keys: "data", holding the query with newsType set to the
        // literal "7", and "sign".
        Map<String, Object> dataMap = new HashMap<String, Object>();             //请求json最外层
        JSONObject data = new JSONObject();
        data.put("newsType", "7");
        dataMap.put("data", data);
        // The sign is computed while dataMap holds only "data", so it covers the query but not
        // itself; adding another key before this line would change what is signed.
        dataMap.put("sign", ApiSignGateway.getSignAll(dataMap, this, 1, this.getAuthorizationAccessToken(), true));
        String api = UrlUtils.API_geteway_queryWaiterNotice;
        OkGo.post(api,true,false,this)
                .tag(api)
                .upRequestBody(mapToBody(dataMap))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        // The code is read before any status check, so 99204 is handled ahead of
                        // every other case.
                        GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = bean.getCode();
                        String message = bean.getMessage();
                        WaitDialog.dismiss();
                        // On 99204 the dialog's confirm button clears the login flag through
                        // setMechanismIsLogin(false), finishes the activities AppManager tracks,
                        // then opens LoginMechanismActivity; returning here skips the remaining
                        // checks.
                        if (code == 99204) {
                            MessageDialog.show(TrainingActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(TrainingActivity.this, LoginMechanismActivity.class);
                                }
                            });
                            return;
                        }
                        // Success needs code 2000 and a status of exactly "OK"; code 2000 with any
                        // other or empty status shows the server message instead.
                        if (code == 2000) { //返回码
                            if(StringUtils.isEmpty(bean.getStatus())||!"OK".equals(bean.getStatus())){
                                MessageDialog.show(TrainingActivity.this, "", "\n"+message);
                                return;
                            }
                            // Empty data, a null parse result or empty content each return without
                            // touching stvNotice, so the earlier notice text stays on screen.
                            String data = bean.getData();
                            if(TextUtils.isEmpty(data)){
                                return;
                            }
                            MechanismNoticeBean noticeBean = JSON.parseObject(data,MechanismNoticeBean.class);
                            if(null==noticeBean){
                                return;
                            }
                            String content = noticeBean.getContent();
                            if(StringUtils.isEmpty(content)) return;
                            stvNotice.setText(content);
                        } else {//错误时提示后台返回错误信息
                            MessageDialog.show(TrainingActivity.this, "", "\n" + message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request only stops the indicators and the dialog; the notice
                        // keeps its earlier text and no message is shown.
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shown as the request starts; the matching dismiss calls are in
                        // onSuccess, onError and onFinish.
                        WaitDialog.show(TrainingActivity.this, "查询中");
                    }
                });
    }

}
