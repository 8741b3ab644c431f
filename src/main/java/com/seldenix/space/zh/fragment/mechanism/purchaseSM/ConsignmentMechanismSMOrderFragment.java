/*
 * Shows the organisation's orders for one fixed order status in a pull-to-refresh RecyclerView,
 * loaded page by page from the gateway order-list endpoint. A refresh, which is also how initData
 * makes the first lazy load, requests page 1 and replaces the list. loadMoreData requests the page
 * held in mOffset and appends to the list. Both go through getOrderList, whose callback fills
 * mMyOrderInfoBeanList, the list the adapter renders. Row buttons come back through the adapter's
 * ButtonInterface callbacks to open the detail, goods or receipt screens, or to cancel an order,
 * after which AllOrderHandler runs a fresh refresh.
 */
package com.seldenix.space.zh.fragment.mechanism.purchaseSM;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.adapter.base.BaseLoadAdapter;
import com.seldenix.space.zh.adapter.base.LoadMoreScrollListener;
import com.seldenix.space.zh.adapter.mechanism.purchaseBM.MechanismBMOrdersAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.MyOrderInfoBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.interfaces.ILoadMoreListener;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.order.ConfirmationReceiptActivity;
import com.seldenix.space.zh.ui.order.mini.OrderDetailMerchantActivity;
import com.seldenix.space.zh.ui.tools.mechanism.smallmerchant.MechanismSMOrdersActivity;
import com.seldenix.space.zh.ui.tools.newmerchanism.wuye.MechanismGoodsListActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ConsignmentMechanismSMOrderFragment extends BaseLazyFragment implements MechanismBMOrdersAdapter.ButtonInterface, ILoadMoreListener, OnRefreshListener {
    public static final String ARG_PAGE = "ARG_PAGE";
    Unbinder unbinder;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;

    /**
     * Next page number to request, counted from 1. onRefresh resets it to 1 and each non-empty
     * page adds one, so after a full first page it is 2 and loadMoreData asks for page 2.
     */
    private int mOffset = 0;
    /**
     * Page size sent as "size". A reply shorter than this marks the end of the list: for example,
     * 12 rows back means no further pages.
     */
    private int mSize = 30;
    private int mPage;
    /**
     * Decides whether a successful reply replaces the list (1 or 3) or appends to it (2). Because
     * initData goes through onRefresh, the first load actually runs as 3.
     */
    private int mLoadType = 1; //加载的类型 1 初始化 2 加载更多 3 刷新

    private String TAG = getClass().getName();
    /**
     * Rows handed to the adapter when it is built. getOrderList clears and refills this same
     * instance rather than assigning a new list.
     */
    ArrayList<MyOrderInfoBean> mMyOrderInfoBeanList = new ArrayList<>();

    MechanismBMOrdersAdapter mAdapter = null;

    /**
     * Handed to the cancel-order dialog; any message it receives reloads the list. It is created
     * during field initialisation, so a Handler with no explicit Looper binds to the looper of the
     * thread that constructs the fragment.
     */
    AllOrderHandler allOrderHandler = new AllOrderHandler();

    int loadType = 1;//加载类型 1.初始化加载  2.下拉加载更多

    int loadIndex = 0;//加载的index
    int loadLimit = 10;//加载的数量

    public static ConsignmentMechanismSMOrderFragment newInstance(int page) {
        return new ConsignmentMechanismSMOrderFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated without a parent. ButterKnife then fills the @BindView fields from this root,
        // and the returned Unbinder must be released in onDestroyView.
        mRootView = inflater.inflate(R.layout.fragment_all_orders_for_mechanism_bm, null);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void initView() {

        tvTips.setText("暂时没有订单信息");
        ivEmpty.setImageResource(R.mipmap.no_order_info);

        //线性布局
        LinearLayoutManager gLayoutManager = new LinearLayoutManager(getActivity());
        gLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(gLayoutManager);

        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setLoadMoreEnabled(false);//下拉加载逻辑，由外部控制，此处禁止
        swipeToLoadLayout.setOnRefreshListener(this);
        //添加监听
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        // The fragment is passed to the adapter and also registered as its button listener, so row
        // clicks land in the ButtonInterface methods below.
        mAdapter = new MechanismBMOrdersAdapter(getActivity(), ConsignmentMechanismSMOrderFragment.this, mMyOrderInfoBeanList);
        mAdapter.setButtonSetOnclick(this);
        swipeTarget.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // isLoadData, a flag from the lazy base fragment, makes this initial fetch run once; later
        // reloads call onRefresh directly.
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
    public void lookLogistics(int position) {
    }

    @Override
    public void pay(int position) {
    }

    @Override
    public void onDeleteClick(View v, int position, String status) {
        // A position outside the current list is ignored rather than throwing.
        if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
            if (position > -1 && position < mMyOrderInfoBeanList.size()) {
                MyOrderInfoBean bean = mMyOrderInfoBeanList.get(position);
                if (bean != null) {
                    String orderNumber = bean.getGroupOrderSysNo() + "";
                    // The hosting activity must be a MechanismSMOrdersActivity, otherwise this
                    // cast throws; the store purchase customer is read from it.
                    String storePurchaseCustomer = ((MechanismSMOrdersActivity) getActivity()).getStorePurchaseCustomer();
                    if (!StringUtils.isEmpty(status)) {
                        // The action is chosen by matching the button's label text. "取消订单" opens
                        // the cancel dialog and "确认收货" opens the receipt screen; any other label
                        // does nothing.
                        if (status.equals("取消订单")) {
                            // The cancel dialog is keyed by the group order number.
                            // allOrderHandler is handed over so that a message posted to it
                            // reloads the list.
                            cancleOrderDialogMechanismBM(orderNumber, storePurchaseCustomer, allOrderHandler);
                        } else if (status.equals("确认收货")) {
                            Bundle bundle = new Bundle();
                            // The receipt screen receives the order's own SysNo together with its
                            // group order number, whereas cancellation uses only the group number.
                            bundle.putString("order_SysNo", mMyOrderInfoBeanList.get(position).getSysNo() + "");
                            bundle.putInt("ORDER_RECEIPT", 4);
                            bundle.putInt("sourceType", 16);
                            bundle.putString("groupOrderSysNo", mMyOrderInfoBeanList.get(position).getGroupOrderSysNo());
                            goToActivity(getActivity(), ConfirmationReceiptActivity.class, bundle);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void yuCaiCallPhone(String phone) {

    }

    @Override
    public void onDetailsClick(View v, int position) {
        Bundle mBundle = new Bundle();
        // The detail screen is keyed by the group order number, stored under the "order_SysNo"
        // key.
        mBundle.putString("order_SysNo", mMyOrderInfoBeanList.get(position).getGroupOrderSysNo() + "");
        goToActivity(getActivity(), OrderDetailMerchantActivity.class, mBundle);
    }

    @Override
    public void onGoodsClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("groupOrderSysNo", mMyOrderInfoBeanList.get(position).getGroupOrderSysNo());
        bundle.putInt("orderStatus", mMyOrderInfoBeanList.get(position).getStatus());
        goToActivity(getActivity(), MechanismGoodsListActivity.class, bundle);
    }

    @Override
    public void onPictureClick(String imageUrl) {
    }

    @Override
    public void onRefresh() {
        // Marks the load as a refresh so the success path replaces the list, and resets mOffset to
        // 1 before fetching page 1.
        mLoadType = 3;
        mOffset = 1;
        getOrderList(1);
    }

    /**
     * Sends a signed request for one page (offset is the page number, starting at 1) and updates
     * the list, footer state and empty view from the reply.
     */
    private void getOrderList(int offset) {
        MechanismLoginReturnBean mechanismLoginBean = SwapSpaceApplication.getInstance().getMechanismInfo();
        // With no organisation login info the request still goes out, with an empty organSysNo and
        // an empty access token.
        String organSysNo = "";
        if (mechanismLoginBean != null && !StringUtils.isEmpty(mechanismLoginBean.getOrganSysNo())) {
            organSysNo = mechanismLoginBean.getOrganSysNo();
        }
        NormalActivity normalActivity = (NormalActivity) getActivity();
        // Without an attached activity there is no progress dialog or request-body helper, so
        // nothing is fetched.
        if (normalActivity == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("organSysNo", organSysNo);
        jsonObject.put("orderStatus", "1");
        jsonObject.put("source", "16");
        params.put("size", mSize);
        params.put("page", offset);
        params.put("data", jsonObject);
        String accessToken = mechanismLoginBean != null ? mechanismLoginBean.getAuthorizationAccessToken() : "";
        // The signature is computed over size, page and data before "sign" itself is added, so the
        // sign field is not part of what it covers.
        String sign = ApiSignGateway.getSignAll(params, getContext(), 2, accessToken, true);
        params.put("sign", sign);
        String url = UrlUtils.API_geteway_getOrganOrderList;
        normalActivity.showProgressDialog();
        OkGo.<String>post(url, true, true, normalActivity).tag(url).upRequestBody(normalActivity.mapToBody(params)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A null bound view means onDestroyView has already unbound the fields, so only
                // the progress dialog is closed.
                if (swipeToLoadLayout == null) {
                    normalActivity.dismissProgressDialog();
                    return;
                }
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                if (normalActivity == null) {
                    return;
                }
                normalActivity.dismissProgressDialog();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                // 99204 is treated as an expired login: after the dialog, the login flag is
                // cleared, the login screen is opened and all activities are finished.
                if (code == 99204) {
                    MessageDialog.show(getContext(), "", "\n登录已失效，请重新登录！", "确定",
                            (DialogInterface dialog, int which) -> {
                                dialog.dismiss();
                                SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                                normalActivity.startActivity(new Intent(normalActivity, LoginMechanismActivity.class));
                                AppManager.getAppManager().finishAllActivity();
                            });
                    return;
                }
                // Only code 2000 with status "OK" counts as success; any other reply falls through
                // to the message dialog at the end.
                if (code == 2000) {
                    if (!StringUtils.isEmpty(gatewayReturnBean.getStatus())) {
                        if ("OK".equals(gatewayReturnBean.getStatus())) {
                            String data = gatewayReturnBean.getData();
                            // An empty payload or "[]" is the no-rows case, handled in the else
                            // branch.
                            if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                                List<MyOrderInfoBean> resultList = JSON.parseObject(data, new TypeReference<List<MyOrderInfoBean>>() {
                                });
                                if (resultList != null && resultList.size() > 0) {
                                    // Only a non-empty page advances mOffset, so after an empty
                                    // page the next request asks for the same page number.
                                    mOffset++;
                                    swipeTarget.setVisibility(View.VISIBLE);
                                    //初始化,下拉刷新逻辑相同
                                    if (mLoadType == 1 || mLoadType == 3) {
                                        mMyOrderInfoBeanList.clear();
                                        mMyOrderInfoBeanList.addAll(resultList);
                                    } else if (mLoadType == 2) {
                                        mMyOrderInfoBeanList.addAll(resultList);
                                    }
                                    // Example: 30 rows equals mSize, so more may exist and the
                                    // footer returns to normal. 12 rows marks the last page, so
                                    // the adapter stops offering more and shows its final state.
                                    // After pages of 30 and then 12, the list holds 42 rows and
                                    // mOffset is 3.
                                    if (resultList.size() < mSize) {
                                        //没有更多数据
                                        mAdapter.setHasMore(false);
                                        mAdapter.setLastedStatus();
                                    } else {
                                        mAdapter.setHasMore(true);
                                        mAdapter.setLoadState(BaseLoadAdapter.LOAD_STATE_NORMAL);
                                    }
                                }
                            } else {
                                // On a refresh an empty reply empties the list; on load more the
                                // existing rows stay and only further loading stops.
                                if (mLoadType == 1 || mLoadType == 3) {
                                    mMyOrderInfoBeanList.clear();
                                    swipeToLoadLayout.setLoadingMore(false);
                                    mAdapter.setHasMore(false);
                                } else if (mLoadType == 2) {
                                    swipeToLoadLayout.setLoadingMore(false);
                                    mAdapter.setHasMore(false);
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                            // The empty view and the list swap visibility based on the final list
                            // size, so a refresh that returns nothing shows the "no orders" tip.
                            if (mMyOrderInfoBeanList.size() == 0) {
                                swipeTarget.setVisibility(View.GONE);
                                rlEmptShow.setVisibility(View.VISIBLE);
                            } else {
                                rlEmptShow.setVisibility(View.GONE);
                                swipeTarget.setVisibility(View.VISIBLE);
                            }
                            return;
                        }
                    }
                }
                // Reached for any reply that is not a success; it shows the gateway's message
                // text.
                MessageDialog.show(getContext(), "", "\n" + message);
            }

            @Override
            public void onError(Response<String> response) {
                // An error only stops the spinners and the progress dialog. No message is shown,
                // and mOffset and the list stay unchanged, so the same page can be requested
                // again.
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
                if (normalActivity == null) {
                    return;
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
        // Requests the page held in mOffset and marks the load as an append, so the success path
        // adds to the existing rows.
        mLoadType = 2;
        getOrderList(mOffset);
    }

    public class AllOrderHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // The message content is ignored. isLoadData is set so that initData will not repeat
            // the load.
            super.handleMessage(msg);
            // 无论取消、删除订单 执行下拉刷新
            isLoadData = true;
            onRefresh();
        }
    }
}
