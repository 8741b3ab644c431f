/*
 * Shows the orders recorded under one driver work id, fetched page by page from the container
 * gateway, and lets each listed order be refunded. onCreate reads the work id from the launching
 * intent. initView styles the title bar, wires the adapter, pull-to-refresh and load-more, then
 * calls onRefresh for the first page. Both request methods sign a body map and post it. The list
 * callback shares mDriverOrderBean with the adapter, while mOffset holds the next page and
 * mLoadType tells it whether to replace or append rows; a successful refund reloads the list from
 * page one.
 */
package com.seldenix.space.zh.ui.main.driver.container;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.driver.DriverOrderBean;
import com.seldenix.space.zh.bean.driver.TestSystemAdapter;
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

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * @Description: 司机 测试系统
 */
public class TestSystemActivity extends NormalActivity implements OnRefreshListener {

    /**
     * Intent extra key under which the caller passes the driver work id as a string.
     */
    public static final String STORE_DRIVER_WORK_ID = "STORE_DRIVER_WORK_ID";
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
    private TestSystemAdapter mTestSystemAdapter;
    /**
     * Filled from the extra in onCreate; both request methods run Integer.parseInt on it while
     * building the body, so it must hold a decimal integer for any request to be sent.
     */
    private String mStoreDriverWorkId = "";

