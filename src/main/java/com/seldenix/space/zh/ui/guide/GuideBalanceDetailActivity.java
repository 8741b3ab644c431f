/*
 * Shows a paged, filterable list of balance entries for the logged-in organisation user, fetched
 * from a signed gateway endpoint. initView, pull-to-refresh and the time filter each reset paging
 * to page 1 with loadType 1 before calling queryAccountItemDetailList. The list's load-more
 * callback sets loadType 2 and asks for the current mPage. The fields mPage, loadType,
 * startTimeStr and endTimeStr carry state from these triggers to the asynchronous response, which
 * replaces or appends rows in the list the adapter renders. Tapping a row whose deal type is 5
 * opens WaitSettleDetailActivity for that entry's business id.
 */
package com.seldenix.space.zh.ui.guide;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import com.seldenix.space.zh.adapter.guide.ProBalanceDetailAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.guide.ProBalanceDetailBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.MyDividerItemDecoration2;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 余额明细
 */
public class GuideBalanceDetailActivity extends NormalActivity implements OnRefreshListener, ProBalanceDetailAdapter.IButtonClick, SkiActivity.ITimeChoose {
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;

    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;//明细列表
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;//空数据显示图片
    @BindView(R.id.tv_tips)
    TextView tvTips;//空数据显示提示
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;//空布局显示

    /**
     * Next page to request; it starts at 1 and only goes up after a response returns at least one
     * row.
     */
    int mPage = 1;  //第一页
    /**
     * Page size sent to the server; a reply shorter than this turns off further load-more.
     */
    int limit = 10;// 单页条数
    /**
     * Read by the response handler to choose between replacing the rows (1) and appending them
     * (2).
     */
    int loadType = 1;//1：下拉刷新；2：上拉加载更多

    /**
     * Filter bounds from the time picker; both stay null until a range is chosen, and each is sent
     * only when non-empty.
     */
    private String startTimeStr;//时间
    private String endTimeStr;

