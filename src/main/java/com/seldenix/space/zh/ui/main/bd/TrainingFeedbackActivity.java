/*
 * Collects a training feedback form for one store and posts it to the gateway. gotoActivity puts
 * the store's sys number, name and address into the intent extras, and onCreate reads them back
 * before initView shows the name and address and wires up the submit button. On each tap,
 * submitsPdSaleTrain checks the three count fields and turns each radio group into a numeric code.
 * It then signs the request map and posts it. The reply either closes the screen on success, sends
 * the user back to login on an expired session, or shows the server's message.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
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
 * 培训反馈
 *
 */
public class TrainingFeedbackActivity extends NormalActivity {
    @BindView(R.id.txt_training_feedback_store_name)
    TextView mTxtStoreName;

    @BindView(R.id.txt_training_feedback_store_address)
    TextView mTxtStoreAddres;

    @BindView(R.id.edt_training_feedback_peixun_user_num)
    EditText mEdtPeiXunNum;

    @BindView(R.id.rbt_training_feedback_service_award_yes)
    RadioButton mRbtServiceAwardYes;

    @BindView(R.id.rbt_training_feedback_service_award_no)
    RadioButton mRbtServiceAwardNo;

    @BindView(R.id.rbt_training_feedback_service_enthusiasm_good)
    RadioButton mRbtServiceEnthusiasmGood;

    @BindView(R.id.rbt_training_feedback_service_enthusiasm_commonly)
    RadioButton mRbtServiceEnthusiasmCommonly;

    @BindView(R.id.rbt_training_feedback_service_enthusiasm_difference)
    RadioButton mRbtServiceEnthusiasmDifference;

    @BindView(R.id.rbt_training_feedback_service_boss_cooperation_good)
    RadioButton mRbtBossCooperationGood;

    @BindView(R.id.rbt_training_feedback_service_boss_cooperation_commonly)
    RadioButton mRbtBossCooperationCommonly;

    @BindView(R.id.rbt_training_feedback_service_boss_cooperation_difference)
    RadioButton mRbtBossCooperationDifference;

    @BindView(R.id.edt_training_feedback_taika_num)
    EditText mEdtTaiKaNum;

    @BindView(R.id.rbt_training_feedback_taika_shifou_yes)
    RadioButton mRbtTaiKaYes;

    @BindView(R.id.rbt_training_feedback_taika_shifou_no)
    RadioButton mRbtTaiKaNo;

    @BindView(R.id.edt_training_feedback_haibao_num)
    EditText mEdtHaiBaoNum;

    @BindView(R.id.rbt_training_feedback_haibao_shifou_yes)
    RadioButton mRbtHaiBaoYes;

    @BindView(R.id.rbt_training_feedback_haibao_shifou_no)
    RadioButton mRbtHaiBaoNo;

    /**
     * The view id for this button says duika rather than tuitou, and its checked state is what the
     * duiTou request field gets.
     */
    @BindView(R.id.rbt_training_feedback_duika_have)
    RadioButton mRbtTuiTouHave;

    @BindView(R.id.rbt_training_feedback_duika_have_no)
    RadioButton mRbtTuiTouHaveNo;

    @BindView(R.id.rbt_training_feedback_yiwangdajing_have)
    RadioButton mRbtYiWangDaJinYes;

    @BindView(R.id.rbt_training_feedback_yiwangdajing_no)
    RadioButton mRbtYiWangDaJinNo;

    @BindView(R.id.rbt_training_feedback_shifou_qidong)
    RadioButton mRbtQidongYes;

    @BindView(R.id.rbt_training_feedback_shifou_qidong_no)
    RadioButton mRbtQidongNo;

    @BindView(R.id.rbt_training_feedback_daogou_daochang_yes)
    RadioButton mRbtDaoGouYes;

    @BindView(R.id.rbt_training_feedback_daogou_daochang_no)
    RadioButton mRbtDaoGouNo;

    @BindView(R.id.sbtn_training_feedback_daogou_commint)
    ShapeButton mBtnCommint;

    /**
     * These start as empty strings, but onCreate overwrites them with whatever the bundle returns,
     * which is null when an extra is missing.
     */
    private String mStoreInformationSysNo = "";
    private String mStoreName = "";
    private String mStoreAddress = "";
    /**
     * The extra keys are shared by gotoActivity and onCreate; renaming a key on one side only
     * would lose that value.
     */
    private static final String STORE_ADDRESS_TAG = "STORE_ADDRESS_TAG";
    private static final String STORE_INFORMATION_SYS_NO_TAG = "storeInformationSysNo";
    private static final String STORE_NAME_TAG = "STORE_NAME_TAG";

