/*
 * Shows one tab of a merchant's order list and lets the user refresh it, page further, open
 * details or goods, cancel an order, or confirm receipt. Each request asks for status 2 orders,
 * with a source type read from the arguments. initView wires a RecyclerView and adapter to the
 * shared mMyOrderInfoBeanList, and initData starts the first onRefresh once. onRefresh and
 * loadMoreData call getOrderList, which signs the paging request and posts it. The success
 * callback replaces or extends the list according to mLoadType, advances mOffset, tells the
 * adapter whether more pages exist, and switches between the list and the empty view.
 */
package com.seldenix.space.zh.fragment.mechanism.purchaseBM;

import android.content.Context;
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

import androidx.core.content.ContextCompat;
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
import com.seldenix.space.zh.ui.tools.mechanism.bigmerchant.MechanismBMOrdersActivity;
import com.seldenix.space.zh.ui.tools.newmerchanism.wuye.MechanismGoodsListActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.MyDividerItemDecoration;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/** 待提货
 */
public class CollectGoodsOrderMechanismBMFragment extends BaseLazyFragment implements MechanismBMOrdersAdapter.ButtonInterface, ILoadMoreListener, OnRefreshListener {
    /**
     * ButterKnife binds these in bindLayout, and unbind in onDestroyView nulls them again, so code
     * that runs asynchronously must check them for null.
     */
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

    public static final String ARG_PAGE = "ARG_PAGE";
    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it, which nulls every
     * bound view field.
     */
    Unbinder unbinder;
    /**
     * The adapter holds this same list by reference; getOrderList changes it in place and then
     * calls notifyDataSetChanged, and the click callbacks index into it by adapter position.
     */
    ArrayList<MyOrderInfoBean> mMyOrderInfoBeanList = new ArrayList<>();
    MechanismBMOrdersAdapter mAdapter = null;
    /**
     * Sent as a string in the orderStatus field of every request, so this tab only asks for status
     * 2 orders.
     */
    private int orderStatus = 2;
    /**
     * Sent as the source field; it stays 9 unless the arguments carry a sourceType int, which
     * onAttach reads.
     */
    private int sourceType=9;

    /**
     * Page number for the next request. onRefresh resets it to 1 and each non-empty successful
     * response increments it, so after a first page arrives it is 2 and loadMoreData asks for page
     * 2.
     */
    private int mOffset = 0;
    /**
     * Page size sent to the server, and also the threshold for deciding whether another page may
     * exist.
     */
    private int mSize = 30;
    /**
     * Decides how the next response is merged: 1 or 3 replace the list, 2 appends to it.
     */
    private int mLoadType = 1;


    /**
     * Returns a fresh fragment with no arguments, so sourceType keeps its default of 9 when the
     * fragment is created this way.
     */
    public static CollectGoodsOrderMechanismBMFragment newInstance(int page) {
        return new CollectGoodsOrderMechanismBMFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Reads sourceType before the view is built and before any request is made; if the key is
        // missing, the default is kept.
        Bundle args=getArguments();
        if (args!=null){
            if (args.containsKey("sourceType")){
                sourceType=args.getInt("sourceType");
            }
        }

    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflates without a parent and binds the fields to this root; the returned Unbinder is
        // kept so the bindings can be cleared in onDestroyView.
        mRootView = inflater.inflate(R.layout.fragment_all_orders_for_mechanism_bm,null);
        unbinder = ButterKnife.bind(this,mRootView);
        return mRootView;
    }

