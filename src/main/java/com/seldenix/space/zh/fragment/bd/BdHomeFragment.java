/*
 * Builds the sales home page entirely in code and fills it from one request for the current
 * month's figures. onCreateView lays out a status-bar spacer, a title and a scrolling column of
 * label and value rows, keeping each value TextView in a field. It then calls queryMonthAmount at
 * once. The request is signed over its data before the sign is attached, and its callback writes
 * formatted amounts and the notice text into the stored fields. A host screen with its own title
 * calls hideTitle once the view exists.
 */
package com.seldenix.space.zh.fragment.bd;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.base.fragment.BaseFragment;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.bd.HomeMonthAmountBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;

import org.apache.commons.lang3.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 销售系统首页：当月销售统计（当月销售额、已完成销售额、考核销售额、底薪、激励、扣款）和系统消息。
 * 作为主页的“销售系统”页签时显示自己的标题；放在 BdHomeActivity 里时由它调用 {@link #hideTitle()}。
 */
public class BdHomeFragment extends BaseFragment {

    /**
     * Spacer whose height is the status bar height; it is hidden together with the title.
     */
    private TextView mTvAllTopView;
    private TextView mTvTitle;
    /**
     * The six value fields change only on a successful response; until then each shows the "0.00"
     * that addRow sets.
     */
    private TextView mTxtCurrentSale;
    private TextView mTxtDoneSale;
    private TextView mTxtAssessSalesTarget;
    private TextView mTxtBaseSalary;
    private TextView mTxtEncourage;
    private TextView mTxtPunishment;
    private TextView mTxtSysNotice;

    public static BdHomeFragment newInstance() {
        Bundle args = new Bundle();
        BdHomeFragment fragment = new BdHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No XML layout is used, so every call to onCreateView builds a fresh view tree and also
        // starts a fresh request.
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // 状态栏占位
        mTvAllTopView = new TextView(getContext());
        root.addView(mTvAllTopView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight()));
        mTvTitle = new TextView(getContext());
        mTvTitle.setText("销售系统");
        mTvTitle.setTextSize(18);
        mTvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setPadding(0, dp(12), 0, dp(12));
        root.addView(mTvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ScrollView scrollView = new ScrollView(getContext());
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(dp(15), dp(10), dp(15), dp(10));
        scrollView.addView(content);
        // Height 0 with weight 1 lets the scroll view take whatever height is left below the
        // spacer and the title.
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        mTxtCurrentSale = addRow(content, "当月销售额");
        mTxtDoneSale = addRow(content, "已完成销售额");
        mTxtAssessSalesTarget = addRow(content, "考核销售额");
        mTxtBaseSalary = addRow(content, "底薪");
        mTxtEncourage = addRow(content, "激励");
        mTxtPunishment = addRow(content, "扣款");
        TextView noticeLabel = new TextView(getContext());
        noticeLabel.setText("系统消息");
        noticeLabel.setTypeface(Typeface.DEFAULT_BOLD);
        noticeLabel.setPadding(0, dp(15), 0, dp(5));
        content.addView(noticeLabel);
        mTxtSysNotice = new TextView(getContext());
        content.addView(mTxtSysNotice);

        // Called only after every value field is assigned, because the callback writes into them.
        queryMonthAmount();
        return root;
    }

    /**
     * Adds one row with the label on the left and the value on the right, and returns the value
     * TextView so the caller can keep it. The label has width 0 and weight 1, so it takes the
     * spare width and pushes the value to the end.
     */
    private TextView addRow(LinearLayout parent, String label) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(0, dp(10), 0, dp(10));
        TextView name = new TextView(getContext());
        name.setText(label);
        row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView value = new TextView(getContext());
        value.setText("0.00");
        value.setGravity(Gravity.END);
        row.addView(value, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        parent.addView(row);
        return value;
    }

    /**
     * Truncates rather than rounds: dp(15) at density 2.75 is 41.25, giving 41, and dp(12) at
     * density 1.5 gives 18.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /**
     * 隐藏本页自己的标题栏（宿主页面已有标题时调用）
     */
    public void hideTitle() {
        // Before onCreateView runs the fields are null and the call does nothing, so it only has
        // an effect once the view has been built.
        if (mTvTitle != null) {
            mTvTitle.setVisibility(View.GONE);
            mTvAllTopView.setVisibility(View.GONE);
        }
    }

    /**
     * 查询当月销售统计
     */
    private void queryMonthAmount() {
        Map<String, Object> map = new HashMap<>();
        JSONObject object = new JSONObject();
        object.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        map.put("data", object);
        // The sign is computed over a map that holds only data, and then added under "sign";
        // adding sign first would change what is signed.
        String sign = ApiSignGateway.getSignAll(map, getActivity(), 2, OkGo.getAuthorizationAccessToken(), true);
        map.put("sign", sign);

        String url = UrlUtils.API_gateway_queryMonthAmount;
        PostRequest<String> stringPostRequest = OkGo.post(url, true, true, (SkiActivity) getActivity()).tag(url);
        stringPostRequest.upRequestBody(OkGo.mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Drops the response when the fragment's activity is gone, because the dialogs and
                // views below need a live activity.
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                WaitDialog.dismiss();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                // On this code the page shows a re-login dialog. Confirming marks the mechanism as
                // logged out, closes every activity and opens the login screen.
                if (code == 99204) {
                    MessageDialog.show(getActivity(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            goToActivity(getActivity(), LoginMechanismActivity.class);
                        }
                    });
                } else if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
                    // Reached only when code is 2000 and status is "OK"; any other code except the
                    // re-login one shows the message dialog below.
                    String data = gatewayReturnBean.getData();
                    // Empty data leaves the rows at their previous values, which are "0.00" on the
                    // first load.
                    if (!StringUtils.isEmpty(data)) {
                        HomeMonthAmountBean bean = JSON.parseObject(data, HomeMonthAmountBean.class);
                        if (bean != null) {
                            mTxtCurrentSale.setText(MoneyUtils.formatDouble(bean.getCurrentSale()));
                            mTxtDoneSale.setText(MoneyUtils.formatDouble(bean.getDoneSale()));
                            mTxtAssessSalesTarget.setText(MoneyUtils.formatDouble(bean.getAssessSalesTargetAmount()));
                            mTxtBaseSalary.setText(MoneyUtils.formatDouble(bean.getBaseSalary()));
                            mTxtEncourage.setText(MoneyUtils.formatDouble(bean.getEncourageAmount()));
                            mTxtPunishment.setText(MoneyUtils.formatDouble(bean.getPunishmentAmount()));
                            // defaultString maps a null notice to an empty string before it is
                            // shown.
                            mTxtSysNotice.setText(StringUtils.defaultString(bean.getSysNotice()));
                        }
                    }
                } else {
                    MessageDialog.show(getActivity(), "", "\n" + message);
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog opened here is closed in onSuccess or onError.
                WaitDialog.show(getActivity(), "查询中");
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
            }
        });
    }
}
