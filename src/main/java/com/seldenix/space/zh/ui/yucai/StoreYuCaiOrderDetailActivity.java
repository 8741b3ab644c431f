/*
 * Shows a pre-purchase order summary and a paged order list for the current organisation,
 * optionally narrowed to one orderId passed in the launching intent. onCreate binds the views,
 * attaches the adapter and a summary header to the list, and registers a result launcher. It then
 * fires two independent requests: getPreBuyOrderTotal fills the header once, and queryPreBuyOrders
 * loads list pages. Pull-to-refresh, load-more and a RESULT_OK return from the order-detail screen
 * all reuse queryPreBuyOrders. They steer it only through the shared mPage and loadType fields,
 * which its success callback reads and advances.
 */
package com.seldenix.space.zh.ui.yucai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.adapter.yucai.StoreYuCaiOrderDetailAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.newmerchanism.PreBuyOrderTotalBean;
import com.seldenix.space.zh.bean.yucai.StoreYuCaiOrderItemBean;
import com.seldenix.space.zh.ui.order.mini.OrderDetailMerchantActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 预采订单明细
 */
public class StoreYuCaiOrderDetailActivity extends NormalActivity implements OnRefreshListener {

    private ImageView ivSpeed;
    private ImageView ivRefresh;
    private SwipeMenuRecyclerView swipeTarget;
    private SwipeToLoadLayout swipeToLoadLayout;
    private ImageView iv_empty;
    private TextView tv_tips;
    private RelativeLayout rlEmptShow;
    private StoreYuCaiOrderDetailAdapter storeYuCaiOrderDetailAdapter;
    /**
     * The adapter is built around this same list instance and the field is never reassigned, so
     * the callbacks change rows only by clearing or appending here and then calling
     * notifyDataSetChanged.
     */
    private List<StoreYuCaiOrderItemBean> storeYuCaiOrderItemBeanList = new ArrayList<>();
    private TextView tv_store_num;//商户数量
    private TextView tv_store_order_num;//商户订单数量
    private TextView tv_goods_num;//商品数量
    private TextView tv_replenish_goods_num;//补货商品数量
    private TextView tv_replenish_cost_beans;//补货费用合计
    private TextView tv_profit_beans;//利润合计

    /**
     * Stays at 2 after a load-more until onRefresh sets it back to 1; the success callback reads
     * it to choose between replacing and appending rows.
     */
    private int loadType = 1;//1是刷新，2是加载更多
    /**
     * Always holds the next page to request: it starts at 1, is reset to 1 by onRefresh, and
     * advances only when a page arrives with at least one row.
     */
    private int mPage = 1;
    /**
     * Sent as the page size; the success callback's literal 10 for deciding whether more pages
     * exist matches this value.
     */
    private int size = 10;