    /**
     * Backing list handed to the adapter; rows change only in the list callback, each change
     * followed by notifyDataSetChanged, and refund positions index into it.
     */
    private final List<DriverOrderBean> mDriverOrderBean = new ArrayList<>();
    /**
     * Page number for the next request; onRefresh resets it to 1 and each page that returns rows
     * increments it, so after page 1 returns rows a load-more asks for page 2.
     */
    private int mOffset = 0;
    /**
     * Sent as size; a page shorter than this marks the end of the list.
     */
    private final int mSize = 30;
    /**
     * 1 at start, 3 for pull-to-refresh and 2 for load-more; the list callback treats 1 and 3
     * alike by replacing the rows, and 2 by appending them.
     */
    private int mLoadType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_system);
        // Binding must follow setContentView because the lookups search the inflated layout, and
        // initView relies on the bound fields.
        ButterKnife.bind(this);
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            mStoreDriverWorkId = extras.getString(STORE_DRIVER_WORK_ID);
        }
        initView();
    }

    private void initView() {
        showIvMenuHasBack(true,false,"测试系统", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this,R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        getRightTv().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        // The right text is removed and the left text only hidden; INVISIBLE keeps its space in
        // the title bar, unlike GONE.
        getRightTv().setVisibility(View.GONE);
        getBtnTitleSave2().setText("使用手册");
        getLeftTv().setVisibility(View.INVISIBLE);
        getLeftTv().setText("使用手册");
        // The visible title button opens the user manual screen.
        getBtnTitleSave2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(TestSystemActivity.this, UserManualActivity.class);
            }
        });
        getBtnTitleSave2().setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        getBtnTitleSave2().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        getibRight().setVisibility(View.INVISIBLE);
        getBtnTitleSave2().setVisibility(View.VISIBLE);
        // The adapter reports the tapped row position; only after the user confirms does the
        // refund read the order code at that position from the current list, and cancel does
        // nothing.
        mTestSystemAdapter = new TestSystemAdapter(TestSystemActivity.this, mDriverOrderBean, position -> {
            SelectDialog.build(TestSystemActivity.this,"",
                    "\n退款成功后，系统会自动加入库存，请确保下单的商品线下放回了货柜。您确定要退款吗?", "确认", (dialog1, which) -> {
                driverRefund(mDriverOrderBean.get(position).getOrderCode());
            }, "取消", (dialog12, which) -> {
            }).showDialog();
        });
        mSwipeTarget.setAdapter(mTestSystemAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        DividerItemDecorationTopBottom divider = new DividerItemDecorationTopBottom(
                ContextCompat.getDrawable(this, R.drawable.divider_device_list_0dp),
                layoutManager.getOrientation(), false);
        mSwipeTarget.addItemDecoration(divider);
        // Starts load-more in the state where another page may exist, so reaching the bottom can
        // trigger the listener.
        mSwipeTarget.loadMoreFinish(false, true);
        mSwipeTarget.useDefaultLoadMore();
        swipeToLoadLayout.setOnRefreshListener(this);
        // 自动加载更多
        mSwipeTarget.setLoadMoreListener(() -> {
            // Load-more asks for the page held in mOffset with type 2, so its rows are appended.
            mLoadType = 2;
            driverOrderList(mOffset);
        });
        mSwipeTarget.setLayoutManager(layoutManager);
        // The first page is fetched through the same path as pull-to-refresh, after every listener
        // and the layout manager are set.
        onRefresh();
    }

    /**
     * @Description: 司机业务信息 订单列表
     */
    private void driverOrderList(int page) {
        Map<String, Object> body = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("storeDriverWorkId", Integer.parseInt(mStoreDriverWorkId));
        body.put("size", mSize);
        body.put("page", page);
        body.put("data", jsonObject);
        // The sign is computed from the map as filled so far, so size, page and data must be put
        // before it, and the sign itself is not part of its input.
        body.put("sign", ApiSignGateway.getSignAll(body, this, 2, getAuthorizationAccessToken(),true));
        OkGo.<String>post(UrlUtils.API_geteway_container_driverOrderList, true, true, this)
                .tag(UrlUtils.API_geteway_container_driverOrderList)
                .upRequestBody(mapToBody(body))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Both spinners are stopped whatever the outcome, since either a refresh
                        // or a load-more may have started this call.
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int messageCode = gatewayReturnBean.getCode();
                        String message = gatewayReturnBean.getMessage();
                        WaitDialog.dismiss();
                        // 99204 is treated as an expired login: after the user confirms, the login
                        // flag is cleared, every activity tracked by AppManager is finished and
                        // the login screen is opened.
                        if (messageCode == 99204) {
                            MessageDialog.show(TestSystemActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(TestSystemActivity.this, LoginMechanismActivity.class);
                                }
                            });
                        } else if (messageCode == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
                            String data = gatewayReturnBean.getData();
                            // An empty body or the literal [] counts as a page with no rows.
                            if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                                List<DriverOrderBean> driverOrderBeans = JSON.parseObject(data,
                                        new TypeReference<List<DriverOrderBean>>() {
                                        });
                                if (null != driverOrderBeans && driverOrderBeans.size() > 0) {
                                    // Only a page that returned rows advances the offset, so an
                                    // empty load-more leaves mOffset on the same page.
                                    mOffset++;
                                    if (TestSystemActivity.this.mLoadType == 1 || TestSystemActivity.this.mLoadType == 3) {
                                        mSwipeTarget.setVisibility(View.VISIBLE);
                                        if (mDriverOrderBean != null && mDriverOrderBean.size() > 0) {
                                            mDriverOrderBean.clear();
                                        }
                                        mDriverOrderBean.addAll(driverOrderBeans);
                                    } else if (TestSystemActivity.this.mLoadType == 2) {
                                        mDriverOrderBean.addAll(driverOrderBeans);
                                    }
                                    mTestSystemAdapter.notifyDataSetChanged();
                                    // A short page ends paging: with mSize 30, a page of 12 rows
                                    // turns load-more off, while a full page of 30 leaves it on
                                    // for the next page.
                                    if (driverOrderBeans.size() < mSize) {
                                        mSwipeTarget.loadMoreFinish(false, false);
                                    } else {
                                        mSwipeTarget.loadMoreFinish(false, true);
                                    }
                                }
                            } else {
                                // With no rows, a refresh empties the list, for example after the
                                // last order was refunded; a load-more only stops paging and keeps
                                // the rows already shown.
                                if (TestSystemActivity.this.mLoadType == 1 || TestSystemActivity.this.mLoadType == 3) {
                                    mDriverOrderBean.clear();
                                    mTestSystemAdapter.notifyDataSetChanged();
                                    mSwipeTarget.loadMoreFinish(false, false);
                                } else if (TestSystemActivity.this.mLoadType == 2) {
                                    mSwipeTarget.loadMoreFinish(false, false);
                                }
                            }
                            // Checked after every accepted response: the empty-state layout
                            // replaces the list whenever no rows remain.
                            if (mDriverOrderBean != null && mDriverOrderBean.size() == 0) {
                                mSwipeTarget.setVisibility(View.GONE);
                                mRlEmptShow.setVisibility(View.VISIBLE);
                            } else {
                                mRlEmptShow.setVisibility(View.GONE);
                                mSwipeTarget.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Any other code or status shows the gateway's message text and leaves
                            // the list as it was.
                            MessageDialog.show(TestSystemActivity.this, "", "\n" + message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        // A failed load-more keeps paging enabled and mOffset unchanged, so
                        // reaching the end again retries the same page.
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
                    public void onStart(com.seldenix.space.zh.utils.net.request.base.Request<String, ? extends com.seldenix.space.zh.utils.net.request.base.Request> request) {
                        super.onStart(request);
                        // The wait dialog opened here is closed in onSuccess or onError.
                        WaitDialog.show(TestSystemActivity.this, "查询中");
                    }
                });
    }

    @Override
    public void btnCancle() {

    }

    /**
     * 退款
     */
    private void driverRefund(String orderCode) {
        Map<String, Object> body = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("storeDriverWorkId", Integer.parseInt(mStoreDriverWorkId));
        jsonObject.put("orderCode", orderCode);
        // The refund body carries only the work id and order code under data, signed the same way
        // as the list request.
        body.put("data", jsonObject);
        body.put("sign", ApiSignGateway.getSignAll(body, this, 2, getAuthorizationAccessToken(),true));
        OkGo.<String>post(UrlUtils.API_geteway_container_driverRefund, true, true, this)
                .tag(UrlUtils.API_geteway_container_driverRefund)
                .upRequestBody(mapToBody(body))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int messageCode = gatewayReturnBean.getCode();
                        String message = gatewayReturnBean.getMessage();
                        WaitDialog.dismiss();
                        if (messageCode == 99204) {
                            MessageDialog.show(TestSystemActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(TestSystemActivity.this, LoginMechanismActivity.class);
                                }
                            });
                        } else if (messageCode == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
                            // The list is then reloaded from page 1 in refresh mode, so fresh rows
                            // replace those shown before the refund.
                            Toasty.success(TestSystemActivity.this, "退款成功").show();
                            TestSystemActivity.this.onRefresh();
                        } else {
                            MessageDialog.show(TestSystemActivity.this, "", "\n" + message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // The base callback's error handling also runs here, unlike in the list
                        // request.
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(com.seldenix.space.zh.utils.net.request.base.Request<String, ? extends com.seldenix.space.zh.utils.net.request.base.Request> request) {
                        super.onStart(request);
                        WaitDialog.show(TestSystemActivity.this, "查询中");
                    }
                });
    }

    @Override
    public void backFinish() {
        // Closes only this screen.
        this.finish();

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onRefresh() {
        // Type 3 makes the callback replace the rows; the offset restarts at 1 and rises to 2 once
        // page 1 returns rows.
        mLoadType = 3;
        mOffset = 1;
        driverOrderList(mOffset);
    }

    @Override
    public void btnSave() {

    }


}
