/*
 * Shows a form for applying to have a person stationed at a store. It reads the store id from the
 * launching intent and posts a signed request for the store's details and its candidate list, then
 * fills the name, address, opening date and first-purchase count from the reply. The user picks a
 * candidate and a position from bottom pickers and types an ID number, phone and note. Submit
 * checks these in order and posts a second signed request with the picked beans and the loaded
 * first-purchase value. Both requests handle the reply the same way, and only code 2000 with
 * status OK counts as success.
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
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.bd.StoreJoinBean;
import com.seldenix.space.zh.bean.bd.StoreJoinCustomerInfoResDTOBean;
import com.seldenix.space.zh.bean.bd.UserPositionBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.StringUtil;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.view.ShapeButton;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 驻店申请页面
 */
public class StoreApplicationIngActivity extends NormalActivity {
    /**
     * Extras key under which gotoActivity stores the store id and onCreate reads it back.
     */
    public static final String STORE_ID = "STORE_ID";
    /**
     * Starts empty so both requests still carry a storeId key when the intent had no extras; it
     * becomes null if the bundle exists but lacks the key, because Bundle.getString returns null
     * then.
     */
    private String mStoreId = "";//商户id
    /**
     * Filled from the store-info reply in initData and sent back unchanged as firstPurchase on
     * submit. A candidate can only be picked after initData has run, and submit needs a candidate,
     * so submit always sends the loaded value.
     */
    private double mFirstPurchase = 0;//开店豆粒
    /**
     * The view fields below are filled by ButterKnife.bind in onCreate through the generated
     * binding class and are null before that call.
     */
    @BindView(R.id.txt_store_applicaiton_ing_store_name)
    TextView mTxtStoreName;
    @BindView(R.id.txt_store_applicaiton_ing_store_address)
    TextView mTxtStoreAddress;
    @BindView(R.id.txt_store_applicaiton_ing_choose_user_name)
    TextView mTxtChooseUserName;
    /**
     * Only this button is read on submit: checked gives sex 1, and anything else, including
     * neither button checked, gives 2.
     */
    @BindView(R.id.rbt_store_applicaiton_ing_nan)
    RadioButton mRbtNan;
    @BindView(R.id.rbt_store_applicaiton_ing_nv)
    RadioButton mRbtNv;
    @BindView(R.id.edt_store_applicaiton_ing_choose_user_code)
    EditText mEdtUserIcCode;
    @BindView(R.id.edt_store_applicaiton_ing_choose_user_phone)
    EditText mEdtUserPhone;
    @BindView(R.id.txt_store_applicaiton_ing_choose_zhiwei)
    TextView mTxtChooseZhiWei;
    @BindView(R.id.txt_store_applicaiton_ing_store_open_time)
    TextView mTxtOpenTime;
    @BindView(R.id.txt_store_applicaiton_ing_store_frist_douli)
    TextView mTxtFrisDouLi;
    @BindView(R.id.edt_store_applicaiton_ing_des)
    EditText mEdtDes;
    @BindView(R.id.btn_store_applicaiton_ing_des)
    ShapeButton mBtnCommit;
    /**
     * Set only by the candidate picker's confirm callback; submit stops with a toast while it is
     * null.
     */
    private StoreJoinCustomerInfoResDTOBean mStoreJoinCustomerInfoResDTOBean;//选中的驻店人
    /**
     * Set only by the position picker from UserPositionBean.getData(); its id is what gets sent as
     * position.
     */
    private UserPositionBean mchooseUserPositionBean;//选择职位

