/*
 * Collects a store recharge choice and four optional discount values, then posts them to a gateway
 * endpoint. The choice is one of three preset tiers or a custom amount. The caller passes a store
 * id and a recharge flag through `gotoActivity`, and `onCreate` reads them before `initView` wires
 * the views. The tier checkboxes behave as one exclusive group through `checkedShow`. A text
 * watcher previews the custom amount multiplied by 10/3. Each request sends a `data` JSON and a
 * `sign` computed over it. Each response handler treats code 99204 as an expired login. It counts
 * only code 2000 with status "OK" as success.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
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

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ProductionContractRechargeActivity extends NormalActivity {


    /**
     * The four tier boxes are kept mutually exclusive in code rather than by a `RadioGroup`. In
     * `storeRechargePost` they map, in this order, to `rechargeType` 1 to 4.
     */
    @BindView(R.id.rbt_production_contract_rechager_3000)
    android.widget.CheckBox mRbt3000;
    @BindView(R.id.rbt_production_contract_rechager_6000)
    android.widget.CheckBox mRbt6000;
    @BindView(R.id.rbt_production_contract_rechager_9000)
    android.widget.CheckBox mRbt9000;
    @BindView(R.id.rbt_production_contract_rechager_outher)
    android.widget.CheckBox mRbtOuther;
    @BindView(R.id.edt_production_contract_rechager_amount_outher)
    android.widget.EditText mEdtOuther;
    @BindView(R.id.txt_production_contract_rechager_outher)
    TextView mTxtOuther;
    @BindView(R.id.btn_production_contract_rechager_commit)
    ShapeButton mBtnCommint;
    @BindView(R.id.et_consume_bean)
    EditText etConsumeBean;
    @BindView(R.id.et_recharge_bean)
    EditText etRechargeBean;
    @BindView(R.id.et_online_cashcoupon_bean)
    EditText etOnlineCashcouponBean;
    @BindView(R.id.et_store_cashcoupon_bean)
    EditText etStoreCashcouponBean;

    /**
     * Holds the four tier boxes in tier order. It is filled at the end of `initView`, and
     * `checkedShow` iterates it.
     */
    private CheckBox[] radioButtons;

    /**
     * Extra keys. `gotoActivity` stores both values as `Serializable` strings, and `onCreate`
     * reads them back with `getString`.
     */
    public static final String STORE_ID = "STORE_ID";
    public static final String RECHARGE = "recharge";

    /**
     * Empty strings stay in place only when the intent carries no extras bundle at all.
     */
    private String mStoreId = "";
    private String mRecharge = "";

    /**
     * Puts the store id and the recharge flag into one bundle. The same bundle is attached as
     * extras and also passed as the `startActivity` options argument.
     */
    public static void gotoActivity(Context ctx, String id, String recharge) {
        Intent intent = new Intent(ctx, ProductionContractRechargeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(STORE_ID, id);
        bundle.putSerializable(RECHARGE, recharge);
        intent.putExtras(bundle);
        ctx.startActivity(intent, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before `super.onCreate`, so the title layout type is already set when the base
        // class's `onCreate` runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_production_contract_rechager);
        // Must follow `setContentView`, because binding looks the views up in the layout just set.
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mStoreId = bundle.getString(STORE_ID);
            mRecharge = bundle.getString(RECHARGE);
        }
        initView();
    }

    private void initView() {

        showIvMenuHasBack(true, false, "制作合同", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        // The custom-amount preview starts at "0" until the user types anything.
        mTxtOuther.setText(getString(R.string.production_caontst_tip4, "0"));
        mRbt3000.setOnClickListener(mCheckedChangeListener);
        mRbt6000.setOnClickListener(mCheckedChangeListener);
        mRbt9000.setOnClickListener(mCheckedChangeListener);
        mRbtOuther.setOnClickListener(mCheckedChangeListener);
        mEdtOuther.addTextChangedListener(mTextWatcher);
        // If any of the four discount fields is empty, a confirm dialog appears first. Its confirm
        // button posts anyway, and the blank fields are then left out of the request. The other
        // button only closes the dialog.
        mBtnCommint.setOnClickListener(v -> {
            String consume = etConsumeBean.getText().toString();
            String recharge = etRechargeBean.getText().toString();
            String onlineCashcoupon = etOnlineCashcouponBean.getText().toString();
            String storeCashcoupon = etStoreCashcouponBean.getText().toString();
            if (TextUtils.isEmpty(consume) || TextUtils.isEmpty(recharge) || TextUtils.isEmpty(onlineCashcoupon) || TextUtils.isEmpty(storeCashcoupon)) {
                SelectDialog.show(this, "温馨提示", "您确定不填写消费送、充值送折扣、线上买现金券折扣、到店买现金券折扣吗？",
                        "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                storeRechargePost(consume, recharge, onlineCashcoupon, storeCashcoupon);

                            }
                        }, "去填写", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
            } else {
                storeRechargePost(consume, recharge, onlineCashcoupon, storeCashcoupon);
            }
        });
        // Built last, after every bound view is set up. Tier clicks reach `checkedShow`, which
        // reads this array.
        radioButtons = new CheckBox[]{
                mRbt3000, mRbt6000, mRbt9000, mRbtOuther
        };
    }

    /**
     * Only forwards to `contractPreviewPost`. This is a separate no-argument overload from the
     * static `gotoActivity` above.
     */
    private void gotoActivity() {
        contractPreviewPost();
    }

    /**
     * Posts the store id to the experience-store check. On success it forces the custom tier with
     * amount "0" and disables all tier boxes and the amount field, so no other amount can be
     * chosen.
     */
    private void checkIsExperienceStore(String storeId) {
        Map<String, Object> params = new HashMap<String, Object>();

        JSONObject data = new JSONObject();
        data.put("storeId", storeId);
        params.put("data", data);
        final String postUrl = UrlUtils.API_gateway_checkIsExperienceStore;

        // The signature is computed while `params` holds only `data`, and `sign` is added after
        // it. The signature therefore does not cover itself.
        String sign = ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true);
        params.put("sign", sign);

        OkGo.post(postUrl, true, true, this).tag(postUrl).upRequestBody(mapToBody(params)).execute(new StringCallback(){
            @Override
            public void onSuccess(Response<String> response) {
                GatewayReturnBean datas = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = datas.getCode();
                String message = datas.getMessage();
                // Expired login: on confirm, clears the login flag, finishes every activity and
                // opens the login screen. The `return` skips the success branch.
                if (code == 99204) {
                    WaitDialog.dismiss();
                    MessageDialog.show(ProductionContractRechargeActivity.this, "", "\n登录已失效，请重新登录！", "确定", (dialog1, which) -> {
                        dialog1.dismiss();
                        SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                        AppManager.getAppManager().finishAllActivity();
                        gotoActivity(ProductionContractRechargeActivity.this, LoginMechanismActivity.class);

                    });
                    return;
                }
                if (code == 2000 && !StringUtils.isEmpty(datas.getStatus()) && "OK".equals(datas.getStatus())) {
                    checkedShow(R.id.rbt_production_contract_rechager_outher);
                    // Setting the text fires `mTextWatcher`: "0" × 10 / 3 at scale 2 gives 0.00,
                    // so the preview shows "0.00".
                    mEdtOuther.setText("0");
                    mEdtOuther.setEnabled(false);
                    mRbtOuther.setEnabled(false);
                    mRbt3000.setEnabled(false);
                    mRbt6000.setEnabled(false);
                    mRbt9000.setEnabled(false);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The wait dialog shown in `onStart` is dismissed both here and in `onFinish`,
                // whichever path the request takes.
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
                WaitDialog.show(ProductionContractRechargeActivity.this, "提交中");
            }
        });
    }

    /**
     * A click has already toggled the box when this runs, and `checkedShow` then sets it checked
     * again. So clicking a checked tier cannot uncheck it, and clicking another tier unchecks the
     * rest.
     */
    private final View.OnClickListener mCheckedChangeListener = v -> checkedShow(v.getId());

    /**
     * Checks only the box whose id matches and unchecks the other three. An id outside the array
     * leaves all four unchecked.
     */
    private void checkedShow(int id) {
        for (CheckBox checkBox : radioButtons) {
            checkBox.setChecked(id == checkBox.getId());
        }
    }

    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String value;
            // Empty input shows the "0" preview and skips parsing.
            if (TextUtils.isEmpty(s.toString())) {
                value = getString(R.string.production_caontst_tip4, "0");
                mTxtOuther.setText(value);
                return;
            }
            // BigDecimal accepts decimals, so "12.5" previews 41.67; text it cannot parse, such as
            // a lone ".", previews as "0".
            BigDecimal money = parseAmount(s.toString());
            if (money == null) money = BigDecimal.ZERO;
            BigDecimal excer = new BigDecimal("10");
            BigDecimal excer1 = new BigDecimal("3");
            // Computes amount × 10 / 3, rounded to 2 places with `HALF_DOWN`. For example, "100"
            // gives 1000 / 3 = 333.33. "0.0015" gives an exact tie of 0.005, which rounds down to
            // 0.00.
            BigDecimal current = money.multiply(excer).divide(excer1, 2, RoundingMode.HALF_DOWN);
            // `current` has scale 2, so its string always has two decimals, for example "10000.00"
            // for "3000".
            value = getString(R.string.production_caontst_tip4, current + "");
            mTxtOuther.setText(value);
        }
    };

    /**
     * Returns null when the text is not a valid decimal. The preview treats null as zero, while
     * `storeRechargePost` rejects it.
     */
    private static BigDecimal parseAmount(String text) {
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    //提交店铺充值冲信息
    final void storeRechargePost(String consume, String recharge, String onlineCashcoupon, String storeCashcoupon) {
        // Takes the first checked box in tier order. If none is checked, the result is 4, the same
        // as the custom tier.
        int type = 1;//3000，6000，9000，其他（4），对应单选
        // 1=3000，    2=6000，  3=9000，    4=其他
        if (mRbt3000.isChecked()) type = 1;
        else if (mRbt6000.isChecked()) {
            type = 2;
        } else if (mRbt9000.isChecked()) {
            type = 3;
        } else {
            type = 4;
        }

        // Read whatever the tier, but used only when `type` is 4.
        String money = mEdtOuther.getText().toString();
        // Amount checks apply only when the recharge flag is exactly "1". With any other flag, a
        // custom tier with an empty amount is sent as "0".
        if (mRecharge.equals("1")) {
            if (type == 4 && TextUtils.isEmpty(money)) {
                Toasty.error(this, "请输入充值金额").show();
                return;
            }
            // Decimal amounts are compared as BigDecimal, and text that cannot be parsed shows the
            // message. The message says "greater than" but exactly 3000 is accepted.
            BigDecimal amount = parseAmount(money);
            // Worked cases: "2999.99" and "." show the error, while "3000" and "3000.5" pass.
            if (type == 4 && !TextUtils.isEmpty(money) && (amount == null || amount.compareTo(new BigDecimal("3000")) < 0)) {
                Toasty.error(this, "充值金额必须大于3000").show();
                return;
            }
        }

        Map<String, Object> params = new HashMap<String, Object>();

        JSONObject data = new JSONObject();
        //机构编号
        data.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        //店铺编号
        data.put("storeId", mStoreId);
        //类型
        data.put("rechargeType", type);
        //消费送
        if (!TextUtils.isEmpty(consume)) {
            // Each discount is sent only when non-empty, so blank fields are absent from the JSON
            // rather than sent as empty strings.
            data.put("payDiscount", consume);
        }
        //充值送
        if (!TextUtils.isEmpty(recharge)) {
            data.put("rechargeDiscount", recharge);
        }
        //线上买现金券
        if (!TextUtils.isEmpty(onlineCashcoupon)) {
            data.put("cashOnLineDiscount", onlineCashcoupon);
        }
        //到店买现金券
        if (!TextUtils.isEmpty(storeCashcoupon)) {
            data.put("cashToStoreDiscount", storeCashcoupon);
        }

        // `rechargeMoney` exists only for the custom tier. Preset tiers send just `rechargeType`.
        if (type == 4) {
            if (!TextUtils.isEmpty(money))
                data.put("rechargeMoney", money);
            else data.put("rechargeMoney", "0");
        }
        params.put("data", data);


        // As in the other requests, the signature covers the map before `sign` is added.
        String sign = ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true);
        params.put("sign", sign);
        final String postUrl = UrlUtils.API_geteway_storeRechargePost;
        OkGo.post(postUrl, true, true, this).tag(postUrl).upRequestBody(mapToBody(params)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The wait dialog is dismissed before the body is parsed, so it is closed
                // whichever branch follows.
                WaitDialog.dismiss();
                GatewayReturnBean datas = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = datas.getCode();
                String message = datas.getMessage();
                WaitDialog.dismiss();
                if (code == 99204) {
                    MessageDialog.show(ProductionContractRechargeActivity.this, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                        dialog.dismiss();
                        ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                        AppManager.getAppManager().finishAllActivity();
                        gotoActivity(ProductionContractRechargeActivity.this, LoginMechanismActivity.class);
                    });
                    return;
                }
                // Success requires code 2000 and a status of exactly "OK". It shows a toast and
                // closes this screen.
                if (code == 2000 && !StringUtils.isEmpty(datas.getStatus()) && "OK".equals(datas.getStatus())) {
                    Toasty.success(ProductionContractRechargeActivity.this, "发送成功").show();
                    finish();
                } else {
                    // Any other code shows the server's message in a dialog, and the screen stays
                    // open.
                    MessageDialog.show(ProductionContractRechargeActivity.this, "", "\n" + message);
                }

            }

            // Does not call `super`. It only closes the wait dialog.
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
                WaitDialog.show(ProductionContractRechargeActivity.this, "提交中。。。。");

            }
        });

    }

    //预览合同信息
    private void contractPreviewPost() {

        Map<String, Object> params = new HashMap<String, Object>();

        JSONObject data = new JSONObject();
        //机构编号
        data.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        //店铺编号
        data.put("storeId", mStoreId);
        params.put("data", data);


        // Signed over `data` alone before `sign` is added.
        String sign = ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true);
        params.put("sign", sign);

        final String postUrl = UrlUtils.API_geteway_contractPreviewPost;
        OkGo.post(postUrl, true, true, this).tag(postUrl).upRequestBody(mapToBody(params)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                GatewayReturnBean datas = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = datas.getCode();
                String message = datas.getMessage();
                WaitDialog.dismiss();
                if (code == 99204) {
                    MessageDialog.show(ProductionContractRechargeActivity.this, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                        dialog.dismiss();
                        ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                        AppManager.getAppManager().finishAllActivity();
                        gotoActivity(ProductionContractRechargeActivity.this, LoginMechanismActivity.class);
                    });
                    return;
                }
                if (code == 2000 && !StringUtils.isEmpty(datas.getStatus()) && "OK".equals(datas.getStatus())) {
                    Toasty.success(ProductionContractRechargeActivity.this, "发送成功").show();
                    finish();
                } else {
                    MessageDialog.show(ProductionContractRechargeActivity.this, "", "\n" + message);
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
                WaitDialog.show(ProductionContractRechargeActivity.this, "提交中。。。。");

            }
        });

    }

    /**
     * Base-class hooks that do nothing on this screen.
     */
    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    /**
     * Back from the title bar just closes this activity.
     */
    @Override
    public void backFinish() {
        finish();
    }
}
