/*
 * Shows a store-join application fetched from the gateway as read-only text and, in appeal mode,
 * also lets the user send an appeal reason. gotoActivity packs the store id, person id and appeal
 * flag into the intent. onCreate reads them back, initView uses the flag to choose the title and
 * show or hide the appeal area, and storeJoinDetail posts a signed request whose reply initData
 * copies into the text views. The submit button runs storeJoinAppeal, which posts the same ids
 * plus the reason and closes the screen on success. Both requests treat code 99204 as an expired
 * login: they clear the login flag, finish all activities and open the login screen.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.seldenix.space.zh.bean.bd.StoreJoinBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.StringUtil;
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
 * 描述: 入驻申请详情
 */
public class StoreApplicationFishedActivity extends NormalActivity {

    /**
     * Input for the appeal reason; it is visible only when the screen is opened in appeal mode.
     */
    @BindView(R.id.edt_store_applicaiton_fished_app_reson)
    EditText          mEdtApplReson;

    /**
     * Bottom area that initView shows in appeal mode and hides otherwise.
     */
    @BindView(R.id.ll_store_applicaiton_fished_show)
    LinearLayout      mLlBottomShow;

    /**
     * Submit button; its click listener calls storeJoinAppeal.
     */
    @BindView(R.id.btn_store_applicaiton_fished_commint)
    ShapeButton       mBtnCommint;

    //店铺名称
    @BindView(R.id.txt_store_applicaiton_fished_store_name)
    TextView          mTxtStoreName;

    //店铺地址
    @BindView(R.id.txt_store_applicaiton_fished_store_address)
    TextView          mTxtStoreAddress;

    //用户名
    @BindView(R.id.txt_store_applicaiton_fished_choose_user_name)
    TextView          mTxtUserName;

    //性别
    @BindView(R.id.txt_store_applicaiton_fished_choose_user_sex)
    TextView          mTxtUserSex;

    //身份证
    @BindView(R.id.txt_store_applicaiton_fished_choose_user_code)
    TextView          mTxtUserIcCode;

    //联系电话
    @BindView(R.id.txt_store_applicaiton_fished_choose_user_phone)
    TextView          mTxtUserPhone;

    //岗位
    @BindView(R.id.txt_store_applicaiton_fished_choose_zhiwei)
    TextView          mTxtZhiWei;

    //开店时间
    @BindView(R.id.txt_store_applicaiton_fished_store_open_time)
    TextView          mTxtOpenTime;

    //首单赠送豆粒
    @BindView(R.id.txt_store_applicaiton_fished_store_frist_douli)
    TextView          mTxtFrisDouLi;

    //说明
    @BindView(R.id.txt_store_applicaiton_fished_des)
    TextView          mTxtDes;



    /**
     * Stays "" only when the intent has no extras bundle; a bundle missing the key replaces it
     * with null, and either value is sent as-is in both requests.
     */
    private String mStoreId = "";
    /**
     * Sent only with the appeal request, which the gateway needs to tell which person's
     * application is being appealed.
     */
    private String mPersonId = "";

    /**
     * Defaults to false, so a launch without extras shows the plain application form without the
     * appeal controls.
     */
    private boolean   mIsShowAppeal;
    public final static String STORE_ID = "STORE_ID";
    public final static String PERSON_ID = "PERSON_ID";

    public final  static String IS_SHOW_APPEAL_TAG = "IS_SHOW_APPEAL_TAG";

