/*
 * Shows the supervision reward rules screen, filled from one server request. onCreate binds the
 * views, and initView styles the title bar and then posts a signed request for the current
 * supervision user's rules. On success the callback appends one row per store target GMV to the
 * top container and writes two HTML lists: high-order rewards and GMV-percentage rewards. Code
 * 99204 logs the user out and returns to login, and any other failure shows the server message. A
 * wait dialog is shown when the request starts and dismissed on success or error.
 */
package com.seldenix.space.zh.ui.main.supervision;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.ViewGroup;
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
import com.seldenix.space.zh.bean.supervision.RewardBean;
import com.seldenix.space.zh.bean.supervision.RewardListBean;
import com.seldenix.space.zh.bean.supervision.StoreTargetGmvBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.DensityUtils;
import com.seldenix.space.zh.utils.MoneyUtils;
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

/**
 * 激励规则
 */
public class RewardRulesActivity extends NormalActivity {

    @BindView(R.id.ll_reward_top_rules)
    LinearLayout mLlTopRules;
    @BindView(R.id.reward_rule_high)
    TextView mTxtRuleHig;
    @BindView(R.id.reward_rule_site)
    TextView mTxtRuleSite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Kept ahead of super.onCreate, so the style is already set by the time the base class's
        // onCreate runs.
        setTitleLayoutType(2);//设置顶部样式
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_rules);
        // Must follow setContentView, because the binding looks the views up under the window's
        // decor view and fails if they are not there yet.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        showIvMenuHasBack(true, false, "奖励规则", R.color.merchanism_main_title); //设置标题栏
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);

        // Issued only after the views are bound, because the response callback writes straight
        // into them.
        rewardList();
    }

    /**
     * 查询奖励规则
     */
    private void rewardList() {
        Map<String, Object> params = new HashMap<>();

        JSONObject data = new JSONObject();
        data.put("supervisionId", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());  //服务商id

        params.put("data", data);

        //签名
        String random = ApiSignGateway.getSignAll(params, this, 2,
                getAuthorizationAccessToken(), true);
        // The signature is computed while params holds only "data" and is added afterwards, so it
        // is not part of its own input.
        params.put("sign", random);

        String url = UrlUtils.API_gateway_supervision_rewardList;
        PostRequest request = OkGo.post(url, true, true, this)
                .tag(url)
                .upRequestBody(mapToBody(params));

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                // Dismissed before branching, so the wait dialog is cleared on the expired,
                // success and failure paths alike.
                WaitDialog.dismiss();
                if (code == 99204) { //token 过期
                    WaitDialog.dismiss();
                    MessageDialog.show(RewardRulesActivity.this, "", "\n登录已失效，请重新登录！", "确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(RewardRulesActivity.this, LoginMechanismActivity.class);
                                }
                            });
                } else if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) { //请求成功
                    RewardListBean rewardListBean = JSONObject.parseObject(gatewayReturnBean.getData(), RewardListBean.class);
                    // Missing data leaves the screen empty, without any dialog.
                    if (rewardListBean == null) {
                        return;
                    }
                    //Gmv目标值
                    if (rewardListBean.getStoreTargetGmvList() != null && rewardListBean.getStoreTargetGmvList().size() > 0) {
                        for (StoreTargetGmvBean storeTargetGmvBean : rewardListBean.getStoreTargetGmvList()) {
                            //动态添加标签
                            addTextView(mLlTopRules, storeTargetGmvBean);
                        }
                    }
                    //高额订单奖励
                    if (rewardListBean.getHighRewardList() != null && rewardListBean.getHighRewardList().size() > 0) {
                        String highRuleStr = "";
                        for (RewardBean rewardHigh : rewardListBean.getHighRewardList()) {
                            // Each rule becomes one HTML line with the order amount and the
                            // reward, both in red, as MoneyUtils.formatDouble renders them.
                            highRuleStr += "订单金额满 <font color='#E73A2E'>" + MoneyUtils.formatDouble(rewardHigh.getRewardKey()) + "</font> 元 , 奖励 <font color='#E73A2E'>" +
                                    MoneyUtils.formatDouble(rewardHigh.getRewardValue()) + "</font> 元;<br>";

                            // Runs once per rule with the string built so far, so the text set on
                            // the last pass holds every rule.
                            mTxtRuleHig.setText(Html.fromHtml(highRuleStr));
                        }

                    }
                    //根据目标奖励
                    if (rewardListBean.getGmvRewardList() != null && rewardListBean.getGmvRewardList().size() > 0) {
                        String gmvRuleStr = "";
                        for (RewardBean rewardSite : rewardListBean.getGmvRewardList()) {
                            // Here key and value are percentages: the share of target GMV reached
                            // and the share of GMV paid as reward.
                            gmvRuleStr += "达到目标GMV的 <font color='#E73A2E'>" + MoneyUtils.formatDouble(rewardSite.getRewardKey()) + "%</font> , 奖励GMV的 <font color='#E73A2E'>" +
                                    MoneyUtils.formatDouble(rewardSite.getRewardValue()) + "%</font>;<br> ";

                            // As with the high-order list, the text set on the last pass shows all
                            // rules.
                            mTxtRuleSite.setText(Html.fromHtml(gmvRuleStr));

                        }

                    }
                } else {  //请求失败
                    MessageDialog.show(RewardRulesActivity.this, "", "\n" + message);
                }
            }

            /**
             * 请求网络失败后调用
             */
            @Override
            public void onError(Response<String> response) {
                // On a network failure the dialog is only dismissed; no message is shown and the
                // screen stays empty.
                super.onError(response);
                WaitDialog.dismiss();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The dialog stays up until onSuccess or onError dismisses it.
                WaitDialog.show(RewardRulesActivity.this, "查询中");
            }

        });
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void backFinish() {
        // The back button simply closes this screen.
        finish();
    }

    @Override
    public void rightMenu() {

    }

    /**
     * Builds one horizontal row for a store, a 16sp label with the store name and a 18sp target
     * GMV value, and appends it to the given container.
     */
    private void addTextView(ViewGroup viewgroup, StoreTargetGmvBean storeTargetGmvBean) {
        LinearLayout ll = new LinearLayout(this);
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llParams.setMargins(0, DensityUtils.dp2px(this, 16.0F), 0, 0);

        ll.setOrientation(LinearLayout.HORIZONTAL);

        //门店名称标签
        TextView txtLable = new TextView(this);
        txtLable.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        txtLable.setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        txtLable.setLayoutParams(lp);
        // With a store name of A the label reads "AGMV(元)： ", since no space is added between the
        // name and the suffix.
        txtLable.setText(storeTargetGmvBean.getStoreName() + "GMV(元)： ");
        ll.addView(txtLable);

        //目标GMV
        TextView txtPrice = new TextView(this);
        txtPrice.setText(storeTargetGmvBean.getTargetGmv());
        txtPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        txtPrice.setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        LinearLayout.LayoutParams lpPrice = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        txtPrice.setLayoutParams(lpPrice);
        ll.addView(txtPrice);
        //拼接LinearLayout
        viewgroup.addView(ll);
    }
}
