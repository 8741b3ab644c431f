/*
 * Pages an activity's products from the replenishment list endpoint into promotionListBeanList,
 * whose beans carry each chosen count in carNum. Pull-to-refresh and the first load restart at
 * offset 1 and replace the list, while load-more appends the next page. calculation belongs to the
 * IButtonClick callback and also runs after every OK answer. The confirm button collects the rows
 * with a count, asks for confirmation and posts them to the apply endpoint. Every request shows a
 * wait dialog from onStart until its response or error.
 */
package com.seldenix.space.zh.ui.tools.operate;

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
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.operate.ApplyReplenishmentAdapter;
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

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 申请补货: pages the activity's products, lets the user pick a count per product and submits the
 * products with a non-zero count as one replenishment application. Opened from
 * ReplenishmentActivity for a result (request code 10079).
 */
public class ApplyReplenishmentActivity extends NormalActivity implements ApplyReplenishmentAdapter.IButtonClick, OnRefreshListener {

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
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;

    /**
     * Holds the rows of every loaded page in server order. getApplyList and calculation both read
     * carNum from these beans.
     */
    ArrayList<GoodsListBean> promotionListBeanList = new ArrayList<>();
    ApplyReplenishmentAdapter promotionAdapter = null;
    /**
     * offset is the next value to request. It starts at 1 and grows by 10 per page that brings
     * rows, so requests go 1, 11, 21 and so on; limit only decides whether another page is
     * expected.
     */
    int offset = 1;
    int limit = 10;
    int loadType = 1;//1：刷新 2：加载更多
    /**
     * Empty when the extra is missing, and then sent as an empty id in both requests.
     */
    private String activityId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adjust_inventory);
        ButterKnife.bind(this);
        showIvMenu(true, false, "申请补货");
        setIvLeftMenuIcon();
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);

        Bundle bundle = getIntent().getExtras();
        if (null != bundle && bundle.containsKey("activityId")) {
            activityId = bundle.getString("activityId", "");
        }
        tvSure.setText("提交申请");
        tvTotalPrice.setText("合计: ¥0.00");
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so counts changed since the last load are included.
                List<GoodsListBean> applyList = getApplyList();
                // With no row above zero, the user only gets a toast and no dialog opens.
                if (applyList.size() == 0) {
                    Toasty.normal(ApplyReplenishmentActivity.this, "请选择补货商品").show();
                    return;
                }
                SelectDialog.show(ApplyReplenishmentActivity.this, "", "\n确认提交补货申请？", "是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Submits the list captured when the button was tapped, not one rebuilt at
                        // confirm.
                        apply(applyList);
                    }
                }, "否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
            }
        });
        initView();
        setNavBarColor(getWindow());
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        MyDividerItemDecoration2 itemDecoration = new MyDividerItemDecoration2(this, linearLayoutManager.getOrientation(), false);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_0dp));
        swipeTarget.addItemDecoration(itemDecoration);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeTarget.useDefaultLoadMore();
        // Sets the load-more footer to not-empty and more-to-load before the first page arrives.
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marks this as an append, so the answer adds rows instead of replacing them.
                loadType = 2;
                getActivityProductList(offset + "");
            }
        });
        promotionAdapter = new ApplyReplenishmentAdapter(this, this, this, promotionListBeanList);
        swipeTarget.setAdapter(promotionAdapter);

        // The first load is treated like a refresh: it starts at offset 1 and replaces the list.
        offset = 1;
        loadType = 1;
        getActivityProductList(offset + "");
    }

    /**
     * 选了数量的商品
     */
    private List<GoodsListBean> getApplyList() {
        List<GoodsListBean> applyList = new ArrayList<>();
        for (int i = 0; i < promotionListBeanList.size(); i++) {
            // Only counts above zero are applied, and rows keep list order.
            if (promotionListBeanList.get(i).getCarNum() > 0) {
                applyList.add(promotionListBeanList.get(i));
            }
        }
        return applyList;
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void onRefresh() {
        // Refresh resets offset and loadType to 1 before asking, so the answer replaces every
        // loaded row.
        offset = 1;
        loadType = 1;
        getActivityProductList(offset + "");
    }

    @Override
    public void ryClickDetails(int position) {
    }

    /**
     * 计算合计金额：数量 × 单价
     */
    @Override
    public void calculation(int position) {
        // The position argument does not narrow the sum; every row is added. For example, counts 2
        // and 1 at prices 3.5 and 10 give 2 × 3.5 + 1 × 10 = 17.0, and rows with count 0 add
        // nothing.
        double total = 0;
        for (int i = 0; i < promotionListBeanList.size(); i++) {
            GoodsListBean goodsListBean = promotionListBeanList.get(i);
            total = total + goodsListBean.getCarNum() * goodsListBean.getProductPrice();
        }
        tvTotalPrice.setText("合计: ¥" + MoneyUtils.formatDouble(total));
    }

    /**
     * 获取活动商品列表，用于补货
     */
    public void getActivityProductList(String offsetNew) {
        Map<String, Object> params = new HashMap<>();
        // The offset is sent as a string, and limit is sent as "10", the same page size that the
        // limit field is compared against.
        params.put("offset", offsetNew);
        params.put("limit", "10");
        params.put("activityId", activityId);
        // getSignObject is given params before "sign" is put, so the other three fields must be
        // added above this line.
        params.put("sign", ApiSign.getSignObject(params, "SIGN_KEY_PLACEHOLDER"));
        PostRequest<String> request = OkGo.<String>post(UrlUtils.API_replenishment_getActivityProductList).upRequestBody(mapToBody(params));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                // An empty body stops here with a dialog, and offset, list and total stay as they
                // were.
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(ApplyReplenishmentActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                NetJavaApi3 netApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                String msg = netApi.getMessage();
                String data = netApi.getRows();
                if (netApi.getStatus().equals("OK")) {
                    if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                        List<GoodsListBean> goodsList = JSONObject.parseObject(data, new TypeReference<List<GoodsListBean>>() {
                        });
                        if (goodsList != null && goodsList.size() > 0) {
                            // offset advances only for a page with rows. With limit 10, a full
                            // page of 10 leaves load-more on, while a page of 7 turns it off.
                            offset += 10;
                            // On refresh the old rows are dropped only here, after the new page
                            // has parsed, so a failed refresh leaves the old list on screen.
                            if (loadType == 1) {
                                promotionListBeanList.clear();
                            }
                            promotionListBeanList.addAll(goodsList);
                            promotionAdapter.notifyDataSetChanged();
                            swipeTarget.loadMoreFinish(false, goodsList.size() >= limit);
                        } else if (loadType == 1) {
                            promotionListBeanList.clear();
                            promotionAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty or "[]" page ends load-more, and on refresh it also clears the
                        // list.
                        if (loadType == 1) {
                            promotionListBeanList.clear();
                        }
                        swipeTarget.loadMoreFinish(false, false);
                        promotionAdapter.notifyDataSetChanged();
                    }
                    // Runs after every OK answer, so the empty view and the total always follow
                    // the current rows. After a refresh, the total comes from the counts the new
                    // beans carry.
                    rlEmptShow.setVisibility(promotionListBeanList.size() == 0 ? View.VISIBLE : View.GONE);
                    calculation(0);
                } else {
                    MessageDialog.show(ApplyReplenishmentActivity.this, "温馨提示", "" + msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // An error stops the refresh spinner but changes neither offset nor the list.
                swipeToLoadLayout.setRefreshing(false);
                MessageDialog.show(ApplyReplenishmentActivity.this, "网络提示", "网络连接超时");
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shown here and dismissed in both onSuccess and onError.
                WaitDialog.show(ApplyReplenishmentActivity.this, "加载中");
            }
        });
    }

    /**
     * 提交补货申请
     */
    public void apply(List<GoodsListBean> applyList) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", getReallyUserId());
        params.put("activityId", activityId);
        // Each chosen row becomes one map of productId and productNumber, where productNumber is
        // the row's carNum.
        List<Map<String, Object>> listProducts = new ArrayList<>();
        for (int i = 0; i < applyList.size(); i++) {
            Map<String, Object> productMap = new HashMap<>();
            productMap.put("productId", applyList.get(i).getProductId());
            productMap.put("productNumber", applyList.get(i).getCarNum());
            listProducts.add(productMap);
        }
        params.put("products", listProducts);
        // Signed last, over userId, activityId and the products list.
        params.put("sign", ApiSign.getSignObject(params, "SIGN_KEY_PLACEHOLDER"));
        PostRequest<String> request = OkGo.<String>post(UrlUtils.API_replenishment_apply).upRequestBody(mapToBody(params));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(ApplyReplenishmentActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                NetJavaApi3 netApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                String msg = netApi.getMessage();
                if (netApi.getStatus().equals("OK")) {
                    Toasty.success(ApplyReplenishmentActivity.this, "" + msg).show();
                    // The caller sees 10079 only when the server answers "OK". On any other status
                    // the screen stays open with the server's message.
                    setResult(10079);
                    finish();
                } else {
                    MessageDialog.show(ApplyReplenishmentActivity.this, "温馨提示", "\n" + msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // A network error leaves the screen and the chosen counts as they are, so the user
                // can submit again.
                MessageDialog.show(ApplyReplenishmentActivity.this, "网络提示", "网络连接超时");
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ApplyReplenishmentActivity.this, "提交中");
            }
        });
    }
}
