/*
 * Shows the organisation's purchase orders of every status in a pull-to-refresh list, fetched page
 * by page from the gateway's organisation order list endpoint. Both onRefresh and loadMoreData set
 * mLoadType and then call getOrderList. Its callback either replaces or appends to
 * mMyOrderInfoBeanList, which the adapter shares by reference, and then switches between the list
 * and the empty-state panel. mOffset holds the next page number and moves forward only when a page
 * brings rows. Order buttons in the adapter call back here to cancel, confirm receipt, open
 * details or open the goods list, and AllOrderHandler, handed to the cancel dialog, turns any
 * message it receives into a new refresh.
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
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 全部商品采购订单
 */

public class AllOrderMechanismSMFragment extends BaseLazyFragment implements MechanismBMOrdersAdapter.ButtonInterface, ILoadMoreListener,
        OnRefreshListener{

    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    /**
     * All view fields are assigned in bindLayout through ButterKnife and set back to null by
     * unbind in onDestroyView, so request callbacks that arrive after the view is gone must check
     * them for null.
     */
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
     * Backing list shared by reference with mAdapter; it is only ever cleared and refilled, never
     * replaced, so the adapter always sees the same object.
     */
    private ArrayList<MyOrderInfoBean> mMyOrderInfoBeanList=new ArrayList<>();
    Unbinder unbinder;
    private MechanismBMOrdersAdapter mAdapter = null;
    /**
     * Created with the no-argument Handler constructor, so it is tied to the looper of the thread
     * that constructs the fragment.
     */
    private AllOrderHandler allOrderHandler = new AllOrderHandler();
    /**
     * Page number for the next request. onRefresh resets it to 1 and each non-empty page adds one,
     * so a refresh that returns 30 rows leaves it at 2 and the next loadMoreData asks for page 2.
     */
    private int mOffset = 0;
    /**
     * Page size sent to the server, and also the cut-off for deciding whether more pages exist:
     * any page shorter than 30 rows ends paging.
     */
    private int mSize = 30;
    // 1: 初始加载, 2: 加载更多, 3: 刷新
    private int mLoadType = 1;

    public static AllOrderMechanismSMFragment newInstance(int userType) {
        return new AllOrderMechanismSMFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_all_orders_for_mechanism_bm, null);
        // The Unbinder is kept so onDestroyView can release these view references.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void initView() {
        // The empty-state panel's text and image are set once here; getOrderList only toggles its
        // visibility.
        tvTips.setText("暂时没有订单信息");
        ivEmpty.setImageResource(R.mipmap.no_order_info);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
        //设置滚动监听
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        // Only pull-to-refresh is wired to the layout; further pages are requested through
        // loadMoreData, which this fragment exposes as an ILoadMoreListener.
        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
        //绑定适配器
        mAdapter = new MechanismBMOrdersAdapter(getActivity(),this, mMyOrderInfoBeanList);
        // The adapter receives this fragment twice, as its second constructor argument and as the
        // button listener, so order button taps come back to onDeleteClick, onDetailsClick and the
        // other ButtonInterface methods.
        mAdapter.setButtonSetOnclick(this);
        swipeTarget.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // isLoadData lets only the first call here fetch, and the first load goes through
        // onRefresh, so mLoadType is 3 rather than 1.
        if (!isLoadData) {
            isLoadData = true;
            onRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, which is why the request callbacks test swipeToLoadLayout
        // for null before touching the views.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Type 3 makes the response replace the list, and the page counter restarts at 1 to match
        // the page requested.
        mLoadType = 3;
        mOffset = 1;
        getOrderList(1);
    }

    /**
     * Any message, whatever it carries, marks the data as loaded and reloads the first page.
     */
    public class AllOrderHandler extends Handler {
        //重写handleMessage方法
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isLoadData = true;
            onRefresh();
        }
    }
    /**
     * 订单按钮点击
     *
     * @param view
     * @param position
     */
    @Override
    public void onDeleteClick(View view, int position, String clickTextString) {
        // The size and range checks make a tap whose position lies outside the current list do
        // nothing.
        if (this.mMyOrderInfoBeanList != null && this.mMyOrderInfoBeanList.size() > 0)
            if (position > -1 && position < this.mMyOrderInfoBeanList.size()) {
                MyOrderInfoBean myOrderInfoBean = this.mMyOrderInfoBeanList.get(position);
                if (myOrderInfoBean != null) {
                    String orderSysno = myOrderInfoBean.getGroupOrderSysNo() + "";
                    // The host activity must be MechanismSMOrdersActivity or this cast throws
                    // ClassCastException; it supplies the purchasing customer for the cancel call.
                    String orderCustomer =((MechanismSMOrdersActivity)getActivity()).getStorePurchaseCustomer();
                    // The action depends on the button's label text: the cancel-order label opens
                    // the cancel dialog with allOrderHandler, the confirm-receipt label opens
                    // ConfirmationReceiptActivity, and any other label does nothing.
                    if (!StringUtils.isEmpty(clickTextString) && clickTextString.equals("取消订单")) {
                        cancleOrderDialogMechanismBM(orderSysno,orderCustomer,allOrderHandler);
                    }else if (!StringUtils.isEmpty(clickTextString) && clickTextString.equals("确认收货")){
                        Bundle extras = new Bundle();
                        // The receipt screen gets the single order number and the combined group
                        // order number, together with fixed ORDER_RECEIPT and sourceType values;
                        // sourceType equals the source value sent in getOrderList.
                        extras.putString("order_SysNo", mMyOrderInfoBeanList.get(position).getSysNo()+"");
                        extras.putInt("ORDER_RECEIPT",4);
                        extras.putInt("sourceType",16);
                        extras.putString("groupOrderSysNo",mMyOrderInfoBeanList.get(position).getGroupOrderSysNo());//合单的订单编号
                        goToActivity(getActivity(), ConfirmationReceiptActivity.class, extras);
                    }
                }
            }
    }

    @Override
    public void onDetailsClick(View view, int position) {
        // Unlike onDeleteClick there is no range check, so position must index
        // mMyOrderInfoBeanList; the details screen receives the group order number under the
        // order_SysNo key.
        Bundle bundle = new Bundle();
        bundle.putString("order_SysNo", mMyOrderInfoBeanList.get(position).getGroupOrderSysNo()+"");
        goToActivity(getActivity(), OrderDetailMerchantActivity.class, bundle);
    }

    @Override
    public void pay(int position) {

    }

    @Override
    public void yuCaiCallPhone(String phone) {

    }

    @Override
    public void lookLogistics(int position) {

    }
    @Override
    public void onGoodsClick(int position) {
        // Passes the group order number and the order's status to the goods list screen for that
        // order.
        Bundle bundle = new Bundle();
        bundle.putString("groupOrderSysNo", mMyOrderInfoBeanList.get(position).getGroupOrderSysNo());
        bundle.putInt("orderStatus",mMyOrderInfoBeanList.get(position).getStatus());
        goToActivity(getActivity(), MechanismGoodsListActivity.class, bundle);
    }
    @Override
    public void onPictureClick(String specImage) {

    }
    /**
     * 根据状态获取订单列表接口
     */
    private void getOrderList(int offset) {
        MechanismLoginReturnBean mechanismInfo = SwapSpaceApplication.getInstance().getMechanismInfo();
        // Falls back to an empty organisation number when no mechanism login info is stored or it
        // holds none, so the request is still sent.
        String organSysno="";
        if(mechanismInfo!=null){
            organSysno = mechanismInfo.getOrganSysNo();
            if (StringUtils.isEmpty(organSysno)){
                organSysno="";
            }
        }
        final NormalActivity normalActivity=(NormalActivity)getActivity();
        // With no host activity there is nothing to show the dialog on, so no request is made and
        // any refresh spinner is left as it is.
        if(normalActivity==null){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        JSONObject data = new JSONObject();
        data.put("organSysNo", organSysno);
        // Status and source are fixed strings here; only organSysNo varies between requests.
        data.put("orderStatus", "-1");
        data.put("source", "16");

        map.put("size", mSize);
        map.put("page", offset);
        map.put("data", data);
        // The signature is computed over size, page and data before sign itself is added, so sign
        // is not part of what it signs; the access token is empty when no mechanism info is
        // stored.
        String sign  = ApiSignGateway.getSignAll(map, getContext(), 2, mechanismInfo != null ? mechanismInfo.getAuthorizationAccessToken() : "", true);

        map.put("sign", sign);

        String url = UrlUtils.API_geteway_getOrganOrderList;
        // The progress dialog shown here is dismissed in onSuccess and in onError.
        normalActivity.showProgressDialog();
        PostRequest mPostRequest = OkGo.post(url, true, true, normalActivity);
        // 请求tag
        mPostRequest.tag(url);
        // The map, now including sign, is turned into the request body by the host activity.
        mPostRequest.upRequestBody(normalActivity.mapToBody(map));
        // 返回数据处理
        mPostRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // If the view was destroyed while the request ran, only the progress dialog is
                // dismissed and the response is dropped.
                if(swipeToLoadLayout==null){
                    normalActivity.dismissProgressDialog();
                    return;
                }
                if(normalActivity==null){
                    return;
                }
                normalActivity.dismissProgressDialog();
                // Both spinners are stopped, whatever kind of load this was.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                GatewayReturnBean mGatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = mGatewayReturnBean.getCode();
                String message = mGatewayReturnBean.getMessage();
                // Gateway code 99204 is treated as an expired login: confirming the dialog clears
                // the mechanism login flag, opens the login screen and finishes every activity
                // tracked by AppManager.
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
                } else if (code == 2000 && !StringUtils.isEmpty(mGatewayReturnBean.getStatus()) && "OK".equals(mGatewayReturnBean.getStatus())) {
                    // Success needs both code 2000 and status OK, and data is then a JSON array
                    // string of orders.
                    String data = mGatewayReturnBean.getData();
                    // An empty string or an empty array skips parsing and goes to the no-data
                    // branch below.
                    if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                        List<MyOrderInfoBean> myOrderInfoList = JSON.parseObject(data,new TypeReference<List<MyOrderInfoBean>>() {});
                        // A list that parses but has no entries changes nothing here, so mOffset
                        // and the shown rows stay as they were.
                        if (myOrderInfoList!=null&&myOrderInfoList.size()>0) {
                            mOffset++;
                            //处理结果
                            swipeTarget.setVisibility(View.VISIBLE);
                            // Initial load and refresh replace the shown rows, and load-more
                            // appends to them. For example, with 30 rows shown, a load-more page
                            // of 12 gives 42 rows, and paging stops because 12 < 30.
                            if (mLoadType == 1 || mLoadType == 3) {
                                mMyOrderInfoBeanList.clear();
                                mMyOrderInfoBeanList.addAll(myOrderInfoList);
                            } else if (mLoadType == 2) {
                                mMyOrderInfoBeanList.addAll(myOrderInfoList);
                            }
                            if (myOrderInfoList.size() < mSize) {
                                // 没有更多数据的时候我们就设置没有更多数据
                                // 为什么不在上面设置呢？
                                // 因为我们的真实数量是myOrderInfoList结果集的size
                                // 但是我们展示的却是 mMyOrderInfoBeanList
                                // mMyOrderInfoBeanList 的内容一直在增加，而真实的数量一直是 myOrderInfoList
                                mAdapter.setHasMore(false);
                                mAdapter.setLastedStatus();
                            } else {
                                mAdapter.setHasMore(true);
                                mAdapter.setLoadState(BaseLoadAdapter.LOAD_STATE_NORMAL);
                            }
                        }
                    } else {
                        // No data on a refresh empties the list, so the empty-state panel appears;
                        // no data on load-more keeps the rows already shown and only stops paging.
                        if (mLoadType == 1 || mLoadType == 3) {
                            mMyOrderInfoBeanList.clear();
                            swipeToLoadLayout.setLoadingMore(false);
                            mAdapter.setHasMore(false);
                        } else if (mLoadType == 2) {
                            swipeToLoadLayout.setLoadingMore(false);
                            mAdapter.setHasMore(false);
                        }
                    }
                    // Visibility depends on the whole shown list, not on this page, so an empty
                    // load-more page keeps the list visible.
                    mAdapter.notifyDataSetChanged();
                    if(mMyOrderInfoBeanList.size()==0){
                        swipeTarget.setVisibility(View.GONE);
                        rlEmptShow.setVisibility(View.VISIBLE);
                    }else{
                        rlEmptShow.setVisibility(View.GONE);
                        swipeTarget.setVisibility(View.VISIBLE);
                    }
                }else {
                    // Any other code or status shows the server's message.
                    MessageDialog.show(getContext(), "", "\n"+message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The view may have been destroyed while the request was in flight; the progress
                // dialog is still dismissed.
                if(swipeToLoadLayout!=null){
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
                if(normalActivity==null){
                    return;
                }
                normalActivity.dismissProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    public void loadMoreData() {
        // Requests the page held in mOffset, which onSuccess moved forward after the last
        // non-empty page, and the response is appended.
        mLoadType = 2;
        getOrderList(mOffset);
    }
}
