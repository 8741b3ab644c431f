/*
 * Lists the stores under the current supervision account and opens order statistics for a tapped
 * store. initView wires the adapter, whose click callback passes the store id on to
 * OrderStatisticsActivity, and starts the first load through onRefresh. Each refresh refetches the
 * whole store list through supervisionStoreList, with no paging, and shows or hides the empty view
 * based on the result.
 */
package com.seldenix.space.zh.ui.main.supervision;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.bd.OrderManagerAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.supervision.SupervisionStoreBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class OrderManagerActivity extends NormalActivity implements OnRefreshListener {

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout mRlEmptShow;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Backing list shared with the adapter. It is replaced in place on each non-empty result.
     */
    private final List<SupervisionStoreBean> mSupervisionStoreBean = new ArrayList<>();
    private OrderManagerAdapter mOrderManagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_manager);
        // Binding has to happen before initView, because initView uses the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        showIvMenuHasBackWhilteTitle(true, false, "订单管理", com.just.agentweb.R.color.white);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        mOrderManagerAdapter = new OrderManagerAdapter(mSupervisionStoreBean, bean -> {
            Bundle bundle = new Bundle();
            // The store id is passed under the key ORDERS_NO_TAG.
            bundle.putString("ORDERS_NO_TAG", bean.getStoreId());
            gotoActivity(OrderManagerActivity.this, OrderStatisticsActivity.class, bundle);
        });
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mSwipeTarget.setAdapter(mOrderManagerAdapter);
        // Pull-to-refresh and the first load both go through onRefresh.
        swipeToLoadLayout.setOnRefreshListener(this);
        onRefresh();
    }

    private void supervisionStoreList() {
        // Without mechanism info there is no supervision id to send, so the method returns without
        // making a request.
        if (SwapSpaceApplication.getInstance().getMechanismInfo() == null) return;
        Map<String, Object> params = new HashMap<>();
        JSONObject pageParams = new JSONObject();
        pageParams.put("supervisionId", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        params.put("data", pageParams);
        // The signature is computed from params before the sign key is put in, so parameters added
        // after this call are not part of the signed map.
        String sign = ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true);
        params.put("sign", sign);

        String model = UrlUtils.API_gateway_supervision_supervisionStoreList;

        OkGo.<String>post(model, true, true, this).tag(model)
                .upRequestBody(mapToBody(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Stops the pull indicator that a user refresh started.
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        final int code = gatewayReturnBean.getCode();
                        final String message = gatewayReturnBean.getMessage();
                        WaitDialog.dismiss();
                        // 99204 leads to a dialog whose confirm clears the login flag, calls
                        // finishAllActivity and opens the login screen.
                        if (code == 99204) {
                            MessageDialog.show(OrderManagerActivity.this, "", "\n登录已失效，请重新登录！", "确定",
                                    (dialog, which) -> {
                                        ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                        AppManager.getAppManager().finishAllActivity();
                                        gotoActivity(OrderManagerActivity.this, LoginMechanismActivity.class);
                                    });
                        } else if (code == 2000) {
                            // Data is used only for code 2000 with status OK. Other statuses and
                            // other codes show the gateway message and leave the list as it was.
                            if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                                String resultString = gatewayReturnBean.getData();
                                // A missing data string, an empty JSON array or an empty parsed
                                // list all show the empty view, but they leave the previous stores
                                // in the backing list.
                                if (!StringUtils.isEmpty(resultString) && !resultString.equals("[]")) {
                                    List<SupervisionStoreBean> supervisionStoreBeanList = JSON.parseObject(resultString, new TypeReference<List<SupervisionStoreBean>>() {
                                    });
                                    if (supervisionStoreBeanList != null && supervisionStoreBeanList.size() > 0) {
                                        mRlEmptShow.setVisibility(View.GONE);
                                        mSupervisionStoreBean.clear();
                                        mSupervisionStoreBean.addAll(supervisionStoreBeanList);
                                        mOrderManagerAdapter.notifyItemRangeChanged();
                                    } else {
                                        mRlEmptShow.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    mRlEmptShow.setVisibility(View.VISIBLE);
                                }
                            } else {
                                MessageDialog.show(OrderManagerActivity.this, "", "\n" + message);
                            }
                        } else {
                            MessageDialog.show(OrderManagerActivity.this, "", "\n" + message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure the list and the empty view keep their previous state.
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog shown here is dismissed in onSuccess or onError.
                        WaitDialog.show(OrderManagerActivity.this, "查询中");
                    }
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
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void onRefresh() {
        // There is no paging here: every refresh fetches the full store list again.
        supervisionStoreList();
    }
}
