/*
 * Shows the current user's label application records as a paged list. Startup and pull-to-refresh
 * both go through onRefresh, which resets the page and calls selectProductLableList, and the
 * list's load-more callback calls the same method with the next page. The shared fields mOffset
 * and mLoadType carry state from a request to its callback. The callback reads mLoadType to decide
 * whether the returned page replaces or extends mProductLableBean, which the adapter reads by
 * reference, and it advances mOffset only after a non-empty page.
 */
package com.seldenix.space.zh.ui.main.shoppingguide;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.shoppingguide.ApplicationLabelRecoderAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.shoppingguide.ProductLableBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.view.DividerItemDecorationTopBottom;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 申请历史
 * The labels this user has applied for (API_geteway_selectProductLableList), ten a page, with
 * pull-to-refresh and load-more. Opened from ApplicationLabelActivity and ApplicationLabelFragment.
 * Uses the plain list layout of the other task lists (activity_e_market_task).
 */
public class ApplicationLabelRecoderActivity extends NormalActivity implements OnRefreshListener {

    private SwipeToLoadLayout swipeToLoadLayout;
    private ImageView ivEmpty;
    private TextView tvTips;
    private RelativeLayout mRlEmptShow;
    private SwipeMenuRecyclerView mSwipeTarget;

    private ApplicationLabelRecoderAdapter mApplicationLabelRecoderAdapter;
    /**
     * The adapter is handed this list by reference, so it is changed in place and each change is
     * followed by notifyDataSetChanged rather than by replacing the list.
     */
    private final List<ProductLableBean> mProductLableBean = new ArrayList<>();

    /**
     * Next page to ask for; a refresh resets it to 1 and each non-empty page moves it on by one.
     */
    private int mOffset = 1;
    /**
     * Sent as "size". A page that comes back with fewer rows than this ends load-more.
     */
    private final int mSize = 10;
    //请求类型（1：首次加载 ，2:加载更多 ，3:下拉刷新）
    private int mLoadType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_market_task);
        // No generated binding exists for this screen, so the views are looked up here.
        swipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        ivEmpty = findViewById(R.id.iv_empty);
        tvTips = findViewById(R.id.tv_tips);
        mRlEmptShow = findViewById(R.id.rl_empt_show);
        mSwipeTarget = findViewById(R.id.swipe_target);
        initView();
    }

    private void initView() {
        showIvMenuHasBack(true, false, "申请历史", R.color.merchanism_main_title);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        mApplicationLabelRecoderAdapter = new ApplicationLabelRecoderAdapter(this, mProductLableBean);
        DividerItemDecorationTopBottom dividerItemDecoration = new DividerItemDecorationTopBottom(
                ContextCompat.getDrawable(this, R.drawable.divider_device_list_0dp), linearLayoutManager.getOrientation(), false);
        mSwipeTarget.addItemDecoration(dividerItemDecoration);
        mSwipeTarget.setAdapter(mApplicationLabelRecoderAdapter);
        // In this library's loadMoreFinish(dataEmpty, hasMore), this starts the list as not empty
        // and with load-more on.
        mSwipeTarget.loadMoreFinish(false, true);
        mSwipeTarget.useDefaultLoadMore();
        // Load-more asks for the page mOffset already points at. mOffset only moves forward in the
        // success callback, so a failed load-more asks for the same page again next time.
        mSwipeTarget.setLoadMoreListener(() -> {
            mLoadType = 2;
            selectProductLableList(mOffset);
        });
        swipeToLoadLayout.setOnRefreshListener(this);
        tvTips.setText("暂无申请记录");
        // The first load runs through onRefresh, so the initial request carries mLoadType 3 rather
        // than 1.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // A refresh makes the callback replace the list instead of appending to it.
        mLoadType = 3;
        mOffset = 1;
        selectProductLableList(mOffset);
    }

    /**
     * 标签申请记录（分页）
     */
    public void selectProductLableList(int page) {
        // The sign is computed over size, page and data before sign itself is put in the map, so
        // any entry added after it is not covered by the signature.
        final Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        map.put("size", mSize);
        map.put("page", page);
        map.put("data", jsonObject);
        map.put("sign", ApiSignGateway.getSignAll(map, ApplicationLabelRecoderActivity.this, 2, getAuthorizationAccessToken(), true));
        PostRequest<String> request = OkGo.post(UrlUtils.API_geteway_selectProductLableList, true, true, ApplicationLabelRecoderActivity.this);
        request.tag(UrlUtils.API_geteway_selectProductLableList);
        request.upRequestBody(mapToBody(map));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The wait dialog and both spinners are cleared before anything else, so every
                // early return below still leaves the list usable.
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                // A body that parses to nothing leaves the list and mOffset unchanged.
                if (gatewayReturnBean == null) {
                    return;
                }
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                // Code 99204 shows the expired-login dialog. Confirming it clears the login flag,
                // closes every open activity through AppManager and opens the login screen.
                if (code == 99204) {
                    MessageDialog.show(ApplicationLabelRecoderActivity.this, "", "\n登录已失效，请重新登录！",
                            "确定", (dialog, which) -> {
                                dialog.dismiss();
                                ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                AppManager.getAppManager().finishAllActivity();
                                gotoActivity(ApplicationLabelRecoderActivity.this, LoginMechanismActivity.class);
                            });
                    return;
                }
                // Any other non-OK status shows the gateway's message and keeps the current list.
                if (!"OK".equals(gatewayReturnBean.getStatus())) {
                    MessageDialog.show(ApplicationLabelRecoderActivity.this, "", "\n" + message);
                    return;
                }
                String resultBeanData = gatewayReturnBean.getData();
                // On an empty page, a refresh clears the list while a load-more keeps what is
                // shown. In both cases load-more is switched off.
                if (StringUtils.isEmpty(resultBeanData) || resultBeanData.equals("[]")) {
                    if (mLoadType == 1 || mLoadType == 3) {
                        mProductLableBean.clear();
                        mApplicationLabelRecoderAdapter.notifyDataSetChanged();
                    }
                    mSwipeTarget.loadMoreFinish(false, false);
                } else {
                    List<ProductLableBean> beans = JSON.parseObject(resultBeanData, new TypeReference<List<ProductLableBean>>() {
                    });
                    // A list that parses but has no rows changes nothing, not even the load-more
                    // state.
                    if (null != beans && beans.size() > 0) {
                        ++mOffset;
                        if (mLoadType == 1 || mLoadType == 3) {
                            mProductLableBean.clear();
                        }
                        mProductLableBean.addAll(beans);
                        mApplicationLabelRecoderAdapter.notifyDataSetChanged();
                        // Another page is offered only after a full one. For example, page 1 with
                        // 10 rows moves mOffset to 2 and keeps load-more on; page 2 with 4 rows
                        // moves it to 3, the list holds 14 rows and load-more stops.
                        mSwipeTarget.loadMoreFinish(false, beans.size() >= mSize);
                    }
                }
                // The empty view and the list are swapped according to the final list size. This
                // runs after every branch except the early returns.
                if (mProductLableBean.size() != 0) {
                    mRlEmptShow.setVisibility(View.GONE);
                    mSwipeTarget.setVisibility(View.VISIBLE);
                } else {
                    mSwipeTarget.setVisibility(View.GONE);
                    mRlEmptShow.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On failure the list and mOffset stay as they were, and only the indicators are
                // stopped.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                WaitDialog.dismiss();
            }
        });
    }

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
}
