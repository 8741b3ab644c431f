/*
 * Shows a refreshable, paged list of one organisation's orders for a fixed status, fetched from
 * the signed gateway order-list endpoint. onRefresh and loadMoreData both lead into getOrderList,
 * which posts page, size and a data object. On success it either replaces or extends
 * mMyOrderInfoBeanList, depending on mLoadType, and advances mOffset. The adapter reports row
 * clicks back through the ButtonInterface callbacks, which open detail, goods or receipt screens
 * or a cancel dialog, and AllOrderHandler lets a message trigger a reload. View fields are bound
 * in bindLayout and released in onDestroyView, so network callbacks check them for null first.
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
import android.widget.RelativeLayout;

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
import com.kongzue.dialog.v2.WaitDialog;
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
import com.seldenix.space.zh.view.ShowMenberTipDialog;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 已完成订单fragment
 */
public class FinishOrderMechanismBMFragment extends BaseLazyFragment implements MechanismBMOrdersAdapter.ButtonInterface, ILoadMoreListener, OnRefreshListener {
    public static final String ARG_PAGE = "ARG_PAGE";
    private Unbinder unbinder;
    /**
     * Sent as orderStatus in every list request; nothing here reassigns it, so this fragment
     * always queries the same status.
     */
    private int orderStatus = 3;//查询订单状态
    /**
     * Sent as the request's source field; it stays 9 unless the fragment's arguments carry a
     * sourceType int, which onAttach reads.
     */
    private int sourceType = 9;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;//订单列表
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;//刷新
    /**
     * Shared with the adapter by reference, so it is cleared and refilled in place rather than
     * replaced, and the adapter sees changes after notifyDataSetChanged.
     */
    private ArrayList<MyOrderInfoBean> mMyOrderInfoBeanList = new ArrayList<>();
    private MechanismBMOrdersAdapter mAdapter = null;//适配器
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow; //空显示区域
    private AllOrderHandler allOrderHandler = new AllOrderHandler();//消息循环机制

    /**
     * Next page number to request. onRefresh sets it to 1 and each non-empty page raises it by
     * one, so after the first page loads it is 2 and loadMoreData asks for page 2.
     */
    private int mOffset = 0;// 页数
    private int mSize = 30;// 每页显示多少
    private final int LOAD_TOP = 1; // 下拉刷新
    private final int LOAD_MORE = 2; // 上拉加载更多
    private final int LOAD_REFRESH = 3; // 刷新
    /**
     * Chooses how a successful page is merged: LOAD_TOP and LOAD_REFRESH replace the list, and
     * LOAD_MORE appends to it.
     */
    private int mLoadType = LOAD_TOP;  // 默认是下拉刷新
    private ShowMenberTipDialog mShowMenberTipDialog = null;//提示框

    @Override
    public void onRefresh() {
        //第一页
        mLoadType = LOAD_REFRESH;
        // Paging restarts from page 1; the request is built from this value before the success
        // callback advances mOffset.
        mOffset = 1;
        getOrderList(String.valueOf(orderStatus), mOffset);
    }

