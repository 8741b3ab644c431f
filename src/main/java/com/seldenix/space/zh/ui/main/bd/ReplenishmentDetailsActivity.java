/*
 * Lists a store's replenishment orders page by page. onCreate reads the store id and calls
 * onRefresh, which starts again at page 1, and scrolling to the end calls orderList with the next
 * page. Each reply is handled by mLoadType: a refresh or initial load replaces mOrderList, a
 * load-more appends to it, and mOffset moves forward only when a non-empty page arrives. The inner
 * adapter reads mOrderList directly, so every change to the list is followed by
 * notifyDataSetChanged. When the list ends up empty, the empty view replaces the recycler.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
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
 * 补货详情：一个店铺的补货订单列表（按下单时间），点击一条进入该次补货的产品清单
 * {@link ReplenishmentDetailsGoodsDetailsActivity}。列表外框沿用产品清单的布局。
 */
public class ReplenishmentDetailsActivity extends NormalActivity implements OnRefreshListener {

    /**
     * Private intent key. Callers go through gotoActivity, which puts the store id under it.
     */
    private static final String STORE_ID_TAG = "STORE_ID_TAG";

    private SwipeMenuRecyclerView swipe_target;
    private SwipeToLoadLayout swipeToLoadLayout;
    private RelativeLayout rl_empt_show;
    private OrderListAdapter mOrderListAdapter;

    private String mStoreId = "";
    //默认每页请求数量
    private final int mLimit = 10;
    /**
     * Next page to request. Pages are numbered from 1 as onRefresh sets them, and onCreate calls
     * onRefresh before any other request, so the initial 0 is not what the first request sends.
     */
    private int mOffset = 0;
    //加载类型：1、初始化加载，2、加载更多，3、下拉刷新
    private int mLoadType = 1;

    /**
     * Orders on screen, kept as raw JSON objects; the adapter reads orderTime from each one.
     */
    private List<JSONObject> mOrderList = new ArrayList<>();

