/*
 * Shows a paged list of audit records for the logged-in organisation user, with pull-to-refresh
 * and load-more. onCreate binds the views, and initView attaches an adapter to the shared list
 * mStopCooperateAuditBean, registers both listeners and triggers the first refresh. getAuditRecord
 * posts a signed request for one page, and its callback replaces or extends that list depending on
 * mLoadType. mOffset and mLoadType are shared between the listeners and the callback: each
 * listener sets them just before it calls getAuditRecord, and the callback reads them when the
 * response arrives.
 */
package com.seldenix.space.zh.ui.main.newmechanism;

import android.os.Bundle;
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
 * 终止合作申请审核记录列表
 */
public class MerchantTerminationListRecoderActivity extends NormalActivity implements OnRefreshListener {

    /*刷新头部*/
    @BindView(R.id.swipe_refresh_header)
    JdRefreshHeaderView mJdRefresHead;

    /*适配列表*/
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView mSwipeTarget;

    /*刷新、加载*/
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Placeholder shown instead of the list whenever an OK response leaves the shared list empty.
     */
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;

    /*每页条目数*/
    private final int mLimit = 10;


    /**
     * Page number sent as "page". onRefresh resets it to 1, and each non-empty page advances it,
     * so it always names the next page to fetch. After page 1 comes back with items it becomes 2,
     * and load-more then requests page 2.
     */
    private int mOffset = 0;

    /**
     * Fetch mode read by the callback: 2 (load-more) appends, while 1 and 3 (refresh) replace the
     * list. The initial 1 is overwritten by onRefresh before the first request.
     */
    private int mLoadType=1;

    /**
     * Built over mStopCooperateAuditBean itself, so the callback changes what is shown by editing
     * that list and then calling notifyDataSetChanged.
     */
    private MerchantTerminationListAdapter mMerchantTerminationListAdapter;

