/*
 * Shows the goods of one group order, named by the groupOrderSysNo intent extra, as a paged list
 * with pull-to-refresh and load-more. Both gestures end in getGoodsList. onRefresh resets loadType
 * and pages to 1, and the load-more listener sets loadType to 2 and asks for the current page. The
 * signed request's response handler replaces or extends orderItemBeans in place, advances pages
 * when a full page arrives, tells the recycler whether more remains, and switches between the list
 * and the empty views. initView must run before the first request, because the handler calls the
 * adapter it creates.
 */
package com.seldenix.space.zh.ui.tools.newmerchanism.wuye;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.adapter.mechanism.purchaseBM.OrderPurchaseGoodsListAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.newmerchanism.ProProductVosBean;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 商品列表
 */
public class MechanismPurchaseGoodsListActivity extends NormalActivity implements OnRefreshListener {

    /**
     * Order key read from the intent in onCreate and sent with every request. A missing extra
     * leaves it null, and the "" + concatenation then sends the text "null".
     */
    private String groupOrderSysNo;

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.tv_tips)
    TextView tvTips;

    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;

    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView rcySwipeTarget;

    @BindView(R.id.root_empt_show)
    NestedScrollView rootEmptShow;

    /**
     * Created in initView over orderItemBeans; the response handler calls notifyDataSetChanged on
     * it after changing that list.
     */
    private OrderPurchaseGoodsListAdapter orderGoodsListAdapter;

    /**
     * The response handler clears and appends to this list in place and never reassigns it, so
     * initView's adapter and the handler keep using one object.
     */
    private List<ProProductVosBean> orderItemBeans = new ArrayList<>();

    /**
     * 1 means the next response replaces the list (refresh); 2 means it is appended (load more).
     */
    private int loadType = 1;
    /**
     * Next page number sent on load more. It starts at 1 and goes up by one only when a response
     * brings 10 or more rows; for example, a refresh returning 10 rows sets it to 2, so the next
     * load more sends offset 2.
     */
    private int pages = 1;
    /**
     * Page size sent as limit. The handler's full-page test uses the literal 10, so the two values
     * have to change together.
     */
    private int loadLimit = 10;
    private int orderStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mechanism_purchase_goods_list);
        ButterKnife.bind(this);
        showIvMenu(true, false, "商品列表");
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);

        groupOrderSysNo = getIntent().getStringExtra("groupOrderSysNo");

        // initView has to precede initData, since the first response's handler calls the adapter
        // that initView creates.
        initView();
        initData();
    }

    private void initData() {
        onRefresh();
    }

    /**
     * Posts one page request. offset carries a page number (1 on refresh, pages on load more), not
     * a row index, and limit carries the page size as text.
     */
    private void getGoodsList(int offset, String limit) {
        Map<String, String> params = new HashMap<>();
        params.put("groupordersysno", "" + groupOrderSysNo);
        params.put("offset", "" + offset);
        params.put("limit", limit);
        // The signature is computed over the three params before sign itself is put in, so sign is
        // not part of its own input.
        String signStr = ApiSign.getSign(params, "YOUR_API_SIGN_KEY");
        params.put("sign", signStr);
        String url = UrlUtils.api_queryOrderItemList;
        // A progress dialog is shown for every request, refresh and load more alike; onSuccess and
        // onError both dismiss it.
        showProgressDialog();
        OkGo.post(url).tag(url).upRequestBody(mapToBody(params)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                // Only the refresh indicator is cleared here; the load-more footer is settled
                // through loadMoreFinish in the branches below.
                swipeToLoadLayout.setRefreshing(false);
                if (StringUtils.isEmpty(response.body().toString())) {
                    MessageDialog.show(MechanismPurchaseGoodsListActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String message = netJavaApi3.getMessage();
                // Any status other than the exact text OK counts as failure. The server message is
                // shown if it has one, otherwise the default notice, and the list and empty views
                // are left as they were.
                if (StringUtils.isEmpty(netJavaApi3.getStatus()) || !netJavaApi3.getStatus().equals("OK")) {
                    String showMsg = "后台异常，未返回任何数据，\n请联系相关人员！";
                    if (!StringUtils.isEmpty(message)) {
                        showMsg = message;
                    }
                    MessageDialog.show(MechanismPurchaseGoodsListActivity.this, "", "\n" + showMsg);
                } else {
                    String data = netJavaApi3.getRows();
                    String status = netJavaApi3.getStatus();
                    // No rows: a refresh clears what was shown and marks the list empty, while a
                    // load more only closes its footer.
                    if (StringUtils.isEmpty(data) || data.equals("[]")) {
                        if (loadType == 1) {
                            if (null != orderItemBeans && orderItemBeans.size() > 0) {
                                orderItemBeans.clear();
                                orderGoodsListAdapter.notifyDataSetChanged();
                            }
                            // loadMoreFinish takes (dataEmpty, hasMore).
                            rcySwipeTarget.loadMoreFinish(true, true);
                        } else {
                            rcySwipeTarget.loadMoreFinish(false, true);
                        }
                        orderGoodsListAdapter.notifyDataSetChanged();
                    } else {
                        // rows holds a JSON array of products as a string, parsed here into a
                        // list.
                        ArrayList<ProProductVosBean> orderItems = (ArrayList<ProProductVosBean>) JSONObject.parseObject(data, new TypeReference<ArrayList<ProProductVosBean>>() {
                        }.getType());
                        if (orderItems != null && orderItems.size() > 0) {
                            if (orderItems != null && orderItems.size() > 0) {
                                // A refresh drops the old rows before adding; a load more keeps
                                // them and appends.
                                if (loadType == 1) {
                                    if (null != orderItemBeans && orderItemBeans.size() > 0) {
                                        orderItemBeans.clear();
                                    }
                                    orderItemBeans.addAll(orderItems);
                                } else if (loadType == 2) {
                                    orderItemBeans.addAll(orderItems);
                                }
                                // A page of 10 or more rows counts as full, so pages advances and
                                // the footer stays active. A short page, for example 7 rows,
                                // leaves pages unchanged and reports that nothing more remains.
                                if (orderItems.size() >= 10) {
                                    pages++;
                                    if (rcySwipeTarget != null) {
                                        //还有更多
                                        rcySwipeTarget.loadMoreFinish(false, true);
                                    }
                                } else {
                                    if (rcySwipeTarget != null) {
                                        //全部加载完毕
                                        rcySwipeTarget.loadMoreFinish(false, false);
                                    }
                                }
                            }
                            orderGoodsListAdapter.notifyDataSetChanged();
                        } else {
                            // A parsed empty array on load more ends paging; on refresh nothing
                            // changes here.
                            if (loadType == 2) {
                                if (rcySwipeTarget != null) {
                                    rcySwipeTarget.loadMoreFinish(false, false);
                                }
                            }
                        }
                    }
                    // After each OK response, visibility follows the list: rows present show the
                    // recycler and hide both empty containers, and no rows reverse that.
                    if (orderItemBeans != null && orderItemBeans.size() > 0) {
                        if (rcySwipeTarget != null)
                            rcySwipeTarget.setVisibility(View.VISIBLE);
                        if (rlEmptShow != null && rootEmptShow != null) {
                            rlEmptShow.setVisibility(View.GONE);
                            rootEmptShow.setVisibility(View.GONE);
                        }
                    } else {
                        if (rcySwipeTarget != null)
                            rcySwipeTarget.setVisibility(View.GONE);
                        if (rlEmptShow != null && rootEmptShow != null) {
                            rlEmptShow.setVisibility(View.VISIBLE);
                            rootEmptShow.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a failed request both indicators are stopped while the list, pages and
                // loadType stay as they were, so the next load more asks for the same page again.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                dismissProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }
        });
    }

    private void initView() {
        orderGoodsListAdapter = new OrderPurchaseGoodsListAdapter(this, orderItemBeans);
        rcySwipeTarget.setAdapter(orderGoodsListAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        rcySwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        // Adds the library's default footer view, then reports a non-empty list with more to load
        // so load more can fire before any data arrives.
        rcySwipeTarget.useDefaultLoadMore();//加载更多的View
        rcySwipeTarget.loadMoreFinish(false, true);
        rcySwipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Switches the handler to append mode before requesting page pages.
                loadType = 2;
                getGoodsList(pages, "" + loadLimit);
            }
        });
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void onRefresh() {
        // Resetting both fields before the call makes the response replace the list and restarts
        // paging from page 1.
        loadType = 1;
        pages = 1;
        getGoodsList(1, "" + loadLimit);
    }
}
