/*
 * Shows the paged list of products for one replenishment order, identified by a store id and an
 * order time passed in the launching Intent. onCreate reads those extras, builds the list views
 * and then runs onRefresh, which requests page 1. Scrolling to the end runs the load-more
 * listener, which requests page mOffset. Both paths go through orderDetailList, which posts a
 * signed request; its callback uses mLoadType to decide whether to replace the rows in
 * mStoreListBySellerBean or append to them. mOffset, mLoadType and that list are state shared
 * between the triggers and the callback. After each successful reply the list's size decides
 * whether the empty view shows.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.adapter.bd.ReplenishmentDetailsAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.bd.OrderDetailBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 补货详情-补货产品清单
 */
public class ReplenishmentDetailsGoodsDetailsActivity extends NormalActivity implements OnRefreshListener {

    private ImageView ivSpeed,ivRefresh;
    private SwipeMenuRecyclerView swipe_target;
    private SwipeToLoadLayout swipeToLoadLayout;
    private ReplenishmentDetailsAdapter replenishmentDetailsAdapter;
    private ImageView iv_empty;
    private TextView tv_tips;
    private RelativeLayout rl_empt_show;
    /**
     * Bundle keys written by gotoActivity and read back by onCreate.
     */
    private static final String STORE_ID_TAG = "STORE_ID_TAG";
    private static final String ORDER_TIME_TAG = "ORDER_TIME_TAG";

    /**
     * Filled from the Intent extras in onCreate and sent as storeId and orderTime in every
     * request; Bundle.getString yields null for an absent key, which would replace these empty
     * defaults.
     */
    private String mStoreId = "";
    private String mOrderTime = "";
    //默认每页请求数量
    private final int mLimit = 10;
    /**
     * Next page number to request: onRefresh resets it to 1 and each reply with at least one row
     * adds 1, so after a first page it is 2 and load-more asks for page 2.
     */
    private int mOffset = 0;
    //加载类型：1、初始化加载，2、加载更多，3、下拉刷新
    private int mLoadType = 1;


    /**
     * Starts this screen with the store id and order time packed under STORE_ID_TAG and
     * ORDER_TIME_TAG.
     */
    public static void gotoActivity(Context context, String id, String orderTime) {
        Intent intent = new Intent(context, ReplenishmentDetailsGoodsDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(STORE_ID_TAG, id);
        bundle.putString(ORDER_TIME_TAG, orderTime);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Rows shown by the adapter; a reply either replaces its contents (first load or refresh) or
     * is appended to it (load more), and its size decides whether the empty view shows.
     */
    private List<OrderDetailBean> mStoreListBySellerBean = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called ahead of super.onCreate so the value is already set when the base class's
        // onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replenish_ment_details_goods_details);
        ButterKnife.bind(this);
        // 获取Bundle
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Extras are read before initView and the first request, so storeId and orderTime are
            // in place for page 1.
            mStoreId = bundle.getString(STORE_ID_TAG);
            mOrderTime = bundle.getString(ORDER_TIME_TAG);
        }
        // initView must run before the refresh that follows, because that request and its callback
        // use swipe_target, swipeToLoadLayout and the adapter created there.
        initView();
        // 进入自动刷新
        onRefresh();
    }

