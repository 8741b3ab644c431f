/*
 * Shows a paged list of stop-cooperate audit entries fetched from a gateway endpoint into a
 * RecyclerView. onResume calls onRefresh, which resets the page number to 1 and reloads, while the
 * list's load-more listener requests the page held in mOffset. stopCooperateAuditList posts a
 * signed request. Its callback then either forces a new login on code 99204, merges the returned
 * StoreAuditBean list according to mLoadType, or shows the server message. The toolbar's right
 * text opens MerchantTerminationListRecoderActivity.
 */
package com.seldenix.space.zh.ui.main.newmechanism;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.bd.MerchantTerminationListAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.bd.StoreAuditBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.JdRefreshHeaderView;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 商户终止合作待审核列表
 */
public class MerchantTerminationListActivity extends NormalActivity implements OnRefreshListener {
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    JdRefreshHeaderView mJdRefresHead;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView mSwipeTarget;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;

    private MerchantTerminationListAdapter mMerchantTerminationListAdapter;
    /**
     * Passed to the adapter at construction and never reassigned, only cleared or appended to.
     * Each change is followed by notifyDataSetChanged.
     */
    private final List<StoreAuditBean> mStopCooperateAuditBean = new ArrayList<>();
    /**
     * Page size sent as size. A page with fewer items than this tells the list there is nothing
     * more to load.
     */
    private final int mLimit=10;
    /**
     * Page number for the next request. onRefresh sets it to 1 and each non-empty page adds 1. For
     * example, a refresh that returns rows leaves it at 2, so the next load-more asks for page 2.
     */
    private int mOffset=0;
    /**
     * 加载的数据类型
     */
    private int mLoadType = 1;//1.初始加载数据  2.上拉加载数据  3.下拉加载数据数据


    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnCancle() {
    }

    @Override
    public void btnSave() {
    }

