/*
 * Shows one store's stock list for an inventory count, loaded page by page from a signed gateway
 * request, with pull-to-refresh, load-more and two sort toggles. initView reads the Bundle
 * arguments and wires the recycler view, the adapter callbacks and the sort rows. initData,
 * onRefresh and each load-more call queryBigProductList. Its callback fills the shared list in
 * place, advances pages after a full page, sends totals to GoodInventoryActivity and swaps between
 * the list and the empty view. loadType, pages, orderBy and sort are fields that the request and
 * its reply read, so they must be set before each call.
 */
package com.seldenix.space.zh.fragment.goodinventory;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.adapter.goodinventory.GoodsInventoryListAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.goodinventory.StoreStockListBean;
import com.seldenix.space.zh.bean.goodinventory.StoreStockListMessageBean;
import com.seldenix.space.zh.ui.goodinventory.GoodInventoryActivity;
import com.seldenix.space.zh.ui.goodinventory.GoodInventoryDetailActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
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

public class GoodsInventoryFragment extends BaseLazyFragment implements OnRefreshListener {


    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView rcySwipeTarget;
    @BindView(R.id.root_empt_show)
    NestedScrollView rootEmptShow;

    @BindView(R.id.stock_sort_ll)
    LinearLayout stock_sort_ll;
    @BindView(R.id.iv_stock_sort_icon)
    ImageView iv_stock_sort_icon;

    @BindView(R.id.bean_sort_ll)
    LinearLayout bean_sort_ll;
    @BindView(R.id.iv_bean_sort_icon)
    ImageView iv_bean_sort_icon;


    private RelativeLayout reContainer;
    /**
     * The response callback reads this field when the reply arrives, to decide between replacing
     * the list and appending to it.
     */
    private int loadType = 1;//数据加载类型：1刷新，2加载更多
    /**
     * Next page to request, starting at 1; the success callback advances it only after a page of
     * at least 10 rows, and every refresh resets it to 1.
     */
    private int pages = 1;
    /**
     * Sent as the size parameter; reset to 10 on each refresh and on initData.
     */
    private int loadLimit = 10;
    private Unbinder unbinder;
    private String storeId;
    /**
     * 表：1异常商品、2常规商品
     */
    private String table;
    private String classifyId;
    private String servicelineType;
    /**
     * Read from the arguments and passed to the adapter together with storeId.
     */
    private boolean isOnlyCheck;
    private GoodsInventoryListAdapter replenishGoodsListAdapter;

    /**
     * The list instance handed to the adapter's constructor; rows are cleared, added and removed
     * in place and followed by notifyDataSetChanged, so this field must keep pointing at the same
     * list.
     */
    private List<StoreStockListBean> queryBigProductListAllBeans = new ArrayList<>();

    /**
     * Returns the field itself, so callers see and can change the same rows the screen shows.
     */
    public List<StoreStockListBean> getQueryBigProductListAllBeans() {
        return queryBigProductListAllBeans;
    }

    public GoodsInventoryListAdapter getReplenishGoodsListAdapter() {
        return replenishGoodsListAdapter;
    }

    /**
     * Sets no arguments; the creator must attach a Bundle with table, storeId and the other keys
     * before initView runs, because getArguments() is dereferenced directly there.
     */
    public static GoodsInventoryFragment newInstance() {
        return new GoodsInventoryFragment();
    }