    private void initView() {
        showIvMenuHasBack(true, false, "产品清单", R.color.merchanism_main_title);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        ivSpeed = findViewById(R.id.ivSpeed);
        ivRefresh = findViewById(R.id.ivRefresh);
        swipe_target = findViewById(R.id.swipe_target);
        swipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        iv_empty = findViewById(R.id.iv_empty);
        tv_tips = findViewById(R.id.tv_tips);
        rl_empt_show = findViewById(R.id.rl_empt_show);
        // 设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this); //创建布局管理（LinearLayoutManager 线性布局）
        swipe_target.setLayoutManager(layoutManager); // 设置布局管理器
        // The adapter receives the same list object that the callback later clears and fills
        // before calling notifyDataSetChanged.
        replenishmentDetailsAdapter = new ReplenishmentDetailsAdapter(this, mStoreListBySellerBean);
        swipe_target.setAdapter(replenishmentDetailsAdapter);
        //加载更多
        swipe_target.setLoadMoreListener(() -> {
            // Marks the request as an append so the callback adds rows instead of replacing them,
            // then asks for the page stored in mOffset.
            mLoadType = 2;
            orderDetailList(mOffset);
        });
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    /**
     * 产品清单查询，结果按 mLoadType 处理
     *
     * @param offset 页码
     */
    private void orderDetailList(int offset) {
        // The body holds size (page length), page (the offset argument) and data, a JSON object
        // with the user code, store id and order time.
        Map<String, Object> bodyMap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        jsonObject.put("storeId", mStoreId);
        jsonObject.put("orderTime", mOrderTime);
        bodyMap.put("size", mLimit);
        bodyMap.put("page", offset);
        bodyMap.put("data", jsonObject);
        // The signature is computed over the three entries above and only then stored as sign, so
        // it does not cover itself; any entry put into the map after this line would not be part
        // of the signature.
        String body_sign = ApiSignGateway.getSignAll(bodyMap, this, 2, getAuthorizationAccessToken(), true);
        bodyMap.put("sign", body_sign);

        String orderDetailUrl = UrlUtils.API_geteway_orderDetailList;
        PostRequest<String> postRequest = OkGo.<String>post(orderDetailUrl, true, true, this)
                .tag(orderDetailUrl)
                .upRequestBody(mapToBody(bodyMap));
        postRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // A wait dialog is shown for every request, including load-more; onSuccess and
                // onError both dismiss it.
                com.kongzue.dialog.v2.WaitDialog.show(ReplenishmentDetailsGoodsDetailsActivity.this, "查询中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);

                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                com.kongzue.dialog.v2.WaitDialog.dismiss();
                // The refresh spinner is stopped for every reply, whatever the load type, before
                // the code is examined.
                swipeToLoadLayout.setRefreshing(false);
                // Code 99204 means the login has expired: after the user confirms, the stored
                // login flag is cleared, every open activity is finished and the login screen is
                // opened.
                if (code == 99204) {
                    com.kongzue.dialog.v2.WaitDialog.dismiss();
                    MessageDialog.show(ReplenishmentDetailsGoodsDetailsActivity.this, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                        dialog.dismiss();
                        SwapSpaceApplication imInstance = (SwapSpaceApplication) ReplenishmentDetailsGoodsDetailsActivity.this.getApplicationContext();
                        imInstance.imdata.setMechanismIsLogin(false);
                        AppManager.getAppManager().finishAllActivity();
                        gotoActivity(ReplenishmentDetailsGoodsDetailsActivity.this, LoginMechanismActivity.class);
                    });
                } else if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
                    String list = gatewayReturnBean.getData();

                    // An empty data string or the literal [] counts as no rows: a first load or
                    // refresh clears the list, a load-more keeps what is shown, and in both cases
                    // the list is told that no more data follows.
                    if (StringUtils.isEmpty(list) || list.equals("[]")) {
                        if (mLoadType == 1 || mLoadType == 3) {
                            mStoreListBySellerBean.clear();
                            replenishmentDetailsAdapter.notifyDataSetChanged();
                            swipe_target.loadMoreFinish(false, false);
                        } else if (mLoadType == 2) {
                            swipe_target.loadMoreFinish(false, false);
                        }
                    } else {
                        // The data field is itself a JSON array string, parsed here into
                        // OrderDetailBean rows.
                        List<OrderDetailBean> mStoreListBySellerBean1 = JSON.parseObject(list, new TypeReference<List<OrderDetailBean>>() {
                        });

                        if (mStoreListBySellerBean1 != null && mStoreListBySellerBean1.size() > 0) {

                            // The page only advances when rows arrived, so an empty reply leaves
                            // the next page number unchanged.
                            mOffset = mOffset + 1;

                            if (mLoadType == 1 || mLoadType == 3) {
                                swipe_target.setVisibility(View.VISIBLE);
                                //清除原有数据，并把新数据填充
                                if (mStoreListBySellerBean != null && mStoreListBySellerBean.size() > 0) {
                                    mStoreListBySellerBean.clear();
                                }
                                // On a refresh the old rows are dropped first, so the list holds
                                // only page 1.
                                mStoreListBySellerBean.addAll(mStoreListBySellerBean1);
                            } else if (mLoadType == 2) {
                                mStoreListBySellerBean.addAll(mStoreListBySellerBean1);
                            }
                            replenishmentDetailsAdapter.notifyDataSetChanged();
                            // The second argument says whether more pages may follow and is true
                            // only for a full page: with mLimit 10, a reply of 10 rows keeps
                            // load-more active, while 7 rows ends it.
                            swipe_target.loadMoreFinish(false, mStoreListBySellerBean1.size() >= mLimit);
                        }

                    }


                    //无数据时显示空视图
                    if (mStoreListBySellerBean != null && mStoreListBySellerBean.size() == 0) {
                        // Runs after every successful reply, so an empty list swaps the recycler
                        // for the empty-state layout and a non-empty list restores it.
                        swipe_target.setVisibility(View.GONE);

                        rl_empt_show.setVisibility(View.VISIBLE);
                    } else {
                        swipe_target.setVisibility(View.VISIBLE);
                        rl_empt_show.setVisibility(View.GONE);

                    }
                } else {
                    // Any other code or status shows the server message and leaves the rows and
                    // the load-more state as they were.
                    MessageDialog.show(ReplenishmentDetailsGoodsDetailsActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On failure the dialog and spinner are cleared and load-more stays enabled, so
                // scrolling to the end again requests the same page.
                com.kongzue.dialog.v2.WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                swipe_target.loadMoreFinish(false, true);
            }

        });

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void onRefresh() {
        // A refresh starts again from page 1 with load type 3, which the callback treats like a
        // first load by replacing the rows.
        mLoadType = 3;
        mOffset = 1;
        orderDetailList(mOffset);
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }
}