    ProBalanceDetailAdapter promotionAdapter = null;
    /**
     * Backing list shared with the adapter, so it is cleared and filled in place and the adapter
     * is then told it changed.
     */
    private ArrayList<ProBalanceDetailBean> mPromotionListBeanList = new ArrayList<>();
    private int tabNo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_balance_detail);
        ButterKnife.bind(this);

        showIvMenuHasBack(true, false, "余额明细", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        getLeftTv("筛选");
        getLeftTv().setVisibility(View.INVISIBLE);
        getibRight().setVisibility(View.GONE);
        setIvTitleShow();
        getRightTv().setVisibility(View.VISIBLE);
        getRightTv().setText("筛选");
        // Makes this activity receive timeChoose when the filter dialog returns dates.
        setTimeSelectListener(this);
        getRightTv().setOnClickListener(view -> {
            showTimeChooseDialog2(false);
        });
        initView();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        MyDividerItemDecoration2 dividerItemDecoration = new MyDividerItemDecoration2(this, linearLayoutManager.getOrientation(), false);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_0));
        swipeTarget.addItemDecoration(dividerItemDecoration);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeTarget.useDefaultLoadMore();
        // Starts with the list not empty and more data assumed, so reaching the end of the list
        // can fire onLoadMore.
        swipeTarget.loadMoreFinish(false, true);
        //  设置加载更多监听。
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadType = 2;
                queryAccountItemDetailList(mPage + "");
            }
        });

        promotionAdapter = new ProBalanceDetailAdapter(this, this, mPromotionListBeanList, tabNo);
        swipeTarget.setAdapter(promotionAdapter);

        // The first load runs only after the adapter is attached, because the response handler
        // notifies it.
        mPage = 1;
        loadType = 1;
        queryAccountItemDetailList(mPage + "");
    }

    /**
     * Posts one page request and merges the reply into the list; the String parameter shadows the
     * mPage field, so the handler updates the field through GuideBalanceDetailActivity.this.
     */
    private void queryAccountItemDetailList(String mPage) {
        Map<String, Object> params = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("organUserId", getUserId_2());
        data.put("accountType", "3");

        if (!TextUtils.isEmpty(startTimeStr)) {
            data.put("beginDate", startTimeStr);
        }
        if (!TextUtils.isEmpty(endTimeStr)) {
            data.put("endDate", endTimeStr);
        }

        data.put("accountType", "3");
        params.put("data", data);
        params.put("page", mPage);
        params.put("size", limit + "");
        // The sign is computed over data, page and size before it is added, so any entry put into
        // params after this line would not be covered by it.
        String sign = ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true);
        params.put("sign", sign);

        String url = UrlUtils.API_gateway_queryAccountItemDetailList;
        PostRequest postRequest = OkGo.post(url, true, true, this).tag(url);
        postRequest.upRequestBody(mapToBody(params)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                swipeToLoadLayout.setRefreshing(false);
                GatewayReturnBean dados = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = dados.getCode();
                String message = dados.getMessage();
                WaitDialog.dismiss();
                // Gateway code 99204 shows a dialog; on confirm it clears the mechanism login
                // flag, closes every activity and opens the login screen.
                if (code == 99204) {
                    MessageDialog.show(GuideBalanceDetailActivity.this, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                        dialog.dismiss();
                        ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                        AppManager.getAppManager().finishAllActivity();
                        gotoActivity(GuideBalanceDetailActivity.this, LoginMechanismActivity.class);
                    });
                } else if (code == 2000 && !StringUtils.isEmpty(dados.getStatus()) && "OK".equals(dados.getStatus())) {
                    String datas = dados.getData();
                    // A null, empty or "[]" data string skips parsing and goes to the no-rows
                    // branch.
                    if (!StringUtils.isEmpty(datas) && !datas.equals("[]")) {
                        List<ProBalanceDetailBean> datasAll = JSON.parseObject(datas, new TypeReference<List<ProBalanceDetailBean>>() {
                        });
                        if (datasAll != null && datasAll.size() > 0) {
                            // Example: page 1 returns 10 rows, so mPage becomes 2 and load-more
                            // stays on; page 2 then returns 4 rows, which are appended, mPage
                            // becomes 3, and since 4 < 10 load-more is turned off.
                            GuideBalanceDetailActivity.this.mPage++;

                            if (loadType == 1 || loadType == 3) {//下拉刷新
                                swipeTarget.setVisibility(View.VISIBLE);
                                if (mPromotionListBeanList != null && mPromotionListBeanList.size() > 0)
                                    mPromotionListBeanList.clear();
                                mPromotionListBeanList.addAll(datasAll);
                            } else if (loadType == 2) {
                                mPromotionListBeanList.addAll(datasAll);
                            }
                            promotionAdapter.notifyDataSetChanged();
                            // Passes false for the empty flag and true for more data only when the
                            // page was full.
                            swipeTarget.loadMoreFinish(false, datasAll.size() < limit ? false : true);
                        }
                    } else {
                        // A refresh or new filter that returns nothing empties the list; an empty
                        // load-more keeps the rows already shown and only stops paging.
                        if (loadType == 1 || loadType == 3) {//下拉刷新
                            mPromotionListBeanList.clear();
                            promotionAdapter.notifyDataSetChanged();
                            swipeTarget.loadMoreFinish(false, false);
                        } else if (loadType == 2) {
                            swipeTarget.loadMoreFinish(false, false);
                        }
                    }

                    // Runs after both branches, so the empty placeholder replaces the list
                    // whenever no rows remain, including after a filter with no results.
                    if (mPromotionListBeanList != null && mPromotionListBeanList.size() == 0) {
                        swipeTarget.setVisibility(View.GONE);
                        rlEmptShow.setVisibility(View.VISIBLE);
                    } else {
                        swipeTarget.setVisibility(View.VISIBLE);
                        rlEmptShow.setVisibility(View.GONE);
                    }
                } else {
                    // Any other code shows the server's message and leaves the list and mPage
                    // unchanged.
                    MessageDialog.show(GuideBalanceDetailActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The user sees no message and the list is left unchanged; the refresh spinner
                // stops and load-more can fire again.
                dismissProgressDialog();
                swipeToLoadLayout.setRefreshing(false);
                swipeTarget.loadMoreFinish(false, true);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The progress dialog opened here is closed at the start of both onSuccess and
                // onError.
                showProgressDialog();
            }
        });
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh keeps any chosen date range and reloads from page 1.
        mPage = 1;
        loadType = 1;
        queryAccountItemDetailList(mPage + "");
    }

    @Override
    public void ryClick(int position) {
        ProBalanceDetailBean proBalanceDetailBean = mPromotionListBeanList.get(position);
        String businessId = proBalanceDetailBean.getBusinessId();
        // Only deal type 5 leads to a detail screen, which gets type 1 and the row's businessId;
        // taps on other rows do nothing.
        if (proBalanceDetailBean.getDealType() == 5) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            bundle.putString("businessId", businessId);
            gotoActivity(this, WaitSettleDetailActivity.class, bundle);
        }
    }

    @Override
    public void ryClick1(int position) {

    }

    @Override
    public void ryClick2(int position) {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void timeChoose(String startTimeStr, String endTimeStr) {
        // A new range replaces both bounds and restarts from page 1, so the reply replaces the
        // current rows instead of appending.
        this.startTimeStr = startTimeStr;
        this.endTimeStr = endTimeStr;
        mPage = 1;
        loadType = 1;
        queryAccountItemDetailList(mPage + "");
    }

    @Override
    public void btnSave() {

    }
}