    @Override
    public void initView() {
        // The empty-state view starts visible and is hidden only once a successful response leaves
        // the list non-empty.
        tvTips.setText("暂时没有订单信息");
        ivEmpty.setImageResource(R.mipmap.no_order_info);
        rlEmptShow.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        MyDividerItemDecoration myDividerItemDecoration = new MyDividerItemDecoration(getActivity(),linearLayoutManager.getOrientation(),false);
        myDividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.divider_device_list));
        swipeTarget.addItemDecoration(myDividerItemDecoration);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        // The swipe layout handles only pull-to-refresh and its own load-more is disabled; a
        // LoadMoreScrollListener is attached to the RecyclerView below instead.
        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
        // The adapter gets this fragment and the shared list, and setButtonSetOnclick registers
        // this fragment as its ButtonInterface for the click callbacks below.
        mAdapter = new MechanismBMOrdersAdapter(getActivity(),this,mMyOrderInfoBeanList);
        mAdapter.setButtonSetOnclick(this);
        swipeTarget.setAdapter(mAdapter);
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));

    }

    @Override
    protected void initData() {
        // isLoadData stops a reload each time initData runs; only a call made while the flag is
        // unset issues a refresh.
        if (!isLoadData) {
            isLoadData = true;
            onRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls all bound views; a request still in flight then sees swipeToLoadLayout as null and
        // returns early from its callbacks.
        unbinder.unbind();
    }



    @Override
    public void onDeleteClick(View view, int position,String code) {
        // Ignores positions outside the current list, including any click while the list is empty.
        if (mMyOrderInfoBeanList!=null&&mMyOrderInfoBeanList.size()>0&&position>-1&&position<mMyOrderInfoBeanList.size()){
            MyOrderInfoBean myOrderInfoBean = mMyOrderInfoBeanList.get(position);
            if (myOrderInfoBean!=null){
                String groupOrderSysNo = ""+myOrderInfoBean.getGroupOrderSysNo();
                // The host activity must be a MechanismBMOrdersActivity; the cast supplies the
                // store purchase customer value that is passed to the cancel dialog.
                String organSysNosToCallToDeliver = ((MechanismBMOrdersActivity)getActivity()).getStorePurchaseCustomer();
                // The button label passed as code picks the action. The cancel-order label opens
                // the cancel dialog with allOrderHandler, and any message to that handler
                // refreshes this tab. The confirm-receipt label opens ConfirmationReceiptActivity
                // with the order number, the group order number and ORDER_RECEIPT 3. Any other
                // label does nothing.
                if (!StringUtils.isEmpty(code)&&code.equals("取消订单")){
                    cancleOrderDialogMechanismBM(groupOrderSysNo,organSysNosToCallToDeliver,allOrderHandler);
                }else if (!StringUtils.isEmpty(code)&&code.equals("确认收货")){
                    Bundle bundle = new Bundle();
                    bundle.putString("order_SysNo",""+mMyOrderInfoBeanList.get(position).getSysNo());
                    bundle.putInt("ORDER_RECEIPT",3);
                    bundle.putString("groupOrderSysNo",mMyOrderInfoBeanList.get(position).getGroupOrderSysNo());//订单编号
                    goToActivity(getActivity(), ConfirmationReceiptActivity.class,bundle);
                }
            }
        }
    }
    @Override
    public void onDetailsClick(View view, int position) {
        // Opens the merchant order detail screen and passes the group order number under the
        // order_SysNo key.
        Bundle bundle = new Bundle();
        bundle.putString("order_SysNo",""+mMyOrderInfoBeanList.get(position).getGroupOrderSysNo());//订单编号
        goToActivity(getActivity(), OrderDetailMerchantActivity.class,bundle);
    }

    @Override
    public void onGoodsClick(int position) {
        // Passes the group order number and the order's current status to the goods list screen.
        Bundle bundle = new Bundle();
        bundle.putString("groupOrderSysNo",mMyOrderInfoBeanList.get(position).getGroupOrderSysNo());
        bundle.putInt("orderStatus",mMyOrderInfoBeanList.get(position).getStatus());
        goToActivity(getActivity(), MechanismGoodsListActivity.class,bundle);
    }

    @Override
    public void yuCaiCallPhone(String shopMobile) {

    }

    @Override
    public void pay(int position) {

    }

    @Override
    public void lookLogistics(int position) {

    }

    @Override
    public void onPictureClick(String merchantSysNo) {

    }


    @Override
    public void onRefresh() {
        // Refresh always restarts at page 1 and sets mode 3, so the response replaces the list
        // instead of being appended.
        mLoadType = 3;
        mOffset = 1;
        getOrderList(String.valueOf(orderStatus), mOffset);
    }


    @Override
    public void loadMoreData() {
        // Requests the page mOffset points at, which the last non-empty response already advanced;
        // mode 2 makes the response append.
        mLoadType = 2;
        getOrderList(String.valueOf(orderStatus), mOffset);
    }

    private void getOrderList(final String status, int offset) {
        // The organization number comes from the stored mechanism login; with no login or an empty
        // value, the request is still sent with an empty organSysNo.
        MechanismLoginReturnBean mechanismLoginReturnBean = SwapSpaceApplication.getInstance().getMechanismInfo();
        String organSysNo = "";
        if (mechanismLoginReturnBean != null && !StringUtils.isEmpty(mechanismLoginReturnBean.getOrganSysNo())) {
            organSysNo = mechanismLoginReturnBean.getOrganSysNo();
        }
        final NormalActivity activity = (NormalActivity) getActivity();
        // A detached fragment has no activity, and the request needs the activity for the HTTP
        // call and the body conversion, so nothing is sent.
        if (activity == null) {
            return;
        }
        // Paging sits at the top level and the filters are nested under data, e.g. size 30, page
        // 1, and data holding organSysNo, orderStatus "2" and source "9".
        Map<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("organSysNo", organSysNo);
        jsonObject.put("orderStatus", status);
        jsonObject.put("source", ""+sourceType);
        param.put("size", mSize);
        param.put("page", offset);
        param.put("data", jsonObject);
        //签名
        String signOrder = ApiSignGateway.getSignAll(param,getContext(),2, mechanismLoginReturnBean != null ? mechanismLoginReturnBean.getAuthorizationAccessToken() : "",true);
        // The signature is computed over size, page and data before sign itself is added, so sign
        // must be put only after that call; the access token is empty when there is no login info.
        param.put("sign", signOrder);
        String url = UrlUtils.API_geteway_getOrganOrderList;
        OkGo.<String>post(url, true, true, activity).tag(url)
                .upRequestBody(activity.mapToBody(param))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                        // Views are nulled after onDestroyView, so a late response is dropped
                        // here; otherwise both the refresh and load-more indicators are stopped,
                        // whatever the outcome.
                        if (swipeToLoadLayout == null) {
                            return;
                        }
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        String s = response.body();
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(s, GatewayReturnBean.class);
                        int status = gatewayReturnBean.getCode();
                        String message = gatewayReturnBean.getMessage();
                        // Code 99204 shows a login-expired dialog; its confirm button clears the
                        // mechanism login flag, opens LoginMechanismActivity and finishes all
                        // activities through AppManager.
                        if (status == 99204) {
                            MessageDialog.show(getContext(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //点击了确定
                                    dialog.dismiss();
                                    SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                                    activity.startActivity(new Intent(activity, LoginMechanismActivity.class));
                                    AppManager.getAppManager().finishAllActivity();
                                }
                            });

                        } else if (status == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
                            String orderList = gatewayReturnBean.getData();
                            // An empty or "[]" data string counts as no results. A non-empty array
                            // that parses to an empty list changes nothing and leaves mOffset as
                            // it is.
                            if (!StringUtils.isEmpty(orderList) && !orderList.equals("[]")) {
                                List<MyOrderInfoBean> myOrderInfoBeans = JSON.parseObject(orderList, new TypeReference<List<MyOrderInfoBean>>() {
                                });
                                if (myOrderInfoBeans != null && myOrderInfoBeans.size() > 0) {
                                    // The page advances only when rows arrive, so an empty page
                                    // does not skip ahead.
                                    mOffset++;
                                    swipeTarget.setVisibility(View.VISIBLE);
                                    if (mLoadType == 1 || mLoadType == 3) { //第一次进来或者刷新
                                        mMyOrderInfoBeanList.clear();
                                        mMyOrderInfoBeanList.addAll(myOrderInfoBeans);
                                    } else if (mLoadType == 2) {
                                        mMyOrderInfoBeanList.addAll(myOrderInfoBeans);
                                    }
                                    // A short page ends paging. With mSize 30, a response of 12
                                    // rows sets hasMore false and marks the last status; exactly
                                    // 30 rows keep hasMore true, since another page may follow.
                                    if (myOrderInfoBeans.size() < mSize) {
                                        mAdapter.setHasMore(false);
                                        mAdapter.setLastedStatus();
                                    } else {
                                        mAdapter.setHasMore(true);
                                        mAdapter.setLoadState(BaseLoadAdapter.LOAD_STATE_NORMAL);
                                    }
                                }
                            } else {
                                // No results on a refresh clears the old rows so the empty view
                                // appears; on load-more the existing rows stay and only hasMore is
                                // turned off.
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
                            // Visibility follows the final list size, not the response, so an
                            // empty load-more with rows already shown keeps the list visible.
                            if (mMyOrderInfoBeanList.size()==0){
                                swipeTarget.setVisibility(View.GONE);
                                rlEmptShow.setVisibility(View.VISIBLE);
                            }else {
                                rlEmptShow.setVisibility(View.GONE);
                                swipeTarget.setVisibility(View.VISIBLE);
                            }
                        } else {
                            MessageDialog.show(getContext(), "", "\n" + message);
                        }
                    }

                    @Override
                    public void onError(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                        // Network errors only stop the indicators. The list, page and empty view
                        // stay as they were, so the next refresh or load-more asks for the same
                        // page again.
                        if (swipeToLoadLayout == null) {
                            return;
                        }
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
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
     * Created together with the fragment, on the thread that constructs it; onDeleteClick hands it
     * to the cancel dialog.
     */
    AllOrderHandler allOrderHandler = new CollectGoodsOrderMechanismBMFragment.AllOrderHandler();

    /**
     * Any message, whatever its what or content, sets isLoadData and triggers a full refresh from
     * page 1.
     */
    public class AllOrderHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
             CollectGoodsOrderMechanismBMFragment.this.isLoadData = true;
            onRefresh();
        }
    }
}