    /*用于保存数据*/
    private final List<StoreAuditBean> mStopCooperateAuditBean = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_termination_list);
        // Must run before initView, which uses the bound fields; without it those fields are still
        // null.
        ButterKnife.bind(this);
        initView();
    }

    /*初始化UI界面*/
    private void initView() {
        showIvMenu(true, false, "审核记录");
        setIvLeftMenuIcon();

        setNavBarColor(getWindow());
        setStatusBarColor(MerchantTerminationListRecoderActivity.this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);

        // The adapter receives the same list instance that the callback clears and fills, not a
        // snapshot of it.
        mMerchantTerminationListAdapter = new MerchantTerminationListAdapter(MerchantTerminationListRecoderActivity.this, mStopCooperateAuditBean);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(MerchantTerminationListRecoderActivity.this, LinearLayoutManager.VERTICAL, false));
        mSwipeTarget.setAdapter(mMerchantTerminationListAdapter);

        // Load-more reuses mOffset as it stands, which already points past the last page received.
        mSwipeTarget.setLoadMoreListener(()->{
            mLoadType = 2;
            getAuditRecord(mOffset);
        });

        swipeToLoadLayout.setOnRefreshListener(MerchantTerminationListRecoderActivity.this);
        // Loads page 1 as soon as the screen opens, without waiting for a pull gesture.
        onRefresh();
    }

    /*获取终止合作审核记录*/
    private void getAuditRecord(final int page){
        // The sign is computed from size, page and data, so it must be added after those three
        // entries.
        Map<String,Object> map = new HashMap<>();

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userCode",SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());

        map.put("size",mLimit);
        map.put("page",page);
        map.put("data", jsonObject);
        map.put("sign", ApiSignGateway.getSignAll(map, MerchantTerminationListRecoderActivity.this,2,getAuthorizationAccessToken(),true));
        String getAuditRecordUrl = UrlUtils.API_gateway_getAuditRecord;
        PostRequest<String> request = OkGo.<String>post(getAuditRecordUrl, true, true, this).tag(getAuditRecordUrl).upRequestBody(mapToBody(map));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // Both indicators are stopped, whichever gesture started the request.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);

                String body = response.body();
                GatewayReturnBean getGatewayTokenBean = JSON.parseObject(body, GatewayReturnBean.class);
                int code = getGatewayTokenBean.getCode();
                String results = getGatewayTokenBean.getMessage();

                WaitDialog.dismiss();
                //Token过期
                if (code == 99204){
                    MessageDialog.show(MerchantTerminationListRecoderActivity.this, "", "\n登录已失效，请重新登录！", "确定",((dia, which) -> {
                        dia.dismiss();
                        ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                        AppManager.getAppManager().finishAllActivity();
                        gotoActivity(MerchantTerminationListRecoderActivity.this, LoginMechanismActivity.class);
                    }));
                }else{
                    if (code == 2000){

                        // With an empty status the message is shown and the method returns,
                        // leaving the list, mOffset and the empty view untouched.
                        if (StringUtils.isEmpty(getGatewayTokenBean.getStatus())){
                            MessageDialog.show(MerchantTerminationListRecoderActivity.this, "", "\n"+results);
                            return;
                        }

                        if (getGatewayTokenBean.getStatus().equals("OK")){
                            String data = getGatewayTokenBean.getData();
                            // An empty or "[]" payload means no records. A refresh clears the
                            // list, while load-more keeps it; in both cases the view is told that
                            // no further pages follow.
                            if (StringUtils.isEmpty(data) || data.equals("[]")){
                                if (mLoadType==1 || mLoadType==3) {
                                    //没有数据
                                    mStopCooperateAuditBean.clear();
                                    mMerchantTerminationListAdapter.notifyDataSetChanged();
                                    mSwipeTarget.loadMoreFinish(false, false);
                                }else if (mLoadType == 2){
                                    mSwipeTarget.loadMoreFinish(false, false);
                                }
                            }else {
                                List<StoreAuditBean> storeAuditBeanList = JSON.parseObject(data, new TypeReference<List<StoreAuditBean>>() {
                                });
                                // A parsed list that is null or empty changes nothing, so mOffset
                                // does not advance.
                                if (storeAuditBeanList != null && storeAuditBeanList.size() > 0) {
                                    mOffset = mOffset + 1;

                                    if (mLoadType == 1 || mLoadType == 3) {
                                        mSwipeTarget.setVisibility(View.VISIBLE);
                                        if (mStopCooperateAuditBean != null && mStopCooperateAuditBean.size() > 0) {
                                            mStopCooperateAuditBean.clear();
                                        }
                                        mStopCooperateAuditBean.addAll(storeAuditBeanList);

                                    } else if (mLoadType == 2) {
                                        mStopCooperateAuditBean.addAll(storeAuditBeanList);
                                    }
                                    mMerchantTerminationListAdapter.notifyDataSetChanged();
                                    // More pages are expected only when a full page arrives. With
                                    // mLimit 10, a page of 10 items allows load-more, while a page
                                    // of 7 ends it.
                                    mSwipeTarget.loadMoreFinish(false, storeAuditBeanList.size() < mLimit ? false : true);

                                }

                            }

                            // Runs after every OK response and toggles between the list and the
                            // placeholder based on the shared list's size.
                            if (mStopCooperateAuditBean != null && mStopCooperateAuditBean.size() == 0) {
                                mSwipeTarget.setVisibility(View.GONE);
                                rlEmptShow.setVisibility(View.VISIBLE);
                            } else {
                                mSwipeTarget.setVisibility(View.VISIBLE);
                                rlEmptShow.setVisibility(View.GONE);
                            }

                        }else{
                            // A status other than "OK" shows the gateway message and leaves the
                            // list as it is.
                            MessageDialog.show(MerchantTerminationListRecoderActivity.this, "", "\n"+results);
                        }
                    }else {
                        // Any code other than 2000 or 99204 likewise only shows the message.
                        MessageDialog.show(MerchantTerminationListRecoderActivity.this, "", "\n"+results);
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                // Failures only stop the indicators and the dialog; mOffset is unchanged, so the
                // next load-more asks for the same page again.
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
                // The waiting dialog opened here is closed in onSuccess or onError.
                WaitDialog.show(MerchantTerminationListRecoderActivity.this, "查询中");
            }
        });

    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Hooks required by NormalActivity; this screen gives btnCancle, btnSave and rightMenu no
     * behaviour.
     */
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
    public void onRefresh() {
        // Mode 3 with page 1 makes the response replace the whole list instead of appending to it.
        mLoadType = 3;
        mOffset = 1;
        getAuditRecord(mOffset);
    }
}
