/*
 * Shows a mechanism user's product orders for one status tab in a pull-to-refresh list, and lets
 * the user verify (write off) pick-up orders. initView reads the tab from the arguments and maps
 * it to an order status. initData starts the first load once, and onRefresh, loadMoreData, reDate
 * and refreshDate all lead into getOrderList. getOrderList posts a signed gateway request and
 * replaces or appends rows according to mLoadType; the paging state in mOffset and mLoadType is
 * shared by all of these calls. A write-off runs as a chain: confirmation dialog, isCanVerify,
 * verifyPickUpCode, then a refresh once the success dialog is closed.
 */
package com.seldenix.space.zh.fragment.mechanism.goodorder;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.seldenix.space.zh.adapter.base.BaseLoadAdapter;
import com.seldenix.space.zh.adapter.base.LoadMoreScrollListener;
import com.seldenix.space.zh.adapter.goodorder.ExchangeOrderDetailsActivity;
import com.seldenix.space.zh.adapter.goodorder.MechanismCMGoodOrdersAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.goodorder.BigStoreOrderListBean;
import com.seldenix.space.zh.bean.goodorder.ProductOrderBean;
import com.seldenix.space.zh.interfaces.ILoadMoreListener;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.tools.newmerchanism.goodorder.MechanismGoodOrdersActivity;
import com.seldenix.space.zh.ui.tools.newmerchanism.goodorder.MechanismGoodOrdersRecordActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.ToastManage;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.ShowMenberTipDialog;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Serves as the adapter's button callback, the load-more listener and the swipe layout's refresh
 * listener, so row buttons, paging and pull-to-refresh all come back into this one instance and
 * share its fields.
 */
