/*
 * Lets the user choose a waiter of a store and a position, enter an ID card number, a phone number
 * and a reward rate, and submit them to the gateway. onCreate reads the store id from the intent
 * extras, wires the click handlers, and then starts two requests: store info fills the name and
 * address, and the waiter list fills waiterListBeans for the name picker. The two pickers store
 * their choices in mStoreJoinCustomerInfoResDTOBean and mchooseUserPositionBean, and commitApply
 * refuses to send until both are set. Each of the three requests posts a map holding a "data" JSON
 * and a "sign" computed over it. Each one treats code 99204 as an expired login, and treats
 * anything other than code 2000 with status "OK" as a failure whose server message is shown.
 */
package com.seldenix.space.zh.ui.cashexchange;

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
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jmf.addsubutils.MEditText29;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.bd.StoreJoinBean;
import com.seldenix.space.zh.bean.bd.UserPositionBean;
import com.seldenix.space.zh.bean.cashexchange.WaiterListBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.StringUtil;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.ShapeButton;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class CreateCashExchangeActivity extends NormalActivity {
    /**
     * Key under which gotoActivity stores the store id and onCreate reads it back.
     */
    public static final String STORE_ID = "STORE_ID";
    public static final String STORE_NAME = "STORE_NAME";
    /**
     * Stays null when the activity starts without extras; it is then sent as storeId in all three
     * requests.
     */
    private String mStoreId;

    @BindView(R.id.edt_store_applicaiton_ing_cash_reward_rate)
    MEditText29 edtStoreApplicaitonIngCashRewardRate;
    @BindView(R.id.edt_store_applicaiton_ing_choose_user_code)
    EditText edtStoreApplicaitonIngChooseUserCode;
    @BindView(R.id.edt_store_applicaiton_ing_choose_user_phone)
    MEditText29 edtStoreApplicaitonIngChooseUserPhone;
    @BindView(R.id.txt_store_applicaiton_ing_store_name)
    TextView txtStoreApplicaitonIngStoreName;
    @BindView(R.id.txt_store_applicaiton_ing_store_address)
    TextView txtStoreApplicaitonIngStoreAddress;
    @BindView(R.id.txt_store_applicaiton_ing_choose_user_name)
    TextView txtStoreApplicaitonIngChooseUserName;
    @BindView(R.id.txt_store_applicaiton_ing_choose_zhiwei)
    TextView txtStoreApplicaitonIngChooseZhiwei;
    @BindView(R.id.rbt_store_applicaiton_ing_nan)
    RadioButton rbtStoreApplicaitonIngNan;
    @BindView(R.id.rbt_store_applicaiton_ing_nv)
    RadioButton rbtStoreApplicaitonIngNv;
    @BindView(R.id.btn_store_applicaiton_ing_des)
    ShapeButton mBtnCommit;
    /**
     * Set only by the position picker; while it is null, commitApply stops with a toast.
     */
    private UserPositionBean mchooseUserPositionBean;
    /**
     * Starts empty and is replaced by the parsed waiter list. If parsing yields null, it becomes
     * null, which is why the name-click handler checks for null as well as for an empty list.
     */
    private List<WaiterListBean> waiterListBeans = new ArrayList<>();
    /**
     * The waiter picked in the name picker; its waiter id is sent as userId on commit.
     */
    private WaiterListBean mStoreJoinCustomerInfoResDTOBean;
    private String mStoreName;

    /**
     * Puts both strings into one bundle, which serves as the intent extras and is also passed to
     * startActivity as the options argument.
     */
    public static void gotoActivity(Context context, String storeId, String storeName) {
        Intent intent = new Intent(context, CreateCashExchangeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(STORE_ID, storeId);
        bundle.putSerializable(STORE_NAME, storeName);
        intent.putExtras(bundle);
        context.startActivity(intent, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_cash_exchange_reward);
        // Must follow setContentView, because binding looks the annotated ids up in that layout.
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "申请", R.color.merchanism_main_title);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        // Without extras, both mStoreId and mStoreName stay null, and the two requests below still
        // go out.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mStoreId = extras.getString(STORE_ID);
            mStoreName = extras.getString(STORE_NAME);
        }
        // Listeners are attached before the requests start, so a tap during loading reaches the
        // handlers, for example the empty-list toast below.
        initView();
        //查询门店信息
        storeJoinStoreInfo();
        //查询门店服务员列表
        getWaiterList();
    }

    private void initView() {
        txtStoreApplicaitonIngChooseZhiwei.setOnClickListener(v -> {
            chooseUserPositionBeanPickView();
        });

        //提交申请
        mBtnCommit.setOnClickListener(v -> {
            commitApply();
        });

        txtStoreApplicaitonIngChooseUserName.setOnClickListener(v -> {
            // Until getWaiterList succeeds, the list is empty. A tap in that window gives an error
            // toast instead of an empty picker.
            if(waiterListBeans == null || waiterListBeans.size() <=0){
                Toasty.error(CreateCashExchangeActivity.this, "该商户下无可选服务员").show();
                return;
            }
            chooseStoreJoinCustomerInfoResDTOPickView(waiterListBeans);
        });
    }

    /**
     * Checks run in a fixed order: waiter, position, ID card, phone, then rate. The first failing
     * check shows a toast and returns, so the request is sent only when all checks pass.
     */
    private void commitApply() {
        if (mStoreJoinCustomerInfoResDTOBean == null) {
            Toasty.error(CreateCashExchangeActivity.this, "请选择姓名").show();
            return;
        }
        if (mchooseUserPositionBean == null) {
            Toasty.error(CreateCashExchangeActivity.this, "请选择职位").show();
            return;
        }
        // trimAll is applied before the length checks, so padding spaces do not count. Only the
        // length is checked: any 18 characters pass.
        String idCard = StringUtil.trimAll(edtStoreApplicaitonIngChooseUserCode.getText().toString());
        if (TextUtils.isEmpty(idCard)) {
            Toasty.error(CreateCashExchangeActivity.this, "请输入身份证号").show();
            return;
        }
        if (idCard.length() != 18) {
            Toasty.error(CreateCashExchangeActivity.this, "身份证号格式不正确").show();
            return;
        }

        String phone = StringUtil.trimAll(edtStoreApplicaitonIngChooseUserPhone.getText().toString());
        if (TextUtils.isEmpty(phone)) {
            Toasty.error(CreateCashExchangeActivity.this, "请输入手机号").show();
            return;
        }
        // As with the ID card, only the length counts here: any 11 characters pass.
        if (phone.length() != 11) {
            Toasty.error(CreateCashExchangeActivity.this, "手机号格式不正确").show();
            return;
        }
        String s = StringUtil.trimAll(edtStoreApplicaitonIngCashRewardRate.getText().toString());
        if (TextUtils.isEmpty(s)) {
            Toasty.error(CreateCashExchangeActivity.this, "请输入现金现兑奖励比例").show();
            return;
        }
        //现金现兑奖励比例不可超过100%
        double rate;
        // Text that is not a number, for example "abc", throws NumberFormatException. It gets the
        // same prompt as an empty field.
        try {
            rate = Double.valueOf(Double.parseDouble(s));
        } catch (NumberFormatException e) {
            Toasty.error(CreateCashExchangeActivity.this, "请输入现金现兑奖励比例").show();
            return;
        }
        // Only values above 100 are refused: 100 passes and 100.5 does not. No lower bound is
        // checked here.
        if (rate > 100) {
            Toasty.error(CreateCashExchangeActivity.this, "现金现兑奖励比例不能大于100").show();
            return;
        }
        // Becomes 1 when the Nan button is checked, and 2 in every other case, including when
        // neither button is checked.
        int sex = 1;
        if (rbtStoreApplicaitonIngNan.isChecked()) {
            sex = 1;
        } else {
            sex = 2;
        }
        Map<String, Object> map = new HashMap<>();
        JSONObject obj = new JSONObject();
        obj.put("storeId", mStoreId);
        // The bd user id and name come from the mechanism info held by the application instance.
        obj.put("bdUserId", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganuserid());
        obj.put("bdUserName", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserName());
        obj.put("userId", mStoreJoinCustomerInfoResDTOBean.getWaiterId());
        obj.put("userSex", sex+"");
        // The position id is sent as a string. The rate is sent as the trimmed text s rather than
        // the parsed double, so "5.50" goes out unchanged.
        obj.put("userPosition", mchooseUserPositionBean.getId()+"");
        obj.put("userPhone", phone);
        obj.put("userCardNo", idCard);
        obj.put("rewardRate", s);
        map.put("data", obj);
        // The sign is computed after "data" is put, so at that moment the map holds only the data
        // entry that it covers.
        map.put("sign", ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(),true));
        String urlID = UrlUtils.API_geteway_storeJoinManagerApplySubmit;
        PostRequest<String> req = OkGo.<String>post(urlID, true, true, this)
                .tag(urlID);
        req.upRequestBody(mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Closes the progress dialog that onStart opened; this runs before the
                            // response is parsed, so it also runs on a gateway failure.
                            dismissProgressDialog();
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            int code = gatewayReturnBean.getCode();
                            String message = gatewayReturnBean.getMessage();
                            // 99204 shows a re-login prompt. Confirming it clears the login flag,
                            // finishes every activity through AppManager, and opens
                            // LoginMechanismActivity.
                            if (code == 99204) {
                                WaitDialog.dismiss();
                                MessageDialog.show(CreateCashExchangeActivity.this, "", "\n" + "登录已失效，请重新登录！", "确定", (dialog, which) -> {
                                    dialog.dismiss();
                                    SwapSpaceApplication myApplication = (SwapSpaceApplication) getApplicationContext();
                                    myApplication.imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(CreateCashExchangeActivity.this, LoginMechanismActivity.class);
                                });
                                return;
                            }
                            // Success needs code 2000 and status exactly "OK". For example, code
                            // 2000 with status "FAIL", or with an empty status, still shows the
                            // server message and keeps the screen open.
                            if (code != 2000 || StringUtils.isEmpty(gatewayReturnBean.getStatus()) || !(org.apache.commons.lang3.StringUtils.equals(gatewayReturnBean.getStatus(), "OK"))) {
                                MessageDialog.show(CreateCashExchangeActivity.this, "", "\n" + message);
                                return;
                            }

                            // Only on success does the screen close, after the toast.
                            Toasty.success(CreateCashExchangeActivity.this, "提交成功").show();
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        showProgressDialog();
                    }
                });
    }

    /**
     * Sends the user code and the store id, and shows the store's name and address from the reply.
     * A WaitDialog is shown from onStart until a response or an error arrives.
     */
    private void storeJoinStoreInfo() {
        Map<String, Object> map = new HashMap<>();
        JSONObject obj = new JSONObject();
        obj.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        obj.put("storeId", mStoreId);
        map.put("data", obj);
        map.put("sign", ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(),true));
        String urlID = UrlUtils.API_geteway_storeJoinStoreInfo;
        PostRequest<String> req = OkGo.<String>post(urlID, true, true, this)
                .tag(urlID);
        req.upRequestBody(mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = gatewayReturnBean.getCode();
                        String message = gatewayReturnBean.getMessage();
                        // The dialog is dismissed before the code is checked, so every outcome,
                        // including the login prompt, closes it.
                        WaitDialog.dismiss();
                        if (code == 99204) {
                            WaitDialog.dismiss();
                            MessageDialog.show(CreateCashExchangeActivity.this, "", "\n" + "登录已失效，请重新登录！", "确定", (dialog, which) -> {
                                dialog.dismiss();
                                SwapSpaceApplication myApplication = (SwapSpaceApplication) getApplicationContext();
                                myApplication.imdata.setMechanismIsLogin(false);
                                AppManager.getAppManager().finishAllActivity();
                                gotoActivity(CreateCashExchangeActivity.this, LoginMechanismActivity.class);
                            });
                            return;
                        }
                        if (code != 2000 || StringUtils.isEmpty(gatewayReturnBean.getStatus()) || !(org.apache.commons.lang3.StringUtils.equals(gatewayReturnBean.getStatus(), "OK"))) {
                            MessageDialog.show(CreateCashExchangeActivity.this, "", "\n" + message);
                            return;
                        }

                        // The data field is itself a JSON string and is parsed a second time into
                        // StoreJoinBean. A null result leaves the name and address fields as they
                        // were.
                        String data = gatewayReturnBean.getData();
                        StoreJoinBean storeJoinBean = JSONObject.parseObject(data, StoreJoinBean.class);
                        if (storeJoinBean == null) {
                            return;
                        }
                        initData(storeJoinBean);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(CreateCashExchangeActivity.this, "查询中");
                    }
                });
    }

    /**
     * Loads the store's waiters into waiterListBeans, which the name picker reads when the name
     * field is tapped.
     */
    private void getWaiterList() {
        Map<String, Object> map = new HashMap<>();
        JSONObject obj = new JSONObject();
        obj.put("storeId", mStoreId);
        map.put("data", obj);
        map.put("sign", ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(),true));
        String urlID = UrlUtils.API_geteway_getWaiterList;
        PostRequest<String> req = OkGo.<String>post(urlID, true, true, this)
                .tag(urlID);
        req.upRequestBody(mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            int code = gatewayReturnBean.getCode();
                            String message = gatewayReturnBean.getMessage();
                            WaitDialog.dismiss();
                            if (code == 99204) {
                                WaitDialog.dismiss();
                                MessageDialog.show(CreateCashExchangeActivity.this, "", "\n" + "登录已失效，请重新登录！", "确定", (dialog, which) -> {
                                    dialog.dismiss();
                                    SwapSpaceApplication myApplication = (SwapSpaceApplication) getApplicationContext();
                                    myApplication.imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(CreateCashExchangeActivity.this, LoginMechanismActivity.class);
                                });
                                return;
                            }
                            if (code != 2000 || StringUtils.isEmpty(gatewayReturnBean.getStatus()) || !(org.apache.commons.lang3.StringUtils.equals(gatewayReturnBean.getStatus(), "OK"))) {
                                MessageDialog.show(CreateCashExchangeActivity.this, "", "\n" + message);
                                return;
                            }

                            // An empty data string keeps the current list. Otherwise the list is
                            // cleared and then replaced by a newly parsed one.
                            String dataType = gatewayReturnBean.getData();
                            if (!TextUtils.isEmpty(dataType)) {
                                waiterListBeans.clear();
                                waiterListBeans = JSONObject.parseObject(dataType, new TypeReference<List<WaiterListBean>>() {
                                });
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(CreateCashExchangeActivity.this, "查询中");
                    }
                });
    }

    /**
     * The name shown comes from the server reply, not from the STORE_NAME extra.
     */
    private void initData(StoreJoinBean storeJoinBean) {
        String storeName = storeJoinBean.getStoreName();// 店铺名称
        String storeAddress = storeJoinBean.getStoreAddress();//店铺地址
        txtStoreApplicaitonIngStoreName.setText(storeName);
        txtStoreApplicaitonIngStoreAddress.setText(storeAddress);
    }

    /**
     * Shows the waiters in a single column. The chosen row index options1 selects the list entry,
     * which is stored and whose name is displayed.
     */
    private void chooseStoreJoinCustomerInfoResDTOPickView(List<WaiterListBean> list) {
        int sureColor = SwapSpaceApplication.getInstance().getResources().getColor(R.color.dialog_btn);
        int titleColor = SwapSpaceApplication.getInstance().getResources().getColor(R.color.dialog_title_bg);
        OptionsPickerView pvOptions = new OptionsPickerBuilder(CreateCashExchangeActivity.this, (options1, option2, options3, v) -> {
            mStoreJoinCustomerInfoResDTOBean = list.get(options1);
            txtStoreApplicaitonIngChooseUserName.setText(mStoreJoinCustomerInfoResDTOBean.getWaiterName());
        })
                .setSelectOptions(0)//设置选择第一个
                .setTitleBgColor(titleColor)
                .setSubmitColor(sureColor)
                .setCancelColor(sureColor)
                .build();
        // Passing null for the second and third levels keeps the picker to one column.
        pvOptions.setNPicker(list, null, null);
        pvOptions.setTitleText("选择姓名");
        pvOptions.show();
    }

    private void chooseUserPositionBeanPickView() {
        // The positions come from UserPositionBean.getData(), not from the server. The chosen
        // entry is stored, and its id is sent on commit.
        List<UserPositionBean> list = UserPositionBean.getData();
        int sureColor = SwapSpaceApplication.getInstance().getResources().getColor(R.color.dialog_btn);
        int titleColor = SwapSpaceApplication.getInstance().getResources().getColor(R.color.dialog_title_bg);
        OptionsPickerView pvOptions = new OptionsPickerBuilder(CreateCashExchangeActivity.this, (options1, option2, options3, v) -> {
            mchooseUserPositionBean = list.get(options1);
            txtStoreApplicaitonIngChooseZhiwei.setText(mchooseUserPositionBean.getName());
        })
                .setSelectOptions(0)//设置选择第一个
                .setCancelColor(sureColor)
                .setSubmitColor(sureColor)
                .setTitleBgColor(titleColor)
                .build();
        pvOptions.setNPicker(list, null, null);
        pvOptions.setTitleText("选择职业");
        pvOptions.show();
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }
}
