/*
 * Collects a contract form for one store and posts it to the gateway. The form has a recharge tier
 * (three fixed boxes plus a custom amount, kept single-choice by checkedShow), a payback route,
 * one or more marketing kinds with discounts, and an applet body type. onCreate reads the store id
 * and recharge extras, and initView wires the listeners and input filters. The commit button runs
 * storeRechargePost, which checks the fields in a fixed order, stops at the first failure with an
 * error toast, then builds, signs and posts a JSON payload. The gateway reply decides between a
 * forced re-login, closing the screen, or showing the server message.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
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
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.EditMoneyInputFilter;
import com.seldenix.space.zh.utils.EditThreeMoneyInputFilter;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.ShapeButton;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * description : 制作合同
 */
public class ProductionContractNewActivity extends NormalActivity implements View.OnClickListener {
    /**
     * Extra keys that gotoActivity writes and onCreate reads back, so both sides must use the same
     * constants.
     */
    public static final String STORE_ID = "STORE_ID";
    public static final String RECHARGE = "recharge";

    /**
     * The four tier boxes are grouped into radioButtons in initView and all route clicks through
     * mCheckedChangeListener, so after any click exactly the clicked box stays checked.
     */
    @BindView(R.id.rbt_production_contract_rechager_3000)
    CheckBox mRbt3000;

    @BindView(R.id.rbt_production_contract_rechager_6000)
    CheckBox mRbt6000;
    @BindView(R.id.rbt_production_contract_rechager_9000)
    CheckBox mRbt9000;
    @BindView(R.id.rbt_production_contract_rechager_outher)
    CheckBox mRbtOuther;

    /**
     * Custom recharge amount; every edit re-renders mTxtOuther through mTextWatcher, and
     * storeRechargePost sends the raw text as rechargeMoney for tier 4.
     */
    @BindView(R.id.edt_production_contract_rechager_amount_outher)
    EditText mEdtOuther;
    @BindView(R.id.txt_production_contract_rechager_outher)
    TextView mTxtOuther;
    @BindView(R.id.btn_production_contract_rechager_commit)
    ShapeButton mBtnCommint;

    /**
     * Payback route pair; onClick keeps exactly one of the two checked after either row is tapped,
     * and choosing the company route also reveals collection_point_ll.
     */
    @BindView(R.id.business_company_cb)
    CheckBox business_company_cb;
    @BindView(R.id.business_company_ll)
    LinearLayout business_company_ll;
    @BindView(R.id.business_store_cb)
    CheckBox business_store_cb;
    @BindView(R.id.business_store_ll)
    LinearLayout business_store_ll;
    @BindView(R.id.collection_point_ll)
    LinearLayout collection_point_ll;
    @BindView(R.id.edt_collection_point)
    EditText edt_collection_point;
    /**
     * Each marketing box toggles on its own row, and its discount field is only validated and sent
     * while the box is checked.
     */
    @BindView(R.id.billing_marketing_cb)
    CheckBox billing_marketing_cb;
    @BindView(R.id.billing_marketing_ll)
    LinearLayout billing_marketing_ll;
    @BindView(R.id.edt_billing_discount)
    EditText edt_billing_discount;
    @BindView(R.id.ticket_marketing_cb)
    CheckBox ticket_marketing_cb;
    @BindView(R.id.ticket_marketing_ll)
    LinearLayout ticket_marketing_ll;
    @BindView(R.id.edt_ticket_discount)
    EditText edt_ticket_discount;
    @BindView(R.id.new_marketing_cb)
    CheckBox new_marketing_cb;
    @BindView(R.id.new_marketing_ll)
    LinearLayout new_marketing_ll;
    @BindView(R.id.edt_new_discount)
    EditText edt_new_discount;
    /**
     * Body type pair; storeRechargePost sends 0 only when shopping_applets_cb is checked, so
     * having neither box checked is sent as 1.
     */
    @BindView(R.id.shopping_applets_cb)
    CheckBox shopping_applets_cb;
    @BindView(R.id.shopping_applets_ll)
    LinearLayout shopping_applets_ll;
    @BindView(R.id.store_applets_cb)
    CheckBox store_applets_cb;
    @BindView(R.id.store_applets_ll)
    LinearLayout store_applets_ll;
    /**
     * Empty by default; onCreate replaces them from the extras, and Bundle.getString returns null
     * for a key that is absent.
     */
    private String mStoreId = "";
    private String mRecharge = "";