    public static FinishOrderMechanismBMFragment newInstance(int page) {
        return new FinishOrderMechanismBMFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Arguments are read here, before the view exists, so sourceType is set before the first
        // request; without the key the default stays.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("sourceType")) {
                sourceType = bundle.getInt("sourceType");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated without a parent. ButterKnife then fills swipeTarget, swipeToLoadLayout and
        // rlEmptShow, and the returned Unbinder is released in onDestroyView.
        mRootView = inflater.inflate(R.layout.fragment_all_orders_for_mechanism_bm, null);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void initView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // 处理item的分割线
        MyDividerItemDecoration myDividerItemDecoration = new MyDividerItemDecoration(
                getActivity(), layoutManager.getOrientation(), false);
        myDividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list));
        swipeTarget.addItemDecoration(myDividerItemDecoration);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
        // 实现RecyclerView下拉自动加载更多
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
        //初始化
        mAdapter = new MechanismBMOrdersAdapter(getActivity(), this, mMyOrderInfoBeanList);
        mAdapter.setButtonSetOnclick(this);
        swipeTarget.setAdapter(mAdapter);
    }


    @Override
    protected void initData() {
        // isLoadData stops a reload each time the lazy fragment becomes visible; only the first
        // call triggers onRefresh.
        if (!isLoadData) {
            isLoadData = true;
            onRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, which is why the request callbacks test
        // swipeToLoadLayout before touching views.
        unbinder.unbind();
    }

    @Override
    public void pay(int position) {

    }


    @Override
    public void onDeleteClick(View view, int position, String statuStr) {
        // Ignores clicks when the list is empty or the position is out of range, so a stale
        // position after a refresh cannot index past the end.
        if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
            if (position > -1 && position < mMyOrderInfoBeanList.size()) {
                MyOrderInfoBean myOrderinfoBean = mMyOrderInfoBeanList.get(position);
                if (myOrderinfoBean != null) {
                    // The button label statuStr picks the action: "cancel order" opens the cancel
                    // dialog with allOrderHandler, "confirm receipt" opens
                    // ConfirmationReceiptActivity, and any other label does nothing. The purchaser
                    // code comes from the host activity, which must be a MechanismBMOrdersActivity
                    // for the cast to succeed.
                    String groupOrderSysNo = "" + myOrderinfoBean.getGroupOrderSysNo();

                    //订单总编号
                    String storePurchaseCustomer = ((MechanismBMOrdersActivity) getActivity()).getStorePurchaseCustomer();
                    //采购商用户编码
                    if (!StringUtils.isEmpty(statuStr) && statuStr.equals("取消订单")) {
                        //弹窗取消 大宗电商
                        cancleOrderDialogMechanismBM(groupOrderSysNo, storePurchaseCustomer, allOrderHandler);
                    } else if (!StringUtils.isEmpty(statuStr) && statuStr.equals("确认收货")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("order_SysNo", "" + mMyOrderInfoBeanList.get(position).getSysNo());
                        // Passes both the order's own number and its group order number;
                        // ORDER_RECEIPT is fixed at 3 here.
                        bundle.putInt("ORDER_RECEIPT", 3);
                        bundle.putString("groupOrderSysNo", mMyOrderInfoBeanList.get(position).getGroupOrderSysNo());
                        goToActivity(getActivity(), ConfirmationReceiptActivity.class, bundle);
                    }
                }
            }
        }
    }

    /**
     * Opens the merchant order detail, passing the group order number under the order_SysNo key,
     * not the order's own SysNo.
     */
    @Override
    public void onDetailsClick(View view, int position) {
        //跳转详情
        Bundle bundle = new Bundle();
        bundle.putString("order_SysNo", "" + mMyOrderInfoBeanList.get(position).getGroupOrderSysNo());//传入订单编号 进行查看
        goToActivity(getActivity(), OrderDetailMerchantActivity.class, bundle);
    }

    @Override
    public void onGoodsClick(int position) {
        //查看货物信息
        Bundle bundle = new Bundle();
        // The goods screen gets the group order number together with the row's current status.
        bundle.putString("groupOrderSysNo", mMyOrderInfoBeanList.get(position).getGroupOrderSysNo());//传组单编号
        bundle.putInt("orderStatus", mMyOrderInfoBeanList.get(position).getStatus());//订单状态
        //进入商品页面
        goToActivity(getActivity(), MechanismGoodsListActivity.class, bundle);
    }

    @Override
    public void lookLogistics(int position) {

    }

    /**
     * 内部类 进行查询刷新订单信息的接口
     */
    public class AllOrderHandler extends Handler {
        /**
         * Messages 10026 and 10027 both cause the same full reload from page 1; other codes are
         * ignored.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 10027) {
                isLoadData = true;
                onRefresh();//刷新
            }
            if (msg.what == 10026) {
                isLoadData = true;
                onRefresh();//刷新
            }
        }
    }

    /**
     * @param queryStatus     商品状态
     * @param mPage           当前页
     */
    private void getOrderList(final String queryStatus, final int mPage) {

        // The organisation number comes from the stored mechanism login; with no login or an empty
        // value, an empty string is sent.
        MechanismLoginReturnBean mechanismInfo = SwapSpaceApplication.getInstance().getMechanismInfo();
        String storePurchaseCustomer = "";
        if (mechanismInfo != null) {
            storePurchaseCustomer = mechanismInfo.getOrganSysNo();
            if (StringUtils.isEmpty(storePurchaseCustomer)) {
                storePurchaseCustomer = "";
            }

        }

        // Stops when the fragment is detached, since the request needs the NormalActivity for
        // mapToBody and as its request context.
        NormalActivity activity = (NormalActivity) getActivity();
        if (activity == null) {
            return;
        }

        // size and page sit at the top level and the filters sit inside data. Example after a
        // refresh: size 30, page 1, data {organSysNo, orderStatus "3", source 9}.
        final Map<String, Object> map = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("organSysNo", storePurchaseCustomer);
        data.put("orderStatus", queryStatus);
        data.put("source", sourceType);
        map.put("size", mSize);
        map.put("page", mPage);
        map.put("data", data);
        // The signature is computed over the map before sign itself is added, so sign is not part
        // of its own input. It uses the stored login's access token, or an empty token when there
        // is no login.
        String sign = ApiSignGateway.getSignAll(map, getContext(), 2, mechanismInfo != null ? mechanismInfo.getAuthorizationAccessToken() : "", true);
        map.put("sign", sign);
        final String url = UrlUtils.API_geteway_getOrganOrderList;
        // The request is tagged with its own url.
        OkGo.<String>post(url, true, true, activity).tag(url)  //
                .upRequestBody(activity.mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only the spinners are stopped; the list, mOffset and the empty view stay
                        // as they were.
                        if (swipeToLoadLayout != null) {
                            swipeToLoadLayout.setRefreshing(false);
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(final Response<String> response) {
                        // A response that arrives after onDestroyView finds the views unbound and
                        // is dropped.
                        if (swipeToLoadLayout == null) {
                            return;
                        }
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        GatewayReturnBean rb = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int returnCode = rb.getCode();
                        String messaget = rb.getMessage();
                        WaitDialog.dismiss();

                        // On authentication failure, the dialog's button clears the mechanism
                        // login flag, opens LoginMechanismActivity and asks AppManager to finish
                        // all activities.
                        if (returnCode == 99204) { //! 表示认证失败
                            MessageDialog.show(getContext(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int buttonName) {
                                    dialog.dismiss();
                                    SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                                    Intent intent = new Intent(activity, LoginMechanismActivity.class);
                                    activity.startActivity(intent);
                                    AppManager.getAppManager().finishAllActivity();
                                }
                            });
                        } else if (returnCode == 2000) {//成功
                            // Code 2000 still needs status OK. Otherwise the message is shown and
                            // the method returns before the list, adapter or empty view are
                            // updated.
                            String returnStatus = rb.getStatus();
                            if (StringUtils.isEmpty(returnStatus) || !"OK".equals(returnStatus)) {
                                MessageDialog.show(getContext(), "", "\n" + messaget);
                                return;
                            }
                            String body = rb.getData();
                            // An empty data string or a literal [] counts as no rows.
                            if (!StringUtils.isEmpty(body) && !body.equals("[]")) {
                                List<MyOrderInfoBean> list = JSON.parseObject(body, new TypeReference<List<MyOrderInfoBean>>() {
                                });
                                if (list != null && list.size() > 0) {
                                    // mOffset advances only on a non-empty page, so an empty or
                                    // failed load does not skip a page.
                                    mOffset = mOffset + 1;
                                    swipeTarget.setVisibility(View.VISIBLE);
                                    if (mLoadType == LOAD_TOP || mLoadType == LOAD_REFRESH) {
                                        mMyOrderInfoBeanList.clear();
                                        mMyOrderInfoBeanList.addAll(list);
                                    } else if (mLoadType == LOAD_MORE) {
                                        mMyOrderInfoBeanList.addAll(list);
                                    }
                                    // A short page ends paging. With mSize 30, a page of 12 rows
                                    // marks no more data, while exactly 30 rows keeps paging on,
                                    // even if the next page turns out empty.
                                    if (list.size() < mSize) {  //pageSize
                                        mAdapter.setHasMore(false);
                                        mAdapter.setLastedStatus();
                                    } else {
                                        mAdapter.setHasMore(true);
                                        mAdapter.setLoadState(BaseLoadAdapter.LOAD_STATE_NORMAL);
                                    }
                                }
                            } else {
                                // No rows on a refresh empties the list, which then shows the
                                // empty view; no rows on load-more keeps what is already shown.
                                // Either way paging stops.
                                if (mLoadType == LOAD_TOP || mLoadType == LOAD_REFRESH) {
                                    mMyOrderInfoBeanList.clear();
                                    swipeToLoadLayout.setLoadingMore(false);
                                    mAdapter.setHasMore(false);
                                } else if (mLoadType == LOAD_MORE) {
                                    swipeToLoadLayout.setLoadingMore(false);
                                    mAdapter.setHasMore(false);
                                }
                            }

                            // Visibility follows the final list size, whichever branch ran above.
                            mAdapter.notifyDataSetChanged();
                            if (mMyOrderInfoBeanList.size() == 0) {
                                swipeTarget.setVisibility(View.GONE);
                                rlEmptShow.setVisibility(View.VISIBLE);
                            } else {
                                rlEmptShow.setVisibility(View.GONE);
                                swipeTarget.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Any other code shows the server message and leaves the list
                            // unchanged.
                            MessageDialog.show(getContext(), "", "\n" + messaget);
                        }
                    }
                });
    }

    /**
     * Requests page mOffset, which already points one past the last page loaded.
     */
    @Override
    public void loadMoreData() {
        mLoadType = LOAD_MORE;
        getOrderList(String.valueOf(orderStatus), mOffset);
    }

    @Override
    public void yuCaiCallPhone(String phoneNumber) {

    }

    @Override
    public void onPictureClick(String url) {

    }
}
