/*
 * Shows the goods of one promotion activity as a paged list, with the activity's total sales above
 * it. onCreate reads activityId from the extras, requests the sales total and the first page, then
 * sets up the list. Pull-to-refresh restarts from offset 1 and replaces the list. Scrolling to the
 * end appends the next page. loadType tells the one shared callback which of the two to do, and
 * offset moves by 10 after each non-empty page. Both requests are signed POSTs that show a wait
 * dialog while running and report failures in a message dialog.
 */
package com.seldenix.space.zh.ui.tools.operate;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.seldenix.space.zh.adapter.operate.PromotionGoodsListAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.operate.GoodsListBean;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.MoneyUtils;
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
 * Implements OnRefreshListener for pull-to-refresh and the adapter's IButtonClick for row actions.
 */
public class PromotionGoodsListActivity extends NormalActivity implements OnRefreshListener, PromotionGoodsListAdapter.IButtonClick {

    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.lin_top)
    LinearLayout linTop;
    /**
     * Rows shown by the adapter. The callbacks clear it and add to this same instance before
     * notifying, so it is never swapped for a new list.
     */
    ArrayList<GoodsListBean> promotionListBeanList = new ArrayList<>();
    PromotionGoodsListAdapter promotionAdapter = null;
    /**
     * Row offset sent to the server, starting at 1. Each non-empty page adds 10, giving 1, 11, 21
     * and so on.
     */
    int offset = 1;
    /**
     * getActivityProductList and the offset step both use a literal 10 instead of this field, so
     * all three must change together.
     */
    int limit = 10;
    /**
     * 1 means replace the list (first load or refresh) and 2 means append (load more). Each
     * request's callback reads it to decide what to do with the rows.
     */
    int loadType = 1;
    /**
     * Sent with both requests. It stays empty when the extras lack the key.
     */
    private String activityId = "";
    private int activityStatus = 1;
    private String warehouseInId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion);
        ButterKnife.bind(this);
        showIvMenu(true, false, "活动商品");
        linTop.setVisibility(View.VISIBLE);
        setIvLeftMenuIcon();
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        // Extras may be null or lack a key. In either case the field defaults above stay in place.
        Bundle mBundle = getIntent().getExtras();
        if (null != mBundle && mBundle.containsKey("activityId")) {
            activityId = mBundle.getString("activityId", "");
        }
        if (null != mBundle && mBundle.containsKey("activityStatus")) {
            activityStatus = mBundle.getInt("activityStatus", 1);
        }
        if (null != mBundle && mBundle.containsKey("warehouseInId")) {
            warehouseInId = mBundle.getString("warehouseInId", "");
        }
        // Both requests start before initView creates the adapter. Their success callbacks use
        // promotionAdapter, so initView must still set it.
        queryActivitySales();
        offset = 1;
        loadType = 1;
        getActivityProductList(offset + "");
        initView();
        setNavBarColor(getWindow());
    }

    private void initView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        // 添加分割线。
        MyDividerItemDecoration2 dividerItemDecoration = new MyDividerItemDecoration2(this, mLinearLayoutManager.getOrientation(), false);

        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_0dp));

        swipeTarget.addItemDecoration(dividerItemDecoration);
        swipeToLoadLayout.setOnRefreshListener(this);

        swipeTarget.setLayoutManager(mLinearLayoutManager);
        // Turns on the default load-more footer and marks the list as not empty with more
        // possible, so reaching the end can call onLoadMore.
        swipeTarget.useDefaultLoadMore();
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Reuses the offset already advanced by the last successful page, so no extra
                // increment happens here.
                loadType = 2;
                getActivityProductList(offset + "");
            }
        });
        promotionAdapter = new PromotionGoodsListAdapter(PromotionGoodsListActivity.this, PromotionGoodsListActivity.this, promotionListBeanList);
        swipeTarget.setAdapter(promotionAdapter);
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onRefresh() {
        // Resets to the first page; the success callback then clears the old rows before adding
        // the new ones.
        offset = 1;
        loadType = 1;
        getActivityProductList(offset + "");
    }

    @Override
    public void ryClickDetails(int i) {
        // Opens CargoGoodsListActivity without passing the tapped position i or any row data.
        gotoActivity(this, CargoGoodsListActivity.class);
    }

    public void getActivityProductList(String pageOffset) {
        Map<String, Object> map = new HashMap<>();
        map.put("offset", pageOffset);
        map.put("limit", "10");
        map.put("activityId", activityId);
        // The signature is computed after the other parameters are in the map and before "sign" is
        // added, so it covers offset, limit and activityId.
        map.put("sign", ApiSign.getSignObject(map, "YOUR_SIGN_KEY"));
        PostRequest queryRequest = OkGo.<String>post(UrlUtils.API_replenishment_getActivityProductList).upRequestBody(mapToBody(map));
        queryRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // Null-checked because the callback may arrive after the views are gone.
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                // An empty body is reported as a server problem, and the list is left untouched.
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(PromotionGoodsListActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                } else {
                    NetJavaApi3 Api3 = JSON.parseObject(response.body(), NetJavaApi3.class);// 解析
                    String info = Api3.getMessage();
                    String rows = Api3.getRows();
                    if (Api3.getStatus().equals("OK")) {
                        // A rows string of "[]" counts as empty, the same as a missing or blank
                        // one.
                        if (StringUtils.isEmpty(rows) || rows.equals("[]")) {
                            // A refresh with no rows empties the list. A load-more with no rows
                            // keeps the list and tells the footer no more data follows.
                            if (loadType == 1) {
                                promotionListBeanList.clear();
                                promotionAdapter.notifyDataSetChanged();
                            } else if (loadType == 2) {
                                swipeTarget.loadMoreFinish(false, false);
                                promotionAdapter.notifyDataSetChanged();
                            }
                        } else {
                            List<GoodsListBean> higeList = JSONObject.parseObject(rows, new TypeReference<List<GoodsListBean>>() {
                            });
                            if (higeList != null && higeList.size() > 0) {
                                // Example: a first page of 10 rows moves offset from 1 to 11,
                                // which the next load-more sends.
                                offset += 10;
                                if (loadType == 1) {
                                    if (null != promotionListBeanList && promotionListBeanList.size() > 0) {
                                        promotionListBeanList.clear();
                                    }
                                    promotionListBeanList.addAll(higeList);
                                } else if (loadType == 2) {
                                    promotionListBeanList.addAll(higeList);
                                }
                                promotionAdapter.notifyDataSetChanged();
                                // A full page means more may follow. Example: 7 rows marks the
                                // end, so no further load-more fires.
                                if(higeList.size()>=10){
                                    swipeTarget.loadMoreFinish(false, true);
                                }else{
                                    swipeTarget.loadMoreFinish(false, false);
                                }
                            } else {
                                // An empty parse result clears the list for either loadType.
                                promotionListBeanList.clear();
                                promotionAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // Re-enables load-more after a failed status, so scrolling to the end can
                        // retry the same offset.
                        if (loadType == 2) {
                            swipeTarget.loadMoreFinish(false, true);
                        }
                        MessageDialog.show(PromotionGoodsListActivity.this, "温馨提示", info + "");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                // Same retry reset as for a failed status, because offset did not advance.
                if (loadType == 2) {
                    swipeTarget.loadMoreFinish(false, true);
                }
                MessageDialog.show(PromotionGoodsListActivity.this, "网络提示", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Both requests show this dialog on start and dismiss it on success or error.
                WaitDialog.show(PromotionGoodsListActivity.this, "加载中");
            }
        });
    }

    /**
     * Fetches the activity's total sales and shows it in tvSales with a 元 suffix.
     */
    public void queryActivitySales() {
        Map<String, Object> map = new HashMap<>();
        map.put("activityId", activityId);
        // As with the list request, the signature covers only activityId.
        map.put("sign", ApiSign.getSignObject(map, "YOUR_SIGN_KEY"));
        PostRequest queryRequest = OkGo.<String>post(UrlUtils.API_replenishment_queryActivitySales).upRequestBody(mapToBody(map));
        queryRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(PromotionGoodsListActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                } else {
                    NetJavaApi3 Api3 = JSON.parseObject(response.body(), NetJavaApi3.class);// 解析
                    String info = Api3.getMessage();
                    Api3.getRows();
                    if (Api3.getStatus().equals("OK")) {
                        // The total arrives as a JSON object in the message field, not in rows. An
                        // empty message or "{}" shows 0元.
                        if (StringUtils.isEmpty(info) || info.equals("{}")) {
                            tvSales.setText("0元");
                        } else {
                            JSONObject obj = JSONObject.parseObject(info);
                            // If the object lacks a "sales" key, tvSales keeps its previous text.
                            if (obj != null && obj.containsKey("sales")) {
                                double salesF = obj.getDouble("sales");
                                // MoneyUtils formats the double before the 元 unit is appended.
                                tvSales.setText(MoneyUtils.formatDouble(salesF) + "元");
                            }
                        }
                    } else {
                        // A non-OK status shows the message itself as the error text.
                        MessageDialog.show(PromotionGoodsListActivity.this, "温馨提示", info + "");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                MessageDialog.show(PromotionGoodsListActivity.this, "网络提示", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(PromotionGoodsListActivity.this, "加载中");
            }
        });
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

}
