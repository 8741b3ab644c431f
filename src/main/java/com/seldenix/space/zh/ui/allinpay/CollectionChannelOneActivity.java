/*
 * Shows the merchant's collection onboarding status and registered details, and sends the user to
 * the follow-up screen that fits that status. Each time the screen resumes, or the user pulls to
 * refresh, queryRegisterInfo posts a signed request carrying the organisation id. Its callback
 * stores progress and legalPhone in fields, fills the labels and toggles which action rows are
 * visible. The click handlers set up in onCreate and initView read those two fields only when
 * tapped, so the action offered follows the last successful response. Views must be bound before
 * initView and the listeners touch them.
 */
package com.seldenix.space.zh.ui.allinpay;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.allinpay.RegisterInfoBean;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.AppData;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements OnRefreshListener so that the swipe layout's pull gesture calls onRefresh on this
 * activity.
 */
public class CollectionChannelOneActivity extends NormalActivity implements OnRefreshListener {

    @BindView(R.id.tv_audit_status)
    TextView tvAuditStatus;
    @BindView(R.id.tv_audit_time)
    TextView tvAuditTime;
    @BindView(R.id.tv_operate_status)
    TextView tvOperateStatus;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.tv_merchant_phone)
    TextView tvMerchantPhone;
    @BindView(R.id.tv_merchant_bank_card_No)
    TextView tvMerchantBankCardNo;
    @BindView(R.id.tv_again_bank_No)
    TextView tvAgainBankNo;
    @BindView(R.id.tv_ID_card)
    TextView tvIDCard;
    @BindView(R.id.tv_withdrawal_method)
    TextView tvWithdrawalMethod;
    @BindView(R.id.tv_merchant_type)
    TextView tvMerchantType;
    @BindView(R.id.rl_bind_card)
    RelativeLayout rlBindCard;
    @BindView(R.id.ll_bind_card)
    LinearLayout llBindCard;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.ll_vip_actionBar)
    LinearLayout llVipActionBar;
    @BindView(R.id.ll_change_phone)
    LinearLayout llChangePhone;
    @BindView(R.id.tv_rechange_net)
    TextView tvRechangeNet;

    /**
     * Reserved phone taken from the last successful response. It stays null until a response
     * arrives and is handed to the SMS code screen at progress 3.
     */
    private String legalPhone;
    /**
     * Onboarding stage from the last response. Going by the labels set for each value, 1 is under
     * review, 2 rejected, 3 awaiting SMS code and 4 succeeded. It starts at 0, which matches no
     * branch of the status button's handler, so taps before the first response do nothing.
     */
    private int progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The title layout type is set before super.onCreate, so the value is already stored when
        // the base class's onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_channel_one);
        // Binding must follow setContentView because it fills every @BindView field from the
        // inflated layout. initView and the listeners below dereference those fields.
        ButterKnife.bind(this);
        setStatusBarColor(this, R.color.base_theme_color);
        // The base toolbar is hidden because the layout supplies its own bar with back button,
        // title and right button.
        getToolbar().setVisibility(View.GONE);

        tvTitle.setText("收款信息");
        initView();
        ivBack.setOnClickListener(view -> {
            finish();
        });
        // The right button opens the info check screen. It is hidden once progress reaches 4, and
        // nothing here makes it visible again.
        tvRightBtn.setOnClickListener(view -> {
            gotoActivity(this, CheckChannelOneInfoActivity.class);
        });

        // On confirm, this reopens the merchant form with againSubmit only, whereas the stage-4
        // path in initView also adds changeNetPay.
        tvRechangeNet.setOnClickListener(view -> {
            SelectDialog.show(this, true, "温馨提示", "确认变更后,在变更待审核阶段和审核不通过时，使用最近一次已入网成功的账号进行收款和提现;变更信息审核通过后," +
                            "才使用变更后的收款信息。您确认要批量变更入网信息吗？",
                    "确认变更",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("againSubmit", true);
                            gotoActivity(CollectionChannelOneActivity.this, ChannelOneMerchantInfoActivity.class, bundle);
                        }
                    }, "暂不变更", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
        });


    }


    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    /**
     * Wires pull-to-refresh and the three row click handlers. The handlers read progress and
     * legalPhone at click time, not at wiring time, so they act on whatever the latest response
     * stored.
     */
    private void initView() {
        swipeToLoadLayout.setOnRefreshListener(this);

        /**
         * 根据进度 显示对应操作 及状态
         */
        tvOperateStatus.setOnClickListener(view -> {
            // Branches by stage: 3 opens the SMS code screen with the reserved phone, 2 reopens
            // the merchant form for resubmission, and 4 asks before reopening it. Stages 0 and 1
            // take no action, and the button is hidden at stage 1 anyway.
            if (progress == 3) {
                //待确认短信验证码
                Bundle bundle = new Bundle();
                bundle.putString("legalPhone", legalPhone);
                gotoActivity(this, ChannelOneSendCodeActivity.class, bundle);
            } else if (progress == 2) {
                //未通过 继续提交审核
                Bundle bundle = new Bundle();
                bundle.putBoolean("againSubmit", true);
                gotoActivity(this, ChannelOneMerchantInfoActivity.class, bundle);
            } else if (progress == 4) {
                //变更入网信息
                SelectDialog.show(this, false, "温馨提示", "确认变更后，在变更待审核阶段和审核不通过时，使用最近一次已入网成功的账号进行收款和提现；变更信息审核通过后，才使用变更后的收款信息。\n 您确认要批量变更入网信息吗？",
                        "确认变更",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("againSubmit", true);
                                // changeNetPay sets this launch apart from the stage-2
                                // resubmission, which sends againSubmit alone.
                                bundle.putBoolean("changeNetPay", true);
                                gotoActivity(CollectionChannelOneActivity.this, ChannelOneMerchantInfoActivity.class, bundle);
                            }
                        }, "暂不变更", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
            }
        });

        rlBindCard.setOnClickListener(view -> {
            /**
             * 修改收款银行
             */
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            gotoActivity(this, BigMerchantMoneyInfoBanksActivity.class, bundle);
        });

        llChangePhone.setOnClickListener(view -> {
            /**
             * 修改预留手机号
             */
            Bundle bundle = new Bundle();
            bundle.putInt("merchant_type", 3);
            gotoActivity(this, BigMerchantMoneyInfoPhoneActivity.class, bundle);
        });


    }

    /**
     * Pull-to-refresh reruns the same query as onResume. The spinner is stopped again in onSuccess
     * or onError.
     */
    @Override
    public void onRefresh() {
        /**
         * 查询进度
         */
        queryRegisterInfo();
    }

    /**
     * Builds the map {data: {organId}} and signs it. It then serialises data plus sign as UTF-8
     * JSON and posts that as the body, while also handing the same map over as paramsObject.
     */
    private void queryRegisterInfo() {
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("organId", getMechanismOrganSysNo());
        map.put("data", jsonObject);
        // At this point the map holds only the data entry, so that is all the signing call sees;
        // sign is added afterwards.
        String sign = ApiSignGateway.getSignAll(map, CollectionChannelOneActivity.this, 2, getAuthorizationAccessToken(), true);
        map.put("sign", sign);
        String content = JSON.toJSONString(map);
        // The body is the whole map, so data arrives as a nested object next to sign.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        OkGo.<String>post(UrlUtils.api_queryRegisterInfo, true, true)
                .tag(UrlUtils.api_queryRegisterInfo)
                .paramsObject(map)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Stopping the spinner first ends it on every success path, including
                        // those that only show an error dialog.
                        swipeToLoadLayout.setRefreshing(false);
                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(CollectionChannelOneActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                        } else {

                            // The gateway wraps the payload as status, message and data, where
                            // data is a JSON string that is parsed a second time below.
                            GatewayReturnBean returnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            String data = returnBean.getData();
                            String msg = returnBean.getMessage();
                            // Outcomes: status OK with non-empty data fills the screen, except a
                            // literal "{}", which changes nothing and shows no message. OK with
                            // empty data, or any other status, shows the server message, or a
                            // fallback text when that message is empty.
                            if ("OK".equals(returnBean.getStatus())) {
                                if (!StringUtils.isEmpty(data)) {
                                    /**
                                     * 查询进件信息
                                     */

                                    if (!TextUtils.isEmpty(data)) {

                                        // An empty object means there is no record, so the screen
                                        // keeps its previous content and no dialog appears.
                                        if (!data.equals("{}")) {
                                            RegisterInfoBean registerInfoBean = JSONObject.parseObject(data, RegisterInfoBean.class);

                                            if (registerInfoBean != null) {

                                                // progress and legalPhone are the values the click
                                                // handlers read later. The other locals only fill
                                                // this screen.
                                                progress = registerInfoBean.getProgress();
                                                String failMsg = registerInfoBean.getFailMsg();
                                                String realnameAuthPhone = registerInfoBean.getRealnameAuthPhone();

                                                String customerName = registerInfoBean.getCustomerName();
                                                // Same value as realnameAuthPhone, kept in a field
                                                // because the SMS code screen needs it after this
                                                // callback returns.
                                                legalPhone = registerInfoBean.getRealnameAuthPhone();
                                                String bankCradNo = registerInfoBean.getBankCardNum();
                                                String cardNo = registerInfoBean.getCustomerIdcard();
                                                // memberType is used as a number. 2 is labelled
                                                // enterprise and any other value individual
                                                // business, and 3 also unlocks the phone row and the
                                                // bank card row.
                                                int type = Integer.valueOf(registerInfoBean.getMemberType());
                                                // Values outside 1 to 4 match no case, so labels and
                                                // visibility keep whatever the layout or an earlier
                                                // response set.
                                                switch (progress) {
                                                    case 1:
                                                        tvAuditStatus.setText("审核中");
                                                        tvOperateStatus.setVisibility(View.GONE);
                                                        // The change-network button is shown at stages 1 and
                                                        // 3 and hidden at 2 and 4.
                                                        tvRechangeNet.setVisibility(View.VISIBLE);

                                                        break;
                                                    case 3:
                                                        tvAuditStatus.setText("待确认短信验证码");
                                                        tvAuditTime.setText("注意:请确保手机号(" + realnameAuthPhone + ")能接受到短信验证");
                                                        tvOperateStatus.setVisibility(View.VISIBLE);
                                                        tvOperateStatus.setText("确认验证码");
                                                        tvRechangeNet.setVisibility(View.VISIBLE);

                                                        break;
                                                    case 2:
                                                        tvAuditStatus.setText("审核不通过");
                                                        tvAuditTime.setText("不通过原因:" + failMsg);
                                                        tvOperateStatus.setVisibility(View.VISIBLE);
                                                        tvOperateStatus.setText("重新提交入网资料");
                                                        tvRechangeNet.setVisibility(View.GONE);

                                                        break;
                                                    case 4:
                                                        tvAuditStatus.setText("入网成功");
                                                        tvAuditTime.setText("注意：变更待审核期间与变更审核不通过，都使用上一次入网成功的资料");
                                                        tvOperateStatus.setVisibility(View.VISIBLE);
                                                        tvOperateStatus.setText("变更入网信息");
                                                        tvRightBtn.setVisibility(View.GONE);
                                                        tvRechangeNet.setVisibility(View.GONE);
                                                        // KEY_WITHDRAWAL_CHANNEL is an app-wide static.
                                                        // Flipping it from 1 to 2 before the dialog shows
                                                        // the success notice once, so later resumes and
                                                        // refreshes at stage 4 skip it. Confirming the
                                                        // notice closes this activity.
                                                        if (AppData.KEY_WITHDRAWAL_CHANNEL == 1) {
                                                            AppData.KEY_WITHDRAWAL_CHANNEL = 2;
                                                            MessageDialog.show(CollectionChannelOneActivity.this, "", "\n入网成功！", "确定", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                    finish();
                                                                }
                                                            });
                                                        }
                                                        break;

                                                }


                                                /**
                                                 * 显示进件信息
                                                 */
                                                tvMerchantName.setText(TextUtils.isEmpty(customerName) ? "" : customerName);
                                                // Null or empty values are written as empty text, so
                                                // a value from an earlier response is overwritten
                                                // rather than left showing.
                                                tvMerchantPhone.setText(TextUtils.isEmpty(legalPhone) ? "" : legalPhone);
                                                tvMerchantBankCardNo.setText(TextUtils.isEmpty(bankCradNo) ? "" : bankCradNo);
                                                tvIDCard.setText(TextUtils.isEmpty(cardNo) ? "" : cardNo);


                                                tvMerchantType.setText(type == 2 ? "企业" : "个体工商户");

                                                // The bank card row appears only for type 3 at stage
                                                // 3 or 4. For example, type 3 at stage 2 hides it
                                                // while the phone row below stays visible.
                                                if (type == 3 && (progress == 3 || progress == 4)) {
                                                    llBindCard.setVisibility(View.VISIBLE);
                                                } else {
                                                    llBindCard.setVisibility(View.GONE);
                                                }

                                                llChangePhone.setVisibility(type == 3 ? View.VISIBLE : View.GONE);
                                            }
                                        }
                                    }

                                } else {

                                    // Keeps the server message when there is one, and otherwise
                                    // falls back to a generic backend error text.
                                    if (!StringUtils.isEmpty(msg)) {

                                    } else {
                                        msg = "后台异常，未返回任何数据，\n请联系相关人员！";
                                    }

                                    MessageDialog.show(CollectionChannelOneActivity.this, "", "\n" + msg);
                                }
                            } else {

                                // Same message fallback, here for a non-OK status.
                                if (!StringUtils.isEmpty(msg)) {

                                } else {
                                    msg = "后台异常，未返回任何数据，\n请联系相关人员！";
                                }
                                MessageDialog.show(CollectionChannelOneActivity.this, "", "\n" + msg);
                            }
                        }

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only the spinner is stopped, so no message appears and the screen keeps
                        // its previous content.
                        swipeToLoadLayout.setRefreshing(false);


                    }
                });
    }

    /**
     * Sets the custom action bar's height in pixels. The cast requires the bar's parent to be a
     * LinearLayout, because params of another layout type would throw ClassCastException.
     */
    private void setheight(int heights) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llVipActionBar.getLayoutParams();
        layoutParams.height = heights;
        llVipActionBar.setLayoutParams(layoutParams);
    }

    /**
     * Looks up the platform dimension status_bar_height by name. getIdentifier returns 0 when it
     * is missing, and the method then returns 0 instead of a size.
     */
    private int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        int stateHeight = 0;
        if (resourceId > 0) {
            stateHeight = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return stateHeight;
    }

    @Override
    protected void onResume() {
        // Querying on every resume refreshes the status after the user returns from the form, SMS
        // or bank screens this activity opens.
        super.onResume();
        queryRegisterInfo();
    }
}
