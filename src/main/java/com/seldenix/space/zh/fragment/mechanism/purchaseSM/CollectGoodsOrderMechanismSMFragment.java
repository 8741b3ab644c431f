/*
 * Shows an organization's accepted orders as a paged list: getOrderList posts a signed request to
 * the order-list gateway, and its callback fills the list that the adapter shares. Pull-to-refresh
 * and the first lazy load go through onRefresh, which restarts at page 1 and replaces the list.
 * loadMoreData asks for the page held in mOffset and appends it, with mLoadType telling the
 * callback which of the two to do. Button taps in the adapter open the cancel dialog, receipt
 * confirmation, order detail or goods list for the tapped row. The host activity must be a
 * NormalActivity for loading and a MechanismSMOrdersActivity for the cancel/receipt button.
 */
package com.seldenix.space.zh.fragment.mechanism.purchaseSM;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 接单大厅(小店身份)----已接单
 */


public class CollectGoodsOrderMechanismSMFragment extends BaseLazyFragment implements MechanismBMOrdersAdapter.ButtonInterface, ILoadMoreListener, OnRefreshListener {

    public static final String ARG_PAGE = "ARG_PAGE";
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    Unbinder unbinderForView;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    Unbinder unbinder;
    /**
     * The adapter is built with this same list instance, so the callback changes it in place with
     * clear/addAll and then calls notifyDataSetChanged; assigning a new list here would leave the
     * adapter showing the old one.
     */
    ArrayList<MyOrderInfoBean> mMyOrderInfoBeanList = new ArrayList<>();
    MechanismBMOrdersAdapter mAdapter = null;
    /**
     * It is made with the no-argument Handler constructor, so its messages run on the looper of
     * the thread that creates the fragment.
     */
    AllOrderHandler allOrderHandler = new AllOrderHandler();
    //分页参数
    private int mOffset = 0;
    /**
     * Page size sent as "size"; a returned page with fewer than 30 orders is treated as the last
     * one.
     */
    private int mSize = 30;
    /**
     * 1 and 3 make the response replace the list, 2 makes it append. It is set just before each
     * request and read only when the response arrives.
     */
    private int mLoadType = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinderForView = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onRefresh() {
        // Resets paging so the request fetches page 1 and the callback replaces everything shown.
        mLoadType = 3;
        mOffset = 1;
        getOrderList(mOffset);
    }

    /**
     * The page argument is ignored; each call returns a fresh fragment with default paging state.
     */
    public static CollectGoodsOrderMechanismSMFragment newInstance(int page) {
        return new CollectGoodsOrderMechanismSMFragment();
    }

    public CollectGoodsOrderMechanismSMFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_all_orders_for_mechanism_bm, null);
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
        // The swipe layout's own load-more is turned off, so further pages are fetched through
        // loadMoreData instead.
        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setLoadMoreEnabled(false);
        mAdapter = new MechanismBMOrdersAdapter(getActivity(), this, mMyOrderInfoBeanList);
        swipeToLoadLayout.setOnRefreshListener(this);
        mAdapter.setButtonSetOnclick(this);
        swipeTarget.setAdapter(mAdapter);
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
    }

    @Override
    protected void initData() {
        // The flag makes the first initData call load page 1 once; later calls do nothing while it
        // stays true.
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

    /**
     * 取消所选订单或确认收货
     */
    @Override
    public void onDeleteClick(View view, int index, String text) {
        // Rejects taps whose index no longer fits the list, such as one made while the list was
        // emptied by a refresh.
        if (mMyOrderInfoBeanList == null || mMyOrderInfoBeanList.size() <= 0 || index <= -1 || index >= mMyOrderInfoBeanList.size()) {
            return;
        }
        MyOrderInfoBean myOrderInfoBean = mMyOrderInfoBeanList.get(index);
        if (myOrderInfoBean == null) {
            return;
        }
        String sysNoStr = myOrderInfoBean.getGroupOrderSysNo() + "";
        // This cast runs before the label check, so any tap here needs a MechanismSMOrdersActivity
        // host or it throws ClassCastException.
        String storePurchaseCustomer = ((MechanismSMOrdersActivity) getActivity()).getStorePurchaseCustomer();
        if (StringUtils.isEmpty(text)) {
            return;
        }
        // The visible button label picks the action; any other label does nothing.
        if (text.equals("取消订单")) {
            //取消订单
            cancleOrderDialogMechanismBM(sysNoStr, storePurchaseCustomer, allOrderHandler);
        } else if (text.equals("确认收货")) {//确认收货
            Bundle bundle = new Bundle();
            bundle.putString("order_SysNo", mMyOrderInfoBeanList.get(index).getSysNo() + "");
            // The source value 16 matches the "source" sent in the list request.
            bundle.putInt("ORDER_RECEIPT", 4);
            bundle.putInt("sourceType", 16);
            bundle.putString("groupOrderSysNo", mMyOrderInfoBeanList.get(index).getGroupOrderSysNo());
            goToActivity(getActivity(), ConfirmationReceiptActivity.class, bundle);
        }

    }

    /**
     * 查看详情
     */
    @Override
    public void onDetailsClick(View view, int index) {
        // No bounds check here, so index must be a valid position in the current list. The group
        // order number is sent under the key "order_SysNo".
        Bundle bundle = new Bundle();
        bundle.putString("order_SysNo", mMyOrderInfoBeanList.get(index).getGroupOrderSysNo() + "");
        goToActivity(getActivity(), OrderDetailMerchantActivity.class, bundle);
    }

    /**
     * 查看商品列表
     */
    @Override
    public void onGoodsClick(int position) {
        // Like onDetailsClick, this expects a valid position and passes the row's group number and
        // status.
        Bundle bundle = new Bundle();
        bundle.putString("groupOrderSysNo", mMyOrderInfoBeanList.get(position).getGroupOrderSysNo());
        bundle.putInt("orderStatus", mMyOrderInfoBeanList.get(position).getStatus());
        goToActivity(getActivity(), MechanismGoodsListActivity.class, bundle);
    }

    /**
     * Adapter callbacks that this screen does not act on.
     */
    @Override
    public void lookLogistics(int index) {

    }


    @Override
    public void onPictureClick(String item) {

    }


    @Override
    public void pay(int index) {

    }

    @Override
    public void yuCaiCallPhone(String phone) {

    }

    /**
     * Any message, whatever its content, sets the loaded flag and reloads the list from page 1.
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
     * The offset is sent as the page number. With no stored login, organSysNo stays empty and the
     * request is still sent.
     */
    private void getOrderList(int offset) {
        String organSysNo = "";
        MechanismLoginReturnBean mechanismInfo = SwapSpaceApplication.getInstance().getMechanismInfo();
        if (mechanismInfo != null && !StringUtils.isEmpty(mechanismInfo.getOrganSysNo())) {
            organSysNo = mechanismInfo.getOrganSysNo();
        }

        NormalActivity normalActivity = (NormalActivity) getActivity();
        // Without an attached NormalActivity there is no dialog or body conversion, so no request
        // is made.
        if (normalActivity == null) {
            return;
        }

        Map<String, Object> data_map = new HashMap<>();
        JSONObject dataObject = new JSONObject();
        dataObject.put("organSysNo", organSysNo);
        // The order status and source filters are fixed values nested under "data", while size and
        // page sit at the top level of the body.
        dataObject.put("orderStatus", "2");
        dataObject.put("source", "16");
        data_map.put("size", mSize);
        data_map.put("page", offset);

        data_map.put("data", dataObject);

        // The signature covers size, page and data, so it must be computed after they are added
        // and before "sign" is put into the map. With no stored login, no access token is passed.
        String sign = ApiSignGateway.getSignAll(data_map, getContext(), 2,
                mechanismInfo != null ? mechanismInfo.getAuthorizationAccessToken() : null, true);
        data_map.put("sign", sign);

        String url = UrlUtils.API_geteway_getOrganOrderList;

        // Each path through onSuccess and onError dismisses this dialog, including responses that
        // arrive after the view is gone.
        normalActivity.showProgressDialog();

        PostRequest postRequest = OkGo.post(url, true, true, normalActivity).tag(url);
        postRequest.upRequestBody(normalActivity.mapToBody(data_map))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Views are nulled by unbind once the view is destroyed. A response
                        // arriving later only dismisses the progress dialog.
                        if (swipeToLoadLayout == null) {
                            normalActivity.dismissProgressDialog();
                            return;
                        }
                        // Refresh and load-more spinners are stopped before the body is parsed, so
                        // they stop even when the response is an error.
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);

                        if (normalActivity == null) {
                            return;
                        }
                        normalActivity.dismissProgressDialog();

                        String data = response.body();
                        // The gateway envelope carries its own code, status and message; the order
                        // list itself is a JSON string in its data field.
                        GatewayReturnBean responseBean = JSON.parseObject(data, GatewayReturnBean.class);

                        int code = responseBean.getCode();
                        String message = responseBean.getMessage();

                        // This code shows a re-login dialog. Confirming clears the organization
                        // login flag, opens the login screen and finishes every activity in the
                        // app manager.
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
                            return;
                        } else if (code == 2000) {
                            if (!StringUtils.isEmpty(responseBean.getStatus()) && "OK".equals(responseBean.getStatus())) {
                                String resultData = responseBean.getData();
                                // An empty or "[]" result on a refresh clears the list so old
                                // orders vanish; on a load-more the current rows stay. Both cases
                                // mark that there are no more pages.
                                if (StringUtils.isEmpty(resultData) || resultData.equals("[]")) {
                                    if (mLoadType == 1 || mLoadType == 3) {

                                        mMyOrderInfoBeanList.clear();
                                        // 数据全部加载完毕
                                        swipeToLoadLayout.setLoadingMore(false);
                                        mAdapter.setHasMore(false);

                                    } else if (mLoadType == 2) {

                                        // 数据全部加载完毕
                                        swipeToLoadLayout.setLoadingMore(false);
                                        mAdapter.setHasMore(false);
                                    }

                                } else {
                                    // If the parsed list is null or empty, nothing changes and
                                    // mOffset does not advance.
                                    List<MyOrderInfoBean> orderCheckBeanList = JSON.parseObject(resultData, new TypeReference<List<MyOrderInfoBean>>() {
                                    });
                                    if (orderCheckBeanList != null && orderCheckBeanList.size() > 0) {

                                        // Advancing only here means a failed or empty request asks
                                        // for the same page again next time.
                                        mOffset = mOffset + 1;

                                        swipeTarget.setVisibility(View.VISIBLE);

                                        //对获取到的数据进行处理，适配器展示
                                        if (mLoadType == 1 || mLoadType == 3) {//刷新

                                            mMyOrderInfoBeanList.clear();
                                            mMyOrderInfoBeanList.addAll(orderCheckBeanList);

                                        } else if (mLoadType == 2) {//加载更多

                                            mMyOrderInfoBeanList.addAll(orderCheckBeanList);
                                        }
                                        // With mSize 30, a page of 30 leaves paging open and
                                        // resets the footer to its normal state; a page of 12
                                        // marks the end.
                                        if (orderCheckBeanList.size() < mSize) {
                                            //设置无更多显示
                                            mAdapter.setHasMore(false);
                                            mAdapter.setLastedStatus();
                                        } else {
                                            //设置有更多显示
                                            mAdapter.setHasMore(true);
                                            mAdapter.setLoadState(BaseLoadAdapter.LOAD_STATE_NORMAL);
                                        }
                                    }
                                }
                                // Runs after every OK result, including the empty case, so a
                                // cleared list is redrawn.
                                mAdapter.notifyDataSetChanged();

                                // The empty panel and the list are switched to match the final
                                // list size, whichever branch ran.
                                if (mMyOrderInfoBeanList.size() == 0) {
                                    swipeTarget.setVisibility(View.GONE);
                                    //空订单页面显示
                                    rlEmptShow.setVisibility(View.VISIBLE);
                                } else {
                                    rlEmptShow.setVisibility(View.GONE);
                                    swipeTarget.setVisibility(View.VISIBLE);
                                }

                                return;
                            }
                            MessageDialog.show(getContext(), "", "\n" + message);
                            return;
                        } else {
                            MessageDialog.show(getContext(), "", "\n" + message);
                            return;
                        }
                    }

                    // Network failures only reset the spinners and the dialog; the list and paging
                    // state stay as they were.
                    @Override
                    public void onError(Response<String> response) {
                        // Views are nulled by unbind once the view is destroyed, so the swipe
                        // layout is only reset while it is still bound.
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
        // Append mode with the current mOffset, which the last non-empty page has already moved on
        // to the next page number.
        mLoadType = 2;
        getOrderList(mOffset);
    }
}
