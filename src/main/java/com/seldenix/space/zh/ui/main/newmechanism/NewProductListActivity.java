/*
 * Shows a paged list of product entries in a pull-to-refresh list with a load-more footer, and
 * opens a product's detail screen when an item asks for it. Both onRefresh and the load-more
 * listener go through queryBigProductList, which signs a form request and posts it. The response
 * callback either replaces or extends queryBigProductListAllBeans, depending on loadType. The
 * adapter reads that same list object, so the callback changes the list and then calls
 * notifyDataSetChanged. The field pages counts the full pages received and sets the offset of the
 * next request, and the callback switches between the list and the empty-state views.
 */
package com.seldenix.space.zh.ui.main.newmechanism;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import com.seldenix.space.zh.adapter.newmerchanism.ReplenishGoodsListAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.newmerchanism.HomeProductListBean;
import com.seldenix.space.zh.ui.goods.detail.GoodsDetailActivity;
import com.seldenix.space.zh.utils.ApiSign;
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

public class NewProductListActivity extends NormalActivity implements OnRefreshListener {
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView rcySwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.root_empt_show)
    NestedScrollView rootEmptShow;

    /**
     * Created once in initView and given queryBigProductListAllBeans. That list must stay the same
     * object, since it is cleared and refilled in place rather than reassigned.
     */
    private ReplenishGoodsListAdapter replenishGoodsListAdapter;
    /**
     * Holds every row received since the last refresh, so it is the list's whole contents. Its
     * size decides whether the list or the empty-state views are shown.
     */
    private List<HomeProductListBean> queryBigProductListAllBeans = new ArrayList<>();

    /**
     * Filled from the "storeType" intent extra when that extra is present. While it is empty, the
     * request carries no storeType parameter.
     */
    String serviceLineType = "";
    /**
     * Set by the caller just before each request and read later in the asynchronous callback to
     * decide whether to clear or append. A response therefore uses whatever value is current when
     * it arrives.
     */
    private int loadType = 1;//1: refresh, 2: load more
    /**
     * Goes up by one only when a response brings at least 10 rows, and goes back to 0 on refresh.
     * It is passed as the page index for the next load-more request.
     */
    private int pages = 0;
    /**
     * Sent as the limit parameter. The paging arithmetic in queryBigProductList and the full-page
     * test in the callback both use a literal 10 rather than this field.
     */
    private int loadLimit = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_goods_shelves_list_layout);
        // Binding must come after setContentView because the required-view lookups search the
        // inflated layout.
        ButterKnife.bind(this);
        //初始化ActionBar
        showIvMenuHasBack(true, false, "新品上架", R.color.merchanism_main_title);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        // The extras bundle can be null when the activity is started without extras, so it is
        // checked before it is read.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("storeType")) {
                serviceLineType = bundle.getString("storeType");
            }
        }
        // initView also sends the first request, so serviceLineType must already be read by this
        // point.
        initView();
    }

    private void initView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        rcySwipeTarget.setLayoutManager(mLinearLayoutManager);
        //分割线
        DividerItemDecorationTopBottom divider = new DividerItemDecorationTopBottom(
                ContextCompat.getDrawable(this, R.drawable.divider_device_list_10),
                mLinearLayoutManager.getOrientation(), false);
        rcySwipeTarget.addItemDecoration(divider);
        replenishGoodsListAdapter = new ReplenishGoodsListAdapter(NewProductListActivity.this, queryBigProductListAllBeans);
        rcySwipeTarget.setAdapter(replenishGoodsListAdapter);
        // Of the four callbacks, only onGotoDetailed does anything; it passes the product number
        // to GoodsDetailActivity under the "product_SysNo" key.
        replenishGoodsListAdapter.buttonSetOnclick(new ReplenishGoodsListAdapter.ButtonInterface() {
            @Override
            public void onUpdateClick(View view, int position) {

            }

            @Override
            public void checkData() {

            }

            @Override
            public void onGotoDetailed(int type, String productSysNo) {
                Bundle bundle = new Bundle();
                bundle.putString("product_SysNo", productSysNo + "");
                gotoActivity(NewProductListActivity.this, GoodsDetailActivity.class, bundle);
            }

            @Override
            public void addCart(View view, String productSysNo) {

            }
        });
        swipeToLoadLayout.setOnRefreshListener(this);
        // Adds the library's default load-more footer and marks it as having more data, so the
        // first scroll to the bottom can call onLoadMore.
        rcySwipeTarget.useDefaultLoadMore();
        rcySwipeTarget.loadMoreFinish(false, true);
        rcySwipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load more keeps pages unchanged, so it asks for the page after the last full one
                // received.
                loadType = 2;
                queryBigProductList(pages, loadLimit + "");
            }
        });
        // The initial load uses loadType 1 (its default value) and pages 0, so it acts like a
        // refresh that fills an empty list.
        queryBigProductList(pages, loadLimit + "");
    }

    @Override
    public void onRefresh() {
        // The refresh sets the mode and resets paging before the request, so the callback clears
        // the list instead of appending to it.
        loadType = 1;
        pages = 0;
        queryBigProductList(0, loadLimit + "");
    }

    /**
     * Sends one page request; the response handling below depends on loadType and pages having
     * been set by the caller. The offset is 1-based and grows in steps of 10: pagesint 0 or less
     * gives offset 1, and pagesint 2 gives 2 * 10 + 1 = 21.
     */
    private void queryBigProductList(int pagesint, String pageSize) {
        Map<String, String> newHashMap = new HashMap<>();
        if (!StringUtils.isEmpty(serviceLineType)) {
            newHashMap.put("storeType", serviceLineType);
        }
        newHashMap.put("isMaterial", "0");
        newHashMap.put("area", "1");
        newHashMap.put("orderBy", "0");
        int start = 1;
        if (pagesint > 0) {
            start = pagesint * 10 + 1;
        }
        newHashMap.put("offset", (start) + "");
        newHashMap.put("limit", pageSize + "");
        newHashMap.put("organId", getMechanismOrganSysNo());
        // The signature covers every parameter put into the map so far, including organId. It is
        // added only after it is computed, so it is not part of its own input.
        String sign = com.seldenix.space.zh.utils.ApiSign.getSign(newHashMap, "YOUR_APP_SECRET");
        newHashMap.put("sign", sign);
        // mapToBody turns the parameter map into the request body. That body includes the
        // signature.
        PostRequest<String> postRequest = OkGo.<String>post(UrlUtils.API_product_selectProductList).upRequestBody(mapToBody(newHashMap));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                swipeToLoadLayout.setRefreshing(false);
                // An empty body is reported in a dialog, and neither the list nor the paging state
                // changes.
                if (StringUtils.isEmpty(response.body().toString())) {
                    com.kongzue.dialog.v2.MessageDialog.show(NewProductListActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                } else {
                    NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                    String msg = netJavaApi3.getMessage();
                    // A missing status and any status other than "OK" both lead to a message
                    // dialog. The server's message is used when it is present, and fixed fallback
                    // text when it is not.
                    if (!StringUtils.isEmpty(netJavaApi3.getStatus())) {
                        if (netJavaApi3.getStatus().equals("OK")) {
                            String rows = netJavaApi3.getRows();
                            String status = netJavaApi3.getStatus();
                            // A non-empty row array is parsed into beans. An empty rows string and
                            // the literal "[]" both go to the no-data branch below.
                            if (!StringUtils.isEmpty(rows) && !rows.equals("[]")) {
                                List<HomeProductListBean> resultList = JSONObject.parseObject(rows, new TypeReference<ArrayList<HomeProductListBean>>() {
                                });
                                if (null != resultList && resultList.size() > 0) {
                                    if (null != resultList && resultList.size() > 0) {
                                        if (loadType == 1) {
                                            if (null != queryBigProductListAllBeans && queryBigProductListAllBeans.size() > 0) {
                                                queryBigProductListAllBeans.clear();
                                            }
                                            queryBigProductListAllBeans.addAll(resultList);
                                        } else if (loadType == 2) {
                                            queryBigProductListAllBeans.addAll(resultList);
                                        }
                                        // A response of 10 or more rows counts as a full page:
                                        // pages moves forward and load more stays enabled. A
                                        // shorter page is treated as the last page and the footer
                                        // is told there is no more data. For example, getting 7
                                        // rows on a load more leaves pages unchanged and stops
                                        // further loading.
                                        if (null != resultList && resultList.size() >= 10) {
                                            ++pages;
                                            if (null != rcySwipeTarget) {
                                                rcySwipeTarget.loadMoreFinish(false, true);
                                            }
                                        } else {
                                            if (null != rcySwipeTarget) {
                                                rcySwipeTarget.loadMoreFinish(false, false);
                                            }
                                        }
                                    }
                                    replenishGoodsListAdapter.notifyDataSetChanged();
                                } else {
                                    // When the rows text was not empty but parsed to no beans,
                                    // only a load more closes the footer. A refresh leaves the
                                    // list as it was.
                                    if (loadType == 2) {
                                        if (null != rcySwipeTarget) {
                                            rcySwipeTarget.loadMoreFinish(false, false);
                                        }
                                    }
                                }
                            } else {
                                // With no rows, a refresh empties the list and reports empty data
                                // to the footer. A load more keeps the rows already shown.
                                if (loadType == 1) {
                                    if (null != queryBigProductListAllBeans && queryBigProductListAllBeans.size() > 0) {
                                        queryBigProductListAllBeans.clear();
                                        replenishGoodsListAdapter.notifyDataSetChanged();
                                    }
                                    rcySwipeTarget.loadMoreFinish(true, true);
                                } else {
                                    rcySwipeTarget.loadMoreFinish(false, true);
                                }
                                replenishGoodsListAdapter.notifyDataSetChanged();
                            }

                            // The choice between the list and the empty views depends on the total
                            // list, not on this response. A load more that returns nothing still
                            // shows the list if earlier pages had rows.
                            if (null != queryBigProductListAllBeans && queryBigProductListAllBeans.size() > 0) {
                                if (null != rcySwipeTarget) {
                                    rcySwipeTarget.setVisibility(View.VISIBLE);
                                }
                                if (null != rlEmptShow && null != rootEmptShow) {
                                    rlEmptShow.setVisibility(View.GONE);
                                    rootEmptShow.setVisibility(View.GONE);
                                }
                            } else {
                                if (null != rcySwipeTarget) {
                                    rcySwipeTarget.setVisibility(View.GONE);
                                }
                                if (null != rlEmptShow && null != rootEmptShow) {
                                    rlEmptShow.setVisibility(View.VISIBLE);
                                    rootEmptShow.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            if (StringUtils.isEmpty(msg)) {
                                msg = "后台异常，未返回任何数据，\n请联系相关人员！";
                            }
                            com.kongzue.dialog.v2.MessageDialog.show(NewProductListActivity.this, "", "\n" + msg);
                        }
                    } else {
                        if (StringUtils.isEmpty(msg)) {
                            msg = "后台异常，未返回任何数据，\n请联系相关人员！";
                        }
                        com.kongzue.dialog.v2.MessageDialog.show(NewProductListActivity.this, "", "\n" + msg);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Stops the refresh spinner and the progress dialog, and lets load more be retried.
                dismissProgressDialog();
                // A failed refresh leaves the footer state as it was; only a failed load more
                // re-enables loading.
                swipeToLoadLayout.setRefreshing(false);
                if (loadType == 2 && null != rcySwipeTarget) {
                    rcySwipeTarget.loadMoreFinish(false, true);
                }
                com.kongzue.dialog.v2.MessageDialog.show(NewProductListActivity.this, "网络提示", "网络不佳");
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The dialog shown here is dismissed in both onSuccess and onError.
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    public void backFinish() {
        // The back action closes the activity with no other cleanup.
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
}