    /**
     * One filter instance per array: filters is shared by the three discount fields and filtersTwo
     * is set only on the collection point field.
     */
    InputFilter[] filters = {new EditThreeMoneyInputFilter()};
    InputFilter[] filtersTwo = {new EditMoneyInputFilter()};
    /**
     * Filled at the end of initView and only read by checkedShow, which runs on user clicks after
     * setup.
     */
    private CheckBox[] radioButtons;

    /**
     * Packs storeId and recharge under STORE_ID and RECHARGE; both are Strings, so putSerializable
     * stores them and onCreate can read them back with getString.
     */
    public static void gotoActivity(Context context, String storeId, String recharge) {
        Intent intent = new Intent(context, ProductionContractNewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(STORE_ID, storeId);
        bundle.putSerializable(RECHARGE, recharge);
        intent.putExtras(bundle);
        context.startActivity(intent,bundle);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the title layout type is already in place when the base
        // class runs its own creation.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_production_contract_new);
        // Must follow setContentView so every @BindView field resolves before initView uses it.
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // Without extras both ids keep their empty defaults and the request is sent with an empty
        // storeId.
        if (null != bundle) {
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

        // Starts the preview at "0", the same text the watcher restores when the field is cleared.
        mTxtOuther.setText(getString(R.string.production_caontst_tip4, "0"));

        // Tier boxes use the shared lambda rather than onClick, so their single-choice logic lives
        // in checkedShow.
        mRbt3000.setOnClickListener(mCheckedChangeListener);
        mRbt6000.setOnClickListener(mCheckedChangeListener);
        mRbt9000.setOnClickListener(mCheckedChangeListener);
        mRbtOuther.setOnClickListener(mCheckedChangeListener);
        // Row clicks land in onClick, which sets the matching CheckBox instead of relying on the
        // box itself being tapped.
        business_company_ll.setOnClickListener(this);
        business_store_ll.setOnClickListener(this);
        shopping_applets_ll.setOnClickListener(this);
        store_applets_ll.setOnClickListener(this);
        billing_marketing_ll.setOnClickListener(this);
        ticket_marketing_ll.setOnClickListener(this);
        new_marketing_ll.setOnClickListener(this);

        mEdtOuther.addTextChangedListener(mTextWatcher);
        edt_billing_discount.setFilters(filters);
        edt_ticket_discount.setFilters(filters);
        edt_new_discount.setFilters(filters);
        edt_collection_point.setFilters(filtersTwo);

        // storeRechargePost does all the field checks itself and returns early without sending
        // when one fails.
        mBtnCommint.setOnClickListener(v -> {
            submitCheck();
            storeRechargePost();
        });

        radioButtons = new CheckBox[]{mRbt3000, mRbt6000, mRbt9000, mRbtOuther};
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
            // An empty field falls back to the "0" preview instead of reaching BigDecimal.
            if (TextUtils.isEmpty(s.toString())) {
                mTxtOuther.setText(getString(R.string.production_caontst_tip4, "0"));
            } else {
                // 提示数值为输入金额的 10/3，保留两位小数
                BigDecimal rechagerNum;
                try {
                    rechagerNum = new BigDecimal(s.toString()).multiply(new BigDecimal("10"));
                } catch (NumberFormatException e) {
                    rechagerNum = BigDecimal.ZERO;
                }

                // Shows the entered amount times 10/3, rounded to two places with ROUND_HALF_DOWN.
                // For example, 300 gives 3000 / 3 = 1000.00, and 100 gives 1000 / 3 = 333.33. An
                // empty field resets the text to "0" above, so BigDecimal never gets an empty
                // string. Text it cannot parse as a number, such as a lone ".", previews as 0.
                String string = getString(R.string.production_caontst_tip4, "" + rechagerNum.divide(new BigDecimal("3"), 2, BigDecimal.ROUND_HALF_DOWN));
                mTxtOuther.setText(string);
            }
        }
    };

    /**
     * Passes the clicked view's id to checkedShow.
     */
    private final View.OnClickListener mCheckedChangeListener = v -> checkedShow(v.getId());

    private void submitCheck() {

        mRbtOuther.isChecked();

    }

    /**
     * 发送提交充值的请求
     */
    private void storeRechargePost() {
        // 充值档位：1 - 3000，2 - 6000，3 - 9000，4 - 自定义
        int rechargeType = 1;
        // The first checked box wins; when none of the three fixed boxes is checked, type 4 is
        // chosen even if mRbtOuther is unchecked, so a fresh screen with no tier picked still
        // requires a custom amount.
        if (mRbt3000.isChecked()) {
            rechargeType = 1;
        } else if (mRbt6000.isChecked()) {
            rechargeType = 2;
        } else if (mRbt9000.isChecked()) {
            rechargeType = 3;
        } else {
            rechargeType = 4;
        }

        // Read untrimmed, so the amount is sent exactly as typed.
        String rechargeMoney = mEdtOuther.getText().toString();
        // 自定义充值必须填写充值金额
        if (rechargeType == 4) {
            // The amount is only required for the custom tier; fixed tiers ignore this field.
            if (TextUtils.isEmpty(rechargeMoney)) {
                Toasty.error(this, "请输入充值金额").show();
                return;
            }
            try {
                double moneyDouble = Double.parseDouble(rechargeMoney);
                // Zero and negatives are rejected, for example "0" or "-5" shows the error toast
                // and stops.
                if (moneyDouble <= 0) {
                    Toasty.error(this, "充值金额必须大于0").show();
                    return;
                }
            } catch (NumberFormatException ignored) {

            }
        }

        // The collection target is only checked when the company route is chosen; with the store
        // route the field is hidden and never sent.
        String edt_collection_pointString = edt_collection_point.getText().toString();
        if (business_company_cb.isChecked()){
            if (TextUtils.isEmpty(edt_collection_pointString)) {
                Toasty.error(this, "请输入回款余额增长目标").show();
                return;
            } else {

                try {
                    double moneyDouble = Double.parseDouble(edt_collection_pointString);
                    if (moneyDouble <= 0) {
                        Toasty.error(this, "回款余额增长目标必须大于0").show();
                        return;
                    }
                } catch (NumberFormatException ignored) {

                }
            }

        }



        // 合作内容
        if (!billing_marketing_cb.isChecked() && !ticket_marketing_cb.isChecked() && !new_marketing_cb.isChecked()) {
            Toasty.error(this, "请选择合作内容").show();
            return;
        }
        // Discounts are trimmed, so a field holding only spaces counts as empty and triggers the
        // toast for a checked box.
        String billing_discountString = edt_billing_discount.getText().toString().trim();
        if (billing_marketing_cb.isChecked()) {
            if (TextUtils.isEmpty(billing_discountString)) {
                Toasty.error(this, "请输入买单营销折扣").show();
                return;
            }
        }

        String ticket_discountString = edt_ticket_discount.getText().toString().trim();
        if (ticket_marketing_cb.isChecked()) {
            if (TextUtils.isEmpty(ticket_discountString)) {
                Toasty.error(this, "请输入买券营销折扣").show();
                return;
            }
        }

        String new_discountString = edt_new_discount.getText().toString().trim();
        if (new_marketing_cb.isChecked()) {
            if (TextUtils.isEmpty(new_discountString)) {
                Toasty.error(this, "请输入拉新营销折扣").show();
                return;
            }
        }

        // Runs after every emptiness check, so a missing discount is reported before any range
        // error; for example 0.85 and exactly 1 pass while 1.2 is rejected.
        if (billing_marketing_cb.isChecked() && !TextUtils.isEmpty(billing_discountString) && Double.parseDouble(billing_discountString)>1) {
            Toasty.error(this, "买单营销折扣不能大于1").show();
            return;
        }
        if (ticket_marketing_cb.isChecked() && !TextUtils.isEmpty(ticket_discountString) && Double.parseDouble(ticket_discountString)>1) {
            Toasty.error(this, "买券营销折扣不能大于1").show();
            return;
        }

        if (new_marketing_cb.isChecked() && !TextUtils.isEmpty(new_discountString) && Double.parseDouble(new_discountString)>1) {
            Toasty.error(this, "拉新营销折扣不能大于1").show();
            return;
        }


        // 参数
        Map<String, Object> paramsObjectMap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        // userCode comes from the application-wide mechanism info rather than from the extras.
        jsonObject.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        jsonObject.put("storeId", mStoreId);
        jsonObject.put("rechargeType", rechargeType);

        // 回款方式：0 - 公司，1 - 门店
        int rechargeMethod = business_company_cb.isChecked() ? 0 : 1;
        jsonObject.put("rechargeMethod", rechargeMethod);

        // Sent as the raw string that passed the positive check above.
        if (business_company_cb.isChecked()) {
            jsonObject.put("returnedMoney", edt_collection_pointString);
        }
        // Each discount key is added only for a checked marketing kind, so unchecked kinds are
        // left out of the payload instead of sent as empty.
        if (billing_marketing_cb.isChecked()&& !TextUtils.isEmpty(billing_discountString)) {
            jsonObject.put("payDiscount", billing_discountString);
        }
        if (ticket_marketing_cb.isChecked()&& !TextUtils.isEmpty(ticket_discountString)) {
            jsonObject.put("payCouponsDiscount", ticket_discountString);
        }
        if (new_marketing_cb.isChecked()&& !TextUtils.isEmpty(new_discountString)) {
            jsonObject.put("pullNewDiscount", new_discountString);
        }

        // 主体类型：0 - 商城小程序，1 - 门店小程序
        int mainBodyType2 = shopping_applets_cb.isChecked() ? 0 : 1;
        jsonObject.put("mainBodyType", mainBodyType2);

        // Only the custom tier carries rechargeMoney; fixed tiers are identified by rechargeType
        // alone.
        if (rechargeType == 4) {
            if (!TextUtils.isEmpty(rechargeMoney)) {
                jsonObject.put("rechargeMoney", rechargeMoney);
            }else {
                jsonObject.put("rechargeMoney", "0");
            }

        }


        Log.e("jsonObject-----", jsonObject.toJSONString());

        // data is put into the map before getSignAll runs, so the signature is computed over a map
        // that already holds the payload, and then sign is added beside it.
        paramsObjectMap.put("data", jsonObject);
        paramsObjectMap.put("sign", ApiSignGateway.getSignAll(paramsObjectMap, this, 2, getAuthorizationAccessToken(), true));

        String url = UrlUtils.API_geteway_storeRechargePost;
        // The request is tagged with its own URL.
        PostRequest postRequest = OkGo.<String>post(url, true, true, this)
                .tag(url);
        // mapToBody turns the map holding data and sign into the request body.
        postRequest.upRequestBody(mapToBody(paramsObjectMap))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Closes the wait dialog that onStart opened.
                        WaitDialog.dismiss();
                        // The reply body is parsed with fastjson into GatewayReturnBean to read
                        // code, message and status.
                        GatewayReturnBean baseReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = baseReturnBean.getCode();
                        String message = baseReturnBean.getMessage();
                        WaitDialog.dismiss();
                        // 99204 means the login has expired: the confirm button clears the login
                        // flag, finishes every activity through AppManager and opens
                        // LoginMechanismActivity.
                        if (code == 99204) {
                            MessageDialog.show(ProductionContractNewActivity.this, "", "\n登录已失效，请重新登录！", "确定", (dialog, v) -> {
                                dialog.dismiss();
                                ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                AppManager.getAppManager().finishAllActivity();
                                gotoActivity(ProductionContractNewActivity.this, LoginMechanismActivity.class);

                            });
                        } else if (code == 2000 && !StringUtils.isEmpty(baseReturnBean.getStatus())
                                && "OK".equals(baseReturnBean.getStatus())) {
                            Toasty.success(ProductionContractNewActivity.this, "发送成功").show();
                            // Reports RESULT_OK to a caller that started this screen for a result,
                            // then closes it.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            MessageDialog.show(ProductionContractNewActivity.this, "", "\n" + message);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a failed request only the wait dialog closes; the form stays filled,
                        // so the user can tap commit again.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shown before the request goes out, so both onSuccess and onError must
                        // dismiss it.
                        WaitDialog.show(ProductionContractNewActivity.this, "提交中。。。。");
                    }
                });
    }

    /**
     * 多个radiobutton做单选
     *
     * @param viewId
     */
    private void checkedShow(int viewId) {
        // A CheckBox toggles itself before its click listener runs, so this loop re-checks the
        // tapped box by id and clears the others; for example tapping an already checked 6000 box
        // unchecks it for a moment, and the loop sets it back to checked.
        for (CheckBox rb : radioButtons) {
            rb.setChecked(viewId == rb.getId());
        }
    }


    /**
     * 请求制作合同
     */
    private void contractPreviewPost() {
        // Sends only userCode and storeId, signed the same way as storeRechargePost.
        Map<String, Object> paramsObjectMap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        jsonObject.put("storeId", mStoreId);

        paramsObjectMap.put("data", jsonObject);
        paramsObjectMap.put("sign", ApiSignGateway.getSignAll(paramsObjectMap, this, 2, getAuthorizationAccessToken(), true));

        String url = UrlUtils.API_geteway_contractPreviewPost;
        PostRequest postRequest = OkGo.<String>post(url, true, true, this)
                .tag(url);
        postRequest.upRequestBody(mapToBody(paramsObjectMap))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        GatewayReturnBean baseReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = baseReturnBean.getCode();
                        String message = baseReturnBean.getMessage();
                        WaitDialog.dismiss();
                        if (code == 99204) {
                            MessageDialog.show(ProductionContractNewActivity.this, "", "\n登录已失效，请重新登录！", "确定", (dialog, v) -> {
                                dialog.dismiss();
                                ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                AppManager.getAppManager().finishAllActivity();
                                gotoActivity(ProductionContractNewActivity.this, LoginMechanismActivity.class);

                            });
                        } else if (code == 2000 && !StringUtils.isEmpty(baseReturnBean.getStatus())
                                && "OK".equals(baseReturnBean.getStatus())) {
                            Toasty.success(ProductionContractNewActivity.this, "发送成功").show();
                            // Unlike storeRechargePost, success here finishes without setting a
                            // result.
                            finish();
                        } else {
                            MessageDialog.show(ProductionContractNewActivity.this, "", "\n" + message);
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
                        WaitDialog.show(ProductionContractNewActivity.this, "提交中。。。。");
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Company route: the collection target row becomes visible and its value is required
            // on commit.
            case R.id.business_company_ll:
                business_company_cb.setChecked(true);
                business_store_cb.setChecked(false);
                collection_point_ll.setVisibility(View.VISIBLE);
                break;
            // Store route: the row is hidden, and any text left in it is ignored because
            // storeRechargePost reads it only while the company box is checked.
            case R.id.business_store_ll:
                business_company_cb.setChecked(false);
                business_store_cb.setChecked(true);
                collection_point_ll.setVisibility(View.GONE);
                break;

            // Body type rows behave as a pair, checking one and clearing the other.
            case R.id.shopping_applets_ll:
                shopping_applets_cb.setChecked(true);
                store_applets_cb.setChecked(false);
                break;

            case R.id.store_applets_ll:
                shopping_applets_cb.setChecked(false);
                store_applets_cb.setChecked(true);
                break;

            // Marketing rows toggle their own box independently, so several kinds can be selected
            // together.
            case R.id.billing_marketing_ll:
                billing_marketing_cb.setChecked(!billing_marketing_cb.isChecked());
                break;

            case R.id.ticket_marketing_ll:
                ticket_marketing_cb.setChecked(!ticket_marketing_cb.isChecked());
                break;

            case R.id.new_marketing_ll:
                new_marketing_cb.setChecked(!new_marketing_cb.isChecked());
                break;
        }
    }

    /**
     * Back closes the screen without sending anything.
     */
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * These base class hooks do nothing on this screen.
     */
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