    /**
     * Null when the intent carries no orderId extra; both requests then send only organId.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_yucai_order_detail);
        showIvMenuHasBack(true, false, "商户预采订单明细", R.color.base_theme_color);
        setToolbarColor(R.color.merchanism_main_title);
        setStatusBarColor(this, R.color.merchanism_main_title);
        Bundle bundle = getIntent().getExtras();
        // The extra is optional, so a missing bundle or key leaves orderId null rather than
        // failing.
        if (bundle != null && bundle.containsKey("orderId")) {
            orderId = bundle.getString("orderId");
        }

        initView();

        // 创建布局管理
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        // 实例化Adapter
        storeYuCaiOrderDetailAdapter = new StoreYuCaiOrderDetailAdapter(this, storeYuCaiOrderItemBeanList);
        // 设置Adapter到RecyclerView中
        swipeTarget.setAdapter(storeYuCaiOrderDetailAdapter);
        // Tapping a row opens the merchant order detail for that row's groupId, passed as
        // order_SysNo with sourceType 8, through requestDataLauncher. A RESULT_OK return therefore
        // reloads the list from page 1.
        storeYuCaiOrderDetailAdapter.setOnItemCLickListener(new StoreYuCaiOrderDetailAdapter.OnItemCLickListener() {
            @Override
            public void clickItem(StoreYuCaiOrderItemBean storeYuCaiOrderItemBean) {
                String groupId = storeYuCaiOrderItemBean.getGroupId();
                Bundle bundle = new Bundle();
                bundle.putString("order_SysNo", groupId);
                bundle.putInt("sourceType", 8);
                Intent intent = new Intent(StoreYuCaiOrderDetailActivity.this, OrderDetailMerchantActivity.class);
                intent.putExtras(bundle);
                requestDataLauncher.launch(intent);
            }

            @Override
            public void callPhone(String phone) {
                // Dialing is delegated to the inherited isCallPhones helper with the number
                // supplied by the adapter.
                isCallPhones(phone);
            }

        });
        // A pull-down gesture calls onRefresh, which resets paging before requesting.
        swipeToLoadLayout.setOnRefreshListener(this);
        //上拉加载
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // 加载更多
                loadType = 2;
                queryPreBuyOrders();
            }
        });
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The header holds the summary TextViews written by getPreBuyOrderTotal's callback, so
        // findHeadView must bind them before that request is started below.
        View headView = mInflater.inflate(R.layout.head_store_yucai_order_detail, null);
        findHeadView(headView);
        swipeTarget.addHeaderView(headView);
        // Registered during onCreate, before any row can be tapped. Only the result code matters,
        // and a RESULT_OK reloads the list but not the header totals.
        requestDataLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            //不需要使用它的数据，直接判断
            if (result.getResultCode() == RESULT_OK) {
                onRefresh();
            }
        });
        // The two requests run independently and can finish in either order. The list call uses
        // the initial loadType 1 and mPage 1.
        getPreBuyOrderTotal();
        queryPreBuyOrders();

    }

    @Override
    public void backFinish() {
        finish();
    }

    private void initView() {
        ivSpeed = findViewById(R.id.ivSpeed);
        ivRefresh = findViewById(R.id.ivRefresh);
        swipeTarget = findViewById(R.id.swipe_target);
        swipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        iv_empty = findViewById(R.id.iv_empty);
        tv_tips = findViewById(R.id.tv_tips);
        rlEmptShow = findViewById(R.id.rl_empt_show);
    }

    private void findHeadView(View headView) {
        tv_store_num = headView.findViewById(R.id.tv_store_num);//商户数量
        tv_store_order_num = headView.findViewById(R.id.tv_store_order_num);//商户订单数量
        tv_goods_num = headView.findViewById(R.id.tv_goods_num);//商品数量
        tv_replenish_goods_num = headView.findViewById(R.id.tv_replenish_goods_num);//补货商品数量
        tv_replenish_cost_beans = headView.findViewById(R.id.tv_replenish_cost_beans);//补货费用合计
        tv_profit_beans = headView.findViewById(R.id.tv_profit_beans);//利润合计
    }

    /**
     * 预采订单金额汇总
     */
    private void getPreBuyOrderTotal() {
        // The body map holds only data when it is signed, so the signature covers organId and the
        // optional orderId. The sign entry is added afterwards, and the whole map is then sent as
        // the JSON body.
        Map<String, Object> map = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("organId", getMechanismOrganSysNo());
        if (!TextUtils.isEmpty(orderId)) {
            data.put("orderId", orderId);
        }
        map.put("data", data);
        String sign = ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true);
        map.put("sign", sign);
        String mapString = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mapString);
        PostRequest request1 = OkGo.<String>post(UrlUtils.API_getPreBuyOrderTotal, true, true)
                .tag(UrlUtils.API_getPreBuyOrderTotal)
                .paramsObject(map)
                .upRequestBody(body);
        request1.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                // An empty response body shows a dialog. Otherwise the gateway wrapper is parsed,
                // and only status OK with a data string other than empty or "{}" updates the
                // header.
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(StoreYuCaiOrderDetailActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                } else {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String returnDataString = gatewayReturnBean.getData();
                    String message = gatewayReturnBean.getMessage();
                    if ("OK".equals(gatewayReturnBean.getStatus())) {
                        if (!StringUtils.isEmpty(returnDataString)) {
                            if (!TextUtils.isEmpty(returnDataString) && !returnDataString.equals("{}")) {
                                // The five values are set on the header views as strings exactly
                                // as the server returned them, with no number formatting.
                                PreBuyOrderTotalBean preBuyOrderTotalBean = JSONObject.parseObject(returnDataString, PreBuyOrderTotalBean.class);
                                if (preBuyOrderTotalBean != null) {
                                    String orderNum = preBuyOrderTotalBean.getOrderNum();//预采订单数量
                                    String storeNum = preBuyOrderTotalBean.getStoreNum();//商户数量
                                    String organProductNum = preBuyOrderTotalBean.getOrganProductNum();//补货商品数量
                                    String storeProductNum = preBuyOrderTotalBean.getStoreProductNum();//采购商品数量
                                    String totalPrice = preBuyOrderTotalBean.getTotalPrice();//总金额

                                    tv_store_num.setText(storeNum);//商户数量
                                    tv_store_order_num.setText(orderNum);//商户订单数量
                                    tv_goods_num.setText(storeProductNum);//商品数量
                                    tv_replenish_goods_num.setText(organProductNum);//补货商品数量
                                    tv_replenish_cost_beans.setText(totalPrice);//补货费用合计
                                }
                            }
                        } else {
                            // This fallback dialog appears only when the server sent no message of
                            // its own. A non-empty message leaves the screen unchanged.
                            if (StringUtils.isEmpty(message)) {
                                message = "后台异常，未返回任何数据，" + "\n请联系相关人员！";
                                MessageDialog.show(StoreYuCaiOrderDetailActivity.this, "", "\n" + message);
                            }
                        }
                    } else {
                        if (StringUtils.isEmpty(message)) {
                            message = "后台异常，未返回任何数据，" + "\n请联系相关人员！";
                            MessageDialog.show(StoreYuCaiOrderDetailActivity.this, "", "\n" + message);
                        }
                    }
                }
            }

            // A failed request leaves the header showing whatever it held before, which is the
            // layout defaults on first load.
            @Override
            public void onError(Response<String> response) {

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
     * 预采订单明细列表
     */
    private void queryPreBuyOrders() {
        // page and size are put in as strings next to data before signing, so the signature covers
        // paging as well as the filter.
        Map map = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("organId", getMechanismOrganSysNo());
        if (!TextUtils.isEmpty(orderId)) {
            data.put("orderId", orderId);
        }
        map.put("page", "" + mPage);
        map.put("size", "" + size);
        map.put("data", data);
        String sign = ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true);
        map.put("sign", sign);
        String mapString = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mapString);
        PostRequest request = OkGo.<String>post(UrlUtils.API_queryPreBuyOrders, true, true)
                .tag(UrlUtils.API_queryPreBuyOrders)
                .paramsObject(map)
                .upRequestBody(body);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The refresh spinner and the progress dialog are cleared before parsing, so they
                // go away even when the parsing below throws into the catch.
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                dismissProgressDialog();
                try {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String returnDataString = gatewayReturnBean.getData();
                    String message = gatewayReturnBean.getMessage();
                    if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                        // There are three routes to the empty handling: a data string that is
                        // empty or "{}", an array that is null or empty, or a typed list that is
                        // null or empty. Only a non-empty list reaches the row update.
                        if (!TextUtils.isEmpty(returnDataString) && !returnDataString.equals("{}")) {
                            JSONArray jsonArray = JSONArray.parseArray(returnDataString);
                            if (jsonArray != null && jsonArray.size() > 0) {
                                List<StoreYuCaiOrderItemBean> orderBeans = JSON.parseObject(returnDataString, new TypeReference<ArrayList<StoreYuCaiOrderItemBean>>() {
                                });
                                if (orderBeans != null && orderBeans.size() > 0) {
                                    // Advancing here, and only when rows arrived, makes the next
                                    // load-more request the page after this one. An empty page
                                    // leaves mPage unchanged.
                                    mPage += 1;
                                    swipeTarget.setVisibility(View.VISIBLE);
                                    rlEmptShow.setVisibility(View.GONE);
                                    //刷新
                                    if (loadType == 1) {
                                        if (storeYuCaiOrderItemBeanList != null && storeYuCaiOrderItemBeanList.size() > 0) {
                                            storeYuCaiOrderItemBeanList.clear();
                                        }
                                        storeYuCaiOrderItemBeanList.addAll(orderBeans);
                                    } else {//加载更多
                                        storeYuCaiOrderItemBeanList.addAll(orderBeans);
                                    }
                                    storeYuCaiOrderDetailAdapter.notifyDataSetChanged();
                                    // A full page of 10 keeps load-more enabled. For example, 10
                                    // rows on page 1 allows a request for page 2, while 7 rows
                                    // signals that no further pages follow.
                                    if (orderBeans.size() >= 10) {
                                        swipeTarget.loadMoreFinish(false, true);
                                    } else {
                                        swipeTarget.loadMoreFinish(false, false);

                                    }
                                } else {
                                    // On refresh the rows are cleared, and the empty view replaces
                                    // the list, only when rows were present. If the list was
                                    // already empty, visibility stays as it was. A load-more with
                                    // no rows just ends paging.
                                    if (loadType == 1) {
                                        if (storeYuCaiOrderItemBeanList != null && storeYuCaiOrderItemBeanList.size() > 0) {
                                            storeYuCaiOrderItemBeanList.clear();
                                            rlEmptShow.setVisibility(View.VISIBLE);
                                            swipeTarget.setVisibility(View.GONE);
                                        }
                                        storeYuCaiOrderDetailAdapter.notifyDataSetChanged();
                                        swipeTarget.loadMoreFinish(false, false);
                                    } else {

                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                }
                            } else {
                                if (loadType == 1) {
                                    if (storeYuCaiOrderItemBeanList != null && storeYuCaiOrderItemBeanList.size() > 0) {
                                        storeYuCaiOrderItemBeanList.clear();
                                        rlEmptShow.setVisibility(View.VISIBLE);
                                        swipeTarget.setVisibility(View.GONE);
                                    }
                                    storeYuCaiOrderDetailAdapter.notifyDataSetChanged();
                                    swipeTarget.loadMoreFinish(false, false);
                                } else {
                                    swipeTarget.loadMoreFinish(false, false);
                                }
                            }
                        } else {
                            if (loadType == 1) {
                                if (storeYuCaiOrderItemBeanList != null && storeYuCaiOrderItemBeanList.size() > 0) {
                                    storeYuCaiOrderItemBeanList.clear();
                                    rlEmptShow.setVisibility(View.VISIBLE);
                                    swipeTarget.setVisibility(View.GONE);
                                }
                                storeYuCaiOrderDetailAdapter.notifyDataSetChanged();
                                swipeTarget.loadMoreFinish(false, false);
                            } else {
                                swipeTarget.loadMoreFinish(false, false);
                            }
                        }

                    } else {
                        // When status is not OK, the server message is toasted if there is one.
                        // The rows, mPage and the load-more state are left untouched.
                        if (!TextUtils.isEmpty(message)) {
                            Toasty.error(StoreYuCaiOrderDetailActivity.this, message).show();
                        }

                    }
                } catch (Exception e) {
                    // Any parse or cast failure is only logged. The rows already shown stay in
                    // place.
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The progress dialog opened here is closed in onSuccess or onError, whichever
                // runs.
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Response<String> response) {
                // The refresh spinner and the progress dialog are cleared on failure too. A failed
                // load-more still reports more pages, and since mPage did not advance, the next
                // scroll retries the same page.
                super.onError(response);
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                if (loadType == 2 && swipeTarget != null) {
                    swipeTarget.loadMoreFinish(false, true);
                }
                dismissProgressDialog();
            }
        });
    }

    /**
     * Assigned in onCreate after the adapter listener that uses it. That works because the
     * listener reads the field only when a row is tapped.
     */
    private ActivityResultLauncher requestDataLauncher;


    @Override
    public void onRefresh() {
        loadType = 1;
        mPage = 1;
        queryPreBuyOrders();
    }

    /**
     * Left empty: this screen has no cancel action.
     */
    @Override
    public void btnCancle() {

    }

    /**
     * Left empty: this screen has nothing to save.
     */
    @Override
    public void btnSave() {

    }

    /**
     * Left empty: the toolbar here has no right-hand menu action.
     */
    @Override
    public void rightMenu() {

    }
}