    /**
     * Opens this screen for one store, passing the three strings as extras under the keys above.
     */
    public static void gotoActivity(Context context, String storeInformationSysNo, String storeName, String storeAddress) {
        Intent intent = new Intent(context, TrainingFeedbackActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(STORE_INFORMATION_SYS_NO_TAG, storeInformationSysNo);
        bundle.putString(STORE_NAME_TAG, storeName);
        bundle.putString(STORE_ADDRESS_TAG, storeAddress);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_feedback);
        // Binding has to come before initView, which uses mTxtStoreName, mTxtStoreAddres and
        // mBtnCommint straight away.
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // If the intent has no extras at all, the three store fields keep their empty-string
        // defaults and the labels show nothing.
        if (bundle != null) {
            mStoreInformationSysNo = bundle.getString(STORE_INFORMATION_SYS_NO_TAG);
            mStoreName = bundle.getString(STORE_NAME_TAG);
            mStoreAddress = bundle.getString(STORE_ADDRESS_TAG);
        }
        initView();
    }

    private void initView() {
        showIvMenuHasBack(true, false, "培训反馈", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        // Each tap runs the full validation and submit again from the start.
        mBtnCommint.setOnClickListener(v -> {
            submitsPdSaleTrain();
        });
        mTxtStoreName.setText(mStoreName);
        mTxtStoreAddres.setText(mStoreAddress);
    }

    /**
     * 培训反馈提交
     */
    private void submitsPdSaleTrain() {
        //培训人数
        String strPeixun = mEdtPeiXunNum.getText().toString();
        // Only emptiness is checked and the text is sent as a string without being parsed, so for
        // example " 3" passes unchanged.
        if (TextUtils.isEmpty(strPeixun)) {
            Toasty.error(this, "请输入培训人数").show();
            return;
        }

        //台卡数量
        String strTaiKaNum = mEdtTaiKaNum.getText().toString();
        if (TextUtils.isEmpty(strTaiKaNum)) {
            Toasty.error(this, "请输入台卡数量").show();
            return;
        }

        //海报数量
        String strHaiBaoNum = mEdtHaiBaoNum.getText().toString();
        if (TextUtils.isEmpty(strHaiBaoNum)) {
            Toasty.error(this, "请输入海报的数量").show();
            return;
        }

        //是否获奖，0:是，1:否
        int shifouHuoJiang = 0;
        // Every yes/no pair maps its "yes" button to 0 and anything else to 1, so if neither
        // button is checked the value sent is 1.
        if (mRbtServiceAwardYes.isChecked()) {
            shifouHuoJiang = 0;
        } else {
            shifouHuoJiang = 1;
        }
        //服务积极性
        int fuWuJiJiXing = 0;
        // Three-way groups map good to 0 and commonly to 1; anything else, including no button
        // checked, becomes 2.
        if (mRbtServiceEnthusiasmGood.isChecked()) {
            fuWuJiJiXing = 0;
        } else if (mRbtServiceEnthusiasmCommonly.isChecked()) {
            fuWuJiJiXing = 1;
        } else {
            fuWuJiJiXing = 2;
        }
        //与老板合作
        int laoBanHeZuo = 0;
        if (mRbtBossCooperationGood.isChecked()) {
            laoBanHeZuo = 0;
        } else if (mRbtBossCooperationCommonly.isChecked()) {
            laoBanHeZuo = 1;
        } else {
            laoBanHeZuo = 2;
        }
        //如果是则为贴台卡
        int shifouTaika = 0;
        if (mRbtTaiKaYes.isChecked()) {
            shifouTaika = 0;
        } else {
            shifouTaika = 1;
        }
        //如果是代表贴海报
        int shifouHaibao = 0;
        if (mRbtHaiBaoYes.isChecked()) {
            shifouHaibao = 0;
        } else {
            shifouHaibao = 1;
        }
        //是否退头，0:是，1:否
        int shifouTuitou = 0;
        if (mRbtTuiTouHave.isChecked()) {
            shifouTuitou = 0;
        } else {
            shifouTuitou = 1;
        }
        //是否一网打进
        int yiwangdajin = 0;
        if (mRbtYiWangDaJinYes.isChecked()) {
            yiwangdajin = 0;
        } else {
            yiwangdajin = 1;
        }
        //是否启动，0:是，1:否
        int shifouqidong = 0;
        if (mRbtQidongYes.isChecked()) {
            shifouqidong = 0;
        } else {
            shifouqidong = 1;
        }
        //导购到场，0:是
        int daogouIsChang = 0;
        if (mRbtDaoGouYes.isChecked()) {
            daogouIsChang = 0;
        } else {
            daogouIsChang = 1;
        }


        Map<String, Object> map = new HashMap<>();
        JSONObject json_data = new JSONObject();
        // userCode and saleSysNoCode below both come from the same getOrganUserCode value.
        json_data.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        json_data.put("storeInformationSysNo", mStoreInformationSysNo);
        //培训人数
        json_data.put("numberPeople", strPeixun);
        //服务员是否获奖，0:是，1:否
        json_data.put("waiterAward", shifouHuoJiang);
        //服务员服务积极性，0:好,1:一般，2:差
        json_data.put("waiterActivity", fuWuJiJiXing);
        //与店主的合作关系，0:好,1:一般，2:差
        json_data.put("storeManagerBearing", laoBanHeZuo);
        //台卡数量
        json_data.put("taiKa", strTaiKaNum);
        //是否贴台卡, 0:是,1:否
        json_data.put("isTaiKaZhanTie", shifouTaika);
        //海报数量
        json_data.put("posterNumber", strHaiBaoNum);
        //贴了海报, 0:是,1:否
        json_data.put("isPosterZhanTie", shifouHaibao);
        //是否退头，0:是，1:否
        json_data.put("duiTou", shifouTuitou);
        //是否一网打进，0:是,1:否
        json_data.put("yiWangDaJin", yiwangdajin);
        //是否启动，0:是,1:否
        json_data.put("isStart", shifouqidong);
        //导购是否到场，0:是,1:否
        json_data.put("daoGouArrive", daogouIsChang);

        json_data.put("saleSysNoCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        map.put("data", json_data);

        // The signature is computed from the map after "data" has been put into it. It must stay
        // the last entry added, because anything put in later would not be reflected in the sign
        // value.
        map.put("sign", ApiSignGateway.getSignAll(map
                , this, 2, getAuthorizationAccessToken(),true));

        String submitsPdSaleTrain = UrlUtils.API_geteway_submitsPdSaleTrain;
        // The request is tagged with its own URL string, and the map is turned into the request
        // body by mapToBody.
        OkGo.<String>post(submitsPdSaleTrain, true, true, this).tag(submitsPdSaleTrain).upRequestBody(mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // This dialog is closed in onSuccess and onError; onFinish does not close it.
                WaitDialog.show(TrainingFeedbackActivity.this, "查询中。。。。");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String dataJson = response.body();
                // The body is read as a GatewayReturnBean, and its code and message decide which
                // of the three outcomes below runs.
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(dataJson, GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String msg = gatewayReturnBean.getMessage();
                WaitDialog.dismiss();
                // Code 99204 is handled as an expired login. The dialog button clears the login
                // flag, finishes every activity AppManager tracks, and opens
                // LoginMechanismActivity. The return keeps the generic message branch from also
                // running.
                if (code == 99204) {
                    MessageDialog.show(TrainingFeedbackActivity.this, "", "\n登录已失效，请重新登录！", "确定",
                            (baseDialog, v) -> {
                                baseDialog.dismiss();
                                //清除登录状态
                                ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                //删除栈中所有
                                AppManager.getAppManager().finishAllActivity();
                                //跳转登录
                                gotoActivity(TrainingFeedbackActivity.this,
                                        LoginMechanismActivity.class);
                            });
                    return;
                }
                // Success needs both code 2000 and a status of exactly "OK". For example, code
                // 2000 with status "FAIL" takes the else branch and shows the server message
                // instead of closing the screen.
                if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus())
                        && "OK".equals(gatewayReturnBean.getStatus())) {
                    Toasty.success(TrainingFeedbackActivity.this, "提交成功").show();
                    finish();
                } else {
                    MessageDialog.show(TrainingFeedbackActivity.this, "", "\n" + msg);
                }
            }

            // On a network error only the wait dialog is closed, so no message appears and the
            // form keeps its input for another try.
            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }
        });
    }

    /**
     * This method, btnSave and rightMenu are left empty because this screen has no cancel, save or
     * right-menu action.
     */
    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void backFinish() {
        // Going back from the title bar closes the screen without submitting anything.
        finish();
    }

    @Override
    public void rightMenu() {

    }
}