    @Override
    public void onRefresh() {
        // Resets to the first page of 10 and hides both empty-state containers before reloading;
        // the sort rows reload through this method too.
        loadLimit = 10;
        loadType = 1;
        pages = 1;
        rlEmptShow.setVisibility(View.GONE);
        rootEmptShow.setVisibility(View.GONE);
        queryBigProductList(pages, loadLimit + "");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.fragment_goods_inventory_list_layout, null);
        // Fills every @BindView field from this root view; the returned Unbinder is kept in
        // unbinder.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {
        // table sets both the list type sent to the gateway and the empty-state tip, and storeId
        // goes into every query, the adapter and the detail screen.
        table = getArguments().getString("table");
        storeId = getArguments().getString("storeId");
        classifyId = getArguments().getString("classifyId");
        servicelineType = getArguments().getString("servicelineType");
        isOnlyCheck = getArguments().getBoolean("isOnlyCheck");
        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setOnRefreshListener(this);
        rcySwipeTarget.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcySwipeTarget.useDefaultLoadMore();
        ivEmpty.setImageResource(R.mipmap.good_inventory_empty_no_data);
        if ("1".equals(table)) {
            tvTips.setText("没有异常商品需要盘点~");
        } else {
            tvTips.setText("没有常规商品需要盘点~");
        }
        // SwipeMenuRecyclerView takes (dataEmpty, hasMore) here, so load-more starts enabled
        // before the first reply arrives.
        rcySwipeTarget.loadMoreFinish(false, true);
        rcySwipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the page number left by the last full reply; pages is not advanced
                // here, so a failed load-more retries the same page.
                loadType = 2;
                queryBigProductList(pages, loadLimit + "");
            }
        });
        // The adapter and its callbacks are created only when the host is a NormalActivity.
        if (getActivity() != null && getActivity() instanceof NormalActivity) {
            NormalActivity normalActivity = (NormalActivity) getActivity();
            replenishGoodsListAdapter = new GoodsInventoryListAdapter(normalActivity, queryBigProductListAllBeans, storeId, isOnlyCheck);
            rcySwipeTarget.setAdapter(replenishGoodsListAdapter);
            replenishGoodsListAdapter.buttonSetOnclick(new GoodsInventoryListAdapter.ButtonInterface() {
                @Override
                public void onGotoDetailed(int position, String product_SysNo) {
                    //详情，需要product_SysNo
                    Bundle bundle = new Bundle();
                    // The detail screen receives the product number and the same storeId as this
                    // list.
                    bundle.putString("product_SysNo", "" + product_SysNo);
                    bundle.putString("storeId", storeId);
                    goToActivity(getActivity(), GoodInventoryDetailActivity.class, bundle);
                }

                @Override
                public void addCart(int currentNum, int position) {
                    // Ignores callbacks that arrive once the host activity is gone.
                    if (getActivity() == null || getActivity().isDestroyed()) {
                        return;
                    }
                    //判断目前主页面的激活状态
                    if (getActivity() instanceof GoodInventoryActivity) {
                        //商品已不属于当前列表时将其移除
                        if (currentNum <= 0 && "2".equals(table) || currentNum > 0 && "1".equals(table)) {
                            // The test above groups as (count 0 or less in table "2") or (count
                            // above 0 in table "1"); for example, a count of 3 entered on a table
                            // "1" row removes that row, and the size check skips a position that
                            // no longer exists.
                            if (queryBigProductListAllBeans != null) {
                                if (queryBigProductListAllBeans.size() > position) {
                                    queryBigProductListAllBeans.remove(position);
                                    replenishGoodsListAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }

                @Override
                public void checkData() {

                }

                @Override
                public void onUpdateClick(View view, int position) {

                }
            });
        }

        stock_sort_ll.setOnClickListener(v -> {
            // Both rows share orderBy and sort, but each keeps its own direction flag; since
            // stockSortType starts at 1, the first tap gives desc with the price_jian icon and the
            // second returns to asc with price_sheng.
            orderBy = 1;
            //切换库存排序方向
            if (stockSortType == 0) {
                stockSortType = 1;
                sort = "asc";
                iv_stock_sort_icon.setImageResource(R.mipmap.price_sheng);
            } else if (stockSortType == 1) {
                stockSortType = 0;
                sort = "desc";
                iv_stock_sort_icon.setImageResource(R.mipmap.price_jian);
            }
            //刷新数据
            onRefresh();
        });
        bean_sort_ll.setOnClickListener(v -> {
            // orderBy 2 selects the second field; because beanSortType is tracked apart from
            // stockSortType and also starts at 1, a first tap here yields desc even if the stock
            // row is already on desc.
            orderBy = 2;
            //切换第二排序字段的方向
            if (beanSortType == 0) {
                beanSortType = 1;
                sort = "asc";
                iv_bean_sort_icon.setImageResource(R.mipmap.price_sheng);
            } else if (beanSortType == 1) {
                beanSortType = 0;
                sort = "desc";
                iv_bean_sort_icon.setImageResource(R.mipmap.price_jian);
            }
            //刷新数据
            onRefresh();
        });
    }

    /**
     * Both flags start at 1 to match the initial sort of asc, so the first tap on either row
     * switches to descending.
     */
    private int stockSortType = 1;//0降，1升
    private int beanSortType = 1;//0降，1升
    /**
     * Both are public and read by queryBigProductList when it builds each request.
     */
    public int orderBy = 1;
    public String sort = "asc";//asc : 升序,desc: 降序,

    @Override
    protected void initData() {
        // Sets the flag inherited from BaseLazyFragment, then does the same reset and first-page
        // load as onRefresh.
        isLoadData = true;
        loadLimit = 10;
        loadType = 1;
        pages = 1;
        rlEmptShow.setVisibility(View.GONE);
        rootEmptShow.setVisibility(View.GONE);
        queryBigProductList(pages, loadLimit + "");
    }

    /**
     * 获取门店库存商品列表数据
     */
    private void queryBigProductList(int pages, String loadLimit) {
        // The host must be a SkiActivity; it supplies the progress dialog and mapToBody, and the
        // cast fails otherwise.
        SkiActivity skiActivity = (SkiActivity) getActivity();
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("storeId", storeId);
        jsonObject.put("organUserCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        jsonObject.put("search", "");//查询关键字
        jsonObject.put("table", table);//表：1异常商品、2常规商品
        jsonObject.put("orderBy", orderBy);//排序字段，由排序按钮设置
        jsonObject.put("sort", sort);// order: 排序,asc : 升序,desc: 降序
        // page and size travel as strings next to the data object.
        map.put("page", pages + "");
        map.put("size", loadLimit + "");
        map.put("data", jsonObject);
        String endPoint = UrlUtils.API_geteway_queryStoreStockList;
        // At this point the map holds page, size and data; sign is added only after getSignAll
        // returns.
        String apiSign = ApiSignGateway.getSignAll(map, getContext(), 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true);
        map.put("sign", apiSign);
        skiActivity.showProgressDialog();
        OkGo.<String>post(endPoint, true, true, skiActivity)
                .tag(endPoint)
                .upRequestBody(skiActivity.mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Dismissing the dialog and stopping the spinner come first, so they
                        // happen on every reply, including empty and failing ones.
                        skiActivity.dismissProgressDialog();
                        if (swipeToLoadLayout != null) {
                            swipeToLoadLayout.setRefreshing(false);
                        }
                        boolean isBodyRest = StringUtils.isEmpty(response.body().toString());
                        // An empty body shows a dialog and leaves the list, paging and empty views
                        // unchanged.
                        if (isBodyRest) {
                            MessageDialog.show(getActivity(), "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                        } else {
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            String message = gatewayReturnBean.getMessage();
                            // Only status OK counts as success; any other status shows message, or
                            // a fallback text when message is empty.
                            if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                                String data = gatewayReturnBean.getData();
                                String status = gatewayReturnBean.getStatus();
                                // An empty data string or an empty JSON array: on refresh the list
                                // is cleared so stale rows disappear, while on load-more the rows
                                // already shown stay.
                                if (StringUtils.isEmpty(data) || data.equals("[]")) {
                                    if (loadType == 1) {
                                        if (queryBigProductListAllBeans != null && queryBigProductListAllBeans.size() > 0) {
                                            queryBigProductListAllBeans.clear();
                                            replenishGoodsListAdapter.notifyDataSetChanged();
                                        }
                                        rcySwipeTarget.loadMoreFinish(true, true);
                                    } else {
                                        rcySwipeTarget.loadMoreFinish(false, true);
                                    }
                                    replenishGoodsListAdapter.notifyDataSetChanged();
                                } else {
                                    List<StoreStockListBean> beans = JSONObject.parseObject(data, new TypeReference<ArrayList<StoreStockListBean>>() {
                                    });
                                    if (beans != null && beans.size() > 0) {
                                        if (loadType == 1) {
                                            if (queryBigProductListAllBeans != null && queryBigProductListAllBeans.size() > 0) {
                                                queryBigProductListAllBeans.clear();
                                            }
                                            queryBigProductListAllBeans.addAll(beans);
                                        } else if (loadType == 2) {
                                            queryBigProductListAllBeans.addAll(beans);
                                        }
                                        // A page of at least 10 rows means more may follow. For
                                        // example, a refresh returns 10 rows, pages becomes 2 and
                                        // load-more stays on; if page 2 then returns 4 rows, the
                                        // list holds 14 and load-more is switched off.
                                        if (beans.size() >= 10) {
                                            // The method parameter pages shadows the field, so the
                                            // qualified name is needed to advance the field.
                                            GoodsInventoryFragment.this.pages = GoodsInventoryFragment.this.pages + 1;
                                            if (rcySwipeTarget != null)
                                                rcySwipeTarget.loadMoreFinish(false, true);
                                        } else {
                                            if (rcySwipeTarget != null)
                                                rcySwipeTarget.loadMoreFinish(false, false);
                                        }
                                        replenishGoodsListAdapter.notifyDataSetChanged();
                                    } else {
                                        // Data that parses to no rows ends load-more, but on
                                        // refresh the rows already shown are kept.
                                        if (loadType == 2) {
                                            if (rcySwipeTarget != null)
                                                rcySwipeTarget.loadMoreFinish(false, false);
                                        }
                                    }
                                }
                                // Totals default to an amount of 0.00 and a stock of 0 when
                                // message is empty, the text null, or parses to null.
                                StoreStockListMessageBean storeStockListMessageBean = null;
                                String totalAmount = "0.00";
                                String totalStockNum = "0";
                                if (!TextUtils.isEmpty(message) && !"null".equals(message)) {
                                    storeStockListMessageBean = JSON.parseObject(message, StoreStockListMessageBean.class);
                                    if (storeStockListMessageBean != null) {
                                        totalAmount = storeStockListMessageBean.getTotalAmount();
                                        totalStockNum = storeStockListMessageBean.getTotalStockNum();
                                    }
                                }
                                // Totals reach the header only when the host is a live
                                // GoodInventoryActivity.
                                FragmentActivity activity = getActivity();
                                if (activity != null && !activity.isDestroyed()) {
                                    if (activity instanceof GoodInventoryActivity) {
                                        GoodInventoryActivity goodInventoryActivity = (GoodInventoryActivity) activity;
                                        goodInventoryActivity.refreshTopStock(totalStockNum, totalAmount);
                                    }
                                }
                                // Visibility follows the whole accumulated list, not this page
                                // alone, so an empty load-more still leaves the list shown.
                                if (queryBigProductListAllBeans != null && queryBigProductListAllBeans.size() > 0) {
                                    if (rcySwipeTarget != null) rcySwipeTarget.setVisibility(View.VISIBLE);
                                    if (rlEmptShow != null && rootEmptShow != null) {
                                        rlEmptShow.setVisibility(View.GONE);
                                        rootEmptShow.setVisibility(View.GONE);
                                    }
                                } else {
                                    if (rcySwipeTarget != null) rcySwipeTarget.setVisibility(View.GONE);
                                    if (rlEmptShow != null && rootEmptShow != null) {
                                        rlEmptShow.setVisibility(View.VISIBLE);
                                        rootEmptShow.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                if (StringUtils.isEmpty(message)) {
                                    message = "后台异常，未返回任何数据，\n请联系相关人员！";
                                }
                                // The leading line break pushes the text below the empty title.
                                MessageDialog.show(getActivity(), "", "\n" + message);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On network failure the spinner and dialog are cleared while pages and
                        // the list stay as they were; after a failed load-more, load-more is
                        // re-enabled so the same page can be retried.
                        MessageDialog.show(getActivity(), "网络提示", "网络不佳");
                        skiActivity.dismissProgressDialog();
                        if (swipeToLoadLayout != null) {
                            swipeToLoadLayout.setRefreshing(false);
                        }
                        if (loadType == 2 && rcySwipeTarget != null) {
                            rcySwipeTarget.loadMoreFinish(false, true);
                        }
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

    /**
     * 设置存储根布局及其对象
     *
     * @param reContainer 根布局
     */
    public void setParentRootView(RelativeLayout reContainer) {
        this.reContainer = reContainer;
    }
}