    @Override
    public void rightMenu() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_termination_list);
        ButterKnife.bind(this);
        initView();
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        showIvMenu(true, false, "商户终止合作");
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        getRightTv().setText("审核记录");
        getRightTv().setVisibility(View.VISIBLE);
        getRightTv().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        getRightTv().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        getIvTitleShow().setVisibility(View.GONE);
        getibRight().setVisibility(View.GONE);
        getIbRightomemenu().setVisibility(View.GONE);
        getLeftTv().setVisibility(View.INVISIBLE);
        getRightTv().setOnClickListener((v) -> gotoActivity(this,MerchantTerminationListRecoderActivity.class));

        mMerchantTerminationListAdapter = new MerchantTerminationListAdapter(this, mStopCooperateAuditBean);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mSwipeTarget.setAdapter(mMerchantTerminationListAdapter);

        // Load-more asks for the page in mOffset, and mLoadType 2 makes the result append to the
        // list.
        mSwipeTarget.setLoadMoreListener(() -> {
            mLoadType = 2;
            stopCooperateAuditList(mOffset);
        });

        swipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume means that returning from the record screen, or any other
        // activity, reloads from page 1.
        onRefresh();
    }

    /**
     * Posts one page request with size, page and a data object holding the organisation user code
     * and number. The callback updates the list, the spinners, the empty view and mOffset.
     */
    private void stopCooperateAuditList(int offset) {
        Map<String, Object> parameterMap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        // Requires the application's mechanism info to be present, since getOrganUserCode and
        // getOrganSysNo are called on it directly.
        jsonObject.put("userCode",
                SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        jsonObject.put("organSysNo",
                SwapSpaceApplication.getInstance().getMechanismInfo().getOrganSysNo());
        parameterMap.put("size", mLimit);
        parameterMap.put("page", offset);
        parameterMap.put("data", jsonObject);
        // The sign is computed after size, page and data are in the map and receives the map
        // itself, so those entries must be added before this line.
        parameterMap.put("sign", ApiSignGateway.getSignAll(parameterMap, this, 2, getAuthorizationAccessToken(), true));

        String mUrl = UrlUtils.API_gateway_stopCooperateAuditList;
        PostRequest<String> postRequest = OkGo.<String>post(mUrl, true, true, this)
                .tag(mUrl)
                .upRequestBody(mapToBody(parameterMap));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // Both the refresh and the load-more spinners are stopped, whichever one started
                // the request.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int resultCode = gatewayReturnBean.getCode();
                String resultMsg = gatewayReturnBean.getMessage();
                WaitDialog.dismiss();
                // Code 99204 shows a dialog whose confirm button clears the mechanism login flag,
                // finishes all activities held by AppManager and opens LoginMechanismActivity.
                if (resultCode == 99204) {
                    MessageDialog.show(MerchantTerminationListActivity.this,
                            "",
                            "\n登录已失效，请重新登录！",
                            "确定", (dialog, which) -> {
                                dialog.dismiss();
                                ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                AppManager.getAppManager().finishAllActivity();
                                gotoActivity(MerchantTerminationListActivity.this, LoginMechanismActivity.class);
                            });
                } else if (resultCode == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
                    String data = gatewayReturnBean.getData();
                    //如果获取结果为空
                    if (StringUtils.isEmpty(data) || data.equals("[]")) {
                        if (mLoadType == 1 || mLoadType == 3) {
                            mStopCooperateAuditBean.clear();
                            mMerchantTerminationListAdapter.notifyDataSetChanged();
                            mSwipeTarget.loadMoreFinish(false, false);
                        }else if (mLoadType == 2) {
                            mSwipeTarget.loadMoreFinish(false, false);
                        }
                    } else {
                        List<StoreAuditBean> stopCooperateAuditBeans = JSON.parseObject(data, new TypeReference<List<StoreAuditBean>>() {
                        });
                        if (stopCooperateAuditBeans != null && stopCooperateAuditBeans.size() > 0) {
                            // mOffset advances only when a page has rows, so an empty load-more
                            // leaves it pointing at the same page.
                            mOffset++;
                            if (mLoadType == 1 || mLoadType == 3) {
                                mSwipeTarget.setVisibility(View.VISIBLE);
                                if (mStopCooperateAuditBean != null && mStopCooperateAuditBean.size() > 0) {
                                    mStopCooperateAuditBean.clear();
                                }
                                mStopCooperateAuditBean.addAll(stopCooperateAuditBeans);
                            } else if (mLoadType == 2) {
                                mStopCooperateAuditBean.addAll(stopCooperateAuditBeans);
                            }
                            mMerchantTerminationListAdapter.notifyDataSetChanged();
                            // More pages are signalled only when a full page arrived. For example,
                            // 10 items gives true and load-more stays active, while 7 gives false
                            // and it stops.
                            mSwipeTarget.loadMoreFinish(false, stopCooperateAuditBeans.size() >= mLimit);
                        }
                    }
                    // 判断是否为空加载默认布局
                    if (mStopCooperateAuditBean != null && mStopCooperateAuditBean.size() == 0) {
                        mSwipeTarget.setVisibility(View.GONE);
                        rlEmptShow.setVisibility(View.VISIBLE);
                    } else {
                        mSwipeTarget.setVisibility(View.VISIBLE);
                        rlEmptShow.setVisibility(View.GONE);
                    }
                } else {
                    // For any other code or status, the list, mOffset and the views stay as they
                    // were and only the server message is shown.
                    MessageDialog.show(MerchantTerminationListActivity.this, "", "\n" + resultMsg);
                }
            }

            @Override
            public void onError(Response<String> response) {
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
                // The wait dialog is shown at the start of every request and dismissed in
                // onSuccess or onError.
                WaitDialog.show(MerchantTerminationListActivity.this, "查询中");
            }
        });

    }

    @Override
    public void onRefresh() {
        // Pull-down and onResume both land here. Type 3 with page 1 makes the response replace the
        // whole list.
        mLoadType = 3;
        mOffset = 1;
        stopCooperateAuditList(mOffset);
    }
}
