/*
 * Shows a paged list of past activity records for one user, fetched from the supervision gateway
 * and optionally filtered by store. onCreate reads the user name from the intent. initView then
 * wires the list, the pull-to-refresh and load-more listeners and the toolbar's right button, and
 * starts the first refresh. Every history fetch goes through activityHistoryList, whose success
 * handler uses mLoadType to decide whether a page replaces the list or is appended, and which
 * advances mOffset. The right button loads the store list once through supervisionStoreList, keeps
 * it in mSupervisionStoreBean and shows a drop-down; picking a store sets mStoreId and reloads
 * from page 1.
 */
package com.seldenix.space.zh.ui.main.supervision;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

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
import com.seldenix.space.zh.adapter.bd.HistoryActiveLogAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.supervision.ActivityHistoryBean;
import com.seldenix.space.zh.bean.supervision.SupervisionStoreBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.JdRefreshHeaderView;
import com.seldenix.space.zh.view.pop.HouseAreaChosePop;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class HistoryActiveLogActivity extends NormalActivity implements OnRefreshListener {

    @BindView(R.id.swipe_refresh_header)
    JdRefreshHeaderView mJdRefresHead;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;

    /**
     * Backing list handed to the adapter in initView. It is cleared and refilled in place rather
     * than replaced, so the adapter keeps seeing the same instance.
     */
    private final List<ActivityHistoryBean> mActivityHistoryBeanList = new ArrayList<>();
    private HistoryActiveLogAdapter mHistoryActiveLogAdapter;
    /**
     * Created on first use in showPopWinds and reused after that; it holds the same
     * mSupervisionStoreBean list instance.
     */
    private HouseAreaChosePop areaChosePop;


    /**
     * Page size sent as size. A page with at least this many items tells the list that more may
     * follow.
     */
    private final int mLimit = 10;
    /**
     * Next page number to request. A non-empty refresh sets it to 2 and each non-empty load-more
     * page adds 1, so a load-more asks for the page after the last one shown.
     */
    private int mOffset = 1;
    /**
     * onRefresh sets 3 and the load-more listener sets 2. Values 1 and 3 take the same path in the
     * response handler. The field is read when the response arrives, not when the request is sent.
     */
    private int mLoadType = 1;//1、3 重新加载  2、上拉加载更多
    /**
     * Sent as userName on every history request. It stays empty when the intent has no extras, and
     * becomes null if the extras lack USER_NAME_TAG.
     */
    private String mUserName = "";


    /**
     * Store choices for the filter pop-up: a synthetic first entry with an empty store id,
     * followed by the stores from the gateway. The list is empty until the first store fetch that
     * returns rows.
     */
    private final List<SupervisionStoreBean> mSupervisionStoreBean = new ArrayList<>();

    public static final String USER_NAME_TAG = "USER_NAME_TAG";
    /**
     * Current store filter. Empty means no storeId is sent, and that is what the synthetic first
     * entry selects.
     */
    private String mStoreId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_active_log);
        // Binding has to happen before initView, because initView uses the bound views.
        ButterKnife.bind(this);
        if (getIntent().getExtras() != null) {
            mUserName = getIntent().getExtras().getString(USER_NAME_TAG);
        }
        initView();
    }

    private void initView() {
        showIvMenuHasBackWhilteTitle(true, true, "历史活动记录", com.just.agentweb.R.color.white);
        setStatusBarColor(this, R.color.merchant_main_title);
        setToolbarColor(R.color.merchant_main_title);
        getibRight().setImageResource(R.mipmap.shop_in_time_choose);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mHistoryActiveLogAdapter = new HistoryActiveLogAdapter(mActivityHistoryBeanList);
        mSwipeTarget.setAdapter(mHistoryActiveLogAdapter);
        // Load-more asks for mOffset, the page after the last non-empty one; the response handler
        // is where mOffset advances.
        mSwipeTarget.setLoadMoreListener(() -> {
            mLoadType = 2;
            activityHistoryList(mOffset);
        });
        /**
         * SwipeToLoadLayout的刷新监听
         */
        swipeToLoadLayout.setOnRefreshListener(HistoryActiveLogActivity.this);
        // The first load goes through the same path as a user pull, so it uses load type 3 and
        // page 1.
        onRefresh();
        // The store list is fetched only while it is still empty; once it is filled, later taps
        // just toggle the cached pop-up.
        getibRight().setOnClickListener(v -> {
            supervisionStoreList();
        });
    }


    /**
     * 展示筛选框
     */
    private void showPopWinds() {
        // The pop-up keeps a reference to mSupervisionStoreBean, so building it once is enough; it
        // is only first built after that list has been filled.
        if (areaChosePop == null) {
            areaChosePop = new HouseAreaChosePop(this, mSupervisionStoreBean, position -> {
                // Position 0 is the synthetic entry, whose empty id clears the filter. Any other
                // position filters by that store, and the list restarts at page 1.
                mStoreId = mSupervisionStoreBean.get(position).getStoreId();
                onRefresh();
            });
        }
        // Tapping the button again closes an open pop-up instead of reopening it.
        if (areaChosePop.isShowing()) {
            areaChosePop.dismiss();
        } else {
            areaChosePop.showAsDropDown(getToolbar());
        }
    }


    private void supervisionStoreList() {
        // A non-empty list means an earlier fetch returned stores, so no request is made.
        if (mSupervisionStoreBean.size() > 0) {
            showPopWinds();
        } else {
            Map<String, Object> params = new HashMap<>();
            JSONObject pageParams = new JSONObject();
            pageParams.put("supervisionId", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
            params.put("data", pageParams);
            // The signature is computed from params before the sign key is put in, so parameters
            // added after this call are not part of the signed map.
            String sign = ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true);
            params.put("sign", sign);

            String model = UrlUtils.API_gateway_supervision_supervisionStoreList;

            OkGo.<String>post(model, true, true, this).tag(model)
                    .upRequestBody(mapToBody(params))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            WaitDialog.dismiss();
                            // The swipe layout's indicators are stopped here too, even though this
                            // request is not a list refresh.
                            swipeToLoadLayout.setRefreshing(false);
                            swipeToLoadLayout.setLoadingMore(false);
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            final int code = gatewayReturnBean.getCode();
                            final String message = gatewayReturnBean.getMessage();
                            WaitDialog.dismiss();
                            // 99204 leads to a dialog whose confirm clears the login flag, calls
                            // finishAllActivity and opens the login screen.
                            if (code == 99204) {

                                MessageDialog.show(HistoryActiveLogActivity.this, "", "\n登录已失效，请重新登录！", "确定",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                                AppManager.getAppManager().finishAllActivity();
                                                gotoActivity(HistoryActiveLogActivity.this, LoginMechanismActivity.class);
                                            }
                                        });
                            } else if (code == 2000) {
                                // Data is used only for code 2000 with status OK. Other statuses
                                // and other codes show the gateway message.
                                if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                                    String resultString = gatewayReturnBean.getData();
                                    // A missing data string or a literal empty JSON array leaves
                                    // the store list empty. No pop-up appears, and the next tap
                                    // fetches again.
                                    if (!StringUtils.isEmpty(resultString) && !resultString.equals("[]")) {
                                        List<SupervisionStoreBean> supervisionStoreBeanList = JSON.parseObject(resultString, new TypeReference<List<SupervisionStoreBean>>() {
                                        });
                                        if (supervisionStoreBeanList != null && supervisionStoreBeanList.size() > 0) {
                                            mSupervisionStoreBean.clear();
                                            // The synthetic first entry is marked chosen and has
                                            // an empty id, so the pop-up starts on the unfiltered
                                            // choice.
                                            SupervisionStoreBean supervisionStoreBean = new SupervisionStoreBean();
                                            supervisionStoreBean.setStoreName("全部");
                                            supervisionStoreBean.setChoose(true);
                                            supervisionStoreBean.setStoreId("");
                                            mSupervisionStoreBean.add(supervisionStoreBean);
                                            mSupervisionStoreBean.addAll(supervisionStoreBeanList);
                                            showPopWinds();
                                        }
                                    }
                                } else {
                                    MessageDialog.show(HistoryActiveLogActivity.this, "", "\n" + message);
                                }
                            } else {
                                MessageDialog.show(HistoryActiveLogActivity.this, "", "\n" + message);
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // On failure the store list stays empty, so the next tap retries the
                            // request.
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
                            WaitDialog.show(HistoryActiveLogActivity.this, "查询中");
                        }
                    });
        }

    }


    /**
     * Requests one page of history for mUserName, adding storeId only when a filter is set. The
     * caller supplies the page number: onRefresh passes 1 and load-more passes mOffset. The
     * handler reads mLoadType at response time to decide between replacing and appending.
     */
    private void activityHistoryList(int offset) {
        Map<String, Object> params = new HashMap<>();
        JSONObject pageParams = new JSONObject();
        pageParams.put("supervisionId", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        pageParams.put("userName", mUserName);
        if (!TextUtils.isEmpty(mStoreId))
            pageParams.put("storeId", mStoreId);
        // size and page are top-level keys beside data, not fields inside it.
        params.put("size", mLimit);
        params.put("page", offset);
        params.put("data", pageParams);
        String sign = ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true);
        params.put("sign", sign);

        String model = UrlUtils.API_gateway_supervision_activityHistoryList;

        OkGo.<String>post(model, true, true, this).tag(model)
                .upRequestBody(mapToBody(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        final int code = gatewayReturnBean.getCode();
                        final String message = gatewayReturnBean.getMessage();
                        WaitDialog.dismiss();
                        if (code == 99204) {

                            MessageDialog.show(HistoryActiveLogActivity.this, "", "\n登录已失效，请重新登录！", "确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                            AppManager.getAppManager().finishAllActivity();
                                            gotoActivity(HistoryActiveLogActivity.this, LoginMechanismActivity.class);
                                        }
                                    });
                        } else if (code == 2000) {
                            if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                                String resultString = gatewayReturnBean.getData();
                                if (!StringUtils.isEmpty(resultString) && !resultString.equals("[]")) {
                                    List<ActivityHistoryBean> instantDataBeanList = JSON.parseObject(resultString, new TypeReference<List<ActivityHistoryBean>>() {
                                    });
                                    if (instantDataBeanList != null && instantDataBeanList.size() > 0) {
                                        // Worked example: a refresh that returns 10 rows sets
                                        // mOffset to 2 and, since 10 >= mLimit, leaves load-more
                                        // open. A load-more for page 2 that returns 4 rows appends
                                        // them, sets mOffset to 3 and closes load-more.
                                        mOffset = (mLoadType == 2) ? mOffset + 1 : 2;
                                        if (mLoadType == 1 || mLoadType == 3) {
                                            //重新加载，替换列表
                                            mSwipeTarget.setVisibility(View.VISIBLE);
                                            if (mActivityHistoryBeanList != null && mActivityHistoryBeanList.size() > 0) {
                                                mActivityHistoryBeanList.clear();
                                            }
                                            mActivityHistoryBeanList.addAll(instantDataBeanList);
                                        } else if (mLoadType == 2) {
                                            mActivityHistoryBeanList.addAll(instantDataBeanList);
                                        }
                                        mHistoryActiveLogAdapter.notifyDataSetChanged();
                                        // The second argument says whether more data may exist: a
                                        // full page keeps load-more enabled, and a short page ends
                                        // it.
                                        mSwipeTarget.loadMoreFinish(false, instantDataBeanList.size() >= mLimit);
                                    }
                                } else {
                                    // An empty page on refresh clears the old rows. On load-more
                                    // it keeps them and ends paging, without changing mOffset.
                                    if (mLoadType == 1 || mLoadType == 3) {
                                        //重新加载，清空列表
                                        mActivityHistoryBeanList.clear();
                                        mHistoryActiveLogAdapter.notifyDataSetChanged();
                                        mSwipeTarget.loadMoreFinish(false, false);
                                    } else if (mLoadType == 2) {
                                        mSwipeTarget.loadMoreFinish(false, false);
                                    }
                                }
                                // This runs for every OK response, including one whose parsed list
                                // is empty. It shows either the list or the empty view, depending
                                // on what the backing list now holds.
                                if (mActivityHistoryBeanList != null && mActivityHistoryBeanList.size() == 0) {

                                    mSwipeTarget.setVisibility(View.GONE);
                                    rlEmptShow.setVisibility(View.VISIBLE);
                                } else {
                                    mSwipeTarget.setVisibility(View.VISIBLE);
                                    rlEmptShow.setVisibility(View.GONE);
                                }
                            } else {
                                MessageDialog.show(HistoryActiveLogActivity.this, "", "\n" + message);
                            }
                        } else {
                            MessageDialog.show(HistoryActiveLogActivity.this, "", "\n" + message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure the rows and mOffset stay as they were. For load-more the
                        // list is told that more data may exist, so the user can pull again to
                        // retry.
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        if (mLoadType == 2) {
                            mSwipeTarget.loadMoreFinish(false, true);
                        }
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(HistoryActiveLogActivity.this, "查询中");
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
        // Type 3 makes the response replace the rows instead of appending to them.
        mLoadType = 3;
        // Paging starts at 1, not 0. mOffset also starts at 1, so a load-more before the first
        // non-empty refresh asks for page 1 as well.
        activityHistoryList(1);
    }
}