    /**
     * The helper launches with startActivity, so the RESULT_OK that storeJoinAppeal sets after a
     * successful appeal is not returned to an activity opened through this method.
     */
    public static void gotoActivity(Context activity,boolean isShowAppeal, String storeId,String personId) {
        Intent intentCardItem = new Intent(activity, StoreApplicationFishedActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(STORE_ID, storeId);
        bundle.putBoolean(IS_SHOW_APPEAL_TAG, isShowAppeal);
        bundle.putString(PERSON_ID, personId);
        intentCardItem.putExtras(bundle);
        activity.startActivity(intentCardItem);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_application_fished);
        ButterKnife.bind(this);
        // Extras must be read before initView and storeJoinDetail, because the first depends on
        // mIsShowAppeal and the second sends mStoreId.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            mStoreId = bundle.getString(STORE_ID);
            mPersonId = bundle.getString(PERSON_ID);
            mIsShowAppeal = bundle.getBoolean(IS_SHOW_APPEAL_TAG);
        }
        initView();
        storeJoinDetail();
    }

    private void initView() {
        String title = "";
        // In appeal mode the bottom area and reason field are shown. Otherwise both are GONE, so
        // only the fetched details remain and no layout space is reserved for them.
        if (mIsShowAppeal){
             title = "驻店申诉";
            mLlBottomShow.setVisibility(View.VISIBLE);
            mEdtApplReson.setVisibility(View.VISIBLE);
        }else {
             title = "驻店申请表";
            mLlBottomShow.setVisibility(View.GONE);
            mEdtApplReson.setVisibility(View.GONE);
        }

        showIvMenuHasBack(true, false, title, R.color.merchanism_main_title);
        setIvLeftMenuIcon();
        setNavBarColor(this.getWindow());
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);

        // The listener is attached in both modes. An empty reason is rejected inside
        // storeJoinAppeal, not here.
        mBtnCommint.setOnClickListener(v -> {
            storeJoinAppeal();
        });

    }

    private void storeJoinDetail() {
        // The body is a map whose "data" entry holds the JSON query. The sign is computed while
        // the map holds only "data" and is added afterwards, so it covers just that entry.
        Map<String, Object> dataMap = new HashMap<>();
        JSONObject obj = new JSONObject();
        obj.put("userCode",SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        obj.put("storeId",mStoreId);

        dataMap.put("data",obj);
        String sign = ApiSignGateway.getSignAll(dataMap, this, 2, getAuthorizationAccessToken(), true);
        dataMap.put("sign",sign);


        String url = UrlUtils.API_geteway_storeJoinDetail;
        // The request is tagged with its own URL, so requests can later be looked up or cancelled
        // by the endpoint address.
        OkGo.<String>post(url, true, true,this)
                .tag(url)
                .upRequestBody(mapToBody(dataMap))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // WaitDialog is dismissed before any branch, so every reply that reaches
                        // onSuccess closes the "querying" spinner, whatever its code.
                        GatewayReturnBean returnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);

                        int resCode = returnBean.getCode();
                        String message = returnBean.getMessage();
                        WaitDialog.dismiss();
                        // 99204 means the login has expired. After the user confirms, the login
                        // flag is cleared, every activity is finished and the login screen opens.
                        // The early return keeps the generic message dialog below from also
                        // appearing.
                        if (resCode == 99204) {
                            WaitDialog.dismiss();
                            MessageDialog.show(StoreApplicationFishedActivity.this, "", "\n登录已失效，请重新登录！", "确定", (v, baseDialog) -> {
                                v.dismiss();
                                //清除登录数据
                                ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                AppManager.getAppManager().finishAllActivity();
                                gotoActivity(StoreApplicationFishedActivity.this, LoginMechanismActivity.class);
                            });
                            return;
                        }

                        // A reply counts as success only when the code is 2000 and the status is
                        // exactly "OK". The data field is then parsed a second time as
                        // StoreJoinBean. A null result leaves the views empty and shows no
                        // message.
                        if (resCode == 2000 && !StringUtils.isEmpty(returnBean.getStatus()) && "OK".equals(returnBean.getStatus())) {
                            StoreJoinBean joinBean = JSONObject.parseObject(returnBean.getData(),StoreJoinBean.class);
                            if(joinBean == null) return;

                            initData(joinBean);


                            return;
                        }

                        // Any other code, or code 2000 without status "OK", shows the server's
                        // message text in a dialog.
                        MessageDialog.show(StoreApplicationFishedActivity.this, "", "\n" + message);
                    }

                    // Network or HTTP failures only close the spinner; anything else is left to
                    // the base callback.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        WaitDialog.dismiss();
                    }


                    // Shown when the request starts and closed in onSuccess or onError.
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(StoreApplicationFishedActivity.this, "查询中");
                    }
                });
    }

    /**
     * Maps the numeric codes to labels. A sex of 1 shows 男 and any other value shows 女. A position
     * of 1, 2 or 3 shows 店长, 收银员 or 服务员, and any other value shows 领班. The first two labels keep a
     * trailing space. The first-purchase amount gets the 豆 suffix, so 50 becomes "50豆".
     */
    private void initData(StoreJoinBean joinBean) {
        mTxtStoreName.setText(joinBean.getStoreName());
        mTxtStoreAddress.setText(joinBean.getStoreAddress());
        mTxtUserName.setText(joinBean.getUserName());
        String sex = joinBean.getSex() == 1 ?"男":"女";
        mTxtUserSex.setText(sex);

        mTxtUserIcCode.setText(joinBean.getIdentityNo());
        mTxtUserPhone.setText(joinBean.getUserPhone());
        String position = joinBean.getPosition() == 1 ?"店长 ": (joinBean.getPosition() == 2 ?"收银员 ": (joinBean.getPosition() == 3 ?"服务员": "领班"));
        mTxtZhiWei.setText(position);
        mTxtOpenTime.setText(joinBean.getCreateDate());

        String fristDouli = joinBean.getFirstPurchase() + "豆";
        mTxtFrisDouLi.setText(fristDouli);

        mTxtDes.setText(joinBean.getNote());
    }


    /**
     * The toolbar back action just closes the screen with no result set.
     */
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Empty on purpose: this screen has no cancel, save or right-menu action, but the base
     * activity requires these callbacks.
     */
    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

    private void storeJoinAppeal() {

        // The reason is passed through StringUtil.trimAll before the empty check, and the same
        // processed text is what gets sent.
        String content = StringUtil.trimAll(mEdtApplReson.getText().toString());

        if (TextUtils.isEmpty(content)) {
            Toasty.error(this, "请输入申诉理由").show();
            return;
        }

        // Same signed body shape as storeJoinDetail, with personId and the appeal text added to
        // the data object.
        Map<String, Object> dataMap = new HashMap<>();
        JSONObject obj = new JSONObject();
        obj.put("userCode",SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        obj.put("storeId",mStoreId);
        obj.put("personId",mPersonId);
        obj.put("bdComplainContent",content);

        dataMap.put("data",obj);
        String sign = ApiSignGateway.getSignAll(dataMap, this, 2, getAuthorizationAccessToken(), true);
        dataMap.put("sign",sign);


        String url = UrlUtils.API_geteway_storeJoinAppeal;
        OkGo.<String>post(url, true, true,this)
                .tag(url)
                .upRequestBody(mapToBody(dataMap))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GatewayReturnBean returnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);

                        int resCode = returnBean.getCode();
                        String message = returnBean.getMessage();
                        WaitDialog.dismiss();
                        if (resCode == 99204) {
                            WaitDialog.dismiss();
                            MessageDialog.show(StoreApplicationFishedActivity.this, "", "\n登录已失效，请重新登录！", "确定", (v, baseDialog) -> {
                                v.dismiss();
                                //清除登录数据
                                ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                AppManager.getAppManager().finishAllActivity();
                                gotoActivity(StoreApplicationFishedActivity.this, LoginMechanismActivity.class);
                            });
                            return;
                        }

                        // The same 2000 plus "OK" test as the detail request. On success it shows
                        // a toast, sets RESULT_OK and finishes, so a caller that started this
                        // screen for a result can refresh its list.
                        if (resCode == 2000 && !StringUtils.isEmpty(returnBean.getStatus()) && "OK".equals(returnBean.getStatus())) {
                            Toasty.success(StoreApplicationFishedActivity.this,"提交申请成功").show();
                            setResult(RESULT_OK);
                            finish();
                            return;
                        }

                        // Other replies keep the screen open, with the reason still in the field,
                        // so the user can retry.
                        MessageDialog.show(StoreApplicationFishedActivity.this, "", "\n" + message);
                    }

                    // On a failed request only the spinner closes, and the typed reason is kept.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        WaitDialog.dismiss();
                    }


                    // Reuses the "查询中" (querying) label while the appeal is being submitted.
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(StoreApplicationFishedActivity.this, "查询中");
                    }
                });
    }

}
