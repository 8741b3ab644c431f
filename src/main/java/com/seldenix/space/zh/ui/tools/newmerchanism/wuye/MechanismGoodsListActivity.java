/*
 * Lists the goods of one group order, named by the groupOrderSysNo intent extra, in a
 * pull-to-refresh list that loads pages of ten items. Pull-to-refresh and the load-more listener
 * both call getGoodsList and differ only in loadType and page number: a refresh replaces
 * orderItemBeans, while a load-more appends to it. The adapter renders that same list, so each
 * change is followed by notifyDataSetChanged. Afterwards either the list or the empty-state views
 * are shown, depending on whether any items remain. A response code of 99204 logs the mechanism
 * out and opens the login screen.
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
import com.seldenix.space.zh.adapter.mechanism.purchaseBM.OrderGoodsListAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.MyOrderInfoBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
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

public class MechanismGoodsListActivity extends NormalActivity implements OnRefreshListener {
    //群订单号，查询该群订单的商品
    private String groupOrderSysNo;
    /**
     * Sent as text inside the data object, next to groupOrderSysNo.
     */
    private int orderStatus;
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

    private OrderGoodsListAdapter orderGoodsListAdapter;
    /**
     * Handed to the adapter in initView and afterwards changed only in place (clear and addAll),
     * each time followed by notifyDataSetChanged.
     */
    private List<MyOrderInfoBean.OrderItemBean> orderItemBeans = new ArrayList<>();

    // 1:刷新 2：加载更多
    private int loadType = 1;
    /**
     * The next page to request on load-more. onRefresh resets it to 1, and it advances only when a
     * response returns a full page.
     */
    private int pages = 1;
    /**
     * Page size, sent as text in the size field of every request.
     */
    private int loadLimit = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mechanism_goods_list);
        ButterKnife.bind(this);
        showIvMenu(true, false, "商品列表");
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);

        groupOrderSysNo = this.getIntent().getStringExtra("groupOrderSysNo");
        // initView must run before initData, because the response handler uses the adapter and the
        // recycler that initView sets up.
        initView();
        initData();
    }

    private void initData() {
        onRefresh();
    }

    /**
     * Posts one page request, where page is the page number and size is the page length as text.
     * The body carries size, page, data and sign. The callback uses loadType to decide whether to
     * replace the list or append to it.
     */
    private void getGoodsList(int page, String size) {
        Map<String, Object> param = new HashMap<String, Object>();
        JSONObject data= new JSONObject();
        data.put("groupOrderSysNo",""+groupOrderSysNo);
        data.put("orderStatus",""+orderStatus);
        param.put("size", size);
        param.put("page", page);
        param.put("data", data);
        // The argument is evaluated before put, so the signature covers size, page and data but
        // not the sign key itself. It is signed with the mechanism's access token.
        param.put("sign", ApiSignGateway.getSignAll(param,this,2,SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(),true));
        String api_getOrganOrderItemList = UrlUtils.api_getOrganOrderItemList;
        showProgressDialog();
        OkGo.<String>post(api_getOrganOrderItemList, true,true,this)
                .tag(api_getOrganOrderItemList)
                .upRequestBody(mapToBody(param))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        swipeToLoadLayout.setRefreshing(false);
                        String msg = "后台异常，未返回任何数据，\n请联系相关人员！";
                        // An empty body shows the fallback message and returns, leaving the list
                        // and the load-more state unchanged.
                        if (StringUtils.isEmpty(response.body().toString())) {
                            MessageDialog.show(MechanismGoodsListActivity.this, "温馨提示",
                                    msg);
                            return;
                        }
                        GatewayReturnBean returnBean = com.alibaba.fastjson.JSON.parseObject(response.body(), GatewayReturnBean.class);
                        String message = returnBean.getMessage();
                        // Only an OK status reaches the list logic. Any other status shows the
                        // server's message, or the fallback message if the server sent none.
                        if (!StringUtils.isEmpty(returnBean.getStatus()) && returnBean.getStatus().equals("OK")) {
                            String returnData = returnBean.getData();
                            String returnMessage = returnBean.getStatus();
                            // Code 99204 counts as an expired login even when the status is OK.
                            // Confirming the dialog clears the mechanism login flag, calls
                            // finishAllActivity and opens LoginMechanismActivity, and the list is
                            // left untouched.
                            if (returnBean.getCode() == 99204) {
                                MessageDialog.show(MechanismGoodsListActivity.this, "", "\n登录已失效，请重新登录！", "确定", (dialog1, which) -> {
                                    SwapSpaceApplication instance = (SwapSpaceApplication) getApplicationContext();
                                    instance.imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(MechanismGoodsListActivity.this, LoginMechanismActivity.class);
                                });
                            } else {
                                // Data that is empty or the literal "[]" takes the else branch
                                // below. Anything else is parsed as an array of order items.
                                if (!StringUtils.isEmpty(returnData) && !returnData.equals("[]")) {
                                    ArrayList<MyOrderInfoBean.OrderItemBean> trades = JSONObject.parseObject(returnData, new TypeReference<ArrayList<MyOrderInfoBean.OrderItemBean>>() {
                                    });
                                    if (trades != null && trades.size() > 0) {
                                        if (trades != null && trades.size() > 0) {
                                            // A refresh (loadType 1) replaces the current items
                                            // with this page; a load-more (loadType 2) appends
                                            // them.
                                            if (loadType == 1) {
                                                if (orderItemBeans != null && orderItemBeans.size() > 0) {
                                                    orderItemBeans.clear();
                                                }
                                                orderItemBeans.addAll(trades);
                                            } else if (loadType == 2) {
                                                orderItemBeans.addAll(trades);
                                            }
                                            // A full page means more data may follow. For example,
                                            // a refresh that returns 10 items sets pages to 2 and
                                            // keeps load-more enabled; a later load-more that
                                            // returns 4 items appends them, leaves pages at 2 and
                                            // turns load-more off.
                                            if (trades.size() >= 10) {
                                                pages += 1;
                                                if (rcySwipeTarget != null) {
                                                    rcySwipeTarget.loadMoreFinish(false, true);
                                                }
                                            } else {
                                                if (rcySwipeTarget != null) {
                                                    rcySwipeTarget.loadMoreFinish(false, false);
                                                }
                                            }
                                        }
                                        orderGoodsListAdapter.notifyDataSetChanged();
                                    } else {
                                        // A parsed but empty array closes load-more only on a
                                        // load-more. On a refresh the existing items stay.
                                        if (loadType == 2) {
                                            if (rcySwipeTarget != null) {
                                                rcySwipeTarget.loadMoreFinish(false, false);
                                            }
                                        }
                                    }
                                } else {
                                    //刷新
                                    if (loadType == 1) {
                                        if (orderItemBeans != null && orderItemBeans.size() > 0) {
                                            orderItemBeans.clear();
                                            orderGoodsListAdapter.notifyDataSetChanged();
                                        }
                                        // On an empty refresh the list is marked empty; on load
                                        // more, loading is finished and paging ends.
                                        rcySwipeTarget.loadMoreFinish(true, true);
                                    } else {
                                        rcySwipeTarget.loadMoreFinish(false, false);
                                    }
                                    orderGoodsListAdapter.notifyDataSetChanged();
                                }
                                // Shows the recycler when any items remain; otherwise shows both
                                // empty-state containers.
                                if (orderItemBeans != null && orderItemBeans.size() > 0) {
                                    if (rcySwipeTarget != null) {
                                        rcySwipeTarget.setVisibility(View.VISIBLE);
                                    }
                                    if (rlEmptShow != null && rootEmptShow != null) {
                                        rlEmptShow.setVisibility(View.GONE);
                                        rootEmptShow.setVisibility(View.GONE);
                                    }
                                } else {
                                    if (rcySwipeTarget != null) {
                                        rcySwipeTarget.setVisibility(View.GONE);
                                    }
                                    if (rlEmptShow != null && rootEmptShow != null) {
                                        rlEmptShow.setVisibility(View.VISIBLE);
                                        rootEmptShow.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        } else {
                            if (!StringUtils.isEmpty(message)) {
                                msg = message;
                            }
                            MessageDialog.show(MechanismGoodsListActivity.this, "",
                                    "\n" + msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a failed request, both the refresh indicator and the load-more
                        // indicator are stopped. A successful response stops only the refresh
                        // indicator here.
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
        orderGoodsListAdapter = new OrderGoodsListAdapter(this, orderItemBeans);
        rcySwipeTarget.setAdapter(orderGoodsListAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        rcySwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        rcySwipeTarget.useDefaultLoadMore();
        // Marks the list as non-empty with more data to come, so the default load-more footer is
        // active before the first response arrives.
        rcySwipeTarget.loadMoreFinish(false, true);
        rcySwipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the current pages value, which after a full page already points at the
                // next unfetched page.
                loadType = 2;
                getGoodsList(pages, "" + loadLimit);
            }
        });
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
    public void backFinish() {
        // Unlike the orders screen, this screen finishes without setting a result code.
        this.finish();
    }

    @Override
    public void onRefresh() {
        // A refresh always starts over from page 1 and resets the next load-more to page 1.
        loadType = 1;
        pages = 1;
        getGoodsList(1, "" + loadLimit);
    }
}
