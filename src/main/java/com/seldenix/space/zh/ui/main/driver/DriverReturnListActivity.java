/*
 * Shows the returned products of one order, chosen by an order id and a business type from the
 * intent, in pages of 10 with both pull-to-refresh and load-more at the end of the list. It uses
 * the same adapter and bean as the product-list screen and follows the same flow. onRefresh resets
 * to page 1 and calls storeProductList. Its callback replaces or appends to mStoreProductBean
 * depending on mLoadType, decides from the size of the returned page whether load-more stays on,
 * and toggles the empty-state view. Gateway code 99204 sends the user to the login screen after
 * clearing the login flag.
 */
package com.seldenix.space.zh.ui.main.driver;

import android.content.DialogInterface;
import android.os.Bundle;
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

public class DriverReturnListActivity extends NormalActivity implements OnRefreshListener {
    /**
     * Backing list shared by reference with the adapter; it is edited in place so
     * notifyDataSetChanged sees the changes.
     */
    private final List<StoreProductBean> mStoreProductBean = new ArrayList<>();
    /**
     * Next page to request: onRefresh sets 1 and each non-empty reply adds one. For example, a
     * refresh asks for page 1 and ends at 2, then scrolling to the end asks for page 2 and ends at
     * 3.
     */
    private int mOffset = 0;
    /**
     * Sent as "size"; the callback compares the returned count against the literal 10, so both
     * must change together.
     */
    private final int mSize = 10;
    /**
     * 3 marks a refresh, which replaces the list; 2 marks a load-more, which appends to it.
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
     * Intent extra keys; onCreate reads both through getExtras(), so the launching intent must
     * carry extras.
     */
    public static final String ORDER_ID_TAG = "ORDER_ID_TAG";
    public static final String BUSSINTYPE_TAG = "BUSSINTYPE_TAG";
    //订单ID
    private String mOrderId = "";
    //业务类型
    private String mBusinessType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_return_list);
        ButterKnife.bind(this);
        mOrderId = getIntent().getExtras().getString(ORDER_ID_TAG);
        mBusinessType = getIntent().getExtras().getString(BUSSINTYPE_TAG);
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        showIvMenuHasBack(true, false, "退货清单", R.color.merchanism_main_title);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);

        mDriverProductListAdapter = new DriverProductListAdapter(this, mStoreProductBean);

        swipeToLoadLayout.setOnRefreshListener(this);

        //垂直布局
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mSwipeTarget.setLayoutManager(manager);
        mSwipeTarget.setAdapter(mDriverProductListAdapter);
        DividerItemDecorationTopBottom dividerItemDecorationTopBottom = new DividerItemDecorationTopBottom(ContextCompat.getDrawable(this, R.drawable.divider_device_list_0dp), manager.getOrientation(), false);
        mSwipeTarget.addItemDecoration(dividerItemDecorationTopBottom);
        // Marks the list as non-empty with more data expected, so load-more is active from the
        // start.
        mSwipeTarget.loadMoreFinish(false, true);
        mSwipeTarget.useDefaultLoadMore();
        // Reaching the end sets type 2 so the reply is appended, and requests mOffset, which
        // already points at the next page.
        mSwipeTarget.setLoadMoreListener(() -> {
            mLoadType = 2;
            storeProductList(mOffset);
        });
        mSwipeTarget.setLayoutManager(manager);
        onRefresh();
    }

    private void storeProductList(int page) {
        Map<String, Object> params = new HashMap<>();
        //data对象
        JSONObject object = new JSONObject();
        //订单ID
        object.put("orderId", mOrderId);
        object.put("businessType", mBusinessType);
        params.put("size", mSize);
        params.put("page", page);
        params.put("data", object);
        // The signature is computed from params after size, page and data are in place and stored
        // under "sign".
        params.put("sign", ApiSignGateway.getSignAll(params, DriverReturnListActivity.this, 2, getAuthorizationAccessToken(), true));

        String targetUrl = UrlUtils.API_geteway_returnProductList;
        PostRequest<String> postRequest = OkGo.<String>post(targetUrl, true, true, this)
                .tag(targetUrl);
        postRequest.upRequestBody(mapToBody(params)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Stops both swipe indicators before parsing; the wait dialog is dismissed just
                // after the parse.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                GatewayReturnBean object = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = object.getCode();
                String message = object.getMessage();
                WaitDialog.dismiss();
                if (code == 99204) {
                    MessageDialog.show(DriverReturnListActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            gotoActivity(DriverReturnListActivity.this, LoginMechanismActivity.class);
                        }
                    });
                    return;
                }
                if (code == 2000 && !StringUtils.isEmpty(object.getStatus()) && "OK".equals(object.getStatus())) {
                    String dataList = object.getData();
                    // A null, empty or "[]" data string disables further load-more. On a refresh
                    // it also clears the old items, so the empty-state view appears.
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
                            mOffset = mOffset + 1;
                            // Refresh swaps the old items for the new page and load-more appends
                            // the page; the adapter is notified after either case.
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
                            // A full page keeps load-more on and a shorter one ends it, e.g. 10
                            // items allow another request and 7 items stop it.
                            mSwipeTarget.loadMoreFinish(false, returnList.size() >= 10);
                        }
                    }
                    // Visibility follows the final list size, covering every branch above.
                    if (mStoreProductBean != null && mStoreProductBean.size() == 0) {
                        mSwipeTarget.setVisibility(View.GONE);
                        mRlEmptShow.setVisibility(View.VISIBLE);
                    } else {
                        mRlEmptShow.setVisibility(View.GONE);
                        mSwipeTarget.setVisibility(View.VISIBLE);
                    }
                } else {
                    MessageDialog.show(DriverReturnListActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                // A failed load-more re-enables load-more with mOffset unchanged, so scrolling to
                // the end retries the same page.
                if (mLoadType == 2) {
                    mSwipeTarget.loadMoreFinish(false, true);
                }
                WaitDialog.dismiss();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shows a wait dialog while querying; onSuccess and onError dismiss it, and
                // onFinish does only the base-class work.
                WaitDialog.show(DriverReturnListActivity.this, "查询中");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

    }

    @Override
    public void onRefresh() {
        // Type 3 makes the callback replace the list, and page 1 restarts paging from the top.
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