    /**
     * Starts this screen for one store; the store id is the only extra the screen reads.
     */
    public static void gotoActivity(Context context, String storeId) {
        Intent intent = new Intent(context, ReplenishmentDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(STORE_ID_TAG, storeId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the base class already has the value while it builds the
        // title bar.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        // Reuses the goods-details layout, which therefore has to contain swipe_target,
        // swipeToLoadLayout and rl_empt_show for initView to find.
        setContentView(R.layout.activity_replenish_ment_details_goods_details);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mStoreId = bundle.getString(STORE_ID_TAG);
        }
        // initView has to come first, because the reply to onRefresh uses the views and the
        // adapter that it creates.
        initView();
        // 进入自动刷新
        onRefresh();
    }

    private void initView() {
        showIvMenuHasBack(true, false, "补货详情", R.color.merchanism_main_title);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        swipe_target = findViewById(R.id.swipe_target);
        swipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        rl_empt_show = findViewById(R.id.rl_empt_show);
        swipe_target.setLayoutManager(new LinearLayoutManager(this));
        mOrderListAdapter = new OrderListAdapter();
        swipe_target.setAdapter(mOrderListAdapter);
        //加载更多
        swipe_target.setLoadMoreListener(() -> {
            // Load-more asks for mOffset, which already points at the next page after a successful
            // one. For example, onRefresh requests page 1, its reply sets mOffset to 2, and the
            // next scroll requests page 2.
            mLoadType = 2;
            orderList(mOffset);
        });
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    /**
     * 补货订单查询，结果按 mLoadType 处理
     *
     * @param offset 页码
     */
    private void orderList(int offset) {
        // The paging fields size and page sit beside data in the body, and the sign added
        // afterwards covers all three.
        Map<String, Object> bodyMap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        jsonObject.put("storeId", mStoreId);
        bodyMap.put("size", mLimit);
        bodyMap.put("page", offset);
        bodyMap.put("data", jsonObject);
        String body_sign = ApiSignGateway.getSignAll(bodyMap, this, 2, getAuthorizationAccessToken(), true);
        bodyMap.put("sign", body_sign);

        String orderListUrl = UrlUtils.API_geteway_orderList;
        PostRequest<String> postRequest = OkGo.<String>post(orderListUrl, true, true, this)
                .tag(orderListUrl)
                .upRequestBody(mapToBody(bodyMap));
        postRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                com.kongzue.dialog.v2.WaitDialog.show(ReplenishmentDetailsActivity.this, "查询中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                com.kongzue.dialog.v2.WaitDialog.dismiss();
                // The pull-to-refresh spinner stops on every reply, whether or not the request was
                // a refresh.
                swipeToLoadLayout.setRefreshing(false);
                // This branch updates neither the paging state nor the empty view, so the list
                // stays as it was.
                if (code == 99204) {
                    MessageDialog.show(ReplenishmentDetailsActivity.this, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                        dialog.dismiss();
                        SwapSpaceApplication imInstance = (SwapSpaceApplication) ReplenishmentDetailsActivity.this.getApplicationContext();
                        imInstance.imdata.setMechanismIsLogin(false);
                        AppManager.getAppManager().finishAllActivity();
                        gotoActivity(ReplenishmentDetailsActivity.this, LoginMechanismActivity.class);
                    });
                } else if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
                    String list = gatewayReturnBean.getData();
                    // An empty page clears the list only for an initial load or a refresh, and
                    // rows already shown stay for a load-more. In both cases load-more is told
                    // there are no further pages.
                    if (StringUtils.isEmpty(list) || list.equals("[]")) {
                        if (mLoadType == 1 || mLoadType == 3) {
                            mOrderList.clear();
                            mOrderListAdapter.notifyDataSetChanged();
                        }
                        swipe_target.loadMoreFinish(false, false);
                    } else {
                        List<JSONObject> orders = JSON.parseObject(list, new TypeReference<List<JSONObject>>() {
                        });
                        // A parsed list that is null or empty leaves the list, the offset and the
                        // load-more state untouched.
                        if (orders != null && orders.size() > 0) {
                            // mOffset moves forward only here, so an empty or failed request
                            // leaves the same page to be asked for next time.
                            mOffset = mOffset + 1;
                            if (mLoadType == 1 || mLoadType == 3) {
                                mOrderList.clear();
                            }
                            mOrderList.addAll(orders);
                            mOrderListAdapter.notifyDataSetChanged();
                            // Further pages are expected only when this page was full. With mLimit
                            // at 10, a page of 10 keeps load-more active and a page of 7 ends it.
                            swipe_target.loadMoreFinish(false, orders.size() >= mLimit);
                        }
                    }
                    //无数据时显示空视图
                    if (mOrderList.size() == 0) {
                        swipe_target.setVisibility(View.GONE);
                        rl_empt_show.setVisibility(View.VISIBLE);
                    } else {
                        swipe_target.setVisibility(View.VISIBLE);
                        rl_empt_show.setVisibility(View.GONE);
                    }
                } else {
                    // Any other code, including 2000 without status OK, shows the gateway message
                    // and leaves the paging state as it is.
                    MessageDialog.show(ReplenishmentDetailsActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                com.kongzue.dialog.v2.WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                // After a network error, load-more is reset with more data still expected, so
                // scrolling again retries the same page.
                swipe_target.loadMoreFinish(false, true);
            }
        });
    }

    /**
     * 补货订单行：显示下单时间，点击进入该次补货的产品清单。
     */
    private class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            // Converts 15dp of padding to pixels. At density 2.0 that is 30px on each side.
            int pad = (int) (15 * parent.getResources().getDisplayMetrics().density);
            textView.setPadding(pad, pad, pad, pad);
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract; the row
            // is reached through itemView.
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The time is read on each bind and captured by the click listener, so each row opens
            // the goods list for its own order.
            String orderTime = mOrderList.get(position).getString("orderTime");
            ((TextView) holder.itemView).setText("补货时间：" + StringUtils.defaultString(orderTime));
            holder.itemView.setOnClickListener(v ->
                    ReplenishmentDetailsGoodsDetailsActivity.gotoActivity(ReplenishmentDetailsActivity.this, mStoreId, orderTime));
        }

        @Override
        public int getItemCount() {
            return mOrderList.size();
        }
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void onRefresh() {
        // A refresh starts again at page 1 and marks its reply to replace the list, not append to
        // it.
        mLoadType = 3;
        mOffset = 1;
        orderList(mOffset);
    }

    /**
     * Title-bar hooks the base class requires; this screen has no save, cancel or right-menu
     * action.
     */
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