public class GoodOrderMechaniCmFragment extends BaseLazyFragment implements MechanismCMGoodOrdersAdapter.ButtonInterface,
        ILoadMoreListener, OnRefreshListener {
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    /**
     * 刷新按钮
     */
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    Unbinder unbinder;
    /**
     * Tab index taken from the arguments or from reDate: 0, 1 and 2 map to order statuses 1, 2 and
     * 3. Any other value leaves OrderStatus at its default.
     */
    private int tabNo = 0;

    /**
     * Sent as the string orderStatusType. If tabNo is outside 0..2 it stays -1, and the request
     * carries "-1".
     */
    private int OrderStatus = -1;

    private int sourceType = 9;
    private ArrayList<BigStoreOrderListBean> mMyOrderInfoBeanList = new ArrayList<>();
    private MechanismCMGoodOrdersAdapter mAdapter = null;

    private AllOrderHandler allOrderHandler = new AllOrderHandler();

    /**
     * Used as the page number sent under "page", not as a row offset. onRefresh sets it to 1, and
     * each non-empty response adds one, so the next loadMoreData asks for the following page.
     */
    private int mOffset = 0;//偏移量
    private int mSize = 10;//每页条数
    /**
     * getOrderList reads this when a response arrives: values 1 and 3 replace the list, and 2
     * appends to it.
     */
    private int mLoadType = 1;//加载类型 1、第一次进入，2、下拉加载更多 3、刷新
    private ShowMenberTipDialog mShowMenberTipDialog = null;
    private OptionsPickerView pvNoLinkOptions;
    /**
     * 开始时间
     */
    String orderBeginDate;
    /**
     * 结束时间
     */
    String orderEndDate;

    /**
     * Registered in initView. A RESULT_OK from the order details screen triggers onRefresh, so a
     * change made there shows up in this list.
     */
    private ActivityResultLauncher requestDataLauncher;
    /**
     * Read from the arguments and sent unchanged in every list request; it defaults to 0 when no
     * argument is given.
     */
    private int queryRecordType;

    @Override
    public void onRefresh() {
        // Type 3 tells getOrderList to clear and refill the list instead of appending. Page 1
        // restarts paging; for example, 10 returned rows move mOffset to 2.
        mLoadType = 3;
        mOffset = 1;

        getOrderList("" + OrderStatus, mOffset);
    }

    /**
     * Creates the fragment with no Bundle, so initView keeps tabNo 0 and the default sourceType
     * unless arguments are set on the instance before it is attached.
     */
    public static GoodOrderMechaniCmFragment newInstance(int tabNo) {
        return new GoodOrderMechaniCmFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View bindLayout(LayoutInflater layoutInflater) {
        mRootView = layoutInflater.inflate(R.layout.fragment_all_orders_for_mechanism_bm, null);
        // The Unbinder is kept so onDestroyView can release the bound views. After that, the
        // request callbacks test swipeToLoadLayout for null before they touch the UI.
        unbinder = ButterKnife.bind(this, mRootView);

        return mRootView;
    }

    @Override
    public void initView() {

        tvTips.setText("暂时没有订单信息");
        ivEmpty.setImageResource(R.mipmap.no_order_info);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);

        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));

        swipeToLoadLayout.setRefreshEnabled(true);
        // The swipe layout only handles pull-to-refresh. Its own load-more is turned off, and
        // onRefresh is the only entry this listener reaches.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);

        // Each key is read only when present, so a missing key keeps the field's default, not the
        // 0 fallback of getInt.
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("tabNo")) {
            tabNo = bundle.getInt("tabNo", 0);
        }
        if (bundle != null && bundle.containsKey("sourceType")) {
            sourceType = bundle.getInt("sourceType", 0);
        }
        if (bundle != null && bundle.containsKey("queryRecordType")) {
            queryRecordType = bundle.getInt("queryRecordType", 0);
        }
        mAdapter = new MechanismCMGoodOrdersAdapter(getActivity(), this, mMyOrderInfoBeanList);
        mAdapter.setButtonSetOnclick(this);
        swipeTarget.setAdapter(mAdapter);

        // Picks the order status for the tab and resets the paging fields. The first request is
        // still left to initData.
        if (tabNo == 0) {//未核销
            OrderStatus = 1;
            initViewDate();
        } else if (tabNo == 1) {//已核销
            OrderStatus = 2;
            initViewDate();
        } else if (tabNo == 2) {//已取消
            OrderStatus = 3;
            initViewDate();
        }
        // Registered during initView, which runs while the fragment is being set up;
        // onDetailsClick depends on this launcher being ready.
        requestDataLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                onRefresh();
            }
        });
    }

    /**
     * 重置分页状态
     */
    private void initViewDate() {
        // Offset 0 and type 1 mark a first load. onRefresh afterwards sets type 3 and page 1, so
        // reDate still ends up replacing the list.
        mOffset = 0;
        mLoadType = 1;
    }

    @Override
    protected void initData() {
        // isLoadData guards against repeat calls of the lazy-load hook, so the list is fetched
        // once on first display, not each time it becomes visible.
        if (!isLoadData) {
            isLoadData = true;
            onRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetailsClick(View v, int position) {
        Bundle bundle = new Bundle();
        // Opens the details screen for the tapped row's order code through the launcher, so a
        // RESULT_OK result there refreshes this list.
        bundle.putString("orderCode", mMyOrderInfoBeanList.get(position).getOrderCode());
        Intent intent = new Intent(getActivity(), ExchangeOrderDetailsActivity.class);
        intent.putExtras(bundle);
        requestDataLauncher.launch(intent);
    }

    @Override
    public void writeOff(int position) {
        // Checks the position against the current list before reading it; a stale index from a
        // list that was just cleared or refilled does nothing.
        if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0 && position > -1 && position < mMyOrderInfoBeanList.size()) {
            BigStoreOrderListBean myOrderInfoBean = mMyOrderInfoBeanList.get(position);
            if (myOrderInfoBean != null) {
                SelectDialog.show(getActivity(), "核销确认",
                        "\n点击确定，订单将被核销，请核对商品名称、数量与订单是否一致", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the confirm button starts the chain, and it first checks permission
                        // with isCanVerify before verifyPickUpCode runs; cancel closes the dialog
                        // with no request.
                        isCanVerify(myOrderInfoBean.getOrderCode());
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
            }
        }
    }

    /**
     * 确认核销的请求
     *
     * @param orderCode
     */
    private void verifyPickUpCode(String orderCode) {
        // Casts the host to NormalActivity for its progress dialog and mapToBody, so this fragment
        // has to be hosted by a NormalActivity subclass.
        NormalActivity normalActivity = (NormalActivity) getActivity();
        String url;
        Map<String, Object> params = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("orderCode", orderCode);
        data.put("organUserId", getUserId());
        params.put("data", data);
        // getSignAll gets the map that already holds data, so the order code and user id are in
        // place before it is called and "sign" goes in last.
        params.put("sign", ApiSignGateway.getSignAll(params, normalActivity, 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true));
        url = UrlUtils.API_geteway_verifyPickUpCode;

        normalActivity.showProgressDialog();
        OkGo.post(url, true, true, normalActivity).tag(url).upRequestBody(normalActivity.mapToBody(params)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                normalActivity.dismissProgressDialog();
                /*返回的成功数据*/
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                // Success needs both code 2000 and status "OK". Any other reply shows the server
                // message in a dialog and leaves the list unchanged.
                if (code == 2000 &&
                        "OK".equals(gatewayReturnBean.getStatus())) {

                    MessageDialog.show(normalActivity, "核销成功", "\n自提商品可被离店带走", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Refreshes only after the user closes the success dialog, so the
                            // verified order drops off this tab at that point.
                            onRefresh();
                        }
                    });

                } else {
                    MessageDialog.show(normalActivity, "", "\n" + message, "知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a network error the progress dialog is closed, and no message or retry
                // follows.
                normalActivity.dismissProgressDialog();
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
     * Loads one page of orders for the given status and page number. What happens to the list
     * depends on mLoadType at the time the response arrives, not when the request was sent.
     */
    private void getOrderList(String type, int offset) {
        NormalActivity normalActivity = (NormalActivity) getActivity();
        // Returns early when the fragment is detached, because the request needs the activity for
        // signing, the body and the progress dialog.
        if (normalActivity == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("organUserId", getUserId());
        data.put("orderStatusType", type);

        data.put("queryRecordType", queryRecordType);
        // The date bounds are optional. A null or empty value leaves the key out, so the server
        // receives no date filter for that side.
        if (!TextUtils.isEmpty(orderBeginDate)) {
            data.put("orderBeginDate", orderBeginDate);
        }
        if (!TextUtils.isEmpty(orderEndDate)) {
            data.put("orderEndDate", orderEndDate);
        }
        params.put("size", mSize);
        params.put("page", offset);
        params.put("data", data);

        // Signing runs after size, page and data are in the map and before "sign" is added, so
        // these three entries are all in the map given to getSignAll.
        params.put("sign", ApiSignGateway.getSignAll(params, getContext(), 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true));

        String url;
        url = UrlUtils.API_geteway_queryProductOrderList;
        normalActivity.showProgressDialog();
        OkGo.post(url, true, true, normalActivity).tag(url).upRequestBody(normalActivity.mapToBody(params)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                normalActivity.dismissProgressDialog();
                // The response can arrive after onDestroyView has unbound the views. In that case
                // it is dropped, after the progress dialog is closed.
                if (swipeToLoadLayout == null) return;
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                /*返回的成功数据*/
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                // Code 99204 means the login has expired. After confirmation the login flag is
                // cleared, the login screen opens and every other activity is finished.
                if (code == 99204) {
                    MessageDialog.show(getContext(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            normalActivity.startActivity(new Intent(normalActivity, LoginMechanismActivity.class));
                            AppManager.getAppManager().finishAllActivity();
                        }
                    });
                } else if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
                    String returnData = gatewayReturnBean.getData();
                    // An empty body or "{}" is treated the same as an empty page: on a first load
                    // or refresh the rows are cleared, and on load-more the existing rows stay and
                    // paging stops.
                    if (StringUtils.isEmpty(returnData) || returnData.equals("{}")) {
                        if (mLoadType == 1 || mLoadType == 3) {
                            mMyOrderInfoBeanList.clear();
                            swipeToLoadLayout.setLoadingMore(false);
                            mAdapter.setHasMore(false);
                        } else if (mLoadType == 2) {
                            swipeToLoadLayout.setLoadingMore(false);
                            mAdapter.setHasMore(false);
                        }
                    } else {
                        ProductOrderBean productOrderBean = JSON.parseObject(returnData, ProductOrderBean.class);
                        if (productOrderBean != null) {
                            String signDate = productOrderBean.getSignDate();
                            // A non-empty signDate is passed to whichever of the two host
                            // activities holds this fragment, and also becomes orderBeginDate for
                            // the requests that follow.
                            if (getActivity() != null && getActivity() instanceof MechanismGoodOrdersActivity) {
                                MechanismGoodOrdersActivity mechanismGoodOrdersActivity = (MechanismGoodOrdersActivity) getActivity();
                                if (mechanismGoodOrdersActivity != null && !mechanismGoodOrdersActivity.isDestroyed() && !TextUtils.isEmpty(signDate)) {
                                    mechanismGoodOrdersActivity.setSignDate(signDate);
                                    orderBeginDate = signDate;
                                }
                            } else if (getActivity() != null && getActivity() instanceof MechanismGoodOrdersRecordActivity) {
                                MechanismGoodOrdersRecordActivity mechanismGoodOrdersRecordActivity = (MechanismGoodOrdersRecordActivity) getActivity();
                                if (mechanismGoodOrdersRecordActivity != null && !mechanismGoodOrdersRecordActivity.isDestroyed() && !TextUtils.isEmpty(signDate)) {
                                    mechanismGoodOrdersRecordActivity.setSignDate(signDate);
                                    orderBeginDate = signDate;
                                }
                            }
                        }
                        List<BigStoreOrderListBean> productOrderList = productOrderBean != null ? productOrderBean.getProductOrderList() : null;

                        // Only a non-empty page moves the page counter forward. Empty pages leave
                        // mOffset as it was, so a later load-more asks for the same page again.
                        if (productOrderList != null && productOrderList.size() > 0) {
                            mOffset++;
                            swipeTarget.setVisibility(View.VISIBLE);
                            if (mLoadType == 1 || mLoadType == 3) {
                                mMyOrderInfoBeanList.clear();
                                mMyOrderInfoBeanList.addAll(productOrderList);
                            } else if (mLoadType == 2) {
                                mMyOrderInfoBeanList.addAll(productOrderList);
                            }

                            // A short page ends paging. For example, with mSize 10 a reply of 7
                            // rows marks the last page, while exactly 10 keeps load-more
                            // available.
                            if (productOrderList.size() < mSize) {
                                mAdapter.setHasMore(false);
                                mAdapter.setLastedStatus();
                            } else {
                                mAdapter.setHasMore(true);
                                mAdapter.setLoadState(BaseLoadAdapter.LOAD_STATE_NORMAL);
                            }

                        } else {
                            // The list came back empty. On a first load or refresh the old rows
                            // are dropped, so the empty view appears below; on load-more the rows
                            // already shown are kept.
                            if (mLoadType == 1 || mLoadType == 3) {
                                mMyOrderInfoBeanList.clear();
                                swipeToLoadLayout.setLoadingMore(false);
                                mAdapter.setHasMore(false);
                            } else if (mLoadType == 2) {
                                swipeToLoadLayout.setLoadingMore(false);
                                mAdapter.setHasMore(false);
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();

                    // Chooses between the list and the empty placeholder after each successful
                    // reply, based on the final row count and not on this page's size.
                    if (mMyOrderInfoBeanList.size() == 0) {
                        swipeTarget.setVisibility(View.GONE);
                        rlEmptShow.setVisibility(View.VISIBLE);
                    } else {
                        rlEmptShow.setVisibility(View.GONE);
                        swipeTarget.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Any other code shows the server's message. Confirming it closes the host
                    // screen when it is one of the two order activities.
                    MessageDialog.show(getContext(), "", "\n" + message, "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            if (getActivity() != null && getActivity() instanceof MechanismGoodOrdersActivity) {
                                ((MechanismGoodOrdersActivity) getActivity()).finish();
                            } else if (getActivity() != null && getActivity() instanceof MechanismGoodOrdersRecordActivity) {
                                ((MechanismGoodOrdersRecordActivity) getActivity()).finish();
                            }
                        }
                    });

                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request only stops the refresh and load-more indicators. Paging state
                // and rows stay as they were, so the same page can be asked for again.
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
                normalActivity.dismissProgressDialog();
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

    @Override
    public void loadMoreData() {
        // Keeps mOffset as it is, because the last non-empty response already moved it to the next
        // page number, and sets type 2 so the reply is appended.
        mLoadType = 2;
        getOrderList("" + OrderStatus, mOffset);
    }

    /**
     * Lets the host switch this fragment to another tab and reload it in place, using the same
     * tab-to-status mapping as initView.
     */
    public void reDate(int tabNo, int sourceType) {
        this.tabNo = tabNo;
        this.sourceType = sourceType;

        if (tabNo == 0) {
            OrderStatus = 1;
            initViewDate();
        } else if (tabNo == 1) {
            OrderStatus = 2;
            initViewDate();
        } else if (tabNo == 2) {
            OrderStatus = 3;
            initViewDate();
        }
        onRefresh();
    }

    /**
     * Any message posted to this handler counts as loaded data and triggers a full refresh of the
     * current tab.
     */
    public class AllOrderHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isLoadData = true;
            onRefresh();
        }
    }

    /**
     * 刷新日期的方法
     */
    public void refreshDate(String orderBeginDate, String orderEndDate) {
        // Either bound may be null or empty; getOrderList then leaves that bound out of the query,
        // and the refresh restarts from page 1.
        this.orderBeginDate = orderBeginDate;
        this.orderEndDate = orderEndDate;
        onRefresh();
    }

    /**
     * 是否可以核销
     *
     * @param orderCode
     */
    private void isCanVerify(String orderCode) {
        NormalActivity normalActivity = (NormalActivity) getActivity();
        String url;
        Map<String, Object> params = new HashMap<>();
        JSONObject data = new JSONObject();
        // Sends only the user id, so the check applies to the user's right to verify and not to
        // the order itself; orderCode is passed on only if the check passes.
        data.put("organUserId", getUserId());
        params.put("data", data);
        params.put("sign", ApiSignGateway.getSignAll(params, normalActivity, 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true));
        url = UrlUtils.API_geteway_isCanVerify;

        normalActivity.showProgressDialog();
        OkGo.post(url, true, true, normalActivity).tag(url).upRequestBody(normalActivity.mapToBody(params)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                normalActivity.dismissProgressDialog();
                /*返回的成功数据*/
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                // The message is read but not shown; a refusal always shows the fixed permission
                // toast instead.
                int code = gatewayReturnBean.getCode();
                gatewayReturnBean.getMessage();
                if (code == 2000 &&
                        "OK".equals(gatewayReturnBean.getStatus())) {
                    verifyPickUpCode(orderCode);
                } else {
                    // The toast needs a live activity, and the response can come back after the
                    // screen has been closed.
                    if (getActivity() != null && !getActivity().isDestroyed()) {
                        ToastManage.s(getActivity(), "没有现兑核销权限，请联系商务运营");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                normalActivity.dismissProgressDialog();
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

}