    /**
     * Activity跳转
     */
    public static void gotoActivity(Context activityContext, String storeId) {
        // Packs the store id under STORE_ID so that onCreate can read it back from the extras.
        Intent intent = new Intent(activityContext, StoreApplicationIngActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(STORE_ID, storeId);
        intent.putExtras(bundle);
        activityContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_application_ing);
        // Binding must come after setContentView so that every bound id exists in the inflated
        // layout.
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mStoreId = bundle.getString(STORE_ID);//商户id
        }
        // initView wires only the controls that work without server data; the candidate field gets
        // its listener later, in initData, once the store reply arrives.
        initView();
        //请求商户信息及驻店人员列表
        storeJoinStoreInfo();
    }

    /**
     * Sets the title text and bar colors, then hooks the position picker and the submit button.
     */
    private void initView() {
        showIvMenuHasBack(true, false, "驻店申请表",
                R.color.merchanism_main_title);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        //选择职位
        mTxtChooseZhiWei.setOnClickListener(v -> chooseUserPositionBeanPickView());
        //提交
        mBtnCommit.setOnClickListener(v -> storeJoinApply());
    }

    /**
     * 请求数据
     */
    private void storeJoinStoreInfo() {
        // Body shape is {data: {userCode, storeId}, sign}. The signature is computed while the map
        // holds only data, so sign has to be put in after getSignAll returns.
        Map<String, Object> params = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        jsonObject.put("storeId", mStoreId);//商户id
        params.put("data", jsonObject);
        String sign = ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true);
        params.put("sign", sign);
        String url = UrlUtils.API_geteway_storeJoinStoreInfo;
        PostRequest request = OkGo.<String>post(url, true, true, this).tag(url);
        request.upRequestBody(mapToBody(params)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The body is parsed into the shared gateway wrapper; code, message, status and
                // data are all read from it.
                GatewayReturnBean retBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = retBean.getCode();
                String messages = retBean.getMessage();
                WaitDialog.dismiss();
                // Code 99204 shows a dialog, and confirming it clears the login flag, closes every
                // activity held by AppManager and opens the login screen.
                if (99204 == code) {
                    //登录已失效
                    WaitDialog.dismiss();
                    MessageDialog.show(StoreApplicationIngActivity.this, "",
                            "\n登录已失效，请重新登录！",
                            "确定",
                            (dialog, which) -> {
                                dialog.dismiss();
                                ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                //清除掉所有别的页面
                                AppManager.getAppManager().finishAllActivity();
                                gotoActivity(StoreApplicationIngActivity.this, LoginMechanismActivity.class);
                            });
                } else if (2000 == code) {
                    // Code 2000 alone is not enough; status must also equal OK. For example, code
                    // 2000 with status FAIL ends in the message dialog instead of filling the
                    // page.
                    if (!StringUtils.isEmpty(retBean.getStatus()) && "OK".equals(retBean.getStatus())) {
                        //请求成功
                        //渲染页面
                        StoreJoinBean storeJoinBean = JSONObject.parseObject(retBean.getData(),
                                StoreJoinBean.class);
                        // If data parses to null, the page stays blank and the candidate field
                        // never gets a click listener.
                        if (storeJoinBean == null) {
                            return;
                        }
                        initData(storeJoinBean);
                    } else {
                        MessageDialog.show(StoreApplicationIngActivity.this, "", "\n" + messages);
                    }
                } else {
                    // Any other code shows the server message in a dialog, with a leading newline.
                    MessageDialog.show(StoreApplicationIngActivity.this, "", "\n" + messages);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request only hides the wait dialog here, on top of whatever the base
                // callback does.
                super.onError(response);
                WaitDialog.dismiss();
            }

            @Override
            public void onStart(com.seldenix.space.zh.utils.net.request.base.Request<String, ? extends com.seldenix.space.zh.utils.net.request.base.Request> request) {
                super.onStart(request);
                // Shows the wait dialog that both the success and error paths dismiss.
                WaitDialog.show(StoreApplicationIngActivity.this, "查询中");
            }
        });
    }

    /**
     * Activity渲染
     */
    private void initData(StoreJoinBean storeJoinBean) {
        // Fills the read-only store fields and then attaches the candidate listener, which
        // captures this storeJoinBean so later taps use this reply's list.
        mTxtStoreName.setText(storeJoinBean.getStoreName());//商户名称
        mTxtStoreAddress.setText(storeJoinBean.getStoreAddress());//商户地址
        mTxtOpenTime.setText(storeJoinBean.getCreateDate());//开店时间
        mFirstPurchase = storeJoinBean.getFirstPurchase();
        // The double is concatenated as is, so a firstPurchase of 50 shows as "50.0粒".
        mTxtFrisDouLi.setText(mFirstPurchase + "粒");//开店豆粒
        //选择服务人
        mTxtChooseUserName.setOnClickListener(v -> {
            // A null or empty candidate list shows an error toast instead of opening the picker.
            if (storeJoinBean.getCustomerList() != null && storeJoinBean.getCustomerList().size() > 0) {
                chooseStoreJoinCustomerInfoResDTOPickView(storeJoinBean.getCustomerList());
            } else {
                Toasty.error(this, "该商户下无可选驻店人").show();
            }
        });
    }

    /**
     * 选择驻店人职位
     */
    private void chooseUserPositionBeanPickView() {
        // The picker rows and the confirm lookup both use this one list, so options1 indexes the
        // same entries the user saw.
        final List<UserPositionBean> data = UserPositionBean.getData();
        int btnColor = SwapSpaceApplication.getInstance().getResources().getColor(R.color.dialog_btn);
        int titleBgColor = SwapSpaceApplication.getInstance().getResources().getColor(R.color.dialog_title_bg);
        OptionsPickerView pickerView =
                new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                    // options1 is the confirmed row; setSelectOptions(0) makes the first row the
                    // default highlight.
                    mchooseUserPositionBean = data.get(options1);
                    mTxtChooseZhiWei.setText(mchooseUserPositionBean.getName());
                }).setSelectOptions(0)
                        .setCancelColor(btnColor)
                        .setSubmitColor(btnColor)
                        .setTitleBgColor(titleBgColor)
                        .build();
        // Only the first column gets data, so options2 and options3 go unused in the callback.
        pickerView.setNPicker(data, null, null);
        pickerView.setTitleText("商户类型");
        pickerView.show();
    }

    /**
     * 选择驻店人姓名
     */
    private void chooseStoreJoinCustomerInfoResDTOPickView(List<StoreJoinCustomerInfoResDTOBean> customerInfoResDTOS) {
        // Works like the position picker, but on the candidate list passed in from initData; the
        // confirmed row becomes the selected candidate and its user name fills the field.
        int btnColor = SwapSpaceApplication.getInstance().getResources().getColor(R.color.dialog_btn);
        int titleBgColor = SwapSpaceApplication.getInstance().getResources().getColor(R.color.dialog_title_bg);
        OptionsPickerView pickerView =
                new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                    mStoreJoinCustomerInfoResDTOBean = customerInfoResDTOS.get(options1);
                    mTxtChooseUserName.setText(mStoreJoinCustomerInfoResDTOBean.getUserName());
                }).setSelectOptions(0)
                        .setTitleBgColor(titleBgColor)
                        .setSubmitColor(btnColor)
                        .setCancelColor(btnColor)
                        .build();
        pickerView.setNPicker(customerInfoResDTOS, null, null);
        pickerView.setTitleText("服务员姓名");
        pickerView.show();
    }

    /**
     * 驻店申请
     */
    private void storeJoinApply() {
        // Checks run in a fixed order and stop at the first failure with a toast: candidate,
        // position, ID number, phone, then note.
        if (mStoreJoinCustomerInfoResDTOBean == null) {
            Toasty.error(this, "请选择驻店人").show();
            return;
        }
        if (mchooseUserPositionBean == null) {
            Toasty.error(this, "请选择职位").show();
            return;
        }
        // Each text value goes through StringUtil.trimAll before the emptiness test, and that
        // processed value is the one sent.
        String userIdcode = mEdtUserIcCode.getText().toString();
        userIdcode = StringUtil.trimAll(userIdcode);
        if (TextUtils.isEmpty(userIdcode)) {
            Toasty.error(this, "请输入身份证号").show();
            return;
        }
        String mobile = mEdtUserPhone.getText().toString();
        mobile = StringUtil.trimAll(mobile);
        if (TextUtils.isEmpty(mobile)) {
            Toasty.error(this, "请输入手机号").show();
            return;
        }
        String des = mEdtDes.getText().toString();
        des = StringUtil.trimAll(des);
        if (TextUtils.isEmpty(des)) {
            Toasty.error(this, "请输入描述").show();
            return;
        }
        int sex;//性别：1-男 2-女
        if (mRbtNan.isChecked()) {
            sex = 1;
        } else {
            sex = 2;
        }
        // The body has the same shape as the info request: data holds userCode, storeId and the
        // form fields, and sign is computed over data before it is added.
        Map<String, Object> params = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        jsonObject.put("storeId", mStoreId);//商户id
        jsonObject.put("storeJoinUserId", mStoreJoinCustomerInfoResDTOBean.getUserId());//驻店人id
        jsonObject.put("storeJoinUserName", mStoreJoinCustomerInfoResDTOBean.getUserName());//驻店人姓名
        jsonObject.put("position", mchooseUserPositionBean.getId());//职位
        jsonObject.put("sex", sex);
        jsonObject.put("cellPhone", mobile);
        jsonObject.put("identityNo", userIdcode);
        jsonObject.put("note", des);//说明
        // Echoes the value loaded in initData; no field on the form edits it.
        jsonObject.put("firstPurchase", mFirstPurchase);
        params.put("data", jsonObject);
        String sign = ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true);
        params.put("sign", sign);
        String url = UrlUtils.API_geteway_storeJoinApply;
        PostRequest request = OkGo.<String>post(url, true, true, this).tag(url);
        request.upRequestBody(mapToBody(params)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                GatewayReturnBean retBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = retBean.getCode();
                String messages = retBean.getMessage();
                WaitDialog.dismiss();
                // Reply handling matches storeJoinStoreInfo, with the same logout branch for code
                // 99204.
                if (99204 == code) {
                    //登录已失效
                    WaitDialog.dismiss();
                    MessageDialog.show(StoreApplicationIngActivity.this, "",
                            "\n登录已失效，请重新登录！",
                            "确定",
                            (dialog, which) -> {
                                dialog.dismiss();
                                ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                //清除掉所有别的页面
                                AppManager.getAppManager().finishAllActivity();
                                gotoActivity(StoreApplicationIngActivity.this, LoginMechanismActivity.class);
                            });
                } else if (2000 == code) {
                    // On code 2000 with status OK, the screen shows a success toast, sets
                    // RESULT_OK for a caller that started it for a result, and closes.
                    if (!StringUtils.isEmpty(retBean.getStatus()) && "OK".equals(retBean.getStatus())) {
                        //请求成功
                        Toasty.success(StoreApplicationIngActivity.this, "提交成功").show();
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        MessageDialog.show(StoreApplicationIngActivity.this, "", "\n" + messages);
                    }
                } else {
                    MessageDialog.show(StoreApplicationIngActivity.this, "", "\n" + messages);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed submit leaves the form as filled, so the user can tap submit again.
                WaitDialog.dismiss();
            }

            @Override
            public void onStart(com.seldenix.space.zh.utils.net.request.base.Request<String, ? extends com.seldenix.space.zh.utils.net.request.base.Request> request) {
                super.onStart(request);
                // Shows the same wait dialog as the info request while the submit is in flight.
                WaitDialog.show(StoreApplicationIngActivity.this, "查询中");
            }
        });
    }

    /**
     * The title-bar back action closes the screen without setting a result.
     */
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * This screen has no right-menu action, so the base-class hook is left empty.
     */
    @Override
    public void rightMenu() {

    }

    /**
     * No save or cancel buttons act on this screen, so these hooks stay empty.
     */
    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }
}
