/*
 * Shows the logged-in organisation's orders, filtered by a fixed order status, in a list with
 * pull-to-refresh and load-more. onRefresh and loadMoreData both record a load type and a page
 * number, then call getOrderList, which posts a signed request. The response callback either
 * replaces or appends rows in mMyOrderInfoBeanList, the list the adapter also holds, and then
 * switches between the list and the empty-state view. mOffset moves forward one page only after a
 * non-empty page arrives. The first refresh is started lazily from initData, and tapping a row
 * opens the order detail screen.
 */
package com.seldenix.space.zh.fragment.mechanism;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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
import com.seldenix.space.zh.adapter.MiniOrderAdapter;
import com.seldenix.space.zh.adapter.base.BaseLoadAdapter;
import com.seldenix.space.zh.adapter.base.LoadMoreScrollListener;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.MyOrderInfoBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.interfaces.ILoadMoreListener;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.order.OrderDetailActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.decoration.RecycleViewDivider;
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

public class CollectGoodsOrderMechanismFragment extends BaseLazyFragment implements MiniOrderAdapter.ButtonInterface, ILoadMoreListener, OnRefreshListener {
    /**
     * The adapter is given this same list in initView, so rows must be changed here and then
     * followed by notifyDataSetChanged for the screen to update.
     */
    ArrayList<MyOrderInfoBean> mMyOrderInfoBeanList = new ArrayList<>();
    MiniOrderAdapter mAdapter = null;
    /**
     * 偏移量
     */
    private int mOffset = 0;

    /**
     * Page size sent as "size". A page with fewer rows than this marks the end of the list.
     */
    private int mSize = 30;
    /**
     * 1:第一次加载；2:上拉load更多；3：下拉更新
     */
    private int mLoadType=1;

    /**
     * 解绑
     */
    Unbinder unbinder1;

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;

    public static final String ARG_PAGE = "ARG_PAGE";

    private int mPage;

    public static CollectGoodsOrderMechanismFragment newInstance(int page) {
        return new CollectGoodsOrderMechanismFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // The inflated root is bound here, and the returned unbinder is the one released in
        // onDestroyView.
        mRootView = inflater.inflate(R.layout.fragment_all_order_for_menber, null);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        // Adds the divider drawable between rows.
        swipeTarget.addItemDecoration(new RecycleViewDivider(getActivity(),
                LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_lv_10));
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        swipeTarget.setLayoutManager(mLayoutManager);
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        // The adapter gets this fragment as its load-more listener and the shared list.
        // setButtonSetOnclick sends row button taps to the ButtonInterface callbacks below.
        mAdapter = new MiniOrderAdapter(getActivity(), this, mMyOrderInfoBeanList);
        mAdapter.setButtonSetOnclick(this);
        swipeTarget.setAdapter(mAdapter);
        swipeToLoadLayout.setRefreshEnabled(true);
    }

