/*
 * Shows one status of a merchant's order list in a pull-to-refresh RecyclerView, loaded page by
 * page from the gateway's organisation order endpoint. initData triggers the first refresh once,
 * and onRefresh and loadMoreData set mLoadType and the page before getOrderList posts a signed
 * request. The request's callback replaces or appends rows and toggles the empty view. Adapter
 * button callbacks open the receipt, detail or goods screens or start a cancellation, and
 * AllOrderHandler reloads the list when it receives a message. The host activity must be a
 * NormalActivity, and must be a MechanismSMOrdersActivity for the cancel and receipt buttons.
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
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.ShowMenberTipDialog;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class FinishOrderMechanismSMFragment extends BaseLazyFragment implements
        MechanismBMOrdersAdapter.ButtonInterface, ILoadMoreListener, OnRefreshListener {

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

    private Unbinder unbinder;
    private ArrayList<MyOrderInfoBean> mMyOrderInfoBeanList = new ArrayList<>();
    private MechanismBMOrdersAdapter mAdapter = null;

    private AllOrderHandler allOrderHandler = new AllOrderHandler();
    /**
     * Status sent as orderStatus in every list request; newInstance does not change it, so each
     * instance queries status 3.
     */
    private int orderStatus = 3;

    /**
     * Next page number to request: onRefresh sets it to 1, and each successful non-empty page adds
     * 1, so after a full first page of 30 rows loadMoreData asks for page 2.
     */
    private int mOffset = 0;
    /**
     * Page size; a page with fewer rows than this marks the list as complete.
     */
    private int mSize = 30;
    /**
     * Returns a new fragment with no arguments; the orderStatus parameter is not read.
     */
    public static FinishOrderMechanismSMFragment newInstance(int orderStatus) {
        return new FinishOrderMechanismSMFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_all_orders_for_mechanism_bm, null);
        // Binds the @BindView fields to the inflated root; the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        // Paging is driven by this scroll listener, not by the swipe layout, whose own load-more
        // is disabled below; the adapter is also handed this fragment, which implements
        // ILoadMoreListener, and its loadMoreData fetches the next page.
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));

        swipeToLoadLayout.setRefreshEnabled(true);//允许刷新
        swipeToLoadLayout.setLoadMoreEnabled(false);//禁止加载更多
        swipeToLoadLayout.setOnRefreshListener(this);

        mAdapter = new MechanismBMOrdersAdapter(getActivity(), this, mMyOrderInfoBeanList);
        mAdapter.setButtonSetOnclick(this);
        swipeTarget.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // isLoadData guards the lazy first load so that repeated calls to initData fetch only
        // once.
        if (!isLoadData) {
            isLoadData = true;
            onRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why the network callbacks check
        // swipeToLoadLayout before touching the UI.
        unbinder.unbind();
    }

    //取消订单后刷新列表
    public class AllOrderHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message reloads page 1; setting isLoadData first keeps initData from loading
            // again afterwards.
            isLoadData = true;
            onRefresh();//更新订单列表页面
        }
    }

    @Override
    public void onDeleteClick(View v, int position, String text) {
        // Ignores positions outside the current list, for example a stale click after a refresh
        // has shrunk it.
        if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0
                && position > -1 && position < mMyOrderInfoBeanList.size()) {
            MyOrderInfoBean myOrderInfoBean = mMyOrderInfoBeanList.get(position);
            if (myOrderInfoBean != null) {
                String groupOrderSysNo = myOrderInfoBean.getGroupOrderSysNo() + "";
                // Requires the host to be MechanismSMOrdersActivity; any other host throws
                // ClassCastException here.
                String storePurchaseCustomer = ((MechanismSMOrdersActivity) getActivity()).getStorePurchaseCustomer();
                // The action is chosen by the button's label text, either cancel order or confirm
                // receipt; any other label does nothing.
                if (!StringUtils.isEmpty(text) && text.equals("取消订单")) {
                    // Passes allOrderHandler, so a message sent to it after cancelling refreshes
                    // this list.
                    cancleOrderDialogMechanismBM(groupOrderSysNo, storePurchaseCustomer, allOrderHandler);
                } else if (!StringUtils.isEmpty(text) && text.equals("确认收货")) {
                    Bundle bundle = new Bundle();
                    // Unlike the detail page, the receipt screen gets the order's own SysNo under
                    // order_SysNo, with the group number passed separately.
                    bundle.putString("order_SysNo", mMyOrderInfoBeanList.get(position).getSysNo() + "");
                    bundle.putInt("ORDER_RECEIPT", 4);
                    bundle.putInt("sourceType", 16);
                    bundle.putString("groupOrderSysNo", mMyOrderInfoBeanList.get(position).getGroupOrderSysNo());
                    goToActivity(getActivity(), ConfirmationReceiptActivity.class, bundle);
                }
            }
        }
    }

    @Override
    public void onDetailsClick(View v, int position) {
        Bundle bundle = new Bundle();
        // Here order_SysNo carries the group order number, not the order's own SysNo.
        bundle.putString("order_SysNo", mMyOrderInfoBeanList.get(position).getGroupOrderSysNo() + "");
        //跳转订单详情页面
        goToActivity(getActivity(), OrderDetailMerchantActivity.class, bundle);
    }

    @Override
    public void onGoodsClick(int position) {
        //查看商品列表
        Bundle bundle = new Bundle();
        bundle.putString("groupOrderSysNo", mMyOrderInfoBeanList.get(position).getGroupOrderSysNo());
        bundle.putInt("orderStatus", mMyOrderInfoBeanList.get(position).getStatus());
        goToActivity(getActivity(), MechanismGoodsListActivity.class, bundle);
    }

    /**
     * This callback and the next three adapter callbacks are no-ops in this list.
     */
    @Override
    public void onPictureClick(String paramPictureFile) {
    }

    @Override
    public void yuCaiCallPhone(String phoneNumber) {
    }

    @Override
    public void lookLogistics(int paramInt) {
    }

    @Override
    public void pay(int paramInt) {
    }


    /**
     * 获取订单列表
     *
     * @param orderStatus
     */
    private void getOrderList(String orderStatus, int page) {
        // Falls back to an empty organSysNo when no mechanism login info or number is stored; the
        // request is still sent.
        String organSysNo = "";
        MechanismLoginReturnBean mechanismLoginReturnBeam = SwapSpaceApplication.getInstance().getMechanismInfo();
        if (mechanismLoginReturnBeam != null && !StringUtils.isEmpty(mechanismLoginReturnBeam.getOrganSysNo())) {
            organSysNo = mechanismLoginReturnBeam.getOrganSysNo();
        }
        NormalActivity normalActivity = (NormalActivity) getActivity();
        // A detached fragment has no activity, so returning here avoids showing a dialog or
        // posting without a host.
        if (normalActivity == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("organSysNo", organSysNo);
        jsonObject.put("orderStatus", orderStatus);
        // The filter fields are nested under data, with source fixed at 16, the same value the
        // receipt bundle uses.
        jsonObject.put("source", 16 + "");

        params.put("size", mSize);
        params.put("page", page);
        params.put("data", jsonObject);

        // The signature is computed over size, page and data before sign itself is added, so sign
        // is not part of its own input, and any param added after this line would be unsigned.
        String sign = ApiSignGateway.getSignAll(params, getContext(), 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true);
        params.put("sign", sign);

        String url = UrlUtils.API_geteway_getOrganOrderList;

        // Every onSuccess and onError path dismisses this dialog.
        normalActivity.showProgressDialog();
        PostRequest request = OkGo.post(url, true, true, normalActivity)
                .tag(url);

        request.upRequestBody(normalActivity.mapToBody(params));

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> stringResponse) {

                // After onDestroyView the bound views are null, so only the dialog is closed and
                // the response is dropped.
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

                String body = stringResponse.body();

                // Parses the gateway envelope: a code, a message, a status and a data string that
                // holds the JSON payload.
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(body, GatewayReturnBean.class);

                int code = gatewayReturnBean.getCode();
                String msg = gatewayReturnBean.getMessage();
                // On 99204 the dialog reports an expired login; confirming it clears the stored
                // login flag, opens the login screen and asks AppManager to finish all activities.
                if (code == 99204) {
                    //提示用户登录
                    MessageDialog.show(getContext(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);

                            Intent intent = new Intent(normalActivity, LoginMechanismActivity.class);
                            normalActivity.startActivity(intent);
                            AppManager.getAppManager().finishAllActivity();
                        }
                    });
                } else if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
                    // Success needs both code 2000 and status OK; any other combination falls
                    // through to the message dialog below.
                    String data = gatewayReturnBean.getData();
                    // An empty string or the literal [] counts as no rows and takes the else
                    // branch.
                    if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                        List<MyOrderInfoBean> listdata = JSON.parseObject(data, new TypeReference<List<MyOrderInfoBean>>() {
                        });

                        // A payload that parses to an empty list leaves both the rows and the page
                        // number as they were.
                        if (listdata != null && listdata.size() > 0) {
                            mOffset = mOffset + 1;
                            swipeTarget.setVisibility(View.VISIBLE);
                            // Types 1 (initial) and 3 (refresh) replace the rows, and type 2 (load
                            // more) appends them.
                            if (mLoadType == 1 || mLoadType == 3) {
                                mMyOrderInfoBeanList.clear();
                                mMyOrderInfoBeanList.addAll(listdata);
                            } else if (mLoadType == 2) {
                                mMyOrderInfoBeanList.addAll(listdata);
                            }
                            // A short page ends paging: 12 rows with mSize 30 sets hasMore to
                            // false, while a full page of 30 keeps it open.
                            if (listdata.size() < mSize) {
                                mAdapter.setHasMore(false);
                                mAdapter.setLastedStatus();
                            } else {
                                mAdapter.setHasMore(true);
                                mAdapter.setLoadState(BaseLoadAdapter.LOAD_STATE_NORMAL);
                            }
                        }
                    } else {
                        // With no rows, a refresh clears the list while load more keeps the
                        // existing rows; both stop further paging.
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
                    // Shows the empty-state layout instead of the list when no rows remain after
                    // this response.
                    if (mMyOrderInfoBeanList.size() == 0) {
                        swipeTarget.setVisibility(View.GONE);
                        rlEmptShow.setVisibility(View.VISIBLE);
                    } else {
                        rlEmptShow.setVisibility(View.GONE);
                        swipeTarget.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Other codes show the gateway's message without changing the list.
                    MessageDialog.show(getContext(), "", "\n" + msg);
                }

            }

            @Override
            public void onError(Response<String> response) {
                // Like onSuccess, the bound views are touched only while the view still exists.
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
    public void onRefresh() {
        mLoadType = 3;
        // A refresh always restarts from page 1; mOffset becomes 2 only if that page returns rows.
        mOffset = 1;
        getOrderList(orderStatus + "", mOffset);
    }

    /**
     * Set to 1 on first use, 3 for a pull refresh and 2 for load more; getOrderList's callback
     * reads it to choose between replacing and appending.
     */
    private int mLoadType = 1;

    @Override
    public void loadMoreData() {
        mLoadType = 2;
        // Requests mOffset, the page after the last one that loaded successfully; the rows it
        // returns are appended.
        getOrderList(orderStatus + "", mOffset);
    }

    private ShowMenberTipDialog mShowMenberTipDialog = null;


}
