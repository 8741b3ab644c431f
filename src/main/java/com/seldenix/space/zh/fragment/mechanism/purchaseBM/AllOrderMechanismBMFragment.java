/*
 * Shows one tab of an organisation's order list in a pull-to-refresh RecyclerView and sends taps
 * on an order to the cancel, receipt, detail and goods screens. initView reads the tab and source
 * from the arguments, maps the tab to an order status and wires up the adapter. onRefresh and
 * loadMoreData set the load type and page, then call getOrderList. Its callback either replaces or
 * extends mMyOrderInfoBeanList and switches between the list and the empty view. The view fields
 * are null after onDestroyView, so the callback checks swipeToLoadLayout before it touches any
 * view.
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
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.ShowMenberTipDialog;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class AllOrderMechanismBMFragment extends BaseLazyFragment implements MechanismBMOrdersAdapter.ButtonInterface, ILoadMoreListener, OnRefreshListener {

    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private Unbinder unbinder;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;

    /**
     * Status sent to the server for this tab. Tab 0 gives -1 and tabs 1 to 3 give their own
     * number. Any other tab number leaves the previous value in place.
     */
    private int orderStatus = -1;
    /**
     * Sent as the request's source field. It is replaced by the sourceType argument in initView or
     * by reDate.
     */
    private int sourceType = 9;
    /**
     * The adapter is built over this list, and every change made to it in the callback is followed
     * by notifyDataSetChanged.
     */
    private ArrayList<MyOrderInfoBean> mMyOrderInfoBeanList = new ArrayList<MyOrderInfoBean>();
    private MechanismBMOrdersAdapter mAdapter = null;
    /**
     * Passed to the cancel dialog. Its messages 10026 and 10027 reload the list.
     */
    private AllOrderHandler allOrderHandler = new AllOrderHandler();
    private int tabNo = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public static AllOrderMechanismBMFragment newInstance(int sourceType) {
        return new AllOrderMechanismBMFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Binding fills the @BindView fields. The unbinder is kept so that onDestroyView can clear
        // them.
        mRootView = inflater.inflate(R.layout.fragment_all_orders_for_mechanism_bm, null);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void initView() {
        tvTips.setText("暂时没有订单信息");
        ivEmpty.setImageResource(R.mipmap.no_order_info);
        // Both keys are optional. A missing sourceType keeps 9, and a missing tabNo keeps 0, which
        // maps to status -1.
        Bundle bundle = getArguments();
        if (null != bundle && bundle.containsKey("sourceType")) {
            sourceType = bundle.getInt("sourceType");
        }
        if (null != bundle && bundle.containsKey("tabNo")) {
            tabNo = bundle.getInt("tabNo", 0);
        }
        // Same tab-to-status mapping as in reDate. For example, tabNo 2 sends orderStatus "2" and
        // tabNo 0 sends "-1".
        if (tabNo == 0) {
            orderStatus = -1;
        } else if (tabNo == 1) {
            orderStatus = 1;
        } else if (tabNo == 2) {
            orderStatus = 2;
        } else if (tabNo == 3) {
            orderStatus = 3;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        swipeToLoadLayout.setRefreshEnabled(true);
        // The swipe layout's own load-more gesture is turned off, so it only handles
        // pull-to-refresh. Because this fragment is its refresh listener, a pull calls onRefresh.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
        // The adapter receives this fragment and, through setButtonSetOnclick, reports taps back
        // to the ButtonInterface methods below.
        mAdapter = new MechanismBMOrdersAdapter(getActivity(), AllOrderMechanismBMFragment.this, mMyOrderInfoBeanList);
        mAdapter.setButtonSetOnclick(this);
        swipeTarget.setAdapter(mAdapter);


    }

    @Override
    protected void initData() {
        // isLoadData makes the lazy first load run only once. Later reloads come from onResume,
        // pull-to-refresh, reDate or the handler.
        if (!isLoadData) {
            isLoadData = true;
            onRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches page 1 again every time the fragment resumes, including after returning from any
        // screen it opened.
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view, so a response that arrives later finds swipeToLoadLayout null
        // and returns early. Calling this a second time throws from the binding's unbind.
        unbinder.unbind();
    }

    @Override
    public void yuCaiCallPhone(String phone) {
    }

    @Override
    public void onDeleteClick(View view, int position, String cancleOrder) {
        // Does nothing for an empty list or an out-of-range position, such as position 5 on a
        // 5-item list.
        if (null != mMyOrderInfoBeanList && mMyOrderInfoBeanList.size() > 0
                && position > -1 && position < mMyOrderInfoBeanList.size()) {
            MyOrderInfoBean infoBean = mMyOrderInfoBeanList.get(position);
            if (null != infoBean) {
                String sysNo = infoBean.getGroupOrderSysNo() + "";
                // Requires the host activity to be MechanismBMOrdersActivity. The organisation
                // number for the cancel dialog comes from that activity, not from the stored
                // mechanism info used by getOrderList.
                String OrganSysNo = ((MechanismBMOrdersActivity) getActivity()).getStorePurchaseCustomer();
                // The button label chooses the action. The cancel label opens the cancel dialog,
                // the receipt label opens the receipt screen, and any other label does nothing.
                if (!StringUtils.isEmpty(cancleOrder)) {
                    if (cancleOrder.equals("取消订单")) {
                        cancleOrderDialogMechanismBM(sysNo, OrganSysNo, allOrderHandler);
                        return;
                    }
                }
                //确认收货
                if (!StringUtils.isEmpty(cancleOrder)) {
                    if (cancleOrder.equals("确认收货")) {
                        Bundle bundle = new Bundle();
                        // Here order_SysNo holds the order's own SysNo, whereas onDetailsClick
                        // puts the group order number under the same key.
                        bundle.putString("order_SysNo", "" + mMyOrderInfoBeanList.get(position).getSysNo());
                        bundle.putInt("ORDER_RECEIPT", 3);
                        bundle.putString("groupOrderSysNo", mMyOrderInfoBeanList.get(position).getGroupOrderSysNo());
                        goToActivity(getActivity(), ConfirmationReceiptActivity.class, bundle);
                        return;
                    }
                }

            }
        }

    }

    @Override
    public void onPictureClick(String url) {

    }

    @Override
    public void onDetailsClick(View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("order_SysNo", "" + mMyOrderInfoBeanList.get(position).getGroupOrderSysNo());
        goToActivity(getActivity(), OrderDetailMerchantActivity.class, bundle);
    }

    @Override
    public void lookLogistics(int position) {

    }

    @Override
    public void pay(int position) {
    }


    @Override
    public void onGoodsClick(int position) {
        // Opens the goods list for the order at position, passing its group order number and its
        // status. position must be in range.
        Bundle data = new Bundle();
        data.putString("groupOrderSysNo", mMyOrderInfoBeanList.get(position).getGroupOrderSysNo());
        data.putInt("orderStatus", mMyOrderInfoBeanList.get(position).getStatus());
        goToActivity(getActivity(), MechanismGoodsListActivity.class, data);
    }


    /**
     * Builds a signed gateway request for one page of orders and applies the result according to
     * mLoadType: types 1 and 3 replace the list and type 2 appends to it. orderStatus is the
     * string form of the field, and mOffset is the page number sent.
     */
    private void getOrderList(String orderStatus, int mOffset) {
        // Stays empty when no mechanism info is stored or its organ number is empty, and the
        // request is still sent.
        String organSysNo = "";
        MechanismLoginReturnBean mechanismInfo = SwapSpaceApplication.getInstance().getMechanismInfo();
        if (null != mechanismInfo) {
            organSysNo = mechanismInfo.getOrganSysNo();
            if (StringUtils.isEmpty(organSysNo)) {
                organSysNo = "";
            }
        }
        final NormalActivity normalActivity = (NormalActivity) getActivity();
        // A detached fragment has no activity. Both the request body and the callback need it, so
        // the request is dropped.
        if (normalActivity == null) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        JSONObject json = new JSONObject();

        json.put("organSysNo", organSysNo);//机构编号
        json.put("orderStatus", orderStatus);
        json.put("source", sourceType + "");

        // size and page sit next to the data object that holds the filters. For example, a refresh
        // sends size 30 and page 1.
        map.put("size", mSize);
        map.put("page", mOffset);
        map.put("data", json);
        // The sign is computed over size, page and data before it is added, so the sign does not
        // cover itself. The access token comes from the stored mechanism info.
        String sign = ApiSignGateway.getSignAll(map, getContext(), 2,
                SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true);
        map.put("sign", sign);
        String url = UrlUtils.API_geteway_getOrganOrderList;
        // Tagged with the URL, so every list request from this fragment shares one tag.
        OkGo.<String>post(url, true, true, normalActivity).tag(url)
                .upRequestBody(normalActivity.mapToBody(map))
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The response may arrive after onDestroyView has nulled the views, and
                        // then nothing is updated.
                        if (swipeToLoadLayout == null) {
                            return;
                        }
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        GatewayReturnBean mGatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = mGatewayReturnBean.getCode();
                        String errorMsg = mGatewayReturnBean.getMessage();
                        WaitDialog.dismiss();
                        switch (code) {
                            case 2000:
                                // Code 2000 alone is not success; the status must also be "OK".
                                // Otherwise the message is shown and the list stays as it was.
                                if (StringUtils.isEmpty(mGatewayReturnBean.getStatus()) || !"OK".equals(mGatewayReturnBean.getStatus())) {
                                    MessageDialog.show(getContext(), "", "\n" + errorMsg);
                                    return;
                                }
                                String data = mGatewayReturnBean.getData();
                                // load types 1 and 3 replace the list, 2 appends to it
                                if (StringUtils.isEmpty(data) || data.equals("[]")) {
                                    // An empty page clears the list only when the list is being
                                    // replaced. On load-more, the earlier pages stay and paging
                                    // stops.
                                    if (mLoadType == 1 || mLoadType == 3) {
                                        mMyOrderInfoBeanList.clear();
                                        swipeToLoadLayout.setLoadingMore(false);
                                        mAdapter.setHasMore(false);
                                    } else if (mLoadType == 2) {
                                        swipeToLoadLayout.setLoadingMore(false);
                                        mAdapter.setHasMore(false);
                                    }
                                } else {
                                    List<MyOrderInfoBean> myOrderInfoBeans = JSON.parseObject(data, new TypeReference<List<MyOrderInfoBean>>() {
                                    });

                                    // Only a non-empty page advances mOffset. After a refresh
                                    // sends page 1, mOffset becomes 2, which loadMoreData sends
                                    // next.
                                    if (null != myOrderInfoBeans && myOrderInfoBeans.size() > 0) {
                                        AllOrderMechanismBMFragment.this.mOffset++;
                                        swipeTarget.setVisibility(View.VISIBLE);
                                        if (mLoadType == 1 || mLoadType == 3) {
                                            mMyOrderInfoBeanList.clear();
                                            mMyOrderInfoBeanList.addAll(myOrderInfoBeans);
                                        } else if (mLoadType == 2) {
                                            mMyOrderInfoBeanList.addAll(myOrderInfoBeans);
                                        }
                                        // A short page ends paging. With mSize 30, a page of 12
                                        // marks the last page, while a full page of 30 keeps
                                        // loading enabled.
                                        if (myOrderInfoBeans.size() < mSize) {
                                            mAdapter.setHasMore(false);
                                            mAdapter.setLastedStatus(); //最后一页
                                        } else {
                                            mAdapter.setHasMore(true);
                                            mAdapter.setLoadState(BaseLoadAdapter.LOAD_STATE_NORMAL);
                                        }
                                    }
                                }
                                mAdapter.notifyDataSetChanged();
                                // The empty view depends on the list after this response, not on
                                // the response itself, so an empty load-more page keeps the
                                // earlier rows on screen.
                                if (mMyOrderInfoBeanList.size() == 0) {
                                    swipeTarget.setVisibility(View.GONE);
                                    rlEmptShow.setVisibility(View.VISIBLE);
                                } else {
                                    rlEmptShow.setVisibility(View.GONE);
                                    swipeTarget.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 99204://登录已经失效，重新登录
                                // Confirming the dialog clears the login flag, opens the mechanism
                                // login screen and finishes all activities through AppManager.
                                MessageDialog.show(getContext(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                                        normalActivity.startActivity(new Intent(normalActivity, LoginMechanismActivity.class));
                                        AppManager.getAppManager().finishAllActivity();
                                    }
                                });
                                break;
                            default:
                                MessageDialog.show(getContext(), "", "\n" + errorMsg);
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // An error only stops the spinners. The list, the empty view and mOffset
                        // all keep their previous state.
                        if (swipeToLoadLayout != null) {
                            swipeToLoadLayout.setRefreshing(false);
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        WaitDialog.dismiss();

                    }
                });
    }

    @Override
    public void loadMoreData() {
        // Appends the page at mOffset, which the last successful non-empty load has already
        // advanced.
        mLoadType = 2;
        getOrderList(String.valueOf(orderStatus), mOffset);
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 in replace mode.
        mLoadType = 3;
        mOffset = 1;
        getOrderList(String.valueOf(orderStatus), mOffset);
    }

    /**
     * Next page number to request. onRefresh sets it to 1, and it rises by one after each
     * non-empty page.
     */
    private int mOffset = 0;
    /**
     * Page size. It is also the threshold that decides whether more pages exist.
     */
    private int mSize = 30;
    /**
     * Types 1 and 3 replace the list on success and type 2 appends. In the code shown, only
     * onRefresh (3) and loadMoreData (2) set it.
     */
    private int mLoadType = 1;//加载的类型

    /**
     * Switches the tab and source from outside the fragment, maps the tab to a status the same way
     * initView does, and reloads page 1. A tabNo outside 0 to 3 keeps the previous status.
     */
    public void reDate(int tabNo, int sourceType) {
        this.tabNo = tabNo;
        this.sourceType = sourceType;
        if (tabNo == 0) {
            orderStatus = -1;
        } else if (tabNo == 1) {
            orderStatus = 1;
        } else if (tabNo == 2) {
            orderStatus = 2;
        } else if (tabNo == 3) {
            orderStatus = 3;
        }
        onRefresh();
    }

    ShowMenberTipDialog mShowMenberTipDialog = null;

    /**
     * Inner Handler created with the Looper of the thread that builds the fragment. Messages 10026
     * and 10027 both mark the data as loaded and reload page 1.
     */
    public class AllOrderHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 10027) {
                // Setting isLoadData stops a later initData from loading again.
                isLoadData = true;
                onRefresh();
            }
            if (msg.what == 10026) {
                isLoadData = true;
                onRefresh();
            }
        }
    }
}