    /**
     * Lazy initialization
     */
    @Override
    protected void initData() {
        // isLoadData keeps the first refresh from running more than once if initData is called
        // again.
        if (!isLoadData) {   //是否加载过了
            isLoadData = true;
            onRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields bound in bindLayout, so they are null after this point, which
        // is why the network callbacks check them.
        unbinder.unbind();
    }

    /**
     * 订单列表按钮点击回调接口
     *
     */
    @Override
    public void onDetailsClick(View v, int position) {
        Bundle bundle = new Bundle();
        // position indexes the shared list. Appending "" turns the group order number into the
        // String extra "order_SysNo".
        bundle.putString("order_SysNo", mMyOrderInfoBeanList.get(position).getGroupOrderSysNo() + "");
        goToActivity(getActivity(), OrderDetailActivity.class, bundle);
    }

    @Override
    public void onPictureClick(String productSysNo) {
        Bundle bundle = new Bundle();
        bundle.putString("product_SysNo", productSysNo);
    }

    @Override
    public void onDeleteClick(View v, int position, String orderSysNo) {

    }
    /**
     * Fetches one page of orders, where offset is the page number sent as "page". Whether the
     * result replaces or extends the current rows depends on mLoadType, so callers set mLoadType
     * before calling.
     */
    private void getOrderList(final int offset) {
        // organSysNo falls back to an empty string when there is no mechanism login info or its
        // value is empty.
        String organSysNo = "";
        MechanismLoginReturnBean mechanismLoginReturnBean = SwapSpaceApplication.getInstance().getMechanismInfo();
        if (mechanismLoginReturnBean != null) {
            organSysNo = mechanismLoginReturnBean.getOrganSysNo();
            if (StringUtils.isEmpty(organSysNo)) organSysNo = "";
        }
        final NormalActivity mActivity = (NormalActivity) getActivity();
        //防止界面已销毁
        if (mActivity == null) return;
        Map<String, Object> map = new HashMap<>();
        JSONObject data_json = new JSONObject();
        data_json.put("organSysNo", organSysNo);
        data_json.put("orderStatus", "2");
        map.put("size", mSize);
        map.put("page", offset);
        map.put("data", data_json);
        // The sign is computed over size, page and data, so it must be added after those three
        // entries and before the body is built.
        map.put("sign", ApiSignGateway.getSignAll(map, getContext(), 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true));
        final String url = UrlUtils.API_geteway_getOrganOrderList;
        OkGo.post(url, true, true, mActivity)
                .tag(url)
                .upRequestBody(mActivity.mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Stops both spinners on failure. The null check covers responses that
                        // arrive after the views were unbound.
                        if (swipeToLoadLayout != null) {
                            swipeToLoadLayout.setRefreshing(false);
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // If the view is gone, the response is dropped without parsing.
                        if (swipeToLoadLayout == null) {
                            return;
                        } else {
                            swipeToLoadLayout.setRefreshing(false);
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                        GatewayReturnBean mData = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = mData.getCode();
                        String message = mData.getMessage();
                        WaitDialog.dismiss();
                        // Code 99204 leads to the re-login dialog. Code 2000 with status "OK" is
                        // parsed as a page, and any other code shows the server message.
                        if (code != 99204) {
                            if (code == 2000) {
                                if (mData == null || StringUtils.isEmpty(mData.getStatus()) || !"OK".equals(mData.getStatus())) {
                                    MessageDialog.show(getContext(), "", "\n"+message);
                                    return;
                                }
                                List<MyOrderInfoBean> list = null;
                                String JSON = mData.getData();
                                // An empty string or "[]" counts as no rows and goes to the else
                                // branch.
                                if (!StringUtils.isEmpty(JSON) && !JSON.equals("[]")) {
                                    list = com.alibaba.fastjson.JSON.parseObject(JSON, new TypeReference<List<MyOrderInfoBean>>() {
                                    });//获取列表List
                                    if (list != null && list.size() > 0) {
                                        // Example: onRefresh sets mOffset to 1. Page 1 returns 30
                                        // rows, so mOffset becomes 2 and hasMore stays true.
                                        // loadMoreData then requests page 2, which returns 12
                                        // rows, so mOffset becomes 3 and hasMore becomes false.
                                        mOffset = mOffset + 1;
                                        swipeTarget.setVisibility(View.VISIBLE);
                                        // Types 1 (first load) and 3 (refresh) replace the list.
                                        // Type 2 (load more) appends to it.
                                        if (mLoadType == 1 || mLoadType == 3) {
                                            mMyOrderInfoBeanList.clear();
                                            mMyOrderInfoBeanList.addAll(list);
                                        } else if (mLoadType == 2) {
                                            mMyOrderInfoBeanList.addAll(list);
                                        }
                                        if (list.size() < mSize) {
                                            mAdapter.setHasMore(false);
                                            mAdapter.setLastedStatus();
                                        } else {
                                            mAdapter.setHasMore(true);
                                            mAdapter.setLoadState(BaseLoadAdapter.LOAD_STATE_NORMAL);
                                        }
                                    }
                                } else {
                                    // An empty refresh clears the list. An empty load-more keeps
                                    // the existing rows. Both stop further loading.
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
                                // Shows the empty-state layout when no rows remain, and otherwise
                                // shows the list.
                                if(mMyOrderInfoBeanList.size()==0) {
                                    swipeTarget.setVisibility(View.GONE);
                                    rlEmptShow.setVisibility(View.VISIBLE);
                                }else{
                                    rlEmptShow.setVisibility(View.GONE);
                                    swipeTarget.setVisibility(View.VISIBLE);
                                }
                            } else {//请求失败
                                MessageDialog.show(getContext(), "", "\n"+message);
                            }
                        } else {
                            MessageDialog.show(getContext(), "", "\n登录已失效，请重新登录！", "确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Clears the mechanism login flag and starts the login
                                            // screen before finishing every activity kept by
                                            // AppManager.
                                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                                            mActivity.startActivity(new Intent(mActivity, LoginMechanismActivity.class));
                                            AppManager.getAppManager().finishAllActivity();
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The wait dialog is also dismissed here, so it closes on every outcome,
                        // including the early return when the view is gone.
                        WaitDialog.dismiss();
                    }
                });
    }
    @Override
    public void loadMoreData() {
        // Requests the page after the last non-empty one, since mOffset was already advanced when
        // that page arrived.
        mLoadType = 2;
        getOrderList(mOffset);
    }
    /**
     * 申请取消订单
     */
    @Override
    public void applyCancelOrder(String order_SysNo, String orderCode) {
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Restarts paging at page 1. Load type 3 makes the response replace the current rows.
        mLoadType = 3;
        mOffset=1;
        getOrderList(mOffset);
    }

}
