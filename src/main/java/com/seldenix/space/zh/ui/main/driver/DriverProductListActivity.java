/*
 * Shows the products of one order, fetched from a gateway endpoint as a single page of up to 100
 * items and reloaded by pull-to-refresh or by a search from the keyboard. onCreate reads the order
 * code from the intent extras. initView wires the adapter to the shared mStoreProductBean list and
 * calls onRefresh, which resets the paging state and calls storeProductList. The response callback
 * replaces the list contents, notifies the adapter and switches between the list and the
 * empty-state view. A gateway code of 99204 instead clears the login flag, finishes all activities
 * and opens the login screen. mProductName is set only from the search box and is sent as a filter
 * on every later request.
 */
package com.seldenix.space.zh.ui.main.driver;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.seldenix.space.zh.adapter.driver.DriverProductListAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.driver.StoreProductBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.DividerItemDecorationTopBottom;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class DriverProductListActivity extends NormalActivity implements OnRefreshListener {
    /**
     * Backing list shared by reference with the adapter; it is cleared and refilled in place and
     * never reassigned, so notifyDataSetChanged picks up the new content.
     */
    private final List<StoreProductBean> mStoreProductBean = new ArrayList<>();
    //订单号
    private String mOrderCode = "";
    /**
     * Page counter: onRefresh sets it to 1 before each request and each non-empty response adds
     * one; no load-more path here reads it again.
     */
    private int mOffset = 0;
    /**
     * Sent as "size"; with load-more turned off, only the first 100 products of a query are ever
     * fetched.
     */
    private final int mSize = 100;
    /**
     * Kind of load in progress: onRefresh sets 3. The success handler treats 1 and 3 as replacing
     * the list and 2 as appending to it.
     */
    private int mLoadType = 1;
    private DriverProductListAdapter mDriverProductListAdapter;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout mRlEmptShow;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView mSwipeTarget;
    /**
     * Intent extra key read in onCreate through getExtras().getString, so the launching intent
     * must carry extras; getExtras() returns null otherwise and the call throws.
     */
    public static final String ORDER_CODE = "ORDER_CODE";
    @BindView(R.id.edt_driver_product_show)
    EditText mEdtSearch;
    /**
     * Current search text; while it is empty the request carries no productName field.
     */
    private String mProductName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the base class already has the title layout type when
        // its onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_product_list);
        // Must follow setContentView so the @BindView ids resolve in the inflated layout; initView
        // relies on these fields.
        ButterKnife.bind(this);
        mOrderCode = getIntent().getExtras().getString(ORDER_CODE);
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        showIvMenuHasBack(true, false, "产品清单", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);


        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        getTvTitle().setTextColor(getResources().getColor(R.color.black));

        // The adapter holds the same list instance that the request callback edits.
        mDriverProductListAdapter = new DriverProductListAdapter(this, mStoreProductBean);

        swipeToLoadLayout.setOnRefreshListener(this);

        //垂直布局
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mSwipeTarget.setLayoutManager(manager);
        mSwipeTarget.setAdapter(mDriverProductListAdapter);
        DividerItemDecorationTopBottom dividerItemDecorationTopBottom = new DividerItemDecorationTopBottom(ContextCompat.getDrawable(this, R.drawable.divider_device_list_0dp), manager.getOrientation(), false);
        mSwipeTarget.addItemDecoration(dividerItemDecorationTopBottom);
        // The default load-more footer is installed, but no load-more listener is set and the next
        // call reports no more data, so reaching the end never requests another page.
        mSwipeTarget.useDefaultLoadMore();
        mSwipeTarget.setLayoutManager(manager);
        //不可拉底部刷新
        mSwipeTarget.loadMoreFinish(false, false);

        // The keyboard search action stores the current text and reloads from page 1; other editor
        // actions return false and keep their default handling.
        mEdtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mProductName = mEdtSearch.getText().toString();
                onRefresh();
                return true;
            }
            return false;
        });
        // Initial load with an empty search text, so only the order code filters the result.
        onRefresh();

    }

    /**
     * Builds the body {size, page, data: {orderCode, optional productName}, sign} and posts it to
     * the store product list endpoint; the callback updates the shared list according to
     * mLoadType.
     */
    private void storeProductList(int page) {
        Map<String, Object> params = new HashMap<>();
        //data对象
        JSONObject object = new JSONObject();
        //订单号
        object.put("orderCode", mOrderCode);
        /* 搜索条件*/
        if (!TextUtils.isEmpty(mProductName)) {
            object.put("productName", mProductName);
        }
        params.put("size", mSize);
        params.put("page", page);
        params.put("data", object);
        // The signature is computed from the params map once size, page and data are already in
        // it, then stored under "sign".
        params.put("sign", ApiSignGateway.getSignAll(params, DriverProductListActivity.this, 2, getAuthorizationAccessToken(), true));

        String targetUrl = UrlUtils.API_geteway_storeProductList;
        PostRequest<String> postRequest = OkGo.<String>post(targetUrl, true, true, this)
                .tag(targetUrl);
        postRequest.upRequestBody(mapToBody(params)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Stops the wait dialog and both swipe indicators before the body is parsed.
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                GatewayReturnBean object = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = object.getCode();
                String message = object.getMessage();
                WaitDialog.dismiss();
                // Handled before any status check: the dialog's button clears the login flag,
                // finishes every activity in AppManager and opens the login screen; no list update
                // happens.
                if (code == 99204) {
                    MessageDialog.show(DriverProductListActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            gotoActivity(DriverProductListActivity.this, LoginMechanismActivity.class);
                        }
                    });
                    return;
                }

                // Success needs both code 2000 and status exactly "OK"; any other combination,
                // including 2000 with another status, shows the server message in a dialog and
                // leaves the list unchanged.
                if (code == 2000 && !StringUtils.isEmpty(object.getStatus()) && "OK".equals(object.getStatus())) {
                    String dataList = object.getData();
                    // A null, empty or "[]" data string counts as no results; on a refresh the old
                    // items are cleared, so a search with no matches ends in the empty-state view.
                    if (StringUtils.isEmpty(dataList) || dataList.equals("[]")) {
                        if (mLoadType == 1 || mLoadType == 3) {
                            mStoreProductBean.clear();
                            mDriverProductListAdapter.notifyDataSetChanged();
                            mSwipeTarget.loadMoreFinish(false, false);
                        } else if (mLoadType == 2) {
                            mSwipeTarget.loadMoreFinish(false, false);
                        }

                    } else {
                        List<StoreProductBean> returnList = JSON.parseObject(dataList, new TypeReference<List<StoreProductBean>>() {
                        });
                        if (returnList != null && returnList.size() > 0) {
                            // Advances the page only when items arrived, e.g. a refresh sets 1 and
                            // a non-empty reply makes it 2.
                            mOffset = mOffset + 1;


                            // Refresh replaces the old items and load-more appends to them; the
                            // adapter is notified once after either case.
                            if (mLoadType == 1 || mLoadType == 3) {
                                mSwipeTarget.setVisibility(View.VISIBLE);
                                if (mStoreProductBean != null && mStoreProductBean.size() > 0) {
                                    mStoreProductBean.clear();
                                }
                                mStoreProductBean.addAll(returnList);
                            } else if (mLoadType == 2) {
                                mStoreProductBean.addAll(returnList);
                            }
                            mDriverProductListAdapter.notifyDataSetChanged();

                        }
                    }
                    // Visibility is decided from the final list size, so it covers both the
                    // empty-data and the non-empty branch.
                    if (mStoreProductBean != null && mStoreProductBean.size() == 0) {
                        mSwipeTarget.setVisibility(View.GONE);
                        mRlEmptShow.setVisibility(View.VISIBLE);
                    } else {
                        mRlEmptShow.setVisibility(View.GONE);
                        mSwipeTarget.setVisibility(View.VISIBLE);
                    }

                } else {
                    MessageDialog.show(DriverProductListActivity.this, "", "\n" + message);
                }


            }

            // On a network error the indicators stop and the list keeps whatever it showed before.
            @Override
            public void onError(Response<String> response) {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                WaitDialog.dismiss();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shows a wait dialog for the whole request; onSuccess, onError and onFinish each
                // dismiss it.
                WaitDialog.show(DriverProductListActivity.this, "查询中");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                WaitDialog.dismiss();
            }
        });

    }

    @Override
    public void onRefresh() {
        // Type 3 makes the callback replace the list, and page 1 restarts the query from the top.
        mLoadType = 3;
        mOffset = 1;
        storeProductList(mOffset);
    }

    @Override
    public void backFinish() {
        //关闭当前界面
        finish();
    }

    /**
     * The base class requires these handlers; this screen has no cancel, save or right-menu
     * action, so they do nothing.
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
}
